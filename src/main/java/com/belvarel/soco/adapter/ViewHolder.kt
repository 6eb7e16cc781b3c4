/*
 * Looks up a row's title text, nested RecyclerView and background view by id, once, when the
 * holder is built.
 */
package com.belvarel.soco.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var itemTitle: TextView = itemView.findViewById(R.id.badges_title)
    var recyclerView: RecyclerView = itemView.findViewById(R.id.item_list_badges)
    var viewUpper: View = itemView.findViewById(R.id.view_bg)
}
