/*
 * Renders one referral transaction row: a date formatted by country, and a details line built from
 * the transaction's HTML-like content. The points number is set in bold, and a rewards icon
 * replaces the character after it.
 */
package com.belvarel.soco.ui.get_member.view_holders

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.get_member.ReferralTransaction
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.utils.CenteredImageSpan

class ReferralViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context = itemView.context
    private val date: TextView = itemView.findViewById(R.id.date)
    private val details: TextView = itemView.findViewById(R.id.details)
    /**
     * The bold font is loaded once per holder and reused on every bind.
     */
    private var fontLatoBold: Typeface? = Utils.getFont(context, R.font.lato_bold)

    fun bind(
        data: ReferralTransaction,
        onClickListener: AdapterOnClickListener? = null,
        position: Int
    ) {
        // ID users get the referral-specific formatter; all others get dd/MM/yyyy.
        date.text =
            if (BaseApplication.prefHelper.isCountryID) Utils.getReferralFormatedDateTime(data.createdAt) else Utils.getFormatedDateTime(
                data.createdAt,
                "dd/MM/yyyy"
            )
        // strong tags are removed first, so the first ">" left should close the img tag.
        val formattedContent = data.content
            .replace("<strong>", "")
            .replace("</strong>", "")
        // The content must contain "<img" and a ">"; otherwise indexOf returns -1 and substring
        // throws.
        val contentStart = formattedContent.substring(0, formattedContent.indexOf("<img"))
        val contentEnd = formattedContent.substring(formattedContent.indexOf(">") + 1)
        // Example: "You got 50 <img src=x> points" gives "You got 50 " and " points", joined as
        // "You got 50   points". The added space keeps a character after the number for the icon
        // to replace.
        val content = "$contentStart $contentEnd"
        val span = SpannableStringBuilder(content)
        // This is the first match of the digits. If the same digits appear earlier in the text,
        // the bold lands there, and a missing number gives -1, which setSpan rejects.
        val pointsStartIndex = content.indexOf(data.points.toString())
        val pointsEndIndex = pointsStartIndex + data.points.toString().length
        span.setSpan(
            CustomTypefaceSpan("", fontLatoBold!!),
            pointsStartIndex,
            pointsEndIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The icon is sized from the 14sp dimension, converted to pixels.
        val textSizePx: Float = context.resources.getDimension(R.dimen.size_14sp)
        // In the example, points 50 spans indexes 8 to 10, so the icon covers index 11, the first
        // space after the number.
        span.setSpan(
            CenteredImageSpan(
                context,
                R.drawable.get_member_rewards_points,
                textSizePx
            ),
            pointsEndIndex + 1,
            pointsEndIndex + 2,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        details.text = span
    }

    companion object {
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) =
            ReferralViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.view_get_member_referral_list, viewGroup, attachToRoot)
            )
    }
}
