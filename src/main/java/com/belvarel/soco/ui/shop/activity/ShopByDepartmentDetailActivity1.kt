/*
 * Shows one shop department as a toolbar, an ErrorView loading and error overlay, and a
 * CategoryTabView whose first tab is "All", followed by the department's child categories.
 * onCreate adds the "All" tab and reads the extras. It then either loads the department by id
 * through getDepartments, or first turns slugName into an id through
 * getCategoryDetailsFromSlugName, which then calls getDepartments. A successful load sets the
 * toolbar title and calls initView, which builds the tabs. Picking any tab except the first starts
 * a new instance of this activity for that child category. The activity is registered with
 * EventBus from onCreate to onDestroy, so it can update the bag badge and show a collection popup.
 */
package com.belvarel.soco.ui.shop.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.activity.BrandProfileActivity
import com.belvarel.soco.activity.DeptActivity1
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.shop.viewmodel.ShopByDepartmentViewModel
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.view.CategoryTabView
import com.belvarel.soco.view.CustomViewPager
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.SearchToolbar
import com.belvarel.soco.view.SearchToolbarView
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShopByDepartmentDetailActivity1 : AppCompatActivity() {

    private lateinit var viewModel: ShopByDepartmentViewModel
    /**
     * Comes from the extras or from the slug lookup, and is put into the filter JSON that
     * getDepartments sends.
     */
    private var departmentId: String = ""
    /**
     * Stays 0 when the extra is missing. It is passed on to the tabs and to the share link.
     */
    private var departmentMySqlId: Int = 0
    private var departmentName: String = ""
    private var slugName: String = ""
    private var comingFrom: String = ""

    /**
     * Passed on to setTabs and the share link. Tabs opened from this screen always pass false.
     */
    private var isParrent = false
    /**
     * Set after the first non-null department result. Once it is set, the retry button does
     * nothing.
     */
    private var areDepartmentsLoaded = false
    /**
     * True only when comingFrom equals "ReviewTab", ignoring case. In that case initView replaces
     * the toolbar title with departmentName.
     */
    private var isReview = false
    private var pageSource: String = ""
    private var sortingBrandDeepLink: String = ""
    private var filterPriceDeepLink: String = ""
    private var filterByBrandDeepLink: String = ""
    /**
     * The slug of the loaded department. It stays empty until getDepartments returns, and is then
     * passed to the tabs and the share link.
     */
    private var slugMain: String = ""
    private var isFromShopPromo: Boolean = false

    /**
     * The parcelable category from the extras. Its children that have names become tabs after
     * "All".
     */
    private var category: Children? = null
    /**
     * Index 0 is always the "All" entry that onCreate adds. Positions in this list match TabLayout
     * positions, so onTabSelected can index it directly.
     */
    private var tabList: ArrayList<Children> = ArrayList()

    companion object {

        const val SDDA_REQUEST: Int = 9812

        // Entry by id and name only. Without a CATEGORY extra, the tab list stays at just "All"
        // until getDepartments adds the server's children.
        fun start(
            ctx: Context, comingFrom: String, departmentId: String,
            departmentName: String, pageSource: String = ""
        ) {
            val intent = Intent(ctx, ShopByDepartmentDetailActivity1::class.java).apply {
                putExtra(COMING_FROM, comingFrom)
                putExtra(DEPARTMENT_ID, departmentId)
                putExtra(DEPARTMENT_NAME, departmentName)
                putExtra(DEPARTMENT_NAME, departmentName)
                putExtra(PAGE_SOURCE, pageSource)
            }
            ctx.startActivity(intent)
        }

        // Review-tab entry with the department's MySQL id. tabIndex is accepted from those callers
        // but the screen always opens on its first tab.
        fun start(
            ctx: Context, comingFrom: String, departmentId: String,
            departmentMySqlId: Int, departmentName: String, tabIndex: Int
        ) {
            val intent = Intent(ctx, ShopByDepartmentDetailActivity1::class.java).apply {
                putExtra(COMING_FROM, comingFrom)
                putExtra(DEPARTMENT_ID, departmentId)
                putExtra(DEPARTMENT_MYSQL_ID, departmentMySqlId)
                putExtra(DEPARTMENT_NAME, departmentName)
            }
            ctx.startActivity(intent)
        }

        // Entry by slug. A non-empty SLUG_NAME makes onCreate look up the id from the slug before
        // it loads any departments.
        fun start(
            ctx: Context, comingFrom: String, slugName: String?,
            departmentMySqlId: Int, category: Children,
            isParrent: Boolean, sortingValue: String? = ""
        ) {
            val intent = Intent(ctx, ShopByDepartmentDetailActivity1::class.java).apply {
                putExtra(COMING_FROM, comingFrom)
                putExtra(SLUG_NAME, slugName)
                putExtra(DEPARTMENT_MYSQL_ID, departmentMySqlId)
                putExtra(CATEGORY, category)
                putExtra(IS_PARRENT, isParrent)
                putExtra(BrandProfileActivity.ARG_SORTING_BRAND,sortingValue)
            }
            ctx.startActivity(intent)
        }

        // Full entry, also used by onTabSelected. The category's named children become tabs at
        // once, so getDepartments does not add the server's children.
        fun start(
            ctx: Context,
            comingFrom: String,
            departmentId: String?,
            departmentMySqlId: Int,
            departmentName: String,
            category: Children,
            isParrent: Boolean,
            pageSource: String? = "",
            sortingValue: String? = ""
        ) {
            val intent = Intent(ctx, ShopByDepartmentDetailActivity1::class.java).apply {
                putExtra(COMING_FROM, comingFrom)
                // The cast picks the Parcelable overload of putExtra, so getDataFromIntent can
                // read the value back with getParcelable.
                putExtra(CATEGORY, category as Parcelable)
                putExtra(DEPARTMENT_ID, departmentId)
                putExtra(DEPARTMENT_MYSQL_ID, departmentMySqlId)
                putExtra(DEPARTMENT_NAME, departmentName)
                putExtra(IS_PARRENT, isParrent)
                putExtra(PAGE_SOURCE, pageSource)
                putExtra(BrandProfileActivity.ARG_SORTING_BRAND, sortingValue)
            }
            ctx.startActivity(intent)
        }

        const val PAGE_SOURCE = "PAGE_SOURCE"
        const val COMING_FROM = "COMING_FROM"
        const val DEPARTMENT_ID = "DEPARTMENT_ID"
        const val DEPARTMENT_NAME = "DEPARTMENT_NAME"
        const val DEPARTMENT_MYSQL_ID = "DEPARTMENT_MYSQL_ID"
        const val SLUG_NAME = "slugName"
        const val CATEGORY = "CATEGORY"
        const val IS_PARRENT = "IS_PARRENT"
    }

    /**
     * A null result only hides the loader. A non-null result takes over id and name, shows the
     * loader again and chains into getDepartments. The screen name is tracked only after the
     * lookup succeeds.
     */
    private fun getCategoryDetailsFromSlugName() {
        viewModel.getCategoriesDetailsFromSlugName(slugName).observe(this) { category ->
            hideLoading()
            category?.let {
                departmentId = it.id.toString()
                departmentName = it.name.toString()
                showLoading()
                getDepartments()
                BaseApplication.screenTracker("ShopDepartmentCategory-${departmentName}")
            }
        }
    }

    /**
     * Each extra is read only when present, so a missing key keeps the default from its field.
     */
    private fun getDataFromIntent() {
        intent?.extras?.let {
            if (intent.hasExtra(CATEGORY)) {
                category = intent.extras?.getParcelable(CATEGORY)
                // When CATEGORY is present, its children list must be non-null, or the !! throws.
                // Children with a null or empty name are dropped, so they get no tab.
                tabList.addAll(
                    category?.children!!.filter {
                        !it.name.isNullOrEmpty()
                    }
                )
            }
            if (intent.hasExtra(SLUG_NAME)) {
                slugName = intent.extras?.getString(SLUG_NAME, "") ?: ""
            }
            if (intent.hasExtra(COMING_FROM)) {
                comingFrom = intent.extras?.getString(COMING_FROM, "") ?: ""
            }
            if (intent.hasExtra(IS_PARRENT)) {
                isParrent = intent.extras?.getBoolean(IS_PARRENT, false) ?: false
            }
            if (intent.hasExtra(DEPARTMENT_ID)) {
                departmentId = intent.extras?.getString(DEPARTMENT_ID, "") ?: ""
            }
            if (intent.hasExtra(DEPARTMENT_MYSQL_ID)) {
                departmentMySqlId =
                    intent.extras?.getInt(DEPARTMENT_MYSQL_ID, 0) ?: 0
            }
            if (intent.hasExtra(DEPARTMENT_NAME)) {
                departmentName = intent.extras?.getString(DEPARTMENT_NAME, "") ?: ""
            }
            if (intent.hasExtra(BrandProfileActivity.ARG_SORTING_BRAND)) {
                sortingBrandDeepLink =
                    intent.extras?.getString(BrandProfileActivity.ARG_SORTING_BRAND, "") ?: ""
            }
            if (intent.hasExtra(BrandProfileActivity.ARG_FILTER_PRICE)) {
                filterPriceDeepLink =
                    intent.extras?.getString(BrandProfileActivity.ARG_FILTER_PRICE, "") ?: ""
            }
            if (intent.hasExtra(BrandProfileActivity.ARG_FILTER_BY_BRAND)) {
                filterByBrandDeepLink =
                    intent.extras?.getString(BrandProfileActivity.ARG_FILTER_BY_BRAND, "") ?: ""
            }
            if (intent.hasExtra(PAGE_SOURCE)) {
                pageSource = intent.extras?.getString(PAGE_SOURCE, "") ?: ""
            }
        }

        // Both checks ignore case, so "reviewtab" also counts as a review entry.
        isReview = comingFrom.equals("ReviewTab", ignoreCase = true)
        isFromShopPromo = comingFrom.equals("ShopBannerPromo", ignoreCase = true)
        //EventTracker -> ViewContent(Category Track event)
        if (departmentId != null && departmentName != null) {
            EventTracker.SetUserAttributes.viewContentCategoryTrackEvent(
                departmentId!!,
                departmentName!!
            )
        }
    }

    /**
     * Asks for the department with its direct children. For departmentId "abc", the filter is
     * {"_id":"abc","depth":1}. It returns only name, slug and the SQL id, at most 50 entries,
     * ordered by position.
     */
    private fun getDepartments() {
        var filterQueryParams = HashMap<String, String>()

        val queryParams = "{\"_id\":\"$departmentId\",\"depth\":1}"
        filterQueryParams["filter"] = queryParams
        filterQueryParams["fields"] = "name,slug,my_soco_sql_id"
        filterQueryParams["skip"] = "0"
        filterQueryParams["limit"] = "50"
        filterQueryParams["sort"] = "position"

        viewModel.getDepartments(filterQueryParams).observe(this) { category ->
            hideLoading()
            category?.let { mainDept ->
                slugMain = mainDept.slug ?: ""

                // Server children are added only while "All" is the only tab. For example, a
                // CATEGORY extra with three named children gives a size of 4, so the server's
                // children are ignored and no tabs are duplicated.
                if (tabList != null && tabList.size == 1) {
                    if (mainDept.children != null && mainDept.children!!.isNotEmpty()) {
                        mainDept.children!!.forEach { dept ->
                            tabList.add(Children().apply {
                                name = dept.name
                                id = dept.id
                                slug = dept.slug
                                mySociollaSqlId = dept.mySocoSqlId
                            })
                        }
                    }
                }

                areDepartmentsLoaded = true

                // E-Gift Card gets a fixed title
                if (slugName.equals("2341-e-gift-card",ignoreCase = true) || mainDept.name.equals("E-GIFT CARD",ignoreCase = true)
                    ||mainDept.name.equals("Thẻ quà tặng điện tử",ignoreCase = true)) {
                    findViewById<SearchToolbarView>(R.id.toolbar).setTitle("e-Gift Card")
                } else {
                    if (!TextUtils.isEmpty(mainDept.name)) {
                        findViewById<SearchToolbarView>(R.id.toolbar).setTitle(Utils.getFirstCharacterInCap(mainDept.name))
                    } else {
                        findViewById<SearchToolbarView>(R.id.toolbar).setTitle(Utils.getFirstCharacterInCap(departmentName))
                    }
                }

                // initView runs on each non-null emission. It clears its listeners first, so a
                // repeated emission does not stack them.
                initView()
            } ?: findViewById<ErrorView>(R.id.errorView).setErrorMessage()
        }
    }

    /**
     * Hides the ErrorView loader. It is called on every result, null or not, so an error can show
     * in its place.
     */
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.errorView).hideLoading()
    }

    /**
     * Clears old page and tab listeners before setTabs and before adding a new listener, so each
     * call leaves exactly one tab listener.
     */
    private fun initView() {
        findViewById<CategoryTabView>(R.id.categoryTabView).findViewById<CustomViewPager>(R.id.viewPager).clearOnPageChangeListeners()

        findViewById<CategoryTabView>(R.id.categoryTabView).setTabs(
            supportFragmentManager, tabList, comingFrom, pageSource, departmentId, departmentName,
            sortingBrandDeepLink, filterPriceDeepLink, isReview, slugMain,isFromShopPromo,departmentMySqlId,isParrent
        )

        // Review entries show the passed department name rather than the server name chosen in
        // getDepartments.
        if(isReview){
            findViewById<SearchToolbarView>(R.id.toolbar).setTitle(Utils.getFirstCharacterInCap(departmentName))
        }

        // Swipe paging is off, so the page changes only through tab selection.
        findViewById<CategoryTabView>(R.id.categoryTabView).findViewById<CustomViewPager>(R.id.viewPager)
            .setPagingEnabled(false)

        findViewById<CategoryTabView>(R.id.categoryTabView).findViewById<TabLayout>(R.id.tabLayout)
            .clearOnTabSelectedListeners()

        findViewById<CategoryTabView>(R.id.categoryTabView).findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0, the "All" tab.
                    val position: Int = tab?.position ?: 0
                    val child = tabList[position]

                    // Any tab except "All" opens a new screen for that child, with isParrent false
                    // and the child passed as CATEGORY. This screen stays in the back stack.
                    if (position != 0) {
                        start(
                            this@ShopByDepartmentDetailActivity1,
                            comingFrom,
                            child.id ?: "",
                            child.mySociollaSqlId ?: 0,
                            child.name ?: "",
                            child,
                            false
                        )

                        // After 1500 ms, the pager here moves to the picked position without
                        // animation. The safe calls allow for the views no longer being found by
                        // then.
                        Handler(Looper.getMainLooper()).postDelayed({
                            findViewById<CategoryTabView>(R.id.categoryTabView)?.findViewById<CustomViewPager>(R.id.viewPager)
                                ?.setCurrentItem(
                                    position,
                                    false
                                )

                        }, 1500)
                    } else {
                        // The "All" tab only switches the pager, at once and without animation.
                        findViewById<CategoryTabView>(R.id.categoryTabView).findViewById<CustomViewPager>(R.id.viewPager)
                            .setCurrentItem(position, false)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
    }

    /**
     * Maps the toolbar's action strings to navigation. Any string that is not listed is ignored.
     */
    private fun setToolBar() {
        findViewById<SearchToolbarView>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                when (data) {
                    "home" -> {
                        val intent =
                            Intent(this@ShopByDepartmentDetailActivity1, SocoActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // SocoActivity becomes the root. finish() then closes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                    "brand" -> {
                        val intent = Intent(
                            this@ShopByDepartmentDetailActivity1,
                            ShopByBrandActivity::class.java
                        )
                        intent.putExtra("brands", "brands")
                        startActivity(intent)
                    }
                    "category" -> {
                        val i = Intent(
                            this@ShopByDepartmentDetailActivity1,
                            DeptActivity1::class.java
                        )
                        // Opening the department list replaces this screen, because finish()
                        // follows. "brand" and "bag" leave this screen in the back stack.
                        startActivity(i)
                        finish()
                    }
                    "bag" -> {
                        startActivity(
                            Intent(
                                this@ShopByDepartmentDetailActivity1,
                                MyBagActivity::class.java
                            )
                        )
                    }
                    "wishlist" -> {
                        // Users who are not logged in are sent to the login handling with
                        // "wishlist" as the reason, instead of opening the wishlist.
                        if (!BaseApplication.getPrefHelper()!!.isLoggedIn) {
                            BaseApplication.getPrefHelper()
                                .handleUserNotLoggedIn(this@ShopByDepartmentDetailActivity1, "wishlist")
                        } else {
                            startActivity(Intent(this@ShopByDepartmentDetailActivity1, WishListCollectionActivity::class.java))

                        }

                    }
                    "share" -> {

                        // The share link is built from the current state. Before a slug lookup or
                        // department load returns, the id, slugMain and name can still be empty.
                        Utils.generateDeeplinkUrlShopByCategory(
                            context = this@ShopByDepartmentDetailActivity1,
                            screenName = "Category",
                            comingFrom = comingFrom,
                            departmentId = departmentId!!,
                            mySqlId = departmentMySqlId!!.toString(),
                            category = category,
                            isParent = isParrent,
                            departmentName = departmentName,
                            slugMain = slugMain
                        )
                    }
                    "back" -> {
                        finish()
                    }
                }
            }

        })

        findViewById<SearchToolbarView>(R.id.toolbar).setOnCloseClickListener(object : SearchToolbarView.CloseClickListener {
            override fun onCloseClick() {
                finish()
            }

        })

        // The search callbacks are left empty, so typing in the toolbar has no effect on this
        // screen.
        findViewById<SearchToolbarView>(R.id.toolbar).setSearchToolbarListener(object : SearchToolbar.SearchToolbarListener {
            override fun onNavigationClickListener() {
            }

            override fun onSearch(query: String) {

            }

            override fun onTextChanged(query: CharSequence) {

            }

        })
        // The border is hidden and setUpToolbar runs after all the listeners are set.
        findViewById<SearchToolbarView>(R.id.toolbar).findViewById<View>(R.id.border).visibility = View.GONE
        findViewById<SearchToolbarView>(R.id.toolbar).setUpToolbar()
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.errorView).showLoading()
    }

    /**
     * Shows the overlay with the toast icon. The message is HTML: the text, then the title, passed
     * through Utils.getFirstCharacterInCap, in bold inside curly quotes. The overlay hides itself
     * after 2000 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(textMessage1: String?, title: String?) {
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.include_error_display).findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        findViewById<View>(R.id.include_error_display).findViewById<TextViewBrandon>(R.id.error_text_message).text =
            HtmlCompat.fromHtml("$textMessage1 <b>“${Utils.getFirstCharacterInCap(title)}”</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility = View.GONE
        }, 2000)
    }


    /**
     * With no threadMode, EventBus delivers this on the thread that posted the event, while
     * onUpdateCounterHandler asks for the main thread.
     */
    @Subscribe
    fun messageEvent(event: MessageEvent) {
        when (event.statustr) {
            MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST->{
                event.data?.let {
                    // Assumes that the data of this event type is a DetailCollectionData. Any
                    // other type throws ClassCastException here.
                    val data = it as DetailCollectionData
                    showSuccessPopupFeatured(resources?.getString(R.string.product_added_to_collection_msg_2), data.title)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_department_detail)
        viewModel =
            ViewModelProvider(this).get(ShopByDepartmentViewModel::class.java)

        // Registered before any request starts. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The cart count is requested only for logged-in or guest users. Everyone else keeps the
        // badge as it is.
        if (BaseApplication.getPrefHelper()!!.isLoggedIn || BaseApplication.getPrefHelper()!!.isGuestLogined) {
            viewModel.getCartCount()
        }
        setToolBar()
        findViewById<ErrorView>(R.id.errorView).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                if (!areDepartmentsLoaded) {
                    showLoading()
                    getDepartments()
                }
            }
        })
        // "All" is added before getDataFromIntent, so it stays at index 0, ahead of any children
        // of the category.
        val selectedCategory = Children()

        selectedCategory.name = getString(R.string.all)

        tabList.add(selectedCategory)

        getDataFromIntent()

        // An empty slugName means the id came in the extras, so departments load at once.
        // Otherwise the slug must first be turned into an id.
        if (slugName.isEmpty()) {

            showLoading()
            getDepartments()
            BaseApplication.screenTracker("ShopDepartmentCategory")
        } else {
            showLoading()
            getCategoryDetailsFromSlugName()
        }

        // Only the e-gift card slug gets its own page source. Every other entry is labelled
        // "Category Page".
        if(slugName.isNotEmpty() && slugName == "2341-e-gift-card"){
            findViewById<SearchToolbarView>(R.id.toolbar).setPageSource(" e-Gift Card Page")
        } else {
            findViewById<SearchToolbarView>(R.id.toolbar).setPageSource("Category Page")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Reacts only to the "key_total_cart_items_count" tag. The badge is shown only when the
        // counter is above 0, and a zero or null counter hides it.
        if (event.tag == "key_total_cart_items_count") {
            findViewById<SearchToolbarView>(R.id.toolbar).viewHolder.txtNotifMyBag.text = event.counter.toString()
            val counter = event.counter
            findViewById<SearchToolbarView>(R.id.toolbar).viewHolder.txtNotifMyBag.visibility =
                if (counter != null && counter > 0) View.VISIBLE else View.GONE
        }
    }

}
