package com.belvarel.soco.soco.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.belvarel.soco.databinding.DeleteCommentBinding
import com.belvarel.soco.model.pojo.CommentPojo

/**
 * Confirmation shown in a dialog before a comment or a reply is deleted. On Delete the comment's
 * row (commentContentForDetail) is removed once the server confirms.
 */
class DeleteComment(context: Context) : FrameLayout(context) {
    private var dialog: AlertDialog? = null
    private val binding = DeleteCommentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(commentPojo: CommentPojo, commentContentForDetail: FrameLayout, isReply: Boolean) {
        binding.buttonCancel.setOnClickListener { dialog?.dismiss() }
        binding.buttonDelete.setOnClickListener {
            val socoActionTimeline = SocoActionTimeline(context)
            // A reply goes to the child comment endpoint.
            if (isReply)
                socoActionTimeline.deleteChildComment(commentPojo, commentContentForDetail)
            else
                socoActionTimeline.deleteComment(commentPojo, commentContentForDetail)
            dialog?.dismiss()
        }
    }

    fun setDialog(dialog: AlertDialog) {
        this.dialog = dialog
    }
}
