/*
 * Binds one partnership-program voucher into a card row: partner name, title, logo, an optional
 * minimum-purchase line, a level icon and the point price, which shows a struck-through original
 * when the selling price is lower. The resolved point price is then compared with the user's total
 * to choose between a level pill and an "Earn N to redeem" line. Redeemed vouchers are handled
 * last, so they override both choices with a tinted card and neither line shown.
 */
package com.belvarel.soco.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.bxchange.PartnerShipProgramData
import com.belvarel.soco.view.TextViewPrice

class PartnerProgramsView(private val view: View) : RecyclerView.ViewHolder(view) {

    private var imageMain: ImageView = view.findViewById(R.id.ivImg)
    private var textVoucherName: TextView = view.findViewById(R.id.tv_voucher_name)
    private var imageLevel: ImageView = view.findViewById(R.id.image_level)

    private var textVoucherDiscount: TextView = view.findViewById(R.id.tv_voucher_discount)
    private var textVoucherMin: TextView = view.findViewById(R.id.tv_voucher_min_case)

    private var textSocoPointsStrike: TextViewPrice =
        view.findViewById(R.id.text_soco_points_strike)
    private var textSocoPointsStrikeLL: ConstraintLayout =
        view.findViewById(R.id.text_soco_points_strikeLL)
    private var textSocoPoints: TextView = view.findViewById(R.id.text_soco_points)
    private var textEarnRedeem: EllipsizeTextView =
        view.findViewById(R.id.text_earn_to_redeem)
    private var textPill: TextView = view.findViewById(R.id.text_pill_1)
    private var cardMain: CardView = view.findViewById(R.id.card_main)

    /**
     * Checks run in a fixed order, so a redeemed voucher gets the redeemed icon even if it also
     * applies to all users; when none match, the image is left as it was.
     */
    private fun setLevel(imageLevel: ImageView, partnerShipProgramData: PartnerShipProgramData) {
        if (partnerShipProgramData.isRedeem == true) {
            imageLevel.setImageResource(R.drawable.ic_redeemed_voucher)
        } else if (partnerShipProgramData.appliesTo == "all") {
            imageLevel.setImageResource(R.drawable.ic_all_level_voucher)
        } else if (partnerShipProgramData.appliesTo == "specific_users") {
            imageLevel.setImageResource(R.drawable.ic_exclusive_voucher)
        } else if (!partnerShipProgramData.rules?.beautyLevels.isNullOrEmpty()) {
            imageLevel.setImageResource(R.drawable.ic_selected_level_voucher)
        }
    }

