package com.belvarel.soco.jobs.reviews

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.start.AppWalk
import com.belvarel.soco.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest {

    private val server = ShopServer.start().also { it.reset() }
    private val walk = AppWalk { println(it) }

    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (!v.isShown) return out
        if (v is TextView) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun reviewTab(): Activity {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "my_account_menu", "Review"))
        walk.look(3)
        return home
    }

    /** J34: the Review tab shows the newest review from the server and shelves of the reviewed products only. */
    @Test
    fun reviewTabShowsNewestReviewAndReviewedProducts() {
        val shown = texts(reviewTab().window.decorView)
        assertTrue(shown.toString(), "Buildable colour that lasts through lunch." in shown)
        assertTrue(shown.toString(), "Hydra Serum 30ml" in shown)
        assertFalse(shown.toString(), "Oat Body Lotion 250ml" in shown)
    }

    /** J33: "see all" on the Review tab lists every review the server holds, a review just written first. */
    @Test
    fun recentReviewsListsAllReviewsNewestFirst() {
        val home = reviewTab()
        server.withState { s ->
            s.reviews += com.google.gson.JsonParser.parseString(
                """{"_id":"rv-new","newsfeed_id":"nf-new","product_id":1005,"user":{"name":"Sari"},"details":"Soft skin.",
                "star_texture":5,"average_rating":5.0,"is_expert_reviewer":false,"images":[],"created_at":"${s.now()}"}"""
            ).asJsonObject
        }
        assertTrue(walk.tap(home, "seeRev", "See all reviews"))
        val list = walk.next() ?: error("no review list")
        assertEquals("RecentlyReviewDetail", list.javaClass.simpleName)
        walk.look(2)
        val recycler = allViews(list.window.decorView).filterIsInstance<RecyclerView>().first { (it.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, recycler.adapter!!.itemCount)
        assertTrue(texts(list.window.decorView).contains("Soft skin."))
    }

    /** J32: a signed-in user finds the product by name, rates it, answers and writes; a short text keeps Publish off, a full one turns it on. */
    @Test
    fun writeAReviewUpToPublish() {
        walk.online()
        StartPath.run(walk) ?: error("no home shell")
        val (userId, token) = server.withState { s -> s.findLogin("demo@shop.example")!!.let { it.id to s.issueToken(it) } }
        walk.app.getSharedPreferences("pref_basic", Context.MODE_PRIVATE).edit().putBoolean("IsLoggedIn", true)
            .putString("token_soco", "Bearer $token").putString("user_id", userId).putString("username", "demo").commit()
        walk.closeAll()
        val home = StartPath.run(walk) ?: error("no home shell")
        walk.tap(home, "my_account_menu", "Review")
        assertTrue(walk.tap(home, "floatingActionButton", "Write a review"))
        val w = walk.next() ?: error("no write review screen")
        fun top(id: String): View = (w as FragmentActivity).supportFragmentManager.fragments.last { it.view != null }
            .requireView().findViewById(walk.app.resources.getIdentifier(id, "id", walk.app.packageName))
        (top("ed_search_product_review") as EditText).setText("Hydra")
        walk.look(2)
        top("linear_product_drown_content").performClick()
        walk.look(2)
        val ratings = top("recycler_rating")
        ratings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        ratings.layout(0, 0, 1080, ratings.measuredHeight)
        for (bar in allViews(ratings).filterIsInstance<RatingBar>()) {
            repeat(4) { bar.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }
        }
        walk.look(1)
        top("button_next_active").performClick()
        walk.look(2)
        for (id in listOf("constraint_pill", "yesAbsolutely", "repurchaseYes")) top(id).performClick()
        (top("edReview") as EditText).setText("Nice.")
        walk.look(1)
        assertFalse(top("buttonNext").isEnabled)
        assertTrue(texts(top("edReview").rootView).contains("Hydra Serum 30ml"))
        val text = "Light and quick to sink in. ".repeat(6).trim()
        (top("edReview") as EditText).setText(text)
        walk.look(1)
        assertTrue(top("buttonNext").isEnabled)
    }

    private fun allViews(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) allViews(v.getChildAt(i), out)
        return out
    }
}
