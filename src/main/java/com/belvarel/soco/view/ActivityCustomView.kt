/*
 * Shows one activity entry in the content_activity_item layout. It displays the HTML-rendered
 * content as the message and the created_at value, formatted by Utils.timePost, as the time. Each
 * constructor inflates the layout and binds the two text views through init before setData can be
 * used.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ActivitiesPojo

class ActivityCustomView : FrameLayout {

    lateinit var viewHolder: ViewHolder

    fun init(context: Context) {
        inflate(context, R.layout.content_activity_item, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Null or empty fields are skipped rather than cleared, so a reused view keeps its earlier
     * text for those fields.
     */
    fun setData(activity :ActivitiesPojo) {

        val content = activity.content
        if (!content.isNullOrEmpty() ) {
            // The content is rendered as HTML, so tags become styling and entities are decoded.
            viewHolder.textMessage.text = HtmlCompat.fromHtml(activity.content!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        if (!activity.created_at.isNullOrEmpty() ) {
            viewHolder.textTime.text = Utils.timePost(activity.created_at)
        }
    }

    /**
     * The two text views are found once here instead of on every setData call.
     */
    class ViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        internal var textMessage: TextView
                = containerView.findViewById(R.id.text_message)
        internal var textTime: TextView
                = containerView.findViewById(R.id.text_time)

    }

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


}
