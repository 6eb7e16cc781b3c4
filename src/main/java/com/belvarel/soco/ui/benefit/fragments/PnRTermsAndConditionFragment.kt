/*
 * Shows a bottom sheet dialog built from a fixed layout whose close icon dismisses it. onStart
 * makes the sheet container match the parent's height. After the content is laid out, a posted
 * step sets the sheet's peek height to the content's measured height, clears the background behind
 * the sheet and sets a top margin on it. Exceptions thrown while onStart runs are caught and
 * printed.
 */
package com.belvarel.soco.ui.benefit.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R

class PnRTermsAndConditionFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bottom_pnr_tnc, container, false)
        val closeIcon = view.findViewById<ImageView>(R.id.image_Close)
        closeIcon.setOnClickListener {
            dismiss()
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        try {
            if (dialog != null) {
                // design_bottom_sheet is the id of the Material dialog's sheet container, so its
                // height can be set before the content is measured.
                val bottomSheet: View = dialog!!.findViewById(R.id.design_bottom_sheet)
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                // Once laid out, peek at the content's full height on a transparent, top-offset sheet
                view?.let { contentView ->
                    contentView.post {
                        // The content's parent is the view whose CoordinatorLayout params hold the
                        // BottomSheetBehavior, so that is where the peek height is set.
                        val parent = contentView.parent as View
                        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = params.behavior
                        behavior as BottomSheetBehavior<*>
                        behavior.peekHeight = contentView.measuredHeight
                        val parent1 = bottomSheet.parent as View
                        parent1.setBackgroundColor(Color.TRANSPARENT)
                        val params1 = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
                        // setMargins takes pixels, so the top gap is 56 px, which is 28 dp at
                        // density 2.0 or about 18.7 dp at 3.0.
                        params1.setMargins(0, 56, 0, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is built with this style.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments, so every instance shows the same layout.
         */
        fun newInstance(): PnRTermsAndConditionFragment {
            return PnRTermsAndConditionFragment()
        }
    }
}
