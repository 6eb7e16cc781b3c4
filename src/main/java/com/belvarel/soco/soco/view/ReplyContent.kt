/*
 * A comment composer view with @-mention suggestions, used for replying to comments and for
 * editing one. init inflates the layout, builds the ViewHolder and a Mentions helper on the text
 * field. When the user types a query, the helper fetches matching users into searchUserList, and a
 * tap on one comes back through dataClicked to insert the mention. Callers then pick a mode with
 * setData, setDataCommentDetail or setEditContent, each of which installs the send click handler.
 * Each send checks connectivity, text and login, builds a ReplyContentPojo and runs the request
 * through BaseApplication.doServerCall, with showProgressBar swapping the send icon for a spinner
 * until the callback.
 */
package com.belvarel.soco.soco.view

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.UserListAdapter
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.QueryListener
import com.belvarel.soco.listener.SuggestionsListener
import com.belvarel.soco.mention.Mention
import com.belvarel.soco.mention.Mentions
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.MentionPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.pojo.OnlyDataList
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.soco.api.request.TimelineRequest
import com.belvarel.soco.model.pojo.ReplyContentPojo
import com.belvarel.soco.presenter.OnClickInterface
import com.belvarel.soco.view.EditTextBrandon
import com.belvarel.soco.view.TextViewBrandon

import org.greenrobot.eventbus.EventBus

/**
 * Implements OnClickInterface so the UserListAdapter built in getListOfUserForComment can hand the
 * tapped user back through dataClicked.
 */
class ReplyContent : FrameLayout, OnClickInterface {

    /**
     * Assigned in init, which every constructor calls, so it is set before any other member can
     * use it.
     */
    lateinit var viewHolder: ViewHolder

    /**
     * Replaced by a new adapter on every successful user search rather than updated in place.
     */
    private lateinit var adapter: UserListAdapter

    /**
     * Bound to edReplyContent in init; it also inserts the mention text into the field and is
     * exposed through the mention getter.
     */
    private lateinit var mentions: Mentions
    /**
     * Incremented once per user search. For example, typing "a" issues seq 1 and then "ab" issues
     * seq 2; a late response for seq 1 finds userQuerySeq at 2 and is dropped.
     */
    private var userQuerySeq = 0
    /**
     * Stored from the ownerId argument of setData; null until then.
     */
    var ownerId: String? = null
    /**
     * Thread id a reply attaches to. In setData's reply mode it is recomputed on each tap; in
     * setDataCommentDetail's reply mode it is set once when that method runs. It stays "" until
     * either runs.
     */
    var commentId: String = ""
    /**
     * Same context given to the constructor, stored first in init so the later steps can use it.
     */
    lateinit var ctx: Context
    /**
     * Null until setLinearLevel1 is called.
     */
    var linearCommentLevel1: LinearLayout? = null
    /**
     * Null until setLinearParent is called.
     */
    var linearActivityComment: LinearLayout? = null

    /**
     * Each of the three constructors ends in init, so inflation and mention setup happen whether
     * the view is built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init(context)
    }


    /**
     * The call inside is package-qualified because an unqualified name here would resolve to this
     * member method and recurse. The local seq captures which query this request belongs to.
     */
    private fun getListOfUserForComment(query: CharSequence) {
        val seq = ++userQuerySeq
        BaseApplication.doServerCall({
            com.belvarel.soco.soco.view.getListOfUserForComment(query)
        }, object :
            ServerInterface<OnlyDataList<UserPojoNew>> {
            // Null data becomes an empty list. A fresh layout manager and adapter are installed
            // each time, so the list shows exactly this result.
            override fun onSuccess(t: OnlyDataList<UserPojoNew>) {
                // Only the result for the most recent query is shown.
                if (seq != userQuerySeq) return
                val listUser = ArrayList<UserPojoNew>()
                listUser.clear()
                listUser.addAll(t.data ?: arrayListOf())
                showProgressBar1(false)
                viewHolder.searchUserList.layoutManager = LinearLayoutManager(context)
                adapter = UserListAdapter(context, listUser, this@ReplyContent)
                viewHolder.searchUserList.adapter = adapter
            }

            // Failures only hide the search spinner; whatever the list showed before stays on
            // screen.
            override fun onCustomError(e: ApiError) {
                showProgressBar1(false)
            }

            override fun onError(e: Throwable) {
                showProgressBar1(false)
            }
        })
    }

    // Blank text or text with double spaces is not accepted
    private fun isContainsSpaces(s: Editable?): Boolean {
        // Worked cases: null gives true, "   " trims to empty and gives true, "hi  there" has a
        // double space and gives true, and "hi there" gives false.
        return s == null || s.trim().isEmpty() || s.toString().contains("  ")
    }

