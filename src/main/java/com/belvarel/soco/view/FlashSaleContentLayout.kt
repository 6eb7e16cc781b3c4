/*
 * Renders one flash-sale product card: it inflates the card layout into this FrameLayout, keeps
 * its child views in a ViewHolder, and setData fills them from a FlashSaleProduct. setData works
 * in a fixed order: names and frame, click listeners, wishlist icon, then the not-started or
 * started quota view, then combination prices, then stock and ended-state overrides. Each later
 * step may rewrite visibility, text or colour set by an earlier one, so moving a call changes what
 * is shown. The flag field is set by setCombination and read by later steps and by the add-to-bag
 * click. Callers set grid sizing, page source and action-button mode on the shared ViewHolder
 * before binding.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils.TruncateAt.END
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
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
import com.belvarel.soco.model.product.LoadingProduct
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * All three constructors call init, so viewHolder is assigned before any caller can reach it.
 */
class FlashSaleContentLayout : FrameLayout {
    /**
     * Starts true and is rewritten only by setCombination, and only when the product has
     * combinations: true when there is more than one combination and none has is_flashsale ==
     * false. With null or empty combinations it keeps the value from the previously bound product.
     * When true, the card shows price ranges and product-level images; when false, it shows the
     * default combination's price, shade and image.
     */
    private var flag = true

    /**
     * Constructor context, used for resources, toasts, starting activities and, in the wishlist
     * listener, cast to AppCompatActivity as the LiveData owner.
     */
    private lateinit var ctx: Context
    /**
     * Public so callers can reach the child views; it is assigned in init and is never reassigned.
     */
    lateinit var viewHolder: ViewHolder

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
     * Picks the main image from flag. When flag is false, the default combination's image is
     * loaded first, and for an ended product with more than one combination the product-level
     * cover then replaces it. When flag is true, only the product-level cover is used. Example: a
     * single-combination product gives flag false and a size of 1, so only the default
     * combination's image shows.
     */
    private fun checkForImagesToShowOnProducts(productPojo: FlashSaleProduct) {
        if (!flag) {
            setDefaultCombImage(productPojo)
            if (productPojo.is_ended) {
                // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1, and null
                // combinations count as 0.
                if (productPojo.combinations?.size ?: 0 > 1) {
                    setImagesOnProduct(productPojo)
                }
            }
        } else {
            setImagesOnProduct(productPojo)
        }
    }

