/*
 * Shows a searchable, paged list of a user's followers or followed users, chosen by the screen
 * type in the launch intent. onCreate reads the intent, sets up the toolbar, starts the first
 * fetch and then builds the adapter. Each fetch observes LiveData from the view model and sends
 * the response to the adapter, the empty view or the error view. Search, pull-to-refresh, retry
 * and coming back to the activity all restart from page zero, while scroll-driven loads add the
 * next page. It also listens on EventBus for changed users and rebroadcasts a count event.
 */
package com.belvarel.soco.ui.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.FollowCountEvent
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.profile.adapter.FollowDetailAdapter
import com.belvarel.soco.ui.profile.viewmodel.FollowDetailViewModel
import com.belvarel.soco.utils.ResponseStatus

import com.belvarel.soco.databinding.ActivityFollowDetailBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowDetailActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityFollowDetailBinding

    /**
     * Count shown in the header and toolbar title; it starts from the intent extra and changes
     * only through setCount.
     */
    private var resultCount: Int = 0
    private var screenType: Int = FOLLOWERS
    private var userId = ""
    /**
     * Search text sent with every fetch. It is set only when the search button is pressed and
     * cleared on refresh.
     */
    private var keyword = ""

    /**
     * Backing list shared with the adapter. The activity reads it to choose between the error view
     * and a toast, and replaces items in it in userActionEvent.
     */
    private val dataSet = ArrayList<UserPojoNew>()

    private lateinit var viewModel: FollowDetailViewModel
    private lateinit var adapter: FollowDetailAdapter

    /**
     * Zero-based page index. The request offset is page * 10, so page 2 requests offset 20.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(FollowDetailViewModel::class.java)
        // Unregistered in onDestroy, so userActionEvent receives posts only while the activity is
        // alive.
        EventBus.getDefault().register(this)

        showLoading()

        getDataFromIntent()
        setToolbar()
        fetchFollowList(false)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun fetchFollowList(loadMore: Boolean) {
        if (!loadMore) {
            // A call that is not load-more always restarts at offset 0, so new results replace the
            // list instead of being added.
            page = 0
        }

        viewModel.fetchFollowList(userId, screenType, keyword,
            page * 10).observe(this, Observer {
            // checkForError shows the error UI itself and returns false, so a failed response
            // never reaches the adapter.
            if (it != null && checkForError(it.status, it.message)) {
                val isDataSetEmpty = it.data.isNullOrEmpty()

                if (!isDataSetEmpty) {
                    if (loadMore) {
                        adapter.addMore(it.data)
                    } else {
                        adapter.addNewList(it.data)
                    }
                    hideLoading()
                }else {
                    // An empty page after earlier results marks the end of the list, so only
                    // load-more is switched off. An empty first load shows the empty view instead.
                    if (dataSet.isNotEmpty() && loadMore)
                        adapter.isLoadMoreEnabled(false)
                    else
                        showEmptyView(screenType)
                }
            }

            // Re-enables the search field that onRefresh disabled, whatever the outcome, errors
            // included.
            binding.edSearch.isEnabled = true
        })
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(SCREEN_TYPE)) {
            // Missing values keep the field defaults: followers, an empty user id and a count of
            // 0.
            screenType = intent.extras?.getInt(SCREEN_TYPE, FOLLOWERS)!!
        }

        if (intent.hasExtra(USER_ID)) {
            userId = intent.extras?.getString(USER_ID, "")!!
        }

        if (intent.hasExtra(RESULT_COUNT)) {
            resultCount = intent.extras?.getInt(RESULT_COUNT, 0)!!
        }
    }

    private fun hideLoading() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.errorView.hideLoading()
        // Also stops the pull-to-refresh spinner if that gesture started the load.
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    private fun initViews() {
        binding.swipeRefresh.setColorSchemeResources(R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco)
        binding.swipeRefresh.setOnRefreshListener(this)

        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                fetchFollowList(false)
            }
        })

        adapter = FollowDetailAdapter(type = screenType, recyclerView = binding.recyclerView, dataSet = dataSet, listener = this)
        binding.recyclerView.adapter = adapter

        // The keyboard search action clicks the search button, so both paths run the same handler.
        binding.edSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    binding.btnSearch.performClick()
                    true
                }
                else -> false
            }
        }
        binding.btnSearch.setOnClickListener {
            binding.edSearch.clearFocus()
            KeyboardUtils.toggleSoftInput(this)
            keyword = binding.edSearch.text.toString()
            showLoading()
            fetchFollowList(false)
        }

        setCount(resultCount)
    }

    /**
     * Updates both the header text and the toolbar title, so the two always show the same number.
     */
    private fun setCount(count: Int) {
        resultCount = count
        binding.totalCount.text =
            if (screenType == FOLLOWERS) "$resultCount Followers" else "$resultCount Following"
        binding.toolbar.setTitle("${getString(
            if (screenType == FOLLOWERS) R.string.label_followers else R.string.label_following
        )} (${resultCount})")
    }

    private fun setToolbar() {
        binding.toolbar.setTitle(
            "${getString(
                if (screenType == FOLLOWERS) R.string.label_followers else R.string.label_following
            )} (${resultCount})"
        )
        binding.toolbar.setIconLeft(
            R.drawable.ic_arrow_back
        )
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        if (screenType == FOLLOWERS) {
            binding.edSearch.hint = resources.getString(R.string.search_followers)
            BaseApplication.screenTracker("Followers")
        } else {
            binding.edSearch.hint = resources.getString(R.string.search_following)
            BaseApplication.screenTracker("Following")
        }
    }

    private fun showEmptyView(screenType: Int) {
        binding.errorView.showEmptyFollowerView(screenType)
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing)
            binding.swipeRefresh.isRefreshing = false
    }

    private fun showLoading() {
        // During pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // loader is skipped and the list stays visible.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
            binding.mainLayout.visibility = View.GONE
        }
    }

    /**
     * Returns true for any status other than ERROR, null included. On error with nothing loaded
     * yet, the error view covers the screen; with items already shown, a toast appears and the
     * list stays.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (dataSet.isEmpty())
                showError(message)
            else {
                Utils.showToast(this, message)
                hideLoading()
            }
            return false
        }
        return true
    }

    /**
     * Stores the page index from the scroll listener. With 9 or fewer items in total, the first
     * page of 10 was short, so no further page is requested and load-more is turned off.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        if (totalItemsCount > 9) {
            fetchFollowList(true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    /**
     * Clears the search so the list reloads unfiltered. The field stays disabled until the fetch
     * callback re-enables it.
     */
    override fun onRefresh() {
        showLoading()
        binding.edSearch.isEnabled = false
        binding.edSearch.setText("")
        keyword = ""
        fetchFollowList(false)
    }

    /**
     * Replaces the user at the position carried by the event and redraws that row. It then posts a
     * FollowCountEvent with the new relation state and this screen's user id.
     */
    @Subscribe
    fun userActionEvent(event: UserPojoNew) {
        if (screenType == FOLLOWERS || screenType == FOLLOWING) {
            dataSet[event.position] = event
            adapter.notifyItemChanged(event.position)
            EventBus.getDefault().post(FollowCountEvent(1,event.hasRelation,userId))
            Log.e("ANdorid:", "screenType/// " + event.hasRelation)
        }
    }

    /**
     * Refetches from page 0 each time the activity comes back from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        showLoading()
        fetchFollowList(false)
    }


    companion object {

        const val FOLLOWERS = 1
        const val FOLLOWING = 2

        const val USER_ID = "USER_ID"
        const val SCREEN_TYPE = "SCREEN_TYPE"
        const val RESULT_COUNT = "RESULT_COUNT"

        /**
         * Builds the launch intent with the three extras that getDataFromIntent reads back.
         */
        @JvmStatic
        fun newIntent(ctx: Context, userId: String, resultCount: Int, screenType: Int): Intent {
            return Intent(ctx, FollowDetailActivity::class.java).apply {
                putExtra(USER_ID, userId)
                putExtra(RESULT_COUNT, resultCount)

                putExtra(SCREEN_TYPE, screenType)
            }
        }
    }
}
