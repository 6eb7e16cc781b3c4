/*
 * Shows the payment summary header: the total item count, the amount to pay, optional points for
 * BeautyXchange carts, and the voucher and no-extra-cost rows. setData drives it, summing product
 * quantities for the count label and choosing between the payment option's total_paid and the
 * cart's after-shipping total. Country-specific styling is applied once at inflation, and the
 * other public methods only toggle rows or fonts.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.PaymentOption

class PaymentPriceHeader : FrameLayout {
    private lateinit var ctx : Context
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    /**
     * Sums product quantities, so quantities 2 and 3 give 5. A null cart or product list gives 0,
     * and each quantity must be non-null.
     */
    private fun getTotalQuantity(cart: Cart?) : Int{
        var count = 0
        cart?.products?.forEach { product ->
            count += product.quantity!!
        }
        return count
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context,R.layout.payment_price_header, this)
        // Skipped in the layout editor so previews do not read BaseApplication.prefHelper.
        if (!isInEditMode) {
            if (BaseApplication.prefHelper.isCountryVN()) {
                findViewById<AppCompatImageView>(R.id.img_rp).setImageResource(R.drawable.ic_rp_fees_vn)
                findViewById<TextViewBrandon>(R.id.noAddedCost).setTextColor(ContextCompat.getColor(ctx,R.color.black))
            }
        }
    }

    fun setData(cart: Cart?, paymentOption: PaymentOption?=null) {
        setItemCount(getTotalQuantity(cart))
        // A null is_eligible counts as eligible and takes the cart-total branch.
        if(paymentOption != null && paymentOption.is_eligible == false){
            findViewById<LinearLayout>(R.id.voucherEligiblell).visibility = View.VISIBLE
            setTotalPrice(paymentOption.total_paid, cart)
        }else{
            findViewById<LinearLayout>(R.id.voucherEligiblell).visibility = View.GONE
            setTotalPrice(cart?.total_price_after_shipping, cart)
        }

    }

    private fun setItemCount(int: Int) {
        // Only counts above 1 use the plural string, so 0 and 1 both use the singular one.
        if (int >1) {
            findViewById<TextView>(R.id.totalTextView).text = ctx.getString(R.string.total_count_items,int)
        }else {
            findViewById<TextView>(R.id.totalTextView).text = ctx.getString(R.string.total_count_item,int)
        }
    }

    private fun setTotalPrice(total_price_after_shipping: Int?,cart: Cart?) {
        if (cart!=null && cart.isBeautyXchange == true){
            // The points label and spacer are only changed here when points are non-zero, so a
            // later call without points leaves an earlier label visible.
            if (cart.totalPoint != 0 && cart.totalPoint != null){
                findViewById<TextView>(R.id.textSocoPoints).text = " + ${cart.totalPoint}"
                findViewById<TextView>(R.id.textSocoPoints).visibility = View.VISIBLE
                findViewById<View>(R.id.viewSpace).visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.noExtraCostLl).visibility = View.GONE
        }
        // A null total reaches Utils.showPrice as the text "null".
        findViewById<TextView>(R.id.totalPrice).text = Utils.showPrice(total_price_after_shipping.toString())
    }

    fun hideNoExtraCostLayout(){
        findViewById<LinearLayout>(R.id.noExtraCostLl).visibility = View.GONE
    }

    fun setFont(fontId : Int) {
        val typeface = ResourcesCompat.getFont(context, fontId)

        findViewById<TextView>(R.id.totalTextView)?.typeface = typeface
        findViewById<TextView>(R.id.totalPrice)?.typeface = typeface
    }

    fun visibilityGoneNoExtraCostLayout() {
        // INVISIBLE, unlike the GONE set by hideNoExtraCostLayout, keeps the row's space in the
        // layout.
        findViewById<LinearLayout>(R.id.noExtraCostLl).visibility = View.INVISIBLE

    }
}
