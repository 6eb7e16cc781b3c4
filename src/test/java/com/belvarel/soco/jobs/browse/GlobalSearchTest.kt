package com.belvarel.soco.jobs.browse

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J18: the global search of the Review tab: a typed keyword finds matching products, and people by name. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    @Test
    fun typedKeywordFindsMatchingProductsAndPeople() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val home = steps.shopTab()
        assertTrue(walk.tap(home, "my_account_menu", "Review"))
        walk.look(2)
        assertTrue(walk.tap(home, "searchLayout", "search"))
        val search = walk.next()!!
        assertEquals("GlobalSearchActivity", search.javaClass.simpleName)
        val field = walk.find(search, "txt_search") as EditText
        field.setText("serum")
        assertTrue(walk.until { "Hydra Serum 30ml" in steps.textsIn(search, "suggestedProductRecycler") })
        assertFalse("Velvet Lip Tint" in steps.textsIn(search, "suggestedProductRecycler"))
        field.setText("lia")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        walk.look(2)
        (walk.find(search, "tabLayout") as TabLayout).getTabAt(2)!!.view.performClick()
        fun lia() = steps.texts(search).any { it.contains("Lia Santoso") || it.contains("liawrites") }
        walk.until { lia() }
        assertTrue(steps.texts(search).toString(), lia())
        assertFalse(steps.texts(search).any { it.contains("Dewi") })
    }
}
