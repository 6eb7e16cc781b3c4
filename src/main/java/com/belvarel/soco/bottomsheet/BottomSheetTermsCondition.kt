/*
 * Shows a non-cancelable terms-and-conditions bottom sheet built from a fixed layout.
 * onCreateDialog inflates the layout into the dialog and takes the sheet's BottomSheetBehavior.
 * onActivityCreated then wires the confirm button, which is the only way to dismiss, and hides two
 * rows when the stored preference marks the country as VN. onStart forces the sheet to expanded
 * each time it starts.
 */
package com.belvarel.soco.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BottomSheetTermsCondition : BottomSheetDialogFragment() {

    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The view
        // is built here instead of in onCreateView.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView =
            View.inflate(context, R.layout.bottom_sheet_term_condition, null)
        dialog.setContentView(myView)
        // The parent exists only after setContentView has placed myView in the dialog's sheet
        // container, so this must come after it.
        val bSheet = myView.parent as View
        mBehavior = BottomSheetBehavior.from(bSheet)
        return dialog
    }

    /**
     * This relies on onCreateDialog having already set myView. Reading the lateinit field any
     * earlier would throw.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val btn_confirm = myView.findViewById<View>(R.id.btn_confirm) as View

        val laytRowTermsConditionPopup4 =
            myView.findViewById<View>(R.id.lay3) as LinearLayout
        val laytRowTermsConditionPopup5 =
            myView.findViewById<View>(R.id.lay4) as LinearLayout

        btn_confirm.setOnClickListener { dismiss() }


        // When the VN preference is true, the lay3 and lay4 rows are removed from layout.
        // Otherwise they stay as inflated.
        if (BaseApplication.prefHelper.isCountryVN) {
            laytRowTermsConditionPopup4.visibility = View.GONE
            laytRowTermsConditionPopup5.visibility = View.GONE
        }

    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the sheet, so the confirm button is the only
        // way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The context must be an AppCompatActivity or the cast throws. The sheet is added under
         * the tag bottom_sheet_tnc.
         */
        fun show(context: Context): BottomSheetTermsCondition {
            return BottomSheetTermsCondition().apply {
                isCancelable = false
                show(
                    (context as AppCompatActivity).supportFragmentManager,
                    "bottom_sheet_tnc"
                )
            }
        }
    }
}
