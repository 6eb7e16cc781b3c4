/*
 * Shows the user's own reviews as a paged list with pull-to-refresh, endless scrolling, date
 * filter, keyword search and a shortcut to the review editor. One query map holds page, per_page
 * and any filter or search keys. Every reload goes through loadData, then reset, then
 * getReviewData: the page counter is zeroed, dataSet is cleared and page 1 is requested, and each
 * scroll-triggered load then raises the page. Each result is appended to dataSet, and the whole
 * list is handed to the adapter. The view model also supplies the review total and a recently
 * bought list for the header, and EventBus events bring report results and recently bought item
 * changes.
 */
package com.belvarel.soco.ui.myjournal.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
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
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import com.belvarel.soco.ui.myjournal.viewmodel.MyJournalViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the adapter's action listener, so header actions such as search, filter, clear and write
 * come back here.
 */
class ReviewJournalFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, MyJournalAdapter.OnArticleActionListener {

    companion object {
        fun newInstance(): ReviewJournalFragment {
            return ReviewJournalFragment()
        }
    }

    /**
     * Stays 0 until a load runs; getReviewData raises it before building the request, so the first
     * request after a reset sends page=1.
     */
    private var page: Int = 0
    private lateinit var ctx: Context
    private lateinit var adapter: MyJournalAdapter
    private lateinit var viewModel: MyJournalViewModel
    /**
     * Holds every page loaded since the last reset, and the full list is what the adapter
     * receives.
     */
    private var dataSet = ArrayList<ReviewPojo>()
    /**
     * Query parameters sent with each page request; refresh and the clear action empty it, which
     * drops any filter or search terms.
     */
    private var map = HashMap<String, String>()
    /**
     * Set after one offline toast while scrolling so further scroll events stay quiet; a
     * successful load trigger clears it.
     */
    private var setCheck = false
    /**
     * Sort position returned by the filter screen, -1 when none, and passed back when that screen
     * is opened again.
     */
    private var filterPosition = -1
    private lateinit var scrollListener: EndlessScrollListener

    private fun getReviewData(isFilter: Boolean) {
        // The review total is requested again alongside every page.
        getReviewDataCount()
        page += 1
        map["page"] = page.toString()
        map["per_page"] = "10"

        map = Utils.getJournalPostFilterDefault(map, Utils.JournalFilterType.DEFAULT)

        viewModel.getReviewData(map).observe(viewLifecycleOwner, { response ->
            if (response?.data == null || response.status != ResponseStatus.SUCCESS) {
                showError(response.message)
            } else {
                if (!response.data.isNullOrEmpty()) {
                    dataSet.addAll(response.data)
                    // The adapter gets the whole accumulated list, not just the new page: after
                    // pages 1 and 2 of 10 items it receives 20.
                    adapter.addAll(dataSet)
                    hideLoading()
                } else {
                    // An empty filtered result or first page pushes an empty list so the old rows
                    // are replaced; an empty later page (end of data) leaves the current rows alone.
                    if (response.data.isNullOrEmpty() && (isFilter || dataSet.isEmpty())) {
                        dataSet.clear()
                        adapter.addAll(dataSet)
                    }
                    hideLoading()
                }
            }
            // Runs on every branch, error included, so the bottom loader added by onLoadMore is
            // always taken away.
            adapter.stopItemLoader()
        })
    }

    private fun getReviewDataCount() {
        viewModel.getCount().observe(viewLifecycleOwner, { counts ->
            val count = NewsFeedCount("add-review", 0)
            if (counts != null && counts.contains(count)) {
                val value = counts[counts.indexOf(count)]
                adapter.totalReviewCount(value.count)
            }
        })
    }

