package com.belvarel.soco.ui.myshopping.orderDetail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.myshopping.activity.CancelOrderActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ButtonBrandonNew

class OrderDetailActivity : AppCompatActivity() {

    private var orderDetail: BankTransferResponse? = null

    companion object {
        /**
         * The order travels as a string extra under "ORDER_DATA". The reading side must use the
         * same key.
         */
        fun start(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, OrderDetailActivity::class.java)
            intent.putExtra("ORDER_DATA", orderDetail)
            ctx.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addVirtualBundleProducts(
        packDetails: List<Product>,
        product_Bundle: Product,
        layoutForPack: LinearLayout?
    ) {
        val addToBagUtil = AddToBagUtil(this@OrderDetailActivity)
        // Refund status is read from the bundle, so every item in the pack is greyed together.
        val isRefunded = product_Bundle.is_refunded
        val combinationList = arrayListOf<String>()
        packDetails.forEachIndexed { idx, product ->

            val parent = layoutInflater.inflate(R.layout.item_bundle_virtual, layoutForPack, false)

            val tvBrandName: TextView = parent.findViewById(R.id.brandName)
            val tvProductName: TextView = parent.findViewById(R.id.productName)
            val tvProductType: TextView = parent.findViewById(R.id.productType)
            val tvQuantity: TextView = parent.findViewById(R.id.quantity)
            val ivProductImage: ImageView = parent.findViewById(R.id.productImage)
            val btnReview: ButtonBrandonNew = parent.findViewById(R.id.btn_review)
            val viewBottom: View = parent.findViewById(R.id.view_bottom)
            val spaceBottom: View = parent.findViewById(R.id.view_space)

            // if product is refunded
            if (isRefunded) {
                tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvProductName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvProductType.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvQuantity.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
                tvBrandName.setTextColor(ContextCompat.getColor(this, R.color.warm_grey))
            }
            if (idx == packDetails.lastIndex) {
                // hide View line when on the last box
                viewBottom.visibility = View.GONE
                // show spacing view
                spaceBottom.visibility = View.VISIBLE
            }
            // setup image
            if (packDetails[idx].images != null && packDetails[idx].images?.isNotEmpty()!! && packDetails[idx].images?.get(0)?.url != null) {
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
            btnReview.setOnClickListener {
                // Without the bundle id and sql id the click does nothing. The sql id comes from
                // the bundle, the product id from the pack item.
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
                    // The detail screen closes once the review screen is launched.
                    finish()
                }
            }

            var quantityCount = 1
            var countQTY = true
            if (packDetails[idx].combination?.attributes != null) {
                // With non_specify present, quantity stays 1, no tag is set and the type and
                // quantity views keep their layout defaults.
                if (packDetails[idx].combination?.attributes?.non_specify == null) {
                    quantityCount = packDetails[idx].quantity ?: 1
                    // A combination id already seen earlier in this pack sets countQTY to false,
                    // so only its first item can show the review button.
                    countQTY = !combinationList.contains("${packDetails[idx].combination?.id}")
                    // The review click reads this tag as combination_id, so it must be set before
                    // any click can happen.
                    btnReview.setTag(R.string.bundle_virtual, "${packDetails[idx].combination!!.id}")
                    combinationList.add("${packDetails[idx].combination!!.id}")
                    val listNameVariant = addToBagUtil.getCombinationName(packDetails[idx].combination?.attributes)
                    var productNameWithVariant = "$listNameVariant (Qty: $quantityCount)"
                    // The variant line is hidden when its text contains "Non Specify", but its
                    // text is still set.
                    if (productNameWithVariant.contains("Non Specify")) {
                        tvProductType.visibility = View.GONE
                    } else tvProductType.visibility = View.VISIBLE
                    tvProductType.text = productNameWithVariant
                    tvQuantity.text = "$quantityCount Pcs"
                }
            } else {
                tvQuantity.text = "${packDetails[idx].quantity} Pcs"
            }
            // review button only for reviewable pack items of delivered orders
            if (checkFromPackMask(product.product_id) && countQTY) {
                if (orderDetail?.state?.name == "Delivered") {
                    btnReview.visibility = View.VISIBLE
                } else {
                    btnReview.visibility = View.GONE
                }
            } else {
                btnReview.visibility = View.GONE
            }


            layoutForPack?.addView(parent)

        }
    }

    private fun buttonConfirmPayment() {
        // The button is shown but disabled and greyed, with its icons cleared, so it cannot be
        // tapped in this state.
        findViewById<FrameLayout>(R.id.packageReceivedLayout).isEnabled = false
        findViewById<FrameLayout>(R.id.packageReceivedLayout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.packageButtonText).text = resources?.getString(R.string.confirm_package_received)
        findViewById<FrameLayout>(R.id.packageReceivedLayout).background = ContextCompat.getDrawable(this, R.drawable.background_round_grey_round)
        findViewById<TextView>(R.id.packageButtonText).setTextColor(ContextCompat.getColor(this, R.color.bg_status))
        findViewById<TextView>(R.id.packageButtonText).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun cancelButtonHandle() {
        // The whole order is handed over as JSON. The transition override comes after the start so
        // that it applies to this launch.
        CancelOrderActivity.start(this, Gson().toJson(orderDetail))
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * The first mask entry whose id, as a string, equals productId decides. A null or empty mask,
     * or no match, gives false.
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
     * Only the last history entry decides: true just when it moved from "Delivered" to "Waiting
     * for Refund Details", so an earlier such transition followed by any other entry gives false.
     * Null or empty history gives false.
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

    private fun clickRefundButton() {
        // 8212: request code of the refund flow
        InAppBrowserActivity.startResult(
            this,
            "https://www.shop.example/shopping/refund/${orderDetail?._id}",
            "Shop App",
            8212
        )
    }

    @SuppressLint("SetTextI18n")
    private fun configureBeautyXchangeSubTotalView() {
        // Subtotal is price minus convenience fee, e.g. 150000 - 5000 = 145000. It is null when
        // the order or its price is null.
        val subTotal = if (orderDetail != null) {
            orderDetail!!.convenience_fee.let { convenient ->
                orderDetail?.price?.minus(convenient)
            }
        } else null
        val totalPoint = orderDetail?.total_point

        // Three cases: money plus points (e.g. price text + " + 20"), points only, or money only.
        // The money-only case shows 0 when both are absent. The points icon is attached only when
        // points are shown.
        if ((subTotal ?: 0) > 0 && (totalPoint ?: 0) > 0) {
            findViewById<TextView>(R.id.subTotal).apply {
                text = "${Utils.showPrice("${subTotal ?: 0}")} + $totalPoint"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else if ((totalPoint ?: 0) > 0) {
            findViewById<TextView>(R.id.subTotal).apply {
                text = "$totalPoint"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else {
            findViewById<TextView>(R.id.subTotal).apply {
                text = Utils.showPrice("${subTotal ?: 0}")
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun configureBeautyXchangeTotalOrderHistoryView() {
        findViewById<TextView>(R.id.label_convenient_fee).visibility = View.VISIBLE
        findViewById<TextView>(R.id.totalConvenientFee).visibility = View.VISIBLE

        orderDetail?.let {
            // A zero fee shows the free label instead of a price.
            if (it.convenience_fee != 0) findViewById<TextView>(R.id.totalConvenientFee).text = Utils.showPrice("${it.convenience_fee}")
            else findViewById<TextView>(R.id.totalConvenientFee).text = resources?.getString(R.string.free_price_caps)
        }

        // Same three-way rule as the subtotal, applied to total_paid. The Elvis operator binds
        // tighter than ">", so each side reads as (value ?: 0) > 0.
        if (orderDetail?.total_paid ?: 0 > 0 && orderDetail?.total_point ?: 0 > 0) {
            findViewById<TextView>(R.id.totalOrderHistory).apply {
                text = "${Utils.showPrice("${orderDetail?.total_paid ?: 0}")}" + " + " + "${orderDetail?.total_point}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else if (orderDetail?.total_point ?: 0 > 0) {
            findViewById<TextView>(R.id.totalOrderHistory).apply {
                text = "${orderDetail?.total_point}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sp_small, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.size_3dp)
            }
        } else {
            findViewById<TextView>(R.id.totalOrderHistory).apply {
                text = "${Utils.showPrice("${orderDetail?.total_paid ?: 0}")}"
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                compoundDrawablePadding = 0
            }
        }
    }

    private fun copyToClipBoard(code: String?, isOrderId: Boolean) {
        // A null code copies nothing and shows no popup.
        code ?: return
        val clipboard: ClipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("text", code)
        clipboard.setPrimaryClip(clip)
        // Order ids get their own confirmation text. Anything else gets the generic copied
        // message.
        if (isOrderId) resources?.getString(R.string.orders_id_copied)?.let { showPopUpMessage(it, true) }
        else resources?.getString(R.string.copied)?.let {
                showPopUpMessage(
                    it,
                    true
                )
            }
    }
}
