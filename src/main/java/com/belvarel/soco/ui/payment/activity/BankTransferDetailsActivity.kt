/*
 * Shows the bank transfer details for a new order, placing the order as soon as the screen opens
 * and then filling in the account number, amount with unique code, reference and payment deadline.
 * The request is built from the lazily read flow and cart, sent through PaymentViewModel as a new
 * order or as an edit of an earlier order's payment, and the observed result goes to
 * onOrderSuccess or onOrderError. onOrderSuccess writes the server's values into the shared flow
 * object, which setData, the copy buttons and the confirm and change-method actions all read
 * afterwards. Once an order id exists, the flow is saved in the instance state so that recreation
 * shows the same order.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentConfirmActivity
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.payment.Sociolla
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferFlow
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.fragment.HowToPayBankTransferDialog
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

/**
 * Holds one bank transfer order per screen instance, and a saved flow with an order id stops a
 * second order from being placed.
 */
class BankTransferDetailsActivity : AppCompatActivity() {

    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Kept so that showPaymentBottomSheet can tell whether a sheet it opened is still visible.
     */
    private var paymentListFragment: PaymentListFragment? = null

    /**
     * On API 33 and above the typed getParcelableExtra is used. Older versions cast the untyped
     * result, so a missing extra or one of another type gives null.
     */
    private val paymentOption: PaymentOption? by lazy {
        intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableExtra(PAYMENT_OPTION, PaymentOption::class.java)
            else
                getParcelableExtra<Parcelable>(PAYMENT_OPTION) as? PaymentOption
        }
    }

    private val cart: Cart? by lazy {
        intent?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableExtra(CART, Cart::class.java)
            else
                getParcelableExtra<Parcelable>(CART) as? Cart
        }
    }

    /**
     * The flow kept in onSaveInstanceState once the order was placed, read back when the screen is
     * recreated.
     */
    private var savedFlow: BankTransferFlow? = null

    /**
     * Falls back to an empty BankTransferFlow when no payment option or flow was passed. The lazy
     * instance is filled in by onOrderSuccess, so every later read sees the order's code and
     * reference. A recreated screen takes the saved flow, which already holds them.
     */
    private val flow by lazy {
        savedFlow
            ?: paymentOption
            ?.bankTransferFlow
            ?: BankTransferFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_detail)
        BaseApplication.screenTracker("Payment Details")
        // Read before initViews and before the first read of the lazy flow, so the lazy
        // initializer can see it.
        savedFlow = savedInstanceState?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(BANK_TRANSFER_FLOW, BankTransferFlow::class.java)
            else
                getParcelable<Parcelable>(BANK_TRANSFER_FLOW) as? BankTransferFlow
        }
        initViews()
        // Runs after initViews so the loading view and listeners already exist. With no network,
        // only a toast is shown. A screen recreated after its order was placed shows that order
        // again instead of placing a second one.
        if (savedFlow == null)
            proceedToCreateOrder()
        else {
            setData()
            hideChangePaymentMethodBtn()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only after onOrderSuccess has set idOrder. A screen recreated before the order
        // succeeds therefore finds no flow and calls proceedToCreateOrder again.
        if (flow.idOrder != null) outState.putParcelable(BANK_TRANSFER_FLOW, flow)
    }

    /**
     * Posts the cart menu event before leaving. goToSoco then starts SocoActivity with the task
     * cleared, so back never returns to the payment steps.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(BottomMenuClicked(R.id.menu_cart))
        super.onBackPressed()
        goToSoco()
    }

    private fun initViews() {
        setHowToPaySpan()

        findViewById<TextView>(R.id.confirm_payment_btn).setOnClickListener {
            PaymentConfirmActivity.start(
                this,
                flow
            )
        }

        findViewById<TextViewBrandon>(R.id.copy_account_text).setOnClickListener {
            // Copies nothing when the flow carries no bank account number.
            flow.bankTransfer?.account_number?.run {
                copyToClipBoard(this, getString(R.string.message_acc_no_copy))
            }
        }

        findViewById<TextViewBrandon>(R.id.copy_amount_text).setOnClickListener {
            // Copies the same sum that setData shows. For example, a totalAmount of 150000 and a
            // uniqueCode of 123 copy "150123". A missing value counts as 0.
            val amountToBePaid = (flow.totalAmount ?: 0) + (flow.uniqueCode ?: 0)
            copyToClipBoard(amountToBePaid.toString(), getString(R.string.message_amount_paid_copy))
        }

        findViewById<TextView>(R.id.change_payment_method).setOnClickListener {
            showPaymentBottomSheet()
        }

        // Once the payment method has already been changed, both the button and its label are
        // hidden, so this screen offers the change only once.
        if (paymentOption?.isPaymentMethodChanged == true) {
            findViewById<TextView>(R.id.change_payment_method).visibility = View.GONE
            findViewById<TextView>(R.id.change_payment_method_textview).visibility = View.GONE
        }

    }

    /**
     * Reads flow fields that onOrderSuccess never changes, so it builds the same order data
     * whether it is called for a create or for an edit.
     */
    private fun buildRequest(): OrderPostRequest {
        return OrderPostRequest().apply {
            cart_id = flow.cart?._id
            payment_method = flow.paymentCode
            payment_type = flow.paymentName
            total_price = flow.totalAmount

            //additional for bank
            id_payment_method = flow.paymentId
            sociolla =
                Sociolla(
                    account_branch = flow.bankTransfer?.account_branch,
                    account_name = flow.bankTransfer?.account_name,
                    account_number = flow.bankTransfer?.account_number,
                    bank_id = flow.bankTransfer?._id,
                    bank_name = flow.bankTransfer?.bank?.name,
                    logo = flow.bankTransfer?.logo
                )
            id_bank_account = flow.id_bank_account
            bank_name = flow.bankTransfer?.user_bank_name
            account_name = flow.bankTransfer?.user_bank_account_name
            account_number = flow.bankTransfer?.user_bank_account_number

            // Taken from the cart rather than the flow. It is null when no bank promotion voucher
            // is applied.
            id_bank_promotion = cart?.bank_promotion_voucher_applied?.bank_promotion_id

            shipping = cart?.shipping

            //set omnichannel
            is_payment_method_change = false
            // For store pickup, the shipping type is set both on the nested shipping object and on
            // the request, the address is cleared, and the selected store is attached.
            if (cart?.isPickupSelected == true) {
                is_omnichannel = true
                pickup_date = cart?.selectedDate
                shipping?.shipping_type = "self_pick_up"
                shipping_type = "self_pick_up"
                shipping?.address_id = null
                pick_up_store = cart?.selectedStore
                // Writes into the cart's selected store, copying its id into idServer, or "" when
                // the id is null, before the request is sent.
                cart?.selectedStore?.idServer = cart?.selectedStore?.id ?: ""
            }
            // Marks an edit of an earlier payment and asks for the bank promotion to be removed.
            // editPaymentMethods sends the request either way, but proceedToCreateOrder only calls
            // it when this flag is set.
            if (paymentOption?.isPaymentMethodChanged == true) {
                is_payment_method_change = true
                is_remove_bank_promo = true
            }
        }
    }

    private fun copyToClipBoard(clipText: String, msg: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", clipText)
        clipboard.setPrimaryClip(clip)
        // The snackbar is anchored to root_layout, so that view must exist in the layout.
        SnackBarUtils.onCopied(findViewById<FrameLayout>(R.id.root_layout), msg)
    }

    /**
     * Depends on proceedToCreateOrder having checked that orderIdOfPrevPayment is not null, which
     * the forced unwrap needs.
     */
    private fun editPaymentMethods() {
        setLoading(true)
        viewModel.editPaymentBankTransfer(cart?.orderIdOfPrevPayment!!, buildRequest())
            .observe(this) { it ->
                setLoading(false)
                // Success needs both the success flag and an empty error code. Any other result
                // that carries a message goes to onOrderError, and a result with no message, or a
                // null result, opens the failure screen with no text.
                if (it?.success == true && it.errorCode.isNullOrEmpty()) {
                    onOrderSuccess(it.data)
                } else if (it?.message != null) {
                    onOrderError(it)
                } else {
                    showPaymentFailedScreen()
                }
            }
    }

    private fun createOrderBankTransfer() {
        setLoading(true)
        viewModel.createOrderBankTransfer(buildRequest()).observe(this) { it ->
            setLoading(false)
            if (it?.success == true && it.errorCode.isNullOrEmpty()) {
                onOrderSuccess(it.data)
            } else if (it?.message != null) {
                onOrderError(it)
            } else {
                showPaymentFailedScreen()
            }
        }
    }

    private fun redirectToShoppingBag() {
        val intent = Intent(this, MyBagActivity::class.java)
        // CLEAR_TOP brings an existing bag screen to the front and removes activities above it.
        // This screen is not finished here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java)
        // Clears the whole task, so SocoActivity becomes its only activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        this.finish()
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. That button hands the
     * collected product ids to the bag screen under "productIds" and then finishes this screen.
     */
    private fun onBundleError(data: ArrayList<String>) {
        val dialogBuilder = AlertDialog.Builder(this, R.style.MyCustomTheme)
        val layout = View.inflate(this, R.layout.bundle_pack_layout, null)
        val ok = layout.findViewById<TextView>(R.id.backToShoppingBag)
        dialogBuilder.setView(layout)
        dialogBuilder.setCancelable(false)
        val dialog = dialogBuilder.create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ok.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, MyBagActivity::class.java)
            intent.putStringArrayListExtra("productIds", data)
            startActivity(intent)
            finish()
        }
        dialog.show()
    }


    /**
     * The server is asked for one order sorted by created_at descending, so the list is expected
     * to hold only the order just placed. That order is sent as the purchase event.
     */
    private fun getOrderDetails() {
        val map = HashMap<String, String>().apply {
            put("skip", "0")
            put("limit", "1")
            put("sort", "-created_at")
        }
        viewModel.getAllOrder(map)
            .observe(this) { event: Resource<MutableList<BankTransferResponse>?>? ->
                if (event != null && event.status == ResponseStatus.SUCCESS
                    && !event.data.isNullOrEmpty()
                ) {
                    InternalTracking.sendPurchaseEventMethod(event.data!![event.data!!.size - 1])
                }
            }
    }

    private fun setHowToPaySpan() {
        val laboFont = Utils.getFont(this, R.font.lato_bold_xml)
        val spannableString = SpannableString(getString(R.string.back_transfer_how_to_pay))
        laboFont?.run {
            // The bold font, the click handler and the colour all cover characters 66 to 76 of the
            // string resource. A translation that moves that phrase needs these offsets changed as
            // well.
            spannableString.setSpan(
                CustomTypefaceSpan("", this), 66, 76,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                // Does nothing until onOrderSuccess has set the reference, so a tap before the
                // order exists shows no dialog.
                if (flow.paymentCode != null && flow.reference != null) {
                    HowToPayBankTransferDialog.show(
                        this@BankTransferDetailsActivity,
                        flow.paymentCode!!,
                        flow.reference!!,
                        true
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true //to set ul
                ds.color = ContextCompat.getColor(
                    this@BankTransferDetailsActivity,
                    R.color.colorLipstick
                )
            }
        }
        spannableString.setSpan(clickableSpan, 66, 76, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorLipstick
                )
            ), 66, 76,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the span would
        // be styled but not clickable.
        findViewById<TextView>(R.id.how_to_pay_msg).movementMethod =
            LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.how_to_pay_msg).text = spannableString
    }

    private fun hideChangePaymentMethodBtn() {
        // Tied to lifecycleScope, so the delay is cancelled when the screen is destroyed. A
        // recreated screen starts a new full two-minute wait.
        lifecycleScope.launch {
            if (isActive) {
                delay(2.minutes)
                // After two minutes the change-method button is disabled and dimmed to half
                // opacity.
                findViewById<TextView>(R.id.change_payment_method).isEnabled =
                    false
                findViewById<TextView>(R.id.change_payment_method).isClickable =
                    false
                findViewById<TextView>(R.id.change_payment_method).alpha = 0.5f
            }
        }
    }

    private fun onOrderSuccess(data: BankTransferResponse?) {
        // A uniq_code that is missing or not numeric becomes null, and the amount sums then treat
        // it as 0.
        flow.uniqueCode = data?.payment_method?.uniq_code?.toIntOrNull()
        flow.reference = data?.reference_code
        flow.orderCreatedDate = data?.created_at
        flow.pickUpStore = cart?.selectedStore
        // Setting idOrder is what allows onSaveInstanceState to save the flow and lets the
        // change-method sheet refer to this order.
        flow.idOrder = data?._id
        setData()
        hideChangePaymentMethodBtn()
        getOrderDetails()

        // Posts an empty Cart on the event bus.
        EventBus.getDefault().post(Cart())
    }

    private fun onOrderError(it: OnlyData<BankTransferResponse>) {
        Utils.showToast(this, it.message)
        // The checks run in this order. A "Error Product Pack." message, compared without regard
        // to case, comes first. Next comes a removed preorder with no_product or out_of_stock,
        // then out_of_stock alone, and anything else opens the failure screen.
        if (it.message.equals("Error Product Pack.", true)) {
            val bundle = ArrayList<String>()
            // Product entries with a null or empty id are skipped, so the bag screen gets only
            // real ids.
            it.data!!.products.forEach { it1 ->
                if (!it1?._id.isNullOrEmpty())
                    bundle.add(it1?._id.toString())
            }
            onBundleError(bundle)
        } else if ((it.data?.errorCode == "no_product" || it.data?.errorCode == "out_of_stock") && it.data?.innerError?.is_removed_preorder_product == true) {
            SorryMissedOutActivity.start(this, false)
            finish()
        } else if (it.data?.errorCode == "out_of_stock") {
            redirectToShoppingBag()
        } else {
            var msg = it.message
            // Both codes add the same suffix. For example, the message "Not enough" becomes "Not
            // enoughINSUFFICIENT_POINTS", and a null message becomes just "INSUFFICIENT_POINTS".
            if (it.data?.errorCode == "INSUFFICIENT_POINTS" || it.data?.errorCode == "INVALID_PRODUCT") {
                msg = "${it.message.orEmpty()}INSUFFICIENT_POINTS"
            }
            showPaymentFailedScreen(msg)
        }
    }

    private fun proceedToCreateOrder() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // An edit is sent only when the method was changed and the earlier order id is known.
            // Otherwise a new order is created, even for a changed method that has no earlier
            // order id.
            if (paymentOption?.isPaymentMethodChanged == true && cart?.orderIdOfPrevPayment != null) {
                editPaymentMethods()
            } else
                createOrderBankTransfer()
        } else
            Utils.showToast(this, getString(R.string.connection_error))
    }

    private fun setData() {
        // The deadline text is built from the order's created date, which is only known after
        // onOrderSuccess or from a saved flow.
        val createdAtReadableDate = Utils.formatValidAtFullMonth(flow.orderCreatedDate)
        findViewById<TextView>(R.id.complete_payment_date_time_textview).text =
            getString(R.string.before_created_at, "", createdAtReadableDate)
        findViewById<AppCompatImageView>(R.id.bankImage).run {
            // Matches are case-insensitive and checked in order, so a name containing both bca and
            // bni gets the bca logo. A name matching none of the three also gets the bca logo.
            val drawable = when {
                flow.paymentName?.contains("bca", true) == true -> R.drawable.bca
                flow.paymentName?.contains("bni", true) == true -> R.drawable.bni
                flow.paymentName?.contains("bri", true) == true -> R.drawable.bri
                else -> R.drawable.bca
            }
            setImageResource(drawable)
        }
        // Dashes are removed for display, so "123-456-7" is shown as "1234567". The copy button
        // still copies the number with its dashes.
        findViewById<TextViewBrandon>(R.id.accountNumber).text =
            flow.bankTransfer?.account_number?.replace("-", "")

        // Uses the same sum as the copy amount button, so the shown total and the copied total
        // always match.
        val amountToBePaid = (flow.totalAmount ?: 0) + (flow.uniqueCode ?: 0)
        findViewById<TextViewBrandon>(R.id.total_amount_with_code).text =
            Utils.showPrice(amountToBePaid.toString())
        findViewById<TextView>(R.id.reference_number_value).text = flow.reference
    }

    private fun setLoading(show: Boolean) {
        when (show) {
            true -> findViewById<ErrorView>(R.id.errorView).showLoading(true)
            else -> findViewById<ErrorView>(R.id.errorView).hideLoading()
        }
    }

    /**
     * With no message the extra is still added, as null. This screen finishes, so back does not
     * return to it.
     */
    private fun showPaymentFailedScreen(msg: String? = null) {
        startActivity(Intent(this, PaymentFailedScreen::class.java).apply {
            putExtra("MESSAGE", msg)
        })
        finish()
    }

    private fun showPaymentBottomSheet() {
        // Stops a second sheet from being stacked while the one this screen opened is still
        // showing.
        if (paymentListFragment?.isVisible == true) {
            return
        }
        // Passes the current order id and payment method id so the sheet can change this order's
        // payment. Before onOrderSuccess, the order id is null.
        paymentListFragment = PaymentListFragment.newInstance(
            cart = this.cart,
            isPaymentMethodChanged = true,
            orderIdOfLastPay = flow.idOrder,
            paymentMethodId = flow.paymentId
        )
        paymentListFragment?.run {
            this.show(supportFragmentManager, "Payment")
        }
    }

    companion object {
        private const val PAYMENT_OPTION = "PAYMENT_OPTION"
        private const val CART = "CART"
        private const val BANK_TRANSFER_FLOW = "BANK_TRANSFER_FLOW"

        /**
         * A null cart is stored as a null extra. The screen then reads cart as null, and
         * buildRequest leaves the promotion, shipping and pickup fields unset.
         */
        fun start(ctx: Context, payOption: PaymentOption, cart: Cart?) {
            val intent = Intent(ctx, BankTransferDetailsActivity::class.java)
            intent.putExtra(PAYMENT_OPTION, payOption)
            intent.putExtra(CART, cart)
            ctx.startActivity(intent)
        }
    }
}
