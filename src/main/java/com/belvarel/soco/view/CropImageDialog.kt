/*
 * Shows a dialog where the user pans and zooms an image inside a fixed-height frame, then saves
 * what the frame shows as a JPEG and reports its path. init runs at construction: it builds the
 * view into the separate dialog that the buttons act on, and loads the image. The image is decoded
 * at half size and rotated by its EXIF orientation, with setImageURI as the fallback. Tapping crop
 * runs takeScreenShot, which renders the frame, rescales it against the source image's smaller
 * side, writes it to an app folder and has the media scanner index it. A listener must be
 * registered through onResultCroped before crop is tapped.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.exifinterface.media.ExifInterface

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.utils.PathUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.apache.commons.lang3.RandomStringUtils

@SuppressLint("InflateParams")
class CropImageDialog(private val mContext: Context, private val pathImage: String) : AlertDialog(mContext), View.OnClickListener {
    /**
     * Frame whose rendered pixels become the crop; init sets its height.
     */
    private var mContainerImg: FrameLayout? = null
    var dialog: AlertDialog? = null
        private set

    /**
     * takeScreenShot dereferences this with !!, so a crop without a registered listener throws and
     * is only logged.
     */
    private var mActionListener: OnActionCropedListener? = null

    interface OnActionCropedListener {
        fun onCroped(path: Uri)
        fun onCropedFilePath(path: String)
    }

    init {
        init()
    }

    /**
     * Decodes only the header (inJustDecodeBounds), so no pixel memory is allocated; returns
     * [width, height].
     */
    private fun getImageSize(imageUri: Uri): ArrayList<Int> {
        val sizes = ArrayList<Int>(2)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageUri.path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        Utils.log("Hdk siw w: $imageWidth h: $imageHeight")
        sizes.add(imageWidth)
        sizes.add(imageHeight)
        return sizes
    }

    /**
     * Sizes the bitmap from the container's last measurement, so the container must already be
     * laid out, since a zero size makes createBitmap throw. It then copies the drawing cache,
     * capturing the current pan and zoom exactly as shown.
     */
    private fun drawToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(
                mContainerImg!!.measuredWidth, mContainerImg!!.measuredHeight,
                Bitmap.Config.ARGB_8888)

        val c = Canvas(bitmap)
        mContainerImg?.isDrawingCacheEnabled = true
        mContainerImg?.measure(View.MeasureSpec.makeMeasureSpec(c.width,
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(c.height,
                        View.MeasureSpec.EXACTLY))
        mContainerImg?.layout(0, 0, mContainerImg?.measuredWidth!!,
                mContainerImg?.measuredHeight!!)
        mContainerImg?.drawingCache?.let {
            c.drawBitmap(it, 0f, 0f, Paint())
        }
        return bitmap
    }

    /**
     * Returns null when the file is missing or decoding fails, which makes init fall back to
     * setImageURI. Flipped or transposed EXIF values leave the rotation at 0.
     */
    fun orientation(pathImage: String): Bitmap? {
        var bitmap: Bitmap? = null
        var rotate = 0
        try {
            val imageFile = File(pathImage)
            if (imageFile.exists()) {
                val exif = ExifInterface(imageFile.path)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        rotate = 90
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                }
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())

                val options = BitmapFactory.Options()
                // A sample size of 2 halves each side, e.g. 4000x3000 decodes to 2000x1500.
                options.inSampleSize = 2 // Tý  độ giãn ảnh
                bitmap = FileInputStream(imageFile).use { BitmapFactory.decodeStream(it, null, options) }
                // For 90 or 270 the rotated copy swaps its sides, e.g. 2000x1500 becomes
                // 1500x2000.
                bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }

        } catch (e: IOException) {
            Log.e("TAG", "-- Error in setting image")
        } catch (oom: OutOfMemoryError) {
            Log.e("TAG", "-- OOM Error in setting image")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return bitmap
    }

    @SuppressLint("InflateParams")
    private fun init() {
        val builder = AlertDialog.Builder(mContext)
        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.view_image_crop_dialog, null)
        mContainerImg = root.findViewById(R.id.container_image)
        val mCropView: CropImageView = root.findViewById(R.id.image)
        val mActionCancel: TextView = root.findViewById<AppCompatTextView>(R.id.action_cancel)
        val mActionCrop: TextView = root.findViewById<AppCompatTextView>(R.id.action_crop)

        builder.setView(root)
        // Frame and image height is the screen width minus Utils.dp2px(70f), e.g. 1080 minus 210
        // gives 870.
        val width = mContext.resources.displayMetrics.widthPixels
        val newHeight = width - Utils.dp2px(70f)

        val newFrameLayoutParamsImg = mContainerImg?.layoutParams as? LinearLayout.LayoutParams
        newFrameLayoutParamsImg?.height = newHeight
        mContainerImg?.layoutParams = newFrameLayoutParamsImg

        // This cast is unchecked, unlike the safe cast above, so the image's parent must use
        // FrameLayout params.
        val layoutParams = mCropView.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = newHeight
        mCropView.layoutParams = layoutParams // Hàm set kích thước image
        val newtest = orientation(pathImage)
        if (newtest != null){
            mCropView.setImageBitmap(newtest)
        }else {
            val bmUri = Uri.parse(pathImage)
            mCropView.setImageURI(bmUri)
        }

        mActionCrop.setOnClickListener(this)
        mActionCancel.setOnClickListener(this)
        // The buttons dismiss this built dialog, not the AlertDialog this class itself is.
        dialog = builder.create()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.action_cancel -> dialog!!.dismiss()
            R.id.action_crop -> {
                // Saves before dismissing; takeScreenShot also dismisses on success.
                takeScreenShot()
                dialog!!.dismiss()
            }
        }
    }

    private fun takeScreenShot() {
        val bitmap = drawToBitmap()
        try {
            // If external storage is not mounted, nothing is saved and the listener is not called.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val file: File
                var path: String
                // From Q the app's own external folder named after the app is used, falling back
                // to internal files. Below Q a folder with that name is created at the shared
                // storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = mContext.getExternalFilesDir(mContext.resources.getString(R.string.app_name))
                            ?: mContext.filesDir
                } else {
                    path = Environment.getExternalStorageDirectory().toString()
                    file = File("$path/${mContext.resources.getString(R.string.app_name)}")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
                // The output width becomes 0.6 of the source's smaller side, and the frame's
                // aspect ratio is kept. Example: source 4000x3000 gives min 3000; frame 1080x870
                // gives ratio 3000/1080*0.6 ≈ 1.667, so the output is 1800x1450.
                val scale = 0.6
                val width = bitmap.width.toDouble()
                val height = bitmap.height.toDouble()
                val bmUri = Uri.parse(pathImage)
                val sizes = getImageSize(bmUri!!)
                val minSizes: Int = if (sizes[0] > sizes[1]) {sizes[1]} else {sizes[0]}
                val ratio = minSizes / width * scale
                val x = (ratio * width).toInt()
                val y = (ratio * height).toInt()

                val bitmap2 = Bitmap.createScaledBitmap(bitmap, x, y, false)
                // A random 10-character name gives each crop its own file.
                val imageKey = RandomStringUtils.randomAlphanumeric(10)
                path = file.absolutePath + "/" + imageKey + ".jpg"
                val fileScreenShot = File(path)
                val fileOutputStream = FileOutputStream(fileScreenShot)
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()
                // thong bao anh ban vao trong media
                var uri: Uri
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(fileScreenShot)
                } else {
                    uri = Uri.fromFile(File(fileScreenShot.absolutePath))
                }
                // Indexes the new file so it appears in the media store; the callback only logs.
                MediaScannerConnection.scanFile(mContext.applicationContext, arrayOf<String?>(uri.path), null, MediaScannerConnection.OnScanCompletedListener{ path, uri -> Log.e("path, path", "" + uri)})
                Log.e("path, uri  hai", "" + uri)
                // Only the path callback is used here. A null result from PathUtils.getPath or a
                // missing listener throws, and the catch below only logs it.
                mActionListener!!.onCropedFilePath(PathUtils.getPath(mContext, uri)!!)

                dialog!!.dismiss()
            }
        } catch (t: Exception) {
            Log.e("exception", "error" + t)
            t.printStackTrace()
        }


    }

    fun onResultCroped(listener: OnActionCropedListener) {
        mActionListener = listener
    }

}
