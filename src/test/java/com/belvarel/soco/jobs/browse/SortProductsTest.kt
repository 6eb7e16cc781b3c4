/*
 * Drives a department's product list through its sort chips and then its filters, checking the
 * on-screen order of two known products after each step. BrowseSteps and its walk do the tapping,
 * waiting and screen-to-screen moves, and each newly opened screen is taken from walk.next(). The
 * filter screens return results that are handed over by hand, so the order matters: the brand
 * picker must finish before its result goes to the filter screen, and the filter screen must
 * finish before its result goes to the list.
 */
package com.belvarel.soco.jobs.browse

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.filter.CommonOriginFilterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A department's product list sorted by the sort chips (price low to high, A-Z) and filtered by origin and rating. */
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
        // Keeps only the two named products, in drawn order, so other catalog rows never affect
        // the comparisons.
        fun order() = steps.textsIn(list, "rvProduct").filter { it in names }
        assertTrue(walk.until { order().size == 2 })
        assertTrue(steps.tapText(list, "Harga: Rendah - Tinggi"))
        // The wait's result is ignored so that the assertEquals below reports the actual order if
        // it never settles.
        walk.until { order() == names }
        assertEquals(names, order())
        assertTrue(steps.tapText(list, "A-Z"))
        walk.until { order() == names.reversed() }
        assertEquals(names.reversed(), order())
        // filter by origin (Korea, the lip tint's and the blush's brand's, picked on the brand and origin screen, whose
        // letter strip shows) and by 4 stars (4 up to 5): the 3.9-star blush goes; each screen's result comes back to its opener
        assertTrue(walk.touch(list, "floating_filter", "Filter"))
        val filter = walk.next()!!
        assertTrue(walk.until { walk.tap(filter, "seeAllBrand", "See all") })
        val picker = walk.next() as FragmentActivity
        (walk.find(picker, "viewPager") as ViewPager).currentItem = 1
        walk.look(1)
        val origins = picker.supportFragmentManager.fragments.first { it is CommonOriginFilterFragment }.requireView()
        assertTrue(walk.until { origins.findViewById<RecyclerView>(R.id.alphabetRecyclerView).childCount > 0 })
        assertTrue(walk.until { walk.views(origins).any { it is CheckBox && it.text.toString() == "Korea" } })
        walk.views(origins).first { it is CheckBox && it.text.toString() == "Korea" }.performClick()
        assertTrue(walk.touch(picker, "applyFilter", "Apply"))
        assertTrue(picker.isFinishing)
        // Robolectric does not deliver the result on its own; this passes the picker's code and
        // intent to the filter screen as if it had returned.
        shadowOf(filter).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        walk.look(1)
        // a touch on the 4 stars of the "4" chip selects it
        fun chip(n: String) = walk.find(filter, "ratingRecyclerView")?.let { r -> walk.views(r)
            .firstOrNull { it.id == R.id.ratingText && it.isShown && (it as TextView).text.toString() == n }?.parent as? View }
        assertTrue(walk.until { chip("4") != null })
        assertTrue(walk.touch(filter, "rating", "4 stars", within = chip("4")))
        // The selected chip is told apart only by its white label, so exactly one chip, "4", must
        // be selected.
        assertEquals(listOf("4"), walk.views(walk.find(filter, "ratingRecyclerView")!!)
            .filter { it.id == R.id.ratingText && (it as TextView).currentTextColor == filter.getColor(R.color.white) }.map { (it as TextView).text.toString() })
        assertTrue(walk.tap(filter, "applyFilter", "Apply"))
        assertTrue(filter.isFinishing)
        shadowOf(list).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // names.take(1) is just the lip tint, because the 3.9-star blush is filtered out.
        walk.until { order() == names.take(1) }
        assertEquals(names.take(1), order())
    }
}
