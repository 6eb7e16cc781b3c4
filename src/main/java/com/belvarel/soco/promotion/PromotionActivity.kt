/*
 * Builds a promotions screen with a top banner, a tabbed pager of voucher groups, a horizontal
 * partner row and a paged list of partner bank promotions. onCreate sets up the toolbar, pager and
 * adapters, then loadData requests the promotion page. That request's observer fills the banner,
 * voucher tabs and partner row, then calls getPromotion(false) for the first page of the list.
 * Later pages arrive through onLoadMore, which sets page and calls getPromotion(true). An optional
 * "promoNameLink" intent extra is matched against each loaded list, and the first match is passed
 * to PartnerPromotionDetailNew.start.
 */
package com.belvarel.soco.promotion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityPromotionBinding
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.promotion.PromotionPage
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.adapter.PromotionAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is passed to PromotionAdapter as its last constructor argument and handles the
 * adapter's onLoadMore calls through LoadMoreAdapterListener.
 */
class PromotionActivity : AppCompatActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityPromotionBinding
    private lateinit var featuredPromotionAdapter: GenericSocoShopAdapter<ShopPromotion>
    private lateinit var partnerPromotionAdapter: GenericSocoShopAdapter<ShopPromotion>
    private lateinit var promotionAdapter: PromotionAdapter
    private var mSectionsPagerAdapter: PromotionTabPagerAdapter? = null
    /**
     * Backing list handed to partnerPromotionAdapter in initViews; the page observer refills that
     * adapter through clearAddAll.
     */
    private var partnerpromotionPojo = ArrayList<ShopPromotion>()
    private var sociollaVoucherPojo = ArrayList<ShopPromotion>()
    /**
     * Holds one tab title for each non-empty voucher group in the latest response, so its size is
     * 0, 1 or 2, and that size decides which voucher views are shown.
     */
    private var voucehrFragmentList = ArrayList<Any>()
    private var otherVoucherPojo = ArrayList<ShopPromotion>()
    private var promotionBannerPojo = ArrayList<ShopPromotion>()
    private var featuredPromotionFilterPojo = ArrayList<ShopPromotion>()
    /**
     * Passed to PromotionAdapter at creation; getPromotion reads its emptiness to choose between
     * stopping load-more and hiding the list, and to decide on the empty state.
     */
    private var promotionList = ArrayList<ShopPromotion>()
    /**
     * Zero-based page index for the list request, turned into skip = page * 20;
     * getPromotion(false) resets it to 0 and onLoadMore sets it from the adapter.
     */
    private var page = 0
    private var viewModel: PromotionsViewModel? = null
    /**
     * Read once from the intent in onCreate and set to null after a match opens, so later
     * responses do not open the detail again.
     */
    private var promoNameLink: String? = null

    /**
     * Returns false only for an ERROR status that carries a message, and shows that message first;
     * an ERROR with a null message returns true and the caller goes on.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        var isSuccess = true
        if(status == ResponseStatus.ERROR && message != null){
            showError(0, message)
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Joins the lists in the order banner, other voucher, payment, Sociolla voucher, so when a
     * title is in both the banner and an other voucher, the banner entry is the one opened.
     */
    private fun checkIsOpeningLink(data: PromotionPage) {
        if(promoNameLink != null){
            val promotionData = ArrayList<ShopPromotion>()
            data.big_promotion_banner?.let { promotionData.addAll(it) }
            data.other_voucher_promotion?.let { promotionData.addAll(it) }
            data.payment_promo_page?.let { promotionData.addAll(it) }
            data.sociolla_voucher_promotion?.let { promotionData.addAll(it) }
            showPromotionFromLink(promotionData)
        }
    }

    @Deprecated("not is use")
    private fun featuredPromotionData(data: ArrayList<ShopPromotion>, isLoadMore: Boolean) {
        val listFeatured = ArrayList<ShopPromotion>()
        for (item in data) {
            if (item.more_info!!.featured) {
                listFeatured.add(item)
            }
        }
        featuredPromotionAdapter.addAll(listFeatured)
        if (!featuredPromotionAdapter.isEmpty()) {
            binding.featuredPromotionCustomLayout.visibility = View.VISIBLE
            binding.featuredPromotionCustomLayout.viewHolder.titleContent.visibility = View.VISIBLE
            binding.featuredPromotionCustomLayout.setTitle(resources.getString(R.string.featured_promotion))
        } else if (featuredPromotionAdapter.isEmpty() || !isLoadMore) {
            binding.featuredPromotionCustomLayout.visibility = View.GONE
            binding.featuredPromotionCustomLayout.visibility = View.GONE
        }
    }

    private fun getListPromotionBanner() {
        // Each call observes a new LiveData from the repository, so a retry through loadData does
        // not run the earlier observer again.
        viewModel?.getListPromotionBanner()?.observe(this) {
            if (it != null) {
                if(checkForError(it.status, it.message)){
                    // When the inner data is null, nothing below runs, including getPromotion, so
                    // hideLoading and the empty state are not reached from this response.
                    if (it.data?.data != null) {
                        // The link check runs before the sections are filled, on the combined page
                        // lists.
                        it.data?.data?.let { it1 -> checkIsOpeningLink(it1) }
                        featuredPromotionAdapter.clear()
                        voucehrFragmentList.clear()
                        if (it.data?.data?.big_promotion_banner?.isNotEmpty() == true) {
                            // Only the first banner element is displayed by
                            // setDataPromotionBanner, however many the response holds.
                            promotionBannerPojo.clear()
                            it.data?.data?.big_promotion_banner?.let { promotionBannerPojo.addAll(it) }
                            setDataPromotionBanner(promotionBannerPojo)
                        } else {
                            binding.promotionBanner.visibility = View.GONE
                        }
                        if (it.data?.data?.sociolla_voucher_promotion?.isNotEmpty() == true) {
                            // Each voucher list is cleared only when its group has items; an empty
                            // group adds no title and its list keeps its earlier contents.
                            sociollaVoucherPojo.clear()
                            // Titles are appended in a fixed order, Sociolla first and then other,
                            // and the pager adapter receives both lists in that order. The list is
                            // cleared once above, before the titles are appended.
                            voucehrFragmentList.add(getString(R.string.sociolla_vouchers))
                            it.data?.data?.sociolla_voucher_promotion?.let { sociollaVoucherPojo.addAll(it) }
                        }
                        if (it.data?.data?.other_voucher_promotion?.isNotEmpty() == true) {
                            otherVoucherPojo.clear()
                            voucehrFragmentList.add(getString(R.string.other_vouchers))
                            it.data?.data?.other_voucher_promotion?.let { otherVoucherPojo.addAll(it) }
                        }
                        if (voucehrFragmentList.size > 0) {
                            binding.txtEnjoyVoucherHeader.visibility = View.VISIBLE
                            binding.triSectionLine.visibility = View.VISIBLE
                            // With one title, for example three Sociolla vouchers and no other
                            // vouchers, the tab strip is hidden while the pager still shows that
                            // single group.
                            if (voucehrFragmentList.size == 1) {
                                binding.tabPromotion.visibility = View.GONE
                                binding.view.visibility = View.GONE
                            } else {
                                binding.tabPromotion.visibility = View.VISIBLE
                                binding.view.visibility = View.VISIBLE
                            }
                            binding.promotionViewPager.visibility = View.VISIBLE
                            // mSectionsPagerAdapter is created in setTabLayout, which onCreate
                            // runs before loadData.
                            mSectionsPagerAdapter?.addAll(voucehrFragmentList, sociollaVoucherPojo, otherVoucherPojo)
                        } else {
                            binding.tabPromotion.visibility = View.GONE
                            binding.promotionViewPager.visibility = View.GONE
                            binding.txtEnjoyVoucherHeader.visibility = View.GONE
                            binding.triSectionLine.visibility = View.GONE
                        }
                        if (it.data?.data?.payment_promo_page?.isNotEmpty() == true) {
                            partnerPromotionAdapter.clearAddAll(it.data?.data?.payment_promo_page!!)
                            // Checked again after clearAddAll, so the row and its title are shown
                            // only when the adapter reports content.
                            if (!partnerPromotionAdapter.isEmpty()) {
                                binding.partnerPromotionCustomLayout.visibility = View.VISIBLE
                                binding.partnerPromotionCustomLayout.viewHolder.titleContent.visibility = View.VISIBLE
                                binding.partnerPromotionCustomLayout.setTitle(resources.getString(R.string.partner_promotion))
                            } else {
                                binding.partnerPromotionCustomLayout.visibility = View.GONE
                            }
                        } else {
                            binding.partnerPromotionCustomLayout.visibility = View.GONE
                        }
                        // The list request is chained after the page sections are set, so the
                        // empty-state check in getPromotion reads their final visibility.
                        getPromotion(false)
                    }
                }
            }
        }
    }

    /**
     * Requests 20 items per page at offset page * 20 with a fixed location filter; for example,
     * page 2 sends skip "40" and limit "20".
     */
    private fun getPromotion(loadMore: Boolean) {
        if (!loadMore) {
            page = 0
        }
        val map =  HashMap<String, String>()
        val filter = "{\"location\":\"partner_bank_promotion\"}"
        map["filter"] = filter
        map["limit"] = "20"
        map["skip"] = (page * 20).toString()
        // Every call adds a new observer on the LiveData returned for this request.
        viewModel?.getPromotion(map)?.observe(this) {
            // A first load replaces the adapter contents through addNewList, and a load-more
            // appends through addMore, each given a new ArrayList copy of the response.
            if (it != null && it.data != null && it.data!!.isNotEmpty()) {
                binding.promotionRecycler.visibility = View.VISIBLE
                binding.txtPromotionHeader.visibility = View.VISIBLE
                if (loadMore) {
                    promotionAdapter.addMore(ArrayList(it.data))
                } else {
                    promotionAdapter.addNewList(ArrayList(it.data))
                }
                // Each loaded page is also checked against promoNameLink, so a link naming a
                // partner bank promotion can match on a later page.
                showPromotionFromLink(it.data!!)
            } else {
                // An empty load-more response after items exist turns off further loading; any
                // other empty result hides the list and its header.
                if(promotionList.isNotEmpty() && loadMore){
                    promotionAdapter.isLoadMoreEnabled(false)
                }else{
                    binding.promotionRecycler.visibility = View.GONE
                    binding.txtPromotionHeader.visibility = View.GONE
                }
            }
            // The empty-state message appears only when the country preference is VN and the
            // banner, voucher and partner sections did not show either. Otherwise the loading view
            // is hidden.
            if (promotionList.isEmpty()) {
                if (BaseApplication.prefHelper.isCountryVN && binding.promotionBanner.visibility != View.VISIBLE
                    && binding.promotionViewPager.visibility != View.VISIBLE && binding.partnerPromotionCustomLayout.visibility != View.VISIBLE) {
                    showError(R.drawable.ic_empty_promotion, "Hiện tại không có khuyến mãi\nnào được áp dụng tại ExampleShop!")
                } else {
                    hideLoading()
                }
            } else {
                hideLoading()
            }
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    /**
     * Adapters are built over the activity's own lists, and the list adapter gets the activity
     * both as context and as its load-more listener.
     */
    private fun initViews() {
        featuredPromotionAdapter = GenericSocoShopAdapter(featuredPromotionFilterPojo, 130)
        binding.featuredPromotionCustomLayout.viewHolder.recyclerViewPromotionRootContent.layoutManager = WrapContentLinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        binding.featuredPromotionCustomLayout.viewHolder.recyclerViewPromotionRootContent.adapter = featuredPromotionAdapter
        partnerPromotionAdapter = GenericSocoShopAdapter(partnerpromotionPojo, 131)
        binding.partnerPromotionCustomLayout.viewHolder.recyclerViewPromotionRootContent.layoutManager = WrapContentLinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        binding.partnerPromotionCustomLayout.viewHolder.recyclerViewPromotionRootContent.adapter = partnerPromotionAdapter
        promotionAdapter = PromotionAdapter(this, binding.promotionRecycler, promotionList, this)
        binding.promotionRecycler.adapter = promotionAdapter
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                // showError hides the scroll view, so a retry shows it again before reloading.
                binding.scrollView.visibility = View.VISIBLE
                loadData()
            }
        })
    }

    private fun loadData() {
        getListPromotionBanner()
    }

    /**
     * Shows only the element at index 0; an empty list hides the banner.
     */
    private fun setDataPromotionBanner(promotionBannerList: ArrayList<ShopPromotion>) {
        if (promotionBannerList.isNotEmpty()) {
            binding.promotionBanner.visibility = View.VISIBLE
            binding.promotionBanner.setData(promotionBannerList[0])
        } else {
            binding.promotionBanner.visibility = View.GONE
        }
    }

    /**
     * Must run before loadData, since the page observer hands voucher lists to the adapter made
     * here; the tab strip takes its tabs from the pager.
     */
    private fun setTabLayout() {
        mSectionsPagerAdapter = PromotionTabPagerAdapter(this, supportFragmentManager)
        binding.promotionViewPager.adapter = mSectionsPagerAdapter
        binding.promotionViewPager.offscreenPageLimit = -1
        binding.tabPromotion.setupWithViewPager(binding.promotionViewPager)
        binding.promotionViewPager.setSwipeLocked(true)
    }

    /**
     * Wires the back arrow, the bag icon that opens MyBagActivity for a result, the three-dot
     * popup menu and the search icon that opens global search with a screen_name extra.
     */
    private fun setUpToolBar() {
        binding.toolbarPromotion.setTitle(getString(R.string.promotions))
        binding.toolbarPromotion.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarPromotion.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.toolbarPromotion.viewHolder.frameMyBag.visibility = View.VISIBLE
        val activity = this
        binding.toolbarPromotion.viewHolder.frameMyBag.setOnClickListener {
            startActivityForResult(Intent(activity, MyBagActivity::class.java), 4009)
        }
        binding.toolbarPromotion.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        val promotionMenuTimeline = PromotionMenuTimeline(this)
        promotionMenuTimeline.setData("PromotionPage")
        binding.toolbarPromotion.viewHolder.icMenuThreeDots.setOnClickListener(
            View.OnClickListener { view: View ->
                val popUp = PopupWindow(promotionMenuTimeline, Utils.dp2px(210f), WindowManager.LayoutParams.WRAP_CONTENT, true)
                popUp.animationStyle = android.R.style.Animation_Dialog
                popUp.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.transparent))
                popUp.isOutsideTouchable = false
                // A popup still showing from an earlier tap is dismissed before the new one is
                // registered, so the menu keeps a reference only to the newest popup.
                if (promotionMenuTimeline.getPopup() != null && promotionMenuTimeline.getPopup()!!.isShowing) {
                    promotionMenuTimeline.getPopup()?.dismiss()
                }
                promotionMenuTimeline.setPopup(popUp)
                popUp.showAsDropDown(view)
            }
        )
        binding.toolbarPromotion.viewHolder.imgSearch.visibility = View.VISIBLE
        binding.toolbarPromotion.viewHolder.imgSearch.setOnClickListener(View.OnClickListener {
            val myIntent = Intent(activity, ShopGlobalSearchActivity::class.java)
            myIntent.putExtra("screen_name", "Promotion Detail Page")
            startActivity(myIntent)
        })
    }

    /**
     * Hides the scroll content so that only the error view, with its image and message, stays
     * visible; drawable defaults to 0.
     */
    private fun showError(drawable: Int = 0, message: String) {
        binding.errorView.showEmptyWithCustomImage(drawable, message)
        binding.scrollView.visibility = View.GONE
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    /**
     * Titles match ignoring case and ids match exactly; for example a link "flash sale" matches a
     * title "Flash Sale". With no match the link is kept and tried again on the next list.
     */
    private fun showPromotionFromLink(promotionList: List<ShopPromotion>){
        if(promoNameLink != null){
            val promotionData = ArrayList<ShopPromotion>()
            for(value in promotionList){
                if(value.title.equals(promoNameLink,true) || value._id.equals(promoNameLink)){
                    promotionData.add(value)
                }
            }
            if(promotionData.isNotEmpty()){
                PartnerPromotionDetailNew.start(this@PromotionActivity,promotionData[0], null)
                promoNameLink = null
            }
        }
    }

    /**
     * Setup order matters: the lateinit adapters and the pager adapter are created before
     * loadData, whose observers use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(PromotionsViewModel::class.java)
        EventBus.getDefault().register(this)
        setUpToolBar()
        promoNameLink = intent.getStringExtra("promoNameLink")
        // The cart count is requested only for logged-in or guest users.
        if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined) {
            viewModel?.getCartCount()
        }
        setTabLayout()
        initViews()
        showLoading()
        loadData()
        BaseApplication.screenTracker("Partner Promo")
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stores the page index from the adapter; a list under 10 items stops paging without a
     * request, for example 8 items disables load-more, while 20 items triggers a fetch at skip
     * page * 20.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if(totalItemsCount > 9){
            getPromotion(true)
        } else {
            promotionAdapter.isLoadMoreEnabled(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops the entry under this key after super has written its state, so it is absent from
        // the bundle handed back on recreation.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // The notification counter tag is received but changes nothing; the cart tag sets the bag
        // badge text.
        when(event.tag){
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                binding.toolbarPromotion.viewHolder.txtNotifMyBag.text = event.counter.toString()
                // A null counter counts as 0 here, so the badge is visible only for a count above
                // zero.
                binding.toolbarPromotion.viewHolder.txtNotifMyBag.visibility =
                    if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
