/*
 * Shows a bottom sheet that fetches the cart's payment options, groups them into sections and
 * sends the picked option to the matching payment screen. newInstance stores the cart and
 * change-flow values in arguments. onViewCreated sizes the sheet and calls initViews, which wires
 * the adapter to the shared paymentList and starts the fetch; the observer refills that list in
 * place and notifies the adapter. A pick either starts an activity directly or posts a
 * PaymentClickEvent, which paymentEvent handles while the fragment is registered with EventBus,
 * building an OrderPostRequest before opening a waiting or details screen. isPaymentMethodChanged
 * decides whether the sheet stays open after a pick and whether paymentEvent does more than
 * dismiss.
 */
package com.belvarel.soco.ui.payment.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.PaymentListResponse
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.payment.activity.BankTransferActivity
import com.belvarel.soco.ui.payment.activity.BankTransferDetailsActivity
import com.belvarel.soco.ui.payment.activity.CashOnDeliveryActivity
import com.belvarel.soco.ui.payment.activity.CreditCardActivity
import com.belvarel.soco.ui.payment.activity.CreditCardVietnam
import com.belvarel.soco.ui.payment.activity.EWalletActivity
import com.belvarel.soco.ui.payment.activity.EWalletWaitingActivity
import com.belvarel.soco.ui.payment.activity.IndomaretWaitingScreen
import com.belvarel.soco.ui.payment.activity.KredivoMidtransActivity
import com.belvarel.soco.ui.payment.activity.KredivoMidtransWaitingActivity
import com.belvarel.soco.ui.payment.activity.VirtualAccountActivity
import com.belvarel.soco.ui.payment.adapter.PaymentAdapter
import com.belvarel.soco.ui.payment.viewmodel.PaymentListActivityViewModel
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@Suppress("NestedLambdaShadowedImplicitParameter")
class PaymentListFragment : BottomSheetDialogFragment() {

    /**
     * Each view lookup reads `view` once and caches the result, so its first access must come
     * after onCreateView; initViews is that first access.
     */
    private val viewModel: PaymentListActivityViewModel by viewModels()
    /**
     * Arguments come from newInstance; if there are none, every argument-backed value here is
     * null.
     */
    private val cartPojo: Cart? by lazy { arguments?.getParcelable(CART_POJO) }
    private val orderIdOfLastPay: String? by lazy { arguments?.getString(ORDER_ID_OF_LAST_PAYMENT) }
    private val paymentIdOfLastOrder: String? by lazy { arguments?.getString(PAYMENT_METHOD_ID_OF_LAST_ORDER) }
    /**
     * Bundle.getBoolean gives false for a missing key, so this is null only when arguments is
     * null; callers test with `== true` or `!= true` for that reason.
     */
    private val isPaymentMethodChanged: Boolean? by lazy { arguments?.getBoolean(IS_PAYMENT_METHOD_CHANGED) }
    /**
     * The adapter keeps this same list, so setPaymentList must change it in place rather than
     * replace it for notifyDataSetChanged to show the new sections.
     */
    private val paymentList: ArrayList<PaymentType> by lazy { ArrayList<PaymentType>() }
    private val loader: ErrorView? by lazy { view?.findViewById(R.id.loader) }
    private val closeIv: ImageView? by lazy { view?.findViewById(R.id.close_iv) }
    private val paymentRecycler: RecyclerView? by lazy { view?.findViewById(R.id.payment_recycler) }
    private val voucherRemovedAlertCard: CardView? by lazy { view?.findViewById(R.id.voucher_remove_alert_card) }

    /**
     * Never reset to false, so once a response shows an eligible bank promotion it stays true
     * through later retries.
     */
    private var isAnyPromotionApplied = false
    private var paymentAdapter: PaymentAdapter? = null
    private var mBehavior: BottomSheetBehavior<*>? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun getPaymentModeList() {
        loader?.showLoading()
        // The second argument is true for pickup, "express" or "express_on_delivery" shipping; a
        // missing cart sends an empty id.
        viewModel.getPaymentModesFromApi(
            cartPojo?._id ?: "",
            (cartPojo?.isPickupSelected == true || cartPojo?.shipping?.shipping_type == "express" || cartPojo?.shipping?.shipping_type == "express_on_delivery")
        ).observe(this) {
            loader?.hideLoading()
            if (it?.success == true) {
                it.data?.let { plr ->
                    checkIfAnyPromoApplied(plr)
                    setPaymentList(plr)
                    paymentAdapter?.notifyDataSetChanged()
                }
            } else showError()
        }
    }

