package com.belvarel.soco.view

import android.content.Context
import android.os.Build
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ShareUtils
import nh.c_2

class RecentReviewItems : RecyclerView.ViewHolder {

    lateinit var ctx: Context

    private var inflattedLL: LinearLayout? = null

    private var product: Product? = null

    private lateinit var view: View
    private lateinit var tvReviewTime: TextView
    private lateinit var tvReviewTimeNewsFeed: TextView

    private lateinit var shareLayout: LinearLayout
    private lateinit var three_dots_img: AppCompatImageView
    private lateinit var trustedReview: AppCompatImageView
    private lateinit var frameMoreConcern: FrameLayout
    private lateinit var shopNow: TextViewBrandon
    private lateinit var imgAdd: AppCompatImageView
    private lateinit var txtTranslate: TextView
    private lateinit var linearConcern: LinearLayout
    private lateinit var reviewText: TextView
    private lateinit var review: EllipsizeTextView

    private fun setReviewText(newsFeedPojo: NewsFeedPojo) {
        // The product's review_stats total takes priority, and counter_review_user is only the
        // fallback.
        val countReviews = if (newsFeedPojo.review?.product?.review_stats?.total_reviews != null)
            newsFeedPojo.review?.product?.review_stats?.total_reviews
        else if (newsFeedPojo.review?.product?.counter_review_user != null)
            newsFeedPojo.review?.product?.counter_review_user
        else
            null

        if(countReviews != null) {
            var reviewCount = ""
            // Counts strictly above 1000 switch to thousands, so 1000 itself still shows as
            // "(1000)".
            if (countReviews!! > 1000) {
                // Counts above 1000 are shown in thousands, dropping a trailing ",0"
                val cr = countReviews.toFloat() / (1000).toFloat()
                // With a "." separator, 1500 gives "1.5", shown as "(1,5K)", and 2000 gives "2.0",
                // shown as "(2K)".
                reviewCount = String.format("%.1f", cr)
                if (reviewCount.contains(".")) {
                    if (reviewCount.contains(".")) reviewCount = reviewCount.replace(".", ",")
                    val strings = reviewCount.split(",")
                    if (strings.size > 1) {
                        if (strings[1].contains("0"))
                            reviewCount = strings[0]
                    }
                }
                reviewCount = "(${reviewCount}K)"
            } else {
                reviewCount = "($countReviews)"
            }
            reviewText.text = reviewCount
        }else{
            // The label is hidden when neither count is present.
            reviewText.visibility = GONE
        }
    }

    /**
     * Exactly one of the two time labels is visible after this call.
     */
    private fun setReviewTime(text:String, isReview:Boolean = true){
        if(isReview){
            tvReviewTime.text = text
            tvReviewTime.visibility = VISIBLE
            tvReviewTimeNewsFeed.visibility = GONE
        }else{
            tvReviewTimeNewsFeed.text = text
            tvReviewTime.visibility = GONE
            tvReviewTimeNewsFeed.visibility = VISIBLE
        }
    }

    private fun setSellableNonSellable(newsFeedPojo: NewsFeedPojo) {
        // The listener is attached whatever the visibility, but adds to bag only when the product
        // is in stock.
        imgAdd.setOnClickListener {
            if (newsFeedPojo.review?.product?.is_in_stock == true) {
                val addToBag = AddToBagUtil(ctx)
                addToBag.setPageSourceScreen("My Profile Page")
                addToBag.addToBag(newsFeedPojo.review?.product!!)
            }
        }

        // Non-sellable gift and bundle classifications never show the add button, even when
        // active.
        if (newsFeedPojo.review?.product?.classification == "gwp_non_sellable" || newsFeedPojo.review?.product?.classification == "bundle_non_sellable") {
            imgAdd.visibility = GONE
        } else {
            if (newsFeedPojo.review?.product?.is_active_in_sociolla != null &&
                    newsFeedPojo.review?.product?.is_active_in_sociolla!!) {
                imgAdd.visibility = VISIBLE
                // An out-of-stock product still shows the button, with the inactive image.
                newsFeedPojo.review?.product?.is_in_stock?.let {
                    if (it){
                        imgAdd.setImageResource(R.drawable.ic_add_to_bag_image)
                    }
                    else{
                        imgAdd.setImageResource(R.drawable.ic_add_to_bag_inactive)
                    }
                }
            } else {
                imgAdd.visibility = GONE
            }
        }
    }

