/*
 * Shows one video entry as a card with a thumbnail, title text and category name, and opens
 * NewsFeedDetailActivity when the card is tapped. Each constructor runs init, which keeps the
 * context, inflates video_item_view into this frame and binds a ViewHolder to the inflated
 * children. setData fills the card from a NewsFeedPojo and sets the click handler. The handler
 * puts different extras on the intent depending on whether a search query is held: with a query it
 * also saves a search-history entry first.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class VideoItemView : FrameLayout {
    /**
     * Assigned in init by every constructor, so it is set before any setter or setData call reads
     * it.
     */
    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    private var query = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        // Passing this as the root attaches the inflated children to this frame, which is what
        // lets the ViewHolder find them by id.
        FrameLayout.inflate(context, R.layout.video_item_view, this)
        viewHolder = ViewHolder(this)
    }

    private fun setCategory(category: String) {
        viewHolder.category.text = category
    }

    private fun setThumbnail(videoID: String) {
        ImageUtils.showImageWithCacheCenterCrop(this.ctx, viewHolder.imageView, videoID)
    }

    internal fun setData(newsFeedPojo: NewsFeedPojo) {
        val video = newsFeedPojo.video
        // The thumbnail loads only for a non-empty YouTube id; otherwise the image view is not
        // touched.
        if (video?.youtubeId.isNullOrEmpty().not()) {
            // The !! expects the helper to return a non-null link for a non-empty id; a null
            // result throws NullPointerException.
            setThumbnail(Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)!!)
        }

        val description = newsFeedPojo.video?.postTitle

        if (description.isNullOrEmpty().not()) {
            description?.let { setDescription(it) }
        }

        // The category text is set only for a non-null, non-empty name; otherwise the text view
        // keeps what it had.
        newsFeedPojo.category?.name?.let {
            if (it.isNullOrEmpty().not()) {
                setCategory(it)
            }
        }

        // The listener captures this newsFeedPojo, and each setData call replaces the previous
        // listener.
        viewHolder.layout.setOnClickListener {
            val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
            intent.putExtra("show_action", true)
            // add searched id to intent and save search data
            if (query.isNotEmpty() && newsFeedPojo.video?._id != null ) {
                SearchTabApiRepository.saveSearchedData(
                    SearchHistoryPost(
                        query,
                        "video",
                        newsFeedPojo.video?._id
                    )
                )
                if (newsFeedPojo.newsfeedId != null) {
                    intent.putExtra("newsfeed_id", "${newsFeedPojo.newsfeedId}")
                } else if (newsFeedPojo.id != null) {
                    intent.putExtra("newsfeed_id", "${newsFeedPojo.id}")
                }

                if (newsFeedPojo.entityType != null) {
                    intent.putExtra("type_post", "${newsFeedPojo.entityType}")
                } else if (newsFeedPojo.objectType != null) {
                    intent.putExtra("type_post", "${newsFeedPojo.objectType}")
                }
            } else if (newsFeedPojo.id != null && newsFeedPojo.objectType != null) {
                intent.putExtra("newsfeed_id", "${newsFeedPojo.id}")
                intent.putExtra("type_post", newsFeedPojo.objectType)
            }

            ctx.startActivity(intent)
        }
    }

    internal fun setDescription(description: String = "") {
        viewHolder.descriptionView.text = description
    }

    /**
     * Changes the existing layout params in place, so the card fills the parent's height and sizes
     * its width to its content.
     */
    internal fun setViewForVerticalRecyclerContent(){
        val lp = viewHolder.layout.layoutParams
        lp.height = LayoutParams.MATCH_PARENT
        lp.width = LayoutParams.WRAP_CONTENT
        viewHolder.layout.setLayoutParams(lp)
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var layout: RelativeLayout
        var imageView: AppCompatImageView
        var descriptionView: TextViewBrandon
        var category: TextViewBrandon
        var videoView: CardView


        init {
            layout = itemView.findViewById(R.id.layout)
            imageView = itemView.findViewById(R.id.image)
            descriptionView = itemView.findViewById(R.id.description)
            category = itemView.findViewById(R.id.category)
            videoView = itemView.findViewById(R.id.videoView)
        }
    }
}
