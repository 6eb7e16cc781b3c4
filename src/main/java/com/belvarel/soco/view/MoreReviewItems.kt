/*
 * Binds one product review (ReviewModel) into a RecyclerView row: reviewer name and avatar, trust
 * badge, concern chips, helpful count, the body text with a read-more link, a translation toggle,
 * per-criterion star ratings, reviewer photos, the purchased variant, and share, report and edit
 * actions. setDataReviewScan does the binding. It reads the product stored by setProductFromPDP,
 * so that call must come first for a bind to use it. calculateRating fills ratingList as a side
 * effect before the list is handed to RatingGridAdapter. Results leave the holder through EventBus
 * posts (combination taps, helpful toggles, share tracking) and bottom sheets, and the shared
 * ToolTipLayout is dismissed when the row or its main actions are tapped.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.barcode.adapter.RatingGridAdapter
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ProductReviewPojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.SkinTypes
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.activity.UserProfileActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.recentlyreviewed.ui.EditDeleteReviewBottomSheet
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.ShareUtils
import com.belvarel.soco.view.tooltip.ToolTip
import com.belvarel.soco.view.tooltip.ToolTipContent
import com.belvarel.soco.view.tooltip.ToolTipLayout
import org.greenrobot.eventbus.EventBus
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * The tooltip container is shared with the enclosing screen and is also passed to
 * ReviewScanImageAdapter. inflatedLL is optional; when present it is left INVISIBLE, so it still
 * takes layout space, and is then handed to ShareReviewBottomSheet.
 */
