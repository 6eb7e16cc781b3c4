/*
 * Shows a bottom sheet that asks the user to confirm deleting an address, and the user cannot
 * dismiss it by back press or an outside tap. The companion show() creates the sheet and attaches
 * it to the activity's support fragment manager. onCreateDialog inflates the layout into myView
 * and captures its sheet behavior, which onStart then expands. onActivityCreated wires the three
 * buttons: cancel and close dismiss the sheet, while delete only notifies the listener given to
 * setListener.
 */
package com.belvarel.soco.ui.address.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

class BottomSheetDeleteAddress : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var myView: View
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var clickListener: ClickListener? = null




    interface ClickListener {
        fun onSelect(dialog: BottomSheetDeleteAddress?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.bottom_sheet_delete_address, null)
        dialog.setContentView(myView)
        // The behavior is looked up on myView's parent, the container the dialog wraps around the
        // content, not on myView itself.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = dialog
        if (dialog != null) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    fun setListener(listener: ClickListener){
        clickListener = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // myView is assigned in onCreateDialog, which the dialog fragment runs before this
        // callback, so the lateinit read here is already set.
        myView.findViewById<View>(R.id.cancel).setOnClickListener(this)
        myView.findViewById<View>(R.id.close).setOnClickListener(this)
        myView.findViewById<View>(R.id.delete).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        if (mBehavior != null) mBehavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no id, so the click is ignored.
        when (v?.id ?: -1) {
            R.id.cancel -> dismiss()
            R.id.close -> dismiss()
            // Delete does not dismiss the sheet; the listener receives this instance so it can
            // dismiss it after handling the delete.
            R.id.delete -> clickListener?.onSelect(this)

        }
    }

    companion object {
        fun show(context: Context): BottomSheetDeleteAddress {
            val bm = BottomSheetDeleteAddress()
            bm.isCancelable = false
            // The context is cast to AppCompatActivity, so any other context throws
            // ClassCastException.
            bm.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_delete_address")
            return bm
        }
    }
}
