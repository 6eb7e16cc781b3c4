/*
 * Shows a swipeable set of product images, one zoomable TouchImageView per page, and loads each
 * image while a progress indicator is shown. Callers replace the whole list through addAll.
 * Because getItemPosition always returns POSITION_NONE, the pager rebuilds every page after each
 * change instead of reusing old ones. When a touch gesture on a zoomed image is cancelled, that
 * page hands the image to the registered OnResetImageListener so the caller can reset its zoom.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.imagezoominzoomout.TouchImageView
import com.belvarel.soco.model.product.Images

class ProductImageZoomInZoomOutAdapter(
    private val context: Context,
) : PagerAdapter() {
    /**
     * getCount reads the size of this list, so reassigning it without notifyDataSetChanged leaves
     * the pager counting stale pages; addAll does both steps.
     */
    var data = listOf<Images>()
    private val imageUtils = ImageUtils();
    /**
     * This listener is optional; while it is unset, cancelled gestures on zoomed images are
     * ignored.
     */
    private var onResetImageListener: OnResetImageListener? = null

    fun addAll(data: List<Images>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnResetImageListener(onResetImageListener: OnResetImageListener) {
        this.onResetImageListener = onResetImageListener
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as (LayoutInflater)
        val view = layoutInflater.inflate(
            R.layout.update_image_zoom_preview_item,
            container,
            false
        )
        val imagePreview =
            view.findViewById<TouchImageView>(R.id.img_preview)
        val preLoader = view.findViewById<ProgressBar>(R.id.pre_loader_img_preview)

        // A page whose url is null keeps the layout's default content, and no load is started for
        // it.
        data[position].url?.let { url ->
            imageUtils.showImageDefaultCallbackCustom(
                context,
                imagePreview,
                url,
                preLoader
            )
        }
        imagePreview.setOnTouchListener { v, event ->
            if (event != null) {
                // Only ACTION_CANCEL is acted on, which arrives when another view, such as the
                // pager during a swipe, takes over the gesture; only a zoomed image is passed on
                // to be reset.
                when (event.action) {
                    MotionEvent.ACTION_CANCEL -> {
                        Log.e("Andorid:", "ACTION_CANCEL" + imagePreview.isZoomed)
                        if (imagePreview.isZoomed) {
                            onResetImageListener?.onResetImage(imagePreview)
                        }
                    }
                }
            }
            return@setOnTouchListener true
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Pages are keyed by their root view, which instantiateItem returns and destroyItem
        // removes.
        return view == `object`
    }
}
