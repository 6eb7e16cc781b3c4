/*
 * Fills a FrameLayout with a product's review summary: the average rating, the recommend and
 * repurchase percentages, a grid of ratings by type, and a write-review button. Every constructor
 * runs init, which sets the lateinit binding and ctx that all other methods read. setData then
 * shows either the stats or the no-review layout from setupNoReviewsView. It builds grid entries
 * through getRatingTypes, which uses the category's type list via getTextForRating or falls back
 * to every nonzero stat via reviewStatsRating, both rounding with parseRating. setupReviewText and
 * disableWriteReview change only the button area.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.RatingGridAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ReviewStats
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import android.view.LayoutInflater
import com.belvarel.soco.databinding.ReviewProductRatingViewBinding
import kotlin.math.pow
import kotlin.math.roundToLong

class ReviewProductRatingView : FrameLayout {
  /**
   * Set only by init, which every constructor calls, so methods can read it without a null check;
   * reading it before init would throw.
   */
  private lateinit var binding: ReviewProductRatingViewBinding
  private lateinit var ctx: Context
  private var max: Int = 0

  constructor(context: Context): super(context){
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context)
  }

  /**
   * Builds the grid entries as label and rating-string pairs. A category with a type list gives
   * one entry per listed type in that list's order. Otherwise every nonzero stat is used.
   */
  private fun getRatingTypes(data: Product): ArrayList<KeyValue> {
    var ratings = ArrayList<KeyValue>()

    // Null or empty lists both fall back. Coming from setData, which already requires rating_types
    // to be non-null, only an empty list reaches the fallback.
    if(data.default_category?.rating_types.isNullOrEmpty()) {
        ratings.addAll(reviewStatsRating(data.review_stats))
    }
    else {
      // A type whose stat is null is dropped, but a stat of zero is kept and shows as "0", unlike
      // the fallback, which drops zeros.
      data.default_category?.rating_types!!.forEach {
          val ratingText = getTextForRating(it, data)
          ratingText.second?.let { ratingValue -> ratings.add(KeyValue(ratingText.first, ratingValue)) }
      }
    }

    return ratings
  }

  /**
   * Maps a category rating key to its localized label and rounded value. The value is null when
   * review_stats, the by-type averages or that one field is null, which tells getRatingTypes to
   * skip the entry.
   */
  private fun getTextForRating(ratingType: String, data: Product): Pair<String, String?> {
    when(ratingType) {
      "is_star_durability" -> {
        val durabilityText = context.getString(R.string.durability_txt)
        val rating = data.review_stats?.average_rating_by_types?.star_durability?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(durabilityText, rating)
      }

      "is_star_eficiency" -> {
        val efficencyText = context.getString(R.string.efficency_txt)
        val rating = data.review_stats?.average_rating_by_types?.star_eficiency?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(efficencyText, rating)
      }

      "is_star_pigmentation" -> {
        val pigmentationText = context.getString(R.string.pigmentation)
        val rating = data.review_stats?.average_rating_by_types?.star_pigmentation?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(pigmentationText, rating)
      }

      "is_star_packaging" -> {
        val packagingText = context.getString(R.string.packaging)
        val rating = data.review_stats?.average_rating_by_types?.star_packaging?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(packagingText, rating)
      }

      "is_star_scent" -> {
        val scentText = context.getString(R.string.scent_txt)
        val rating = data.review_stats?.average_rating_by_types?.star_scent?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(scentText, rating)
      }

      "is_star_texture" -> {
        val textureText = context.getString(R.string.texture)
        val rating = data.review_stats?.average_rating_by_types?.star_texture?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(textureText, rating)
      }

      "is_star_long_wear" -> {
        val longWear = context.getString(R.string.long_wear)
        val rating = data.review_stats?.average_rating_by_types?.star_long_wear?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(longWear, rating)
      }

      "is_star_effectiveness" -> {
        val effectiveness = context.getString(R.string.effectiveness)
        val rating = data.review_stats?.average_rating_by_types?.star_effectiveness?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(effectiveness, rating)
      }

      "is_star_value_for_money" -> {
        val valueForMoneyText = context.getString(R.string.value_of_money)
        val rating = data.review_stats?.average_rating_by_types?.star_value_for_money?.let {
          parseRating(it.toDouble()).toString()
        }

        return Pair(valueForMoneyText, rating)
      }

    }

    // Types not listed above fall through to an empty label and no value, so they are left out.
    return Pair("",null)
  }

  /**
   * Inflates the layout with this view as its attached parent, so the bound views become children
   * of this FrameLayout.
   */
  private fun init(context: Context) {
    binding = ReviewProductRatingViewBinding.inflate(LayoutInflater.from(context), this, true)
    this.ctx = context
  }

  /**
   * Returns the nearest whole number. For 4.6, roundToLong gives 5, times 10 is 50.0, divided by
   * 10 is 5.0, and toInt gives 5. For 4.4 the result is 4.
   */
  private fun parseRating(rating: Double): Int {
    val precision = 10.0.pow(1)
    return ((rating.roundToLong() * precision) / precision).toInt()
  }

  /**
   * Checks the nine by-type averages in a fixed order and returns an empty list when review or its
   * by-type averages are null.
   */
  private fun reviewStatsRating(review: ReviewStats?): List<KeyValue> {
    val reviewStats = ArrayList<KeyValue>()
    review?.average_rating_by_types?.star_durability?.let {
      // Skips a zero stat. Entries are added in a fixed order, which becomes the grid order.
      if (it != 0.0) {
        val label = context.getString(R.string.durability_txt)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_eficiency?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.efficency_txt)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_pigmentation?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.pigmentations)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_packaging?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.packaging)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_scent?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.scent_txt)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_texture?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.texture)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_long_wear?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.long_wear)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_effectiveness?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.effectiveness)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }
    review?.average_rating_by_types?.star_value_for_money?.let {
      if (it != 0.0) {
        val label = context.getString(R.string.value_of_money)
        val rating = parseRating(it.toDouble()).toString()
        val obj = KeyValue(label, rating)
        reviewStats.add(obj)
      }
    }

    return reviewStats
  }

  /**
   * Greys out the button and swaps in an empty listener. setData installs a new listener on every
   * call, so running setData afterwards replaces this empty one, while isEnabled stays false.
   */
  fun disableWriteReview() {
    binding.addReviewBtn.isEnabled = false
    binding.addReviewBtn.text = resources.getString(R.string.reviwed)
    binding.addReviewBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white))
    binding.addReviewBtn.background = ContextCompat.getDrawable(ctx, R.drawable.background_grey_reviewd_radius_4dp)
    binding.addReviewBtn.setOnClickListener {}
  }

  /**
   * Writes the review summary into the bound views and installs the write-review click handler.
   * Lists and percentages are only shown when there is at least one review.
   */
  internal fun setData(product: Product?, isScanBar: Boolean) {
    // Returns before the click listener is installed, so the button keeps whatever handler it had.
    if (product == null) {
      return
    }

    binding.label.visibility = View.GONE
    val reviewStats = product.review_stats
    // apply returns reviewStats itself, so the run branch below runs only when review_stats is
    // null, not when this block chooses the no-review layout.
    reviewStats?.apply {
      // A null or zero count goes to the no-review layout. This also keeps both percentage
      // divisions below from dividing by zero.
      if(total_reviews != null && total_reviews!= 0) {
          if (average_rating != null) {
            val precision = 10.0.pow(1).toInt()
            // Rounds to one decimal place. For 4.36, times 10 is 43.6, roundToLong gives 44, and
            // dividing by 10 gives 4.4.
            val parsedRating = (average_rating!!.toFloat() * precision).roundToLong().toDouble() / precision
            setRatingInText(parsedRating.toString())
          }

        total_recommended_count?.toInt()?.apply {
          var percent = -1
          var percentAndStringRecommendations: SpannableString? = null
          total_reviews?.let {
            // The percentage is truncated, not rounded. For 7 recommends out of 9 reviews, 7.0 / 9
            // * 100 is 77.77…, which becomes 77.
            percent = ((this.toDouble() / it.toInt()) * 100).toInt()
            val customFont = ResourcesCompat.getFont(context, R.font.lato_bold_xml)
            if (customFont != null) {
              val customTypefaceSpan = CustomTypefaceSpan("", customFont)
              val percentAndRecommendations = "$percent% ${ctx.resources.getString(R.string.users_recommend)}"
              percentAndStringRecommendations = SpannableString(percentAndRecommendations)
              // The span covers the digits plus the percent sign. For "77% …" the end index is 2 +
              // 1 = 3, so only "77%" is set in the bold font.
              percentAndStringRecommendations!!.setSpan(customTypefaceSpan, 0, percent.toString().length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
          }

          // The span string stays null when the font failed to load, and the line is then hidden
          // rather than shown without formatting.
          if (percentAndStringRecommendations != null) {
            setRecommendationText(percentAndStringRecommendations!!)
          } else {
            binding.recommendationText.visibility = View.GONE
          }
        }

        total_repurchase_yes_count?.toInt()?.apply {
          var percent = -1
          total_reviews?.let {
            // A repurchase count of zero or less hides the line. When the font is null, nothing is
            // written and the text view is left as it was.
            if (this > 0) {
              percent = ((this.toDouble() / it.toInt()) * 100).toInt()
              val customFont = ResourcesCompat.getFont(context, R.font.lato_bold_xml)
              if (customFont != null) {
                val customTypefaceSpan = CustomTypefaceSpan("", customFont)
                val percentAndRepurchases = "$percent% ${ctx.resources.getString(R.string.users_repurchase)}"
                val percentAndStringRecommendations = SpannableString(percentAndRepurchases)
                percentAndStringRecommendations.setSpan(customTypefaceSpan, 0, percent.toString().length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                binding.repurchaseText.text = percentAndStringRecommendations
              }
            } else {
              binding.repurchaseText.visibility = View.GONE
            }
          }
        }

        val defaultCategory = product.default_category
        if(defaultCategory != null) {
          // Without both the category type list and the by-type averages, no adapter is set and
          // the grid keeps its previous contents.
          if(defaultCategory.rating_types != null && reviewStats.average_rating_by_types != null) {
            val stats = getRatingTypes(product)
            binding.ratingGrid.adapter = RatingGridAdapter(stats, "", isScanBar)
          }
        }

      } else {
          setupNoReviewsView()
      }
    } ?: run {
      setupNoReviewsView()
    }


      // Installed on every setData call for any non-null product, whether or not it has reviews.
      // The checks run in order: network, then login, then the review dialog, and only then
      // navigation.
      binding.addReviewBtn.setOnClickListener {
      // Offline only shows a toast; the login check and navigation below do not run.
      if (!NetworkUtils.isNetworkConnected(ctx)){
        Utils.showToast(ctx, resources.getString(R.string.connection_error))
        return@setOnClickListener
      }
      if (!BaseApplication.prefHelper.isLoggedIn()) {
        BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "write_review")
      } else {

        // When the helper reports that it is showing its dialog, the write-review screen is not
        // opened on this tap.
        if (DialogAlertReview.checkIfDialogToShow(ctx)) {
          return@setOnClickListener
        } else{
          val writeIntent = Intent(ctx, WriteReviewContainerActivity::class.java)
          writeIntent.putExtra("product_name", product.name)
          // A missing id is sent as the string "0". All three extras are passed as strings.
          writeIntent.putExtra("SOCIOLLA_ID", (product.my_sociolla_sql_id?.toInt() ?: 0).toString())
          writeIntent.putExtra("id_product", product.id.toString())
          ctx.startActivity(writeIntent)

          BaseApplication.eventTracker("PD", "PD-" + product.name + "-Write Review")
        }
      }
    }
  }

  /**
   * Switches to the empty-state layout. It hides the stats lines and extra separators, shows the
   * first-reviewer prompt and the button, and shows a rating of "0.0".
   */
  fun setupNoReviewsView() {

    binding.ratingGrid.visibility = View.GONE
    binding.repurchaseText.visibility = View.GONE
    binding.recommendationText.visibility = View.GONE

    binding.firstReviewerTv.visibility = View.VISIBLE
    binding.addReviewBtn.visibility = View.VISIBLE
    binding.viewSeparator.visibility = View.VISIBLE
    binding.shareExperienceWriteReviewTv.visibility = View.VISIBLE

    binding.line2.visibility = View.GONE
    binding.viewSeparatorBottomOfAddReviewBtn.visibility = View.GONE
    binding.viewSeparatorBottomOfRecommended.visibility = View.GONE

    val ratingLayoutParams = binding.ratingLayout.layoutParams as ConstraintLayout.LayoutParams
    // In ConstraintLayout, -1 is UNSET and 0 is PARENT_ID, so the rating block loses its end
    // constraint and is pinned to the parent's start.
    ratingLayoutParams.endToEnd = -1
    ratingLayoutParams.startToStart = 0
    binding.ratingLayout.layoutParams = ratingLayoutParams
    binding.ratingLayout.background = ContextCompat.getDrawable(ctx, R.drawable.background_review_rating_no_review)
    binding.reviewProductRatingCl.setBackgroundColor(Color.parseColor("#f8f8f8"))
    binding.shareExperienceWriteReviewTv.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
    binding.shareExperienceWriteReviewTv.text = ctx.getString(R.string.puas_dengan_produk_yang_kamu_beli_bagikan_dengan_menulis_reviewnya_yuk)
    setRatingInText("0.0")

    val addReviewLayoutParams = binding.addReviewBtn.layoutParams as ConstraintLayout.LayoutParams
    addReviewLayoutParams.topToTop = binding.shareExperienceWriteReviewTv.id
    addReviewLayoutParams.bottomToBottom = binding.shareExperienceWriteReviewTv.id
    // setMargins takes pixels, so these 16s do not scale with screen density.
    addReviewLayoutParams.setMargins(16, 0, 16, 0)
    binding.addReviewBtn.layoutParams = addReviewLayoutParams
  }

  /**
   * Shows the share-experience text and the button with plain text. The separator under the button
   * is hidden only when isSeparatorHide is true, and then both views are repositioned.
   */
  fun setupReviewText(text: String, isSeparatorHide: Boolean = false) {
    if(isSeparatorHide) {
      binding.viewSeparatorBottomOfAddReviewBtn.visibility = View.GONE
    } else {
      binding.viewSeparatorBottomOfAddReviewBtn.visibility = View.VISIBLE
    }
    binding.viewSeparatorBottomOfRecommended.visibility = View.VISIBLE
    binding.shareExperienceWriteReviewTv.visibility = View.VISIBLE
    binding.addReviewBtn.visibility = View.VISIBLE
    binding.shareExperienceWriteReviewTv.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
    binding.shareExperienceWriteReviewTv.text = text

    updatePositionsOfAddReviewButtonAndShareExperienceTextView()
  }

  /**
   * Same as the String overload, except the separator under the button is always shown.
   */
  fun setupReviewText(text: SpannableStringBuilder) {
    binding.viewSeparatorBottomOfRecommended.visibility = View.VISIBLE
    binding.shareExperienceWriteReviewTv.visibility = View.VISIBLE
    binding.addReviewBtn.visibility = View.VISIBLE
    binding.viewSeparatorBottomOfAddReviewBtn.visibility = View.VISIBLE
    binding.shareExperienceWriteReviewTv.setTextColor(ContextCompat.getColor(ctx, R.color.blackShopBy))
    // BufferType.SPANNABLE stores the text as spannable, so the builder's spans are kept.
    binding.shareExperienceWriteReviewTv.setText(text, TextView.BufferType.SPANNABLE)

    updatePositionsOfAddReviewButtonAndShareExperienceTextView()
  }

  private fun setRatingInText(text: String) {
    binding.userRatingText.text = text
  }

  private fun setRecommendationText(percentageAndRecommendationsText: SpannableString) {
    binding.recommendationText.text = percentageAndRecommendationsText
  }

  /**
   * Places the share text below the bottom-of-recommended separator and pins its bottom to the
   * parent. It then aligns the button's top and bottom to that text, which centres the button
   * vertically on it.
   */
  private fun updatePositionsOfAddReviewButtonAndShareExperienceTextView() {
    val share_experience_write_review_tvLayoutParams = binding.shareExperienceWriteReviewTv.layoutParams as ConstraintLayout.LayoutParams
    share_experience_write_review_tvLayoutParams.topToBottom = binding.viewSeparatorBottomOfRecommended.id
    share_experience_write_review_tvLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    share_experience_write_review_tvLayoutParams.setMargins(16, 16, 0, 16)
    binding.shareExperienceWriteReviewTv.layoutParams = share_experience_write_review_tvLayoutParams

    val addReviewLayoutParams = binding.addReviewBtn.layoutParams as ConstraintLayout.LayoutParams
    addReviewLayoutParams.topToTop = binding.shareExperienceWriteReviewTv.id
    addReviewLayoutParams.bottomToBottom = binding.shareExperienceWriteReviewTv.id
    addReviewLayoutParams.setMargins(16, 0, 16, 0)
    binding.addReviewBtn.layoutParams = addReviewLayoutParams
  }
}
