/*
 * A custom toolbar view inflates its layout, picks one of two branded looks from an XML attribute,
 * and wires its icons to open screens, with some taps requiring a logged-in user. Screens then
 * call its public setters to show or hide parts, set a title, or swap the search target. All of
 * this relies on ctx, which init stores before any listener or setter runs. The view also
 * subscribes to EventBus for notification and cart counter events. It registers in init and again
 * on attach whenever it is not already registered, and it unregisters on detach.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.activity.DeptActivity1
import com.belvarel.soco.activity.LocalizationActivity
import com.belvarel.soco.activity.ShopByBrandOriginActivity
import com.belvarel.soco.barcode.fragment.MyQrCodeBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.globalsearch.activity.ShopGlobalSearchActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.soco.event.NotifEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.globalsearch.activity.GlobalSearchActivity
import com.belvarel.soco.ui.notification.activity.NotificationMainActivity
import com.belvarel.soco.ui.preferences.activity.PreferencesActivity
import com.belvarel.soco.ui.wishlistCollection.activity.WishListCollectionActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class ToolbarSoco : FrameLayout {

    /**
     * Assigned once in init, which every constructor calls, so listeners and public methods can
     * use it without a check.
     */
    private lateinit var ctx : Context

    /**
     * With no attributes, init always applies the Soco look.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Inflating comes first because the style setup and every listener below look up children with
     * findViewById, and would fail on an empty view.
     */
    private fun init(context: Context, attrs: AttributeSet? = null) {
        ctx = context
        inflate(context, R.layout.toolbar_soco, this)

        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, and onAttachedToWindow registers as well.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        if (attrs != null){
            // With both default style arguments at 0, values come only from the XML attributes and
            // the theme; the TypedArray is recycled right after the single read.
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ToolbarSoco, 0, 0)

            // first styleable attribute selects the toolbar type
            val orientation: Int = typedArray.getInt(0, TYPE_SOCO)
            typedArray.recycle()


            // Only exactly TYPE_SOCIOLLA selects the Sociolla look; a missing attribute reads as
            // the TYPE_SOCO default, and any other value also falls to the Soco branch.
            if (orientation == TYPE_SOCIOLLA){
                setSociollaToolbar()
            } else {
                setSocoToolbar()
            }
        } else {
            setSocoToolbar()
        }


        // This default target is replaced if clickReviewSearch is called later, since a view keeps
        // only one click listener.
        findViewById<ConstraintLayout>(R.id.search_layout).setOnClickListener {
            ShopGlobalSearchActivity.start(ctx, "Shop Page")
        }


        // The tracking event fires before the login check, so logged-out taps are tracked too;
        // logged-out users are passed to the pref helper with the "notification" tag.
        findViewById<AppCompatImageView>(R.id.imgNotificationSoco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Notification")
            if (BaseApplication.getPrefHelper().isLoggedIn)
                context.startActivity(Intent(ctx, NotificationMainActivity::class.java))
            else
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, "notification")
        }

        // Unlike the notification, scan and favourite icons, the bag opens with no login check.
        findViewById<AppCompatImageView>(R.id.imgCartSoco).setOnClickListener {
            BaseApplication.eventTracker("Home", "Shopping Bag")
            context.startActivity(Intent(ctx, MyBagActivity::class.java))
        }

        findViewById<AppCompatImageView>(R.id.imgScanIcon).setOnClickListener {
            BaseApplication.eventTracker("Home", "BarcodeActivity")
            if (BaseApplication.getPrefHelper().isLoggedIn
            ) {
                // A logged-in tap does nothing when the context is not an AppCompatActivity,
                // because the bottom sheet is shown only for that case.
                if (context is AppCompatActivity) {
                    MyQrCodeBottomSheet.show(context)
                }
            } else {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, "scan")
            }
        }

        findViewById<AppCompatImageView>(R.id.imgFavIcon).setOnClickListener {
            if (BaseApplication.getPrefHelper().isLoggedIn
            ) {
                context.startActivity(Intent(context, WishListCollectionActivity::class.java))
            } else {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx, "scan")
            }
        }

        findViewById<AppCompatImageView>(R.id.imgSettingIcon).setOnClickListener {
            BaseApplication.eventTracker("Home", "PreferencesActivity")

            if (BaseApplication.getPrefHelper().isLoggedIn)
                context.startActivity(Intent(ctx, PreferencesActivity::class.java))
            else
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(ctx)

        }

        // Opens the localization screen for every tap, logged in or not, always tagged as coming
        // from MyProfile.
        findViewById<AppCompatImageView>(R.id.imgFlagIcon).setOnClickListener{
            BaseApplication.eventTracker("Home", "Location")

            var intent = Intent(ctx, LocalizationActivity::class.java)
            intent.putExtra("comingFrom", "MyProfile")
            ctx.startActivity(intent)
        }
    }


    /**
     * Hides the Soco logo, the category/brand row, the bpom image and the bottom line, but leaves
     * cart visibility as the layout set it.
     */
    private fun setSociollaToolbar() {
        var myLayout = findViewById(R.id.toolbarSocoLayout) as LinearLayout
        myLayout.setBackground(ContextCompat.getDrawable(ctx, R.color.white))

        findViewById<AppCompatImageView>(R.id.imgLogoSoco).visibility = View.GONE
        findViewById<LinearLayout>(R.id.category_brand_layout).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.imgLogoSociolla).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.bpom_img).visibility = View.GONE
        findViewById<View>(R.id.bottom_line_toolbar).visibility = View.GONE
    }

    /**
     * Shows the cart and the Soco logo but leaves the category/brand row and bottom line as the
     * layout set them, which differs from the Sociolla branch.
     */
    private fun setSocoToolbar(){
        var myLayout = findViewById(R.id.toolbarSocoLayout) as LinearLayout
        myLayout.setBackground(ContextCompat.getDrawable(ctx, R.color.white))

        findViewById<AppCompatImageView>(R.id.imgLogoSociolla).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.imgLogoSoco).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.bpom_img).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.imgCartSoco).visibility = View.VISIBLE
    }

    companion object{
        private const val TYPE_SOCIOLLA = 111
        private const val TYPE_SOCO = 222
    }


    /**
     * The two views come from the caller and need not be inside this toolbar; each click starts
     * its screen through ctx.
     */
    fun bindButtonsShop(category: View, brand: View) {
        category.setOnClickListener {
            var intent = Intent(ctx, DeptActivity1::class.java)
            intent.putExtra("comingFrom", "Shop")
            ctx.startActivity(intent)
        }
        brand.setOnClickListener {
            var intent = Intent(ctx, ShopByBrandOriginActivity::class.java)
            intent.putExtra("brands", "brands")
            ctx.startActivity(intent)
        }
    }

    /**
     * setData runs before bindReview, and the brand layout is passed as the first button and the
     * category layout as the second.
     */
    fun bindButtonsReview(tabHeaderContent: TabHeaderContentView) {
        tabHeaderContent.setData()
        val sociollaButton = findViewById(R.id.explore_brandLinearLayout) as LinearLayout
        val nikeButton = findViewById(R.id.explore_categoryLinearLayout) as LinearLayout
        tabHeaderContent.bindReview(sociollaButton, nikeButton)
    }

    fun setPointDataReview(tabHeaderContent: TabHeaderContentView) {
        tabHeaderContent.setPoint()
    }

    /**
     * Expects View.VISIBLE, View.INVISIBLE or View.GONE; the same holds for the other visibility
     * setters below.
     */
    fun setCategoryBrandVisibility(visibility: Int) {
        findViewById<LinearLayout>(R.id.category_brand_layout).visibility = visibility
    }
    fun setFavIconVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.imgFavIcon_frameLL).visibility = visibility
    }

    fun setProfileBarCodeVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.imgScanIcon_frameLL).visibility = visibility
    }

    fun setBagVisibility(visibility: Int) {
        findViewById<FrameLayout>(R.id.cart_lay).visibility = visibility
    }

    /**
     * The image is made visible before loading, because both style methods hide it during init.
     */
    fun bindToolbarBpom(url: String) {
        findViewById<AppCompatImageView>(R.id.bpom_img).visibility = View.VISIBLE
        ImageUtils.showImageWithCustomPlaceHolder(ctx, findViewById<AppCompatImageView>(R.id.bpom_img), url, R.drawable.banner_placeholder)
    }

    /**
     * Replaces the search box with a plain title and hides the bottom line; the icons keep their
     * current visibility.
     */
    fun setTitleHeader(headerName: String) {
        var myLayout = findViewById(R.id.toolbarSocoLayout) as LinearLayout
        myLayout.setBackground(ContextCompat.getDrawable(ctx, R.color.white))

        findViewById<TextView>(R.id.title_header).setText(headerName)
        findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.GONE
        findViewById<TextView>(R.id.title_header).visibility = View.VISIBLE
        findViewById<View>(R.id.bottom_line_toolbar).visibility = View.GONE
    }

    /**
     * Clears the background drawable before setting a plain color, then shows the settings, flag,
     * scan, logo and cart areas alongside the title.
     */
    fun setTitleHeaderProfile(headerName: String) {
        findViewById<TextView>(R.id.title_header).setText(headerName)
        findViewById<AppCompatImageView>(R.id.imgSettingIcon).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.toolbarSocoLayout).setBackground(null)
        findViewById<LinearLayout>(R.id.toolbarSocoLayout).setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))

        findViewById<AppCompatImageView>(R.id.imgFlagIcon).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.imgFlagIconLL).visibility = View.VISIBLE

        findViewById<AppCompatImageView>(R.id.imgScanIcon).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.imgScanIcon_frameLL).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.imgLogoSoco).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.cart_lay).visibility = View.VISIBLE

        findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.GONE
        findViewById<TextView>(R.id.title_header).visibility = View.VISIBLE
        findViewById<View>(R.id.bottom_line_toolbar).visibility = View.GONE

        // Any country other than VN falls to the idn flag drawable.
        if(BaseApplication.getPrefHelper().isCountryVN) {
            findViewById<AppCompatImageView>(R.id.imgFlagIcon).setImageResource(R.drawable.ic_vn_flag_profile)
        } else {
            findViewById<AppCompatImageView>(R.id.imgFlagIcon).setImageResource(R.drawable.ic_idn_flag_profile)
        }
    }

    fun setVisibilityExplore()
    {
        findViewById<LinearLayout>(R.id.category_brand_layout).visibility = View.GONE
    }

    /**
     * Replaces the shop search listener set in init; after this call, a tap on search opens
     * GlobalSearchActivity tagged ReviewTab.
     */
    fun clickReviewSearch()
    {
        findViewById<ConstraintLayout>(R.id.search_layout).setOnClickListener {
            var intent = Intent(context, GlobalSearchActivity::class.java)
            intent.putExtra("comingFrom", "ReviewTab")
            ctx.startActivity(intent)
        }
    }

    /**
     * false uses GONE rather than INVISIBLE, so the line also gives up its space.
     */
    fun showBottomLineToolbar(isLine: Boolean)
    {
        if (isLine) findViewById<View>(R.id.bottom_line_toolbar).visibility = View.VISIBLE
        else findViewById<View>(R.id.bottom_line_toolbar).visibility = View.GONE
    }

    /**
     * value is a resolved color int, not a color resource id.
     */
    fun setBackColor(value: Int) {
        findViewById<LinearLayout>(R.id.toolbarSocoLayout).setBackgroundColor(value)
    }


    /**
     * MAIN thread mode delivers events on the UI thread even when posted from a background thread,
     * so the view updates here are allowed. The tag selects which badge to update and all other
     * tags are ignored. For example, a counter of 3 sets the text and shows the badge, while 0
     * hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCounterHandler(event: NotifEvent) {
        if(event.tag == "pref_notif_counter") {
            findViewById<TextViewBrandon>(R.id.txt_notif_soco).text = Utils.getNotificationCountStr(event.counter)
            // Both badge branches assume counter is non-null for these tags, because the !! check
            // throws on null.
            findViewById<TextViewBrandon>(R.id.txt_notif_soco).visibility = if(event.counter!! > 0) View.VISIBLE else View.GONE
        }
        else if(event.tag == "key_total_cart_items_count") {
            findViewById<TextViewBrandon>(R.id.txt_cart_soco).text = event.counter.toString()
            findViewById<TextViewBrandon>(R.id.txt_cart_soco).visibility = if(event.counter!! > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * This restores the subscription after a detach unregistered it, for example when the view is
     * removed and added back.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the bus from holding this view and its context after the
        // screen is gone; registration happens in init and again on a later attach.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
