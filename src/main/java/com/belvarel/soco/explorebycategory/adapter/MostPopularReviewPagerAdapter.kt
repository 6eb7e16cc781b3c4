/*
 * Shows one review per ViewPager page, with the product header, ratings, review text, reviewer
 * photos and helpful, share and report controls. instantiateItem inflates a page and passes each
 * view to the private binders. It also routes a tap on the page either to product detail or to
 * review detail. The adapter's list is the only data source. addData replaces its contents, and
 * getItemPosition returns POSITION_NONE, so every page is rebuilt. A helpful toggle changes the
 * ReviewModel in place and then rebinds the same two views, so the page updates without
 * re-inflating.
 */
package com.belvarel.soco.explorebycategory.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.WrapContentHeightViewPager
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.ui.readmore.ReadMoreBottomSheet
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.CustomPopUpWindow
import com.belvarel.soco.utils.ShareUtils
import com.belvarel.soco.view.ReadMoreOption

import java.text.DecimalFormat

import kotlin.math.roundToInt

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The adapter keeps the list it is given, and addData clears and refills that same ArrayList, so a
 * caller holding the list sees it change too. showHelpFullLayout is fixed at construction and
 * decides for every page whether the helpful row is shown.
 */
class MostPopularReviewPagerAdapter(
    val ctx: Context,
    private var reviewPojo: ArrayList<ReviewModel>, private val showHelpFullLayout: Boolean = false
) : PagerAdapter() {

    /**
     * Starts at -1, which no page index equals, so the first setPrimaryItem call always measures
     * the page.
     */
    private var currentPosition = -1

    /**
     * set the reviewer name
     */
    private fun setAvatarName(data: ReviewModel?, reviewUserName: TextView?) {
        // isEmpty() == false is true only for a non-null, non-empty name. A null ReviewModel, a
        // null name or "" all fall back to the user's name, and then to "" when that is missing
        // too.
        if (data?.name?.isEmpty() == false) {
            reviewUserName?.text = Utils.getFirstCharacterInCap(data.name)
        } else {
            reviewUserName?.text = Utils.getFirstCharacterInCap(data?.user?.name ?: "")
        }
    }

    /**
     * set the brand Name
     */
    private fun setBrandName(data: ReviewModel?, brandName: TextView?) {
        brandName?.text = data?.product?.brand?.name ?: ""
    }

    /**
     * set the product name
     */
    private fun setProductName(data: ReviewModel?, productName: TextView?) {
        productName?.text = data?.product?.name ?: ""
    }

    private fun setProductImage(data: ReviewModel, productImage: AppCompatImageView) {
        // Only the first product image is used, and getOrNull avoids an index error on an empty
        // list. With no URL the view keeps the image from the freshly inflated layout.
        val urlLargerImage = data.product?.images?.getOrNull(0)?.url
        if (urlLargerImage != null) {
            ImageUtils.setImageByUrl(ctx, productImage, urlLargerImage)
        }
    }

    /**
     * Set the total review count
     */
    @SuppressLint("SetTextI18n")
    private fun setReviewCount(data: ReviewModel?, reviewCountTV: TextView?) {
        val totalReviewCount = data?.product?.review_stats?.total_reviews ?: 0
        // Any count other than one uses the plural label, including zero from missing stats. One
        // uses the singular one.
        if (totalReviewCount != 1) {
            reviewCountTV?.text = "(" + totalReviewCount + " reviews)"
        } else {
            reviewCountTV?.text = "(" + totalReviewCount + " review)"
        }
    }

    /**
     * set the stars for each review
     */
    private fun setReviewStarCount(data: ReviewModel?, reviewStarTV: TextView?) {
        val avgRating = data?.average_rating
        // The review's own average is shown only when it is a real number. A null or NaN value
        // hides the view with INVISIBLE, which keeps its space so the layout does not shift.
        if (avgRating != null && !avgRating.isNaN()) {
            reviewStarTV?.visibility = View.VISIBLE
            reviewStarTV?.text = avgRating.toString()
            reviewStarTV?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_pink, 0, 0, 0)
        } else {
            reviewStarTV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Set the average product rating
     */
    @SuppressLint("ObsoleteSdkInt")
    private fun setProductRating(
        data: ReviewModel?,
        userMaterialRatingBar: MaterialRatingBar,
        userRatingText: TextView?
    ) {
        // The cast assumes the rating bar's progress drawable is a LayerDrawable and throws
        // ClassCastException otherwise. Layer 2 is tinted pink and layer 0 gray.
        val stars = userMaterialRatingBar.progressDrawable as LayerDrawable

        val pinkColorLayer = 2
        val grayColorLayer = 0

        val grayColorStar =
            ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_secondary)

        // BlendModeColorFilter needs API 29. Older versions use the PorterDuff form of
        // setColorFilter, with SRC_ATOP instead of SRC_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            stars.getDrawable(pinkColorLayer)
                .colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorRosePink),
                BlendMode.SRC_IN
            )
        } else {
            stars.getDrawable(pinkColorLayer)
                .setColorFilter(
                    ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorRosePink),
                    PorterDuff.Mode.SRC_ATOP
                )
        }

        // Drawable.setTint exists from API 21. Below that the gray layer falls back to a colour
        // filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stars.getDrawable(grayColorLayer).setTint(grayColorStar)
        } else {
            stars.getDrawable(grayColorLayer)
                .setColorFilter(grayColorStar, PorterDuff.Mode.SRC_ATOP)
        }

        // rounded to one decimal place
        val doubleRatingWithAccuracy =
            ((data?.product?.review_stats?.average_rating ?: 0.0) * 10.0).roundToInt() / 10.0
        // Uses the product-wide average from review_stats, not the review's own average_rating.
        // For example, 4.26 * 10 = 42.6, which rounds to 43, and 43 / 10.0 gives 4.3 for both the
        // text and the bar. Missing stats show "0.0".
        userRatingText?.text = doubleRatingWithAccuracy.toString()
        userMaterialRatingBar.rating = doubleRatingWithAccuracy.toFloat()
    }

    /**
     * set the product review description with a read more option
     */
    private fun setReviewDescription(data: ReviewModel?, reviewDescriptionTv: TextView?) {
        val reviewDescription = (data?.details ?: "")
        val moreLabel = ctx.resources.getString(R.string.read_more_text)
        // Collapses the text to 3 lines, with lipstick-coloured labels that are not underlined.
        // The builder is created again on every bind.
        val readMoreOption = ReadMoreOption.Builder(ctx)
            .textLength(3, ReadMoreOption.TYPE_LINE)
            .moreLabelWithoutNewLine(moreLabel)
            .lessLabelWithoutNewLine(" " + ctx.resources.getString(R.string.read_less_1))
            .moreLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            .lessLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            .labelUnderLine(false)
            .setFont(R.font.lato_regular_xml).showArrow(false).expandAnimation(true)
            .showMargin(false).showBottomSheet(true).build()
        // Text is attached only when the view exists, but the callback below is registered either
        // way.
        if (reviewDescriptionTv != null) {
            readMoreOption.addReadMoreTo(reviewDescriptionTv, reviewDescription.trim())
        }
        // The lambda captures data, so the fields are read when the label is tapped. A change made
        // to the model after binding shows up in the bottom sheet.
        readMoreOption.setReadMoreCallBack(object : ReadMoreOption.ReadMoreCallBack {
            override fun onClick(text: String) {
                val name = data?.user?.name ?: ""
                val combination = data?.product?.combination
                val details = data?.details
                // The verified flag is a string, so only the exact value "true" counts. Null or
                // any other text counts as not verified.
                val isVerifiedPurchase = data?.is_verified_purchase == "true"
                val averageRating = data?.average_rating?.toFloat()
                val isTranslatedBool = data?.isTranslated
                val from = data?.source
                val fromName = data?.transalted
                val isExpert = data?.user?.is_expert_reviewer
                ReadMoreBottomSheet.show(
                    ctx,
                    name,
                    combination,
                    details,
                    isVerifiedPurchase,
                    averageRating,
                    isTranslatedBool,
                    from,
                    fromName,
                    isExpert
                )
            }
        })
    }

    /**
     * show the trusted image
     */
    private fun setTrustedReview(
        data: ReviewModel?,
        trustedReviewImageView: AppCompatImageView?
    ) {
        // The expert badge wins over the verified-purchase badge when both apply. With neither,
        // the view is made INVISIBLE so it still takes its space.
        if (data?.user?.is_expert_reviewer == true) {
            trustedReviewImageView?.visibility = View.VISIBLE
            trustedReviewImageView?.setImageResource(R.drawable.ic_expert_reviewer)
        } else if (data?.is_verified_purchase == "true") {
            trustedReviewImageView?.visibility = View.VISIBLE
            trustedReviewImageView?.setImageResource(R.drawable.ic_shopper_reviewer)
        } else {
            trustedReviewImageView?.visibility = View.INVISIBLE
        }
    }

    /**
     * set the image adapter
     */
    private fun setImageAdapter(reviewModelPojo: ReviewModel?, reviewerImageList: RecyclerView?) {
        val imageList = reviewModelPojo?.images
        // A null model, a null list and an empty list are all treated as no photos.
        if (reviewModelPojo == null || imageList == null || imageList.isEmpty()) {
            reviewerImageList?.visibility = View.INVISIBLE
        } else {
            reviewerImageList?.visibility = View.VISIBLE
            reviewerImageList?.layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            // With nested scrolling off, the horizontal strip does not pass scroll events to a
            // nested-scrolling parent.
            reviewerImageList?.isNestedScrollingEnabled = false
            val reviewerImage = reviewModelPojo.user?.image ?: ""
            // created_at is force-unwrapped, so a review with photos but no created_at throws
            // here. The other user fields fall back to "" or false.
            val adapter = ReviewScanImageAdapter(
                ctx,
                imageList,
                reviewModelPojo.user?.name ?: "",
                reviewModelPojo.created_at!!,
                reviewerImage,
                reviewModelPojo.user?.user_level ?: "",
                ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                isExpertReviewer = reviewModelPojo.user?.is_expert_reviewer ?: false,
                expertRole = reviewModelPojo.user?.expert_role ?: ""
            )
            reviewerImageList?.adapter = adapter
        }
    }

    /**
     * Checks run in this order: network, then login, then a non-empty newsfeed_id. A missing id
     * ends the click with no message.
     */
    private fun clickHelpFull(
        ctx: Context, reviewModel: ReviewModel, helpfulIV: AppCompatImageView,
        helpfulTV: TextView
    ) {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (BaseApplication.prefHelper.isLoggedIn) {
                if (!reviewModel.newsfeed_id.isNullOrEmpty()) {
                    // The icon stays unclickable until onSuccess, onError or onCustomError turns
                    // it back on.
                    helpfulIV.isClickable = false
                    BaseApplication.doServerCall({
                        TimelineRequest.actionLikeUnlike(
                            reviewModel.newsfeed_id!!
                        )
                    }, object : ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                        override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                            // The server's hasLiked sets the new state rather than flipping the
                            // local flag. The count moves by one from its old value, with null
                            // counted as 0. For example, 5 likes plus a like gives 6.
                            if (data.data?.hasLiked == true) {
                                reviewModel.has_liked = true
                                reviewModel.total_likes =
                                    (reviewModel.total_likes ?: 0).plus(1)
                            } else {
                                reviewModel.has_liked = false
                                reviewModel.total_likes =
                                    (reviewModel.total_likes ?: 0).minus(1)
                            }
                            helpfulIV.isClickable = true

                            // Rebinding redraws the icon and colour and re-attaches the same click
                            // listeners. The second call redraws the count label.
                            setHelpFull(reviewModel, helpfulIV, helpfulTV)
                            setHelpFullCount(ctx,reviewModel, helpfulTV)
                        }

                        override fun onError(e: Throwable) {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                            helpfulIV.isClickable = true
                        }

                        override fun onCustomError(e: ApiError) {
                            Utils.showToast(ctx, e.message)
                            helpfulIV.isClickable = true
                        }
                    })
                }
            } else {
                // A guest is sent through the not-logged-in handler, tagged "review_helpful".
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx,
                    true,
                    "review_helpful"
                )
            }
        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Public so the state can be redrawn after a toggle. Both the icon and the text start the same
     * toggle, and each call replaces their listeners, so they never stack.
     */
    fun setHelpFull(
        reviewModel: ReviewModel,
        helpfulIV: AppCompatImageView,
        helpfulTV: TextView
    ) {
        if (reviewModel.has_liked == true) {
            helpfulIV.setImageResource(R.drawable.ic_thumb_fill_review)
            helpfulTV.setTextColor(ContextCompat.getColor(ctx, R.color.colorRosePink))
        } else {
            helpfulIV.setImageResource(R.drawable.ic_thumb_up_review)
            helpfulTV.setTextColor(ContextCompat.getColor(ctx, R.color.grey_head))
        }

        helpfulIV.setOnClickListener {
            clickHelpFull(ctx, reviewModel, helpfulIV, helpfulTV)
        }

        helpfulTV.setOnClickListener {
            clickHelpFull(ctx, reviewModel, helpfulIV, helpfulTV)
        }
    }

    @SuppressLint("StringFormatMatches")
    fun setHelpFullCount(ctx: Context, reviewModel: ReviewModel, helpfulTV: TextView) {
        when {
            // Above 999 likes the count is shown in thousands, to one decimal with a comma. For
            // example, 1500 becomes 1.5, formatted "1.5", and is shown as "Helpful (1,5k)". 2000
            // becomes 2.0, which "0.#" formats as "2", giving "Helpful (2k)".
            reviewModel.total_likes != null && (reviewModel.total_likes ?: 0) > 999 -> {
                val helpFull = reviewModel.total_likes ?: 0
                val helpFullDouble = (helpFull / 1000.0).toString().toDouble()
                val df = DecimalFormat("0.#")
                val roundedHelpFull = df.format(helpFullDouble)
                val helpFullString = ctx.getString(R.string.helpful)
                helpfulTV.text = helpFullString + " " +
                        "(" + roundedHelpFull.replace(".", ",") + "k)"
            }
            // Counts from 1 to 999 are shown as they are. Zero, a negative count or null falls to
            // the else branch and shows only the label.
            reviewModel.total_likes != null && (reviewModel.total_likes ?: 0) > 0 -> {
                helpfulTV.text =
                    ctx.getString(R.string.helpful) + " (" + reviewModel.total_likes + ")"
            }
            else -> {
                helpfulTV.text = ctx.getString(R.string.helpful)
            }
        }
    }
    /**
     * show or hide the helpful layout
     */
    private fun showBottomLikeView(likeLayout: LinearLayout) {
        // GONE, unlike INVISIBLE, removes the row's space entirely.
        likeLayout.visibility = if (showHelpFullLayout) View.VISIBLE
        else View.GONE
    }

    /**
     * Missing product or user image URLs are passed as "".
     */
    private fun shareReview(reviewModelPojo: ReviewModel) {
        val productImage = reviewModelPojo.product?.images?.getOrNull(0)?.url ?: ""
        val userImage = reviewModelPojo.user?.image ?: ""
        if (NetworkUtils.isNetworkConnected(ctx)) {
            // Versions above P (API 28) open the share bottom sheet. Older ones build the share
            // text and hand it, through a callback, to Utils.goShare.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                ShareReviewBottomSheet.show(
                    ctx,
                    reviewModelPojo,
                    null,
                    productImage,
                    userImage,
                    null
                )
            } else {
                ShareUtils.getShareText(
                    ctx,
                    reviewModelPojo
                ) { text: String ->
                    Utils.goShare(
                        ctx, text
                    )
                }
            }
        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    private fun setShare(
        data: ReviewModel,
        shareIV: AppCompatImageView,
        shareTV: TextView
    ) {
        // The icon and the label share one action, so both open the same share for this review.
        shareIV.setOnClickListener {
            shareReview(data)
        }

        shareTV.setOnClickListener {
            shareReview(data)
        }
    }

    /**
     * A logged-in user who owns the review gets the three-dots menu and no report icon. Everyone
     * else, guests included, gets the report icon only.
     */
    private fun setInfoAndThreeDots(
        data: ReviewModel,
        reportIV: AppCompatImageView,
        threeDotsIV: ImageView
    ) {
        if (BaseApplication.prefHelper.isLoggedIn) {
            val userSlug = BaseApplication.prefHelper.username?.lowercase()
            // The comparison ignores case, so "Ana" matches "ana". A missing owner name becomes
            // "", which matches no logged-in username.
            if ((data.owner?.user_name ?: "").equals(userSlug, true)) {
                reportIV.visibility = View.GONE
                threeDotsIV.visibility = View.VISIBLE
            } else {
                reportIV.visibility = View.VISIBLE
                threeDotsIV.visibility = View.GONE
            }
        } else {
            reportIV.visibility = View.VISIBLE
            threeDotsIV.visibility = View.GONE
        }

        // Login is checked again at tap time, because the user may have logged out after the page
        // was bound.
        reportIV.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                ReportContentBottomSheet.show(
                    ctx,
                    data,
                    "1"
                )
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx,
                    "review_helpful"
                )
            }
        }
        // The tapped view is the popup's anchor. The review and the string "2" are passed on, just
        // as the report sheet above receives "1".
        threeDotsIV.setOnClickListener { anchorView ->
            val customPopUpWindow = CustomPopUpWindow()
            customPopUpWindow.show(
                ctx,
                anchorView,
                data,
                "2"
            )
        }
    }

    /**
     * Replaces the contents and notifies. With POSITION_NONE, this makes every page rebuild from
     * the new list.
     */
    fun addData(productData: ArrayList<ReviewModel>) {
        reviewPojo.clear()
        reviewPojo.addAll(productData)
        notifyDataSetChanged()
    }


    /**
     * obj is the View returned by instantiateItem, so the cast holds for this adapter's pages.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return reviewPojo.size
    }

    /**
     * Inflates with attachToRoot false and adds the view at the end. The returned View also serves
     * as the page key that isViewFromObject compares.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.most_reviewed_product_adapter, container, false)
        val parentLay: ConstraintLayout = view.findViewById(R.id.parentLay)
        val productImage: AppCompatImageView = view.findViewById(R.id.product_image)
        val brandName: TextView = view.findViewById(R.id.brandName)
        val productName: TextView = view.findViewById(R.id.product_name)
        val reviewCountTV: TextView = view.findViewById(R.id.reviewCountTV)
        val reviewStarTV: TextView = view.findViewById(R.id.reviewStarTV)
        val userMaterialRatingBar: MaterialRatingBar = view.findViewById(
            R.id.userMaterialRatingBar
        )
        val userRatingText: TextView = view.findViewById(R.id.userRatingText)
        val trustedReviewImageView: AppCompatImageView = view.findViewById(
            R.id.trustedReviewImageView
        )
        val reviewUserName: TextView = view.findViewById(R.id.reviewUserName)
        val reviewDescriptionTv: TextView = view.findViewById(R.id.reviewDescriptionTv)
        val reviewerImageList: RecyclerView = view.findViewById(R.id.reviewerImageList)
        val likeLayout: LinearLayout = view.findViewById(R.id.likeLayout)
        val imgInformationScan: AppCompatImageView = view.findViewById(
            R.id.img_information_scan
        )
        val threeDots: ImageView = view.findViewById(R.id.three_dots_img)
        val imgShare: AppCompatImageView = view.findViewById(R.id.img_share)
        val txtShare: TextView = view.findViewById(R.id.txt_share)
        val imgLiked: AppCompatImageView = view.findViewById(R.id.img_liked)
        val txtHelpfull: TextView = view.findViewById(R.id.txt_helpfull)

        //set data
        reviewPojo[position].let { data ->
            setAvatarName(data, reviewUserName)
            setBrandName(data, brandName)
            setProductName(data, productName)
            setProductImage(data, productImage)
            setReviewCount(data, reviewCountTV)
            setReviewStarCount(data, reviewStarTV)
            setProductRating(data, userMaterialRatingBar, userRatingText)
            setReviewDescription(data, reviewDescriptionTv)
            setTrustedReview(data, trustedReviewImageView)
            setImageAdapter(data, reviewerImageList)
            showBottomLikeView(likeLayout)
            // The helpful state is drawn before its count, and both write to the same text view:
            // the colour first, then the text.
            setHelpFull(data, imgLiked, txtHelpfull)
            setHelpFullCount(ctx, data, txtHelpfull)
            setShare(data, imgShare, txtShare)
            setInfoAndThreeDots(data, imgInformationScan, threeDots)
        }

        // The list is read at the click, not from data captured at bind time. The entry at this
        // index therefore has to still exist when the user taps.
        parentLay.setOnClickListener {
            // Products active in Sociolla go to product detail, with the id force-unwrapped.
            // Otherwise products active in review go to review detail. When neither applies, the
            // tap does nothing.
            if (reviewPojo[position].product?.is_active_in_sociolla == true) {
                ProductDetailActivity.start(
                    ctx,
                    reviewPojo[position].product?.id!!, 0, "Recently Reviewed", "Review Page"
                )
            } else if (reviewPojo[position].product?.is_active_in_review != null &&
                reviewPojo[position].product?.is_active_in_review == true
            ) {
                ReviewDetailActivity.start(
                    ctx,
                    reviewPojo[position].product?.id.toString(),
                    reviewPojo[position].product?.default_category?.my_soco_sql_id,
                    "Recently Reviewed"
                )
            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun setPrimaryItem(
        container: ViewGroup,
        position: Int,
        obj: Any,
    ) {
        super.setPrimaryItem(container, position, obj)
        // Only WrapContentHeightViewPager is remeasured, and only when the primary page changes.
        // Repeated calls for the same page skip the measure.
        if (container is WrapContentHeightViewPager) {
            if (position != currentPosition) {
                currentPosition = position
                container.measureCurrentView(obj as View)
            }
        }
    }

    /**
     * Returning POSITION_NONE marks every existing page as stale on notifyDataSetChanged, so
     * ViewPager destroys and re-instantiates them with fresh data.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
