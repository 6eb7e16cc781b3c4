/*
 * Shows the image whose file path arrives in the "path" extra, rotated upright from its EXIF
 * orientation. When save is tapped, it renders the on-screen image container to a bitmap, rescales
 * it against the source file's dimensions and writes it as a JPEG into the public gallery. It then
 * finishes with RESULT_OK, returning the saved path and the "position" extra unchanged. onCreate
 * must call getIntentData before init, because init and the save handler both rely on imagePath,
 * and num is only carried through to the result.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface

import com.belvarel.soco.CommonUtils
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityCropSaveBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.utils.PathUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import org.apache.commons.lang3.RandomStringUtils

class CropSaveActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so every other member assumes onCreate has already run.
     */
    private lateinit var binding: ActivityCropSaveBinding
    private var imagePath: String? = null
    private var num = -1

    /**
     * Must run after the container has been laid out: a zero measured width or height makes
     * Bitmap.createBitmap throw. The view is re-measured with EXACTLY specs equal to the canvas
     * size, so its drawing cache lines up pixel for pixel; if the cache is null the result stays
     * fully transparent.
     */
    private fun drawToBitmap(): Bitmap {
        val v: View = binding.containerImage
        val specWidth: Int = binding.containerImage.measuredWidth
        val bitmap: Bitmap = Bitmap.createBitmap(
            specWidth, binding.containerImage.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val c = Canvas(bitmap)
        v.setDrawingCacheEnabled(true)
        v.measure(View.MeasureSpec.makeMeasureSpec(c.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(c.height, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        if (v.drawingCache != null) c.drawBitmap(v.drawingCache, 0f, 0f, Paint())
        return bitmap
    }

    /**
     * Reads only the file header, so no pixels are allocated. It goes through uri.path, so
     * imagePath must be a plain file path or a file URI. Returns [width, height].
     */
    private fun getImageSize(uri: Uri): ArrayList<Int> {
        val l: ArrayList<Int> = java.util.ArrayList<Int>(2)
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        val filePath: String? = uri.path
        BitmapFactory.decodeFile(filePath, o)
        val imageHeight = o.outHeight
        val imageWidth = o.outWidth
        Utils.log("Hdk siw w: $imageWidth h: $imageHeight")
        l.add(imageWidth)
        l.add(imageHeight)
        return l
    }

    private fun getIntentData() {
        val bundle: Bundle? = intent.extras
        imagePath = bundle?.getString("path")
        val b: Bundle? = intent.extras
        // With no extras at all num falls back to -1, but Bundle.getInt yields 0 when extras exist
        // without a "position" key.
        num = b?.getInt("position") ?: -1
    }

    private fun init() {
        if (imagePath != null) {
            val bitmap = orientation(imagePath!!)
            if (bitmap != null) {
                binding.imageMain.setImageBitmap(bitmap)
            } else {
                // Reached when orientation returns null, for example when the path is not an
                // existing file or decoding failed, so the image is shown unrotated.
                binding.imageMain.setImageURI(Uri.parse(imagePath))
            }
        }
    }

    private fun setUpToolbar() {
        setToolBarTitle()
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    private fun takeScreenShot() {
        val bitmap = drawToBitmap()
        try {
            // When external storage is not mounted nothing is saved and the activity stays open,
            // with no message to the user.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root = Environment.getExternalStorageDirectory().toString()
                val fullPath: String = resources.getString(R.string.app_name)
                val myDir = File("$root/$fullPath")

                if (!myDir.exists()) {
                    myDir.mkdirs()
                }
                val bitmapWidth = bitmap.width.toDouble()
                val bitmapHeight = bitmap.height.toDouble()

                val uri = Uri.parse(imagePath)
                val imageSize = getImageSize(uri)
                val imageWidth = imageSize[0]
                val imageHeight = imageSize[1]
                // Scale the captured view to 60% of the source image's shorter side
                val resizeReference = if (imageWidth > imageHeight) imageHeight else imageSize[0]
                val scaleFactor = 0.6
                // resizeReference is an Int divided by a Double, so no integer truncation occurs.
                // Example: a 3000x4000 source gives a reference of 3000; with a 1080x1200 view,
                // scale = 3000/1080*0.6 ≈ 1.667, giving an output of 1800x2000.
                var scale = resizeReference / bitmapWidth * scaleFactor
                var resizeBitmap = Bitmap.createScaledBitmap(bitmap, (bitmapWidth * scale).toInt(), (bitmapHeight * scale).toInt(), false)


                // A random 10-character alphanumeric name keeps repeated saves from overwriting
                // each other.
                val name: String = RandomStringUtils.randomAlphanumeric(10)
                val file = File("${myDir.absolutePath}/$name.jpg")
                    var path: String? = ""
                     // On failure the catch returns from takeScreenShot, so no result is set and
                     // the activity stays open.
                     path = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = CommonUtils.copyImageToPublicGallery(this, file, resizeBitmap)
                            // On Q and later the returned string is parsed as a URI and turned
                            // back into a file path, so the scan and the result extra both get a
                            // filesystem path.
                            PathUtils.getPath(this, Uri.parse(path))
                        } else {
                            CommonUtils.legacyCopyImageToPublicGallery(file, resizeBitmap)
                        }
                    }catch (e:Throwable){
                        e.printStackTrace()
                        return
                    }
                // Asks the media scanner to index the new file; the callback only logs the scanned
                // URI.
                MediaScannerConnection.scanFile(
                    applicationContext, arrayOf(path), null
                ) { path, uri -> Log.e("path, path", "" + uri) }
                val intent = Intent()
                // The caller receives the saved path together with the same position it sent in,
                // so it can tell which item was edited.
                intent.putExtra("path", path)
                intent.putExtra("position", num)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } catch (e: Exception) {
            Log.e("exception", "error$e")
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        init()
        setUpToolbar()
        binding.buttonSave?.setOnClickListener {
            if (imagePath != null) {
                takeScreenShot()
            }
        }
        BaseApplication.screenTracker("PhotoCrop")
    }

    /**
     * Returns null on any caught failure, including a missing file. If decodeStream returns null,
     * the !! throws, the generic catch handles it and the method returns null.
     */
    fun orientation(pathImage: String): Bitmap? {
        try {
            val myBitmap: Bitmap
            val file = File(pathImage)
            if (file.exists()) {
                val ei: ExifInterface = ExifInterface(file.path)
                val orientation: Int = ei.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                val rotate: Int = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                val matrix = Matrix()
                matrix.postRotate(rotate.toFloat())
                val options = BitmapFactory.Options()
                // Halves both dimensions when decoding. Example: a 4000x3000 file tagged ROTATE_90
                // decodes to 2000x1500, then the matrix turns it into 1500x2000.
                options.inSampleSize = 2
                myBitmap = FileInputStream(file).use {
                    BitmapFactory.decodeStream(it, null, options)
                }!!
                // Applies the rotation with filtering; when rotate is 0 the matrix is the identity
                // and only a copy is made.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    myBitmap, 0, 0, myBitmap.width, myBitmap.height, matrix, true
                )
                return bitmap
            }
        } catch (e: IOException) {
            Log.e("TAG", "-- Error in setting image")
        } catch (oom: OutOfMemoryError) {
            Log.e("TAG", "-- OOM Error in setting image")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    fun setToolBarTitle() {
        binding.toolbar?.isToolbarLine(false)
        binding.toolbar?.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar?.setTitle(resources.getString(R.string.crop_photo))
        binding.toolbar?.hideHumburger(false)
    }
}
