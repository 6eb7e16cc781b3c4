package com.belvarel.soco.activity

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.OrderDetailAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.cart.CartProduct
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.shipping.ShippingFee
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.TextViewPrice
import com.belvarel.soco.view.TextViewStrike
import kotlin.math.ceil

class ShippingActivity : AppCompatActivity(), View.OnClickListener {
    private var cartPojo: Cart? = null
    private var isPickupSelected = false
    private lateinit var orderAdapter: OrderDetailAdapter
    private var selectedPaymentOption: PaymentOption? = null
    private var shippingFeeResource: ShippingFee? = null
    private var selectedShipping: String = "regular"

    // Shows the pre-order notice only when every product in the list is a pre-order
    private fun setPreOrderLevel(dataList: java.util.ArrayList<CartProduct>) {
        if (dataList.size > 0) {
            val preOrders = dataList.filter { cartProduct ->
                cartProduct.is_pre_order == false
            }
            if (preOrders.isEmpty() && dataList.size > 0) {
                findViewById<LinearLayout>(R.id.preOrderLL).visibility = View.VISIBLE
                // The date comes from the first product only. A missing delivery_date is passed on
                // as an empty string.
                var preOrderDate = getString(R.string.pre_order_date_text1)
                preOrderDate += " ${
                    Utils.getIndoDateFromTimeStamp(
                        dataList[0].delivery_date ?: "",
                        false
                    )
                }"
                findViewById<TextView>(R.id.preOrderText).text = preOrderDate
            } else {
                findViewById<LinearLayout>(R.id.preOrderLL).visibility = View.GONE
            }
        }
    }

    /**
     * Item counts include the free products, because they are merged in before counting.
     */
    private fun setProductList(cartPojo: Cart?) {
        // Merge the free products into the product list as GWP items
        val cartPojoNew = cartPojo?.clone()
        if (cartPojoNew?.free_products?.isNotEmpty() == true) {
            cartPojoNew?.free_products?.forEach {
                it.type = "GWP"
                // Throws if the clone has free products but a null products list.
                cartPojoNew?.products!!.add(it)
            }
        }
        orderAdapter = OrderDetailAdapter(
            this,
            ArrayList(cartPojoNew?.products ?: emptyList()),
            cartPojo,
            isPickupSelected
        )
        cartPojoNew?.products?.let {
            if (it.size > 1) {
                findViewById<TextView>(R.id.tv_see_more_less).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_item_count).text =
                    getString(R.string.multiple_items, it.size)
            } else {
                findViewById<TextView>(R.id.tv_see_more_less).visibility = View.GONE
                findViewById<TextView>(R.id.tv_item_count).text =
                    getString(R.string.single_item, it.size)
            }
        }
        findViewById<RecyclerView>(R.id.orderListRecyclerView).adapter = orderAdapter
    }

    /**
     * A discount exists only when both values are present and cost < actual_shipping_fee. For
     * example, cost 10000 and actual 20000 shows 10000 as the price with 20000 struck through
     * beside it. Without a discount, a missing fee shows as "0".
     */
    private fun setRegularPrice(it: Resource<ShippingFee>) {
        if (it.data?.regular?.cost != null && it.data.regular.actual_shipping_fee != null && it.data.regular.cost < it.data.regular.actual_shipping_fee) {
            if (!isPickupSelected) {
                setShippingCostText(
                    Utils.showPrice(it.data.regular.cost.toString()),
                    shipping = "regular",
                    true
                )
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.VISIBLE
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).text =
                    Utils.showPrice(it?.data?.regular?.actual_shipping_fee.toString())
            } else {
                findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.GONE
                setShippingCostText(
                    Utils.showPrice(it?.data?.regular?.actual_shipping_fee.toString()),
                    shipping = "regular",
                    false
                )
            }
        } else {
            findViewById<TextViewPrice>(R.id.regularDeliveryPrice).visibility = View.GONE
            setShippingCostText(
                Utils.showPrice(it?.data?.regular?.actual_shipping_fee?.toString() ?: "0"),
                shipping = "regular",
                false
            )
        }
    }

    /**
     * In every branch the shown text is actual_shipping_fee and never cost. The branches differ
     * only in whether it is struck, which happens only for a discount without pickup.
     */
    private fun setSameDayDeliveryPrice(it: Resource<ShippingFee>) {
        if (it.data?.sameday?.cost != null && it.data.sameday.actual_shipping_fee != null && it.data.sameday.cost < it.data.sameday.actual_shipping_fee) {
            if (!isPickupSelected) {
                setShippingCostText(
                    Utils.showPrice(it?.data?.sameday?.actual_shipping_fee.toString()),
                    shipping = "sameday",
                    true
                )
            } else {
                setShippingCostText(
                    Utils.showPrice(it?.data?.sameday?.actual_shipping_fee.toString()),
                    shipping = "sameday",
                    false
                )
            }
        } else {
            setShippingCostText(
                Utils.showPrice(it?.data?.sameday?.actual_shipping_fee?.toString() ?: "0"),
                shipping = "sameday",
                false
            )
        }
    }

    /**
     * In the non-card branch, the logo and name come from the selectedPaymentOption field, not
     * from the event, so that field must be set before this runs.
     */
    private fun setSelectedPaymentTypeOnUi(paymentClickEvent: PaymentListFragment.PaymentClickEvent) {
        if (paymentClickEvent.paymentOption?.code == "credit_debit_card" &&
            !BaseApplication.prefHelper.isCountryVN()
        ) {
            // If the card has no logo resource, nothing on screen is updated for this selection.
            paymentClickEvent.paymentOption?.paymentEventCreditCard?.cardLogoResId?.let {
                findViewById<ImageView>(R.id.iv_payment_method).apply {
                    ImageUtils.setImageByDrawable(
                        this@ShippingActivity,
                        this,
                        it
                    )
                }
                findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
                findViewById<TextView>(R.id.payment_change_tv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_payment_method).apply {
                    this.text =
                        paymentClickEvent.paymentOption?.paymentEventCreditCard?.formattedCreditCardNo
                    this?.typeface = ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold_xml)
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_payment_method).apply {
                ImageUtils.setImageByUrlPlaceHolder(
                    this,
                    selectedPaymentOption?.logo
                )
            }
            findViewById<ImageView>(R.id.iv_next).visibility = View.GONE
            findViewById<TextView>(R.id.payment_change_tv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_payment_method).text = selectedPaymentOption?.name
            // The momo and cash_on_delivery branches below change only the text, so they keep
            // whatever typeface an earlier selection set.
            if (paymentClickEvent.paymentOption?.code == "ovo" || paymentClickEvent.paymentOption?.code == "atome") {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    selectedPaymentOption?.name + " (" + selectedPaymentOption?.phone_no + ")"
                findViewById<TextView>(R.id.tv_payment_method).typeface =
                    ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold)
            } else if ((paymentClickEvent.paymentOption?.code == "credit_debit_card") && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).typeface =
                    ResourcesCompat.getFont(this@ShippingActivity, R.font.lato_bold)
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.credit_card_vn)
            } else if ((paymentClickEvent.paymentOption?.code == "momo") && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.momo_wallet_title)
            } else if ((paymentClickEvent.paymentOption?.code ?: "") == "cash_on_delivery" && BaseApplication.prefHelper.isCountryVN()) {
                findViewById<TextView>(R.id.tv_payment_method).text =
                    resources.getString(R.string.cash_on_delivery_text)
            } else {
                findViewById<TextView>(R.id.tv_payment_method).typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * With pickup selected, the shipping total always reads as free and the given cost is ignored.
     */
    private fun setShippingCost(shippingCost: String) {
        if (isPickupSelected) {
            findViewById<TextView>(R.id.shippingTotal).text = getString(R.string.free)
        } else {
            findViewById<TextView>(R.id.shippingTotal).text = shippingCost
        }
        // The weight row is only made visible here and never hidden, so it keeps its last state
        // when the weight drops to zero or the country is VN.
        if ((cartPojo?.shippingWeight ?: 0.0) > 0.0 && !BaseApplication.prefHelper.isCountryVN()) {
            findViewById<TextView>(R.id.shipping_weight_tv).visibility = View.VISIBLE
            // Weight is rounded up to whole kilograms. For example, 1.2 becomes 2 kg.
            val shippingWeight =
                "${getString(R.string.berat_produk)} ${ceil(cartPojo?.shippingWeight ?: 0.0).toInt()} kg"
            findViewById<TextView>(R.id.shipping_weight_tv).text = shippingWeight
        }
    }

    /**
     * Pickup always clears the strike, whatever isStrike says. Shipping keys not listed here are
     * ignored.
     */
    private fun setShippingCostText(shippingCost: String, shipping: String, isStrike: Boolean) {
        when (shipping) {
            "regular" -> {
                findViewById<TextViewPrice>(R.id.regularShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.regularDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.regularDeliveryPrice).setStrike()
                }
            }
            "sameday" -> {
                findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.sameDayDeliveryPrice).setStrike()
                }
            }
            "express_on_delivery", "express" -> {
                findViewById<TextViewPrice>(R.id.expressDeliveryPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.expressDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.expressDeliveryPrice).setStrike()
                }
            }
            "instant_grab" -> {
                // For the grab options, the price goes into the *ShippingPrice view while the
                // strike is applied to the matching *DeliveryPrice view.
                findViewById<TextViewPrice>(R.id.instantShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.instantDeliveryPrice).setStrike()
                }
            }
            "express_grab" -> {
                findViewById<TextViewPrice>(R.id.instantSameDayShippingPrice).text = shippingCost
                if (isPickupSelected || !isStrike) {
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).removeStrike()
                } else {
                    findViewById<TextViewPrice>(R.id.instantSameDayDeliveryPrice).setStrike()
                }
            }
        }
    }

    /**
     * The total is recalculated before saving, so the saved data reflects the current shipping
     * choice.
     */
    private fun setShippingEgiftAndStoreData() {
        setTotalPriceWithShipping()
        saveShippingAndStoreData()
    }

    /**
     * With pickup selected this does nothing, so any strike text already shown stays visible.
     */
    private fun setShippingStrikeText(shippingCost: String) {
        if (!isPickupSelected) {
            findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).visibility = View.VISIBLE
            findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).text = shippingCost
            findViewById<TextViewStrike>(R.id.shippingCostBeforeDiscount).setStrike()
        }
    }

    /**
     * This resets the selection to regular and highlights only the regular option's border.
     */
    private fun setShippingToInitial() {
        selectedShipping = "regular"
        findViewById<ImageView>(R.id.regularShippingImage).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.regularShippingImage).setImageResource(R.drawable.ic_default_2)
        findViewById<AppCompatImageView>(R.id.samedaySelectionImage).setImageResource(R.drawable.ic_default_3)
        findViewById<AppCompatImageView>(R.id.expresssSelectionImage).setImageResource(R.drawable.ic_default_3)
        // A grab option with a shipping_err gets the disabled radio. Its label colour is left
        // unchanged, so only error-free options get their colour reset.
        if (shippingFeeResource?.instant_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.ic_default_3)
            findViewById<TextViewBrandon>(R.id.instantDeliveryLabel)
                .setTextColor(ContextCompat.getColor(this, R.color.purple_brown))
        } else {
            findViewById<AppCompatImageView>(R.id.instantSelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        if (shippingFeeResource?.express_grab?.shipping_err.isNullOrEmpty()) {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.ic_default_3)
            findViewById<TextViewBrandon>(R.id.instantSameDayDeliveryLabel)
                .setTextColor(ContextCompat.getColor(this, R.color.purple_brown))
        } else {
            findViewById<AppCompatImageView>(R.id.instantSameDaySelectionImage).setImageResource(R.drawable.disable_radio_button)
        }
        findViewById<LinearLayout>(R.id.regularShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.border_pink_3)
        findViewById<LinearLayout>(R.id.expressShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.samedayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
        findViewById<LinearLayout>(R.id.instantSameDayShippingSelection).background =
            ContextCompat.getDrawable(this, R.drawable.rounded_corners)
    }

}
