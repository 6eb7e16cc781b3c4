/*
 * Shows a news feed item's video as a thumbnail card with its title, and opens the detail screen
 * when the card is tapped. Every constructor runs init, which inflates the layout into this view
 * and binds the ViewHolder, so the holder exists before any setter is called. Callers pass content
 * through setData. They may call setQuery before or after it, because the click handler reads the
 * query only when the card is tapped. They can also resize the card for horizontal lists or show
 * and hide the duration label.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class VideoThumbnailView : FrameLayout {

    private lateinit var ctx: Context
    /**
     * Holds the child views found once after inflation; every setter reaches the layout through
     * it.
     */
    internal lateinit var viewHolder: ViewHolder
    /**
     * While this is empty, the click handler takes its non-search branch and records no search
     * history.
     */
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
        inflate(context, R.layout.video_thumbnail_view, this)
        viewHolder = ViewHolder(this)
    }

    private fun setThumbnail(url: String) {
        ImageUtils.showImageWithCacheCenterCrop(ctx, viewHolder.imageView, url)
    }

    /**
     * The thumbnail and title are set only when present, so a missing youtubeId or postTitle
     * leaves the earlier image or text untouched.
     */
    internal fun setData(newsFeedPojo: NewsFeedPojo){
        if(newsFeedPojo.video?.youtubeId.isNullOrEmpty().not()) {

            var videoThumb = Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)!!
            setThumbnail(videoThumb)
        }
        if(newsFeedPojo.video?.postTitle.isNullOrEmpty().not()){
            setDescription(newsFeedPojo.video?.postTitle!!)
        }
        // Setting this replaces any earlier listener, so the most recent setData call decides
        // where a tap goes.
        viewHolder.layout.setOnClickListener(OnClickListener {
            val detailIntent = Intent(ctx, NewsFeedDetailActivity::class.java)
            detailIntent.putExtra("show_action", true)
            // In search mode the id prefers newsfeedId over id, and the type prefers entityType
            // over objectType. For example, newsfeedId null, id 42, entityType null and objectType
            // "video" give newsfeed_id "42" and type_post "video". The tap is also saved as a
            // search-history entry of kind "video".
            if(this.query.isNotEmpty() && newsFeedPojo.video?._id != null){
                SearchTabApiRepository.saveSearchedData(SearchHistoryPost(this.query,"video",newsFeedPojo.video?._id))
                if(newsFeedPojo.newsfeedId != null) {
                    detailIntent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId)
                }else if(newsFeedPojo.id !=null){
                    detailIntent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                }
                if(newsFeedPojo.entityType != null) {
                    detailIntent.putExtra("type_post", "" + newsFeedPojo.entityType)

                }else if(newsFeedPojo.objectType != null){
                    detailIntent.putExtra("type_post", "" + newsFeedPojo.objectType)

                }
            }else{
                // Outside search mode both id and objectType are required; if either is null, the
                // detail screen opens with only show_action set.
                if(newsFeedPojo.id != null && newsFeedPojo.objectType != null){
                    detailIntent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                    detailIntent.putExtra("type_post", newsFeedPojo.objectType)
                }
            }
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
     * The first dimension becomes the card's height and the second its width. The outer layout
     * gets that same width, so the tappable row matches the card.
     */
    internal fun setViewForRecyclerContent() {
        val width = context.resources.getDimension(R.dimen.size_120dp)
        val length = context.resources.getDimension(R.dimen.size_214dp)
        val newLayoutParams = viewHolder.videoView.layoutParams
        newLayoutParams.height = width.toInt()
        newLayoutParams.width = length.toInt()
        viewHolder.videoView.layoutParams = newLayoutParams

        val newLayoutParams2 = viewHolder.layout.layoutParams
        newLayoutParams2.width = length.toInt()
        viewHolder.layout.layoutParams = newLayoutParams2

    }

    /**
     * GONE rather than INVISIBLE, so a hidden label gives up its space in the layout.
     */
    internal fun showVideoTime(show : Boolean){
        if(show){
            viewHolder.videoTimeView.visibility = View.VISIBLE;
        }else{
            viewHolder.videoTimeView.visibility = View.GONE;

        }
    }

    /**
     * Looks up the five child views once, by id, in the view passed in. Here that is this
     * FrameLayout after inflation, not a recycled list item.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)
        var imageView: ImageView = itemView.findViewById(R.id.image)
        var descriptionView: TextView = itemView.findViewById(R.id.description)
        var videoTimeView: TextView = itemView.findViewById(R.id.videoTime)
        var videoView: CardView = itemView.findViewById(R.id.videoView)
    }
}
