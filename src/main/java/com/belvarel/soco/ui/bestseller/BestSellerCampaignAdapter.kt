/*
 * Shows a best-seller campaign page as a RecyclerView of sections, where each section's
 * landingBannerType picks both the layout to inflate and the holder class, and onBindViewHolder
 * casts the holder back and passes it that section's data. Three holders are kept in fields once
 * bound: the hero slider that links to a category product page, the category tab view and the
 * recently reviewed view. Later calls to updateTabValues, updateTabViewWishList and
 * updateRecentlyReview reach those kept holders directly, without rebinding. Before a row of that
 * kind has bound, those calls do nothing. productsList and recentlyReviewedData are read only at
 * bind time, so they must be filled before the matching rows bind.
 */
package com.belvarel.soco.ui.bestseller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.landingPage.adapter.TabCampaignBannerLayout
import com.belvarel.soco.ui.landingPage.customlayout.ArticlePageLayout
import com.belvarel.soco.ui.landingPage.customlayout.DynamicColumnLayout
import com.belvarel.soco.ui.landingPage.customlayout.HeroSliderView
import com.belvarel.soco.ui.landingPage.customlayout.LandingMainSliderLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.ProductListLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.VoucherLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.YoutubeLandingLayout

/**
 * dataPojo is indexed directly by adapter position, so its order is the on-screen order of the
 * sections.
 */
