/*
 * Shows each store voucher as a row in a paged list that loads more items as it scrolls, built on
 * the LoadMoreAdapter hooks it overrides. Each row shows the voucher name, a badge background
 * chosen from the discount type, and an underlined second label. The vouchers are read by position
 * from the inherited dataSet, both when a row is bound and later when it is tapped. A tap opens
 * the voucher detail sheet for logged-in users and otherwise hands the position to the login
 * handling.
 */
package com.belvarel.soco.ui.storepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.voucher.StoreVoucherModel
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.ui.storepage.fragment.VoucherDetailBottomSheet
import com.belvarel.soco.view.TextViewBrandon

class StoreVoucherAdapter(
    val context: Context,
    recyclerView: RecyclerView,
    dataSet: ArrayList<StoreVoucherModel>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener
) :
    LoadMoreAdapter<StoreVoucherModel>(recyclerView, dataSet, listener) {

    /**
     * Rebound on every bind, so it points at the most recently bound row rather than any
     * particular voucher.
     */
    private var viewHolder: ViewHolder? = null

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.special_promo_layout, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val specialPromoValues: TextViewBrandon = itemView.findViewById(R.id.specialPromoValues)
        val specialPromoValuesTwo: TextViewBrandon = itemView.findViewById(R.id.specialPromoValuestwo)
        val promoTypeLl: LinearLayout = itemView.findViewById(R.id.promo_type_ll)
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException if a holder of any class other than ViewHolder
        // reaches this method.
        viewHolder = holder as ViewHolder

        val voucherModel = dataSet?.get(position)
        if (voucherModel != null) {
            // Comparing with true makes a null is_active count as inactive, which hides the badge.
            if (voucherModel.is_active == true) {
                viewHolder?.promoTypeLl?.visibility = View.VISIBLE
            } else {
                viewHolder?.promoTypeLl?.visibility = View.GONE
            }
            viewHolder?.specialPromoValues?.text = dataSet?.get(position)?.name

            // Only the first freeProductsType entry counts: ["gwp","bogo"] gets the gift image.
            // Only "bogo" gets the buy image; every other free_products case gets the gift image,
            // including a null or empty list. Any unknown or null discount_type falls back to the
            // discount image.
            if (voucherModel.discount_type == "percentage" || voucherModel.discount_type == "amount") {
                viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_discount_voucher_img)
            } else if (voucherModel.discount_type == "free_products") {
                if (voucherModel.freeProductsType?.firstOrNull() == "bogo") {
                    viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_buy_voucher_img)
                } else if (voucherModel.freeProductsType?.firstOrNull() == "gwp") {
                    viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_gift_voucher_img)
                } else if (voucherModel.freeProductsType?.firstOrNull() == "levelling") {
                    viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_gift_voucher_img)
                } else {
                    viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_gift_voucher_img)
                }
            } else if (voucherModel.discount_type == "free_shipping") {
                viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_promo_freeshipping)
            } else {
                viewHolder?.promoTypeLl?.setBackgroundResource(R.drawable.ic_discount_voucher_img)
            }
        }

        // This runs even when the voucher is null, and the second label's text is never set here.
        viewHolder?.specialPromoValuesTwo?.paint?.isUnderlineText = true

        // The listener keeps the position from bind time and looks the voucher up in dataSet only
        // when the row is tapped.
        viewHolder?.itemView?.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn()) {
                dataSet?.get(position)?.let { showPopup(context, it) }
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedInStorePage(context, true, "store_page", position)
            }
        }
    }

    fun showPopup(ctx: Context, voucher: StoreVoucherModel) {
        VoucherDetailBottomSheet.show(ctx, voucher)
    }

    /**
     * A null entry shows nothing. An index outside dataSet makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    fun showPopupPosition(ctx: Context, position: Int) {
        val voucherModel = dataSet?.get(position)
        if (voucherModel != null) {
            VoucherDetailBottomSheet.show(ctx, voucherModel)
        }
    }
}
