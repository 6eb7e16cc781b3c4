/*
 * Each test opens the shop tab's search screen, types into its searchText field and checks three
 * things: what is shown, which screen opens next and the search clicks the shop server recorded.
 * After setting the text, type waits two look rounds so that suggestions can arrive before any
 * check.
 */
package com.belvarel.soco.jobs.browse

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.belvarel.soco.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import shopserver.str

/** Searching the shop from the search bar of the shop tab. */
@RunWith(RobolectricTestRunner::class)
class ShopSearchTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own walk, and shopTab
     * resets the shop server first.
     */
    private val steps = BrowseSteps()

    private fun searchScreen(): Activity {
        val home = steps.shopTab()
        assertTrue(steps.walk.tap(home, "search_layout", "search"))
        return steps.walk.next() ?: error("the search bar opened no screen")
    }

    private fun type(a: Activity, text: String): EditText =
        (steps.walk.find(a, "searchText") as EditText).apply { setText(text); steps.walk.look(2) }

    /**
     * Gives the keyword of each recorded search click, or null where a click has none; an empty
     * list means no search was recorded.
     */
    private fun clicks(): List<String?> = ShopServer.start().withState { s -> s.searchClicks.map { it.str("keyword") } }

    @Test
    fun typedKeywordSuggestsMatchingProductsAndSubmittingOpensResultsAndRecordsTheSearch() {
        val search = searchScreen()
        val field = type(search, "serum")
        assertTrue(steps.texts(search).toString(), "Hydra Serum 30ml" in steps.texts(search))
        assertFalse("Velvet Lip Tint" in steps.texts(search))
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("ShopGlobalSearchResultActivity", steps.walk.next()?.javaClass?.simpleName)
        assertTrue(clicks().toString(), "serum" in clicks())
    }

    /** The results screen's toolbar back arrow closes it. */
    @Test
    fun backArrowClosesTheResultsScreen() {
        type(searchScreen(), "serum").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = steps.walk.next() ?: error("the search opened no screen")
        assertTrue(steps.walk.tap(results, "back", "back"))
        assertTrue(results.isFinishing)
    }

    /** A keyword that matches nothing ("kimchi"): the results screen shows its no-match view across the whole screen. */
    @Test
    fun keywordWithNoMatchShowsTheNoMatchView() {
        type(searchScreen(), "kimchi").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = steps.walk.next() ?: error("the search opened no screen")
        val empty = { steps.walk.find(results, "brand_product_global_search_empty_view")!! }
        // The no-match view must be shown and as wide as its parent; a zero width means it is not
        // laid out yet, so until keeps retrying.
        assertTrue(steps.walk.until { empty().isShown && empty().width > 0 && empty().width == (empty().parent as View).width })
    }

    @Test
    fun keywordsOfTwoLettersSuggestNothingAndBlankSubmitsOpenNothing() {
        val search = searchScreen()
        type(search, "se")
        // A two-letter keyword must leave the suggested-products block gone.
        assertEquals(View.GONE, steps.walk.find(search, "layoutSuggestedProducts")!!.visibility)
        type(search, "   ").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A null from next means no new screen opened within the wait, so a blank submit starts
        // nothing.
        assertNull(steps.walk.next(1500))
        assertTrue(clicks().isEmpty())
    }

    @Test
    fun signedInUserSeesTheKeywordsSearchedBeforeAndCanClearThem() {
        val home = steps.shopTab()
        // A token issued for the demo login is saved as a Bearer session, so the search screen
        // opened after this acts for a signed-in user.
        val token = ShopServer.start().withState { s -> s.issueToken(s.findLogin("demo@shop.example")!!) }
        BaseApplication.getPrefHelper().createLoginSession("Demo", "demo", "u", "Bearer $token", "", "demo@shop.example")
        steps.walk.tap(home, "search_layout", "search")
        val search = steps.walk.next()!!
        type(search, "lotion").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Both screens are finished so that the next tap opens a fresh search screen, which must
        // load the recent keywords again.
        steps.walk.next()!!.finish()
        search.finish()
        steps.walk.tap(home, "search_layout", "search")
        val again = steps.walk.next()!!
        assertTrue(steps.texts(again).toString(), "lotion" in steps.texts(again))
        assertTrue(steps.walk.tap(again, "recentlySearchClear", "clear"))
        assertEquals(View.GONE, steps.walk.find(again, "layoutRecentlySearch")!!.visibility)
        // Clearing must leave no recorded search click tied to a user.
        assertTrue(ShopServer.start().withState { s -> s.searchClicks.none { it.str("user_id") != null } })
    }
}
