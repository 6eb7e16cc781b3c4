/*
 * Shows a saved card in a bottom sheet and asks the user to confirm its deletion. newInstance
 * stores the card in the fragment arguments, onCreate restores it, and onCreateDialog inflates the
 * layout and wires the controls. Confirming posts a PaymentEvents of type DELETE_CREDIT_CARD on
 * the default EventBus, carrying the card's _id and a false flag, then dismisses the sheet. The
 * close icon only dismisses it, and onStart expands the sheet fully.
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
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.CreditCard
import com.belvarel.soco.view.CreditCardView
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus

class CreditCardDeleteDialog : BottomSheetDialogFragment() {


    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View
    private lateinit var ctx: Context
    private var creditCard: CreditCard? = null
    companion object {

        private const val CREDIT_CARD = "CREDIT_CARD"



        /**
         * The card is stored as a Parcelable, so it is restored from the arguments if the fragment
         * is recreated.
         */
        fun newInstance(

            creditCard: CreditCard): CreditCardDeleteDialog {
            val fragment = CreditCardDeleteDialog()
            val args = Bundle()
            args.putParcelable(CREDIT_CARD, creditCard)
            fragment.arguments = args
            return fragment
        }
    }

    private fun initViews(view: View) {
        val crossImg = view.findViewById<View>(R.id.crossImg) as AppCompatImageView
        // Despite its name, cancelBtn is bound to R.id.continueBtn, and its click performs the
        // deletion.
        val cancelBtn = view.findViewById<View>(R.id.continueBtn) as TextViewBrandon
        val placeHolderCardView = view.findViewById<View>(R.id.creditCardView) as CreditCardView
        view.findViewById<CreditCardView>(R.id.creditCardView).setViewForNormalUse(creditCard?.is_expired )
        creditCard?.let { view.findViewById<CreditCardView>(R.id.creditCardView).setData(it) }

        crossImg.setOnClickListener {
            dialog?.dismiss()
        }
        cancelBtn.setOnClickListener {
            // If no card was passed, the event still posts, but its id position is null.
            EventBus.getDefault().post(PaymentEvents(PaymentEvents.DELETE_CREDIT_CARD, null,null,creditCard?._id,false,null,null,null,null,
                                         null,null,null))
            // DialogFragment.dismiss() removes the fragment as well as closing the dialog, whereas
            // the close icon dismisses only the dialog.
            dismiss()
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // Without this key, creditCard stays null; the card view then receives a null expired
            // flag and no data.
            if (it.containsKey(CREDIT_CARD)) {
                creditCard = it.getParcelable(CREDIT_CARD) as CreditCard?

            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.credit_card_delete_dialog, null)
        dialog.setContentView(myView)
        initViews(myView)
        mBehavior = BottomSheetBehavior.from(myView.parent as View)



        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
