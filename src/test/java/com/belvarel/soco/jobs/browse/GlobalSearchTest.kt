package com.belvarel.soco.jobs.browse

import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import shopserver.str

/** The global search of the Review tab: a typed keyword hides the popular products and finds matching products, people by name, articles and videos by title; its products filter lists skin types and concerns, and its price, rating and origin pick the products. */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    /** The search screen, opened from the search field of the Review tab. */
    private fun searchFromReviewTab(steps: BrowseSteps): android.app.Activity {
        val home = steps.shopTab()
        assertTrue(steps.walk.tap(home, "my_account_menu", "Review"))
        steps.walk.look(2)
        assertTrue(steps.walk.touch(home, "searchLayout", "search"))
        return steps.walk.next()!!
    }

    @Test
    fun typedKeywordFindsMatchingProductsAndPeople() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val search = searchFromReviewTab(steps)
        assertEquals("GlobalSearchActivity", search.javaClass.simpleName)
        val field = walk.find(search, "txt_search") as EditText
        assertTrue(walk.until { walk.isShown(search, "popular_products_recycler") })
        field.setText("serum")
        val suggested = walk.until { "Hydra Serum 30ml" in steps.textsIn(search, "suggestedProductRecycler") }
        assertTrue(steps.texts(search).toString(), suggested) // what the screen shows when the suggestions are not drawn
        assertFalse(walk.isShown(search, "popular_products_recycler"))
        assertFalse("Velvet Lip Tint" in steps.textsIn(search, "suggestedProductRecycler"))
        field.setText("lia")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        walk.look(2)
        (walk.find(search, "tabLayout") as TabLayout).getTabAt(2)!!.view.performClick()
        fun lia() = steps.texts(search).any { it.contains("Lia Santoso") || it.contains("liawrites") }
        walk.until { lia() }
        assertTrue(steps.texts(search).toString(), lia())
        assertFalse(steps.texts(search).any { it.contains("Dewi") })
        // articles and videos by title on the Contents tab (two videos the writer posted earlier)
        ShopServer.start().withState { s ->
            val lia = s.users.values.first { it.profile.str("user_name") == "liawrites" }.id
            for ((id, title) in listOf("v1" to "Reapplying sunscreen over makeup", "v2" to "A soft blush in one minute"))
                s.newsfeeds["nf-$id"] = JsonParser.parseString("""{"_id": "nf-$id", "object_type": "video", "owner_id": "$lia",
                    "created_at": "2026-12-01T08:00:00.000Z", "video": {"_id": "$id", "post_title": "$title", "youtube_id": "yt$id"}}""").asJsonObject
        }
        field.setText("sunscreen")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        walk.look(2)
        (walk.find(search, "tabLayout") as TabLayout).getTabAt(1)!!.view.performClick()
        val article = "How to pick a sunscreen you will wear"
        assertTrue(steps.texts(search).toString(), walk.until { article in steps.texts(search) })
        assertFalse(steps.texts(search).toString(), "Five steps to a calm skin barrier" in steps.texts(search))
        assertTrue(steps.texts(search).toString(), walk.until { "Reapplying sunscreen over makeup" in steps.texts(search) })
        assertFalse(steps.texts(search).toString(), "A soft blush in one minute" in steps.texts(search))
        // the products tab's filter lists the beauty profile's skin types and skin concerns
        (walk.find(search, "tabLayout") as TabLayout).getTabAt(0)!!.view.performClick()
        field.setText("petal")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(walk.until { steps.textsIn(search, "suggestedProductRecycler").containsAll(listOf("Velvet Lip Tint", "Soft Blush Palette")) })
        // sorted by price, high to low, in the sort sheet: the dearest first, its order on the sort line; the cross clears it
        fun first() = walk.drawn(walk.find(search, "suggestedProductRecycler") as RecyclerView, 0)?.let { row -> walk.views(row)
            .filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it == "Velvet Lip Tint" || it == "Soft Blush Palette" } }
        assertEquals("Velvet Lip Tint", first())
        assertTrue(walk.touch(search, "sort_by", "Sort by"))
        val highToLow = search.getString(R.string.harga_tinggi_rendah)
        assertTrue(walk.touch(search, "harga_tengi_sort_rb", highToLow, within = ShadowDialog.getLatestDialog().window!!.decorView))
        assertTrue(walk.until { first() == "Soft Blush Palette" })
        assertEquals(highToLow, walk.labelOf(search, "sort_by"))
        assertTrue(walk.touch(search, "clear_sort_iv", "clear the sort"))
        assertEquals(search.getString(R.string.sort_by_camil), walk.labelOf(search, "sort_by"))
        assertTrue(walk.until { first() == "Velvet Lip Tint" })
        assertTrue(walk.until { walk.views(search.window.decorView).any { it.id == R.id.filter } })
        walk.views(search.window.decorView).first { it.id == R.id.filter }.performClick()
        val filter = walk.next()!!
        assertEquals("GlobalSearchFilterActivity", filter.javaClass.simpleName)
        assertTrue(walk.until { steps.textsIn(filter, "jenisKulitRecyclerView") == listOf("Normal", "Kering", "Berminyak") })
        assertTrue(walk.until { steps.textsIn(filter, "kondisKulitRecyclerView") == listOf("Jerawat", "Kusam", "Pori Besar") })
        // price Rp 0 - 100.000 (the price bar's top thumb dragged to its first step), rating 4 and origin Korea
        val bar = walk.find(filter, "priceRangeSeekBar")!!
        val edge = bar.paddingLeft + 10 * bar.resources.displayMetrics.density
        val at = edge + (bar.width - bar.paddingRight - bar.paddingLeft - 20 * bar.resources.displayMetrics.density) / 10
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to bar.width - edge, MotionEvent.ACTION_MOVE to at, MotionEvent.ACTION_UP to at)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        assertEquals("Rp 100.000", walk.labelOf(filter, "priceRangeMax"))
        val ratings = walk.find(filter, "ratingRecyclerView") as RecyclerView
        walk.drawn(ratings, 1)!!.findViewById<View>(R.id.ratingViewLayout).performClick()
        assertTrue(walk.until { walk.views(walk.find(filter, "recyclerOrigins")!!).any { it is TextView && it.text.toString() == "Korea" } })
        val korea = walk.views(walk.find(filter, "recyclerOrigins")!!).first { it is TextView && it.text.toString() == "Korea" }
        generateSequence(korea) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(walk.tap(filter, "applyFilter", "Apply"))
        shadowOf(search).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        assertTrue(walk.until { steps.textsIn(search, "suggestedProductRecycler").let { "Velvet Lip Tint" in it && "Soft Blush Palette" !in it } })
    }

    /** The search screen recreated (the device turned): a keyword that finds nothing lists each popular product once. */
    @Test
    fun recreatedSearchListsEachPopularProductOnce() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val first = searchFromReviewTab(steps)
        assertTrue(walk.until { walk.isShown(first, "popular_products_recycler") })
        val search = walk.controllers.single { it.get() === first }.recreate().get()
        assertTrue(walk.until { walk.isShown(search, "popular_products_recycler") })
        val field = walk.find(search, "txt_search") as EditText
        field.setText("zzzz")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val products = { (walk.find(search, "suggestedProductRecycler") as RecyclerView).adapter?.itemCount ?: 0 }
        assertTrue(walk.until { products() > 0 })
        walk.look(1)
        assertEquals(5, products()) // the five popular products the screen asks for, none twice
    }
}
