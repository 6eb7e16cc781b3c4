package com.belvarel.soco.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.ReviewCount
import com.belvarel.soco.model.eventbus.AddToBagSuccessPojo
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.Shade
import com.belvarel.soco.model.product.Size
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.view.CombinationShadeRootContent
import com.belvarel.soco.view.PreOrderAlertDialog
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductDetailActivity constructor() : AppCompatActivity(),
    View.OnClickListener, PromoHorizontalClickListener {

    private var airLocation: AirLocation? = null
    private var isSizeCombSelected = false
    private var oldCombinationClickedId: String? = null

    private var product: Product? = null
    private var productId = 0
    private var combinationList = listOf<Combinations>()
    private var viewTypePrimary = 0

    /**
     * Maps each size to its shades; empty when the product has sizes without shades.
     */
    private val shadeSizeArrayMap = ArrayMap<Size, List<Shade>>()

    private var shadeValue: String = ""
    private var sizeValue: String = ""
    private var variantValue: String = ""
    private var screenName: String = ""
    private var pageSource: String = ""

    private var countReviewAll: ReviewCount = ReviewCount()
    private var countReviewATrusted: ReviewCount = ReviewCount()
    private var countReviewPhotos: ReviewCount = ReviewCount()

    var progressBar: ProgressBar? = null
    var dialog: Dialog? = null
    var settingsDialog: Dialog? = null
    var slugName: String = ""

    private var combinationShadeRootContent: CombinationShadeRootContent? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {

            }
            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar_content)
                    .viewHolder.txtNotifMyBag.text = event.counter.toString()
                val counter = event.counter
                findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.txtNotifMyBag.visibility =
                    when {
                        // A null, zero or negative count hides the bag badge.
                        counter != null -> if (counter > 0) View.VISIBLE else View.GONE
                        else -> View.GONE
                    }
            }
        }
    }

    @Subscribe

    fun updatePager(reviewCount: ReviewCount) {
        // Reviews events reach every subscribed screen, so only react when the event names this
        // activity instance and the product it shows.
        if (reviewCount.ctx == this@ProductDetailActivity && reviewCount.productId == product?.id.toString()) {

            // The label decides which of the three tabs (all, trusted, with photos) this count
            // belongs to; each tab keeps its own ReviewCount.
            if (reviewCount.allReview == getString(R.string.label_all)) {
                countReviewAll.allReview = reviewCount.allReview
                countReviewAll.productId = reviewCount.productId
                countReviewAll.verfiedReview = reviewCount.verfiedReview

                // The see-reviews link and its divider show only for more than 5 reviews; null,
                // "0" and 1 to 5 all hide them.
                if (countReviewAll.verfiedReview != null && countReviewAll.verfiedReview != "0" && (countReviewAll.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.seeRev).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_review).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.seeRev).visibility = View.GONE
                    findViewById<View>(R.id.view_review).visibility = View.GONE
                }
            }

            if (reviewCount.allReview == getString(R.string.label_trusted)) {
                countReviewATrusted.allReview = reviewCount.allReview
                countReviewATrusted.productId = reviewCount.productId
                countReviewATrusted.verfiedReview = reviewCount.verfiedReview

                if (countReviewATrusted.verfiedReview != null && countReviewATrusted.verfiedReview != "0" && (countReviewATrusted.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.seeRev).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_review).visibility = View.VISIBLE
                } else {

                    findViewById<TextView>(R.id.seeRev).visibility = View.GONE
                    findViewById<View>(R.id.view_review).visibility = View.GONE
                }
            }

            if (reviewCount.allReview == getString(R.string.label_with)) {
                countReviewPhotos.allReview = reviewCount.allReview
                countReviewPhotos.productId = reviewCount.productId
                countReviewPhotos.verfiedReview = reviewCount.verfiedReview

                if (countReviewPhotos.verfiedReview != null && countReviewPhotos.verfiedReview != "0" && (countReviewPhotos.verfiedReview?.toInt()!! > 5)) {
                    findViewById<TextView>(R.id.seeRev).visibility = View.VISIBLE
                    findViewById<View>(R.id.view_review).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.seeRev).visibility = View.GONE
                    findViewById<View>(R.id.view_review).visibility = View.GONE
                }
            }
        }

    }

    @Subscribe
    fun onUpdateReviews(event: RecentlyReviwed) {
        setupUserReviews()
    }

    fun openDialog(description: String, bag: Bag, isBuyNow: Boolean) {
        // On OK the item is added through addStickyToBag before the product-type branch runs.
        PreOrderAlertDialog.openDiscardPreOrderDialog(this, message = description,
            listener = object : DialogListener {
                override fun onOkClicked() {
                    addStickyToBag()
                    when (bag.productType) {
                        // Simple products go straight to the cart; buy now passes the default
                        // quantity explicitly.
                        SIMPLE_PRODUCT -> {
                            if (isBuyNow) {
                                addProductToCart(true, quantity = Constants.DEFAULT_PRODUCT_QTY)
                            } else {
                                addProductToCart()

                            }
                        }
                        else -> {
                            // For other types the visible feedback button decides the action; if
                            // neither is visible nothing more happens.
                            when {
                                btnBuyNowFeedback.visibility == View.VISIBLE -> {
                                    // When notify-me is shown and the button is selected,
                                    // subscribing takes priority over buy now.
                                    if (isShowNotifyMe && btnBuyNowFeedback.isSelected) {
                                        subscribeForNotifyWithMail()
                                    } else if (isBuyNow) {
                                        goToProductDetailPage(bag, true)
                                    } else {
                                        goToProductDetailPage(bag)
                                    }
                                }
                                btnAddToBagFeedback.visibility == View.VISIBLE -> {
                                    if (isShowNotifyMe && btnAddToBagFeedback.isSelected) {
                                        subscribeForNotifyWithMail()
                                    } else {
                                        return
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onCancelClicked() {
                }

                override fun onDismissClicked() {
                }

            })
    }

    companion object {
        /**
         * "product_id" and "page_source" use the same keys across the overloads.
         */
        fun start(ctx: Context, productId: Int, combinationId: String? = null, pageSource: String? = "") {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("COMBINATION_ID", combinationId)
                putExtra("page_source", pageSource)
            }
            ctx.startActivity(intent)
        }

        /**
         * This entry carries only a slug and no product id.
         */
        fun start(ctx: Context, slugName: String?) {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("slug_name", slugName)
            }
            ctx.startActivity(intent)
        }

        fun start(ctx: Context, productId: Int, viewTypePrimary: Int, screenName: String, pageSource: String? = "") {
            val intent = Intent(ctx, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("viewTypePrimary", viewTypePrimary)
                putExtra("screen_name", screenName)
                putExtra("page_source", pageSource)
            }
            ctx.startActivity(intent)
        }
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        //handling Login Event

        finish()
        // Zero animations on both sides make the restart look like an in-place refresh after
        // login.
        overridePendingTransition(0, 0)
        // Relaunches with the same intent, so the same product id, slug or combination extras load
        // again.
        startActivity(intent)
        overridePendingTransition(0, 0)


    }

    fun onSizeDataClicked(data: Size) {
        var combinationId: String? = null
        // A non-empty map means sizes group shades: the size's combination comes from its first
        // shade, and that shade becomes the default selection.
        val shadesList = shadeSizeArrayMap[data]
        val shades = shadesList?.toList()
        when {
            !shadeSizeArrayMap.isEmpty() -> {
                combinationId = shadeSizeArrayMap[data]?.getOrNull(0)?.combinationId
                combinationShadeRootContent?.setData(shades ?: ArrayList(), true)
                if (shades != null) {
                    shadeValue = shades.getOrNull(0)?.name ?: ""
                }
            }
            else -> combinationId = data.combinationId
        }

        checkForDualCombForOfflineStore {
            val combination = combinationList.firstOrNull { it._id == combinationId }
            combination?.let {
                setProductCombinationDetail(it)
            }
            // The pre-order label follows the clicked size even when no combination matched its
            // id.
            updatePreOrderLabel(data.isPreOrder, data.delivery_date)
        }
        data.name?.let { sizeValue = it }
        // Dual-combination products swap pager images by the size's own combination; if none
        // matches, the method returns here.
        if (isItsDualCombProduct()) {
            setProductViewPager(combinationList.firstOrNull { it._id == data.combinationId }
                ?: return)
        }
    }

    fun onVariantDataClicked(data: Shade) {
        data.name?.let { variantValue = it }
        val combination = combinationList.firstOrNull { it._id == data.combinationId }
        combination?.let {
            setProductCombinationDetail(it)
            // Second-variant pre-order state is checked only once a combination matched.
            combination?.let {
                updatePreOrderLabelOnSecondVariant(it, "variantType")
            }
        }
        // Runs whether or not a matching combination was found, so the label always reflects the
        // clicked shade.
        updatePreOrderLabel(data.isPreOrder, data.delivery_date)

    }

    // A dual-combination product only looks up the store once a size is selected.
    private fun checkForDualCombForOfflineStore() {
        // Store lookup happens only for products sold in offline stores.
        if (isAvailableOnOfflineStore())
            if (isItsDualCombProduct()) {
                if (isSizeCombSelected) {
                    getStoreName()
                }
            } else {
                getStoreName()
            }
    }

    @Subscribe
    fun storeLocationEvent(event: StoreLocationEvent) {


        if (event.event) {
            // Cleared before location restarts so no earlier combination click is carried into the
            // new lookup.
            oldCombinationClickedId = null
            airLocation?.start()
        }
    }

    /**
     * Main thread is required because the snackbar touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun successAddToBag(addToBagSuccessPojo: AddToBagSuccessPojo?) {
        SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.root), getString(R.string.successfully_added_to_bag))

    }
}
