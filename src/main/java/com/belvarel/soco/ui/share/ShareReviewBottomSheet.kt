/*
 * Shows a bottom sheet that draws a review as a bitmap through ShareReviewView, saves that bitmap
 * to shared picture storage and hands the image and a share text to other apps through intents,
 * the clipboard or a chooser. A static show call packs the review, the image URLs and an optional
 * product into the fragment arguments, which onAttach unpacks; onViewCreated wires the buttons and
 * builds a first NonExpertUser view. Each platform button logs a tracker event on EventBus,
 * rebuilds shareView for its sharing type and gets text from getShareText, and several targets
 * then wait three seconds before reading the bitmap, saving it and starting the target app. Below
 * Android Q saving may stop to ask for storage permission, and some paths then park the prepared
 * intent in shareIntent for onRequestPermissionsResult to finish.
 */
package com.belvarel.soco.ui.share

import android.Manifest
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
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds its inputs in plain fields filled from the arguments, plus shareView and shareIntent,
 * which the click handlers, the delayed post and the permission callback read and replace in turn.
 */
@Suppress("NAME_SHADOWING")
class ShareReviewBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Entry point for a newsfeed item: it goes under the data key, so reviewModel and product
         * stay null and the newsfeed review decides the expert check and the share text. The
         * context must be an AppCompatActivity or the cast throws ClassCastException.
         */
        fun show(
            context: Context,
            newsFeedItem: NewsFeedPojo,
            shareLayout: LinearLayout?,
            productImage: String?,
            avatarImage: String?
        ): ShareReviewBottomSheet {
            val fragment = ShareReviewBottomSheet()

            val bundle = Bundle().apply {
                putParcelable("data", newsFeedItem)
                putString("product_image", productImage)
                putString("review_owner_image", avatarImage)
            }
            fragment.arguments = bundle
            fragment.show((context as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_SHARE_REVIEW")
            // shareLayout is kept only in this instance, not in the Bundle, so a fragment the
            // system recreates from its arguments has it null and shareToApp then hides nothing.
            // Setting it after show still comes before any click, because show only commits the
            // transaction and the view is built later.
            fragment.shareLayout = shareLayout
            return fragment
        }

        /**
         * Entry point for a ReviewModel; with it non-null, setSharingType and setShareReview use
         * it ahead of any newsfeed data, and the product passed here is the last source that
         * getShareText and getShareLink fall back to.
         */
        fun show(
            context: Context,
            reviewModel: ReviewModel,
            shareLayout: LinearLayout?,
            productImage: String?,
            avatarImage: String,
            product: Product?
        ): ShareReviewBottomSheet {
            val fragment = ShareReviewBottomSheet()

            val bundle = Bundle().apply {
                putParcelable("review_data", reviewModel)
                putParcelable("product", product)
                putString("product_image", productImage)
                putString("review_owner_image", avatarImage)
            }
            fragment.arguments = bundle
            fragment.show((context as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_SHARE_REVIEW")
            fragment.shareLayout = shareLayout
            return fragment
        }
    }
    private var productImage: String? = null
    private var ownerImage: String? = null
    /**
     * Set in onAttach; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var ctx: Context
    private var reviewModel: ReviewModel? = null
    var product: Product? = null
    /**
     * Replaced by setShareReview on each platform click; the delayed share reads whichever view is
     * current when its timer ends.
     */
    var shareView: ShareReviewView? = null
    /**
     * Intent waiting for a storage grant; set only when a save returned null, and sent by
     * onRequestPermissionsResult.
     */
    var shareIntent: Intent? = null
    var newsFeedPojo: NewsFeedPojo? = null
    private var shareLayout: LinearLayout? = null

    /**
     * Keys that the chosen show overload did not put come back null, so a sheet opened by one
     * overload has null for the other overload's fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
        arguments?.let {
            newsFeedPojo = it.getParcelable("data") as NewsFeedPojo?
            productImage = it.getString("product_image")
            ownerImage = it.getString("review_owner_image")
            reviewModel = it.getParcelable("review_data")
            product = it.getParcelable("product")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set here, before onCreateDialog builds the dialog from it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * The cast holds because the BottomSheetDialogFragment parent builds a BottomSheetDialog; the
     * white navigation bar is applied only from O_MR1 up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setWhiteNavigationBar(this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
            // Layer 0 is an empty GradientDrawable that draws nothing, so the dim behind the sheet
            // shows as before; layer 1 is white but inset from the top by the height getMetrics
            // reports, so with a height of 2160 it starts at y=2160 and only the window area below
            // that, where the navigation bar sits, turns white.
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(dimDrawable, navigationBarDrawable)).apply {
                setLayerInsetTop(1, metrics.heightPixels)
            }
            window.setBackgroundDrawable(layerDrawable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_bottom_sheet_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs here because it calls requireView, which throws before onCreateView has
        // returned a view.
        initViews()
        BaseApplication.screenTracker("SocialMediaShare")
        // Builds a first shareView so the paths that read a bitmap have a view before any
        // setSharingType call.
        setShareReview(ShareReviewView.SharingType.NonExpertUser)
    }

    private fun initViews() {
        setIconsForVNMode()

        // Unlike the delayed targets, this reads the bitmap right after setSharingType rebuilt the
        // view; a null bitmap shares nothing, yet the sheet is still dismissed.
        requireView().findViewById<ImageView>(R.id.share_ig_story_iv).setOnClickListener {
            if (isPackageInstalled("com.instagram.android", ctx)) {
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
                setSharingType(ShareReviewView.SharingType.Instagram)
                // The referrer id comes only from newsFeedPojo, so sheets opened with a
                // ReviewModel log a null id.
                setShareReviewTracker(newsFeedPojo?.review?.reviewId, "instagram_story")

                // The story intent carries the image as a stream, while the link goes to the
                // clipboard in shareOnInstagram.
                val instagramIntent = Intent("com.instagram.share.ADD_TO_STORY")
                instagramIntent.type = "image/*"
                val justShareView = shareView?.getSharedBitmap()

                justShareView?.let { shareOnInstagram(it, instagramIntent) }
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                dismiss()
            } else {
                showApplicationDownloadToast()
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.share_whatsapp_or_zalo_iv).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
            setSharingType(ShareReviewView.SharingType.WhatsApp)
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "whatsapp")
            // The same flag swapped the icon and label in setIconsForVNMode, so the button opens
            // the target it shows.
            if (BaseApplication.prefHelper.isCountryVN) {
                shareToZalo()
            } else {
                shareToWhatsApp()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.share_facebook).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
            setSharingType(ShareReviewView.SharingType.Facebook)
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "facebook")

            // The share text goes both to the clipboard and into EXTRA_TEXT, and getShareText runs
            // once for each, so a deeplink is generated twice for products with
            // is_active_in_sociolla set.
            if (isPackageInstalled("com.facebook.katana", ctx)) {
                getShareText(onSuccess = {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("share_text", it))
                })

                val facebook = Intent()
                facebook.setPackage("com.facebook.katana")
                facebook.action = Intent.ACTION_SEND

                getShareText(onSuccess = {
                    shareImageAndText(facebook, shareView, it)
                })

            } else {
                showApplicationDownloadToast()
                requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
            }
        }

        requireView().findViewById<LinearLayout>(R.id.share_twitter_or_tiktok).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
            // OtherExpert is used for this button and for email, so for experts both render the
            // same layout.
            setSharingType(ShareReviewView.SharingType.OtherExpert)
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "twitter")

            if (BaseApplication.prefHelper.isCountryVN) {
                shareToTikTok()
            } else {
                shareToTwitter()
            }
        }

        requireView().findViewById<LinearLayout>(R.id.share_email).setOnClickListener {
            requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.VISIBLE
            setSharingType(ShareReviewView.SharingType.OtherExpert)
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "email")

            // This path reads and saves the bitmap at once inside the text callback, with no
            // delay, and never stores its intent in shareIntent, so a permission grant afterwards
            // does not resend it.
            val data = Intent()
            data.setPackage("com.google.android.gm")
            data.data = Uri.parse("mailto:")
            val justShareView = shareView?.getSharedBitmap()
            justShareView?.let { bitmap ->
                getShareText(onSuccess = {
                    val imageUri = saveImageToStorage(bitmap)
                    data.putExtra(Intent.EXTRA_STREAM, imageUri)
                    data.putExtra(Intent.EXTRA_TEXT, it)
                    data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareToApp(data)
                })
            }
        }

        requireView().findViewById<LinearLayout>(R.id.share_copy_link).setOnClickListener {
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "copy_link")
            // The clipboard manager is taken before dismiss so the callback, which runs whenever
            // the share text is ready, still holds it after the sheet closes.
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            getShareText(onSuccess = {
                clipboard.setPrimaryClip(ClipData.newPlainText("share_text", it))
            })
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.share_more).setOnClickListener {
            setShareReviewTracker(newsFeedPojo?.review?.reviewId, "more")
            // The first non-empty URL source picks the branch, but every branch sends the same
            // getShareText result, whose own order decides the link; with no URL at all nothing is
            // sent and the sheet just closes.
            if (!newsFeedPojo?.review?.product?.url_sociolla.isNullOrEmpty()) {
                getShareText(onSuccess = {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, it)
                    ctx.startActivity(Intent.createChooser(sendIntent, null))
                })
            } else if (!reviewModel?.product?.url_share.isNullOrEmpty()) {
                getShareText(onSuccess = {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, it)
                    ctx.startActivity(Intent.createChooser(sendIntent, null))
                })
            } else if (!product?.url_sociolla.isNullOrEmpty()) {
                getShareText(onSuccess = {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, it)
                    ctx.startActivity(Intent.createChooser(sendIntent, null))
                })
            }
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            this.dismiss()
            dialog?.dismiss()
        }
    }

    private fun setIconsForVNMode() {
        // Only the VN flag changes the second and fourth buttons; their click handlers check the
        // same flag to pick the matching target.
        if (BaseApplication.prefHelper.isCountryVN) {
            requireView().findViewById<AppCompatImageView>(R.id.share_whatsapp_or_zalo_iv).setImageResource(R.drawable.ic_zalo)
            requireView().findViewById<TextViewBrandon>(R.id.share_whatsapp_or_zalo_tv).text = ctx.resources.getString(R.string.zalo)

            requireView().findViewById<AppCompatImageView>(R.id.share_twitter_or_tiktok_iv).setImageResource(R.drawable.ic_tik_tok)
            requireView().findViewById<TextViewBrandon>(R.id.share_twitter_or_tiktok_tv).text = ctx.resources.getString(R.string.tik_tok)
        }
    }

    private fun setSharingType(sharingType: ShareReviewView.SharingType) {
        // reviewModel, when present, decides the expert check even if newsFeedPojo is also set; a
        // null user or flag counts as not expert.
        val isExpert: Boolean = if (reviewModel != null) {
            (reviewModel?.user?.is_expert_reviewer == true)
        } else {
            (newsFeedPojo?.review?.user?.is_expert_reviewer == true)
        }
        // Non-experts always get the NonExpertUser layout: an expert choosing the Facebook button
        // gets SharingType.Facebook, while a non-expert gets NonExpertUser.
        val setSharingType = if (isExpert) sharingType else ShareReviewView.SharingType.NonExpertUser
        setShareReview(setSharingType)
    }

    /**
     * Returns a content Uri for a JPEG of the bitmap, or null when, below Q, it had to request
     * storage permission; on Q and up any failure deletes the half-made MediaStore row and
     * rethrows, so callers get either a full image or an exception.
     */
    fun saveImageToStorage(bitmap: Bitmap): Uri? {
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                // The millisecond timestamp gives each saved image its own display name on Q and
                // up.
                put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "share_review" + "_" + System.currentTimeMillis())
                put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            return runCatching {
                with(ctx.contentResolver) {
                    insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)?.also {
                        // uri is kept outside the block so getOrElse can delete the row that
                        // insert created when a later write step fails.
                        uri = it
                        openOutputStream(it)?.use { stream ->
                            if (!bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    95,
                                    stream
                                )
                            )
                                throw IOException("Failed to save bitmap.")
                        } ?: throw IOException("Failed to open output stream.")
                    } ?: throw IOException("Failed to create new MediaStore record.")
                }
            }.getOrElse {
                uri?.let { ctx.contentResolver.delete(it, null, null) }
                throw it
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request is made only when both permissions are denied; if either one is
                // granted the write goes ahead.
                if (ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        ctx,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermission()
                    return null
                }
            }

            val imagesDir: String = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString()
            // Below Q the file name is fixed, so each share overwrites the previous image.
            val file = File(imagesDir, "share_review")

            val fos: FileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 99, fos)
            // flush and sync push the bytes to disk before the media scanner and the receiving app
            // read the file.
            fos.flush()
            fos.fd.sync();
            fos.close()
            MediaScannerConnection.scanFile(context, arrayOf(file.getAbsolutePath()), null
            ) { _, _ -> }

            return FileProvider.getUriForFile(ctx, context?.packageName ?: ".provider", file);
        }
    }

    fun shareImageAndText(intent: Intent, shareView: ShareReviewView?, shareText: String) {
        // The handler uses the main looper, so the posted block may touch views and fragment state
        // directly.
        val handler = Handler(Looper.getMainLooper())
        // sharedBitmap is read when the delay ends, not when this is called, so it reflects the
        // view built by the preceding setSharingType; nothing is done if the view is gone by
        // then.
        handler.postDelayed({
            if (!isAdded || view == null) return@postDelayed
            val bitmap = shareView?.getSharedBitmap()
            if (bitmap != null) {
                val imageUri = saveImageToStorage(bitmap)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "image/*"
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (imageUri != null) {
                    intent.setDataAndType(imageUri, "image/*")
                    shareToApp(intent)
                    requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                    dismiss()
                } else {
                    // A null Uri means permission was requested, so the intent is parked for
                    // onRequestPermissionsResult and the sheet stays open.
                    this.shareIntent = intent
                }
            }
        }, 3000) // 3000 is the delay time in milliseconds
    }

    /**
     * The clipboard gets the bare link from getShareLink, not the full share text, and the image
     * is saved at once; below P the saved image is not sent anywhere.
     */
    private fun shareOnInstagram(shareView: Bitmap, deeplink: Intent) {
        val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        getShareLink(onSuccess = {
            clipboard.setPrimaryClip(ClipData.newPlainText("share_link", it))
        })


        val imageUri = saveImageToStorage(shareView)
        deeplink.putExtra(Intent.EXTRA_STREAM, imageUri)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (imageUri != null) {
                deeplink.setDataAndType(imageUri, "image/jpeg")
                deeplink.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                shareToApp(deeplink)
            } else {
                // As in shareImageAndText, a null Uri parks the intent until the permission answer
                // arrives.
                this.shareIntent = deeplink
            }
        }
    }

    /**
     * Both branches send the same request for write and read under code 100, which
     * onRequestPermissionsResult matches; the fragment form of requestPermissions routes the
     * answer back to this fragment.
     */
    private fun requestPermission() {
        if (shouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) || shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 100
            )
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 100
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            100 -> {
                // Indexes 0 and 1 follow the order write, read used in requestPermission; both
                // must be granted, and a denial shows a toast and asks again unless the user chose
                // not to be asked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // A fresh bitmap is taken from the current shareView and saved again, since
                    // the earlier save returned no Uri; if no intent was parked, the sheet only
                    // closes.
                    val bitmap = shareView?.getSharedBitmap()
                    if (bitmap != null) {
                        val imageUri = saveImageToStorage(bitmap)
                        shareIntent?.putExtra(Intent.EXTRA_STREAM, imageUri)
                        shareIntent?.let { shareToApp(it) }
                    }
                    requireView().findViewById<ProgressBar>(R.id.share_progress_bar)?.visibility = View.GONE
                    dismiss()
                } else {
                    Toast.makeText(ctx, "Need permission to share review.", Toast.LENGTH_SHORT).show()
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
                    ) {
                        requestPermission()
                    }
                }
            }
        }
    }

    fun shareToApp(intent: Intent) {
        // resolveActivity with no flags checks that some installed activity handles the intent;
        // startActivityForResult runs on the host activity with request code 0, so any result goes
        // there, not to this fragment.
        val info = activity?.packageManager?.resolveActivity(intent, 0)
        if (info != null) {
            activity?.startActivityForResult(intent, 0)
            // The caller's shareLayout is hidden only once an activity was started.
            shareLayout?.visibility = View.GONE
        } else {
            showApplicationDownloadToast()
        }
    }

    /**
     * The four per-target helpers differ only in package name; each passes the share text to
     * shareImageAndText, which waits three seconds before reading the bitmap.
     */
    private fun shareToTikTok() {
        val data = Intent()
        data.action = Intent.ACTION_SEND
        data.setPackage("com.ss.android.ugc.trill")
        getShareText(onSuccess = {
            shareImageAndText(data, shareView, it)
        })
    }

    private fun shareToTwitter() {
        val data = Intent()
        data.setPackage("com.twitter.android")
        data.action = Intent.ACTION_SEND
        getShareText(onSuccess = {
            shareImageAndText(data, shareView, it)
        })
    }

    private fun shareToWhatsApp() {
        val data = Intent()
        data.setPackage("com.whatsapp")
        data.action = Intent.ACTION_SEND

        getShareText(onSuccess = {
            shareImageAndText(data, shareView, it)
        })
    }

    private fun shareToZalo() {
        val data = Intent()
        data.action = Intent.ACTION_SEND
        data.setPackage("com.zing.zalo")
        getShareText(onSuccess = {
            shareImageAndText(data, shareView, it)
        })
    }

    /**
     * Picks the first product source whose flags match, in the order newsfeed review product,
     * reviewModel product, then the product field. An is_active_in_sociolla of true builds a
     * deeplink through Utils and formats it into share_text_with_image inside that callback; false
     * together with is_active_in_review true uses url_share directly; null flags fall through to
     * the next source. For example a reviewModel product with both flags null and a product field
     * with is_active_in_sociolla false and is_active_in_review true yields the text with
     * product.url_share. With no match onSuccess gets an empty string.
     */
    private fun getShareText(onSuccess: (String) -> Unit) {
        if (newsFeedPojo?.review?.product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(ctx, "detail_page", newsFeedPojo?.review?.product?.id?.toString().orEmpty(),
                        newsFeedPojo?.review?.product?.name.orEmpty(), newsFeedPojo?.review?.product?.url_sociolla.orEmpty(), { link ->
                    onSuccess(ctx.getString(R.string.share_text_with_image,
                        newsFeedPojo?.review?.product?.name.orEmpty(), newsFeedPojo?.review?.product?.brand?.name.orEmpty(), link))
                })
        }
        else if (newsFeedPojo?.review?.product?.is_active_in_sociolla == false && newsFeedPojo?.review?.product?.is_active_in_review == true) {
            onSuccess(ctx.getString(R.string.share_text_with_image,
                newsFeedPojo?.review?.product?.name.orEmpty(), newsFeedPojo?.review?.product?.brand?.name.orEmpty(), newsFeedPojo?.review?.product?.url_share.orEmpty()))
        }
        else if (reviewModel?.product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(ctx, "detail_page", reviewModel?.product?.id?.toString().orEmpty(),
                        reviewModel?.product?.name.orEmpty(), reviewModel?.product?.url_sociolla.orEmpty(), { link ->
                    onSuccess(ctx.getString(R.string.share_text_with_image,
                        reviewModel?.product?.name.orEmpty(), reviewModel?.product?.brand?.name.orEmpty(), link))
                })
        }
        else if (reviewModel?.product?.is_active_in_sociolla == false && reviewModel?.product?.is_active_in_review == true) {
            onSuccess(ctx.getString(R.string.share_text_with_image,
                reviewModel?.product?.name.orEmpty(), reviewModel?.product?.brand?.name.orEmpty(), reviewModel?.product?.url_share.orEmpty()))
        }
        else if (product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(ctx, "detail_page", product?.id?.toString().orEmpty(),
                        product?.name.orEmpty(), product?.url_sociolla.orEmpty(), { link ->
                    onSuccess(ctx.getString(R.string.share_text_with_image,
                        product?.name.orEmpty(), product?.brand?.name.orEmpty(), link))
                })
        } else if (product?.is_active_in_sociolla==false && product?.is_active_in_review==true){
            onSuccess(ctx.getString(R.string.share_text_with_image,
                product?.name.orEmpty(), product?.brand?.name.orEmpty(), product?.url_share.orEmpty()))
        } else {
            onSuccess.invoke("")
        }

    }

    /**
     * Same choice as getShareText, but it hands back the link alone and skips reviewModel, so a
     * ReviewModel sheet gets its link only through the product field.
     */
    private fun getShareLink(onSuccess: (String) -> Unit) {
        if (newsFeedPojo?.review?.product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(ctx, "detail_page", newsFeedPojo?.review?.product?.id?.toString().orEmpty(),
                newsFeedPojo?.review?.product?.name.orEmpty(), newsFeedPojo?.review?.product?.url_sociolla.orEmpty(), { onSuccess(it) })
        }
        else if (newsFeedPojo?.review?.product?.is_active_in_sociolla == false && newsFeedPojo?.review?.product?.is_active_in_review == true) {
            onSuccess(newsFeedPojo?.review?.product?.url_share.orEmpty())
        } else if (product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(ctx, "detail_page", product?.id?.toString().orEmpty(),
                product?.name.orEmpty(), product?.url_sociolla.orEmpty(), { onSuccess(it) })
        }
        else if (product?.is_active_in_sociolla == false && product?.is_active_in_review == true) {
            onSuccess(product?.url_share.orEmpty())
        } else {
            onSuccess.invoke("")
        }
    }

    private fun showApplicationDownloadToast() {
        Toast.makeText(ctx, "Please download the application on your device.", Toast.LENGTH_SHORT).show()
    }

    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        // getPackageInfo throws NameNotFoundException for a package it cannot find, which counts
        // as not installed.
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun setShareReview(mSharingType: ShareReviewView.SharingType) {
        // Each call builds a new ShareReviewView from the stored image URLs and replaces the
        // previous one; reviewModel is used when set, otherwise the newsfeed item, and the product
        // is always passed, even when null.
        shareView = ShareReviewView(ctx, productImage, ownerImage, mSharingType)
        shareView?.setProduct(product)
        if (reviewModel != null) shareView?.setDataViaReviewModel(reviewModel!!) else newsFeedPojo?.let { shareView?.setUserReviewFromNewsfeed(it) }

    }

    private fun setShareReviewTracker(reviewId: String?, sharedOn: String) {

        // Posts a Gson object shaped {events:{verb:share_sheet, object_id:"", object_type:button,
        // referrer:{id:reviewId, object_type:card_review}, target:{id:"", object_type:sharedOn}}}
        // on the default EventBus; for sharedOn email the target reads {id:"", object_type:email}.
        // Whatever subscribes to JsonObject events on that bus receives it.
        val data = JsonObject()
        val events = JsonObject().apply {
            addProperty("verb", "share_sheet")
            addProperty("object_id", "")
            addProperty("object_type", "button")
        }

        val referer = JsonObject().apply {
            addProperty("id", reviewId)
            addProperty("object_type", "card_review")
        }
        events.add("referrer", referer)

        val target = JsonObject().apply {
            addProperty("id", "")
            addProperty("object_type", sharedOn)
        }
        events.add("target", target)
        data.add("events", events)
        EventBus.getDefault().post(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
