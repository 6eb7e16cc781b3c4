/*
 * A selectable tile that shows a point amount and styles itself from a PointViewData. Every
 * constructor runs init, which inflates the layout and only then builds the holder that looks up
 * the text and frame views. setData sets the number, border and text colour, and installs a click
 * handler. The selected state lives in the data object, not in the view. A tap on an enabled tile
 * marks the data selected and posts it on the default EventBus, but does not restyle the tile; the
 * pink border appears only when setData is called again with isSelected true.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.PointViewData
import org.greenrobot.eventbus.EventBus

class RedeemSocoPointView : FrameLayout {

    private lateinit var ctx: Context
    /**
     * Assigned in init, so it is ready once any constructor returns.
     */
    lateinit var viewHolder: ViewHolder

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pointText: TextView = view.findViewById(R.id.pointText)
        val pointViewLayout: FrameLayout = view.findViewById(R.id.pointViewLayout)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.redeem_soco_point_view, this)
        // Must follow inflate: the holder's findViewById calls need the inflated children, and its
        // non-null properties would fail without them.
        viewHolder = ViewHolder(this)
    }

    fun setData(data: PointViewData) {

        viewHolder.pointText.text = data.point.toString()

        // Three looks result: enabled and selected gives a pink border with black text, enabled
        // but unselected gives a grey border with black text, and disabled gives a grey border
        // with warm grey text whatever isSelected says.
        if (data.isEnabled) {
            if (data.isSelected) {
                viewHolder.pointViewLayout.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.border_gamification_pink_radius_4dp
                )
            } else {
                viewHolder.pointViewLayout.background = ContextCompat.getDrawable(
                    ctx,
                    R.drawable.border_grey_radius
                )
            }
            viewHolder.pointText.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        } else {
            viewHolder.pointViewLayout.background = ContextCompat.getDrawable(
                ctx,
                R.drawable.border_grey_radius
            )
            viewHolder.pointText.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
        }

        viewHolder.pointViewLayout.setOnClickListener {
            if (data.isEnabled) {
                // Mutates the shared data instance and never clears the flag here, so deselecting
                // other tiles is left to whoever receives the event.
                data.isSelected = true
                // Subscribers receive this same PointViewData object, already flagged selected.
                EventBus.getDefault().post(data)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }
}
