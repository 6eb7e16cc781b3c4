/*
 * Binds one card in a RecyclerView, either from a NewsFeedPojo through setData or from a
 * ReviewModel through setDataReviewScan; a feed item can also be drawn as an article or video card
 * in the same layout. Each entry point resets ratingList and then calls a fixed series of private
 * setters that set visibility, text, images and click listeners, so a recycled holder is fully
 * redrawn for the new item. ratingList is shared state: calculateRating fills it and the rating
 * grid adapter is given that same list. screenName, pageSource and product are kept on the holder
 * and read later by click handlers; callers set the last two through setPageSourceMethod and
 * setProductFromPDP. Activities are started from the application context, which Android only
 * allows with FLAG_ACTIVITY_NEW_TASK, so each Intent built here sets that flag.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import java.util.Locale
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.barcode.adapter.RatingGridAdapter
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.YoutubeUtils
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.SkinTypes
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.CustomPopUpWindow
import com.belvarel.soco.utils.ShareUtils
import com.belvarel.soco.view.tooltip.ToolTip
import com.google.gson.JsonObject
import java.util.ArrayList
import kotlin.math.pow
import kotlin.math.roundToLong
import org.greenrobot.eventbus.EventBus

/**
 * from names the host screen: it picks screenName and pageSource on product taps, hides parts of
 * the card in setVisibilityOfViews and is passed to RatingGridAdapter. tooltipContainerEx hosts
 * the tooltip that lists extra categories, and inflattedLL is the nullable layout handed to the
 * share sheet.
 */
