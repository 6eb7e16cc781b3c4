/*
 * Shows one comment row and its replies. Each constructor inflates a layout into this FrameLayout
 * and caches its child views in the inner ViewHolder, so setData can be called once construction
 * is done. setData builds the comment text as one SpannableStringBuilder: the author's first name
 * in bold and color, then the body, with segments that match a mentioned user name colored by
 * checkStringMatches. ReadMoreOption then cuts that text to two lines. Replies go into a nested
 * RecyclerView through CommentAdapter. Reply, helpful and more-replies taps are not handled here;
 * they post MessageEvents on the default EventBus, tagged with a parent id.
 */
package com.belvarel.soco.ui.collections.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.barcode.activity.ReportContentBottomSheet
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.MentionPojo
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.adpter.CommentAdapter
import com.belvarel.soco.ui.collections.models.Mention
import com.belvarel.soco.view.ReadMoreOption
import org.greenrobot.eventbus.EventBus

class ItemCommentView : FrameLayout {
    /**
     * Assigned by init, which every constructor calls first, so setAddMore and setData can read
     * it.
     */
    private lateinit var ctx: Context
    var isExpanded: Boolean = false
    /**
     * Built at the end of init, so it is ready once any constructor returns.
     */
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(ctx: Context) {
        this.ctx = ctx
        // Inflates the layout as children of this view; the ViewHolder lookups on the last line of
        // init only find views once this has run.
        View.inflate(ctx, R.layout.item_comment_one, this)
        // Full width and wrapped height are the defaults; a parent that adds this view with its
        // own params replaces them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)
    }

    private fun setAddMore(text: SpannableStringBuilder) {
        // The text collapses to two lines with a SEE MORE label in flamingo_color, and the less
        // label is set to empty text.
        val readMoreOption = ReadMoreOption.Builder(ctx)
            .textLength(2, ReadMoreOption.TYPE_LINE)
            .moreLabel("SEE MORE")
            .lessLabel("")
            .showMargin(false)
            .moreLabelColor(ContextCompat.getColor(ctx, R.color.flamingo_color))
            .lessLabelColor(ContextCompat.getColor(ctx, R.color.flamingo_color))
            .labelUnderLine(false)
            .expandAnimation(true)
            .build()
        // setData hands the finished span here and never sets textComment directly, so this call
        // is what puts the body on screen.
        readMoreOption.addReadMoreToSpan(viewHolder.textComment, text)
    }

