/*
 * Gathers the app's shared helpers in one object. It parses and shows server timestamps in the
 * pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', formats prices and counts, and checks form input by regex
 * or length. It rewrites the "filter" JSON held in journal and polling query maps through Gson and
 * FilterPojo, builds Branch share links, draws QR and barcode bitmaps with ZXing, and builds
 * spannable texts with icons and bold fonts. It also routes promo records to activities. Most
 * branches read BaseApplication.prefHelper, and its VN country flag picks hosts, date layouts and
 * texts. Screen density is read once when the object loads, so it reflects the application context
 * at that moment.
 */
package com.belvarel.soco.helper

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.DialogConfirmationYes
import com.belvarel.soco.view.TextViewBrandon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import android.app.Dialog
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.belvarel.soco.model.FilterCreatedAtPojo
import com.belvarel.soco.model.FilterPojo
import com.belvarel.soco.model.FilterQueryAnswerPojo
import com.belvarel.soco.model.FilterQueryQuestionPojo
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import io.branch.referral.BranchError
import java.text.DateFormat
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.style.ClickableSpan
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import android.graphics.Bitmap
import android.text.Spanned
import androidx.core.app.NotificationManagerCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.belvarel.soco.common.offline.ApiOfflineUtility
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.landingpage.EventTimer
import com.belvarel.soco.utils.EventType
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import com.google.zxing.MultiFormatWriter
import android.annotation.SuppressLint
import io.branch.indexing.BranchUniversalObject
import io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE
import io.branch.referral.util.LinkProperties
import android.os.Build
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.belvarel.soco.model.ManufacturerPojo
import com.belvarel.soco.model.UserInterst
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import android.webkit.WebSettings
import com.belvarel.soco.model.product.Product
import android.content.res.Resources
import android.provider.MediaStore
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import android.graphics.Color
import com.google.gson.reflect.TypeToken
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.belvarel.soco.model.AppVersionModel
import java.util.UUID
import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.payment.orderpostrequests.OrderPostRequest
import com.belvarel.soco.model.promocategory.PromoMoreInfo
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.benefit.model.LevelChangeModel
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.activity.AprilRamadhanActivity
import com.belvarel.soco.activity.DailyCheckInActivity
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import kotlin.math.pow
import kotlin.math.roundToLong
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import com.belvarel.soco.utils.StringUtils

@Suppress("UNCHECKED_CAST", "DEPRECATION")
object Utils {
    /**
     * Simple class name, used as the log tag by the day-difference helpers.
     */
    private val TAG = Utils::class.java.simpleName
    private val cachedFontMap: MutableMap<String, Typeface?> =
        HashMap()
    /**
     * The toastType value that showCustomToast gives the success style. Any other value gets the
     * failure style.
     */
    private const val SUCCESS_TOAST = 89
    private const val KEY_FILTER = "filter"
    /**
     * ARGB colors written as negative hex, because 0xFFFFFFFF and 0xFF000000 do not fit in a
     * signed Int literal. encodeAsBitmap uses them for unset and set modules.
     */
    private const val WHITE = -0x1
    private const val BLACK = -0x1000000
    /**
     * [pattern]: letters (including Vietnamese diacritics), digits, '-' and '_', 1 to 32 characters.
     * [pattern2]: letters (including Vietnamese diacritics), '-', '_' and whitespace, 1 to 64 characters.
     */
    private const val pattern =
        "[a-z0-9A-Z-_\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2" +
                "\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9]{1,32}"
    private const val pattern2 =
        "[a-zA-Z-_\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2" +
                "\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9\\s]{1,64}"
    /**
     * Computed once when Utils is first loaded. If the application context were null, getDensity
     * would give 0, and dp2px would then return 0 for every input.
     */
    private val density = getDensity(BaseApplication.getInstance().applicationContext)
    /**
     * Converts dp to whole pixels with the cached density. Adding 0.5 before toInt rounds positive
     * results to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
     * 28.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        return (dp * density + 0.5).toInt()
    }

    /**
     * Shows the update prompt built by getVersionPopUp from one cached version record. The update
     * button opens the store listing and closes the calling Activity. The "not now" button can
     * dismiss the prompt only when isCancelable is true.
     */
    private fun forceUpdate(
        message: String?, showButton: Boolean, buttonText: String?, title: String?,
        isCancelable: Boolean, cancelButtonTitle: String?, showCancelButton: Boolean,
        ctx: Activity
    ) {
        val builder = AlertDialog.Builder(
            ctx,
            R.style.MyCustomTheme
        )
        val inflater = ctx.layoutInflater
        val view = inflater.inflate(R.layout.activity_update_screen, null)
        val button = view.findViewById<TextViewBrandon>(R.id.update_now)
        val messageTextView = view.findViewById<TextViewBrandon>(R.id.update_text)
        val notNowButton = view.findViewById<TextViewBrandon>(R.id.no_thanks)
        val titleTextView = view.findViewById<TextViewBrandon>(R.id.new_update_text)
        builder.setView(view)
        // Always non-cancelable at the dialog level, so back presses and outside taps do nothing.
        // Only the two buttons can close it, and the second button works only in cancelable mode.
        builder.setCancelable(false)
        titleTextView.text = title
        val dialog = builder.create()
        // Requested on the created dialog before show(), so the window opens with no title bar
        // above the custom layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The message is HTML and is rendered with legacy mode. A null message clears the text
        // view.
        messageTextView.text =
            if (message != null) HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        // Leaving for the store also finishes the Activity that showed the prompt. The user
        // returns to whatever lies beneath it.
        button.setOnClickListener {
            redirectStore(ctx)
            dialog.dismiss()
            ctx.finish()
        }
        if (showButton) {
            button.visibility = View.VISIBLE
            button.text = buttonText
        } else {
            button.visibility = View.GONE
        }
        if (isCancelable) {
            if (showCancelButton) {
                notNowButton.text = cancelButtonTitle
                notNowButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space in the layout, unlike GONE, so the update
                // button does not shift position.
                notNowButton.visibility = View.INVISIBLE
            }
            notNowButton.setOnClickListener { dialog.dismiss() }
        } else {
            notNowButton.visibility = View.INVISIBLE
        }
        dialog.show()
    }

    /**
     * check if current time lies between startTime and endTime
     */
    @JvmStatic
    fun checkIfCurrentLiesBetweenTheseTime(startTime: String, endTime: String): Boolean {
        // Swapping "T" for a space lets the plain pattern read server strings.
        // SimpleDateFormat.parse(String) stops after the seconds and ignores any trailing ".SSSZ"
        // text. Both values are read as UTC.
        val otherEndTime = endTime.replace("T", " ")
        val otherStartTime = startTime.replace("T", " ")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        var flag = false
        try {
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val dddWS = sdf.parse(otherStartTime)!!.time
            val dddWE = sdf.parse(otherEndTime)!!.time
            val currTimeStamp = System.currentTimeMillis()
            // Both bounds are strict: a current time equal to the start or the end gives false. A
            // parse failure also leaves the flag false.
            if (currTimeStamp > dddWS && dddWE > currTimeStamp) {
                flag = true
            }
        } catch (e: ParseException) {
        }
        return flag
    }

    /**
     * Reads a "yyyy-MM-dd HH:mm:ss" string in the device time zone. Null input gives null. A
     * string that does not parse, such as one with a 'T' separator, prints a stack trace and also
     * gives null.
     */
    private fun convertDateToMilliSec(givenDateString: String?): Long? {
        if (givenDateString == null) {
            return null
        }
        val format = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.ROOT)
        var millis: Long? = null
        try {
            millis = format.parse(givenDateString)?.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return millis
    }

    /**
     * addStringHttp
     *
     * @param string
     * @return the string, prefixed with "http://" unless it already contains "http"
     */
    @JvmStatic
    fun addStringHttp(string: String): String {
        // The test is case-insensitive and matches "http" anywhere in the string, not only as a
        // prefix. Any string containing it, "https" included, is returned unchanged.
        var url = string
        if (!url.lowercase(Locale.ROOT).contains("http")) {
            url = "http://$url"
        }
        return url
    }


    /**
     * Format rupiah format example: 1000 to 1.000, 100000 to 100.000
     */
    @JvmStatic
    fun formatRupiah(value: String?): String {
        // Inserts thousand separators by string length alone, for lengths 4 to 9. The second
        // insert index counts the dot already added. For example, "1234567" becomes "1.234567" and
        // then "1.234.567". Lengths 1 to 3 and 10 or more come back unchanged. Null, empty input
        // or any exception gives "0".
        val sb: StringBuilder
        try {
            if (value == null || value.isEmpty()) {
                return "0"
            }
            sb = StringBuilder(value)
            when (sb.length) {
                4 -> {
                    sb.insert(1, ".")
                }
                5 -> {
                    sb.insert(2, ".")
                }
                6 -> {
                    sb.insert(3, ".")
                }
                7 -> {
                    sb.insert(1, ".")
                    sb.insert(5, ".")
                }
                8 -> {
                    sb.insert(2, ".")
                    sb.insert(6, ".")
                }
                9 -> {
                    sb.insert(3, ".")
                    sb.insert(7, ".")
                }
            }
            return sb.toString()
        } catch (iae: Exception) {
        }
        return "0"
    }

    /**
     * Like [formatRupiah], but pads values shorter than four digits with leading zeros first.
     */
    @JvmStatic
    fun formatRupiahUniqueNumber(value: String?): String {
        // Short values are zero-padded to four characters before the dot is placed. For example,
        // "5" becomes "0005" and then "0.005", and "345" becomes "0345" and then "0.345". Lengths
        // 4 to 8 follow formatRupiah, and longer strings are returned as they are.
        val sb: StringBuilder
        try {
            if (value == null || value.isEmpty()) {
                return "0"
            }
            sb = StringBuilder(value)
            when (sb.length) {
                1 -> {
                    sb.insert(0, "000")
                    sb.insert(1, ".")
                }
                2 -> {
                    sb.insert(0, "00")
                    sb.insert(1, ".")
                }
                3 -> {
                    sb.insert(0, "0")
                    sb.insert(1, ".")
                }
                4 -> {
                    sb.insert(1, ".")
                }
                5 -> {
                    sb.insert(2, ".")
                }
                6 -> {
                    sb.insert(3, ".")
                }
                7 -> {
                    sb.insert(1, ".")
                    sb.insert(5, ".")
                }
                8 -> {
                    sb.insert(2, ".")
                    sb.insert(6, ".")
                }
            }
            return sb.toString()
        } catch (iae: Exception) {
        }
        return "0"
    }

    /**
     * Get Full Timestamp, [value] years before now
     *
     * @return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
     */
    @JvmStatic
    fun fullTimestampWithAgeFilterLower(value: Int): String {
        // The 'Z' in the pattern is a quoted literal, and the zone is the device default. The
        // digits are therefore local clock time, and the suffix does not convert them to UTC. Any
        // exception gives an empty string.
        return try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val currentDate = Date()
            val cal = Calendar.getInstance()
            cal.time = currentDate
            // Calendar subtracts whole calendar years. A Feb 29 start in a leap year lands on Feb
            // 28 when the target year has no Feb 29.
            cal.add(Calendar.YEAR, -value)
            val returnFilter = cal.time
            simpleDateFormat.format(returnFilter)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    /*
     * Shared helpers: query-map builders for journal, polling and search filters,
     * screen, text and date helpers, validation and deep-link callbacks.
     */

    // Branch link callback used by generateDeeplinkUrlForVideo
    private fun onVideoDeeplinkGenerated(context: Context, path: String?, error: BranchError?) {
        // Logs at error level even on success. On a Branch error nothing is shared and the user
        // sees nothing.
        if (error == null) {
            Log.e("MyApp", "got my Branch link to share: $path")
            goShare(context, path)
        }
    }

    // Branch link callback used by generateDeeplinkUrlShopByCategory
    private fun onShopByCategoryDeeplinkGenerated(context: Context, path: String?, error: BranchError?) {
        // Same success-only path as the video callback: log, then copy and share the link with
        // goShare.
        if (error == null) {
            Log.e("MyApp", "got my Branch link to share: $path")
            goShare(context, path)
        }
    }

    /**
     * Fills DisplayMetrics from the default display through the deprecated getMetrics call, and
     * returns its width and height in pixels as a Point.
     */
    private fun getAndroidScreenSize(context: Context): Point {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val size = Point()
        size.x = metrics.widthPixels
        size.y = metrics.heightPixels
        return size
    }

    /**
     * Builds "dd <month> yyyy" from today's date. Splitting "dd-MM-yyyy" on "-" gives exactly
     * three parts, and getMonthStr maps the two-digit month to its localized string.
     */
    @JvmStatic
    fun getDateHuman(): String {
        val dateParts = getDateNowFriendly().split("-").toTypedArray()
        return dateParts[0] + " " + getMonthStr(dateParts[1]) + " " + dateParts[2]
    }

    private fun getDateNowFriendly(): String {
        val now = Calendar.getInstance().time
        // Locale.ROOT keeps the digits ASCII, so the split and month lookup in getDateHuman work
        // whatever the device language.
        val df = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        return df.format(now)
    }

    /**
     * Mutates and returns the same map. Intent extras that are absent leave their keys untouched,
     * so values from an earlier call stay. An unknown sort label also leaves any previous "sort"
     * value in place.
     */
    private fun getDefaultQueryMap(data: Intent, queryMap: HashMap<String, String>): HashMap<String, String> {
        val start_date = data.getStringExtra("start_date")
        val end_date = data.getStringExtra("end_date")
        val sort = data.getStringExtra("sort")

        if (start_date != null) {
            queryMap.put("start_date", start_date)
        }

        if (end_date != null) {
            queryMap.put("end_date", end_date)
        }

        if (sort != null) {
            // Maps the sort label to the API sort key
            val sortLower = sort.lowercase(Locale.ROOT)
            // The label is already lowercased, so the first == test and the ignore-case tests all
            // match case-insensitively. Both "most visited" and "most reviewed" send "view".
            when {
                sortLower == "newest" -> queryMap.put("sort", "latest")
                sortLower.equals("oldest", true) -> queryMap.put("sort", "oldest")
                sortLower.equals("drafted", true) -> queryMap.put("sort", "draft")
                sortLower.equals("more likes", true) -> queryMap.put("sort", "like")
                sortLower.equals("most visited", true) || sortLower.equals("most reviewed", true) -> queryMap.put("sort", "view")
                sortLower.equals("in moderation", true) -> queryMap.put("sort", "pending")
                sortLower.equals("published", true) -> queryMap.put("sort", "publish")
                sortLower.equals("need review", true) -> queryMap.put("sort", "trash")
            }
        }
        return queryMap
    }

    /**
     * Overwrites "q" with the search text. A null searchText throws from the !! operator.
     */
    private fun getDefaultSearchQuery(searchText: String?, queryMap: HashMap<String, String>): HashMap<String, String> {
        queryMap.put("q", searchText!!)
        return queryMap
    }

    private fun getDensity(context: Context?): Float {
        // Returns 0 for a null context. The cached density field is built from this value.
        return if (context != null) context.resources.displayMetrics.density else 0f
    }

    @JvmStatic
    fun getDeviceScreenHeight(context: Context?): Int {
        // 0 for a null context, otherwise the display-metrics height from getAndroidScreenSize.
        return if (context != null) getAndroidScreenSize(context).y else 0
    }

    @JvmStatic
    fun getDeviceScreenWidth(context: Context?): Int {
        // 0 for a null context, otherwise the display-metrics width.
        return if (context != null) getAndroidScreenSize(context).x else 0
    }

    @JvmStatic
    fun getFirstCharacterInCap(myString: String?): String {
        // Only the first character changes case, so "mAKEUP" becomes "MAKEUP". Empty input makes
        // substring(0, 1) throw, which is caught and gives "".
        return try {
            myString?.substring(0, 1)?.uppercase(Locale.ROOT) + myString?.substring(1)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getJournalPostFilterDefault(queryMap: HashMap<String, String>, journalFilterType: JournalFilterType?): HashMap<String, String> {
        // A "sort" already present wins. Otherwise both filter types default to "latest", and a
        // null type adds nothing.
        if (!queryMap.contains("sort")) {
            when (journalFilterType) {
                JournalFilterType.DEFAULT -> {
                    queryMap.put("sort", "latest")
                }
                JournalFilterType.POLLING -> queryMap.put("sort", "latest")

                null -> {}
            }
        }
        // Rebuilds the "filter" JSON: it parses the existing string or starts empty, stamps the
        // current user id, then serializes again. Malformed filter JSON or any other exception is
        // swallowed and leaves the previous string as it was.
        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            // Setting an empty $or to null drops the key from the output, because Gson's default
            // serializer omits null fields.
            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)

            queryMap.put("filter", jsonTree.toString());


        } catch (e: Exception) {

        }

        return queryMap
    }

    /**
     * Runs CursorLoader.loadInBackground on the calling thread, so this blocks while the provider
     * query runs. It returns the "_data" column when it holds a string, and "" when it holds
     * another type.
     */
    @JvmStatic
    fun getPathFromURI(context: Context?, contentUri: Uri?): String? {
        val projection = arrayOf("_data")
        val loader = CursorLoader(context, contentUri, projection, null, null, null)
        val cursor = loader.loadInBackground()
        var result: String? = ""
        if (cursor != null) {
            // getColumnIndexOrThrow throws if the provider has no "_data" column. Nothing in this
            // method catches that.
            val columnIndex = cursor.getColumnIndexOrThrow("_data")
            cursor.moveToFirst()
            if (cursor.getType(columnIndex) == Cursor.FIELD_TYPE_STRING) {
                result = cursor.getString(columnIndex)
            }
            cursor.close()
            return result
        }
        // Reached only when the query returned no cursor. It falls back to the path part of the
        // loader's Uri.
        try {
            result = loader.uri.path
        } catch (e: Exception) {
            Toast.makeText(context, "getPathSDKBaru null bro", Toast.LENGTH_SHORT).show()
        }
        return result
    }

    /**
     * Polling variant of getDefaultQueryMap with its own label table: "more visited" maps to
     * "view" and "most voted" to "total_answers". It then merges the date range and user id into
     * the filter JSON.
     */
    private fun getPollingQueryMap(data: Intent, queryMap: HashMap<String, String>): HashMap<String, String> {

        val sort = data.getStringExtra("sort")

        if (sort != null) {
            // Maps the sort label to the API sort key
            val sortLower = sort.lowercase(Locale.ROOT)
            when {
                sortLower.equals("newest", true) -> queryMap.put("sort", "latest")
                sortLower.equals("oldest", true) -> queryMap.put("sort", "oldest")
                sortLower.equals("drafted", true) -> queryMap.put("sort", "draft")
                sortLower.equals("more visited", true) -> queryMap.put("sort", "view")
                sortLower.equals("most voted", true) -> queryMap.put("sort", "total_answers")
                sortLower.equals("more likes", true) -> queryMap.put("sort", "like")
            }
        }
        try {
            val start_date = data.getStringExtra("start_date")
            val end_date = data.getStringExtra("end_date")
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            // The range is written only when both dates are present and non-empty. Otherwise any
            // created_at already in the parsed filter is kept. The bounds are inclusive, stored as
            // $gte and $lte.
            if (start_date != "" && end_date != "" && start_date != null && end_date != null) {
                val tmp = FilterCreatedAtPojo()
                tmp.`$gte` = start_date
                tmp.`$lte` = end_date
                filterPojo.created_at = tmp;
            }

            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());
        } catch (e: Exception) {

        }

        return queryMap
    }

