/*
 * Renders one rating row, a label plus a score out of five, by inflating a layout into this frame
 * and caching its child views in a ViewHolder. A caller builds the view, optionally with a from
 * tag, then calls one of two setData overloads. The KeyValue form shows a ready-made score and
 * picks backgrounds and sizing by that tag. The list form reads parallel label and score lists at
 * a position, drops a whole score's decimal part and applies one fixed full-width style.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue

import kotlin.math.roundToLong

class ScanProductWiseRatingView : FrameLayout {

    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder


    /**
     * Only the first constructor sets this, so views built from XML keep the empty string and take
     * the default else branch in the KeyValue setData.
     */
    private var from: String = ""

    constructor(context: Context, from: String = "") : super(context) {
        this.from = from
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
     * Styles only the first character (0 to "1".length, which is 1) with size, rose-pink color and
     * bold sans-serif, so str needs at least one character or setSpan throws.
     */
    private fun getFormattedRatingText(str: String): SpannableString {

        val blackTypeFace = Typeface.create("sans-serif", Typeface.BOLD)
        val spannableString = SpannableString(str)

        //set text size
        val titleSpanSize = AbsoluteSizeSpan(resources.getDimension(R.dimen.size_15sp).toInt())
        spannableString.setSpan(titleSpanSize, 0, "1".length, 0)
        //set text color
        val color = ContextCompat.getColor(ctx, R.color.colorRosePink)
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            "1".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //set text font
        spannableString.setSpan(
            CustomTypefaceSpan("", blackTypeFace),
            0,
            "1".length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannableString
    }

    /**
     * The layout must be inflated before the ViewHolder is built, because the holder's
     * findViewById lookups need the children to exist.
     */
    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.scan_product_wise_rating_view, this)
        viewHolder = ViewHolder(this)

    }


    @SuppressLint("SetTextI18n")
    private fun setRating(ratingStr: String) {
        viewHolder.rating.setText("$ratingStr/5")

    }

    private fun setRatingText(text: String) {
        viewHolder.ratingText.text = text
    }

    fun setData(data: KeyValue, position: Int) {
        // A null key makes the !! throw; an empty value leaves whatever score text the view
        // already showed.
        setRatingText(data.key!!)
        if (!TextUtils.isEmpty(data.value)) setRating(data.value!!)
        // These three tags get wrap-content sizing and the newer pink score background, while the
        // more tag only sets the row background and keeps the current layout params.
        if (from == "RecentlyReviewDetail" || from == "ReviewTab" || from == "profile") {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            viewHolder.rating.background =
                ContextCompat.getDrawable(ctx, R.drawable.background_pink_rating_radius_4dp_new)
            viewHolder.parentRelativeLayout.background =
                ContextCompat.getDrawable(ctx, R.drawable.product_rating_background)
            this.layoutParams = params
        } else if (from == "more") {
            viewHolder.parentRelativeLayout.background =
                    ContextCompat.getDrawable(ctx, R.drawable.product_rating_background)

        }else {
            // Any other tag gives a full-width row with no backgrounds, an 8dp start margin on the
            // label, and a top gap from position 2 onward.
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            viewHolder.rating.background = null
            viewHolder.parentRelativeLayout.background = null
            val leftPx = viewHolder.ratingText.left
            val params2 = viewHolder.ratingText.layoutParams as LinearLayout.LayoutParams
            params2.setMarginStart(Utils.dp2px(8f))
            params2.setMarginEnd(Utils.dp2px(0f))
            if (position > 1) {
                params.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.size_10dp)

            }
            this.layoutParams = params
        }
    }

    fun setData(starValue: List<String>, starRating: List<Double>, position: Int) {
        try {
            // An out-of-range position, or rounded text without a decimal point, throws here or
            // below; the exception is caught and printed, and the label may be left unchanged.
            var temp: Float? = "${starRating[position]}".toFloat()
            val str = "${Utils.roundFloat(temp ?: 0f, 1)}"
            val delems = "\\."
            // Splits the rounded text at the point, so 4.0 gives ["4", "0"] and shows as 4/5 plus
            // spaces, while 3.5 shows as 3.5/5.
            val result = str.split(delems.toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

            // a rating that rounds to a whole number is shown without its decimal part
            if (result[1].equals("0", true)) {
                viewHolder.rating.setText("${str.toFloat().roundToLong()}/5     ")
            } else
            viewHolder.rating.setText("${Utils.roundFloat(temp ?: 0f, 1)}/5")

            setRatingText("" + starValue[position])
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // This styling runs even when the try block failed.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder.rating.background =
            ContextCompat.getDrawable(ctx, R.drawable.background_pink_rating_radius_4dp)
        viewHolder.parentRelativeLayout.background = null
        val leftPx = viewHolder.ratingText.left
        val params2 = viewHolder.ratingText.layoutParams as LinearLayout.LayoutParams
        params2.leftMargin = Utils.dp2px(8f)
        if (position > 1) {
            params.topMargin = ctx.resources.getDimensionPixelSize(R.dimen.size_10dp)

        }
        this.layoutParams = params
    }


    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val rating: TextView = v.findViewById(R.id.rating)
        val ratingText: TextView = v.findViewById(R.id.ratingText)
        val parentRelativeLayout: LinearLayout = v.findViewById(R.id.parentRelativeLayout)
    }
}
