/*
 * Renders one credit-card promo as a selectable card and reports the user's apply or unapply
 * choice on the default EventBus. Every constructor runs init, which inflates the layout, caches
 * child views in a ViewHolder and loads two fonts, so setData can be called right after
 * construction. setData picks an eligible or ineligible style, builds the header from
 * discount_type, and builds a description with a bold price span and an optional italic shipping
 * span. The terms dialog opened from the card is kept in the ViewHolder, so onDetachedFromWindow
 * can dismiss it.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PaymentEvents
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.ui.payment.fragment.PromoTermsAndConditionDialog
import org.greenrobot.eventbus.EventBus

class PaymentPromoView:FrameLayout {
    lateinit var viewHolder:ViewHolder
    /**
     * Used for strings and colours, and cast to AppCompatActivity when the terms link is tapped,
     * so the view must be built with an AppCompatActivity context.
     */
    private lateinit var  ctx:Context
    /**
     * If either font loads as null, its span is skipped and that text keeps the default typeface.
     */
    private var fontLatoBold: Typeface? = null
    private var fontLatoItalic: Typeface? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init(context)
    }

    /**
     * The layout is inflated before the ViewHolder is made, because its findViewById calls need
     * the inflated children.
     */
    private fun init(context: Context) {
        ctx=context
        inflate(context, R.layout.credit_card_promo_view, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder=ViewHolder(this)
        fontLatoBold = Utils.getFont(ctx, R.font.lato_bold)
        fontLatoItalic = Utils.getFont(ctx, R.font.lato_italic_xml)
    }

    /**
     * The dialog is dismissed only while it is added. The state-loss variant avoids throwing when
     * the activity has already saved its state.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHolder.dialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CreditCardPromo) {
        data.let { promo->
            if (promo.is_eligible) {
                viewHolder.selectedRadioBtn.isEnabled=true
                viewHolder.selectedRadioBtn.visibility=View.VISIBLE
                viewHolder.descDot.visibility=View.VISIBLE
                viewHolder.descBg.setBackgroundResource(R.drawable.background_pink_radius_4dp)
                viewHolder.promoHeader.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                viewHolder.imageEligible.setBackgroundResource(R.drawable.ic_credit_card_promo)
                if (promo.isChecked){
                    viewHolder.layoutContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                }else{
                    viewHolder.layoutContent.setBackgroundResource(R.drawable.credit_card_promo_selector)
                }

                // "amount" formats discount_value with showPrice. "percentage" passes the raw
                // number and appends "%" after the whole formatted title, so the sign lands at the
                // end of that string.
                if (promo.discount_type == "amount") {
                    viewHolder.promoHeader.text = ctx.getString(
                            R.string.promo_view_title,
                            data.bank_name,
                            Utils.showPrice("${promo.discount_value}")
                    )
                } else if (promo.discount_type == "percentage") {
                    viewHolder.promoHeader.text = ctx.getString(
                            R.string.promo_view_title,
                            data.bank_name,
                            "${promo.discount_value}"
                    )+"%"
                }
                // This is a var because the shipping note may be appended below.
                var  desc  =ctx.getString(
                        R.string.promo_view_desc,
                        Utils.showPrice("${promo.total_paid_after_disc}")
                )


                // The price is formatted with the same call used inside desc, so the text matches
                // and indexOf can find it for the bold span.
                val price=Utils.showPrice("${promo.total_paid_after_disc}")
                val shipping =ctx.getString(R.string.promo_view_desc_ship)

                  // Only an explicit false appends the shipping note, which is joined with one
                  // space.
                  if (promo.is_free_shipping == false){
                    desc="$desc $shipping"
                }
                val spannable = SpannableStringBuilder(desc)

                // The bold span covers the first match of the price text. With
                // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also be bold.
                var start = desc.indexOf(price)
                var endIndex = start + price.length
                fontLatoBold?.let {
                    spannable.setSpan(
                            CustomTypefaceSpan("", it),
                            start,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                 // If the shipping text is not in desc, indexOf returns -1 and no italic span is
                 // added.
                 start = desc.indexOf(shipping)
                if (start != -1) {
                    endIndex = start + shipping.length
                    fontLatoItalic?.let {
                        spannable.setSpan(
                                CustomTypefaceSpan("", it),
                                start,
                                endIndex,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
                viewHolder.promoDesc.text=spannable;

            }else{

                // In the ineligible style the apply button is hidden and disabled, the header is
                // greyed and the card gets an off-white background.
                viewHolder.selectedRadioBtn.isEnabled=false
                viewHolder.selectedRadioBtn.visibility=View.GONE
                viewHolder.descDot.visibility=View.GONE
                viewHolder.descBg.setBackgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                viewHolder.promoHeader.setTextColor(ContextCompat.getColor(ctx, R.color.grey_4))
                viewHolder.layoutContent.setBackgroundColor(ContextCompat.getColor(ctx, R.color.off_white))
                viewHolder.imageEligible.setBackgroundResource(R.drawable.ic_credit_card_promo_not_eligible)


                if (promo.discount_type == "amount") {
                    viewHolder.promoHeader.text = ctx.getString(
                            R.string.promo_view_title2,
                            data.bank_name,
                            Utils.showPrice("${promo.discount_value}")
                    )
                } else if (promo.discount_type == "percentage") {
                    viewHolder.promoHeader.text = ctx.getString(
                            R.string.promo_view_title2,
                            data.bank_name,
                            "${promo.discount_value}"
                    )+"%"
                }
                // In this style the bold price is additional_total_order rather than the total
                // after discount.
                val desc    =ctx.getString(
                        R.string.promo_view_desc2,
                        Utils.showPrice("${promo.additional_total_order}")
                )
                val price=Utils.showPrice("${promo.additional_total_order}")

                val spannable = SpannableStringBuilder(desc)

                val start = desc.indexOf(price)
                val endIndex = start+price.length
                fontLatoBold?.let {
                    spannable.setSpan(
                            CustomTypefaceSpan("", it),
                            start,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                viewHolder.promoDesc.text=spannable;


            }
            // The button label and colours follow isChecked in both styles, even when the button
            // is hidden.
            if (promo.isChecked){
                viewHolder.selectedRadioBtn.text=ctx.getString(R.string.applied)
                viewHolder.selectedRadioBtn.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                viewHolder.selectedRadioBtn.setBackgroundResource(R.drawable.background_payment_promo_applied)
            }else{
                viewHolder.selectedRadioBtn.text=ctx.getString(R.string.promo_apply)
                viewHolder.selectedRadioBtn.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                viewHolder.selectedRadioBtn.setBackgroundResource(R.drawable.background_payment_promo_apply)
            }
            // The listeners are replaced on every setData call and capture the current promo. Each
            // tap creates a new dialog and overwrites the stored reference.
            viewHolder.termAndCondition.setOnClickListener {
                viewHolder.dialog=PromoTermsAndConditionDialog.newInstance(promo)
                viewHolder.dialog?.show((ctx as AppCompatActivity).supportFragmentManager,"PromoTnC")
            }
            // The click does not change isChecked. It posts SELECT_PROMO when unchecked and
            // UNSELECT_PROMO when checked, with the promo's id. The card only changes once setData
            // is called again with updated data.
            viewHolder.selectedRadioBtn.setOnClickListener {
                if (!promo.isChecked){
                    EventBus.getDefault().post(
                            PaymentEvents(
                                    PaymentEvents.SELECT_PROMO,
                                    promoId = promo.id_bank_promotion

                            )
                    )
                }else{

                    EventBus.getDefault().post(
                            PaymentEvents(
                                    PaymentEvents.UNSELECT_PROMO,
                                    promoId = promo.id_bank_promotion

                            )
                    )
                }
            }
        }

    }
    /**
     * Child views are looked up once, when init runs. The class subclasses RecyclerView.ViewHolder
     * around this whole view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val promoHeader: TextView = view.findViewById(R.id.promoHeader)
        val descBg: View = view.findViewById(R.id.descBg)
        val descDot: View = view.findViewById(R.id.descDot)
        val imageEligible: View = view.findViewById(R.id.imageEligible)
        val layoutContent: View = view.findViewById(R.id.layoutContent)
        val promoDesc: TextView = view.findViewById(R.id.promoDesc)
        val termAndCondition: TextView = view.findViewById(R.id.termAndCondition)
        val selectedRadioBtn: TextView = view.findViewById(R.id.selectedRadioBtn)
        var dialog: PromoTermsAndConditionDialog?=null
    }
}
