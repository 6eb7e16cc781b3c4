package com.belvarel.soco.helper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.UserInterst
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Utils {

    companion object {
        @JvmStatic
        private val TAG = Utils::class.java.simpleName
    }

    fun generateDeeplinkUrlEgiftCard(context: Context, categoryName: String, productId: String, productName: String) {

        val branchUniversalObject = BranchUniversalObject().A(productName)
            .w(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .z(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        // The Vietnam host is used only when the stored country is VN. Every other country gets
        // the main host.
        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        val linkProperties = LinkProperties()
            .y("Category")
            .z("sharing")
            .w("Category")
            .c("\$android_deeplink_path", "true")
            .c("\$deeplink_path", "true")
            .c("\$canonical_url", baseUrl)
            .c("\$desktop_url", baseUrl)
            .c("\$ios_url", baseUrl)
            .c("\$android_url", baseUrl)
            .c("category_name", categoryName)
            .c("product_id", productId)
            .c("product_name", productName)

        // The share chooser opens only when no error comes back. On an error nothing is shown to
        // the user.
        branchUniversalObject.e(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    fun generateDeeplinkUrlExploreByCategory(context: Context, departmentId: String, departmentName: String, slugMain: String?) {

        val branchUniversalObject = BranchUniversalObject().A(departmentName)
            .w(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .z(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val linkProperties = LinkProperties()
            .y("Category")
            .z("Sharing")
            .w("Category")
            .c("\$android_deeplink_path", "true")
            .c("\$deeplink_path", "true")
            .c("\$canonical_url", getUrlOfReviewPage())
            .c("\$desktop_url", getUrlOfReviewPage() + "/" + slugMain)
            .c("\$ios_url", getUrlOfReviewPage())
            .c("\$android_url", getUrlOfReviewPage())
            .c("category_name", "review_category_detail")
            .c("product_id", departmentId)
            .c("product_name", departmentName)

        branchUniversalObject.e(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    fun generateDeeplinkUrlForVideo(context: Context, newsfeedId: String) {

        val branchUniversalObject = BranchUniversalObject()
            .A(context.resources.getString(R.string.deeplink_title))
            .u(context.resources.getString(R.string.deeplink_description))
            .w(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .z(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        // The Vietnam host is used only when the stored country is VN.
        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        val linkProperties = LinkProperties()
            .y("AppDeeplink")
            .z("sharing")
            .w("AppDeeplink")
            .c("\$android_deeplink_path", "true")
            .c("\$deeplink_path", "true")
            .c("\$canonical_url", baseUrl)
            .c("\$desktop_url", baseUrl)
            .c("\$android_url", baseUrl)
            .c("\$ios_url", baseUrl)
            .c("category_name", "video")
            .c("newsfeed_id", newsfeedId)

        // As with the other share helpers, a failed link produces no chooser.
        branchUniversalObject.e(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    fun generateDeeplinkUrlShopByCategory(
        context: Context,
        screenName: String,
        comingFrom: String,
        departmentId: String,
        mySqlId: String,
        category: Children?,
        isParent: Boolean,
        departmentName: String,
        slugMain: String?
    ) {

        val branchUniversalObject = BranchUniversalObject().A(departmentName)
            .w(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .z(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        // The Vietnam host is used only when the stored country is VN.
        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        // Fall back to the main slug when the category has none
        val categorySlug = if (category?.slug.isNullOrEmpty()) slugMain else category?.slug

        val linkProperties = LinkProperties()
            .y("AppDeeplink")
            .z("AppSharing")
            .w(screenName)
            .c("\$android_deeplink_path", "true")
            .c("\$deeplink_path", "true")
            .c("\$canonical_url", baseUrl)
            .c("\$desktop_url", "$baseUrl/$slugMain")
            .c("\$ios_url", baseUrl)
            .c("\$android_url", baseUrl)
            .c("category_name", "category")
            .c("screen_name", screenName)
            .c("comingFrom", comingFrom)
            .c("product_id", departmentId)
            .c("mySqlId", mySqlId)
            .c("isParrent", isParent.toString())
            .c("category_slug", categorySlug)
            .c("product_name", departmentName)

        branchUniversalObject.e(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    /**
     * Joins every subtag name of every stored beauty interest as quoted, comma-separated text. For
     * example, interests with subtags [A, B] and [C] give "\"A\", \"B\", \"C\"". A null name
     * becomes "\"\"".
     */
    fun getBeautyTagsList(): String {

        return if (BaseApplication.prefHelper.isLoggedIn()) {

            val gson = Gson()
            val getUserDataStr = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")

            if (getUserDataStr != null) {

                // Gson returns null for an empty string, so a missing stored user ends up as an
                // empty list below.
                val userPojoNew = gson.fromJson(getUserDataStr, UserPojoNew::class.java)
                var tagsList = ""
                val beauty: ArrayList<UserInterst> = userPojoNew?.beauty ?: ArrayList()

                if (beauty.isNotEmpty()) {

                    var i = 0
                    for (userInterst in beauty) {

                        val subTags = userInterst.subtags

                        if (subTags != null) {

                            var j = 0
                            for (userInterstSubtag in subTags) {

                                // Only the first subtag of the first interest is written without a
                                // leading ", ".
                                if (j == 0 && i == 0) {

                                    val name = userInterstSubtag.name ?: ""
                                    tagsList += "\"$name\""
                                } else {

                                    val name = userInterstSubtag.name ?: ""
                                    tagsList += ", \"$name\""
                                }
                                j++
                            }
                        }
                        i++
                    }
                    tagsList
                } else {

                    tagsList
                }
            } else {
                ""
            }
        } else {
            ""
        }
    }

    fun getALLReviewCount(totalReview: Int): String {
        if (totalReview >= 1000) {
            var convertWithFloat = String.format("%.1f", totalReview / 1000f)
            // Only a '.' decimal separator is rewritten to ','. A zero after it is dropped, so
            // 1000 gives "(1k)", 1500 gives "(1,5k)" and 12345 gives "(12,3k)".
            if (convertWithFloat.contains(".")) {

                convertWithFloat = convertWithFloat.replace(".", ",")

                val splitList = convertWithFloat.split(",")
                if (splitList.size > 1 && splitList[1].contains("0")) {

                    convertWithFloat = splitList[0]
                }
            }


            return "(${convertWithFloat}k)"
        } else {

            // Below 1000 the raw count is shown, for example "(999)".
            return "($totalReview)"
        }
    }


    /**
     * Keeps the first item for each country, compared case-insensitively, so "Japan" and "japan"
     * count once. It then drops null or empty countries and sorts by the kept spelling.
     */
    fun getCountryData(data: List<ManufacturerPojo>): List<ManufacturerPojo> {

        val countrySet = HashSet<String?>()
        val dataListWithUniqueCountry = arrayListOf<ManufacturerPojo>()

        for (item in data) {

            val countryKey = item.country?.lowercase()

            if (countrySet.add(countryKey))
                dataListWithUniqueCountry.add(item)
        }

        val finalData: List<ManufacturerPojo> = ArrayList()

        for (item in dataListWithUniqueCountry) {

            if (!item.country.isNullOrEmpty()) {

                (finalData as ArrayList<ManufacturerPojo>).add(item)
            }
        }

        // The sort is case-sensitive, so "Zambia" comes before "austria".
        return finalData.sortedBy { it.country }
    }

    /**
     * Any country other than Vietnam is treated as Indonesia here and in getCountryName.
     */
    fun getCurrency(): String {
        return if (BaseApplication.prefHelper.isCountryVN()) "VND" else "IDR"
    }

    fun getCountryName() = if (BaseApplication.prefHelper.isCountryVN()) "Vietnam" else "Indonesia"

    fun getDateCurrent(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)
        return simpleDateFormat.format(Date())
    }

    fun getDateCurrentWithMonthName(): String {

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

        try {
            // The current date is split into day, month and year. Only the month part goes through
            // getMonthStr.
            val strDate = simpleDateFormat.format(Date())
            val dateTemp = strDate.split("-").toTypedArray()
            return dateTemp[0] + " " + getMonthStr(dateTemp[1]) + " " + dateTemp[2]
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateFromTimeStamp(timeStamp: String?): String {
        // The 'Z' is a quoted literal, so the time is read in the device's time zone rather than
        // as UTC.
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)

        // Above Android Q the device locale is used for both parsing and output, so the month
        // abbreviation follows the device language. Otherwise it follows the root locale.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }
        try {
            val date: Date? = simpleDateFormat.parse(timeStamp!!)
            return outputDateFormat.format(date!!)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * A package size of 0 returns the timestamp's own date. Otherwise 30 days per package are
     * added, so size 2 on "2020-01-01T00:00:00.000Z" gives "01 Mar 2020".
     */
    fun getDateAndMonthFromTimeStamp(timeStamp: String?, delivereyPackageSize: Int): String {

        if (!timeStamp.isNullOrEmpty()) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)

            try {
                val date: Date? = simpleDateFormat.parse(timeStamp)
                val cal = Calendar.getInstance()
                cal.time = date!!

                return if (delivereyPackageSize == 0) {

                    outputDateFormat.format(date)
                } else {

                    cal.add(Calendar.DATE, delivereyPackageSize * 30)
                    // This format takes the device locale, unlike the root-locale output used for
                    // size 0.
                    val otherDateFormat = SimpleDateFormat("dd MMM").format(cal.time)
                    otherDateFormat + " " + cal[Calendar.YEAR]
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return ""
    }

    fun getDateAndMonthAndYearFromTimeStamp(timeStamp: String?): String {

        if (!timeStamp.isNullOrEmpty()) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)

            try {
                val date: Date? = simpleDateFormat.parse(timeStamp)
                return outputDateFormat.format(date!!)

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return ""
    }

    /**
     * More than one product uses the plural text with the count and date. One product, or an empty
     * list, uses the single-product text. A null response or product list gives "".
     */
    fun getBoughtProductDate(ctx: Context, dataPojo: BankTransferResponse?, createdAt: String): CharSequence {

        return if (dataPojo?.products != null) {

            if (dataPojo.products.size > 1) {

                val totalProduct = ctx.resources.getString(R.string.total_product_date)
                String.format(totalProduct, dataPojo.products.size.toString(), createdAt)
            } else {

                val totalProduct = ctx.resources.getString(R.string.one_product_date)
                String.format(totalProduct, createdAt)
            }
        } else {
            ""
        }
    }

    /**
     * Whole hours from the date until now, truncated toward zero. 90 minutes ago gives 1, and a
     * future date gives a negative value. An unparseable or null date gives 0.
     */
    fun getCountHour(date: String?): Int {
        var hourOfDifference = 0
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        try {

            val currentDateAndTime = Date()
            val mDate = simpleDateFormat.parse(date)
            val fGetHour = (currentDateAndTime.time - mDate.time) / 1000
            val hoursTime = fGetHour / 60 / 60
            hourOfDifference = hoursTime.toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            return hourOfDifference
        }

        return hourOfDifference
    }

    /**
     * Whole minutes from the date until now, truncated the same way. A parse failure gives 0.
     */
    fun getCountMinutes(date: String?): Int {
        var minutesOfDifference = 0
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        try {

            val currentDateAndTime = Date()
            val mDate = simpleDateFormat.parse(date)
            val fGetMinutes = (currentDateAndTime.time - mDate.time) / 1000
            val minutes = fGetMinutes / 60
            minutesOfDifference = minutes.toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            return minutesOfDifference
        }

        return minutesOfDifference
    }

    /**
     * The date has no time part, so it is read as local midnight. Days are whole hours divided by
     * 24, so 47 hours gives 1.
     */
    fun getCountOfDays(date: String?): Int {

        var difference = 0

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        try {
            val currentDateAndTime = Date()
            val mDate = dateFormat.parse(date)
            val fGetHour = (currentDateAndTime.time - mDate.time) / 1000
            val hoursTime = fGetHour / 60 / 60
            difference = hoursTime.toInt() / 24

            Log.e(TAG, "Date $date Difference From Now :$difference days")

        } catch (e1: Exception) {

            e1.printStackTrace()
        }

        return difference
    }

    /**
     * Same day count as getCountOfDays, but for the full ISO-style timestamp with a literal 'Z'.
     */
    fun getCountOfDaysInMyPoint(date: String?): Int {

        var difference = 0
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())

        try {

            val currentDateAndTime = Date()
            val mDate = dateFormat.parse(date)
            val fGetHour = (currentDateAndTime.time - mDate.time) / 1000
            val hoursTime = fGetHour / 60 / 60
            difference = hoursTime.toInt() / 24

            Log.e(TAG, "Date $date Difference From Now :$difference days")

        } catch (e1: Exception) {

            e1.printStackTrace()
        }

        return difference
    }

    fun generateDynamicStr(ctx: Context, points: String, pointsExpireAt: String): SpannableString {

        // Zero points yields an empty string, so the caller shows nothing.
        if (points != "0") {

            val dateTag = points + " "

            val date = getDateFromTimeStampWithFullMonth(pointsExpireAt)

            val discardText = ctx.getString(R.string.will_discard)

            val mainStr = dateTag + "    " + discardText + "  " + date + ". " + ctx.getString(R.string.exchage_text) + "   "

            val boldType = getFont(ctx, R.font.lato_bold_xml)

            val icon = VerticalImageSpan(ctx, R.drawable.ic_sp_small)

            val str = SpannableString(mainStr)
            // The first three of the four spaces after the points become the coin icon. For points
            // "50", dateTag is "50 " (length 3), the pink bold run is 0..3 and the icon covers
            // 3..6.
            str.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.dark_pink)), 0, dateTag.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            str.setSpan(icon, dateTag.length , dateTag.length + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            if (boldType != null) {
                str.setSpan(CustomTypefaceSpan("", boldType), 0, dateTag.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Starts right after discardText and ends after the '.' that follows the date, so
                // the two spaces, the date and that '.' are bold. With dateTag length 3,
                // discardText length 10 and date length 11, this is 17..31.
                str.setSpan(CustomTypefaceSpan("", boldType), dateTag.length + discardText.length + 4, dateTag.length + discardText.length + 7 + date.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            val dynamicStr = DynamicStrClickableSpan(ctx)

            str.apply {

                // The mainStr ends in three spaces. The last two carry both the info icon and the
                // click span, so the icon is the tap target.
                setSpan(
                    VerticalImageSpan(ctx, R.drawable.ic_info_shape),
                    str.length - 2,
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                setSpan(
                    dynamicStr,
                    str.length - 2,
                    str.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }

            return str

        } else {
            return SpannableString("")
        }
    }
}
