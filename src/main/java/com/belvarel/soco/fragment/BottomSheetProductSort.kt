/*
 * Shows a fixed set of sort options in a bottom sheet and reports the tapped option to a listener,
 * then closes. initViews sends clicks from the five option views to this fragment's onClick.
 * onStart opens the sheet fully, using the behavior captured in onCreateDialog. The caller gets
 * the fragment from show() and registers its listener through setListener.
 */
package com.belvarel.soco.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

class BottomSheetProductSort: BottomSheetDialogFragment(), View.OnClickListener {

    private var mBehavior: BottomSheetBehavior<*>? = null
    private var clickListener: ClickListener? = null

    private fun initViews(view: View) {
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener{dialog?.dismiss()}
        // All five options share this fragment's onClick, which tells them apart by view id.
        view.findViewById<View>(R.id.popular).setOnClickListener(this)
        view.findViewById<View>(R.id.firstOld).setOnClickListener(this)
        view.findViewById<View>(R.id.firstNew).setOnClickListener(this)
        view.findViewById<View>(R.id.ratingLow).setOnClickListener(this)
        view.findViewById<View>(R.id.ratingHigh).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.layout_product_sort, null)
        initViews(view)
        dialog.setContentView(view)
        // Must follow setContentView, because the inflated view only gains its sheet container as
        // parent there.
        mBehavior = BottomSheetBehavior.from((view.parent as View))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    override fun onClick(v: View?) {
        // Only TextView options are reported and dismissed; a tap on any other view type leaves
        // the sheet open.
        if (v is TextView) {
            // The view id is passed as the resource, so the caller compares it with the R.id
            // values of the options; the label is the displayed text.
            clickListener?.onClickSort(v.id, v.text.toString())
            dialog?.dismiss()
        }
    }

    interface ClickListener {
        fun onClickSort(resource: Int, text: String)
    }

    companion object {
        fun show(context: Context): BottomSheetProductSort {
            val fragment = BottomSheetProductSort()
            // The context must be an AppCompatActivity, or the cast throws ClassCastException.
            fragment.show((context as AppCompatActivity).supportFragmentManager, "PRODUCT_SORT")
            return fragment
        }
    }
}
