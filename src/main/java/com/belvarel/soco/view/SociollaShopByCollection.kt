/*
 * Shows one tappable banner image: it loads the banner's mobile image and opens ShopCompaign with
 * the banner's name when tapped. All three constructors go through init, so the inflated layout,
 * the holder and the image loader exist before setDataCollection is called. Each setDataCollection
 * call rebinds both the image and the click action.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.ui.landingPage.activity.ShopCompaign

class SociollaShopByCollection : FrameLayout {

    /**
     * Assigned in init, which every constructor calls, so it is set before any public method runs.
     */
    lateinit var viewHolder: ViewHolder

    private var imageUtils: ImageUtils? = null
    private var ctx: Context? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Kept so the click listener can pass it to ShopCompaign.start later.
        ctx = context
        // Inflating with this as the root attaches the layout here, so the ViewHolder below can
        // find img_exclusive.
        inflate(context, R.layout.image_shop_collection, this)

        viewHolder = ViewHolder(this)
        imageUtils = ImageUtils()

    }

    fun setDataCollection(exclusivePojo: Banner) {
        // The image is loaded only for a non-null, non-empty mobile URL; otherwise the image view
        // is left as it was.
        if (!exclusivePojo.image?.mobile.isNullOrEmpty() && exclusivePojo.image?.mobile != null) {
            imageUtils!!.showImageWithCache(
                context,
                viewHolder.imgExclusive,
                exclusivePojo.image?.mobile)
        }

        // Each call replaces the previous listener, so a tap uses only the latest Banner.
        viewHolder.imgExclusive.setOnClickListener {
            // A tap does nothing unless more_info.name is non-null.
            val name = exclusivePojo.more_info?.name ?: return@setOnClickListener
            ShopCompaign.start(ctx!!, name)
        }
    }

    /**
     * Holds the lookup of the image view inside this layout.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgExclusive: AppCompatImageView = itemView.findViewById(R.id.img_exclusive)

    }
}
