package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: the shop tab of the home shell shows the live flash sale at its sale price, the catalog rules' products and value packs. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @Test
    fun shopTabShowsTheLiveFlashSaleAtItsSalePriceAndTheFeaturedProducts() {
        val steps = BrowseSteps()
        val texts = steps.texts(steps.shopTab())
        // Midnight Flash Sale: Oat Body Lotion 99.000 at 40% off
        val sale = texts.indexOf("Oat Body Lotion 250ml")
        assertTrue(texts.toString(), sale >= 0 && texts.subList(sale, sale + 6).contains("Rp 59.400"))
        assertTrue(texts.toString(), "New & Now" in texts && "Glow Duo Value Pack" in texts)
    }
}
