/*
 * Handles the server's answer to posting a comment; every outcome turns off the progress bar and
 * swaps the preloader back to the send icon. On a successful response it fills in the returned
 * comment's author from the locally stored profile, clears the input and hides the keyboard. It
 * then posts the comment and a LOAD_COMMENT MessageEvent on the default EventBus. All view state
 * it touches belongs to the ReplyContent passed in.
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
import com.belvarel.soco.soco.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class DetailCallback(private val content: ReplyContent):ServerInterface<OnlyDataMeta<CommentPojo>>{
    /**
     * Both error paths clear the reply field, whereas an unsuccessful response in onSuccess leaves
     * it as typed.
     */
    override fun onCustomError(e: ApiError) {
        content.showProgressBar(false)
        content.viewHolder.edReplyContent.setText("")
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
    }
    override fun onError(e: Throwable) {
        e.printStackTrace()
        content.showProgressBar(false)
        content.viewHolder.edReplyContent.setText("")
        content.viewHolder.preLoaderPostComment.visibility = View.GONE
        content.viewHolder.imgSending.visibility = View.VISIBLE
    }
    override fun onSuccess(data: OnlyDataMeta<CommentPojo>) {
        // The loader and send icon are reset in both branches. A failed response keeps the
        // typed text and also logs.
        if (data.isSuccessful) {
            // Attach the current user to the new comment, splitting the stored name into first and last name
            val userPojo = UserPojo().apply {
                username = BaseApplication.prefHelper.username
                // For a stored name "Ana Maria Lopez", the split gives first "Ana" and last
                // "Maria", and the third word is dropped. For "Ana" alone, getOrNull(1) makes
                // lastname null. dropLastWhile only strips trailing empty pieces, so "Ana  Lopez"
                // with two spaces gives an empty lastname.
                firstname = BaseApplication.prefHelper.name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(0)
                lastname = BaseApplication.prefHelper.name?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.getOrNull(1)
                image = BaseApplication.prefHelper.userAvatar
                this.id = BaseApplication.prefHelper.newUserId
            }
            // If the response carries no comment, both safe calls do nothing and no user is
            // attached.
            data.data?.user = userPojo
            data.data?.user?.id = BaseApplication.prefHelper.newUserId

            content.showProgressBar(false)
            content.viewHolder.edReplyContent.setText("")
            // content.context must be an Activity, or this cast throws.
            KeyboardUtils.hideSoftInput(content.context as Activity)
            content.viewHolder.preLoaderPostComment.visibility = View.GONE
            content.viewHolder.imgSending.visibility = View.VISIBLE

            EventBus.getDefault().post(data.data)
            EventBus.getDefault().post(MessageEvent(MessageEvent.LOAD_COMMENT, ""))
        } else {
            content.showProgressBar(false)
            content.viewHolder.preLoaderPostComment.visibility = View.GONE
            content.viewHolder.imgSending.visibility = View.VISIBLE
            Utils.log(content.ctx.getString(R.string.comment_failed))
        }
    }

}
