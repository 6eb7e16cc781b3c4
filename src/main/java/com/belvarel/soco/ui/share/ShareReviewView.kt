/*
 * Renders a product review into one of several off-screen share card layouts and captures the
 * result as a bitmap for sharing. The constructor inflates one layout binding, chosen by the
 * sharing type, and loads the avatar and product images. Callers may then pass a product and feed
 * one review through either the news-feed or the review-model entry point, then call
 * getSharedBitmap. Every setter walks the same chain of nullable bindings, so only the inflated
 * layout is touched. The review's positive star sub-ratings are averaged and rounded to one
 * decimal for the rating bar and label.
 */
package com.belvarel.soco.ui.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.databinding.LayoutCustomShareIgStoryBinding
import com.belvarel.soco.databinding.ShareFbTemplateBinding
import com.belvarel.soco.databinding.ShareInstaTemplateBinding
import com.belvarel.soco.databinding.ShareWaTemplateBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.OwnerModel
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Built only from code with explicit arguments, so it has no XML-inflation constructor, which the
 * lint suppression covers. sharingType is used only during init to pick a layout and is not kept
 * as a field.
 */
@SuppressLint("ViewConstructor")
class ShareReviewView(private val ctx: Context,
                      private val productImage: String?,
                      private val avatarImage: String?,
                      sharingType: SharingType = SharingType.NonExpertUser) : FrameLayout(ctx) {
    /**
     * Set through setProduct and read only as the fallback brand name when a ReviewModel has no
     * brand.
     */
    private var shareProduct: Product? = null
    /**
     * Gets a label/value pair for each positive sub-rating while a rating is calculated.
     */
    private var ratingList = ArrayList<KeyValue>()
    /**
     * Exactly one of these four bindings is non-null after init. Every ?.let ?: chain below relies
     * on that to reach the single inflated layout.
     */
    private var expertUserIgBinding: ShareInstaTemplateBinding? = null
    private var expertUserFbBinding: ShareFbTemplateBinding? = null
    private var expertUserWaBinding: ShareWaTemplateBinding? = null
    private var normalUserBinding: LayoutCustomShareIgStoryBinding? = null

    /**
     * Instagram and OtherExpert share the Instagram template, and Facebook and WhatsApp each have
     * their own. NonExpertUser gets the story layout, the only one with a username, level tag and
     * read-more hint.
     */
    sealed class SharingType {
        object Instagram : SharingType()
        object Facebook : SharingType()
        object WhatsApp : SharingType()
        object OtherExpert : SharingType()
        object NonExpertUser : SharingType()
    }

    init {
        // The when covers every subclass of the sealed class, so one layout is always inflated and
        // attached to this FrameLayout.
        when (sharingType) {
            SharingType.Instagram, SharingType.OtherExpert -> {
                expertUserIgBinding = ShareInstaTemplateBinding.inflate(LayoutInflater.from(ctx), this, true)
            }
            SharingType.Facebook -> {
                expertUserFbBinding = ShareFbTemplateBinding.inflate(LayoutInflater.from(ctx), this, true)
            }
            SharingType.WhatsApp -> {
                expertUserWaBinding = ShareWaTemplateBinding.inflate(LayoutInflater.from(ctx), this, true)
            }
            SharingType.NonExpertUser -> {
                normalUserBinding = LayoutCustomShareIgStoryBinding.inflate(LayoutInflater.from(ctx), this, true)
            }
        }

        // The images come from constructor arguments, so they can load here, once the binding
        // exists and before any review data arrives.
        setAvatar()
        setProductImage()
    }

    /**
     * Call before setDataViaReviewModel for the brand fallback to apply; the product is read only
     * while product details are written.
     */
    fun setProduct(product: Product?) {
        shareProduct = product
    }

    /**
     * Fills the card from a feed item; a null item leaves the card unchanged. The rating is
     * written first, then product text, the beauty icon, the level tag and the user name, each
     * step branching on which binding is present.
     */
    @SuppressLint("SetTextI18n")
    fun setUserReviewFromNewsfeed(newsFeedPojo: NewsFeedPojo?) {
        newsFeedPojo?.let { review ->
            setRating(review)
            setProductDetails(review)
            setBeautyLevel(review)
            setUserLevel(review)
            setUserDetails(review)
        }
    }

    /**
     * Normal-user cards show "@" plus the owner's username, or just "@" when it is missing. Expert
     * cards show the owner's name, and the expert role of the review's user mapped through
     * Utils.findByExpertLevel.
     */
    private fun setUserDetails(review: NewsFeedPojo) {
        val owner: OwnerPojo? = review.owner
        val user: OwnerPojo? = review.review?.user

        normalUserBinding?.let { binding ->
            // Normal user
            val userName = owner?.username ?: ""
            binding.userNameTv.text = "@$userName"
        } ?: run {
            // Expert
            val name = owner?.fullName ?: owner?.firstname?.plus(" ")?.plus(owner.lastname ?: "")
            val expertRole = user?.expert_role

            expertUserIgBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            } ?: expertUserFbBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            } ?: expertUserWaBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            }
        }
    }

    /**
     * Only the normal-user layout has a level tag. An expert reviewer with a role gets the expert
     * background and role text, and the return leaves the function so the owner's level tag is not
     * applied on top. Otherwise the owner's userLevel sets the tag, and with no level the view
     * keeps its inflated state.
     */
    private fun setUserLevel(review: NewsFeedPojo) {
        normalUserBinding?.let { binding ->
            val user = review.review?.user
            if (user != null && user.is_expert_reviewer && user.expert_role != null) {
                binding.userLevelIv.background = ContextCompat.getDrawable(ctx, R.drawable.rounded_expert_8dp)
                binding.userLevelIv.text = Utils.findByExpertLevel(user.expert_role)
                return
            }
            review.owner?.userLevel?.let { level ->
                Utils.setUserLevelTag(ctx, level, binding.userLevelIv)
            }
        }
    }

    /**
     * imgBeautyLevel is nullable on the binding, so the icon is set only where the layout provides
     * it. The expert-reviewer icon takes priority over the owner's level icon.
     */
    private fun setBeautyLevel(review: NewsFeedPojo) {
        normalUserBinding?.let { binding ->
            binding.imgBeautyLevel?.let {
                if (review.review?.user?.is_expert_reviewer == true) {
                    it.setImageResource(R.drawable.ic_expert_reviewer)
                } else {
                    Utils.setUserLevelIcon(review.owner?.userLevel, it)
                }
            }
        }
    }

    /**
     * Newlines in the review text become spaces, so the description wraps as one paragraph. Only
     * the normal-user card gets the read-more check, and it must follow the text assignment
     * because it measures that text.
     */
    private fun setProductDetails(review: NewsFeedPojo) {
        val productBrandName = review.review?.product?.brand?.name
        val productName = review.review?.product?.name
        val reviewDesc = review.review?.details?.replace("\n", " ")

        normalUserBinding?.let {
            it.brandNameTv.text = productBrandName
            it.productNameTv.text = productName
            it.productReviewTv.text = reviewDesc

            setReadMoreText()
        } ?: run {
            expertUserIgBinding?.let {
                it.brandNameTv.text = productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            } ?: expertUserFbBinding?.let {
                it.brandNameTv.text = productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            } ?: expertUserWaBinding?.let {
                it.brandNameTv.text = productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            }
        }
    }

    /**
     * Shows readMoreInSoco when the description takes eight or more lines and hides it otherwise.
     * The binding is read again inside the runnable rather than captured.
     */
    private fun setReadMoreText() {
        normalUserBinding?.let { binding ->
            binding.productReviewTv.let {
                // Line count is only known after layout, so check it on the next frame
                post(Runnable {
                    if (it.lineCount >= 8) {
                        normalUserBinding?.readMoreInSoco?.visibility = View.VISIBLE
                    } else {
                        normalUserBinding?.readMoreInSoco?.visibility = View.GONE
                    }
                })
            }

        }
    }

    /**
     * The bar and the label both take the rounded average, so a 4.5 average sets the bar to 4.5
     * and the label to "4.5".
     */
    private fun setRating(review: NewsFeedPojo) {
        normalUserBinding?.let {
            it.productRatingBar.rating = calculateRating(review)
            it.productRatingTv.text = calculateRating(review).toString()
        } ?: run {
            expertUserIgBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            } ?: expertUserFbBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            } ?: expertUserWaBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            }
        }
    }

    /**
     * Uses the same fallback chain as the other setters. Each call loads through a new ImageUtils
     * instance with its cached loader, while the avatar uses a static round-avatar helper.
     */
    private fun setProductImage() {
        normalUserBinding?.let {
            ImageUtils().showImageWithCache(ctx, it.productIv, productImage)
        } ?: expertUserIgBinding?.let {
            ImageUtils().showImageWithCache(ctx, it.productIv, productImage)
        } ?: expertUserFbBinding?.let {
            ImageUtils().showImageWithCache(ctx, it.productIv, productImage)
        } ?: expertUserWaBinding?.let {
            ImageUtils().showImageWithCache(ctx, it.productIv, productImage)
        }
    }

    private fun setAvatar() {
        normalUserBinding?.let {
            ImageUtils.showImageRoundWithProfileAvatar(ctx, it.userIv, avatarImage)
        } ?: expertUserIgBinding?.let {
            ImageUtils.showImageRoundWithProfileAvatar(ctx, it.userIv, avatarImage)
        } ?: expertUserFbBinding?.let {
            ImageUtils.showImageRoundWithProfileAvatar(ctx, it.userIv, avatarImage)
        } ?: expertUserWaBinding?.let {
            ImageUtils.showImageRoundWithProfileAvatar(ctx, it.userIv, avatarImage)
        }
    }

    /**
     * Averages the nine star sub-ratings of the feed review, counting only values above zero so
     * unset or zero stars do not pull the average down. For durability 5 and scent 4, with the
     * rest null or 0, count is 2, the sum is 9 and the average is 4.5. A null review or one with
     * no positive rating returns 0.0. Some pair labels are string resources, others literals.
     */
    private fun calculateRating(newsFeedPojo: NewsFeedPojo): Float {
        var avg = 0
        var count = 0
        val review: ReviewPojo? = newsFeedPojo.review

        if (review?.starDurability != null && review.starDurability!! > 0) {
            count++
            avg += review.starDurability!!
            ratingList.add(KeyValue("Durability", review.starDurability.toString()))
        }
        if (review?.starEffectiveness != null && review.starEffectiveness!! > 0) {
            count++
            avg += review.starEffectiveness!!
            ratingList.add(KeyValue(ctx.getString(R.string.effectiveness), review.starEffectiveness.toString()))
        }
        if (review?.starEficiency != null && review.starEficiency!! > 0) {
            count++
            avg += review.starEficiency!!
            ratingList.add(KeyValue("Eficiency", review.starEficiency.toString()))
        }
        if (review?.starLongWear != null && review.starLongWear!! > 0) {
            count++
            avg += review.starLongWear!!
            ratingList.add(KeyValue(ctx.getString(R.string.long_wear), review.starLongWear.toString()))
        }
        if (review?.starPackaging != null && review.starPackaging!! > 0) {
            count++
            avg += review.starPackaging!!
            ratingList.add(KeyValue(ctx.getString(R.string.packaging), review.starPackaging.toString()))
        }
        if (review?.starPigmentation != null && review.starPigmentation!! > 0) {
            count++
            avg += review.starPigmentation!!
            ratingList.add(KeyValue(ctx.getString(R.string.pigmentation), review.starPigmentation.toString()))
        }
        if (review?.starScent != null && review.starScent!! > 0) {
            count++
            avg += review.starScent!!
            ratingList.add(KeyValue("Scent", review.starScent.toString()))
        }
        if (review?.starTexture != null && review.starTexture!! > 0) {
            count++
            avg += review.starTexture!!
            ratingList.add(KeyValue(ctx.getString(R.string.texture), review.starTexture.toString()))
        }
        if (review?.starValueForMoney != null && review.starValueForMoney!! > 0) {
            count++
            avg += review.starValueForMoney!!
            ratingList.add(KeyValue(ctx.getString(R.string.value_money), review.starValueForMoney.toString()))
        }

        // Guards the division: with count 0 the average would be NaN.
        if (count == 0) {
            return 0.0F
        }
        // Converting the sum to Float keeps the fraction, so 9 / 2 yields 4.5 rather than the
        // integer 4.
        val average = avg.toFloat() / count
        return parseRating(average)
    }

    /**
     * Renders a view that need not be attached to a window. It is measured at exactly the screen
     * width with unspecified height, so it takes its full content height, then laid out at the
     * origin and drawn onto a new ARGB_8888 canvas. Any exception, such as createBitmap rejecting
     * a zero measured width or height, is printed and yields null.
     */
    private fun getScreenShot(screenView: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val displayMetrics = ctx.resources.displayMetrics

            screenView.let { v ->
                v.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(displayMetrics.heightPixels, View.MeasureSpec.UNSPECIFIED))
                v.layout(0, 0, v.measuredWidth, v.measuredHeight)
                bitmap = Bitmap.createBitmap(v.measuredWidth, v.measuredHeight, Bitmap.Config.ARGB_8888)
                bitmap?.let {
                    v.draw(Canvas(it))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    /**
     * Rounds to one decimal with factor 10^1 = 10: 13/3 = 4.333 becomes 43.33, rounds to 43 and
     * divides back to 4.3. 4.25 becomes 42.5, which roundToLong rounds half up to 43, giving 4.3.
     * NaN maps to 0.0 rather than being rounded.
     */
    private fun parseRating(rating: Float): Float {
        if (rating.isNaN()) return 0.0F else {
            val factor = 10.0.pow(1.toDouble()).toInt()
            return (rating * factor).roundToLong().toDouble().div(factor).toFloat()
        }
    }

    /**
     * Captures whichever layout was inflated: the normal card through its binding root, the expert
     * templates through their rootLayout view. The return inside each let leaves the function with
     * that bitmap. The result is null when the capture fails, or if no binding were set.
     */
    fun getSharedBitmap(): Bitmap? {
        normalUserBinding?.let {
            return getScreenShot(it.root)
        } ?: expertUserIgBinding?.let {
            return getScreenShot(it.rootLayout)
        } ?: expertUserFbBinding?.let {
            return getScreenShot(it.rootLayout)
        } ?: expertUserWaBinding?.let {
            return getScreenShot(it.rootLayout)
        }
        return null
    }

    /**
     * Follows the same step order as the feed path, reading a ReviewModel instead; the owner and
     * the reviewing user come straight from the model. Call setProduct first if the brand fallback
     * should apply.
     */
    @SuppressLint("SetTextI18n")
    fun setDataViaReviewModel(reviewModel: ReviewModel?) {
        reviewModel?.let {
            setRating(it)
            setProductDetails(it)
            setBeautyLevel(it)
            setUserLevel(it)
            setUserDetails(it)
        }
    }

    /**
     * Mirrors the feed version but reads user_level from the model's owner.
     */
    private fun setBeautyLevel(review: ReviewModel) {
        normalUserBinding?.let { binding ->
            binding.imgBeautyLevel?.let {
                if (review.user?.is_expert_reviewer == true) {
                    it.setImageResource(R.drawable.ic_expert_reviewer)
                } else {
                    Utils.setUserLevelIcon(review.owner?.user_level, it)
                }
            }
        }
    }

    /**
     * Mirrors the feed version: an expert reviewer with a role takes priority and returns early,
     * and otherwise owner.user_level sets the tag.
     */
    private fun setUserLevel(review: ReviewModel) {
        normalUserBinding?.let { binding ->
            val user = review.user
            if (user != null && user.is_expert_reviewer && user.expert_role != null) {
                binding.userLevelIv.background = ContextCompat.getDrawable(ctx, R.drawable.rounded_expert_8dp)
                binding.userLevelIv.text = Utils.findByExpertLevel(user.expert_role)
                return
            }
            review.owner?.user_level?.let { level ->
                Utils.setUserLevelTag(ctx, level, binding.userLevelIv)
            }
        }
    }

    /**
     * Same as the feed version, using the model-based calculateRating.
     */
    private fun setRating(review: ReviewModel) {
        normalUserBinding?.let {
            it.productRatingBar.rating = calculateRating(review)
            it.productRatingTv.text = calculateRating(review).toString()
        } ?: run {
            expertUserIgBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            } ?: expertUserFbBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            } ?: expertUserWaBinding?.let {
                it.ratingBar.rating = calculateRating(review)
                it.ratingTv.text = calculateRating(review).toString()
            }
        }
    }

    /**
     * Differs from the feed version only in the brand. A null or empty brand name on the review
     * falls back to the brand of the product given through setProduct, and stays null if no
     * product was given.
     */
    private fun setProductDetails(review: ReviewModel) {
        val productBrandName = review.product?.brand?.name
        val productName = review.product?.name
        val reviewDesc = review.details?.replace("\n", " ")

        normalUserBinding?.let {
            it.brandNameTv.text = if (productBrandName.isNullOrEmpty()) shareProduct?.brand?.name else productBrandName
            it.productNameTv.text = productName
            it.productReviewTv.text = reviewDesc

            setReadMoreText()
        } ?: run {
            expertUserIgBinding?.let {
                it.brandNameTv.text = if (productBrandName.isNullOrEmpty()) shareProduct?.brand?.name else productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            } ?: expertUserFbBinding?.let {
                it.brandNameTv.text = if (productBrandName.isNullOrEmpty()) shareProduct?.brand?.name else productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            } ?: expertUserWaBinding?.let {
                it.brandNameTv.text = if (productBrandName.isNullOrEmpty()) shareProduct?.brand?.name else productBrandName
                it.productNameTv.text = productName
                it.productReviewTv.text = reviewDesc
            }
        }
    }

    /**
     * The username falls back from owner to user to an empty string, so the card always reads at
     * least "@". For expert cards the name also prefers owner.name over user.name, while the
     * expert role always comes from the user.
     */
    private fun setUserDetails(review: ReviewModel) {
        val owner: OwnerModel? = review.owner
        val user: OwnerModel? = review.user

        normalUserBinding?.let { binding ->
            // Normal user
            val userName = owner?.user_name ?: user?.user_name ?: ""
            binding.userNameTv.text = "@$userName"
        } ?: run {
            // Expert
            val name = owner?.name ?: user?.name
            val expertRole = user?.expert_role

            expertUserIgBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            } ?: expertUserFbBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            } ?: expertUserWaBinding?.let {
                it.nameTv.text = name
                it.expertRoleTv.text = Utils.findByExpertLevel(expertRole)
            }
        }
    }

    /**
     * Clears ratingList first so it holds only this review's pairs, then counts each sub-rating
     * whose toInt() value is above zero. Each counted rating goes into ratingList in the form the
     * model holds, not as the converted number. For texture 3, price 4 and packaging 4, the sum is
     * 11 over 3, which is 3.667 and rounds to 3.7. If nothing is counted, the result is 0.0.
     */
    private fun calculateRating(mReview: ReviewModel): Float {
        var avg = 0
        var count = 0
        ratingList.clear()
        val durability = mReview.star_durability
        val effectiveness = mReview.star_effectiveness
        val efficiency = mReview.star_eficiency
        val longWear = mReview.star_long_wear
        val packing = mReview.star_packaging
        val pigmentation = mReview.star_pigmentation
        val scent = mReview.star_scent
        val texture = mReview.star_texture
        val price = mReview.star_value_for_money


        durability?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue("Durability", durability))
            }
        }

        effectiveness?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.effectiveness), effectiveness))
            }
        }

        efficiency?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue("Eficiency", efficiency))
            }
        }

        longWear?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.long_wear), longWear))
            }
        }

        packing?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.packaging), packing))
            }
        }

        pigmentation?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.pigmentation), pigmentation))
            }
        }

        scent?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue("Scent", scent))
            }
        }
        texture?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.texture), texture))
            }
        }
        price?.let {
            if (it.toInt() > 0) {
                count++
                avg += it.toInt()
                ratingList.add(KeyValue(context.getString(R.string.value_money), price))
            }
        }
        return if (count == 0) 0.0F else (avg.toFloat() / count.toFloat()).let { parseRating(it) }
    }
}
