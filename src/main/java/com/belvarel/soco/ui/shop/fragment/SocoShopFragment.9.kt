package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.view.BannerView
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.RootHeaderRecyclerLayout
import com.belvarel.soco.view.RootSaleCustomLayout
import com.belvarel.soco.view.RootShopCustomLayout
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarSoco
import com.belvarel.soco.view.VoucherCodeFreeShippingView
import com.belvarel.soco.view.WrapContentLinearLayoutManager

/**
 * Shop screen built from horizontally scrolling sections. Each section pairs one of the lists
 * below with a GenericSocoShopAdapter, and the two are wired to a RecyclerView in initViews.
 */
class SocoShopFragment : BaseFragment(), FlashSaleInterface, VoucherCodeFreeShippingView.ClickListener {

    /**
     * All adapters stay null until initViews runs, so any caller reaching them earlier sees null.
     */
    private var flashSaleAdapter: GenericSocoShopAdapter<Product>? = null
    private var dailyDealsAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    /**
     * Must be assigned before initViews. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * The backing lists are vals and never reassigned, so the instances handed to the adapters
     * stay the same for the fragment's lifetime.
     */
    private val homeFlashSalePojo = ArrayList<Product>()
    private val exclusiveDailyPojo = ArrayList<ExclusiveDailyPojo>()
    private val recentlyReviwedNewPojos = ArrayList<Product>()
    private val valuePackNewPojos = ArrayList<Product>()
    private val exclusivePojos=ArrayList<ExclusiveDailyPojo>()
    private val flexibleBannerPojo=ArrayList<ExclusiveDailyPojo>()
    private val shopByCollectionPojos=ArrayList<Banner>()
    /**
     * These two adapters are public and nullable, so outside code must handle null before
     * initViews has run.
     */
    var recentlyViewedAdapter: GenericSocoShopAdapter<Product>? = null
    var valuePackedAdapter: GenericSocoShopAdapter<Product>? = null
    private var flexibleBannerAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaExclusiveAdapter: GenericSocoShopAdapter<ExclusiveDailyPojo>? = null
    private var sociollaShopByCollectionAdapter: GenericSocoShopAdapter<Banner>? = null

