package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PackShotAdapter
import com.belvarel.soco.adapter.ProductGenericAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.product.Bag
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.pdpPromoVN.PromoHorizontalClickListener
import com.belvarel.soco.ui.beautyexchange.view.DialogAttentionBeautyXchangeProduct
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewStrike
import com.belvarel.soco.viewmodel.ProductDetailViewModel

class ProductDetailActivity : AppCompatActivity(), View.OnClickListener, PromoHorizontalClickListener {
    private lateinit var packShotAdapter: PackShotAdapter
    private val productPackContent: MutableList<Product> = ArrayList()
    private var isAttributeForPack: Boolean = false

    private var product: Product? = null

    private var selectedCombination: Combinations? = null

    private var bundleProductAdapter: ProductGenericAdapter? = null

    var progressBar: ProgressBar? = null
    var dialog: Dialog? = null

    private var addToBagUtil: AddToBagUtil? = null
    private lateinit var productDetailViewModel: ProductDetailViewModel

    private fun priceDiscountTextVisibility(combination: Combinations) {
        // The VN strike price replaces the normal one only when all three hold: VN country, logged
        // in, and a flash-sale combination. Any other case shows the normal strike price.
        if(BaseApplication.prefHelper.isCountryVN
            && BaseApplication.prefHelper.isLoggedIn
            &&
            combination.is_flashsale
        ){
            findViewById<TextViewStrike>(R.id.price_disc_product).visibility = View.GONE
            findViewById<TextViewStrike>(R.id.price_disc_product_vn).visibility = View.VISIBLE
        }else{
            // normal STRIKE price for logged in and not logged in user country value
            findViewById<TextViewStrike>(R.id.price_disc_product).visibility = View.VISIBLE
            findViewById<TextViewStrike>(R.id.price_disc_product_vn).visibility = View.GONE
        }
    }

    fun productAddToBag(bag: Bag, isBuyNow: Boolean) {
        progressBar?.visibility = View.VISIBLE
        dialog?.show()
        val data = productDetailViewModel.addToBag(bag, BaseApplication.prefHelper.token)
        // Each call registers a new observer tied to this activity's lifecycle, so it is dropped
        // when the activity is destroyed. The spinner and dialog shown above are cleared on every
        // response, success or failure.
        data.observe(this@ProductDetailActivity) {
            progressBar?.visibility = View.GONE
            dialog?.cancel()
            if (it?.status === ResponseStatus.SUCCESS) {
                val helper = FirebaseAnalyticsHelper(this@ProductDetailActivity)
                helper.id = "SOCIOLLA:AddToBag"
                helper.name =
                    "Product ID: ${product?.id} \nProduct name: ${product?.name} \nBrand name: ${product?.brand?.name}"
                helper.sendEvent()

                if (isBuyNow) {
                    startActivity(Intent(this@ProductDetailActivity, MyBagActivity::class.java))
                } else {
                    // Prefer the selected combination's first image, else fall back to the product's
                    var imageCombination = ""
                    // Each list is checked for emptiness before get(0). The combination image
                    // wins, then the product image, and if neither has a non-empty URL the bottom
                    // sheet gets an empty string.
                    if (!selectedCombination?.images.isNullOrEmpty()
                        && !selectedCombination?.images?.get(0)?.url.isNullOrEmpty()
                    ) {
                        imageCombination = selectedCombination?.images?.get(0)?.url ?: ""
                    } else if (!product?.images.isNullOrEmpty()) {
                        if (!product?.images?.get(0)?.url.isNullOrEmpty()) {
                            imageCombination = product?.images?.get(0)?.url ?: ""
                        }
                    }

                    val combinationName =
                        addToBagUtil?.getCombinationNameBold(selectedCombination?.attributes)
                    AddToBagProductDetailBottomSheet.show(
                        this@ProductDetailActivity,
                        product,
                        combinationName,
                        imageCombination,
                        selectedCombination
                    )
                }
            } else {
                // The three conflict codes each open a dialog and return early, so the generic
                // failure snackbar below shows only for other messages.
                when (it.message) {
                    "CONFLICT_PRODUCT_TYPE" -> {
                        val description2 = resources.getString(R.string.pre_order_alert_1)
                        openDialog(description2, bag, isBuyNow)
                        return@observe
                    }
                    "CONFLICT_DELIVERY_DATE" -> {
                        val message = resources.getString(R.string.pre_order_alert_2)
                        openDialog(message, bag, isBuyNow)
                        return@observe
                    }
                    "CONFLICT_CART_TYPE" -> {
                        // Once the user confirms, the same bag is resent with the same buy-now
                        // choice, which starts a fresh request and observer.
                        DialogAttentionBeautyXchangeProduct.showDialog(this) {
                            productAddToBag(bag, isBuyNow)
                        }
                        return@observe
                    }
                }

                SnackBarUtils.onFailed(findViewById<RelativeLayout>(R.id.root), it.message)
            }
        }
    }

    /**
     * Only combinations whose flag is exactly true are kept, so a null flag counts as inactive. If
     * the product has no combination list, it ends up with an empty one. A null product is left
     * untouched.
     */
    private fun removeInActivePreOrderProduct(product: Product?) {
        val arrayListCombination = ArrayList<Combinations>()
        product?.combinations?.forEach { combination ->
            if (combination.is_active_in_sociolla == true) {
                arrayListCombination.add(combination)
            }
        }
        product?.combinations = arrayListCombination
    }

    private fun setBpomUi(combinationData: Combinations?) {
        // A null combination or an empty registration number hides the label.
        if (!combinationData?.bpom_reg_no.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.textBpom).visibility = View.VISIBLE
            findViewById<TextViewBrandon>(R.id.textBpom).text =
                "${resources.getString(R.string.bpom_reg_no)} ${combinationData?.bpom_reg_no}"
        } else {
            findViewById<TextViewBrandon>(R.id.textBpom).visibility = View.GONE
        }
    }
    private fun setBundleData(productsList: ArrayList<Product>) {
        bundleProductAdapter = ProductGenericAdapter(
            1000,
            findViewById<RecyclerView>(R.id.recycler_bundle_products),
            productsList,
            null
        )
        findViewById<RecyclerView>(R.id.recycler_bundle_products)
            .apply {
                setLayoutManager(
                    LinearLayoutManager(
                        this@ProductDetailActivity,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                setAdapter(bundleProductAdapter)
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setDataPackContent() {
        setupPackContent()
        findViewById<View>(R.id.view_buttons_2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.packshot_rl).visibility = View.VISIBLE
        findViewById<View>(R.id.view_buttons).visibility = View.VISIBLE
        // Pack items are appended to the current list, and the title count below reflects the
        // whole list after appending.
        if (product?.pack_detail != null) productPackContent.addAll(product?.pack_detail!!)
        // For example, 3 pack items give "PACKSHOT (3)". The VN title uses the same count.
        var title = "PACKSHOT (" + productPackContent.size + ")"
        if (BaseApplication.prefHelper.isCountryVN) title = "Bộ sản phẩm bao gồm (" + productPackContent.size + ")"
        findViewById<TextView>(R.id.pack_shot_text).text = title
        packShotAdapter.notifyDataSetChanged()
        // This is true when at least one pack item has a non-empty combination list.
        isAttributeForPack =
            productPackContent.firstOrNull { !it.combinations.isNullOrEmpty() } != null
    }
}
