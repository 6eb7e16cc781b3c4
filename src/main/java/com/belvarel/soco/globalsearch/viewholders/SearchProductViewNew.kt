/*
 * Renders one product as a search-result card and wires its click to analytics and navigation.
 * Construction runs init, which inflates the layout and caches the child views in a ViewHolder, so
 * every setter reads views only through viewHolder. setData fills the image, brand, name, price
 * and rating views from a Product, then installs a click handler. The handler picks an analytics
 * source from setData's productEmpty and selectTabName arguments. It reads the pageSource field
 * only when the click happens, then opens a detail screen and calls the optional
 * productClickListener.
 */
package com.belvarel.soco.globalsearch.viewholders

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.barcode.activity.ReviewDetailActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.InternalTracking
import com.belvarel.soco.moengage.MixPanelEvent
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Each secondary constructor forwards to the matching FrameLayout constructor and then calls init,
 * so views exist before any setter can run.
 */
class SearchProductViewNew : FrameLayout {
    private lateinit var ctx: Context

    /**
     * Called with the clicked product after the detail screen has been started, and only for
     * products whose id is positive.
     */
    private var productClickListener: ((product: Product?) -> Unit)? = null

    internal lateinit var viewHolder: ViewHolder

    private val imageUtils = ImageUtils()

    private var productEmpty:String=""
    private var selectTabName: String = ""
    /**
     * Passed to the internal search event when a click happens, so its value at click time is
     * used. It can be set directly from Java or through setPageSource.
     */
    @JvmField var pageSource:String=""

