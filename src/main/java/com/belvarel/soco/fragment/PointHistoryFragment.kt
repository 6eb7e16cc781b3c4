/*
 * Shows the signed-in user's point history as a paged list, fetched through SocoUserViewModel ten
 * entries at a time. onViewCreated calls initViews, which builds the paging adapter on the
 * RecyclerView with this fragment as its load-more listener and then requests the first page. Each
 * later page comes through onLoadMore, which stores the page index and calls getData again. Every
 * result goes to handlePointHistoryResult, which appends to the list, replaces it, turns load-more
 * off, or shows the empty view.
 */
package com.belvarel.soco.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.SocoPointPagingAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.SocoUserViewModel

class PointHistoryFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {

    private lateinit var viewModel: SocoUserViewModel
    /**
     * This list is handed to the adapter when it is built, and it is checked again on an empty
     * page to decide whether load-more ends or the empty view is shown.
     */
    private val pointHistoryListing: ArrayList<PointHistory> = ArrayList()
    private lateinit var socoPointPagingAdapter: SocoPointPagingAdapter
    /**
     * Set by onLoadMore; getData turns it into an offset of page * 10, so page 2 requests "20".
     */
    private var page = 0

    /**
     * Shows the error message and returns false when the response failed with a message
     * @param status status of the response
     * @param message error message
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        // An ERROR that comes with a null message still returns true and is handled as data.
        if (status == ResponseStatus.ERROR && message != null) {
            Utils.showToast(context, message)
            return false
        }
        return true
    }

    /**
     * call point history api
     */
    private fun getData(isLoadMore: Boolean) {
        // Only the first load shows the full-screen spinner.
        if (!isLoadMore)
            requireView().findViewById<ProgressBar>(R.id.progress_bar_main).visibility = View.VISIBLE
        viewModel.getPointHistory((page * 10).toString()).observe(viewLifecycleOwner) {
            handlePointHistoryResult(it, isLoadMore)
        }
    }

    private fun handlePointHistoryResult(it: Resource<List<PointHistory>>, isLoadMore: Boolean) {
        // Hidden on every emission, whether it is data or an error.
        requireView().findViewById<ProgressBar>(R.id.progress_bar_main).visibility = View.GONE
        if (checkForError(it.status, it.message)) {
            // Holds true when the returned page has at least one item.
            val isNoDataFound = it.data!!.isNotEmpty()
            if (isNoDataFound) {
                // Load-more pages are appended, while the first load replaces the adapter's
                // contents.
                if (isLoadMore) {
                    socoPointPagingAdapter.addMore(it.data!!)
                } else {
                    socoPointPagingAdapter.addNewList(it.data!!)
                }
            } else {
                // An empty page after earlier items marks the end of history, so paging stops;
                // otherwise nothing has loaded and the empty view is shown.
                if (pointHistoryListing.isNotEmpty() && isLoadMore) {
                    socoPointPagingAdapter.isLoadMoreEnabled(false)
                } else {
                    showEmptyView(true)
                }

            }
        }
    }

    /**
     * initialize views
     */
    fun initViews() {
        socoPointPagingAdapter = SocoPointPagingAdapter(
            requireView().findViewById<RecyclerView>(R.id.recycler_history_point),
            false,
            "0",
            "0",
            "",
            pointHistoryListing,
            this
        )
        requireView().findViewById<RecyclerView>(R.id.recycler_history_point).adapter = socoPointPagingAdapter
        // Needs requireView(), so it must run from onViewCreated or later.
        getData(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        return inflater.inflate(R.layout.fragment_point_history, container, false)
    }

    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        // Paging continues only once at least ten items are loaded; with 7 items, load-more is
        // switched off instead.
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            socoPointPagingAdapter.isLoadMoreEnabled(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        BaseApplication.screenTracker("Points History")

    }

    companion object {
        fun newInstance(): PointHistoryFragment = PointHistoryFragment()
    }

    fun showEmptyView(isVisible: Boolean) {
        if (isVisible) {
            requireView().findViewById<Group>(R.id.group_empty_view).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.group_empty_view).visibility = View.GONE
        }
    }
}
