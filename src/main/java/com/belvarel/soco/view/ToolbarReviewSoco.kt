/*
 * Builds the review tab's toolbar. init inflates toolbar_review_soco and wires click listeners
 * that open search, brand and category browsing, notifications and the shopping bag. The view also
 * subscribes to the default EventBus, and onUpdateCounterHandler receives NotifEvent on the main
 * thread to update the notification and cart badges. Registration is checked in init and
 * onAttachedToWindow and undone in onDetachedFromWindow, so the view gets events only while it is
 * registered. updateViewOnScroll swaps the search hint text for the logo when called by the owner.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.belvarel.soco.R
import com.belvarel.soco.activity.ShopByBrandOriginActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.explorebycategory.ExploreByCategoryHomeActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.notification.activity.NotificationMainActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ToolbarReviewSoco : FrameLayout {

    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        ctx = context
        inflate(context, R.layout.toolbar_review_soco, this)

        // EventBus throws when the same subscriber registers twice, hence the check. Registration
        // happens here and again in onAttachedToWindow, so a reattached view keeps receiving
        // events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The search, brand and category entries each start their screen with the extra comingFrom
        // set to ReviewTab.
        findViewById<ConstraintLayout>(R.id.searchLayout).setOnClickListener {
            val intent: Intent = Intent(context, GlobalSearchActivity::class.java)
            intent.putExtra("comingFrom", "ReviewTab")
            ctx.startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.exploreBrandLinearLayout).setOnClickListener {
            val intent: Intent = Intent(ctx, ShopByBrandOriginActivity::class.java)
            intent.putExtra("comingFrom", "ReviewTab")
            ctx.startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.explore_categoryLinearLayout).setOnClickListener {
            val intent: Intent = Intent(ctx, ExploreByCategoryHomeActivity::class.java)
            intent.putExtra("comingFrom", "ReviewTab")
            ctx.startActivity(intent)
        }

        // Logs a tracking event first, then opens notifications only for a logged-in user.
        // Otherwise prefHelper.handleUserNotLoggedIn is given the context and the notification
        // tag.
        findViewById<AppCompatImageView>(R.id.img_notification_soco).setOnClickListener {
            BaseApplication.eventTracker(
                "Home",
                "Notification"
            )
            val isLoggedIn = BaseApplication.prefHelper.isLoggedIn
            if (isLoggedIn) context.startActivity(
                Intent(
                    ctx,
                    NotificationMainActivity::class.java
                )
            ) else BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, "notification")
        }
        // Unlike notifications, the bag opens without a login check.
        findViewById<AppCompatImageView>(R.id.imgCartSoco).setOnClickListener {
            BaseApplication.eventTracker(
                "Home",
                "Shopping Bag"
            )
            context.startActivity(Intent(ctx, MyBagActivity::class.java))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on detach stops EventBus from holding this view and delivering events to it
     * after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the badge TextViews can be changed directly
     * even when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Only these two tags are handled, and any other tag is ignored. In both, counter must be
        // non-null for the !! below, and a counter of zero or less hides the badge. For example, 3
        // shows "3" (notifications go through Utils.getNotificationCountStr first), while 0 hides
        // it.
        when (event.tag) {
            "pref_notif_counter" -> {
                findViewById<TextViewBrandon>(R.id.txt_notif_soco).text =
                    Utils.getNotificationCountStr(event.counter)
                findViewById<TextViewBrandon>(R.id.txt_notif_soco)
                    .setVisibility(if (event.counter!! <= 0) View.GONE else View.VISIBLE)
            }
            "key_total_cart_items_count" -> {
                findViewById<TextViewBrandon>(R.id.txt_cart_soco).text =
                    event.counter.toString()
                findViewById<TextViewBrandon>(R.id.txt_cart_soco)
                    .setVisibility(if (event.counter!! <= 0) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * When isHideText is true, the logo shows and the search hint becomes INVISIBLE, which keeps
     * its layout space. When it is false, the hint shows and the logo becomes GONE, which removes
     * its space.
     */
    fun updateViewOnScroll(isHideText: Boolean) {
        if(isHideText) {
            findViewById<TextViewBrandon>(R.id.tv_search_prod).visibility = View.INVISIBLE
            findViewById<AppCompatImageView>(R.id.img_logo_soco).visibility = View.VISIBLE
        }else {
            findViewById<TextViewBrandon>(R.id.tv_search_prod).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.img_logo_soco).visibility = View.GONE
        }
    }
}
