/*
 * Renders a five-tab bottom navigation bar from the bottom_menu_soco layout and turns tab taps
 * into BottomMenuClicked events on the default EventBus. Every constructor runs init, which
 * inflates the layout into this FrameLayout and gives each tab container a listener from
 * actionMenu that carries a fixed tab id. A tap first posts the event and then calls
 * setActiveMenuBottom. That method greys out all five tabs before painting the chosen one with its
 * active icon and dark red label. Other code can also call setActiveMenuBottom directly to set the
 * highlight.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus

class BottomMenuSoco : FrameLayout {

    /**
     * Set from whichever constructor ran, before the layout is inflated.
     */
    private lateinit var ctx: Context

    /**
     * All three constructors go through init, so the bar is built the same way whether it is
     * created in code or inflated from XML.
     */
    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below and in setActiveMenuBottom search this bar.
        View.inflate(context, R.layout.bottom_menu_soco, this)

        // The id given to actionMenu is not always the clicked container's own id: home_menu sends
        // lin_home, shopping_menu sends lin_shopping_home and my_account_menu sends
        // lin_my_account, which are the ids matched by the when in setActiveMenuBottom.
        findViewById<LinearLayout>(R.id.home_menu).setOnClickListener(actionMenu(R.id.lin_home))
        findViewById<LinearLayout>(R.id.lin_newsfeed).setOnClickListener(actionMenu(R.id.lin_newsfeed))
        findViewById<LinearLayout>(R.id.shopping_menu)
                .setOnClickListener(actionMenu(R.id.lin_shopping_home))
        findViewById<LinearLayout>(R.id.my_account_menu).setOnClickListener(actionMenu(R.id.lin_my_account))
        findViewById<LinearLayout>(R.id.lin_our_store).setOnClickListener(actionMenu(R.id.lin_our_store))
    }

    /**
     * Each call builds a new listener that captures id, and the posted event carries that id
     * together with this view's context.
     */
    private fun actionMenu(id: Int) = View.OnClickListener {
        val bottomMenuClicked = BottomMenuClicked(id)
        bottomMenuClicked.context = context
        // The event is posted before the highlight changes. For the home tab it is posted even
        // when the user is not logged in, and in that case the highlight stays on the previous
        // tab.
        EventBus.getDefault().post(bottomMenuClicked)
        // the home tab is only highlighted for a logged-in user
        if (R.id.lin_home == id) {
            if (BaseApplication.getPrefHelper().isLoggedIn) {
                setActiveMenuBottom(id)
            }
        } else {
            setActiveMenuBottom(id)
        }
    }

    fun reviewTabView(): View {
        // Looks up the my_account_menu container on every call. This is the tab that uses the
        // review drawables and whose taps send lin_my_account.
        val layout = findViewById<LinearLayout>(R.id.my_account_menu)
        return layout
    }


    /**
     * Resets every tab to its inactive look, then highlights the tab for [id].
     */
    fun setActiveMenuBottom(id: Int) {

        // Resetting all five icons and labels first ensures that only one tab looks active
        // afterwards. For example, when moving from newsfeed to shopping, the newsfeed active icon
        // is replaced here before the shopping one is set below.
        findViewById<ImageView>(R.id.imgNavigationHome).setImageResource(R.drawable.ic_tab_profile)

        findViewById<ImageView>(R.id.imgNavigationNewsfeed)
                .setImageResource(R.drawable.ic_tab_nesws_feed)

        findViewById<ImageView>(R.id.imgNavigationShopping)
                .setImageResource(R.drawable.ic_tab_shop)

        findViewById<ImageView>(R.id.imgNavigationMyAccount)
                .setImageResource(R.drawable.ic_tab_review)

        findViewById<ImageView>(R.id.imgNavigationOurStore)
                .setImageResource(R.drawable.ic_tab_our_store)

        findViewById<TextViewBrandon>(R.id.text_bottom_menu_account)
                .setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        findViewById<TextViewBrandon>(R.id.text_bottom_menu_shopping)
                .setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        findViewById<TextViewBrandon>(R.id.textNavigationNewsfeed)
                .setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        findViewById<TextViewBrandon>(R.id.text_bottom_menu_home)
                .setTextColor(ContextCompat.getColor(context, R.color.warm_grey))
        findViewById<TextViewBrandon>(R.id.textNavigationOurStore)
                .setTextColor(ContextCompat.getColor(context, R.color.warm_grey))

        // An id that matches none of the branches leaves every tab in the grey, inactive state.
        when (id) {
            R.id.lin_my_account -> {
                findViewById<ImageView>(R.id.imgNavigationMyAccount)
                        .setImageResource(R.drawable.ic_tab_review_active)
                findViewById<TextViewBrandon>(R.id.text_bottom_menu_account)
                        .setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            }
            R.id.lin_home -> {
                findViewById<ImageView>(R.id.imgNavigationHome)
                        .setImageResource(R.drawable.ic_tab_profile_active)
                findViewById<TextViewBrandon>(R.id.text_bottom_menu_home)
                        .setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            }
            R.id.lin_newsfeed -> {
                findViewById<ImageView>(R.id.imgNavigationNewsfeed)
                        .setImageResource(R.drawable.ic_tab_newsfeed_active)
                findViewById<TextViewBrandon>(R.id.textNavigationNewsfeed)
                        .setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            }
            R.id.lin_shopping_home -> {
                findViewById<ImageView>(R.id.imgNavigationShopping)
                        .setImageResource(R.drawable.ic_tab_shop_active)
                findViewById<TextViewBrandon>(R.id.text_bottom_menu_shopping)
                        .setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            }
            R.id.lin_our_store -> {
                findViewById<ImageView>(R.id.imgNavigationOurStore)
                        .setImageResource(R.drawable.ic_tab_our_store_active)
                findViewById<TextViewBrandon>(R.id.textNavigationOurStore)
                        .setTextColor(ContextCompat.getColor(context, R.color.dark_red))
            }
        }

    }
}
