/*
 * Renders one flash-sale product card and wires its taps: the layout is inflated into this frame
 * and its child views are cached in a ViewHolder, and setData then fills that holder from a
 * FlashSaleProduct. setData first picks a state from whether the sale has started or ended and
 * from the remaining quota, which sets the stock label and the progress bar. It then picks image
 * and price text from the product's combinations. It also attaches listeners for add-to-bag,
 * opening the product or gift-card screen, and toggling the wishlist. The fields flag, pageSouce
 * and viewHolder.showProductActionButton are kept between calls, and the add-to-bag tap reads flag
 * and pageSouce at tap time, not when the listener was set.
 */
package com.belvarel.soco.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.model.product.Attributes
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.wishlist.Data
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class FlashSaleBrandContentLayout : FrameLayout {

    /**
     * Set by init from every constructor, so it is ready before setData or any other public method
     * runs.
     */
    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    /**
     * Passed to AddToBagUtil.addToBag when the action button is tapped. setData sets it to true
     * only when the product has more than one combination and every one of them is a flash-sale
     * combination. When combinations is null or empty it keeps whatever value it had before, which
     * starts as true.
     */
    var flag = true
    /**
     * Sent with the add-to-cart tracking event. It is changed only through setPageSourceScreen and
     * read when the button is tapped, so it can be set before or after setData.
     */
    var pageSouce = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Looks up each child view once with findViewById against the inflated card. Extending
     * RecyclerView.ViewHolder only gives it somewhere to keep these references; the card itself is
     * a plain FrameLayout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Starts false and is only ever set to true, by showProductActionButton. Once it is true,
         * later setData calls on the same view for a started sale keep showing the action button.
         */
        var showProductActionButton = false
        var txtOriginalPriceProduct: TextViewBrandon =
            view.findViewById<TextViewBrandon>(R.id.txt_original_price_product)
        var txtDescProduct: TextViewBrandon =
            view.findViewById<TextViewBrandon>(R.id.txt_desc_product)
        var txtNameProduct: TextViewBrandon =
            view.findViewById<TextViewBrandon>(R.id.txt_name_product)
        var txtDiscProduct: AppCompatTextView =
            view.findViewById<AppCompatTextView>(R.id.txt_disc_product)
        var txtIsStock: TextViewBrandon = view.findViewById<TextViewBrandon>(R.id.txt_isStock)
        var imgStarProduct: ImageView =
            view.findViewById<ImageView>(R.id.img_star_product)
        var imgProduct: ImageView = view.findViewById<ImageView>(R.id.img_product)
        var txtDiscPriceProduct: TextViewPrice =
            view.findViewById<TextViewPrice>(R.id.txt_disc_price_product)
        var linearProductContent: LinearLayout =
            view.findViewById<LinearLayout>(R.id.innerLayout)
        var contentLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.contentLayout)
        var tvFlashSaleValue: TextView = view.findViewById<TextView>(R.id.tvFalshSaleValue)
        var progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        var productActionBtn: TextViewBrandon =
            view.findViewById<TextViewBrandon>(R.id.productActionBtn)
        var txtShadeProduct: TextViewBrandon =
            view.findViewById<TextViewBrandon>(R.id.txt_shade_product)
    }

    /**
     * Builds a label such as "<size label>: 50ml - <shade label>: Red" from the localized strings
     * and the attribute names. When size is present, variant wins over shade as the second part.
     * Without size, only the first of shade, variant or non_specify that is non-null is used. Null
     * attributes, or none of these fields set, gives an empty string.
     */
    private fun getCombinationName(attributes: Attributes?, from: Boolean = false): String {
        val sb = StringBuilder("")
        attributes?.let {
            when {
                // Example: size "50ml", variant "Matte" and shade "Red" all set gives size then
                // variant; the shade is dropped because the inner when stops at its first match.
                it.size != null -> {
                    sb.append(context.getString(R.string.size))
                    sb.append(": ")
                    sb.append(it.size!!.name)
                    when {
                        it.variant != null -> {
                            sb.append(" - ")
                            sb.append(context.getString(R.string.variant))
                            sb.append(": ")
                            sb.append(it.variant!!.name)
                        }
                        it.shade != null -> {
                            sb.append(" - ")
                            sb.append(context.getString(R.string.shade))
                            sb.append(": ")
                            sb.append(it.shade!!.name)
                        }
                    }
                }
                it.shade != null -> {
                    sb.append(context.getString(R.string.shade))
                    sb.append(": ")
                    sb.append(it.shade!!.name)
                }
                it.variant != null -> {
                    sb.append(context.getString(R.string.variant))
                    sb.append(": ")
                    sb.append(it.variant!!.name)
                }
                // setData calls this with from = true, so on this card a combination that only has
                // non_specify yields an empty string and the shade line stays hidden.
                it.non_specify != null -> {
                    if (!from) {
                        sb.append("Non-Specify")
                        sb.append(": ")
                        sb.append(it.non_specify!!.name)
                    }
                }
            }
        }

        return sb.toString()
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
     * The layout must be inflated into this frame before the ViewHolder is built, because the
     * holder's property initializers call findViewById on the child views right away.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.flash_product_brand_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * A null product leaves the card exactly as it was. Every visibility decision below is made
     * from scratch on each call, except flag and showProductActionButton, which carry over, so a
     * reused view can keep state from a previous product.
     */
    fun setData(productPojo: FlashSaleProduct?) {

        productPojo ?: return

        // Hides the button early, but the started-sale branch below sets its visibility again from
        // showProductActionButton, so this only holds when that branch leaves it hidden.
        if (productPojo.from_generic) {
            viewHolder.productActionBtn.visibility = View.GONE
        }

        if (productPojo.brand?.name != null) viewHolder.txtNameProduct.text =
            productPojo.brand?.name

        if (!productPojo.name.isNullOrEmpty()) viewHolder.txtDescProduct.text =
            productPojo.name

        // A gift-card product with an id opens the gift-card screen. Any other product is added to
        // the bag only when a network connection is present, after two tracking calls; without a
        // connection only a toast is shown. flag and pageSouce are read at tap time, so their
        // values after setData finishes are the ones used.
        viewHolder.productActionBtn.setOnClickListener {
            val isEgiftCard = productPojo.classification == "egift"
            if (isEgiftCard && productPojo.id != null) {
                EGiftCardContainerActivity.start(ctx, productPojo.id!!)
            } else {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    EventTracker.SetUserAttributes.addToCartTrackEvent(productPojo, pageSouce)
                    MixPanelEvent.SetUserAttributes.sendAddToBagData(productPojo)
                    val addToCart = AddToBagUtil(ctx)
                    addToCart.addToBag(productPojo, flag)
                } else
                    Toast.makeText(
                        ctx,
                        ctx.resources.getString(R.string.connection_error),
                        Toast.LENGTH_SHORT
                    ).show()
            }

        }
        // Not-started branch: discount badge and struck price are hidden. The action button is
        // shown only for an ended sale that is not from_generic, and only through the sticky
        // showProductActionButton field.
        if (!productPojo.hasStarted) {
            viewHolder.txtDiscProduct.visibility = View.GONE
            viewHolder.txtOriginalPriceProduct.visibility = View.GONE
            if (productPojo.is_ended && !productPojo.from_generic) {
                showProductActionButton()
                if (viewHolder.showProductActionButton) {
                    viewHolder.productActionBtn.visibility = View.VISIBLE
                } else {
                    viewHolder.productActionBtn.visibility = View.GONE
                }
            } else {
                viewHolder.productActionBtn.visibility = View.GONE
            }

            viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
            viewHolder.progressBar.visibility = View.INVISIBLE
            // Remaining stock is total quota minus starting counter minus sold, with null sold
            // treated as 0 and negatives clamped to 0. Example: total 50, starting 10, sold 12
            // gives 28; sold 45 gives -5, which becomes 0.
            val totalQuota = productPojo.total_quota
            val startingCounter = productPojo.starting_counter
            val sold = productPojo.sold_quota
            var remaining = (totalQuota - startingCounter).toInt() - (sold ?: 0)
            remaining = if (remaining < 0) {
                0
            } else remaining
            // sold out when out of stock with no default stock left, or when the sale ended out of stock
            if ((productPojo.is_in_stock == false || remaining == 0)
                && productPojo.default_combination?.stock == 0L
                || productPojo.is_out_of_stock_sociolla == true && productPojo.is_ended
            ) {
                // Because && binds tighter than ||, this runs when (not in stock or remaining is
                // 0) and the default combination has stock 0, or when the second out-of-stock flag
                // is true and the sale has ended. It swaps the card to the normal-price sold-out
                // look with the original price in black.
                viewHolder.txtDiscPriceProduct.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                viewHolder.txtOriginalPriceProduct.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black
                    )
                )
                viewHolder.tvFlashSaleValue.text =
                    ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                viewHolder.txtIsStock.visibility = View.VISIBLE
                viewHolder.txtIsStock.text = "FLASHSALE\nSOLD OUT"
                viewHolder.progressBar.visibility = View.GONE
            } else {
                viewHolder.txtIsStock.visibility = View.GONE
            }

            // An ended sale always shows the normal-price text, even when the sold-out block above
            // did not run.
            if (productPojo.is_ended) {

                viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                viewHolder.tvFlashSaleValue.text =
                    ctx.resources.getString(R.string.tersedia_dalam_harga_normal)

            } else {

                // A sale that is neither started nor ended hides the status text and button. The
                // coming-soon text is set while the label is hidden, so it shows only if a later
                // step makes the label visible.
                viewHolder.tvFlashSaleValue.visibility = View.GONE
                viewHolder.progressBar.visibility = View.INVISIBLE
                viewHolder.productActionBtn.visibility = View.GONE
                viewHolder.tvFlashSaleValue.text =
                    ctx.resources.getString(R.string.price_coming_soon)
            }
        } else {
            // Started branch: status text, progress bar and main price are shown, and the action
            // button follows showProductActionButton. That field may still hold true from an
            // earlier call on this view.
            viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
            viewHolder.progressBar.visibility = View.VISIBLE
            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
            if (viewHolder.showProductActionButton) {
                viewHolder.productActionBtn.visibility = View.VISIBLE
            } else {
                viewHolder.productActionBtn.visibility = View.GONE
            }
            // A non-empty discount_percentage wins, e.g. "30" shows "30%". Otherwise the badge
            // shows the localized sale word in upper case only when is_sale is true; null or false
            // hides it.
            if (!productPojo.discount_percentage.isNullOrEmpty()) {
                viewHolder.txtDiscProduct.text = "${productPojo.discount_percentage}%"
                viewHolder.txtDiscProduct.visibility = View.VISIBLE
            } else {
                if (productPojo.is_sale != null) {
                    if (productPojo.is_sale!!) {
                        viewHolder.txtDiscProduct.text =
                            "${ctx.resources.getString(R.string.sale).uppercase(Locale.ROOT)}"
                        viewHolder.txtDiscProduct.visibility = View.VISIBLE
                    } else {
                        viewHolder.txtDiscProduct.visibility = View.GONE
                    }
                } else {
                    viewHolder.txtDiscProduct.visibility = View.GONE
                }
            }
            val totalQuota = productPojo.total_quota
            val startingCounter = productPojo.starting_counter
            val sold = productPojo.sold_quota
            // Same remaining-quota formula and clamp as the not-started branch.
            var remaining = (totalQuota - startingCounter).toInt() - (sold ?: 0)
            remaining = if (remaining < 0) {
                0
            } else {
                remaining
            }

            // Same precedence as before, but here the second out-of-stock flag alone marks the
            // card sold out, with no is_ended check.
            if ((productPojo.is_in_stock == false || remaining == 0)
                && productPojo.default_combination?.stock == 0L
                || productPojo.is_out_of_stock_sociolla == true
            ) {
                viewHolder.tvFlashSaleValue.text =
                    ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                viewHolder.txtIsStock.visibility = View.VISIBLE
                viewHolder.txtIsStock.text = "FLASHSALE\nSOLD OUT"
                viewHolder.progressBar.visibility = View.GONE
            } else {
                // Nothing sold yet: remaining equals the whole span, so the bar is drawn full at
                // 100 of 100 in green. This test comes before the low-stock test, so a span of 4
                // with no sales shows as full rather than as almost gone.
                if (remaining == (totalQuota - startingCounter).toInt()) {
                    viewHolder.txtIsStock.visibility = View.INVISIBLE
                    viewHolder.tvFlashSaleValue.text =
                        ctx.resources.getString(R.string.masih_tersedia)
                    viewHolder.progressBar.max = 100
                    viewHolder.progressBar.progress = 100
                    viewHolder.progressBar.progressDrawable =
                        ContextCompat.getDrawable(context, R.drawable.flash_sale_progress_green)
                    viewHolder.progressBar.visibility = View.VISIBLE
                } else if (remaining <= 5) {
                    // Low stock: remaining of 5 or less. The bar max is total_quota, not the span,
                    // so total 50, starting 10, sold 37 gives remaining 3 drawn as 3 of 50.
                    viewHolder.tvFlashSaleValue.text =
                        ctx.resources.getString(R.string.segera_habis)
                    viewHolder.progressBar.max = totalQuota.toInt()
                    viewHolder.progressBar.progress = remaining
                    viewHolder.txtIsStock.visibility = View.INVISIBLE
                    viewHolder.progressBar.progressDrawable =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.flash_sale_segera_habis
                        )
                    viewHolder.progressBar.visibility = View.VISIBLE
                } else {
                    // Normal case: the label is the tersia_flash string followed by the count,
                    // e.g. remaining 28 is drawn as 28 of total_quota 50.
                    viewHolder.txtIsStock.visibility = View.INVISIBLE
                    viewHolder.tvFlashSaleValue.text =
                        "${ctx.resources.getString(R.string.tersia_flash)}$remaining"
                    viewHolder.progressBar.max = totalQuota.toInt()
                    viewHolder.progressBar.progressDrawable =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.flash_sale_tersisa
                        )
                    viewHolder.progressBar.visibility = View.VISIBLE
                    viewHolder.progressBar.progress = remaining
                }
            }
        }


        // Tapping the card body opens the gift-card screen for an egift product and the product
        // detail screen otherwise. Both paths force-unwrap the id.
        viewHolder.linearProductContent.setOnClickListener {

            val isEgiftCard = productPojo.classification == "egift"
            if (isEgiftCard) {
                EGiftCardContainerActivity.start(ctx, productPojo.id!!)
            } else {
                ProductDetailActivity.start(
                    ctx,
                    productPojo.id!!,
                    productPojo.viewType,
                    ""
                )
            }

        }

        // Image and price are only set when the product has combinations; with none, the image and
        // price views keep their layout defaults or values from an earlier bind.
        if (!productPojo.combinations.isNullOrEmpty()) {

            // The first combination that is not a flash-sale combination, or null when every
            // combination is one.
            val defaultCombination: Combinations? =
                productPojo.combinations?.firstOrNull { !it.is_flashsale }
            // Example: three combinations, all flash-sale, gives true (range pricing,
            // product-level image). One combination, or any non-flash-sale combination, gives
            // false (single default-combination pricing).
            flag = (productPojo.combinations?.size?:0) > 1 && defaultCombination == null

            // Single-combination view: use the default combination's first cover image, or else
            // its first image if that URL is non-empty.
            if (!flag) {
                val defaultCombinations = productPojo.default_combination
                if ((defaultCombinations?.images?.size ?: 0) > 0) {

                    defaultCombinations?.images?.filterNotNull()?.filter {
                        it.is_cover
                    }?.let {
                        if (it.isNotEmpty()) {
                            ImageUtils.setImageByUrlAndCache(
                                context,
                                viewHolder.imgProduct,
                                it[0].url
                            )
                        } else {
                            defaultCombinations?.images?.get(0)?.url?.let {
                                if (it.isNotEmpty())
                                    ImageUtils.setImageByUrlAndCache(
                                        context,
                                        viewHolder.imgProduct,
                                        it
                                    )
                            }
                        }
                    }
                }
            } else {
                // Multi-combination view: use the first product-level cover image. When there is
                // none, no image is loaded here.
                val imageList: List<Images?>? =
                    productPojo.images?.filter { it != null && it.is_cover }
                if (!imageList.isNullOrEmpty()) {
                    if (imageList[0] != null) ImageUtils.setImageByUrlAndCache(
                        context,
                        viewHolder.imgProduct,
                        imageList[0]?.url
                    )
                }
            }

            //price info
            if (flag) {
                // Ended range pricing: show price_range in black as the only price. Nothing is
                // changed when price_range is empty.
                if (productPojo.is_ended) {
                    if (!productPojo.price_range.isNullOrEmpty()) {
                        viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        viewHolder.txtOriginalPriceProduct.text = productPojo.price_range
                    }
                } else {
                    // Running range pricing hides the shade line. It shows the discounted range as
                    // the main price and struck-through price_range beside it, or price_range
                    // alone when there is no discounted range.
                    viewHolder.txtShadeProduct.visibility = View.INVISIBLE
                    if (!productPojo.price_after_discount_range.isNullOrEmpty()) {
                        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.text =
                            productPojo.price_after_discount_range
                        if (!productPojo.price_range.isNullOrEmpty()) {
                            viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtDiscPriceProduct.setStrike()
                            viewHolder.txtDiscPriceProduct.text = productPojo.price_range
                        } else {
                            viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                        }
                    } else {
                        if (!productPojo.price_range.isNullOrEmpty()) {
                            viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtOriginalPriceProduct.text = productPojo.price_range
                        } else {
                            viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                        }
                    }
                }
            } else {
                // from = true suppresses the non_specify label. An empty result hides the shade
                // line but keeps its space (INVISIBLE).
                val shadeName = getCombinationName(
                    productPojo.default_combination?.attributes,
                    from = true
                )
                if (shadeName.isNotEmpty()) {
                    viewHolder.txtShadeProduct.visibility = View.VISIBLE
                    viewHolder.txtShadeProduct.text = shadeName
                } else {
                    viewHolder.txtShadeProduct.visibility = View.INVISIBLE
                }
                // Discounted path: the default combination has a positive price_after_discount and
                // the sale has not ended. Otherwise the else block below shows the plain price.
                if (productPojo.default_combination?.price_after_discount != null && productPojo.default_combination?.price_after_discount!! > 0 && !productPojo.is_ended) {
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    // Live sale: the main price is formatted from price_after_discount. The full
                    // price is struck through beside it only when their string forms differ.
                    if (productPojo.is_live) {
                        viewHolder.txtOriginalPriceProduct.text =
                            Utils.showPrice(
                                productPojo.default_combination?.price_after_discount.toString()
                            )
                        if (productPojo.default_combination?.price != null) {
                            if (productPojo.default_combination?.price_after_discount.toString() != productPojo.default_combination?.price?.toString()) {
                                viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                                viewHolder.txtDiscPriceProduct.setStrike()
                                viewHolder.txtDiscPriceProduct.text =
                                    Utils.showPrice(productPojo.default_combination?.price.toString())
                            } else {
                                viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                            }
                        } else {
                            viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                        }

                        // Equal string forms mean no real discount, so the normal-price text is
                        // shown under the card.
                        if (productPojo.default_combination?.price_after_discount.toString()
                                .equals(productPojo.default_combination?.price?.toString())
                        ) {
                            viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                            viewHolder.tvFlashSaleValue.text =
                                ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                        }

                    } else {
                        // Not live: the preformatted price_after_discount_format is used as is.
                        // The strike price is hidden when price is null or equal to the discounted
                        // price.
                        if (productPojo.default_combination?.price_after_discount_format != null) {
                            viewHolder.txtOriginalPriceProduct.text =
                                productPojo.default_combination?.price_after_discount_format
                            if (productPojo.default_combination?.price == null ||
                                productPojo.default_combination?.price_after_discount.toString()
                                    .equals(productPojo.default_combination?.price?.toString())
                            ) {
                                viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                            } else {
                                viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                                viewHolder.txtDiscPriceProduct.setStrike()
                                viewHolder.txtDiscPriceProduct.text =
                                    Utils.showPrice(productPojo.default_combination?.price.toString())
                            }
                            if (productPojo.default_combination?.price_after_discount.toString()
                                    .equals(productPojo.default_combination?.price?.toString())
                            ) {
                                viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                                viewHolder.tvFlashSaleValue.text =
                                    ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                            }
                        } else if (productPojo.default_combination?.price_after_discount_format == null) {
                            // No preformatted discounted price: only the plain price is shown,
                            // with the strike line removed from layout.
                            viewHolder.txtDiscPriceProduct.visibility = View.GONE
                            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtOriginalPriceProduct.text =
                                Utils.showPrice(productPojo.default_combination?.price.toString())
                        }
                    }
                } else {
                    // Ended or undiscounted: show the plain default-combination price in black
                    // with the normal-price text. A null price hides the main price.
                    if (productPojo.default_combination?.price != null) {
                        viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                        viewHolder.tvFlashSaleValue.text =
                            ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                        viewHolder.txtDiscPriceProduct.visibility = View.INVISIBLE
                        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.text =
                            Utils.showPrice(productPojo.default_combination?.price.toString())
                    } else {
                        viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                    }
                }
            }
        }

        // A null is_wishlist is drawn the same as false.
        if (productPojo.default_combination?.is_wishlist != null) {
            if (productPojo.default_combination?.is_wishlist!!) {
                viewHolder.imgStarProduct.setImageResource(R.drawable.ic_wishlist_added)
            } else {
                viewHolder.imgStarProduct.setImageResource(R.drawable.ic_wishlist_add)
            }
        } else {
            viewHolder.imgStarProduct.setImageResource(R.drawable.ic_wishlist_add)
        }



        // Logged-out users go to the login handling with the "wishlist" source. Logged-in taps
        // need a default combination _id, send an update and observe the result. Each tap adds a
        // new observer to the LiveData returned for that request.
        viewHolder.imgStarProduct.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                if (productPojo.default_combination?._id != null) {
                    // observe below needs the context as an AppCompatActivity. When ctx is a
                    // ContextWrapper that is not an Activity, it is replaced by its base context
                    // one level down, and this replacement persists in the field for later taps
                    // and toasts.
                    if (ctx !is Activity) {
                        if (ctx is ContextWrapper)
                            ctx = (ctx as ContextWrapper).baseContext
                    }
                    val wishlist = WishListUpdateData(
                        productPojo.id.toString(),
                        productPojo.default_combination?._id!!
                    )

                    val updateWishlist: LiveData<Resource<Data>> =
                        WishListApiRepository.updateWishListProduct(wishlist)
                    updateWishlist.observe(ctx as AppCompatActivity, Observer<Resource<Data?>?> {
                        if (it?.status != ResponseStatus.ERROR) {
                            // A returned state equal to the local one is treated as no change, and
                            // only the server message is shown.
                            if (it?.data?.is_wishlisted != null && (productPojo.default_combination?.is_wishlist != null) && it.data!!.is_wishlisted == productPojo.default_combination?.is_wishlist) {
                                Utils.showToast(ctx, it.message)
                            } else {
                                if (it?.data?.is_wishlisted != null) {
                                    // On a change the local is_wishlist is updated first, so the
                                    // event and a later bind see the new state.
                                    SnackBarUtils.onFailed(
                                        viewHolder.imgStarProduct,
                                        "Wishlist Updated"
                                    )
                                    productPojo.default_combination?.is_wishlist = it.data!!.is_wishlisted
                                    // The event carries the product id, new state, the code 107
                                    // and the combination id on the default EventBus, so other
                                    // screens holding the same product can update.
                                    val event = WishListEvent(
                                        productPojo.id!!,
                                        productPojo.default_combination?.is_wishlist!!,
                                        107,
                                        productPojo.default_combination!!._id!!
                                    )
                                    EventBus.getDefault().post(event)
                                    EventTracker.SetUserAttributes.addToWishlistEvent(
                                        productPojo,
                                        false,
                                        true
                                    )
                                }
                            }
                        } else {
                            Utils.showToast(ctx, it.message)
                        }
                    })
                }

            } else {
                // The true argument and the "wishlist" source are passed through as is to the
                // login handling.
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx,
                    true,
                    "wishlist"
                )
            }
        }
    }

    /**
     * Limits the shade, name, prices and discount badge to one line each, ending in an ellipsis.
     * It only changes text settings, so it can be called before or after setData.
     */
    fun setMaxLineForShopSection() {
        viewHolder.txtShadeProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtShadeProduct.maxLines = 1

        viewHolder.txtDescProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDescProduct.maxLines = 1

        viewHolder.txtOriginalPriceProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtOriginalPriceProduct.maxLines = 1

        viewHolder.txtDiscProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDiscProduct.maxLines = 1

        viewHolder.txtDiscPriceProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDiscPriceProduct.maxLines = 1
    }

    /**
     * A null argument keeps the previous source; calling with no argument sets it to an empty
     * string.
     */
    fun setPageSourceScreen(screenName: String? = "") {

        screenName?.let {
            pageSouce = it
        }
    }

    /**
     * Sets the sticky flag that the started-sale branch reads. It is never reset to false.
     */
    private fun showProductActionButton() {
        viewHolder.showProductActionButton = true
    }

    /**
     * Resizes the card to the grid item height and the bar to a 16dp strip, and allows two
     * ellipsized lines per text view. contentLayout gets RelativeLayout params and the inner
     * layout and bar get FrameLayout params, so each must match its actual parent type.
     */
    @Deprecated("not in use")
    fun setViewForGridView() {
        val height =
            ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height)
        val itemViewLayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            height
        )
        // A raw 20 pixels, not scaled by screen density.
        itemViewLayoutParams.leftMargin = 20

        val heightLayout =
            ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height)
        val itemViewLayoutParamsLayout = RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            heightLayout
        )

        viewHolder.contentLayout.layoutParams = itemViewLayoutParamsLayout
        viewHolder.linearProductContent.layoutParams = itemViewLayoutParams

        viewHolder.progressBar.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ctx.resources.getDimensionPixelSize(R.dimen.size_16dp)
        )


        viewHolder.txtShadeProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtShadeProduct.maxLines = 2

        viewHolder.txtDescProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDescProduct.maxLines = 2

        viewHolder.txtOriginalPriceProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtOriginalPriceProduct.maxLines = 2

        viewHolder.txtDiscProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDiscProduct.maxLines = 2

        viewHolder.txtDiscPriceProduct.ellipsize = TextUtils.TruncateAt.END
        viewHolder.txtDiscPriceProduct.maxLines = 2
    }


}
