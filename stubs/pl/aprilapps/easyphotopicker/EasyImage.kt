// Stand-in for EasyImage, which no registry serves here: opens the system camera or gallery intents and hands the
// picked image back as a file in the app's cache folder.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

class EasyImage private constructor(private val folderName: String, private val allowMultiple: Boolean) {

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    class Builder(private val context: Context) {
        private var folderName = "EasyImage"
        private var allowMultiple = false
        /**
         * The argument is ignored and nothing is copied, unlike EasyImage, which copies picked
         * images to a public gallery folder when this is true.
         */
        fun setCopyImagesToPublicGalleryFolder(copy: Boolean) = this
        fun setFolderName(name: String) = apply { folderName = name }
        fun allowMultiple(allow: Boolean) = apply { allowMultiple = allow }
        fun build() = EasyImage(folderName, allowMultiple)
    }

    private fun galleryIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)

    /**
     * No output file is given, so the camera returns only its small thumbnail, which
     * handleActivityResult saves; EasyImage has the camera write the full-size image to a file.
     */
    private fun cameraIntent() = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    private fun chooserIntent() = Intent.createChooser(galleryIntent(), folderName)
        .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent()))

    fun openGallery(activity: Activity) = activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY)
    fun openGallery(fragment: Fragment) = fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY)
    fun openCameraForImage(activity: Activity) = activity.startActivityForResult(cameraIntent(), REQUEST_CAMERA)
    fun openCameraForImage(fragment: Fragment) = fragment.startActivityForResult(cameraIntent(), REQUEST_CAMERA)
    fun openChooser(activity: Activity) = activity.startActivityForResult(chooserIntent(), REQUEST_CHOOSER)
    fun openChooser(fragment: Fragment) = fragment.startActivityForResult(chooserIntent(), REQUEST_CHOOSER)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: Callbacks) {
        val source = when (requestCode) {
            REQUEST_GALLERY -> MediaSource.GALLERY
            REQUEST_CAMERA -> MediaSource.CAMERA_IMAGE
            REQUEST_CHOOSER -> MediaSource.CHOOSER
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source)
            return
        }
        try {
            val dir = File(activity.cacheDir, folderName).apply { mkdirs() }
            val files = ArrayList<MediaFile>()
            val uris = ArrayList<Uri>()
            data?.data?.let { uris.add(it) }
            data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
            for (uri in uris.distinct()) {
                val file = File(dir, "image_${System.currentTimeMillis()}_${files.size}.jpg")
                activity.contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                files.add(MediaFile(uri, file))
            }
            val thumbnail = data?.extras?.get("data") as? Bitmap
            if (files.isEmpty() && thumbnail != null) {
                val file = File(dir, "camera_${System.currentTimeMillis()}.jpg")
                FileOutputStream(file).use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                files.add(MediaFile(Uri.fromFile(file), file))
            }
            if (files.isEmpty()) callbacks.onImagePickerError(IllegalStateException("No image returned"), source)
            else callbacks.onMediaFilesPicked(files.toTypedArray(), source)
        } catch (e: Exception) {
            callbacks.onImagePickerError(e, source)
        }
    }

    private companion object {
        const val REQUEST_GALLERY = 34961
        const val REQUEST_CAMERA = 34962
        const val REQUEST_CHOOSER = 34963
    }
}
