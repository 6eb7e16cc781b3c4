/*
 * Shows the user's wishlist as a paged, pull-to-refresh product list loaded through
 * ProductDetailViewModel, falling back to an empty or error view. onViewCreated builds the
 * adapter, registers for EventBus, wires the swipe, retry and shop-now actions, then loads the
 * first page. Later pages load when the adapter calls onRecycleAdapterLoadMore. getWishList shares
 * page and isPagingDone with that callback: a refresh resets both, and each load-more advances
 * page by one. A WishListEvent removes an item from the adapter directly, without reloading.
 */
package com.belvarel.soco.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.belvarel.soco.R
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.adapter.WishListGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.viewmodel.ProductDetailViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WishListFragment : BaseFragment(), LoadMoreAdapter.LoadMoreAdapterListener,
    LazyLoaderRecycleAdapterListener {
    private lateinit var viewModel: ProductDetailViewModel


    /**
     * Handed to WishListGenericAdapter as its data; this fragment only reads it, in getWishList's
     * empty check.
     */
    private val mDataList = arrayListOf<Product>()
    private lateinit var ctx: Context
    private var mAdapter: WishListGenericAdapter? = null

    // default start
    private var page = 0
    // default limit
    private val pageLimit = 10
    /**
     * Set when a response brings fewer than pageLimit raw items, which stops
     * onRecycleAdapterLoadMore from requesting more until a refresh clears it.
     */
    private var isPagingDone = false

    /**
     * Read from arguments in onViewCreated; true shows the toolbar with the wishlist title, false
     * hides it.
     */
    private var fromMain = false
    companion object {
        /**
         * isSecond is stored under the "fromMain" key, so passing true makes the fragment show its
         * own toolbar.
         */
        fun newInstance(isSecond: Boolean = false): WishListFragment {
            val home =
                    WishListFragment()
            val mBundle = Bundle()
            mBundle.putBoolean("fromMain", isSecond)
            home.arguments = mBundle
            return home
        }
    }


    /**
     * ctx is kept for resource lookups and for the shop-now click, which also casts it to
     * AppCompatActivity to finish it.
     */
    override fun onAttach(context: Context) {
        ctx = context
        super.onAttach(context)
    }

    /**
     * Only ResponseStatus.ERROR shows the general error and returns false; any other status, null
     * included, lets the caller go on.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var proceed = true
        when (status) {
            ResponseStatus.ERROR -> {
                showError(message)
                proceed = false
            }
            else -> {}
        }
        return proceed
    }

    /**
     * Every finished load path ends here or in hideLoading, so a pull-to-refresh spinner never
     * keeps running after a response.
     */
    private fun checkSwipeReferesh(){
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_wish_list, container, false)
        // The ViewModel is scoped to this fragment, not to its activity.
        viewModel = ViewModelProvider(this)[ProductDetailViewModel::class.java]
        return v
    }

    override fun onDestroyView() {
        // Registration happens in onViewCreated, so unregistering here matches the view's
        // lifetime; onDestroy repeats the call.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * This LoadMoreAdapter callback does nothing; paging runs through onRecycleAdapterLoadMore
     * instead.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
    }

    /**
     * Sends an item offset, not a page number: a refresh sends "0", and the second load-more after
     * it (page 2) sends "20".
     */
    private fun getWishList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
            isPagingDone = false
        } else {
            page++
        }
        viewModel.getWishList((page * pageLimit).toString()).observe(viewLifecycleOwner, {
            if (it != null) {
                if (checkForError(it.status, it.message)) {
                    if (it.data?.data.isNullOrEmpty().not()) {
                        // Only items whose is_active_in_sociolla is true are shown; false or null
                        // entries are dropped.
                        var list = it.data?.data!!.filter {
                            it.is_active_in_sociolla == true
                        }
                        // Load-more appends to the list, and a refresh replaces it.
                        if (isLoadMore) {
                            mAdapter?.addMore(list)
                        } else {
                            mAdapter?.addNewList(list)
                        }
                        mAdapter?.setPageSourceMethod("Wishlist Page")
                        hideLoading()
                        // Filtering can drop every item on the page, so the empty view is checked
                        // again after the adapter update.
                        if (mAdapter?.itemCount == 0) requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView(
                            getString(R.string.empty_text_wishlist_filter)
                        )
                    } else if (mDataList.isEmpty() || !isLoadMore) {
                        // Reached when the response has no items: on a refresh, or while mDataList
                        // is empty, the empty view shows; otherwise the current list stays.
                        requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView(getString(R.string.empty_text_wishlist_filter))
                        checkSwipeReferesh()
                    }
                    // This uses the unfiltered size. If 10 items return and 4 are inactive, 6 show
                    // but paging continues; if 7 return, paging stops.
                    if (it.data?.data.isNullOrEmpty() || (it.data?.data.orEmpty().size < pageLimit)) {
                        isPagingDone = true
                    }
                } else if (isLoadMore) {
                    // A failed load-more rolls page back, so the next attempt asks for the same
                    // offset again.
                    page--
                }
            }
        })

    }


    override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: RecyclerView.ViewHolder?) {
        // After the last short page, reaching the list's end sends no further requests.
        if (!isPagingDone) getWishList(true)

    }

    @Subscribe
    fun onWishListEvent(event: WishListEvent) {
        // A Product is built from only the event's id for removeItem, and the empty view is shown
        // if that removed the last item.
        val product = Product(event.productId)
        mAdapter?.removeItem(product)
        if (mAdapter?.itemCount == 0) requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView(
            getString(R.string.empty_text_wishlist_filter)
        )
    }

    /**
     * A swipe reloads from offset 0 and resets paging.
     */
    override fun onRefresh() {
        getWishList(false)
    }

    private fun showLoading() {
        // During a swipe refresh the SwipeRefreshLayout already shows progress, so the ErrorView
        // loader and list hiding are skipped.
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
            requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        }
    }

    /**
     * Called only when a response carried items, so the list stays hidden on empty or error
     * results.
     */
    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
        checkSwipeReferesh()
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(resources.getString(R.string
            .error_general))
        checkSwipeReferesh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setColorSchemeResources(
                R.color.loadingSoco2,
                R.color.loadingSoco,
                R.color.loadingSoco,
                R.color.purple_soco,
                R.color.loadingSoco
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        // Registered before the first load, so removals posted while it runs still reach
        // onWishListEvent.
        EventBus.getDefault().register(this)
        showLoading()
       fromMain = arguments?.getBoolean("fromMain", false) ?: false

        if(fromMain){
            requireView().findViewById<ToolbarSoco>(R.id.toolbar).visibility = View.VISIBLE
            requireView().findViewById<ToolbarSoco>(R.id.toolbar).setTitleHeader(ctx.resources.getString(R.string
                .wishlist))
        }else {
            requireView().findViewById<ToolbarSoco>(R.id.toolbar).visibility = View.GONE
        }


        // The lazy-loader listener is set on this adapter below, which routes end-of-list events
        // to onRecycleAdapterLoadMore.
        mAdapter = WishListGenericAdapter(
                500,
                requireView().findViewById<RecyclerView>(R.id.list),
                mDataList
        )
        requireView().findViewById<RecyclerView>(R.id.list).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(
                RecyclerViewMargin(
                        ctx.resources.getDimensionPixelSize(R.dimen.size_8dp)
                )
        )


        mAdapter?.setLazyLoaderAdapterListener(this)
        // Opens SocoActivity in a new task with continue_shopping set, then finishes the host,
        // which must be an AppCompatActivity.
        requireView().findViewById<ErrorView>(R.id.errorView).findViewById<TextView>(R.id.txtShopNow).setOnClickListener {
            var intent = Intent(ctx,SocoActivity::class.java)
            intent.putExtra("continue_shopping",true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            (ctx as AppCompatActivity).finish()
        }
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            // Retry shows the loader again and reloads from offset 0.
            override fun onRetryClick() {
                showLoading()
                getWishList(false)
            }
        })

        getWishList(false)

        // Reports this screen to the app's screen tracker on every view creation.
        BaseApplication.screenTracker("Saved Products")
    }

    fun scrollToTop() {
        // Smoothly scrolls the list back to the first item instead of jumping.
        requireView().findViewById<RecyclerView>(R.id.list).smoothScrollToPosition(0)
    }

}
