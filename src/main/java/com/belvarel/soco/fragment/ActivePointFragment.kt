/*
 * Shows a paged list of active points in a RecyclerView. onViewCreated reads the arguments set by
 * newInstance, builds the paging adapter and loads the first page, and the adapter calls
 * onLoadMore for later pages. Each fetch observes a LiveData from the view model, and the result
 * appends to the list, replaces it, stops paging or shows the empty view. The view model is
 * created in onCreateView, so it exists before onViewCreated triggers getData.
 */
package com.belvarel.soco.fragment

import android.content.Context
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

class ActivePointFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {

    private lateinit var viewModel: SocoUserViewModel
    private lateinit var socoPointPagingAdapter: SocoPointPagingAdapter
    private val pointHistoryListing = ArrayList<PointHistory>()
    var points: String = "0"
    private var nearExpirePoint: String = "0"
    private var pointsExpireAt =""
    lateinit var ctx: Context
    private var page: Int = 0

    companion object {
        fun newInstance(
            points: String,
            nearExpirePoint: String,
            pointsExpireAt: String,
        ): ActivePointFragment {
            val bundle = Bundle()
            bundle.putString("points", points)
            bundle.putString("pointsExpireAt", pointsExpireAt)
            bundle.putString("nearExpirePoint", nearExpirePoint)
            val fragment = ActivePointFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns false only for an error that carries a message, after toasting that message. An
     * error with a null message, or any other status, returns true, so the caller goes on to check
     * the data.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        return if (status == ResponseStatus.ERROR && message != null) {
            Utils.showToast(context, message)
            false
        } else {
            true
        }
    }

    /**
     * The offset sent is page times 10, so page 2 requests offset 20. The spinner is shown only
     * for the first load, not while paging.
     */
    private fun getData(loadMore: Boolean) {
        if (!loadMore) {
            view!!.findViewById<ProgressBar>(R.id.progress_bar_main).visibility =
                View.VISIBLE
        }
        viewModel.getActivePoints((page * 10).toString()).observe(viewLifecycleOwner) {
            handlePointHistoryResult(it, loadMore)
        }
    }

    private fun handlePointHistoryResult(
        resource: Resource<List<PointHistory>>,
        loadMore: Boolean
    ) {
        // The spinner is hidden for every result, including errors.
        view!!.findViewById<ProgressBar>(R.id.progress_bar_main).visibility = View.GONE
        if (checkForError(resource.status, resource.message) && resource.data != null) {
            if (!resource.data!!.isEmpty()) {
                if (loadMore) {
                    socoPointPagingAdapter.addMore(resource.data)
                } else {
                    socoPointPagingAdapter.addNewList(resource.data)
                }
            } else {
                // When paging returns an empty page and pointHistoryListing is not empty, further
                // paging is switched off. Otherwise, for example when the first load comes back
                // empty, the empty view is shown.
                if (pointHistoryListing.isNotEmpty() && loadMore) {
                    socoPointPagingAdapter.isLoadMoreEnabled(false)
                } else {
                    showEmptyView(true)
                }
            }
        }
    }

    fun initViews() {
        socoPointPagingAdapter =
            SocoPointPagingAdapter(
                view!!.findViewById(R.id.recycler_active_point),
                true,
                points,
                nearExpirePoint,
                pointsExpireAt,
                pointHistoryListing,
                this
            )
        view!!.findViewById<RecyclerView>(R.id.recycler_active_point).adapter =
            socoPointPagingAdapter
        getData(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(SocoUserViewModel::class.java)
        return inflater.inflate(R.layout.fragment_active_point, container, false)
    }
    /**
     * A total under 10 means the first page came back short, so paging is switched off instead of
     * fetching. For example, 7 items disables paging, while 10 items fetches the next offset.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9){getData(true)}else{socoPointPagingAdapter.isLoadMoreEnabled(false)}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Calling toString on a missing argument gives the text "null" rather than a null value.
        points = arguments?.getString("points").toString()
        nearExpirePoint = arguments?.getString("nearExpirePoint").toString()
        pointsExpireAt = arguments?.getString("pointsExpireAt").toString()
        // Must run after these fields are set, because the adapter is built from them.
        initViews()
        BaseApplication.screenTracker("Points Rewards Tour")
    }

    fun showEmptyView(isVisible: Boolean) {
        view!!.findViewById<Group>(R.id.group_empty_view).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
