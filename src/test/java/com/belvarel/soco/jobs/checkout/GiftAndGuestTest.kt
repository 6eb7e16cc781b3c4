package com.belvarel.soco.jobs.checkout

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobWorkItem
import android.content.DialogInterface
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.jobs.points.PointsWalk
import com.belvarel.soco.model.AddPhotoPojo
import com.belvarel.soco.moengage.CustomPushMessageListener
import com.belvarel.soco.start.StartPath
import com.belvarel.soco.ui.shopasguest.GuestProductNoAvailableBottomSheet
import androidx.core.app.JobIntentService
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.File
import java.lang.reflect.Proxy

/** Send an e-gift card, check out as guest. */
@RunWith(RobolectricTestRunner::class)
class GiftAndGuestTest {

    private val p = PointsWalk()
    private val walk = p.walk

    /**
     * The Shop tab's e-gift banner opens the card; the user picks Rp 100.000, types the delivery details (a
     * bad email is refused first), picks the date and confirms: once the system has run the upload job that Confirm
     * enqueued (both card pictures sent to the server), the card is in the bag with its recipient and those pictures,
     * and the bag shows it.
     */
    @Test
    @Config(shadows = [KeptWorkJobScheduler::class])
    fun eGiftCardGoesIntoTheBagForItsRecipient() {
        freshWorkQueue()
        val gift = deliveryDetailsOf100000Card()
        p.type(gift, "edit_sender_name", "Rina")
        p.type(gift, "edit_recepient_name", "Sari Wulandari")
        p.type(gift, "edit_recepient_email", "sari@mail")
        pickReceiptDate(gift)
        p.type(gift, "edt_message", "Happy birthday, Sari!")
        assertEquals(walk.app.getString(R.string.invalid_email), (p.onTop(gift, "input_layout_recepient_email") as TextInputLayout).error?.toString())
        assertFalse(p.onTop(gift, "txt_next").isEnabled)
        p.type(gift, "edit_recepient_email", "sari@mail.example")
        assertTrue(p.onTop(gift, "txt_next").isEnabled)
        p.onTop(gift, "txt_next").performClick()
        walk.look(1)
        assertEquals("Sari Wulandari", (p.onTop(gift, "text_name") as TextView).text.toString())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the phone's shared storage, where the pictures are saved
        assertTrue(walk.touch(gift, "button_confirm", "Confirm"))
        assertTrue(walk.until { KeptWorkJobScheduler.enqueued.isNotEmpty() }) // the pictures' upload, enqueued once they are saved
        runEnqueuedJobs()
        val bag = p.following() ?: error("the confirmation opened no screen")
        assertEquals("MyBagActivity", bag.javaClass.simpleName)
        val row = p.server.withState { s ->
            s.carts[s.findLogin("demo@shop.example")!!.id].orEmpty().single { it.has("egift") }.deepCopy()
        }
        assertEquals("2001-1-100000", row.get("product_combination_id").asString)
        val egift = row.getAsJsonObject("egift")
        assertEquals(listOf("Sari Wulandari", "sari@mail.example", "Rina", "Happy birthday, Sari!"),
            listOf("recipient_name", "recipient_email", "sender_name", "message").map { egift.get(it).asString })
        val uploads = p.server.withState { s -> s.uploads.values.filter { it.has("size") }.map { it.deepCopy() } }
        assertTrue(uploads.all { it.get("size").asInt > 0 && it.get("content_type").asString == "image/png" })
        assertEquals(uploads.map { it.get("url").asString }, listOf("design_url", "design_url_wa").map { egift.get(it).asString })
        assertTrue(walk.until { walk.views(bag.window.decorView).any { it is TextView && it.text.toString() == "Shop E-Gift Card" } })
    }

    /**
     * Confirm on the e-gift card, and one of its two pictures cannot be sent (its saved file is gone before the upload job
     * runs): the loader goes, and Confirm again enqueues the pictures' upload afresh.
     */
    @Test
    @Config(shadows = [KeptWorkJobScheduler::class])
    fun eGiftConfirmAgainAfterAFailedUploadUploadsAgain() {
        freshWorkQueue()
        val gift = deliveryDetailsOf100000Card()
        for ((id, text) in listOf("edit_sender_name" to "Rina", "edit_recepient_name" to "Sari Wulandari", "edit_recepient_email" to "sari@mail.example")) p.type(gift, id, text)
        pickReceiptDate(gift)
        p.onTop(gift, "txt_next").performClick()
        walk.look(1)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        assertTrue(walk.touch(gift, "button_confirm", "Confirm"))
        assertTrue(walk.until { KeptWorkJobScheduler.enqueued.isNotEmpty() })
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val pictures = KeptWorkJobScheduler.enqueued.firstNotNullOf { it.second.intent.getSerializableExtra("list") as? ArrayList<AddPhotoPojo> }
        assertTrue(File(pictures[0].imagePath!!).delete())
        runEnqueuedJobs()
        assertTrue(walk.until { !walk.isShown(gift, "pre_loader") }) // the failure answered
        assertTrue(walk.touch(gift, "button_confirm", "Confirm"))
        assertTrue(walk.until { KeptWorkJobScheduler.enqueued.any { it.second.intent.hasExtra("list") } }) // the pictures' upload again
    }

