package com.belvarel.soco.activity

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils.showPrice
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewPrice

@Suppress("DEPRECATION")
class ShippingActivity : AppCompatActivity(), View.OnClickListener {
    private var selectedPaymentOption: PaymentOption? = null
    private var cartPojo: Cart? = null
    private var shippingContentPojo: Addres? = null
    var showLoadingCustom: ShowLoadingCustom? = null
    private var shippingFeeResource: ShippingFee? = null
    private var isVisibleBannerCheckout = false
    /**
     * When true, every price setter shows the plain actual fee and never the discounted state.
     */
    private var isPickupSelected = false
    /**
     * Together with senderPhoneValidate, these gate the proceed button in
     * setPlaceHolderBtnEnabled.
     */
    private var senderNameValidate = false
    private var senderPhoneValidate = false

    // Removes whatever discount is applied to the cart: points, voucher, bank promo or both
    private fun setDataShippingClick(instance: ShippingActivity, view: View) {
        // Shown before the branches and not dismissed here, even when no branch matches because
        // nothing is applied.
        showLoadingCustom?.showWithNonCancelable()
        if (cartPojo?.pointApplied != null) {
            // Points are checked first, so an applied voucher is never handled on this path. The
            // flag tells deleteSP whether a bank promo with a positive amount is also applied.
            deleteSP(cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0)
        } else if (!cartPojo?.voucherCode.isNullOrEmpty() && cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
            deleteBoth()
        } else if (!cartPojo?.voucherCode.isNullOrEmpty()) {
            deleteVoucher()
        } else if (cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
            deleteBankPromo()
        }
    }

    private fun setEstimateDeliveryInfo(estimatedDeliveryTime: String?) {
        // The banner and the estimated delivery block are never shown together, and the block is
        // always hidden for VN.
        if (BaseApplication.prefHelper.isCountryVN || isVisibleBannerCheckout) {
            findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.VISIBLE
            val textView = findViewById<TextView>(R.id.estimated_delivery_time_tv)
            // Guards against a layout that has no estimated_delivery_time_tv. The containing
            // layout is still made visible.
            if (textView != null) {
                // A null estimatedDeliveryTime leaves the view visible but empty.
                textView.text = estimatedDeliveryTime
                textView.visibility = View.VISIBLE
            }
        }
    }

