/*
 * Updates the reply UI after an edit-reply request. Both error paths only hide the preloader.
 * Success clears the input and hides the keyboard, the send layout and the edit layout. It then
 * writes editCommentContent into the given text view. The response body is never read, so the
 * shown text comes only from the value passed to the constructor.
 */
package com.belvarel.soco.soco.view

import android.app.Activity
import android.view.View
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.view.TextViewBrandon

class EditReplyCallback(private val postCommentCallback: ReplyContent,
                        private val textContent: TextViewBrandon,
                        private val editCommentContent: String)
    : ServerInterface<OnlyData<*>> {

    override fun onCustomError(e: ApiError) {
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
    }

    override fun onError(e: Throwable) {
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
    }

    override fun onSuccess(data: OnlyData<*>) {
        postCommentCallback.viewHolder.edReplyContent.setText("")
        // The cast throws ClassCastException if the ReplyContent's context is not an Activity.
        KeyboardUtils.hideSoftInput(postCommentCallback.context as Activity)
        postCommentCallback.viewHolder.sendLayout.visibility = View.GONE
        postCommentCallback.viewHolder.editLayout.visibility = View.GONE
        postCommentCallback.viewHolder.imgSending.visibility = View.VISIBLE
        textContent.setText(editCommentContent)
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
    }
}
