package com.belvarel.soco.jobs.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.jobs.account.AccountWalk
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Notifications, settings and the in-app browser for the seeded account, signed in through the login screen. (Log out: AccountJobsTest.) */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    private val a = AccountWalk()
    private val walk get() = a.walk
    private fun str(id: Int) = walk.app.getString(id)

    /** Signed in, on the home shell's shop tab (its toolbar holds the settings and notification icons). */
    private fun home(): Activity = (a.signIn(a.loginScreen(), DEMO, PASSWORD) ?: error("sign-in failed"))
        .also { assertTrue(walk.tap(it, "shopping_menu", "Shop")) }

    /** The settings screen, opened from the home shell's settings icon. */
    private fun settings(): Activity {
        return open(home(), "imgSettingIcon")
    }

    /** The user taps the shown view [idName] (tabs keep hidden copies of their toolbars) and follows the screen it opens. */
    private fun open(from: Activity, idName: String): Activity {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        fun shown(v: View): View? = if (!v.isShown) null else if (v.id == id) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        val view = shown(from.window.decorView) ?: error("no $idName shown on ${from.javaClass.simpleName}")
        println("  the user taps \"$idName\"")
        view.performClick()
        walk.look(1)
        return walk.next() ?: error("$idName opened no screen")
    }

    private fun profile(key: String) = a.server.withState { s -> s.findLogin(DEMO)?.profile?.get(key) }

    private fun box(page: Activity, id: String) = walk.find(page, id) as CheckBox

    /** Newsletter: the choices ticked in the settings are kept on the account and shown again next time. */
    @Test
    fun newsletterChoicesAreSavedAndShownAgain() {
        val settings = settings()
        var page = open(settings, "emailNewsLetter")
        box(page, "choice_one").isChecked = true
        box(page, "choice_four").isChecked = true
        walk.tap(page, "text_toolbar_right", "Save")
        walk.look(2)
        assertTrue(page.isFinishing)
        assertEquals(listOf(true, true, false, false),
            listOf("email_beauty", "email_event", "email_lifestyle", "email_promo").map { profile(it)?.asBoolean })

        page = open(settings, "emailNewsLetter")
        assertEquals(listOf(true, false, false, true),
            listOf("choice_one", "choice_two", "choice_three", "choice_four").map { box(page, it).isChecked })
    }

    /** Saving with no choice ticked is refused: the screen stays open and nothing reaches the account. */
    @Test
    fun newsletterWithoutAChoiceIsRefused() {
        val page = open(settings(), "emailNewsLetter")
        assertTrue(walk.tap(page, "text_toolbar_right", "Save"))
        walk.look(3)
        assertFalse(page.isFinishing)
        assertNull(profile("email_beauty"))
    }

    /** Delete account: confirmed in the sheet, the account is closed on the server and the app signs out. */
    @Test
    fun deleteAccount() {
        val settings = settings()
        val token = a.prefs.getString("token_soco", "")!!.removePrefix("Bearer ")
        walk.tap(settings, "deleteAccountTv", "Delete account")
        val sheet = (settings as FragmentActivity).supportFragmentManager.findFragmentByTag("DeleteAccount") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.tv_delete_account).performClick()
        walk.look(1)
        assertTrue(walk.heard(settings, str(R.string.delete_success_message)))
        val shell = a.following() ?: error("the deletion opened no screen")
        assertEquals("SocoActivity", shell.javaClass.simpleName)
        assertTrue(walk.isShown(shell, "swipeLayoutShop")) // the home shell comes up again on its shop tab
        assertNull(a.server.withState { it.findLogin(DEMO) })
        assertNull(a.server.withState { it.userForToken(token) })
        assertEquals("", a.prefs.getString("token_soco", ""))
        assertFalse(a.prefs.getBoolean("IsLoggedIn", false))
    }

    /** Inbox: the bell shows the account's notifications with unread counts; "read all" is confirmed on the screen; an event opens its page. */
    @Test
    fun notificationInboxMarksAllRead() {
        val inbox = open(home(), "imgNotificationSoco")
        assertTrue(walk.until { a.shows(inbox, "Payday sale") && a.shows(inbox, "Skincare class") && a.shows(inbox, "Welcome to the shop") })
        assertEquals("1", (walk.find(inbox, "text_promo_count") as TextView).text.toString())
        assertTrue(walk.touch(inbox, "text_clear_notif", "Mark all as read"))
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(listOf(str(R.string.read_all), str(R.string.no), str(R.string.yes)),
            listOf(R.id.title_dialog, R.id.no_dialog, R.id.yes_dialog).map { confirm.findViewById<TextView>(it).text.toString() })
        confirm.findViewById<View>(R.id.yes_dialog).performClick()
        assertTrue(walk.heard(inbox, str(R.string.semua_notif_sudah)))
        val event = walk.views(inbox.window.decorView).first { it is TextView && it.text.toString() == "Skincare class" }
        generateSequence(event) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick() // the event opens its page
        walk.look(1)
        val web = walk.find(walk.next() ?: error("the event opened no screen"), "webview_in_app_browser") as WebView
        assertTrue(walk.until { shadowOf(web).lastLoadedUrl?.startsWith("https://www.shop.example/event/skincare-class") == true })
    }

    /** Notification settings: a category turned off in the inbox's settings is kept on the account and shown so. */
    @Test
    fun notificationSettingTurnsACategoryOff() {
        val page = open(open(home(), "imgNotificationSoco"), "image_settings_icon")
        val promo = walk.find(page, "toggle_promosi") as ToggleButton
        assertTrue(walk.until { promo.isShown && promo.isChecked })
        assertTrue(walk.touch(page, "toggle_promosi", "Promotions"))
        fun kept() = a.server.withState { s ->
            s.findLogin(DEMO)!!.profile.getAsJsonObject("notification_preferences").let { p ->
                listOf("enable_pesanan", "enable_promo", "enable_info", "enable_event").map { p.get(it).asBoolean }
            }
        }
        assertTrue(walk.until { kept() == listOf(true, false, true, true) })
        walk.look(1)
        assertFalse(promo.isChecked)
    }

    /** About (shown to users in Vietnam): a policy row of About opens its page in the in-app browser. */
    @Test
    fun aboutOpensThePolicyPages() {
        val home = home()
        BaseApplication.prefHelper.saveCountry(1) // the user lives in Vietnam, where the settings list About
        val about = open(open(home, "imgSettingIcon"), "about_sociolla")
        val page = open(about, "privacyPolicy")
        val web = walk.find(page, "webview_in_app_browser") as WebView
        assertTrue(walk.until { shadowOf(web).lastLoadedUrl?.startsWith("https://shop.example/page/privacypolicy") == true })
        assertTrue(a.shows(page, str(R.string.policies)))
    }

    /**
     * The share button of a review on the Review tab opens the share sheet with its targets (each
     * target then asks Branch for a short link, which the shop server stand-in's link service gives).
     */
    @Test
    fun shareAReviewOpensTheShareSheet() {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "my_account_menu", "Review"))
        assertTrue(walk.until { shownView(home, "layout_share") != null })
        shownView(home, "layout_share")!!.performClick()
        val sheets = (home as FragmentActivity).supportFragmentManager
        assertTrue(walk.until { sheets.findFragmentByTag("BOTTOM_SHEET_SHARE_REVIEW")?.view?.isShown == true })
        val sheet = sheets.findFragmentByTag("BOTTOM_SHEET_SHARE_REVIEW")!!.requireView()
        assertTrue(listOf(R.id.share_whatsapp_or_zalo_iv, R.id.share_copy_link, R.id.share_more).all { sheet.findViewById<View>(it).isShown })
    }

    private fun shownView(activity: Activity, idName: String): View? {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        fun shown(v: View): View? = if (!v.isShown) null else if (v.id == id) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it)) } }
        return shown(activity.window.decorView)
    }

    /** Help Center opens the in-app browser; the account's token buys a web session whose cookie is set before the page loads. */
    @Test
    fun helpCenterOpensInAppBrowserWithTheWebSession() {
        val page = open(settings(), "helpCenterTv")
        walk.look(2)
        assertTrue(a.shows(page, str(R.string.help_center)))
        val session = a.server.withState { s -> s.ssoSessions.entries.single { it.value == s.findLogin(DEMO)!!.id }.key }
        assertTrue(CookieManager.getInstance().getCookie("https://shop.example/").contains("sso_token=$session"))
        val web = walk.find(page, "webview_in_app_browser") as WebView
        assertEquals("https://www.shop.example/page/help?appsmode=1", shadowOf(web).lastLoadedUrl)
    }

    /** Rich landing (a push's url): the page loads with the web session's cookie. */
    @Test
    fun richLandingLoadsThePageWithTheWebSession() {
        home()
        val url = "https://www.shop.example/promotion/payday"
        val page = walk.show(Intent().setClassName(walk.app, "com.belvarel.soco.inappbrowser.RichLandingActivity").putExtra("url", url))
        walk.look(2)
        val session = a.server.withState { s -> s.ssoSessions.keys.single() }
        assertTrue(CookieManager.getInstance().getCookie("https://shop.example/").contains("sso_session=$session"))
        assertEquals(url, shadowOf(walk.find(page, "webview_rich_landing") as WebView).lastLoadedUrl)
    }

    /** Rich landing whose web session is refused (no one signed in): the page says so and offers a retry. */
    @Test
    fun richLandingWithoutASessionOffersARetry() {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val page = walk.show(Intent().setClassName(walk.app, "com.belvarel.soco.inappbrowser.RichLandingActivity").putExtra("url", "https://www.shop.example/promotion/payday"))
        walk.look(2)
        assertTrue(walk.isShown(page, "txtRetry"))
    }

    private companion object {
        const val DEMO = "demo@shop.example"
        const val PASSWORD = "password123"
    }
}
