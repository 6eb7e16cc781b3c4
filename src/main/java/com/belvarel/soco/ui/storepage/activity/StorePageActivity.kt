/*
 * Shows one store's page. It reads a store id and label from the launching intent, fetches
 * banners, new-arrival and best-seller products and a paged voucher list through
 * StorePageViewModel, and shows each section only when its data is non-empty. Tapping the store
 * label starts AirLocation when permission and location are on, and otherwise shows a dialog. A
 * location failure, or a success with at least one location, opens SelectStoreActivity, whose
 * result hides every section and refetches for the chosen store. The storeId, storeLocation and
 * voucherStoreId fields link intent handling, the fetches and the result handler, so they must be
 * set before callApi and getVoucherData run.
 */
package com.belvarel.soco.ui.storepage.activity

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.databinding.ActivityStorepageBinding
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.PostLoginStorePageEvent
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.offline_store.StorePageProductModel
import com.belvarel.soco.model.promotion.StorePagePromoModel
import com.belvarel.soco.model.voucher.StoreVoucherModel
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.storepage.adapter.StoreVoucherAdapter
import com.belvarel.soco.ui.storepage.view.StorePageBanner
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.UiKitConstants
import com.belvarel.soco.viewmodel.StorePageViewModel


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements LoadMoreAdapterListener so the voucher adapter can call onLoadMore when the list
 * needs another page.
 */
class StorePageActivity : BaseActivity(), LoadMoreAdapter.LoadMoreAdapterListener {
    private lateinit var binding: ActivityStorepageBinding
    companion object {
        /**
         * These keys are read from the launching intent and also from the result data returned by
         * SelectStoreActivity.
         */
        const val STORE_ID = "store_id"
        const val STORE_LOCATION = "store_location"
        const val IS_FROM_DEEPLINK = "is_from_deep_link"
    }

    /**
     * Zero-based voucher page index. A fresh load resets it to 0, and onLoadMore sets it before an
     * append.
     */
    private var page = 0
    private lateinit var voucherAdapter: StoreVoucherAdapter
    /**
     * Store id used only for voucher requests. Intent handling copies it only when permission and
     * location are on, but a store picked in SelectStoreActivity always sets it.
     */
    private var voucherStoreId = ""
    private lateinit var viewModel: StorePageViewModel
    private var storeId: String? = null
    private var storeLocation: String? = null
    private var isFromDeepLink: Boolean = false
    private var bannerList: List<StorePagePromoModel> = ArrayList()
    private var voucherList = ArrayList<StoreVoucherModel>()
    private var airLocation: AirLocation? = null
    /**
     * Lazy, so StorePageBanner is built on first use, after the activity already exists.
     */
    private val storePage: StorePageBanner by lazy {
        StorePageBanner(this)
    }

    /**
     * Does nothing without a storeId. The spinner it shows is hidden only inside the voucher
     * observer in getVoucherData, never by these three observers.
     */
    private fun callApi() {
        if (storeId == null) return
        showLoading()
        // Deep links fetch the store name, because only a normal launch is expected to carry the
        // label as an extra.
        if (isFromDeepLink) {
            viewModel.getStoreName(storeId!!).observe(this, Observer {
                storeLocation = it?.name
                setStoreLocation()
            })
        }
        viewModel.getOfflineBanners(storeId!!).observe(this, Observer {
            setBannerData(it)
        })
        // The same call is made twice with different type strings, and each result feeds its own
        // product section.
        viewModel.getProductsByType(
            "new_arrival",
            storeId!!
        ).observe(this, Observer {
            setNewArrivalData(it)
        })
        viewModel.getProductsByType(
            "best_seller", storeId!!
        ).observe(this, Observer {
            setBestSellerData(it)
        })
    }

    /**
     * Copies the intent extras into fields and labels, and must run before callApi so that storeId
     * is set.
     */
    private fun getDataIntent() {
        if (intent.hasExtra(STORE_ID)) {
            storeId = intent.getStringExtra(STORE_ID).toString()
            storeLocation = intent.getStringExtra(STORE_LOCATION)
            isFromDeepLink = intent.getBooleanExtra(IS_FROM_DEEPLINK, false)
            storeLocation = intent.getStringExtra(STORE_LOCATION)
            binding.tvStoreName.text = storeLocation
            binding.tvStoreNameOver.text = storeLocation
            if (storePage.isPermissionAndLocationOn()) {
                voucherStoreId = intent.getStringExtra(STORE_ID).toString()
            }
        }
    }

