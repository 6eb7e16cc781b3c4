/*
 * Feeds a ViewPager2 with one YouTubeReelsFragment per news feed item, each built from the item at
 * its page position.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.newsfeed.fragment.YouTubeReelsFragment

class YoutubeReelsAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    val dataSet: MutableList<NewsFeedPojo> = mutableListOf()

    override fun getItemCount(): Int = dataSet.size

    override fun createFragment(position: Int): YouTubeReelsFragment {
        return YouTubeReelsFragment.newInstance(dataSet[position])
    }

    /**
     * Appends rather than replaces: with 5 items held and 3 passed in, pages 5 to 7 are announced
     * as inserted.
     */
    fun setDataSet(value: List<NewsFeedPojo>) {
        val oldSize = dataSet.size
        dataSet.addAll(value)
        notifyItemRangeInserted(oldSize, value.size)
    }
}
