package com.belvarel.soco.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.ui.cart.adapter.ExtraBoxAdapter
import com.belvarel.soco.ui.helper.fragments.BottomEmbedFragment
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupShippingTC
import com.belvarel.soco.view.DialogConfirmationYes
import com.belvarel.soco.view.ExpressCoachMarkView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon

// This file holds one part of the ShippingActivity class. This part covers the payment hand-off,
// the beauty-exchange amount text, the extra bag list, the address check, the success banner,
// and the setup of the click listeners and visibility of the shipping screen.
// Members used here but declared in the rest of the class:
//   private val allowedProvincesList: List<String>
//   private fun setShippingEgiftAndStoreData()
//   private fun expressShippingSelectionUi()
//   private fun regularShippingSelectionUi()
//   private fun samedayShippingSelectionUi()
class ShippingActivity : AppCompatActivity(), View.OnClickListener {
    companion object {
        fun getAllowedProvincesList(): List<String> {
            return allowedProvincesList
        }
    }

    private var cartPojo: Cart? = null
    private var paymentListBottomSheet: PaymentListFragment? = null
    private var selectedPaymentOption: PaymentOption? = null
    private var dialogConfirmation: DialogConfirmationYes? = null
    internal var showLoadingCustom: ShowLoadingCustom? = null
    private var haveEGiftProduct: Boolean = false
    private var privacy: ClickableSpan? = null
    private var termsAndCondition: ClickableSpan? = null
    private var termsAndCondition2: ClickableSpan? = null
    private var extraBags = mutableListOf<ExtraBags>()
    private var extraBoxAdapter: ExtraBoxAdapter? = null
    private var txtDownload: String? = null
    private var isBeautyXchange: Boolean = false

    // Process a payment option selected from list
    private fun goToSelectedPaymentScreen() {
        // This runs before the null checks, so the e-gift and store data are set even when no
        // option or cart is present.
        setShippingEgiftAndStoreData()
        // The payment action runs only when both a payment option and a cart exist. Otherwise
        // nothing happens.
        selectedPaymentOption?.let { paymentOption ->
            cartPojo?.let {
                paymentListBottomSheet?.paymentMethodClickAction(paymentOption, this, it)
            }
        }
    }

    private fun handleBeautyExchangeAmount() {
        // A plain price is shown when there are no points or the cart is not a beauty exchange.
        // Only the points branch below builds a mixed price-and-icon text.
        if (cartPojo?.totalPoint == 0 || !isBeautyXchange) {
            if (isBeautyXchange && cartPojo?.convenienceFee != 0) {
                // The convenience fee is subtracted only for a beauty exchange with a non-zero
                // fee. For example, 150000 minus a fee of 5000 shows 145000.
                val total = cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                findViewById<TextView>(R.id.txtSubTotal).text = Utils.showPrice(total.toString())
            } else {
                findViewById<TextView>(R.id.txtSubTotal).text = Utils.showPrice(cartPojo?.total_amount.toString())
            }
        } else {
            val lastWords = "${cartPojo?.totalPoint}   "
            val spannable = SpannableString(lastWords)
            val imageSpan = ImageSpan(this, R.drawable.ic_sp_small, ImageSpan.ALIGN_CENTER)
            // The three trailing spaces give the icon room: the image replaces the last two
            // spaces, so digits are never covered. For totalPoint 120 the text is "120   " (length
            // 6) and the span covers indices 4 to 6.
            spannable.setSpan(imageSpan, spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.text_soco_points).text = " + ${cartPojo?.totalPoint}"
            findViewById<TextView>(R.id.text_soco_points).visibility = View.VISIBLE
            // A null or zero amount means the order is paid in points only, so the subtotal is the
            // points text alone.
            if (cartPojo?.total_amount != null && cartPojo?.total_amount != 0) {
                // Without a convenience fee the subtotal text is left as it is
                if (cartPojo?.convenienceFee != null) {
                    val total = cartPojo?.total_amount!! - cartPojo?.convenienceFee!!
                    val joinedText = SpannableStringBuilder()
                    // When the fee equals the whole amount, the price and " + " are left out and
                    // only the points with their icon are shown. For example, amount 5000 and fee
                    // 5000 give just "120 [icon]".
                    if (total != 0) {
                        joinedText.append(Utils.showPrice(total.toString()))
                        joinedText.append(" + ")
                    }
                    joinedText.append(spannable)
                    findViewById<TextView>(R.id.txtSubTotal).text = joinedText
                }
            } else {
                // This reuses the same spannable, so the subtotal shows the icon the same way as
                // the mixed case.
                findViewById<TextView>(R.id.txtSubTotal).text = spannable
            }
        }
    }

