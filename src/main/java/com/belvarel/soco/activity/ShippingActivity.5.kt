package com.belvarel.soco.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewPrice

/**
 * Screen for choosing how the current cart is shipped (regular, express, express on delivery, same
 * day or pickup) and for showing how far the cart is from free shipping.
 */
class ShippingActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var viewModel: AddressViewModel
    private var cartPojo: Cart? = null
    private var shippingFees:Int = 0
    var showLoadingCustom: ShowLoadingCustom? = null
    private var shippingFeeResource: ShippingFee? = null
    /**
     * Starts as regular, and the default branch of the fee response forces it back to regular.
     */
    private var selectedShipping: String = "regular"
    /**
     * getShippingFees only ever sets this to true, when express or express_on_delivery is offered.
     * A later response without them does not clear it there.
     */
    private var shippingExpressFlag = false
    /**
     * When true, a new fee response neither resets shipping to its initial state nor rewrites the
     * default-branch views.
     */
    private var isReloadCardForVoucher = false
    /**
     * An empty value means no saved point. A non-empty value skips both the initial reset and the
     * default-branch reset for one response, after which the default branch clears it.
     */
    private var savePoint: String = ""
    private var haveEGiftProduct = false
    private var isPickupSelected = false

    private fun getShippingFees(id: String?) {
        // Nothing is requested unless both an id and the discounted cart total exist. The total is
        // passed along with the id.
        if (id != null) {
            if (cartPojo?.total_amount_after_discount != null)
                try {
                    viewModel.getShippingFees(id, cartPojo?.total_amount_after_discount!!)
                        .observe(
                            this
                        ) { resource ->
                            if (resource == null) {
                                // A null resource ends this update with only the loader hidden.
                                // The views and shippingFeeResource keep their earlier state.
                                showLoadingCustom?.hide()
                                return@observe
                            }
                            shippingFeeResource = resource.data

                            // The initial shipping state is applied only on a fresh load, when no
                            // point is saved and the reload is not for a voucher. Otherwise the
                            // current selection is kept.
                            if (savePoint.length==0&&!isReloadCardForVoucher) {
                                    setShippingToInitial()
                            }
                            setInstantSameDayGrabUi(resource)
                            setInstantGrabUi(resource)

                            // Options are tested in a fixed order: express, then
                            // express_on_delivery, then sameday, then the default. Only the first
                            // one present drives this part of the UI. A response carrying both
                            // express and sameday shows the express row and leaves the same-day
                            // views as they were.
                            if (resource.data?.express != null) {
                                findViewById<LinearLayout>(R.id.expressShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true
                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.VISIBLE
                                shippingExpressFlag = true
                                // The cut-off text is shown only when available_time_to is
                                // non-empty and the country check passes. If cut_off_time is null,
                                // the view becomes visible with whatever text it already had.
                                if (resource.data?.express?.available_time_to != null
                                    && resource.data?.express?.available_time_to?.length != 0
                                ) {
                                    if (BaseApplication.prefHelper.isCountryID()) {
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.VISIBLE
                                        resource.data?.express?.cut_off_time?.let {
                                            findViewById<TextViewPrice>(R.id.expressDeliveryText).text =
                                                java.lang.String.format(
                                                    getString(
                                                        R.string.pembayaran_yang_diterima_di_ata_
                                                    ), it
                                                )
                                        }
                                    }else{
                                        // INVISIBLE rather than GONE keeps the text's space in the
                                        // layout.
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.INVISIBLE
                                    }

                                }
                                // setting express price according to shipping service
                                setExpressPrice(resource)
                                // setting regular price according to shipping service
                                setRegularPrice(resource)


                            } else if (resource.data?.express_on_delivery != null) {
                                findViewById<LinearLayout>(R.id.expressShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true
                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.VISIBLE
                                shippingExpressFlag = true
                                if (resource.data?.express_on_delivery?.available_time_to != null
                                    && resource.data?.express_on_delivery?.available_time_to?.length != 0
                                ) {
                                    if(BaseApplication.prefHelper.isCountryID()) {
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.VISIBLE
                                        resource.data?.express_on_delivery?.cut_off_time?.let {
                                            findViewById<TextViewPrice>(R.id.expressDeliveryText).text =
                                                java.lang.String.format(
                                                    getString(
                                                        R.string.pembayaran_yang_diterima_di_ata_
                                                    ), it
                                                )
                                        }
                                    }else{
                                        findViewById<TextViewPrice>(R.id.expressDeliveryText).visibility =
                                            View.INVISIBLE
                                    }
                                }
                                // setting express on delivery price according to shipping service
                                setExpressOnDeliveryPrice(resource)
                                // setting regular price according to shipping service
                                setRegularPrice(resource)
                            } else if (resource.data?.sameday != null) {
                                findViewById<LinearLayout>(R.id.samedayShippingSelection).isClickable =
                                    true
                                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility =
                                    View.VISIBLE
                                findViewById<CardView>(R.id.samedayCardViewLayout2).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.regularShippingSelection).isEnabled =
                                    true

                                // Same-day takes the place of express here, so the express row and
                                // its card are hidden.
                                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                    View.GONE
                                findViewById<CardView>(R.id.card_view_layout1).visibility =
                                    View.GONE

                                setSameDayDeliveryPrice(resource)
                                setRegularPrice(resource)

                            } else { // by default shipping set from here
                                // A non-empty savePoint suppresses one reset. It is cleared at the
                                // end of this branch, so the next response that falls through here
                                // resets the selection to regular. The express and same-day
                                // branches leave savePoint untouched.
                                if (savePoint.length == 0) {
                                    if (!isReloadCardForVoucher) {
                                        findViewById<LinearLayout>(R.id.expressShippingSelection).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.card_view_layout1).visibility =
                                            View.GONE
                                        findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility =
                                            View.GONE
                                        findViewById<CardView>(R.id.samedayCardViewLayout2).visibility =
                                            View.GONE
                                        // This forces the selection back to regular before
                                        // setDataAccordingToShippingMethod is called with
                                        // selectedShipping at the end of the callback.
                                        selectedShipping = "regular"
                                        getRegularShippingCost()

                                        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(
                                            R.drawable.ic_default_3
                                        )
                                        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(
                                            R.drawable.ic_default_3
                                        )
                                        // Both faster options get the same rounded_corners
                                        // background and ic_default_3 icon while regular is the
                                        // selection.
                                        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
                                            ContextCompat.getDrawable(
                                                this,
                                                R.drawable.rounded_corners
                                            )
                                        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
                                            ContextCompat.getDrawable(
                                                this,
                                                R.drawable.rounded_corners
                                            )
                                        // setting regular price according to shipping service
                                        setRegularPrice(resource)
                                        // To reach this branch,
                                        // regular.free_shipping_rules.min_order must be present. A
                                        // null anywhere in that chain throws here.
                                        val freePrice =
                                            resource.data?.regular?.free_shipping_rules?.min_order!!
                                        // The comparison is strictly greater, so a total exactly
                                        // equal to min_order still takes the else path and shows a
                                        // remaining amount of zero.
                                        if (cartPojo?.total_amount_after_discount != null && cartPojo?.total_amount_after_discount!! > freePrice) {
                                            findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                                View.GONE
                                            if (resource.data?.regular?.free_shipping_text != null
                                                && resource.data?.regular?.free_shipping_text?.length != 0
                                            ) {
                                                findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility =
                                                    View.VISIBLE
                                                findViewById<TextViewBrandon>(R.id.textShipExtraInfo).text =
                                                    HtmlCompat.fromHtml(
                                                        resource.data?.regular?.free_shipping_text!!,
                                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                                    )
                                            }
                                        } else {
                                            findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                                View.VISIBLE
                                            findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility =
                                                View.GONE

                                            // For example, with min_order 150000 and a total of
                                            // 120000, the heading reads the tambah_rp text, then
                                            // Utils.formatRupiah("30000"), then the lagi text.
                                            val remainingAmount =
                                                freePrice - cartPojo?.total_amount_after_discount!!
                                            val amount =
                                                Utils.formatRupiah(remainingAmount.toString())
                                            val text = resources.getString(R.string.tambah_rp)
                                            val lagi = resources.getString(R.string.lagi)
                                            findViewById<TextView>(R.id.messageHeadingText).text =
                                                "$text $amount $lagi"
                                        }
                                    }
                                } else {
                                    savePoint = ""
                                }
                            }
                            // This runs after the branch logic, so for pickup these views are
                            // hidden whichever option the response carried.
                            if(isPickupSelected){
                                //for pickup case hide shipment type, shipping info and packing views
                                findViewById<LinearLayout>(R.id.layoutShipmentType).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
                                findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility = View.GONE
                            }else {
                                //display shipping method selection when any shipping option is available
                                if (resource.data?.regular != null) {
                                    // Taken together, the chain makes the selection visible when
                                    // any of the four options is present and gone otherwise.
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.sameday != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.express != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else if (resource.data?.express_on_delivery != null) {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.VISIBLE
                                } else {
                                    findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility =
                                        View.GONE
                                }

                                // For eGift carts, the extra info text is replaced with the eGift
                                // notice and the shipment type row is hidden.
                                if (haveEGiftProduct) {
                                    findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility =
                                        View.VISIBLE
                                    findViewById<TextViewBrandon>(R.id.textShipExtraInfo).setText(
                                        R.string.egift_delivery_info
                                    )
                                    findViewById<LinearLayout>(R.id.layoutShipmentType).visibility =
                                        View.GONE
                                }
                            }

                            //display free shipping message
                            if (resource.data?.regular?.free_shipping_text != null
                                && resource.data?.regular?.free_shipping_text?.length != 0
                            ) {
                                // This block runs after every branch, so it decides the final
                                // visibility of messageBoxLayout and overrides what the default
                                // branch set.
                                findViewById<TextView>(R.id.messageBox).text =
                                    HtmlCompat.fromHtml(
                                        resource.data?.regular?.free_shipping_text!!,
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                    View.VISIBLE

                                // This has the same requirement as the default branch. Whenever
                                // free_shipping_text is non-empty, min_order and the cart total
                                // must both be non-null, or this throws.
                                val freePrice =
                                    resource.data?.regular?.free_shipping_rules?.min_order!!
                                if (cartPojo?.total_amount_after_discount!! > freePrice) {
                                    findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                        View.GONE
                                    if (resource.data?.regular?.free_shipping_text?.length!! > 0) {
                                        findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility =
                                            View.VISIBLE
                                        // shippingFeeResource was set to resource.data at the top
                                        // of this callback, so this is the same text the condition
                                        // above checked.
                                        findViewById<TextViewBrandon>(R.id.textShipExtraInfo).text =
                                            HtmlCompat.fromHtml(
                                                shippingFeeResource?.regular?.free_shipping_text!!,
                                                HtmlCompat.FROM_HTML_MODE_LEGACY
                                            )
                                    }
                                } else {
                                    findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                        View.VISIBLE
                                    findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility =
                                        View.GONE

                                    val remainingAmount =
                                        freePrice - cartPojo?.total_amount_after_discount!!
                                    val amount = Utils.formatRupiah(remainingAmount.toString())
                                    val text = resources.getString(R.string.tambah_rp)
                                    val lagi = resources.getString(R.string.lagi)
                                    findViewById<TextView>(R.id.messageHeadingText).text =
                                        "$text $amount $lagi"
                                }
                            } else {
                                // Without free-shipping text, the message box is hidden regardless
                                // of what the default branch set.
                                findViewById<LinearLayout>(R.id.messageBoxLayout).visibility =
                                    View.GONE
                            }

                            // A missing or empty expected_delivery_time leaves the text from the
                            // layout or an earlier response.
                            if (resource.data?.regular?.expected_delivery_time != null
                                && resource.data?.regular?.expected_delivery_time?.length != 0
                            ) {
                                findViewById<TextViewBrandon>(R.id.regularDeliveryText).text =
                                    resource.data?.regular?.expected_delivery_time
                            }

                            // The loader is hidden only after all views are updated. The shipping
                            // method is applied once selectedShipping is final for this response.
                            showLoadingCustom?.hide()
                            setDataAccordingToShippingMethod(selectedShipping)

                            disableRegularButtonUi(resource)
                        }
                } catch (e: Exception) {
                }
        }
    }
}
