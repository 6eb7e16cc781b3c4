/*
 * Fills a product card from a product, an optional image URL, an optional selected combination and
 * a combination name, then renders that card into a bitmap for sharing. The setters only store
 * values. setData copies them into the inflated layout, and getSharedBitmap measures, lays out and
 * draws the card off screen. Callers therefore set data first, then call setData, then
 * getSharedBitmap. A bitmap taken before setData shows the layout without the product's data.
 */
package com.belvarel.soco.ui.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewStrike
import java.util.Locale
import kotlin.math.roundToInt
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ShareProductView : FrameLayout {

    /**
     * When this is non-blank, it takes priority over the product's first image URL.
     */
    private var imageUrl: String? = null
    private var shareProduct: Product? = null
    private var combinations: Combinations? = null
    private var combinationName: String? = null
    private var sharedBitmap: Bitmap? = null
    /**
     * Holds the root returned by inflating with this view as parent and attached, so it is this
     * view itself. That is why view!!.findViewById and the plain findViewById calls below reach
     * the same children.
     */
    private var view: View? = null
    /**
     * Set in init by every constructor, so it is ready before any other method runs.
     */
    private lateinit var ctx: Context
    private var imageUtils: ImageUtils? = null

    /**
     * A null product is ignored and any earlier product is kept. setCombination and
     * setCombinationName behave the same way.
     */
    fun setProduct(product: Product?) {
        if (product != null) {
            shareProduct = product
        }
    }

    fun setProductImage(url: String) {
        imageUrl = url
    }

    fun setCombination(selectedCombination: Combinations?) {
        if (selectedCombination != null) {
            combinations = selectedCombination
        }
    }

    fun setCombinationName(selectedCombinationName: String?) {
        if (selectedCombinationName != null) {
            combinationName = selectedCombinationName
        }
    }

    /**
     * This is the only step that writes to child views. Call it again after changing any setter
     * value.
     */
    fun setData() {
        setProductDetail()
    }

    /**
     * Measures the view at exactly the screen size, but lays it out and draws it at a height of
     * 1.78 times the screen width. For a 1080 px wide screen that height is 1922.4, which rounds
     * to 1922. If any step throws, the stack trace is printed and the result is null, or the
     * bitmap if it was already created.
     */
    private fun getScreenShot(screenView: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val displayMetrics: DisplayMetrics = ctx.resources.displayMetrics

            screenView.measure(
                View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                    displayMetrics.heightPixels, View.MeasureSpec.EXACTLY))

            screenView.layout(
                0, 0, screenView.getMeasuredWidth(), (displayMetrics.widthPixels * 1.78f).roundToInt())

            // Create the bitmap at the measured width with a height of 1.78 times the screen width
            bitmap = Bitmap.createBitmap(screenView.measuredWidth, (displayMetrics.widthPixels * 1.78f).roundToInt(), Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            screenView.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Takes a fresh capture on each call and caches it in sharedBitmap. Because view is set in
     * init, the cached value is only returned unchanged if the capture step is skipped.
     */
    fun getSharedBitmap(): Bitmap? {
        if (view != null)
            sharedBitmap = getScreenShot(view!!)
        return sharedBitmap
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Inflating with this as parent attaches the layout's children directly under this
     * FrameLayout.
     */
    private fun init(context: Context) {
        ctx = context
        view = inflate(context, R.layout.view_share_product_ig, this)
        imageUtils = ImageUtils()
    }

    @SuppressLint("SetTextI18n")
    private fun setProductDetail() {

        if (shareProduct != null) {
            // The image is chosen in this order: a non-blank imageUrl, then the product's first
            // image if it has a URL. If neither exists, the image view keeps whatever it showed
            // before.
            if (imageUrl != null && !imageUrl?.isBlank()!!) {
                ImageUtils.setImageByUrlAndCache(ctx, view!!.findViewById<AppCompatImageView>(R.id.product_iv), imageUrl)
            } else if (shareProduct?.images != null && shareProduct?.images?.isNotEmpty() == true && shareProduct?.images?.get(0) != null && shareProduct?.images?.get(0)?.url != null) {
                ImageUtils.setImageByUrlAndCache(ctx, view!!.findViewById<AppCompatImageView>(R.id.product_iv), shareProduct?.images?.get(0)?.url)
            }

            view!!.findViewById<TextViewBrandon>(R.id.tv_brand_name).text = shareProduct?.brand?.name ?: ""
            view!!.findViewById<TextViewBrandon>(R.id.tv_product_name).text = shareProduct?.name ?: ""
            // A missing average rating shows as zero stars and is displayed as 0.0.
            view!!.findViewById<MaterialRatingBar>(R.id.product_rating_bar).rating = shareProduct?.review_stats?.average_rating?.toFloat()
                ?: 0.0f
            val reviewText: Double = (shareProduct?.review_stats?.average_rating ?: 0.0)
            // Rounds to one decimal place. For example, 4.36 becomes 43.6, then 44, then 4.4.
            val reviewTextRounded = (reviewText * 10.0).roundToInt() / 10.0
            view!!.findViewById<TextViewBrandon>(R.id.product_rating_tv).setText(reviewTextRounded.toString())
            // Prices come from the selected combination first. Without one, they come from the
            // product if it is active. Otherwise every price view is hidden.
            if (combinations != null) {
                findViewById<TextViewBrandon>(R.id.effective_price).visibility = View.VISIBLE
                findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.effective_price).text = Utils.showPrice(combinations!!.price_after_discount.toString())
                findViewById<TextViewStrike>(R.id.price_before_discount).text = Utils.showPrice(combinations!!.price.toString())
                // When there is no discount, the struck-out original price is hidden and the
                // effective price is shown in black. Otherwise the discounted price is shown in
                // gamificationPink.
                if (combinations!!.price == combinations!!.price_after_discount) {
                    findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx,
                            R.color.black))
                } else {
                    findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx,
                            R.color.gamificationPink))
                }
            } else if (shareProduct?.is_active_in_sociolla == true) {
                // For example, a discount_percentage of "20" gives "20%". The "0" fallback is not
                // displayed, because the check below hides that case.
                val discountPercentage: String = if (shareProduct?.discount_percentage == null || shareProduct?.discount_percentage?.length == 0) {
                    "0"
                } else {
                    shareProduct?.discount_percentage.toString()
                } + "%"
                // The bubble shows the percentage if there is one. If not, it shows the uppercase
                // sale label for products on sale, and otherwise it is hidden.
                if (!TextUtils.isEmpty(shareProduct?.discount_percentage)) {
                    findViewById<TextViewBrandon>(R.id.discount_bubble).text = discountPercentage
                    findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.VISIBLE
                } else if (shareProduct?.is_sale == true) {
                    findViewById<TextViewBrandon>(R.id.discount_bubble).text = ctx.resources.getString(R.string.sale).uppercase(Locale.ROOT)
                    findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.VISIBLE
                } else {
                    findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.GONE
                }
                // These defaults apply before the range branches below override visibility and
                // color.
                findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.VISIBLE
                findViewById<TextViewStrike>(R.id.price_before_discount).maxLines = 1
                findViewById<TextViewStrike>(R.id.price_before_discount).ellipsize = TextUtils.TruncateAt.END
                // A discounted range becomes the effective price. If an original range also
                // exists, that range is shown struck through and the effective price turns
                // gamificationPink. If not, only the effective price is shown, in black.
                if (!shareProduct?.price_after_discount_range.isNullOrEmpty()) {
                    findViewById<TextViewBrandon>(R.id.effective_price).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.effective_price).text = shareProduct?.price_after_discount_range
                    if (!shareProduct?.price_range.isNullOrEmpty()) {
                        findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.VISIBLE
                        findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                        findViewById<TextViewStrike>(R.id.price_before_discount).maxLines = 1
                        findViewById<TextViewStrike>(R.id.price_before_discount).ellipsize = TextUtils.TruncateAt.END
                        findViewById<TextViewStrike>(R.id.price_before_discount).setStrike()
                        findViewById<TextViewStrike>(R.id.price_before_discount).text = shareProduct?.price_range
                    } else {
                        findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                        findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.GONE
                    }
                } else if (!shareProduct?.price_range.isNullOrEmpty()) {
                    findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.effective_price).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.effective_price).text = shareProduct?.price_range
                    if (shareProduct?.price_range!!.contains("-")) {
                        findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                    } else {
                        findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                    }
                } else {
                    findViewById<TextViewBrandon>(R.id.effective_price).visibility = View.GONE
                    findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.black))
                }
                if (shareProduct?.combinations?.isNotEmpty() == true && shareProduct?.combinations?.size!! > 1) {
                    for (combination in shareProduct?.combinations!!.iterator()) {
                        if (combination.deduction_type != null) {
                            if (combination.deduction_amount != null) continue
                            combination.deduction_percentage
                        }
                    }
                }
            } else {
                // Inactive products show no bubble and no prices.
                findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.effective_price).visibility = View.GONE
                findViewById<TextViewStrike>(R.id.price_before_discount).visibility = View.GONE
                findViewById<TextViewBrandon>(R.id.effective_price).setTextColor(ContextCompat.getColor(ctx, R.color.black))
            }
        }
        // The name view is only ever made visible here. A blank or missing name leaves the view at
        // the visibility the layout gives it.
        if (combinationName != null && !combinationName?.isBlank()!!) {
            view!!.findViewById<TextViewBrandon>(R.id.combination_name)
                .text = combinationName.toString()
            view!!.findViewById<TextViewBrandon>(R.id.combination_name).visibility = View.VISIBLE
        }

        // This runs after the product branches, so with a combination set its visibility for the
        // discount bubble wins. With no combination set, the product branch's bubble is kept.
        if (combinations != null && combinations?.deduction_type.isNullOrEmpty()) {
            view!!.findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.GONE
        } else if (combinations != null) {
            view!!.findViewById<TextViewBrandon>(R.id.discount_bubble).visibility = View.VISIBLE
            if ((combinations?.deduction_type.equals("amount", true))) {
                view!!.findViewById<TextViewBrandon>(R.id.discount_bubble).text = context.getString(R.string.sale)
                Utils.showPrice(combinations?.deduction_amount.toString())
            } else {
                val mString: String = (combinations?.deduction_percentage.toString()) + "%"
                view!!.findViewById<TextViewBrandon>(R.id.discount_bubble).text = mString
            }
        }
    }
}