    /**
     * Replaces the filter's $or with exactly two clauses, one on "question" and one on
     * "options.option". Both share the same escaped $regex value, and any earlier $or entries are
     * cleared. Exceptions are swallowed and leave the previous filter string.
     */
    private fun getPollingSearchQuery(searchText: String?, queryMap: HashMap<String, String>): HashMap<String, String> {


        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            val question = FilterQueryQuestionPojo()
            val opt = FilterQueryAnswerPojo()

            // The search text, its regex metacharacters escaped so it matches literally, is
            // matched against both the question and every options.option.
            question.`$regex` = searchText?.let { StringUtils.escapeRegex(it) }
            opt.`$regex` = question.`$regex`

            // Match the search text against the question or any option
            val questJson = JsonObject();
            questJson.add("question", Gson().toJsonTree(question))
            val orJson = JsonObject();
            orJson.add("options.option", Gson().toJsonTree(opt))
            if (filterPojo.`$or` == null) {
                filterPojo.`$or` = ArrayList();
            }
            filterPojo.`$or`
                    ?.clear();
            filterPojo.`$or`?.add(questJson)
            filterPojo.`$or`?.add(orJson)

            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());

        } catch (e: Exception) {

        }

        return queryMap
    }

    /**
     * Applies only the user id and empty-$or cleanup to the existing filter, with no sort or date
     * changes. Unlike the other builders, it logs the stack trace on failure.
     */
    private fun getPollingSearchQueryDefault(queryMap: HashMap<String, String>): HashMap<String, String> {
        try {
            val filter = queryMap
                    .get("filter");
            val filterPojo: FilterPojo = if (filter != null) {
                Gson().fromJson(filter, FilterPojo::class.java)
            } else {
                FilterPojo()
            }

            filterPojo.user_id = BaseApplication.prefHelper.newUserId
            if (filterPojo.`$or` != null && filterPojo.`$or`!!.size <= 0) {
                filterPojo.`$or` = null
            }
            val jsonTree = Gson().toJsonTree(filterPojo)
            queryMap.put("filter", jsonTree.toString());

        } catch (e: Exception) {
            e.printStackTrace();
        }
        return queryMap
    }

    @JvmStatic
    fun getTotalCartItemCount(cart: Cart?): Int {
        // Sums each product's quantity; for example, quantities 2, 1 and 3 give 6. A null cart,
        // null list or empty list gives 0. A product with a null quantity throws from the !!
        // operator.
        val products = cart?.products
        var totalCount = 0
        if (products != null && products.size > 0) {
            for (product in products) {
                totalCount += product.quantity!!
            }
        }
        return totalCount
    }

    /**
     * Picks the review-site host by the VN country flag. generateDeeplinkUrlExploreByCategory uses
     * it for every platform URL.
     */
    private fun getUrlOfReviewPage(): String = if (BaseApplication.prefHelper.isCountryVN) "https://vn.beautyshop.example" else "https://review.beautyreview.example/"


    /**
     * Host for the shop site, chosen by the VN country flag.
     */
    private fun getUrlOfSociollaPage(): String = if (BaseApplication.prefHelper.isCountryVN) "https://vn.beautyshop.example" else "https://www.beautyshop.example"

    @JvmStatic
    fun getVideoThumbnailFromYouTubeID(videoUrlId: String?): String? {
        // Builds the high-quality thumbnail address from the id without checking it. Null gives
        // null.
        return if (videoUrlId != null) "https://img.youtube.com/vi/$videoUrlId/hqdefault.jpg" else null
    }

    // Any character outside Latin-1 needs UTF-8
    private fun guessAppropriateEncoding(contents: CharSequence): String? {
        // Returns at the first character above 0xFF. A null result means encodeAsBitmap passes no
        // charset hint, and ZXing uses its default encoding.
        for (i in 0 until contents.length) {
            if (contents[i] > '\u00ff') {
                return "UTF-8"
            }
        }
        return null
    }

    // Click callback of the learn-more dialog's close button
    private fun onLearnMoreCloseClick(settingsDialog: Ref.ObjectRef<Dialog>, view: View?) {
        settingsDialog.element.dismiss()
    }

    // Click callback that opens the learn-more landing page
    private fun onLearnMoreOpenClick(ctx: Context, view: View?) {
        // Opens the generic landing page with a fixed slug.
        LandingPageGenericActivity.start(ctx, "waste-down-beauty-up")
    }

    @JvmStatic
    fun hasExpiredPost(time: String): Boolean {
        // Parsed as UTC after the 'T' is replaced; trailing milliseconds and 'Z' are ignored. The
        // post counts as expired only when it is strictly before now. An unparseable string counts
        // as not expired.
        val date_time = time.replace("T", " ");
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        try {
            format.timeZone = TimeZone.getTimeZone("UTC")
            val date = format.parse(date_time)
            val timeShow = date!!.time

            if (timeShow < System.currentTimeMillis()) return true
        } catch (e: ParseException) {

        }
        return false;
    }

    @JvmStatic
    fun isAppInstalled(context: Context, appPackage: String?): Boolean {
        var installed = false
        try {
            val packageManager = context.packageManager
            // A successful lookup means installed; NameNotFoundException leaves false. A null
            // package name throws from the !! operator, and that exception is not caught.
            packageManager.getPackageInfo(appPackage!!, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return installed
    }

    @JvmStatic
    fun isEmailValid(email: CharSequence?): Boolean {
        // Local part: letters, digits, '_', '-' and '+', with optional dot-separated segments of
        // letters, digits, '_' and '-'. Domain: a label, optional dotted labels, then a final
        // label of at least two letters. The pattern is compiled on each call, and null input
        // throws from the !! operator.
        var pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*"
                + "(\\.[A-Za-z]{2,})$");
        return pattern.matcher(email!!).matches();
    }


    @JvmStatic
    fun isFirstLastNameValid(firstLastName: String): Boolean {
        // Whole-string match of 1 to 32 characters from the listed letters, digits, '-' and '_'.
        // Spaces are not in the class, so two words separated by a space fail.
        return Regex("[a-z0-9A-Z-_ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêìíòóôõùúăđĩũơƯẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỂưạảấầẩẫậắằẳẵặẹẻẽềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹ]{1,32}")
                .matches(firstLastName)
    }

    @JvmStatic
    fun isLastnameValid(firstLastName : String) : Boolean{
        // Whole-string match of 1 to 32 characters from ASCII letters, digits, '-', '_' and the
        // escaped accented letters. No whitespace is accepted.
        val nameRegex = "[a-z0-9A-Z-_\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9]{1,32}"
        return nameRegex.toRegex().matches(firstLastName)
    }

    @JvmStatic
    fun isNameValid(name: String): Boolean {
        // Unlike the last-name check, digits are excluded and whitespace is allowed, with up to 64
        // characters. \\s accepts tabs and line breaks as well as spaces.
        val nameRegex = "[a-zA-Z" +
                "-_" +
                "\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0" +
                "\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af" +
                "\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2" +
                "\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1" +
                "\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4" +
                "\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3" +
                "\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8" +
                "\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9" +
                "\\s]{1,64}"
        return nameRegex.toRegex().matches(name)
    }
    @JvmStatic
    fun isPasswordValid(text: String): Boolean {
        // Only the length is checked, 6 to 60 inclusive, with no rule on character content.
        return text.length in 6..60
    }
    @JvmStatic
    fun isPhoneValidNumber(phone: CharSequence): Boolean {
        // True means the length is outside 9 to 32. For example, an 8-character input returns true
        // and a 10-character input returns false.
        return phone.length < 9 || phone.length > 32
    }
    @JvmStatic
    fun isPhoneValidNumberNew(phone: CharSequence): Boolean {
        // True when the length is below 4 or above 14. Lengths 4 to 14 return false.
        return phone.length < 4 || phone.length > 14
    }
    @JvmStatic
    fun isPhoneValidNumberWithDiffLength(phone: CharSequence): Boolean {
        // True when the length is outside 9 to 14.
        return phone.length < 9 || phone.length > 14
    }
    @JvmStatic
    fun isUsernameValid(username: String): Boolean {
        // 4 to 16 characters of ASCII letters, digits and '-'. The '-' before "]" is a literal,
        // and '_' is not accepted.
        return username.matches(Regex("[a-z0-9A-Z-" + "]{4,16}"))
    }
    @JvmStatic
    fun isValidName(name: String): Boolean {

        // The * quantifier lets the empty string match. The only other characters allowed are
        // ASCII letters, '.', '?' and space.
        val regex = "[a-zA-Z.? ]*"
        val obj = Pattern.compile(regex)

        return obj.matcher(name).matches()
    }
    private fun isYoutubeUrlValid(url: String?): Boolean {
        // Accepts an optional http or https scheme, an optional host prefix, and then youtube.com,
        // youtu.be or youtube as the host. A "/" and at least one more character must follow. Null
        // input throws from the !! operator.
        val regex = "^(http[s]?://)?(www\\.|m.)?(youtube\\.com|youtu\\.?be)/.+$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(url!!)
        return matcher.matches()
    }
    @JvmStatic
    fun loadJSONFromAsset(context: Context, jsonName: String): String? {
        var str: String? = null

        try {
            // Reads assets/json/<jsonName>.json. A missing file raises IOException, which gives
            // null.
            val `is` = context.assets.open("json/$jsonName.json")
            // Sizes the buffer from available() and fills it with one read, then decodes the bytes
            // as UTF-8.
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            str = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return str
    }
    /**
     * Help-page address chosen by the VN country flag. openHelpCenter opens it in the in-app
     * browser.
     */
    private fun loadUrlFunction() : String{
        var urlFaq = ""
        if(BaseApplication.prefHelper.isCountryVN()){
            urlFaq = "https://vn.shop.example/page/help?appsmode=1"
        }else{
            urlFaq = "https://www.shop.example/page/help?appsmode=1"
        }
        return urlFaq
    }
    @JvmStatic
    fun makeHandler(duration: Int, runnable: Runnable?) {
        if (runnable != null)
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one, such as the main thread. The duration is in milliseconds,
            // and a null runnable is ignored.
            Handler().postDelayed(runnable, duration.toLong())
    }
    @JvmStatic
    fun popIn(ctx:Context, myView: View) {
        // Plays R.anim.pop_in wrapped in a set with fillAfter, so the final transform stays
        // applied. When the animation ends, the view is set to GONE.
        val myAnim = AnimationUtils.loadAnimation(ctx, R.anim.pop_in)
        val animSet = AnimationSet(true)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        myView.startAnimation(animSet)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                myView.visibility  = View.GONE
            }
            override fun onAnimationRepeat(arg0: Animation) {
            }
        })
    }
    @JvmStatic
    fun popOut(ctx:Context, myView: View) {
        // Plays R.anim.pop_out with fillAfter and makes the view VISIBLE as soon as the animation
        // starts.
        val myAnim = AnimationUtils.loadAnimation(ctx, R.anim.pop_out)
        val animSet = AnimationSet(true)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        myView.startAnimation(animSet)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                myView.visibility  = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(arg0: Animation) {
            }
        })
    }
    private fun redirectStore(ctx: Activity) {
        // Store listing for this application id through the market: scheme. If no installed app
        // handles that scheme, startActivity throws, and nothing here catches it.
        val uri: Uri = Uri.parse("market://details?id=com.belvarel.soco")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(goToMarket)
        // Drops the cached "Updateapi" response that getVersionPopUp reads, so the stored version
        // data is gone after the user heads to the store.
        Utils.clearApiData()
    }
    @JvmStatic
    fun removeUnderlines(textView: TextView) {
        // Copies the text into a new SpannableString, so spans other than URLSpan carry over. Each
        // URLSpan is then swapped for URLSpanNoUnderline over the same range.
        val l_Spannable: Spannable = SpannableString(textView.getText())
        val l_Spans: Array<URLSpan> = l_Spannable.getSpans(0, l_Spannable.length, URLSpan::class.java)
        for (l_Span in l_Spans) {
            val l_Start: Int = l_Spannable.getSpanStart(l_Span)
            val l_End: Int = l_Spannable.getSpanEnd(l_Span)
            l_Spannable.removeSpan(l_Span)
            l_Spannable.setSpan(Utils.URLSpanNoUnderline(l_Span.getURL()), l_Start, l_End, 0)
        }
        textView.setText(l_Spannable)
    }
    @JvmStatic
    fun roundFloat(d: Float, decimalPlace: Int): BigDecimal {
        // Builds the BigDecimal from the float's printed text, so 2.675f rounds HALF_UP to 2.68 at
        // two places. The float's exact binary value, 2.67499…, would give 2.67. NaN gives zero,
        // while an infinite value makes the BigDecimal constructor throw.
        var bd: BigDecimal = BigDecimal.ZERO
        if (!java.lang.Float.isNaN(d)) {
            bd = BigDecimal(d.toString()).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
        }
        return bd
    }
    @JvmStatic
    fun setImgHoroScope(name:String?,circleImageView: AppCompatImageView?){
        // Keys must match exactly and case-sensitively, spelled as written, including
        // "Sagitarius". Any other name leaves the image view untouched.
        when(name) {
            "Pisces" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.pisces
                )
            }
            "Leo" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.leo
                )
            }
            "Scorpio" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.scorpio
                )
            }
            "Cancer" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.cancer
                )
            }
            "Aries" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.aries
                )
            }
            "Aquarius" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.aquarius
                )
            }
            "Virgo" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.virgo
                )
            }
            "Sagitarius" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.sagatirius
                )
            }
            "Capricorn" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.capricorn
                )
            }
            "Taurus" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.taurus
                )
            }
            "Gemini" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.geimini
                )
            }
            "Libra" -> {
                ImageUtils.showImageRoundFromResource(
                    BaseApplication.instance.applicationContext,
                    circleImageView,
                    R.drawable.libra
                )
            }
        }
    }
    @JvmStatic
    fun showPriceSpace(temp : String?) : String {
       // Prefixes the formatRupiah result, so "150000" gives "Rp 150.000" and null gives "Rp 0".
       return "Rp ${formatRupiah(temp)}"
    }
    @JvmStatic
    /**
     * Shows an information dialog with [title], [message] and one button ([buttonText], or the
     * layout's own label when null), reusing [dialog] when the screen already has one.
     */
    fun getSociollaDialog(dialog: DialogConfirmationYes?, ctx: Context, title: String, message: String, buttonText: String?, isCancelable: Boolean) {
        // A dialog the screen already holds is reused and reconfigured. Otherwise a new one is
        // built around ctx.
        val confirmation = dialog ?: DialogConfirmationYes(ctx)
        confirmation.setTextTitle(title)
        confirmation.setTextDesc(message)
        confirmation.setButton(buttonText)
        confirmation.setCancelableFalse(isCancelable)
        confirmation.showDialogConfirmation()
    }

    fun showToast(context: Context?, message: String?){
        // A null context shows nothing, and a null message shows an empty toast.
        if(context!=null){
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Returns relative age text for a timestamp, or a short form when showShortTime is true. Null
     * input, or text that neither pattern can parse, gives the fixed unlocalized "1 day".
     */
    @JvmStatic
    fun timePost(time: String?, showShortTime: Boolean = false, context: Context? = null) : String{
        return if(time!=null) {
            val utcFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.ROOT
            )
            var convertTime : String
            val utcFormatSubString = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.ROOT
            )
            val outputFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.ROOT
            )
            // Try the ISO UTC form first, then fall back to the plain date-time form.
            try {
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                val dateTime = utcFormat.parse(time!!)
                // Formatting and re-parsing with the same device-zone format keeps the instant but
                // drops milliseconds. Only whole seconds are passed on.
                val dateGetResult = outputFormat.format(dateTime)
                val date = outputFormat.parse(dateGetResult)
                convertTime =
                    if(showShortTime) Utils.timestampToShortText(date.getTime() / 1000) else Utils.timestampToText(
                        date.getTime() / 1000
                    )
            } catch (e: ParseException) {
                try {
                    utcFormatSubString.timeZone = TimeZone.getTimeZone("UTC")
                    // Second pattern without 'T' or milliseconds, also read as UTC. A 'T' string
                    // without milliseconds fails both patterns.
                    val dateTime = utcFormatSubString.parse(time!!)
                    val dateGetResult = outputFormat.format(dateTime)
                    val date = outputFormat.parse(dateGetResult)
                    convertTime =
                        if(showShortTime) Utils.timestampToShortText(date.getTime() / 1000) else Utils.timestampToText(
                            date.getTime() / 1000
                        )

                } catch (e: ParseException) {
                    convertTime = "1 day"
                }
            }
            convertTime
        } else{
            "1 day"
        }
    }


    /**
     * Buckets the age in seconds: below 60 gives "now", below 3600 minutes, below 86400 hours, and
     * below 30 days days. Then come 30-day months up to 365 days, and 365-day years after that.
     * For example, 7200 seconds gives "2 <hour label>", and 40 days gives 3456000 / 2592000 = 1
     * month. A future timestamp gives a negative difference and therefore "now".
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
        } else if (timeDiff < 86400 * 365) {
            result = "${Math.floor(timeDiff / 2592000.0).toInt()} ${ctx.getString(R.string.label_month)}"
        } else {
            result = "${Math.floor(timeDiff / (86400.0 * 365.0)).toInt()} ${ctx.getString(R.string.label_year)}"
        }
        return result
    }


    private fun timestampToShortText(timestamp: Long): String {
        val ctx = BaseApplication.getInstance().applicationContext
        var result: String
        var timeDiff = System.currentTimeMillis() / 1000 - timestamp
        // Clamping future times to 0 makes them show as "0" seconds instead of a negative count.
        if (timeDiff < 0) timeDiff = 0

        if (timeDiff < 60) {
            result = "${timeDiff}${ctx?.getString(R.string.second_short) ?: "s"}"
        } else if (timeDiff < 3600) {
            result = "${Math.floor(timeDiff / 60.0).toInt()}${ctx?.getString(R.string.minute_short) ?: "m"}"
        } else if (timeDiff < 86400) {
            result = "${Math.floor(timeDiff / 3600.0).toInt()}${ctx?.getString(R.string.hour_short) ?: "h"}"
        } else if (timeDiff < 2592000) {
            result = "${Math.floor(timeDiff / 86400.0).toInt()}${ctx?.getString(R.string.day_short) ?: "d"}"
        } else if (timeDiff < 2592000 * 365) {
            // Counts 30-day months. Past 11 months it shows years as months / 12. For example, 400
            // days is 13 months, giving "1y", and 200 days is 6 months, giving "6mo".
            val month = Math.floor(timeDiff / 2592000.0).toInt()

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

    private fun translateWeekDays(dayOfWeek: Int): String {
        val ctx = BaseApplication.getInstance().applicationContext
        // Takes a Monday-first index: 1 is Monday through 6 is Saturday. Every other value, 7
        // included, gives Sunday. getWeekDay produces this index from Calendar's Sunday-first
        // numbering.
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


    /**
     * A member extension, so callers use it inside Utils or within a with(Utils) block. It renders
     * the receiver as HTML in legacy mode.
     */
    fun String.asHtml(): Spanned {
        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun timeReadable(time: String): String? {
        var newDate: String
        try {
            // The 'T' is replaced so the plain pattern parses, in the device time zone. The same
            // formatter is then switched to the output pattern, which has two spaces before the
            // year. A parse failure gives null.
            val reformattedStr: String = time.replace("T", " ")
            val spf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
            val date = spf.parse(reformattedStr)
            spf.applyPattern("d MMMM  yyyy")
            newDate = spf.format(date!!)
        } catch (e: ParseException) {
            return null
        }
        return newDate
    }

    fun formatDateToTimeStamp(dateStr: String): String {
        // Despite the variable names, the input is read with the dd/MM/yy pattern and written with
        // the server pattern, both in UTC. The result is midnight UTC of that day with ".000Z".
        // "yy" uses SimpleDateFormat's two-digit-year window. A parse failure gives "".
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
        // hours * 60 * 60 is Int math before the Long multiply; 24 hours gives 86400000 ms.
        val TWENTY_FOUR_HOURS : Long = hours * 60 * 60 * 1000L
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val outputFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
        return try {
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val cal = inputFormat.parse(givenTime)
            val currentTime = System.currentTimeMillis()
            val chatTime = cal?.time

            val passedTime = currentTime - chatTime!!
            // The absolute difference is used, so a time that many hours in the future also
            // returns true. A parse failure returns null rather than false.
            return abs(passedTime) > TWENTY_FOUR_HOURS
        }catch (e: java.text.ParseException){
            e.printStackTrace()
            null;
        }
    }

    fun checkIfMatches(params: ArrayList<String>, name: String): Boolean {
        for (item in params) {
            // Case-insensitive membership test. An empty list gives false.
            if (item.equals(name,true)) {
                return true
            }
        }
        return false
    }

    /**
     * Shows a UTC server timestamp in device-local time, plus extraHour hours. The VN layout is
     * "dd/MM/yyyy, HH:mm". Otherwise the result is "dd <month> yyyy, HH:mm", with fullMonth
     * choosing getMonthStr and false choosing getMonthStrVoucher. Null input gives "".
     */
    fun formatValidAt(createdAt: String?,fullMonth:Boolean = false,extraHour:Int = 0): String {

            if (createdAt != null) {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // This parse sits outside any try, so a malformed createdAt throws ParseException
                // out to the caller.
                val mDate = dateFormat.parse(createdAt)
                dateFormat.timeZone = TimeZone.getDefault()

                if (mDate != null) {
                    val formattedDate = dateFormat.format(mDate)
                    // Formatting and re-parsing in the device zone keeps the same instant.
                    // Milliseconds are kept, because the pattern carries .SSS.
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
                            cal.add(Calendar.HOUR_OF_DAY, extraHour)

                            return if (BaseApplication.getPrefHelper().isCountryVN()) {
                                outputFormat.format(cal.time)

                            } else {
                               val data= outputFormat.format(cal.time)
                                // Splitting "dd-MM-yyyy, HH:mm" on "-" gives the day, the
                                // two-digit month and "yyyy, HH:mm". The time therefore stays
                                // attached to the year part.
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

    /**
     * Same path as formatValidAt with fullMonth true and no hour offset, but always in the dash
     * layout whatever the country. A malformed string throws from the first parse.
     */
    fun formatValidAtFullMonth(createdAt: String?): String {

        if (createdAt != null) {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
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
    @Throws(WriterException::class)
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat?, img_width: Int, img_height: Int): Bitmap? {
        // Null contents give null. The writer runs only after guessAppropriateEncoding decides on
        // an optional UTF-8 hint.
        if (contents == null) return null
        val result: BitMatrix
        try {
            val charSet: String? = guessAppropriateEncoding(contents)
            // The hint map is created only when a charset is needed. Otherwise null is passed and
            // ZXing uses its defaults.
            val hintMap = charSet?.let { EnumMap<EncodeHintType, Any>(EncodeHintType::class.java) }
            if (charSet != null) {
                hintMap!!.put(EncodeHintType.CHARACTER_SET, charSet)
            }
            result = MultiFormatWriter().encode(contents, format, img_width, img_height, hintMap)

        } catch (iae: IllegalArgumentException) {
            return null
        }
        // The bitmap takes the matrix's own size, which ZXing may make larger than img_width by
        // img_height.
        val width = result.width
        val height = result.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                // Row-major fill: pixel (x, y) lives at index y * width + x, as setPixels expects
                // with stride width.
                pixels[offset + x] = if (result.get(x, y)) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    fun findByExpertLevel(expertLevelName: String?): String{
        if(expertLevelName!=null)
        // Known role keys map to localized labels. An unknown key is returned as given, a null
        // name gives "", and a null application context gives "" for the known keys.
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
        // Reads the cached profile JSON. A missing profile gives false, and so does empty text,
        // because Gson returns null for it.
        val data =
            BaseApplication.getPrefHelper().readFromPreferences("USER_ME_DATA", "")
        if (data != null && data.isNotEmpty()) {
            val gson = Gson()
            val profile: UserPojoNew? =
                gson.fromJson(data, UserPojoNew::class.java)
            if (profile != null) {
                val currentTime = Calendar.getInstance().timeInMillis
                // getDateObjectFromTimeStamp parses in the device zone and may throw
                // ParseException, which is not caught here. A null or empty created_at becomes 0,
                // so the difference is huge and the result is false.
                val date = getDateObjectFromTimeStamp(profile.created_at)?.time ?: 0L
                val diff = currentTime - date
                // toDays truncates, so 30 days and 23 hours still count as 30 and return true. A
                // future created_at gives a negative count, which also returns true.
                val dayCount = TimeUnit.MILLISECONDS.toDays(diff)
                return dayCount<=30
            }
        }
    return false
    }

    fun checkNotificationEnable(ctx: Context?):Boolean{
        // Delegates to NotificationManagerCompat. A null context throws from the !! operator.
        val notificationManager = NotificationManagerCompat.from(ctx!!)
        return notificationManager.areNotificationsEnabled()
    }

    fun addEventReminderCalender(ctx: Context, eventTimer: EventTimer){
        val title=eventTimer.title
        // Both ends must parse as "yyyy-MM-dd HH:mm:ss" in the device zone. A 'T' separator fails,
        // and no intent is started.
        val beginN=convertDateToMilliSec(eventTimer.date_from)
        val timeN=convertDateToMilliSec(eventTimer.date_to)
        val description=eventTimer.description
        if(beginN!=null&&timeN!=null){
            // ACTION_EDIT with the calendar event item type opens the calendar's new-event editor.
            // The beginTime, endTime, allDay, title and description extras use the
            // CalendarContract key names. Without a calendar app, startActivity throws.
            val intentCeu = Intent(Intent.ACTION_EDIT)
            intentCeu.type = "vnd.android.cursor.item/event"
            intentCeu.putExtra("beginTime", beginN)
            intentCeu.putExtra("allDay", false)
            intentCeu.putExtra("endTime", timeN)
            intentCeu.putExtra("title", title)
            intentCeu.putExtra("minutes", 10)
            intentCeu.putExtra("description", description)
            ctx.startActivity(intentCeu)

        }
    }
    /**
     * Classifies now against an event window. At or after the end gives EVENT_INACTIVE, and at or
     * after the start gives EVENT_ACTIVE. Before the start, the result is one of three lead-time
     * types.
     */
    @Throws(ParseException::class)
    fun checkTimeToEventType(startDateTime: String,endDateTime:String): EventType? {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ROOT)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        // These parses run before the try, so a malformed start or end throws ParseException to
        // the caller, as the @Throws annotation declares.
        val dateStart = formatter.parse(startDateTime)
        val dateEnd = formatter.parse(endDateTime)

        try {
            formatter.timeZone = TimeZone.getDefault()
            val eventStartLocal= dateStart?.let { formatter.format(it) }
            val eventEndLocal= dateEnd?.let { formatter.format(it) }
            val startDate = eventStartLocal?.let { formatter.parse(it) } as Date
            val endDate= eventEndLocal?.let { formatter.parse(it) } as Date
            // getFullTimestamp writes local time with a literal Z, and this formatter now reads in
            // the device zone. The round trip yields the current instant.
            val systemTime = formatter.parse(getFullTimestamp()) as Date
            // Whole hours until the start, truncated. A start 24.5 hours away gives 24, so it is
            // not above 24 and yields EVENT_LESS_24. A start 30 hours away gives 30.
            val timeDiff = (startDate.time - systemTime.time) / (60 * 60 * 1000)
            // inactive once the end is reached, active once the start is reached
            return if (systemTime != endDate && !systemTime.after(endDate)) {
                if (systemTime != startDate && systemTime.before(startDate)) {
                    if(timeDiff >24){
                        // Whole days until the start. For the 30-hour case this is 1, giving
                        // EVENT_MORE_24. Seven or more days gives EVENT_COMING_SOON.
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

    /**
     * Removes the stored UTM, affiliate, save-date and campaign-name preferences that
     * hanldClikUrlforVn reads when building order requests.
     */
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
    /**
     * Removes the same seven preference keys as clearCampaignDataId.
     */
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

    /**
     * Deletes the cached "Updateapi" entry, which getVersionPopUp parses for version records.
     */
    fun clearApiData(){
        ApiOfflineUtility.clearParticularApiOffline("Updateapi")
    }

    /**
     * Scales by densityDpi / 160. At 480 dpi the factor is 3, so 16dp gives 48 px. The result
     * stays fractional.
     */
    fun convertDpToPixel(ctx: Context, dp: Float): Float {
        return dp * (ctx.resources
            .displayMetrics.densityDpi / 160f)
    }

    /**
     * [dp] in whole pixels on this screen, for paddings and sizes that take an Int.
     */
    fun convertIntoPx(ctx: Context, dp: Float): Int = convertDpToPixel(ctx, dp).toInt()


    @SuppressLint("SimpleDateFormat")
    fun formatValidAtFullMonthWithoutTime(createdAt: String?, isShowYear: Boolean = true): String {
        if (createdAt != null) {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            // This parse sits outside the try below, so a malformed string throws ParseException
            // to the caller.
            var date: Date? = serverFormat.parse(createdAt)
            // re-read the UTC timestamp in the device time zone
            serverFormat.timeZone = TimeZone.getDefault()
            date?.let {
                date = serverFormat.parse(serverFormat.format(it))
                date?.let {
                    val newFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
                    try {
                        // The result is "dd <month> yyyy", or "dd <month>" when isShowYear is
                        // false. The month comes from getMonthStr.
                        val text = newFormat.format(it)
                        val callDate = text.split("-").toTypedArray()
                        return if (isShowYear)
                            callDate[0] + " " + getMonthStr(callDate[1]) + " " + callDate[2]
                        else
                            callDate[0] + " " + getMonthStr(callDate[1])
                    } catch (e: ParseException) {
                        return ""
                    }
                }
            }
        }
        return ""
    }

    @SuppressLint("SimpleDateFormat")
    fun formatValidAtNumberMonth(createdAt: String?): String {
        if (createdAt != null) {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            var date: Date? = serverFormat.parse(createdAt)
            // re-read the UTC timestamp in the device time zone
            serverFormat.timeZone = TimeZone.getDefault()
            date?.let {
                date = serverFormat.parse(serverFormat.format(it))
                date?.let {
                    val newFormat = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.ROOT)
                    try {
                        return newFormat.format(it).toString()
                    } catch (e: ParseException) {
                        return ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Creates a Branch short link carrying the channel and category name. The callback discards
     * both the URL and the error, so nothing reaches the caller. The "\$" escape makes each key
     * the literal Branch name beginning with $, rather than a string template.
     */
    fun generateDeeplinkBasedOnCategoryChannelName(context: Context, channelName: String, categoryName: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(channelName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setChannel(channelName)
            .setFeature("Sharing")
            .setCampaign(channelName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        // Every platform URL in this link points at the country's shop root, chosen by the VN
        // flag.
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", categoryName)

        // generateShortUrl runs asynchronously, and this callback ignores whatever it returns.
        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Shares a promo-category product. The desktop URL is the passed web URL when it is non-empty
     * and the country root otherwise, while the other platform URLs always use the root. The
     * callback ignores the result.
     */
    fun generateDeeplinkCategoryPromoUrl(context: Context, categoryName: String, productId: String, activityName: String, productName: String, urlSociolla: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(productName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(activityName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        // An empty string selects the fallback; there is no other validation of the passed URL.
        val urlSoco = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", urlSoco)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("category_name", categoryName)
            .addControlParameter("activity_name", activityName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)
        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Builds a collection link and reports it through onResponse. Both callback branches call
     * onResponse with the delivered URL, so the caller also receives the value when Branch reports
     * an error.
     */
    fun generateDeeplinkForCollectionDetails(context: Context, screenName: String, collectionId: String, collectionName: String, urlSociolla: String, onResponse: (url: String) -> Unit) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(collectionName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        val urlSoco = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", urlSoco)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", "collection_detail_page")
            .addControlParameter("collection_id", collectionId)

        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

    /**
     * Builds a product link and reports it through onResponse. As with collections, onResponse is
     * called on both success and error with whatever URL the callback delivered.
     */
    fun generateDeeplinkForProductDetails(context: Context, screenName: String, productId: String, productName: String, urlSociolla: String, onResponse: (url: String) -> Unit) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(productName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        val urlSoco = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", urlSoco)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)

        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

    /**
     * Same link data as generateDeeplinkForProductDetails. The content object also gets the
     * product's own page as its canonical URL.
     */
    fun generateDeeplinkForProductDetailsWhatsApp(context: Context, screenName: String, productId: String, productName: String, urlSociolla: String, productUrl: String, onResponse: (url: String) -> Unit) {
        val buo = BranchUniversalObject()
                .setCanonicalIdentifier(productName)
                .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)
                .setCanonicalUrl(productUrl)

        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        val urlSoco = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", urlSoco)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)

        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

    /**
     * Builds a product link without reporting it. The callback ignores the URL.
     */
    fun generateDeeplinkProductDetails(context: Context, screenName: String, productId: String, productName: String, urlSociolla: String, isReviewPage: Boolean = false) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(productName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        val urlSoco = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", urlSoco)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)
        // The review-page flag is added only when true, as the text "true". When false the key is
        // absent, not "false".
        if (isReviewPage) {
            lp.addControlParameter("is_shared_from_review_brand_page", isReviewPage.toString())
        }

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Generic screen-share link. The title and description come from string resources, and the
     * screen name is used both as the campaign and as "screen_name". The callback ignores the URL.
     */
    fun generateDeeplinkUrl(context: Context, screenName: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(context.resources.getString(R.string.deeplink_title))
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)
            .setContentDescription(context.resources.getString(R.string.deeplink_description))


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(screenName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", "share")
            .addControlParameter("screen_name", screenName)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Like generateDeeplinkUrl, but the screen name goes in "category_name" and the product id is
     * added. The callback ignores the URL.
     */
    fun generateDeeplinkUrlById(context: Context, screenName: String, productId: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(context.resources.getString(R.string.deeplink_title))
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)
            .setContentDescription(context.resources.getString(R.string.deeplink_description))


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(screenName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("product_id", productId)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Profile share link. A null user id or username is passed to addControlParameter as it
     * stands. The callback ignores the URL.
     */
    fun generateDeeplinkOtherProfileUrl(context: Context, screenName: String, userID: String?, username: String?) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(context.resources.getString(R.string.deeplink_title))
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)
            .setContentDescription(context.resources.getString(R.string.deeplink_description))


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", "share")
            .addControlParameter("screen_name", screenName)
            .addControlParameter("userid", userID)
            .addControlParameter("username", username)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }


    /**
     * Campaign web-view link. A non-empty campaignURL becomes both the canonical and the desktop
     * URL, while app platforms get the country root. "screen_name" is fixed, and "id" carries
     * productName.
     */
    fun generateDeeplinkInAppBrowserUrl(context: Context, screenName: String, productName: String, activityName: String, campaignURL: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(context.resources.getString(R.string.deeplink_title))
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(productName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }
        val intentUrl = if (campaignURL.isNotEmpty()) campaignURL else url
        lp
            .addControlParameter("\$canonical_url", intentUrl)
            .addControlParameter("\$desktop_url", intentUrl)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", "share")
            .addControlParameter("activity_name", activityName)
            .addControlParameter("screen_name", "CampaignWebView")
            .addControlParameter("id", productName)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Landing-page link in which all four platform URLs are the country root. "category_name"
     * carries the screen name and "id" the product name.
     */
    fun generateDeeplinkLandingPageGenericUrl(context: Context, screenName: String, productName: String, urlSociolla: String) {
        val buo = BranchUniversalObject()
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(productName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }
        val intentUrl = if (urlSociolla.isNotEmpty()) urlSociolla else url

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("id", productName)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    /**
     * Brand link whose desktop URL is the root plus "/" plus slugMain. A null slug is rendered by
     * the string template as the text "null".
     */
    fun generateDeeplinkShopByBrand(context: Context, screenName: String, productId: String, productName: String, slugMain: String?) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(productName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)


        val lp = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", "$url/$slugMain")
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", screenName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }


    /**
     * E-gift-card link on the store host. On success the short URL is handed to a plain-text share
     * chooser. On error nothing is shown.
     */
    fun generateDeeplinkUrlEgiftCard(context: Context, categoryName: String, productId: String, productName: String) {

        val branchUniversalObject = BranchUniversalObject().setTitle(productName)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        val linkProperties = LinkProperties()
            .setChannel("Category")
            .setFeature("sharing")
            .setCampaign("Category")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
            .addControlParameter("\$canonical_url", baseUrl)
            .addControlParameter("\$desktop_url", baseUrl)
            .addControlParameter("\$ios_url", baseUrl)
            .addControlParameter("\$android_url", baseUrl)
            .addControlParameter("category_name", categoryName)
            .addControlParameter("product_id", productId)
            .addControlParameter("product_name", productName)

        branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    /**
     * Category link on the review host, with the desktop URL extended by the slug. On success a
     * plain-text share chooser opens with the short URL.
     */
    fun generateDeeplinkUrlExploreByCategory(context: Context, departmentId: String, departmentName: String, slugMain: String?) {

        val branchUniversalObject = BranchUniversalObject().setTitle(departmentName)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val linkProperties = LinkProperties()
            .setChannel("Category")
            .setFeature("Sharing")
            .setCampaign("Category")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
            .addControlParameter("\$canonical_url", getUrlOfReviewPage())
            .addControlParameter("\$desktop_url", getUrlOfReviewPage() + "/" + slugMain)
            .addControlParameter("\$ios_url", getUrlOfReviewPage())
            .addControlParameter("\$android_url", getUrlOfReviewPage())
            .addControlParameter("category_name", "review_category_detail")
            .addControlParameter("product_id", departmentId)
            .addControlParameter("product_name", departmentName)

        branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    /**
     * Video link that carries the newsfeed id under category "video". It shares through a chooser
     * on success and stays silent on error.
     */
    fun generateDeeplinkUrlForVideo(context: Context, newsfeedId: String) {

        val branchUniversalObject = BranchUniversalObject()
            .setTitle(context.resources.getString(R.string.deeplink_title))
            .setContentDescription(context.resources.getString(R.string.deeplink_description))
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        val linkProperties = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("sharing")
            .setCampaign("AppDeeplink")
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
            .addControlParameter("\$canonical_url", baseUrl)
            .addControlParameter("\$desktop_url", baseUrl)
            .addControlParameter("\$android_url", baseUrl)
            .addControlParameter("\$ios_url", baseUrl)
            .addControlParameter("category_name", "video")
            .addControlParameter("newsfeed_id", newsfeedId)

        branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    /**
     * Category share link. It carries the screen, origin, department ids, parent flag and a
     * resolved category slug, and opens a plain-text share chooser on success.
     */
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

        val branchUniversalObject = BranchUniversalObject().setTitle(departmentName)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)

        val baseUrl = if (BaseApplication.prefHelper.isCountryVN()) "https://vn.beautystore.example" else "https://www.beautystore.example"

        // Fall back to the main slug when the category has none
        val categorySlug = if (category?.slug.isNullOrEmpty()) slugMain else category?.slug

        val linkProperties = LinkProperties()
            .setChannel("AppDeeplink")
            .setFeature("AppSharing")
            .setCampaign(screenName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
            .addControlParameter("\$canonical_url", baseUrl)
            .addControlParameter("\$desktop_url", "$baseUrl/$slugMain")
            .addControlParameter("\$ios_url", baseUrl)
            .addControlParameter("\$android_url", baseUrl)
            .addControlParameter("category_name", "category")
            .addControlParameter("screen_name", screenName)
            .addControlParameter("comingFrom", comingFrom)
            .addControlParameter("product_id", departmentId)
            .addControlParameter("mySqlId", mySqlId)
            .addControlParameter("isParrent", isParent.toString())
            .addControlParameter("category_slug", categorySlug)
            .addControlParameter("product_name", departmentName)

        branchUniversalObject.generateShortUrl(context, linkProperties) { url, error ->
            if (error == null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                context.startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }

    /**
     * Returns the profile's beauty subtag names as a comma-separated list of quoted names, in
     * interest order. For example, interests holding [A, B] and [C] give "A", "B", "C", each
     * wrapped in double quotes. Logged-out users and missing or empty cached profiles give "".
     */
    fun getBeautyTagsList(): String {

        return if (BaseApplication.prefHelper.isLoggedIn()) {

            val gson = Gson()
            val getUserDataStr = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")

            if (getUserDataStr != null) {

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

                                // Only the very first name, at i == 0 and j == 0, skips the
                                // leading ", ". Every later name, in any interest, gets one.
                                if (j == 0 && i == 0) {

                                    val name = userInterstSubtag.name ?: ""
                                    tagsList += "\"$name\""
                                } else {

                                    // A null subtag name is written as an empty quoted string.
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

    /**
     * Below 1000 the count is shown plainly, as "(999)". From 1000 it is one decimal in thousands
     * with a comma, and a zero decimal is dropped. For example, 1250 gives "(1,3k)", while 2000
     * and 1999 both round to "2.0" and give "(2k)".
     */
    fun getALLReviewCount(totalReview: Int): String {
        if (totalReview >= 1000) {
            // Locale.US keeps the decimal point a "." so the swap to a comma below always finds
            // it, whatever the device locale.
            var convertWithFloat = String.format(Locale.US, "%.1f", totalReview / 1000f)
            if (convertWithFloat.contains(".")) {

                convertWithFloat = convertWithFloat.replace(".", ",")

                val splitList = convertWithFloat.split(",")
                if (splitList.size > 1 && splitList[1].contains("0")) {

                    convertWithFloat = splitList[0]
                }
            }


            return "(${convertWithFloat}k)"
        } else {

            return "($totalReview)"
        }
    }


    /**
     * Keeps the first manufacturer for each country, compared case-insensitively. Entries with no
     * country are then dropped, and the rest are sorted by the country text with case-sensitive
     * natural order.
     */
    fun getCountryData(data: List<ManufacturerPojo>): List<ManufacturerPojo> {

        val countrySet = HashSet<String?>()
        val dataListWithUniqueCountry = arrayListOf<ManufacturerPojo>()

        for (item in data) {

            val countryKey = item.country?.lowercase()

            // HashSet.add returns false for a key already seen, so later duplicates, null
            // included, are skipped.
            if (countrySet.add(countryKey))
                dataListWithUniqueCountry.add(item)
        }

        val finalData: List<ManufacturerPojo> = ArrayList()

        for (item in dataListWithUniqueCountry) {

            if (!item.country.isNullOrEmpty()) {

                (finalData as ArrayList<ManufacturerPojo>).add(item)
            }
        }

        return finalData.sortedBy { it.country }
    }

    fun getCurrency(): String {
        // Currency code chosen by the VN country flag.
        return if (BaseApplication.prefHelper.isCountryVN()) "VND" else "IDR"
    }

    fun getCountryName() = if (BaseApplication.prefHelper.isCountryVN()) "Vietnam" else "Indonesia"

    fun getDateCurrent(): String {
        // Local device time with milliseconds and no zone marker, the same layout getCountHour and
        // getCountMinutes parse.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)
        return simpleDateFormat.format(Date())
    }

    fun getDateCurrentWithMonthName(): String {

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

        try {
            // Same "dd <month> yyyy" result as getDateHuman.
            val strDate = simpleDateFormat.format(Date())
            val dateTemp = strDate.split("-").toTypedArray()
            return dateTemp[0] + " " + getMonthStr(dateTemp[1]) + " " + dateTemp[2]
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateFromTimeStamp(timeStamp: String?): String {
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)

        // On API 30 and above, both formats use the device locale, so the "MMM" abbreviation
        // follows the device language. Below that, Locale.ROOT is used. No zone is set, so the
        // input is read as device-local and the literal Z is ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        }
        try {
            // A null timestamp throws from the !! operator. Only ParseException is caught, and it
            // gives "".
            val date: Date? = simpleDateFormat.parse(timeStamp!!)
            return outputDateFormat.format(date!!)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    fun getDateAndMonthFromTimeStamp(timeStamp: String?, delivereyPackageSize: Int): String {

        if (!timeStamp.isNullOrEmpty()) {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ROOT)

            try {
                // No time zone is set, so the server string is read as device-local time.
                val date: Date? = simpleDateFormat.parse(timeStamp)
                val cal = Calendar.getInstance()
                cal.time = date!!

                return if (delivereyPackageSize == 0) {

                    outputDateFormat.format(date)
                } else {

                    // Each package counts as 30 days, so a size of 3 adds 90 days. This branch
                    // formats "dd MMM" with the default locale, while the size-0 branch uses
                    // Locale.ROOT.
                    cal.add(Calendar.DATE, delivereyPackageSize * 30)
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
                // Device-zone parse to "dd MMM yyyy". Null or empty input, or a parse failure,
                // gives "".
                return outputDateFormat.format(date!!)

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return ""
    }

    fun getBoughtProductDate(ctx: Context, dataPojo: BankTransferResponse?, createdAt: String): CharSequence {

        // Null products give "". More than one product fills the count and the date into
        // total_product_date. One product, or an empty list, uses one_product_date with the date
        // only.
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

    fun getCountHour(date: String?): Int {
        var hourOfDifference = 0
        // Parsed in the device zone and locale with the getDateCurrent layout. Any failure, null
        // input included, is caught and gives 0.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        try {

            val currentDateAndTime = Date()
            val mDate = simpleDateFormat.parse(date)
            val fGetHour = (currentDateAndTime.time - mDate.time) / 1000
            // Integer division truncates toward zero: 90 minutes gives 1 hour, and a future time
            // gives a negative count.
            val hoursTime = fGetHour / 60 / 60
            hourOfDifference = hoursTime.toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            return hourOfDifference
        }

        return hourOfDifference
    }

    fun getCountMinutes(date: String?): Int {
        var minutesOfDifference = 0
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        try {

            val currentDateAndTime = Date()
            val mDate = simpleDateFormat.parse(date)
            // Whole minutes between now and the given local time, truncated. Any failure gives 0.
            val fGetMinutes = (currentDateAndTime.time - mDate.time) / 1000
            val minutes = fGetMinutes / 60
            minutesOfDifference = minutes.toInt()

        } catch (e: Exception) {
            e.printStackTrace()
            return minutesOfDifference
        }

        return minutesOfDifference
    }

    fun getCountOfDays(date: String?): Int {

        var difference = 0

        // A date-only pattern, so the date means local midnight. A value from earlier today
        // therefore gives 0 days.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        try {
            val currentDateAndTime = Date()
            val mDate = dateFormat.parse(date)
            val fGetHour = (currentDateAndTime.time - mDate.time) / 1000
            val hoursTime = fGetHour / 60 / 60
            // Whole days come from whole hours / 24, so 47 hours gives 1.
            difference = hoursTime.toInt() / 24

            Log.e(TAG, "Date $date Difference From Now :$difference days")

        } catch (e1: Exception) {

            e1.printStackTrace()
        }

        return difference
    }

    fun getCountOfDaysInMyPoint(date: String?): Int {

        var difference = 0
        // The server pattern is read in the device zone and locale. Any exception leaves the
        // difference at 0.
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

    /**
     * Builds "<points> " + 4 spaces + discard text + 2 spaces + date + ". " + exchange text + 3
     * spaces. Spans overlay this text: pink and bold on the points, a points icon, bold around the
     * date, and a clickable info icon at the end. Points of "0" give an empty string.
     */
    fun generateDynamicStr(ctx: Context, points: String, pointsExpireAt: String): SpannableString {

        if (points != "0") {

            val dateTag = points + " "

            // Returns "" for an empty expiry, or the raw input if parsing fails, so the bold range
            // below still has a defined length.
            val date = getDateFromTimeStampWithFullMonth(pointsExpireAt)

            val discardText = ctx.getString(R.string.will_discard)

            val mainStr = dateTag + "    " + discardText + "  " + date + ". " + ctx.getString(R.string.exchage_text) + "   "

            val boldType = getFont(ctx, R.font.lato_bold_xml)

            val icon = VerticalImageSpan(ctx, R.drawable.ic_sp_small)

            val str = SpannableString(mainStr)
            str.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.dark_pink)), 0, dateTag.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            // The icon covers the first three of the four spaces after the points: from P to P +
            // 3, where P is the length of the points text plus its space.
            str.setSpan(icon, dateTag.length , dateTag.length + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            if (boldType != null) {
                str.setSpan(CustomTypefaceSpan("", boldType), 0, dateTag.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // The discard text starts at P + 4. This range begins at the two spaces after it
                // and runs through the date and the following ".".
                str.setSpan(CustomTypefaceSpan("", boldType), dateTag.length + discardText.length + 4, dateTag.length + discardText.length + 7 + date!!.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }

            val dynamicStr = DynamicStrClickableSpan(ctx)

            str.apply {

                // The last two of the three trailing spaces become the info icon and its click
                // target. The TextView needs a movement method such as LinkMovementMethod for the
                // click to fire.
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

    /**
     * The info icon after the expiring-points text: opens the page about points and rewards.
     */
    private class DynamicStrClickableSpan(private val ctx: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            redirectAboutPNR(ctx)
        }
    }


    /****
     * Convert timestamp string of Incoming Json
     * to Required date string
     */
    fun getDateFromTimeStampForOrdersWithDot(timeStamp: String?): String {
        // Parses the timestamp as UTC and formats it in the device zone. The VN layout is
        // day/month/year with the time after the escaped separator. Otherwise the dashed form is
        // split and rebuilt as "dd <month> yyyy" with the separator and time. Null gives "".
        try {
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
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                date = inputFormat.parse(timeStamp)
                if (BaseApplication.prefHelper.isCountryVN()) {
                    str = outputFormat.format(date)
                } else {
                    str = outputFormat.format(date)
                    // Splitting on "-" leaves the year joined to the separator and time, which are
                    // carried through as the third part.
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


    fun getDateFromTimeStampForOrders(timeStamp: String?): String {
        // Same conversion as the dotted variant, with two spaces instead of the separator between
        // date and time.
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
        // Date-only version: UTC input, device-zone output. VN uses slashes, and other countries
        // get "dd <month> yyyy" through getMonthStrVoucher.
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
            // UTC parse, then a device-zone round trip, then "dd/MM/yyyy". The first parse is
            // outside the try, so malformed input throws to the caller.
            var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            var d: Date? = dateFormat.parse(createdAt)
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
        // UTC timestamp shown in the device zone as "dd <month> yyyy" through getMonthStrVoucher.
        // Null or a parse failure gives "".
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
        // Like the voucher date, with ", HH:mm" kept after the year.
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
     * The format argument must put the month second among at least three "-" separated parts,
     * because the output is split on "-" and rebuilt. Other layouts throw
     * IndexOutOfBoundsException, which is not caught. Both formats use the device locale.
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

                // A non-zero addedDays is added as calendar days before formatting; negative
                // values go back.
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

        // Still "" when timeStamp is null or parsing failed, so the !! operator does not throw.
        return str!!
    }



    fun getDateFromTimeStampWithFullMonth(timeStamp: String?): String? {
        // Null or empty input gives "". Any other failure returns the input unchanged rather than
        // an empty string.
        if (timeStamp == null || timeStamp.isEmpty()) {
            return ""
        }
        try {
            val inputFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            val outputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)

            // No UTC zone is set, so the server string is read as device-local time.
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
     * Formats a day range as "d1-d2 MONTH yyyy", taking the month and year from the first
     * timestamp only, with the month uppercased. For example, days 3 and 7 of one month give "3-7"
     * followed by that month and year.
     */
    fun getDateFromTimeStampWithFullMonthName(timeStamp1: String?, timeStamp2: String?): String {
        var inputFormat1 =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var inputFormat2 =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat1!!.timeZone = TimeZone.getTimeZone("UTC")
        inputFormat2!!.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat("d-MM-yyyy", Locale.ROOT)
        try {

            // A null timestamp throws from the !! operator, which this method does not catch. A
            // parse failure returns timeStamp1, or "".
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
        // Reads the server string in the device zone. Malformed text throws ParseException to the
        // caller. Null or empty input gives null.
        inputFormat!!.timeZone = TimeZone.getDefault()
        return inputFormat.parse(dateStr)
    }


    fun getDuration(name: String): Int {
        val pattern = "[^0-9]".toRegex()
        // Strips every non-digit and joins what is left: "12 months" gives 12, and "3-6" gives 36.
        // Text with no digits leaves "", which makes toInt throw NumberFormatException.
        return name.replace(pattern, "").toInt()
    }

    public fun getDeductionPercentage(deduction_percentage: Double?): String? {
        deduction_percentage?.let {
            // Whole values drop ".0": 10.0 gives "10", while 12.5 stays "12.5". Null gives null.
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
     * Returns productId followed by "_" and each non-empty shade, size and variant name of the
     * first combination, with spaces removed. A trailing "_" is added when non_specify is set. For
     * example, id 123 with shade "Rose Pink" and size "30 ml" gives "123_RosePink_30ml". Without
     * combinations the result is productId + "_".
     */
    fun getFbContentId(productPojoObj: Product, productId: String): String {
        when {
            productPojoObj.combinations != null && productPojoObj.combinations?.size != null && productPojoObj.combinations?.size != 0 -> {
                var fbContentId = StringBuilder("")
                when {
                    // If the first combination's attributes are null, nothing is appended, and the
                    // method returns an empty string.
                    productPojoObj.combinations?.get(0)?.attributes != null -> {
                        fbContentId.append(productId)
                        when {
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
                            productPojoObj.combinations?.get(0)?.attributes?.non_specify != null -> {
                                fbContentId.append("_")
                            }
                        }
                    }
                }
                return fbContentId.toString()
            }
        }
        return productId + "_"
    }

    /*
     * Formatting helpers for dates, prices, points and month names, plus the journal query filters.
     */

    fun getFont(ctx: Context?, fontId: Int?): Typeface? {
        var typeface: Typeface? = null

        try {
            // The resource font is tried only when the package named below is installed with a
            // long version code of at least 11. An older version gets sans-serif regular.
            val requiredVersion = 11L
            if (ctx != null && fontId != null &&
                PackageInfoCompat.getLongVersionCode(
                    ctx.packageManager.getPackageInfo("com.google.android.gms", 0)
                ) >= requiredVersion
            ) {
                try {
                    // Resource-loading failures fall back to sans-serif regular, so the inner path
                    // never yields null.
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
        // Colors from just after the first "." to the end. In "Rp 1.250.000" that is "250.000".
        // Without a ".", indexOf returns -1, so the whole string is colored.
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
        // Any source other than the freebies label, including null or empty, shows earned points
        // plus a 20-point trusted-review offer. A freebies order shows only a fixed 20-point
        // message.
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
            // In "<text> <n>   <text>" the points run from S + 1 to S + 1 + N, where S is the
            // first text's length and N the number's. The icon replaces the middle of the three
            // spaces after them, at S + N + 2.
            finalString.setSpan(
                coinIcon,
                selamatKamu.length + earnedPoints.toString().length + 2,
                (selamatKamu.length + earnedPoints.toString().length + 3),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The second sentence starts after one joining space at F, the first part's length.
            // The icon again replaces the middle of the three spaces after "20", at F + T + 5,
            // where T is that sentence's first text length.
            finalString.setSpan(
                coinIcon2,
                (finalColoredContent.length + dapatkanTambahan.length + pntReward.toString().length + 3),
                (finalColoredContent.length + dapatkanTambahan.length + pntReward.toString().length + 4),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            if (customFontType != null) {
                finalString.setSpan(
                    CustomTypefaceSpan("", customFontType),
                    selamatKamu.length + 1,
                    selamatKamu.length + 1 + earnedPoints.toString().length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // Bolds from the space before "20" through "20", that is from F + T + 1 to F + T +
                // 4.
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
            // Same offsets as the first branch, with earnedPoints fixed at 20, so the icon lands
            // in the middle of the three spaces.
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
        // The icon replaces the middle of the three spaces after the number, at the text length +
        // 2 + the digit count.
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
            if (BaseApplication.prefHelper.isCountryID()) {
                // On ID, the review_trusted text must occur in the sentence resource. Otherwise
                // indexOf gives -1 and setSpan rejects the negative start. The bold covers that
                // text plus one more character.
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
        // Local device time written in the server pattern with a literal Z. checkTimeToEventType
        // reads it back in the same zone, so the two agree.
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        serverFormat.timeZone = TimeZone.getDefault()
        val currentClientTimeStampInServerFormat = serverFormat.format(Date())
        return currentClientTimeStampInServerFormat
    }

    fun getGenderParameter(gender: String?): String {
        // Case-insensitive: "male" gives "m" and "female" gives "f". Null and any other value give
        // "".
        return if (gender.equals("male", true)) {
            "m"
        } else if (gender.equals("female", true)) {
            "f"
        } else ""
    }

    fun getImageUri(inContext: Context?, inImage: Bitmap?): Uri? {
        // Writes the bitmap to MediaStore through the deprecated insertImage call. Any exception,
        // including Uri.parse on a null path, gives null.
        return try {
            val path = MediaStore.Images.Media.insertImage(inContext?.contentResolver, inImage, "Title", null)
            Uri.parse(path)
        } catch (e: Exception) {
            null
        }
    }

    fun getIndoDateFromTimeStamp(timeStamp: String?, isFullMonth: Boolean = true): String {
        if (timeStamp == null || timeStamp.isEmpty()) {
            return ""
        }
        val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        // The full-month option pads the day to two digits and uses getMonthStr. The other uses an
        // unpadded day with getMonthStrVoucher, so day 5 gives "05 …" versus "5 …".
        val outputFormat = if (isFullMonth) SimpleDateFormat("dd-MM-yyyy", Locale.ROOT) else SimpleDateFormat("d-MM-yyyy", Locale.ROOT)
        var dateOutPutToSend1 = ""

        try {
            //Converting the input String to Date
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date: Date = serverFormat.parse(timeStamp)!!

            //Changing the format of date and storing it in String
            val dateOutPutToSend = outputFormat.format(date)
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
        // POLLING maps the intent's sort and date range into the filter JSON and then re-stamps
        // the user id. DEFAULT sets only date and sort keys. A null type leaves the map as it is.
        // For either real type, a null intent throws from the !! operator.
        when (journalFilterType) {
            JournalFilterType.POLLING -> {
                queryMapTemp = getPollingQueryMap(data!!, queryMapTemp)
                queryMapTemp = getPollingSearchQueryDefault(queryMapTemp)
            }
            JournalFilterType.DEFAULT -> {
                queryMapTemp = getDefaultQueryMap(data!!, queryMapTemp)
            }
            null -> {}
        }
        return queryMapTemp
    }

    fun getJournalPostSearchQuery(searchText: String?, queryMap: HashMap<String, String>, journalFilterType: JournalFilterType? = null): HashMap<String, String> {
        var queryMapTemp = queryMap
        // POLLING rewrites the filter's $or clauses; DEFAULT sets "q". The same map instance is
        // returned in every case.
        when (journalFilterType) {
            JournalFilterType.POLLING -> {
                queryMapTemp = getPollingSearchQuery(searchText, queryMapTemp)
            }
            JournalFilterType.DEFAULT -> {
                queryMapTemp = getDefaultSearchQuery(searchText, queryMapTemp)
            }
            null -> {}
        }
        return queryMapTemp
    }

    fun getLastThreeDigitOfNumber(phoneNumber: String): String {
        // Fewer than three characters gives "" rather than the whole string.
        val output =
            if (phoneNumber.length >= 3) {
                phoneNumber.substring(phoneNumber.length - 3)
            } else {
                ""
            }

        return output
    }

    fun getLastWordUsingSubString(input: String): String {
        // With no "/", lastIndexOf gives -1, and the whole input is returned. A trailing "/" gives
        // "".
        val lastIndex = input.lastIndexOf("/")
        val output = input.substring(lastIndex + 1)
        return output
    }

    /**
     * Expects a two-digit month "01" to "12". "1", null or any other value gives "". Strings come
     * from the application context's resources.
     */
    fun getMonthStr(month: String?): String {
        val ctx = BaseApplication.instance.applicationContext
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

    /**
     * Two-digit month to the longer month-name resources. Unmatched text gives "".
     */
    fun getMonthStrVoucher(month: String): String {
        val ctx = BaseApplication.instance.applicationContext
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
            // Adds duration - 1 months, so a duration of 1 stays in the starting month and 12
            // lands 11 months later. A null duration throws from the !! operator.
            cal.add(Calendar.MONTH, duration!! - 1)
            // "dd MMMM" takes the default locale, so the month name follows the device language.
            val dtString = "${SimpleDateFormat("dd MMMM").format(cal.time)} ${cal[Calendar.YEAR]}"
            return dtString
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getNameInLowerCase(data: String?): String? {
        // Kotlin's lowercase() is locale-independent, so the result does not vary with the device
        // language.
        return data?.lowercase()
    }

    fun getNotificationCountStr(counter: Int?): String {
        var display = ""
        display = when {
            // Caps the badge at "99+". Null throws from the !! operator.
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
        // Splits on "/". For "a/b/c", pos 0 gives "a" and pos -1 gives "c". An index outside the
        // parts throws, as does a null url.
        val arrayList = url!!.split("/")
        return if (pos < 0) arrayList[arrayList.size + pos] else arrayList[pos]
    }



    fun getNumberFormatAfterFourDigit(countryCode: String,
            phoneNumber: String): String {
        // Example: "+84" with "0912345678". The leading 0 is dropped, giving "912345678". Dashes
        // go in after each full group of four, giving "9123-4567-8". The result is
        // "+84-9123-4567-8".
        var pn = phoneNumber
        // An empty phone number makes substring(0, 1) throw.
        val startsWithZero = pn.substring(0, 1)
        if (startsWithZero == "0" && countryCode.equals("+84",
                        ignoreCase = true)) {
            pn = pn.replaceFirst("0", "")
        }
        // Insert a dash after every group of four digits
        val str = StringBuilder(pn)
        val n = pn.length / 4
        for (i in 0 until n) {
            // Each earlier insert shifts later positions by one, hence (i + 1) * 4 + i. When the
            // length is a multiple of 4, the last dash lands at the end and is trimmed below.
            str.insert((i + 1) * 4 + i, '-')
        }
        pn = str.toString()
        if (pn.endsWith("-")) {
            pn = pn.substring(0, pn.length - 1)
        }
        if (countryCode.isNotEmpty()) {
            pn = "$countryCode-$pn"
        }
        if (pn.startsWith("-", ignoreCase = true)) {
            val mChar = pn.substring(0, 1)
        }
        return pn
    }


    fun getPhNoWithOutSpecialSymbols(phoneNo: String?): String? {
        // Keeps digits only: "+62 812-34" becomes "6281234". Null gives null.
        return phoneNo?.replace("[^\\d]".toRegex(), "")
    }

    @SuppressLint("DefaultLocale")
    fun getPricePerMonth(pricePerMonth: Int): String{
        // The value is in thousands with one decimal in US format, and the decimal is always
        // dropped after rounding. For example, 45500 gives "45", while 45960 rounds to "46.0" and
        // gives "46".
        val thousand = pricePerMonth / 1000f

        var priceMonth = String.format(Locale.US, "%.1f", thousand)

        // Formatted with a "." decimal whatever the device locale.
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
        // ID reads the non-VN out-of-stock field; other countries read the VN field. A null flag
        // counts as in stock.
        val productInStockCheck = if (BaseApplication.Companion.getPrefHelper().isCountryID()) {
            if (productPojoObj.is_out_of_stock_sociolla != null && productPojoObj.is_out_of_stock_sociolla!!) {
                false
            } else {
                true
            }
        } else {
            if (productPojoObj.is_out_of_stock_sociolla_vn != null && productPojoObj.is_out_of_stock_sociolla_vn!!) {
                false
            } else {
                true
            }
        }
        // "no" when in stock, "yes" when the out-of-stock flag is true.
        return if (productInStockCheck) {
            "no"
        } else {
            "yes"
        }
    }

    fun getProductQuantityFormatted(size: Int?, ctx: Context): String {
        var productQuantity = ""

        size?.let {
            // More than one item uses the plural label, and 1 or less uses the singular, as in "3
            // <multiple_product>". Null size gives "".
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
        // Margin is the quiet zone in modules; 1 keeps the border thin.
        hints[EncodeHintType.MARGIN] = 1
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, width, height, hints)
        // RGB_565 has no alpha, which is fine because every pixel is set to opaque black or white.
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
        // "<redeem> <n>   <points text>": the icon replaces the middle of the three spaces after
        // the number, at the redeem length + digit count + 2.
        val additionalText = redeem + " " +redeemPoint+ "   " + ctx.resources.getString(R.string.soco_points1)

        // Create an image span from the small points icon
        val drawableVariable = VerticalImageSpan(ctx, R.drawable.ic_sp_small)

        // Apply the custom span to the text variable
        val modifiedText = SpannableString(additionalText)
        val androidStartIndex = redeem.length + redeemPoint.toString().length + 2
        val androidEndIndex = androidStartIndex + 1
        modifiedText.setSpan(drawableVariable, androidStartIndex, androidEndIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return modifiedText
    }

    fun getReferralFormatedDateTime(timeStamp: String?): String {
        val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        val expectedFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
        var outputValue = ""
        try {
            // Read in the device zone. Any exception, null input included, is caught and gives "".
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
        return outputValue
    }

    fun getSessionID(): String {
        // A stored id is reused. Only an empty stored value creates a random UUID, which is saved
        // so later calls return the same id.
        var sessionID = BaseApplication.getPrefHelper().readFromPreferences("session_id", "").toString()
        if (sessionID.isEmpty()) {
            sessionID = UUID.randomUUID().toString()
            BaseApplication.getPrefHelper().saveToPreference("session_id", sessionID)
        }
        return sessionID
    }

    fun getShippingFee(cartPojo: Cart?): Int {
        var shippingFee: Int
        // A null cart or null totals count as 0, so the fee is the after-shipping total minus the
        // discounted total.
        val totalAmountAfterShipping= cartPojo?.total_price_after_shipping ?:0
        val discountAmount = cartPojo?.total_amount_after_discount ?: 0
        shippingFee = totalAmountAfterShipping - discountAmount
        return shippingFee
    }

    fun getSimpleDateWithMonth(timeStamp: String?): String {
        var orderedTime = ""
        if (timeStamp?.isNotEmpty() == true) {
            // Parses and re-emits the same "dd MMM yyyy" pattern with Locale.ROOT. A one-digit day
            // comes back padded to two digits. A parse failure gives "".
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
            // Parsed as UTC. The HH:mm output uses the device zone, so the time shown is local.
            val givenDate = dateFormat.parse(givenTime)!!
            val diffMs = givenDate.time - System.currentTimeMillis()
            val diffSec = abs(diffMs.toDouble()) / 1000
            val diffMin = diffSec / 60
            val diffHour = diffMin / 60
            val diffDays = diffHour / 24
            // Only more than one whole day, past or future, gives null; 24 hours exactly still
            // shows the time. A gap of 30 hours is 1.25 days and gives null.
            if (diffDays > 1) return null
            return timeOnly.format(givenDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the current instant from the device clock. The format-and-parse round trip keeps the
     * milliseconds.
     */
    @Throws(ParseException::class)
    fun getTimeStampDate(): Date? {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        inputFormat.timeZone = TimeZone.getDefault()
        return inputFormat.parse(inputFormat.format(Date()))
    }

    fun getToolbarBg(userLevel: String?): Int {
        // Exact, case-sensitive level names. Null or unknown levels get the status-bar color.
        when (userLevel) {
            "SOCO Star" -> return R.color.profile_toolbar_soco
            "Rising Star" -> return R.color.profile_toolbar_rising
            "Super Star" -> return R.color.profile_toolbar_super
            "Diva Star" -> return R.color.profile_toolbar_diva
        }
        return R.color.profile_status_bar_color
    }

    fun getUserTokenForNonLogin(): String {
        // Same pattern as getSessionID under its own key: created once as a random UUID and then
        // reused.
        var userTokenIdForNonLogin = BaseApplication.getPrefHelper()
                .readFromPreferences("user_token_id_for_non_login", "").toString()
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

    /**
     * Reads the cached version records from the "Updateapi" entry and finds the record whose link
     * page type equals pageType. It then compares that record's version with the installed
     * versionName and shows the update dialog when the app is behind. At most one dialog is shown
     * per call.
     */
    fun getVersionPopUp(ctx: Activity, pageType: String) {
        val finaldataregarding = ArrayList<AppVersionModel>()
        var responseresponseListArray: ArrayList<AppVersionModel>? = finaldataregarding
        val response = ApiOfflineUtility.getApiData("Updateapi").toString()
        if (response.isNotEmpty()) {
            val listAppVersionType = object : TypeToken<ArrayList<AppVersionModel>>() {}.type
            responseresponseListArray = Gson().fromJson<ArrayList<AppVersionModel>>(response, listAppVersionType)
        }
        // Proceeds only when every record has a mobile_apps_link. A single record without one
        // skips the whole check.
        val filteredList = responseresponseListArray?.filter { it.mobile_apps_link == null }

        if (filteredList.isNullOrEmpty()) {

            for (i in responseresponseListArray!!.indices)
            {
                val link = responseresponseListArray!![i].mobile_apps_link
                if (link?.page_type.equals(pageType))
                {
                    // Both the record's version and the installed versionName need at least three
                    // dot-separated numeric parts. Otherwise indexing or toInt throws, and only
                    // NameNotFoundException is caught here.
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
                                    // Stops after the first dialog so that a second matching
                                    // record cannot open another prompt.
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
            // Takes everything after "v=", so any later parameters stay in the id:
            // "watch?v=abc&t=10" gives "abc&t=10".
            videoId = videoUrl.substring(videoUrl.indexOf("v=") + 2, videoUrl.length)
        } else if (videoUrl!!.contains("https://youtu.be/")) {
            // Short-link form: the id is everything after the first "e/" in the URL.
            videoId = videoUrl.substring(videoUrl.indexOf("e/") + 2, videoUrl.length)
        } else if (videoUrl.contains("https://www.youtube.com/embed/")) {
            // Embed form: text after the first "d/", cut at a quote followed by a space, which
            // handles an embed snippet pasted whole.
            val embedPart = videoUrl.substring(videoUrl.indexOf("d/") + 2, videoUrl.length)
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
            // Any other non-empty text is taken as an id already. A null URL throws from the !!
            // operator in the branch above.
            videoId = videoUrl
        }
        return videoId
    }

    fun getVideoThumbnailOfYouTube(videoUrl: String?): String? {
        var videoThumbnail: String? = null
        val videoId: String?
        if (isYoutubeUrlValid(videoUrl)) {
            // Only URLs accepted by isYoutubeUrlValid get a thumbnail. A null URL throws inside
            // that check.
            videoId = getVideoIdYouTube(videoUrl)
            if (videoId != null) {
                videoThumbnail = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"
            }
        }
        return videoThumbnail
    }

    fun getVideoURLFromID(videoId: String?): String {
        // No check is made, so a null id yields a URL ending in "v=null".
        return "https://www.youtube.com/watch?v=$videoId"
    }

    @Throws(ParseException::class)
    fun getWeekDay(timeStamp: String?): String {
        var weekDay = ""
        if (timeStamp != null) {
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")
            val orderedInstance: Date? = inputFormat.parse(timeStamp)
            inputFormat.timeZone = TimeZone.getDefault()
            if (orderedInstance != null) {
                val orderedDate: Date? = inputFormat.parse(inputFormat.format(orderedInstance))
                if (orderedDate != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = orderedDate
                    // Calendar numbers Sunday as 1 through Saturday as 7, and this maps them to
                    // translateWeekDays' Monday-first index. Sunday: (1 + 5) % 7 + 1 = 7, which is
                    // Sunday. Monday: (2 + 5) % 7 + 1 = 1. Saturday: (7 + 5) % 7 + 1 = 6.
                    weekDay = translateWeekDays((calendar[Calendar.DAY_OF_WEEK] + 5) % 7 + 1)
                }
            }
        }
        return weekDay
    }



    /**
     * Share call
     */

    fun goShare(context: Context, message: String?) {
        // Copies the message to the clipboard under the label "product_link", then opens a
        // plain-text share chooser with it, so the link is available either way.
        val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("product_link", message)
        clipboard.setPrimaryClip(clip)
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "")
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)))
    }


    /**
     * This method is used for returning the salutation as per the gender name.
     *
     * @param gender
     */
    fun greeting(gender: String?): String {
        var greetings = ""
        // Case-insensitive. Null or other values give "".
        greetings = if (gender.equals("Female", ignoreCase = true)) {
            "Ms"
        } else if (gender.equals("Male", ignoreCase = true)) {
            "Mr"
        } else {
            ""
        }
        return greetings
    }

    fun handleAppLinks(context: Context, moreInfo: PromoMoreInfo, url: String) {
        // Created up front for the brand page. The show_product branch retargets it with setClass,
        // so only the extras that branch adds matter there.
        val productByManufactureIntent = Intent(context, ShopBrandProfileActivity::class.java)

        if (!moreInfo.page_type.isNullOrEmpty()) {
            // Unknown page types, and a null or empty page_type, start nothing.
            when (moreInfo.page_type) {
                "product_by_manufacturer" -> {
                    productByManufactureIntent.putExtra("ARG_BRAND_ID", moreInfo.value_type)
                    context.startActivity(productByManufactureIntent)
                }

                "product_by_promo_category" -> {
                    moreInfo.value_type?.let {
                        CategoryPromoActivity.start(
                            ctx = context,
                            categoryId = it,
                            url = url
                        )
                    }
                }

                "great_mission_landing_page" -> {
                    openCampaignPage(context, moreInfo.code, url)
                }

                "egift" -> {
                    moreInfo.value_type?.let {
                        EGiftCardContainerActivity.start(context, it.toInt())
                    }
                }
                "show_product" -> {

                    productByManufactureIntent.setClass(context, ProductDetailActivity::class.java)
                    // A non-numeric value_type makes toInt throw NumberFormatException.
                    productByManufactureIntent.putExtra("product_id", moreInfo.value_type?.toInt())
                    context.startActivity(productByManufactureIntent)
                }

                "product_by_category" -> {
                    moreInfo.value_type?.let {
                        CategoryPromoActivity.start(
                            ctx = context,
                            categoryId = it,
                            url = url
                        )
                    }
                }
            }
        }

    }

    /**
     * Click handler for the learn-more close button.
     */
    private fun closeLearnMoreDialog(dialog: Dialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * The stored "savecountry" value "3" opens the tactical promo page with fixed terms. Any other
     * value opens the partner promotion detail with a fixed id.
     */
    private fun onLearnMoreClicked(ctx: Context, view: View?) {
        if (BaseApplication.prefHelper.readFromPreferences("savecountry", "").equals("3")) {
            ctx.startActivity(Intent(ctx, TacticalPromoActivity::class.java).putExtra("terms", "New Member"))}
        else{
        ctx.startActivity(Intent(ctx, PartnerPromotionDetailNew::class.java).putExtra("id", "19"))

        }
    }

    fun handleClickForLearnMore(ctx: Context) {
        val dialog = Dialog(ctx)
        dialog.setCancelable(true)
        // Window features must be requested before setContentView adds content, or the framework
        // throws. Hence this comes first.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val view = LayoutInflater.from(ctx).inflate(R.layout.pop_up_wdbu, null)
        dialog.setContentView(view)
        val popupImageView = dialog.findViewById<View>(R.id.popImageWdbu) as AppCompatImageView
        val closeBtn = dialog.findViewById<View>(R.id.cross)
        val viewLink = dialog.findViewById<View>(R.id.view_wdbu)
        val buttonView =dialog.findViewById<View>(R.id.lear_more)as TextViewBrandon
        val width = ctx.resources.displayMetrics.widthPixels
        // Applied after setContentView so the dialog spans the full screen width while its height
        // wraps the content.
        dialog.window?.setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        if (BaseApplication.prefHelper.isCountryVN()) {
            popupImageView.setImageResource(R.drawable.wdbuvn)
            // The VN image gets a fixed width from R.dimen.size_112dp for the link area.
            viewLink.layoutParams.width = ctx.resources.getDimension(R.dimen.size_112dp).toInt()
        } else {
            popupImageView.setImageResource(R.drawable.wdbu)
        }
        dialog.show()
        closeBtn?.setOnClickListener { view -> closeLearnMoreDialog(dialog, view) }
        buttonView.setOnClickListener { view -> onLearnMoreClicked(ctx, view) }

  }




    /**
     * Routes a promotion to its screen by page_type. partner_page, great_mission_landing_page and
     * promotion_landing_page open regardless of value_type. Other types depend on value_type being
     * set and not "0". If no screen matches, a non-empty URL opens in the in-app browser.
     * Otherwise nothing happens.
     */
    fun handlePromoRedirection(ctx: Context, moreInfo: PromotionInfo) {
      if(!moreInfo.page_type.isNullOrEmpty())  {
            if (moreInfo.page_type.equals("partner_page")) {
                PartnerPromotionContainerActivity.start(ctx)
            }
            else if (moreInfo.page_type.equals("great_mission_landing_page")) {
                openCampaignPage(ctx, moreInfo.code, moreInfo.url)
            } else if (moreInfo.page_type.equals("promotion_landing_page")) {
                ctx.startActivity(Intent(ctx, PromotionActivity::class.java))
            } else {

                // "0" counts the same as an empty value_type, so those records take the value-less
                // branch below.
                if (!moreInfo.value_type.isNullOrEmpty() && moreInfo.value_type != "0" && moreInfo.value_type!="") {

                    if (moreInfo.page_type.equals("tactical_promo")) {
                        TacticalPromoActivity.start(ctx, moreInfo.value_type!!)
                    } else if (moreInfo.page_type.equals("partner_detail")) {
                        PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type!!)

                    } else if (moreInfo.page_type.equals("partner_page")) {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (moreInfo.page_type.equals("egift")) {
                        moreInfo.value_type?.let {
                            EGiftCardContainerActivity.start(ctx, it.toInt())
                        }
                    } else if (moreInfo.page_type.equals("show_product")) {
                        ProductDetailActivity.start(
                            ctx,
                            productId = moreInfo.value_type?.toInt()!!
                        )
                    } else if (moreInfo.page_type.equals("product_by_manufacturer")) {


                        // Tab index for the brand page: 1 for "product", 2 for "promo", and 0 for
                        // "home", empty or anything else.
                        val brandTabPosition = when {
                            moreInfo.page_tab.isNullOrEmpty() -> 0
                            moreInfo.page_tab == "home" -> 0
                            moreInfo.page_tab == "product" -> 1
                            moreInfo.page_tab == "promo" -> 2
                            else -> 0
                        }
                        val intent = Intent()
                        intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                        intent.putExtra("ARG_BRAND_ID", moreInfo.value_type)
                        intent.putExtra(
                            "CURRENT_PAGE",
                            brandTabPosition
                        )
                        ctx.startActivity(intent)
                    } else if (moreInfo.page_type.equals("product_by_promo_category")) {

                        CategoryPromoActivity.start(
                            ctx = ctx,
                            categoryId = moreInfo.value_type,
                            url = moreInfo.url
                        )
                    } else if (moreInfo.page_type.equals("product_by_manufacturer")) {

                        ShopBrandProfileActivity.start(ctx, moreInfo.value_type)

                    } else if (moreInfo.page_type.equals("product_by_category")) {

                        CategoryPromoActivity.start(
                            ctx = ctx,
                            categoryId = moreInfo.value_type,
                            url = moreInfo.url
                        )

                    } else if (moreInfo.page_type.equals("landing_page")) {
                        // Two exact landing-page names open dedicated activities. Any other
                        // non-empty value goes to the generic landing page, and an empty value
                        // falls back to the URL.
                        if (moreInfo.value_type.equals("Sociolla Universe")) {
                            LandingPageActivity.start(ctx, moreInfo.value_type)
                        } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                            LandingJanPageActivity.start(ctx, moreInfo.value_type)
                        } else if (!moreInfo.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, moreInfo.value_type)

                        } else {
                            if(!moreInfo.url.isNullOrEmpty())
                            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}
                        }

                    } else {
                        if(!moreInfo.url.isNullOrEmpty())
                        {

                            InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")
                        }
                    }
                } else {
                    // With no usable value_type, only types that need no id, or that read it
                    // themselves, are routed here.
                    if (moreInfo.page_type.equals("landing_page")) {
                        if (moreInfo.value_type.equals("Sociolla Universe")) {
                            LandingPageActivity.start(ctx, moreInfo.value_type.toString())
                        } else if (moreInfo.value_type.equals("9 Reasons Why")) {
                            LandingJanPageActivity.start(ctx, moreInfo.value_type.toString())
                        }  else if (!moreInfo.value_type.isNullOrEmpty()) {
                            LandingPageGenericActivity.start(ctx, moreInfo.value_type)
                        } else {
                            if(!moreInfo.url.isNullOrEmpty())
                            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")

                            }

                        }
                    }
                    else if (moreInfo.page_type.equals("tactical_promo")) {
                        moreInfo.value_type?.let { TacticalPromoActivity.start(ctx, it) }
                    }
                      else if (moreInfo.page_type.equals("partner_detail")) {
                        PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type)
                    } else if (moreInfo.page_type.equals("egift")) {
                        // A non-numeric value_type throws NumberFormatException from toInt. A null
                        // value skips the launch.
                        moreInfo.value_type?.toInt()?.let {
                            EGiftCardContainerActivity.start(ctx, it)
                        }
                    } else if (moreInfo.page_type.equals("show_product")) {
                        ProductDetailActivity.start(
                            ctx,
                            productId = moreInfo.value_type.let { it1 -> Integer.valueOf(it1) }
                        )
                    } else if (moreInfo.page_type.equals("mgm-page")) {
                        GetMemberHomeActivity.start(ctx)
                    } else if (moreInfo.page_type.equals("our_store")) {
                        SelectStoreActivity.start(ctx, true)
                    } else if (moreInfo.page_type.equals("store_promo_page_list")) {
                        SelectStoreActivity.start(ctx, false, null, true)
                    } else {

                        if(!moreInfo.url.isNullOrEmpty()){
                            InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}
                    }

                }
            }

        } else {
            // Without a page_type, only a non-empty URL leads anywhere.
            if(!moreInfo.url.isNullOrEmpty())
            { InAppBrowserActivity.start(ctx, moreInfo.url!!.toString(), "SOCO by Sociolla")}


        }
    }


   fun hanldClikUrlforVn(request: OrderPostRequest) {
     // A VN order with the url_click flag gets an affiliation object with a fixed partner code and
     // the stored utm_source and aff_sid. Otherwise only the three UTM fields are copied.
     if(BaseApplication.prefHelper.isCountryVN() && BaseApplication.prefHelper.readFromPreferencesBoolean("url_click",false)) {
         val affiliation = JsonObject()
         val affiliationData = JsonObject()
         affiliation.addProperty("code", "accesstrade")
         val utmSource = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         val affSid = BaseApplication.prefHelper.readFromPreferences("aff_sid", "")
         affiliationData.addProperty("utm_source", utmSource)
         affiliationData.addProperty("aff_sid", affSid)
         affiliation.add("data", affiliationData)
         request.affiliation = affiliation
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
     } else {
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
     }
     // UTM values captured at registration take precedence
     if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false)) {
         request.utm_source = BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
         request.utm_medium = BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
         request.utm_campaign = BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")
     }

   }
    fun ifGuestLoginUptoTwentyFourHourPassed():Boolean{
       // Whole hours since the saved guest-login time in milliseconds, with 3600000 ms per hour,
       // truncated. 24 hours and 50 minutes gives 24 and returns false, and 25 hours returns true.
       val differenceInMinute=((Calendar.getInstance().getTime().getTime()-
                BaseApplication.prefHelper.guestLoginSavedTime)/3600000).toInt()

        return differenceInMinute>24
    }

    fun isInLevel(levelData: LevelChangeModel): Boolean {
        // True only for the four exact level names. A null or unknown level gives false.
        when (levelData.currLevel?.name) {
            "Rising Star", "Super Star", "SOCO Star", "Diva Star" -> return true
        }
        return false
    }
    fun isEmpty(etText: AppCompatEditText?): Boolean {
        return etText?.text.toString().trim().isEmpty()
    }
    fun isAddressValid(text: String):Boolean{
      // Length 3 to 60 inclusive, with no check on content.
      return  (text.length in 3..60)
    }


fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Delegates to LocationManagerCompat, which asks the location manager whether location is
    // enabled.
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

fun isPackageInstalled(packageName: String, context: Context): Boolean {
    return try {
        // A successful lookup means installed. NameNotFoundException means not installed.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isPhoneValid(phone: String): Boolean {
    Utils.log("Hdk username lenght:"+phone.length)
    // The letter test rejects only strings made entirely of ASCII letters, so mixed text such as
    // "12345abcd" passes. The length must be 9 to 12.
    return !Pattern.matches("[a-zA-Z]+", phone) && phone.length in 9..12
}

fun isPostalCodeValid(phone: CharSequence): Boolean {
    // Exactly five characters, with no digit check.
    return phone.length == 5
}

fun isUserBirthMonth(): Boolean {
    val now = Date()
    var dobArr: List<String>? = mutableListOf()
    var dob: String? = BaseApplication.getPrefHelper().dob
    // The two-digit current month, formatted in the default locale, is compared with the second
    // "-" separated part of the stored date of birth, so that part must be the zero-padded month.
    var currentMonth = SimpleDateFormat("MM").format(now)

    if(dob!=null){
        dobArr = dob!!.split("-")
        if(dobArr.size>1 && dobArr[1].equals(currentMonth))
            return true
    }
    return false
}

/**
 * Only VISIBLE counts. INVISIBLE and GONE both read as false.
 */
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Builds a JSON-like array of {"id": key, "quantity": value} objects. Keys and values are inserted
 * without quotes, so they must be numbers to form valid JSON. The order follows HashMap iteration,
 * and an empty map gives "[]".
 */
fun makeEvent(mapEvent: HashMap<String, String>): String {
    var strQuantity = "["
    for ((key, value) in mapEvent) {
        strQuantity += "{ " + "\"id\" :" + key + ", " + "\"quantity\" :" + value + "}" + ","
    }
    // Drops the comma left after the last object.
    if (strQuantity.endsWith(",")) {
        strQuantity = strQuantity.substring(0, strQuantity.length - 1)
    }

    strQuantity += "]"
    Log.e("product ", "event $strQuantity")
    return strQuantity
}

fun makeStringBold(givenText: String): SpannableString {
    val spannable = SpannableString(givenText)
    // One bold span over the whole text. Empty text gives a zero-length span.
    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, givenText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

fun matchDifferentString(value: String, pattern: String): String {
    // Only value is trimmed, so a pattern with surrounding spaces never matches.
    return if (value.trim().toString() == pattern)
        ""
    else value.trim().toString()
}

fun onClickPlayVideo(
    context: Context,
    postTitle: String,
    youtubeId: String
) {
    // The id is rebuilt into an embed URL and run back through YoutubeUtils.getVideoId. A null
    // result throws from the !! operator.
    val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/embed/$youtubeId")
    // context must be a FragmentActivity; any other Context makes the cast throw.
    BottomPlayerFragment.newInstance(
        videoId!!,
        postTitle
    ).show(
        (context as FragmentActivity).supportFragmentManager,
        "Bottom player sheet Dialog Fragment"
    )
}

fun openAlert(ctx: Activity, message: String, parentView: View? = null) {
    val inflater: LayoutInflater = ctx.getLayoutInflater()
    val layout: View = inflater.inflate(R.layout.layout_popup_error_card, null)
    val tvTitle: TextView = layout.findViewById(R.id.error_text_message)
    tvTitle.setText(message)
    // Focusable popup, full width, wrapping the message height.
    val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

    if (parentView != null) {
        // The offset is 180 pixels down from the top, not dp, so the gap varies with screen
        // density.
        popupWindow.showAtLocation(parentView, Gravity.TOP, 0, 180)
    } else if(ctx.getWindow()?.decorView?.rootView != null) {
        popupWindow.showAtLocation(ctx.getWindow().decorView.rootView, Gravity.TOP, 0, 180)
    }

    // Auto-dismissed after 2000 ms on the main looper, whether or not it was shown.
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        popupWindow.dismiss()
    }, 2000)
}

fun openAlertSuccess(ctx: Activity, message: String?, strBuilder: SpannableStringBuilder?) {
    val inflater: LayoutInflater = ctx.getLayoutInflater()
    val layout: View = inflater.inflate(R.layout.layout_popup_error_card, null)
    val imageIcon: ImageView = layout.findViewById(R.id.error_image)
    imageIcon.setImageResource(R.drawable.ic_popup_collection_top)
    val tvTitle: TextView = layout.findViewById(R.id.error_text_message)
    // The spannable text takes priority. The plain message is used only when no builder is given.
    if (strBuilder != null){
        tvTitle.setText(strBuilder, TextView.BufferType.SPANNABLE)
    }
    else{
        tvTitle.setText(message)
    }

    val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
    // Any exception while showing is swallowed. The dismiss is still scheduled.
    try{
        if(ctx.getWindow().decorView.rootView != null) {
            popupWindow.showAtLocation(ctx.getWindow().decorView.rootView, Gravity.TOP, 0, 180)
        }
    }catch (e:Exception){ }

    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        popupWindow.dismiss()
    }, 2000)
}

fun openCampaignPage(ctx: Context, code: String?, url: String?) {
    // A non-empty code is matched case-insensitively against three campaign codes, and an unknown
    // code opens nothing. The URL is used only when the code is null or empty.
    if (code != null && code.isNotEmpty()) {
        if(code.equals("may_campaign",true)){
            DailyCheckInActivity.start(ctx)
        }else if(code.equals("april_campaign",true)){
            AprilRamadhanActivity.start(ctx)
        }else if(code.equals("march_campaign",true)){
            GreatMissionActivity.start(ctx)
        }
    } else if (url != null && url.isNotEmpty()) {
        InAppBrowserActivity.start(ctx, url,"Beauty App by Example Co")
    }
}

fun openHelpCenter(ctx: Context) {
    // The title comes from the application context's resources. ctx is used only to start the
    // browser.
    val applicationContext = BaseApplication.getInstance().applicationContext
    InAppBrowserActivity.start(
        ctx, loadUrlFunction(), applicationContext.getString(R.string.help_center)
    )
}

fun optimizeBitmap(sampleSize: Int, filePath: String?): Bitmap? {
    var bm: Bitmap? = null
    if (filePath != null) {
        val bfOptions = BitmapFactory.Options()
        // The decoder rounds the sample size down to a power of two, so 4 gives a quarter of the
        // width and height, one sixteenth of the pixels. decodeFile returns null when the file
        // cannot be decoded.
        bfOptions.inSampleSize = sampleSize
        bm = BitmapFactory.decodeFile(filePath, bfOptions)
    }

    return bm
}

fun parseRating(rating: Float): Float {
    return if (rating.isNaN())
        0f
    else {
        // The factor is 10, so the rating is rounded half up to one decimal: 4.26 gives 42.6,
        // rounded to 43, which is 4.3. NaN gives 0.
        val pow = 10.0.pow(1.0).toInt()
        ((rating * pow).roundToLong() / pow.toDouble()).toFloat()
    }
}

fun redirectAboutPNR(ctx: Context, queryParam: String? = null) {
    // The page is chosen by the VN country flag. Its address already carries a query string.
    val webviewUrl = if(BaseApplication.getPrefHelper().isCountryVN()){
        "https://vn.shop.example/how-to-earn?appsmode=1"
    } else {
        "https://www.beauty.example/profile/how-to-earn?appsmode=1"
    }
    InAppBrowserActivity.start(
        ctx,
        webviewUrl+(queryParam?:""),
        ctx.resources.getString(R.string.about_soco_beauty_star),
        false,
        false,
        0,
        true
    )
}

fun removeCountryCodeFromString(phoneNumber: String): String {
    var phone: String = phoneNumber
    // Drops exactly the first three characters, a "+" and two digits, so "+62812" becomes "812".
    if(phone.startsWith("+")){
        phone = phoneNumber.substring(3)
    }
    return phone
}

fun removeCountryCodeWithZero(phoneNumber: String): String {
    var phone: String = phoneNumber
    // Drops a "+" and two digits, then one leading 0. A number without "+" only loses a leading 0.
    if(phone.startsWith("+")){
        phone = phoneNumber.substring(3)
        if(phone.startsWith("0")){
            phone = phone.substring(1)
        }
    } else if(phone.startsWith("0")){
        phone = phone.substring(1)
    }
    return phone
}

fun removeDash(dob: String?): String? {
    // Removes every "-", so a dashed date becomes digits only. Null gives null.
    return dob?.replace("-","")
}

fun removeWords(word: String?, remove: String?): String? {
    // A null remove is replaced by "", and replacing "" with "" leaves the word unchanged.
    return word?.replace(remove ?: "","")
}

fun setLocale(ctx: Context?) {
    // VN selects "vi" and every other country "en". A null context changes nothing.
    if (BaseApplication.getPrefHelper().isCountryVN()) {
        if(ctx!=null){
            Lingver.getInstance(BaseApplication.getInstance()).setLocale(ctx,"vi")
        }
    } else {
        if(ctx!=null){
            Lingver.getInstance(BaseApplication.getInstance()).setLocale(ctx,"en")
        }

    }
}

/**
 * Prices up to and including 1000 come back as plain digits. Above that, one decimal is kept with
 * a comma and a zero decimal is dropped: 1500 gives "1,5K", 2000 gives "2K", and 1999 rounds to
 * "2.0" and gives "2K", whatever the device locale.
 */
fun setPriceInK(totalPrice: Int?): String {
    return if (totalPrice != null) {
        if (totalPrice > 1000) {
            val valueInK = totalPrice.toFloat() / 1000f
            //get total 1 decimal places
            var total = String.format(Locale.US, "%.1f", valueInK)
            //replace . with ,
            if (total.contains(".")) {
                total = total.replace(".", ",")
                val totalArray = total.split(",")
                //if the decimal part is zero, drop it
                if (totalArray.size > 1 && totalArray[1].contains("0")) {
                    total = totalArray[0]
                }
            }
            total += "K"
            total
        } else {
            totalPrice.toString()
        }
    } else ""
}

fun setUserLevelIcon(userLevel: String?, imageLogo: ImageView ) {
    // Exact names. Null or unknown levels show the first level's icon.
    when (userLevel) {
        "SOCO Star" -> {
            imageLogo.setImageResource(R.drawable.ic_group_soco_star)
        }
        "Rising Star" -> {
            imageLogo.setImageResource(R.drawable.ic_group_rising_star)
        }
        "Diva Star" -> {
            imageLogo.setImageResource(R.drawable.ic_group_diva_star)
        }
        "Super Star" -> {
            imageLogo.setImageResource(R.drawable.ic_group_super_star)
        }
        else -> {
            imageLogo.setImageResource(R.drawable.ic_group_soco_star)
        }
    }
}

fun setUserLevelTag(ctx: Context, userLevel: String?, textTag: TextView) {
    // Exact names. Null or unknown levels fall back to the first level's tag background.
    when (userLevel) {
        "SOCO Star" -> {
            textTag.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_soco_star))
        }
        "Rising Star" -> {
            textTag.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_rising_star))
        }
        "Diva Star" -> {
            textTag.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_diva_star))
        }
        "Super Star" -> {
            textTag.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_superstar))
        }
        else -> {
            textTag.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_soco_star))
        }
    }
}

/**
 * Styles the profile header for a membership level, then applies the expert look on top when
 * isExpertUser is true. Null views are skipped through safe calls.
 */
fun setUserLevelTag1(ctx: Context, userLevel: String?,
                    userLevelTextView:TextView?,
                    profileBgImageView:AppCompatImageView?,
                    frameImageAvtar:FrameLayout?,
                    socoStartLevelAvatar:AppCompatImageView?,
                    isExpertUser:Boolean?,
                    expertRole:String?,
                    expertProfileBanner:String?) {
    when (userLevel) {
        "SOCO Star" -> {
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_soco_star))
            profileBgImageView?.setImageResource(R.drawable.soco_star_profile_banner)
            frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle))
            socoStartLevelAvatar?.setImageResource(R.drawable.ic_soco_level_down)
        }
        "Rising Star" -> {
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_rising_star))
            profileBgImageView?.setImageResource(R.drawable.rising_star_profile_banner)
            frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle))
            socoStartLevelAvatar?.setImageResource(R.drawable.ic_rising_star_small)
        }
        "Diva Star" -> {
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_diva_star))
            profileBgImageView?.setImageResource(R.drawable.diva_star_profile_banner)
            frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle))
            socoStartLevelAvatar?.setImageResource(R.drawable.ic_group_diva_star)
        }
        "Super Star" -> {
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_superstar))
            profileBgImageView?.setImageResource(R.drawable.super_star_profile_banner)
            frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle))
            socoStartLevelAvatar?.setImageResource(R.drawable.ic_group_super_star)
        }
        else -> {
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.ic_membership_level_soco_star))
            profileBgImageView?.setImageResource(R.drawable.soco_star_profile_banner)
            frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle))
            socoStartLevelAvatar?.setImageResource(R.drawable.ic_soco_level_down)
        }
    }

    // Runs after the level switch, so an expert's avatar frame, tag and banner replace the level
    // styling. A blank role hides the tag.
    if(isExpertUser == true){
        frameImageAvtar?.setBackground(ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle))

        if(!expertRole.isNullOrEmpty()){
            userLevelTextView?.visibility = View.VISIBLE
            userLevelTextView?.setBackground(AppCompatResources.getDrawable(ctx, R.drawable.rounded_expert_8dp))
            userLevelTextView?.setText(findByExpertLevel(expertRole))
        }else{
            userLevelTextView?.visibility = View.GONE
        }

        socoStartLevelAvatar?.setImageResource(R.drawable.ic_expert_reviewer)
        // Loads the expert banner from its URL with a placeholder, replacing the level banner set
        // above.
        ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(profileBgImageView, expertProfileBanner, R.drawable.expert_banner_profile)
    }
}



    fun setUserLevelTagImg(userLevel: String?, img: ImageView) {
        // Unknown or null levels leave the image unchanged; unlike setUserLevelIcon there is no
        // fallback.
        when (userLevel) {
            "SOCO Star" -> img.setImageResource(R.drawable.ic_membership_level_soco_star)
            "Rising Star" -> img.setImageResource(R.drawable.ic_membership_level_rising_star)
            "Diva Star" -> img.setImageResource(R.drawable.ic_membership_level_diva_star)
            "Super Star" -> img.setImageResource(R.drawable.ic_membership_level_superstar)
        }
    }

    fun setUserLevelText(userLevel: String?, imageLogo: ImageView) {
        // Unknown levels leave the image as it was.
        when (userLevel) {
            "SOCO Star" -> imageLogo.setImageResource(R.drawable.ic_socostar_text)
            "Rising Star" -> imageLogo.setImageResource(R.drawable.ic_rising_star_text)
            "Diva Star" -> imageLogo.setImageResource(R.drawable.ic_divastar_text)
            "Super Star" -> imageLogo.setImageResource(R.drawable.ic_superstar_text)
        }
    }

    /*Extension Function*/
    fun View.setVisible(value: Boolean) {
        visibility = if (value) View.VISIBLE else View.GONE
    }



    fun showCustomToast(context: Context?, message: String?, toastType: Int) {
        if (context != null) {

            // Toast.view is deprecated. From Android 11, toasts with a custom view are not shown
            // while the app is in the background.
            val toast = Toast(context)

            val view = View.inflate(context, R.layout.toast_layout, null)

            val textView = view.findViewById<TextView>(R.id.message)
            textView.text = message

            // 89 marks a success toast; anything else is shown as a failure
            if (toastType == SUCCESS_TOAST) {
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.success_toast)
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tick_white,
                    0, 0, 0
                )
            } else {
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.failure_toast)
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_icon_bar_close_white,
                    0, 0, 0
                )
            }


            toast.view = view
            toast.show()
        }
    }

    fun showPrice(temp: String?): String {
        // Fills R.string.price_format with the formatRupiah result. A null application context
        // gives "".
        return BaseApplication.context?.getString(R.string.price_format, formatRupiah(temp)) ?: ""
    }

    fun showPriceRpWithDash(temp: String?): String {
        // Same as showPrice, using the format with a dash.
        return BaseApplication.context?.getString(
            R.string.price_format_with_dash,
            formatRupiah(temp)
        ) ?: ""
    }

    fun showPriceUniqueNumber(temp: String?): String {
        // Uses the zero-padding formatter, so "5" is shown as "0.005" inside the price format.
        return BaseApplication.context?.getString(
            R.string.price_format,
            formatRupiahUniqueNumber(temp)
        ) ?: ""
    }

    /**
     * Parses a URL's query into a map in first-seen key order. For example, "a=1&b=x%20y&c" gives
     * a=1, b="x y" and c="". A malformed URL or an empty query gives an empty map.
     */
    fun splitQuery(sUrl: String): Map<String, String> {
        val queryPairs = LinkedHashMap<String, String>()
        val url: URL
        try {
            url = URL(sUrl)
        } catch (e1: MalformedURLException) {
            e1.printStackTrace()
            return queryPairs
        }

        val query = url.query
        if (query.isNullOrBlank()) {
            return queryPairs
        }
        val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            try {
                // Both sides are URL-decoded, so "+" becomes a space. A repeated key keeps its
                // first position but the last value.
                queryPairs[URLDecoder.decode(if (idx < 0) pair else pair.substring(0, idx), "UTF-8")] =
                    URLDecoder.decode(if (idx < 0) "" else pair.substring(idx + 1), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        return queryPairs
    }

    fun timeStampFormat(date: Date): String {
        // Device-zone time with a literal Z. format never throws ParseException, so this returns
        // the formatted text.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        return try {
            sdf.format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun timeStampToDateAndTime(time: String?): String {
        var inputPattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        // "HH" is the 24-hour clock, so the "aa" marker follows 24-hour digits. On API 30 and
        // above, the device locale sets the month names.
        var outputPattern = SimpleDateFormat("dd MMMM yyyy, HH:mm aa", Locale.ROOT)
        if (Build.VERSION.SDK_INT > 29) {
            inputPattern =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            outputPattern =
                SimpleDateFormat("dd MMMM yyyy, HH:mm aa", Locale.getDefault())
        }
        return try {
            inputPattern.timeZone = TimeZone.getTimeZone("UTC")
            // A null time throws from the !! operator, which is not caught. A parse failure gives
            // "".
            val date = inputPattern.parse(time!!)

            outputPattern.format(date!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Luhn checksum: from the rightmost digit, every second digit is doubled, its digits are
     * added, and the total must be divisible by 10. For example, "18" gives 8 + (1 × 2) = 10,
     * which passes. An empty number sums to 0 and also passes.
     */
    fun validateCreditCard(cardNo: String, delimiter: String): Boolean {
        val number = cardNo.replace(delimiter, "")
        var index = number.length
        var sum = 0
        var isSecondDigit = false

        // The post-decrement lets the body see indexes length - 1 down to 0.
        while(index-- != 0) {
            var digit = number[index].code - '0'.code
            if (isSecondDigit)
                digit *= 2
            // Adds the digits of a doubled value: 8 × 2 = 16 gives 1 + 6 = 7.
            sum += digit / 10 + digit % 10
            isSecondDigit = isSecondDigit.not()
        }

        return (sum % 10 == 0)
    }

    @JvmStatic
    fun log(message: String) {
    }

    @JvmStatic
    fun psLog(message: String) = log(message)

    /**
     * Lowercase constant names, so name gives the text exactly as written, for example
     * "add_to_cart".
     */
    enum class ScreenLocation {
        profile,
        scan,
        add_to_cart,
        filter_review,
        write_review,
        wishlist_tab,
        review_helpful,
        my_bag,
        review_report,
        review_bookmark,
        notification,
        buy_now,
        review_tab,
        article_comment,
        article_comment_reply,
        march_mission,
        april_mission,
        may_mission,
        quick_register,
        shop_tab_first_time_tooltip,
        favourite_article,
        reshare_article,
        wishlist,
        mask_subscription,
        product_notify,
        gift_card,
        article_more_option,
        review_details,
        newsfeed_collection,
        newsfeed

    }

    /**
     * Constants written in snake_case, so name yields these exact strings.
     */
    enum class SearchTraker {
        search_bar_promo_click,
        recently_search_click,
        trending_search_click,
        most_trending_brand_click,
        most_trending_product_click,
        enter_search_result,
        keyword_search,
        suggested_category_click,
        suggested_skin_concern_click,
        suggested_brand_click,
        best_seller_product_click,
        suggested_product_click,
        new_arrival_product_click,
        suggested_most_trending_click
    }


    /**
     * Order-action names in lowercase snake_case; name gives the same text.
     */
    enum class MyOrder {
        reorder,
        refund,
        track_order,
        download_qr_image,
        pickup_by_gosend,
        self_pickup
    }


    interface ICallbackUrl {
        /**
         * Receives a generated URL as a string. Implementers supply the handling.
         */
        fun getGeneratedUrl(url: String)
    }


    /**
     * Constant names are used as written, mixed case included, such as "contentCLick".
     */
    enum class CardTimelineContent() {
        bookMark,
        likes,
        comment,
        reshare,
        shareContent,
        report,
        seeMore,
        contentCLick,
        profileCLick,
    }

    /**
     * Passes the flow through an Intent as its ordinal under a key equal to the enum's class name.
     * Reordering the constants changes what a stored ordinal means.
     */
    enum class AddEditFlow {
        ADD, EDIT;

        fun attachTo(intent: Intent) {
            // Companion.name is the private class-name key declared in the companion below.
            intent.putExtra(Companion.name, ordinal)
        }

        companion object {
            // Intent extra key: the enum's class name
            private val name = AddEditFlow::class.java.name

            @JvmStatic
            fun detachFrom(intent: Intent): AddEditFlow {
                // A missing extra fails the check and throws IllegalStateException. There is no
                // silent default.
                check(intent.hasExtra(name))
                // The ordinal is read back into values(). The -1 default cannot be reached once
                // the check passes. An ordinal outside the range throws.
                return values()[intent.getIntExtra(name, -1)]
            }
        }
    }

    enum class JournalFilterType {
        POLLING, DEFAULT
    }

    /**
     * Keeps the link target and click behavior of URLSpan, used by removeUnderlines.
     */
    class URLSpanNoUnderline(p_Url: String) : URLSpan(p_Url) {
        override fun updateDrawState(p_DrawState: TextPaint) {
            // super applies the link color first, and the next line then turns off only the
            // underline.
            super.updateDrawState(p_DrawState)
            p_DrawState.isUnderlineText = false
        }
    }
}