    private fun checkIfAnyPromoApplied(plr: PaymentListResponse) {
        // A null group counts as no match; for example, one option in e_wallet with
        // is_eligible_bank_promotion() true makes the whole check true.
        listOf(plr.recPayList, plr.bank_transfer, plr.virtual_account, plr.e_wallet, plr.credit_debit_card, plr.others).any { it?.any { it.is_eligible_bank_promotion() == true } == true }.also {
            if (it) isAnyPromotionApplied = true
        }
        // The adapter's promo state is only set outside the change flow.
        if (isAnyPromotionApplied && isPaymentMethodChanged != true) {
           paymentAdapter?.setPromoApplied()
        }
    }

    private fun initViews() {
        closeIv?.setOnClickListener {
            dismiss()
        }
        showBankPromoRemovedPopup()
        // Created before getPaymentModeList so the observer's notify always has an adapter to
        // update.
        paymentAdapter = PaymentAdapter(paymentList){
            onSelectedPaymentMethod(it)
        }
        paymentRecycler?.adapter = paymentAdapter
        getPaymentModeList()
        BaseApplication.screenTracker("Choose Payment screen")
    }

    /**
     * Bank transfer, OVO, Atome, Kredivo and non-Vietnam cards open their screens directly;
     * Vietnam cards and every other code go through PaymentClickEvent.
     */
    private fun onSelectedPaymentMethod(option: PaymentOption) {
        when(option.code) {
            "bank_transfer" -> {
                BankTransferActivity.start(context, option, cartPojo)
            }
            "ovo" -> EWalletActivity.start(context, option,"ovoPayment")
            "atome" -> EWalletActivity.start(context, option,"atomePayment")
            "midtrans_kredivo" -> KredivoMidtransActivity.start(context, option)
            "credit_debit_card" -> {
                if (!BaseApplication.prefHelper.isCountryVN())
                    CreditCardActivity.start(context, option, cartPojo)
                else EventBus.getDefault().post(PaymentClickEvent(option))
            }
            else -> EventBus.getDefault().post(PaymentClickEvent(option))
        }
        // In the change flow the sheet stays open here, and paymentEvent dismisses it instead.
        if (isPaymentMethodChanged != true) dismiss()
    }

