/*
 * Binds a possibly null NewsfeedSemua record into a row with a short-video grid and a long-video
 * pager. Each part is hidden when its list is null or empty. Both use NewsFeedVideoAdapter with
 * false and the caller's page number, the short list as a vertical grid and the long list
 * horizontally. The notify methods refresh one long-video page or the whole short grid.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.NewsfeedVideoLayoutBinding
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.ui.newsfeed.adapter.NewsFeedVideoAdapter

class NewsFeedVideoView(private val binding: NewsfeedVideoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(newsFeedData: NewsfeedSemua?,pageNo:Int) {
        // A null record makes the safe call yield null, which counts as empty, so both parts hide.
        if(newsFeedData?.short.isNullOrEmpty()){
            binding.shortVideoRecycler.visibility = View.GONE
        }else{
            binding.shortVideoRecycler.visibility = View.VISIBLE
            // The non-null assertion is reached only after the list was found non-empty.
            binding.shortVideoRecycler.adapter=NewsFeedVideoAdapter(newsFeedData?.short!!, NewsFeedVideoAdapter.VERTICAL_GRID_TYPE, false, pageNo)
            if(binding.shortVideoRecycler.itemDecorationCount==0){
                binding.shortVideoRecycler.addItemDecoration(GridSpacingItemDecoration(2,Utils.dp2px(16f),true))
            }
        }
        if(newsFeedData?.long.isNullOrEmpty()){
            binding.longVideoViewpager.visibility = View.GONE
        }else{
            binding.longVideoViewpager.visibility = View.VISIBLE
            binding.longVideoViewpager.adapter=NewsFeedVideoAdapter(newsFeedData?.long!!, NewsFeedVideoAdapter.HORIZONTAL__TYPE, false, pageNo)
            // The indicator is attached only for two or more long videos.
            if(newsFeedData?.long!!.size>1){
                binding.indicator.setViewPager(binding.longVideoViewpager)
            }
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(currentItem: Int) {
        binding.longVideoViewpager.adapter?.notifyItemChanged(currentItem)
    }
    @SuppressLint("NotifyDataSetChanged")
    fun notifyReelsAdapter(pos:Int) {
        // Every item of the short grid is redrawn, whatever position is given.
        binding.shortVideoRecycler.adapter?.notifyDataSetChanged()
    }
}
