package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.LockableNestedScrollView
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ExpertBannerView
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewStrike
import com.belvarel.soco.view.ToolbarContent

class ProductDetailActivity : AppCompatActivity(),View.OnClickListener,
        PromoHorizontalClickListener {

    private var product: Product? = null
    private var combinationData: Combinations? = null
    private var selectedCombination: Combinations? = null
    private var viewTypePrimary = 0
    private var nonSpecifyValue =""
    private var shadeValue =""
    private var sizeValue =""
    private var variantValue =""
    private var isFirstTime = true
    private val isVN = BaseApplication.prefHelper.isCountryVN
    private var pageSource=""

    private lateinit var combinationList:List<Combinations>



    private var isFirstView = false
    @SuppressLint("SetTextI18n")
    private fun setProductCombinationDetail(combination: Combinations,isNonSpecificCombination:Boolean=false) {
        // The first call only renders: it records no attribute values and leaves
        // selectedCombination unset, so no combination counts as chosen yet. Every later call does
        // record them.
        if (!isFirstTime){
            // Only one branch runs, checked in the order variant, size, shade, non_specify. The
            // size branch also copies the shade name.
            if (!combination.attributes?.variant?.name.isNullOrEmpty()){
                    variantValue = combination.attributes?.variant?.name!!
            }else if (!combination.attributes?.size?.name.isNullOrEmpty()){
                sizeValue = combination.attributes?.size?.name!!

                if (!combination.attributes?.shade?.name.isNullOrEmpty()) {
                    shadeValue = combination.attributes?.shade?.name!!
                }

                if (!combination.attributes?.variant?.name.isNullOrEmpty()) {
                    variantValue = combination.attributes?.variant?.name!!
                }
            }else if(!combination.attributes?.shade?.name.isNullOrEmpty()) {
                shadeValue = combination.attributes?.shade?.name!!
            }else if(!combination.attributes?.non_specify?.name.isNullOrEmpty()){
                nonSpecifyValue = combination.attributes?.non_specify?.name!!
            }

            selectedCombination = combination
        }
        // Cleared on every call, so only the very first call skips the recording above.
        isFirstTime=false

        // A non-specific combination is selected even on the first call, so the pre-order label
        // follows it at once.
        if (isNonSpecificCombination){
            selectedCombination = combination
            updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
        }

        // combinationList is lateinit and must be assigned before this method runs, or this line
        // throws. A product with a single combination is always selected.
        if (combinationList.size == 1){
            selectedCombination =  combination
            updatePreOrderLabel(combination.is_pre_order, combination.delivery_date)
        }


        // Unlike selectedCombination, this is updated on every call, including the first.
        combinationData = combination


        // One-shot view-content event. It needs product to be non-null. It sends the combination
        // event when a selection exists, otherwise the product-level event.
        if (isFirstView) {
                if (selectedCombination != null)
                    EventTracker.SetUserAttributes.viewContentTrackEventCombination(
                        product!!,
                        selectedCombination!!,pageSource
                    )
                else
                    EventTracker.SetUserAttributes.viewContentTrackEvent(
                        product!!,pageSource
                    )
            isFirstView = false
        }

        //Set wishlist button change
        findViewById<AppCompatImageView>(R.id.fab).setImageResource(if (combination.is_wishlist == true) R.drawable.ic_wishlist_added else R.drawable.ic_wishlist_add)


       // With no deduction type, both discount labels are hidden.
       if (combination.deduction_type.isNullOrEmpty()){
           findViewById<TextViewBrandon>(R.id.txt_disc_product).visibility = View.GONE
           findViewById<TextViewBrandon>(R.id.savePercentage).visibility = View.GONE
       }
        else{
            findViewById<TextViewBrandon>(R.id.txt_disc_product).visibility = View.VISIBLE
           findViewById<TextViewBrandon>(R.id.savePercentage).visibility = View.VISIBLE
           var price = ""
           // For "amount", the badge reads the sale text and the saving is the formatted amount
           // with a leading "-". Otherwise the badge shows the percentage, e.g. "20%", and the
           // saving shows "-20%".
           if (combination.deduction_type.equals("amount", ignoreCase = true)) {
               findViewById<TextViewBrandon>(R.id.txt_disc_product).text = getString(R.string.sale)
               price = "-${Utils.showPrice(combination.deduction_amount.toString())}"
           } else {
               price =  "${Utils.getDeductionPercentage(combination.deduction_percentage)}%"
               findViewById<TextViewBrandon>(R.id.txt_disc_product).text =  price
               price = "-$price"
           }

           findViewById<TextViewBrandon>(R.id.savePercentage).text =  price
       }

        // Prices are shown only when the combination is active. When both prices are equal, the
        // strike-through prices are hidden.
        if (combination.is_active_in_sociolla == true) {
                priceDiscountTextVisibility(combination)
                findViewById<TextViewBrandon>(R.id.price_product).visibility = View.VISIBLE
                findViewById<TextViewBrandon>(R.id.price_product).text =  Utils.showPrice(combination.price_after_discount.toString())
                findViewById<TextViewStrike>(R.id.price_disc_product).text  = Utils.showPrice(combination.price.toString())
                findViewById<TextViewStrike>(R.id.price_disc_product_vn).text = Utils.showPrice(combination.price.toString())
              if (combination.price == combination.price_after_discount) {
                    findViewById<TextViewStrike>(R.id.price_disc_product).visibility = View.GONE
                    findViewById<TextViewStrike>(R.id.price_disc_product_vn).visibility = View.GONE
                    findViewById<TextViewBrandon>(R.id.price_product).setTextColor(ContextCompat.getColor(this@ProductDetailActivity, R.color.black))
                } else {
                    priceDiscountTextVisibility(combination)
                    findViewById<TextViewBrandon>(R.id.price_product).setTextColor(ContextCompat.getColor(this@ProductDetailActivity, R.color.bg_pd_filled))
                }
            } else {
                findViewById<TextViewBrandon>(R.id.price_product).visibility = View.GONE
                findViewById<TextViewStrike>(R.id.price_disc_product).visibility = View.GONE
            }

        // The product-level out-of-stock flag, chosen by country, overrides every combination's
        // stock.
        if (if (isVN) product?.is_out_of_stock_sociolla_vn == true else product?.is_out_of_stock_sociolla == true) {
            findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.GONE
            visibleNotifyInStock(true)
        } else {

            // For packs, availability comes from the product's is_in_stock, not the combination's
            // stock.
            if (!product?.pack_detail.isNullOrEmpty()) {
                if (isPackCombinationAvailable()) {
                    findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.GONE
                    if (product?.is_in_stock == true) {
                        findViewById<ButtonBrandonNew>(R.id.btn_add_bundle).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.btn_layout).visibility = View.VISIBLE
                        visibleNotifyInStock(false)
                    } else {
                        visibleNotifyInStock(true)
                        findViewById<ButtonBrandonNew>(R.id.btn_add_bundle).visibility = View.GONE
                    }
                } else {
                    findViewById<ButtonBrandonNew>(R.id.btn_add_bundle).visibility = View.GONE
                    if (product?.is_in_stock == true) {
                        findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.VISIBLE
                        findViewById<CardView>(R.id.btn_layout).visibility = View.VISIBLE
                        visibleNotifyInStock(false)
                    } else {
                        visibleNotifyInStock(true)
                        findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.GONE
                    }
                }
            } else {
                // A null or zero stock, or the combination's own out-of-stock flag, shows the
                // notify option instead of buy now.
                if (combination.stock != null && combination.stock!! > 0 && !combination.is_out_of_stock_sociolla) {
                    visibleNotifyInStock(false)
                    findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.btn_layout).visibility = View.VISIBLE
                    findViewById<ButtonBrandonNew>(R.id.btn_add_bundle).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.GONE
                    visibleNotifyInStock(true)
                }
            }
        }

        setProductViewPager(combination)

        if (BaseApplication.prefHelper.isCountryVN) {
            if (!combination.product_number.isNullOrEmpty()) {
                findViewById<TextView>(R.id.vn_registration_number).visibility = View.VISIBLE
                findViewById<TextView>(R.id.vn_registration_number).text =  getString(R.string.prod_no_prefix) + " " + combination.product_number
            } else {
                findViewById<TextView>(R.id.vn_registration_number).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.vn_registration_number).visibility = View.GONE

        }

        checkForDualCombForOfflineStore()

        // Reset on every call so a promo layout from the previously shown combination does not
        // stay visible.
        findViewById<RelativeLayout>(R.id.price_product_promo_lay).visibility = View.GONE

        // Throws if product has not been set.
        handleFlashSaleView(product!!,combination)
        // Best price lookup only applies to VN and needs both ids
        if (BaseApplication.prefHelper.isCountryVN) {
            val productId = product?.id
            val combinationId = combination._id
            if (productId != null && combinationId != null) {
                getBestPrice(productId.toInt(), combinationId)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setProductDetail(product: Product?) {
        // A null product returns without touching any view.
        if (product == null)
            return

        checkForPreOrder(product)

        //set Trusted review data
        if (product.classification == "bundle_virtual") {
            findViewById<ExpertBannerView>(R.id.expert_banner_view).visibility = View.GONE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        } else if (product.is_reviewed_by_expert == true) {
            findViewById<ExpertBannerView>(R.id.expert_banner_view).visibility = View.VISIBLE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        } else if (product.is_reviewed_by_shopper == true) {
            findViewById<View>(R.id.include_trusted_review).visibility = View.VISIBLE
            findViewById<ExpertBannerView>(R.id.expert_banner_view).visibility = View.GONE
        } else {
            findViewById<ExpertBannerView>(R.id.expert_banner_view).visibility = View.GONE
            findViewById<View>(R.id.include_trusted_review).visibility = View.GONE
        }

        // Buy now starts visible here. setProductCombinationDetail may hide it again based on
        // stock.
        findViewById<LinearLayout>(R.id.buyNowLayout).visibility = View.VISIBLE
        // Copies this activity's viewTypePrimary onto the product object.
        product.viewType = viewTypePrimary
        findViewById<ToolbarContent>(R.id.toolbar_content).setTitle(product.name)

        //set other detail

        setupProductDetail()

        val helper = FirebaseAnalyticsHelper(this)
        helper.id = "SOCIOLLA:ProductDetail"
        helper.name = "Product ID: " + product.id + " \nProduct name: " + product.name + " \nBrand name: " + product.brand?.name
        helper.sendEvent()

        // Scroll down to the reviews when opened with target "reviews"
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (intent.hasExtra("target") && intent.getStringExtra("target") == "reviews") {
                findViewById<LockableNestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<RecyclerView>(R.id.userReviewRecycleView).top)
            }
        }, 2000)


        // Only one type label is shown, in the order limited, exclusive, online only,
        // buy-one-get-one, then classification.
        if (product.is_limited == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.limited)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_exclusive == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.exclusive)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_online == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.online_only)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.is_buy_one_get_one_free == true) {
            findViewById<AppCompatTextView>(R.id.txt_type).text = getString(R.string.buy_one_get_one)
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.VISIBLE
        } else if (product.classification != null) {
            checkClassification(product.classification!!)
        } else {
            findViewById<AppCompatTextView>(R.id.txt_type).visibility = View.GONE
        }

        // The BPOM number always comes from the first combination, even when a different
        // combination is selected.
        if (product.combinations?.isNotEmpty() == true && product.combinations?.size?:0 > 0) {
            findViewById<TextViewBrandon>(R.id.textBpom).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.textBpom).text =
                resources.getString(R.string.bpom_reg_no) + " " + product.combinations?.get(0)
                    ?.bpom_reg_no
        } else {
            findViewById<TextViewBrandon>(R.id.textBpom).visibility = View.GONE
        }

    }


}
