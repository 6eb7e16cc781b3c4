/*
 * Shows a credit card promo in a bottom sheet: the bank name as title, either the minimum order or
 * the reason it is not eligible, HTML terms, and the promo period. newInstance stores the promo in
 * the fragment arguments, and onCreate reads it back into promo. onViewCreated then calls
 * initViews, which fills views through the binding inflated in onCreateView. A reason that fills
 * two or more lines is cut short with a tappable tag, and tapping it calls showToolTipView to
 * toggle a tooltip holding the full reason.
 */
package com.belvarel.soco.ui.payment.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.PromoTermsAndConditionBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.promo.CreditCardPromo
import com.belvarel.soco.view.tooltip.gwp.ToolTipGWP
import com.belvarel.soco.view.tooltip.gwp.ToolTipViewGWP


import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PromoTermsAndConditionDialog : BottomSheetDialogFragment() {
    private lateinit var binding: PromoTermsAndConditionBinding

    /**
     * Set in onAttach and used by the tooltip builders and setMinimumText, so those must run only
     * while the fragment is attached.
     */
    lateinit var ctx: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // promo stays null if there are no arguments or no PROMO entry. initViews then treats it
        // as not eligible and hides the minimum row, because the reason is empty.
        promo = arguments?.getParcelable(PROMO)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = PromoTermsAndConditionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Makes the sheet window as wide as the screen, with a height that wraps its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun createToolTip(text: CharSequence, backgroundColor: Int): ToolTipGWP {
        // All three sizes come back as pixel values, resolved for the current screen density.
        val dp12 = resources.getDimensionPixelSize(R.dimen.size_12dp)
        val size12sp = resources.getDimensionPixelSize(R.dimen.size_12sp)
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.size_4dp)
        return ToolTipGWP.Builder()
                .withText(text)
                .withTextColor(-0x1)
                .withTextSize(size12sp)
                .withTypeface(Utils.getFont(ctx, R.font.lato_regular_xml))
                .withBackgroundColor(backgroundColor)
                .withPadding(dp12, dp12, dp12, dp12)
                .withCornerRadius(cornerRadius)
                .build()
    }

    private fun createToolTipView(toolTip: ToolTipGWP, anchorView: View, gravity: Int): ToolTipViewGWP {
        return ToolTipViewGWP.Builder(ctx)
                .withAnchor(anchorView)
                .withToolTip(toolTip)
                .withGravity(gravity)
                .withWidth(600)
                .build()
    }

    private fun initViews() {
        if (!promo?.bank_name.isNullOrEmpty()) {
            binding.title.text = promo?.bank_name
        }

        // Only an explicit true counts as eligible. In that case a min_order of 0 or less hides
        // the row, and for example 50 is shown through Utils.showPrice("50").
        if (promo?.is_eligible == true) {
            if (promo?.min_order != null && promo?.min_order!! > 0) {
                binding.minimumTransactionLayout.visibility = View.VISIBLE
                binding.minimumTransaction.text = Utils.showPrice(promo?.min_order.toString())

            } else {
                binding.minimumTransactionLayout.visibility = View.GONE
            }
        } else {
            // The full reason is set first, so the view can be laid out. setMinimumText may then
            // swap in a shortened version.
            binding.minimumTransactionLayout.visibility = if (promo?.reason.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.minimumTransaction.text = promo?.reason.orEmpty()
            setMinimumText(promo?.reason.orEmpty(), binding.minimumTransaction)
        }

        // The heading and terms views are only made visible here. Otherwise they keep the
        // visibility set in the layout.
        if (!promo?.tnc.isNullOrEmpty()) {
            binding.tvHeadingTnc.visibility = View.VISIBLE
            binding.termsAndCondition.visibility = View.VISIBLE
            binding.termsAndCondition.movementMethod = ScrollingMovementMethod()
            binding.termsAndCondition.text = HtmlCompat.fromHtml(promo?.tnc!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if (promo?.start_date != null && promo?.end_date != null) {
            // Both strings must match this pattern exactly. The quoted Z is a literal, so setting
            // the zone to UTC is what makes the times read as UTC.
            val iso8601Format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            iso8601Format.timeZone = TimeZone.getTimeZone("UTC")
            val earliestDate: Date? = iso8601Format.parse(promo?.start_date!!)
            val latestDate: Date? = iso8601Format.parse(promo?.end_date!!)
            if (earliestDate != null && latestDate != null) {
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                // Formats in the device zone, so the day shown can differ from the UTC day in the
                // source string.
                simpleDateFormat.timeZone = TimeZone.getDefault()
                val earliestDateStart = simpleDateFormat.format(earliestDate).split("-")
                val latestDateEnd = simpleDateFormat.format(latestDate).split("-")
                // Builds "day month - day month year" from the split parts, with month names from
                // Utils.getMonthStr. Only the end date's year is shown.
                val promoPeriodText = "${earliestDateStart[0]} " + "${Utils.getMonthStr(earliestDateStart[1])} " + "- " + "${latestDateEnd[0]} " + "${Utils.getMonthStr(latestDateEnd[1])} " + latestDateEnd[2]
                binding.promoPeriod.text = promoPeriodText
                binding.promoPeriodLayout.visibility = View.VISIBLE
            }
        }
        binding.closeBtn.setOnClickListener { this.dismiss() }
    }

    private fun setMinimumText(myReallyLongText: String, textView: TextView) {
        // Posted so that lineCount and layout are read after the TextView has measured the new
        // text.
        textView.post {
            val maxLines = 2
            if (textView.lineCount >= maxLines) {
                // Finds where the second line's visible text ends, because maxLines - 1 is the
                // index of the last kept line.
                val lineEndIndex: Int = textView.layout.getLineVisibleEnd(maxLines - 1)
                textView.maxLines = maxLines
                val moreTag = ctx.getString(R.string.more)
                val cropText = "...".plus(" $moreTag")
                // Ends the text where the second line ends. For example, with a line end of 80 and
                // a 4-character tag, cropText is 8 characters, so 72 characters of the reason are
                // kept.
                val moreTextString: String = myReallyLongText.substring(0, lineEndIndex - cropText.length)
                        .plus(cropText)
                val moreSpan = SpannableString(moreTextString)
                val start: Int = moreTextString.indexOf(moreTag)
                moreSpan.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.dark_pink)),
                        start, start + moreTag.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                moreSpan.setSpan(object : ClickableSpan() {
                    override fun onClick(v: View) {
                        // Passes the TextView as the anchor with a delay of 0, so the tooltip with
                        // the full reason appears at once below it.
                        showToolTipView(v, Gravity.BOTTOM, myReallyLongText, ContextCompat.getColor(ctx, R.color.colorDarkPink), 0)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Set the color to your desired color
                        ds.color = ContextCompat.getColor(ctx, R.color.colorDarkPink)
                    }
                }, start, start + moreTag.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Without LinkMovementMethod the ClickableSpan would not receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = moreSpan
            }
        }
    }

    /**
     * The anchor's tag holds the tooltip currently shown. A tap while it is set removes that
     * tooltip and clears the tag instead of opening another one.
     */
    internal fun showToolTipView(anchorView: View, gravity: Int, text: CharSequence, @ColorInt backgroundColor: Int, delay: Long) {
        if (anchorView.tag != null) {
            (anchorView.tag as ToolTipViewGWP).remove()
            anchorView.tag = null
            return
        }
        val toolTip = this.createToolTip(text, backgroundColor)
        val toolTipView = this.createToolTipView(toolTip, anchorView, gravity)
        // A positive delay uses showDelayed, while zero or a negative delay shows the tooltip at
        // once.
        if (delay > 0) {
            toolTipView.showDelayed(delay)
        } else {
            toolTipView.show()
        }
        anchorView.tag = toolTipView
        // Tapping the tooltip only clears the tag, so the next tap on the anchor builds a new
        // tooltip.
        toolTipView.setOnToolTipClickedListener { anchorView.tag = null }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val PROMO: String = "PROMO"

        /**
         * Build the dialog through this method so that onCreate can find the promo under the PROMO
         * key.
         */
        fun newInstance(promo: CreditCardPromo): PromoTermsAndConditionDialog {
            val dialog = PromoTermsAndConditionDialog()
            val args = Bundle()
            args.putParcelable(PROMO, promo)
            dialog.arguments = args
            return dialog
        }
    }

    private var promo: CreditCardPromo? = null
}
