package com.belvarel.soco.jobs.checkout

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.start.StartPath
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import shopserver.RoutesCheckout

@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    /** Screens left open would go on hearing the app's events in the next test (an address screen would delete its address too). */
    @org.junit.After
    fun closeScreens() = walk.closeAll()

    /** The texts the screen shows. */
    private fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun visit(v: View) {
            if (!v.isShown) return
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
        }
        visit(activity.window.decorView)
        return out
    }

    /** Whether the screen shows [text], its lists scrolled to it row by row (a row below the fold is drawn once scrolled to). */
    private fun shows(activity: Activity, text: String): Boolean {
        fun now() = texts(activity).any { it.contains(text) }
        if (now()) return true
        for (list in walk.views(activity.window.decorView).filterIsInstance<RecyclerView>()) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            walk.drawn(list, i)
            if (now()) return true
        }
        return false
    }

    /** The user taps the first shown view with id [idName] (rows of a list share their ids). */
    private fun tapFirst(activity: Activity, idName: String) {
        val id = walk.app.resources.getIdentifier(idName, "id", walk.app.packageName)
        fun find(v: View): View? = if (!v.isShown) null else if (v.id == id) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(activity.window.decorView)!!.performClick()
        walk.look(1)
    }

    /** An order of [email] for [items] paid by [payment], moved on to [status]; its reference code. */
    private fun order(items: List<Pair<Int, Int>>, status: String, email: String = DEMO, payment: String = "bank_transfer"): String = p.server.withState { s ->
        val o = RoutesCheckout.newOrder(s, s.findLogin(email)!!.id, items, payment)
        if (status != "awaiting_payment") RoutesCheckout.setStatus(s, o, status)
        o.get("reference_code").asString
    }

    /** The signed-in user's orders: Home (the profile icon) -> their own page -> My orders. */
    private fun myOrders(): Activity {
        val screen = p.fromMyPage("myOrders", "My orders")
        assertEquals("MyOrderNewActivity", screen.javaClass.simpleName)
        return screen
    }

    /** My orders -> the order [ref]: its detail screen. */
    private fun detailOf(ref: String): Activity {
        val orders = myOrders()
        assertTrue(walk.until { shows(orders, ref) })
        tapFirst(orders, "parent_view")
        return walk.next() ?: error("the order opened no screen")
    }

    /** My orders lists the user's own orders; the search finds them by product name. */
    @Test
    fun myOrdersListsTheUsersOrdersAndTheSearchFindsThem() {
        val serum = order(listOf(1001 to 2), "delivered")
        val tint = order(listOf(1003 to 1), "awaiting_payment")
        val others = order(listOf(1005 to 1), "awaiting_payment", "lia.writer@shop.example")
        val orders = myOrders()
        assertTrue(walk.until { shows(orders, serum) && shows(orders, tint) })
        assertFalse(shows(orders, others))
        assertTrue(walk.tap(orders, "layoutSearch", "Search"))
        val search = walk.next() ?: error("the search bar opened no screen")
        (walk.find(search, "searchText") as EditText).setText("velvet")
        assertTrue(walk.until { shows(search, tint) })
        walk.print(search)
        assertFalse(shows(search, serum))
        (walk.find(search, "searchText") as EditText).setText("no such product")
        assertTrue(walk.until { walk.isShown(search, "myOrderSearchEmptyView") })
        assertFalse(shows(search, tint))
    }

    /** The order filter with only a start date picked stays open on Apply and asks for the end date. */
    @Test
    fun orderFilterWithOnlyAStartDateAsksForTheEndDate() {
        val orders = p.pushed("com.belvarel.soco.activity.MyShoppingActivity")
        assertTrue(walk.touch(orders, "floating_filter", "Filter"))
        val filter = walk.next() ?: error("the filter opened no screen")
        assertTrue(walk.touch(filter, "start_date_field", "Start date"))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(walk.touch(filter, "apply_filter", "Apply"))
        assertFalse(filter.isFinishing)
        assertEquals("Data belum diisi", (walk.find(filter, "end_date_field_layout") as TextInputLayout).error)
    }

    /**
     * In my orders a shipped order's package, confirmed received in its sheet, is delivered on the server and earns its points; a delivered order's
     * detail offers Reorder, which puts its products back in the bag and opens it.
     */
    @Test
    fun reorderPutsTheOrdersProductsBackInTheBag() {
        val shipped = order(listOf(1001 to 1), "shipped")
        val ref = order(listOf(1003 to 2), "delivered")
        val orders = myOrders()
        assertTrue(walk.until { shows(orders, ref) && shows(orders, shipped) })
        walk.views(orders.window.decorView).first { it is TextView && it.text.toString() == "Packaged received" }.performClick()
        walk.look(1)
        val sheet = (orders as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("package_received_pop_up")
        (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView.findViewById<View>(com.belvarel.soco.R.id.button_confirm).performClick()
        assertTrue(walk.until { p.server.withState { s -> s.orders.values.single { it.get("reference_code").asString == shipped }.get("status").asString } == "delivered" })
        // Hydra Serum earns 170 points (Rp 170.100): kept in the user's ledger, told in the pop-up
        assertTrue(walk.until { p.server.withState { s -> s.pointLedgers[s.findLogin(DEMO)!!.id].orEmpty().any { it.get("header").asString == "Order #$shipped" && it.get("points").asInt == 170 } } })
        assertTrue(walk.until { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.spannableTextView)?.text?.contains(" 170 ") == true })
        assertTrue(shows(orders, ref))
        generateSequence(walk.views(orders.window.decorView).first { it is TextView && it.text.toString().contains(ref) }) { it.parent as? View }
            .first { it.id == com.belvarel.soco.R.id.parent_view }.performClick()
        walk.look(1)
        val detail = walk.next() ?: error("the order opened no screen")
        assertEquals("OrderDetailActivity", detail.javaClass.simpleName)
        assertTrue(shows(detail, ref))
        assertEquals("Reorder", p.text(detail, "confirm_button_text"))
        assertTrue(walk.tap(detail, "confirm_button_layout", "Reorder"))
        assertTrue(walk.until { shadowOfApp() })
        assertEquals("MyBagActivity", walk.next()?.javaClass?.simpleName)
        val bag = p.server.withState { s -> s.carts[s.findLogin(DEMO)!!.id]!!.map { it.get("product_id").asInt to it.get("quantity").asInt } }
        assertEquals(listOf(1003 to 2), bag)
    }

    /** A bank-transfer order waiting for payment -> Confirm payment: a short account number is refused; with the transfer's picture uploaded the confirmation is kept, the order stays unpaid. */
    @Test
    fun confirmABankTransferFromTheOrder() {
        val ref = order(listOf(1004 to 1), "awaiting_payment")
        val detail = detailOf(ref)
        assertEquals("Confirm payment", p.text(detail, "confirm_button_text"))
        assertTrue(walk.tap(detail, "confirm_button_layout", "Confirm payment"))
        val form = walk.next() ?: error("no confirmation screen")
        assertEquals("PaymentConfirmActivity", form.javaClass.simpleName)
        for ((id, text) in listOf("bankName" to "BCA", "holderName" to "Demo Shopper", "bankNumber" to "1234")) (walk.find(form, id) as EditText).setText(text)
        assertEquals("Message minimum eight digit", (walk.find(form, "bankNumber") as EditText).error?.toString())
        assertFalse(walk.find(form, "confirm")!!.isEnabled)
        // the proof: Upload image, the gallery, which hands back a picture
        assertTrue(walk.touch(form, "uploadScreen", "Upload image"))
        assertTrue(walk.touch(form, "linear_select_gallery", "Gallery", org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView))
        val photo = java.io.File(walk.app.cacheDir, "proof.jpg").also { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(16, 9, 1), "jpg", it) }
        val uri = android.net.Uri.parse("content://gallery${photo.absolutePath}")
        org.robolectric.Shadows.shadowOf(walk.app.contentResolver).registerInputStream(uri, photo.inputStream())
        org.robolectric.Shadows.shadowOf(form).receiveResult(org.robolectric.Shadows.shadowOf(walk.app).nextStartedActivity, Activity.RESULT_OK, android.content.Intent().setData(uri))
        assertTrue(walk.until { !walk.find(form, "confirm")!!.isEnabled }) // the upload's answer: the number is still short
        (walk.find(form, "bankNumber") as EditText).setText("12345678")
        assertTrue(walk.until { walk.find(form, "confirm")!!.isEnabled })
        assertTrue(walk.touch(form, "confirm", "Confirm"))
        assertTrue(walk.until { shadowOfApp() })
        assertEquals("PaymentsThankYouScreen", walk.next()?.javaClass?.simpleName)
        val id = p.server.withState { s -> s.orders.values.single { it.get("reference_code").asString == ref }.let {
            assertEquals("12345678/awaiting_payment", it.getAsJsonObject("payment_confirmation").get("account_number").asString + "/" + it.get("status").asString)
            assertTrue(it.getAsJsonObject("payment_confirmation").get("image").isJsonPrimitive) // the uploaded picture's address
            it.get("_id").asString
        } }
        assertTrue(p.server.markOrderPaid(id))
    }

    /** A bank-transfer order waiting for payment -> How to pay: the sheet shows the order's number and the shop's account to pay to; its first Copy copies the account number. */
    @Test
    fun howToPayABankTransferShowsTheOrder() {
        val ref = order(listOf(1004 to 1), "awaiting_payment")
        val detail = detailOf(ref)
        assertTrue(walk.until { walk.isShown(detail, "how_to_pay") })
        assertTrue(walk.tap(detail, "how_to_pay", "How to pay"))
        val sheet = { (detail as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_HOW_TO_PAY") as androidx.fragment.app.DialogFragment? }
        assertTrue(walk.until { sheet()?.dialog?.findViewById<TextView>(R.id.orderNumberTextView)?.text?.toString() == ref })
        val dialog = sheet()!!.dialog!!
        assertEquals("5210099887", dialog.findViewById<TextView>(R.id.accountNumber).text.toString())
        assertEquals("a.n PT Shop App", dialog.findViewById<TextView>(R.id.transferAccount).text.toString())
        dialog.findViewById<View>(R.id.copyText).performClick()
        assertEquals("5210099887", walk.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    /** An Indomaret order waiting for payment -> How to pay: the sheet shows the order's payment code and its barcode. */
    @Test
    fun howToPayAtIndomaretShowsThePaymentCode() {
        val ref = order(listOf(1004 to 1), "awaiting_payment", payment = "indomaret")
        val code = p.server.withState { s -> RoutesCheckout(s).view(s.orders.values.single()).get("payment_code").asString }
        val detail = detailOf(ref)
        assertTrue(walk.until { walk.isShown(detail, "how_to_pay") })
        assertTrue(walk.tap(detail, "how_to_pay", "How to pay"))
        val sheet = { (detail as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_HOW_TO_PAY_INDOMART") as androidx.fragment.app.DialogFragment? }
        assertTrue(walk.until { sheet()?.dialog?.findViewById<TextView>(R.id.accountNumber)?.text?.toString() == code })
        assertEquals(View.VISIBLE, sheet()!!.dialog!!.findViewById<ImageView>(R.id.barCodeImage).visibility)
    }

    /** A store pick-up order ready to collect: its detail's self pick-up shows the order's code as text and as a QR image, the last day to collect it, and the store. */
    @Test
    fun pickUpQrOfAReadyOrder() {
        val (ref, store) = p.server.withState { s ->
            val store = s.data.stores.first { it.get("is_active")?.asBoolean == true }
            val o = RoutesCheckout.newOrder(s, s.findLogin(DEMO)!!.id, listOf(1002 to 1), "bank_transfer", store.get("_id").asString)
            RoutesCheckout.setStatus(s, o, "ready_to_pickup")
            o.get("reference_code").asString to store.get("name").asString
        }
        val detail = detailOf(ref)
        assertTrue(walk.tap(detail, "self_pickup_btn", "Self pick-up"))
        val qr = walk.next() ?: error("self pick-up opened no screen")
        assertEquals("ShowQRCodeActivity", qr.javaClass.simpleName)
        assertEquals(ref, p.text(qr, "codeTv"))
        assertTrue(p.text(qr, "dateTv")!!, Regex("Ambil pesanan \\d{2} \\S+ \\d{4}").matches(p.text(qr, "dateTv")!!))
        assertNotNull((walk.find(qr, "qrCodeImageview") as ImageView).drawable)
        assertTrue(shows(qr, store))
    }

    private fun shadowOfApp() = org.robolectric.Shadows.shadowOf(walk.app).peekNextStartedActivity() != null

    /** The Our store tab lists the open stores by city (the first city opened); the search keeps the matching city's stores, its "not found" going once a later search finds one; a store's row opens its page with its banner, new arrivals and best sellers. */
    @Test
    fun ourStoreTabListsTheOpenStores() {
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        assertTrue(walk.tap(home, "lin_our_store", "Our store"))
        walk.until { shows(home, "Shop Senayan City") }
        walk.print(home)
        assertTrue(shows(home, "Jakarta") && shows(home, "Shop Senayan City"))
        assertFalse(shows(home, "Surabaya"))
        (walk.find(home, "txt_store_search") as EditText).setText("medan")
        assertTrue(walk.until { shows(home, "tidak ditemukan") })
        (walk.find(home, "txt_store_search") as EditText).setText("bandung")
        assertTrue(walk.until { shows(home, "Shop Bandung") && !shows(home, "Shop Senayan City") })
        assertFalse(shows(home, "tidak ditemukan"))
        pick(home.window.decorView, "address_recycler", "Shop Bandung")
        val store = walk.next() ?: error("the store's row opened no screen")
        assertEquals("StorePageActivity", store.javaClass.simpleName)
        assertTrue(shows(store, "Shop Bandung"))
        assertTrue(walk.until { walk.isShown(store, "layout_banner_store") && shows(store, "New at Shop Bandung") && shows(store, "Best sellers at Shop Bandung") })
    }

    /** The demo user's saved addresses on the server: Office, then Home, the default. */
    private fun twoSavedAddresses() {
        p.server.withState { s ->
            val list = s.findLogin(DEMO)!!.profile.getAsJsonArray("address")
            for ((i, name) in listOf("Office", "Home").withIndex()) list.add(com.google.gson.JsonObject().apply {
                addProperty("_id", "ad-$i"); addProperty("id", "ad-$i"); addProperty("name", name); addProperty("is_default", name == "Home")
                addProperty("contact_person", "Demo Shopper"); addProperty("phone", "081234567890"); addProperty("street1", "Jl. $name 1")
                add("country", com.google.gson.JsonObject().apply { addProperty("name", "Indonesia") })
            })
        }
    }

    /** The signed-in user's shipping addresses, reached from the shop tab's settings. */
    private fun shippingAddresses(): Activity {
        val shell = p.signedIn()
        assertTrue(walk.tap(shell, "shopping_menu", "Shop"))
        tapFirst(shell, "imgSettingIcon")
        val settings = walk.next() ?: error("settings opened no screen")
        assertTrue(walk.tap(settings, "shippingAddress", "Shipping address"))
        return walk.next() ?: error("no address screen")
    }

    /** The user taps the row of list [idName] inside [root] that shows [text] (the row the list's adapter makes for it). */
    private fun pick(root: View, idName: String, text: String) {
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(walk.app.resources.getIdentifier(idName, "id", walk.app.packageName))
        fun holds(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { holds(v.getChildAt(it)) })
        var row: View? = null
        assertTrue(walk.until {
            val adapter = list.adapter!!
            row = (0 until adapter.itemCount).map { i -> adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView }
                .firstOrNull { holds(it) }
            row != null
        })
        row!!.performClick()
        walk.look(1)
    }

    /** Settings -> shipping addresses -> add: the form, its region picker and save keep the address on the server; its edit keeps the change. */
    @Test
    fun addAnAddressFromSettings() {
        val addresses = shippingAddresses()
        tapFirst(addresses, "btnAddNewAddress")
        val form = walk.next() ?: error("no address form")
        assertEquals("AddressActivity", form.javaClass.simpleName)
        for ((id, text) in listOf("address_alias" to "Home", "ad_full_name" to "Demo Shopper", "ad_mobile_phone" to "081234567890",
            "full_address" to "Jl. Senopati 10", "postal_code" to "12190")) (walk.find(form, id) as EditText).setText(text)
        assertFalse(walk.find(form, "add_address")!!.isEnabled)
        assertTrue(walk.touch(form, "spinner_province", "Region"))
        val sheet = (form as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "BottomSheetAddressSpinner" }
            .let { (it as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        for ((list, name) in listOf("rv_country" to "Label country indonesia", "rv_province" to "DKI Jakarta", "rv_city" to "Jakarta Selatan", "rv_district" to "Kebayoran Baru")) {
            pick(sheet, list, name)
        }
        assertTrue(walk.find(form, "add_address")!!.isEnabled)
        assertTrue(walk.tap(form, "add_address", "Save"))
        val saved = p.server.withState { s -> s.findLogin(DEMO)!!.profile.getAsJsonArray("address").map { it.asJsonObject } }
        assertEquals(listOf("Home/Kebayoran Baru/Jakarta Selatan/DKI Jakarta/true"), saved.map {
            listOf(it.get("name").asString, it.getAsJsonObject("district").get("name").asString, it.getAsJsonObject("city").get("name").asString,
                it.getAsJsonObject("province").get("name").asString, it.get("is_default").asString).joinToString("/")
        })
        assertTrue(walk.until { shows(addresses, "Jl. Senopati 10") })
        tapFirst(addresses, "tv_edit_shipping")
        val edit = walk.next() ?: error("edit opened no form")
        (walk.find(edit, "full_address") as EditText).setText("Jl. Senopati 12")
        assertTrue(walk.tap(edit, "add_address", "Save"))
        assertTrue(walk.until { p.server.withState { s -> s.findLogin(DEMO)!!.profile.getAsJsonArray("address").single().asJsonObject.let {
            it.get("street1").asString + "/" + it.getAsJsonObject("district").get("name").asString
        } } == "Jl. Senopati 12/Kebayoran Baru" })
    }

    /** The address form's "Tambah lokasi" opens the map pin screen with its search and save controls. */
    @Test
    fun addLocationOpensTheMapPinScreen() {
        tapFirst(shippingAddresses(), "btnAddNewAddress")
        val form = walk.next() ?: error("no address form")
        assertTrue(walk.tap(form, "spinner_province", "Region"))
        val sheet = (form as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it.javaClass.simpleName == "BottomSheetAddressSpinner" }
            .let { (it as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        for ((list, name) in listOf("rv_country" to "Label country indonesia", "rv_province" to "DKI Jakarta", "rv_city" to "Jakarta Selatan", "rv_district" to "Kebayoran Baru")) {
            pick(sheet, list, name)
        }
        assertTrue(walk.tap(form, "tvTambahLokasi", "Tambah lokasi"))
        val map = walk.next() ?: error("no map pin screen")
        assertEquals("GrabMapsActivity", map.javaClass.simpleName)
        assertTrue(walk.isShown(map, "searchLayout") && walk.isShown(map, "buttonSavePintPoint"))
    }

    /** Of two saved addresses, the other one's Delete: Cancel in its sheet keeps both; confirmed in its sheet, the list keeps one row, the server one address. */
    @Test
    fun deleteOneOfTwoAddresses() {
        twoSavedAddresses()
        val addresses = shippingAddresses()
        val rows = { (walk.find(addresses, "list") as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount }
        assertTrue(walk.until { rows() == 2 && shows(addresses, "Jl. Office 1") })
        val fragments = (addresses as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val sheet = { (fragments.findFragmentByTag("bottom_sheet_delete_address") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView }
        tapFirst(addresses, "tv_delete_shipping")
        assertTrue(walk.touch(addresses, "cancel", "Cancel", sheet()))
        assertTrue(walk.until { fragments.findFragmentByTag("bottom_sheet_delete_address") == null && rows() == 2 })
        tapFirst(addresses, "tv_delete_shipping")
        assertTrue(walk.touch(addresses, "delete", "Delete", sheet()))
        assertTrue(walk.until { p.server.withState { s -> s.findLogin(DEMO)!!.profile.getAsJsonArray("address").map { it.asJsonObject.get("name").asString } } == listOf("Home") })
        assertTrue(walk.until { rows() == 1 && !shows(addresses, "Jl. Office 1") })
    }

    /** A shipped order's "Packaged received", confirmed in its sheet: my orders reloads, the row says Delivered and no longer offers the button. */
    @Test
    fun packageReceivedChangesTheRowsStatus() {
        val shipped = order(listOf(1001 to 1), "shipped")
        val orders = myOrders()
        assertTrue(walk.until { shows(orders, shipped) && shows(orders, orders.getString(R.string.shipped)) })
        walk.views(orders.window.decorView).first { it is TextView && it.text.toString() == "Packaged received" }.performClick()
        walk.look(1)
        val sheet = (orders as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("package_received_pop_up")
        (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView.findViewById<View>(R.id.button_confirm).performClick()
        assertTrue(walk.until { shows(orders, "Delivered") && !shows(orders, "Shipped") && !shows(orders, "Packaged received") })
    }

    /** With a store pick-up order in the pager on top, pulling my orders down reloads them; the order is listed again. */
    @Test
    fun pullToRefreshWithAPickUpOrderListed() {
        val ref = p.server.withState { s ->
            val store = s.data.stores.first { it.get("is_active")?.asBoolean == true }
            val o = RoutesCheckout.newOrder(s, s.findLogin(DEMO)!!.id, listOf(1002 to 1), "bank_transfer", store.get("_id").asString)
            RoutesCheckout.setStatus(s, o, "ready_to_pickup")
            o.get("reference_code").asString
        }
        val orders = myOrders()
        assertTrue(walk.until { walk.isShown(orders, "pickUpStoreConstraintLayout") && shows(orders, ref) })
        val swipe = walk.find(orders, "swipeRefresh")!!
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(walk.isShown(orders, "errorView")) // reloading
        assertTrue(walk.until { !walk.isShown(orders, "errorView") && walk.isShown(orders, "pickUpStoreConstraintLayout") && shows(orders, ref) })
    }

    /** In Vietnam an order waiting for its MoMo payment offers Cancel order; the user picks a reason and confirms: the server keeps it cancelled with that reason. */
    @Test
    fun cancelAVietnamOrderWithAReason() {
        val (id, ref) = p.server.withState { s ->
            RoutesCheckout.newOrder(s, s.findLogin(DEMO)!!.id, listOf(1003 to 1), "momo").let { it.get("_id").asString to it.get("reference_code").asString }
        }
        val orders = myOrders()
        BaseApplication.prefHelper.saveCountry(1) // the user lives in Vietnam, where an order's detail offers its cancelling
        assertTrue(walk.until { shows(orders, ref) })
        tapFirst(orders, "parent_view")
        val detail = walk.next() ?: error("the order opened no screen")
        val label = detail.getString(R.string.cancel_oder)
        assertTrue(walk.until { p.text(detail, "how_to_pay") == label })
        assertTrue(walk.tap(detail, "how_to_pay", label))
        val cancel = walk.next() ?: error("cancel opened no screen")
        assertEquals("CancelOrderActivity", cancel.javaClass.simpleName)
        val list = walk.views(walk.find(cancel, "cancelorderRecyclerView")!!).first { it is androidx.recyclerview.widget.RecyclerView } as androidx.recyclerview.widget.RecyclerView
        val reason = { walk.rows(list).firstOrNull { (it as RadioButton).text.toString() == "I changed my mind" } }
        assertTrue(walk.until { reason() != null })
        reason()!!.performClick()
        assertTrue(walk.tap(cancel, "confirmButtonLayout", "Confirm"))
        assertTrue(walk.until { p.server.withState { s -> s.orders[id]!!.let { it.get("status").asString + "/" + it.get("cancellation_reason")?.asString } } == "cancelled/I changed my mind" })
    }

    /** Cancel order opened for an order without its reference code: confirming a reason sends nothing, and no loader is left over the screen. */
    @Test
    fun cancellingAnOrderWithoutItsReferenceLeavesNoLoader() {
        com.belvarel.soco.ui.myshopping.activity.CancelOrderActivity.start(p.signedIn(), """{"_id":"o-1"}""")
        val cancel = walk.next() ?: error("cancel opened no screen")
        val list = walk.views(walk.find(cancel, "cancelorderRecyclerView")!!).first { it is RecyclerView } as RecyclerView
        val reason = { walk.rows(list).firstOrNull { (it as RadioButton).text.toString() == "I changed my mind" } }
        assertTrue(walk.until { reason() != null })
        reason()!!.performClick()
        assertTrue(walk.tap(cancel, "confirmButtonLayout", "Confirm"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Of two saved addresses, the other one is gone from the server when the user sets it as default: the failure shows and the loading goes. */
    @Test
    fun failedSetAsDefaultHidesTheLoading() {
        twoSavedAddresses()
        val addresses = shippingAddresses()
        assertTrue(walk.until { shows(addresses, "Jl. Office 1") && !walk.isShown(addresses, "errorView") })
        p.server.withState { s -> s.findLogin(DEMO)!!.profile.getAsJsonArray("address").remove(0) }
        val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
        tapFirst(addresses, "tv_setAsPrimary")
        assertTrue(walk.until { org.robolectric.shadows.ShadowToast.shownToastCount() > toasts }) // the server's refusal
        assertTrue(walk.until { !walk.isShown(addresses, "errorView") })
    }

    /** A screen opening the in-app browser for its result without naming a request code asks with one it is answered to (a negative code asks for none). */
    @Test
    fun inAppBrowserOpenedForAResultWithTheDefaultCodeAnswers() {
        val screen = myOrders()
        InAppBrowserActivity.startResult(screen, "https://www.shop.example/shopping/refund/1", "Shop App")
        assertTrue(org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivityForResult().requestCode >= 0)
    }

    private companion object {
        const val DEMO = "demo@shop.example"
    }
}
