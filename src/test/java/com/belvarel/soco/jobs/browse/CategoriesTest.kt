/*
 * Drives one pass through the category screens with BrowseSteps: the shop tab's category button
 * opens a department screen, and taps on a department and then a sub-category open the product
 * list. Each check reads only the visible text.
 */
package com.belvarel.soco.jobs.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shop by category from the shop tab: departments, their sub-categories, a sub-category's products. */
@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    @Test
    fun pickingADepartmentAndASubCategoryListsOnlyThatSubCategorysProducts() {
        val steps = BrowseSteps()
        val home = steps.shopTab()
        assertTrue(steps.walk.tap(home, "explore_category_btn", "Shop by category"))
        val dept = steps.walk.next()!!
        assertTrue(steps.texts(dept).toString(), steps.texts(dept).containsAll(listOf("Skincare", "Makeup", "Bath & Body", "Serum & Essence")))
        assertTrue(steps.tapText(dept, "Makeup"))
        // Serum & Essence is shown at first but not after Makeup is picked, so the tap replaces
        // the sub-category list with Makeup's instead of adding to it.
        assertFalse("Serum & Essence" in steps.texts(dept))
        assertTrue(steps.tapText(dept, "Lips"))
        val products = steps.walk.next()!!
        assertEquals("ShopByDepartmentDetailActivity1", products.javaClass.simpleName)
        steps.walk.look(2)
        val shown = steps.texts(products)
        assertTrue(shown.toString(), "Velvet Lip Tint" in shown)
        assertFalse(shown.toString(), "Soft Blush Palette" in shown || "Hydra Serum 30ml" in shown)
    }
}