    /** Returns the first mentioned user name that [givenString] starts with, or null if none is. */
    fun checkStringMatches(givenString: String, mentions: List<MentionPojo?>): String? {
        // Mentions are tried in list order and the first name the string starts with
        // wins; null entries and null names are skipped.
        for (l: MentionPojo? in mentions) {
            l?.user_name?.let {
                // Order decides ties: with mentions ["ann", "anna"], the segment "anna hi" returns
                // "ann", so only "@ann" is colored later.
                if (givenString.startsWith(it)) return l.user_name
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: CommentPojo, isChild: Boolean = false, parentId: String? = null, isExpandedData: Boolean? = false) {
        // Collects, in order, the name, one space and then the body.
        val ssc = SpannableStringBuilder()

        val fName = data.user?.firstname ?: ""
        val bold = Utils.makeStringBold(fName)
        // The span ends at the first-name length, which is 0 when the user or name is null, so it
        // covers the whole name.
        bold.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx,R.color.colorDarkPink)),0,(data.user?.firstname?.length?:0),SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssc.append(bold)
        ssc.append(" ")

        if (data.mentions.isNullOrEmpty()) {
            ssc.append(data.content)
        } else {
            val text = data.content
            if (data.content?.contains("@") == true) {
                // Split on "@" and highlight every segment that starts with a mentioned user name
                val text1 = text?.split("@")?.toMutableList()
                text1?.let { ss ->
                    for (i in ss.indices) {
                        // The `!!` holds because this branch runs only when mentions is neither
                        // null nor empty.
                        val userName = if (i == 0) null else checkStringMatches(text1[i],data.mentions!!)
                        if (userName.isNullOrEmpty() ) {
                            if (i == 0) {
                                // Content that starts with "@" gives an empty first segment, which
                                // is skipped.
                                if (text1[0].isNotEmpty()) {
                                    ssc.append(text1[i])
                                }
                            } else {
                                    // A segment with no matching mention gets its "@" back, so the
                                    // text reads as in the content and only the colors differ.
                                    ssc.append("@${text1[i]}")
                            }
                        } else {
                            val boldSpannableUsername = SpannableString("@${text1[i]}")
                            // Only "@" plus the matched name is colored: segment "bob and " with
                            // name "bob" becomes "@bob and ", colored over 0..4, which is "@bob".
                            boldSpannableUsername.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx,R.color.colorDarkPink)), 0, userName.length+1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                            ssc.append(boldSpannableUsername)
                        }
                    }
                }
            } else
                ssc.append(data.content)
        }

        setAddMore(ssc)

        ImageUtils.showImageRoundWithProfileAvatar(
            ctx,
            viewHolder.imageAvatar,
            data.user?.image
        )
        // The expert badge and border replace the level icon; the else branch sets both for other
        // users, so a reused view keeps no old badge.
        if (data.user?.is_expert_reviewer == true) {
            viewHolder.imageAvatar.background = ContextCompat.getDrawable( ctx, R.drawable.bg_expert_level_circle)
            viewHolder.imageUserLevel.setImageResource(R.drawable.ic_expert_reviewer)
        } else {
            Utils.setUserLevelIcon(data.user?.userLevel, viewHolder.imageUserLevel)
            viewHolder.imageAvatar.background = ContextCompat.getDrawable( ctx, R.drawable.profile_border)
        }
        // A null count counts as 0, and the count in brackets shows only when it is above zero,
        // for example "(3)".
        if ((data.totalLikes ?: 0) > 0) viewHolder.textHelpful.text = "${resources.getString(R.string.helpful_com)} (${data.totalLikes})"
        else  viewHolder.textHelpful.text = resources.getString(R.string.helpful_com)
        if (data.hasLiked == true){
            viewHolder.textHelpful.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(ctx, R.drawable.ic_helpful_clicked),  null,  null,  null )
        } else {
            viewHolder.textHelpful.setCompoundDrawablesWithIntrinsicBounds( ContextCompat.getDrawable(ctx, R.drawable.ic_like_helpful),  null,  null,  null )
        }
        val timePost = Utils.timePost(data.createdAt,true)
        if (data.isUpdated == true) viewHolder.textTime.text = "${ctx.resources.getString(R.string.edited)} . $timePost"
        else {
            // An unedited comment whose relative time ends in "s" (any case) shows the baru_saja
            // string instead; an edited one always keeps the time after the edited label.
            if (timePost.endsWith("s", true)) viewHolder.textTime.text = ctx.resources.getString(R.string.baru_saja)
            else viewHolder.textTime.text = timePost
        }
        // Both branches set all four spacers, so a view that was filled before shows no leftover
        // visibility.
        if (isChild) {
            viewHolder.viewSpace1.visibility = View.GONE
            viewHolder.viewSpace2.visibility = View.GONE
            viewHolder.viewSpace3.visibility = View.GONE
            viewHolder.viewSpace4.visibility = View.GONE
        }
        else{
            viewHolder.viewSpace1.visibility = View.VISIBLE
            viewHolder.viewSpace2.visibility = View.VISIBLE
            viewHolder.viewSpace3.visibility = View.VISIBLE
            viewHolder.viewSpace4.visibility = View.VISIBLE
        }
        if (!data.child.isNullOrEmpty()) {
            viewHolder.recyclerSubComment.layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            // The adapter gets this comment's replies and its id as the parent id, or "" when the
            // id is null.
            val commentAdapter = CommentAdapter(
                viewHolder.recyclerSubComment,
                data.child!!,
                null,
                true,
                data.id ?: ""
            )
            viewHolder.textLihatMore.visibility = View.GONE
            Log.e("print", "child")
            if (data.isExpanded) {
                viewHolder.textLihatMore.visibility = View.GONE
                // Expanded shows every reply; otherwise the adapter is told to show a count of 1.
                commentAdapter.updateCount(data.child!!.size)
            } else {
                commentAdapter.updateCount(1)
            }
            viewHolder.recyclerSubComment.adapter = commentAdapter
            viewHolder.recyclerSubComment.visibility = View.VISIBLE
            val size = data.child!!.size
            // The link shows only when collapsed with more than one reply: 4 replies shows the
            // lihat_3_balasan_lainnya text formatted with 3.
            if (!data.isExpanded && size > 1) {
                viewHolder.textLihatMore.visibility = View.VISIBLE
                viewHolder.textLihatMore.text =
                    String.format(resources.getString(R.string.lihat_3_balasan_lainnya), size - 1)
            } else {
                viewHolder.textLihatMore.visibility = View.GONE
            }
            // The link hides at once. Showing the other replies is left to whoever handles
            // UPDATE_COMMENT_COUNT, which gets the whole comment. Like the reply and helpful
            // events, a top-level comment sends its own id as the parent id, and a reply sends the
            // parentId it was given.
            viewHolder.textLihatMore.setOnClickListener {
                viewHolder.textLihatMore.visibility = View.GONE
                EventBus.getDefault().post(
                    MessageEvent(
                        MessageEvent.UPDATE_COMMENT_COUNT,
                        data,
                        parentId = if (isChild == false) data.id else parentId
                    )
                )
            }
        } else {
            viewHolder.recyclerSubComment.visibility = View.GONE
            viewHolder.textLihatMore.visibility = View.GONE
        }

        viewHolder.textReply.setOnClickListener {
            val mention = data.user
            // The reply target is built from the author's id, first name, image and usernameNew;
            // each is null when the user is null.
            val mention_pojo = Mention(mention?.id,mention?.firstname,mention?.image,mention?.usernameNew)
            EventBus.getDefault().post(
                MessageEvent(
                    MessageEvent.COMMENT_REPLY,
                    data =mention_pojo,
                    parentId = if (isChild == false) data.id else parentId
                )
            )
        }
        // Replies are marked with type "isReply", and top-level comments send an empty type.
        viewHolder.textHelpful.setOnClickListener {
            EventBus.getDefault().post(
                MessageEvent(
                    MessageEvent.COMMENT_HELPFUL,
                    id = data.id,
                    type = if (isChild == true) "isReply" else "",
                    parentId = if (isChild == false) data.id else parentId
                )
            )
        }

        val newUserId = BaseApplication.prefHelper.newUserId
        // The stored user id is compared with the author's id: a match shows the more menu, and
        // any other result shows the report button. Both visibilities are set every time.
        if (newUserId == data.user?.id) {
            viewHolder.imageMore.visibility = View.VISIBLE
            viewHolder.imageReport.visibility = View.GONE
        } else {
            viewHolder.imageMore.visibility = View.GONE
            viewHolder.imageReport.visibility = View.VISIBLE
        }
        viewHolder.imageReport.setOnClickListener {
            // The report sheet gets the whole comment and whether it is a reply.
            ReportContentBottomSheet.show(ctx, data,isChild )
        }
        viewHolder.imageMore.setOnClickListener {
            val customPopupCommentEdit = CustomPopupCommentEdit()
            // The edit popup gets the tapped view as its anchor, the parent id or "" when null,
            // and whether the comment was already edited.
            customPopupCommentEdit.show(ctx,it,data,isChild,parentId ?: "",data.isUpdated == true)
        }
    }
    /**
     * Wraps this view only to find each child view once. Every field is assigned in init, before
     * setData can use it.
     */
    inner class ViewHolder(container_view: View) : RecyclerView.ViewHolder(container_view) {
        internal var textComment :TextView
        internal var textTime:TextView
        internal var textReply : TextView
        internal var textHelpful :TextView
        internal var imageAvatar :AppCompatImageView
        internal var imageMore : ImageView
        internal var imageReport: ImageView
        internal var textLihatMore : TextView
        internal var readMore:TextView
        internal var recyclerSubComment: RecyclerView
        internal var imageUserLevel : AppCompatImageView
        internal var viewSpace1: View
        internal var viewSpace2: View
        internal var viewSpace3: View
        internal var viewSpace4: View

        init {
            textComment = container_view.findViewById(R.id.text_comment)
            textTime = container_view.findViewById(R.id.text_time)
            textReply = container_view.findViewById(R.id.text_reply)
            textHelpful = container_view.findViewById(R.id.text_helpful)
            imageAvatar = container_view.findViewById(R.id.avatar)
            imageMore = container_view.findViewById(R.id.image_more)
            imageReport = container_view.findViewById(R.id.image_report)
            textLihatMore = container_view.findViewById(R.id.text_lihat_more)
            readMore = container_view.findViewById(R.id.read_more)
            recyclerSubComment = container_view.findViewById(R.id.recycler_sub_comment)
            imageUserLevel = container_view.findViewById(R.id.image_user_level)
            viewSpace1=container_view.findViewById(R.id.view_space_1)
            viewSpace2=container_view.findViewById(R.id.view_space_2)
            viewSpace3=container_view.findViewById(R.id.view_space_3)
            viewSpace4=container_view.findViewById(R.id.view_space_4)
        }
    }

}
