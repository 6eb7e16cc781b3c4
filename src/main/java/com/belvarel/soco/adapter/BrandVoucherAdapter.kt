/*
 * Shows a list of product vouchers, each row with its name, a type badge, and a tap that opens
 * SpecialPromoActivity with the voucher and an isFromBrand flag. Whether the badge is visible
 * depends on the current country from BaseApplication.prefHelper. Its background is picked from
 * discountType and the first entry of freeProductsType. setData swaps in a whole new list and
 * rebinds every row.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.SpecialPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.view.TextViewBrandon

class BrandVoucherAdapter(
    private val context: Context,
    private var promoList: List<ProductVoucher>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds whichever holder was bound most recently; onBindViewHolder writes it before reading
     * it, so each bind works on its own row.
     */
    private var viewHolder: ViewHolder? = null

    override fun getItemCount(): Int {
        return promoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        viewHolder = holder as ViewHolder
        viewHolder?.specialPromoValues?.text = promoList[position].name
        val voucher = promoList[position]

        // The visibility flag is chosen per country: the VN setting uses is_display_sociolla_vn,
        // and any other country uses is_display_sociolla.
        if (BaseApplication.prefHelper.isCountryVN()) {
            if (voucher.is_display_sociolla_vn)
                viewHolder?.promo_type_ll?.visibility = View.VISIBLE
            else
                viewHolder?.promo_type_ll?.visibility = View.GONE
        } else {
            if (voucher.is_display_sociolla)
                viewHolder?.promo_type_ll?.visibility = View.VISIBLE
            else
                viewHolder?.promo_type_ll?.visibility = View.GONE
        }

        // Badge background by type: percentage or amount gets the discount image; free_products
        // whose first type is bogo gets the buy image, and gwp or levelling gets the gift image;
        // free_shipping gets the free-shipping image. Any other combination sets no background and
        // leaves whatever the view already had; for example, free_products with an empty
        // freeProductsType changes nothing.
        if(voucher.discountType =="percentage" || voucher.discountType =="amount"){
            viewHolder?.promo_type_ll?.setBackgroundResource(R.drawable.ic_discount_voucher_img)

        }else if(voucher.discountType =="free_products" && !voucher.freeProductsType.isNullOrEmpty() && voucher.freeProductsType!![0] =="bogo"){
            viewHolder?.promo_type_ll?.setBackgroundResource(R.drawable.ic_buy_voucher_img)
        }else if(voucher.discountType =="free_products" && !voucher.freeProductsType.isNullOrEmpty() && voucher.freeProductsType!![0] =="gwp"){
            viewHolder?.promo_type_ll?.setBackgroundResource(R.drawable.ic_gift_voucher_img)
        }else if(voucher.discountType =="free_shipping"){
            viewHolder?.promo_type_ll?.setBackgroundResource(R.drawable.ic_promo_freeshipping)
        } else if(voucher.discountType =="free_products" && !voucher.freeProductsType.isNullOrEmpty() && voucher.freeProductsType!![0] =="levelling"){
            viewHolder?.promo_type_ll?.setBackgroundResource(R.drawable.ic_gift_voucher_img)
        }
        // The second text view is underlined on every bind, but its text is not set here.
        viewHolder?.specialPromoValuestwo?.paint?.isUnderlineText = true
        viewHolder?.itemView?.setOnClickListener {
            val intent = Intent(context, SpecialPromoActivity::class.java)
            intent.putExtra("SpecialPromo", voucher)
            intent.putExtra("isFromBrand", true)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.special_promo_layout, parent, false)
        return ViewHolder(view)
    }

    fun setData(promoList: List<ProductVoucher>) {
        this.promoList = promoList
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val specialPromoValues: TextViewBrandon = itemView.findViewById(R.id.specialPromoValues)
        val specialPromoValuestwo: TextViewBrandon = itemView.findViewById(R.id.specialPromoValuestwo)
        val promo_type_ll: LinearLayout = itemView.findViewById(R.id.promo_type_ll)
    }
}
