package com.belvarel.soco.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.bottomsheet.BottomSheetTermsCondition
import com.belvarel.soco.grab.GrabMapsActivity
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.Addres
import com.belvarel.soco.model.CoachMarkFlagDataModel
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.address.activity.SelectAddressActivity
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.ui.shipping.ShippingInfoVNActivity
import com.belvarel.soco.ui.vouchers_points.PointsAndPromoActivity
import com.belvarel.soco.view.TextViewStrike

/**
 * Checkout shipping screen. It tracks the chosen delivery method, the selected address or store
 * and the shipping fee that results from them.
 */
class ShippingActivity : AppCompatActivity(), View.OnClickListener {
    
    /**
     * Fee actually charged. It stays 0 when store pickup is selected or the discounted cost is 0,
     * whatever text is shown.
     */
    private var shippingFees: Int = 0
    private var selectedAddressId: String? = null
    /**
     * Method key; "instant_grab" and "express_grab" are the Grab options, and any other value
     * takes the store-selection path in openPageAsPerType.
     */
    private var selectedShipping = "regular"
    private var shippingContentPojo: Addres? = null
    private var cartPojo: Cart? = null
    private var isVoucherApplied = false
    private lateinit var viewModel: AddressViewModel
    private var isPickupSelected = false
    private var isDeliveryOptionChanged = false
    private var shippingHeaderVN: String? = null
    private var shippingDescriptionVN: String? = null
    private var shippingFeeResource: ShippingFee? = null

