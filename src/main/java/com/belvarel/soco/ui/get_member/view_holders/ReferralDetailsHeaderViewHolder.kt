/*
 * Binds the referral details header, which shows the total points earned from referrals and the
 * number of referred members taken from a UserPojoNew payload. Any missing value is shown as "0".
 */
package com.belvarel.soco.ui.get_member.view_holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.adapter.AdapterDataType
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class ReferralDetailsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val totalReferralPoints: TextView = itemView.findViewById(R.id.totalReferralPoints)
    private val totalReferralMember: TextView = itemView.findViewById(R.id.totalReferralMember)

    fun bind(
        data: AdapterDataType.Header,
        onClickListener: AdapterOnClickListener?,
        position: Int
    ) {
        val headerData = data.data
        // The type check smart-casts the payload; any other type, or null, sets both totals to
        // "0".
        if (headerData != null && headerData is UserPojoNew) {
            // If the payload is a UserPojoNew but a field is null, only that field falls back to
            // "0".
            totalReferralPoints.text = headerData.total_points_by_referrals ?: "0"
            totalReferralMember.text = headerData.total_referrals ?: "0"
        } else {
            totalReferralPoints.text = "0"
            totalReferralMember.text = "0"
        }
    }

    companion object {
        /**
         * Inflates view_get_member_referral_details_header into the parent without attaching it
         * unless attachToRoot is set.
         */
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) =
            ReferralDetailsHeaderViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.view_get_member_referral_details_header,
                    viewGroup,
                    attachToRoot
                )
            )
    }
}
