/*
 * Shows a non-cancelable bottom sheet with the store-pickup shipping terms, or with the beauty
 * exchange terms when the flag is set. The companion show builds the fragment, sets the flag and
 * shows it. onCreateDialog then reads that flag while it builds the content, hides three info rows
 * when the country check passes, and keeps the sheet's behavior so that onStart can expand it. The
 * flag must be set before the dialog is created, because it is read only there.
 */
package com.belvarel.soco.ui.store_pickup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication

class BottomSheetStorePickupShippingTC : BottomSheetDialogFragment() {
    companion object {
        fun show(
            context: Context,
            isbeautyXchange: Boolean
        ): BottomSheetStorePickupShippingTC {
            val tc = BottomSheetStorePickupShippingTC()
            // Back press and outside taps do not dismiss the sheet, so the close icon's listener
            // is what dismisses it.
            tc.isCancelable = false
            tc.isBeautyExchange = isbeautyXchange
            // The context must be an AppCompatActivity; any other Context makes this cast throw
            // ClassCastException.
            tc.show((context as AppCompatActivity).supportFragmentManager, "bottom_sheet_store_pickup_shipping_adress_tnc")
            return tc
        }

    }
    var isBeautyExchange = false
    private var mBehavior: BottomSheetBehavior<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        @SuppressLint("InflateParams") val view =
            View.inflate(context, R.layout.layout_store_pickup_shipping_tc, null)

        dialog.setContentView(view)

        // In the beauty exchange case the scrolling terms are hidden, the separate beauty exchange
        // text is shown, and the title is replaced.
        if (isBeautyExchange) {
            view.findViewById<NestedScrollView>(R.id.nsv).visibility = View.GONE
            view.findViewById<TextView>(R.id.tnc_beauty_Exchange).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_title_bottomsheet).text =
                context?.getString(R.string.syarat_and_ketentuan)
        }

        val closeImage = view.findViewById<ImageView>(R.id.close)
        closeImage.setOnClickListener { dialog.dismiss() }

        // In the VN country case the seventh, eighth and ninth info rows are hidden in both the
        // default and the beauty exchange layouts.
        if(BaseApplication.prefHelper.isCountryVN()){
            view.findViewById<LinearLayout>(R.id.tc_info_7_lay).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.tc_info_8_lay).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.tc_info_9_lay).visibility = View.GONE
        }


        // This must run after setContentView, because the inflated view has no parent before then
        // and the cast would fail; BottomSheetBehavior.from needs the sheet container that wraps
        // the content.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Forcing STATE_EXPANDED on start shows the whole sheet instead of stopping at the peek
        // height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