    /**
     * Marks instant Grab as chosen and resets the other options. The clicked radio and its border
     * are set by instantShippingClick before this runs, so only the others are touched here.
     */
    private fun instantShippingSelectionUi() {
        setDataAccordingToShippingMethod("instant_grab")
        findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE

        findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        // The same-day Grab radio shows as disabled rather than deselected while its fee carries
        // an error, so it never looks selectable.
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        // Grab delivery needs coordinates; an address without lat_long sends the user to pick a
        // location.
        if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
            redirectToMap()
        }
    }

    /**
     * Mirror of instantShippingSelectionUi for "express_grab", with the roles of the two Grab
     * options swapped.
     */
    private fun instantSameDayShippingSelectionUi() {
        setDataAccordingToShippingMethod("express_grab")
        findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE

        findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(this, R.drawable.rounded_corners)

        if (shippingContentPojo?.lat_long.isNullOrEmpty()) {
            redirectToMap()
        }
    }


    /**
     * Shows the shipping price and sets shippingFees. For example, actual 20000 and discounted
     * 15000 shows 20000 struck through and 15000 as the price, and shippingFees becomes 15000, or
     * 0 with pickup. Discounted 0 shows "free" and shippingFees 0.
     */
    private fun makeFormattedShippingCost(actualShippingCost: Int, discountedShippingCost: Int) {
        if (actualShippingCost > discountedShippingCost) {

            setShippingStrikeText(Utils.showPrice(actualShippingCost.toString()))

            if (discountedShippingCost == 0) {
                setShippingCost(getString(R.string.free))
                shippingFees = 0
            } else {
                // Pickup charges nothing, yet the label still shows the discounted price.
                shippingFees = if (isPickupSelected) 0 else discountedShippingCost
                setShippingCost(Utils.showPrice(discountedShippingCost.toString()))
            }

            // In Vietnam the shipping info row is hidden only when a discount applies.
            if (BaseApplication.prefHelper.isCountryVN) {
                findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
            }

        } else {
            // No discount, so there is nothing to strike through.
            findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).visibility = View.GONE
            shippingFees = if (isPickupSelected) 0 else discountedShippingCost
            if (discountedShippingCost == 0) {
                setShippingCost(getString(R.string.free))
            } else {
                setShippingCost(Utils.showPrice(discountedShippingCost.toString()))
            }
        }
    }


    private fun openPageAsPerType() {
        // Grab methods pick a map location from the cart address; all other methods choose a
        // pickup store.
        if (selectedShipping == "instant_grab" || selectedShipping == "express_grab") {
            GrabMapsActivity.startForResult(this@ShippingActivity, cartPojo?.address, false)
        } else {
            selectStore()
        }
    }


    private fun redirectToMap() {
        getLocation()
    }



    /**
     * CLICK HANDLE OF ALL LAYOUT VIEWS
     */


    companion object {
        /**
         * Handlers live in the companion object, so the activity is passed in explicitly. A Grab
         * option with a shipping error keeps its disabled radio and leaves the current selection
         * as it was.
         */
        private fun instantShippingClick(activity: ShippingActivity, view: View) {
            if (activity.shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
                activity.findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_2)
                activity.findViewById<LinearLayout>(R.id.instantShippingSelection).background = ContextCompat.getDrawable(activity, R.drawable.border_pink_3)
                activity.instantShippingSelectionUi()
            } else {
                activity.findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
            }
        }

        private fun instantSameDayClick(activity: ShippingActivity, view: View) {
            if (activity.shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
                activity.findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_2)
                activity.findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background = ContextCompat.getDrawable(activity, R.drawable.border_pink_3)
                activity.instantSameDayShippingSelectionUi()
            } else {
                activity.findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
            }
        }

        private fun socoPointInfoClick(activity: ShippingActivity, view: View) {
            activity.showSocoPointInfoDialog()
        }

        private fun socoPointInfoSecondClick(activity: ShippingActivity, view: View) {
            activity.showSocoPointInfoDialog()
        }

        private fun termsClick(activity: ShippingActivity, view: View) {
            BottomSheetTermsCondition.show(activity)
        }

        private fun pointsPromoClick(activity: ShippingActivity, view: View) {
            // Points and promos open only for a cart with an id and while no voucher is applied.
            if (!activity.cartPojo?._id.isNullOrEmpty() && !activity.isVoucherApplied) {
                activity.startActivity(Intent(activity, PointsAndPromoActivity::class.java).apply {
                    putExtra("CART", activity.cartPojo)
                    putExtra("isFromPickupStore", activity.isPickupSelected)
                })
            }
        }


        private fun shippingInfoVnClick(activity: ShippingActivity, view: View) {
            activity.startActivity(Intent(activity, ShippingInfoVNActivity::class.java).apply {
                putExtra("header", activity.shippingHeaderVN)
                putExtra("description", activity.shippingDescriptionVN)
            })
        }

        private fun sameDayCoachMarkClick(activity: ShippingActivity, view: View) {
            // Records the same-day coach mark as seen for the current user. It is skipped when
            // there is no user id, and the observed result is ignored.
            val keyList:ArrayList<String> = ArrayList()
            keyList.add("sociolla_sameday_delivery")
            val newUserId = BaseApplication.prefHelper.newUserId
            if (!newUserId.isNullOrEmpty()) {
                activity.viewModel.setBarQrcodeSeen(
                    newUserId,
                    CoachMarkFlagDataModel(
                        keyList
                    )
                ).observe(activity) { }
            }
        }

        private fun bagClick(activity: ShippingActivity, view: View) {
            val homeIntent = Intent(activity, SocoActivity::class.java)
            homeIntent.putExtra("fromBag", true)
            // Clears the task so the home screen becomes its only activity, then this screen
            // finishes.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(homeIntent)
            activity.finish()
        }

        private fun addressClick(activity: ShippingActivity, view: View) {
            // With pickup selected the address row changes the delivery option through location
            // lookup rather than opening the address list.
            if (activity.isPickupSelected) {
                activity.isDeliveryOptionChanged = true
                activity.getLocation()

            } else {
                if (NetworkUtils.isNetworkConnected(activity)) {
                    val selectAddressIntent =
                        Intent(activity, SelectAddressActivity::class.java)
                    selectAddressIntent.putExtra(
                        "addressId",
                        activity.selectedAddressId
                    )
                    selectAddressIntent.putExtra("cartPojo", activity.cartPojo)
                    // Request code 1 identifies the address-selection result when it comes back to
                    // this activity.
                    activity.startActivityForResult(
                        selectAddressIntent,
                        1
                    )
                    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.internet_connection),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }

        private fun moreItemsClick(activity: ShippingActivity, view: View) {
            activity.showHideMoreItems()
        }

        private fun paymentClick(activity: ShippingActivity, view: View) {
            activity.showPaymentBottomSheet()
        }
    }
}
