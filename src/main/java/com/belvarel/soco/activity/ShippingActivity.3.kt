package com.belvarel.soco.activity

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewStrike

class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var viewModel: AddressViewModel
    private var cartPojo: Cart? = null
    internal var showLoadingCustom: ShowLoadingCustom? = null
    private var extraBagId: String? = null
    private var extraBags: MutableList<ExtraBags> = ArrayList()
    private var isPickupSelected = false
    private var isOnActivityCalled = false
    private var isDeleteOOSProduct = false
    private var otherStore: PickupStoreLocation? = null

    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    private var selectedStore: PickupStoreLocation? = null
    private var selectedDate: String? = null
    private var shippingFeeResource: ShippingFee? = null
    private var isBeautyXchange = false
    private var selectedShipping = "regular"

    /**
     * Shows the blocking loader only when isOnActivityCalled is false; otherwise the cart is
     * reloaded without it.
     */
    private fun getData(callFromDelApi: Boolean = false, pickupStoreId: String? = null) {
        if (!isOnActivityCalled) {
            showLoadingCustom?.showWithNonCancelable()
        }
        // An explicit pickupStoreId always wins. selectedStore is used only for pickup with no id
        // given; for delivery the given id (usually null) is passed as is.
        val pickupIdStore = if (isPickupSelected && pickupStoreId == null) {
            selectedStore?.id
        } else
            pickupStoreId

        viewModel.getCart(isPickupSelected, pickupIdStore)
            .observe(this) { listResource ->
                if (listResource.status === ResponseStatus.SUCCESS && (listResource.data?.products?.size
                        ?: 0) > 0
                ) {
                    cartPojo = listResource.data
                    if (cartPojo?.isBeautyXchange == true) {
                        isBeautyXchange = true
                        findViewById<LinearLayout>(R.id.layoutAddedCost).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.linear_convenient_fee).visibility =
                            View.VISIBLE
                        if (cartPojo?.convenienceFee == 0) {
                            findViewById<TextView>(R.id.total_convenience).text =
                                resources?.getString(R.string.free_price_caps)
                        } else {
                            findViewById<TextView>(R.id.total_convenience).text =
                                Utils.showPrice(cartPojo?.convenienceFee.toString())
                        }
                    }

                    showTnC()
                    setProductList(cartPojo)
                    // Dangerous-product checks apply only to delivery, since pickup orders are not
                    // shipped.
                    if (cartPojo != null) {
                        if (!isPickupSelected) {
                            checkIfDangerousProductExist()
                        }
                        setDataShipping(cartPojo!!.address)
                    } else {
                        showLoadingCustom?.hide()
                    }
                    // Only the first product's classification is checked, case-insensitively; mask
                    // packages, e-gifts and BeautyXchange carts never load extra bags.
                    if (!cartPojo?.products?.get(0)?.classification.equals("mask_packages", true) && !cartPojo?.products?.get(
                            0
                        )?.classification.equals("egift", true) && !isBeautyXchange
                    ) {
                        getExtraBags()
                    }

                    if (cartPojo?.isBeautyXchange == true) {
                        findViewById<LinearLayout>(R.id.voucherLayout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility =
                            View.GONE
                    }

                    // The flag is cleared before changeShippingType so a cart reload it triggers
                    // does not switch stores again; otherStore is then dropped so it is applied
                    // once.
                    if (isDeleteOOSProduct) {
                        isDeleteOOSProduct = false
                        otherStore?.also {
                            changeShippingType(it)
                        }
                        otherStore = null
                    }
                } else {
                    showLoadingCustom?.hide()
                    // After a delete call, an empty or failed cart closes the screen. Otherwise it
                    // closes only when a preorder product was removed, after opening
                    // SorryMissedOutActivity.
                    if (callFromDelApi) {
                        finish()
                    } else {
                        if (listResource.data?.is_removed_preorder_product == true) {

                            SorryMissedOutActivity.start(this@ShippingActivity, false)
                            finish()
                        }
                    }
                }

            }

    }

    private fun getExtraBags() {
        viewModel.extraBags.observe(this) {
            // The bag section is shown only when the response succeeded and holds at least one
            // bag.
            if (it.status === ResponseStatus.SUCCESS
                &&
                it.data?.data?.isNotEmpty() == true
            ) {
                extraBags = it.data?.data!!
                if (extraBags.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility =
                        View.VISIBLE
                    handleExtraBags()
                } else {
                    findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.layoutAdditionalPacking).visibility = View.GONE
            }
        }
    }


    private fun getExpressShippingCost() {
        // The selected key must match the fee entry read below, here "express".
        selectedShipping = "express"
        findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).visibility = View.GONE

        // A missing express entry shows as a zero fee, falling back to 0 for both values.
        val discountedShippingCost = shippingFeeResource?.express?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            // Pickup totals never include the shipping fee. For delivery the discounted cost is
            // added, e.g. 1000 after discount plus a cost of 150 shows 1150.
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grandTotal).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express?.cost!!
                    findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice("" + price)
                }
            }
        }

    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("ShippingData")) {
            // From API 33 the typed getParcelableExtra is used. Older versions use the untyped
            // call with a safe cast, so an extra of another type yields null.
            cartPojo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ShippingData", Cart::class.java)
            } else {
                intent.getParcelableExtra("ShippingData") as? Cart
            }
        }
        isPickupSelected = intent.getBooleanExtra("isStorePickup", false)

        // selectedStore is overwritten on every call, becoming null when the extra is absent.
        // cartPojo and shippingFeeResource keep their earlier value in that case.
        selectedStore = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "selectedStore",
                PickupStoreLocation::class.java
            )
        } else {
            intent.getParcelableExtra("selectedStore") as? PickupStoreLocation
        }
        selectedDate = intent.getStringExtra("selectedDate")
        extraBagId = intent.getStringExtra("extraBagID")

        if (intent.hasExtra("shippingFeeResource")) {
            shippingFeeResource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("shippingFeeResource", ShippingFee::class.java)
            } else {
                intent.getParcelableExtra("shippingFeeResource") as? ShippingFee
            }
        }

    }

    companion object {
        val allowedProvincesList = listOf(
            "Metro Manila",
            "Laguna",
            "Cavite",
            "Pampanga"
        )
    }

    private fun getExpressOnDeliveryShippingCost() {
        // Same flow as express, reading the express_on_delivery fee entry.
        selectedShipping = "express_on_delivery"
        findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).visibility = View.GONE

        val discountedShippingCost = shippingFeeResource?.express_on_delivery?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express_on_delivery?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grandTotal).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express_on_delivery?.cost!!
                    findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice("" + price)
                }
            }
        }

    }

    private fun getInstantGrabSameDayShippingCost() {
        // Same flow as express, reading the express_grab fee entry.
        selectedShipping = "express_grab"
        findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).visibility = View.GONE

        val discountedShippingCost = shippingFeeResource?.express_grab?.cost ?: 0
        val actualShippingCost = shippingFeeResource?.express_grab?.actual_shipping_fee ?: 0

        makeFormattedShippingCost(actualShippingCost, discountedShippingCost)

        cartPojo?.also {
            if (it.total_amount_after_discount != null) {
                if (isPickupSelected) {
                    findViewById<TextView>(R.id.grandTotal).text =
                        Utils.showPrice(it.total_amount_after_discount.toString())
                } else {
                    val price = it.total_amount_after_discount!! +
                            shippingFeeResource?.express_grab?.cost!!
                    findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice("" + price)
                }
            }
        }

    }

}
