/*
 * Shows best-selling products, either as category tabs over a ViewPager or as one flat, paged
 * list. onCreate binds the layout, gets both view models and reads an optional "id" extra into
 * categoryId. It registers with EventBus and then calls getCategories. When the first tabs entry
 * carries categories, "All" plus those categories become tabs and the tab matching categoryId is
 * selected. Otherwise initRecycler and getProductData load pages of ten items sorted by
 * -total_orders, and onLoadMore fetches further pages. EventBus handlers update wishlist flags and
 * the cart badge and show a collection-added banner, so the registration made in onCreate is
 * removed in onDestroy.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BestSellerCategoryAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BestSellerActivityRevampBinding
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.bestseller.BestSellerPojoData
import com.belvarel.soco.model.bestseller.BestSellerPojoIdCategory
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByDepartmentViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.SocoShopBannerViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements LoadMoreAdapterListener so the product adapter can call onLoadMore when the list
 * needs another page.
 */
class BestSellerActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private var bestSellerCategoryAdapter: BestSellerCategoryAdapter? = null
    /**
     * Handed to ProductGenericAdapter in initRecycler; checkForError, getProductData and
     * onProductEvents read it to decide between toast and full error, to find empty states and to
     * locate wishlist items.
     */
    private val productList = ArrayList<Product>()
    /**
     * Category id from the launching intent. getCategories compares it with each tab's id to pick
     * the tab to open; null means no preselection.
     */
    private var categoryId: String? = null
    private var tag: Int = 2
    /**
     * Zero-based page index, set by onLoadMore and reset to 0 for a fresh load; getProductData
     * turns it into skip = 10 * page.
     */
    private var page = 0
    private lateinit var binding: BestSellerActivityRevampBinding
    private lateinit var viewModelShopBanner: SocoShopBannerViewModel
    private lateinit var viewModel: ShopByDepartmentViewModel
    private lateinit var productAdapter: ProductGenericAdapter

    private fun OnBackButtonClick() {
        // Registers a dispatcher callback whose only action is to finish the activity on back.
        onBackPressedDispatcher.addCallback {
            finish()
        }

    }

    /**
     * Returns true when the status is not ERROR, so the caller goes on to process data. On ERROR
     * with items already loaded during pagination, only a toast appears and the list stays
     * visible. A first load or an empty list shows the full error view instead. In both error
     * cases it returns false.
     */
    private fun checkForError(
        status: ResponseStatus?, message: String?, pagination: Boolean
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && pagination) {
                Utils.showToast(this@BestSellerActivity, message)
            } else {
                showError(message)
            }
            return false
        }
        return true
    }

    private fun getCategories() {
        binding.errorView.showLoading()
        viewModelShopBanner.getOurTabs().observe(this) { ourTabs ->
            val ourTabsData = ourTabs?.data
            var idCategories: List<BestSellerPojoIdCategory>? = null
            // Only the first entry of the tabs response is consulted. A null or empty response
            // leaves idCategories null and leads to the flat list branch.
            if (ourTabsData != null && ourTabsData.isNotEmpty()) {
                // Only the first entry of the tabs response supplies categories. A null list there
                // falls back to the flat product list.
                idCategories = ourTabsData[0].idCategories
            }
            if (idCategories != null && idCategories.isNotEmpty()) {
                binding.tabLayout.setVisibility(View.VISIBLE)
                binding.errorView.hideLoading()
                val bestSellerPojoDataArrayList: ArrayList<BestSellerPojoData> = ArrayList<BestSellerPojoData>()
                val categoryArray: ArrayList<BestSellerPojoIdCategory> = arrayListOf()

                // A synthetic "All" entry with id "0" is put first, so the category at index n of
                // idCategories ends up at tab n + 1.
                categoryArray.add(BestSellerPojoIdCategory("0", "All"))
                categoryArray.addAll(idCategories)
                bestSellerPojoDataArrayList.add(BestSellerPojoData(categoryArray))
                var selPos = 0
                // The mode string depends on whether a category was requested; the adapter
                // receives the same list either way.
                if (categoryId != null) {
                    bestSellerCategoryAdapter?.addAll(bestSellerPojoDataArrayList[0].idCategories as ArrayList<BestSellerPojoIdCategory>, "SELECTED_TAB")
                } else {
                    bestSellerCategoryAdapter?.addAll(bestSellerPojoDataArrayList[0].idCategories as ArrayList<BestSellerPojoIdCategory>, "BEST_SELLER")
                }
                // The tab count comes from setupWithViewPager after addAll. Each tab gets its
                // custom view from setTab, and selPos records the last tab whose id equals
                // categoryId. Example: categories A (id "5") and B (id "7") with categoryId "7"
                // give tabs All, A, B and selPos 2. A null or unmatched categoryId leaves selPos
                // at 0, the "All" tab.
                val tabCount = binding.tabLayout.getTabCount()
                for (i in 0..<tabCount) {
                    val tab = binding.tabLayout.getTabAt(i)
                    val idCategoriesCheck = bestSellerPojoDataArrayList[0].idCategories
                    if (idCategoriesCheck != null && i < idCategoriesCheck.size) {
                        val bestSellerPojoIdCategory = idCategoriesCheck[i]
                        val id = bestSellerPojoIdCategory?.id
                        if (id == categoryId) {
                            selPos = i
                        }
                    }
                    tab?.customView = bestSellerCategoryAdapter?.setTab(i, this)
                }
                // Selection is posted to the main looper 100 ms later, not done inline, and looks
                // the TabLayout up again by id.
                Handler(Looper.getMainLooper()).postDelayed({
                    val tabLayout =
                        findViewById<TabLayout>(R.id.tab_layout)
                    val tab1 = tabLayout.getTabAt(selPos)
                    tab1?.select()
                }, 100)
            } else {
                // With no categories, the tabs and pager are hidden and the recycler list replaces
                // them.
                initRecycler()
                getProductData(false)
            }
        }
    }

    private fun getProductData(isPagination: Boolean) {
        // A fresh load shows the loader and restarts at page 0. Pagination keeps the page that
        // onLoadMore stored.
        if (!isPagination) {
            showLoading()
            page = 0
        }
        val params = HashMap<String, String>()
        params["sort"] = "-total_orders"
        params["limit"] = "10"
        // Offset is derived from the page: page 3 gives skip 30, so items 31 to 40 are requested
        // with limit 10.
        params.put("skip", (10 * page).toString())
        viewModel.getNewArrivalProduct(params).observe(this) { productResource ->
            if (productResource != null) {
                val productListResource = productResource.data
                if (checkForError(
                        productResource.status, productResource.message, isPagination
                    )
                ) {
                    if (productListResource != null && productListResource.isNotEmpty()) {
                        // Pagination appends to the adapter, while a fresh load replaces its
                        // contents. Both paths hand over a copy of the response list.
                        if (isPagination) {
                            productAdapter.addMore(ArrayList(productListResource))
                        } else {
                            productAdapter.addNewList(ArrayList(productListResource))
                        }
                        hideLoading()
                        productAdapter.setPageSourceMethod("best_seller")
                        binding.recyclerView.setVisibility(View.VISIBLE)
                    } else {
                        // An empty page after items are shown only turns off load-more. An empty
                        // first load shows the empty view and hides the list.
                        if (productList.isNotEmpty() && isPagination) {
                            productAdapter.isLoadMoreEnabled(false)
                        } else {
                            binding.errorView.showEmptyView()
                            binding.recyclerView.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    /**
     * Also reached again when a retry runs getCategories, so a new adapter is built each time.
     */
    private fun initRecycler() {
        makeRecyclerVisible(true)
        productAdapter = ProductGenericAdapter(-1, binding.recyclerView, productList, this, tag)

        binding.recyclerView.adapter = productAdapter
        val spacing = resources.getDimensionPixelSize(R.dimen.size_8dp)
        // The decoration is added only once, so repeated calls do not stack margins on the same
        // RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(RecyclerViewMargin(spacing))
        }
    }

    private fun initViews() {
        bestSellerCategoryAdapter = BestSellerCategoryAdapter(getSupportFragmentManager())
        binding.viewPager.setAdapter(bestSellerCategoryAdapter)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.setOffscreenPageLimit(-1)
        // Retry reruns the whole flow from getCategories, including the tabs-or-list decision.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getCategories()
            }
        })
        // Selected tabs get the bold font and black text, and unselected tabs the regular font and
        // warm grey. Both depend on the custom views from setTab holding a tabText2 view; tabs
        // without one are skipped by the null checks.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val font = Utils.getFont(this@BestSellerActivity, R.font.brandon_text_bold)
                val tabSelected = binding.tabLayout.getTabAt(tab.position)
                val tvSelected: TextView? = tabSelected?.customView?.findViewById(R.id.tabText2)
                tvSelected?.setTypeface(font)
                val tabSelected1 = binding.tabLayout.getTabAt(tab.position)
                val tabText2: TextView? =
                    tabSelected1?.customView?.findViewById<TextView>(R.id.tabText2)
                tabText2?.setTextColor(
                    ContextCompat.getColor(
                        this@BestSellerActivity,
                        R.color.black
                    )
                )
                Log.e("Andorid", "position onTabSelected" + tab.getPosition())
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val font = Utils.getFont(this@BestSellerActivity, R.font.brandon_text_regular)
                val tabUnSelected = binding.tabLayout.getTabAt(tab.position)
                val tab2: TextView? = tabUnSelected?.customView?.findViewById(R.id.tabText2)
                tab2?.setTypeface(font)
                Log.e("Andorid", "position onTabUnselected" + tab.getPosition())
                val tabSelected = binding.tabLayout.getTabAt(tab.position)
                if (tabSelected == null) return
                val walkTroughCustomView = tabSelected.customView ?: return
                val tabText2: TextView =
                    walkTroughCustomView.findViewById<TextView>(R.id.tabText2) ?: return
                tabText2.setTextColor(
                    ContextCompat.getColor(
                        this@BestSellerActivity,
                        R.color.warm_grey
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Keeps the flat list and the tab/pager pair mutually exclusive: showing one hides the other.
     */
    private fun makeRecyclerVisible(isVisible: Boolean) {
        binding.recyclerView.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        binding.tabLayout.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
        binding.viewPager.setVisibility(if (isVisible) View.GONE else View.VISIBLE)
    }

    private fun setUpToolBar() {
        binding.toolbarBestSeller.setTitle(getString(R.string.best_seller_small))
        binding.toolbarBestSeller.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbarBestSeller.isToolbarLine(false)
        // The left toolbar icon closes the screen the same way back does.
        binding.toolbarBestSeller.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        binding.toolbarBestSeller.viewHolder.frameMyBag.visibility = View.VISIBLE

        binding.toolbarBestSeller.viewHolder.frameMyBag.setOnClickListener{
            startActivity(Intent(this,
                MyBagActivity::class.java)
            )
        }
        binding.toolbarBestSeller.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // The popup and its content view are created once and reused on every tap of the menu
        // icon. The popup is 210 dp wide, and the final true argument makes it focusable.
        val view = PromotionMenuTimeline(this)
        val datamm: String = resources.getString(R.string.best_seller)
        view.setData(datamm)
        val popupWindowTimeLine =
            PopupWindow(view, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        binding.toolbarBestSeller.viewHolder.icMenuThreeDots.setOnClickListener { v ->
            view.setPopup(popupWindowTimeLine)
            popupWindowTimeLine.setAnimationStyle(android.R.style.Animation_Dialog)
            popupWindowTimeLine.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@BestSellerActivity, R.drawable.transparent
                )
            )
            popupWindowTimeLine.setOutsideTouchable(false)
            popupWindowTimeLine.showAsDropDown(v)
        }

        binding.toolbarBestSeller.viewHolder.imgSearch.visibility = View.VISIBLE
        binding.toolbarBestSeller.viewHolder.imgSearch.setOnClickListener {
            val intent = Intent(this@BestSellerActivity, ShopGlobalSearchActivity::class.java)
            // Tells the search screen that it was opened from the best seller page.
            intent.putExtra("screen_name", "best_seller")
            startActivity(intent)
        }
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    /**
     * Shows an inline banner with the message followed by the product name in bold curly quotes,
     * with the name's first character capitalised by Utils. The banner is hidden again after 2000
     * ms.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(msg: String?, PrdName: String?) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.errorImage.setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.errorTextMessage.text = HtmlCompat.fromHtml(
            msg + " <b>“" + Utils.getFirstCharacterInCap(PrdName) + "”</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility =
                View.GONE
        }, 2000)
    }

    /**
     * Only ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST events with non-null data are handled.
     * The data is cast to DetailCollectionData and its title becomes the product name in the
     * banner.
     */
    @Subscribe
    fun messageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event.data != null) {
                val data = event.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources.getString(R.string.product_added_to_collection_msg_2), data.title
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BestSellerActivityRevampBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModelShopBanner = ViewModelProvider(this).get(SocoShopBannerViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ShopByDepartmentViewModel::class.java)
        val bundle = getIntent().extras
        if (bundle != null) {
            categoryId = bundle.getString("id")
        }
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this)
        setUpToolBar()
        // The cart count is requested only for logged-in or guest users. The badge itself is
        // updated by onUpdateCounterHandler.
        if (BaseApplication.getPrefHelper().isLoggedIn() || BaseApplication.getPrefHelper()
                .isGuestLogined()
        ) {
            viewModelShopBanner.getCartCount()
        }
        initViews()
        getCategories()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the page first, because getProductData(true) reads this.page to compute skip. More
     * than nine items means at least one full page of ten has arrived; 7 items, for example, mean
     * the last page was short, so load-more is switched off.
     */
    override fun onLoadMore(page: Int, totalItemCount: Int, recyclerView: RecyclerView) {
        this.page = page
        if (totalItemCount > 9) {
            getProductData(true)
        } else {
            productAdapter.isLoadMoreEnabled(false)
        }
    }

    @Subscribe
    fun onProductEvents(wishListEvent: WishListEvent) {
        // Looks the item up by equals against a Product built from the event's id. With no match
        // (-1) nothing changes.
        val indexOf = productList.indexOf(Product(wishListEvent.productId))
        val product: Product?
        if (indexOf != -1) {
            product = productList[indexOf]
            // Only a matching default combination updates the flag, and the whole list is then
            // rebound.
            if (wishListEvent.combinationId == product.default_combination?._id) {
                product.default_combination?.is_wishlist = wishListEvent.isWishList
                productAdapter.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Notification counter events are ignored here. For cart events the badge shows the count
        // and is visible only when it is above zero; a null counter counts as 0 and hides the
        // badge.
        when (event.tag) {
            "pref_notif_counter" -> {}
            "key_total_cart_items_count" -> {
                binding.toolbarBestSeller.viewHolder.txtNotifMyBag.setText(event.counter.toString())
                binding.toolbarBestSeller.viewHolder.txtNotifMyBag.setVisibility(
                    if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
                )
            }
        }
    }
}
