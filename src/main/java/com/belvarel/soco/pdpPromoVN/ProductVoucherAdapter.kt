/*
 * Binds ProductVoucher items into promo rows that show the voucher name and an icon picked from
 * the discount type. Row taps are forwarded by position to a PromoHorizontalClickListener. setData
 * swaps in a new list and redraws every row. Taps are only reported after setCallBack has been
 * called; before that they do nothing.
 */
package com.belvarel.soco.pdpPromoVN

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.ProductVoucher
import com.belvarel.soco.view.TextViewBrandon

class ProductVoucherAdapter(private val context: Context, private var promoList: List<ProductVoucher>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Stays null until setCallBack runs, and the safe call in the click lambda turns earlier taps
     * into no-ops.
     */
    private var callback: PromoHorizontalClickListener? = null
    /**
     * Overwritten on every bind, so it only ever refers to the holder bound most recently.
     */
    private var viewHolder: ViewHolder? = null

    override fun getItemCount(): Int {
        return promoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For Vietnam, Utils.setLocale is reapplied on each bind before the row's text is set.
        if (BaseApplication.prefHelper.isCountryVN())
           Utils.setLocale(context)
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        viewHolder = holder as ViewHolder
        viewHolder!!.specialPromoValues.text = promoList[position].name

        // "percentage" and "amount" share the discount icon. Other discountType values set no
        // image here, so the view keeps whatever drawable it already had.
        if (promoList[position].discountType == "percentage" || promoList[position].discountType == "amount") {
            //Case 1 - percentage or amount
            viewHolder?.ivPromo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_free_discount_img))
        }else if(promoList[position].discountType == "free_products"){
            //Case 2 - free products
            val list = promoList[position].freeProductsType
            if(!list.isNullOrEmpty()){
                // Only the first entry decides the icon, so a list such as ["gwp", "bogo"] shows
                // the free-gift image.
                val productType = list[0]
                if(productType == "bogo"){
                    viewHolder?.ivPromo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_buy_get_one_img))
                }else if(productType == "gwp"){
                    viewHolder?.ivPromo?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_free_gift_img))
                }
            }
        }
        // The lambda captures the position at bind time and hands that index to the callback.
        viewHolder?.itemView?.setOnClickListener {
            callback?.onItemClickData(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.special_promo_adapter_layout, parent, false)
        return ViewHolder(view)
    }

    fun setCallBack(callback: PromoHorizontalClickListener){
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(promoList: List<ProductVoucher>){
        this.promoList = promoList
        notifyDataSetChanged()
    }

    /**
     * Looks up the name text and the icon view once per inflated row, so later binds skip the
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val specialPromoValues: TextViewBrandon = itemView.findViewById(R.id.specialPromoValues)
        val ivPromo: ImageView = itemView.findViewById(R.id.iv_promo)
    }
}
