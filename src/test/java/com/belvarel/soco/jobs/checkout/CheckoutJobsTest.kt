package com.belvarel.soco.jobs.checkout

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.jobs.points.PointsWalk
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    private fun shows(a: Activity, text: String) = walk.views(a.window.decorView).any { it is TextView && it.text.toString().contains(text) }

    /** The demo user (a saved default address and a second one, a row in the bag and one for each product of [more]) signed in and on the bag screen from a product page. */
    private fun bag(more: List<Int> = emptyList()): Activity {
        p.server.withState { s ->
            val user = s.findLogin("demo@shop.example")!!
            user.profile.addProperty("is_verified_phone", true) // else checkout first asks for the phone's code
            user.profile.add("address", JsonParser.parseString("""[{"_id":"ad-1","id":"ad-1","name":"Home","contact_person":"Demo Shopper",
                "phone":"081234567890","postal_code":"12190","street1":"Jl. Senopati 10","street2":"","lat_long":"","is_default":true,
                "district":{"id":"317101","name":"Kebayoran Baru","code":"317101"},"city":{"id":"3171","name":"Jakarta Selatan","code":"3171"},
                "province":{"id":"31","name":"DKI Jakarta","code":"31"},"country":{"id":"5c1aa60e56941c32a3245bf6","name":"Indonesia"}},
                {"_id":"ad-2","id":"ad-2","name":"Office","contact_person":"Demo Shopper","phone":"081234567890","postal_code":"40135","street1":"Jl. Dago 5",
                "street2":"","lat_long":"","is_default":false,"district":{"id":"327301","name":"Coblong","code":"327301"},"city":{"id":"3273","name":"Bandung","code":"3273"},
                "province":{"id":"32","name":"Jawa Barat","code":"32"},"country":{"id":"5c1aa60e56941c32a3245bf6","name":"Indonesia"}}]"""))
            s.carts[user.id] = (listOf(1005) + more).mapTo(ArrayList()) { id -> JsonObject().apply {
                addProperty("product_id", id); addProperty("product_combination_id", "$id-1")
                addProperty("quantity", 1); addProperty("is_selected", true); addProperty("created_at", s.now())
            } }
        }
        val home = p.signedIn()
        walk.tap(home, "shopping_menu", "Shop")
        val name = "Oat Body Lotion 250ml"
        walk.until { shows(home, name) }
        walk.views(home.window.decorView).filter { it is TextView && it.text.toString().trim() == name }.firstNotNullOfOrNull {
            generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v ->
                v.takeIf { v.hasOnClickListeners() } ?: v.findViewById<View>(R.id.innerLayout)?.takeIf { c -> c.hasOnClickListeners() }
            }
        }!!.performClick()
        val pdp = walk.next() ?: error("the card opened no screen")
        walk.tap(pdp, "frameMyBag", "Bag")
        val bag = walk.next() ?: error("the bag icon opened no screen")
        assertTrue(walk.until { shows(bag, name) })
        return bag
    }

    /** With a saved default address and a row in the bag, the bag's checkout opens delivery showing that address and the fee the server charges to it. */
    private fun delivery(more: List<Int> = emptyList()): Activity {
        assertTrue(walk.tap(bag(more), "checkoutBtn", "Checkout"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val delivery = walk.next() ?: error("checkout opened no screen")
        assertEquals("ShippingActivity", delivery.javaClass.simpleName)
        val ok = walk.until { shows(delivery, "Jl. Senopati 10") && shows(delivery, Utils.showPrice("9000")) }
        walk.print(delivery)
        assertTrue(ok)
        return delivery
    }

    /** The shop offers no store pick-up, so checkout goes on to delivery; the bag shows its checkout button again, not the waiting view. */
    @Test
    fun bagShowsCheckoutAgainOnceDeliveryOpens() {
        val bag = bag()
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        assertEquals(View.VISIBLE, bag.findViewById<View>(R.id.checkoutBtn).visibility)
        assertEquals(View.GONE, bag.findViewById<View>(R.id.checkoutBtnWait).visibility)
    }

    /** On the delivery screen the user opens the payment methods and picks [method]: the screen that method opens. */
    private fun pay(delivery: Activity, method: String): Activity {
        pick(delivery, method)
        return walk.next() ?: error("$method opened no screen")
    }

    /** On the delivery screen the user opens the payment methods and picks [method]. */
    private fun pick(delivery: Activity, method: String) {
        assertTrue(walk.touch(delivery, "payment_method_view", "Payment method"))
        val sheet = (delivery as FragmentActivity).supportFragmentManager.findFragmentByTag("Payment") as DialogFragment
        var row: View? = null
        assertTrue(walk.until {
            row = sheet.view?.let { walk.rows(it.findViewById(R.id.payment_recycler)) }.orEmpty().flatMap { walk.rows(it.findViewById(R.id.paymentListItem)) }
                .firstOrNull { it.findViewById<TextView>(R.id.paymentText).text.toString() == method }
            row != null
        })
        row!!.findViewById<View>(R.id.payment_method).performClick()
        walk.look(1)
    }

    /**
     * Checkout (its payment card asks for a method); from the address list the user adds an address (it becomes the delivery address, and the list, opened again, draws its
     * row); then picks their second saved address (its fee shows) and bank transfer, gives the account paid from (a short number
     * is refused), and proceeds: the order is placed to that address and waits for payment, its reference shown, the bag emptied.
     */
    @Test
    fun checkoutToTheSecondAddressAndPayByBankTransfer() {
        val delivery = delivery()
        assertEquals("Select payment method", p.text(delivery, "tv_payment_method"))
        assertTrue(walk.tap(delivery, "layout_address", "Address"))
        val added = walk.next() ?: error("the address row opened no screen")
        assertTrue(walk.tap(added, "add_new_add", "Add new address"))
        val form = walk.next() ?: error("add opened no form")
        for ((id, text) in listOf("address_alias" to "Studio", "ad_full_name" to "Demo Shopper", "ad_mobile_phone" to "081234567890",
            "full_address" to "Jl. Kemang 3", "postal_code" to "12730")) (walk.find(form, id) as EditText).setText(text)
        assertTrue(walk.tap(form, "spinner_province", "Region"))
        val sheet = (form as FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "BottomSheetAddressSpinner" } as DialogFragment
        for ((list, name) in listOf(R.id.rv_country to "Label country indonesia", R.id.rv_province to "DKI Jakarta", R.id.rv_city to "Jakarta Selatan",
            R.id.rv_district to "Kebayoran Baru")) {
            var row: View? = null
            assertTrue(walk.until { row = walk.rows(sheet.dialog!!.findViewById(list)).firstOrNull { it.findViewById<TextView>(R.id.tv_text).text.toString() == name }; row != null })
            row!!.performClick()
        }
        assertTrue(walk.tap(form, "add_address", "Save"))
        assertTrue(walk.until { form.isFinishing })
        shadowOf(added).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent) // its message overlay shows without throwing
        assertTrue(walk.until { added.isFinishing })
        shadowOf(delivery).receiveResult(added.intent, shadowOf(added).resultCode, shadowOf(added).resultIntent)
        assertTrue(walk.until { shows(delivery, "Jl. Kemang 3") })
        assertTrue(walk.tap(delivery, "layout_address", "Address"))
        val select = walk.next() ?: error("the address row opened no screen")
        assertEquals("SelectAddressActivity", select.javaClass.simpleName)
        var office: View? = null
        assertTrue(walk.until { // the rows the list draws, scrolled to one by one
            val l = walk.find(select, "recycler_address_list") as RecyclerView
            val names = (0 until (l.adapter?.itemCount ?: 0)).map { walk.drawn(l, it)?.findViewById<TextView>(R.id.name_shipping_address)?.text?.toString() }
            office = names.indexOf("Office").takeIf { it >= 0 }?.let { walk.drawn(l, it) }
            office != null && "Studio" in names
        })
        office!!.findViewById<View>(R.id.selectAdd).performClick()
        assertTrue(walk.until { select.isFinishing })
        shadowOf(delivery).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        assertTrue(walk.until { shows(delivery, "Jl. Dago 5") && shows(delivery, Utils.showPrice("18000")) })
        val bank = pay(delivery, "BCA Transfer")
        assertEquals("BankTransferActivity", bank.javaClass.simpleName)
        assertTrue(walk.until { p.text(bank, "bank_name") == "BCA" })
        for ((id, text) in listOf("account_owner" to "Demo Shopper", "account_number" to "1234")) (walk.find(bank, id) as EditText).setText(text)
        assertFalse(walk.find(bank, "confirm_btn")!!.isEnabled)
        (walk.find(bank, "account_number") as EditText).setText("12345678")
        assertTrue(walk.tap(bank, "confirm_btn", "Confirm"))
        assertTrue(walk.until { shows(delivery, "BCA Transfer") })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val details = walk.next() ?: error("proceed opened no screen")
        assertEquals("BankTransferDetailsActivity", details.javaClass.simpleName)
        val order = p.server.withState { s -> s.orders.values.single().also { assertTrue(s.carts[it.get("user_id").asString]!!.isEmpty()) } }
        assertEquals("bank_transfer/awaiting_payment/ad-2/12345678", listOf(order.getAsJsonObject("payment").get("code").asString, order.get("status").asString,
            order.getAsJsonObject("shipping").get("address_id").asString, order.getAsJsonObject("bank_account").get("account_number").asString).joinToString("/"))
        assertTrue(walk.until { shows(details, order.get("reference_code").asString) })
        val due = order.getAsJsonArray("items").sumOf { it.asJsonObject.get("unit_price").asInt * it.asJsonObject.get("quantity").asInt } + 18000
        assertEquals(Utils.showPrice(due.toString()), p.text(details, "total_amount_with_code")) // the products and the delivery fee
    }

    /** Bank transfer placed, then the details screen is recreated (the device turned): it shows the same order again and places no second one. */
    @Test
    fun bankTransferDetailsRecreatedShowTheSameOrder() {
        val delivery = delivery()
        val bank = pay(delivery, "BCA Transfer")
        assertTrue(walk.until { p.text(bank, "bank_name") == "BCA" })
        for ((id, text) in listOf("account_owner" to "Demo Shopper", "account_number" to "12345678")) (walk.find(bank, id) as EditText).setText(text)
        assertTrue(walk.tap(bank, "confirm_btn", "Confirm"))
        assertTrue(walk.until { shows(delivery, "BCA Transfer") })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val details = walk.next() ?: error("proceed opened no screen")
        val ref = p.server.withState { s -> s.orders.values.single().get("reference_code").asString }
        assertTrue(walk.until { p.text(details, "reference_number_value") == ref })
        val again = walk.controllers.single { it.get() === details }.recreate().get()
        walk.look(1)
        assertEquals(null, shadowOf(walk.app).peekNextStartedActivity())
        assertEquals(ref, p.text(again, "reference_number_value"))
        assertEquals(1, p.server.withState { s -> s.orders.size })
    }

    /** Indomaret picked and proceeded, then the waiting screen is recreated (the device turned): it shows the same payment code again and places no second order. */
    @Test
    fun indomaretWaitingRecreatedShowsTheSameOrder() {
        val delivery = delivery()
        pick(delivery, "Indomaret")
        assertTrue(walk.until { shows(delivery, "Indomaret") })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val waiting = walk.next() ?: error("proceed opened no screen")
        val code = p.server.withState { s -> "2577" + s.orders.values.single().get("reference_code").asString.filter { it.isDigit() } }
        assertTrue(walk.until { p.text(waiting, "accountNumber") == code })
        val again = walk.controllers.single { it.get() === waiting }.recreate().get()
        walk.look(1)
        assertEquals(code, p.text(again, "accountNumber"))
        assertEquals(1, p.server.withState { s -> s.orders.size })
    }

    /**
     * On checkout the user taps the info icon beside the delivery: the hint on the promised delivery date shows, and hides again after 5 s.
     * With four products in the bag the order shows one; See more shows all four, Show less folds them again. The user
     * picks cash on delivery and proceeds; Place order places the order, which the server keeps as paid by cash on delivery.
     */
    @Test
    fun theInfoIconShowsTheDeliveryDateHint() {
        val delivery = delivery(listOf(1001, 1003, 1006))
        assertTrue(walk.isShown(delivery, "info_image_click"))
        // the clock held after the tap: the hint hides itself 5 s later, and in the whole run other work moves the
        // clock too (a look of 5 s moved it 7 s)
        assertTrue(walk.touch(delivery, "info_image_click", "Info", settle = false))
        assertTrue(walk.isShown(delivery, "txtPromisedDeliveryDate"))
        assertEquals(delivery.getString(R.string.promised_delivery_date_hint), p.text(delivery, "txtPromisedDeliveryDate"))
        walk.look(5)
        assertFalse(walk.isShown(delivery, "txtPromisedDeliveryDate"))
        val products = walk.find(delivery, "order_list_recyclerView") as RecyclerView
        val names = listOf("Oat Body Lotion 250ml", "Hydra Serum 30ml", "Velvet Lip Tint", "Glow Duo Value Pack")
        assertEquals(1, products.childCount)
        walk.find(delivery, "tvSeeMoreLess")!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) } // the user scrolls to it
        walk.look(1)
        assertTrue(walk.touch(delivery, "tvSeeMoreLess", "See more"))
        assertTrue(walk.until { products.childCount == 4 && names.all { shows(delivery, it) } })
        assertEquals(delivery.getString(R.string.show_less), walk.labelOf(delivery, "tvSeeMoreLess"))
        walk.find(delivery, "tvSeeMoreLess")!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) }
        walk.look(1)
        assertTrue(walk.touch(delivery, "tvSeeMoreLess", "Show less"))
        assertTrue(walk.until { products.childCount == 1 })
        assertEquals(delivery.getString(R.string.see_more), walk.labelOf(delivery, "tvSeeMoreLess"))
        pick(delivery, "Cash on Delivery")
        assertTrue(walk.until { shows(delivery, "Cash on Delivery") })
        assertTrue(walk.touch(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val cod = walk.next() ?: error("proceed opened no screen")
        assertEquals("CashOnDeliveryActivity", cod.javaClass.simpleName)
        assertTrue(walk.touch(cod, "btnPlaceOrder", "Place order"))
        assertTrue(walk.until { p.server.withState { s -> s.orders.isNotEmpty() } })
        val order = p.server.withState { s -> s.orders.values.single().deepCopy() }
        assertEquals("cash_on_delivery", order.getAsJsonObject("payment").get("code").asString)
        assertEquals(4, order.getAsJsonArray("items").size())
    }

    /** Paying by card: the user enters a new card and proceeds: the order is placed with the card as its payment method and waits for payment. */
    @Test
    fun payByCardPlacesTheOrder() {
        val delivery = delivery()
        val card = pay(delivery, "Credit / Debit Card")
        assertTrue(walk.until { walk.isShown(card, "creditCardNumber") })
        for ((id, text) in listOf("creditCardNumber" to "4811111111111114", "creditCardExpiry" to "1230", "creditCardCVV" to "123")) (walk.find(card, id) as EditText).setText(text)
        assertTrue(walk.tap(card, "btn_place_order", "Pay"))
        assertTrue(walk.until { card.isFinishing })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertEquals("CreditCardActivity", (walk.next() ?: error("proceed opened no screen")).javaClass.simpleName)
        assertTrue(walk.until { p.server.withState { s -> s.orders.isNotEmpty() } })
        val order = p.server.withState { s -> s.orders.values.single().deepCopy() }
        assertEquals("credit_debit_card/awaiting_payment", order.getAsJsonObject("payment").get("code").asString + "/" + order.get("status").asString)
    }

    /** Paying by a saved card: the user touches the saved card, types its three-digit CVV in the sheet and places the order: it is charged to that card's token. */
    @Test
    fun payBySavedCardWithItsCvv() {
        p.server.withState { s -> s.savedCards[s.findLogin("demo@shop.example")!!.id] = mutableListOf(JsonObject().apply {
            addProperty("_id", "card-0"); addProperty("masked_card", "411111******1111"); addProperty("saved_token_id", "tok-0"); addProperty("is_expired", false) }) }
        val delivery = delivery()
        val card = pay(delivery, "Credit / Debit Card")
        var saved: View? = null
        assertTrue(walk.until { saved = walk.drawn(walk.find(card, "card_recycler_view") as RecyclerView, 0); saved != null })
        assertTrue(walk.touch(card, "cardViewLayout", "Saved card", within = saved))
        val sheet = ((card as FragmentActivity).supportFragmentManager.findFragmentByTag("cvvDialog") as DialogFragment).dialog!!.window!!.decorView
        walk.views(sheet.findViewById(R.id.cvvView)).filterIsInstance<EditText>().single().setText("123")
        assertTrue(walk.touch(card, "placeOrderBtn", "Place order", within = sheet))
        assertTrue(walk.until { card.isFinishing })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertEquals("CreditCardActivity", (walk.next() ?: error("proceed opened no screen")).javaClass.simpleName)
        assertTrue(walk.until { p.server.withState { s -> s.orders.isNotEmpty() } })
        assertEquals("tok-0", p.server.withState { s -> s.orders.values.single().getAsJsonObject("card")?.get("saved_token_id")?.asString })
    }

    /**
     * Paying by Kredivo: the methods offer Kredivo; its screen's confirm takes it back to checkout; proceed places the order, the
     * waiting screen shows its reference and hands Kredivo's page to the system; once the order is paid the waiting screen moves on to thank you.
     */
    @Test
    fun payByKredivoWaitsForThePayment() {
        val delivery = delivery()
        val kredivo = pay(delivery, "Kredivo")
        assertEquals("KredivoMidtransActivity", kredivo.javaClass.simpleName)
        assertTrue(walk.tap(kredivo, "btnConfirmOrder", "Confirm order"))
        assertTrue(walk.until { kredivo.isFinishing })
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        val waiting = walk.next() ?: error("proceed opened no screen")
        assertEquals("KredivoMidtransWaitingActivity", waiting.javaClass.simpleName)
        assertTrue(walk.until { p.server.withState { s -> s.orders.isNotEmpty() } })
        val order = p.server.withState { s -> s.orders.values.single().deepCopy() }
        assertEquals("midtrans_kredivo/awaiting_payment", order.getAsJsonObject("payment").get("code").asString + "/" + order.get("status").asString)
        assertTrue(walk.until { p.text(waiting, "referenceNumberValue") == order.get("reference_code").asString })
        walk.answerOutside()
        assertTrue(p.server.markOrderPaid(order.get("_id").asString))
        assertTrue(walk.until(10000) { shadowOf(walk.app).peekNextStartedActivity() != null })
        assertEquals("PaymentsThankYouScreen", walk.next()?.javaClass?.simpleName)
    }

    /** Paying by Kredivo: the server refuses the order (the bag was emptied meanwhile): the waiting screen gives way to the failed screen. */
    @Test
    fun refusedKredivoOrderShowsThePaymentFailed() {
        val delivery = delivery()
        val kredivo = pay(delivery, "Kredivo")
        assertTrue(walk.tap(kredivo, "btnConfirmOrder", "Confirm order"))
        assertTrue(walk.until { kredivo.isFinishing })
        p.server.withState { s -> s.carts[s.findLogin("demo@shop.example")!!.id]!!.clear() }
        assertTrue(walk.tap(delivery, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertEquals("KredivoMidtransWaitingActivity", walk.next()?.javaClass?.simpleName)
        assertEquals("PaymentFailedScreen", walk.next()?.javaClass?.simpleName)
    }

    /**
     * Store pick-up: the shop offers it; at checkout the user picks store pick-up; the location client hands the device's
     * position (in Bandung) to the app's callback: the stores the server lists show nearest first; choosing one opens checkout at that store.
     */
    @Test
    fun storePickupFromTheNearestStore() {
        p.server.withState { it.storePickup = true }
        val bag = bag() as FragmentActivity
        shadowOf(walk.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(walk.app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        val sheet = { tag: String -> (bag.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView }
        assertTrue(walk.until { sheet("bottom_sheet_store_pickup_choose_option") != null })
        for (id in listOf(R.id.layoutStorePickup, R.id.done)) sheet("bottom_sheet_store_pickup_choose_option")!!.findViewById<View>(id).performClick()
        walk.look(1)
        val search = bag.supportFragmentManager.findFragmentByTag("bottom_sheet_store_pickup_store_search")!!
        val fix = Location("fused").apply { latitude = -6.9147; longitude = 107.6098 }
        bag.javaClass.getDeclaredMethod("selectStoreOnLocation", search.javaClass, Task::class.java).apply { isAccessible = true }
            .invoke(bag, search, Tasks.forResult(fix))
        val stores = { walk.rows(sheet("bottom_sheet_store_pickup_store_search")!!.findViewById(R.id.recyclerView)) }
        assertTrue(walk.until { stores().isNotEmpty() })
        assertEquals(listOf("Shop Bandung", "Shop Senayan City"), stores().map { it.findViewById<TextView>(R.id.textTitle).text.toString() })
        stores()[0].performClick()
        sheet("bottom_sheet_store_pickup_store_search")!!.findViewById<View>(R.id.select).performClick()
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val pickup = walk.next() ?: error("choosing the store opened no screen")
        assertTrue(walk.until { p.text(pickup, "store_title") == "Shop Bandung" })
    }

    /**
     * Dangerous goods: with a dangerous-goods product in the bag and the default address in Bali (outside the provinces such goods are
     * shipped to), checkout meets the dangerous-goods sheet listing that product; deleting it there drops it from the bag, the rest stays.
     */
    @Test
    fun dangerousGoodsSheetDeletesTheProduct() {
        val bag = bag()
        p.server.withState { s ->
            val user = s.findLogin("demo@shop.example")!!
            val addresses = user.profile.getAsJsonArray("address").onEach { it.asJsonObject.addProperty("is_default", false) }
            addresses.add(JsonParser.parseString("""{"_id":"ad-3","id":"ad-3","name":"Villa","contact_person":"Demo Shopper","phone":"081234567890",
                "postal_code":"80221","street1":"Jl. Sunset Road 7","street2":"","lat_long":"","is_default":true,"district":{"id":"517101","name":"Denpasar Selatan","code":"517101"},
                "city":{"id":"5171","name":"Denpasar","code":"5171"},"province":{"id":"51","name":"Bali","code":"51"},"country":{"id":"5c1aa60e56941c32a3245bf6","name":"Indonesia"}}"""))
            s.carts[user.id]!!.add(JsonObject().apply {
                addProperty("product_id", 1004); addProperty("product_combination_id", "1004-1")
                addProperty("quantity", 1); addProperty("is_selected", true); addProperty("created_at", s.now())
            })
        }
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val delivery = walk.next() as? FragmentActivity ?: error("checkout opened no screen")
        val sheet = { delivery.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "BottomSheetDangerousProducts" }?.view }
        val rows = { sheet()?.let { walk.rows(it.findViewById(R.id.recycler_view_dialog_title_list)) }.orEmpty() }
        assertTrue(walk.until { rows().map { it.findViewById<TextView>(R.id.txt_product_name).text.toString() } == listOf("Soft Blush Palette") })
        rows()[0].findViewById<View>(R.id.txt_delete).performClick()
        fun bagIds() = p.server.withState { s -> s.carts[s.findLogin("demo@shop.example")!!.id].orEmpty().map { it.get("product_id").asInt } }
        assertTrue(walk.until { bagIds() == listOf(1005) })
    }

    /** Checkout -> pay by card shows the saved cards; Manage cards lists the user's saved cards; deleting the first (confirmed in its dialog) drops it on the server and from the list; a new card (a number failing the check refused) is saved as the gateway tokenises it; each change shows its message and refreshes the card payment's list. */
    @Test
    fun manageSavedCardsFromTheCardPayment() {
        p.server.withState { s ->
            s.savedCards[s.findLogin("demo@shop.example")!!.id] = listOf("411111******1111", "521111******4444").mapIndexed { i, masked ->
                JsonObject().apply { addProperty("_id", "card-$i"); addProperty("masked_card", masked); addProperty("saved_token_id", "tok-$i"); addProperty("is_expired", false) }
            }.toMutableList()
        }
        val card = pay(delivery(), "Credit / Debit Card")
        assertEquals("CreditCardActivity", card.javaClass.simpleName)
        assertTrue(walk.until { p.text(card, "card_count") == "Credit card count 2" })
        assertTrue(walk.tap(card, "manageCards", "Manage cards"))
        val manage = walk.next() ?: error("manage cards opened no screen")
        val cards = { walk.rows(walk.find(manage, "cardRecyclerView") as RecyclerView) }
        assertTrue(walk.until { p.text(manage, "cardCount") == "Credit card count 2" })
        assertEquals(listOf("4 •••• 1111", "5 •••• 4444"), cards().map { it.findViewById<TextView>(R.id.cardMaskedNumber).text.toString().trim() })
        val delete = {
            cards()[0].findViewById<View>(R.id.deleteCreditCard).performClick()
            walk.look(1)
            val dialog = (manage as FragmentActivity).supportFragmentManager.findFragmentByTag("DeleteCardDialog") as DialogFragment
            dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.continueBtn).performClick()
        }
        delete()
        assertTrue(walk.heard(manage, "Card has deleted"))
        assertTrue(walk.until { p.text(manage, "cardCount") == "Credit card count 1" })
        assertTrue(walk.until { p.text(card, "card_count") == "Credit card count 1" })
        assertEquals(listOf("5 •••• 4444"), cards().map { it.findViewById<TextView>(R.id.cardMaskedNumber).text.toString().trim() })
        assertEquals(listOf("521111******4444"), p.server.withState { s -> s.savedCards.values.single().map { it.get("masked_card").asString } })
        assertTrue(walk.tap(manage, "addNewCard", "Add new card"))
        val form = ((manage as FragmentActivity).supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_USE_ANOTHER_CARD") as DialogFragment).dialog!!.window!!.decorView
        for ((id, text) in listOf(R.id.credit_card_number to "4811111111111113", R.id.credit_card_expiry to "1230", R.id.credit_card_cvv to "123")) form.findViewById<EditText>(id).setText(text)
        assertFalse(form.findViewById<View>(R.id.btn_place_order).isEnabled)
        form.findViewById<EditText>(R.id.credit_card_number).setText("4811111111111114")
        form.findViewById<View>(R.id.btn_place_order).performClick()
        assertTrue(walk.heard(manage, "New card added"))
        assertTrue(walk.until { p.text(manage, "cardCount") == "Credit card count 2" })
        assertTrue(walk.until { p.text(card, "card_count") == "Credit card count 2" })
        assertEquals(listOf("521111******4444", "481111******1114"), p.server.withState { s -> s.savedCards.values.single().map { it.get("masked_card").asString } })
        for (left in 1 downTo 0) { assertTrue(walk.until { cards().size == left + 1 }); delete(); assertTrue(walk.until { p.server.withState { s -> s.savedCards.values.single().size } == left }) }
        assertTrue(walk.until { !walk.isShown(card, "card_count") && walk.isShown(card, "editableLayout") })
    }
}
