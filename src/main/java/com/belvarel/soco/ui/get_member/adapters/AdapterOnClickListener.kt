/*
 * Declares the callback through which adapter rows report a click with its data, view, holder and
 * position.
 */
package com.belvarel.soco.ui.get_member.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

interface AdapterOnClickListener {
    fun adapterOnClick(data :Any? = null, view: View, viewHolder:RecyclerView.ViewHolder, position: Int)
}
