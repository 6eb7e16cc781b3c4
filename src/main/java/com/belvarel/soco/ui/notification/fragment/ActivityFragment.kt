/*
 * Shows a paged, pull-to-refresh list of activity entries in a RecyclerView, with an ErrorView
 * covering the loading, empty and error states. Once the view exists, getData asks
 * ActivityViewModel for a page and observes the result. The observer then replaces the list,
 * appends to it, turns off load-more, or sends a failure through checkForError. The page field is
 * shared: onLoadMore sets it, and getData resets it to 0 on any fresh load and turns it into the
 * value passed to the view model. Swipe-to-refresh and the retry button both start again from page
 * 0.
 */
package com.belvarel.soco.ui.notification.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.ActivitiesPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.notification.adapter.ActivityKoAdapter
import com.belvarel.soco.ui.notification.viewmodel.ActivityViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView

class ActivityFragment() : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * Page index from the adapter's last load-more callback; getData sends page * 10, so page 3
     * requests 30.
     */
    private var page: Int = 0
    /**
     * List handed to the adapter when it is built; its emptiness decides between a full-screen
     * error and a toast, and whether an empty page only ends paging.
     */
    private var dataSet: ArrayList<ActivitiesPojo> = ArrayList()
    /**
     * Context kept from onAttach; it is used only for toasts.
     */
    private lateinit var ctx: Context
    private lateinit var activityAdapter: ActivityKoAdapter
    private lateinit var viewModel: ActivityViewModel

    companion object {
        fun newInstance(): ActivityFragment {
            return ActivityFragment()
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
        val view = inflater.inflate(R.layout.fragment_activities, container, false)
        // Scoped to this fragment, so the same view model is reused across configuration changes.
        viewModel = ViewModelProvider(this).get(ActivityViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        intiViews()
        // Must run after intiViews, because the observer in getData uses activityAdapter, which is
        // lateinit and only assigned there.
        getData(false)
        BaseApplication.Companion.screenTracker("Notification - activity")
    }

    private fun intiViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshActivity)
                .setColorSchemeResources(R.color.loadingSoco2,R.color.loadingSoco,R.color.loadingSoco,R.color.purple_soco,R.color.loadingSoco)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshActivity).setOnRefreshListener(this)
        activityAdapter = ActivityKoAdapter(requireView().findViewById(R.id.recycler_activity), dataSet, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_activity).adapter = activityAdapter
        requireView().findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData(false)
            }
        })
    }

    private fun getData(isLoadMore: Boolean) {
        if (!isLoadMore) page = 0
        // The callback is bound to viewLifecycleOwner, so results arrive only while the view
        // exists and the requireView lookups in the handlers have a view to find.
        viewModel.callActivitiesApis(page * 10).observe(viewLifecycleOwner, Observer {
            it?.let {
                if (checkForError(it.status, it.message)) {
                    if (it.data.isNullOrEmpty()) {
                        // An empty page while loading more only ends paging
                        if (dataSet.isNotEmpty() && isLoadMore) {
                            activityAdapter.isLoadMoreEnabled(false)
                        } else {
                            showEmptyView()
                        }
                    } else {
                        if (isLoadMore) {
                            activityAdapter.addMore(it.data)
                        } else {
                            // A first load, refresh or retry replaces the list instead of
                            // appending to it.
                            activityAdapter.addNewList(it.data)
                        }
                        // Reached only when rows arrived; it hides the ErrorView loader and stops
                        // the swipe spinner.
                        hideLoading()
                    }
                }
            }
        })
    }

    /**
     * Returns false on an ERROR status after reporting it: a full-screen message when the list is
     * empty, otherwise a toast that leaves the shown rows visible. Any other status returns true,
     * so the caller goes on to read the data.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        when (status) {
            ResponseStatus.ERROR -> {
                if (dataSet.isEmpty()) {
                    showError(message)
                } else {
                    Utils.showToast(ctx, message)
                    checkRefreshing()
                }
                return false
            }
            else -> {}
        }
        return true
    }

    override fun onRefresh() {
        getData(false)
    }

    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
        checkRefreshing()
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        checkRefreshing()
    }

    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.error_view).showEmptyView()
        checkRefreshing()
    }

    private fun checkRefreshing() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshActivity).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshActivity).isRefreshing = false
        }
    }

    /**
     * Skips the full-screen loader while the swipe spinner is already showing, so a
     * pull-to-refresh shows only one indicator.
     */
    private fun showLoading() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshActivity).isRefreshing)
            requireView().findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    /**
     * Called by the adapter's load-more listener. More than 9 listed items, for example 10,
     * fetches the next page with getData(true). Nine or fewer, for example 7, switches paging off
     * instead of making a request.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            activityAdapter.isLoadMoreEnabled(false)
        }
    }
}
