/*
 * Shows a paged list of the user's point history, 10 entries per page. onCreate gets
 * CampaignPointHistoryViewModel, shows the loading state and requests the first page. Each request
 * observes the LiveData returned by getPointHistory for an offset derived from the page field.
 * Results pass through checkForError and then either replace the adapter's rows (first load or
 * retry) or are appended (load more). An empty result either stops paging or shows the empty view.
 * pointHistoryListing is handed to the adapter and read here to choose between full-screen and
 * toast handling.
 */
package com.belvarel.soco.ui.pointsandrewards.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.pointsandrewards.adapter.PointHistoryListingAdapter
import com.belvarel.soco.ui.pointsandrewards.viewmodel.CampaignPointHistoryViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent

/**
 * PointHistoryListing class to have all the details of PointHistoryListing
 */
class PointHistoryListing : AppCompatActivity(),LoadMoreAdapter.LoadMoreAdapterListener {

    /**
     * The same list instance is given to the adapter; this class only checks whether it is empty
     * when handling errors and empty pages.
     */
    private val pointHistoryListing = ArrayList<PointHistory>()
    private lateinit var pointHistoryListingAdapter: PointHistoryListingAdapter
    private lateinit var viewModel: CampaignPointHistoryViewModel
    /**
     * Set only by onLoadMore, and multiplied by 10 in getData to form the request offset.
     */
    private var page:Int = 0

    companion object {
        fun start(ctx: Context) {
            val intent = Intent(ctx, PointHistoryListing::class.java)
            ctx.startActivity(intent)
        }
    }

    /**
     * Returns false only for ERROR; any other status, including null, returns true. When no rows
     * are listed yet, the message goes to the full-screen error view; otherwise it appears as a
     * short toast so the loaded rows stay visible.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var isDataPresent = true
        if (status === ResponseStatus.ERROR) {
            if (pointHistoryListing.isEmpty()) {
                findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
            }
            else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            isDataPresent = false
        }
        return isDataPresent
    }

    /**
     * Each call registers a new observer, tied to this activity's lifecycle, on the LiveData for
     * that offset. For example, page 2 sends offset "20".
     */
    private fun getData(isLoadMore: Boolean) {
        // Offset is the page number times the page size of 10
        viewModel.getPointHistory((page * 10).toString()).observe(this,
            object : Observer<Resource<List<PointHistory>?>?> {
                override fun onChanged(pointHistoryResource: Resource<List<PointHistory>?>?) {
                    if (checkForError(pointHistoryResource!!.status, pointHistoryResource.message)) {
                        // An empty page during load more, with rows already shown, turns paging
                        // off. In every other empty case the empty view is shown instead.
                        if (pointHistoryResource.data!!.isNotEmpty()) {
                            if (isLoadMore) pointHistoryListingAdapter.addMore(pointHistoryResource.data!!)
                            else pointHistoryListingAdapter.addNewList(
                                pointHistoryResource.data!!
                            )
                            // The loading state is cleared only for a non-empty page; the empty
                            // branch relies on showEmptyView for what is displayed.
                            hideLoading()
                        } else {
                            if (pointHistoryListing.isNotEmpty() && isLoadMore) pointHistoryListingAdapter.isLoadMoreEnabled(
                                false
                            ) else findViewById<ErrorView>(R.id.errorView).showEmptyView()
                        }
                    }
                }

            })
    }

    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    private fun initViews() {

        // Tapping the error view shows loading again and reloads with isLoadMore false, so the
        // adapter's list is replaced rather than appended to.
        findViewById<ErrorView>(R.id.errorView).setOnClickListener {
            showLoading()
            getData(false)
        }
        // Receives the RecyclerView, the shared list and this activity as LoadMoreAdapterListener,
        // which is how scrolling reaches onLoadMore.
        pointHistoryListingAdapter = PointHistoryListingAdapter(
            findViewById(R.id.recycler_view),
            pointHistoryListing,
            this
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = pointHistoryListingAdapter

    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar)
            .setTitle(getString(R.string.point_history))
        findViewById<ToolbarContent>(R.id.toolbar)
            .setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar)
            .setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_pointhistory_listing)
        viewModel = ViewModelProvider(this).get(CampaignPointHistoryViewModel::class.java)
        viewModel.init(this)
        showLoading()
        setToolBar()
        initViews()
        getData(false)
    }

    /**
     * A total above 9 means at least one full page of 10 was loaded, so more may exist. With 7
     * items the first page was short, so paging is switched off without a request.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9)
            getData(true)
        else
            pointHistoryListingAdapter.isLoadMoreEnabled(false)
    }
}
