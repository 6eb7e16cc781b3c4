/*
 * Shows one promotion banner image. Every constructor runs init, which inflates the banner layout
 * into this frame and wraps the frame in a ViewHolder. setData later uses that holder to find the
 * image view and hands the chosen image URL to ImageUtils for cached loading, so init must have
 * run first.
 */
package com.belvarel.soco.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.promotion.ShopPromotion

class PromotionBannerView : FrameLayout {

    private lateinit var imageUtils: ImageUtils
    private lateinit var ctx: Context
    var viewHolder: ViewHolder? = null

    /**
     * Holds the inflated banner and looks up the image view once, not on every setData call.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgLaunchPromotion: AppCompatImageView

        init {
            imgLaunchPromotion = view.findViewById(R.id.img_launch_promotion)
        }
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()
        inflate(context, R.layout.promotion_banner_layouts, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Loads only the first image whose type is "mobile_web". A null or empty list, or no match,
     * leaves the current image unchanged.
     */
    fun setData(maskPojo: ShopPromotion) {
        if (maskPojo.images!=null && maskPojo.images!!.isNotEmpty()){
            val image = maskPojo.images?.firstOrNull { e-> e.type=="mobile_web" }
            if (image !=null){
                imageUtils.showImageWithCache(context,viewHolder!!.imgLaunchPromotion,image.url)

            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
}
