/*
 * Bottom-sheet form for entering a card number, expiry and CVV, used in two modes chosen by the
 * screen type passed to show. In the "credit_cart" mode, a valid entry is packed into a
 * PaymentEvents, attached to the PaymentOption, posted on EventBus and the host activity is
 * finished; in any other mode the card is sent to PaymentViewModel.saveCreditCard and the result
 * goes back through ClickListener. Arguments are read in onCreate, the context is kept in
 * onAttach, and onCreateDialog builds the views, so initViews always sees the mode and card count.
 * Text watchers reformat the number and expiry as the user types and re-evaluate
 * shouldEnableButton after each edit. A further order flow (create or retry order, in-app browser
 * redirect, payment status check, thank-you screen) keeps the last server response in
 * paymentResponse between steps.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.activity.SorryMissedOutActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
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
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

/**
 * The payment option, cart, screen type and card count all come from the fragment arguments; the
 * listener is set directly on the instance after show.
 */
class UseAnotherCardDialog : BottomSheetDialogFragment() {
    private var paymentOption: PaymentOption? = null
    private var cart: Cart? = null
    private var loading: ShowLoadingCustom? = null
    /**
     * Equal to CREDIT_CART selects the use-this-card mode; any other value, including the default
     * empty string, selects the save-card mode.
     */
    private var screenType: String = ""
    /**
     * Compared with 10 in initViews to decide whether the save-card checkbox is offered.
     */
    private var creditCartCount: Int = 0
    /**
     * Nullable, so every callback is skipped when the dialog was opened through the show overload
     * that takes no listener.
     */
    private var clickListener: ClickListener? = null
    /**
     * Callbacks are only invoked from the close button, onDismiss and a successful saveCard.
     */
    interface ClickListener {
        fun handleCreditCardResponse(data: List<CreditCard>, fromApi: Boolean)
        fun setCreditMessage()
        fun setAddCreditCardMessage()
    }
    /**
     * Assigned in onAttach, which runs before onCreateDialog, so initViews and the click handlers
     * can use it.
     */
    lateinit var ctx: Context
    private lateinit var viewModel: PaymentViewModel
    /**
     * Taken from the parent of the inflated content view in onCreateDialog and used in onStart to
     * open the sheet fully.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the order response from handleOrderResponse; checkForPayment and goToThankYouScreen
     * read id_order and the other order fields from it.
     */
    private var paymentResponse: PaymentResponseNew? = null
    /**
     * Only read in getOrderPostRequest, where the first checked entry becomes the bank promotion.
     */
    private val creditCardPromoList: ArrayList<CreditCardPromo> = ArrayList()
    private lateinit var myView:View
    /**
     * Wires every control of the inflated layout; it must run after onCreate has copied the
     * arguments, because the mode branches below read screenType and creditCartCount.
     */
    private fun initViews(view: View) {
        viewModel =
            ViewModelProvider(this).get(PaymentViewModel::class.java)
        val creditCardNumberText =
            view.findViewById<AppCompatEditText>(R.id.credit_card_number)

        val creditCardNumberEditText =
            view.findViewById<TextViewBrandon>(R.id.credit_card_number_error)
        val creditCardExpiryText =
            view.findViewById<AppCompatEditText>(R.id.credit_card_expiry)
        val creditCardExpiryEditText =
            view.findViewById<TextViewBrandon>(R.id.credit_card_expiry_error)
        val creditCardCVVText =
            view.findViewById<AppCompatEditText>(R.id.credit_card_cvv)
        val creditCardCVVEditText =
            view.findViewById<TextViewBrandon>(R.id.credit_card_cvv_error)


        val saveCardCheckBox =
            view.findViewById<CheckBox>(R.id.saveCardCheckBox)
        val buttonPlaceOrder = view.findViewById<TextViewBrandon>(R.id.btn_place_order)
        val closebtn = view.findViewById<AppCompatImageView>(R.id.btnClose)

        val cardText = view.findViewById<TextViewBrandon>(R.id.card_text)
        val changePaymentMethodTxt = view.findViewById<TextViewBrandon>(R.id.change_payment_method_textview)

        loading = ShowLoadingCustom(ctx)
        // Keeps the CVV length visible while each character is drawn as a bullet by
        // PasswordCharSequence.
        creditCardCVVText.setTransformationMethod(object : PasswordTransformationMethod() {
            override fun getTransformation(pass: CharSequence, view: View): CharSequence {
                return PasswordCharSequence(super.getTransformation(pass, view))
            }
        })

        // dismiss also reaches onDismiss, which calls setCreditMessage as well.
        closebtn.setOnClickListener {
            dialog?.dismiss()
            clickListener?.setCreditMessage()
        }

        // Use-this-card mode: fewer than 10 cards, e.g. 3, shows the add-new-card title and the
        // save checkbox; 10 or more hides the checkbox, so saveCC stays at its unchecked value.
        if(screenType == CREDIT_CART){
            buttonPlaceOrder.text = getString(R.string.use_this_card)
            if(creditCartCount < 10){
                cardText.text = ctx.getString(R.string.add_new_card)
                saveCardCheckBox.visibility = View.VISIBLE
            }else {
                saveCardCheckBox.visibility = View.GONE
                cardText.text = ctx.getString(R.string.use_another_card)
            }
        }else {
            cardText.text = ctx.getString(R.string.add_new_card)
            buttonPlaceOrder.text = getString(R.string.save_new_card)
            saveCardCheckBox.visibility = View.GONE
        }
        // Fields are checked in order (number, expiry, CVV) and only the first failing one gets
        // its error text and red label before the handler returns.
        buttonPlaceOrder.setOnClickListener {
            // The expiry must be exactly 7 characters, the "MM / YY" shape the expiry watcher
            // produces, and the CVV exactly 3 characters.
            if (creditCardNumberText.text?.toString()
                    .isNullOrEmpty() || !Utils.validateCreditCard(
                    creditCardNumberText.text.toString(), CREDIT_CARD_NUMBER_DELIMITER
                )
            ) {
                creditCardNumberEditText?.visibility = View.VISIBLE
                view.findViewById<TextViewBrandon>(R.id.credit_card_number_label)
                    ?.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorLipstick
                        )
                    )
                return@setOnClickListener
            } else if (creditCardExpiryText.text?.toString()
                    .isNullOrEmpty() ||
                creditCardExpiryText.text.toString().length != 7
            ) {
                creditCardExpiryEditText.visibility = View.VISIBLE
                view.findViewById<TextViewBrandon>(R.id.credit_card_expiry_label)
                    .setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.colorLipstick
                        )
                    )
                return@setOnClickListener
            } else if (creditCardCVVText.text?.toString().isNullOrEmpty() ||
                creditCardCVVText.text.toString().length != 3
            ) {
                creditCardCVVEditText.visibility = View.VISIBLE
                val creditCardCVVLabel =
                    view.findViewById<TextViewBrandon>(R.id.credit_card_cvv_label)
                creditCardCVVLabel.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.colorLipstick
                    )
                )
                return@setOnClickListener
            } else {
                // Use-this-card mode hands the entered card back without any network call; the
                // save-card mode shows the loader and calls the server.
                if(screenType == CREDIT_CART){
                    val paymentEvents = PaymentEvents().apply {
                        // The spaces inserted by the number watcher are removed, so "1111 2222
                        // 3333 4444" is sent as "1111222233334444".
                        creditCardNumber = creditCardNumberText.text.toString().replace(" ", "")
                        cvv = creditCardCVVText.text.toString()
                        saveCC = saveCardCheckBox.isChecked
                    }
                    // Splitting "MM / YY" on " / " gives two parts; the year gets "20" in front,
                    // so "YY" becomes "20YY". Any other split leaves month and year unset.
                    val expiryDate = creditCardExpiryText.text.toString()
                       .split(" / ")
                    if (expiryDate.isNotEmpty() && expiryDate.size == 2) {
                        paymentEvents.cardExpMonth = expiryDate[0]
                        paymentEvents.cardExpYear =
                            "20" + expiryDate[1]
                    }
                    goBackToCheckoutScreen(paymentEvents)
                }else {
                    showLoading()
                    saveCard(view)
                }

            }
        }
        // Unlike the other two fields, the CVV watcher works in onTextChanged and does no
        // reformatting; it only clears the error state and re-checks the button.
        view.findViewById<AppCompatEditText>(R.id.credit_card_cvv)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    view.findViewById<TextViewBrandon>(R.id.credit_card_cvv_label)
                        .setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
                    view.findViewById<TextViewBrandon>(R.id.credit_card_cvv_error).visibility =
                        View.GONE
                    view.findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton(view)
                }
            })

        // Regroups the card number into blocks of four each time it changes, then clears the error
        // state and re-checks the button.
        creditCardNumberText.addTextChangedListener(object : TextWatcher {
            // s.replace below fires afterTextChanged again from inside this call; the flag makes
            // that nested call skip the regrouping so it cannot recurse.
            private var lockCreditCardListener = false
            override fun afterTextChanged(s: Editable?) {
                view.findViewById<TextViewBrandon>(R.id.credit_card_number_label)
                    .setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.warm_grey
                        )
                    )
                view.findViewById<TextViewBrandon>(R.id.credit_card_number_error).visibility = View.GONE
                if (s != null && !lockCreditCardListener) {
                    lockCreditCardListener = true

                    // Old separators are removed first, so an edit in the middle of a grouped
                    // number is regrouped from the plain digits.
                    val textList: String = s.toString().replace(CREDIT_CARD_NUMBER_DELIMITER, "")
                    val sb = StringBuffer(textList.replace(CREDIT_CARD_NUMBER_DELIMITER, ""))
                    var position = 0
                    // The range is fixed at the digit count before any insert, and position shifts
                    // later inserts past earlier spaces. For 16 digits, spaces go in at indexes 4,
                    // 9 and 14, giving a 19-character "1111 2222 3333 4444".
                    for (i in 0 until sb.length) {
                        if (i != 0 && i % 4 == 0) {
                            sb.insert(
                                i + position,
                                CREDIT_CARD_NUMBER_DELIMITER
                            )
                            position++
                        }
                    }
                    // Replacing the whole Editable moves the result into the field and triggers
                    // the nested, locked callback.
                    s.replace(0, s.length, sb.toString())
                    lockCreditCardListener = false
                }
                // Runs on both the outer and the nested call, so the button state always matches
                // the final text.
                view.findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton(view)

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Puts " / " after the first two characters once more than two are typed: "1234" becomes
        // "12 / 34".
        creditCardExpiryText.addTextChangedListener(object : TextWatcher {
            private var lockCreditCardListener = false
            override fun afterTextChanged(s: Editable?) {
                view.findViewById<TextViewBrandon>(R.id.credit_card_expiry_label)
                    .setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.warm_grey
                        )
                    )
                view.findViewById<TextViewBrandon>(R.id.credit_card_expiry_error).visibility = View.GONE

                // Same re-entry guard as the number watcher, for the nested call caused by
                // s.replace.
                if (s != null && !lockCreditCardListener) {
                    lockCreditCardListener = true

                    // Stripping the separator first means deleting back to "12 / " yields "12", so
                    // the separator disappears instead of blocking deletion.
                    val textList: String =
                        s.toString().replace(" / ", "")
                    val sb = StringBuffer(textList)
                    // Two or fewer characters are left as typed, so the separator only appears
                    // once the year starts.
                    if (sb.length > 2) {
                        sb.insert(2, " / ")
                    }
                    s.replace(0, s.length, sb.toString())
                    lockCreditCardListener = false
                }
                view.findViewById<TextViewBrandon>(R.id.btn_place_order).isEnabled = shouldEnableButton(view)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Focus handlers are added after the watchers; they only affect selection state and the
        // keyboard.
        handleKeyBoardIssue(view)
        changePaymentMethodTxt.setOnClickListener {
            showPaymentBottomSheet()
        }
    }

    /**
     * True only when the number passes Utils.validateCreditCard and is 19 characters long (16
     * digits in four groups), the expiry is 7 characters and the CVV 3 characters; any other case
     * returns false.
     */
    fun shouldEnableButton(view: View): Boolean {
        if (!(view.findViewById<AppCompatEditText>(R.id.credit_card_number)?.text?.toString()
                .isNullOrEmpty()) && Utils.validateCreditCard(
                view.findViewById<AppCompatEditText>(R.id.credit_card_number)?.text.toString(), CREDIT_CARD_NUMBER_DELIMITER
            )
        ) {
            // "MM / YY" is 2 + 3 + 2 = 7 characters.
            if (view.findViewById<AppCompatEditText>(R.id.credit_card_expiry)?.text.toString().length == 7) {
                if (view.findViewById<AppCompatEditText>(R.id.credit_card_cvv)?.text.toString().length == 3) {
                    if (view.findViewById<AppCompatEditText>(R.id.credit_card_number)?.text.toString().length == 19) {
                        return true
                    }
                }
            }
        }
        return false
    }


    /**
     * Stores the host context for use in initViews, dialogs and intents.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }
    companion object {

        /**
         * Passes every value through the arguments bundle so onCreate can restore it; ctx must be
         * an AppCompatActivity or the cast throws.
         */
        fun show(ctx: Context, data: PaymentOption?, cart: Cart?, screenType: String, count: Int) {
            val dialogFragment = UseAnotherCardDialog()
            val bundle = Bundle()
            bundle.putParcelable(PAYMENT_OPTION, data)
            bundle.putParcelable(CART, cart)
            bundle.putString(SCREEN_TYPE, screenType)
            bundle.putInt(CREDIT_COUNT, count)
            dialogFragment.arguments = bundle
            dialogFragment.show((ctx as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_USE_ANOTHER_CARD")
        }


        /**
         * Only the screen type goes into the arguments; payment option, cart and count keep their
         * defaults, so a value of CREDIT_CART here would show the checkbox because the count is 0.
         */
        fun show(ctx: Context, screenType: String, clickListener: ClickListener) {
            val dialogFragment = UseAnotherCardDialog()
            val bundle = Bundle()
            bundle.putString(SCREEN_TYPE, screenType)
            dialogFragment.arguments = bundle
            dialogFragment.show((ctx as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_USE_ANOTHER_CARD")
            // The listener is attached after show returns, which still precedes onCreateDialog
            // because the fragment transaction is committed later.
            dialogFragment.setListener(clickListener)
        }

        private const val PAYMENT_OPTION : String = "PAYMENT_OPTION"
        private const val CART: String = "CART"
        /**
         * Both the grouping watcher and Utils.validateCreditCard use this single space.
         */
        private const val CREDIT_CARD_NUMBER_DELIMITER = " "
        private const val CREDIT_CART = "credit_cart"
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val CREDIT_COUNT = "credit_count"
        private const val PAYMENT_REQUEST_CODE = 8798

    }

    /**
     * Matched by leading digits in order, so any number starting with "5" returns the mastercard
     * drawable before the "35" rule is tried; no match returns null.
     */
    private fun getCreditCardLogo(creditCardNo: String): Int? {
        when {
            creditCardNo.startsWith("4", true) -> {
                return R.drawable.ic_group_2
            }
            creditCardNo.startsWith("5", true) -> {
                return R.drawable.ic_mastercard_seeklogo_com
            }
            creditCardNo.startsWith("35", true) -> {
                return R.drawable.ic_jcb
            }
            creditCardNo.startsWith("34", true) || creditCardNo.startsWith(
                "37", true
            ) -> {
                return R.drawable.ic_american_express
            }
            else -> return null
        }
    }

    /**
     * Takes the first character and the last four, e.g. "1111222233334444" gives "1" and "4444",
     * and formats them with the masked_card_number string; fewer than four characters make
     * substring throw.
     */
    private fun getFormattedCredCardNo(creditCardNo: String): String {
        val startIndex = creditCardNo.substring(0, 1)
        val lastIndex = creditCardNo.substring(creditCardNo.length - 4, creditCardNo.length)
        return resources.getString(R.string.masked_card_number, startIndex, lastIndex)
    }

    /**
     * Fills logo and masked number on the event, attaches it to paymentOption and passes a
     * PaymentClickEvent to EventBus.getDefault().post. It then finishes the host activity rather than only this
     * dialog. When paymentOption is null, the event carries null.
     */
    private fun goBackToCheckoutScreen(paymentEvents: PaymentEvents) {

        // Only runs when a card number is present; logo and masked text are then both filled from
        // it.
        paymentEvents.creditCardNumber?.apply {
            paymentEvents.cardLogoResId = getCreditCardLogo(this)
            paymentEvents.formattedCreditCardNo = getFormattedCredCardNo(this)
        }
        paymentOption?.setPaymentEventCreditCard(paymentEvents)
        EventBus.getDefault().post(PaymentListFragment.PaymentClickEvent(paymentOption))
        activity?.apply {
            finish()
        }

    }

    /**
     * Opens the payment-method list over the same activity; this dialog is left open underneath.
     */
    private fun showPaymentBottomSheet() {
        val paymentListFragment = PaymentListFragment.newInstance(cart, true)
        paymentListFragment.show(
            (ctx as AppCompatActivity).supportFragmentManager,
            "Payment"
        )
    }

    /**
     * The layout is inflated and set as content before initViews; its parent, the sheet container,
     * is only available after setContentView.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.use_another_card_dialog, null)
        dlg.setContentView(myView)
        initViews(myView)
        // BottomSheetBehavior.from needs the sheet container, which is the parent of the content
        // view.
        val parent = myView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dlg
    }

    /**
     * Runs before onCreateDialog, so the style and the argument fields are in place when the views
     * are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("NewPaymentCard")
        // Each key is read only if present, so missing keys keep the field defaults (null, "" or
        // 0).
        arguments?.apply {
            if (containsKey(PAYMENT_OPTION)) {
                paymentOption = getParcelable(PAYMENT_OPTION)
            }
            if (containsKey(CART)) {
                cart = getParcelable(CART)
            }
            if (containsKey(SCREEN_TYPE)) {
                screenType = getString(SCREEN_TYPE, "")
            }
            if (containsKey(CREDIT_COUNT)) {
                creditCartCount = getInt(CREDIT_COUNT)
            }
        }
    }


    /**
     * Forces the sheet to open fully instead of its collapsed peek height.
     */
    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fires however the dialog closes, including after a successful save in saveCard.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickListener?.setCreditMessage()
    }

    /**
     * Builds the order request in one of two shapes: retry requests carry id_cart, id_order and
     * midtrans_type "direct"; new orders carry the cart id, payment method fields, price and
     * shipping. Card fields from the event are added in both cases.
     */
    private fun getOrderPostRequest(event: PaymentEvents?): OrderPostRequest {
        val postRequest = OrderPostRequest()
        // Only the first checked promo is used; an empty list leaves bank_promotion unset.
        for (i in 0 until creditCardPromoList.size) {
            if (creditCardPromoList[i].isChecked) {
                postRequest.bank_promotion = creditCardPromoList[i]
                break
            }
        }
        // Whether this is a retry is read from the visibility of the payment-failed layout, set by
        // showPaymentFailedLayout.
        if (isRetry()) {
            postRequest.id_cart = cart?._id
            postRequest.id_order = paymentResponse?.id_order
            postRequest.midtrans_type = "direct"
        } else {
            postRequest.cart_id = cart?._id
            postRequest.payment_method = paymentOption?.code
            postRequest.payment_type = paymentOption?.name
            // Only an explicit false takes the price and voucher-removal fields from the payment
            // option; null or true uses the cart's total after shipping.
            if (paymentOption?.is_eligible == false) {
                postRequest.total_price = paymentOption?.total_paid
                postRequest.is_remove_voucher = paymentOption?.is_remove_voucher
                postRequest.remove_voucher_id = paymentOption?.remove_voucher_id
            } else {
                postRequest.total_price = cart?.total_price_after_shipping
            }
            postRequest.id_payment_method = paymentOption?._id
            postRequest.shipping = cart?.shipping
        }
        // All six card fields stay null when event is null.
        postRequest.save_token_id = event?.saved_token_id
        postRequest.card_cvv = event?.cvv
        postRequest.save_cc = event?.saveCC
        postRequest.card_number = event?.creditCardNumber
        postRequest.card_exp_month = event?.cardExpMonth
        postRequest.card_exp_year = event?.cardExpYear

        return postRequest
    }

    /**
     * A null cart counts as 0, so a missing cart or a total of 0 or less shows the toast and skips
     * invoke.
     */
    private fun validateFinalPrice(cart: Cart?, invoke: () -> Unit) {
        when { (cart?.total_price_after_shipping ?: 0) <= 0 -> {
            Utils.showToast(ctx, getString(R.string.message_payment_unprocess))
        }
            else -> invoke()
        }
    }
    /**
     * Uses the fragment's view, so it returns false when that view is null.
     */
    fun isRetry(): Boolean {
        return view?.findViewById<ConstraintLayout>(R.id.payment_failed_layout)
            ?.isVisible == true
    }
    /**
     * Shows the in-layout processing state, then passes the retry result to the same handler as a
     * new order.
     */
    private fun retryCCPayment(view: View, paymentEvent: PaymentEvents?) {
        showLoading(true)
        viewModel.retryCCPayment(getOrderPostRequest(paymentEvent)).observe(this,
        { resource ->
            hideLoading()
            handleOrderResponse(view, resource)
        })
    }

    /**
     * Besides showing the failure area, the button label becomes "retry", and isRetry then returns
     * true for the next request.
     */
    private fun showPaymentFailedLayout(view: View) {
        view.findViewById<ConstraintLayout>(R.id.payment_failed_layout)
            ?.isVisible = true
        view.findViewById<TextViewBrandon>(R.id.change_payment_method)?.isVisible = true
        view.findViewById<TextViewBrandon>(R.id.change_payment_method_textview)?.isVisible = true

        view.findViewById<TextViewBrandon>(R.id.btn_place_order)?.text = getString(R.string.retry)
    }

    /**
     * Makes the same view changes as showPaymentFailedLayout.
     */
    private fun showPaymentFailedRetryLayout(view: View) {
        view.findViewById<ConstraintLayout>(R.id.payment_failed_layout)
            ?.isVisible = true
        view.findViewById<TextViewBrandon>(R.id.change_payment_method)?.isVisible = true
        view.findViewById<TextViewBrandon>(R.id.change_payment_method_textview)?.isVisible = true

        view.findViewById<TextViewBrandon>(R.id.btn_place_order)?.text = getString(R.string.retry)
    }

    /**
     * CLEAR_TOP returns to an existing bag screen and removes the activities above it.
     */
    private fun redirectToShoppingBag() {
        val intent = Intent(ctx, MyBagActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Asks the server for the status of the order in paymentResponse after the in-app browser
     * returns.
     */
    private fun checkForPayment() {
        showLoading()
        viewModel.paymentCallback(RetryOvoPostRequest(this.paymentResponse?.id_order, null))
            .observe(this, { response ->
                hideLoading()
                // Only the exact status "success" opens the thank-you screen; any other value or a
                // null response shows the retry layout.
                if (response?.data?.status == "success") {
                    goToThankYouScreen(paymentResponse)
                } else {
                    view?.let { showPaymentFailedRetryLayout(it) }
                }
            })
    }

    /**
     * The cart is passed to the next screen as a Gson JSON string; the host activity is then
     * finished.
     */
    private fun goToThankYouScreen(paymentResponse: PaymentResponseNew?) {
        val gsonCart = Gson().toJson(cart)
        PaymentsThankYouScreen.start(
            ctx,
            gsonCart,
            paymentResponse?.order_id,
            paymentResponse?.created_at,
            paymentResponse?.id_order,
            getString(R.string.credit_card),
            paymentResponse?.gross_amount,
            0,
            cart?.isPickupSelected,
            cart?.selectedStore?.name
        )
        activity?.finish()
    }

    private fun hideLoading() {
        loading?.hide()
    }

    /**
     * The result code and data are ignored; any return with this request code triggers a status
     * check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PAYMENT_REQUEST_CODE -> {
                checkForPayment()
            }
        }
    }

    /**
     * Mirrors focus into isSelected for each of the three fields and hides the keyboard when a
     * field loses focus.
     */
    private fun handleKeyBoardIssue(view: View) {
        view.findViewById<AppCompatEditText>(R.id.credit_card_number)
            .setOnFocusChangeListener { _, hasFocus ->
                view.findViewById<AppCompatEditText>(R.id.credit_card_number).isSelected =
                    hasFocus
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(
                        view.findViewById<AppCompatEditText>(
                            R.id.credit_card_number
                        ), context
                    )
                }
            }

        view.findViewById<AppCompatEditText>(R.id.credit_card_expiry).setOnFocusChangeListener { _, hasFocus ->
            view.findViewById<AppCompatEditText>(R.id.credit_card_expiry).isSelected = hasFocus
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(
                    view.findViewById<AppCompatEditText>(
                        R.id.credit_card_expiry
                    ), context
                )
            }
        }

        view.findViewById<AppCompatEditText>(R.id.credit_card_cvv)
            .setOnFocusChangeListener { _, hasFocus ->
                view.findViewById<AppCompatEditText>(R.id.credit_card_cvv).isSelected =
                    hasFocus
                if (!hasFocus) {
                    KeyboardUtils.hideKeyboard(
                        view.findViewById<AppCompatEditText>(
                            R.id.credit_card_cvv
                        ), context
                    )
                }
            }
    }

    /**
     * A null event sends nothing and shows no loading state.
     */
    private fun placeOrder(view: View, paymentEvent: PaymentEvents?) {
        if(paymentEvent == null ) return
        showLoading(true)
        val api = viewModel.createOrder(getOrderPostRequest(paymentEvent))
        // A guest session is logged out on any response, before the result is handled.
        api.observe(this, { resource ->
            if (BaseApplication.prefHelper.isGuestLogined) {
                BaseApplication.prefHelper.logoutGuestUser()
            }
            hideLoading()
            handleOrderResponse(view, resource)
        })

    }

    /**
     * A success with data stores the response and, when it has a redirect URL, opens it in the
     * in-app browser; onActivityResult continues from there. Every other outcome ends in the
     * payment-failed layout unless the sold-out branch returns first.
     */
    private fun handleOrderResponse(view: View, resource: Resource<OnlyData<PaymentResponseNew>>?) {
        if (resource != null && resource.status == ResponseStatus.SUCCESS && resource.data?.data != null) {
            paymentResponse = resource.data?.data
            // With no redirect URL the response is only stored and nothing else happens.
            paymentResponse?.redirect_url?.let { redirectUrl ->
                startActivityForResult(
                    InAppBrowserActivity.newIntent(
                        ctx,
                        redirectUrl,
                        "Payment",
                        false,
                        InAppBrowserActivity.PAYMENT_REQUEST
                    ), PAYMENT_REQUEST_CODE
                )
            }
            return
        }
        // Only ERROR gets a specific message or redirect; other non-success statuses go straight
        // to the failed layout.
        if (resource?.status == ResponseStatus.ERROR) {
            // Removed preorder items with errorCode "no_product" or "out_of_stock" open the
            // missed-out screen and finish the activity.
            if (resource?.data?.data?.innerError?.is_removed_preorder_product == true && (resource?.data?.data?.errorCode == "no_product" || resource?.data?.data?.errorCode == "out_of_stock")) {
                SorryMissedOutActivity.start(ctx, false)
                activity?.finish()
                showPaymentFailedLayout(view)
                return
            } else {
                // This check reads errorCode on the outer response, while the branch above reads
                // it on the inner data object.
                if (resource?.data?.errorCode == "out_of_stock") {
                    redirectToShoppingBag()
                } else {
                    resource?.data?.message?.let { Utils.openAlert(this.ctx as Activity, it) }
                }
            }
        }
        // Reached for every non-success result except the missed-out branch, which returns early.
        showPaymentFailedLayout(view)
    }

    /**
     * Sends only the number without spaces and, when it splits into two parts, month and
     * "20"-prefixed year; the CVV is not part of this request.
     */
    private fun saveCard(view: View) {
        val request = OrderPostRequest()
        request.source = null


        request.card_number = view.findViewById<AppCompatEditText>(R.id.credit_card_number)
            .text.toString().replace(" ", "")

        val expiryDate = view.findViewById<AppCompatEditText>(R.id.credit_card_expiry).text.toString()
            .split(" / ")
        if (expiryDate.isNotEmpty() && expiryDate.size == 2) {
            request.card_exp_month = expiryDate[0]
            request.card_exp_year =
                "20" + expiryDate[1]
        }
        // Success needs a SUCCESS status and a non-empty list in data; an empty list counts as
        // failure.
        viewModel.saveCreditCard(request).observe(this, { resource ->
            if (resource != null && resource.status == ResponseStatus.SUCCESS && !resource.data.isNullOrEmpty()) {
                dialog?.window?.decorView?.let {
                    SnackBarUtils.onSuccess(
                        it,
                        getString(R.string.card_saved)
                    )
                }
                view.findViewById<AppCompatEditText>(R.id.credit_card_number).setText("")
                view.findViewById<AppCompatEditText>(R.id.credit_card_expiry).setText("")
                view.findViewById<AppCompatEditText>(R.id.credit_card_cvv).setText("")

                // The listener receives the list returned by the server, with fromApi set to true.
                clickListener?.handleCreditCardResponse(resource.data, true)
                clickListener?.setAddCreditCardMessage()
                // asks listeners to refresh the saved cards
                EventBus.getDefault().post(PaymentEvents(PaymentEvents.CREDIT_CARDS_CHANGED))
                // Dismissing here runs onDismiss, which also calls setCreditMessage.
                dialog?.dismiss()
                hideLoading()
            } else {
                // On failure the entered values stay in the fields so the user can retry.
                val decorView: View? = dialog?.window?.decorView
                SnackBarUtils.onFailed(decorView, getString(R.string.card_not_saved))
                hideLoading()
            }
        })
    }

    /**
     * Reports the same length as the source, so the field keeps its real size while showing masked
     * characters.
     */
    private class PasswordCharSequence constructor(private var source: CharSequence) :
        CharSequence {
        override val length: Int
            get() = source.length

        /**
         * Every index returns the same bullet character, whatever the source holds.
         */
        override fun get(index: Int): Char {
            val PASSWORD_CHAR = '\u2022'
            return PASSWORD_CHAR
        }

        /**
         * Returns the source's own characters for the requested range.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return source.subSequence(startIndex, endIndex)
        }
    }

    /**
     * Replaces any earlier listener; the field is not kept across fragment recreation.
     */
    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    /**
     * Uses ErrorView's loading state inside the layout and hides the button row; requireView
     * throws if the fragment has no view.
     */
    private fun showLoading(showPaymentProcessScreen: Boolean) {
        requireView().findViewById<ErrorView>(R.id.errorView)
            .showLoading(showPaymentProcessScreen)
        requireView().findViewById<LinearLayoutCompat>(R.id.buttonLayout).isVisible = false
    }
    /**
     * The non-cancelable overlay shown here is the one that hideLoading closes.
     */
    private fun showLoading(){
        loading?.showWithNonCancelable()
    }

}
