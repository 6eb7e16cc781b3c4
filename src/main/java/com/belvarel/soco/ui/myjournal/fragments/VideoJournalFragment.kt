/*
 * Shows the user's video journal posts as a paged list, fetched ten at a time through
 * MyJournalViewModel using one shared query map that also carries search and date-filter values.
 * The first display, pull-to-refresh, retry, search, a returned filter and clearing the search box
 * all go through loadData. loadData resets the paging state, then getVideoData asks for the next
 * page. Scrolling near the end asks for more pages through EndlessScrollListener. The adapter gets
 * the accumulated list, a total video count and loader signals, while the ErrorView shows loading
 * and error states. initViews has to run before the first loadData, because reset uses
 * scrollListener.
 */
package com.belvarel.soco.ui.myjournal.fragments

import android.app.Activity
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
import com.belvarel.soco.activity.FilterByDateActivityClass
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.ui.myjournal.activity.MyJournalActivity
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import com.belvarel.soco.ui.myjournal.viewmodel.MyJournalViewModel
import com.belvarel.soco.ui.newsfeedoperations.activity.AddVideoNewsFeedActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import java.util.ArrayList
import java.util.HashMap

class VideoJournalFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, MyJournalAdapter.OnArticleActionListener {
    private lateinit var ctx: Context
    private lateinit var viewModel: MyJournalViewModel
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var adapter: MyJournalAdapter
    /**
     * Holds every page loaded since the last reset, and the whole list is handed to adapter.addAll
     * each time.
     */
    private val dataSet = ArrayList<VideoJournalPojo>()
    /**
     * Sort position returned by the filter screen, -1 when none, passed back in when the filter is
     * reopened.
     */
    private var filterPosition: Int = -1
    /**
     * Last page requested; reset sets it to 0 so the first request sends page 1.
     */
    private var page =0
    /**
     * Keeps the offline toast to one per stretch of failed scroll loads; cleared once a scroll
     * load goes ahead online.
     */
    private var setCheck = false
    private var count = 0
    /**
     * Request parameters; search and filter helpers return a new map that replaces this one, and
     * plain reloads clear it first.
     */
    private var map: HashMap<String, String> = HashMap()

