package com.belvarel.soco.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.AppVersionModel
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.product.Product
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs

@Suppress("UNCHECKED_CAST", "DEPRECATION")
object Utils {

    fun getNumberFormatAfterFourDigit(countryCode: String,
            phoneNumber: String): String {
        var pn = phoneNumber
        // Needs a non-empty number, since substring(0, 1) throws on an empty string.
        val startsWithZero = pn.substring(0, 1)
        // Only a +84 number has its leading zero removed before grouping.
        if (startsWithZero == "0" && countryCode.equals("+84",
                        ignoreCase = true)) {
            pn = pn.replaceFirst("0", "")
        }
        // Insert a dash after every group of four digits
        val str = StringBuilder(pn)
        val n = pn.length / 4
        for (i in 0 until n) {
            // Each earlier insert shifts later positions by one, hence the "+ i": "12345678" gets
            // dashes at 4 and 9, giving "1234-5678-".
            str.insert((i + 1) * 4 + i, '-')
        }
        pn = str.toString()
        // A length that is a multiple of four leaves a trailing dash from the loop, which is
        // dropped here.
        if (pn.endsWith("-")) {
            pn = pn.substring(0, pn.length - 1)
        }
        // An empty country code leaves the number without a prefix.
        if (countryCode.isNotEmpty()) {
            pn = "$countryCode-$pn"
        }
        if (pn.startsWith("-", ignoreCase = true)) {
            val mChar = pn.substring(0, 1)
        }
        return pn
    }


    fun getPhNoWithOutSpecialSymbols(phoneNo: String?): String? {
        return phoneNo?.replace("[^\\d]".toRegex(), "")
    }

    @SuppressLint("DefaultLocale")
    fun getPricePerMonth(pricePerMonth: Int): String{
        val thousand = pricePerMonth / 1000f

        // Rounds to one decimal before the decimal part is cut. 12500 gives "12.5", then "12".
        // 12960 gives "13.0", then "13".
        var priceMonth = String.format("%.1f", thousand)

        // String.format uses the default locale. Where that locale already writes a comma, this
        // branch is skipped.
        if (priceMonth.contains(".")) {
            priceMonth = priceMonth.replace(".", ",")
            val thousandPart = priceMonth.split(",").toTypedArray()
            if (thousandPart.size > 1) {
                priceMonth = thousandPart[0]
            }
        }
        return priceMonth
    }

    fun getProductInStock(productPojoObj: Product): String {
        // The country decides which stock flag is read.
        val productInStockCheck = if (BaseApplication.Companion.getPrefHelper().isCountryID()) {
            if (productPojoObj.is_out_of_stock_sociolla() != null && productPojoObj.is_out_of_stock_sociolla()!!) {
                false
            } else {
                true
            }
        } else {
            if (productPojoObj.is_out_of_stock_sociolla_vn() != null && productPojoObj.is_out_of_stock_sociolla_vn()!!) {
                false
            } else {
                true
            }
        }
        // The answer is to "out of stock?": "no" when in stock. A null flag counts as in stock.
        return if (productInStockCheck) {
            "no"
        } else {
            "yes"
        }
    }

    fun getProductQuantityFormatted(size: Int?, ctx: Context): String {
        var productQuantity = ""

        // A null size gives an empty string. Zero and one both use the singular text.
        size?.let {
            productQuantity = if (it > 1) {
                val productsSize_string = ctx.resources.getString(R.string.multiple_product)
                "$size $productsSize_string"
            } else {
                val productsSize_string = ctx.resources.getString(R.string.one_product)
                "$size $productsSize_string"
            }
        }
        return productQuantity
    }

