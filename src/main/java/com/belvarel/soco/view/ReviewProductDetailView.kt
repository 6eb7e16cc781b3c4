/*
 * Shows one product, or one of its combinations, as a card with an image, brand, name, rating,
 * price block, stock label and wishlist toggle. A caller fills it with setData for the whole
 * product or with setDataFromCombination for a chosen variant. Both methods look up child views by
 * id in the layout that init inflates, and a later visibility step can undo an earlier one. Clicks
 * open other screens: brand pages, the review filter screen or a thumbnail sheet. The wishlist
 * click sends a request whose reply flips the combination's is_wishlist flag and the heart icon.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belvarel.soco.R
import com.belvarel.soco.activity.wishlist.BottomSheetShowPopUpAddWishListCollection
import com.belvarel.soco.apiRepository.WishListApiRepository
import com.belvarel.soco.barcode.activity.ThumbnailViewBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Images
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.ui.filter.review.FilterReviewActivity
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import java.util.Locale
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * A FrameLayout whose content comes entirely from R.layout.review_product_detail. All three
 * constructors run init, so the layout and ctx exist before any setter is called.
 */
class ReviewProductDetailView : FrameLayout {
    /**
     * Built in init and used only to turn a combination's attributes into a display title. It is
     * null only if init has not run.
     */
    private var addToBagUtil: AddToBagUtil? = null
    /**
     * Set first in init. The wishlist request casts it to AppCompatActivity to observe the reply,
     * so that path needs the view to be created with an activity context.
     */
    private lateinit var ctx: Context
    private val imageUtils = ImageUtils()
    /**
     * Assigned only by setData, because setDataFromCombination leaves it unchanged. The brand
     * click therefore reads the product from the last setData call, or finds null and opens
     * nothing.
     */
    private var product: Product? = null



    /**
     * Replaces any earlier click handler on the product image, so a tap opens the thumbnail sheet
     * for this combination and product. It is called again on every setDataFromCombination
     * refresh.
     */
    private fun clickThumbnail(data: Combinations, product: Product) {
        val productImage = findViewById<AppCompatImageView>(R.id.product_image)
        productImage.setOnClickListener {
            ThumbnailViewBottomSheet.show(ctx, data,product)
        }
    }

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
     * Inflates the layout with this view as parent. Every findViewById call in the class depends
     * on this inflation having happened.
     */
    private fun init(context: Context) {
        this.ctx = context
        addToBagUtil = AddToBagUtil(context)
        FrameLayout.inflate(context, R.layout.review_product_detail, this)

    }



