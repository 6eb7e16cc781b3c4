/*
 * Renders one product as a tappable card for picking a product to review, inside a FrameLayout
 * that inflates the search product layout. Each constructor calls init, which inflates the layout,
 * sets ctx and builds the ViewHolder, so all of these exist before setData runs. A caller may call
 * setQuery first and then setData, which fills in the image, brand, name, prices, rating and
 * verified badge, and hides the card for some products. Tapping the card stores the product in a
 * static field on WriteReviewContainerActivity and loads either a combination picker or a rating
 * fragment. The hosting context must be that activity, because the click handler casts ctx to it.
 */
package com.belvarel.soco.view

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.fragment.RatingFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.writereview.WriteReviewCombinationFragment
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.utils.AddToBagUtil
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

class WriteReviewPopulerProduct : FrameLayout {

    /**
     * Set in init from the constructor's context; used for colours, image loading, toasts and the
     * cast to WriteReviewContainerActivity in the click handler.
     */
    private lateinit var ctx: Context
    private val imageUtils = ImageUtils()
    /**
     * Search text from setQuery; when non-empty, the add-to-bag click saves it as search history.
     */
    private var query = ""
    /**
     * Passed to both review fragments as the "backToPreviousScreen" argument; nothing in this
     * class changes it from false.
     */
    private var backToPreviousScreen = false

    internal lateinit var viewHolder: ViewHolder

