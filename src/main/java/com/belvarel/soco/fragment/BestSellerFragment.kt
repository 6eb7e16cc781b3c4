/*
 * Shows one tab of product items for a category, in one of three modes set by the "FROM" argument:
 * best sellers, popular categories or hot products. newInstance packs the category and mode into
 * arguments, and onCreate reads them back. onViewCreated then builds a cache key from the mode and
 * category id, creates the adapter, starts the load through DynamicTabFragmentViewModel, attaches
 * that mode's observer and asks for cached data under the key. Each observer fills the adapter and
 * saves the result as JSON under the same key when it is non-empty; otherwise it switches the
 * error view to its empty or error state. Wish-list events from EventBus reach the adapter once it
 * exists, and the retry button repeats the load and rebinds the observer.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BestSellerRecyclerViewAdapter
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.DynamicTabFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BestSellerFragment : Fragment() {
    /**
     * Null until onCreate reads TAB_DATA, and still null if that argument is missing, which makes
     * onViewCreated return before any setup.
     */
    private var bestSellerPojoIdCategory: BestSellerPojoIdCategory? = null
    /**
     * Captured in onAttach and used for the adapter, colours, strings, view model init and
     * navigation.
     */
    private lateinit var ctx: Context
    /**
     * Built in onViewCreated, which runs after EventBus registration in onAttach, so the event
     * handler must check isInitialized before using it.
     */
    private lateinit var adapter: BestSellerRecyclerViewAdapter
    private lateinit var viewModel: DynamicTabFragmentViewModel
    /**
     * Mode string from the "FROM" argument, or "" when absent. It selects the observer, the cache
     * key prefix and the label text.
     */
    private lateinit var from: String
    /**
     * Offline cache key made of the mode name and the category id, e.g. mode "HOT_PRODUCTS" and id
     * 42 give "HOT_PRODUCTS42". Assigned only when from equals one of the three mode constants.
     */
    private lateinit var key: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // Registered before any view exists, so events can arrive while the adapter is still
        // uninitialized. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bestSellerPojoIdCategory = arguments?.getParcelable(TAB_DATA)
        // The getString default and the elvis operator give "" when the arguments or the key are
        // absent.
        from = arguments?.getString("FROM", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_dynamic_tab_view, container, false)
        // Scoped to the fragment rather than to its view, so the same view model instance is
        // returned if the view is recreated.
        viewModel = ViewModelProvider(this).get(DynamicTabFragmentViewModel::class.java)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Events that arrive before onViewCreated, or after it returned early for a missing id,
        // are dropped here.
        if (!::adapter.isInitialized) return
        // Only these four view types are passed to the adapter, and all four call the same
        // notifyItem; any other viewType is ignored.
        when (event.viewType) {
            109 -> {
                adapter.notifyItem(event)
            }
            112 -> {
                adapter.notifyItem(event)
            }
            117 -> {
                adapter.notifyItem(event)
            }
            500 -> {
                adapter.notifyItem(event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a category id the fragment creates no adapter, starts no load and attaches no
        // observers.
        bestSellerPojoIdCategory?.id ?: return
        when (from) {
            BEST_SELLER -> {
                key = BEST_SELLER + bestSellerPojoIdCategory?.id
            }
            POPULAR_CATEGORIES_TAB -> {
                key = POPULAR_CATEGORIES_TAB + bestSellerPojoIdCategory?.id
            }
            HOT_PRODUCTS -> {
                key = HOT_PRODUCTS + bestSellerPojoIdCategory?.id
            }
        }

        // Must exist before callApi and setObservers, because the observer lambdas call
        // adapter.addAll.
        adapter = BestSellerRecyclerViewAdapter(ctx, from)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Order matters. callApi shows loading and starts the view-model load, setObservers
        // attaches the result observer, and getOfflineData then asks for data an earlier observer
        // saved under the same key.
        callApi()
        setObservers()
        viewModel.getOfflineData(key)

        // Both branches hide bestSellerView and apply the same border and black text; only the
        // label differs. For popular categories it uses the category name, e.g. name "Makeup"
        // gives "See All Makeup".
        if (from != BEST_SELLER && from != HOT_PRODUCTS) {
            requireView().findViewById<View>(R.id.bestSellerView).visibility = View.GONE
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).text =
                "See All ${bestSellerPojoIdCategory?.name}"
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up)
                .setBackgroundResource(R.drawable.border_black_radius_4)
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.black
                )
            )
        } else {
            requireView().findViewById<View>(R.id.bestSellerView).visibility = View.GONE
            // Best-seller and hot-products modes take the label from a string resource instead of
            // the category name.
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).text = getString(R.string.lihat_semua)
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up)
                .setBackgroundResource(R.drawable.border_black_radius_4)
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.black
                )
            )
        }

        // Opens the department detail screen only when both id and name are present; otherwise the
        // click does nothing.
        requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).setOnClickListener {
            val id = bestSellerPojoIdCategory?.id
            val name = bestSellerPojoIdCategory?.name
            if (id != null && name != null)
                ShopByDepartmentDetailActivity.start(ctx, "Shop", id, name)
        }
        // Retry repeats the load and rebinds the observer. setObservers removes earlier observers
        // on the view lifecycle owner first, so repeated retries do not stack duplicate callbacks.
        requireView().findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                callApi()
                setObservers()
            }
        })
    }

    private fun callApi() {
        // In popular-categories mode the see-all label stays hidden throughout, because that
        // mode's observer also keeps it GONE on success.
        if (from == POPULAR_CATEGORIES_TAB) {
            requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility = View.GONE
        }
        // The loading state and hidden list remain until the observer handles a result; each
        // observer ends by calling hideLoading.
        requireView().findViewById<ErrorView>(R.id.error_view).showLoading()
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE

        // callApi is reached only after onViewCreated has checked that the id is non-null, so the
        // string holds a real id.
        val id = bestSellerPojoIdCategory?.id.toString()
        viewModel.init(ctx, id, from)
    }

    /**
     * Attaches only the observer for the current mode; for any other from value nothing is
     * observed. Calling removeObservers before observe keeps at most one observer per LiveData for
     * this view.
     */
    private fun setObservers() {
        if (from == BEST_SELLER) {
            viewModel.getBestProductsData().removeObservers(viewLifecycleOwner)
            // The result wraps its list in data. Non-empty data shows the list and the see-all
            // label and saves the whole response as JSON under key. A null result shows the
            // general error message, while a non-null result with null or empty data shows the
            // empty view.
            viewModel.getBestProductsData().observe(viewLifecycleOwner, {
                val bestProductsList = it?.data
                if (bestProductsList != null && bestProductsList.isNotEmpty()) {
                    adapter.addAll(bestProductsList)
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility =  View.VISIBLE
                    val json = Gson().toJson(it)
                    ApiOfflineUtility.saveApiData(key, json)
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                    if (it != null) {
                        requireView().findViewById<ErrorView>(R.id.error_view).showEmptyView()
                    } else {
                        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(ctx.resources.getString(R.string.error_general))
                    }
                }
                requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
            })
        } else if (from == POPULAR_CATEGORIES_TAB) {
            viewModel.getPopularTabData().removeObservers(viewLifecycleOwner)
            // Here the LiveData holds the list itself, so the list is both checked and saved
            // directly. The see-all label stays hidden even on success.
            viewModel.getPopularTabData().observe(viewLifecycleOwner, {
                if (it != null && it.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility = View.GONE
                    adapter.addAll(it)
                    val json = Gson().toJson(it)
                    ApiOfflineUtility.saveApiData(key, json)
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                    if (it != null) {
                        requireView().findViewById<ErrorView>(R.id.error_view).showEmptyView()
                    } else {
                        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(ctx.resources.getString(R.string.error_general))
                    }
                }
                requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
            })
        } else if (from == HOT_PRODUCTS) {
            viewModel.getHotProductsData().removeObservers(viewLifecycleOwner)
            // Same handling as the best-seller branch: the response wrapper is saved, and its data
            // list feeds the adapter.
            viewModel.getHotProductsData().observe(viewLifecycleOwner, {
                val hotProductsList = it?.data
                if (hotProductsList != null && hotProductsList.isNotEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility =  View.VISIBLE
                    adapter.addAll(hotProductsList)
                    val json = Gson().toJson(it)
                    ApiOfflineUtility.saveApiData(key, json)
                } else {
                    requireView().findViewById<TextViewBrandon>(R.id.see_all_make_up).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                    if (it != null) {
                        requireView().findViewById<ErrorView>(R.id.error_view).showEmptyView()
                    } else {
                        requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessage(ctx.resources.getString(R.string.error_general))
                    }
                }
                requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
            })
        }
    }

    /**
     * Argument keys and mode values; the three mode constants also serve as cache-key prefixes in
     * onViewCreated.
     */
    companion object {
        const val TAB_DATA = "TAB_DATA"
        const val SELECTED_TAB = "SELECTED_TAB"
        const val BEST_SELLER = "BEST_SELLER"
        const val POPULAR_CATEGORIES_TAB = "POPULAR_CATEGORIES_TAB"
        const val HOT_PRODUCTS = "HOT_PRODUCTS"

        /**
         * Only the three mode constants as from make the fragment build a cache key and attach an
         * observer.
         */
        fun newInstance(bestSellerPojoIdCategory: BestSellerPojoIdCategory, from: String) =
            BestSellerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TAB_DATA, bestSellerPojoIdCategory)
                    // Stored under the literal "FROM", the same literal onCreate reads back.
                    putString("FROM", from)
                }
            }
    }
}
