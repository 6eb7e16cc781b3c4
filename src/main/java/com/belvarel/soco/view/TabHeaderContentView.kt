/*
 * A tab header view that inflates its own layout and wires its icons and title to open
 * notifications, the shopping bag, global search or the barcode flow, with notifications and
 * scanning checked against login state first. It hides or shows the brand and category card by
 * country. While attached to a window, it listens on EventBus for counter events and updates the
 * notification and cart badges. The owner must call setData to wire the rewards view and the
 * explore-by-brand and explore-by-category links. setPoint only forwards to the rewards view.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView

import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.barcode.activity.BarcodeActivity
import com.belvarel.soco.barcode.activity.BarcodeScannerActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.explorebycategory.ExploreByCategoryHomeActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.notification.activity.NotificationMainActivity
import com.belvarel.soco.ui.shop.activity.ShopByBrandActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabHeaderContentView : FrameLayout {
    /**
     * Set in init, which every constructor calls, so the click listeners below can read it without
     * hitting an uninitialized lateinit.
     */
    private lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs the shared setup for all three constructors; the layout must be inflated into this view
     * before the findViewById lookups below can find anything.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.review_tab_header_content, this)

        // The tap is tracked before the login check, so it is counted even when the user is sent
        // to the not-logged-in handler with the "notification" tag.
        findViewById<ImageView>(R.id.img_notification_soco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Notification");
            if (BaseApplication.prefHelper.isLoggedIn()) {
                context.startActivity(Intent(ctx, NotificationMainActivity::class.java))
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, "notification")
            }
        }
        // The visibility is set in both branches, so the card follows isCountryVN whatever its
        // default is in the layout.
        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<CardView>(R.id.categoryBrandCardview).visibility = View.GONE
        } else findViewById<CardView>(R.id.categoryBrandCardview).visibility = View.VISIBLE

        // Unlike notifications and scanning, the bag opens with no login check.
        findViewById<AppCompatImageView>(R.id.img_cart_soco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Shopping Bag");
            context.startActivity(Intent(ctx, MyBagActivity::class.java))
        }
        findViewById<TextView>(R.id.txtTitleToolbar).setOnClickListener {
            val intent = Intent(context, GlobalSearchActivity::class.java)
            intent.putExtra("comingFrom","ReviewTab")
            ctx.startActivity(intent)
        }

        // A logged-in user for whom isScanAlreadyCall is true goes straight to the scanner with
        // show="show"; otherwise setIsScanOn is called before BarcodeActivity opens with
        // show="not". Logged-out users go to the handler with the "scan" tag.
        findViewById<AppCompatImageView>(R.id.scanbarcode).setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn()) {
                if (BaseApplication.prefHelper.isScanAlreadyCall()) {
                    val intent = Intent(context, BarcodeScannerActivity::class.java)
                    intent.putExtra("show", "show")
                    ctx.startActivity(intent)
                } else {
                    BaseApplication.prefHelper.setIsScanOn()
                    val intent = Intent(context, BarcodeActivity::class.java)
                    intent.putExtra("show", "not")
                    ctx.startActivity(intent)
                }
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, "scan")
            }
        }
    }

    /**
     * Both targets get comingFrom="ReviewTab", and the brand screen also gets brands="brands";
     * setData passes this view's own explore layouts.
     */
    fun bindReview(brand: View, category: View) {
        brand.setOnClickListener {
            val intent = Intent(context, ShopByBrandActivity::class.java)
            intent.putExtra("brands", "brands")
            intent.putExtra("comingFrom","ReviewTab")
            ctx.startActivity(intent)
        }
        category.setOnClickListener {
            val intent = Intent(ctx, ExploreByCategoryHomeActivity::class.java)
            intent.putExtra("comingFrom","ReviewTab")
            ctx.startActivity(intent)
        }
    }

    /**
     * Registers on attach, so a reattached view receives events again. The isRegistered check stops
     * a second register call from throwing in EventBus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pairs with the registration in onAttachedToWindow, so a detached view stops receiving events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread so it can touch views. Only the two known tags change anything, and
     * for them counter must not be null. For example, counter 0 hides the badge and counter 3
     * shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if (event.tag == "pref_notif_counter") {
            // The notification badge text is formatted by Utils.getNotificationCountStr, while the
            // cart badge below shows the raw number.
            findViewById<TextView>(R.id.txt_notif_soco).text = Utils.getNotificationCountStr(event.counter)
            findViewById<TextView>(R.id.txt_notif_soco).visibility =
                    if (event.counter!! <= 0) {
                        View.GONE
                    } else View.VISIBLE
        } else if (event.tag == "key_total_cart_items_count") {
            findViewById<TextView>(R.id.txt_cart_soco).text = event.counter.toString()
            findViewById<TextView>(R.id.txt_cart_soco).visibility =
                    if (event.counter!! <= 0) {
                        View.GONE
                    } else View.VISIBLE
        }
    }

    /**
     * None of these links respond until the owner calls this; calling it again only replaces the
     * listeners.
     */
    fun setData() {
        findViewById<LoginRegistrationRewardsPointsView>(R.id.loginRegistartionRewardsView).setOnClickListener {
            val intent = Intent(ctx, PointsRewardsMainActivity::class.java)
            ctx.startActivity(intent)
        }
        findViewById<LoginRegistrationRewardsPointsView>(R.id.loginRegistartionRewardsView).setLoginRegistrationView()

        val exploreByBrand: LinearLayout = findViewById(R.id.exploreBrandLinearLayout)
        val exploreByCategory: LinearLayout = findViewById(R.id.exploreCategoryLinearLayout)

        bindReview(exploreByBrand, exploreByCategory)
    }

    /**
     * Forwards to the rewards view to refresh its points.
     */
    fun setPoint() {
        findViewById<LoginRegistrationRewardsPointsView>(R.id.loginRegistartionRewardsView).setPoint()
    }
}
