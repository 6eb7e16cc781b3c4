package com.belvarel.soco.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.R
import com.belvarel.soco.activity.AprilRamadhanActivity
import com.belvarel.soco.activity.DailyCheckInActivity
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.lingver.Lingver
import com.belvarel.soco.ui.helper.fragments.BottomPlayerFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.pow
import kotlin.math.roundToLong

class Utils{

fun isLocationEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}

/**
 * From API 30, a package not visible to this app through manifest queries is reported as not
 * installed.
 */
fun isPackageInstalled(packageName: String, context: Context): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun isPhoneValid(phone: String): Boolean {
    Utils.log("Hdk username lenght:"+phone.length)
    // Pattern.matches tests the whole string, so only all-letter input is rejected. Mixed input
    // like "abc123456" passes. The length range 9 to 12 is inclusive.
    return !Pattern.matches("[a-zA-Z]+", phone) && phone.length in 9..12
}

fun isPostalCodeValid(phone: CharSequence): Boolean {
    return phone.length == 5
}

/**
 * Expects the month in the second dash-separated field, for example "1990-05-12" gives "05". It is
 * compared as text with the zero-padded month, so "5" would not match "05".
 */
fun isUserBirthMonth(): Boolean {
    val now = Date()
    var dobArr: List<String>? = mutableListOf()
    var dob: String? = BaseApplication.getPrefHelper().dob
    var currentMonth = SimpleDateFormat("MM").format(now)

    if(dob!=null){
        dobArr = dob!!.split("-")
        if(dobArr.size>1 && dobArr[1].equals(currentMonth))
            return true
    }
    return false
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

/**
 * Keys and values go in unquoted, so they must be numeric text for the result to be valid JSON.
 * {"12":"3"} gives [{ "id" :12, "quantity" :3}]. An empty map gives "[]", and entry order follows
 * HashMap iteration.
 */
fun makeEvent(mapEvent: HashMap<String, String>): String {
    var strQuantity = "["
    for ((key, value) in mapEvent) {
        strQuantity += "{ " + "\"id\" :" + key + ", " + "\"quantity\" :" + value + "}" + ","
    }
    if (strQuantity.endsWith(",")) {
        strQuantity = strQuantity.substring(0, strQuantity.length - 1)
    }

    strQuantity += "]"
    Log.e("product ", "event $strQuantity")
    return strQuantity
}

fun makeStringBold(givenText: String): SpannableString {
    val spannable = SpannableString(givenText)
    spannable.setSpan(StyleSpan(Typeface.BOLD), 0, givenText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}

/**
 * Only the value is trimmed, and pattern is compared as plain text, not as a regex.
 */
fun matchDifferentString(value: String, pattern: String): String {
    return if (value.trim().toString() == pattern)
        ""
    else value.trim().toString()
}

/**
 * context must be a FragmentActivity, otherwise the cast throws. A null videoId from getVideoId
 * throws at the !!.
 */
fun onClickPlayVideo(
    context: Context,
    postTitle: String,
    youtubeId: String
) {
    val videoId = YoutubeUtils.getVideoId("https://www.youtube.com/embed/$youtubeId")
    BottomPlayerFragment.newInstance(
        videoId!!,
        postTitle
    ).show(
        (context as FragmentActivity).supportFragmentManager,
        "Bottom player sheet Dialog Fragment"
    )
}

fun openAlert(ctx: Activity, message: String, parentView: View?) {
    val inflater: LayoutInflater = ctx.getLayoutInflater()
    val layout: View = inflater.inflate(R.layout.layout_popup_error_card, null)
    val tvTitle: TextView = layout.findViewById(R.id.tvContent)
    tvTitle.setText(message)
    val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)

    if (parentView != null) {
        popupWindow.showAtLocation(parentView, Gravity.TOP, 0, 180)
    } else if(ctx.getWindow()?.decorView?.rootView != null) {
        popupWindow.showAtLocation(ctx.getWindow().decorView.rootView, Gravity.TOP, 0, 180)
    }

    // The dismiss is posted even when neither view was available and nothing was shown. A dismiss
    // on a popup that is not showing does nothing.
    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        popupWindow.dismiss()
    }, 2000)
}