@SuppressLint("ClickableViewAccessibility")
class MoreReviewItems(
    view: View,
    private val tooltipContainerEx: ToolTipLayout,
    private val  inflatedLL: LinearLayout? = null
) : RecyclerView.ViewHolder(view) {

    /**
     * This is lazy because it is declared before ctx is assigned in init; deferring the read to
     * first use guarantees ctx is set. If resources is null the value is 0f, and every chip margin
     * and padding built from it becomes 0.
     */
    private val dp: Float by lazy {
        ctx.resources?.getDimension(R.dimen.size_1dp) ?: 0f
    }
    private val ctx: Context

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so ctx is assigned
     * here before the findViewById fields below are initialized.
     */
    init {
        ctx = view.context
        // Taps on the row background close any open tooltip. Returning true consumes the touch, so
        // the row's own click handling never runs; child views that take the touch first are
        // unaffected.
        view.setOnTouchListener { _, _ ->
            closeToolTip()
            true
        }
    }

    /**
     * Rebuilt by calculateRating on every bind and then handed to RatingGridAdapter.
     * setDataReviewScan replaces the instance first, so an adapter created in an earlier bind
     * keeps its own list.
     */
    private var ratingList: ArrayList<KeyValue> = ArrayList()
    /**
     * Set only by setProductFromPDP. It decides whether the concern chips come from the owner's
     * hair_types or skin_types.
     */
    private var isHairProduct: Boolean = false
    /**
     * Recreated on each tap of the more-concerns icon, so it only holds the content of the latest
     * tooltip.
     */
    private var tooTipContent : ToolTipContent? = null
    private val avatar: AppCompatImageView = view.findViewById(R.id.avatar)
    private val avatarName: TextViewBrandon =
        view.findViewById(R.id.avatarName)
    private val trustedReview: AppCompatImageView =
        view.findViewById(R.id.trustedReview)
    private val userRatingText: TextViewBrandon =
        view.findViewById(R.id.user_rating_text)
    val review: EllipsizeTextView = view.findViewById(R.id.review)
    private val ratingGrid: RecyclerView = view.findViewById(R.id.rating_grid)
    private val ratingView: LinearLayout =
        view.findViewById(R.id.ratingView)
    /**
     * Public so code outside the holder can reach it; the holder itself only declares it.
     */
    val linearSeeMore: LinearLayout = view.findViewById(
        R.id.linear_see_more_recent
    )
    private val textViewSeeMore: TextViewBrandon =
        view.findViewById(R.id.textViewSeeMoreRecent)
    /**
     * Its text and visibility are set in setDataReviewScan. No click handler is attached in this
     * class.
     */
    val txtTranslate: TextView = view.findViewById(R.id.txtTranslate)
    private val arrowImg: AppCompatImageView = view.findViewById(R.id.arrow_img)
    private val threeDotsImg: AppCompatImageView =
        view.findViewById(R.id.three_dots_img)
    private val likeLayout: LinearLayout =
        view.findViewById(R.id.like_layout)
    private val helpfullyLayout: LinearLayout =
        view.findViewById(R.id.layout_helpfull)
    private val txtHelpful: TextViewBrandon =
        view.findViewById(R.id.txt_helpfull)
    private val tvExpertTag: TextView = view.findViewById(R.id.tv_expert_tag)
    private val imgLike: AppCompatImageView = view.findViewById(R.id.img_liked)
    private val editDeleteInfoScanLL: LinearLayout =
        view.findViewById(R.id.edit_delete_info_scan_ll)
    private val imgInformationScan: AppCompatImageView =
        view.findViewById(R.id.img_information_scan)
    private val editScanLL: LinearLayout =
        view.findViewById(R.id.edit_scan_ll)
    private val reviewerImageList: RecyclerView =
        view.findViewById(R.id.reviewerImageList)
    private val cardViewLayout: CardView = view.findViewById(R.id.cardViewLayout)
    /**
     * Public, and its click listener is replaced on every bind by the share handler in
     * setDataReviewScan.
     */
    val shareLayout: LinearLayout =
        view.findViewById(R.id.layout_share)
    /**
     * Looked up by the same id as arrowImg, so both fields refer to one view.
     */
    val imgArrow: AppCompatImageView = view.findViewById(R.id.arrow_img)
    private val linearConcern: LinearLayout =
        view.findViewById(R.id.linearConcern)
    private val imgMoreConcern: ImageView = view.findViewById(R.id.imgMoreConcern)
    /**
     * Null until setProductFromPDP runs. Combination lookup, the edit sheet and share content read
     * it.
     */
    private var product: Product? = null
    private val userRatingBar: MaterialRatingBar =
        view.findViewById(R.id.user_rating_bar)
    private val imgBeautyLevel: ImageView = view.findViewById(R.id.imgBeautyLevel)
    private val tvReviewTime: TextView = view.findViewById(R.id.tvReviewTime)
    private val linearCombination: LinearLayout = view.findViewById(R.id.linearCombination)
    private val imgCombination: AppCompatImageView = view.findViewById(R.id.imgCombination)
    private val tvCombination: TextView = view.findViewById(R.id.tvCombination)
    private val recommendedText: TextView = view.findViewById(R.id.recommended_text)
    private val repurchaseText: TextView = view.findViewById(R.id.repurchase_text)
    private val usesPeriodText: TextView = view.findViewById(R.id.usage_period_text)
    private val frameImageAvtar: FrameLayout = view.findViewById(R.id.frame_image_avtar)
    private val bottom_view: View = view.findViewById(R.id.bottom_view)

    /**
     * Averages the criteria the reviewer actually scored and rebuilds ratingList with one entry
     * per scored criterion, in the order checked below. Null or non-positive values are skipped,
     * so they neither count nor lower the mean. Example: durability 5, texture 4, scent 4 gives
     * count 3 and total 13, so 13/3 = 4.333, which parseRating rounds to 4.3. Durability,
     * Eficiency and Scent use literal labels; the other criteria use string resources.
     */
    private fun calculateRating(reviewModelPojo: ReviewModel): Float {
        var count = 0
        var totalRate = 0
        // Clearing here keeps the method correct even if it runs twice on the same list.
        ratingList.clear()
        if (reviewModelPojo.star_durability != null && reviewModelPojo.star_durability!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_durability!!.toInt()
            ratingList.add(KeyValue("Durability", reviewModelPojo.star_durability.toString()))
        }
        if (reviewModelPojo.star_effectiveness != null && reviewModelPojo.star_effectiveness!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_effectiveness!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.effectiveness),
                    reviewModelPojo.star_effectiveness.toString()
                )
            )
        }
        if (reviewModelPojo.star_eficiency != null && reviewModelPojo.star_eficiency!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_eficiency!!.toInt()
            ratingList.add(KeyValue("Eficiency", reviewModelPojo.star_eficiency.toString()))
        }
        if (reviewModelPojo.star_long_wear != null && reviewModelPojo.star_long_wear!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_long_wear!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.long_wear),
                    reviewModelPojo.star_long_wear.toString()
                )
            )
        }
        if (reviewModelPojo.star_packaging != null && reviewModelPojo.star_packaging!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_packaging!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.packaging),
                    reviewModelPojo.star_packaging.toString()
                )
            )
        }
        if (reviewModelPojo.star_pigmentation != null && reviewModelPojo.star_pigmentation!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_pigmentation!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.pigmentation),
                    reviewModelPojo.star_pigmentation.toString()
                )
            )
        }
        if (reviewModelPojo.star_scent != null && reviewModelPojo.star_scent!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_scent!!.toInt()
            ratingList.add(KeyValue("Scent", reviewModelPojo.star_scent.toString()))
        }
        if (reviewModelPojo.star_texture != null && reviewModelPojo.star_texture!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_texture!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.texture),
                    reviewModelPojo.star_texture.toString()
                )
            )
        }
        if (reviewModelPojo.star_value_for_money != null && reviewModelPojo.star_value_for_money!!.toInt() > 0) {
            count++
            totalRate += reviewModelPojo.star_value_for_money!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.value_money),
                    reviewModelPojo.star_value_for_money.toString()
                )
            )
        }
        // With nothing scored this returns 0.0 directly and avoids the 0/0 float division, which
        // would give NaN.
        return if (count == 0) {
            0.0f
        } else {
            parseRating(totalRate / count.toFloat())
        }
    }

    /**
     * Dismisses only when the container is shown, so any tap handler can call this freely.
     */
    private fun closeToolTip() {
        if (tooltipContainerEx.isShown) {
            tooltipContainerEx.dismiss(true)
        }
    }

    /**
     * Builds the clickable read-more suffix for the ellipsized review. For Vietnam users viewing a
     * review whose source lacks "vn", the label depends on isTranslated. In every other case,
     * including a null source, the generic read_more_1 text is used.
     */
    private fun ellipsizeSpannable(reviewModelPojo: ReviewModel, clicked: () -> Unit): SpannableString {
        var etcSt: CharSequence = ""
        if (BaseApplication.prefHelper.isCountryVN) {
            if (reviewModelPojo.source != null) {
                etcSt = if (reviewModelPojo.source != null && !reviewModelPojo.source!!.contains("vn")) {
                    if (reviewModelPojo.isTranslated) {
                        ctx.getString(R.string.read_more_vn)
                    } else {
                        ctx.getString(R.string.read_more_en)
                    }
                } else {
                    ""
                }
            }
        }

        if (etcSt.isEmpty())
            etcSt = ctx.getString(R.string.read_more_1)

        // The span runs from index 1 to the end, so the first character of the suffix is neither
        // colored nor clickable.
        val ssb = SpannableString(etcSt)
        ssb.setSpan(object : ClickableSpan(){
            override fun onClick(widget: View) {
                clicked.invoke()
            }

            // super is not called, so the default link color and underline are not applied; only
            // this fixed color is.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#da2a52")
            }
        }, 1, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return ssb
    }

    /**
     * Resolves the variant label for the product the reviewer owned. When a variant string is
     * present, the text after its last ":" is taken (for example "Shade:Ruby 02" gives "Ruby 02"),
     * and it is matched against every combination of the PDP product. Otherwise the review's own
     * combination is parsed directly.
     */
    private fun getCombinationData(ownedProduct: ProductReviewPojo?) {
        if (ownedProduct == null) return

        var variantStr: String? = null
        if (ownedProduct.variant.isNullOrEmpty().not()) {
            variantStr = if (ownedProduct.variant?.contains(":") == true) {
                val list: List<String>? = ownedProduct.variant?.split(":")
                if (!list.isNullOrEmpty()) {
                    list[list.size - 1]
                } else {
                    ""
                }
            } else {
                ownedProduct.variant
            }
        } else {
            // The early return keeps the product-combination loop below from running when the
            // review has no variant.
            parseCombination(ownedProduct.combination)
            return
        }

        // Each combination whose shade name appears in variantStr calls setAttributeTypeText, so
        // with several matches the last one wins. If product or its combinations are null, nothing
        // is set here.
        product?.combinations?.forEach {
            setCombination(it, variantStr)
        }
    }

    /**
     * Opens the owner's profile with the username and id. When owner is null, (null).toString()
     * yields the string "null" for arg_user_id. First and last name are sent empty.
     */
    private fun goToUserProfileActivityReview(reviewModelPojo: ReviewModel) {
        val context: Context = ctx
        context.startActivity(
            Intent(
                ctx.applicationContext,
                UserProfileActivity::class.java
            )
                .putExtra("arg_username", reviewModelPojo.owner?.user_name)
                .putExtra("firstName", "")
                .putExtra("lastName", "").putExtra(
                    "arg_user_id", (reviewModelPojo.owner?.id).toString()
                )
        )
    }

    /**
     * Builds a label and an optional swatch URL from a combination, preferring attribute over
     * attributes. With a size: size alone, or " shade - size" plus the shade value as the image,
     * or else " variant - size". Without a size: " shade" with its value, or else the variant
     * name. Example: shade "Ruby" and size "30ml" give " Ruby - 30ml". If no label results,
     * setAttributeTypeText hides the row.
     */
    private fun parseCombination(combinations: Combinations?) {
        if (combinations == null) return

        val attributes: Attributes? = combinations.attribute ?: combinations.attributes
        var typesStr: String? = null
        var imageUrl: String? = null

        if (attributes?.size?.name != null) {
            if (attributes.size?.name?.isNotEmpty() == true) {
                typesStr = attributes.size?.name
            }
            if (attributes.shade?.name != null && (attributes.shade?.name?.isNotEmpty() == true)) {
                typesStr = " " + attributes.shade?.name + " - " + attributes.size?.name
                imageUrl = if (attributes.shade?.value != null && attributes.shade?.value?.isEmpty() == false) {
                    attributes.shade?.value
                } else {
                    null
                }
            } else if (attributes.variant?.name != null) {
                typesStr = " " + attributes.variant?.name + " - " + attributes.size?.name
            }
        } else if (attributes?.shade != null) {
            if (attributes.shade?.name?.isNotEmpty() == true) {
                typesStr = " " + attributes.shade?.name
                imageUrl = attributes.shade?.value
            }
        } else if (attributes?.variant?.name != null) {
            typesStr = attributes.variant?.name
        }

        setAttributeTypeText(typesStr, imageUrl)
    }

    /**
     * Rounds to one decimal place by scaling by 10, rounding to the nearest long and scaling back.
     * Example: 4.25 becomes 42.5, which roundToLong rounds up to 43, giving 4.3. NaN is mapped to
     * 0 before this scaling.
     */
    private fun parseRating(rating: Float): Float {
        if (rating.isNaN()) return 0f
        val decimalPlaces = 1
        val powerOfTen = 10.0.pow(decimalPlaces).toInt()
        return ((rating * powerOfTen).roundToLong()
            .toDouble() / powerOfTen).toFloat()
    }

    /**
     * Shows the combination row with the label, or hides it for a null or empty label. Tapping
     * posts COMBINATION_CLICKED with the label on the default EventBus. An image URL containing
     * "#" goes to the color-swatch avatar loader, and any other URL goes to the placeholder image
     * loader. When imgUrl is null, imgCombination keeps whatever visibility it already had.
     */
    private fun setAttributeTypeText(attributeType: String?, imgUrl: String? = null) {
        if (attributeType.isNullOrEmpty())  {
            linearCombination.visibility = View.GONE
            return
        }

        linearCombination.visibility = View.VISIBLE

        linearCombination.setOnClickListener {
            val messageEvent = MessageEvent()
            messageEvent.message = attributeType
            messageEvent.status = MessageEvent.COMBINATION_CLICKED
            EventBus.getDefault().post(messageEvent)
        }
        tvCombination.text = attributeType

        if (imgUrl != null) {
            imgCombination.visibility = View.VISIBLE
            if (imgUrl.contains("#")) {
                ImageUtils.showImageRoundWithProductAvatarColor(ctx, imgCombination, imgUrl)
            } else {
                ImageUtils.showImageWithCustomPlaceHolder(
                    ctx,
                    imgCombination,
                    imgUrl,
                    R.drawable.ic_dummy_combination
                )
            }
        }
    }

    /**
     * Loads the round avatar and sets up the tap. Logged-out users go to the login flow. Online
     * users open the profile when the owner exists and is not deleted, and otherwise see a toast.
     * When offline, the tap does nothing.
     */
    private fun setAvatarReview(url: String?, reviewModelPojo: ReviewModel) {
        ImageUtils.showImageRoundWithProfileAvatar(ctx, avatar, url)
        avatar.setOnClickListener {
            if (!BaseApplication.prefHelper.isLoggedIn) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (reviewModelPojo.owner?.is_deleted == false) {
                    goToUserProfileActivityReview(reviewModelPojo)
                } else {
                    Utils.showToast(
                        ctx,
                        ctx.resources
                            .getString(R.string.connection_error)
                    )
                }
            }
        }
    }

    /**
     * Fills linearConcern with chip TextViews. An empty list returns without touching the
     * container. With up to three names all are shown at 12sp. With more, the first three are
     * shown and the rest sit behind imgMoreConcern in a tooltip.
     */
    private fun setCategoryText(categoryList: List<String>) {
        if (categoryList.isNotEmpty()) {
            linearConcern.removeAllViews()
            val mutList = mutableListOf<String>()
            if (categoryList.count() > 3) {
                mutList.addAll(
                    categoryList.slice(
                        IntRange(
                            3,
                            categoryList.count() - 1
                        )
                    )
                )
                // average holds the summed length of the first three names. Example: "Oily skin"
                // (9), "Acne-prone" (10) and "Large pores and blackheads" (26) sum to 45, which is
                // at least 35, so those chips use 11sp to fit.
                val average = categoryList.slice(IntRange(0, 2)).sumOf {
                    it.length
                }
                for (item in 0..2) {
                    val textViewBrandon = TextViewBrandon(ctx)
                    textViewBrandon.setFont("lato_regular")
                    textViewBrandon.textSize = if (average >= 35) 11F else 12F

                    textViewBrandon.setBackgroundResource(R.drawable.bg_address_shipping)
                    val generateLP = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Only the first chip has no start margin, and every chip has a 4dp end
                    // margin, so adjacent chips end up 8dp apart.
                    if (item != 0) {
                        generateLP.marginStart = (dp * 4).toInt()
                    }
                    generateLP.marginEnd = (dp * 4).toInt()
                    textViewBrandon.layoutParams = generateLP
                    textViewBrandon.setPadding(
                        (dp * 8).toInt(),
                        (dp * 2).toInt(),
                        (dp * 8).toInt(),
                        (dp * 2).toInt()
                    )
                    textViewBrandon.text = categoryList[item]
                    linearConcern.addView(textViewBrandon)
                    linearConcern.invalidate()
                }
                imgMoreConcern.visibility = View.VISIBLE
                imgMoreConcern.setOnClickListener {
                    // A fresh content view is built and any open tooltip is dismissed before the
                    // new one is added. Only the description is left visible.
                    tooTipContent  = ToolTipContent(ctx)
                    tooltipContainerEx.dismiss()
                    tooTipContent?.setNextButtonVisibility(false)
                    tooTipContent?.setSkipTextVisibility(false)
                    tooTipContent?.setToolTipCountVisibility(View.GONE)
                    tooTipContent?.setTitleVisibility(View.GONE)
                    tooTipContent?.setProgressVisibility(View.GONE)
                    // joinToString's default separator is ", ", so hidden names ["Dryness", "
                    // Redness"] show as "Dryness, Redness" after trimming.
                    tooTipContent?.setDescriptionBreakLine(mutList.joinToString { it.trim() })


                    // Anchored to the tapped icon and placed below it with a pink pointer.
                    // dismissOnTouch lets a tap close it without going through closeToolTip.
                    val tooltip = ToolTip.Builder(ctx)
                        .anchor(it)
                        .setMargin(32,0,0,0)
                        .width(ctx.resources.getDimensionPixelSize(R.dimen.size_182dp))
                        .gravity(Gravity.BOTTOM)
                        .screenPosition(Gravity.START)
                        .color(ContextCompat.getColor(ctx, R.color.colorRosePink))
                        .pointerSize(20)
                        .contentView(tooTipContent)
                        .dismissOnTouch(true)
                        .build()
                    tooltipContainerEx.addTooltip(tooltip)
                }
            } else {
                imgMoreConcern.visibility = View.GONE
                // Reached with one to three names, so every name gets a chip and no overflow icon
                // is needed.
                for (item in categoryList.indices) {
                    val textViewBrandon = TextViewBrandon(ctx)
                    textViewBrandon.setFont("lato_regular")
                    textViewBrandon.textSize = 12F
                    textViewBrandon.setBackgroundResource(R.drawable.bg_address_shipping)
                    val generateLP = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (item != 0) {
                        generateLP.marginStart = (dp * 4).toInt()
                    }
                    generateLP.marginEnd = (dp * 4).toInt()
                    textViewBrandon.layoutParams = generateLP
                    textViewBrandon.setPadding(
                        (dp * 8).toInt(),
                        (dp * 2).toInt(),
                        (dp * 8).toInt(),
                        (dp * 2).toInt()
                    )
                    textViewBrandon.text = categoryList[item]
                    linearConcern.addView(textViewBrandon)
                }
            }
            linearConcern.invalidate()
        }
    }

    /**
     * With a variant, reads only attributes (not attribute) and shows the variant text with the
     * shade value as swatch. This happens only when the shade name occurs as a substring of the
     * variant; otherwise nothing changes. Without a variant, the combination is parsed on its own,
     * and a null combination does nothing.
     */
    private fun setCombination(combinationsProduct: Combinations?, variant: String?) {
        if (combinationsProduct != null && variant != null) {
            val attributes = combinationsProduct.attributes
            attributes?.let {
                if (it.shade?.name?.let { name ->
                        variant.contains(name)
                    } == true) {
                    setAttributeTypeText(variant, it.shade?.value )
                }
            }
        } else if (combinationsProduct != null) {
            parseCombination(combinationsProduct)
        }
    }

    /**
     * The three-dot edit menu appears only when the review's region matches the user's. A source
     * containing "vn" needs a Vietnam user, while a null or other source needs a non-Vietnam user.
     */
    private fun setEditForSameCountry(source: String?) {
        if (source != null && source.contains("vn")) {
            if (BaseApplication.prefHelper.isCountryVN) {
                threeDotsImg.visibility = View.VISIBLE
            }else{
                threeDotsImg.visibility = View.GONE
            }
        } else {
            if (BaseApplication.prefHelper.isCountryVN){
                threeDotsImg.visibility = View.GONE
            }else{
                threeDotsImg.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets only the star widget; the numeric text is set separately by setRatingInText.
     */
    private fun setRating(rating: Float) {
        userRatingBar.rating = rating
    }

    private fun setRatingInText(text: String) {
        userRatingText.text = text
    }

    /**
     * Posts an analytics payload as a bare JsonObject on the default EventBus, so only subscribers
     * to JsonObject receive it. "events" holds a single object, not an array. A null reviewId is
     * stored by Gson as JSON null.
     */
    private fun setShareReviewTracker(reviewId: String?) {
        val tracker = JsonObject()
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
        tracker.add("events", event)
        EventBus.getDefault().post(tracker)
    }

    /**
     * The expert badge takes priority over the verified-shopper badge. is_verified_purchase is
     * compared as the string "true", so any other value hides the badge. Vietnam users get
     * localized drawables.
     */
    private fun setTrustedReview(reviewModelPojo: ReviewModel) {

        if (reviewModelPojo.user?.is_expert_reviewer == true) {
            if (BaseApplication.prefHelper.isCountryVN) {
                trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer_vn)
            }else{
                trustedReview.setImageResource(R.drawable.ic_label_expert_reviewer)
            }
            trustedReview.visibility = View.VISIBLE
        } else if (reviewModelPojo.is_verified_purchase != null && reviewModelPojo.is_verified_purchase == "true"){
            if (BaseApplication.prefHelper.isCountryVN) {
                trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer_vn)
            }else{
                trustedReview.setImageResource(R.drawable.ic_label_shopper_reviewer)
            }
            trustedReview.visibility = View.VISIBLE
        } else {
            trustedReview.visibility = View.GONE
        }
    }

    /**
     * Replaces the three-dot listener so the edit and delete sheet opens for the currently bound
     * review, together with the PDP product.
     */
    private fun setUpDelete(reviewModelPojo: ReviewModel) {
        threeDotsImg.setOnClickListener {
            closeToolTip()
            EditDeleteReviewBottomSheet.show(
                ctx,
                reviewModelPojo,
                "1",
                product
            )
        }
    }

    /**
     * Rebinds every part of the row for one review. Because holders are recycled, most views get
     * their visibility set on every branch. onReadMoreClick runs after isFullText is set to true
     * on the model, so the next bind of this review shows the full text. calculateRating must run
     * before RatingGridAdapter is created, since it fills ratingList.
     */
    internal fun setDataReviewScan(
        reviewModelPojo: ReviewModel, onReadMoreClick: () -> Unit
    ) {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN
        // A new list keeps the adapter from the previous bind from seeing this review's ratings.
        ratingList = ArrayList()
        likeLayout.visibility = View.VISIBLE
        cardViewLayout.elevation = 0f
        shareLayout.visibility = View.VISIBLE
        reviewModelPojo.name?.let {
            avatarName.text = it
        }
        // When both are present, the user's name overrides the review's own name field.
        reviewModelPojo.user?.name?.let {
            avatarName.text = it
        }


        // Experts always get the expert icon. Other reviewers show their level icon outside
        // Vietnam, and the icon is hidden for Vietnam users.
        val isExpert = reviewModelPojo.user?.is_expert_reviewer ?: false

        if (isExpert) {
            imgBeautyLevel.visibility = View.VISIBLE
            imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
        } else if (!isCountryVN) {
            imgBeautyLevel.visibility = View.VISIBLE
            Utils.setUserLevelIcon(reviewModelPojo.owner?.user_level, imgBeautyLevel)
        } else {
            imgBeautyLevel.visibility = View.GONE
        }
        if (reviewModelPojo.user?.is_expert_reviewer == true) {
            cardViewLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.expert_bg_color))
            frameImageAvtar.background = ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            cardViewLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            frameImageAvtar.background = ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            bottom_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.bg_status))
        }
        // The expert tag replaces the concern chips only when an expert_role is present; an expert
        // without a role still gets concern chips.
        if (reviewModelPojo.user?.is_expert_reviewer == true  && (reviewModelPojo.user?.expert_role != null)) {
            tvExpertTag.visibility = View.VISIBLE
            imgMoreConcern.visibility = View.GONE
            linearConcern.visibility = View.GONE
            reviewModelPojo.user?.expert_role?.let {
                tvExpertTag.text = Utils.findByExpertLevel(it)
            }
        } else {
            linearConcern.visibility = View.VISIBLE
            tvExpertTag.visibility = View.GONE
            // The product category set by setProductFromPDP decides which profile list stands for
            // the reviewer's concerns.
            val ownerConcerns: ArrayList<SkinTypes>? = if (isHairProduct) reviewModelPojo.owner?.hair_types
            else
                reviewModelPojo.owner?.skin_types

            if (!ownerConcerns.isNullOrEmpty()) {
                // Blank names are dropped, so the chips only show real names.
                setCategoryText(ownerConcerns.filter { it.name?.isNotEmpty() == true }.map { it.name!! })
            } else {
                // With no concerns, a single grey line of text is shown instead of chips, and the
                // overflow icon is hidden.
                linearConcern.removeAllViews()
                val textViewBrandon = TextViewBrandon(ctx)
                textViewBrandon.setFont("lato_regular")
                textViewBrandon.textSize = 12F
                textViewBrandon.setTextColor(Color.parseColor("#8c8582"))
                val generateLP = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                textViewBrandon.layoutParams = generateLP
                textViewBrandon.setPadding(0, 0, (dp * 8).toInt(), (dp * 2).toInt())
                textViewBrandon.text = ctx.getString(R.string.user_has_not_completed_bp)
                linearConcern.addView(textViewBrandon)
                imgMoreConcern.visibility = View.GONE
                linearConcern.invalidate()
            }
        }

        setTrustedReview(reviewModelPojo)
        reviewModelPojo.created_at?.let {
            tvReviewTime.text = Utils.timePost(it, true, ctx)
        }

        imgLike.visibility = View.VISIBLE
        txtHelpful.visibility = View.VISIBLE
        // A null like count is shown as 0.
        txtHelpful.text = ctx.getString(
            R.string.helpful_count,
            (reviewModelPojo.total_likes ?: 0).toString()
        )
        shareLayout.visibility = View.VISIBLE

        // A null has_liked is treated as not liked.
        if (reviewModelPojo.has_liked != null && reviewModelPojo.has_liked!!) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(ctx, R.color.colorWarmGray))
        }

        // The read-more suffix marks the model as full text before calling back, so the caller
        // only has to rebind.
        review.setEllipsizeText(ellipsizeSpannable(reviewModelPojo) {
            reviewModelPojo.isFullText = true
            onReadMoreClick()
        }, 0)
        // ClickableSpan only receives taps when the TextView has a link movement method.
        review.movementMethod = LinkMovementMethod.getInstance()
        review.setOnClickListener {
            closeToolTip()
        }
        // The body, line limit and the three detail texts are set only when details is non-empty.
        // The translated text is chosen when isTranslated is set.
        if (reviewModelPojo.details != null && reviewModelPojo.details!!.isNotEmpty()) {
            if (reviewModelPojo.isTranslated) {
                review.text = reviewModelPojo.transalted
            } else {
                review.text = reviewModelPojo.details
            }

            // Full text removes the line cap and hides the see-more text; otherwise the body is
            // capped at 5 lines.
            if (reviewModelPojo.isFullText) {
                textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                reviewModelPojo.isFullText = true
            } else {
                review.maxLines = 5
                reviewModelPojo.isFullText = false
            }
            // This padding is in raw pixels, not dp.
            review.setPadding(0, 0, 0, 16)

            recommendedText.text = reviewModelPojo.is_recommended
            repurchaseText.text = reviewModelPojo.is_repurchase
            usesPeriodText.text = reviewModelPojo.duration_of_used
        }

        // The translate toggle appears only for Vietnam users viewing a review whose source lacks
        // "vn". Its label switches between back-to-original and translate, depending on
        // isTranslated.
        if (BaseApplication.prefHelper.isCountryVN) {
            val source = reviewModelPojo.source
            if (source != null) {
                if (!source.contains("vn")) {
                    if (reviewModelPojo.isTranslated) {
                        review.text = reviewModelPojo.transalted
                        txtTranslate.text = ctx.getString(R.string.convert_to_original)
                    } else {
                        txtTranslate.text = ctx.getString(R.string.translate_to_vietnam)
                    }
                    txtTranslate.visibility = View.VISIBLE
                } else {
                    txtTranslate.visibility = View.GONE
                }
            } else {
                txtTranslate.visibility = View.GONE
            }
        } else {
            txtTranslate.visibility = View.GONE
        }

        // Owner matching is case-insensitive. A null stored username never matches, because the
        // owner name defaults to "" and is never null.
        if (BaseApplication.prefHelper.isLoggedIn) {
            val currentCallerUsername = BaseApplication.prefHelper.username?.lowercase()
            val ownerUsername = reviewModelPojo.owner?.user_name ?: ""

            if (ownerUsername.equals(currentCallerUsername, ignoreCase = true)) {
                // user==owner
                editDeleteInfoScanLL.visibility = View.VISIBLE
                imgInformationScan.visibility = View.GONE
                editScanLL.visibility = View.GONE

                // Owners see the three-dot menu only when the region rule in setEditForSameCountry
                // allows it. The delete listener is attached only when owner is present.
                setEditForSameCountry(reviewModelPojo.source)
                if (reviewModelPojo.owner != null) {
                    setUpDelete(reviewModelPojo)
                }
            } else {
                // Other logged-in users get the report icon instead of the edit menu.
                imgInformationScan.visibility = View.VISIBLE
                editDeleteInfoScanLL.visibility = View.VISIBLE
                editScanLL.visibility = View.GONE
                threeDotsImg.visibility = View.GONE
            }
        } else {
            editDeleteInfoScanLL.visibility = View.GONE
        }

        // Set on every bind even when the icon is hidden, so it always reports the currently bound
        // review.
        imgInformationScan.setOnClickListener {
            ReportContentBottomSheet.show(ctx, reviewModelPojo, "1")
        }

        editScanLL.setOnClickListener {
        }
        // isArrowRating decides whether the per-criterion rating panel is expanded, and the arrow
        // drawable reflects that state.
        if (!reviewModelPojo.isArrowRating) {
            arrowImg.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_down_rvw))
            ratingView.visibility = View.GONE
        } else {
            arrowImg.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_up_rvw))
            ratingView.visibility = View.VISIBLE
        }

        // Order of checks: connectivity first, then login (tagged "review_helpful" for the login
        // flow), then newsfeed_id; a null id does nothing. On success the holder does not change
        // imgLike or the count itself. It posts a HELPFULL event for EventBus subscribers.
        helpfullyLayout.setOnClickListener {
            closeToolTip()
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (!BaseApplication.prefHelper.isLoggedIn) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        ctx,
                        true,
                        "review_helpful"
                    )
                } else {
                    if (reviewModelPojo.newsfeed_id != null) {
                        BaseApplication.doServerCall(
                            {
                                TimelineRequest.actionLikeUnlike(
                                    reviewModelPojo.newsfeed_id!!
                                )
                            }, object :
                                ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                                override fun onError(t: Throwable) {
                                    Utils.showToast(
                                        ctx, ctx.resources
                                            .getString(R.string.error_general)
                                    )
                                }

                                override fun onSuccess(dataMeta: OnlyDataMeta<NewNewsFeedLikePojo>) {
                                    val event: MessageEvent = MessageEvent()
                                    // The review's newsfeed_id is copied onto the response data so
                                    // subscribers can match the result to this review.
                                    dataMeta.data!!.newsfeed_id = reviewModelPojo.newsfeed_id
                                    event.data = dataMeta.data
                                    event.status = MessageEvent.HELPFULL
                                    EventBus.getDefault().post(event)
                                }

                                override fun onCustomError(apiError: ApiError) {
                                    Utils.showToast(
                                        ctx,
                                        apiError.message
                                    )
                                }
                            }
                        )
                    }
                }
            } else {
                Utils.showToast(
                    ctx, ctx.resources
                        .getString(R.string.connection_error)
                )
            }
        }

        // With exactly one product combination, it is used directly with its own variant.
        // Otherwise the label is resolved from the product recorded on the review. Example: a
        // product with three combinations goes through getCombinationData.
        val size = product?.combinations?.size ?: 0
        if (size == 1) {
            setCombination(
                product?.combinations?.get(0)!!,
                product?.combinations?.get(0)?.variant
            )
        } else {
            getCombinationData(reviewModelPojo.product)
        }

        // The avatar is bound only when an owner exists, so without one it keeps its previous
        // image and listener.
        reviewModelPojo.owner?.let {
            setAvatarReview(it.image, reviewModelPojo)
        }

        // Star Rating
        val rating = calculateRating(reviewModelPojo)
        setRating(rating)
        setRatingInText(rating.toString())

        //Rating list
        val ratingLayoutManager =
            LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
        ratingGrid.layoutManager = ratingLayoutManager
        ratingGrid.adapter = RatingGridAdapter(
            ratingList, "more"
        )
        // Reviewer photos are shown only when the list is non-empty. The adapter also receives the
        // owner's name, image, level and expert state for its own display.
        if (reviewModelPojo.images != null && reviewModelPojo.images!!.size != 0) {
            reviewerImageList.visibility = View.VISIBLE
            reviewerImageList.layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            reviewerImageList.isNestedScrollingEnabled = false

            val reviewerImageListAdapter = ReviewScanImageAdapter(
                ctx,
                reviewModelPojo.images!!,
                reviewModelPojo.owner?.name,
                reviewModelPojo.created_at!!,
                reviewModelPojo.owner?.image ?: "",
                reviewModelPojo.owner?.user_level!!,
                ReviewScanImageAdapter.REVIEW_SCAN_IMAGE,
                tooltipContainerEx,
                reviewModelPojo.user?.is_expert_reviewer ?: false,
                reviewModelPojo.user?.expert_role ?: ""
            )
            reviewerImageList.adapter = reviewerImageListAdapter
        } else {
            reviewerImageList.visibility = View.GONE
        }
        // The share tracker is posted before the connectivity check, so it is sent even when
        // offline. The product image is the first image URL, or "" when product is null or has no
        // images. Devices above Android P get the share bottom sheet with inflatedLL, and older
        // ones get a plain text share built by ShareUtils.
        shareLayout.setOnClickListener {
            closeToolTip()
            setShareReviewTracker(reviewModelPojo.newsfeed_id)
            var image: String? = null
            image = if (product != null) {
                if (product?.images!!.size > 0) {
                    product?.images?.get(0)?.url
                } else {
                    ""
                }
            } else {
                ""
            }
            val userImgUrl = reviewModelPojo.owner?.image ?: ""
            inflatedLL?.visibility = View.VISIBLE
            inflatedLL?.visibility = View.INVISIBLE
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    ShareReviewBottomSheet.show(
                        ctx,
                        reviewModelPojo,
                        inflatedLL,
                        image,
                        userImgUrl,
                        product
                    )
                } else {
                    ShareUtils.getShareText(ctx, product) {
                        Utils.goShare(ctx, it)
                    }
                }
            } else {
                Utils.showToast(
                    ctx, ctx.resources
                        .getString(R.string.connection_error)
                )
            }
        }

    }

    /**
     * Stores the product for later binds and marks it as hair only when a category named exactly
     * "Hair Care" exists. A null product clears the hair flag. This must run before
     * setDataReviewScan for that bind to use it.
     */
    fun setProductFromPDP(product: Product?) {
        this.product = product
        val category = this.product?.categories?.firstOrNull { it.name == "Hair Care" }
        isHairProduct =  category != null
    }


}
