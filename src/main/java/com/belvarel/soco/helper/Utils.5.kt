package com.belvarel.soco.helper

import android.annotation.SuppressLint
import android.content.Context
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import io.branch.indexing.BranchUniversalObject
import io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE
import io.branch.referral.util.LinkProperties
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date formatting for server timestamps and Branch deep-link builders. Every link builder picks
 * its fallback web address from BaseApplication.prefHelper.isCountryVN() at call time, so the
 * result follows the country flag current when it is called.
 */
object Utils {

    @SuppressLint("SimpleDateFormat")
    fun formatValidAtFullMonthWithoutTime(createdAt: String?, isShowYear: Boolean): String {
        if (createdAt != null) {
            // Locale.ROOT keeps digits and separators independent of the device locale. The quoted
            // 'Z' is a literal, so the zone comes only from the UTC setting on the next line.
            val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            serverFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Input must match the pattern above exactly, including milliseconds and the trailing
            // Z. Any other text makes parse throw ParseException out of this method; only a null
            // createdAt returns "".
            var date: Date? = serverFormat.parse(createdAt)
            // re-read the UTC timestamp in the device time zone
            serverFormat.timeZone = TimeZone.getDefault()
            date?.let {
                // Formatting and parsing with the same device zone gives back the same instant.
                // The calendar day shown below comes from newFormat, which uses the device default
                // zone. For example, 23:30 UTC shows as the next day in a zone seven hours ahead
                // of UTC.
                date = serverFormat.parse(serverFormat.format(it))
                date?.let {
                    // A new formatter is made per call because SimpleDateFormat keeps mutable
                    // state and must not be shared across threads.
                    val newFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
                    try {
                        val text = newFormat.format(it)
                        // "dd-MM-yyyy" always splits into exactly three parts: day, two-digit
                        // month with leading zero, and four-digit year. The month part is handed
                        // to getMonthStr unchanged.
                        val callDate = text.split("-").toTypedArray()
                        // Output is "dd <month> yyyy" when isShowYear is true, otherwise "dd
                        // <month>". Parts are separated by single spaces.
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
     * The short link is requested asynchronously and its result and error are both dropped.
     * Calling this has only the side effects Branch performs while generating the link.
     */
    fun generateDeeplinkBasedOnCategoryChannelName(context: Context, channelName: String, categoryName: String) {
        val buo = BranchUniversalObject()
            .setCanonicalIdentifier(channelName)
            .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
            .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)

        // The backslash stops Kotlin from reading $ as a string template, so Branch receives keys
        // that literally begin with "$".
        val lp = LinkProperties()
            .setChannel(channelName)
            .setFeature("Sharing")
            .setCampaign(channelName)
            .addControlParameter("\$android_deeplink_path", "true")
            .addControlParameter("\$deeplink_path", "true")
        val url: String = if (BaseApplication.prefHelper.isCountryVN()) {
            "https://vn.shop.example"
        } else {
            "https://www.shop.example"
        }

        // All four platform fallbacks and the canonical address point at the same country address.
        // The category name travels as a custom key in the link data.
        lp
            .addControlParameter("\$canonical_url", url)
            .addControlParameter("\$desktop_url", url)
            .addControlParameter("\$android_url", url)
            .addControlParameter("\$ios_url", url)
            .addControlParameter("category_name", categoryName)

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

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

        // An empty urlSociolla falls back to the country address. Only $desktop_url uses the
        // result; the mobile and canonical keys always keep the country address.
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

        // onResponse is invoked once for either outcome, with whatever url the Branch callback
        // supplies. Callers get no separate error signal.
        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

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

        // onResponse runs on both success and error with the callback's url, as in the collection
        // builder.
        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

    fun generateDeeplinkForProductDetailsWhatsApp(context: Context, screenName: String, productId: String, productName: String, urlSociolla: String, productUrl: String, onResponse: (url: String) -> Unit) {
        // This variant alone attaches productUrl through setReferredLink. Its link data otherwise
        // matches generateDeeplinkForProductDetails.
        val buo = BranchUniversalObject()
                .setCanonicalIdentifier(productName)
                .setContentIndexingMode(CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(CONTENT_INDEX_MODE.PUBLIC)
                .setReferredLink(productUrl)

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

        // The same single callback path applies here: onResponse receives the url regardless of
        // error.
        buo.generateShortUrl(context, lp) { url, error ->
            if (error == null) {
                onResponse.invoke(url)
            } else {
                onResponse.invoke(url)
            }
        }
    }

    fun generateDeeplinkProductDetails(context: Context, screenName: String, productId: String, productName: String, urlSociolla: String, isReviewPage: Boolean) {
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
        // The key is added only when the flag is true, so its absence in the link data means the
        // link was not shared from a review page.
        if (isReviewPage) {
            lp.addControlParameter("is_shared_from_review_brand_page", isReviewPage.toString())
        }

        buo.generateShortUrl(context, lp) { _, _ -> }
    }

    fun generateDeeplinkUrl(context: Context, screenName: String) {
        // The canonical identifier and description come from string resources, so every link from
        // this method shares them regardless of screenName.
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

        // Link data carries category_name "share" and the screen name. The result is dropped as in
        // the other fire-and-forget builders.
        buo.generateShortUrl(context, lp) { _, _ -> }
    }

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
     * userID and username may be null and are passed through to the link data unchanged.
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
        // A non-empty campaignURL replaces only the canonical and desktop addresses. The Android
        // and iOS fallbacks stay on the country address.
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
     * No canonical identifier is set on this object, unlike the other builders. productName goes
     * only into the campaign and the "id" key.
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
     * Only $desktop_url carries the brand slug; canonical, Android and iOS fallbacks stay on the
     * bare country address.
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

        // The desktop address is the country address plus "/" and slugMain. A null slugMain is
        // rendered by the string template as the text "null", giving url + "/null".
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
}
