/*
 * Shows a themed bottom-sheet tooltip whose back image dismisses it. onAttach keeps the context,
 * and onCreateDialog uses it to inflate the binding, attach the content and look up the sheet
 * behavior. onStart then expands the sheet through that behavior.
 */
package com.belvarel.soco.activity.wishlist

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.BottomSheetTooltipVisibilityCollectionBinding

class BottomSheetTooltipVisibilityCollection : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetTooltipVisibilityCollectionBinding
    private lateinit var ctx: Context
    private var mBehavior: BottomSheetBehavior<*>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applying the style in onCreate means it is already in place when onCreateDialog builds
        // the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding =
            BottomSheetTooltipVisibilityCollectionBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        clickListener()
        // This parent exists only once setContentView has placed the root inside the sheet
        // container, which holds the behavior.
        val parent = binding.root.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The behavior may be null only if onCreateDialog has not run, so the safe call just skips
        // expansion then.
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun clickListener() {

        binding.imageBack.setOnClickListener {
            this.dismiss()
        }

    }

    companion object {
        /**
         * This throws unless the context is an AppCompatActivity; the fragment is tagged with the
         * class's simple name.
         */
        fun show(ctx: Context) {

            BottomSheetTooltipVisibilityCollection().show(
                (ctx as AppCompatActivity).supportFragmentManager,
                BottomSheetTooltipVisibilityCollection::class.java.simpleName
            )

        }
    }


}
