/*
 * Decides where each launch of the app goes. It reads the incoming intent, may replace its data
 * from push extras, and turns away some re-launches. After a zero-length delay on the main looper
 * it sends the user to profile completion, verification, location setup or the main screen.
 * onCreate calls initViews, which either finishes early or schedules setNextActivity, then handles
 * the quick-signup link, stores a refresh time and registers launcher shortcuts. setNextActivity
 * fills the main screen's routing extras from appLinkRedirection or from shortcut extras. The
 * shared handler lets onCreate and onDestroy cancel the pending navigation.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySplashNewBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.SocoActivity

/**
 * Splash entry point that routes launches, deep links, push payloads and launcher shortcuts. All
 * routing is expressed as "screen_name" and "slugname" extras on the intent for the next activity.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivityClass : BaseActivity() {

    /**
     * Delay in milliseconds before setNextActivity runs. At 0 the call still goes through the
     * handler, so it runs on a later turn of the main loop, after onCreate has returned.
     */
    private var splashTime: Int = 0
    /**
     * Main-looper handler that holds the pending setNextActivity call. Clearing it in onCreate's
     * quick-signup branch or in onDestroy stops that navigation from running.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        const val TAG = "SplashActivity"
    }

    /**
     * Set only when initViews reaches inflation. The paths that finish early leave it unassigned,
     * so it must not be read before that point.
     */
    private lateinit var binding: ActivitySplashNewBinding

    // Function to open a URL in an external browser
    private fun openUrlInBrowser(url: String) {
        // Probe intent with an empty http target, used only to find which apps handle ordinary web
        // links.
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        // The system's preferred handler for the probe.
        val resolveInfo: ResolveInfo? =
            packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Every activity that can take the probe, used as the list of browsers.
        val browsers: List<ResolveInfo> =
            packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // Prefers the resolved package only if it is among the listed handlers, otherwise takes
        // the first listed one. If neither exists the result is null, and setPackage(null) leaves
        // the intent unrestricted, so any matching app can open it.
        val packageName: String? = resolveInfo?.activityInfo?.packageName
            ?.takeIf { p -> browsers.any { it.activityInfo?.packageName == p } }
            ?: browsers.firstOrNull()?.activityInfo?.packageName

        val implicitIntent = Intent(Intent.ACTION_VIEW)
        implicitIntent.data = Uri.parse(url)
        implicitIntent.setPackage(packageName)

        // If the chosen package cannot open this specific URL, the exception is only logged. The
        // splash is still finished by the caller.
        try {
            // Start the external browser
            startActivity(implicitIntent)
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the URL
            e.printStackTrace()
        }
    }

    // Matches the scheme and host of the link exactly and its path by prefix
    private fun isLinkTo(uri: Uri, prefix: String): Boolean {
        // Worked example: a link with scheme "HTTPS", the same host in capitals and path
        // "/quick-signup/step" matches a prefix ending in "/quick-signup". Scheme and host are
        // compared ignoring case, and the path only needs to start with the prefix path. A prefix
        // with no path has an empty path, so any path on that host matches.
        val link = Uri.parse(prefix)
        return uri.scheme.equals(link.scheme, true) &&
                uri.host.equals(link.host, true) &&
                uri.encodedPath.orEmpty().startsWith(link.encodedPath.orEmpty())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features have to be requested before super.onCreate sets up the content,
        // otherwise the request is rejected.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Lets the layout extend past the screen decorations, so the splash can draw under the
        // status and navigation bars.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Runs first because it may rewrite intent.data from the "url" or "branch" extras. The
        // quick-signup check below therefore sees the rewritten link.
        initViews()

        // Check if the splash screen was accessed from an external link
        val data = intent.data
        // Quick-signup links are opened in an external browser instead of the app. The pending
        // navigation posted by initViews is removed before finishing, so no other screen is
        // started as well.
        if (data != null && isLinkTo(data, "https://vn.shop.example/quick-signup")) {
            // Open the URL in an external browser
            openUrlInBrowser(data.toString())
            handler.removeCallbacksAndMessages(null)
            finish() // Finish the splash activity
            return
        }

        // Records the time of this launch in milliseconds under "appRefreshTime", overwriting any
        // earlier value.
        BaseApplication.prefHelper.saveToPreferenceLong(
            "appRefreshTime",
            System.currentTimeMillis()
        )
        // Dynamic shortcuts need API 25, which createShortcut's TargetApi also declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
            createShortcut()
        // Reports a screen view under the name "SplashScreen".
        BaseApplication.screenTracker("SplashScreen")
    }

    /**
     * Registers four launcher shortcuts, ranked 1 to 4: scan, search, write review and wishlist.
     * Each one relaunches this activity with action VIEW, type "app_shortcut" and the extras
     * "screen_name" and "app_shortcut". initViews lets that type past its re-launch filter, and
     * setNextActivity reads the extras back. setDynamicShortcuts replaces the whole published set,
     * so repeated launches do not add duplicates.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun createShortcut() {
        //Add Dynamic Shortcut
        val shortcutManager = getSystemService(ShortcutManager::class.java)

        // The shortcut ids are what the launcher uses to tell shortcuts apart. Changing an id
        // publishes a new shortcut rather than updating the old one.
        var shortcut = ShortcutInfo.Builder(this, "scanSc")
            .setIcon(Icon.createWithResource(this, R.drawable.ic_scan_product_shortcut_icon))
        val intent = Intent(this, SplashActivityClass::class.java)
        intent.putExtra("screen_name", "scan_product")
        // The value is empty on purpose. setNextActivity only checks that the key is present.
        intent.putExtra("app_shortcut", "")
        intent.setAction(Intent.ACTION_VIEW)
        intent.setType("app_shortcut")


        shortcut = shortcut.setIntent(intent)
            .setLongLabel(getResources().getString(R.string.scan_product_txt))
            .setShortLabel(getResources().getString(R.string.scan_product_txt))
            .setRank(1)
        val shortcut1 = shortcut.build()
        var shortcut2 = ShortcutInfo.Builder(this, "searchSc")
            .setIcon(Icon.createWithResource(this, R.drawable.ic_search_product_shortcut_icon))
        intent.putExtra("screen_name", "search_product")
        intent.putExtra("app_shortcut", "")
        intent.setAction(Intent.ACTION_VIEW)
        intent.setType("app_shortcut")


        shortcut2 = shortcut2.setIntent(intent)
            .setLongLabel(resources.getString(R.string.search_txt))
            .setShortLabel(getResources().getString(R.string.search_txt))
            .setRank(2)

        val shortcut3 = shortcut2.build()


        var shortcut6 = ShortcutInfo.Builder(this, "write_reviewSc")
            .setIcon(Icon.createWithResource(this, R.drawable.ic_write_review_shortcut_icon))

        intent.putExtra("screen_name", "write_review")
        intent.putExtra("app_shortcut", "")
        intent.setAction(Intent.ACTION_VIEW)
        intent.setType("app_shortcut")


        shortcut6 = shortcut6.setIntent(intent)
            .setLongLabel(resources.getString(R.string.write_review_txt))
            .setShortLabel(getResources().getString(R.string.write_review_txt))
            .setRank(3)


        val shortcut7 = shortcut6.build()

        var shortcut8 = ShortcutInfo.Builder(this, "wishlistSc")
            .setIcon(Icon.createWithResource(this, R.drawable.ic_wishlist_shorcut_icon))

        intent.putExtra("screen_name", "wishlist")
        intent.putExtra("app_shortcut", "")
        intent.setAction(Intent.ACTION_VIEW)
        intent.setType("app_shortcut")


        shortcut8 = shortcut8.setIntent(intent)
            .setLongLabel(resources.getString(R.string.wishlist_txt))
            .setShortLabel(getResources().getString(R.string.wishlist_txt))
            .setRank(4)

        val shortcut9 = shortcut8.build()
        // The list order matches the ranks given above.
        shortcutManager.setDynamicShortcuts(listOf(shortcut1, shortcut3, shortcut7, shortcut9))
    }

    /**
     * Handles payment callbacks and pushed links, turns away some brought-to-front launches, and
     * otherwise shows the splash layout and schedules navigation. Each early exit calls finish and
     * returns before the layout is inflated.
     */
    private fun initViews() {
        val data = intent.data
        // Example: host "payment_callback" with path "/a/order42" has two segments, so the
        // thank-you screen receives "order42". Any other segment count falls through to the normal
        // flow.
        if (data != null && data.host != null && data.host!!.contains(
                "payment_callback",
                true
            )
        ) {
            if (intent.data != null && intent.data?.pathSegments?.size == 2) {
                if (intent.data?.pathSegments?.get(1) != null) {
                    PaymentsThankYouScreen.start(
                        this,
                        intent.data?.pathSegments!![1],
                        true
                    )
                    finish()
                    return
                }
            }
        }

        // A non-empty "url" extra, as carried by a push, replaces the intent's data so it is
        // routed like a deep link.
        if ((intent?.extras?.getString("url")?.length ?: 0) > 0) {
            intent.data = Uri.parse(intent?.extras?.getString("url"))
        }
        // A link a push hands in as "branch" is routed the same way.
        intent.getStringExtra("branch")?.let { intent.data = Uri.parse(it) }


        // Applies only when the launch brought an existing task to the front and carries a MIME
        // type other than the shortcut type. Launches without a type skip every check below.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0 &&
            intent.type != null && !intent.type.equals("app_shortcut")
        ) {
            if (intent.data == null) {
                finish()
                return
            }

            if (intent.data!!.host == null) {
                finish()
                return
            }

            // Hosts not in this list are kept only if the link's host is "true" and its scheme is
            // "soco". Both are compared ignoring case, and a null value becomes the text "null",
            // which fails.
            if (!intent.data!!.host!!.equals("shop.app.link.example", true) &&
                !intent.data!!.host!!.equals("shop-alternate.app.link.example", true) &&
                !intent.data!!.host!!.equals("shop.test-app.link.example", true) &&
                !intent.data!!.host!!.equals("shop-alternate.test-app.link.example", true) &&
                !intent.data!!.host!!.equals("uat-review-web.labs.example", true) &&
                !intent.data!!.host!!.equals("review.beauty.example", true) &&
                !intent.data!!.host!!.equals("uat-shop-web-vn.labs.example", true) &&
                !intent.data!!.host!!.equals("vn.shop.example", true) &&
                !intent.data!!.host!!.equals("uat-shop-web.labs.example", true) &&
                !intent.data!!.host!!.equals("shop.example", true) &&
                !intent.data!!.host!!.equals("www.shop.example", true)
            ) {
                if (!intent.data?.host.toString().equals("true", true)) {
                    finish()
                    return
                }
                if (!intent.data?.scheme.toString().equals("soco", true)) {
                    finish()
                    return
                }
            }
        }
        binding = ActivitySplashNewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // setNextActivity runs through the handler rather than directly, so onCreate can still
        // cancel it in the quick-signup case.
        handler.postDelayed({ setNextActivity() }, splashTime.toLong())
    }

    /**
     * Clears the first-install flag, sets "IsFloatingIcon", then picks the next screen.
     * "pref_onboard" equal to "1" goes to profile completion and "2" goes to verification.
     * Otherwise, if "on_board" is true, the main screen opens with routing extras, and if not,
     * location setup opens. The splash is finished on every path.
     */
    private fun setNextActivity() {
        BaseApplication.prefHelper.saveToPreferenceBoolean(
            "pref_first_install",
            false
        )
        BaseApplication.prefHelper.saveToPreference(
            "IsFloatingIcon",
            true
        )
        // Defaults to "0", which falls through to the on-board check.
        val onboarding: String? =
            BaseApplication.prefHelper.readFromPreferences("pref_onboard", "0")
        if (onboarding == "1") {
            startActivity(
                Intent(
                    applicationContext,
                    CompleteProfileActivity::class.java
                ).putExtra("screen_Name", "SplashActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else if (onboarding == "2") {
            startActivity(
                Intent(
                    applicationContext,
                    VerificationActivity::class.java
                ).putExtra("screenname", "SplashActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        } else {
            // Built empty so the routing helpers can add extras before the target class is known.
            val intent1: Intent = Intent()

            if (BaseApplication.prefHelper.readFromPreferencesBoolean(
                    "on_board",
                    false
                )
            ) {
                intent1.setClass(this, SocoActivity::class.java)
                // Reads the current intent, which onNewIntent may have replaced since onCreate
                // ran. A link takes priority over shortcut extras.
                val data = intent.data
                if (data != null) {
                    appLinkRedirection(data, intent1)
                } else if (intent.hasExtra("app_shortcut")) {
                    // Shortcut launches start with an empty slug. Any unknown "screen_name" is
                    // dropped, leaving only that empty slug.
                    intent1.putExtra("slugname", "")

                    if (intent.getStringExtra("screen_name") == "scan_product") {
                        intent1.putExtra("screen_name", "scan_product")
                    } else if (intent.getStringExtra("screen_name") == "search_product") {
                        intent1.putExtra("screen_name", "search_product")

                    } else if (intent.getStringExtra("screen_name") == "write_review") {
                        intent1.putExtra("screen_name", "write_review")
                    } else if (intent.getStringExtra("screen_name") == "wishlist") {
                        intent1.putExtra("screen_name", "wishlist")
                    }
                }

            } else {
                intent1.setClass(this, LocationActivity::class.java)
            }
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent1)
        }
        finish()
    }

    /**
     * Maps a link to "screen_name" and "slugname" extras on intent1 by checking link families in a
     * fixed order. Exact home-page and specific-prefix checks come before the catch-all prefixes
     * for each host, which would otherwise match them too. A link that matches no family, or
     * matches but has no usable segment, leaves intent1 without routing extras, so the main screen
     * opens in its default state.
     */
    private fun appLinkRedirection(it: Uri, intent1: Intent) {
        // brand links
        if (isLinkTo(it, "https://uat-review-web.labs.example/brand") ||
            isLinkTo(it, "http://uat-review-web.labs.example/brand") ||
            isLinkTo(it, "https://review.beauty.example/brand") ||
            isLinkTo(it, "http://review.beauty.example/brand")
        ) {
            // The slug comes from Utils.getNthCharacters with -1, and an empty result sets
            // nothing.
            val brandSlug = Utils.getNthCharacters(it.toString(), -1)
            if (brandSlug.isNotEmpty()) {
                intent1.putExtra("slugname", brandSlug)
                intent1.putExtra("screen_name", "review_brand_detail")
            }
        // weekly highlight and profile links
        } else if (isLinkTo(it, "https://www.shop.example/weekly-highlight") ||
            isLinkTo(it, "http://www.shop.example/weekly-highlight") ||
            isLinkTo(it, "https://uat-shop-web.labs.example/weekly-highlight") ||
            isLinkTo(it, "http://uat-shop-web.labs.example/weekly-highlight") ||
            isLinkTo(it, "http://vn.shop.example/weekly-highlight") ||
            isLinkTo(it, "https://vn.shop.example/weekly-highlight") ||
            isLinkTo(it, "https://uat-shop-web-vn.labs.example/weekly-highlight") ||
            isLinkTo(it, "http://uat-shop-web-vn.labs.example/weekly-highlight") ||
            isLinkTo(it, "https://vn.shop.example/profile") ||
            isLinkTo(it, "https://uat-shop-web-vn.labs.example/profile") ||
            isLinkTo(it, "http://uat-shop-web-vn.labs.example/profile/")
        ) {
            val lastPathSegment = it.lastPathSegment
            val nthSegment = Utils.getNthCharacters(it.toString(), -1)
            // The substring checks run in order, so "local-beauty-week" picks local-beauty and
            // never reaches the broader "local" check. "local-picks" falls through to local.
            if (lastPathSegment?.isNotEmpty()!!) {
                if (lastPathSegment.contains("local-beauty")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "local-beauty")
                } else if (lastPathSegment.contains("green-beauty")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "green-beauty")
                } else if (lastPathSegment.contains("asian-beauty")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "asian-beauty")
                } else if (lastPathSegment.contains("derma-beauty-warriors")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "derma-beauty-warriors")
                } else if (lastPathSegment.contains("local")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "local")
                } else if (nthSegment.isNotEmpty() && nthSegment.equals("profile", true)) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "OtherProfile")
                }
            }
        //category links
        } else if (isLinkTo(it, "https://uat-review-web.labs.example/category") ||
            isLinkTo(it, "http://uat-review-web.labs.example/category") ||
            isLinkTo(it, "https://review.beauty.example/category") ||
            isLinkTo(it, "http://review.beauty.example/category")
        ) {
            val categorySlug = Utils.getNthCharacters(it.toString(), -1)
            if (categorySlug.isNotEmpty()) {
                intent1.putExtra("slugname", categorySlug)
                intent1.putExtra("screen_name", "review_category_detail")
            }
        // product links
        } else if (isLinkTo(it, "https://uat-review-web.labs.example/product") ||
            isLinkTo(it, "http://uat-review-web.labs.example/product") ||
            isLinkTo(it, "https://review.beauty.example/product") ||
            isLinkTo(it, "http://review.beauty.example/product")
        ) {
            if (!it.lastPathSegment.isNullOrEmpty()) {
                intent1.putExtra("slugname", it.lastPathSegment)
                intent1.putExtra("screen_name", "review_detail_page")
            }
        // review home
        } else if (it.toString() == "https://uat-review-web.labs.example/" ||
            it.toString() == "http://uat-review-web.labs.example/" ||
            it.toString() == "https://review.beauty.example/" ||
            it.toString() == "http://review.beauty.example/"
        ) {
            intent1.putExtra("slugname", "tab")
            intent1.putExtra("screen_name", "review")
        // expert links
        } else if (it.toString() == "https://uat-review-web.labs.example/expert" ||
            it.toString() == "http://uat-review-web.labs.example/expert" ||
            it.toString() == "https://review.beauty.example/expert" ||
            it.toString() == "http://review.beauty.example/expert"
        ) {
            val expertSlug = Utils.getNthCharacters(it.toString(), -1)
            if (expertSlug.isNotEmpty()) {
                intent1.putExtra("slugname", expertSlug)
                intent1.putExtra("screen_name", "review-expert-page")
            }
        // shop home
        } else if (it.toString() == "https://uat-shop-web-vn.labs.example/" ||
            it.toString() == "http://uat-shop-web-vn.labs.example/" ||
            it.toString() == "https://vn.shop.example/" ||
            it.toString() == "http://vn.shop.example/" ||
            it.toString() == "https://shop.example/" ||
            it.toString() == "http://shop.example/" ||
            it.toString() == "https://www.shop.example/" ||
            it.toString() == "http://www.shop.example/" ||
            it.toString() == "https://uat-shop-web.labs.example/" ||
            it.toString() == "http://uat-shop-web.labs.example/"
        ) {
            intent1.putExtra("slugname", "tab")
            intent1.putExtra("screen_name", "shop")
        // tag links
        } else if (isLinkTo(it, "https://www.shop.example/tag/") ||
            isLinkTo(it, "http://www.shop.example/tag/") ||
            isLinkTo(it, "http://shop.example/tag/") ||
            isLinkTo(it, "https://uat-shop-web.labs.example/tag/") ||
            isLinkTo(it, "https://uat-shop-web-vn.labs.example/tag/") ||
            isLinkTo(it, "https://vn.shop.example/tag/")
        ) {
            if (!it.lastPathSegment.isNullOrEmpty()) {
                if (it.lastPathSegment!!.contains("-", true)) {
                    val skinCareConcernHeader = it.lastPathSegment!!.replace("-", " ")
                    intent1.putExtra("slugname", skinCareConcernHeader)
                    intent1.putExtra("screen_name", "skin_care_concern_page")
                } else {
                    intent1.putExtra("slugname", it.lastPathSegment)
                    intent1.putExtra("screen_name", "skin_care_concern_page")
                }
            }
        // other shop pages
        } else if (isLinkTo(it, "https://uat-shop-web-vn.labs.example/") ||
            isLinkTo(it, "http://uat-shop-web-vn.labs.example/") ||
            isLinkTo(it, "https://vn.shop.example/") ||
            isLinkTo(it, "http://vn.shop.example/") ||
            isLinkTo(it, "https://uat-shop-web.labs.example/") ||
            isLinkTo(it, "http://uat-shop-web.labs.example/") ||
            isLinkTo(it, "https://shop.example/") ||
            isLinkTo(it, "http://shop.example/") ||
            isLinkTo(it, "https://www.shop.example/") ||
            isLinkTo(it, "http://www.shop.example/")
        ) {
            if (it.lastPathSegment.isNullOrEmpty()) {
                return
            }

            val lastPathSegment = it.lastPathSegment
            if (lastPathSegment?.isNotEmpty()!!) {
                // Checked in order on the last segment: flash-sale, promo, just-arrived,
                // spinthewheel. A segment containing "promo" is routed here even when it also has
                // two segments and a dash.
                if (lastPathSegment.contains("flash-sale")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "flash_sale_page")
                } else if (lastPathSegment.contains("promo")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "promo_page")
                    // Passes the "vouchers" query value, or null when it is absent.
                    intent1.putExtra(
                        "promoNameLink",
                        it.getQueryParameter("vouchers")
                    )
                } else if (lastPathSegment.contains("just-arrived")) {
                    intent1.putExtra("slugname", lastPathSegment)
                    intent1.putExtra("screen_name", "new_arrival_page")
                } else if (lastPathSegment.contains("spinthewheel")) {
                    // Example: "spinthewheel-2" gives the slug "spinthewheel", and the full link
                    // is opened in the in-app browser.
                    intent1.putExtra("slugname", lastPathSegment.substringBefore("-"))
                    intent1.putExtra("screen_name", "in_AppBrowser")
                    intent1.putExtra("urlLink", it.toString())
                } else if (!(it.pathSegments?.size == 2 && lastPathSegment.contains("-"))) {
                    // Underscored segments are brand pages. A "tab" query of "promo", cut at any
                    // "?", opens the brand's promo tab, and any other non-blank tab opens the
                    // product tab.
                    if (lastPathSegment.contains("_")) {
                        val tabPath = it.getQueryParameter("tab")

                        intent1.putExtra("slugname", lastPathSegment)
                        val checkTag = tabPath?.split("?")?.get(0)
                        if (!checkTag.isNullOrBlank()) {
                            if (checkTag == "promo") {
                                intent1.putExtra("screen_name", "shop_brand_promo_page")
                            } else {
                                intent1.putExtra("screen_name", "shop_brand_product_page")
                            }
                        } else {

                            // With no tab, a segment containing "_cn-origin-" opens the origin
                            // brand screen and any other underscored segment opens the brand
                            // screen.
                            if (lastPathSegment.contains("_cn-origin-")) {
                                intent1.putExtra("screen_name", "shop_origin_brand")

                            } else {
                                intent1.putExtra("screen_name", "shop_brand")
                            }

                        }
                    } else if (lastPathSegment.contains("-")) {
                        intent1.putExtra("slugname", lastPathSegment)
                        // Example: "123-skincare" starts with "123", which parses as an integer,
                        // so it is a category and any "sort" query is forwarded. "summer-sale"
                        // does not parse and opens in the in-app browser.
                        val checkSlug = lastPathSegment.substringBefore("-")
                        if (checkSlug.toIntOrNull() != null) {
                            val sortingBrand = it.getQueryParameter("sort")
                            intent1.putExtra("screen_name", "shop_category")
                            if (!sortingBrand.isNullOrEmpty()) {
                                intent1.putExtra(BrandProfileActivity.ARG_SORTING_BRAND, sortingBrand)
                            }
                        } else {
                            intent1.putExtra("screen_name", "in_AppBrowser")
                            intent1.putExtra("urlLink", it.toString())
                        }
                    } else {
                        intent1.putExtra("slugname", lastPathSegment)
                        intent1.putExtra("screen_name", "in_AppBrowser")
                        intent1.putExtra("urlLink", it.toString())
                    }
                } else {
                    // two path segments with a dashed slug
                    intent1.putExtra("slugname", lastPathSegment)
                    // The first segment picks the screen. Example: "/promotion/big-sale#tab2"
                    // opens the generic landing page with promoTabName "tab2".
                    // "/promo/summer-sale" has no "promo" in its last segment, so it reaches this
                    // branch and opens category_promo.
                    val screenName = it.pathSegments[0]
                    if (screenName == "promo") {
                        intent1.putExtra("screen_name", "category_promo")
                    } else if (screenName == "promotion") {
                        intent1.putExtra("screen_name", "landing_generic_page")
                        if (it.getFragment() != null) {
                            val fragments = it.getFragment()
                            intent1.putExtra(
                                "promoTabName",
                                fragments
                            )
                        }
                    } else if (screenName == "campaign") {
                        intent1.putExtra("screen_name", "landing_generic_page")
                        intent1.putExtra("isCampaignType", true)
                        if (it.getFragment() != null) {
                            val fragments = it.getFragment()
                            intent1.putExtra(
                                "promoTabName",
                                fragments
                            )
                        }
                    } else if (screenName == "e-gift-card") {
                        intent1.putExtra("screen_name", "egift")
                    } else {
                        // Any other first segment treats the dashed slug as a product page.
                        intent1.putExtra("screen_name", "PDP")
                    }

                }

            }
        // beauty web links
        } else if (isLinkTo(it, "https://uat-beauty-web.labs.example") ||
            isLinkTo(it, "http://uat-beauty-web.labs.example") ||
            isLinkTo(it, "https://www.beauty.example") ||
            isLinkTo(it, "http://www.beauty.example") ||
            isLinkTo(it, "https://beauty.example") ||
            isLinkTo(it, "http://beauty.example")
        ) {
            if (it.lastPathSegment.isNullOrEmpty()) {
                return
            }

            // A single path segment is read as a user profile. Deeper paths are checked for video
            // and article markers, and anything else opens in the in-app browser.
            if (it.lastPathSegment != null && it.lastPathSegment!!.length > 0 && it.pathSegments?.size == 1) {
                intent1.putExtra("slugname", it.lastPathSegment)
                intent1.putExtra("screen_name", "OtherProfile")
            } else if (it.toString().contains("bjtv/")) {
                checkForYoutubeDetail(it.toString(), intent1)
            } else if (it.toString().contains("post/apps/")) {
                checkForArticleDetail(it.toString(), intent1)
            } else {
                intent1.putExtra("slugname", it.lastPathSegment)
                intent1.putExtra("screen_name", "in_AppBrowser")
                intent1.putExtra("urlLink", it.toString())
            }
        }
    }

    /**
     * Example: a link ending "post/apps/my-article/comments" gives the slug "my-article". With no
     * "/" after the id, the whole remainder is used.
     */
    private fun checkForArticleDetail(it: String, intent: Intent) {
        if (it.contains("post/apps/")) {
            intent.putExtra(
                "slugname",
                it.substringAfter("post/apps/").substringBefore("/")
            )
            intent.putExtra("screen_name", "article_detail")
        }
    }

    /**
     * Takes the text between "bjtv/" and the next "/" as the video slug. With no later "/",
     * everything after "bjtv/" is used.
     */
    private fun checkForYoutubeDetail(it: String, intent: Intent) {
        if (it.contains("bjtv/")) {
            intent.putExtra("slugname", it.substringAfter("bjtv/").substringBefore("/"))
            intent.putExtra("screen_name", "video_detail")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any navigation still pending, so a destroyed splash does not start another
        // activity.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent, such as in setNextActivity, see it.
        // initViews is not run again for it.
        setIntent(intent)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Removes the entry under this key after super has filled the bundle, so a recreated
        // activity receives the bundle without it.
        outState.remove("androidx.lifecycle.BundlableSavedStateRegistry.key");
    }

}
