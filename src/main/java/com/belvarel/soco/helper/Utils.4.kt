package com.belvarel.soco.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.Spanned
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.landingpage.EventTimer
import com.belvarel.soco.utils.EventType
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import s6.g_2
import z6.b_2

object Utils {

    /**
     * Takes epoch seconds, not millis. A timestamp in the future gives a negative difference and
     * shows label_now. A month counts as 30 days (2592000 s), so 90 days reads "3" months.
     */
    private fun timestampToText(timestamp: Long): String {
        val ctx = BaseApplication.getInstance().applicationContext
        var result: String
        val timeDiff = System.currentTimeMillis() / 1000 - timestamp

        if (timeDiff < 60) {
            result = ctx.getString(R.string.label_now)
        } else if (timeDiff < 3600) {
            result = "${Math.floor(timeDiff / 60.0).toInt()} ${ctx.getString(R.string.label_minutes)}"
        } else if (timeDiff < 86400) {
            result = "${Math.floor(timeDiff / 3600.0).toInt()} ${ctx.getString(R.string.label_hour)}"
        } else if (timeDiff < 2592000) {
            result = "${Math.floor(timeDiff / 86400.0).toInt()} ${ctx.getString(R.string.label_day)}"
        } else if (timeDiff < 2592000 * 365) {
            result = "${Math.floor(timeDiff / 2592000.0).toInt()} ${ctx.getString(R.string.label_month)}"
        } else {
            result = "${Math.floor(timeDiff / (2592000.0 * 365.0)).toInt()} ${ctx.getString(R.string.label_year)}"
        }
        return result
    }


    /**
     * Same buckets as timestampToText, in compact form: 45 s gives "45s", 7200 s gives "2h".
     */
    private fun timestampToShortText(timestamp: Long): String {
        val ctx = BaseApplication.getInstance().applicationContext
        var result: String
        var timeDiff = System.currentTimeMillis() / 1000 - timestamp
        // Clamped so a timestamp slightly in the future shows "0s" instead of a negative count.
        if (timeDiff < 0) timeDiff = 0

        if (timeDiff < 60) {
            // The literal suffixes are used only when the context is null.
            result = "${timeDiff}${ctx?.getString(R.string.second_short) ?: "s"}"
        } else if (timeDiff < 3600) {
            result = "${Math.floor(timeDiff / 60.0).toInt()}${ctx?.getString(R.string.minute_short) ?: "m"}"
        } else if (timeDiff < 86400) {
            result = "${Math.floor(timeDiff / 3600.0).toInt()}${ctx?.getString(R.string.hour_short) ?: "h"}"
        } else if (timeDiff < 2592000) {
            result = "${Math.floor(timeDiff / 86400.0).toInt()}${ctx?.getString(R.string.day_short) ?: "d"}"
        } else if (timeDiff < 2592000 * 365) {
            val month = Math.floor(timeDiff / 2592000.0).toInt()

            // Months of 12 or more are shown as whole years: 400 days is 13 months, which prints
            // "1y".
            result = if (month > 11){
                "${month / 12}${ctx?.getString(R.string.year_short) ?: "y"}"
            }else{
                "$month${ctx?.getString(R.string.month_short) ?: "mo"}"
            }

        } else {
            result = "${Math.floor(timeDiff / (2592000.0 * 365.0)).toInt()}${ctx?.getString(R.string.year_short) ?: "y"}"
        }
        return result
    }

    /**
     * Numbering starts at 1 = Monday. Any value outside 1..6, including 0 and 7, falls through to
     * Sunday.
     */
    private fun translateWeekDays(dayOfWeek: Int): String {
        val ctx = BaseApplication.getInstance().applicationContext
        return when (dayOfWeek) {
            1 -> ctx.getString(R.string.monday)
            2 -> ctx.getString(R.string.tuesday)
            3 -> ctx.getString(R.string.wednesday)
            4 -> ctx.getString(R.string.thursday)
            5 -> ctx.getString(R.string.friday)
            6 -> ctx.getString(R.string.saturday)
            else -> ctx.getString(R.string.sunday)
        }
    }


