package com.belvarel.soco.helper

import android.content.Context
import android.webkit.WebSettings
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.product.Product
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Utils {

    /****
     * Convert timestamp string of Incoming Json
     * to Required date string
     */
    fun getDateFromTimeStampForOrdersWithDot(timeStamp: String?): String {
        try {
            // Formatters are built on every call because SimpleDateFormat is not thread-safe;
            // hoisting them into shared fields would let concurrent callers corrupt each other's
            // output. Locale.ROOT keeps digits and separators fixed whatever the device locale.
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            var outputFormat: SimpleDateFormat?

            if (BaseApplication.prefHelper.isCountryVN()) {
                outputFormat = SimpleDateFormat("dd/MM/yyyy  \u00B7  HH:mm", Locale.ROOT)

            } else {
                outputFormat = SimpleDateFormat("dd-MM-yyyy  \u00B7  HH:mm", Locale.ROOT)
            }
            var date: Date? = null
            var str: String? = ""
            if (timeStamp != null) {
                // The input ends in a literal 'Z', which the pattern does not read as a zone, so
                // UTC is set here. The output format keeps the device zone, so the displayed time
                // is local.
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                date = inputFormat.parse(timeStamp)
                if (BaseApplication.prefHelper.isCountryVN()) {
                    str = outputFormat.format(date)
                } else {
                    str = outputFormat.format(date)
                    // The VN pattern uses slashes and skips this split. The time has no '-', so
                    // piece 2 holds the year plus the time, e.g. "yyyy  ·  HH:mm", and the time
                    // stays after the year.
                    val dateInProperFormat = str.split("-")
                    str = dateInProperFormat[0] + " " + getMonthStrVoucher(dateInProperFormat[1]) + " " + dateInProperFormat[2]
                }
                return str
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // A null timestamp or a ParseException both give an empty string.
        return ""
    }


    fun getDateFromTimeStampForOrders(timeStamp: String?): String {
        try {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            var outputFormat: SimpleDateFormat?

            if (BaseApplication.prefHelper.isCountryVN()) {
                outputFormat = SimpleDateFormat("dd/MM/yyyy  HH:mm", Locale.ROOT)
            } else {
                outputFormat = SimpleDateFormat("dd-MM-yyyy  HH:mm", Locale.ROOT)
            }

            var date: Date? = null
            var str: String? = ""
            if (timeStamp != null) {
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                date = inputFormat.parse(timeStamp)
                if (BaseApplication.prefHelper.isCountryVN()) {
                    str = outputFormat.format(date)
                } else {
                    str = outputFormat.format(date)
                    val dateInProperFormat = str.split("-")
                    str = dateInProperFormat[0] + " " + getMonthStrVoucher(dateInProperFormat[1]) + " " + dateInProperFormat[2]
                }
                return str
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }
    fun getDateFromTimeStampForOrdersWithoutTime(timeStamp: String?): String {
        try {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            var outputFormat: SimpleDateFormat?

            if (BaseApplication.prefHelper.isCountryVN()) {
                outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

            } else {
                outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
            }
            var date: Date? = null
            var str: String? = ""
            if (timeStamp != null) {
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                date = inputFormat.parse(timeStamp)
                if (BaseApplication.prefHelper.isCountryVN()) {
                    str = outputFormat.format(date)
                } else {
                    str = outputFormat.format(date)
                    val dateInProperFormat = str.split("-")
                    str = dateInProperFormat[0] + " " + getMonthStrVoucher(dateInProperFormat[1]) + " " + dateInProperFormat[2]
                }
                return str
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateWithFormat(createdAt: String?): String {
        if (createdAt != null) {
            var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A malformed createdAt throws ParseException from here; only the final format call is
            // inside the try.
            var d: Date? = dateFormat.parse(createdAt)
            // The instant is formatted in the device zone and parsed back in that same zone, so d
            // still refers to the same moment.
            dateFormat.timeZone = TimeZone.getDefault();
            if (d != null) {
                d = dateFormat.parse(dateFormat.format(d))
                if (d != null) {
                    val requiredFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)
                    try {
                        return requiredFormat.format(d).toString()
                    } catch (e: ParseException) {
                        return "";
                    }
                }
            }
        }
        return "";
    }


    fun getDateFromTimeStampForVoucher(timeStamp: String?): String {
        try {
            var inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            var outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

            var date: Date? = null
            var str: String? = ""

            if (timeStamp != null) {
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                date = inputFormat.parse(timeStamp)
                str = outputFormat.format(date)

                val dateInProperFormat = str.split("-")
                str = dateInProperFormat[0] + " " + getMonthStrVoucher(dateInProperFormat[1]) + " " + dateInProperFormat[2]

                return str
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateFromTimeStampForNotification(timeStamp: String?): String {
        try {
            var inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            var outputFormat = SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.ROOT)

            var date: Date? = null
            var str: String? = ""

            if (timeStamp != null) {
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                date = inputFormat.parse(timeStamp)
                str = outputFormat.format(date)

                val dateInProperFormat = str.split("-")
                str = dateInProperFormat[0] + " " + getMonthStrVoucher(dateInProperFormat[1]) + " " + dateInProperFormat[2]
                return str
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }


    /**
     * format must contain at least two '-' separators. Otherwise the split below runs out of
     * pieces and throws IndexOutOfBoundsException, which the ParseException handler does not
     * catch. A parse failure returns "".
     */
    fun getDateFromTimeStampCustom(
        timeStamp: String?,
        format: String,
        addedDays: Int
    ): String {
        var inputFormat: SimpleDateFormat? =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        var outputFormat: SimpleDateFormat? = SimpleDateFormat(format, Locale.getDefault())
        var date: Date? = null
        var str: String? = ""
        if (timeStamp != null) {
            try {
                inputFormat!!.timeZone = TimeZone.getTimeZone("UTC")

                // Days are added with the device-zone Calendar, so a day boundary is local, not
                // UTC.
                if (addedDays != 0) {
                    var cal = Calendar.getInstance()
                    date = inputFormat.parse(timeStamp)
                    cal!!.time = date!!
                    cal.add(Calendar.DATE, addedDays)
                    str = outputFormat!!.format(cal.time)

                    val dateInProperFormat = str.split("-")
                    str = dateInProperFormat[0] + " " + getMonthStr(dateInProperFormat[1]) + " " + dateInProperFormat[2]

                } else {
                    date = inputFormat.parse(timeStamp)
                    str = outputFormat!!.format(date)
                    val dateInProperFormat = str.split("-")
                    str = dateInProperFormat[0] + " " + getMonthStr(dateInProperFormat[1]) + " " + dateInProperFormat[2]
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return str!!
    }



    fun getDateFromTimeStampWithFullMonth(timeStamp: String?): String? {
        if (timeStamp == null || timeStamp.isEmpty()) {
            return ""
        }
        try {
            // Unlike the other parsers, no UTC zone is set, so the fields are read in the device
            // zone. Null or empty input returns "", and a parse failure returns the input
            // unchanged.
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

            val date = inputFormat.parse(timeStamp)
            var str = outputFormat.format(date)

            val dateInProperFormat = str.split("-")
            str = dateInProperFormat[0] + " " + getMonthStr(dateInProperFormat[1]) + " " + dateInProperFormat[2]
            return str
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeStamp
    }

    /**
     * Builds a range label "d1-d2 MONTH year". The month and year come only from timeStamp1; those
     * of timeStamp2 are dropped. A null argument throws NullPointerException through the !! below.
     */
    fun getDateFromTimeStampWithFullMonthName(timeStamp1: String?, timeStamp2: String?): String {
        var inputFormat1 =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var inputFormat2 =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat1!!.timeZone = TimeZone.getTimeZone("UTC")
        inputFormat2!!.timeZone = TimeZone.getTimeZone("UTC")
        // "d" leaves single-digit days unpadded, so the range reads "3-12", not "03-12".
        val outputFormat = SimpleDateFormat("d-MM-yyyy", Locale.ROOT)
        try {

            var date1 = inputFormat1.parse(timeStamp1!!)
            var date2 = inputFormat2.parse(timeStamp2!!)
            var str1 = outputFormat.format(date1)
            var str2 = outputFormat.format(date2)
            var dateInProperFormat1 = str1.split("-")
            var dateInProperFormat2 = str2.split("-")
            var str: String = dateInProperFormat1[0] + "-" + dateInProperFormat2[0] + " " + getMonthStr(dateInProperFormat1[1]).uppercase(Locale.ROOT) + " " + dateInProperFormat1[2]
            return str
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return timeStamp1 ?: ""
    }


    fun getDateObjectFromTimeStamp(dateStr: String?): Date? {
        if (dateStr == null || dateStr.isEmpty()) {
            return null
        }
        val inputFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        // The device zone is used here, not UTC. A malformed string throws ParseException to the
        // caller.
        inputFormat!!.timeZone = TimeZone.getDefault()
        return inputFormat.parse(dateStr)
    }


    /**
     * Every non-digit is stripped and the remaining digits are joined: "30 days" gives 30, but "1
     * of 2" gives 12. No digits, or more than Int can hold, throws NumberFormatException.
     */
    fun getDuration(name: String): Int {
        val pattern = "[^0-9]".toRegex()
        return name.replace(pattern, "").toInt()
    }

    public fun getDeductionPercentage(deduction_percentage: Double?): String? {
        deduction_percentage?.let {
            // Whole values drop the fraction: 12.0 gives "12" and 12.5 gives "12.5". Null input
            // returns null.
            if (it - it.toInt() == 0.0) {
                return it.toInt().toString()
            } else {
                return it.toString()
            }
        }
        return null
    }

    public fun getDefaultUserAgent(context: Context?): String? {
        var sWebSettings = WebSettings.getDefaultUserAgent(context);
        return sWebSettings;
    }

    /**
     * Only the first combination is used. Non-empty shade, size and variant names are appended in
     * that order with spaces removed. For example, productId "P1" with shade "Rose Red" and size
     * "50 ml" gives "P1_RoseRed_50ml".
     */
    fun getFbContentId(productPojoObj: Product, productId: String): String {
        when {
            productPojoObj.combinations != null && productPojoObj.combinations?.size != null && productPojoObj.combinations?.size != 0 -> {
                var fbContentId = StringBuilder("")
                when {
                    // If the first combination has null attributes, nothing is appended and an
                    // empty string is returned.
                    productPojoObj.combinations?.get(0)?.attributes != null -> {
                        fbContentId.append(productId)
                        when {
                            // A shade that is present but has a null name throws
                            // NullPointerException at the !!. The same holds for size and variant
                            // below.
                            productPojoObj.combinations?.get(0)?.attributes?.shade != null && productPojoObj.combinations?.get(0)?.attributes?.shade?.name?.isEmpty()!! == false -> {
                                fbContentId.append("_")
                                fbContentId.append(productPojoObj.combinations?.get(0)?.attributes?.shade?.name?.replace(" ",""))
                            }
                        }
                        when {
                            productPojoObj.combinations?.get(0)?.attributes?.size != null && productPojoObj.combinations?.get(0)?.attributes?.size?.name?.isEmpty()!! == false -> {
                                fbContentId.append("_")
                                fbContentId.append(productPojoObj.combinations?.get(0)?.attributes?.size?.name?.replace(" ",""))
                            }
                        }
                        when {
                            productPojoObj.combinations?.get(0)?.attributes?.variant != null && productPojoObj.combinations?.get(0)?.attributes?.variant?.name?.isEmpty()!! == false -> {
                                fbContentId.append("_")
                                fbContentId.append(productPojoObj.combinations?.get(0)?.attributes?.variant?.name?.replace(" ",""))
                            }
                        }

                        when {
                            // A non_specify attribute adds only a trailing "_", matching the
                            // fallback form below.
                            productPojoObj.combinations?.get(0)?.attributes?.non_specify != null -> {
                                fbContentId.append("_")
                            }
                        }
                    }
                }
                return fbContentId.toString()
            }
        }
        // With null or empty combinations the id is the productId followed by "_".
        return productId + "_"
    }
}
