/*
 * A RecyclerView row that shows one user's name, username, post count and avatar, with a button to
 * follow or unfollow that user. setData binds a UserPojo and sets the button type from its
 * hasRelation string, while the click listeners are wired once in the constructor and read
 * whichever user was bound last. A button tap disables the button, picks follow or unfollow from
 * the button's current text and sends the request through BaseApplication.doServerCall, and every
 * callback re-enables it. On success the user's hasRelation is changed, the user object is posted
 * on the EventBus and updateFollow posts a profile-update MessageEvent.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

class UserFollowContent : RecyclerView.ViewHolder {

    private val ctx: Context

    private val imgUserFollow: AppCompatImageView
    private val textFullNameFollow: TextViewBrandon
    private val textUsernameFollow: TextViewBrandon
    private val textCountPostFollow: TextViewBrandon
    private val buttonAction: UserActionButton
    private val linearUserFollowContent: LinearLayout

    /**
     * Stays null until setData runs, so a tap before binding sends a request built from null
     * fields, such as an empty id for a follow.
     */
    private var userPojo: UserPojo?=null

    internal constructor(view: View) : super(view){

        imgUserFollow = view.findViewById(R.id.img_user_follow)
        textFullNameFollow = view.findViewById(R.id.text_fullname_follow)
        textUsernameFollow = view.findViewById(R.id.text_username_follow)
        textCountPostFollow = view.findViewById(R.id.text_count_post_follow)
        buttonAction = view.findViewById(R.id.button_action)
        linearUserFollowContent = view.findViewById(R.id.linear_user_follow_content)
        this.ctx = view.context
        // Listeners are attached once per holder, not on each bind, and read userPojo only when
        // tapped, so a recycled row acts on the user it currently shows.
        setClickAction()
    }

    private fun goFollowNew(userPojo: UserPojo?) {
        // The tracking label uses username and falls back to firstname when username is null.
        if(userPojo?.username == null)
            BaseApplication.eventTracker("Home", "Whos to follow-Follow " + userPojo?.firstname)
        else
            BaseApplication.eventTracker("Home", "Whos to follow-Follow "+userPojo?.username)

        BaseApplication.doServerCall(
            {
                // A user without newid is followed with an empty id string.
                TimelineRequest.actionFollow(userPojo?.newid ?: "")
            },
            object : ServerInterface<OnlyDataList<FollowPojo>> {
                override fun onCustomError(e: ApiError) {

                    // Errors only restore the button, leaving hasRelation and the button type
                    // unchanged, so the user can tap again.
                    setButtonEnable(true)
                }
                override fun onError(e: Throwable) {

                    setButtonEnable(true)
                }
                override fun onSuccess(data: OnlyDataList<FollowPojo>) {
                    setButtonEnable(true)
                    if (data.success) {
                        // Neither setData nor setTypeAction is called here, so the button keeps
                        // its old type until the row is bound again.
                        userPojo?.hasRelation = ctx.getString(R.string.following)
                        EventBus.getDefault().post(userPojo)
                        updateFollow()
                    }
                }
            })

    }

    private fun goUnfollowNew(userPojo: UserPojo?) {
        // Prefers newid and otherwise uses id as text. If userPojo is null, the call to toString
        // yields "null", and that string is sent.
        val s = if (userPojo?.newid != null) userPojo.newid else userPojo?.id.toString()

        BaseApplication.doServerCall(
            {
                TimelineRequest.actionUnfollow(s.toString())
            },
            object : ServerInterface<OnlyDataList<UnfollowPojo>> {
                override fun onCustomError(e: ApiError) {
                    setButtonEnable(true)
                }
                override fun onError(e: Throwable) {

                    setButtonEnable(true)
                }
                override fun onSuccess(data: OnlyDataList<UnfollowPojo>) {
                    setButtonEnable(true)
                    if (data.success) {
                        userPojo?.hasRelation = ctx.getString(R.string.follow_user)
                        EventBus.getDefault().post(userPojo)
                        updateFollow()
                    }
                }

            })
    }

    /**
     * Turning both flags off while a request runs stops a second tap from sending a duplicate
     * call.
     */
    private fun setButtonEnable(value: Boolean) {
        buttonAction.isEnabled = value
        buttonAction.isClickable = value
    }

    private fun setClickAction() {
        buttonAction.setOnClickListener {
                // A signed-out user gets the not-logged-in handling, no request is sent and the
                // button stays enabled.
                if (!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                    return@setOnClickListener
                }
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    setButtonEnable(false)
                    // The choice rests on the shown text, compared ignoring case. Any text other
                    // than the follow_user string, such as the following or follow-back label,
                    // leads to an unfollow.
                    if (buttonAction.text.toString().contentEquals(ctx.getString(R.string.follow_user),true)) {
                        goFollowNew(userPojo)
                    } else {
                        goUnfollowNew(userPojo)
                    }
                } else
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))

        }

        linearUserFollowContent.setOnClickListener {
            if(!BaseApplication.prefHelper.isLoggedIn()){
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
                return@setOnClickListener
            }
            // The profile opens with newid and usernameNew when usernameNew is set, and otherwise
            // with id and username. If both usernames are null, the tap does nothing.
            if(userPojo?.usernameNew!=null)
                ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx.applicationContext,userPojo?.newid.toString() ,userPojo?.usernameNew!!,"","",""))

            else
                 if(userPojo?.username!=null)
                     ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx.applicationContext,userPojo?.id.toString(),userPojo?.username!!,"","",""))

        }
    }

    fun setData(user: UserPojo) {
        userPojo = user
        if(userPojo?.usernameNew!=null)
            // Uses the same preference as the row tap: usernameNew first, then username.
            textUsernameFollow.text =  "@"+userPojo?.usernameNew
        else
            textUsernameFollow.text = "@"+userPojo?.username
        textFullNameFollow.text = userPojo?.firstname
        // totalAddNewsfeed is preferred. If both counts are null, the row reads "null" followed by
        // the posts string.
        if(userPojo?.totalAddNewsfeed!=null)
            textCountPostFollow.text = userPojo?.totalAddNewsfeed.toString() + " " + ctx.resources.getString(R.string.posts)
        else
            textCountPostFollow.text = userPojo?.totalPost.toString() + " " + ctx.resources.getString(R.string.posts)

        // A user without an image gets the default avatar, and any load still pending for the
        // previous user of a recycled row is replaced.
        ImageUtils.showImageRoundWithProfileAvatar(ctx, imgUserFollow, userPojo?.image)

        // Hide the follow button on the signed-in user's own entry
        if (userPojo?.usernameNew!= null && BaseApplication.prefHelper.username != null)
            // INVISIBLE keeps the button's space in the row. If either username is null,
            // the button is shown.
            buttonAction.visibility = if (BaseApplication.prefHelper.username == userPojo?.usernameNew) View.INVISIBLE else View.VISIBLE
        else
            buttonAction.visibility = View.VISIBLE

        // Both "friend" and "following" show TYPE_FOLLOWING, and any other value, null included,
        // shows TYPE_FOLLOW.
        when(userPojo?.hasRelation){
            "follow"->buttonAction.setTypeAction(UserActionButton.TYPE_FOLLOW)
            "follow_by"->buttonAction.setTypeAction(UserActionButton.TYPE_FOLLOW_BACK)
            "friend"->buttonAction.setTypeAction(UserActionButton.TYPE_FOLLOWING)
            "following"->buttonAction.setTypeAction(UserActionButton.TYPE_FOLLOWING)
            else -> buttonAction.setTypeAction(UserActionButton.TYPE_FOLLOW)
        }
    }

    /**
     * Posts a general event with updateProfile set and a success message. What happens next
     * depends on its subscribers.
     */
    internal fun updateFollow() {
        val event = MessageEvent()
        event.message = ctx.resources.getString(R.string.message_success_updated_profile)
        event.updateProfile = true
        EventBus.getDefault().post(event)
    }
}
