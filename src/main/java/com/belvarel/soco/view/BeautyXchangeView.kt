/*
 * Shows a card whose title, description, background, timer area and explore button change with an
 * EventType and an optional user level, and counts down to a start time. setData picks the layout.
 * EVENT_ACTIVE goes straight to the active layout, and other types build a waiting layout, which
 * is styled by level when a level is given. setCountDownTimer parses a UTC timestamp and hands the
 * Date to counterStart, which stores it and runs a one-second CountDownTimer whose ticks write
 * either day/hour text or a split HH:MM:SS display. Attaching restarts the countdown from the
 * stored target and detaching cancels it. Finishing clears the target and switches to the active
 * layout when the app is in the foreground.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.utils.EventType
import android.view.LayoutInflater
import com.belvarel.soco.databinding.BeautyXchangeContentBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

class BeautyXchangeView : FrameLayout {

    lateinit var ctx: Context
    /**
     * Set only by setData and read on every tick, so setData must run before the timer first ticks
     * or the unset lateinit value throws.
     */
    lateinit var isEventType: EventType
    private lateinit var binding: BeautyXchangeContentBinding
    /**
     * Only one timer runs at a time, because counterStart cancels the previous one before
     * replacing it.
     */
    private var countDown: CountDownTimer? = null
    /**
     * Kept so a reattach can restart with the time left from now; onFinish sets it to null so a
     * finished countdown is not restarted.
     */
    private var countDownTarget: Date? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The remaining time is recomputed from the current clock, so the display reflects time
        // that passed while the view was detached.
        countDownTarget?.let { counterStart(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops ticks from updating a detached layout, while the target stays stored
        // for the next attach.
        countDown?.cancel()
        super.onDetachedFromWindow()
    }


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    private fun counterStart(startDate: Date) {
        if (countDown != null) {
            countDown?.cancel()
        }
        countDownTarget = startDate
        // Milliseconds left from now. A target already past gives zero or less, and Android's
        // CountDownTimer then calls onFinish at once instead of ticking.
        val duration = startDate.time - Date().time
        startCountDownOfTimer(duration)
    }

    private fun customTimerLayout(
        backgroundLayout: Int,
        timeMessage: String? = ""
    ) {
        binding.timerLayout.setBackgroundResource(backgroundLayout)
        // A null or empty message falls back to the access_at string.
        binding.timeMessage.text = if (!timeMessage.isNullOrEmpty()) timeMessage else ctx.getString(
            R.string.access_at
        )
        // Padding is cleared and a 4dp top margin is set, then requestLayout applies the changed
        // params.
        binding.timerLayout.setPadding(0, 0, 0, 0)
        val params = binding.timerLayout.layoutParams as MarginLayoutParams
        params.setMargins(0, Utils.dp2px(4f), 0, 0)
        binding.timerLayout.requestLayout()
    }

    private fun setBackGroundLayout(view: View, userLevelTitle: String?, layout: Int?) {
        if (!userLevelTitle.isNullOrEmpty()) {
            // Only these three exact titles change the background; any other non-empty title,
            // including one in different case, leaves the current background as it was.
            when (userLevelTitle) {
                "Rising Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_rising_benefit)
                }
                "Super Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_super_benefit)
                }
                "Diva Star" -> {
                    view.setBackgroundResource(R.drawable.ic_bg_diva_benefit)
                }
            }
        } else {
            // With no title the given drawable is used, and a null layout becomes 0, which removes
            // the background.
            view.setBackgroundResource(layout ?: 0)
        }
    }

    private fun setDescription(resDesc: Int, textColor: Int, restFont: Int, textSize: Float) {
        val tvDesc = findViewById<TextViewBrandon>(R.id.bxDescriptionTv)
        tvDesc.text = ctx.resources.getString(resDesc)
        tvDesc.typeface = ResourcesCompat.getFont(ctx, restFont)
        tvDesc.setTextColor(ContextCompat.getColor(ctx, textColor))
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    internal fun setEventActiveLayout() {
        setTitle(R.string.beauty_xchange_pass_available, R.color.white, R.font.lato_bold, 14f)
        setDescription(R.string.get_early_access, R.color.white, R.font.lato_regular, 11f)
        // The right margin set here stays until setData's non-active branch resets it to 0.
        binding.bxTitleTv.setPadding(0, 0, Utils.dp2px(57f), 0)
        binding.bxDescriptionTv.setPadding(0, 0, Utils.dp2px(19f), 0)
        val params =
            binding.headTitleContainer.layoutParams as MarginLayoutParams
        params.setMargins(0, 0, resources.getDimensionPixelSize(R.dimen.size_100dp), 0)
        binding.bxDescriptionTv.visibility = View.VISIBLE
        setBackGroundLayout(binding.bxContainerLayout, null, R.drawable.bg_active_beauty_xchange)

        binding.bxBlinkRightImage.visibility = View.VISIBLE
        binding.bxBlinkLeftImage.visibility = View.GONE
        binding.timerLayout.visibility = View.GONE

        binding.btnExploreNow.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    internal fun setTextDuration(millisUntilFinished: Long) {
        // Days are whole days, hours are what remains after them, and minutes are dropped.
        // Example: 90,000,000 ms gives 1 day with 3,600,000 ms left, so 1 hour.
        val toDays = MILLISECONDS.toDays(millisUntilFinished)
        val remainhour =
            MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(toDays))
        findViewById<TextViewBrandon>(R.id.txtDurationCountDown).text =
            "$toDays ${
                ctx.getString(R.string.hari).lowercase(Locale.ROOT)
            } : $remainhour ${
                ctx.getString(R.string.jam).lowercase(Locale.ROOT)
            }"
    }

    internal fun setTimerText(millisUntilFinished: Long) {
        // Hours are not capped at 24. Example: 3,723,000 ms gives remainMin 62 and remainHour 1,
        // so remainingMin is 2 and remainingSec is 3723 - 3720 = 3, shown as 01:02:03.
        val remainMin =
            MILLISECONDS.toMinutes(millisUntilFinished)
        val remainHour =
            MILLISECONDS.toHours(millisUntilFinished)
        val remainingMin =
            remainMin - TimeUnit.HOURS.toMinutes(remainHour)
        val remainingSec =
            MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                remainMin
            )
        val h = java.lang.String.format("%02d", remainHour)
        val m = java.lang.String.format("%02d", remainingMin)
        val s = java.lang.String.format("%02d", remainingSec)
        // Each zero-padded field is spread over two views. For hours, the last digit goes in the
        // second view and all earlier digits in the first.
        findViewById<TextViewBrandon>(R.id.timeinHour).text = h.substring(0, h.length - 1)
        findViewById<TextViewBrandon>(R.id.timeinHour2).text = h.last().toString()
        // Minutes and seconds are always below 60, so their strings always have exactly two
        // characters.
        findViewById<TextViewBrandon>(R.id.timeinMin).text = m.toCharArray()[0].toString()
        findViewById<TextViewBrandon>(R.id.timeinMin2).text = m.toCharArray()[1].toString()
        findViewById<TextViewBrandon>(R.id.timeinSecond).text = s.toCharArray()[0].toString()
        findViewById<TextViewBrandon>(R.id.timeinSecond2).text = s.toCharArray()[1].toString()
    }

    private fun setTitle(resTitle: Int, textColor: Int, resFontFamily: Int, textSize: Float) {
        binding.bxTitleTv.text = ctx.resources.getString(resTitle)
        binding.bxTitleTv.typeface = ResourcesCompat.getFont(ctx, resFontFamily)
        binding.bxTitleTv.setTextColor(ContextCompat.getColor(ctx, textColor))
        binding.bxTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    private fun setUserStarLayout(
        resTitleId: Int,
        resDescriptionId: Int,
        timerVisibility: Int = View.GONE,
        durationVisibility: Int = View.GONE
    ) {
        setTitle(resTitleId, R.color.black, R.font.lato_bold, 13f)
        customTimerLayout(
            R.drawable.transparent,
            context.getString(resDescriptionId)
        )
        // Callers pass VISIBLE for the one countdown view to show; both default to GONE, so the
        // no-timer case passes neither.
        binding.txtTimerCountDown.visibility = timerVisibility
        binding.txtDurationCountDown.visibility = durationVisibility
        binding.btnExploreNow.visibility = View.GONE
    }

    private fun startCountDownOfTimer(millisUntilFinished: Long) {
        countDown = object : CountDownTimer(
            millisUntilFinished,
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Only EVENT_MORE_24 uses the day/hour text. Every other type uses the HH:MM:SS
                // display, and the type is read on each tick, so a later setData changes the
                // format mid-countdown.
                if (isEventType == EventType.EVENT_MORE_24) {
                    setTextDuration(millisUntilFinished)
                } else {
                    setTimerText(millisUntilFinished)
                }
            }

            override fun onFinish() {
                countDownTarget = null
                // The active layout is applied only when the process lifecycle is at least
                // STARTED; otherwise the view keeps its waiting layout.
                val currentState = ProcessLifecycleOwner.get().lifecycle.currentState
                if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    setEventActiveLayout()
                }
            }
        }.start()
    }

    fun init(context: Context) {
        ctx = context
        // Inflated with attachToParent true, so the content becomes this FrameLayout's child;
        // binding must exist before any other method touches views.
        binding = BeautyXchangeContentBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun setCountDownTimer(
        startDateStr: String?
    ) {
        // The pattern treats the trailing Z as a literal, so only the UTC zone set next makes the
        // input read as UTC.
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.ROOT
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // A null string skips parsing and starts nothing.
            val startDate = startDateStr?.let { sdf.parse(it) }
            if (startDate != null) {
                // Formatting in the default zone and parsing back in that same zone gives a Date
                // for the same instant as startDate, since the pattern keeps milliseconds.
                sdf.timeZone = TimeZone.getDefault()
                val localStartDateStr: String = sdf.format(startDate)
                if (localStartDateStr.isNotEmpty()) {
                    val localStartDate = sdf.parse(localStartDateStr)
                    if (localStartDate != null) {
                        counterStart(localStartDate)
                    }
                }
            }
        } catch (e: ParseException) {
            // Input that does not match the pattern is only logged, and any running countdown is
            // left as it was.
            e.printStackTrace()
        }
    }

    fun setData(event: EventType, userLevel: String? = null) {
        isEventType = event
        // EVENT_ACTIVE ignores userLevel and starts no timer.
        if (event == EventType.EVENT_ACTIVE) {
            setEventActiveLayout()
        } else {
            val params =
                binding.headTitleContainer.layoutParams as MarginLayoutParams
            // Undoes the right margin that setEventActiveLayout sets.
            params.setMargins(0, 0, 0, 0)
            binding.bxBlinkRightImage.visibility = View.GONE

            // With a level, the card takes that level's background, shows the left image and the
            // timer area, and hides the description; without one it uses the inactive background.
            if (userLevel.isNullOrEmpty()) {
                setBackGroundLayout(
                    binding.bxContainerLayout,
                    null,
                    R.drawable.bg_inactive_beauty_xchange
                )
            } else {
                setBackGroundLayout(binding.bxContainerLayout, userLevel, null)
                binding.bxBlinkLeftImage.visibility = View.VISIBLE
                binding.timerLayout.visibility = View.VISIBLE
                binding.bxDescriptionTv.visibility = View.GONE
            }

            when (event) {
                EventType.EVENT_LESS_24 -> {
                    if (userLevel.isNullOrEmpty()) {
                        setTitle(R.string.hi_bestie, R.color.white, R.font.lato_regular, 12f)
                        setDescription(
                            R.string.adding_the_final_touch,
                            R.color.white,
                            R.font.lato_bold,
                            13f
                        )
                        binding.timerLayout.visibility = View.VISIBLE
                        // The HH:MM:SS view is shown here, matching what onTick writes for
                        // EVENT_LESS_24.
                        binding.txtTimerCountDown.visibility = View.VISIBLE
                        binding.txtDurationCountDown.visibility = View.GONE
                        binding.btnExploreNow.visibility = View.GONE
                    } else {
                        setUserStarLayout(
                            R.string.adding_the_final_touch,
                            R.string.access_at,
                            timerVisibility = View.VISIBLE
                        )
                    }
                }
                EventType.EVENT_MORE_24 -> {
                    if (userLevel.isNullOrEmpty()) {
                        setTitle(R.string.hi_bestie, R.color.white, R.font.lato_regular, 12f)
                        setDescription(
                            R.string.beauty_xchange_pass_comming,
                            R.color.white,
                            R.font.lato_bold,
                            13f
                        )
                        binding.timerLayout.visibility = View.VISIBLE
                        // The day/hour view is shown here, matching what onTick writes for
                        // EVENT_MORE_24.
                        binding.txtDurationCountDown.visibility = View.VISIBLE
                        binding.txtTimerCountDown.visibility = View.GONE
                        binding.btnExploreNow.visibility = View.GONE
                    } else {
                        setUserStarLayout(
                            R.string.beauty_xchange_pass_comming,
                            R.string.back_to,
                            durationVisibility = View.VISIBLE
                        )
                    }
                }
                else -> {
                    if (userLevel.isNullOrEmpty()) {
                        setTitle(R.string.preparering_something, R.color.white, R.font.lato_bold, 12.5f)
                        setDescription(
                            R.string.waiting_check_and_product,
                            R.color.white,
                            R.font.lato_regular,
                            11f
                        )
                        // Other waiting types with no level show the explore button and no timer.
                        binding.btnExploreNow.visibility = View.VISIBLE
                        binding.timerLayout.visibility = View.GONE
                    } else {
                        // userLevel is non-empty here, so preparering_something is picked only for
                        // a blank level such as spaces, which also matched no background above.
                        val resTitle =
                            if (userLevel.isNullOrBlank())
                                R.string.preparering_something else
                                R.string.preparering_something_pass
                        setUserStarLayout(
                            resTitle,
                            R.string.waiting_and_check_others
                        )
                    }
                }
            }
        }
    }
}