    private fun setShareLayoutClickAction(newsFeedPojo: NewsFeedPojo) {
        shareLayout.setOnClickListener {
            if (newsFeedPojo.review != null) {

                setShareReviewTracker(newsFeedPojo.review?.reviewId)

                // With no product images, an empty URL is passed on.
                val imgurl: String? = if (newsFeedPojo.review?.product?.images != null && newsFeedPojo.review?.product?.images!!.size > 0)
                    newsFeedPojo.review?.product?.images?.get(0)?.url
                else
                    ""

                val image = newsFeedPojo.owner?.image ?: ""

                // The layout is left INVISIBLE, which keeps its measured space without being
                // drawn, before it is handed to the share sheet.
                inflattedLL?.visibility = VISIBLE
                inflattedLL?.visibility = INVISIBLE

                if (NetworkUtils.isNetworkConnected(ctx)) {
                    // API 29 and above get the share bottom sheet, while older versions share
                    // plain text.
                    if (Build.VERSION.SDK_INT > 28) {
                        ShareReviewBottomSheet.show(ctx, newsFeedPojo, inflattedLL, imgurl, image)
                    } else {
                        ShareUtils.getShareText(ctx, newsFeedPojo) {
                            Utils.goShare(ctx, it)
                        }
                    }
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            } else if (!newsFeedPojo.id.isNullOrEmpty()) {
                var smsBody = ctx.getString(R.string.check_out) + "https://app.example/s/" + newsFeedPojo.id
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    Utils.goShare(ctx, smsBody)
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }
        }
    }

    private fun setShareLayoutClickAction(reviewModelPojo: ReviewModel) {
        shareLayout.setOnClickListener {

            // This is the same tracking event as the feed variant, but keyed by the review's
            // newsfeed_id.
            setShareReviewTracker(reviewModelPojo.newsfeed_id)


            val imgurl = if (product!=null) {
                if (product?.images!!.size > 0)
                    product?.images?.get(0)?.url
                else
                    ""
            }else{
                ""
            }

            val image = reviewModelPojo.owner?.image ?: ""

            inflattedLL?.visibility = VISIBLE
            inflattedLL?.visibility = INVISIBLE

            if (NetworkUtils.isNetworkConnected(ctx))
                if (Build.VERSION.SDK_INT > 28) {
                    ShareReviewBottomSheet.show(
                        ctx,
                        reviewModelPojo,
                        inflattedLL,
                        imgurl,
                        image,
                        product
                    )
                } else {
                    ShareUtils.getShareText(ctx, product) {
                        Utils.goShare(ctx, it)
                    }
                }
            else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * This sends a "share_card" event from a review card to the share sheet, with referrer.id set
     * to the given id.
     */
    private fun setShareReviewTracker(
        reviewId: String?
    ) {
        val eventJson = JsonObject()
        val events = JsonObject()
        val referrer = JsonObject()
        val target = JsonObject()

        events.addProperty("verb", "share_card")
        // The object and target ids are deliberately sent empty, and only the referrer carries an
        // id.
        events.addProperty("object_id", "")
        events.addProperty("object_type", "button")
        referrer.addProperty("id", reviewId)
        referrer.addProperty("object_type", "card_review")
        events.add("referrer", referrer)

        target.addProperty("id", "")
        target.addProperty("object_type", "share_sheet")
        events.add("target", target)

        eventJson.add("events", events)

        c_2.c().l(eventJson)

    }

    private fun setShopNowButton(newsFeedPojo: NewsFeedPojo?) {
        // Shop Now only works for products active in sociolla, and is hidden otherwise.
        if (newsFeedPojo?.review?.product?.is_active_in_sociolla == true) {
            shopNow.setOnClickListener {
                val sku = newsFeedPojo.review?.product!!.id!!
                ProductDetailActivity.start(ctx, sku)
            }
        } else {
            shopNow.visibility = GONE
        }
    }

    private fun setTranslation(
        sourceValue: String?,
        translated: String?,
        isTranslated: Boolean?
    ) {

        // The translate toggle only appears in Vietnam, for a known source language other than
        // "vn".
        if (BaseApplication.prefHelper.isCountryVN()) {
            var isCountryVN = true
            sourceValue?.let { language ->
                if (!language.contains("vn")) {
                    // When translated, the toggle offers to go back to the original, and otherwise
                    // offers translation.
                    if(isTranslated == true){
                        review.setText(translated)
                        txtTranslate.text = ctx.getString(R.string.convert_to_original)
                    }else{
                        txtTranslate.text = ctx.getString(R.string.translate_to_vietnam)
                    }
                    txtTranslate.visibility = VISIBLE
                } else {
                    txtTranslate.visibility = GONE
                }
                isCountryVN = false
            }

            // This is still true only when sourceValue was null, so an unknown language hides the
            // toggle.
            if (isCountryVN) {
                txtTranslate.visibility = GONE
            }
        } else {
            txtTranslate.visibility = GONE
        }
    }


    private fun setTrustedReview(reviewModelPojo: ReviewModel?) {
        // The expert label outranks the verified-purchase label, and only one is shown.
        val isExpertReview = reviewModelPojo?.user != null && reviewModelPojo.user!!.is_expert_reviewer
        if (isExpertReview) {
            if (BaseApplication.prefHelper.isCountryVN()) {
                trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer_vn)
            } else {
                trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer)
            }
            trustedReview.visibility = VISIBLE
        } else if (reviewModelPojo?.is_verified_purchase != null && (reviewModelPojo.is_verified_purchase == "true")) {
            if (BaseApplication.prefHelper.isCountryVN()) {
                trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer_vn)
            } else {
                trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer)
            }
            trustedReview.visibility = VISIBLE
        } else {
            trustedReview.visibility = GONE
        }
    }


    private fun setUpDelete(reviewModelPojo: ReviewModel) {
        three_dots_img.setOnClickListener {
            openEditDeletePopupWithProduct(ctx, it, reviewModelPojo, product)
        }
    }

    private fun setUpDeleteReviewed(newsFeedPojo: NewsFeedPojo) {
        three_dots_img.setOnClickListener {
            openEditDeletePopUp(ctx, it, newsFeedPojo)
        }
    }

    /**
     * Each call appends a view to linearConcern: the owner's level tag, or a not-completed note
     * when there is no feed item.
     */
    private fun setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo != null) {
            val imageView = ImageView(ctx)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams = params
            // This adds 8dp of right padding and 2dp of bottom padding, converted with getDp().
            imageView.setPadding(0, 0, (8 * getDp()).toInt(), (2 * getDp()).toInt())
            val userLevel = newsFeedPojo.owner?.userLevel
            Utils.setUserLevelTagImg(userLevel, imageView)
            linearConcern.addView(imageView)
            frameMoreConcern.visibility = GONE

        } else {
            val txtView = TextViewBrandon(ctx)
            txtView.setPadding(0, 0, (8 * getDp()).toInt(), (2 * getDp()).toInt())
            txtView.text = ctx.getString(R.string.user_has_not_completed_bp)
            linearConcern.addView(txtView)
            frameMoreConcern.visibility = GONE
        }
    }
}
