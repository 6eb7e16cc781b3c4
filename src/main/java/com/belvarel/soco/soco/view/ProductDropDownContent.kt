/*
 * Displays one product as a tappable row that, when tapped, opens a review screen. Every
 * constructor runs init, which inflates the layout and builds the ViewHolder before setData can
 * run. setData fills in the image, names, badge, rating and count, then sets visibility and fading
 * from the product's classification and review state. The click stores the product in
 * WriteReviewContainerActivity's static field and asks that activity, reached by casting ctx, to
 * load either the combination fragment or the rating fragment.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.fragment.RatingFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.writereview.WriteReviewCombinationFragment
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.view.TextViewBrandon
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

class ProductDropDownContent : FrameLayout {

    /**
     * Holds the child views found once in init, so setData never searches the layout again.
     */
    lateinit var viewHolder: ViewHolder
    private var onClick: OnClickInterfaceObject<Product>? = null

    /**
     * Passed unchanged to whichever fragment the click opens; nothing here assigns it, so it stays
     * false.
     */
    private var backToPreviousScreen: Boolean = false

    private var imageUtils: ImageUtils? = null
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.product_drop_down_content, this)
        // Fills the parent's width and wraps the content's height; a parent that adds this view
        // with its own params replaces these.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
        imageUtils = ImageUtils()
    }

    // Rounds the rating to one decimal place
    private fun parseRating(rating: Float): Float {
        val decimalPlaces = 1
        val factor = 10.0.pow(decimalPlaces).toInt()
        // Example: 4.36 times 10 is 43.6, which rounds to 44 and divides back to 4.4.
        return ((rating * factor).roundToLong().toDouble() / factor).toFloat()
    }

    private fun setProductImage(url: String) {
        imageUtils!!.showImageDefault(context!!, viewHolder.imgProduct, url)
    }

    private fun setRating(rating: Float) {
        viewHolder.ratingBar.rating = rating
    }

    private fun setRatingCount(count: String) {
        var ratingCount = count
        // Counts above 1000 are shown in thousands with one decimal, using a comma as separator.
        // For example, 1500 becomes 1.5, then "1,5", then "(1,5K)". Exactly 1000 takes the else
        // branch and shows "(1000)".
        if (count.isNotEmpty() && count.toInt() > 1000) {
            val f: Float = 1.0f * count.toInt() / 1000
            ratingCount = String.format(Locale.US, "%.1f", f)
            // "%.1f" always writes a period, so the split below always yields two parts.
            if (ratingCount.contains(".")) {
                ratingCount = ratingCount.replace(".", ",")
                val lista = ratingCount.split(",")

                // The decimal part is one digit, so this drops a zero decimal: 2000 gives "2.0",
                // then "2", then "(2K)".
                if (lista.size > 1 && lista[1].contains("0")) {
                    ratingCount = lista[0]
                }
            }

            ratingCount = "($ratingCount" + "K)"
        } else {
            ratingCount = "($ratingCount)"
        }
        viewHolder.textRatingBar.text = ratingCount
    }


    /**
     * True shows the badge with the pink shopper icon on its left; false or null hides it.
     */
    private fun setTrustedReview(isTrusedReview: Boolean?) {
        if (isTrusedReview == true) {
            viewHolder.trustedReview.visibility = View.VISIBLE
            viewHolder.trustedReview.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_shopper_pink,
                0,
                0,
                0
            )
        } else {
            viewHolder.trustedReview.visibility = View.GONE
        }
    }

    fun setOnClick(onClick: OnClickInterfaceObject<Product>) {
        this.onClick = onClick
    }

    fun setData(product: Product) {
        val productImage = product.images
        // Only the first image's URL is loaded; with no usable first image, imgProduct keeps
        // whatever it showed before.
        if (productImage != null && productImage.isNotEmpty() && productImage[0]?.url != null) {
            setProductImage(productImage[0]?.url!!)
        }
        try {
            viewHolder.txtNameManufacturer.text = product.brand?.name
            viewHolder.txtNameProduct.text = product.name

        } catch (npexp: NullPointerException) {
            npexp.printStackTrace()
        }

        // Only the first combination's verified-purchase flag decides the badge; a missing flag
        // hides it.
        if (product.combinations?.get(0)?.is_verified_purchase != null) {
            setTrustedReview(product.combinations?.get(0)?.is_verified_purchase)
        } else {
            viewHolder.trustedReview.visibility = View.GONE
        }



        // && binds tighter than ||, so this hides the row when the classification is
        // "bundle_virtual" or "gwp". Nothing in setData makes the row visible again.
        if (product.classification != null && product.classification == "bundle_virtual" || product.classification == "gwp") {
            viewHolder.linearProductDrownContent.visibility = View.GONE
        }


        // The row is also hidden when the default category has no rating types, whether that list
        // is null or empty.
        if (product.default_category?.rating_types.isNullOrEmpty()) {
            viewHolder.linearProductDrownContent.visibility = View.GONE
        }



        // A NaN average leaves the rating bar as it was. A bundle_virtual product hides the bar
        // even when it has a valid average.
        if (product.review_stats?.average_rating != null && !product.review_stats?.average_rating?.isNaN()!!) {
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingBar.visibility = View.GONE
            } else {
                viewHolder.ratingBar.visibility = View.VISIBLE
                setRating(parseRating(product.review_stats?.average_rating?.toFloat()!!))
            }
        }

        // The count is shown only for a positive total; zero or null leaves the text view
        // unchanged.
        if (product.review_stats?.total_reviews != null && product.review_stats?.total_reviews!! > 0) {
            if (product.classification == "bundle_virtual") {
                viewHolder.textRatingBar.visibility = View.GONE
            } else {
                viewHolder.textRatingBar.visibility = View.VISIBLE
                setRatingCount(product.review_stats?.total_reviews.toString())
            }
        }

        // For a product already reviewed, the badge is reused as a "reviewed" label with no icon.
        // The other views fade to 30 percent, and the row is disabled so its click listener does
        // not fire.
        if (product.is_reviewed) {
            viewHolder.trustedReview.visibility = View.VISIBLE
            viewHolder.trustedReview.text = ctx.resources?.getString(R.string.reviwed)
            viewHolder.trustedReview.setTextColor(ContextCompat.getColor(ctx, R.color.pig_pink))
            viewHolder.trustedReview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            viewHolder.txtNameManufacturer.alpha = 0.3F
            viewHolder.txtNameProduct.alpha = 0.3F
            viewHolder.ratingBar.alpha = 0.3F
            viewHolder.textRatingBar.alpha = 0.3F
            viewHolder.imgProduct.alpha = 0.3F
            viewHolder.linearProductDrownContent.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.transparent
                )
            )
            viewHolder.linearProductDrownContent.isEnabled = false

        } else {
            // This runs after the verified-purchase check above, so an unreviewed product always
            // ends with the badge hidden. The background and enabled state set in the reviewed
            // branch are not restored here.
            viewHolder.trustedReview.visibility = View.GONE
            viewHolder.txtNameManufacturer.alpha = 1F
            viewHolder.txtNameProduct.alpha = 1F
            viewHolder.ratingBar.alpha = 1F
            viewHolder.textRatingBar.alpha = 1F
            viewHolder.imgProduct.alpha = 1F
        }
        // The context must be a WriteReviewContainerActivity, or the casts below throw
        // ClassCastException. The product is stored statically first so that the fragment being
        // loaded can read it.
        viewHolder.linearProductDrownContent.setOnClickListener {
            WriteReviewContainerActivity.productSocoPojo = product
            // Grouping by precedence: (combinations, attributes and size all non-null) or shade
            // non-null or variant non-null opens the combination fragment. Otherwise
            // RatingFragment is loaded under the tag "RatingFragment".
            if (product.combinations != null && product.combinations?.get(0)?.attributes != null && product.combinations?.get(0)?.attributes?.size != null ||
                product.combinations?.get(0)?.attributes?.shade != null ||
                product.combinations?.get(0)?.attributes?.variant != null
            ) {
                (ctx as WriteReviewContainerActivity).loadFragment(
                    WriteReviewCombinationFragment.newInstance(
                        backToPreviousScreen
                    )
                )
            } else {
                (ctx as WriteReviewContainerActivity).loadFragment(
                    RatingFragment.newInstance(
                        backToPreviousScreen
                    ), "RatingFragment"
                )
            }
        }


    }

    /**
     * Extends RecyclerView.ViewHolder only to keep references to the inflated views; it is created
     * once per view in init.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgProduct: AppCompatImageView
        var imgRemoveProduct: AppCompatImageView
        var txtNameManufacturer: TextViewBrandon
        var txtNameProduct: TextViewBrandon
        var textRatingBar: TextViewBrandon
        var trustedReview: TextViewBrandon
        var linearProductDrownContent: LinearLayout
        var linearRatingBar: LinearLayout
        var ratingBar: RatingBar
        var frameProductDropDown: FrameLayout

        /**
         * Each ID is looked up in the inflated product_drop_down_content layout.
         */
        init {
            imgProduct = view.findViewById(R.id.img_product)
            imgRemoveProduct = view.findViewById(R.id.img_remove_product)
            txtNameManufacturer = view.findViewById(R.id.txt_name_manufacturer)
            txtNameProduct = view.findViewById(R.id.txt_name_product)
            textRatingBar = view.findViewById(R.id.text_rating_count)
            trustedReview = view.findViewById(R.id.text_trusted_review)
            linearProductDrownContent =
                view.findViewById(R.id.linear_product_drown_content)
            linearRatingBar = view.findViewById(R.id.linear_rating_bar)
            ratingBar = view.findViewById(R.id.rating_bar)
            frameProductDropDown = view.findViewById(R.id.frame_product_drop_down)
        }
    }
}
