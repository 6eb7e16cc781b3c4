/*
 * Shows an image in a bottom sheet, lets the user zoom it with a seek bar, and on save writes the
 * cropped bitmap to the shared gallery and passes the stored path to a callback. show() puts the
 * path into the fragment arguments, onAttach copies it into imagePath, and onCreateDialog inflates
 * the layout and runs initViews, which loads the image through orientation() or falls back to a
 * URI. onStart then expands the sheet. The save button goes through takeScreenShot, and the result
 * reaches the caller only if setCropImageCallBack was called before the user taps save.
 */
package com.belvarel.soco.egiftcard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.CommonUtils
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.utils.PathUtils
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.CropImageView

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import org.apache.commons.lang3.RandomStringUtils

class BottomSheetEGiftCropPhoto() : BottomSheetDialogFragment() {

    /**
     * Taken in onCreateDialog from the content view's parent and used by onStart to expand the
     * sheet; null until then.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set in onAttach, which runs before onCreateDialog calls initViews, so it is initialised
     * whenever the views use it.
     */
    private lateinit var ctx: Context
    /**
     * Stays empty when the arguments hold no path, and initViews then dismisses the sheet at once.
     */
    private var imagePath: String = ""
    /**
     * While null, saving still writes the image but nobody receives its path.
     */
    private var cropImageCallBack: CropImageCallBack? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View) {
        val btnClose = view.findViewById<ImageView>(R.id.back_image)
        btnClose.setOnClickListener { dialog?.dismiss() }
        val btnCropSave = view.findViewById<ButtonBrandonNew>(R.id.cropANdSaveButton)
        val cropImageView = view.findViewById<CropImageView>(R.id.giftCropImageView)
        val seeKBarImage = view.findViewById<AppCompatSeekBar>(R.id.seekbarImage)

        if (imagePath.isNotEmpty()) {
            // Gets a rotated, half-size bitmap. A null result (missing file, failed decode) falls
            // through to treating the string as a URI, such as a content URI.
            val bitmap = orientation(imagePath)
            if (bitmap != null)
                cropImageView.setImageBitmap(bitmap)
            else cropImageView.setImageURI(Uri.parse(imagePath))
        } else {
            dismiss()
        }

        // Removes the crop view's double-tap handling, if its gesture detector exists, so zoom is
        // driven only by the seek bar.
        cropImageView.mGestureDetector?.setOnDoubleTapListener(null)
        seeKBarImage.apply {
            progressDrawable = ContextCompat.getDrawable(ctx, R.drawable.egift_seekbar)
            // Gives 40 steps of 0.1 each.
            max = (4 / 0.1).toInt()
        }

        seeKBarImage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // Maps progress to a zoom factor: 0 gives 1.0, 15 gives 2.5 and 40 gives 5.0.
                val maxVal = (1 + (i * 0.1)).toFloat()
                cropImageView.setZoom(maxVal)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

        })

        btnCropSave.setOnClickListener {
            if (cropImageView.croppedImage == null) {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.load_image_failed))
            } else {
                // This local shadows the field. The sheet is dismissed even when saving returned
                // "", and in that case the callback is skipped.
                val imagePath = takeScreenShot(cropImageView)
                if (imagePath.isNotEmpty())
                    cropImageCallBack?.onClick(imagePath)
                dialog?.dismiss()
            }
        }
    }

    /**
     * Returns the saved image's file path or content URI string, or "" when storage is unavailable
     * or an exception escapes the outer block.
     */
    private fun takeScreenShot(cropImageView: CropImageView): String {
        val croppedImage = cropImageView.croppedImage
        return try {
            // image naming and path  to include sd card  appending name you choose for file
            if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return ""
            val directory =
                File(Environment.getExternalStorageDirectory().toString() + "/" + resources.getString(R.string.app_name))
            // have the object build the directory structure, if needed.
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The file name is 10 random alphanumeric characters plus ".jpg".
            val id: String = RandomStringUtils.randomAlphanumeric(10)
            val imageFile = File(directory.absolutePath + "/" + id + ".jpg")

            var path = ""
            try {
                // Below Q the legacy helper returns a path directly. From Q on, the helper returns
                // a URI string that is then resolved to a file path where possible.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    path = CommonUtils.legacyCopyImageToPublicGallery(imageFile, croppedImage!!)
                } else {
                    val uri = CommonUtils.copyImageToPublicGallery(ctx, imageFile, croppedImage!!)
                    try {
                        // falls back to the content uri if it can't be resolved to a file path
                        path = uri
                        path = PathUtils.getPath(ctx, Uri.parse(uri)) ?: uri
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            } catch (t: Throwable) {
                // Failures while copying are swallowed, so path can remain "" and still be scanned
                // and returned.
                t.printStackTrace()
            }

            // The scan is asynchronous, and its completion listener does nothing.
            MediaScannerConnection.scanFile(activity?.applicationContext, arrayOf(path), null) { _, _ -> }

            "$path"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        arguments?.getString(IMAGE_PATH)?.let { url ->
            imagePath = url
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("EGiftCardCropPhoto")
    }

    companion object {
        const val IMAGE_PATH = "imagePath"


        /**
         * The context must be an AppCompatActivity or the cast throws. The fragment is returned so
         * the caller can attach the callback after showing it.
         */
        fun show(context: Context, imageUrl: String): BottomSheetEGiftCropPhoto {
            val photoBottomSheetFragment = BottomSheetEGiftCropPhoto()
            val bundle = Bundle()
            bundle.putString(IMAGE_PATH, imageUrl)
            photoBottomSheetFragment.arguments = bundle
            val list = (context as AppCompatActivity)
            photoBottomSheetFragment.show(list.supportFragmentManager, "BOTTOM_SHEET_E_GIFT_CROP_PHOTO")
            return photoBottomSheetFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflated without a parent, and the views are wired before setContentView.
        val view: View = View.inflate(context, R.layout.egift_crop_photo_bottom_sheet, null)
        initViews(view)
        dialog.setContentView(view)
        // The view only has a parent after setContentView, so this line must stay after it.
        mBehavior = BottomSheetBehavior.from((view.parent as View))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        //Proper expanded view
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the EXIF orientation, decodes the file at reduced size and returns it rotated to
     * upright, or null on any failure.
     */
    fun orientation(pathImage: String): Bitmap? {
        try {
            val file = File(pathImage)
            var fileInputStream: FileInputStream
            if (file.exists()) {
                val exif = ExifInterface(file.getPath())
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Other EXIF values, such as flips or undefined, leave the angle at 0.
                var angle = 0
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> angle = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> angle = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> angle = 270
                }
                val mat = Matrix()
                mat.postRotate(angle.toFloat())
                val BitMapScaler = BitmapFactory.Options()
                // Halves each dimension, so a 4000x3000 photo decodes to 2000x1500.
                BitMapScaler.inSampleSize = 2
                fileInputStream = FileInputStream(file)
                // A null decode makes bitmap!! throw, which the generic catch below turns into a
                // null result.
                val bitmap = fileInputStream.use { BitmapFactory.decodeStream(it, null, BitMapScaler) }
                return Bitmap.createBitmap(
                    bitmap!!,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    mat,
                    true
                )
            } else {
                return null
            }
        } catch (e: IOException) {
        } catch (e: OutOfMemoryError) {
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setCropImageCallBack(cropImageCallBack: CropImageCallBack) {
        this.cropImageCallBack = cropImageCallBack
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the saved image path from the save button.
     */
    interface CropImageCallBack {
        fun onClick(imagePath: String)
    }

}
