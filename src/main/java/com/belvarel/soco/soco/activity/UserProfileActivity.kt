/*
 * Shows another user's profile. start packs the user's name and id into intent extras, and
 * onCreate reads them back, titles the toolbar, attaches a report menu behind the three-dots icon
 * and places a SocoUserTimelineFragment that receives the same id and username. The activity stays
 * registered on EventBus from onCreate to onDestroy. While registered, a PostLoginEvent rebuilds
 * the timeline and a UserProfileNamePojo for this user retitles the toolbar, even when the
 * activity is stopped. The extra keys written in start must match the keys read in onCreate.
 */
package com.belvarel.soco.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.UserProfileNamePojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.fragment.SocoUserTimelineFragment
import com.belvarel.soco.ui.reportuser.ui.UserReportMenu
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserProfileActivity : AppCompatActivity() {

    /**
     * Each of these stays empty when its extra is absent from the intent.
     */
    private var userName: String = ""
    private var userId: String = ""
    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * Assigned in onCreate; updateUserBlock checks isInitialized, so a call made before then is
     * ignored instead of throwing.
     */
    lateinit var promotionMenuTimeline: UserReportMenu

    companion object {
        /**
         * lastName defaults to an empty string, so callers that have no last name still put a
         * "lastName" extra.
         */
        fun start(
            context: Context,
            username: String,
            userId: String,
            firstName: String,
            lastName: String = ""
        ) {
            val starter = Intent(context, UserProfileActivity::class.java).apply {
                putExtra("arg_username", username)
                putExtra("arg_user_id", userId)
                putExtra("firstName", firstName)
                putExtra("lastName", lastName)
            }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_user_profile)
        // The hasExtra checks keep the empty defaults when a key is missing; for the username and
        // id, the !! relies on extras being non-null once hasExtra is true.
        if (intent.hasExtra("arg_username")) userName =
            intent.extras?.getString("arg_username", "")!!
        if (intent.hasExtra("arg_user_id")) userId = intent.extras?.getString("arg_user_id", "")!!
        if (intent.hasExtra("firstName")) firstName = intent.extras?.getString("firstName", "") ?: ""
        if (intent.hasExtra("lastName")) lastName = intent.extras?.getString("lastName", "") ?: ""

        // The first name with its first character capitalised by Utils, then two spaces, then the
        // last name as given; userActionEvent builds the title in the same format.
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(Utils.getFirstCharacterInCap(firstName) + "  " + lastName)
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setBackGroundColor()

        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })

        /*adding popupWindow*/
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        promotionMenuTimeline = UserReportMenu(this)
        promotionMenuTimeline.setUserId(userId, userName)
        // The menu view is built once and set up for another user's profile; each tap below shows
        // it in a new popup.
        promotionMenuTimeline.setData("OtherProfile", otherUserProfile = true)
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.setImageResource(R.drawable.ic_menu_dots_red)

        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.setOnClickListener { v ->
            val popupWindow = PopupWindow(promotionMenuTimeline, Utils.dp2px(210F), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            promotionMenuTimeline.setPopup(popupWindow)
            popupWindow.animationStyle = android.R.style.Animation_Dialog
            popupWindow.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.transparent
                )
            )
            popupWindow.isOutsideTouchable = false
            // Every popup reuses the same menu view, so it can still be attached to an earlier
            // popup's container. Adding a view that already has a parent throws
            // IllegalStateException, so the view is detached first.
            if (popupWindow.contentView.parent != null) {
                val parent =
                    popupWindow.contentView.parent as ViewGroup
                parent.removeView(popupWindow.contentView)
            }
            popupWindow.showAsDropDown(v)
        }
        setFragment()
    }

    private fun setFragment() {
        val feedsFragment: Fragment = SocoUserTimelineFragment()
        val bundle = Bundle()
        bundle.putString("coming_from", "user_profile")
        bundle.putString("arg_user_id", userId)
        bundle.putString("arg_username", userName)
        feedsFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        // replace is used instead of add, so the repeat call from postLoginEvent swaps the
        // timeline instead of stacking a second one.
        transaction.replace(R.id.fragmentSocoUserTimelineFragment, feedsFragment)
        // Events can arrive after state is saved because the bus registration lasts until
        // onDestroy; commitAllowingStateLoss does not throw in that case.
        transaction.commitAllowingStateLoss()
    }

    fun setBackGroundColor(toolbarBGColor: Int) {
        (findViewById<View>(R.id.toolbar) as ToolbarContent?)?.setBackGroundColorDynamic(
            toolbarBGColor
        )
    }

    override fun onBackPressed() {
        try {
            // super may throw IllegalStateException once the fragment manager has saved state; the
            // activity finishes in either case.
            super.onBackPressed()
            finish()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
            finish()
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun toolBarColor() {
        (findViewById<View>(R.id.toolbar) as ToolbarContent?)?.setBackGroundColorWhite()
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        setFragment()
    }

    fun updateUserBlock(isBlocked:Boolean) {
        if(this::promotionMenuTimeline.isInitialized)
            promotionMenuTimeline.setBlockShown(isBlocked)
    }

    @Subscribe
    fun userActionEvent(userProfileData: UserProfileNamePojo) {
        // The title is replaced only when both names are non-null and they are this page's user's.
        if (userProfileData.userId == userId && userProfileData.firstName != null && userProfileData.lastname != null)
            findViewById<ToolbarContent>(R.id.toolbar).setTitle(Utils.getFirstCharacterInCap(userProfileData.firstName) + "  " + userProfileData.lastname)
    }
}
