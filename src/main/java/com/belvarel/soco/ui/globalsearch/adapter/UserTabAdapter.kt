/*
 * Lists user search results in a LoadMoreAdapter. onCreateViewHolderCustom builds a UserSearchView
 * and keeps it in content, and onBindViewHolderCustom points that object at the holder being
 * bound. It passes the query only when it is not empty, then sets the row's user, skipping null
 * rows or a null dataSet.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.UserSearchView

class UserTabAdapter(val query: String, recyclerView: RecyclerView, dataSet: ArrayList<UserPojoNew>?, listener: LoadMoreAdapter.LoadMoreAdapterListener?) : LoadMoreAdapter<UserPojoNew>(recyclerView, dataSet, listener) {
    /**
     * Refers only to the most recently created view, so a bind must follow at least one create.
     */
    private lateinit var content:UserSearchView

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        if (dataSet != null && dataSet[position]!=null) {
            content.viewHolder = (holder as UserSearchView.ViewHolder)
            if (query.isNotEmpty()) {
                content.setQuery(query)
            }
            content.setData(dataSet[position]!!)
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        content = UserSearchView(context)
        return content.viewHolder
    }
}
