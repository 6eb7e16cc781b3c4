/*
 * A filter chip that shows a star rating. It inflates its layout into itself and keeps the child
 * views in a ViewHolder. setData styles those views for the selected or unselected state and wires
 * the layout's click to post the bound data object on the default EventBus.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.RatingFilterPojo
import org.greenrobot.eventbus.EventBus

class RatingFilterView : FrameLayout {

    /**
     * This is created in init, so setData can be called any time after construction.
     */
    internal lateinit var viewHolder: RatingFilterView.ViewHolder
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.rating_filter_view, this)
        viewHolder = ViewHolder(this)

    }


    @SuppressLint("SetTextI18n")
    internal fun setData(data: RatingFilterPojo) {
        // A non-empty rating must parse as an integer; "4" gives four stars, all filled, with the
        // label "4". An empty string leaves the previous stars and label.
        if (data.rating.isNotEmpty()) {
            viewHolder.rating.numStars = data.rating.toInt()
            viewHolder.rating.rating = data.rating.toFloat()
            viewHolder.ratingText.text = data.rating
        }
        // Both branches set a colour filter on this same drawable, so each call restyles it fully
        // for the current state.
        val d: Drawable = viewHolder.rating.progressDrawable
        if (data.isClicked) {
            viewHolder.ratingViewLayout.background = ContextCompat.getDrawable(ctx, R.drawable.round_filter_pink_radius_16)
            // BlendModeColorFilter needs API 29, so older devices use the PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                d.colorFilter = BlendModeColorFilter(ContextCompat.getColor(ctx, R.color.white), BlendMode.SRC_IN)
            } else d.setColorFilter(ContextCompat.getColor(ctx, R.color.white), PorterDuff.Mode.SRC_ATOP)
            viewHolder.ratingText.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            viewHolder.ratingViewLayout.background = ContextCompat.getDrawable(ctx, R.drawable.background_round_filter_white)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                d.colorFilter = BlendModeColorFilter(ContextCompat.getColor(ctx, R.color.colorRosePink), BlendMode.SRC_IN)
            } else d.setColorFilter(ContextCompat.getColor(ctx, R.color.colorRosePink), PorterDuff.Mode.SRC_ATOP)
            viewHolder.ratingText.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))

        }
        // Each call replaces the listener, so a click posts the RatingFilterPojo that was bound
        // most recently.
        viewHolder.ratingViewLayout.setOnClickListener {
            EventBus.getDefault().post(data)
        }
    }

    /**
     * Groups the three child views, which are looked up once when init builds it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rating: RatingBar = view.findViewById(R.id.rating)
        val ratingText: TextViewBrandon = view.findViewById(R.id.ratingText)
        val ratingViewLayout: LinearLayout = view.findViewById(R.id.ratingViewLayout)
    }

}
