/*
 * Shows a news feed post as a video thumbnail card with its title, and opens the detail screen on
 * tap. init runs from every constructor; it inflates the layout and binds the ViewHolder before
 * any setter can run. setData takes the thumbnail from the first attachment's url and the title
 * from the post title, and its click handler always forwards the post type.
 * setViewForRecyclerContent resizes the card and the title for horizontal lists.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class VideoThumbnailViewRevamp : FrameLayout {

    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    private var query : String = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.video_thumbnail_view_revamp, this)
        viewHolder = ViewHolder(this)
    }

    private fun setThumbnail(url: String?) {
        ImageUtils.showImageWithCacheCenterCrop(ctx, viewHolder.imageView, url)
    }

    /**
     * Only the first attachment is used, and only if its url is non-null; that url is what gets
     * passed to the thumbnail helper.
     */
    internal fun setData(newsFeedPojo: NewsFeedPojo){
        if(!newsFeedPojo.attachments.isNullOrEmpty()) {
            newsFeedPojo.attachments?.get(0)?.url?.let {
                var videoThumb = Utils.getVideoThumbnailFromYouTubeID(it)
                setThumbnail(videoThumb)
            }
        }
        // A null or empty title leaves the description text as it was.
        if(newsFeedPojo.title.isNullOrEmpty().not()){
            setDescription(newsFeedPojo.title!!)
        }
        // Each call replaces the previous listener. The id prefers newsfeedId over id, so
        // newsfeedId 7 and id 3 give newsfeed_id "7". If both are null, no newsfeed_id extra is
        // added, but type_post is still put even when post_type is null.
        viewHolder.layout.setOnClickListener(OnClickListener {
            val detailIntent = Intent(ctx, NewsFeedDetailActivity::class.java)
            detailIntent.putExtra("show_action", true)
            if(newsFeedPojo.newsfeedId != null) {
                detailIntent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId)
            }else if(newsFeedPojo.id !=null){
                detailIntent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
            }
            detailIntent.putExtra("type_post", newsFeedPojo.post_type)
            ctx.startActivity(detailIntent)
        })
    }

    internal fun setDescription(text: String = "") {
        viewHolder.descriptionView.text = text
    }

    internal fun setQuery(query: String) {
        this.query = query
    }

    /**
     * The first dimension sets the card's height. The second sets both the card's width and the
     * title's width, so the title spans the thumbnail exactly.
     */
    internal fun setViewForRecyclerContent() {
        val width = context.resources.getDimension(R.dimen.size_87dp)
        val length = context.resources.getDimension(R.dimen.size_155dp)
        val newLayoutParams = viewHolder.videoView.layoutParams
        newLayoutParams.height = width.toInt()
        newLayoutParams.width = length.toInt()
        viewHolder.videoView.layoutParams = newLayoutParams

        val newLayoutParams2 = viewHolder.descriptionView.layoutParams
        val height = newLayoutParams2.height
        newLayoutParams2.width = length.toInt()
        viewHolder.descriptionView.layoutParams = newLayoutParams2

    }
    /**
     * Looks up the child views once. The view with id layout is typed as a LinearLayout here, so
     * the inflated layout must declare it as one.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout: LinearLayout = itemView.findViewById(R.id.layout)
        var imageView: ImageView = itemView.findViewById(R.id.image)
        var descriptionView: TextView = itemView.findViewById(R.id.description)
        var videoTimeView: TextView = itemView.findViewById(R.id.videoTime)
        var videoView: CardView = itemView.findViewById(R.id.videoView)
    }
}
