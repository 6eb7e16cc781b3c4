/*
 * Shows countdown banners in a RecyclerView. Each row loads its image, reads an end date from its
 * banner, and runs a one-second CountDownTimer that writes day, hour, minute and second digits
 * into eight text views. counterStart and setTimerText write only through the shared viewHolder
 * field. So binding, attaching and every timer callback first point that field at the row they
 * serve. Each holder keeps its own timer and end date: detaching cancels the timer, and
 * reattaching restarts it from the time left. Tapping the image either adds a calendar reminder or
 * opens a screen chosen by the banner's page type.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.view.TextViewBrandon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Banner list where each bound row runs its own CountDownTimer, which writes into the holder it
 * was started for.
 */
class CustomCountAdapter(
        private val ctx: Context,
        private val bannerMini: ArrayList<Banner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The timer started most recently; each row also keeps its own in its ViewHolder, and
     * counterStart cancels that row's previous one before starting the next.
     */
    private var countDown: CountDownTimer? = null
    /**
     * The row that counterStart, startCountDownOfTimer and setTimerText act on. It is lateinit, so
     * a bind or attach must set it before any of them runs.
     */
    private lateinit var viewHolder: ViewHolder

    /**
     * Call this only after viewHolder points at the target row. The remaining time is measured
     * from now, so a restart after reattach resumes the countdown instead of beginning it again.
     * Storing endDate is what lets the attach listener do that.
     */
    private fun counterStart(eventDate: Date) {
        viewHolder.countDown?.cancel()
        viewHolder.endDate = eventDate
        startCountDownOfTimer(eventDate.time - System.currentTimeMillis())
    }

    private fun setCountDownTimer(opsDateInString: String?) {
        // The pattern expects a weekday and month name, day, year, 24-hour time and a zone name.
        // Locale.ENGLISH makes the names parse the same whatever the device language.
        val utcFormatter = SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss zzz", Locale.ENGLISH)
        utcFormatter.timeZone = TimeZone.getTimeZone("UTC")
        try {
            // A null date starts no timer; blank text throws ParseException.
            val eventDate = opsDateInString?.let { utcFormatter.parse(it) }
            if (eventDate != null) {
                // re-read the date through the device time zone
                utcFormatter.timeZone = TimeZone.getDefault()
                val dateInString = utcFormatter.format(eventDate)
                utcFormatter.parse(dateInString)?.let {
                    counterStart(it)
                }
            }
        } catch (e: ParseException) {
            // Unparsable text is only logged, and the views keep the zeros written at bind.
            e.printStackTrace()
        }

    }

    /**
     * Splits the remaining time into whole days, hours within the day, minutes within the hour and
     * seconds within the minute. For 90,061,000 ms: mins is 1501, days is 1 and hours is 25. Then
     * min is 1501 - 1500 = 1, sec is 90061 - 90060 = 1, and the hour pair is 25 - 24 = 1, so every
     * unit shows "01".
     */
    private fun setTimerText(millisUntilFinished: Long) {
        val mins: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val days: Long = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val min = mins - TimeUnit.HOURS.toMinutes(hours)
        val sec =
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(mins)
        val dayFormated = String.format("%02d", days)
        // hours left within the current day
        val hoursFormat = String.format("%02d", hours - TimeUnit.DAYS.toHours(days))
        val minuteFormat = String.format("%02d", min)
        val secondFormat = String.format("%02d", sec)

        // Each string, padded to at least two digits, is split into its first and second
        // characters, one per text view. Zero gives "00" everywhere.
        viewHolder.dayText1.text = dayFormated[0].toString()
        viewHolder.dayText2.text = dayFormated[1].toString()
        viewHolder.hourTimeText1.text = hoursFormat[0].toString()
        viewHolder.hourTimeText2.text = hoursFormat[1].toString()
        viewHolder.minTimeText.text = minuteFormat[0].toString()
        viewHolder.minTimeText1.text = minuteFormat[1].toString()
        viewHolder.secTimeText.text = secondFormat[0].toString()
        viewHolder.secTimeText1.text = secondFormat[1].toString()
    }

    /**
     * The holder is captured locally because later binds overwrite the shared viewHolder field.
     * Each callback points the field back at this row before writing. A past end date gives a
     * length of zero or less, and CountDownTimer then calls onFinish at once, showing zeros.
     */
    private fun startCountDownOfTimer(dateInMillisecond: Long) {
        val holder = viewHolder
        countDown = object : CountDownTimer(dateInMillisecond, 1000) {
            override fun onFinish() {
                viewHolder = holder
                setTimerText(0L)
            }

            override fun onTick(timeLeft: Long) {
                viewHolder = holder
                setTimerText(timeLeft)
            }
        }.start()
        // The timer is kept on the holder so that a rebind, a detach or the next counterStart can
        // cancel this exact timer.
        holder.countDown = countDown
    }

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The shared field is set first because setTimerText and counterStart, called below, write
        // through it.
        viewHolder = holder as ViewHolder
        if (bannerMini[position] != null) {
            ImageUtils.showImageWithCustomPlaceHolder(ctx,
                    viewHolder.imgBanner,
                    bannerMini[position].image.mobile,
                    R.drawable.ic_default_product_2)
            val opsDate =
                    bannerMini[position].more_info?.countdown_end_date?.trim()
            // Each bind stops this row's timer and restarts it with this banner's end date.
            viewHolder.countDown?.cancel()
            viewHolder.countDown = null
            viewHolder.endDate = null
            setTimerText(0L)
            // A null or unparsable date leaves endDate null and the digits at zero, so the attach
            // listener restarts nothing for this row.
            setCountDownTimer(opsDate)
            // The listener captures this bind's position, and each tap reads the banner at that
            // index.
            viewHolder.imgBanner.setOnClickListener {
                // An enabled event timer takes priority: the tap only adds a calendar reminder and
                // skips all navigation.
                if (bannerMini[position].more_info?.event_timer != null && bannerMini[position].more_info?.event_timer!!.enable) {
                    bannerMini[position].more_info?.event_timer?.let {
                        Utils.addEventReminderCalender(ctx, it)
                    }
                } else {
                    // The intent targets the brand profile screen and is used only by the
                    // manufacturer and show_product branches. The show_product branch switches its
                    // target class.
                    val activityIntent =
                            Intent(ctx, ShopBrandProfileActivity::class.java)
                    when (bannerMini[position].more_info?.mobile_apps_link?.page_type) {
                        /**
                         * banner condition if landing_page
                         */
                        "landing_page" -> {
                            // value_type is forced non-null, so tapping a landing_page banner
                            // without it throws NullPointerException. The promo, category and
                            // egift branches force it the same way.
                            LandingPageActivities.start(
                                    ctx,
                                    bannerMini[position].more_info?.mobile_apps_link?.value_type!!
                            )
                        }
                        /**
                         * banner condition if product by manufacturer
                         */
                        "product_by_manufacturer" -> {
                            activityIntent.putExtra(
                                    "ARG_BRAND_ID",
                                    bannerMini[position].more_info?.mobile_apps_link?.value_type
                            )
                            ctx.startActivity(activityIntent)
                        }
                        /**
                         * banner condition if product by promo category
                         */
                        "product_by_promo_category" -> {
                            CategoryPromoActivity.start(
                                    ctx,
                                    bannerMini[position].more_info?.mobile_apps_link!!
                                            .value_type!!,
                                    bannerMini[position].url
                            )
                        }
                        /**
                         * banner condition if product by campaign / great mission
                         */
                        "great_mission_landing_page" -> {
                            Utils.openCampaignPage(
                                    ctx,
                                    bannerMini[position].more_info?.code,
                                    bannerMini[position].url
                            )


                        }
                        /**
                         * banner condition if egift
                         */
                        "egift" -> {
                            // value_type must be decimal integer text; Integer.valueOf throws
                            // NumberFormatException otherwise.
                            EGiftCardContainerActivity.start(
                                    ctx,
                                    Integer.valueOf(bannerMini[position].more_info?.mobile_apps_link?.value_type!!)
                            )
                        }
                        /**
                         * banner condition if show_product
                         */
                        "show_product" -> {
                            activityIntent.setClass(ctx, ProductDetailActivity::class.java)
                            activityIntent.putExtra(
                                    "product_id",
                                    bannerMini[position].more_info?.mobile_apps_link?.value_type
                            )
                            ctx.startActivity(activityIntent)
                        }
                        /**
                         * banner condition if product by category
                         */
                        "product_by_category" -> {
                            CategoryPromoActivity.start(
                                    ctx,
                                    bannerMini[position].more_info?.mobile_apps_link!!
                                            .value_type!!,
                                    bannerMini[position].url
                            )
                        }

                    }
                    // This check runs after the when. Only a banner with no page type and a
                    // non-empty url opens the in-app browser. A page type that matches no branch
                    // does nothing.
                    if (bannerMini[position].more_info?.mobile_apps_link?.page_type.isNullOrEmpty() &&
                            bannerMini[position].url.isNotEmpty()
                    ) {
                        InAppBrowserActivity.start(ctx, bannerMini[position].url, "Example Shop")
                    }
                }
            }

        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.countdownbanner, parent, false)
            )

    /**
     * The class is inner so that its attach listener can reach the adapter's viewHolder field and
     * counterStart.
     */
    inner class ViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        val dayText1: TextViewBrandon = itemView.findViewById(R.id.DayText1)
        val dayText2: TextViewBrandon = itemView.findViewById(R.id.DayText2)
        val hourTimeText1: TextViewBrandon = itemView.findViewById(R.id.hourtimeText1)
        val hourTimeText2: TextViewBrandon = itemView.findViewById(R.id.hourtimeText2)
        val minTimeText: TextViewBrandon = itemView.findViewById(R.id.mintimeText)
        val minTimeText1: TextViewBrandon = itemView.findViewById(R.id.mintimeText1)
        val secTimeText: TextViewBrandon = itemView.findViewById(R.id.sectimeText)
        val secTimeText1: TextViewBrandon = itemView.findViewById(R.id.sectimeText1)
        // The timer running for this row. It is replaced on each start and cancelled and cleared
        // on every bind.
        var countDown: CountDownTimer? = null
        // The end date of this row's countdown. It is null when the banner gives none, which keeps
        // the attach listener idle.
        var endDate: Date? = null

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Restarting from the stored end date makes the digits account for the time
                    // passed while the row was off screen.
                    endDate?.let {
                        viewHolder = this@ViewHolder
                        counterStart(it)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // This only stops the ticks; endDate stays for the next attach.
                    countDown?.cancel()
                }
            })
        }
    }
}
