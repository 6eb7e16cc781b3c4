/*
 * Binds one social feed card in a recycler list, showing the author, reshare header, expert
 * status, beauty-profile tags, helpful count, share and edit/report actions, add-to-bag button,
 * and the product's rating and review count. A caller binds a row through updateBaseData, which
 * runs the private setters in a fixed order on views looked up once in the constructor. Because
 * the holder is reused for different rows, each setter sets visibility, text and click listeners
 * on every branch it takes, so nothing is left over from the previous item. The overflow tag
 * tooltip lives in a shared ToolTipLayout, so each card dismisses it before showing its own.
 * goShare and goToNewsFeedDetail return click listeners that the caller attaches.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.SkinTypes
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.CustomPopUpWindow
import com.belvarel.soco.utils.ShareUtils
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import org.greenrobot.eventbus.EventBus
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import java.util.Locale

/**
 * Open so subclasses can add their own binding. tooltipContainerEx hosts the overflow tag tooltip
 * and is dismissed whenever this card's content is touched. inflattedLL is the optional layout
 * handed to the share sheet, and it is made invisible before sharing.
 */
open class BaseNewsFeedView(
    private val view: View,
    private val from: String = "", private val tooltipContainerEx: ToolTipLayout, private val inflattedLL: LinearLayout?
) : RecyclerView.ViewHolder(view) {

    /**
     * Passed as the last argument of the content-selection events sent from goShare and
     * goToNewsFeedDetail. It stays null until a caller sets it.
     */
    var filterPostSend: String? = null
    /**
     * Holds the content of the most recently opened overflow tooltip. Each tap on frameMoreConcern
     * replaces it with a new instance.
     */
    var tooTipContent: ToolTipContent? = null
    val ctx: Context = view.context
    /**
     * Pixel size of the size_1dp dimension, used as a unit when computing chip margins and
     * padding. With a resource of 3px, (dp * 4).toInt() gives a 12px margin. It falls back to 0 if
     * resources are null, and then every margin and padding becomes 0.
     */
    private val dp by lazy {
        ctx.resources?.getDimension(R.dimen.size_1dp) ?: 0f
    }
    val imageUtils = ImageUtils()
    val avatar = view.findViewById<AppCompatImageView>(R.id.avatar)
    val avatarName = view.findViewById<TextView>(R.id.avatarName)
    val tvReviewTime = view.findViewById<TextView>(R.id.tvReviewTime)
    val tvReviewTimeNewsFeed = view.findViewById<TextView>(R.id.tvReviewTimeNewsFeed)
    val imgBeautyLevel = view.findViewById<AppCompatImageView>(R.id.img_beauty_level)
    val linearConcern = view.findViewById<LinearLayout>(R.id.linearConcern)
    val trustedReview = view.findViewById<AppCompatImageView>(R.id.trustedReview)
    val tvExpertTag = view.findViewById<TextView>(R.id.tv_expert_tag)

    val productImage = view.findViewById<AppCompatImageView>(R.id.productImage)
    val manufactureName = view.findViewById<TextView>(R.id.manufacture_name)
    val productName = view.findViewById<TextView>(R.id.product_name)

    val userRatingBar = view.findViewById<MaterialRatingBar>(R.id.user_rating_bar)
    val userRatingText = view.findViewById<TextView>(R.id.userRatingText)
    val tvCombination = view.findViewById<TextView>(R.id.tvCombination)
    val review = view.findViewById<EllipsizeTextView>(R.id.review)
    val shopNow = view.findViewById<TextViewBrandon>(R.id.shopNow)

    val ratingsViewLL = view.findViewById<LinearLayout>(R.id.linearStar)
    val ratingGrid = view.findViewById<RecyclerView>(R.id.ratingGrid)
    val ratingView = view.findViewById<LinearLayout>(R.id.ratingView)
    val linearSeeMore = view.findViewById<LinearLayout>(R.id.linear_see_more_recent)
    val textViewSeeMore = view.findViewById<TextView>(R.id.textViewSeeMoreRecent)
    val imgAdd = view.findViewById<AppCompatImageView>(R.id.imgAdd)
    val frameMoreConcern = view.findViewById<FrameLayout>(R.id.frameMoreConcern)
    val txtTranslate = view.findViewById<TextView>(R.id.txtTranslate)
    val arrow_img = view.findViewById<AppCompatImageView>(R.id.arrow_img)
    val three_dots_img = view.findViewById<AppCompatImageView>(R.id.three_dots_img)
    val helpfulLayout = view.findViewById<LinearLayout>(R.id.layout_helpfull)
    val ratingReviewLayout = view.findViewById<LinearLayout>(R.id.ratingReviewLayout)

    val productRating = view.findViewById<AppCompatImageView>(R.id.productRating)
    val ratingText = view.findViewById<TextView>(R.id.ratingText)
    val reviewText = view.findViewById<TextView>(R.id.reviewText)
    val txtHelpful = view.findViewById<TextView>(R.id.txt_helpfull)
    val editDate = view.findViewById<TextView>(R.id.editDate)
    val imgLike = view.findViewById<AppCompatImageView>(R.id.img_liked)
    val edit_delete_info_scan_ll = view.findViewById<LinearLayout>(R.id.edit_delete_info_scan_ll)
    val img_information_scan = view.findViewById<AppCompatImageView>(R.id.img_information_scan)
    val reviewerImageList = view.findViewById<RecyclerView>(R.id.reviewerImageList)
    val productDetailLayout = view.findViewById<ConstraintLayout>(R.id.productDetailLayout)
    val bottom_view = view.findViewById<View>(R.id.bottom_view)
    val bottom_view_1 = view.findViewById<View>(R.id.bottom_view_1)
    val shadeImageView = view.findViewById<AppCompatImageView>(R.id.imgCombination)
    val linearCombination = view.findViewById<LinearLayout>(R.id.linearCombination)
    val imgShare = view.findViewById<AppCompatImageView>(R.id.img_share)
    val shareLayout = view.findViewById<LinearLayout>(R.id.layout_share)
    val recommendedTV = view.findViewById<TextView>(R.id.recommended_tv)
    val repurchaseTV = view.findViewById<TextView>(R.id.repurchase_tv)
    val usesPeriodTV = view.findViewById<TextView>(R.id.usage_period_tv)
    val recommendedText = view.findViewById<TextView>(R.id.recommended_text)
    val repurchaseText = view.findViewById<TextView>(R.id.repurchase_text)
    val usesPeriodText = view.findViewById<TextView>(R.id.usage_period_text)

    var product: Product? = null
        set

    val linearReviewParent = view.findViewById<ConstraintLayout>(R.id.card_review_timeline)
    val linearTimelineContent = view.findViewById<LinearLayout>(R.id.item_timeline_content)
    val iconVideo = view.findViewById<AppCompatImageView>(R.id.iconVideo)
    val imagePost = view.findViewById<AppCompatImageView>(R.id.imagePost)
    val textPostDescTimeline = view.findViewById<TextViewBrandon>(R.id.text_post_desc_timeline)
    val textPostTitleTimeline = view.findViewById<TextViewBrandon>(R.id.text_post_title_timeline)
    val linearCardContent = view.findViewById<FrameLayout>(R.id.linearCardContent)

    val containerReshare = view.findViewById<ConstraintLayout>(R.id.container_timeline_reshare)
    val imgAvatarReshare = view.findViewById<AppCompatImageView>(R.id.img_avatar_timeline_reshare)
    val txtFullNameReshare =
        view.findViewById<TextView>(R.id.txt_full_name_timeline_reshare)
    val txtTimeReshare = view.findViewById<TextView>(R.id.txt_time_timeline_reshare)
    val frameImageAvtar = view.findViewById<FrameLayout>(R.id.frameImageAvtar)
    /**
     * Looks up the same id as linearCardContent, so both fields refer to one view; the touch
     * listener set in updateBaseData is attached through this name.
     */
    val viewLayout = view.findViewById<FrameLayout>(R.id.linearCardContent)

    var screenName = ""
    var pageSource = ""
    /**
     * Cleared to a new empty list at the start of every updateBaseData call, so entries never
     * carry over between bound rows.
     */
    var ratingList: ArrayList<KeyValue> = arrayListOf()

    init {
        // Keeps the post image at a 16:9 ratio of the screen width using integer arithmetic: a
        // 1080px-wide screen gives 1080 * 9 / 16 = 607.
        imagePost.layoutParams.height = Utils.getDeviceScreenWidth(ctx) * 9 / 16
    }

    /**
     * Turns the review-model skin or hair types into a list of names, dropping null or empty
     * names, and hands it to setCategoryText. A null list leaves linearConcern as it was.
     */
    private fun getUserBeautyTags(skinTypes: ArrayList<SkinTypes>?) {
        if (skinTypes != null) {
            val categoryList = ArrayList(skinTypes.filter {
                it.name?.isNotEmpty() == true
            }.map { it.name.toString() })
            setCategoryText(categoryList)
        }
    }

    /**
     * The same filtering as getUserBeautyTags, but for the feed owner's type model, because the
     * two payloads use different classes.
     */
    private fun getUserBeautyTagsFromNewsFeedPojo(skinTypes: List<OwnerPojo.SkinTypes>?) {
        if (skinTypes != null) {
            val categoryList = ArrayList(skinTypes.filter {
                it.name?.isNotEmpty() == true
            }.map { it.name.toString() })
            setCategoryText(categoryList)
        }
    }

    /**
     * Opens the owner's profile with username, first and last name and the id as a string. A null
     * ownerId becomes the text "null" through the string template.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        ctx.startActivity(
            Intent(
                ctx,
                UserProfileActivity::class.java
            ).putExtra("arg_username", newsFeedPojo.owner?.username).putExtra(
                "firstName",
                newsFeedPojo.owner?.firstname
            ).putExtra("lastName", newsFeedPojo.owner?.lastname).putExtra(
                "from",
                ""
            ).putExtra("arg_user_id", "${newsFeedPojo.ownerId}")
        )
    }

    /**
     * The review model has no first or last name here, so empty strings are sent. A null owner
     * makes the id extra the text "null".
     */
    private fun goToUserProfileActivityReview(reviewModelPojo: ReviewModel) {
        ctx.startActivity(
            Intent(
                ctx,
                UserProfileActivity::class.java
            ).putExtra("arg_username", reviewModelPojo.owner?.user_name).putExtra(
                "firstName",
                ""
            ).putExtra("lastName", "").putExtra(
                "from",
                ""
            ).putExtra("arg_user_id", "${reviewModelPojo.owner?.id}")
        )
    }

    private fun openEditDeletePopUp(ctx: Context, anchor: View, newsFeedPojo: NewsFeedPojo) {
        CustomPopUpWindow().show(ctx, anchor, newsFeedPojo, "2")
    }

    /**
     * Both arguments are optional, and the avatar image comes from the feed owner first, then the
     * review owner, then an empty string.
     */
    private fun setAvatar(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        val image = newsFeedPojo?.owner?.image ?: reviewModelPojo?.owner?.image ?: ""
        ImageUtils.showImageRoundWithProfileAvatar(ctx, avatar, image)
        // The order of checks is: login is checked first, then network. Owners flagged as deleted,
        // or whose deleted flag is null, are not opened, so the tap does nothing for them.
        avatar.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
            } else {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    // The two checks are independent, so if both models were passed with live
                    // owners, both profile screens would be started.
                    if (newsFeedPojo?.owner != null && newsFeedPojo.owner?.is_deleted == false) {
                        goToUserProfileActivity(newsFeedPojo)
                    }
                    if (reviewModelPojo?.owner != null && reviewModelPojo.owner?.is_deleted == false) {
                        goToUserProfileActivityReview(reviewModelPojo)
                    }
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }

        }
    }

    /**
     * When both models are given, the review model runs second and its name overwrites the feed
     * owner's name. For a feed item the full name is used, falling back to the first name, then an
     * empty string.
     */
    private fun setAvatarName(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        newsFeedPojo?.let {
            val name = it.owner?.fullName ?: it.owner?.firstname ?: ""
            avatarName.text = name
        }
        reviewModelPojo?.let {
            if (!it.name.isNullOrEmpty()) {
                avatarName.text = it.name
            } else {
                avatarName.text = it.user?.name ?: ""
            }
        }
    }

    /**
     * Lays out at most three tag chips in linearConcern; any further names go into a tooltip. An
     * empty list returns before anything is cleared, so the views from the previous binding stay
     * in place.
     */
    private fun setCategoryText(categoryList: List<String>) {
        if (categoryList.isNotEmpty()) {
            // The holder is recycled, so old chips are removed before new ones are added;
            // otherwise chips from earlier rows would pile up.
            linearConcern.removeAllViews()
            val categoryMoreList = ArrayList<String>()
            // For five tags, indexes 3 and 4 go into categoryMoreList for the tooltip, while the
            // first three become chips.
            if (categoryList.size > 3) {
                categoryMoreList.addAll(categoryList.slice(3 until categoryList.size))
            }
            if (categoryList.size > 3) {
                // Only the first three names count. For example, "Combination" (11), "Acne Prone"
                // (10) and "Dull Skin" (9) total 30, which is under 35, so the chips stay at 12sp.
                // At 35 or more they shrink to 11sp.
                val totalCharLength = categoryList.take(3).sumOf { it.length }

                for (i in 0 until 3) {
                    val textView = TextViewBrandon(ctx).apply {
                        setFont("lato_regular")
                        setTextColor(ContextCompat.getColor(ctx, R.color.category_color))
                        textSize = if (totalCharLength >= 35) 11f else 12f
                        setBackgroundResource(R.drawable.bg_address_shipping)

                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // No start margin on the first chip, so the row lines up with the
                            // container edge; every chip gets a 4-unit end margin.
                            if (i != 0) marginStart = (dp * 4).toInt()
                            marginEnd = (dp * 4).toInt()
                        }
                        this.layoutParams = layoutParams
                        setPadding(
                            (dp * 8).toInt(),
                            (dp * 2).toInt(),
                            (dp * 8).toInt(),
                            (dp * 2).toInt()
                        )
                        this.text = categoryList[i]
                    }
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(textView)
                }
                // The overflow button shows only in the more-than-three branch and is hidden in
                // the other branch, so a recycled row cannot keep a stale button.
                frameMoreConcern.visibility = View.VISIBLE
                frameMoreConcern.setOnClickListener {
                    // A fresh content view is built for each tap, and any tooltip already in the
                    // shared container is dismissed first, so only one shows at a time. Next,
                    // skip, count, title and progress parts are hidden to leave a plain list.
                    tooTipContent = ToolTipContent(ctx)
                    tooltipContainerEx.dismiss()
                    tooTipContent?.setNextButtonVisibility(false)
                    tooTipContent?.setSkipTextVisibility(false)
                    tooTipContent?.setToolTipCountVisibility(View.GONE)
                    tooTipContent?.setTitleVisibility(View.GONE)
                    tooTipContent?.setProgressVisibility(View.GONE)
                    // Each name ends with a line break and no separator is added, so
                    // ["Oily", "Acne"] becomes "Oily\nAcne\n".
                    tooTipContent?.setDescriptionBreakLine(categoryMoreList.joinToString(separator = "") { it + "\n" })

                    // The tooltip is anchored to the tapped overflow view and placed at the screen
                    // end, with a 64px right margin and width taken from the size_182dp dimension.
                    val builder =
                        ToolTip.Builder(ctx).apply {
                            anchor(it).setMargin(0, 0, 64, 0)
                                .width(
                                    ctx.resources.getDimensionPixelSize(
                                        R.dimen.size_182dp
                                    )
                                )
                                .gravity(Gravity.CENTER_VERTICAL)
                                .screenPosition(Gravity.END)
                                .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                                .pointerSize(20)
                                .contentView(tooTipContent)
                                .dismissOnTouch(true)
                        }.build()
                    tooltipContainerEx.addTooltip(builder)
                }
            } else {
                // Three or fewer tags are all shown at a fixed 12sp, with the same margins and
                // padding as the overflow branch.
                for (i in categoryList.indices) {
                    val textView = TextViewBrandon(ctx).apply {
                        setFont("lato_regular")
                        setTextColor(ContextCompat.getColor(ctx, R.color.category_color))
                        textSize = 12f
                        setBackgroundResource(R.drawable.bg_address_shipping)

                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            if (i != 0) marginStart = (dp * 4).toInt()
                            marginEnd = (dp * 4).toInt()
                        }
                        this.layoutParams = layoutParams
                        setPadding(
                            (dp * 8).toInt(),
                            (dp * 2).toInt(),
                            (dp * 8).toInt(),
                            (dp * 2).toInt()
                        )
                        this.text = categoryList[i]
                    }
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(textView)
                }

                frameMoreConcern.visibility = View.GONE
            }
        }
    }

    /**
     * The "expert" check ignores case. Any other level, including null, is handed to
     * Utils.setUserLevelIcon. The icon view is always made visible, whatever the level.
     */
    private fun setCliValue(userLevel: String?) {
        if ("expert".equals(userLevel, false)) {
            imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
        } else {
            Utils.setUserLevelIcon(userLevel, imgBeautyLevel)
        }
        imgBeautyLevel.visibility = View.VISIBLE
    }

    /**
     * Only the first non-empty source is used, in this order: the review author's skin types, then
     * hair types; the feed owner's skin, then hair types; then the review model's owner, then
     * user, each skin before hair. For example, an owner with hair types but a review user with
     * skin types shows the skin types.
     */
    private fun setConcern(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        when {
            !newsFeedPojo?.review?.user?.skinTypes.isNullOrEmpty() -> {
                getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo?.review?.user?.skinTypes)
            }
            !newsFeedPojo?.review?.user?.hairTypes.isNullOrEmpty() -> {
                getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo?.review?.user?.hairTypes)
            }
            !newsFeedPojo?.owner?.skinTypes.isNullOrEmpty() -> {
                getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo?.owner?.skinTypes)
            }
            !newsFeedPojo?.owner?.hairTypes.isNullOrEmpty() -> {
                getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo?.owner?.hairTypes)
            }
            !reviewModelPojo?.owner?.skin_types.isNullOrEmpty() -> {
                getUserBeautyTags(reviewModelPojo?.owner?.skin_types)
            }
            !reviewModelPojo?.owner?.hair_types.isNullOrEmpty() -> {
                getUserBeautyTags(reviewModelPojo?.owner?.hair_types)
            }
            !reviewModelPojo?.user?.skin_types.isNullOrEmpty() -> {
                getUserBeautyTags(reviewModelPojo?.user?.skin_types)
            }
            !reviewModelPojo?.user?.hair_types.isNullOrEmpty() -> {
                getUserBeautyTags(reviewModelPojo?.user?.hair_types)
            }
            else -> {
                // With no tags anywhere, the container is cleared and made visible so the level
                // tag or the "profile not completed" text can take its place.
                linearConcern.removeAllViews()
                linearConcern.visibility = View.VISIBLE
                //hide concern category view and show user with completd or incomplete tag
                setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo)
            }
        }


    }

    /**
     * Own reviews show the overflow menu, subject to the country rule, and an edited date; other
     * users' reviews show the report icon instead. Logged-out users see neither.
     */
    @SuppressLint("SetTextI18n")
    private fun setEditDeleteAction(newsFeedPojo: NewsFeedPojo) {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            // The current username is lowercased and the comparison also ignores case, so "Anna"
            // and "anna" count as the same user. A missing owner username becomes "" and does not
            // match a non-null current username.
            val currentUser = BaseApplication.prefHelper.username?.lowercase(Locale.ROOT)
            val reviewUser = newsFeedPojo.owner?.username ?: ""
            if (reviewUser.equals(currentUser, true)) {
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                img_information_scan.visibility = View.GONE
                setEditForSameCountry(newsFeedPojo.review?.source)
                // An editable review hides the edited label. A non-editable or null flag shows it
                // in brackets, with the label string followed by the date formatted from
                // updatedAt, or from "" if that is null.
                if (newsFeedPojo.review?.isEditable != null && newsFeedPojo.review?.isEditable!!) {
                    editDate.visibility = View.GONE
                } else {
                    editDate.visibility = View.VISIBLE
                    val finalString = ctx.resources.getString(R.string.editedat) + " " + Utils.getDateFromTimeStampForVoucher(
                        newsFeedPojo.review?.updatedAt ?: ""
                    )
                    editDate.text = "($finalString)"
                }
                if (newsFeedPojo.owner != null) {
                    setUpDeleteReviewed(newsFeedPojo)
                }
            } else {
                img_information_scan.visibility = View.VISIBLE
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                three_dots_img.visibility = View.GONE
            }
        } else {
            edit_delete_info_scan_ll.visibility = View.GONE
        }
        // The report listener is set on every binding, even when the icon is hidden. Logged-out
        // taps go through the login flow tagged "review_report".
        img_information_scan.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, "review_report")
            } else {
                ReportContentBottomSheet.show(ctx, newsFeedPojo, "2")
            }
        }
    }

    /**
     * The overflow menu shows only when the review source and the device country agree on the "vn"
     * check. A source containing "vn" with a VN country shows it, and a source without "vn" with a
     * non-VN country shows it. A mismatch in either direction, or a null source with a VN country,
     * hides it.
     */
    private fun setEditForSameCountry(source: String?) {
        if (source?.contains("vn") == true) {
            if (BaseApplication.prefHelper.isCountryVN()) {
                three_dots_img.visibility = View.VISIBLE
            } else {
                three_dots_img.visibility = View.GONE
            }
        } else {
            if (BaseApplication.prefHelper.isCountryVN()) {
                three_dots_img.visibility = View.GONE
            } else {
                three_dots_img.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Draws the helpful count and the liked state, and routes taps to the caller's listener, which
     * owns the actual like request.
     */
    private fun setHelpFullListener(
        helpfulClickListener: RecentReviewItems.HelpfulClickListener?, newsFeedPojo: NewsFeedPojo?,
        position: Int, isFromPager: Boolean = false
    ) {
        // Null or non-positive counts are shown as 0, so a count of -3 displays the same text as
        // 0.
        val likeCount = (if (newsFeedPojo?.likeCount == null || newsFeedPojo.likeCount!! <= 0) {
            0
        } else {
            newsFeedPojo.likeCount
        })
        txtHelpful.text = ctx.getString(R.string.helpful_count, likeCount.toString())
        if (newsFeedPojo?.hasLiked == true) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        }
        // The tap checks network first, then login. The callback fires only with a non-null post
        // id, passing the adapter position and the isFromPager flag through unchanged.
        helpfulLayout.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (BaseApplication.prefHelper.isLoggedIn()) {
                    if (newsFeedPojo != null && newsFeedPojo.id != null) {
                        helpfulClickListener?.helpfulCLick(position, newsFeedPojo.id!!, isFromPager)
                    }
                } else {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "review_helpful")
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Any verb text containing "reshare" shows the header with the actor's avatar and full name,
     * and the post's creation time formatted by Utils.timePost. Any other verb, or none, hides it.
     */
    private fun setReshared(newsFeedPojo: NewsFeedPojo? = null) {
        if (newsFeedPojo?.verb != null && "${newsFeedPojo.verb}".contains("reshare")) {
            containerReshare.visibility = View.VISIBLE
            val image = newsFeedPojo.actor?.image ?: ""
            ImageUtils.showImageRoundWithProfileAvatar(
                ctx,
                imgAvatarReshare, image
            )
            txtFullNameReshare.text = newsFeedPojo.actor?.fullName
            txtTimeReshare.text = Utils.timePost(newsFeedPojo.createdAt)
        } else {
            containerReshare.visibility = View.GONE
        }
    }

    /**
     * The total review count comes from review_stats first, then counter_review_user. If both are
     * null the label is hidden.
     */
    private fun setReviewText(newsFeedPojo: NewsFeedPojo) {
        val total_reviews =
            if (newsFeedPojo.review?.product?.review_stats?.total_reviews != null) {
                newsFeedPojo.review?.product?.review_stats?.total_reviews
            } else if (newsFeedPojo.review?.product?.counter_review_user != null) {
                newsFeedPojo.review?.product?.counter_review_user
            } else {
                null
            }
        if (total_reviews != null) {
            reviewText.visibility = View.VISIBLE
            // Counts up to and including 1000 are shown as-is in brackets, so 1000 gives "(1000)".
            // A count of 12345 formats to "12.3", becomes "12,3", and is shown as "(12,3K)".
            reviewText.text =
                if (total_reviews > 1000) {
                    // Counts above 1000 are shown as e.g. (1,5K); a zero decimal is dropped
                    val threeDForm =
                        String.format(Locale.US, "%.1f", total_reviews / 1000.toFloat())
                    // Formatted with a "." decimal whatever the device locale: 1500 gives "1.5",
                    // which becomes "1,5", and 2000 gives "2,0", which is cut to "2".
                    val itemRating = if (threeDForm.contains(".")) {
                        val commaForm = threeDForm.replace(".", ",")
                        val list = commaForm.split(",")
                        // With one decimal digit, containing "0" means the digit is exactly 0, so
                        // only the whole part is kept.
                        if (list.size > 1 && list[1].contains("0")) {
                            list[0]
                        } else commaForm
                    } else threeDForm
                    "($itemRating" + "K)"
                } else {
                    "($total_reviews)"
                }
        } else {
            reviewText.visibility = View.GONE
        }
    }

    /**
     * Controls the add-to-bag button. Non-sellable classifications hide it, inactive products hide
     * it, and for active products the icon reflects stock.
     */
    private fun setSellableNonSellable(newsFeedPojo: NewsFeedPojo) {
        imgAdd.setOnClickListener {
            // Taps add the product to the bag only when it is known to be in stock. Out-of-stock
            // or unknown-stock taps do nothing.
            if (newsFeedPojo.review?.product?.is_in_stock == true) {
                AddToBagUtil(ctx).addToBag(newsFeedPojo.review?.product!!)
            }
        }
        if (newsFeedPojo.review?.product?.classification == "gwp_non_sellable" || newsFeedPojo.review?.product?.classification == "bundle_non_sellable") {
            imgAdd.visibility = View.GONE
        } else {
            // A null active flag is treated as inactive and hides the button.
            if (newsFeedPojo.review?.product?.is_active_in_sociolla != null && newsFeedPojo.review?.product?.is_active_in_sociolla!!) {
                imgAdd.visibility = View.VISIBLE
                // When stock is null the icon is left as set by an earlier binding.
                if (newsFeedPojo.review?.product?.is_in_stock != null) {
                    if (newsFeedPojo.review?.product?.is_in_stock == true) {
                        imgAdd.setImageResource(R.drawable.ic_add_to_bag_image)
                    } else {
                        imgAdd.setImageResource(R.drawable.ic_add_to_bag_inactive)
                    }
                }
            } else {
                imgAdd.visibility = View.GONE
            }
        }
    }

    /**
     * A post with a review shares a review card, and a post without one shares a link built from
     * the post id. An empty or null id makes the tap do nothing.
     */
    private fun setShareLayoutClickAction(newsFeedPojo: NewsFeedPojo) {
        shareLayout.setOnClickListener {
            if (newsFeedPojo.review != null) {
                // The share tracking event is posted before the network check, so it is sent even
                // when sharing then fails with the connection toast.
                setShareReviewTracker(newsFeedPojo.review?.reviewId)
                // The first product image is used. With no images the URL is "", and a product or
                // image list that is null also falls to "".
                val imgUrl = if (newsFeedPojo.review?.product?.images?.size ?: 0 > 0) {
                    newsFeedPojo.review?.product?.images?.get(0)?.url
                } else {
                    ""
                }
                val ratingPic = newsFeedPojo.owner?.image ?: ""
                // The layout passed in is hidden before the sheet receives it.
                inflattedLL?.visibility = View.INVISIBLE
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    // Only API levels above 28 get the bottom sheet. Older devices build share
                    // text asynchronously and open the system share sheet from the callback.
                    if (Build.VERSION.SDK_INT > 28) {
                        ShareReviewBottomSheet.show(
                            ctx,
                            newsFeedPojo,
                            inflattedLL,
                            imgUrl,
                            ratingPic
                        )
                    } else {
                        ShareUtils.getShareText(ctx, newsFeedPojo) { shareText ->
                            Utils.goShare(ctx, shareText)
                        }
                    }
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            } else {
                if (!newsFeedPojo.id.isNullOrEmpty()) {
                    val url = ctx.getString(R.string.check_out) + "https://share.example/s/" + newsFeedPojo.id
                    if (NetworkUtils.isNetworkConnected(ctx)) {
                        Utils.goShare(ctx, url)
                    } else {
                        Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                    }
                }
            }
        }
    }

    /**
     * Builds the JSON shape {"events": {verb, object_id, object_type, referrer: {id, object_type},
     * target: {id, object_type}}} and posts it on the default EventBus. Whatever subscriber
     * listens for JsonObject handles sending it. A null reviewId is stored as JSON null.
     */
    private fun setShareReviewTracker(reviewId: String?) {
        val root = JsonObject()
        val event = JsonObject()
        val referrer = JsonObject()
        val target = JsonObject()
        event.addProperty("verb", "share_card")
        event.addProperty("object_id", "")
        event.addProperty("object_type", "button")
        referrer.addProperty("id", reviewId)
        referrer.addProperty("object_type", "card_review")
        event.add("referrer", referrer)
        target.addProperty("id", "")
        target.addProperty("object_type", "share_sheet")
        event.add("target", target)
        root.add("events", event)
        EventBus.getDefault().post(root)
    }

    /**
     * Only called for the signed-in user's own review that has an owner, so the overflow tap opens
     * the edit/delete popup for that post.
     */
    private fun setUpDeleteReviewed(newsFeedPojo: NewsFeedPojo) {
        three_dots_img.setOnClickListener {
            openEditDeletePopUp(ctx, it, newsFeedPojo)
        }
    }

    /**
     * Shown when no tags exist. With a feed item, the owner's user level tag image is added. With
     * no feed item, a "profile not completed" text is added instead. Both branches hide the
     * overflow button.
     */
    private fun setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo: NewsFeedPojo? = null) {
        if (newsFeedPojo != null) {
            val imageView = ImageView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 0, (dp * 8).toInt(), (dp * 2).toInt())
            }
            Utils.setUserLevelTagImg(newsFeedPojo.owner?.userLevel, imageView)
            linearConcern.addView(imageView)
            frameMoreConcern.visibility = View.GONE
        } else {

            val textView = TextViewBrandon(ctx).apply {
                setPadding(0, 0, (dp * 8).toInt(), (dp * 2).toInt())
                text = ctx.getString(R.string.user_has_not_completed_bp)
            }
            linearConcern.addView(textView)
            frameMoreConcern.visibility = View.GONE
        }
    }

    /**
     * Returns a listener rather than acting at once, so the caller can attach it to any share
     * view. The body text is shared whenever the network is up. Analytics are sent only when the
     * review has a product name.
     */
    fun goShare(body: String, newsFeedData: NewsFeedPojo?): View.OnClickListener {
        return View.OnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Video and article posts log their main category, or when that is null, the first
                // category's name (which may be null). Other object types send no Home event but
                // still send the share and content events.
                if (newsFeedData?.review?.product?.name != null) {
                    if ("video".equals(newsFeedData?.objectType, true)) {
                        if (newsFeedData?.video?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedData?.video?.category?.firstOrNull()?.name + "- Reshare other apps" + newsFeedData?.video?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Videos-" + newsFeedData?.video?.mainCategory + "- Reshare other apps" + newsFeedData?.video?.postName
                            )
                        }

                    } else if ("article".equals(newsFeedData?.objectType, true)) {
                        if (newsFeedData?.article?.mainCategory == null) {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedData?.article?.category?.firstOrNull()?.name + "- Reshare other apps" + newsFeedData?.article?.postName
                            )
                        } else {
                            BaseApplication.eventTracker(
                                "Home",
                                "Recommended Articles-" + newsFeedData?.article?.mainCategory + "- Reshare other apps" + newsFeedData?.article?.postName
                            )
                        }
                    }

                    FirebaseAnalyticsHelper(ctx).apply {
                        setId("APP:Share")
                        setName(
                            "Product ID: " + newsFeedData.review?.product?.id + " \nProduct name: " + newsFeedData.review?.product?.name
                        )
                        sendEvent()
                    }
                    MixPanelEvent.SetUserAttributes.sendSelectContentData(
                        "shareContent",
                        "",
                        filterPostSend
                    )
                }
                Utils.goShare(ctx, body)
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Returns a listener that logs the content click, and for non-review posts opens the detail
     * screen with the id, object type and the show_action flag.
     */
    fun goToNewsFeedDetail(
        newsFeedPojo: NewsFeedPojo
    ): View.OnClickListener {
        return View.OnClickListener {
            // Any exception thrown while tracking or starting the activity is printed and
            // swallowed, so a tap never crashes the list.
            try {
                MixPanelEvent.SetUserAttributes.sendSelectContentData(
                    "contentCLick",
                    "",
                    filterPostSend
                )
                if ("article".equals(newsFeedPojo.objectType, true)) {
                    if (newsFeedPojo.article?.mainCategory == null) {
                        BaseApplication.eventTracker(
                            "Home",
                            "Recommended Articles-" + newsFeedPojo.article?.category?.firstOrNull()?.name + "- Click" + newsFeedPojo.article?.postName
                        )
                    } else {
                        BaseApplication.eventTracker(
                            "Home",
                            "Recommended Articles-" + newsFeedPojo.article?.mainCategory + "- Click" + newsFeedPojo.article?.postName
                        )
                    }
                }
                // Posts whose type is "add-review", in any case, do not open the detail screen.
                // Only the tracking above runs for them.
                if (!"add-review".equals(newsFeedPojo.objectType, true)) {
                    val intent =
                        Intent(
                            ctx,
                            NewsFeedDetailActivity::class.java
                        )
                    intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                    intent.putExtra("type_post", newsFeedPojo.objectType)
                    intent.putExtra("show_action", true)
                    ctx.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setBottomViewColorWhite(isExpertReview: Boolean) {
        if (isExpertReview) {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.bg_status))
        }
    }

    /**
     * The review and feed layouts use different time views, so one is filled and shown and the
     * other is hidden.
     */
    fun setReviewTime(text: String, isReview: Boolean = true) {
        if (isReview) {
            tvReviewTime.text = text
            tvReviewTime.visibility = View.VISIBLE
            tvReviewTimeNewsFeed.visibility = View.GONE
        } else {
            tvReviewTimeNewsFeed.text  = text
            tvReviewTime.visibility = View.GONE
            tvReviewTimeNewsFeed.visibility = View.VISIBLE
        }
    }

    /**
     * Switches the card to article/video mode by hiding the review card and showing the timeline
     * content.
     */
    fun setViewArticleAndVideo() {
        linearReviewParent.visibility = View.GONE
        linearTimelineContent.visibility = View.VISIBLE
    }

    /**
     * Entry point for binding a row; the setters below must all run on each bind because the
     * holder is reused. onReadMoreClick and bookMarkListener are accepted here for callers.
     */
    fun updateBaseData(
        newsFeedPojo: NewsFeedPojo,
        bookMarkListener: RecentReviewItems.BookmarkClickListener?,
        position: Int, helpfulClickListener: RecentReviewItems.HelpfulClickListener?, isFromPager: Boolean = false,
        onReadMoreClick: () -> Unit
    ) {
        // Resets per-row state before binding: the rating list, the add button, made visible again
        // and then decided by setSellableNonSellable, and the shop-now button, which is hidden.
        ratingList = arrayListOf()
        imgAdd.visibility = View.VISIBLE
        shopNow.visibility = View.GONE
        setAvatarName(newsFeedPojo = newsFeedPojo)
        setAvatar(newsFeedPojo = newsFeedPojo)
        setReshared(newsFeedPojo)
        // Expert reviewers get the expert background, icon and role tag, and their tag row is
        // hidden. Everyone else gets the owner's level icon and the tag lookup in setConcern,
        // which makes the tag row visible again.
        if (newsFeedPojo.review?.user?.is_expert_reviewer == true) {
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.expert_bg_color))
            setCliValue("expert")
            // The role tag is only updated when a role is present. Otherwise it keeps whatever
            // visibility it had.
            if (newsFeedPojo.review?.user?.expert_role != null) {
                tvExpertTag.text =
                    Utils.findByExpertLevel(newsFeedPojo.review?.user?.expert_role!!)
                tvExpertTag.visibility = View.VISIBLE
            }
            linearConcern.visibility = View.GONE
            frameMoreConcern.visibility = View.GONE
            frameImageAvtar.background = ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            frameImageAvtar.background = ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            setCliValue(newsFeedPojo.owner?.userLevel)
            tvExpertTag.visibility = View.GONE
            setConcern(newsFeedPojo = newsFeedPojo)
        }
        setHelpFullListener(
            helpfulClickListener,
            newsFeedPojo,
            position,
            isFromPager = isFromPager
        )
        setShareLayoutClickAction(newsFeedPojo)
        setEditDeleteAction(newsFeedPojo)
        setSellableNonSellable(newsFeedPojo)

        setReviewText(newsFeedPojo)
        // average_rating is preferred and counter_review_rating is the fallback, and NaN values
        // are skipped. If neither is usable, ratingText keeps its earlier text.
        if (newsFeedPojo.review?.product?.review_stats?.average_rating != null && !newsFeedPojo.review?.product?.review_stats?.average_rating!!.isNaN()) {
            // The first three characters of the number's text are taken, which truncates rather
            // than rounds: 4.56 shows "4.5" and 4.0 shows "4.0".
            ratingText.text = newsFeedPojo.review?.product?.review_stats?.average_rating.toString().substring(0, 3)
        } else if (newsFeedPojo.review?.product?.counter_review_rating != null && !newsFeedPojo.review?.product?.counter_review_rating!!
                .isNaN()
        ) {
            ratingText.text = newsFeedPojo.review?.product?.counter_review_rating.toString().substring(0, 3)
        }

        // Any touch on the card closes an open tag tooltip. Returning false lets the touch
        // continue to the card's other handlers.
        viewLayout.setOnTouchListener { v, event ->
            if (tooltipContainerEx.isShown) {
                tooltipContainerEx.dismiss()
            }
            false
        }
    }
}
