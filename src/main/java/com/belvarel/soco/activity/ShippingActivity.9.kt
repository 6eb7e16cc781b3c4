package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.wishlist.WishListUpdateData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.ui.store_pickup.BottomSheetOOSProduct
import com.belvarel.soco.ui.store_pickup.BottomSheetStorePickupSearch
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.viewmodel.MyBagViewModel

class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private var bottomSheetOOSProduct: BottomSheetOOSProduct? = null
    private var cartPojo: Cart? = null
    private lateinit var myBagViewModel: MyBagViewModel
    private var otherStore: PickupStoreLocation? = null
    private var selectedStore: PickupStoreLocation? = null
    private var shippingFeeResource: ShippingFee? = null
    var showLoadingCustom: ShowLoadingCustom? = null
    private var productOOSList: ArrayList<CartProduct> = ArrayList()

    companion object {
        val allowedProvincesList: List<String> = ArrayList()
    }


    @SuppressLint("MissingPermission")
    private fun selectStore() {
        // The sheet is shown before any location is known. The location is pushed into it later
        // through setLocation, once the fused request completes.
        val storeLocation = BottomSheetStorePickupSearch.show(
            this, "", "",
            null, this, cartPojo?.products?.size, selectedStore?.id
        )
        try {
            fusedLocationClient.getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                        CancellationTokenSource().token

                    override fun isCancellationRequested(): Boolean = false
                }).addOnCompleteListener { task ->
                try {
                    // task.result throws when the location task failed, and that is caught below.
                    // A null location passes the text "null" for both coordinates.
                    storeLocation.setLocation(task.result?.latitude.toString(), task.result?.longitude.toString())
                } catch (e: Exception) {
                    // The store search works without a location
                }
            }
        } catch (e: Exception) {
            // The store search works without a location
        }

        storeLocation.setListener( object : BottomSheetStorePickupSearch.ClickListener {
            override fun onClickOOSProduct(
                dialog: BottomSheetStorePickupSearch,
                data: PickupStoreLocation
            ) {
                // The list is rebuilt on every tap, so products from a previously tapped store
                // never carry over.
                otherStore = data
                productOOSList = ArrayList()
                cartPojo?.products?.let { mProductList ->
                    mProductList.forEach { cProduct ->
                        data.products.forEach {  product ->
                            if(cProduct.combination_id == product.combination_id && cProduct.id == product.id_product) {
                                productOOSList.add(cProduct)
                            }
                        }
                    }
                }
                // Free products are checked for stock only when the country is VN.
                if(BaseApplication.prefHelper.isCountryVN()) {
                    cartPojo?.free_products?.let { mProductList ->
                        mProductList.forEach { cProduct ->
                            data.products.forEach {  product ->
                                if(cProduct.combination_id == product.combination_id && cProduct.id == product.id_product) {
                                    productOOSList.add(cProduct)
                                }
                            }
                        }
                    }
                }

                // The out-of-stock sheet appears only when at least one product matched. The
                // search dialog is dismissed either way.
                if(productOOSList.isNotEmpty()) {
                    bottomSheetOOSProduct = BottomSheetOOSProduct.newInstance(productOOSList)
                    // storeName is set between newInstance and show, so the sheet already has it
                    // when shown.
                    bottomSheetOOSProduct!!.storeName = data.name
                    bottomSheetOOSProduct?.show(supportFragmentManager, BottomSheetOOSProduct.javaClass.name)
                }
                dialog.dismiss()
            }

            override fun onSelect(
                dialogStoreSearch: BottomSheetStorePickupSearch,
                storeSelected: PickupStoreLocation
            ) {
                // The search sheet is closed before the shipping type changes to the chosen store.
                dialogStoreSearch.dismiss()
                changeShippingType(storeSelected)
            }
        })


    }


    private fun sendProductToWishList(cartProduct: CartProduct) {
        val data = WishListUpdateData(
            cartProduct.id.toString(), // Product ID
            cartProduct.combination_id, // Combination ID
            "add", // Wishlist action
        )
        // The product leaves the cart only after the response confirms it is wishlisted. Every
        // emission hides the loader, including failed ones.
        myBagViewModel.updateWishList(data).observe(this) {
            showLoadingCustom?.hide()
            if (it?.data?.is_wishlisted == true) {
                deleteProduct(cartProduct)
            }

        }
    }




    private fun setDataAccordingToShippingMethod(method: String) {
        // Use the requested method when it has a cost, otherwise fall back to the next available one
        if(cartPojo?.applied_voucher_free_shipping == true) {
            // When free shipping is applied, max_shipping_discount must be non-null or this
            // throws. Only a positive value adds instant_grab as the last fallback.
            if (cartPojo?.max_shipping_discount!! > 0) {
                if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                    getRegularShippingCost()
                else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
                else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                    getInstantGrabSameDayShippingCost()
                else if (shippingFeeResource?.express?.cost!=null)
                    getExpressShippingCost()
                else if (shippingFeeResource?.sameday?.cost!=null)
                    getSameDayShippingCost()
                else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                    getExpressOnDeliveryShippingCost()
                else if (shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
            } else {
                if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                    getRegularShippingCost()
                else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                    getInstantGrabShippingCost()
                else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                    getInstantGrabSameDayShippingCost()
                else if (shippingFeeResource?.express?.cost!=null)
                    getExpressShippingCost()
                else if (shippingFeeResource?.sameday?.cost!=null)
                    getSameDayShippingCost()
                else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                    getExpressOnDeliveryShippingCost()
            }
        }else{
            if (method == "regular" && shippingFeeResource?.regular?.actual_shipping_fee!=null)
                getRegularShippingCost()
            else if (method == "instant_grab" && shippingFeeResource?.instant_grab?.cost!=null)
                getInstantGrabShippingCost()
            else if (method == "express_grab" && shippingFeeResource?.express_grab?.cost!=null)
                getInstantGrabSameDayShippingCost()
            else if (shippingFeeResource?.express?.cost!=null)
                getExpressShippingCost()
            else if (shippingFeeResource?.express_on_delivery?.cost!=null)
                getExpressOnDeliveryShippingCost()
            else if (shippingFeeResource?.sameday?.cost!=null)
                getSameDayShippingCost()
        }

        // The tracking event reads the shipping and grand totals as they are currently displayed,
        // so it has to follow the cost step above. It is skipped while the address text is empty.
        if(cartPojo!=null){
            if(!findViewById<TextView>(R.id.addressDesc).text.isNullOrEmpty()){
                EventTracker.SetUserAttributes.initiatePurchageTrackingEventAndPaymentInfo(this.cartPojo,findViewById<TextView>(R.id.addressDesc).text.toString(),findViewById<TextView>(R.id.shippingTotal).text.toString(),
                    findViewById<TextView>(R.id.grandTotal).text.toString(),false)

            }
        }

        // The estimate follows the requested method, not the fallback that may have set the cost.
        // A known method whose est_delivery_time is null or empty leaves the estimate layout as it
        // was. Only an unknown method hides it.
        when (method) {
            "regular" ->{
                if (shippingFeeResource?.regular?.est_delivery_time != null && shippingFeeResource?.regular?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.regular?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "instant_grab" ->{
                if (shippingFeeResource?.instant_grab?.est_delivery_time != null && shippingFeeResource?.instant_grab?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.instant_grab?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

               }
            "express_grab" ->{
                if (shippingFeeResource?.express_grab?.est_delivery_time != null && shippingFeeResource?.express_grab?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express_grab?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

                  }
            "express",
            ->{
                if (shippingFeeResource?.express?.est_delivery_time != null && shippingFeeResource?.express?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "sameday",
            ->{
                if (shippingFeeResource?.sameday?.est_delivery_time != null && shippingFeeResource?.sameday?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.sameday?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }
            "express_on_delivery",
            ->{
                if (shippingFeeResource?.express_on_delivery?.est_delivery_time != null && shippingFeeResource?.express_on_delivery?.est_delivery_time?.length!! > 0) {
                    val en_est_delivery_message = shippingFeeResource?.express_on_delivery?.est_delivery_time!!
                    setEstimateDeliveryInfo(en_est_delivery_message)
                }

            }

            else -> {
                findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE

            }
        }
        // Only the first product's classification is checked. An egift there hides the estimate
        // and the weight even if a method above just showed the estimate.
        if(cartPojo?.products!=null && cartPojo?.products?.isNotEmpty()==true){
            if(cartPojo?.products!![0].classification == "egift") {
                findViewById<LinearLayout>(R.id.layout_estimated_delivery_info).visibility = View.GONE
                findViewById<TextView>(R.id.shipping_weight_tv).visibility = View.GONE
            }
        }

    }

}
