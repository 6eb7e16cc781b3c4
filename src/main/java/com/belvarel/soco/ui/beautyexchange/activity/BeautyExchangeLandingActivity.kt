/*
 * Shows a rewards exchange landing screen with a header for the user's points and level, a
 * horizontal strip of category tabs, and one of two content modes. The first tab shows products:
 * an exclusive section and a paged, sortable two-column grid. Any other tab shows a paged,
 * sortable list of partner programs. onCreate wires listeners and adapters, then requests general
 * settings; that response builds the tabs and starts two product-rule requests, and each rule's
 * date range decides whether its section loads or is hidden. Shared flags such as statusExclusive,
 * statusMore, isProgramsVisible, isLoaded, page and skipForPrograms decide which blocks show, when
 * the empty view appears and when scrolling may fetch another page. EventBus events refresh
 * programs, switch tabs and update the bag badge.
 */
package com.belvarel.soco.ui.beautyexchange.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.CategoryGeneralAdapter
import com.belvarel.soco.adapter.IClickCategory
import com.belvarel.soco.adapter.PartnerProgramAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityBeautyExchangeLandingBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.bxchange.Categories
import com.belvarel.soco.model.bxchange.GeneralCategoryData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.about.activity.AboutActivity
import com.belvarel.soco.ui.beautyexchange.view.BottomSheetSortBy
import com.belvarel.soco.ui.beautyexchange.viewmodel.BeautyExchangeViewModel
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener only for the FAQ text; every other view gets its own lambda
 * listener in onCreate.
 */
class BeautyExchangeLandingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated in onCreate before any other member touches a view, so no method here may run
     * before setContentView.
     */
    lateinit var binding: ActivityBeautyExchangeLandingBinding
    /**
     * Created in initProgramsList, which onCreate calls before any path that reaches
     * getProgramsList, since getProgramsList calls clearDataSet on it right away.
     */
    private lateinit var partnerProgramAdapter: PartnerProgramAdapter
    private lateinit var productAdapter: ProductGenericAdapter
    /**
     * Stays null until the general settings response carries data, so the ?. calls from events
     * that arrive earlier do nothing.
     */
    private var categoryGeneralAdapter: CategoryGeneralAdapter? = null
    /**
     * True while a non-first category tab is open; it decides whether a scroll to the bottom pages
     * programs or products, and which block checkProgramViewVisibility reveals.
     */
    private var isProgramsVisible = false


    /**
     * Offset sent as "skip" in the programs request; reset to 0 on a fresh load, then replaced by
     * the skip value of the first item of each non-empty response.
     */
    private var skipForPrograms: Int = 0
    /**
     * Gate for load-more: set true when a non-empty page arrives, false when a load-more starts or
     * a page comes back empty or failed, so repeated scroll events near the bottom do not send
     * duplicate requests.
     */
    private var isLoaded = false // attache on scroller

    private var viewModel: BeautyExchangeViewModel? = null
    /**
     * Filled by getUserData from the saved user JSON; stays "" and 0 when nothing is saved.
     */
    private var currentUserLevel: String = ""
    private var totalSocoPoints = 0
    /**
     * Both ids are the _id of the active rule for "exclusive" or "more"; "" when the rule has no
     * id.
     */
    private var exclusiveCarpetID: String = ""
    var moreProductsCarpetID: String = ""
    /**
     * Zero-based page of the more-products grid; getSortedProductsList sends page * 10 as skip, so
     * page 2 sends "20".
     */
    var page: Int = 0
    private val productList: ArrayList<Product> = ArrayList()
    private var generalCategoryData: GeneralCategoryData? = null
    /**
     * Null on the first (product) tab, the open program category's id otherwise; sort changes and
     * refresh events reload programs only when it is set.
     */
    private var selectedCategoryId: String? = null

    /**
     * Each holds "" or "hide"; once both are "hide", neither product section has content and the
     * empty view is shown.
     */
    private var statusExclusive = ""
    private var statusMore = ""
    /**
     * Lets showEmptyView jump to the second tab once on its own; openBeautyCategoryPage clears it,
     * so a manual return to the first tab is not bounced away again.
     */
    private var isFirstTimeSwitchTabIfBeautyEmpty = true

    /**
     * Set once the more-products section is found empty, so a later exclusive response does not
     * show textMoreProductHeading again.
     */
    var isNotVisibleMore = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBeautyExchangeLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; both @Subscribe methods below then get events
        // on the main thread.
        EventBus.getDefault().register(this)
        statusBarWindow()

        viewModel = ViewModelProvider(this).get(BeautyExchangeViewModel::class.java)
        binding.linearBottomSheetSort.setOnClickListener {
            BaseApplication.screenTracker("ReviewSortFilter")
            // getSelectedText turns the current short label into the long form passed to the
            // sheet.
            BottomSheetSortBy.show(this, getSelectedText(binding.textSortBy))
                .setListener(object : BottomSheetSortBy.ClickListener {
                    override fun onClickSort(selectedSort: String, sortBy: String) {
                        // Only the text before the first "-" becomes the label; for "A - B" the
                        // label is "A".
                        val sortStr = selectedSort.split("-")
                        if (sortStr.isNotEmpty()) {
                            binding.textSortBy.text = sortStr[0].trim()
                        }
                        // keep the chosen sort for the next pages
                        this@BeautyExchangeLandingActivity.sortBy = sortBy
                        // Reloads the grid from page 0 with the new order.
                        getSortedProductsList(moreProductsCarpetID, sortBy, false)
                    }
                })
        }

        binding.linearSortPrograms.setOnClickListener {
            BottomSheetSortBy.show(this, getSelectedText(binding.textProgramSort), true)
                .setListener(object : BottomSheetSortBy.ClickListener {
                    override fun onClickSort(selectedSort: String, sortBy: String) {
                        val sortStr = selectedSort.split("-")
                        if (sortStr.isNotEmpty()) {
                            binding.textProgramSort.text = sortStr[0].trim()
                        }
                        // Maps the product sort keys onto the program sort field and keeps the
                        // leading minus; any other sortBy leaves sortCategory as it was.
                        if (sortBy == "-value_point") {
                            sortCategory = "-selling_soco_points"
                        } else if (sortBy == "value_point") {
                            sortCategory = "selling_soco_points"
                        }
                        // On the product tab selectedCategoryId is null, so only the label and
                        // sortCategory change, and the next program load uses them.
                        selectedCategoryId?.let { getProgramsList(false, it) }
                    }
                })
        }

        binding.back.setOnClickListener { finish() }
        binding.relativeBag.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                startActivity(
                    Intent(this, MyBagActivity::class.java).putExtra(
                        "isBeauty",
                        true
                    )
                )
            } else {
                // Logged-out users are passed to prefHelper with the "my_bag" tag instead of
                // opening the bag.
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    this,
                    "my_bag"
                )
            }
        }

        // Order matters: getUserData sets totalSocoPoints and currentUserLevel before the two init
        // calls pass them to the adapters, and both adapters exist before getGeneralCategory can
        // trigger a load.
        getUserData()
        initProgramsList()
        initMoreProductsData()
        getGeneralCategory()

        binding.tvFaqBeautyXchange.setOnClickListener(this)
        binding.textMyRewards.setOnClickListener {
            startActivity(Intent(this, BeautyExchangeVoucherHistory::class.java))
        }
        BaseApplication.screenTracker("SocoXchangeBeautyProduct")
    }


    /**
     * Called when a rule is missing or outside its dates. For "more" it hides the grid parts and
     * marks statusMore; otherwise it marks statusExclusive and hides the exclusive block.
     * Whichever of the two arrives second also finds the other marked "hide" and shows the empty
     * view.
     */
    private fun checkIfShowView(type: String) {
        binding.errorView.hideLoading()
        if (type == "more") {
            isNotVisibleMore = true
            statusMore = "hide"
            binding.textMoreProductHeading.visibility = View.GONE
            binding.linearSorting.visibility = View.GONE
            binding.recyclerMoreProducts.visibility = View.GONE
            if (statusExclusive == "hide") {
                binding.linearSorting.visibility = View.GONE
                binding.recyclerMoreProducts.visibility = View.GONE
                binding.exclusiveView.visibility = View.GONE
                showEmptyView()
            }
        } else {
            statusExclusive = "hide"
            if (statusMore == "hide") {
                binding.linearSorting.visibility = View.GONE
                binding.recyclerMoreProducts.visibility = View.GONE
                showEmptyView()
            }
            binding.textMoreProductHeading.visibility = View.GONE
            binding.exclusiveView.visibility = View.GONE
        }
    }

    /**
     * The automatic tab switch happens at most once; the flag is cleared even when there is no
     * second category to switch to.
     */
    fun showEmptyView() {
        binding.linearEmptyView.visibility = View.VISIBLE
        if (isFirstTimeSwitchTabIfBeautyEmpty) {
            isFirstTimeSwitchTabIfBeautyEmpty = false
            updateCategoryTabWithPosition()
        }
    }

    /**
     * The first true flag wins, so while a program tab is open a late product response keeps the
     * tab section and hides the product blocks; with all three false nothing changes.
     */
    private fun checkProgramViewVisibility(
        isProgramsVisible: Boolean,
        isExclusive: Boolean,
        isMore: Boolean,
    ) {
        if (isProgramsVisible) {
            binding.linearTabSection.visibility = View.VISIBLE
            binding.exclusiveView.visibility = View.GONE
            binding.constraintMoreProducts.visibility = View.GONE
        } else if (isExclusive) {
            binding.exclusiveView.visibility = View.VISIBLE
            binding.linearTabSection.visibility = View.GONE
        } else if (isMore) {
            binding.constraintMoreProducts.visibility = View.VISIBLE
            binding.linearTabSection.visibility = View.GONE
        }
    }


    /**
     * The settings response sets the header background (banner URL first, then color) and builds
     * the tab list. It then requests both product rules, even when data is null.
     */
    private fun getGeneralCategory() {
        binding.recyclerCategories.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewModel?.getGeneralSettings()?.observe(this, Observer {
            if (it.data != null) {
                binding.exclusiveView.setBackground(it.data)
                if (it.data.background != null) {
                    if (it.data.background?.bannerUrl?.isNotEmpty() == true) {
                        binding.imageTopBg.setImageDrawable(null)
                        ImageUtils.showImage(binding.imageTopBg, it.data.background?.bannerUrl)
                    } else if (it.data.background?.color?.isNotEmpty() == true) {
                        binding.imageTopBg.setImageDrawable(null)
                        binding.imageTopBg.setBackgroundColor(Color.parseColor(it.data.background?.color))
                    }
                }
                generalCategoryData = it.data
                // Entry 0 is a selected placeholder with no id that stands for the product tab;
                // menu categories follow from index 1.
                categoriesList.add(Categories(isSelected = true))
                if (!it.data.menu?.categories.isNullOrEmpty()) {
                    categoriesList.addAll(it.data.menu?.categories!!)
                }
                binding.recyclerCategories.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_16dp)))
                categoryGeneralAdapter =
                    CategoryGeneralAdapter(
                        categoriesList,
                        object : IClickCategory {
                            override fun onCLicked(category: Categories) {
                                if (category.id == null) {
                                    // the first tab has no id and opens the beauty product page
                                    openBeautyCategoryPage()
                                } else {
                                    openOtherCategoryPage(category)
                                }
                            }
                        }
                    )
                binding.recyclerCategories.adapter = categoryGeneralAdapter
            }
            // Both rules are requested only after settings arrive, so the tab list exists before
            // an empty result can call updateCategoryTabWithPosition.
            getProductRules("exclusive")
            getProductRules("more")
        })
    }

    private fun getMoreProductsCount(carpetId: String) {
        viewModel?.getProductsCount(carpetId)?.observe(this, Observer {
            if (it.data != null) {
                // Shows the count followed by the products string, for example "12" and that
                // string.
                binding.textMoreProductCount.text = "${it.data} ${getString(R.string.products)}"
            }
        })
    }

    /**
     * Shows loading and fetches the rule for the given type. The rule's section is loaded only
     * when both dates are present and the current time lies between them; a null rule or a rule
     * outside its range goes to checkIfShowView.
     */
    private fun getProductRules(type: String) {
        binding.errorView.showLoading()
        viewModel?.getRulesProducts(type)?.observe(this, Observer {
            if (it.data != null) {
                if (it.data.start_date != null && it.data.end_date != null) {
                    val from = it.data.start_date!!
                    val to = it.data.end_date!!
                    if (Utils.checkIfCurrentLiesBetweenTheseTime(from, to)) {
                        binding.errorView.showLoading()
                        if (type == "more") {
                            moreProductsCarpetID = it.data._id ?: ""
                            getMoreProductsCount(moreProductsCarpetID)
                            // Uses the sortBy field, so a sort chosen earlier still applies after
                            // the user switches tabs.
                            getSortedProductsList(moreProductsCarpetID, sortBy, false)
                        } else {
                            exclusiveCarpetID = it.data._id ?: ""
                            getProductsList(exclusiveCarpetID)
                        }
                    } else {
                        checkIfShowView(type)
                    }
                }
            } else {
                checkIfShowView(type)
            }
        })
    }

    private fun getProductsList(carpetId: String) {
        // Fetches the exclusive products with the fixed arguments "0" and "15" as one batch; this
        // section is not paged.
        viewModel?.getProducts(carpetId, "0", "15")?.observe(this, Observer {
            binding.errorView.hideLoading()
            if (it.data?.isNotEmpty() == true) {
                // isNotVisibleMore keeps the heading hidden when the more-products section is
                // already known to be empty.
                if (!isNotVisibleMore) binding.textMoreProductHeading.visibility = View.VISIBLE
                checkProgramViewVisibility(isProgramsVisible, true, false)
                binding.exclusiveView.setData(it.data as ArrayList<Product>, totalSocoPoints, exclusiveCarpetID)
            } else {
                // Same hiding as the non-"more" branch of checkIfShowView, for a rule that is
                // active but has no products.
                statusExclusive = "hide"
                if (statusMore == "hide") {
                    binding.linearSorting.visibility = View.GONE
                    binding.recyclerMoreProducts.visibility = View.GONE
                    showEmptyView()
                }
                binding.errorView.hideLoading()
                binding.textMoreProductHeading.visibility = View.GONE
                binding.exclusiveView.visibility = View.GONE
            }
        })
    }

    /**
     * Default product sort; the programs sheet maps it to sortCategory, whose default is the
     * matching field.
     */
    private var sortBy: String = "value_point"
    private var sortCategory: String = "selling_soco_points"

    /**
     * Index 0 is the placeholder product tab; updateCategoryTabWithPosition and the event handlers
     * depend on this layout.
     */
    private var categoriesList: ArrayList<Categories> = ArrayList()
    /**
     * A fresh load resets the offset and clears the list before the request. The params are limit
     * 10, the current skip, a JSON filter on categories.id and sortCategory. For example, category
     * "abc" on a fresh load sends skip "0" and filter {"categories.id":"abc"}.
     */
    private fun getProgramsList(
        loadMore: Boolean,
        categoryId: String
    ) {
        if (!loadMore) {
            skipForPrograms = 0
            partnerProgramAdapter.clearDataSet()
        }

        binding.errorView.showLoading()

        val param = HashMap<String, String>()
        param["limit"] = "10"
        param["skip"] = "" + skipForPrograms
        param["filter"] = "{\"categories.id\":\"$categoryId\"}"
        param["sort"] = sortCategory

        viewModel?.getProgramsList(param)?.observe(this, Observer {
            when (it.status) {
                ResponseStatus.SUCCESS -> {
                    checkProgramViewVisibility(isProgramsVisible, false, false)
                    if (!it.data.isNullOrEmpty()) {
                        // the skip of the response is used for the next load more call
                        skipForPrograms = it.data[0].skip ?: 0
                        isLoaded = true
                        if (loadMore) {
                            partnerProgramAdapter.addMore(it.data)
                        } else {
                            partnerProgramAdapter.addNewList(it.data)
                        }
                    } else {
                        isLoaded = false
                        // An empty first page still goes through addNewList; an empty later page
                        // leaves the list as it is, and isLoaded false stops further paging.
                        if (skipForPrograms == 0) {
                            it.data?.let { it1 -> partnerProgramAdapter.addNewList(it1) }
                        }
                    }
                }

                else -> {
                    // Any non-success status also blocks load-more and passes along whatever data
                    // came back.
                    isLoaded = false
                    it.data?.let { it1 -> partnerProgramAdapter.addNewList(it1) }
                }
            }
            binding.errorView.hideLoading()
        })
    }

    /**
     * Maps each of the four short sort labels to its long two-part label; any other text, such as
     * a label not in this set, gives "".
     */
    private fun getSelectedText(textView: TextView): String {
        val text = textView.text
        var selectedText = ""
        if (text == resources.getString(R.string.point_terendah_only)) {
            selectedText = resources.getString(R.string.point_terendah_tertinggi)
        } else if (text == resources.getString(R.string.point_tertinggi_onnly)) {
            selectedText = resources.getString(R.string.point_tertinggi_terendah)
        } else if (text == resources.getString(R.string.harga_terendah_only)) {
            selectedText = resources.getString(R.string.harga_terendah_tertinggi)
        } else if (text == resources.getString(R.string.harga_tertinggi_only)) {
            selectedText = resources.getString(R.string.harga_tertinggi_terendah)
        }
        return selectedText
    }

    /**
     * A fresh load resets page to 0; skip is page * 10, so the third load-more (page 3) sends
     * "30". The page size of 10 matches the itemCount > 9 threshold in the scroll listener.
     */
    private fun getSortedProductsList(carpetId: String, sortBy: String, loadMore: Boolean) {
        if (!loadMore) {
            binding.errorView.showLoading()
            page = 0
        }
        val skip = page * 10
        binding.errorView.showLoading()
        viewModel?.getSortedProducts(carpetId, sortBy, skip.toString())?.observe(this, Observer {
            binding.errorView.hideLoading()
            checkProgramViewVisibility(isProgramsVisible, false, true)
            // A non-empty page shows the sort bar and grid, and re-arms isLoaded for the next
            // load-more.
            if (!it.data.isNullOrEmpty()) {
                binding.linearSorting.visibility = View.VISIBLE
                binding.recyclerMoreProducts.visibility = View.VISIBLE
                isLoaded = true
                if (loadMore) {
                    productAdapter.addMore(it.data)
                } else {
                    productAdapter.addNewList(it.data)
                }
                binding.errorView.hideLoading()

            } else {
                // An empty first page means the section has no products, handled like
                // checkIfShowView("more"); an empty later page only marks the end of the list.
                if (page == 0) {
                    isNotVisibleMore = true
                    binding.textMoreProductHeading.visibility = View.GONE
                    binding.linearSorting.visibility = View.GONE
                    binding.recyclerMoreProducts.visibility = View.GONE
                }
                if (page == 0) statusMore = "hide"
                if (page == 0 && statusExclusive == "hide") {
                    binding.linearSorting.visibility = View.GONE
                    binding.recyclerMoreProducts.visibility = View.GONE
                    binding.exclusiveView.visibility = View.GONE
                    showEmptyView()
                }
                binding.errorView.hideLoading()
                // Turns off the adapter's load-more once a page comes back empty; isLoaded stays
                // false from the trigger, so scrolling sends no more requests.
                productAdapter.isLoadMoreEnabled(false)
            }
        })
    }

    /**
     * Reads the JSON saved under "USER_ME_DATA" and parses it with Gson; when nothing is saved,
     * the points and level keep their current values. Then renders the header.
     */
    private fun getUserData() {
        val savedUser = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if (!savedUser.isNullOrEmpty()) {
            val data = Gson().fromJson(savedUser, UserPojoNew::class.java)
            if (data != null) {
                totalSocoPoints = data.points?.count ?: 0
                currentUserLevel = data.userLevelNew ?: ""
                setLevel(data.userLevelNew)
            }
        }
        val builder = SpannableStringBuilder()
        val textPoints = SpannableString(totalSocoPoints.toString())
        // Both spans cover the whole number, for example characters 0 to 4 of "1250", before the
        // fixed suffix text is appended.
        textPoints.setSpan(StyleSpan(Typeface.BOLD), 0, totalSocoPoints.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textPoints.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorLipstick)), 0, totalSocoPoints.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(textPoints).append(" SOCO Points")
        binding.textTotalSocoPoints.text = totalSocoPoints.toString()
        binding.textSocoPointsHeader.text = builder
    }

    /**
     * Hides all three content blocks while a tab switch loads, so the old tab's content is not
     * shown; the response handlers reveal the right block through checkProgramViewVisibility.
     */
    private fun hideViewWhenApiCall() {
        binding.exclusiveView.visibility = View.GONE
        binding.constraintMoreProducts.visibility = View.GONE
        binding.linearTabSection.visibility = View.GONE
    }

    /**
     * Saves the fresh user under the same key getUserData reads and posts UPDATE_SOCO_POINT for
     * other subscribers; this activity's own handler has no branch for it. Then it re-renders the
     * header.
     */
    private fun hitUserMeApi() {
        viewModel?.getUserData()?.observe(this, Observer {
            if (it != null) {
                BaseApplication.prefHelper.saveToPreference("USER_ME_DATA", Gson().toJson(it))
                EventBus.getDefault().post(MessageEvent(MessageEvent.UPDATE_SOCO_POINT))
                getUserData()
            }
        })
    }

    private fun initMoreProductsData() {
        // Two columns; nested scrolling is off because scrollContainer scrolls the page, and its
        // listener drives load-more.
        val gridLayoutManager = GridLayoutManager(this, 2)

        binding.recyclerMoreProducts.layoutManager = gridLayoutManager
        binding.recyclerMoreProducts.isNestedScrollingEnabled = false
        productAdapter = ProductGenericAdapter(787, binding.recyclerMoreProducts, productList, null)
        // One listener does two jobs: it restyles the toolbar once scrollY passes the top of
        // cardSocoStar, and it starts load-more at the bottom.
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY >= binding.cardSocoStar.y) {
                binding.constraintPointTab.visibility = View.VISIBLE
                binding.linearToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.imageTopBg.visibility = View.INVISIBLE
                window?.statusBarColor = Color.WHITE
                binding.textTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
                ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)))
                ImageViewCompat.setImageTintList(binding.imgCartSoco, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)))
            } else {
                binding.constraintPointTab.visibility = View.GONE
                binding.imageTopBg.visibility = View.VISIBLE
                window?.statusBarColor = Color.TRANSPARENT
                binding.linearToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)))
                binding.textTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)))
                ImageViewCompat.setImageTintList(binding.imgCartSoco, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)))
            }
            // The bottom is the last child's measured height minus the container's height. With
            // content 3000 and container 1800, this fires at scrollY 1200 or more, only while
            // scrolling down.
            if (binding.scrollContainer.getChildAt(binding.scrollContainer.childCount - 1) != null &&
                scrollY >= binding.scrollContainer.getChildAt(binding.scrollContainer.childCount - 1).measuredHeight - binding.scrollContainer.measuredHeight &&
                scrollY > oldScrollY
            ) {
                if (isProgramsVisible) {
                    if (isLoaded) {
                        // More than 9 items means at least one full page of 10 was loaded; shorter
                        // lists are never paged.
                        if (partnerProgramAdapter.itemCount > 9) {
                            if (!selectedCategoryId.isNullOrEmpty()) {
                                // Cleared before the request so further scroll events at the
                                // bottom do not fire again until a page arrives.
                                isLoaded = false
                                selectedCategoryId?.let { getProgramsList(true, it) }
                            }
                        }
                    }
                } else {
                    if (isLoaded) {
                        if (productAdapter.itemCount > 9) {
                            isLoaded = false
                            // Incremented before the request so skip moves on by 10.
                            page++
                            getSortedProductsList(moreProductsCarpetID, sortBy, true)
                        }
                    }
                }
            }
        }
        // getUserData has already run in onCreate, so the adapter gets the loaded points.
        productAdapter.setTotalSocoPoints(totalSocoPoints)
        binding.recyclerMoreProducts.adapter = productAdapter
        val margin10Dp = resources.getDimensionPixelSize(R.dimen.size_8dp)
        binding.recyclerMoreProducts.addItemDecoration(RecyclerViewMargin(margin10Dp))
    }

    /**
     * Starts the programs list empty in a vertical layout and hands the adapter the user's points
     * and level once.
     */
    private fun initProgramsList() {
        binding.recyclerPrograms.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerPrograms.addItemDecoration(
            RecyclerViewMargin(
                resources.getDimensionPixelSize(
                    R.dimen.size_10dp
                )
            )
        )
        partnerProgramAdapter = PartnerProgramAdapter(this, ArrayList())
        partnerProgramAdapter.setCurrentUserData(totalSocoPoints, currentUserLevel)
        binding.recyclerPrograms.adapter = partnerProgramAdapter
    }

    /**
     * Clears the program selection and both status flags, so the two rule responses rebuild the
     * visibility from scratch. It also stops the automatic jump to the second tab, then reloads
     * both rules.
     */
    private fun openBeautyCategoryPage() {
        selectedCategoryId = null
        statusExclusive = ""
        statusMore = ""
        isNotVisibleMore = false
        isFirstTimeSwitchTabIfBeautyEmpty = false
        hideViewWhenApiCall()
        isProgramsVisible = false
        getProductRules("exclusive")
        getProductRules("more")
        BaseApplication.screenTracker("SocoXchangeBeautyProduct")
    }

    /**
     * Expects a category with a non-null id. It opens that category's programs from offset 0,
     * hides the empty view and tracks a screen name built from the title.
     */
    private fun openOtherCategoryPage(category: Categories) {
        isProgramsVisible = true
        selectedCategoryId = category.id!!
        skipForPrograms = 0
        binding.linearEmptyView.visibility = View.GONE
        hideViewWhenApiCall()
        getProgramsList(false, category.id!!)
        BaseApplication.screenTracker("SocoXchange${category.title}Voucher")
    }

    private fun scrollCategoryOnStartPosition() {
        binding.recyclerCategories.smoothScrollToPosition(0)
    }

    /**
     * Compares against the exact companion strings; null or any other level leaves the layout's
     * default images.
     */
    private fun setLevel(userLevel: String?) {
        if (userLevel == null) return
        when (userLevel) {
            SUPERSTAR -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_superstar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_group_super_star)
                binding.imageTextTitle.setImageResource(R.drawable.ic_superstar_text)
                binding.imageBeautyLevel.setImageResource(R.drawable.ic_group_super_star)
            }
            DIVASTAR -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_divastar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_group_diva_star)
                binding.imageTextTitle.setImageResource(R.drawable.ic_divastar_text)
                binding.imageBeautyLevel.setImageResource(R.drawable.ic_group_diva_star)
            }
            RISINGSTAR -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_rising_star_text)
                binding.imageLogo.setImageResource(R.drawable.ic_rising_star_small)
                binding.imageTextTitle.setImageResource(R.drawable.ic_rising_star_text)
                binding.imageBeautyLevel.setImageResource(R.drawable.ic_rising_star_small)
            }
            SOCOSTAR -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_socostar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_soco_level_down)
                binding.imageTextTitle.setImageResource(R.drawable.ic_socostar_text)
                binding.imageBeautyLevel.setImageResource(R.drawable.ic_soco_level_down)
            }
        }
    }

    /**
     * On API 23 and above, the layout draws under a transparent status bar with dark icons, so the
     * header image shows behind it; older versions keep the default.
     */
    private fun statusBarWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window?.decorView
            decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window?.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * UPDATE_SOCO_XCHANGE_CATEGORY reloads the open program category from the start and refreshes
     * the user data; on the product tab it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.UPDATE_SOCO_XCHANGE_CATEGORY) {
            selectedCategoryId?.let {
                getProgramsList(false, it)
                // update user api hit.
                hitUserMeApi()
            }
        } else if (event.statustr == MessageEvent.OPEN_SOCO_XCHANGE_BEAUTY_CATEGORY) {
            // Acts only when entry 0 is the placeholder (no id and no icon) and not already
            // selected.
            if (categoriesList.getOrNull(0)?.id == null && categoriesList.getOrNull(0)?.icon == null) {
                if (categoriesList.getOrNull(0)?.isSelected == false) {
                    categoryGeneralAdapter?.updateCategoryTab(0)
                    openBeautyCategoryPage()
                }
            }
        } else if (event.statustr == MessageEvent.OPEN_SOCO_XCHANGE_BEAUTY_OR_OTHER_CATEGORY) {
            if (categoriesList.getOrNull(0)?.id == null && categoriesList.getOrNull(0)?.icon == null) {
                // check status to re-call beauty products and select tab forcefully
                if (statusExclusive == "" || statusMore == "") {
                    categoryGeneralAdapter?.updateCategoryTab(0)
                    openBeautyCategoryPage()
                    scrollCategoryOnStartPosition()
                    return
                }
                updateCategoryTabWithPosition()
                scrollCategoryOnStartPosition()
            } else {
                updateCategoryTabWithPosition()
                scrollCategoryOnStartPosition()
            }
        }
    }

    /**
     * A selected button gets the filled background and white text; otherwise it gets the round
     * outline and purpleBrown text.
     */
    private fun updateButtonView(isSleted: Boolean, selectedButton: TextView) {
        if (isSleted) {
            selectedButton.setBackgroundResource(R.drawable.bg_selected_filter_tags)
            selectedButton.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            selectedButton.setBackgroundResource(R.drawable.ic_drawable_round_filter)
            selectedButton.setTextColor(ContextCompat.getColor(this, R.color.purpleBrown))
        }
    }

    override fun onClick(v: View?) {
        // Only the FAQ view is routed here; it opens AboutActivity.
        if (v?.id == R.id.tvFaqBeautyXchange) {
            startActivity(
                Intent(
                    this,
                    AboutActivity::class.java
                )
            )
        }
    }

    /**
     * Selects index 1, the first real category, and opens its programs; with fewer than two
     * entries nothing happens.
     */
    private fun updateCategoryTabWithPosition() {
        if (categoriesList.size > 0) {
            categoriesList.getOrNull(1)?.let {
                categoryGeneralAdapter?.updateCategoryTab(1)
                openOtherCategoryPage(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks AddToBagUtil for the cart count on every resume, including the first one after
        // onCreate.
        AddToBagUtil(this).getCartCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // The badge shows the counter and is hidden when the counter is null or 0.
        if (event.tag == "key_total_cart_items_count") {
            binding.txtCartSoco.text = event.counter.toString()
            binding.txtCartSoco.visibility = if ((event.counter ?: 0) > 0) View.VISIBLE else View.GONE
        } else if (event.tag == "KEY_ERROR_FRESH_ACCOUNT") {
            binding.textErrorInfo.text =
                resources.getString(R.string.error_msg_signup_fresh)
            binding.cardErrorMsg.visibility = View.VISIBLE
            // The fresh-account error card hides itself after 2000 ms via a main-thread Handler.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.cardErrorMsg.visibility = View.GONE
            }, 2000)
        }
    }

    /**
     * Level names that setLevel matches exactly, including case and spaces.
     */
    companion object {
        const val DIVASTAR = "Diva Star"
        const val RISINGSTAR = "Rising Star"
        const val SOCOSTAR = "SOCO Star"
        const val SUPERSTAR = "Super Star"
    }
}
