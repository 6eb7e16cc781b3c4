/*
 * Shows one user as a list-style row (display name, @handle, round avatar, member tag) with a
 * follow or unfollow button. Every constructor runs init, which inflates the layout and caches
 * child views in ViewHolder; setData must then be called to bind a UserPojoNew and attach click
 * handlers. The button sends a follow or unfollow request through BaseApplication.doServerCall.
 * The callbacks change hasRelation on that same UserPojoNew and post it on the default EventBus,
 * so subscribers can refresh; this view does not rebind itself.
 */
package com.belvarel.soco.soco.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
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
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

/**
 * ctx and viewHolder are lateinit and assigned only in init, which every constructor calls before
 * any other method can run.
 */
class UserLikeContent : FrameLayout {

    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    
    /**
     * Not attached to an adapter here; it only holds the child views looked up once from this
     * layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mContainer: View = view.findViewById(R.id.container_user_item)
        val fullNameUserLike: TextViewBrandon = view.findViewById(R.id.fullname_user_like)
        val usernameUserLike: TextViewBrandon = view.findViewById(R.id.username_user_like)
        val imgAvatarUserLike: AppCompatImageView = view.findViewById(R.id.img_avatar_user_like)
        val buttonActionLike: UserActionButton = view.findViewById(R.id.button_action_like)
        val tvMemberType: TextViewBrandon = view.findViewById(R.id.tv_member_type)
    }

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
        ctx = context
        // Passing this as root attaches the inflated children directly to this FrameLayout.
        View.inflate(context, R.layout.user_like_content, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Must follow the inflate call, since the non-null fields in ViewHolder look up views that
        // exist only after inflation.
        viewHolder = ViewHolder(this)
    }

    /**
     * Each call replaces both click listeners, and the new ones capture this userPojo, so a reused
     * row always acts on the user it last bound.
     */
    fun setData(userPojo: UserPojoNew) {
        // A nickname wins; otherwise the full name is "first last", e.g. "Ana" and "Lee" give "Ana
        // Lee". The @handle line is the same in both branches.
        if (userPojo.nickname != null) {
            viewHolder.fullNameUserLike.text = userPojo.nickname
            viewHolder.usernameUserLike.setText(String.format("@%s", userPojo.userNameNew))
        } else {
            viewHolder.fullNameUserLike.setText(
                String.format(
                    "%s %s",
                    userPojo.firstNameNew,
                    userPojo.lastNameNew
                )
            )
            viewHolder.usernameUserLike.setText(String.format("@%s", userPojo.userNameNew))
        }

        ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(ctx, viewHolder.imgAvatarUserLike, userPojo.image)

        val hasRelation = userPojo.hasRelation
        // is_follow is true for any non-empty hasRelation string, e.g. "follow", false for "", and
        // null when hasRelation is null.
        userPojo.is_follow = hasRelation?.isNotEmpty()

        // A logged-out user is sent to prefHelper's not-logged-in handling, and an offline one
        // gets a toast. Otherwise "following" or "friend" means unfollow, and any other value
        // means follow.
        viewHolder.buttonActionLike.setOnClickListener {
            if (BaseApplication.prefHelper.isLoggedIn) {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    if (userPojo.hasRelation == "following" || userPojo.hasRelation == "friend") {
                        goUnFollow(userPojo)
                    } else {
                        goFollow(userPojo)
                    }
                } else {

                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            } else {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx, true)
            }
        }

