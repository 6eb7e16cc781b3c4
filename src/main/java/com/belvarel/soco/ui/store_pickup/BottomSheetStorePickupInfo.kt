/*
 * Shows a bottom sheet explaining store pickup that cannot be cancelled and is opened through show
 * with an AppCompatActivity. onCreateDialog inflates the layout, wires the close icon and styles
 * two description texts through initViews, then keeps the sheet's BottomSheetBehavior so onStart
 * can open it fully expanded. modifyText builds a SpannableString that bolds and darkens one
 * phrase inside a localized string.
 */
package com.belvarel.soco.ui.store_pickup

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

class BottomSheetStorePickupInfo : BottomSheetDialogFragment(), View.OnClickListener {

    private fun initViews(view: View) {
        // The close icon is the way out of the sheet, since show marks it non-cancelable.
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dialog?.dismiss()
        }

        // Both descriptions need a Context for string lookup; when detached nothing is styled and
        // the TextViews keep their layout text.
        context?.let { ctx ->
            modifyText(ctx.getString(R.string.pick_up_store_info_popup_desc_4), "Reguler Shipping", view.findViewById<TextView>(R.id.text4))
            modifyText(ctx.getString(R.string.pick_up_store_info_popup_desc_5), "Sameday Delivery", view.findViewById<TextView>(R.id.text5))
        }
    }

    // Shows the first occurrence of subject inside text in bold, dark colour
    private fun modifyText(text: String, subject: String, tv: TextView) {
        context?.let { ctx ->
            val ss = SpannableString(text)
            // indexOf finds only the first match; e.g. subject "Sameday Delivery" in "Pay via
            // Sameday Delivery" gives start 8 and end 8 + 16 = 24.
            val startChar = ss.toString().indexOf(subject)
            val endChar = startChar + subject.length
            // When the phrase is absent from the localized text, the string is still set but
            // without spans.
            if (!(startChar == -1 || endChar == -1)) {
                ss.setSpan(StyleSpan(Typeface.BOLD), startChar, endChar, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.black_dark)), startChar, endChar, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            tv.setText(ss)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val myView = View.inflate(context, R.layout.layout_store_pickup_info, null)
        initViews(myView)
        dialog.setContentView(myView)
        // After setContentView the inflated view's parent is the sheet container that carries the
        // behavior, so this must follow setContentView.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)

        return dialog
    }



    override fun onStart() {
        super.onStart()
        // mBehavior was stored in onCreateDialog, which runs before onStart, so the sheet opens
        // expanded instead of at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var mBehavior: BottomSheetBehavior<*>? = null


    companion object {

        fun show(context: Context): BottomSheetStorePickupInfo {
            return BottomSheetStorePickupInfo().apply {
                isCancelable = false
                // context must be an AppCompatActivity or the cast throws ClassCastException; the
                // tag names this sheet in the fragment manager.
                show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_store_pickup_info")
            }
        }

    }

    override fun onClick(v: View?) {
    }


}
