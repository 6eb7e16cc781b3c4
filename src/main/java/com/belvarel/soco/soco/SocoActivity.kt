package com.belvarel.soco.soco

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySocoNewBinding
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.model.pojo.Sessions
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.view.BottomMenuSoco
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.home.fragment.SocoFragmentHome
import com.belvarel.soco.ui.main.MainActivity
import com.belvarel.soco.ui.newsfeed.fragment.NewsFeedFragment
import com.belvarel.soco.ui.reviewsection.fragment.ReviewHomeFragment
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.storepage.fragment.SelectStoreFragment
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.viewmodel.SocoActivityViewModel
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

        if (savedInstanceState == null) {
            openParticularFragment(tabFromIntent(intent))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra("POPUP_MESSAGE")?.let { msg = it }
        openParticularFragment(tabFromIntent(intent))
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
        intent.getBooleanExtra("reviewTab", false) || intent.getStringExtra("HomeTabSelection") == "reviewTab" -> R.id.lin_my_account
        else -> R.id.lin_shopping_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBottomMenuClicked(event: BottomMenuClicked) {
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
        TAB_STORE -> SelectStoreFragment.newInstance(false, BaseApplication.storeId, true)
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
