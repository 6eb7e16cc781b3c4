/*
 * Shows a product's review summary: the recommend and repurchase percentages, the average star
 * rating, and a two-column grid of ratings for each aspect. Each constructor inflates the layout
 * into the view, and the caller then passes a Product to setData. setData fills the summary texts
 * directly and builds a list of label and value pairs for the grid. That list comes from the
 * product category's rating types when it has any, or else from a fixed set of review-stat
 * averages, and both paths round each average to a whole-number string through parseRating. The
 * nested Adapter and Holder show each pair as a name and an "x/5" score.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.product.ReviewStats
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Offers the three standard View constructors so the view can be created from code or from XML,
 * and every one of them ends in init.
 */
class RatingReviewView : FrameLayout {

    private var ctx: Context? = null
    private val ratingFormat = DecimalFormat("#.0")

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Inflates view_rating_review and attaches it with this view as parent. This must run before
     * setData, which looks up the child ids with findViewById on this view.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.view_rating_review, this)
    }

    /**
     * Rounds to the nearest whole number. roundToLong runs first, so multiplying by 10 and
     * dividing back leaves that integer unchanged: 3.6 becomes 4, then 40.0 / 10 gives 4.0, which
     * is returned as "4", while 3.4 gives "3".
     */
    private fun parseRating(rating: Double): String {
        val p = 10.0.pow(1).toInt()
        val double = (rating.roundToLong() * p).toDouble() / p

        return double.toInt().toString()
    }

    /**
     * The summary texts are written only when review_stats is present; otherwise they keep
     * whatever the layout or an earlier call left. The grid is rebuilt on every call, each time
     * with a new GridLayoutManager and Adapter.
     */
    fun setData(product: Product) {
        if (product.review_stats != null) {
            // Missing counts are treated as 0.
            val totalReviews = product.review_stats.total_reviews ?: 0
            val totalRecommendedCount = product.review_stats.total_recommended_count ?: 0
            val totalRepurchaseCount = product.review_stats.total_repurchase_yes_count ?: 0

            // Guards the divisions below, so with zero reviews both percentage texts are left
            // untouched.
            if (totalReviews != 0) {
                // The percentage is truncated, not rounded: 2 recommending out of 3 reviews gives
                // 66.67, shown as 66.
                findViewById<TextView>(R.id.tvRatingRecommend).text =
                    HtmlCompat.fromHtml(
                        resources.getString(
                            R.string.percent_user_recommend,
                            totalRecommendedCount.div(totalReviews.toDouble()).times(100).toInt()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                findViewById<TextView>(R.id.tvRatingRepurchase).text =
                    HtmlCompat.fromHtml(
                        resources.getString(
                            R.string.percent_user_repurchase,
                            totalRepurchaseCount.div(totalReviews.toDouble()).times(100).toInt()
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }
            // A missing average is shown as "0.0".
            val averageRating = product.review_stats.average_rating?.toDouble() ?: 0.0

            // Rounds to one decimal place: 4.26 becomes 42.6, then 43, then 4.3. Whole values keep
            // a trailing ".0", as in 4.0.
            findViewById<TextView>(R.id.tvRatingAverage).text =
                ((averageRating * 10.0).roundToInt() / 10.0).toString()
        }
        val list = getRatingTypes(product)

        val adapter = Adapter(list)
        // Two columns, with each cell holding one KeyValue from the list.
        findViewById<RecyclerView>(R.id.rvRating).layoutManager =
            GridLayoutManager(context, 2)
        findViewById<RecyclerView>(R.id.rvRating).adapter = adapter
    }

    /**
     * Category rating types take precedence and set the order, giving one entry for each
     * recognized name. Only when the category's types are null or empty does the list fall back to
     * reviewStatsRating.
     */
    private fun getRatingTypes(data: Product): ArrayList<KeyValue> {
        val list = arrayListOf<KeyValue>()

        if (data.default_category?.rating_types.isNullOrEmpty()) {
            reviewStatsRating(data.review_stats).forEach {
                list.add(it)
            }
        } else {
            data.default_category!!.rating_types!!.forEach {
                val item = getTextForRating(it, data)

                // A null value means an unknown name or a missing average, and such entries are
                // dropped. A 0.0 average is kept here as "0", unlike in the fallback, which skips
                // zeros.
                if (item.value != null) list.add(
                    item
                )
            }
        }

        return list
    }

    /**
     * Builds the fallback list in a fixed order: durability, efficiency, pigmentation, packaging,
     * scent, long wear and effectiveness. An aspect is added only when its average is present and
     * not exactly 0.0, so a null review yields an empty list and an empty grid. Texture and value
     * for money never appear on this path, only through category types.
     */
    private fun reviewStatsRating(review: ReviewStats?) : List<KeyValue> {

        val list = mutableListOf<KeyValue>()

        // The same check repeats for every aspect below: null and zero both count as having no
        // rating.
        val durability =
            review?.average_rating_by_types?.star_durability
        if (durability != null)
            if (durability != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.durability_txt),
                        parseRating(durability)
                    )
                )
            }

        val effeciency =
            review?.average_rating_by_types?.star_eficiency
        if (effeciency != null) {
            if (effeciency != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.efficency_txt),
                        parseRating(effeciency)
                    )
                )
            }
        }

        val pigmentation =
            review?.average_rating_by_types?.star_pigmentation
        if (pigmentation != null) {
            if (pigmentation != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.pigmentations),
                        parseRating(pigmentation)
                    )
                )
            }
        }

        val packaging =
            review?.average_rating_by_types?.star_packaging
        if (packaging != null) {
            if (packaging != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.packaging),
                        parseRating(packaging)
                    )
                )
            }
        }

        val scent = review?.average_rating_by_types?.star_scent
        if (scent != null) {
            if (scent != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.scent_txt),
                        parseRating(scent)
                    )
                )
            }
        }

        val longWear =
            review?.average_rating_by_types?.star_long_wear
        if (longWear != null) {
            if (longWear != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.long_wear),
                        parseRating(longWear)
                    )
                )
            }
        }

        val effectiveness =
            review?.average_rating_by_types?.star_effectiveness

        if (effectiveness != null) {
            if (effectiveness != 0.0) {
                list.add(
                    KeyValue(
                        context.getString(R.string.effectiveness),
                        parseRating(effectiveness)
                    )
                )
            }
        }
        return list
    }

    /**
     * Maps a category rating-type name to its label and rounded average. The value is null when
     * there are no review stats or no average for that type. Any other name yields an empty key
     * and a null value.
     */
    private fun getTextForRating(str: String, data: Product): KeyValue {
        // Names must match exactly. Each branch returns at once, so only names outside this list
        // reach the empty result below.
        when (str) {
            "is_star_durability" -> {
                return KeyValue(
                    context.getString(R.string.durability_txt),
                    data.review_stats?.average_rating_by_types?.star_durability?.let {
                        parseRating(it)
                    }
                )
            }
            "is_star_scent" -> {
                return KeyValue(
                    context.getString(R.string.scent_txt),
                    data.review_stats?.average_rating_by_types?.star_scent?.let {
                        parseRating(it)
                    }
                )
            }
            "is_star_texture" -> {
                return KeyValue(
                    context.getString(R.string.texture),
                    data.review_stats?.average_rating_by_types?.star_texture?.let {
                        parseRating(it)
                    }
                )
            }
            "is_star_effectiveness" -> {
                return KeyValue(
                    context.getString(R.string.effectiveness),
                    data.review_stats?.average_rating_by_types?.star_effectiveness?.let {
                        parseRating(it)
                    }
                )
            }
            "is_star_pigmentation" -> {
                return KeyValue(
                    context.getString(R.string.pigmentation),
                    data.review_stats?.average_rating_by_types?.star_pigmentation?.let {
                        parseRating(it)
                    }
                )
            }
            "is_star_long_wear" -> {
                return KeyValue(
                    context.getString(R.string.long_wear),
                    data.review_stats?.average_rating_by_types?.star_long_wear?.let {
                        parseRating(it)
                    }
                )
            }

            "is_star_packaging" -> {
                return KeyValue(
                    context.getString(R.string.packaging),
                    data.review_stats?.average_rating_by_types?.star_packaging?.let {
                        parseRating(it)
                    }
                )
            }

            "is_star_eficiency" -> {
                return KeyValue(
                    context.getString(R.string.efficency_txt),
                    data.review_stats?.average_rating_by_types?.star_eficiency?.let {
                        parseRating(it)
                    }
                )
            }

            "is_star_value_for_money" -> {
                return KeyValue(
                    context.getString(R.string.value_of_money),
                    data.review_stats?.average_rating_by_types?.star_value_for_money?.let {
                        parseRating(it)
                    }
                )
            }
        }

        return KeyValue("", null)
    }

    /**
     * Binds a fixed list that is held by reference and never replaced, so showing new data needs a
     * new Adapter, as setData creates.
     */
    class Adapter(private val keyValue: List<KeyValue>) : RecyclerView.Adapter<Adapter.Holder>() {

        override fun getItemCount(): Int = keyValue.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.ratingName.text = keyValue[position].key

            // For a non-empty value, only its first character is shown before "/5", so "4" reads
            // as 4/5. parseRating's whole-number strings fit this when the rating is a single
            // digit.
            holder.ratingValue.text = if ((keyValue[position].value?.length ?: 0) >= 1) {
                keyValue[position].value?.substring(
                    0, 1
                ) + "/5"
            } else {
                keyValue[position].value + "/5"

            }
        }

        /**
         * There is only one view type, and every row is an item_rating_review layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder.createView(parent)
        }

        /**
         * Looks up both text views once per row, so binding only has to set their text.
         */
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ratingValue: TextView = view.findViewById(R.id.tvItemRatingValue)
            val ratingName: TextView = view.findViewById(R.id.tvItemRatingName)

            companion object {
                // Inflates with attachToRoot set to false because RecyclerView attaches the row
                // itself. The parent is passed so that the layout params from the item XML are
                // applied.
                fun createView(parent: ViewGroup): Holder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_rating_review, parent, false
                    )

                    return Holder(view)
                }
            }
        }
    }
}
