/*
 * Builds a product card from a `Product` by inflating a layout into a `FrameLayout` and filling in
 * the image, brand, name (with an optional pre-order badge), price block, star rating and review
 * count. Every constructor runs `init`, which inflates the layout and then binds the nested
 * `ViewHolder` that caches the child views. `setData` is the main entry point: it fills each view
 * from the product's fields and sets click handlers for adding to the bag and for opening the
 * e-gift, product detail or review detail screen. The string given to `setQuery` is stored and
 * only read when the add-to-bag button is tapped.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.utils.AddToBagUtil
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

class SearchProductView : FrameLayout {

    /**
     * Assigned in `init`, which every constructor calls, so it is set before any other method
     * reads it.
     */
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    private val imageUtils = ImageUtils()
    /**
     * While this stays empty, tapping add-to-bag saves no search history entry.
     */
    private var query: String = ""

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
     * The inflate has to run before the `ViewHolder` is built, because its `findViewById` calls
     * need the inflated children already attached to this view.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.search_product_view, this)
        viewHolder = ViewHolder(this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Rounds to one decimal place: precision is 10^1 = 10, so 4.26 becomes 42.6, rounds to 43, and
     * is divided back to 4.3.
     */
    private fun parseRating(rating: Float): Float {
        val precision = 10.0.pow(1.0).toInt()
        return ((rating * precision).roundToLong().toDouble() / precision).toFloat()
    }

    /**
     * `product.id` is force-unwrapped inside the click handlers, so a product with a null id
     * throws when tapped, not here. `comingFrom` is only forwarded to the add-to-cart tracking
     * event.
     */
    internal fun setData(comingFrom: String? = "", product: Product) {
        // Only the first image is shown. A null first image or null url means no image is loaded.
        if (!product.images.isNullOrEmpty()) {
            product.images!![0]?.url?.let {
                setProductImage(it)
            }
        }
        if (product.brand?.name != null) {
            setManufacturerName(product.brand.name!!)
        }
        if (!product.name.isNullOrEmpty()) {
            if (product.is_pre_order == true) {
                setPreOrderProductName(product.name!!)
            } else {
                setProductName(product.name!!)
            }
        }

        when {
            // The first matching case wins. A price range with "-" or a discount range with "OR"
            // (case-insensitive) stacks the prices vertically. For example, a `price_range` of "10
            // - 20" gives `VERTICAL`, and a single price with no range gives `HORIZONTAL`.
            !product.price_after_discount_range.isNullOrEmpty() && product.price_after_discount_range!!.contains(
                "-", true
            ) -> {
                viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
            }
            !product.price_range.isNullOrEmpty() && product.price_range.contains("-", true) -> {
                viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
            }
            !product.discount_range.isNullOrEmpty() && product.discount_range!!.contains(
                "OR", true
            ) -> {
                viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
            }
            else -> viewHolder.priceLayout.orientation = LinearLayout.HORIZONTAL
        }

        // There are three cases. A discounted price is shown in lipstick colour with the regular
        // price struck through next to it. A regular price alone is shown in black with the
        // struck-through view hidden. With neither, both price views are hidden.
        if (!product.price_after_discount_range.isNullOrEmpty()) {
            viewHolder.productPrice.visibility = View.VISIBLE
            viewHolder.productPrice.text = product.price_after_discount_range
            viewHolder.productPrice.setTextColor(
                ContextCompat.getColor(ctx, R.color.colorLipstick)
            )
            if (!product.price_range.isNullOrEmpty()) {
                viewHolder.strikedPrice.visibility = View.VISIBLE
                // OR-ing the flag adds strike-through and keeps the other paint flags. It is not
                // cleared in the other branches, where the view is hidden instead.
                viewHolder.strikedPrice.paintFlags =
                    viewHolder.strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                viewHolder.strikedPrice.text = product.price_range
            } else {
                viewHolder.strikedPrice.visibility = View.GONE
            }
        } else if (!product.price_range.isNullOrEmpty()) {
            viewHolder.strikedPrice.visibility = View.GONE
            viewHolder.productPrice.visibility = View.VISIBLE
            viewHolder.productPrice.text = product.price_range
            viewHolder.productPrice.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
        } else {
            viewHolder.strikedPrice.visibility = View.GONE
            viewHolder.productPrice.visibility = View.GONE
        }
        // Price and add-to-bag are shown only when `is_active_in_sociolla` is true. A false or
        // null value hides both.
        if (product.is_active_in_sociolla == true) {
            viewHolder.priceLayout.visibility = View.VISIBLE
            viewHolder.addToBag.visibility = View.VISIBLE
            if (product.is_in_stock == true) {
                viewHolder.addToBag.setImageResource(R.drawable.ic_add_to_bag_image)
                viewHolder.addToBag.setOnClickListener {
                    // The search history entry is saved before the product is added, and only when
                    // a query was set.
                    if (query.isNotEmpty()) {
                        SearchTabApiRepository.saveSearchedData(
                            SearchHistoryPost(
                                query,
                                "product",
                                product.id.toString()
                            )
                        )
                    }
                    // An e-gift product opens the e-gift screen instead of being added. Other
                    // products need a network connection, and both tracking events fire before
                    // `AddToBagUtil` adds the product.
                    if (product.classification == "egift") {
                        EGiftCardContainerActivity.start(ctx, product.id!!)
                    } else {
                        if (NetworkUtils.isNetworkConnected(ctx)) {
                            EventTracker.SetUserAttributes.addToCartTrackEvent(product, comingFrom)
                            MixPanelEvent.SetUserAttributes.sendAddToBagData(product)
                            AddToBagUtil(ctx).addToBag(product)
                        } else {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                        }
                    }
                }
            } else {
                // When out of stock, resource 0 clears the icon and the listener is removed, but
                // the button itself stays visible.
                viewHolder.addToBag.setImageResource(0)
                viewHolder.addToBag.setOnClickListener(null)
            }
        } else {
            viewHolder.addToBag.visibility = View.GONE
            viewHolder.priceLayout.visibility = View.GONE
        }

        // Set the rating
        if (product.review_stats?.average_rating != null && !product.review_stats.average_rating!!.isNaN()) {
            // A `bundle_virtual` product never shows stars, even with a valid average. A NaN or
            // null average also hides the stars.
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingBarProduct.visibility = View.GONE
            } else {
                viewHolder.ratingBarProduct.visibility = View.VISIBLE
                // The average is converted to `Float` and then rounded to one decimal by
                // `parseRating` before the bar shows it.
                setRating(parseRating(product.review_stats.average_rating!!.toFloat()))
            }
        } else {
            viewHolder.ratingBarProduct.visibility = View.GONE
        }

        // Set the rating count
        if (product.review_stats?.total_reviews != null && product.review_stats.total_reviews!! > 0) {
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingCount.visibility = View.GONE
            } else {
                viewHolder.ratingCount.visibility = View.VISIBLE
                // The count is passed as text and parsed back to a number in `setRatingCount`.
                setRatingCount(product.review_stats.total_reviews.toString())
            }
        } else {
            viewHolder.ratingCount.visibility = View.GONE
        }

        //OnClick Listener
        viewHolder.productLayout.setOnClickListener {
            // Taps on products with an id of zero or below do nothing.
            val productId = product.id!!
            if (productId > 0) {
                // Active products open the e-gift or product detail screen. Otherwise the review
                // detail screen opens only if `is_active_in_review` is true, and in any other case
                // nothing happens.
                if (product.is_active_in_sociolla == true) {
                    if (product.classification == "egift") {
                        EGiftCardContainerActivity.start(ctx, productId)
                    } else {
                        ProductDetailActivity.start(ctx, productId)
                    }
                } else {
                    if (product.is_active_in_review == true)
                        ReviewDetailActivity.start(
                            ctx,
                            product.id.toString(),
                            product.default_category?.my_soco_sql_id,
                            ""
                        )
                }
            }
        }
    }

    private fun setManufacturerName(manufacturerName: String) {
        viewHolder.manufactureName.text = manufacturerName
    }

    /**
     * The name is prefixed with two spaces. Index 0 is covered by the badge image, and indices 1
     * to the end get the light font through two adjacent spans (1–2 and 2–end). If the font fails
     * to load, only the badge is applied.
     */
    private fun setPreOrderProductName(productName: String) {
        var font: Typeface? = Utils.getFont(context, R.font.brandon_text_light)
        var imageSpan: VerticalImageSpan

        // The VN badge is chosen when the country preference is VN, and the ID badge in every
        // other case.
        var isCountryVN = BaseApplication.prefHelper.isCountryVN

        if (isCountryVN) {
            imageSpan = VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_vn)
        } else {
            imageSpan = VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_id)
        }

        var newString: String = "  $productName"

        var spannableString = SpannableStringBuilder(newString)

        // `SPAN_EXCLUSIVE_INCLUSIVE` means text inserted at the end of a span extends that span,
        // but text inserted at its start does not.
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (font != null) {
            spannableString.setSpan(
                CustomTypefaceSpan("", font),
                1,
                2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan("", font),
                2,
                newString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        viewHolder.productName.text = spannableString
    }

    private fun setProductImage(imageUrl: String) {
        imageUtils.showImageWithCache(ctx, viewHolder.productImage, imageUrl)
    }

    private fun setProductName(pName: String) {
        viewHolder.productName.text = pName
    }

    private fun setRating(rating: Float) {
        viewHolder.ratingBarProduct.rating = rating
    }

    /**
     * The input must be numeric, because `toInt()` throws `NumberFormatException` otherwise.
     * Counts above 1000 are shown in thousands with a comma decimal, and exactly 1000 stays
     * "(1000)".
     */
    private fun setRatingCount(ratingCount: String) {
        viewHolder.ratingCount.text =
            if (ratingCount.isNotEmpty() && ratingCount.toInt() > 1000) {
                // For example, 1250 gives 1.25, which `%.1f` formats as "1.3", and the result is
                // "(1,3k)".
                val calculateFloat = (ratingCount.toInt()) / 1000.0f
                var roundedRating = String.format(Locale.US, "%.1f", calculateFloat)
                // Formatted with a "." decimal whatever the device locale.
                if (roundedRating.contains(".")) {
                    roundedRating = roundedRating.replace(".", ",")
                    val splitRating = roundedRating.split(",")
                    if (splitRating.size > 1) {
                        // The decimal part has one digit, so containing "0" means it is zero. For
                        // example, 2000 becomes "2,0" and then "(2k)", and 1050 becomes "1,1" and
                        // then "(1,1k)".
                        roundedRating = if (splitRating[1].contains("0")) {
                            splitRating[0]
                        } else {
                            roundedRating
                        }
                    }
                }
                "($roundedRating" + "k)"
            } else {
                "($ratingCount)"
            }
    }

    /**
     * Holds the child views looked up by id in the inflated layout. Here it is built directly on
     * this view, not through a RecyclerView adapter.
     */
    class ViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        val productImage: AppCompatImageView = view.findViewById(R.id.product_image)
        val manufactureName: TextView = view.findViewById(R.id.manufacture_name)
        val strikedPrice: TextView = view.findViewById(R.id.striked_price)
        val productName: TextView = view.findViewById(R.id.product_name)
        val productPrice: TextView = view.findViewById(R.id.product_price)
        val ratingCount: TextView = view.findViewById(R.id.ratingCount)
        val addToBag: ImageView = view.findViewById(R.id.add_to_bag)
        val ratingBarProduct: AppCompatRatingBar =
            view.findViewById(R.id.ratingBarProduct)
        val line1: View = view.findViewById(R.id.line1)
        val productLayout: ConstraintLayout = view.findViewById(R.id.productLayout)
        val priceLayout: LinearLayout = view.findViewById(R.id.price_layout)
    }

    /**
     * The stored query is read when the add-to-bag button is tapped, so it only needs to be set
     * before that tap.
     */
    internal fun setQuery(query: String) {
        this.query = query
    }
}
