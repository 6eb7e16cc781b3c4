/*
 * Shows the logged-in user's username as text and as a QR code image in a bottom sheet that opens
 * fully expanded. The view binding is inflated in onCreateDialog with the context saved in
 * onAttach. The QR bitmap is rendered right away from the stored username, and onStart expands the
 * sheet through the behavior found on the content's parent.
 */
package com.belvarel.soco.barcode.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidmads.library.qrgenearator.QRGEncoder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.WriterException
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BottomSheetMyQrcodeBinding

class MyQrCodeBottomSheet : BottomSheetDialogFragment() {
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var binding: BottomSheetMyQrcodeBinding
    private var ctx: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.AppBottomSheetDialogTheme
        )
        // Reported once per fragment creation.
        BaseApplication.screenTracker("QRcode Scan Screen")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // ctx comes from onAttach, which runs before onCreateDialog.
        binding = BottomSheetMyQrcodeBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        initView()

        val parent = binding.root.parent as View
        // The parent exists only after setContentView, so this lookup has to follow it.
        mBehavior = BottomSheetBehavior.from(parent)
        // Outside taps do not close the sheet; the close button does.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initView() {
        binding.btnImgClose.setOnClickListener {
            dismiss()
        }
        val txtUserName = binding.txtUserName
        val ivQrCode = binding.ivQrCode
        getQrCode(txtUserName,ivQrCode)
    }

    private fun getQrCode(txt_user_name: TextView, ivQrCode: ImageView) {
        // Falls back to an empty string when no username is stored.
        val username = BaseApplication.prefHelper.username ?: ""
        txt_user_name.text = getString(R.string.label_username, username)

        // Encodes the username as plain text at a 400-pixel dimension, with no extra bundle data.
        val qrCodeEncoder = QRGEncoder(
            username, null,
            "TEXT_TYPE",
            400
        )
        try {
            // On WriterException the image view keeps what it showed before, which is nothing on
            // first display.
            val bitmap: Bitmap = qrCodeEncoder.encodeAsBitmap()
            ivQrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Shown with the tag "MyQRCode"; the instance is returned so callers can keep a reference.
         */
        fun show(activity: AppCompatActivity): MyQrCodeBottomSheet {
            val bottomSheet = MyQrCodeBottomSheet()
            bottomSheet.show(activity.supportFragmentManager, "MyQRCode")
            return bottomSheet
        }
    }
}
