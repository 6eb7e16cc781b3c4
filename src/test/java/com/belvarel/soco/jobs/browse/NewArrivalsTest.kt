package com.belvarel.soco.jobs.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer

/** The shop tab's "New arrivals" and "Best seller" shortcuts open the new-arrival campaign (a pack there goes into the bag) and the best-seller lists. */
@RunWith(RobolectricTestRunner::class)
class NewArrivalsTest {

    @Test
    fun shortcutsOpenNewArrivalsAndBestSellers() {
        val steps = BrowseSteps()
        val walk = steps.walk
        val home = steps.shopTab()
        // the first product tile drawn in a list (rows not laid out are not among its views)
        fun tile(list: RecyclerView): View? = walk.views(list).firstOrNull { it.id == R.id.productGridLayout }
        assertTrue(walk.until { walk.isShown(home, "new_arrivals_tv") })
        walk.tap(home, "new_arrivals_tv", "New arrivals")
        val arrivals = walk.next()!!
        // The catalogue's new-arrival campaign is active on Android and has sections: its page opens.
        assertEquals("NewArrivalUpdateActivity", arrivals.javaClass.simpleName)
        // its "Just Arrived" section is drawn with product tiles, and a tap on one opens the product
        val list = walk.find(arrivals, "newArrivalRecyler") as RecyclerView
        assertTrue(walk.until { list.childCount == 1 && tile(list) != null })
        // its Glow Duo pack (the pack sent with quantity 0, its items with theirs) goes into the bag as one pack
        val products = walk.views(list).filterIsInstance<RecyclerView>().first { it !== list }
        assertEquals("Glow Duo Value Pack", walk.rows(products).first().findViewById<TextView>(R.id.product_name)?.text.toString())
        assertTrue(walk.touch(arrivals, "productActionBtn", "Add to bag"))
        assertTrue(walk.until { ShopServer.start().withState { s -> s.carts.values.any { c -> c.any { it.get("product_id").asInt == 1006 && it.get("quantity").asInt == 1 } } } })
        tile(list)!!.performClick()
        assertEquals("ProductDetailActivity", walk.next()!!.javaClass.simpleName)
        walk.closeAll()
        val again = walk.show(android.content.Intent(walk.app, home.javaClass))
        walk.tap(again, "shopping_menu", "Shop")
        assertTrue(walk.until { walk.isShown(again, "best_seller_tv") })
        walk.tap(again, "best_seller_tv", "Best seller")
        val best = walk.next()!!
        assertEquals("BestSellerActivity", best.javaClass.simpleName)
        // Its tabs: the categories that hold products.
        assertTrue(walk.until { steps.texts(best).containsAll(listOf("All", "Skincare", "Makeup")) })
        // the shown tab draws its products, and a tap on one opens the product
        val tab = { walk.views(best.window.decorView).firstOrNull { it.id == R.id.recyclerView } as RecyclerView? }
        assertTrue(walk.until { tab()?.let { it.childCount > 0 && tile(it) != null } == true })
        tile(tab()!!)!!.performClick()
        assertEquals("ProductDetailActivity", walk.next()!!.javaClass.simpleName)
    }
}
