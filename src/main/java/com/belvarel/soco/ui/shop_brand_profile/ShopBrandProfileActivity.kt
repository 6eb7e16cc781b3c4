/*
 * Resolves the brand from the intent, then builds the tab pager. With only an id, it first fetches
 * the brand through BrandAboutFragmentViewModel, with errorView showing loading, or an error with
 * retry. setPager sets the pager, tabs, title and chosen tab, then asks for the brand's newest
 * active banner, which reaches the pager adapter when it arrives. Back can also relaunch the shop
 * home when the intent carries a "Back" extra.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.databinding.ActivityShopBrandProfileBinding
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.shop_brand_profile.adapter.ShopBrandProfilePagerAdapter
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.BrandAboutFragmentViewModel

/**
 * Shop page of one brand: home, products and promo tabs. The brand comes either whole in ARG_BRAND
 * or as an id in ARG_BRAND_ID, which is loaded first.
 */
class ShopBrandProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityShopBrandProfileBinding
    private lateinit var viewModel: BrandAboutFragmentViewModel
    /**
     * Null until it is passed in ARG_BRAND or loaded by getAboutBrand.
     */
    private var brand: ManufacturerPojo? = null
    /**
     * getAboutBrand does nothing while this is null or empty.
     */
    private var brandId: String? = null
    /**
     * The ARG_FROM value, handed to the pager adapter unchanged.
     */
    private var from: String = ""
    /**
     * Index of the tab selected once the pager is set up.
     */
    private var pageTab = 0
    /**
     * Kept so the banner result, which arrives after setPager, can reach the adapter.
     */
    private var pagerAdapter: ShopBrandProfilePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopBrandProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[BrandAboutFragmentViewModel::class.java]
        getDataFromIntent()
        initViews()
        // Copied into a local val so the null check smart-casts, which a mutable property does not
        // allow.
        val loaded = brand
        if (loaded != null) setPager(loaded) else getAboutBrand()
    }

    /**
     * getParcelableExtra(String) and Bundle.get are deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    private fun getDataFromIntent() {
        brand = intent.getParcelableExtra(ARG_BRAND)
        brandId = intent.getStringExtra(ARG_BRAND_ID) ?: brand?._id
        from = intent.getStringExtra(ARG_FROM) ?: ""
        // The tab comes as an index from start() or as the banner's page_tab name.
        pageTab = when (val tab = intent.extras?.get(ARG_PAGE_TAB)) {
            is Int -> tab
            "product" -> 1
            "promo" -> 2
            else -> 0
        }
    }

    private fun initViews() {
        binding.toolBar.setTitle(resources.getString(R.string.label_brand))
        binding.toolBar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolBar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getAboutBrand()
            }
        })
    }

    private fun getAboutBrand() {
        val id = brandId
        // With no id, nothing is requested and the pager is never built.
        if (id.isNullOrEmpty()) return
        binding.errorView.showLoading()
        // ERROR shows the server message in errorView, whose retry calls this method again. A null
        // resource, or a result without data, leaves the loading view as it is.
        viewModel.getAboutBrand(id, HashMap()).observe(this) { resource ->
            if (resource == null) return@observe
            if (resource.status == ResponseStatus.ERROR) {
                binding.errorView.setErrorMessage(resource.message)
                return@observe
            }
            resource.data?.let {
                brand = it
                setPager(it)
            }
        }
    }

    private fun setPager(brand: ManufacturerPojo) {
        brand.name?.let { binding.toolBar.setTitle(it) }
        val adapter = ShopBrandProfilePagerAdapter(supportFragmentManager, this, brand, from)
        pagerAdapter = adapter
        binding.pager.adapter = adapter
        // With three tabs, a limit of 2 keeps every page alive from either end, so switching tabs
        // does not recreate their fragments.
        binding.pager.offscreenPageLimit = 2
        binding.tabsBrandProfile.setupWithViewPager(binding.pager)
        binding.tabsBrandProfile.tabMode = TabLayout.MODE_SCROLLABLE
        // ViewPager clamps an index beyond the adapter's count to the last page.
        binding.pager.currentItem = pageTab
        binding.errorView.hideLoading()
        getBannerData(brand)
    }

    private fun getBannerData(brand: ManufacturerPojo) {
        val map = HashMap<String, String>()
        // A JSON filter on brand_id and is_active_in_sociolla. With limit 1 and sort -created_at,
        // only the newest matching banner comes back.
        map["filter"] = "{\"brand_id\":\"${brand._id}\",\"is_active_in_sociolla\":true}"
        map["limit"] = "1"
        map["sort"] = "-created_at"
        viewModel.getBannerData(map).observe(this) { resource ->
            if (resource?.status == ResponseStatus.SUCCESS) {
                // An empty list or a failed call leaves the adapter without banner data.
                resource.data?.firstOrNull()?.let { pagerAdapter?.setBannerData(it) }
            }
        }
    }

    override fun onBackPressed() {
        // The home screen is started and finish is called even after super has handled back.
        super.onBackPressed()
        // A "Back" extra (set when opened from a notification) returns to the shop home.
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            // Starts SocoActivity with continue_shopping set to true.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        const val ARG_BRAND = "brand"
        const val ARG_FROM = "from"
        const val ARG_BRAND_ID = "ARG_BRAND_ID"
        const val ARG_PAGE_TAB = "page_tab"

        /**
         * Opens by id only, with title passed as ARG_FROM; the brand is then loaded in
         * getAboutBrand.
         */
        fun start(ctx: Context, id: String?, title: String = "") {
            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
            intent.putExtra(ARG_BRAND_ID, id)
            intent.putExtra(ARG_FROM, title)
            ctx.startActivity(intent)
        }

        /**
         * tab: 0 home, 1 products, 2 promo.
         */
        fun start(ctx: Context, id: String?, tab: Int) {
            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
            intent.putExtra(ARG_BRAND_ID, id)
            intent.putExtra(ARG_PAGE_TAB, tab)
            ctx.startActivity(intent)
        }

        /**
         * Same as the id-and-title start with an empty title.
         */
        fun start(activity: Context, brandId: String) {
            start(activity, brandId, "")
        }
    }
}
