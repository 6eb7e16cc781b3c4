package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J52: the shop tab's "New arrivals" and "Best seller" shortcuts open the new-arrival campaign and the best-seller lists. */
@RunWith(RobolectricTestRunner::class)
class NewArrivalsTest {

    @Test
    fun shortcutsOpenNewArrivalsAndBestSellers() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val home = steps.shopTab()
        assertTrue(walk.until { walk.isShown(home, "new_arrivals_tv") })
        walk.tap(home, "new_arrivals_tv", "New arrivals")
        val arrivals = walk.next()!!
        // The catalogue's new-arrival campaign is active on Android and has sections: its page opens.
        assertEquals("NewArrivalUpdateActivity", arrivals.javaClass.simpleName)
        // its "Just Arrived" section is listed (the page's list is not laid out here, so its rows' texts are not looked at)
        assertTrue(walk.until { (walk.find(arrivals, "newArrivalRecyler") as androidx.recyclerview.widget.RecyclerView).adapter?.itemCount == 1 })
        walk.closeAll()
        val again = walk.show(android.content.Intent(walk.app, home.javaClass))
        walk.tap(again, "shopping_menu", "Shop")
        assertTrue(walk.until { walk.isShown(again, "best_seller_tv") })
        walk.tap(again, "best_seller_tv", "Best seller")
        val best = walk.next()!!
        assertEquals("BestSellerActivity", best.javaClass.simpleName)
        // Its tabs: the categories that hold products.
        assertTrue(walk.until { steps.texts(best).containsAll(listOf("All", "Skincare", "Makeup")) })
    }
}
