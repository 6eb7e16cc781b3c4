package com.belvarel.soco.soco

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.NewArrivalActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.ShopByBrandOriginActivity
import com.belvarel.soco.activity.SkinCareConcernActivity
import com.belvarel.soco.activity.SplashActivityClass
import com.belvarel.soco.activity.wishlist.WishListActivity
import com.belvarel.soco.barcode.activity.BarcodeScannerActivity
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.sharedpref.SocoSharedPrefUtil
import com.belvarel.soco.databinding.ActivitySocoNewBinding
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.explorebycategory.ExploreByCategoryDetailScreen
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.BottomMenuSoco
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.home.fragment.SocoFragmentHome
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.main.MainActivity
import com.belvarel.soco.ui.meetOurExpert.activity.MeetOurExpertsActivity
import com.belvarel.soco.ui.newsfeed.fragment.NewsFeedFragment
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.reviewsection.fragment.ReviewHomeFragment
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.fragment.SelectStoreFragment
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.viewmodel.SocoActivityViewModel
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home shell: one content frame with five tabs chosen from the bottom menu (home, news feed,
 * shop, reviews, our store). It opens on the shop tab unless its intent names another one. Each
 * tab's fragment is tagged with its position ("0" to "4"), so the shop fragment is tag "2".
 */
class SocoActivity : MainActivity() {

    private lateinit var binding: ActivitySocoNewBinding
    private lateinit var viewModel: SocoActivityViewModel

    lateinit var eBottomNavigation: BottomMenuSoco

    /** Cart item count shown by the tabs' toolbars; empty until known. */
    var cartCount: String? = ""

    /** Name shown once in a popup by the profile timeline, then cleared by it. */
    var msg: String? = null

    var isNewArrivalActiveCampaign = false
        private set

    private var currentTab = TAB_SHOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocoNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eBottomNavigation = binding.menuBottom
        viewModel = ViewModelProvider(this)[SocoActivityViewModel::class.java]
        msg = intent.getStringExtra("POPUP_MESSAGE")

        viewModel.averageSessionObserver(BaseApplication.prefHelper)
            .observe(this, SocoActivityObserverAdapter { SocoActivityAverageSessionObserver.invoke(it as? Resource<Sessions>) })
        initBanners()
        // The app versions are kept offline as "Updateapi"; the tabs read them for the update prompt,
        // so they are written before the event is posted.
        viewModel.getVersionCall(HashMap()).observe(this) { versions ->
            if (versions != null) {
                SocoSharedPrefUtil.setValue("Updateapi", Gson().toJson(versions))
                EventBus.getDefault().post(MessageEvent(MessageEvent.UPDATE_VERSION_POP_UP, ""))
            }
        }

