package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: shop by brand A-Z from the shop tab. */
@RunWith(RobolectricTestRunner::class)
class BrandsTest {

    @Test
    fun brandsAreListedAToZAndALetterKeepsOnlyItsBrands() {
        val steps = BrowseSteps()
        val home = steps.shopTab()
        assertTrue(steps.walk.tap(home, "explore_brand_btn", "Shop by brand"))
        val brands = steps.walk.next()!!
        steps.walk.look(2)
        val all = steps.texts(brands)
        assertTrue(all.toString(), all.containsAll(listOf("Lumiere Lab", "Nordic Dew", "Petal & Co")))
        assertTrue(steps.tapText(brands, "N", within = "linear_horizontal_search_filter"))
        val n = steps.texts(brands)
        assertTrue(n.toString(), "Nordic Dew" in n)
        assertFalse(n.toString(), "Lumiere Lab" in n || "Petal & Co" in n)
    }
}
