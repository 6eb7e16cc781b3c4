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
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ProductHistoryContent
import com.belvarel.soco.view.ShowLoadingCustom

class OrderDetailActivity : AppCompatActivity() {

    private var viewModel : MyShoppingViewModel? = null
    private val shoppingRepo = MyShoppingApiRepository.getInstanceMyShoppingApiRepository()

    private var referenceCode : String? = null
    private var loading:ShowLoadingCustom? = null

    private var hideLine = false
    private var isInFront = false
    private var isNotification = false
    private var progressDialog : Dialog? = null
    private var orderDetail: BankTransferResponse? = null
    private var isRefundRequested:Boolean = false
    private var isSelfPickUp:Boolean = false
    private var productId = ""
    private val pickUpProgressSteps = ArrayList<PickUpProgressStep>(4)


    companion object {

        const val EXPRESS_GRAB = "express_grab"
        const val INSTANT_GRAB = "instant_grab"
        private const val ORDER_DATA = "ORDER_DATA"
        private const val ORDER_PICKUP_STATUS_DELIEVERED = 3
        private const val ORDER_PICKUP_STATUS_IN_PROGRESS = 1
        private const val ORDER_PICKUP_STATUS_READY_TO_PICK = 2

        fun start(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, OrderDetailActivity::class.java)
            // This literal must match ORDER_DATA, the key the screen reads the order from.
            intent.putExtra("ORDER_DATA", orderDetail)
            ctx.startActivity(intent)

        }

    };

    inner class PickUpProgressStep(number: TextView, title: TextView, line: ImageView? = null) {
        val number = number
        val title = title
        val line = line
    }

    /**
     * Null entries in free_products are skipped, and a null or empty list adds no rows. Each row
     * gets the same type string.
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
        val content = ProductHistoryContent(this)
        content.setManufactureName(item.brand?.name)
        if (orderDetail != null) {
            content.setProductId(item, orderDetail!!.is_beauty_xchange)
        }
        val socoState = orderDetail?.soco_state

        // Image fallback order is the first product image, then the first combination image, then
        // the single image field. If none has a value, no image is set.
        if (!item.images.isNullOrEmpty() && item.images!![0].url != null) {
            content.setImgProductHistory(item.images!![0].url)
        } else if (!item.combination?.images.isNullOrEmpty() && item.combination?.images!![0].url != null) {
            content.setImgProductHistory(item.combination!!.images!![0].url)
        } else if (!item.image.isNullOrEmpty()) {
            content.setImgProductHistory(item.image)
        }

        if (orderDetail?.order_type.equals("Egift", ignoreCase = true) && !hideLine) {
            findViewById<LinearLayout>(R.id.earnedPtLayout).visibility = View.GONE
        }

        // Egift orders and any type containing "free" never show the review button, whatever the
        // order state.
        if (!orderDetail?.order_type.equals("Egift", ignoreCase = true) && !type.contains("free", ignoreCase = true)) {
            // Both operators bind as (socoState != null && Shipped) || Payment accepted || Order
            // in progress. The null-safe equals gives false for a null state, so a null state
            // falls through to the last branch.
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

        // Pack items and items added through a free-products voucher hide the review button. This
        // overrides the state check above.
        if (!item.pack_detail.isNullOrEmpty() && item.pack_detail!!.isNotEmpty()
            || item.applied_free_products_voucher_id != null) {
            content.setReviewBtVisibility(View.GONE)
        }

        // A null is_active_in_review counts as inactive, so the button shows only for delivered,
        // unreviewed, active items.
        val isActiveInReview = item.is_active_in_review ?: false
        if (item.is_reviewed == true) {
            content.setReviewBtVisibility(View.GONE)
        } else if (!isActiveInReview) {
            content.setReviewBtVisibility(View.GONE)
        }

        // The click handler is attached only for delivered orders. Tapping does nothing unless
        // name, id and my_sociolla_sql_id are all present.
        if (socoState != null && socoState.equals("Delivered", ignoreCase = true)) {
            content.viewHolder?.btnreview?.setOnClickListener {
                if (!item.name.isNullOrEmpty() && item.id != null && item.my_sociolla_sql_id != null) {
                    val brandName = item.brand?.name
                    if (brandName != null) {
                        MixPanelEvent.SetUserAttributes.sendReviewActionOderDetailsData(true, item.name, brandName)
                    }
                    val intent = Intent(this, WriteReviewContainerActivity::class.java)
                    intent.putExtra("product_name", item.name)
                    intent.putExtra("SOCIOLLA_ID", (item.my_sociolla_sql_id ?: 0).toString())
                    intent.putExtra("id_product", item.id.toString())
                    intent.putExtra("isOrderDetail", true)
                    startActivity(intent)
                    // This screen closes once the review screen starts.
                    finish()
                }
            }
        }

        if (type.contains("mask-subscription", ignoreCase = true)) {
            content.setTitleProductHistory(getString(R.string.mask_sub))
            if (!orderDetail?.free_products.isNullOrEmpty()) {
                if (type == resources?.getString(R.string.mask_subscription_free)) {
                    // Only the last free sample gets the divider and curated-box label, which
                    // closes off the sample group. Earlier samples keep the row's default state.
                    val lastFreeId = orderDetail?.free_products?.get(orderDetail!!.free_products!!.size - 1)?._id
                    if (lastFreeId == item._id) {
                        content.setDividerVisibility(View.VISIBLE)
                        if (!orderDetail?.products.isNullOrEmpty()) {
                            if (!orderDetail?.products?.get(0)?.curated_name.isNullOrEmpty()) {
                                content.setCuratedBoxVisibility(View.VISIBLE)
                                // The curated box always comes from the first paid product, for
                                // example "Glow Curated Box".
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
                // With no free products, every mask-subscription row gets the divider and the
                // curated-box check.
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

            if (type == resources?.getString(R.string.mask_subscription_free)) {
                content.setQuantityProductHistory(resources.getString(R.string.qty_with_sample_pcs, item.quantity))
            } else {
                if (!orderDetail?.products.isNullOrEmpty()) {
                    if (!orderDetail?.products?.get(0)?.name.isNullOrEmpty()) {
                        val duration = orderDetail?.products!![0]?.duration
                        val name = orderDetail?.products!![0]?.name
                        content.setProductType("$duration Month - $name")
                    }
                }
                val packageNo = orderDetail?.package_no
                val duration = orderDetail?.products!![0]?.duration
                // For example, package_no 2 and duration 6 give "2 of 6 Packages".
                content.setPackageCount("$packageNo of $duration Packages")
            }
        } else {
            content.setDividerVisibility(View.GONE)
            content.setTitleProductHistory(item.name)
            // Only the free and normal types set a price here. Other types leave the price field
            // unset.
            if (type == resources?.getString(R.string.free_title)) {
                content.setPriceProductHistory(resources?.getString(R.string.free_lxt_full))
            } else if (type == resources?.getString(R.string.normal)) {
                content.setPriceProductHistory(Utils.showPrice(item.unit_price_after_discount.toString()))
            }
            content.setQuantityProductHistory(resources.getString(R.string.quantity_with_pcs, item.quantity))
            if (item.egift_info != null) {
                content.setReceiverEmail(item.egift_info!!.recipientEmail)
                content.setSender(item.egift_info!!.senderName)
            }
            if (!item.pack_detail.isNullOrEmpty()) {
                // Virtual bundles list their pack items in the virtual layout. Other pack items go
                // to the pack-detail layout. Size or variant shows only when there is no pack
                // detail.
                if (item.classification.equals("bundle_virtual")) {
                    addVirtualBundleProducts(item.pack_detail!!, item, content.virtualProductLayout)
                } else {
                    fillPackDetails(item.pack_detail!!, content.packDetailLayout)
                }
            } else {
                content.setProductSizeVarient(item.combination)
            }
        }

        // This runs after all review logic, so a refunded item always ends greyed, marked sold out
        // and without a review button.
        if (item.is_refunded) {
            content.viewHolder?.soldOut?.visibility = View.VISIBLE
            content.setReviewBtVisibility(View.GONE)
            content.setGreyTextOnAllTv()
        }

        // For beauty exchange orders, point purchases show total points, and other purchases
        // overwrite the price with the discounted unit price. A null flag is treated as false.
        if (orderDetail?.is_beauty_xchange != null) {
            if (orderDetail?.is_beauty_xchange == true) {
                content.findViewById<AppCompatImageView>(R.id.ivBadgedBeautyXchange).visibility = View.VISIBLE
                if (item.buy_option == "point") {
                    content.setPointProductHistory(item.total_point.toString())
                } else {
                    content.setPriceProductHistory(Utils.showPrice(item.unit_price_after_discount.toString()))
                }
            } else {
                content.findViewById<AppCompatImageView>(R.id.ivBadgedBeautyXchange).visibility = View.GONE
            }
        } else {
            content.findViewById<AppCompatImageView>(R.id.ivBadgedBeautyXchange).visibility = View.GONE
        }

        // Each call appends a new row, so calling it twice for the same item shows the item twice.
        findViewById<LinearLayout>(R.id.linearProduct).addView(content)
    }

}
