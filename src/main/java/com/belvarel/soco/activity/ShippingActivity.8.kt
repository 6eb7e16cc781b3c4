package com.belvarel.soco.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest
import com.belvarel.soco.model.payment.orderpostrequests.ShippingType
import com.belvarel.soco.model.shipping.SelectShippingPostRequest
import com.belvarel.soco.model.shipping.SendAsGift
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.model.store_pickup.PickupStoreLocation
import com.belvarel.soco.model.userpojonew.Points
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.address.viewmodel.AddressViewModel
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon

/**
 * Shipping step of checkout: the user picks a delivery method or store pickup, and the choice is
 * posted before moving to payment.
 */
class ShippingActivity : AppCompatActivity(), View.OnClickListener {

    private var cartPojo: Cart? = null
    private var shippingFeeResource: ShippingFee? = null
    private var sendAsGift: SendAsGift? = null
    private var points: Points? = null
    private var totalPoints: Int? = null
    internal var extraBagId: String? = null
    private var selectedDate: String? = null
    private var selectedAddressId: String? = null
    private var isPickupSelected: Boolean = false
    private var selectedStore: PickupStoreLocation? = null
    internal var showLoadingCustom: ShowLoadingCustom? = null
    private lateinit var viewModel: AddressViewModel
    private var selectedShipping: String = "regular"

    private fun regularShippingSelectionUi() {
        selectedShipping = "regular"
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage)
            .setImageResource(R.drawable.ic_default_3)

        // An instant option with a shipping error keeps its disabled icon instead of the
        // unselected one, in every selection state.
        if (!shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        if (!shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.border_pink_3
            )
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        // Method data is applied first; the free-shipping box below then decides which info layout
        // stays visible.
        setDataAccordingToShippingMethod("regular")

        val minOrder = shippingFeeResource?.regular?.free_shipping_rules?.min_order ?: 0

        // Free shipping needs the total to exceed min_order strictly. A missing min_order counts
        // as 0, so any positive total qualifies.
        if ((cartPojo?.total_amount_after_discount ?: 0) > minOrder) {
            findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.GONE
            val shipmentText = shippingFeeResource?.regular?.free_shipping_text
            if (!shipmentText.isNullOrEmpty()) {
                findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.VISIBLE
                val textView = findViewById<TextViewBrandon>(R.id.textShipExtraInfo)
                textView.setText(HtmlCompat.fromHtml(shipmentText, HtmlCompat.FROM_HTML_MODE_LEGACY))
            }
        } else {
            findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
            // A null total reaches this branch because the check above treats it as 0, and the !!
            // here then throws.
            val minText = cartPojo?.total_amount_after_discount!!
        // Example: min_order 150000 and total 120000 give formatRupiah("30000") as the amount
        // still to add.
        val moreRupees =    Utils.formatRupiah("${minOrder - minText}")
            val get_more = resources.getString(R.string.tambah_rp)
            val to_get_freeshipping = resources.getString(R.string.lagi)
            findViewById<TextView>(R.id.messageHeadingText).text =
                "$get_more $moreRupees $to_get_freeshipping"
        }
    }

    internal fun reloadCart() {
        getData()
    }

    private fun removeIfBagExist() {
        val request = PinkBoxPostRequest()
        request.action = "remove"
        // Requires extraBagId to be set; a null id throws here.
        request.id = extraBagId!!
        toggleExtraBag(request, false)
    }