    fun setData(
        partnerShipProgramData: PartnerShipProgramData,
        totalPoints: Int,
        currentLevel: String
    ) {


        textVoucherName.text = partnerShipProgramData.partner?.name
        textVoucherDiscount.text = partnerShipProgramData.title

        ImageUtils.setImageByUrl(view.context, imageMain, partnerShipProgramData.logo)
        // A null rules object or amount counts as 0, and the line then becomes INVISIBLE, so it
        // still keeps its space in the layout.
        if ((partnerShipProgramData.rules?.amount ?: 0) > 0) {
            // The replace ignores case, so any casing of "amount" in the resource is swapped for
            // the formatted price, e.g. an amount of 50000 becomes Utils.showPrice("50000").
            textVoucherMin.text = view.context.resources.getString(R.string.min_purchase_amount)
                .replace(
                    "amount", Utils.showPrice(partnerShipProgramData.rules?.amount.toString()), true
                )
            textVoucherMin.visibility = View.VISIBLE
        } else {
            textVoucherMin.visibility = View.INVISIBLE
        }

        setLevel(imageLevel, partnerShipProgramData)
        // The resolved value is the price the user must pay, and the earn-to-redeem check below
        // uses it; each branch also sets the price views' visibility.
        val sellingSocoPoints: Int = when {
            // For a discount, e.g. original 500 and selling 300, the 500 is struck through, 300 is
            // shown, and 300 is returned.
            partnerShipProgramData.socoPoints?.originalSocoPoints != null && partnerShipProgramData.socoPoints?.sellingSocoPoints != null && partnerShipProgramData.socoPoints?.originalSocoPoints!! > partnerShipProgramData.socoPoints?.sellingSocoPoints!! -> {
                textSocoPointsStrike.text =
                    partnerShipProgramData.socoPoints?.originalSocoPoints.toString()
                textSocoPointsStrike.setEllipsize(TextUtils.TruncateAt.END)
                textSocoPointsStrike.setStrike()
                textSocoPoints.text =
                    partnerShipProgramData.socoPoints?.sellingSocoPoints.toString()
                textSocoPointsStrikeLL.visibility = View.VISIBLE
                textSocoPoints.visibility = View.VISIBLE

                (partnerShipProgramData.socoPoints?.sellingSocoPoints ?: 0)
            }
            // Reached when selling is null or not below the original, so the original is shown
            // alone with no strike row.
            partnerShipProgramData.socoPoints?.originalSocoPoints != null -> {
                textSocoPoints.text =
                    partnerShipProgramData.socoPoints?.originalSocoPoints.toString()
                textSocoPointsStrikeLL.visibility = View.GONE
                textSocoPoints.visibility = View.VISIBLE
                (partnerShipProgramData.socoPoints?.originalSocoPoints ?: 0)
            }
            partnerShipProgramData.socoPoints?.sellingSocoPoints != null -> {
                textSocoPoints.text =
                    partnerShipProgramData.socoPoints?.sellingSocoPoints.toString()
                (partnerShipProgramData.socoPoints?.sellingSocoPoints ?: 0).apply {
                    textSocoPointsStrikeLL.visibility = View.GONE
                    textSocoPoints.visibility = View.VISIBLE
                }
            }
            else -> {
                textSocoPointsStrikeLL.visibility = View.GONE
                textSocoPoints.visibility = View.GONE
                0
            }
        }

        // The pill is only shown for unredeemed level-restricted vouchers outside the user's level
        val removePill = when {
            // A redeem flag that is null counts the same as true here, so the pill is hidden and
            // the earn line is still allowed.
            partnerShipProgramData.appliesTo == "all" || partnerShipProgramData.rules?.beautyLevels.isNullOrEmpty() || partnerShipProgramData.appliesTo == "specific_users" ||
                    partnerShipProgramData.isRedeem != false -> {
                textPill.visibility = View.GONE
                false
            }
            (partnerShipProgramData.rules?.beautyLevels?.contains(currentLevel) == false) && (currentLevel != "Diva Star") -> {
                textPill.visibility = View.VISIBLE
                textEarnRedeem.visibility = View.GONE
                true
            }
            else -> {

                textPill.visibility = View.GONE
                false
            }
        }

        // The earn line replaces the pill's slot only when no pill is shown and the price exceeds
        // the user's balance.
        if (!removePill && sellingSocoPoints > totalPoints) {
            val spanTxt = SpannableStringBuilder()
            // Three trailing spaces leave room for the icon span, which covers the second of them
            // (length-2 to length-1); e.g. price 300 and balance 120 give "Earn 180" followed by
            // the icon, then " to redeem".
            val earnText = SpannableString("Earn ${sellingSocoPoints - totalPoints}   ")
            earnText.setSpan(
                VerticalImageSpan(view.context, R.drawable.ic_sp_small),
                earnText.length - 2,
                earnText.length - 1,
                34
            )
            spanTxt.append(earnText)
            spanTxt.append(SpannableString(" to redeem"))

            textEarnRedeem.setText(spanTxt, TextView.BufferType.SPANNABLE)
            textEarnRedeem.visibility = View.VISIBLE
            textPill.visibility = View.GONE
        } else {
            textEarnRedeem.visibility = View.GONE
        }
        // Applied after the earn logic, so a redeemed voucher ends with both lines hidden whatever
        // was decided above.
        if (partnerShipProgramData.isRedeem == true) {
            cardMain.setCardBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_redeem
                )
            )
            textEarnRedeem.visibility = View.GONE
            textPill.visibility = View.GONE
        } else {
            // White is set explicitly so a recycled holder does not keep the redeemed tint.
            cardMain.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        }

    }


}
