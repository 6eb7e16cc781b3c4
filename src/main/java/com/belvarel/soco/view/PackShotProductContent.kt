/*
 * Shows one product as a compact card. setData fills the inflated pack_shot_product_content layout
 * from a Product: its first image, brand, name, rating, a shortened review count and an attribute
 * line for its first combination. Every constructor runs init, which inflates the layout and
 * builds the ViewHolder and AddToBagUtil, so setData works only after construction. Discount,
 * price, new-label and wishlist views are always hidden. Tapping the card opens QuickViewActivity
 * with the product, its first combination and the bundle name as extras.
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
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.QuickViewActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.AddToBagUtil
import java.util.Locale

class PackShotProductContent : FrameLayout {

    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    private var addToBagUtil: AddToBagUtil? = null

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
     * Inflating must come before creating the ViewHolder, because its lookups find the child views
     * that inflate has just attached to this layout.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.pack_shot_product_content, this)
        viewHolder = ViewHolder(this)
        addToBagUtil = AddToBagUtil(ctx)
    }

    fun setData(
        product: Product?,
        productBundleName: String?
    ) {
        // A null product leaves every view as it was, including any click listener set by an
        // earlier call.
        if (product == null) return

        // Only the first image is used. With no images, or a first image without a url, the
        // bundled default drawable is shown instead.
        val image = if (!product?.images.isNullOrEmpty()) {
            product?.images?.first()
        } else {
            null
        }
        if (image?.url != null) {
            ImageUtils.setImageByUrlAndCache(
                ctx,
                viewHolder.productImg,
                image.url
            )
        } else {
            viewHolder.productImg.setImageResource(R.drawable.ic_default_product_2)
        }

        // None of these price, badge or wishlist views is made visible anywhere in this class, so
        // the card never shows pricing.
        viewHolder.discountBubble.visibility = View.GONE
        viewHolder.labelNew.visibility = View.GONE
        viewHolder.wishListBtn.visibility = View.GONE

        viewHolder.priceBeforeDiscount.visibility = View.GONE
        viewHolder.labelNew.visibility = View.GONE
        viewHolder.effectivePrice.visibility = View.GONE
        viewHolder.discountText.visibility = View.GONE

        //brand name
        if (product?.brand != null && !product.brand?.name.isNullOrEmpty()) {
            // The brand and product name are written only when non-empty. Otherwise the text views
            // keep what they held before, which matters when a card is filled again.
            viewHolder.brandName.text = product.brand?.name
        }

        //product name
        if (!product?.name.isNullOrEmpty()) viewHolder.productName.text = product?.name

        //product rating
        viewHolder.productRating.rating = product?.review_stats?.average_rating?.toFloat() ?: 0f

        //ratings count
        if (product?.review_stats?.total_reviews == null) {
            // This writes 0 back into the product's own review_stats, so the caller's model object
            // is changed.
            product?.review_stats?.total_reviews = 0
        }

        var ratings = "(${product?.review_stats?.total_reviews})"
        viewHolder.reviewText.text = ratings

        // Counts of 1000 or more are shown in thousands with one decimal and a comma, and a zero
        // decimal is dropped. For example, 1234 gives "1.2" and then "(1,2k)", while 2000 gives
        // "2.0", whose decimal "0" is cut, giving "(2k)". Below 1000 the plain count set above
        // stays, for example "(87)".
        if ((product?.review_stats?.total_reviews ?: 0) >= 1000) {
            val roundVal =
                String.format(Locale.US, "%.1f", (product?.review_stats?.total_reviews ?: 0) / 1000.0f)
            var value = roundVal

            if (roundVal.contains(".")) {
                value = roundVal.replace(".", ",")
                val arraySplit = value.split(",")
                if (arraySplit.size > 1) {
                    val afterDecimal = arraySplit[1]
                    if (afterDecimal.contains("0")) value = arraySplit[0]
                }
            }

            ratings = "(${value}k)"
            viewHolder.reviewText.text = ratings
        }

        // more options
        if (product?.combinations != null) {
            // "More options" appears only when the product has at least two combinations.
            if (product.combinations?.size!! > 1) {
                viewHolder.moreOptions.visibility = View.VISIBLE
            } else {
                viewHolder.moreOptions.visibility = View.GONE
            }
        } else {
            viewHolder.moreOptions.visibility = View.GONE
        }

        //for showing combinations
        val combinations = product?.combinations
        if (combinations != null && combinations.isNotEmpty() && combinations[0].attributes != null) {
            // The attribute line text comes from AddToBagUtil for the first combination's
            // attributes, and the line is hidden when that text is null or empty.
            val sequence = addToBagUtil?.getCombinationValue(combinations[0].attributes)
            if (sequence.isNullOrEmpty()) {
                viewHolder.attributeValueTv.visibility = View.GONE
            } else {
                viewHolder.attributeValueTv.text = sequence
                viewHolder.attributeValueTv.visibility = View.VISIBLE
            }
        } else {
            viewHolder.attributeValueTv.visibility = View.GONE
        }

        // Each call replaces the previous listener. The combination extra is left out when there
        // are no combinations, and a null bundle name is sent as an empty string.
        viewHolder.itemView.setOnClickListener {
            val intent = Intent(ctx, QuickViewActivity::class.java)
            intent.putExtra("product", product)

            val firstCombination = product?.combinations

            if (firstCombination != null && firstCombination.isNotEmpty()) {
                intent.putExtra("combination", firstCombination[0])
            }

            intent.putExtra("productBundleName", productBundleName ?: "")

            ctx.startActivity(intent)
        }

    }

    /**
     * Caches the child views looked up once in init. This layout is its itemView, which is where
     * setData attaches the click listener.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val productGridLayout: LinearLayout = view.findViewById(R.id.productGridLayout)
        val innerLayout: LinearLayout = view.findViewById(R.id.innerLayout)

        val productImg: ImageView = view.findViewById(R.id.product_img)
        val discountBubble: AppCompatTextView = view.findViewById(R.id.discount_bubble)
        val wishListBtn: ImageView = view.findViewById(R.id.wish_list_btn)
        val labelNew: AppCompatTextView = view.findViewById(R.id.labelNew)


        val brandName: TextViewBrandon = view.findViewById(R.id.brand_name)
        val productName: TextViewBrandon = view.findViewById(R.id.product_name)

        val effectivePrice: TextViewBrandon = view.findViewById(R.id.effective_price)
        val priceBeforeDiscount: TextViewPrice = view.findViewById(R.id.price_before_discount)
        val discountText: TextViewBrandon = view.findViewById(R.id.discount_text)

        val moreOptions: TextViewBrandon = view.findViewById(R.id.more_options)

        val productRating: AppCompatRatingBar = view.findViewById(R.id.product_rating)
        val ratingText: TextViewBrandon = view.findViewById(R.id.ratingText)
        val reviewText: TextViewBrandon = view.findViewById(R.id.review_text)
        val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)

        val attributeValueTv: TextView = view.findViewById(R.id.attribute_value_tv)
    }
}
