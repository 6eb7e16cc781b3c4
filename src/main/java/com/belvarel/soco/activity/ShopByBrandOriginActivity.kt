/*
 * Shows brands in two tabs, brand names and brand origins, through a ViewPager whose fragments are
 * built from the launching intent's extras. onCreate must read the intent before initView, because
 * the pager adapter captures those values when it is constructed. setUpToolBar(isFilter) switches
 * the toolbar between a filter mode with an Apply action and a browse mode. In browse mode it also
 * sets up a horizontal featured-brand strip that is fed by ShopByBrandViewModel LiveData. While
 * the activity is started, cart counter changes arrive as NotifEvent on the EventBus and update
 * the bag badge.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BrandNameFragment
import com.belvarel.soco.fragment.BrandOriginFragment
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.eventbus.FilterProductEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop.viewmodel.ShopByBrandViewModel
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopByBrandOriginActivity : AppCompatActivity() {
    private var sectionsPagerAdapter: BrandOriginPagerAdapter? = null
    private var isReview: Boolean = false
    private var departmentId: String = ""
    private var bottomFilter: String? = null
    var filterProductEvent: FilterProductEvent? = null
    private lateinit var viewModel: ShopByBrandViewModel
    private var isFilterByBrand = false
    private var departmentFilterPojo: DepartmentFilterPojo? = null
    private var brandNameFragment: BrandNameFragment? = null
    private var comingFrom: String = ""
    /**
     * Holds 2 for the review entry; getDataFromIntent sets it to 1 for every other entry.
     */
    private var tag: Int = 2
    private lateinit var featureBrandAdapter: GenericSocoShopAdapter<ShopBrand>
    private val featuredBrandList = ArrayList<ShopBrand>()

    /**
     * Builds both fragments once, eagerly, and getItem hands back those same instances.
     * FragmentPagerAdapter only calls getItem when no fragment for that position is already
     * attached to the FragmentManager. After the activity is recreated, the restored fragments are
     * used instead of these. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach
     * RESUMED.
     */
    class BrandOriginPagerAdapter(private val context: Context, fm: FragmentManager, comingFrom: String, departmentID: String, bottomFilter: String?, filterProductEvent: FilterProductEvent? = null,
                                  isFilterByBrand: Boolean = false, departmentFilterPojo: DepartmentFilterPojo?) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val brandNameFragment: BrandNameFragment = BrandNameFragment.newInstance(comingFrom, departmentID, bottomFilter, filterProductEvent, isFilterByBrand)
        private val brandOriginFragment: BrandOriginFragment = BrandOriginFragment.newInstance(comingFrom, departmentFilterPojo)
        // Order must match getItem: index 0 is the name tab and index 1 is the origin tab.
        // getCount returning 2 keeps the position within this array.
        private val TAB_TITLES = arrayOf(R.string.brand_name, R.string.brand_origins)

        override fun getItem(position: Int): Fragment {
            // Any position other than 0 falls to the origin fragment.
            return if (position == 0) {
                brandNameFragment
            } else {
                brandOriginFragment
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return context.resources.getString(TAB_TITLES[position])
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_by_brand_origin)
        viewModel = ViewModelProvider(this).get(ShopByBrandViewModel::class.java)
        getDataFromIntent()
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so cart events only reach the activity while it is
        // visible. EventBus throws if the same subscriber registers twice, so the two calls must
        // stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("comingFrom")) {
            comingFrom = intent.getStringExtra("comingFrom").orEmpty()
        }
        // Case-insensitive comparison with the localized review label decides review mode, and
        // this mode drives the titles, tracking and page-source labels.
        isReview = comingFrom.equals(getString(R.string.label_review_tab), true)
        if (!isReview)
            tag = 1
        else BaseApplication.screenTracker("Review Brand List")

        if (intent.hasExtra("departmentId")) {
            departmentId = intent.getStringExtra("departmentId").orEmpty()
        }
        bottomFilter = intent.getStringExtra("bottom")

        if (intent.hasExtra("filterValue")) {
            // On API 33 and above the typed overload is used. Below that, the deprecated call plus
            // a safe cast yields null instead of throwing when the extra has another type.
            filterProductEvent = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("filterValue", FilterProductEvent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("filterValue") as? FilterProductEvent
            }
        }

        // Only the presence of the extra counts; its value is never read.
        isFilterByBrand = intent.hasExtra(BrandProfileActivity.ARG_FILTER_BY_BRAND)
    }

    private fun hitFeaturedBrandApi() {
        // Observes with the activity as lifecycle owner, so updates stop when it is destroyed.
        // Each call adds another observer.
        viewModel.featuredBrandSection().observe(this) {
            // Null or empty data hides the title, the list and the divider of the featured
            // section. Non-empty data replaces the whole list. featureBrandAdapter must already be
            // initialized by setAdapter, or this throws UninitializedPropertyAccessException.
            if (it.data != null && it.data!!.isNotEmpty()) {
                featuredBrandList.clear()
                featuredBrandList.addAll(it.data!!)
                // featuredBrandList is the list that setAdapter passed to the adapter. It is
                // changed in place and then the adapter is notified.
                featureBrandAdapter.notifyDataSetChanged()
                findViewById<TextViewBrandon>(R.id.feature_brand_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.featured_brand_recycler_view).visibility = View.VISIBLE
                findViewById<View>(R.id.feature_brand_view).visibility = View.VISIBLE
            } else {
                findViewById<TextViewBrandon>(R.id.feature_brand_tv).visibility = View.GONE
                findViewById<RecyclerView>(R.id.featured_brand_recycler_view).visibility = View.GONE
                findViewById<View>(R.id.feature_brand_view).visibility = View.GONE
            }
        }
    }

    private fun initView() {

        // Depends on getDataFromIntent having already filled comingFrom, departmentId,
        // bottomFilter, filterProductEvent and isFilterByBrand.
        sectionsPagerAdapter = BrandOriginPagerAdapter(this, supportFragmentManager,
                comingFrom, departmentId, bottomFilter, filterProductEvent, isFilterByBrand, departmentFilterPojo)
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        // Tab labels come from the adapter's getPageTitle.
        tabs.setupWithViewPager(viewPager)
    }

    private fun setAdapter() {
        featureBrandAdapter = GenericSocoShopAdapter(featuredBrandList, 121)
        findViewById<RecyclerView>(R.id.featured_brand_recycler_view).layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.featured_brand_recycler_view).adapter = featureBrandAdapter
        // The 4dp side padding, with clipToPadding set false below, lets cards scroll through the
        // padding area. The decoration adds a 12dp margin between items.
        findViewById<RecyclerView>(R.id.featured_brand_recycler_view).setPadding(Utils.dp2px(4f), 0, Utils.dp2px(4f), 0)
        findViewById<RecyclerView>(R.id.featured_brand_recycler_view).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
        findViewById<RecyclerView>(R.id.featured_brand_recycler_view).clipToPadding = false
        // The page-source label tells review-tab clicks apart from brand-page clicks.
        if (isReview)
            featureBrandAdapter.setPageSourceMethod("Review Tab")
        else featureBrandAdapter.setPageSourceMethod("Brand Page")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drop the saved state registry entry from the bundle
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }

    /**
     * Delivered on the main thread, so the toolbar views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // This local shadows the Int field named tag.
        val tag: String? = event.tag
        // "pref_notif_counter" is matched but does nothing; other tags are ignored.
        when (tag) {
            "pref_notif_counter" -> {
            }
            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar_brand).viewHolder.txtNotifMyBag.text = event.counter.toString()
                // The badge shows only for a positive count: 3 shows "3", while 0, a negative
                // value or null hide it.
                findViewById<ToolbarContent>(R.id.toolbar_brand).viewHolder.txtNotifMyBag.visibility =
                        event.counter?.let {
                            if (it > 0) View.VISIBLE else View.GONE
                        } ?: View.GONE
            }

        }
    }

    /**
     * In filter mode, back calls onBackPressed and Apply triggers the brand-name fragment's
     * filter. Otherwise, back finishes the activity, the bag and search icons open their screens,
     * and the featured-brand strip is set up.
     */
    fun setUpToolBar(isFilter: Boolean) {
        if (isFilter) {
            findViewById<ToolbarContent>(R.id.toolbar_brand).setIconLeft(R.drawable.ic_arrow_back)
            findViewById<ToolbarContent>(R.id.toolbar_brand).setTitle(getString(R.string.filter_by_brand))
            findViewById<ToolbarContent>(R.id.toolbar_brand).setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBackPressed()
                }
            })
            // Uses the cached fragment field if it is set, else the first BrandNameFragment
            // attached to the support FragmentManager. If neither exists, Apply does nothing.
            findViewById<ToolbarContent>(R.id.toolbar_brand).isVisibleTextRight(getString(R.string.apply)) {
                (brandNameFragment ?: supportFragmentManager.fragments.filterIsInstance<BrandNameFragment>().firstOrNull())?.doFilterProductEvent()
            }
            findViewById<ToolbarContent>(R.id.toolbar_brand).setColorTxtRight(R.color.colorRosePink)
        } else {
            // isNotificationAndBag(false) is called only outside review mode; review mode only
            // gets its own title.
            if (!isReview) {
                findViewById<ToolbarContent>(R.id.toolbar_brand).setTitle(getString(R.string.shop_by_brands))
                findViewById<ToolbarContent>(R.id.toolbar_brand).isNotificationAndBag(false)
            } else
                findViewById<ToolbarContent>(R.id.toolbar_brand).setTitle(getString(R.string.explore_by_brands))
            findViewById<ToolbarContent>(R.id.toolbar_brand).setIconLeft(R.drawable.ic_arrow_back)
            findViewById<ToolbarContent>(R.id.toolbar_brand).isToolbarLine(false)
            findViewById<View>(R.id.line).visibility = View.GONE
            findViewById<ToolbarContent>(R.id.toolbar_brand).setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
            findViewById<ToolbarContent>(R.id.toolbar_brand).viewHolder.frameMyBag.setOnClickListener {
                startActivity(Intent(this, MyBagActivity::class.java))
            }
            // setAdapter has to run before hitFeaturedBrandApi, because the observer uses
            // featureBrandAdapter.
            setAdapter()
            hitFeaturedBrandApi()
            findViewById<ToolbarContent>(R.id.toolbar_brand).viewHolder.imgSearch.setOnClickListener {
                val intent = Intent(this, ShopGlobalSearchActivity::class.java)
                // "Brand Page" matches the page-source label this screen gives outside review
                // mode.
                intent.putExtra("screen_name", "Brand Page")
                startActivity(intent)
            }
        }
    }
}
