/*
 * Renders one product card: construction inflates the item layout and caches its child views in a
 * ViewHolder. setData then fills the image, brand, name, rating, review count and quantity from a
 * Product. The review count is shortened to thousands above 1000. The quick-view label opens a
 * QuickViewFragment dialog for the same product on the hosting activity.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.fragment.QuickViewFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Product
import java.util.Locale

class CuratedPackView : FrameLayout {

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

    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    /**
     * Every constructor calls this. The ViewHolder must be built after inflate so that its
     * findViewById calls find the inflated children, and ctx must be set before setData uses it.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.curated_pack_item, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * A null count returns early and leaves the previous text. Counts above 1000 are formatted to
     * one decimal: 1234 gives "1.2", then "1,2", shown as "(1,2 k)", while 2000 gives "(2 k)".
     * Exactly 1000 stays "(1000)".
     */
    private fun setReviewText(totalReviews: Int?) {
        if (totalReviews == null) return
        val reviewText = if (totalReviews > 1000) {
            var valueInK = "" + String.format(Locale.US, "%.1f", (totalReviews / 1000f))
            if (valueInK.contains(".")) {
                valueInK = valueInK.replace(".", ",")
                val valueInK_split = valueInK.split(",")
                // Drop a zero decimal part, e.g. "1,0" becomes "1"
                if (valueInK_split.size > 1 && valueInK_split[1].contains("0")) {
                    valueInK = valueInK_split[0]
                }
            }
            "($valueInK k)"
        } else {
            "($totalReviews)"
        }
        viewHolder.txtRatingValue.text = reviewText
    }

    internal fun setData(product: Product) {
        // Only the first image of the first combination is used; a missing list or an empty url
        // leaves the image view untouched.
        if (!product.combinations.isNullOrEmpty() && !product.combinations?.get(0)?.images.isNullOrEmpty()) {
            val imageUrl: String? = product.combinations?.get(0)?.images?.get(0)?.url
            if (!imageUrl.isNullOrEmpty())
                ImageUtils.setImageByUrl(ctx, viewHolder.imgProduct, imageUrl)
        }

        viewHolder.txtBrand.text = product.brand?.name
        viewHolder.txtProductName.text = product.name
        val stats = product.review_stats
        setReviewText(stats?.total_reviews)
        val averageRating = product.review_stats?.average_rating
        // A null or NaN average leaves the bar at whatever rating it already had.
        if (averageRating != null && averageRating.isNaN().not()) {
            viewHolder.ratingBar.rating = averageRating.toFloat()
        }
        // Counts above 1 show the qty label followed by, for example, "3 Pcs". A null, 0 or 1
        // hides the text with INVISIBLE, so the card keeps its space.
        product.quantity?.let {
            if (it > 1) {
                viewHolder.txtQuantity.visibility = View.VISIBLE
                viewHolder.txtQuantity.text =
                    ctx.resources?.getString(R.string.qty) + "${product.quantity} Pcs"
            } else {
                viewHolder.txtQuantity.visibility = View.INVISIBLE
            }
        } ?: run {
            viewHolder.txtQuantity.visibility = View.INVISIBLE
        }
        viewHolder.txtQuickView.setOnClickListener {
            val quickViewFragment = QuickViewFragment.newInstance(product)
            // The cast requires the view's context to be an AppCompatActivity; any other context
            // throws ClassCastException on click.
            quickViewFragment.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                ctx.resources?.getString(R.string.quick_view_fragment)
            )
        }
    }

    /**
     * Holds only the looked-up child views of this card, and the lookups run once, at
     * construction.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imgProduct: ImageView = view.findViewById(R.id.imgProduct)
        val txtBrand: TextViewBrandon = view.findViewById(R.id.txtBrand)
        val ratingBar: AppCompatRatingBar = view.findViewById(R.id.ratingBar)
        val txtRatingValue: TextViewBrandon = view.findViewById(R.id.txt_rating)
        val txtQuantity: TextViewBrandon = view.findViewById(R.id.txt_quantity)
        val txtQuickView: TextViewBrandon = view.findViewById(R.id.txt_quick_view)
        val txtProductName: TextViewBrandon = view.findViewById(R.id.txt__product_name)

    }
}
