/*
 * Shows a list of articles in a RecyclerView, each row holding a banner image, a title and an
 * optional category label. onCreateViewHolder inflates the row, and in grid mode stretches it to
 * the parent's width. onBindViewHolder passes each item to ViewHolder.bind, which fills the views
 * and attaches a click handler. That handler opens either the in-app browser or the news feed
 * detail screen. setGridView must be called before rows are created, because only
 * onCreateViewHolder reads the flag.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class ArticlePageAdapter (
    private val ctx: Context,
    private val articleDataList: ArrayList<ArticleData>
    ) : RecyclerView.Adapter<ArticlePageAdapter.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so holders created before setGridView keep their original
     * layout params.
     */
    private var isGrid: Boolean = false

    override fun getItemCount(): Int {
        return articleDataList.size
    }

    fun setGridView() {
        isGrid = true
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (articleDataList.isNotEmpty()) {
            with(holder) {
                val item = articleDataList[position]
                bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.article_layout, parent, false)
        if (isGrid) {
            // Swaps in LinearLayout params with full parent width but the height from the inflated
            // layout, so a fixed row height from the XML is kept.
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                view.layoutParams.height
            )
        }
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        private val articleText: TextView = itemView.findViewById(R.id.articleText)
        private val articleType: TextView = itemView.findViewById(R.id.articleType)

        /**
         * Tapping the image chooses the target from newsfeed_id. When it is null, the article's
         * url opens in the in-app browser, and nothing happens if url is null too. Otherwise the
         * detail screen gets the id, the post type and show_action set to true.
         */
        private fun setClickOnArticle(articleData: ArticleData) {
            imgBanner.setOnClickListener {
                if (articleData.newsfeed_id == null){
                    articleData.url?.let { url ->
                        InAppBrowserActivity.start(ctx, url, "Example App", false, false)
                    }
                } else {
                    val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                    intent.putExtra("newsfeed_id", articleData.newsfeed_id)
                    intent.putExtra("type_post", articleData.post_type)
                    intent.putExtra("show_action", true)
                    ctx.startActivity(intent)
                }

            }
        }

        fun bind(articleData: ArticleData) {

            // Uses the first attachment's url, or null when there are no attachments.
            ImageUtils.showImageWithoutPlaceHolder(imgBanner, articleData.attachments?.firstOrNull()?.url)
            articleText.text = articleData.title
            // Hides the label before checking the category because holders are recycled; without
            // this, a row with no category name would show the previous row's label.
            articleType.text = null
            articleType.visibility = View.GONE
            articleData.category?.let {
                it.name?.let { name ->
                    articleType.text = name
                    articleType.visibility = View.VISIBLE
                }
            }

            // Setting the listener on every bind replaces the old one, so a recycled holder opens
            // its current article.
            setClickOnArticle(articleData)
        }

    }

}
