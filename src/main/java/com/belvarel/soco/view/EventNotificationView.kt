/*
 * Renders one event notification row inside a list: it inflates the row layout, fills it from a
 * NotificationPojo, and runs a per-second countdown to the event's end time. init builds the
 * ViewHolder and must run before setData, which binds the text, date, image and read state, then
 * starts or clears the timer. The end-time string is kept in currentEventTimer so the countdown
 * can restart when the view is reattached, and is cancelled on detach. Clicks post MessageEvents
 * on the default EventBus or open a promo or browser page.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class EventNotificationView : FrameLayout {

    /**
     * Context given at construction; later used for colours, dialogs and navigation.
     */
    lateinit var ctx: Context
    /**
     * Holds the child views of the inflated layout; set in init, so any method touching it before
     * init would throw.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * The running countdown, if any; it is cancelled before a new one starts so two timers never
     * write to the same row.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * End time of the bound event, kept so onAttachedToWindow can rebuild the countdown from the
     * current clock.
     */
    private var currentEventTimer: String? = null
    /**
     * Original "ends in" text from the layout, saved in init so it can be restored after a row
     * showed the ended string.
     */
    private var endsInLabel: CharSequence = ""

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


    /**
     * Called on every setData, so it replaces any earlier listener; only a true answer from the
     * confirmation dialog posts SEEN_NOTIFICATION with the "event" tag.
     */
    private fun handleReadAllClick() {
        viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif)
            .setOnClickListener {
                val notif = DialogMarkReadNotif(ctx)
                notif.showDialogConfirmation()
                notif.setOnClick(object : OnClickInterfaceObject<Boolean> {
                    override fun dataClicked(data: Boolean) {
                        if (data) {
                            EventBus.getDefault()
                                .post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, "event"))
                        }
                    }
                })
            }
    }

    // Shows days and hours when more than a day is left, otherwise HH : MM : SS
    internal fun setTimerText(millisUntilFinished: Long) {
        // Example: 3,723,000 ms gives 62 total minutes, 1 hour, minutesLeft 62 - 60 = 2 and
        // secondsLeft 3723 - 3720 = 3, so the text is "01 : 02 : 03". At 90,061,000 ms toHours is
        // 25, which is above 24, so it shows "1d 1h". Exactly 24 hours still uses the clock form
        // "24 : 00 : 00".
        val tempType = TimeUnit.MILLISECONDS
        val interval = tempType.toMinutes(millisUntilFinished)
        val minutesLeft = interval - TimeUnit.HOURS.toMinutes(tempType.toHours(millisUntilFinished))
        val secondsLeft =
            tempType.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(interval)
        val hours = "%02d".format(tempType.toHours(millisUntilFinished))
        val minutes =
            "%02d".format(minutesLeft)
        val seconds = "%02d".format(secondsLeft)
        Log.e("Timer:", "${hours}...${minutes}...${seconds}")
        val timerText =
            if (tempType.toHours(millisUntilFinished) > 24) "${
                tempType.toDays(millisUntilFinished)
            }d ${tempType.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(tempType.toDays(millisUntilFinished))}h" else "$hours : $minutes : $seconds"
        viewHolder.textTimer.text = timerText

    }

    private fun startCountDownTimer(milliseconds: Long) {
        // Ticks every 1000 ms; onFinish swaps the label to the ended string and hides the timer
        // row.
        countDownTimer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished)
            }

            override fun onFinish() {
                viewHolder.textEndsIn.text = resources.getString(R.string.ended)
                viewHolder.linearTimer.visibility = View.GONE
                Log.e("onFinish:", "onFinish")
            }
        }.start()
    }

    private fun startEventTimer(eventTimerString: String?) {
        // Expects UTC timestamps like 2000-01-01T12:00:00.000Z; Locale.ROOT keeps parsing
        // independent of the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // A null or empty string leaves the row exactly as it was.
            if (!eventTimerString.isNullOrEmpty()) {
                // A null parse result becomes -1 minus the current time, which is negative and
                // lands in the ended branch.
                val secLeft = (sdf.parse(eventTimerString)?.time ?: -1L) - System.currentTimeMillis()
                if (secLeft >= 0L) {
                    countDownTimer?.cancel()
                    // Restores the saved label because a recycled row may still show the ended
                    // text.
                    viewHolder.textEndsIn.text = endsInLabel
                    viewHolder.linearTimer.visibility = View.VISIBLE
                    startCountDownTimer(secLeft)
                } else {
                    viewHolder.textEndsIn.text = resources.getString(R.string.ended)
                    viewHolder.linearTimer.visibility = View.GONE
                }
            }

        } catch (e: ParseException) {
            viewHolder.textEndsIn.text = resources.getString(R.string.ended)
            viewHolder.linearTimer.visibility = View.GONE
            e.printStackTrace()
        }

    }

    /**
     * Remaining time is recomputed from the stored string, so a row that was off screen resumes
     * with the correct value.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startEventTimer(currentEventTimer)
    }

    override fun onDetachedFromWindow() {
        // Stops ticks once the view leaves the window, so no updates reach a detached row.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Wraps this view so adapterPosition can be read when a click happens.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textNotificationHeadline: TextView =
            view.findViewById(R.id.text_notification_headline)
        val imageNotification: ImageView = view.findViewById(R.id.image_notification)
        val textDate: TextView = view.findViewById(R.id.text_date)
        val textTimer: TextView = view.findViewById(R.id.text_timer)
        val eventLayout: ConstraintLayout = view.findViewById(R.id.event_Layout)
        val textDescription: TextView = view.findViewById(R.id.text_notification_description)
        val includeNotifView: View = view.findViewById(R.id.include_read_notif)
        val viewDivider: View = view.findViewById(R.id.viewLine)
        val textEndsIn: TextView = view.findViewById(R.id.text_ends_in)
        val linearTimer: LinearLayout = view.findViewById(R.id.linear_timer)
        val cardImage: CardView = view.findViewById(R.id.card_image)

    }


    /**
     * The last item hides its divider; the colour then depends only on isGrey.
     */
    fun changeDividerColour(isGrey: Boolean, isLastItem: Boolean) {
        viewHolder.viewDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        if (isGrey) {
            viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.grey_2))
        } else viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
    }

    fun init(context: Context) {
        ctx = context
        // Inflation must come before the ViewHolder is built, since its findViewById calls need
        // these children.
        inflate(context, R.layout.item_event_notification, this)
        // Width fills the parent and height wraps the content, replacing any params set earlier.
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams = params
        viewHolder = ViewHolder(this)
        endsInLabel = viewHolder.textEndsIn.text

    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun setData(
        notificationPojo: NotificationPojo?
    ) {
        viewHolder.textNotificationHeadline.text = notificationPojo?.titleText
        viewHolder.eventLayout.visibility = View.VISIBLE
        // HTML content is trimmed before and after conversion; with null content the previous
        // description is kept.
        if (notificationPojo?.content != null) {
            viewHolder.textDescription.text =
                HtmlCompat.fromHtml(notificationPojo.content!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        }

        notificationPojo?.let {
            it.createdAt?.let { it1 ->
                if (Utils.getTimeIfBelow24hours(it1) == null) {
                    viewHolder.textDate.text =
                        Utils.getDateFromTimeStampForNotification(notificationPojo.createdAt)
                } else {
                    viewHolder.textDate.text =
                        Utils.getTimeIfBelow24hours(it1)
                }
            }
        }

        handleReadAllClick()

        val imageUrl = notificationPojo?.objectTypePojo?.image
        if (!imageUrl.isNullOrEmpty()) {
            viewHolder.cardImage.visibility = View.VISIBLE
            ImageUtils.setImageByUrl(
                ctx,
                viewHolder.imageNotification,
                imageUrl
            )
        } else {
            viewHolder.cardImage.visibility = View.GONE
        }

        if (notificationPojo?.seen == true)
            viewHolder.eventLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        else
            viewHolder.eventLayout.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.color_light_pink_tint
                )
            )

        val customTimerString = notificationPojo?.objectTypePojo?.eventTimer
        currentEventTimer = customTimerString
        // Cancels the old timer first so a recycled row never keeps counting down an earlier
        // event.
        countDownTimer?.cancel()
        if (customTimerString.isNullOrEmpty()) {
            viewHolder.textEndsIn.text = resources.getString(R.string.ended)
            viewHolder.linearTimer.visibility = View.GONE
        } else startEventTimer(customTimerString)

        // Captured so the click reads the holder's position at click time, not at bind time.
        val holder = viewHolder
        viewHolder.eventLayout.setOnClickListener {

            if (notificationPojo != null) {
                // Only unseen items post SEEN_NOTIFICATION, carrying the id and the current
                // adapter position.
                if (!notificationPojo.seen) {
                    EventBus.getDefault()
                        .post(
                            MessageEvent(
                                MessageEvent.SEEN_NOTIFICATION,
                                notificationPojo.idNotification,
                                "event",
                                holder.adapterPosition
                            )
                        )
                }
            }
            val moreInfo = notificationPojo?.objectTypePojo?.more_info
            // A more_info with a non-empty page_type takes precedence over targetUrl.
            if (moreInfo != null && !notificationPojo?.objectTypePojo?.more_info?.page_type.isNullOrEmpty()) {
                Utils.handlePromoRedirection(ctx, moreInfo)
                return@setOnClickListener
            }

            // With no promo and no target URL the click does nothing beyond the seen event.
            val targetUrl = notificationPojo?.objectTypePojo?.targetUrl ?: return@setOnClickListener
            InAppBrowserActivity.start(ctx, "$targetUrl", "Glowbox by Example Co")
        }
    }

    fun visibleReadAllView(visibility: Int, enable: Boolean) {
        viewHolder.includeNotifView.visibility = visibility
        // Passing true leaves the enabled state and the clear text's visibility as they already
        // were.
        if (!enable) {
            viewHolder.includeNotifView.isEnabled = false
            viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).visibility =
                View.GONE
        }
    }
}
