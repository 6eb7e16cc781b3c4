/*
 * Shows an expert-review screen as one vertical list: a ConcatAdapter puts a banner and
 * featured-experts section above a paged list of recent reviews. onCreate builds the views,
 * registers with EventBus and starts three view-model requests. Their observers fill bannerList,
 * mainList and recentlyReviewList, then notify the matching adapter. Reaching the bottom of the
 * list while it is idle requests the next page of reviews. Bookmark and helpful clicks update the
 * tapped review in place from the response, and EventBus registration is undone in onDestroy.
 */
package com.belvarel.soco.ui.meetOurExpert.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ExpertReviewActivityBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.ui.meetOurExpert.adapter.ExpertReviewAdapter
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.recentlyreviewed.adpater.RecentlyReviewedAdapter
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout
import com.belvarel.soco.viewmodel.EditProfileViewModel
import com.belvarel.soco.viewmodel.SocoUserViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The recent-reviews adapter calls back into the activity through these listener interfaces.
 * onLoadMore is empty, so paging comes from the scroll listener in initViews.
 */
class ExpertReviewActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    RecentReviewItems.BookmarkClickListener, RecentReviewItems.HelpfulClickListener {

    private lateinit var binding: ExpertReviewActivityBinding

    /**
     * Handed to the recent-reviews adapter when it is built. The click handlers read and change
     * items here by the position the adapter reports, and getExpertRecentlyReviews checks whether
     * it is empty.
     */
    private val recentlyReviewList: ArrayList<NewsFeedPojo> = ArrayList()

    /**
     * Set true when a non-empty page arrives and cleared by the scroll listener just before it
     * asks for another page. Until more data comes back, a bottom scroll starts no further
     * request.
     */
    private var isRecentReviewLoaded: Boolean = false

    /**
     * Offset sent to getRecentlyReviewed. It is reset to 0 for a fresh load and raised by 10 on
     * every observer callback, so successive pages use 0, 10, 20.
     */
    private var page = 0

    private lateinit var viewModel: SocoUserViewModel

    private lateinit var viewModel1: EditProfileViewModel

    private val bannerList: ArrayList<NewsFeedFlotingModel> = ArrayList()
    /**
     * Featured experts grouped into rows of at most three; filled by expertFeaturedUserApi.
     */
    private val mainList = ArrayList<ArrayList<UserPojoNew>>()

    /**
     * Visibility of the expert title; shown once recent reviews are loaded.
     */
    private var isExpertTitleVisible: Int = View.GONE

    /**
     * Lazy, so it is first built when initViews reads concatAdapter. It reads binding, so it must
     * not be touched before binding is assigned in onCreate.
     */
    private val expertRecentlyReviewedAdapter: RecentlyReviewedAdapter by lazy {
        RecentlyReviewedAdapter(
            -1,
            binding.expertReviewedRootTitle,
            recentlyReviewList,
            this@ExpertReviewActivity,
            this@ExpertReviewActivity,
            this@ExpertReviewActivity,
            "ReviewTab", ToolTipLayout(this), null
        )
    }

