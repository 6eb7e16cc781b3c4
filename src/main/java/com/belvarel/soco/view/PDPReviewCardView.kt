/*
 * Binds one ReviewModel into a review card row of a RecyclerView. The card shows the reviewer name
 * and badge, a star rating averaged from the review's per-aspect scores, the description with an
 * optional translation toggle and an expandable read-more, the product combination, the review
 * photos, and helpful, report, edit and share actions. The owner passes the current Product and a
 * share layout through setProductFromPDPAndReview and shareLayoutId before calling
 * setReviewForProductDetailPageData on each bind. That method resets visibilities and re-attaches
 * click listeners, so a recycled holder carries nothing over from the previous review. Helpful
 * taps call the like endpoint and report the result through EventBus, and share taps post a
 * tracking JsonObject on the same bus.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.barcode.adapter.ReviewScanImageAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.readmore.ReadMoreBottomSheet
import com.belvarel.soco.ui.recentlyreviewed.ui.EditDeleteReviewBottomSheet
import com.belvarel.soco.ui.share.ShareReviewBottomSheet
import com.belvarel.soco.utils.ShareUtils
import kotlin.math.roundToLong
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.greenrobot.eventbus.EventBus

/**
 * Looks up every child view once at construction, so each bind only sets values and visibility on
 * these references.
 */
