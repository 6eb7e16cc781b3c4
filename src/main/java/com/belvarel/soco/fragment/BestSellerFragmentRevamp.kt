/*
 * Shows one tab of best-selling products for a category and pages through them ten at a time.
 * Arguments from newInstance are read in onCreate, and onViewCreated then builds the adapter and
 * starts the first load. getProductData builds the query options and observes the view model's
 * result, and handleProductResult either replaces or appends to the adapter or switches the
 * ErrorView state. onLoadMore drives later pages from the recycler's scroll listener.
 * WishListEvent posts from EventBus update the wishlist flag on matching products already in
 * productList, the list handed to the adapter.
 */
package com.belvarel.soco.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.viewmodel.DynamicTabFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BestSellerFragmentRevamp : Fragment(), LoadMoreAdapter.LoadMoreAdapterListener {

    private var bestSellerPojoIdCategory: BestSellerPojoIdCategory? = null
    private lateinit var ctx : Context
    private lateinit var from : String
    private var dataList: ArrayList<BestSellerPojoIdCategory>? = null

    private lateinit var viewModel: DynamicTabFragmentViewModel
    /**
     * Passed unchanged to ProductGenericAdapter as its last argument.
     */
    private var tag = 2
    /**
     * Zero-based page index, so the request skips page * 10 items.
     */
    private var page = 0
    private lateinit var productAdapter: ProductGenericAdapter
    private val productList: ArrayList<Product> = ArrayList()

    companion object{
        const val TAB_DATA = "TAB_DATA"
        const val SELECTED_TAB = "SELECTED_TAB"
        const val DATA_LIST = "DATA_LIST"
        fun newInstance(bestSellerPojoIdCategory: BestSellerPojoIdCategory,
                        dataList:ArrayList<BestSellerPojoIdCategory>?,from: String) : BestSellerFragmentRevamp{
            val fragment =BestSellerFragmentRevamp()
            val args = Bundle()
            args.putParcelable(TAB_DATA,bestSellerPojoIdCategory)
            args.putParcelableArrayList(DATA_LIST,dataList)
            args.putString("FROM",from)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns true when the response can be shown. On an error, a page that fails after items are
     * already listed only shows a toast, and any other failure replaces the screen with the error
     * message.
     */
    private fun checkForError(status: ResponseStatus?, message: String?, loadMore: Boolean): Boolean {
        return if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && loadMore) {
                Utils.showToast(ctx, message)
            } else showError(message)

            false
        } else true
    }

    /**
     * A fresh load shows the spinner and resets to page 0, while a load-more keeps the page set by
     * onLoadMore. Each call observes a new LiveData from the view model, and results arrive in
     * handleProductResult.
     */
    private fun getProductData(loadMore: Boolean) {
        if (!loadMore) {
            showLoading()
            page = 0
        }
        val options: HashMap<String, String> = HashMap()

        var morePartFilter = ""
        // The "All" tab filters on every category id in dataList except null and "0". For ids 12
        // and 34 the text grows to "12","34", and the trailing comma is then cut off.
        if (bestSellerPojoIdCategory?.name == "All"){
            var tempCategories = ""
            dataList!!.forEach { categories ->
                if (categories.id != null && categories.id !="0" ){
                    tempCategories +=  "\"${categories.id}\","
                }
            }
            tempCategories = tempCategories.substring(0, tempCategories.length - 1)
            tempCategories = tempCategories.trim()
            morePartFilter = "{\"categories.id\":{\"\$in\":[" + tempCategories + "]}"

        }else {
            val idCategory = bestSellerPojoIdCategory?.id.toString()
            morePartFilter = "{\"categories.id\":{\"\$in\":[\"" + idCategory + "\"]}"
        }

        // The closing brace ends the object opened in morePartFilter. The example above gives
        // {"categories.id":{"$in":["12","34"]}, "is_active_in_sociolla": true, "is_in_stock":
        // true}.
        val filter =
            morePartFilter + ", \"is_active_in_sociolla\": true" + ", \"is_in_stock\": true" + "}"
        options["filter"] = filter
        options["limit"] = 10.toString()
        // Tabs opened with from equal to SELECTED_TAB rank by six-month orders first and fall back
        // to total orders.
        if (from == SELECTED_TAB){
            options["sort"] = "-six_month_total_orders,-total_orders"
        }else{
            options["sort"] = "-total_orders"
        }
        // Page 3 gives skip 30, which matches the limit of 10.
        options["skip"] = (page * 10).toString()
        viewModel.getBestSellerRevamp(options).observe(viewLifecycleOwner, Observer { products ->
            handleProductResult(products, loadMore)
        })
    }

    private fun handleProductResult(
        products: Resource<out List<Product>?>?,
        loadMore: Boolean
    ) {

        // A null resource is ignored.
        products?.run {
            if (checkForError(status, message, loadMore)) {

                val items = data
                // Non-empty data is appended on load-more and replaces the list on a fresh load.
                if (items != null && items.isNotEmpty()) {
                    if (loadMore) {
                        productAdapter.addMore(ArrayList(items))
                        productAdapter.setPageSourceMethod("best_seller")
                    } else {
                        productAdapter.addNewList(ArrayList(items))
                        productAdapter.setPageSourceMethod("best_seller")
                    }

                    hideLoading()
                    requireView().findViewById<View>(R.id.recyclerView).visibility = View.VISIBLE
                } else {
                    // An empty page after items are already shown only stops further load-more. An
                    // empty first load shows the empty view and hides the list.
                    if (productList.isNotEmpty() && loadMore)
                        productAdapter.isLoadMoreEnabled(false)
                    else {
                        showEmptyView()
                        requireView().findViewById<View>(R.id.recyclerView).visibility = View.GONE
                    }
                }
            }

        }
    }


    private fun hideLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).hideLoading()
    }

    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.errorView).showEmptyView()
    }

    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.errorView).setErrorMessage(message)
    }

    private fun showLoading() {
        requireView().findViewById<ErrorView>(R.id.errorView).showLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dataList is only used by the "All" tab's filter.
        bestSellerPojoIdCategory = arguments?.getParcelable(TAB_DATA)
        from = arguments?.getString("FROM","")?:""
        if (arguments!!.containsKey(DATA_LIST))
            dataList = arguments!!.getParcelableArrayList(DATA_LIST)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_best_seller_revamp, container, false)
        viewModel = ViewModelProvider(this).get(DynamicTabFragmentViewModel::class.java)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The page comes from the adapter's load-more callback and is stored for the skip offset.
     * Selected tabs stop at page 10, which means at most 100 items.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page

        if (from == SELECTED_TAB && page == 10){
            productAdapter.isLoadMoreEnabled(false)
            return
        }
        // With 9 or fewer items the first page came back short, so there is nothing more to fetch.
        if (totalItemsCount > 9) getProductData(true) else productAdapter.isLoadMoreEnabled(
            false
        )
    }

    @Subscribe
    fun onProductEvents(wishListEvent: WishListEvent) {   val product =  Product(wishListEvent.productId)
        // The product is matched through Product's equals, using a Product built from the event's
        // id alone. The flag changes only when the event's combination is that product's default
        // combination.
        val index = productList.indexOf(product)
        if (index !=-1){
            val p = productList[index]
            if (wishListEvent.combinationId == p.default_combination?._id){
                p.default_combination?.is_wishlist = wishListEvent.isWishList
                productAdapter.notifyDataSetChanged()

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a category id, no adapter is attached and nothing is loaded.
        if (bestSellerPojoIdCategory?.id == null) return

        productAdapter = ProductGenericAdapter(-1, requireView().findViewById(R.id.recyclerView),
            productList, this,
            tag
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = productAdapter

        val bottomSpacing = ctx.resources.getDimensionPixelSize(R.dimen.size_8dp)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecyclerViewMargin(
                bottomSpacing
            )
        )

        viewModel.init()
        getProductData(false)
        // Retry reloads from page 0.
        requireView().findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack{
            override fun onRetryClick() {
                getProductData(false)
            }

        })
    }
}
