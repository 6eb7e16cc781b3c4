/*
 * Shows the review detail page for one product and drives each of its sections from LiveData
 * returned by ReviewDetailViewModel. onCreate reads the intent (a product id, a slug, or a
 * Gson-encoded product) and builds the views and adapters. onResume then loads the product by slug
 * or by id, and setProductData or the slug observer stores it in the lateinit product and fills
 * the tab, detail, combination, write-review, add-to-bag, store and user-review sections. EventBus
 * subscribers react to a chosen combination, review likes and reports, new reviews, cart counts,
 * login and store-location requests. Much of the code reads product, so it works only after a load
 * has succeeded.
 */
package com.belvarel.soco.barcode.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PDPReviewCardAdapter
import com.belvarel.soco.adapter.ReviewBeautyProfileTagsAdapter
import com.belvarel.soco.airlocationlibrary.AirLocation
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsEventBus
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.AddReviewHide
import com.belvarel.soco.model.NewBeautyProfilePojo
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.BagProduct
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.soco.event.StoreLocationEvent
import com.belvarel.soco.soco.view.SeeOtherCombinationView
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import com.belvarel.soco.ui.reviewsection.adapter.ReviewAdapter
import com.belvarel.soco.ui.shop.fragment.SocoShopFragment
import com.belvarel.soco.ui.storepage.view.StoreAvailabilityView
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.UiKitConstants
import com.belvarel.soco.view.BottomScanView
import com.belvarel.soco.view.DialogAlertReview
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ExpertBannerView
import com.belvarel.soco.view.PreOrderAlertDialog
import com.belvarel.soco.view.ReviewProductDetailView
import com.belvarel.soco.view.ReviewProductTabView
import com.belvarel.soco.view.RootTitleRecycler
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

class ReviewDetailActivity : BaseActivity(), CallBackForFilterReturn {

    private val paramsVal : HashMap<String, String> = HashMap()
    private val paramsValHair : HashMap<String, String> = HashMap()
    private var skinType : ArrayList<String> = ArrayList()
    private var hairType : ArrayList<String> = ArrayList()
    private var skinTypeId : ArrayList<String> = ArrayList()
    private var hairTypeId : ArrayList<String> = ArrayList()
    private var mostRecentFilter : ArrayList<String> = ArrayList()
    private lateinit var viewModel: ReviewDetailViewModel
    private var productId = ""
    private var categoryId = ""
    /**
     * After getDataFromIntent this is true on every path: a true extra keeps it, and a false or
     * missing extra sets it to true. A scan entry is told apart by isFromScanBarClass, which only
     * a true extra sets, together with the scan page source.
     */
    var isScanBar = false
    private var isFromScanBarClass = false
    /**
     * Copied from the intent and posted unchanged inside AddReviewHide each time setCustomTab
     * runs.
     */
    var isEditable = false
    /**
     * Value of the "scan" extra; sendScanUserFeedback sends it together with productId.
     */
    private var scan = ""
    /**
     * One Bundle reused for the activity's lifetime. setCustomTab overwrites its product keys
     * after every load, and onSetDataFromCombination replaces its "combination" entry.
     */
    private val bundle = Bundle()
    private var addToBagUtil: AddToBagUtil? = null
    /**
     * Id of the combination that isAvailableOnOfflineStore last settled on. A second check for the
     * same id returns false, so the store list is not fetched again. storeLocationEvent clears it
     * so that a fresh location forces one more lookup.
     */
    private var oldCombinationClickedId: String? = null
    /**
     * Null until an EventBus Combinations event arrives. clickAddToBag, getStoreName,
     * isAvailableOnOfflineStore, setCustomTab and the add-to-bag image choice all read it.
     */
    private var selectedCombination: Combinations? = null
    /**
     * Set from the intent JSON in getDataFromIntent, by setProductData, or by the slug observer,
     * and each successful load replaces it. Reading it before then throws
     * UninitializedPropertyAccessException, which is why some methods first test
     * this::product.isInitialized.
     */
    private lateinit var product : Product
    /**
     * Built in initializeAirLocation only outside VN and started only by storeLocationEvent, so in
     * VN it stays null.
     */
    private var airLocation : AirLocation? = null
    var slugName = ""
    private var screenName =""
    private var pageSource = ""
    /**
     * Last store-location event received. While it holds an event whose flag is true, onResume
     * skips reloading the product, and that holds for every later resume until an event with a
     * false flag replaces it.
     */
    private var locationEvent : StoreLocationEvent? = null
    /**
     * progressBar and the dialog that holds it are created in initViews. productAddToBag shows
     * them while the add-to-bag request runs and cancels the dialog once a result arrives; the
     * user cannot cancel the dialog.
     */
    var progressBar: ProgressBar? = null
    var dialog: Dialog? = null
    /**
     * Horizontal adapter for the popular products row, created in initViews. getPopularProducts
     * fills it and onProductEvents forwards wish-list changes to it.
     */
    private lateinit var popularProductAdapter: ReviewAdapter

    /**
     * Backing list handed to PDPReviewCardAdapter; the adapter's clearAddAll replaces the cards
     * when review data arrives.
     */
    private val dataList =  ArrayList<ReviewModel>()
    private val imageReview = ""

    private lateinit var pdpReviewCardViewAdapter: PDPReviewCardAdapter<ReviewModel>

    /**
     * Start from the values SocoShopFragment holds when this activity is created. The AirLocation
     * callback overwrites them with the first reported fix as decimal strings, or sets both to
     * null when the fix list is empty. A null or empty value means no location for store checks.
     */
    var latitude : String? = SocoShopFragment.latitude
    var longitude : String? = SocoShopFragment.longitude

    /**
     * True when the response may be used, and false only for status ERROR with a non-null message.
     * So checkForError(ERROR, "timeout") is false, while checkForError(ERROR, null), SUCCESS and
     * LOADING all give true.
     */
    private fun checkForError(it: ResponseStatus?, message: String?) = !(it == ResponseStatus.ERROR && message != null)

    /**
     * Installs the add-to-bag click handler. It is installed again after each product load and
     * each combination pick, replacing the previous listener. Logged-in users add to the bag;
     * everyone else is sent to the login flow tagged "add_to_cart".
     */
    private fun clickAddToBag() = findViewById<TextViewBrandon>(R.id.add_to_bag).setOnClickListener {
        val prefHelper = BaseApplication.prefHelper
        if (prefHelper.isLoggedIn()) {
            MixPanelEvent.SetUserAttributes.sendPdpReviewData(false,true)
            // The bundle test ignores case, so "Bundle_Virtual" also matches. Bundles go to
            // AddToBagUtil with the whole product, without looking at any combination.
            if(product.classification != null && product.classification.equals("bundle_virtual",true)){
                addToBagUtil?.addToBag(product)

            } else {
                // A direct request needs both a chosen combination id and a product id. A missing
                // combination, an empty combination id or a null product id falls back to
                // AddToBagUtil with the whole product.
                val product_id = selectedCombination?.id
                if (!product_id.isNullOrEmpty()) {
                    if (product.id != null) {
                        // One unit of the chosen combination with an empty extra list. The "add"
                        // action and the pre-order flag make up the bag that productAddToBag
                        // sends.
                        val bagProduct = BagProduct(selectedCombination?.id, product.id, 1, ArrayList())
                        val bag = Bag("add", bagProduct, null)
                        // A null is_pre_order counts as not pre-order. If the server answers with
                        // a delivery or product-type conflict, productAddToBag opens the pre-order
                        // dialog with this same bag.
                        bag.setPreOrder(if (selectedCombination?.is_pre_order == true) true else false)
                        productAddToBag(bag)
                    } else {
                        addToBagUtil?.addToBag(product)
                    }
                } else {
                    addToBagUtil?.addToBag(product)
                }
            }

        } else {
            prefHelper.handleUserNotLoggedIn(
                this@ReviewDetailActivity,
                true,
                "add_to_cart"
            )
        }
    }

    /**
     * Greys out the write-review button and relabels it with R.string.reviwed. It stays disabled
     * until enableWriteReviewButton runs.
     */
    private fun disableWriteReviewButton() {
        findViewById<TextViewBrandon>(R.id.write_review).isEnabled = false
        findViewById<TextViewBrandon>(R.id.write_review).text = resources.getString(R.string.reviwed)
        findViewById<TextViewBrandon>(R.id.write_review).setTextColor(ContextCompat.getColor(this@ReviewDetailActivity,R.color.bg_status))
        findViewById<TextViewBrandon>(R.id.write_review).background = ContextCompat.getDrawable(this@ReviewDetailActivity,R.drawable.background_grey_reviewd_radius_4dp)
    }