    /**
     * Sections keep a fixed order: Recommended, EWallet, CreditDebitCard, VirtualAccount,
     * BankTransfer, Others.
     */
    private fun setPaymentList(plr: PaymentListResponse) {
        paymentList.clear()
        plr.recPayList?.let {
            // The section is added if any option is active, but its list also drops the last
            // order's method, so it can be empty: one active e-wallet whose _id equals
            // paymentIdOfLastOrder gives EWallet(emptyList()).
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.Recommended(
                    it.filter { pol ->
                        pol.is_active() == true && pol._id != paymentIdOfLastOrder
                    })
            )
        }
        plr.e_wallet?.let {
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.EWallet(
                    it.filter { pol ->
                        pol.is_active() == true && pol._id != paymentIdOfLastOrder
                    })
            )
        }
        plr.credit_debit_card?.let {
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.CreditDebitCard(
                    it.filter { pol ->
                        pol.is_active() == true
                    })
            )
        }
        plr.virtual_account?.let {
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.VirtualAccount(
                    it.filter { pol ->
                        pol.is_active() == true && pol._id != paymentIdOfLastOrder
                    })
            )
        }
        plr.bank_transfer?.let {
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.BankTransfer(
                    it.filter { pol ->
                        pol.is_active() == true && pol._id != paymentIdOfLastOrder
                    })
            )
        }
        plr.others?.let {
            if (it.any { it.is_active() == true }) paymentList.add(
                PaymentType.Others(
                    it.filter { pol ->
                        pol.is_active() == true && pol._id != paymentIdOfLastOrder
                    })
            )
        }
    }

    /**
     * Takes eligibility, code, name and phone from the option, while the cart id, shipping, bank
     * promotion and pickup data come from the fragment's cartPojo rather than `cart`; paymentEvent
     * passes that same cart object.
     */
    private fun getOrderRequest(paymentOption: PaymentOption, cart: Cart) : OrderPostRequest {
        val order = OrderPostRequest()
        // For an option that is not eligible, its own total_paid is kept; otherwise total_price is
        // taken further down from the cart's total_price_after_shipping.
        if (paymentOption.is_eligible() == false) {
            order.is_remove_voucher = paymentOption.is_remove_voucher
            order.remove_voucher_id = paymentOption.remove_voucher_id
            order.total_price = paymentOption.total_paid
        }
        // Points are set only for a cart flagged as a beauty exchange.
        if (cart.isBeautyXchange == true) {
            order.total_point = cart.totalPoint
        }
        order.cart_id = cartPojo?._id
        order.payment_method = paymentOption.code
        order.payment_type = paymentOption.name
        order.id_payment_method = paymentOption._id
        // A null is_eligible() counts as eligible here, so only an explicit false keeps
        // total_paid.
        if (paymentOption.is_eligible() != false) order.total_price = cartPojo?.total_price_after_shipping
        order.is_payment_method_change = false
        order.id_bank_promotion = cartPojo?.bank_promotion_voucher_applied?.bank_promotion_id
        order.shipping = cartPojo?.shipping
        order.phone_no = paymentOption.phone_no
        // Pickup sets the self_pick_up type on both the shipping object and the order, drops the
        // address id, and copies the store id into idServer, using an empty string when the id is
        // null.
        if (cartPojo?.isPickupSelected == true) {
            order.is_omnichannel = true
            order.pickup_date = cartPojo?.selectedDate
            order.shipping?.shipping_type = "self_pick_up"
            order.shipping_type = "self_pick_up"
            order.shipping?.address_id = null
            order.pick_up_store = cartPojo?.selectedStore
            order.pick_up_store?.idServer = cartPojo?.selectedStore?.id ?: ""
        }
        // Replaces the false set above, so change-flow orders also ask for the bank promotion to
        // be removed.
        if (isPaymentMethodChanged == true) {
            order.is_payment_method_change = true
            order.is_remove_bank_promo = true
        }
        return order
    }

    /**
     * The card shows only in the change flow when the cart has an applied bank promotion amount,
     * and hides again after 5 seconds; lifecycleScope cancels the timer if the fragment is
     * destroyed first.
     */
    private fun showBankPromoRemovedPopup() {
        voucherRemovedAlertCard?.visibility = View.GONE
        if (isPaymentMethodChanged == true) {
            cartPojo?.bank_promotion_voucher_applied?.amount?.let {
                voucherRemovedAlertCard?.visibility = View.VISIBLE
                lifecycleScope.launch {
                    delay(5.seconds)
                    voucherRemovedAlertCard?.visibility = View.GONE
                }
            }
        }
    }

    private fun showError() {
        loader?.setErrorMessage()
        // Retry reruns the whole fetch, including showing the loader again.
        loader?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getPaymentModeList()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance; both onDestroyView and onDismiss can run, so each
        // unregisters only if still registered.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_payment_list, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's container is the parent of the inflated view; its height is capped at the
        // screen height minus Utils.dp2px(40F).
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        mBehavior?.expandedOffset = 2
        mBehavior?.maxHeight = Resources.getSystem().displayMetrics.heightPixels - Utils.dp2px(40F)
        initViews()
    }

    /**
     * Called for events from this fragment and for any other PaymentClickEvent posted while it is
     * registered.
     */
    @Subscribe
    fun paymentEvent(event: PaymentClickEvent) {
        val paymentOption = event.paymentOption
        val cart = cartPojo
        // Outside the change flow, or with a null context, cart or option, the only effect is
        // dismissing the sheet.
        if (isPaymentMethodChanged == true && context != null && cart != null && paymentOption != null) {
            // Changes the cart object itself, which also passes the previous order id on to the
            // screen that opens next.
            cart.orderIdOfPrevPayment = orderIdOfLastPay
            paymentOption.setPaymentMethodChanged(true)
            paymentMethodClickAction(paymentOption, requireContext(), cart)
        }
        // The state-loss variant lets the dismiss go through even after the host state has been
        // saved.
        dismissAllowingStateLoss()
    }

    /**
     * The order is built for every code, even though bank_transfer and non-Vietnam cards pass the
     * option instead; an unlisted code opens nothing but still sends the analytics event.
     */
    fun paymentMethodClickAction(paymentOption: PaymentOption, context: Context, cartPojo: Cart) {
        val order = getOrderRequest(paymentOption, cartPojo)
        when (paymentOption.code) {
            "shopeepay" -> EWalletWaitingActivity.start(context, order, cartPojo, "shopeePayPayment")
            "bank_transfer" -> BankTransferDetailsActivity.start(context, paymentOption, cartPojo)
            "indomaret" -> IndomaretWaitingScreen.start(context, order, cartPojo)
            "ovo" -> EWalletWaitingActivity.start(context, order, cartPojo, "ovoPayment")
            "momo" -> EWalletWaitingActivity.start(context, order, cartPojo, "momoPayment")
            "atome" -> EWalletWaitingActivity.start(context, order, cartPojo, "atomePayment")
            "gopay" -> EWalletWaitingActivity.start(context, order, cartPojo, "goPayPayment")
            "vnpay" -> EWalletWaitingActivity.start(context, order, cartPojo, "vnPayPayment")
            "midtrans_kredivo" -> KredivoMidtransWaitingActivity.start(context, order, cartPojo)
            "credit_debit_card" -> {
                if (BaseApplication.prefHelper.isCountryVN()) CreditCardVietnam.start(context, order, cartPojo)
                else CreditCardActivity.start(context, paymentOption, cartPojo)
            }
            "bni_virtual_account" -> VirtualAccountActivity.start(context, order, cartPojo,"bniVirtualAccount")
            "bca_virtual_account" -> VirtualAccountActivity.start(context, order, cartPojo,"bcaVirtualAccount")
            "permata_virtual_account" -> VirtualAccountActivity.start(context, order, cartPojo,"permataVirtualAccount")
            "cash_on_delivery" -> CashOnDeliveryActivity.start(context, order, cartPojo)
            "bri_virtual_account" -> VirtualAccountActivity.start(context, order, cartPojo,"briVirtualAccount")
            "mandiri_virtual_account" -> VirtualAccountActivity.start(context, order, cartPojo,"mandiriVirtualAccount")
            "xendit_credit_debit_card" -> CreditCardVietnam.start(context, order, cartPojo)
        }
        // Sends the option name and the cart's total after shipping, whichever branch ran.
        MixPanelEvent.SetUserAttributes.sendPaymentMethodSelectedData(paymentOption.name, cartPojo.total_price_after_shipping)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // A tap outside does not close the sheet; only close_iv, a pick or paymentEvent
            // dismisses it.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The option is nullable, and paymentEvent skips the order flow when it is null.
     */
    data class PaymentClickEvent(val paymentOption: PaymentOption?)

    /**
     * One subclass per section, each holding its filtered options, which lets the adapter tell
     * section kinds apart by type.
     */
    sealed class PaymentType {
        data class Recommended(val payList: List<PaymentOption>) : PaymentType()
        data class EWallet(val payList: List<PaymentOption>) : PaymentType()
        data class CreditDebitCard(val payList: List<PaymentOption>) : PaymentType()
        data class VirtualAccount(val payList: List<PaymentOption>) : PaymentType()
        data class BankTransfer(val payList: List<PaymentOption>) : PaymentType()
        data class Others(val payList: List<PaymentOption>) : PaymentType()
    }

    companion object {
        private const val CART_POJO = "cart_pojo"
        private const val IS_PAYMENT_METHOD_CHANGED = "is_payment_method_changed"
        private const val ORDER_ID_OF_LAST_PAYMENT = "order_id_of_last_pay"
        private const val PAYMENT_METHOD_ID_OF_LAST_ORDER = "payment_method_id_of_last_order"

        /**
         * By default the sheet is not in the change flow and has no previous order or method id,
         * so no option is dropped from its section.
         */
        @JvmStatic
        fun newInstance(cart: Cart?, isPaymentMethodChanged: Boolean = false, orderIdOfLastPay: String? = null, paymentMethodId: String? = null) = PaymentListFragment().apply {
            this.arguments = Bundle().apply {
                this.putParcelable(CART_POJO, cart)
                this.putString(ORDER_ID_OF_LAST_PAYMENT, orderIdOfLastPay)
                this.putBoolean(IS_PAYMENT_METHOD_CHANGED, isPaymentMethodChanged)
                this.putString(PAYMENT_METHOD_ID_OF_LAST_ORDER, paymentMethodId)
            }
        }
    }
}
