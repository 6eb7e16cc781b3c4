package com.belvarel.soco.helper

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.TextViewBrandon
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object Utils {
    private val TAG = Utils::class.java.simpleName
    private val cachedFontMap: MutableMap<String, Typeface?> =
        HashMap()
    private const val SUCCESS_TOAST = 89
    private const val KEY_FILTER = "filter"
    /**
     * ARGB ints: -0x1 is 0xFFFFFFFF, opaque white, and -0x1000000 is 0xFF000000, opaque black.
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
     * Read once when Utils is first used, so BaseApplication must already have an instance by
     * then.
     */
    private val density = getDensity(BaseApplication.getInstance().applicationContext)
    @JvmStatic
    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
        return (dp * density + 0.5).toInt()
    }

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
        val button = view.findViewById<TextViewBrandon>(R.id.updateButton)
        val messageTextView = view.findViewById<TextViewBrandon>(R.id.message)
        val notNowButton = view.findViewById<TextViewBrandon>(R.id.cancelButton)
        val titleTextView = view.findViewById<TextViewBrandon>(R.id.title)
        builder.setView(view)
        // Back presses and outside touches cannot dismiss the dialog. Only the buttons close it.
        builder.setCancelable(false)
        titleTextView.text = title
        val dialog = builder.create()
        // This must run before show(), which is when the dialog installs its content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        messageTextView.text =
            if (message != null) HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) else null
        button.setOnClickListener {
            redirectStore(ctx)
            dialog.dismiss()
            // Finishing the activity means choosing update also leaves the current screen.
            ctx.finish()
        }
        if (showButton) {
            button.visibility = View.VISIBLE
            button.text = buttonText
        } else {
            button.visibility = View.GONE
        }
        if (!isCancelable) {
            if (showCancelButton) {
                notNowButton.text = cancelButtonTitle
                notNowButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the button's space in the layout, whereas GONE would collapse
                // it.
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
        // The literal 'T' of an ISO-style timestamp becomes a space so the pattern below can parse
        // it. Text after the seconds, such as milliseconds or a zone suffix, is ignored because
        // parse(String) only reads a leading match.
        val otherEndTime = endTime.replace("T", " ")
        val otherStartTime = startTime.replace("T", " ")
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        var flag = false
        try {
            // Both bounds are read as UTC, and System.currentTimeMillis() is also UTC-based, so
            // the device time zone does not shift the comparison.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val dddWS = sdf.parse(otherStartTime)!!.time
            val dddWE = sdf.parse(otherEndTime)!!.time
            val currTimeStamp = System.currentTimeMillis()
            // Both bounds are exclusive, so a current time exactly equal to the start or the end
            // counts as outside. A string that fails to parse leaves the result false.
            if (currTimeStamp > dddWS && dddWE > currTimeStamp) {
                flag = true
            }
        } catch (e: ParseException) {
        }
        return flag
    }

    private fun convertDateToMilliSec(givenDateString: String?): Long? {
        if (givenDateString == null) {
            return null
        }
        // No time zone is set, so the string is read in the device's default zone, unlike the UTC
        // parsing above. Returns null for null input or unparsable text.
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
                    // The second index counts the dot already inserted: "1234567" becomes
                    // "1.234567", then "1.234.567". Lengths outside 4 to 9 come back unchanged,
                    // and input is assumed to be digits only with no sign.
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
        val sb: StringBuilder
        try {
            if (value == null || value.isEmpty()) {
                return "0"
            }
            sb = StringBuilder(value)
            when (sb.length) {
                1 -> {
                    // Pads to four digits before grouping: "7" becomes "0007", then "0.007".
                    // Inputs of 9 or more characters come back unchanged.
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
        return try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            simpleDateFormat.timeZone = TimeZone.getDefault()
            val currentDate = Date()
            val cal = Calendar.getInstance()
            cal.time = currentDate
            // Calendar.add keeps the day valid, so a leap day falls back to the last day of the
            // target year's month. The text is formatted in the default zone, and any exception
            // yields "".
            cal.add(Calendar.YEAR, -value)
            val returnFilter = cal.time
            simpleDateFormat.format(returnFilter)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
