/*
 * Renders one section's payment options as rows with a logo, a label and optional new and promo
 * badges, and passes a row click to clickEvent with its PaymentOption. bind fills the text and
 * badges, picks a background from whether the option has a bank transfer list, then applies promo
 * eligibility. isAnyPromotionApplied is fixed for the adapter's life, so the eligibility look
 * changes only when a new adapter is built.
 */
package com.belvarel.soco.ui.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.payment.PaymentOption

class PaymentItemAdapter(
    private val payListTransfer: List<PaymentOption>,
    private val isAnyPromotionApplied: Boolean,
    private val clickEvent: (PaymentOption) -> Unit
) :
    RecyclerView.Adapter<PaymentItemAdapter.PaymentItemHolder>() {

    override fun getItemCount(): Int {
        return payListTransfer.size
    }

    override fun onBindViewHolder(viewHolder: PaymentItemHolder, position: Int) {
        viewHolder.bind(payListTransfer[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentItemHolder {
        return PaymentItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_payment_item, parent, false)
        )
    }

    inner class PaymentItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val paymentMethod: ConstraintLayout = itemView.findViewById(R.id.payment_method)
        private val paymentImage: AppCompatImageView =
            itemView.findViewById(R.id.paymentImage)
        private val paymentText: TextView = itemView.findViewById(R.id.paymentText)
        private val promoText: TextView = itemView.findViewById(R.id.promo_text_tv)
        private val newText: TextView = itemView.findViewById(R.id.new_text)
        private val appliedPromoLL: LinearLayout = itemView.findViewById(R.id.applied_promo_ll)

        /**
         * Takes the grey rounded background whenever bank_transfer_list is non-null, even if it is
         * empty, and the grey border otherwise.
         */
        private fun setBackground(isBankTransfer: Boolean) {
            val background = if (isBankTransfer)
                R.drawable.bg_button_grey_round
            else
                R.drawable.background_border_grey
            paymentMethod.background = ContextCompat.getDrawable(
                itemView.context, background
            )
        }

        private fun setBankPromEligibilityOnLayout(paymentOption: PaymentOption) {
            // With a promotion applied, a row stays clickable, enabled and fully opaque only when
            // both flags are true. A null flag counts as false, so such a row is disabled and
            // drawn at half alpha.
            if (isAnyPromotionApplied) {
                val isPromoEligible =
                    paymentOption.is_eligible_bank_promotion == true && paymentOption.is_use_bank_promotion == true
                paymentMethod.isClickable = isPromoEligible
                paymentMethod.isEnabled = isPromoEligible
                paymentMethod.alpha = if (isPromoEligible) 1.0F else 0.5F
                appliedPromoLL.isVisible = isPromoEligible
            } else {
                // Without a promotion only the applied-promo row is hidden; clickable, enabled and
                // alpha are not set here.
                appliedPromoLL.isVisible = false
            }
        }

        private fun setPaymentText(paymentOption: PaymentOption) {
            // When isCountryVN() is true, three option codes take labels from string resources.
            // Any other code, or isCountryVN() returning false, shows the option's name.
            if (BaseApplication.prefHelper.isCountryVN() && paymentOption.code == "credit_debit_card") {
                paymentText.text = itemView.context.resources.getString(R.string.credit_card_vn)
            } else if (BaseApplication.prefHelper.isCountryVN() && paymentOption.code == "momo") {
                paymentText.text = itemView.context.resources.getString(R.string.momo_wallet_title)
            } else if (BaseApplication.prefHelper.isCountryVN() && paymentOption.code == "cash_on_delivery") {
                paymentText.text =
                    itemView.context.resources.getString(R.string.cash_on_delivery_text)
            } else {
                paymentText.text = paymentOption.name
            }
        }

        fun bind(paymentOption: PaymentOption) {
            ImageUtils.setImageByUrl(itemView.context, paymentImage, paymentOption.logo)
            setPaymentText(paymentOption)
            // A null is_new counts as false and hides the badge.
            newText.isVisible = paymentOption.is_new == true
            val promoInfo = paymentOption.promo_info
            // Both null and empty promo_info hide the badge. Both branches set visibility, so a
            // recycled row never keeps an old badge.
            if (promoInfo != null && promoInfo.isNotEmpty()) {
                promoText.text = promoInfo
                promoText.isVisible = true
            } else {
                promoText.isVisible = false
            }

            // Passes whether the list exists, not whether it has items.
            setBackground(paymentOption.bank_transfer_list != null)
            setBankPromEligibilityOnLayout(paymentOption)

            // The listener is replaced on each bind and captures this row's option. Rows disabled
            // by the promo check do not deliver the click.
            paymentMethod.setOnClickListener {
                clickEvent(paymentOption)
            }
        }
    }

}
