/*
 * A reusable card that shows one recently bought product with a prompt to review it. Each
 * constructor inflates the section layout into this view and builds a ViewHolder that finds the
 * child views and tints the rating stars. Call setData afterwards to fill in the image, brand and
 * name and to wire two taps. Tapping the product area opens the write-review screen, and tapping
 * the cancel icon passes the product back to the caller.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity

class RecentlyBoughtCustomLayout : FrameLayout {
    private var ctx: Context? = null
    private var imageUtils: ImageUtils? = null
    var viewHolder: ViewHolder? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * All three constructors end up here, so ctx and viewHolder are set before setData runs.
     * inflate attaches the layout directly to this FrameLayout, so the ViewHolder finds its
     * children inside it.
     */
    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()

        inflate(context, R.layout.recently_bought_section, this)

        viewHolder = ViewHolder(this)
    }

    /**
     * When offline it shows a toast and stops. Otherwise it starts WriteReviewContainerActivity
     * with the product extras, but only when DialogAlertReview.checkIfDialogToShow returns false.
     */
    private fun openWriteReviewScreen(data: Product?, dataSize: Int?) {
        if (ctx != null) {

            if (!NetworkUtils.isNetworkConnected(ctx!!)) {
                Utils.showToast(ctx, resources.getString(R.string.connection_error))
                return
            }

            if (!DialogAlertReview.checkIfDialogToShow(ctx as Context)) {
                BaseApplication.eventTracker("PD", "PD-" + data?.name + "-Write Review")
                val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
                intent.putExtra("product_name", data?.name)
                // A null product or a null id falls back to 0 and is sent as "0"; an id of 42 is
                // sent as "42".
                intent.putExtra("SOCIOLLA_ID", (if (data != null && data.my_sociolla_sql_id != null) data.my_sociolla_sql_id else 0).toString())
                // With a null product, data?.id is null, and Kotlin's toString() on null yields
                // the text "null".
                intent.putExtra("id_product", data?.id.toString())
                intent.putExtra("combination_id", data?.default_combination?._id)
                intent.putExtra("isPack", true)
                intent.putExtra("isExpert", data?.is_expert_reviewer)
                intent.putExtra("isFromShareExp", true)
                // Only a list of exactly one product adds the redirect-to-review-tab extra; a null
                // size or any other size leaves it unset.
                if (dataSize != null && dataSize == 1)
                    intent.putExtra("redirectToReviewTab", true)
                ctx?.startActivity(intent)
            }
        }
    }


    /**
     * Binds one product. dataSize is only passed on to the write-review screen, and a null
     * onButtonClickListener makes the cancel icon do nothing.
     */
    fun setData(data: Product, dataSize: Int?, onButtonClickListener: ((product: Product) -> Unit)? = null) {
        // The first image is used only when the list is non-empty and its first entry has a URL.
        // Otherwise the default drawable is set, so a reused card does not keep the previous
        // product's picture.
        if (!data.images.isNullOrEmpty() && data.images?.get(0) != null && data.images?.get(0)?.url != null) {
            if (ctx != null)
                viewHolder?.productImage?.let { ImageUtils.setImageByUrlAndCache(ctx!!, it, data.images?.get(0)?.url) }
        } else {
            // No usable image URL: show the default product image
            if (viewHolder?.productImage != null) {
                viewHolder?.productImage?.setImageResource(R.drawable.ic_default_product_2)
            }

        }

        // A missing brand or name shows as empty text rather than keeping the earlier product's
        // text.
        viewHolder?.brandName?.text = (data.brand?.name ?: "")
        viewHolder?.productName?.text = (data.name ?: "")
        // Both listeners are replaced on every bind and capture this call's product and dataSize.
        viewHolder?.productDetailLayout?.setOnClickListener { openWriteReviewScreen(data, dataSize)}
        viewHolder?.cancelIcon?.setOnClickListener {
            if(onButtonClickListener!=null) {
                onButtonClickListener(data)
            }
        }



    }

    /**
     * Holds the inflated child views, although it lives inside this layout rather than a
     * RecyclerView adapter. Its init block also styles the rating bar once per card.
     */
    @SuppressLint("ObsoleteSdkInt")
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var productImage: AppCompatImageView
        internal var brandName: TextView
        internal val productName: TextView
        internal val writeReviewText: TextView
        internal val productRating: AppCompatRatingBar
        internal val cancelIcon: AppCompatImageView
        internal val productDetailLayout: ConstraintLayout

        init {
            productImage = view.findViewById(R.id.productImage)
            brandName = view.findViewById(R.id.brandName)
            productName = view.findViewById(R.id.product_name)
            writeReviewText = view.findViewById(R.id.write_review_text)
            cancelIcon = view.findViewById(R.id.cancel_icon)
            productRating = view.findViewById(R.id.productRating)
            productDetailLayout = view.findViewById(R.id.productDetailLayout)

            // A RatingBar's progress drawable is a layer list. Layer 2, the filled stars, gets the
            // rose color, and layer 0, the empty background, gets the gray.
            val stars = productRating.progressDrawable as LayerDrawable

            val colors = ContextCompat.getColor(BaseApplication.getInstance(), R.color.gray_secondary)
            val colorfilter = ContextCompat.getColor(BaseApplication.getInstance(), R.color.colorRosePink)
            // On API 29 and above a BlendModeColorFilter is used; older versions use the
            // PorterDuff overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stars.getDrawable(2).setColorFilter(BlendModeColorFilter(colorfilter, BlendMode.SRC_IN))
            } else {
                stars.getDrawable(2).setColorFilter(colorfilter, PorterDuff.Mode.SRC_ATOP)
            }
            // setTint needs API 21; below that, a SRC_ATOP color filter applies the gray instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                stars.getDrawable(0).setTint(colors)
            } else {
                stars.getDrawable(0).setColorFilter(colors, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
