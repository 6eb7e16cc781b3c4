/*
 * Collects a credit card for checkout. The card is either typed into a formatted number, expiry
 * and CVV form or picked from saved cards fetched through PaymentViewModel, and is then handed
 * back to the payment list or used to submit the order directly. On creation it checks whether the
 * incoming PaymentOption already carries a card: if so, it sends the order (or edits a previous
 * order's payment) at once, otherwise it loads saved cards. Every order call ends in
 * handleOrderResponse, which opens a redirect URL in the in-app browser and, on return, asks the
 * payment callback endpoint for the final status. A failure switches the screen into retry mode,
 * marked only by the failed layout being visible, which changes how requests are built, what the
 * place-order button does and how Back behaves.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentFailedScreen
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.adapter.CreditCardAdapter
import com.belvarel.soco.ui.payment.adapter.PaymentPromoAdapter
import com.belvarel.soco.ui.payment.fragment.CreditCardBakConfirmationDialog
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.fragment.UseAnotherCardDialog
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import kotlin.time.Duration.Companion.minutes

class CreditCardActivity : BaseActivity() {

    private var creditCardAdapter: CreditCardAdapter? = null
    private var creditCardPromoAdapter: PaymentPromoAdapter? = null
    private var paymentListFragment: PaymentListFragment? = null
    /**
     * Holds the last successful order response; its id_order is reused by retry requests, the
     * payment callback and the payment bottom sheet, so it stays null until an order call
     * succeeds.
     */
    private var paymentResponse: PaymentResponseNew? = null
    private val viewModel: PaymentViewModel by viewModels()
    /**
     * Non-cancelable loader shown only on CREDIT_CARDS_CHANGED; getSavedCards and checkForPayment
     * hide it alongside the ErrorView loader.
     */
    private val loading: ShowLoadingCustom? by lazy { ShowLoadingCustom(this) }
    /**
     * Read once from the launching intent: API 33+ uses the typed getParcelableExtra, older
     * versions the untyped one with a safe cast, so a missing or wrong-typed extra yields null
     * instead of throwing.
     */
    private val cart: Cart? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(CART, Cart::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(CART) as? Cart
            }
        }
    }
    /**
     * Same lookup as cart; goBackToCheckoutScreen later writes the chosen card into this object
     * before posting it back.
     */
    private val paymentOption: PaymentOption? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(PAYMENT_OPTION, PaymentOption::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(PAYMENT_OPTION) as? PaymentOption
            }
        }
    }
    /**
     * Mirrors the last successful saved-card response; its size picks which add-card link is shown
     * and is passed to UseAnotherCardDialog.
     */
    private var creditCards: ArrayList<CreditCard> = ArrayList()
    /**
     * Bank promotions with their check state; getOrderPostRequest sends the first checked one, and
     * the promo events toggle entries by id_bank_promotion.
     */
    private var creditCardPromoList: ArrayList<CreditCardPromo> = ArrayList()

    companion object {
        private const val CART = "CART"
        private const val CREDIT_CART = "credit_cart"
        private const val PAYMENT_OPTION = "PAYMENT_OPTION"
        private const val PAYMENT_REQUEST_CODE = 8798
        private const val CREDIT_CARD_NUMBER_DELIMITER = " "
        // Does nothing when ctx is null; both extras are read lazily by the cart and paymentOption
        // properties.
        fun start(ctx: Context?, data: PaymentOption, cart: Cart?) {
            ctx?.startActivity(Intent(ctx, CreditCardActivity::class.java).apply {
                putExtra(PAYMENT_OPTION, data)
                putExtra(CART, cart)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.credit_card_activity)
        BaseApplication.screenTracker("Credit Card")
        // Registered here and unregistered in onDestroy, so paymentEvents receives events only
        // while this activity exists.
        EventBus.getDefault().register(this)
        setToolBar()
        initViews()
        // Must run after initViews because both of its paths touch views and listeners set up
        // there.
        checkIfCardAlreadySelectedOrAdded()
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).apply {
            setTitle(getString(R.string.credit_text))
            setTitleTextSize(18f)
            setTitleColor(R.color.purple_brown)
            setIconLeft(R.drawable.ic_icon_bar_back)
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
        }
    }

    private fun initViews() {
        creditCardAdapter = CreditCardAdapter(CreditCardAdapter.FROM_PAYMENT_ACTIVITY)
        findViewById<RecyclerView>(R.id.card_recycler_view).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        findViewById<RecyclerView>(R.id.card_recycler_view).adapter = creditCardAdapter

        // The CVV field is masked with a PasswordTransformationMethod whose output is wrapped in
        // PasswordCharSequence; the wrapper delegates every CharSequence member to the transformed
        // text, and its get returns the same character the source holds at that index.
        findViewById<AppCompatEditText>(R.id.creditCardCVV).transformationMethod = object : PasswordTransformationMethod() {
            override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                return PasswordCharSequence(super.getTransformation(source, view))
            }

            private inner class PasswordCharSequence(private val source: CharSequence) :
                CharSequence by source {
                override fun get(index: Int): Char {
                    return if (source[index] == '\u2022') '\u2022' else source[index]
                }
            }
        }

        // Accepts only when all three fields pass: the number validates through
        // Utils.validateCreditCard with a space delimiter, the expiry is exactly 7 characters (the
        // "MM / YY" shape the expiry watcher builds) and the CVV exactly 3 characters.
        findViewById<TextViewBrandon>(R.id.btn_place_order).setOnClickListener {
            if (!findViewById<AppCompatEditText>(R.id.creditCardNumber).text?.toString().isNullOrEmpty() && Utils.validateCreditCard(
                    "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}", CREDIT_CARD_NUMBER_DELIMITER
                ) && !findViewById<AppCompatEditText>(R.id.creditCardExpiry).text?.toString()
                    .isNullOrEmpty() && "${findViewById<AppCompatEditText>(R.id.creditCardExpiry).text}".length == 7 && !findViewById<AppCompatEditText>(R.id.creditCardCVV).text?.toString()
                    .isNullOrEmpty() && "${findViewById<AppCompatEditText>(R.id.creditCardCVV).text}".length == 3
            ) {
                // In retry mode showPaymentFailedLayout has set the button text to the retry
                // string; passing null makes the request read card details from the form fields.
                if (findViewById<TextViewBrandon>(R.id.btn_place_order).text.toString() == getString(R.string.retry)) {
                    retryCCPayment(null)
                } else {
                    // A newly typed card is not submitted here; it is packed into a PaymentEvents
                    // and returned to the payment list through goBackToCheckoutScreen.
                    val paymentEvents = PaymentEvents().apply {
                        creditCardNumber = "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}".replace(" ", "")
                        cvv = "${findViewById<AppCompatEditText>(R.id.creditCardCVV).text}"
                        saveCC = findViewById<CheckBox>(R.id.saveDetails).isChecked
                        // "12 / 25" splits into ["12", "25"], giving month "12" and year "2025";
                        // any other shape leaves both expiry fields unset.
                        val expiry = "${findViewById<AppCompatEditText>(R.id.creditCardExpiry).text}".split(" / ")

                        if (expiry.isNotEmpty() && expiry.size == 2) {
                            cardExpMonth = expiry[0]
                            cardExpYear = "20" + expiry[1]
                        }
                    }
                    goBackToCheckoutScreen(paymentEvents)
                }
            } else {
                // Only the first failing field is flagged, checked in the order number, expiry,
                // CVV; each field's watcher clears its flag as soon as that field is edited.
                if (findViewById<AppCompatEditText>(R.id.creditCardNumber).text?.toString().isNullOrEmpty() || !Utils.validateCreditCard(
                        "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}", CREDIT_CARD_NUMBER_DELIMITER
                    )
                ) {
                    findViewById<TextViewBrandon>(R.id.creditCardNumberError).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.creditCardNumberLabel).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    )
                } else if (findViewById<AppCompatEditText>(R.id.creditCardExpiry).text?.toString().isNullOrEmpty() || "${findViewById<AppCompatEditText>(R.id.creditCardExpiry).text}".length != 7) {
                    findViewById<TextViewBrandon>(R.id.creditCardExpiryError).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.creditCardExpiryLabel).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    )
                } else if (findViewById<AppCompatEditText>(R.id.creditCardCVV).text?.toString().isNullOrEmpty() || "${findViewById<AppCompatEditText>(R.id.creditCardCVV).text}".length != 3) {
                    findViewById<TextViewBrandon>(R.id.creditCardCVVError).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.creditCardCVVLabel).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorLipstick
                        )
                    )
                }
            }
        }

        findViewById<AppCompatEditText>(R.id.creditCardCVV).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every CVV edit clears its error state and re-evaluates whether the place-order
            // button is enabled.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                findViewById<TextViewBrandon>(R.id.creditCardCVVLabel).setTextColor(
                    ContextCompat.getColor(this@CreditCardActivity, R.color.warm_grey)
                )
                findViewById<TextViewBrandon>(R.id.creditCardCVVError).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        findViewById<AppCompatEditText>(R.id.creditCardNumber).addTextChangedListener(object : TextWatcher {
            // Set while this watcher rewrites the text, because p0.replace fires afterTextChanged
            // again; the nested call then skips reformatting and only refreshes the error state
            // and button.
            private var lockCreditCardListener = false
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextViewBrandon>(R.id.creditCardNumberLabel).setTextColor(
                    ContextCompat.getColor(this@CreditCardActivity, R.color.warm_grey)
                )
                findViewById<TextViewBrandon>(R.id.creditCardNumberError).visibility = View.GONE
                if (p0 != null && !lockCreditCardListener) {
                    lockCreditCardListener = true
                    // Spaces are removed first so the grouping is rebuilt from scratch after every
                    // insertion or deletion.
                    var card = p0.toString().replace(" ", "")
                    val buffer = StringBuffer(card.replace(" ", ""))
                    val len = buffer.length
                    var spaces = 0
                    // Group the digits in blocks of four
                    for (i in 0 until len) {
                        // The insert position adds the spaces already inserted: for "41111111"
                        // (length 8) the only insert is at 4, giving "4111 1111"; 16 digits become
                        // 19 characters, the length shouldEnableButton requires.
                        if (i != 0 && i % 4 == 0) {
                            buffer.insert(i + spaces++, " ")
                        }
                    }
                    card = buffer.toString()
                    p0.replace(0, p0.length, card)
                    lockCreditCardListener = false
                }
                findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton()
            }

        })

        findViewById<AppCompatEditText>(R.id.creditCardExpiry).addTextChangedListener(object : TextWatcher {
            // Same re-entry guard as the card number watcher, kept separately for this field.
            private var lockCreditCardListener = false
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                findViewById<TextViewBrandon>(R.id.creditCardExpiryLabel).setTextColor(
                    ContextCompat.getColor(this@CreditCardActivity, R.color.warm_grey)
                )
                findViewById<TextViewBrandon>(R.id.creditCardExpiryError).visibility = View.GONE
                if (p0 != null && !lockCreditCardListener) {
                    lockCreditCardListener = true
                    // The separator is removed before being reinserted so it never doubles: typing
                    // "1225" yields "12 / 25", while two characters or fewer are left as typed.
                    var card = p0.toString().replace(" / ", "")
                    val buffer = StringBuffer(card)

                    if (buffer.length > 2) {
                        buffer.insert(2, " / ")
                    }

                    card = buffer.toString()
                    p0.replace(0, p0.length, card)
                    lockCreditCardListener = false
                }
                findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton()
            }

        })

        // Both links open the same dialog; which one is visible depends on the saved-card count,
        // see getSavedCards.
        findViewById<LinearLayoutCompat>(R.id.add_new_card).setOnClickListener {
            UseAnotherCardDialog.show(this@CreditCardActivity, paymentOption, cart, CREDIT_CART, creditCards.size)
        }

        findViewById<LinearLayoutCompat>(R.id.useAnotherCard).setOnClickListener {
            UseAnotherCardDialog.show(this@CreditCardActivity, paymentOption, cart, CREDIT_CART, creditCards.size)
        }
        findViewById<TextViewBrandon>(R.id.manageCards).setOnClickListener {
            ManageCreditCardActivity.start(this@CreditCardActivity)
        }

        findViewById<TextViewBrandon>(R.id.changePaymentMethod).setOnClickListener { showPaymentBottomSheet() }
    }

    /**
     * Stricter than the click check: it also requires the number field to be exactly 19
     * characters, which with the watcher's grouping means 16 digits in four blocks. Every watcher
     * re-runs it after each edit.
     */
    private fun shouldEnableButton(): Boolean {
        return !findViewById<AppCompatEditText>(R.id.creditCardNumber).text?.toString().isNullOrEmpty() && Utils.validateCreditCard(
            "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}", CREDIT_CARD_NUMBER_DELIMITER
        ) && "${findViewById<AppCompatEditText>(R.id.creditCardExpiry).text}".length == 7
                && "${findViewById<AppCompatEditText>(R.id.creditCardCVV).text}".length == 3 && "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}".length == 19

    }

    /**
     * When the incoming PaymentOption already carries a card number, the order is sent without
     * showing the form: it edits the previous order's payment if the method was changed and the
     * cart has orderIdOfPrevPayment, otherwise it creates a new order. Only when no card is
     * carried are saved cards fetched.
     */
    private fun checkIfCardAlreadySelectedOrAdded() {
        var isSelectedChecked = false

        paymentOption?.let {
            if (it.paymentEventCreditCard?.creditCardNumber != null) {
                if (paymentOption?.isPaymentMethodChanged == true && cart?.orderIdOfPrevPayment != null && paymentOption?.paymentEventCreditCard != null) {
                    isSelectedChecked = true
                    editPaymentMethod(paymentOption?.paymentEventCreditCard)
                } else {
                    isSelectedChecked = true
                    // isSelectedChecked is already true here, so if validateFinalPrice rejects the
                    // price only the toast appears and saved cards are not loaded.
                    validateFinalPrice { placeOrder(paymentOption?.paymentEventCreditCard) }
                }
            }
        }

        if (!isSelectedChecked) getSavedCards()
    }

    /**
     * Runs callback only for a positive total_price_after_shipping; a null cart or null total
     * counts as 0 and shows the unprocessable-payment toast instead.
     */
    private fun validateFinalPrice(callback: () -> Unit) {
        val productPrice = cart?.total_price_after_shipping ?: 0
        if (productPrice <= 0) {
            Utils.showToast(this, getString(R.string.message_payment_unprocess))
        } else {
            callback.invoke()
        }
    }

    private fun placeOrder(item: PaymentEvents?) {
        // A null event sends nothing and leaves the loader untouched.
        if (item == null) return
        showLoading(true)
        viewModel.createOrder(getOrderPostRequest(paymentEventCreditCard = item))
            .observe(this) { handleOrderResponse(it) }
    }

    /**
     * The non-null assertion relies on checkIfCardAlreadySelectedOrAdded, its only caller here,
     * having checked orderIdOfPrevPayment first.
     */
    private fun editPaymentMethod(item: PaymentEvents?) {
        showLoading(true)
        viewModel.editPaymentVirtual(cart?.orderIdOfPrevPayment!!, getOrderPostRequest(paymentEventCreditCard = item))
            .observe(this) { handleOrderResponse(it) }
    }

    /**
     * Called while isRetry is true, so getOrderPostRequest sends the previous id_order and
     * midtrans_type instead of the payment fields, with card data taken from the form.
     */
    private fun retryCCPayment(item: PaymentEvents?) {
        showLoading(true)
        viewModel.retryCCPayment(getOrderPostRequest(paymentEventCreditCard = item))
            .observe(this) { handleOrderResponse(it) }
    }

    /**
     * On success it keeps the response and, when a redirect_url exists, opens it in
     * InAppBrowserActivity for a result so onActivityResult can verify the payment; without a URL
     * only the loader is hidden. On error it routes to SorryMissedOutActivity, MyBagActivity or
     * PaymentFailedScreen. A null resource or any other status turns on retry mode.
     */
    private fun handleOrderResponse(it: Resource<OnlyData<PaymentResponseNew>>?) {
        if (it != null && it.status == ResponseStatus.SUCCESS && it.data?.data != null) {
            paymentResponse = it.data.data
            if (!it.data.data?.redirect_url.isNullOrEmpty()) {
                startActivityForResult(
                    InAppBrowserActivity.newIntent(
                        this,
                        it.data.data?.redirect_url!!,
                        "Payment",
                        false,
                        InAppBrowserActivity.PAYMENT_REQUEST
                    ),
                    PAYMENT_REQUEST_CODE
                )
            } else {
                hideLoading()
            }
            return
        } else if (it != null && it.status == ResponseStatus.ERROR) {
            // This check reads errorCode from the inner response data, whereas the out_of_stock
            // check below reads it from the outer wrapper.
            if (it.data?.data?.innerError?.is_removed_preorder_product == true && (it.data.data?.errorCode == "no_product" || it.data.data?.errorCode == "out_of_stock")) {
                SorryMissedOutActivity.start(this, false)
                finish()
                hideLoading()
                return
            }

            if (it.data?.errorCode == "out_of_stock") {
                redirectToShoppingBag()
            } else {
                var errorMsg = it.message
                if (it.data?.errorCode == "INSUFFICIENT_POINTS" || it.data?.errorCode == "INVALID_PRODUCT") {
                    // Both codes append the literal "INSUFFICIENT_POINTS" to the message for
                    // PaymentFailedScreen; a null message becomes just "INSUFFICIENT_POINTS".
                    errorMsg = errorMsg.orEmpty() + "INSUFFICIENT_POINTS"
                }
                showPaymentFailedActivity(errorMsg)
            }
        } else {
            showPaymentFailedLayout()
        }
        hideLoading()
    }

    private fun showPaymentFailedLayout() {
        // Making paymentFailedLayout visible is what flips isRetry to true, so from here on
        // getOrderPostRequest, the place-order button and Back all take their retry paths.
        findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.paymentFailedLayout).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.changePaymentMethod).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.change_payment_method_textview).visibility = View.VISIBLE
        if (paymentOption?.isPaymentMethodChanged == true) {
            findViewById<TextViewBrandon>(R.id.changePaymentMethod).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.change_payment_method_textview).visibility = View.VISIBLE
        }
        findViewById<TextViewBrandon>(R.id.btn_place_order).text = getString(R.string.retry)
        // Starts the 30-minute timer that later removes the change-payment-method controls.
        hideChangePaymentMethodBtn()
    }

    /**
     * Builds the masked display text from the first two and last four characters;
     * "4111111111111111" gives "41" and "1111" for the masked_card_number format. Input shorter
     * than four characters makes substring throw.
     */
    private fun getFormattedCredCardNo(creditCardNo: String): String {
        val firstPart = creditCardNo.substring(0, 2)
        val lastPart =
            creditCardNo.substring(creditCardNo.length - 4, creditCardNo.length)
        return resources.getString(R.string.masked_card_number, firstPart, lastPart)
    }

    /**
     * Chooses a logo by leading digits, first match winning: "4111…" maps to ic_group_2, "371…" to
     * the American Express drawable; any other prefix, or null, returns null.
     */
    private fun getCreditCardLogo(creditCardNo: String?): Int? {
        if (creditCardNo?.startsWith("4", ignoreCase = true) == true) {
            return R.drawable.ic_group_2
        } else if (creditCardNo?.startsWith("5", ignoreCase = true) == true) {
            return R.drawable.ic_mastercard_seeklogo_com
        } else if (creditCardNo?.startsWith("35", ignoreCase = true) == true) {
            return R.drawable.ic_jcb
        } else if (creditCardNo?.startsWith("34", ignoreCase = true) == true || creditCardNo?.startsWith(
                "37",
                ignoreCase = true
            ) == true
        ) {
            return R.drawable.ic_american_express
        }
        return null
    }

    /**
     * Builds the request shared by create, edit and retry calls. Retry mode sends cart and order
     * ids with midtrans_type "direct"; a fresh order sends payment method, price and shipping.
     * Card data comes from the event when one is given, otherwise from the form fields.
     */
    private fun getOrderPostRequest(paymentEventCreditCard: PaymentEvents?): OrderPostRequest {
        val orderPostRequest = OrderPostRequest()
        for (i in creditCardPromoList.indices) {
            if (creditCardPromoList[i].isChecked) {
                orderPostRequest.bank_promotion = creditCardPromoList[i]
                break
            }
        }


        if (isRetry()) {
            orderPostRequest.id_cart = cart?._id
            orderPostRequest.id_order = paymentResponse?.id_order
            orderPostRequest.midtrans_type = "direct"
        } else {
            orderPostRequest.cart_id = cart?._id
            orderPostRequest.payment_method = paymentOption?.code
            orderPostRequest.payment_type = paymentOption?.name
            // For a non-eligible option, its own total_paid and voucher-removal fields are sent
            // instead of the cart total.
            if (paymentOption?.is_eligible == false) {
                orderPostRequest.total_price = paymentOption?.total_paid
                orderPostRequest.is_remove_voucher = paymentOption?.is_remove_voucher
                orderPostRequest.remove_voucher_id = paymentOption?.remove_voucher_id
            } else {
                orderPostRequest.total_price = cart?.total_price_after_shipping
            }

            orderPostRequest.id_payment_method = paymentOption?._id
            orderPostRequest.shipping = cart?.shipping
        }

        orderPostRequest.id_bank_promotion = cart?.bank_promotion_voucher_applied?.bank_promotion_id

        if (paymentEventCreditCard != null) {
            orderPostRequest.save_token_id = paymentEventCreditCard.saved_token_id
            orderPostRequest.card_cvv = paymentEventCreditCard.cvv
            orderPostRequest.save_cc = paymentEventCreditCard.saveCC
            orderPostRequest.card_number = paymentEventCreditCard.creditCardNumber
            orderPostRequest.card_exp_month = paymentEventCreditCard.cardExpMonth
            orderPostRequest.card_exp_year = paymentEventCreditCard.cardExpYear
        } else {
            orderPostRequest.card_cvv = "${findViewById<AppCompatEditText>(R.id.creditCardCVV).text}"
            orderPostRequest.save_cc = findViewById<CheckBox>(R.id.saveDetails).isChecked
            orderPostRequest.card_number = "${findViewById<AppCompatEditText>(R.id.creditCardNumber).text}".replace(" ", "")
            // Same parsing as the click handler: "12 / 25" becomes month "12" and year "2025".
            val expiry = "${findViewById<AppCompatEditText>(R.id.creditCardExpiry).text}".split(" / ")

            if (expiry.isNotEmpty() && expiry.size == 2) {
                orderPostRequest.card_exp_month = expiry[0]
                orderPostRequest.card_exp_year = "20" + expiry[1]
            }
        }

        // Pickup orders are sent as self_pick_up with a null address id; the cart's selected store
        // also gets its id copied into idServer, or an empty string when id is null.
        if (cart?.isPickupSelected == true) {
            orderPostRequest.is_omnichannel = true
            orderPostRequest.pickup_date = cart?.selectedDate
            orderPostRequest.shipping?.shipping_type = "self_pick_up"
            orderPostRequest.shipping_type = "self_pick_up"
            orderPostRequest.shipping?.address_id = null
            orderPostRequest.pick_up_store = cart?.selectedStore
            cart?.selectedStore?.idServer = cart?.selectedStore?.id ?: ""
        }

        // A changed payment method also asks the server to drop the bank promo.
        if (paymentOption?.isPaymentMethodChanged == true) {
            orderPostRequest.is_payment_method_change = true
            orderPostRequest.is_remove_bank_promo = true
        }

        return orderPostRequest
    }

    private fun redirectToShoppingBag() {
        val intent = Intent(this, MyBagActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MyBagActivity in the task when it is
        // brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Fetches saved cards behind the ErrorView loader with showLoading(false). A non-empty list
     * shows the saved-card view and hides the entry form and its button; an empty list, an error
     * or null shows the form with the button disabled until the watchers enable it.
     */
    private fun getSavedCards() {
        showLoading(false)
        viewModel.getSavedCards().observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null && it.data.isNotEmpty()) {
                findViewById<TextViewBrandon>(R.id.btn_place_order).visibility = View.GONE
                creditCards.clear()
                creditCards.addAll(it.data)
                creditCardAdapter?.addAll(creditCards)
                findViewById<TextViewBrandon>(R.id.card_count).text = getString(R.string.credit_card_count, creditCards.size)
                findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bankImageLayout).visibility = View.GONE
                // With ten or more saved cards the add-new-card link is swapped for
                // useAnotherCard; both open UseAnotherCardDialog.
                if (creditCards.size > 9) {
                    findViewById<LinearLayoutCompat>(R.id.useAnotherCard).visibility = View.VISIBLE
                    findViewById<LinearLayoutCompat>(R.id.add_new_card).visibility = View.GONE
                } else {
                    findViewById<LinearLayoutCompat>(R.id.useAnotherCard).visibility = View.GONE
                    findViewById<LinearLayoutCompat>(R.id.add_new_card).visibility = View.VISIBLE
                }

            } else {
                findViewById<TextViewBrandon>(R.id.btn_place_order).apply {
                    isEnabled = false
                    this@CreditCardActivity.findViewById<ConstraintLayout>(R.id.savedCardLayout).visibility = View.GONE
                    visibility = View.VISIBLE
                }
                findViewById<ConstraintLayout>(R.id.editableLayout).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.bankImageLayout).visibility = View.VISIBLE
            }
            loading?.hide()
            hideLoading()
        }

    }

    /**
     * Finishing right after starting PaymentFailedScreen keeps Back on that screen from returning
     * here.
     */
    private fun showPaymentFailedActivity(errorMsg: String? = null) {
        startActivity(
            Intent(this, PaymentFailedScreen::class.java).putExtra(
                "MESSAGE",
                errorMsg
            )
        )
        finish()
    }

    /**
     * The flag is forwarded to ErrorView: order calls pass true, the saved-card fetch false.
     * Hiding buttonLayout keeps the place-order button unreachable while a request runs.
     */
    private fun showLoading(showPaymentProcessScreen: Boolean) {
        findViewById<ErrorView>(R.id.errorView).showLoading(showPaymentProcessScreen)
        findViewById<LinearLayoutCompat>(R.id.buttonLayout).visibility = View.GONE
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<LinearLayoutCompat>(R.id.buttonLayout).visibility = View.VISIBLE
    }

    /**
     * Only the in-app browser opened for a redirect uses PAYMENT_REQUEST_CODE; its result code is
     * ignored and the payment status is always asked from the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideLoading()
        when (requestCode) {
            PAYMENT_REQUEST_CODE -> {
                checkForPayment()
            }
        }
    }

    private fun showPaymentBottomSheet() {
        // Avoids stacking a second sheet while one is visible; the sheet receives the current
        // id_order, null before any successful order.
        if (paymentListFragment == null || paymentListFragment?.isVisible == false) {
            paymentListFragment = PaymentListFragment.newInstance(cart, true, paymentResponse?.id_order)
            paymentListFragment?.show(supportFragmentManager, "Payment")
        }
    }

    /**
     * Confirms payment for the stored id_order; status "success" leads to the thank-you screen,
     * anything else, including a null response, switches to retry mode.
     */
    private fun checkForPayment() {
        showLoading(true)
        viewModel.paymentCallback(RetryOvoPostRequest(paymentResponse?.id_order))
            .observe(this) {
                loading?.hide()
                if (it?.data?.status == "success") {
                    goToThankYouScreen(paymentResponse)
                } else {
                    showPaymentFailedLayout()
                    hideLoading()
                }
            }
    }

    private fun goToThankYouScreen(paymentResponse: PaymentResponseNew?) {
        // The cart is passed as Gson JSON, and unique_code always receives 0 for this card flow.
        val cartString = Gson().toJson(cart)
        val orderId = paymentResponse?.order_id
        val paymentTime = paymentResponse?.created_at
        val paymentNo = paymentResponse?.id_order
        val paymentMethod = getString(R.string.credit_card)
        val totalPaid = paymentResponse?.gross_amount
        val qrExpirationTime = 0
        PaymentsThankYouScreen.start(
            this,
            data = cartString,
            reference = orderId,
            dateValue = paymentTime,
            orderid = paymentNo,
            payment = paymentMethod,
            total_amount = totalPaid,
            unique_code = qrExpirationTime,
            is_pickup_selected = cart?.isPickupSelected,
            store_name = cart?.selectedStore?.name
        )
        finish()
    }

    /**
     * Promo events update check state in creditCardPromoList and hand the list back to the
     * adapter; CREDIT_CARDS_CHANGED reloads saved cards behind the non-cancelable loader;
     * PLACE_ORDER_OTP_DIALOG returns the event's card to the payment list. Other event ids are
     * ignored.
     */
    @Subscribe
    @Suppress("UNUSED")
    fun paymentEvents(paymentEvents: PaymentEvents) {
        when (paymentEvents.eventId) {
            PaymentEvents.UNSELECT_PROMO -> {
                for (i in creditCardPromoList.indices) {
                    if (creditCardPromoList[i].id_bank_promotion == paymentEvents.promoId) {
                        creditCardPromoList[i].isChecked = false
                    }
                }
                creditCardPromoAdapter?.addAll(creditCardPromoList)
            }
            PaymentEvents.SELECT_PROMO -> {
                SnackBarUtils.onSuccess(findViewById<ConstraintLayout>(R.id.root_layout), getString(R.string.promo_applied))
                for (i in creditCardPromoList.indices) {
                    // Selection is exclusive: every promo whose id differs from promoId is
                    // unchecked.
                    creditCardPromoList[i].isChecked = creditCardPromoList[i].id_bank_promotion == paymentEvents.promoId
                }
                creditCardPromoAdapter?.addAll(creditCardPromoList)
            }
            PaymentEvents.CREDIT_CARDS_CHANGED -> {
                loading?.showWithNonCancelable()
                getSavedCards()
            }
            PaymentEvents.PLACE_ORDER_OTP_DIALOG -> goBackToCheckoutScreen(paymentEvents)
        }
    }

    /**
     * Retry mode has no flag of its own; it is exactly the visibility of paymentFailedLayout.
     */
    fun isRetry(): Boolean = findViewById<ConstraintLayout>(R.id.paymentFailedLayout).visibility == View.VISIBLE

    /**
     * Derives the logo and masked number from the raw card number (skipped when it is null),
     * stores the event in paymentOption, posts it as a PaymentClickEvent and closes.
     */
    private fun goBackToCheckoutScreen(paymentEvents: PaymentEvents) {
        paymentEvents.creditCardNumber?.let {
            paymentEvents.cardLogoResId = getCreditCardLogo(it)
            paymentEvents.formattedCreditCardNo = getFormattedCredCardNo(it)
        }
        paymentOption?.paymentEventCreditCard = paymentEvents
        EventBus.getDefault().post(PaymentListFragment.PaymentClickEvent(paymentOption))
        finish()
    }

    override fun onBackPressed() {
        // In retry mode Back opens a confirmation dialog instead of leaving.
        if (isRetry()) {
            CreditCardBakConfirmationDialog.show(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun hideChangePaymentMethodBtn() {
        // Runs in lifecycleScope, so the wait is cancelled with the activity; afterwards the
        // change-method controls are hidden and the cancel status plus a My Orders link are shown.
        lifecycleScope.launch {
            if (!isActive) return@launch
            // After 30 minutes the payment method can no longer be changed
            delay(30.minutes)
            findViewById<TextViewBrandon>(R.id.changePaymentMethod).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.change_payment_method_textview).visibility = View.GONE
            findViewById<TextView>(R.id.order_cancel_status).visibility = View.VISIBLE
            findViewById<TextView>(R.id.goToMyOrdersTv).visibility = View.VISIBLE

            findViewById<TextView>(R.id.goToMyOrdersTv).setOnClickListener {
                goToMyOrder()
            }
        }
    }

    private fun goToMyOrder() {
        // Clears the task and starts SocoActivity with MyOrderNewActivity on top, so Back from the
        // orders screen lands on SocoActivity.
        Intent(this@CreditCardActivity, SocoActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivities(
                arrayOf(
                    it,
                    Intent(this, MyOrderNewActivity::class.java)
                )
            )
            finish()
        }
    }
}
