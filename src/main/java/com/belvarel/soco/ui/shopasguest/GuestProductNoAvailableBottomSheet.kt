/*
 * Shows a bottom sheet listing cart products. newInstance stores the list in the fragment
 * arguments under ARG_PARAM1. onCreate reads it back into productNotAvailableList, and
 * onViewCreated hands it to GuestProductNotAvailableAdapter. Taps outside the sheet do not close
 * it, while the close icon dismisses it.
 */
package com.belvarel.soco.ui.shopasguest

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.cart.CartProduct

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"

class GuestProductNoAvailableBottomSheet : BottomSheetDialogFragment() {
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    /**
     * Stays null when the fragment has no arguments; onViewCreated then shows an empty list.
     */
    private var productNotAvailableList: ArrayList<CartProduct>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            // Reads the key that newInstance writes, so both must use ARG_PARAM1.
            productNotAvailableList = it.getParcelableArrayList(ARG_PARAM1)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps are ignored, so the close icon or the back action must be used to close the
        // sheet.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.guest_product_no_available_bottom_sheet, container, false)
    }

    /**
     * These lookups run on first access, which is in onViewCreated once view is set; later
     * accesses reuse that first result.
     */
    private val closeIV by lazy { view?.findViewById<ImageView>(R.id.close_iv) }
    private val productRecycler by lazy { view?.findViewById<RecyclerView>(R.id.product_not_available_recycler) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeIV?.setOnClickListener {
            dismiss()
        }

        // A missing list becomes an empty one, so the sheet opens with no rows instead of failing.
        productRecycler?.adapter = GuestProductNotAvailableAdapter(productNotAvailableList ?: listOf())
    }

    companion object {
        @JvmStatic
        fun newInstance(mProductNotAvailableList: ArrayList<CartProduct>) =
            GuestProductNoAvailableBottomSheet().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList needs CartProduct to be Parcelable for the list to be
                    // saved and restored with the fragment.
                    putParcelableArrayList(ARG_PARAM1, mProductNotAvailableList)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
