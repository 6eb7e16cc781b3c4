package com.belvarel.soco.jobs.community

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private val server = ShopServer.start().also { it.reset() }
    private val walk = AppWalk { println(it) }

    /** A returning user signed in as the demo account (token kept as the app's login keeps it), on the Newsfeed tab. */
    private fun newsFeed(): Activity {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val (id, token) = server.withState { s -> s.findLogin(DEMO)!!.let { it.id to s.issueToken(it) } }
        BaseApplication.prefHelper.createLoginSession("Demo Shopper", "demo", id, "Bearer $token", "", DEMO)
        walk.closeAll()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "lin_newsfeed", "Newsfeed"))
        walk.look(3)
        walk.print(home)
        return home
    }

    /** The user taps the first shown view with id [idName] (the feed's first article; hidden tabs hold the same ids). */
    private fun tap(activity: Activity, idName: String): Boolean {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        fun first(v: View): View? = if (!v.isShown) null else if (v.id == id) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        val view = first(activity.window.decorView) ?: return false
        println("  the user taps \"$idName\"")
        view.performClick()
        walk.look(2)
        return true
    }

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v.isShown && v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** J36: the Newsfeed tab shows the community's articles, newest first, with their authors. */
    @Test
    fun newsFeedShowsTheCommunityArticles() {
        val home = newsFeed()
        val shown = texts(home.window.decorView)
        val sunscreen = shown.indexOf("How to pick a sunscreen you will wear")
        assertTrue("feed shows: $shown", sunscreen >= 0)
        assertTrue(shown.indexOf("Five steps to a calm skin barrier") > sunscreen)
        assertTrue("liawrites" in shown)
    }

    private fun feedItem(id: String) = server.withState { s -> s.newsfeeds[id]!!.deepCopy() }

    private fun demoId() = server.withState { s -> s.findLogin(DEMO)!!.id }

    /** J37: a heart on an article likes it for the user (the count shows it), a second tap takes it back. */
    @Test
    fun likeAnArticle() {
        val home = newsFeed()
        assertTrue(tap(home, "like_iv"))
        walk.look(2)
        assertEquals(listOf(demoId()), feedItem("nf-article-2").getAsJsonArray("liked_by").map { it.asString })
        assertTrue("1" in texts(home.window.decorView))
        assertTrue(tap(home, "like_iv"))
        walk.look(2)
        assertEquals(0, feedItem("nf-article-2").getAsJsonArray("liked_by").size())
    }

    /** J37: report an article for spam through the report sheet; the server keeps the report with its reason. */
    @Test
    fun reportAnArticle() {
        val home = newsFeed() as FragmentActivity
        assertTrue(tap(home, "report_iv"))
        val sheet = home.supportFragmentManager.findFragmentByTag("REPORT_VIEW") ?: error("no report sheet")
        val view = sheet.requireView()
        fun id(name: String) = walk.app.resources.getIdentifier(name, "id", walk.app.packageName)
        view.findViewById<View>(id("rg_report_spam")).performClick()
        view.findViewById<View>(id("button_submit")).performClick()
        walk.look(2)
        val reports = feedItem("nf-article-2").getAsJsonArray("reports").map { it.asJsonObject }
        assertEquals(listOf(home.getString(R.string.select_spam)), reports.map { it.get("type").asString })
        assertEquals(demoId(), reports.single().get("user_id").asString)
    }

    companion object {
        const val DEMO = "demo@shop.example"
    }
}
