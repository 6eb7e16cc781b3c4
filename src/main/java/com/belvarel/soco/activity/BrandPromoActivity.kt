/*
 * Shows a promotion screen as a paged product list fetched through BrandPromotionViewModel, with a
 * banner image, pull-to-refresh and sort and price filters. Intent extras supply the product id,
 * name and header image, and those values are sent with every request. A fresh load (first open,
 * retry, refresh or a new filter) resets the page and replaces the list. Scrolling near the end
 * calls onLoadMore, which appends the next page. The returned filter from FilterActivity is stored
 * in filterProductEvent and reused for later loads. WishListEvent messages from EventBus update
 * the wishlist flag of a matching listed product in place.
 */
package com.belvarel.soco.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.ActivityBrandPromoBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.FilterBottomContentNew
import com.belvarel.soco.viewmodel.BrandPromotionViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BrandPromoActivity : BaseActivity(), LoadMoreAdapter.LoadMoreAdapterListener,
    FilterBottomContentNew.OnActionFilterListener {

    /**
     * Request parameters kept between calls; getData reads them for every page, so a load-more
     * request uses the same filter as the first page.
     */
    private var productId: String? = ""
    private var price: String? = ""
    private var page: Int = 0
    private var productName: String? = ""
    private var headerUrl: String? = ""
    /**
     * Last filter returned by FilterActivity; null until the user applies one, which gives an
     * empty price.
     */
    private var filterProductEvent: FilterProductEvent? = null
    private lateinit var binding: ActivityBrandPromoBinding

    /**
     * The same list instance is given to the adapter, so the wishlist handler and the error checks
     * see what the adapter displays.
     */
    private val mDataList = ArrayList<Product>()
    private var mAdapter: ProductGenericAdapter? = null
    private val viewModel: BrandPromotionViewModel by lazy {
        ViewModelProvider(this).get(BrandPromotionViewModel::class.java)
    }
    /**
     * Registered as a field initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val activityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    filterProductEvent = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("result_search", FilterProductEvent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("result_search") as? FilterProductEvent
                    }
                    filterProductEvent?.let { event ->
                        price = event.priceIndex.toString()
                        showLoading()
                        getData(false)
                    }
                }
            }
        }

    /**
     * The order matters: the binding must exist before any view call, and the intent extras must
     * be read before initViews loads the banner and getData sends the id and name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this)
        showLoading()
        setToolBar()
        getDataFromIntent()
        initViews()
        getData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Loads one page of 10 items at offset page * 10, so page 2 asks from item 20. A fresh load
     * recomputes the price from the stored filter and restarts at page 0, then replaces the list;
     * a load-more keeps both and appends.
     */
    private fun getData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            price = filterProductEvent?.let { it.priceIndex.toString() } ?: ""
            page = 0
        }
        viewModel.getProduct(
            (page * 10),
            productId,
            price,
            productName,
        ).observe(this) { response ->
            response?.let {
                if (checkForError(response.status, response.message, isLoadMore)) {
                    if (it.data.isNullOrEmpty()) {
                        // An empty page after existing items only marks the end of paging. An
                        // empty first page clears the list and shows the empty state instead.
                        if (mDataList.isNotEmpty() && isLoadMore) {
                            mAdapter?.isLoadMoreEnabled(false)
                        } else {
                            mDataList.clear()
                            mAdapter?.notifyDataSetChanged()
                            binding.swipeRefresh.isRefreshing = false
                            binding.errorView.showEmptyView()
                        }
                    } else {
                        if (isLoadMore) {
                            mAdapter?.addMore(it.data)
                        } else {
                            mAdapter?.addNewList(it.data)
                        }
                        hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Returns true when the response can be used. On error, a list that already has items stays
     * visible during load-more or pull-to-refresh and only a toast appears. Any other error
     * replaces the screen with the error view.
     */
    private fun checkForError(
        status: ResponseStatus, message: String?,
        isLoadMore: Boolean
    ): Boolean {
        return if (status == ResponseStatus.ERROR) {
            if (mDataList.isNotEmpty() && (isLoadMore || binding.swipeRefresh.isRefreshing)) {
                Utils.showToast(this, message)
                if (binding.swipeRefresh.isRefreshing) {
                    binding.swipeRefresh.isRefreshing = false
                }
            } else {
                showError(message)
            }
            false
        } else {
            true
        }
    }

    /**
     * Each field keeps its initial empty string when its extra is absent.
     */
    private fun getDataFromIntent() {
        if (intent?.extras != null) {
            if (intent.hasExtra(ARG_PRODUCT_ID)) {
                productId = intent?.extras?.getString(ARG_PRODUCT_ID, "")
            }
            if (intent.hasExtra(ARG_PRODUCT_ACTIVITY_NAME)) {
                productName = intent?.extras?.getString(ARG_PRODUCT_ACTIVITY_NAME, "")
            }
            if (intent.hasExtra(ARG_PRODUCT_HEADER)) {
                headerUrl = intent?.extras?.getString(ARG_PRODUCT_HEADER, "")
            }
        }
    }

    /**
     * Clears both progress indicators, because a load may have started from the full-screen loader
     * or from a swipe.
     */
    private fun hideLoading() {
        binding.errorView.hideLoading()
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initViews() {
        ImageUtils.setImageByUrl(
            this,
            binding.imgBanner,
            headerUrl
        )
        binding.swipeRefresh.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco
        )
        // The activity is the refresh listener, and onRefresh performs a fresh load.
        binding.swipeRefresh.setOnRefreshListener(this)
        // This passes -1 and this activity as the adapter's load-more listener, which is why
        // onLoadMore arrives here.
        mAdapter = ProductGenericAdapter(
            -1,
            binding.brandPromoRecyclerView,
            mDataList,
            this
        )
        binding.brandPromoRecyclerView.adapter = mAdapter
        binding.contentFilter.setOnActionFilterListener(this)
        // Brand filtering is hidden here; only sort and price are offered.
        binding.contentFilter.setFilterVisible(
            showSort = true,
            showPrice = true,
            showBrand = false,
        )
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                getData(false)
            }
        })
    }

    private fun setToolBar() {
        binding.toolbar.setTitle(getString(R.string.promotion))
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Skipped while the swipe spinner is showing, so two loading indicators never appear at once.
     */
    private fun showLoading() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.errorView.showLoading()
        }
    }

    /**
     * Sends the current filter to FilterActivity so it opens with the existing choices; the extra
     * flag tells it which section to show. The result comes back through activityResult.
     */
    override fun onFilterClick(typeFilter: Int) {
        val intent = Intent(this, FilterActivity::class.java)
        intent.putExtra("filterValue", filterProductEvent)
        when (typeFilter) {
            FilterBottomContentNew.FILTER_SORT -> intent.putExtra("show_brand_sort", true)
            FilterBottomContentNew.FILTER_PRICE -> intent.putExtra("show_brand_price", true)
        }
        activityResult.launch(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Paging continues only when at least 10 items are present, a full first page. With 7 items,
     * for example, load-more is turned off, since a short first page means nothing more to fetch.
     */
    override fun onLoadMore(
        page: Int, totalItemsCount: Int,
        view: RecyclerView?
    ) {
        this.page = page
        if (totalItemsCount > 9) {
            getData(true)
        } else {
            mAdapter?.isLoadMoreEnabled(false)
        }
    }

    /**
     * The product is found with indexOf on a Product built from the event's id alone, so the match
     * depends on Product.equals. Only products that have a default_combination are updated and
     * redrawn.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        val index = mDataList.indexOf(Product(event.productId))
        if (index != -1) {
            mDataList[index]?.let {
                if (it.default_combination != null) {
                    val combination = it.default_combination
                    combination?.is_wishlist = event.isWishList
                    mAdapter?.notifyItemChanged(index)
                }
            }
        }
    }

    override fun onRefresh() {
        getData(false)
    }

    @Suppress("ConstPropertyName")
    companion object {
        /**
         * Intent extra keys that callers set and getDataFromIntent reads.
         */
        const val ARG_PRODUCT_ACTIVITY_NAME = "product_activity_name"
        const val ARG_PRODUCT_ID = "product_id"
        const val ARG_PRODUCT_HEADER = "product_header"
        const val ARG_PRODUCT_HEADER_DESC = "product_header_desc"
    }

}