fun openAlertSuccess(ctx: Activity, message: String?, strBuilder: SpannableStringBuilder?) {
    val inflater: LayoutInflater = ctx.getLayoutInflater()
    val layout: View = inflater.inflate(R.layout.layout_popup_error_card, null)
    val imageIcon: ImageView = layout.findViewById(R.id.iconSuccess)
    imageIcon.setImageResource(R.drawable.ic_popup_collection_top)
    val tvTitle: TextView = layout.findViewById(R.id.tvContent)
    if (strBuilder != null){
        tvTitle.setText(strBuilder, TextView.BufferType.SPANNABLE)
    }
    else{
        tvTitle.setText(message)
    }

    val popupWindow = PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
    try{
        // strBuilder takes precedence over message. Failures from showAtLocation are swallowed so
        // a bad window state does not crash the caller.
        if(ctx.getWindow().decorView.rootView != null) {
            popupWindow.showAtLocation(ctx.getWindow().decorView.rootView, Gravity.TOP, 0, 180)
        }
    }catch (e:Exception){ }

    Handler(Looper.getMainLooper()).postDelayed(Runnable {
        popupWindow.dismiss()
    }, 2000)
}

/**
 * A non-empty code wins over url, and the code match ignores case. An unknown code opens nothing,
 * even when url is set.
 */
fun openCampaignPage(ctx: Context, code: String?, url: String?) {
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
    val applicationContext = BaseApplication.getInstance().applicationContext
    InAppBrowserActivity.start(
        ctx, loadUrlFunction(), applicationContext.getString(R.string.help_center)
    )
}

/**
 * The decoder rounds inSampleSize down to a power of two, so 4 gives a quarter of the width and
 * height. A null path, or a file that cannot be decoded, gives null.
 */
fun optimizeBitmap(sampleSize: Int, filePath: String?): Bitmap? {
    var bm: Bitmap? = null
    if (filePath != null) {
        val bfOptions = BitmapFactory.Options()
        bfOptions.inSampleSize = sampleSize
        bm = BitmapFactory.decodeFile(filePath, bfOptions)
    }

    return bm
}

/**
 * Rounds to one decimal place: 4.26 becomes 42.6, then 43, then 4.3. NaN becomes 0.
 */
fun parseRating(rating: Float): Float {
    return if (rating.isNaN())
        0f
    else {
        val pow = 10.0.pow(1.0).toInt()
        ((rating * pow).roundToLong() / pow.toDouble()).toFloat()
    }
}

fun redirectAboutPNR(ctx: Context, queryParam: String?) {
    val webviewUrl = if(BaseApplication.getPrefHelper().isCountryVN()){
        "https://vn.shop.example/how-to-earn?appsmode=1"
    } else {
        "https://www.beauty.example/profile/how-to-earn?appsmode=1"
    }
    // queryParam is appended raw after "?appsmode=1", so it should start with "&".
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

/**
 * A leading "+" is taken to start a two-digit country code, so three characters are cut.
 * "+6281234" becomes "81234". Input without "+" is returned as is.
 */
fun removeCountryCodeFromString(phoneNumber: String): String {
    var phone: String = phoneNumber
    if(phone.startsWith("+")){
        phone = phoneNumber.substring(3)
    }
    return phone
}

/**
 * Like removeCountryCodeFromString, but also drops one leading zero. "+62081234" becomes "081234"
 * and then "81234", and "08123" becomes "8123".
 */
fun removeCountryCodeWithZero(phoneNumber: String): String {
    var phone: String = phoneNumber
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
    return dob?.replace("-","")
}

fun removeWords(word: String?, remove: String?): String? {
    return word?.replace(remove ?: "","")
}

/**
 * A null ctx leaves the locale unchanged.
 */
fun setLocale(ctx: Context?) {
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
 * "2.0" and gives "2K". String.format uses the default locale, so the dot branch only runs where
 * that locale writes a dot.
 */
fun setPriceInK(totalPrice: Int?): String {
    return if (totalPrice != null) {
        if (totalPrice > 1000) {
            val valueInK = totalPrice.toFloat() / 1000f
            //get total 1 decimal places
            var total = String.format("%.1f", valueInK)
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
    // The match is exact and case-sensitive. Null or unknown levels fall back to the SOCO Star
    // icon.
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

    // This runs after the level switch on purpose, so for experts it overrides the frame, the tag
    // background, the avatar badge and the banner set above. Only this branch changes the tag's
    // visibility.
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
        ImageUtils.setImageByUrlPlaceHolderAppCompatImageView(profileBgImageView, expertProfileBanner, R.drawable.expert_banner_profile)
    }
}

}