    /**
     * Installs the imgSending handler, and calling again replaces it. text_reply true treats the
     * comment as part of a reply thread; false replies to the comment directly. The checks run in
     * the order network, text, then login, and the spinner only appears after all of them pass.
     */
    fun setData(commentPojo: CommentPojo?, text_reply: Boolean, ownerId: String?) {
        this.ownerId = ownerId

        if (text_reply) {
            viewHolder.imgSending.setOnClickListener {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    if (isContainsSpaces(viewHolder.edReplyContent.text)) {
                        Toast.makeText(it.context, "Please remove blank spaces", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    } else if (!BaseApplication.prefHelper.isLoggedIn) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            context,
                            true,
                            "article_comment_reply"
                        )
                        return@setOnClickListener
                    }

                    // Example: parrentCommentId "" and id "c1" give "c1"; parrentCommentId "p9"
                    // gives "p9" whatever the id. A missing id gives "".
                    commentId =
                        if (TextUtils.isEmpty(commentPojo?.parrentCommentId)) commentPojo?.id
                            ?: "" else commentPojo?.parrentCommentId ?: ""

                    showProgressBar(true)
                    val replyPojo = ReplyContentPojo().apply {
                        newsfeed_id = commentPojo?.newsfeedID
                        content = viewHolder.edReplyContent.text.toString()
                        var list = ArrayList<MentionPojo>()
                        // A mention of the comment's author is added only when username, first
                        // name and image are all present. It carries the thread commentId computed
                        // above, not the comment's own id as in the other branch.
                        if (commentPojo?.user?.usernameNew != null && commentPojo.user?.firstname != null && commentPojo.user?.image != null) {
                            list.add(
                                MentionPojo(
                                    this@ReplyContent.commentId, commentPojo?.user?.usernameNew!!,
                                    commentPojo.user?.firstname!!,
                                    commentPojo.user?.image!!
                                )
                            )
                        }
                        mention = list

                    }
                    // replyCommentForSetData also receives this view. On success the field is
                    // cleared; on either failure only the send icon returns, so the typed text
                    // stays for a retry.
                    BaseApplication.doServerCall(
                        {
                            replyCommentForSetData(
                                this@ReplyContent,
                                commentPojo,
                                replyPojo
                            )
                        },
                        object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                            override fun onSuccess(t: OnlyDataMeta<CommentPojo>) {
                                showProgressBar(false)
                                viewHolder.edReplyContent.setText("")
                            }

                            override fun onCustomError(e: ApiError) {
                                showProgressBar(false)
                            }

                            override fun onError(e: Throwable) {
                                showProgressBar(false)
                            }
                        }
                    )

                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }
        } else {
            // Direct reply to the comment. It differs from the branch above in the login source
            // tag and in replying to the comment's own id.
            viewHolder.imgSending.setOnClickListener {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    if (isContainsSpaces(viewHolder.edReplyContent.text)) {
                        Toast.makeText(it.context, "Please remove blank spaces", Toast.LENGTH_SHORT)
                            .show()
                        return@setOnClickListener
                    } else if (!BaseApplication.prefHelper.isLoggedIn) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            context,
                            true,
                            "article_comment"
                        )
                        return@setOnClickListener
                    }

                    showProgressBar(true)
                    val replyPojo = ReplyContentPojo().apply {
                        newsfeed_id = commentPojo?.newsfeedID
                        content = viewHolder.edReplyContent.text.toString()
                        var list = ArrayList<MentionPojo>()
                        // Unlike the reply branch, this also requires user and id to be non-null,
                        // and the mention uses the comment's own id.
                        if (commentPojo?.user != null && commentPojo.id != null && commentPojo.user?.usernameNew != null && commentPojo.user?.image != null && commentPojo.user?.firstname != null) {
                            list.add(
                                MentionPojo(
                                    commentPojo.id!!, commentPojo.user?.usernameNew!!,
                                    commentPojo.user?.firstname!!,
                                    commentPojo.user?.image!!
                                )
                            )
                        }
                        mention = list
                    }

                    BaseApplication.doServerCall(
                        {
                            // String templates turn a null newsfeedID or id into the text "null"
                            // rather than failing here.
                            TimelineRequest.replyComment(
                                "${commentPojo?.newsfeedID}", "0",
                                "${commentPojo?.id}", "${viewHolder.edReplyContent.text}",
                                replyPojo
                            )
                        },
                        // the comment sent, LOAD_COMMENT has the post reload its comments (PostReplyCallback)
                        PostReplyCallback(this@ReplyContent)
                    )

                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }
        }
    }

    /**
     * Detail-screen variant that takes newsfeedId and commentId explicitly instead of reading them
     * only from commentPojo. Its text check differs from setData: blank text is ignored silently,
     * and the double-space rule is not applied.
     */
    fun setDataCommentDetail(
        commentPojo: CommentPojo,
        text_reply: Boolean,
        newsfeedId: String?,
        commentId: String
    ) {
        if (text_reply) {
            // Worked case: parrentCommentId null or "" uses the commentId argument; "p9" uses
            // "p9". The Elvis applies only to the else branch.
            this.commentId =
                if (TextUtils.isEmpty(commentPojo.parrentCommentId)) commentId else commentPojo.parrentCommentId
                    ?: ""
            // When offline, this branch shows message_check_connection_1 rather than the
            // connection_error string used by setData.
            viewHolder.imgSending.setOnClickListener {
                if (NetworkUtils.isNetworkConnected(context)) {
                    if (viewHolder.edReplyContent.text.toString().isBlank()) {
                        return@setOnClickListener
                    }
                    if (!BaseApplication.prefHelper.isLoggedIn) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            context,
                            true,
                            "article_comment"
                        )
                        return@setOnClickListener
                    } else {
                        showProgressBar(true)
                        val replyPojo = ReplyContentPojo().apply {
                            newsfeed_id = newsfeedId
                            content = viewHolder.edReplyContent.text.toString()
                            var list = ArrayList<MentionPojo>()
                            if (commentPojo.id != null && commentPojo.user?.usernameNew != null && commentPojo.user?.firstname != null && commentPojo.user?.image != null) {
                                list.add(
                                    MentionPojo(
                                        commentPojo.id!!, commentPojo.user?.usernameNew!!,
                                        commentPojo.user?.firstname!!,
                                        commentPojo.user?.image!!
                                    )
                                )
                            }
                            mention = list
                        }

                        BaseApplication.doServerCall(
                            {
                                // A null newsfeedId reaches the request as the text "null".
                                replyCommentForDetail(
                                    this@ReplyContent,
                                    "$newsfeedId",
                                    replyPojo
                                )
                            },
                            object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                                override fun onSuccess(t: OnlyDataMeta<CommentPojo>) {
                                    showProgressBar(false)
                                    viewHolder.edReplyContent.setText("")
                                }

                                override fun onCustomError(e: ApiError) {
                                    showProgressBar(false)
                                }

                                override fun onError(e: Throwable) {
                                    showProgressBar(false)
                                }
                            }
                        )
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.message_check_connection_1),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener

                }
            }
        } else {
            // Here the network is checked first and text only with isEmpty, so whitespace-only
            // text is sent. The suggestion list is hidden before the request, and the pojo also
            // carries parent_id.
            viewHolder.imgSending.setOnClickListener {
                val networkConnected = NetworkUtils.isNetworkConnected(context)
                if (!networkConnected) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.message_check_connection_1),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                } else {

                    if (viewHolder.edReplyContent.text.toString().isEmpty()) {
                        return@setOnClickListener
                    }

                    if (!BaseApplication.prefHelper.isLoggedIn) {
                        BaseApplication.prefHelper.handleUserNotLoggedIn(
                            context,
                            true,
                            "article_comment"
                        )
                        return@setOnClickListener
                    }
                    viewHolder.searchUserList.visibility = View.GONE
                    showProgressBar(true)
                    val replyPojo = ReplyContentPojo().apply {
                        newsfeed_id = commentPojo.newsfeedID
                        parent_id = commentPojo.parrentCommentId
                        content = viewHolder.edReplyContent.text.toString()
                        // If building the mention list throws, the stack trace is printed and
                        // mention is left unset. The rest of the pojo is still sent.
                        try {
                            var list = ArrayList<MentionPojo>()
                            if (commentPojo.id != null && commentPojo.user?.usernameNew != null && commentPojo.user?.image != null && commentPojo.user?.firstname != null) {
                                list.add(
                                    MentionPojo(
                                        commentPojo.id!!,
                                        commentPojo.user?.usernameNew!!,
                                        commentPojo.user?.firstname!!,
                                        commentPojo.user?.image!!
                                    )
                                )

                            }
                            mention = list
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    BaseApplication.doServerCall(
                        {
                            TimelineRequest.replyComment(
                                "${commentPojo.newsfeedID}", "0",
                                "${commentPojo.id}", "${viewHolder.edReplyContent.text}",
                                replyPojo
                            )
                        },
                        object : ServerInterface<OnlyDataMeta<CommentPojo>> {
                            override fun onSuccess(t: OnlyDataMeta<CommentPojo>) {
                                showProgressBar(false)
                                viewHolder.edReplyContent.setText("")
                            }

                            override fun onCustomError(e: ApiError) {
                                showProgressBar(false)
                            }

                            override fun onError(e: Throwable) {
                                showProgressBar(false)
                            }
                        }
                    )

                }
            }

        }
    }

    /**
     * Edit mode drives txtSend and txtCancel instead of imgSending. textContent is the on-screen
     * view of the comment being edited, and it is updated only after the server accepts the
     * change.
     */
    fun setEditContent(textContent: TextViewBrandon, commentEdit: CommentPojo) {
        viewHolder.txtCancel.setOnClickListener {
            viewHolder.edReplyContent.setText("")
            // The context is cast to Activity, so this view must live in an Activity context or
            // the tap fails with a ClassCastException.
            KeyboardUtils.hideSoftInput(context as Activity)
            viewHolder.sendLayout.visibility = View.GONE
            viewHolder.editLayout.visibility = View.GONE
            viewHolder.imgSending.visibility = View.VISIBLE
        }

        viewHolder.txtSend.setOnClickListener {
            if (!NetworkUtils.isNetworkConnected(context)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.message_check_connection_1),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            val textEdited = viewHolder.edReplyContent.text.toString()
            if (TextUtils.isEmpty(textEdited)) return@setOnClickListener

            // commentEdit is changed before the request, so the caller's object holds the new text
            // even if the request then fails.
            commentEdit.apply {
                content = textEdited
            }

            // A non-empty parrentCommentId marks the comment as a reply, which is edited through
            // editReplyRequest; a top-level comment goes through editCommentRequest.
            if (!TextUtils.isEmpty(commentEdit.parrentCommentId)) {
                showProgressBar(true)
                BaseApplication.doServerCall(
                    { editReplyRequest(commentEdit) },
                    object : ServerInterface<OnlyData<*>> {
                        override fun onSuccess(t: OnlyData<*>) {
                            showProgressBar(false)
                            // Writing the new text into textContent updates the shown comment
                            // without reloading it.
                            textContent.text = textEdited
                            viewHolder.edReplyContent.setText("")
                        }

                        override fun onCustomError(e: ApiError) {
                            showProgressBar(false)
                        }

                        override fun onError(e: Throwable) {
                            showProgressBar(false)
                        }
                    }
                )
            } else {
                showProgressBar(true)
                BaseApplication.doServerCall(
                    { editCommentRequest(commentEdit) },
                    object : ServerInterface<OnlyData<*>> {
                        override fun onSuccess(t: OnlyData<*>) {
                            showProgressBar(false)
                            textContent.text = textEdited
                            viewHolder.edReplyContent.setText("")
                        }

                        override fun onCustomError(e: ApiError) {
                            showProgressBar(false)
                        }

                        override fun onError(e: Throwable) {
                            showProgressBar(false)
                        }
                    }
                )

            }
        }
    }

    /**
     * The avatar comes from prefHelper.userAvatar. Badge and ring then depend on the USER_ME_DATA
     * JSON, parsed with Gson into UserPojoNew. When that entry is empty, the method returns early,
     * leaving the badge and background as inflated.
     */
    private fun setExpertUser() {
        BaseApplication.prefHelper.let {
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                context,
                viewHolder.imgAvatarReplyContent,
                it.userAvatar
            )

            val userMeData = it.readFromPreferences("USER_ME_DATA", "")
            if (userMeData.isNullOrEmpty()) return
            val userData = Gson().fromJson(userMeData, UserPojoNew::class.java)
            // Expert reviewers with a role get the expert badge, everyone else their beauty level
            if (userData.is_expert_reviewer && !userData.expertRole.isNullOrEmpty()) {
                viewHolder.userBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
                viewHolder.imgAvatarReplyContent.background =
                    ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
            } else {
                // The level icon comes from the stored "user_beauty_level" string, and the avatar
                // gets the white ring instead of the expert one.
                Utils.setUserLevelIcon(
                    it.getString("user_beauty_level"),
                    viewHolder.userBeautyLevel
                )
                viewHolder.imgAvatarReplyContent.background =
                    ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
            }

        }
    }

    override fun dataClicked(data: UserPojoNew) {
        if (data != null) {
            val mention = Mention()
            mention.mentionName = "@" + data.userNameNew
            mentions.insertMention(mention)
            viewHolder.preLoaderPost.visibility = View.GONE
            viewHolder.searchUserList.visibility = View.GONE
        }
    }

    /**
     * Read-only access to the Mentions helper, so callers can read the mentions in the field.
     */
    val mention: Mentions
        get() = mentions

    /**
     * Order matters: the layout must be inflated before ViewHolder looks up its children, the
     * ViewHolder must exist before Mentions binds to edReplyContent, and setExpertUser needs both
     * the views and ctx.
     */
    fun init(context: Context) {
        this.ctx = context
        inflate(ctx, R.layout.reply_content, this)

        viewHolder = ViewHolder(this)
        mentions = Mentions.Builder(context, viewHolder.edReplyContent)
            .setHighLight(R.color.tag_highlight_color)
            .suggestionsListener(object : SuggestionsListener {
                // Shows searchUserList when display is true and hides it when false.
                override fun displaySuggestions(display: Boolean) {
                    viewHolder.searchUserList.visibility = View.VISIBLE
                    if (display) {
                        viewHolder.searchUserList.visibility = View.VISIBLE
                    } else {
                        viewHolder.searchUserList.visibility = View.GONE
                    }
                }
            })
            .queryListener(object : QueryListener {
                // An empty query hides the list. Any other query shows it and starts a search,
                // whose stale replies getListOfUserForComment drops.
                override fun onQueryReceived(query: String) {
                    if (query.isEmpty()) {
                        viewHolder.searchUserList.visibility = View.GONE
                    } else {
                        viewHolder.searchUserList.visibility = View.VISIBLE
                        getListOfUserForComment(query)
                    }
                }
            })
            .build()
        setExpertUser()
    }

    /**
     * Changes the given newsfeed in place, setting the USER_COMMENTED flag and hasCommented, then
     * posts it on the default EventBus for any subscriber.
     */
    fun postEventForComment(newsfeed: NewsFeedPojo) {
        newsfeed.flag = SocoActionTimeline.USER_COMMENTED
        newsfeed.hasCommented = true
        EventBus.getDefault().post(newsfeed)
    }

    /**
     * Stores the layout so it is held by this view; nothing else happens.
     */
    fun setLinearLevel1(linear_comment_level_1: LinearLayout) {
        linearCommentLevel1 = linear_comment_level_1
    }

    /**
     * Stores the parent layout passed in; nothing else happens.
     */
    fun setLinearParent(linearActivityComment: LinearLayout) {
        this.linearActivityComment = linearActivityComment
    }


    /**
     * The spinner and the send icon swap places. While a request runs, imgSending is GONE and so
     * cannot be tapped again.
     */
    fun showProgressBar(isOkay: Boolean) {
        if (isOkay) {
            viewHolder.preLoaderPostComment.visibility = View.VISIBLE
            viewHolder.imgSending.visibility = View.GONE
        } else {
            viewHolder.preLoaderPostComment.visibility = View.GONE
            viewHolder.imgSending.visibility = View.VISIBLE
        }
    }

    /**
     * Spinner for the user search. true also hides the list; false only hides the spinner and
     * leaves the list's visibility to the caller.
     */
    fun showProgressBar1(isOkay: Boolean) {
        if (isOkay) {
            viewHolder.preLoaderPost.visibility = View.VISIBLE
            viewHolder.searchUserList.visibility = View.GONE
        } else {
            viewHolder.preLoaderPost.visibility = View.GONE
        }
    }

    /**
     * Looks up the children of the inflated reply_content layout once. It must be built after
     * inflation, since a missing child would fail these non-null properties.
     */
    inner class ViewHolder(view: View) {
        val imgAvatarReplyContent: AppCompatImageView =
            view.findViewById(R.id.img_avatar_reply_content)
        val userBeautyLevel: AppCompatImageView = view.findViewById(R.id.user_beauty_level)
        val edReplyContent: EditTextBrandon = view.findViewById(R.id.ed_reply_content)
        val imgSending: AppCompatImageView = view.findViewById(R.id.img_sending)
        val searchUserList: RecyclerView = view.findViewById(R.id.searchUserList)
        val preLoaderPostComment: ProgressBar = view.findViewById(R.id.pre_loader_post_comment)
        val preLoaderPost: ProgressBar = view.findViewById(R.id.pre_loader_post)
        val editLayout: LinearLayout = view.findViewById(R.id.edit_layout)
        val editTextView: TextViewBrandon = view.findViewById(R.id.txt_edit)
        val sendLayout: RelativeLayout = view.findViewById(R.id.send_layout)
        val txtSend: TextView = view.findViewById(R.id.txt_send)
        val txtCancel: TextView = view.findViewById(R.id.txt_cancel)
    }

}
