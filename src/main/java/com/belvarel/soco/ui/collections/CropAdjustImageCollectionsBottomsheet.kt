/*
 * Shows a bottom-sheet cropper for the image whose URI string arrives in the "path" argument, with
 * the crop box locked to a 3:1 ratio. When the crop button is pressed, the cropped bitmap is
 * written as a JPEG, passed to the media scanner, and announced on the default EventBus as an
 * IMAGE_CROPPED MessageEvent carrying its resolved path, and then the sheet closes. The Context
 * kept from onAttach is what saveImage later uses to pick folders, read resources and start the
 * scan.
 */
package com.belvarel.soco.ui.collections

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.LayoutCropImageCollectionsBinding
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.PathUtils
import java.io.File
import java.io.FileOutputStream
import org.apache.commons.lang3.RandomStringUtils

class CropAdjustImageCollectionsBottomsheet : BottomSheetDialogFragment() {
    private lateinit var binding : LayoutCropImageCollectionsBinding
    /**
     * Set in onAttach, so saveImage must only run while the fragment is attached, or this lateinit
     * field is unread and throws.
     */
    private lateinit var mContext : Context
    private var path : String? = null


    override fun onAttach(context: Context) {
        mContext = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it takes effect when the dialog is built
        // afterwards.
        setStyle(STYLE_NORMAL,R.style.AppBottomSheetDialogTheme);

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the dialog, which takes the view returned
        // here.
        binding = LayoutCropImageCollectionsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet is forced fully open on every start, so the tall crop view is not shown half
        // collapsed.
        val d = dialog as BottomSheetDialog
        val behavior = d.behavior
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageClose.setOnClickListener {
            dismiss()
        }
         binding.buttonCrop.setOnClickListener {
             // The result is null when no image has loaded; nothing is saved then and the sheet
             // stays open.
             val image = binding.cropImage.getCroppedImage()
             if(image != null){
                 saveImage(image)
             }
        }

        val args = arguments
        if(args!=null){
            // With no arguments or no "path" key, the cropper stays empty and the crop button does
            // nothing.
            val path =  args.getString("path")
            if(path!=null){
                val uri = Uri.parse(path)
                initCropping(uri)
            }
        }
    }

    private fun initCropping(mCropImageUri: Uri) {
        // Loading is asynchronous, so the options below are applied while the image may still be
        // decoding.
        binding.cropImage.setImageUriAsync(mCropImageUri)
        val options = CropImageOptions()
        options.cropShape = CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY
        options.guidelines = CropImageView.Guidelines.ON
        binding.cropImage.setImageCropOptions(options)
        // A fixed 3:1 ratio means, for example, a crop box 300 pixels wide is 100 pixels high.
        binding.cropImage.setFixedAspectRatio(true)
        binding.cropImage.setMultiTouchEnabled(false)
        binding.cropImage.setAspectRatio(3, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun saveImage(bmp: Bitmap) {
        val myDir: File
        // From Android Q the file goes to the app-specific external folder named after app_name;
        // older versions use a folder of that name at the shared external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // fall back to internal storage when the external files dir is unavailable
            myDir = mContext.getExternalFilesDir(mContext.resources.getString(R.string.app_name))
                ?: mContext.filesDir
        } else {
            val root = Environment.getExternalStorageDirectory().toString()
            myDir = File("$root/${mContext.resources.getString(R.string.app_name)}")
            if (!myDir.exists()) {
                // The result of mkdirs is not checked; if it fails, opening the output stream
                // below fails.
                myDir.mkdirs()
            }
        }
        // The name is ten random letters and digits plus ".jpg". An existing file with that name is overwritten.
        val fname: String = RandomStringUtils.randomAlphanumeric(10) + ".jpg"
        val file = File(myDir.getAbsolutePath() + "/" + fname)
        val out = FileOutputStream(file)
        // JPEG at quality 90; the stream is flushed and closed before the file is scanned or its
        // path is sent.
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
        out.flush()
        out.close()

        val uri: Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(file)
        } else {
            uri = Uri.fromFile(File(file.absolutePath))
        }

            // The scan callback only logs the indexed URI; the event below is posted without
            // waiting for the scan.
            MediaScannerConnection.scanFile(
                mContext.applicationContext, arrayOf(uri.path),
                null
            ) { path, uri -> Log.e("path, path", " media$uri") }

            Log.e("path, final path", " pah utls " + PathUtils.getPath(mContext, uri))

            // Subscribers get the path resolved by PathUtils, or an empty string when it cannot be
            // resolved.
            EventBus.getDefault().post(
                MessageEvent(
                    MessageEvent.IMAGE_CROPPED,
                    PathUtils.getPath(mContext, uri) ?: ""
                )
            )

            dismiss()
    }

}