    /** The enqueuers JobIntentService keeps from earlier tests in this sandbox hold their app's JobScheduler: this app makes its own. */
    private fun freshWorkQueue() {
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        KeptWorkJobScheduler.enqueued.clear()
    }

    /** The user opens the receipt date's picker and takes the date it offers. */
    private fun pickReceiptDate(gift: Activity) {
        p.onTop(gift, "edit_receipt_date").performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        walk.look(1)
    }

    /** The e-gift card page from the shop's banner: the 100,000 card is picked and Next opens its delivery details. */
    private fun deliveryDetailsOf100000Card(): Activity {
        val gift = p.fromShopFlexibleBanner(1)
        val amount = Utils.showPrice("100000")
        val amounts = { walk.find(gift, "linear_gift_amount")!! }
        assertTrue(walk.until { walk.views(amounts()).any { it is TextView && it.text.toString().trim() == amount } })
        val tile = walk.views(amounts()).first { it is TextView && it.text.toString().trim() == amount }.parent as View
        assertTrue(walk.touch(gift, "constraintlayout", amount, within = tile))
        walk.look(1)
        p.onTop(gift, "txtNext").performClick()
        walk.look(1)
        return gift
    }

    /** On the delivery details, a recipient number whose first digit is not 8 is refused under the number field. */
    @Test
    fun eGiftRecipientNumberNotStartingWith8IsRefused() {
        val gift = deliveryDetailsOf100000Card()
        p.type(gift, "edt_phone", "21234567890")
        assertEquals(walk.app.getString(R.string.angka_pertama_diisi), (p.onTop(gift, "input_layout_mobile") as TextInputLayout).error?.toString())
    }

    /**
     * The system runs the jobs the app enqueued: it binds each job's service and hands it the work until none is left. The
     * work runs at once on this (main) thread, so the screen takes each upload's answer as it is posted, as a device's main
     * thread keeps up with a job's uploads (left queued, two answers would both find every picture sent).
     */
    private fun runEnqueuedJobs() {
        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        for ((job, work) in KeptWorkJobScheduler.enqueued.toList().also { KeptWorkJobScheduler.enqueued.clear() }) {
            val left = ArrayDeque(listOf(work))
            val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IJobCallback::class.java)) { _, m, _ ->
                when (m.name) { "dequeueWork" -> left.removeFirstOrNull(); "completeWork" -> true; else -> null }
            } as IJobCallback
            @Suppress("UNCHECKED_CAST") val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
            IJobService.Stub.asInterface(service.onBind(Intent().setComponent(job.service))).startJob(JobParameters(Binder().apply { attachInterface(callback, IJobCallback::class.java.name) },
                null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        }
        ShadowPausedAsyncTask.overrideExecutor(null)
    }

    /** A guest whose bag also holds a product not sold to guests checks out: the store pick-up is refused and the sheet lists that product. */
    @Test
    fun guestBagWithAProductNotForGuestsListsIt() {
        val (bag, _) = guestBag(listOf(1001))
        assertTrue(walk.until { walk.views(bag.window.decorView).any { it is TextView && it.text.toString() == "Hydra Serum 30ml" } })
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        val sheet = { (bag as FragmentActivity).supportFragmentManager.findFragmentByTag(GuestProductNoAvailableBottomSheet.Companion::class.java.name)?.view }
        assertTrue(walk.until { sheet() != null })
        assertEquals(listOf("Hydra Serum 30ml"), walk.rows(sheet()!!.findViewById(R.id.product_not_available_recycler)).map { it.findViewById<TextView>(R.id.product_comb_tv).text.toString() })
    }

