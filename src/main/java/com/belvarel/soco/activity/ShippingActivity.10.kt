package com.belvarel.soco.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon

class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    var showLoadingCustom: ShowLoadingCustom? = null

    private var cartPojo: Cart? = null

    private var idAddress: String? = null
    private var selectedAddressId: String? = null
    private var shippingContentPojo: Addres? = null

    private var isVoucherApplied: Boolean = false
    private var isBeautyXchange: Boolean = false
    private var isPickupSelected: Boolean = false

    // Fills the shipping address, price totals, voucher, soco point, bank promo and extra bag views from the cart.
    private fun setDataShipping(dataShippingSelected: Addres?) {
        // The address block stays hidden while pickup is selected.
        if (findViewById<ConstraintLayout>(R.id.layoutAddress).visibility != View.VISIBLE && !isPickupSelected) {
            findViewById<ConstraintLayout>(R.id.layoutAddress).visibility = View.VISIBLE
        }

        // The chosen address becomes the current one, and shipping fees are requested for its id.
        if (dataShippingSelected != null) {
            shippingContentPojo = dataShippingSelected
            selectedAddressId = dataShippingSelected._id
            getShippingFees(dataShippingSelected._id)
            idAddress = dataShippingSelected._id
            findViewById<TextView>(R.id.addressAlias).text = dataShippingSelected.name

            if (!TextUtils.isEmpty(dataShippingSelected.contact_person)) {
                findViewById<TextView>(R.id.tvName).text = dataShippingSelected.contact_person
            }
            if (!TextUtils.isEmpty(dataShippingSelected.phone)) {
                findViewById<ImageView>(R.id.iv_dot).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.tvPhone).visibility = View.VISIBLE
                // A number not starting with '0' or '+' gets a leading "0", e.g. "812345" becomes
                // "0812345". The isEmpty check above ensures get(0) has a character to read.
                if (dataShippingSelected.phone?.get(0) != '0' && dataShippingSelected.phone?.get(0) != '+')
                    findViewById<TextViewBrandon>(R.id.tvPhone).text = "0" + dataShippingSelected.phone
                else findViewById<TextViewBrandon>(R.id.tvPhone).text = dataShippingSelected.phone
            }

            var value = dataShippingSelected.street1
            if (!dataShippingSelected.district?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.district?.name
            if (!dataShippingSelected.city?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.city?.name
            if (!dataShippingSelected.province?.name.isNullOrEmpty())
                value += ", " + dataShippingSelected.province?.name
            if (!dataShippingSelected.postal_code.isNullOrEmpty())
                value += ", " + dataShippingSelected.postal_code


            // The joined address is parsed as HTML, so markup in the address fields is rendered
            // rather than shown as text.
            if (!TextUtils.isEmpty(value)) {
                findViewById<TextView>(R.id.addressDesc).text = HtmlCompat.fromHtml(value!!, 0)
            }
            // A selected address enables the placeholder button.
            setPlaceHolderBtnEnabled(true)

            handleSpinnerAddressClick(dataShippingSelected)

        } else {
            // With no address there is no shipping fee, so the grand total is the discounted cart
            // total and the shipment rows are hidden.
            showLoadingCustom?.hide()
            findViewById<TextView>(R.id.shippingTotal).text = getString(R.string.free)
            findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice(cartPojo?.total_amount_after_discount.toString())

            findViewById<LinearLayout>(R.id.layoutShipmentType).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
        }
        // Pickup overrides the shipping and grand totals even when an address was passed, since no
        // delivery fee applies.
        if (isPickupSelected) {
            findViewById<TextView>(R.id.shippingTotal).text = getString(R.string.free)
            findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
        }

        // Discounts, subtotal and earned points are only filled for a non-empty cart. The extra
        // bag section below runs either way.
        if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty()) {

            socoPointSection()
            // The plain voucher view is used only when no voucher code, points or bank promo is on
            // the cart.
            if (TextUtils.isEmpty(cartPojo?.voucherCode) && cartPojo?.pointApplied == null && cartPojo?.bank_promotion_voucher_applied == null)
                setVoucherViewInitial()
            else {
                findViewById<TextView>(R.id.cancelRedeem).visibility = View.VISIBLE
                // Marks that some discount is on the cart, whether a voucher, points or a bank
                // promo.
                isVoucherApplied = true
                findViewById<RelativeLayout>(R.id.voucher_view).setBackgroundResource(R.drawable.bg_voucher_checkout)
                // Setting the listener again replaces the old one, so repeated calls leave a
                // single cancel handler.
                findViewById<TextView>(R.id.cancelRedeem).setOnClickListener {
                    cancelApplyVoucher()
                }

                if (cartPojo?.total_discount_amount != null) {
                    findViewById<TextView>(R.id.discountText).text = getString(R.string.Kamu_mendapatkan) + " " + Utils.showPrice(cartPojo?.total_discount_amount.toString())
                }
                val appliedVoucher = getAppliedVoucher(cartPojo)
                // Branch order matters: the first match wins, so with points and a bank promo both
                // applied, any voucher line is not shown.
                if (cartPojo?.pointApplied != null && cartPojo?.bank_promotion_voucher_applied != null) {

                    val image = ImageSpan(this, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_CENTER)
                    val pagesString = cartPojo?.pointApplied.toString()
                    val content = getString(R.string.redeem_discount_label)

                    // The three spaces leave room for the coin icon. The span covers only the
                    // middle space, e.g. 50 points gives "50   label" with the icon at index 3.
                    val hbString = SpannableString("$pagesString   $content")
                    hbString.setSpan(image, pagesString.length + 1, pagesString.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    findViewById<LinearLayout>(R.id.redeem_soco_pointLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.label_redeem_soco_point).text = hbString
                    // Each applied point is shown as 100 in price, e.g. 50 points shows as 5000.
                    findViewById<TextView>(R.id.tv_redeem_soco_point).text = Utils.showPriceRpWithDash((cartPojo!!.pointApplied!! * 100).toString())

                    // The promo row is shown only for a positive bank promo amount.
                    if(cartPojo!!.bank_promotion_voucher_applied!!.amount>0){
                        findViewById<LinearLayout>(R.id.promoLayout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                        findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                    }

                } else if (appliedVoucher != null && !appliedVoucher.code.isNullOrEmpty() && cartPojo?.bank_promotion_voucher_applied != null) {

                    // The discount is truncated to an integer only to test that it is above zero.
                    // The shown text keeps the full value.
                    if (appliedVoucher.total_discount_amount != null && appliedVoucher.total_discount_amount!!.toInt()  > 0) {
                        findViewById<LinearLayout>(R.id.voucherPriceLayout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.voucherText).text = getString(R.string.voucher_with_code, appliedVoucher?.code)
                        findViewById<TextView>(R.id.voucherDiscountTotal).text = Utils.showPriceRpWithDash(appliedVoucher.total_discount_amount.toString())
                    }

                    if(cartPojo?.bank_promotion_voucher_applied?.amount!=null && cartPojo?.bank_promotion_voucher_applied?.amount!!>0){
                        findViewById<LinearLayout>(R.id.promoLayout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                        findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                    }

                } else if (appliedVoucher != null && !appliedVoucher.code.isNullOrEmpty() && appliedVoucher.total_discount_amount != null && appliedVoucher.total_discount_amount!!.toInt() > 0) {
                    findViewById<LinearLayout>(R.id.voucherPriceLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.voucherText).text = getString(R.string.voucher_with_code, appliedVoucher?.code)
                    findViewById<TextView>(R.id.voucherDiscountTotal).text = Utils.showPriceRpWithDash(appliedVoucher.total_discount_amount.toString())
                } else if (cartPojo?.pointApplied != null) {

                    val image = ImageSpan(this, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_CENTER)
                    val pagesString = cartPojo?.pointApplied.toString()
                    val content = getString(R.string.redeem_discount_label)

                    val hbString = SpannableString("$pagesString   $content")
                    hbString.setSpan(image, pagesString.length + 1, pagesString.length + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                    findViewById<LinearLayout>(R.id.redeem_soco_pointLayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.label_redeem_soco_point).text = hbString
                    findViewById<TextView>(R.id.tv_redeem_soco_point).text = Utils.showPriceRpWithDash((cartPojo!!.pointApplied!! * 100).toString())

                } else if (cartPojo?.bank_promotion_voucher_applied != null && cartPojo?.bank_promotion_voucher_applied!!.amount > 0) {
                    findViewById<LinearLayout>(R.id.promoLayout).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.promoText).text = getString(R.string.promo_with_code,cartPojo!!.bank_promotion_voucher_applied!!.bank_name)
                    findViewById<TextView>(R.id.promoDiscountTotal).text = Utils.showPriceRpWithDash((cartPojo!!.bank_promotion_voucher_applied!!.amount).toString())
                }
            }

            // A non-zero convenience fee is taken out of the Beauty Xchange subtotal, e.g. total
            // 150000 with fee 5000 shows 145000.
            if (isBeautyXchange && !(cartPojo?.convenienceFee == 0)) {

                val value = cartPojo!!.total_amount!! - cartPojo!!.convenienceFee!!
                findViewById<TextView>(R.id.txtSubTotal).text = Utils.showPrice(value.toString())
            } else
                findViewById<TextView>(R.id.txtSubTotal).text = Utils.showPrice(cartPojo?.total_amount.toString())

            handleBeautyExchangeAmount()

            // Indonesian carts use the ID points row and all others use the VN row. Zero earned
            // points hides the row.
            if (BaseApplication.prefHelper.isCountryID()) {
                if (cartPojo?.beauty_points_earned == 0) {
                    findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtBeautyPointsEarned).text = cartPojo?.beauty_points_earned.toString()
                }
            } else {
                if (cartPojo?.beauty_points_earned == 0) {
                    findViewById<LinearLayout>(R.id.socoPointsEarnedVN).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.socoPointsEarnedVN).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.txtBeautyPointsEarnedVN).text = cartPojo?.beauty_points_earned.toString()
                }
            }
        }

        // The fee sums over every rule, e.g. fees 5000, none and 3000 give 8000.
        if (cartPojo?.extraBagRules != null && cartPojo?.extraBagRules!!.isNotEmpty()) {

            // a rule without a fee counts as zero
            val price: Int? =
                cartPojo?.extraBagRules?.map { it.fee }?.sumOf { it ?: 0 }
            findViewById<TextView>(R.id.pinkBoxTotal).text = Utils.showPrice(price.toString())
            findViewById<LinearLayout>(R.id.extraBagLayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.extraBagLayout).visibility = View.GONE
        }
    }

}
