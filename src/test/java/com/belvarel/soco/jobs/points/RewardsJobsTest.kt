package com.belvarel.soco.jobs.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.base.BaseApplication
import com.google.android.material.tabs.TabLayout
import com.belvarel.soco.R
import com.belvarel.soco.moengage.CustomPushMessageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Vouchers, campaigns, Beauty Xchange and referring a friend, for the demo account, signed in from the Home tab. */
@RunWith(RobolectricTestRunner::class)
class RewardsJobsTest {

    private val p = PointsWalk()
    private val walk = p.walk
    private fun str(id: Int) = walk.app.getString(id)

    /** True when a shown TextView of the screen (snackbars included) reads [text]. */
    private fun shows(activity: Activity, text: String): Boolean {
        fun visit(v: View): Boolean = v.isShown && ((v is TextView && v.text?.toString()?.trim() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { visit(v.getChildAt(it)) }))
        return visit(activity.window.decorView)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The user taps the tab named [name] (in each level's page of the screen). */
    private fun tapTab(page: Activity, name: String) = all(page.window.decorView).filterIsInstance<TabLayout>()
        .mapNotNull { t -> (0 until t.tabCount).map { t.getTabAt(it)!! }.firstOrNull { it.text == name } }.forEach { it.view.performClick() }

    /** The user taps the card [cardId] (0: the list row) that shows [text]. */
    private fun tapCard(page: Activity, text: String, cardId: Int = 0) {
        var v: View = all(page.window.decorView).first { it.isShown && it is TextView && it.text.toString().trim() == text }
        while (if (cardId != 0) v.id != cardId else v.parent !is androidx.recyclerview.widget.RecyclerView) v = v.parent as View
        v.performClick()
    }

    /** The dialog the screen shows on top (the newest dialog fragment still showing). */
    private fun dialog(page: Activity): View? = (page as FragmentActivity).supportFragmentManager.fragments
        .lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving && it.view != null }?.view

    private fun demoId() = p.server.withState { s -> s.findLogin("demo@shop.example")!!.id }

    private fun invitations() = p.server.withState { s ->
        s.invitations[s.findLogin("demo@shop.example")!!.id].orEmpty().map { it.get("email")?.asString ?: it.get("link").asString }
    }

    /**
     * Referring a friend (from Home, the user's own page, its get-member card): a friend invited by email is kept on the account; an empty address is refused
     * on the phone, the same address again or a member's address by the server;
     * sharing the link notes it and hands the user's referral link to the system's share sheet; "See details" opens the stats on the joined friends,
     * which count none joined and the one invited by email; once that friend makes an account, the page (opened again, from a push)
     * counts one referral, and its joined friends (not yet complete) list the friend by user name.
     */
    @Test
    fun referAFriend() {
        val page = p.fromMyPage("get_member_LL", "Get member")
        assertEquals("GetMemberHomeActivity", page.javaClass.simpleName)
        assertTrue(walk.touch(page, "inviteEmailSubmit", "Send"))
        assertEquals(str(R.string.message_required_email_1), ShadowToast.getTextOfLatestToast())
        // Each answer is awaited by what lasts: the spinner goes when the screen has handled it (its message is a
        // snackbar, which another bar still current can hold back), and the server keeps what it took.
        fun invite(address: String) {
            (walk.find(page, "emailAddress") as EditText).setText(address)
            assertTrue(walk.touch(page, "inviteEmailSubmit", "Send"))
            assertTrue(walk.until { !walk.isShown(page, "progressBarEmailInvite") })
        }
        invite("friend@mail.example")
        assertEquals(listOf("friend@mail.example"), invitations())
        invite("friend@mail.example")
        invite("lia.writer@shop.example")
        assertEquals(listOf("friend@mail.example"), invitations())

        walk.tap(page, "layout_invite_share_link", "Share link")
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val chooser = shadowOf(walk.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://shopapp.example/r/demo", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("friend@mail.example", "https://shopapp.example/r/demo"), invitations())

        assertTrue(walk.tap(page, "see_referral_details", "See details"))
        val stats = walk.next() as? FragmentActivity ?: error("see details opened no screen")
        assertTrue(walk.until { stats.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ReferralJoinedFragment" && it.isVisible } })
        val tabs = walk.find(stats, "referralTab") as TabLayout
        val counts = listOf(String.format(str(R.string.referral_tab_joined_user), 0), String.format(str(R.string.referral_tab_invited_user), 1))
        assertTrue(walk.until { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } == counts })

        assertEquals("0", p.text(page, "text_view_points"))
        p.server.withState { s -> s.register(com.google.gson.JsonParser.parseString("{\"email\": \"friend@mail.example\", \"password\": \"secret123\"}").asJsonObject) }
        val push = Bundle().apply { putString("gcm_activityName", "com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity") }
        CustomPushMessageListener().run { onNotificationReceived(walk.app, push); onNotificationClick(walk.current!!, push) }
        val again = walk.next() ?: error("the push opened no screen")
        assertTrue(walk.until { p.text(again, "text_view_points") == "1" })
        assertTrue(walk.tap(again, "see_referral_details", "See details"))
        val joined = walk.next() ?: error("see details opened no screen")
        assertTrue(walk.until { walk.isShown(joined, "referralJoinRbUncompleted") })
        walk.find(joined, "referralJoinRbUncompleted")!!.performClick()
        assertTrue(walk.until { shows(joined, "@friend") })
    }

    /**
     * On the vouchers tab of Points & Rewards, a code that no current voucher has is refused; a current
     * voucher's code (any case) joins the user's vouchers on the server and shows in the tab's list.
     */
    @Test
    fun voucherCodeJoinsMyVouchers() {
        val page = p.pushed("com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards")
        assertTrue(walk.until { walk.isShown(page, "redeemVoucherView") })
        val redeem = walk.find(page, "redeemVoucherView")!!
        fun apply(code: String, answer: Int) {
            redeem.findViewById<EditText>(R.id.edit_text).setText(code)
            redeem.findViewById<View>(R.id.apply_voucher).performClick()
            assertTrue(walk.until { shows(page, str(answer)) })
        }
        apply("NOPE10", R.string.invalid_voucher)
        apply("welcome50", R.string.valid_vouchers_added)
        assertEquals(listOf("WELCOME50"), p.server.withState { s -> s.myVouchers[s.findLogin("demo@shop.example")!!.id] })
        assertTrue(walk.until { shows(page, "Welcome 50K") })
    }

    /** The Shop tab's Promotions banner opens the Promotions screen, which lists the current partner (bank) promotions; a tap on a promotion's card opens its page. */
    @Test
    fun promotionsListPartnerPromotions() {
        val page = p.fromShopTopBanner()
        assertEquals("PromotionActivity", page.javaClass.simpleName)
        assertTrue(walk.until { shows(page, "Bank BCA 10% off") })
        tapCard(page, "Bank BCA 10% off", R.id.promoLayout)
        assertEquals("InAppBrowserActivity", p.following()?.javaClass?.simpleName)
    }

    /** In Vietnam, a Promotions screen whose partner list is empty still shows the big promotion banner that came. */
    @Test
    fun vietnamPromotionsWithoutPartnerListShowTheBanner() {
        p.signedIn()
        BaseApplication.prefHelper.saveCountry(com.belvarel.soco.data.pref.PrefHelper.COUNTRY_VIETNAM)
        val bank = p.server.withState { s -> s.data.banners.first { it.get("location")?.asString == "partner_bank_promotion" } }
        p.server.withState { bank.addProperty("location", "big_promotion_banner") }
        try {
            val page = walk.show(Intent(walk.app, com.belvarel.soco.promotion.PromotionActivity::class.java))
            assertTrue(walk.until { walk.isShown(page, "promotion_banner") })
        } finally {
            p.server.withState { bank.addProperty("location", "partner_bank_promotion") }
        }
    }

    /**
     * A partner voucher from the partner tab of My vouchers is bought with points: the balance drops by its
     * price, the redeem code shows and joins the voucher's history; with too few points left the server refuses it.
     */
    @Test
    fun pointsBuyAPartnerVoucher() {
        val page = p.pushed("com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards")
        BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true) // verified earlier
        assertTrue(walk.until { walk.isShown(page, "redeemVoucherView") })
        tapTab(page, "PARTNER")
        assertTrue(walk.until { shows(page, "Kopi Pagi voucher 25K") })
        tapCard(page, "Kopi Pagi voucher 25K", R.id.voucherMainLayout)
        val detail = walk.next()!!
        val redeem = { walk.find(detail, "redeemVoucher")!! }
        fun exchange() {
            assertTrue(walk.until { redeem().isShown && redeem().isEnabled })
            redeem().performClick()
            assertTrue(walk.until { dialog(detail)?.findViewById<View>(R.id.exchange) != null })
            dialog(detail)!!.findViewById<View>(R.id.exchange).performClick()
            assertTrue(walk.until { dialog(detail)?.findViewById<View>(R.id.result_dialog_title) != null })
        }
        exchange()
        val code = dialog(detail)!!.findViewById<TextView>(R.id.voucher_code).text.toString()
        assertEquals(75, p.balance())
        assertEquals(listOf(code), p.server.withState { s -> s.pointLedgers[demoId()]!!.mapNotNull { it.get("redeem_code")?.asString } })
        dialog(detail)!!.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(walk.until { all(detail.window.decorView).any { it.isShown && it is TextView && code in it.text.toString() } })

        exchange()
        assertEquals(str(R.string.redeem_voucher_gagal), dialog(detail)!!.findViewById<TextView>(R.id.result_dialog_title).text.toString())
        assertEquals(75, p.balance())
    }

    /**
     * On the vouchers tab the user picks a partner and an amount of its points; more than the balance is refused
     * on the phone; an amount within it, sent with the partner account's phone number, is taken from the balance.
     */
    @Test
    fun pointsToAPartnerAccount() {
        val page = p.pushed("com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards")
        BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true) // verified earlier
        val exchange = { walk.find(page, "exchange_beauty_points")!! }
        val partners = { exchange().findViewById<RecyclerView>(R.id.partners) }
        assertTrue(walk.until { exchange().isShown && partners().childCount > 0 })
        partners().getChildAt(0).findViewById<View>(R.id.brandLayout).performClick()
        fun choose(points: String) {
            exchange().findViewById<View>(R.id.point_spinner).performClick()
            val rows = { dialog(page)?.findViewById<RecyclerView>(R.id.points_recycler_view) }
            assertTrue(walk.until { (rows()?.childCount ?: 0) > 0 })
            all(rows()!!).first { it is RadioButton && it.text.toString() == points }.performClick()
            walk.look(1)
        }
        choose("200")
        assertEquals(str(R.string.point_not_enough), exchange().findViewById<TextView>(R.id.error_text).text.toString())
        assertTrue(!exchange().findViewById<View>(R.id.redeem).isEnabled)
        choose("50")
        exchange().findViewById<View>(R.id.redeem).performClick()
        assertTrue(walk.until { dialog(page)?.findViewById<View>(R.id.input) != null })
        dialog(page)!!.findViewById<EditText>(R.id.input).setText("081234567890")
        dialog(page)!!.findViewById<View>(R.id.exchange).performClick()
        assertTrue(walk.until { dialog(page)?.findViewById<TextView>(R.id.result_dialog_title)?.text?.toString() == str(R.string.exchange_points_successfully) })
        assertEquals(125, p.balance())
    }

    /** An ongoing campaign opened from the campaign tab is joined from its screen; the server records the user. */
    @Test
    fun joinACampaign() {
        val page = p.pushed("com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards")
        assertTrue(walk.until { walk.isShown(page, "redeemVoucherView") })
        tapTab(page, "CAMPAIGN")
        assertTrue(walk.until { shows(page, "Share your glow routine and win a hamper.") })
        tapCard(page, "Share your glow routine and win a hamper.", R.id.campaignLayout)
        val detail = walk.next()!!
        val join = { walk.find(detail, "join_campaign") as TextView }
        assertTrue(walk.until { join().isShown && join().isEnabled && join().hasOnClickListeners() })
        assertEquals(str(R.string.join_campaign), join().text.toString())
        assertTrue(walk.touch(detail, "join_campaign", "Join campaign"))
        assertTrue(walk.until { join().text.toString() == str(R.string.joined) && !join().isEnabled })
        assertEquals(setOf(demoId()), p.server.withState { s -> s.campaignJoins["rc-1"] })
    }

    /**
     * From My points the Beauty Xchange banner opens the exchange on its beauty tab. The current red carpet's
     * product, priced in points, is refused to an account younger than 30 days; on the partner category a program's
     * voucher, confirmed, costs its points (the sheet shows the points left; its My rewards lists the voucher) and reads as
     * redeemed when opened again (one per user); its code shown and marked used, it moves to the inactive vouchers; the user's record,
     * fetched again then, shows a member since January, whose product redeem puts it into the bag as bought with points.
     */
    @Test
    fun beautyXchangeVoucherForPoints() {
        val shell = p.signedIn()
        assertTrue(walk.touch(shell, "points_layout", "Points"))
        val points = walk.next()!!
        assertTrue(walk.until { walk.isShown(points, "cardBxchnge") })
        walk.tap(points, "cardBxchnge", "Beauty Xchange")
        val landing = walk.next()!!
        val quick = { dialog(landing)?.takeIf { it.findViewById<View>(R.id.btn_redeem)?.isShown == true } }
        fun redeemProduct() {
            assertTrue(walk.until { shows(landing, "Hydra Serum 30ml") })
            tapCard(landing, "Hydra Serum 30ml", R.id.productGridLayout)
            assertTrue(walk.until { quick()?.findViewById<TextView>(R.id.text_soco_points)?.text?.toString() == "40" })
            quick()!!.findViewById<View>(R.id.btn_redeem).performClick()
        }
        fun pointItems() = p.server.withState { s -> s.carts[demoId()].orEmpty().filter { it.get("buy_option")?.asString == "point" }
            .map { "${it.get("product_id").asInt} ${it.get("redcarpet_id").asString}" } }
        assertTrue(walk.until { shows(landing, "or buy for Rp99.000") }) // its price in money beside the points
        redeemProduct()
        assertEquals(str(R.string.error_msg_signup_fresh),
            shadowOf(walk.app).latestPopupWindow.contentView.findViewById<TextView>(R.id.error_text_message).text.toString())
        quick()!!.findViewById<View>(R.id.image_close).performClick()
        p.server.withState { s -> s.findLogin("demo@shop.example")!!.profile.addProperty("created_at", "2026-01-10T09:00:00.000Z") }

        tapCard(landing, "Food & Drink")
        fun sheet(label: Int): TextView {
            assertTrue(walk.until { shows(landing, "Kopi Pagi: free latte") })
            tapCard(landing, "Kopi Pagi: free latte")
            val button = { dialog(landing)?.takeIf { it.findViewById<View>(R.id.text_selling_soco_points) != null }?.findViewById<TextView>(R.id.btn_redeem) }
            assertTrue(walk.until { button()?.text?.toString() == str(label) })
            return button()!!
        }
        sheet(R.string.redeem_voucher).performClick()
        walk.look(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_proceed).performClick()
        assertTrue(walk.until { p.balance() == 55 })
        val success = { (landing as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "BottomSheetRedemptionSuccess" }?.view }
        assertTrue(walk.until { success()?.findViewById<TextView>(R.id.textSocoPoints)?.text?.toString() == "55" })
        success()!!.findViewById<View>(R.id.goToMyRewards).performClick()
        val rewards = walk.next() ?: error("My rewards did not open")
        assertTrue(walk.until { shows(rewards, "Kopi Pagi: free latte") })
        // Show code -> Used -> Proceed: the server marks the voucher used, and Inactive vouchers lists it
        tapCard(rewards, "Kopi Pagi: free latte")
        assertTrue(walk.until { dialog(rewards)?.findViewById<View>(R.id.btnShowCode)?.isShown == true })
        dialog(rewards)!!.findViewById<View>(R.id.btnShowCode).performClick()
        assertTrue(walk.until { dialog(rewards)?.findViewById<View>(R.id.btnUsed)?.isShown == true })
        dialog(rewards)!!.findViewById<View>(R.id.btnUsed).performClick()
        assertTrue(walk.until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.txt_proceed) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txt_proceed).performClick()
        assertTrue(walk.until { p.server.withState { s -> s.pointLedgers[demoId()].orEmpty().any { it.has("partnership_program_id") && it.get("is_used").asBoolean } } })
        tapTab(rewards, str(R.string.inactive_vouchers))
        fun fragments(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val inactive = { fragments((rewards as FragmentActivity).supportFragmentManager).firstOrNull { it.arguments?.getString("from") == "bx_voucher_inactive" }?.view }
        assertTrue(walk.until { inactive()?.let { all(it) }.orEmpty().any { it.isShown && it is TextView && it.text.toString() == "Kopi Pagi: free latte" } })
        tapTab(rewards, str(R.string.xchange_history))
        val history = { rewards.findViewById<RecyclerView>(R.id.xchange_history_view)?.let { all(it) }.orEmpty() }
        assertTrue(walk.until { history().any { it.isShown && it is TextView && it.text.toString() == "Kopi Pagi: free latte" } })
        assertTrue(!sheet(R.string.voucher_redeemed).isEnabled)
        assertEquals(emptyList<String>(), pointItems())

        tapCard(landing, str(R.string.beauty_category))
        redeemProduct()
        assertTrue(walk.until { pointItems() == listOf("1001 rcp-1") })
    }
}
