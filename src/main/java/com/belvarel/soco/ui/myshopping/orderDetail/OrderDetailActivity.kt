/*
 * Shows the full detail of one shopping order: a status badge, action buttons, the tracking block,
 * store pick-up progress, product rows and the payment breakdown. onCreate reads the intent, then
 * either renders an order passed in as JSON or fetches it through the view model
 * (hitOrderDetailsApi or selfPickDetailsApi). Every load path stores the result in orderDetail
 * before calling initViews. Nearly every helper reads that shared field rather than taking the
 * order as a parameter, so it must be set before any of them runs. Button clicks, activity results
 * and EventBus events later open other flows or fetch and render the order again.
 */
package com.belvarel.soco.ui.myshopping.orderDetail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityOrderDetailBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ProductHistoryContent
import com.belvarel.soco.view.ShowLoadingCustom
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.ui.myshopping.activity.CancelOrderActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ButtonBrandonNew
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.payment.orderresponse.banktransfer.DeliveryAddress
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import com.belvarel.soco.activity.PaymentConfirmActivity
import com.belvarel.soco.facebook.FaceBookEvents
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.belvarel.soco.ui.payment.fragment.HowToPayBankTransferDialog
import com.belvarel.soco.ui.payment.fragment.HowToPayGoPayOvoDialog
import com.belvarel.soco.ui.payment.fragment.HowToPayIndomaretDialog
import com.belvarel.soco.utils.ResponseStatus
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.util.Patterns
import android.widget.ProgressBar
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.view.TextViewBrandon
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.myorder.BottomSheetFreebiesPopUp
import com.belvarel.soco.myorder.BottomSheetPackageReceivedPopUp
import com.belvarel.soco.myorder.PickUpByGoSendActivity
import com.belvarel.soco.myorder.ShowQRCodeActivity
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import android.text.style.ImageSpan
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.ToolbarContent
import java.util.ArrayList
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.CancelOrderEvent
import com.belvarel.soco.soco.event.PreviewProductEvent
import com.belvarel.soco.soco.event.RefundActivityResultsEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderDetailActivity : AppCompatActivity() {

    /**
     * Created in onCreate before any fetch. It serves the order lists, the re-order call and the
     * beauty exchange product lookup; each returns LiveData observed against this activity's
     * lifecycle.
     */
    private lateinit var viewModel: MyShoppingViewModel
    /**
     * Inflated first in onCreate. Any binding access before that point would throw, because the
     * property is lateinit.
     */
    private lateinit var binding: ActivityOrderDetailBinding
    /**
     * Used only by hitConfirmAPiOfPackage to report that the package was received.
     */
    private val shoppingRepo = MyShoppingApiRepository.instanceMyShoppingApiRepository

    /**
     * Filled from the "reference_code" extra. hitOrderDetailsApi and selfPickDetailsApi use it as
     * a server filter when no product id is available.
     */
    private var referenceCode : String? = null
    /**
     * Created inside initViews, so it stays null until the first render; the ?. calls in reOrder
     * do nothing before then.
     */
    private var loading:ShowLoadingCustom? = null

    /**
     * Set in initViews when the first non-null product is refunded. addProduct reads it to decide
     * whether an Egift order keeps the earned-points row hidden.
     */
    private var hideLine = false
    /**
     * Toggled in onResume and onStop. The delayed hide in showPopUpMessage touches the popup only
     * while this is true.
     */
    private var isInFront = false
    /**
     * From the "isNotification" extra. When true, onCreate fetches the order by productId instead
     * of trusting any passed-in data.
     */
    private var isNotification = false
    /**
     * Built at the end of initViews. redCarpetProductApi shows and hides it around its request, so
     * that call needs a completed render to show a spinner.
     */
    private var progressDialog : Dialog? = null
    /**
     * The single order model shared by all rendering helpers. It is replaced by each successful
     * fetch and serialised to JSON whenever another screen needs the order.
     */
    internal var orderDetail: BankTransferResponse? = null
    /**
     * Set while the status branches in initViews run, for a "requested" refund. The Delivered
     * branch reads it later in the same pass to hide the earned-points row.
     */
    private var isRefundRequested:Boolean = false
    /**
     * From the "self_pick_up" extra. When true, onCreate loads the order through the pick-up store
     * endpoint instead.
     */
    private var isSelfPickUp:Boolean = false
    /**
     * The "id" extra wins; otherwise it falls back to the passed-in order's _id. It is then sent
     * as the _id filter on every refetch, including retry and the refund result.
     */
    private var productId = ""
    /**
     * Filled lazily by setProgressPickup with three steps and reused on later calls, so the views
     * are looked up only once.
     */
    private val pickUpProgressSteps = ArrayList<PickUpProgressStep>(4)


    /**
     * Shared constants and the launch helper. The pick-up values are step numbers that
     * setProgressPickup compares against each step's 1-based position.
     */
    companion object {

        // Same text as the literal delivery_type strings compared in getTrackingStatus; those
        // branches switch to the alternate courier layout and the express icon.
        const val EXPRESS_GRAB = "express_grab"
        const val INSTANT_GRAB = "instant_grab"
        // Matches the literal key read in getDataFromIntent and written by start; the two must
        // stay equal or the passed order is lost.
        private const val ORDER_DATA = "ORDER_DATA"
        // Highlights all three pick-up steps.
        private const val ORDER_PICKUP_STATUS_DELIEVERED = 3
        // Highlights only the first pick-up step.
        private const val ORDER_PICKUP_STATUS_IN_PROGRESS = 1
        // Highlights the first two pick-up steps.
        private const val ORDER_PICKUP_STATUS_READY_TO_PICK = 2

        // Callers pass the order already serialised as JSON; getDataFromIntent turns it back into
        // a BankTransferResponse with Gson.
        fun start(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, OrderDetailActivity::class.java)
            intent.putExtra("ORDER_DATA", orderDetail)
            ctx.startActivity(intent)

        }

    };

    /**
     * Holds one pick-up progress step: its number circle, its title and an optional connector
     * line. The first step is built without a line, so line is null there and setProgressPickup
     * skips it with ?..
     */
    inner class PickUpProgressStep(number: TextView, title: TextView, line: ImageView? = null) {
        val number = number
        val title = title
        val line = line
    }

    /**
     * Appends one row for each non-null free product in list order; a null or empty list adds
     * nothing. The type label is passed through, and addProduct uses it to choose price text,
     * quantity wording and subscription layout.
     */
    private fun addAllFreeProducts(type: String) {
        if (!orderDetail?.free_products.isNullOrEmpty()) {
            for (product in orderDetail!!.free_products!!) {
                if (product != null) {
                    addProduct(product, type)
                }
            }
        }
    }

    // Builds one product row of the order, including its review button, curated-box and pack details
    private fun addProduct(item: Product, type: String) {
        // Each call builds a fresh row and appends it to linear_product at the end, so rows appear
        // in call order. Review-button visibility is decided in stages: the early checks may show
        // it, and every later check can only hide it.
        val content = ProductHistoryContent(this)
        content.setManufactureName(item.brand?.name)
        if (orderDetail != null) {
            content.setProductId(item, orderDetail!!.is_beauty_xchange)
        }
        // Read once here. A null soco_state leaves the review click listener unset and leads to
        // the hidden-button cases below.
        val socoState = orderDetail?.soco_state

        // Image fallback order is the first product image, then the first combination image, then
        // the single image string. With none of them the row keeps whatever image the view starts
        // with.
        if (!item.images.isNullOrEmpty() && item.images!![0].url != null) {
            content.setImgProductHistory(item.images!![0].url)
        } else if (!item.combination?.images.isNullOrEmpty() && item.combination?.images!![0].url != null) {
            content.setImgProductHistory(item.combination!!.images!![0].url)
        } else if (!item.image.isNullOrEmpty()) {
            content.setImgProductHistory(item.image)
        }

        // Egift orders hide the earned-points row, except when hideLine was set because the first
        // product is refunded.
        if (orderDetail?.order_type.equals("Egift", ignoreCase = true) && !hideLine) {
            findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.GONE
        }

        // The review button can only appear on non-Egift rows whose type does not contain "free",
        // when the order is Delivered and the product is a sellable or physical-bundle item.
        // Shipped, paid and in-progress orders keep it hidden.
        if (!orderDetail?.order_type.equals("Egift", ignoreCase = true) && !type.contains("free", ignoreCase = true)) {
            if (socoState != null && socoState.equals("Shipped", ignoreCase = true)
                || socoState.equals("Payment accepted", ignoreCase = true)
                || socoState.equals("Order in progress", ignoreCase = true)) {
                content.setReviewBtVisibility(View.GONE)
            } else if (socoState != null && socoState.equals("Delivered", ignoreCase = true)
                && (item.classification.equals("sellable_products", ignoreCase = true)
                        || item.classification.equals("bundle_physical", ignoreCase = true))) {
                content.setReviewBtVisibility(View.VISIBLE)
            } else {
                content.setReviewBtVisibility(View.GONE)
            }
        } else {
            content.setReviewBtVisibility(View.GONE)
        }

        // Pack items and items that came from a free-product voucher never show a review button,
        // whatever the order state.
        if (!item.pack_detail.isNullOrEmpty() && item.pack_detail!!.isNotEmpty()
            || item.applied_free_products_voucher_id != null) {
            content.setReviewBtVisibility(View.GONE)
        }

        // A missing is_active_in_review counts as false, so the button hides unless the server
        // marks the product active and not yet reviewed.
        val isActiveInReview = item.is_active_in_review ?: false
        if (item.is_reviewed == true) {
            content.setReviewBtVisibility(View.GONE)
        } else if (!isActiveInReview) {
            content.setReviewBtVisibility(View.GONE)
        }

        // The click handler is attached only for Delivered orders. It needs a name, an id and the
        // SQL id, opens the review screen and closes this activity, so the list is rebuilt from
        // scratch on the next visit.
        if (socoState != null && socoState.equals("Delivered", ignoreCase = true)) {
            content.viewHolder?.btnreview?.setOnClickListener {
                if (!item.name.isNullOrEmpty() && item.id != null && item.my_sociolla_sql_id != null) {
                    val brandName = item.brand?.name
                    if (brandName != null) {
                        MixPanelEvent.SetUserAttributes.sendReviewActionOderDetailsData(true, item.name, brandName)
                    }
                    val intent = Intent(this, WriteReviewContainerActivity::class.java)
                    intent.putExtra("product_name", item.name)
                    // The SQL id is passed as a string and falls back to "0" when missing.
                    intent.putExtra("SOCIOLLA_ID", (item.my_sociolla_sql_id ?: 0).toString())
                    intent.putExtra("id_product", item.id.toString())
                    intent.putExtra("isOrderDetail", true)
                    startActivity(intent)
                    finish()
                }
            }
        }

        // Subscription rows replace the product title with a fixed label. The divider and
        // curated-box badge go either on the last free product row or, when there are no free
        // products, on the main subscription row.
        if (type.contains("mask-subscription", ignoreCase = true)) {
            content.setTitleProductHistory(getString(R.string.mask_sub))
            if (!orderDetail?.free_products.isNullOrEmpty()) {
                // Runs only when the type equals the mask_subscription_free resource text exactly;
                // otherwise the row gets no divider or curated box here.
                if (type == resources?.getString(R.string.mask_subscription_free)) {
                    // Compares by _id, so only the row for the final free product gets the divider
                    // and badge, even if an earlier row shares content.
                    val lastFreeId = orderDetail?.free_products?.get(orderDetail!!.free_products!!.size - 1)?._id
                    if (lastFreeId == item._id) {
                        content.setDividerVisibility(View.VISIBLE)
                        if (!orderDetail?.products.isNullOrEmpty()) {
                            if (!orderDetail?.products?.get(0)?.curated_name.isNullOrEmpty()) {
                                content.setCuratedBoxVisibility(View.VISIBLE)
                                // The first product's curated name gets a suffix, so a
                                // curated_name of "Glow" shows "Glow Curated Box".
                                content.setCuratedBoxText(orderDetail?.products?.get(0)?.curated_name + " Curated Box")
                            } else {
                                content.setCuratedBoxVisibility(View.GONE)
                            }
                        } else {
                            content.setCuratedBoxVisibility(View.GONE)
                        }
                    }
                }
            } else {
                content.setDividerVisibility(View.VISIBLE)
                if (!orderDetail?.products.isNullOrEmpty()) {
                    if (!orderDetail?.products?.get(0)?.curated_name.isNullOrEmpty()) {
                        content.setCuratedBoxVisibility(View.VISIBLE)
                        content.setCuratedBoxText(orderDetail?.products?.get(0)?.curated_name + " Curated Box")
                    } else {
                        content.setCuratedBoxVisibility(View.GONE)
                    }
                } else {
                    content.setCuratedBoxVisibility(View.GONE)
                }
            }

            // Free subscription rows show the sample quantity wording; the main row shows the plan
            // and package number instead.
            if (type == resources?.getString(R.string.mask_subscription_free)) {
                content.setQuantityProductHistory(resources.getString(R.string.qty_with_sample_pcs, item.quantity))
            } else {
                if (!orderDetail?.products.isNullOrEmpty()) {
                    if (!orderDetail?.products?.get(0)?.name.isNullOrEmpty()) {
                        // Built from the first product. A duration of 3 and a name of "Hydra"
                        // produce "3 Month - Hydra".
                        val duration = orderDetail?.products!![0]?.duration
                        val name = orderDetail?.products!![0]?.name
                        content.setProductType("$duration Month - $name")
                    }
                }
                // With package_no 2 and a first-product duration of 6 this shows "2 of 6
                // Packages". It reads products[0] with !!, so it relies on the subscription order
                // having products.
                val packageNo = orderDetail?.package_no
                val duration = orderDetail?.products!![0]?.duration
                content.setPackageCount("$packageNo of $duration Packages")
            }
        } else {
            // Non-subscription rows show the real product title. Price, quantity, e-gift details
            // and pack or variant details follow below.
            content.setDividerVisibility(View.GONE)
            content.setTitleProductHistory(item.name)
            // The free label shows free text and "normal" shows the discounted unit price. Any
            // other type, such as the pack items added with "normal_with_out_price", leaves the
            // price empty.
            if (type == resources?.getString(R.string.free_title)) {
                content.setPriceProductHistory(resources?.getString(R.string.free_lxt_full))
            } else if (type == resources?.getString(R.string.normal)) {
                content.setPriceProductHistory(Utils.showPrice(item.unit_price_after_discount.toString()))
            }
            content.setQuantityProductHistory(resources.getString(R.string.quantity_with_pcs, item.quantity))
            // E-gift purchases also show the recipient email and the sender name.
            if (item.egift_info != null) {
                content.setReceiverEmail(item.egift_info!!.recipientEmail)
                content.setSender(item.egift_info!!.senderName)
            }
            // Virtual bundles get full sub-rows with their own review buttons, other packs get
            // plain text lines, and single products show their size or variant.
            if (!item.pack_detail.isNullOrEmpty()) {
                if (item.classification.equals("bundle_virtual")) {
                    addVirtualBundleProducts(item.pack_detail!!, item, content.getVirtualProductLayout())
                } else {
                    fillPackDetails(item.pack_detail!!, content.getPackDetailLayout())
                }
            } else {
                content.setProductSizeVarient(item.combination)
            }
        }

        // Runs after every other visibility rule, so a refunded item always ends greyed out, with
        // the sold-out marker and no review button.
        if (item.is_refunded) {
            content.viewHolder?.soldOut?.visibility = View.VISIBLE
            content.setReviewBtVisibility(View.GONE)
            content.setGreyTextOnAllTv()
        }

        // Beauty exchange orders show the badge and override the price set above: items bought
        // with points show total_point, others show the discounted price. A null or false flag
        // hides the badge.
        if (orderDetail?.is_beauty_xchange != null) {
            if (orderDetail?.is_beauty_xchange == true) {
                content.findViewById<AppCompatImageView>(R.id.iv_badged_beauty_xchange).visibility = View.VISIBLE
                if (item.buy_option == "point") {
                    content.setPointProductHistory(item.total_point.toString())
                } else {
                    content.setPriceProductHistory(Utils.showPrice(item.unit_price_after_discount.toString()))
                }
            } else {
                content.findViewById<AppCompatImageView>(R.id.iv_badged_beauty_xchange).visibility = View.GONE
            }
        } else {
            content.findViewById<AppCompatImageView>(R.id.iv_badged_beauty_xchange).visibility = View.GONE
        }

        // The finished row is appended last, so the order of addProduct calls in initViews is the
        // order on screen.
        findViewById<LinearLayout>(R.id.linear_product).addView(content)
    }


    /**
     * Inflates one item_bundle_virtual row per pack item into layoutForPack. combinationList keeps
     * the combination ids already shown, so only the first row for a given combination can offer a
     * review.
     */
    @SuppressLint("SetTextI18n")
    private fun addVirtualBundleProducts(
        packDetails: List<Product>,
        product_Bundle: Product,
        layoutForPack: LinearLayout?
    ) {
        val addToBagUtil = AddToBagUtil(this@OrderDetailActivity)
        // Refund state comes from the bundle parent, so all of its sub-rows are greyed together.
        val isRefunded = product_Bundle.is_refunded
        val combinationList = arrayListOf<String>()
        packDetails.forEachIndexed { idx, product ->

            val parent = layoutInflater.inflate(R.layout.item_bundle_virtual, layoutForPack, false)

            val tvBrandName: TextView = parent.findViewById(R.id.brand_name)
            val tvProductName: TextView = parent.findViewById(R.id.product_name)
            val tvProductType: TextView = parent.findViewById(R.id.productType)
            val tvQuantity: TextView = parent.findViewById(R.id.quantity)
            val ivProductImage: ImageView = parent.findViewById(R.id.product_image)
            val btnReview: ButtonBrandonNew = parent.findViewById(R.id.btn_review)
            val viewBottom: View = parent.findViewById(R.id.view_bottom)
            val spaceBottom: View = parent.findViewById(R.id.view_space)

            // if product is refunded
            if (isRefunded) {
                // Refunded bundles show every sub-row text in warm grey.
                tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvProductName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvProductType.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvQuantity.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
            }
            // The last sub-row drops its divider and shows the spacer instead, closing off the
            // bundle visually.
            if (idx == packDetails.lastIndex) {
                // hide View line when on the last box
                viewBottom.visibility = View.GONE
                // show spacing view
                spaceBottom.visibility = View.VISIBLE
            }
            // setup image
            if (packDetails[idx].images != null && packDetails[idx].images?.isNotEmpty()!! && packDetails[idx].images?.get(0)?.url != null) {
                // Same image fallback as addProduct; packDetails[idx] and product are the same
                // element here.
                ImageUtils.setImageByUrl(
                    context = this,
                    imageView = ivProductImage,
                    url = product.images?.get(0)?.url
                )
            } else {
                if (!product.combination?.images.isNullOrEmpty() && product.combination?.images!![0].url != null) {
                    ImageUtils.setImageByUrl(
                        context = this,
                        imageView = ivProductImage,
                        url = product.combination?.images?.get(0)?.url
                    )
                } else if (!product.image.isNullOrEmpty()) {
                    ImageUtils.setImageByUrl(
                        context = this,
                        imageView = ivProductImage,
                        url = product.image
                    )
                }
            }
            // setup brand and product name
            tvBrandName.text = product.brand?.name
            tvProductName.text = product.name
            // The review intent pairs the bundle's SQL id with the sub-item's product_id and, when
            // present, the combination id stored in the button tag below. It marks the review as a
            // pack review and closes this activity.
            btnReview.setOnClickListener {
                if (product_Bundle.id != null && product_Bundle.my_sociolla_sql_id != null) {
                    val intent = Intent(
                        this@OrderDetailActivity,
                        WriteReviewContainerActivity::class.java
                    )
                    intent.putExtra("product_name", packDetails[idx].name)
                    intent.putExtra("SOCIOLLA_ID", "${product_Bundle.my_sociolla_sql_id ?: 0}")
                    intent.putExtra("id_product", "${packDetails[idx].product_id}")
                    if (btnReview.getTag(R.string.bundle_virtual) != null) {
                        intent.putExtra("combination_id", btnReview.getTag(R.string.bundle_virtual).toString())
                    }
                    intent.putExtra("isFromShareExp", true)
                    intent.putExtra("isPack", true)
                    startActivity(intent)
                    finish()
                }
            }

            // Defaults when there is no variant: a quantity of 1, and the row still counts as
            // reviewable.
            var quantityCount = 1
            var countQTY = true
            // For a specified variant, the row records its combination id and shows "variant (Qty:
            // n)". If two sub-items share combination 55, the first keeps countQTY true and the
            // second gets false, so it has no review button.
            if (packDetails[idx].combination?.attributes != null) {
                if (packDetails[idx].combination?.attributes?.non_specify == null) {
                    quantityCount = packDetails[idx].quantity ?: 1
                    countQTY = !combinationList.contains("${packDetails[idx].combination?.id}")
                    btnReview.setTag(R.string.bundle_virtual, "${packDetails[idx].combination!!.id}")
                    combinationList.add("${packDetails[idx].combination!!.id}")
                    val listNameVariant = addToBagUtil.getCombinationName(packDetails[idx].combination?.attributes)
                    // For example, a combination name "Rose" with quantity 2 becomes "Rose (Qty:
                    // 2)" and a quantity line of "2 Pcs".
                    var productNameWithVariant = "$listNameVariant (Qty: $quantityCount)"
                    // A combination name containing "Non Specify" hides the variant line, while
                    // its text is still set below.
                    if (productNameWithVariant.contains("Non Specify")) {
                        tvProductType.visibility = View.GONE
                    } else tvProductType.visibility = View.VISIBLE
                    tvProductType.text = productNameWithVariant
                    tvQuantity.text = "$quantityCount Pcs"
                }
            } else {
                // Sub-items without combination attributes show only their quantity, with no
                // variant line.
                tvQuantity.text = "${packDetails[idx].quantity} Pcs"
            }
            // review button only for reviewable pack items of delivered orders
            if (checkFromPackMask(product.product_id) && countQTY) {
                // Compares the state name with case-sensitive equality, unlike the soco_state
                // checks elsewhere in this activity.
                if (orderDetail?.state?.name == "Delivered") {
                    btnReview.visibility = View.VISIBLE
                } else {
                    btnReview.visibility = View.GONE
                }
            } else {
                btnReview.visibility = View.GONE
            }


            // A null layoutForPack makes the whole loop a no-op on screen, though rows are still
            // inflated.
            layoutForPack?.addView(parent)

        }
    }

    /**
     * Shows the package button disabled and grey, with the confirm label and no icon. The Shipped
     * branch uses it for express and regular deliveries that cannot be confirmed yet.
     */
    private fun buttonConfirmPayment() {
        findViewById<FrameLayout>(R.id.package_received_layout).isEnabled = false
        findViewById<FrameLayout>(R.id.package_received_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.package_button_text).text = resources?.getString(R.string.confirm_package_received)
        findViewById<FrameLayout>(R.id.package_received_layout).background = ContextCompat.getDrawable(this, R.drawable.background_round_grey_round)
        findViewById<TextView>(R.id.package_button_text).setTextColor(ContextCompat.getColor(this, R.color.bg_status))
        findViewById<TextView>(R.id.package_button_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Hands the whole order to the cancel screen as JSON and plays the slide-up transition; the
     * result comes back as a CancelOrderEvent.
     */
    private fun cancelButtonHandle() {
        CancelOrderActivity.start(this, Gson().toJson(orderDetail))
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Returns whether the first pack_detail_mask entry whose id, as a string, equals productId is
     * unreviewed and active. A null or empty mask, or no match, gives false; a null id becomes
     * "null" and matches only a null productId.
     */
    private fun checkFromPackMask(productId: String?): Boolean {
        orderDetail?.pack_detail_mask ?: return false
        if (orderDetail?.pack_detail_mask?.isEmpty() == true) return false
        orderDetail?.pack_detail_mask?.forEach {
            if (productId == "${it?.id}") {
                return it?.is_reviewed == false && it?.is_active_in_review == true
            }
        }
        return false
    }

    /**
     * Only the last history entry counts: true when it moved from "Delivered" to "Waiting for
     * Refund Details". Earlier entries and null or empty lists give false.
     */
    private fun checkRefundStateForDelivered(orderHistoryPojo: BankTransferResponse?): Boolean {
        val data = orderHistoryPojo?.partial_refund_status_histories
        var refundState = false
        if (data == null || data.isEmpty()) return false
        else {
            for (i in 0 until data.size) {
                if (i == data.size - 1)
                    if (data[i].from_status?.name == "Delivered"
                        && data[i].to_status?.name == "Waiting for Refund Details"
                    ) {
                        refundState = true
                        return refundState
                    }
            }
        }
        return refundState
    }

    /**
     * Opens the order's refund page in the in-app browser for a result; onActivityResult reloads
     * the order when this request code comes back.
     */
    private fun clickRefundButton() {
        // 8212: request code of the refund flow
        InAppBrowserActivity.startResult(
            this,
            "https://www.shop.example/shopping/refund/${orderDetail?._id}",
            "Shop App",
            8212
        )
    }

    /**
     * Subtotal is price minus the convenience fee. With a price of 150000, a fee of 5000 and 200
     * points, it shows the formatted 145000, then "+ 200", then the points icon; with points only
     * it shows "200" and the icon; otherwise only the money amount.
     */
    @SuppressLint("SetTextI18n")
    private fun configureBeautyXchangeSubTotalView() {
        val subTotal = if (orderDetail != null) {
            orderDetail!!.convenience_fee.let { convenient ->
                orderDetail?.price?.minus(convenient)
            }
        } else null
        val totalPoint = orderDetail?.total_point

        if ((subTotal ?: 0) > 0 && (totalPoint ?: 0) > 0) {
            findViewById<TextView>(R.id.sub_total).apply {
                text = "${Utils.showPrice("${subTotal ?: 0}")} + $totalPoint"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else if ((totalPoint ?: 0) > 0) {
            findViewById<TextView>(R.id.sub_total).apply {
                text = "$totalPoint"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else {
            findViewById<TextView>(R.id.sub_total).apply {
                text = Utils.showPrice("${subTotal ?: 0}")
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    /**
     * Always shows the convenience fee row, reading free text when the fee is 0. The total then
     * follows the same money, points, or money-plus-points rule as the subtotal, using total_paid.
     */
    @SuppressLint("SetTextI18n")
    private fun configureBeautyXchangeTotalOrderHistoryView() {
        findViewById<TextView>(R.id.label_convenient_fee).visibility = View.VISIBLE
        findViewById<TextView>(R.id.total_convenient_fee).visibility = View.VISIBLE

        orderDetail?.let {
            if (it.convenience_fee != 0) findViewById<TextView>(R.id.total_convenient_fee).text = Utils.showPrice("${it.convenience_fee}")
            else findViewById<TextView>(R.id.total_convenient_fee).text = resources?.getString(R.string.free_price_caps)
        }

        if (orderDetail?.total_paid ?: 0 > 0 && orderDetail?.total_point ?: 0 > 0) {
            findViewById<TextView>(R.id.total_order_history).apply {
                text = "${Utils.showPrice("${orderDetail?.total_paid ?: 0}")}" + " + " + "${orderDetail?.total_point}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else if (orderDetail?.total_point ?: 0 > 0) {
            findViewById<TextView>(R.id.total_order_history).apply {
                text = "${orderDetail?.total_point}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else {
            findViewById<TextView>(R.id.total_order_history).apply {
                text = "${Utils.showPrice("${orderDetail?.total_paid ?: 0}")}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    /**
     * A null code does nothing. Otherwise the text goes to the system clipboard and a success
     * popup names what was copied: the order id or a generic copied message.
     */
    private fun copyToClipBoard(code: String?, isOrderId: Boolean) {
        code ?: return
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("text", code)
        clipboard.setPrimaryClip(clip)
        if (isOrderId) resources?.getString(R.string.orders_id_copied)?.let { showPopUpMessage(it, true) }
        else resources?.getString(R.string.copied)?.let {
                showPopUpMessage(
                    it,
                    true
                )
            }
    }

    @SuppressLint("SetTextI18n")
    private fun fillPackDetails(packDetails: List<Product>, linearLayoutForPack: LinearLayout?) {
        if(linearLayoutForPack != null) {
            if (packDetails.isEmpty()) return
            var index = 0
            val addToBagUtil = AddToBagUtil(this)

          val fontHelveticaMedium = Utils.getFont(this@OrderDetailActivity,R.font.lato_bold_xml)

           for (packDetail in packDetails) {
               val pack = TextView(this)
               val paramsPackLabel = LinearLayout.LayoutParams(
                   ViewGroup.LayoutParams.WRAP_CONTENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT
               )
               // The 5 is in raw pixels, not dp.
               paramsPackLabel.setMargins(0, 5, 0, 0)
               pack.setTextColor(ContextCompat.getColor(this,R.color.black))
               pack.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
               pack.typeface = fontHelveticaMedium
               pack.layoutParams = paramsPackLabel

               pack.text = packDetail.name
               pack.id = index
               linearLayoutForPack.addView(pack)

               if (packDetail.combination?.attributes == null) {
                   val shades = TextView(this)
                   shades.typeface = fontHelveticaMedium
                   shades.id = index + packDetails.size
                   shades.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
                   shades.text = "(Qty: " + packDetail.quantity + ")"
                   linearLayoutForPack.addView(shades)

               } else if (packDetail.combination?.attributes?.non_specify == null) {
                   // Products with a non-specified shade get no shade line
                   val shades = TextView(this)
                   shades.typeface = fontHelveticaMedium
                   shades.id = index + packDetails.size
                   shades.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
                   if(packDetail.combination?.attributes != null) {
                       shades.text = addToBagUtil.getCombinationName(packDetail.combination?.attributes) + " (Qty: " + (packDetail.quantity
                           ?: 1) + ")"
                   }
                   linearLayoutForPack.addView(shades)

               }

               index++
           }

       }
    }

    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it in the fixed
     * GMT+07:00 zone, so 17:30 UTC shows as 00:30 on the next day. A null input or a
     * ParseException gives an empty string.
     */
    private fun formatValidAt(createdAt: String?): String {
        var formattedDateTime = ""
        try {
            if(createdAt != null) {
                val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = sourceFormat.parse(createdAt)
                sourceFormat.timeZone = TimeZone.getDefault();
                if(date != null) {
                    val preConvertedDate = sourceFormat.parse(sourceFormat.format(date))

                    if(preConvertedDate != null) {
                        if (!BaseApplication.prefHelper.isCountryVN) {
                            val target = SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.ROOT)
                            target.timeZone = TimeZone.getTimeZone("GMT+07:00")
                            // The dash-separated output splits into day, month number and "year,
                            // time". The month number goes through Utils.getMonthStrVoucher and
                            // the pieces are rejoined with spaces.
                            val date1 = target.format(preConvertedDate).split("-").toTypedArray()
                            formattedDateTime =
                                date1[0] + " " + Utils.getMonthStrVoucher(date1[1]) + " " + date1[2]
                        } else {

                            // The VN country preference keeps the numeric slash format unchanged.
                            val target = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.ROOT)
                            target.timeZone = TimeZone.getTimeZone("GMT+07:00")
                            formattedDateTime = target.format(preConvertedDate)
                        }


                    }
                }
            }

        } catch (ex: ParseException) {
            // An unparsable date yields an empty string
        }
        return formattedDateTime
    }


    /**
     * Joins street1, district, city, province and postal code with ", ", skipping empty parts. For
     * example, street "S", city "C" and postal code "P" give "S, C, P". A null address gives an
     * empty string.
     */
    private fun getAddress(out: DeliveryAddress?) : String {
        var address = ""

        if(out == null) {
            return  ""
        }

        if (!TextUtils.isEmpty(out.street1)) {
            address = out.street1 ?: ""
        }
        if (!TextUtils.isEmpty(out.district?.name))
            address += ", " + out.district?.name
        if (!TextUtils.isEmpty(out.city?.name))
            address += ", " + out.city?.name
        if (!TextUtils.isEmpty(out.province?.name))
            address += ", " + out.province?.name
        if (!TextUtils.isEmpty(out.postal_code))
            address += ", " + out.postal_code

        return address
    }

    /**
     * Reads all launch extras before onCreate picks a load path. An explicit "id" extra takes
     * priority over the passed order's _id, and absent extras leave the defaults unchanged.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("id")) {
            productId = intent.getStringExtra("id") ?: ""
        }

        if(intent.hasExtra("ORDER_DATA")) {
            // The JSON passed by start is turned into the order model here. That alone lets
            // onCreate render without a network call.
            orderDetail = Gson().fromJson(
                intent.getStringExtra("ORDER_DATA"),
                BankTransferResponse::class.java
            )

            if(productId.isEmpty()) {
                productId = orderDetail?._id ?: ""
            }
        }

        if (intent.hasExtra("isNotification")) {
            isNotification = intent.getBooleanExtra("isNotification", false)
        }

        if (intent.hasExtra("self_pick_up")) {
            isSelfPickUp = intent.getBooleanExtra("self_pick_up", false)
        }

        if (intent.hasExtra("reference_code")) {
            if (intent.getStringExtra("reference_code") != null) {
                referenceCode = intent.getStringExtra("reference_code")
            }
        }

    }

    /**
     * Keeps only the text before the first colon, appends the date and bolds the date. For
     * example, "Ready from: x" with "<date>" becomes "Ready from<date>" with the date in bold; the
     * colon and everything after it are dropped.
     */
    private fun getDateText(msg: String, date: String): SpannableStringBuilder {
        var head: String? = null
        head = if (msg.split(":").size > 1) {
            msg.split(":")[0]
        } else {
            msg
        }
        val sb = StringBuilder()
        sb.append(head)
        sb.append(date)
        val str = SpannableStringBuilder(sb)
        val start: Int = head.length
        val end = start + date.length
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return str
    }

    /**
     * Fills the courier and tracking block for Shipped and Delivered orders. Omnichannel,
     * freebies, Egift and offline-store orders return at once and keep the layout defaults.
     */
    private fun getTrackingStatus(
        orderHistoryPojo: BankTransferResponse,
        status: String
    ) {

        if (orderDetail?.is_omnichannel == true || orderHistoryPojo.order_source.equals(
                resources?.getString(
                    R.string.freebies_order_small
                ), true
            ) || orderHistoryPojo.order_type.equals("Egift") || orderHistoryPojo.order_type?.contains(
                "Offline Store"
            ) == true
        ) {
            return
        }

        // The courier block needs both a carrier list and a shipment code. Standard deliveries
        // show the regular view with a tap-to-copy receipt number; the express_grab and
        // instant_grab types show the alternate view with its own copyable code.
        if (!orderDetail?.shipping?.carrier.isNullOrEmpty() && orderDetail?.shipping?.code?.isNotEmpty() == true) {
            if(orderHistoryPojo.shipping?.delivery_type !="instant_grab" && orderHistoryPojo.shipping?.delivery_type !="express_grab") {

            findViewById<RelativeLayout>(R.id.courier_view_grab).visibility = View.GONE
            findViewById<ImageView>(R.id.dashed_view_track).visibility = View.GONE
            findViewById<TextView>(R.id.courier_reference_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.no_resi_lable).visibility = View.VISIBLE
                findViewById<View>(R.id.view_separation).visibility = View.VISIBLE

            findViewById<TextView>(R.id.courier_name).text = orderDetail?.shipping?.carrier?.getOrNull(0)?.name
            findViewById<RelativeLayout>(R.id.courier_view).visibility = View.VISIBLE
            orderDetail?.shipping?.code?.let {
                findViewById<TextView>(R.id.courier_reference_number).text = it
            }
                findViewById<TextView>(R.id.courier_reference_number).setOnClickListener {
                      copyToClipBoard(findViewById<TextView>(R.id.courier_reference_number).text.toString(),
                        false)
                }
        } else if (orderHistoryPojo.shipping?.delivery_type == "instant_grab"  || orderHistoryPojo.shipping?.delivery_type == "express_grab") {

                findViewById<RelativeLayout>(R.id.courier_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.courier_reference_number).visibility = View.GONE
                findViewById<TextView>(R.id.no_resi_lable).visibility = View.GONE
                findViewById<View>(R.id.view_separation).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.courier_view_grab).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.dashed_view_track).visibility = View.VISIBLE
                findViewById<TextView>(R.id.courier_name).text = orderDetail?.shipping?.carrier?.getOrNull(0)?.name
                orderDetail?.shipping?.code?.let {
                    findViewById<TextView>(R.id.courier_reference_number_grab).text = it
                }

                findViewById<TextView>(R.id.courier_reference_number_grab).setOnClickListener {
                    copyToClipBoard(findViewById<TextView>(R.id.courier_reference_number_grab).text.toString(),
                        false)
                }
            }

        }
        // Trackable shipments show the last status line. A courier driver name, when present,
        // replaces the raw status text, and an empty status hides the icon and text.
        if (orderHistoryPojo.shipping?.can_track_order == true) {
            findViewById<RelativeLayout>(R.id.view_detail_layout).visibility = View.VISIBLE
            if (orderHistoryPojo.last_status_order_track?.status == null || orderHistoryPojo.last_status_order_track?.status!!.isEmpty()) {
                findViewById<ImageView>(R.id.iv_delivery)
                    .visibility = View.GONE
                findViewById<TextView>(R.id.tracked_order_txt)
                    .visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_delivery)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tracked_order_txt)
                    .visibility = View.VISIBLE
                if (!orderDetail?.shipping?.carrier?.getOrNull(0)?.courier?.name.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tracked_order_txt).text =
                        getString(R.string.driver_text) + orderDetail?.shipping?.carrier?.getOrNull(0)?.courier?.name
                } else {

                    findViewById<TextView>(R.id.tracked_order_txt).text =
                        orderHistoryPojo.last_status_order_track?.status!!
                }

                // The date shown is read from orderDetail, while the null check is on the passed
                // order; initViews passes the same object for both.
                if (orderHistoryPojo.last_status_order_track?.date != null) {
                    findViewById<TextView>(R.id.tv_tracking_dates).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tracking_dates).text =
                        resources.getString(R.string.order_track_date ,
                            Utils.getDateFromTimeStampForOrdersWithDot(orderDetail?.last_status_order_track?.date))
                }


                if(orderHistoryPojo.shipping?.delivery_type == "instant_grab" || orderHistoryPojo.shipping?.delivery_type =="express_grab") {

                    findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.express_delivery)
                } else {
                    findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.ic_delivery_small)
                }
            }
            // Shipped orders get the track link; other trackable states get the view-detail link.
            // trackOrder tells the bottom sheet which one was used.
            if (status.equals("Shipped", ignoreCase = true)) {
                findViewById<TextView>(R.id.tv_view_detail).visibility = View.GONE
                findViewById<TextView>(R.id.tv_track_order).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_view_detail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_track_order).visibility = View.GONE
            }
        } else {
            // Untrackable shipments show the waiting-for-confirmation text and hide the detail
            // link.
            findViewById<TextView>(R.id.tracked_order_txt).text = this.resources.getString(R.string.waiting_for_confirmation)
            findViewById<RelativeLayout>(R.id.view_detail_layout).visibility = View.GONE
            if(orderHistoryPojo.shipping?.delivery_type == "instant_grab" || orderHistoryPojo.shipping?.delivery_type =="express_grab") {

                findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.express_delivery)
            } else {
                findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.ic_delivery_small)
            }
        }
        // Delivered orders hide the whole tracking layout, even after it was filled above.
        if (status.equals(
                "Delivered",
                ignoreCase = true
            )
        ) {
            findViewById<ConstraintLayout>(R.id.order_track_layout).visibility = View.GONE
        } else {

            findViewById<ConstraintLayout>(R.id.order_track_layout).visibility = View.VISIBLE
        }
    }

    // The confirm button's label decides which action it performs
    private fun handleClickOfConfirmButton() {
        // Compares the current label with resource strings: confirm payment, track (order or
        // return), re-order, retry, or refund. A label matching none of them makes the tap do
        // nothing.
        if (findViewById<TextView>(R.id.confirm_button_text).text == resources?.getString(R.string.confirm_payment)) {
            PaymentConfirmActivity.start(this, Gson().toJson(orderDetail))
        } else if (findViewById<TextView>(R.id.confirm_button_text).text == resources?.getString(R.string.track_order)
            || findViewById<TextView>(R.id.confirm_button_text).text == getString(R.string.track_return)
        ) {
            if (orderDetail?._id != null) {
                // The link is the tracking_link prefix with the shipment code appended directly.
                val trackingLink = orderDetail?.shipping?.tracking_link + orderDetail?.shipping?.code
                TrackingBottomSheet.show(this, orderDetail!!._id!!, TrackingBottomSheet.TYPE_NORMAL, trackingLink)
            }
        } else if (findViewById<TextView>(R.id.confirm_button_text).text == resources?.getString(R.string.reorder)) {
            if (orderDetail?.cart_id != null) {
                reOrder(orderDetail!!.cart_id)
            }
            // The re-order analytics event is sent even when there is no cart id and no request is
            // made.
            MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail, "reorder")
        } else if (findViewById<TextView>(R.id.confirm_button_text).text == resources?.getString(R.string.retry)) {
            if (orderDetail != null) {
                retryOrder(orderDetail!!)
            }
        } else if (findViewById<TextView>(R.id.confirm_button_text).text == getString(R.string.refund_state)) {
            MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail, "refund")
            clickRefundButton()
        }
    }

    // Shows the payment instructions matching the payment method, or cancels the order
    private fun handleClickOfHowToPay() {
        // In "Waiting Payment", bank transfer and virtual-account codes open the bank steps with
        // the method code, and the wallet and convenience-store codes open their own dialogs.
        // Otherwise the link cancels, but only if the order allows cancelling and the link reads
        // the cancel label. Cancelled orders with the ovo_title code reopen the payment steps.
        val socoState = orderDetail?.soco_state
        val code = orderDetail?.payment_method?.code
        if (socoState != null && socoState.equals("Waiting Payment", true)) {
            if (code.equals(resources?.getString(R.string.bank_transfer_title), true)
                || code.equals(resources?.getString(R.string.bca_virtual_account_title), true)
                || code.equals(resources?.getString(R.string.permata_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.bri_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.bni_virtual_account_title), true)
                || orderDetail?.payment_method?.code.equals(resources?.getString(R.string.mandiri_virtual_account_title), true)
            ) {
                HowToPayBankTransferDialog.show(this, code!!, Gson().toJson(orderDetail))
            } else if (code.equals(resources?.getString(R.string.gopay_title), true)) {
                HowToPayGoPayOvoDialog.show(this, HowToPayGoPayOvoDialog.HOW_TO_PAY_SCREEN, Gson().toJson(orderDetail))
            } else if (code.equals(resources?.getString(R.string.indomaret_txt), true)) {
                HowToPayIndomaretDialog.show(this, Gson().toJson(orderDetail))
            } else if (orderDetail != null && orderDetail?.can_cancel_order == true
                && findViewById<TextView>(R.id.how_to_pay).text == getString(R.string.cancel_oder)
            ) {
                cancelButtonHandle()
            }
        } else if (socoState.equals(resources?.getString(R.string.cancelled), true)) {
            if (code.equals(resources?.getString(R.string.ovo_title), true)) {
                HowToPayGoPayOvoDialog.show(this, HowToPayGoPayOvoDialog.HOW_TO_PAY_SCREEN, Gson().toJson(orderDetail))
            }
        } else if (orderDetail != null && orderDetail?.can_cancel_order == true
            && findViewById<TextView>(R.id.how_to_pay).text == getString(R.string.cancel_oder)
        ) {
            cancelButtonHandle()
        }
    }

    /**
     * Sends the loaded order to the analytics trackers; nothing is sent while orderDetail is null.
     */
    private fun handleEventTracker() {
        orderDetail?.let {
            EventTracker.SetUserAttributes.setPurchaseHistory(it)
            FaceBookEvents.FaceBookAttributes.fbsetPurchaseHistory(orderDetail)
        }
    }

    /**
     * Reports the package as received for the order's _id. A successful response carrying
     * earned_point opens the points popup. A null order or _id skips the call.
     */
    fun hitConfirmAPiOfPackage(orderDetail: BankTransferResponse?) {
        orderDetail?._id?.let {
            shoppingRepo.orderStatus(it).observe(this) { resource ->
                if (resource?.status == ResponseStatus.SUCCESS && resource.data?.earned_point != null) {
                    packagePopUpDialog(resource.data!!.earned_point!!)
                }
            }
        }
    }

    // Fills the order detail screen from the loaded order.
    @SuppressLint("SetTextI18n")
    private fun initViews() {

        // Runs after every successful load, so it may run several times. It sets defaults first,
        // then the status-specific branches, then product rows, click listeners and the payment
        // section. Later steps may undo earlier visibility choices, so their order matters.
        val prefHelper = BaseApplication.prefHelper

        // The VN country preference hides both payment buttons up front. The status branches
        // further down may still show them again.
        if (prefHelper.isCountryVN()){
            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
        }else{
            setConfirmButtomVisibility()
            setHowToPayVisiBileGone()
        }

                // Subscription orders from package 2 onward hide the payment section, so package 1
                // shows it and package 3 does not. A missing package number, or any other order
                // type, shows it.
                if (orderDetail?.order_type == resources?.getString(R.string.mask_subscription_txt) && orderDetail?.package_no !=null){
                    if (orderDetail?.package_no!! >= 2){
                        findViewById<View>(R.id.view_above_payment).visibility = View.GONE
                        findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.GONE
                    }else{
                        findViewById<View>(R.id.view_above_payment).visibility = View.VISIBLE
                        findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.VISIBLE
                    }
                }else{
                    findViewById<View>(R.id.view_above_payment).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.order_payment_layout).visibility = View.VISIBLE
                }

        // Shows the "you will get N points" line only when earned_point is non-zero.
        setEarnedPoint()
        // The event tag appears only for orders whose source is exactly "event_microsite".
        if (orderDetail?.order_source.equals("event_microsite")){
            findViewById<AppCompatImageView>(R.id.event_tag).visibility = View.VISIBLE
        }else{
            findViewById<AppCompatImageView>(R.id.event_tag).visibility = View.GONE
        }

        // Pick-up buttons appear only for omnichannel orders that are "Ready to Pickup". VN shows
        // a single QR button; elsewhere there are separate courier-pickup and self-pickup buttons.
        if (orderDetail != null && orderDetail!!.is_omnichannel){

            if (orderDetail?.soco_state == "Ready to Pickup"){
                findViewById<ImageView>(R.id.orderPickupInfoBg).setBackgroundResource(R.drawable.ic_group_7_2)
                if (prefHelper.isCountryVN()){
                    findViewById<RelativeLayout>(R.id.pick_up_btn_layout_v_n).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE

                    findViewById<RelativeLayout>(R.id.pick_up_btn_layout_v_n).setOnClickListener {
                        onQrCodeOnlyClicked(it)
                    }

                }else{
                    findViewById<RelativeLayout>(R.id.pick_up_btn_layout_v_n).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.VISIBLE

                    findViewById<FrameLayout>(R.id.gosend_pickup_btn).setOnClickListener {
                        onPickUpClicked(it)
                    }
                    findViewById<FrameLayout>(R.id.self_pickup_btn).setOnClickListener {
                        onQrCodeClicked(it)
                    }
                }
            }
            else{
                findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.pick_up_btn_layout_v_n).visibility = View.GONE
            }
        }else{
            findViewById<LinearLayout>(R.id.pick_up_btn_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.pick_up_btn_layout_v_n).visibility = View.GONE
        }

        // Created here, so a re-order triggered before the first render would run without a
        // loading indicator.
        loading = ShowLoadingCustom(this)
        findViewById<ImageView>(R.id.freebies_logo).visibility = View.GONE

        // Trims soco_state and compares without case. getTrackingStatus still filters out
        // omnichannel, freebies, Egift and offline-store orders itself.
        if (orderDetail?.soco_state?.trim().toString().equals("Shipped", true) || orderDetail?.soco_state?.trim().toString().equals("Delivered", true)) {
            if (orderDetail?._id != null) {
                getTrackingStatus(orderDetail!!, orderDetail?.soco_state!!)
            }
        }



        // Shows the pre-order delivery date from the first product, when it has one.
        showPreOrderLabel(orderDetail)

        findViewById<TextViewBrandon>(R.id.code_order_history).text = orderDetail?.reference_code
        // Omnichannel headers read " date · store". orderDate already starts with a space, so with
        // a one-character dot string, orderDate.length + 3 is where the store name begins, and
        // only the store name is bold.
        if (orderDetail != null && orderDetail!!.is_omnichannel){
            val pickUpStore = orderDetail?.shipping?.pick_up_store
            val pickUpStoreName = pickUpStore?.name ?:""
            val orderDate = " ${Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)}"
            val orderName = "$orderDate ${resources.getString(R.string.dot)} $pickUpStoreName "

            val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
            val span = SpannableString(orderName)
            fontBold?.let {
                // bold everything after the date and the dot separator
                span.setSpan(
                    CustomTypefaceSpan("", fontBold),
                    orderDate.length + 3,
                    orderName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            findViewById<TextView>(R.id.date_order_history).text = span

        }else{
            findViewById<RelativeLayout>(R.id.queue_number_layout).visibility = View.GONE
            findViewById<TextView>(R.id.date_order_history).visibility = View.VISIBLE

            // Picks the display name of where the order came from. Fixed source keys map to fixed
            // labels; otherwise beauty exchange wins, then the store name, then the order_source
            // key, with the default brand label as the last fallback.
            val sourceName: String? = when (orderDetail?.order_source) {
                resources?.getString(R.string.lilla),resources?.getString(R.string.lulla) -> {
                    "Little Nest"
                }
                resources?.getString(R.string.vending_machine_small) -> {
                    resources?.getString(R.string.vending_machine)
                }
                else -> {
                    if (orderDetail != null && orderDetail!!.is_beauty_xchange){
                        "${resources?.getString(R.string.got_from)} ${resources.getString(R.string.beauty_xchange)}"
                    }else {
                        if (orderDetail?.store?.name != null){
                            orderDetail?.store?.name
                        }else{
                            if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_android_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.freebies_order_small)) {
                                resources?.getString(R.string.activity_caps)
                            }else if (orderDetail?.order_source == resources?.getString(R.string.sociolla_vn_ios_small)) {
                                resources?.getString(R.string.sociolla_vn)
                            }else{
                                resources?.getString(R.string.sociolla)
                            }
                        }

                    }
                }
            }


            // Freebies orders show "date · got from source" with the free-gift logo. The bold span
            // starts after "date · ", so it covers both the "got from" text and the source name.
            if (orderDetail?.order_source == resources.getString(R.string.freebies_order_small)) {
                val optional = resources.getString(R.string.got_from) + " "
                val orderDate = Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)
                val gotFromString = "$orderDate ${resources.getString(R.string.dot)} $optional $sourceName"
                val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
                val span = SpannableString(gotFromString)
                fontBold?.let {
                    span.setSpan(
                        CustomTypefaceSpan("", fontBold),
                        orderDate.length + 3,
                        gotFromString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.date_order_history).text = span
                findViewById<ImageView>(R.id.freebies_logo).visibility = View.VISIBLE
            }else{
                // Other orders show "date · source" with only the source name in bold, using the
                // same +3 offset past the date and the dot.
                val orderDate = Utils.getDateFromTimeStampForOrders(orderDetail?.created_at)
                val gotFromString = "$orderDate ${resources.getString(R.string.dot)} $sourceName"
                val fontBold = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold_xml)
                val span = SpannableString(gotFromString)
                fontBold?.let {
                    span.setSpan(
                        CustomTypefaceSpan("", fontBold),
                        orderDate.length + 3,
                        gotFromString.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                findViewById<TextView>(R.id.date_order_history).text = span

            }



        }




        findViewById<TextView>(R.id.payment_method).text = orderDetail?.payment_method?.name

        // If the first product carries e-gift info, the address and phone come straight from the
        // shipping address, and the offline-store label and shipping rows below are skipped.
        if (orderDetail?.products != null && !orderDetail?.products!!.isEmpty() && orderDetail?.products!![0]?.egift_info != null) {
            findViewById<TextView>(R.id.delivery_address).text = getAddress(orderDetail?.shipping?.delivery_address)
            if (orderDetail != null && orderDetail?.shipping != null && orderDetail?.shipping?.delivery_address != null) {
                val phoneNum = orderDetail?.shipping?.delivery_address?.phone
                if (phoneNum != null) {
                    findViewById<TextView>(R.id.phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phone).text=phoneNum
                }
            }
        } else {
            // Offline-store orders relabel the section as the store address and show only the
            // store name; a missing store shows empty text.
            if (orderDetail?.order_type.equals("Offline Store", true)) {
                findViewById<TextView>(R.id.delivery_address_label).setText(R.string.store_address)
                var storeAddress = "";
                if(orderDetail != null && orderDetail!!.store != null && orderDetail!!.store?.name != null){
                    storeAddress = orderDetail!!.store?.name!!;
                }
                findViewById<TextView>(R.id.delivery_address).text = storeAddress;
            }else{
                findViewById<TextView>(R.id.delivery_address_label).setText(R.string.delivery_adddress)
                findViewById<TextView>(R.id.delivery_address).text = getAddress(orderDetail?.shipping?.delivery_address)
            }
            if (orderDetail != null && orderDetail?.shipping != null && orderDetail?.shipping?.delivery_address != null) {
                val phoneNum = orderDetail?.shipping?.delivery_address?.phone
                if (phoneNum != null) {
                    findViewById<TextView>(R.id.phone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.phone).text=phoneNum
                }
            }
            // Weight shows only when shipping was charged and the country is not VN. It is rounded
            // up to whole kilograms, so 1.2 becomes "2kg".
            if (orderDetail?.total_shipping != null && orderDetail?.total_shipping!! > 0) {

                val isWeightInfo =
                    orderDetail != null && orderDetail?.total_weight != null && orderDetail?.total_weight!! > 0.0 && !prefHelper.isCountryVN()
                if (isWeightInfo){
                    findViewById<TextView>(R.id.shipping_weight_tv).text = "(${resources.getString(R.string.product_weight)} ${Math.ceil(orderDetail?.total_weight ?:0.0).toInt()}kg)"
                }

            }

            // Shipping fee rows are shown for every non-omnichannel order; pick-up orders keep
            // them hidden.
            if (!(orderDetail != null && orderDetail!!.is_omnichannel)) {
                findViewById<TextView>(R.id.shipping_fees).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.shipping_fees_label).visibility = View.VISIBLE
            }
        }

        // Freebies orders hide the directions link and the whole price and payment section, but
        // keep the shipping rows.
        if (orderDetail?.order_source.equals(resources.getString(R.string.freebies_order_small), true)) {
            findViewById<TextView>(R.id.get_direction).visibility = View.GONE
            updatePaymentSection(orderDetail?.order_source)

            if (!(orderDetail != null && orderDetail!!.is_omnichannel)) {
                findViewById<LinearLayout>(R.id.shipping_fees_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.shipping_fees).visibility = View.VISIBLE
            }

        }

        // One bullet drawable is tinted per status below through customColorFilter. Branches that
        // set no filter leave it null, which keeps the bullet untinted.
        val statusDrawable = ContextCompat.getDrawable(this@OrderDetailActivity,R.drawable.pink_bullets)
        var customColorFilter: PorterDuffColorFilter? = null

        if (orderDetail?.soco_state != null) {

            findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
            // Partial refunds change the displayed status. Paid or in-progress orders become
            // "Refund", and Delivered orders do too when the last refund history step went to
            // "Waiting for Refund Details".
            var status = orderDetail?.soco_state?.trim().toString()
            if (status.equals("Order in progress",true) || status.equals("Payment accepted",true)){
                if (orderDetail != null && orderDetail!!.is_partial_refund == true){
                    status = "Refund"
                }
            }

            if (status.equals("Delivered",true)){
                if (orderDetail != null && orderDetail!!.is_partial_refund == true){

                    if (checkRefundStateForDelivered(orderDetail)){
                        status = "Refund"
                    }

                }
            }

            if (status != null) {
                // Only the first matching branch runs. In-progress orders reach their branch only
                // when is_partial_refund is exactly false, and Delivered, Cancelled and Expired
                // all fall through to the final else.
                when {
                    // Waiting-payment orders get a red filled button, and the payment method code
                    // chooses the actions. Bank transfer gets steps plus confirm-payment, the
                    // e-wallet code gets steps plus retry, and virtual accounts and the store code
                    // get steps only. Unknown codes show neither.
                    status.equals("Waiting Payment", true) -> {
                        findViewById<FrameLayout>(R.id.confirm_button_layout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                        findViewById<TextView>(R.id.confirm_button_text).setTextColor(ContextCompat.getColor(this@OrderDetailActivity, R.color.white))
                        findViewById<TextView>(R.id.confirm_button_text).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.lightlink), PorterDuff.Mode.SRC_ATOP)

                        if (resources?.getString(R.string.bank_transfer_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.confirm_button_text).text = resources?.getString(R.string.confirm_payment)
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.VISIBLE

                        } else if (resources?.getString(R.string.gopay_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.confirm_button_text).text = resources?.getString(R.string.retry)
                            setConfirmButtomVisibility()

                        } else if (resources?.getString(R.string.shopee_pay_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE

                        } else if(resources?.getString(R.string.bca_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.permata_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.indomaret_title).equals(orderDetail?.payment_method?.code, true)
                        ) {

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE

                        }else if(resources?.getString(R.string.bri_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.bni_virtual_account_title).equals(orderDetail?.payment_method?.code, true)
                            || resources?.getString(R.string.mandiri_virtual_account_title).equals(orderDetail?.payment_method?.code, true)) {

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                        } else {
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }
                    }
                    // Omnichannel orders show their queue number as an integer, so 12.0 displays
                    // as "#12".
                    status.equals(resources?.getString(R.string.payment_accepted), true) -> {
                        findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)

                        if(orderDetail!=null && orderDetail!!.is_omnichannel) {
                            if (orderDetail?.queue_number!=null){
                                val numberQ=orderDetail?.queue_number?.toInt()
                                findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.text_queue_number).text ="#"+numberQ
                            }
                        }
                        else{
                            findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.GONE
                        }
                    }
                    status.equals(resources?.getString(R.string.payment_verification),true) -> {
                        findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                    }
                    status.equals(resources?.getString(R.string.order_in_progress),true) && orderDetail != null && orderDetail!!.is_partial_refund == false -> {
                        findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)

                        if (orderDetail != null && orderDetail!!.is_omnichannel){
                            if (orderDetail?.queue_number!=null){
                                val numberQ=orderDetail?.queue_number?.toInt()
                                findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.text_queue_number).text ="#"+numberQ
                            }


                        }else{
                            findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.GONE
                        }
                    }
                    // Both refund spellings are shown under one refund label.
                    // refund_request_status then picks the refund-requested banner, the refund
                    // button with its message, or the refund-completed banner.
                    status.equals(resources?.getString(R.string.refund_state), true) || status.equals(resources?.getString(R.string.refunded_state), true) -> {

                        status = getString(R.string.refund_state)
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)

                        findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE

                        when (orderDetail?.refund_request_status) {
                            "requested" -> {
                                findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                refundRequested()
                                isRefundRequested = true
                            }
                            "rejected", "initiated" -> {
                                findViewById<FrameLayout>(R.id.msg_layout).visibility=View.VISIBLE
                                findViewById<TextView>(R.id.confirm_button_text).text =  resources?.getString(R.string.refund_state)
                                findViewById<TextView>(R.id.confirm_button_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                findViewById<TextView>(R.id.confirm_button_text).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                findViewById<TextView>(R.id.confirm_button_text).setLetterSpacing(0.09f)

                                findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.VISIBLE
                                showRefundLabel(orderDetail)
                            }
                            "processed" -> {
                                findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                refundProceed()
                            }
                            else -> { }
                        }
                        findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
                    }
                    // Shipped orders can track the parcel and, when allowed, confirm receipt.
                    // Without that permission, express and regular deliveries get the disabled
                    // grey button; partial refunds show the refund state instead.
                    status.equals("Shipped",true) -> {

                        findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE

                        if (orderDetail?.shipping?.carrier != null && orderDetail?.shipping?.code != null && !orderDetail!!.is_omnichannel && !orderDetail?.order_type.equals("Egift",true)) {
                            getTrackingStatus(orderDetail!!, status)
                        }

                        if (orderDetail?.can_package_received_order == true ) {
                            findViewById<FrameLayout>(R.id.package_received_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.package_button_text).setOnClickListener {
                                onPackageButtonClicked(it)

                            }
                        }else if (orderDetail?.is_partial_refund != true && orderDetail?.refund_state != resources?.getString(R.string.refunded_state)) {
                            // The delivery types are compared case-sensitively here.
                            if (orderDetail?.can_package_received_order == false && ( orderDetail?.shipping?.delivery_type.equals("express",false) || orderDetail?.shipping?.delivery_type.equals("regular",false))) {
                                buttonConfirmPayment()
                            }
                        }else{
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            if (orderDetail != null && orderDetail!!.is_partial_refund == true){
                                if (orderDetail?.refund_request_status != null){

                                    when (orderDetail?.refund_request_status) {
                                        "requested" -> {
                                            findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                            refundRequested()
                                            isRefundRequested = true
                                        }
                                        "rejected", "initiated" -> {
                                            findViewById<FrameLayout>(R.id.msg_layout).visibility=View.VISIBLE
                                            findViewById<TextView>(R.id.confirm_button_text).text =  resources?.getString(R.string.refund_state)
                                            findViewById<TextView>(R.id.confirm_button_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                            findViewById<TextView>(R.id.confirm_button_text).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                            findViewById<TextView>(R.id.confirm_button_text).setLetterSpacing(0.09f)

                                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.VISIBLE
                                            showRefundLabel(orderDetail)
                                        }
                                        "processed" -> {
                                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                            findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                            refundProceed()
                                        }
                                        else -> { }
                                    }
                                }

                            }else{
                                findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.GONE
                            }
                        }
                    }
                    // Covers the remaining active states. "Ready to Pickup" shows the in-store
                    // refund state and the queue number; the waiting-for-e-gift state hides both
                    // buttons; any other state keeps the buttons as set earlier.
                    !status.equals("Delivered", true) && !status.equals("Cancelled", true) && !status.equals("Expired", true) -> {
                        if (status.equals("Ready to Pickup", true)){
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.pig_pink), PorterDuff.Mode.SRC_ATOP)

                            showRefundInStorePickUp(orderDetail)
                            if(orderDetail!=null && orderDetail!!.is_omnichannel) {
                                if (orderDetail?.queue_number!=null){
                                    val numberQ=orderDetail?.queue_number?.toInt()
                                    findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.VISIBLE
                                    findViewById<TextView>(R.id.text_queue_number).text ="#"+numberQ
                                }
                            }
                            else{
                                findViewById<RelativeLayout>(R.id.queue_number_layout).visibility=View.GONE
                            }
                        }else if (status.equals(resources?.getString(R.string.waiting_for_egift), true)){
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }
                    }
                    else -> {

                        // Cancelled orders paid with the ovo_title code that still allow a retry
                        // get a red retry button. Freebies, beauty exchange, the two fixed partner
                        // sources and subscriptions get no buttons. Everything else gets the
                        // outlined re-order button.
                        if (status.equals(resources?.getString(R.string.cancelled),true)
                            && orderDetail?.payment_method?.code.equals(resources?.getString(R.string.ovo_title),true)
                            && orderDetail?.can_retry_till == true){

                            findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.confirm_button_layout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                            findViewById<TextView>(R.id.confirm_button_text).text =  resources?.getString(R.string.retry)
                            findViewById<TextView>(R.id.confirm_button_text).setTextColor(ContextCompat.getColor(this@OrderDetailActivity, R.color.white))
                            findViewById<TextView>(R.id.confirm_button_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            setConfirmButtomVisibility()

                        }else if (orderDetail?.order_source.equals(resources.getString(R.string.freebies_order_small), true)){
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }else if(orderDetail?.is_beauty_xchange != null && orderDetail?.is_beauty_xchange == true){
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }else if (orderDetail?.order_source == resources?.getString(R.string.lilla) || orderDetail?.order_source == resources?.getString(R.string.lulla)){
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }else if (orderDetail?.order_type == resources?.getString(R.string.mask_subscription_txt)){
                            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }else {
                            findViewById<TextView>(R.id.confirm_button_text).text =  resources?.getString(R.string.reorder)
                            findViewById<TextView>(R.id.confirm_button_text).setTextColor(ContextCompat.getColor(this@OrderDetailActivity,R.color.colorDarkPink))
                            findViewById<FrameLayout>(R.id.confirm_button_layout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_border_dark_pink_4dp)
                            setConfirmButtomVisibility()
                            findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                        }
                        // Delivered orders fill the tracking block unless they are omnichannel or
                        // Egift, and partial refunds then show their refund state.
                        if (status.equals("Delivered", true)){

                            if (!orderDetail!!.is_omnichannel && !orderDetail?.order_type.equals("Egift",true)) {
                                getTrackingStatus(orderDetail!!, status)
                            }

                            if (orderDetail != null && orderDetail!!.is_partial_refund == true){

                                when (orderDetail?.refund_request_status) {
                                    "requested" -> {
                                        findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                        refundRequested()
                                        isRefundRequested = true
                                    }
                                    "rejected", "initiated" -> {
                                        findViewById<FrameLayout>(R.id.msg_layout).visibility=View.VISIBLE
                                        findViewById<TextView>(R.id.confirm_button_text).text =  resources?.getString(R.string.refund_state)
                                        findViewById<TextView>(R.id.confirm_button_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                        findViewById<TextView>(R.id.confirm_button_text).setTypeface(Utils.getFont(this@OrderDetailActivity, R.font.brandon_bold_xml))
                                        findViewById<TextView>(R.id.confirm_button_text).setLetterSpacing(0.09f)

                                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.VISIBLE
                                        findViewById<TextView>(R.id.confirm_button_text).setTextColor(ContextCompat.getColor(this@OrderDetailActivity,R.color.white))
                                        findViewById<FrameLayout>(R.id.confirm_button_layout).background= ContextCompat.getDrawable(this@OrderDetailActivity, R.drawable.background_round_red_corder)
                                        showRefundLabel(orderDetail)
                                    }
                                    "processed" -> {
                                        findViewById<FrameLayout>(R.id.confirm_button_layout).visibility= View.GONE
                                        findViewById<FrameLayout>(R.id.msg_layout).visibility=View.GONE
                                        refundProceed()
                                    }
                                    else -> { }
                                }
                            }else{
                                findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.GONE
                            }
                        }
                        // The earned-points row stays hidden for Egift orders, for users stored as
                        // resellers, and when a refund was requested. isRefundRequested is set
                        // earlier in this same pass, which is why this check comes after the
                        // refund handling.
                        if (status.equals("Delivered", true)){
                            if (orderDetail?.order_type.equals("Egift")){
                                findViewById<LinearLayout>(R.id.earnedPtLayout).visibility= View.GONE
                            }else if(status.equals("Delivered", true)){
                                if(prefHelper.readFromPreferencesBoolean("is_reseller",false)){
                                    findViewById<LinearLayout>(R.id.earnedPtLayout).visibility= View.GONE
                                }else{
                                    if(isRefundRequested) {
                                        findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.GONE
                                    } else {
                                        findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.VISIBLE
                                        findViewById<TextView>(R.id.tvEarnedPtLayout).setText(
                                            Utils.getFormattedTrustedPoints(
                                                this@OrderDetailActivity
                                            )
                                        )
                                    }
                                }
                            }
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.colorDel), PorterDuff.Mode.SRC_ATOP)
                        }else if (status.equals("cancelled",true)){
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)
                        }else if (status.equals("Expired",true)){
                            customColorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.greyColor), PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                }

                // VN users see a resource string for each known status, matched in lower case.
                // "Order in progress" is refined further by the state name; unknown statuses show
                // the raw text.
                if (prefHelper.isCountryVN()) {
                    when(status.lowercase()){
                        "awaiting cod verification" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.acod_verification_title)
                        }
                        "order verified" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.order_verified__title)
                        }
                        "refund" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.refund_title)
                        }
                        "payment accepted" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.paymentaccepted_title)
                        }
                        "payment verification" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.paymentverification_title)
                        }
                        "delivered" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.delivered_title)
                        }
                        "ready to pickup" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.ready_to_pickup)
                        }
                        "cancelled" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.cancelled_title)
                        }
                        "order in progress" -> {
                            if(orderDetail?.state?.name.equals("Delivery Slip Printed", true)){
                                findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.delivery_slip_printed)
                            }else if(orderDetail?.state?.name.equals("In Transit", true)){
                                findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.in_transit)
                            }else{
                                findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.order_progress_title)
                            }
                        }
                        "waiting payment" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.wtpayment_title)
                        }
                        "delivering" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.deliviring)
                        }
                        "shipped" ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.shipped)
                        }
                        else ->{
                            findViewById<TextView>(R.id.status_payment_order_history).text = status
                        }
                    }
                }else{
                    findViewById<TextView>(R.id.status_payment_order_history).text = status
                }

                // Applied after the when block, so the tint matches the final branch taken.
                statusDrawable?.colorFilter = customColorFilter

                findViewById<TextView>(R.id.status_payment_order_history).setCompoundDrawablesWithIntrinsicBounds(statusDrawable,null,null,null)

            // set validity
            if (orderDetail?.valid_at != null && (status.equals(resources?.getString(R.string.waiting_payment),true) || status.equals("Waiting Payment",true))){
                val validAt = formatValidAt(orderDetail?.valid_at)
                val txtPayBefore = resources.getString(R.string.pay_before, validAt)
                val ss = SpannableString(txtPayBefore)
                val boldStart = txtPayBefore.indexOf(validAt)
                val boldEnd = txtPayBefore.length
                ss.setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                findViewById<TextView>(R.id.yellow_text).text = ss
                findViewById<TextView>(R.id.yellow_text).visibility= View.VISIBLE
            }else{
                findViewById<TextView>(R.id.yellow_text).visibility= View.GONE
            }

            // Vietnamese orders that can still be cancelled get a cancel action
            if (prefHelper.isCountryVN()) {
                // Cancel is offered in three cases: the order allows cancelling and its status is
                // "Order Verified"; the status is "Awaiting COD Verification"; or the state name
                // is one of the listed awaiting-payment states, compared case-sensitively. The
                // link still hides for event_microsite orders.
                if (!((orderDetail == null || orderDetail?.can_cancel_order != true || !status.equals("Order Verified", true)) && !status.equals("Awaiting COD Verification", true))
                    || orderDetail?.state?.name.equals("Awaiting Shopeepay Payment")
                    || orderDetail?.state?.name.equals("Awaiting MoMo Payment")
                    || orderDetail?.state?.name.equals("Awaiting VNPAY Payment")
                    || orderDetail?.state?.name.equals("Awaiting ZaloPay Payment")
                    || orderDetail?.state?.name.equals("Awaiting Onepay payment")
                ) {
                    findViewById<TextView>(R.id.how_to_pay).text = resources?.getString(R.string.cancel_oder)
                    setHowToPayVisiBileGone()
                }
            }
        }

        }else{
            // Without a soco_state, the raw state name decides the badge: delivering for VN, the
            // refund-completed or refund-requested banners, or VN undelivered and returned notes.
            // Anything else leaves the badge invisible but still taking space.
            if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("Delivering",true)){
                findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.deliviring)
                val customColorFilterr = PorterDuffColorFilter(ContextCompat.getColor(this@OrderDetailActivity, R.color.purplePink), PorterDuff.Mode.SRC_ATOP)
                statusDrawable?.colorFilter = customColorFilterr
                findViewById<TextView>(R.id.status_payment_order_history).setCompoundDrawablesWithIntrinsicBounds(statusDrawable,null,null,null)
            }else if (orderDetail?.state?.name.equals("Refunded",true)){
                findViewById<TextView>(R.id.status_payment_order_history).text = getString(R.string.refund_state)
                findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                findViewById<FrameLayout>(R.id.msg_layout).visibility = View.GONE
                findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
                refundProceed()

            }else if (orderDetail?.state?.name.equals("Refund Failed",true)){
                findViewById<TextView>(R.id.status_payment_order_history).text = getString(R.string.refund_state)
                findViewById<TextView>(R.id.how_to_pay).visibility = View.GONE
                findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                findViewById<FrameLayout>(R.id.msg_layout).visibility = View.GONE
                findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
                refundRequested()
            }else{
                findViewById<TextView>(R.id.status_payment_order_history).visibility=View.INVISIBLE
                if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("UNDELIVERED",true)){
                    findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.undelivered_text)
                    findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.yellow_text).visibility = View.GONE
                }else if (prefHelper.isCountryVN() && orderDetail?.state?.name.equals("RETURN SOCIOLLA VN",true)){
                    findViewById<TextView>(R.id.status_payment_order_history).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.status_payment_order_history).text = resources?.getString(R.string.vn_return_txt)
                    findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
                    findViewById<TextView>(R.id.yellow_text).visibility = View.GONE
                }
            }

        }
        // Clears earlier rows, because initViews may run again after a refetch and would otherwise
        // add duplicate rows.
        findViewById<LinearLayout>(R.id.linear_product).removeAllViews()

        // Egift orders hide the address section and the main button and show the e-gift message in
        // the message box.
        if (orderDetail?.order_type.equals("Egift", true)){
            findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.GONE
            findViewById<View>(R.id.view_above_address).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.order_address_layout).visibility = View.GONE
            findViewById<FrameLayout>(R.id.msg_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.refund_msg).text = resources.getString(R.string.egift_msg)
        }

        // count marks the first non-null product, so hideLine depends on that product alone being
        // refunded.
        if(orderDetail?.products != null && !orderDetail?.products!!.isEmpty()) {
            var count = 0
            for (item: Product? in orderDetail!!.products) {
                if (item != null) {
                    if (item.is_refunded && count==0){
                        hideLine=true
                    }
                    count+=1
                    // Each subscription product adds its own row, then every free product with the
                    // subscription-free type, then its pack items without prices.
                    if (orderDetail?.order_type==resources?.getString(R.string.mask_subscription_txt)){

                        addProduct(item,"mask-subscription")
                        addAllFreeProducts("mask-subscription-free")

                        if (item.pack_detail != null && item.pack_detail.isNotEmpty()){
                            item.pack_detail.forEach {
                                addProduct(it,"normal_with_out_price")
                            }
                        }

                    }else if (item.applied_free_products_voucher_id != null){
                        val freeText = resources.getString(R.string.free_title)
                        addProduct(item, freeText)
                    }else{
                        addProduct(item, "normal")
                    }

                }
            }
        }

        // For non-subscription orders the free products come after all paid rows.
        if (orderDetail?.order_type != resources?.getString(R.string.mask_subscription_txt)){
            addAllFreeProducts("free")
        }

        // One handler runs whatever label the status branches gave the button; it picks the
        // action from the label.
        findViewById<FrameLayout>(R.id.confirm_button_layout).setOnClickListener {
            onConfirmClicked(it)
        }

        // Both tracking links open the same bottom sheet; the boolean tells it which link was
        // tapped.
        findViewById<TextView>(R.id.tv_track_order).setOnClickListener {
            onTrackOrderClicked(it)
        }
        findViewById<TextView>(R.id.tv_view_detail).setOnClickListener {
            onViewDetailTrackClicked(it)
        }

        // Tapping the reference code copies it and shows the order-id-copied popup.
        findViewById<TextViewBrandon>(R.id.code_order_history).setOnClickListener {
            onCopyReferenceClicked(it)
        }

        findViewById<TextView>(R.id.how_to_pay).setOnClickListener {
            onHowToPayClicked(it)
        }
        // Runs after the status branches so analytics see the order as rendered, then the pick-up
        // progress, the screen event and the payment rows follow.
        handleEventTracker()

        setOrderProgress()
        MixPanelEvent.SetUserAttributes.sendOrderDetailScreenData(this, orderDetail)

        setPaymentView()

        // A new non-cancelable spinner dialog is built on every render; the beauty exchange lookup
        // is the only user.
        progressDialog = Dialog(this)
                progressDialog?.setContentView(R.layout.progress_dialog)
                progressDialog?.findViewById<ProgressBar>(R.id.progress_bar_progress)?.visibility = View.VISIBLE
                progressDialog?.setCancelable(false)


    }

    /**
     * Shows the earned-points message in a non-cancelable dialog built from the order source and
     * the points. Closing it also finishes this activity, which returns the user to the previous
     * screen.
     */
    @SuppressLint("SetTextI18n")
    private fun packagePopUpDialog(earnedPoint: Int) {
        val inflater = LayoutInflater.from(this@OrderDetailActivity)
        val dialogView: View = inflater.inflate(R.layout.dialog_package_pop_up, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            this@OrderDetailActivity,
            R.style.TransparentCustomDialog
        )
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog: Dialog = builder.create()
        val imgClose: ImageView = dialogView.findViewById<AppCompatImageView>(R.id.image_close)
        val spannableTextDescription = dialogView.findViewById<TextView>(R.id.spannableTextView)
        spannableTextDescription.visibility = View.VISIBLE
        spannableTextDescription.text =
            Utils.getFormattedEarnedPoints(
                this,
                orderDetail?.order_source,
                earnedPoint
            )
        // MyOrderEvent is posted on EventBus as soon as the popup is built, before the user closes it.
        EventBus.getDefault().post(MyOrderEvent())
        imgClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Builds the receipt confirmation dialog and highlights the contact phrase in colour and bold
     * font. Its OK button dismisses the dialog and reports the package as received.
     */
    @Deprecated("not in use")
    private fun packageReceivedDialog(orderDetail: BankTransferResponse) {
        val inflater = LayoutInflater.from(this@OrderDetailActivity)
        val dialogView: View = inflater.inflate(R.layout.dialog_package_pesanan, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@OrderDetailActivity)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val imgClose = dialogView.findViewById<AppCompatImageView>(R.id.imgClose)
        val btnOk = dialogView.findViewById<ButtonBrandonNew>(R.id.btnOk)
        val text_mail = dialogView.findViewById<TextViewBrandon>(R.id.text_mail)


        val contact_us = getString(R.string.jika_kamu)
        val Click_here = getString(R.string.contact_text_1)
        val Click_here_Start = contact_us.indexOf(Click_here)
        val Click_here_End = Click_here_Start + Click_here.length
        val font = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold)
        val spannable = SpannableStringBuilder(contact_us)
        val foregroundColorProductNameSpanTxt = ForegroundColorSpan(
            ContextCompat.getColor(
                this@OrderDetailActivity,
                R.color.purpleBrown
            )
        )
        spannable.setSpan(
            foregroundColorProductNameSpanTxt,
            Click_here_Start,
            Click_here_End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (font != null)
            spannable.setSpan(
                CustomTypefaceSpan("", font),
                Click_here_Start,
                Click_here_End,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        text_mail.text = spannable
        text_mail.movementMethod = LinkMovementMethod.getInstance()

        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            hitConfirmAPiOfPackage(orderDetail)
        }
        dialog.show()
    }

    /**
     * Nothing happens for a null cart id. A successful re-order opens the bag screen, any other
     * status shows the server message as a toast, and the loading indicator is hidden after every
     * emission.
     */
    private fun reOrder(cartId: String?) {
        cartId?.let {
            loading?.showWithNonCancelable()
            viewModel.reOrder(ReOrderPostRequest(cartId))
                .observe(this) {
                    when (it?.status) {
                        ResponseStatus.SUCCESS -> startActivity(
                            Intent(
                                this,
                                MyBagActivity::class.java
                            )
                        )
                        else -> Utils.showToast(this, it.message)
                    }
                    loading?.hide()
                }
        }
    }

    /**
     * A null product id is sent as the text "null". A response with no data only hides the
     * spinner. An expired rule shows a popup with no close icon; otherwise the quick view opens
     * with the stored points balance, defaulting to 0.
     */
    private fun redCarpetProductApi(redCarpetId: String?, productId: Int? = 0) {
        progressDialog?.show()
        viewModel.getRedCarpetProduct(redCarpetId.toString(), productId.toString())
            .observe(this) { res: Resource<com.belvarel.soco.model.product.Product> ->
                progressDialog?.hide()
                if (res.data == null) {
                    return@observe
                }
                if (res.data.is_rule_expired) {
                    showPopUpMessage(resources.getString(R.string.bx_product_not_available), false, false)
                } else {
                    val readIntFromPreferences = BaseApplication
                        .getPrefHelper().readIntFromPreferences("SOCO_POINTS", 0)
                    QuickViewBeautyExchange.newInstance(
                        res.data,
                        readIntFromPreferences.toString()
                    )
                        .show(supportFragmentManager, "OrderDetailActivity")
                }
            }
    }

    /**
     * Shows the in-store refund instructions in regular grey text without an icon; the HTML
     * resource is parsed in legacy mode.
     */
    private fun refundInitiateForReadyToPickup() {
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_refund).typeface = Utils.getFont(this, R.font.lato_regular)
        findViewById<TextView>(R.id.text_refund).setTextColor(ContextCompat.getColor(this, R.color.blackShopBy))
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_instore_text)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    /**
     * Shows the refund-completed banner in green with a tick icon and bold font.
     */
    private fun refundProceed() {
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_succeed)
        findViewById<TextView>(R.id.text_refund).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.return_green
            )
        )
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tick_circle_green,
            0,
            0,
            0
        )
        findViewById<TextView>(R.id.text_refund).typeface =
            Utils.getFont(this, R.font.lato_bold_xml)
    }

    /**
     * Shows the refund-requested banner with its own colour, icon and bold font.
     */
    private fun refundRequested() {
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_requested)
        findViewById<TextView>(R.id.text_refund).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_refund_request
            )
        )
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_refund_request,
            0,
            0,
            0
        )
        findViewById<TextView>(R.id.text_refund).typeface =
            Utils.getFont(this, R.font.lato_bold_xml)
    }

    /**
     * Acts only while the button reads the confirm-received label. Freebies orders open the
     * freebies popup with id_freebies; other orders open the package-received popup. Each popup
     * gets a listener bound to this activity.
     */
    private fun onPackageButtonClicked(view: View) {
        if (findViewById<TextView>(R.id.package_button_text).text == resources?.getString(R.string.confirm_package_received)) {
            orderDetail?.let {
                if (it.order_source.equals(
                        resources.getString(R.string.freebies_order_small),
                        true
                    )
                )
                    BottomSheetFreebiesPopUp
                        .show(this, orderDetail?.id_freebies)
                        .setListener(OrderDetailActivityFreebiesClickListener(this))
                else
                    BottomSheetPackageReceivedPopUp
                        .show(this)
                        .setListener(OrderDetailActivityPackageReceivedClickListener(this))
            }
        }
    }

    /**
     * Thin click adapters: each ignores the tapped view and forwards to the shared handler for
     * that button.
     */
    private fun onConfirmClicked(view: View) {
        handleClickOfConfirmButton()
    }

    private fun onTrackOrderClicked(view: View) {
        trackOrder(false)
    }

    private fun onViewDetailTrackClicked(view: View) {
        trackOrder(true)
    }

    private fun onCopyReferenceClicked(view: View) {
        copyToClipBoard(orderDetail?.reference_code, true)
    }

    private fun onHowToPayClicked(view: View) {
        handleClickOfHowToPay()
    }

    /**
     * The QR screen, the courier pick-up screen and the VN QR button each receive the whole order
     * as JSON.
     */
    private fun onQrCodeClicked(view: View) {
        ShowQRCodeActivity.show(this, Gson().toJson(orderDetail))
    }

    private fun onPickUpClicked(view: View) {
        PickUpByGoSendActivity.show(this, Gson().toJson(orderDetail))
    }

    private fun onQrCodeOnlyClicked(view: View) {
        ShowQRCodeActivity.show(this, Gson().toJson(orderDetail))
    }

    /**
     * Opens the retry screen of the wallet payment dialog with the order JSON.
     */
    private fun retryOrder(orderDetail: BankTransferResponse?) {
        HowToPayGoPayOvoDialog.show(this, HowToPayGoPayOvoDialog.RETRY_SCREEN, Gson().toJson(orderDetail))
    }

    /**
     * Loads the order through the pick-up store endpoint. Its filter follows the same rule as
     * hitOrderDetailsApi, so a non-empty productId replaces the reference code, giving
     * {"_id":"abc"} for productId abc. The first result is stored and rendered; an empty list
     * shows the empty view and a failure shows the message.
     */
    private fun selfPickDetailsApi() {
        val map: HashMap<String, String> = HashMap()
        if (!referenceCode.isNullOrEmpty()) {
            map["filter"] = "{\"reference_code\":\"${referenceCode}\"}"
        }
        if (productId.isNotEmpty()) {
            map["filter"] = "{\"_id\":\"${productId}\"}"
        }

        findViewById<NestedScrollView>(R.id.nested_scroll_order_details).visibility = View.GONE
        val mErrorView: ErrorView = findViewById(R.id.errorViewOrderDetails)
        mErrorView.showLoading()
        viewModel.getPickUpStoreDataFilter(map).observe(this) { resource: Resource<MutableList<BankTransferResponse>?> ->
            if (resource != null && resource.status == ResponseStatus.SUCCESS) {
                if (resource.data != null && resource.data.isNotEmpty()) {
                    findViewById<NestedScrollView>(R.id.nested_scroll_order_details).visibility =
                        View.VISIBLE
                    mErrorView.hideLoading()
                    orderDetail = resource.data[0]
                    initViews()
                } else {
                    mErrorView.showEmptyView()
                }
            } else {
                mErrorView.setErrorMessage(resource.message)
            }
        }
    }

    /**
     * event_microsite orders never show the main button; all others make it visible. Callers use
     * this instead of setting VISIBLE directly.
     */
    private fun setConfirmButtomVisibility() {
        if (orderDetail?.order_source.equals("event_microsite")) findViewById<FrameLayout>(R.id.confirm_button_layout).visibility =
            View.GONE else findViewById<FrameLayout>(R.id.confirm_button_layout).visibility = View.VISIBLE
    }


    /**
     * Builds "label N   points " with three spaces after N. If the label is 10 characters and N is
     * 150, the bold span covers 11 to 15 (the number and one space) and the icon replaces the
     * character at 15, the middle space. Zero or null points leave the views untouched.
     */
    private fun setEarnedPoint() {
        if (orderDetail?.earned_point != null && !(orderDetail?.earned_point == 0)) {
            findViewById<ImageView>(R.id.dashed_view_socopoint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_earned_point).visibility = View.VISIBLE
            val DATE_TEXT_YOU_WILL_GET = resources.getString(R.string.kamu_akan_mendapatkan)
            val DATE_TEXT_LABEL = resources.getString(R.string.soco_points)
            val dateText = DATE_TEXT_YOU_WILL_GET + " " + orderDetail?.earned_point.toString() + "   " + DATE_TEXT_LABEL + " "
            val img = ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_BOTTOM)

            val DINOT_FONT = Utils.getFont(this, R.font.lato_bold_xml)
            val str: Spannable = SpannableString(dateText)

            str.setSpan(
                img,
                DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 2,
                DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (DINOT_FONT != null) {
                str.setSpan(
                    CustomTypefaceSpan("", DINOT_FONT),
                    DATE_TEXT_YOU_WILL_GET.length + 1,
                    DATE_TEXT_YOU_WILL_GET.length + orderDetail?.earned_point.toString().length + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            val tvItemVendorCoupon = findViewById<TextView>(R.id.tv_earned_point)
            tvItemVendorCoupon.text = str
        }
    }

    /**
     * Same event_microsite rule as the main button, applied to the how-to-pay or cancel link.
     */
    private fun setHowToPayVisiBileGone() {
        if (orderDetail?.order_source.equals("event_microsite")) findViewById<TextView>(R.id.how_to_pay).visibility =
            View.GONE else findViewById<TextView>(R.id.how_to_pay).visibility = View.VISIBLE
    }

    //order progress visibility
    private fun setOrderProgress() {
        // Omnichannel orders swap the address section for the pick-up store and its directions
        // link and show the step tracker. The pick-up info card stays hidden except for "Ready to
        // Pickup".
        if (orderDetail?.is_omnichannel == true) {
            findViewById<View>(R.id.store_pickup_progress_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.get_direction).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layoutOrderPickupInfo).visibility = View.GONE
            val pickupDate = Utils.getDateFromTimeStampCustom(orderDetail?.shipping?.pickup_date, "dd-MM-yyyy", 14)
            findViewById<TextView>(R.id.orderPickupInfo).text =
                if (BaseApplication.prefHelper.isCountryVN()) HtmlCompat.fromHtml(getString(R.string.yay_pesananmu_siap_diambil_di_vn),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
                else {
                    // event_microsite orders build the message from the server text with
                    // getDateText; others fill the date, in bold, into the HTML resource.
                    if (orderDetail?.order_source.equals("event_microsite")) orderDetail?.let {
                        orderDetail?.self_pick_up_message?.let {
                            getDateText(it, pickupDate)
                        }
                    } else HtmlCompat.fromHtml(getString(R.string.yay_pesananmu_siap_diambil_di_,
                        "<b>" + pickupDate + "</b>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            findViewById<TextView>(R.id.delivery_address_label).setText(R.string.pickup_store)
            findViewById<TextView>(R.id.delivery_address).text = orderDetail?.shipping?.pick_up_store?.address?.trim() ?: ""
            // Builds a navigation URI from the store's latitude and longitude, limited to the maps
            // app package. If no activity can handle it, the exception is swallowed and nothing
            // happens.
            findViewById<TextView>(R.id.get_direction).setOnClickListener {
                val gmmIntentUri: Uri =
                    Uri.parse("google.navigation:q=" + orderDetail?.shipping?.pick_up_store?.latitude + "," + orderDetail?.shipping?.pick_up_store?.longitude)
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                mapIntent.setPackage("com.google.android.apps.maps")
                try {
                    startActivity(mapIntent)
                } catch (ex: Exception) {
                }
            }

            // In progress lights step 1, ready lights steps 1 and 2, and delivered lights all
            // three. Any other state hides the tracker.
            if (orderDetail?.soco_state.equals("Order in progress", true)) setProgressPickup(ORDER_PICKUP_STATUS_IN_PROGRESS)
            else if (orderDetail?.soco_state.equals("Ready to Pickup", true)) {
                setProgressPickup(ORDER_PICKUP_STATUS_READY_TO_PICK)
                findViewById<ConstraintLayout>(R.id.layoutOrderPickupInfo).visibility = View.VISIBLE
            } else if (orderDetail?.soco_state.equals("Delivered", true)) setProgressPickup(ORDER_PICKUP_STATUS_DELIEVERED)
            else findViewById<View>(R.id.store_pickup_progress_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.store_pickup_progress_layout).visibility = View.GONE
            findViewById<TextView>(R.id.get_direction).visibility = View.GONE
        }
    }

    /**
     * Fills the totals, subtotal, shipping, points, bank promo, extra box and unique-number rows.
     * When a voucher with a positive amount applies, the shipping fee is rewritten with the
     * original shipping cost, and the code's last two characters are masked, so "SAVE10" shows as
     * "SAVEXX".
     */
    private fun setPaymentView() {
        setTotalOrderHistoryView()
        showSubTotalView()
        setShippingFess(orderDetail?.total_shipping)
        showSocoPointView()
        showBankPromoView()
        showExtraPinBoxView()
        setUniqueNumberView()
        orderDetail?.let {
            val voucher = orderDetail?.voucher_applied
            val discountAmount = voucher?.amount
            if (voucher != null && discountAmount != null && discountAmount > 0) {
                findViewById<TextView>(R.id.label_promo_applied).visibility = View.VISIBLE
                val code = voucher.code.toString().dropLast(2) + "XX"
                findViewById<TextView>(R.id.label_promo_applied).text = resources.getString(R.string.promo_codes, code)
                findViewById<TextView>(R.id.tv_promo_applied).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_promo_applied).text = Utils.showPriceRpWithDash(discountAmount.toString())
                setShippingFess(orderDetail?.total_original_shipping)
            }
        }
    }




    /**
     * On the first call, binds the three step views. The first step has no connector line; the
     * second and third use the line before them. Steps whose 1-based position is at most step are
     * highlighted, so step 2 highlights the first two and fades the third.
     */
    private fun setProgressPickup(step: Int) {
        if (pickUpProgressSteps.isEmpty()) {
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage1),
                findViewById(R.id.orderProgressStepTitle1)))
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage3),
                findViewById(R.id.orderProgressStepTitle3),
                findViewById(R.id.orderProgressStepLine2)))
            pickUpProgressSteps.add(PickUpProgressStep(findViewById(R.id.orderProgressStepImage4),
                findViewById(R.id.orderProgressStepTitle4),
                findViewById(R.id.orderProgressStepLine3)))
        }
        pickUpProgressSteps.forEachIndexed { index, pickUpProgressStep ->
            if (step >= index + 1) {
                pickUpProgressStep.number.setTextColor(ContextCompat.getColor(this, R.color.white))
                pickUpProgressStep.number.setBackgroundResource(R.drawable.order_detail_progress_circle_select)
                pickUpProgressStep.title.setTextColor(ContextCompat.getColor(this, R.color.black))
                pickUpProgressStep.line?.setBackgroundResource(R.drawable.order_detail_progress_line)
            } else {
                pickUpProgressStep.number.setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                pickUpProgressStep.number.setBackgroundResource(R.drawable.order_detail_progress_circle_unselect)
                pickUpProgressStep.title.setTextColor(ContextCompat.getColor(this, R.color.grey_light))
                pickUpProgressStep.line?.setBackgroundResource(R.drawable.order_detail_progress_line_fade)
            }
        }
    }

    /**
     * The listener is attached even while the button is hidden, and a tap opens the refund page
     * only while the label reads the refund text.
     */
    private fun setRefundButtonStatus(isShowRefundText: Boolean = false) {
        if (isShowRefundText) {
            findViewById<LinearLayout>(R.id.in_store_refund_button).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.in_store_refund_button).background =
                ContextCompat.getDrawable(this, R.drawable.background_round_red_corder)
            findViewById<TextView>(R.id.in_store_refund_button_text).text = getString(R.string.refund)
            findViewById<TextView>(R.id.in_store_refund_button_text).setTextColor(ContextCompat.getColor(this, R.color.white))
        } else findViewById<LinearLayout>(R.id.in_store_refund_button).visibility = View.GONE
        findViewById<LinearLayout>(R.id.in_store_refund_button).setOnClickListener {
            if (findViewById<TextView>(R.id.in_store_refund_button_text).text == getString(R.string.refund)) clickRefundButton()
        }
    }

    /**
     * Null, zero or negative amounts show free text; positive amounts are formatted as a price.
     */
    private fun setShippingFess(amount: Int?) {
        if ((amount ?: 0) > 0) findViewById<TextView>(R.id.shipping_fees).text =
            Utils.showPrice(amount.toString()) else findViewById<TextView>(R.id.shipping_fees).text = getString(R.string.free)
    }

    /**
     * Back in the toolbar uses the normal back behaviour; the screen name is reported to the
     * screen tracker.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.detail_order))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        BaseApplication.screenTracker("Order Detail")
    }

    /**
     * Follow-up subscription packages show the parent order reference instead of a price, freebies
     * show free text, beauty exchange uses the points-aware total, and all others show total_paid,
     * or 0.
     */
    private fun setTotalOrderHistoryView() {
        if ((orderDetail?.package_no ?: 0) > 1) {
            findViewById<TextView>(R.id.total_order_history)?.text =
                orderDetail?.parent_order_reference
        } else if (orderDetail?.order_source == resources?.getString(R.string.freebies_order_small)) {
            findViewById<TextView>(R.id.total_order_history)?.text =
                resources?.getString(R.string.free_price)
        } else if (orderDetail != null && orderDetail!!.is_beauty_xchange) {
            configureBeautyXchangeTotalOrderHistoryView()
        } else {
            findViewById<TextView>(R.id.total_order_history)?.text =
                Utils.showPrice((orderDetail?.total_paid ?: 0).toString())
        }
    }


    /**
     * The unique-number row appears only when total_paid_app converts to a positive integer.
     */
    private fun setUniqueNumberView() {
        if ((orderDetail?.total_paid_app?.toInt() ?: 0) > 0) {
            findViewById<TextView>(R.id.label_unique_number).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_unique_number).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_unique_number).text =
                Utils.showPriceUniqueNumber(orderDetail?.total_paid_app?.toInt().toString())
        }
    }

    /**
     * The bank promo row needs the bank-promo flag and a positive amount, shown as a negative
     * price.
     */
    private fun showBankPromoView() {
        val bankPromoData = orderDetail?.voucher_bank_promo
        if (bankPromoData?.is_bank_promo == true && (bankPromoData.amount?.toInt() ?: 0) > 0) {
            findViewById<TextView>(R.id.label_promo_dis_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_dis_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promo_dis_code).text =
                Utils.showPriceRpWithDash(bankPromoData.amount.toString())
        }
    }

    /**
     * Only the first extra box rule's fee is shown, and only when it is not null.
     */
    private fun showExtraPinBoxView() {
        val extraBagRules = orderDetail?.extra_bag_rules

        if (!extraBagRules.isNullOrEmpty()) {
            if (extraBagRules[0].fee != null) {
                findViewById<TextView>(R.id.label_extra_pink_box).visibility = View.VISIBLE
                findViewById<TextView>(R.id.extra_pink_box_fee).visibility = View.VISIBLE
                findViewById<TextView>(R.id.extra_pink_box_fee).text =
                    Utils.showPrice(extraBagRules[0].fee.toString())
            }
        }
    }

    /**
     * With extra box rules, the subtotal is total_amount_after_extra minus total_extra_charge when
     * both are positive, so 120000 and 5000 give 115000; otherwise it is total_amount_after_extra
     * alone. Without those rules a positive price is used, else 0.
     */
    private fun showNormalOrderSubTotalView() {
        val subTotalPrice = when {
            orderDetail?.extra_bag_rules != null && orderDetail?.extra_bag_rules?.isNotEmpty() == true -> {
                if ((orderDetail?.total_amount_after_extra ?: 0) > 0 && (orderDetail?.total_extra_charge ?: 0) > 0) {
                    (orderDetail?.total_amount_after_extra
                        ?: 0) - (orderDetail?.total_extra_charge ?: 0)
                } else {
                    orderDetail?.total_amount_after_extra ?: 0
                }
            }
            (orderDetail?.price ?: 0) > 0 -> {
                orderDetail?.price ?: 0
            }
            else -> {
                0
            }
        }
        findViewById<TextView>(R.id.sub_total).text =
            Utils.showPrice(subTotalPrice.toString())
        findViewById<TextView>(R.id.sub_total)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.sub_total).compoundDrawablePadding = 0
    }

    /**
     * Shows the inline message with a success or error icon, and a close icon only when
     * actionClose is true. Each call also schedules a hide after 2000 ms, which applies only if
     * this screen is still in front.
     */
    private fun showPopUpMessage(
        msg: String?,
        icChecked: Boolean,
        actionClose: Boolean = true
    ) {
        val errorImageId: Int
        if (icChecked) {
            errorImageId = R.drawable.ic_delete_account_success
        } else {
            errorImageId = R.drawable.ic_login_error
        }

        findViewById<View>(R.id.include_error_display)?.isVisible = true
        findViewById<ImageView>(R.id.iv_close).isVisible = actionClose
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            findViewById<View>(R.id.include_error_display)?.isVisible = false
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInFront) findViewById<View>(R.id.include_error_display)?.isVisible = false
        }, 2000)
        findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(errorImageId)
        findViewById<TextViewBrandon>(R.id.error_text_message)?.apply {
            setLineSpacing(0F, 1.0F)
            typeface = Utils.getFont(this@OrderDetailActivity, R.font.lato_regular_xml)
            text = msg
        }
    }

    /**
     * Only the first product decides the pre-order line. An order without products leaves the line
     * as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun showPreOrderLabel(orderHistoryPojo: BankTransferResponse?) {
        if (orderHistoryPojo?.products?.isNotEmpty() == true) {
            if (orderHistoryPojo.products[0]?.is_pre_order == true
                && orderHistoryPojo.products[0]?.delivery_date != null
                && !orderHistoryPojo.products[0]?.delivery_date.isNullOrEmpty()
            ) {
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).text =
                    resources.getString(R.string.pre_order_date_text1) + " "+Utils.getIndoDateFromTimeStamp(
                        orderHistoryPojo.products[0]?.delivery_date ?: "",
                        false
                    )
            } else {
                findViewById<TextViewBrandon>(R.id.text_pre_order_delivery).visibility = View.GONE
            }
        }

    }

    /**
     * Applies only to the ID country preference with a partial refund. Requested and processed
     * refunds hide the in-store button and show their banner; initiated ones show the red refund
     * button with the in-store steps; any other status hides the button.
     */
    private fun showRefundInStorePickUp(orderDetail: BankTransferResponse?) {
        if (BaseApplication.prefHelper.isCountryID() && orderDetail?.is_partial_refund == true) {
            when (orderDetail.refund_request_status) {
                "requested" -> {
                    setRefundButtonStatus(false)
                    refundRequested()
                }
                "initiated" -> {
                    setRefundButtonStatus(true)
                    refundInitiateForReadyToPickup()
                }
                "processed" -> {
                    setRefundButtonStatus(false)
                    refundProceed()
                }
                else -> findViewById<LinearLayout>(R.id.in_store_refund_button).visibility = View.GONE
            }
        }
    }

    /**
     * The message depends on whether any product is still not refunded. The span_refund phrase is
     * bolded when it occurs in the chosen message; when it does not occur, no span is added.
     */
    private fun showRefundLabel(orderHistoryPojo: BankTransferResponse?) {
        val isMultipleProducts =
            (orderHistoryPojo?.products?.filter {
                it?.is_refunded == false
            }?.size ?: 0) > 0

        val maafPresnanKamu = if (!isMultipleProducts) {
            resources.getString(R.string.maaf_presnan_kamu_pesnan_desc_more_full)
        } else {
            resources.getString(R.string.maaf_presnan_kamu_pesnan_desc_full)
        }
        val spanText = resources.getString(R.string.span_refund)

        // Find the start and end indices of the words we want to make bold
        val startIndex = maafPresnanKamu.indexOf(spanText)
        val endIndex = startIndex + spanText.length

        // create SpannableStringBuilder and apply StyleSpan to make the words bold
        val spannableStringBuilder = SpannableStringBuilder(maafPresnanKamu)
        if (startIndex != -1 && endIndex != -1) {
            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // set spannable text in TextView
        findViewById<TextView>(R.id.refund_msg).setText(spannableStringBuilder)
    }

    /**
     * The redeemed-points rows appear only when both the points and their discount are positive
     * and the order is not a beauty exchange; otherwise both rows are hidden.
     */
    private fun showSocoPointView() {
        if ((orderDetail?.total_redeem_point ?: 0) > 0 && (orderDetail?.total_redeem_point_discount ?: 0) > 0 && (orderDetail != null && !orderDetail!!.is_beauty_xchange)) {
            findViewById<TextView>(R.id.label_redeem_soco_point).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_redeem_soco_point).visibility = View.VISIBLE
            findViewById<TextView>(R.id.label_redeem_soco_point).text =
                Utils.getRedeemPoints(this, orderDetail?.total_redeem_point ?: 0)
            findViewById<TextView>(R.id.tv_redeem_soco_point).text =
                Utils.showPriceRpWithDash(
                    orderDetail?.total_redeem_point_discount
                        .toString()
                )
        } else {
            findViewById<TextView>(R.id.label_redeem_soco_point).visibility = View.GONE
            findViewById<TextView>(R.id.tv_redeem_soco_point).visibility = View.GONE
        }
    }

    /**
     * Beauty exchange orders show money plus points; all others use the plain subtotal rules.
     */
    private fun showSubTotalView() {
        if (orderDetail != null && orderDetail!!.is_beauty_xchange) {
            configureBeautyXchangeSubTotalView()
        } else {
            showNormalOrderSubTotalView()
        }
    }

    /**
     * The tracking URL is the link prefix followed directly by the code. Nothing opens without an
     * order _id.
     */
    private fun trackOrder(isFromViewDetail: Boolean) {
        if (orderDetail?._id != null) {
            val trackUrl =
                "${orderDetail?.shipping?.tracking_link}${orderDetail?.shipping?.code}"

            TrackingBottomSheet.show(
                this,
                orderDetail?._id!!,
                TrackingBottomSheet.TYPE_NORMAL,
                isFromViewDetail,
                trackUrl
            )
        }
    }

    /**
     * Freebies orders hide the total, subtotal and payment method rows and their labels; other
     * sources leave them untouched.
     */
    private fun updatePaymentSection(orderSource: String?) {
        if (orderSource.equals(
                resources.getString(R.string.freebies_order_small),
                true
            )
        ) {
            findViewById<TextView>(R.id.total_price_label).visibility = View.GONE
            findViewById<TextView>(R.id.total_order_history).visibility = View.GONE
            findViewById<TextView>(R.id.sub_total).visibility = View.GONE
            findViewById<TextView>(R.id.label_subtotal).visibility = View.GONE
            findViewById<TextView>(R.id.payment_method).visibility = View.GONE
            findViewById<TextView>(R.id.label_payment_method).visibility = View.GONE
        }
    }

    /**
     * Public loader used by onCreate, retry and the refund result. The reference code filters
     * first, and a non-empty productId replaces it with an _id filter. The first result is stored
     * and rendered; an empty list shows the empty view and a failure shows the message.
     */
    fun hitOrderDetailsApi(productId: String) {
        val filterString: HashMap<String, String> = HashMap()
        if (!referenceCode.isNullOrEmpty()) {
            filterString["filter"] = "{\"reference_code\":\"$referenceCode\"}"
        }
        // A product id, when given, replaces the reference code filter
        if (productId.isNotEmpty()) {
            filterString["filter"] = "{\"_id\":\"$productId\"}"
        }

        binding.nestedScrollOrderDetails.visibility = View.GONE
        binding.errorViewOrderDetails.showLoading()
        viewModel.getAllOrder(filterString).observe(this, { resource ->
            if (resource != null && resource.status === ResponseStatus.SUCCESS) {
                if (resource.data.isNullOrEmpty()){
                    binding.errorViewOrderDetails.showEmptyView()
                }else{
                    binding.nestedScrollOrderDetails.visibility = View.VISIBLE
                    binding.errorViewOrderDetails.hideLoading()
                    orderDetail = resource.data!![0]
                    initViews()
                }
            } else {
                binding.errorViewOrderDetails.setErrorMessage(resource.message)
            }
        })
    }


    /**
     * When the refund page returns, the order is reloaded. Omnichannel orders go through the
     * pick-up endpoint and also post an event for other listeners; others go through
     * hitOrderDetailsApi with productId.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 8212) {
            if (orderDetail?.is_omnichannel == true) {
                selfPickDetailsApi()
                EventBus.getDefault().post(RefundActivityResultsEvent(requestCode))
            } else {
                hitOrderDetailsApi(productId)
            }
        }

    }

    /**
     * EventBus delivers this on the posting thread, its default mode. The badge switches to
     * cancelled with a grey bullet, and the main button becomes the outlined re-order button,
     * still subject to the event_microsite rule.
     */
    @Subscribe
    fun onCancelOrder(event: CancelOrderEvent) {

        binding.statusPaymentOrderHistory.text = resources?.getString(R.string.cancelled_title)
        val unwrappedDrawableDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.pink_bullets)
        if (unwrappedDrawableDrawable != null) {
            unwrappedDrawableDrawable.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.greyColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
        }
        binding.statusPaymentOrderHistory.setCompoundDrawablesWithIntrinsicBounds(
            unwrappedDrawableDrawable,
            null,
            null,
            null
        )

        binding.confirmButtonText.text = resources?.getString(R.string.reorder)
        binding.confirmButtonText.setTextColor(ContextCompat.getColor(this, R.color.colorDarkPink))
        binding.confirmButtonLayout.setBackgroundResource(R.drawable.background_border_dark_pink_4dp)
        setConfirmButtomVisibility()
        binding.howToPay.visibility = View.GONE

    }



    /**
     * The binding and view model must exist before any load. Registration comes before loading, so
     * events are not missed. getDataFromIntent must run before the branch, which tries self
     * pick-up, then notification, then the reference code, then the passed order; with none of
     * them the activity finishes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setToolBar()
        if (isSelfPickUp){
            selfPickDetailsApi()
        }
        else if (isNotification) {
            hitOrderDetailsApi(productId)
        } else if (!referenceCode.isNullOrEmpty()) {
            // An empty product id leaves only the reference code filter.
            hitOrderDetailsApi("")
        } else {
            if (orderDetail == null) {
                finish()
                return
            } else {
                initViews()
            }
        }
        // Retry always reloads through the general order endpoint with productId, even for a self
        // pick-up launch.
        binding.errorViewOrderDetails.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                hitOrderDetailsApi(productId)
            }
        })
    }



    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so EventBus stops delivering to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Only the "isBeautyXchange" tag is handled, with missing ids sent as
     * "" and 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProductEvents(event: PreviewProductEvent) {
        when (event.tag) {
            "isBeautyXchange" -> {
                redCarpetProductApi(event.product.redcarpet_id ?:"",event.product.id ?:0)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Lets showPopUpMessage's delayed hide touch the views only while the screen is in front.
        isInFront = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared at onStop, so a popup hide that fires while the screen is in the background does
        // nothing.
        isInFront = false
    }
}
