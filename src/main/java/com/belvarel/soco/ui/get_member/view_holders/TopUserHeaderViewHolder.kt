/*
 * Provides a holder for the top-user header layout, whose content comes only from
 * view_get_member_top_user_header.
 */
package com.belvarel.soco.ui.get_member.view_holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.get_member.TopUser
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class TopUserHeaderViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Leaves every view as inflated; the TopUser, listener and position are not read.
     */
    fun bind(
        data: TopUser,
        onClickListener: AdapterOnClickListener?,
        position: Int
    ) {

    }

    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) =
            TopUserHeaderViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_get_member_top_user_header,
                        viewGroup,
                        attachToRoot
                    )
            )
    }
}
