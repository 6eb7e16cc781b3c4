package com.belvarel.soco.jobs.browse

import android.app.Activity
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "see more" on the shop tab's flash sale opens the flash sale screen with that sale's products at their sale price. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleTest {

    @Test
    fun seeMoreListsTheSalesProducts() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val sale = openTheSale(steps)
        assertEquals("FlashSaleActivity", sale.javaClass.simpleName)
        walk.until { steps.textsIn(sale, "flashSaleRecycler").isNotEmpty() }
        val shown = steps.textsIn(sale, "flashSaleRecycler")
        // The live Midnight sale, not the coming Payday one: Oat Body Lotion 99.000 at 40% off.
        assertTrue(shown.toString(), "Oat Body Lotion 250ml" in shown && "Rp 59.400" in shown)
        assertFalse(shown.toString(), "Hydra Serum 30ml" in shown)
        // The time strip draws the slots of the sales the answer lists.
        val strip = walk.find(sale, "saleTimeRecyclerView") as androidx.recyclerview.widget.RecyclerView
        assertTrue("${strip.width}x${strip.height}", walk.until { strip.width > 0 && strip.childCount > 0 && strip.childCount == strip.adapter?.itemCount })
        // Velvet Lip Tint's quota is sold (30 of 30): back at its regular price (79.000 less its own 20%), on its page too
        assertFalse(shown.toString(), "Rp 55.300" in shown)
        assertTrue(steps.tapRow(sale, "Velvet Lip Tint", "innerLayout"))
        val pdp = walk.next()!!
        assertTrue(walk.until { walk.labelOf(pdp, "price_product") == "Rp 63.200" })
    }

    /** The live sale, ending years from now, counts down its whole hours to go, not just their first two digits. */
    @Test
    fun liveSaleCountsDownItsWholeHours() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val sale = openTheSale(steps)
        val end = Instant.parse("2099-12-31T23:59:59Z").toEpochMilli() // the Midnight sale's end
        fun hoursToGo() = TimeUnit.MILLISECONDS.toHours(end - System.currentTimeMillis()).toString()
        fun hoursShown() = "${walk.labelOf(sale, "timeinHour")}${walk.labelOf(sale, "timeinHour2")}"
        walk.until { hoursShown() == hoursToGo() }
        assertEquals(hoursToGo(), hoursShown())
    }

    /** Opens the flash sale screen through "see more" on the shop tab's flash sale. */
    private fun openTheSale(steps: BrowseSteps): Activity {
        val home = steps.shopTab()
        assertTrue(steps.walk.until { "Oat Body Lotion 250ml" in steps.texts(home) })
        assertTrue(steps.walk.tap(home, "tv_see_more_data", "see more"))
        return steps.walk.next()!!
    }
}
