/*
 * A FrameLayout that inflates one user search-result row and fills it from either a UserPojoNew or
 * a Winner, showing name, @tag, avatar, a level or expert badge and a follow button. setData picks
 * the badge, calls setActionButton only when hasRelation is non-null, and sets the row click to
 * open the user's profile. The follow button calls goFollowNew or goUnfollowNew, chosen by the
 * relation read at bind time. Their callbacks write the new or previous hasRelation onto that same
 * object and post it on the default EventBus so listeners can rebind; only the UserPojoNew
 * variants also post LoadingEvent. init must run before anything else, since it sets ctx,
 * viewHolder and myId.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.FollowPojo
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.UnfollowPojo
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.campaign.Winner
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.soco.view.UserActionButton
import org.greenrobot.eventbus.EventBus

class UserSearchView : FrameLayout {
    /**
     * Set once in init from the constructor argument and used for toasts, string resources and
     * starting the profile activity.
     */
    private lateinit var ctx: Context
    /**
     * Wraps this view itself rather than a separate item view, so its findViewById calls find the
     * children that init inflates into this layout.
     */
    internal lateinit var viewHolder: ViewHolder
    /**
     * Only checked for emptiness, in the UserPojoNew row click: while it stays empty, no search
     * history is saved.
     */
    private var query = ""
    /**
     * Holds the logged-in username rather than an id, compared case-insensitively with the row's
     * username; left empty, no row is treated as the current user.
     */
    private var myId = ""

    /**
     * Every constructor calls init right after super, so the row layout exists whether the view is
     * built in code or inflated from XML.
     */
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
     * The fields have non-null types, so construction throws if user_search_layout lacks any of
     * these ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userImage: AppCompatImageView = itemView.findViewById(R.id.userImage)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val userTag: TextView = itemView.findViewById(R.id.userTag)
        val cliValue: TextView = itemView.findViewById(R.id.cliValue)
        val follow: UserActionButton = itemView.findViewById(R.id.follow)
        val userLayout: ConstraintLayout = itemView.findViewById(R.id.userLayout)
        val itsYouTV: TextView = itemView.findViewById(R.id.its_you_tv)
    }

    /**
     * In the UserPojoNew follow and unfollow paths, true is handed to EventBus.getDefault().post before the request
     * and false on each outcome, so a loading state never stays on.
     */
    data class LoadingEvent(var isLoading: Boolean)

    internal fun setQuery(query: String) {
        this.query = query
    }

    /**
     * The relation is saved before the request so onError can put it back and repost it;
     * onCustomError only shows the message. On success, non-null data sets "following", null data
     * reposts the saved relation, and success false leaves the object untouched. id must be
     * non-null, or the !! throws.
     */
    private fun goFollowNew(userPojo: Winner) {
        val relation = userPojo.hasRelation
        BaseApplication.doServerCall({
            TimelineRequest.actionFollow(userPojo.id!!)
        }, object : ServerInterface<OnlyDataList<FollowPojo>> {

            override fun onCustomError(e: ApiError) {
                Utils.showToast(ctx, e.message)
            }

            override fun onError(e: Throwable) {
                userPojo.hasRelation = relation
                EventBus.getDefault().post(userPojo)
                Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
            }

            override fun onSuccess(data: OnlyDataList<FollowPojo>) {
                val success = data.success
                if (data.success) {
                    if (data.data != null) {
                        userPojo.hasRelation = "following"
                        EventBus.getDefault().post(userPojo)
                    } else {
                        userPojo.hasRelation = relation
                        EventBus.getDefault().post(userPojo)
                    }
                }

            }

        })
    }

    /**
     * The object changes only when success is true and data is non-null, and then becomes
     * "follow". onError restores the saved relation and reposts it; a failed or empty success
     * posts nothing.
     */
    private fun goUnfollowNew(userPojo: Winner) {
        val s = if (userPojo.id != null) userPojo.id else userPojo.id.toString()
        val relation = userPojo.hasRelation
        BaseApplication.doServerCall({
            TimelineRequest.actionUnfollow("" + s)
        }, object : ServerInterface<OnlyDataList<UnfollowPojo>> {

            override fun onCustomError(e: ApiError) {
                Utils.showToast(ctx, e.message)
            }

            override fun onError(e: Throwable) {
                userPojo.hasRelation = relation
                EventBus.getDefault().post(userPojo)
                Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
            }

            override fun onSuccess(data: OnlyDataList<UnfollowPojo>) {
                if (data.success && data.data != null) {
                    userPojo.hasRelation = "follow"
                    EventBus.getDefault().post(userPojo)
                }

            }

        })
    }

    /**
     * myId is copied from preferences only here, so a later login change is not seen by an
     * existing instance.
     */
    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.user_search_layout, this)
        viewHolder = ViewHolder(this)
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        if (BaseApplication.getPrefHelper().username != null) {
            myId = BaseApplication.getPrefHelper().username!!
        }
    }

    /**
     * For the current user's own row the button is hidden, its_you_tv is shown, and userName's end
     * is anchored to that label; otherwise the anchor goes back to the button.
     */
    private fun setActionButton(userPojo: UserPojoNew) {
        val params =
            viewHolder.userName.layoutParams as ConstraintLayout.LayoutParams

        if (myId.length > 0 && userPojo.userNameNew != null && userPojo.userNameNew.equals(
                myId,
                ignoreCase = true
            )
        ) {
            viewHolder.follow.visibility = GONE
            viewHolder.itsYouTV.visibility = VISIBLE
            params.endToStart = viewHolder.itsYouTV.id
            return
        } else {
            viewHolder.follow.visibility = VISIBLE
            viewHolder.itsYouTV.visibility = GONE
            params.endToStart = viewHolder.follow.id
        }
        // the relation is taken once here; the click acts on this value
        val hasRelation = userPojo.hasRelation
        // "following" and "friend" both show TYPE_FOLLOWING; "follow" and any unknown value show
        // TYPE_FOLLOW.
        when (hasRelation) {
            "follow" -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOW, false)
            "follow_by" -> viewHolder.follow.setTypeAction(
                UserActionButton.TYPE_FOLLOW_BACK,
                false
            )
            "following" -> viewHolder.follow.setTypeAction(
                UserActionButton.TYPE_FOLLOWING,
                false
            )
            "friend" -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOWING, false)
            else -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOW, false)
        }
        // Setting the listener again on each bind replaces the previous one, so a click acts only
        // on the data bound last.
        viewHolder.follow.setOnClickListener(OnClickListener {
            // The login check comes first, so a logged-out user is sent to handleUserNotLoggedIn
            // even while offline.
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(context, true)
                return@OnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Only the exact value "follow" leads to goFollowNew; every other value,
                // "follow_by" included, leads to goUnfollowNew.
                if (hasRelation == "follow") {
                    goFollowNew(userPojo)
                } else {
                    goUnfollowNew(userPojo)
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        })
        viewHolder.follow.setMinimumWidthCustom(126)
        // Runs after the button state and width are set.
        setSectionFollowButton()
    }

    /**
     * Unlike the UserPojoNew variant, a self row hides only the button: its_you_tv and the
     * userName anchor are not touched, and no minimum width is set.
     */
    private fun setActionButton(userPojo: Winner) {
        if (myId.length > 0 && userPojo.userName != null && userPojo.userName.equals(
                myId,
                ignoreCase = true
            )
        ) {
            viewHolder.follow.visibility = GONE
            return
        }
        viewHolder.follow.visibility = VISIBLE
        // the relation is taken once here; the click acts on this value
        val hasRelation = userPojo.hasRelation
        when (hasRelation) {
            "follow" -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOW, false)
            "follow_by" -> viewHolder.follow.setTypeAction(
                UserActionButton.TYPE_FOLLOW_BACK,
                false
            )
            "following" -> viewHolder.follow.setTypeAction(
                UserActionButton.TYPE_FOLLOWING,
                false
            )
            "friend" -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOWING, false)
            else -> viewHolder.follow.setTypeAction(UserActionButton.TYPE_FOLLOW, false)
        }
        viewHolder.follow.setOnClickListener(OnClickListener {
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(context, true)
                return@OnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (hasRelation == "follow") {
                    goFollowNew(userPojo)
                } else {
                    goUnfollowNew(userPojo)
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        })
        setSectionFollowButton()
    }

    /**
     * Sets the expert background drawable and fills the text from Utils.findByExpertLevel using
     * the role string.
     */
    private fun setExpertCli(expertRole: String?) {
        viewHolder.cliValue.visibility = VISIBLE
        viewHolder.cliValue.background = AppCompatResources.getDrawable(ctx, R.drawable.rounded_expert_8dp)
        viewHolder.cliValue.text = Utils.findByExpertLevel(expertRole)
    }

    private fun setSectionFollowButton() {

        // A fontScale above 1 means the system font is enlarged; the sizes below are set in dip,
        // which, unlike sp, do not grow with that setting. Nothing here resets them when fontScale
        // is 1 or less.
        if (resources.configuration.fontScale > 1) {
//user action button
            viewHolder.follow.setMaxWidth(130)
            viewHolder.follow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            viewHolder.follow.setTypeface(Typeface.DEFAULT_BOLD)
            viewHolder.follow.clearAnimation()
//username
            viewHolder.userName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            viewHolder.userTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

        }
    }

    /**
     * The text is cleared first so any earlier badge text is gone before Utils.setUserLevelTag
     * fills the badge.
     */
    @SuppressLint("RestrictedApi")
    private fun setUserCli(cli: String) {
        viewHolder.cliValue.visibility = VISIBLE
        viewHolder.cliValue.text = ""
        Utils.setUserLevelTag(ctx, cli, viewHolder.cliValue)
    }

    private fun setUserImage(url: String?) {
        ImageUtils.showImageRoundWithProfileAvatar(ctx, viewHolder.userImage, url)
    }

    private fun setUserName(name: String?) {
        viewHolder.userName.text = name
    }

    private fun setUserTag(tag: String?) {
        // An empty tag gives "@". The UserPojoNew path passes "" for a null or empty username, so
        // such rows show "@".
        val s = "@$tag"
        viewHolder.userTag.text = s
    }

    /**
     * Each field gets a value even when the data has none (empty name, null image, hidden badge,
     * "@" tag), so a reused view shows nothing from an earlier user.
     */
    internal fun setData(data: UserPojoNew) {
        if (!data.nickname.isNullOrEmpty()) {
            setUserName(data.nickname)
        } else {
            setUserName("")
        }
        if (!data.image.isNullOrEmpty()) {
            setUserImage(data.image)
        } else {
            setUserImage(null)
        }

        val expertRole = data.expertRole
        val userLevelNew = data.userLevelNew
        // The expert badge takes priority: it needs is_expert_reviewer and a non-empty role,
        // otherwise a non-empty level badge is shown, otherwise the badge is hidden.
        if (data.is_expert_reviewer && expertRole != null && expertRole.length != 0) {
            setExpertCli(expertRole)
        } else if (userLevelNew != null && userLevelNew.length != 0) {
            setUserCli(userLevelNew)
        } else {
            viewHolder.cliValue.visibility = GONE
        }
        // When hasRelation is null, setActionButton is skipped, so the button keeps whatever
        // visibility, state and listener it had before.
        if (data.hasRelation != null) {
            setActionButton(data)
        }
        if (!data.userNameNew.isNullOrEmpty()) {
            setUserTag(data.userNameNew)
        } else {
            setUserTag("")
        }
        viewHolder.userLayout.setOnClickListener {
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(context, true)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // History is saved with type "user" and newid, and only for a search with a
                // non-empty query.
                if (query.isNotEmpty()) SearchTabApiRepository.saveSearchedData(SearchHistoryPost("", "user", data.newid))
                // The intent is built from the application context but started from ctx, with
                // id.toString() and the username (or "") plus three empty strings.
                ctx.startActivity(ActivityUtils.getUserProfileIntent(context.applicationContext, data.id.toString(), data.userNameNew ?: "", "", "", ""))
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Name, image and tag are set only when present; unlike the UserPojoNew variant, nothing is
     * cleared when they are absent, so a reused view keeps the earlier values.
     */
    internal fun setData(data: Winner) {

        if (!data.name.isNullOrEmpty()) {
            setUserName(data.name!!)
        }
        if (!data.image.isNullOrEmpty()) {
            setUserImage(data.image!!)

        }

        val expertRole = data.expert_role
        val userLevel = data.userLevel
        if (data.is_expert_reviewer && expertRole != null && expertRole.length != 0) {
            setExpertCli(expertRole)
        } else if (userLevel != null && userLevel.length != 0) {
            setUserCli(userLevel)
        } else {
            viewHolder.cliValue.visibility = GONE
        }
        if (data.hasRelation != null) {
            setActionButton(data)
        }
        if (!data.userName.isNullOrEmpty()) {
            setUserTag(data.userName!!)
        }
        // The Winner row click opens the profile but saves no search history.
        viewHolder.userLayout.setOnClickListener {
            if (!BaseApplication.getPrefHelper().isLoggedIn) {
                BaseApplication.getPrefHelper().handleUserNotLoggedIn(context, true)
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                ctx.startActivity(
                    ActivityUtils.getUserProfileIntent(
                        context.applicationContext,
                        data.id.toString(),
                        data.userName ?: "",
                        "",
                        "",
                        ""
                    )
                )
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    /**
     * Returns before handing LoadingEvent(true) to EventBus.getDefault().post, so a missing newid starts no loading
     * state.
     */
    private fun goFollowNew(userPojo: UserPojoNew) {

        if(userPojo.newid == null){
            return
        }
        // Saved so onError can put back the relation the row showed before the request.
        val relation = userPojo.hasRelation
        EventBus.getDefault().post(LoadingEvent(true))
        BaseApplication.doServerCall({
            TimelineRequest.actionFollow(userPojo.newid!!)
        }, object : ServerInterface<OnlyDataList<FollowPojo>> {

            override fun onCustomError(e: ApiError) {
                Utils.showToast(ctx, e.message)
                EventBus.getDefault().post(LoadingEvent(false))
            }

            // Restores and reposts the saved relation and ends the loading state, with no toast,
            // unlike the Winner variant.
            override fun onError(e: Throwable) {
                userPojo.hasRelation = relation
                EventBus.getDefault().post(userPojo)
                EventBus.getDefault().post(LoadingEvent(false))
            }

            // Loading ends before the result is looked at; success alone sets "following", whether
            // or not data is null, unlike the Winner variant.
            override fun onSuccess(data: OnlyDataList<FollowPojo>) {
                EventBus.getDefault().post(LoadingEvent(false))
                val success = data.success
                if (data.success) {
                    userPojo.hasRelation = "following"
                    EventBus.getDefault().post(userPojo)
                }
            }

        })
    }

    /**
     * No newid guard here: when newid is null the id's string form is sent instead, and
     * LoadingEvent(true) is still posted.
     */
    private fun goUnfollowNew(userPojo: UserPojoNew) {
        val s = userPojo.newid ?: userPojo.id.toString()
        val relation = userPojo.hasRelation
        EventBus.getDefault().post(LoadingEvent(true))
        BaseApplication.doServerCall({
            TimelineRequest.actionUnfollow("" + s)
        }, object : ServerInterface<OnlyDataList<UnfollowPojo>> {

            // Ends loading and shows the server message, but neither restores nor reposts the
            // relation.
            override fun onCustomError(e: ApiError) {
                EventBus.getDefault().post(LoadingEvent(false))
                Utils.showToast(ctx, e.message)
            }

            override fun onError(e: Throwable) {
                EventBus.getDefault().post(LoadingEvent(false))
                userPojo.hasRelation = relation
                EventBus.getDefault().post(userPojo)
            }

            // LoadingEvent(false) comes first on each outcome, so loading ends even when the
            // relation is left as it was.
            override fun onSuccess(data: OnlyDataList<UnfollowPojo>) {
                EventBus.getDefault().post(LoadingEvent(false))
                if (data.success && data.data != null) {
                    userPojo.hasRelation = "follow"
                    EventBus.getDefault().post(userPojo)
                }
            }

        })
    }
}
