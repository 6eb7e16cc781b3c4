/*
 * A RecyclerView view holder whose companion createView inflates its row layout, and which keeps
 * the row's textInfo TextView so the adapter can set its text.
 */
package com.belvarel.soco.ui.get_member.referralstats.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R

class EmptyReferralViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    var textInfoView: TextView = view.findViewById(R.id.textInfo)

    companion object {
        fun createView(parent: ViewGroup): EmptyReferralViewHolder {
            // Passing attachToRoot false gives the row the parent's layout params but leaves
            // adding it to the RecyclerView itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.empty_view_refferal_stats_join, parent, false)

            return EmptyReferralViewHolder(view)
        }
    }
}
