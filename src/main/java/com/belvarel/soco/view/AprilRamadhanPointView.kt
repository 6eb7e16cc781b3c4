/*
 * Shows a mission's earned SOCO points and vouchers in a FrameLayout, with a link that opens
 * AprilRamadhanHistoryActivity. The activity gets the mission id and both totals. Either
 * setPointData overload binds the same three views, one taking a GreatMissionData and the other
 * the separate values. The constructors run init first, so the lateinit viewHolder and ctx exist
 * before either overload is called.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.AprilRamadhanHistoryActivity
import com.belvarel.soco.model.greatmission.GreatMissionData

class AprilRamadhanPointView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.april_ramadhan_point_view, this)
        layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    fun setPointData(greatMissionData: GreatMissionData) {
        // Each call replaces the previous click listener, so the history screen always opens with
        // the values from the latest bind.
        viewHolder.lihatRewardsView.setOnClickListener {
            AprilRamadhanHistoryActivity.start(
                ctx,
                greatMissionData.mission_id,
                greatMissionData.total_earned_soco_points,
                greatMissionData.total_earned_voucher
            )
        }
        // The totals are shown as their plain toString text, with no number formatting.
        viewHolder.pointTextView.text = greatMissionData.total_earned_soco_points.toString()
        viewHolder.voucherPoint.text = greatMissionData.total_earned_voucher.toString()
    }


    /**
     * Nullable parameters go through toString, so a null total is shown as the text "null", and a
     * null missionId is passed on unchanged.
     */
    fun setPointData(missionId: String?, total_earned_soco_points: Int?, total_earned_voucher: Int?) {
        viewHolder.lihatRewardsView.setOnClickListener {
            AprilRamadhanHistoryActivity.start(
                ctx,
                missionId,
                total_earned_soco_points,
                total_earned_voucher
            )
        }
        viewHolder.pointTextView.text = total_earned_soco_points.toString()
        viewHolder.voucherPoint.text = total_earned_voucher.toString()
    }

    /**
     * Holds the three lookups done once in init, after the layout is inflated into this view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pointTextView: TextView = view.findViewById(R.id.pointTextView)
        val voucherPoint: TextView = view.findViewById(R.id.voucherPoint)
        val lihatRewardsView: TextView = view.findViewById(R.id.lihatRewardsView)
    }

}
