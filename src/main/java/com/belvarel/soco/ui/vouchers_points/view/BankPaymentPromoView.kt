/*
 * Card view for one bank payment promo, built by inflating the item layout into this FrameLayout
 * and wrapping it in a ViewHolder as soon as it is constructed. setData runs on each bind and
 * decides whether the promo looks enabled, by comparing the selected voucher's discounted total
 * with the promo's minimum order and by checking eligibility. It then wires the item click to the
 * listener, highlights the adapter's selected promo and fills in the name, logo, description and
 * period. disablePromoUiUpdate and enablePromoUIUpdate only toggle the overlay and the reason
 * text.
 */
package com.belvarel.soco.ui.vouchers_points.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.payment.fragment.PromoTermsAndConditionDialog
import com.belvarel.soco.ui.vouchers_points.adapter.BankPaymentPromoAdapter
import com.belvarel.soco.view.TextViewBrandon

class BankPaymentPromoView(
    context: Context,
    private val clickListener: VoucherPromoClickListener?
): FrameLayout(context) {
    private var fontLatoBold: Typeface? = null
    private var fontLatoItalic: Typeface? = null
    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.itemview_pay_promo, this)
        fontLatoBold = Utils.getFont(ctx, R.font.lato_bold)
        fontLatoItalic = Utils.getFont(ctx, R.font.lato_italic_xml)
        viewHolder = ViewHolder(this)
    }
    /**
     * Writes through the viewHolder field, so that field must already point at the holder being
     * bound.
     */
    @SuppressLint("SetTextI18n")
    internal fun setData(
        data: CreditCardPromo,
        adapter: BankPaymentPromoAdapter,
        position: Int,
        selectedVoucher: VoucherPojoData?
    ){
        // Both comparisons are strict. For example, a total of 100000 against a min_order of
        // 100000 matches neither this branch nor the next one, so it falls through to the
        // eligibility-only check.
        if (selectedVoucher?.total_paid_after_discount != null && selectedVoucher.total_paid_after_discount!! > data.min_order!! && data.is_eligible()){
            enablePromoUIUpdate()
        }else if (selectedVoucher?.total_paid_after_discount != null && selectedVoucher.total_paid_after_discount!! < data.min_order!! && data.is_eligible()){
            if (adapter.selectedPromo != null && adapter.selectedPromo?.id_bank_promotion == data.id_bank_promotion)
            {
                clickListener?.removePromo()
            }
            disablePromoUiUpdate(data)
        }
        else if (data.is_eligible())
        {
            enablePromoUIUpdate()
        }
        else if (!data.is_eligible()){
            disablePromoUiUpdate(data)
        }
        // Both branches make the same call, so a click reaches the listener only for eligible
        // promos.
        viewHolder.itemView.setOnClickListener {
            if (selectedVoucher?.total_paid_after_discount != null &&
                selectedVoucher.total_paid_after_discount!! > data.min_order!! &&
                data.is_eligible()) {
                clickListener?.adapterOnClick(data, viewHolder.itemView,viewHolder,position)
            }else if (data.is_eligible()){
                clickListener?.adapterOnClick(data, viewHolder.itemView,viewHolder,position)
            }
        }

        // Uses CreditCardPromo equality, so the highlight depends on how that type defines equals.
        if (adapter.selectedPromo == data){
            viewHolder.promoLayoutData.setBackgroundResource(R.drawable.select_voucher_bg)
        }else{
            viewHolder.promoLayoutData.setBackgroundResource(R.drawable.background_soco)
        }
        viewHolder.viewDetails.visibility = View.VISIBLE
        viewHolder.viewDetails.setOnClickListener {
            val btnSheet = PromoTermsAndConditionDialog.newInstance(data)
            // The cast requires the view to be created with an AppCompatActivity context.
            btnSheet.show((ctx as AppCompatActivity).supportFragmentManager,"PromoTnC")
        }
        if (data.promo_name.isNullOrEmpty()){
            viewHolder.promoName.text = ""
        }else{
            viewHolder.promoName.text = data.promo_name
        }
        if (data.logo.isNullOrEmpty()) {
            viewHolder.ivBankLogo.setImageResource(R.drawable.ic_default_product_2)
        } else
            ImageUtils.setImageByUrlAndCache(ctx, viewHolder.ivBankLogo, data.logo)
        // Example: a percentage promo with value 10 and min_order set gives get_upto + " 10% off
        // with min " + the formatted price. If there is no discount, the text starts with " with
        // min".
        var desc = ""
        if (data.discount_type != null && data.discount_value != null){
            if (data.discount_type == "percentage"){
                desc = "${ctx.getString(R.string.get_upto)} ${data.discount_value}% off"
            }
            else{
                desc = "${ctx.getString(R.string.get_upto)} ${Utils.showPrice(data.discount_value.toString())} off"
            }
        }
        // A null min_order replaces the whole text, dropping any discount part built above.
        desc = if(data.min_order != null){
            "${desc} with min ${Utils.showPrice(data.min_order.toString())}"
        }else{
            "${ctx.getString(R.string.get_upto)}  without min purchase"
        }
        viewHolder.description.text = desc

        // Expects both dates as strings in the form YYYY-MM-DDT..., split on "-" and then on "T"
        // to get the day. Only end_date is checked for null.
        if (data.end_date != null){
            var dateStart = ""
            var dateEnd = ""
            val detailDateStart = data.start_date.toString().split("-")
            val detailTimeStart = detailDateStart[2].split("T")
            val detailYearStart = detailDateStart[0]
            val detailMonthStart = detailDateStart[1]
            val detailDayStart = detailTimeStart[0]
            val detailDateEnd = data.end_date.toString().split("-")
            val detailTimeEnd = detailDateEnd[2].split("T")
            val detailYearEnd = detailDateEnd[0]
            val detailMonthEnd = detailDateEnd[1]
            val detailDayEnd = detailTimeEnd[0]
            dateStart = detailDayStart
            // Years are compared as strings. If the start and end are in the same year and month,
            // only the start day is shown, for example "01-15 <month> <year>". A different month
            // adds the start month, and a different year adds the start month and year.
            if (detailYearEnd > detailYearStart){
                dateStart += " ${Utils.getMonthStr(detailMonthStart)} $detailYearStart"
            }else if (detailYearEnd == detailYearStart && detailMonthEnd != detailMonthStart){
                dateStart += " ${Utils.getMonthStr(detailMonthStart)}"
            }
            dateEnd = "$dateStart-$detailDayEnd ${Utils.getMonthStr(detailMonthEnd)} $detailYearEnd"
            viewHolder.timeTag.text = ctx.getString(R.string.period_promo,dateEnd)
        }

    }
    /**
     * Finds each child view once per holder, so binding needs no further lookups.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val promoName: TextViewBrandon = view.findViewById(R.id.promoName)
        val description: TextViewBrandon = view.findViewById(R.id.promoDesc)
        val viewDetails: TextViewBrandon = view.findViewById(R.id.detailDesc)
        val ivBankLogo: ImageView = view.findViewById(R.id.iv_bank_logo)
        val promoLayoutData: ConstraintLayout = view.findViewById(R.id.promoLayoutData)
        val viewDisable: View = view.findViewById(R.id.view_disable)
        val timeTag: TextViewBrandon = view.findViewById(R.id.timeTag)
        val tvErrorText: TextView = view.findViewById(R.id.tv_error_text)
    }

    /**
     * Runs after the property initializers, so viewHolder is ready by the time the adapter reads
     * it after construction.
     */
    init {
        init(context)
    }

    /**
     * Shows the disabling overlay. The reason text is shown only when the promo has a non-empty
     * reason.
     */
    private fun disablePromoUiUpdate(data: CreditCardPromo) {
        viewHolder.viewDisable.visibility = View.VISIBLE
        if (data.reason.isNullOrEmpty()){
            viewHolder.tvErrorText.visibility = View.GONE
        }else{
            viewHolder.tvErrorText.visibility = View.VISIBLE
            viewHolder.tvErrorText.text = data.reason
        }
    }

    private fun enablePromoUIUpdate() {
        viewHolder.viewDisable.visibility = View.GONE
        viewHolder.tvErrorText.visibility = View.GONE
    }
}
