package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J51: "see more" on the shop tab's flash sale opens the flash sale screen with that sale's products at their sale price. */
@RunWith(RobolectricTestRunner::class)
class FlashSaleTest {

    @Test
    fun seeMoreListsTheSalesProducts() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val home = steps.shopTab()
        assertTrue(walk.until { "Oat Body Lotion 250ml" in steps.texts(home) })
        assertTrue(walk.tap(home, "tv_see_more_data", "see more"))
        val sale = walk.next()!!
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
}
