/*
 * Adapts a list of CommentPojo items into ItemCommentView rows on top of LoadMoreAdapter, which
 * supplies dataSet and the create and bind hooks. In child mode, a caller-set itemShow caps the
 * row count. updateItemShown also passes an expanded flag into every later bind.
 */
package com.belvarel.soco.ui.collections.adpter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.ui.collections.view.ItemCommentView
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

class CommentAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<CommentPojo>,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?,
    var isChild: Boolean = false,
    var parentId: String? = null
) : LoadMoreAdapter<CommentPojo>(recyclerView, dataSet, listener) {

    private lateinit var content: ItemCommentView
    private var itemShow: Int? = null
    var isExpanded: Boolean? = false

    override fun getItemCount(): Int {
        // Child mode with itemShow set ignores the dataSet size: itemShow 2 over five comments
        // yields two rows.
        if (isChild && itemShow != null) return itemShow!!
        return if (dataSet == null || dataSet.isEmpty()) 0 else dataSet.size
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataSet != null && !dataSet.isEmpty() && dataSet[position] != null) {
            // The ItemCommentView created last is pointed at the holder being bound before setData
            // fills it.
            content.viewHolder = holder as ItemCommentView.ViewHolder
            content.setData(dataSet[position]!!, isChild, parentId, isExpanded)
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        content = ItemCommentView(parent.context)
        return content.viewHolder
    }

    /**
     * Stores the cap without notifying the adapter, so the change shows only on the next refresh.
     */
    fun updateCount(itemShow: Int) {
        this.itemShow = itemShow
    }

    fun updateItemShown(itemShow: Int, isExpanded: Boolean) {
        this.isExpanded = isExpanded
        this.itemShow = itemShow
        notifyDataSetChanged()
    }
}