    /**
     * Looks up every child view once by id, so setData can reach them without further findViewById
     * calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: AppCompatImageView = itemView.findViewById(R.id.product_image)
        val manufactureName: TextView = itemView.findViewById(R.id.manufacture_name)
        val trusted_review: TextViewBrandon = itemView.findViewById(R.id.trusted_review)
        val strikedPrice: TextView = itemView.findViewById(R.id.striked_price)
        val productName: TextView = itemView.findViewById(R.id.product_name)
        val productPrice: TextView = itemView.findViewById(R.id.product_price)
        val ratingCount: TextView = itemView.findViewById(R.id.ratingCount)
        val addToBag: ImageView = itemView.findViewById(R.id.add_to_bag)
        val ratingBarProduct: AppCompatRatingBar = itemView.findViewById(R.id.ratingBarProduct)
        val line1: View = itemView.findViewById(R.id.line1)
        val productLayout: ConstraintLayout = itemView.findViewById(R.id.productLayout)
        val priceLayout: LinearLayout = itemView.findViewById(R.id.price_layout)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.search_product_view, this)

        // Passing this works because findViewById searches the children that inflate just attached
        // to this layout.
        viewHolder = ViewHolder(this)

        // Fills the parent's width and wraps the card's height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    // rounds the rating to one decimal place
    private fun parseRating(number: Float): Float {
        // The multiplier is 10^1 = 10, so a rating of 4.36 becomes 43.6, rounds to 44, and is
        // divided back to 4.4.
        val decimals = 1
        val multiplier = 10.0.pow(decimals.toDouble()).toInt()
        return ((number * multiplier).roundToLong().toDouble() / multiplier).toFloat()
    }

    /**
     * Only sets views for data that is present; comingFrom is passed on unchanged to the
     * add-to-cart tracking event.
     */
    internal fun setData(
        comingFrom: String = "",
        product: Product
    ) {
        // setup view based on product data
        if (!product.images.isNullOrEmpty()) {
            // Only the first image's url is shown; a null url leaves the image view untouched.
            if (product.images?.get(0)?.url != null) {
                setProductImage(product.images?.get(0)?.url!!)
            }
        }
        product.brand?.name?.let { setManufacturerName(it) }

        if (!product.name.isNullOrEmpty()) {
            setProductName(product.name!!)
        }
        // The verified badge depends only on the first combination's is_verified_purchase; with no
        // combinations, or a null flag, the badge is hidden.
        if (product.combinations.isNullOrEmpty()) {
            viewHolder.trusted_review.visibility = View.GONE
        } else {
            if (product.combinations?.get(0)?.is_verified_purchase != null) {
                setTrustedReview(product.combinations?.get(0)?.is_verified_purchase)
            } else {
                viewHolder.trusted_review.visibility = View.GONE
            }

        }

        // Any range price ("-") or discount with "OR" (case is ignored) gets a vertical price
        // layout so the longer text stacks; a single price stays horizontal.
        if (!product.price_after_discount_range.isNullOrEmpty() && product.price_after_discount_range!!.contains(
                "-", true
            )
        ) {
            viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
        } else if (!product.price_range.isNullOrEmpty() && product.price_range!!.contains(
                "-", true
            )
        ) {
            viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
        } else if (!product.discount_range.isNullOrEmpty() && product.discount_range!!.contains(
                "OR", true
            )
        ) {
            viewHolder.priceLayout.orientation = LinearLayout.VERTICAL
        } else {
            viewHolder.priceLayout.orientation = LinearLayout.HORIZONTAL
        }

        // With a discounted price, it is shown in lipstick colour and price_range is struck
        // through beside it; without one, price_range is shown in black with no strike; with
        // neither, the price is hidden.
        if (!product.price_after_discount_range.isNullOrEmpty()) {
            viewHolder.productPrice.visibility = View.VISIBLE
            viewHolder.productPrice.text = product.price_after_discount_range
            viewHolder.productPrice.setTextColor(
                ContextCompat.getColor(
                    ctx, R.color.colorLipstick
                )
            )

            if (!product.price_range.isNullOrEmpty()) {
                viewHolder.strikedPrice.visibility = View.VISIBLE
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
                ContextCompat.getColor(
                    ctx, R.color.black
                )
            )
        } else {
            viewHolder.productPrice.visibility = View.GONE
        }

        // Both branches below leave priceLayout and addToBag GONE; only an active, in-stock
        // product also gets the enabled icon and a click listener.
        var activeInSocolla = false
        if (product.is_active_in_sociolla == true) {
            activeInSocolla = true

            viewHolder.priceLayout.visibility = View.GONE
            viewHolder.addToBag.visibility = View.GONE
            if (product.is_in_stock == true) {
                viewHolder.addToBag.setImageResource(R.drawable.ic_add_to_bag)
                viewHolder.addToBag.setOnClickListener {
                    if (query.isNotEmpty()) {
                        SearchTabApiRepository.saveSearchedData(
                            SearchHistoryPost(
                                query, "product", product.id.toString()
                            )
                        )
                    }
                    // E-gift products open the e-gift screen with their id instead of going
                    // through AddToBagUtil.
                    if (product.classification == "egift") {
                        EGiftCardContainerActivity.start(
                            ctx, product.id!!
                        )
                    } else {
                        // Tracking events and the bag request run only when online; offline, a
                        // connection-error toast is shown and nothing is sent.
                        if (NetworkUtils.isNetworkConnected(ctx)) {
                            EventTracker.SetUserAttributes.addToCartTrackEvent(product, comingFrom)
                            MixPanelEvent.SetUserAttributes.sendAddToBagData(product)
                            AddToBagUtil(ctx).addToBag(
                                product = product
                            )
                        } else Utils.showToast(
                            ctx, ctx.resources.getString(
                                R.string.connection_error
                            )
                        )
                    }
                }
            } else {
                // Out-of-stock products get the disabled icon, and the listener is cleared so taps
                // do nothing.
                viewHolder.addToBag.setImageResource(R.drawable.ic_add_to_bag_disabled)
                viewHolder.addToBag.setOnClickListener(null)
            }
        }

        if (!activeInSocolla) {
            viewHolder.addToBag.visibility = View.GONE
            viewHolder.priceLayout.visibility = View.GONE
        }
        // Virtual bundles and gift-with-purchase items are hidden as a whole card.
        if (product.classification == "bundle_virtual" || product.classification == "gwp") {
            viewHolder.productLayout.visibility = View.GONE
        }

        // A missing or NaN average skips the rating bar entirely; otherwise it is rounded to one
        // decimal by parseRating.
        if (product.review_stats?.average_rating != null && product.review_stats?.average_rating?.isNaN() == false
        ) {
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingBarProduct.visibility = View.GONE
            } else {
                viewHolder.ratingBarProduct.visibility = View.VISIBLE
                setRating(parseRating(product.review_stats?.average_rating!!.toFloat()))
            }
        }

