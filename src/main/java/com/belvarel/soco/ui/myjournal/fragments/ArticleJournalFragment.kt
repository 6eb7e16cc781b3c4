/*
 * Shows the user's own articles as a paged list. Pages of ten come from MyJournalViewModel, are
 * added to a local dataSet, and the whole set is handed to MyJournalAdapter each time. The
 * fragment also listens for the adapter's actions. Search, filter and the clear button rewrite the
 * shared query map and then call loadData, which resets paging and fetches page one again.
 * Swipe-to-refresh and the error view's retry clear the map first. An EndlessScrollListener
 * requests the next page as the list nears its end. Every fetch path uses the same map and page
 * counter, so reset must run before each new query.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentJournalBinding
import com.belvarel.soco.activity.AddArticleActivityData
import com.belvarel.soco.activity.FilterByDateActivityClass
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.NewsFeedCount
import com.belvarel.soco.soco.view.EndlessScrollListener
import com.belvarel.soco.ui.myjournal.activity.MyJournalActivity
import com.belvarel.soco.ui.myjournal.adapter.MyJournalAdapter
import com.belvarel.soco.ui.myjournal.viewmodel.MyJournalViewModel
import com.belvarel.soco.utils.ResponseStatus

class ArticleJournalFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, MyJournalAdapter.OnArticleActionListener {
    /**
     * Last page requested; getArticleData pre-increments it, so after reset sets it to 0 the first
     * request asks for page 1.
     */
    private var page = 0
    private lateinit var adapter: MyJournalAdapter
    private lateinit var scrollListener: EndlessScrollListener
    private lateinit var viewModel: MyJournalViewModel
    /**
     * Holds every item loaded since the last reset; the adapter always receives this whole list,
     * not just the newest page.
     */
    private var dataSet: ArrayList<ArticlePojo> = arrayListOf()
    private var count: Int = 0
    /**
     * Sort position returned by the filter screen, -1 when none; it is passed back in when the
     * filter screen opens again.
     */
    private var filterPosition = -1
    /**
     * Set once the offline toast has shown, so further scrolling while offline does not repeat it;
     * cleared when a page load starts with network.
     */
    private var setCheck: Boolean = false
    private lateinit var ctx: Context
    /**
     * Query parameters for every article request: page keys are rewritten on each fetch, while
     * search and filter keys stay until the map is cleared.
     */
    private var map: HashMap<String, String> = HashMap()
    private lateinit var binding: FragmentJournalBinding

    companion object {
        fun newInstance(): ArticleJournalFragment {
            return ArticleJournalFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentJournalBinding.inflate(inflater, container, false)
        val view = binding.root
        viewModel = ViewModelProvider(this).get(MyJournalViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before loadData because reset calls resetState on the lateinit
        // scrollListener, which would throw if it were still unset.
        showLoading()
        initViews()
        map.clear()
        loadData(false)
        BaseApplication.screenTracker("My Article")
    }

    override fun openEditor() {
        // Assumes the host activity is MyJournalActivity; any other host makes this cast throw.
        AddArticleActivityData.start(ctx as MyJournalActivity, Utils.AddEditFlow.ADD)
    }

    override fun openFilter(type: Int) {
        startActivityForResult(
            FilterByDateActivityClass.getIntent(
                ctx as AppCompatActivity,
                type,
                FilterByDateActivityClass.FilterType.ARTICLE,
                filterPosition
            )!!, FilterByDateActivityClass.RESULT_CODE_FILTER
        )
        (ctx as AppCompatActivity).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * fromFilter only decides whether an empty result empties the list, as handled in
     * getArticleData.
     */
    private fun loadData(fromFilter: Boolean) {

        reset()
        getArticleData(fromFilter)
    }

    /**
     * Looks up the "article" entry with a probe whose count is 0, so contains and indexOf depend
     * on how NewsFeedCount defines equality.
     */
    private fun getArticleDataCount() {
        viewModel.getCount().observe(viewLifecycleOwner, Observer {
            val rowItem = NewsFeedCount("article", 0)
            if (it != null && it.contains(rowItem)) {
                val item = it[it.indexOf(rowItem)]
                adapter.totalArticleCount(item.count)
            }
        })

    }

    override fun onDestroyView() {
        // The listener holds the layout manager, so it is detached together with the destroyed
        // view.
        binding.journalRecyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }


    private fun initViews() {
        //Swipe To Load
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )
        binding.swipeRefresh.setOnRefreshListener(this)

        adapter = MyJournalAdapter(MyJournalAdapter.article, this)
        binding.journalRecyclerView.adapter = adapter
        val layoutManager = binding.journalRecyclerView.layoutManager
        scrollListener = object : EndlessScrollListener(layoutManager) {

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView, isNetworkReady: Boolean) {

                if (isNetworkReady) {
                    // Requires more than nine items, roughly one full page. With 7 items, for
                    // example, no further page is requested.
                    if (totalItemsCount > 9) {

                        adapter.addItemLoader()
                        getArticleData(false)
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
        binding.journalRecyclerView.addOnScrollListener(scrollListener)
        // count is still 0 here, so the adapter shows a total of 0 until getArticleDataCount
        // delivers the real value.
        adapter.totalArticleCount(count)
        binding.articleErrorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                // Retrying without network only shows the error and does not touch paging or the
                // map.
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    showLoading()
                    loadData(false)
                } else {
                    showError(ctx.resources.getString(R.string.error_general))
                }

            }

        })
    }

    private fun showLoading() {
        // If the swipe spinner is already visible, the full-screen loader is skipped so only one
        // indicator shows.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.articleErrorView.showLoading()
            binding.journalRecyclerView.visibility = View.GONE
        }
    }


    private fun getArticleData(fromFilter: Boolean) {
        getArticleDataCount()
        // Example: after reset, page goes from 0 to 1 and the request carries page=1 and
        // per_page=10; the next scroll sends page=2.
        map["page"] = (++page).toString()
        map["per_page"] = "10"
        // The default filter is merged on every fetch, so it applies even after the map has been
        // cleared.
        map = Utils.getJournalPostFilterDefault(map, Utils.JournalFilterType.DEFAULT)
        viewModel.getArticleData(map).observe(viewLifecycleOwner, Observer {
            hideLoading()
            if (it?.data != null && it.status == ResponseStatus.SUCCESS) {
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    dataSet.addAll(data)
                    adapter.addAll(dataSet)
                } else {
                    // An empty page while scrolling only means there is nothing more, so existing
                    // items stay; after a filter or search, or on a fresh load, an empty result has
                    // to empty the list.
                    if (data.isNullOrEmpty() && (fromFilter || dataSet.isEmpty())) {
                        dataSet.clear()
                        adapter.addAll(dataSet)

                    }
                }
            } else {
                // Removes the footer loader that onLoadMore added; it is called again below so
                // every outcome removes it.
                adapter.stopItemLoader()
                // An empty message leaves the current view as it is, without showing the error.
                if (it.message != "") {
                    showError(it.message)
                }
            }
            adapter.stopItemLoader()
        })
    }

    private fun reset() {
        page = 0
        dataSet.clear()
        // Lets the endless listener count pages from the start again, so it triggers for the
        // refreshed list.
        scrollListener.resetState()

    }

    private fun hideLoading() {
        binding.articleErrorView.hideLoading()
        binding.journalRecyclerView.visibility = View.VISIBLE
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showError(message: String?) {
        binding.articleErrorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    override fun crossButton(searchKey: String, pos: Int) {
        // Only an empty key with pos 1 reloads, and it drops every filter; any other combination
        // leaves the list unchanged.
        if (searchKey == "" && pos == 1) {

            map.clear()
            loadData(false)
        }
    }

    override fun onFilterSearch(searchKey: String) {
        // A non-empty key is merged into the existing map, so search combines with any active date
        // filter, while an empty key removes all parameters.
        if (searchKey != "") {
            KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
            map = Utils.getJournalPostSearchQuery(searchKey, map, Utils.JournalFilterType.DEFAULT)

        } else {
            map.clear()
        }
        loadData(true)
    }

    /**
     * A refresh drops both search and filter and reloads from page one.
     */
    override fun onRefresh() {
        map.clear()
        loadData(false)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            FilterByDateActivityClass.RESULT_CODE_FILTER -> {

                when (resultCode) {
                    AppCompatActivity.RESULT_OK -> {
                        // When offline, the filter result is discarded and the map and
                        // filterPosition keep their previous values.
                        if (NetworkUtils.isNetworkConnected(ctx)) {
                            map = Utils.getJournalPostFilter(data, map, Utils.JournalFilterType.DEFAULT)
                            // A missing Intent or extra gives -1, the same as no selection.
                            filterPosition = data?.getIntExtra("sort_position", -1) ?: -1
                            loadData(true)

                        } else {
                            showError(ctx.resources.getString(R.string.error_general))
                        }
                    }
                }
            }
        }
    }
}
