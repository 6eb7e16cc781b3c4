/*
 * Shows one country of origin: the brands from that country, a banner, and a tab pager of product
 * lists with one tab per category plus a leading "All" tab. getIntentData copies the country tag
 * id, slug and name from the intent into companion fields, and every request and the toolbar title
 * read them from there. So it must run before initToolbar, initViews (whose apiCall starts the
 * banner and category requests) and hitFeaturedBrandApi. The filter button changes role with the
 * app bar: while expanded it reads see_all_products and collapses the bar, and once collapsed it
 * opens CommonFilterActivity, whose result is passed to the visible tab's fragment. EventBus is
 * registered in onCreate and unregistered in onDestroy, and it delivers wishlist updates to the
 * product adapters and collection messages to a two-second banner.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.belvarel.soco.R
import com.belvarel.soco.adapter.BrandCategoryProductAdapter
import com.belvarel.soco.adapter.BrandVoucherAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.filter.CommonFilterActivity
import com.belvarel.soco.fragment.BrandProductOriginFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.masksubscription.model.Subtag
import com.belvarel.soco.ui.shop.activity.ShopByBrandActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.ui.shop_brand_profile.AllProductFragment1ViewModel
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.databinding.ActivityMainBrandOriginBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainBrandOriginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBrandOriginBinding
    private lateinit var voucherAdapter: BrandVoucherAdapter

    /**
     * Scoped to this activity through ViewModelProvider(this), and the source of every LiveData
     * request here: brands by origin, the about-brand banner and the categories.
     */
    private lateinit var viewModel: AllProductFragment1ViewModel
    /**
     * Created in initViews and filled only when the categories response arrives, so the pager has
     * no pages until then.
     */
    private var pagerAdapter: BrandCategoryProductAdapter? = null
    private var deptFilter: DepartmentFilterPojo? = null
    /**
     * Assigned only in getBrandBanner's observer, and read later for the banner URL and the
     * product count shown on the "All" tab.
     */
    private var manufacturer: ManufacturerPojo? = null
    private var popularAdapter: GenericSocoShopAdapter<Product>? = null
    private var whatsNewAdapter: GenericSocoShopAdapter<Product>? = null
    private var popularList: ArrayList<Product> = ArrayList()
    private var voucherList: ArrayList<ProductVoucher> = ArrayList()
    private var from: String = ""
    private var imageUtils: ImageUtils? = null
    /**
     * Keys of the intent extras read in getIntentData; COUNTRY_TAG_ID and COUNTRY are also the
     * keys of the extras sent to BrandOriginSearchActivity.
     */
    private val COUNTRY_TAG_ID = "COUNTRY_TAG_ID"
    private val COUNTRY_SLUG = "COUNTRY_SLUG"
    private val COUNTRY = "COUNTRY"
    private lateinit var featureBrandAdapter: GenericSocoShopAdapter<ShopBrand>

    /**
     * These three are handed to the pager adapter when it is built, and idFilterCategoryDeepLink
     * also picks the starting tab in getCategories.
     */
    private var sortingBrandDeepLink: String = ""
    private var idFilterCategoryDeepLink: String = ""
    private var filterPriceDeepLink: String = ""

    private var featuredBrandList: ArrayList<ShopBrand> = ArrayList()
    /**
     * Set from the "COMING_FROM" extra; only the value "isReview" changes anything, switching the
     * featured brands' page source to "Review Tab".
     */
    private var comingFrom = ""

    /**
     * These are shared by every instance of this activity. Opening a second one overwrites them,
     * so onResume reads them back from this activity's intent.
     */
    companion object {
        var countryTagId: String? = null
        var countrySlug: String? = null
        var country: String? = null
    }


    /**
     * The call order matters: the intent fields are read first, and the brand adapter exists
     * before hitFeaturedBrandApi registers the observer that fills it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBrandOriginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must stay paired with the unregister in onDestroy; the two @Subscribe methods below
        // receive events only between these calls.
        EventBus.getDefault().register(this)
        imageUtils = ImageUtils()
        viewModel = ViewModelProvider(this)[AllProductFragment1ViewModel::class.java]

        getIntentData()
        initToolbar()
        initViews()
        // featureBrandAdapter is lateinit and hitFeaturedBrandApi's observer calls clearAddAll on
        // it, so it has to be created before that request.
        setAdapter()
        hitFeaturedBrandApi()

        binding.seeAllBrand.setOnClickListener {
            // The tag id is sent as an Int: a null countryTagId gives a null extra, and a
            // non-numeric one makes toInt throw NumberFormatException.
            startActivity(
                Intent(
                    this,
                    BrandOriginSearchActivity::class.java
                ).putExtra(COUNTRY_TAG_ID, countryTagId?.toInt())
                    .putExtra(
                        COUNTRY,
                        country
                    )
            )
        }

        BaseApplication.screenTracker("Brands Origins Detail")


    }

    /**
     * Only the fields are refreshed here; no request is repeated and the toolbar title keeps the
     * value set in onCreate.
     */
    override fun onResume() {
        super.onResume()
        getIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The view types 508 and 103 match the ones given to popularAdapter and whatsNewAdapter in
     * initViews; events with any other type are ignored, and the safe calls do nothing before
     * initViews has run.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 508) {
            popularAdapter?.notifyItem(event)
        } else if (event.viewType == 103) {
            whatsNewAdapter?.notifyItem(event)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun hitFeaturedBrandApi() {
        countryTagId?.let {
            viewModel.getBrandsByOrigin(
                it.toInt()
            ).observe(
                this
            ) { response ->
                if (!response.data.isNullOrEmpty()) {
                    featureBrandAdapter.clearAddAll(response.data)
                    binding.featureBrandTv.visibility = View.VISIBLE
                    // With country "Korea" the header reads the brands_from string followed by "
                    // Korea"; a null country would be written as the text "null" by the string
                    // template.
                    binding.featureBrandTv.text = "${getString(R.string.brands_from)} $country"
                    binding.seeAllBrand.visibility = View.VISIBLE
                    binding.featuredBrandRecyclerView.visibility = View.VISIBLE
                    binding.btnFilter.visibility = View.VISIBLE
                } else {
                    binding.featureBrandTv.visibility = View.GONE
                    binding.featuredBrandRecyclerView.visibility = View.GONE
                    binding.seeAllBrand.visibility = View.GONE
                }

            }
        }
    }


    /**
     * Shows the divider, dot, search and bag icons and sets the country as title; every toolbar
     * tap comes back through one callback as a string key.
     */
    private fun initToolbar() {
        binding.toolBar.viewHolder.toolbarDivider.visibility = View.VISIBLE
        binding.toolBar.viewHolder.imgDot.visibility = View.VISIBLE
        binding.toolBar.viewHolder.imgSearch.visibility = View.VISIBLE
        binding.toolBar.viewHolder.frameMyBag.visibility = View.VISIBLE
        binding.toolBar.hideShareText()
        binding.toolBar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolBar.setTitle(country)
        binding.toolBar.setPageSource("Brand Page")
        binding.toolBar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                // An empty key comes from the back icon and closes this screen; keys not listed
                // below are ignored.
                when (data) {
                    "" -> {
                        finish()
                    }
                    "wishlist" -> {
                        // The wishlist needs a signed-in user; otherwise prefHelper handles the
                        // sign-in flow, given "wishlist" as its tag.
                        if (!BaseApplication.prefHelper.isLoggedIn) {
                            BaseApplication.prefHelper.handleUserNotLoggedIn(
                                this@MainBrandOriginActivity,
                                "wishlist"
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@MainBrandOriginActivity,
                                    WishListCollectionActivity::class.java
                                )
                            )
                        }
                    }
                    "bag" -> {
                        startActivity(
                            Intent(
                                this@MainBrandOriginActivity,
                                MyBagActivity::class.java
                            )
                        )
                    }
                    "home" -> {
                        val intent = Intent(this@MainBrandOriginActivity, SocoActivity::class.java)
                        // With CLEAR_TOP, if SocoActivity already runs in this task, the
                        // activities above it, this one included, are closed instead of a second
                        // copy being stacked.
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        startActivity(intent)
                    }
                    "category" -> {
                        val intent =
                            Intent(this@MainBrandOriginActivity, DeptActivity1::class.java)
                        intent.putExtra("comingFrom", "Shop")
                        startActivity(intent)
                    }
                    "brand" -> {
                        val intent =
                            Intent(this@MainBrandOriginActivity, ShopByBrandActivity::class.java)
                        intent.putExtra("brands", "brands")
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Builds the horizontal featured-brand list on the shared featuredBrandList with view type
     * 121, and picks its page source from comingFrom.
     */
    private fun setAdapter() {
        featureBrandAdapter = GenericSocoShopAdapter(
            featuredBrandList,
            121
        )
        binding.featuredBrandRecyclerView.layoutManager =
            WrapContentLinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.featuredBrandRecyclerView.adapter = featureBrandAdapter
        // The 4dp side padding, combined with clipToPadding = false below, lets items scroll under
        // the padding while the first and last items still start 4dp in; the item spacing comes
        // from size_12dp.
        binding.featuredBrandRecyclerView.setPadding(
            Utils.dp2px(4f), 0,
            Utils.dp2px(4f), 0
        )
        binding.featuredBrandRecyclerView.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_12dp
                )
            )
        )
        binding.featuredBrandRecyclerView.clipToPadding = false

        if (comingFrom == "isReview") {
            featureBrandAdapter.setPageSourceMethod("Review Tab")
        } else {
            featureBrandAdapter.setPageSourceMethod("Brand Page")
        }
    }


    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String?, title: String?) {
        binding.includeErrorDisplay.root.visibility = View.VISIBLE
        binding.includeErrorDisplay.root.findViewById<AppCompatImageView>(R.id.error_image)
            .setImageResource(R.drawable.ic_toast_icon)
        binding.includeErrorDisplay.root.findViewById<TextViewBrandon>(R.id.error_text_message).text =
            HtmlCompat.fromHtml(
                message + " <b>“" + Utils.getFirstCharacterInCap(title) + "”</b>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Each call posts its own hide, so a second popup shown within two seconds is hidden when
        // the first one's timer fires.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.includeErrorDisplay.root.visibility = View.GONE
        }, 2000)
    }

    /**
     * Sets up the pager, the product adapters, the filter state and the two listeners that drive
     * the filter button, then starts the banner and category requests.
     */
    fun initViews() {
        pagerAdapter = BrandCategoryProductAdapter(
            true,
            supportFragmentManager,
            sortingBrandDeepLink,
            filterPriceDeepLink,
            idFilterCategoryDeepLink,
            ""
        )
        binding.viewPager.adapter = pagerAdapter
        // The tab titles come from pagerAdapter, so the tabs stay empty until getCategories adds
        // its list.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        popularAdapter = GenericSocoShopAdapter(
            popularList,
            508
        )
        whatsNewAdapter =
            GenericSocoShopAdapter(
                popularList,
                103
            )
        voucherAdapter = BrandVoucherAdapter(
            this, voucherList
        )
        deptFilter = DepartmentFilterPojo()
        deptFilter?.departmentId = manufacturer?._id

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Changing tabs drops any filter: the new tab's fragment is cleared and shown, the
            // activity flag is reset, and the button goes back to its plain filter label unless it
            // currently reads see_all_products.
            override fun onPageSelected(position: Int) {
                // fragments are offset by one against the pager position
                if (supportFragmentManager.fragments[binding.viewPager.currentItem + 1] is BrandProductOriginFragment) {
                    (supportFragmentManager.fragments[binding.viewPager.currentItem + 1] as BrandProductOriginFragment).apply {
                        clearFilter()
                        visibleChild()
                        this@MainBrandOriginActivity.isFilterApplied = false
                        this@MainBrandOriginActivity.setFilterNotApplied()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.appbar.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            // The bar counts as collapsed once scrimVisibleHeightTrigger plus the absolute offset
            // exceeds the toolbar height. For example, with height 600 and trigger 200, an offset
            // of -450 gives 650 > 600 (collapsed, filter label), while offset 0 gives 200
            // (expanded, see_all_products).
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (binding.collapsingToolbar != null && binding.collapsingToolbar.scrimVisibleHeightTrigger + Math.abs(
                        verticalOffset
                    ) > binding.collapsingToolbar.height
                ) {
                    if (isFilterApplied) {
                        setFilterApplied()
                    } else {
                        // This is written out here instead of calling setFilterNotApplied, because
                        // that method returns early while the text still reads see_all_products,
                        // which is exactly the label being replaced when the bar collapses.
                        binding.txtFilter?.text = getString(R.string.filter)
                        binding.btnFilter?.setCardBackgroundColor(ContextCompat.getColor(this@MainBrandOriginActivity, R.color.white))
                        binding.txtFilter?.setTextColor(
                            ContextCompat.getColor(
                                this@MainBrandOriginActivity,
                                R.color.black
                            )
                        )
                        val icon =
                            ContextCompat.getDrawable(this@MainBrandOriginActivity, R.drawable.ic_filter_icon)
                        binding.txtFilter?.setCompoundDrawablesWithIntrinsicBounds(
                            icon, null, null, null
                        )
                    }

                } else {
                    binding.txtFilter?.text = getString(R.string.see_all_products)
                    binding.txtFilter?.setTextColor(
                        ContextCompat.getColor(
                            this@MainBrandOriginActivity,
                            R.color.white
                        )
                    )
                    binding.btnFilter?.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@MainBrandOriginActivity,
                            R.color.colorLipstick
                        )
                    )
                    binding.txtFilter?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

            }
        })

        // The button's label decides what it does: "filter" or "filtered" (compared ignoring case)
        // opens the filter screen, and any other label collapses the bar, which makes the offset
        // listener switch the label to filter.
        binding.btnFilter.setOnClickListener {
            if (binding.txtFilter.text.toString().equals(getString(R.string.filter), true)
                || binding.txtFilter.text.toString().equals(getString(R.string.filtered), true)
            ) {
                val intent = CommonFilterActivity.newIntent(
                    this,
                    deptFilter, "shop_by_origin_intent", isFilterApplied
                )
                launchOnActivityResultFilter.launch(intent)
                // Called right after the launch, so the filter screen slides in and this one
                // slides out.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            } else {
                binding.appbar.setExpanded(false)
            }
        }

        // Runs last, after pagerAdapter exists, because the categories observer adds its pages to
        // that adapter.
        apiCall()
    }

    /**
     * True after a filter result with at least one selection; false after an empty result, a tab
     * change or clearFilter. It picks "filtered" over "filter" when the bar collapses and is
     * passed to the filter screen.
     */
    private var isFilterApplied = false

    /**
     * Both the slug and the tag id must be present; if either is null, neither the banner nor the
     * categories are requested and the pager stays empty.
     */
    private fun apiCall() {
        countrySlug?.let { countrySlugId ->
            countryTagId?.let {
                getBrandBanner(countrySlugId, it.toInt())
                getCategories(it.toInt())
            }
        }
    }

    /**
     * The name reads opposite to the result: it returns false only for ERROR, after showing the
     * message on errorView, and true for any other status, including null, so callers continue on
     * true.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        var isError = true
        if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(message)
            isError = false
        }
        return isError
    }

    /**
     * For tag id 12 the filter sent is {"country_tag_id":"12"}. A null response, an ERROR or null
     * data hides the filter button instead of showing the banner.
     */
    private fun getBrandBanner(countrySlugId: String, countryTagId: Int) {
        val map: HashMap<String, String> = HashMap()
        map["filter"] = "{\"country_tag_id\":\"$countryTagId\"}"
        viewModel.getAboutBrand(countrySlugId, map).observe(this) { response ->
            if (response != null && checkForError(
                    response.status,
                    response.message
                ) && response.data != null
            ) {
                manufacturer = response.data
                setMainBanner()
            } else {
                binding.btnFilter.visibility = View.GONE
            }
        }
    }

    private fun getCategories(countryId: Int) {
        val map: HashMap<String, String> = HashMap()
        // For countryId 12 the filter sent is {"brand.country_tag_id":"12","is_children":true}.
        map["filter"] = "{\"brand.country_tag_id\":\"" + countryId + "\",\"is_children\":true}"
        viewModel.getCategories(map).observe(this) { response ->
            if (response.status == ResponseStatus.SUCCESS) {
                if (!response.data.isNullOrEmpty()) {
                    // The synthetic "All" tab always comes first, with id "0", marked clicked; its
                    // count is null if the banner response has not arrived yet.
                    val categoryBrands = CategorySocoBrand()
                    categoryBrands.name = getString(R.string.all)
                    categoryBrands.isClicked = true
                    categoryBrands.totalProducts = manufacturer?.totalProduct
                    categoryBrands.id = "0"
                    val categoryList = ArrayList<CategorySocoBrand>()
                    categoryList.add(categoryBrands)
                    categoryList.addAll(response.data as Collection<CategorySocoBrand>)
                    pagerAdapter?.addAll(categoryList, from)
                    // With n categories the pager holds n + 1 pages, so a limit of n keeps every
                    // page within reach of the current one. For example, 5 categories give 6 pages
                    // and a limit of 5, and no tab's fragment is dropped.
                    binding.viewPager.offscreenPageLimit = (response.data as List<*>).size
                    // Because of the final `|| isNotEmpty()`, the whole condition holds exactly
                    // when idFilterCategoryDeepLink is non-empty; the sorting value has no effect
                    // on it.
                    if (!sortingBrandDeepLink.equals("", ignoreCase = true)
                        && !idFilterCategoryDeepLink.equals(
                            "",
                            ignoreCase = true
                        ) || idFilterCategoryDeepLink.isNotEmpty()
                    ) {
                        // The index is looked up in the full list, which includes the All tab.
                        val index = categoryList.indexOfFirst { category ->
                            category.id == idFilterCategoryDeepLink
                        }
                        // If no tab has the deep-link id, indexOfFirst returns -1 and the pager
                        // stays on "All".
                        if (index >= 0) binding.viewPager.currentItem = index
                    }
                }
            }
        }
    }

    /**
     * A non-empty mobile banner URL shows the banner and its card and loads the image through
     * ImageUtils' cached loader; a null or empty URL hides both.
     */
    private fun setMainBanner() {
        if (manufacturer?.countryMobileBanner?.isNotEmpty() == true) {
            binding.imgBanner.visibility = View.VISIBLE
            binding.cardContainer.visibility = View.VISIBLE
           imageUtils?.showImageWithCache(
               this,
               binding.imgBanner,
               manufacturer?.countryMobileBanner ?: ""
           )
        } else {
            binding.imgBanner.visibility = View.GONE
            binding.cardContainer.visibility = View.GONE
        }
    }


    /**
     * A missing extra leaves the companion field null, while comingFrom becomes the text "null"
     * because toString is called on the nullable result.
     */
    private fun getIntentData() {
        countryTagId = intent.extras?.getString(COUNTRY_TAG_ID)
        countrySlug = intent.extras?.getString(COUNTRY_SLUG)
        country = intent.extras?.getString(COUNTRY)
        comingFrom = intent.extras?.getString("COMING_FROM").toString()
    }

    /**
     * Registered as a property initialiser, so the launcher exists before the activity is started,
     * as registerForActivityResult requires.
     */
    private val launchOnActivityResultFilter =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == CommonFilterActivity.RESULT_CODE) {
                val s = supportFragmentManager
                // The size check keeps the currentItem + 1 lookup inside the fragment list; a
                // result with no "FILTER_POJO" extra changes nothing.
                if (s.fragments.size > binding.viewPager.currentItem + 1) {
                    val fragment1 =
                        s.fragments[binding.viewPager.currentItem + 1] as BrandProductOriginFragment
                    result.data?.let {
                        if (it.hasExtra("FILTER_POJO")) {
                            // On API 33 and later the typed getParcelableExtra is used, and before
                            // that the untyped one with a safe cast. A missing or mistyped value
                            // falls back to a new DepartmentFilterPojo, so the deptFilter!! calls
                            // below always have a value.
                            deptFilter =
                                (if (Build.VERSION.SDK_INT >= 33) {
                                    it.getParcelableExtra("FILTER_POJO", DepartmentFilterPojo::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getParcelableExtra<Parcelable>("FILTER_POJO") as? DepartmentFilterPojo
                                })
                                    ?: DepartmentFilterPojo()
                            // The flag starts true only when isAvailableSociolla is exactly false,
                            // and null counts as not false. If every check below also shows
                            // nothing selected, the fragment gets setFilter(false). Any selection,
                            // for example isSale = true, leads to setFilter(true) and the
                            // "filtered" label. In both cases the variable ends up holding whether
                            // a filter is applied.
                            var isFilterEmpty = deptFilter?.isAvailableSociolla == false
                            if (deptFilter?.skinConcern.isNullOrEmpty() &&
                                deptFilter?.skinTypes.isNullOrEmpty() &&
                                deptFilter?.isRating != true &&
                                deptFilter?.isPrice != true &&
                                deptFilter?.isSale != true &&
                                deptFilter?.isPreOrder != true &&
                                deptFilter?.isBundle != true &&
                                isFilterEmpty
                            ) {

                                fragment1.setFilter(false, deptFilter!!)
                                isFilterEmpty = false

                                setFilterNotApplied()
                            } else {
                                fragment1.setFilter(true, deptFilter!!)
                                isFilterEmpty = true
                                setFilterApplied()
                            }
                            isFilterApplied = isFilterEmpty
                        }
                    }
                }
            }
        }

    /**
     * Returns early while the text is null or reads see_all_products, so an expanded bar keeps its
     * see-all label; otherwise it shows the plain filter label, white card, black text and filter
     * icon.
     */
    private fun setFilterNotApplied() {
        val s = binding.txtFilter?.text
        if (s == null || s == getString(R.string.see_all_products)) return
        binding.txtFilter.text = getString(R.string.filter)
        binding.btnFilter.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.txtFilter.setTextColor(ContextCompat.getColor(this, R.color.black))
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_filter_icon)
        binding.txtFilter.setCompoundDrawablesWithIntrinsicBounds(
            icon, null, null, null
        )
    }

    /**
     * Unlike setFilterNotApplied, this has no early return and overwrites the label even while it
     * reads see_all_products.
     */
    private fun setFilterApplied() {
        binding.txtFilter.text = getString(R.string.filtered)
        binding.btnFilter.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.txtFilter.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.txtFilter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tick_rose_pink, 0, 0, 0
        )
    }

    /**
     * Resets only the listed flags and selections, setting ratingText to "0"; fields not listed,
     * such as skinTypes and isAvailableSociolla, keep their values, and nothing changes in
     * deptFilter if it is null. The fragment's own filter is not touched.
     */
    fun clearFilter() {
        isFilterApplied = false
        deptFilter?.isOrigin = false
        deptFilter?.isBrands = false
        deptFilter?.isPrice = false
        deptFilter?.isRating = false
        deptFilter?.isPreOrder = false
        deptFilter?.isAllProduct = false
        deptFilter?.isBundle = false
        deptFilter?.isSale = false
        deptFilter?.isSkinType = false
        deptFilter?.ratingText = "0"
        deptFilter?.skinConcern = ArrayList<Subtag>()
        deptFilter?.selectedBrands = ArrayList()
        deptFilter?.selectedCountries = ArrayList()
        setFilterNotApplied()
    }

    @Subscribe
    fun messageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST) {
            if (event.data != null) {
                val detailCollectionData = event.data as DetailCollectionData
                showSuccessPopupFeatured(
                    resources?.getString(R.string.product_added_to_collection_msg_2),
                    detailCollectionData.title
                )
            }
        }
    }
}