    fun getQrCodeBitmap(width: Int, height: Int, code: String?): Bitmap {
        val hints = HashMap<EncodeHintType, Any>()
        // One module of quiet zone around the code. RGB_565 is enough for a black and white image.
        hints[EncodeHintType.MARGIN] = 1
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, width, height, hints)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    fun getRedeemPoints(ctx: Context,redeemPoint: Int): SpannableString {
        val redeem = ctx.resources.getString(R.string.redeem)
        val additionalText = redeem + " " +redeemPoint+ "   " + ctx.resources.getString(R.string.soco_points1)

        // Create an image span from the small points icon
        val drawableVariable = VerticalImageSpan(ctx, R.drawable.ic_sp_small)

        // Apply the custom span to the text variable
        val modifiedText = SpannableString(additionalText)
        // The text holds three spaces after the number, and this index is the middle one. For
        // "Redeem 50   ...", 6 + 2 + 2 = 10, so the icon replaces that space and keeps one space
        // on each side. Keep the spacing and this offset in step.
        val androidStartIndex = redeem.length + redeemPoint.toString().length + 2
        val androidEndIndex = androidStartIndex + 1
        modifiedText.setSpan(drawableVariable, androidStartIndex, androidEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return modifiedText
    }

    fun getReferralFormatedDateTime(timeStamp: String?): String {
        // No time zone is set, so the quoted 'Z' is only a literal and the time is read in the
        // device's default zone.
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val expectedFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        var outputValue = ""
        try {
            val parse = inputFormat.parse(timeStamp)
            val strDate = expectedFormat.format(parse)
            val date = strDate.split("-").toTypedArray()
            val day = date[0]
            val monthStr = getMonthStr(date[1])
            val year = date[2]
            outputValue = "$day $monthStr $year"
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // A null or unparsable timestamp gives an empty string.
        return outputValue
    }

    fun getSessionID(): String {
        var sessionID = BaseApplication.getPrefHelper().readFromPreferences("session_id", "").toString()
        // Made once and stored. Later calls return the same ID until the preference is cleared.
        if (sessionID.isEmpty()) {
            sessionID = UUID.randomUUID().toString()
            BaseApplication.getPrefHelper().saveToPreference("session_id", sessionID)
        }
        return sessionID
    }

    fun getShippingFee(cartPojo: Cart?): Int {
        var shippingFee: Int
        // A null cart yields 0. The fee is the difference between the total after shipping and the
        // total after discount.
        val totalAmountAfterShipping= cartPojo?.getTotal_price_after_shipping() ?:0
        val discountAmount = cartPojo?.getTotal_amount_after_discount() ?: 0
        shippingFee = totalAmountAfterShipping - discountAmount
        return shippingFee
    }

    fun getSimpleDateWithMonth(timeStamp: String?): String {
        var orderedTime = ""
        if (timeStamp?.isNotEmpty() == true) {
            // Parsing and formatting with the same English pattern normalizes the text, for
            // example padding the day to two digits. A parse failure gives an empty string.
            val stampFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)
            val fromUser = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)
            try {
                val serverDate = stampFormat.parse(timeStamp)
                orderedTime = fromUser.format(serverDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return orderedTime
    }

    fun getTimeIfBelow24hours(givenTime: String): String? {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val timeOnly = SimpleDateFormat("HH:mm", Locale.ROOT)
        try {
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val givenDate = dateFormat.parse(givenTime)!!
            // The absolute difference counts past and future alike. Anything within 24 hours
            // either way returns a time, shown in the device zone.
            val diffMs = givenDate.time - System.currentTimeMillis()
            val diffSec = abs(diffMs.toDouble()) / 1000
            val diffMin = diffSec / 60
            val diffHour = diffMin / 60
            val diffDays = diffHour / 24
            if (diffDays > 1) return null
            return timeOnly.format(givenDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(ParseException::class)
    fun getTimeStampDate(): Date? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat.timeZone = TimeZone.getDefault()
        // Formatting and parsing share one zone, so this returns the current instant at
        // millisecond precision.
        return inputFormat.parse(inputFormat.format(Date()))
    }

    fun getToolbarBg(userLevel: String?): Int {
        when (userLevel) {
            "SOCO Star" -> return R.color.profile_toolbar_soco
            "Rising Star" -> return R.color.profile_toolbar_rising
            "Super Star" -> return R.color.profile_toolbar_super
            "Diva Star" -> return R.color.profile_toolbar_diva
        }
        // An unknown or null level falls back to the default color.
        return R.color.profile_status_bar_color
    }

    fun getUserTokenForNonLogin(): String {
        var userTokenIdForNonLogin = BaseApplication.getPrefHelper()
                .readFromPreferences("user_token_id_for_non_login", "").toString()
        // Same create-once rule as the session ID, under its own key.
        if (userTokenIdForNonLogin.isEmpty()) {
            userTokenIdForNonLogin = UUID.randomUUID().toString()
            BaseApplication.getPrefHelper()
                    .saveToPreference("user_token_id_for_non_login", userTokenIdForNonLogin)
        }
        return userTokenIdForNonLogin
    }

    fun getValueType(value: Any): String {
        var typeName = ""
        if (value is String) {
            val strValue = value
            if (strValue.isEmpty()) {
                typeName = strValue
            }
        }
        return typeName
    }

    fun getVersionPopUp(ctx: Activity, pageType: String) {
        val finaldataregarding = ArrayList<AppVersionModel>()
        var responseresponseListArray: ArrayList<AppVersionModel>? = finaldataregarding
        val response = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (response.isNotEmpty()) {
            val listAppVersionType = object : TypeToken<ArrayList<AppVersionModel>>() {}.type
            responseresponseListArray = Gson().fromJson<ArrayList<AppVersionModel>>(response, listAppVersionType)
        }
        val filteredList = responseresponseListArray?.filter { it.mobile_apps_link == null }

        if (filteredList.isNullOrEmpty()) {

            // Only runs when every entry has a mobile_apps_link. An empty or missing response
            // gives an empty list, so nothing happens.
            for (i in responseresponseListArray!!.indices)
            {
                val link = responseresponseListArray!![i].mobile_apps_link
                if (link?.page_type.equals(pageType))
                {
                    // Only the second and third dot-separated parts are compared, and the first is
                    // ignored. Both versions need at least three numeric parts. Only
                    // NameNotFoundException is caught, so a short or non-numeric version throws
                    // out of this method.
                    val objVerString = responseresponseListArray!![i].version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }
                        ?.toTypedArray()
                    if (!objVerString.isNullOrEmpty()) {
                        val appVersionNumberAPI = objVerString[1] // 4.6.42 here 6 return
                        val versionCodeAPI = objVerString[2]
                        try {
                            val pInfo = BaseApplication.getContext()
                                    ?.packageManager
                                    ?.getPackageInfo(ctx.packageName, 0)
                            val version = pInfo?.versionName
                            val objAppString = version?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }
                                ?.toTypedArray()
                            val appVersionNumberApp = objAppString?.let { it[1] }!!
                            val versionCodeApp = objAppString!![2]
                            val appVersionNumberAppInt = appVersionNumberApp.toInt()
                            val appVersionNumberAPIInt = appVersionNumberAPI.toInt()
                            var dialogForceCancelUpdate = false
                            var cancelable = false

                            if (!appVersionNumberApp.equals("", ignoreCase = true) && !appVersionNumberAPI.equals("", ignoreCase = true)) {
                                // A newer minor version gives a cancelable dialog, a newer patch a non-cancelable one
                                if (appVersionNumberAPIInt > appVersionNumberAppInt) {
                                    dialogForceCancelUpdate = true
                                    cancelable = true
                                }
                                else if (appVersionNumberAPIInt == appVersionNumberAppInt && versionCodeApp.toInt() < versionCodeAPI.toInt()) {
                                    dialogForceCancelUpdate = true
                                    cancelable = false
                                }

                                if (dialogForceCancelUpdate) {
                                    forceUpdate(
                                            responseresponseListArray!![i].message,
                                            responseresponseListArray!![i].show_button,
                                            responseresponseListArray!![i].button_text,
                                            responseresponseListArray!![i].title,
                                            cancelable,
                                            responseresponseListArray!![i].cancel_button_title,
                                            responseresponseListArray!![i].show_cancel_button, ctx)
                                    // Stops at the first matching entry that needs an update, so
                                    // at most one dialog is shown.
                                    break
                                }

                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    fun getVideoIdYouTube(videoUrl: String?): String? {
        var videoId: String? = null
        if (videoUrl!= null && videoUrl.contains("v=")) {
            // Everything after "v=" is taken, so any later query parameters stay in the ID, e.g.
            // "abc&t=10".
            videoId = videoUrl.substring(videoUrl.indexOf("v=") + 2, videoUrl.length)
        } else if (videoUrl!!.contains("https://youtu.be/")) {
            videoId = videoUrl.substring(videoUrl.indexOf("e/") + 2, videoUrl.length)
        } else if (videoUrl.contains("https://www.youtube.com/embed/")) {
            val embedPart = videoUrl.substring(videoUrl.indexOf("d/") + 2, videoUrl.length)
            // For an iframe snippet, the ID ends at the closing quote followed by a space.
            if (embedPart.contains("\" ")) {
                val pattern = "\" "
                val arrayString = embedPart.split(pattern).toTypedArray()
                if (arrayString.isNotEmpty() && arrayString[0].isNotEmpty()) {
                    videoId = arrayString[0]
                }
            } else {
                videoId = embedPart
            }
        } else if (!videoUrl.isNullOrEmpty()) {
            videoId = videoUrl
        }
        return videoId
    }

    fun getVideoThumbnailOfYouTube(videoUrl: String?): String? {
        var videoThumbnail: String? = null
        val videoId: String?
        if (isYoutubeUrlValid(videoUrl)) {
            videoId = getVideoIdYouTube(videoUrl)
            if (videoId != null) {
                // The ID is used as extracted, with no further validation.
                videoThumbnail = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
            }
        }
        return videoThumbnail
    }

    fun getVideoURLFromID(videoId: String?): String {
        return "https://www.youtube.com/watch?v=$videoId"
    }

    @Throws(ParseException::class)
    fun getWeekDay(timeStamp: String?): String {
        var weekDay = ""
        if (timeStamp != null) {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Parsed as UTC, then the day of week is read in the device's default zone. A parse
            // failure propagates as ParseException.
            val orderedInstance: Date? = inputFormat.parse(timeStamp)
            inputFormat.timeZone = TimeZone.getDefault()
            if (orderedInstance != null) {
                val orderedDate: Date? = inputFormat.parse(inputFormat.format(orderedInstance))
                if (orderedDate != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = orderedDate
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
                    weekDay = translateWeekDays(calendar[Calendar.DAY_OF_WEEK])
                }
            }
        }
        return weekDay
    }
}
