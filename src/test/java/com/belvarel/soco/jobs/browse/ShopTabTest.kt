package com.belvarel.soco.jobs.browse

import android.view.View
import com.belvarel.soco.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop tab of the home shell shows the live flash sale at its sale price (on the product's page too), the catalog rules' products, value packs and the weekly highlight, whose card opens its promotion. */
@RunWith(RobolectricTestRunner::class)
class ShopTabTest {

    @Test
    fun shopTabShowsTheLiveFlashSaleAtItsSalePriceAndTheFeaturedProducts() {
        val steps = BrowseSteps()
        val home = steps.shopTab()
        // the shop page loads its lower sections (featured tabs, value packs) once the user scrolls it
        (steps.walk.find(home, "nested_scroll_shop") as androidx.core.widget.NestedScrollView).scrollTo(0, 1)
        assertTrue(steps.walk.until { "New & Now" in steps.texts(home) })
        val texts = steps.texts(home)
        // Midnight Flash Sale: Oat Body Lotion 99.000 at 40% off
        val sale = texts.indexOf("Oat Body Lotion 250ml")
        assertTrue(texts.toString(), sale >= 0 && texts.subList(sale, sale + 6).contains("Rp 59.400"))
        assertTrue(texts.toString(), "New & Now" in texts && "Glow Duo Value Pack" in texts)
        assertTrue(steps.walk.until { "weekly highlight" in steps.texts(home) })
        // its card opens the promotion it names (Lip Week) with the section's products
        steps.walk.find(home, "rootShopbycollection")!!.findViewById<View>(R.id.img_exclusive).performClick()
        val week = steps.walk.next()!!
        assertTrue(steps.walk.until { steps.texts(week).containsAll(listOf("LIP WEEK", "Velvet Lip Tint")) })
        // its page shows the sale price under the flash sale's banner
        assertTrue(steps.tapRow(home, "Oat Body Lotion 250ml", "innerLayout"))
        val pdp = steps.walk.next()!!
        assertTrue(steps.walk.until { steps.walk.labelOf(pdp, "price_product") == "Rp 59.400" })
        assertTrue(steps.walk.find(pdp, "fsView")!!.isShown)
    }
}
