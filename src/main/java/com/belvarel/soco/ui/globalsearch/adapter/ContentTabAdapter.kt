/*
 * Lists search results of one fixed kind, videos or articles, showing an image and a title per
 * row, and opens the detail screen when a row is tapped. The type given at construction becomes
 * the view type of every row, so onCreateViewHolder and onBindViewHolder both branch on it. A
 * value other than 1 or 2 yields empty rows that bind nothing. Before opening a result, a tap
 * saves the query and the item's id as search history, but only when both are present.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.apiRepository.SearchTabApiRepository
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.SearchHistory.SearchHistoryPost
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity
import com.belvarel.soco.ui.get_member.view_holders.EmptyViewHolder

class ContentTabAdapter(
    val query: String,
    private val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ARTICLE = 2
        const val VIDEOS = 1
    }

    private var dataSet = ArrayList<NewsFeedPojo>()

    /**
     * Keeps the given list itself rather than a copy, then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(dataSet: ArrayList<NewsFeedPojo>){
        this.dataSet = dataSet
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * For example, type 1 makes every row a VideoContentViewHolder, while type 3 falls through to
     * EmptyViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Each extra falls back from the newsfeed field to the id or entity field, and then to an
     * empty string, so neither extra is ever null.
     */
    fun goToNewsFeedDetailActivity(ctx: Context, newsFeedPojo: NewsFeedPojo) {
        val intent = Intent(ctx, NewsFeedDetailActivity::class.java).apply {
            putExtra("show_action", true)
            putExtra("newsfeed_id", newsFeedPojo.newsfeedId ?: newsFeedPojo.id ?: "")
            putExtra("type_post", newsFeedPojo.objectType ?: newsFeedPojo.entityType ?: "")
        }
        ctx.startActivity(intent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts mean a holder of an unexpected class is left unbound instead of crashing.
        when (holder.itemViewType) {
            VIDEOS -> (holder as? VideoContentViewHolder)?.bind(dataSet[position])
            ARTICLE -> (holder as? ArticleContentViewHolder)?.bind(dataSet[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIDEOS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.video_content_tab, parent, false)
                VideoContentViewHolder(view)
            }
            ARTICLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.article_content_tab, parent, false)
                ArticleContentViewHolder(view)
            }
            else -> {
                EmptyViewHolder.inflate(parent.context, parent, false)
            }
        }
    }

    inner class VideoContentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val videoImage: ImageView = view.findViewById(R.id.image)
        private val descriptionTV: TextView = view.findViewById(R.id.description)

        /**
         * The image is derived from the video's YouTube id, and only the image, not the whole row,
         * responds to taps.
         */
        fun bind(newsFeedPojo: NewsFeedPojo) {
            ImageUtils.setImageByUrlPlaceHolder(
                videoImage,
                Utils.getVideoThumbnailFromYouTubeID(newsFeedPojo.video?.youtubeId)
            )
            descriptionTV.text = newsFeedPojo.video?.postTitle

            videoImage.setOnClickListener {
                // History is saved only for a non-empty query and a known video id, but navigation
                // happens either way.
                if ((query.isNotEmpty()) && (newsFeedPojo.video?._id != null)) {
                    SearchTabApiRepository.saveSearchedData(
                        SearchHistoryPost(
                            query,
                            "video",
                            newsFeedPojo.video?._id
                        )
                    )
                }
                goToNewsFeedDetailActivity(view.context, newsFeedPojo)
            }
        }
    }

    /**
     * Works like the video holder, except that the image comes straight from the article and the
     * whole layout is tappable.
     */
    inner class ArticleContentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val videoImage: ImageView = view.findViewById(R.id.image)
        private val descriptionTV: TextView = view.findViewById(R.id.description)
        private val mainLayout: RelativeLayout = view.findViewById(R.id.layout)

        fun bind(newsFeedPojo: NewsFeedPojo) {
            ImageUtils.setImageByUrlPlaceHolder(
                videoImage,
                newsFeedPojo.article?.image
            )
            descriptionTV.text = newsFeedPojo.article?.postTitle

            mainLayout.setOnClickListener {
                // Records the hit under the article kind, again skipping it when the query is
                // empty or the id is missing.
                if ((query.isNotEmpty()) && (newsFeedPojo.article?._id != null)) {
                    SearchTabApiRepository.saveSearchedData(
                        SearchHistoryPost(
                            query,
                            "article",
                            newsFeedPojo.article?._id
                        )
                    )
                }
                goToNewsFeedDetailActivity(view.context, newsFeedPojo)
            }
        }
    }
}