        // The count shows only when there is at least one review, formatted by setRatingCount.
        if (product.review_stats?.total_reviews != null && product.review_stats?.total_reviews!! > 0
        ) {
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingCount.visibility = View.GONE
            } else {
                viewHolder.ratingCount.visibility = View.VISIBLE
                setRatingCount(product.review_stats?.total_reviews.toString())
            }
        }

        // Products the user has already reviewed are hidden.
        if (product.is_reviewed) {
            viewHolder.productLayout.visibility = View.GONE
        }

        viewHolder.productLayout.setOnClickListener {
            // The product goes into this static field before either fragment loads, so the next
            // screen has a product to read.
            WriteReviewContainerActivity.productSocoPojo = product
            // A product with more than one combination first opens the combination picker; zero or
            // one combination goes straight to rating.
            if (!product.combinations.isNullOrEmpty() && product.combinations!!.size > 1)  {
                val combinationFragment: Fragment = WriteReviewCombinationFragment()
                val bundle = Bundle()
                bundle.putBoolean("backToPreviousScreen", backToPreviousScreen)
                combinationFragment.arguments = bundle

                (ctx as WriteReviewContainerActivity).loadFragment(
                    combinationFragment,
                    "WriteReviewCombinationFragment"
                )
                // Returns so the rating fragment below is not loaded as well.
                return@setOnClickListener
            }
            val ratingFragment: Fragment = RatingFragment()
            val bundle = Bundle()
            bundle.putBoolean("backToPreviousScreen", backToPreviousScreen)
            ratingFragment.arguments = bundle

            (ctx as WriteReviewContainerActivity).loadFragment(ratingFragment, "RatingFragment")
        }

    }

    internal fun setQuery(query: String) {
        this.query = query
    }

    private fun setManufacturerName(manufactureName: String) {
        viewHolder.manufactureName.text = manufactureName
    }

    private fun setProductImage(url: String) {
        imageUtils.showImageWithCache(ctx, viewHolder.productImage, url)
    }

    private fun setProductName(productName: String) {
        viewHolder.productName.text = productName
    }

    private fun setRating(rate: Float) {
        viewHolder.ratingBarProduct.rating = rate
    }

    private fun setRatingCount(count: String) {
        // Counts above 1000 are shown in thousands with a comma as the decimal mark: 1500 gives
        // 1.5, then "1,5", then "(1,5K)". Exactly 1000 stays "(1000)".
        viewHolder.ratingCount.text = if (count.isNotEmpty()) {
            if (count.toInt() > 1000) {
                val amount = count.toInt() / 1000f

                // Locale.US fixes the decimal mark as "." so the replace below always finds it.
                val rating = String.format(Locale.US, "%.1f", amount)

                var result = if (rating.contains(".")) {
                    rating.replace(".", ",")

                } else {
                    rating
                }

                if (rating.contains(".")) {
                    if (result.split(",").size > 1) {
                        // Drops the decimal part when it contains a 0: 2000 formats as "2.0",
                        // becomes "2,0" and then "(2K)".
                        if (result.split(",")[1].contains("0")) {
                            result = result.split(",")[0]
                        }
                    }
                }
                "($result" + "K)"
            } else {
                "(${count})"
            }
        } else {
            "(${count})"
        }
    }

    /**
     * Only true shows the badge with the pink shopper icon on its left; false or null hides it.
     */
    private fun setTrustedReview(value: Boolean?) {
        if (value == true) {
            viewHolder.trusted_review.visibility = View.VISIBLE
            viewHolder.trusted_review.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_shopper_pink, 0, 0, 0
            )
        } else {
            viewHolder.trusted_review.visibility = View.GONE
        }
    }

    /**
     * All three constructors call init, so ctx and viewHolder are set before setData can run.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

}
