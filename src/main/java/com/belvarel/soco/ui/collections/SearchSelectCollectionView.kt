/*
 * Renders one product tile in a selectable collection list: image, brand, name, average rating and
 * review count, plus a checkbox. Construction inflates the item layout into this view and builds
 * viewHolder from it, so setData can be called right away and again whenever a different product
 * is bound. Toggling the checkbox does not change any list here; it posts an add or remove
 * CartEvent on the default EventBus for subscribers elsewhere to update the selection. Products
 * classified as "bundle_virtual" get their rating bar, average and count hidden.
 */
package com.belvarel.soco.ui.collections

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.cart.CartEvent
import com.belvarel.soco.model.product.Product
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import kotlin.math.pow
import kotlin.math.roundToLong

class SearchSelectCollectionView : FrameLayout {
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

    /**
     * Kept from init and used for image loading in setData.
     */
    private lateinit var ctx: Context
    /**
     * Assigned in init, so it is always set before setData runs.
     */
    internal lateinit var viewHolder: ViewHolder

    private fun init(ctx: Context) {
        this.ctx = ctx
        inflate(ctx, R.layout.item_recommended_collection, this)
        // Fills the parent's width and wraps its content's height.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The holder takes this FrameLayout as its item view, so each child view is looked up only
        // once.
        viewHolder = ViewHolder(this)
    }


    // Rounds the rating to one decimal place
    private fun parseRating(rating: Float): Float {
        // The multiplier is 10, so 4.26 becomes 42.6, rounds to 43 and returns 4.3.
        val multiplier = 10.0.pow(1).toInt()
        val roundedRating = (rating * multiplier).roundToLong()
        return ((roundedRating.toDouble()) / multiplier).toFloat()
    }

    // Shows counts above 1000 in thousands, e.g. "(1,5K)", dropping a zero fraction
    private fun setRatingCount(ratingCount: String) {
        // Non-numeric text throws NumberFormatException. For example, 1500 gives "(1,5K)", 2000
        // gives "(2K)", and 1000 or less is shown whole, e.g. "(1000)". The format uses a "."
        // decimal whatever the device locale.
        viewHolder.ratingCount.text =
            if (ratingCount.isNotEmpty() && ratingCount.toInt() > 1000) {
                "(" + String.format(Locale.US, "%.1f", ratingCount.toInt() / 1000f).let {
                    if (it.contains(".")) {
                        val newS = it.replace(".", ",")
                        val splitArray = newS.split(",")
                        if (splitArray.size > 1 && splitArray[1].contains("0")) {
                            splitArray[0]
                        } else {
                            newS
                        }
                    } else {
                        it
                    }
                }.plus("K)")
            } else "($ratingCount)"
    }

    internal fun setData(product: Product, selectedList: ArrayList<Product>) {
        // Uses the first image of default_combination when the product has no images or its first
        // image has a null url. If neither source has an image, the image view is left untouched.
        if (product.images.isNullOrEmpty() || product.images?.get(0)?.url == null) {
            if (product.default_combination?.images?.isNotEmpty() == true) {
                ImageUtils.setImageByUrl(
                    ctx,
                    viewHolder.productImage,
                    product.default_combination?.images?.get(0)?.url
                )
            }
        } else ImageUtils.setImageByUrl(
            ctx,
            viewHolder.productImage,
            product.images?.get(0)?.url
        )

        viewHolder.manufactureName.text = product.brand?.name ?: ""
        viewHolder.productName.text = product.name ?: ""
        // A null or NaN average leaves the rating views' visibility and values as they were.
        product.review_stats?.average_rating?.apply {
            if (!isNaN()) {
                if (product.classification == "bundle_virtual") {
                    viewHolder.ratingBarProduct.visibility = View.GONE
                    viewHolder.ratingAverage.visibility = View.GONE

                } else {
                    viewHolder.ratingBarProduct.visibility = View.VISIBLE
                    viewHolder.ratingAverage.visibility = View.VISIBLE
                    viewHolder.ratingBarProduct.rating = parseRating(this.toFloat())
                    // The text is read back from the bar after setting it, so it shows whatever
                    // value the bar stored.
                    viewHolder.ratingAverage.text = viewHolder.ratingBarProduct.rating.toString()
                }
            }
        }

        // The old listener is cleared first, so restoring the checked state for a newly bound
        // product does not post a cart event.
        viewHolder.productSelection.setOnCheckedChangeListener(null)
        // Membership uses Product equality against the caller's selected list.
        viewHolder.productSelection.isChecked = selectedList.contains(product)
        // Posts an add/remove cart event for the toggled product
        viewHolder.productSelection.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                EventBus.getDefault().post(
                    CartEvent(CartEvent.SELECT_PRODUCT_COLLECTION, product, "add")
                )
            } else {
                EventBus.getDefault().post(
                    CartEvent(CartEvent.SELECT_PRODUCT_COLLECTION, product, "remove")
                )
            }

        }

        // Runs only when total_reviews is non-null; otherwise the count view keeps its earlier
        // state.
        product.review_stats?.total_reviews?.apply {
            if (product.classification == "bundle_virtual") {
                viewHolder.ratingCount.visibility = View.GONE

            } else {
                viewHolder.ratingCount.visibility = View.VISIBLE
                setRatingCount(product.review_stats?.total_reviews.toString())
            }

        }

    }

    /**
     * Holds the tile's child views, found once by id in the layout inflated in init.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: AppCompatImageView = itemView.findViewById(R.id.product_image)
        val manufactureName: TextView = itemView.findViewById(R.id.manufacture_name)
        val productName: TextView = itemView.findViewById(R.id.product_name)
        val ratingCount: TextView = itemView.findViewById(R.id.ratingCount)
        val ratingAverage: TextView = itemView.findViewById(R.id.txt_rating_point)
        val ratingBarProduct: AppCompatRatingBar = itemView.findViewById(R.id.ratingBarProduct)
        val productSelection: AppCompatCheckBox = itemView.findViewById(R.id.productSelection)
    }
}