    private fun setExpressOnDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        // Shows the discounted state only when both cost and actual_shipping_fee are present, cost
        // is strictly below actual_shipping_fee, and pickup is not selected. Equal values, a
        // missing value or pickup all fall through to the plain actual fee.
        if (shippingFeeResource.data?.express_on_delivery?.cost != null && shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee != null &&
            shippingFeeResource.data!!.express_on_delivery!!.cost!! < shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            // Unlike the instant options, this passes actual_shipping_fee, not cost, even when the
            // discounted flag is true.
            setShippingCostText(showPrice(shippingFeeResource.data!!.express_on_delivery!!.actual_shipping_fee.toString()), "express_on_delivery", true)
        } else {
            // A null actual_shipping_fee falls back to the string "0", so showPrice always
            // receives text.
            setShippingCostText(showPrice((shippingFeeResource.data?.express_on_delivery?.actual_shipping_fee ?: "0").toString()), "express_on_delivery", false)
        }
    }

    private fun setExpressPrice(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.express?.cost != null && shippingFeeResource.data!!.express!!.actual_shipping_fee != null &&
            shippingFeeResource.data!!.express!!.cost!! < shippingFeeResource.data!!.express!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.express!!.actual_shipping_fee.toString()), "express", true)
        } else {
            setShippingCostText(showPrice((shippingFeeResource.data?.express?.actual_shipping_fee ?: "0").toString()), "express", false)
        }
    }

    private fun setInstantDayDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        // For instant options the main price text gets the lower cost, and the higher actual fee
        // goes into a separate instantDeliveryPrice view. For example, cost 10 and actual 15 shows
        // 10 as the price and 15 beside it.
        if (shippingFeeResource.data?.instant_grab?.cost != null && shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee != null && shippingFeeResource.data!!.instant_grab!!.cost!! < shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.instant_grab!!.cost!!.toString()), "instant_grab", true)
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.VISIBLE
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).text = showPrice(shippingFeeResource.data!!.instant_grab!!.actual_shipping_fee.toString())
        } else {
            // Hides the secondary price view so a value left from an earlier discounted response
            // does not stay on screen.
            findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
            setShippingCostText(showPrice((shippingFeeResource.data?.instant_grab?.actual_shipping_fee ?: "0").toString()), "instant_grab", false)
        }
    }

    private fun setInstantGrabUi(shippingFeeResource: Resource<ShippingFee>) {
        if (shippingFeeResource.data?.instant_grab != null) {
            findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = true
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.VISIBLE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.VISIBLE
            // With no lat_long on the address, the delivery point label is shown in place of any
            // price or message.
            if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
                findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.instant_text_message).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
            } else {
                if (shippingFeeResource.data!!.instant_grab!!.shipping_err.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = true
                    findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instant_text_message).visibility = View.VISIBLE
                    findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    findViewById<TextViewBrandon>(R.id.instant_text_message).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    // setRegularPrice runs after the instant price on every successful path, so
                    // both rows reflect the same fee data.
                    setInstantDayDeliveryPrice(shippingFeeResource = shippingFeeResource)
                    setRegularPrice(shippingFeeResource = shippingFeeResource)
                } else {
                    // A non-empty shipping_err makes the row unclickable, shows the error in red
                    // and swaps in the disabled radio image. setShippingToInitial runs because
                    // this option can no longer be chosen.
                    findViewById<LinearLayout>(R.id.instantShippingSelection).isClickable = false
                    findViewById<TextViewPrice>(R.id.instantDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instant_text_message).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instant_text_message).text = shippingFeeResource.data!!.instant_grab!!.shipping_err
                    findViewById<TextViewBrandon>(R.id.instant_text_message).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.red_tone))
                    findViewById<TextViewPrice>(R.id.instantShippingPrice).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.grey_light_touch))
                    findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
                    setShippingToInitial()
                }
            }
        } else {
            // Without instant_grab data, both the selection row and its card are removed from the
            // layout.
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.GONE
        }
    }

    private fun setInstantSameDayDeliveryPrice(shippingFeeResource: Resource<ShippingFee>) {
        // Same rule as the instant option: the lower cost goes in the main text and
        // actual_shipping_fee in instantSameDayDeliveryPrice.
        if (shippingFeeResource.data?.express_grab?.cost != null && shippingFeeResource.data!!.express_grab!!.actual_shipping_fee != null && shippingFeeResource.data!!.express_grab!!.cost!! < shippingFeeResource.data!!.express_grab!!.actual_shipping_fee!! && !isPickupSelected
        ) {
            setShippingCostText(showPrice(shippingFeeResource.data!!.express_grab!!.cost!!.toString()), "express_grab", true)
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.VISIBLE
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).text = showPrice(shippingFeeResource.data!!.express_grab!!.actual_shipping_fee.toString())
        } else {
            findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
            setShippingCostText(showPrice((shippingFeeResource.data?.express_grab?.actual_shipping_fee ?: "0").toString()), "express_grab", false)
        }
    }

    private fun setInstantSameDayGrabUi(shippingFeeResource: Resource<ShippingFee>) {
        // Mirrors setInstantGrabUi, but for express_grab and the instantSameDay views.
        if (shippingFeeResource.data?.express_grab != null) {
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = true
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.VISIBLE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.VISIBLE
            if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
                findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.GONE
                findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
            } else {
                if (shippingFeeResource.data!!.express_grab!!.shipping_err.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = true
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).visibility = View.VISIBLE
                    findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.purple_brown))
                    setInstantSameDayDeliveryPrice(shippingFeeResource = shippingFeeResource)
                    setRegularPrice(shippingFeeResource = shippingFeeResource)
                } else {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).isClickable = false
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPointLabel).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).visibility = View.GONE
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).text = shippingFeeResource.data!!.express_grab!!.shipping_err
                    findViewById<TextViewBrandon>(R.id.instantSameDay_text_message).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.red_tone))
                    findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel).setTextColor(ContextCompat.getColor(this@ShippingActivity, R.color.grey_light_touch))
                    findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
                    setShippingToInitial()
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.GONE
        }
    }

    private fun setPlaceHolderBtnEnabled(isActive: Boolean) {
        // The proceed button is enabled only when the caller allows it, a payment option is
        // chosen, and both sender name and phone have passed validation.
        if (isActive && selectedPaymentOption != null && senderNameValidate && senderPhoneValidate) {
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).isEnabled = true
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).isClickable = true
        } else {
            // isClickable is kept in step with isEnabled in both branches.
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).isEnabled = false
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).isClickable = false
        }
    }
}
