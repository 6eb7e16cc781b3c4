/*
 * Takes its view model and listener from show(). When those fields are empty, as after recreation,
 * it falls back to the activity's AvailableVoucherViewModel and to the activity as listener.
 * Redeem trims the code, hides the old error, shows the loader and disables the button until the
 * LiveData from addVoucher answers. Any result other than SUCCESS, including null, shows its
 * message.
 */
package com.belvarel.soco.ui.vouchers_points

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.databinding.BottomsheetVoucherTypeBinding
import com.belvarel.soco.ui.pointsandrewards.viewmodel.AvailableVoucherViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet where the user types a voucher code. Redeem sends it to the cart through the host's
 * AvailableVoucherViewModel; on success the listener is told and the sheet closes, otherwise the
 * server's message shows under the field.
 */
class VoucherTypeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetVoucherTypeBinding
    /**
     * Set by show() before the sheet appears. It is held only in memory, so it is null after the
     * fragment is recreated.
     */
    private var viewModel: AvailableVoucherViewModel? = null
    private var clickListener: ClickListener? = null

    interface ClickListener {
        fun onVoucherCodeSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetVoucherTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the system recreates the sheet, the host's view model and listener are found again.
        viewModel = viewModel ?: ViewModelProvider(requireActivity())[AvailableVoucherViewModel::class.java]
        // Null if the activity does not implement ClickListener. Success then only closes the
        // sheet.
        clickListener = clickListener ?: activity as? ClickListener
        binding.imgClose.setOnClickListener { dismiss() }
        binding.btnRedeem.setOnClickListener {
            val code = binding.enterVoucherCodeEditText.text?.toString()?.trim().orEmpty()
            // Blank input does nothing and shows no error.
            if (code.isEmpty()) return@setOnClickListener
            binding.invalidVoucherTextview.visibility = View.GONE
            binding.loader.visibility = View.VISIBLE
            binding.btnRedeem.isEnabled = false
            // Each tap calls addVoucher again and observes what it returns, tied to the sheet's
            // view lifecycle.
            viewModel?.addVoucher(code)?.observe(viewLifecycleOwner) { result ->
                binding.loader.visibility = View.GONE
                binding.btnRedeem.isEnabled = true
                if (result?.status == ResponseStatus.SUCCESS) {
                    clickListener?.onVoucherCodeSuccess()
                    dismiss()
                } else {
                    // A null result or message still shows the view, with empty text.
                    binding.invalidVoucherTextview.text = result?.message
                    binding.invalidVoucherTextview.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        fun show(
            context: Context,
            viewModel: AvailableVoucherViewModel,
            listener: ClickListener
        ): VoucherTypeBottomSheet {
            val sheet = VoucherTypeBottomSheet()
            sheet.viewModel = viewModel
            sheet.clickListener = listener
            // The context must be an AppCompatActivity, or this cast throws ClassCastException.
            sheet.show((context as AppCompatActivity).supportFragmentManager, "voucher_type")
            return sheet
        }
    }
}
