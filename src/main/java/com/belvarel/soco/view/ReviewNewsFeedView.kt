/*
 * Binds one review-type news feed item into a card whose views and shared state (ctx, ratingList,
 * screenName, pageSource, the badge, text and list views) come from BaseNewsFeedView. setData
 * first runs the base binding, then, only when the item carries a review, switches the card to its
 * review layout and fills the badge, time, product block, combination, usage answers, star rating,
 * text, photos and translation toggle in a fixed order. calculateRating both returns the average
 * score and appends one KeyValue per rated aspect to ratingList, the list handed to the
 * RatingGridAdapter. setTranslation runs after setReviewData, so it can overwrite the review text
 * that setReviewData just set.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.barcode.adapter.RatingGridAdapter
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.view.tooltip.ToolTipLayout
import kotlin.math.pow
import kotlin.math.roundToLong

class ReviewNewsFeedView(
        private val view: View,
        private val from: String = "",
        private val tooltipContainerEx: ToolTipLayout,
        private val inflattedLL: LinearLayout?
) : BaseNewsFeedView(view, from, tooltipContainerEx, inflattedLL) {

    init {
        // The post image gets a 16:9 height from the screen width using integer arithmetic, e.g.
        // width 1080 gives 9720 / 16 = 607 px.
        imagePost.layoutParams.height = ((Utils.getDeviceScreenWidth(ctx) * 9) / 16)
    }

    /**
     * Base data is bound first so the review-specific steps below can overwrite shared views.
     * Nothing past that call runs when review is null, so the review views keep whatever the base
     * binding or an earlier bind left in them.
     */
    @SuppressLint("SetTextI18n")
    internal fun setData(newsFeedPojo: NewsFeedPojo, bookMarkListener: RecentReviewItems.BookmarkClickListener?, position: Int, helpfulClickListener: RecentReviewItems.HelpfulClickListener?, isFromPager: Boolean = false, onReadMoreClick: () -> Unit) {
        super.updateBaseData(newsFeedPojo, bookMarkListener, position, helpfulClickListener, isFromPager, onReadMoreClick)

        // The expert badge takes precedence over the verified-purchase badge, and each has a
        // separate drawable when the stored country is VN. With neither flag the badge is hidden.
        if (newsFeedPojo.review != null) {
            setViewReview()
            //update badge
            if (newsFeedPojo.review?.user?.is_expert_reviewer == true) {
                //show badge expert
                if(BaseApplication.getPrefHelper().isCountryVN) {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer_vn)
                } else {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer)
                }
                trustedReview.visibility = View.VISIBLE
            } else {
                //show badge shopper
                if (newsFeedPojo.review?.isVerifiedPurchase == true){
                    if(BaseApplication.getPrefHelper().isCountryVN) {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer_vn)
                    } else {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer)
                    }
                    trustedReview.visibility = View.VISIBLE
                } else {
                    trustedReview.visibility = View.GONE
                }
            }
            // A missing createdAt is passed to Utils.timePost as an empty string instead of null.
            setReviewTime(Utils.timePost(newsFeedPojo.review?.createdAt ?: "", true), true)
            setProductImage(newsFeedPojo)
            setManufactureName(newsFeedPojo)
            setProductName(newsFeedPojo)
            setShopNowButton(newsFeedPojo)

            productDetailLayoutClickAction(newsFeedPojo)
            // The card body gets no click action for reviews; only the product block set up just
            // above navigates.
            linearCardContent.setOnClickListener(null)

            // The review's own selected combination is preferred, and the first entry of the
            // product's combination list is the fallback.
            setCombination(newsFeedPojo.review?.product?.combinations, newsFeedPojo.review?.product?.combination)
            setRecommendRepurchaseUsage(newsFeedPojo.review?.duration_of_used,
                    newsFeedPojo.review?.isRepurchase, newsFeedPojo.review?.isRecommended)

            // calculateRating must run before setRating, because it produces the average shown in
            // the bar and also fills ratingList with the per-aspect entries.
            calculateRating(newsFeedPojo).let { rating ->
                setRating(rating, newsFeedPojo.review?.isArrowRating)
            }

            setReviewData(newsFeedPojo, onReadMoreClick)
            setImageAdapter(newsFeedPojo, null)
            setTranslation(newsFeedPojo.review?.source, newsFeedPojo.review?.transalted,
                    newsFeedPojo.review?.isTranslated)
        }
    }

    /**
     * Averages only the aspect scores that are present and above zero. For example, durability 4,
     * scent 5 and texture 0 give count 2 and sum 9, so 9 / 2 = 4.5. Each counted aspect is also
     * appended to ratingList, some under a fixed English key and some under a localized string.
     * With no positive score the result is 0 and parseRating is skipped.
     */
    private fun calculateRating(newsFeedPojo: NewsFeedPojo): Float {
        var valueCount = 0
        var sumValue = 0

        newsFeedPojo.review?.starDurability?.let {
            if (it > 0) {
                valueCount++
                sumValue += it
                ratingList.add(KeyValue("Durability", it.toString()))
            }
        }
        newsFeedPojo.review?.starEffectiveness?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue(ctx.getString(R.string.effectiveness), it.toString()))
            }
        }
        newsFeedPojo.review?.starEficiency?.let {
            if (it > 0) {
                valueCount++
                sumValue += it
                ratingList.add(KeyValue("Eficiency", it.toString()))
            }
        }
        newsFeedPojo.review?.starLongWear?.let {
            if (it > 0) {
                valueCount++
                sumValue += it
                ratingList.add(KeyValue(ctx.getString(R.string.long_wear), it.toString()))
            }
        }
        newsFeedPojo.review?.starPackaging?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue(ctx.getString(R.string.packaging), it.toString()))
            }
        }
        newsFeedPojo.review?.starPigmentation?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue(ctx.getString(R.string.pigmentation), it.toString()))
            }
        }
        newsFeedPojo.review?.starScent?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue("Scent", it.toString()))
            }
        }
        newsFeedPojo.review?.starTexture?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue(ctx.getString(R.string.texture), it.toString()))
            }
        }

        newsFeedPojo.review?.starValueForMoney?.let {
            if (it > 0) {
                valueCount++
                sumValue += it

                ratingList.add(KeyValue(ctx.getString(R.string.value_money), it.toString()))
            }
        }

        return if (valueCount == 0) 0F else parseRating(sumValue.toFloat() / valueCount)
    }

    // rounds to one decimal place
    private fun parseRating(rating: Float): Float {
        if (rating.isNaN()) {
            return 0F
        }
        // scale is 10, so 4.3333 becomes 43.333, rounds to 43 and divides back to 4.3, while 4.45
        // becomes 44.5 and rounds half up to 45, giving 4.5.
        val scale = 10.0.pow(1).toInt()
        return ((rating * scale).roundToLong().toDouble() / scale).toFloat()
    }

    /**
     * Opens the owner's profile from feed data. ownerId is sent as a string extra, and a null
     * owner leaves the name extras null.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        ctx.startActivity(Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", newsFeedPojo.owner?.username)
                .putExtra("firstName", newsFeedPojo.owner?.firstname)
                .putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from","")
                .putExtra("arg_user_id", newsFeedPojo.ownerId.toString()))
    }

    /**
     * Opens the profile from a ReviewModel with blank first and last names. If owner is null,
     * owner?.id.toString() yields the text "null" rather than a null extra.
     */
    private fun goToUserProfileActivityReview(reviewModelPojo: ReviewModel) {
        ctx.startActivity(Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", reviewModelPojo.owner?.user_name)
                .putExtra("firstName","")
                .putExtra("lastName","")
                .putExtra("from","")
                .putExtra("arg_user_id", reviewModelPojo.owner?.id.toString()))
    }

    /**
     * With no product or no images the product image view is not touched, so it keeps whatever it
     * showed before.
     */
    private fun setProductImage(newsFeedPojo: NewsFeedPojo?) {
        newsFeedPojo?.review?.product?.let { productModel ->
            if (!productModel.images.isNullOrEmpty()) {

                // Only the first image is shown; a null url falls back to an empty string.
                val image = productModel.images?.get(0)?.url ?: ""
                imageUtils.showImageWithCache(ctx, productImage, image )

            }

        }
    }

    /**
     * Builds the "read more" text that the review view shows when it is cut off. Clicking it runs
     * the given callback.
     */
    private fun ellipsizeSpannable( clicked: () -> Unit): SpannableString {
        val content = ctx.getString(R.string.read_more_1)
        val spannableString = SpannableString(content)
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                clicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The whole clickable range is drawn in a fixed colour, overriding the theme link
                // colour.
                ds.color = Color.parseColor("#da2a52")
            }
        }
        // The clickable span starts at index 1, so the first character of the string stays
        // unstyled and does not respond to clicks.
        spannableString.setSpan(clickSpan, 1, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun setManufactureName(newsFeedPojo: NewsFeedPojo?) {
        manufactureName.text = newsFeedPojo?.review?.product?.brand?.name ?: ""
    }

    private fun setProductName(newsFeedPojo: NewsFeedPojo?) {
        productName.text = newsFeedPojo?.review?.product?.name ?: ""
    }

    /**
     * Decides whether the combination row is shown. Any exception thrown while reading the
     * selected attribute is swallowed, which leaves the text empty. An empty or null result hides
     * the whole row.
     */
    private fun setCombination(combinations: List<Combinations>?, combination: Combinations?) {
        var combinationData: String? = ""
        if (combination?.attribute != null) {
            try {
                combinationData = getCombinationDataSelectedAttribute(combination.attribute)
            } catch (e: Exception) {

            }
        } else if (!combinations.isNullOrEmpty()) {
            combinationData = getCombinationData(combinations[0])
        }
        if (combinationData.isNullOrEmpty()) {
            linearCombination.visibility = View.GONE
        } else {
            linearCombination.visibility = View.VISIBLE
            tvCombination.text = combinationData
        }
    }

    /**
     * Shows the average both in the bar and as text, e.g. "4.5". isArrowRating false collapses the
     * per-aspect rating view and shows the down arrow; true or null expands it and shows the up
     * arrow.
     */
    private fun setRating(rating: Float, isArrowRating: Boolean?) {
        userRatingBar.rating = rating
        userRatingText.text = "$rating"
        if(isArrowRating == false){
            arrow_img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_down_rvw))
            ratingView.visibility = View.GONE
        }else{
            arrow_img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_up_rvw))
            ratingView.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the usage period when one is present. The repurchase and recommend answers "no", "yes"
     * and "maybe" are shown as localized strings, and any other non-empty value is shown as
     * received. A null or empty answer hides both its label and its value.
     */
    private fun setRecommendRepurchaseUsage(duration_of_used: String?, isRepurchase: String?, isRecommended: String?) {
        if (!duration_of_used.isNullOrEmpty()) {
            usesPeriodText.visibility = View.VISIBLE
            usesPeriodTV.visibility = View.VISIBLE
            usesPeriodText.text = "$duration_of_used"
        } else {
            usesPeriodText.visibility = View.GONE
            usesPeriodTV.visibility = View.GONE
        }

        // In this branch the repurchase views are not made visible; only the else branch changes
        // their visibility.
        if (!isRepurchase.isNullOrEmpty()) {
            when(isRepurchase){
                "no" -> {
                    val textRecommendRepurchase = ctx.getString(R.string.no)
                    repurchaseText.text = "$textRecommendRepurchase"
                }
                "yes" -> {
                    val textRecommendRepurchase = ctx.getString(R.string.yes)
                    repurchaseText.text = "$textRecommendRepurchase"
                }
                "maybe" -> {
                    val textRecommendRepurchase = ctx.getString(R.string.maybe)
                    repurchaseText.text = "$textRecommendRepurchase"
                }
                else->{
                    repurchaseText.text = "$isRepurchase"
                }
            }

        } else {
            repurchaseTV.visibility = View.GONE
            repurchaseText.visibility = View.GONE
        }

        if (!isRecommended.isNullOrEmpty()) {
            recommendedTV.visibility = View.VISIBLE
            recommendedText.visibility = View.VISIBLE
            when(isRecommended){
                "no" -> {
                    val textRecommended = ctx.getString(R.string.no)
                    recommendedText.text = "$textRecommended"
                }
                "yes" -> {
                    val textRecommended = ctx.getString(R.string.yes)
                    recommendedText.text = "$textRecommended"
                }
                "maybe" -> {
                    val textRecommended = ctx.getString(R.string.maybe)
                    recommendedText.text = "$textRecommended"
                }
                else->{
                    recommendedText.text = "$isRecommended"
                }
            }

        } else {
            recommendedTV.visibility = View.GONE
            recommendedText.visibility = View.GONE
        }

        // The aspect grid is a horizontal list that receives the ratingList instance shared with
        // calculateRating.
        ratingGrid.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(ctx).also {
            it.orientation = androidx.recyclerview.widget.RecyclerView.HORIZONTAL
        }
        ratingGrid.adapter = RatingGridAdapter(ratingList,from)
    }

    /**
     * The read-more callback marks the review as full text before calling onReadMoreClick, so that
     * when the item is bound again it takes the expanded branch below.
     */
    private fun setReviewData(newsFeedPojo: NewsFeedPojo, onReadMoreClick: () -> Unit) {
        review.setEllipsizeText(ellipsizeSpannable {
            newsFeedPojo.review?.isFullText = true
            onReadMoreClick()
        }, 0)
        review.movementMethod = LinkMovementMethod.getInstance()
        // With empty details the text, line limit and padding are left as the previous bind set
        // them.
        if (!newsFeedPojo.review?.details.isNullOrEmpty()) {

            // Uses the stored translation only when the review is flagged as translated.
            if (newsFeedPojo.review?.isTranslated == true){
                review.text = newsFeedPojo.review?.transalted
            }else{
                review.text = newsFeedPojo.review?.details
            }

            // Expanded reviews show every line and hide the see-more view; collapsed reviews are
            // capped at 4 lines. The flag is written back, so after this block it is never null.
            if (newsFeedPojo.review?.isFullText == true) {
                textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                newsFeedPojo.review?.isFullText = true
            } else {
                review.maxLines = 4
                newsFeedPojo.review?.isFullText = false
            }

            // The bottom padding is 16 raw pixels, not dp.
            review.setPadding(0, 0, 0, 16)
        }
    }

    /**
     * Accepts either feed data or a ReviewModel. The list is hidden only when both image lists are
     * null or empty.
     */
    private fun setImageAdapter(newsFeedPojo: NewsFeedPojo?, reviewModelPojo: ReviewModel?) {
        if (newsFeedPojo?.review?.reviewImages.isNullOrEmpty() && reviewModelPojo?.images.isNullOrEmpty()) {
            reviewerImageList.visibility = View.GONE
            return
        }
        reviewerImageList.visibility = View.VISIBLE
        reviewerImageList.layoutManager = LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
        reviewerImageList.isNestedScrollingEnabled = false

        // The feed path requires reviewImages to be non-null at this point. Owner level and expert
        // fields are passed through, and missing expert data defaults to false and an empty role.
        if (newsFeedPojo != null) {
            val avatarImage = newsFeedPojo.owner?.image ?: ""
            reviewerImageList.adapter = ReviewScanImageAdapter(ctx, newsFeedPojo.review?.reviewImages!!,
                    newsFeedPojo.review?.name, newsFeedPojo.review?.createdAt, avatarImage,
                    newsFeedPojo.owner?.userLevel, ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                    isExpertReviewer = newsFeedPojo.review?.user?.is_expert_reviewer ?: false,
                    expertRole = newsFeedPojo.review?.user?.expert_role ?: "")
        }
        // When both sources are given, this adapter replaces the feed one. created_at and
        // owner.user_level must be non-null here.
        if (reviewModelPojo != null) {
            val avatarImage = reviewModelPojo.owner?.image ?: ""
            reviewerImageList.adapter = ReviewScanImageAdapter(ctx, reviewModelPojo.images!!,
                    reviewModelPojo.owner?.name, reviewModelPojo.created_at!!, avatarImage,
                    reviewModelPojo.owner?.user_level!!, ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                    isExpertReviewer = reviewModelPojo.user?.is_expert_reviewer ?: false,
                    expertRole = reviewModelPojo.user?.expert_role ?: "")
        }
    }

    /**
     * Shows the review layout and hides the timeline content that shares the same card.
     */
    private fun setViewReview() {
        linearReviewParent.visibility = View.VISIBLE
        linearTimelineContent.visibility = View.GONE
    }

    /**
     * The click opens the product page only when the product is active in sociolla. In that case
     * the product and its id must be non-null. Otherwise the button is hidden.
     */
    private fun setShopNowButton(newsFeedPojo: NewsFeedPojo){
        val isShow = newsFeedPojo.review?.product?.is_active_in_sociolla == true
        if (isShow){
            shopNow.setOnClickListener {
                ProductDetailActivity.start(ctx,newsFeedPojo.review?.product!!.id!!)
            }
        }else{
            shopNow.visibility = View.GONE
        }
    }

    /**
     * With no product the listener is removed, so a reused view does not open a previous item's
     * product.
     */
    private fun productDetailLayoutClickAction(newsFeedPojo: NewsFeedPojo){
        newsFeedPojo.review?.product?.let { product ->
            productDetailLayout.setOnClickListener {
                //this is distinct for analytic
                when(from){
                    "profile" ->{
                        screenName = "My Profile - Review"
                        pageSource = "Profile Section"
                    }
                    "ReviewTab" ->{
                        screenName = "Recently Reviewed"
                        // From ReviewTab, a pageSource already set to "Newsfeed" is kept and
                        // anything else becomes "Review Page". Values of from other than the three
                        // listed leave screenName and pageSource unchanged.
                        if(pageSource=="Newsfeed"){
                            pageSource = "Newsfeed"
                        }else{
                            pageSource = "Review Page"
                        }
                    }
                    "RecentlyReviewDetail" ->{
                        screenName = "Recently Reviewed"
                        pageSource = "Review Page"
                    }
                }
                when {
                    // Products active in sociolla open the product page. Otherwise, products
                    // active in review open the review detail page with the category's
                    // my_soco_sql_id. If neither flag is true, the click does nothing.
                    product.is_active_in_sociolla == true -> {
                        ProductDetailActivity.start(ctx, product.id!!, product.viewType,
                            screenName,pageSource)
                    }
                    product.is_active_in_review == true -> {
                        val productId = product.id.toString()
                        val categoryId = product.default_category?.my_soco_sql_id
                        ReviewDetailActivity.start(ctx, productId, categoryId,
                                                    screenName,newsFeedPojo.review?.isEditable)
                    }
                }
            }
        } ?: productDetailLayout.setOnClickListener(null)
    }

    /**
     * The feed owner's image is preferred, then the ReviewModel owner's image, then an empty
     * string.
     */
    private fun setAvatar(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        val imageAvatar = newsFeedPojo?.owner?.image ?: if (reviewModelPojo!=null) reviewModelPojo.owner?.image ?: "" else ""
        ImageUtils.showImageRoundWithProfileAvatar(ctx, avatar, imageAvatar)
        avatar.setOnClickListener {
            // Logged-out users are sent to the not-logged-in handling and never reach the network
            // check.
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, true)
                return@setOnClickListener
            }
            // Offline clicks only show a connection-error toast.
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // A profile opens only when the owner is explicitly not deleted, so a null
                // is_deleted also blocks it. If both sources qualify, both start an activity.
                if (newsFeedPojo != null && newsFeedPojo.owner?.is_deleted == false) {
                    goToUserProfileActivity(newsFeedPojo)
                }
                if (reviewModelPojo != null && reviewModelPojo.owner?.is_deleted == false) {
                    goToUserProfileActivityReview(reviewModelPojo)
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Builds the text for a selected combination and sets the shade swatch as a side effect. Size
     * with shade gives " Rose - 30ml", with a leading space. Size with a variant gives " Matte -
     * 30ml", and size alone gives "30ml". Without a size, a non-empty shade name gives " Rose",
     * and with no shade the variant name is used without a space. If nothing matches, the result
     * is null.
     */
    private fun getCombinationDataSelectedAttribute(attribute: Attributes?): String? {
        var value: String? = null
        if (attribute?.size?.name != null) {
            // show image shade if not null
            shadeImageView.visibility = View.GONE
            value = attribute.size?.name
            if (attribute.shade?.name?.isNotEmpty() == true) {
                shadeImageView.visibility = View.VISIBLE
                value = " ${attribute.shade?.name} - ${attribute.size?.name}"
                if (!(attribute.shade?.value ?: "").isNullOrEmpty()) {
                    val shade = attribute.shade?.value
                    // A shade value containing "#" is loaded as a colour swatch; any other value
                    // goes to the image loader with the dummy combination placeholder.
                    if (shade?.contains("#") == true) {
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, shade)
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, shade, R.drawable.ic_dummy_combination)
                    }

                }
            } else {
                // The variant label is built only when a variant name exists; otherwise the plain
                // size name stays.
                attribute.variant?.name?.let {
                    value = " ${attribute.variant?.name} - ${attribute.size?.name}"
                }
            }

        } else {
            // When there is no shade and no variant name, shadeImageView keeps its previous
            // visibility.
            if (attribute?.shade == null) {
                attribute?.variant?.name?.let {
                    shadeImageView.visibility = View.GONE
                    value = it
                }
            } else {
                val shadeName = attribute?.shade?.name
                if (!shadeName.isNullOrEmpty()) {
                    shadeImageView.visibility = View.VISIBLE
                    value = " " + shadeName

                    val shade = attribute?.shade?.value
                    if (!shade.isNullOrEmpty()) {
                        if (shade.contains("#")) {
                            ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, shade)
                        } else {
                            ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, shade, R.drawable.ic_dummy_combination)
                        }

                    }
                }
            }
        }
        return value
    }

    /**
     * Follows the same rules as getCombinationDataSelectedAttribute for a combination's
     * attributes, with these differences. An empty size name becomes null when there is no shade
     * or variant. In the shade-only branch, the shade value goes to the image loaders without an
     * emptiness check.
     */
    private fun getCombinationData(combinations: Combinations?): String? {
        var value: String? = null
        val attribute = combinations?.attributes
        if (attribute?.size?.name != null) {
            // show image shade if not null
            shadeImageView.visibility = View.GONE
            value = attribute.size?.name?.takeIf { it.isNotEmpty() }
            if (attribute.shade?.name?.isNotEmpty() == true) {
                shadeImageView.visibility = View.VISIBLE
                // size!! holds because the branch is entered only when size.name is non-null.
                value = " ${attribute.shade?.name} - ${attribute.size!!.name}"
                if ((attribute.shade?.value?.isNotEmpty()) == true) {
                    val shade = attribute.shade!!.value!!
                    if (shade.contains("#")) {
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, shade)
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, shade, R.drawable.ic_dummy_combination)
                    }

                }
            } else {
                attribute.variant?.name?.let {
                    value = " ${attribute.variant?.name} - ${attribute.size!!.name}"
                }
            }

        } else {
            if (attribute?.shade == null) {
                attribute?.variant?.name?.let {
                    shadeImageView.visibility = View.GONE
                    value = it
                }
            } else {
                val shade = attribute?.shade?.name
                if (!shade.isNullOrEmpty()) {
                    shadeImageView.visibility = View.VISIBLE
                    value = " " + shade
                    // A null shade value fails the "#" check and reaches the placeholder loader as
                    // null.
                    val imageShade = attribute?.shade?.value
                    if (imageShade?.contains("#") == true) {
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, imageShade)
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, imageShade, R.drawable.ic_dummy_combination)

                    }
                }
            }
        }
        return value
    }

    /**
     * The translate toggle appears only when the stored country is VN and the review's source does
     * not contain "vn". A null source hides it.
     */
    private fun setTranslation(sourceValue: String?, translated: String?, isTranslated: Boolean?) {
        if (BaseApplication.getPrefHelper().isCountryVN){
            if (sourceValue != null){
                if (!sourceValue.contains("vn")){
                    // For translated reviews the text is set to the translation again, since this
                    // runs after setReviewData. The toggle then offers a switch back to the
                    // original. Untranslated reviews get the translate-to-Vietnamese label.
                    if (isTranslated == true){
                        review.text = translated
                        txtTranslate.text = ctx.getString(R.string.convert_to_original)
                    }else{
                        txtTranslate.text = ctx.getString(R.string.translate_to_vietnam)
                    }
                    txtTranslate.visibility = View.VISIBLE
                }else{
                    txtTranslate.visibility = View.GONE
                }
            }else{
                txtTranslate.visibility = View.GONE
            }
        }else{
            txtTranslate.visibility = View.GONE
        }
    }
}
