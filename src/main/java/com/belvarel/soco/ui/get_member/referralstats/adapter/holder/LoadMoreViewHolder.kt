/*
 * A view holder with no fields of its own; its companion inflates the load_more_recycler layout
 * against the parent and wraps it.
 */
package com.belvarel.soco.ui.get_member.referralstats.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R

class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun createView(parent: ViewGroup): LoadMoreViewHolder {
            // The view is not attached here, because RecyclerView adds each holder's view itself.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.load_more_recycler, parent,
                    false)

            return LoadMoreViewHolder(view)
        }
    }
}
