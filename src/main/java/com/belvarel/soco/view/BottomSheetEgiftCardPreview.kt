/*
 * Shows a bottom sheet with an e-gift card preview that offers two actions: closing the sheet, or
 * following a text link to the shop department screen. show() attaches the sheet to the activity's
 * fragment manager. onCreateDialog inflates the layout, wires both click handlers through
 * initViews, and captures the BottomSheetBehavior that onStart uses to expand the sheet. ctx,
 * stored in onAttach, is the context used to start the next screen.
 */
package com.belvarel.soco.view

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
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1

class BottomSheetEgiftCardPreview : BottomSheetDialogFragment() {
    private lateinit var ctx: Context
    private var mBehavior: BottomSheetBehavior<*>? = null

    companion object {
        /**
         * The context must be an AppCompatActivity, or the cast throws ClassCastException.
         */
        fun show(context: Context): BottomSheetEgiftCardPreview {
            val bottomSheetFragment = BottomSheetEgiftCardPreview()
            bottomSheetFragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BottomSheetEgiftCardPreview"
            )
            return bottomSheetFragment
        }
    }

    private lateinit var imageClose: ImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View = View.inflate(
            context,
            R.layout.bottomsheet_egift_card,
            null
        )

        initViews(view)
        dialog.setContentView(view)
        // The parent is the sheet container that holds the BottomSheetBehavior. It exists only
        // after setContentView.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully instead of at its peek height.
        mBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun initViews(view: View) {
        imageClose = view.findViewById(R.id.image_close)

        // The sheet is dismissed before ShopByDepartmentDetailActivity1 starts with fixed
        // arguments and an empty Children. ctx is a stored field, so it can still be used after
        // the dismiss.
        view.findViewById<TextView>(R.id.text_lihat_sociolla).setOnClickListener {
            dialog?.dismiss()

            val children = Children()
            ShopByDepartmentDetailActivity1.start(
                ctx,
                "Shop",
                "2341-e-gift-card",
                0,
                children,
                false
            )
        }

        imageClose.setOnClickListener { dialog?.dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
