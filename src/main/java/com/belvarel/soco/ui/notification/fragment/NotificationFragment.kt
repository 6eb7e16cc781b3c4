/*
 * Shows a paged, pull-to-refresh list of user notifications and, on each load, may also mark every
 * notification as seen. getData requests a page from NotificationViewModel and handles it like a
 * list screen: it replaces the list on a fresh load, appends on load-more, turns off paging when
 * an extra page is empty, and sends failures through checkForError. When the stored unread flag is
 * set, the same call clears it, asks the view model to mark all notifications as seen, and on
 * success posts a NotifEvent on the default EventBus. onLoadMore writes the page field; the first
 * load, refresh and retry reset it to 0.
 */
package com.belvarel.soco.ui.notification.fragment

import org.greenrobot.eventbus.EventBus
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
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.notification.adapter.NotificationKoAdapter
import com.belvarel.soco.ui.notification.viewmodel.NotificationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView

class NotificationFragment() : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * Page index from the last load-more callback; getData sends page * 10, so page 2 requests 20.
     */
    private var page: Int = 0
    private var dataSet: ArrayList<NotificationPojo> = ArrayList()
    /**
     * Context from onAttach, used only for toasts.
     */
    private lateinit var ctx: Context
    private lateinit var notificationAdapter: NotificationKoAdapter
    private lateinit var viewModel: NotificationViewModel

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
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
        val view = inflater.inflate(R.layout.fragment_notification, container, false)
        // Scoped to this fragment, so the same view model is reused across configuration changes.
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        intiViews()
        // Comes after intiViews because the observer in getData uses notificationAdapter, a
        // lateinit field assigned there.
        getData(false)
        BaseApplication.Companion.screenTracker("AppNotification")
    }

    private fun intiViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoti)
                .setColorSchemeResources(R.color.loadingSoco2,R.color.loadingSoco,R.color.loadingSoco,R.color.purple_soco,R.color.loadingSoco)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoti).setOnRefreshListener(this)
        notificationAdapter = NotificationKoAdapter(requireView().findViewById(R.id.recycler_notification), dataSet, this)
        requireView().findViewById<RecyclerView>(R.id.recycler_notification).adapter = notificationAdapter
        requireView().findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData(false)
            }
        })
    }

    private fun getData(isLoadMore: Boolean) {
        if (!isLoadMore) page = 0
        // Bound to viewLifecycleOwner, so results are delivered only while the view exists and
        // requireView in the handlers has a view.
        viewModel.getUserNotification(page * 10).observe(viewLifecycleOwner, Observer {

            it?.let {
                if (checkForError(it.status, it.message)) {
                    if (it.data.isNullOrEmpty()) {
                        // An empty page while loading more only ends paging
                        if (dataSet.isNotEmpty() && isLoadMore) {
                            notificationAdapter.isLoadMoreEnabled(false)
                        } else {
                            showEmptyView()
                        }
                    } else {
                        if (isLoadMore) {
                            notificationAdapter.addMore(it.data)
                        } else {
                            // A fresh load or refresh replaces the list rather than appending.
                            notificationAdapter.addNewList(it.data)
                        }
                        hideLoading()
                    }
                }
            }
        })
        // The flag is cleared before the request is sent. Later calls, including load-more and
        // refresh, therefore skip this block even if marking as seen fails.
        if (BaseApplication.getPrefHelper().isUnreadNotification()) {
            BaseApplication.getPrefHelper().setUnreadNotification(false)
            // Errors from this request also pass through checkForError, so they can show the error
            // view or a toast just like a failed list load.
            viewModel.seenAllNotification().observe(viewLifecycleOwner, Observer {
                it?.let {
                    if (checkForError(it.status, it.message)) {
                        // Sent only when the seen request did not report an error; it carries 0
                        // and the key pref_notif_counter to subscribers of the default EventBus.
                        EventBus.getDefault().post(NotifEvent(0,"pref_notif_counter"))
                    }
                }
            })
        }
    }

    /**
     * Returns false on an ERROR status after stopping the swipe spinner and reporting the message.
     * The message appears full-screen when the list is empty, or as a toast over existing rows;
     * any other status returns true.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        when (status) {
            ResponseStatus.ERROR -> {
                checkRefereshing()
                if (dataSet.isEmpty()) {
                    showError(message)
                } else {
                    Utils.showToast(ctx, message)
                    checkRefereshing()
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
        checkRefereshing()
    }

    /**
     * Clears the loading state before setting the message, then stops the swipe spinner.
     */
    private fun showError(message: String?) {
        hideLoading()
        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        checkRefereshing()
    }

    private fun showEmptyView() {
        hideLoading()
        checkRefereshing()
    }

    private fun checkRefereshing() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoti).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoti).isRefreshing = false
        }
    }

    /**
     * Skips the full-screen loader while the swipe spinner is already showing, so a
     * pull-to-refresh shows only one indicator.
     */
    private fun showLoading() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoti).isRefreshing)
            requireView().findViewById<ErrorView>(R.id.error_view).showLoading()
    }

    /**
     * Load-more callback from the adapter. With more than 9 items listed, for example 10, it loads
     * the next page. With 9 or fewer it turns paging off instead of making a request.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            notificationAdapter.isLoadMoreEnabled(false)
        }
    }
}
