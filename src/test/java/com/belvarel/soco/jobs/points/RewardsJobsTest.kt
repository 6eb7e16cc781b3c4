package com.belvarel.soco.jobs.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.belvarel.soco.R
import com.belvarel.soco.moengage.CustomPushMessageListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J49 for the demo account, signed in from the Home tab. */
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

    private fun invitations() = p.server.withState { s ->
        s.invitations[s.findLogin("demo@shop.example")!!.id].orEmpty().map { it.get("email")?.asString ?: it.get("link").asString }
    }

    /**
     * J49: a friend invited by email is kept on the account and confirmed; an empty address is refused
     * on the phone, the same address again or a member's address by the server with the code's messages;
     * sharing the link notes it and hands the user's referral link to the system's share sheet.
     */
    @Test
    fun referAFriend() {
        val page = p.pushed("com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity")
        walk.tap(page, "inviteEmailSubmit", "Send")
        assertEquals(str(R.string.message_required_email_1), ShadowToast.getTextOfLatestToast())
        fun invite(address: String, answer: Int) {
            (walk.find(page, "emailAddress") as EditText).setText(address)
            walk.tap(page, "inviteEmailSubmit", "Send")
            assertTrue(walk.until { shows(page, str(answer)) })
        }
        invite("friend@mail.example", R.string.email_sent_success)
        invite("friend@mail.example", R.string.referral_failed_max_reinvite_email)
        invite("lia.writer@shop.example", R.string.email_already_exixts)
        assertEquals(listOf("friend@mail.example"), invitations())
        assertTrue(walk.until { !shows(page, str(R.string.email_already_exixts)) }) // the last message has timed out

        walk.tap(page, "layout_invite_share_link", "Share link")
        assertTrue(walk.until { shadowOf(walk.app).peekNextStartedActivity() != null })
        val chooser = shadowOf(walk.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://shopapp.example/r/demo", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(listOf("friend@mail.example", "https://shopapp.example/r/demo"), invitations())
    }

    /**
     * J45: on the vouchers tab of Points & Rewards, a code that no current voucher has is refused; a current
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

    /** J50: the Promotions screen lists the current partner (bank) promotions. */
    @Test
    fun promotionsListPartnerPromotions() {
        val page = p.pushed("com.belvarel.soco.promotion.PromotionActivity")
        assertTrue(walk.until { shows(page, "Bank BCA 10% off") })
    }
}
