package com.belvarel.soco.helper

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Suppress("DEPRECATION")
object Utils {

    fun setUserLevelTagImg(userLevel: String?, img: ImageView) {
        // A null or unlisted level leaves the current image unchanged.
        when (userLevel) {
            "SOCO Star" -> img.setImageResource(R.drawable.ic_membership_level_soco_star)
            "Rising Star" -> img.setImageResource(R.drawable.ic_membership_level_rising_star)
            "Diva Star" -> img.setImageResource(R.drawable.ic_membership_level_diva_star)
            "Super Star" -> img.setImageResource(R.drawable.ic_membership_level_superstar)
        }
    }

    fun setUserLevelText(userLevel: String?, imageLogo: ImageView) {
        when (userLevel) {
            "SOCO Star" -> imageLogo.setImageResource(R.drawable.ic_socostar_text)
            "Rising Star" -> imageLogo.setImageResource(R.drawable.ic_rising_star_text)
            "Diva Star" -> imageLogo.setImageResource(R.drawable.ic_divastar_text)
            "Super Star" -> imageLogo.setImageResource(R.drawable.ic_superstar_text)
        }
    }

    /*Extension Function*/
    fun View.setVisible(value: Boolean) {
        // GONE also removes the view from layout, not only from sight.
        visibility = if (value) View.VISIBLE else View.GONE
    }



    fun showCustomToast(context: Context?, message: String?, toastType: Int) {
        // Without a context nothing is shown.
        if (context != null) {

            val toast = Toast(context)

            val view = View.inflate(context, R.layout.toast_layout, null)

            val textView = view.findViewById<TextView>(R.id.message)
            textView.text = message

            // 89 marks a success toast; anything else is shown as a failure
            if (toastType == 89) {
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


            // Toast.setView is deprecated, which is why the object suppresses deprecation
            // warnings.
            toast.view = view
            toast.show()
        }
    }

    fun showPrice(temp: String?): String {
        // Returns an empty string when no application context is available.
        return BaseApplication.context?.getString(R.string.price_format, formatRupiah(temp)) ?: ""
    }

    fun showPriceRpWithDash(temp: String?): String {
        return BaseApplication.context?.getString(
            R.string.price_format_with_dash,
            formatRupiah(temp)
        ) ?: ""
    }

    fun showPriceUniqueNumber(temp: String?): String {
        return BaseApplication.context?.getString(
            R.string.price_format,
            formatRupiahUniqueNumber(temp)
        ) ?: ""
    }

    fun splitQuery(sUrl: String): Map<String, String> {
        val queryPairs = LinkedHashMap<String, String>()
        val url: URL
        try {
            url = URL(sUrl)
        } catch (e1: MalformedURLException) {
            e1.printStackTrace()
            // An unparseable URL yields an empty map rather than an error.
            return queryPairs
        }

        val query = url.query
        if (query.isNullOrBlank()) {
            return queryPairs
        }
        // Trailing empty pieces, as in "a=1&", are dropped before parsing.
        val pairs = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
        for (pair in pairs) {
            val idx = pair.indexOf("=")
            try {
                // A repeated key keeps its first position in the map but takes the last value.
                queryPairs[URLDecoder.decode(pair.substring(0, idx), "UTF-8")] =
                    URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        return queryPairs
    }

    fun timeStampFormat(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        return try {
            sdf.format(date)
        } catch (e: ParseException) {
            ""
        }
    }

    fun timeStampToDateAndTime(time: String?): String {
        var inputPattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        var outputPattern = SimpleDateFormat("dd MMMM yyyy, HH:mm aa", Locale.ROOT)
        // Above API 29, month names follow the device locale; otherwise they use the root locale.
        if (Build.VERSION.SDK_INT > 29) {
            inputPattern =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            outputPattern =
                SimpleDateFormat("dd MMMM yyyy, HH:mm aa", Locale.getDefault())
        }
        return try {
            // 'Z' is a quoted literal, so the zone must be set by hand to read the input as UTC.
            // The output then uses the device's default zone.
            inputPattern.timeZone = TimeZone.getTimeZone("UTC")
            // Only ParseException is caught, so a null time is not turned into an empty string.
            val date = inputPattern.parse(time!!)

            outputPattern.format(date!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Luhn check, walking from the rightmost digit and doubling every second one. A doubled 7
     * gives 14, which adds 1 + 4 = 5. An empty number keeps sum at 0 and passes.
     */
    fun validateCreditCard(cardNo: String, delimiter: String): Boolean {
        val number = cardNo.replace(delimiter, "")
        var index = number.length
        var sum = 0
        var isSecondDigit = false

        while(index-- != 0) {
            // Turns the character into its digit value by subtracting the code of '0'.
            var digit = number[index].code - '0'.code
            if (isSecondDigit)
                digit *= 2
            // A doubled digit is at most 18, so tens plus units adds its two digits.
            sum += digit / 10 + digit % 10
            isSecondDigit = isSecondDigit.not()
        }

        return (sum % 10 == 0)
    }

    @JvmStatic
    fun log(message: String) {
    }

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


    enum class MyOrder {
        reorder,
        refund,
        track_order,
        download_qr_image,
        pickup_by_gosend,
        self_pickup
    }


    interface ICallbackUrl {
        fun getGeneratedUrl(url: String)
    }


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

    enum class AddEditFlow {
        ADD, EDIT;

        fun attachTo(intent: Intent) {
            // The ordinal is stored, so reordering the constants changes how extras already
            // written are read back.
            intent.putExtra(Companion.name, ordinal)
        }

        companion object {
            // Intent extra key: the enum's class name
            private val name = AddEditFlow::class.java.name

            @JvmStatic
            fun detachFrom(intent: Intent): AddEditFlow {
                // Throws IllegalStateException when the extra is missing, rather than indexing
                // with the -1 default.
                check(intent.hasExtra(name))
                return values()[intent.getIntExtra(name, -1)]
            }
        }
    }

    enum class JournalFilterType {
        POLLING, DEFAULT
    }

    class URLSpanNoUnderline(p_Url: String) : URLSpan(p_Url) {
        override fun updateDrawState(p_DrawState: TextPaint) {
            // Super sets the link colour and underline first, so the underline is cleared
            // afterwards.
            super.updateDrawState(p_DrawState)
            p_DrawState.isUnderlineText = false
        }
    }
}
