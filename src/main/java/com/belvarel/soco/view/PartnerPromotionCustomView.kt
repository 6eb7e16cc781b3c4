/*
 * Shows a shop promotion as a fixed-height card with its featured banner and title, and opens the
 * promotion detail screen when the card is tapped. Construction inflates the cell layout, forces
 * full width and a height from a dimension resource through layout params, then builds the holder
 * over the inflated children. setData then fills the card through that holder.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.promotion.PartnerPromotionDetailNew

/**
 * Card showing a shop promotion's featured banner and title.
 */
class PartnerPromotionCustomView : FrameLayout {

    private lateinit var ctx : Context
    lateinit var viewHolder: ViewHolder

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
        inflate(context, R.layout.partner_promotion_cell_index, this)

        //set the layout params
        val height = ctx.resources.getDimensionPixelSize(R.dimen.size_312dp)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height)

        this.layoutParams = params

        viewHolder = ViewHolder(this)

    }

    fun setData(partnerPromotionDataResponse : ShopPromotion) {

        // The match is case-sensitive because ignoreCase is false. Only the first matching image
        // is used, and nothing is loaded if none matches.
        val featured = partnerPromotionDataResponse.images?.firstOrNull {
            it.type.equals(ctx.resources.getString(R.string.featured_banner), false)
        }?.url

        featured?.let {
            ImageUtils.setImageByUrl(ctx, viewHolder.imagePartnerBanner, it)
        }

        val shopTitle = partnerPromotionDataResponse.title

        // A null or empty title leaves the previous text in place, which matters when the view is
        // bound again with another promotion.
        if (!shopTitle.isNullOrEmpty()) {
            viewHolder.textPartnerTitle.text = shopTitle
        }

        // The whole card is the tap target, and each call replaces the earlier listener.
        viewHolder.cardContainer.setOnClickListener {
            PartnerPromotionDetailNew.start(ctx, partnerPromotionDataResponse, null)
        }

    }



    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        var imagePartnerBanner : AppCompatImageView
        var textPartnerTitle : TextView
        var cardContainer : CardView

        init {
            imagePartnerBanner = containerView.findViewById(R.id.imagePartnerBanner)
            textPartnerTitle = containerView.findViewById(R.id.textPartnerTitle)
            // View.setElevation takes pixels, so this is 2 pixels rather than 2dp.
            cardContainer = containerView.findViewById<CardView>(R.id.cardContainer).apply {
                elevation = 2f
            }
        }
    }
}
