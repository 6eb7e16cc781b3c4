/*
 * Shows one product row for the write-review flow: image, brand, name, rating bar with a compact
 * review count, and an add-to-bag icon. Combination and badge details are filled in only when the
 * host context is WriteReviewContainerActivity. A caller builds the view, optionally calls
 * setQuery, then calls setData, which copies the Product into the child views held by the nested
 * ViewHolder and wires two click handlers. The add-to-bag click records the search query, then
 * either opens the e-gift screen or, when online, tracks the product and adds it through
 * AddToBagUtil. The row click stores the product on WriteReviewContainerActivity and loads a
 * fragment into that activity.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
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

class WriteReviewProductView : FrameLayout {
    private val imageUtils = ImageUtils()
    /**
     * Kept from init so the click handlers can reach the host; the write-review branches cast it
     * to WriteReviewContainerActivity.
     */
    private lateinit var ctx: Context
    /**
     * Set only by the two-argument constructor; the XML constructors leave it null, so the
     * combination name lookup yields null and the add-to-bag call is skipped.
     */
    private var addToBagUtil: AddToBagUtil? = null
    internal lateinit var viewHolder: ViewHolder
    /**
     * Passed to each fragment launched from the row click under the "backToPreviousScreen" key;
     * nothing in this class sets it to true.
     */
    private var backToPreviousScreen = false
    /**
     * Fixed at init from the context type; gates setCombinationData and decides whether a product
     * with combinations goes straight to rating.
     */
    private var isFromWriteReview = false
    /**
     * Empty until setQuery is called; the add-to-bag click saves search history only when this is
     * non-empty.
     */
    private var query = ""

    constructor(context: Context, addToBagUtil: AddToBagUtil) : super(context) {
        init(context, addToBagUtil)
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

    private fun init(context: Context, mAddToBagUtil: AddToBagUtil? = null) {
        ctx = context
        addToBagUtil = mAddToBagUtil
        // Checked once here, so a view built with any other context never shows combination
        // details.
        isFromWriteReview = context is WriteReviewContainerActivity
        // Inflates review_product_view into this FrameLayout itself, so ViewHolder finds the
        // children by searching this view.
        inflate(context, R.layout.review_product_view, this)
        viewHolder = ViewHolder(this)
        // Replaces any layout params with full width and content height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Rounds to one decimal with a factor of 10: 4.26 becomes 42.6, rounds to 43, and is returned
     * as 4.3.
     */
    private fun parseRating(rating: Float): Float {
        val myDigit = 10.0.pow(1.toDouble()).toInt()
        return ((rating * myDigit).roundToLong().toDouble() / myDigit).toFloat()
    }

    /**
     * A missing default combination or a blank id only hides the combination text and leaves the
     * badge and freebies views as they were.
     */
    private fun setCombinationData(product: Product) {
        val combination = product.default_combination
        if (combination != null && !TextUtils.isEmpty(combination._id)) {
            if (combination.attributes != null) {
                val nameProduct =
                    addToBagUtil?.getCombinationNameWithoutKeyName(combination.attributes)
                if (nameProduct.isNullOrEmpty()) {
                    viewHolder.textCombination.visibility = View.GONE
                } else {
                    viewHolder.textCombination.text = nameProduct
                    viewHolder.textCombination.visibility = View.VISIBLE
                }
            } else {
                viewHolder.textCombination.visibility = View.GONE
            }
            // The expert badge wins over verified purchase; both reuse the same text view with a
            // different left icon.
            if (product.is_expert_reviewer == true) {
                setExpertReview()
            } else if (combination.is_verified_purchase) {
                setTrustedReview()
            } else {
                viewHolder.trusted_review.visibility = View.GONE
            }
            // Runs after the badge step, so a freebie combination makes trusted_review visible
            // again even when the branch above hid it.
            if (combination.enabled_in_freebies) {
                setFreebies(combination.enabled_in_freebies)
            }
        } else {
            viewHolder.textCombination.visibility = View.GONE
        }
    }

    private fun setTrustedReview() {
        viewHolder.trusted_review.visibility = View.VISIBLE
        viewHolder.trusted_review.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_shopper_pink,
            0,
            0,
            0
        )
    }

    private fun setExpertReview() {
        viewHolder.trusted_review.visibility = View.VISIBLE
        viewHolder.trusted_review.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_verified_pink,
            0,
            0,
            0
        )

    }

    /**
     * True shows the freebies row and also forces trusted_review visible; false or null hides only
     * the freebies row.
     */
    private fun setFreebies(isFreebies: Boolean?) {
        if (isFreebies == true) {
            viewHolder.llFreebiesActivityReview.visibility = View.VISIBLE
            viewHolder.trusted_review.visibility = View.VISIBLE
        } else {
            viewHolder.llFreebiesActivityReview.visibility = View.GONE
        }
    }

    private fun setManufacturerName(nameManufacturer: String) {
        viewHolder.manufactureName.text = nameManufacturer
    }

    private fun setProductImage(url: String) {
        imageUtils.showImageWithCache(ctx, viewHolder.productImage, url)
    }

    private fun setProductName(nameProduct: String) {
        viewHolder.productName.text = nameProduct.trim()
    }

    private fun setRating(rating: Float) {
        viewHolder.ratingBarProduct.rating = rating
    }

    /**
     * Builds the bracketed count. 1500 gives "1.5", which becomes "1,5" and is shown as "(1,5K)".
     * 2000 gives "2.0", whose zero decimal is dropped to show "(2K)". Counts of 1000 or less are
     * shown as they are, e.g. "(1000)".
     */
    private fun setRatingCount(ratingCount: String) {
        var rating1: String
        if (ratingCount.length > 0 && ratingCount.toInt() > 1000) {
            var temp = ratingCount.toInt() / 1000f
            rating1 = String.format(Locale.US, "%.1f", temp)
            // Formatted with a "." decimal whatever the device locale, so the trailing ",0" is
            // dropped there too.
            if (rating1.contains(".")) {
                rating1 = rating1.replace(".", ",")
                val partRating = rating1.split(",")
                // partRating[1] is the single decimal digit produced by "%.1f", so containing "0"
                // means that digit is zero.
                if (partRating.size > 1) {
                    if (partRating[1].contains("0")) {
                        rating1 = partRating[0]
                    }
                }
            }
            rating1 = "(${rating1}K)"
        } else {
            rating1 = "($ratingCount)"
        }
        viewHolder.ratingCount.text = rating1
    }

    /**
     * Fills only the views whose data is present; a missing image, brand, name or rating leaves
     * that child as the layout or an earlier call set it.
     */
    internal fun setData(product: Product) {
        product.images?.let {
            if (it.size > 0) {
                // Only the first image is shown; a null entry or a null url shows nothing.
                val imageUrl = it[0]?.url
                imageUrl?.let {
                    setProductImage(imageUrl)
                }
            }
        }
        product.brand?.name?.let {
            setManufacturerName(it)
        }
        product.name.let {
            if (!it.isNullOrEmpty()) {
                setProductName(it)
            }
        }
        // The icon appears only for products active in store; stock then decides between a working
        // icon and a disabled one.
        if (product.is_active_in_sociolla == true) {
            viewHolder.addToBag.visibility = View.VISIBLE
            if (product.is_in_stock == true) {
                viewHolder.addToBag.setImageResource(R.drawable.ic_add_to_bag)
                // The query is read at tap time, so setQuery may also be called after setData.
                viewHolder.addToBag.setOnClickListener {
                    if (query.length > 0) {
                        SearchTabApiRepository.saveSearchedData(
                            SearchHistoryPost(
                                query,
                                "product",
                                product.id.toString()
                            )
                        )
                    }
                    // E-gift products open their own screen with the product id, skipping the
                    // network check, the tracking and AddToBagUtil.
                    val isEgift = product.classification == "egift"
                    if (!isEgift) {
                        if (NetworkUtils.isNetworkConnected(ctx)) {
                            // Both tracking events are sent before the add request; when offline,
                            // only a toast is shown and nothing is tracked or added.
                            EventTracker.SetUserAttributes.addToCartTrackEvent(product, "write_review")
                            MixPanelEvent.SetUserAttributes.sendAddToBagData(product)
                            addToBagUtil?.addToBag(product)
                        } else {
                            Utils.showToast(
                                ctx,
                                ctx.resources.getString(R.string.connection_error)
                            )
                        }
                    } else {
                        EGiftCardContainerActivity.start(ctx,product.id!!)
                    }
                }
            } else {
                viewHolder.addToBag.setImageResource(R.drawable.ic_add_to_bag_disabled)
                // Clears any listener an earlier setData call may have set, so the disabled icon
                // does nothing.
                viewHolder.addToBag.setOnClickListener(null)
            }
        } else {
            viewHolder.addToBag.visibility = View.GONE
        }

        // Bundles ("bundle_virtual") and "gwp" items hide the whole row; the code below still
        // fills its children.
        if ((product.classification != null && product.classification == "bundle_virtual") || product.classification == "gwp") {
            viewHolder.productLayout.visibility = View.GONE
        }

        product.review_stats?.average_rating?.let {
            // A null or NaN average leaves the rating bar's visibility untouched.
            if (!it.isNaN()) {
                if(product.classification == "bundle_virtual"){
                    viewHolder.ratingBarProduct.visibility = View.GONE
                }else {
                    viewHolder.ratingBarProduct.visibility = View.VISIBLE
                    setRating(parseRating(it.toFloat()))
                }
            }
        }

        product.review_stats?.total_reviews?.let {
            if(product.classification == "bundle_virtual"){
                viewHolder.ratingCount.visibility = View.GONE
            }else {
                viewHolder.ratingCount.visibility = View.VISIBLE
                setRatingCount(it.toString())
            }
        }

        // May change the badge and freebies views after everything above is set.
        if (isFromWriteReview) {
            setCombinationData(product = product)
        }
        // Products already reviewed are hidden, even though all their fields were filled above.
        if(product.is_reviewed){
            viewHolder.productLayout.visibility = View.GONE
        }
        viewHolder.productLayout.setOnClickListener {
            // products without combinations, or opened from the write-review screen, go straight to rating;
            // others first pick a combination in WriteReviewCombinationFragment
            WriteReviewContainerActivity.productSocoPojo = product
            // Null or empty combinations go straight to rating; the safe cast means nothing loads
            // unless the host is WriteReviewContainerActivity.
            if (product.combinations.isNullOrEmpty()) {
                val fragment = RatingFragment()
                val bundle = Bundle()
                bundle.putBoolean("backToPreviousScreen", backToPreviousScreen)
                fragment.arguments = bundle
                (ctx as? WriteReviewContainerActivity)?.loadFragment(
                    fragment,
                    "RatingFragment"
                )
            } else {
                if (isFromWriteReview) {
                    // Each combination whose id matches the default combination's id is stored on
                    // the activity with its name; if none match, those activity fields keep their
                    // earlier values.
                    for (combinations in product.combinations!!) {
                        if (combinations._id == product.default_combination?._id) {
                            (ctx as WriteReviewContainerActivity).combinations =
                                combinations

                            // Null when addToBagUtil is null, and then stored on the activity as
                            // null.
                            val combinationName= addToBagUtil?.getCombinationNameWithoutKeyName(product.default_combination?.attributes)
                            if(ctx is WriteReviewContainerActivity){
                                (ctx as WriteReviewContainerActivity).combinationName = combinationName
                            }
                        }
                    }
                    // Rating is loaded whether or not a matching combination was found; the hard
                    // cast below holds because isFromWriteReview was derived from this same
                    // context.
                    val fragment = RatingFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("backToPreviousScreen", backToPreviousScreen)
                    fragment.arguments = bundle
                    (ctx as WriteReviewContainerActivity).loadFragment(
                        fragment,
                        "RatingFragment"
                    )
                } else {
                    val fragment = WriteReviewCombinationFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("backToPreviousScreen", backToPreviousScreen)
                    fragment.arguments = bundle
                    (ctx as? WriteReviewContainerActivity)?.loadFragment(
                        fragment,
                        "WriteReviewCombinationFragment"
                    )
                }
            }
        }
    }

    /**
     * Sets the search text that the add-to-bag click saves; it can be called at any time before a
     * tap.
     */
    internal fun setQuery(query: String) {
        this.query = query
    }

    /**
     * Looks up each child once, right after inflation, so setData and the click handlers reuse
     * these references.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productImage: AppCompatImageView =
            view.findViewById(R.id.product_image)
        val trusted_review: TextViewBrandon =
            view.findViewById(R.id.text_trusted_review)
        val manufactureName: TextView =
            view.findViewById(R.id.manufacture_name)
        val productName: TextView =
            view.findViewById(R.id.product_name)
        val ratingCount: TextView =
            view.findViewById(R.id.ratingCount)
        val textCombination: TextViewBrandon =
            view.findViewById(R.id.text_combination)
        val line1: View =
            view.findViewById(R.id.line1)
        val addToBag: ImageView =
            view.findViewById(R.id.add_to_bag)
        val ratingBarProduct: AppCompatRatingBar =
            view.findViewById(R.id.ratingBarProduct)
        val productLayout: ConstraintLayout =
            view.findViewById(R.id.productLayout)
        val llFreebiesActivityReview: LinearLayout = view.findViewById(R.id.ll_freebies_activity_review)
    }
}