class BestSellerCampaignAdapter (private var dataPojo: ArrayList<Section>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * category and sectionTitle are written by updateTabValues and sent to the kept hero slider
     * and, on bind, to the category tab view; toolbarTitle only goes to the hero slider.
     */
    var category: String? = null
    var sectionTitle: String? = null
    var toolbarTitle: String? = null
    /**
     * Read only when binding a dynamic column row.
     */
    private var isBestSeller: Boolean = false
    var updateCategory: Boolean = true
    /**
     * Set only when a PRODUCT_CATEGORY row binds; reading it earlier throws, which is why
     * updateTabViewWishList checks isInitialized first.
     */
    private lateinit var bestSellerProductCategoryTabView: BestSellerProductCategoryTabView
    /**
     * Set only when a RECENTLY_REVIEW row binds with non-empty data; updateRecentlyReview guards
     * each use with isInitialized.
     */
    private lateinit var recentlyReviewViewBestSeller: RecentlyReviewViewBestSeller

    /**
     * Passed to the category tab view on every bind of that row, together with the section's
     * product_category.
     */
    private var productsList: ArrayList<Product> = ArrayList()
    var recentlyReviewedData: ArrayList<Product> = ArrayList()
    private var tabCode: String? = null
    /**
     * These values are compared with Section.landingBannerType. VIDEO_BANNER and VIDEO share
     * YoutubeLandingLayout, SLIDER_HERO and CURATED_BANNER share HeroSliderView, and any other
     * value falls through to EmptyViewHolder.
     */
    companion object{
        const val SLIDER_HERO = 15
        const val PRODUCT_BANNER = 3
        const val VIDEO_BANNER = 7
        const val DYNAMIC_COLUMN_BANNER = 9
        const val TAB_BANNER = 13
        const val SHOW_PRODUCT = 5
        const val ARTICLE = 17
        const val LANDING_MAIN_SLIDER = 18
        const val SHOW_PRODUCT_WITH_BANNER = 19
        const val PRODUCT_CATEGORY = 20
        const val RECENTLY_REVIEW = 21
        const val VOUCHER_BANNER=6
        const val CURATED_BANNER = 22
        const val VIDEO = 11
        const val HERO_TITLE_VIEW = 23
    }

    /**
     * Holds the most recently bound hero slider whose first banner links to a category product
     * page. It stays null until one binds, and binding a slider that does not qualify does not
     * clear it.
     */
    private var heroSliderView: HeroSliderView? = null

    fun setBestSeller(isBestSeller: Boolean) {
        this.isBestSeller = isBestSeller
    }

    /**
     * The view type comes straight from the section, so the same number picks the holder here and
     * the bind branch below.
     */
    override fun getItemViewType(position: Int): Int {
        return dataPojo[position].landingBannerType
    }

    /**
     * Each layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            PRODUCT_BANNER->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview, parent, false)
                return ProductLandingLayout(view)
            }
            SHOW_PRODUCT->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return ProductListLandingLayout(view)
            }
            VOUCHER_BANNER->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return VoucherLandingLayout(view)
            }

            VIDEO_BANNER->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return YoutubeLandingLayout(view)
            }
            DYNAMIC_COLUMN_BANNER->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return DynamicColumnLayout(view)
            }
            TAB_BANNER ->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.tap_top_banner,parent,false)
                return TabCampaignBannerLayout(view)
            }
            SLIDER_HERO->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.hero_slider_layout,parent,false)
                return HeroSliderView(view)
            }
            ARTICLE -> {
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return ArticlePageLayout(view)
            }
            // This branch gives its holder as the value of the when expression instead of an early
            // return; the result is the same.
            LANDING_MAIN_SLIDER->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.landing_main_slider_layout,parent,false)
                LandingMainSliderLayout(view)
            }
            SHOW_PRODUCT_WITH_BANNER -> {
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return ProductListLandingLayout(view)
            }
            PRODUCT_CATEGORY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_tab_best_seller_campaign,parent,false)
                return BestSellerProductCategoryTabView(view)
            }
            VIDEO ->{
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.activity_mini_recyclerview,parent,false)
                return YoutubeLandingLayout(view)
            }
            RECENTLY_REVIEW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recntly_review_best_seller,parent,false)
                RecentlyReviewViewBestSeller(view)
            }
            CURATED_BANNER ->{
                val view = LayoutInflater.from(parent.context).inflate(R.layout.hero_slider_layout,parent,false)
                HeroSliderView(view)
            }

            HERO_TITLE_VIEW ->{
                HeroTitleView(LayoutInflater.from(parent.context).inflate(R.layout.hero_banner_image_container, parent, false))
            }
            else->{
                // Unknown types get a bare View with no content, and onBindViewHolder has no
                // branch for them, so nothing is bound to it.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemCount(): Int {
       return dataPojo.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cData = dataPojo[position]
        // Each case must match the holder onCreateViewHolder makes for that type. Otherwise a
        // holder is cast to the wrong class.
        when(getItemViewType(position)){

            PRODUCT_BANNER->{
                val viewHolder = holder as ProductLandingLayout
                viewHolder.setProductCampaignData(cData,tabCode)
            }
            SHOW_PRODUCT->{
                val viewHolder = holder as ProductListLandingLayout
                viewHolder.setBestSellerCampaignProductData(cData,tabCode,true)
            }
            VOUCHER_BANNER->{
                val viewHolder  = holder  as VoucherLandingLayout
                viewHolder.setDataVoucher(cData)
            }
            VIDEO_BANNER->{
                val viewHolder  = holder  as YoutubeLandingLayout
                // video_manual!! throws if a VIDEO_BANNER section has no manual video.
                viewHolder.setDataVideo(cData,cData.video_manual!!)

            }
            DYNAMIC_COLUMN_BANNER->{
                val viewHolder  = holder  as DynamicColumnLayout
                viewHolder.setDataDynamicColumn(cData, isBestSeller)
            }
            // For example, a slider whose first banner has page_type "category_product_page" is
            // stored and gets the current titles at once. A slider whose page_type is null or any
            // other value is only given its banners.
            SLIDER_HERO ->{
                // A slider linking to a category product page is kept so tab changes can update it
                if (!cData.banner.isNullOrEmpty() && (cData.banner!![0].more_info?.mobile_apps_link?.page_type != null)
                    && cData.banner!![0].more_info?.mobile_apps_link?.page_type == "category_product_page"){
                    val viewHolder  = holder  as HeroSliderView
                    heroSliderView = viewHolder
                    viewHolder.setData(cData.banner!!)
                    heroSliderView?.updateTabValues(category,sectionTitle,toolbarTitle)
                }else{
                    val viewHolder = holder as HeroSliderView
                    viewHolder.setData(cData.banner!!)
                }

            }

            ARTICLE ->{
                val viewHolder  = holder  as ArticlePageLayout
                viewHolder.setCampaignDataArticle(cData,tabCode)
            }
            LANDING_MAIN_SLIDER ->{
                val viewHolder  = holder  as LandingMainSliderLayout
                viewHolder.setData(cData.banner)
            }
            SHOW_PRODUCT_WITH_BANNER->{
                val viewHolder = holder as ProductListLandingLayout
                viewHolder.setCampaignProductData(cData,tabCode)
            }
            // The categories are set before the products list, and the titles after both. The
            // holder is stored so wishlist events can reach it later.
            PRODUCT_CATEGORY ->{
                bestSellerProductCategoryTabView = holder as BestSellerProductCategoryTabView
                bestSellerProductCategoryTabView.setData(cData.product_category)
                bestSellerProductCategoryTabView.updateProductsList(productsList,cData.product_category)
                bestSellerProductCategoryTabView.updateTitles(sectionTitle,category)
            }
            VIDEO->{
                val viewHolder  = holder  as YoutubeLandingLayout
                viewHolder.setCampaignDataVideoShop(cData,tabCode)
            }
            RECENTLY_REVIEW ->{
                // With no recently reviewed data, the holder is neither stored nor bound, so the
                // row keeps whatever it showed before.
                if (recentlyReviewedData.isNotEmpty()){
                    recentlyReviewViewBestSeller = holder as RecentlyReviewViewBestSeller
                    recentlyReviewViewBestSeller.setData(recentlyReviewedData)
                }
            }
            CURATED_BANNER ->{
                (holder as HeroSliderView).setData(cData.banner!!)
            }
            HERO_TITLE_VIEW ->{
                // HERO_TITLE_VIEW uses only the mobile image of the first banner; an empty or null
                // banner list leaves the row unbound.
                if (!cData.banner.isNullOrEmpty()) {
                    val viewHolder = holder as HeroTitleView
                    viewHolder.setData(cData.banner!![0].image.mobile)
                }
            }

        }
    }

    /**
     * The contents are replaced in the same list object. Nothing is notified, so the category tab
     * view sees the new products on its next bind.
     */
    fun updateProductsList(productList: ArrayList<Product>) {
        productsList.clear()
        productsList.addAll(productList)
    }

    class EmptyViewHolder(view: View): RecyclerView.ViewHolder(view)

    /**
     * The product is found through indexOf on a Product built from the event id, so a match
     * depends on Product's equality. For example, if the list holds A, B, C and the event carries
     * B's id, index is 1. The wishlist flag then changes only if the event's combination id equals
     * B's default combination id.
     */
    fun updateRecentlyReview(event: WishListEvent){
        if (recentlyReviewedData.isNotEmpty()){
            val product = Product(event.productId)
            val index = recentlyReviewedData.indexOf(product)
            if(index!=-1 && recentlyReviewedData[index] != null){
                val data = recentlyReviewedData[index]
                if (event.combinationId == data.default_combination?._id){
                    data.default_combination?.is_wishlist = event.isWishList
                    // The holder's list is written at the same index, so it stays in step with
                    // recentlyReviewedData.
                    if (::recentlyReviewViewBestSeller.isInitialized) recentlyReviewViewBestSeller.mDataList[index] = data
                }
                // The row is refreshed whenever the product is found and the row is bound, even if
                // its combination did not match.
                if (::recentlyReviewViewBestSeller.isInitialized) recentlyReviewViewBestSeller.mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only the kept hero slider is updated at once; the category tab view gets the new titles when
     * it is next bound, and toolbarTitle is left as it was.
     */
    fun updateTabValues(category: String?,sectionTitle: String?) {
        this.sectionTitle = sectionTitle
        this.category = category
        heroSliderView?.updateTabValues(category,sectionTitle,toolbarTitle)
    }

    /**
     * Events that arrive before the category tab row has bound are dropped.
     */
    fun updateTabViewWishList(event: WishListEvent){
        if (::bestSellerProductCategoryTabView.isInitialized) {
            bestSellerProductCategoryTabView.updateWishlist(event)
        }
    }
}
