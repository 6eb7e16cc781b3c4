/*
 * Builds the action menu for a comment, with edit, report and delete rows whose visibility depends
 * on the ids passed to setData compared with prefHelper.newUserId. setPopup and setReplyContent
 * must be called before setData's click handlers run, since the handlers use the popup, the reply
 * editor and the text view through non-null assertions. Edit moves the comment text into the
 * ReplyContent editor and toggles the keyboard. Delete and report each open an AlertDialog that
 * wraps a DeleteComment or ReportComment view. Every handler dismisses the popup.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.soco.view.DeleteComment
import com.belvarel.soco.soco.view.ReplyContent
import com.belvarel.soco.soco.view.ReportComment

class PopupMenuComment : FrameLayout {

    private var viewHolder: ViewHolder? = null
    private var mPopup: PopupWindow? = null
    private var commentPojo: CommentPojo? = null
    private var commentIdSend: String? = null
    private var replyContent: ReplyContent? = null
    private var dialog: AlertDialog? = null
    private var newsfeedIds: String? = null
    private var ownerId: String? = null
    private var textContent: TextViewBrandon? = null


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.popup_menu_comment, this)
        viewHolder = ViewHolder(this)
    }

    fun setPopup(mPopup: PopupWindow) {
        this.mPopup = mPopup
    }

    fun setReplyContent(replyContent: ReplyContent?,textContent: TextViewBrandon) {
        this.replyContent = replyContent
        this.textContent = textContent
    }

    internal inner class ViewHolder(view: View) {
        val linearEdit: LinearLayout = view.findViewById(R.id.linear_edit)
        val linearReport: LinearLayout = view.findViewById(R.id.linear_report)
        val linearDelete: LinearLayout = view.findViewById(R.id.linear_delete)
    }

    fun setData(
        commentPojo: CommentPojo,
        newsfeedIds: String,
        commentIdSend: String?,
        ownerId: String?,
        commentContentForDetail: FrameLayout,
        isReply: Boolean,
    ) {
        this.commentPojo = commentPojo
        this.newsfeedIds = newsfeedIds
        this.commentIdSend = commentIdSend
        this.ownerId = ownerId

        // When ownerId matches newUserId, delete and report are shown, and edit is shown only if
        // commentIdSend matches too. Otherwise a match on commentIdSend shows edit and delete, and
        // no match leaves only report. For example, with newUserId "7", ownerId "3" and
        // commentIdSend "7", edit and delete are visible and report is hidden.
        if (ownerId == BaseApplication.prefHelper.newUserId) {
            viewHolder!!.linearDelete.visibility = View.VISIBLE
            viewHolder!!.linearReport.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(commentIdSend) && commentIdSend == BaseApplication.prefHelper.newUserId) {
                viewHolder!!.linearEdit.visibility = View.VISIBLE
            } else {
                viewHolder!!.linearEdit.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(commentIdSend) && commentIdSend == BaseApplication.prefHelper.newUserId) {
                viewHolder!!.linearEdit.visibility = View.VISIBLE
                viewHolder!!.linearDelete.visibility = View.VISIBLE
                viewHolder!!.linearReport.visibility = View.GONE
            } else {
                viewHolder!!.linearEdit.visibility = View.GONE
                viewHolder!!.linearDelete.visibility = View.GONE
                viewHolder!!.linearReport.visibility = View.VISIBLE
            }
        }

        // Loads the comment into the reply editor: it shows the edit and send layouts and hides
        // the sending indicator. It then copies the text into both the preview and the input and
        // places the cursor after the last character. The comment's content must not be null here.
        viewHolder!!.linearEdit.setOnClickListener {
            replyContent!!.setEditContent(textContent!!,commentPojo)
            replyContent!!.viewHolder.editLayout.visibility = View.VISIBLE
            replyContent!!.viewHolder.editTextView.visibility = View.VISIBLE
            replyContent!!.viewHolder.sendLayout.visibility = View.VISIBLE
            replyContent!!.viewHolder.imgSending.visibility = View.GONE

            replyContent!!.viewHolder.editTextView.text = commentPojo.content
            replyContent!!.viewHolder.edReplyContent.setText(commentPojo.content)
            replyContent!!.viewHolder.edReplyContent.setSelection(commentPojo.content!!.length)
            replyContent!!.viewHolder.edReplyContent.requestFocus()

            KeyboardUtils.toggleSoftInput(context!!)

            mPopup!!.dismiss()
        }

        // The dialog is created and shown before the popup closes, and it is handed to
        // DeleteComment only after show(). The dialog field is replaced on each click.
        viewHolder!!.linearDelete.setOnClickListener {
            val builder = AlertDialog.Builder(
                context!!
            )
            val deleteComment = DeleteComment(context!!)
            deleteComment.setData(commentPojo, commentContentForDetail, isReply)
            builder.setView(deleteComment)
            dialog = builder.create()
            dialog!!.show()
            mPopup!!.dismiss()
            deleteComment.setDialog(dialog!!)
        }

        // Follows the same sequence as delete, but ReportComment receives only the comment and the
        // reply flag, not the containing layout.
        viewHolder!!.linearReport.setOnClickListener {
            val builder = AlertDialog.Builder(
                context!!
            )
            val reportComment = ReportComment(context!!)
            reportComment.setData(commentPojo, isReply)
            builder.setView(reportComment)
            dialog = builder.create()
            dialog!!.show()
            mPopup!!.dismiss()
            reportComment.setDialog(dialog!!)
        }

    }
}
