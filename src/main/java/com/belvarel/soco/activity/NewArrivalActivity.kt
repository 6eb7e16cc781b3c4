/*
 * Shows a paged, sortable list of newly arrived products, with a toolbar offering the bag, search
 * and a promotion menu. onCreate builds the binding, view model, adapter and sort list, then asks
 * for the first page. getProducts turns the page and sort into a query map and observes the view
 * model's result, which handleProductResult and checkForError route to the adapter, an empty view,
 * a toast or an error view. Load-more callbacks advance page and call getProducts(true). EventBus
 * registration in onCreate is paired with unregistering in onDestroy.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityNewArrivalBinding
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByDepartmentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewArrivalActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener,
    LoadMoreAdapter.LoadMoreAdapterListener,
    LazyLoaderRecycleAdapterListener {
    private var binding: ActivityNewArrivalBinding? = null
    private var comingFrom: String = ""
    /**
     * Zero-based page index; the request skips page * 20 items, so page 2 asks for items 40 to 59.
     */
    private var page = 0
    /**
     * Stays false until the first page with data arrives, so load-more requests from the adapter
     * are ignored before then.
     */
    private var isLoaded = false
    private lateinit var productAdapter: ProductGenericAdapter
    /**
     * The same instance is handed to ProductGenericAdapter and is never filled in this class. The
     * error and empty checks and the wishlist lookup read whatever the adapter leaves in it.
     */
    private val productList: ArrayList<Product> = ArrayList()
    /**
     * Passed to the adapter's constructor, so getDataFromIntent must adjust it before
     * initializeVariables builds the adapter.
     */
    private var tag: Int = 2
    private var isReview: Boolean = false

    private lateinit var viewModel: ShopByDepartmentViewModel
    private lateinit var filterProductEvent: FilterProductEvent
    private lateinit var allSortingList: ArrayList<String>
    private var areDepartmentsLoaded: Boolean = false
    /**
     * Label of the chosen sort option; while it is empty, getProducts falls back to its default
     * sort field.
     */
    private var sort = ""

    companion object {
        const val COMING_FROM = "COMING_FROM"
    }

    /**
     * The order matters. The binding must exist before any view call, and getDataFromIntent runs
     * before initializeVariables because tag feeds the adapter. initializeVariables must precede
     * initViews and getDepartments, which read the lateinit productAdapter and allSortingList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewArrivalBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(ShopByDepartmentViewModel::class.java)
        EventBus.getDefault().register(this)
        showLoading()
        setUpToolBar()
        // The cart count is only requested for logged-in or guest sessions.
        if (BaseApplication.Companion.getPrefHelper().isLoggedIn() || BaseApplication.Companion.getPrefHelper()
                .isGuestLogined()
        ) {
            viewModel.getCartCount()
        }
        getDataFromIntent()
        initializeVariables()
        initViews()
        getProducts(false)
        getDepartments()

        BaseApplication.Companion.screenTracker("New Arrival")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads COMING_FROM, falling back to an empty string when the extra is missing or null. It
     * also sets tag to 1 when isReview is false.
     */
    private fun getDataFromIntent() {
        if (intent?.extras != null) {
            if (intent.hasExtra(COMING_FROM)) {
                comingFrom =
                    intent.extras?.getString(COMING_FROM, "") ?: ""
            }
        }
        if (!isReview) {
            tag = 1
        }
    }

    private fun getDepartments() {
        // Sort options; picking one reloads the products with that sort
        binding?.searchFilterContent?.setNewBulletDepartment(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                data?.let {
                    showLoading()
                    sort = data
                    getProducts(false)
                }
            }
        }, allSortingList.toMutableList(), false)
    }

    /**
     * A fresh load resets page to 0 and shows the loading view. A load-more keeps the page already
     * set by the caller.
     */
    private fun getProducts(isLoadMore: Boolean) {
        if (!isLoadMore) {
            showLoading()
            page = 0
        }

        // Maps the displayed sort label to a server sort field. Paired options differ only by a
        // leading minus, as in A-Z to name and Z-A to -name. An empty sort or any label without a
        // case falls back to -active_for_sociolla_at.
        val sortString = when (sort) {
            getString(R.string.terlaris) -> "-total_orders"
            getString(R.string.review1) -> "-review_stats.total_reviews"
            "A-Z" -> "name"
            "Z-A" -> "-name"
            getString(R.string.harga_rendah_tinggi) -> "default_combination.price_after_discount"
            getString(R.string.harga_tinggi_rendah) -> "-default_combination.price_after_discount"
            getString(R.string.terbaru) -> "-created_at"
            else -> "-active_for_sociolla_at"
        }

        val map = HashMap<String, String>()

        // The filter is sent as a JSON string that limits results to items flagged just_arrived
        // and active.
        map["filter"] = "{\"just_arrived\":true, \"is_active_in_sociolla\":true}"

        // The limit and the skip multiplier must stay equal so that pages neither overlap nor
        // leave gaps; page 3 gives skip 60.
        map["limit"] = "20"
        map["skip"] = (page * 20).toString()

        if (!TextUtils.isEmpty(sortString)) {
            map["sort"] = sortString
        }

        // The observer captures this call's isLoadMore, so each result appends or replaces
        // according to the request that started it. Setting isLoaded only here means only a page
        // with data re-enables load-more.
        viewModel.getNewArrivalProduct(map).observe(this, Observer { resource ->
            if (handleProductResult(resource, isLoadMore)) {
                binding?.progressBar?.visibility = View.GONE
                isLoaded = true
                if (isLoadMore) productAdapter.addMore(ArrayList(resource.data ?: listOf()))
                else productAdapter.addNewList(ArrayList(resource.data ?: listOf()))
                hideLoading()
                productAdapter.setPageSourceMethod("New Arrival Page")
                binding?.searchFilterContent?.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Returns true only for a non-null resource whose status is not ERROR and whose data is
     * non-empty. A null resource returns false and changes nothing. With empty data, a load-more
     * on a non-empty list turns load-more off; any other case shows the empty view.
     */
    private fun handleProductResult(
        resource: Resource<List<Product>>?,
        isLoadMore: Boolean
    ): Boolean {
        resource?.let {
            if (checkForError(resource.status, resource.message, isLoadMore)) {
                if (resource.data.isNullOrEmpty()) {
                    if (productList.isNotEmpty() && isLoadMore) {
                        productAdapter.isLoadMoreEnabled(false)
                        binding?.progressBar?.visibility = View.GONE
                    } else {
                        showEmptyView()
                    }
                } else {
                    return true
                }

            }
        }

        return false
    }

    /**
     * Returns false only for ERROR. If products are already shown and the failure came from
     * load-more or pull-to-refresh, the list stays and a toast appears; otherwise the full error
     * view replaces it.
     */
    private fun checkForError(
        status: ResponseStatus, message: String?, isLoadMore: Boolean
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && (isLoadMore || (binding?.swipeRefreshNewArrival?.isRefreshing == true))) {
                Utils.showToast(this, message)
                if (isLoadMore) {
                    binding?.progressBar?.visibility = View.GONE
                    // Undoes the increment from onRecycleAdapterLoadMore. If page 3 fails, page
                    // returns to 2, and the next load-more asks for page 3 again.
                    page--
                    isLoaded = true
                }
                if (binding?.swipeRefreshNewArrival?.isRefreshing == true) binding?.swipeRefreshNewArrival?.isRefreshing =
                    false
            } else {
                showError(message)
            }

            return false
        }

        return true
    }

    /**
     * Sets the title and back icon, then wires the bag, three-dot menu and search buttons. The
     * back icon routes through onBackPressed, so the "Back" extra handling applies there too.
     */
    private fun setUpToolBar() {
        binding?.toolbarNewArrival?.setTitle("${getString(R.string.new_arrival)}")
        binding?.toolbarNewArrival?.setIconLeft(R.drawable.ic_icon_bar_back)
        binding?.toolbarNewArrival?.isToolbarLine(false)

        binding?.toolbarNewArrival?.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

        binding?.toolbarNewArrival?.viewHolder?.frameMyBag?.visibility = View.VISIBLE
        binding?.toolbarNewArrival?.viewHolder?.frameMyBag?.setOnClickListener {
            val intent = Intent(this, MyBagActivity::class.java)
            startActivityForResult(intent, 4009)
        }

        // SHOW 3 DOTS
        binding?.toolbarNewArrival?.viewHolder?.icMenuThreeDots?.visibility = View.VISIBLE
        // One PromotionMenuTimeline is built once and reused. Each tap wraps it in a new
        // PopupWindow, and setPopup points the menu at that window.
        val promoMenu = PromotionMenuTimeline(this@NewArrivalActivity)
        promoMenu.setData(this@NewArrivalActivity.resources.getString(R.string.new_arrival))
        binding?.toolbarNewArrival?.viewHolder?.icMenuThreeDots?.setOnClickListener { view ->
            val shareMenuPopup = PopupWindow(
                promoMenu, Utils.dp2px(210f), WindowManager.LayoutParams.WRAP_CONTENT, true
            )

            promoMenu.setPopup(shareMenuPopup)
            shareMenuPopup.animationStyle = android.R.style.Animation_Dialog
            shareMenuPopup.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@NewArrivalActivity, R.drawable.transparent
                )
            )
            shareMenuPopup.isOutsideTouchable = false

            shareMenuPopup.showAsDropDown(view)
        }

        binding?.toolbarNewArrival?.viewHolder?.imgSearch?.visibility = View.VISIBLE
        binding?.toolbarNewArrival?.viewHolder?.imgSearch?.setOnClickListener {
            val intent = Intent(this, ShopGlobalSearchActivity::class.java)
            // Tells the search screen which screen opened it, using the same label passed to the
            // adapter as its page source.
            intent.putExtra("screen_name", "New Arrival Page")
            startActivity(intent)
        }

    }

    /**
     * The non-review sort labels must match the cases in getProducts exactly, or a picked option
     * silently falls back to the default sort.
     */
    private fun initializeVariables() {
        productAdapter = ProductGenericAdapter(
            -1,
            binding!!.arrivalRecyclerView,
            productList,
            null,
            tag
        )

        filterProductEvent = FilterProductEvent()

        // None of the review labels has a case in getProducts, so with isReview set, every one of
        // them would use the default sort field.
        allSortingList = if (isReview) {
            arrayListOf("Most Popular", "Oldest Item", "Newest Item", "Highest Rating", "Lowest Rating")
        } else {
            arrayListOf(
                getString(R.string.terlaris),
                getString(R.string.review1),
                getString(R.string.terbaru),
                "A-Z",
                "Z-A",
                getString(R.string.harga_rendah_tinggi),
                getString(R.string.harga_tinggi_rendah)
            )
        }
    }

    /**
     * Hooks pull-to-refresh and the adapter's lazy-load listener, attaches the adapter with 8dp
     * item margins, and hides the filter, expand icon and search bar of the filter strip.
     */
    private fun initViews() {
        binding?.swipeRefreshNewArrival?.setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco,
            R.color.loadingSoco,
            R.color.purple_soco,
            R.color.loadingSoco
        )

        binding?.swipeRefreshNewArrival?.setOnRefreshListener(this)

        productAdapter.setLazyLoaderAdapterListener(this)
        binding?.arrivalRecyclerView?.adapter = productAdapter
        binding?.arrivalRecyclerView?.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(R.dimen.size_8dp)
            )
        )

        binding?.searchFilterContent?.setShowFilter(false)
        binding?.searchFilterContent?.setIconExpand(false)
        binding?.searchFilterContent?.setShowSearchBar(false)

        // Retry re-runs getDepartments while areDepartmentsLoaded is false, then reloads from page
        // 0.
        binding?.errorView?.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (!areDepartmentsLoaded) getDepartments()
                getProducts(false)
            }
        })
    }

    /**
     * Takes the page number from the caller rather than counting itself. With 9 or fewer items in
     * total, the list is treated as complete: 7 items turns load-more off instead of fetching.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        this.page = page

        if (totalItemsCount > 9) {
            getProducts(true)
        } else {
            productAdapter.isLoadMoreEnabled(false)
        }
    }

    override fun onRecycleAdapterLoadMore(position: Int, data: Any?, viewHolder: RecyclerView.ViewHolder?) {
        // isLoaded blocks overlapping page requests. It is cleared here and set again only after a
        // page arrives with data, so an empty page stops further load-more calls until a full
        // reload succeeds. A failed load-more sets it again so the same page can be asked for again.
        if (isLoaded) {
            isLoaded = false
            page++
            binding?.progressBar?.visibility = View.VISIBLE

            getProducts(true)
        }
    }

    /**
     * Pull-to-refresh restarts from page 0. showLoading skips the error-view spinner while the
     * swipe indicator is already showing.
     */
    override fun onRefresh() {
        getProducts(false)
    }

    private fun showEmptyView() {
        binding?.errorView?.showEmptyView()
        if (binding?.swipeRefreshNewArrival?.isRefreshing == true) binding?.swipeRefreshNewArrival?.isRefreshing =
            false
    }

    private fun showError(message: String?) {
        binding?.errorView?.setErrorMessage(message)
        if (binding?.swipeRefreshNewArrival?.isRefreshing == true) binding?.swipeRefreshNewArrival?.isRefreshing =
            false
    }

    /**
     * Avoids showing two loading indicators at once while a pull-to-refresh is in progress.
     */
    private fun showLoading() {
        if (binding?.swipeRefreshNewArrival?.isRefreshing != true) binding?.errorView?.showLoading()
    }

    /**
     * Stops whichever indicator is active: the error-view spinner and, if it is spinning, the
     * swipe indicator.
     */
    private fun hideLoading() {
        binding?.errorView?.hideLoading()
        if (binding?.swipeRefreshNewArrival?.isRefreshing == true) binding?.swipeRefreshNewArrival?.isRefreshing =
            false
    }

    @SuppressLint("SetTextI18n")
    // Shows a success banner naming the collection for two seconds
    private fun showSuccessPopupFeatured(msg: String, collectionName: String?) {
        binding?.includeErrorDisplay!!.root.visibility = android.view.View.VISIBLE
        binding?.includeErrorDisplay!!.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding?.includeErrorDisplay!!.errorTextMessage.text = HtmlCompat.fromHtml(
            "$msg <b>\u201C${Utils.getFirstCharacterInCap(collectionName)}\u201D</b>",
            0
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding?.includeErrorDisplay!!.root.visibility = android.view.View.GONE
        }, 2000)
    }

    // Event bus
    @Subscribe
    fun postLoginEvent(postloginevent: PostLoginEvent) {
        showLoading()
        getProducts(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(myEvent: NotifEvent) {
        // Only the cart-count tag changes anything. The badge shows the counter and is hidden when
        // it is 0 or less.
        when (myEvent.tag) {
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                binding?.toolbarNewArrival?.viewHolder?.txtNotifMyBag?.text =
                    myEvent.counter.toString()
                binding?.toolbarNewArrival?.viewHolder?.txtNotifMyBag?.visibility =
                    if (myEvent.counter!! > 0) View.VISIBLE else View.GONE
            }
        }
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onProductEvents(wishlistEvent: WishListEvent) {
        // indexOf relies on equals, so a match is found only if Product equality holds against a
        // Product built from the id alone; a product not in the list returns early.
        val productIndex = productList.indexOf(Product(wishlistEvent.productId))

        if (productIndex == -1) return

        val product = productList[productIndex]

        // Only the default combination's wishlist flag is updated; events for other combinations
        // of the same product are ignored. The whole list is then redrawn.
        if (wishlistEvent.combinationId == product.default_combination?._id) {
            product.default_combination?.is_wishlist = wishlistEvent.isWishList
            productAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun messageEvent(onNotifEvent: MessageEvent) {
        // Only the added-to-collection status is handled, and its data is cast to
        // DetailCollectionData to read the collection title.
        when (onNotifEvent.statustr) {
            MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST -> {
                onNotifEvent.data?.let {
                    showSuccessPopupFeatured(
                        resources.getString(R.string.product_added_to_collection_msg_2),
                        (it as DetailCollectionData).title
                    )
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()

        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        finish()
    }

}
