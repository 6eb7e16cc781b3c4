/*
 * Displays one shop promotion as a banner image with an uppercased title, and opens the promotion
 * detail screen when the banner is tapped. Every constructor runs init, which inflates the layout
 * into this view before building the holder, so the holder's lookups find the inflated children.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.promotion.PartnerPromotionDetailNew

class PartnerDetailPromotion : FrameLayout {
    lateinit var viewHolder: ViewHolderData
    private lateinit var ctx : Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        ctx = context
        inflate(context,R.layout.promotion_recycler_data, this)
        viewHolder = ViewHolderData(this)
    }


    /**
     * Locale.ROOT keeps the uppercasing the same under every device locale. A missing promo name
     * sets the title to null, and each call replaces the banner's click listener with one for this
     * promotion.
     */
    fun setData(partnerPromotionDataResponse : ShopPromotion) {

        // Uses the first image whose type exactly matches the featured-banner string resource.
        // With no images or no match, the banner keeps whatever it showed before.
        val featured = partnerPromotionDataResponse.images?.filter {
            it.type.equals(ctx.resources.getString(R.string.featured_banner))
        }?.firstOrNull()?.url

        featured?.let {imageUrl->
            ImageUtils.showImageWithCacheCenterCrop(ctx,viewHolder.imagePartnerBanner as AppCompatImageView,imageUrl)
        }

        //set Partner Info
        viewHolder.textPartnerTitle?.text = partnerPromotionDataResponse?.more_info?.promo_name?.uppercase(java.util.Locale.ROOT)

        //handle click of promotion
        viewHolder.imagePartnerBanner.setOnClickListener {
            PartnerPromotionDetailNew.start(ctx, partnerPromotionDataResponse, null)
        }

    }



    /**
     * Caches the banner and title lookups from the view passed in, which here is this layout
     * itself.
     */
    class ViewHolderData(containerView: View)  : RecyclerView.ViewHolder(containerView) {
        var imagePartnerBanner  : ImageView
        var textPartnerTitle : TextViewBrandon

        init {
            imagePartnerBanner = containerView.findViewById(R.id.img_promotion_content)
            textPartnerTitle = containerView.findViewById(R.id.title_promotion)
        }
    }
}
