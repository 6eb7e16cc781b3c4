/*
 * Loads images into Android views through Glide using a set of fixed request presets, and saves a
 * bitmap as a JPEG in the shared Pictures collection. Each load method builds one request from a
 * model: a string, a File, a Bitmap, a resource id or a ColorDrawable. It then sets placeholder,
 * error and fallback drawables, a disk cache strategy and optional transforms, and passes the
 * request to a view or custom target. Glide runs the load asynchronously and delivers results on
 * the main thread. The methods share no state, so each call stands alone. For ImageView targets, a
 * later load into the same view replaces the earlier request.
 */
package com.belvarel.soco.helper

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.belvarel.soco.R
import com.belvarel.soco.imagezoominzoomout.TouchImageView
import com.belvarel.soco.lingver.dp

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import com.bumptech.glide.request.target.Target

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.io.use

/**
 * Instance loaders; the class holds no fields, so any instance behaves the same, and the companion
 * below offers further presets without an instance.
 */
class ImageUtils {
    interface CallBack {
        fun onLoadImage(image: Bitmap)
    }

    /**
     * Uses the app avatar as both placeholder and error image, with no disk cache. No fallback is
     * set, so for a null url Glide shows the error drawable, which is the same avatar.
     */
    fun showAvatar(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.avatar_soco)
                .error(R.drawable.avatar_soco)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        } catch (e: Exception) {
            // An exception raised while the request is built or started is not rethrown; the
            // handler asks Glide to clear the view's request instead.
            GlideApp.with(context).clear(imageView)
        }
    }

    /**
     * Glide.with(imageView) binds the request to the lifecycle of the fragment or activity hosting
     * the view. A null url gives the grey fallback, a failure gives grey, and the product drawable
     * shows while loading. override(Int.MIN_VALUE) is Glide's Target.SIZE_ORIGINAL for both sides,
     * so the image is decoded at full size in ARGB_8888 rather than fitted to the view.
     */
    fun showImageDefault(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions().fallback(R.color.grey_2)
                        .error(R.color.grey_2)
                        .placeholder(R.drawable.ic_default_product_2)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .format(DecodeFormat.PREFER_ARGB_8888).override(Int.MIN_VALUE)
                )
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context)
                .clear(imageView)
        }
    }

    /**
     * Loads into a DrawableImageViewTarget subclass so the caller's progress bar is hidden on both
     * outcomes and a toast explains a failure. The super calls keep the target's normal work: the
     * ready drawable goes on the view, and the grey error colour appears on failure.
     */
    fun showImageDefaultCallback(
        context: Context,
        imageView: ImageView,
        url: String,
        progressBar: ProgressBar?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .error(R.color.grey_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : DrawableImageViewTarget(imageView) {
                    override fun onResourceReady(
                        resourceDrawable: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        super.onResourceReady(resourceDrawable, transition)
                        progressBar?.setVisibility(View.GONE)
                        imageView.setImageDrawable(resourceDrawable)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        progressBar?.setVisibility(View.GONE)
                        // The toast text depends on connectivity at the moment of failure: the
                        // load-failure text when a network is reported, the connection-error text
                        // otherwise.
                        if (NetworkUtils.isNetworkConnected(context)) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.load_image_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.connection_error),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        } catch (e: Exception) {
            GlideApp.with(context)
                .clear(imageView)
        }
    }

    /**
     * Uses a CustomTarget, not a view target, so Glide does not bind the request to the
     * TouchImageView: a new call does not cancel an earlier one for the same view. With the
     * no-argument constructor, the image is requested at its original size, and the drawable is
     * set by hand.
     */
    fun showImageDefaultCallbackCustom(
        context: Context,
        imageView: TouchImageView,
        url: String,
        progressBar: ProgressBar?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .error(R.color.grey_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resourceDrawable: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        progressBar?.setVisibility(View.GONE)
                        imageView.setImageDrawable(resourceDrawable)
                    }

                    // Failure hides the progress bar too and shows the error drawable. The
                    // connection message shows when no network is reported, and a load failure
                    // message otherwise.
                    override fun onLoadFailed(resourceDrawable: Drawable?) {
                        progressBar?.setVisibility(View.GONE)
                        imageView.setImageDrawable(resourceDrawable)
                        if (!NetworkUtils.isNetworkConnected(context)) {
                            Toast.makeText(
                                context,
                                context.resources.getString(R.string.connection_error),
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.load_image_failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    // Clearing only hides the progress bar; the drawable already on the view stays
                    // in place.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        progressBar?.setVisibility(View.GONE)
                    }
                })
        } catch (e: Exception) {
            GlideApp.with(context)
                .clear(imageView)
        }
    }

    /**
     * Uses the product drawable for all three states and keeps Glide's default disk caching. Both
     * listener callbacks return false, which lets Glide go on to set the resource or the error
     * drawable on the view as usual.
     */
    fun showImageDefaultListener(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions().fallback(R.drawable.ic_default_product_2)
                        .error(R.drawable.ic_default_product_2)
                        .placeholder(R.drawable.ic_default_product_2)
                        .format(DecodeFormat.PREFER_ARGB_8888).override(Int.MIN_VALUE)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A failure while offline schedules another call of this same method
                        // 1000 ms later on the main thread, and only while the view is still
                        // attached to a window.
                        if (!NetworkUtils.isNetworkConnected(context) && imageView.isAttachedToWindow) {
                            // Example: while offline with the view shown, the first failure posts
                            // a retry at +1000 ms, and each further offline failure posts another.
                            // Retries therefore repeat about once a second until a load succeeds,
                            // the view is detached, or a failure happens with a network present.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // Checked again inside the runnable because the view may have been
                                // detached during the delay.
                                if (imageView.isAttachedToWindow) {
                                    showImageDefaultListener(context, imageView, url)
                                }
                            }, 1000)
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context)
                .clear(imageView)
        }
    }

    /**
     * Same request as showImageDefault except that no disk strategy is set, so Glide's default
     * automatic strategy lets repeated loads of one url come from disk.
     */
    fun showImageDefaultWithOutClearCache(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            Glide.with(imageView)
                .load(url)
                .apply(
                    RequestOptions().fallback(R.color.grey_2)
                        .error(R.color.grey_2)
                        .placeholder(R.drawable.ic_default_product_2)
                        .format(DecodeFormat.PREFER_ARGB_8888).override(Int.MIN_VALUE)
                )
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context)
                .clear(imageView)
        }
    }

    /**
     * Shows the avatar while loading but grey on failure; a null url also ends on grey, because
     * with no fallback Glide uses the error drawable.
     */
    fun showImageDefaults(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .placeholder(R.drawable.avatar_soco)
                .error(R.color.grey_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context).clear(imageView)
        }
    }

    /**
     * DiskCacheStrategy.RESOURCE stores the decoded, transformed result on disk, so a later load
     * of the same url at the same size can skip both download and decode. On an exception, the
     * product drawable is set directly instead of clearing the view.
     */
    fun showImageWithCache(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .fallback(R.drawable.ic_default_product_2)
                .error(R.drawable.ic_default_product_2)
                .placeholder(R.drawable.ic_default_product_2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        } catch (e: Exception) {
            imageView.setImageResource(R.drawable.ic_default_product_2)
        }
    }

    /**
     * Same preset as setImageByUrl in the companion: grey fallback and error, product placeholder,
     * no disk cache, no transform or size override.
     */
    fun showingOriginalImageFromURL(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .fallback(R.color.grey_2)
                .error(R.color.grey_2)
                .placeholder(R.drawable.ic_default_product_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context).clear(imageView)
        }
    }

    /**
     * Center-crops to the target size first, then rounds the corners with radius in pixels, so the
     * corners are cut on the final cropped frame. The error drawable is added only when
     * errorDrawable is given. Otherwise no placeholder, error or fallback is set, and the default
     * disk caching applies.
     */
    fun roundedCornerImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        radius: Int,
        errorDrawable: Int? = null,
    ) {
        try {
            val request = GlideApp.with(context)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(radius))
            if (errorDrawable != null) {
                request.error(errorDrawable)
            }
            request.into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context).clear(imageView)
        }
    }
    /**
     * Fixed 8 px radius with the grey and product drawables. Glide does not apply transformations
     * to placeholders, so the product drawable shows unrounded while loading.
     */
    fun roundedCornerImageRadiusEight(
        context: Context,
        imageView: ImageView,
        url: String?,
    ) {
        try {
            GlideApp.with(context)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(8))
                .fallback(R.color.grey_2)
                .error(R.color.grey_2)
                .placeholder(R.drawable.ic_default_product_2)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context).clear(imageView)
        }
    }

    /**
     * The context parameter is shadowed by the view's own context for the load, while the catch
     * uses the parameter. sizeMultiplier(0.5f) halves the target size before decoding, so a
     * 300×200 px view is loaded at 150×100 px. With RGB_565 at 2 bytes per pixel, that is about
     * one eighth of the memory of a full-size ARGB_8888 decode.
     */
    fun roundedCustomImageSize(
        context: Context,
        imageView: ImageView,
        url: String?,
        radius: Int,
        imageDrawable: Int = 0,
    ) {
        try {
            val context = imageView.context ?: return

            GlideApp.with(context)
                .load(url)
                .apply(
                    RequestOptions().sizeMultiplier(0.5f)
                        .placeholder(R.drawable.background_light_grey_radius_8dp)
                        .fallback(imageDrawable)
                        .error(imageDrawable)
                        .transform(CenterCrop(), RoundedCorners(radius))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .into(imageView)
        } catch (e: Exception) {
            GlideApp.with(context).clear(imageView)
        }
    }

    /**
     * Writes bitmap as a JPEG into the shared Pictures collection and returns a Uri to it. The
     * name is share_review_ followed by the current epoch milliseconds.
     */
    fun saveImageToStorage(bitmap: Bitmap,context: Activity):Uri{
        // On API 29 (Q) and above, the image goes through MediaStore with a relative path, which
        // needs no storage permission for the app's own inserts; older versions write straight to
        // the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "share_review_${System.currentTimeMillis()}")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            val resolver = context.contentResolver
            // insert returns null when the provider cannot create the row; that becomes an
            // IOException before anything is written.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IOException("Failed to create new MediaStore record.")

            try {
                // use closes the stream on success and on exception alike. A null stream or a
                // false result from compress is turned into an IOException, so the catch below
                // runs.
                resolver.openOutputStream(uri).use {
                    if (it == null)
                        throw IOException("Failed to open output stream.")

                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it))
                        throw IOException("Failed to save bitmap.")
                }
                return uri

            } catch (e: Throwable) {
                context.contentResolver.delete(uri, null, null)
                throw e
            }
        }

        val extStorageDirectory: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
        val file = File(extStorageDirectory, "share_review_${System.currentTimeMillis()}")
        val outStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 99, outStream)
        outStream.close()
        return Uri.fromFile(file)
    }

    companion object {
        /**
         * Receives the decoded pixel width and height from getSize.
         */
        interface CallbackSize {
            fun size(width: Int, height: Int)
        }

        /**
         * Returns whole MiB, truncating at each division. For example, 1,572,864 bytes gives 1536
         * KB and then 1, and any size under 1,048,576 bytes gives 0. A missing file has length 0
         * and also gives 0.
         */
        fun calculateFileSize(filepath: String): Int {
            val file = File(filepath)
            val fileSizeInBytes: Long = file.length()
            val fileSizeInKB: Long = fileSizeInBytes / 1024
            val fileSizeInMB = fileSizeInKB / 1024
            return fileSizeInMB.toInt()
        }

        /**
         * Decodes url as a Bitmap at its original size, since both target dimensions are
         * Target.SIZE_ORIGINAL, just to report its dimensions. A 4000×3000 image reports 4000 and
         * 3000. The callback runs later on the main thread and only on success, so a failed load
         * never calls it.
         */
        fun getSize(
            context: Context,
            url: String?,
            callbackSize: CallbackSize,
        ) {
            try {
                GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(
                        object : SimpleTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                callbackSize.size(resource.width, resource.height)
                            }
                        }
                    )
            } catch (e: Exception) {
                val message = e.message
                "getSize() ${message}"
            }
        }

        /**
         * Loads url as a Bitmap, scales it to exactly 60×50 pixels whatever its aspect ratio, and
         * sets it as the checkbox's left compound drawable at that intrinsic size. No failure
         * callback is overridden, and the catch is empty, so any failure leaves the checkbox
         * unchanged.
         */
        fun setDrawableCheckbox(
            context: Context,
            checkBox: CheckBox,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val drawable =
                                    BitmapDrawable(
                                        context.resources,
                                        Bitmap.createScaledBitmap(resource, 60, 50, true)
                                    )
                                checkBox.setCompoundDrawablesWithIntrinsicBounds(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            } catch (e: Exception) {
            }
        }

        /**
         * Same as setDrawableCheckbox but for a TextView, with circleCrop applied before scaling.
         * The cropped circle is square, so stretching it to 60×50 pixels makes an ellipse 60 wide
         * and 50 tall.
         */
        fun setDrawableTextView(
            context: Context,
            textView: TextView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .asBitmap()
                    .circleCrop()
                    .load(url)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val drawable =
                                    BitmapDrawable(
                                        context.resources,
                                        Bitmap.createScaledBitmap(resource, 60, 50, true)
                                    )
                                textView.setCompoundDrawablesWithIntrinsicBounds(
                                    drawable,
                                    null,
                                    null,
                                    null
                                )
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            } catch (e: Exception) {
            }
        }

        /**
         * Sends an already decoded bitmap through Glide, so the placeholder handling and the
         * replacement of earlier requests on the view match URL loads; DiskCacheStrategy.NONE
         * writes nothing to disk for it.
         */
        fun setImageByBitmap(
            context: Context,
            imageView: ImageView,
            bitmap: Bitmap,
        ) {
            try {
                GlideApp.with(context)
                    .load(bitmap)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * The same resource serves as the placeholder, so it shows at once while the request runs;
         * a failed decode switches the view to grey.
         */
        fun setImageByDrawable(
            context: Context,
            imageView: ImageView,
            drawable: Int,
        ) {
            try {
                GlideApp.with(context)
                    .load(drawable)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * File(path) is built before Glide sees the request. A null path therefore throws
         * NullPointerException in the constructor and ends in the catch, so the grey fallback is
         * never reached for it.
         */
        fun setImageByFilePath(
            context: Context,
            imageView: ImageView,
            path: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(File(path))
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Baseline URL preset that several methods below vary: product drawable while loading,
         * grey for a null url or a failure, nothing cached on disk.
         */
        fun setImageByUrl(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * context defaults to null, in which case the view's own context drives the request. Disk
         * caching keeps the decoded resource, and an exception sets the product drawable directly.
         */
        fun setImageByUrlAndCache(
            context: Context? = null,
            iv: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context ?: iv.context)
                    .load(url)
                    .fallback(R.drawable.ic_default_product_2)
                    .error(R.drawable.ic_default_product_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(iv)
            } catch (e: Exception) {
                iv.setImageResource(R.drawable.ic_default_product_2)
            }
        }

        /**
         * decodeFormat trades quality for memory: PREFER_RGB_565 uses 2 bytes per pixel instead of
         * 4, though Glide still falls back to ARGB_8888 for images with transparency. The options
         * passed to apply merge into the request, so the placeholders set above remain.
         */
        fun setImageByUrlDecode(
            context: Context,
            imageView: ImageView,
            url: String?,
            decodeFormat: DecodeFormat = DecodeFormat.PREFER_ARGB_8888,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .apply(RequestOptions().format(decodeFormat).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Loads a drawable resource id with the product placeholder and grey error; unlike
         * setImageByDrawable, the placeholder is fixed.
         */
        fun setImageByUrlDrawable(context: Context, imageView: ImageView, drawable: Int) {
            try {
                GlideApp.with(context)
                    .load(drawable)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Uses placeHolder for all three states and the view's own context. DiskCacheStrategy.ALL
         * keeps both the downloaded data and the decoded resource, so a later load can reuse
         * either.
         */
        fun setImageByUrlPlaceHolder(
            imageView: ImageView,
            url: String?,
            placeHolder: Int = -1,
        ) {
            try {
                GlideApp.with(imageView.context)
                    .load(url)
                    .fallback(placeHolder)
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(imageView.context)
                    .clear(imageView)
            }
        }

        /**
         * A null view returns before Glide is touched; the catch also goes through safe calls, so
         * a null view cannot throw there.
         */
        fun setImageByUrlPlaceHolderAppCompatImageView(
            imageView: AppCompatImageView?,
            url: String?,
            placeHolder: Int = -1,
        ) {
            try {
                val context = imageView?.context ?: return
                GlideApp.with(context)
                    .load(url)
                    .fallback(placeHolder)
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            } catch (e: Exception) {
                imageView?.context?.run {
                    GlideApp.with(this)
                        .clear(imageView)
                }
            }
        }

        /**
         * File-path variant of setImageRoundByUrl: center crop, then a 10 px corner radius. A null
         * path throws inside File() and lands in the catch.
         */
        fun setImageRoundByFilePath(
            context: Context,
            imageView: ImageView,
            path: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(File(path))
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2).transform(CenterCrop(),RoundedCorners(10))
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Center crop then a 10 px radius, applied only to the loaded image; the grey and product
         * drawables are shown without rounding.
         */
        fun setImageRoundByUrl(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url).transform(CenterCrop(),RoundedCorners(10))
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Sets no transform, placeholder, error or fallback, and only turns off disk caching. With
         * no explicit transform, Glide picks one from the ImageView's scaleType, for example
         * fitCenter for the default FIT_CENTER.
         */
        fun setImageRoundByUrlFitCenter(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * Grey for every state, RGB_565 to halve bitmap memory for opaque images, and ALL disk
         * caching; the view's own context drives the request.
         */
        fun showImage(
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(imageView.context)
                    .load(url)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.color.grey_2)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(imageView.context)
                    .clear(imageView)
            }
        }

        /**
         * Same as setImageByUrl except that the mask drawable shows while loading.
         */
        fun showImageMaskDefault(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .fallback(R.color.grey_2)
                    .error(R.color.grey_2)
                    .placeholder(R.drawable.mask_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView)
            }
        }

        /**
         * circleCrop shapes only the loaded resource, not the avatar placeholder or error image.
         * imageView must not be null: the first !! throws NullPointerException inside the try, and
         * the !! in the catch throws again, so the exception reaches the caller.
         */
        @JvmStatic
        fun showImageRoundFromResource(context: Context, imageView: ImageView?, drawable: Int) {
            try {
                GlideApp.with(context)
                    .load(drawable)
                    .error(R.drawable.avatar_profile_round)
                    .circleCrop()
                    .placeholder(R.drawable.avatar_profile_round)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView!!)

            } catch (e: Exception) {
                GlideApp.with(context).clear(imageView!!)
            }
        }


        /**
         * url!! sends a null url to the catch, which clears the view, so the product fallback set
         * here is never reached for a null model.
         */
        @JvmStatic
        fun showImageRoundWith(context: Context, imageView: ImageView, url: String?) {
            try {
                GlideApp.with(context)
                    .load(url!!)
                    .error(R.drawable.ic_default_product_2)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_product_2)
                    .fallback(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * The caller picks one drawable for loading and error states; with no fallback, a null url
         * also shows it through the error drawable.
         */
        fun showImageRoundWithPlaceholder(
            context: Context,
            imageView: AppCompatImageView,
            url: String?,
            drawable: Int,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .error(drawable)
                    .circleCrop()
                    .placeholder(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * Circle-cropped product image; a null url shows the product drawable through the error
         * state, since no fallback is set.
         */
        fun showImageRoundWithProductAvatar(
            context: Context,
            imageView: AppCompatImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .error(R.drawable.ic_default_product_2)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * The model is a ColorDrawable built from url, so nothing is downloaded; url must be a
         * string Color.parseColor accepts, such as "#FF0000". An unparseable value throws
         * IllegalArgumentException before the request starts, and the catch clears the view.
         */
        fun showImageRoundWithProductAvatarColor(
            context: Context,
            imageView: AppCompatImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(ColorDrawable(Color.parseColor(url)))
                    .error(R.drawable.ic_default_product_2)
                    .circleCrop()
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * Circle-cropped profile image with the round profile avatar for loading and for failure,
         * which also covers a null url.
         */
        @JvmStatic
        fun showImageRoundWithProfileAvatar(
            context: Context,
            imageView: AppCompatImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .error(R.drawable.avatar_profile_round)
                    .circleCrop()
                    .placeholder(R.drawable.avatar_profile_round)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * url!! sends a null url straight to the catch, which clears the view, so the avatar
         * fallback set here is not reached for null.
         */
        @JvmStatic
        fun showImageRoundWithProfileAvatarWithHttpCheck(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url!!)
                    .error(R.drawable.avatar_profile_round)
                    .circleCrop()
                    .placeholder(R.drawable.avatar_profile_round)
                    .fallback(R.drawable.avatar_profile_round)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * Decodes drawable into a Bitmap on the calling thread on every call and wraps it in a
         * circular RoundedBitmapDrawable. This makes the placeholder and error images round too,
         * since circleCrop shapes only the loaded image.
         */
        fun showImageRoundWithRoundPlaceholder(
            context: Context,
            imageView: AppCompatImageView,
            url: String?,
            drawable: Int,
        ) {
            try {
                val bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    drawable
                )
                val roundDrawable =
                    RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
                        isCircular = true
                    }
                GlideApp.with(context)
                    .load(url)
                    .error(roundDrawable)
                    .placeholder(roundDrawable)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(context)
                    .clear(imageView)
            }
        }

        /**
         * The explicit centerCrop fills the view whatever its scaleType; the cropped result is
         * what RESOURCE caching stores on disk.
         */
        fun showImageWithCacheCenterCrop(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .centerCrop()
                    .fallback(R.drawable.ic_default_product_2)
                    .error(R.drawable.ic_default_product_2)
                    .placeholder(R.drawable.ic_default_product_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(R.drawable.ic_default_product_2)
            }
        }

        /**
         * placeHolder covers all three states, and the decoded resource is cached on disk; an
         * exception sets placeHolder on the view directly.
         */
        fun showImageWithCacheCustomPlaceHolder(
            context: Context,
            imageView: ImageView,
            url: String?,
            placeHolder: Int,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .fallback(placeHolder)
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolder)
            }
        }
        /**
         * override fixes the decode size at 48.dp by 48.dp instead of the view's measured size,
         * and centerCrop fills that square. No disk strategy is set, so Glide's default applies.
         */
        fun showImageWithCenterCrop(
            context: Context,
            imageView: ImageView,
            url: String?,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .centerCrop()
                    .fallback(R.drawable.ic_default_product_2)
                    .error(R.drawable.ic_default_product_2)
                    .apply(
                        RequestOptions().override(
                            48.dp,
                            48.dp
                        )
                    )
                    .placeholder(R.drawable.ic_default_product_2)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(R.drawable.ic_default_product_2)
            }
        }
        /**
         * Like showImageWithCacheCustomPlaceHolder but with no disk cache, so every load fetches
         * the data again unless it is still in memory.
         */
        fun showImageWithCustomPlaceHolder(
            context: Context,
            imageView: ImageView,
            url: String?,
            placeHolder: Int,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .fallback(placeHolder)
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolder)
            }
        }

        /**
         * No fallback is set, so a null url shows placeHolder through the error drawable; the
         * default disk caching applies.
         */
        fun showImageWithPlaceHolderOrig(
            context: Context,
            imageView: ImageView,
            url: String?,
            placeHolder: Int,
        ) {
            try {
                GlideApp.with(context)
                    .load(url)
                    .error(placeHolder)
                    .placeholder(placeHolder)
                    .into(imageView)
            } catch (e: Exception) {
                imageView.setImageResource(placeHolder)
            }
        }
        /**
         * No placeholder, error or fallback; the view keeps its current content until the image
         * arrives.
         */
        fun showImageWithoutPlaceHolder(
            imageView: ImageView,
            url: String?,
        ) {
            // A null url returns without starting or clearing a request, so the view keeps what it
            // showed, and any earlier request bound to it keeps running.
            url ?: return
            try {
                GlideApp.with(imageView.context)
                    .load(url)
                    .into(imageView)
            } catch (e: Exception) {
                GlideApp.with(imageView.context)
                    .clear(imageView)
            }
        }
    }
}
