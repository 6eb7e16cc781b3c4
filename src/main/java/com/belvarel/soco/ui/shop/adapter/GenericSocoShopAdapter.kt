/*
 * Feeds one RecyclerView section of the shop screens from a list of models, and every row in that
 * list uses one view type fixed at construction. onCreateViewHolder builds the custom layout for
 * that type, keeps it in a field and returns the holder the layout exposes. onBindViewHolder
 * points that same layout object at the holder it receives, casts the item at the position to the
 * model class the layout expects and hands it over, often stamping the Product with a viewType
 * number and the current page source first. The points total, page source, brand-detail flag and
 * button listener sit in fields that are read at bind time, so they should be set before rows bind
 * or be followed by a refresh. The remaining methods edit dataList in place and send the matching
 * RecyclerView notifications, including a trailing loading row and wishlist updates.
 */
package com.belvarel.soco.ui.shop.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.greatmission.DailyCheckInCalenderPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promocategory.PromoBanner
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.promotion.VoucherCustomLayout
import com.belvarel.soco.ui.collections.ProductGridCollectionsView
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.view.ItemRelevantCollectionView
import com.belvarel.soco.view.BrandCustomLayout
import com.belvarel.soco.view.BrandMaskCustomLayout
import com.belvarel.soco.view.DailyCheckInContentView
import com.belvarel.soco.view.DailyDealsCustomLayout
import com.belvarel.soco.view.FeaturedBrandCustomLayout
import com.belvarel.soco.view.FlashSaleBrandContentLayout
import com.belvarel.soco.view.FlashSaleContentLayout
import com.belvarel.soco.view.FlexibleBannerContentLayout
import com.belvarel.soco.view.MiniBannerCustomLayout
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.PromotionContentLayout
import com.belvarel.soco.view.RecentlyBoughtCustomLayout
import com.belvarel.soco.view.SociollaExclusiveContentLayout
import com.belvarel.soco.view.SociollaShopByCollection
import com.belvarel.soco.view.TinnyBannerCustomLayout

/**
 * The list is held by reference, so edits made here also appear in the caller's ArrayList, and the
 * reverse. type is the single view type for every row; tag feeds setBehaviour for types 108, 118
 * and 787 and defaults to 2. Each item's runtime class must match what the branch for type casts
 * to, or binding throws ClassCastException.
 */
