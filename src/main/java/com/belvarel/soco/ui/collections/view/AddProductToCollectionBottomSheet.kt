/*
 * Shows a bottom sheet where the user picks one of their own collections and adds the product
 * passed in the "product" argument to it. After the view is created, it fills the product header,
 * sets up a paged list of collections and loads the first page of ten. The list adapter reports a
 * new selection through a COLECTION_CHOOSE event, which stores the chosen collection and enables
 * the add button. Adding checks the 100-product cap and duplicate ids, sends one product through
 * the view model, posts the outcome on the EventBus and dismisses the sheet.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.LayoutAddProductCollectionBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.adapter.ImageSelectionAdapter
import com.belvarel.soco.ui.collections.adapter.YourCollectionAdapter
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.ProductsData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddProductToCollectionBottomSheet(
) : BottomSheetDialogFragment() {
    /**
     * The view model is scoped to this fragment and stays null until onCreate runs.
     */
    private var viewModel: CollectionsViewModel? = null
    lateinit var binding: LayoutAddProductCollectionBinding
    /**
     * Set in onAttach; initViews, initAdapter and setProductData all use it, so they only work
     * after the fragment is attached.
     */
    private lateinit var mContext: Context

    /**
     * Passed to the adapter when it is built; later pages reach the adapter through addNewList and
     * addMore.
     */
    var listCollections = arrayListOf<DetailCollectionData>()
    var yourCollectionAdapter: YourCollectionAdapter? = null

    var productIntent: Product? = null

    var selectedProductsAdapter: ImageSelectionAdapter? = null

    /**
     * Copied from the adapter's selection on each COLECTION_CHOOSE event; addProduct reads this
     * field, not the adapter.
     */
    var selectedCollection: DetailCollectionData? = null

    /**
     * Zero-based page index that the request turns into skip = pageNo * 10; onLoadMore sets it and
     * a fresh load resets it to 0.
     */
    private var pageNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[CollectionsViewModel::class.java]
        // Paired with unregister in onDestroy; onMessageEvent receives posts between the two
        // calls.
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // If the bundle has no "product" entry, productIntent stays null and both the header and
        // the sent product fields come out null.
        arguments?.let { bundle ->
            bundle.getParcelable<Product>("product")?.let {
                productIntent = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutAddProductCollectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Only COLECTION_CHOOSE is handled. The button is enabled exactly when the adapter holds a
        // selection, so clearing the selection disables it again.
        if (event.statustr == MessageEvent.COLECTION_CHOOSE) {
            binding.buttonAddProduct.isEnabled = yourCollectionAdapter?.selectedCollection != null
            selectedCollection = yourCollectionAdapter?.selectedCollection
        }
    }

    /**
     * Opens the sheet fully expanded each time the fragment starts, instead of at its peek height.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initAdapter runs last because it starts the first load, whose handler writes through
        // yourCollectionAdapter and the binding views.
        initViews()
        setProductData()
        initAdapter()
    }

    fun showEmptyView(isVisible: Boolean) {
        binding.imageEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * With isAddLoad false the list restarts at page 0 and replaces the contents; with true it
     * appends the page at the current pageNo. For example, pageNo 2 sends skip "20" and limit
     * "10", newest first.
     */
    private fun getCollectionsList(isAddLoad: Boolean) {
        if (!isAddLoad) {
            pageNo = 0;
        }
        var hashMap = HashMap<String, String>()
        hashMap["skip"] = (pageNo * 10).toString()
        hashMap["limit"] = "10"
        hashMap["sort"] = "-created_at"
        // The filter is a JSON string that limits results to collections whose user.id equals the
        // stored user id.
        hashMap["filter"] = "{\"user.id\":\"" + BaseApplication.prefHelper.newUserId + "\"}"
        binding.errorView.showLoading()
        viewModel?.getUserCollections(hashMap)?.observe(this,
            Observer<Resource<*>> { apiResponse ->


                if (apiResponse.data != null && (apiResponse.data as Collection<*>).isNotEmpty() && apiResponse.status == ResponseStatus.SUCCESS) {
                    // A successful, non-empty page is appended when paging and otherwise replaces
                    // the whole list.
                    if (isAddLoad) {
                        yourCollectionAdapter?.addMore(apiResponse.data as List<DetailCollectionData>)
                    } else {
                        if (apiResponse.data == null || apiResponse.data.isEmpty()) binding.textProductsNumber.visibility =
                            View.GONE
                        yourCollectionAdapter?.addNewList(apiResponse.data as List<DetailCollectionData>)
                    }
                    showEmptyView(false)
                    // A page with fewer than ten items means no page follows, so a reply of 7
                    // items turns load-more off.
                    if ((apiResponse.data as List<DetailCollectionData>).size < 10) {
                        yourCollectionAdapter?.isLoadMoreEnabled(false)
                    }
                } else {
                    // An empty or failed reply shows the empty state only for the first page; on
                    // later pages the loaded items stay and only paging stops.
                    if (pageNo == 0) {
                        binding.textProductsNumber.visibility = View.GONE
                        showEmptyView(true)
                    }
                    yourCollectionAdapter?.isLoadMoreEnabled(false)
                }
                // The loader is hidden on every reply, whether it succeeded or not.
                binding.errorView.hideLoading()
            })
    }

    fun initViews() {
        binding.buttonAddProduct?.setOnClickListener {
            addProduct()

        }
        binding.imageClose.setOnClickListener { dismiss() }

        // Opens the create-collection sheet with redirectBack set to true, using the activity's
        // fragment manager, then closes this sheet. mContext must be an AppCompatActivity for the
        // cast to work.
        binding.textCreateNew.setOnClickListener {
            var createCollectionBottomSheetFragment =
                CreateCollectionBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("redirectBack", true)
                    }
                }
            createCollectionBottomSheetFragment.show(
                (mContext as AppCompatActivity).supportFragmentManager,
                "CreateCollectionBottomSheetFragment"
            )
            dismiss()
        }
    }

    private fun addProduct() {
        // A collection holds at most 100 products
        if (selectedCollection?.totalProducts != null && selectedCollection?.totalProducts!!.toInt() >= 100) {
            // When totalProducts is 100 or more, the error shows for 2000 ms and is then hidden by
            // a main-looper post, and no request is made. A null totalProducts skips this check.
            binding.max100ErrorView.visibility=View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.max100ErrorView.visibility=View.GONE

            }, 2000)
            return
        }
        // Only the products list held locally for the selected collection is searched. On an id
        // match the sheet closes and PRODUCT_ALREADY_ADDED is posted, with no network call.
        if (!selectedCollection?.products.isNullOrEmpty())
            for (item in selectedCollection?.products!!) {
                if (item.id == productIntent?.id) {
                    dismiss()
                    EventBus.getDefault()
                        .post(MessageEvent(MessageEvent.PRODUCT_ALREADY_ADDED))
                    return
                }
            }

        binding.errorView.showLoading()


        // The request body holds exactly one ProductsData: the id as a string, the name, the first
        // image URL and the brand name.
        var listProducts = arrayListOf<ProductsData>()
        var imageProduct = ""
        // Only product.images is used here, so the combination-image fallback in setProductData
        // does not apply to what is sent.
        if (!productIntent?.images.isNullOrEmpty()) {
            imageProduct = productIntent?.images!![0]?.url.toString()
        }
        listProducts.add(
            ProductsData(
                productIntent?.id.toString(),
                productIntent?.name,
                imageProduct,
                productIntent?.brand?.name
            )
        )
        var addProductsPojo = AddProductsPojo(listProducts)
        // The request is sent only when the selected collection has an id.
        selectedCollection?.id?.let {
            viewModel?.addMoreProduct(it, addProductsPojo)
                ?.observe(this, Observer<Resource<*>> { apiResponse ->
                    if (apiResponse.status == ResponseStatus.SUCCESS) {
                        // On success the event carries the selected collection, and the sheet
                        // closes. On failure the server message is shown as a toast and the sheet
                        // stays open.
                        EventBus.getDefault()
                            .post(
                                MessageEvent(
                                    MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION,
                                    selectedCollection!!
                                )
                            )
                        dismiss()
                    } else {
                        Toast.makeText(mContext, apiResponse.message, Toast.LENGTH_SHORT).show()
                    }
                    binding.errorView.hideLoading()

                })
        }
    }

    private fun initAdapter() {
        binding.recyclerYourCollection.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        // onLoadMore takes the adapter's currentPage as pageNo and fetches only if more than 9
        // items are already loaded. With 6 items, for example, paging is turned off instead.
        yourCollectionAdapter = YourCollectionAdapter(binding.recyclerYourCollection,
            listCollections, object : LoadMoreAdapter.LoadMoreAdapterListener {
                override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView?) {
                    pageNo = currentPage
                    if (totalItemsCount > 9) {
                        getCollectionsList(true)
                    } else {
                        yourCollectionAdapter?.isLoadMoreEnabled(false)
                    }
                }
            })

        binding.recyclerYourCollection.adapter = yourCollectionAdapter
        // The first page is requested only after the adapter is attached, because the response
        // handler calls into it.
        getCollectionsList(false)
    }

    private fun setProductData() {
        // With no product, the header views keep their layout defaults.
        productIntent?.let { product ->
            binding.textProductName.text = product.brand?.name
            binding.textProductDesc.text = product.name.toString()
            // The text shows the rating bar's stored value, not the raw average.
            product.review_stats?.average_rating?.let {
                binding.ratingBar.rating = it.toFloat()
                binding.txtRatingPoint.text = binding.ratingBar.rating.toString()
            }
            if (product.review_stats?.total_reviews != null) {
                binding.txtRatingValue.text =
                    "(" + product.review_stats?.total_reviews.toString() + ")"
            }
            var imgUrl = ""
            // The image is the product's first image when its URL is non-empty, otherwise the
            // combination's first image; when neither applies, the URL stays empty when it reaches
            // showImageMaskDefault.
            if (product.images?.isNotEmpty() == true && !product.images?.get(0)?.url.isNullOrEmpty()) {
                imgUrl = product.images?.get(0)?.url!!
            } else if (product.combination?.images?.isNotEmpty() == true && !product.combination?.images?.get(
                    0
                )?.url.isNullOrEmpty()
            ) {
                imgUrl = product.combination?.images?.get(0)?.url!!
            }

            ImageUtils.showImageMaskDefault(
                mContext, binding.imageProduct, imgUrl
            )
        }

    }

    /**
     * The context is stored before super.onAttach, so it is available to every later lifecycle
     * step.
     */
    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
