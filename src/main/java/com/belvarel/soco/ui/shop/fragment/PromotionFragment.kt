/*
 * Shows partner-bank promotions in a paged list with swipe-to-refresh, and uses an ErrorView for
 * the loading, empty and error states. onViewCreated shows loading, wires the views, then fetches
 * page 0. Swipe-refresh and retry fetch page 0 again, and the adapter's onLoadMore callback sets
 * the page and fetches the next one. Each fetch observes PromotionViewModel's LiveData and sends
 * the result to the error handling, to the adapter (replace or append), or to the empty state.
 */
package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.PromotionAdapter
import com.belvarel.soco.ui.shop.viewmodel.PromotionViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView

class PromotionFragment : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener, SwipeRefreshLayout.OnRefreshListener {
    private lateinit var viewModel: PromotionViewModel
    private val promotionList: ArrayList<ShopPromotion> = ArrayList()
    private lateinit var binding: View
    private lateinit var ctx: Context
    private lateinit var adapter: PromotionAdapter
    private var page = 0
    /**
     * ctx is lateinit and is read by initViews and by error toasts, so it must be set here before
     * onViewCreated runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflater.inflate(R.layout.promotion_fragment, container, false)
        // Using this fragment as the ViewModelProvider owner scopes the view model to the
        // fragment, not to the activity.
        viewModel = ViewModelProvider(this).get(PromotionViewModel::class.java)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        initViews()
        getPromotion(false)
    }

    /**
     * A non-load-more call resets page to 0, so refresh and retry always start from the first
     * page.
     */
    private fun getPromotion(isLoadMore: Boolean) {
        if (!isLoadMore) page = 0
        val map = HashMap<String, String>()
        map["filter"] = "{\"location\":\"partner_bank_promotion\"}"
        map["limit"] = 10.toString()
        // Pages are 10 items long, so page 3 gives skip 30 and asks for items 31 to 40.
        map["skip"] = (page * 10).toString()
        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the
        // fragment's view is destroyed.
        viewModel.getPromotion(map).observe(viewLifecycleOwner) {
            it?.let {
                // checkForError has already shown the error when it returns false, so nothing else
                // runs for that result.
                if (!checkForError(it.status, it.message)) return@observe
                if (!it.data.isNullOrEmpty()) {
                    requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.GONE
                    if (isLoadMore) adapter.addMore(ArrayList(it.data))
                    else adapter.addNewList(ArrayList(it.data))
                    hideLoading()

                } else {
                    // An empty result shows the empty view on a first-page load or when the list
                    // is empty. On a later page it means no more data, so load-more is turned off.
                    if (promotionList.isEmpty() || !isLoadMore) showEmptyView()
                    else adapter.isLoadMoreEnabled(false)

                }
            }
        }

    }

    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false

    }

    /**
     * The full-screen loader is skipped while the swipe spinner is showing, so the two indicators
     * never appear together.
     */
    private fun showLoading() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
    }

    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * The adapter gets the RecyclerView and this fragment as its LoadMoreAdapterListener, which is
     * how onLoadMore gets called.
     */
    private fun initViews() {
        adapter = PromotionAdapter(
            ctx, requireView().findViewById(R.id.promotionRecycler), promotionList, this
        )
        requireView().findViewById<RecyclerView>(R.id.promotionRecycler).adapter = adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(
            R.color.loadingSoco2, R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        // Retry shows the loader again and reloads page 0.
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getPromotion(false)
            }
        })
    }

    /**
     * Fewer than 10 items means the first page was not full. For example, 7 items disables
     * load-more instead of fetching page 1.
     */
    override fun onLoadMore(current_page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = current_page
        if (totalItemsCount > 9) getPromotion(true)
        else adapter.isLoadMoreEnabled(false)
    }

    /**
     * Swipe-refresh reloads from page 0, and the adapter's list is replaced by addNewList.
     */
    override fun onRefresh() = getPromotion(false)

    /**
     * Returns true when the response is usable. On ERROR, it shows a full-screen message if the
     * list is empty, or a toast that keeps the current items if it is not, and it stops the
     * refresh spinner in the toast case.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        return if (status === ResponseStatus.ERROR) {
            if (promotionList.isEmpty())
                showError(message)
            else {
                Utils.showToast(ctx, message)
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            }
            false
        } else
            true
    }

    /**
     * Sets the message on the ErrorView and stops any running swipe spinner.
     */
    private fun showError(msg: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(msg)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    companion object {
        fun newInstance() = PromotionFragment()
    }
}