    /**
     * With loadMore false the page resets to 0 and the result replaces the adapter list. With
     * loadMore true the page chosen by onLoadMore is fetched and appended.
     */
    private fun getVoucherData(loadMore: Boolean) {
        if (!loadMore) {
           page = 0
        }
        // This observer also dismisses the spinner that callApi showed, whether or not any
        // vouchers arrive.
        viewModel.getStoreVoucherList(
            voucherStoreId,
            page
        ).observe(this, Observer { it ->
            if (page == 0 && it != null && it.isNotEmpty()) {
                hideLoading()
                binding.recyclerVoucher.visibility = View.VISIBLE
                binding.txtVoucher.visibility = View.VISIBLE
                // The voucher header switches to the promotion text only for logged-in users.
                if (BaseApplication.getPrefHelper().isLoggedIn())
                    binding.txtVoucher.text = getString(R.string.promotion_today)
            }
            hideLoading()
            // A null or empty page ends paging by turning load-more off, so no further onLoadMore
            // fetches follow.
            if (it.isNullOrEmpty()) {
                voucherAdapter.isLoadMoreEnabled(false)
            } else {
                if (loadMore) {
                    voucherAdapter.addMore(it)
                } else {
                    voucherAdapter.addNewList(it)
                }
            }
        })
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }
    /**
     * The order matters: the view model and adapter must exist before getDataIntent, callApi and
     * getVoucherData use them.
     */
    private fun initView() {
        setToolbar()
        viewModel = ViewModelProvider(this).get(StorePageViewModel::class.java)
        voucherAdapter =
            StoreVoucherAdapter(this, binding.recyclerVoucher, voucherList, this)
        binding.recyclerVoucher.adapter = voucherAdapter
        getDataIntent()
        callApi()
        getVoucherData(false)

        binding.storeLocationLay.setOnClickListener {
            moveToStoreList()
        }

        binding.storeLocationLayOver.setOnClickListener {
            moveToStoreList()
        }

        // Shows the overlay copy of the store label once scrolling passes the top of
        // storeLocationLay, and changes visibility only on a transition. For example, with the
        // layout at y 400, scrollY 420 shows the overlay and 380 hides it.
        binding.scrollContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= binding.storeLocationLay.y) {
                if (binding.storeLocationLayOver.visibility != View.VISIBLE) {
                    binding.storeLocationLayOver.visibility = View.VISIBLE
                }
            } else {
                if (binding.storeLocationLayOver.visibility != View.GONE) {
                    binding.storeLocationLayOver.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Rebuilt in each onResume and cleared in onStop, so a start() call between onStop and the
     * next onResume does nothing because of the null-safe call.
     */
    private fun initializeAirLocation() {
        airLocation = AirLocation(this, object : AirLocation.Callback {
            override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
                //in case fail to get location - show store list instead
                val intent = Intent(this@StorePageActivity, SelectStoreActivity::class.java)
                startActivityForResult(intent, SelectStoreActivity.LOCATION_REQUEST_CODE)
            }

            override fun onSuccess(locations: ArrayList<Location>) {
                // A success with an empty location list opens nothing.
                if (locations.size > 0) {
                    val intent = Intent(this@StorePageActivity, SelectStoreActivity::class.java)
                    startActivityForResult(intent, SelectStoreActivity.LOCATION_REQUEST_CODE)
                }
            }

        })
    }

    /**
     * Shared by the inline label and its overlay copy.
     */
    private fun moveToStoreList() {
        if (storePage.isPermissionAndLocationOn()) {
            airLocation?.start()
        } else {
            storePage.showLocationDialog()
        }
    }

    /**
     * Hides every section so that only sections receiving new non-empty data appear again after a
     * store change.
     */
    private fun resetView() {
        binding.viewLine.visibility = View.GONE
        binding.layoutBannerStore.visibility = View.GONE
        binding.storeNewArrivalView.visibility = View.GONE
        binding.storeBestsellerView.visibility = View.GONE
        binding.recyclerVoucher.visibility = View.GONE
        binding.txtVoucher.visibility = View.GONE
        binding.layoutBannerStore.resetAdapter()
    }

    /**
     * Only a SUCCESS status with a non-empty offline_store_page shows banners. A null response or
     * any other status leaves the banner area unchanged.
     */
    private fun setBannerData(response: Resource<AllBannerData>?) {
        if (response != null) {
            when (response.status) {
                ResponseStatus.SUCCESS -> {
                    if (!response.data?.offline_store_page.isNullOrEmpty()) {
                        binding.layoutBannerStore.visibility = View.VISIBLE
                        bannerList = response.data!!.offline_store_page
                        binding.layoutBannerStore.setData(bannerList as ArrayList<StorePagePromoModel>)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Uses only the first element of the list, and leaves the section hidden when that element has
     * no products.
     */
    private fun setBestSellerData(response: List<StorePageProductModel>?) {
        if (!response.isNullOrEmpty()) {
            val it = response[0]
            if (!it.products.isNullOrEmpty()) {
                binding.viewLine.visibility = View.VISIBLE
                binding.storeBestsellerView.visibility = View.VISIBLE
                it?.run {
                    it.title?.let { it1 -> binding.storeBestsellerView.setTitle(it1) }
                    binding.storeBestsellerView.setStoreData(it.products)
                    binding.storeBestsellerView.setViewVisibility(false)
                }
            }
        }
    }

    /**
     * Mirrors setBestSellerData for the new-arrival section, and also reveals the shared divider
     * line.
     */
    private fun setNewArrivalData(response: List<StorePageProductModel>?) {
        if (!response.isNullOrEmpty()) {
            val it = response[0]
            if (!it.products.isNullOrEmpty()) {
                binding.viewLine.visibility = View.VISIBLE
                binding.storeNewArrivalView.visibility = View.VISIBLE
                it?.run {
                    it.title?.let { it1 -> binding.storeNewArrivalView.setTitle(it1) }
                    binding.storeNewArrivalView.setStoreData(it.products)
                    binding.storeNewArrivalView.setViewVisibility(false)
                }

            }
        }
    }

    /**
     * Writes to BaseApplication's static fields, and a null storeId or storeLocation leaves the
     * earlier value in place.
     */
    private fun setOfflinePref() {
        BaseApplication.isFromOffline = true
        storeId?.let { BaseApplication.storeId = it }
        storeLocation?.let { BaseApplication.storeLocation = it }
    }

    /**
     * Called from onCreate, from the deep-link name result and from a store-selection result, so
     * the tracker and stored prefs follow each label change.
     */
    private fun setStoreLocation() {
        BaseApplication.screenTracker(storeLocation)
        binding.tvStoreName.text = storeLocation
        binding.tvStoreNameOver.text = storeLocation
        setOfflinePref()
    }

    private fun setToolbar() {
        binding.storeToolbar.setTitle(getString(R.string.sociolla_store))
        binding.storeToolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.storeToolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })


    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    /**
     * A true event starts the location lookup, just as tapping the label does when permission is
     * on.
     */
    @Subscribe
    fun storeLocationEvent(storeLocationEvent: StoreLocationEvent) {
        if (storeLocationEvent.event) {
            airLocation?.start()
        }
    }

    /**
     * The store id and the label are handled independently. A result without an id still hides all
     * sections but triggers no refetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SelectStoreActivity.LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resetView()
            data?.getStringExtra(STORE_ID)?.let {
                storeId = it
                voucherStoreId = it
                callApi()
                getVoucherData(false)
            }
            data?.getStringExtra(STORE_LOCATION)?.let {
                storeLocation = it
                setStoreLocation()
            }
        } else if (requestCode == UiKitConstants.STORE_PAGE_LOC_REQ_CODE) {
            (supportFragmentManager.findFragmentByTag("storePageFragment"))?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }



    /**
     * The binding must be inflated before initView, because every setup step touches views through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorepageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        setStoreLocation()
    }

    override  fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fetches the next page only when more than 9 items are loaded. For example, 10 items load
     * page `page`, while 7 items turn load-more off instead.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        this.page = page
        if (totalItemsCount > 9) {
            getVoucherData(true)
        } else {
            voucherAdapter.isLoadMoreEnabled(false)
        }
    }


    /**
     * Unlike getDataIntent, this does not read IS_FROM_DEEPLINK, so the earlier flag value stays.
     * It also does not call setStoreLocation, so the BaseApplication fields are not updated here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.hasExtra(STORE_ID)) {
            storeId = intent.getStringExtra(STORE_ID).toString()
            storeLocation = intent.getStringExtra(STORE_LOCATION)
            binding.tvStoreName.text = storeLocation
            binding.tvStoreNameOver.text = storeLocation
            if (storePage.isPermissionAndLocationOn()) {
                voucherStoreId = intent.getStringExtra(STORE_ID).toString()
            }
            resetView()
            callApi()
            getVoucherData(false)
        }
    }


    /**
     * Forwards wishlist changes to both product sections so that their items can reflect the new
     * state.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        binding.storeBestsellerView.eventWishListAdded(event)
        binding.storeNewArrivalView.eventWishListAdded(event)
    }

    /**
     * Forwards only the store-page permission request code to the fragment tagged
     * storePageFragment, if one is attached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == UiKitConstants.STORE_PAGE_PERMISSION_REQ_CODE) {
            (supportFragmentManager.findFragmentByTag("storePageFragment"))?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    override fun onResume() {
        super.onResume()
        initializeAirLocation()
    }

    override fun onStop() {
        super.onStop()
        airLocation = null
    }

    /**
     * Opens the voucher popup at the position carried by the post-login event.
     */
    @Suppress("unused")
    @Subscribe
    fun postLoginStorePageEvent(postLoginStorePageEvent: PostLoginStorePageEvent) {
        val position = postLoginStorePageEvent.voucherPosition
        voucherAdapter.showPopupPosition(this, position)
    }
}
