/*
 * Shows a themed bottom-sheet tooltip that closes when its back image is tapped. The context saved
 * in onAttach is used in onCreateDialog to inflate the binding. onCreateDialog also wires the
 * click and keeps the sheet behavior, which onStart uses to open the sheet fully.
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
import com.belvarel.soco.databinding.BottomSheetTooltipCoverImageCollectionBinding

class BottomSheetTooltipCoverImageCollection : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetTooltipCoverImageCollectionBinding
    private lateinit var ctx: Context
    private var mBehavior: BottomSheetBehavior<*>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding =
            BottomSheetTooltipCoverImageCollectionBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        clickListener()
        // The root has a parent only after setContentView, and that parent container, not the
        // root, carries the sheet behavior.
        val parent = binding.root.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The behavior was found in onCreateDialog, so by this point the sheet can be set to fully
        // expanded.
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
         * The context must be an AppCompatActivity or the cast throws; the class's simple name is
         * the fragment tag.
         */
        fun show(ctx: Context) {

            BottomSheetTooltipCoverImageCollection().show(
                (ctx as AppCompatActivity).supportFragmentManager,
                BottomSheetTooltipCoverImageCollection::class.java.simpleName
            )

        }
    }


}