    /**
     * Needs the fragment view to exist, because requireView throws IllegalStateException
     * otherwise. ctx must be set and must be an AppCompatActivity, or the cast below throws
     * ClassCastException. Item decorations and scroll listeners are added, not replaced, so
     * calling this twice on the same view stacks them.
     */
    private fun initViews() {

        //toolbar
        requireView().findViewById<ToolbarSoco>(R.id.toolbar).bindButtonsShop(
            requireView().findViewById<LinearLayout>(R.id.exploreCategoryBtn),
            requireView().findViewById<LinearLayout>(R.id.exploreBrandBtn))


        //toolbar
        requireView().findViewById<ToolbarSoco>(R.id.toolbar).bindButtonsShop(
            requireView().findViewById<LinearLayout>(R.id.explore_category_linear_layout),
            requireView().findViewById<LinearLayout>(R.id.explore_brand_linear_layout))

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .findViewById<TextView>(R.id.explore_category_tv).text =ctx.resources.getString(R.string.shop_by)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .findViewById<TextView>(R.id.explore_brand_tv).text = ctx.resources.getString(R.string.shop_by)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .setCategoryBrandVisibility(View.GONE)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
            .setProfileBarCodeVisibility(View.VISIBLE)

        requireView().findViewById<ToolbarSoco>(R.id.toolbar)
                .setFavIconVisibility(View.VISIBLE)

        requireView().findViewById<ErrorView>(R.id.errorViewShop).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                onRefresh()
            }
        })

        //set banner 1
        val displayMetrices = DisplayMetrics()
        (ctx as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrices)
        val padding = ctx.resources.getDimensionPixelSize(R.dimen.size_8dp)
        val padding16 = ctx.resources.getDimensionPixelSize(R.dimen.size_16dp)
        // Banner height is two thirds of the screen width. Integer division happens first: 1080 px
        // gives 360 * 2 = 720, and 1000 px gives 333 * 2 = 666, not 667.
        val lp = LinearLayout.LayoutParams(
            displayMetrices.widthPixels,
            displayMetrices.widthPixels / 3 * 2
        )
        requireView().findViewById<BannerView>(R.id.bannerCustomLayout).layoutParams = lp
        requireView().findViewById<BannerView>(R.id.bannerCustomLayout)
                .setPadding(padding16,padding,padding16,padding)

        requireView().findViewById<BannerView>(R.id.bannerCustomLayout)
                .setBannerRadius(ctx.resources.getDimension(R.dimen.size_4dp))

        //flash sale
        flashSaleAdapter = GenericSocoShopAdapter(homeFlashSalePojo, 107)
        // Kept in a local only to be installed below. Horizontal, not reversed.
        val dealsFlashManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        // The ?. chain means a missing view makes these assignments do nothing, whereas the
        // recently viewed and value packed sections use plain calls and would throw instead.
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            ?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.layoutManager = dealsFlashManager
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)
            ?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.adapter = flashSaleAdapter
        // Every flash sale item gets an 8dp margin from this decoration. A second call adds a
        // second margin.
        requireView().findViewById<RootSaleCustomLayout>(R.id.rootSaleCustomLayout)?.findViewById<RecyclerView>(R.id.recycler_flash_sale_content)?.addItemDecoration(
            RecyclerViewMargin(ctx.resources.getDimensionPixelSize(R.dimen.size_8dp))
        )

        //flexible banner
        flexibleBannerAdapter = GenericSocoShopAdapter(
            flexibleBannerPojo,
            144
        )
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
            ?.findViewById<RecyclerView>(R.id.recycler_view_root_content)?.layoutManager =
            WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner)
            ?.findViewById<RecyclerView>(R.id.recycler_view_root_content)?.adapter =
            flexibleBannerAdapter
        // Start padding 8dp and end padding 16dp inset the first and last items.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RecyclerView>(R.id.recycler_view_root_content)
                .setPadding(resources.getDimensionPixelSize(R.dimen.size_8dp),0,resources.getDimensionPixelSize(R.dimen.size_16dp),0)
        // With clipToPadding off, items scroll through the padding area instead of being cut at
        // its edge.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutFlexibleBanner).findViewById<RecyclerView>(R.id.recycler_view_root_content).clipToPadding = false

        //daily deals
        dailyDealsAdapter = GenericSocoShopAdapter(exclusiveDailyPojo, 122)
        // Daily deals gets no item decoration, so spacing between its items comes only from the
        // item layouts.
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals)?.findViewById<RecyclerView>(R.id.recycler_view_root_content)?.layoutManager =
            WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootShopCustomLayout>(R.id.rootShopCustomLayoutDailyDeals)
            ?.findViewById<RecyclerView>(R.id.recycler_view_root_content)?.adapter =
            dailyDealsAdapter

        //recently viewed
        recentlyViewedAdapter =
            GenericSocoShopAdapter(recentlyReviwedNewPojos, 179)
        // Held in a local because the scroll listener below must get this same manager instance.
        val recentlyViewedManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content).layoutManager =
            recentlyViewedManager
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content).adapter =
            recentlyViewedAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        // Registered with the manager installed above and with this fragment. A different manager
        // would report positions that do not match this list.
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootRecentlyViewedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content)?.addOnScrollListener(
            RecentlyViewedScrollListener(recentlyViewedManager, this)
        )


        //value packed
        valuePackedAdapter =
            GenericSocoShopAdapter(valuePackNewPojos, 199)
        // Same pattern as recently viewed: this manager instance is shared with the
        // ValuePackedScrollListener below.
        val valuePackedManager = WrapContentLinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content).layoutManager =
            valuePackedManager
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content).adapter =
            valuePackedAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content)
            .addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootValuePackedLayout).findViewById<RecyclerView>(R.id.recycler_view_root_content).addOnScrollListener(
            ValuePackedScrollListener(valuePackedManager, this)
        )


        //Exclusive
        sociollaExclusiveAdapter = GenericSocoShopAdapter(exclusivePojos,104)
        // RecyclerView.HORIZONTAL has the same value as LinearLayoutManager.HORIZONTAL used
        // elsewhere.
        val manageExclusive = WrapContentLinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recycler_view_root_content).layoutManager = manageExclusive
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recycler_view_root_content).adapter = sociollaExclusiveAdapter
        // Uses a 12dp margin, wider than the 8dp used by the product rows.
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recycler_view_root_content).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        // The 4dp side padding goes through Utils.dp2px rather than a dimen resource.
        // clipToPadding stays at its default here, so items are cut at the padding edge while
        // scrolling.
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootSociollaExclusive).findViewById<RecyclerView>(R.id.recycler_view_root_content).setPadding(Utils.dp2px(4f),0,Utils.dp2px(4f),0)


        //shop by collection
        sociollaShopByCollectionAdapter = GenericSocoShopAdapter(shopByCollectionPojos,141)
        val manageShopByCollection = WrapContentLinearLayoutManager(ctx,RecyclerView.HORIZONTAL,false)
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recycler_view_root_content).layoutManager = manageShopByCollection
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recycler_view_root_content).adapter = sociollaShopByCollectionAdapter
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recycler_view_root_content).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        requireView().findViewById<RootHeaderRecyclerLayout>(R.id.rootShopbycollection).findViewById<RecyclerView>(R.id.recycler_view_root_content).setPadding(Utils.dp2px(4f),0,Utils.dp2px(4f),0)


        // Each shortcut has an icon and a label with separate listeners that log the same message,
        // so tapping either one is recorded the same way.
        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.new_arrivals_iv).setOnClickListener {
            Utils.psLog("click new arrivals")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.new_arrivals_tv).setOnClickListener {
            Utils.psLog("click new arrivals")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.best_seller_iv).setOnClickListener {
            Utils.psLog("click market place")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.best_seller_tv).setOnClickListener {
            Utils.psLog("click market place")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.promotions_iv).setOnClickListener {
            Utils.psLog("click promotions")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.promotions_tv).setOnClickListener {
            Utils.psLog("click promotions")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<AppCompatImageView>(R.id.e_gift_card_iv).setOnClickListener {
            Utils.psLog("click e card")
        }

        requireView().findViewById<View>(R.id.rootShopPromotionBestLayout).findViewById<TextViewBrandon>(R.id.e_gift_card_tv).setOnClickListener {
            Utils.psLog("click e card")
        }
    }
}
