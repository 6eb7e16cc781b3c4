/*
 * Shows a bottom sheet with a link to the wishlist screen and a horizontal list of the user's
 * collections, so that the product passed in can also be added to one of them. show() puts the
 * Product into the fragment arguments and shows the sheet with cancelling turned off.
 * onCreateDialog inflates the binding and runs initView, which does the setup steps in a fixed
 * order. The list field is shared: the collections observer fills it and the adapter displays it.
 * Tapping the placeholder entry opens the create-collection sheet. Tapping any other entry sends
 * the product to that collection, posts an EventBus MessageEvent on success and closes the sheet.
 */
package com.belvarel.soco.activity.wishlist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BottomSheetShowPopAddWishlistCollectionBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.CreateCollectionBottomSheetFragment
import com.belvarel.soco.ui.collections.models.AddProductsPojo
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.models.ProductsData
import com.belvarel.soco.ui.collections.viewmodel.CollectionsViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus

class BottomSheetShowPopUpAddWishListCollection : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetShowPopAddWishlistCollectionBinding
    /**
     * Set in onAttach, which runs before onCreateDialog, so every later step can use it.
     */
    private lateinit var ctx: Context
    /**
     * Taken from the sheet container in onCreateDialog; onStart uses it to expand the sheet.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var productData: Product? = null
    private var progressDialog: Dialog? = null
    private var viewModel: CollectionsViewModel? = null
    private lateinit var wishListCollectionAdapter: AddWishListCollectionAdapter
    /**
     * The same list object is handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the list on screen.
     */
    private var collectionListData = ArrayList<DetailCollectionData>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before onCreateDialog builds the dialog, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        viewModel = ViewModelProvider(this)[CollectionsViewModel::class.java]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        //Inflating the View
        binding = BottomSheetShowPopAddWishlistCollectionBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        //Calling Function
        initView()
        // The parent is the container that BottomSheetDialog wraps the content in.
        // BottomSheetBehavior.from needs a view with that behavior in its layout params, so this
        // must come after setContentView.
        val bottom = binding.root.parent
        mBehavior = BottomSheetBehavior.from(bottom as View)
        // Together with isCancelable = false in show(), the sheet closes only through the close
        // button, the create-collection hand-off or a successful add.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initView() {
        // Order matters: productData is read before any tap can use it, and the lateinit adapter
        // must exist before the collections observer calls notifyDataSetChanged on it.
        getDataIntent()
        spannableTextView()
        clickListener()
        setAdapter()
        getCollectionsList()
        setProgressDialog()
    }

    private fun setProgressDialog() {
        progressDialog = Dialog(ctx)
        progressDialog!!.setContentView(R.layout.progress_dialog)
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun getDataIntent(){
        if(arguments!=null){
            // show() always puts this key, but the stored value can be null, so productData may
            // stay null.
            if(arguments!!.containsKey(PRODUCT_DETAILS)) {
                productData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments!!.getParcelable(PRODUCT_DETAILS, Product::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments!!.getParcelable<Parcelable>(PRODUCT_DETAILS) as? Product
                    }
            }
        }
    }
    
    private fun spannableTextView() {
        val onClickListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Login is checked at tap time, not when the sheet is built.
                if (BaseApplication.prefHelper.isLoggedIn) {
                    val intent = Intent(ctx, WishListActivity::class.java)
                    ctx.startActivity(intent)
                } else
                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline and colours the link like its colour span.
                ds.isUnderlineText = false
                ds.color = (ContextCompat.getColor(ctx, R.color.colorLipstick))
            }
        }
        val context = resources.getString(R.string.produk_berh)
        val clickString = resources.getString(R.string.lihat_wishlist)
        // The link text must occur inside the title string. Otherwise indexOf returns -1 and
        // setSpan rejects the negative start. For example, a link starting at index 10 with length
        // 7 gets spans over 10 to 17, end exclusive.
        val startIndexOfLink: Int = context.indexOf(clickString)
        val endIndex: Int = (startIndexOfLink + clickString.length)
        val fonts: Typeface? = Utils.getFont(ctx, R.font.lato_bold)
        val spannableString = SpannableStringBuilder(context)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorLipstick)),
            startIndexOfLink, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold typeface is applied only if the font loads; the colour and click spans are set
        // either way.
        fonts?.let {
            spannableString.setSpan(
                CustomTypefaceSpan(
                    "",
                    fonts
                ), startIndexOfLink, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        spannableString.setSpan(
            onClickListener, startIndexOfLink, endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.successfullyAddedTitleTextView.text = spannableString
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        binding.successfullyAddedTitleTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {
        binding.btmFilterImgClose.setOnClickListener {
            dismiss() //Close PopUp
        }
    }

    private fun setAdapter() {
        // The entry with id "0" is the placeholder for creating a new collection
        wishListCollectionAdapter = AddWishListCollectionAdapter(collectionListData, { data ->
            if (data?.id == "0") {
                openCreateCollectionBottomSheet()
            } else
                addProductCollection(data)
        })
        // Horizontal layout, with a 12dp item decoration between entries. Turning clipToPadding
        // off lets items draw into the padding while scrolling.
        binding.wishListCollectionRecycleView.layoutManager =
            WrapContentLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        binding.wishListCollectionRecycleView.adapter = wishListCollectionAdapter
        val spaceEachSide = resources.getDimensionPixelSize(R.dimen.size_12dp)
        binding.wishListCollectionRecycleView.addItemDecoration(RecyclerViewMargin(spaceEachSide))
        binding.wishListCollectionRecycleView.clipToPadding = false
    }

    private fun openCreateCollectionBottomSheet() {
        // Hands over to the create-collection sheet and closes this one.
        CreateCollectionBottomSheetFragment.show(ctx, true, true, true)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Set the state of the BottomSheetBehavior
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * Both show() and getDataIntent use this constant, so the key value only has to match
         * itself.
         */
        private const val PRODUCT_DETAILS = "PRODUCT_DETAIL"
        fun show(
            ctx: Context,
            productDetailsData: Product?
        ): BottomSheetShowPopUpAddWishListCollection {
            val dialogFragment = BottomSheetShowPopUpAddWishListCollection()
            val bundle = Bundle()
            bundle.putParcelable(PRODUCT_DETAILS, productDetailsData)
            dialogFragment.arguments = bundle
            dialogFragment.isCancelable = false
            dialogFragment.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                "BottomSheetShowPopUpAddWishListCollection"
            )
            return dialogFragment
        }
    }

    private fun setDefaultCollectionInList() {
        // The id "0" marks this entry as the create-collection action in the adapter callback.
        val myData = DetailCollectionData()
        myData.id = "0"
        myData.title = ctx.resources?.getString(R.string.create_collections_1)
        collectionListData.add(myData)


    }

    private fun showError() {
        binding.wishListCollectionRecycleView.visibility = View.GONE
        binding.errorView.showEmptyView()

    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
        binding.wishListCollectionRecycleView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
        binding.wishListCollectionRecycleView.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getCollectionsList() {
        // Requests the first five collections, starting at offset 0, filtered by the current user
        // id. The filter is sent as a JSON string, and the sort key is passed as given. With the
        // placeholder, the list can show up to six entries.
        val filterMap: HashMap<String, String> = HashMap()
        filterMap["skip"] = "0"
        filterMap["limit"] = "5"
        filterMap["sort"] = "-created_at"
        filterMap["filter"] = """{"user.id":"${BaseApplication.prefHelper.newUserId}"}"""

        showLoading()
        viewModel?.getUserCollections(filterMap)
            ?.observe(this) { response ->
                hideLoading()
                // Data is shown only when the response is SUCCESS and its data is non-empty. In
                // any other case only the placeholder is appended.
                if (!response.data.isNullOrEmpty() && response.status == ResponseStatus.SUCCESS) {
                    // Clearing first means a later emission replaces the entries instead of adding
                    // to them, and keeps the placeholder at position 0.
                    collectionListData.clear()
                    setDefaultCollectionInList()
                    collectionListData.addAll(response.data!!)
                    wishListCollectionAdapter.notifyDataSetChanged()
                } else {
                    setDefaultCollectionInList()
                    wishListCollectionAdapter.notifyDataSetChanged()
                }
            }
    }

    private fun addProductCollection(selectedCollectionData: DetailCollectionData?) {
        val tempProductList = ArrayList<ProductsData>()
        tempProductList.add(
            ProductsData(
                productData?.id.toString(),
                productData?.name,
                if (productData?.images.isNullOrEmpty())
                    ""
                else
                    productData?.images?.get(0)?.url.toString(),
                productData?.brand?.name
            )
        )
        // The progress dialog was created at the end of initView, so it already exists by the time
        // the user can tap a collection.
        progressDialog?.show()
        val addProductInList = AddProductsPojo(tempProductList)
        selectedCollectionData?.id?.let { collectionId ->
            viewModel?.addMoreProduct(collectionId, addProductInList)
                ?.observe(this) {
                    // Cancelled on every response, whether it succeeds or fails.
                    progressDialog?.cancel()
                    if (it.status == ResponseStatus.SUCCESS) {
                        // Other screens subscribed to EventBus receive the chosen collection. On
                        // failure the server message is shown as a toast and the sheet stays open.
                        EventBus.getDefault().post(
                            MessageEvent(
                                MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST,
                                selectedCollectionData
                            )
                        )
                        dismiss()
                    } else
                        Utils.showToast(ctx, it.message)
                }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
