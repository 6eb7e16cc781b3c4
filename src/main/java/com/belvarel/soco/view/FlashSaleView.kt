/*
 * Shows a flash sale's remaining stock and a live countdown inside a FrameLayout inflated from
 * flash_sale_view. setData is the entry point. It stores the combinations and picks a quota label,
 * progress drawable and fill from the total and sold quota. It then calls setDataFlashSale, which
 * parses the sale's UTC start and end times and chooses between an ends-in and a starting-in
 * countdown. counterStart and startCountDownOfTimer run a one-second CountDownTimer whose ticks
 * call setTimerText to fill the digit views. Detaching cancels and clears countDown, and attaching
 * again rebuilds the timer from lastCombinations.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.model.product.Product
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class FlashSaleView : FrameLayout {
    /**
     * Set once in init from whichever constructor ran, and used for string lookups.
     */
    private lateinit var ctx: Context

    /**
     * Built in init after inflation, so each child view is looked up only once.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * The timer currently driving the digits. It is null before any start and after a detach, and
     * onAttachedToWindow uses that null as its signal to restart.
     */
    private var countDown: CountDownTimer? = null
    /**
     * Kept from setData so a reattached view can rebuild its countdown against the current clock.
     */
    private var lastCombinations: Combinations? = null
    /**
     * Holds the ends-in or starting-in label most recently chosen by setDataFlashSale.
     */
    private var text = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Wraps this view in a RecyclerView.ViewHolder only to hold its child lookups. The minute and
     * second pairs each show one digit.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var progressBar: ProgressBar
        var tvSaleTimers: TextViewBrandon
        var timeInHour: TextViewBrandon
        var timeInHour2: TextViewBrandon
        var timeInMin: TextViewBrandon
        var timeInMin2: TextViewBrandon
        var timeInSecond: TextViewBrandon
        var timeInSecond2: TextViewBrandon
        var tvFlashSaleValue: TextViewBrandon

        init {
            tvSaleTimers  = view.findViewById(R.id.tv_sale_timers)
            timeInHour    = view.findViewById(R.id.timein_hour)
            timeInHour2   = view.findViewById(R.id.timein_hour2)
            timeInMin     = view.findViewById(R.id.timein_min)
            timeInMin2    = view.findViewById(R.id.timein_min2)
            timeInSecond  = view.findViewById(R.id.timein_second)
            timeInSecond2 = view.findViewById(R.id.timein_second2)
            tvFlashSaleValue = view.findViewById(R.id.tvFalshSaleValue)
            progressBar = view.findViewById(R.id.progressBar)
        }
    }


    /**
     * Cancels any held timer before starting a new one, so two timers never write the digits
     * together. A running sale counts to endDate, otherwise to startDate. For example, an end
     * 90,000 ms from now starts a 90,000 ms timer whose first tick shows 00:01:30. A start already
     * past gives a negative duration, so CountDownTimer finishes at once and shows 00:00:00.
     */
    private fun counterStart(startDate: Date, endDate: Date, hasStarted: Boolean) {
        countDown?.cancel()

        if (hasStarted) {
            val diffStart = System.currentTimeMillis()
            startCountDownOfTimer(endDate.time - diffStart)
        } else {
            val diffEnd = System.currentTimeMillis()
            startCountDownOfTimer(startDate.time - diffEnd)
        }
    }

    private fun init(context: Context) {
        this.ctx = context
        // Inflation must come before the ViewHolder is built, because its lookups search the
        // children added here.
        inflate(context, R.layout.flash_sale_view, this)
        viewHolder = ViewHolder(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null timer means the view was detached or never started one, so the countdown is
        // rebuilt from the stored combinations and the current time rather than resumed.
        if (countDown == null) {
            lastCombinations?.let { setDataFlashSale(it) }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops ticks from updating a view that is off screen. Clearing the field lets
        // the next attach restart the timer.
        countDown?.cancel()
        countDown = null
        super.onDetachedFromWindow()
    }

    private fun setDataFlashSale(combinations: Combinations) {
        // Sale times are read as UTC text with milliseconds and a literal Z. A fresh formatter is
        // built on each call.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        df.timeZone = TimeZone.getTimeZone("UTC")

        val curTime = System.currentTimeMillis()

        try {
            val startDate = combinations.fs_start_date?.let { df.parse(it) }
            val endDate = combinations.fs_end_date?.let { df.parse(it) }

            // The sale counts as running only when both dates exist and now lies between them,
            // inclusive. Every other case, including an ended sale or a missing date, gets the
            // starting-in label.
            val isBetween = startDate != null && curTime >= startDate.time && (endDate != null && curTime <= endDate.time)

            text = (if (isBetween) {
                ctx.resources.getString(R.string.ends_in_time)
            } else {
                ctx.resources.getString(R.string.starting_in)
            })

            // The countdown needs both dates. They are written and read back with the default-zone
            // formatter, and only when both read back do the label and timer update.
            if (startDate != null && endDate != null) {
                df.timeZone = TimeZone.getDefault()
                val startDateStr = df.format(startDate)
                val endDateStr = df.format(endDate)
                val sdt = df.parse(startDateStr)
                val edt = df.parse(endDateStr)

                if (sdt != null && edt != null) {
                    viewHolder.tvSaleTimers.text = "$text:"
                    counterStart(sdt, edt, isBetween)
                }
            }
        } catch (e: ParseException) {
            // A malformed date string leaves the label and timer as they were, while the quota
            // display already set by setData stays.
            e.printStackTrace()
        }
    }

    /**
     * For example, 3,725,000 ms gives hours 1, totalMinutes 62, minutes 62 - 60 = 2 and seconds
     * 3725 - 3720 = 5, shown as 01:02:05. Each field holds two digits; hours of 100 or more put
     * their earlier digits in the first hour view.
     */
    internal fun setTimerText(millisUntilFinished: Long) {
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Subtracting whole hours leaves 0 to 59 minutes, and seconds likewise stay under 60. For
        // non-negative input this makes sMinutes and sSeconds exactly two characters, as the
        // indexing below needs.
        val minutes = totalMinutes - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(totalMinutes)

        val sHour = String.format("%02d", hours)
        val sMinutes = String.format("%02d", minutes)
        val sSeconds = String.format("%02d", seconds)

        viewHolder.timeInHour.text = sHour.substring(0, sHour.length - 1)
        viewHolder.timeInHour2.text = sHour.last().toString()
        viewHolder.timeInMin.text = sMinutes.toCharArray()[0].toString()
        viewHolder.timeInMin2.text = sMinutes.toCharArray()[1].toString()
        viewHolder.timeInSecond.text = sSeconds.toCharArray()[0].toString()
        viewHolder.timeInSecond2.text = sSeconds.toCharArray()[1].toString()
    }

    private fun startCountDownOfTimer(diff: Long) {
        diff.toString()
        // The timer ticks every 1000 ms. The started timer is stored so that counterStart and
        // onDetachedFromWindow can cancel it.
        countDown = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished)
            }

            // Forces 00:00:00, because the last onTick can fire with up to a second still left.
            override fun onFinish() {
                setTimerText(0)
            }
        }.start()
    }

    /**
     * The passed timer replaces the held one, and the old timer is cancelled only when it is a
     * different object. When both dates parse, setDataFlashSale at the end makes counterStart
     * cancel whatever timer is held, including this one, and start its own.
     */
    fun setData(productPojo: Product, combinations: Combinations, countDown: CountDownTimer?) {
        if (this.countDown !== countDown) {
            this.countDown?.cancel()
        }
        this.countDown = countDown
        lastCombinations = combinations

        // An oversold quota clamps to zero. For example, a total of 50 with 52 sold gives 0, which
        // routes to the sold-out branch.
        var availableQuota = combinations.total_quota - combinations.sold_quota
        if (availableQuota < 0) {
            availableQuota = 0
        }

        viewHolder.tvFlashSaleValue.visibility = View.VISIBLE
        viewHolder.progressBar.visibility = View.VISIBLE

        viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER or Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        // A null is_in_stock counts as in stock, and a null is_out_of_stock_sociolla counts as
        // available.
        if (productPojo.is_in_stock != false && availableQuota != 0 && productPojo.is_out_of_stock_sociolla != true) {
            when {
                // Checked first, so an untouched quota shows the full green bar even when the
                // total is 5 or less.
                availableQuota == combinations.total_quota -> {
                    viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.masih_tersedia)
                    viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                    viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
                    viewHolder.progressBar.max = 100
                    viewHolder.progressBar.progress = 100
                    viewHolder.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.flash_sale_progress_green)
                    viewHolder.progressBar.visibility = View.VISIBLE
                }
                // For example, a total of 50 with 47 sold leaves 3, shown as run-out-soon with a
                // bar at 3 of 50.
                availableQuota <= 5 -> {
                    viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.run_out_soon)
                    viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                    viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
                    viewHolder.progressBar.max = combinations.total_quota
                    viewHolder.progressBar.progress = availableQuota
                    viewHolder.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.flash_sale_segera_habis)
                    viewHolder.progressBar.visibility = View.VISIBLE
                }
                else -> {
                    // For example, a total of 50 with 10 sold leaves 40, shown with ": 40"
                    // appended and a bar at 40 of 50.
                    val textTersia = ctx.resources.getString(R.string.tersia_flash) + ": $availableQuota"
                    viewHolder.tvFlashSaleValue.text = textTersia
                    viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
                    viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
                    viewHolder.progressBar.max = combinations.total_quota
                    viewHolder.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.flash_sale_tersisa)
                    viewHolder.progressBar.visibility = View.VISIBLE
                    viewHolder.progressBar.progress = availableQuota
                }
            }
        } else {
            // Sold out, out of stock or no quota left all show a full 100 of 100 bar in the
            // sold-out drawable.
            viewHolder.tvFlashSaleValue.text = ctx.resources.getString(R.string.promo_sold_out)
            viewHolder.tvFlashSaleValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.5f)
            viewHolder.tvFlashSaleValue.gravity = Gravity.CENTER
            viewHolder.progressBar.max = 100
            viewHolder.progressBar.progress = 100
            viewHolder.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.flash_sale_progress_sold_out)
            viewHolder.progressBar.visibility = View.VISIBLE
        }
        // Runs in every stock branch, so the countdown label and timer refresh whatever the stock
        // state.
        setDataFlashSale(combinations)

    }
}
