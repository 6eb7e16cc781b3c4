package com.belvarel.soco.jobs.browse

import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.jobs.points.PointsWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.str

/** The Home tab feed of a signed-in user: its banners (a tap opens the banner's page), the first-purchase voucher, products for them, people to follow (a follow is kept and the row shows it; a second tap unfollows). */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Test
    fun homeFeedSuggestsInStockProductsAndFollowingSomeoneIsKept() {
        val user = PointsWalk()
        val home = user.signedIn()
        val steps = BrowseSteps()
        assertTrue(user.walk.until { "Lia Santoso" in steps.textsIn(home, "peopleToFollowView") })
        // the current home banners in the carousel; the first-purchase voucher strip reads its amount off
        assertTrue(user.walk.until { user.walk.isShown(home, "bannerHomeView") && "Extra Rp 50000 off" in steps.texts(home) })
        val loved = steps.textsIn(home, "productYouLoveView")
        assertTrue(loved.toString(), "Velvet Lip Tint" in loved)
        assertFalse(loved.toString(), "Daily Sunscreen SPF50" in loved)
        fun following() = user.server.withState { s ->
            val lia = s.users.values.first { it.profile.str("name") == "Lia Santoso" }.id
            lia in s.follows[s.findLogin("demo@shop.example")!!.id].orEmpty()
        }
        fun word() = steps.rowLabel(home, "Lia Santoso", "button_action")
        assertEquals(home.getString(R.string.label_follow), word())
        assertTrue(steps.tapRow(home, "Lia Santoso", "button_action"))
        assertTrue(user.walk.until { following() && word() == home.getString(R.string.label_following_1) })
        // a second tap takes the follow back
        assertTrue(steps.tapRow(home, "Lia Santoso", "button_action"))
        assertTrue(user.walk.until { !following() && word() == home.getString(R.string.label_follow) })
        // the carousel holds Home's own banners only (Holiday Glow, Lip Week); a tap on Lip Week opens its page
        val pager = user.walk.find(home, "bannerHomeView")!!.findViewById<ViewPager>(R.id.bannerViewPager)
        assertEquals(2, pager.adapter!!.count)
        pager.getChildAt(1).performClick()
        val page = user.walk.next()!!
        assertEquals("InAppBrowserActivity", page.javaClass.simpleName)
        assertEquals("https://www.shop.example/promotion/lip-week", page.intent.getStringExtra("url"))
    }
}
