/*
 * Shows a horizontally scrolling list of featured products for the title given at creation, loaded
 * one page at a time. Each page comes from the view model's getFeaturedProducttabDetail LiveData
 * and is added to a BestSellerRecyclerViewAdapter. A HorizontalPagination scroll listener asks for
 * further pages through loadData. The listener's callbacks read three paging fields that the
 * observer updates, and onDestroyView clears them so a rebuilt view starts again from page 0.
 * Wishlist changes arrive over the default EventBus and are passed on to the adapter.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BestSellerRecyclerViewAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.FeaturedProductPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.viewmodel.DynamicTabFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FeaturedTabFragment : Fragment() {

    private lateinit var viewModel: DynamicTabFragmentViewModel
    private var isInitialized = false
    private lateinit var ctx: Context
    private lateinit var adapter: BestSellerRecyclerViewAdapter
    private lateinit var from: String
    private lateinit var title: String
    /**
     * Set while a page request is outstanding and read by the listener's isLoading, so scrolling
     * during a load does not start another request.
     */
    var isFeatureLoading = false
    /**
     * Becomes true once a response holds no products, after which isLastPage stops further paging.
     */
    var isFeatureLast = false
    /**
     * Zero-based page index sent with the next request; it advances only after a page that held
     * products.
     */
    private var featurePage = 0
    companion object {
        private const val TAB_DATA = "TAB_DATA"
        const val FEATURED_PRODUCT_SHOP = "FEATURED PRODUCT SHOP"

        /**
         * The title given here is what loadData queries by, and from is handed to the adapter.
         */
        fun newInstance(tabData: ArrayList<Product>?, from: String, title : String): FeaturedTabFragment {
            val fragment = FeaturedTabFragment()
            val args = Bundle()
            args.putParcelableArrayList(TAB_DATA, tabData)
            args.putString("FROM", from)
            args.putString("TITLE",title)
            fragment.arguments = args
            return fragment
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // Registration lasts from attach to destroy, so events can arrive while no view or adapter
        // exists.
        EventBus.getDefault().register(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        from = arguments?.getString("FROM", "") ?: ""
        title = arguments?.getString("TITLE", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.featured_tab_fragment, container, false)
        viewModel = ViewModelProvider(this).get(DynamicTabFragmentViewModel::class.java)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The fragment can outlive its view, so paging state is reset here; with isInitialized
     * cleared, the next onResume rebuilds the list and fetches page 0 again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isInitialized = false
        isFeatureLoading = false
        isFeatureLast = false
        featurePage = 0
    }

    override fun onResume() {
        super.onResume()
        // List setup and the first load run only on the first resume of each view. Later resumes
        // would otherwise add a second scroll listener and margin decoration and reload page 0.
        if (!isInitialized) {
            isInitialized = true
            setProductData()
            viewModel.init()
            // errorView covers the whole tab for the first page, while featureErrorView only shows
            // progress for later pages.
            requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
            loadData()
        }
    }

    private fun setProductData() {
        adapter = BestSellerRecyclerViewAdapter(ctx, from)
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_8dp
                )
            )
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object :
            HorizontalPagination(layoutManager) {
            override fun isLoading(): Boolean {
                return isFeatureLoading

            }

            override fun isLastPage(): Boolean {
                return isFeatureLast
            }

            // Marking the load first keeps isLoading true until the observer in loadData clears
            // it.
            override fun loadMoreItems() {
                isFeatureLoading = true
                requireView().findViewById<ErrorView>(R.id.featureErrorView).showLoading()
                loadData()

            }
        })



    }

    fun loadData() {
        // With an empty title no request is made and the tab shows its empty state at once.
        if (title.length > 0) {

          // Observing with viewLifecycleOwner ties delivery to the view, so results stop arriving
          // once the view is destroyed.
          viewModel.getFeaturedProducttabDetail(featurePage,title).observe(
             viewLifecycleOwner
         ) { resource ->
             requireView().findViewById<ErrorView>(R.id.featureErrorView).hideLoading()
             isFeatureLoading = false
             // Only the first element of the response carries the products for this tab.
             if (resource?.status == ResponseStatus.SUCCESS && (resource.data?.isNotEmpty()==true) && resource.data[0].product?.isNotEmpty() == true) {
                     requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
                     if (resource.data[0].product!!.size > 0) {
                         requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                         adapter.addAll(resource.data[0].product!!)
                         adapter.setPageSourceMethod("Shop Page")

                     } else {
                         if (featurePage == 0) {
                             requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView()
                             requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                         }
                     }
                 }


             else {
                 // An empty or failed result replaces the tab with the empty state only when
                 // nothing has been shown yet; on later pages the loaded items stay.
                 if (featurePage == 0) {
                     requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView()
                 }
             }
             // For example, page 0 returning ten products moves featurePage to 1 for the next
             // scroll; if page 1 then returns none, or no data at all, isFeatureLast is set,
             // paging stops and the list padding is removed.
             if (resource.data?.isNotEmpty()==true && resource.data[0].product?.isNotEmpty() == true) {
                 featurePage++
             }
             else
             {
                 isFeatureLast = true
                 requireView().findViewById<RecyclerView>(R.id.recyclerView).setPadding(
                     0,
                     0,
                     0,
                     0
                 )
             }
         }

        } else {
            requireView().findViewById<ErrorView>(
                R.id.errorView
            ).showEmptyView()
        }
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // 137: product view type
        if (event.viewType == 137) {
            // The adapter is created only on the first onResume, and events can come before that.
            if (::adapter.isInitialized) {
                adapter.notifyItem(event)
            }
        }
    }

}
