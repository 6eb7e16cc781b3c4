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

import kotlinx.android.synthetic.main.activity_follow_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowDetailActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    SwipeRefreshLayout.OnRefreshListener {

    private var resultCount: Int = 0
    private var screenType: Int = FOLLOWERS
    private var userId = ""
    private var keyword = ""

    private val dataSet = ArrayList<UserPojoNew>()

    private lateinit var viewModel: FollowDetailViewModel
    private lateinit var adapter: FollowDetailAdapter

    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_detail)
        viewModel = ViewModelProvider(this).get(FollowDetailViewModel::class.java)
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the activity, even while it is stopped.
        EventBus.getDefault().register(this)

        showLoading()

        getDataFromIntent()
        setToolbar()
        // Runs before initViews assigns the adapter. This is fine because LiveData only dispatches
        // to an observer once the lifecycle is at least STARTED, which is after onCreate returns.
        fetchFollowList(false)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun fetchFollowList(loadMore: Boolean) {
        // Any fetch that is not load-more restarts from the first page.
        if (!loadMore) {
            page = 0
        }

        // The offset is page times 10, so page 2 requests items starting at 20.
        viewModel.fetchFollowList(userId, screenType, keyword,
            page * 10).observe(this, Observer {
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
                    // An empty page after earlier data means the end of the list, so paging stops.
                    // An empty first page shows the empty view instead.
                    if (dataSet.isNotEmpty() && loadMore)
                        adapter.isLoadMoreEnabled(false)
                    else
                        showEmptyView(screenType)
                }
            }

            // Runs after every response, errors included, because onRefresh disables the search
            // field until data comes back.
            edSearch.isEnabled = true
        })
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra(SCREEN_TYPE)) {
            // The !! cannot throw here, because hasExtra guarantees that extras is non-null.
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
        mainLayout.visibility = View.VISIBLE
        errorView.hideLoading()
        if (swipeRefresh.isRefreshing)
            swipeRefresh.isRefreshing = false
    }

    private fun initViews() {
        swipeRefresh.setColorSchemeResources(R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco)
        swipeRefresh.setOnRefreshListener(this)

        errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                fetchFollowList(false)
            }
        })

        adapter = FollowDetailAdapter(dataList = dataSet, listener = this, recyclerView = recyclerView)
        recyclerView.adapter = adapter

        edSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    btnSearch.performClick()
                    true
                }
                else -> false
            }
        }
        btnSearch.setOnClickListener {
            edSearch.clearFocus()
            KeyboardUtils.toggleSoftInput(this)
            keyword = edSearch.text.toString()
            showLoading()
            fetchFollowList(false)
        }

        setCount(resultCount)
    }

    private fun setCount(count: Int) {
        resultCount = count
        totalCount.text =
            if (screenType == FOLLOWERS) "$resultCount Followers" else "$resultCount Following"
        toolbar.setTitle("${getString(
            if (screenType == FOLLOWERS) R.string.label_followers else R.string.label_following
        )} (${resultCount})")
    }

    private fun setToolbar() {
        toolbar.setTitle(
            "${getString(
                if (screenType == FOLLOWERS) R.string.label_followers else R.string.label_following
            )} (${resultCount})"
        )
        toolbar.setIconLeft(
            R.drawable.ic_arrow_back
        )
        toolbar.isToolbarLine(false)
        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        if (screenType == FOLLOWERS) {
            edSearch.hint = resources.getString(R.string.search_followers)
            BaseApplication.screenTracker("Followers")
        } else {
            edSearch.hint = resources.getString(R.string.search_following)
            BaseApplication.screenTracker("Following")
        }
    }

    private fun showEmptyView(screenType: Int) {
        errorView.showEmptyFollowerView(screenType)
        if (swipeRefresh.isRefreshing)
            swipeRefresh.isRefreshing = false
    }

    private fun showError(message: String?) {
        errorView.setErrorMessage(message)
        if (swipeRefresh.isRefreshing)
            swipeRefresh.isRefreshing = false
    }

    private fun showLoading() {
        // During pull-to-refresh the full-screen loader is skipped, so the list stays visible
        // under the spinner.
        if (!swipeRefresh.isRefreshing) {
            errorView.showLoading()
            mainLayout.visibility = View.GONE
        }
    }

    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            // With nothing on screen the error replaces the content. Otherwise a toast keeps the
            // loaded list visible.
            if (dataSet.isEmpty())
                showError(message)
            else {
                Utils.showToast(this, message)
                if (swipeRefresh.isRefreshing)
                    swipeRefresh.isRefreshing = false
            }
            return false
        }
        return true
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page
        // Fewer than 10 loaded items means the first page was short, so there is nothing more to
        // fetch.
        if (totalItemsCount > 9) {
            fetchFollowList(true)
        } else {
            adapter.isLoadMoreEnabled(false)
        }
    }

    override fun onRefresh() {
        showLoading()
        edSearch.isEnabled = false
        // The keyword is cleared, so a refresh always reloads the unfiltered list.
        edSearch.setText("")
        keyword = ""
        fetchFollowList(false)
    }

    @Subscribe
    fun userActionEvent(event: UserPojoNew) {
        if (screenType == FOLLOWERS || screenType == FOLLOWING) {
            // event.position must be a valid index into dataSet, otherwise this throws.
            dataSet[event.position] = event
            adapter.notifyItemChanged(event.position)
            // The post always carries 1 together with the event's relation state, for listeners
            // keeping follow counts.
            EventBus.getDefault().post(FollowCountEvent(1,event.hasRelation,userId))
            Log.e("ANdorid:", "screenType/// " + event.hasRelation)
        }
    }

    /**
     * Reloads from page 0 on returning to the screen, so that changes made on other screens are
     * shown.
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
