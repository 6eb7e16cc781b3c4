/*
 * Shows one promo notification row and keeps a live countdown to the promo's end time. init
 * inflates the layout and builds a ViewHolder over this view; the adapter then calls setData for
 * each item, which fills the text, image, read state and click actions. When the promo's end time
 * is still ahead, setData starts the timer through startEventTimer. That timer ticks once a second
 * through setTimerText, is cancelled on detach and is restarted on reattach from the stored end
 * time. Clicks post SEEN_NOTIFICATION events on the EventBus and then open a redirect or a browser
 * page.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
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

/**
 * Holds one row's timer state, which lives for as long as this view is reused for different items.
 */
class PromoNotificatonView : FrameLayout {

    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Stays null until the first countdown starts, and onAttachedToWindow uses that to decide
     * whether to restart one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Absolute wall-clock end in milliseconds, so the remaining time can be worked out again after
     * the view was detached.
     */
    private var timerEndTime = 0L
    /**
     * The layout's own "ends in" label, kept so it can be put back after a reused row showed the
     * ended text.
     */
    private var endsInText: CharSequence? = null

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
     * Wraps the custom view itself, so adapterPosition in the click handler comes from the
     * RecyclerView holding this view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textNotificationHeadline: TextView =
            view.findViewById(R.id.text_notification_headline)
        val imageNotification: ImageView = view.findViewById(R.id.image_notification)
        val textDate: TextView = view.findViewById(R.id.text_date)
        val textDescription: TextView = view.findViewById(R.id.text_notification_description)
        val includeNotifView: View = view.findViewById(R.id.include_read_notif)
        val viewDivider: View = view.findViewById(R.id.view_line)
        val promoLayout: ConstraintLayout = view.findViewById(R.id.promoLayout)
        val cardImage: CardView = view.findViewById(R.id.card_image)
        val linearTimer: LinearLayout = view.findViewById(R.id.linear_timer)
        val textTimer: TextView = view.findViewById(R.id.text_timer)
        val textEndsIn: TextView = view.findViewById(R.id.text_ends_in)
    }

    /**
     * The listener is set again on every setData call and replaces the previous one. The confirmed
     * event carries only the "promo" type, with no notification id.
     */
    private fun handleReadAllClick() {
        viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif)
            .setOnClickListener { _ ->
                val notif = DialogMarkReadNotif(ctx)
                notif.showDialogConfirmation()
                notif.setOnClick(object : OnClickInterfaceObject<Boolean> {
                    override fun dataClicked(data: Boolean) {
                        if (data) {
                            EventBus.getDefault().post(
                                MessageEvent(
                                    MessageEvent.SEEN_NOTIFICATION,
                                    "promo"
                                )
                            )
                        }
                    }

                })
            }
    }

    /**
     * Stores the absolute end before starting, which lets onAttachedToWindow resume from the right
     * point. The first tick is formatted by setTimerText, and the ended state is set in onFinish.
     */
    private fun startCountDownTimer(millisUntilFinished: Long) {

        timerEndTime = System.currentTimeMillis() + millisUntilFinished
        countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished)

            }

            override fun onFinish() {
                viewHolder.textEndsIn.text = resources.getString(R.string.ended)
                viewHolder.linearTimer.visibility = View.GONE
                Log.e("onFinish:", "onFinish")
            }

        }
        (countDownTimer as CountDownTimer).start()

    }


    /**
     * Splits the remaining time into hours, then the minutes and seconds left over. For example,
     * 3,723,000 ms gives 1 h, 62 − 60 = 2 min and 3723 − 3720 = 3 s, shown as "01 : 02 : 03".
     */
    fun setTimerText(millisUntilFinished: Long) {

        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val min = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                TimeUnit.HOURS.toMinutes(
                    TimeUnit
                        .MILLISECONDS.toHours(millisUntilFinished)
                )
        val sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit
                        .MILLISECONDS.toMinutes(millisUntilFinished)
                )
        val hoursString: String = java.lang.String.format("%02d", hours)
        val minString: String = java.lang.String.format("%02d", min)
        val secString: String = java.lang.String.format("%02d", sec)
        Log.e("Timer:", "$hoursString...$minString...$secString")
        // Only more than 24 hours switches to the days format, so exactly 24 hours still shows "24
        // : 00 : 00". For example, 90,061,000 ms is 25 h, which gives 1 day and 25 − 24 = 1 h,
        // shown as "1d 1h".
        if (hours > 24) {
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val time = "${days}d ${hours - TimeUnit.DAYS.toHours(days)}" +
                "h"
            viewHolder.textTimer.text = time

        } else {
            val day =
                hoursString + " : " + minString + " : " + secString
            viewHolder.textTimer.text = day

        }


    }


    /**
     * Expects a UTC timestamp with milliseconds and a literal Z. A null or empty value changes
     * nothing here.
     */
    private fun startEventTimer(eventTime: String?) {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        var endTime = 0L
        var currentTime = 0L
        var difference = 0L
        try {
            if (!eventTime.isNullOrEmpty()) {

                // A null parse result becomes −1, which makes the difference negative and shows
                // the ended state.
                endTime = (sdf.parse(eventTime)?.time ?: -1)
                currentTime = System.currentTimeMillis()
                difference = endTime - currentTime
                if (difference < 0) {
                    viewHolder.textEndsIn.text = resources.getString(R.string.ended)
                    viewHolder.linearTimer.visibility = View.GONE
                } else {
                    viewHolder.textEndsIn.text = endsInText
                    viewHolder.linearTimer.visibility = View.VISIBLE
                    // Cancelling first stops a reused row from running two timers that both write
                    // to the same TextView.
                    countDownTimer?.cancel()
                    startCountDownTimer(difference)
                }
            }
        } catch (e: ParseException) {
            viewHolder.textEndsIn.text = resources.getString(R.string.ended)
            viewHolder.linearTimer.visibility = View.GONE
            e.printStackTrace()
        }
    }


    /**
     * The divider is hidden for the last item. Otherwise it is grey or white depending on isGrey.
     */
    fun changeDividerColour(isGrey: Boolean, isLastItem: Boolean) {
        viewHolder.viewDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        if (isGrey)
            viewHolder.viewDivider.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.grey_2
                )
            )
        else
            viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
    }

    /**
     * The ViewHolder has to be built after inflate so that its findViewById calls find the
     * inflated children.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.item_promo_notification, this)
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
        // Read before any timer code changes the label, so it keeps the layout's starting text.
        endsInText = viewHolder.textEndsIn.text

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            // Resumes from the stored end instead of the original length. An end already passed is
            // clamped to 0, so the timer finishes right away and shows the ended state.
            startCountDownTimer(maxOf(timerEndTime - System.currentTimeMillis(), 0L))
        }
    }

    /**
     * Cancelling here stops ticks from reaching a view that is off screen; the timer object is
     * kept so it can be restarted on reattach.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("SetTextI18n")
    fun setData(notificationPojo: NotificationPojo?) {
        viewHolder.textNotificationHeadline.text = notificationPojo?.titleText

        // On API 24 and up the HTML is parsed in compact mode, while older versions use the
        // one-argument call.
        notificationPojo?.content?.let { description ->
            viewHolder.textDescription.text =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        notificationPojo.content!!,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(notificationPojo.content!!)
                }
        }

        // Recent items show the value from getTimeIfBelow24hours, and older ones fall back to the
        // formatted creation date.
        notificationPojo?.createdAt?.let { date ->

            if (Utils.getTimeIfBelow24hours(date) == null)
                viewHolder.textDate.text =
                    Utils.getDateFromTimeStampForNotification(notificationPojo.createdAt)
            else viewHolder.textDate.text =
                Utils.getTimeIfBelow24hours(date)

        }

        handleReadAllClick()

        notificationPojo?.objectTypePojo?.image.let { imageUrl ->
            if (!imageUrl.isNullOrEmpty()) {
                viewHolder.cardImage.visibility = View.VISIBLE
                ImageUtils.setImageByUrl(ctx, viewHolder.imageNotification, imageUrl)
            } else viewHolder.cardImage.visibility = View.GONE
        }

        // Seen items get a white background. Unseen or null items get the pink tint.
        if (notificationPojo?.seen==true){
            viewHolder.promoLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        }else{
            viewHolder.promoLayout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_light_pink_tint))
        }

        // A missing end time shows the ended state directly, so a reused row never keeps the
        // previous item's timer label.
        notificationPojo?.objectTypePojo?.eventTimer.let { eventTime ->
            if (eventTime.isNullOrEmpty()) {
                viewHolder.textEndsIn.text = resources.getString(R.string.ended)
                viewHolder.linearTimer.visibility = View.GONE
            } else startEventTimer(eventTime)
        }

        // The holder is captured so the click reads the adapter position at click time rather than
        // at bind time.
        val holder = viewHolder
        viewHolder.promoLayout.setOnClickListener {

            // The seen event is posted only for unseen items. It carries the id, type and
            // position, unlike the read-all event.
            if (notificationPojo != null && !notificationPojo.seen) {
                EventBus.getDefault().post(
                    MessageEvent(
                        MessageEvent.SEEN_NOTIFICATION,
                        notificationPojo.idNotification,
                        "promo",
                        holder.adapterPosition
                    )
                )
            }
            // A more_info with a non-empty page_type takes priority. The in-app browser opens only
            // when there is none and targetUrl is present.
            if (notificationPojo?.objectTypePojo?.more_info != null &&
                notificationPojo.objectTypePojo?.more_info?.page_type?.isNotEmpty() == true
            ) {
                Utils.handlePromoRedirection(ctx, notificationPojo.objectTypePojo?.more_info!!)
            } else {
                if (!notificationPojo?.objectTypePojo?.targetUrl.isNullOrEmpty()) {
                    InAppBrowserActivity.start(
                        ctx,
                        notificationPojo?.objectTypePojo?.targetUrl.toString(),
                        "Shop by Example Co"
                    )
                }
            }
        }
    }

    /**
     * Passing false for enable disables the included view and hides its clear text. Passing true
     * leaves both as they already are.
     */
    fun visibleReadAllView(visibility: Int, enable: Boolean) {
        viewHolder.includeNotifView.visibility = visibility
        if (!enable) {
            viewHolder.includeNotifView.isEnabled = false
            viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).visibility =
                View.GONE
        }
    }

}