    /**
     * Layout used before the sale starts. The discount badge and both prices are hidden. The
     * progress bar is INVISIBLE rather than GONE, so it keeps its space.
     */
    private fun flashSaleNotStarted(remainingQuotaInInt: Int, productPojo: FlashSaleProduct) {
        viewHolder.txtDiscProduct.visibility = View.GONE
        viewHolder.txtOriginalPriceProduct.visibility = View.GONE
        viewHolder.txtDiscPriceProduct.visibility = View.GONE
        viewHolder.progressBar.visibility = View.INVISIBLE
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER

        // from_generic is only dereferenced when is_ended is true, and it must then be non-null
        // because !! throws on null.
        if (productPojo.is_ended == true && !productPojo.from_generic!!) {
            viewHolder.productActionBtn.visibility = View.VISIBLE
        } else {
            viewHolder.productActionBtn.visibility = View.GONE
        }

        // For an ended product, this shows the sold-out label. setViewFlashSaleEnded runs right
        // after, replaces that label's text and colour with R.string.tersedia_dalam_harga_normal
        // and hides the progress bar.
        if (isOutOfStock(remainingQuotaInInt, productPojo) && productPojo.is_ended) {
            viewHolder.txtDiscPriceProduct.visibility = View.GONE
            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE

            viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context, R.color.black))
            setOutOfStockView()
        }

        if (productPojo.is_ended) {
            setViewFlashSaleEnded()
        } else {
            setViewFlashSaleNotEnded()
        }
    }

    /**
     * Builds the shade line. With a size, the variant and shade are appended after " - " in that
     * order; for example, size "50ml", variant "Rose", shade "01" gives "50ml - Rose - 01".
     * Without a size, only one value is used, chosen in this order: shade, variant, then
     * non_specify (skipped when noSpecified is true). Null attributes, or none of these set, give
     * an empty string.
     */
    private fun getCombinationName(attributes: Attributes?, noSpecified: Boolean = false): String {
        val stringBuilder = StringBuilder("")
        if (attributes != null) {
            if (attributes.size != null) {
                stringBuilder.append(attributes.size!!.name)
                if (attributes.variant != null) {
                    stringBuilder.append(" - ").append(attributes.variant!!.name)
                }
                if (attributes.shade != null) {
                    stringBuilder.append(" - ").append(attributes.shade!!.name)
                }
            } else if (attributes.shade != null) {
                stringBuilder.append(attributes.shade!!.name)
            } else if (attributes.variant != null) {
                stringBuilder.append(attributes.variant!!.name)
            } else if (attributes.non_specify != null && !noSpecified) {
                stringBuilder.append(attributes.non_specify!!.name)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Passing this as the root attaches the inflated layout as this view's children, so the
     * ViewHolder lookups find them.
     */
    private fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.flash_product_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * && binds tighter than ||, so this evaluates as ((is_in_stock == false || remainingQuotaInInt
     * == 0) && default stock == 0L) || is_out_of_stock_sociolla == true. A null
     * default_combination makes stock compare unequal to 0L. Example: is_in_stock false, quota 5,
     * default stock 3 gives false unless the sociolla flag is true.
     */
    private fun isOutOfStock(remainingQuotaInInt: Int, productPojo: FlashSaleProduct): Boolean {
        return (productPojo.is_in_stock == false || remainingQuotaInInt == 0) &&
                productPojo.default_combination?.stock == 0L ||
                productPojo.is_out_of_stock_sociolla == true

    }

    /**
     * Replaces the three listeners on every bind; each lambda captures this productPojo. The
     * add-to-bag path reads flag when clicked, not when bound.
     */
    private fun setClickAction(productPojo: FlashSaleProduct) {
        viewHolder.productActionBtn.setOnClickListener {
            // A gift card with a non-null id opens the gift-card screen. A gift card with a null
            // id falls through to the add-to-bag path.
            if (productPojo.classification == "egift" && productPojo.id != null) {
                EGiftCardContainerActivity.start(ctx, productPojo.id!!)
            } else {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    EventTracker.SetUserAttributes.addToCartTrackEvent(productPojo, "Flash Sale See More Page")
                    MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(productPojo, viewHolder.pageSouce)
                    // Tracking events are sent before the bag call, and only when a network
                    // connection is reported.
                    AddToBagUtil(ctx).addToBag(productPojo, flag)
                } else {
                    Toast.makeText(ctx, ctx.resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Wishlist toggle for logged-in users. If the default combination or its _id is null, the
        // tap does nothing.
        viewHolder.imgStarProduct.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                if (productPojo.default_combination?._id != null) {
                    val postDataUpdateWishList = WishListUpdateData(productPojo.id.toString(), productPojo.default_combination!!._id)
                    val response = WishListApiRepository.updateWishListProduct(postDataUpdateWishList)
                    // The cast requires that this view was created with an AppCompatActivity as
                    // its context; any other context type makes the cast throw.
                    response.observe((ctx as AppCompatActivity), { wishListResponse ->
                        if (wishListResponse?.status != ResponseStatus.ERROR) {
                            // The state is treated as changed when either side is null or the two
                            // differ. Local state and the event are updated when the server's value
                            // is non-null; a null local value counts as not wishlisted.
                            if (wishListResponse?.data?.is_wishlisted == null || productPojo.default_combination!!.is_wishlist == null
                                || wishListResponse.data?.is_wishlisted != productPojo.default_combination!!.is_wishlist) {
                                if (wishListResponse?.data?.is_wishlisted != null) {
                                    // Updates the local model so that a later setWishList call on
                                    // rebind shows the new state. This block does not change the
                                    // star icon directly.
                                    productPojo.default_combination!!.is_wishlist = wishListResponse.data!!.is_wishlisted
                                    // The product id must be non-null here because of the !!. The
                                    // _id was already checked at the top of the listener.
                                    EventBus.getDefault().post(WishListEvent(productPojo.id!!, productPojo.default_combination!!.is_wishlist!!, 107, productPojo.default_combination!!._id!!))
                                    EventTracker.SetUserAttributes.addToWishlistEvent(productPojo, false, true)
                                    if (wishListResponse.data?.is_wishlisted == true) {
                                        // The collection bottom sheet opens only when the item is
                                        // now wishlisted. Removing it only shows the snackbar.
                                        showBottomSheetOfWishListCollection(productPojo)
                                    } else {
                                        SnackBarUtils.showSnackBarWithContext(ctx, "Wishlist Updated")
                                    }
                                }
                                // A handled change returns here, which skips the toast below. A
                                // null server value also returns, and shows nothing.
                                return@observe
                            }
                        }
                        // Error response, or the wishlist state did not change
                        Utils.showToast(ctx, wishListResponse.message)
                    })
                }

            } else {
                // Not logged in: the login flow is handed the "wishlist" source, and no request is
                // sent.
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "wishlist")
            }
        }
        // Tapping the card body opens the gift-card screen for "egift" products and product detail
        // otherwise. Both paths require a non-null id.
        viewHolder.linearProductContent.setOnClickListener {
            if (productPojo.classification == "egift") {
                EGiftCardContainerActivity.start(ctx, productPojo.id!!)
            } else {
                ProductDetailActivity.start(ctx, productPojo.id!!, productPojo.viewType, "", "Flash Sale See More Page")
            }
        }
    }


    /**
     * Sets flag and the price and shade lines from the product's combinations. It does nothing at
     * all when combinations is null or empty. Null entries never match the find, because
     * null?.is_flashsale == false is false. Example: three combinations all on flash sale give
     * flag true; two combinations with one not on flash sale give flag false; a single combination
     * always gives false.
     */
    private fun setCombination(productPojo: FlashSaleProduct) {

        if (!productPojo.combinations.isNullOrEmpty()) {
            val combNFS: Combinations? = productPojo.combinations?.find { it?.is_flashsale == false }
            flag = productPojo.combinations?.size!! > 1 && combNFS == null
            checkForImagesToShowOnProducts(productPojo)
            // Multi-combination case: ranges replace single prices. For an ended product with an
            // empty price_range, prices keep whatever earlier steps set.
            if (flag) {
                if (productPojo.is_ended) {
                    if (!productPojo.price_range.isNullOrEmpty()) {
                        viewHolder.txtDiscPriceProduct.visibility = View.GONE
                        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.text = productPojo.price_range
                        viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context,
                            R.color.gamificationPink))

                    }
                } else {
                    // Ongoing sale: price_after_discount_range is the main price and price_range
                    // is struck through beside it. If only price_range exists, it becomes the main
                    // price. If neither exists, the main price is hidden.
                    viewHolder.txtShadeProduct.visibility = View.GONE
                    if (productPojo.price_after_discount_range.isNullOrEmpty()) {
                        if (productPojo.price_range.isNullOrEmpty()) {
                            viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                        } else {
                            viewHolder.txtDiscPriceProduct.visibility = View.GONE
                            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtOriginalPriceProduct.text = productPojo.price_range
                        }
                    } else {
                        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                        viewHolder.txtOriginalPriceProduct.text = productPojo.price_after_discount_range
                        if (productPojo.price_range.isNullOrEmpty()) {
                            viewHolder.txtDiscPriceProduct.visibility = View.GONE
                        } else {
                            viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtDiscPriceProduct.setStrike()
                            viewHolder.txtDiscPriceProduct.text = productPojo.price_range
                        }
                    }
                }
            } else {
                // Single or mixed-combination case. The shade text comes from the default
                // combination with non_specify suppressed. It is hidden again for an ended product
                // that has more than one combination.
                val combinationName =
                    getCombinationName(productPojo.default_combination?.attributes, true)
                if (combinationName.isNotEmpty()) {
                    viewHolder.txtShadeProduct.visibility = View.VISIBLE
                    viewHolder.txtShadeProduct.text = combinationName
                    if (productPojo.is_ended) {
                        if (productPojo.combinations?.size ?: 0 > 1) {
                            viewHolder.txtShadeProduct.visibility = View.GONE
                        }
                    }
                } else {
                    viewHolder.txtShadeProduct.visibility = View.GONE
                }

                // Parsed as (price_after_discount ?: 0) > 0. This branch covers a discounted price
                // on a sale that has not ended; otherwise the normal-price branches below run.
                if (productPojo.default_combination?.price_after_discount ?: 0 > 0 && !productPojo.is_ended) {
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    // Live sales format the number with Utils.showPrice. Non-live sales use the
                    // preformatted price_after_discount_format string.
                    if (productPojo.is_live) {
                        viewHolder.txtOriginalPriceProduct.text =
                            Utils.showPrice(productPojo.default_combination?.price_after_discount.toString())
                        if (productPojo.default_combination?.price != null
                            && productPojo.default_combination?.price_after_discount != productPojo.default_combination?.price) {
                            viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtDiscPriceProduct.setStrike()
                            viewHolder.txtDiscPriceProduct.text = Utils.showPrice(
                                productPojo.default_combination?.price.toString())
                        } else {
                            viewHolder.txtDiscPriceProduct.visibility = View.GONE
                        }

                        // Equal prices compared as text, for example "50000" and "50000", mean no
                        // real discount. The normal-price label then replaces the quota text and
                        // the progress bar is removed.
                        if (productPojo.default_combination?.price_after_discount.toString() ==
                            productPojo.default_combination?.price?.toString()
                        ) {
                            viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                            viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(context,
                                R.color.colorLipstick))
                            viewHolder.tvFlashSaleValue.text =
                                ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                            viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                            viewHolder.progressBar.visibility = View.GONE
                            viewHolder.tvFlashSaleValue.gravity = Gravity.START
                        }
                    } else {
                        // Kotlin's toString on null yields "null", so this check is true only when
                        // the formatted string is non-null (or is not literally "null").
                        if (productPojo.default_combination?.price_after_discount_format.toString() != "null") {
                            viewHolder.txtOriginalPriceProduct.text =
                                productPojo.default_combination?.price_after_discount_format

                            // A differing original price is struck through and the main price
                            // turns pink.
                            if (productPojo.default_combination?.price_after_discount
                                    != productPojo.default_combination?.price
                            ) {
                                viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
                                viewHolder.txtDiscPriceProduct.setStrike()
                                viewHolder.txtDiscPriceProduct.text =
                                    Utils.showPrice(productPojo.default_combination?.price.toString())
                                viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context,
                                    R.color.gamificationPink))
                            } else {
                                viewHolder.txtDiscPriceProduct.visibility = View.GONE
                            }

                            // Unlike the live branch, this equal-price case leaves the progress
                            // bar's visibility as earlier steps set it.
                            if (productPojo.default_combination?.price_after_discount.toString()
                                == productPojo.default_combination?.price?.toString()
                            ) {
                                viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                                viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(context,
                                    R.color.colorLipstick))
                                viewHolder.tvFlashSaleValue.text =
                                    ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                                viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                                viewHolder.tvFlashSaleValue.gravity = Gravity.START
                            }

                        } else if (productPojo.default_combination?.price_after_discount_format.toString() == "null") {
                            viewHolder.txtDiscPriceProduct.visibility = View.GONE
                            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                            viewHolder.txtOriginalPriceProduct.text =
                                Utils.showPrice(productPojo.default_combination?.price.toString())
                        }
                    }

                } else if (productPojo.default_combination?.price.toString() != "null") {

                    viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
                    viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(context, R.color.colorLipstick))
                    viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context, R.color.black))
                    viewHolder.tvFlashSaleValue.text =
                        ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
                    viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                    viewHolder.tvFlashSaleValue.gravity = Gravity.START
                    viewHolder.txtDiscPriceProduct.visibility = View.GONE
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    viewHolder.txtOriginalPriceProduct.text =
                        Utils.showPrice(productPojo.default_combination?.price.toString())
                } else {
                    viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Final override for coming-soon products that have not ended. Both price lines are shown, the
     * progress bar is hidden, and the image is set to full opacity.
     */
    private fun setComingSoonOnProduct() {
        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
        viewHolder.txtDiscPriceProduct.visibility = View.VISIBLE
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.imgProduct.alpha = 1f

    }

    /**
     * Fills brand, name and frame. The action button is only hidden here for generic products;
     * nothing in this method makes it visible.
     */
    private fun setDataOnView(productPojo: FlashSaleProduct) {
        if (productPojo.from_generic == true) {
            viewHolder.productActionBtn.visibility = View.GONE
        }
        viewHolder.txtNameProduct.text = productPojo.brand?.name
        viewHolder.txtDescProduct.text = productPojo.name
        // The default combination's frame_url takes priority over the product's frame_url. Without
        // either, the frame view is removed.
        val imageFrameUrl = productPojo.default_combination?.frame_url
        if (imageFrameUrl != null) {
            viewHolder.imageFrame.visibility = View.VISIBLE
            ImageUtils.setImageRoundByUrlFitCenter(ctx, viewHolder.imageFrame, imageFrameUrl)
        } else if (productPojo.frame_url != null) {
            viewHolder.imageFrame.visibility = View.VISIBLE
            ImageUtils.setImageRoundByUrlFitCenter(ctx, viewHolder.imageFrame, productPojo.frame_url)
        } else {
            viewHolder.imageFrame.visibility = View.GONE
        }
    }

    /**
     * Loads the default combination's image. The first cover image among the non-null images is
     * preferred, and otherwise the first list entry is used. If that entry is null or has an empty
     * url, the current image is left in place.
     */
    private fun setDefaultCombImage(productPojo: FlashSaleProduct) {
        if (productPojo.default_combination?.images?.size ?: 0 > 0) {
            val listImage = productPojo.default_combination?.images?.filterNotNull()?.filter { it.is_cover == true }
            if (!listImage.isNullOrEmpty()) {
                ImageUtils.setImageByUrlAndCache(context, viewHolder.imgProduct,
                    listImage[0].url)
            } else {
                if (!productPojo.default_combination?.images?.get(0)?.url.isNullOrEmpty()) {
                    ImageUtils.setImageByUrlAndCache(context,
                        viewHolder.imgProduct,
                        productPojo.default_combination?.images?.get(0)?.url)
                }

            }
        }
    }

    /**
     * Layout once the sale has started. The discount badge shows discount_percentage with "%"
     * appended (for example "30" gives "30%"). Without a percentage, it shows the uppercased
     * R.string.sale text when is_sale is true.
     */
    private fun setFlashSaleStarted(
        remainingQuotaInInt: Int,
        total_quota: Int,
        productPojo: FlashSaleProduct,
    ) {
        viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
        viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context, R.color.gamificationPink))
        // Button visibility follows the caller's showProductActionButton setting.
        if (viewHolder.showProductActionButton) {
            viewHolder.productActionBtn.visibility = View.VISIBLE
        } else {
            viewHolder.productActionBtn.visibility = View.GONE
        }
        if (productPojo.discount_percentage.isNullOrEmpty()) {
            if (productPojo.is_sale == true) {
                // Locale.ROOT keeps the uppercasing independent of the device language.
                viewHolder.txtDiscProduct.text = ctx.resources.getString(R.string.sale).uppercase(Locale.ROOT)
                viewHolder.txtDiscProduct.visibility = View.VISIBLE
            } else {
                viewHolder.txtDiscProduct.visibility = View.GONE
            }
        } else {
            val discount: String = productPojo.discount_percentage.toString() + "%"
            viewHolder.txtDiscProduct.text = discount
            viewHolder.txtDiscProduct.visibility = View.VISIBLE
        }
        // The first matching case wins. Example with total 100: sold 0 leaves 100, equal to total,
        // so the bar is full green; sold 97 leaves 3, so "running out" shows; sold 40 leaves 60,
        // so the remaining-count bar shows. Because the equality is checked first, total 3 with
        // nothing sold shows "still available", not "running out".
        if (isOutOfStock(remainingQuotaInInt, productPojo)) {
            viewHolder.txtDiscPriceProduct.visibility = View.GONE
            viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
            viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context, R.color.black))
            setOutOfStockView()
        } else if (remainingQuotaInInt == total_quota) {
            showStillStockAvailableView()
        } else if (remainingQuotaInInt <= 5) {
            showStockRunningOut(remainingQuotaInInt, productPojo)
        } else {
            showStockLeftView(remainingQuotaInInt, productPojo)
        }
    }

    /**
     * Loads the first product-level cover image. With no cover image, imgProduct keeps whatever
     * image it already shows.
     */
    private fun setImagesOnProduct(productPojo: FlashSaleProduct) {
        val listImage = productPojo.images?.filter { it?.is_cover == true }
        if (!listImage.isNullOrEmpty()) {
            ImageUtils.setImageByUrlAndCache(context, viewHolder.imgProduct,
                listImage[0]?.url)
        }
    }


    /**
     * Sold-out state: a full bar with the sold-out drawable, white R.string.stok_habis text, and
     * no discount badge. It does not change image opacity; callers dim the image themselves where
     * needed.
     */
    private fun setOutOfStockView() {
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.white))
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.stok_habis)
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
        viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
        // Max and progress are both 100, so the bar draws fully filled whatever the quota was.
        viewHolder.progressBar.max = 100
        viewHolder.progressBar.progress = 100
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.progressBar.progressDrawable =
            ContextCompat.getDrawable(viewHolder.progressBar.context, R.drawable.flash_sale_progress_stok_habis)
        viewHolder.txtDiscProduct.visibility = View.GONE
        viewHolder.txtOriginalPriceProduct.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Ended-sale state: the normal-price label in lipstick colour, no progress bar, and a
     * full-opacity image.
     */
    private fun setViewFlashSaleEnded() {
        viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.colorLipstick))
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.tersedia_dalam_harga_normal)
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        viewHolder.tvFlashSaleValue.gravity = Gravity.START
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.imgProduct.alpha = 1f
    }

    /**
     * Upcoming-sale state. The label text is set but the view stays GONE. The progress bar is
     * INVISIBLE so the card height matches cards that show one.
     */
    private fun setViewFlashSaleNotEnded() {
        viewHolder.tvFlashSaleValue.visibility = View.GONE
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.price_coming_soon)
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.bg_pd_filled))
        viewHolder.tvFlashSaleValue.gravity = Gravity.START
        viewHolder.progressBar.visibility = View.INVISIBLE
        viewHolder.productActionBtn.visibility = View.GONE
    }

    /**
     * A null is_wishlist or a null default combination shows the not-added icon.
     */
    private fun setWishList(productPojo: FlashSaleProduct) {
        if (productPojo.default_combination?.is_wishlist == true)
            viewHolder.imgStarProduct.setImageResource(R.drawable.ic_wishlist_added)
        else
            viewHolder.imgStarProduct.setImageResource(R.drawable.ic_wishlist_add)
    }

    /**
     * The comparison is case-sensitive because ignoreCase is false. It uses the R.string.egift
     * resource, while the click handlers compare with the literal "egift".
     */
    private fun showBottomSheetOfWishListCollection(product: Product) {
        if (!product.classification.equals(ctx.resources.getString(R.string.egift), false))
            BottomSheetShowPopUpAddWishListCollection.show(ctx, product)
    }

    /**
     * Mirrors the caller's showProductActionButton setting onto the action button.
     */
    private fun showProductButton() {
        viewHolder.productActionBtn.visibility = if (!viewHolder.showProductActionButton) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Shown when nothing has been sold yet: a full green bar with R.string.masih_tersedia.
     */
    private fun showStillStockAvailableView() {
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.white))
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.masih_tersedia)
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
        viewHolder.progressBar.max = 100
        viewHolder.progressBar.progress = 100
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.progressBar.progressDrawable = ContextCompat.getDrawable(viewHolder.progressBar.context,
            R.drawable.flash_sale_progress_green)
    }

    /**
     * The bar is proportional to the remaining quota. For example, total_quota 100 with 60
     * remaining fills 60%. The text is the resource string, a space, then the count.
     */
    @SuppressLint("SetTextI18n")
    private fun showStockLeftView(remainingQuotaInInt: Int, productPojo: FlashSaleProduct) {
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.white))
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.tersia_flash) + " " + remainingQuotaInInt
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
        // toInt on total_quota sets the bar range. Progress is assigned after the drawable, so it
        // applies against this new max.
        viewHolder.progressBar.max = productPojo.total_quota.toInt()
        viewHolder.progressBar.progressDrawable =
            ContextCompat.getDrawable(viewHolder.progressBar.context, R.drawable.flash_sale_tersisa)
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.progressBar.progress = remainingQuotaInInt
    }

    /**
     * Same proportion as the remaining-count bar, with the running-out drawable and label. For
     * example, total 50 with 4 remaining fills 8%.
     */
    private fun showStockRunningOut(remainingQuotaInInt: Int, productPojo: FlashSaleProduct) {
        viewHolder.tvFlashSaleValue.setTextColor(ContextCompat.getColor(viewHolder.tvFlashSaleValue.context,
            R.color.white))
        viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.segera_habis)
        viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
        viewHolder.progressBar.max = productPojo.total_quota.toInt()
        viewHolder.progressBar.progress = remainingQuotaInInt
        viewHolder.progressBar.visibility = View.VISIBLE
        viewHolder.progressBar.progressDrawable =
            ContextCompat.getDrawable(viewHolder.progressBar.context, R.drawable.flash_sale_segera_habis)
    }

    /**
     * Entry point for binding a product. A null product leaves the card unchanged. A
     * LoadingProduct only swaps in the spinner. Any other Product must be a FlashSaleProduct,
     * because the cast at the start of the else branch throws otherwise.
     */
    fun setData(data: Product?) {
        if (data == null) {
            return
        }
        // The locale is applied before any text is set, so resource strings load in it.
        if (BaseApplication.prefHelper.isCountryVN) {
            Utils.setLocale(context)
        }
        if (data is LoadingProduct) {
            viewHolder.linearProductContent.visibility = View.GONE
            viewHolder.loading.visibility = View.VISIBLE
        } else {
            viewHolder.linearProductContent.visibility = View.VISIBLE
            viewHolder.loading.visibility = View.GONE
            val productPojo: FlashSaleProduct = data as FlashSaleProduct
            setDataOnView(productPojo)
            setClickAction(productPojo)
            setWishList(productPojo)
            // The remaining quota is total minus sold, with a null sold count taken as 0, and is
            // clamped at 0. For example, total 20 and sold 25 gives -5, which becomes 0.
            val quota = productPojo.total_quota
            val totalSold = productPojo.sold_quota ?: 0
            var remainingQuotaInInt: Int = (quota - totalSold).toInt()
            if (remainingQuotaInInt < 0) {
                remainingQuotaInInt = 0
            }
            if (!productPojo.hasStarted) {
                flashSaleNotStarted(remainingQuotaInInt, productPojo)
            } else {
                setFlashSaleStarted(remainingQuotaInInt, productPojo.total_quota.toInt(),
                    productPojo)
            }
            // Runs after the quota view so that its price text and the value it gives flag take
            // precedence.
            setCombination(productPojo)
            // The grouping differs from isOutOfStock: here is_in_stock == false alone counts as
            // out of stock, and a zero quota needs a zero default stock. For example, is_in_stock
            // false with stock 3 goes to the out-of-stock handling below, even though isOutOfStock
            // returns false for it.
            if (!(productPojo.is_in_stock == false ||
                remainingQuotaInInt == 0 && productPojo.default_combination?.stock == 0L ||
                productPojo.is_out_of_stock_sociolla == true)
            ) {
                // Product in stock: only the selected combination can still be sold out
                if (!productPojo.combinations.isNullOrEmpty() && !flag) {
                    if (productPojo.default_combination?.stock == 0L || productPojo.default_combination?.is_out_of_stock_sociolla == true) {
                        viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                        viewHolder.txtDiscPriceProduct.visibility = View.GONE
                        // A dimmed image marks a sold-out selected combination. With the action
                        // button enabled, it becomes INVISIBLE rather than GONE so the layout does
                        // not shift.
                        viewHolder.imgProduct.alpha = 0.35f
                        setOutOfStockView()
                        viewHolder.productActionBtn.visibility =
                            if (!viewHolder.showProductActionButton) View.GONE else View.INVISIBLE
                    } else {
                        viewHolder.imgProduct.alpha = 1f
                    }
                } else {
                    viewHolder.imgProduct.alpha = 1f
                }
                // In-stock products stop here, so the ended and coming-soon adjustments at the end
                // of setData never run for them.
                return
            }
            // Reached only for out-of-stock products. One that was originally in stock, is live,
            // and ran out of flash-sale stock gets the normal-price ended look, unless its single
            // selected combination is itself sold out.
            if (productPojo.is_in_stock_original == true && productPojo.is_in_stock == false && productPojo.is_live) {
                if (!productPojo.combinations.isNullOrEmpty() && !flag &&
                    (productPojo.default_combination?.stock == 0L || productPojo.default_combination?.is_out_of_stock_sociolla == true)
                ) {
                    viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                    viewHolder.txtDiscPriceProduct.visibility = View.GONE
                    viewHolder.imgProduct.alpha = 0.35f
                    setOutOfStockView()
                    viewHolder.productActionBtn.visibility =
                        if (!viewHolder.showProductActionButton) View.GONE else View.INVISIBLE
                } else {
                    setViewFlashSaleEnded()
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    viewHolder.txtDiscPriceProduct.visibility = View.GONE
                    showProductButton()
                }
            } else {
                // Every other out-of-stock case: both prices hidden, dimmed image and the sold-out
                // bar.
                viewHolder.txtOriginalPriceProduct.visibility = View.GONE
                viewHolder.txtDiscPriceProduct.visibility = View.GONE
                viewHolder.imgProduct.alpha = 0.35f
                setOutOfStockView()
                viewHolder.productActionBtn.visibility =
                    if (!viewHolder.showProductActionButton) View.GONE else View.INVISIBLE
            }

            // Ended products that are not in stock (false or null) keep the dimmed image. When
            // total_quota > 0, setViewFlashSaleEnded hides the progress bar that was just made
            // visible, so the bar stays only when the quota is 0 or less.
            if (productPojo.is_ended) {
                if (productPojo.is_in_stock != true) {
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    viewHolder.txtDiscPriceProduct.visibility = View.GONE
                    viewHolder.imgProduct.alpha = 0.35f
                    viewHolder.progressBar.visibility = View.VISIBLE
                    if (productPojo.total_quota.toInt() > 0) {
                        setViewFlashSaleEnded()
                        showProductButton()
                    }

                } else {
                    setViewFlashSaleEnded()
                    viewHolder.txtOriginalPriceProduct.visibility = View.VISIBLE
                    viewHolder.txtDiscPriceProduct.visibility = View.GONE
                }
            } else if (productPojo.is_coming_soon) {
                setComingSoonOnProduct()
            }
        }
    }

    /**
     * Clips five text lines to one line with a trailing ellipsis. The brand name and the
     * flash-sale label are not changed.
     */
    fun setMaxLineForShopSection() {
        viewHolder.txtShadeProduct.ellipsize = END
        viewHolder.txtShadeProduct.maxLines = 1
        viewHolder.txtDescProduct.ellipsize = END
        viewHolder.txtDescProduct.maxLines = 1
        viewHolder.txtOriginalPriceProduct.ellipsize = END
        viewHolder.txtOriginalPriceProduct.maxLines = 1
        viewHolder.txtDiscProduct.ellipsize = END
        viewHolder.txtDiscProduct.maxLines = 1
        viewHolder.txtDiscPriceProduct.ellipsize = END
        viewHolder.txtDiscPriceProduct.maxLines = 1
    }
    /**
     * Stores the screen name that the add-to-bag tracking reads when the button is clicked, and
     * returns it unchanged.
     */
    fun setPageSourceScreen(screenName:String): String{
        viewHolder.pageSouce = screenName
        return viewHolder.pageSouce
    }

    /**
     * Shows the first combination's shade, including a non_specify name. setData does not call
     * this method, and a later setData can overwrite txtShadeProduct through setCombination.
     */
    fun setProductShade(productPojo: FlashSaleProduct?) {
        if (!productPojo?.combinations.isNullOrEmpty()) {
            val attributes = productPojo?.combinations?.get(0)?.attributes
            val combinationName = getCombinationName(attributes)
            if (combinationName.isNotEmpty()) {
                viewHolder.txtShadeProduct.visibility = View.VISIBLE
                viewHolder.txtShadeProduct.text = combinationName
            } else {
                viewHolder.txtShadeProduct.visibility = View.GONE
            }
        } else {
            viewHolder.txtShadeProduct.visibility = View.GONE
        }
    }

    /**
     * Fixes the card and content heights from the grid dimension and sets the progress bar to
     * 14dp. contentLayout gets RelativeLayout params; the other two views get this FrameLayout's
     * own LayoutParams type.
     */
    fun setViewForGridView() {
        viewHolder.contentLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height_2))
        viewHolder.linearProductContent.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            ctx.resources.getDimensionPixelSize(R.dimen.product_grid_view_height_2))
        viewHolder.progressBar.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, ctx.resources.getDimensionPixelSize(R.dimen.size_14dp))
        setMaxLineForShopSection()
    }

    /**
     * One-way switch: it only sets the holder's setting to true, and always returns true. The
     * setting is read by setFlashSaleStarted, showProductButton and the out-of-stock branches of
     * setData.
     */
    fun showProductActionButton(): Boolean {
        viewHolder.showProductActionButton = true
        return true
    }

    /**
     * Looks up each child once from this view's inflated layout. The two var fields hold caller
     * settings, so they persist across setData calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtOriginalPriceProduct: TextViewBrandon =
            view.findViewById(R.id.txt_original_price_product)
        val txtDescProduct: TextViewBrandon = view.findViewById(R.id.txt_desc_product)
        val txtNameProduct: TextViewBrandon = view.findViewById(R.id.txt_name_product)
        val txtDiscProduct: AppCompatTextView = view.findViewById(R.id.txt_disc_product)
        val imgStarProduct: ImageView = view.findViewById(R.id.img_star_product)
        val imgProduct: ImageView = view.findViewById(R.id.img_product)
        val imageFrame: ImageView = view.findViewById(R.id.image_frame)
        val txtDiscPriceProduct: TextViewPrice = view.findViewById(R.id.txt_disc_price_product)
        val linearProductContent: RelativeLayout = view.findViewById(R.id.innerLayout)
        val contentLayout: LinearLayout = view.findViewById(R.id.contentLayout)
        val tvFlashSaleValue: TextViewBrandon = view.findViewById(R.id.tvFalshSaleValue)
        val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
        val productActionBtn: TextViewBrandon = view.findViewById(R.id.productActionBtn)
        val txtShadeProduct: TextViewBrandon = view.findViewById(R.id.txt_shade_product)
        val loading: ProgressBar = view.findViewById(R.id.loading)
        var showProductActionButton = false
        var pageSouce:String = ""

    }
}
