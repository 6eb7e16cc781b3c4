/*
 * Shows a saved card in a bottom sheet and collects its CVV before posting a place-order event on
 * the default EventBus. newInstance packs the saved token id and the card into the fragment
 * arguments, and onCreate reads them back into fields. onCreateDialog then inflates the layout,
 * and initViews binds the card and the listeners. The CVV field's listener enables or disables the
 * submit button. On submit, a long enough CVV and a non-null token id produce a PaymentEvents of
 * type PLACE_ORDER_OTP_DIALOG, and the sheet then closes.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.ui.payment.activity.CreditCardActivity
import com.belvarel.soco.view.CreditCardView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.otpview.OTPListener
import com.belvarel.soco.view.otpview.OtpTextView

import org.greenrobot.eventbus.EventBus

class CreditCardCVVDialog : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View
    private lateinit var ctx: Context
    private var creditCard: CreditCard? = null
    private var savedTokenId: String?=null
    companion object {

        /**
         * Bundle keys shared by newInstance and onCreate; both sides must use the same constants
         * or the values read back as null.
         */
        private const val CREDIT_CARD = "CREDIT_CARD"
        private const val SAVED_TOKEN_ID = "SAVED_TOKEN_ID"


        /**
         * Passing data through arguments rather than setters lets the values survive fragment
         * recreation, because the framework restores the arguments Bundle.
         */
        fun newInstance(
            saved_token_id : String,
            creditCard: CreditCard): CreditCardCVVDialog {
            val fragment = CreditCardCVVDialog()
            val args = Bundle()
            args.putString(SAVED_TOKEN_ID, saved_token_id)
            args.putParcelable(CREDIT_CARD, creditCard)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initViews(view: View) {
        val crossImg = view.findViewById<View>(R.id.closeBtn) as AppCompatImageView
        val placeHolderCardView = view.findViewById<View>(R.id.creditCardView) as CreditCardView
        val placeOrderBtn = view.findViewById<View>(R.id.placeOrderBtn) as TextViewBrandon
        val cvvView = view.findViewById<View>(R.id.cvvView) as OtpTextView
        // When creditCard is null, this passes null for the expired flag, and the setData call
        // below is skipped.
        view.findViewById<CreditCardView>(R.id.creditCardView).setViewForNormalUse(creditCard?.is_expired )

        creditCard?.let { view.findViewById<CreditCardView>(R.id.creditCardView).setData(it) }


        // The button label switches to the retry string only when the host is a CreditCardActivity
        // whose isRetry() returns true; any other host keeps the layout's label.
        if (ctx is CreditCardActivity){
            if ((ctx as CreditCardActivity).isRetry()){
                placeOrderBtn.text = getString(R.string.retry)
            }
        }

        // The button is disabled whenever the field reports an interaction and re-enabled once it
        // reports a complete code.
        cvvView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                placeOrderBtn.isEnabled = false
            }

            override fun onOTPComplete(otp: String) {
                placeOrderBtn.isEnabled = true
            }
        })
        placeOrderBtn.setOnClickListener {
            // A null or short value such as "12" shows a toast and keeps the sheet open, while
            // "123" passes; no upper length limit is applied here.
            if (cvvView.otp ==null || cvvView.otp!!.length < 3){
                Utils.showToast(ctx,"Please enter CVV")
                return@setOnClickListener
            }
            // When no token id was supplied, the click posts nothing and the sheet stays open.
            if (savedTokenId!=null) {
                // Only the token id, the CVV, the card's masked_card and the card's image are
                // filled; every other position is null.
                EventBus.getDefault().post(
                    (PaymentEvents(
                        PaymentEvents.PLACE_ORDER_OTP_DIALOG,
                        savedTokenId!!,
                        cvvView.otp,
                        null,
                        null,
                        creditCard?.masked_card,
                        null,
                        null,
                        null,
                        creditCard?.image,
                        null,
                        null
                    ))
                )
                // The sheet is dismissed only after the event is posted.
                dialog?.dismiss()
            }
        }
        crossImg.setOnClickListener {
            dialog?.dismiss()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Keys missing from the arguments leave the fields null; initViews and the submit handler
        // tolerate this.
        arguments?.let {
            if (it.containsKey(SAVED_TOKEN_ID)) {
                savedTokenId = it.getString(SAVED_TOKEN_ID)
            }
            if (it.containsKey(CREDIT_CARD)) {
                creditCard = it.getParcelable(CREDIT_CARD) as CreditCard?

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.credit_card_cvv_dialog, null)
        dialog.setContentView(myView)
        initViews(myView)
        mBehavior = BottomSheetBehavior.from(myView.parent as View)



        return dialog
    }

    override fun onStart() {
        super.onStart()
        // mBehavior is null until onCreateDialog has run, so the safe call skips expansion in that
        // case.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
