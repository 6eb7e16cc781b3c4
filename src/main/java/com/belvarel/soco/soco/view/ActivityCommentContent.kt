/*
 * A FrameLayout that inflates one comment row and fills it from a CommentPojo: author name,
 * avatar, level icon, post time, and the text with its @words tinted. setData also builds a new
 * instance of itself for each child comment inside linearCommentLevel1, passing down the same
 * ReplyContent, newsfeed id, owner id and Mentions, so a whole thread renders recursively. Tapping
 * reply fills the shared ReplyContent editor with an @tag and records it in Mentions, and the menu
 * icon opens a PopupMenuComment in a PopupWindow. The "see comment" row posts a LoadLevel2Pojo on
 * EventBus carrying the current page value. Call setLayoutComment before setData, because setData
 * hands the replyContent field to child rows at that moment.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.mention.Mention
import com.belvarel.soco.mention.Mentions
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.LoadLevel2Pojo
import com.belvarel.soco.soco.utils.ActivityUtils
import com.belvarel.soco.view.PopupMenuComment
import com.belvarel.soco.view.TextViewBrandon

import java.util.Objects

import org.greenrobot.eventbus.EventBus

class ActivityCommentContent : FrameLayout {
    private lateinit var ctx: Context
    private lateinit var viewHolder: ViewHolder
    /**
     * Reply editor shared by the thread; it stays null until setLayoutComment, and while it is
     * null a reply tap only logs.
     */
    private var replyContent: ReplyContent? = null
    /**
     * Sent with every LoadLevel2Pojo; starts at 10 and changes only through setPagination.
     */
    private var page: Int = 10
    /**
     * A null argument to setData becomes an empty string here; the value goes to the popup menu,
     * the child rows and the reply editor.
     */
    private var newsFeedId: String = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    // Shows the comment text with every @mention word in the highlight color
    private fun highlightMentions(
        commentTextView: TextView?,
        text: String?
    ) {
        // A null view or null/empty text leaves whatever text the view already shows.
        if (commentTextView == null || TextUtils.isEmpty(text)) {
            return
        }
        // Escaping first makes user input such as "<b>" show literally, so only the font tags
        // added below act as markup.
        var spnText = TextUtils.htmlEncode(text!!)
        val arr = spnText.split(" ").toMutableList()

        // Words are split on single spaces only, so punctuation stays with its word: "hi @ann!"
        // yields tokens "hi" and "@ann!", and the second is wrapped whole, "!" included.
        for ((i, s) in arr.withIndex()) {
            if(s.startsWith("@")){
                arr[i] = "<font color='#ffc4db'>$s</font>"
            }
        }
        spnText = arr.joinToString(" ")


        // Flag 0 is legacy mode.
        commentTextView.text = HtmlCompat.fromHtml(spnText,0)

    }

    /**
     * Shared by all three constructors; the layout is inflated into this view before ViewHolder
     * looks up its children, so viewHolder is ready before any public method runs.
     */
    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(ctx, R.layout.activity_comment_content, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    /**
     * Converts dp to px and replaces the inner content layout's params with new FrameLayout
     * params; child rows are given 0.
     */
    fun marginLeft(value: Int) {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = Utils.dp2px(value.toFloat())
        viewHolder.linearCommentContentForDetail.layoutParams = layoutParams
    }

    @SuppressLint("RestrictedApi")
    fun setData(commentPojo: CommentPojo, newsFeedIds: String?, commentIdSend: String?, ownerId: String?, isReply: Boolean, mentions: Mentions) {
        commentPojo.content ?.let {
            highlightMentions(viewHolder.txtComment ,it)
        }
        this.newsFeedId = newsFeedIds?:""

        // With a null lastname only the first name is shown.
        if (commentPojo.user?.lastname != null) {
            viewHolder.txtUsernameComment.text = commentPojo.user?.firstname + " " + commentPojo.user?.lastname
        } else {
            viewHolder.txtUsernameComment.text = commentPojo.user?.firstname
        }
        ImageUtils.showImageRoundWithProfileAvatar(ctx, viewHolder.imgAvatarComment, commentPojo.user?.image)
        var icon = commentPojo.user?.userLevel
        Utils.setUserLevelIcon(icon, viewHolder.imgBeautyLevel)

        // The profile opens only when usernameNew is non-null; otherwise the tap does nothing.
        viewHolder.imgAvatarComment.setOnClickListener {
            val intent =
                commentPojo.user?.usernameNew?.let { userName ->
                    ActivityUtils.getUserProfileIntent(this.context, commentPojo.user?.id.toString(),
                        userName, "", "", "")
                }
            if (intent != null) {
                ctx.startActivity(intent)
            }
        }

        viewHolder.textTime.text = Utils.timePost(commentPojo.createdAt)
        // Each tap builds a fresh menu and a focusable popup 210dp wide with a transparent
        // background; on API 23 and above it is drawn over the anchor instead of below it.
        viewHolder.imgMenu.setOnClickListener { view ->
            val popupMenuComment = PopupMenuComment(context)
            popupMenuComment.setData(commentPojo, newsFeedId, commentIdSend, ownerId, this, isReply)
            popupMenuComment.setReplyContent(replyContent, viewHolder.txtComment)
            val width = Utils.dp2px(210f)
            val window = PopupWindow(popupMenuComment, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            window.isClippingEnabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.overlapAnchor = true
            }
            // The menu is handed its own window.
            popupMenuComment.setPopup(window)
            window.animationStyle = android.R.style.Animation_Dialog
            val drawable = AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.transparent)
            window.setBackgroundDrawable(drawable)
            window.isOutsideTouchable = false
            window.showAsDropDown(view)
        }

        viewHolder.textReply.setOnClickListener {
            if (replyContent == null) {
                Utils.log("replyContent: null")
                return@setOnClickListener
            }
            // The editor's text is replaced, not appended to. usernameNew is preferred and
            // username is the fallback: for "ann" the tag is "@ann" and the caret goes to 4, just
            // after the tag.
            if(commentPojo.user?.usernameNew != null){
                val tag = "@${commentPojo.user?.usernameNew}"
                replyContent?.viewHolder?.edReplyContent?.setText(tag)
                replyContent?.viewHolder?.edReplyContent?.setSelection((commentPojo.user?.usernameNew?.length?:0)+1)
                val mention = Mention()
                mention.mentionName = tag
                mentions.insertMention(mention)
            } else {
                val tag = "@${commentPojo.user?.username}"
                replyContent?.viewHolder?.edReplyContent?.setText(tag)
                replyContent?.viewHolder?.edReplyContent?.setSelection((commentPojo.user?.username?.length?:0)+1)
                val mention = Mention()
                mention.mentionName = tag
                mentions.insertMention(mention)
            }


            // Moves the caret to the end of the editor text, the same position set above.
            replyContent?.viewHolder?.edReplyContent?.setSelection(Objects.requireNonNull(replyContent?.viewHolder?.edReplyContent?.text).toString().length)
            replyContent?.viewHolder?.edReplyContent?.requestFocus()
            // Hands this row's child container to the reply editor.
            if (replyContent != null) replyContent?.setLinearLevel1(viewHolder.linearCommentLevel1)

            replyContent?.ownerId = ownerId

            // A null comment id is passed as an empty string.
            replyContent?.setDataCommentDetail(commentPojo, true, newsFeedId, commentPojo.id ?: "")
            replyContent?.viewHolder?.edReplyContent?.let { ed ->
                KeyboardUtils.showSoftInput(ed, ctx)
            }
        }
        // Each child inherits this comment's newsfeedID and gets parrentCommentId set to this
        // comment's id before its own setData runs. commentIdSend for a child is the child
        // author's id. Children are added in list order.
        if(!commentPojo.child.isNullOrEmpty()){
            for(pojo in commentPojo.child.orEmpty()){
                pojo.newsfeedID = commentPojo.newsfeedID
                val activityCommentContent = ActivityCommentContent(context)
                activityCommentContent.marginLeft(0)

                pojo.parrentCommentId = commentPojo.id
                activityCommentContent.setLayoutComment(replyContent)
                activityCommentContent.setData(pojo,newsFeedId, pojo.user?.id, ownerId, true, mentions)
                viewHolder.linearCommentLevel1.addView(activityCommentContent)
            }
        }
        // Shows the spinner and posts the containers, the see-more row and the page count; nothing
        // in this view hides the spinner again.
        viewHolder.linearSeeComment.setOnClickListener  {
            viewHolder.preLoaderComment.visibility = View.VISIBLE
            EventBus.getDefault().post(LoadLevel2Pojo(commentPojo, viewHolder.linearCommentContentForDetail, viewHolder.linearSeeComment, page))
        }
    }
    fun setLayoutComment(replyContent: ReplyContent?) {
        this.replyContent = replyContent
    }

    /**
     * Only affects LoadLevel2Pojo events posted after this call.
     */
    fun setPagination(s: Int) {
        page = s
    }

    /**
     * GONE removes the row from layout, not just from sight.
     */
    fun setVisibleSeeComment(isOkay: Boolean) {
        if(isOkay){
            viewHolder.linearSeeComment.visibility = View.VISIBLE
        }else {
            viewHolder.linearSeeComment.visibility = View.GONE
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the view lookups. Every id must exist in the
     * inflated layout; a missing one makes findViewById return null, and the non-null property
     * then throws at construction.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val linearSeeComment: LinearLayout = view.findViewById(R.id.linear_see_comment)
        val linearCommentLevel1: LinearLayout = view.findViewById(R.id.linear_comment_level_1)
        val linearCommentContentForDetail: LinearLayout = view.findViewById(R.id.linear_comment_content_for_detail)
        val preLoaderComment: ProgressBar = view.findViewById(R.id.pre_loader_comment)
        val imgAvatarComment: AppCompatImageView = view.findViewById(R.id.img_avatar_comment)
        val imgMenu: AppCompatImageView = view.findViewById(R.id.img_menu)
        val txtComment: TextViewBrandon = view.findViewById(R.id.txt_comment)
        val textTime: TextViewBrandon = view.findViewById(R.id.text_time)
        val textReply: TextViewBrandon = view.findViewById(R.id.text_reply)
        val txtUsernameComment: TextViewBrandon = view.findViewById(R.id.txt_username_comment)
        val imgBeautyLevel: AppCompatImageView = view.findViewById(R.id.image_beauty_level)
    }
}
