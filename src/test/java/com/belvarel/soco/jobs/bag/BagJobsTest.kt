package com.belvarel.soco.jobs.bag

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.view.NumberPicker
import com.belvarel.soco.ui.collections.EditCollectionBottomSheetFragment
import com.belvarel.soco.ui.vouchers_points.VoucherTypeBottomSheet
import com.belvarel.soco.jobs.points.PointsWalk
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopState
import java.util.Date
import io.branch.referral.Branch
import shopserver.RoutesBranch
import shopserver.ShopServer

/**
 * Product detail, add to bag / notify when back, shopping bag, voucher and points on
 * the bag, wishlist, collections: the demo account signs in, opens the shop tab and taps a
 * product (Oat Body Lotion, stock 40, sold at Rp 59.400 in the running flash sale), the toolbar's heart or, from Home, the wishlist card of their own page, then goes on
 * through the app's own screens.
 */
@RunWith(RobolectricTestRunner::class)
class BagJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk

    private fun shows(a: Activity, text: String) = walk.views(a.window.decorView).any { it is TextView && it.text.toString().trim() == text }

    private fun text(a: Activity, id: String) = walk.labelOf(a, id)

    /** Signed in (the home shell [home]), shop tab, the product card showing the lotion tapped: its detail page, loaded. */
    private fun productPage(home: Activity = p.signedIn()): Activity {
        walk.tap(home, "shopping_menu", "Shop")
        val name = "Oat Body Lotion 250ml"
        walk.until { shows(home, name) }
        val card = walk.views(home.window.decorView).filter { it is TextView && it.text.toString().trim() == name }.firstNotNullOfOrNull {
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

    /**
     * The app's process starts afresh, as on a device: Branch's singleton, a static that the test sandbox keeps from an
     * earlier test's app (its activity callbacks on that app), goes, and the app starts Branch as its onCreate does. As on
     * a device the app holds its INTERNET permission.
     */
    private fun freshBranch() {
        shadowOf(walk.app).grantPermissions(android.Manifest.permission.INTERNET)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        ShopServer.start() // points the new Branch at the stand-in's link service again
        BaseApplication::class.java.getDeclaredMethod("initializeBranch").apply { isAccessible = true }.invoke(walk.app)
    }

    /** Meanwhile the user wished [ids] (the product page's heart is tested in the first test). */
    private fun wish(vararg ids: Int) = p.server.withState { s ->
        s.wishlists[demoId()] = ids.map { id ->
            JsonObject().apply { addProperty("product_id", "$id"); addProperty("product_combination_id", "$id-1"); addProperty("created_at", s.now()) }
        }.toMutableList()
    }

    /** The shop tab's heart in the toolbar: the wishlist and collections screen. */
    private fun wishlists(home: Activity): Activity {
        walk.tap(home, "shopping_menu", "Shop")
        val heart = { walk.views(home.window.decorView).firstOrNull { it.id == R.id.imgFavIcon } }
        assertTrue(walk.until { heart() != null })
        heart()!!.performClick()
        val lists = walk.next() ?: error("the heart opened no screen")
        assertEquals("WishListCollectionActivity", lists.javaClass.simpleName)
        return lists
    }

    /** The page shows the tapped product; a touch on Add to bag puts one in the user's cart; the heart wishlists it and a second tap takes it off; the chat button opens its sheet. */
    @Test
    fun productPageShowsTheProductAddsItToTheBagAndWishlistsIt() {
        val pdp = productPage()
        assertEquals("Oat Body Lotion 250ml", text(pdp, "name_product"))
        assertEquals("Nordic Dew", text(pdp, "brand_name_product"))
        // the voucher sheet: its rows bind, and a tapped row lays out
        assertTrue(walk.until { walk.isShown(pdp, "specialPromoLayout") })
        walk.tap(pdp, "specialPromoLayout", "Vouchers")
        val sheet = (pdp as FragmentActivity).supportFragmentManager.findFragmentByTag("VNPromoList") as DialogFragment
        val vouchers = sheet.dialog!!.findViewById<RecyclerView>(R.id.vnPromoList)
        walk.rows(vouchers).first().findViewById<View>(R.id.parentLayout).performClick()
        vouchers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        vouchers.layout(0, 0, vouchers.measuredWidth, vouchers.measuredHeight)
        sheet.dismiss()

        assertTrue(walk.touch(pdp, "buyNow", "Add to bag"))
        assertTrue(walk.until { cart().isNotEmpty() })
        assertEquals(listOf(1005 to 1), cart().map { it.get("product_id").asInt to it.get("quantity").asInt })

        val wished = { p.server.withState { s -> s.wishlists[demoId()].orEmpty().map { it.get("product_combination_id").asString } } }
        walk.tap(pdp, "fab", "Wishlist")
        assertTrue(walk.until { wished() == listOf("1005-1") })
        walk.print(pdp)
        walk.tap(pdp, "fab", "Wishlist")
        assertTrue(walk.until { wished().isEmpty() })
        // the chat button opens the chat type sheet
        assertTrue(walk.tap(pdp, "layout_chat", "Chat"))
        assertTrue(pdp.supportFragmentManager.findFragmentByTag("CHAT_TYPE_PDP")?.isAdded == true)
    }

    /** In Vietnam the product page opens; a sold-out product shows Notify me where an in-stock one shows Add to bag and its best-deal price. */
    @Test
    fun vietnamesePageShowsNotifyForASoldOutProductAndAddToBagOtherwise() {
        val home = p.signedIn("vientam")
        p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 0) }
        try {
            val soldOut = productPage(home)
            assertTrue(walk.until { walk.isShown(soldOut, "notifymeButton") && !walk.isShown(soldOut, "buyNow") })
            assertEquals("Notify me", text(soldOut, "notifymeButton"))
            soldOut.finish()
        } finally {
            p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 40) }
        }
        val inStock = productPage(home)
        assertTrue(walk.until { walk.isShown(inStock, "buyNow") && !walk.isShown(inStock, "notifymeButton") })
        assertEquals("Add to bag", text(inStock, "buyNow"))
        // the best deal: Rp84.150 less the Welcome 50K voucher, the most the product's vouchers in force take off
        assertTrue(walk.until { walk.isShown(inStock, "priceProductPromoLay") })
        assertEquals("Rp 34.150", text(inStock, "priceProductPromoText"))
    }

    /**
     * The product page's menu, Share, Copy link: the clipboard holds the short link Branch gets for the
     * product from its link service (the stand-in's), which keeps the product's data under it. Branch's
     * tracking is as the app leaves it.
     */
    @Test
    fun copyLinkPutsTheProductsLinkOnTheClipboard() {
        freshBranch()
        val pdp = productPage()
        assertTrue(walk.touch(pdp, "menu_three_dots", "Menu"))
        assertTrue(walk.touch(pdp, "linear_share_menu_timeline", "Share", within = shadowOf(walk.app).latestPopupWindow.contentView))
        val sheet = { (pdp as FragmentActivity).supportFragmentManager.findFragmentByTag("BOTTOM_SHEET_SHARE_REVIEW")?.view }
        assertTrue(walk.until { sheet()?.isShown == true })
        sheet()!!.findViewById<View>(R.id.share_copy_link).performClick()
        val clip = { walk.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString() }
        assertTrue(walk.until { clip()?.contains(RoutesBranch.LINK_BASE) == true })
        val link = clip()!!.substring(clip()!!.indexOf(RoutesBranch.LINK_BASE)).substringBefore(" ")
        assertEquals("1005", p.server.withState { s -> s.links[link]?.getAsJsonObject("data")?.get("product_id")?.asString })
    }

    /** On a sold-out product the user asks to be told when it is back: the server keeps the alert for the user's email. */
    @Test
    fun soldOutProductTakesABackInStockAlert() {
        p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 0) }
        try {
            val pdp = productPage()
            walk.tap(pdp, "notifymeButton", "Notify me")
            val alerts = { p.server.withState { s -> s.stockAlerts.map { it.get("combination_id").asString to it.get("email").asString } } }
            assertTrue(walk.until { alerts().isNotEmpty() })
            assertEquals(listOf("1005-1" to "demo@shop.example"), alerts())
            val sheet = { ((pdp as FragmentActivity).supportFragmentManager.findFragmentByTag("product") as? DialogFragment)?.dialog?.window?.decorView }
            assertTrue(walk.until { sheet()?.let { s -> walk.views(s).any { it is TextView && it.text.startsWith("Thank you") && it.width > 0 && it.height > 0 } } == true })
            walk.print(pdp)
        } finally {
            p.server.withState { s -> s.data.product(1005)!!.addProperty("stock", 40) }
        }
    }

    /**
     * In the bag the plus step raises the quantity on the server and the screen; unticking the
     * row unselects it, ticking selects it again; delete selected takes it out once the undo time is up.
     */
    @Test
    fun bagChangesQuantityAndSelection() {
        val bag = bag()
        assertEquals("Rp 59.400", text(bag, "cartTotal")) // the flash sale's price (99.000 less 40%), as the product page shows it
        walk.tap(bag, "img_plus_picker", "+")
        assertTrue(walk.until { cart()[0].get("quantity").asInt == 2 })
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 118.800" })
        assertEquals("2", text(bag, "numberPickerText"))
        walk.tap(bag, "productSelection", "Select")
        assertTrue(walk.until { !cart()[0].get("is_selected").asBoolean })
        walk.tap(bag, "productSelection", "Select")
        assertTrue(walk.until { cart()[0].get("is_selected").asBoolean })
        assertTrue(walk.tap(bag, "deleteSelectedBtn", "Delete selected"))
        assertTrue(walk.until { cart().isEmpty() })
        walk.print(bag)
    }

    /** A step beyond the stock is refused with the server's message; the quantity stays. */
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

    /**
     * Meanwhile a Hydra Serum went into the bag bought with 40 points (Beauty Xchange): the bag's total is those points,
     * no money. Adding the lotion shows the Beauty Xchange attention dialog; confirmed, the lotion takes the serum's place.
     */
    @Test
    fun regularProductAfterAPointsItemAsksFirst() {
        val pdp = productPage()
        p.server.withState { s ->
            s.carts[demoId()] = mutableListOf(JsonObject().apply {
                addProperty("product_id", 1001); addProperty("product_combination_id", "1001-1"); addProperty("quantity", 1)
                addProperty("is_selected", true); addProperty("buy_option", "point"); addProperty("redcarpet_id", "rcp-1")
            })
        }
        walk.tap(pdp, "frameMyBag", "Bag")
        val bag = walk.next() ?: error("the bag icon opened no screen")
        assertTrue(walk.until { shows(bag, "Hydra Serum 30ml") && text(bag, "cartTotal") != null })
        assertEquals("40", text(bag, "cartTotal")!!.trim())
        bag.finish()
        walk.tap(pdp, "addToBag", "Add to bag")
        val confirm = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.button_confirm) }
        assertTrue(walk.until { confirm() != null })
        assertEquals(listOf(1001), cart().map { it.get("product_id").asInt })
        confirm()!!.performClick()
        assertTrue(walk.until { cart().map { it.get("product_id").asInt } == listOf(1005) })
    }

    /**
     * Meanwhile a Hydra Serum (Lumiere Lab, Rp 170.100) joined the lotion: the bag's GLOWGIFT gift row offers Pick;
     * picked, the Velvet Lip Tint is in the bag free, the total stays and the row reads Picked.
     */
    @Test
    fun pickedGiftGoesInTheBagFree() {
        val bag = bag { p.server.withState { s -> s.carts[demoId()]!!.add(s.carts[demoId()]!![0].deepCopy().apply {
            addProperty("product_id", 1001); addProperty("product_combination_id", "1001-1") }) } }
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 229.500" })
        val button = { bag.findViewById<RecyclerView>(R.id.gwp_recycler).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.text_btn) }
        assertTrue(walk.until { button()?.text?.toString() == bag.getString(R.string.pick) && button()!!.isEnabled })
        button()!!.performClick()
        assertTrue(walk.until { cart().any { it.get("product_id").asInt == 1003 && it.get("is_applied_free_product")?.asBoolean == true } })
        // The bag's list shows about one row on the test display: the free row is scrolled into view to be read.
        val rows = bag.findViewById<RecyclerView>(R.id.cartRecyclerView)
        fun freeRowShown() = (0 until (rows.adapter?.itemCount ?: 0)).any { i ->
            walk.drawn(rows, i)?.let { r -> walk.views(r).any { it is TextView && it.text.toString().trim() == bag.getString(R.string.normal_free) } } == true
        }
        assertTrue(walk.until { button()?.text?.toString() == bag.getString(R.string.picked) && freeRowShown() })
        assertEquals("Rp 229.500", text(bag, "cartTotal"))
    }

    /** From the bag's voucher row the user types a code: an unknown one is refused, WELCOME50 takes Rp 50.000 off the bag. */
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
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 9.400" })
    }

    /** The code sheet as the system rebuilds it after a rotation (no fields handed over) still sends the code. */
    @Test
    fun voucherCodeSheetRebuiltAfterRotationStillRedeems() {
        val promo = bag().let { walk.tap(it, "redeem_layout", "Vouchers and points"); walk.next() as FragmentActivity }
        VoucherTypeBottomSheet().show(promo.supportFragmentManager, "voucher_type")
        walk.look(2)
        val sheet = promo.supportFragmentManager.findFragmentByTag("voucher_type")!!.requireView()
        sheet.findViewById<EditText>(R.id.enterVoucherCodeEditText).setText("WELCOME50")
        sheet.findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(walk.until { p.server.withState { s -> s.cartExtras[demoId()]?.get("voucher_code")?.asString } == "WELCOME50" })
    }

    /** The bag's vouchers list WELCOME50; its "view details" opens the voucher's sheet with its name and code. */
    @Test
    fun voucherDetailsShowTheVoucher() {
        val bag = bag()
        walk.tap(bag, "redeem_layout", "Vouchers and points")
        val promo = walk.next() ?: error("the voucher row opened no screen")
        val rows = promo.findViewById<RecyclerView>(R.id.voucherRecylerView)
        val row = { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r -> walk.views(r).any { it is TextView && it.text.toString() == "Welcome 50K" } } }
        assertTrue(walk.until { row() != null })
        row()!!.findViewById<View>(R.id.detailDesc).performClick()
        val sheet = { (promo as FragmentActivity).supportFragmentManager.findFragmentByTag("Bottom voucher sheet Dialog Fragment")?.view }
        assertTrue(walk.until { sheet()?.findViewById<TextView>(R.id.promoText)?.text?.toString() == "WELCOME50" })
        assertEquals("Welcome 50K", sheet()!!.findViewById<TextView>(R.id.voucherName).text.toString())
    }

    /**
     * The wishlist card of the user's own page opens the wishlist, its tile all wished products: add to bag moves
     * the lotion into the bag and off the wishlist; the serum, touched in select mode and removed, leaves it too; the lip tint stays.
     */
    @Test
    fun wishlistMovesOneToTheBagAndRemovesTheOther() {
        wish(1001, 1003, 1005)
        val wished = { p.server.withState { s -> s.wishlists[demoId()].orEmpty().map { it.get("product_combination_id").asString } } }
        val lists = p.fromMyPage("mywishLay", "Wishlist")
        assertEquals("WishListCollectionActivity", lists.javaClass.simpleName)
        val tiles = lists.findViewById<RecyclerView>(R.id.recycler_wishlist)
        assertTrue(walk.until { tiles.findViewHolderForAdapterPosition(1) != null })
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val all = walk.next() ?: error("the wishlist tile opened no screen")
        assertEquals("WishListActivity", all.javaClass.simpleName)
        assertTrue(walk.until { shows(all, "Oat Body Lotion 250ml") && shows(all, "Velvet Lip Tint") })
        val rows = all.findViewById<RecyclerView>(R.id.recycler_wishlist)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> walk.views(r).any { it is TextView && it.text.toString().trim() == name } }

        row("Oat Body Lotion 250ml").findViewById<View>(R.id.productActionBtn).performClick()
        assertTrue(walk.until { cart().map { it.get("product_id").asInt } == listOf(1005) })
        assertTrue(walk.until { wished() == listOf("1001-1", "1003-1") && !shows(all, "Oat Body Lotion 250ml") })

        // Select, then a touch on the serum's tile (again should the list still be reloading after the move).
        assertTrue(walk.until {
            walk.isShown(all, "btmRemoveLayout") ||
                ((walk.tap(all, "select_product_text", "Select") || walk.touch(all, "productGridLayout", "Hydra Serum 30ml", row("Hydra Serum 30ml"))) && false)
        })
        walk.tap(all, "btmRemove", "Remove")
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Remove 1 product from your wishlist?", dialog.findViewById<TextView>(R.id.desc_dialog).text.toString())
        dialog.findViewById<View>(R.id.txt_remove).performClick()
        assertTrue(walk.until { wished() == listOf("1003-1") })
        walk.print(all)
    }

    /** In select mode, "Select all", then each tile touched off again: a second "Select all" selects them all again. */
    @Test
    fun wishlistSelectsAllAgainAfterEachTileWasTouchedOff() {
        wish(1001, 1003)
        val lists = p.fromMyPage("mywishLay", "Wishlist")
        val tiles = lists.findViewById<RecyclerView>(R.id.recycler_wishlist)
        assertTrue(walk.until { tiles.findViewHolderForAdapterPosition(1) != null })
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val all = walk.next() ?: error("the wishlist tile opened no screen")
        val names = listOf("Hydra Serum 30ml", "Velvet Lip Tint")
        assertTrue(walk.until { names.all { shows(all, it) } })
        val rows = all.findViewById<RecyclerView>(R.id.recycler_wishlist)
        fun row(name: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.first { r -> walk.views(r).any { it is TextView && it.text.toString().trim() == name } }
        assertTrue(walk.tap(all, "select_product_text", "Select"))
        assertTrue(walk.tap(all, "select_all_product_text", "Select all"))
        assertTrue(walk.isShown(all, "btmRemoveLayout"))
        names.forEach { assertTrue(walk.touch(all, "productGridLayout", it, row(it))) }
        assertFalse(walk.isShown(all, "btmRemoveLayout"))
        assertTrue(walk.tap(all, "select_all_product_text", "Select all"))
        assertEquals("Deselect all", text(all, "select_all_product_text"))
        assertTrue(walk.isShown(all, "btmRemoveLayout"))
    }

    /**
     * An account 60 days old with its phone verified opens the bag's points: the sheet offers
     * what its 175 points and the bag allow (100 points); redeemed, they take Rp 10.000 off the bag.
     */
    @Test
    fun pointsComeOffTheBag() {
        p.server.withState { s ->
            s.users.values.first { it.profile.get("email").asString == "demo@shop.example" }
                .profile.addProperty("created_at", ShopState.iso(Date(System.currentTimeMillis() - 60L * 24 * 3600 * 1000)))
        }
        val bag = bag()
        // Meanwhile the phone was verified by OTP.
        BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true)
        walk.tap(bag, "redeem_layout", "Vouchers and points")
        val promo = walk.next() ?: error("the voucher row opened no screen")
        assertTrue(walk.until { text(promo, "availableSocoPoints").orEmpty().contains("175") })
        walk.tap(promo, "selectNominalTextView", "Select points")
        val sheet = { (promo as FragmentActivity).supportFragmentManager.findFragmentByTag("redeem-bottom") as DialogFragment? }
        assertTrue(walk.until { sheet() != null })
        val picker = sheet()!!.requireDialog().findViewById<NumberPicker>(R.id.numberPickerSp)
        assertTrue(walk.until { picker.maxValue == 2 })
        assertEquals(listOf("0", "100"), picker.displayedValues?.toList())
        picker.value = 2
        sheet()!!.requireDialog().findViewById<View>(R.id.btnRedeem).performClick()
        assertTrue(walk.until { p.server.withState { s -> s.cartExtras[demoId()]?.get("points")?.asInt } == 100 })
        assertTrue(walk.until { walk.isShown(promo, "spannableAddedRedeemPoint") })
        walk.print(promo)
        walk.tap(promo, "btnApply", "Apply")
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 49.400" })
    }

    /**
     * The bag's bank promos: BCA's 10% needs Rp 200.000, so on one lotion its row says what is
     * missing and can't be picked (Apply only closes the screen); with four lotions in the bag it is
     * picked and Apply takes Rp 23.760 off the bag.
     */
    @Test
    fun bankPromoComesOffTheBag() {
        val bag = bag()
        fun promo(): Pair<Activity, View> {
            walk.tap(bag, "redeem_layout", "Vouchers and points")
            val promo = walk.next() ?: error("the voucher row opened no screen")
            val rows = promo.findViewById<RecyclerView>(R.id.payPromoRecylerView)
            assertTrue(walk.until { rows.findViewHolderForAdapterPosition(0) != null })
            return promo to rows.findViewHolderForAdapterPosition(0)!!.itemView
        }
        val (short, shortRow) = promo()
        assertEquals("Add Rp140.600 more to use this promo", shortRow.findViewById<TextView>(R.id.tv_error_text).text.toString())
        shortRow.performClick()
        // Meanwhile three more lotions went into the bag from another device; Apply closes the screen and the bag reloads.
        p.server.withState { s -> s.carts[demoId()]!![0].addProperty("quantity", 4) }
        walk.tap(short, "btnApply", "Apply")
        assertTrue(walk.until { short.isFinishing && text(bag, "cartTotal") == "Rp 237.600" })
        assertEquals(null, p.server.withState { s -> s.cartExtras[demoId()]?.get("bank_promotion") })
        val (promo, row) = promo()
        assertEquals("Bank BCA 10% off", row.findViewById<TextView>(R.id.promoName).text.toString())
        row.performClick()
        walk.tap(promo, "btnApply", "Apply")
        assertTrue(walk.until { p.server.withState { s -> s.cartExtras[demoId()]?.get("bank_promotion")?.asString } == "bn-6" })
        assertTrue(walk.until { text(bag, "cartTotal") == "Rp 213.840" })
    }

    /** The news feed's + menu makes a collection (not from the wishlist): named, three products picked, created; the "created" dialog asks to publish it. */
    @Test
    fun collectionIsCreatedFromTheNewsFeed() {
        val home = p.signedIn()
        assertTrue(walk.tap(home, "lin_newsfeed", "Newsfeed"))
        val feed = { (home as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "NewsFeedFragment" }?.view }
        assertTrue(walk.until { feed()?.isShown == true })
        // The + button opens the feed's menu (a tap while it is open closes it).
        val menu = feed()!!.findViewById<View>(R.id.collection_view_newsfeed)
        assertTrue(walk.until { menu.isShown || (feed()!!.findViewById<View>(R.id.fab_image).performClick() && false) })
        menu.findViewById<View>(R.id.collectionImageLayout).performClick()
        val create = { (home as FragmentActivity).supportFragmentManager.findFragmentByTag("CreateCollectionBottomSheetFragment")?.view }
        assertTrue(walk.until { create() != null })
        val sheet = create()!!
        sheet.findViewById<EditText>(R.id.edit_collection_name).setText("Glow kit")
        sheet.findViewById<EditText>(R.id.edit_description).setText("What I use every day")
        sheet.findViewById<View>(R.id.button_next).performClick()
        val found = sheet.findViewById<RecyclerView>(R.id.recycler_search)
        assertTrue(walk.until { (found.adapter?.itemCount ?: 0) >= 3 })
        for (i in 0 until 3) walk.drawn(found, i)!!.findViewById<CompoundButton>(R.id.productSelection).isChecked = true
        sheet.findViewById<View>(R.id.button_create).performClick()
        assertTrue(walk.until { p.server.withState { s -> s.collections.values.map { it.get("title").asString } } == listOf("Glow kit") })
        val desc = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txt_description)?.text?.toString() }
        assertTrue(walk.until { desc() == home.getString(R.string.collection_publish_desc) })
    }

    /**
     * The wishlist screen's new-collection tile: a name under 4 letters keeps Next off, fewer
     * than 3 products keep Create off; named and with three recommended products the collection is
     * made on the server (private, as the wishlist screen makes them). It then shows on the screen, and
     * its menu makes it public, renames it and shares it (up to the share sheet that the app starts
     * with the link Branch hands back).
     */
    @Test
    fun collectionIsCreatedFromTheWishlistScreen() {
        freshBranch()
        val home = p.signedIn()
        // The screen offers its tiles once something is wished (empty, it shows only "shop now").
        wish(1005)
        val lists = wishlists(home)
        val first = lists.findViewById<RecyclerView>(R.id.recycler_wishlist)
        assertTrue(walk.until { first.findViewHolderForAdapterPosition(0) != null })
        first.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val create = { (lists as FragmentActivity).supportFragmentManager.findFragmentByTag("CreateCollectionBottomSheetFragment")?.view }
        assertTrue(walk.until { create() != null })
        val sheet = create()!!
        val next = sheet.findViewById<View>(R.id.button_next)
        sheet.findViewById<EditText>(R.id.edit_collection_name).setText("Glo")
        sheet.findViewById<EditText>(R.id.edit_description).setText("What I use every day")
        assertFalse(next.isEnabled)
        sheet.findViewById<EditText>(R.id.edit_collection_name).setText("Glow kit")
        assertTrue(next.isEnabled)
        next.performClick()
        val found = sheet.findViewById<RecyclerView>(R.id.recycler_search)
        assertTrue(walk.until { (found.adapter?.itemCount ?: 0) >= 3 })
        val createButton = sheet.findViewById<View>(R.id.button_create)
        for (i in 0 until 3) {
            assertFalse(createButton.isEnabled)
            walk.drawn(found, i)!!.findViewById<CompoundButton>(R.id.productSelection).isChecked = true
        }
        assertTrue(createButton.isEnabled)
        createButton.performClick()
        val mine = { p.server.withState { s -> s.collections.values.map { it.get("title").asString to it.get("is_private").asBoolean } } }
        assertTrue(walk.until { mine().isNotEmpty() })
        // Made from the wishlist screen, a collection starts private.
        assertEquals(listOf("Glow kit" to true), mine())
        assertEquals(3, p.server.withState { s -> s.collections.values.first().getAsJsonArray("product_ids").size() })
        // The screen lists it after the two tiles; its menu makes it public, renames it and shares it.
        val fm = (lists as FragmentActivity).supportFragmentManager
        val col = { p.server.withState { s -> s.collections.values.first().let { it.get("title").asString to it.get("is_private").asBoolean } } }
        fun menu(title: String, item: Int) {
            assertTrue(walk.until { shows(lists, title) })
            val tile = (0 until first.childCount).map { first.getChildAt(it) }.first { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == title }
            tile.findViewById<View>(R.id.iv_more).performClick()
            val row = { fm.findFragmentByTag("bottom_sheet_more_collection")?.view?.findViewById<View>(item) }
            assertTrue(walk.until { row()?.isShown == true })
            row()!!.performClick()
        }
        menu("Glow kit", R.id.make_public_layout)
        assertTrue(walk.until { col() == ("Glow kit" to false) })
        // The screen's tile knows it once the screen says so (the edit sheet takes its visibility from the tile).
        assertTrue(walk.until { lists.findViewById<TextView>(R.id.error_text_message).text.toString() == lists.getString(R.string.msg_collection_public) })
        menu("Glow kit", R.id.edit_layout)
        val edit = { fm.fragments.filterIsInstance<EditCollectionBottomSheetFragment>().firstOrNull()?.view }
        assertTrue(walk.until { edit()?.findViewById<EditText>(R.id.edit_collection_name)?.text?.toString() == "Glow kit" })
        edit()!!.findViewById<EditText>(R.id.edit_collection_name).setText("Glow set")
        edit()!!.findViewById<View>(R.id.button_save).performClick()
        assertTrue(walk.until { col() == ("Glow set" to false) })
        menu("Glow set", R.id.share_layout)
        val share = { fm.findFragmentByTag("BOTTOM_SHEET_SHARE_REVIEW")?.view }
        assertTrue(walk.until { share()?.isShown == true })
        assertEquals(lists.getString(R.string.title_share_collection), share()!!.findViewById<TextView>(R.id.dialog_title).text.toString())
        // "More" asks Branch for the link: the short link of the stand-in's link service, which keeps the
        // collection's data under it.
        share()!!.findViewById<View>(R.id.share_more).performClick()
        val started = { shadowOf(walk.app).peekNextStartedActivity() }
        assertTrue(walk.until { started() != null })
        assertEquals(Intent.ACTION_CHOOSER, started()!!.action)
        val link = started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val id = p.server.withState { s -> s.collections.keys.single() }
        assertEquals(id, p.server.withState { s -> s.links[link]?.getAsJsonObject("data")?.get("collection_id")?.asString })
        // Its tile opens the collection's page with its products; "Add more products" adds one more, which the page then lists.
        val ids = { p.server.withState { s -> s.collections.values.first().getAsJsonArray("product_ids").map { it.asInt } } }
        val names = p.server.withState { s -> s.data.products.associate { it.get("id").asInt to it.get("name").asString } }
        (0 until first.childCount).map { first.getChildAt(it) }.first { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == "Glow set" }.performClick()
        val page = walk.next() ?: error("the tile opened no screen")
        assertTrue(walk.until { ids().all { shows(page, names[it]!!) } })
        assertTrue(walk.tap(page, "text_add_more_products", "Add more products"))
        val more = { (page as FragmentActivity).supportFragmentManager.findFragmentByTag("addMoreProductBottomSheetFragment")?.view }
        val extra = { more()?.findViewById<RecyclerView>(R.id.recycler_search)?.let { r -> (0 until (r.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
            walk.drawn(r, i)?.takeIf { row -> walk.views(row).any { it is TextView && names.filterKeys { k -> k !in ids() }.containsValue(it.text.toString().trim()) } } } } }
        assertTrue(walk.until { extra() != null })
        val name = walk.views(extra()!!).map { (it as? TextView)?.text?.toString()?.trim() }.first { it in names.values }!!
        extra()!!.findViewById<CompoundButton>(R.id.productSelection).isChecked = true
        more()!!.findViewById<View>(R.id.button_add_product).performClick()
        assertTrue(walk.until { ids().size == 4 })
        assertTrue(walk.until { shows(page, name) })
    }

    /**
     * The user edits a collection that was deleted meanwhile (on another device): saving it is refused, and the sheet
     * stops its loading and says why, instead of spinning on.
     */
    @Test
    fun editingACollectionDeletedMeanwhileSaysWhy() {
        val home = p.signedIn()
        wish(1005)
        val me = demoId()
        p.server.withState { s -> s.collections["col-gone"] = JsonObject().apply {
            addProperty("_id", "col-gone"); addProperty("newsfeed_id", "nf-col-gone"); addProperty("user_id", me)
            addProperty("title", "Glow kit"); addProperty("description", "What I use every day"); addProperty("is_private", true)
            add("product_ids", com.google.gson.JsonArray().apply { listOf(1001, 1002, 1003).forEach { add(it) } })
            addProperty("created_at", s.now()); addProperty("updated_at", s.now())
        } }
        val lists = wishlists(home)
        val tiles = lists.findViewById<RecyclerView>(R.id.recycler_wishlist)
        assertTrue(walk.until { shows(lists, "Glow kit") })
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { it.findViewById<TextView>(R.id.text_title)?.text?.toString() == "Glow kit" }
            .findViewById<View>(R.id.iv_more).performClick()
        val fm = (lists as FragmentActivity).supportFragmentManager
        val row = { fm.findFragmentByTag("bottom_sheet_more_collection")?.view?.findViewById<View>(R.id.edit_layout) }
        assertTrue(walk.until { row()?.isShown == true })
        row()!!.performClick()
        val edit = { fm.fragments.filterIsInstance<EditCollectionBottomSheetFragment>().firstOrNull()?.view }
        assertTrue(walk.until { edit()?.findViewById<EditText>(R.id.edit_collection_name)?.text?.toString() == "Glow kit" })
        p.server.withState { s -> s.collections.remove("col-gone") }
        edit()!!.findViewById<View>(R.id.button_save).performClick()
        assertTrue(walk.until { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Collection not found" })
        assertFalse(edit()!!.findViewById<View>(R.id.error_view).isShown)
    }
}
