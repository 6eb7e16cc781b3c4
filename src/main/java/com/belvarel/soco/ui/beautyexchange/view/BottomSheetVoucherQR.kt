/*
 * Shows a Beauty Exchange voucher as a QR image and a text code, lets the user copy the code, and
 * marks the voucher as used once they confirm in a dialog. The companion show stores the voucher
 * in a static field that every instance reads, and it passes in the detail sheet that opened this
 * one before the fragment is displayed. A confirmed use goes through the view model, then posts an
 * EventBus event, sets isUsed, refreshes the detail sheet and dismisses. The points label is
 * filled from user JSON cached in preferences.
 */
package com.belvarel.soco.ui.beautyexchange.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetBXVoucherDetail
import com.belvarel.soco.databinding.BottomsheetVoucherQrBinding
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bxchange.BXVoucherModel
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class BottomSheetVoucherQR : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and used later by the clipboard, toast and dialog code, so it must not be
     * read before the fragment is attached.
     */
    private lateinit var ctx: Context

    private lateinit var binding: BottomsheetVoucherQrBinding

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is dropped together with the
     * sheet.
     */
    private var viewModel: BeautyExchangeViewModel? = null

    /**
     * The detail sheet that opened this one, handed over by show; it may be null, so every call on
     * it is safe-called.
     */
    private var bottomSheetBXVoucherDetail: BottomSheetBXVoucherDetail? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        viewModel = ViewModelProvider(this)[BeautyExchangeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetVoucherQrBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        BaseApplication.screenTracker("SocoXchangeVoucherQr")
        // Running in lifecycleScope cancels the QR work if the fragment's lifecycle ends first.
        lifecycleScope.launch {
            generateQR(binding.ivQrCode)
        }
        binding.tvQrCode.text = voucher?.voucherCode
        // If the voucher or its id is null, tapping does nothing.
        binding.btnUsed.setOnClickListener {
            voucher?.id?.let { voucherId ->
                showConfirmationPopUp(voucherId)
            }
        }
        binding.btnImgClose.setOnClickListener {
            dismiss()
        }

        // Dismisses both the detail sheet and this one, so the user returns past the detail view.
        binding.tvGoBack.setOnClickListener {
            bottomSheetBXVoucherDetail?.dismiss()
            dismiss()
        }

        binding.codeLayout.setOnClickListener {
            copyCode()
        }

        // With the empty default, parsing is skipped when nothing is cached, and a null points
        // object shows 0.
        val userObj = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if(userObj.isNullOrEmpty().not()) {
            val me = Gson().fromJson(userObj, UserPojoNew::class.java)
            if (me != null) {
                binding.tvPoint.text = (me.points?.count ?: 0).toString()
            }
        }
    }

    private fun copyCode() {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText("voucherCode", binding.tvQrCode.text)

        clipboard.setPrimaryClip(clip)
        // The snackbar is anchored to the dialog window's content view because this sheet sits
        // above the activity's own views.
        SnackBarUtils.onCopied(dialog?.window?.decorView!!.findViewById(android.R.id.content), getString(R.string.voucher_copy_copied))
    }

    /**
     * The loading view stays up until the LiveData emits, and the observer is bound to this
     * fragment's lifecycle. On success, isUsed is set on the shared static voucher before the
     * detail sheet redraws from it.
     */
    private fun markVoucherAsUsed(voucherId: String) {
        binding.errorView.showLoading()
        viewModel?.markVoucherAsUsed(voucherId)?.observe(this) {
            binding.errorView.hideLoading()
            if (it.status == ResponseStatus.SUCCESS) {
                EventBus.getDefault()
                    .post(MessageEvent(MessageEvent.BX_VOUCHER_MARK_AS_READ, voucherId))
                voucher?.isUsed = true
                voucher?.let { it1 -> bottomSheetBXVoucherDetail?.setData(it1) }
                dismiss()
            } else {
                Toast.makeText(ctx, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The bitmap is built on the IO dispatcher and awaited, then set on the main thread where
     * lifecycleScope launched. Any exception is printed and the image is left empty. The same
     * 200dp dimension is used for width and height, so the code is square.
     */
    private suspend fun generateQR(imageQr: ImageView) {
        try {
            // Build the QR bitmap off the main thread
            val bitmap = lifecycleScope.async(Dispatchers.IO) {
                Utils.getQrCodeBitmap(
                    resources.getDimensionPixelSize(R.dimen.size_200dp),
                    resources.getDimensionPixelSize(R.dimen.size_200dp),
                    voucher?.voucherCode
                )
            }.await()

            imageQr.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Private, but the companion can still call it because it belongs to the same class.
     */
    private fun setVoucherDetailPopUp(bottomSheetBXVoucherDetail: BottomSheetBXVoucherDetail?) {
        this.bottomSheetBXVoucherDetail = bottomSheetBXVoucherDetail
    }

    /**
     * The dialog is cancelable, so back or an outside tap closes it without marking anything. Only
     * proceed calls markVoucherAsUsed, and it closes the dialog first.
     */
    private fun showConfirmationPopUp(voucherId: String) {
        val dialogBuilder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val inflater = LayoutInflater.from(ctx)

        val dialogView = inflater.inflate(R.layout.dialog_use_voucher, null)
        val img = dialogView.findViewById<ImageView>(R.id.btn_close)
        val txtCancel = dialogView.findViewById<TextViewBrandon>(R.id.txt_cancel)
        val txtProceed = dialogView.findViewById<TextViewBrandon>(R.id.txt_proceed)

        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()



        img.setOnClickListener {
            alertDialog.dismiss()
        }

        txtCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        txtProceed.setOnClickListener {
            alertDialog.dismiss()
            markVoucherAsUsed(voucherId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * A single static slot shared by all instances, overwritten by each call to show.
         */
        private var voucher: BXVoucherModel? = null

        /**
         * ctx must be an AppCompatActivity, otherwise the cast throws ClassCastException.
         */
        fun show(ctx: Context, voucher: BXVoucherModel?, bottomSheetBXVoucherDetail: BottomSheetBXVoucherDetail?) {
            val qr = BottomSheetVoucherQR()
            this.voucher = voucher
            qr.setVoucherDetailPopUp(bottomSheetBXVoucherDetail)
            qr.show((ctx as AppCompatActivity).supportFragmentManager, "BottomSheetVoucherQR")
        }
    }
}
