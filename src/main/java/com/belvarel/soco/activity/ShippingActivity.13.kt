package com.belvarel.soco.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.OrderDetailAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetDangerousProducts
import com.belvarel.soco.bottomsheet.BottomSheetInfoView
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.cart.adapter.ExtraBoxAdapter
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupShippingTC
import com.belvarel.soco.view.CheckBoxBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import java.util.ArrayList

/**
 * Checkout screen. Handles the order summary, the voucher area, payment method selection and terms
 * acceptance. The terms consent and the chosen payment method both decide whether
 * setPlaceHolderBtnEnabled is switched on.
 */
class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var orderAdapter: OrderDetailAdapter
    /**
     * termsAndCondition, termsAndCondition2 and privacy must be set before spannable() or
     * showTnC() runs. Reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var termsAndCondition: ClickableSpan
    private lateinit var termsAndCondition2: ClickableSpan
    private lateinit var privacy: ClickableSpan
    private var cartPojo: Cart? = null

    private var extraBoxAdapter: ExtraBoxAdapter? = null

    private var isExpanded: Boolean = false
    private var bottomSheetDangerousProduct: BottomSheetDangerousProducts? = null

    private var selectedPaymentOption: PaymentOption? = null
    private var paymentListBottomSheet: PaymentListFragment? = null

    var isVoucherApplied: Boolean = false
    var isReloadCardForVoucher: Boolean = false

    private var isPickupSelected = false

    private var isBeautyXchange: Boolean = false


    private var shippingFees: Int = 0



    /**
     * Adds shippingFees only while the total after shipping is not above the discounted amount, so
     * a repeated call does not add the fee twice. Example: discounted 100000, after-shipping
     * 100000, fee 15000 gives 115000. A second call sees 115000 > 100000 and leaves it alone. Null
     * totals count as 0.
     */
    private fun setTotalPriceWithShipping() {
        val priceAfterShipping = cartPojo?.total_price_after_shipping ?: 0
        val amountAfterDiscount = cartPojo?.total_amount_after_discount ?: 0
        // With shippingFees at 0 this branch still runs but changes nothing.
        if (priceAfterShipping <= amountAfterDiscount) {
            cartPojo?.let {
                it.total_price_after_shipping = (it.total_price_after_shipping ?: 0) + shippingFees
            }
        }
    }

    /**
     * Clears the chosen payment option and disables the button, so the user cannot proceed until a
     * method is picked again.
     */
    private fun setUnselectedPaymentTypeOnUi() {
        selectedPaymentOption = null
        setPlaceHolderBtnEnabled(false)
        findViewById<ImageView>(R.id.iv_payment_method).setImageResource(R.drawable.ic_payment_method)
        findViewById<TextView>(R.id.tv_payment_method).typeface = ResourcesCompat.getFont(this, R.font.lato_bold)
        findViewById<ImageView>(R.id.iv_next).visibility = View.VISIBLE
        findViewById<TextView>(R.id.payment_change_tv).visibility = View.GONE
        findViewById<TextView>(R.id.tv_payment_method).text = getString(R.string.select_payment_method)
    }

    private fun setUpExtraBoxView() {
        extraBoxAdapter = ExtraBoxAdapter()
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView)?.layoutManager =
            WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView).adapter = extraBoxAdapter
        findViewById<RecyclerView>(R.id.pinkBoxRecyclerView)?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
    }


    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.checkout))
    }

    private fun setVoucherViewInitial() {
        findViewById<TextView>(R.id.cancelRedeem).visibility = View.GONE
        findViewById<LinearLayout>(R.id.promoLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.voucherPriceLayout).visibility = View.GONE
        findViewById<LinearLayout>(R.id.redeem_soco_pointLayout).visibility = View.GONE
        isVoucherApplied = false
        isReloadCardForVoucher = false
        findViewById<TextView>(R.id.discountText).text = resources.getString(R.string.voucher_egift_point)
        findViewById<RelativeLayout>(R.id.voucher_view).setBackgroundResource(R.drawable.bg_voucher_checkout_initial)
    }


    /**
     * The sheet is not cancelable, so the user cannot dismiss it by tapping outside or pressing
     * back.
     */
    private fun showDangerousProducts(dangerousProduct: ArrayList<CartProduct>) {
        bottomSheetDangerousProduct = BottomSheetDangerousProducts.newInstance(dangerousProduct)
        bottomSheetDangerousProduct?.isCancelable = false
        bottomSheetDangerousProduct?.show(
                supportFragmentManager,
                BottomSheetDangerousProducts.Companion::class.java.name
        )
    }

    private fun showHideMoreItems() {
        if (isExpanded) {
            isExpanded = false
            findViewById<TextView>(R.id.tv_see_more_less).text = getString(R.string.see_more)
            findViewById<TextView>(R.id.tv_see_more_less).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.see_more_arrow, 0)
            orderAdapter.setViewAll(false)
            findViewById<RecyclerView>(R.id.orderListRecyclerView).requestFocus()
        } else {
            isExpanded = true
            findViewById<TextView>(R.id.tv_see_more_less).text = getString(R.string.show_less)
            findViewById<TextView>(R.id.tv_see_more_less).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_components_icons_arrow_down, 0)
            orderAdapter.setViewAll(true)
            findViewById<RecyclerView>(R.id.orderListRecyclerView).requestFocus()
        }

    }

    private fun showPaymentBottomSheet() {
        saveShippingAndStoreData()
        // A new sheet is created only when none exists or the last one is no longer visible.
        // Repeated taps therefore do not stack sheets.
        if (paymentListBottomSheet == null || paymentListBottomSheet?.isVisible == false) {
            paymentListBottomSheet = PaymentListFragment.newInstance(this.cartPojo)
            paymentListBottomSheet?.show(supportFragmentManager, "Payment")
        }
    }




    private fun showSocoPointInfoDialog() {
        val firstLine = this.getString(R.string.soco_pts)
        val rest = this.getString(R.string.soco_pts_test)

        BottomSheetInfoView.show(this, firstLine, rest)
    }

    /**
     * Builds the consent text from plain and linked parts. Each flag marks where a linked part
     * starts, and the leading space is inside the span.
     */
    private fun spannable() {
        val sb = SpannableStringBuilder()
        sb.append(resources.getString(R.string.shipping_text_1))
        var flag = sb.length
        sb.append(" " + resources.getString(R.string.registration_text_4))

        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.red_button
                )
            ), flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same range carries both the color and the click handler. registration_text_3 after
        // it stays plain.
        sb.setSpan(termsAndCondition, flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.append(" " + resources.getString(R.string.registration_text_3))
        flag = sb.length

        sb.append(" " + resources.getString(R.string.registration_text_2))
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.red_button
                )
            ), flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(privacy, flag, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(" " + resources.getString(R.string.shipping_text_5))

        findViewById<TextView>(R.id.text_checkbox).text = sb
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        findViewById<TextView>(R.id.text_checkbox).movementMethod = LinkMovementMethod.getInstance()
        val activity = this
        findViewById<CheckBoxBrandon>(R.id.check_tc).setOnCheckedChangeListener { buttonView, isChecked ->
            onTermsCheckChanged(activity, buttonView, isChecked)
        }
    }

    private fun showTnC() {
        // The terms block is shown only for store pickup or BeautyXchange. Each call resets the
        // tick to unchecked and disables the button.
        if (isPickupSelected || isBeautyXchange) {
            findViewById<LinearLayout>(R.id.layoutStorePickupTnC).visibility = View.VISIBLE
            // BeautyXchange wording takes precedence over the pickup wording.
            val textToShow = if (isBeautyXchange) getString(R.string.dengan_ini_saya_beauty_exchange) else getString(R.string.dengan_ini_saya_menyetujui_syara_1)
            val spannable = SpannableStringBuilder(textToShow)
            if (BaseApplication.prefHelper.isCountryVN()) {
                val tos = getString(R.string.terms_of_service_vn)
                val pp = getString(R.string.privacy_policy_vn)
                val tos2 = getString(R.string.terms_of_service_vn2)
                // Each of these strings must occur in textToShow. indexOf returns -1 when one is
                // absent, and setSpan then throws for the negative start.
                val tosStartIndex = textToShow.indexOf(tos)
                val privacyStartIndex = textToShow.indexOf(pp)
                val tos2StartIndex = textToShow.indexOf(tos2)
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), tosStartIndex, tosStartIndex + tos.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), tosStartIndex, tosStartIndex + tos.length + 1, 33)
                spannable.setSpan(termsAndCondition, tosStartIndex, tosStartIndex + tos.length + 1, 33)

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), privacyStartIndex, privacyStartIndex + pp.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), privacyStartIndex, privacyStartIndex + pp.length + 1, 33)
                spannable.setSpan(privacy, privacyStartIndex, privacyStartIndex + pp.length + 1, 33)

                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ), tos2StartIndex, tos2StartIndex + tos2.length + 1, 33
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), tos2StartIndex, tos2StartIndex + tos2.length + 1, 33)
                spannable.setSpan(termsAndCondition2, tos2StartIndex, tos2StartIndex + tos2.length + 1, 33)
            } else {
                // Only the pickup text gets the underline. BeautyXchange keeps color and bold.
                if (!isBeautyXchange) {
                    spannable.setSpan(
                        UnderlineSpan(),
                        27, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    ),
                    27, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(StyleSpan(Typeface.BOLD), 27, 47, 33)
                spannable.setSpan(StyleSpan(Typeface.BOLD), 60, 75, 33)
            }
            findViewById<TextView>(R.id.textStorePickupTnC).text = spannable
            findViewById<TextView>(R.id.textStorePickupTnC).movementMethod = LinkMovementMethod.getInstance()
            findViewById<TextView>(R.id.textStorePickupTnC).setOnClickListener {
                // In VN the pickup text relies on its inline links, so tapping the whole text
                // opens the sheet only for BeautyXchange or outside VN.
                if (isBeautyXchange || !BaseApplication.prefHelper.isCountryVN())
                    BottomSheetStorePickupShippingTC.show(this@ShippingActivity, isBeautyXchange)
            }
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = false
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_default)
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(
                R.drawable.rectangle_box_4_grey
            )
            findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(ContextCompat.getColor(this, R.color.white))
            setPlaceHolderBtnEnabled(false)
            findViewById<ImageView>(R.id.imageStorePickupTnCTick).setOnClickListener {
                // The ImageView's isSelected flag is the only record of consent. Toggling it also
                // switches the button style and its enabled state.
                if (findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected) {
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = false
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_default)
                    findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(
                        R.drawable.rectangle_box_4_grey
                    )
                    findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(ContextCompat.getColor(this, R.color.white))
                    setPlaceHolderBtnEnabled(false)
                } else {
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).isSelected = true
                    findViewById<ImageView>(R.id.imageStorePickupTnCTick).setImageResource(R.drawable.components_form_checkbox_active)
                    findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(
                        R.drawable.checkout_button_background_selector
                    )
                    findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.grey_2
                        )
                    )
                    setPlaceHolderBtnEnabled(true)
                }
            }
        }
    }

    private fun socoPointSection() {
        // A guest returns early, leaving both points rows as the layout defines them.
        if (BaseApplication.prefHelper.isGuestLogined()) {
            return
        } else {
            // Resellers see neither points row. Everyone else sees exactly one, picked by country.
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("is_reseller", false)) {
                findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.GONE
                findViewById<LinearLayout>(R.id.socoPointsEarnedVN).visibility = View.GONE
            } else {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    findViewById<LinearLayout>(R.id.socoPointsEarnedVN).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.socoPointsEarned).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.socoPointsEarnedVN).visibility = View.GONE
                }
            }
        }
    }

}
