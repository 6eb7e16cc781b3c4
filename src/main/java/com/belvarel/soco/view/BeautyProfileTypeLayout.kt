/*
 * Inflates a rounded chip that shows one interest subtag's name and optional image, and styles it
 * either as a pink clickable "see more" chip or as a grey static chip. Every constructor routes to
 * init, which inflates the layout, caches the child views in a ViewHolder and reports a screen
 * event. setData can then be called any number of times to rebind the same chip.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserInterstSubtag

class BeautyProfileTypeLayout : FrameLayout {
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    /**
     * ctx and viewHolder are lateinit, so setData depends on this running first; every constructor
     * calls it. It also sends the "CompletedBeautyProfile" screen event once for each chip
     * created.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.beauty_profile_type_layout, this)
        viewHolder = ViewHolder(this)
        BaseApplication.screenTracker("CompletedBeautyProfile")

    }

    /**
     * A null subtag gives empty text and a hidden image.
     */
    internal fun setData(
        userInterestSubtag: UserInterstSubtag?,
        onClickSeeMore: (() -> Unit)? = null
    ) {
        viewHolder.text.text = userInterestSubtag?.name ?: ""
        if (!userInterestSubtag?.image.isNullOrEmpty()) {
            viewHolder.image.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(ctx, viewHolder.image, userInterestSubtag?.image)
        } else {
            viewHolder.image.visibility = View.GONE
        }
        // The chip kind is chosen by matching the display name against the localized see_more
        // string, so only a subtag whose name equals that text exactly gets the pink style and the
        // callback.
        if ((userInterestSubtag?.name
                ?: "") == ctx.resources?.getString(R.string.see_more)
        ) {
            viewHolder.textItemLayout.background =
                ContextCompat.getDrawable(ctx, R.drawable.rectangle_pink_bg_radius_16)
            viewHolder.textItemLayout.setOnClickListener { onClickSeeMore?.invoke() }
        } else {
            viewHolder.textItemLayout.background =
                ContextCompat.getDrawable(ctx, R.drawable.rectangle_grey_5_radius_16)
            // The listener is cleared and clickable is reset because a chip bound earlier as "see
            // more" would otherwise keep its handler and stay tappable after being rebound to a
            // normal subtag.
            viewHolder.textItemLayout.setOnClickListener(null)
            viewHolder.textItemLayout.isClickable = false
        }
    }

    /**
     * Holds the inflated children, looked up once in init. RecyclerView.ViewHolder serves here
     * only as a container for these references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.text)
        val image: AppCompatImageView = view.findViewById(R.id.image)
        val textItemLayout: ConstraintLayout = view.findViewById(R.id.textItemLayout)
    }

}
