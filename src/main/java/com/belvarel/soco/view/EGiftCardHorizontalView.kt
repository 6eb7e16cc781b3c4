/*
 * Shows one product as an e-gift card tile, with its brand, name, first image, wishlist heart,
 * price texts and discount labels. Each constructor calls init, which inflates the layout into
 * this frame and then builds EGiftCardViewHolder, so that holder's view lookups find the inflated
 * children. setupEGiftCardItemWithData fills the views from a Product, wires the wishlist and card
 * tap handlers, and finally hands pricing to setupPriceTexts. A wishlist tap needs a logged-in
 * user, sends the update through WishListApiRepository, and on a reply carrying a flag stores it
 * on the product's default combination and posts a WishListEvent on the default EventBus.
 */
package com.belvarel.soco.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.utils.ResponseStatus
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class EGiftCardHorizontalView : FrameLayout {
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
     * Starts as the constructor's context; the wishlist tap handler may replace it with its base
     * context, and the field keeps that value for every later use in this view.
     */
    private lateinit var ctx: Context
    /**
     * Set once in init after inflation; all binding code reaches the child views only through this
     * holder.
     */
    internal lateinit var viewHolder: EGiftCardViewHolder

    /**
     * Inflation must come before the holder is built, because the holder resolves its views by id
     * in its own constructor.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.item_view_e_gift_card_gift_set_category, this)

        viewHolder = EGiftCardViewHolder(this)
    }

    /**
     * A null product leaves every view unchanged, along with any text, images and click listeners
     * from an earlier bind. Listeners set here capture this product, so binding again replaces
     * them with ones for the new item.
     */
    fun setupEGiftCardItemWithData(product: Product?) {
        if (product != null) {
            viewHolder.eGiftCardBrandNameTextView.text = product.brand?.name.orEmpty()

            viewHolder.eGiftCardProductNameTextView.text = product.name.orEmpty()

            // The heart shows as active only when the default combination exists and its
            // is_wishlist is true; a missing combination or a null flag both give the inactive
            // icon.
            if (product.default_combination != null) {
                if (product.default_combination!!.is_wishlist != null) {
                    if (product.default_combination!!.is_wishlist!!) {
                        viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_active_without_boder)
                    } else {
                        viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_without_boder)
                    }
                } else {
                    viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_without_boder)
                }
            } else {
                viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_without_boder)
            }

            // Only the first image is used; an empty or null list, a null first entry or a null
            // url all fall back to the default product drawable.
            val imageList = product.images
            if (!imageList.isNullOrEmpty()) {
                if (imageList[0] != null && imageList[0]?.url != null) {
                    ImageUtils.setImageByUrlAndCache(
                        ctx,
                        viewHolder.eGiftCardImage,
                        imageList[0]?.url
                    )
                } else {
                    viewHolder.eGiftCardImage.setImageResource(R.drawable.ic_default_product_2)
                }
            } else {
                viewHolder.eGiftCardImage.setImageResource(R.drawable.ic_default_product_2)
            }

            viewHolder.eGiftCardMarkWishlist.setOnClickListener {
                val prefHelper = BaseApplication.prefHelper

                // Not logged in: the tap goes to the preference helper with the "wishlist" tag and
                // no request is sent.
                if (!prefHelper.isLoggedIn()) {
                    prefHelper.handleUserNotLoggedIn(ctx, true, "wishlist")
                } else {
                    val combination = product.default_combination
                    // Without a combination id there is nothing to send, so the tap does nothing.
                    if (combination?._id != null) {
                        // The observe call below needs an AppCompatActivity. When ctx is not an
                        // Activity, one ContextWrapper layer is removed; if the result is still
                        // not an AppCompatActivity, the cast below throws ClassCastException.
                        if (ctx !is Activity) {
                            if (ctx is ContextWrapper) {
                                ctx = (ctx as ContextWrapper).baseContext
                            }
                        }

                        // Each tap makes a new request and a new observation tied to the
                        // activity's lifecycle.
                        val observer = WishListApiRepository.updateWishListProduct(
                            WishListUpdateData(product.id.toString(), combination._id)
                        )
                        observer.observe((ctx as AppCompatActivity), {
                            // Only ERROR is handled on its own; every other status, including a
                            // null reply, goes to the else branch, which acts only when the data
                            // carries is_wishlisted.
                            when (it?.status) {

                                ResponseStatus.ERROR -> {
                                    Utils.showToast(ctx, it?.message)
                                }

                                else -> {
                                    // success
                                    val wishListData = it?.data
                                    if (wishListData?.is_wishlisted != null) {
                                        SnackBarUtils.onFailed(
                                            viewHolder.eGiftCardMarkWishlist,
                                            ctx.resources?.getString(R.string.wishlist_updated)
                                        )
                                        // The server's flag is written to the combination object,
                                        // so a later bind of the same Product shows the updated
                                        // heart state.
                                        combination.is_wishlist = wishListData?.is_wishlisted

                                        // A null product id is sent as 0. The two non-null
                                        // assertions hold because is_wishlist was just set from a
                                        // non-null value and _id was checked at the start of the
                                        // tap.
                                        EventBus.getDefault().post(
                                            WishListEvent(
                                                product.id?.toInt() ?: 0,
                                                combination.is_wishlist!!,
                                                product.viewType,
                                                combination._id!!
                                            )
                                        )
                                        // Only a change to wishlisted is tracked; removing the
                                        // item from the wishlist sends no tracking event.
                                        if (combination.is_wishlist == true) {
                                            EventTracker.SetUserAttributes.addToWishlistEvent(
                                                product,
                                                false,
                                                true
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            }
            setupPriceTexts(product)

            viewHolder.eGiftCardConstraintLayout.setOnClickListener {
                // The elvis binds tighter than ">", so this reads (id as Int, or 0) > 0. An id of
                // 0 or below does not open anything.
                if (product.id != null && product.id?.toInt() ?: 0 > 0) {
                    // Only products whose classification equals the egift string resource open the
                    // e-gift card screen; a tap on any other card is ignored.
                    if (product.classification == ctx.resources?.getString(R.string.egift)) {
                        EGiftCardContainerActivity.start(ctx, product.id!!.toInt())
                    }
                }
            }
        }
    }

    /**
     * Every branch sets the visibility of each price view it touches, so the output depends only
     * on the product passed in. Products not active in sociolla hide all pricing.
     */
    private fun setupPriceTexts(it: Product) {
        if (it.is_active_in_sociolla == true) {
            // The percentage takes priority over the sale flag. For example, discount_percentage
            // "20" shows "20%" even when is_sale is true; with no percentage, is_sale true shows
            // the sale string in upper case.
            if (!it.discount_percentage.isNullOrEmpty()) {
                viewHolder.eGiftCardDiscountBubble.text = "${it.discount_percentage}%"
                viewHolder.eGiftCardDiscountBubble.visibility = View.VISIBLE
            } else if (it.is_sale == true) {
                viewHolder.eGiftCardDiscountBubble.text = ctx.resources.getString(R.string.sale)
                    .uppercase(Locale.ROOT)
                viewHolder.eGiftCardDiscountBubble.visibility = View.VISIBLE
            } else {
                viewHolder.eGiftCardDiscountBubble.visibility = View.GONE
            }

            // set default value of views
            viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.gamificationPink
                )
            )
            // These reset values come before the branches below so that a view bound earlier does
            // not keep another product's visibility, color or truncation.
            viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.VISIBLE
            viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
            viewHolder.eGiftCardPriceBeforeDiscountTextView.maxLines = 1
            viewHolder.eGiftCardPriceBeforeDiscountTextView.ellipsize = TextUtils.TruncateAt.END

            // With a discounted range, the effective price shows that range. If an original
            // price_range also exists, it appears struck in the before-discount view and the
            // effective price stays pink; otherwise the effective price turns black.
            if (!it.price_after_discount_range.isNullOrEmpty()) {
                viewHolder.eGiftCardEffectivePriceTextView.visibility = View.VISIBLE
                viewHolder.eGiftCardEffectivePriceTextView.text = it.price_after_discount_range

                if (!it.price_range.isNullOrEmpty()) {
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.VISIBLE
                    viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                        ContextCompat.getColor(ctx, R.color.gamificationPink)
                    )

                    viewHolder.eGiftCardPriceBeforeDiscountTextView.maxLines = 1
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.ellipsize =
                        TextUtils.TruncateAt.END

                    viewHolder.eGiftCardPriceBeforeDiscountTextView.setStrike()
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.text = it.price_range
                } else {
                    viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                        ContextCompat.getColor(ctx, R.color.black)
                    )
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE
                }
            } else if (!it.price_range.isNullOrEmpty()) {
                viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE

                viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.black
                    )
                )
                viewHolder.eGiftCardEffectivePriceTextView.visibility = View.VISIBLE
                viewHolder.eGiftCardEffectivePriceTextView.text = it.price_range
            } else {
                // With neither range, both price views are hidden.
                viewHolder.eGiftCardEffectivePriceTextView.visibility = View.GONE
                viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE
                viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                    ContextCompat.getColor(ctx, R.color.black)
                )
            }

            // Only products with more than one combination count per-variant deductions. A
            // combination counts when it has a deduction_type plus an amount or a percentage.
            if (!it.combinations.isNullOrEmpty() && it.combinations!!.size > 1) {
                var totalItemWithDiscount = 0
                for (c in it.combinations!!) {
                    if (c.deduction_type != null && (c.deduction_amount != null || c.deduction_percentage != null)) {
                        totalItemWithDiscount++
                    }
                }

                if (totalItemWithDiscount != 0) {
                    // Example: 3 combinations, 1 discounted and no price_after_discount_range
                    // gives the "discount on selected variant" text. If all 3 are discounted, or a
                    // discounted range exists, discount_range is shown when it is non-empty. This
                    // test checks for null only, so an empty range string still goes to the else
                    // branch.
                    if (totalItemWithDiscount != it.combinations!!.size && it.price_after_discount_range == null) {
                        viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
                        viewHolder.eGiftCardDiscountTextView.text =
                            ctx.getString(R.string.dicout_on_selected_variant)
                    } else {
                        if (!it.discount_range.isNullOrEmpty()) {
                            viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
                            viewHolder.eGiftCardDiscountTextView.text = it.discount_range
                        } else {
                            viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
                        }
                    }
                } else {
                    // No combination is discounted, so the shown discount depends only on
                    // discount_range.
                    if (!it.discount_range.isNullOrEmpty()) {
                        viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
                        viewHolder.eGiftCardDiscountTextView.text = it.discount_range
                    } else {
                        viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
                    }
                }
            } else {
                // Zero or one combination: the same discount_range rule applies, without the
                // per-variant count.
                if (!it.discount_range.isNullOrEmpty()) {
                    viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
                    viewHolder.eGiftCardDiscountTextView.text = it.discount_range
                } else {
                    viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
                }
            }
        } else {
            viewHolder.eGiftCardDiscountBubble.visibility = View.GONE
            viewHolder.eGiftCardEffectivePriceTextView.visibility = View.GONE
            viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE
            viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
            viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                ContextCompat.getColor(ctx, R.color.black)
            )
        }
    }

    /**
     * Holds the child views of this FrameLayout. It extends RecyclerView.ViewHolder but is built
     * directly by init with this view as itemView, and each findViewById runs once when the holder
     * is built.
     */
    inner class EGiftCardViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val eGiftCardConstraintLayout: ConstraintLayout =
            itemView.findViewById(R.id.e_gift_card_cl)
        val eGiftCardImage: AppCompatImageView = itemView.findViewById(R.id.product_iv)
        val eGiftCardDiscountBubble: AppCompatTextView =
            itemView.findViewById(R.id.discount_bubble_tv)
        val eGiftCardBrandNameTextView: TextViewBrandon =
            itemView.findViewById(R.id.brand_name_tv)
        val eGiftCardMarkWishlist: AppCompatImageView =
            itemView.findViewById(R.id.mark_wishlist_iv)
        val eGiftCardProductNameTextView: TextViewBrandon =
            itemView.findViewById(R.id.product_name_tv)
        val eGiftCardPriceBeforeDiscountTextView: TextViewPrice =
            itemView.findViewById(R.id.price_before_discount_tv)
        val eGiftCardEffectivePriceTextView: TextViewBrandon =
            itemView.findViewById(R.id.effective_price_tv)
        val eGiftCardDiscountTextView: TextViewBrandon =
            itemView.findViewById(R.id.discount_text_tv)
    }
}
