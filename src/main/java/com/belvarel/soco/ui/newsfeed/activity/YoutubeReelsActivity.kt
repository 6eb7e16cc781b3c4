/*
 * Pages through reels in a vertical ViewPager2, fetching them LIMIT at a time from
 * NewsFeedFragmentViewModel with the reels filter. skip starts at the intent's offset and grows by
 * each page's size, so every request continues where the last one ended. isLoading keeps two
 * requests from overlapping, and isLast stops all requests after an empty page. Page changes and
 * loadNext both go through loadReels, whose results are handed to the adapter's setDataSet.
 */
package com.belvarel.soco.ui.newsfeed.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.belvarel.soco.databinding.ActivityYoutubeReelsBinding
import com.belvarel.soco.ui.newsfeed.adapter.YoutubeReelsAdapter
import com.belvarel.soco.ui.newsfeed.viewmodel.NewsFeedFragmentViewModel
import com.belvarel.soco.utils.ResponseStatus

/**
 * Full-screen short videos, one per page of a vertical pager. It starts at the reel the feed was
 * showing ("skip_page") and loads further reels as the last pages come into view.
 */
class YoutubeReelsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityYoutubeReelsBinding
    private lateinit var viewModel: NewsFeedFragmentViewModel
    private lateinit var adapter: YoutubeReelsAdapter
    /**
     * Offset of the next page to ask for: for example, starting at 5, a page of 10 reels moves it
     * to 15.
     */
    private var skip = 0
    /**
     * Set while a request is in flight. Both SUCCESS and ERROR clear it, so after a failure the
     * next page change can ask again.
     */
    private var isLoading = false
    /**
     * Once true, loadReels returns at once for the rest of the activity's life.
     */
    private var isLast = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeReelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra this is 0, the first reel.
        skip = intent.getIntExtra(EXTRA_SKIP_PAGE, 0)
        viewModel = ViewModelProvider(this)[NewsFeedFragmentViewModel::class.java]
        adapter = YoutubeReelsAdapter(supportFragmentManager, lifecycle)
        binding.youtubeReelsPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.youtubeReelsPager.adapter = adapter
        binding.youtubeReelsPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The next reels are asked for while the last but one is showing.
                if (position >= adapter.itemCount - 2) loadReels()
            }
        })
        // Asks for the first page. Later pages come from the page callback or from loadNext.
        loadReels()
    }

    private fun loadReels() {
        if (isLoading || isLast) return
        isLoading = true
        // A null resource or any status other than SUCCESS or ERROR is ignored, leaving isLoading
        // set until one of those two arrives.
        viewModel.getNewsFeeds(skip, FILTER_REELS, null, LIMIT).observe(this) { resource ->
            when (resource?.status) {
                ResponseStatus.SUCCESS -> {
                    isLoading = false
                    // The reels are the second part of the pair in data. Missing data counts as an
                    // empty page and ends paging.
                    val list = resource.data?.second.orEmpty()
                    if (list.isEmpty()) {
                        isLast = true
                    } else {
                        skip += list.size
                        adapter.setDataSet(list)
                    }
                }
                ResponseStatus.ERROR -> {
                    isLoading = false
                    resource.message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
                }
                else -> {}
            }
        }
    }

    /** Moves on to the next reel when one has finished playing. */
    fun loadNext() {
        val next = binding.youtubeReelsPager.currentItem + 1
        if (next < adapter.itemCount) {
            binding.youtubeReelsPager.setCurrentItem(next, true)
        } else {
            loadReels()
        }
    }

    fun close() {
        finish()
    }

    companion object {
        const val EXTRA_SKIP_PAGE = "skip_page"
        private const val FILTER_REELS = "youtube_reels"
        private const val LIMIT = 10
    }
}