    companion object {
        fun newInstance(): VideoJournalFragment {
            return VideoJournalFragment()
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
        val view = inflater.inflate(R.layout.fragment_journal, container, false)
        viewModel = ViewModelProvider(this).get(MyJournalViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // showLoading and initViews need the inflated view, and initViews creates scrollListener
        // before reset uses it; clearing map makes the first load unfiltered.
        showLoading()
        initViews()
        map.clear()
        loadData(false)
        BaseApplication.screenTracker("My Video")
    }


    private fun getVideoData(isFilter: Boolean) {
        getVideoDataCount()
        // Incremented before use, so after a reset the first call sends page 1 and the next scroll
        // load sends page 2.
        page++
        map["page"] = page.toString()
        map["per_page"] = "10"
        map = Utils.getJournalPostFilterDefault(map,Utils.JournalFilterType.DEFAULT)

        viewModel.getVideoData(map)
            .observe(viewLifecycleOwner){
                if (it?.data != null && it.status == ResponseStatus.SUCCESS) {
                    if (!it.data.isNullOrEmpty()) {
                        // Pages build up in dataSet, for example after two pages of 10 the adapter
                        // receives all 20 items.
                        dataSet.addAll(it.data!!)
                        adapter.addAll(dataSet)
                    } else {
                        // An empty later page without a filter leaves the loaded items in place; with a
                        // filter, or when nothing is loaded yet, the list is emptied so it shows nothing.
                        if ((isFilter || dataSet.isEmpty()) && it.data.isNullOrEmpty()) {
                            dataSet.clear()
                            adapter.addAll(dataSet)
                        }
                    }
                    hideLoading()
                } else {
                    // A failed response or null data shows the error text and leaves the loading
                    // state as it is.
                    showError(it?.message)
                }
                // Runs for success and failure alike, ending the footer loader that onLoadMore may
                // have added.
                adapter.stopItemLoader()
            }
    }

    private fun getVideoDataCount() {
        viewModel.getCount()
            .observe(viewLifecycleOwner){
                // Used as a lookup key through contains and indexOf, so finding the video entry
                // relies on NewsFeedCount equality.
                val newsFeedCount = NewsFeedCount("video", 0)
                if (!it.isNullOrEmpty()){
                    if (it.contains(newsFeedCount)){
                        val countObject = it[it.indexOf(newsFeedCount)]
                        // The adapter's total is only updated when a video entry is present.
                        adapter.totalVideoCount(countObject.count)
                    }
                }
            }
    }

    private fun hideLoading() {
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.article_error_view).hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    override fun onRefresh() {
        // A refresh drops any search or filter and reloads page 1.
        map.clear()
        loadData(false)
    }


    private fun initViews(){
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)

        adapter = MyJournalAdapter(MyJournalAdapter.video,this)
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).adapter = adapter
        // Uses whatever layout manager the RecyclerView already has.
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).layoutManager
        scrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(
                page: Int,
                totalItemsCount: Int,
                view: RecyclerView,
                isNetworkReady: Boolean
            ) {
                if (isNetworkReady){
                    // The listener's own page argument is ignored in favour of the fragment's
                    // counter, and with 9 or fewer items no further page is requested.
                    if (totalItemsCount > 9) {
                        adapter.addItemLoader()
                        getVideoData(false)
                        setCheck = false

                    }
                }
                else {
                    // Only the first offline attempt shows a toast, and later ones stay silent
                    // until setCheck is cleared.
                    if (!setCheck){
                        setCheck = true
                        Utils.showToast(
                            ctx,
                            ctx.resources.getString(R.string.connection_error)
                        )
                    }
                }
            }
        }
        requireView().findViewById<ErrorView>(R.id.article_error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry reloads unfiltered data only when connected, otherwise it shows the
                // general error.
                if (NetworkUtils.isNetworkConnected(ctx))
                {
                    showLoading()
                    loadData(false)
                }
                else
                    showError(ctx.resources.getString(R.string.error_general))
            }
        })

        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).addOnScrollListener(scrollListener)
        // Starts the adapter with the initial count before any count response arrives.
        adapter.totalVideoCount(count)
    }

    private fun loadData(isFilter: Boolean) {
        // Clears the old page and items before fetching, so a new query never appends to earlier
        // results.
        reset()
        getVideoData(isFilter)
    }

    private fun reset() {
        page = 0
        dataSet.clear()
        scrollListener.resetState()
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.article_error_view).setErrorMessage(message)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
    }

    private fun showLoading() {
        // While the swipe indicator is spinning, the list stays visible and the full-screen loader
        // is not shown.
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing) {
            requireView().findViewById<ErrorView>(R.id.article_error_view).showLoading()
            requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).visibility = View.GONE
        }
    }

    override fun openEditor() {
        BaseApplication.eventTracker(
            ctx.resources.getString(R.string.add_video),
            ctx.resources.getString(R.string.add_video)
        )
        AddVideoNewsFeedActivity.start(ctx)
    }

    override fun crossButton(keyword: String, flag: Int) {
        // Only an emptied search box with flag 1 reloads, and any other keyword or flag is
        // ignored.
        if (keyword == "" && flag == 1) {
            map.clear()
            loadData(false)
        }
    }

    override fun onFilterSearch(keyword: String) {
        // Casts the context, so the host must be an AppCompatActivity.
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
        // The search terms are merged into the current map, so a date filter still in it applies
        // too; loading with isFilter true empties the list if nothing matches.
        map = Utils.getJournalPostSearchQuery(keyword,map,Utils.JournalFilterType.DEFAULT)
        loadData(true)
    }

    override fun openFilter(type: Int) {
        // Requires a MyJournalActivity host, and the !! throws if getIntent returns null.
        startActivityForResult(
            FilterByDateActivityClass.getIntent(
                ctx as MyJournalActivity,
                type,
                FilterByDateActivityClass.FilterType.VIDEO,
                filterPosition
            )!!, FilterByDateActivityClass.RESULT_CODE_FILTER)
        (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_CODE_FILTER is the request code passed to startActivityForResult in openFilter.
        if (requestCode == FilterByDateActivityClass.RESULT_CODE_FILTER) {
            if (resultCode == Activity.RESULT_OK) {
                if (NetworkUtils.isNetworkConnected(ctx))
                {
                    map = Utils.getJournalPostFilter(data,map,Utils.JournalFilterType.DEFAULT)
                    // A missing intent or extra sets filterPosition back to -1.
                    filterPosition = data?.getIntExtra("sort_position", -1)?:-1
                    loadData(true)
                }
                else
                    showError(ctx.resources.getString(R.string.error_general))
            }
        }
    }
}