    private val expertReviewedAdapter: ExpertReviewAdapter by lazy {
        // isExpertTitleVisible is copied in as an Int when the adapter is built. Later changes are
        // pushed by assigning the adapter's own property.
        ExpertReviewAdapter(this, bannerList, mainList, isExpertTitleVisible)
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // The experts adapter comes first, so banners and featured rows render above the reviews.
        ConcatAdapter(expertReviewedAdapter, expertRecentlyReviewedAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setLocale(this)
        binding = ExpertReviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        viewModel1 = ViewModelProvider(this).get(EditProfileViewModel::class.java)
        // Paired with the unregister in onDestroy; messageEvent gets events only between the two
        // calls.
        EventBus.getDefault().register(this@ExpertReviewActivity)
        setToolbar()
        initViews()
        // The loader is hidden only by the recent-reviews observer, so the banner and featured
        // responses do not dismiss it.
        binding.errorView.showLoading()
        userBannerAPi()
        expertFeaturedUserApi()
        getExpertRecentlyReviews(false)
        BaseApplication.screenTracker("ExpertsReview")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun expertFeaturedUserApi(){
        if (NetworkUtils.isNetworkConnected(this)) {
            viewModel1.getExpertFeaturedUserData().observe(this){
                // Clearing first makes a repeated emission replace the rows instead of appending
                // to them. With null or empty data the list stays empty, but the adapter is still
                // notified.
                mainList.clear()
                // group featured experts into rows of three
                if(!it.data.isNullOrEmpty()){
                    // Example with 7 experts: i takes 0, 3 and 6, giving rows of sizes 3, 3 and 1.
                    // The bounds check on i + j stops the last, short row from reading past the
                    // end.
                    for (i in it.data.indices step 3) {
                        val row = ArrayList<UserPojoNew>()
                        for (j in 0 until 3) {
                            if (i + j < it.data.size) {
                                row.add(it.data[i+j])
                            }
                        }
                        mainList.add(row)
                    }
                }
                expertReviewedAdapter.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getExpertRecentlyReviews(subList: Boolean) {
        if (NetworkUtils.isNetworkConnected(this)) {
            // A fresh load restarts at offset 0, while a load-more continues from the current page
            // value.
            if (!subList)
                page = 0
            viewModel.getRecentlyReviewed(page).observe(this) {
                // The offset advances on every emission, including empty ones.
                page += 10
                binding.errorView.hideLoading()
                if (!it.isNullOrEmpty()) {
                    isRecentReviewLoaded = true
                    isExpertTitleVisible = View.VISIBLE
                    expertReviewedAdapter.isExpertTitleVisible = isExpertTitleVisible
                    expertReviewedAdapter.notifyDataSetChanged()
                    if (subList)
                        expertRecentlyReviewedAdapter.addMore(it)
                    else
                        expertRecentlyReviewedAdapter.addNewList(it)

                } else if (recentlyReviewList.isNotEmpty() && subList) {
                    expertRecentlyReviewedAdapter.isLoadMoreEnabled(false)
                } else {
                    isExpertTitleVisible = View.GONE
                    expertReviewedAdapter.isExpertTitleVisible = isExpertTitleVisible
                    expertReviewedAdapter.notifyDataSetChanged()
                    expertRecentlyReviewedAdapter.isLoadMoreEnabled(false)
                }
            }
        } else {
            // Only this request reports being offline; the banner and featured requests simply
            // skip when there is no network.
            binding.errorView.setErrorMessage(
                resources.getString(R.string.internet_connection))
        }

    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

    }

    private fun initViews() {
        binding.expertReviewedRootTitle.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.expertReviewedRootTitle.adapter = concatAdapter
        binding.expertReviewedRootTitle.setHasFixedSize(true)
        binding.expertReviewedRootTitle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When canScrollVertically with direction 1 is false, the list is at its bottom.
                // Also requiring the idle state means a fling triggers one check, once it settles.
                if (!ViewCompat.canScrollVertically(recyclerView, 1) &&
                    newState == RecyclerView.SCROLL_STATE_IDLE &&
                    isRecentReviewLoaded
                ) {
                    isRecentReviewLoaded = false
                    getExpertRecentlyReviews(true)
                }

            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()

                // Retry reloads recent reviews from page 0 only; the banner and featured requests
                // are not repeated.
                getExpertRecentlyReviews(false)
            }

        })
    }

    private fun setToolbar() {
        binding.toolBarExpert.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolBarExpert.setTitle(resources.getString(R.string.expert_review))
        binding.toolBarExpert.isToolbarLine(false)
        binding.toolBarExpert.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun userBannerAPi() {
        if (NetworkUtils.isNetworkConnected(this)) {
            viewModel.getExpertBannerData().observe(this) {
                if (it != null) {
                    // The list is replaced only when the response has data, so a null or empty
                    // response keeps the banners already shown.
                    if (!it.data.isNullOrEmpty()) {
                        bannerList.clear()
                        bannerList.addAll(it.data!!)
                        expertReviewedAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun bookmarkCLick(position: Int, id: String) {
        viewModel.getBookMark(id).observe(this) {
            if (it != null) {
                // has_bookmarked is compared with the string "true", so any other value clears the
                // flag. On a null response the flag is left unchanged and only the row is rebound.
                recentlyReviewList[position]?.hasBookmarked = it.has_bookmarked == "true"
                expertRecentlyReviewedAdapter.notifyItemChanged(position)
            } else {
                recentlyReviewList[position]?.hasBookmarked = recentlyReviewList[position]?.hasBookmarked
                expertRecentlyReviewedAdapter.notifyItemChanged(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun helpfulCLick(position: Int, id: String, isFromPager: Boolean) {
        viewModel.getHelpfull(id).observe(this) {
            if (it != null) {
                recentlyReviewList[position]?.hasLiked = it.has_liked
                // A like puts the new like record at the front and adds one to the count. An
                // unlike removes the like whose username matches the stored username and subtracts
                // one.
                if (it.has_liked == true) {
                    recentlyReviewList[position]?.newsfeedLike?.add(
                        0,
                        NewNewsFeedLikePojo(it.id, it.newsfeedId, it.user, it.has_liked)
                    )
                    recentlyReviewList[position]?.likeCount =
                        recentlyReviewList[position]?.likeCount?.plus(1)
                } else {
                    val found = recentlyReviewList[position]?.newsfeedLike?.firstOrNull {
                        it.user!!.usernameNew!! == BaseApplication.prefHelper.getUsername()
                    }
                    recentlyReviewList[position]?.newsfeedLike?.remove(
                        found
                    )
                    recentlyReviewList[position]?.likeCount =
                        recentlyReviewList[position]?.likeCount?.minus(1)
                }
                // The success path refreshes the whole adapter, while a null response rebinds only
                // the tapped row.
                expertRecentlyReviewedAdapter.notifyDataSetChanged()
            } else {
                recentlyReviewList[position]?.hasLiked = recentlyReviewList[position]?.hasLiked
                expertRecentlyReviewedAdapter.notifyItemChanged(position)
            }
        }
    }

    @Subscribe
    fun messageEvent(messageEvent: MessageEvent) {
        // Only REPORT events that carry a NewsFeedPojo with a non-null id show a snackbar. A
        // non-null message picks the already-reported text; otherwise the success text is shown.
        if (messageEvent.statustr == SocoActionTimeline.REPORT && messageEvent.data is NewsFeedPojo) {
            val newsFeedPojo = messageEvent.data as NewsFeedPojo?
            if (newsFeedPojo != null && newsFeedPojo.id != null) {
                if (newsFeedPojo.message != null) {
                    SnackBarUtils.onSuccess(binding.root, resources.getString(R.string.label_reported_already))
                } else {
                    SnackBarUtils.onSuccess(
                        binding.root,
                        getResources().getString(R.string.label_success_report_Lang)
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
