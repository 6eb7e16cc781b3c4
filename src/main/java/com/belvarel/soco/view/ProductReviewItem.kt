/*
 * Inflates a product review card into this FrameLayout and fills it from a NewsFeedPojo. Every
 * constructor calls init, which inflates the layout and binds the ViewHolder's child views, so the
 * holder exists before setData runs. setData averages the review's star ratings, fills the
 * product, reviewer and post-time views, and sets a click handler that opens RecentlyReviewDetail.
 * A null or empty field skips its setter, so that child keeps whatever it showed before.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.recentlyreviewed.activity.RecentlyReviewDetail
import kotlin.math.roundToLong

class ProductReviewItem : FrameLayout {

    private val imageUtils = ImageUtils()
    /**
     * Assigned only in init, which every constructor calls, so it is ready before setData or any
     * setter reads it.
     */
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    /**
     * Extends RecyclerView.ViewHolder only to keep the child lookups; each id is found once,
     * inside the layout inflated into this view.
     */
    internal class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout
        val productImage: ImageView
        val productNameTextView: TextView
        val productDesc: TextView
        val ratingBar: AppCompatRatingBar
        val ratingTextView: TextView
        val reviewTextView: TextView

        val avtar: AppCompatImageView
        val avtarName: TextView
        val timePostTextView: TextView

        init {
            layout = view.findViewById(R.id.layout)
            productImage = view.findViewById(R.id.image)
            productDesc = view.findViewById(R.id.description)
            productNameTextView = view.findViewById(R.id.name)
            ratingBar = view.findViewById(R.id.ratingBarProduct)
            ratingTextView = view.findViewById(R.id.rating)
            reviewTextView = view.findViewById(R.id.review)

            avtar = view.findViewById(R.id.avtar)
            avtarName = view.findViewById(R.id.avtarName)
            timePostTextView = view.findViewById(R.id.timePost)
        }
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout as a child, which is why
        // ViewHolder(this) can find the ids.
        inflate(context, R.layout.product_review_item, this)
        viewHolder = ViewHolder(this)
    }

    // Average of all star ratings that are set and greater than zero
    private fun calculateRating(newsFeedPojo: NewsFeedPojo): Float {
        var totalStars = 0f
        var totalCount = 0
        // With a null review nothing is added, totalCount stays 0 and the result is 0.
        newsFeedPojo.review?.run {
            // Values of zero or below are skipped, so unrated categories do not lower the average.
            // For example, durability 4 and scent 5 with the rest null or 0 gives 9 / 2 = 4.5.
            starDurability?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starEffectiveness?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starEficiency?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starLongWear?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starPackaging?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starPigmentation?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starScent?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starTexture?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

            starValueForMoney?.let { if (it > 0) {
                totalStars += it
                totalCount++
            } }

        }

        // Guards the division, since no counted rating would mean dividing by zero.
        if (totalCount == 0) {
            return 0.0f
        } else {
            val s = totalStars / totalCount.toFloat()
            if (!(s.isNaN())) {
               return parseRating(s)
            } else {
                return 0.0f
            }
        }
    }

    // Rounds to one decimal place
    private fun parseRating(rating: Float): Float {
        // Scales by ten, rounds to a whole number and scales back. For example, 4.333 becomes
        // 43.33, then 43, then 4.3, and 4.25 becomes 42.5, which rounds to 43 and gives 4.3.
        return ((rating * 10).roundToLong() / 10.0).toFloat()
    }



    internal fun setData(newsFeedPojo: NewsFeedPojo) {
        newsFeedPojo.run {
            review?.run {

                // Runs only inside review?.run, so calculateRating always sees a non-null review
                // here.
                val rating = calculateRating(newsFeedPojo)
                setRating(rating)
                // The label shows the same rounded value as the bar, for example "4.5", or "0.0"
                // when nothing was counted.
                setRatingText(rating.toString())

                // Image
                if (product?.images != null && product?.images!!.isNotEmpty() && product?.images!![0] != null && !product?.images!![0]!!.url.isNullOrEmpty()) {
                    // Only the first image is shown, and only when its url is present and not
                    // empty.
                    setThumbnail(product?.images!![0]!!.url!!)
                }

                //name
                if (product?.brand?.name.isNullOrEmpty() === false) {
                    // The brand name fills the name view, while the product name goes into the
                    // description view below.
                    setProductName(product?.brand!!.name!!)
                }

                if (product?.name.isNullOrEmpty() === false) {
                    setDescription(product?.name!!)
                }

                if (details.isNullOrEmpty() === false) {
                    details?.let { setReview(it) }
                }


            }

            owner?.run {
                if (image.isNullOrEmpty() === false) {
                    setAvatar(image!!)
                }

                if (fullName.isNullOrEmpty() === false) {
                    setAvatarName(fullName!!)
                }
            }

            // The post time is set only when createdAt is present, and its text comes from
            // Utils.timePost.
            if (createdAt.isNullOrEmpty() === false) {
                setPostTime(Utils.timePost(createdAt))
            }

            // Each call replaces the previous listener. The id is checked when the card is
            // clicked, so a click with a null or empty id does nothing.
            viewHolder.layout.setOnClickListener{
                if (id.isNullOrEmpty() === false) {

                    val intent = Intent(context, RecentlyReviewDetail::class.java)
                    // Passes the feed id as a String extra under the key "NEWS_FEED_ID".
                    intent.putExtra("NEWS_FEED_ID", id.toString() + "")
                    context.startActivity(intent)
                }
            }
        }
    }

    internal fun setDescription(text: String = "") {
        viewHolder.productDesc.text = text
    }

    private fun setReview(text: String = "") {
        viewHolder.reviewTextView.text = text
    }

    private fun setProductName(text: String = "") {
        viewHolder.productNameTextView.text = text
    }

    private fun setRatingText(text: String = "") {
        viewHolder.ratingTextView.text = text
    }

    private fun setRating(rate: Float) {
        viewHolder.ratingBar.rating = rate
    }

    private fun setThumbnail(url : String) {
        // The thumbnail goes through this view's own ImageUtils instance, while the avatar below
        // uses the static helper.
        imageUtils.showImageWithCache(
            context,
            viewHolder.productImage,
            url
        )
    }

    private fun setAvatar(url : String) {
        ImageUtils.showImageRoundWithProfileAvatar(
            context,
            viewHolder.avtar,
            url
        )
    }


    private fun setAvatarName(text: String = "") {
        viewHolder.avtarName.text = text
    }


    private fun setPostTime(text: String) {
        viewHolder.timePostTextView.text = text
    }
}