        // If both the signed-in username and this row's username are known and they match, this
        // opens SocoActivity with the "profile" extra. Otherwise it opens the user profile by id,
        // or by newid when id is empty. When the signed-in username is unknown, empty first and
        // last names are passed.
        viewHolder.mContainer.setOnClickListener {
            if (!(BaseApplication.prefHelper.username.isNullOrEmpty()) && !TextUtils.isEmpty(userPojo.userNameNew)) {
                if (BaseApplication.prefHelper.username == userPojo.userNameNew) {
                    val intent = Intent(ctx, SocoActivity::class.java)
                    intent.putExtra("profile", true)
                    ctx.startActivity(intent)
                } else {
                    if (!userPojo.id.isNullOrEmpty())
                        ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx, userPojo.id.toString(), userPojo.userNameNew, userPojo.firstNameNew, userPojo.lastNameNew, ""))
                    else if (!userPojo.newid.isNullOrEmpty()) {
                        ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx, userPojo.newid.toString(), userPojo.userNameNew, userPojo.firstNameNew, userPojo.lastNameNew, ""))
                    }
                }
            } else {
                if (!userPojo.id.isNullOrEmpty()) {
                    ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx, userPojo.id.toString(), userPojo.userNameNew ,"", "", ""))
                } else if (!userPojo.newid.isNullOrEmpty()) {
                    ctx.startActivity(ActivityUtils.getUserProfileIntent(ctx, userPojo.newid.toString(), userPojo.userNameNew, "", "", ""))
                }
            }
        }

        // The button is hidden only when a logged-in user views their own row; logged-out users
        // always see it, so a tap leads to the login handling.
        if (BaseApplication.prefHelper.isLoggedIn) {
            viewHolder.buttonActionLike.visibility = if (BaseApplication.prefHelper.username == userPojo.userNameNew) GONE else VISIBLE
        } else {
            viewHolder.buttonActionLike.visibility = VISIBLE
        }

        // The button style uses the same "following"/"friend" test as the click handler, so the
        // label matches the action a tap will take.
        when(userPojo.hasRelation) {
            "following", "friend" -> viewHolder.buttonActionLike.setTypeAction(UserActionButton.TYPE_FOLLOWING)
            else -> viewHolder.buttonActionLike.setTypeAction(UserActionButton.TYPE_FOLLOW)
        }

        // Experts with a role get the expert background and a label from their role. Everyone else
        // gets the user-level tag. The tag is visible in both cases.
        if (userPojo.is_expert_reviewer && !userPojo.expertRole.isNullOrEmpty()) {
            viewHolder.tvMemberType.setBackground(AppCompatResources.getDrawable(context,R.drawable.rounded_expert_8dp))
            viewHolder.tvMemberType.setText(Utils.findByExpertLevel(userPojo.expertRole))
            viewHolder.tvMemberType.visibility = VISIBLE
        } else {
            // The text is cleared first, so a label from an earlier bind does not remain unless
            // setUserLevelTag sets new text.
            viewHolder.tvMemberType.setText("")
            Utils.setUserLevelTag(context, userPojo.userLevelNew, viewHolder.tvMemberType)
            viewHolder.tvMemberType.visibility = VISIBLE
        }
    }

    private fun goFollow(userPojo: UserPojoNew) {
        // Prefer the new id, fall back to the old one
        val userNewId = if (userPojo.newid != null) userPojo.newid else userPojo.id ?: return
        BaseApplication.doServerCall({ TimelineRequest.actionFollow(userNewId!!) }, object : ServerInterface<OnlyDataList<FollowPojo>> {
            override fun onCustomError(e: ApiError) {
                userPojo.hasRelation = ctx.getString(R.string.follow_user)
                Utils.showToast(ctx, e.message)
                userPojo.hasRelation = "follow"
                EventBus.getDefault().post(userPojo)
            }

            override fun onError(e: Throwable) {
                userPojo.hasRelation = ctx.getString(R.string.follow_user)
                EventBus.getDefault().post(userPojo)
            }

            override fun onSuccess(data: OnlyDataList<FollowPojo>) {
                data.success
                // When the success flag is false, hasRelation is left unchanged and nothing is
                // posted.
                if (data.success) {
                    userPojo.hasRelation = ctx.getString(R.string.following)
                    EventBus.getDefault().post(userPojo)
                }
            }
        })
    }

    private fun goUnFollow(userPojo: UserPojoNew) {
        // The id is chosen the same way as in goFollow: newid first, then id, and no request when
        // both are null.
        val userNewId = if (userPojo.newid != null) userPojo.newid else userPojo.id ?: return
        BaseApplication.doServerCall({ TimelineRequest.actionUnfollow(userNewId!!) }, object : ServerInterface<OnlyDataList<UnfollowPojo>> {
                override fun onCustomError(e: ApiError) {
                    // Only a connection-error message leads to a toast; hasRelation stays as it
                    // was and nothing is posted.
                    if (e.message == ctx.resources.getString(R.string.connection_error)) {

                        Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                    }
                }

                override fun onError(e: Throwable) {
                    userPojo.hasRelation = ctx.getString(R.string.following)
                    EventBus.getDefault().post(userPojo)
                }

                override fun onSuccess(data: OnlyDataList<UnfollowPojo>) {
                    if (data.success) {
                        // With success and a non-null payload the user becomes follow_user; with a
                        // null payload the relation stays following. The updated object is posted
                        // in both cases.
                        if (data.data != null) {
                            userPojo.hasRelation = ctx.getString(R.string.follow_user)
                        } else {
                            userPojo.hasRelation = ctx.getString(R.string.following)
                        }
                        EventBus.getDefault().post(userPojo)
                    }
                }
            })
    }
}
