/*
 * Serves one ViewPager page per photo entry. When the last entry has no image path, its page is an
 * add-photo slot; every other page loads its path with Glide and picks a scale type from the
 * bitmap's shape. Taps go to ICallbackClick: tapping the add slot opens the picker, and the crop
 * button turns the image into a file path before it calls cropImageClicked. updateList only swaps
 * the backing list, and because getItemPosition returns POSITION_NONE, a later
 * notifyDataSetChanged rebuilds every page.
 */
package com.belvarel.soco.adapter

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AddPhotoPojo
import com.belvarel.soco.utils.PathUtils
import java.util.ArrayList

class AddPhotoAdapter(
    context: Context,
    private var dataPhoto: ArrayList<AddPhotoPojo>,
    var iCallbackClick: ICallbackClick
) : PagerAdapter() {
    /**
     * Set once in init from the constructor's context; each page is inflated with it.
     */
    private var layoutInflater: LayoutInflater
    var ctx: Context


    /**
     * Positions passed here are page indexes, except that the last page reports -1.
     */
    interface ICallbackClick {
        fun cropImageClicked(imagePath: String, position: Int)
        fun openPicker(position: Int)
    }

    init {
        ctx = context

        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View? =
            layoutInflater?.inflate(R.layout.item_viewpager_photo, container, false)
        val photoImageView = itemView?.findViewById<ImageView>(R.id.image_view_pure)
        val imageView = itemView?.findViewById<ImageView>(R.id.image_crop)
        val linearLayoutAddPhoto =
            itemView?.findViewById<LinearLayout>(R.id.linear_add_photo_icon)

        // Only the final entry can become the add slot, and only while its imagePath is null or
        // empty; an empty path anywhere else still goes to Glide.
        if (position == dataPhoto.size - 1 && (dataPhoto[position].imagePath == null || dataPhoto[position].imagePath!!
                .isEmpty())
        ) {
            imageView?.visibility = View.GONE
            linearLayoutAddPhoto?.visibility = View.VISIBLE
            photoImageView?.setImageResource(R.drawable.ic_add_photo_large)
            photoImageView?.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            try {
                imageView?.visibility = View.VISIBLE
                linearLayoutAddPhoto?.visibility = View.GONE

                Glide.with(ctx!!)
                    .asBitmap()
                    .load(dataPhoto[position].imagePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val height = bitmap.height
                            val width = bitmap.width
                            var diff = 0
                            // For example, a 1200x800 bitmap gives diff 400 and is center-cropped,
                            // while 820x800 gives 20 and is drawn with FIT_XY.
                            diff = if (height > width) {
                                height - width
                            } else {
                                width - height
                            }
                            // Clearly non-square images are cropped, near-square ones are stretched
                            if (diff > 100) {
                                photoImageView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            } else {
                                photoImageView?.setScaleType(ImageView.ScaleType.FIT_XY)
                            }

                            ImageUtils.setImageByBitmap(ctx, photoImageView!!, bitmap)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } catch (e: Exception) {
                Log.e("exception", "" + e)
                e.printStackTrace()
            }
        }

        // Only the last page reacts, and it always asks the picker for -1, whether or not that
        // page already shows an image.
        photoImageView?.setOnClickListener { v: View? ->
            if (position == dataPhoto.size - 1) {
                iCallbackClick?.openPicker(-1)
            }
        }
        imageView?.setOnClickListener {
            // The last page reports -1 as its position to the callback
            var cropPosition = position

            if (position == dataPhoto.size - 1) {
                cropPosition = -1
            }
            // A network image is first downloaded as a bitmap, then stored through
            // Utils.getImageUri and resolved by PathUtils to a file path; if the path comes back
            // null, the callback is not called.
            if (URLUtil.isNetworkUrl(dataPhoto[position].imagePath)) {
                // Fixes the reported position in a val before the asynchronous Glide target
                // captures it.
                val finalPosition = cropPosition

                Glide.with(ctx!!)
                    .asBitmap()
                    .load(dataPhoto[position].imagePath)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            bitmap: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val tempUri =
                                Utils.getImageUri(ctx!!, bitmap)
                            val path = PathUtils.getPath(ctx!!, tempUri)
                            if (path != null) {
                                iCallbackClick?.cropImageClicked(path, finalPosition)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                if (dataPhoto[position].imagePath != null) {
                    val myImageUri = Uri.parse(dataPhoto[position].imagePath)
                    // Content and file URIs are resolved to a filesystem path; any other string,
                    // such as a bare path, goes to the callback unchanged.
                    if (myImageUri.scheme != null && (myImageUri.scheme == ContentResolver.SCHEME_CONTENT || myImageUri.scheme == ContentResolver.SCHEME_FILE)) {
                        val path = PathUtils.getPath(
                            ctx!!,
                            Uri.parse(dataPhoto[position].imagePath)
                        )
                        if (path != null) {
                            iCallbackClick?.cropImageClicked(path, cropPosition)
                        }
                    } else {
                        iCallbackClick?.cropImageClicked(dataPhoto[position].imagePath!!, cropPosition)
                    }
                }
            }
        }
        // The page view is both added to the container and returned as the page key, which is what
        // the identity check in isViewFromObject relies on.
        container.addView(itemView)
        return itemView!!
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    override fun getCount(): Int {
        return dataPhoto.size
    }

    /**
     * Does not notify the pager, so the caller must call notifyDataSetChanged for the new list to
     * appear.
     */
    fun updateList(dataPhoto: ArrayList<AddPhotoPojo>) {
        this.dataPhoto = dataPhoto
    }

    /**
     * Marks every existing page as stale, so any data change rebuilds all pages instead of reusing
     * them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