class RecentReviewItems(private val view: View, private val from: String = "",
                        private val tooltipContainerEx: ToolTipLayout,
                        private val inflattedLL: LinearLayout?) : RecyclerView.ViewHolder(view) {

    /**
     * Screen density, read lazily on first use and multiplied with dp values to get pixels; at
     * density 2.0 a 4dp margin becomes (4 * 2.0).toInt() = 8 px.
     */
    private val dp by lazy { view.context.resources.displayMetrics.density }
    /**
     * Label and score pairs for the per-aspect rating grid. Both setData paths give this a fresh
     * ArrayList first and calculateRating appends to it, so the grid never shows rows left from an
     * earlier binding.
     */
    private var ratingList=ArrayList<KeyValue>()
    private val imageUtils = ImageUtils()
    /**
     * A new ToolTipContent is built on every tap of frameMoreConcern; only the latest one is kept
     * here.
     */
    private var tooTipContent: ToolTipContent?=null

    /**
     * Set only through setProductFromPDP and null until then; the ReviewModel share and delete
     * actions read it when tapped, not when bound.
     */
    private  var product: Product? =null

    /**
     * Written inside the product tap handler from the value of from; for a from value not listed
     * there it keeps its previous value, which starts as "".
     */
    private var screenName:String=""

    private var filterPostSend:String?=""

    /**
     * Can be set by setPageSourceMethod; the "ReviewTab" branch of the product tap keeps it only
     * when it is exactly "Newsfeed".
     */
    private var pageSource:String?=""

    /**
     * Application context, not an Activity: the bottom sheet, the FragmentActivity cast and the
     * share sheet use view.context instead, and each startActivity call here needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    val ctx: Context=BaseApplication.instance!!.applicationContext

    private val avatar=view.findViewById<AppCompatImageView>(R.id.avatar)
    private val avatarName=view.findViewById<TextView>(R.id.avatarName)
    private val tvReviewTime=view.findViewById<TextView>(R.id.tvReviewTime)
    private val tvReviewTimeNewsFeed=view.findViewById<TextView>(R.id.tvReviewTimeNewsFeed)
    private val imgBeautyLevel=view.findViewById<ImageView>(R.id.img_beauty_level)
    private val linearConcern=view.findViewById<LinearLayout>(R.id.linearConcern)
    private val trustedReview=view.findViewById<AppCompatImageView>(R.id.trustedReview)
    private val tvExpertTag=view.findViewById<TextView>(R.id.tv_expert_tag)
    private val productImage=view.findViewById<ImageView>(R.id.productImage)
    private val manufactureName=view.findViewById<TextView>(R.id.manufacture_name)
    private val productName=view.findViewById<TextView>(R.id.product_name)
    private val userRatingBar=view.findViewById<MaterialRatingBar>(R.id.user_rating_bar)
    private val userRatingText=view.findViewById<TextView>(R.id.userRatingText)
    private val tvCombination=view.findViewById<TextView>(R.id.tvCombination)
    /**
     * Public so the host can reach it; setReviewData and setTranslation both write its text, and
     * the last writer wins.
     */
    val review=view.findViewById<EllipsizeTextView>(R.id.review)
    private val shopNow=view.findViewById<TextViewBrandon>(R.id.shopNow)
    val ratingsViewLL=view.findViewById<LinearLayout>(R.id.linearStar)
    private val ratingGrid=view.findViewById<RecyclerView>(R.id.ratingGrid)
    private val ratingView=view.findViewById<LinearLayout>(R.id.ratingView)
    /**
     * Public container of textViewSeeMore; this holder only hides the inner text view when the
     * full review is shown.
     */
    val linearSeeMore=view.findViewById<LinearLayout>(R.id.linear_see_more_recent)
    private val textViewSeeMore=view.findViewById<TextView>(R.id.textViewSeeMoreRecent)
    private val imgAdd=view.findViewById<AppCompatImageView>(R.id.imgAdd)
    private val frameMoreConcern=view.findViewById<FrameLayout>(R.id.frameMoreConcern)
    val txtTranslate=view.findViewById<TextView>(R.id.txtTranslate)
    private val arrow_img=view.findViewById<AppCompatImageView>(R.id.arrow_img)
    private val three_dots_img=view.findViewById<AppCompatImageView>(R.id.three_dots_img)
    /**
     * Public as well; its click listener is replaced on every bind by one of the two
     * setHelpFullListener overloads.
     */
    val helpfulLayout=view.findViewById<LinearLayout>(R.id.layout_helpfull)
    val ratingReviewLayout=view.findViewById<LinearLayout>(R.id.ratingReviewLayout)
    val productRating=view.findViewById<ImageView>(R.id.productRating)
    private val ratingText=view.findViewById<TextView>(R.id.ratingText)
    private val reviewText=view.findViewById<TextView>(R.id.reviewText)
    private val txtHelpful=view.findViewById<TextView>(R.id.txt_helpfull)
    private val editDate=view.findViewById<TextView>(R.id.editDate)
    private val imgLike=view.findViewById<AppCompatImageView>(R.id.img_liked)
    /**
     * Row holding the report icon and the three-dot menu; setEditDeleteAction decides which of the
     * two shows, and setVisibilityOfViews can hide the whole row afterwards.
     */
    private val edit_delete_info_scan_ll=view.findViewById<LinearLayout>(R.id.edit_delete_info_scan_ll)
    private val img_information_scan=view.findViewById<AppCompatImageView>(R.id.img_information_scan)
    private val reviewerImageList=view.findViewById<RecyclerView>(R.id.reviewerImageList)
    private val productDetailLayout=view.findViewById<ConstraintLayout>(R.id.productDetailLayout)
    private val bottom_view=view.findViewById<View>(R.id.bottom_view)
    private val bottom_view_1=view.findViewById<View>(R.id.bottom_view_1)
    private val shadeImageView=view.findViewById<AppCompatImageView>(R.id.imgCombination)
    private val linearCombination=view.findViewById<LinearLayout>(R.id.linearCombination)
    private val imgShare=view.findViewById<AppCompatImageView>(R.id.img_share)
    private val shareLayout=view.findViewById<LinearLayout>(R.id.layout_share)
    private val recommendedTV=view.findViewById<TextView>(R.id.recommended_tv)
    private val repurchaseTV=view.findViewById<TextView>(R.id.repurchase_tv)
    private val usesPeriodTV=view.findViewById<TextView>(R.id.usage_period_tv)
    private val recommendedText=view.findViewById<TextView>(R.id.recommended_text)
    private val repurchaseText=view.findViewById<TextView>(R.id.repurchase_text)
    private val usesPeriodText=view.findViewById<TextView>(R.id.usage_period_text)
    /**
     * Root of the review layout; setViewReview and setViewArticleAndVideo switch it against
     * linearTimelineContent so only one of the two is shown.
     */
    private val linearReviewParent=view.findViewById<ConstraintLayout>(R.id.card_review_timeline)

    private val linearTimelineContent = view.findViewById<LinearLayout>(R.id.item_timeline_content)

    private val iconVideo = view.findViewById<AppCompatImageView>(R.id.iconVideo)
    private val imagePost = view.findViewById<AppCompatImageView>(R.id.imagePost)

    private val textPostDescTimeline = view.findViewById<TextViewBrandon>(R.id.text_post_desc_timeline)

    private val textPostTitleTimeline = view.findViewById<TextViewBrandon>(R.id.text_post_title_timeline)
    /**
     * Card body; setData paints it with the expert or white background, and it opens the feed
     * detail for articles and videos but gets no listener for reviews.
     */
    private val linearCardContent = view.findViewById<FrameLayout>(R.id.linearCardContent)

    /**
     * Reshare header, shown only when setReshared finds "reshare" in the item's verb.
     */
    private val containerReshare = view.findViewById<ConstraintLayout>(R.id.container_timeline_reshare)
    private val imgAvatarReshare = view.findViewById<AppCompatImageView>(R.id.img_avatar_timeline_reshare)
    private val txtFullNameReshare = view.findViewById<TextView>(R.id.txt_full_name_timeline_reshare)
    private val txtTimeReshare = view.findViewById<TextView>(R.id.txt_time_timeline_reshare)
    private val frameImageAvtar = view.findViewById<FrameLayout>(R.id.frameImageAvtar)

    // Averages the positive star ratings of the review and collects each of them into ratingList.
    private fun calculateRating(data: NewsFeedPojo): Float {
        // Only fields above zero count; durability 4, texture 5 and packaging 3 with the rest null
        // give sum 12 and size 3, so 12 / 3 = 4.0. Nothing here clears ratingList, so setData must
        // assign a new list before calling this.
        var sum=0
        var size=0

        val durability = data.review?.starDurability
        if (durability != null && durability > 0) {
            ratingList.add(KeyValue("Durability",durability.toString()))
            sum += durability
            size++

        }
        val effectiveness = data.review?.starEffectiveness
        if (effectiveness != null && effectiveness > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.effectiveness), effectiveness.toString()))
            sum += effectiveness
            size++
        }
        val efficiency = data.review?.starEficiency
        if (efficiency != null && efficiency > 0) {
            ratingList.add(KeyValue("Eficiency", efficiency.toString()))
            sum += efficiency
            size++
        }
        val longWear = data.review?.starLongWear
        if (longWear != null && longWear > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.long_wear), longWear.toString()))
            sum += longWear
            size++
        }
        val packaging = data.review?.starPackaging
        if (packaging != null && packaging > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.packaging), packaging.toString()))
            sum += packaging
            size++
        }
        val pigmentation = data.review?.starPigmentation
        if (pigmentation != null && pigmentation > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.pigmentation), pigmentation.toString()))
            sum += pigmentation
            size++
        }
        val scent = data.review?.starScent
        if (scent != null && scent > 0) {
            ratingList.add(KeyValue("Scent", scent.toString()))
            sum += scent
            size++
        }
        val texture = data.review?.starTexture
        if (texture != null && texture > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.texture), texture.toString()))
            sum += texture
            size++
        }
        val valueForMoney = data.review?.starValueForMoney
        if (valueForMoney != null && valueForMoney > 0) {
            ratingList.add(KeyValue(ctx.getString(R.string.value_money), valueForMoney.toString()))
            sum += valueForMoney
            size++
        }
        // When no aspect was rated, size stays 0 and the result is 0 with no division; otherwise
        // parseRating rounds to one decimal, so 13 / 3 = 4.333 becomes 4.3.
        return if (size == 0) 0F else parseRating(sum.toFloat() / size)
    }

    // Builds the clickable "read more" suffix; in Vietnam it depends on the source language and translation state.
    private fun ellipsizeSpannable(sourceValue: String? = null, isTranslated: Boolean?, clicked: () -> Unit): SpannableString {
        // The special label is chosen only when isCountryVN() is true and the review has a source
        // that does not contain "vn"; it then depends on whether the review is currently
        // translated.
        val isVNCountry = BaseApplication.prefHelper.isCountryVN()
        var readMoreText = ""
        readMoreText = if(isVNCountry && sourceValue != null && !sourceValue.contains("vn")) {
            if (isTranslated == true)
                ctx.getString(R.string.read_more_vn)
            else
                ctx.getString(R.string.read_more_en)
        }
        else ""
        // Any other case, including a null source, falls back to read_more_1, so the spannable is
        // never empty.
        val spannable =
            SpannableString(if (readMoreText.isEmpty()) ctx.getString(R.string.read_more_1) else readMoreText)
        // The click range runs from index 1 to the end, so the first character is left outside the
        // tappable text. The span only reacts when the TextView uses LinkMovementMethod, which
        // both setReviewData overloads set.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clicked()
            }
        }, 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Returns the combination label and sets the shade swatch as a side effect. With a size name
     * and a shade, shade Rose and size 30ml give " Rose - 30ml" and show the swatch; a size with
     * only a variant gives " variant - size"; with no size, a shade name alone gives " Rose" and a
     * variant name alone gives the bare variant name. Null input returns null.
     */
    private fun getCombinationData(combinations: Combinations?): String? {
        var consolidateAttributeStr: String? = null

        if (combinations == null)
            return consolidateAttributeStr

        if (combinations.attributes?.size?.name != null) {
            shadeImageView.visibility = View.GONE
            // A size whose name is empty yields null here, unless a shade or variant branch below
            // replaces it.
            consolidateAttributeStr = if (combinations.attributes?.size?.name?.isNotEmpty()!!) combinations.attributes!!.size!!.name else null
            if (combinations?.attributes?.shade?.name != null && combinations.attributes?.shade?.name?.isNotEmpty()!!) {
                shadeImageView.visibility = View.VISIBLE
                consolidateAttributeStr = " " + combinations.attributes!!.shade!!.name + " - " + combinations.attributes!!.size!!.name;

                if (combinations.attributes?.shade?.value != null && combinations.attributes?.shade?.value?.isNotEmpty() == true) {
                    // A shade value with "#" is drawn as a round color swatch; any other value
                    // goes to showImageWithCustomPlaceHolder with ic_dummy_combination as
                    // placeholder.
                    if (combinations.attributes?.shade?.value!!.contains("#"))
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, combinations.attributes?.shade?.value)
                    else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, combinations.attributes?.shade?.value,
                                R.drawable.ic_dummy_combination)
                    }
                }

            } else if (combinations?.attributes?.variant?.name != null) {
                consolidateAttributeStr = " " + combinations?.attributes?.variant?.name + " - " + combinations?.attributes!!.size!!.name
            }

        } else {
            // Without a size name the shade object decides: no shade falls back to the variant
            // name, and a shade with an empty name returns null and leaves the swatch visibility
            // as it was.
            if (combinations.attributes?.shade == null) {
                if (combinations.attributes?.variant?.name != null) {
                    shadeImageView.visibility = View.GONE
                    consolidateAttributeStr = combinations.attributes?.variant?.name
                }
            } else {
                if (combinations.attributes?.shade?.name != null) {
                    if (combinations.attributes?.shade?.name.isNullOrEmpty().not()) {
                        shadeImageView.visibility = View.VISIBLE
                        consolidateAttributeStr = " " + combinations.attributes?.shade?.name
                        if (combinations.attributes?.shade?.value != null && combinations.attributes?.shade?.value?.contains("#") == true) {
                            ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, combinations.attributes?.shade?.value)
                        } else {
                            ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, combinations.attributes?.shade?.value,
                                    R.drawable.ic_dummy_combination)
                        }
                    }
                }
            }
        }

        return consolidateAttributeStr
    }

    /**
     * Same rules as getCombinationData, applied to the attribute already chosen on a combination.
     * One difference: a size name that is empty is kept as the label rather than turned into null.
     */
    private fun getCombinationDataSelectedAttribute(attribute: Attributes?): String? {
        var consolidateAttributeStr: String? = null
        if (attribute?.size?.name != null) {
            shadeImageView.visibility = View.GONE
            consolidateAttributeStr = attribute?.size?.name;
            if (attribute?.shade?.name != null && attribute?.shade?.name?.isNotEmpty()!!) {
                shadeImageView.visibility = View.VISIBLE
                consolidateAttributeStr = " " + attribute.shade?.name + " - " + attribute?.size?.name

                if (attribute?.shade?.value != null && attribute?.shade?.value?.isNotEmpty() == true) {
                    // Same swatch rule as above: "#" means a color swatch, anything else is loaded
                    // with the ic_dummy_combination placeholder.
                    if (attribute?.shade?.value!!.contains("#"))
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute?.shade?.value)
                    else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value,
                                R.drawable.ic_dummy_combination)
                    }
                }
            } else if (attribute.variant?.name != null) {
                consolidateAttributeStr = " " + attribute?.variant?.name + " - " + attribute?.size?.name


            }
        } else {
            if (attribute?.shade == null) {
                if (attribute?.variant?.name != null) {
                    shadeImageView.visibility = View.GONE
                    consolidateAttributeStr = attribute.variant?.name
                }
            } else {
                if (attribute.shade?.name != null) {
                    if (attribute?.shade?.name.isNullOrEmpty().not()) {
                        shadeImageView.visibility = View.VISIBLE
                        consolidateAttributeStr = " " + attribute.shade?.name
                        // In this branch the swatch image is loaded only when the shade value is
                        // non-empty.
                        if (attribute.shade?.value != null && attribute.shade?.value.isNullOrEmpty().not()) {
                            if (attribute.shade?.value!!.contains("#")) {
                                ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute.shade?.value)
                            } else {
                                ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value,
                                        R.drawable.ic_dummy_combination)
                            }
                        }
                    }
                }
            }
        }

        return consolidateAttributeStr
    }

    /**
     * Drops entries with a null or empty name and passes the remaining names, in order, to
     * setCategoryText; a null list does nothing.
     */
    private fun getUserBeautyTags(skinTypes: ArrayList<SkinTypes>?) {
        if (skinTypes != null) {
            var types = skinTypes.filter { obj -> obj.name.isNullOrEmpty().not() }
            var strTypes: List<String>? = null
            strTypes = types.map { obj-> obj.name!! }
            setCategoryText(strTypes)
        }

    }

    /**
     * Same filtering as getUserBeautyTags, for the skin and hair type entries found on
     * NewsFeedPojo owners and review users.
     */
    private fun getUserBeautyTagsFromNewsFeedPojo(skinTypes: List<OwnerPojo.SkinTypes>?) {
        if (skinTypes != null) {
            var types = skinTypes.filter { obj -> obj.name.isNullOrEmpty().not() }
            var strTypes: List<String>? = null
            strTypes = types.map { obj-> obj.name!! }
            setCategoryText(strTypes)
        }
    }

    /**
     * Returns a listener that needs a network connection. Tracking runs only when the item has a
     * review with a named product; the share sheet with body opens on every connected tap, tracked
     * or not. Without a connection only the connection_error toast is shown.
     */
    private fun goShare(body: String, newsFeedData: NewsFeedPojo?): View.OnClickListener = View.OnClickListener {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            if (newsFeedData?.review != null && newsFeedData.review?.product != null && newsFeedData.review?.product?.name != null) {

                // objectType is compared ignoring case; a missing mainCategory falls back to the
                // name of the first category, and the string "null" ends up in the label if that
                // is missing too.
                if (newsFeedData.objectType.equals("video", true)){
                    if (newsFeedData?.video?.mainCategory == null){
                        BaseApplication.eventTracker("Home", "Recommended Videos-"+newsFeedData?.video?.category?.firstOrNull()?.name+"- Reshare other apps"+newsFeedData?.video?.postName)
                    } else{
                        BaseApplication.eventTracker("Home", "Recommended Videos-"+newsFeedData?.video?.mainCategory+"- Reshare other apps"+newsFeedData?.video?.postName)
                    }
                } else if (newsFeedData.objectType.equals("article", true)) {
                    if (newsFeedData?.article?.mainCategory == null){
                        BaseApplication.eventTracker("Home", "Recommended Articles-"+newsFeedData?.article?.category?.firstOrNull()?.name+"- Reshare other apps"+newsFeedData?.article?.postName)
                    } else{
                        BaseApplication.eventTracker("Home", "Recommended Articles-"+newsFeedData?.article?.mainCategory+"- Reshare other apps"+newsFeedData?.article?.postName)
                    }

                }

                // A separate Firebase event carries the product id and name in one name field, on
                // two lines.
                var firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                firebaseAnalyticsHelper.setId("SOCO:Share")
                firebaseAnalyticsHelper.setName("Product ID: ${newsFeedData?.review?.product?.id} \nProduct name: ${newsFeedData?.review?.product?.name}")
                firebaseAnalyticsHelper.sendEvent()

                // filterPostSend is sent as it stands, "" unless it was changed.
                MixPanelEvent.SetUserAttributes.sendSelectContentData("shareContent","", filterPostSend)
            }

            Utils.goShare(ctx, body)
        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }

    /**
     * Wraps goToNewsFeedDetailClick so one listener object can be set on several views; the
     * captured item must be non-null when tapped.
     */
    private fun goToNewsFeedDetail(newsFeedPojo: NewsFeedPojo?): View.OnClickListener = View.OnClickListener { view ->
        goToNewsFeedDetailClick(this, newsFeedPojo!!, view)
    }


    /**
     * Sends a select-content event, tracks article clicks under their category, then opens
     * NewsFeedDetailActivity with the item id and type. Any exception from these steps is caught
     * and printed, so a failed tap leaves the screen unchanged.
     */
    private fun goToNewsFeedDetailClick(
        items: RecentReviewItems,
        newsFeedPojo: NewsFeedPojo,
        view: View
    ) {
        // Errors are swallowed here.
        try {
            MixPanelEvent.SetUserAttributes.sendSelectContentData(
                "contentCLick",
                "",
                items.filterPostSend
            )

            if (newsFeedPojo.objectType.equals("article", true)) {
                if (newsFeedPojo.article?.mainCategory == null) {
                    val firstCategory = newsFeedPojo.article?.category?.firstOrNull()?.name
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

            // Items of type "add-review" are tracked but never opened.
            if (!newsFeedPojo.objectType.equals("add-review", true)) {
                // items is always this holder, passed in by goToNewsFeedDetail, so items.ctx is
                // the same application context.
                val intent = Intent(items.ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("newsfeed_id", "${newsFeedPojo.id}")
                intent.putExtra("type_post", newsFeedPojo.objectType)
                intent.putExtra("show_action", true)
                // Needed because items.ctx is the application context and not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                items.ctx.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the owner's profile; the owner fields may be null and are then passed as null extras,
     * and the user id is sent as a string.
     */
    private fun goToUserProfileActivity(newsFeedPojo: NewsFeedPojo) {
        ctx.startActivity(
            Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", newsFeedPojo.owner?.username)
                .putExtra("firstName", newsFeedPojo.owner?.firstname)
                .putExtra("lastName", newsFeedPojo.owner?.lastname)
                .putExtra("from", "")
                .putExtra("arg_user_id", "${newsFeedPojo.ownerId}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The ReviewModel variant has no first or last name to pass, so both extras are empty strings;
     * a missing owner id becomes the string "null".
     */
    private fun goToUserProfileActivityReview(reviewModelPojo: ReviewModel) {
        ctx.startActivity(
            Intent(ctx, UserProfileActivity::class.java)
                .putExtra("arg_username", reviewModelPojo.owner?.user_name)
                .putExtra("firstName", "")
                .putExtra("lastName", "")
                .putExtra("from", "")
                .putExtra("arg_user_id", "${reviewModelPojo.owner?.id}")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun onClickPlayVideo(video: VideoPojo) =
        View.OnClickListener {
            // No sheet is shown when postTitle is null, but the tracking below still fires. The
            // item view's context must be a FragmentActivity, or the cast throws.
            val fragment = video.postTitle?.let { thisTitle ->
                val videoId =
                    YoutubeUtils.getVideoId("https://www.youtube.com/embed/${video.youtubeId}")

                // The video id is read back from an embed URL built from youtubeId; the sheet is
                // titled with postTitle.
                BottomPlayerFragment.newInstance(videoId!!, thisTitle)
            }

            fragment?.show(
                (view.context as FragmentActivity).supportFragmentManager,
                "Bottom player sheet Dialog Fragment"
            )

            // Play taps are tracked under mainCategory when present, otherwise under the first
            // category's name.
            if (video.mainCategory == null) {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-${video.category?.firstOrNull()?.name}- Click Play${video.postName}"
                )
            } else {
                BaseApplication.eventTracker(
                    "Home",
                    "Recommended Videos-${video.mainCategory}- Click Play${video.postName}"
                )
            }

        }

    /**
     * Three-dot menu for a feed item; the popup itself decides which actions it offers.
     */
    private fun openEditDeletePopUp(ctx: Context, it: View, newsFeedPojo: NewsFeedPojo) {
        CustomPopUpWindow()
            .show(ctx, it, newsFeedPojo, "2")
    }

    /**
     * Three-dot menu for a ReviewModel, which also needs the product the review belongs to.
     */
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
     * Rounds to one decimal place, half up: 4.25 * 10 = 42.5, roundToLong gives 43, then 43 / 10 =
     * 4.3. NaN becomes 0 so the rating bar never gets NaN.
     */
    private fun parseRating(rating: Float): Float {
        return if (rating.isNaN()) {
            0f
        } else {
            // 10 to the power 1, so the precision is one decimal digit; raise the exponent to keep
            // more digits.
            val precision = 10.0.pow(1.toDouble()).toInt()
            rating.times(precision).roundToLong().toDouble().div(precision).toFloat()
        }
    }

    /**
     * Sets the product header's tap action for a feed review, or clears it when the review has no
     * product so a recycled holder cannot open the previous item's product.
     */
    private fun productDetailLayoutClickAction(newsFeedPojo: NewsFeedPojo) {
        val productDetail = newsFeedPojo.review?.product
        productDetail?.let { product ->
            productDetailLayout.setOnClickListener {
                // The screen labels are decided at tap time from the constructor's from value; the
                // three names listed here are the only ones that change screenName.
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
                    // Shop availability is checked first: an active shop product opens
                    // ProductDetailActivity, otherwise a product active in reviews opens
                    // ReviewDetailActivity, and if both flags are false or null the tap does
                    // nothing.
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
            productDetailLayout.setOnClickListener(null)
        }
    }

    /**
     * Fills the timeline layout for an article: hides the play icon, shows the post date in the
     * feed time view, loads the cover image, and strips shortcode fragments from the content
     * before rendering it as HTML.
     */
    private fun setArticle(newsFeedPojo: NewsFeedPojo) {
        iconVideo.visibility = View.GONE

        setReviewTime(Utils.timePost(newsFeedPojo.article?.postDate), false)
        imageUtils.showImageDefault(ctx, imagePost, newsFeedPojo.article?.image)

        textPostTitleTimeline.text = newsFeedPojo.article?.postTitle
        textPostDescTimeline.visibility = View.VISIBLE
        var newsTimelineSplit = newsFeedPojo.article?.postContent
        // The replacements run in order and depend on each other: quotes are removed before the
        // quote-free "align=aligncenter width=" forms are matched, and bracketed shortcodes are
        // removed before the remaining single brackets.
        newsTimelineSplit = newsTimelineSplit?.replace("[caption id=\"attachment_", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=\"aligncenter\" width=\"650\"]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("[/caption]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("\"", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=aligncenter width=500]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("align=aligncenter width=", "")
        // Removes any bracketed block whose text contains vc_, stb_ or bjrv_, matching lazily so
        // it stops at the first closing bracket.
        newsTimelineSplit = newsTimelineSplit?.replace(Regex("\\[(.*?)(vc_|stb_|bjrv_)(.*?)]"), "")
        newsTimelineSplit =
            newsTimelineSplit?.replace("align=aligncenter width=" + "(?<=\\s|^)\\d+(?=\\s|$)" + "]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("]", "")
        newsTimelineSplit = newsTimelineSplit?.replace("[", "")
        newsTimelineSplit = newsTimelineSplit?.replace(Regex("^[ow]{2}$"), "")
        // These two patterns remove "olumnex" and "olumn" only when they stand alone between
        // whitespace or at the start or end.
        newsTimelineSplit = newsTimelineSplit?.replace("(?<=\\s|^)olumnex(?=\\s|$)".toRegex(), "")
        newsTimelineSplit = newsTimelineSplit?.replace("(?<=\\s|^)olumn(?=\\s|$)".toRegex(), "")
        // Removes every whitespace-separated run of digits. For example, "[caption
        // id=\"attachment_123\" align=\"aligncenter\" width=\"650\"]" reduces to "123 650" by this
        // point and disappears here; any standalone number in the article text goes too.
        newsTimelineSplit =
            newsTimelineSplit?.replace(Regex("(?<=\\s|^)\\d+(?=\\s|$)"), "")
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the content must be non-null by now because
        // of the !! operator.
        textPostDescTimeline.text = HtmlCompat.fromHtml(newsTimelineSplit!!, 0)

        // The share text is built from the feed item's id only.
        val shareBody =
            " Check this out: https://share.example/s/${newsFeedPojo.id}"

        imgShare.setOnClickListener(goShare(shareBody, newsFeedPojo))
        // Card body, play icon and image all open the feed detail for articles; setVideo uses the
        // icon and image for playback instead.
        linearCardContent.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
        iconVideo.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
        imagePost.setOnClickListener(goToNewsFeedDetail(newsFeedPojo))
    }

    /**
     * Loads the round profile image from the feed owner, else from the review owner, else "". Taps
     * ask for a login first, then need a network connection, and open a profile only when the
     * owner's is_deleted flag is false; a null flag opens nothing.
     */
    private fun setAvatar(
        newsFeedPojo: NewsFeedPojo? = null,
        reviewModelPojo: ReviewModel? = null
    ) {
        ImageUtils.showImageRoundWithProfileAvatar(
            ctx, avatar, newsFeedPojo?.owner?.image ?: reviewModelPojo?.owner?.image ?: ""
        )
        avatar.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (newsFeedPojo != null) {
                    if (newsFeedPojo.owner?.is_deleted == false) {
                        goToUserProfileActivity(newsFeedPojo)
                    }
                }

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

    /**
     * A feed item shows the owner's fullName, then firstname, then "". A ReviewModel shows its own
     * name unless that is null or empty, then the user's name, then "".
     */
    private fun setAvatarName(
        newsFeedPojo: NewsFeedPojo? = null,
        reviewModelPojo: ReviewModel? = null
    ) {
        if (newsFeedPojo != null) {
            avatarName.text = newsFeedPojo.owner?.fullName ?: newsFeedPojo.owner?.firstname ?: ""
        }

        if (reviewModelPojo != null) {
            if (reviewModelPojo.name == null || reviewModelPojo.name?.isEmpty() == true) {
                avatarName.text = reviewModelPojo.user?.name ?: ""
            } else {
                avatarName.text = reviewModelPojo.name
            }
        }
    }


    /**
     * Helpful click listener; receives the position and id of the item
     */
    interface HelpfulClickListener {
        fun helpfulCLick(position: Int, id: String, isFromPager: Boolean = false)
    }
    /**
     * Callback type for the bookmark listener that setData accepts.
     */
    interface BookmarkClickListener {
        fun bookmarkCLick(position: Int, id: String)
    }

    // With more than three categories only the first three are shown as chips,
    // the rest are listed in a tooltip opened from frameMoreConcern.
    private fun setCategoryText(
        categoryList: List<String>,
        ) {

        // An empty list returns early and leaves linearConcern as it was, including chips from a
        // previous binding; only a non-empty list clears and rebuilds it.
        if (categoryList.isNotEmpty()) {
            linearConcern.removeAllViews()
            val moreCategory: MutableList<String> = ArrayList()

            if (categoryList.size > 3) {
                moreCategory.addAll(categoryList.slice(3 until categoryList.size))
                // The font shrinks when the three visible names are long together: names of 12, 13
                // and 10 characters sum to 35 and get 11sp, a sum of 34 stays at 12sp.
                val nameLength =
                    categoryList.take(3).map { it.length }.sum()
                for (i in 0..2) {
                    val n = TextViewBrandon(ctx)
                    n.setFont("lato_regular")
                    n.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.category_color
                        )
                    )
                    n.textSize = if (nameLength >= 35) {
                        11f
                    } else
                        12f
                    n.setBackgroundResource(R.drawable.bg_address_shipping)

                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // Chips are spaced by a 4dp start margin after the first chip plus a 4dp end
                    // margin on every chip, padded 8dp across and 2dp down.
                    if (i != 0) params.marginStart = (4 * dp).toInt()
                    params.marginEnd = (dp * 4).toInt()

                    n.layoutParams = params

                    n.setPadding((dp * 8).toInt(), (dp * 2).toInt(), (8 * dp).toInt(), (2 * dp).toInt())

                    n.text = categoryList[i]
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(n)
                }
                frameMoreConcern.visibility = View.VISIBLE
                // The listener captures moreCategory, the names from index 3 on, so the tooltip
                // lists only the hidden ones.
                frameMoreConcern.setOnClickListener {
                    tooTipContent = ToolTipContent(ctx)
                    // Any tooltip already open in the shared container is closed before the new
                    // one is added, so one at most is shown.
                    tooltipContainerEx.dismiss()
                    tooTipContent?.setNextButtonVisibility(false)
                    tooTipContent?.setSkipTextVisibility(false)
                    tooTipContent?.setToolTipCountVisibility(View.GONE)
                    tooTipContent?.setTitleVisibility(View.GONE)
                    tooTipContent?.setProgressVisibility(View.GONE)
                    // joinToString uses its default ", " separator, so ["Oily", "Acne"] becomes
                    // "Oily, Acne".
                    tooTipContent?.setDescriptionBreakLine(moreCategory.joinToString {
                        it
                    })
                    val tooltip = ToolTip.Builder(ctx)
                        .anchor(it)
                        .setMargin(
                            0,
                            0,
                            64,
                            0
                        ).width(ctx.resources.getDimensionPixelSize(R.dimen.size_182dp))
                        .gravity(Gravity.BOTTOM)
                        .screenPosition(Gravity.END)
                        .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                        .pointerSize(20)
                        .contentView(tooTipContent)
                        .dismissOnTouch(true)
                        .build()


                    tooltipContainerEx.addTooltip(tooltip)


                }


            } else {
                // With three or fewer names every name gets a 12sp chip and the more button is
                // hidden.
                for (i in categoryList.indices) {
                    val n = TextViewBrandon(ctx)
                    n.setFont("lato_regular")
                    n.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.category_color
                        )
                    )
                    n.textSize =  12f

                    n.setBackgroundResource(R.drawable.bg_address_shipping)

                    val params =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    if (i != 0) params.marginStart =
                        (dp * 4).toInt()
                    params.marginEnd = (dp * 4).toInt()

                    n.layoutParams = params

                    n.setPadding((dp * 8).toInt(), (dp * 2).toInt(), (8 * dp).toInt(), (2 * dp).toInt())

                    n.text = categoryList[i]
                    linearConcern.visibility = View.VISIBLE
                    linearConcern.addView(n)
                }
                frameMoreConcern.visibility = View.GONE


            }
        }

    }

    /**
     * "expert" uses a fixed expert icon; any other level, null included, is passed to
     * Utils.setUserLevelIcon. The icon is made visible in both cases.
     */
    private fun setCliValue(userLevel: String?) {
        if (userLevel == "expert") {
            imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)

        } else {
            Utils.setUserLevelIcon(userLevel, imgBeautyLevel)
        }
        imgBeautyLevel.visibility = View.VISIBLE
    }

    /**
     * The combination's selected attribute wins over the first entry of combinations. An exception
     * while building the label turns into "", and both "" and null hide the combination row.
     */
    private fun setCombination(combinations: List<Combinations>?, combination: Combinations?) {
        val combinationText =
            if (combination?.attribute != null) {
                try {
                    getCombinationDataSelectedAttribute(
                        combination.attribute!!
                    )
                } catch (e: Exception) {
                    ""
                }
            } else {
                getCombinationData(combinations?.firstOrNull())
            }
        if (combinationText.isNullOrEmpty()) {
            linearCombination.visibility = View.GONE
        } else {
            linearCombination.visibility = View.VISIBLE
            tvCombination.text = combinationText
        }
    }

    /**
     * Tag sources are tried in a fixed order and the first non-empty list wins: feed review user
     * skin, then hair, then feed owner skin, then hair, then ReviewModel owner skin and hair, then
     * ReviewModel user skin and hair.
     */
    private fun setConcern(newsFeedPojo: NewsFeedPojo? = null, reviewModelPojo: ReviewModel? = null) {
        if (newsFeedPojo?.review?.user?.skinTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.review?.user?.skinTypes)
        } else if (newsFeedPojo?.review?.user?.hairTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.review?.user?.hairTypes)
        } else if (newsFeedPojo?.owner?.skinTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.owner?.skinTypes)

        } else if (newsFeedPojo?.owner?.hairTypes?.isNotEmpty() == true) {
            getUserBeautyTagsFromNewsFeedPojo(newsFeedPojo.owner?.hairTypes)
        } else if (reviewModelPojo?.owner?.skin_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.owner?.skin_types)
        } else if (reviewModelPojo?.owner?.hair_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.owner?.hair_types)
        } else if (reviewModelPojo?.user?.skin_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.user?.skin_types)

        } else if (reviewModelPojo?.user?.hair_types?.isNotEmpty() == true) {
            getUserBeautyTags(reviewModelPojo.user?.hair_types)
        } else {

            // No tag list at all: the chips are cleared and replaced with the level badge or the
            // profile-not-completed text.
            linearConcern.removeAllViews()
            setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo)

        }
    }

    /**
     * The edit and report row shows only to logged-in users. The review's owner gets the three-dot
     * menu, subject to setEditForSameCountry; anyone else gets the report icon with the menu
     * hidden.
     */
    private fun setEditDeleteAction(reviewModelPojo: ReviewModel) {
        if (BaseApplication.getPrefHelper().isLoggedIn) {
            val loggedUserName = BaseApplication.getPrefHelper().username?.lowercase()
            // A null owner name becomes "", which never equals a stored username, and the
            // comparison ignores case.
            if (
                (reviewModelPojo.owner?.user_name ?: "").equals(
                    loggedUserName,
                    ignoreCase = true
                )
            ) {
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                img_information_scan.visibility = View.GONE
                setEditForSameCountry(reviewModelPojo.source)
                if (reviewModelPojo.owner != null) {
                    // The delete menu is wired only when the review has an owner; it reads product
                    // when tapped.
                    setUpDelete(reviewModelPojo)

                }

            } else {

                img_information_scan.visibility = View.VISIBLE
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                three_dots_img.visibility = View.GONE

            }
        } else {
            edit_delete_info_scan_ll.visibility = View.GONE

        }

        // The report listener is set in every case, even when the icon is hidden.
        img_information_scan.setOnClickListener {
            ReportContentBottomSheet.show(ctx,
                reviewModelPojo,
                "1")
        }

    }

    /**
     * Logged-out users get the login prompt tagged "review_report"; logged-in users get the report
     * sheet for the feed item.
     */
    private fun reportNewsFeed(newsFeedPojo: NewsFeedPojo, view: View) {
        if (!BaseApplication.getPrefHelper().isLoggedIn) {
            BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, "review_report")
        } else {
            ReportContentBottomSheet.show(ctx,
                newsFeedPojo,
                "2")
        }

    }
    /**
     * The menu shows only when the review's source and the app country agree: a source with "vn"
     * under isCountryVN, or a source without "vn", null included, under any other country. A
     * mismatch hides it.
     */
    private fun setEditForSameCountry(source: String?) {
        if (source != null && source.contains("vn")) {
            if (BaseApplication.getPrefHelper().isCountryVN) {
                three_dots_img.visibility = View.VISIBLE
            } else {
                three_dots_img.visibility = View.GONE
            }

        } else {
            if (!BaseApplication.getPrefHelper().isCountryVN) {
                three_dots_img.visibility = View.VISIBLE
            } else {
                three_dots_img.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the helpful count and the liked state, and on tap hands the item id, its position and
     * isFromPager to helpfulClickListener. This holder does not change the count itself.
     */
    private fun setHelpFullListener(
        helpfulClickListener: HelpfulClickListener?, newsFeedPojo: NewsFeedPojo?, position: Int
        ,isFromPager: Boolean = false
    ) {
        // A null, zero or negative likeCount is shown as 0.
        var countLike = newsFeedPojo?.likeCount
        if (countLike != null && countLike > 0) {
        } else countLike = 0

        val textfString: String = ctx.getString(R.string.helpful_count, countLike.toString())

        txtHelpful.text = textfString
        if (newsFeedPojo?.hasLiked == true) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        }
        helpfulLayout.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {

                if (BaseApplication.getPrefHelper()
                        .isLoggedIn()
                ) {
                    // The callback is skipped when the item has no id or when no listener was
                    // given.
                    newsFeedPojo?.id?.let { it1 ->
                        helpfulClickListener?.helpfulCLick(position, it1, isFromPager)
                    }
                } else {

                    BaseApplication.getPrefHelper().handleUserNotLoggedIn(
                        ctx, true, "review_helpful"
                    )
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }


    }

    /**
     * Handles a helpful tap on a ReviewModel: it needs a network connection and a login, then
     * sends the like request with HelpfulLikeCallback, which gets this holder and the review.
     */
    private fun onHelpfulReviewClick(reviewModelPojo: ReviewModel, view: View) {
        if (NetworkUtils.isNetworkConnected(ctx)) {

            if (!BaseApplication.getPrefHelper()
                    .isLoggedIn()
            ) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(
                    ctx, true, "review_helpful"
                )
                return
            }
            if (reviewModelPojo.newsfeed_id != null) {
                // The layout is made unclickable before the request starts so a second tap cannot
                // send a second like; nothing here makes it clickable again.
                helpfulLayout.isClickable = false
                BaseApplication.doServerCall(
                    { requestHelpfulLike(reviewModelPojo) },
                    HelpfulLikeCallback(this, reviewModelPojo)
                )
            }

        } else {
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }


    /**
     * Expects just one of the two arguments to be non-null, which both callers follow. With no
     * images the list is hidden; otherwise a horizontal ReviewScanImageAdapter is built from the
     * review's images and author details.
     */
    private fun setImageAdapter(newsFeedPojo: NewsFeedPojo?, reviewModelPojo: ReviewModel?) {
        if (newsFeedPojo?.review?.reviewImages.isNullOrEmpty() && reviewModelPojo?.images.isNullOrEmpty()) {
            reviewerImageList.visibility = View.GONE
            return
        }
        reviewerImageList.visibility = View.VISIBLE
        var reviewAdapter: ReviewScanImageAdapter
        reviewerImageList.layoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        // Nested scrolling is turned off so the horizontal strip does not take scroll gestures
        // from the outer list.
        reviewerImageList.isNestedScrollingEnabled = false
        if (newsFeedPojo != null) {
            reviewAdapter = ReviewScanImageAdapter(
                ctx,
                newsFeedPojo.review?.reviewImages!!,
                newsFeedPojo.review?.name,
                newsFeedPojo.review?.createdAt,
                newsFeedPojo.owner?.image ?: "",
                newsFeedPojo.owner?.userLevel,
                ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                isExpertReviewer = newsFeedPojo.review?.user?.is_expert_reviewer ?: false,
                expertRole = newsFeedPojo.review?.user?.expert_role ?: ""
            )
            reviewerImageList.adapter = reviewAdapter
        }
        if (reviewModelPojo != null) {
            reviewAdapter = ReviewScanImageAdapter(
                ctx,
                reviewModelPojo.images!!,
                reviewModelPojo.owner?.name,
                reviewModelPojo.created_at!!,
                reviewModelPojo.owner?.image ?: "",
                reviewModelPojo.owner?.user_level,
                ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                isExpertReviewer = reviewModelPojo.user?.is_expert_reviewer ?: false,
                expertRole = reviewModelPojo.user?.expert_role ?: ""
            )
            reviewerImageList.adapter = reviewAdapter
        }
    }


    /**
     * Brand name, or "" so a recycled holder never keeps the previous brand.
     */
    private fun setManufactureName(newsFeedPojo: NewsFeedPojo?) {
        val tempName = newsFeedPojo?.review?.product?.brand?.name ?: ""
        manufactureName.text = tempName
    }

    /**
     * Loads only the first product image, and only when the list is non-empty; otherwise the
     * ImageView keeps what it showed before.
     */
    private fun setProductImage(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo != null && newsFeedPojo.review?.product?.images != null
            && newsFeedPojo.review?.product?.images!!.isNotEmpty()
        ) {
            val productStrImage = newsFeedPojo.review?.product?.images?.get(0)?.url ?: ""
            imageUtils.showImageWithCache(ctx, productImage, productStrImage)
        }
    }

    private fun setProductName(newsFeedPojo: NewsFeedPojo?) {
        val productStrName = newsFeedPojo?.review?.product?.name ?: ""
        productName.text = productStrName
    }

    /**
     * Sets the stars and the numeric text from the same value. isArrowRating false collapses the
     * per-aspect grid behind a down arrow; true or null shows it with an up arrow.
     */
    private fun setRating(rating: Float, isArrowRating: Boolean?) {
        val rating1: Float = rating
        userRatingBar.rating = rating1
        userRatingText.text = rating1.toString()
        if (isArrowRating == false) {
            arrow_img.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_arrow_down_rvw
                )
            )
            ratingView.visibility = View.GONE
        } else {
            arrow_img.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_arrow_up_rvw
                )
            )
            ratingView.visibility = View.VISIBLE
        }
    }

    /**
     * Each of the three rows hides when its value is null or empty. "no", "yes" and "maybe" are
     * replaced with localized strings and any other value is shown as it is. It also binds
     * ratingGrid to ratingList.
     */
    private fun setRecommendRepurchaseUsage(
        duration_of_used: String?,
        isRepurchase: String?,
        isRecommended: String?
    ) {
        if (!duration_of_used.isNullOrEmpty()) {
            usesPeriodText.visibility = View.VISIBLE
            usesPeriodTV.visibility = View.VISIBLE
            usesPeriodText.text = duration_of_used
        } else {
            usesPeriodText.visibility = View.GONE
            usesPeriodTV.visibility = View.GONE
        }
        if (!isRepurchase.isNullOrEmpty()) {
            repurchaseTV.visibility = View.VISIBLE
            repurchaseText.visibility = View.VISIBLE
            repurchaseText.text = when (isRepurchase) {
                "no" -> ctx.getString(R.string.no)
                "yes" -> ctx.getString(R.string.yes)
                "maybe" -> ctx.getString(R.string.maybe)
                else -> isRepurchase
            }
        } else {
            repurchaseTV.visibility = View.GONE
            repurchaseText.visibility = View.GONE
        }
        if (!isRecommended.isNullOrEmpty()) {
            recommendedTV.visibility = View.VISIBLE
            recommendedText.visibility = View.VISIBLE
            recommendedText.text = when (isRecommended) {
                "no" -> ctx.getString(R.string.no)
                "yes" -> ctx.getString(R.string.yes)
                "maybe" -> ctx.getString(R.string.maybe)
                else -> isRecommended
            }

        } else {
            recommendedTV.visibility = View.GONE
            recommendedText.visibility = View.GONE
        }
        // Both bind paths call this before calculateRating, so the list given to RatingGridAdapter
        // here is the same object calculateRating fills next; ratingList must not be replaced
        // between the two calls.
        val layoutManager = LinearLayoutManager(ctx)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        ratingGrid.layoutManager = layoutManager
        ratingGrid.adapter = RatingGridAdapter(ratingList, from)

    }

    /**
     * The header shows only when the verb's text contains "reshare", then shows the resharing
     * actor's avatar, name and the item's own time.
     */
    private fun setReshared(newsFeedPojo: NewsFeedPojo? = null) {

        val verb = newsFeedPojo?.verb
        if (newsFeedPojo == null
            || verb == null
            || !verb.toString().contains("reshare")
        ) {
            containerReshare.visibility = View.GONE
            return
        }
        containerReshare.visibility = View.VISIBLE
        ImageUtils.showImageRoundWithProfileAvatar(
            ctx,
            imgAvatarReshare,
            newsFeedPojo.actor?.image ?: ""
        )
        txtFullNameReshare.text = newsFeedPojo.actor?.fullName
        txtTimeReshare.text = Utils.timePost(newsFeedPojo.createdAt)

    }

    /**
     * Sets the read-more suffix and picks the translated or original text. A full-text review
     * shows with no line limit and the see-more hidden; any other review is cut to 4 lines. With
     * empty details the old text is left in place.
     */
    private fun setReviewData(reviewModelPojo: ReviewModel, onReadMoreClick: () -> Unit) {
        review.setEllipsizeText(
            ellipsizeSpannable(
                reviewModelPojo.source,
                reviewModelPojo.isTranslated,
                ReadMoreReviewAction(reviewModelPojo, onReadMoreClick)
            ),
            0
        )

        // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
        review.movementMethod = LinkMovementMethod.getInstance()

        if (!reviewModelPojo.details.isNullOrEmpty()) {
            if (reviewModelPojo.isTranslated) {
                review.text = reviewModelPojo.transalted
            } else {
                review.text = reviewModelPojo.details
            }
            if (reviewModelPojo.isFullText) {
                textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                reviewModelPojo.isFullText = true
            } else {
                review.maxLines = 4
                reviewModelPojo.isFullText = false
            }
            // setPadding takes pixels, so this is 16 px whatever the density.
            review.setPadding(0, 0, 0, 16)
        }
    }


    /**
     * Uses review_stats.total_reviews, else counter_review_user, else hides the count. Counts up
     * to 1000 show as "(1000)"; larger ones show in thousands with a comma decimal.
     */
    private fun setReviewText(newsFeedPojo: NewsFeedPojo) {
        val countReviews = if (newsFeedPojo.review?.product?.review_stats?.total_reviews != null)
            newsFeedPojo.review?.product?.review_stats?.total_reviews
        else if (newsFeedPojo.review?.product?.counter_review_user != null)
            newsFeedPojo.review?.product?.counter_review_user
        else
            null

        if(countReviews != null) {
            var reviewCount = ""
            if (countReviews!! > 1000) {
                // Counts above 1000 are shown in thousands, dropping a trailing ",0"
                val cr = countReviews.toFloat() / (1000).toFloat()
                // Locale.US forces a dot as the decimal mark so the split below works on every
                // device locale; 1234 gives "1.2".
                reviewCount = String.format(Locale.US, "%.1f", cr)
                if (reviewCount.contains(".")) {
                    if (reviewCount.contains(".")) reviewCount = reviewCount.replace(".", ",")
                    val strings = reviewCount.split(",")
                    if (strings.size > 1) {
                        // With one decimal digit, "contains 0" means the digit is 0: 2000 gives
                        // "2,0", which shortens to "(2K)", while 1234 keeps "(1,2K)".
                        if (strings[1].contains("0"))
                            reviewCount = strings[0]
                    }
                }
                reviewCount = "(${reviewCount}K)"
            } else {
                reviewCount = "($countReviews)"
            }
            reviewText.text = reviewCount
            reviewText.visibility = VISIBLE
        }else{
            reviewText.visibility = GONE
        }
    }

    /**
     * The layout has two time views, one for reviews and one for articles and videos; exactly one
     * is visible after each call.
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

    /**
     * The add-to-bag button hides for gwp_non_sellable and bundle_non_sellable products and for
     * products not active in the shop; an active product shows it with the active or inactive icon
     * according to stock.
     */
    private fun setSellableNonSellable(newsFeedPojo: NewsFeedPojo) {
        // The tap checks stock again and does nothing for an out-of-stock product, even though the
        // button stays visible with its inactive icon.
        imgAdd.setOnClickListener {
            if (newsFeedPojo.review?.product?.is_in_stock == true) {
                val addToBag = AddToBagUtil(ctx)
                addToBag.setPageSourceScreen("My Profile Page")
                addToBag.addToBag(newsFeedPojo.review?.product!!)
            }
        }

        if (newsFeedPojo.review?.product?.classification == "gwp_non_sellable" || newsFeedPojo.review?.product?.classification == "bundle_non_sellable") {
            imgAdd.visibility = GONE
        } else {
            if (newsFeedPojo.review?.product?.is_active_in_sociolla != null &&
                    newsFeedPojo.review?.product?.is_active_in_sociolla!!) {
                imgAdd.visibility = VISIBLE
                // When is_in_stock is null the icon is left unchanged from the previous binding.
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

    /**
     * With a review, a tap sends the share-card tracking event and needs a network connection to
     * share the review card. Without a review but with an id, a plain text link is shared instead;
     * with neither, the tap does nothing.
     */
    private fun setShareLayoutClickAction(newsFeedPojo: NewsFeedPojo) {
        shareLayout.setOnClickListener {
            if (newsFeedPojo.review != null) {

                setShareReviewTracker(newsFeedPojo.review?.reviewId)

                val imgurl: String? = if (newsFeedPojo.review?.product?.images != null && newsFeedPojo.review?.product?.images!!.size > 0)
                    newsFeedPojo.review?.product?.images?.get(0)?.url
                else
                    ""

                val image = newsFeedPojo.owner?.image ?: ""

                // The two writes leave inflattedLL INVISIBLE: it takes layout space without being
                // drawn before it is passed to the share sheet.
                inflattedLL?.visibility = VISIBLE
                inflattedLL?.visibility = INVISIBLE

                if (NetworkUtils.isNetworkConnected(ctx)) {
                    // API 29 and above get ShareReviewBottomSheet with the prepared layout and
                    // images; older versions share text built by ShareUtils.
                    if (Build.VERSION.SDK_INT > 28) {
                        ShareReviewBottomSheet.show(view.context, newsFeedPojo, inflattedLL, imgurl, image)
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

    /**
     * ReviewModel variant: the image comes from product, set through setProductFromPDP, and
     * newsfeed_id is sent as the tracked id. With product null the image is "" and ShareUtils is
     * given null on older versions.
     */
    private fun setShareLayoutClickAction(reviewModelPojo: ReviewModel) {
        shareLayout.setOnClickListener {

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
                        view.context,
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
     * Posts the share-card event as JSON on the default EventBus: an events object with verb
     * share_card, a referrer of type card_review holding the given id, and a target of type
     * share_sheet. Any subscriber for JsonObject receives it.
     */
    private fun setShareReviewTracker(
        reviewId: String?
    ) {
        val eventJson = JsonObject()
        val events = JsonObject()
        val referrer = JsonObject()
        val target = JsonObject()

        events.addProperty("verb", "share_card")
        events.addProperty("object_id", "")
        events.addProperty("object_type", "button")
        referrer.addProperty("id", reviewId)
        referrer.addProperty("object_type", "card_review")
        events.add("referrer", referrer)

        target.addProperty("id", "")
        target.addProperty("object_type", "share_sheet")
        events.add("target", target)

        eventJson.add("events", events)

        EventBus.getDefault().post(eventJson)

    }

    /**
     * Shown only for products active in the shop; the tap opens the product page with the product
     * id, which must be non-null.
     */
    private fun setShopNowButton(newsFeedPojo: NewsFeedPojo?) {
        if (newsFeedPojo?.review?.product?.is_active_in_sociolla == true) {
            shopNow.visibility = VISIBLE
            shopNow.setOnClickListener {
                val sku = newsFeedPojo.review?.product!!.id!!
                ProductDetailActivity.start(ctx, sku)
            }
        } else {
            shopNow.visibility = GONE
        }
    }

    /**
     * The translate toggle shows only when isCountryVN() is true and the review has a source
     * without "vn". A translated review gets its translated text here, which replaces what
     * setReviewData set.
     */
    private fun setTranslation(
        sourceValue: String?,
        translated: String?,
        isTranslated: Boolean?
    ) {

        if (BaseApplication.prefHelper.isCountryVN()) {
            // This local flag turns false once a source was present, so the check below hides the
            // toggle only when the source was null.
            var isCountryVN = true
            sourceValue?.let { language ->
                if (!language.contains("vn")) {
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

            if (isCountryVN) {
                txtTranslate.visibility = GONE
            }
        } else {
            txtTranslate.visibility = GONE
        }
    }


    /**
     * The expert badge wins over the verified-purchase badge; is_verified_purchase counts only
     * when it is the string "true". Each badge has a separate drawable for isCountryVN().
     */
    private fun setTrustedReview(reviewModelPojo: ReviewModel?) {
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


    /**
     * product must have been set through setProductFromPDP before the tap, since it is read with
     * !!.
     */
    private fun setUpDelete(reviewModelPojo: ReviewModel) {
        three_dots_img.setOnClickListener {
            openEditDeletePopupWithProduct(ctx, it, reviewModelPojo, product!!)
        }
    }

    private fun setUpDeleteReviewed(newsFeedPojo: NewsFeedPojo) {
        three_dots_img.setOnClickListener {
            openEditDeletePopUp(ctx, it, newsFeedPojo)
        }
    }

    /**
     * Fallback when no tags exist. A feed item gets its owner's level badge as an image; a
     * ReviewModel, which reaches here with newsFeedPojo null, gets the not-completed text.
     */
    private fun setUserLevelWithProfileCOmpletedOrNot(newsFeedPojo: NewsFeedPojo?) {
        linearConcern.visibility = VISIBLE
        if (newsFeedPojo != null) {
            val imageView = ImageView(ctx)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.layoutParams = params
            // This adds 8dp of right padding and 2dp of bottom padding, converted with dp.
            imageView.setPadding(0, 0, (8 * dp).toInt(), (2 * dp).toInt())
            val userLevel = newsFeedPojo.owner?.userLevel
            Utils.setUserLevelTagImg(userLevel, imageView)
            linearConcern.addView(imageView)
            frameMoreConcern.visibility = GONE

        } else {
            val txtView = TextViewBrandon(ctx)
            txtView.setPadding(0, 0, (8 * dp).toInt(), (2 * dp).toInt())
            txtView.text = ctx.getString(R.string.user_has_not_completed_bp)
            linearConcern.addView(txtView)
            frameMoreConcern.visibility = GONE
        }
    }

    /**
     * Fills the timeline layout for a video: the body opens the feed detail while the icon and
     * image open the in-app player. video must be non-null here.
     */
    private fun setVideo(newsFeedPojo: NewsFeedPojo) {
        linearCardContent.setOnClickListener (goToNewsFeedDetail(newsFeedPojo))
        iconVideo.visibility = View.VISIBLE
        setReviewTime(Utils.timePost(newsFeedPojo.video?.postDate), false)
        iconVideo.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        imagePost.setOnClickListener(onClickPlayVideo(newsFeedPojo.video!!))
        try {
            // A failure while building or loading the thumbnail is ignored, leaving imagePost as
            // it was.
            val url = Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)
            url?.let {
                imageUtils.showImageDefault(ctx, imagePost, url)
            }

        } catch (e: Exception) {
        }

        textPostTitleTimeline.text = newsFeedPojo.video?.postTitle ?: null
        textPostDescTimeline.visibility = View.GONE
        // Shared link body built from the feed item's id only.
        var url = " Check this out: https://app.example/s/" + newsFeedPojo.id
        imgShare.setOnClickListener(goShare(url,newsFeedPojo))
    }

    private fun setViewArticleAndVideo() {
        linearReviewParent.visibility = View.GONE
        linearTimelineContent.visibility = View.VISIBLE
    }

    private fun setViewReview() {
        linearReviewParent.visibility = View.VISIBLE
        linearTimelineContent.visibility = View.GONE
    }

    /**
     * Product detail and quick-view screens hide the report and menu row and the product header
     * and use the second bottom divider; every other screen uses the first.
     */
    private fun setVisibilityOfViews() {
        if (from == "ProductDetailScreen" || from == "QuickViewScreen") {
            edit_delete_info_scan_ll.visibility = View.GONE
            productDetailLayout.visibility = View.GONE
            bottom_view.visibility = View.GONE
            bottom_view_1.visibility = View.VISIBLE
        } else {
            bottom_view.visibility = View.VISIBLE
            bottom_view_1.visibility = View.GONE
        }
    }

    /**
     * Changes only bottom_view's color; bottom_view_1 keeps its own.
     */
    fun setBottomViewColorWhite(isWhite: Boolean) {
        if (isWhite) {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.bg_status))
        }
    }

    /**
     * Binds a feed item. Shared parts come first (name, avatar, reshare header, expert or level
     * styling), then exactly one content branch: article, video, or review. Helpful, share, menu,
     * add-to-bag and rating text are set last for every item.
     */
    @SuppressLint("SetTextI18n")
    internal fun setData(
        newsFeedPojo: NewsFeedPojo,
        bookMarkListener: BookmarkClickListener?,
        position: Int,
        helpfulClickListener: HelpfulClickListener?,
        isFromPager: Boolean,
        onReadMoreClick: () -> Unit
    ) {
        // A fresh list each bind, because the feed calculateRating only appends.
        ratingList = ArrayList()
        // Reset first, because setSellableNonSellable and setShopNowButton below decide the final
        // state.
        imgAdd.visibility = View.VISIBLE
        shopNow.visibility = View.GONE
        setAvatarName(newsFeedPojo)
        setAvatar(newsFeedPojo)
        setReshared(newsFeedPojo)
        // Expert reviewers get the expert background, badge and role tag, and their concern chips
        // are hidden instead of built.
        val isExpertreviewer = newsFeedPojo.review?.user?.is_expert_reviewer ?: false

        if (isExpertreviewer) {
            linearCardContent.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.expert_bg_color
                )
            )
            setCliValue("expert")

            // expert_role may be null; the tag text and visibility are then left from the previous
            // binding.
            newsFeedPojo.review?.user?.expert_role.let {

                it?.let {
                    tvExpertTag.setText(Utils.findByExpertLevel(it))
                    tvExpertTag.visibility = View.VISIBLE
                }
            }
            linearConcern.visibility = View.GONE
            frameMoreConcern.visibility = View.GONE
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            setCliValue(newsFeedPojo.owner?.userLevel)
            tvExpertTag.visibility = View.GONE
            setConcern(newsFeedPojo)
        }
        // An article id takes priority, then a video id above 0, then a review; an item with none
        // of these changes neither layout.
        if (newsFeedPojo.article?.iD != null) {
            setViewArticleAndVideo()
            setArticle(newsFeedPojo)
        } else if ((newsFeedPojo.video?.iD ?: 0) > 0) {
            setViewArticleAndVideo()
            setVideo(newsFeedPojo)
        } else if (newsFeedPojo.review != null) {
            setViewReview()
            // Same badge rule as setTrustedReview, applied to the feed review's user and its
            // Boolean isVerifiedPurchase.
            if (newsFeedPojo.review?.user?.is_expert_reviewer == true) {
                if (BaseApplication.prefHelper.isCountryVN()) {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer_vn)
                } else {
                    trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer)
                }
                trustedReview.visibility = View.VISIBLE
            } else if (newsFeedPojo.review?.isVerifiedPurchase != null) {
                if (newsFeedPojo.review?.isVerifiedPurchase!!) {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer_vn)
                    } else {
                        trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer)
                    }
                    trustedReview.visibility = View.VISIBLE
                } else {
                    trustedReview.visibility = View.GONE
                }
            } else {
                trustedReview.visibility = View.GONE
            }
            setReviewTime(
                Utils.timePost(
                    newsFeedPojo.review?.createdAt ?: "",
                    true
                ), true
            )
            setProductImage(newsFeedPojo)
            setManufactureName(newsFeedPojo)
            setProductName(newsFeedPojo)
            setShopNowButton(newsFeedPojo)
            productDetailLayoutClickAction(newsFeedPojo)
            // Review cards clear the body listener that article or video cards set, since holders
            // are recycled across item types.
            linearCardContent.setOnClickListener (null)

            setCombination(
                newsFeedPojo.review?.product?.combinations,
                newsFeedPojo.review?.product?.combination
            )
            // Must run before calculateRating so the grid adapter and calculateRating share the
            // ratingList instance assigned above.
            setRecommendRepurchaseUsage(
                newsFeedPojo.review?.duration_of_used,
                newsFeedPojo.review?.isRepurchase,
                newsFeedPojo.review?.isRecommended
            )
            setRating(calculateRating(newsFeedPojo), newsFeedPojo.review?.isArrowRating)
            // setTranslation runs after this, so a translated review's text set here can be
            // replaced there.
            setReviewData(newsFeedPojo, onReadMoreClick)
            setImageAdapter(newsFeedPojo, null)
            setTranslation(
                newsFeedPojo.review?.source,
                newsFeedPojo.review?.transalted,
                newsFeedPojo.review?.isTranslated
            )

        }
        setHelpFullListener(helpfulClickListener, newsFeedPojo, position, isFromPager)
        setShareLayoutClickAction(newsFeedPojo)
        setEditDeleteAction(newsFeedPojo)
        setSellableNonSellable(newsFeedPojo)
        setReviewText(newsFeedPojo)
   // Prefer the product's average rating, falling back to its counter rating
   if (newsFeedPojo.review?.product?.review_stats?.average_rating != null && !newsFeedPojo.review?.product?.review_stats?.average_rating!!.isNaN()) {
        // toString().substring(0, 3) truncates rather than rounds: 4.56 shows as "4.5" and 5.0 as
        // "5.0". If neither value is set, the text keeps the previous binding's value.
        this.ratingText.text = newsFeedPojo.review?.product?.review_stats?.average_rating.toString().substring(0,3)
    } else if (newsFeedPojo.review?.product?.counter_review_rating != null && !newsFeedPojo.review?.product?.counter_review_rating!!.isNaN()){
        this.ratingText.text = newsFeedPojo.review?.product?.counter_review_rating.toString().substring(0,3)
    }
}

    /**
     * Binds a ReviewModel as a review card. The product header is always hidden and rating,
     * helpful, share and menu use the ReviewModel overloads. setVisibilityOfViews runs last so the
     * host screen can hide parts set earlier.
     */
    @SuppressLint("RestrictedApi", "SetTextI18n")
    internal fun setDataReviewScan(
        reviewModelPojo: ReviewModel,
        onReadMoreClick: () -> Unit
    ) {
        ratingList = ArrayList()
        // The product header is never shown for a ReviewModel, so no product tap action is set.
        productDetailLayout.visibility = View.GONE
        setAvatarName(reviewModelPojo = reviewModelPojo)

        if (reviewModelPojo.user?.is_expert_reviewer == true) {
            linearCardContent.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.expert_bg_color
                )
            )
            setCliValue("expert")

            reviewModelPojo.user?.expert_role.let {
                it?.let {
                    tvExpertTag.setText(Utils.findByExpertLevel(it))
                    tvExpertTag.visibility = View.VISIBLE
                }
            }
            linearConcern.visibility = View.GONE
            frameMoreConcern.visibility = View.GONE
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            frameImageAvtar.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            linearCardContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            setCliValue(reviewModelPojo.owner?.user_level)
            tvExpertTag.visibility = View.GONE
            setConcern(reviewModelPojo = reviewModelPojo)
        }

        setTrustedReview(reviewModelPojo)
        setReviewTime(
            Utils.timePost(
                reviewModelPojo.created_at ?: ""
            ), true
        )
        setAvatar(reviewModelPojo = reviewModelPojo)
        // Only the product's selected combination is used; no list of combinations is passed.
        setCombination(null, reviewModelPojo.product?.combination)
        setRecommendRepurchaseUsage(
            reviewModelPojo.duration_of_used,
            reviewModelPojo.is_repurchase,
            reviewModelPojo.is_recommended
        )
        // Runs after setRecommendRepurchaseUsage; the ReviewModel calculateRating clears and
        // refills the same list instead of replacing it.
        setRating(calculateRating(reviewModelPojo), reviewModelPojo.isArrowRating)
        setHelpFullListener(reviewModelPojo)
        setReviewData(reviewModelPojo, onReadMoreClick)
        setImageAdapter(null, reviewModelPojo)
        setTranslation(
            reviewModelPojo.source ,
            reviewModelPojo.transalted,
            reviewModelPojo.isTranslated
        )
        setShareLayoutClickAction(reviewModelPojo)
        setEditDeleteAction(reviewModelPojo)
        // Called last so its hiding of the menu row and the product header overrides
        // setEditDeleteAction.
        setVisibilityOfViews()
    }


    /**
     * A null argument is ignored and keeps the current pageSource.
     */
    fun setPageSourceMethod(pageSource:String?){
        pageSource?.let {
            this.pageSource=pageSource
        }
    }

    /**
     * Needed before a ReviewModel card's delete menu is tapped, and gives that card's share its
     * product image.
     */
    fun setProductFromPDP(product: Product?) {
        this.product=product
    }

    /**
     * Hides both dividers; setDataReviewScan shows one again through setVisibilityOfViews, so call
     * this after binding.
     */
    fun setVisibilityOfBottomViews() {
        bottom_view.visibility = View.GONE
        bottom_view_1.visibility = View.GONE
    }

    /**
     * Kotlin runs initializers in source order, so this block runs after imagePost and ctx are set
     * above; a 1080-pixel-wide screen gives a height of about 607.
     */
    init {
        // post image keeps a 16:9 ratio to the screen width
        imagePost.layoutParams.height = Utils.getDeviceScreenWidth(ctx).times(9) / 16
    }

    /**
     * ReviewModel variant of the helpful row: a null, zero or negative total_likes shows 0, and
     * has_liked must be true for the filled icon.
     */
    private fun setHelpFullListener(reviewModelPojo: ReviewModel) {
        var totalLiked = reviewModelPojo.total_likes
        if (totalLiked == null || totalLiked <= 0)
            totalLiked = 0
        txtHelpful.text = ctx.getString(R.string.helpful_count, totalLiked.toString())
        if (reviewModelPojo.has_liked != null && reviewModelPojo.has_liked!!) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(this.ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(this.ctx, R.color.colorWarmGray))

        }
        // Every tap goes through onHelpfulReviewClick, which checks connection and login first.
        helpfulLayout.setOnClickListener {
            onHelpfulReviewClick(reviewModelPojo, it)
        }
    }

    /**
     * Feed variant of setReviewData with the same rules, reading each flag from the feed item's
     * review; read-more taps call onReadMoreClick directly.
     */
    private fun setReviewData(newsFeedPojo: NewsFeedPojo, onReadMoreClick: () -> Unit) {
        this.review.setEllipsizeText(
            ellipsizeSpannable(
                newsFeedPojo.review?.source,
                newsFeedPojo.review?.isTranslated
            ) {
                onReadMoreClick.invoke()
            }, 0
        )

        review.movementMethod = LinkMovementMethod.getInstance()
        // Text, line limit and padding change only when the review has details; otherwise the
        // previous text stays.
        if (!newsFeedPojo.review?.details.isNullOrEmpty()) {
            if (newsFeedPojo.review != null && newsFeedPojo.review!!.isTranslated) {
                review.text = newsFeedPojo.review?.transalted
            } else {
                review.text = newsFeedPojo.review?.details
            }
            if (newsFeedPojo.review != null && newsFeedPojo.review!!.isFullText) {
                this.textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                if (newsFeedPojo.review != null) {
                    newsFeedPojo.review!!.isFullText = true
                }
            } else {
                review.maxLines = 4
                if (newsFeedPojo.review != null) {
                    newsFeedPojo.review!!.isFullText = false
                }
            }
            review.setPadding(0, 0, 0, 16)
        }
    }

    /**
     * Feed variant of setEditDeleteAction. The owner also sees an "(edited at date)" note whenever
     * isEditable is not true, with the date taken from updatedAt.
     */
    @SuppressLint("SetTextI18n")
    private fun setEditDeleteAction(newsFeedPojo: NewsFeedPojo) {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            val username = BaseApplication.prefHelper.username?.lowercase()
            val ownerName = newsFeedPojo.owner?.username ?: ""
            if (ownerName.equals(username, true)) {
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                img_information_scan.visibility = View.GONE

                setEditForSameCountry(newsFeedPojo.review?.source)

                // isEditable true hides the edited-date line; false or null shows it.
                if (newsFeedPojo.review?.isEditable == true) {
                    editDate.visibility = View.GONE
                } else {
                    editDate.visibility = View.VISIBLE
                    var editedText = ctx.resources.getString(R.string.editedat)
                    // A missing updatedAt is passed on as "".
                    val date = Utils.getDateFromTimeStampForVoucher(newsFeedPojo.review?.updatedAt ?: "")
                    editedText = "$editedText $date"
                    editDate.text = "($editedText)"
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
        // The report listener goes through reportNewsFeed, which checks login again at tap time.
        img_information_scan.setOnClickListener {
            reportNewsFeed(newsFeedPojo, it)
        }
    }

    /**
     * ReviewModel version of the averaging: i sums the scores and j counts the aspects above zero,
     * each converted with toInt. Durability 4 and scent 3 give 7 / 2 = 3.5.
     */
    private fun calculateRating(reviewModelPojo: ReviewModel): Float {
        var i = 0
        var j = 0
        // Clears the shared list first, so calling this again for the same binding does not add
        // rows twice.
        ratingList.clear()
        if (reviewModelPojo.star_durability != null && reviewModelPojo.star_durability!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_durability!!.toInt()
            ratingList.add(KeyValue("Durability", reviewModelPojo.star_durability.toString()))
        }
        if (reviewModelPojo.star_effectiveness != null && reviewModelPojo.star_effectiveness!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_effectiveness!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.effectiveness),
                    reviewModelPojo.star_effectiveness.toString()
                )
            )
        }
        if (reviewModelPojo.star_eficiency != null && reviewModelPojo.star_eficiency!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_eficiency!!.toInt()
            ratingList.add(KeyValue("Eficiency", reviewModelPojo.star_eficiency.toString()))
        }
        if (reviewModelPojo.star_long_wear != null && reviewModelPojo.star_long_wear!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_long_wear!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.long_wear),
                    reviewModelPojo.star_long_wear.toString()
                )
            )
        }
        if (reviewModelPojo.star_packaging != null && reviewModelPojo.star_packaging!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_packaging!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.packaging),
                    reviewModelPojo.star_packaging.toString()
                )
            )
        }

        if (reviewModelPojo.star_pigmentation != null && reviewModelPojo.star_pigmentation!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_pigmentation!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.pigmentation),
                    reviewModelPojo.star_pigmentation.toString()
                )
            )
        }
        if (reviewModelPojo.star_scent != null && reviewModelPojo.star_scent!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_scent!!.toInt()
            ratingList.add(KeyValue("Scent", reviewModelPojo.star_scent.toString()))
        }
        if (reviewModelPojo.star_texture != null && reviewModelPojo.star_texture!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_texture!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.texture),
                    reviewModelPojo.star_texture.toString()
                )
            )
        }
        if (reviewModelPojo.star_value_for_money != null && reviewModelPojo.star_value_for_money!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_value_for_money!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.value_money),
                    reviewModelPojo.star_value_for_money.toString()
                )
            )
        }
        // Average over the categories that were actually rated
        return if (j == 0) 0F else this.parseRating(i.toFloat() / j)
    }
}
