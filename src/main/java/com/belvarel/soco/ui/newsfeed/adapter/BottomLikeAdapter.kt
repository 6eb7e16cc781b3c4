/*
 * Lists users in a load-more RecyclerView and can refresh one row. A single UserLikeContent is
 * shared by all rows: each holder creation replaces it, and each bind first points it at the bound
 * holder.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.view.UserLikeContent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

class BottomLikeAdapter(recyclerView: RecyclerView,
                        dataSet: ArrayList<UserPojoNew>?,
                        listener: LoadMoreAdapter.LoadMoreAdapterListener?) :
    LoadMoreAdapter<UserPojoNew>(recyclerView, dataSet, listener) {

    private lateinit var content: UserLikeContent

    fun changeItem(pojo: UserPojoNew) {
        // indexOf matches by equals, so a pojo not in the list (-1) or a null list (null) skips
        // the refresh.
        val index = dataSet?.indexOf(pojo)
        if (index != -1 && index != null)
            notifyItemChanged(index)
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        dataSet?.run {
            content.viewHolder = holder as UserLikeContent.ViewHolder
            content.setData(this[position]!!)
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = UserLikeContent(parent.context)
        return content.viewHolder
    }
}
