/*
 * Shows the user's polls as a paged RecyclerView list, with swipe-to-refresh, endless scrolling,
 * keyword search and a separate filter screen. Every request goes through MyJournalViewModel with
 * one shared query map, which holds the page, the page size and any search or filter keys.
 * loadData resets paging and the stored list before fetching page 1, while scrolling appends later
 * pages. Views are looked up through requireView, so initViews must run before loadData, because
 * reset needs scrollListener.
 */
package com.belvarel.soco.ui.myjournal.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.CreatePollingActivity
import com.belvarel.soco.activity.FilterByDateActivityClass
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import com.belvarel.soco.ui.myjournal.viewmodel.MyJournalViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView

class PollingJournalFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    MyJournalAdapter.OnArticleActionListener {
    private lateinit var ctx: Context
    private lateinit var viewModel: MyJournalViewModel
    /**
     * Last page requested; getPollingData increments it before use, so after reset sets 0 the
     * first request asks for page 1 and the next scroll asks for page 2.
     */
    private var page = 0

    private var count = 0
    private val dataSet = ArrayList<PollingPojo>()
    private lateinit var scrollListener: EndlessScrollListener
    /**
     * Limits the offline toast to once; it is cleared again only after a load-more request starts
     * while the network is ready.
     */
    private var setCheck = false
    /**
     * Query parameters shared by every request; search and filter results are merged in, and only
     * refresh, the initial load or clearing the search empties it.
     */
    private var map = HashMap<String, String>()
    private lateinit var adapter: MyJournalAdapter
    /**
     * Sort position returned by the filter screen, or -1 if none; it is sent back to that screen
     * when it is opened again.
     */
    private var filterPosition = -1

    companion object {
        fun newInstance() = PollingJournalFragment()
    }

    /**
     * Each call also refreshes the poll count and observes a new LiveData for the page it
     * requests.
     */
    private fun getPollingData(isFilter: Boolean) {
        getPollingDataCount()
        map["page"] = (++page).toString()
        map["per_page"] = "10"
        map = Utils.getJournalPostFilterDefault(map, Utils.JournalFilterType.DEFAULT)
        viewModel.getPollingData(map).observe(viewLifecycleOwner, {
            if (it?.data == null || it.status != ResponseStatus.SUCCESS) {
                adapter.stopItemLoader()
                showError(it.message)
            } else {
                // A non-empty page is appended to dataSet, and the whole accumulated list is
                // handed to the adapter.
                if (it.data.isNullOrEmpty().not()) {
                    dataSet.addAll(it.data)
                    adapter.addAll(dataSet)
                } else if (it.data.isNullOrEmpty() && (isFilter || dataSet.isEmpty())) {
                    dataSet.clear()
                    adapter.addAll(dataSet)
                }
                hideLoading()
            }
            // Runs on both success and error, removing the bottom loader that onLoadMore added.
            adapter.stopItemLoader()
        })
    }

