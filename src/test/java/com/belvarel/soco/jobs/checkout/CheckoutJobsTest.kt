package com.belvarel.soco.jobs.checkout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.jobs.points.PointsWalk
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    private fun views(v: View): List<View> =
        if (!v.isShown) emptyList() else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shows(a: Activity, text: String) = views(a.window.decorView).any { it is TextView && it.text.toString().contains(text) }

    /** J23: with a saved default address and a row in the bag, the bag's checkout opens delivery showing that address and the fee the server charges to it. */
    @Test
    fun checkoutOpensDeliveryToTheDefaultAddress() {
        p.server.withState { s ->
            val user = s.findLogin("demo@shop.example")!!
            user.profile.addProperty("is_verified_phone", true) // else checkout first asks for the phone's code
            user.profile.add("address", JsonParser.parseString("""[{"_id":"ad-1","id":"ad-1","name":"Home","contact_person":"Demo Shopper",
                "phone":"081234567890","postal_code":"12190","street1":"Jl. Senopati 10","street2":"","lat_long":"","is_default":true,
                "district":{"id":"317101","name":"Kebayoran Baru","code":"317101"},"city":{"id":"3171","name":"Jakarta Selatan","code":"3171"},
                "province":{"id":"31","name":"DKI Jakarta","code":"31"},"country":{"id":"5c1aa60e56941c32a3245bf6","name":"Indonesia"}}]"""))
            s.carts[user.id] = arrayListOf(JsonObject().apply {
                addProperty("product_id", 1005); addProperty("product_combination_id", "1005-1")
                addProperty("quantity", 1); addProperty("is_selected", true); addProperty("created_at", s.now())
            })
        }
        val home = p.signedIn()
        walk.tap(home, "shopping_menu", "Shop")
        val name = "Oat Body Lotion 250ml"
        walk.until { shows(home, name) }
        views(home.window.decorView).filter { it is TextView && it.text.toString().trim() == name }.firstNotNullOfOrNull {
            generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
                v.takeIf { v.hasOnClickListeners() } ?: v.findViewById<View>(R.id.innerLayout)?.takeIf { c -> c.hasOnClickListeners() }
            }
        }!!.performClick()
        val pdp = walk.next() ?: error("the card opened no screen")
        walk.tap(pdp, "frameMyBag", "Bag")
        val bag = walk.next() ?: error("the bag icon opened no screen")
        assertTrue(walk.until { shows(bag, name) })
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val delivery = walk.next() ?: error("checkout opened no screen")
        assertEquals("ShippingActivity", delivery.javaClass.simpleName)
        val ok = walk.until { shows(delivery, "Jl. Senopati 10") && shows(delivery, Utils.showPrice("9000")) }
        walk.print(delivery)
        assertTrue(ok)
    }
}