    fun String.asHtml(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun timeReadable(time: String): String? {
        var newDate: String
        try {
            // Swapping the ISO "T" lets the space-separated pattern parse. Anything after the
            // seconds, such as millis or a "Z", is left unparsed and ignored.
            val reformattedStr: String = time.replace("T", " ")
            val spf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
            val date = spf.parse(reformattedStr)
            // The pattern is changed on the same formatter, so output and input share Locale.ROOT.
            spf.applyPattern("d MMMM  yyyy")
            newDate = spf.format(date!!)
        } catch (e: ParseException) {
            return null
        }
        return newDate
    }

    /**
     * Reads a "dd/MM/yy" string and writes it back in the ISO UTC pattern. Returns "" when parsing
     * fails.
     */
    fun formatDateToTimeStamp(dateStr: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        val outputFormat = SimpleDateFormat("dd/MM/yy", Locale.ROOT)
        outputFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date = outputFormat.parse(dateStr)
            if(date != null)return inputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun checkIfTimeGreaterThanParticularHour(givenTime: String, hours: Int): Boolean? {
        // Hours converted to milliseconds: 24 gives 86,400,000.
        val TWENTY_FOUR_HOURS : Long = hours * 60 * 60 * 1000L
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val outputFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
        return try {
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val cal = inputFormat.parse(givenTime)
            val currentTime = System.currentTimeMillis()
            val chatTime = cal?.time

            val passedTime = currentTime - chatTime!!
            // abs() makes times in the future count the same as times in the past.
            return abs(passedTime) > TWENTY_FOUR_HOURS
        }catch (e: java.text.ParseException){
            e.printStackTrace()
            // Null, not false, signals an unparseable time, so callers must handle three states.
            null;
        }
    }

    /**
     * Case-insensitive membership test. An empty list returns false.
     */
    fun checkIfMatches(params: ArrayList<String>, name: String): Boolean {
        for (item in params) {
            if (item.equals(name,true)) {
                return true
            }
        }
        return false
    }

    fun formatValidAt(createdAt: String?,fullMonth:Boolean,extraHour:Int): String {

            if (createdAt != null) {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // This parse is outside the try below, so an input that doesn't match throws
                // ParseException to the caller.
                val mDate = dateFormat.parse(createdAt)
                dateFormat.timeZone = TimeZone.getDefault()

                if (mDate != null) {
                    val formattedDate = dateFormat.format(mDate)
                    val date = dateFormat.parse(formattedDate)
                    if (date != null) {
                        val outputFormat: DateFormat = if (BaseApplication.getPrefHelper().isCountryVN()) {
                            SimpleDateFormat("dd/MM/yyyy, HH:mm",Locale.ROOT)
                        } else {
                            SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.ROOT)
                        }
                        try {
                            val cal: Calendar = Calendar.getInstance()
                            cal.setTime(date)
                            // extraHour is applied in the device zone after conversion from UTC. A
                            // negative value moves the time back.
                            cal.add(Calendar.HOUR_OF_DAY, extraHour)

                            return if (BaseApplication.getPrefHelper().isCountryVN()) {
                                outputFormat.format(cal.time)

                            } else {
                               val data= outputFormat.format(cal.time)
                                // "dd-MM-yyyy, HH:mm" splits on '-' into day, month number and
                                // "yyyy, HH:mm". The month number is then swapped for a name, and
                                // the time stays attached to the year part.
                                val dataText= data.split("-").toTypedArray()
                                val month=if(fullMonth){
                                    getMonthStr(dataText[1])
                                }else{
                                    getMonthStrVoucher(dataText[1])
                                }


                                return "${dataText[0]} ${month} ${dataText[2]}"

                            }

                        } catch (e: ParseException) {
                            return ""
                        }
                    }
                }
            }

        return ""
    }

    fun formatValidAtFullMonth(createdAt: String?): String {

        if (createdAt != null) {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A non-matching input throws ParseException from here. The catch below does not cover
            // it.
            val mDate = dateFormat.parse(createdAt)
            dateFormat.timeZone = TimeZone.getDefault()

            if (mDate != null) {
                val formattedDate = dateFormat.format(mDate)
                val date = dateFormat.parse(formattedDate)
                if (date != null) {
                    val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.ROOT)
                    try {
                        val data= outputFormat.format(date)
                        val dataText= data.split("-").toTypedArray()
                        val month=getMonthStr(dataText[1])

                        return "${dataText[0]} ${month} ${dataText[2]}"

                    } catch (e: ParseException) {
                        return ""
                    }
                }
            }
        }

        return ""
    }