    private fun hideLoading() {
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.article_error_view).hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        }
    }

    private fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)
        adapter = MyJournalAdapter(MyJournalAdapter.polling, this)
        val journalRecyclerView = requireView().findViewById<RecyclerView>(R.id.journal_recycler_view)
        journalRecyclerView.adapter = adapter

        scrollListener = object : EndlessScrollListener(requireView().findViewById<RecyclerView>(
            R.id.journal_recycler_view
        ).layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView,
                isNetworkReady: Boolean
            ) {
                if (isNetworkReady) {
                    // Pages only once more than 9 items are loaded, that is, at least one full
                    // page of 10.
                    if (totalItemsCount > 9) {
                        adapter.addItemLoader()
                        getPollingData(false)
                        setCheck = false
                    }
                } else {
                    if (!setCheck) {
                        setCheck = true
                        Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                    }
                }
            }
        }
        requireView().findViewById<ErrorView>(R.id.article_error_view)
            .setListener(object : ErrorCallBack {
                override fun onRetryClick() {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        showLoading()
                        // Retry reloads from page 1 but keeps whatever search or filter keys are
                        // still in map.
                        loadData(false)
                    } else {
                        showError(ctx.getString(R.string.error_general))
                    }
                }
            })
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view)
            .addOnScrollListener(scrollListener)
        // Starts from count, which is 0 here, until getPollingDataCount supplies the real value.
        adapter.totalPollingCount(count)
    }

    private fun loadData(isFilter: Boolean) {
        reset()
        getPollingData(isFilter)
    }

    private fun getPollingDataCount() {
        viewModel.getCount().observe(viewLifecycleOwner) {
            // Probe entry matched with contains and indexOf, so matching follows NewsFeedCount's
            // equals; the matched list entry's count, not the probe's 0, goes to the adapter.
            val feedCount = NewsFeedCount("vote", 0)
            if (null != it && it.contains(feedCount)) {
                val pollingCount = it[it.indexOf(feedCount)]
                adapter.totalPollingCount(pollingCount.count)
            }
        }
    }

    /**
     * Leaves map untouched, so search and filter keys survive; callers wanting a plain reload
     * clear map themselves.
     */
    private fun reset() {
        page = 0
        dataSet.clear()
        // Restarts the endless listener's own tracking so that scrolling can trigger loads again
        // from the top.
        scrollListener.resetState()
    }

    private fun showLoading() {
        // Skips the full-screen loader during swipe-to-refresh, since the refresh spinner already
        // shows progress.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing.not()) {
            requireView().findViewById<ErrorView>(R.id.article_error_view).showLoading()
            requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).visibility = View.GONE
        }
    }

    /**
     * Leaves the list visible and only stops the refresh spinner, so items loaded earlier stay on
     * screen under the error message.
     */
    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.article_error_view).setErrorMessage(message)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_journal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[MyJournalViewModel::class.java]
        showLoading()
        initViews()
        // Drops any keys left in map before the first load of this view.
        map.clear()
        loadData(false)
        BaseApplication.screenTracker("My Polling")
    }

    /**
     * The filter screen's result comes back in onActivityResult under RESULT_CODE_FILTER, along
     * with the current filterPosition.
     */
    override fun openFilter(type: Int) {
        startActivityForResult(
            FilterByDateActivityClass.getIntent(
                (ctx) as AppCompatActivity,
                type,
                FilterByDateActivityClass.FilterType.POLLING,
                filterPosition
            )!!,
            FilterByDateActivityClass.RESULT_CODE_FILTER
        )
        (ctx as AppCompatActivity).overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    override fun openEditor() {
        CreatePollingActivity.start(ctx as AppCompatActivity)
    }

    override fun onRefresh() {
        map.clear()
        loadData(false)
    }

    override fun onFilterSearch(keyword: String) {
        KeyboardUtils.hideSoftInput((ctx as AppCompatActivity))
        // Merges the keyword into the existing map, so an active filter still applies;
        // loadData(true) lets an empty result clear the list.
        map = Utils.getJournalPostSearchQuery(keyword, map, Utils.JournalFilterType.DEFAULT)
        loadData(true)
    }

    override fun crossButton(keyword: String, flag: Int) {
        // Only an empty keyword with flag 1 resets to the unfiltered list; any other combination
        // does nothing.
        if (keyword == "" && flag == 1) {
            map.clear()
            loadData(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FilterByDateActivityClass.RESULT_CODE_FILTER -> {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        // Filter keys are merged into map only when online; offline, the old map
                        // is kept and only an error is shown.
                        map = Utils.getJournalPostFilter(
                            data,
                            map,
                            Utils.JournalFilterType.POLLING
                        )
                        // A null result intent, or one without the extra, resets the position to
                        // -1.
                        filterPosition = data?.getIntExtra("sort_position", -1) ?: -1
                        loadData(true)
                    } else {
                        showError(ctx.getString(R.string.error_general))
                    }
                }
            }
        }
    }
}
