/*
 * A bottom sheet shown after a product is added to the bag. It reads the product, the chosen
 * combination, the image URL, the combination name and the page source from its arguments in
 * onCreate, then builds its whole view in onCreateDialog through initViews. initViews sends
 * analytics and tracking events and switches to an alternate layout when the product's
 * is_red_carpet flag is true. For other products it requests "people also buy" recommendations
 * from MyShoppingViewModel into a horizontal list. The companion keeps the last created instance
 * in dialogFragment, and EventBus registration in onCreate, paired with unregistration in
 * onDestroy, lets WishListEvent updates reach the list adapter.
 */
package com.belvarel.soco.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddToBagProductDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach; being lateinit, any read before the fragment is attached throws.
     */
    private lateinit var ctx: Context
    private var productData: Product? = null
    private var combinationName: String? = null
    private var selectedCombinationData: Combinations? = null
    private var imgUrl: String? = null
    /**
     * Backing list handed to the adapter; recommendation results replace its contents through
     * adapter.clearAddAll.
     */
    private var productList = arrayListOf<Product>()
    private lateinit var adapter: GenericSocoShopAdapter<Product>
    private var viewModel: MyShoppingViewModel? = null
    var headerText: TextViewBrandon? = null
    private var recyclerViewRootContent: RecyclerView? = null
    private var frameLayout: FrameLayout? = null
    var errorView: ErrorView? = null
    /**
     * Stays empty unless the arguments carry a page source; it is forwarded to
     * addToCartTrackEvent.
     */
    var pageSource: String = ""

    companion object {
        private const val ADD_TO_BAG_PRODUCT_DETAILS = "ADD_TO_BAG_PRODUCT_DETAIL"
        private const val SELECTED_COMBINATION_DATA = "selectedCombinationData"
        private const val IMAGE_URL = "IMAGE_URL"
        private const val COMBINATION_NAME = "COMBINATION_NAME"
        private const val PAGE_SOURCE = "page_source"

        /**
         * Holds the most recently created sheet; show overwrites it without dismissing an earlier
         * one, and onDestroy or dismissIfMultipleDialog clears it.
         */
        var dialogFragment: AddToBagProductDetailBottomSheet? = null

        fun show(
            ctx: Context,
            product: Product?,
            combinationName: String?,
            imgUrl: String,
            selectedCombinationData: Combinations?,
            pageSource: String = ""
        ) {
            // The given ctx must be an AppCompatActivity, otherwise the cast below throws
            // ClassCastException; ADD_TO_BAG_PRODUCT_DETAILS serves both as the product's argument
            // key and as the fragment tag.
            dialogFragment = AddToBagProductDetailBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(ADD_TO_BAG_PRODUCT_DETAILS, product)
            bundle.putString(COMBINATION_NAME, combinationName)
            bundle.putParcelable(SELECTED_COMBINATION_DATA, selectedCombinationData)
            bundle.putString(IMAGE_URL, imgUrl)
            bundle.putString(PAGE_SOURCE, pageSource)
            dialogFragment?.arguments = bundle
            dialogFragment?.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                ADD_TO_BAG_PRODUCT_DETAILS
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before any WishListEvent is expected and is undone in
        // onDestroy; the subscriber method needs adapter, which only exists after onCreateDialog.
        EventBus.getDefault().register(this)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("AddToBagPopUp")
        arguments?.let {
            if (it.containsKey(ADD_TO_BAG_PRODUCT_DETAILS)) {
                productData = it.getParcelable(ADD_TO_BAG_PRODUCT_DETAILS)
            }
            if (it.containsKey(SELECTED_COMBINATION_DATA)) {
                selectedCombinationData = it.getParcelable(SELECTED_COMBINATION_DATA)
            }
            if (it.containsKey(IMAGE_URL)) {
                imgUrl = it.getString(IMAGE_URL)
            }
            if (it.containsKey(COMBINATION_NAME)) {
                combinationName = it.getString(COMBINATION_NAME)
            }
            if (it.containsKey(PAGE_SOURCE)) {
                // When created through show, this key always holds a non-null string, because
                // pageSource defaults to an empty string there.
                pageSource = it.getString(PAGE_SOURCE)!!
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The content is inflated here instead of in onCreateView, so every view lookup and click
        // listener is set up while the dialog is being built.
        val view = View.inflate(context, R.layout.add_to_bag_product_details_bottom_sheet, null)
        initViews(view)
        dialog.setContentView(view)
        // The sheet's parent only exists after setContentView, so the behavior lookup must follow
        // that call; onStart later uses mBehavior to expand the sheet.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        (mBehavior as BottomSheetBehavior<*>).addBottomSheetCallback(mBottomSheetBehaviorCallback)
        return dialog
    }

    private fun initViews(view: View) {
        val productImage = view.findViewById<ImageView>(R.id.product_image)
        val productName = view.findViewById<TextViewBrandon>(R.id.product_name)
        val productDetails = view.findViewById<TextViewBrandon>(R.id.product_details)
        val preOrderText = view.findViewById<TextView>(R.id.preOrderText)
        val preOrderLL = view.findViewById<RelativeLayout>(R.id.preOrderLL)
        val sizeText = view.findViewById<TextViewBrandon>(R.id.sizeText)
        val sizeTextValue = view.findViewById<TextViewBrandon>(R.id.sizeTextValue)
        val goToShopping = view.findViewById<ButtonBrandonNew>(R.id.go_to_shopping_bag_button)
        val continueShopping = view.findViewById<ButtonBrandonNew>(R.id.continue_shopping_button)
        val crossImg = view.findViewById<ImageView>(R.id.cross_img)
        headerText = view.findViewById(R.id.header_text)
        frameLayout = view.findViewById(R.id.frmlyout)
        recyclerViewRootContent = view.findViewById(R.id.recyclerView_root_content)
        errorView = view.findViewById(R.id.error_view)

        /**
         * Firebase analytics events
         * */
        FirebaseAnalyticsHelper(context).apply {
            setId("SOCIOLLA:AddToBag")
            val productId = productData?.id
            val productName = productData?.name
            val productBrand = productData?.brand?.name
            // String templates print null values as the word null, so a missing product still
            // sends an event.
            setName("Product ID: $productId \nProduct name: $productName \nBrand name: $productBrand")
            sendEvent()
        }

        // Cart tracking runs only when both the combination name and the product are present; a
        // missing combination price is sent as 0.
        combinationName?.let {
            if (productData != null) {
                EventTracker.SetUserAttributes.addToCartTrackEvent(
                    productData!!,
                    it,
                    selectedCombinationData?.price ?: 0,
                    pageSource
                )
            }
        }

        // Red-carpet layout: hides the headline, the pre-order row, the regular buttons and the
        // recommendation area, and shows a bag heading, a bag icon and a single button that opens
        // MyBagActivity.
        if (productData?.is_red_carpet == true) {
            val textHeadline: TextView = view.findViewById(R.id.text_headline)
            textHeadline.visibility = View.INVISIBLE

            val textBagHead: TextView = view.findViewById(R.id.text_bag_head)
            textBagHead.visibility = View.VISIBLE

            val imageBagIcon: ImageView = view.findViewById(R.id.image_bag_icon)
            imageBagIcon.visibility = View.VISIBLE

            preOrderLL.visibility = View.GONE
            headerText?.visibility = View.GONE

            val linearButtons: LinearLayout = view.findViewById(R.id.linear_buttons)
            linearButtons.visibility = View.GONE

            val textXchnage: Button = view.findViewById(R.id.text_go_to_shopping_exchnage)
            textXchnage.visibility = View.VISIBLE
            textXchnage.setOnClickListener {
                ctx.startActivity(Intent(ctx, MyBagActivity::class.java))
                dismiss()
            }

            val productDetailContainer: ConstraintLayout = view.findViewById(R.id.product_detail_layout)
            // Resource id 0 clears the container's background.
            productDetailContainer.setBackgroundResource(0)

            val viewBottomBag: View = view.findViewById(R.id.view_bottom_bag)
            viewBottomBag.visibility = View.VISIBLE

            val viewBottom: View = view.findViewById(R.id.view_bottom)
            viewBottom.visibility = View.GONE

            frameLayout?.visibility = View.GONE
            headerText?.visibility = View.GONE
        }

        ImageUtils().showAvatar(requireContext(), productImage, imgUrl)

        // The combination name is rendered as HTML in the value field, and the separate size label
        // is blanked.
        if (!combinationName.isNullOrEmpty()) {
            sizeTextValue.visibility = View.VISIBLE
            sizeTextValue.text = HtmlCompat.fromHtml(combinationName!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            sizeText.text = ""
        }

        // Pre-order date precedence: the selected combination's flag wins; otherwise a product
        // whose classification equals bundle_virtual, ignoring case (so "Bundle_Virtual" also
        // matches), uses its default combination; every other case hides the row. A missing
        // delivery date is passed on as an empty string.
        if (selectedCombinationData?.is_pre_order == true) {
            preOrderLL.visibility = View.VISIBLE
            preOrderText.text =
                ctx.getString(R.string.pre_order_date_text1) + " " + Utils.getIndoDateFromTimeStamp(
                    selectedCombinationData?.delivery_date ?: "", false
                )
        } else if (productData?.classification.equals("bundle_virtual", true)) {
            if (productData?.default_combination?.is_pre_order == true) {
                preOrderLL.visibility = View.VISIBLE
                preOrderText.text =
                    ctx.getString(R.string.pre_order_date_text1) + " " + Utils.getIndoDateFromTimeStamp(
                        productData?.default_combination?.delivery_date ?: "", false
                    )
            } else {
                preOrderLL.visibility = View.GONE
            }
        } else {
            preOrderLL.visibility = View.GONE
        }
        productName.text = productData?.brand?.name
        productDetails.text = productData?.name

        // Scoped to this fragment, so the ViewModel lives as long as the sheet.
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)

        // The same 135 value is checked in onProductEvents to filter which wishlist events reach
        // this adapter.
        adapter = GenericSocoShopAdapter(productList, 135)
        recyclerViewRootContent?.apply {
            layoutManager = WrapContentLinearLayoutManager(
                ctx, RecyclerView.HORIZONTAL, false
            )
            adapter = this@AddToBagProductDetailBottomSheet.adapter
            // Despite its name, this value is a pixel dimension passed to RecyclerViewMargin as
            // the item spacing.
            val spanCount = resources.getDimensionPixelSize(R.dimen.size_8dp)
            addItemDecoration(
                RecyclerViewMargin(
                    spanCount
                )
            )
        }

        /**
         * Hit People Also Buy API to get recommendations based on product id
         * if product is red carpet then this API wil not hit.
         */
        if (productData?.is_red_carpet == false) {
            // The request runs only when the flag is exactly false; a null product or a null flag
            // makes the comparison fail, so nothing is requested and the loading view is never
            // shown.
            hitApiPeopleAlsoBuy(productData?.id.toString())
        }

        errorView?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retries with the same id; with a null product the id string becomes "null",
                // since calling toString on null gives that text.
                hitApiPeopleAlsoBuy(productData?.id.toString())
            }

        })
        // Only the sheet is dismissed here; unlike close and continue, the hosting
        // AddToBagActivity is not finished.
        goToShopping.setOnClickListener {
            ctx.startActivity(Intent(ctx, MyBagActivity::class.java))
            dismiss()
        }

        crossImg.setOnClickListener {
            // dismissDialog finishes an AddToBagActivity host before the sheet goes away.
            dismissDialog()
            dismiss()
        }

        continueShopping.setOnClickListener {
            dismissDialog()
            dismiss()
        }
    }


    fun dismissDialog() {
        /**
         * Finishes the hosting AddToBagActivity, if any,
         * and dismisses this bottom sheet
         */

        try {
            // Any exception from finishing or dismissing is caught and printed, so callers such as
            // the hidden-state callback never see it.
            if (ctx is AddToBagActivity) {
                (ctx as AddToBagActivity).finish()
            }
            dismiss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun dismissIfMultipleDialog() {
        // Acts on the companion's stored instance, which may not be this one;
        // dismissAllowingStateLoss lets it run even after the host's state has been saved.
        if (dialogFragment?.isVisible == true) {
            dialogFragment?.dismissAllowingStateLoss()
            dialogFragment = null
        }
    }

    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * Dragging the sheet fully hidden runs the same path as the close button, so an
     * AddToBagActivity host is finished as well.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismissDialog()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The identity check stops an older sheet's destruction from clearing a newer instance
        // that show has already stored.
        if (dialogFragment === this) {
            dialogFragment = null
        }
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Only events tagged with the adapter's 135 view type are forwarded; others are ignored.
        if (event.viewType == 135) {
            adapter.notifyItem(event)
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully expanded every time it starts; before onCreateDialog has run,
        // mBehavior is null and this does nothing.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun hitApiPeopleAlsoBuy(productId: String) {
        errorView?.showLoading()
        // Results are observed with the fragment as lifecycle owner, so updates stop once the
        // fragment is destroyed.
        viewModel?.getPeopleAlsoBuy(productId)
            ?.observe(
                this
            ) { resource ->
                when (resource?.status) {
                    ResponseStatus.SUCCESS -> {

                        // A successful but null or empty list hides the header, frame and list
                        // together, exactly as a failure does.
                        if (resource?.data?.data.isNullOrEmpty()) {
                            recyclerViewRootContent?.visibility = View.GONE
                            frameLayout?.visibility = View.GONE
                            headerText?.visibility = View.GONE
                            errorView?.hideLoading()
                        } else {
                            headerText?.text = ctx.resources.getString(R.string.people_buy_text)
                            errorView?.hideLoading()
                            recyclerViewRootContent?.visibility = View.VISIBLE
                            headerText?.visibility = View.VISIBLE
                            frameLayout?.visibility = View.VISIBLE
                            // The results replace the adapter's items, and the adapter is tagged
                            // with the recommendation page source string.
                            adapter.clearAddAll(resource?.data?.data as ArrayList<Product>)
                            adapter.setPageSourceMethod("Product Recommended Page")
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS, including a null resource, hides the
                        // recommendation section and stops the loading indicator.
                        recyclerViewRootContent?.visibility = View.GONE
                        frameLayout?.visibility = View.GONE
                        headerText?.visibility = View.GONE
                        errorView?.hideLoading()
                    }
                }
            }
    }
}
