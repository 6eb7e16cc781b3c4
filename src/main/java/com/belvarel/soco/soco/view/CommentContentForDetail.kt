/*
 * A custom FrameLayout that shows one comment on a detail screen: the author's name and avatar, an
 * expert or level badge, the post time and the text with @mentions coloured. It then builds one
 * nested instance for each child reply, recursively. The ReplyContent editor set through
 * setLayoutComment and the Mentions list are shared down the whole reply tree. Reply prefills that
 * editor with an @username. The menu icon opens PopupMenuComment in a PopupWindow, or a login
 * prompt when signed out, and the see-comments row starts CommentDetailActivity.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.mention.Mention
import com.belvarel.soco.mention.Mentions
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.soco.activity.CommentDetailActivity
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.view.PopupMenuComment
import com.belvarel.soco.view.TextViewBrandon

class CommentContentForDetail : FrameLayout {
    /** View Holder */
    lateinit var viewHolder: ViewHolder
    /**
     * Stays null until setLayoutComment is called; every use goes through ?., so without it the
     * reply and menu handlers skip all editor calls.
     */
    private var replyContent: ReplyContent? = null
    /**
     * The construction context, used to start activities; the see-comments handler casts it to
     * AppCompatActivity, so the view must be built with such an activity.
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

    private fun highlightMentions(
        commentTextView: TextView?,
        text: String
    ) {
        // A null view or empty text leaves the TextView's current content untouched.
        if (commentTextView == null || TextUtils.isEmpty(text)) return

        val highlightText = text.split(" ").joinToString(" ") { word ->
            if (word.startsWith("@")) "<font color='#ffc4db'>$word</font>" else word
        }

        commentTextView.text = HtmlCompat.fromHtml(
            highlightText,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    /** initialize view */
    private fun init(context: Context) {
        ctx = context
        // Inflation attaches the layout to this view and must come before ViewHolder, whose fields
        // are looked up by id in the inflated views.
        inflate(context, R.layout.comment_content_for_detail, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    /**
     * Replaces the inner layout's params with fresh FrameLayout params, so every margin except top
     * goes back to zero; nested replies use 5 dp.
     */
    private fun marginTop(top: Int) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        params.topMargin = Utils.dp2px(top.toFloat())
        viewHolder.linearCommentContentForDetail.layoutParams = params
    }

    private fun setExpertRole(commentPojo: CommentPojo) {
        // The field is typed ImageView, so this cast requires the layout to declare an
        // AppCompatImageView for that id.
        val image = viewHolder.imgAvatarComment as AppCompatImageView
        ImageUtils.showImageRoundWithProfileAvatar(
            ctx,
            image,
            commentPojo.user?.image
        )

        /** Display Expert role instead of user level and set expert border */
        val isOk =
            commentPojo.user?.is_expert_reviewer == true
                && !commentPojo.user?.expertRole.isNullOrEmpty()
        if (isOk) {
            viewHolder.imgBeautyLevel.setImageResource(R.drawable.ic_expert_reviewer)
            viewHolder.imgAvatarComment.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_expert_level_circle)
        } else {
            Utils.setUserLevelIcon(commentPojo.user?.userLevel, viewHolder.imgBeautyLevel)
            viewHolder.imgAvatarComment.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_white_circle)
        }
    }

    /**
     * Binds the comment and its reply tree. Every call appends child views to linearCommentLevel1
     * without clearing it, so calling it twice on one view duplicates the replies.
     */
    @SuppressLint("RestrictedApi")
    fun setData(
        commentPojo: CommentPojo,
        linearLayoutLevel1: LinearLayout?,
        linearLayoutLevel2: LinearLayout?,
        isReply: Boolean?,
        ownerId: String?,
        mentions: Mentions
    ) {
        /** Get Username & Comment & Avatar && UserId */
        commentPojo.content?.let {
            highlightMentions(viewHolder.txtComment, it)
        }

        // With a lastname the two names are joined by a space; without one only the firstname is
        // shown.
        if (commentPojo.user?.lastname != null) {
            val fullUsername =
                commentPojo.user?.firstname + " " + commentPojo.user?.lastname
            viewHolder.txtUsernameComment.text = fullUsername
        } else {
            viewHolder.txtUsernameComment.text = commentPojo.user?.firstname
        }

        setExpertRole(commentPojo)
        viewHolder.imgAvatarComment.setOnClickListener {
            // The intent is null when usernameNew is null, so the avatar tap then does nothing.
            val intent: Intent? =
                commentPojo.user?.usernameNew?.let { usernameNew ->
                    ActivityUtils.getUserProfileIntent(
                        ctx,
                        commentPojo.user?.id.toString(),
                        usernameNew,
                        commentPojo.user?.firstname,
                        commentPojo.user?.lastname,
                        ""
                    )
                }
            intent?.let { ctx.startActivity(it) }
        }

        // If timePost throws, the time text keeps whatever the layout already holds.
        try {
            viewHolder.textTime.text =
                Utils.timePost(commentPojo.createdAt)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewHolder.textReply.visibility = View.VISIBLE
        viewHolder.textReply.setOnClickListener {
            replyContent?.setData(commentPojo, true, ownerId)

            // Replying to one's own comment clears the editor instead of inserting a mention.
            if (BaseApplication.prefHelper.username != commentPojo.user?.usernameNew) {
                val mention = Mention()
                val displayCmt = "@" + commentPojo.user?.usernameNew
                replyContent?.viewHolder?.edReplyContent?.setText(displayCmt)
                if (commentPojo.user?.usernameNew != null) {
                    // Puts the cursor just after the inserted handle: "ann" gives "@ann" and
                    // selection 4.
                    replyContent?.viewHolder?.edReplyContent?.setSelection(commentPojo.user?.usernameNew!!.length + 1)
                }
                mention.mentionName = "@" + commentPojo.user?.usernameNew
                // Every tap on Reply calls insertMention again on the shared Mentions.
                mentions.insertMention(mention)
            } else {
                replyContent?.viewHolder?.edReplyContent?.setText("")
            }

            replyContent?.viewHolder?.edReplyContent?.let { edt ->
                KeyboardUtils.showSoftInput(
                    edt,
                    ctx
                )
            }

        }
        /** Load Replies to Level 1 */
        if (!commentPojo.child.isNullOrEmpty()) {
            commentPojo.child?.let { children ->
                for (child in children) {
                    // Mutates each child in place so it carries this comment's newsfeedID and has
                    // this comment's id as its parrentCommentId.
                    val comment = child.apply {
                        this.newsfeedID = commentPojo.newsfeedID
                        this.parrentCommentId = commentPojo.id
                    }

                    val commentContentForDetail = CommentContentForDetail(ctx)
                    // Must run before setData, because the child's own recursion reads its
                    // replyContent field when it builds the grandchildren.
                    commentContentForDetail.setLayoutComment(replyContent)
                    commentContentForDetail.marginTop(5)
                    commentContentForDetail.setData(
                        comment,
                        linearLayoutLevel1, linearLayoutLevel2,
                        true, ownerId,
                        mentions
                    )
                    viewHolder.linearCommentLevel1.addView(commentContentForDetail)
                }
            }
        }

        /** if user click see comments, open the comment detail screen */
        viewHolder.linearSeeComment.setOnClickListener {
            val intent = Intent(ctx, CommentDetailActivity::class.java)
            intent.putExtra("newsfeed_id", commentPojo.newsfeedID)
            intent.putExtra("object_type", commentPojo.objectType)
            intent.putExtra("object_id", commentPojo.object_id)
            intent.putExtra("ownerId", ownerId)
            // A comment_id of 0 is always sent, whichever comment was tapped.
            intent.putExtra("comment_id", 0)
            ctx.startActivity(intent)
            (ctx as AppCompatActivity).overridePendingTransition(
                R.anim.slide_in_up,
                R.anim.slide_out_up
            )
        }

        /** Show Menu Comment */
        viewHolder.imgMenu.setOnClickListener { v ->
            val prefHelper = BaseApplication.prefHelper
            // Signed-out users get the login handler with the "article_more_option" tag and no
            // menu.
            if (!prefHelper.isLoggedIn()) {
                prefHelper.handleUserNotLoggedIn(ctx, true, "article_more_option")
            }
            else {
                val menuComment = PopupMenuComment(ctx)
                menuComment.setReplyContent(replyContent, viewHolder.txtComment)
                // The menu's setData is skipped when newsfeedID is null, but the popup is still
                // shown.
                commentPojo.newsfeedID?.let { newsfeedID ->
                    menuComment.setData(
                        commentPojo,
                        newsfeedID,
                        commentPojo.user?.id,
                        ownerId, this, isReply ?: false
                    )
                }

                // A fixed width of 210 dp and wrap-content height; the final true makes the window
                // focusable.
                val window = PopupWindow(
                    menuComment,
                    Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                window.isClippingEnabled = false
                // overlapAnchor exists only from API 23, so older devices fall back to the default
                // placement below the anchor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.overlapAnchor = true
                }
                // The menu receives its own window before it is shown.
                menuComment.setPopup(window)
                window.animationStyle = android.R.style.Animation_Dialog
                window.setBackgroundDrawable(AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.transparent))
                window.isOutsideTouchable = false
                window.showAsDropDown(v)
            }
        }
    }

    fun setLayoutComment(replyContent: ReplyContent?) {
        this.replyContent = replyContent
    }

    /**
     * Hides with GONE, so the row takes no space when not shown.
     */
    fun setVisibleSeeComment(isOkay: Boolean) {
        if (isOkay) {
            viewHolder.linearSeeComment.visibility = View.VISIBLE
        } else {
            viewHolder.linearSeeComment.visibility = View.GONE
        }
    }

    /**
     * All lookups run once, when init creates the holder; the RecyclerView.ViewHolder parent just
     * holds the root view here.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val linearSeeComment: LinearLayout = view.findViewById(R.id.linear_see_comment)
        val linearCommentLevel1: LinearLayout =
            view.findViewById(R.id.linear_comment_level_1)
        val linearCommentContentForDetail: LinearLayout =
            view.findViewById(R.id.linear_comment_content_for_detail)

        /** Comment  */
        val imgAvatarComment: ImageView = view.findViewById(R.id.img_avatar_comment)
        val imgBeautyLevel: ImageView = view.findViewById(R.id.img_beauty_level)
        val imgMenu: AppCompatImageView = view.findViewById(R.id.img_menu)
        val txtComment: TextViewBrandon = view.findViewById(R.id.txt_comment)
        val textTime: TextViewBrandon = view.findViewById(R.id.text_time)
        val textReply: TextViewBrandon =
            view.findViewById(R.id.text_reply)
        val txtUsernameComment: TextViewBrandon =
            view.findViewById(R.id.txt_username_comment)
    }

}