    private fun handleExtraBags() {
        // When the cart has no extra bag rules, every bag keeps its current isChecked value.
        for (bags in extraBags){
            if (cartPojo?.extraBagRules != null) {
                for (bagObj in cartPojo?.extraBagRules!!) {
                    if (bags._id == bagObj.id){
                        bags.isChecked = true
                    } else {
                        bags.isChecked = false
                    }
                }
            }
        }
        // The adapter always receives the full bag list. The grand total is passed only when the
        // discounted total is known.
        extraBoxAdapter?.addAll(extraBags)
        if (cartPojo?.total_amount_after_discount != null) {
            extraBoxAdapter?.setGrandTotal(cartPojo?.total_amount_after_discount!!)
        }
    }

    private fun handleSpinnerAddressClick(item: Addres?) {
        // This only warns. A phone that is missing, empty or shorter than 7 characters does not
        // block the selection, and a null item shows nothing.
        if (item != null && (item.phone.isNullOrEmpty() || item.phone!!.length < 7)) {
            Utils.showToast(this, getString(R.string.error_add_phone_in_selected_address))
        }
    }

    private fun handleSuccessMessage() {
        // The error display view is reused as a success banner. The copy icon and message are
        // swapped in before it is shown.
        findViewById<View>(R.id.shipping_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.shipping_error_display).findViewById<AppCompatImageView>(R.id.errorImage).setImageResource(R.drawable.ic_code_copy)
        findViewById<View>(R.id.shipping_error_display).findViewById<TextViewBrandon>(R.id.errorTextMessage).let {
            it.text = it.resources.getString(R.string.pin_point_berhasi)
        }
        // This is posted on the main looper because it changes a view. The banner hides itself
        // after 2000 ms.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            findViewById<View>(R.id.shipping_error_display).visibility = View.GONE
        }, 2000)
    }

    private fun initViews() {
        // dialog confirmation
        dialogConfirmation = DialogConfirmationYes(this)
        showLoadingCustom = ShowLoadingCustom(this)
        // Loading is shown as non-cancelable before any listener is set, so the user cannot act on
        // a half-prepared screen.
        showLoadingCustom?.showWithNonCancelable()
        findViewById<TextView>(R.id.otherDeliveryOption).setOnClickListener(this)
        privacy = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // txtDownload may still be null when this runs. The sheet shows the page, and the
                // action link points to the PDF version.
                val bottomSheetFragment = BottomEmbedFragment.newInstance(
                        "https://vn.shop.example/page/privacypolicy",
                        getString(R.string.registration_text_4_vn),
                        txtDownload)
                bottomSheetFragment.setActionLink("https://s3.ap-southeast-1.amazonaws.com/images.shop.example/policies/Chinh+sach+bao+mat.pdf")
                bottomSheetFragment.show(
                        supportFragmentManager, "Bottom embed sheet Dialog Fragment")
            }

            // super runs first so the default link styling is applied, then the underline is
            // removed and the pink colour replaces the default link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        termsAndCondition = object : ClickableSpan() {
            override fun onClick(p1: View) {
                val termAndConditionFragment = BottomEmbedFragment.newInstance(
                        "https://vn.shop.example/page/termsandconditions",
                        getString(R.string.registration_text_2_vn),
                        txtDownload)
                termAndConditionFragment.setActionLink("https://s3.ap-southeast-1.amazonaws.com/images.shop.example/policies/Dieu+khoan+va+dieu+kien.pdf")
                termAndConditionFragment.show(
                        supportFragmentManager, "Bottom embed sheet Dialog Fragment")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        termsAndCondition2 = object : ClickableSpan() {
            override fun onClick(view: View) {
                // The store pickup terms sheet receives isBeautyXchange, so its content follows
                // the current cart type.
                BottomSheetStorePickupShippingTC.show(this@ShippingActivity, isBeautyXchange)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@ShippingActivity, R.color.colorDarkPink)
            }
        }
        findViewById<ExpressCoachMarkView>(R.id.trisectionLayoutText1).findViewById<TextViewBrandon>(R.id.okMark)
                .setOnClickListener {
        }
        findViewById<TextView>(R.id.addMoreProduct).setOnClickListener {
            val returnIntent = Intent()
            // This tells the caller whether the screen was opened from the cart. It then closes
            // with RESULT_OK so the caller can return the user to add items.
            val checkFromCart = intent.getBooleanExtra(Constants.FROM_CART, false)
            returnIntent.putExtra(Constants.ADD_MORE_ITEMS_FLAG, checkFromCart)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
        findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setOnClickListener(this)
        findViewById<TextView>(R.id.layoutChangeLocation).setOnClickListener(this)
        findViewById<TextView>(R.id.layoutAddressChange).setOnClickListener {
            // Only for the classification_m cart does tapping the address forward to the location
            // change. For other cart types this tap does nothing.
            if (cartPojo?.products?.get(0)?.classification == getString(R.string.classification_m)) {
                findViewById<TextView>(R.id.layoutChangeLocation).performClick()
            }
        }
        val covidDescription = getString(R.string.covid_desc)
        val emailCovid = getString(R.string.email_text)
        val covidDescriptionPlusEmail = covidDescription+ emailCovid+ "."
        val covidSpanObj = SpannableString(covidDescriptionPlusEmail)
        var colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink))
        // The colour covers only the email part. With a 10-character description and a 5-character
        // email, indices 10 to 15 are coloured and the final "." at index 15 is not.
        covidSpanObj.setSpan(colorSpan, covidDescription.length, covidDescription.length + emailCovid.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // If the bold font fails to load, fontSpan is null and the email keeps its colour but not
        // the bold face.
        var fontSpan = Utils.getFont(this, R.font.lato_bold_xml)?.let {
            CustomTypefaceSpan("", it)
        }
        fontSpan?.let {
            covidSpanObj.setSpan(
                    it,
                    covidDescription.length, covidDescription.length + emailCovid.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // The first product's classification decides the layout. An e-gift needs no address,
        // shipping cost, shipping method or voucher, so those are hidden.
        if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty() && cartPojo?.products?.get(0)?.classification == getString(R.string.classification_eg)) {
            haveEGiftProduct = true
            findViewById<LinearLayout>(R.id.egift_info).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.GONE
            findViewById<LinearLayout>(R.id.voucherLayout).visibility = View.GONE
            findViewById<View>(R.id.view_voucher_bottom).visibility = View.GONE
        } else if (cartPojo?.products != null && cartPojo?.products!!.isNotEmpty() && cartPojo?.products?.get(0)?.classification == getString(R.string.classification_m)) {
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.expressShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.card_view_layout1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.samedayCardViewLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.instantShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantCardViewLayout2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).visibility = View.GONE
            findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.egift_info).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.address_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.shipping_cost_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.shippingMethodSelection).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.voucherLayout).visibility = View.VISIBLE
            findViewById<View>(R.id.view_voucher_bottom).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.regularShippingSelection).setOnClickListener {
            regularShippingSelectionUi()
        }
        findViewById<LinearLayout>(R.id.expressShippingSelection).setOnClickListener {
            expressShippingSelectionUi()
        }
        findViewById<LinearLayout>(R.id.samedayShippingSelection).setOnClickListener {
            samedayShippingSelectionUi()
        }
        findViewById<LinearLayout>(R.id.instantShippingSelection).setOnClickListener {
            findViewById<TextView>(R.id.selectedShippingOption).text = getString(R.string.instant_delivery)
            // "FULL SERVICE" and "SERVICE" are what set apart the two instant options, since both
            // use the shippingType "Instant Shipping".
            source = "FULL SERVICE"
            findViewById<TextView>(R.id.shippingMethod).text = getString(R.string.instant_delivery)
            shippingType = "Instant Shipping"
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).text = getString(R.string.setence_btn_search_payment)
            findViewById<View>(R.id.promiseDate).visibility = View.GONE
            findViewById<View>(R.id.paymentMethodLayout).visibility = View.GONE
            findViewById<View>(R.id.pickupScheduleDateLayout).visibility = View.GONE
            // Only the first visible option in this order is clicked, because a when runs a single
            // branch.
            when {
                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.expressShippingSelection).performClick()
                }
                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.samedayShippingSelection).performClick()
                }
                findViewById<CardView>(R.id.instantSameDayCardViewLayout2).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).performClick()
                }
            }
            // The subtotal is worked out again after the option changes, so the beauty-exchange
            // amount matches the current selection.
            handleBeautyExchangeAmount()
        }
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).setOnClickListener {
            findViewById<TextView>(R.id.selectedShippingOption).text = getString(R.string.instant_sameday_delivery)
            source = "SERVICE"
            findViewById<TextView>(R.id.shippingMethod).text = getString(R.string.instant_sameday_delivery)
            shippingType = "Instant Shipping"
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).text = getString(R.string.setence_btn_search_payment)
            findViewById<View>(R.id.promiseDate).visibility = View.GONE
            findViewById<View>(R.id.paymentMethodLayout).visibility = View.GONE
            findViewById<View>(R.id.pickupScheduleDateLayout).visibility = View.GONE
            when {
                findViewById<LinearLayout>(R.id.expressShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.expressShippingSelection).performClick()
                }
                findViewById<LinearLayout>(R.id.samedayShippingSelection).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.samedayShippingSelection).performClick()
                }
                findViewById<CardView>(R.id.instantCardViewLayout2).visibility == View.VISIBLE -> {
                    findViewById<LinearLayout>(R.id.instantShippingSelection).performClick()
                }
            }
            handleBeautyExchangeAmount()
        }
        findViewById<AppCompatImageView>(R.id.socoPointDialog).setOnClickListener {
            Utils.getSociollaDialog(dialogConfirmation,
                    this@ShippingActivity,
                    getString(R.string.soco_point_trans_holder_title),
                    getString(R.string.soco_point_trans_holder_message),
                    null, true)
        }
        findViewById<AppCompatImageView>(R.id.socoPointDialogVN).setOnClickListener {
            Utils.getSociollaDialog(dialogConfirmation,
                    this@ShippingActivity,
                    getString(R.string.soco_point_trans_holder_title),
                    getString(R.string.soco_point_trans_holder_message),
                    null, true)
        }
        findViewById<AppCompatImageView>(R.id.infoImageClick).setOnClickListener {
            findViewById<View>(R.id.txtPromisedDeliveryDate).visibility = View.VISIBLE
            // The promised delivery date hint hides itself 5000 ms after being shown.
            Handler(Looper.getMainLooper()).postDelayed(Runnable { findViewById<View>(R.id.txtPromisedDeliveryDate).visibility = View.GONE }, 5000)
        }
        findViewById<RelativeLayout>(R.id.voucher_view).setOnClickListener {
            val intent = Intent(this@ShippingActivity, MyVoucherActivity::class.java)
            intent.putExtra(Constants.COME_FROM_PAYMENT, true)
            // COME_FROM_PAYMENT opens the voucher list in selection mode. The chosen voucher comes
            // back under SELECTED_VOUCHER.
            startActivityForResult(intent, RequestCodeUtils.SELECTED_VOUCHER)
        }
        findViewById<RelativeLayout>(R.id.layout_estimated_delivery_info_vn).setOnClickListener {
            val intent = Intent(this@ShippingActivity, WebActivity::class.java)
            intent.putExtra(Constants.PDF_URL, getString(R.string.pdf_estimated_shipping_time))
            intent.putExtra(Constants.PDF_TITLE, getString(R.string.estimated_delivery_time))
            startActivity(intent)
        }
    }
}
