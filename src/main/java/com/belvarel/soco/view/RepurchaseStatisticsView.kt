/*
 * Shows a progress bar with a status label and a count, inflated from repurchase_statistics_view.
 * XML attributes can set the status text and pick one of three colour schemes for the bar drawable
 * and the count text. Callers then drive the bar through setMax and setProgress, and setProgress
 * also writes the count as plain digits or in thousands.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.belvarel.soco.R

class RepurchaseStatisticsView : FrameLayout {

    /**
     * This constructor only inflates the layout and reads no attributes, so the status text and
     * colours stay as the layout defines them.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    private lateinit var ctx: Context
    /**
     * Codes matched against the integer read from styleable index 0; any other value leaves the
     * layout's drawable and text colour unchanged.
     */
    private val PINK = 1
    private val DARK_PINK = 2
    private val GREY = 3

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.repurchase_statistics_view, this)
    }

    private fun setProgressColor(progressColor: Int) {
        if (progressColor == PINK) {
            findViewById<ProgressBar>(R.id.progressView).progressDrawable =
                ContextCompat.getDrawable(ctx, R.drawable.progress_bar)
            findViewById<TextViewBrandon>(R.id.progress_text).setTextColor(
                ContextCompat.getColor(ctx, R.color.colorRosePink)
            )
        } else if (progressColor == DARK_PINK) {
            findViewById<ProgressBar>(R.id.progressView).progressDrawable =
                ContextCompat.getDrawable(ctx, R.drawable.progress_no)
            findViewById<TextViewBrandon>(R.id.progress_text).setTextColor(
                ContextCompat.getColor(ctx, R.color.colorDarkPink)
            )
        } else if (progressColor == GREY) {
            findViewById<ProgressBar>(R.id.progressView).progressDrawable =
                ContextCompat.getDrawable(ctx, R.drawable.progress_may_be)
            findViewById<TextViewBrandon>(R.id.progress_text).setTextColor(
                ContextCompat.getColor(ctx, R.color.colorWarmGray)
            )
        }

    }

    private fun setStatusText(str: String) {
        findViewById<TextViewBrandon>(R.id.rep_status).text = str
    }

    internal fun setMax(max: Int) {
        // ProgressBar clamps progress to max, so set max first when both change.
        findViewById<ProgressBar>(R.id.progressView).max = max
    }

    internal fun setProgress(progress: Int) {
        findViewById<ProgressBar>(R.id.progressView).progress = progress
        // Values up to and including 1000 are shown as plain digits; above that the count is shown
        // in thousands with one decimal, so 1500 becomes "1,5 k".
        if (progress > 1000) {
            // format uses the default locale, so where the locale already writes a comma, the
            // replace below finds no dot and leaves the text as it is.
            var progressText = "%.1f".format(progress / 1000f)
            progressText = if (progressText.contains("."))
                progressText.replace(".", ",")
            else
                progressText
            findViewById<TextViewBrandon>(R.id.progress_text).text = "$progressText k"
        } else {
            findViewById<TextViewBrandon>(R.id.progress_text).text = progress.toString()
        }
    }

    /**
     * Reads index 1 as the status string and index 0 as the colour code, with -1 meaning no colour
     * was given. The code is read before recycle, so applying it afterwards only uses the saved
     * int.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        ctx = context
        inflate(context, R.layout.repurchase_statistics_view, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RepurchaseStatisticsView,
            0,
            0
        )
        val status = typedArray.getString(1)
        if (!status.isNullOrEmpty()) {
            setStatusText(status)

        }
        val progressColor =
            typedArray.getInt(0, -1)
        typedArray.recycle()
        if (progressColor != -1) {
            setProgressColor(progressColor)
        }
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

}
