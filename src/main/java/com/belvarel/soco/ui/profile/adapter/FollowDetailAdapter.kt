/*
 * Shows UserPojoNew rows through one UserLikeContent helper on top of LoadMoreAdapter's paging.
 * Each holder creation replaces the helper. Each bind points the current helper at the holder
 * being bound and then passes it the item.
 */
package com.belvarel.soco.ui.profile.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.soco.view.UserLikeContent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

class FollowDetailAdapter(val type: Int, recyclerView: RecyclerView, dataSet: ArrayList<UserPojoNew>?, listener: LoadMoreAdapter.LoadMoreAdapterListener?) : LoadMoreAdapter<UserPojoNew?>(recyclerView, dataSet, listener) {

    private lateinit var userLikeContent: UserLikeContent

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        val dataSet = dataSet
        if (dataSet != null) {
            // Retargets the shared helper so that setData fills this row rather than the most
            // recently created one.
            userLikeContent.viewHolder = holder as UserLikeContent.ViewHolder
            val userPojoNew = dataSet[position]
            if (userPojoNew != null) {
                userPojoNew.position = position
                userLikeContent.setData(userPojoNew)
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        userLikeContent = UserLikeContent(parent.context)
        return userLikeContent.viewHolder
    }

}
