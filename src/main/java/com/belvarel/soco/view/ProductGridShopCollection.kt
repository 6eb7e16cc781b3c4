/*
 * Binds one Product into a grid cell of a RecyclerView, either as a full-width banner image or as
 * a product card with image, labels, prices, rating, review count, an action button, a wishlist
 * toggle, a promotion tag and an overlay for special-price products. Callers set the holder's mode
 * with setBehaviour, fromScreen, setPageSourceMethod and setSpecialProductCondition, then call
 * setData. setData reads tag, fromScreen and isSpecialProduct while binding, so those setters must
 * run first; pageSource and tag are also read later inside click listeners. Each bind replaces the
 * click listeners, so a recycled holder acts on the product it last bound. The wishlist listener
 * observes a repository LiveData and writes the server's answer back into the bound Product before
 * posting a WishListEvent on EventBus.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.product.DefaultCombination
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Child views are looked up once, when the holder is built. fromScreen, tag, isSpecialProduct and
 * pageSource are not reset between binds, so a recycled holder keeps whatever the adapter last
 * set.
 */
class ProductGridShopCollection(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * FROM_SHOP is only compared with fromScreen. The two TAB strings are passed to the detail
     * screens, and the four ints are the values setBehaviour accepts.
     */
    companion object {
        const val FROM_SHOP = "Shop"

        const val TAG_SHOP_TAB = "Shop Tab"
        const val TAG_REVIEW_TAB = "Review Tab"

        /**
         * Shows the review count without the numeric rating, and pulls the count flush to the
         * start.
         */
        const val TAG_SOCIOLLA_BEHAVIOR = 1

        /**
         * Default behaviour: numeric rating and review count are both shown.
         */
        const val TAG_SOCO_BEHAVIOR = 2

        /**
         * A click on the card opens the review detail screen instead of the product detail screen.
         */
        const val TAG_REVIEW_BEHAVIOR = 3

        /**
         * Same click target as TAG_REVIEW_BEHAVIOR, and the action button is always "add review"
         * whatever the stock state.
         */
        const val TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR = 4
    }

    /**
     * Only equality with FROM_SHOP matters. If it matches, the rating number is hidden after the
     * tag-based rating logic has run.
     */
    var fromScreen = ""
    /**
     * Read at the end of setData by specialProductCondition, and at click time by the add-to-bag
     * listener.
     */
    private var isSpecialProduct = false
    var tag = TAG_SOCO_BEHAVIOR
    /**
     * The wishlist observer casts this to AppCompatActivity, so the item view must be inflated
     * with such an activity's context or the cast throws.
     */
    internal val ctx: Context = view.context
    /**
     * Empty until setPageSourceMethod is called. It is read when the add-to-bag or card click
     * happens, not when binding.
     */
    private var pageSource = ""
    /**
     * Cached once per holder and used for the out-of-stock check. setProductName reads the
     * preference again on every call instead.
     */
    private val isVN = BaseApplication.prefHelper.isCountryVN()

    val productGridLayout: LinearLayout = view.findViewById(R.id.productGridLayout)

    val innerLayout: LinearLayout = view.findViewById(R.id.innerLayout)

    val productImg: ImageView = view.findViewById(R.id.product_img)

    val discountBubble: AppCompatTextView = view.findViewById(R.id.discountBubble)

    val wishListBtn: ImageView = view.findViewById(R.id.wishListBtn)

    val labelNew: AppCompatTextView = view.findViewById(R.id.labelNew)

    val brandName: TextView = view.findViewById(R.id.brand_name)

    val productName: TextView = view.findViewById(R.id.product_name)

    val effectivePrice: TextView = view.findViewById(R.id.effective_price)

    val txtType: AppCompatTextView = view.findViewById(R.id.txt_type)

    /**
     * A TextViewPrice rather than a plain TextView, because setData calls its setStrike before
     * showing the original price range.
     */
    val priceBeforeDiscount: TextViewPrice = view.findViewById(R.id.priceBeforeDiscount)

    val discountText: TextView = view.findViewById(R.id.discount_text)

    val moreOptions: TextView = view.findViewById(R.id.moreOptions)

    val productRating: AppCompatRatingBar = view.findViewById(R.id.productRating)

    val ratingText: TextView = view.findViewById(R.id.ratingText)

    val reviewText: TextView = view.findViewById(R.id.reviewText)

    val imageFrame: ImageView = view.findViewById(R.id.image_frame)

    /**
     * Shared by all action modes: add to bag, add review and sold out. Each mode rewrites its
     * text, enabled state and listener.
     */
    val productActionBtn: TextView = view.findViewById(R.id.productActionBtn)

    val ratingReviewLayout: LinearLayout = view.findViewById(R.id.ratingReviewLayout)

    val productActionBuyBtn: TextView = view.findViewById(R.id.productActionBuyBtn)

    /**
     * Used only in banner mode. The product sections (lay1, innerLayout, frameLayout) are hidden
     * while it shows.
     */
    val image: AppCompatImageView = view.findViewById(R.id.image)

    val lay1: LinearLayout = view.findViewById(R.id.lay1)

    val frameLayout: FrameLayout = view.findViewById(R.id.frameLayout)

    /**
     * Overlay shown over special products whose special price does not apply.
     */
    val bg_special_product: LinearLayout = view.findViewById(R.id.bg_special_product)

    val get_only_for_tv: TextView = view.findViewById(R.id.get_only_for_tv)

    val special_price_reason_ll: LinearLayout = view.findViewById(R.id.special_price_reason_ll)

    val special_price_reason_tv: TextView = view.findViewById(R.id.special_price_reason_tv)

    val txt_product_attribute_1: TextView = view.findViewById(R.id.txt_product_attribute_1)


    /**
     * Recolours the rating bar's stars. Layer 2 of a RatingBar progress drawable is the filled
     * stars and layer 0 the empty background. The cast needs the bar's progressDrawable to be a
     * LayerDrawable.
     */
    init {

        val progressDrawable = productRating.progressDrawable as LayerDrawable

        val shapeColorEmptyRating = ContextCompat.getColor(BaseApplication.instance,
                R.color.gray_secondary)

        // BlendModeColorFilter only exists from API 29, so older devices get a PorterDuff SRC_ATOP
        // filter in the same pink instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            progressDrawable.getDrawable(2).colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(BaseApplication.instance,
                            R.color.colorRosePink), BlendMode.SRC_IN)

        } else {

            progressDrawable.getDrawable(2).setColorFilter(
                    ContextCompat.getColor(BaseApplication.instance,
                            R.color.colorRosePink), PorterDuff.Mode.SRC_ATOP)
        }

        // Tints the empty-star layer grey for every API level.
        progressDrawable.getDrawable(0).setTint(shapeColorEmptyRating)
    }

    private fun reduceReviewTextStartMargin() {

        // Casting requires reviewText's parent to be a LinearLayout. The params are assigned back
        // so the new margin triggers a relayout.
        val params = reviewText.layoutParams as LinearLayout.LayoutParams

        params.leftMargin = 0

        reviewText.layoutParams = params
    }

    /**
     * Installs a new listener on each bind, replacing any add-to-bag listener. On click, a user
     * who is not logged in is sent to the login handling first, then a missing network gives a
     * toast. Only after both checks pass, and with a non-null productId, does the write-review
     * screen open.
     */
    private fun setActionButtonForAddReview(productId: Int?, sociollaId: Int, productName: String?, combinationId: String?) {

        productActionBtn.text = ctx.resources?.getString(R.string.add_review)

        productActionBtn.visibility = View.VISIBLE

        productActionBtn.isEnabled = true

        productActionBtn.isClickable = true

        productActionBtn.setOnClickListener {

            if (!BaseApplication.prefHelper.isLoggedIn()) {

                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "write_review")

                return@setOnClickListener
            }

            if (!NetworkUtils.isNetworkConnected(ctx)) {

                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))

                return@setOnClickListener
            }

            productId?.let {

                WriteReviewContainerActivity.start(ctx, productId, sociollaId, productName, combinationId)
            }
        }
    }

    /**
     * On click, an egift product with an id opens the egift screen and skips the network check.
     * Any other product needs a connection, is tracked, and is then added to the bag. Tracking
     * happens before the add call, whatever its outcome.
     */
    private fun setActionButtonForAddToBag(product: Product?) {

        productActionBtn.text = ctx.resources?.getString(R.string.add_to_bag)

        productActionBtn.visibility = View.VISIBLE

        productActionBtn.isEnabled = true

        productActionBtn.isClickable = true

        // Captures the product passed at bind time, so a recycled holder adds the product it was
        // last bound to.
        productActionBtn.setOnClickListener {

            product?.let {

                if (product.classification == ctx.resources?.getString(R.string.egift) && product.id != null) {

                    EGiftCardContainerActivity.start(ctx, product.id!!)
                } else {

                    if (!NetworkUtils.isNetworkConnected(ctx)) {

                        Toast.makeText(ctx, ctx.resources?.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()

                    } else {

                        //Track Event for Moengage
                        EventTracker.SetUserAttributes.addToCartTrackEvent(product, pageSource)

                        //Track Event for Mixpanel Analytics
                        if (pageSource == "Campaign Landing page")
                            // Only an exact "Campaign Landing page" pageSource is passed through.
                            // Every other value, including the empty default, is reported as "Home
                            // Page", while the EventTracker call above gets pageSource unchanged.
                            MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(product, "Campaign Landing page")
                        else MixPanelEvent.SetUserAttributes.sendAddToBagWithPageSourceData(product, "Home Page")

                        val addToBagUtil = AddToBagUtil(ctx)

                        if (isSpecialProduct) {

                            // The special-product path does not call setBehaviour, so the tag is
                            // forwarded to AddToBagUtil only for normal products.
                            addToBagUtil.addToBagSpecialProduct(product)

                        } else {

                            addToBagUtil.addToBag(product)
                            addToBagUtil.setBehaviour(tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the buy button only when viewType equals 136. Any other value hides it.
     */
    private fun setActionButtonForByNowButton(product: Product) {

        if (product.viewType == 136)

            productActionBuyBtn.visibility = View.VISIBLE
        else
            productActionBuyBtn.visibility = View.GONE
    }

    /**
     * The previous click listener stays attached. Setting the button disabled and not clickable is
     * what keeps it from firing.
     */
    private fun setActionButtonForOutOfStock() {

        productActionBtn.text = ctx.resources?.getString(R.string.sold_out)

        productActionBtn.visibility = View.VISIBLE

        productActionBtn.isEnabled = false

        productActionBtn.isClickable = false
    }

    /**
     * Returns the name with a pre-order icon in front rather than setting it on a view. For "Lip",
     * text is "  Lip" (length 5): the icon spans [0,1), and the font spans [1,2) and [2,5). If the
     * font cannot be loaded, only the icon span is applied.
     */
    private fun setProductName(name: String): SpannableStringBuilder {

        val font: Typeface? = Utils.getFont(ctx, R.font.brandon_text_light)

        val imgSpan = if (BaseApplication.prefHelper.isCountryVN())

            VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_vn)

        else VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_id)

        //First char holds the pre-order icon, the second one is a spacer
        val text = "  $name"

        val spannableBuilder = SpannableStringBuilder(text)

        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the icon character would take
        // the icon span too.
        spannableBuilder.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        if (font != null) {
            spannableBuilder.setSpan(CustomTypefaceSpan("", font), 1, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableBuilder.setSpan(CustomTypefaceSpan("", font), 2, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return spannableBuilder
    }

    /**
     * Shows counts above 1000 as thousands with a comma and one decimal, and smaller counts as
     * they are. A null count leaves reviewText's current text untouched. Examples: 999 gives
     * "(999)", 1000 gives "(1000)", 1240 gives "(1,2k)", and 1960 rounds to "2.0", which becomes
     * "(2k)".
     */
    private fun setReviewText(totalReviews: Int?) {

        var str = ""

        totalReviews?.let {

            //Set text k
            if (it > 1000) {

                // Formatted with a "." decimal whatever the device locale; it is rewritten to ","
                // and a "0" fraction is dropped.
                str = String.format(Locale.US, "%.1f", totalReviews.toFloat() / 1000)

                // With Locale.US the formatted value always has a ".", so this branch runs for
                // every count above 1000.
                if (str.contains(".")) {

                    str = str.replace(".", ",")

                    // The "%.1f" format leaves exactly one digit after the separator, so split[1]
                    // is a single digit. The contains("0") test therefore only drops a fraction of
                    // exactly 0.
                    val split = str.split(",")

                    // if after , is 0, don't care about it, only show 1k
                    if (split.size > 1 && split[1].contains("0"))

                        str = split[0]
                }

                str = "($str" + "k)"

            } else str = "(" + totalReviews.toString() + ")"

            //Set the text to views
            reviewText.text = str
        }
    }

    /**
     * A null is_wishlist counts as not wishlisted and gets the inactive icon.
     */
    internal fun setWishListIcon(product: Product) {

        if (product.default_combination?.is_wishlist == true) {

            wishListBtn.setImageResource(R.drawable.ic_wishlist_active_without_boder)

        } else {

            wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)
        }
    }

    internal fun showBottomSheetOfWishListCollection(product: Product) {

        // Unlike the case-insensitive egift checks in setData, this comparison is case-sensitive.
        // A null classification is not equal, so the sheet is shown.
        if (!product.classification.equals(ctx.resources?.getString(R.string.egift))) {
            BottomSheetShowPopUpAddWishListCollection.show(ctx, product)
        }
    }

    /**
     * Does nothing for normal products except hide the overlay. For special products it picks one
     * of three states. (1) Price not applicable, out of stock and VN: sold out, no overlay. (2)
     * Price not applicable otherwise: card and wishlist stop reacting to clicks and the overlay
     * explains the minimum. (3) Price applicable or unknown: clicks and the action button are
     * restored. A null is_special_price_applicable falls into state 3, because both tests compare
     * with false.
     */
    @SuppressLint("SetTextI18n")
    private fun specialProductCondition(isSpecialProduct: Boolean, product: Product) {

        if (isSpecialProduct) {

            Log.e("Andorid:", "is_special_price_applicable " + product.is_special_price_applicable)

            // The country comes from a fresh preference read here, not from the cached isVN.
            if (product.is_special_price_applicable == false && (product.is_in_stock == false || product.is_out_of_stock_sociolla == true) && BaseApplication.prefHelper.isCountryVN()) {

                //set action button OutOfStock
                setActionButtonForOutOfStock()
                bg_special_product.visibility = View.GONE

            } else if (product.is_special_price_applicable == false) {

                // Disables card and wishlist clicks. State 3 re-enables them on a later bind;
                // state 1 leaves them as they were.
                productGridLayout.isClickable = false
                wishListBtn.isClickable = false
                bg_special_product.visibility = View.VISIBLE

                // A positive min_qty takes precedence over min_oder. For min_qty 3 and first brand
                // "abc", the text reads min_purchase, " 3 ", itemsdata, then a new line with
                // brand_text and "ABC".
                if (product.reason?.min_qty != null && product.reason?.min_qty!! > 0) {

                    // Only the first brand in the list is shown, upper-cased with Locale.ROOT so
                    // the device locale does not change the letters.
                    if (!product.reason?.brands.isNullOrEmpty() && !product.reason?.brands!![0].name.isNullOrEmpty()) {

                        special_price_reason_tv.text =
                                ctx.getString(R.string.min_purchase) + //Min purchase
                                        " ${product.reason?.min_qty} " + //quantity
                                        ctx.getString(R.string.itemsdata) + //Items
                                        "\n${ctx.getString(R.string.brand_text)} " +
                                        product.reason?.brands!![0].name?.uppercase(Locale.ROOT) //Brand name

                    } else {

                        special_price_reason_tv.text = ctx.getString(R.string.min_purchase) + //Min purchase
                                " ${product.reason?.min_qty} " + //quantity
                                ctx.getString(R.string.itemsdata) //Items
                    }

                    special_price_reason_ll.visibility = View.VISIBLE

                } else if (product.reason?.min_oder != null && product.reason?.min_oder!! > 0) {

                    special_price_reason_ll.visibility = View.VISIBLE

                    if (!product.reason?.brands.isNullOrEmpty() && !product.reason?.brands!![0].name.isNullOrEmpty()) {

                        special_price_reason_tv.text =
                                ctx.getString(R.string.min_purchase) + //Min purchase
                                        " ${Utils.setPriceInK(product.reason?.min_oder?.toInt())} " + //qtyMinCollection
                                        ctx.getString(R.string.brand_text) + //Brand
                                        " ${product.reason?.brands!![0].name?.uppercase(Locale.ROOT)}" //brandNameCollection

                    } else {

                        special_price_reason_tv.text =
                                ctx.getString(R.string.min_purchase) + //Min purchase
                                        " ${Utils.setPriceInK(product.reason?.min_oder?.toInt())}" //qtyMinCollection
                    }

                } else special_price_reason_ll.visibility = View.GONE

                // Hides the action button that setData configured earlier in this bind.
                productActionBtn.visibility = View.GONE

                bg_special_product.background = ContextCompat.getDrawable(ctx, R.drawable.background_border_radius_default_full_80ffffff_bg)

            } else {

                // Restores what state 2 may have changed on a previous bind of this holder.
                productGridLayout.isClickable = true
                wishListBtn.isClickable = true
                bg_special_product.visibility = View.GONE
                special_price_reason_ll.visibility = View.GONE
                productActionBtn.visibility = View.VISIBLE
            }

            // For every special product, the variant attributes are shown as bold HTML and the
            // rating number, discount text and struck price are hidden. This works only because
            // the call runs after setData has set those views.
            txt_product_attribute_1.visibility = View.VISIBLE
            get_only_for_tv.visibility = View.VISIBLE

            val addToBagUtil = AddToBagUtil(ctx)

            // The attributes may be null. They come from the default combination only.
            val attributes = product.default_combination?.attributes
            val htmlString = addToBagUtil.getCombinationNameBold(attributes)
            val convertStringToHtml = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
            txt_product_attribute_1.text = convertStringToHtml

            ratingText.visibility = View.GONE
            discountText.visibility = View.GONE
            priceBeforeDiscount.visibility = View.GONE

        } else bg_special_product.visibility = View.GONE
    }

    /**
     * Must be called before setData for the FROM_SHOP rating layout to apply to that bind.
     */
    fun fromScreen(fromScreen: String) {
        this.fromScreen = fromScreen
    }

    /**
     * Must precede setData, because the rating display and action-button mode are chosen during
     * binding. The card's click listener reads the value again when clicked.
     */
    fun setBehaviour(tag: Int) {

        this.tag = tag
    }

    /**
     * A null product returns immediately, leaving the views showing whatever they held before.
     */
    fun setData(product: Product?) {

        if (product == null) return

        val combination: DefaultCombination? = product.default_combination

        val mameFrameUrl = combination?.frame_url

        // The combination's frame takes precedence. The product's own frame_url is used only when
        // the combination has none, and with neither the frame is hidden.
        if (!mameFrameUrl.isNullOrEmpty()) {

            imageFrame.visibility = View.VISIBLE

            ImageUtils.setImageRoundByUrlFitCenter(ctx, imageFrame, combination?.frame_url)

        } else {

            if (product.frame_url.isNullOrEmpty()) {

                imageFrame.visibility = View.GONE

            } else {

                imageFrame.visibility = View.VISIBLE

                ImageUtils.setImageRoundByUrlFitCenter(ctx, imageFrame, product.frame_url)
            }
        }

        //Banner Carousel Data
        if (product.banner != null) {

            // Banner mode hides every product section, including both action buttons, and shows
            // only the banner's mobile image.
            image.visibility = View.VISIBLE
            lay1.visibility = View.GONE
            innerLayout.visibility = View.GONE
            productActionBtn.visibility = View.GONE
            frameLayout.visibility = View.GONE
            productActionBuyBtn.visibility = View.GONE

            ImageUtils.showImageWithoutPlaceHolder(image, product.banner?.image?.mobile)
        } else {

            // Product mode restores the sections that banner mode hides, because a recycled holder
            // may have shown a banner last.
            frameLayout.visibility = View.VISIBLE
            image.visibility = View.GONE
            lay1.visibility = View.VISIBLE
            innerLayout.visibility = View.VISIBLE
            productActionBtn.visibility = View.VISIBLE
            //Product Image
            var imgUrl = product.images?.getOrNull(0)?.url
            // Falls back to the default combination's first image when the product has none. If
            // neither has a URL, a placeholder drawable is shown.
            if (imgUrl.isNullOrEmpty()) imgUrl = product.default_combination?.images?.getOrNull(0)?.url
            if (imgUrl != null) ImageUtils.setImageByUrlAndCache(ctx, productImg, imgUrl)
            else productImg.setImageResource(R.drawable.ic_default_product_2)

            when {

                // Buy-one-get-one wins over is_new, so such a product never shows the "new" label.
                product.is_buy_one_get_one_free == true -> labelNew.visibility = View.GONE

                product.is_new == true -> labelNew.visibility = View.VISIBLE

                else -> labelNew.visibility = View.GONE
            }

            //Brand and Product name
            if (!product.brand?.name.isNullOrEmpty()) brandName.text = product.brand?.name

            if (!product.name.isNullOrEmpty()) {

                // Pre-order products get the icon-prefixed text from setProductName. Others get
                // the plain name.
                if (product.is_pre_order == true) productName.text = setProductName(product.name!!)
                else productName.text = product.name
            }

            when {

                // Only products active in this channel show prices and discounts. Every other
                // product has them hidden in the else branch below.
                product.is_active_in_sociolla == true -> {

                    //Discount bubble
                    if (!product.discount_percentage.isNullOrEmpty()) {

                        // discount_percentage is a string, so "20" is displayed as "20%". Without
                        // it, is_sale shows an upper-cased "sale" bubble.
                        val title = "${product.discount_percentage}%"

                        discountBubble.text = title

                        discountBubble.visibility = View.VISIBLE

                    } else if (product.is_sale == true) {

                        discountBubble.text = ctx.resources.getString(R.string.sale).uppercase(Locale.ROOT)

                        discountBubble.visibility = View.VISIBLE
                    } else discountBubble.visibility = View.GONE

                    //Effective price and price before discount

                    effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                    // These defaults are then narrowed to four cases. Discounted range and
                    // original range: pink discounted price, struck-through original. Discounted
                    // range only: black, no struck price. Original range only: black original.
                    // Neither: no price at all.
                    priceBeforeDiscount.visibility = View.VISIBLE
                    discountText.visibility = View.VISIBLE
                    priceBeforeDiscount.maxLines = 1
                    priceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END

                    if (!product.price_after_discount_range.isNullOrEmpty()) {

                        effectivePrice.visibility = View.VISIBLE
                        effectivePrice.text = product.price_after_discount_range

                        if (!product.price_range.isNullOrEmpty()) {

                            priceBeforeDiscount.visibility = View.VISIBLE
                            effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))
                            priceBeforeDiscount.maxLines = 1
                            priceBeforeDiscount.ellipsize = TextUtils.TruncateAt.END
                            priceBeforeDiscount.setStrike()
                            priceBeforeDiscount.text = product.price_range
                        } else {
                            effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                            priceBeforeDiscount.visibility = View.GONE
                        }
                    } else {

                        if (!product.price_range.isNullOrEmpty()) {

                            priceBeforeDiscount.visibility = View.GONE
                            effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                            effectivePrice.visibility = View.VISIBLE
                            effectivePrice.text = product.price_range

                        } else {
                            effectivePrice.visibility = View.GONE
                            priceBeforeDiscount.visibility = View.GONE
                            effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                        }
                    }

                    //Discount Label - We only display 1 discount text (discount_range)
                    if (!product.combinations.isNullOrEmpty() && product.combinations!!.size > 1) {
                        //With several variants, "discount on selected variant" is shown when only some of them are discounted

                        var count = 0

                        // Counts the combinations that carry a deduction type plus either an
                        // amount or a percentage.
                        for (combination in product.combinations!!) {

                            if (combination.deduction_type != null && (combination.deduction_amount != null
                                            || combination.deduction_percentage != null)) {

                                count++
                            }
                        }

                        // Shows "discount on selected variant" only when some, but not all,
                        // combinations are discounted and price_after_discount_range is null. For
                        // example, 3 combinations with 1 discounted and no discounted range shows
                        // that text. An empty-string discounted range counts as present here,
                        // because the test is != null.
                        if (count == 0 || count == product.combinations!!.size
                                || product.price_after_discount_range != null) {

                            //Will display here the normal discount text
                            if (!product.discount_range.isNullOrEmpty()) {

                                discountText.visibility = View.VISIBLE
                                discountText.text = product.discount_range
                            } else discountText.visibility = View.GONE
                        } else {

                            //Will display the text "discount on selected variance" here
                            discountText.visibility = View.VISIBLE
                            discountText.text = ctx.getString(R.string.dicout_on_selected_variant)
                        }
                    } else {

                        if (!product.discount_range.isNullOrEmpty()) {

                            discountText.visibility = View.VISIBLE
                            discountText.text = product.discount_range
                        } else discountText.visibility = View.GONE
                    }
                }

                else -> {

                    // Products not active in this channel show no price information at all.
                    discountBubble.visibility = View.GONE
                    effectivePrice.visibility = View.GONE
                    priceBeforeDiscount.visibility = View.GONE
                    discountText.visibility = View.GONE
                    effectivePrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                }
            }


            // Egift products, matched case-insensitively, and products without review_stats hide
            // the whole rating row. So counter_review_rating is only consulted when review_stats
            // exists.
            if (product.classification.equals(ctx.resources?.getString(R.string.egift), true)
                    || product.review_stats == null) {

                ratingReviewLayout.visibility = View.GONE
            } else {

                if (product.classification != null && product.classification.equals(ctx.resources?.getString(R.string.bundle_virtual), true)) {

                    ratingReviewLayout.visibility = View.GONE
                } else {

                    ratingReviewLayout.visibility = View.VISIBLE

                    //Set rating
                    val productRatingCase2 = product.review_stats?.average_rating
                    val productRatingCase1 = product.counter_review_rating

                    when {

                        // average_rating is preferred. If both ratings are null or NaN, the bar
                        // keeps the rating from the previous bind.
                        productRatingCase2 != null && !productRatingCase2.isNaN() ->

                            productRating.rating = productRatingCase2.toFloat()

                        productRatingCase1 != null && !productRatingCase1.isNaN() ->

                            productRating.rating = productRatingCase1.toFloat()
                    }

                    when (tag) {

                        // These three tags show both the rating number and the review count.
                        TAG_SOCO_BEHAVIOR, TAG_REVIEW_BEHAVIOR, TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR -> {

                            //show ratingText and reviewText
                            ratingText.visibility = View.VISIBLE
                            reviewText.visibility = View.VISIBLE

                            //Set rating text
                            val ratingTextCase2 = product.review_stats?.average_rating

                            val ratingTextCase1 = product.counter_review_rating

                            when {

                                // Truncates rather than rounds: 4.56 becomes "4.5" and 4.0 stays
                                // "4.0".
                                ratingTextCase2 != null && !ratingTextCase2.isNaN() ->

                                    ratingText.text = ratingTextCase2.toString().substring(0, 3)

                                ratingTextCase1 != null && !ratingTextCase1.isNaN() ->

                                    ratingText.text = ratingTextCase1.toString().substring(0, 3)
                            }

                            //Set review text
                            when {

                                // total_reviews is preferred, with counter_review_user as the
                                // fallback.
                                product.review_stats?.total_reviews != null -> {

                                    setReviewText(product.review_stats?.total_reviews)
                                }
                                product.counter_review_user != null -> {

                                    setReviewText(product.counter_review_user)
                                }
                            }
                        }

                        // Uses only review_stats.total_reviews, with no fallback to
                        // counter_review_user.
                        TAG_SOCIOLLA_BEHAVIOR -> {

                            ratingText.visibility = View.GONE
                            reviewText.visibility = View.VISIBLE

                            setReviewText(product.review_stats?.total_reviews)

                            reduceReviewTextStartMargin()
                        }
                    }

                    // Runs after the tag switch, so FROM_SHOP hides the rating number even for
                    // tags that showed it.
                    if (fromScreen == FROM_SHOP)
                    {
                        ratingText.visibility = View.GONE
                        reviewText.visibility = View.VISIBLE
                        reduceReviewTextStartMargin()
                    }
                }
            }

            //More options text
            if (product.combinations != null && product.combinations!!.size > 1) {

                // The "more options" hint appears only for products with more than one combination
                // that are not egift.
                if (!product.classification.equals(ctx.resources?.getString(R.string.egift), true))

                    moreOptions.visibility = View.VISIBLE
                else moreOptions.visibility = View.GONE
            } else moreOptions.visibility = View.GONE

            // Clicks are ignored when the id is null or not positive. Otherwise the first match
            // wins: egift (case-sensitive) opens the egift screen, then a review tag opens review
            // detail, then channel-active opens product detail with pageSource. Review-active
            // comes last, and a product matching none does nothing.
            productGridLayout.setOnClickListener {

                if (product.id == null || product.id!! <= 0) return@setOnClickListener

                if (product.classification == ctx.resources?.getString(R.string.egift)) {

                    EGiftCardContainerActivity.start(ctx, product.id!!)

                } else {

                    when {

                        tag == TAG_REVIEW_BEHAVIOR || tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR -> {

                            ReviewDetailActivity.start(ctx,
                                    product.id.toString(),
                                    product.default_category?.my_soco_sql_id,
                                    TAG_REVIEW_TAB)
                        }

                        product.is_active_in_sociolla == true -> {

                            ProductDetailActivity.start(ctx, product.id!!, product.viewType, TAG_SHOP_TAB, pageSource)
                        }

                        product.is_active_in_review == true -> {

                            ReviewDetailActivity.start(ctx,
                                    product.id.toString(),
                                    product.default_category?.my_soco_sql_id,
                                    TAG_REVIEW_TAB)
                        }
                    }
                }
            }

            //Set action button - if is_active_Sociolla --> Add to bag , is_active_Review --> Add review , else --> don't display (and set onClickListener)
            if (tag == TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR) {

                // The review-button tag takes precedence over stock. A missing my_sociolla_sql_id
                // is passed as 0.
                setActionButtonForAddReview(product.id, product.my_sociolla_sql_id
                        ?: 0, product.name, product.default_combination?._id)

            } else if (product.is_active_in_sociolla == true) {

                // VN reads its own out-of-stock flag. Other countries use
                // is_out_of_stock_sociolla.
                val isOutOfStock = if (isVN) product.is_out_of_stock_sociolla_vn == true

                else product.is_out_of_stock_sociolla == true

                // The out-of-stock flag wins. Otherwise add-to-bag needs is_in_stock to be exactly
                // true, so a null stock flag also shows "sold out".
                if (isOutOfStock) setActionButtonForOutOfStock()

                else if (product.is_in_stock == true) setActionButtonForAddToBag(product)

                else setActionButtonForOutOfStock()

            } else if (product.is_active_in_review == true) {

                setActionButtonForAddReview(product.id, product.my_sociolla_sql_id
                        ?: 0, product.name, product.default_combination?._id)

            } else productActionBtn.visibility = View.GONE


            //Wish list
            if (product.is_active_in_sociolla == true) {

                // The wishlist button shows only for channel-active products. Its icon follows the
                // same rule as setWishListIcon.
                wishListBtn.visibility = View.VISIBLE

                //Set if is wishlist.is_active
                if (product.default_combination?.is_wishlist == true) {

                    wishListBtn.setImageResource(R.drawable.ic_wishlist_active_without_boder)

                } else {


                    wishListBtn.setImageResource(R.drawable.ic_wishlist_without_boder)

                }

                // On click, a user who is not logged in is redirected first. Without a default
                // combination _id the click does nothing. Each click starts a new request and adds
                // a new observer tied to the activity's lifecycle.
                wishListBtn.setOnClickListener {

                    if (!BaseApplication.prefHelper.isLoggedIn()) {

                        BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true, "wishlist")

                        return@setOnClickListener
                    }

                    if (product.default_combination?._id != null) {

                        val data = WishListApiRepository.updateWishListProduct(
                                WishListUpdateData(product.id.toString(),
                                        product.default_combination!!._id
                                        ?: ""))

                        // The observer lives until the activity is destroyed, not the holder. A
                        // late response therefore updates the Product object captured at bind
                        // time, even if the view has been rebound since.
                        data.observe(ctx as AppCompatActivity, Observer {

                            // Any status other than ERROR reaches the checks below. Only a
                            // non-null is_wishlisted in the response changes anything.
                            if (it?.status != ResponseStatus.ERROR) {

                                // Local state changes when the response value is non-null and
                                // differs from the local one; a null local value counts as not
                                // wishlisted. An identical or null response leaves the icon as it is.
                                if (it?.data?.is_wishlisted == null || product.default_combination?.is_wishlist == null
                                        || it.data?.is_wishlisted != product.default_combination?.is_wishlist) {

                                    //When the state of wishlist is changed
                                    if (it?.data?.is_wishlisted != null) {

                                        if (it.data?.is_wishlisted == true) {
                                            // A newly wishlisted product opens the collection
                                            // sheet. An unwishlisted one shows a snackbar.
                                            showBottomSheetOfWishListCollection(product)
                                        } else SnackBarUtils.onFailed(wishListBtn, ctx.resources?.getString(R.string.wishlist_updated))

                                        // Writes the server value into the bound Product, so
                                        // rebinding the same object shows the new state.
                                        product.default_combination!!.is_wishlist = it.data?.is_wishlisted
                                        setWishListIcon(product)

                                        // The !! are backed by the lines above: is_wishlist was
                                        // just set from a non-null response, and _id was checked
                                        // before the request. A null product id is sent as 0.
                                        EventBus.getDefault().post(WishListEvent((product.id ?: 0), product.default_combination!!.is_wishlist!!, product.viewType, product.default_combination!!._id!!))

                                        //Track Event for Moengage
                                        EventTracker.SetUserAttributes.addToWishlistEvent(product, false, true)
                                    }
                                }
                            }
                        })
                    }
                }
            } else wishListBtn.visibility = View.GONE


            //Set product promotion type/classification
            when {

                // Only one tag is shown, and the first true flag wins: limited, then exclusive,
                // online only, buy-one-get-one, and finally the bundle_virtual classification.
                product.is_limited == true -> {
                    txtType.text = ctx.getString(R.string.limited)
                    txtType.visibility = View.VISIBLE
                }
                product.is_exclusive == true -> {
                    txtType.text = ctx.getString(R.string.exclusive)
                    txtType.visibility = View.VISIBLE
                }
                product.is_online == true -> {
                    txtType.text = ctx.getString(R.string.online_only)
                    txtType.visibility = View.VISIBLE
                }
                product.is_buy_one_get_one_free == true -> {
                    txtType.text = ctx.getString(R.string.buy_one_get_one)
                    txtType.visibility = View.VISIBLE
                }
                // Compares with the literal "bundle_virtual". The rating check above uses the
                // R.string.bundle_virtual resource instead.
                product.classification != null && product.classification.equals("bundle_virtual", true) -> {
                    txtType.text = ctx.getString(R.string.bundle)
                    txtType.visibility = View.VISIBLE
                }
                else -> txtType.visibility = View.INVISIBLE
            }

            // Runs last so the special-product state can override the price, rating and
            // action-button views set above.
            specialProductCondition(isSpecialProduct, product)
        }

        // The listener is attached in both modes but acts only when a banner exists. page_type
        // selects the destination; an unknown non-empty page_type does nothing.
        image.setOnClickListener {

            if (product.banner != null) {

                // The same intent is reused for "show_product", where setClass retargets it to the
                // product detail screen.
                val intent = Intent(ctx, ShopBrandProfileActivity::class.java)

                when (product.banner?.more_info?.mobile_apps_link?.page_type) {
                    "product_by_manufacturer" -> {
                        intent.putExtra("ARG_BRAND_ID", product.banner?.more_info?.mobile_apps_link?.value_type)
                        ctx.startActivity(intent)
                    }

                    "product_by_promo_category" -> {
                        // Both !! throw if the banner link or its value_type is missing.
                        val categoryId = product.banner?.more_info?.mobile_apps_link!!.value_type!!
                        CategoryPromoActivity.start(ctx, categoryId, product.banner?.url)
                    }
                    "store_promo_page_list" -> SelectStoreActivity.start(ctx, false, null, true)

                    "great_mission_landing_page" -> Utils.openCampaignPage(ctx, product.banner?.more_info?.code, product.banner?.url)

                    "our_store" -> SelectStoreActivity.start(ctx, true)

                    "egift" -> {
                        // value_type must be a numeric string, because toInt throws otherwise.
                        val productId = product.banner?.more_info?.mobile_apps_link?.value_type!!
                        EGiftCardContainerActivity.start(ctx, productId.toInt())

                    }

                    "show_product" -> {
                        intent.setClass(ctx, ProductDetailActivity::class.java)
                        // A non-numeric value_type throws here, before the screen opens.
                        val productId = product.banner?.more_info?.mobile_apps_link?.value_type?.toInt()
                        intent.putExtra("product_id", productId)
                        ctx.startActivity(intent)
                    }
                    "product_by_category" -> {
                        val categoryId = product.banner?.more_info?.mobile_apps_link!!.value_type!!
                        CategoryPromoActivity.start(ctx, categoryId, product.banner?.url)
                    }
                }


                // Falls back to the in-app browser only when there is no page_type and the banner
                // has a non-empty URL.
                if (product.banner?.more_info?.mobile_apps_link?.page_type.isNullOrEmpty() && product.banner?.url.isNullOrEmpty().not()) {

                    product.banner?.url?.let { url ->
                        InAppBrowserActivity.start(ctx, url, "Example Store")
                    }
                }
            }
        }
    }

    /**
     * Read at click time, so it may be set before or after setData.
     */
    fun setPageSourceMethod(pageName: String) {
        pageSource = pageName
    }

    /**
     * Must be set before setData, which passes it to specialProductCondition. The add-to-bag click
     * also reads it when it fires.
     */
    fun setSpecialProductCondition(specialProduct: Boolean) {
        this.isSpecialProduct = specialProduct
    }
}
