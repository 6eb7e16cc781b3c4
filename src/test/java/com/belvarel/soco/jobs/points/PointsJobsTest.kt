package com.belvarel.soco.jobs.points

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.moengage.CustomPushMessageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointsJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    /** True when a shown TextView of the screen reads [text]. */
    private fun shows(activity: Activity, text: String): Boolean {
        fun visit(v: View): Boolean = v.isShown && ((v is TextView && v.text?.toString()?.trim() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { visit(v.getChildAt(it)) }))
        return visit(activity.window.decorView)
    }

    /** Home (the profile icon) -> the user's own page -> My points. */
    private fun pointsScreen(): Activity {
        val points = p.fromMyPage("myPointll", "My points")
        assertEquals("PointsRewardsMainActivity", points.javaClass.simpleName)
        return points
    }

    /** The points screen shows the balance and history of the user's ledger; see-all opens the active points / history tabs. */
    @Test
    fun pointsScreenShowsTheBalanceAndItsHistory() {
        val points = pointsScreen()
        assertTrue(walk.until { p.text(points, "text_soco_points") == "175" && shows(points, "Order #SO-1001") })
        walk.tap(points, "text_btn_see_all_points", "See all")
        assertEquals("SocoPointsTabActivity", walk.next()?.javaClass?.simpleName)
    }

    /** Points past their expiry date leave the balance. */
    @Test
    fun expiredPointsLeaveTheBalance() {
        val points = pointsScreen()
        p.server.withState { s ->
            s.pointLedgers.values.single().first { it.get("header").asString == "Welcome bonus" }
                .addProperty("expires_at", "2000-01-01T00:00:00.000Z")
        }
        walk.closeAll()
        val again = walk.show(android.content.Intent(walk.app, points.javaClass))
        assertTrue(walk.until { p.text(again, "text_soco_points") == "150" })
    }

    /** The daily check-in screen as the Shop tab's daily check-in banner opens it. */
    private fun checkInScreen(): Activity {
        val screen = p.fromShopFlexibleBanner(0)
        assertEquals("DailyCheckInActivity", screen.javaClass.simpleName)
        walk.until { walk.isShown(screen, "dailyCheckinCoachmarkDialogView1") }
        walk.print(screen)
        (walk.find(screen, "dailyCheckinCoachmarkDialogView1") as ViewGroup).findViewById<View>(R.id.skipTv).performClick()
        walk.look(1)
        return screen
    }

    private fun tapCheckIn(screen: Activity, settle: Boolean = true, answered: () -> Boolean) {
        assertTrue(walk.until { runCatching { label(screen, R.id.login_check_in_now_tv) }.getOrNull() == walk.app.getString(R.string.check_in_now) })
        assertTrue(walk.touch(screen, "login_check_in_now_cardview", "Check in now", within = walk.find(screen, "daily_checkin_activity_view"), settle = settle))
        assertTrue(walk.until(done = answered))
        walk.print(screen)
    }

    private fun label(screen: Activity, id: Int) =
        walk.find(screen, "daily_checkin_activity_view")!!.findViewById<TextView>(id).text.toString()

    /** Checking in earns the first day's points, on the screen and in the user's balance; see all opens the history, which lists today's check-in. */
    @Test
    fun dailyCheckInEarnsPoints() {
        val screen = checkInScreen()
        tapCheckIn(screen) { label(screen, R.id.login_check_in_now_tv) == walk.app.getString(R.string.checked_in) }
        assertEquals("5", label(screen, R.id.sp_rewards_tv))
        assertEquals(180, p.balance())
        walk.find(screen, "daily_checkin_activity_view")!!.findViewById<View>(R.id.lihat_semua_text).performClick()
        val history = walk.next() ?: error("see all opened no screen")
        assertEquals("DailyCheckInHistoryActivity", history.javaClass.simpleName)
        assertEquals("5", p.text(history, "social_points_tv"))
        val list = walk.find(history, "voucherRl") as RecyclerView
        assertTrue(walk.until { list.isShown && list.adapter!!.itemCount == 1 })
        val row = walk.rows(list).single().findViewById<WebView>(R.id.historytextWebView)
        val today = shopserver.ShopState.iso(java.util.Date()).take(10)
        assertTrue(shadowOf(row).lastLoadDataWithBaseURL.data.endsWith("Daily Check-in on $today: +5 points"))
    }

    /** The toolbar's back arrow leaves the daily check-in screen. */
    @Test
    fun backArrowLeavesTheCheckInScreen() {
        val screen = checkInScreen()
        walk.find(screen, "toolbar")!!.findViewById<View>(R.id.ivHamburgur).performClick()
        walk.look(1)
        assertTrue(screen.isFinishing)
    }

    /**
     * A check-in already made today (e.g. on another phone) is refused with the server's message
     * and earns nothing; the next day's check-in continues the run and earns the second day's points.
     */
    @Test
    fun checkInIsOnceADayAndARunEarnsMoreEachDay() {
        val screen = checkInScreen()
        val earlier = com.google.gson.JsonObject().apply {
            addProperty("checkin_at", shopserver.ShopState.iso(java.util.Date())); addProperty("points", 5); addProperty("last_checkin", false)
        }
        p.server.withState { s ->
            val demo = s.users.values.first { it.profile.get("email").asString == "demo@shop.example" }
            s.checkins.getOrPut("${demo.id}/m-daily-checkin") { ArrayList() }.add(earlier)
        }
        // the refusal is a snackbar: the clock stands until it shows, so it cannot time out first
        tapCheckIn(screen, settle = false) { walk.heard(screen, "You have already checked in today") }
        assertEquals(175, p.balance())

        p.server.withState { earlier.addProperty("checkin_at", shopserver.ShopState.iso(java.util.Date(System.currentTimeMillis() - 86_400_000L))) }
        tapCheckIn(screen) { label(screen, R.id.sp_rewards_tv) == "15" }
        assertEquals(185, p.balance())
    }
}
