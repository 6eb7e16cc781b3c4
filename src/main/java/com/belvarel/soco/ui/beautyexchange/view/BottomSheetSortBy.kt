/*
 * Shows a bottom sheet that lets the user pick one of four sort orders, by points or by price,
 * each high-to-low or low-to-high. The companion show() packs the current label and a voucher flag
 * into the arguments and shows the sheet. onViewCreated reads them back, marks the matching row's
 * check icon and wires the row clicks. A click reports the chosen label and sort key to the
 * registered ClickListener, then dismisses the sheet.
 */
package com.belvarel.soco.ui.beautyexchange.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.LayoutMoreProductSortByBinding

class BottomSheetSortBy : BottomSheetDialogFragment() {

    /**
     * Set in onStart, once the sheet's container view exists.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var binding: LayoutMoreProductSortByBinding
    var selectedText : String? = null
    /**
     * Read from arguments in onViewCreated; when true, sortVoucher hides both price rows so only
     * point sorting is offered.
     */
    private var isVoucher: Boolean = false

    /**
     * Optional: without a listener, a row click still moves the check icon and dismisses the
     * sheet, but reports nothing.
     */
    private var clickListener: ClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMoreProductSortByBinding.inflate(layoutInflater,container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The binding root's parent is the sheet container that carries the BottomSheetBehavior,
        // so this needs the view to be attached, which it is by onStart; forcing STATE_EXPANDED
        // opens the sheet at full height.
        mBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides all four check icons, then shows only the given one, so at most one is visible;
     * passing null leaves all of them hidden.
     */
    private fun changeVisibility(view: View?) {
        binding.imageHighestPoint?.visibility = View.INVISIBLE
        binding.imageLowestPoint?.visibility = View.INVISIBLE
        binding.imageHighestPrice?.visibility = View.INVISIBLE
        binding.imageLowestPrice?.visibility = View.INVISIBLE
        view?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys must match those written by show(); a missing label becomes an empty string, which
        // matches no row.
        val selected = arguments?.getString("selected")
        isVoucher = arguments?.getBoolean("isVoucher") ?: false
        initViews(selected ?: "")
    }

    /**
     * Marks the row whose localized label equals selectedValue, e.g. the harga_terendah_tertinggi
     * text shows imageLowestPrice; an unmatched value leaves every icon as the layout sets it.
     */
    private fun initViews(selectedValue: String) {
        binding.close
            .setOnClickListener {
            dialog?.dismiss()
        }
        if (isVoucher) {
            sortVoucher()
        }
        if (selectedValue == resources.getString(R.string.point_tertinggi_terendah)) {
            changeVisibility(binding.imageHighestPoint)
        } else if (selectedValue == resources.getString(R.string.point_terendah_tertinggi)) {
            changeVisibility(binding.imageLowestPoint)
        } else if (selectedValue == resources.getString(R.string.harga_tertinggi_terendah)) {
            changeVisibility(binding.imageHighestPrice)
        } else if (selectedValue == resources.getString(R.string.harga_terendah_tertinggi)) {
            changeVisibility(binding.imageLowestPrice)
        }
        binding
            .linearHighestPoint
            .setOnClickListener {
            changeVisibility(binding.imageHighestPoint)
            // Sends the label for display and a sort key; the highest-first rows send the key with
            // a leading minus, the lowest-first rows send it bare.
            clickListener?.onClickSort(
                resources.getString(R.string.point_tertinggi_terendah),
                "-value_point"
            )
            dialog?.dismiss()
        }
        binding
            .linearLowestPoint
            .setOnClickListener {
            changeVisibility(binding.imageLowestPoint)
            clickListener?.onClickSort(
                resources.getString(R.string.point_terendah_tertinggi),
                "value_point"
            )
            dialog?.dismiss()
        }
        binding
            .linearHighestPrice
            .setOnClickListener {
            changeVisibility(binding.imageHighestPrice)
            clickListener?.onClickSort(
                resources.getString(R.string.harga_tertinggi_terendah),
                "-value_price"
            )
            dialog?.dismiss()
        }
        binding
            .linearLowestPrice
            .setOnClickListener {
            changeVisibility(binding.imageLowestPrice)
            clickListener?.onClickSort(
                resources.getString(R.string.harga_terendah_tertinggi),
                "value_price"
            )
            dialog?.dismiss()
        }
    }

    private fun sortVoucher() {
        binding.linearHighestPrice.visibility = View.GONE
        binding.linearLowestPrice.visibility = View.GONE
    }

    fun setListener(listener: ClickListener) {
        clickListener = listener
    }

    interface ClickListener {
        fun onClickSort(selectedSort: String, sortBy: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The context must be an AppCompatActivity or the cast throws. The returned sheet lets the
         * caller call setListener after showing, which still works because clicks only come later.
         */
        fun show(
            context: Context,
            selectedText: String,
            isVoucher: Boolean = false
        ): BottomSheetSortBy {
            val dialog = BottomSheetSortBy()
            val bundle = Bundle()
            bundle.putString("selected", selectedText)
            bundle.putBoolean("isVoucher", isVoucher)
            dialog.arguments = bundle
            (context as AppCompatActivity).supportFragmentManager.let {
                dialog.show(it, "PRODUCT_SORT")
            }
            return dialog
        }
    }
}