class GenericSocoShopAdapter<T>(
    @JvmField var dataList: ArrayList<T>?,
    private val type: Int,
    private val tag: Int = 2
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each layout field keeps the most recent layout onCreateViewHolder built for its type;
     * because all rows share one type, each new holder overwrites the field, and onBindViewHolder
     * reassigns the stored layout's viewHolder before every bind so it acts on the holder being
     * bound.
     */
    private var youMightLoveTheseView: ProductGridView? = null
    private var trendingInSoco: ProductGridView? = null
    private var peopleBuyProduct: ProductGridView? = null
    private var peopleBuyProductWithBuy: ProductGridView? = null
    /**
     * Shared by types 777 and 787.
     */
    private var productGridXchangeView: ProductGridView? = null
    private var recentlyBoughtView: ProductGridView? = null
    private var relativeProductsView: ProductGridView? = null
    /**
     * Shared by types 102, 103, 126, 179, 199, 508, 509, 510 and 511, which all build a plain
     * ProductGridView.
     */
    private var productGridView: ProductGridView? = null
    private var relevantCollectionGrid: ItemRelevantCollectionView? = null
    /**
     * Shared by types 108 and 118.
     */
    private var deptJustArrivedView: ProductGridView? = null
    private var dailyDealsContent: DailyDealsCustomLayout? = null
    private var brandContent: BrandCustomLayout? = null
    private var brandContentMask: BrandMaskCustomLayout? = null
    private var featuredBrandContent: FeaturedBrandCustomLayout? = null
    private var sociollaExclusiveContentLayout: SociollaExclusiveContentLayout? = null
    private var flashSaleBrandContent: FlashSaleBrandContentLayout? = null
    /**
     * Also filled by the fallback branch for any type onCreateViewHolder does not list.
     */
    private var promotionContent: PromotionContentLayout? = null
    private var flashSaleContent: FlashSaleContentLayout? = null
    private var dailyCheckInContentView: DailyCheckInContentView? = null
    /**
     * Passed with the product to setDataForBX for types 777 and 787; stays 0 until
     * setTotalSocoPoints is called.
     */
    private var totalSocoPoints = 0
    /**
     * Handed to setPageSourceScreen by only some branches; empty until setPageSourceMethod is
     * called.
     */
    private var pageSource = ""
    /**
     * Passed to the layout for type 145 only.
     */
    private var buttonClickListener: ((Product) -> Unit)? = null
    /**
     * Copied onto each Product bound as type 103 only.
     */
    private var isFromBrandDetail = false
    private var specialVoucherCustomLayout: VoucherCustomLayout? = null
    private var featuredPromotionCustomLayout: VoucherCustomLayout? = null
    private var partnerPromotionCustomLayout: VoucherCustomLayout? = null
    private var miniBannerCustomLayout: MiniBannerCustomLayout? = null
    private var tinnyBannerCustomLayout: TinnyBannerCustomLayout? = null
    private var sociollaShopByCollectionLayout: SociollaShopByCollection? = null
    private var recentlyBoughtCustomLayout: RecentlyBoughtCustomLayout? = null
    private var ourCuratedView: ProductGridView? = null
    private var ourCuratedGridView: ProductGridView? = null
    private var flexibleBannerContent: FlexibleBannerContentLayout? = null
    private var productCollectionView: ProductGridCollectionsView? = null
    private var storePageView: ProductGridView? = null

    /**
     * Ignores position: every row reports the constructor's type, so RecyclerView asks
     * onCreateViewHolder for that one type and recycles holders across all positions.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Only the branch for the constructor's type runs in practice. Each call makes a fresh layout,
     * stores it in its field in place of the previous one, and returns the layout's holder; the !!
     * asserts turn a missing holder into a NullPointerException at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Behaviour comes from the constructor tag, e.g. the default 2, and the bind branch
            // does not set it again.
            108 -> {
                deptJustArrivedView = ProductGridView(parent.context)
                deptJustArrivedView?.setBehaviour(tag)
                deptJustArrivedView!!.viewHolder
            }
            179 -> {
                // The plain grid for 179; its bind stamps 179 and passes the page source.
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            501 -> {
                relativeProductsView = ProductGridView(parent.context)
                relativeProductsView!!.viewHolder
            }
            // Types 102, 103, 199, 510, 508, 509, 511 and 126 build the same plain view; they
            // differ only in how onBindViewHolder configures it.
            102 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            103 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            199 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            510 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            508 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            509 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            511 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            126 -> {
                productGridView = ProductGridView(parent.context)
                productGridView!!.viewHolder
            }
            146 -> {
                ourCuratedView = ProductGridView(parent.context)
                ourCuratedView!!.viewHolder
            }
            // Review-tab grid; its bind uses setViewForGridViewForReviewTabOnly instead of
            // setHeightOfReviewGridView.
            12145 -> {
                ourCuratedGridView = ProductGridView(parent.context)
                ourCuratedGridView!!.viewHolder
            }
            143 -> {
                youMightLoveTheseView = ProductGridView(parent.context)
                youMightLoveTheseView!!.viewHolder
            }
            139 -> {
                dailyCheckInContentView = DailyCheckInContentView(parent.context)
                dailyCheckInContentView!!.viewHolder!!
            }
            142 -> {
                trendingInSoco = ProductGridView(parent.context)
                trendingInSoco!!.viewHolder
            }
            100 ->{
                promotionContent = PromotionContentLayout(parent.context)
                promotionContent!!.viewHolder
            }
            107 -> {
                flashSaleContent = FlashSaleContentLayout(parent.context)
                flashSaleContent!!.viewHolder
            }
            // Types 129, 130 and 131 all build a VoucherCustomLayout but keep it in separate
            // fields, because each bind branch calls a different setter.
            131 -> {
                partnerPromotionCustomLayout = VoucherCustomLayout(parent.context)
                partnerPromotionCustomLayout!!.viewHolder!!
            }
            130 -> {
                featuredPromotionCustomLayout = VoucherCustomLayout(parent.context)
                featuredPromotionCustomLayout!!.viewHolder!!
            }
            129 -> {
                specialVoucherCustomLayout = VoucherCustomLayout(parent.context)
                specialVoucherCustomLayout!!.viewHolder!!
            }
            // The behaviour set here is replaced by setBehaviour(tag) in onBindViewHolder, so the
            // tag decides how type 118 rows look once bound.
            118 ->{
                deptJustArrivedView = ProductGridView(parent.context)
                deptJustArrivedView?.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                deptJustArrivedView!!.viewHolder
            }

            136 -> {
                peopleBuyProductWithBuy = ProductGridView(parent.context)
                peopleBuyProductWithBuy!!.viewHolder
            }
            135 -> {
                peopleBuyProduct = ProductGridView(parent.context)
                peopleBuyProduct!!.viewHolder
            }
            122 -> {
                dailyDealsContent = DailyDealsCustomLayout(parent.context)
                dailyDealsContent!!.viewHolder
            }
            121 -> {
                featuredBrandContent = FeaturedBrandCustomLayout(parent.context)
                featuredBrandContent!!.viewHolder!!
            }
            127 -> {
                brandContentMask = BrandMaskCustomLayout(parent.context)
                brandContentMask!!.viewHolder!!
            }
            105 -> {
                brandContent = BrandCustomLayout(parent.context)
                brandContent!!.viewHolder!!
            }
            104 -> {
                sociollaExclusiveContentLayout = SociollaExclusiveContentLayout(parent.context)
                sociollaExclusiveContentLayout!!.viewHolder
            }
            1071 -> {
                flashSaleBrandContent = FlashSaleBrandContentLayout(parent.context)
                flashSaleBrandContent!!.viewHolder
            }
            132 -> {
                miniBannerCustomLayout = MiniBannerCustomLayout(parent.context)
                miniBannerCustomLayout!!.viewHolder!!
            }

            133 -> {
                tinnyBannerCustomLayout = TinnyBannerCustomLayout(parent.context)
                tinnyBannerCustomLayout!!.viewHolder!!
            }
            141 -> {
                sociollaShopByCollectionLayout = SociollaShopByCollection(parent.context)
                sociollaShopByCollectionLayout!!.viewHolder
            }
            145 -> {
                recentlyBoughtCustomLayout = RecentlyBoughtCustomLayout(parent.context)
                recentlyBoughtCustomLayout!!.viewHolder!!
            }
            // The review-button behaviour is set once, at creation; the 111 bind branch does not
            // set behaviour again.
            111 -> {
                recentlyBoughtView = ProductGridView(parent.context)
                recentlyBoughtView!!.setBehaviour(ProductGridView.TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR)
                recentlyBoughtView!!.viewHolder
            }
            144 -> {
                flexibleBannerContent = FlexibleBannerContentLayout(parent.context)
                flexibleBannerContent!!.viewHolder
            }
            167 -> {
                relevantCollectionGrid = ItemRelevantCollectionView(parent.context)
                relevantCollectionGrid!!.viewHolder
            }
            // 777 and 787 share productGridXchangeView; their bind branches set its behaviour
            // differently.
            777 -> {
                productGridXchangeView = ProductGridView(parent.context)
                productGridXchangeView!!.viewHolder!!
            }
            788 -> {
                productCollectionView = ProductGridCollectionsView(parent.context)
                productCollectionView!!.viewHolder
            }
            787 -> {
                productGridXchangeView = ProductGridView(parent.context)
                productGridXchangeView!!.viewHolder!!
            }
            // Behaviour is set once here; the 191 bind branch leaves it as is.
            191 -> {
                storePageView = ProductGridView(parent.context)
                storePageView!!.setBehaviour(ProductGridView.TAG_READ_REVIEW_BTN)
                storePageView!!.viewHolder
            }


            else -> {
                /* dummy */
                promotionContent = PromotionContentLayout(parent.context)
                // Unlisted types get a promotion layout holder; RecyclerView still tags the holder
                // with the requested type, so onBindViewHolder picks its branch by that type, not
                // by the layout built here.
                promotionContent!!.viewHolder
            }
        }
    }

    /**
     * Picks the branch by holder.itemViewType, which is the constructor's type. Most branches keep
     * one order: assign the holder to the stored layout, set behaviour, stamp Product.viewType,
     * then setData and sometimes setPageSourceScreen. The holder must be assigned first because
     * one layout object serves all holders. The as casts throw if the list holds another model
     * class, and a null layout field makes the ?. calls skip the bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // Passes the position and list size with the brand, e.g. position 2 of 10 items.
            105 -> {
                brandContent?.let {
                    it.viewHolder = holder as BrandCustomLayout.ViewHolder
                }
                brandContent?.let {
                    it.setData(
                        dataList?.get(position) as ShopBrand,
                        position,
                        dataList!!.size
                    )
                }
            }
            128 -> {
                brandContent?.let {
                    it.viewHolder = holder as BrandCustomLayout.ViewHolder
                }
                brandContent?.let {
                    it.setData(
                        dataList?.get(position) as ShopBrand,
                        position,
                        dataList!!.size
                    )
                }
            }
            // viewType is written into the Product object held in dataList, so the stamp stays on
            // the model after binding.
            102 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 102
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
            }
            // Also stamps the brand-detail flag and passes pageSource, both read at this moment,
            // so setIsBrandDetail and setPageSourceMethod must come before the bind to take
            // effect.
            103 -> {
                productGridView?.let {
                   it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).isFromBrandDetail = isFromBrandDetail
                (dataList!![position] as Product).viewType = 103
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
                productGridView?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }
            // Binds like 103 without the brand-detail flag, and stamps the product with 103 rather
            // than 510.
            510 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 103
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
                productGridView?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }
            // Sociolla behaviour with no page source passed.
            508 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 508
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
            }
            // Binds exactly like 508, including the 508 stamp.
            509 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 508
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
            }
            511 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 511
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
            }
            // Binds like 103 without the brand-detail flag, stamping 179.
            179 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 179
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
                productGridView?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }
            // Uses its own relativeProductsView field rather than productGridView.
            501 -> {
                relativeProductsView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                relativeProductsView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 501
                relativeProductsView?.let {
                    it.setData(dataList!![position] as Product)
                }
                relativeProductsView?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }

            199 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 199
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
                productGridView?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }
            126 -> {
                productGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType = 126
                productGridView?.let {
                    it.setData(dataList!![position] as Product)
                }
            }
            // Review-tab rows: behaviour first, then the height call, then setDataForReviewTab
            // instead of setData, then the page source.
            146 -> {
                ourCuratedView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                ourCuratedView?.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
                (dataList!![position] as Product).viewType = 146
                ourCuratedView?.setHeightOfReviewGridView()
                ourCuratedView?.setDataForReviewTab(dataList!![position] as Product)
                ourCuratedView?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // Same order as 146, but the cell is sized with setViewForGridViewForReviewTabOnly.
            12145 -> {
                ourCuratedGridView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                ourCuratedGridView?.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
                (dataList!![position] as Product).viewType = 12145
                ourCuratedGridView?.setViewForGridViewForReviewTabOnly()
                ourCuratedGridView?.setDataForReviewTab(dataList!![position] as Product)
                ourCuratedGridView?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // Same review-tab sequence as 146, through its own field.
            142 -> {
                trendingInSoco?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                trendingInSoco?.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
                (dataList!![position] as Product).viewType = 142
                trendingInSoco?.setHeightOfReviewGridView()
                trendingInSoco?.setDataForReviewTab(dataList!![position] as Product)
                trendingInSoco?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }

            // Same review-tab sequence as 146, through its own field.
            143 -> {
                youMightLoveTheseView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                youMightLoveTheseView?.setBehaviour(ProductGridView.TAG_REVIEW_TAB_BEHAVIOUR)
                (dataList!![position] as Product).viewType = 143
                youMightLoveTheseView?.setHeightOfReviewGridView()
                youMightLoveTheseView?.setDataForReviewTab(dataList!![position] as Product)
                youMightLoveTheseView?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // Bound from an ExclusiveDailyPojo, with no behaviour or page source.
            144 -> {
                flexibleBannerContent?.let {
                    it.viewHolder = holder as FlexibleBannerContentLayout.ViewHolder
                }
                flexibleBannerContent?.setData(dataList!![position] as ExclusiveDailyPojo)
            }
            // A null entry is skipped, and the holder keeps whatever it showed before.
            111 -> {
                if (dataList?.get(position) != null) {
                    recentlyBoughtView?.let {
                        it.viewHolder =
                            holder as ProductGridView.ViewHolder

                    }
                    (dataList!![position] as Product).viewType =

                        111
                    recentlyBoughtView?.let {
                        it.setData(
                            dataList!![position] as Product
                        )
                    }
                }
            }

            // Applies the constructor tag as behaviour, overriding the TAG_REVIEW_BEHAVIOR set at
            // creation, and switches the cell to grid layout before the data.
            118 -> {
                deptJustArrivedView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                deptJustArrivedView?.setBehaviour(tag)
                deptJustArrivedView?.setViewForGridView()
                deptJustArrivedView?.let {
                    it.setData(
                        dataList!![position] as Product
                    )
                }
                deptJustArrivedView?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }

            // Behaviour was already set from tag at creation, so only the grid layout and the data
            // are applied here.
            108 -> {
                deptJustArrivedView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                deptJustArrivedView?.setViewForGridView()
                deptJustArrivedView?.let {
                    it.setData(
                        dataList!![position] as Product
                    )
                }
            }

            // No page source is passed for 136, unlike 135.
            136 -> {
                peopleBuyProductWithBuy?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                peopleBuyProductWithBuy?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType =
                    136
                peopleBuyProductWithBuy?.let {
                    it.setData(
                        dataList!![position] as Product
                    )
                }
            }

            // Same as 136, but it also passes pageSource.
            135 -> {
                peopleBuyProduct?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                peopleBuyProduct?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType =
                    135
                peopleBuyProduct?.let {
                    it.setData(
                        dataList!![position] as Product,
                    )
                }
                peopleBuyProduct?.let {
                    it.setPageSourceScreen(pageSource)
                }
            }
            // Daily deals take an ExclusiveDailyPojo and no page source.
            122 -> {
                dailyDealsContent?.let {
                    it.viewHolder = holder as DailyDealsCustomLayout.ViewHolder
                }
                dailyDealsContent?.let {
                    it.setData(
                        dataList!![position] as ExclusiveDailyPojo
                    )
                }
            }
            // The featured brand takes a ShopBrand alone, without position or size, then the page
            // source.
            121 -> {
                featuredBrandContent?.let {
                    it.viewHolder = holder as FeaturedBrandCustomLayout.ViewHolder
                }
                featuredBrandContent?.setData(
                    dataList!![position] as ShopBrand
                )
                featuredBrandContent?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // The brand mask expects a Brands item, not a ShopBrand.
            127 -> {
                brandContentMask?.let {
                    it.viewHolder = holder as BrandMaskCustomLayout.ViewHolder
                }
                brandContentMask?.setData(dataList!![position] as Brands)
            }
            // Collection entries are Banner items, bound through setDataCollection.
            141 -> {
                sociollaShopByCollectionLayout?.let {
                    it.viewHolder = holder as SociollaShopByCollection.ViewHolder
                }
                sociollaShopByCollectionLayout?.let {
                    it.setDataCollection(dataList!![position] as Banner)
                }
            }
            // Skips null entries and any item that is not a Product. The layout receives the list
            // size and the click listener, so setClickButtonListener must be called before binding
            // for the listener to reach it.
            145 -> {
                if (dataList?.get(position) != null) {
                    if (dataList?.get(position) is Product) {
                        recentlyBoughtCustomLayout?.let {
                            it.viewHolder = holder as RecentlyBoughtCustomLayout.ViewHolder
                        }
                        recentlyBoughtCustomLayout?.let {
                            it.setData(
                                dataList?.get(position) as Product,
                                dataList?.size,
                                buttonClickListener
                            )
                        }
                    }
                }
            }
            // Both banner layouts, 133 and 132, take a PromoBanner.
            133 -> {
                tinnyBannerCustomLayout?.let {
                    it.viewHolder = holder as TinnyBannerCustomLayout.ViewHolder
                }
                tinnyBannerCustomLayout?.setData(
                    dataList!![position] as PromoBanner
                )
            }
            132 -> {
                miniBannerCustomLayout?.let {
                    it.viewHolder = holder as MiniBannerCustomLayout.ViewHolder
                }
                miniBannerCustomLayout?.setData(
                    dataList!![position] as PromoBanner
                )
            }
            // The three voucher types differ only in their setter: setPartnerPromotion, setData
            // and setDataVoucher.
            131 -> {
                partnerPromotionCustomLayout?.let {
                    it.viewHolder = holder as VoucherCustomLayout.ViewHolder
                }
                partnerPromotionCustomLayout?.setPartnerPromotion(
                    dataList!![position] as ShopPromotion
                )
            }
            130 -> {
                featuredPromotionCustomLayout?.let {
                    it.viewHolder = holder as VoucherCustomLayout.ViewHolder
                }
                featuredPromotionCustomLayout?.setData(
                    dataList!![position] as ShopPromotion
                )
            }
            129 -> {
                specialVoucherCustomLayout?.let {
                    it.viewHolder = holder as VoucherCustomLayout.ViewHolder
                }
                specialVoucherCustomLayout?.setDataVoucher(
                    dataList!![position] as ShopPromotion
                )
            }
            // Exclusive content is bound through setDataExclusive with an ExclusiveDailyPojo.
            104 -> {
                sociollaExclusiveContentLayout?.let {
                    it.viewHolder = holder as SociollaExclusiveContentLayout.ViewHolder
                }
                sociollaExclusiveContentLayout?.setDataExclusive(
                    dataList!![position] as ExclusiveDailyPojo
                )
            }
            // Casts to Product before the FlashSaleProduct check, so every item must be a Product.
            // from_generic is flipped only on FlashSaleProduct items, and it is set before setData
            // so the layout sees it.
            107 -> {
                flashSaleContent?.let {
                    it.viewHolder = holder as FlashSaleContentLayout.ViewHolder
                }
                (dataList!![position] as Product).viewType =
                    107
                flashSaleContent?.setMaxLineForShopSection()
                if (dataList!![position] is FlashSaleProduct) {
                    (dataList!![position] as FlashSaleProduct).from_generic = true
                }
                flashSaleContent?.setData(dataList!![position] as Product)
                flashSaleContent?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // Promotion rows take a ShopPromotion.
            100 -> {
                promotionContent?.let {
                    it.viewHolder = holder as PromotionContentLayout.ViewHolder
                }
                promotionContent?.setData(dataList!![position] as ShopPromotion)
            }
            // Requires FlashSaleProduct items and stamps them with viewType 107, the same number
            // as plain flash sale rows.
            1071 -> {
                flashSaleBrandContent?.let {
                    it.viewHolder = holder as FlashSaleBrandContentLayout.ViewHolder
                }
                (dataList!![position] as FlashSaleProduct).viewType =
                    107
                flashSaleBrandContent?.setMaxLineForShopSection()
                (dataList!![position] as FlashSaleProduct).from_generic = true
                flashSaleBrandContent?.setData(dataList!![position] as FlashSaleProduct)
                flashSaleBrandContent?.let {
                    it.setPageSourceScreen(pageSource)
                }

            }
            // Expects DailyCheckInCalenderPojo items.
            139 -> {
                dailyCheckInContentView?.let {
                    it.viewHolder = holder as DailyCheckInContentView.ViewHolder
                }
                dailyCheckInContentView?.setData(dataList!![position] as DailyCheckInCalenderPojo)
            }
            // run makes the layout the receiver, so the holder is assigned before setData.
            167 -> {
                relevantCollectionGrid?.run {
                    viewHolder = holder as ItemRelevantCollectionView.ViewHolder
                    setData(dataList!![position] as DetailCollectionData)
                }
            }
            // Applies the constructor tag as behaviour and the grid cell layout, then binds with
            // totalSocoPoints as read at bind time.
            787 -> {
                productGridXchangeView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridXchangeView?.setBehaviour(tag)
                productGridXchangeView?.setViewForGridView()
                productGridXchangeView?.setDataForBX(dataList!![position] as Product, totalSocoPoints)

            }
            // Fixed sociolla behaviour and no grid layout call, unlike 787.
            777 -> {
                productGridXchangeView?.let {
                    it.viewHolder = holder as ProductGridView.ViewHolder
                }
                productGridXchangeView?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
                (dataList!![position] as Product).viewType =
                    777
                productGridXchangeView?.setDataForBX(dataList!![position] as Product, totalSocoPoints)
            }
            // Skips a null list or null entry, then passes the fixed flags false and true to
            // setData.
            788 -> {
                if (dataList != null && dataList?.get(position) != null) {
                    productCollectionView?.let {
                        it.viewHolder = holder as ProductGridCollectionsView.ViewHolder
                    }
                    (dataList?.get(position) as Product).viewType =
                        788
                    productCollectionView?.setData(dataList?.get(position) as Product,false,true)
                }
            }
            // Skips null entries; the behaviour comes from creation.
            191 -> {
                if (dataList?.get(position) != null) {
                    storePageView?.let {
                        it.viewHolder =
                            holder as ProductGridView.ViewHolder
                    }
                    (dataList!![position] as Product).viewType =
                        191
                    storePageView?.setData(
                        dataList!![position] as Product
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Affects only rows bound afterwards; no refresh is triggered.
     */
    fun setTotalSocoPoints(totalSocoPoints: Int) {
        this.totalSocoPoints = totalSocoPoints
    }

    /**
     * Read only by type 145 binds, so it must be set before those rows bind.
     */
    fun setClickButtonListener(buttonClickListener: ((Product) -> Unit)? = null) {
        this.buttonClickListener = buttonClickListener
    }

    /**
     * Read only by type 103 binds; already bound rows keep the old flag until they rebind.
     */
    fun setIsBrandDetail(isBrandDetail: Boolean) {
        isFromBrandDetail = isBrandDetail
    }

    /**
     * Affects only rows bound afterwards; no refresh is triggered.
     */
    fun setPageSourceMethod(pageName: String) {
        pageSource = pageName
    }

    /**
     * Appends one item and notifies insertion at the old size, which is the new last index; e.g.
     * with 4 items the new one lands at index 4. Does nothing when dataList is null, unlike
     * addAll, which creates the list.
     */
    fun add(data: T) {
        if (dataList != null) {
            val size = dataList!!.size
            if (itemCount >= size) {
                if (dataList!!.add(data)) notifyItemInserted(size)
            }
        }
    }

    /**
     * Creates the list on first use and appends. notifyDataSetChanged rebinds every row, not only
     * the added ones, e.g. 3 existing plus 2 new gives 5 rebinds.
     */
    fun addAll(data: List<T>) {
        if (dataList == null) {
            dataList = ArrayList()
        }
        dataList?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A null list stays null and sends no notification.
     */
    fun clear() {
        if (dataList != null) {
            dataList?.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Clears the existing ArrayList instead of swapping in a new one, so the list the caller
     * passed to the constructor is emptied and refilled too.
     */
    fun clearAddAll(data: List<T>) {
        if (dataList != null) dataList!!.clear() else dataList = ArrayList()
        dataList!!.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * indexOf compares with equals, so the first equal item is removed; an absent item gives -1
     * and nothing happens.
     */
    fun delete(data: T) {
        val position = dataList?.indexOf(data)
        if (position != null && position >= 0) {
            if (itemCount > position) {
                dataList?.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun getDataList(): ArrayList<T>? {
        return dataList
    }

    /**
     * Drops the last item whatever it is, so it must follow a showLoading call that added a
     * placeholder. With one item or none nothing is removed: 5 items lose index 4, a single item
     * is kept.
     */
    fun hideLoading() {
        if (dataList != null && itemCount > 1) {
            dataList!!.removeAt(itemCount - 1)
            notifyDataSetChanged()
        }
    }

    /**
     * A null list counts as empty.
     */
    fun isEmpty(): Boolean {
        return dataList?.isEmpty() ?: true
    }

    /**
     * Finds the slot through equals and stores the given instance there, so it refreshes a row
     * when data equals the listed item but carries newer contents; an absent item does nothing.
     */
    fun replace(data: T) {
        val position = dataList?.indexOf(data)
        if (position != null && position >= 0) {
            if (itemCount > position) {
                dataList?.set(position, data)
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Appends a placeholder row that hideLoading later removes from the end; does nothing on a
     * null list.
     */
    fun showLoading(data: T) {
        if (dataList != null) {
            dataList!!.add(data)
            notifyItemInserted(dataList!!.size - 1)
        }
    }

    /**
     * The lint suppression covers the unbraced if chain below.
     */
    @SuppressLint("SuspiciousIndentation")
    fun notifyItem(event: WishListEvent) {
        // Passes for a non-empty list; a null list also passes, but then fails the Product check
        // below because get(0) yields null.
        if (dataList?.isEmpty() != true)
            if (dataList?.get(0) is Product) {
                // The probe is a Product built from the event's id alone; indexOf finds the listed
                // product only through Product.equals, and the unchecked cast to T lets it be
                // passed to the generic indexOf.
                val model = Product(event.productId)
                val pos = dataList!!.indexOf(model as T)
                if (pos != -1) {
                    if (dataList?.get(pos) != null && itemCount > pos) {
                        if (dataList!![pos] is Product) {
                            val item = dataList!![pos] as Product
                            // Only the default combination is updated, and only when its id equals
                            // the event's combinationId; otherwise the row is left untouched and
                            // no notification is sent.
                            if (event.combinationId == item.default_combination?._id) {
                                item.default_combination?.is_wishlist = event.isWishList
                                notifyItemChanged(pos)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Returns the constructor tag, which is 2 unless another value was given.
     */
    fun getTag():Int{
        return tag
    }

}
