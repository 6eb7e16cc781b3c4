/*
 * Shows the screen that follows publishing a review. It offers to complete the beauty profile and,
 * on Android 10 and later, to share the review as a story image. onCreate reads the intent extras
 * and styles the prompt text. Where sharing is offered, it calls fetchReviewDetails, whose
 * observer stores the first returned review in reviewModel, builds a ShareReviewView from it and
 * enables the share button. The share click takes that view's bitmap, copies a product link to the
 * clipboard through getShareLink, writes the image through saveImageToStorage and passes its Uri
 * to the story-share intent.
 */
package com.belvarel.soco.soco.writereview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.ui.share.ShareReviewView
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.TextViewBrandon
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ReviewPublishActivity : AppCompatActivity() {
    private lateinit var reviewDetailViewModel: ReviewDetailViewModel
    /**
     * Assigned first thing in onCreate; getShareLink and the share click listener read it, so
     * neither may run before onCreate.
     */
    private lateinit var context: Context
    /**
     * Stays null until the review lookup returns data; the share click does nothing while it is
     * null.
     */
    private var reviewModel: ReviewModel? = null
    private var shareView: ShareReviewView? = null

    /**
     * With no id, the share button is disabled and no lookup starts. Otherwise it observes the
     * lookup with this activity as lifecycle owner. The button is enabled only when the result's
     * data list has at least one entry, and only that first entry is used.
     */
    private fun fetchReviewDetails(reviewId: String?) {
        if (reviewId.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.share_to_instagram_button).isEnabled = false
            return
        }

        reviewDetailViewModel.getReviewByReviewId(reviewId).observe(this) { reviewListMetaData ->
            if (!reviewListMetaData?.data.isNullOrEmpty()) {
                reviewModel = reviewListMetaData?.data!![0]
                // Missing product or owner images become empty strings rather than null.
                shareView = ShareReviewView(
                    this, reviewModel?.product?.images?.firstOrNull()?.url ?: "",
                    reviewModel?.owner?.image ?: ""
                )
                // The layout is made visible only while the view is added and filled. It is then
                // set INVISIBLE rather than GONE, which hides it but still measures and places it.
                findViewById<LinearLayout>(R.id.share_layout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.share_layout).addView(shareView)
                shareView?.setDataViaReviewModel(reviewModel!!)
                findViewById<LinearLayout>(R.id.share_layout).visibility = View.INVISIBLE
                findViewById<TextViewBrandon>(R.id.share_to_instagram_button).isEnabled = true
            } else {
                findViewById<TextViewBrandon>(R.id.share_to_instagram_button).isEnabled = false
            }
        }
    }

    /**
     * Reports the link through the callback rather than returning it. A product active in sociolla
     * gets a generated detail-page deeplink. A product not active there gets its url_share only if
     * it is active in review, and otherwise an empty string. A missing product or a null flag also
     * gives an empty string.
     */
    private fun getShareLink(onSuccess: (String) -> Unit) {
        if (reviewModel?.product?.is_active_in_sociolla == true) {
            Utils.generateDeeplinkForProductDetails(
                context,
                "detail_page",
                reviewModel?.product?.id?.toString() ?: "",
                reviewModel?.product?.name ?: "",
                reviewModel?.product?.url_share ?: ""
            ) { deepLink ->
                onSuccess(deepLink)
            }
        } else if (reviewModel?.product?.is_active_in_sociolla == false) {
            if (reviewModel?.product?.is_active_in_review == true)
                onSuccess(reviewModel?.product?.url_share ?: "") else
                onSuccess("")
        } else {
            onSuccess("")
        }
    }

    /**
     * On Android 10 and later, any failure to create, open or write the record is thrown as an
     * exception instead of returning null.
     */
    @Throws(IOException::class)
    private fun saveImageToStorage(shareImage: Bitmap): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The millisecond timestamp makes each saved image a new display name, for example
            // share_review_1700000000000.
            val contentValues = ContentValues()

            // Metadata of the new image: a time-stamped file name, the MIME type
            // and the "Pictures/" relative path.
            contentValues.apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "share_review_" + System.currentTimeMillis())
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            // Insert a new MediaStore record and write the bitmap into it.
            var imageUri: Uri? = null
            // Exceptions from the block are caught here so the cleanup in getOrElse can run before
            // they are rethrown.
            return runCatching {
                val resolver = contentResolver
                val insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IOException("Failed to create new MediaStore record.")
                // Kept outside the block so getOrElse can tell whether a record exists to delete.
                // It stays null if insert itself failed.
                imageUri = insertedUri

                // A null stream and a false return from compress are both turned into
                // IOExceptions, so either one leads to the record being deleted.
                resolver.openOutputStream(insertedUri)?.use { stream ->
                    if (!shareImage.compress(Bitmap.CompressFormat.JPEG, 95, stream)) {
                        throw IOException("Failed to save bitmap.")
                    }
                } ?: throw IOException("Failed to open output stream.")
                insertedUri
            }.getOrElse {
                // Remove the orphaned record if writing the image failed.
                imageUri?.let { orphanUri ->
                    contentResolver.delete(orphanUri, null, null)
                }
                // Rethrows the original exception to the caller after the cleanup.
                throw it
            }
        } else {

            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
            val out = File(path, "share_review")
            val fOut = FileOutputStream(out)
            shareImage.compress(Bitmap.CompressFormat.JPEG, 99, fOut)
            fOut.close()
            return FileProvider.getUriForFile(this, "$packageName.provider", out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_publish)
        context =this
        reviewDetailViewModel = ViewModelProvider(this)[ReviewDetailViewModel::class.java]
        reviewDetailViewModel.init(this)
        // If the intent has no extras, each of these values is null. If extras exist but a key is
        // missing, getBoolean gives false.
        val openBeautyProfile = intent.extras?.getBoolean("openBeautyProfile")
        val isReview = intent.extras?.getBoolean("isReview")
        val isCompleteBeauty = intent.extras?.getBoolean("isCompleteBeauty")
        val reviewId = intent.extras?.getString("reviewId")
        val isEdit = intent.extras?.getBoolean("is_edit", false)

        // Once the beauty profile is complete, the prompt text and both of its buttons are hidden.
        if (isCompleteBeauty == true) {
            findViewById<TextViewBrandon>(R.id.lengkapi_beauty_tv).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.dengan_melengkapi_tv).visibility = View.GONE
            findViewById<ButtonBrandonNew>(R.id.complete_now_btn).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.complete_later_tv).visibility = View.GONE
        }

        // Requires the string to have at least four characters, because both spans start four
        // characters before its end.
        val lengkapiBeautyText = resources.getString(R.string.lengkapi_beauty_profile_dan_dapatkan_150)
        val brandonBoldTypeface = ResourcesCompat.getFont(
            this,
            R.font.brandon_text_bold
        )

        // Last four characters of the text are shown bold and in the lipstick colour.
        brandonBoldTypeface?.let { typeface ->
            val mCustomTypefaceSpan0 = CustomTypefaceSpan("", typeface)
            val span0 = SpannableString(lengkapiBeautyText)
            span0.setSpan(
                mCustomTypefaceSpan0,
                lengkapiBeautyText.length - 4,
                lengkapiBeautyText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            span0.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.colorLipstick)
                ),
                lengkapiBeautyText.length - 4,
                lengkapiBeautyText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            findViewById<TextViewBrandon>(R.id.lengkapi_beauty_tv).text = span0
        }


        // Sharing is offered only above Android 9. Below that, the share controls are hidden and
        // no review lookup runs, so reviewModel stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            fetchReviewDetails(reviewId)
        } else {
            findViewById<LinearLayout>(R.id.linear_layout_share_IG).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.share_to_instagram_icon).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.share_to_instagram_button).visibility = View.GONE
        }

        // Passes the original review flags on to the profile screen, then closes this one so back
        // navigation skips it.
        findViewById<ButtonBrandonNew>(R.id.complete_now_btn)?.setOnClickListener {
            val intent =
                Intent(this@ReviewPublishActivity, CompleteProfileActivity::class.java)
            intent.putExtra("openBeautyProfile", openBeautyProfile)
            intent.putExtra("screen_Name", "soco_android_publish_review")
            intent.putExtra("isReview", isReview)
            startActivity(intent)
            finish()
        }

        findViewById<TextViewBrandon>(R.id.complete_later_tv).setOnClickListener {
            finish()
        }

        findViewById<TextViewBrandon>(R.id.share_to_instagram_button).setOnClickListener {
            // Records the share for tracking before the intent is built. A null isEdit counts as
            // not an edit.
            if (reviewModel != null) {
                reviewDetailViewModel.setShareReviewTracker(reviewId, isEdit ?: false)
                val shareIntent = Intent("com.instagram.share.ADD_TO_STORY")
                shareIntent.type = "image/*"
                // If the share view is missing or gives no bitmap, nothing further happens and the
                // activity stays open.
                shareView?.getSharedBitmap()?.let { sharedBitmap ->
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // The clipboard is filled from the callback, so an empty link still replaces
                    // the current clipboard contents.
                    getShareLink { shareLink ->
                        clipboard.setPrimaryClip(ClipData.newPlainText("product_link", shareLink))
                    }

                    // Any IOException thrown here is not caught inside this listener.
                    val imageUri: Uri? =
                        saveImageToStorage(sharedBitmap)

                    val backgroundAssetUri = imageUri
                    // The Uri is attached both as the stream extra and as the intent data.
                    shareIntent.putExtra("android.intent.extra.STREAM", imageUri)
                    backgroundAssetUri?.let {
                        // The read-permission flag lets the receiving app open the content Uri
                        // without storage permission.
                        shareIntent.setDataAndType(it, "image/jpeg")
                        // Don't wrap in Intent.createChooser
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }

                    // Checks that some installed app handles the story-share action before
                    // launching it.
                    val intentResolvesActivity =
                        (packageManager?.resolveActivity(shareIntent, 0) != null)

                    if (intentResolvesActivity) {
                        // The request code is 0, and onActivityResult only forwards to super, so
                        // the result is not used.
                        startActivityForResult(shareIntent, 0)
                        val shareView = findViewById<LinearLayout>(R.id.share_layout)
                        if (shareView != null) {
                            shareView.visibility = View.GONE
                        }
                        finish()
                    } else {
                        // Shown when no app handles the action; the screen then closes just as it
                        // does after a launch.
                        Utils.showToast(this, "Please download the application on your device.")
                        finish()
                    }
                }
            }
        }
    }
}
