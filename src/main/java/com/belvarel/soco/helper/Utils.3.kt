package com.belvarel.soco.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import java.io.IOException
import java.math.BigDecimal
import java.nio.charset.StandardCharsets
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object Utils {
    class URLSpanNoUnderline(p_Url: String) : URLSpan(p_Url) {
        override fun updateDrawState(p_DrawState: TextPaint) {
            super.updateDrawState(p_DrawState)
            p_DrawState.isUnderlineText = false
        }
    }

    @JvmStatic
    fun isLastnameValid(firstLastName : String) : Boolean{
        val nameRegex = "[a-z0-9A-Z-_\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ec2\u01b0\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u1ef9]{1,32}"
        // matches() checks the whole string, so 1 to 32 characters from the class are required and
        // an empty string fails.
        return nameRegex.toRegex().matches(firstLastName)
    }

    @JvmStatic
    fun isNameValid(name: String): Boolean {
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
        // Whitespace is allowed here, and the length must be 1 to 64.
        return nameRegex.toRegex().matches(name)
    }
    @JvmStatic
    fun isPasswordValid(text: String): Boolean {
        // Counts UTF-16 chars, from 6 to 60 inclusive.
        return text.length in 6..60
    }
    @JvmStatic
    fun isPhoneValidNumber(phone: CharSequence): Boolean {
        // Returns true only when the length lies outside 9..32, for example 8 or 33 characters.
        return phone.length < 9 || phone.length > 32
    }
    @JvmStatic
    fun isPhoneValidNumberNew(phone: CharSequence): Boolean {
        // Returns true only when the length lies outside 4..14.
        return phone.length < 4 || phone.length > 14
    }
    @JvmStatic
    fun isPhoneValidNumberWithDiffLength(phone: CharSequence): Boolean {
        // Returns true only when the length lies outside 9..14.
        return phone.length < 9 || phone.length > 14
    }
    @JvmStatic
    fun isUsernameValid(username: String): Boolean {
        // Only 4 to 16 letters, digits or hyphens across the whole string.
        return username.matches(Regex("[a-z0-9A-Z-" + "]{4,16}"))
    }
    @JvmStatic
    fun isValidName(name: String): Boolean {

        // With `*`, an empty string matches. "." and "?" are literal inside the class.
        val regex = "[a-zA-Z.? ]*"
        val obj = Pattern.compile(regex)

        return obj.matcher(name).matches()
    }
    private fun isYoutubeUrlValid(url: String?): Boolean {
        val regex = "^(http[s]?://)?(www\\.|m.)?(youtube\\.com|youtu\\.?be)/.+$"
        val pattern = Pattern.compile(regex)
        // A null url throws here.
        val matcher = pattern.matcher(url!!)
        return matcher.matches()
    }
    @JvmStatic
    fun loadJSONFromAsset(context: Context, jsonName: String): String? {
        var str: String? = null

        try {
            val `is` = context.assets.open("json/$jsonName.json")
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            // The bytes are decoded as UTF-8. Any IOException, such as a missing asset, returns
            // null.
            str = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }

        return str
    }
    private fun loadUrlFunction() : String{
        var urlFaq = ""
        // The help page host depends on the stored country setting.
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
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one or it throws. A null runnable schedules nothing, and the duration is in
            // milliseconds.
            Handler().postDelayed(runnable, duration.toLong())
    }
    @JvmStatic
    fun popIn(ctx:Context, myView: View) {
        val myAnim = AnimationUtils.loadAnimation(ctx, R.anim.pop_in)
        val animSet = AnimationSet(true)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        myView.startAnimation(animSet)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }
            override fun onAnimationEnd(animation: Animation) {
                // The view is hidden only once pop_in finishes. fillAfter keeps the last frame in
                // place until then.
                myView.visibility  = View.GONE
            }
            override fun onAnimationRepeat(arg0: Animation) {
            }
        })
    }
    @JvmStatic
    fun popOut(ctx:Context, myView: View) {
        val myAnim = AnimationUtils.loadAnimation(ctx, R.anim.pop_out)
        val animSet = AnimationSet(true)
        animSet.addAnimation(myAnim)
        animSet.fillAfter = true
        myView.startAnimation(animSet)
        myAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The view is made visible as pop_out starts, so it is shown for the whole
                // animation.
                myView.visibility  = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animation) {
            }
            override fun onAnimationRepeat(arg0: Animation) {
            }
        })
    }
    private fun redirectStore(ctx: Activity) {
        val uri: Uri = Uri.parse("market://details?id=com.belvarel.soco")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK lets the store open as its own task. Api data is cleared after the launch.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(goToMarket)
        Utils.clearApiData()
    }
    @JvmStatic
    fun removeUnderlines(textView: TextView) {
        // The text is copied into a new SpannableString, so the spans can be swapped there and the
        // result is set back on the view.
        val l_Spannable: Spannable = SpannableString(textView.getText())
        val l_Spans: Array<URLSpan> = l_Spannable.getSpans(0, l_Spannable.length, URLSpan::class.java)
        for (l_Span in l_Spans) {
            val l_Start: Int = l_Spannable.getSpanStart(l_Span)
            val l_End: Int = l_Spannable.getSpanEnd(l_Span)
            l_Spannable.removeSpan(l_Span)
            // Each link keeps its URL and range, so it stays clickable and only the underline is
            // dropped.
            l_Spannable.setSpan(Utils.URLSpanNoUnderline(l_Span.getURL()), l_Start, l_End, 0)
        }
        textView.setText(l_Spannable)
    }
    @JvmStatic
    fun roundFloat(d: Float, decimalPlace: Int): BigDecimal {
        var bd: BigDecimal = BigDecimal.ZERO
        if (!java.lang.Float.isNaN(d)) {
            // Parsing the float's decimal string rather than its binary value keeps half-up
            // rounding as written: 2.675f gives "2.675", which rounds to 2.68 at two places, while
            // the exact binary value 2.67499995... would give 2.67. NaN returns zero. Infinite
            // values throw NumberFormatException, since "Infinity" is not a valid BigDecimal
            // string.
            bd = BigDecimal(d.toString()).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)
        }
        return bd
    }
    @JvmStatic
    fun setImgHoroScope(name:String?,circleImageView: AppCompatImageView?){
        // Names must match exactly, including case, and "Sagitarius" is the spelling matched. A
        // null or unknown name loads nothing and leaves the image unchanged.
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
       // The result is "Rp " with a space, followed by whatever formatRupiah returns.
       return "Rp ${formatRupiah(temp)}"
    }
    @JvmStatic
    fun showToast(context: Context?, message: String?){
        if(context!=null){
            // A null context shows nothing, and a null message shows an empty toast.
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        }
    }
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
                // The pattern quotes 'Z' as a literal, so the zone must be set explicitly or the
                // time would be read in the device zone.
                utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                val dateTime = utcFormat.parse(time!!)
                // Formatting in the default zone and parsing back with the same pattern keeps the
                // instant but drops the milliseconds. The result is then divided by 1000 to get
                // epoch seconds.
                val dateGetResult = outputFormat.format(dateTime)
                val date = outputFormat.parse(dateGetResult)
                convertTime =
                    if(showShortTime) Utils.timestampToShortText(date.getTime() / 1000) else Utils.timestampToText(
                        date.getTime() / 1000
                    )
            } catch (e: ParseException) {
                try {
                    utcFormatSubString.timeZone = TimeZone.getTimeZone("UTC")
                    val dateTime = utcFormatSubString.parse(time!!)
                    val dateGetResult = outputFormat.format(dateTime)
                    val date = outputFormat.parse(dateGetResult)
                    convertTime =
                        if(showShortTime) Utils.timestampToShortText(date.getTime() / 1000) else Utils.timestampToText(
                            date.getTime() / 1000
                        )

                } catch (e: ParseException) {
                    // Both patterns failed, so the fixed text "1 day" is used, the same as for a
                    // null time.
                    convertTime = "1 day"
                }
            }
            convertTime
        } else{
            "1 day"
        }
    }
}
