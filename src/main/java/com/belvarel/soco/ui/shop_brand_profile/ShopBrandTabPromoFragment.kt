/*
 * Shows a brand's promo tab: a list of special vouchers, a paged horizontal list of flash-sale
 * products, a banner slider with a mini banner, curated collections and a product pager with a
 * single "All" tab. Vouchers and the first flash-sale page are loaded once per view through
 * ShopBrandTabPromoViewModel, from onResume. Banner and curated-collection data arrive as LiveData
 * passed in by the caller; those observers need the view, so the calls must come after
 * onViewCreated. Wishlist events from EventBus are forwarded to the flash-sale view and to each
 * curated-collection view that is registered in curatedCollectionViews.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandCategoryProductAdapter
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.curated_collection.CuratedCollection
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.ui.YoutubeVideoPlayerActivity
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.shop_brand_profile.adapter.ShopBrandProfilePagerAdapter
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

class ShopBrandTabPromoFragment : Fragment(R.layout.shop_brand_tab_promo_fragment) {
    private val bannersList = ArrayList<BrandBanner>()
    private val specialPromoList = ArrayList<ProductVoucher>()

    private var brand: ManufacturerPojo? = null
    /**
     * Makes onResume call callAPI only once for each view; onDestroyView clears it so that a
     * recreated view loads again.
     */
    private var isFragmentInitialized = false
    private var pagerAdapter: BrandCategoryProductAdapter? = null
    private lateinit var mContext: Context
    private var promoAdapter: BrandVoucherAdapter? = null
    private var callingAdapter: FragmentPagerAdapter? = null
    /**
     * Zero-based index of the next flash-sale page to request; it is also used to choose between
     * replacing and appending results.
     */
    private var flashSalePage = 0
    private var pageSource = ""
    /**
     * Page size sent as the "limit" parameter, and the modulus in the last-page check.
     */
    private var flashSaleDataLimit = 5

    /**
     * True while a flash-sale page request is in flight; loadMoreItems sets it and the result
     * observer clears it.
     */
    var isFlashSaleLoading = false
    var isFlashSaleLast = false
    private lateinit var viewModel: ShopBrandTabPromoViewModel
    /**
     * Holds the curated-collection views currently in the container, so that onProductEvents can
     * reach them; it is rebuilt on each emission of the collection data.
     */
    private val curatedCollectionViews = ArrayList<ProductsCurationCollectionView>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; onProductEvents handles that through view?.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[ShopBrandTabPromoViewModel::class.java]
        getDataFromBundle()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Resets paging so that the next view starts again at page 0, replacing its list rather than
     * appending to the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        curatedCollectionViews.clear()
        isFragmentInitialized = false
        flashSalePage = 0
        isFlashSaleLast = false
        isFlashSaleLoading = false
    }

    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        // The flash sale view is skipped while this tab has no view. The event
        // reaches the flash sale view and every collection view added so far.
        view?.findViewById<BrandPromoFlashSaleView>(R.id.layoutFlashSale)?.eventWishListAdded(event)

        curatedCollectionViews.forEach {
            it.eventWishListAdded(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // callAPI runs only on the first resume after the view is created. Later resumes keep the
        // loaded data.
        if (!isFragmentInitialized) {
            isFragmentInitialized = true
            callAPI()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is set in onAttach, which always runs before this method.
        promoAdapter = BrandVoucherAdapter(mContext, specialPromoList)
        requireView().findViewById<RecyclerView>(R.id.recyclerPromo).adapter = promoAdapter

        val fragmentManager = childFragmentManager
        // Requires a brand with a non-null _id; otherwise the !! throws a NullPointerException
        // before any view is set up.
        pagerAdapter = BrandCategoryProductAdapter(false, fragmentManager, "", "", "", brand?._id!!)
        requireView().findViewById<ViewPager>(R.id.viewPagerProducts).adapter = pagerAdapter
        pagerAdapter?.setPageSourceMethod(pageSource)
        if (pagerAdapter != null) {
            pagerAdapter?.setProductTotalInfoLayout(
                requireView().findViewById<TextView>(R.id.txtTotal),
                requireView().findViewById<FrameLayout>(R.id.frameProduct)
            )
        }
        requireView().findViewById<ViewPager>(R.id.viewPagerProducts).offscreenPageLimit = 1
        if (pagerAdapter != null) {
            // The pager gets one synthetic category, shown as selected, with id "0" and the
            // brand's total product count.
            val objects = CategorySocoBrand()
            objects.name = getString(R.string.all)
            objects.isClicked = true
            objects.totalProducts = brand?.totalProduct
            objects.id = "0"
            pagerAdapter?.addAll(listOf(objects), "")
        }

        val layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val layoutFlashSale = requireView().findViewById<BrandPromoFlashSaleView>(R.id.layoutFlashSale)
        layoutFlashSale.getRecycleView().layoutManager = layoutManager
        // The flash-sale list pages on horizontal scroll. isLoading and isLastPage report this
        // fragment's flags, and loadMoreItems marks a request as in flight before fetching the
        // next page.
        layoutFlashSale.getRecycleView().addOnScrollListener(object :
            HorizontalPagination(layoutManager) {
            override fun isLoading(): Boolean {
                return isFlashSaleLoading
            }

            override fun loadMoreItems() {
                isFlashSaleLoading = true
                getHomeFlashSale()
            }

            override fun isLastPage(): Boolean {
                return isFlashSaleLast
            }
        })

        BaseApplication.screenTracker("Brand Promo")
    }

    private fun getDataFromBundle() {
        brand = arguments?.getParcelable("bundle_brand_object")
        // The !! throws if the argument is missing; newInstance always sets it.
        pageSource = arguments?.getString(PAGE_SOURCE)!!
    }

    private fun callAPI() {
        // Nothing is loaded when the brand or its _id is null. The voucher request and the first
        // flash-sale request start together, and neither waits for the other.
        brand?._id?.let { ids ->
            viewModel.getSpecialPromoData(ids).observe(viewLifecycleOwner) { result ->
                if (result.status == ResponseStatus.SUCCESS) {
                    if (result.data.isNullOrEmpty().not()) {
                        var collection = result.data!!

                        // Vouchers are kept only where the display flag for the current country is
                        // set: is_display_sociolla_vn for Vietnam, is_display_sociolla otherwise.
                        if (BaseApplication.prefHelper.isCountryVN()) {
                            collection = collection.filter { it.is_display_sociolla_vn }
                        } else {
                            collection = collection.filter { it.is_display_sociolla }
                        }

                        if (collection.isNotEmpty()) {
                            if (collection.isNotEmpty()) {
                                requireView().findViewById<TextView>(R.id.txtPromo).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RecyclerView>(R.id.recyclerPromo).visibility =
                                    View.VISIBLE
                                requireView().findViewById<View>(R.id.promoView).visibility =
                                    View.VISIBLE
                                // The adapter holds this same list, so it is refilled in place and
                                // the adapter is then notified. If the request fails or filtering
                                // leaves nothing, the views and the list are left as they were.
                                specialPromoList.clear()
                                specialPromoList.addAll(collection)
                                promoAdapter?.notifyDataSetChanged()
                            } else {
                                requireView().findViewById<TextView>(R.id.txtPromo).visibility =
                                    View.GONE
                                requireView().findViewById<RecyclerView>(R.id.recyclerPromo).visibility =
                                    View.GONE
                                requireView().findViewById<View>(R.id.promoView).visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }

            getHomeFlashSale()
        }
    }

    fun getHomeFlashSale() {
        // The progress bar is shown before the brand check and hidden only by the result observer.
        requireView().findViewById<BrandPromoFlashSaleView>(R.id.layoutFlashSale)
            .findViewById<ProgressBar>(R.id.progressBarList).visibility = View.VISIBLE
        brand?.let {
            val params = HashMap<String, String>()
            // The offset is the page index times 5; for example, page 2 gives skip 10 with limit
            // 5.
            params["skip"] = "${(flashSalePage * 5)}"
            params["limit"] = "${flashSaleDataLimit}"
            params["timestamp"] = Utils.timeStampFormat(Date())
            params["filter"] =
                "{\"brand_name\": \"${it.name}\",\"is_flashsale\":true,\"get_product_detail\":true,\"is_featured\":true}"

            viewModel.getFlashSaleList(params).observe(viewLifecycleOwner) { result ->
                isFlashSaleLoading = false
                val layoutFlashSale = requireView().findViewById<BrandPromoFlashSaleView>(R.id.layoutFlashSale)
                layoutFlashSale.findViewById<ProgressBar>(R.id.progressBarList).visibility = View.GONE

                // A snapshot of the list size before this page is merged; the last-page check
                // below compares against it.
                val currentSize: Int = layoutFlashSale.getListSize()

                if (result.data.isNullOrEmpty().not()) {
                    // Page 0 replaces whatever the list holds and later pages append. Empty or
                    // null data changes nothing in the list.
                    if (flashSalePage == 0) {
                        layoutFlashSale.setData(lifecycleScope, result.data!!)
                    } else {
                        layoutFlashSale.addData(lifecycleScope, result.data!!)
                    }
                }

                // No further pages once a page comes back short or adds nothing
                if ((layoutFlashSale.getListSize() + 5).rem(flashSaleDataLimit) != 0 || layoutFlashSale.getListSize() == currentSize) {
                    isFlashSaleLast = true
                }

                // The index advances on every result, including empty ones. Example: sizes 0, then
                // 5 after a full page (10 % 5 = 0 and the size grew, so paging continues), then 8
                // after a page of 3 (13 % 5 = 3, so this is the last page).
                flashSalePage += 1
            }
        }
    }

    companion object {
        /**
         * The brand parcelable and page name put here are read back in onCreate through
         * getDataFromBundle.
         */
        fun newInstance(
            brand: ManufacturerPojo,
            pageName: String
        ): ShopBrandTabPromoFragment {
            val args = Bundle()
            args.putString(PAGE_SOURCE, pageName)
            args.putParcelable("bundle_brand_object", brand)
            val fragment = ShopBrandTabPromoFragment()
            fragment.arguments = args
            return fragment
        }

        const val PAGE_SOURCE = "page_source"
    }

    fun observeBannerData(brandBannerData: LiveData<BrandBannerData>) {
        // Returns early only when the fragment is neither visible nor added; otherwise the
        // observer is bound to viewLifecycleOwner.
        if (!isVisible && !isAdded) {
            return
        }

        brandBannerData.observe(viewLifecycleOwner) {
            if (it.banners != null && it.banners.isNullOrEmpty().not()) {
                // Banners are ordered by position, and that order carries into the slider and into
                // the search for a mini banner.
                val sortedBanner: List<BrandBanner> = it.banners!!.sortedBy { it.position }
                bannersList.clear()
                bannersList.addAll(sortedBanner)

                val bannerSlider = ArrayList<BrandBanner>()
                // The slider shows active promo-tab "main" banners first, then active promo-tab
                // "video" banners, each group keeping its sorted order.
                bannerSlider.addAll(bannersList.filter { it.isActive && it.isActiveInPromoTab && it.bannerType == "main" })
                bannerSlider.addAll(bannersList.filter { it.isActive && it.isActiveInPromoTab && it.bannerType == "video" })

                if (bannerSlider.isEmpty()) {
                    requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.GONE
                } else {
                    requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.VISIBLE
                    requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).setData(bannerSlider, object:AdapterOnClickListener {
                        override fun adapterOnClick(param: Any?, view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                            if (param is BrandBanner) {
                                // A tap opens the player only when a video id can be taken from
                                // the banner's videoUrl; banners without one do nothing.
                                YoutubeUtils.getVideoId(param.videoUrl)?.let {
                                    YoutubeVideoPlayerActivity.open(view.context, it)
                                }
                            }
                        }
                    })
                }

                //Mini Banner
                val miniBanner: BrandBanner? = bannersList.find { it.isActive.and(it.bannerType == "mini") }
                // The mini banner is the first active "mini" banner, without the promo-tab flag.
                // If there is none, or it has no mobile image, the mini image view is left as it
                // was.
                miniBanner?.image?.mobile?.let {
                    requireView().findViewById<ImageView>(R.id.miniImageBanner).visibility = View.VISIBLE
                    ImageUtils.setImageByUrlPlaceHolder(requireView().findViewById<ImageView>(R.id.miniImageBanner), it)

                    // Tap handling is chosen in order: an app link when more_info has a non-empty
                    // value_type, else the in-app browser when url is non-empty, else no click
                    // listener.
                    if (miniBanner.more_info?.value_type != null && miniBanner.more_info!!.value_type!!.isNotEmpty()) {
                        requireView().findViewById<ImageView>(R.id.miniImageBanner).setOnClickListener {
                            Utils.handleAppLinks(it.context, miniBanner.more_info, miniBanner.url)
                        }
                    } else if (miniBanner.url.isNotEmpty()) {
                        requireView().findViewById<ImageView>(R.id.miniImageBanner).setOnClickListener {
                            InAppBrowserActivity.start(it.context, miniBanner.url, "Beauty Shop", false, false)
                        }
                    } else {
                        requireView().findViewById<ImageView>(R.id.miniImageBanner).setOnClickListener(null)
                    }
                }
            } else {
                // With no banners at all, only the slider is hidden; the mini banner view is not
                // touched.
                requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.GONE
            }
        }
    }

    fun observeCuratedCollectionData(curatedCollectionData: MutableLiveData<List<CuratedCollection>>) {
        // Each emission clears the container and the registered views and rebuilds them, so
        // collections never stack up across updates. Nothing happens while the fragment has no
        // context.
        curatedCollectionData.observe(viewLifecycleOwner) {
            this.context?.let { context ->
                requireView().findViewById<LinearLayout>(R.id.layoutPromotionalCurationCollections).removeAllViews()
                curatedCollectionViews.clear()
                requireView().findViewById<LinearLayout>(R.id.layoutPromotionalCurationCollections).visibility = View.VISIBLE

                it.forEach { collection ->
                    if (collection.isActiveInPromoTab) {
                        // Takes the first active "main" banner from the first "banner" section,
                        // and the products from the first "product" section; either may be null.
                        val banner: BrandBanner? = collection.sections?.find { it.type == "banner" }
                            ?.banner?.find { it.isActive && it.bannerType == "main" }

                        val products: List<Product>? = collection.sections?.find { it.type == "product" }?.product

                        requireView().findViewById<LinearLayout>(R.id.layoutPromotionalCurationCollections).addView(
                            ProductsCurationCollectionView(context).apply {
                                // Registered as soon as it is created, so that wishlist events
                                // reach this view.
                                curatedCollectionViews.add(this)

                                banner?.image?.mobile?.let { setBanner(it) }
                                setBannerDetails(banner)

                                collection.sections?.find { it.type == "product" }
                                    ?.let { section -> section.moreInfo?.let { setSeeMore(it, section.seeMoreUrl) } }

                                collection.name?.let { setTitle(it) }

                                products?.let { setData(it) }
                            }
                        )
                    }
                }
            }
        }
    }

    fun setCallingAdapter(adapter: ShopBrandProfilePagerAdapter) {
        this.callingAdapter = adapter
    }
}