    /**
     * Restores the enabled black style and the add-review label. Only the partly-reviewed branch
     * of logicForReviewedViewCombination calls it, for a combination the user has not reviewed.
     */
    private fun enableWriteReviewButton() {
        findViewById<TextViewBrandon>(R.id.write_review).isEnabled = true
        findViewById<TextViewBrandon>(R.id.write_review).text = resources.getString(R.string.text_add_review)
        findViewById<TextViewBrandon>(R.id.write_review).setTextColor(ContextCompat.getColor(this@ReviewDetailActivity,R.color.white))
        findViewById<TextViewBrandon>(R.id.write_review).background = ContextCompat.getDrawable(this@ReviewDetailActivity,R.drawable.background_black_radius_4dp)
    }

    /**
     * Observes the signed-in user's data and reads the beauty list of its first entry. A null or
     * empty list hides the beauty tags row and its label. A response that fails checkForError, or
     * a null beauty list, leaves both as they were.
     */
    private fun fetchUserBeautyProfile() {
        viewModel.fetchUserData().observe(this) {
            if (it != null && checkForError(it.status, it.message)) {
                if (it.data == null || it.data.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.beauty_profiles_rv).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility =
                        View.GONE
                } else {
                    // Only the first user entry is used. findSimilarBeautyCategory returns early
                    // if the product has not loaded yet.
                    it.data!![0].beauty?.let {
                        findSimilarBeautyCategory(it)
                    }
                }
            }

        }
    }

    /**
     * Picks the profile tags that matter for the product's first category and shows the user's
     * subtags under them. It returns silently when the product is not loaded, has no categories,
     * or its first category has no name. Only the first category is considered, even when the
     * product has several.
     */
    private fun findSimilarBeautyCategory(userBeauty: ArrayList<NewBeautyProfilePojo>) {
        if(!this::product.isInitialized) return

        val categories = product.categories
        if (categories.isNullOrEmpty()) return
        val category_name = categories[0].name ?: return
        val tags: ArrayList<String> = arrayListOf()
        //For each category puting required tags to search
        when {
            // Hair Care and Makeup must match exactly and with the same case. "Skincare" and "Bath
            // & Body" are matched anywhere in the name, ignoring case, so "Body Skincare" takes
            // the jeniskulit and kondisikulit strings. Any other category, such as "Hair Care &
            // Tools", takes only the jeniskulit string.
            category_name == "Hair Care" -> {
                tags.add(resources.getString(R.string.kondisirambut))
                tags.add(resources.getString(R.string.jenisrambut))
            }

            category_name == "Makeup" -> {
                tags.add(resources.getString(R.string.jeniskulit))
                tags.add(resources.getString(R.string.undertone))
                tags.add(resources.getString(R.string.warnakulit))
            }

            category_name.contains("Skincare", true) || category_name.contains("Bath & Body", true) -> {
                tags.add(resources.getString(R.string.jeniskulit))
                tags.add(resources.getString(R.string.kondisikulit))
            }

            else -> {
                tags.add(resources.getString(R.string.jeniskulit))
            }
        }

        val subTags: ArrayList<NewBeautyProfilePojo> = ArrayList()
        //for each matched tag we select subitems
        for (tag in userBeauty) {
            // An entry matches by exact name or through Utils.checkIfMatches against the tag list,
            // and the !! throws if a profile entry has a null name. The subtags of every matching
            // entry are merged, so two matching entries give one combined row.
            if (tags.contains(tag.name!!) || Utils.checkIfMatches(tags, tag.name!!)) {
                tag.subtags?.let {
                    subTags.addAll(it)
                }
            }
        }
        //Checking if we have profiles to add if not then lets not show the hidden options
        if (subTags.isEmpty()) {

            // No matching subtags means there is nothing to show, so the tags row and its label
            // are hidden rather than left as an empty list.
            findViewById<RecyclerView>(R.id.beauty_profiles_rv).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility =
                View.GONE
        } else {
            setupBeautyProfileTagsAdapter(subTags)
        }
    }

    /**
     * Fetches only the brand's description field. When that is non-empty, it stores it on
     * product.brand and re-renders the tab view with it. It needs product to be loaded, and a null
     * or empty brand id skips the request. An empty description leaves the earlier tab content as
     * it is.
     */
    private fun getAboutBrand() {
        val querryList = HashMap<String, String>()
        querryList["fields"] = "description"
        if (product.brand?.id.isNullOrEmpty()) return
        viewModel.getAboutBrand(
            product.brand?.id!!,
            querryList
        ).observe(this) {

            if (!it?.data?.description.isNullOrEmpty()) {
                product.brand?.description = it?.data?.description
                val tabView = findViewById<ReviewProductTabView>(R.id.tab_view)
                tabView.setData(product, isScanBar)
            }
        }
    }

    /**
     * Copies intent extras into fields, reading each key only when it is present, so a missing key
     * keeps the field's default. It runs after setContentView, which the scan bar lookups need,
     * and after the view model exists.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("product_id")) {
            productId = intent?.extras!!.getString("product_id", "")
        }
        if (intent.hasExtra("CATEGORY_ID")) {
            categoryId = intent?.extras!!.getString("CATEGORY_ID", "")
        }
        if (intent.hasExtra("slugname")) {
            slugName = intent?.extras!!.getString("slugname", "")
        }
        if (intent.hasExtra("screen_name")) {
            screenName = intent?.extras!!.getString("screen_name", "")
        }
        if (intent.hasExtra("page_Source")) {
            pageSource = intent?.extras!!.getString("page_Source", "")
        }
        // Resulting states: a true extra gives isScanBar true, isFromScanBarClass true and the
        // scan page source, which overrides page_Source. A false or missing extra gives isScanBar
        // true with isFromScanBarClass false.
        if (intent.hasExtra("isScanBar")) {
            isScanBar = intent?.extras!!.getBoolean("isScanBar")
            if (isScanBar) {
                isFromScanBarClass = true
                pageSource = "Scan Product Detail Page"
            } else {
                isScanBar = true
            }
        } else {
            isScanBar = true
        }
        if (intent.hasExtra("isEditable")) {
            isEditable = intent?.extras!!.getBoolean("isEditable")
        }
        // A product passed as JSON wins over product_id. productId becomes its id, and categoryId
        // becomes its default category id when that is present. product is then set before any
        // network load.
        if (intent.hasExtra("product")) {
            product =
                Gson().fromJson(intent.getStringExtra("product"), Product::class.java)
            productId = product.id.toString()
            if (product.default_category != null) {
                if (!product.default_category?.id.isNullOrEmpty()) {
                    categoryId = product.default_category?.id!!
                }
            }
        }
        if (BaseApplication.prefHelper.isLoggedIn() ||
            BaseApplication.prefHelper.isGuestLogined()
        ) {
            viewModel.cartCount
        }
        // Only scan entries carry this extra. They record the scan screen view and show the bottom
        // feedback bar. Its thumb and cross icons send "good" or "bad" feedback and hide the bar
        // either way, so the bar takes one answer.
        if (intent.hasExtra("scan")) {
            scan = intent?.extras!!.getString("scan", "")
            BaseApplication.screenTracker("ScanProductDetail")
            findViewById<BottomScanView>(R.id.botttom_horizontal).visibility = View.VISIBLE
            findViewById<BottomScanView>(R.id.botttom_horizontal).findViewById<AppCompatImageView>(R.id.thumpImage)
                .setOnClickListener {
                    sendScanUserFeedback("good")
                    findViewById<BottomScanView>(R.id.botttom_horizontal).visibility = View.GONE
                }
            findViewById<BottomScanView>(R.id.botttom_horizontal).findViewById<AppCompatImageView>(R.id.crossImage)
                .setOnClickListener {
                    sendScanUserFeedback("bad")
                    findViewById<BottomScanView>(R.id.botttom_horizontal).visibility = View.GONE
                }
        }
    }

    private fun getFilter() {
         getMostRecentFilter()
    }

    private fun getFilterTypeData(product: Product) {
        if ((product.categories ?: ArrayList()).isNotEmpty()) {
            product.categories?.find { categories -> categories.name == "Hair Care" }
        }
    }

    private fun getHairFilter() {
        try {
            paramsValHair.put(
                "filter",
                "{\"type\":\"beauty-profile\",\"code\":\"kondisi-rambut\" }"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        hairType.add("All Hair Type")
        hairTypeId.add("0")
        viewModel.getHairFilter(paramsValHair)
            .observe(this) { newBeautyProfilePojo ->
                if (!newBeautyProfilePojo.data.isNullOrEmpty() && !newBeautyProfilePojo.data!![0].subtags.isNullOrEmpty()) {
                    for (i in newBeautyProfilePojo.data!![0].subtags!!.indices) {
                        newBeautyProfilePojo.data!![0].subtags!![i]?.name?.let {
                            hairType.add(
                                it
                            )
                        }

                        hairTypeId.add(newBeautyProfilePojo.data!![0].subtags!![i].id.toString())
                    }
                }
            }
    }

    private fun getHairTypeFilterList() {
        getHairFilter()
    }

    private fun getMostRecentFilter() {
        mostRecentFilter.add("Newest")
        mostRecentFilter.add("Most Helpful")
        mostRecentFilter.add("Oldest")
    }

    /**
     * Observes the view model's popular products. A non-success status, null data or an empty list
     * hides the section. Otherwise the section is shown and filled, except for scan entries whose
     * product has reviews. It is called from onResume, postLoginEvent and the slug load.
     */
    private fun getPopularProducts() {
        viewModel.popularProducts.observe(this) {
            if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                if (it.data!!.isNotEmpty()) {
                    // Scan entries with reviews hide the popular list. Any product not yet loaded,
                    // or one with no reviews, shows it. addData replaces the items, so repeated
                    // calls show each product once.
                    if (this::product.isInitialized && (product.review_stats?.total_reviews ?: 0) != 0) {
                        if(isFromScanBarClass){
                            findViewById<RootTitleRecycler>(R.id.popular_products_root_title).visibility = View.GONE
                        } else {
                            findViewById<RootTitleRecycler>(R.id.popular_products_root_title).visibility = View.VISIBLE
                            popularProductAdapter.addData(it.data!!)
                        }
                    } else {
                        findViewById<RootTitleRecycler>(R.id.popular_products_root_title).visibility = View.VISIBLE
                        popularProductAdapter.addData(it.data!!)
                    }
                } else {
                    findViewById<RootTitleRecycler>(R.id.popular_products_root_title).visibility = View.GONE
                }
            } else {
                findViewById<RootTitleRecycler>(R.id.popular_products_root_title).visibility = View.GONE
            }
        }
    }

    /**
     * Loads the product by productId and hands the result to setProductData. An empty productId
     * does nothing, not even the loading view.
     */
    private fun getProductDataAndSetObserver(isFromWriteReview: Boolean = false) {
        if (productId.length > 0) {
            showLoading()
            // Offline mode calls getReviewOfflineProductDetail with a filter of the form
            // {"store_id":"<id>"} built from BaseApplication.storeId. It passes no page source, so
            // the tracking event gets the default empty string. Online mode passes pageSource from
            // the intent.
            if (BaseApplication.isFromOffline) {
                val storeId = BaseApplication.storeId
                val queryList = HashMap<String, String>()
                queryList["filter"] = "{\"store_id\":\"" + storeId + "\"}"
                viewModel.getReviewOfflineProductDetail(
                    productId,
                    queryList
                )
                    .observe(this) {
                        setProductData(it)
                        hideLoading()
                    }
            } else {
                viewModel.getProductDetailById(productId)
                    .observe(this) {
                        setProductData(it, pageSource)
                        hideLoading()
                    }
            }
        }
    }

    /**
     * Slug-based variant of the load. On success it stores the product, sets productId from it,
     * starts the popular products observer and fills the same sections as setProductData, plus a
     * screen-loaded analytics event with screenName. Unlike setProductData, it runs the
     * reviewed-state logic only when the product has no combinations, and it does not check store
     * availability. An ERROR result shows the error view, and the loading view is hidden for every
     * result.
     */
    private fun getProductDataAndSetObserverSlug() {
        if (slugName.length > 0) {
            showLoading()
            viewModel.getProductDetailBySlug(slugName).observe(this) {
                if (it != null && it.status == ResponseStatus.SUCCESS) {
                    // The !! throws if a SUCCESS result carries null data.
                    product = it.data!!
                    productId = product.id.toString()
                    getPopularProducts()
                    val tabView = findViewById<ReviewProductTabView>(R.id.tab_view)
                    tabView.setData(product, isScanBar)
                    EventTracker.SetUserAttributes.viewContentTrackEvent(product)
                    MixPanelEvent.SetUserAttributes.sendDetailReviewScreenLoadedData(product,screenName)
                    getFilterTypeData(product)
                    getAboutBrand()
                    val detailView = findViewById<ReviewProductDetailView>(R.id.product_detail_view)
                    detailView.setData(product)
                     setCustomTab()
                    setWriteReviewButton()
                    if (product.review_stats != null) {
                        product.review_stats?.total_reviews?.let { totalReviews ->
                            if (totalReviews > 0) {
                                setupUserReviews()
                            } else {
                                findViewById<TextViewBrandon>(R.id.user_review_label_tv).visibility = View.GONE
                                findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility = View.GONE
                                findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.GONE
                                findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.GONE
                                findViewById<RecyclerView>(R.id.beauty_profiles_rv).visibility = View.GONE
                                findViewById<View>(R.id.userReviewsLine).visibility = View.GONE
                            }
                        }
                    }
                    val toolbarContent = findViewById<ToolbarContent>(R.id.toolbar_content)
                    toolbarContent.setTitle(product.name)

                    // When the product has combinations, the add-to-bag button keeps its previous
                    // visibility here. onSetDataFromCombination decides it once a combination
                    // arrives.
                    if (!product.combinations.isNullOrEmpty()) {
                        findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility = View.VISIBLE
                        findViewById<View>(R.id.see_other_view).visibility = View.VISIBLE
                        val seeOtherCombinationView = findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view)
                        seeOtherCombinationView.setData(product, isScanBar)
                    } else {
                        findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility = View.GONE
                        findViewById<View>(R.id.see_other_view).visibility = View.GONE
                        logicForReviewedView(product)
                        if (product.is_active_in_sociolla != null && product.is_active_in_sociolla!!) {
                            if (product.is_in_stock != null && product.is_in_stock!!) {
                                findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.VISIBLE
                                clickAddToBag()
                            } else {
                                findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
                            }
                        } else {
                            findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
                        }
                    }
                    BaseApplication.screenTracker("PR-" + product.name)
                    if (product.is_reviewed_by_expert == true) {
                        // The comparison is case-sensitive, so only the exact "bundle_virtual"
                        // hides the expert banner here. setProductData shows the banner for any
                        // expert-reviewed product.
                        if(product.classification != "bundle_virtual") {
                            findViewById<ExpertBannerView>(R.id.expertBannerView).visibility = View.VISIBLE
                        } else {
                            findViewById<ExpertBannerView>(R.id.expertBannerView).visibility = View.GONE
                        }
                    } else {
                        findViewById<ExpertBannerView>(R.id.expertBannerView).visibility = View.GONE
                    }
                } else if (it != null && it.status == ResponseStatus.ERROR) {
                    showError(it.message)
                }
                hideLoading()
            }
        }
    }

    /**
     * Requests the first five published reviews for the loaded product. It sorts by most_relevant
     * when the beauty profile is complete and by -total_likes otherwise. The same query map goes
     * to getUserReviewCount, so the count covers the same filter. It needs product to be loaded,
     * and setupUserReviews calls it only after a load.
     */
    private fun getReviewData(isBeautyProfileCompleted: Boolean = false) {

        val reviewViewModel: HashMap<String, String> = HashMap()
        // The product id is placed inside the JSON text; for example, id 42 gives
        // {"is_published":"true","product_id":"42","elastic_search":"true"}.
        reviewViewModel["filter"] = "{\"is_published\":\"true\",\"product_id\":\"${product.id}\",\"elastic_search\":\"true\"}"
        reviewViewModel["sort"] = if(isBeautyProfileCompleted) "most_relevant" else "-total_likes"
            reviewViewModel["limit"] = "5"
        reviewViewModel["skip"] = "0"

        // A non-empty page replaces the cards through clearAddAll and then passes the product to
        // the adapter. An empty or null page hides the list but leaves the old cards in the
        // adapter.
        viewModel.getReviewData(reviewViewModel).observe(this) {
            if (it?.data != null && it.data!!.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.VISIBLE
                it.data?.let { it1 -> pdpReviewCardViewAdapter.clearAddAll(it1) }
                //Forcing set product as if from pdp
                pdpReviewCardViewAdapter.setProductFromPDPAndReview(product)
            } else {
                findViewById<RecyclerView>(R.id.userReviewRecycleView).visibility = View.GONE
            }
        }
        //setup see more option
        getUserReviewCount(reviewViewModel)
    }

    private fun getSkinFilter() {
        try {
            paramsVal.put(
                "filter",
                "{\"code\":{\"\$eq\":\"jenis-kulit\"}}"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        skinType.add(this.resources.getString(R.string.all_skin_type))
        skinTypeId.add("0")
        viewModel.getSkinFilter(paramsVal)
            .observe(this) { newBeautyProfilePojo ->
                if (!newBeautyProfilePojo.data.isNullOrEmpty() && !newBeautyProfilePojo.data!![0].subtags.isNullOrEmpty()) {
                    for (i in newBeautyProfilePojo.data!![0].subtags!!.indices) {
                        newBeautyProfilePojo.data!![0].subtags!![i].name?.let {
                            skinType.add(it)
                        }
                        skinTypeId.add(newBeautyProfilePojo.data!!.get(0).subtags!!.get(i).id.toString())
                    }
                }
            }
    }

    private fun getSkinTypeFilterList() {
        getSkinFilter()
    }

    /**
     * Asks which stores hold the selected combination near the current coordinates. Without a
     * selected combination, or with a null combination id, it does nothing. The store view is
     * shown in a loading state, then either filled or hidden when the answer fails or lists no
     * stores.
     */
    private fun getStoreName() {
        selectedCombination?.let { combination->
            val combination_id = combination.id ?: return
            findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility =
                View.VISIBLE
            val querryList = HashMap<String, String>()
            // Example: combination 7 at latitude 1.5 and longitude 2.5 gives
            // {"combination_id":"7","latitude": "1.5", "longitude": "2.5"}.
            querryList["filter"] = "{\"combination_id\":\"$combination_id\",\"latitude\": \"$latitude\", \"longitude\": \"$longitude\"}"
            findViewById<StoreAvailabilityView>(R.id.store_availability_layout).showLoading()

            findViewById<StoreAvailabilityView>(R.id.store_availability_layout).changeHeaderColor()
            viewModel.getStoreNameList(productId, querryList).observe(this) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).hideLoading()
                if (it?.status == ResponseStatus.SUCCESS && !it.data.isNullOrEmpty()) {
                    // The second setData argument is the inverse of this flag. It is true when
                    // either coordinate is null or empty, the same value isAvailableOnOfflineStore
                    // passes together with a null list.
                    val isLatLongAvailable =  !( latitude.isNullOrEmpty() || longitude.isNullOrEmpty())
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setData(
                        it.data,
                        !isLatLongAvailable,
                        combination_id,
                        productId
                    )
                } else {
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility =View.GONE
                }
            }
        }
    }

    /**
     * Shows the see-more link only when the total exceeds the five reviews already fetched. A
     * count of "12" shows see_more_reviews followed by Utils.getALLReviewCount(12); a count of "5"
     * or a null count hides the link. A count that is not a whole number makes Integer.parseInt
     * throw NumberFormatException inside the observer.
     */
    private fun getUserReviewCount(querryList: HashMap<String, String>) {
        //Getting Count of total reviews
        viewModel.getReviewDataCount(querryList).observe(this) {
            if ( it?.data != null && Integer.parseInt(it.data!!) > 5 ) {
                findViewById<TextView>(R.id.review_count).visibility = View.VISIBLE
                findViewById<View>(R.id.review_count_view).visibility = View.VISIBLE
                var text = this@ReviewDetailActivity.resources?.getString(R.string.see_more_reviews)
                text += " ${Utils.getALLReviewCount(Integer.parseInt(it.data!!))}"
                findViewById<TextView>(R.id.review_count).text = text
            } else {
                findViewById<TextView>(R.id.review_count).visibility = View.GONE
                findViewById<View>(R.id.review_count_view).visibility = View.GONE
            }
        }
        // Set on every call, whatever the count, so whenever the link is visible it opens
        // FilterReviewActivity with the product as a Parcelable extra.
        findViewById<TextView>(R.id.review_count).setOnClickListener {
            val intent = Intent(this, FilterReviewActivity::class.java)
            intent.putExtra("product", product)
            this@ReviewDetailActivity.startActivity(intent)
        }
    }

    /**
     * ErrorView doubles as the loading indicator. showLoading shows it over a hidden mainLayout,
     * and hideLoading reverses both, which also hides any error the view was showing.
     */
    private fun hideLoading() {
        findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        findViewById<ErrorView>(R.id.error_view).hideLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.VISIBLE
    }

    /**
     * Builds everything that does not depend on the product: the add-to-bag progress dialog, both
     * horizontal lists with their spacing, and the click handlers of the expert banner and the
     * beauty-profile prompts. It runs in onCreate, before onResume starts any load, because the
     * load observers use the lateinit adapters created here.
     */
    private fun initViews() {
        addToBagUtil = AddToBagUtil(this)
        dialog = Dialog(this)
        dialog!!.setContentView(R.layout.progress_dialog)
        dialog?.setCancelable(false)
        progressBar = dialog?.findViewById(R.id.progress_bar)

        popularProductAdapter = ReviewAdapter(this, ReviewAdapter.POPULAR_PRODUCTS)
        findViewById<RootTitleRecycler>(R.id.popular_products_root_title).recyclerView.adapter = popularProductAdapter
        findViewById<RootTitleRecycler>(R.id.popular_products_root_title).recyclerView.layoutManager = LinearLayoutManager( this,LinearLayoutManager.HORIZONTAL, false)

        findViewById<RootTitleRecycler>(R.id.popular_products_root_title).recyclerView.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_8dp)))

        // For add Review Comment
        pdpReviewCardViewAdapter = PDPReviewCardAdapter(dataList,findViewById<LinearLayout>(R.id.inflated_l_l))
        // The review list uses WrapContentLinearLayoutManager, while popular products use the
        // plain LinearLayoutManager; both lists scroll horizontally.
        val linearLayoutManagerMostRelevantReview = WrapContentLinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        findViewById<RecyclerView>(R.id.userReviewRecycleView).layoutManager = linearLayoutManagerMostRelevantReview
        findViewById<RecyclerView>(R.id.userReviewRecycleView).adapter = pdpReviewCardViewAdapter
        findViewById<RecyclerView>(R.id.userReviewRecycleView).addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp), 0))

        // Tapping the banner scrolls the page to the top edge of the user-review label.
        findViewById<ExpertBannerView>(R.id.expertBannerView).setOnClickListener {
            findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(0,findViewById<TextViewBrandon>(
                R.id.user_review_label_tv
            ).top)
        }

        // Sends a logged-out user to the login flow tagged "review_details".
        findViewById<TextView>(R.id.user_review_login_case_tv).setOnClickListener {
            BaseApplication.prefHelper.handleUserNotLoggedIn(this@ReviewDetailActivity,true,"review_details")
        }

        // Opens the beauty profile tab with updateBeauty false only while the profile is
        // incomplete; once it is complete, this prompt does nothing on tap.
        findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).setOnClickListener {
            if(!BaseApplication.prefHelper.isBeautyProfileCompleted()) {
                val i = Intent(this@ReviewDetailActivity, SocoUserProfileActivity::class.java)
                i.putExtra("BeautyFragment", "BeautyFragment")
                i.putExtra("redirected_from","review_detail_page")
                i.putExtra("updateBeauty",false)
                startActivity(i)
            }
        }

        // This label always opens the beauty profile tab, with updateBeauty true.
        findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).setOnClickListener {
            val i = Intent(this@ReviewDetailActivity, SocoUserProfileActivity::class.java)
            i.putExtra("BeautyFragment","BeautyFragment")
            i.putExtra("redirected_from","review_detail_page")
            i.putExtra("updateBeauty",true)
            startActivity(i)
        }

    }

    /**
     * Creates the location helper without starting it; storeLocationEvent starts it. Only the
     * first location of a non-empty list is used, and a new fix runs a store lookup when
     * isAvailableOnOfflineStore agrees.
     */
    private fun initializeAirLocation() {
        airLocation = AirLocation(
            this,
            object : AirLocation.Callback {
                override fun onSuccess(locations: ArrayList<Location>) {
                    if (locations.size > 0) {
                        latitude = locations[0].latitude.toString()
                        longitude = locations[0].longitude.toString()
                        if (isAvailableOnOfflineStore()) {
                            getStoreName()
                        }
                    } else {
                        latitude = null
                        longitude = null
                    }
                }

                // A failed fix changes nothing, so the coordinates keep their previous values.
                override fun onFailure(locationFailedEnum: AirLocation.LocationFailedEnum) {
                }
            }
        )
    }

    /**
     * Decides whether a store lookup should run and updates the store view along the way.
     * Returning true needs a loaded product that is not a bundle (case-insensitive), a country
     * other than VN, a selected combination active in offline stores, both coordinates present,
     * and a combination id different from the last one checked. With coordinates, choosing
     * combination A returns true and records A; choosing A again returns false; choosing B returns
     * true.
     */
    private fun isAvailableOnOfflineStore(): Boolean {
        if(!this::product.isInitialized) return false

        if (product.classification != null &&
            product.classification.equals("bundle_virtual",true)) {
            return false
        }
        // VN returns false without touching the store view. Together with onCreate skipping
        // AirLocation in VN, the store view is never shown there.
        if (BaseApplication.prefHelper.isCountryVN) {
            return false
        } else {
            // A combination that is inactive offline hides the view and is recorded, so the store
            // view stays hidden and no lookup runs for it.
            if (selectedCombination != null && !selectedCombination!!.is_active_in_offline_store) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility =
                    View.GONE
                oldCombinationClickedId = selectedCombination?.id
                return false
            }
            // Missing coordinates show the view in its no-location state and record the
            // combination. storeLocationEvent clears that record before asking for a location, so
            // the same combination gets checked again.
            val isLatLangNotAvailable =
                latitude.isNullOrEmpty() || longitude.isNullOrEmpty()
            if (isLatLangNotAvailable) {
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility =
                    View.VISIBLE
                findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setData(
                    null,
                    true,
                    selectedCombination?.id,
                    productId
                )
                oldCombinationClickedId = selectedCombination?.id
                return false
            } else {
                // With coordinates but no pick yet, the view asks the user to choose a
                // combination. setProductData reaches this branch right after a load.
                if (selectedCombination == null) {
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).visibility =
                        View.VISIBLE
                    findViewById<StoreAvailabilityView>(R.id.store_availability_layout).setSelectCombMsg()
                    return false
                } else if (oldCombinationClickedId.equals(
                        selectedCombination?.id
                    )
                ) {
                    return false
                }
                // Recorded only on the path that returns true, so the caller's getStoreName runs
                // once for each new combination.
                oldCombinationClickedId = selectedCombination?.id
            }
            return true
        }
    }

    /**
     * Sets the reviewed banner and write-review button from product-level flags after a load. The
     * branches are checked in order. A missing classification or a bundle hides the banner, and so
     * do a logged-out user and a product without combinations. A first combination with a
     * non_specify name is treated on its own. Otherwise the two reviewed flags and the combination
     * count pick the label.
     */
    private fun logicForReviewedView(product: Product) {
        if (product.classification == null ||
            product.classification.equals("bundle_virtual",true)) {
            findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
            return
        }

        if(!BaseApplication.prefHelper.isLoggedIn()) {
            findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
        } else if (product.combinations.isNullOrEmpty()) {
            findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
        } else if (product.combinations?.get(0)?.attributes?.non_specify?.name != null) {
            if (product.is_reviewed) {
                disableWriteReviewButton()
                findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_review)
            } else {
                findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
            }
        } else if (product.is_reviewed == true && product.is_reviewed_combination == true &&
            (product.combinations?.size ?: 1) > 1) {
            // Combinations are non-empty on this path, so the size fallback of 1 is not used. With
            // more than one combination and both flags true, it shows already_reviewed_all and
            // disables the button.
            findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_reviewed_all)
            disableWriteReviewButton()
        } else if (product.is_reviewed == false && product.is_reviewed_combination == true &&
            (product.combinations?.size ?: 1) > 1) {
            // Example: 3 combinations, is_reviewed false and is_reviewed_combination true give the
            // some-combinations label and leave the button as it was.
            findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_reviewed_some_combination)
        } else if (product.is_reviewed == true && product.is_reviewed_combination == true) {
            // Reached only with exactly one combination, because more than one would have matched
            // a branch above.
            findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_review)
            disableWriteReviewButton()
        } else {
            findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
        }
    }

    /**
     * Makes the same decision as logicForReviewedView, but for the combination just picked.
     * Bundles and a missing classification disable the button when the product is reviewed. A
     * logged-out user or a product without combinations leaves the views untouched. The
     * non_specify test uses the picked combination. In the partly-reviewed case, the button
     * follows the picked combination's own is_reviewed flag.
     */
    private fun logicForReviewedViewCombination(product: Product, combination: Combinations) {

        if (product.classification == null ||
            product.classification.equals("bundle_virtual",true)) {
            if (product.is_reviewed) {
                disableWriteReviewButton()
            }
            findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
            return
        }

        if (BaseApplication.prefHelper.isLoggedIn() && !product.combinations.isNullOrEmpty()) {
            if (combination.attributes != null && combination.attributes?.non_specify?.name != null) {
                if (product.is_reviewed == true) {
                    findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_review)
                    disableWriteReviewButton()
                } else {
                    findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
                }
            } else if (product.is_reviewed == true && product.is_reviewed_combination == true && (product.combinations?.size ?: 1) > 1)     {
                findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_reviewed_all)
                disableWriteReviewButton()
            } else if (product.is_reviewed == false && product.is_reviewed_combination == true && (product.combinations?.size ?: 1) > 1)
            {
                findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_reviewed_some_combination)
                // Example: of 3 combinations, the user reviewed only A. Picking A disables the
                // button, and picking B enables it again.
                if (combination.is_reviewed == true) {
                    disableWriteReviewButton()
                } else {
                    enableWriteReviewButton()
                }
            } else if (product.is_reviewed == true && product.is_reviewed_combination == true) {
                findViewById<TextViewBrandon>(R.id.review_combination_title).text = resources.getString(R.string.already_review)
                disableWriteReviewButton()
            } else {
                findViewById<ReviewProductDetailView>(R.id.product_detail_view).hideReviewedView()
            }
        }
    }

    private fun openDialog(description: String, bag: Bag) {
        // Confirming marks the bag confirmed and calls productAddToBag again with it.
        PreOrderAlertDialog.openDiscardPreOrderDialog(this, null, description, ReviewDetailOpenDialogCallback(bag, this))
    }

    /**
     * Public so that the pre-order dialog callback can send the bag again. It shows the blocking
     * progress dialog and posts the bag with the saved token. On success it logs an analytics
     * event and opens the added-to-bag sheet with the combination name and an image. A null
     * resource makes the !! below throw.
     */
    fun productAddToBag(bag: Bag) {
        progressBar?.visibility = View.VISIBLE
        dialog?.show()
        viewModel
            .addToBag(bag, BaseApplication.prefHelper.getToken())
            .observe(this) { addToBagPojoObjectResource ->
                progressBar?.visibility = View.GONE
                dialog?.cancel()
                if (addToBagPojoObjectResource?.status == ResponseStatus.SUCCESS) {
                    val mFirebaseAnalyticsHelper =
                        FirebaseAnalyticsHelper(this@ReviewDetailActivity)
                    mFirebaseAnalyticsHelper.setId("SOCIOLLA:AddToBag")
                    mFirebaseAnalyticsHelper.setName("Product ID: " + product.id + " \nProduct name: " + product.name + " \nBrand name: " + product.brand?.name)
                    mFirebaseAnalyticsHelper.sendEvent()
                    // Combination image first, then the product image
                    val images =
                        if (!selectedCombination?.images.isNullOrEmpty() && !selectedCombination?.images?.get(0)?.url.isNullOrEmpty()) {
                            selectedCombination?.images?.get(0)?.url
                        } else if (!product.images.isNullOrEmpty() && !product.images?.get(0)?.url.isNullOrEmpty()) {
                            product.images?.get(0)?.url
                        } else ""

                    AddToBagViewBottomSheet.show(
                        this, product,
                        addToBagUtil?.getCombinationName(selectedCombination?.attributes),
                        images ?: "",
                        pageSource
                    )
                } else {
                    // Two server messages map to pre-order dialogs with different texts, and both
                    // carry the same bag back. Any other failure shows its message in a snackbar.
                    if (addToBagPojoObjectResource!!.message ==
                        "CONFLICT_DELIVERY_DATE"
                    ) {
                        openDialog(
                            resources.getString(R.string.pre_order_alert_2),
                            bag
                        )
                    } else if (addToBagPojoObjectResource.message ==
                        "CONFLICT_PRODUCT_TYPE"
                    ) {
                        openDialog(
                            resources.getString(R.string.pre_order_alert_1),
                            bag
                        )
                    } else {
                        SnackBarUtils.onFailed(
                            findViewById<RelativeLayout>(R.id.rootRelative),
                            addToBagPojoObjectResource.message
                        )
                    }
                }
            }
    }

    /**
     * Sends the scan feedback with the scan value and productId. Only a response with non-null
     * data shows the thank-you snackbar; any other result shows nothing.
     */
    private fun sendScanUserFeedback(feedBack: String) {
        viewModel.sendScanFeedBack(feedBack, scan, productId)
            .observe(this) { scanFeedbackResource ->
                if (scanFeedbackResource?.data != null) {
                    SnackBarUtils.onSuccess(
                        findViewById<RelativeLayout>(R.id.rootRelative),
                        "Terima kasih atas feedbacknya.")
                }
            }
    }

    /**
     * Fills the shared bundle with product fields and posts AddReviewHide with isEditable. A
     * missing brand, name or image each becomes an empty string.
     */
    private fun setCustomTab() {
        val manufacturerName = product.brand?.name ?: ""
        val productName = if(!product.name.isNullOrEmpty()) product.name else ""
        // The first image's URL is used only when the list exists, its first entry is non-null and
        // the URL is non-empty.
        val productImageUrl = if(product.images != null && product.images!!.isNotEmpty() && product.images!![0] != null && !product.images!![0]?.url.isNullOrEmpty()) product.images!![0]!!.url!! else ""
        // The !! throws when the id is null, and 0 passes through unchanged. A null is_in_stock
        // further down counts as not available for order.
        val sempak = if (product.my_sociolla_sql_id == 0) 0 else product.my_sociolla_sql_id!!
        bundle.putString("MANUFACTURER_NAME", manufacturerName)
        bundle.putString("PRODUCT_NAME", productName)
        bundle.putString("PRODUCT_ID", productId)
        bundle.putInt("SOCIOLLA_ID",sempak)
        bundle.putString("PRODUCT_IMAGE_URL", productImageUrl)
        bundle.putBoolean("availablefororder", product.is_in_stock == true)
        bundle.putParcelable("product", product)
        bundle.putParcelable("combination",selectedCombination)
        // Posted after the bundle is filled, on every load, so AddReviewHide subscribers get
        // isEditable again after each refresh.
        EventBus.getDefault().post(AddReviewHide(isEditable))
    }

    /**
     * Applies a product load result. SUCCESS stores the product and fills the tab, detail,
     * toolbar, expert banner, combination picker, reviewed state, add-to-bag button, store view
     * and review sections, in that order. ERROR shows the error view and hides all review prompts,
     * while a null result or any other status changes nothing. product is assigned first because
     * getAboutBrand, setCustomTab and isAvailableOnOfflineStore all read it.
     */
    private fun setProductData(it: Resource<Product>?,pageSource : String = "") {
        if (it != null && it.status == ResponseStatus.SUCCESS) {
            product = it.data!!
            val tabView = findViewById<ReviewProductTabView>(R.id.tab_view)
            tabView.setData( product,isScanBar)
            EventTracker.SetUserAttributes.viewContentTrackEvent(product,pageSource)
            getFilterTypeData(product)
            getAboutBrand()
            val detailView = findViewById<ReviewProductDetailView>(R.id.product_detail_view)
            detailView.setData( product)
            setCustomTab()
            setWriteReviewButton()
            val toolbarContent = findViewById<ToolbarContent>(R.id.toolbar_content)
            toolbarContent.setTitle(product.name)


            if (product.is_reviewed_by_expert == true) {
                findViewById<ExpertBannerView>(R.id.expertBannerView).visibility = View.VISIBLE
            } else {
                findViewById<ExpertBannerView>(R.id.expertBannerView).visibility = View.GONE
            }

            // Both branches run logicForReviewedView; only the picker's visibility and data
            // differ.
            if (!product.combinations.isNullOrEmpty()) {
                findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility = View.VISIBLE
                findViewById<View>(R.id.see_other_view).visibility = View.VISIBLE
                val seeOtherCombinationView = findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view)
                seeOtherCombinationView.setData(product,isScanBar)
                logicForReviewedView(product)
            } else {
                findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility = View.GONE
                findViewById<View>(R.id.see_other_view).visibility = View.GONE
                logicForReviewedView(product)
            }
            // The button shows only when both flags are true, and a null flag counts as false. For
            // products with combinations, onSetDataFromCombination makes this decision again for
            // each picked combination.
            if (product.is_active_in_sociolla != null && product.is_active_in_sociolla!!) {
                if (product.is_in_stock != null && product.is_in_stock!!) {
                    findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.VISIBLE
                    clickAddToBag()
                } else {
                    findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
                }
            } else {
                findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
            }
            // Right after a load with coordinates but no combination chosen, this shows the
            // choose-a-combination message and returns false.
            if (isAvailableOnOfflineStore()) {
                getStoreName()
            }
            BaseApplication.screenTracker("PR-" + product.name)

            // Reviews load only when review_stats and total_reviews are non-null and the total is
            // above 0. A total of 0 hides every review section, and null stats leave the sections
            // as they were.
            if (product.review_stats != null) {
                product.review_stats?.total_reviews?.let { totalReviews ->
                    if (totalReviews > 0) {
                        setupUserReviews()
                    } else {
                        findViewById<TextViewBrandon>(R.id.user_review_label_tv).visibility = View.GONE
                        findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility = View.GONE//Beauty
                        findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.GONE //Login
                        findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.GONE //Enter Beauty Profile
                        findViewById<RecyclerView>(R.id.beauty_profiles_rv).visibility = View.GONE
                        findViewById<View>(R.id.userReviewsLine).visibility = View.GONE
                    }
                }
            }

        } else if (it != null && it.status == ResponseStatus.ERROR) {
            // The error branch hides the same review sections as a zero-review product.
            showError(it.message)
            findViewById<TextViewBrandon>(R.id.user_review_label_tv).visibility = View.GONE
            findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility = View.GONE//Beauty
            findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.GONE //Login
            findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.GONE //Enter Beauty Profile
            findViewById<RecyclerView>(R.id.beauty_profiles_rv).visibility = View.GONE
            findViewById<View>(R.id.userReviewsLine).visibility = View.GONE
        }
    }

    /**
     * Runs once in onCreate: the back arrow finishes, the three-dots icon opens the promotion menu
     * popup, and the bag icon opens the cart. The title set here is replaced by the product name
     * after each load.
     */
    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_content).setTitle(getString(R.string.detail_review))
        findViewById<ToolbarContent>(R.id.toolbar_content).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar_content).setOnClickLeft(object: OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })

        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        val timeline = PromotionMenuTimeline(this)
        timeline.setData()

        // A new PopupWindow is created on each tap, around the one timeline view built above. The
        // timeline's data is refreshed with the product only once the product has loaded; until
        // then it keeps the setData() defaults.
        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.icMenuThreeDots.setOnClickListener { view ->
            if(this::product.isInitialized) {
                timeline.setData("review_detail_page",productId,"",findViewById<ToolbarContent>(R.id.toolbar_content).getTitle() ?: "",product.url_sociolla ?: "")
            }
            val popupWindow = PopupWindow(timeline, Utils.dp2px(210F), ViewGroup.LayoutParams.WRAP_CONTENT, true)
           timeline.setPopup(popupWindow)

            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            popupWindow.isOutsideTouchable = false
            // A View can have only one parent, so the timeline is detached from the previous popup
            // before a new one shows it. Otherwise adding it again would throw
            // IllegalStateException.
            if (popupWindow.contentView.parent != null) {
                (popupWindow.contentView.parent as ViewGroup).removeView(popupWindow.contentView)
            }
            popupWindow.showAsDropDown(view)
        }

        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.frameMyBag.visibility = View.VISIBLE
        // Logged-in and guest users open MyBagActivity for a result with request code 4009.
        // Everyone else goes to the login flow tagged "my_bag".
        findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.frameMyBag.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn() || BaseApplication.prefHelper.isGuestLogined()) {
                val intent = Intent(this, MyBagActivity::class.java)
                startActivityForResult(intent, 4009)
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this@ReviewDetailActivity, "my_bag")
            }
        }
    }

    /**
     * Shows the write-review button only when is_active_in_review is true. It never hides the
     * button, so a false or null flag leaves the layout's visibility. The click handler is
     * installed again on every load.
     */
    private fun setWriteReviewButton() {
        if (product.is_active_in_review != null && product.is_active_in_review!!) {
            findViewById<TextViewBrandon>(R.id.write_review).visibility = View.VISIBLE
        }
        findViewById<TextViewBrandon>(R.id.write_review).setOnClickListener {
            val isConnected = NetworkUtils.isNetworkConnected(this@ReviewDetailActivity)
            // When offline it only shows a toast; the handler carries on and may still open the
            // write-review screen.
            if (!isConnected) {
                Toast.makeText(
                    this@ReviewDetailActivity,
                    resources.getString(R.string.connection_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
            val prefHelper = BaseApplication.prefHelper
            if (prefHelper.isLoggedIn()) {
                // The write-review screen opens only when DialogAlertReview.checkIfDialogToShow
                // returns false for this activity.
                if(!DialogAlertReview.checkIfDialogToShow(this@ReviewDetailActivity)){
                    //sending mix panel event for add review
                    MixPanelEvent.SetUserAttributes.sendPdpReviewData(true,false)
                    val mIntent = Intent(this@ReviewDetailActivity, WriteReviewContainerActivity::class.java)
                    // The name extra falls back to the brand name, and with neither it is not set.
                    if (product.name != null) {
                        mIntent.putExtra("product_name", product.name)
                    } else if (product.brand != null && product.brand!!.name  != null){
                        mIntent.putExtra("product_name", product.brand?.name)
                    }
                    // Converted the same way as in setCustomTab: 0 stays 0 and a null id throws at
                    // !!. Here it is sent as a string, while setCustomTab stores it as an Int.
                    mIntent.putExtra("SOCIOLLA_ID" , "${if (product.my_sociolla_sql_id == 0) 0 else product.my_sociolla_sql_id!!}")
                    mIntent.putExtra("id_product", "" + product.id)
                    startActivity(mIntent)
                }

            } else {
                prefHelper.handleUserNotLoggedIn(this@ReviewDetailActivity,true,"write_review")
            }
        }
    }



    /**
     * Installs a new layout manager and adapter on each call, replacing the previous tag list.
     */
    private fun setupBeautyProfileTagsAdapter(beautySubTags: ArrayList<NewBeautyProfilePojo>) {
        val layoutManagers = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.beauty_profiles_rv).layoutManager = layoutManagers
        val mAdapter = ReviewBeautyProfileTagsAdapter(this@ReviewDetailActivity,beautySubTags)
        findViewById<RecyclerView>(R.id.beauty_profiles_rv).adapter = mAdapter
    }

    /**
     * Chooses which review prompt to show and how the first five reviews are sorted. A logged-in
     * user whose stored USER_ME_DATA milestones include completed_beauty_profile gets
     * relevance-sorted reviews and the beauty tags row. Other logged-in users get likes-sorted
     * reviews and the profile prompt, and logged-out users get likes-sorted reviews and the login
     * prompt. If the stored user parses to null or has no milestones, no reviews are loaded.
     */
    private fun setupUserReviews() {
        val prefHelper = BaseApplication.prefHelper
        if (prefHelper.isLoggedIn()) {
            val user = prefHelper.readFromPreferences("USER_ME_DATA", "")
            val userPojoNew: UserPojoNew? = Gson().fromJson(user, UserPojoNew::class.java)
            if (userPojoNew != null) {
                if (userPojoNew.milestone != null) {
                    if (userPojoNew.milestone!!.contains("completed_beauty_profile")) {
                        findViewById<TextViewBrandon>(R.id.user_review_label_tv).text = getString(R.string.most_relevant_review)
                        findViewById<TextViewBrandon>(R.id.user_review_acc_beauty_profile_tv).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.GONE
                        findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.GONE
                        fetchUserBeautyProfile()
                        getReviewData(true)
                    } else {
                        // A signed-in user with an incomplete profile sees the beauty-profile
                        // prompt instead of the login prompt.
                        getReviewData(false)
                        findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.GONE
                        findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // A logged-out user sees the login prompt, and the beauty-profile prompt stays hidden.
            getReviewData(false)
            findViewById<TextView>(R.id.user_review_beauty_profile_case_tv).visibility = View.GONE
            findViewById<TextView>(R.id.user_review_login_case_tv).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the error view over a hidden mainLayout. Retry reloads by slug when slugName is set
     * and by productId otherwise, the same choice onResume makes.
     */
    private fun showError(message: String?) {
        findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.error_view).setErrorMessage(message)
        findViewById<ErrorView>(R.id.error_view).setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
                if (slugName == "") {
                    getProductDataAndSetObserver()
                } else {
                    getProductDataAndSetObserverSlug()
                }
            }
        })
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
    }

    private fun showLoading() {
        findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
        findViewById<ErrorView>(R.id.error_view).showLoading()
        findViewById<LinearLayout>(R.id.mainLayout).visibility = View.GONE
    }

    /**
     * Shows the inline toast with the message followed by the title in bold quotes, with the title
     * passed through Utils.getFirstCharacterInCap first. The toast hides after 2000 ms on the main
     * looper. A second call within 2 s leaves the first hide pending, so the toast can disappear
     * less than 2 s after the later call.
     */
    @SuppressLint("SetTextI18n")
    private fun showSuccessPopupFeatured(message: String,title : String) {
        findViewById<View>(R.id.include_error_display).visibility = View.VISIBLE
        findViewById<View>(R.id.include_error_display).
        findViewById<AppCompatImageView>(R.id.error_image).setImageResource(R.drawable.ic_toast_icon)
        findViewById<View>(R.id.include_error_display).
        findViewById<TextViewBrandon>(R.id.error_text_message).text = HtmlCompat.fromHtml(message +" <b>“${Utils.getFirstCharacterInCap(title)}”</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        Handler(Looper.getMainLooper()).postDelayed({
            findViewById<View>(R.id.include_error_display).visibility = View.GONE
        },2000)
    }

    /**
     * Runs on the posting thread (the EventBus default), and each branch updates views. A REPORT
     * event carrying a ReviewModel with a newsfeed_id shows one of two snackbars. HELPFULL updates
     * the liked card, ADD_REVIEW reloads by productId, and a collection event shows the inline
     * toast. REPORT and ADD_REVIEW are matched on statustr and HELPFULL on status.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {

        if (SocoActionTimeline.REPORT == messageEvent.statustr) {
            if(messageEvent.data is ReviewModel) {
                val reviewModel =messageEvent.data  as ReviewModel

                reviewModel.newsfeed_id?.let {
                    // A non-null message on the reported model selects the already-reported text;
                    // otherwise the success text is shown.
                    if(reviewModel.message != null) {
                        SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.rootRelative),
                            this.resources.getString(
                                R.string.label_reported_already
                            ))
                    } else {
                        SnackBarUtils.onSuccess(findViewById<RelativeLayout>(R.id.rootRelative),
                            this.resources.getString(
                                R.string.label_success_report_Lang
                            ))
                    }
                }
            }

        } else if (MessageEvent.HELPFULL == messageEvent.status) {
            // The cast is unchecked, so a HELPFULL event with other data throws
            // ClassCastException. A like without a username gets a new user object holding the
            // current username before the card is updated.
            val data = messageEvent.data as NewNewsFeedLikePojo
            if (data.user == null || data.user?.usernameNew == null) {
                val user = UserPojo()
                user.usernameNew = BaseApplication.prefHelper.username
                data.user = user
            }
            pdpReviewCardViewAdapter.setItem(data)

        }
        else if (UtilsEventBus.ADD_REVIEW == messageEvent.statustr) {
            getProductDataAndSetObserver(true)
        } else if (messageEvent.statustr == MessageEvent.ADDED_OTHER_PRODUCT_TO_COLLECTION_FROM_WISHLIST && messageEvent.data != null) {
            // A null title becomes an empty string.
            val event = messageEvent.data as DetailCollectionData
            showSuccessPopupFeatured(resources.getString(R.string.product_added_to_collection_msg_2),event.title ?: "")
        }

    }

    /**
     * Forwards only the store-page location result, and only to the fragment tagged
     * "stockAvailableFragment" when one is attached; other results stop here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UiKitConstants.STORE_PAGE_LOC_REQ_CODE) {
            val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(
                "stockAvailableFragment"
            )
            currentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Calls finish() after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The order matters. The layout must exist before getDataFromIntent looks up views, and the
     * view model must exist before it is read there. Registering on EventBus before the first load
     * lets combination and login events reach this activity. The location helper is built only
     * outside VN, matching isAvailableOnOfflineStore.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_layout)
        viewModel = ViewModelProvider(this).get(ReviewDetailViewModel::class.java)
        viewModel.init(this)
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolbar()
        initViews()
        if (!BaseApplication.prefHelper.isCountryVN) {
            initializeAirLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only wish-list events with viewType 123 reach the popular products adapter; all others are
     * ignored.
     */
    @Subscribe
    fun onProductEvents(event: WishListEvent) {
        if (event.viewType == 123)
            popularProductAdapter.notifyItem(event)
    }


    /**
     * Forwards only the store-page permission result to the fragment tagged
     * "stockAvailableFragment".
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == UiKitConstants.STORE_PAGE_PERMISSION_REQ_CODE) {
            val currentFragment: Fragment? = supportFragmentManager.findFragmentByTag(
                "stockAvailableFragment"
            )
            currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Reloads on every resume, so returning from the write-review screen, the cart or login
     * refreshes the page. Loading by id also starts the popular products observer; the slug path
     * starts it inside its own success branch.
     */
    override fun onResume() {
        super.onResume()
        // A location event with its flag true suppresses the reload for this resume and every
        // later one, until an event with a false flag replaces it.
        if (locationEvent == null || !locationEvent!!.event) {
            if (slugName == "") {
                getProductDataAndSetObserver()
                getPopularProducts()
            } else {
                getProductDataAndSetObserverSlug()
            }
        }
        getFilter()
    }

    override fun onItemClickData(item: String, from: String) {
    }

    /**
     * Handles a combination picked elsewhere and posted on EventBus. It decides whether the
     * combination is a non-specify item and toggles the combination picker, then updates the
     * detail view and stores the pick. After that it runs the store check, sets the add-to-bag
     * button and the reviewed state, and finally saves the pick into the shared bundle.
     */
    @Subscribe
    fun onSetDataFromCombination(combinations: Combinations) {
        var isCombinationAvailable = ""
        // Only a combination without variant, size and shade carries its non-specify name
        if (combinations.attributes?.variant?.name.isNullOrEmpty()
            && combinations.attributes?.size?.name.isNullOrEmpty()
            && combinations.attributes?.shade?.name.isNullOrEmpty()
            && !combinations.attributes?.non_specify?.name.isNullOrEmpty()) {
            isCombinationAvailable = combinations.attributes?.non_specify?.name!!
        }
        // A non-empty non-specify name switches the picker to nonSpecifyProduct mode and hides it.
        // Otherwise the picker switches to withOutNonSpecifyProduct and is shown.
        if (isCombinationAvailable.isNotEmpty()) {
            findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).nonSpecifyProduct()
            findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility =
                View.GONE
            findViewById<View>(R.id.see_other_view).visibility = View.GONE
        } else {
            findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).withOutNonSpecifyProduct()
            findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility =
                View.VISIBLE
            findViewById<View>(R.id.see_other_view).visibility = View.VISIBLE
        }
        if (isCombinationAvailable.isNotEmpty() && !combinations.is_active_in_offline_store) {
            findViewById<View>(R.id.see_other_view).visibility = View.GONE
            findViewById<SeeOtherCombinationView>(R.id.see_other_combination_view).visibility =
                View.GONE
        }
        val detailView = findViewById<ReviewProductDetailView>(R.id.product_detail_view)
        detailView.setDataFromCombination(combinations, product, isCombinationAvailable)
        // Stored before isAvailableOnOfflineStore, which reads selectedCombination to decide
        // whether to look up stores.
        selectedCombination = combinations
        if (isAvailableOnOfflineStore()) {
            getStoreName()
        }
        if (selectedCombination != null) {
            // Reads product's lateinit, so a combination event that arrives before the product has
            // loaded throws here. A null active flag counts as not active.
            // The button shows only when the product and the combination are both active and the
            // combination's stock is above 0.
            if (product.is_active_in_sociolla == true && selectedCombination!!.is_active_in_sociolla != null && selectedCombination!!.is_active_in_sociolla!!
            ) {
                if (selectedCombination!!.stock != null && selectedCombination!!.stock!! > 0) {
                    findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.VISIBLE
                    clickAddToBag()
                } else {
                    findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
                }
            } else {
                findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
            }
        } else {
            findViewById<TextViewBrandon>(R.id.add_to_bag).visibility = View.GONE
        }
        // Also reads product without an isInitialized check.
        logicForReviewedViewCombination(product, combinations)
        bundle.putParcelable("combination", selectedCombination)
    }

    /**
     * Runs on the main thread and handles only the cart count. Its text is set first, and the
     * badge is shown only for a count above 0; a null or zero count hides it. The notification
     * counter tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        when (event.tag) {
            "pref_notif_counter" -> {
            }

            "key_total_cart_items_count" -> {
                findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.txtNotifMyBag.text = event.counter.toString()
                if (event.counter != null && event.counter!! > 0) {
                    findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.txtNotifMyBag.visibility = View.VISIBLE
                } else {
                    findViewById<ToolbarContent>(R.id.toolbar_content).viewHolder.txtNotifMyBag.visibility = View.GONE
                }
            }
        }
    }

    /**
     * After login it reloads by productId, together with popular products. For a page opened by
     * slug, productId is set only once the slug load has succeeded.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        getProductDataAndSetObserver()
        getPopularProducts()
    }

    /**
     * Remembers the event for onResume. A true flag clears the last checked combination and starts
     * the location helper. Its success callback can then run a store lookup for the current
     * combination, even one that was checked before.
     */
    @Subscribe
    fun storeLocationEvent(event: StoreLocationEvent) {
        locationEvent = event
        if (event.event) {
            oldCombinationClickedId = null
            airLocation?.start()
        }
    }

    /**
     * Keys shared with getDataFromIntent, which reads the same strings as literals.
     */
    companion object {
        const val SLUG_NAME = "slugname"
        private const val PRODUCT_ID = "product_id"
        const val CATEGORY_ID = "CATEGORY_ID"
        const val IS_SCAN_PRODUCT = "isScanBar"
        const val IS_EDITABLE = "isEditable"
        private const val SCAN = "scan"
        private const val PRODUCT = "product"
        private const val SCREEN_NAME = "screen_name"
        private const val PAGE_SOURCE = "page_Source"

        /**
         * Opens the page by product id. The category id is stored as text only when it is given,
         * and the page source defaults to an empty string.
         */
        fun start(ctx: Context, productId: String, categoryId : Int?, screen_name: String,isEditable : Boolean? = false, pageSource : String? = "") {
            val intent = Intent(ctx, ReviewDetailActivity::class.java)
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra(IS_EDITABLE, isEditable)
            intent.putExtra(SCREEN_NAME, screen_name)
            intent.putExtra(PAGE_SOURCE, pageSource)
            if(categoryId != null) {
                intent.putExtra(CATEGORY_ID, categoryId.toString())
            }
            ctx.startActivity(intent)
        }

        /**
         * Opens the page from a full product, sent as Gson JSON text and decoded again in
         * getDataFromIntent, so product is set before the first load. The scan extra also turns on
         * the scan feedback bar.
         */
        fun start(ctx: Context, product: Product, scan: String, screen_name: String,isScanBar: Boolean, pageSource : String? = "") {
            val intent = Intent(ctx, ReviewDetailActivity::class.java)
            intent.putExtra(PRODUCT, Gson().toJson(product).toString())
            intent.putExtra(IS_SCAN_PRODUCT, isScanBar)
            intent.putExtra(SCAN, scan)
            intent.putExtra(SCREEN_NAME, screen_name)
            intent.putExtra(PAGE_SOURCE, pageSource)
            ctx.startActivity(intent)
        }

        /**
         * Opens the page by slug only. getDataFromIntent then leaves isScanBar true and the page
         * source empty, and onResume loads through getProductDataAndSetObserverSlug when the slug
         * is non-empty.
         */
        fun start(ctx: Context, slugName: String?) {
            val intent = Intent(ctx, ReviewDetailActivity::class.java)
            intent.putExtra(SLUG_NAME, slugName)
            ctx.startActivity(intent)
        }

    }

}
