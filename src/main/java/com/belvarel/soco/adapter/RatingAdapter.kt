/*
 * Lists rating criteria, each as a labelled star bar pre-set from preFilledRating at the same
 * index. When the user moves a bar, the new whole-number value is written into that shared list.
 * The whole list is then reported to OnRatingChanged along with the changed index, so the caller
 * always receives every current rating.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.view.TextViewBrandon
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class RatingAdapter(
    private val dataSet: ArrayList<String>,
    private var preFilledRating: ArrayList<Int>,
    private val onRatingChanged: OnRatingChanged
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * preFilledRating must be at least as long as dataSet, because binding reads it at the same
     * index.
     */
    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(_holder: RecyclerView.ViewHolder, position: Int) {
        val holder = _holder as ViewHolder
        holder.textRating.text = dataSet[position]
        // A recycled holder's previous listener may fire on this assignment, but with fromUser
        // false, so it changes nothing.
        holder.ratingBar.rating = preFilledRating[position].toFloat()

        // The divider is hidden under the last row only.
        holder.viewDivider.visibility =
            if (position == dataSet.size - 1) View.GONE else View.VISIBLE

        holder.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // Fractional ratings are truncated, so 3.5 stars is stored as 3.
                preFilledRating[position] = rating.toInt()
                onRatingChanged.ratingChanged(preFilledRating, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_rating_bar, parent, false)
        )
    }

    interface OnRatingChanged {
        fun ratingChanged(rating: ArrayList<Int>, position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textRating: TextViewBrandon = itemView.findViewById(R.id.txt_rating_content)
        var ratingBar: MaterialRatingBar = itemView.findViewById(R.id.rating_bar_content)
        var viewDivider: View = itemView.findViewById(R.id.view_divider)
    }
}