    /**
     * Not signed in, a push opens a pre-order product, whose add to bag offers "shop as guest"; a phone too
     * short is refused, a good one opens a guest cart on the server, kept as the app's guest login. Back on the
     * product, it goes into the guest cart; the bag's checkout picks it up at the first store; paid by bank
     * transfer, the order is placed for the guest cart at that store and waits for payment.
     */
    @Test
    fun guestCheckoutOpensAGuestCartForThePhone() {
        val (bag, cartId) = guestBag()
        assertTrue(walk.tap(bag, "checkoutBtn", "Checkout"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val pickup = walk.next() ?: error("checkout opened no screen")
        assertEquals("ShippingActivity", pickup.javaClass.simpleName)
        assertTrue(walk.until { p.text(pickup, "store_title") == "Shop Senayan City" })
        assertTrue(walk.tap(pickup, "payment_method_view", "Payment method"))
        val sheet = (pickup as FragmentActivity).supportFragmentManager.findFragmentByTag("Payment") as DialogFragment
        var row: View? = null
        assertTrue(walk.until {
            row = sheet.view?.let { walk.rows(it.findViewById(R.id.payment_recycler)) }.orEmpty().flatMap { walk.rows(it.findViewById(R.id.paymentListItem)) }
                .firstOrNull { it.findViewById<TextView>(R.id.paymentText).text.toString() == "BCA Transfer" }
            row != null
        })
        row!!.findViewById<View>(R.id.payment_method).performClick()
        walk.look(1)
        val bank = walk.next() ?: error("BCA Transfer opened no screen")
        for ((id, text) in listOf("account_owner" to "Guest Shopper", "account_number" to "12345678")) (walk.find(bank, id) as EditText).setText(text)
        assertTrue(walk.tap(bank, "confirm_btn", "Confirm"))
        assertTrue(walk.until { walk.views(pickup.window.decorView).any { it is TextView && it.text.toString() == "BCA Transfer" } })
        assertTrue(walk.tap(pickup, "btn_proceed_payment_shipping_bottom", "Proceed to payment"))
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        walk.next() ?: error("proceed opened no screen")
        assertTrue(walk.until { p.server.withState { s -> s.orders.isNotEmpty() } })
        val order = p.server.withState { s -> s.orders.values.single().deepCopy() }
        assertEquals(listOf(cartId, "st-1", "awaiting_payment"), listOf(order.get("user_id").asString, order.get("pickup_store_id").asString, order.get("status").asString))
    }

    /**
     * Not signed in, a push opens a pre-order product; add to bag -> "shop as guest" with a phone (a short one
     * refused) opens a guest cart on the server, kept as the app's guest login; the product goes into it (with
     * the products [more], added on the server) and the bag shows it, the shop offering store pick-up. The bag and the cart id.
     */
    private fun guestBag(more: List<Int> = emptyList()): Pair<Activity, String?> {
        // screens left open by earlier test classes in this JVM stay on the static default bus: a fresh one keeps
        // the post-login events of this test for its own screens
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        walk.online()
        val home = StartPath.run(walk) ?: error("no home shell")
        val push = Bundle().apply { putString("gcm_activityName", "com.belvarel.soco.activity.ProductDetailActivity"); putString("ARG_PRODUCT_ID", "1004") }
        CustomPushMessageListener().run { onNotificationReceived(walk.app, push); onNotificationClick(home, push) }
        val pdp = walk.next() ?: error("the push opened no screen")
        walk.until { walk.labelOf(pdp, "name_product") != null }
        walk.tap(pdp, "addToBag", "Add to bag")
        val login = walk.next() ?: error("add to bag opened no screen")
        assertTrue(walk.until { walk.views(login.window.decorView).any { it is TextView && it.text.toString() == walk.app.getString(R.string.shop_as_guest) } })
        walk.find(login, "shop_as_guest_ll")!!.let { it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true) } // the user scrolls to it
        walk.look(1)
        assertTrue(walk.touch(login, "shop_as_guest_ll", "Shop as guest"))
        val guest = walk.next() ?: error("shop as guest opened no screen")
        assertEquals("ShopAsGuestLoginActivity", guest.javaClass.simpleName)
        p.type(guest, "phone_no_et", "0812345")
        assertEquals(walk.app.getString(R.string.message_required_phones), p.text(guest, "phone_number_error"))
        assertFalse(walk.find(guest, "submit_btn")!!.isEnabled)
        p.type(guest, "phone_no_et", "081234567890")
        assertTrue(walk.touch(guest, "submit_btn", "Submit"))
        assertTrue(walk.until { guest.isFinishing })
        val cartId = BaseApplication.getPrefHelper().guestCartID
        assertTrue(BaseApplication.getPrefHelper().isGuestLogined())
        assertEquals("081234567890", p.server.withState { s -> s.cartExtras[cartId]?.get("guest_phone_no")?.asString })
        assertEquals(Activity.RESULT_OK, shadowOf(guest).resultCode)
        shadowOf(login).receiveResult(guest.intent, Activity.RESULT_OK, null)
        val again = walk.next() ?: error("the guest login did not bring the product back")
        assertTrue(walk.until { p.server.withState { s -> s.carts[cartId].orEmpty().any { it.get("product_combination_id").asString == "1004-1" } } })
        p.server.withState { s -> for (id in more) s.carts[cartId]!!.add(JsonObject().apply {
            addProperty("product_id", id); addProperty("product_combination_id", "$id-1"); addProperty("quantity", 1); addProperty("is_selected", true); addProperty("created_at", s.now())
        }) }
        walk.tap(again, "frameMyBag", "Bag")
        val bag = walk.next() ?: error("the bag icon opened no screen")
        assertTrue(walk.until { walk.views(bag.window.decorView).any { it is TextView && it.text.toString() == "Soft Blush Palette" } })
        p.server.withState { it.storePickup = true }
        return bag to cartId
    }
}

/** Robolectric's JobScheduler, which also keeps the work the app enqueues (the system hands it to the job when it runs it). */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class KeptWorkJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { enqueued.add(job to work) }

    companion object { val enqueued = ArrayList<Pair<JobInfo, JobWorkItem>>() }
}
