/*
 * Shows a small dropdown menu under a comment view that offers edit and delete, and reports the
 * chosen action over the default EventBus. A caller passes the comment, its reply flag, the parent
 * id and the edit flag to show. show stores them in fields and then builds the popup. The click
 * handlers read those fields only when tapped, so a later show call on the same instance changes
 * what an earlier open popup posts.
 */
package com.belvarel.soco.ui.collections.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.belvarel.soco.R
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.soco.event.MessageEvent

import org.greenrobot.eventbus.EventBus

class CustomPopupCommentEdit {

    private var ctx: Context? = null
    private var data: CommentPojo? = null
    private var type: String? = null
    private var isChild: Boolean = false
    private var showEdit: Boolean = false
    private var parentCommentId: String? = null

    fun show(ctx: Context, view: View, data: CommentPojo, isChild: Boolean, parentId: String, showEdit: Boolean) {
        this.data = data
        this.type = type
        this.ctx = ctx
        this.isChild = isChild
        this.showEdit = showEdit
        this.parentCommentId = parentId
        showPopupWindow(view)
    }


    private fun showPopupWindow(view: View) {

        val layoutInflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = layoutInflater.inflate(R.layout.poup_comment_edit, null)
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Passing true makes the popup focusable, so it takes input ahead of the window beneath
        // it.
        val popupWindow = PopupWindow(popupView, width, height, true )

        popupWindow.showAsDropDown(view,0,0,Gravity.BOTTOM)


        val edit: LinearLayout = popupView.findViewById(R.id.edit_review_layout)
        val del: LinearLayout = popupView.findViewById(R.id.delete_review_layout)
        // When showEdit is true, the edit row is removed and only delete is offered.
        if (showEdit) edit.visibility = View.GONE
        edit.setOnClickListener {
            if (data != null) {
                // The reply flag is written onto the comment object itself before posting, and
                // parentCommentId travels with the event, so subscribers can place the comment.
                data!!.isReply = isChild
                EventBus.getDefault().post(MessageEvent(MessageEvent.EDIT_COMMENT, data!!, parentCommentId))
            }
            popupWindow.dismiss()
        }
        del.setOnClickListener {
            if (data!= null) {
                data!!.isReply = isChild
                // The delete path marks the comment the same way as edit and differs only in the
                // event constant.
                EventBus.getDefault().post(MessageEvent(MessageEvent.DELETE_COMMENT, data!!, parentCommentId))
            }
            popupWindow.dismiss()
        }

        // Any touch on the popup content closes it
        popupView.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            return@setOnTouchListener true
        }

    }


}