    private fun hideLoading() {
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).setVisibility(View.VISIBLE)
        requireView().findViewById<ErrorView>(R.id.article_error_view).hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing()) requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
    }

    private fun initViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeResources(R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener(this)

        val recentlyBought = viewModel.getRecentlyBought()
        adapter = MyJournalAdapter(MyJournalAdapter.review, this, recentlyBought)
        // The header draws the recently bought strip from this answer, so it is drawn again when
        // the answer comes after the list.
        recentlyBought.observe(viewLifecycleOwner) { adapter.notifyItemChanged(0) }
        // Gives the header a zero total until the count request answers.
        adapter.totalReviewCount(0)
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).adapter = adapter
        scrollListener = object : EndlessScrollListener(requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView, isNetworkReady: Boolean) {
                if (isNetworkReady) {
                    // Only loads more once at least a full page is present: with 7 rows nothing is
                    // requested, and with 10 the next page is.
                    if (totalItemsCount > 9) {
                        adapter.addItemLoader()
                        getReviewData(false)
                        setCheck = false
                    }
                } else {
                    if (!setCheck) {
                        setCheck = true
                        Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
                    }
                }
            }
        }
        requireView().findViewById<ErrorView>(R.id.article_error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // A retry reloads only when online; otherwise the general error text is shown.
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    showLoading()
                    loadData(false)
                } else
                    showError(ctx.resources?.getString(R.string.error_general))
            }
        })
        requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).addOnScrollListener(scrollListener)
    }

    private fun loadData(isFilter: Boolean) {
        reset(isFilter)
    }

    private fun reset(isFilter: Boolean) {
        // Page and scroll state must be reset before the request, or the first page number and
        // later load-more triggers would follow the old list.
        this.page = 0
        scrollListener.resetState()
        // Clearing here keeps a fresh first page from being appended to the old pages, while the
        // adapter keeps showing the old rows until the response arrives.
        this.dataSet.clear()
        getReviewData(isFilter)
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.article_error_view).setErrorMessage(message)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing()) requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setRefreshing(false)
    }

    private fun showLoading() {
        // While the swipe spinner is showing, the full-screen loader is skipped so the list stays
        // visible.
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing()) {
            requireView().findViewById<ErrorView>(R.id.article_error_view).showLoading()
            requireView().findViewById<RecyclerView>(R.id.journal_recycler_view).setVisibility(View.GONE)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for toasts, network checks and casts to AppCompatActivity, so the host activity
        // must be an AppCompatActivity.
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than its view's, which is why the
        // subscriber returns early when there is no view.
        EventBus.getDefault().register(this)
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

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun actionSubscribe(newsFeedPojo: ReviewPojo?) {
        if (view == null) return
        if (newsFeedPojo != null) {
            // Only report results are handled: isReport true gives the success snackbar, while
            // false or null gives the failure snackbar with the event's message.
            if (newsFeedPojo.flag == SocoActionTimeline.REPORT) {
                if (newsFeedPojo.isReport != null && newsFeedPojo.isReport!!)
                    SnackBarUtils.onSuccess(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), resources.getString(R.string.label_success_report))
                else SnackBarUtils.onFailed(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), newsFeedPojo.message)
            }
        }
    }

    override fun crossButton(keyword: String, flag: Int) {
        // Acts only when the keyword is empty and flag is 1; all parameters, filters included, are
        // dropped and the list reloads unfiltered.
        if (keyword.equals("") && flag == 1) {
            map.clear()
            loadData(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_CODE_FILTER is the request code that openFilter starts the filter screen with.
        if (requestCode == FilterByDateActivityClass.RESULT_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                map = Utils.getJournalPostFilter(data, map, Utils.JournalFilterType.DEFAULT)
                // A missing intent or extra leaves the position at -1.
                filterPosition = data?.getIntExtra("sort_position", -1) ?: -1
                loadData(true)
            } else {
                showError(ctx.resources.getString(R.string.error_general))
            }
        }
    }

    override fun onFilterSearch(keyword: String) {
        KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
        map = Utils.getJournalPostSearchQuery(keyword, map, Utils.JournalFilterType.DEFAULT)
        // Search keeps the other map entries and passes isFilter as true, so an empty result
        // clears the rows shown.
        loadData(true)
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // 111: recently bought item events
        if (event.viewType == 111) {
            adapter.notifyRecetlyBoughtItem(event)
        }
    }

    override fun onRefresh() {
        // Pull-to-refresh drops all filter and search parameters before reloading.
        map.clear()
        loadData(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before loadData, because reset uses the scroll listener and the
        // adapter that it creates.
        showLoading()
        initViews()
        map.clear()
        loadData(false)
        BaseApplication.screenTracker("My Review")
    }

    override fun openEditor() {
        // Being offline only shows a toast; the login check and the navigation are skipped.
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            Toast.makeText(ctx, resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
            return
        }
        // Users who are not logged in are handed to the login handler with the "write_review" tag
        // instead of the editor.
        if (!BaseApplication.prefHelper.isLoggedIn) {
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "write_review")
            return
        }
        startActivity(Intent(ctx, WriteReviewContainerActivity::class.java))
        (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    override fun openFilter(type: Int) {
        // The filter screen receives the last sort position so it can open with that choice; its
        // result comes back through onActivityResult.
        startActivityForResult(FilterByDateActivityClass.getIntent(ctx as AppCompatActivity, type, FilterByDateActivityClass.FilterType.REVIEW, filterPosition)!!, FilterByDateActivityClass.RESULT_CODE_FILTER)
        (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }
}
