/*
 * Shows articles in a RecyclerView using the article_layout_new row, binding image, title and
 * category name directly in onBindViewHolder. The ViewHolder only holds view references. Tapping
 * the image always opens the news feed detail screen for that article.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class ArticlePageNewAdapter (
    private val ctx: Context,
    private val articleDataList: ArrayList<ArticleData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun getItemCount(): Int = articleDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        with((holder as ViewHolder)) {
            // A missing attachment gives an empty url, so the default product drawable is what
            // appears.
            ImageUtils.showImageWithCustomPlaceHolder(ctx,imgBanner, articleDataList[position].attachments?.firstOrNull()?.url ?: "", R.drawable.ic_default_product_2)
            articleText.text = articleDataList[position].title
            // A null category or name gives empty text; the label is never hidden.
            articleType.text = articleDataList[position].category?.name ?: ""

            // The listener reads the item at the position captured during this bind. newsfeed_id
            // is passed even when it is null, so every article goes to the detail screen.
            imgBanner.setOnClickListener {

                    val intent = Intent(ctx, NewsFeedDetailActivity::class.java)
                    intent.putExtra("newsfeed_id", articleDataList[position].newsfeed_id)
                    intent.putExtra("type_post", articleDataList[position].post_type)
                    intent.putExtra("show_action", true)
                    ctx.startActivity(intent)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.article_layout_new, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imgBanner: AppCompatImageView =  itemView.findViewById(R.id.featureImage)
        val articleText: TextView = itemView.findViewById(R.id.articleText)
        val articleType: TextView = itemView.findViewById(R.id.articleType)

    }
}
