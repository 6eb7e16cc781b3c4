package com.belvarel.soco.jobs.browse

import android.graphics.Rect
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A brand's page, opened from the brand list: its name, its banner, its products only, its categories. */
@RunWith(RobolectricTestRunner::class)
class BrandPageTest {

    @Test
    fun brandPageShowsOnlyTheBrandsProductsAndTheirCategories() {
        val steps = BrowseSteps()
        val walk = steps.walk
        assertTrue(walk.tap(steps.shopTab(), "explore_brand_btn", "Shop by brand"))
        val brands = walk.next()!!
        assertTrue(walk.until { "Lumiere Lab" in steps.texts(brands) })
        assertTrue(steps.tapRow(brands, "Lumiere Lab", "linear_brand"))
        val page = walk.next()!!
        assertEquals("ShopBrandProfileActivity", page.javaClass.simpleName)
        walk.until { "Glow Duo Value Pack" in steps.texts(page) }
        val home = steps.texts(page)
        assertTrue(home.toString(), home.containsAll(listOf("Lumiere Lab", "Hydra Serum 30ml", "Glow Duo Value Pack")))
        assertFalse(home.toString(), "Velvet Lip Tint" in home || "Oat Body Lotion 250ml" in home || "Redeem" in home || "See more" in home)
        assertTrue(walk.until { (walk.find(page, "viewPagerBannerSwitcher") as ViewPager).adapter?.count == 1 }) // the brand's cover as its banner
        // a touch on a tab (its view named by the strip's id), the scrollable strip first swiped to it
        val tabs = walk.find(page, "tabs_brand_profile") as TabLayout
        fun touchTab(i: Int) = walk.touch(page, "tabs_brand_profile", tabs.getTabAt(i)!!.text.toString(), within = tabs.getTabAt(i)!!.view.also {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true); it.id = R.id.tabs_brand_profile })
        assertTrue(touchTab(1))
        walk.until { "Sun Care" in steps.texts(page) }
        val products = steps.texts(page)
        assertTrue(products.toString(), products.containsAll(listOf("Serum & Essence", "Sun Care")))
        assertFalse(products.toString(), "Lips" in products)
        // the promo tab: the flash sales that hold the brand's products, with those products only
        assertTrue(touchTab(2))
        assertTrue(walk.until { "Glow Duo Value Pack" in steps.textsIn(page, "layoutFlashSale") })
        val sale = steps.textsIn(page, "layoutFlashSale")
        assertFalse(sale.toString(), "Oat Body Lotion 250ml" in sale || "Velvet Lip Tint" in sale)
    }
}
