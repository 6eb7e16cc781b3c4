/*
 * Supplies a holder backed by a bare View created in code rather than inflated; only context is
 * read, so the row shows nothing.
 */
package com.belvarel.soco.ui.get_member.view_holders

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) =
            EmptyViewHolder(
                View(context)
            )
    }
}
