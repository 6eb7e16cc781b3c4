/*
 * Shows a bottom sheet with a QR code for a URL and lets the user save that image. The companion's
 * show stores the URL in the shared field generatedUrl before showing the fragment. onCreateDialog
 * then inflates the layout, and initViews wires the close and download buttons and has generateQR
 * encode generatedUrl into a bitmap kept in savedBitmap. The download button saves straight away
 * when write-storage permission is held; otherwise it requests it, and onRequestPermissionsResult
 * repeats the same save once granted. onStart expands the sheet through the behavior captured in
 * onCreateDialog.
 */
package com.belvarel.soco.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.bumptech.glide.Glide
import com.belvarel.soco.utils.SaveAndShare
import androidmads.library.qrgenearator.QRGEncoder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class BottomSheetShareQR : BottomSheetDialogFragment() {

    private lateinit var ctx: Context

    companion object {
        /**
         * Held in the companion, so one value is shared by every instance. generateQR reads it
         * when the dialog is built, so it must be set before the fragment creates its dialog.
         */
        var generatedUrl: String? = null

        fun show(ctx: Context, url: String) {
            val bottomSheetDialogFragment = BottomSheetShareQR()
            generatedUrl = url
            // The cast throws ClassCastException when ctx is not an AppCompatActivity; "TNC" is
            // only the fragment tag.
            bottomSheetDialogFragment.show((ctx as AppCompatActivity).supportFragmentManager, "TNC")
        }
    }

    private var mBehavior: BottomSheetBehavior<*>? = null
    private var savedBitmap: Bitmap? = null
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the storage
     * request made in checkPermission.
     */
    private val WRITE_EXTERNAL_CODE = 176

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ctx is lateinit, so generateQR and checkPermission rely on onAttach having run first;
        // onCreateDialog comes after attach, so they do.
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("GetMemberQRCode")
    }

    private fun initViews(view: View) {
        val imageQr = view.findViewById<ImageView>(R.id.image_qr)

        view.findViewById<ImageView>(R.id.image_close).setOnClickListener {
            dialog?.dismiss()
        }

        view.findViewById<Button>(R.id.button_download).setOnClickListener {
            checkPermission()
        }
        // Called from onCreateDialog, so the QR is encoded once for each dialog creation, not each
        // time the sheet is shown.
        generateQR(imageQr)
    }

    /**
     * When permission is held, the toast appears only if SaveAndShare.save returns true. Below API
     * 23 with the permission missing, neither branch runs and the tap does nothing.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(
                ctx,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (SaveAndShare.save(ctx, savedBitmap)) {
                Toast.makeText(
                    requireActivity(),
                    "Image Downloaded successfully", Toast.LENGTH_LONG
                ).show()
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            this.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_CODE
            )
        }
    }

    private fun generateQR(imageQr: ImageView) {
        // Encodes generatedUrl as text at a size of 400; the bundle argument is unused for this
        // type.
        val qrEncoder =
            QRGEncoder(generatedUrl,null,"TEXT_TYPE", 400)
        try {
            val bitmap = qrEncoder.encodeAsBitmap()
            // Kept for the download button. It stays null if encodeAsBitmap() throws, and save then
            // receives null.
            savedBitmap = bitmap
            // Disk caching is off because the bitmap exists only in memory. CenterCrop runs before
            // RoundedCorners(16), so the corners are rounded on the cropped image.
            Glide.with(ctx)
                .asBitmap()
                .load(bitmap)
                .transform(CenterCrop(), RoundedCorners(16))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageQr)


        } catch (e: Exception) {
            // On failure savedBitmap keeps its previous value and the image view stays empty; only
            // the toast tells the user.
            e.printStackTrace()
            Toast.makeText(ctx, "Unable to generate QR code", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, so the cast holds while the
        // superclass is kept.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.layout_share_qr, null)
        initViews(contentView)
        dialog.setContentView(contentView)
        // The sheet container is contentView's parent, which exists only after setContentView, so
        // this line must stay below it.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)


        return dialog
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            WRITE_EXTERNAL_CODE -> {
                // An empty grantResults, which happens when the request is interrupted, is treated
                // like a denial: nothing is saved and no message is shown.
                if ((grantResults.isNotEmpty() && grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED)
                ) {
                    if (SaveAndShare.save(ctx, savedBitmap)) {
                        Toast.makeText(
                            requireActivity(),
                            "Image Downloaded successfully", Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open on every start instead of a peeking height; mBehavior is
        // null only before onCreateDialog has run.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
