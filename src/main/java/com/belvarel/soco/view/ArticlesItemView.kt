/*
 * Renders one search-result card for an article or a video from a NewsFeedPojo and opens
 * NewsFeedDetailActivity when the card is tapped. Each constructor calls init, which inflates
 * article_item_view into this FrameLayout and wraps the inflated tree in a ViewHolder whose three
 * views are the targets of every later setter. setData tries the article first and uses the video
 * only when article is null. It fills in the title and image and attaches a click listener that
 * builds the intent extras. The listener reads the query field, and a non-empty query also records
 * the tap as search history.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class ArticlesItemView : FrameLayout {
    /**
     * Context passed to the constructor; used for image loading and for starting the detail
     * activity.
     */
    private lateinit var ctx: Context
    private var query: String = ""
    /**
     * Assigned once in init after inflation, so each setter reuses the same looked-up views
     * instead of searching the tree again.
     */
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Inflating with this as root attaches the layout as a child of this FrameLayout, which is
        // what lets ViewHolder(this) find the ids below.
        inflate(context, R.layout.article_item_view, this)
        viewHolder = ViewHolder(this)
    }

    private fun setImage(url: String) {
        ImageUtils.setImageByUrlAndCache(ctx, viewHolder.articleImage, url)
    }

    /**
     * If both article and video are set, only the article is shown. An empty title or image skips
     * the setter, so the previous text or image stays in place if this view is reused for another
     * item.
     */
    internal fun setData(newsFeedPojo: NewsFeedPojo) {
        if (newsFeedPojo.article != null) {
            if (!newsFeedPojo.article?.postTitle.isNullOrEmpty()) {
                setDescription(newsFeedPojo.article?.postTitle!!)
            }

            if (!newsFeedPojo.article?.image.isNullOrEmpty()) {
                setImage(newsFeedPojo.article?.image!!)
            }

            // A view holds a single click listener, so a later setData call replaces this one; the
            // lambda captures this newsFeedPojo.
            viewHolder.layout.setOnClickListener {
                val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("show_action", true)

                // With a query and an article id, the tap is saved as search history, and the
                // extras prefer newsfeedId over id and entityType over objectType. Each value
                // becomes a String through concatenation with "", e.g. newsfeedId null and id 42
                // gives newsfeed_id "42".
                if (query.isNotEmpty() && newsFeedPojo.article?._id != null) {
                    SearchTabApiRepository.saveSearchedData(SearchHistoryPost(query, "article", newsFeedPojo.article?._id))

                    if (newsFeedPojo.newsfeedId != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId)
                    } else if (newsFeedPojo.id != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                    }

                    if (newsFeedPojo.entityType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.entityType)
                    } else if (newsFeedPojo.objectType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.objectType)
                    }
                } else {
                    // Here both extras are set only when id and objectType are both present,
                    // otherwise the activity starts with only show_action. objectType is put
                    // as-is, not concatenated into a String.
                    if (newsFeedPojo.id != null && newsFeedPojo.objectType != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        intent.putExtra("type_post", newsFeedPojo.objectType)
                    }
                }
                ctx.startActivity(intent)
            }

        } else if (newsFeedPojo.video != null) {
            if (!newsFeedPojo.video?.postTitle.isNullOrEmpty()) {
                setDescription(newsFeedPojo.video?.postTitle!!)
            }

            if (!newsFeedPojo.video?.youtubeId.isNullOrEmpty()) {
                // Utils derives the thumbnail URL from the YouTube id; the !! throws if that
                // helper returns null.
                setImage(Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)!!)
            }

            viewHolder.layout.setOnClickListener {
                val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                intent.putExtra("show_action", true)

                // Same extra selection as the article branch, but recorded with type "video" and
                // the video's _id.
                if (query.isNotEmpty() && newsFeedPojo.video?._id != null) {
                    SearchTabApiRepository.saveSearchedData(SearchHistoryPost(query,
                            "video",
                            newsFeedPojo.video?._id))

                    if (newsFeedPojo.newsfeedId != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.newsfeedId)
                    } else if (newsFeedPojo.id != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                    }

                    if (newsFeedPojo.entityType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.entityType)
                    } else if (newsFeedPojo.objectType != null) {
                        intent.putExtra("type_post", "" + newsFeedPojo.objectType)
                    }
                } else {
                    if (newsFeedPojo.id != null && newsFeedPojo.objectType != null) {
                        intent.putExtra("newsfeed_id", "" + newsFeedPojo.id)
                        intent.putExtra("type_post", newsFeedPojo.objectType)
                    }
                }

                ctx.startActivity(intent)
            }

        }

    }

    internal fun setDescription(description: String) {
        viewHolder.descriptionTextView.text = description
    }

    /**
     * Makes the card fill its parent's height and size its width to content. It edits the params
     * set by inflation, and reassigning them requests a new layout.
     */
    internal fun setViewForVerticalRecyclerContent() {
        val params = viewHolder.layout.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewHolder.layout.layoutParams = params
    }

    /**
     * Holds the three child views. Each findViewById result goes into a non-null property, so a
     * missing id fails here at construction.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout: LinearLayout = itemView.findViewById(R.id.layout)
        val articleImage: ImageView = itemView.findViewById(R.id.image)
        val descriptionTextView: TextViewBrandon = itemView.findViewById(R.id.description)

    }
}
