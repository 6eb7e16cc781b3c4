/*
 * Shows a bottom sheet that confirms a move away from the current screen. The close icon and the
 * cancel button only dismiss the sheet, while the continue button starts SocoActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and a "fromBag" extra. The lifecycle runs in a fixed order: onAttach
 * stores the context, onCreate applies the sheet theme, onCreateDialog inflates the layout, wires
 * the buttons and captures the sheet's behavior, and onStart forces the sheet open.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.view.TextViewBrandon

class CreditCardBakConfirmationDialog : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View

    companion object {
        /**
         * The cast requires an AppCompatActivity context; any other Context throws
         * ClassCastException before anything is shown.
         */
        fun show(ctx: Context) {
            return CreditCardBakConfirmationDialog().show(
                (ctx as AppCompatActivity).supportFragmentManager,
                "BakConfirmationDialog"
            )
        }


    }

    private fun initViews(view: View) {

        val crossImg = view.findViewById<View>(R.id.crossImg) as AppCompatImageView
        val cancelBtn = view.findViewById<View>(R.id.cancelBtn) as TextViewBrandon
        val placeOrderBtn = view.findViewById<View>(R.id.continueBtn) as TextViewBrandon

        cancelBtn.setOnClickListener {
            dialog?.dismiss()
        }
        crossImg.setOnClickListener {
            dialog?.dismiss()
        }
        placeOrderBtn.setOnClickListener {
            // ctx is assigned in onAttach, which runs before onCreateDialog, so it is initialized
            // by the time this listener can fire.
            val intent = Intent(ctx, SocoActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing SocoActivity in the task, so the
            // user returns to that instance rather than stacking a new one above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("fromBag", true)
            startActivity(intent)
        }
    }

    private lateinit var ctx: Context


    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.card_back_confirmation_dialog, null)
        dialog.setContentView(myView)
        initViews(myView)
        // The parent of the content view is the sheet container created by setContentView;
        // BottomSheetBehavior.from throws if that view carries no BottomSheetBehavior.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)



        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Set here rather than at creation so the sheet opens fully expanded instead of at its
        // peek height each time it starts.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
