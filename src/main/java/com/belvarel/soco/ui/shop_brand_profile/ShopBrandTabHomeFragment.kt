/*
 * Shows a brand's home tab: brand details with a collapsible description, a banner slider, a
 * shop-by-collection grid, best-seller and new-arrival product rows that load further pages as the
 * user scrolls sideways, and promoted curated collections. The brand and page source are read from
 * the arguments in onCreate. On the first onResume of each view, callAPI asks the view model for
 * products and curated collections, and LiveData observers tied to the view lifecycle fill the
 * views. Banner data is passed in through observeBannerData, and curated collection data is also
 * handed to the pager adapter given to setCallingAdapter. Wishlist events from EventBus reach the
 * product rows, and onDestroyView resets paging and loading state so a new view starts again from
 * the first page.
 */
package com.belvarel.soco.ui.shop_brand_profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.model.banner.BrandBannerData
import com.belvarel.soco.model.curated_collection.SectionsItem
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.ui.YoutubeVideoPlayerActivity
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.shop_brand_profile.adapter.ShopBrandProfilePagerAdapter
import com.belvarel.soco.ui.shop_brand_profile.adapter.ShopByCollectionAdapter
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShopBrandTabHomeFragment :
  Fragment(R.layout.shop_brand_tab_home_fragment) {
  /**
   * Set from the arguments in getDataFromBundle and passed with every product list handed to a
   * collection view.
   */
  private var pageSource: String = ""
  /**
   * Null when the arguments hold no brand; its _id is then built into the request filters as the
   * text null.
   */
  private var brand: ManufacturerPojo? = null

  companion object {

    const val PAGE_SOURCE = "page_source"

    /**
     * The keys written here must match the ones read in getDataFromBundle; getDataFromBundle
     * throws if PAGE_SOURCE is absent, so create the fragment through this method.
     */
    fun newInstance(brand: ManufacturerPojo, pageName: String): ShopBrandTabHomeFragment {
      val args = Bundle()
      args.putParcelable("bundle_brand_object", brand)
      args.putString(PAGE_SOURCE, pageName)
      val fragment = ShopBrandTabHomeFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var viewModel: ShopBrandTabHomeViewModel
  /**
   * Returned from isLoading so the scroll listener does not ask for another page while one is
   * still loading. Set when a page is requested and cleared when its result arrives.
   */
  private var isBestSellerLoading = false
  /**
   * Number of pages requested after the first one, from 0 to 2. Multiplied by 5 to get the skip
   * value.
   */
  private var bestSellerPageCount = 0
  /**
   * Returned from isLastPage for the best-seller row.
   */
  private var isBestSellerLast = false
  private var isNewArrivalrLoading = false
  private var newArrivalPageCount = 0
  private var isNewArrivalLast = false
  /**
   * Set once the description turns out to be longer than five lines, so the layout listener stops
   * changing the see-more state after that.
   */
  private var isSeeMoreVisibilitySet = false
  /**
   * All banners from the latest banner data, sorted by position. Every banner section filters this
   * list.
   */
  private val bannersList = ArrayList<BrandBanner>()
  /**
   * Receives the curated collection data only when it is a ShopBrandProfilePagerAdapter that was
   * set before the response arrived.
   */
  private var callingAdapter: FragmentPagerAdapter? = null
  private var isExpandDesc = false
  /**
   * Holds only the curated collection views created at runtime, so wishlist events can reach them.
   * Cleared in onDestroyView together with the view they belong to.
   */
  private val curatedCollectionViews = ArrayList<ProductsCurationCollectionView>()
  private var isFragmentInitialized = false

  /**
   * Gives the best-seller RecyclerView a horizontal layout manager and a scroll listener that
   * loads the next page as the user nears the end of the row. Must run before the first fetch,
   * because the listener needs the same layout manager the list uses.
   */
  private fun addPagination() {
    val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).getRecyclerView().layoutManager = linearLayoutManager
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).getRecyclerView().addOnScrollListener(object :
      HorizontalPagination(
              linearLayoutManager
      ) {
      override fun loadMoreItems() {
        // At most two further pages are loaded
        if (bestSellerPageCount < 2) {
          // Set before the request so that more scrolling during the fetch finds isLoading true
          // and asks for nothing.
          isBestSellerLoading = true
          bestSellerPageCount++
          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller)
            ?.findViewById<ErrorView>(R.id.errorView)?.showLoading()
          fetchProductsBestSellerArrival()
        }
      }

      override fun isLastPage(): Boolean {
        return isBestSellerLast
      }

      override fun isLoading(): Boolean {
        return isBestSellerLoading
      }
    })
  }

  /**
   * Uses requireView, so it may only run while the view exists; onResume meets this. The three
   * requests are independent and their results may arrive in any order.
   */
  private fun callAPI() {
    if (context != null) {
      getDataBestSeller()
      getDataNewArrival()
      getPromotedCuratedCollection()
    }
  }

  /**
   * Asks for five best-selling active products of this brand. The skip value grows with the page
   * count: page 0 gives skip 0, page 1 gives 5 and page 2 gives 10, so at most 15 products over
   * three requests.
   */
  private fun fetchProductsBestSellerArrival() {
    val filter = HashMap<String, String>()

    val where = "{\"brand.id\":\"" + brand?._id + "\"," +
            " \"is_active_in_sociolla\":true}"
    filter["filter"] = where
    filter["sort"] = "-is_in_stock_sociolla, -total_orders"
    filter["limit"] = "5"
    // For example, with bestSellerPageCount 1 this sends skip 5, so products 6 to 10 are returned.
    filter["skip"] = (5 * bestSellerPageCount).toString()
    viewModel
            .getProducts(filter)
            .observe(
                    viewLifecycleOwner,
                    { resource ->
                      isBestSellerLoading = false
                      requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller)
                        ?.findViewById<ErrorView>(R.id.errorView)?.hideLoading()

                      // A failed or empty page hides the row only if nothing has been loaded so
                      // far. If an earlier page loaded, the row and its items stay.
                      if (resource?.status === ResponseStatus.SUCCESS &&
                              resource.data != null && resource.data.isNotEmpty()
                      ) {
                        requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).visibility = View.VISIBLE

                        context?.getString(R.string.best_sellers)?.apply {
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).setTitle(this)
                        }
                        requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).addAllData(resource.data, pageSource)
                      } else {
                        if (requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).isCollectionEmpty()) {
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).visibility = View.GONE
                        }
                      }
                    }
            )
  }

  /**
   * Mirrors the best-seller fetch, but sorts by created_at and uses the new-arrival page counter
   * and views.
   */
  private fun fetchProductsNewArrival() {
    val filter = HashMap<String, String>()

    val where = "{\"brand.id\":\"" + brand?._id + "\"," +
            " \"is_active_in_sociolla\":true}"
    filter["filter"] = where
    filter["sort"] = "-created_at"
    filter["limit"] = "5"
    // With newArrivalPageCount 2 this sends skip 10, the third and last page of five.
    filter["skip"] = (5 * newArrivalPageCount).toString()
    viewModel
            .getProducts(filter)
            .observe(
                    viewLifecycleOwner,
                    { resource ->
                      isNewArrivalrLoading = false
                      requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival)
                        ?.findViewById<ErrorView>(R.id.errorView)?.hideLoading()

                      if (resource?.status === ResponseStatus.SUCCESS &&
                              resource.data != null && resource.data.isNotEmpty()
                      ) {
                        requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).visibility =
                                View.VISIBLE

                        context?.getString(R.string.new_arrivals)?.apply {
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).setTitle(this)
                        }
                        requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).addAllData(
                                resource.data,
                                pageSource
                        )
                      } else {
                        if (requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).isCollectionEmpty()) {
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).visibility = View.GONE
                        }
                      }
                    }
            )
  }

  /**
   * Sets up paging first and then loads the first page.
   */
  private fun getDataBestSeller() {
    addPagination()
    fetchProductsBestSellerArrival()
  }

  private fun getDataFromBundle() {
    var bundle = arguments
    brand = bundle?.getParcelable("bundle_brand_object")
    // Throws a NullPointerException when the arguments hold no page source; newInstance always
    // writes one.
    pageSource = bundle?.getString(PAGE_SOURCE)!!
  }

  /**
   * Same setup as the best-seller paging, for the new-arrival row, followed by the first request
   * for that row.
   */
  private fun getDataNewArrival() {
    val linearLayoutManager2 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).getRecyclerView().layoutManager = linearLayoutManager2
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).getRecyclerView().addOnScrollListener(object :
      HorizontalPagination(
              linearLayoutManager2
      ) {
      override fun loadMoreItems() {
        // At most two further pages are loaded
        if (newArrivalPageCount < 2) {
          isNewArrivalrLoading = true
          newArrivalPageCount++
          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival)
            ?.findViewById<ErrorView>(R.id.errorView)?.showLoading()
          fetchProductsNewArrival()
        }
      }

      override fun isLastPage(): Boolean {
        return isNewArrivalLast
      }

      override fun isLoading(): Boolean {
        return isNewArrivalrLoading
      }
    })
    fetchProductsNewArrival()
  }

  /**
   * Loads the curated collections attached to this brand, ordered by position. Each collection
   * shown on the home tab goes into one of three fixed slots or into a new view appended to the
   * list container.
   */
  fun getPromotedCuratedCollection() {
    val filter = HashMap<String, String>()

    val where = "{\"object_type\":\"brand\",\"object_id\":\"${brand?._id}\"}"
    filter["filter"] = where
    filter["sort"] = "position"
    viewModel
        .getPromotionalCuratedCollection(filter)
        .observe(
            viewLifecycleOwner,
            { resource ->
              if (resource?.status === ResponseStatus.SUCCESS &&
                resource.data != null && resource.data.isNotEmpty()
              ) {
                // The full list, home tab or not, goes to the pager adapter before the home-tab
                // filtering below.
                if (callingAdapter is ShopBrandProfilePagerAdapter) {
                  (callingAdapter as ShopBrandProfilePagerAdapter).setCuratedCollectionData(resource.data)
                }
                // Collections whose isActiveInHomeTab is false are skipped here but were still
                // passed to the adapter above.
                resource?.data?.forEach {
                  if(it.isActiveInHomeTab){
                    // Only the first product section is used, and only the first active main
                    // banner of the first banner section.
                    val productSection = it.sections?.find { section -> section.type == "product" }
                    val bannerSection = it.sections
                      ?.find { section -> section.type == "banner" }
                      ?.banner?.find { banner -> banner.isActive && banner.bannerType == "main" }
                    // Collections without a fixed slot are appended below the other sections
                    when(it.tabHomePosition){
                      "above_best_seller" -> {
                        // The three fixed slots are views from the layout and are not added to
                        // curatedCollectionViews.
                        setCuratedCollection(
                            requireView().findViewById<ProductsCurationCollectionView>(R.id.curationCollections_above_bestSeller),
                            it.name,
                            productSection,
                            bannerSection)
                      }
                      "below_new_arrival" -> {
                        setCuratedCollection(
                            requireView().findViewById<ProductsCurationCollectionView>(R.id.curationCollections_below_newArrival),
                            it.name,
                            productSection,
                            bannerSection)
                      }
                      "above_new_arrival" -> {
                        setCuratedCollection(
                            requireView().findViewById<ProductsCurationCollectionView>(R.id.curationCollections_above_newArrival),
                            it.name,
                            productSection,
                            bannerSection)
                      }
                      else -> {
                        // Null when the fragment has no context; setCuratedCollection then does
                        // nothing for this collection.
                        val curatedCollectionView = context?.let {
                          ProductsCurationCollectionView(it)
                        }


                        setCuratedCollection(
                          curatedCollectionView,
                          it.name,
                          productSection,
                          bannerSection)

                        requireView().findViewById<LinearLayout>(R.id.linear_curatedCollection).addView(curatedCollectionView)
                        // Tracked so onProductEvents can forward wishlist changes to this view as
                        // well.
                        curatedCollectionView?.let { collectionView -> curatedCollectionViews.add(collectionView) }
                      }
                    }


                  }
                }

              }
            }
        )
  }

  /**
   * Called from outside with LiveData that holds the brand's banners. It returns early only when
   * the fragment is neither visible nor added. Every call adds a new observer bound to the view
   * lifecycle.
   */
  fun observeBannerData(brandBannerData: LiveData<BrandBannerData>) {
    if(!isVisible && !isAdded){
      return
    }
    brandBannerData
            .observe(
                    viewLifecycleOwner,
                    {
                      // The else branch below fills the slider, the shop-by-collection grid and
                      // the banners of the two product rows.
                      if (it.banners.isNullOrEmpty()) {
                        requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.GONE
                      } else {
                        // Sorting first matters, because the filters below keep this order. For
                        // example, main banners at positions 3 and 2 and a video at position 1
                        // appear as main 2, main 3, video 1.
                        val list = it.banners.sortedBy { brandBanner -> brandBanner.position }
                        bannersList.clear()
                        bannersList.addAll(list)
                        val bannerListSorted = ArrayList<BrandBanner>()
                        // The slider holds only active banners meant for the home tab, with all
                        // main banners before all video banners.
                        bannerListSorted.addAll(bannersList.filter { banner -> banner.isActive && banner.isActiveInHomeTab && banner.bannerType == "main" })
                        bannerListSorted.addAll(bannersList.filter { banner -> banner.isActive && banner.isActiveInHomeTab && banner.bannerType == "video" })
                        

                        if(bannerListSorted.isNullOrEmpty()){
                          requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.GONE
                        }else{
                          requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).visibility = View.VISIBLE
                          requireView().findViewById<BannerImageSliderView>(R.id.layoutBanner).setData(
                            bannerListSorted,
                            object : AdapterOnClickListener {
                              override fun adapterOnClick(
                                data: Any?,
                                view: View,
                                viewHolder: RecyclerView.ViewHolder,
                                position: Int
                              ) {
                                if (data is BrandBanner) {
                                  // A banner opens the player only when getVideoId returns an id
                                  // for its video URL; otherwise the click does nothing.
                                  val idVideo = YoutubeUtils.getVideoId(data.videoUrl)
                                  idVideo?.apply {
                                    YoutubeVideoPlayerActivity.open(view.context, this)
                                  }
                                }
                              }
                            }
                          )
                        }
                        context?.let {ctx ->
                          requireView().findViewById<TextView>(R.id.text_shop_collection).text = ctx.getString(R.string.shop_by_collection)
                          // The grid has two columns.
                          requireView().findViewById<RecyclerView>(R.id.recycler_shop_collection).layoutManager = GridLayoutManager(ctx, 2)
                          var listShopCollection = ArrayList<BrandBanner>()
                          // Unlike the slider, this list does not check isActiveInHomeTab.
                          listShopCollection.addAll(bannersList.filter { banner ->  banner.isActive && banner.bannerType == "shop_by_collection" })

                          var adapter = ShopByCollectionAdapter(listShopCollection)
                          requireView().findViewById<RecyclerView>(R.id.recycler_shop_collection).adapter = adapter
            
                          // Only hides the section; this code has no branch that shows it again
                          // when a later call brings collection banners.
                          if(listShopCollection.isNullOrEmpty()){
                            requireView().findViewById<LinearLayout>(R.id.layout_shop_collection).visibility = View.GONE
                          }
                          // The row banner image is set only when an active new_arrival banner has
                          // a mobile image. setBannerDetails below is called even when no banner
                          // is found, and then gets null.
                          bannersList.find { banner :BrandBanner -> banner.isActive && banner.bannerType == "new_arrival"}?.image?.mobile?.apply {
                            requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).setBanner(this)
                          }
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).setBannerDetails(bannersList.find { banner :BrandBanner -> banner.isActive && banner.bannerType == "new_arrival"})

                          bannersList.find { banner :BrandBanner -> banner.isActive && banner.bannerType == "best_seller"}?.image?.mobile?.apply {
                            requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).setBanner(this)
                          }
                          requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).setBannerDetails(bannersList.find { banner :BrandBanner -> banner.isActive && banner.bannerType == "best_seller"})
                        }
                      }
                    }
            )
  }

  /**
   * Fills the brand header from the brand read in onCreate and sets up the see-more toggle for the
   * description. Does nothing when the brand is null.
   */
  private fun setAboutBrand() {
    brand?.let {
      ImageUtils.setImageByUrlPlaceHolder(
              requireView().findViewById<ImageView>(R.id.img_brand_profile),
              it.logo
      )
      ImageUtils.setImageByUrlPlaceHolder(
              requireView().findViewById<ImageView>(R.id.country_image),
              it.flag
      )

      requireView().findViewById<TextView>(R.id.nameBrand).text = it.name
      requireView().findViewById<TextView>(R.id.country_name).text = it.country
      // The first non-empty field wins, in this order: description, then content, then short
      // description. When all three are empty the text keeps its layout value.
      if(!it.description.isNullOrEmpty()){
        requireView().findViewById<TextView>(R.id.brand_desc).text =
          HtmlCompat.fromHtml(it.description!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
      }else if(!it.content.isNullOrEmpty()){
        requireView().findViewById<TextView>(R.id.brand_desc).text =
          HtmlCompat.fromHtml(it.content!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
      }else if(!it.shortDescription.isNullOrEmpty()){
        requireView().findViewById<TextView>(R.id.brand_desc).text =
          HtmlCompat.fromHtml(it.shortDescription!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
      }

      // Calling toString turns the parsed HTML into plain text, so the shown description has no
      // spans, only trimmed text.
      requireView().findViewById<TextView>(R.id.brand_desc).text =
        requireView().findViewById<TextView>(R.id.brand_desc).text.toString().trim()
      // Collapse long descriptions to five lines once the text has been laid out
      requireView().findViewById<TextView>(R.id.brand_desc)?.viewTreeObserver?.addOnGlobalLayoutListener {
        // The listener runs on every layout pass. When the text is five lines or fewer, the
        // padding and the hiding of see-more happen again on each pass, because the flag is set
        // only in the long case.
        if (requireView().findViewById<TextView>(R.id.brand_desc) != null && !isSeeMoreVisibilitySet) {
          val lineCount = requireView().findViewById<TextView>(R.id.brand_desc)?.lineCount
          if (lineCount != null && lineCount > 5) {
            isSeeMoreVisibilitySet = true
            requireView().findViewById<TextView>(R.id.brand_desc)?.maxLines = 5
            requireView().findViewById<TextView>(R.id.brand_desc_see_more)?.visibility = View.VISIBLE
          } else {
            requireView().findViewById<TextView>(R.id.brand_desc)
              ?.setPadding(0, 0, 0, Utils.dp2px(12.0f))
            requireView().findViewById<TextView>(R.id.brand_desc_see_more)?.visibility = View.GONE
          }
        }

      }

      // Switches between the five-line view with an end ellipsis and the full text, and updates
      // the button label to match. isExpandDesc holds the current state.
      requireView().findViewById<TextView>(R.id.brand_desc_see_more).setOnClickListener {
        if (isExpandDesc) {
          requireView().findViewById<TextView>(R.id.brand_desc_see_more).text = getString(R.string.see_more)
          requireView().findViewById<TextView>(R.id.brand_desc).maxLines = 5
          requireView().findViewById<TextView>(R.id.brand_desc).ellipsize = TextUtils.TruncateAt.END
          isExpandDesc = false
        } else {
          requireView().findViewById<TextView>(R.id.brand_desc_see_more).text = getString(R.string.see_less)
          requireView().findViewById<TextView>(R.id.brand_desc).maxLines = Integer.MAX_VALUE
          requireView().findViewById<TextView>(R.id.brand_desc).ellipsize = null
          isExpandDesc = true
          requireView().findViewById<TextView>(R.id.brand_desc_see_more).visibility =
            View.VISIBLE
        }
      }
    }
  }

  /**
   * Every argument may be null and each part is skipped when absent. The view is made visible even
   * when neither products nor a banner are found.
   */
  private fun setCuratedCollection(view: ProductsCurationCollectionView?, name: String?, productSection: SectionsItem?, bannerSection: BrandBanner?) {
    view?.visibility = View.VISIBLE
    view?.setTitle(name)
    productSection?.product?.let {
      view?.setData(it)
    }
    bannerSection?.let { brandBanner ->
      brandBanner.image?.mobile?.let {
        view?.setBanner(it)
      }
    }
    productSection?.moreInfo?.let {
      // The see-more link is set only when the product section has moreInfo; seeMoreUrl is passed
      // as it is.
      view?.setSeeMore(it, productSection.seeMoreUrl)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs after the view exists, and after onCreate has read the brand that setAboutBrand needs.
    setAboutBrand()
    BaseApplication.screenTracker("Brand Home")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered for the whole fragment lifetime, not just the view's, which is why
    // onProductEvents checks for a view first.
    EventBus.getDefault().register(this)
    // Scoped to this fragment, so it lasts longer than each view; it must exist before onResume
    // calls callAPI.
    viewModel = ViewModelProvider(this).get(ShopBrandTabHomeViewModel::class.java)
    // Must run before any request, since the filters are built from brand._id.
    getDataFromBundle()
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)

    super.onDestroy()
  }

  /**
   * With this reset, the next onResume loads the data again from page 0 into the new view. Loading
   * flags are cleared because responses for the old view are no longer observed.
   */
  override fun onDestroyView() {
    isFragmentInitialized = false
    bestSellerPageCount = 0
    newArrivalPageCount = 0
    isBestSellerLoading = false
    isNewArrivalrLoading = false
    curatedCollectionViews.clear()
    super.onDestroyView()
  }

  /**
   * Uses EventBus's default thread mode, so this runs on whichever thread posts the event.
   */
  @Subscribe
  fun onProductEvents(event: WishListEvent) {
    // Events that arrive while the view does not exist are ignored.
    if (view == null) return
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutBestSeller).eventWishListAdded(event)
    requireView().findViewById<ProductsCurationCollectionView>(R.id.layoutNewArrival).eventWishListAdded(event)
    // Only curated views added at runtime are in this list; the three fixed curated slots do not
    // get the event here.
    curatedCollectionViews.forEach {
      it.eventWishListAdded(event)
    }
  }

  override fun onResume() {
    super.onResume()
    // The data is loaded on the first resume of each view. Later resumes keep what is already shown.
    if (!isFragmentInitialized) {
      isFragmentInitialized = true
      callAPI()
    }
  }

  /**
   * Must be called before the curated collection response arrives, or that data is not passed to
   * the adapter.
   */
  fun setCallingAdapter(adapter: ShopBrandProfilePagerAdapter) {
    callingAdapter = adapter
  }
}
