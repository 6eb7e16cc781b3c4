/*
 * Shows a bottom-sheet prompt to update the app, with a version text and a close icon that
 * dismisses it. Callers open it through the companion show method with an activity context.
 * onCreate applies the bottom-sheet theme, and onCreateDialog inflates the layout, wires its views
 * and captures the sheet's behavior. onStart then uses that behavior to open the sheet fully
 * expanded.
 */
package com.belvarel.soco.ui.notification.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon

class UpdateAppBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateDialog and read in onStart, which runs afterwards, so it is normally set
     * by the time the sheet is expanded.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the context received in onAttach.
     */
    private var ctx: Context? = null

    companion object {
        /**
         * The context must be an AppCompatActivity, because the cast throws ClassCastException
         * otherwise. The fragment is shown under the tag "UpdateAppBottom".
         */
        fun show(ctx: Context) {
            val fr = UpdateAppBottomSheet()
            val bundle = Bundle()
            // An empty Bundle is attached, so the fragment carries no arguments.
            fr.setArguments(bundle)
            fr.show((ctx as AppCompatActivity).supportFragmentManager, "UpdateAppBottom")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style = STYLE_NORMAL

        val theme: Int = R.style.AppBottomSheetDialogTheme
        setStyle(style, theme)
    }

   @SuppressLint("StringFormatInvalid")
   private fun initViews(view:View){
       val textVersion = view.findViewById<TextViewBrandon>(R.id.textVersion)
       val imgClose  = view.findViewById<AppCompatImageView>(R.id.close)
       imgClose.setOnClickListener {
           dialog?.dismiss()
       }
       // The text is the update_app string followed directly by a fixed version literal, with no
       // format arguments substituted.
       textVersion.text = resources.getString(R.string.update_app) + " 1.18.6"
   }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //getting the dialog
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The layout is inflated without a parent, and the dialog wraps it in its own bottom-sheet
        // container when setContentView runs.
        val contentView: View = View.inflate(context, R.layout.update_app_bottom_sheet, null)
        initViews(contentView)
        dialog.setContentView(contentView)
        // BottomSheetBehavior.from must receive the dialog's container, which is the content
        // view's parent only after setContentView has run.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open each time the fragment starts, instead of the default
        // collapsed peek height.
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
