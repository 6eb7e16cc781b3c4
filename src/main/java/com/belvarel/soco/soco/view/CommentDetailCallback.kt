/*
 * Handles the server's answer to posting a comment, working on the views of the given
 * ReplyContent. Every outcome hides the preloader and shows the send icon again. On a successful
 * response that carries data, it fills the returned comment's user from the stored preferences and
 * clears the input. It then hides the keyboard, builds an ActivityCommentContent and inserts it at
 * the top of a comment container. Finally it posts the comment and a LOAD_COMMENT event on the
 * EventBus and calls postEventForComment with the newsfeed id.
 */
package com.belvarel.soco.soco.view

import android.app.Activity
import android.view.View
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.pojo.CommentPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

/**
 * newsfeedId is given to the new comment view and wrapped in the NewsFeedPojo passed to
 * postEventForComment.
 */
class CommentDetailCallback(private val postCommentCallback: ReplyContent,
                            private val newsfeedId: String)
    : ServerInterface<OnlyDataMeta<CommentPojo>> {

    /**
     * Both failure paths only reset the sending indicators, so the typed text stays in
     * edReplyContent and the user can send it again.
     */
    override fun onCustomError(e: ApiError) {
        postCommentCallback.showProgressBar(false)
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
        postCommentCallback.viewHolder.imgSending.visibility = View.VISIBLE
    }

    override fun onError(e: Throwable) {
        postCommentCallback.showProgressBar(false)
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
        postCommentCallback.viewHolder.imgSending.visibility = View.VISIBLE
    }

    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        postCommentCallback.showProgressBar(false)
        postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
        postCommentCallback.viewHolder.imgSending.visibility = View.VISIBLE
        // A payload and isSuccessful are both required; otherwise nothing is inserted and only the
        // comment_failed string is logged.
        if (data.data != null && data.isSuccessful) {
            val comment = ActivityCommentContent(postCommentCallback.context)
            var user = UserPojo()
            user.username = BaseApplication.getPrefHelper().username
            var name = BaseApplication.getPrefHelper().name
            // First and last name are the first two space-separated parts of the stored name
            user.firstname = name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(0)
            // For a stored name "Ann Lee Park", firstname is "Ann" and lastname is "Lee". For a
            // one-word name, getOrNull(1) leaves lastname null rather than throwing.
            user.lastname = name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(1)
            user.image = BaseApplication.getPrefHelper().userAvatar
            user.id = BaseApplication.getPrefHelper().newUserId
            // The user object in the server response is replaced with one built from the local
            // profile, so the new view shows the poster's own name and avatar.
            data.data?.user = user
            data.data?.user?.id = BaseApplication.getPrefHelper().newUserId
            postCommentCallback.showProgressBar(false)
            postCommentCallback.viewHolder.edReplyContent.setText("")
            KeyboardUtils.hideSoftInput(postCommentCallback.getContext() as Activity)
            postCommentCallback.viewHolder.preLoaderPostComment.visibility = View.GONE
            postCommentCallback.viewHolder.imgSending.visibility = View.VISIBLE
            comment.setData(data.data!!,
                    newsfeedId,
                    data.data?.user?.id,
                    postCommentCallback.ownerId,
                    false, postCommentCallback.mention)
            // linearCommentLevel1 is used only once: it is set to null after insertion, so later
            // posts go to linearActivityComment unless it is set again. Index 0 puts the newest
            // comment first.
            if (postCommentCallback.linearCommentLevel1 != null) {
                comment.marginLeft(0)
                postCommentCallback.linearCommentLevel1?.addView(comment, 0)
                postCommentCallback.linearCommentLevel1 = null
            } else {
                comment.marginLeft(0)
                postCommentCallback.linearActivityComment?.addView(comment, 0)
            }
            EventBus.getDefault().post(data.data)
            EventBus.getDefault().post(MessageEvent(MessageEvent.LOAD_COMMENT, ""))
            postCommentCallback.postEventForComment(NewsFeedPojo(newsfeedId))
        } else {
            Utils.log(postCommentCallback.ctx.getString(R.string.comment_failed))
        }
    }
}
