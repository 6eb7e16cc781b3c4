package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J16: a department's product list sorted by the sort chips (price low to high, A-Z) and filtered by rating. */
@RunWith(RobolectricTestRunner::class)
class SortProductsTest {

    @Test
    fun sortChipsReorderTheDepartmentsProducts() {
        val steps = BrowseSteps()
        val walk = steps.walk
        assertTrue(walk.tap(steps.shopTab(), "explore_category_btn", "Shop by category"))
        val dept = walk.next()!!
        assertTrue(steps.tapText(dept, "Makeup"))
        assertTrue(walk.tap(dept, "txtAll", "See all"))
        val list = walk.next()!!
        val names = listOf("Velvet Lip Tint", "Soft Blush Palette")
        fun order() = steps.textsIn(list, "rvProduct").filter { it in names }
        assertTrue(walk.until { order().size == 2 })
        assertTrue(steps.tapText(list, "Harga: Rendah - Tinggi"))
        walk.until { order() == names }
        assertEquals(names, order())
        assertTrue(steps.tapText(list, "A-Z"))
        walk.until { order() == names.reversed() }
        assertEquals(names.reversed(), order())
        // filter by 4 stars (4 up to 5): the 3.9-star blush goes; the filter screen's result comes back to the list
        assertTrue(walk.tap(list, "floating_filter", "Filter"))
        val filter = walk.next()!!
        assertTrue(walk.until { steps.tapText(filter, "4", within = "ratingRecyclerView") })
        assertTrue(walk.tap(filter, "applyFilter", "Apply"))
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        walk.until { order() == names.take(1) }
        assertEquals(names.take(1), order())
    }
}
