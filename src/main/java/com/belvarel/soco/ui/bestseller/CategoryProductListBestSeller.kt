/*
 * Shows a two-column grid of products for one section and category, loaded ten at a time from
 * SocoLandingPageViewModel, under a toolbar with back, bag and menu actions. onCreate reads the
 * extras, builds the toolbar and grid, then requests page zero from either the best-seller or the
 * campaign source depending on IS_CAMPAIGN. Both request paths feed setData, and the adapter's
 * load-more callback writes the shared page field before calling the same path again. EventBus
 * events for wishlist and cart count update the rows and the bag badge.
 */
package com.belvarel.soco.ui.bestseller

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.databinding.ActivityCategoryProductListBestSellerBinding
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.landingPage.viewmodel.SocoLandingPageViewModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CategoryProductListBestSeller : AppCompatActivity() {
    /**
     * Zero-based page index shared by both request paths; the offset sent is page * 10, so page 3
     * asks for items from 30 onward.
     */
    var page = 0
    private lateinit var viewModel: SocoLandingPageViewModel
    private var sectionTitle: String? = null
    private var category: String? = null

    private var titleToolbar: String? = null
    private lateinit var productAdapter: ProductGenericAdapter
    private val mDataList = ArrayList<Product>()

    lateinit var binding: ActivityCategoryProductListBestSellerBinding

    /**
     * Read from the launching intent on first access and then cached; only the campaign request
     * uses it.
     */
    private val tabCode: String? by lazy {
        intent?.getStringExtra(TAB_CODE)
    }

    /**
     * Chooses the campaign request path over the best-seller one; a missing extra reads as false.
     */
    private val isCampaign: Boolean? by lazy {
        intent?.getBooleanExtra(IS_CAMPAIGN, false)
    }

    /**
     * A fresh load resets page to 0, so skip is 0, while a load-more keeps the page set by the
     * adapter callback. The loading view is shown in both cases, and each LiveData emission,
     * observed with this activity as owner, goes to setData.
     */
    private fun getProductsData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }
        val skip = page * 10
        binding.errorView.showLoading()
        viewModel.getBestSellerProductsData(
            sectionTitle ?: "",
            category ?: "",
            10,
            skip
        ).observe(this) {
            setData(isLoadMore, it)
        }
    }

    /**
     * Unlike getProductsData, the loading view is shown only on a fresh load, and only the skip
     * offset is passed, not the page size.
     */
    private fun hitCampaignProductApi(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
            binding.errorView.showLoading()
        }
        val skip = page * 10

        viewModel.hitCampaignProductApi(category, sectionTitle, tabCode, skip).observe(this) {
            setData(isLoadMore, it)
        }
    }

    /**
     * Vertical two-span grid with 8dp item spacing, backed by mDataList, whose load-more listener
     * drives paging.
     */
    private fun initRecycler() {
        val manager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerList.layoutManager = manager
        binding.recyclerList.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        productAdapter =
            ProductGenericAdapter(
                -1,
                binding.recyclerList,
                mDataList,
                object : LoadMoreAdapter.LoadMoreAdapterListener {
                    override fun onLoadMore(
                        currentPage: Int,
                        totalItemsCount: Int,
                        view: RecyclerView?
                    ) {
                        // Stored before the request so the skip offset follows the adapter's page.
                        page = currentPage
                        // Nine or fewer items loaded means the first page already came back short
                        // of ten, so no further page is requested.
                        if (totalItemsCount > 9) {
                            if (isCampaign == true) {
                                hitCampaignProductApi(true)
                            } else
                                getProductsData(true)
                        } else {
                            productAdapter.isLoadMoreEnabled(false)
                        }
                    }

                })

        binding.recyclerList.adapter = productAdapter
    }


    /**
     * Empty or null data switches load-more off and, while page is still 0, shows the empty view.
     * Otherwise items are appended on load-more or replace the list on a fresh load, and a page
     * shorter than ten, say 7 items, marks the end by disabling load-more.
     */
    private fun setData(
        isLoadMore: Boolean,
        resource: Resource<List<Product>>
    ) {
        binding.errorView.hideLoading()
        if (resource.data.isNullOrEmpty()) {
            if (resource.data?.isNotEmpty() == true && isLoadMore) {
                productAdapter.isLoadMoreEnabled(false)
            } else {
                productAdapter.isLoadMoreEnabled(false)
                if (page == 0)
                    binding.errorView.showEmptyView()
            }
        } else {
            if (isLoadMore) {
                productAdapter.addMore(resource.data)
            } else {
                productAdapter.addNewList(resource.data)
            }
            if ((resource.data?.size ?: 0) < 10) {
                productAdapter.isLoadMoreEnabled(false)
            }
            binding.errorView.hideLoading()

        }
    }

    /**
     * Back icon goes through the back dispatcher, bag icon opens MyBagActivity, and the three-dot
     * icon opens a popup menu.
     */
    private fun setUpToolBar() {
        binding.toolbarContent!!.setTitle(titleToolbar ?: "")
        binding.toolbarContent!!.setIconLeft(R.drawable.ic_back_comment)
        binding.toolbarContent!!.isToolbarLine(false)
        binding.toolbarContent!!.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {

                onBackPressedDispatcher.onBackPressed()
            }
        })


        ///--------- bag menu  ---------
        binding.toolbarContent!!.viewHolder!!.frameMyBag.visibility = View.VISIBLE
        binding.toolbarContent!!.viewHolder!!.frameMyBag.setOnClickListener {
            val bagIntent = Intent(this, MyBagActivity::class.java)
            startActivity(bagIntent)
        }
        ///---------------------------------------------

        ///--------- three doth option menu  ---------
        binding.toolbarContent!!.viewHolder!!.icMenuThreeDots.visibility = View.VISIBLE
        /// three dot click
        val alertAdapter = PromotionMenuTimeline(this)
        // One menu view is created here and reused by every popup opened from the three-dot icon.
        alertAdapter.setData("")
        // Each tap builds a new focusable popup 210dp wide around the shared menu view, passes it
        // back via setPopup, and anchors it below the tapped icon.
        binding.toolbarContent!!.viewHolder!!.icMenuThreeDots.setOnClickListener { v ->
            val popUp = PopupWindow(
                alertAdapter,
                Utils.dp2px(210f),
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
            )
            alertAdapter.setPopup(popUp)
            popUp.animationStyle = android.R.style.Animation_Dialog
            popUp.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popUp.isOutsideTouchable = false
            popUp.showAsDropDown(v)
        }

    }

    /**
     * Binding must exist before the toolbar and grid are set up, and the adapter must exist before
     * the first request because setData calls into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryProductListBestSellerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sectionTitle = intent.extras?.getString(TITLE)
        category = intent.extras?.getString(CATEGORY)
        titleToolbar = intent.extras?.getString(TITLE_TOOLBAR)
        viewModel = ViewModelProvider(this)[SocoLandingPageViewModel::class.java]
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        viewModel.getCartCount()
        setUpToolBar()
        initRecycler()
        if (isCampaign == true) {
            hitCampaignProductApi(false)
        } else
            getProductsData(false)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wishlist's event handler:
     * Update wishlist button for the product in adapter list when user click.
     * */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // Delivered on the posting thread. Looks up the entry equal to a Product built from the
        // event's id, and only if the event's combination id matches that entry's default
        // combination sets its wishlist flag and redraws that one row.
        val product = Product(event.productId)
        if (productAdapter.dataSet?.isNotEmpty() == true) {
            val temp = productAdapter.dataSet!!.indexOf(product)
            if (temp != -1) {
                val oldIndex = productAdapter.dataSet!![temp]
                if (event.combinationId == oldIndex?.default_combination?._id) {
                    oldIndex?.default_combination?.is_wishlist = event.isWishList
                productAdapter.notifyItemChanged(
                    temp
                )
            }
        }}
    }

    /**
     * Updates the bag counter badge when the cart item count changes.
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Runs on the main thread; the notification-counter tag is ignored, and the cart-count tag
        // sets the badge, so counter 3 shows "3" while 0 hides it. The counter is asserted
        // non-null.
        if (event.tag == "pref_notif_counter") {

        } else if (event.tag == "key_total_cart_items_count") {

            val b = event
            binding.toolbarContent!!.viewHolder!!.txtNotifMyBag.text = "" + b.counter
            binding.toolbarContent!!.viewHolder!!.txtNotifMyBag.visibility =
                if (b.counter!! > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Intent extra keys; TITLE holds the section title sent to the requests, TITLE_TOOLBAR the
     * text shown in the toolbar.
     */
    companion object {
        const val TAB_CODE = "tab_code"
        const val IS_CAMPAIGN = "is_campaign"
        const val TITLE = "sectionTitle"
        const val CATEGORY = "category"
        const val TITLE_TOOLBAR = "title toolbar"
    }
}