        if (savedInstanceState == null) {
            openParticularFragment(tabFromIntent(intent))
            openLinkedScreen(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("POPUP_MESSAGE")?.let { msg = it }
        openParticularFragment(tabFromIntent(intent))
        openLinkedScreen(intent)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun tabFromIntent(intent: Intent): Int = when {
        intent.getBooleanExtra("socoHomeTab", false) || intent.getBooleanExtra("is_from_login", false) -> R.id.lin_home
        intent.getBooleanExtra("newsFeedTab", false) -> R.id.lin_newsfeed
        intent.getBooleanExtra("reviewTab", false) || intent.getStringExtra("HomeTabSelection") == "reviewTab" ||
            intent.getStringExtra("screen_name") == "review" -> R.id.lin_my_account
        else -> R.id.lin_shopping_home
    }

    /**
     * Opens, over the shell, the screen an app link or launcher shortcut names: "screen_name" and
     * "slugname" as the splash (or the login a shortcut started) sends them. "shop", "review" and
     * the weekly-highlight names only pick their tab. Wishlist and write review need a login; the
     * login then comes back here with the same screen name.
     */
    private fun openLinkedScreen(intent: Intent) {
        // A push's link ("branch") goes through the splash's link routing, which comes back here with its screen.
        intent.getStringExtra("branch")?.let { startActivity(Intent(this, SplashActivityClass::class.java).putExtra("branch", it)) }
        val slug = intent.getStringExtra("slugname").orEmpty()
        when (val screen = intent.getStringExtra("screen_name")) {
            "scan_product" -> startActivity(Intent(this, BarcodeScannerActivity::class.java).putExtra("show", "show"))
            "search_product" -> ShopGlobalSearchActivity.start(this, screen)
            "write_review", "wishlist" -> if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedInForAppShortCut(this, screen)
            } else if (screen == "wishlist") {
                startActivity(Intent(this, WishListActivity::class.java))
            } else {
                startActivity(Intent(this, WriteReviewContainerActivity::class.java))
            }
            "review_brand_detail" -> startActivity(Intent(this, BrandDetailActivity::class.java).putExtra(BrandDetailActivity.SLUG_NAME, slug))
            "review_category_detail" -> startActivity(Intent(this, ExploreByCategoryDetailScreen::class.java)
                .putExtra(ExploreByCategoryDetailScreen.SLUG_NAME, slug))
            "review_detail_page" -> ReviewDetailActivity.start(this, slug)
            "review-expert-page" -> startActivity(Intent(this, MeetOurExpertsActivity::class.java))
            "OtherProfile" -> UserProfileActivity.start(this, slug, "", "")
            "skin_care_concern_page" -> SkinCareConcernActivity.start(this, slug)
            "flash_sale_page" -> FlashSaleActivity.start(this, "")
            "promo_page" -> startActivity(Intent(this, PromotionActivity::class.java).putExtra("promoNameLink", intent.getStringExtra("promoNameLink")))
            "new_arrival_page" -> startActivity(Intent(this, NewArrivalActivity::class.java).putExtra("comingFrom", "Shop"))
            "in_AppBrowser" -> InAppBrowserActivity.start(this, intent.getStringExtra("urlLink").orEmpty(), slug)
            "shop_brand", "shop_brand_product_page", "shop_brand_promo_page" ->
                ShopBrandProfileActivity.start(this, slug, if (screen == "shop_brand_promo_page") 2 else if (screen == "shop_brand") 0 else 1)
            "shop_origin_brand" -> startActivity(Intent(this, ShopByBrandOriginActivity::class.java).putExtra("brands", "brands"))
            "shop_category" -> ShopByDepartmentDetailActivity1.start(this, "Shop", slug, 0, Children(), true,
                intent.getStringExtra(BrandProfileActivity.ARG_SORTING_BRAND))
            "category_promo" -> CategoryPromoActivity.start(this, slug, "", CategoryPromoActivity.CONST_DEEPLINK)
            "landing_generic_page" -> LandingPageGenericActivity.start(this, slug, intent.getStringExtra("promoTabName"),
                intent.getBooleanExtra("isCampaignType", false))
            "egift" -> EGiftCardContainerActivity.start(this, slug)
            "PDP" -> ProductDetailActivity.start(this, slug)
            "video_detail" -> NewsFeedDetailActivity.start(this, getString(R.string.title_video), slug, null, true)
            "article_detail" -> NewsFeedDetailActivity.start(this, null, slug, null, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomMenuClicked(event: BottomMenuClicked) {
        // The Home entry carries the profile icon: a signed-in user's tap opens their own page;
        // a guest's goes on to the login.
        if (event.idView == R.id.lin_home && BaseApplication.prefHelper.isLoggedIn()) {
            val pref = BaseApplication.prefHelper
            UserProfileActivity.start(this, pref.getUsername() ?: "", pref.getUserId() ?: "",
                pref.readFromPreferences("fname", ""), pref.readFromPreferences("lname", ""))
            return
        }
        openParticularFragment(event.idView)
    }

    /**
     * Shows the tab for a bottom-menu id (or one of the older menu ids that name the same tabs).
     * The home tab needs a logged-in user; otherwise the login screen opens. The cart id opens the
     * bag.
     */
    fun openParticularFragment(id: Int) {
        when (id) {
            R.id.menu_cart -> {
                startActivity(Intent(this, MyBagActivity::class.java))
                return
            }
            R.id.lin_home -> if (!BaseApplication.prefHelper.isLoggedIn()) {
                if (supportFragmentManager.findFragmentByTag(currentTab.toString()) == null) openParticularFragment(R.id.lin_shopping_home)
                BaseApplication.prefHelper.handleUserNotLoggedIn(this)
                return
            }
        }
        val tab = when (id) {
            R.id.lin_home -> TAB_HOME
            R.id.lin_newsfeed, R.id.nav_social -> TAB_NEWS_FEED
            R.id.lin_my_account -> TAB_REVIEW
            R.id.lin_our_store -> TAB_STORE
            else -> TAB_SHOP
        }
        showTab(tab)
        eBottomNavigation.setActiveMenuBottom(MENU_IDS[tab])
    }

    private fun showTab(tab: Int) {
        val fm = supportFragmentManager
        val tag = tab.toString()
        val transaction = fm.beginTransaction()
        fm.fragments.filter { it.tag in TAGS && it.tag != tag }.forEach { transaction.hide(it) }
        val existing = fm.findFragmentByTag(tag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            transaction.add(R.id.idFrameContent, newTabFragment(tab), tag)
        }
        transaction.commitAllowingStateLoss()
        currentTab = tab
    }

    private fun newTabFragment(tab: Int): Fragment = when (tab) {
        TAB_HOME -> SocoFragmentHome()
        TAB_NEWS_FEED -> NewsFeedFragment()
        TAB_REVIEW -> ReviewHomeFragment.newInstance()
        TAB_STORE -> SelectStoreFragment.newInstance(false, BaseApplication.storeId)
        else -> SocoShopFragment()
    }

    /**
     * Loads all banners; the observer stores them and tells the tabs they are ready.
     */
    fun initBanners() {
        viewModel.getBanners().observe(this, SocoActivityObserverAdapter {
            SocoActivityInitBannersObserver.invoke(it as? Resource<AllBannerData>)
        })
    }

    /**
     * The shop tab's store banners: the stored banner data when there is some (announced at once),
     * otherwise a fresh load.
     */
    fun getBannerStoreData() {
        if (BaseApplication.prefHelper.getBannerData() != null) {
            EventBus.getDefault().post(MessageEvent(MessageEvent.BANNER_DATA_LOADED, ""))
        } else {
            initBanners()
        }
    }

    fun setNewArrivalActiveCampaign(active: Boolean) {
        isNewArrivalActiveCampaign = active
    }

    /**
     * Records on the server that the logged-in user has seen the "update notification" coach mark.
     */
    fun setNotificationCoachMarkVisited() {
        val userId = BaseApplication.prefHelper.userId
        if (userId.isNullOrEmpty()) return
        viewModel.setCoachMarkVisited(userId, CoachMarkFlagDataModel(listOf("coach_update_notification")))
        binding.includeCoachUpdateNotification.root.visibility = View.GONE
    }

    companion object {
        private const val TAB_HOME = 0
        private const val TAB_NEWS_FEED = 1
        private const val TAB_SHOP = 2
        private const val TAB_REVIEW = 3
        private const val TAB_STORE = 4
        private val TAGS = listOf("0", "1", "2", "3", "4")
        private val MENU_IDS = intArrayOf(
            R.id.lin_home, R.id.lin_newsfeed, R.id.lin_shopping_home, R.id.lin_my_account, R.id.lin_our_store
        )
    }
}
