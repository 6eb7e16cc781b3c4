/*
 * Shows a paged list of recent reviews and scrolls to the review whose id came in the launching
 * intent. onCreate reads that id, sets up the toolbar and list, and asks the view model for the
 * first page. Its observer fills the adapter, and on the first non-empty result it posts a delayed
 * smooth scroll. The adapter's load-more callback sets the page and requests the next offset.
 * Bookmark and helpful clicks patch entries of dataList in place, then notify the adapter.
 * EventBus subscriptions, active from onCreate until onDestroy, reload the list, update or remove
 * items, or show report messages.
 */
package com.belvarel.soco.ui.recentlyreviewed.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityRecentlyReviewDetailBinding
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.recentlyreviewed.adpater.RecentlyReviewedAdapter
import com.belvarel.soco.ui.recentlyreviewed.viewmodel.RecentlyReviewedViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.RecentReviewItems
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RecentlyReviewDetail : AppCompatActivity(),
    LoadMoreAdapter.LoadMoreAdapterListener,
    RecentReviewItems.BookmarkClickListener,
    RecentReviewItems.HelpfulClickListener {

    /**
     * Zero-based page index; the request offset is page * 10, so page 2 asks for offset "20".
     */
    private var page = 0
    private lateinit var viewModel: RecentlyReviewedViewModel
    private lateinit var binding: ActivityRecentlyReviewDetailBinding
    private var dataList = ArrayList<NewsFeedPojo>()
    private lateinit var adapter: RecentlyReviewedAdapter
    /**
     * Stays empty when the intent carries no NEWS_FEED_ID extra.
     */
    private var newsFeedId = ""
    /**
     * Cleared after the first non-empty result, so the scroll to the requested review happens at
     * most once per activity instance.
     */
    private var firstTime = true

    companion object {
        const val NEWS_FEED_ID = "NEWS_FEED_ID"
    }

    /**
     *  Shows the message and returns false when the response status is ERROR
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        // A null status or any status other than ERROR counts as success.
        var result = true
        if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(message)
            result = false
        }


        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun dismissToolTip() {
        // Returning false lets the touch continue to the RecyclerView, so scrolling still works
        // while any visible tooltip is dismissed.
        binding.recentlyReviewedRecyclerView.setOnTouchListener { v, event ->
            if (binding.tooltipContainerEx.isShown){
                binding.tooltipContainerEx.dismiss(false)

            }
            false
        }
    }

    private fun getIdFromIntent(){
        if (intent.getStringExtra(NEWS_FEED_ID)!= null){
            newsFeedId = intent.getStringExtra(NEWS_FEED_ID)?:""
        }
    }

    private fun getPositionFromId():Int{
        // Builds a NewsFeedPojo from the id alone, so a match depends on NewsFeedPojo equality;
        // returns -1 when the review is not among the loaded items.
        return dataList.indexOf(NewsFeedPojo(newsFeedId))
    }

    private fun getRecentlyReviewData(loadMore: Boolean) {
        if (!loadMore)
            page = 0

        // A fresh load always restarts at offset "0", and each call observes the LiveData returned
        // for that offset.
        viewModel.getRecentlyReviewData((page * 10).toString())
            .observe(this, Observer {
                if (it != null && checkForError(it.status, it.message)) {
                    if (it.data.isNullOrEmpty()) {
                        // With no data, a fresh load or an empty list shows the empty view; a
                        // load-more with items already shown only stops further paging.
                        if (dataList.isEmpty() || !loadMore) {
                            binding.errorView.showEmptyView()
                        } else {
                            adapter.isLoadMoreEnabled(false)
                        }
                    } else {
                        if (loadMore)
                            adapter.addMore(it.data)
                        else
                            adapter.addNewList(it.data)
                        // Runs only for the first non-empty response. If the requested review is
                        // not on that page, getPositionFromId gives -1 and no scroll happens.
                        if(firstTime){
                            firstTime = false
                            Handler(Looper.getMainLooper()).postDelayed({
                                goToParticularReview(getPositionFromId())
                            },1000)
                        }
                        binding.errorView.hideLoading()
                    }
                } else {
                    // On a null response or an error, whose message checkForError has already
                    // shown, paging is turned off.
                    adapter.isLoadMoreEnabled(false)
                }
            })
    }

    private fun goToParticularReview(position: Int){
        if (position != -1)
        binding.recentlyReviewedRecyclerView.smoothScrollToPosition(position)

    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recentlyReviewedRecyclerView.layoutManager = layoutManager
        // dataList is handed to the adapter, so the in-place edits in the click handlers show up
        // after the adapter is notified.
        adapter = RecentlyReviewedAdapter(
            -1,
            binding.recentlyReviewedRecyclerView,
            dataList,
            this,
            this,
            this,
            "RecentlyReviewDetail",
            binding.tooltipContainerEx,
            binding.inflatedLL
        )
        binding.recentlyReviewedRecyclerView.adapter = adapter
    }

    private fun initToolbar() {

        binding.toolbar.apply {
            setTitle(getString(R.string.recent_reviews))
            setIconLeft(R.drawable.ic_arrow_back)
            isToolbarLine(false)
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
        }
    }


    @Suppress("INACCESSIBLE_TYPE")
    @Subscribe
    fun doAfterEditReview(recentReview: RecentlyReviwed) {

        // Passes the review id from the RecentlyReviwed event to the adapter's updateCantEdit.
        adapter.updateCantEdit(recentReview.reviewId)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentlyReviewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Subscriptions start here and are removed in onDestroy, which keeps event callbacks tied
        // to this activity's lifetime.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this).get(RecentlyReviewedViewModel::class.java)
        getIdFromIntent()
        initToolbar()
        initRecyclerView()
        binding.errorView.showLoading()

        // The retry listener below repeats this fresh load after showing the loading state again.
        getRecentlyReviewData(false)
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getRecentlyReviewData(false)
            }
        })
        dismissToolTip()
        BaseApplication.screenTracker("ReviewRecentList")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore(page: Int, totalItemCount: Int, view: RecyclerView?) {
        // The page number comes from the adapter's load-more callback and sets the offset used by
        // getRecentlyReviewData.
        this.page = page
        // More is requested only once at least 10 items, one full page, are present; with 7 items,
        // paging is turned off instead.
        if (totalItemCount>9){
            getRecentlyReviewData(true)
        }else{
            adapter.isLoadMoreEnabled(false)
        }
    }

    override fun bookmarkCLick(position: Int, id: String) {
        viewModel.getBookMark(id)
            .observe(this, Observer {
                binding.errorView.hideLoading()
                if (it != null) {
                    // The flag becomes true only when the response field is exactly the string
                    // "true".
                    dataList[position]?.hasBookmarked = it?.has_bookmarked == "true"
                    adapter.notifyDataSetChanged()
                } else {
                    // A null response keeps the old flag and only redraws the list.
                    dataList[position]?.hasBookmarked = dataList[position]?.hasBookmarked
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun helpfulCLick(position: Int, id: String, isFromPager: Boolean) {
        viewModel.getHelpful(id)
            .observe(this, Observer {
                binding.errorView.hideLoading()
                if (it != null) {
                    // The like list and like count are then updated to match the server's
                    // has_liked value.
                    dataList[position]?.hasLiked = it.has_liked

                    // A like appends a new like entry and adds 1 to likeCount. An unlike removes
                    // the entry whose username matches the stored username and subtracts 1.
                    if (it.has_liked == true) {
                        dataList[position]?.newsfeedLike?.add(
                            NewNewsFeedLikePojo(
                                it.id,
                                it.newsfeedId,
                                it.user,
                                it.has_liked
                            )
                        )
                        dataList[position]?.likeCount = dataList[position]?.likeCount?.plus(1)
                    } else {
                        val helpfulUserId = dataList[position]?.newsfeedLike?.firstOrNull { it.user!!.usernameNew!! == BaseApplication.prefHelper.username }
                        dataList[position]?.newsfeedLike?.remove(helpfulUserId)
                        dataList[position]?.likeCount = dataList[position]?.likeCount?.minus(1)
                    }
                    // Only the changed row is redrawn here, while the null branch redraws the
                    // whole list.
                    adapter.notifyItemChanged(position)
                } else {
                    dataList[position]?.hasLiked = dataList[position]?.hasLiked
                    adapter.notifyDataSetChanged()
                }
            })
    }

    @Subscribe
    fun isReviewPublished(value: ReviewPublished) {
        Log.e("PublishEvent",value.toString())
        // Only a true event flag reloads the list from the first page.
        if (value.event) {
            binding.errorView.showLoading()
            getRecentlyReviewData(false)
        }
    }

    @Subscribe
    fun messageEvent(event: MessageEvent) {
        // For status 134, the event data is cast to NewsFeedPojo and its id is passed to
        // notifyDeleteItem. The isInitialized check skips this if the adapter has not been created
        // yet.
        if (event.status == 134){
            val data = event?.data as NewsFeedPojo?
            data?.let {
                if (::adapter.isInitialized) {
                    adapter.notifyDeleteItem(it.id!!)
                }
            }
        } else if (event.statustr == SocoActionTimeline.REPORT) {
            // For a report event, a non-null message on the data selects the "already reported"
            // text; otherwise the success text is shown.
            val nu = event?.data as NewsFeedPojo?
            if (nu != null && nu.id != null) {
                if (nu?.message != null) {
                    SnackBarUtils.onSuccess(
                        binding.linearLay,
                        resources.getString(R.string.label_reported_already)
                    )
                } else
                    SnackBarUtils.onSuccess(
                        binding.linearLay,
                        resources.getString(R.string.label_success_report_Lang)
                    )
            }
        }
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // After a login event, the list is reloaded from the first page.
        binding.errorView.showLoading()
        getRecentlyReviewData(false)
    }
}
