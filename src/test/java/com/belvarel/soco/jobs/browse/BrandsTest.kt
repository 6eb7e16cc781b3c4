package com.belvarel.soco.jobs.browse

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Shop by brand from the shop tab, A-Z and by origin (an origin's brands and products). */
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
        // the featured brands above the tabs take room: the last brand shows once the list is scrolled to it
        val list = steps.walk.find(brands, "brandRecyclerView") as RecyclerView
        steps.walk.drawn(list, list.adapter!!.itemCount - 1)
        assertTrue(all.toString(), all.containsAll(listOf("Lumiere Lab", "Nordic Dew")) && "Petal & Co" in steps.texts(brands))
        steps.walk.drawn(list, 0)
        // a typed name: the brands whose name starts with it
        (steps.walk.views(brands.window.decorView).first { it.id == R.id.ed_search } as EditText).setText("nord")
        Thread.sleep(1000) // the user stops typing: the app's typing delay reads the wall clock
        assertTrue(steps.texts(brands).toString(), steps.walk.until { "Lumiere Lab" !in steps.texts(brands) } && "Nordic Dew" in steps.texts(brands))
        assertFalse("Data empty" in steps.texts(brands))
        assertTrue(steps.tapText(brands, "N", within = "linear_horizontal_search_filter"))
        val n = steps.texts(brands)
        assertTrue(n.toString(), "Nordic Dew" in n)
        assertFalse(n.toString(), "Lumiere Lab" in n || "Petal & Co" in n)
    }

    @Test
    fun brandOriginsListTheBrandsCountriesAndACountryOpensItsBrands() {
        val steps = BrowseSteps()
        assertTrue(steps.walk.tap(steps.shopTab(), "explore_brand_btn", "Shop by brand"))
        val brands = steps.walk.next()!!
        (steps.walk.find(brands, "tabs") as TabLayout).getTabAt(1)!!.view.performClick()
        assertTrue(steps.walk.until { "Korea" in steps.textsIn(brands, "brandRecyclerViewAll") })
        val origins = steps.textsIn(brands, "brandRecyclerViewAll")
        // the featured brands above the tabs take room: the last origin shows once the list is scrolled to it
        val list = steps.walk.find(brands, "brandRecyclerViewAll") as RecyclerView
        steps.walk.drawn(list, list.adapter!!.itemCount - 1)
        assertTrue(origins.toString(), "Indonesia" in origins && "Sweden" in steps.textsIn(brands, "brandRecyclerViewAll"))
        steps.walk.drawn(list, 0)
        assertTrue(steps.tapRow(brands, "Korea", "linear_brand"))
        val korea = steps.walk.next()!!
        steps.walk.look(3)
        assertEquals("MainBrandOriginActivity", korea.javaClass.simpleName)
        assertTrue(steps.texts(korea).toString(), "Korea" in steps.texts(korea))
        // its brands (Petal & Co alone) and the origin itself, found by its country slug
        assertTrue(steps.walk.until { (steps.walk.find(korea, "featuredBrandRecyclerView") as RecyclerView).adapter?.itemCount == 1 })
        assertFalse(steps.texts(korea).toString(), "Brand not found" in steps.texts(korea))
        // the origin's products: those of its brands only (Petal & Co), on the "All" tab
        assertTrue(steps.walk.until { "Velvet Lip Tint" in steps.textsIn(korea, "viewPager") })
        val products = steps.textsIn(korea, "viewPager")
        assertTrue(products.toString(), "Soft Blush Palette" in products)
        assertFalse(products.toString(), "Hydra Serum 30ml" in products || "Oat Body Lotion 250ml" in products)
    }
}
