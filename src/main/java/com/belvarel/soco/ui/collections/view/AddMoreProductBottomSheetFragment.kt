/*
 * A bottom sheet for picking products to add to an existing collection. It opens on pages of
 * recommended products and switches to a paged keyword search once typed input settles, then sends
 * the chosen products to the view model. Selection changes arrive as CartEvent messages on the
 * default EventBus. They update the horizontal strip of selected products and enable the add
 * button only while the collection's total stays within 100. initViews must run before initAdapter
 * because the list adapter reads the selected strip's dataSet. isRecommended and pageNo decide
 * which request the load-more callback repeats and from which offset.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.LayoutAddMoreProductCollectionBinding
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.adapter.CollectionsProductAdapter
import com.belvarel.soco.ui.collections.adapter.ImageSelectionAdapter
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.ProductsData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class AddMoreProductBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutAddMoreProductCollectionBinding
    private lateinit var mContext: Context
    /**
     * Handed to CollectionsProductAdapter at construction and cleared before every first-page
     * request.
     */
    private var productList = arrayListOf<Product>()
    var collectionId: String? = null
    var selectedProductsAdapter: ImageSelectionAdapter? = null
    private lateinit var collectionsProductAdapter: CollectionsProductAdapter
    /**
     * Zero-based page index set by the load-more callback; each request skips pageNo * 10 items,
     * so page 3 asks for items 30 to 39.
     */
    private var pageNo = 0
    private var viewModel: CollectionsViewModel? = null
    /**
     * True while the last request was for recommendations, so onLoadMore pages that list instead
     * of the search results.
     */
    private var isRecommended = false
    /**
     * Set only when the one-second typing debounce finishes, including for inputs too short to
     * search; sent as the search keyword.
     */
    var searchText: String = ""
    var detailCollectionData: DetailCollectionData? = null
    private val typingDelay = TypingDelay()
    /**
     * The pending debounce coroutine; each text change cancels it before starting a new one.
     */
    private var searchingJob: Job? = null

    /**
     * Products already in the collection, taken from totalProducts; it stays 0 when that is
     * absent. It is added to the selection count to enforce the 100-product cap.
     */
    var existingProductCount: Int = 0

    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lives across view recreation.
        viewModel = ViewModelProvider(this)[CollectionsViewModel::class.java]
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutAddMoreProductCollectionBinding.inflate(layoutInflater, container, false)
        // Registration lets eventHandle receive selection events; it is undone in onDestroy.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Forces the sheet fully open each time the dialog starts, not at its collapsed peek height.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The argument only overwrites detailCollectionData when present, so a value assigned
            // to the public property before showing the sheet is kept.
            val collectionData = it.getParcelable<DetailCollectionData>("collectionData")
            collectionData?.let {
                detailCollectionData = collectionData
            }
        }
        detailCollectionData?.totalProducts?.let {
            existingProductCount = it.toInt()
        }
        collectionId = detailCollectionData?.id
        // Order matters: initViews creates selectedProductsAdapter, which initAdapter dereferences
        // before loading the first page.
        setSubscribers()
        initViews()
        initAdapter()
    }

    /**
     * Builds one ProductsData per selected product (id as string, name, first image URL, brand
     * name) and posts them. On success it broadcasts ADDED_PRODUCTS_COLLECTION and dismisses; on
     * failure it shows the response message. Loading is hidden in both cases.
     */
    private fun addProducts() {
        binding.errorView.showLoading()
        val productList = arrayListOf<ProductsData>()
        selectedProductsAdapter?.dataSet!!.forEach {
            // A product without images is sent with an empty image URL.
            val imageUrl = if (!it.images.isNullOrEmpty()) it.images!![0]?.url.toString() else ""
            productList.add(ProductsData(it.id.toString(), it.name, imageUrl, it.brand?.name))
        }
        val requestData = AddProductsPojo(productList)
        collectionId?.let { nonNullId ->
            viewModel?.addMoreProduct(nonNullId, requestData)?.observe(this) { response ->
                if (response.status == ResponseStatus.SUCCESS) {
                    EventBus.getDefault().post(MessageEvent(MessageEvent.ADDED_PRODUCTS_COLLECTION, ""))
                    dismiss()
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show()
                }
                binding.errorView.hideLoading()
            }
        }
    }

    /**
     * Returns true for every status other than ERROR, including null; errorMessage is not read.
     */
    private fun checkForError(status: ResponseStatus?, errorMessage: String?): Boolean {
        return !(status == ResponseStatus.ERROR)
    }

    /**
     * With loadMore false, resets to page 0 and empties the list. It then requests 10
     * recommendations at offset pageNo * 10, for example skip 20 for page 2.
     */
    private fun getRecommendedProducts(loadMore: Boolean) {
        if (!loadMore) {
            pageNo = 0
            productList.clear()
        }
        val params = HashMap<String, String>()
        params["limit"] = "10"
        params["skip"] = (pageNo * 10).toString()
        isRecommended = true
        binding.errorView.showLoading()
        // Paging is re-enabled before each request so a search that ran out of results does not
        // block paging the recommendations.
        collectionsProductAdapter.isLoadMoreEnabled(true)
        binding.layoutEmptySuggestion.root.visibility = View.GONE

        // Each call observes a fresh result with the view's lifecycle, so callbacks stop once the
        // view is destroyed.
        viewModel?.getRecommendedProducts(params)?.observe(viewLifecycleOwner) {
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    makeViewVisible(true)
                    binding.textSearchFor.text = resources.getString(R.string.recommendation)
                    binding.textProductsFound.text = resources.getString(R.string.Rekomendasi_produk_yang)

                    if (loadMore) {
                        collectionsProductAdapter.addMore(it.data!!)
                    } else {
                        collectionsProductAdapter.addNewList(it.data!!)
                    }

                    // A page shorter than the page size means there is nothing more to load
                    if (it.data!!.size < 10) {
                        collectionsProductAdapter.isLoadMoreEnabled(false)
                    }
                } else {
                    // Headers are hidden only when the first page is empty; an empty later page
                    // keeps the rows already shown and just stops paging.
                    if (pageNo == 0) {
                        makeViewVisible(false)
                    }
                    collectionsProductAdapter.isLoadMoreEnabled(false)
                }
            } else {
                if (pageNo == 0) {
                    makeViewVisible(false)
                }
                collectionsProductAdapter.isLoadMoreEnabled(false)
            }
            binding.errorView.hideLoading()
        }
    }

    /**
     * Starts a fresh page-0 search for searchText after hiding the keyboard and cursor.
     */
    fun handleEditTextListner() {
        binding.errorView.showLoading()
        hideKeyboard()
        binding.editSearch.isCursorVisible = false
        searchProducts(false)
    }

    private fun hideKeyboard() {
        // Any exception from the input method service is swallowed, so the search still runs if
        // the keyboard cannot be hidden.
        try {
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.editSearch.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    private fun initAdapter() {
        binding.recyclerSearch.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val loadMoreListener = object : LoadMoreAdapter.LoadMoreAdapterListener {
            // Fetches the next page only when more than 9 items are loaded, that is, at least one
            // full page of 10. With 7 items, paging is simply switched off.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pageNo = page
                if (totalItemsCount > 9) {
                    if (isRecommended) {
                        getRecommendedProducts(true)
                    } else {
                        searchProducts(true)
                    }
                } else {
                    collectionsProductAdapter.isLoadMoreEnabled(false)
                }
            }
        }
        collectionsProductAdapter = CollectionsProductAdapter(binding.recyclerSearch, productList, loadMoreListener)
        // Gives the list the selected strip's data set; this throws if initBottomSelectRecycler
        // has not run yet.
        collectionsProductAdapter.selectedList(selectedProductsAdapter?.dataSet!!)
        binding.recyclerSearch.adapter = collectionsProductAdapter
        binding.recyclerSearch.itemAnimator = null
        // The sheet opens on the first page of recommendations.
        getRecommendedProducts(false)
    }

    private fun initBottomSelectRecycler() {
        binding.recyclerSelectedProducts.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val dataSetList = arrayListOf<Product>()
        // The selection starts empty every time the view is created.
        selectedProductsAdapter = ImageSelectionAdapter(mContext, dataSetList)
        binding.recyclerSelectedProducts.addItemDecoration(
            RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp))
        )
        binding.recyclerSelectedProducts.adapter = selectedProductsAdapter
    }

    private fun searchProducts(loadMore: Boolean) {
        if (!loadMore) {
            pageNo = 0
            productList.clear()
        }
        val params = HashMap<String, String>()
        params["limit"] = "10"
        params["skip"] = (pageNo * 10).toString()
        // The filter is a serialized JSON object carrying is_old_response true and the current
        // searchText as keyword.
        params["filter"] = JSONObject()
            .put("is_old_response", true)
            .put("keyword", searchText)
            .toString()
        binding.errorView.showLoading()
        isRecommended = false
        viewModel?.searchCollectionProducts(params)?.observe(viewLifecycleOwner) {
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data != null && it.data!!.isNotEmpty()) {
                    makeViewVisible(true)
                    binding.layoutEmptySuggestion.root.visibility = View.GONE

                    // This local shadows the property, which is why the keyword is read through
                    // this.searchText below.
                    val searchText = resources.getString(R.string.search_for)
                    binding.textProductsFound.text = getString(R.string.products_found_)
                    // The "sach_fo" placeholder in the search_for string is replaced with the
                    // typed keyword.
                    binding.textSearchFor.text = searchText.replace("sach_fo", this.searchText)

                    val productsFoundText = getString(R.string.products_found_)

                    if (loadMore) {
                        collectionsProductAdapter.addMore(it.data!!)
                        // After appending, the count shows the adapter's whole data set; on a
                        // first page it shows only that page's size.
                        binding.textProductsFound.text = productsFoundText.replace("num", collectionsProductAdapter.getDataSet()?.size.toString())
                    } else {
                        binding.textProductsFound.text = productsFoundText.replace("num", it.data!!.size.toString())
                        binding.recyclerSearch.recycledViewPool.clear()
                        collectionsProductAdapter.addNewList(it.data!!)
                    }

                    // A page shorter than the page size means there is nothing more to load
                    if (it.data!!.size < 10) {
                        collectionsProductAdapter.isLoadMoreEnabled(false)
                    }
                } else {
                    // Only an empty first page shows the empty-suggestion layout; an empty later
                    // page only stops paging.
                    if (!loadMore) {
                        makeViewVisible(false)
                        binding.layoutEmptySuggestion.root.visibility = View.VISIBLE
                    }
                    collectionsProductAdapter.isLoadMoreEnabled(false)
                }
            } else {
                // Unlike the recommendations path, this uses loadMore rather than pageNo == 0 to
                // decide whether to hide the headers.
                if (!loadMore) {
                    makeViewVisible(false)
                }
                collectionsProductAdapter.isLoadMoreEnabled(false)
            }
            binding.errorView.hideLoading()
        }
    }

    private fun setSubscribers() {
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // When the text becomes empty, the clear button is hidden and recommendations reload
            // once, guarded by the visibility check. Each change then restarts a one-second
            // debounce. For example, "ab" is only stored, while "abc" triggers a search after
            // typing pauses.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    if (binding.searchClear.visibility != View.VISIBLE) binding.searchClear.visibility = View.VISIBLE
                } else {
                    if (binding.searchClear.visibility != View.GONE) {
                        binding.searchClear.visibility = View.GONE
                        getRecommendedProducts(false)
                    }
                }

                // Debounce typing: only search once input has settled
                searchingJob?.cancel()
                // Launched in the fragment's lifecycle scope, so a pending search is cancelled
                // when the fragment is destroyed.
                searchingJob = lifecycleScope.launch {
                    delay(1000L)
                    if (s.toString().trim().length > 2) {
                        searchText = s.toString()
                        handleEditTextListner()
                    } else {
                        searchText = s.toString()
                    }
                }
            }
        })

        // Returning false leaves the touch to the EditText, so focus and the keyboard still work.
        binding.editSearch.setOnTouchListener { v, event ->
            binding.editSearch.isCursorVisible = true
            binding.layoutSearch.isSelected = true
            false
        }

        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Any non-blank searchText searches immediately, even one of 1 or 2 characters. It
                // uses the value captured by the last finished debounce.
                if (searchText.trim().isNotEmpty()) {
                    handleEditTextListner()
                }
                // Consuming the search action stops the IME from handling it further.
                true
            } else false
        }

        binding.searchClear.setOnClickListener {
            // Emptying the text also runs the watcher's empty-text branch.
            binding.editSearch.setText("")
            getRecommendedProducts(false)
        }
    }

    /**
     * Handles only SELECT_PRODUCT_COLLECTION events. "add" and "remove" change the selected strip,
     * "updateList" refreshes one row in the list, and other actions or a null product change
     * nothing.
     */
    @Subscribe
    fun eventHandle(event: CartEvent) {
        if (event.eventId == CartEvent.SELECT_PRODUCT_COLLECTION) {
            when (event.action) {
                "add" -> event.product?.let { selectedProductsAdapter?.addProduct(it) }
                "remove" -> event.product?.let { selectedProductsAdapter?.removeProduct(it) }
                "updateList" -> event.product?.let { collectionsProductAdapter.notifyItem(it) }
            }
            // Enabled for 1 to (100 - existingProductCount) selections. With 95 existing products,
            // 5 selected enables the button and 6 (total 101) disables it.
            binding.buttonAddProduct.isEnabled = (selectedProductsAdapter?.dataSet!!.size > 0 && ((selectedProductsAdapter?.dataSet!!.size) + existingProductCount < 101))

            // A collection holds at most 100 products
            if (selectedProductsAdapter?.dataSet!!.size + existingProductCount > 100) {
                binding.max100ErrorView.visibility = View.VISIBLE
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    binding.max100ErrorView.visibility = View.GONE
                }, 2000)
            } else {
                binding.max100ErrorView.visibility = View.GONE
            }
        }
    }

    /**
     * Must run before initAdapter, since it creates the selected-products adapter that the list
     * adapter reads.
     */
    fun initViews() {
        binding.imageClose.setOnClickListener { dismiss() }
        initBottomSelectRecycler()
        binding.buttonAddProduct.setOnClickListener { addProducts() }
        binding.ivCloseMax.setOnClickListener { binding.max100ErrorView.visibility = View.GONE }
    }

    /**
     * Shows or hides both header texts together.
     */
    fun makeViewVisible(isVisible: Boolean) {
        binding.textSearchFor.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.textProductsFound.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
