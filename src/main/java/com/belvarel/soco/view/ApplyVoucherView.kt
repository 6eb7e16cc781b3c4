/*
 * Renders one voucher card in a voucher list, deciding whether the card looks disabled or
 * selectable and filling in its discount title, description and expiry line. setData is the entry
 * point: it picks disableView or enableView from the host activity's allVouchersDisable flag, an
 * optional card promo checked against the voucher's minimum order, and the voucher status. It then
 * wires the click listeners and builds the text. init inflates the layout and caches child views
 * in ViewHolder before setData can run, and ctx must be a PointsAndPromoActivity that is also a
 * FragmentActivity, because setData casts it to both.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.VoucherDetail
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.VoucherPromoClickListener
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.model.voucher.VoucherPojoData
import com.belvarel.soco.ui.pointsandrewards.adapter.AvailableVoucherAdapter
import com.belvarel.soco.ui.vouchers_points.PointsAndPromoActivity
import java.math.BigDecimal
import java.text.ParseException
import java.util.Locale

@SuppressLint("ViewConstructor")
class ApplyVoucherView(context: Context, private val listnerRecylier: VoucherPromoClickListener?) : FrameLayout(context) {

    internal lateinit var viewHolder: ViewHolder
    /**
     * Holds the constructor context so setData can cast it to the hosting activity types and read
     * string resources.
     */
    private lateinit var ctx: Context

    init {
        init(context)
    }

    private fun disableView(data: VoucherPojoData, adapter: AvailableVoucherAdapter) {
        if (adapter.selectedVoucher != null) {
            // Matching by code, a disabled voucher that is the adapter's current selection is
            // dropped through the listener, so the selection does not point at a card shown as
            // unusable.
            if (adapter.selectedVoucher?.code == data.code)
                listnerRecylier?.removeVoucher()
        }
        viewHolder.viewDisable.visibility = View.VISIBLE
        if (!data.error.isNullOrEmpty()) {
            viewHolder.tvError.visibility = View.VISIBLE
            viewHolder.tvError.text = data.error
        } else {
            viewHolder.tvError.visibility = View.GONE
        }

        // Runs after the error branch, so for VN the error line stays hidden even when data.error
        // has text.
        if (BaseApplication.prefHelper.isCountryVN())
            viewHolder.tvError.visibility = View.GONE


    }

    private fun enableView(adapter: AvailableVoucherAdapter, data: VoucherPojoData) {
        // Only the voucher equal to the adapter's selection gets the highlighted background. This
        // uses object equality, whereas disableView compares by code.
        if (adapter.selectedVoucher == null || adapter.selectedVoucher != data)
            viewHolder.voucherLayout.setBackgroundResource(R.drawable.background_soco)
        else viewHolder.voucherLayout.setBackgroundResource(R.drawable.select_voucher_bg)

        viewHolder.tvError.visibility = View.GONE
        viewHolder.viewDisable.visibility = View.GONE
    }

    // Returns true when the paid total is below the voucher's minimum order amount
    private fun getVoucherEligible(cart: Cart?, data: VoucherPojoData, selectedPromo: CreditCardPromo): Boolean {
        // A missing rules, order or min_amount gives 0, so a non-negative total is never below it
        // and the voucher stays eligible.
        val minAmount = data?.rules?.order?.min_amount ?: 0

        if (selectedPromo?.total_paid_after_disc != null) {
            // Example: a paid total of 90000 against a min_amount of 100000 returns true, and
            // setData disables the card.
            return selectedPromo?.total_paid_after_disc!!.toInt() < minAmount
        } else {
            // Falls back to the cart total after shipping, or 0 when the cart is null.
            val totalAmount = cart?.total_price_after_shipping ?: 0

            return totalAmount < minAmount
        }
    }

    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.voucher_list_layout, this)
        // Built after inflation, so the findViewById lookups in ViewHolder find the inflated
        // children.
        viewHolder = ViewHolder(this)
    }

    private fun setDescription(text: String) {
        // The text may carry HTML markup, which is rendered in legacy mode rather than shown
        // literally.
        viewHolder.description.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    }

    @SuppressLint("SetTextI18n")
    internal fun setData(data: VoucherPojoData, adapter: AvailableVoucherAdapter, position: Int, selectedPromo: CreditCardPromo?, cart: Cart?) {
        // Branch order matters: the activity-wide flag wins first, then the promo path, which
        // combines the minimum-amount check with status, then status alone.
        when {
            (ctx as PointsAndPromoActivity).allVouchersDisable -> disableView(data, adapter)
            selectedPromo != null -> when {
                getVoucherEligible(cart, data, selectedPromo) || !data.status -> disableView(data, adapter)
                else -> enableView(adapter, data)
            }
            !data.status -> disableView(data, adapter)
            else -> enableView(adapter, data)
        }
        viewHolder.itemView.setOnClickListener {
            // Both flags are read at click time, not at bind time, so a later change to
            // allVouchersDisable still blocks the click. data.disabled is separate from the visual
            // disabled state set above.
            if (!data.disabled)
                if (!(ctx as PointsAndPromoActivity).allVouchersDisable)
                    listnerRecylier?.adapterOnClick(data, viewHolder.itemView, viewHolder, position)
        }
        // The details sheet opens even for disabled cards.
        viewHolder.viewDetails.setOnClickListener {
            val bottomSheetDialog = VoucherDetail.newInstance(data)
            bottomSheetDialog.show((ctx as FragmentActivity).supportFragmentManager, "Bottom voucher sheet Dialog Fragment")
        }
        if (data.discount_info != null && data.discount_type != null) {
            val titleGetUpto = when {
                data.discount_type.equals("free_shipping", ignoreCase = true) && data.discount_info?.shipping_fee_discount != null -> {
                    if (!BaseApplication.prefHelper.isCountryVN()) {
                        // With the Indonesian format, cutting at the first comma drops the decimal
                        // part, and the space at index 2 follows the two-letter currency symbol.
                        // For example, Rp50.000,00 becomes Rp 50.000.
                        var text = java.text.NumberFormat.getCurrencyInstance(Locale("in", "ID")).format(BigDecimal(data.discount_info?.shipping_fee_discount.toString()))
                        text = if (text.contains(",")) text.substring(0, text.indexOf(",")) else text
                        val str = StringBuilder(text)
                        str.insert(2, " ")
                        ctx.getString(R.string.free_ship) + " " + str
                    } else {
                        // The VN amount is used exactly as formatted, with no trimming or spacing.
                        val temp = java.text.NumberFormat.getCurrencyInstance(Locale("vi", "VN")).format(BigDecimal(data.discount_info?.shipping_fee_discount.toString()))
                        val str = StringBuilder(temp)
                        ctx.getString(R.string.free_ship) + " " + str
                    }
                }
                data.discount_type.equals("amount", ignoreCase = true) && data.discount_info?.deduction_amount != null -> {
                    if (!BaseApplication.prefHelper.isCountryVN()) {
                        var text = java.text.NumberFormat.getCurrencyInstance(Locale("in", "ID")).format(BigDecimal(data.discount_info?.deduction_amount.toString()))
                        text = if (text.contains(",")) text.substring(0, text.indexOf(",")) else text
                        val str = StringBuilder(text)
                        str.insert(2, " ")
                        ctx.getString(R.string.get_upto) + " " + str + " off"
                    } else {
                        val temp = java.text.NumberFormat.getCurrencyInstance(Locale("vi", "VN")).format(BigDecimal(data.discount_info?.deduction_amount.toString()))
                        val str = StringBuilder(temp)
                        ctx.getString(R.string.get_upto) + " " + str + " off"
                    }
                }
                // The percentage is shown as its raw value followed by a percent sign, with no
                // currency formatting.
                data.discount_type.equals("percentage", ignoreCase = true) && data.discount_info?.deduction_percentage != null ->
                    ctx.getString(R.string.get_upto) + " " + data?.discount_info?.deduction_percentage.toString() + "% off"
                else -> {
                    ""
                }
            }

            // Builds the suffix after the title. Free shipping gets none. No minimum amount with
            // at most one required product gives the no-minimum text. A positive product count
            // points to details. Otherwise the minimum amount is shown through Utils.showPrice.
            // Example: min_amount 50000 with total_products 0 gives the min-purchase text.
            val descriptionTitle = when {
                data.discount_type.equals("free_shipping", ignoreCase = true) -> ""
                data?.rules?.order == null -> "  without min purchase"
                (data?.rules?.order?.min_amount == null || data?.rules?.order?.min_amount!! <= 0) && data?.rules?.order?.total_products!! <= 1 -> "  without min purchase"
                data.rules!!.order?.total_products != null && data.rules!!.order?.total_products!! > 0 -> ", check details"
                else -> {
                    "  with min " + Utils.showPrice(data?.rules?.order?.min_amount.toString())
                }
            }
            // When discount_type matches none of the branches, the title is empty and only the
            // suffix is shown.
            setDescription(titleGetUpto + descriptionTitle)
        }
        // An empty or null name leaves voucherName showing its previous text.
        if (!data.name.isNullOrEmpty()) {
            viewHolder.voucherName.text = data.name
        }

        // Split the expiry date (yyyy-MM-ddT...) into its parts
        if (data.to_date != null) {
            // For a value shaped like yyyy-MM-ddT..., index 2 of the dash split still carries the
            // time, so it is split again at T to keep only the day.
            val dateArray = (data.to_date).toString().split("-")
            val dateArrayData = dateArray.get(2).split("T")

            // VN shows day/month/year with a numeric month. Other countries show day, month name
            // from Utils.getMonthStr, then year.
            val date = if (BaseApplication.prefHelper.isCountryVN()) {
                dateArrayData.get(0) + "/" + dateArray.get(1) + "/" + dateArray.get(0)
            } else {

                dateArrayData.get(0) + " " + Utils.getMonthStr(dateArray.get(1)) + " " + dateArray.get(0)

            }
            try {
                viewHolder.timeTag.setText("${ctx.getString(R.string.valid_until_new)} " + date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }
    }

//  Card View Holder
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val voucherName: TextViewBrandon = view.findViewById(R.id.voucherName) as TextViewBrandon
        val description: TextViewBrandon = view.findViewById(R.id.detailData) as TextViewBrandon
        val timeTag: TextViewBrandon = view.findViewById(R.id.timeTag) as TextViewBrandon
        val viewDetails: TextViewBrandon = view.findViewById(R.id.detailDesc) as TextViewBrandon
        val voucherLayout: LinearLayout = view.findViewById(R.id.voucherLayoutData) as LinearLayout
        /**
         * This overlay is shown by disableView and hidden by enableView to mark a card as
         * unusable.
         */
        val viewDisable: View = view.findViewById(R.id.view_disable) as View
        val tvError: TextView = view.findViewById(R.id.tv_error) as TextView
    }
}
