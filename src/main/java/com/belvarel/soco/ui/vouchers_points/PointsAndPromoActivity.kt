/*
 * Lets a shopper cut a cart's price by one of three routes: a voucher picked from a paged list or
 * typed into a bottom sheet, a bank payment promotion that carries its own voucher id, or a
 * redemption of points. On create it reads the cart from the intent, builds both lists and shows
 * one progress dialog while the point limit, voucher and promotion requests run side by side; on
 * the first load that dialog closes only after both list requests have reported back through
 * hideFirstLoader. The current choice is kept in code, voucherId and idBankPromo, and
 * setEnableDisableBtn works out the apply button from these plus the applied-points and
 * applied-code flags. Points are redeemed or removed at once through their own requests, while the
 * apply button sends a code or promo, posts a cart reload event and closes the screen.
 */
package com.belvarel.soco.ui.vouchers_points

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.payment.BankPromotionRequest
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.AvailableVoucherAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.AvailableVoucherViewModel
import com.belvarel.soco.ui.vouchers_points.adapter.BankPaymentPromoAdapter
import com.belvarel.soco.ui.vouchers_points.view.BankPaymentPromoView
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ApplyVoucherView
import com.belvarel.soco.view.TextViewBrandon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the paging listener for the voucher list, the result listener for the voucher code
 * bottom sheet and the click listener for both adapters; initViews hands this instance to each
 * adapter.
 */
class PointsAndPromoActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    VoucherTypeBottomSheet.ClickListener, VoucherPromoClickListener {

    /**
     * Only voucherListDisable writes this flag, and it redraws the whole voucher list after each
     * change so the rows can pick up the new state.
     */
    var allVouchersDisable: Boolean = false
    private lateinit var bankPaymentPromoAdapter: BankPaymentPromoAdapter
    private var cart: Cart? = null
    /**
     * Read together with isVoucherAvailable at the end of each promotion response to decide
     * whether the empty view is shown.
     */
    private var isBankPromoAvailable = false
    private var isFromPickupStore = false
    /**
     * Set in onStart and cleared in onStop; showErrorView's delayed hide checks it, so an error
     * banner raised while the screen is stopped stays visible.
     */
    private var isInFront = false;
    private var isPointApplied = false
    /**
     * First-load flag for the promotion request; hideFirstLoader does nothing until this and
     * isVoucherFetched are both true.
     */
    private var isPromoFetched = false
    var isVoucherAvailable = false
    private var isVoucherCodeApplied = false
    var isVoucherFetched = false
    /**
     * Page index passed in by onLoadMore; getAvailableVoucher turns it into an item offset of page
     * times 10 and resets it to 0 for a fresh load.
     */
    private var page = 0
    /**
     * Null until hitPointLimitApi answers, and stays null if the response has no data; it is
     * passed to the redeem view each time setRedeemSocoPoints runs.
     */
    private var pointLimit: Int? = null
    private var selectedPromo: CreditCardPromo? = null
    private var selectedVoucher: VoucherPojoData? = null
    private lateinit var viewModel: AvailableVoucherViewModel
    lateinit var voucherAdapter: AvailableVoucherAdapter
    /**
     * A non-empty code means a voucher is chosen from the list; voucherId and idBankPromo are
     * always set and cleared together as the pair taken from one promotion.
     */
    private var code = ""
    private var voucherId = ""
    private var idBankPromo = ""
    /**
     * Every sorted page is appended here in sortList, both for a first page and for a further
     * page.
     */
    private var voucherList = ArrayList<VoucherPojoData>()
    private var promoList = ArrayList<CreditCardPromo>()
    /**
     * Stays true until the delayed block in hideFirstLoader runs; while true, and outside VN, list
     * responses set their fetched flags instead of closing the dialog directly.
     */
    var isFirst = true

