/*
 * Binds one NewsfeedSemua record into a reusable row with four sections: videos, articles, reviews
 * and collections. Each section is hidden when its list is null or empty. Otherwise it is shown
 * with a new adapter built from that list, so a recycled row never keeps the previous record's
 * items. After the sections are set, a SocoActivity host has its postponed enter transition
 * started once the video or article list is about to draw. The notify methods let the owner
 * refresh one video or article item, or the whole collection pager, without rebinding the row.
 */
package com.belvarel.soco.view

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.databinding.NewsfeedSemuaLayoutBinding
import com.belvarel.soco.explorebycategory.adapter.MostPopularReviewPagerAdapter
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.newsfeed.adapter.NewsFeedArticleAdapter
import com.belvarel.soco.ui.newsfeed.adapter.NewsFeedCollectionAdapter
import com.belvarel.soco.ui.newsfeed.adapter.NewsFeedVideoAdapter

class NewsFeedSemuaView(private val binding: NewsfeedSemuaLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(newsFeedSemuaData: NewsfeedSemua) {
        if (newsFeedSemuaData.video.isNullOrEmpty()) {
            binding.videoLayout.visibility = View.GONE
        } else {
            binding.videoLayout.visibility = View.VISIBLE
            // The video adapter gets the vertical grid type, true and 0, unlike the video row,
            // which passes false and a page number.
            binding.videoRecycler.adapter=NewsFeedVideoAdapter(newsFeedSemuaData.video, NewsFeedVideoAdapter.VERTICAL_GRID_TYPE, true, 0)
            // Rows are recycled, so the 16dp margin is added only when no decoration exists;
            // otherwise every rebind would stack another margin.
            if(binding.videoRecycler.itemDecorationCount==0){
                binding.videoRecycler.addItemDecoration(RecyclerViewMargin(Utils.dp2px(16f)))
            }
        }
        if (newsFeedSemuaData.article.isNullOrEmpty()) {
            binding.articleLayout.visibility = View.GONE
        } else {
            binding.articleLayout.visibility = View.VISIBLE
            binding.articleRecycler.adapter=NewsFeedArticleAdapter(newsFeedSemuaData.article)
            if(binding.articleRecycler.itemDecorationCount==0){
                // Two columns with 12dp spacing, matching the article grid's layout.
                binding.articleRecycler.addItemDecoration(GridSpacingItemDecoration(2,Utils.dp2px(12f),true))
            }
        }
        if (newsFeedSemuaData.review.isNullOrEmpty()) {
            binding.reviewLayout.visibility = View.GONE
        } else {
            binding.reviewLayout.visibility = View.VISIBLE
            // Each review entry is unwrapped to its inner review and copied into an ArrayList for
            // the pager adapter.
            binding.reviewPager.adapter=MostPopularReviewPagerAdapter(binding.root.context, ArrayList(newsFeedSemuaData.review.map { p->p.review!! }), true)
            // The dot indicator is linked only when there are two or more reviews, so a single
            // review shows no paging dots.
            if(newsFeedSemuaData.review.size>1){
                binding.reviewIndicator.setViewPager(binding.reviewPager)
            }
        }
        if (newsFeedSemuaData.collection.isNullOrEmpty()) {
            binding.collectionLayout.visibility = View.GONE
        } else {
            binding.collectionLayout.visibility = View.VISIBLE
            binding.collectionViewpager.adapter=NewsFeedCollectionAdapter(newsFeedSemuaData.collection.toMutableList())
            // Tabs and page listeners are cleared first so a rebind does not append to those from the last bind.
            binding.collectionIndicator.removeAllTabs()
            binding.collectionViewpager.clearOnPageChangeListeners()
            if(newsFeedSemuaData.collection.size>1){
                // The range adds one tab per collection, e.g. 3 collections add 3.
                (1..newsFeedSemuaData.collection.size).forEach { _->
                    binding.collectionIndicator.addTab(binding.collectionIndicator.newTab())
                }
                // The limit equals the page count, so every collection page stays created while
                // swiping; for example, 3 collections keep all 3 pages alive.
                binding.collectionViewpager.offscreenPageLimit=newsFeedSemuaData.collection.size
                binding.collectionViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    // There is one tab per page, so the tab at the new position exists and gets
                    // selected, which keeps the tab row in step with swipes.
                    override fun onPageSelected(position: Int) {
                        binding.collectionIndicator.getTabAt(position)?.select()
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }
                })
            }
        }
        // Any exception raised while scheduling the transition is printed, and the bind still
        // counts as complete.
        try {
            (binding.root.context as? SocoActivity)?.let { activity ->
                binding.videoRecycler.doOnPreDraw {
                    ActivityCompat.startPostponedEnterTransition(activity)
                }
                binding.articleRecycler.doOnPreDraw {
                    ActivityCompat.startPostponedEnterTransition(activity)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * The position is in the video list's adapter; nothing happens when the recycler has no
     * adapter.
     */
    fun notifyVideoAdapter(currentItem: Int) {
        binding.videoRecycler.adapter?.notifyItemChanged(currentItem)
    }
    fun notifyArticleAdapter(currentItem: Int) {
        binding.articleRecycler.adapter?.notifyItemChanged(currentItem)
    }
    /**
     * The whole collection pager is refreshed because no single page is identified.
     */
    fun notifyCollectionAdapter() {
        binding.collectionViewpager.adapter?.notifyDataSetChanged()
    }
}
