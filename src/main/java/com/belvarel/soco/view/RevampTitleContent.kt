/*
 * A title header that inflates revamp_title_content and keeps its child views in a ViewHolder so
 * callers can reach them directly. setImageInsteadOfTextView swaps the text title for an image
 * loaded from a URL, or hides both when no URL is given.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import kotlin.jvm.JvmField

class RevampTitleContent : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        init(context)
    }

    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    /**
     * The ViewHolder must be built after inflate because its lookups search the children just
     * added to this view; every constructor calls this, so viewHolder is ready once construction
     * ends.
     */
    fun init(context: Context) {
        inflate(context, R.layout.revamp_title_content, this)
        ctx = context
        viewHolder = ViewHolder(this)
    }

    /**
     * The text title is hidden in every case; with the default empty string or with null, the
     * image card is hidden too, so no title shows at all.
     */
    fun setImageInsteadOfTextView(imageUrl: String? = "") {
        viewHolder.txt_title.visibility = View.GONE
        if (!imageUrl.isNullOrEmpty()) {
            viewHolder.img_daily_deals_title_cardView.visibility = View.VISIBLE
            ImageUtils.setImageByUrlAndCache(ctx, viewHolder.img_daily_deals_title, imageUrl)
        } else {
            viewHolder.img_daily_deals_title_cardView.visibility = View.GONE
        }
    }


    /**
     * Looks up each child once; if an id is absent from the layout, assigning the null result to a
     * non-null property throws right here.
     */
    class ViewHolder(view: View) {
        @JvmField
        val txt_title: TextViewBrandon = view.findViewById(R.id.txt_title)
        @JvmField
        val txt_best_review_title: TextViewBrandon = view.findViewById(R.id.txt_best_review_title)
        @JvmField
        var txt_see_all: TextViewBrandon = view.findViewById(R.id.txt_see_all)
        var img_daily_deals_title_cardView: CardView = view.findViewById(R.id.img_daily_deals_title_cardView)
        var img_daily_deals_title: AppCompatImageView = view.findViewById(R.id.img_daily_deals_title)
    }
}
