package com.belvarel.soco.jobs.browse

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.ui.landingPage.activity.ShopCompaign
import com.belvarel.soco.ui.landingPage.customlayout.ProductLandingLayout
import com.belvarel.soco.ui.landingPage.customlayout.TapTopBannerLayout
import com.google.gson.JsonParser
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import shopserver.str

/** A campaign's top banner in the shop tab opens the campaign's landing page with its sections' products. */
@RunWith(RobolectricTestRunner::class)
class CampaignLandingTest {

    @Test
    fun topBannerOpensTheCampaignPageWithItsSectionProducts() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val home = steps.shopTab()
        assertTrue(walk.until { walk.isShown(home, "bannerImage2") })
        val id = walk.app.resources.getIdentifier("banner_image_ll", "id", walk.app.packageName)
        walk.find(home, "bannerImage2")!!.findViewById<View>(id).performClick()
        val page = walk.next()!!
        assertEquals("LandingPageGenericActivity", page.javaClass.simpleName)
        // the campaign "Holiday Glow": its section "Glow picks" (products 1001, 1006, 1002) in a two-column grid, first row
        val picks = listOf("Hydra Serum 30ml", "Glow Duo Value Pack")
        walk.until { steps.texts(page).containsAll(picks) }
        val shown = steps.texts(page)
        assertTrue(shown.toString(), shown.containsAll(picks) && "HOLIDAY GLOW" in shown)
        assertFalse(shown.toString(), "Velvet Lip Tint" in shown || "Redeem" in shown || walk.isShown(page, "include_error_display"))
        // a touch on the first tile's Add to bag puts its product (1001) into the bag
        assertTrue(walk.touch(page, "productActionBtn", "Add to bag"))
        assertTrue(walk.until { ShopServer.start().withState { s -> s.carts.values.any { c -> c.any { it.get("product_id").asInt == 1001 } } } })
    }

    /** A promotion among the shop search's promos opens the promotion's page with its section's products. */
    @Test
    fun searchPromoOpensThePromotionPageWithItsSectionProducts() {
        val steps = BrowseSteps()
        val walk = steps.walk
        assertTrue(walk.tap(steps.shopTab(), "search_layout", "search"))
        val search = walk.next()!!
        val promo = "Lip Week: tints and blush"
        assertTrue(walk.until { promo in steps.texts(search) })
        assertTrue(steps.tapText(search, promo))
        val page = walk.next()!!
        assertEquals("LandingPageActivities", page.javaClass.simpleName)
        // the promotion "Lip Week": its section "Lip and cheek picks" (products 1003, 1004)
        val picks = listOf("Velvet Lip Tint", "Soft Blush Palette")
        walk.until { steps.texts(page).containsAll(picks) }
        val shown = steps.texts(page)
        assertTrue(shown.toString(), shown.containsAll(picks + listOf("LIP WEEK", "Lip and cheek picks")))
        assertFalse(shown.toString(), "Hydra Serum 30ml" in shown)
    }

    /** A collection page with a tab banner row and a product banner row: once the page is closed, the wishlist bus holds neither row. */
    @Test
    fun closedCollectionPageLetsItsBannerRowsGo() {
        val steps = BrowseSteps()
        val walk = steps.walk
        steps.shopTab()
        val sections = ShopServer.start().withState { s -> s.data.promotions.first { it.str("slug") == "weekly-highlight" }.getAsJsonArray("sections") }
        ShopServer.start().withState { for (type in listOf("tab-top", "product_class_banner")) sections.add(JsonParser.parseString("""{"type": "banner", "sub_type": "$type", "title": "Tabs",
            "title_section_display": "Tabs", "is_child": false, "is_automated": false, "banner_ids": ["bn-1"], "product_ids": []}""")) }
        try {
            val page = walk.show(Intent(walk.app, ShopCompaign::class.java).putExtra(ShopCompaign.valueType, "weekly-highlight"))
            val list = walk.find(page, "main_landing_recyler") as RecyclerView
            assertTrue(walk.until { (list.adapter?.itemCount ?: 0) == 5 })
            val rows = (3..4).map { list.getChildViewHolder(walk.drawn(list, it)!!) }
            assertEquals(listOf(TapTopBannerLayout::class, ProductLandingLayout::class), rows.map { it::class })
            walk.controllers.single { it.get() === page }.pause().stop().destroy()
            walk.look(1)
            assertEquals(listOf(false, false), rows.map { EventBus.getDefault().isRegistered(it) })
        } finally {
            ShopServer.start().withState { repeat(2) { sections.remove(sections.size() - 1) } }
        }
    }
}
