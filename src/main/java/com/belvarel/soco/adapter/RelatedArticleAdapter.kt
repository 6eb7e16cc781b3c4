/*
 * Shows related articles as cards with a category name, a title and an image, and opens the
 * article detail screen when a card is tapped. The list is passed in at construction and the
 * adapter never modifies it. Binding and clicks both read it by position.
 */
package com.belvarel.soco.adapter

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
import com.belvarel.soco.model.brands.RelatedArticle
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class RelatedArticleAdapter(
    private val ctx: Context,
    private val packages: ArrayList<RelatedArticle>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.txtHeading.text = packages[position].category?.name
        holder.txtDescription.text = packages[position].title
        // A null image is passed as an empty string, with ic_default_product_2 given as the
        // placeholder.
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            holder.imgBanner,
            packages[position].image ?: "",
            R.drawable.ic_default_product_2
        )
        // The position is captured at bind time; it stays valid only while the caller leaves the
        // list unchanged.
        holder.itemView.setOnClickListener {
            val mIntent = Intent(
                ctx,
                NewsFeedDetailActivity::class.java
            )
            mIntent.putExtra("show_action", true)
            // The id is sent as a String extra, together with flags telling the detail screen to
            // show actions and to treat the post as an article.
            mIntent.putExtra("newsfeed_id", "" + packages[position].newsFeedId)
            mIntent.putExtra("type_post", "Article")
            ctx.startActivity(mIntent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_related_article, parent, false)
        )
    }

    override fun getItemCount(): Int = packages.size

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView     = itemView.findViewById(R.id.imgArticle)
        val txtHeading: TextView    = itemView.findViewById(R.id.txtHeading)
        val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)

        init {
            // This lets the image be clipped to its view's outline, so a rounded background shape
            // also rounds the picture.
            imgBanner.clipToOutline = true
        }
    }
}
