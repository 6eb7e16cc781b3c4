/*
 * Shows a paged product grid for one category, optionally topped by a header image, hero and mini
 * banners, a promotional product set, special-promo vouchers and an e-gift-card row. onCreate
 * reads the fragment arguments into fields, and onViewCreated applies any deep-link sort, wires
 * every view in initView, loads banners through apiCall only when isParrent is set, and requests
 * the first product page. getProducts turns deptFilter, sort, searchKeyword, comingFrom and
 * pageSource into a JSON filter string, asks the view model for a page of 10 plus a total count,
 * and handleProductResult feeds the adapter and advances page. The filter screen result, sort
 * chips, reset button, retry, swipe refresh and reaching the bottom of the scroll view all lead
 * back to getProducts, with false for a fresh first page and true for the next page. The fragment
 * is registered on EventBus from onCreateView to onDestroyView, and wishlist events received there
 * are passed to the product adapters.
 */
package com.belvarel.soco.ui.shop.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.adapter.CategoryBannerAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.utils.SpacesItemDecoration
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByDepartmentViewModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CategoryHeroSliderView
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SearchFilterContent
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout wired in initView can call onRefresh,
 * which reloads the first page and, for parent categories, the banners.
 */
class CategoryProductFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    private var isFromShopPromo = false

    /**
     * Both banner adapters are created in initView, so apiCall, which notifies them, has to run
     * after initView; onViewCreated keeps that order.
     */
    private lateinit var miniBannerAdapter: CategoryBannerAdapter
    private lateinit var priceBannerAdapter: CategoryBannerAdapter
    private lateinit var productAdapter: ProductGenericAdapter
    private lateinit var viewModel: ShopByDepartmentViewModel
    private lateinit var imageUtils: ImageUtils
    /**
     * Filled only by apiCall from "mini" sections; it is cleared before each banner request so a
     * refresh does not stack the same banners twice.
     */
    private var miniBannerList: ArrayList<Banner> = ArrayList()
    /**
     * Replaced wholesale by the banner list of a "hero" section instead of being appended to, then
     * handed to the hero slider.
     */
    private var heroBannerList: ArrayList<Banner> = ArrayList()
    private var priceBannerList: ArrayList<Banner> = ArrayList()
    /**
     * Required for product loading: while it is empty, getProducts clears the loading state and
     * returns without sending a request.
     */
    private var departmentId: String = ""
    /**
     * Together with isReview, a nonzero value makes getProducts return before any request is
     * built.
     */
    private var departmentMySqlId = 0
    private lateinit var mContext: Context
    /**
     * Built once in onCreate by initializeVariables from isReview and handed to the sort bar in
     * initView as the list of sort labels.
     */
    private lateinit var allSortingList: ArrayList<String>
    private var comingFrom = ""
    /**
     * Holds a sort label rather than a query field; getProducts maps the label to a sort field,
     * and an unknown or empty label means no sort parameter unless the Shop default applies.
     */
    private var sort: String? = ""
    /**
     * One-shot sort value from the arguments; getSortingID applies it to the sort bar and then
     * clears it, so a recreated view does not apply it again.
     */
    private var sortingBrandDeepLink = ""
    private var filterPriceDeepLink = ""
    /**
     * Decides whether the banner, header and promo sections are loaded in apiCall or hidden
     * outright in onViewCreated.
     */
    private var isParrent = false
    private var departmentName: String = ""
    /**
     * Handed to every ProductGenericAdapter built in initView; the fragment itself only reads its
     * emptiness when choosing between a toast and a full-screen error or empty view.
     */
    private val productList = ArrayList<Product>()
    /**
     * Gate for scroll-triggered paging: it is cleared as soon as a next-page request starts and
     * set again only when a non-empty page arrives, so an empty or failed page leaves further
     * paging switched off.
     */
    private var isLoaded = false
    /**
     * Number of pages of 10 already shown; the request offset is page * 10. A fresh load sets it
     * to 0, so the first request has skip 0, and the arriving page sets it to 1, so the next
     * request has skip 10.
     */
    private var page = 0
    private var searchKeyword: String = ""
    /**
     * Chooses between the reset-filter view and the plain empty view when a fresh load returns no
     * products, and is passed to the filter screen so it opens in the matching state.
     */
    private var isFilterApplied = false
    private var isInStockFilter = false
    private lateinit var rvProduct: RecyclerView
    /**
     * Current filter selections. initView replaces it with a new object carrying only departmentId
     * each time the view is built, and the filter screen result replaces it again.
     */
    private var deptFilter: DepartmentFilterPojo? = null
    private var slug: String = ""
    /**
     * Text of the selected tab; when it equals the "all" string, the department name is appended
     * to it in the title.
     */
    private var tabName: String = ""
    /**
     * Set from the "ReviewTab" argument; it picks the review sort labels and, with a nonzero
     * departmentMySqlId, stops product loading.
     */
    private var isReview = false
    /**
     * Scratch buffer rebuilt on every getProducts call from the skin type and skin concern names
     * before it is written into the tags clause.
     */
    private var filterType: String = ""
    /**
     * Created in initView over voucherList; the special-promo response fills voucherList and then
     * only notifies this adapter.
     */
    private var voucherAdapter: BrandVoucherAdapter? = null

    private var voucherList: ArrayList<ProductVoucher> = ArrayList()

    /**
     * Exists only for a "Gift Set" department that came with a children argument; onWishListEvent
     * forwards events of view type 140 to it.
     */
    private var eGiftCardAdapter: ProductGenericAdapter? = null

    /**
     * Parcelable category read from the arguments; when present for "Gift Set" it is the source
     * for the e-gift-card fetch and the "see all" link.
     */
    private var children: Children? = null

    /**
     * Source tag from the arguments: "new_arrival_campaign" adds a created-after clause for Shop,
     * and "Search Result Page" selects the page source reported by the product adapter.
     */
    private var pageSource = ""

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; only CommonFilterActivity.RESULT_CODE is handled,
     * and other result codes are ignored.
     */
    private val launchOnActivityResultFilter: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
                // A result without data or without the FILTER_POJO extra changes nothing and does
                // not reload.
                result.data?.let {
                    if (it.hasExtra("FILTER_POJO")) {
                        // API 33 and later use the typed getParcelableExtra; older versions use
                        // the untyped call and a safe cast, so a parcelable of another type
                        // becomes null.
                        val filterPojo = if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                        }
                        // A missing or mistyped pojo falls back to a new DepartmentFilterPojo
                        // rather than keeping the previous selections.
                        deptFilter = filterPojo ?: DepartmentFilterPojo()
                        // Any one of these ten flags counts as an active filter and switches the
                        // floating button to its filtered look; otherwise the button is reset and
                        // the error view is hidden.
                        if (deptFilter!!.isBrands ||
                            deptFilter!!.isRating ||
                            deptFilter!!.isOrigin ||
                            deptFilter!!.isSkinType ||
                            deptFilter!!.isPrice ||
                            deptFilter!!.isSale ||
                            deptFilter!!.isBundle ||
                            deptFilter!!.isPreOrder ||
                            deptFilter!!.isAvailableSociolla ||
                            deptFilter!!.isSkinConcern
                        ) {
                            setFilterApplied()
                            isInStockFilter = true
                            isFilterApplied = true
                        } else {
                            isInStockFilter = false
                            setFilterNotApplied()
                            isFilterApplied = false
                        }
                        // The new filter always reloads from the first page.
                        getProducts(false)
                    }
                }
            }
        }

    /**
     * Loads everything above the product grid for a parent category: the header image, the hero
     * and mini banners with the first section's product set, and the special promotions. Each
     * response is observed with viewLifecycleOwner and updates views through requireView, and
     * calling it again on refresh starts new requests.
     */
    private fun apiCall() {

        // The header image and its card are shown only on success with a non-empty mobile image
        // URL; failure and an empty URL both hide them.
        viewModel.getCategoryMainBanner(slug).observe(viewLifecycleOwner) {
            if (it.status == ResponseStatus.SUCCESS) {
                if (!it.data?.imageMobile?.url.isNullOrEmpty()) {
                    requireView().findViewById<AppCompatImageView>(R.id.imgHeader).setVisibility(View.VISIBLE)
                    requireView().findViewById<CardView>(R.id.cardContainerCategory).setVisibility(View.VISIBLE)
                    imageUtils.showImageWithCache(
                        mContext,
                        requireView().findViewById(R.id.imgHeader),
                        it.data?.imageMobile?.url ?: ""
                    )
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.imgHeader).setVisibility(View.GONE)
                    requireView().findViewById<CardView>(R.id.cardContainerCategory).setVisibility(View.GONE)
                }
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.imgHeader).setVisibility(View.GONE)
                requireView().findViewById<CardView>(R.id.cardContainerCategory).setVisibility(View.GONE)
            }
        }

        miniBannerList.clear()
        priceBannerList.clear()
        heroBannerList.clear()
        miniBannerAdapter.notifyDataSetChanged()
        priceBannerAdapter.notifyDataSetChanged()
        // The banner request carries a fixed filter JSON next to the department id.
        viewModel.getCategoryMiniTinyBanner(departmentId, HashMap<String, String>().apply {
            put("filter", """{"is_product_without_detail":true}""")
        })
            .observe(viewLifecycleOwner) { bannerData ->
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                        false
                if (bannerData.status == ResponseStatus.SUCCESS) {
                    if (bannerData.data?.sections != null && bannerData.data?.sections?.isNotEmpty() == true) {
                        for (sections in bannerData.data!!.sections) {
                            // Only "hero" and "mini" sections are used here; sections with any
                            // other sub_type are skipped by this loop.
                            when (sections.sub_type) {
                                "hero" -> {
                                    if (sections.banner.isNullOrEmpty() != true) {
                                        requireView().findViewById<CategoryHeroSliderView>(R.id.heroBannerView).setVisibility(View.VISIBLE)
                                        heroBannerList = sections.banner
                                        requireView().findViewById<CategoryHeroSliderView>(R.id.heroBannerView).setData(
                                            heroBannerList
                                        )
                                    }
                                }
                                "mini" -> {
                                    if (sections.banner.isNullOrEmpty() != true) {
                                        miniBannerList.addAll(sections.banner)
                                        miniBannerAdapter.notifyDataSetChanged()
                                        requireView().findViewById<RecyclerView>(R.id.miniBanner).setVisibility(View.VISIBLE)
                                        requireView().findViewById<View>(R.id.viewLine).setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                        }
                        // The promotional product set always comes from the first section,
                        // whatever its sub_type; the title and list are hidden when that section
                        // has no products.
                        if (bannerData.data!!.sections[0].product?.isNotEmpty() == true) {
                            requireView().findViewById<TextView>(R.id.txt_product_set).text =
                                bannerData.data!!.sections[0].title
                            requireView().findViewById<TextView>(R.id.txt_product_set).setVisibility(View.VISIBLE)
                            requireView().findViewById<RecyclerView>(R.id.recycler_product_set).setVisibility(View.VISIBLE)

                            setPromotionalProductSet(bannerData.data!!.sections[0].product!!)

                        } else {
                            requireView().findViewById<TextView>(R.id.txt_product_set).setVisibility(View.GONE)
                            requireView().findViewById<RecyclerView>(R.id.recycler_product_set)
                                .setVisibility(View.GONE)
                        }

                    }
                } else {
                    // On a failed banner response every banner area is hidden; a successful
                    // response with no sections leaves visibility as it was.
                    requireView().findViewById<CategoryHeroSliderView>(R.id.heroBannerView).setVisibility(View.GONE)
                    requireView().findViewById<RecyclerView>(R.id.miniBanner).setVisibility(View.GONE)
                    requireView().findViewById<RecyclerView>(R.id.tiniBanner).setVisibility(View.GONE)
                    requireView().findViewById<TextView>(R.id.txt_best_price).setVisibility(View.GONE)
                    requireView().findViewById<View>(R.id.viewLine).setVisibility(View.GONE)
                }
            }

        // The e-gift-card category, matched either by slug or by name, never requests special
        // promotions.
        if (slug != "2341-e-gift-card" && departmentName != "E-Gift Card") {
            fetchSpecialPromotionsForCurrentCategory()
        }
    }

    /**
     * Returns true when the status is not ERROR so the caller can go on. On error it returns false
     * and, when products are already listed and the failure came from paging or a pull-to-refresh,
     * shows only a toast and stops the spinner so the list stays; otherwise it replaces the
     * content with the error view.
     */
    private fun checkForError(
        status: ResponseStatus,
        message: String?,
        loadMore: Boolean
    ): Boolean {
        if (status == ResponseStatus.ERROR) {
            if (productList.isNotEmpty() && (loadMore || requireView().findViewById<SwipeRefreshLayout>(
                    R.id.swipeRefresh
                ).isRefreshing)
            ) {
                Utils.showToast(mContext, message)
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                        false
                }
            } else {
                showError(message)
            }
            return false
        }
        return true
    }

    /**
     * Fetches promo vouchers for departmentId and shows the section only when at least one voucher
     * has the display flag for the current country set.
     */
    private fun fetchSpecialPromotionsForCurrentCategory() {
        viewModel.getSpecialPromoVoucher(departmentId)
            .observe(viewLifecycleOwner, Observer { promo ->
                if (promo.status == ResponseStatus.SUCCESS) {
                    if (promo.data?.isNotEmpty() == true) {
                        requireView().findViewById<TextView>(R.id.txt_special_promo)
                            .setVisibility(View.VISIBLE)
                        requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
                            .setVisibility(View.VISIBLE)
                        // The country-specific display flag decides whether the section is shown
                        // and which vouchers voucherList receives.
                        if (
                            (
                                    if (BaseApplication.prefHelper.isCountryVN) {
                                        promo.data?.filter { it.is_display_sociolla_vn }
                                    } else {
                                        promo.data?.filter { it.is_display_sociolla }
                                    }
                                    )?.isNotEmpty() == true
                        ) {
                            // The list is cleared before refilling so repeated responses replace
                            // the vouchers rather than append to them.
                            voucherList.clear()
                            voucherList.addAll(promo.data!!.filter {
                                if (BaseApplication.prefHelper.isCountryVN) it.is_display_sociolla_vn else it.is_display_sociolla
                            })
                            voucherAdapter?.notifyDataSetChanged()
                        } else {
                            requireView().findViewById<TextView>(R.id.txt_special_promo)
                                .setVisibility(View.GONE)
                            requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
                                .setVisibility(View.GONE)
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.txt_special_promo)
                            .setVisibility(View.GONE)
                        requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
                            .setVisibility(View.GONE)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.txt_special_promo)
                        .setVisibility(View.GONE)
                    requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
                        .setVisibility(View.GONE)
                }
            })
    }

    /**
     * Requests the total number of products for the same sort and filter as the product page,
     * without limit or skip, then shows "<count> <products string>" and sends the count as
     * analytics with the source "Category"; a missing count hides the label.
     */
    private fun getProductCount(sort1: String, filter: String) {
        viewModel.getAllBrandProductCount(HashMap<String, String>().apply {
            put("sort", sort1)
            put("filter", filter)
        }).observe(viewLifecycleOwner) { productCount ->
            if (productCount?.data != null) {
                requireView().findViewById<TextView>(R.id.txt_count).text =
                    productCount.data
                        .toString() + " " + getString(R.string.products)
                requireView().findViewById<TextView>(R.id.txt_count).visibility = View.VISIBLE
                MixPanelEvent.SetUserAttributes.sendProductsResultLoadedData(
                    productCount.data.toString(),
                    "Category"
                )

            } else {
                requireView().findViewById<TextView>(R.id.txt_count).visibility = View.GONE
            }
        }
    }

    /**
     * Builds the query for one page of products and starts both the page request and the count
     * request. Pass false for a fresh first page, which shows the loading view and resets page,
     * and true to fetch the page after those already shown.
     */
    private fun getProducts(loadMore: Boolean) {
        if (!loadMore) {
            showLoading()
            page = 0
        }
        // The loading state and the page reset above still happen before this check, so when it
        // returns (review tab with a nonzero MySQL id, or no department id) no request is sent and
        // the loading state and refresh spinner are cleared here.
        if ((isReview && departmentMySqlId != 0) || departmentId.isEmpty()) {
            hideLoading()
            return
        }

        // A date three months before today, formatted yyyy-MM-dd, used only by the new-arrival
        // clause below.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time)
        // Maps the chosen sort label to the server sort field; labels not listed here, including
        // the review-tab labels, map to an empty string.
        var sortQuery: String =
            when (sort) {
                getString(R.string.terlaris) -> "-total_orders"
                getString(R.string.review1) -> "-review_stats.total_reviews"
                "A-Z" -> "name"
                "Z-A" -> "-name"
                getString(R.string.harga_rendah_tinggi) -> "default_combination.price"
                getString(R.string.harga_tinggi_rendah) -> "-default_combination.price"
                getString(R.string.terbaru) -> "-created_at"
                else -> ""
            }

        // The map holds the query parameters: filter, limit, skip and, when set, sort.
        val map = HashMap<String, String>()
        // The filter starts as an open JSON object holding the category id; every later clause is
        // appended with a leading comma, and the object is closed just before the request.
        val filter = StringBuilder("{\"categories.id\":\"${departmentId}\"")
        // Price, brand, origin and tag clauses are added only when the source is "ShopBannerPromo"
        // or "Shop", ignoring case.
        if (comingFrom.equals("ShopBannerPromo", true) || comingFrom.equals("Shop", true)) {
            deptFilter?.let {
                if (it.isPrice) {
                    // Adds a price range on price_after_discount using the minimum and maximum
                    // from priceParameters.
                    filter
                        .append(", \"default_combination.price_after_discount\":{\"\$gte\":${it.priceParameters?.minimumAmount},\"\$lte\":${it.priceParameters?.maxAmount}}")
                }
                if (it.isBrands) {
                    it.selectedBrands?.let { brands ->
                        if (brands.isNotEmpty()) {
                            // For selected brands a and b this appends , "brand.id":{"$in":["a",
                            // "b"]}; an empty list adds nothing.
                            filter.append(", \"brand.id\":{\"\$in\":[")
                            brands.forEachIndexed { index, brand ->
                                if (index == 0)
                                    filter.append("\"${brand}\"")
                                else
                                    filter.append(", \"${brand}\"")
                            }
                            filter.append("]}")
                        }
                    }
                }
                if (it.isOrigin) {
                    it.selectedCountries?.let { countries ->
                        if (countries.isNotEmpty()) {
                            // Countries and regions are written as two parallel $in lists in the
                            // same order; a missing region becomes an empty string so both lists
                            // have the same length.
                            filter.append(", \"brand.country\":{\"\$in\":[")
                            countries.forEachIndexed { index, country ->
                                if (index == 0)
                                    filter.append("\"${country.country}\"")
                                else
                                    filter.append(", \"${country.country}\"")
                            }
                            filter.append("]}")

                            filter.append(", \"brand.region\":{\"\$in\":[")
                            countries.forEachIndexed { index, country ->
                                if (index == 0)
                                    filter.append("\"${country.region ?: ""}\"")
                                else
                                    filter.append(", \"${country.region ?: ""}\"")
                            }
                            filter.append("]}")
                        }
                    }
                }
                // filterType is rebuilt from scratch: each skin type and then each skin concern
                // adds "name", and either list being non-empty marks the filter as applied. Types
                // [Oily] and concerns [Acne] give "Oily","Acne", before the trailing comma is cut.
                filterType = ""
                it.skinTypes?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            filterType = filterType + "\"${it.name}\","
                        }
                        setFilterApplied()
                    }
                }
                it.skinConcern?.let {
                    if (it.isNotEmpty()) {
                        it.forEach {
                            filterType =
                                if (filterType.isNotEmpty()) filterType + "\"" + it.name + "\"," else "\"" + it.name + "\","
                        }
                        setFilterApplied()
                    }
                }
                // drop the trailing comma
                if (filterType.isNotEmpty()) {
                    filterType = filterType.substring(0, filterType.length - 1).trim()
                }
                if (filterType.isNotEmpty() && filterType != "") {
                    // The skin names go into one $in list on tags.name, so a product matching any
                    // one of them qualifies.
                    filter.append(", \"tags.name\":{\"\$in\":[$filterType]}")
                }
            }
        }
        // The rating filter selects one whole star band: a ratingText of "4" yields average_rating
        // >= 4 and < 5. This clause, sale, pre-order and bundle apply for every source.
        if (deptFilter?.isRating == true) {
            filter.append(",\"\$and\":[{\"review_stats.average_rating\":{\"\$gte\":")
                .append(deptFilter?.ratingText).append("}},{\"review_stats.average_rating\":{\"\$lt\":")
                .append((deptFilter?.ratingText?.toInt() ?: 0) + 1).append("}}]")
        }

        if (searchKeyword.isNotEmpty()) {
            filter.append(", \"keyword\":\"${searchKeyword}\"")
        }
        if (deptFilter?.isSale == true) {
            filter.append(", \"is_sale\":true")
        }

        if (deptFilter?.isPreOrder == true) {
            filter.append(", \"is_pre_order\":true")
        }

        if (deptFilter?.isBundle == true) {
            filter.append(", \"is_bundle\":true")
        }
        // For Shop, only products active in sociolla are shown, the sort falls back to
        // -is_in_stock when no label matched, and the new-arrival source also requires created_at
        // after the date three months back; other sources accept products active in review or in
        // sociolla.
        if (comingFrom.equals("Shop", true)) {
            filter.append(", \"is_active_in_sociolla\": true")
            if (sortQuery.isEmpty()) {
                sortQuery = "-is_in_stock"
            }
            if (pageSource == "new_arrival_campaign") {
                filter.append(", \"created_at\":{\"\$gt\":\"${currentDate}\"}")
            }
        } else {
            filter.append(", \"\$or\":[{\"is_active_in_review\":true},{\"is_active_in_sociolla\":true}]")
        }

        filter.append("}")
        val filterResult = filter.toString()
        map.put("filter", filterResult)
        // The page size is fixed at 10, so skip is page * 10; the load-more check in initView
        // relies on the same size of 10.
        map.put("limit", "10")
        map.put("skip", (page * 10).toString())
        if (!TextUtils.isEmpty(sortQuery)) {
            map.put("sort", sortQuery)
        }
        // Every call observes a new LiveData result from the view model, and its result is applied
        // with the same loadMore flag used for this request.
        viewModel.getProducts(map).observe(viewLifecycleOwner) {
            handleProductResult(it, loadMore)
        }
        // The count request gets the final sort, including the Shop default, and the same filter
        // string as the page request.
        getProductCount(sortQuery, filter.toString())
    }

    /**
     * Turns the deep-link sort value into a sort label through the sort bar, which also marks it
     * as selected there, then clears the deep-link value so the next view creation does not apply
     * it again. It runs before initView and before the first getProducts, so the first page
     * already uses this sort.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun getSortingID() {
        if (sortingBrandDeepLink.isNotEmpty()) {
            val sortingID =
                requireView().findViewById<SearchFilterContent>(R.id.search_filter_content)
                    .getSortingID(sortingBrandDeepLink)
            sort =
                requireView().findViewById<SearchFilterContent>(R.id.search_filter_content)
                    .setSortingCategoryFromDeepLinkNotification(
                        sortingID
                            ?: ""
                    )
            sortingBrandDeepLink = ""
        }
    }

    /**
     * Applies one product response: it hides the bottom progress bar, stops on a null resource or
     * an error, then appends or replaces the adapter contents and updates page. An empty response
     * shows the reset-filter or empty view only for a fresh load or while productList is empty; an
     * empty next page leaves the list as it is and, since isLoaded stays false, stops further
     * paging.
     */
    private fun handleProductResult(
        it: Resource<out List<Product>>?,
        loadMore: Boolean
    ) {
        requireView().findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
        if (it != null) {
            if (!checkForError(
                    it.status,
                    it.message,
                    loadMore
                )
            ) return
            val itData = it.data
            if (!itData.isNullOrEmpty()) {
                isLoaded = true
                requireView().findViewById<RecyclerView>(R.id.rvProduct).setVisibility(View.VISIBLE)
                if (loadMore) {
                    // After a next page, page goes up by one: from 1 to 2 after the second page,
                    // so the following request uses skip 20.
                    page++
                    productAdapter.addMore(java.util.ArrayList(itData))
                } else {
                    // A fresh load always ends at page 1 here, matching the skip of 0 it was
                    // requested with, so the next page starts at skip 10.
                    page = 1
                    productAdapter.addNewList(java.util.ArrayList(itData))
                }
                // Tells the product adapter which page it sits on, either "Search Result Page" or
                // "Category Page".
                if (pageSource == "Search Result Page") {
                    productAdapter.setPageSourceMethod("Search Result Page")
                } else {
                    productAdapter.setPageSourceMethod("Category Page")
                }
                hideLoading()
                requireView().findViewById<SearchFilterContent>(R.id.search_filter_content).setVisibility(View.VISIBLE)
            } else if (productList.isEmpty() || !loadMore) {
                if (isFilterApplied) {
                    showResetFilter()
                } else {
                    showEmptyView()
                }
            }
        }
    }

    /**
     * Shows the grid again, hides the error view's loading state and stops the refresh spinner if
     * it is running.
     */
    private fun hideLoading() {
        rvProduct.setVisibility(View.VISIBLE)
        requireView().findViewById<ErrorView>(R.id.error_view).hideLoading()
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        }
    }

    /**
     * Wires the whole screen once per view: the refresh listener, retry and reset-filter actions,
     * item spacing, scroll paging, the product adapter chosen by source and category, the banner
     * and voucher adapters, the sort bar, the title and the floating filter button. It must run
     * before apiCall and getProducts because they use the adapters and the new deptFilter created
     * here.
     */
    private fun initView() {

        requireView().findViewById<AppCompatImageView>(R.id.imgHeader).setClipToOutline(true)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeResources(
            R.color.loadingSoco2,
            R.color.loadingSoco, R.color.loadingSoco, R.color.purple_soco, R.color.loadingSoco
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(this)
        requireView().findViewById<SearchFilterContent>(R.id.search_filter_content)
            .setShowFilter(false)
        requireView().findViewById<SearchFilterContent>(R.id.search_filter_content)
            .setIconExpand(false)
        requireView().findViewById<SearchFilterContent>(R.id.search_filter_content)
            .setShowSearchBar(false)

        requireView().findViewById<ErrorView>(R.id.error_view)
            .setListener(object : ErrorCallBack {
                // Retry from the error view always reloads from the first page.
                override fun onRetryClick() {
                    showLoading()
                    getProducts(false)
                }
            })

        // Reset clears the sort and the deptFilter flags and selections, then reloads the first
        // page and restores the unfiltered button look, which also hides the error view.
        requireView().findViewById<ErrorView>(R.id.error_view)
            .findViewById<AppCompatTextView>(R.id.txtResetFilter)
            .setOnClickListener { _ ->
                isFilterApplied = false
                sort = ""
                deptFilter?.isOrigin = false
                deptFilter?.isBrands = false
                deptFilter?.isPrice = false
                deptFilter?.isRating = false
                deptFilter?.isSale = false
                deptFilter?.isBundle = false
                deptFilter?.isPreOrder = false
                deptFilter?.isAllProduct = false
                deptFilter?.skinConcern = ArrayList()
                deptFilter?.skinTypes = ArrayList()
                deptFilter?.selectedBrands = ArrayList()
                deptFilter?.selectedCountries = ArrayList()
                isInStockFilter = false
                showLoading()
                getProducts(false)
                setFilterNotApplied()
            }


        var paddingSpaceInt = resources.getDimensionPixelSize(R.dimen.size_8dp)
        val paddingSpaceStartInt = resources.getDimensionPixelSize(R.dimen.size_4dp)


        requireView().findViewById<RecyclerView>(R.id.tiniBanner).addItemDecoration(
            SpacesItemDecoration(
                paddingSpaceStartInt,
                paddingSpaceStartInt,
                paddingSpaceInt,
                paddingSpaceInt,
                SpacesItemDecoration.GRID
            )
        )

        requireView().findViewById<RecyclerView>(R.id.miniBanner).addItemDecoration(
            SpacesItemDecoration(
                paddingSpaceStartInt,
                paddingSpaceStartInt,
                paddingSpaceInt,
                paddingSpaceInt,
                SpacesItemDecoration.HORIZONTAL
            )
        )

        // load the next page once the scroll view reaches its bottom
        requireView().findViewById<NestedScrollView>(R.id.nestedScroll)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                if (v.getChildAt(v.childCount - 1) != null) {
                    // Paging fires only when the scroll view's last child is scrolled to its
                    // bottom edge and the user is scrolling down, not when scrolling back up.
                    if (scrollY >= v.getChildAt(v.childCount - 1)
                            .getMeasuredHeight() - v.getMeasuredHeight() &&
                        scrollY > oldScrollY
                    ) {
                        // The cast holds because every branch below gives rvProduct a
                        // GridLayoutManager, which is a LinearLayoutManager.
                        val pastVisibleItem =
                            (rvProduct.layoutManager as LinearLayoutManager)
                                .findFirstVisibleItemPosition()

                        val visibleItemCount = (rvProduct.layoutManager as LinearLayoutManager)
                            .childCount
                        val total = (rvProduct.layoutManager as LinearLayoutManager).itemCount

                        // isLoaded blocks a second request while one page is still in flight, and
                        // the item count above 9 means at least one full page of 10 has been
                        // shown.
                        if (isLoaded) {
                            if (productAdapter.itemCount > 9) {
                                // The next page is requested once the visible items reach the end
                                // of the adapter; for example 4 visible from position 6 with 10
                                // items in total triggers it.
                                if ((visibleItemCount + pastVisibleItem) >= total) {
                                    isLoaded = false
                                    requireView().findViewById<ProgressBar>(R.id.pb).visibility =
                                        View.VISIBLE
                                    getProducts(true)
                                }
                            }
                        }
                    }
                }
            })


        // The adapter is chosen by source: Shop e-gift cards use one column with view type 141,
        // other Shop categories two columns with -1, and every other source two columns through
        // the shorter constructor.
        productAdapter =
            if (comingFrom == "Shop") {
                if (slug.equals("2341-e-gift-card", true) || departmentName.equals(
                        "E-Gift Card",
                        true
                    ) || departmentName.equals("Thẻ quà tặng điện tử", true)
                ) {
                    requireView().findViewById<RecyclerView>(R.id.rvProduct)
                        .setLayoutManager(GridLayoutManager(context, 1))
                    ProductGenericAdapter(false, 141, requireView().findViewById<RecyclerView>(R.id.rvProduct), productList, null, comingFrom)
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rvProduct)
                        .setLayoutManager(GridLayoutManager(context, 2))
                    ProductGenericAdapter(false, -1,requireView().findViewById<RecyclerView>(R.id.rvProduct), productList, null,comingFrom)
                }
            } else {
                requireView().findViewById<RecyclerView>(R.id.rvProduct)
                    .setLayoutManager(GridLayoutManager(context, 2))
                ProductGenericAdapter(-1,requireView().findViewById<RecyclerView>(R.id.rvProduct), productList, null)
            }

        requireView().findViewById<RecyclerView>(R.id.rvProduct).setAdapter(productAdapter)

        // The e-gift-card slug gets no extra item margin on its single-column grid.
        if (slug != "2341-e-gift-card") {
            paddingSpaceInt = resources.getDimensionPixelSize(R.dimen.size_8dp)
            requireView().findViewById<RecyclerView>(R.id.rvProduct)
                .addItemDecoration(RecyclerViewMargin(paddingSpaceInt))
        }

        setupEGiftCardOnGiftSetCategory()

        // The mini adapter's boolean argument is the only difference from the price banner adapter
        // created next.
        miniBannerAdapter = CategoryBannerAdapter(mContext, miniBannerList, true)
        priceBannerAdapter = CategoryBannerAdapter(mContext, priceBannerList)

        voucherAdapter = BrandVoucherAdapter(mContext, voucherList)

        requireView().findViewById<RecyclerView>(R.id.miniBanner).adapter = miniBannerAdapter
        requireView().findViewById<RecyclerView>(R.id.tiniBanner).adapter = priceBannerAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
            .layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
            .addItemDecoration(
                RecyclerViewMargin(
                    spaceSize = Utils.dp2px(4F),
                    verticalSpaceSize = 0,
                    topSpaceSize = 0
                )
            )
        requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo)
            .adapter = voucherAdapter

        // Choosing a sort label stores it in sort and reloads the first page with it.
        requireView().findViewById<SearchFilterContent>(R.id.search_filter_content).setNewBulletDepartment(
            object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    data?.let {
                        showLoading()
                        sort = it
                        getProducts(false)
                    }
                }
            },
            allSortingList.toMutableList(),
            true
        )
        requireView().findViewById<SearchFilterContent>(R.id.search_filter_content).hideViewLine()


        // For the "all" tab the title adds the department name, for example "All Skincare";
        // onViewCreated sets the same title again after loading starts.
        if (tabName.equals(getString(R.string.all), true)) {
            requireView().findViewById<TextView>(R.id.txt_selected_child).text =
                "$tabName $departmentName"
        } else {
            requireView().findViewById<TextView>(R.id.txt_selected_child).text = tabName
        }

        // The floating filter is hidden for the e-gift-card category, matched by slug or by either
        // name, and shown otherwise.
        if (slug.equals("2341-e-gift-card", true) || departmentName.equals(
                "E-Gift Card",
                true
            ) || departmentName.equals("Thẻ quà tặng điện tử", true)
        ) {
            requireView().findViewById<CardView>(R.id.floating_filter).setVisibility(View.GONE)
        } else {
            requireView().findViewById<CardView>(R.id.floating_filter)
                .setVisibility(View.VISIBLE)
        }

        // deptFilter always starts fresh here with only departmentId set, so selections from
        // before the view was recreated are dropped.
        deptFilter = DepartmentFilterPojo()
        deptFilter!!.departmentId = departmentId

        // Opens the filter screen with the current filter, source and applied state; its result
        // comes back through launchOnActivityResultFilter.
        requireView().findViewById<CardView>(R.id.floating_filter).setOnClickListener {
            val intent = CommonFilterActivity.newIntent(
                mContext, deptFilter,
                comingFrom,
                isFilterApplied
            )
            launchOnActivityResultFilter.launch(intent)
            (mContext as FragmentActivity).overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.slide_out_up
            )
        }
    }

    /**
     * Shows the floating button with the "filtered" label and the tick icon.
     */
    private fun setFilterApplied() {
        requireView().findViewById<CardView>(R.id.floating_filter).visibility =
            View.VISIBLE
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text).text =
            resources.getString(R.string.filtered)
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text)
            .setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text)
            .setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tick_rose_pink,
                0,
                0,
                0
            )
    }

    /**
     * Shows the floating button with the plain filter label and icon, and also hides the error
     * view so an earlier empty or reset-filter view goes away.
     */
    private fun setFilterNotApplied() {
        requireView().findViewById<CardView>(R.id.floating_filter).visibility =
            View.VISIBLE
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text).text =
            resources.getString(R.string.filter)
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text)
            .setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black
                )
            )
        requireView().findViewById<TextViewBrandon>(R.id.floating_filter_text)
            .setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter_icon,
                0,
                0,
                0
            )
        requireView().findViewById<ErrorView>(R.id.error_view).setVisibility(View.GONE)
    }

    /**
     * Puts the given products into a horizontal list through a new adapter with view type 179, and
     * adds a margin decoration on each call.
     */
    private fun setPromotionalProductSet(listProducts: ArrayList<Product>) {
        val productSet = GenericSocoShopAdapter(listProducts,179)
        requireView().findViewById<RecyclerView>(R.id.recycler_product_set)
            .setLayoutManager(
                WrapContentLinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            )
        requireView().findViewById<RecyclerView>(R.id.recycler_product_set)
            .setAdapter(productSet)
        requireView().findViewById<RecyclerView>(R.id.recycler_product_set)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
    }

    /**
     * Only a "Gift Set" department that received a children argument gets the e-gift-card row;
     * every other department hides the row and its "see all" label.
     */
    private fun setupEGiftCardOnGiftSetCategory() {
        if (departmentName.equals("Gift Set", true) && children != null) {
            val eGiftCardProducts = ArrayList<Product>()
            eGiftCardAdapter =
                ProductGenericAdapter(false, 140, requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv), eGiftCardProducts,null, comingFrom)
            requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv)!!.adapter =
                eGiftCardAdapter
            requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv)!!.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv)!!
                .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
            // The fetch is started first and its result is read from the view model's e-gift-card
            // LiveData; the row stays hidden until a non-empty list arrives.
            viewModel.fetchEGiftCards(children!!)
            viewModel.getEGiftCardLiveData().observe(viewLifecycleOwner) {
                it ?: return@observe
                // An error here is ignored, so the main product list is left as it is.
                if (it.status == ResponseStatus.ERROR) return@observe
                if (!it.data.isNullOrEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv)!!.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.see_all_e_gift_card_label)!!.visibility = View.VISIBLE
                    eGiftCardAdapter?.addNewList(ArrayList(it.data!!))
                }
            }
            // "See all" opens the department detail for the children slug and its SQL id,
            // defaulting to 0, with source "Shop".
            requireView().findViewById<TextView>(R.id.see_all_e_gift_card_label)!!.setOnClickListener {
                ShopByDepartmentDetailActivity1.start(
                    requireActivity(), "Shop",
                    children?.slug,
                    children?.mySociollaSqlId ?: 0,
                    Children(),
                    false
                )
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.e_gift_card_rv)!!.visibility = View.GONE
            requireView().findViewById<TextView>(R.id.see_all_e_gift_card_label)!!.visibility = View.GONE
        }
    }

    /**
     * Used for an empty result without an active filter: shows the no-products message, hides the
     * floating filter and stops the refresh spinner.
     */
    private fun showEmptyView() {
        requireView().findViewById<ErrorView>(R.id.error_view)
            .showEmptyViewWithImage(resources.getString(R.string.no_product_found))
        requireView().findViewById<CardView>(R.id.floating_filter).setVisibility(View.GONE)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * Puts the message into the error view and stops the refresh spinner if it is running.
     */
    private fun showError(message: String?) {
        requireView().findViewById<ErrorView>(R.id.error_view)
            .setErrorMessage(message)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    /**
     * Skipped while pulling to refresh, because the swipe spinner is already the indicator;
     * otherwise the grid is made INVISIBLE, keeping its space, and the error view shows its
     * loading state.
     */
    private fun showLoading() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null && !requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing) {
            rvProduct.setVisibility(View.INVISIBLE)
            requireView().findViewById<ErrorView>(R.id.error_view)
                .showLoading()
        }
    }

    /**
     * Used for an empty result while a filter is applied: shows the message with a reset option,
     * hides the grid and floating button, and stops the spinner.
     */
    private fun showResetFilter() {
        requireView().findViewById<ErrorView>(R.id.error_view)
            .showRestFilter(resources.getString(R.string.no_product_found))
        requireView().findViewById<RecyclerView>(R.id.rvProduct).setVisibility(View.GONE)
        requireView().findViewById<CardView>(R.id.floating_filter).setVisibility(View.GONE)
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh) != null && requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }


    /**
     * The attached context is kept for adapters, toasts and colours, and is later cast to
     * FragmentActivity to set the filter screen's transition.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Reads every argument with a default, so a missing key gives an empty string, false or 0;
     * then it builds the sort labels and the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            comingFrom = it.getString("COMING_FROM", "")
            pageSource = it.getString("PAGE_SOURCE", "")
            departmentId = it.getString("DEPARTMENT_ID", "")
            departmentName = it.getString("DEPARTMENT_NAME", "")
            sortingBrandDeepLink = it.getString(BrandProfileActivity.ARG_SORTING_BRAND, "")
            filterPriceDeepLink = it.getString(BrandProfileActivity.ARG_FILTER_PRICE, "")
            slug = it.getString("slug", "")
            tabName = it.getString("TabName", "")
            isReview = it.getBoolean("ReviewTab")
            isParrent = it.getBoolean("IS_PARRENT")
            isFromShopPromo = it.getBoolean("ShopBannerPromo")
            departmentMySqlId = it.getInt("DEPARTMENT_MYSQL_ID")
            children = it.getParcelable("children")
        }

        // Runs in onCreate because the sort labels come from string resources and are needed when
        // initView builds the sort bar.
        initializeVariables()

        imageUtils = ImageUtils()
        viewModel = ViewModelProvider(this)[ShopByDepartmentViewModel::class.java]
    }

    private fun initializeVariables() {
        // The review tab offers its own labels; getProducts has no mapping for most of them, and
        // the review tab with a nonzero SQL id makes no product request at all.
        allSortingList = if (isReview) {
            arrayListOf(
                getString(R.string.most_popular),
                "Oldest Item",
                getString(R.string.newest_item),
                "Highest Rating",
                "Lowest Rating"
            )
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
     * Inflates the layout, keeps rvProduct for the loading helpers and the paging check, and
     * registers for EventBus events.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category_product, container, false)
        rvProduct = view.findViewById<View>(R.id.rvProduct) as RecyclerView
        // Paired with the call in onDestroyView, so this spans the view's life.
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A pull-to-refresh reloads the first page; the spinner is stopped by the product or banner
     * response, or by the early return in getProducts.
     */
    override fun onRefresh() {
        getProducts(false)
        if (isParrent) {
            apiCall()
        }
    }

    /**
     * The order matters: the deep-link sort is applied first, initView then creates the adapters
     * and deptFilter, then banners load or are hidden, and only then does the first page request
     * go out.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSortingID()

        initView()

        if (isParrent) {
            apiCall()
        } else {
            requireView().findViewById<CategoryHeroSliderView>(R.id.heroBannerView).setVisibility(View.GONE)
            requireView().findViewById<AppCompatImageView>(R.id.imgHeader).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.miniBanner).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.tiniBanner).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.viewLine).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.txt_best_price).setVisibility(View.GONE)
            requireView().findViewById<CardView>(R.id.cardContainerCategory).setVisibility(View.GONE)
            requireView().findViewById<TextView>(R.id.txt_special_promo).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.recyclerSpecialPromo).setVisibility(View.GONE)
        }

        getProducts(false)


        if (tabName.equals(getString(R.string.all), true)) {
            requireView().findViewById<TextView>(R.id.txt_selected_child).text =
                "$tabName $departmentName"
        } else {
            requireView().findViewById<TextView>(R.id.txt_selected_child).text = tabName
        }
        // Reports this screen under the name "SkinSearchDetail".
        BaseApplication.screenTracker("SkinSearchDetail")
    }

    /**
     * Wishlist changes are sent to the e-gift-card adapter only for view type 140, the type that
     * adapter was built with, and always to the main product adapter; if the main adapter is then
     * empty, the empty view is shown.
     */
    @Subscribe
    fun onWishListEvent(event: WishListEvent) {
        if (event.viewType == 140) {
            eGiftCardAdapter?.notifyItem(event)
        }

        productAdapter.notifyItem(event)
        if (productAdapter.itemCount == 0) {
            showEmptyView()
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments, so departmentId stays empty and getProducts sends
         * no request until arguments are supplied.
         */
        fun newInstance(): CategoryProductFragment {
            return CategoryProductFragment()
        }
    }
}
