/*
 * Shows a non-cancelable bottom sheet with a title, a description and a close button. show()
 * stores the text in companion fields and adds the fragment under its tag. onCreateDialog inflates
 * the layout and captures the sheet behavior, onActivityCreated copies the text into the views,
 * and onStart expands the sheet.
 */
package com.belvarel.soco.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

class BottomSheetInfoView : BottomSheetDialogFragment() {
    /**
     * Stays null until onCreateDialog takes it from the content view's parent; the safe call in
     * onStart skips expansion if it was never set.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * Assigned in onCreateDialog, which the fragment runs before onActivityCreated; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var myView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val close = myView.findViewById<View>(R.id.close)
        val tvTitle = myView.findViewById<TextView>(R.id.tv_title)
        val tvDescription = myView.findViewById<TextView>(R.id.tvDescription)
        close.setOnClickListener {
            dismiss()
        }

        // Reads the companion values, so it shows whatever the most recent show() call stored, not
        // text tied to this instance.
        tvTitle.text = title
        tvDescription.text = description
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        @SuppressLint("InflateParams") val view =
            View.inflate(context, R.layout.bottom_sheet_info_view, null)
        myView = view
        dialog.setContentView(view)
        // The content view's parent is the container that holds the sheet behavior, so the
        // behavior is looked up there rather than on the inflated view.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet opens fully expanded instead of at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        /**
         * These are shared by every instance, and each show() call overwrites them.
         */
        private var title = ""
        private var description = ""
        fun show(context: Context, title: String, description: String): BottomSheetInfoView {
            this.title = title
            this.description = description
            val editTextBottomSheet = BottomSheetInfoView()
            editTextBottomSheet.isCancelable = false
            // Throws ClassCastException unless the context is an AppCompatActivity.
            editTextBottomSheet.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_infoView")
            return editTextBottomSheet
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
