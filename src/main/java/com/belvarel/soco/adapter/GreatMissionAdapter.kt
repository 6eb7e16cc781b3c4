/*
 * Shows a list of SubMission entries, picking one of four row kinds by the mission_type string.
 * getItemViewType maps that string to a constant. onCreateViewHolder builds a matching custom view
 * object and returns its viewHolder as the row. onBindViewHolder hands the holder back to the
 * stored view object of that kind, then sets the top margin and data through it. Each of the four
 * view fields keeps only the most recently created object of its kind, and rows of an unknown type
 * are built but collapsed.
 */
package com.belvarel.soco.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.view.GreatMissionCompleteBeautyProfileView
import com.belvarel.soco.view.GreatMissionDailyCheckInView
import com.belvarel.soco.view.GreatMissionShopSpecifCategoryView
import com.belvarel.soco.view.GreatMissionWriteReviewView

class GreatMissionAdapter(private var dataPojo: ArrayList<SubMission>, var activity: GreatMissionActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the latest view object created for each row kind, shared by every row of that kind.
     * These fields are set only in onCreateViewHolder, so binding a holder relies on a holder of
     * the same type having been created first.
     */
    private lateinit var greatMissionDailyCheckInView: GreatMissionDailyCheckInView
    private lateinit var completeBeautyProfileView: GreatMissionCompleteBeautyProfileView
    private lateinit var greateMissionShopSpecifCategoryView: GreatMissionShopSpecifCategoryView
    private lateinit var greatMissionWriteReviewView: GreatMissionWriteReviewView

    /**
     * View type codes returned by getItemViewType; 0 is left for any unrecognised mission type.
     */
    companion object {
        const val daily_checkIn = 1
        const val complete_beauty_profile = 2
        const val shopping = 3
        const val add_review = 4
    }

    override fun getItemCount(): Int {
        return dataPojo.size
    }

    /**
     * The comparison is exact and case-sensitive, so for example "Shopping" or "daily_checkin"
     * falls through to 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Any other mission_type gives 0. onCreateViewHolder builds a daily check-in view for it,
        // and onBindViewHolder hides that row instead of filling it with data.
        return if (dataPojo[position].mission_type == "daily-checkin")
            daily_checkIn
        else if (dataPojo[position].mission_type == "complete-beauty-profile")
            complete_beauty_profile
        else if (dataPojo[position].mission_type == "shopping")
            shopping
        else if (dataPojo[position].mission_type == "add-review")
            add_review
        else
            0
    }

    /**
     * Switches on the holder's own itemViewType rather than recomputing it from position. The cast
     * in each branch matches the holder class that onCreateViewHolder builds for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            daily_checkIn -> {
                // Reassigning viewHolder ties the shared view object to the row being bound; the
                // calls that follow go through that object.
                greatMissionDailyCheckInView.viewHolder = holder as GreatMissionDailyCheckInView.ViewHolder
                // Every known kind gets the same top margin of 20, and only the daily check-in
                // setData also receives the activity.
                greatMissionDailyCheckInView.marginTop(20)
                greatMissionDailyCheckInView.setData(
                    dataPojo[position], activity
                )
            }
            complete_beauty_profile -> {
                completeBeautyProfileView.viewHolder = holder as GreatMissionCompleteBeautyProfileView.ViewHolder
                completeBeautyProfileView.marginTop(20)
                completeBeautyProfileView.setData(dataPojo[position])
            }
            shopping -> {
                greateMissionShopSpecifCategoryView.viewHolder = holder as GreatMissionShopSpecifCategoryView.ViewHolder
                greateMissionShopSpecifCategoryView.marginTop(20)
                greateMissionShopSpecifCategoryView.setData(dataPojo[position])
            }
            add_review -> {
                greatMissionWriteReviewView.viewHolder = holder as GreatMissionWriteReviewView.ViewHolder
                greatMissionWriteReviewView.marginTop(20)
                greatMissionWriteReviewView.setData(dataPojo[position])
            }
            else -> {
                // Together with GONE, the 0 by 0 LayoutParams leave a row of unknown type with no
                // size in the list.
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    /**
     * Each branch replaces the stored view object for its kind with a new one and returns that
     * object's viewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            daily_checkIn -> {
                greatMissionDailyCheckInView =
                    GreatMissionDailyCheckInView(
                        parent.context
                    )
                greatMissionDailyCheckInView.viewHolder
            }
            complete_beauty_profile -> {
                completeBeautyProfileView =
                    GreatMissionCompleteBeautyProfileView(
                        parent.context
                    )
                completeBeautyProfileView.viewHolder
            }
            shopping -> {
                greateMissionShopSpecifCategoryView =
                    GreatMissionShopSpecifCategoryView(
                        parent.context
                    )
                greateMissionShopSpecifCategoryView.viewHolder
            }
            add_review -> {
                greatMissionWriteReviewView = GreatMissionWriteReviewView(
                    parent.context
                )
                greatMissionWriteReviewView.viewHolder
            }
            else -> {
                // Unknown types borrow the daily check-in view so that a holder exists. This also
                // replaces greatMissionDailyCheckInView, and later daily check-in binds use the
                // newer object after reassigning its viewHolder.
                greatMissionDailyCheckInView =
                    GreatMissionDailyCheckInView(
                        parent.context
                    )
                greatMissionDailyCheckInView.viewHolder
            }
        }
    }

}
