/*
 * Shows a product quick-view screen: it reads a product, a combination and a bundle name from the
 * intent, fills the header with price, rating and recommendation labels, and lists reviews.
 * onCreate builds the binding and the ReviewDetailViewModel, then calls setToolBar and initViews,
 * because initViews starts the brand and review requests through that view model. Review pages are
 * appended to the shared reviewdata list, which the adapter holds, and every change is followed by
 * notifyDataSetChanged. The most-helpful query runs first, and when it returns nothing the
 * five-star query runs instead. EventBus handlers, registered between onStart and onStop, apply
 * deletes, edits, likes and new publications to the list.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.AllReviewScanAdapter
import com.belvarel.soco.barcode.viewmodel.ReviewDetailViewModel
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityQuickViewBinding
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.event.ReviewPublished
import com.belvarel.soco.soco.view.SocoActionTimeline
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.ThumbnailViewBottomSheetPDP
import com.belvarel.soco.view.WrapContentLinearLayoutManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.json.JSONObject

import java.util.Locale

import kotlin.math.roundToInt

class QuickViewActivity : BaseActivity() {
    /**
     * Set from the "product" intent extra in initViews and stays null when that extra is absent.
     */
    private var productData: Product? = null
    private var combinationData: Combinations? = null
    private lateinit var binding: ActivityQuickViewBinding
    private var barcodeViewModel: ReviewDetailViewModel? = null
    private var addToBagUtil: AddToBagUtil? = null
    private var imageUtils: ImageUtils? = null
    /**
     * The adapter gets this same list instance, so the loaders append to it and isReviewPublished
     * clears it, each time followed by notifyDataSetChanged.
     */
    private var reviewdata = ArrayList<ReviewModel>()
    private var isGWP: Boolean = false
    /**
     * The offset sent with every review request; nothing here changes it, so each request starts
     * at 0.
     */
    private var skip: Int = 0
    /**
     * Built in mostHelpfulSetAdapter before the first load. The EventBus handlers use it only
     * after onStart, which runs after onCreate has built it.
     */
    private lateinit var adapter : AllReviewScanAdapter
    private var productBundleName = ""
    /**
     * Passed to setBehaviour on the AddToBagUtil that adds the product.
     */
    val TAG_SOCO_BEHAVIOR = 2
    /**
     * Both review loaders share this map. Each one overwrites the sort and filter keys before it
     * requests, so the fallback replaces the most-helpful parameters.
     */
    private val paramsReview: HashMap<String, String> = HashMap()
    /**
     * Returns true when the classification equals either egift string resource, and also hides the
     * rating row and recommendation text. A null product returns false.
     */
    private fun checkIfGWP(product: Product?): Boolean {
        if(product != null && (product.classification == resources?.getString(R.string.egift) || product.classification == resources?.getString(R.string.egift_non_sellable))){
            binding.ratingLl.visibility = View.INVISIBLE
            binding.reviewText.visibility = View.INVISIBLE
            return true
        }
        return false
    }

    /**
     * Requests only the brand's description field. A null or empty reply leaves the brand tab as
     * it was; otherwise the description is written onto productData's brand and the tab layout is
     * filled again so it can show that description.
     */
    private fun getAboutBrand(brandId: String) {
        val params: HashMap<String, String> = HashMap()
        params["fields"] = "description"
        barcodeViewModel?.getAboutBrand(brandId, params)?.observe(this) {
            if (it?.data?.description.isNullOrEmpty()) {
                return@observe
            }
            productData?.brand?.description = it?.data?.description
            binding.tabCustomLayout.visibility = View.VISIBLE
            binding.view2.visibility = View.VISIBLE

            binding.tabCustomLayout.setData(productData!!)

        }
    }
    /**
     * Must run after the binding and barcodeViewModel exist. It reads the extras, fills the header
     * views, wires the image preview and then starts the brand and review loads.
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        addToBagUtil = AddToBagUtil(this)
        imageUtils = ImageUtils()
        if (intent.hasExtra("product"))
            productData = intent.extras?.getParcelable("product")
        if (intent.hasExtra("combination"))
            combinationData = intent.extras?.getParcelable("combination")
        if (intent.hasExtra("productBundleName"))
            // The !! means an extra that is present but holds null throws here.
            productBundleName = intent.extras?.getString("productBundleName")!!
        if(!productData?.brand?.name.isNullOrEmpty()){
            binding.productName.text = productData?.brand?.name
            // The quick-view title set a few lines below runs later and replaces this bundle-name
            // title.
            binding.toolbarContent.setTitle(productBundleName)
        }

        if (productData?.is_active_in_sociolla == true){
            binding.includeAddToBag.root.visibility = View.VISIBLE
        } else {
            binding.includeAddToBag.root.visibility = View.GONE
        }
        // The shown price always comes from the first combination in the list.
        if (!productData?.combinations.isNullOrEmpty()) {
            val tvPrice: TextView = binding.includeAddToBag.root.findViewById(R.id.text_price)
            tvPrice.text = Utils.showPrice("${productData?.combinations!![0].price}")
        }
        binding.toolbarContent.setTitle(resources.getString(R.string.quick_view))

        // The button sits inside the included add-to-bag layout, so it is looked up by id.
        findViewById<Button>(R.id.button_add_to_bag).setOnClickListener {
            setActionButtonForAddToBag(productData)
        }

        if(!productData?.name.isNullOrEmpty()){
            binding.productDetail.text = productData?.name
        }

        if (combinationData != null) {
            // The returned name holds markup, which is rendered with HtmlCompat legacy mode. An
            // empty or null name hides the attribute row.
            val combinationName = addToBagUtil?.getCombinationNameBold(combinationData?.attributes)
            if(combinationName.isNullOrEmpty()) {
                binding.attributeValue.visibility = View.GONE
            } else {
                binding.attributeValue.visibility = View.VISIBLE
                binding.attributeValue.text =
                    HtmlCompat.fromHtml(combinationName, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else {
            binding.attributeValue.visibility = View.GONE
        }

        if (!productData?.images.isNullOrEmpty() && productData?.images!![0]?.url != null) {
            imageUtils?.showAvatar(
                this, binding.productImage, productData?.images!![0]?.url!!
            )
        }

        // Runs after the is_active visibility is set, so an egift product hides the add-to-bag bar
        // even when it is active.
        if (checkIfGWP(productData)) {
            isGWP = true
            binding.includeAddToBag.root.visibility = View.GONE
        }
        binding.ratingBarContent.rating = productData?.review_stats?.average_rating?.toFloat() ?: 0f
        // Rounds to one decimal place: 4.36 becomes 43.6, which rounds to 44, giving 4.4. Missing
        // stats give 0.0.
        val roundOffText: Double = productData?.review_stats?.average_rating?.let {
            (it.toFloat() * 10.0).roundToInt() / 10.0
        } ?: 0.0

        binding.textRatingReview.text = roundOffText.toString()
        // A zero rating, including a missing one, is drawn in warm grey; any other rating is drawn
        // in black.
        if (roundOffText == 0.0) {
            binding.textRatingReview.setTextColor(
                ContextCompat.getColor(
                    this, R.color.warm_grey
                )
            )
        } else {
            binding.textRatingReview.setTextColor(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )
        }

        val totalReviews = productData?.review_stats?.total_reviews
        // A missing or zero count hides the label, and smaller counts below 1000 are shown as they
        // are in parentheses.
        if (totalReviews == null || totalReviews == 0) {
            binding.totalUserRating.visibility = View.GONE
        } else {
            binding.totalUserRating.text = "($totalReviews)"
            if (totalReviews != null) {
                // Counts of 1000 and above are shortened with a comma decimal. For example, 1530
                // gives "1.5", then "1,5", shown as "(1,5k)". 2000 gives "2.0", and the fraction
                // "0" is dropped, shown as "(2k)".
                if (totalReviews >= 1000) {
                    var formatRating =
                        String.format(Locale.US, "%.1f", (totalReviews / 1000f))
                    if (formatRating.contains(".")) {
                        formatRating = formatRating.replace(".", ",")
                        val splitRating = formatRating.split(",")
                        if (splitRating.size > 1) {
                            if (splitRating[1].contains("0")) {
                                formatRating = splitRating[0]
                            }
                        }
                    }
                    binding.totalUserRating.text = "(${formatRating}k)"
                }
            }
        }

        // A null average makes isNaN() return null, not false, so this line is set only when the
        // average is present and is a number.
        if (productData?.review_stats?.average_rating?.isNaN() == false) {
            val recommendText = productData?.review_stats?.total_recommended_count
            if (recommendText != null) {
                binding.reviewText.text = "$recommendText ${getString(R.string.recommened_this_product)}"
                // Shortened the same way as the review count: 1000 gives "1k", and 2450 gives
                // "2,5k".
                if (recommendText >= 1000) {
                    var formatRecommend = String.format(Locale.US, "%.1f", (recommendText / 1000f))
                    if (formatRecommend.contains(".")) {
                        formatRecommend = formatRecommend.replace(".", ",")
                        val splitRating = formatRecommend.split(",")
                        if (splitRating.size > 1) {
                            if (splitRating[1].contains("0")) {
                                formatRecommend = splitRating[0]
                            }
                        }
                    }
                    binding.reviewText.text =
                        "${formatRecommend}k ${getString(R.string.recommened_this_product)}"
                }
            }
        }



        // Fills the tab with the product as it is now; getAboutBrand fills it again once the brand
        // description arrives.
        productData?.let { binding.tabCustomLayout.setData(it) }
        productData?.brand?.id?.let { getAboutBrand(it) }
        // The thumbnail sheet needs both the product and the combination; without either, a
        // general error toast is shown.
        binding.productImage.setOnClickListener {
            if(combinationData == null || productData == null) {
                Utils.showToast(this, getString(R.string.error_general))
                return@setOnClickListener
            }
            ThumbnailViewBottomSheetPDP.show(this, combinationData!!, productData!!, true)
        }

        // The adapter must exist before the load, because the load's callback notifies it.
        mostHelpfulSetAdapter()
        loadDataMostHelpFullReview(false)
    }

    /**
     * The fallback loader: newest first, ten items, and only reviews whose average rating is at
     * least 5 and below 5.999.
     */
    private fun loadDataHighestRatingReview(
        isLoading: Boolean
    ) {
        val subFilter = JSONObject()
        subFilter.put("\$gte","5")
        subFilter.put("\$lt","5.999")
        paramsReview["sort"] = "-created_at"
        // The filter is built as JSON text. subFilter's toString inserts the range object, and a
        // null product id is written as the text null inside the quotes.
        paramsReview["filter"] = """{"is_published":true,"elastic_search":true,"average_rating":${subFilter},"product_id":"${productData?.id}","is_detail_review":false}""".toString()

        // Passing false shows the spinner; the callback hides it in every case.
        if (!isLoading)
            binding.errorView.showLoading()
        barcodeViewModel?.getReviewDataNew(
            skip.toString(), "10", paramsReview
        )?.observe(this) {
            binding.errorView.hideLoading()
            if (!it?.data.isNullOrEmpty()) {
                binding.frameLayout.visibility = View.VISIBLE
                binding.mostHelpfulText.visibility = View.VISIBLE
                it?.data?.let { it1 -> reviewdata.addAll(it1) }
                adapter.notifyDataSetChanged()
            } else {
                // With no results from either query, the review section, its heading and the view2
                // divider are all hidden.
                binding.frameLayout.visibility = View.GONE
                binding.mostHelpfulText.visibility = View.GONE
                binding.view2.visibility = View.GONE
            }
        }
    }

    /**
     * The primary loader: three reviews sorted by total likes, with ties broken by newest.
     */
    private fun loadDataMostHelpFullReview(
        isLoading: Boolean
    ) {
        paramsReview["sort"] = "-total_likes,-created_at"
        paramsReview["filter"] = """{"is_published":true,"elastic_search":true,"product_id":"${productData?.id}","is_detail_review":false}""".toString()

        if (!isLoading)
            binding.errorView.showLoading()
        barcodeViewModel?.getReviewDataNew(
            skip.toString(), "3", paramsReview
        )?.observe(this) {
            binding.errorView.hideLoading()
            if (!it?.data.isNullOrEmpty()) {
                binding.frameLayout.visibility = View.VISIBLE
                binding.mostHelpfulText.visibility = View.VISIBLE
                it?.data?.let { it1 -> reviewdata.addAll(it1) }
                adapter.notifyDataSetChanged()
            } else {
                // An empty reply falls back to the five-star query and passes isLoading on, so the
                // spinner is handled the same way.
                loadDataHighestRatingReview(isLoading)
            }
        }
    }

    private fun mostHelpfulSetAdapter(){
        val layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.quickreviewDetail.layoutManager = layoutManager

        // The adapter receives the reviewdata list itself, the fixed "QuickViewScreen" label, the
        // tooltip container, the inflated layout and the product.
        adapter = AllReviewScanAdapter(
            reviewdata,
            "QuickViewScreen",
            binding.tooltipContainerEx,
            binding.inflatedLL,
                productData
        )

        binding.quickreviewDetail.adapter = adapter
    }

    /**
     * A null product does nothing. A product with the egift classification and an id opens the
     * e-gift screen. Any other product is tracked and added to the bag when a network is
     * connected; otherwise a connection-error toast is shown.
     */
    private fun setActionButtonForAddToBag(product: Product?) {
        product?.let {
            if (product.classification == resources?.getString(R.string.egift) && product.id != null) {
                EGiftCardContainerActivity.start(this, product.id!!)
            } else {
                if (NetworkUtils.isNetworkConnected(this)) {
                    EventTracker.SetUserAttributes.addToCartTrackEvent(product)
                    // A new AddToBagUtil is made here rather than reusing the addToBagUtil field.
                    AddToBagUtil(this).run {
                        addToBag(product)
                        setBehaviour(TAG_SOCO_BEHAVIOR)
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources?.getString(R.string.connection_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The left arrow finishes the activity. The screen is reported to the tracker as "PR-See more
     * reviews".
     */
    private fun setToolBar() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
        binding.toolbarContent.isToolbarLine(false)
        binding.toolbarContent.setMarginRightOfTitle()
        BaseApplication.screenTracker("PR-See more reviews")
    }

    /**
     * Every MessageEvent reaches both this handler and onLikeDislike, and each one filters by
     * status. Only status 134 carrying a ReviewModel flagged DELETE_REVIEW is removed, and its
     * flag is cleared first.
     */
    @Subscribe
    fun deleteItem(event: MessageEvent) {
        when (event.status) {
            134 -> {
                val data: ReviewModel = event.data as ReviewModel
                if (data.flag == SocoActionTimeline.DELETE_REVIEW) {
                    data.flag = ""
                    adapter.removeItem(data)
                    adapter.notifyDataSetChanged()
                }
            }
            else -> {}
        }
    }

    @Subscribe
    fun doAfterEditReview(recentReview: RecentlyReviwed){
        // The adapter is given the id of the review that was just edited.
        adapter.updateCantEdit(recentReview.reviewId)
    }

    @Subscribe
    fun isReviewPublished(value : ReviewPublished){
        Log.e("PublishEvent", value.toString())
        // A true event clears the list and reloads it from the most-helpful query, with the
        // spinner shown.
        if(value.event) {
            reviewdata.clear()
            adapter.notifyDataSetChanged()
            loadDataMostHelpFullReview(false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The binding must be inflated and the view model initialised before initViews, which reads
     * both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuickViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        barcodeViewModel =
            ViewModelProvider(this)[ReviewDetailViewModel::class.java]
        barcodeViewModel?.init(this)
        setToolBar()
        initViews()
        BaseApplication.screenTracker("ProductQuickView")
    }

    @Subscribe
    fun onLikeDislike(messageEvent: MessageEvent) {
        // The when matches when the event's status equals MessageEvent.HELPFULL; any other status
        // is ignored.
        when (MessageEvent.HELPFULL) {
            messageEvent.status -> {
                val data = messageEvent.data as NewNewsFeedLikePojo
                // When the like has no user or username, one is filled from the stored preference
                // username before the adapter updates the item.
                if (data.user == null || data.user?.usernameNew == null) {
                    val userPojo = UserPojo()
                    userPojo.usernameNew = BaseApplication.getPrefHelper().username
                    data.user = userPojo
                }
                adapter.setItem(data)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between onStart and onStop, while the subscription is
        // registered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
