/*
 * Shows news feed items through the LoadMoreAdapter base, drawing every row as an article card
 * when type is 2 (ARTICLE) and as a video thumbnail card for any other type. Creating a row builds
 * a fresh item view and keeps it in a field. Binding then hands that kept view the holder being
 * bound, along with the item. So creation must happen before any bind.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.ArticlesItemView
import com.belvarel.soco.view.VideoItemView

class ContentSeeAllAdapter(
    val type: Int,
    recyclerView: RecyclerView,
    dataSet: ArrayList<NewsFeedPojo>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?
): LoadMoreAdapter<NewsFeedPojo>(recyclerView, dataSet, listener) {

    private lateinit var videoThumbnailView: VideoItemView
    private lateinit var gridItemView: ArticlesItemView

    companion object {
        const val ARTICLE = 2
        const val VIDEOS = 1
    }

    /**
     * The lateinit fields throw if no row has been created yet, and dataSet is read with !!, so a
     * null list fails here.
     */
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        if (type == ARTICLE) {
            gridItemView.viewHolder = holder as ArticlesItemView.ViewHolder
            gridItemView.setData(dataSet!![position])
        } else {
            videoThumbnailView.viewHolder = holder as VideoItemView.ViewHolder
            videoThumbnailView.setData(dataSet!![position])
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (type == ARTICLE) {
            gridItemView = ArticlesItemView(parent.context)
            gridItemView.setViewForVerticalRecyclerContent()
            viewHolder = gridItemView.viewHolder
        } else {
            videoThumbnailView = VideoItemView(parent.context)
            videoThumbnailView.setViewForVerticalRecyclerContent()
            viewHolder = videoThumbnailView.viewHolder
        }
        return viewHolder!!
    }
}