    /**
     * One non-cancelable dialog shared by every request on this screen; showProgressDialog and
     * hideProgressDialog check isShowing, so calls made twice in a row do no harm.
     */
    private val progressDialog by lazy {
        Dialog(this).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
        }
    }

    // Add bank promo
    private fun addBankPromo(idBankpromotion: String, voucherId: String) {
        // The caller shows the dialog; this observer closes it, and on success it posts a cart
        // reload and closes the screen so the caller sees the updated cart.
        viewModel.addBankPromo(idBankpromotion, voucherId).observe(this) { result ->
            hideProgressDialog()
            when (result?.status) {
                ResponseStatus.SUCCESS -> {
                    callUpdateCart()
                    finish()
                }
                else -> showErrorView(result.data?.message.toString())
            }
        }
    }

    // register the Voucher code
    private fun addVoucher(code: String, voucherID: String, idBankPromo: String) {
        // Sends the list voucher code, either alone with empty ids or together with the chosen
        // promotion's ids.
        viewModel.addAvailableVoucher(code, voucherID, idBankPromo).observe(this) { result ->
            hideProgressDialog()
            when (result?.status) {
                ResponseStatus.SUCCESS -> {
                    when {
                        // A SUCCESS status alone is not enough: a non-empty errorCode in the body
                        // is still shown as an error and the screen stays open.
                        result.data?.errorCode.isNullOrEmpty() -> {
                            SnackBarUtils.onSuccess(
                                findViewById<FrameLayout>(R.id.parentLayout),
                                resources.getString(R.string.the_voucher_code_was_successfully_entered)
                            )
                            callUpdateCart()
                            finish()
                        }
                        else -> showErrorView(result.data?.message.toString())
                    }
                }
                else -> showErrorView(result.data?.message.toString())
            }
        }
    }

    // after applying voucher show voucher text with amount
    @SuppressLint("NotifyDataSetChanged")
    private fun appliedVoucherView(voucherAmount: String, voucherApplied: String) {
        // Runs after the bottom sheet applies a code: it swaps the entry text for the applied view
        // and sets isVoucherCodeApplied, so the apply button stays enabled even with nothing
        // picked in the lists.
        findViewById<TextView>(R.id.tvEnterVoucherCode).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.appliedVoucherView).visibility = View.VISIBLE
        isVoucherCodeApplied = true
        setEnableDisableBtn()
        val booksReadColor = ContextCompat.getColor(this, R.color.colorLipstick)
        val voucherAmountPrice = Utils.showPrice(voucherAmount)
        val voucherText = getString(R.string.applied_voucher, voucherAmountPrice, voucherApplied)
        // The price is styled at its first place in the text; for example, a 6-character price
        // first found at index 8 gets colour and bold on indices 8 to 14.
        val startSpan = voucherText.indexOf(voucherAmountPrice)
        val endSpan = voucherText.indexOf(voucherAmountPrice) + voucherAmountPrice.length
        val startAppliedVoucherSpan = voucherText.indexOf(voucherApplied)
        // The bold span for the code runs from the code's first place to the very end of the text,
        // so any text after the code is bold too.
        val endAppliedVoucherSpan = voucherText.length
        val myVoucherTextSpan = SpannableString(voucherText)
        myVoucherTextSpan.setSpan(
            ForegroundColorSpan(booksReadColor),
            startSpan,
            endSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        myVoucherTextSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            startSpan,
            endSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        myVoucherTextSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            startAppliedVoucherSpan,
            endAppliedVoucherSpan,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tvDiscountText).text = myVoucherTextSpan
        // While a typed code is applied, both the voucher list and the redeem button are locked;
        // removeVoucherView undoes both.
        voucherListDisable(true)

        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).setRedeemButtonEnable(false)
    }

    // Update cart
    private fun callUpdateCart() {
        // Each path that closes the screen after applying something posts this first, so
        // subscribers to the default EventBus reload the cart.
        EventBus.getDefault().post(CartEvent(CartEvent.RELOAD_CART))
    }

    // remove soco points application
    private fun deleteSP() {
        showProgressDialog()
        // On success it clears isPointApplied and refetches the cart in redeem mode, which
        // rebuilds the redeem view and may fetch the promotions again.
        viewModel.deleteSP().observe(this) { result ->
            hideProgressDialog()
            when (result?.status) {
                ResponseStatus.SUCCESS -> {
                    isPointApplied = false
                    setEnableDisableBtn()
                    getCart(false, isRedeemApplyAndCancel = true)
                }
                else -> showErrorView(result?.data?.message.toString())
            }
        }
    }

    // remove voucher
    private fun deleteVoucher() {
        // Deletes the voucher id held in the last fetched cart; hideProgressDialog does nothing if
        // no dialog is showing.
        viewModel.deleteVoucher(cart?.voucherID).observe(this) { result ->
            hideProgressDialog()
            when (result?.status) {
                ResponseStatus.SUCCESS -> {
                    removeVoucherView()
                }
                else -> showErrorView(result.data?.message.toString())
            }
        }
    }

    private fun enterVoucherButtonEnable(isEnterCodeEnable: Boolean) {
        // Turns the enter-code text on or off and switches its colour to match, because the text
        // acts as the button that opens the bottom sheet.
        if (isEnterCodeEnable) {
            findViewById<TextView>(R.id.tvEnterVoucherCode).isEnabled = true
            findViewById<TextView>(R.id.tvEnterVoucherCode).setTextColor(ContextCompat.getColor(this, R.color.colorLipstick))
        } else {
            findViewById<TextView>(R.id.tvEnterVoucherCode).isEnabled = false
            findViewById<TextView>(R.id.tvEnterVoucherCode).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grey_place_order
                )
            )
        }
    }

    // hit Available voucher API
    private fun getAvailableVoucher(loadMore: Boolean) {
        // No request is made unless there is a cart with a non-empty id.
        cart?.let { it ->
            if (it._id?.isNotEmpty() == true) {
                if (!loadMore) {
                    page = 0
                }
                // Offset is the page times 10, sent as a string; for page 2 it is "20", which
                // matches the 10-item threshold in onLoadMore.
                viewModel.getVoucherList((page * 10).toString(), it._id!!, isFromPickupStore)
                    .observe(this) { response ->
                        if (response.isNullOrEmpty()) {
                            // An empty page ends paging; on the first load outside VN it still
                            // marks vouchers as fetched, so the shared dialog can close.
                            voucherAdapter.isLoadMoreEnabled(false)
                            if (isFirst && !BaseApplication.prefHelper.isCountryVN()) {
                                isVoucherFetched = true
                                hideFirstLoader()
                            } else {
                                hideProgressDialog()
                            }
                        } else {
                            loadMore.also {
                                if (it) {
                                    sortList(true, ArrayList(response))
                                } else {
                                    // Only a first page shows the available section and hides the
                                    // empty view, which may already have been shown by an earlier
                                    // promotion response.
                                    sortList(false, ArrayList(response))
                                    findViewById<LinearLayout>(R.id.availableLayout).visibility = View.VISIBLE
                                    isVoucherAvailable = true
                                    findViewById<ConstraintLayout>(R.id.emptyView).visibility = View.GONE
                                }
                            }
                            if (isFirst && !BaseApplication.prefHelper.isCountryVN()) {
                                isVoucherFetched = true
                                hideFirstLoader()
                            } else {
                                hideProgressDialog()
                            }
                        }
                    }
            }
        }
    }


    // hit Cart Details API
    private fun getCart(
        isVoucherCode: Boolean,
        isRedeemApplyAndCancel: Boolean
    ) {
        // isVoucherCode leads to the applied-code view; isRedeemApplyAndCancel rebuilds the redeem
        // view; when both are false, only the cart field is updated.
        showProgressDialog()
        viewModel.getCartDetail().observe(this) { result ->
            hideProgressDialog()
            if (result?.status == ResponseStatus.SUCCESS && result.data != null) {
                result.data?.let { data ->
                    cart = result.data
                    if (isVoucherCode) {
                        appliedVoucherView(
                            data.total_discount_amount.toString(),
                            data.voucherCode.toString()
                        )
                    } else if (isRedeemApplyAndCancel) {
                        // Points count as applied only when both pointApplied and
                        // total_discount_amount are present; otherwise the redeem picker is shown
                        // for the cart total.
                        if (cart?.pointApplied != null && cart?.total_discount_amount != null) {
                            setCancelRedeemPoint(
                                cart?.pointApplied,
                                cart?.total_discount_amount
                            )
                        } else {
                            setRedeemSocoPoints(cart?.total_amount)
                        }
                        // Promotions are fetched again only when no promotion pair is currently
                        // chosen, so a chosen promotion is not rebuilt under the user.
                        if (voucherId.isEmpty() && idBankPromo.isEmpty()) {
                            getPaymentPromo()
                        }
                    }
                }
            } else {
                // An error is shown only when the result carries a message; a null result or a
                // null message is ignored.
                result?.message?.let { showErrorView(it) }
            }
        }
    }

    // get intent Data
    private fun getIntentData() {
        if (intent.hasExtra("CART")) {
            // API 33 and above use the typed getter; older versions cast the untyped extra, and a
            // missing or wrongly typed extra leaves cart null.
            cart = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("CART", Cart::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("CART") as? Cart
            }
        }
        if (intent.hasExtra("isFromPickupStore")) {
            isFromPickupStore = intent.getBooleanExtra("isFromPickupStore", false)
        }
    }

    // hit payment promo api
    private fun getPaymentPromo() {
        // In VN no promotions are requested; because every isFirst check also requires a country
        // other than VN, hideFirstLoader is never reached there and each response closes the
        // dialog itself.
        if (BaseApplication.prefHelper.isCountryVN()) return
        val request = BankPromotionRequest().apply {
            id_cart = cart?._id
            total_discount = cart?.total_discount_amount
            total_product_with_discount = cart?.total_amount_after_discount
            total_product_without_discount = cart?.total_amount
            total_paid = cart?.total_price_after_shipping
            // Shipping is derived as paid-after-shipping minus amount-after-discount, with nulls
            // taken as 0; for example, 120000 minus 100000 gives 20000.
            total_shipping = (cart?.total_price_after_shipping ?: 0) - (cart?.total_amount_after_discount ?: 0)
        }
        viewModel.getBankPromotions(request).observe(this) { data ->
            val list = data?.data

            if (list.isNullOrEmpty().not()) {
                list?.let {
                    // New promotions are appended to promoList, while the adapter gets only this
                    // response's list.
                    promoList.addAll(it)
                    bankPaymentPromoAdapter.setData(it)
                }
                findViewById<LinearLayout>(R.id.payPromoLayout).visibility = View.VISIBLE
                isBankPromoAvailable = true
                if (isFirst && !BaseApplication.prefHelper.isCountryVN()) {
                    isPromoFetched = true
                    hideFirstLoader()
                } else {
                    hideProgressDialog()
                }
            } else {
                findViewById<LinearLayout>(R.id.payPromoLayout).visibility = View.GONE
                if (isFirst && !BaseApplication.prefHelper.isCountryVN()) {
                    isPromoFetched = true
                    hideFirstLoader()
                } else {
                    hideProgressDialog()
                }
            }
            // The empty view appears only when neither list has items; a voucher page that arrives
            // later hides it again.
            if (!isVoucherAvailable && !isBankPromoAvailable) {
                findViewById<ConstraintLayout>(R.id.emptyView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called by both list responses; only the second one passes the check, and it waits 200 ms on
     * the main dispatcher before closing the dialog and ending the first-load phase.
     */
    internal fun hideFirstLoader() {
        if (isPromoFetched && isVoucherFetched) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(200)
                hideProgressDialog()
                isFirst = false
            }
        }
    }

    internal fun hideProgressDialog() {
        // Reading progressDialog creates the lazy dialog if it has not been created yet.
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    //hit redeem points API
    private fun hitAPiRedeemSocoPoint(selectedRedeemBeautyPoints: Int) {
        showProgressDialog()
        viewModel.redeemSocoPoint(selectedRedeemBeautyPoints).observe(this) { result ->
            hideProgressDialog()
            when (result?.status) {
                ResponseStatus.SUCCESS -> {
                    // A successful redemption refetches the cart so the redeem view switches to
                    // its cancel state with the new discount.
                    getCart(false, isRedeemApplyAndCancel = true)
                }
                else -> {
                // This error code is shown inside the redeem view through accountAgeMaximum30Days
                // rather than as the error banner.
                if(result?.data?.errorCode=="ERR_ACCOUNT_AGE_NOT_ENOUGH")
                {
                    findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).accountAgeMaximum30Days()
                }else
                    showErrorView(result?.data?.message.toString())
            }
            }
        }
    }

    // get redeem points limit
    private fun hitPointLimitApi() {
        viewModel.hitPointLimitApi().observe(
            this

        ) { response ->
            pointLimit = response?.data
            if (cart?.pointApplied != null && cart?.total_discount_amount != null) {
                setCancelRedeemPoint(cart?.pointApplied, cart?.total_discount_amount)
            } else {
                setRedeemSocoPoints(cart?.total_amount)
            }
        }
    }

    private fun initViews() {
        // set Voucher Adapter
        val voucherRecylerView = findViewById<RecyclerView>(R.id.voucherRecylerView)
        voucherRecylerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter shares voucherList and gets the cart from the intent; this activity is
        // passed twice to fill two listener roles.
        voucherAdapter =
            AvailableVoucherAdapter(
                voucherRecylerView, voucherList,
                this, this, cart
            )
        voucherRecylerView.adapter = voucherAdapter

        //set Promo Adapter
        val payPromoRecylerView = findViewById<RecyclerView>(R.id.payPromoRecylerView)
        payPromoRecylerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The promotion adapter starts empty and is filled by setData in getPaymentPromo.
        bankPaymentPromoAdapter =
            BankPaymentPromoAdapter(this, this, arrayListOf())
        payPromoRecylerView.adapter = bankPaymentPromoAdapter

        // One dialog covers all three requests below; on the first load outside VN it closes
        // through hideFirstLoader.
        showProgressDialog()

        // hit redeem point limit API
        hitPointLimitApi()

        //hit voucher list api
        getAvailableVoucher(false)

        //hit promo list api
        getPaymentPromo()

        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<TextViewBrandon>(R.id.voucherHeaderText).visibility = View.GONE
        }
    }

    // clear the applied voucher
    @SuppressLint("NotifyDataSetChanged")
    private fun removeVoucherView() {
        // Reverses appliedVoucherView: it clears the applied-code flag, shows the entry text, and
        // unlocks the list and the redeem button.
        isVoucherCodeApplied = false
        setEnableDisableBtn()
        findViewById<TextView>(R.id.tvEnterVoucherCode).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.appliedVoucherView).visibility = View.GONE
        voucherListDisable(false)
        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).setRedeemButtonEnable(true)
    }

    // set applied text view when user add the points
    private fun setCancelRedeemPoint(pointApplied: Int?, totalDiscountAmount: Int?) {
        // While points are applied, typing a code and picking a voucher are both locked; the
        // cancel action given to the redeem view calls deleteSP.
        enterVoucherButtonEnable(isEnterCodeEnable = false)
        voucherListDisable(true)
        isPointApplied = true
        setEnableDisableBtn()
        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView)?.cancelRedeemViewSpannable(
            pointApplied.toString(),
            totalDiscountAmount.toString()
        ) {
            deleteSP()
        }
    }

    // set enable disable button
    private fun setEnableDisableBtn() {
        // Enabled for a picked code, a complete promotion pair, or points or a typed code already
        // applied; for example, a voucherId with an empty idBankPromo does not count on its own.
        findViewById<Button>(R.id.btnApply).isEnabled = (code.isNotEmpty() ||
                (voucherId.isNotEmpty() && idBankPromo.isNotEmpty())
                || isPointApplied || isVoucherCodeApplied)
    }

    // set redeem points with stored data
    private fun setRedeemSocoPoints(totalAmount: Int?) {
        // The first callback redeems only a positive number of points; the second shows the
        // message that points cannot be combined with a voucher.
        enterVoucherButtonEnable(isEnterCodeEnable = true)
        voucherListDisable(false)
        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView)?.setSocoPoints(
            totalAmount,
            pointLimit,
            { totalSocoPoints: Int ->
                if (totalSocoPoints > 0) {
                    hitAPiRedeemSocoPoint(totalSocoPoints)
                }
            }, {
                showErrorView(getString(R.string.point_not_combine_voucher))
            })
    }

    // views listener
    private fun setViewListeners() {
        // delete coupon
        findViewById<TextView>(R.id.tvRemoveVoucher)?.setOnClickListener {
            deleteVoucher()
        }
        findViewById<AppCompatImageView>(R.id.image_back)?.setOnClickListener {
            finish()
        }

        // bottom sheet for entering a voucher code
        findViewById<TextView>(R.id.tvEnterVoucherCode)?.setOnClickListener {
            // The sheet gets the shared viewModel and reports back through onVoucherCodeSuccess.
            VoucherTypeBottomSheet.show(this, viewModel, this)
        }

        // apply button listener
        findViewById<Button>(R.id.btnApply).setOnClickListener {
            // register the voucher code or the bank promo
            if (NetworkUtils.isNetworkConnected(this@PointsAndPromoActivity)) {
                // Order matters: a code together with a promotion pair is sent in one addVoucher
                // call, a code alone is sent with empty ids, a promotion pair alone goes to
                // addBankPromo, and with nothing chosen the screen just reloads the cart and
                // closes.
                when {
                    (code.isNotEmpty()
                            && (voucherId.isNotEmpty() && idBankPromo
                        .isNotEmpty())) -> {
                        showProgressDialog()
                        addVoucher(code, voucherId, idBankPromo)
                    }
                    code.isNotEmpty() -> {
                        showProgressDialog()
                        addVoucher(code, "", "")
                    }
                    voucherId.isNotEmpty() && idBankPromo.isNotEmpty() -> {
                        showProgressDialog()
                        addBankPromo(idBankPromo, voucherId)
                    }
                    else -> {
                        callUpdateCart()
                        finish()
                    }
                }
            } else {
                // Without a network connection nothing is sent and the choice is kept.
                Utils.showToast(this@PointsAndPromoActivity, resources.getString(R.string.connection_error))
            }
        }
    }

    // show error Message
    private fun showErrorView(msg: String) {
        // The banner is shown at once and hidden after 2000 ms, but only if the screen is still in
        // front at that moment.
        findViewById<View>(R.id.includeErrorDisplay)?.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            if (isInFront) {
                findViewById<View>(R.id.includeErrorDisplay)?.visibility = View.GONE
            }
        }, 2000)
        val errorTextMessage = findViewById<TextViewBrandon>(R.id.error_text_message)
        errorTextMessage?.typeface = Utils.getFont(this, R.font.lato_regular_xml)
        errorTextMessage?.text = msg
    }

    private fun showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    internal fun sortList(
        loadMore: Boolean,
        vList: java.util.ArrayList<VoucherPojoData>?
    ) {
        // total amount in cart
        val totalAmt = cart?.let {
            // The base total is the after-extra amount when a positive extra charge exists, else
            // the after-discount amount when positive, else 0; for example, an extra of 5000 with
            // an after-extra of 105000 gives 105000.
            if (it.total_extra_charge != null && it.total_extra_charge!! > 0)
                it.total_amount_after_extra!!
            else if (it.total_amount_after_discount != null && it.total_amount_after_discount!! > 0)
                it.total_amount_after_discount!!
            else 0

        } ?: 0

        // set max discount
        vList?.forEach { voucherPojoData ->
            voucherPojoData?.let { it ->
                val discountInfo = it.discount_info!!
                // A percentage wins over a fixed amount and uses integer maths: 10 percent of
                // 200000 gives 20000; with neither set the discount is 0.
                val userDiscount =
                    if (discountInfo.deduction_percentage == null && discountInfo.deduction_amount == null)
                        0
                    else if (discountInfo.deduction_percentage != null)
                        (discountInfo.deduction_percentage!! * totalAmt) / 100
                    else
                        discountInfo.deduction_amount ?: 0

                // Uses the larger of the computed discount and the order's min_amount; for
                // example, 20000 against a min_amount of 50000 gives 50000.
                var max = userDiscount
                if ((it.rules?.order?.min_amount ?: 0) > userDiscount) {
                    max = it.rules?.order?.min_amount ?: 0
                }
                // A result of 0 leaves total_max_discount unchanged.
                if (max > 0) {
                    it.total_max_discount = max
                }
            }
        }

        // sort by max discount (highest first), then enabled vouchers before disabled ones
        val sortedVList = vList?.sortedBy { it.total_max_discount }
            ?.reversed()
            ?.sortedBy {
                // sortedBy is stable, so ordering by disabled (false first) keeps the descending
                // discount order within enabled vouchers and within disabled ones.
                it.disabled
            }

        loadMore.also {
            // A further page is appended to the adapter; a first page is handed over through
            // addNewList.
            if (it) {
                sortedVList?.let {
                    voucherList.addAll(sortedVList)
                    voucherAdapter.addMore(sortedVList)
                }
            } else {
                sortedVList?.let {
                    voucherList.addAll(sortedVList)
                    voucherAdapter.addNewList(sortedVList)
                    // With more than 5 vouchers on the first page, the list height is fixed at 500
                    // dp so it scrolls inside its own area; later pages do not change the height.
                    if (it.size > 5) {
                        val param = findViewById<RecyclerView>(R.id.voucherRecylerView).layoutParams
                        param.height = Utils.convertDpToPixel(this, 500F).toInt()
                        findViewById<RecyclerView>(R.id.voucherRecylerView).layoutParams = param
                    }
                }
            }
        }
    }

    // update promo adapter when user changes the selected voucher
    private fun updatePromoList(data: VoucherPojoData?) {
        // Gives the promotion adapter the chosen voucher so its rows can be redrawn against that
        // choice.
        bankPaymentPromoAdapter.selectedVoucher = data
        bankPaymentPromoAdapter.notifyDataSetChanged()
    }

    // update voucher adapter when user changes the selected promo
    private fun updateVoucherList(promoData: CreditCardPromo?) {
        // Gives the voucher adapter the chosen promotion so its rows can be redrawn against that
        // choice.
        voucherAdapter.selectedPromo = promoData
        voucherAdapter.notifyDataSetChanged()
    }

    // enable or disable the voucher list
    @SuppressLint("NotifyDataSetChanged")
    private fun voucherListDisable(isVoucherListDisable: Boolean) {
        allVouchersDisable = isVoucherListDisable
        voucherAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun adapterOnClick(
        data: Any?,
        view: View,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Codes are compared without regard to case, so tapping "abc" while "ABC" is selected
        // counts as deselecting it.
        if (viewHolder is ApplyVoucherView.ViewHolder && data is VoucherPojoData) {
            if (voucherAdapter.selectedVoucher
                    ?.let { selected ->
                       selected.code.equals(data.code, ignoreCase = true)
                    } == true
            ) {
                // user deselect the selected voucher
                voucherAdapter.selectedVoucher = null
                selectedVoucher = null
                code = ""

                // enable the enter voucher code button and update redeem button
                enterVoucherButtonEnable(isEnterCodeEnable = true)
                // Deselecting a voucher unlocks typing a code and redeeming points, and clears the
                // voucher from the promotion adapter.
                findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).setRedeemButtonEnable(true)

                updatePromoList(null)
            } else {
                // user select the voucher code
                voucherAdapter.selectedVoucher = data
                selectedVoucher = data
                code = data.code.toString()
                enterVoucherButtonEnable(isEnterCodeEnable = false)
                findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).setRedeemButtonEnable(false)

                updatePromoList(data)
            }
            setEnableDisableBtn()
            voucherAdapter.notifyDataSetChanged()
        } else if (viewHolder is BankPaymentPromoView.ViewHolder && data is CreditCardPromo) {
            // A promotion counts as the same one only when both id_voucher and id_bank_promotion
            // match the current selection.
            val selected = bankPaymentPromoAdapter.selectedPromo
            val selectedPromo = data

            // check for selected data equal to last selected data
            if (selected?.let { selec ->
                    selec.id_voucher == selectedPromo.id_voucher && selec.id_bank_promotion == selectedPromo.id_bank_promotion
                } == true) {
                //  when user deselects the selected promo reset redeemView
                bankPaymentPromoAdapter.selectedPromo = null
                this.selectedPromo = null
                voucherId = ""
                idBankPromo = ""
                //  reset the redeem view total to the cart total
                findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView)?.setTotalAmount(cart?.total_amount)
                updateVoucherList(null)
            } else {
                // when user selects another promo
                bankPaymentPromoAdapter.selectedPromo = selectedPromo
                this.selectedPromo = selectedPromo
                // The ids are stored as strings; a null id becomes the non-empty text "null",
                // which still counts as set in setEnableDisableBtn.
                voucherId = selectedPromo.id_voucher.toString()
                idBankPromo = selectedPromo.id_bank_promotion.toString()
                //  set the redeem view total to the amount paid after the promo discount
                findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView)?.setTotalAmount(selectedPromo.total_paid_after_disc)
                updateVoucherList(selectedPromo)
            }
            setEnableDisableBtn()
            bankPaymentPromoAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read before initViews, because the adapter and every request there
        // use cart; the viewModel must exist before setViewListeners passes it to the bottom
        // sheet.
        setContentView(R.layout.activity_points_and_promo)
        viewModel =
            ViewModelProvider(this).get(AvailableVoucherViewModel::class.java)
        getIntentData()
        initViews()
        setViewListeners()
        BaseApplication.screenTracker("My Vouchers")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        when {
            // Another page is requested only once more than 9 items are loaded, which means at
            // least one full page of 10; otherwise paging is turned off.
            totalItemsCount > 9 -> getAvailableVoucher(true)
            else -> voucherAdapter.isLoadMoreEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart()
        isInFront = true
    }
    override fun onStop() {
        super.onStop()
        isInFront = false
    }

    override fun onVoucherCodeSuccess() {
        // Called after the bottom sheet applies a code; it refetches the cart, and the applied
        // view then shows the cart's discount and voucher code.
        getCart(true, isRedeemApplyAndCancel = false)
    }

    // when user remove Promo
    override fun removePromo() {
        // Clears the promotion pair and resets the redeem view total to the cart total, like
        // deselecting in adapterOnClick, but without redrawing either adapter.
        bankPaymentPromoAdapter.selectedPromo = null
        selectedPromo = null
        voucherId = ""
        idBankPromo = ""
        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView)?.setTotalAmount(cart?.total_amount)
        setEnableDisableBtn()
    }

    // when user remove Voucher
    override fun removeVoucher() {
        // Clears the chosen voucher code and unlocks typing a code and redeeming points, then
        // works out the apply button again.
        voucherAdapter.selectedVoucher = null
        selectedVoucher = null
        code = ""
        enterVoucherButtonEnable(isEnterCodeEnable = true)
        findViewById<RedeemMySocoPointsContentLayout>(R.id.redeemMySocoPointView).setRedeemButtonEnable(true)
        setEnableDisableBtn()
    }

}
