/*
 * Inflates one notification row into this frame and fills it from a NotificationPojo, loading the
 * first target's avatar and rendering the HTML content with its post time. setData also attaches
 * two click paths: the avatar always opens the first target's user profile, and the row body opens
 * a news-feed detail or falls back to that same profile. init runs from every constructor, so
 * viewHolder and ctx are ready before setData reads them.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.soco.activity.UserProfileActivity

/**
 * Every constructor routes to init, so the layout is inflated once whichever constructor the
 * framework calls.
 */
class NotificationCustomView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Holds the child views looked up once in init; it is not attached to any RecyclerView adapter
     * here.
     */
    lateinit var viewHolder: ViewHolder
    lateinit var ctx: Context
    /**
     * Inflates with this view as parent, then builds viewHolder, so the findViewById lookups see
     * the inflated children.
     */
    fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(ctx, R.layout.content_notification_item, this)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * Only fields that are present are written; a null content or missing avatar leaves those
     * views as inflated.
     */
    fun setData(data: NotificationPojo) {
        if(null != data.target?.get(0)?.image)
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(ctx,
                viewHolder.imgAvatar,
                data.target?.get(0)?.image)

        // The summary view is hidden only when content exists, and the timestamp is set in the
        // same case.
        if (data.content != null) {
            viewHolder.textMessage.text = HtmlCompat.fromHtml(data.content!!, 0)
            viewHolder.mContentSummary.visibility = View.GONE
            viewHolder.textTime.text = Utils.timePost(data.createdAt)
        }

        // A null target id or username is passed as the text "null", because toString on a null
        // value gives that string.
        viewHolder.imgAvatar.setOnClickListener {
            val intent = Intent(this.ctx, UserProfileActivity::class.java)
            intent.putExtra("arg_user_id", data.target?.get(0)?.id.toString()+"")
            intent.putExtra("arg_username",data.target?.get(0)?.usernameNew.toString()+ "")
            this.ctx?.startActivity(intent)
        }

        viewHolder.relativeNotificationContent.setOnClickListener {

            // Both matches ignore case. A null objectType is treated as not a review, since a null
            // receiver equals a non-null string as false. Example: type newsfeed with objectType
            // null opens the detail screen.
            if (null != data.targetNew &&
                data.targetNew?.type.equals(this.ctx.resources.getString(R.string.newsfeed_notification),true)&&
                            !data.objectTypePojo?.objectType.equals(this.ctx.resources.getString(R.string.add_review_notification),true)
            ) {
                val intent = Intent(this.ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("newsfeed_id", data.targetNew?.id.toString() + "")
                intent.putExtra("type_post", data.objectTypePojo?.objectType.toString()+"")
                this.ctx?.startActivity(intent)
            } else {
                val intent = Intent(this.ctx, UserProfileActivity::class.java)
                intent.putExtra("arg_user_id", data.target?.get(0)?.id.toString() + "")
                intent.putExtra("arg_username", data.target?.get(0)?.usernameNew.toString() + "")
                this.ctx?.startActivity(intent)
            }

        }
    }

    /**
     * Subclasses RecyclerView.ViewHolder only to hold view references.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        var imgAvatar: AppCompatImageView = containerView.findViewById(R.id.img_avatar)
        var mContentSummary: View = containerView.findViewById(R.id.content_summary)
        var textMessage: TextView = containerView.findViewById(R.id.text_message)
        var textTime: TextView = containerView.findViewById(R.id.text_time)
        var relativeNotificationContent: RelativeLayout =
            containerView.findViewById(R.id.relative_notification_content)
    }
}