    // constructors
    constructor(context: Context): super(context){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context

        // Inflating with this as root attaches the layout's children to this FrameLayout.
        // ViewHolder's findViewById calls depend on that, so this must come before the ViewHolder
        // is built.
        View.inflate(context, R.layout.search_product_view_new, this)

        this.viewHolder = ViewHolder(this)

        // The card fills the parent's width and wraps its height. A parent that adds the view with
        // its own params replaces these.
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    internal fun setData(product: Product,productEmpty:String="",selectTabName: String="",searchKeyword: String="") {
        // Only the first image's url is used. If the list is non-empty but that url is null,
        // setProductImage is not called, and the image view keeps whatever it showed before.
        if(product.images.isNullOrEmpty().not()) {
            product.images?.first()?.url?.let {
                setProductImage(it)
            }
        } else {
            setProductImage(null)
        }

        if(product.brand?.name !=null)
        {
            setManufacturerName(product.brand.name)
        } else {
            setManufacturerName(null)
        }
        // A null or empty name clears the text. A non-empty pre-order name is rendered with a
        // leading pre-order icon.
        if(product.name?.isEmpty() == false) {
               if(product.is_pre_order==true)
               {
                   setPreOrderProductName(product.name)
               }else{
                   setProductName(product.name)
               }
        } else {
            setProductName(null)
        }


        // The price layout stacks vertically when a price range contains a dash or discount_range
        // contains "OR", ignoring case. For example, price_range "10 - 20" gives VERTICAL.
        // Otherwise the layout is HORIZONTAL.
        if(!product.price_after_discount_range.isNullOrEmpty()&& product.price_after_discount_range.contains("-",true)) {
            viewHolder.priceLayout.orientation =LinearLayout.VERTICAL
        } else if(!product.price_range.isNullOrEmpty()&& product.price_range.contains("-",true))
        {
            viewHolder.priceLayout.orientation =LinearLayout.VERTICAL
        }
        else if(!product.discount_range.isNullOrEmpty()&& product.discount_range.contains("OR",true))
        {
            viewHolder.priceLayout.orientation =LinearLayout.VERTICAL
        }else{
            viewHolder.priceLayout.orientation =LinearLayout.HORIZONTAL
        }

        // With a discounted price, that price is shown in the lipstick colour and price_range is
        // shown struck through. Without a discount, price_range alone is shown in black. With
        // neither price, both views are hidden.
        if(product.price_after_discount_range.isNullOrEmpty().not())
        {
            viewHolder.productPrice.visibility = View.VISIBLE

                viewHolder.productPrice.setText(product.price_after_discount_range)
                viewHolder.productPrice.setTextColor(ContextCompat.getColor(ctx, R.color.colorLipstick))

            if(product.price_range.isNullOrEmpty().not()) {
                viewHolder.strikedPrice.visibility = View.VISIBLE
                // OR-ing keeps any paint flags already set and adds the strike-through. No shown
                // code clears the flag.
                viewHolder.strikedPrice.paintFlags= viewHolder.strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                viewHolder.strikedPrice.setText(product.price_range)

            }else{
                viewHolder.strikedPrice.visibility = View.GONE
            }
        }else{
            if(product.price_range.isNullOrEmpty().not()){
                viewHolder.strikedPrice.visibility = View.GONE
                viewHolder.productPrice.visibility = View.VISIBLE
                viewHolder.productPrice.setText(product.price_range)
                viewHolder.productPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
            } else {
                viewHolder.strikedPrice.visibility = View.GONE
                viewHolder.productPrice.visibility = View.GONE
            }

        }
        // The rating row is visible only when average_rating is non-null and not NaN, and the
        // classification is neither bundle_virtual nor egift. When the country is VN, a rating of
        // exactly 0.0 also hides the row.
        if (product.review_stats?.average_rating?.isNaN() == false) {

            if (product.classification == "bundle_virtual" || product.classification == "egift") {
                viewHolder.ratingBarProductll.visibility = View.GONE
            } else {
                viewHolder.ratingBarProductll.visibility = View.VISIBLE
                // The rating is shown with one decimal. For example, 4.26 becomes 4.3.
                viewHolder.ratingCount.setText(
                    parseRating(product.review_stats?.average_rating?.toFloat() ?: 0.0F)
                        .toString()
                )
            }
            if (BaseApplication.prefHelper.isCountryVN()) {
                if (product.review_stats?.average_rating == 0.0) {
                    viewHolder.ratingBarProductll.visibility = View.GONE
                }
            }
        } else {
            if (product.classification == "bundle_virtual" || product.classification == "egift") {
                viewHolder.ratingBarProductll.visibility = View.GONE
            } else {
                viewHolder.ratingBarProductll.visibility = View.GONE
            }
        }
        // The analytics calls run first and navigation after them. The productEmpty, selectTabName
        // and searchKeyword captured here are setData's arguments.
        viewHolder.productLayout.setOnClickListener{
            if (productEmpty.equals("Product Empty")) {
                var source="most_trending_product_click"
                MixPanelEvent.SetUserAttributes.sendKeywordSearchNotFoundData(source,product.name)
            }

            else if(productEmpty.equals("Product Found")) {
                // The best seller and most trending tabs are matched against localized strings,
                // but new arrivals is matched against the literal "NEW ARRIVALS". Any other tab
                // name falls through to suggested_product_click.
                if(selectTabName.equals(context.getString(R.string.best_seller))) {
                    var source="best_seller_product_click"
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(source,product.name,searchKeyword!!)
                    // The internal search event is sent only for a non-empty keyword. The most
                    // trending tab sends only the keyword-found event.
                    if (searchKeyword!!.isNotEmpty()) {
                        InternalTracking.sendEventSearch(
                            searchKeyword.toString(),
                            source,
                            pageSource!!
                        )
                    }
                }
                else if(selectTabName.equals(context.getString(R.string.most_trending))) {
                    var source="most_trending_product_click"
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(source,product.name,searchKeyword!!)
                }
                else if(selectTabName.equals("NEW ARRIVALS")) {
                    var source="new_arrival_product_click"
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(source,product.name,searchKeyword!!)
                    if (searchKeyword!!.isNotEmpty()) {
                        InternalTracking.sendEventSearch(
                            searchKeyword.toString(),
                            source,
                            pageSource!!
                        )
                    }
                }
                else{
                    var source="suggested_product_click"
                    MixPanelEvent.SetUserAttributes.sendKeywordSearchFoundData(source,product.name,searchKeyword!!)
                    if (searchKeyword!!.isNotEmpty()) {
                        InternalTracking.sendEventSearch(
                            searchKeyword.toString(),
                            source,
                            pageSource!!
                        )
                    }
                }

            }

        else {
            // This branch runs when productEmpty is neither "Product Empty" nor "Product Found",
            // including the default "". It sends the initiate-search event, then reuses source for
            // the internal event. That event carries the product name in place of the keyword and
            // is still gated on a non-empty searchKeyword.
            var source="most_trending_product_click"
            MixPanelEvent.SetUserAttributes.sendInitiateSearchData(source,product.name)
            source="suggested_most_trending_click"
            if (searchKeyword!!.length > 0) {
                InternalTracking.sendEventSearch(
                    product.name,
                    source,
                    pageSource!!
                )
            }
        }


            // Only positive ids navigate. An egift product opens the gift card screen. Any other
            // product active in sociolla opens product detail, and one active in review opens
            // review detail. When neither flag is true, no screen opens, but the listener is still
            // called.
            if (product.id!! > 0) {
                if (product.is_active_in_sociolla == true) {
                    if (product.classification == "egift") {
                        EGiftCardContainerActivity.start(ctx, product.id!!)
                    } else {
                        ProductDetailActivity.start(ctx, product.id!!, "", "Search Page")
                    }
                } else if (product.is_active_in_review == true) {
                    // The review detail screen takes the id as a string, plus the default
                    // category's my_soco_sql_id.
                    val review = product.id.toString()

                    ReviewDetailActivity.start(ctx, review, product?.default_category?.my_soco_sql_id, "")
                }
                productClickListener?.invoke(product)
            }
        }
    }


    /**
     * The multiplier is 10, so the result keeps one decimal. For example, 4.26 × 10 = 42.6, which
     * roundToLong makes 43, and 43 / 10.0 = 4.3.
     */
    private fun parseRating(rating: Float): Float {
        val multiplier = 10.0.pow(1.0).toInt()
        val output = (rating * multiplier).roundToLong() / multiplier.toDouble()
        return output.toFloat()

    }

    private fun setManufacturerName(brand: String?) {
        viewHolder.manufactureName.text = brand ?: ""
    }

    private fun setPreOrderProductName(name: String?) {
        // If the font cannot be loaded, typeface is null and the name keeps the TextView's own
        // font, although the icon is still added.
        val typeface: Typeface? = Utils.getFont(context, R.font.brandon_text_light)
        var mCollapsedImg: VerticalImageSpan? = null
        // The VN pre-order icon is used when the country is VN, and the other pre-order icon
        // everywhere else.
        if (BaseApplication.prefHelper.isCountryVN()) {
            mCollapsedImg = VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_vn)
        } else {
            mCollapsedImg =  VerticalImageSpan(ctx, R.drawable.ic_pre_order_img_id)
        }
        // The two leading spaces are placeholders. The first character is replaced by the icon
        // span and the second acts as a gap before the name.
        val builder = SpannableStringBuilder(
            "  " +
                    name
        )
        // The icon covers index 0. Indices 1 to 2 and 2 to the end get the light font, so the gap
        // and the name share one typeface.
        builder.setSpan(mCollapsedImg, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (typeface != null) {
            builder.setSpan(CustomTypefaceSpan("", typeface), 1, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            builder.setSpan(CustomTypefaceSpan("", typeface), 2, ("  " + name).length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        viewHolder.productName.setText(builder)
    }

    private fun setProductImage(url: String?){
        // Loading goes through ImageUtils. When a product has no images, a null url is passed.
        imageUtils.showImageWithCache(ctx, viewHolder.productImage, url)
    }



    private fun setProductName(name: String?) {
        viewHolder.productName.text = name ?: ""
    }

    fun setPageSource(screenName: String) {
        pageSource=screenName

    }

    /**
     * Calling this with no argument sets the listener to null, so later clicks still navigate but
     * notify no one.
     */
    fun setProductClickListener(productClickListener: ((product: Product?) -> Unit)? = null) {
        this.productClickListener = productClickListener
    }

    fun setProductNotFound(data: String) {
        productEmpty=data
    }

    /**
     * Looks up each child view once after inflation, so setData does not repeat findViewById calls
     * on every bind.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val productImage: AppCompatImageView = view.findViewById(R.id.product_image)
        val manufactureName: TextView = view.findViewById(R.id.manufacture_name)
        val strikedPrice: TextView = view.findViewById(R.id.striked_price)
        val productName: TextView = view.findViewById(R.id.product_name)
        val productPrice: TextView = view.findViewById(R.id.product_price)
        val ratingCount: TextView = view.findViewById(R.id.ratingCount)
        val ratingBarProduct: AppCompatImageView = view.findViewById(R.id.ratingBarProduct)
        val ratingBarProductll: LinearLayout = view.findViewById(R.id.ratingBarProductll)
        val productLayout: ConstraintLayout = view.findViewById(R.id.productLayout)
        val priceLayout: LinearLayout = view.findViewById(R.id.price_layout)

    }

}
