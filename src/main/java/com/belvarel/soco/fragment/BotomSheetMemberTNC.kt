/*
 * Shows the member terms and conditions as a bottom sheet, opened through the companion's show and
 * sized to fully expanded when it starts. The dialog's content is inflated and wired up in
 * onCreateDialog, where the sheet's behavior is also captured so onStart can expand it. In VN, the
 * second terms group is shown and text_sub_3 is hidden, and elsewhere that group is hidden.
 */
package com.belvarel.soco.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BotomSheetMemberTNC : BottomSheetDialogFragment() {

    private var ctx : Context?= null
    private var mBehavior: BottomSheetBehavior<*>? = null
    companion object{
        /**
         * The context must be an AppCompatActivity, or the cast throws.
         */
        fun show(ctx :Context){
            val BOTTOM_SHEET = BotomSheetMemberTNC()
            BOTTOM_SHEET.show((ctx as AppCompatActivity).supportFragmentManager,"TNC")
        }
    }
    private fun initViews(view : View){
        val groupTnc2 = view.findViewById<View>(R.id.groupTnc2) as Group
        if (BaseApplication.prefHelper.isCountryVN()){
            groupTnc2.visibility = View.VISIBLE
            (view.findViewById<View>(R.id.text_sub_3) as View).visibility = View.GONE
        }else{
            groupTnc2.visibility = View.GONE
        }

        (view.findViewById<View>(R.id.image_close) as ImageView).setOnClickListener {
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
        // Records a screen view each time the fragment is created.
        BaseApplication.screenTracker("GetMemberTerms")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.fragment_bottom_tnc, null)
        initViews(view)
        dialog.setContentView(view)
        // Once setContentView has run, the view's parent is the sheet container that
        // BottomSheetBehavior needs.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }


    override fun onStart() {
        super.onStart()
        // The sheet is forced fully open on each start instead of stopping at the peek height.
        if (mBehavior != null) mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
