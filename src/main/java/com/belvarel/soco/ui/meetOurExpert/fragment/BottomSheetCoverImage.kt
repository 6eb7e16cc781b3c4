/*
 * Presents a cover photo bottom sheet with a cross icon that dismisses it. onCreate applies the
 * sheet theme, onCreateDialog inflates the content and takes the sheet behavior from the content's
 * parent container, and onStart uses that behavior to open the sheet fully expanded.
 */
package com.belvarel.soco.ui.meetOurExpert.fragment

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

class BottomSheetCoverImage : BottomSheetDialogFragment() {
    /**
     * Null until onCreateDialog runs; the safe call in onStart does nothing if it was never set.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private var ctx: Context? = null

    private fun initViews(view: View) {

        //click listeners
        (view.findViewById<View>(R.id.crossImg) as AppCompatImageView).setOnClickListener {
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    /**
     * setStyle only takes effect if called before the dialog is built in onCreateDialog, which
     * runs after onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // you can choose any style
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.cover_photo_bottom_sheet, null)
        initViews(view)
        dialog.setContentView(view)
        // Must follow setContentView: the inflated view has no parent before that, so the cast of
        // its parent would fail.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The context has to be an AppCompatActivity or the cast throws; the tag names this
         * fragment in the activity's fragment manager.
         */
        fun show(context: Context): BottomSheetCoverImage {
            val addPost = BottomSheetCoverImage()
            addPost.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BOTTOM_SHEET_COVER_PHOTO"
            )
            return addPost
        }
    }
}
