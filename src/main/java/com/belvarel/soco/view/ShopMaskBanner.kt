/*
 * Shows a promotion banner image. Init inflates the layout and captures its image view in a
 * ViewHolder. setData then loads into that view, through the cached image loader, the URL of the
 * first image of type "image_mobile" in a ShopPromotion.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.promotion.ShopPromotion

@SuppressLint("ViewConstructor")
class ShopMaskBanner : FrameLayout {

    var viewHolder: ViewHolder? = null
    /**
     * Set in init, which every constructor calls, so setData can use it without a null check.
     */
    private lateinit var imageUtils: ImageUtils
    private var ctx: Context? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()
        inflate(context, R.layout.mask_shop_banner, this)

        viewHolder = ViewHolder(this)
    }


    fun setData(maskPojo: ShopPromotion) {
        if (maskPojo.images != null && maskPojo ?.images!!.isNotEmpty()) {
            // Scans in order and stops at the first "image_mobile" entry even when its URL is null
            // or empty, in which case nothing loads and later entries of that type are ignored;
            // with no such entry the view keeps its previous image.
            for (i in 0 until maskPojo.images!!.size) {
                if (maskPojo.images!![i].type.equals("image_mobile")) {
                    if (maskPojo.images!![i].url != null && !(maskPojo.images!![i].url).equals("")) {
                            imageUtils.showImageWithCache(
                                context,
                                viewHolder!!.imgLaunchBrand,
                                maskPojo.images!![i].url)
                        }
                    break
                }
            }
        }

        viewHolder?.imgLaunchBrand?.setOnClickListener {
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Holds the banner image view, looked up once from the inflated layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgLaunchBrand: AppCompatImageView = view.findViewById(R.id.img_launch_brand)
    }

}
