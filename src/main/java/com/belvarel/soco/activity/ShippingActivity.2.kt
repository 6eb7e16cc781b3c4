package com.belvarel.soco.activity

import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetDangerousProducts
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.AppliedVoucherPojo
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.store_pickup.BottomSheetOOSProduct
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.StringUtils
import com.belvarel.soco.view.CheckBoxBrandon
import com.belvarel.soco.view.ExpressCoachMarkView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.MyBagViewModel

class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private var bottomSheetDangerousProduct: BottomSheetDangerousProducts? = null
    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    private var cartPojo: Cart? = null
    private var isDangerousProdDel = false
    private var isPickupSelected = false
    private var isVisibleBannerCheckout = false
    private lateinit var myBagViewModel: MyBagViewModel
    private var selectedPaymentOption: PaymentOption? = null
    private var shippingFeeResource: ShippingFee? = null
    var showLoadingCustom: ShowLoadingCustom? = null
    private lateinit var viewModel: AddressViewModel

    private var shippingHeaderVN: String? = null
    private var shippingDescriptionVN: String? = null

    companion object

    private fun getAlertShipping() {
        viewModel.getShippingMessage().observe(this, Observer {
            // Runs only when the first message has a non-empty description; otherwise no banner or
            // VN layout changes.
            if (it != null && !it.data.isNullOrEmpty() && !it.data!![0].description.isNullOrEmpty()) {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    findViewById<RelativeLayout>(R.id.layout_estimated_delivery_info_vn).visibility = View.VISIBLE
                    // In VN the text is kept for later display instead of being written into the
                    // banner now.
                    shippingDescriptionVN = it.data!![0].description.toString()
                    shippingHeaderVN = it.data!![0].more_info?.header.toString()
                } else {
                    findViewById<LinearLayout>(R.id.layout_banner_shipping).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
                    // Records that the checkout banner is showing, for layout decisions elsewhere.
                    isVisibleBannerCheckout = true

                    findViewById<TextView>(R.id.text_banner_desc).text =
                        StringUtils.noHtmlTextView(it.data!![0].description.toString())
                            .trim()
                    findViewById<TextView>(R.id.text_banner_head).text =
                        StringUtils.noHtmlTextView(it.data!![0].more_info?.header.toString())
                            .trim()
                }
            }
        })
    }

    private fun deleteSP(isPromoApplied: Boolean) {
        viewModel.deleteSP().observe(this, Observer { res ->
            showLoadingCustom?.hide()
            if (res.status === ResponseStatus.SUCCESS) {
                // A voucher is removed before reloading, and deleteVoucher reloads the cart
                // itself, so the cart reloads once on either branch.
                if (isPromoApplied) {
                    deleteVoucher()
                } else {
                    reloadCart()
                }
            } else {
                Utils.showToast(this, res.message)
            }
        })
    }

    private fun deleteProduct(cartProduct: CartProduct) {
        // Both ids are force-unwrapped in the call below, so a product missing either one is
        // skipped instead of throwing.
        if (cartProduct.id == null || cartProduct.combination_id == null) return
        myBagViewModel.callDeleteItemApis(
            cartProduct.id!!,
            cartProduct.combination_id!!,
            cartProduct.egift,
            cartProduct.is_special_price,
            cartProduct.special_price_voucher_id
        ).observe(this, Observer { res ->
            showLoadingCustom?.hide()
            if (res.status === ResponseStatus.SUCCESS) {
                // Refreshes the cart on every successful delete; the sheet list only updates when
                // the response carries a body.
                getData(true)

                if (res.data?.data != null) {
                    // Decides which open bottom sheet drops the deleted product, so it must be set
                    // before the delete starts.
                    if (isDangerousProdDel) {
                        bottomSheetDangerousProduct?.updateListAdapter(cartProduct)
                    } else {
                        bottomSheetOOSProduct?.updateListAdapter(cartProduct)
                    }
                }
            } else {
                Utils.showToast(this, res.message)
            }
        })
    }

    private fun deleteVoucher() {
        // Sends the voucher code from the last loaded cart, which may be null if no cart has
        // loaded yet.
        viewModel.deleteVoucher(cartPojo?.voucherCode)
            .observe(this, Observer { res ->
                showLoadingCustom?.hide()
                if (res.status === ResponseStatus.SUCCESS) {
                    reloadCart()
                } else {
                    showLoadingCustom?.hide()
                    Utils.showToast(this, res.message)
                }
            })
    }

    private fun getAppliedVoucher(cart: Cart?): AppliedVoucherPojo? {
        // Returns the most recently listed voucher the user applied, skipping "automatic" ones.
        // Returns null for a null cart, no discount or only automatic vouchers.
        return cart?.discount?.applied_vouchers?.lastOrNull { it.voucher_type != "automatic" }
    }

    private fun getCoachMarkFlags() {
        viewModel.getCoachmarkFlags().observe(this, Observer {
            // Compared with "== false" so that a null response or a null visited list never shows
            // the coach mark; only a known list missing the key does.
            if (it?.coachmark_visited?.contains("sociolla_sameday_delivery") == false) {
                if (!isPickupSelected) {
                    findViewById<ExpressCoachMarkView>(R.id.trisectionLayoutText1).visibility = View.VISIBLE
                    window.apply {
                        // The status bar colour below only takes effect when the window draws
                        // system bar backgrounds and the translucent status flag is cleared.
                        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        statusBarColor = ContextCompat.getColor(this@ShippingActivity, R.color.transparentMark2)
                    }
                }
            }
        })
    }

    private fun enableCheckBox() {
        if (BaseApplication.prefHelper.isCountryVN()) {
            // With pickup selected the proceed button and terms checkbox stay as they are;
            // otherwise the button is greyed and disabled until the checkbox is ticked.
            if (!isPickupSelected) {
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setBackgroundResource(R.drawable.rectangle_box_4_grey)
                findViewById<Button>(R.id.btnProceedPaymentShippingBottom).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                setPlaceHolderBtnEnabled(false)
                findViewById<CheckBoxBrandon>(R.id.check_tc).visibility = View.VISIBLE
                findViewById<TextView>(R.id.text_checkbox).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.check_box_LL).visibility = View.VISIBLE
            }
            // Runs for every VN checkout, pickup or not.
            spannable()
        }
    }

    private fun disableRegularButtonUi(shippingFeeResource: Resource<ShippingFee>) {

        // The regular radio image only makes sense when regular plus at least one other method
        // exist; with regular alone there is nothing to choose.
        if (shippingFeeResource.data?.regular != null &&
            (shippingFeeResource.data?.express_grab != null ||
                    shippingFeeResource.data?.instant_grab != null ||
                    shippingFeeResource.data?.express != null ||
                    shippingFeeResource.data?.express_on_delivery != null ||
                    shippingFeeResource.data?.sameday != null)
        ) {
            findViewById<AppCompatImageView>(R.id.regularShippingImage).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.regularShippingImage).visibility = View.GONE
        }
    }

    private fun expressShippingSelectionUi() {
        // The cash-on-delivery express variant takes priority over plain express when both are
        // offered.
        val method =if (shippingFeeResource?.express_on_delivery != null) "express_on_delivery" else  "express"
        findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
        findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.GONE

        setDataAccordingToShippingMethod(method)

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        // A non-empty shipping_err marks the instant option unavailable and shows a disabled radio
        // instead of an unselected one.
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.border_pink_3)

        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        // Selecting express clears a cash-on-delivery payment choice, so the user must pick
        // payment again.
        if (selectedPaymentOption?.code == "cash_on_delivery") {
            setUnselectedPaymentTypeOnUi()
        }
    }



}
