/*
 * Shows a bottom sheet for sharing a product. Most tiles build an intent aimed at one app package,
 * fill it with text holding a generated deeplink and, for some targets, a JPEG of the bitmap from
 * ShareProductView, then launch it through shareToApp. Arguments written by the second companion
 * show are read back in onAttach, while shareView is passed over as a plain field. Image targets
 * save the bitmap first. When storage permission is still missing, the half-built intent waits in
 * shareIntent until onRequestPermissionsResult saves again and sends it.
 */
package com.belvarel.soco.ui.share

import android.Manifest.permission
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.TextViewBrandon

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * Lifecycle order: onAttach loads the arguments, onCreate applies the sheet theme, onCreateDialog
 * sets the window background, and onViewCreated wires the tiles.
 */
class ShareProductBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach and read by every share path, so any use before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * Holds an intent whose image save returned null after a permission request;
     * onRequestPermissionsResult finishes and sends it.
     */
    private var shareIntent: Intent? = null
    /**
     * Source of the bitmap for image shares. It is not in the arguments bundle, so it is only
     * present when the second show overload sets it.
     */
    private var shareView: ShareProductView? = null
    private var product: Product? = null
    private var combinations: Combinations? = null
    private var productCombination: String? = null
    private var deeplinkType: String? = null
    private var productName: String? = null
    private var sharedImage: String? = null

    companion object {

        /**
         * Opens a sheet with no arguments, so product stays null and both text helpers hand back
         * an empty string. The cast throws ClassCastException for any context that is not an
         * AppCompatActivity.
         */
        fun show(context: Context): ShareProductBottomSheet =
            ShareProductBottomSheet().also {
                it.show((context as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_SHARE_REVIEW")
            }

        fun show(
            context: Context,
            shareView: ShareProductView,
            product: Product,
            deeplinkType: String,
            productName: String,
            sharedImage: String
        ) = ShareProductBottomSheet().also {
            // These keys must match the ones onAttach reads back.
            val bundle = Bundle()
            bundle.putParcelable("product", product)
            bundle.putParcelable("combinations", it.combinations)
            bundle.putString("productName", productName)
            bundle.putString("deeplinkType", deeplinkType)
            bundle.putString("productCombination", it.productCombination)
            bundle.putString("sharedImage", sharedImage)
            it.arguments = bundle
            it.show((context as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_SHARE_REVIEW")
            // The click handlers read shareView only when tapped, so assigning it after show still
            // reaches them.
            it.shareView = shareView
        }
    }

    /**
     * Asks Utils for a detail-page deeplink and passes the formatted share_product_text_with_image
     * string to callback. With no product, callback gets an empty string at once. A null
     * url_sociolla throws at the !! before any deeplink is requested.
     */
    private fun getShareText(callback: (shareText: String) -> Unit) {
        if (product != null) {
            Utils.generateDeeplinkForProductDetails(
                ctx,
                "detail_page",
                product?.id.toString(),
                product?.name ?: "",
                product?.url_sociolla!!
            ) { deeplink ->
                callback(ctx.getString(R.string.share_product_text_with_image, product?.name ?: "", deeplink))
            }
        } else {
            callback("")
        }
    }

    /**
     * Same flow as getShareText, but uses the Utils variant that also takes sharedImage. Both
     * sharedImage and url_sociolla must be non-null, or the !! throws NullPointerException.
     */
    private fun getShareTextWithImage(callback: (shareText: String) -> Unit) {
        if (product != null) {
            Utils.generateDeeplinkForProductDetailsWhatsApp(
                ctx,
                "detail_page",
                product?.id.toString(),
                product?.name ?: "",
                product?.url_sociolla!!,
                sharedImage!!
            ) { deeplink ->
                callback(String.format(ctx.resources.getString(R.string.share_product_text_with_image), product?.name ?: "", deeplink))
            }
        } else {
            callback("")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // With no bundle every field stays null, which the text helpers treat as no product.
        arguments?.let {
            productCombination = it.getString("productCombination")
            deeplinkType = it.getString("deeplinkType")
            productName = it.getString("productName")
            sharedImage = it.getString("sharedImage")
            product = it.getParcelable("product")
            combinations = it.getParcelable("combinations")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The navigation-bar background is applied only from API 27 (O_MR1) up; older versions
        // keep the default dialog window background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_share, container, false)
    }

    /**
     * Every handler except copy-link, more and close shows the progress bar first. The path that
     * finishes the share hides it and dismisses; the not-installed branch only hides it.
     */
    private fun initViews() {
        // Reads the same isCountryVN flag that the whatsapp_or_zalo and twitter_or_tiktok handlers
        // branch on, so each slot's icon, label and action stay paired.
        setIconsForVNMode()

        requireView().findViewById<ImageView>(R.id.share_ig_story_iv)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                // Custom story action with an image type; shareOnInstagram adds the stream and the
                // data URI.
                val shareIntent = Intent("com.instagram.share.ADD_TO_STORY")
                shareIntent.type = "image/*"
                //share image to instagram
                shareView?.getSharedBitmap()?.let {
                    shareOnInstagram(it, shareIntent)
                }
                // The save inside shareOnInstagram runs on this thread, so the bar is hidden as
                // soon as it returns.
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                dismiss()
            }

        requireView().findViewById<LinearLayout>(R.id.share_whatsapp_or_zalo)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                if (BaseApplication.prefHelper.isCountryVN) {
                    shareToZalo()
                } else {
                    shareToWhatsApp()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.share_facebook)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                // Checks that the target package is installed before building anything; otherwise
                // a toast is shown and the bar is hidden.
                if (Utils.isPackageInstalled("com.facebook.katana", ctx)) {
                    val intent = Intent()
                    intent.setPackage("com.facebook.katana")
                    intent.action = Intent.ACTION_SEND
                    // Only text goes out on this path; no image is attached.
                    getShareTextWithImage {
                        shareText(intent, it)
                    }
                } else {
                    showApplicationDownloadToast()
                    requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                }
            }

        requireView().findViewById<LinearLayout>(R.id.share_twitter_or_tiktok)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                if (BaseApplication.prefHelper.isCountryVN) {
                    shareToTikTok()
                } else {
                    shareToTwitter()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.share_email)
            .setOnClickListener {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                val emailIntent = Intent()
                emailIntent.action = Intent.ACTION_SEND
                emailIntent.setPackage("com.google.android.gm")
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.type = "text/plain"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "")
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Product Detail")
                // Launch, hiding and dismiss all run inside the callback, so the sheet stays open
                // until the share text is ready.
                getShareTextWithImage { shareText ->
                    emailIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    shareToApp(emailIntent)
                    requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                    dismiss()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.share_copy_link)
            .setOnClickListener {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                getShareTextWithImage {
                    // An empty text means product was null, so nothing is copied.
                    if (it.isEmpty()) {
                        Utils.showToast(ctx, "Unable to copy to clipboard")
                    } else {
                        val clip = ClipData.newPlainText("product_link", it)
                        clipboard.setPrimaryClip(clip)
                        // The toast is posted through runOnUiThread because the callback is not
                        // assumed to run on the main thread. With a non-Activity ctx, no toast
                        // appears.
                        if (ctx is Activity) {
                            (ctx as Activity).runOnUiThread {
                                Utils.showToast(ctx, ctx.resources.getString(R.string.copied_to_clipboard))
                            }
                        }
                    }
                }
                // Runs right after the text is requested, not inside the callback.
                dismiss()
            }

        requireView().findViewById<LinearLayout>(R.id.share_more)
            .setOnClickListener {
                // Uses deeplinkType and productName from the arguments; a null in either, or in
                // url_sociolla, throws at the !!.
                Utils.generateDeeplinkProductDetails(ctx, deeplinkType!!, product?.id.toString(), productName!!, product?.url_sociolla!!, false)
                dismiss()
            }

        requireView().findViewById<ImageView>(R.id.close)
            .setOnClickListener {
                dismiss()
                dialog?.dismiss()
            }

        requireView().findViewById<TextView>(R.id.dialog_description).text =  getString(R.string.share_product_description)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are looked up through requireView, so initViews must run here, after
        // onCreateView has returned the layout.
        initViews()
        BaseApplication.screenTracker("SocialMediaShare")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both branches send the same permissions with request code 100, which
     * onRequestPermissionsResult checks, so the rationale result does not change what is asked.
     */
    private fun requestPermission() {
        val shouldProvideRationale = shouldShowRequestPermissionRationale(
            permission.WRITE_EXTERNAL_STORAGE
        ) || shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)
        if (shouldProvideRationale) {
            requestPermissions(
                arrayOf(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                ), 100
            )
        } else {
            requestPermissions(
                arrayOf(
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE
                ), 100
            )
        }
    }

    /**
     * Writes the bitmap as a JPEG and returns a URI that other apps can read. It returns null only
     * on API 23 to 28 when a permission request was just made. Errors propagate to the caller, and
     * none of the callers in this class catch them.
     */
    @Suppress("DEPRECATION")
    @Throws(IOException::class, FileNotFoundException::class)
    private fun saveImageToStorage(bitmap: Bitmap): Uri? {
        var fileOutputStream: FileOutputStream?
        val fileName = "share_review"
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                // A timestamped name such as share_review_<millis> makes each share a new
                // MediaStore row instead of colliding with the last.
                put(MediaStore.MediaColumns.DISPLAY_NAME, "share_review_${System.currentTimeMillis()}")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            uri = null
            try {
                val contentResolver = ctx.contentResolver
                // The Elvis throws, so a failed insert lands in the catch below just like a failed
                // write.
                uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                ) ?: throw IOException("Failed to create new MediaStore record.")
                contentResolver.openOutputStream(uri)?.use {
                    // compress reports failure by returning false, which becomes an IOException
                    // here; quality is 95 of 100.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it))
                        throw IOException("Failed to save bitmap.")
                } ?: throw IOException("Failed to open output stream.")

                return uri
            } catch (e: Throwable) {
                uri?.let { orphanUri ->
                    // Don't leave an orphan entry in the MediaStore
                    ctx.contentResolver.delete(orphanUri, null, null)
                }
                // Rethrown after the cleanup, so the caller still sees the failure. If insert
                // itself failed, uri is still null and nothing is deleted.
                throw e
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is sent only when neither write nor read storage permission is granted;
            // the null return tells callers to park their intent in shareIntent.
            if (ContextCompat.checkSelfPermission(ctx, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission()
                    return null
                }
            }
            val root =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
            val myDir = File(root)
            // A fixed name, so on these versions every share overwrites the same file in the
            // public Pictures folder.
            val myFile = File(myDir, fileName)
            fileOutputStream = FileOutputStream(myFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, fileOutputStream)
            // flush followed by fd.sync forces the bytes to disk before the media scan and the URI
            // are handed out.
            fileOutputStream.flush()
            fileOutputStream.fd.sync()
            fileOutputStream.close()
            MediaScannerConnection.scanFile(
                context, arrayOf(myFile.absolutePath), null
            ) { path, uri1 -> "Scanned $path:" + "-> uri=$uri1" }
            // FileProvider URI under the authority <package>.provider. getUriForFile throws
            // IllegalArgumentException if no provider with that authority covers this path.
            uri = FileProvider.getUriForFile(ctx, "${context?.packageName}.provider", myFile)
        } else {
            // Below API 23, storage permission is granted at install, so this branch makes no
            // runtime check.
            val root =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
            val myDir = File(root)
            val myFile = File(myDir, "share_review")
            fileOutputStream = FileOutputStream(myFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.fd.sync()
            fileOutputStream.close()
            MediaScannerConnection.scanFile(
                context, arrayOf(myFile.absolutePath), null
            ) { path, uri1 -> "Scanned $path:" + "-> uri=$uri1" }
            uri = FileProvider.getUriForFile(ctx, "${context?.packageName}.provider", myFile)
        }

        return uri
    }

    private fun setIconsForVNMode() {
        if (BaseApplication.prefHelper.isCountryVN) {
            requireView().findViewById<AppCompatImageView>(R.id.share_whatsapp_or_zalo_iv).setImageResource(R.drawable.ic_zalo)
            requireView().findViewById<TextViewBrandon>(R.id.share_whatsapp_or_zalo_tv).text = ctx.resources.getString(R.string.zalo)
            requireView().findViewById<AppCompatImageView>(R.id.share_twitter_or_tiktok_iv).setImageResource(R.drawable.ic_tik_tok)
            requireView().findViewById<TextViewBrandon>(R.id.share_twitter_or_tiktok_tv).text = ctx.resources.getString(R.string.tik_tok)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            // Fills metrics with the display size; only heightPixels is used below.
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers)
            // Layer 1 starts heightPixels from the top. On a display reporting 2000 px, the white
            // rectangle covers only window area below y = 2000, and layer 0, with no colour set,
            // leaves the rest transparent.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }

    /**
     * Attaches both the saved JPEG and the text. With a URI it launches at once; with null it
     * keeps the intent for the permission callback, leaving the bar visible and the sheet open.
     * With no shareView or bitmap, nothing is sent.
     */
    private fun shareImageAndText(intent: Intent, shareView: ShareProductView?, shareText: String) {
        shareView?.getSharedBitmap()?.let {
            val uri = saveImageToStorage(it)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.type = "image/*"
            // The read grant lets the receiving app open the content URI that is passed in data
            // and EXTRA_STREAM.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (uri != null) {
                intent.setDataAndType(uri, "image/*")
                shareToApp(intent)
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                dismiss()
            } else {
                shareIntent = intent
            }
        }
    }

    /**
     * Launches only on API 28 (P) and up. The parameter shadows the shareIntent field, so the
     * parked copy is stored through this.shareIntent.
     */
    private fun shareOnInstagram(bitmap: Bitmap, shareIntent: Intent) {
        val uri = saveImageToStorage(bitmap)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            if (uri != null) {
                shareIntent.setDataAndType(uri, "image/jpeg")
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareToApp(shareIntent)
            } else {
                this.shareIntent = shareIntent
            }
    }

    /**
     * Common finish for text-only targets: sets text/plain, launches, hides the bar and dismisses.
     */
    private fun shareText(shareIntentSocial: Intent, shareText: String) {
        shareIntentSocial.type = "text/plain"
        shareIntentSocial.putExtra(Intent.EXTRA_TEXT, shareText)
        shareToApp(shareIntentSocial)
        requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
        dismiss()
    }

    /**
     * Launches only if some activity resolves the intent, so a missing app gives the download
     * toast instead of ActivityNotFoundException. The local val named activity shadows the
     * fragment's activity property, which is why getActivity() is called explicitly. The result
     * goes to the host activity with request code 0.
     */
    private fun shareToApp(intent: Intent) {
        val packageManager: PackageManager? = activity?.packageManager
        val activity = packageManager?.resolveActivity(intent, 0)
        if (activity != null) {
            (getActivity() as ComponentActivity?)?.startActivityForResult(intent, 0)
        } else {
            showApplicationDownloadToast()
        }
    }

    /**
     * Sends the image plus text through shareImageAndText, so it goes through the
     * storage-permission path.
     */
    private fun shareToTikTok() {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            `package` = "com.ss.android.ugc.trill"
        }

        getShareTextWithImage {
            shareImageAndText(sharingIntent, shareView, it)
        }
    }

    /**
     * Sends text only; the installed-app check happens in shareToApp.
     */
    private fun shareToTwitter() {
        val shareIntentSocial = Intent()
        shareIntentSocial.setPackage("com.twitter.android")
        shareIntentSocial.action = Intent.ACTION_SEND

        getShareTextWithImage {
            shareText(shareIntentSocial, it)
        }
    }

    private fun shareToWhatsApp() {
        val intent = Intent()
        intent.setPackage("com.whatsapp")
        intent.action = Intent.ACTION_SEND

        getShareTextWithImage {
            shareText(intent, it)
        }
    }

    /**
     * Sends the image plus text, the same flow as shareToTikTok with a different package.
     */
    private fun shareToZalo() {
        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            `package` = "com.zing.zalo"
        }

        getShareTextWithImage {
            shareImageAndText(sharingIntent, shareView, it)
        }
    }

    /**
     * No toast is shown when ctx is not an Activity.
     */
    private fun showApplicationDownloadToast() {
        if (ctx is Activity)
            (ctx as Activity).runOnUiThread {
                Toast.makeText(ctx, ctx.resources?.getString(R.string.please_download_the_app), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Code 100 is the one requestPermission sends. On a grant, the bitmap is saved again because
     * the earlier attempt returned null, and the parked intent gets the new URI as EXTRA_STREAM
     * before launch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                shareView?.getSharedBitmap()?.let {
                    val uri = saveImageToStorage(it)
                    shareIntent?.let {
                        it.putExtra(Intent.EXTRA_STREAM, uri)
                        shareToApp(it)
                    }
                }
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                // The sheet closes after a grant whether or not an intent was parked.
                dismiss()
            } else {
                Toast.makeText(ctx, "Need permission to share review.", Toast.LENGTH_SHORT).show()
                // A denial shows a toast and asks again, unless the user chose not to be asked.
                if (shouldShowRequestPermissionRationale(permission.WRITE_EXTERNAL_STORAGE) ||
                    shouldShowRequestPermissionRationale(permission.READ_EXTERNAL_STORAGE)
                ) {
                    requestPermission()
                }
            }
        }
    }
}