    /**
     * The handler reads this.product when the tap happens, not when the handler is attached. With
     * no network it only shows a toast. A null is_active_in_sociolla on the brand makes the tap do
     * nothing. True opens the brand profile by id with an empty second argument. False opens the
     * brand detail screen with the brand id, a behaviour code of 3 and the availability flag,
     * which is always false on this path.
     */
    private fun setClickBrandName() {

        val tvManufacturerName = findViewById<TextViewBrandon>(
            R.id.manufacture_name
        )
        tvManufacturerName.setOnClickListener { view: View? ->
            if (NetworkUtils.isNetworkConnected(
                    ctx
                )
            ) {
                val isBrandAvailable =
                    this.product?.brand?.is_active_in_sociolla
                if (isBrandAvailable != null) {
                    if (isBrandAvailable) {
                        // A null brand id opens no screen.
                        this.product?.brand?.id?.let {
                            ShopBrandProfileActivity.start(context, it, "")
                        }
                    } else {
                        val intent =
                            Intent(context, BrandDetailActivity::class.java)
                        intent.putExtra("brand_id", this.product?.brand?.id)
                        intent.putExtra("ARG_PRODUCT_BEHAVIOUR", 3)
                        intent.putExtra("AVAILABLE_FOR_SOCIOLLA", isBrandAvailable)
                        context.startActivity(intent)
                    }
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }

    }


    /**
     * Sets the brand label and then attaches its click handler. The brand link therefore works
     * only after a non-empty brand name has been shown.
     */
    private fun setManufacturerName(manufacturerName: String) {
        val tvManufacturerName = findViewById<TextViewBrandon>(
            R.id.manufacture_name
        )
        tvManufacturerName.setText(manufacturerName)

        setClickBrandName()
    }


    /**
     * Loads the URL into the product image through ImageUtils, using its cached-loading call.
     */
    private fun setProductImage(imageUrl: String) {
        val productImage = findViewById<AppCompatImageView>(R.id.product_image)
        imageUtils.showImageWithCache(ctx, productImage, imageUrl)

    }



    private fun setProductName(productName: String) {
        val tvProductName = findViewById<TextViewBrandon>(
            R.id.product_name
        )
        tvProductName.setText(productName)
    }

    /**
     * Takes the raw price as text and shows it after Utils.showPrice formats it. setData passes
     * product.price.toString(), so a null price arrives here as the text "null".
     */
    private fun setProductPrice(productPrice: String) {

        val tvProductPrice = findViewById<TextViewBrandon>(
            R.id.productPrice
        )

        tvProductPrice.setText(Utils.showPrice(productPrice))
    }


    /**
     * Sends the product id and combination id to the wishlist API and observes the reply within
     * the host activity's lifecycle. Each tap starts a new request with its own observer. On
     * error, or when the server's is_wishlisted equals the combination's current flag, only the
     * reply message is toasted. Otherwise the flag is copied onto the combination and the icon
     * follows it, so a later setDataFromCombination with the same object draws the matching icon.
     */
    private fun updateWishListCombination(product: Product?, combinationId: String?, combinations: Combinations){
        WishListApiRepository.updateWishListProduct(
            WishListUpdateData(
                product?.id.toString(),
                combinationId)
        ).observe(ctx as AppCompatActivity, Observer {
            // Example: the combination holds is_wishlist false and the reply says true, so the
            // else branch runs. If the reply had also said false, nothing changed and the message
            // is toasted instead.
            if(it?.status == ResponseStatus.ERROR || (it?.data?.is_wishlisted != null && combinations?.is_wishlist != null && it?.data?.is_wishlisted == combinations?.is_wishlist)) {
                Utils.showToast(ctx, it.message)
            }else{
                // A successful reply with no is_wishlisted value changes nothing.
                if(it?.data?.is_wishlisted != null){
                    combinations?.is_wishlist = it?.data?.is_wishlisted
                    // Adding shows the filled icon and offers the collection sheet. Removing shows
                    // a snackbar anchored on the icon and then the empty icon.
                    if(it?.data?.is_wishlisted == true){
                        findViewById<ImageView>(R.id.wish_list_review).setImageResource(R.drawable.ic_wishlist_added)
                        showBottomSheetOfWishListCollection(product)
                    }else{
                        SnackBarUtils.onFailed(
                            findViewById<ImageView>(
                                R.id.wish_list_review), "Wishlist Updated")
                        findViewById<ImageView>(R.id.wish_list_review).setImageResource(R.drawable.ic_wishlist_add)
                    }
                }
            }

        })
    }


    /**
     * Skips the collection sheet for products whose classification equals the egift string
     * resource. A null classification never equals that string, so the sheet is shown for it.
     */
    private fun showBottomSheetOfWishListCollection(product: Product?) {

        if(!product?.classification.equals(ctx.resources?.getString(R.string.egift))){
            BottomSheetShowPopUpAddWishListCollection.show(ctx, product )
        }
    }



    /**
     * Hides the two combination rows by id. No code in this class shows them again.
     */
    public fun hideReviewedView(){
        val wishListViews =findViewById<View>(R.id.review_combination)
        wishListViews.visibility = View.GONE

        val review_combination_view_1 =findViewById<View>(R.id.review_combination_view_1)
        review_combination_view_1.visibility = View.GONE
    }

    /**
     * Fills the card from the product as a whole. Steps run in order, and later ones override
     * earlier ones. For example, the wishlist icon is shown from the activity flags and then
     * hidden again when the product has no combinations. Likewise, the stock label is hidden at
     * the end for products that are live only in review.
     */
    internal fun setData(product: Product) {
        this.product = product

        val urlImages: List<Images?>? = product.images
        if (urlImages?.isNotEmpty() == true) {
            // Only the first image is used. A null first element throws at the !! before the URL
            // check is reached.
            val url = urlImages[0]!!.url
            if (!url.isNullOrEmpty()) setProductImage(url)
        }

        val manufacturerName = product.brand

        // The brand label and link are set only when the name is non-empty.
        if (manufacturerName != null) {
            if (!manufacturerName.name.isNullOrEmpty()) setManufacturerName(manufacturerName.name)
        }

        if (!product.name.isNullOrEmpty()) setProductName(product.name!!)

        val linearLayout = findViewById<LinearLayout>(
            R.id.rating_ll
        )
        // The rating row is always shown, and a missing average gives 0 stars.
        linearLayout.visibility = View.VISIBLE
        val ratingBar = findViewById<MaterialRatingBar>(
            R.id.ratingBarContent
        )
        val reviewStats = product.review_stats
        var rating = 0F
        if (reviewStats?.average_rating != null)
            rating = reviewStats.average_rating!!.toFloat()
        ratingBar.rating = rating

        val textViewRating = findViewById<TextViewBrandon>(
            R.id.text_rating_review
        )
        // Keeps the first three characters of the float's text. For example, 4.25F gives "4.2" and
        // 0F gives "0.0".
        val mStringRate = rating.toString().substring(0, 3)
        textViewRating.text = mStringRate
        // A null or zero review count hides the count, and this call then attaches no click
        // handler to the rating row.
        if ((reviewStats?.total_reviews ?: 0) == 0) {
            val textViewTotalUserRating = findViewById<TextViewBrandon>(
                R.id.total_user_rating
            )
            textViewTotalUserRating.visibility = View.GONE
        } else {

            // Counts below 1000 stay as they are, for example 250 gives "(250)".
            var mString = "(" + reviewStats?.total_reviews + ")"
            val textViewTotalUserRating = findViewById<TextViewBrandon>(
                R.id.total_user_rating
            )
            textViewTotalUserRating.text = mString



            if (reviewStats?.total_reviews != null && reviewStats.total_reviews!! >= 1000) {

                // Counts of 1000 or more are shown in thousands with one decimal, using a comma,
                // and a zero decimal is dropped. For example, 1500 gives "1.5", then "1,5", then
                // "(1,5k)". 2000 gives "2.0", the zero after the comma is dropped, and the result
                // is "(2k)". 1999 rounds to "2.0" and also ends as "(2k)".
                val number: Float = reviewStats.total_reviews!! / 1000.toFloat()
                // Formatted with a "." decimal whatever the device locale.
                mString = String.format(Locale.US, "%.1f", number)

                if (mString.contains(".")) {
                    mString = mString.replace(".", ",")
                    val splittedMsg = mString.split(",")
                    if (splittedMsg.size > 1) {
                        if (splittedMsg[1].contains("0")) {
                            mString = splittedMsg[0]
                        }
                    }
                }
                mString = "($mString" + "k)"
                val textViewTotalUserRating = findViewById<TextViewBrandon>(
                    R.id.total_user_rating
                )
                textViewTotalUserRating.text = mString

            }
            // Only products with reviews get this handler. It passes the whole product to the
            // review filter screen under the "product" key.
            linearLayout.setOnClickListener {

                val intent = Intent(ctx, FilterReviewActivity::class.java)
                intent.putExtra("product", product)
                ctx.startActivity(intent)

            }
        }

        // A product with is_active_in_sociolla true shows the price block. False or null hides all
        // of it in the else branch.
        if (product.is_active_in_sociolla == true) {

            val tvProducrPrice = findViewById<TextViewBrandon>(
                R.id.productPrice
            )
            tvProducrPrice.visibility = View.VISIBLE

            val strikedPrice = findViewById<TextViewBrandon>(
                R.id.striked_price
            )

            strikedPrice.visibility = View.VISIBLE

            val saveAmount = findViewById<TextViewBrandon>(
                R.id.save_amount
            )
            saveAmount.visibility = View.VISIBLE

            val line1 = findViewById<View>(R.id.line1)
            line1.visibility = View.VISIBLE

            val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
            dummy2.visibility = View.VISIBLE

            // With a discount, the save label is set from the range and then from the percentage,
            // so the percentage text wins when both exist. The discounted price and the
            // struck-through original are each hidden when their range string is empty.
            if (!product.discount_range.isNullOrEmpty() || product.discount_percentage != null) {

                saveAmount.visibility = View.VISIBLE

                if (!product.discount_range.isNullOrEmpty()) {
                    val saveAmountValue = "[${product.discount_range}]"
                    saveAmount.text = saveAmountValue
                    strikedPrice.visibility = View.VISIBLE
                }

                if (product.discount_percentage != null) {
                    val saveAmountValue = "[-${product.discount_percentage}%]"
                    saveAmount.text = saveAmountValue
                    strikedPrice.visibility = View.VISIBLE
                }

                if (!product.price_after_discount_range.isNullOrEmpty()) {
                    tvProducrPrice.visibility = View.VISIBLE
                    tvProducrPrice.text = product.price_after_discount_range
                } else {
                    tvProducrPrice.visibility = View.GONE
                }

                if (!product.price_range.isNullOrEmpty()) {
                    strikedPrice.visibility = View.VISIBLE
                    strikedPrice.setStrike()
                    strikedPrice.text = product.price_range
                } else {
                    strikedPrice.visibility = View.GONE
                }


            } else {

                // Without a discount, the price range is shown when present. Otherwise the single
                // price is formatted by setProductPrice.
                strikedPrice.visibility = View.GONE
                saveAmount.visibility = View.GONE


                if (!product.price_range.isNullOrEmpty()) {

                    tvProducrPrice.visibility = View.VISIBLE
                    tvProducrPrice.text = product.price_range
                } else {

                    tvProducrPrice.visibility = View.VISIBLE
                    setProductPrice(product.price.toString())
                }

            }
        } else {

            val tvProducrPrice = findViewById<TextViewBrandon>(
                R.id.productPrice
            )
            tvProducrPrice.visibility = View.GONE

            val strikedPrice = findViewById<TextViewBrandon>(
                R.id.striked_price
            )

            strikedPrice.visibility = View.GONE

            val saveAmount = findViewById<TextViewBrandon>(
                R.id.save_amount
            )
            saveAmount.visibility = View.GONE

            val line1 = findViewById<View>(R.id.line1)
            line1.visibility = View.GONE

            val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
            dummy2.visibility = View.GONE
        }


        // Both flags false hides the wishlist icon. Any mix of false and null leaves its
        // visibility as it was.
        if (product.is_active_in_sociolla == true || product.is_active_in_review==true) {

            val wishlist = findViewById<ImageView>(R.id.wish_list_review)
            wishlist.visibility = View.VISIBLE
        } else if (product.is_active_in_sociolla == false && product.is_active_in_review==false) {
            val wishlist = findViewById<ImageView>(R.id.wish_list_review)
            wishlist.visibility = View.GONE
        }

        val combinations = product.combinations
        // This block runs only when there are no combinations. With combinations, this method
        // leaves the stock label and the wishlist icon alone.
        if (combinations.isNullOrEmpty()) {
            // The stock label is shown when is_active_in_sociolla is false, or otherwise when
            // is_in_stock is false. A null is_in_stock hides it.
            if (product.is_active_in_sociolla != null && product.is_active_in_sociolla == false) {
                val isStock = findViewById<TextView>(
                    R.id.txtIsStock)
                isStock.visibility = View.VISIBLE
            }else if (product.is_in_stock != null) {
                val isStock = findViewById<TextView>(
                    R.id.txtIsStock)
                if(!product.is_in_stock!!)
                    isStock.visibility = View.VISIBLE
                else
                    isStock.visibility = View.GONE
            }else {
                val isStock = findViewById<TextView>(
                    R.id.txtIsStock)
                isStock.visibility = View.GONE
            }



            // Overrides the choice above, so a product that is live only in review never shows the
            // stock label here.
            if (product.is_active_in_sociolla == false && product.is_active_in_review == true) {
                val isStock = findViewById<TextView>(R.id.txtIsStock)
                isStock.visibility = View.GONE
            }

            // The wishlist click handler is only attached by setDataFromCombination, which needs a
            // combination. So without combinations the icon is hidden, even if it was just made
            // visible.
            val button = findViewById<ImageView>(R.id.wish_list_review)

            button.visibility = View.GONE


        }
    }


    /**
     * Fills the card for one combination of the product. nonSpecifyValue only chooses the stock
     * source: empty means the combination's own stock, anything else means the product's
     * is_in_stock. The wishlist icon's state and click handler come from the combination, and the
     * product's activity flags may then hide the icon again.
     */
    internal fun setDataFromCombination(combinations: Combinations, product: Product, nonSpecifyValue: String) {

        // The combination's first image replaces the product image only when its URL is non-empty.
        // Otherwise the image shown before stays.
        val urlImages: List<Images>? = combinations.images
        if (urlImages?.isNotEmpty() == true) {
            val url = urlImages[0].url
            if (!url.isNullOrEmpty()) setProductImage(url)
        }

        clickThumbnail(combinations,product)

        // The icon is made visible and the divider hidden first, and later checks may change both.
        val imageView = findViewById<ImageView>(R.id.wish_list_review)
        imageView.visibility = View.VISIBLE
        val view = findViewById<View>(R.id.line1)
        view.visibility = View.GONE
        // A null is_wishlist is shown the same as false.
        if(combinations?.is_wishlist != null){
           if(combinations?.is_wishlist==true){
               findViewById<ImageView>(R.id.wish_list_review).setImageResource(R.drawable.ic_wishlist_added)
           } else{
               findViewById<ImageView>(R.id.wish_list_review).setImageResource(R.drawable.ic_wishlist_add)
           }
        } else {
            findViewById<ImageView>(R.id.wish_list_review).setImageResource(R.drawable.ic_wishlist_add)
        }

        imageView.setOnClickListener {
            // Logged-out users go to the login handling with the "wishlist" tag, and no request is
            // sent.
            if(BaseApplication.prefHelper.isLoggedIn) {
                updateWishListCombination(product, combinations?._id, combinations)
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(
                    ctx,
                    true, "wishlist"
                )
            }

        }



        // When there is an attribute title, a text row replaces the shade image. With no title the
        // whole shade row is hidden.
        val title: String? = addToBagUtil?.getCombinationNameWithoutKeyName(combinations?.attributes)
        if (!title.isNullOrEmpty()) {
            // Shade Variant Check
            val shadeValue = findViewById<TextView>(
                R.id.shade_value)
            shadeValue.visibility = View.VISIBLE
            val shadeValuell = findViewById<LinearLayout>(
                R.id.shade_value_ll)
            shadeValuell.visibility = View.VISIBLE
            shadeValue.text = title
            val imgShade = findViewById<AppCompatImageView>(
                R.id.image_shade)
            imgShade.visibility = View.GONE
        } else {
            val shadeValue = findViewById<LinearLayout>(
                R.id.shade_value_ll)
            shadeValue.visibility = View.GONE
        }

        // The registration row appears only for the VN country setting and a non-empty
        // product_number, shown after a fixed label. Every other case hides it.
        if(BaseApplication.prefHelper.isCountryVN){
            if (!combinations?.product_number.isNullOrEmpty()) {
                val regNumberTextView = findViewById<TextView>(
                    R.id.vn_registration_number)
                regNumberTextView.visibility = View.VISIBLE
                regNumberTextView.text = "Số công bố với Bộ Y Tế : ${combinations?.product_number}"
            } else{
                val regNumberTextView = findViewById<TextView>(
                    R.id.vn_registration_number)
                regNumberTextView.visibility = View.GONE
            }
        }else{
            val regNumberTextView = findViewById<TextView>(
                R.id.vn_registration_number)
            regNumberTextView.visibility = View.GONE
        }


        // When the combination has is_active_in_sociolla true, the main price is
        // price_after_discount. A non-empty deduction_type marks a discount. That gives a pink
        // price, a struck-through original price, and a save label showing an amount when
        // deduction_type is "amount" in any letter case, or a percentage otherwise.
        if (combinations.is_active_in_sociolla == true) {

            val tvProducrPrice = findViewById<TextViewBrandon>(
                R.id.productPrice
            )

            tvProducrPrice.visibility = View.VISIBLE

            tvProducrPrice.text = Utils.showPrice(combinations.price_after_discount.toString())

            if (!TextUtils.isEmpty(combinations.deduction_type)) {
                tvProducrPrice.setTextColor(ContextCompat.getColor(ctx, R.color.gamificationPink))

                val strikedPrice = findViewById<TextViewBrandon>(
                    R.id.striked_price
                )

                strikedPrice.visibility = View.VISIBLE

                val saveAmount = findViewById<TextViewBrandon>(
                    R.id.save_amount
                )
                saveAmount.visibility = View.VISIBLE

                val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
                dummy2.visibility = View.VISIBLE

                strikedPrice.text =  Utils.showPrice(combinations.price.toString())
                if (combinations?.deduction_type.equals("amount", ignoreCase = true)){
                    saveAmount.text = "[-${ Utils.showPrice(combinations?.deduction_amount.toString())}]"
                }else {
                    saveAmount.text = "[-${ Utils.getDeductionPercentage(combinations?.deduction_percentage)}%]"
                }

            } else {
                val saveAmount = findViewById<TextViewBrandon>(
                    R.id.save_amount
                )
                saveAmount.visibility = View.GONE

                val strikedPrice = findViewById<TextViewBrandon>(
                    R.id.striked_price
                )
                strikedPrice.visibility = View.GONE

                val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
                dummy2.visibility = View.GONE

                tvProducrPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))

                // With no discount and a null price_after_discount, the main price is hidden,
                // after its text was already set above.
                if (combinations.price_after_discount == null) {
                    tvProducrPrice.visibility = View.GONE
                }

            }

        } else {

            // A combination not active in is_active_in_sociolla can show a price only if it is
            // active in the offline store and has a non-null review flag. If that review flag is
            // true, the plain price shows in black. If it is false, the price block is hidden.
            // Every other combination hides the price block and the divider.
            if (combinations?.is_active_in_sociolla != null && combinations?.is_active_in_sociolla == false &&
                combinations.is_active_in_offline_store && combinations.is_active_in_review != null) {
                if (combinations.is_active_in_review == true) {

                    val tvProducrPrice = findViewById<TextViewBrandon>(
                        R.id.productPrice
                    )
                    if (combinations.is_active_in_offline_store) {

                        val strikedPrice = findViewById<TextViewBrandon>(
                            R.id.striked_price
                        )
                        strikedPrice.visibility = View.GONE
                        val saveAmount = findViewById<TextViewBrandon>(
                            R.id.save_amount
                        )
                        saveAmount.visibility = View.GONE
                        val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
                        dummy2.visibility = View.GONE

                        tvProducrPrice.visibility = View.VISIBLE
                        tvProducrPrice.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                        tvProducrPrice.text = Utils.showPrice(combinations.price.toString())
                    }
                } else {
                    val tvProducrPrice = findViewById<TextViewBrandon>(
                        R.id.productPrice
                    )

                    tvProducrPrice.visibility = View.GONE

                    val strikedPrice = findViewById<TextViewBrandon>(
                        R.id.striked_price
                    )
                    strikedPrice.visibility = View.GONE

                    val saveAmount = findViewById<TextViewBrandon>(
                        R.id.save_amount
                    )
                    saveAmount.visibility = View.GONE

                    val line1 = findViewById<View>(R.id.line1)
                    line1.visibility = View.GONE

                    val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
                    dummy2.visibility = View.GONE

                }
            } else {

                val tvProducrPrice = findViewById<TextViewBrandon>(
                    R.id.productPrice
                )


                tvProducrPrice.visibility = View.GONE

                val strikedPrice = findViewById<TextViewBrandon>(
                    R.id.striked_price
                )
                strikedPrice.visibility = View.GONE
                val saveAmount = findViewById<TextViewBrandon>(
                    R.id.save_amount
                )
                saveAmount.visibility = View.GONE

                val line1 = findViewById<View>(R.id.line1)
                line1.visibility = View.GONE

                val dummy2 = findViewById<LinearLayout>(R.id.ll_dummy2)
                dummy2.visibility = View.GONE
            }
        }



        // Same rule as in setData, and it can hide the icon made visible above. Mixed or null
        // flags leave it visible.
        if(product.is_active_in_sociolla == true || product?.is_active_in_review==true) {

            val wishlist = findViewById<ImageView>(R.id.wish_list_review)

            wishlist.visibility = View.VISIBLE
        } else if(product?.is_active_in_sociolla == false && product?.is_active_in_review==false) {


            val wishlist = findViewById<ImageView>(R.id.wish_list_review)
            wishlist.visibility = View.GONE

        }

        // Stock Out Logic
        if(nonSpecifyValue.isEmpty()) {
            // With an empty nonSpecifyValue, the label shows only for a combination with
            // is_active_in_sociolla true and a stock of exactly 0. A null stock hides it.
            if((combinations?.is_active_in_sociolla != null) && (combinations?.is_active_in_sociolla == true) && (combinations?.stock!=null) && combinations?.stock == 0.toLong()) {

                val isStock = findViewById<TextView>(
                    R.id.txtIsStock
                )
                isStock.visibility = View.VISIBLE

            }else {

                val isStock = findViewById<TextView>(
                    R.id.txtIsStock
                )
                isStock.visibility = View.GONE
            }
        } else {

            // Otherwise the product decides: is_active_in_sociolla true together with is_in_stock
            // false shows the label.
            if((product?.is_active_in_sociolla != null) && (product?.is_active_in_sociolla == true) && (product?.is_in_stock !=null) && product?.is_in_stock == false) {

                val isStock = findViewById<TextView>(
                    R.id.txtIsStock
                )
                isStock.visibility = View.VISIBLE

            }else {

                val isStock = findViewById<TextView>(
                    R.id.txtIsStock
                )
                isStock.visibility = View.GONE
            }
        }

        // Final override, as in setData, so a product that is live only in review never shows the
        // stock label.
        if(product?.is_active_in_sociolla == false && product?.is_active_in_review==true) {
            val isStock = findViewById<TextView>(R.id.txtIsStock)
            isStock.visibility = View.GONE
        }



    }

}
