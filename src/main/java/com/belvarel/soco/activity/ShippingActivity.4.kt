package com.belvarel.soco.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.ui.store_pickup.BottomSheetLocationManage
import com.belvarel.soco.view.TextViewStrike

class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private var shippingFeeResource: ShippingFee? = null
    /**
     * Starts as "regular"; each get...ShippingCost method overwrites it with its own key.
     */
    private var selectedShipping: String? = "regular"
    private var isPickupSelected: Boolean = false
    private var cartPojo: Cart? = null

    /**
     * Kept so the currently shown sheet can be dismissed on the next getLocation call.
     */
    private var isLocationPermissionDialogShowing: BottomSheetLocationManage? = null
    private var isLocationRequestDialogShowing: BottomSheetLocationManage? = null

    companion object {

    }

    private fun getInstantGrabShippingCost() {
        selectedShipping = "instant_grab"

        with(findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount)) {
            visibility = View.GONE
        }

        // Missing fee data is shown as 0 rather than left blank.
        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.instant_grab?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.instant_grab?.cost ?: 0
        )

        // When the cart total is null, the grand total text is left unchanged.
        if (cartPojo?.total_amount_after_discount != null) {
            // With pickup selected, the grand total is the discounted cart total alone, with no
            // shipping fee added.
            if (isPickupSelected) {
                findViewById<TextView>(R.id.grandTotal).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                // Example: cart total 150000 plus instant cost 20000 shows 170000.
                val final =
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.instant_grab?.cost!!)
                findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice("" + final)
            }
        }

    }

    @SuppressLint("SuspiciousIndentation")
    private fun getLocation() {
        // Dismiss and clear any open sheet first, since this method is re-entered from its own
        // sheet listener and must not stack a second sheet over the first.
        isLocationPermissionDialogShowing?.dismissAllowingStateLoss()
        isLocationRequestDialogShowing?.dismissAllowingStateLoss()
        isLocationPermissionDialogShowing = null
        isLocationRequestDialogShowing = null

        // Either fine or coarse location is enough to continue.
        if (ContextCompat.checkSelfPermission(
                this@ShippingActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this@ShippingActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (Utils.isLocationEnabled(this@ShippingActivity)) {
                // Reached only with a location permission granted and location services on.
                openPageAsPerType()
            } else {
                isLocationRequestDialogShowing =
                    BottomSheetLocationManage.show(this, 2)
                isLocationRequestDialogShowing?.setCloseListener(object :
                    BottomSheetLocationManage.ClickCross {
                    override fun onClickCross(dialog: BottomSheetLocationManage) {

                        // Closing the sheet falls back to regular shipping by clicking its row, so
                        // that row's own click handling runs as if the user had tapped it.
                        findViewById<LinearLayout>(R.id.regularShippingSelection)?.performClick()
                    }

                })
                isLocationRequestDialogShowing?.setListener(object :
                    BottomSheetLocationManage.ClickListener {
                    override fun onSelect(dialog: BottomSheetLocationManage) {
                        dialog.dismiss()
                        // Location may have been turned on while the sheet was open; in that case
                        // re-run the whole check instead of opening settings.
                        if (!Utils.isLocationEnabled(this@ShippingActivity)) {
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                1983
                            )
                        } else {
                            getLocation()
                        }
                    }

                })
            }
        } else {
            isLocationPermissionDialogShowing =
                BottomSheetLocationManage.show(this, 1)
            isLocationPermissionDialogShowing?.setCloseListener(object :
                BottomSheetLocationManage.ClickCross {
                override fun onClickCross(dialog: BottomSheetLocationManage) {

                    // Same fallback as the location-on sheet: dismissing without granting switches
                    // back to regular shipping.
                    findViewById<LinearLayout>(R.id.regularShippingSelection)?.performClick()
                }

            })
            isLocationPermissionDialogShowing?.setListener(object :
                BottomSheetLocationManage.ClickListener {
                override fun onSelect(dialog: BottomSheetLocationManage) {
                    dialog.dismiss()

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On API 30 and above, if either permission returns false for rationale,
                        // the system prompt is skipped and the app details settings screen opens
                        // instead.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ShippingActivity, Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            || !ActivityCompat.shouldShowRequestPermissionRationale(
                                this@ShippingActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                            // Uses request code 1983, the same code as the location-source
                            // settings launch.
                            startActivityForResult(intent, 1983)
                        } else {
                            // Asks for both permissions together under request code 1.
                            ActivityCompat.requestPermissions(
                                this@ShippingActivity, arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                                ), 1
                            )
                        }
                    } else {
                        ActivityCompat.requestPermissions(
                            this@ShippingActivity, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 1
                        )
                    }
                }

            })

        }
    }

    private fun getRegularShippingCost() {
        selectedShipping = "regular"
        // The pre-discount price view is hidden on every switch of shipping option.
        with(findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount)) {
            visibility = View.GONE
        }

        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.regular?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.regular?.cost ?: 0
        )
        if (cartPojo?.total_amount_after_discount != null) {

            if (isPickupSelected) {
                findViewById<TextView>(R.id.grandTotal).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                // A null regular cost leaves the grand total equal to the discounted cart total.
                val final = if (shippingFeeResource?.regular?.cost != null) {
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.regular?.cost!!)
                } else {
                    cartPojo?.total_amount_after_discount!!
                }

                findViewById<TextView>(R.id.grandTotal).text =
                    Utils.showPrice("" + final)
            }

        }
    }

    private fun getSameDayShippingCost() {
        selectedShipping = "sameday"
        with(findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount)) {
            visibility = View.GONE
        }

        makeFormattedShippingCost(
            actualShippingCost = shippingFeeResource?.sameday?.actual_shipping_fee ?: 0,
            discountedShippingCost = shippingFeeResource?.sameday?.cost ?: 0
        )

        if (cartPojo?.total_amount_after_discount != null) {

            if (isPickupSelected) {
                findViewById<TextView>(R.id.grandTotal).text =
                    Utils.showPrice(cartPojo?.total_amount_after_discount.toString())
            } else {
                val final =
                    (cartPojo?.total_amount_after_discount!! + shippingFeeResource?.sameday?.cost!!)
                findViewById<TextView>(R.id.grandTotal).text = Utils.showPrice("" + final)
            }

        }
    }
}