    /**
     * Opaque ARGB colours: 0xFFFFFFFF is white and 0xFF000000 is black.
     */
    private const val WHITE = -0x1
    private const val BLACK = -0x1000000
    @Throws(WriterException::class)
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat?, img_width: Int, img_height: Int): Bitmap? {
        if (contents == null) return null
        val result: b_2
        try {
            val charSet: String? = guessAppropriateEncoding(contents)
            // The hint map exists only when an encoding was guessed. Otherwise null hints are
            // passed.
            val hintMap = charSet?.let { EnumMap<EncodeHintType, Any>(EncodeHintType::class.java) }
            if (charSet != null) {
                hintMap!!.put(EncodeHintType.CHARACTER_SET, charSet)
            }
            result = g_2().a(contents, format, img_width, img_height, hintMap)

        } catch (iae: IllegalArgumentException) {
            // An IllegalArgumentException yields null, while WriterException propagates to the
            // caller.
            return null
        }
        val width = result.k()
        val height = result.h()
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Row-major layout that matches the stride of width passed to setPixels.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.e(x, y)) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    fun findByExpertLevel(expertLevelName: String?): String{
        if(expertLevelName!=null)
        return when(expertLevelName){
            "content_creator"->BaseApplication.getContext()?.resources?.getString(R.string.content_creater) ?: ""
            "medical_doctor"->BaseApplication.getContext()?.resources?.getString(R.string.medical_doctor) ?: ""
            "hair_stylist"->BaseApplication.getContext()?.resources?.getString(R.string.hair_stylist)?:""
            "aesthetic_doctor"->BaseApplication.getContext()?.resources?.getString(R.string.aesthetic_doctor)?:""
            "beauty_editors"->BaseApplication.getContext()?.resources?.getString(R.string.beauty_editors)?:""
            "dermatologist"-> BaseApplication.getContext()?.resources?.getString(R.string.dermatologist) ?:""
            "makeup_artist"-> BaseApplication.getContext()?.resources?.getString(R.string.makeup_artist) ?:""
            else->  expertLevelName ?: ""
        }
        else{
            return ""
        }
    }
    fun checkIsFreshAccount():Boolean{
        val data =
            BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")
        if (data != null && data.isNotEmpty()) {
            val gson = Gson()
            val profile: UserPojoNew? =
                gson.fromJson(data, UserPojoNew::class.java)
            if (profile != null) {
                val currentTime = Calendar.getInstance().timeInMillis
                // With no parseable created_at the time is 0, so the account counts as old. A
                // created_at in the future gives a negative diff and counts as fresh.
                val date = getDateObjectFromTimeStamp(profile.created_at)?.time ?: 0L
                val diff = currentTime - date
                val dayCount = TimeUnit.MILLISECONDS.toDays(diff)
                // The bound is inclusive: exactly 30 whole days still counts as fresh.
                return dayCount<=30
            }
        }
    return false
    }

    fun checkNotificationEnable(ctx: Context?):Boolean{
        // A null ctx throws here.
        val notificationManager = NotificationManagerCompat.from(ctx!!)
        return notificationManager.areNotificationsEnabled()
    }

    fun addEventReminderCalender(ctx: Context, eventTimer: EventTimer){
        val title=eventTimer.title
        val beginN=convertDateToMilliSec(eventTimer.date_from)
        val timeN=convertDateToMilliSec(eventTimer.date_to)
        val description=eventTimer.description
        // The intent is sent only when both dates convert to millis. Otherwise nothing happens.
        if(beginN!=null&&timeN!=null){
            val intentCeu = Intent(Intent.ACTION_EDIT)
            intentCeu.type = "vnd.android.cursor.item/event"
            intentCeu.putExtra("beginTime", beginN)
            intentCeu.putExtra("allDay", false)
            intentCeu.putExtra("endTime", timeN)
            intentCeu.putExtra("title", title)
            intentCeu.putExtra("minutes", 10)
            intentCeu.putExtra("description", description)
            // startActivity throws ActivityNotFoundException when no app handles the calendar edit
            // intent.
            ctx.startActivity(intentCeu)

        }
    }
    @Throws(ParseException::class)
    fun checkTimeToEventType(startDateTime: String,endDateTime:String): EventType? {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ROOT)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // These parses are outside the try, so bad input throws, as declared by @Throws.
        val dateStart = formatter.parse(startDateTime)
        val dateEnd = formatter.parse(endDateTime)

        try {
            formatter.timeZone = TimeZone.getDefault()
            val eventStartLocal= dateStart?.let { formatter.format(it) }
            val eventEndLocal= dateEnd?.let { formatter.format(it) }
            val startDate = eventStartLocal?.let { formatter.parse(it) } as Date
            val endDate= eventEndLocal?.let { formatter.parse(it) } as Date
            // getFullTimestamp() must produce the same pattern. If it doesn't, the ParseException
            // is caught and the result is EVENT_INACTIVE.
            val systemTime = formatter.parse(getFullTimestamp()) as Date
            // Whole hours, truncated: 24 h 59 min gives 24, which still counts as less than 24.
            val timeDiff = (startDate.time - systemTime.time) / (60 * 60 * 1000)
            // inactive once the end is reached, active once the start is reached
            return if (systemTime != endDate && !systemTime.after(endDate)) {
                if (systemTime != startDate && systemTime.before(startDate)) {
                    if(timeDiff >24){
                        // Measured against the real clock rather than systemTime. Seven or more
                        // whole days before the start means "coming soon".
                        val timeDiffDay = abs(startDate.time - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)
                        if(timeDiffDay >=7){
                            EventType.EVENT_COMMING_SOON
                        }else{
                            EventType.EVENT_MORE_24
                        }
                    }else{
                        EventType.EVENT_LESS_24
                    }
                } else {
                    EventType.EVENT_ACTIVE
                }
            }else{
                EventType.EVENT_INACTIVE
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return EventType.EVENT_INACTIVE
    }

    fun clearCampaignDataId(){
        val companion = BaseApplication

        companion.getPrefHelper().deletePreferenceByName("utm_source")
        companion.getPrefHelper().deletePreferenceByName("utm_medium")
        companion.getPrefHelper().deletePreferenceByName("utm_campaign")
        companion.getPrefHelper().deletePreferenceByName("affiliate_code")
        companion.getPrefHelper().deletePreferenceByName("aff_sid")
        companion.getPrefHelper().deletePreferenceByName("save_date")
        companion.getPrefHelper().deletePreferenceByName("campaign_name")
    }
    fun clearCampaignDataVn(){
        val companion = BaseApplication

        companion.getPrefHelper().deletePreferenceByName("utm_source")
        companion.getPrefHelper().deletePreferenceByName("utm_medium")
        companion.getPrefHelper().deletePreferenceByName("utm_campaign")
        companion.getPrefHelper().deletePreferenceByName("affiliate_code")
        companion.getPrefHelper().deletePreferenceByName("aff_sid")
        companion.getPrefHelper().deletePreferenceByName("save_date")
        companion.getPrefHelper().deletePreferenceByName("campaign_name")
    }

    fun clearApiData(){
        ApiOfflineUtility.clearParticularApiOffline("Updateapi")
    }

    /**
     * 160 dpi is the baseline density: at 480 dpi the factor is 3, so 10 dp becomes 30 px.
     */
    fun convertDpToPixel(ctx: Context, dp: Float): Float {
        return dp * (ctx.resources
            .displayMetrics.densityDpi / 160f)
    }
}
