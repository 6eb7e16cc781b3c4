/*
 * Binds the loader row of a RecyclerView list, showing an optional line of text under the spinner
 * layout view_adapter_loader.
 */
package com.belvarel.soco.ui.get_member.view_holders


import com.belvarel.soco.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.adapter.AdapterDataType
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener

class AdapterLoaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val text: TextView = itemView.findViewById(R.id.text)

    fun bind(
        data: AdapterDataType.Loader,
        onClickListener: AdapterOnClickListener? = null,
        position: kotlin.Int? = null
    ) {
        // GONE rather than INVISIBLE, so a loader without text takes no space for the text line.
        if (data.showLoadingText) {
            text.visibility = View.VISIBLE
            text.text = data.text
        } else {
            text.visibility = View.GONE
        }
    }

    companion object {
        /**
         * RecyclerView attaches item views itself, so attachToRoot is expected to be false here.
         */
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) =
            AdapterLoaderViewHolder(
                LayoutInflater.from(context).inflate(
                    com.belvarel.soco.R.layout.view_adapter_loader,
                    viewGroup,
                    attachToRoot
                )
            )
    }
}
