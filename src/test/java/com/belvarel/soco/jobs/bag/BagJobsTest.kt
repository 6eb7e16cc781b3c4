package com.belvarel.soco.jobs.bag

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.R
import com.belvarel.soco.jobs.points.PointsWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J19 product detail, J20 add to bag / notify when back, J21 shopping bag, J22 voucher on the bag,
 * J30 wishlist: the demo account signs in, opens the shop tab and taps a product (Oat Body Lotion,
 * stock 40, sold at Rp 84.150), then goes on through the app's own screens.
 */
@RunWith(RobolectricTestRunner::class)
class BagJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(a: Activity, text: String) = views(a.window.decorView).any { it is TextView && it.text.toString().trim() == text }

    private fun text(a: Activity, id: String) = walk.labelOf(a, id)

    /** Signed in, shop tab, the product card showing the lotion tapped: its detail page, loaded. */
    private fun productPage(): Activity {
        val home = p.signedIn()
        walk.tap(home, "shopping_menu", "Shop")
        val name = "Oat Body Lotion 250ml"
        walk.until { shows(home, name) }
        val card = views(home.window.decorView).filter { it is TextView && it.text.toString().trim() == name }.firstNotNullOfOrNull {
            generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
                v.takeIf { v.hasOnClickListeners() } ?: v.findViewById<View>(R.id.innerLayout)?.takeIf { c -> c.hasOnClickListeners() }
            }
        } ?: error("the shop tab shows no \"$name\" to tap")
        card.performClick()
        val pdp = walk.next() ?: error("the card opened no screen")
        assertEquals("ProductDetailActivity", pdp.javaClass.simpleName)
        walk.until { text(pdp, "name_product") != null }
        return pdp
    }

    private fun demoId() = p.server.withState { s -> s.users.values.first { it.profile.get("email").asString == "demo@shop.example" }.id }

    private fun cart() = p.server.withState { s -> s.carts[demoId()].orEmpty().map { it.deepCopy() } }

    /** The product page, its add to bag tapped, then the bag from the toolbar's bag icon. */
    private fun bag(meanwhile: () -> Unit = {}): Activity {
        val pdp = productPage()
        walk.tap(pdp, "addToBag", "Add to bag")
        walk.until { cart().isNotEmpty() }
        meanwhile()
        walk.tap(pdp, "frameMyBag", "Bag")
        val bag = walk.next() ?: error("the bag icon opened no screen")
        assertEquals("MyBagActivity", bag.javaClass.simpleName)
        assertTrue(walk.until { shows(bag, "Oat Body Lotion 250ml") })
        return bag
    }

    /** J19 + J20 + J30: the page shows the tapped product; add to bag puts one in the user's cart; the heart wishlists it and a second tap takes it off. */
    @Test
    fun productPageShowsTheProductAddsItToTheBagAndWishlistsIt() {
        val pdp = productPage()
        assertEquals("Oat Body Lotion 250ml", text(pdp, "name_product"))
        assertEquals("Nordic Dew", text(pdp, "brand_name_product"))

        walk.tap(pdp, "addToBag", "Add to bag")
        assertTrue(walk.until { cart().isNotEmpty() })
        assertEquals(listOf(1005 to 1), cart().map { it.get("product_id").asInt to it.get("quantity").asInt })

        val wished = { p.server.withState { s -> s.wishlists[demoId()].orEmpty().map { it.get("product_combination_id").asString } } }
        walk.tap(pdp, "fab", "Wishlist")
        assertTrue(walk.until { wished() == listOf("1005-1") })
        walk.print(pdp)
        walk.tap(pdp, "fab", "Wishlist")
        assertTrue(walk.until { wished().isEmpty() })
    }

    /** J20: on a sold-out product the user asks to be told when it is back: the server keeps the alert for the user's email. */
    @Test
    fun soldOutProductTakesABackInStockAlert() {
        p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 0) }
        try {
            val pdp = productPage()
            walk.tap(pdp, "notifymeButton", "Notify me")
            val alerts = { p.server.withState { s -> s.stockAlerts.map { it.get("combination_id").asString to it.get("email").asString } } }
            assertTrue(walk.until { alerts().isNotEmpty() })
            assertEquals(listOf("1005-1" to "demo@shop.example"), alerts())
            walk.print(pdp)
        } finally {
            p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 40) }
        }
    }

    /**
     * J21: in the bag the plus step raises the quantity on the server and the screen; unticking the
     * row unselects it, ticking selects it again; delete selected takes it out once the undo time is up.
     */
    @Test
    fun bagChangesQuantityAndSelection() {
        val bag = bag()
        assertEquals("Rp 84.150", text(bag, "cartTotal"))
        walk.tap(bag, "img_plus_picker", "+")
        assertTrue(walk.until { cart()[0].get("quantity").asInt == 2 })
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 168.300" })
        assertEquals("2", text(bag, "numberPickerText"))
        walk.tap(bag, "productSelection", "Select")
        assertTrue(walk.until { !cart()[0].get("is_selected").asBoolean })
        walk.tap(bag, "productSelection", "Select")
        assertTrue(walk.until { cart()[0].get("is_selected").asBoolean })
        assertTrue(walk.tap(bag, "deleteSelectedBtn", "Delete selected"))
        assertTrue(walk.until { cart().isEmpty() })
        walk.print(bag)
    }

    /** J21 rule: a step beyond the stock is refused with the server's message; the quantity stays. */
    @Test
    fun bagRefusesMoreThanTheStock() {
        // Meanwhile the rest of the stock (40) went into the bag from another device.
        val again = bag { p.server.withState { s -> s.carts[demoId()]!![0].addProperty("quantity", 40) } }
        walk.until { text(again, "numberPickerText") == "40" }
        walk.tap(again, "img_plus_picker", "+")
        val alert = { shadowOf(walk.app).latestPopupWindow?.contentView?.findViewById<TextView>(R.id.error_text_message)?.text?.toString() }
        assertTrue(walk.until { alert() != null })
        assertEquals("Sorry, only 40 left in stock", alert())
        assertEquals(40, cart()[0].get("quantity").asInt)
        assertEquals("40", text(again, "numberPickerText"))
    }

    /** J22: from the bag's voucher row the user types a code: an unknown one is refused, WELCOME50 takes Rp 50.000 off the bag. */
    @Test
    fun voucherCodeComesOffTheBag() {
        val bag = bag()
        walk.print(bag)
        walk.tap(bag, "redeem_layout", "Vouchers and points")
        val promo = walk.next() ?: error("the voucher row opened no screen")
        assertEquals("PointsAndPromoActivity", promo.javaClass.simpleName)
        walk.tap(promo, "tvEnterVoucherCode", "Enter voucher code")
        val sheet = (promo as FragmentActivity).supportFragmentManager.findFragmentByTag("voucher_type")!!.requireView()
        fun redeem(code: String) {
            sheet.findViewById<EditText>(R.id.enterVoucherCodeEditText).setText(code)
            sheet.findViewById<View>(R.id.btnRedeem).performClick()
            walk.look(2)
        }
        redeem("NOPE2026")
        val invalid = sheet.findViewById<TextView>(R.id.invalidVoucherTextview)
        assertTrue(walk.until { invalid.isShown })
        assertEquals("The voucher code is not valid", invalid.text.toString())
        redeem("WELCOME50")
        assertTrue(walk.until { p.server.withState { s -> s.cartExtras[demoId()]?.get("voucher_code")?.asString } == "WELCOME50" })
        walk.print(promo)
        walk.tap(promo, "btnApply", "Apply")
        walk.look(2)
        walk.print(bag)
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 34.150" })
    }
}
