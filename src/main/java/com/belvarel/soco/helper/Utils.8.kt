package com.belvarel.soco.helper

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formatting helpers for dates, prices, points and month names, plus the journal query filters.
 */
object Utils {

    fun getFont(ctx: Context?, fontId: Int?): Typeface? {
        var typeface: Typeface? = null

        try {
            val requiredVersion = 11L
            // Falls back to sans-serif when ctx or fontId is null or the Google Play services
            // version code is below 11. If that package is not installed, the lookup throws and
            // the outer catch leaves the result null.
            if (ctx != null && fontId != null &&
                PackageInfoCompat.getLongVersionCode(
                    ctx.packageManager.getPackageInfo("com.google.android.gms", 0)
                ) >= requiredVersion
            ) {
                try {
                    typeface = ResourcesCompat.getFont(ctx, fontId)
                } catch (e: Resources.NotFoundException) {
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                } catch (e: RuntimeException) {
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                } catch (e: Exception) {
                    typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                }
            } else {
                typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
        } catch (e: Exception) {
            // package lookup failed: no typeface is returned
        }
        return typeface
    }

    /**
     * A null timeStamp throws from the !! because only ParseException is caught. Unparseable input
     * returns "".
     */
    fun getFormatedDateTime(timeStamp: String?, format: String): String {
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var outputFormat = SimpleDateFormat(format, Locale.ROOT)
        try {
            //Converting the input String to Date
            val date: Date = serverFormat.parse(timeStamp!!)!!
            //Changing the format of date and storing it in String
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getFormattedColorPrice(ctx: Context, data: String): SpannableString {
        // Without a ".", indexOf gives -1 and the colour starts at 0, so the whole string is
        // coloured. With "Rp 10.000" only "000" is coloured.
        val firstWord = data.indexOf(".")

        val finalString = SpannableString(data)
        finalString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.dark_pink2)), firstWord + 1, data.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return finalString
    }

    fun getFormattedEarnedPoints(ctx: Context, orderSource: String?, earnedPnt: Int?): SpannableString {
        val earnedPoints = earnedPnt ?: 0
        if (orderSource.isNullOrEmpty() || !orderSource.equals(ctx.resources.getString(R.string.freebies_order_small), true)) {
            val selamatKamu = ctx.resources.getString(R.string.Selamat_kamu)
            val dariPesanan = ctx.resources.getString(R.string.dari_pesanan_ini)
            val finalColoredContent = "$selamatKamu $earnedPoints   $dariPesanan"

            val dapatkanTambahan = ctx.resources.getString(R.string.dapatkan_tambahan)
            val pntReward = 20
            val trustedReviewCreate = ctx.resources.getString(R.string.dengan_membuat_trusted) + " " + ctx.resources.getString(R.string.review_dari)
            val finalColorSmall = "$dapatkanTambahan $pntReward   $trustedReviewCreate"


            val finalContent = "$finalColoredContent $finalColorSmall"
            val customFontType = getFont(ctx, R.font.lato_bold_xml)
            val coinIcon = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
            val coinIcon2 = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
            val finalString = SpannableString(finalContent)
            // The template puts three spaces after the points: the icon replaces the middle one
            // and the outer two pad it. With a 3-character selamatKamu and 150 points, "Abc 150
            // …" has digits at 4..6, so the icon sits at 8..9. Changing the spacing in
            // finalColoredContent shifts every offset below.
            finalString.setSpan(
                coinIcon,
                selamatKamu.length + earnedPoints.toString().length + 2,
                (selamatKamu.length + earnedPoints.toString().length + 3),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // finalColorSmall starts at finalColoredContent.length + 1 because of the joining
            // space, so this is its own middle space (dapatkanTambahan.length + digits + 2) moved
            // by that start.
            finalString.setSpan(
                coinIcon2,
                (finalColoredContent.length + dapatkanTambahan.length + pntReward.toString().length + 3),
                (finalColoredContent.length + dapatkanTambahan.length + pntReward.toString().length + 4),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (customFontType != null) {
                // Bolds exactly the earned-points digits, from just after the space following
                // selamatKamu.
                finalString.setSpan(
                    CustomTypefaceSpan("", customFontType),
                    selamatKamu.length + 1,
                    selamatKamu.length + 1 + earnedPoints.toString().length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Covers the reward digits of the second sentence along with the space just before
                // them.
                finalString.setSpan(
                    CustomTypefaceSpan("", customFontType),
                    (finalColoredContent.length + dapatkanTambahan.length + 1),
                    (finalColoredContent.length + dapatkanTambahan.length + 2 + pntReward.toString().length),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return finalString

        } else {
            val selamatKamu = ctx.resources.getString(R.string.selamat_text1)

            val earnedPoints = 20
            val selamatKamu2 = ctx.resources.getString(R.string.selamat_text2)
            val finalColoredContent = "$selamatKamu $earnedPoints   $selamatKamu2"
            val customFontType = getFont(ctx, R.font.lato_bold_xml)
            val coinIcon = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
            val finalString = SpannableString(finalColoredContent)
            // Same middle-of-three-spaces placement as the non-freebies branch, with the fixed 20
            // points.
            finalString.setSpan(
                coinIcon,
                selamatKamu.length + earnedPoints.toString().length + 2,
                (selamatKamu.length + earnedPoints.toString().length + 3),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (customFontType != null) {
                finalString.setSpan(
                    CustomTypefaceSpan("", customFontType),
                    selamatKamu.length + 1,
                    selamatKamu.length + 1 + earnedPoints.toString().length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return finalString
        }

    }

    fun getFormattedTrustedPoints(ctx: Context): SpannableString {
        var trustedReviewCreate = ctx.resources.getString(R.string.review_trusted)
        val dapatkanTambahan = ctx.resources.getString(R.string.dapatkan_tambahan_1)
        val pntReward = 20
        val finalColoredContent = "$dapatkanTambahan $pntReward   ${ctx.resources.getString(R.string.untuk_setiap_trusted_review_yang_kamu_buat)}"
        val customFontType = getFont(ctx, R.font.lato_bold_xml)
        val coinIcon = VerticalImageSpan(ctx, R.drawable.ic_sp_small)
        val finalString = SpannableString(finalColoredContent)
        // Same layout as the earned-points text: the icon replaces the middle of the three spaces
        // after the reward.
        finalString.setSpan(
            coinIcon,
            (dapatkanTambahan.length + pntReward.toString().length + 2),
            (dapatkanTambahan.length + pntReward.toString().length + 3),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        if (customFontType != null) {
            finalString.setSpan(
                CustomTypefaceSpan("", customFontType),
                dapatkanTambahan.length + 1,
                dapatkanTambahan.length + 1 + pntReward.toString().length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The trusted-review phrase is bolded only for the ID country setting, located by text
            // search in the built string.
            if (BaseApplication.prefHelper.isCountryID()) {
                val indexBold = finalColoredContent.indexOf(trustedReviewCreate)
                finalString.setSpan(
                    CustomTypefaceSpan("", customFontType),
                    indexBold,
                    indexBold + trustedReviewCreate.length + 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return finalString
    }

    fun getFullTimestamp(): String {
        // The 'Z' is a literal character, not an offset. The digits are the device's local time.
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        serverFormat.timeZone = TimeZone.getDefault()
        val currentClientTimeStampInServerFormat = serverFormat.format(Date())
        return currentClientTimeStampInServerFormat
    }

    fun getGenderParameter(gender: String?): String {
        // A null gender matches neither branch and gives "".
        return if (gender.equals("male", true)) {
            "m"
        } else if (gender.equals("female", true)) {
            "f"
        } else ""
    }

    fun getImageUri(inContext: Context?, inImage: Bitmap?): Uri? {
        return try {
            // Any failure while inserting or parsing gives null instead of throwing.
            val path = MediaStore.Images.Media.insertImage(inContext?.contentResolver, inImage, "Title", null)
            Uri.parse(path)
        } catch (e: Exception) {
            null
        }
    }

    fun getIndoDateFromTimeStamp(timeStamp: String?, isFullMonth: Boolean): String {
        if (timeStamp == null || timeStamp.isEmpty()) {
            return ""
        }
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val outputFormat = if (isFullMonth) SimpleDateFormat("dd-MM-yyyy", Locale.ROOT) else SimpleDateFormat("d-MM-yyyy", Locale.ROOT)
        var dateOutPutToSend1 = ""

        try {
            //Converting the input String to Date
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = serverFormat.parse(timeStamp)!!

            //Changing the format of date and storing it in String
            val dateOutPutToSend = outputFormat.format(date)
            // The "-" split depends on the output pattern. A 5th of March becomes "05-03-yyyy"
            // when isFullMonth is true (getMonthStr) and "5-03-yyyy" otherwise
            // (getMonthStrVoucher).
            val listValues = dateOutPutToSend.split("-").toTypedArray()
            dateOutPutToSend1 =
                if (isFullMonth) "${listValues[0]} ${getMonthStr(listValues[1])} ${listValues[2]}" else "${listValues[0]} ${getMonthStrVoucher(listValues[1])} ${listValues[2]}"
            return dateOutPutToSend1
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getJournalPostFilter(data: Intent?, queryMap: HashMap<String, String>, journalFilterType: JournalFilterType? = null): HashMap<String, String> {
        var queryMapTemp = queryMap
        // A null journalFilterType returns the map untouched. Either filter type requires non-null
        // data.
        when (journalFilterType) {
            JournalFilterType.POLLING -> {
                queryMapTemp = getPollingQueryMap(data!!, queryMapTemp)
                // For polling, the default polling search query is applied after the intent
                // filters.
                queryMapTemp = getPollingSearchQueryDefault(queryMapTemp)
            }
            JournalFilterType.DEFAULT -> {
                queryMapTemp = getDefaultQueryMap(data!!, queryMapTemp)
            }
        }
        return queryMapTemp
    }

    fun getJournalPostSearchQuery(searchText: String?, queryMap: HashMap<String, String>, journalFilterType: JournalFilterType? = null): HashMap<String, String> {
        var queryMapTemp = queryMap
        when (journalFilterType) {
            JournalFilterType.POLLING -> {
                queryMapTemp = getPollingSearchQuery(searchText, queryMapTemp)
            }
            JournalFilterType.DEFAULT -> {
                queryMapTemp = getDefaultSearchQuery(searchText, queryMapTemp)
            }
        }
        return queryMapTemp
    }

    fun getLastThreeDigitOfNumber(phoneNumber: String): String {
        val output =
            if (phoneNumber.length >= 3) {
                phoneNumber.substring(phoneNumber.length - 3)
            } else {
                ""
            }

        return output
    }

    fun getLastWordUsingSubString(input: String): String {
        // With no "/", lastIndexOf is -1 and the whole input is returned. A trailing "/" returns
        // "".
        val lastIndex = input.lastIndexOf("/")
        val output = input.substring(lastIndex + 1)
        return output
    }

    fun getMonthStr(month: String?): String {
        val ctx = BaseApplication.instance.applicationContext
        // Expects a zero-padded two-digit month such as "03". "3" or null falls to "".
        return when (month) {
            "01" -> {
                ctx.getString(R.string.jan)
            }
            "02" -> {
                ctx.getString(R.string.feb)
            }
            "03" -> {
                ctx.getString(R.string.mar)
            }
            "04" -> {
                ctx.getString(R.string.apr)
            }
            "05" -> {
                ctx.getString(R.string.mei)
            }
            "06" -> {
                ctx.getString(R.string.jun)
            }
            "07" -> {
                ctx.getString(R.string.jul)
            }
            "08" -> {
                ctx.getString(R.string.aug)
            }
            "09" -> {
                ctx.getString(R.string.sep)
            }
            "10" -> {
                ctx.getString(R.string.okt)
            }
            "11" -> {
                ctx.getString(R.string.nov)
            }
            "12" -> {
                ctx.getString(R.string.des)
            }
            else -> ""
        }
    }

    fun getMonthStrVoucher(month: String): String {
        val ctx = BaseApplication.instance.applicationContext
        // Same two-digit key as getMonthStr, but resolves the long month names.
        return when (month) {
            "01" -> {
                ctx.getString(R.string.January)
            }
            "02" -> {
                ctx.getString(R.string.February)
            }
            "03" -> {
                ctx.getString(R.string.March)
            }
            "04" -> {
                ctx.getString(R.string.April)
            }
            "05" -> {
                ctx.getString(R.string.May)
            }
            "06" -> {
                ctx.getString(R.string.June)
            }
            "07" -> {
                ctx.getString(R.string.July)
            }
            "08" -> {
                ctx.getString(R.string.August)
            }
            "09" -> {
                ctx.getString(R.string.September)
            }
            "10" -> {
                ctx.getString(R.string.October)
            }
            "11" -> {
                ctx.getString(R.string.November)
            }
            "12" -> {
                ctx.getString(R.string.December)
            }
            else -> ""
        }
    }

    fun getMonthsAfterDate(timeStamp: String?, duration: Int?): String {
        if (timeStamp == null || timeStamp.isEmpty()) {
            return ""
        }
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val inputFormat = SimpleDateFormat("MMM yyyy", Locale.ROOT)
        try {
            //Converting the input String to Date
            val date: Date = serverFormat.parse(timeStamp)!!

            //Changing the format of date and storing it in String
            val cal = Calendar.getInstance()
            cal.time = date
            // Adds duration - 1 months, so a duration of 1 gives the start month and 3 from
            // January gives March. A null duration throws, because only ParseException is caught.
            cal.add(Calendar.MONTH, duration!! - 1)
            // Without an explicit Locale, the month name follows the device language, unlike the
            // ROOT-locale formats above.
            val dtString = "${SimpleDateFormat("dd MMMM").format(cal.time)} ${cal[Calendar.YEAR]}"
            return dtString
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getNameInLowerCase(data: String?): String? {
        return data?.toLowerCase()
    }

    fun getNotificationCountStr(counter: Int?): String {
        var display = ""
        display = when {
            // Counts above 99 collapse to "99+". A null counter throws.
            counter!! > 99 -> {
                "99+"
            }
            else -> {
                counter.toString()
            }
        }

        return display
    }

    // A negative position counts from the end of the path segments
    fun getNthCharacters(url: String?, pos: Int): String {
        // "a/b/c" with pos -1 gives "c" and pos 0 gives "a". A leading "/" yields an empty first
        // segment. An out-of-range pos or a null url throws.
        val arrayList = url!!.split("/")
        return if (pos < 0) arrayList[arrayList.size + pos] else arrayList[pos]
    }

    enum class JournalFilterType {
        POLLING,
        DEFAULT
    }

}
