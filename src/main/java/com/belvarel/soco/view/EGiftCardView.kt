/*
 * Renders one gift-card product as a catalogue tile with brand, name, prices, discount badge,
 * images and a wishlist toggle. The view inflates its layout once and caches the child views in an
 * inner holder. Callers pass a product to setupEGiftCardItemWithData, which fills text and images,
 * wires the click listeners and ends with the price logic in setupPriceTexts. Clicks on the image
 * or the tile open the detail screen. The heart icon sends a wishlist update through the
 * repository, then flips the product's local flag and posts an EventBus event.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.EGiftCardImagesAdapter
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.utils.ResponseStatus
import java.util.Locale

/**
 * A FrameLayout that hosts the gift-card tile layout, so it can be placed directly in XML or
 * created in code through the JvmOverloads constructors.
 */
class EGiftCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init, and it may be replaced later by its unwrapped base context in the wishlist
     * click handler.
     */
    private lateinit var ctx: Context
    /**
     * Holds the child view lookups; it only becomes valid once init has inflated the layout.
     */
    internal lateinit var viewHolder: EGiftCardViewHolder

    init {
        init(context)
    }

    /**
     * Inflation must come before the holder is built, because the holder's fields call
     * findViewById on views that only exist after inflate attaches the layout to this FrameLayout.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.item_view_e_gift_card_category, this)
        viewHolder = EGiftCardViewHolder(this)

    }

    /**
     * Reuses RecyclerView.ViewHolder only as a container for view references; here the item view
     * is this FrameLayout itself, not a recycled row.
     */
    inner class EGiftCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
        val eGiftCardImagesRecyclerView: RecyclerView =
            itemView.findViewById(R.id.e_gift_card_images_rv)
        val image: AppCompatImageView = itemView.findViewById(R.id.single_image)
        val eGiftCardCategoryCL: ConstraintLayout =
            itemView.findViewById(R.id.e_gift_card_category_item_cl)
        val eGiftCardDiscountBubble: AppCompatTextView =
            itemView.findViewById(R.id.discount_bubble_tv)


    }

    /**
     * Opens the gift-card detail screen only when the id converts to a positive Int and the
     * product's classification equals the egift string resource; for example, id 0 or any other
     * classification does nothing.
     */
    private fun navigateToGiftDetails(eGiftCard: com.belvarel.soco.model.product.Product) {

        val id = eGiftCard.id
        if (id != null) {
            val productId = id.toInt()
            if (productId > 0 && eGiftCard.classification == ctx.resources?.getString(R.string.egift)) {

                EGiftCardContainerActivity.start(ctx, productId)
            }
        }
    }

    /**
     * Sets the discount bubble, the price colours and the visibility of the three price texts from
     * the product's activity flag, price strings and combinations.
     */
    private fun setupPriceTexts(product: com.belvarel.soco.model.product.Product) {

        fun hideEffectivePriceTxt() {
            viewHolder.eGiftCardEffectivePriceTextView.visibility = View.GONE
        }

        fun hidePriceBeforeDiscountTxt() {
            viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE
        }

        // Pink marks a discounted effective price; the branches below reset it to black whenever
        // no discounted range is shown.
        fun changeEffectivePriceColour() {
            viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.gamificationPink
                )
            )
        }


        // Only products active in sociolla show prices; any other value, including null, goes to
        // the else branch at the end, which hides every price view.
        if (product.is_active_in_sociolla == true) {

            // A non-empty percentage wins over the sale flag; for example "20" shows "20%", and
            // only when it is missing does is_sale == true show the upper-cased sale label.
            if (!product.discount_percentage.isNullOrEmpty()) {

                viewHolder.eGiftCardDiscountBubble.setText("${product.discount_percentage}%")
                viewHolder.eGiftCardDiscountBubble.visibility = View.VISIBLE

            } else {
                if (product.is_sale == true) {
                    viewHolder.eGiftCardDiscountBubble.setText(ctx.resources.getString(R.string.sale).uppercase(Locale.ROOT))
                    viewHolder.eGiftCardDiscountBubble.visibility = View.VISIBLE

                } else {
                    viewHolder.eGiftCardDiscountBubble.visibility = View.GONE
                }
            }

            // Defaults applied before the branches below: pink price, visible single-line struck
            // price, hidden variant-discount note. The branches then override them.
            changeEffectivePriceColour()
            viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.VISIBLE
            viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
            viewHolder.eGiftCardPriceBeforeDiscountTextView.maxLines = 1
            viewHolder.eGiftCardPriceBeforeDiscountTextView.ellipsize = TextUtils.TruncateAt.END


            // Example with after-discount "90" and range "100": effective shows 90 in pink and the
            // struck text shows 100. With only range "100", effective shows 100 in black and the
            // struck text is hidden. With neither, both texts are hidden.
            if (!product.price_after_discount_range.isNullOrEmpty()) {

                viewHolder.eGiftCardEffectivePriceTextView.visibility = View.VISIBLE

                viewHolder.eGiftCardEffectivePriceTextView.text =
                    product.price_after_discount_range

                if (!product.price_range.isNullOrEmpty()) {
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.VISIBLE
                    changeEffectivePriceColour()
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.maxLines = 1
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.ellipsize =
                        TextUtils.TruncateAt.END
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.setStrike()
                    viewHolder.eGiftCardPriceBeforeDiscountTextView.text = product.price_range
                    viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
                } else {
                    viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.black
                        )
                    )
                    hidePriceBeforeDiscountTxt()
                }

            } else {
                if (!product.price_range.isNullOrEmpty()) {
                    hidePriceBeforeDiscountTxt()

                    viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.black
                        )
                    )

                    viewHolder.eGiftCardEffectivePriceTextView.visibility = View.VISIBLE
                    viewHolder.eGiftCardEffectivePriceTextView.text = product.price_range
                } else {
                    hideEffectivePriceTxt()
                    hidePriceBeforeDiscountTxt()

                    viewHolder.eGiftCardEffectivePriceTextView.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.black
                        )
                    )
                }

            }

            val combinations: List<Combinations>? = product.combinations

            if (!combinations.isNullOrEmpty()) {
                if (combinations.size > 1) {
                    // number of variants that carry their own discount
                    val discountedCount = combinations.count {
                        it.deduction_type != null && (it.deduction_amount != null || it.deduction_percentage != null)
                    }
                    // The note appears only when some but not all variants carry a deduction and
                    // there is no after-discount range. For example, 3 combinations with 1
                    // discounted shows it, while 0 or 3 discounted does not.
                    if (discountedCount != 0 && discountedCount != combinations.size
                        && product.price_after_discount_range == null
                    ) {
                        viewHolder.eGiftCardDiscountTextView.visibility = View.VISIBLE
                        viewHolder.eGiftCardDiscountTextView.text =
                            ctx.getString(R.string.dicout_on_selected_variant)
                    }
                }
            }

        }else{

            // Inactive products hide all price views, and the colour is reset to black so a reused
            // tile does not keep the pink from an earlier product.
            viewHolder.eGiftCardDiscountBubble.visibility = View.GONE
            viewHolder.eGiftCardEffectivePriceTextView.visibility = View.GONE
            viewHolder.eGiftCardPriceBeforeDiscountTextView.visibility = View.GONE
            viewHolder.eGiftCardDiscountTextView.visibility = View.GONE
            viewHolder.eGiftCardEffectivePriceTextView.setTextColor(ContextCompat.getColor(ctx,R.color.black))
        }


    }
    /**
     * The icon follows only the default combination's flag; a null combination or a null flag
     * shows the inactive heart.
     */
    private fun updateWishlistIcon(eGiftCard: Product){
        if (eGiftCard.default_combination?.is_wishlist == true) {
            viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_active_without_boder)
        } else {
            viewHolder.eGiftCardMarkWishlist.setImageResource(R.drawable.ic_wishlist_without_boder)
        }
    }
    /**
     * A null product leaves every view as it was.
     */
    fun setupEGiftCardItemWithData(product: com.belvarel.soco.model.product.Product?) {
        if (product != null) {

            viewHolder.eGiftCardBrandNameTextView.text = product.brand?.name ?: ""

            viewHolder.eGiftCardProductNameTextView.text = product.name ?: ""
            updateWishlistIcon(product)


            // Keeps only active combinations and takes the first image of each; combinations with
            // null or empty image lists are dropped by mapNotNull.
            val images = product.combinations?.filter { it.is_active_in_sociolla==true }?.mapNotNull { card ->
                val image = card.images
                if (image != null && image.isNotEmpty())
                    image[0]
                else
                    null

            }
            // toSet removes images that compare equal while keeping first-seen order, so several
            // variants sharing one image collapse into a single entry.
            val finalImages = images?.toSet()?.toMutableList() as ArrayList<Images>?

            if (finalImages?.isNotEmpty() == true) {
                // Two or more images go into a horizontal list, and exactly one goes into the
                // single image view. An empty or null list changes neither view's visibility.
                if (finalImages.size > 1) {

                    viewHolder.eGiftCardImagesRecyclerView.layoutManager =
                        LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                    val adapter = EGiftCardImagesAdapter(
                        ctx,
                        finalImages,
                        product.id
                    )

                    viewHolder.eGiftCardImagesRecyclerView.adapter = adapter
                    viewHolder.image.visibility = View.GONE
                    viewHolder.eGiftCardImagesRecyclerView.visibility = View.VISIBLE

                } else {
                    viewHolder.eGiftCardImagesRecyclerView.visibility = View.GONE
                    viewHolder.image.visibility = View.VISIBLE
                    ImageUtils.setImageByUrlAndCache(
                        context,
                        viewHolder.image,
                        finalImages[0].url
                    )

                }
            }

            // The list, the single image and the whole tile all lead to the same navigation, so a
            // tap anywhere on the card opens the details.
            viewHolder.eGiftCardImagesRecyclerView.setOnClickListener {
                navigateToGiftDetails(
                    product
                )
            }

            viewHolder.image.setOnClickListener { navigateToGiftDetails(product) }

            viewHolder.eGiftCardCategoryCL.setOnClickListener {
                navigateToGiftDetails(
                    product
                )
            }

            viewHolder.eGiftCardMarkWishlist.setOnClickListener {
            // Guests are handed to the login flow with "wishlist" as the source, and no request is
            // sent.
            if(!BaseApplication.prefHelper.isLoggedIn()){
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "wishlist")
            }else {
                // Without an id for the default combination, the tap does nothing, since the
                // update request needs that id.
                if (product.default_combination?._id != null) {
                    // the observer needs the hosting activity, not a wrapper around it
                    if (ctx !is Activity && ctx is ContextWrapper) ctx =
                        (ctx as ContextWrapper).baseContext
                    // Only one ContextWrapper level is stripped, and the result is kept in ctx for
                    // later calls. The cast at observe requires that result to be an
                    // AppCompatActivity, which owns the observer's lifecycle.
                    WishListApiRepository.updateWishListProduct(
                        WishListUpdateData(
                            "${product.id}",
                            product.default_combination!!._id!!
                        )
                    ).observe(ctx as AppCompatActivity) {
                        // An error response shows its message as a toast. A null response or a
                        // response without is_wishlisted falls through and changes nothing.
                        if (it != null && it.status == ResponseStatus.ERROR) {
                            Utils.showToast(ctx, it.message)
                        } else {
                            val data = it?.data
                            if (data?.is_wishlisted != null) {
                                // Shows the wishlist_updated message in a snackbar anchored to the
                                // brand-name view.
                                SnackBarUtils.onFailed(
                                    viewHolder.eGiftCardBrandNameTextView,
                                    ctx.resources?.getString(R.string.wishlist_updated)
                                )
                                // Flips the local flag instead of copying the server value; for
                                // example, null or false becomes true and true becomes false.
                                product.default_combination!!.is_wishlist = product.default_combination!!.is_wishlist != true


                                // Broadcasts the new state with the product id (0 when null), the
                                // view type and the combination id, so other screens can sync
                                // their copy.
                                org.greenrobot.eventbus.EventBus.getDefault().post(
                                    WishListEvent(
                                        product.id ?: 0,
                                        product.default_combination!!.is_wishlist!!,
                                        product.viewType,
                                        product.default_combination!!._id!!,
                                    )
                                )
                                // Tracking fires only when the item was added, not when it was
                                // removed.
                                if (product.default_combination!!.is_wishlist == true) {
                                    EventTracker.SetUserAttributes.addToWishlistEvent(
                                        product,
                                        addToBag = false,
                                        wishlist = true
                                    )
                                }

                            }

                        }


                    }
                }
            }
            }

            // Price setup runs last, after text, images and listeners are in place.
            setupPriceTexts(product)
        }

    }

}