class PDPReviewCardView(val view: View) : RecyclerView.ViewHolder(view) {
    private val ctx: Context = view.context
    private val userRatingBar: MaterialRatingBar = view.findViewById(R.id.user_rating_bar)
    private val userRatingText: TextView = view.findViewById(R.id.userRatingText)
    private val cardParentLayout: ConstraintLayout = view.findViewById(R.id.card_parent_layout)
    private val trustedReviewImageView : androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.trustedReviewImageView)
    private val shadeImageView : androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.shadeImageView)
    private val reviewUserName : TextView = view.findViewById(R.id.reviewUserName)
    private val combinationName : TextView = view.findViewById(R.id.combinationName)
    val reviewDescriptionTv : TextView = view.findViewById(R.id.reviewDescriptionTv)
    private val helpFullText : TextView = view.findViewById(R.id.helpfullText)
    private val imgHelpFullImageView : androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.imgHelpFullImageView)
    private val reportImageView : androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.reportImageView)
    private val combinationLL : LinearLayout = view.findViewById(R.id.combinationLL)
    private val threeDotsImg : androidx.appcompat.widget.AppCompatImageView = view.findViewById(R.id.threeDotsImg)
    private val reviewerImageList : RecyclerView = view.findViewById(R.id.reviewerImageList)
    private val reviewDescriptionSV : ScrollView = view.findViewById(R.id.reviewDescriptionSV)
    private val layoutShare : LinearLayout = view.findViewById(R.id.layout_share)
    private val totalNumberText : TextView = view.findViewById(R.id.totalNumberText)
    private val editDate : TextViewBrandon = view.findViewById(R.id.editDate)
    /**
     * Null until setProductFromPDPAndReview is called; while null, binding uses the review's own
     * combination and sharing passes an empty thumbnail.
     */
    private var product : Product?=null
    val txtTranslate : TextView = view.findViewById(R.id.txtTranslate)
    /**
     * Layout given through shareLayoutId and handed to the share bottom sheet; the share click
     * changes its visibility only when it has been set.
     */
    private var inflatedLL : LinearLayout?= null

    /**
     * Averages only the aspect scores that are present and above zero, so a missing or zero aspect
     * does not pull the mean down. Example: durability 5, scent 4, texture 4 and the rest null
     * gives 13 / 3 = 4.333, which parseRating turns into 4.3.
     */
    private fun calculateRating(reviewModelPojo: ReviewModel): Float {
        var countRating = 0
        var sumAllRating = 0
        if (reviewModelPojo.star_durability != null && reviewModelPojo.star_durability!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_durability!!.toInt()
        }
        if (reviewModelPojo.star_effectiveness != null && reviewModelPojo.star_effectiveness!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_effectiveness!!.toInt()
        }
        if (reviewModelPojo.star_eficiency != null && reviewModelPojo.star_eficiency!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_eficiency!!.toInt()
        }
        if (reviewModelPojo.star_long_wear != null && reviewModelPojo.star_long_wear!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_long_wear!!.toInt()
        }
        if (reviewModelPojo.star_packaging != null && reviewModelPojo.star_packaging!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_packaging!!.toInt()
        }
        if (reviewModelPojo.star_pigmentation != null && reviewModelPojo.star_pigmentation!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_pigmentation!!.toInt()
        }
        if (reviewModelPojo.star_scent != null && reviewModelPojo.star_scent!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_scent!!.toInt()
        }
        if (reviewModelPojo.star_texture != null && reviewModelPojo.star_texture!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_texture!!.toInt()
        }

        if (reviewModelPojo.star_value_for_money != null && reviewModelPojo.star_value_for_money!!.toInt() > 0) {
            countRating++
            sumAllRating += reviewModelPojo.star_value_for_money!!.toInt()
        }
        // With no scored aspect the result is 0f, which also avoids dividing by a zero count.
        return  if (countRating == 0) {
            0f
        } else{
            val rating =(sumAllRating.toFloat() /countRating)
            parseRating(rating)
        }
    }
    /**
     * Rounds to one decimal place, for example 4.333 becomes 43.33, then 43, then 4.3.
     */
    private fun parseRating(rating: Float): Float {
        // roundToLong throws on NaN, so NaN is mapped to 0 before rounding.
        if (rating.isNaN()) {
            return 0f
        }
        // Precision is 10, which is what gives one decimal digit; a higher power would keep more
        // digits.
        val precision = Math.pow(10.0, 1.0).toInt()
        return (rating * precision).roundToLong().toDouble().div(precision).toFloat()
    }
    /**
     * Stores the layout that clickOnShare later shows or hides and passes to the share sheet.
     */
    fun shareLayoutId(inflatedLL: LinearLayout)
    {
        this.inflatedLL = inflatedLL
    }
    /**
     * Must be called before setReviewForProductDetailPageData, since binding reads this product to
     * pick the combination text.
     */
    fun setProductFromPDPAndReview(product: Product?)
    {
      this.product = product
    }
    private fun setRating(rating:Float){
        userRatingBar.rating = rating
    }
    private fun setRatingInText(text : String){
        userRatingText.text = text
    }
    private fun setAvatarName(text : String){
        reviewUserName.text = text
    }
    /**
     * Only switches the icon; the like count text is set separately in the bind method.
     */
    private fun setISLikeImage(isLike:Boolean){
        if (isLike) imgHelpFullImageView.setImageResource(R.drawable.ic_thumb_fill_review_new)
        else imgHelpFullImageView.setImageResource(R.drawable.ic_thumb_up_review_new)
    }
    /**
     * Shows the translated text when isTranslated is true, otherwise the original details; the
     * toggle label is set only for the VN country setting.
     */
    private fun setTranslation(sourceValue : String?,translated: String?,isTranslated: Boolean?,details: String?){
        if (isTranslated==true){
            reviewDescriptionTv.text = translated
        }
        else{
            reviewDescriptionTv.text = details
        }
        // The toggle appears only when the app country is VN and the review source does not
        // contain "vn"; a null source or any other country hides it.
        if (BaseApplication.prefHelper.isCountryVN) {
            sourceValue?.let {
                if (!it.contains("vn")) {
                    if (isTranslated==true){
                        reviewDescriptionTv.text = translated
                        txtTranslate.text = ctx.getString(R.string.convert_to_original)
                    }
                    else{
                        txtTranslate.text = ctx.getString(R.string.translate_to_vietnam)
                    }
                    txtTranslate.visibility = View.VISIBLE
                } else {
                    txtTranslate.visibility = View.GONE
                }
            }?:run {
                txtTranslate.visibility = View.GONE
            }
        }
        else{
            txtTranslate.visibility = View.GONE
        }
    }
    /**
     * Main bind entry, called once per review; every view whose visibility depends on the review
     * is set on each branch so reused holders show no stale state.
     */
    @SuppressLint("SetTextI18n")
    fun setReviewForProductDetailPageData(reviewModelPojo: ReviewModel){
        // Name falls back from the user's name to the review's name, then to an empty string.
        setAvatarName(reviewModelPojo.user?.name ?: reviewModelPojo.name ?: "" )
        setTrustedReview(reviewModelPojo)
        val rating = calculateRating(reviewModelPojo)
        setRating(rating)
        setRatingInText(rating.toString())
        setTranslation(reviewModelPojo.source,reviewModelPojo.transalted,reviewModelPojo.isTranslated,reviewModelPojo.details)

        // Appends the like count in brackets, for example three likes gives the helpful label
        // followed by " (3)"; no likes shows the bare label.
        if (!reviewModelPojo.likes.isNullOrEmpty())
            helpFullText.text = ctx.resources.getString(R.string.helpful)+" (${reviewModelPojo.likes.size})"
        else
            helpFullText.text = ctx.resources.getString(R.string.helpful)
        setISLikeImage(reviewModelPojo.has_liked?:false)
        // Hidden first so that only the owner branch below can show the edited date.
        editDate.visibility = View.GONE
        if (BaseApplication.prefHelper.isLoggedIn) {
            // Compares the owner's user_name with the logged-in username without regard to case; a
            // matching owner gets the edit menu instead of the report icon.
            if ((reviewModelPojo.owner?.user_name?:"").equals(BaseApplication.prefHelper.username?.lowercase(), ignoreCase = true)){
                reportImageView.visibility = View.GONE
                threeDotsImg.visibility = View.VISIBLE
                setEditReviewData(reviewModelPojo)
            } else {
                reportImageView.visibility = View.VISIBLE
                threeDotsImg.visibility = View.GONE
            }
        } else {
            reportImageView.visibility = View.GONE
            threeDotsImg.visibility = View.GONE
        }
        // Elvis binds tighter than ==, so this tests whether the product has exactly one
        // combination; that combination's attributes then label every review.
        if (product?.combinations?.size ?: 0 == 1){
            product?.combinations?.getOrNull(0)?.let{
                val combinationText = getCombinationDataSelectedAttribute(it.attribute ?: it.attributes)
                if (combinationText.isNullOrEmpty()) {
                    combinationLL.visibility = View.INVISIBLE
                    shadeImageView.visibility = View.GONE
                    combinationName.visibility = View.GONE
                } else {
                    combinationName.visibility = View.VISIBLE
                    combinationName.text = combinationText
                    combinationLL.visibility = View.VISIBLE
                }
            }
        }
        else {
            // Otherwise each review shows the combination stored on its own product.
            if (reviewModelPojo.product?.combination != null) {
                // Any exception while building the label yields an empty string, which hides the
                // combination row below.
                val combinationText = try { getCombinationDataSelectedAttribute(reviewModelPojo.product?.combination?.attribute) } catch (e: Exception) { "" }
                if (combinationText.isNullOrEmpty()) {
                    combinationLL.visibility = View.INVISIBLE
                    shadeImageView.visibility = View.GONE
                    combinationName.visibility = View.GONE
                } else {
                    combinationName.visibility = View.VISIBLE
                    combinationName.text = combinationText
                    combinationLL.visibility = View.VISIBLE
                }
            } else {
                combinationLL.visibility = View.INVISIBLE
                shadeImageView.visibility = View.GONE
                combinationName.visibility = View.GONE
            }
        }

        // When details are empty this is skipped, and the text set by setTranslation stays in
        // place.
        if (!reviewModelPojo.details.isNullOrEmpty()){
            setReviewDescription(reviewModelPojo)
        }
        if (reviewModelPojo.images!=null && reviewModelPojo.images!!.size!=0){
            reviewerImageList.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(ctx,LinearLayoutManager.HORIZONTAL, false)
            reviewerImageList.layoutManager = layoutManager
            reviewerImageList.isNestedScrollingEnabled = false
            val image = reviewModelPojo.owner?.image ?: ""
            totalNumberText.visibility = View.GONE

            // Only the count beyond the first three is shown as a badge; the adapter still
            // receives the full image list.
            if (reviewModelPojo.images?.size?:0 >3)
            {
                val firstImageList = reviewModelPojo.images?.subList(0, 3)
                totalNumberText.visibility = View.VISIBLE

                // For example five images give "+2".
                totalNumberText.text = "+${reviewModelPojo.images!!.size-firstImageList!!.size}"
            }
            else {
                totalNumberText.visibility = View.GONE
            }
            val adapter = ReviewScanImageAdapter(
                ctx, reviewModelPojo.images!!,
                reviewModelPojo.owner?.name ?: "",
                reviewModelPojo.created_at ?: "",
                image,
                reviewModelPojo.owner?.user_level?:"",type = ReviewScanImageAdapter.PRODUCT_DETAIL_REVIEW_IMAGE, isExpertReviewer = reviewModelPojo.user?.is_expert_reviewer
                ?:false, expertRole = reviewModelPojo.user?.expert_role?:"")
            reviewerImageList.adapter = adapter
        }
        else{
            reviewerImageList.visibility = View.GONE
            totalNumberText.visibility = View.GONE
        }
        // Listeners are set again on every bind so each one captures the review now shown in this
        // holder.
        threeDotsImg.setOnClickListener {
            editReviewAction(reviewModelPojo)
        }
        reportImageView.setOnClickListener{
            // A logged-out tap shows the login prompt with a "review_report" tag instead of the
            // report sheet.
            if (BaseApplication.prefHelper.isLoggedIn){
                ReportContentBottomSheet.show(ctx,reviewModelPojo,"1")
            }
            else{
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx,"review_report")
            }
        }
        imgHelpFullImageView.setOnClickListener {
            hitHelpFullApi(reviewModelPojo)
        }
        layoutShare.setOnClickListener {
            clickOnShare(reviewModelPojo)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun setEditReviewData(reviewModelPojo: ReviewModel)
    {
        // A review stops being editable once it has been edited, so only then the date shows.
        if (!reviewModelPojo.is_editable)
        {
            editDate.visibility = View.VISIBLE
            val edited = ctx.resources.getString(R.string.editedat)
            // A missing updated_at is passed as an empty string; the result reads as the edited
            // label and the date inside brackets.
            val editDateText = "" + edited + " " + Utils.getDateFromTimeStampForVoucher(reviewModelPojo.updated_at?:"")
            editDate.text = "($editDateText)"
        }
        else{
            editDate.visibility = View.GONE
        }
    }
    /**
     * Builds an events object with verb, object type, a referrer holding the review id and a
     * share_sheet target, then posts it on the default EventBus for any JsonObject subscriber.
     */
    private fun setShareReviewTracker(reviewId:String?){
        val jsonObject = JsonObject()
        val events = JsonObject()
        val context = JsonObject()
        val target = JsonObject()
        events.addProperty("verb", "share_card")
        events.addProperty("object_id", "")
        events.addProperty("object_type", "button")
        context.addProperty("id", reviewId)
        context.addProperty("object_type", "card_review")
        events.add("referrer", context)
        target.addProperty("id", "")
        target.addProperty("object_type", "share_sheet")
        events.add("target", target)
        jsonObject.add("events", events)
        EventBus.getDefault().post(jsonObject)
    }
    /**
     * Logs the share event first, then opens a share path that depends on the Android version and
     * on network state.
     */
    private  fun clickOnShare(reviewModelPojo: ReviewModel){
        setShareReviewTracker(reviewModelPojo.newsfeed_id)
        val thumbNail: String?
        thumbNail = if (product != null && product!!.images!!.size > 0) {
            product!!.images!![0]?.url
        } else {
            ""
        }

        val imageOfUser : String = reviewModelPojo.owner?.image ?: ""
        // Ends with the layout INVISIBLE, which in Android keeps it measured and laid out while
        // not drawn.
        inflatedLL?.visibility = View.VISIBLE
        inflatedLL?.visibility = View.INVISIBLE

        if (NetworkUtils.isNetworkConnected(ctx)) {
            // Above Android 9 (API 28) the share bottom sheet is used; on older versions the
            // product share text is built through a callback and sent to the share chooser.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                ShareReviewBottomSheet.show(ctx,reviewModelPojo,inflatedLL,thumbNail,imageOfUser,product)
            }
            else{
                ShareUtils.getShareText(ctx, product) { shareText ->
                    Utils.goShare(ctx, shareText)
                }
            }
        } else {
            // Without a network connection neither share path runs; only a connection error toast
            // appears.
            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
        }
    }
    private fun editReviewAction(reviewModelPojo: ReviewModel){
        EditDeleteReviewBottomSheet.show(ctx,reviewModelPojo,"1", product )
    }
    /**
     * Requires transalted to be non-null when isTranslated is true; details is non-null here
     * because the caller checks it is not empty.
     */
    private fun setReviewDescription(reviewModelPojo: ReviewModel){
        reviewDescriptionSV.isNestedScrollingEnabled = true
            if (reviewModelPojo.isTranslated == true) {
               setReview(reviewModelPojo.transalted!!,
                    reviewModelPojo
                )
            } else {
                setReview(
                    reviewModelPojo.details!!,
                    reviewModelPojo
                )
            }
    }
    private fun setReview(text: String, reviewModelPojo: ReviewModel){
        // The read-more label depends on the same VN and source check as the translation toggle;
        // an empty result falls back to the default read_more_text.
        val showReadMoreString =
            if (reviewModelPojo.source!=null){
                if (BaseApplication.prefHelper.isCountryVN && reviewModelPojo.source?.let {
                    !it.contains(
                        "vn"
                    )
                } == true) {

                    if (reviewModelPojo.isTranslated
                    )
                        ctx.getString(R.string.read_more_vn_ellip)
                    else "("+ ctx.getString(R.string.read_more).lowercase() +")"
                } else {
                    ""
                }
            } else{
                ""
            }
        // Collapses the text to four lines, with lipstick-colored labels and no underline, arrow
        // or margin.
        val option: ReadMoreOption = ReadMoreOption.Builder(ctx)
            .textLength(4, ReadMoreOption.TYPE_LINE)
            .moreLabelWithoutNewLine(showReadMoreString.ifEmpty { ctx.resources.getString(R.string.read_more_text) })
            .lessLabelWithoutNewLine(" " + ctx.resources.getString(R.string.read_less_1))
            .moreLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            .lessLabelColor(ContextCompat.getColor(ctx, R.color.colorLipstick))
            .labelUnderLine(false)
            .setFont(R.font.lato_regular_xml)
            .showArrow(false)
            .expandAnimation(true)
            .showMargin(false)
            .showBottomSheet(true)
            .build()
        // Text is trimmed so leading or trailing blank lines do not count toward the four visible
        // lines.
        option.addReadMoreTo(reviewDescriptionTv, text.trim())
        option.setReadMoreCallBack(object : ReadMoreOption.ReadMoreCallBack {
            override fun onClick(text: String) {
                // Tapping read-more opens a bottom sheet with the full review, passing the
                // verified flag as true only for the string "true".
                ReadMoreBottomSheet.show(
                    ctx,
                    userFullName = reviewModelPojo.user?.name?:"",
                    combination = reviewModelPojo.product?.combination,
                    reviewText = reviewModelPojo.details,
                    isTrustedReview = reviewModelPojo.is_verified_purchase=="true",
                    rating = calculateRating(reviewModelPojo),
                    isTranslated = reviewModelPojo.isTranslated,
                    sourceValue = reviewModelPojo.source,
                    translatedReviewText = reviewModelPojo.transalted,
                    isExpertReview = reviewModelPojo.user?.is_expert_reviewer
                )
            }
        })
    }
    /**
     * Expert status takes priority over a verified purchase; each branch sets the background again
     * so a reused card does not keep the expert style.
     */
    private fun setTrustedReview(reviewModelPojo: ReviewModel){
        if (reviewModelPojo.user != null && reviewModelPojo.user?.is_expert_reviewer == true) {
            /**
             * Expert Reviewer
             */
            cardParentLayout.setBackgroundResource(R.drawable.background_expert_bg_radius_4dp)
            trustedReviewImageView.visibility = View.VISIBLE
            trustedReviewImageView.setImageResource(R.drawable.ic_expert_reviewer)
        } else if (reviewModelPojo.is_verified_purchase == "true") {
            /**
             * Shopper Reviewer
             */
            cardParentLayout.setBackgroundResource(R.drawable.border_grey_radius_4)
            trustedReviewImageView.visibility = View.VISIBLE
            trustedReviewImageView.setImageResource(R.drawable.ic_shopper_reviewer)
        } else {
            /**
             * Other Reviewer
             */
            cardParentLayout.setBackgroundResource(R.drawable.border_grey_radius_4)
            trustedReviewImageView.visibility = View.GONE
        }
    }
    /**
     * Builds the combination label and sets the shade swatch as a side effect. Size with a
     * non-empty shade name gives " shade - size", size with a variant gives " variant - size", and
     * size alone gives the size name. Without a size, a non-empty shade name gives " name", a
     * variant name gives that name, and anything else gives null. A null attribute returns null
     * without touching the swatch, which the callers then hide.
     */
    private fun getCombinationDataSelectedAttribute(attribute: Attributes?): String? {
        return if (attribute?.size?.name!=null){
            shadeImageView.visibility = View.GONE
            var attributeName = attribute.size?.name
            if (attribute.shade?.name!=null && attribute.shade!!.name!!.isNotEmpty()) {
                // Example: shade "Rose" and size "30ml" give " Rose - 30ml", with a leading space.
                attributeName  = " ${attribute.shade!!.name} - ${attribute.size!!.name}"
                if (attribute.shade?.value?.isNullOrEmpty() == false){
                    shadeImageView.visibility = View.VISIBLE
                    // A shade value containing "#" is drawn as a round color; any other value is
                    // loaded as an image with a placeholder.
                    if (attribute.shade!!.value!!.contains("#")) {
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute.shade?.value)
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value, R.drawable.ic_dummy_combination)
                    }
                }
                return attributeName
            } else if (attribute.variant?.name!=null){
                " ${attribute.variant!!.name} - ${attribute.size!!.name}"
            }
            else{
                attributeName
            }
        }
        else if (attribute?.shade!=null){
            shadeImageView.visibility = View.GONE
            if (attribute.shade?.name?.isEmpty() == false){
                var attributeName = " ${attribute.shade?.name}"
                if (attribute.shade?.value?.isNullOrEmpty() == false){
                    shadeImageView.visibility = View.VISIBLE
                    if (attribute.shade!!.value!!.contains("#")) {
                        ImageUtils.showImageRoundWithProductAvatarColor(ctx, shadeImageView, attribute.shade?.value)
                    } else {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, shadeImageView, attribute.shade?.value, R.drawable.ic_dummy_combination)
                    }
                }
                return attributeName
            }
            else{
                null
            }
        }
        else if (attribute?.variant?.name!=null){
            shadeImageView.visibility = View.GONE
            attribute.variant?.name
        }
        else{
            null
        }
    }
    /**
     * A logged-out user gets the login prompt tagged "review_helpful"; a review without a
     * newsfeed_id makes no call.
     */
    private fun hitHelpFullApi(reviewModelPojo: ReviewModel){
        if (!BaseApplication.prefHelper.isLoggedIn){
            BaseApplication.prefHelper.handleUserNotLoggedIn(ctx,true,"review_helpful")
        }
        else if (reviewModelPojo.newsfeed_id!=null) {
            BaseApplication.doServerCall<OnlyDataMeta<NewNewsFeedLikePojo>>({
                TimelineRequest.actionLikeUnlike(reviewModelPojo.newsfeed_id!!)
            }, object :
                ServerInterface<OnlyDataMeta<NewNewsFeedLikePojo>> {
                override fun onSuccess(data: OnlyDataMeta<NewNewsFeedLikePojo>) {
                    val messageEvent = MessageEvent()
                    // The returned data is stamped with this review's newsfeed_id, so receivers of
                    // the HELPFULL event can tell which card it belongs to; this method itself
                    // does not change the thumb icon or the count.
                    data.data!!.newsfeed_id = reviewModelPojo.newsfeed_id
                    messageEvent.data = data.data
                    messageEvent.status = MessageEvent.HELPFULL
                    EventBus.getDefault().post(messageEvent)
                }

                override fun onError(e: Throwable) {
                    Utils.showToast(ctx,ctx.resources.getString(R.string.error_general))
                }

                // Server errors that come back as ApiError show their own message, while other
                // failures show the general error string.
                override fun onCustomError(e: ApiError) {
                    Utils.showToast(ctx, e.message)
                }
            })
        }
    }
}
