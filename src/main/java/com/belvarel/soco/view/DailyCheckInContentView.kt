/*
 * Renders one day of a daily check-in calendar from a DailyCheckInCalenderPojo. Every constructor
 * calls init, which inflates the layout into this FrameLayout and then wraps the frame in a
 * ViewHolder that caches its child views. setData reads only that cached holder. The points value
 * decides whether the points label and image show, and the check-in flag picks the text colour,
 * background and day icon.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.greatmission.DailyCheckInCalenderPojo

class DailyCheckInContentView: FrameLayout {

    var viewHolder: ViewHolder?=null
    /**
     * The holder wraps this frame rather than a list item, so its lookups search the inflated
     * children; building it before inflation would fail the lookups.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val daysDefultTv: TextView = itemView.findViewById<TextView>(R.id.daysDefultTv)
        val daysDefultImage: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.daysDefultImage)
        val daysDefultSpImage: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.daysDefultSpImage)
        val dailyCheckinSpPoints: TextView = itemView.findViewById<TextView>(R.id.dailyCheckinSpPoints)
        val daily_checkin_point_rect_bg: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.daily_checkin_point_rect_bg)
    }

    /**
     * Set in init and used by setData to resolve colours and drawables.
     */
    private lateinit var ctx: Context

    constructor(ctx: Context): super(ctx) {
        init(ctx)
    }
    constructor(ctx: Context, attrs: AttributeSet): super(ctx,attrs) {
        init(ctx)
    }
    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int): super(ctx, attrs, defStyle) {
        init(ctx)
    }

    private fun init(context: Context) {

        ctx=context

        // Passing this as root attaches the layout's views as children of the frame, which the
        // holder's lookups need.
        View.inflate(context, R.layout.daily_checkin_content_view,this)

        viewHolder = ViewHolder(this)
    }

    fun setData(dailyCheckInCalenderPojo:DailyCheckInCalenderPojo){

        // INVISIBLE keeps the space the label and image take up. Both branches set visibility, so
        // a later call can undo an earlier one; for example, points 5 shows "5".
        if (dailyCheckInCalenderPojo.points==0){
            viewHolder?.dailyCheckinSpPoints?.visibility= View.INVISIBLE
            viewHolder?.daysDefultSpImage?.visibility= View.INVISIBLE
        }else{
            viewHolder?.dailyCheckinSpPoints?.visibility= View.VISIBLE
            viewHolder?.daysDefultSpImage?.visibility= View.VISIBLE
            viewHolder?.dailyCheckinSpPoints?.text=dailyCheckInCalenderPojo.points.toString()
        }

        viewHolder?.daysDefultTv?.text= dailyCheckInCalenderPojo.socoMessage

        // With the explicit comparison to true, anything other than true gets the not-done
        // styling: black text, the default background and the default icon.
        if (dailyCheckInCalenderPojo.isDailycheckinDone==true){
            viewHolder?.dailyCheckinSpPoints?.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            viewHolder?.daily_checkin_point_rect_bg?.background = ContextCompat.getDrawable(ctx, R.drawable.ic_daily_checkin_point_rect_bg_red)
            viewHolder?.daysDefultImage?.setImageResource(R.drawable.ic_days_checked_in_red)
        }else{
            viewHolder?.dailyCheckinSpPoints?.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            viewHolder?.daily_checkin_point_rect_bg?.background = ContextCompat.getDrawable(ctx, R.drawable.ic_daily_checkin_point_rect_bg)
            viewHolder?.daysDefultImage?.setImageResource(R.drawable.ic_days_default)
        }

    }


}
