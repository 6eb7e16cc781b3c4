/*
 * Builds a toolbar by inflating a layout into a FrameLayout and giving each icon a click action:
 * it posts a hamburger event on the EventBus, or opens the QR bottom sheet, the notification, bag
 * or barcode screens, or the help center. During construction the view registers itself on the
 * default EventBus. It then gets NotifEvent updates on the main thread, and these refresh the
 * notification and cart badges. After construction, host screens call the public setters to change
 * icons, title and visibility. Only unregisterEventBus removes the subscription.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.BarcodeActivity
import com.belvarel.soco.barcode.fragment.MyQrCodeBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.eventbus.HamburgerClicked
import com.belvarel.soco.myorder.MyOrderNewActivity
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.notification.activity.NotificationMainActivity
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every constructor ends in init, so inflation, EventBus registration and click wiring run once
 * per instance, whichever constructor the layout inflater picks.
 */
class ToolbarSocoRegular : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Attaches the layout's views as children of this view; every findViewById in this class
        // depends on this having run first.
        inflate(context, R.layout.toolbar_soco_regular, this)
        // EventBus throws if one subscriber registers twice, so the isRegistered check keeps a
        // repeated init from crashing.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        // The hamburger and close icons share this listener. Both only post HamburgerClicked with
        // the context, and whichever subscriber handles that event decides the outcome.
        val listener: OnClickListener =
            OnClickListener { EventBus.getDefault().post(HamburgerClicked(context)) }
        findViewById<AppCompatImageView>(R.id.imgHamburgerSoco).setOnClickListener(listener)
        findViewById<AppCompatImageView>(R.id.imgCloseBar).setOnClickListener(listener)

        findViewById<AppCompatImageView>(R.id.scan_bar_code).setOnClickListener {
            // The bottom sheet opens only when the view's context is an AppCompatActivity; with
            // any other context the tap does nothing.
            if (context is AppCompatActivity) {
                MyQrCodeBottomSheet.show(context)
            }
        }
        findViewById<AppCompatImageView>(R.id.imgNotificationSoco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Notification")
            // The tracking event above fires on every tap. Logged-in users then get the
            // notification screen, and anyone else is passed to prefHelper with the "notification"
            // key.
            if (BaseApplication.prefHelper.isLoggedIn()) {
                context.startActivity(
                    Intent(context.applicationContext, NotificationMainActivity::class.java)
                )
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(context, "notification")
            }
        }
        findViewById<AppCompatImageView>(R.id.imgCartSoco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Shopping Bag")
            // Unlike notifications, the bag screen opens with no login check.
            context.startActivity(
                Intent(context.applicationContext, MyBagActivity::class.java)
            )
        }
        findViewById<AppCompatImageView>(R.id.scan_barcode).setOnClickListener {
            val intent: Intent = Intent(context.applicationContext, BarcodeActivity::class.java)
            intent.putExtra("show", "not")
            context.startActivity(intent)
        }

        findViewById<AppCompatImageView>(R.id.ivNeedHelp).setOnClickListener {
            Utils.openHelpCenter(context)
        }
        findViewById<TextView>(R.id.tv_need_help).setOnClickListener {
            Utils.openHelpCenter(context)
        }
    }

    /**
     * The default EventBus keeps a reference to this view until the host calls this, so hosts
     * should call it when the screen goes away.
     */
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the badge views be changed even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        // Inside MyOrderNewActivity every counter event is ignored, which fits
        // setToolbarForMyOrder hiding both badge icons.
        if (context is MyOrderNewActivity) return
        // The tag picks which badge to update, and any other tag is ignored. A badge shows only
        // for a non-null, positive counter: 3 gives VISIBLE, while 0 or null gives GONE.
        if (event.tag == "pref_notif_counter") {
            val strNotifCount: String = Utils.getNotificationCountStr(event.counter)
            setNotificationText(strNotifCount)
            val counter = event.counter
            setNotificationTextVisibility(if (counter != null && counter > 0) View.VISIBLE else View.GONE)
        } else if (event.tag == "key_total_cart_items_count") {
            // The text is written before the visibility check, so a null counter writes "null",
            // which the next line hides.
            setCartText(event.counter.toString())
            val counter = event.counter
            setCartTextVisibility(if (counter != null && counter > 0) View.VISIBLE else View.GONE)
        }
    }

    /**
     * setToolbarForMyShopping shows the cart and notification icons again but leaves these help
     * views visible.
     */
    fun setToolbarForMyOrder() {
        findViewById<AppCompatImageView>(R.id.imgCartSoco).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.imgNotificationSoco).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivNeedHelp).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_need_help).visibility = View.VISIBLE
    }

    fun setToolbarForMyShopping() {
        findViewById<AppCompatImageView>(R.id.imgCartSoco).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.imgNotificationSoco).visibility = View.VISIBLE
    }

    /**
     * Swaps the logo for the title text; a null title leaves the title view visible with empty
     * text.
     */
    fun setTextToolbar(title: String?) {
        findViewById<AppCompatImageView>(R.id.imgLogoSoco).visibility = View.GONE
        findViewById<TextViewBrandon>(R.id.txt_title_toolbar).visibility = View.VISIBLE
        findViewById<TextViewBrandon>(R.id.txt_title_toolbar).text = title
    }

    /**
     * The size is taken in sp, so it follows the user's font scale.
     */
    fun setTitleTextSize(size: Float) {
        findViewById<TextViewBrandon>(R.id.txt_title_toolbar).setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            size
        )
    }

    /**
     * rid is a colour resource id, resolved through the application context.
     */
    fun setTextToolbarColor(rid: Int) {
        findViewById<TextViewBrandon>(R.id.txt_title_toolbar).setTextColor(
            ContextCompat.getColor(context.applicationContext, rid)
        )
    }

    /**
     * Turns the close icon into a back arrow. It keeps the shared listener from init, so tapping
     * it still posts HamburgerClicked.
     */
    fun setIconBack() {
        findViewById<AppCompatImageView>(R.id.imgCloseBar).setImageResource(R.drawable.ic_arrow_back)
        setHeightAndWidthOfImageView()
        findViewById<AppCompatImageView>(R.id.imgCloseBar).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.imgHamburgerSoco).visibility = View.GONE
    }

    /**
     * Property initializers run before any secondary constructor body, so this pixel size is ready
     * before init or any setter runs. getDimension returns a float, and toInt truncates it.
     */
    private val size24 = context.resources.getDimension(R.dimen.size_24dp).toInt()
    fun setHeightAndWidthOfImageView() {
        findViewById<AppCompatImageView>(R.id.imgCloseBar).layoutParams.width = size24
        findViewById<AppCompatImageView>(R.id.imgCloseBar).layoutParams.height = size24
        // Changing layoutParams in place does not trigger a new layout, so requestLayout is needed
        // for the 24dp size to take effect.
        findViewById<AppCompatImageView>(R.id.imgCloseBar).requestLayout()
    }

    fun searchScreen(isOkay: Boolean) {
        if (isOkay) {
            findViewById<RelativeLayout>(R.id.search_screen).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.search_screen).visibility = View.GONE
        }
    }

    fun showBottomLine(show: Boolean) {
        findViewById<View>(R.id.bottom_line_toolbar).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * true makes the icon row VISIBLE and false makes it GONE.
     */
    fun hideAllIcon(show: Boolean) {
        findViewById<LinearLayout>(R.id.linearIcon).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Also used by onUpdateCounterHandler; hosts may call these badge setters directly.
     */
    fun setNotificationText(text: String) {
        findViewById<TextViewBrandon>(R.id.txt_notif_soco).text = text
    }

    fun setNotificationTextVisibility(visibility: Int) {
        findViewById<TextViewBrandon>(R.id.txt_notif_soco).visibility = visibility
    }

    fun setCartText(text: String) {
        findViewById<TextViewBrandon>(R.id.txt_cart_soco).text = text
    }

    fun setCartTextVisibility(visibility: Int) {
        findViewById<TextViewBrandon>(R.id.txt_cart_soco).visibility = visibility
    }

    fun showImageCartVisibility() {
        findViewById<AppCompatImageView>(R.id.imgCartSoco).visibility = View.VISIBLE
    }

    fun showSearch(isOKay: Boolean) {
        if (isOKay) {
            findViewById<AppCompatImageView>(R.id.imgSearchSoco).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatImageView>(R.id.imgSearchSoco).visibility = View.GONE
        }
    }
}
