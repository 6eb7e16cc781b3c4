package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.utils.CustomPopUpWindow
import kotlin.math.pow
import kotlin.math.roundToLong

class RecentReviewItems(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var filterPostSend = ""
    private lateinit var view: View
    private lateinit var ctx: Context
    private lateinit var imageUtils: ImageUtils
    private var from = ""
    private var screenName = ""
    private var pageSource = ""

    private lateinit var avatar: AppCompatImageView
    private lateinit var iconVideo: AppCompatImageView
    private lateinit var avatarName: TextView
    private lateinit var review: EllipsizeTextView
    private lateinit var imagePost: AppCompatImageView

    private lateinit var productDetailLayout: ConstraintLayout
    private lateinit var imgShare: AppCompatImageView
    private lateinit var textPostDescTimeline: TextViewBrandon
    private lateinit var textPostTitleTimeline: TextViewBrandon
    private lateinit var linearCardContent: FrameLayout

    private fun goToNewsFeedDetailClick(
        items: RecentReviewItems,
        newsFeedPojo: NewsFeedPojo,
        view: View
    ) {
        // Errors are swallowed here, including an empty category list reaching get(0).
        try {
            MixPanelEvent.SetUserAttributes.sendSelectContentData(
                "contentCLick",
                "",
                items.filterPostSend
            )

            if (newsFeedPojo.objectType.equals("article", true)) {
                if (newsFeedPojo.article?.mainCategory == null) {
                    val firstCategory = newsFeedPojo.article?.category?.get(0)?.name
                    BaseApplication.eventTracker(
                        "Home",
                        "Recommended Articles-$firstCategory- Click${newsFeedPojo.article?.postName}"
                    )
                } else {
                    BaseApplication.eventTracker(
                        "Home",
                        "Recommended Articles-${newsFeedPojo.article?.mainCategory}- Click${newsFeedPojo.article?.postName}"
                    )
                }
            }

            // Only "add-review" items skip the detail screen. Every other type, articles included,
            // opens it.
            if (!newsFeedPojo.objectType.equals("add-review", true)) {
                val intent = Intent(items.ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("newsfeed_id", "${newsFeedPojo.id}")
                intent.putExtra("type_post", newsFeedPojo.objectType)
                intent.putExtra("show_action", true)
                items.ctx.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        ctx.startActivity(
            Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", newsFeedPojo.owner?.username)
                .putExtra("firstName", newsFeedPojo.owner?.firstname)
                .putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from", "")
                .putExtra("arg_user_id", "${newsFeedPojo.ownerId}")
        )
    }

    private fun goToUserProfileActivityReview(reviewModelPojo: ReviewModel) {
        ctx.startActivity(
            Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", reviewModelPojo.owner?.user_name)
                .putExtra("firstName", "")
                .putExtra("lastName", "")
                .putExtra("from", "")
                .putExtra("arg_user_id", "${reviewModelPojo.owner?.id}")
        )
    }

    private fun onClickPlayVideo(video: VideoPojo) =
        View.OnClickListener {
            // No sheet is shown when postTitle is null, but the tracking below still fires. ctx
            // must be a FragmentActivity, or the cast throws.
            val fragment = video.postTitle?.let { thisTitle ->
                val videoId =
                    YoutubeUtils.getVideoId("https://www.youtube.com/embed/${video.youtubeId}")

                BottomPlayerFragment.newInstance(videoId!!, thisTitle)
            }

            fragment?.show(
                (ctx as FragmentActivity).supportFragmentManager,
                "Bottom player sheet Dialog Fragment"
            )

            // An empty category list throws here, and nothing catches it.
            if (video.mainCategory == null) {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-${video.category?.get(0)?.name}- Click Play${video.postName}"
                )
            } else {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-${video.mainCategory}- Click Play${video.postName}"
                )
            }

        }

    private fun openEditDeletePopUp(ctx: Context, it: View, newsFeedPojo: NewsFeedPojo) {
        CustomPopUpWindow()
            .show(ctx, it, newsFeedPojo, "2")
    }

    private fun openEditDeletePopupWithProduct(
        ctx: Context,
        it: View,
        reviewModelPojo: ReviewModel,
        productDetail: Product
    ) {
        CustomPopUpWindow()
            .show(ctx, it, reviewModelPojo, "2", productDetail)
    }

    /**
     * Rounds to one decimal place: precision is 10^1 = 10, so 4.26 becomes 42.6, rounds to 43, and
     * comes back as 4.3. NaN must be caught first because roundToLong throws on NaN; it maps to 0.
     */
    private fun parseRating(rating: Float): Float {
        return if (rating.isNaN()) {
            0f
        } else {
            val precision = 10.0.pow(1.toDouble()).toInt()
            rating.times(precision).roundToLong().toDouble().div(precision).toFloat()
        }
    }

    private fun productDetailLayoutClickAction(newsFeedPojo: NewsFeedPojo) {
        val productDetail = newsFeedPojo.review?.product
        productDetail?.let { product ->
            productDetailLayout.setOnClickListener {
                // The screen name and page source are resolved at click time. Any other "from"
                // value keeps whatever was last set. "ReviewTab" keeps an existing "Newsfeed"
                // source.
                when (from) {
                    "RecentlyReviewDetail" -> {
                        screenName = "Recently Reviewed"
                        pageSource = "Review Page"
                    }
                    "ReviewTab" -> {
                        screenName = "Recently Reviewed"
                        pageSource = if (pageSource == "Newsfeed") {
                            pageSource
                        } else {
                            "Review Page"
                        }
                    }
                    "profile" -> {
                        screenName = "My Profile - Review"
                        pageSource = "Profile Section"
                    }
                }

                when {
                    product.is_active_in_sociolla == true -> {
                        ProductDetailActivity.start(
                            ctx,
                            product.id!!,
                            product.viewType,
                            screenName,
                            "My Profile Page"
                        )
                    }
                    product.is_active_in_review != null && product.is_active_in_review == true -> {
                        ReviewDetailActivity.start(
                            ctx,
                            "${product.id}",
                            product.default_category?.my_soco_sql_id,
                            screenName,
                            newsFeedPojo.review?.isEditable
                        )
                    }
                }
            }
        } ?: run {
            // Without a product the listener is cleared, so a recycled holder doesn't keep the
            // previous item's click.
            productDetailLayout.setOnClickListener(null)
        }
    }

    private fun setArticle(newsFeedPojo: NewsFeedPojo) {
        iconVideo.visibility = View.GONE

        setReviewTime(Utils.timePost(newsFeedPojo.article?.postDate), false)
        imageUtils.showImageDefault(ctx, imagePost, newsFeedPojo.article?.image)

        textPostTitleTimeline.text = newsFeedPojo.article?.postTitle
        textPostDescTimeline.visibility = View.VISIBLE
        var newsTimelineSplit = newsFeedPojo.article?.postContent
        newsTimelineSplit = newsTimelineSplit?.replace("[caption id=\"attachment_", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=\"aligncenter\" width=\"650\"]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("[/caption]", "")
        // Quotes are stripped here, so the width patterns that follow are written without quotes.
        newsTimelineSplit = newsTimelineSplit?.replace("\"", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=aligncenter width=500]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=aligncenter width=", "")
        // Must run before the bracket removals below, because it needs the surrounding "[" and "]"
        // to find vc_, stb_ and bjrv_ shortcodes.
        newsTimelineSplit = newsTimelineSplit?.replace(Regex("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]"), "")
        newsTimelineSplit =
            newsTimelineSplit?.replace("align=aligncenter width=" + "(?<=\\s|^)\\d+(?=\\s|$)" + "]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("[", "")
        newsTimelineSplit = newsTimelineSplit?.replace(Regex("^[ow]{2}$"), "")
        newsTimelineSplit = newsTimelineSplit?.replace("olumn", "")
        newsTimelineSplit = newsTimelineSplit?.replace("olumnex", "")
        // Runs after the bracket and caption removals, so ids left behind are dropped as
        // standalone numbers. For example, "[caption id=\"attachment_123\" ..." leaves "123 ", and
        // this removes the "123".
        newsTimelineSplit =
            newsTimelineSplit?.replace(Regex("(?<=\\s|^)\\d+(?=\\s|$)"), "")
        // Throws if the article or its postContent is null; nothing in this method catches it.
        textPostDescTimeline.text = HtmlCompat.fromHtml(newsTimelineSplit!!, 0)

        val shareBody =
            " Check this out: https://share.example/s/${newsFeedPojo.id}"

        imgShare.setOnClickListener(goShare(shareBody, newsFeedPojo))
        linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
        iconVideo.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
        imagePost.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
    }

    private fun setAvatar(
        newsFeedPojo: NewsFeedPojo? = null,
        reviewModelPojo: ReviewModel? = null
    ) {
        ImageUtils.showImageRoundWithProfileAvatar(
            ctx, avatar, newsFeedPojo?.owner?.image ?: reviewModelPojo?.owner?.image ?: ""
        )
        avatar.setOnClickListener {
            // The login check comes before the network check, so logged-out users are redirected
            // even when offline.
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (newsFeedPojo != null) {
                    // A null owner or is_deleted does not navigate, because only an explicit false
                    // opens the profile.
                    if (newsFeedPojo.owner?.is_deleted == false) {
                        goToUserProfileActivity(newsFeedPojo)
                    }
                }

                // This is not an else branch. If both models are passed, both profile screens are
                // started.
                if (reviewModelPojo != null) {
                    if (reviewModelPojo.owner?.is_deleted == false) {
                        goToUserProfileActivityReview(reviewModelPojo)
                    }
                }

            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    private fun setAvatarName(
        newsFeedPojo: NewsFeedPojo? = null,
        reviewModelPojo: ReviewModel? = null
    ) {
        if (newsFeedPojo != null) {
            avatarName.text = newsFeedPojo.owner?.fullName ?: newsFeedPojo.owner?.firstname ?: ""
        }

        // When both models are given, the review name overwrites the feed name. An empty or null
        // review name falls back to user.name.
        if (reviewModelPojo != null) {
            if (reviewModelPojo.name == null || reviewModelPojo.name?.isEmpty() == true) {
                avatarName.text = reviewModelPojo.user?.name ?: ""
            } else {
                avatarName.text = reviewModelPojo.name
            }
        }
    }

}
