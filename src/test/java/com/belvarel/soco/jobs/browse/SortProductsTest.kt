package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: a department's product list sorted by the sort chips (price low to high, A-Z). */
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
    }
}
