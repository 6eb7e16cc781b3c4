package com.belvarel.soco.jobs.points

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.moengage.CustomPushMessageListener
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** The points jobs' user: a first run to the home shell, where the demo account signs in from the Home tab. */
class PointsWalk {
    val server: ShopServer = ShopServer.start().also { it.reset() }
    val walk = AppWalk { println(it) }

    /** Fresh install ([country] picked), Home -> login screen, the demo account's email and password typed in, back in the home shell. */
    fun signedIn(country: String = "indonesia"): Activity {
        walk.online()
        val home = StartPath.run(walk, country) ?: error("no home shell")
        walk.tap(home, "home_menu", "Home")
        val login = walk.next() ?: error("Home opened no screen")
        type(login, "username", "demo@shop.example")
        type(login, "password", "password123")
        onTop(login, "buttonLogin").performClick()
        val shell = following() ?: error("the sign-in opened no screen")
        assertEquals(StartPath.HOME_SHELL, shell.javaClass.simpleName)
        return shell
    }

    /**
     * Signed in, Home (the profile icon) again: the user's own page; there the card [idName] ("myOrders",
     * "mywishLay", "myPointll" under "See more", "get_member_LL"): the screen it opens.
     */
    fun fromMyPage(idName: String, label: String): Activity {
        walk.tap(signedIn(), "home_menu", "Home")
        val page = walk.next() ?: error("Home opened no screen")
        assertEquals("UserProfileActivity", page.javaClass.simpleName)
        assertEquals("Demo  Shopper", walk.labelOf(page, "txt_title_toolbar")) // the title: the user's names
        assertTrue(walk.until { !walk.isShown(page, "myPointll") }) // the user's page is filled in, its extra cards folded
        if (!walk.isShown(page, idName)) walk.tap(page, "SeeMoreTextView", "See more")
        assertTrue(walk.tap(page, idName, label))
        return walk.next() ?: error("$label opened no screen")
    }

    /** Signed in, the screen a push notification names, opened as the push service hands its payload to the app's listener. */
    fun pushed(activity: String): Activity {
        signedIn()
        val push = Bundle().apply { putString("gcm_activityName", activity) }
        CustomPushMessageListener().run { onNotificationReceived(walk.app, push); onNotificationClick(walk.current!!, push) }
        return walk.next() ?: error("the push opened no screen")
    }

    /** Signed in, the Shop tab: the screen that its first top banner opens. */
    fun fromShopTopBanner(): Activity = fromShopTab { shell ->
        walk.find(shell, "bannerImage1")?.takeIf { it.isShown }?.findViewById(com.belvarel.soco.R.id.banner_image_ll)
    }

    /** Signed in, the Shop tab: the screen that its flexible banner number [index] (from 0) opens. */
    fun fromShopFlexibleBanner(index: Int): Activity = fromShopTab { shell ->
        walk.find(shell, "rootShopCustomLayoutFlexibleBanner")?.takeIf { it.isShown }
            ?.let { walk.rows(it.findViewById(com.belvarel.soco.R.id.recyclerViewRootContent)).getOrNull(index) }
            ?.findViewById(com.belvarel.soco.R.id.linear_daily_deals_content)
    }

    private fun fromShopTab(banner: (Activity) -> View?): Activity {
        val shell = signedIn()
        walk.tap(shell, "shopping_menu", "Shop")
        var view: View? = null
        assertTrue(walk.until { view = banner(shell); view != null })
        view!!.performClick()
        walk.look(1)
        return walk.next() ?: error("the banner opened no screen")
    }

    /** The view in the page on top of [activity] (fragments stack in the login container). */
    fun onTop(activity: Activity, idName: String): View {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        val top = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.view != null }
        return top?.requireView()?.findViewById(id) ?: activity.findViewById(id) ?: error("no view $idName")
    }

    fun type(activity: Activity, idName: String, text: String) = (onTop(activity, idName) as EditText).setText(text)

    fun text(activity: Activity, idName: String): String? = (walk.find(activity, idName) as? TextView)?.text?.toString()

    /** Lets the screen's calls and delayed steps run, then follows the screen the app started (null: none). */
    fun following(): Activity? {
        walk.until(30000) { shadowOf(walk.app).peekNextStartedActivity() != null }
        return walk.next(1000)
    }

    /** The signed-in demo account's points balance and ledger on the server. */
    fun balance(): Int = server.withState { s ->
        s.users.values.first { it.profile.get("email").asString == "demo@shop.example" }.profile.getAsJsonObject("points").get("count").asInt
    }
}
