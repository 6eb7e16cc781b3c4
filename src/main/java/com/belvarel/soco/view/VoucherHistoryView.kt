/*
 * Renders one voucher history row: the redeem code with its upper-cased part styled, a
 * copy-to-clipboard button and the redeem date. init inflates the layout into this view, sets it
 * to fill the parent's width and caches the children in ViewHolder; setData then fills the row
 * from a History item and lineVisibility shows or hides the separator. setData writes only values
 * that are present, so a null date leaves the earlier date text in place.
 */
package com.belvarel.soco.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.voucher.History

class VoucherHistoryView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    lateinit internal var viewHolder: ViewHolder
    lateinit private var ctx: Context

    /**
     * Builds staticText, a space and validUpTo in upper case, and styles only the appended part.
     * For example, "Code" plus "ab12" gives "Code AB12", with spans from 4 to 9. The bold span
     * is added only if the font loads, but the colour span is always added.
     */
    private fun getFormattedText(staticText: String, validUpTo: String): SpannableString {
        // uppercase() uses the invariant locale, so the result does not depend on the device
        // language.
        val validUpText = validUpTo.uppercase()
        val textStr = "$staticText $validUpText"
        val typeface = Utils.getFont(context, R.font.brandon_bold_xml)
        val spannableString = SpannableString(textStr)
        val typefaceSpan: CustomTypefaceSpan
        typeface?.let {
            typefaceSpan = CustomTypefaceSpan("", it)
            // The span starts at the space after staticText. EXCLUSIVE_INCLUSIVE lets text later
            // added at the end take the bold face, while the colour span below stops at the
            // current end.
            spannableString.setSpan(
                typefaceSpan,
                staticText.length,
                textStr.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        val foregroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorDarkPink))
        spannableString.setSpan(
            foregroundColorSpan,
            staticText.length,
            textStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    private fun init(ctx: Context) {
        this.ctx = ctx
        FrameLayout.inflate(ctx, R.layout.voucher_history_view, this)
        // Fills the parent's width and wraps the height; params a parent passes when adding this
        // view replace these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    internal fun lineVisibility(visibility: Int) {
        // This is looked up in the bound holder's row on every call, because ViewHolder does not
        // hold this child.
        viewHolder.itemView.findViewById<View>(R.id.line).visibility = visibility
    }

    internal fun setData(data: History) {
        // The let block ends with setOnClickListener, which returns Unit, so the run branch below
        // runs only when redeemCode is null.
        data.redeemCode?.let {
            viewHolder.voucher.text =
                getFormattedText(ctx.resources.getString(R.string.voucher_code), it)
            viewHolder.copyBtn.setOnClickListener {
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The stored code is copied as is, so "ab12" shows as AB12 but is copied as ab12.
                val clip = ClipData.newPlainText("SOCO_VOUCHER", data.redeemCode)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, ctx.resources.getString(R.string.voucher_copied), Toast.LENGTH_SHORT).show()
            }
        }?: kotlin.run {
            viewHolder.copyBtn.visibility = View.GONE

        }

        if (data.redeemDate != null) {
            // The date is appended straight after the label, with no separator added here.
            viewHolder.redeemDate.text =
                ctx.resources.getString(R.string.diredeem_pada) + Utils.getDateFromTimeStamp(data.redeemDate)
        }

    }

    internal class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val voucher: TextViewBrandon = view.findViewById(R.id.voucher)
        val redeemDate: TextViewBrandon = view.findViewById(R.id.redeemDate)
        val copyBtn: ImageView = view.findViewById(R.id.copyBtn)

    }
}