    private fun samedayShippingSelectionUi() {
        setDataAccordingToShippingMethod("sameday")
        // Same-day hides both the free-shipping message and the info box, since their rules come
        // only from the regular fee.
        findViewById<RelativeLayout>(R.id.layoutShipInfo).visibility = View.GONE
        findViewById<LinearLayout>(R.id.messageBoxLayout).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage)
            .setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_2)

        if (!shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        if (!shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
        }

        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(
                this,
                R.drawable.rounded_corners
            )
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.border_pink)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
    }

    private fun saveShippingAndStoreData() {
        // Copies the current selections into the cart so they travel with it to later screens.
        cartPojo?.shipping = ShippingType(selectedAddressId, selectedShipping, sendAsGift)
        cartPojo?.pickupSelected = isPickupSelected
        cartPojo?.selectedStore = selectedStore
        cartPojo?.selectedDate = selectedDate
    }

    private fun selectShipping() {
        if (NetworkUtils.isNetworkConnected(this)){
            // A null cart or an empty cart id makes this return silently, with no message.
            if (cartPojo != null) {
                if (cartPojo?._id.isNullOrEmpty().not()) {
                    // selectedShipping starts as "regular", so this only triggers if something
                    // else clears it.
                    if (selectedShipping.isEmpty()) {
                        Toast.makeText(
                            this,
                            getString(R.string.shipping_meths),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // Points come from the cached user JSON, not from the server. If that cache is
                    // empty, totalPoints stays as before, possibly null, and is sent as "null".
                    val prefHelper = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
                    if (prefHelper.isNullOrEmpty().not()) {
                        val userPojoNew = Gson().fromJson(prefHelper, UserPojoNew::class.java)
                        if (userPojoNew != null) {
                            points = userPojoNew.points
                            totalPoints = points?.count ?: 0
                        }
                    }
                    // The loader cannot be dismissed by the user; only the response observer below
                    // hides it, on success and on failure.
                    showLoadingCustom?.showWithNonCancelable()
                    // The request takes selectedShipping as it stands now, before the pickup
                    // branch below can replace it.
                    val selectShippingPostRequest = SelectShippingPostRequest(selectedAddressId, selectedShipping, null, null, cartPojo?._id)
                    if (isPickupSelected) {
                        // Overwriting selectedShipping here lasts beyond this request, so a later
                        // saveShippingAndStoreData() stores "self_pick_up". The request was
                        // already built with the earlier value, which is why shipping_type is also
                        // set on the request.
                        selectedShipping = "self_pick_up"
                        selectShippingPostRequest.pickup_date=selectedDate
                        selectShippingPostRequest.shipping_type=("self_pick_up")
                        // idServer must be copied from id before createForServeRequest() builds
                        // the payload; a store without an id sends an empty string.
                        selectedStore?.idServer = selectedStore?.id ?: ""
                        selectShippingPostRequest.pick_up_store=(selectedStore?.createForServeRequest())
                        // The guest cart id and total are attached only on the pickup path.
                        if (BaseApplication.prefHelper.isGuestLogined()) {
                            selectShippingPostRequest.cart_id=(BaseApplication.prefHelper.guestCartID)
                            selectShippingPostRequest.total_amount_after_discount=(cartPojo?.total_amount_after_discount)
                        }
                    }
                    // Each call registers a new observer tied to this activity's lifecycle, so
                    // repeated taps add more observers.
                    viewModel.selectShipping(selectShippingPostRequest).observe(this, { response ->
                        showLoadingCustom?.hide()
                        if (response.data?.success == true) {
                            BaseApplication.eventTracker("Ship Address", "Ship Address - Proceed")
                            MixPanelEvent.SetUserAttributes.sendCheckOutData(
                                cartPojo,
                                totalPoints.toString(),
                                isPickupSelected
                            )
                            if (cartPojo != null) {
                                // Purchase tracking fires only when an address text is shown. The
                                // totals are read from the on-screen text, not from cartPojo.
                                if (!findViewById<TextView>(R.id.addressDesc).text.isNullOrEmpty()) {
                                    EventTracker.SetUserAttributes.initiatePurchageTrackingEventAndPaymentInfo(
                                        cartPojo,
                                        findViewById<TextView>(R.id.addressDesc).text.toString(),
                                        findViewById<TextView>(R.id.shippingTotal).text.toString(),
                                        findViewById<TextView>(R.id.grandTotal).text.toString(),
                                        true
                                    )
                                }
                            }
                            goToSelectedPaymentScreen()
                        } else {
                            SnackBarUtils.onFailed(
                                findViewById(android.R.id.content),
                                response.message ?: "Something went wrong, please try again later."
                            )
                        }
                    })
                }
            }
        }else {
            Toast.makeText(this, getString(R.string.internet_connection), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Always empty here; nothing in this class adds to it.
         */
        val allowedProvincesList: List<String> = emptyList()
    }
}
