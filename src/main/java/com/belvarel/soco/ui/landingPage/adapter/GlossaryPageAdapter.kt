/*
 * Binds a list of articles to glossary cards in a RecyclerView, each showing a banner image, a
 * title and HTML-rendered body text. onCreateViewHolder inflates the card layout, and the inner
 * ViewHolder looks up its three views once. onBindViewHolder first resets the recycled views to
 * defaults. It then fills them only for articles that have at least one attachment, a content and
 * a title. Tapping the image copies the article's fields into a Glossary and starts
 * GlossaryDetailActivity with it under the "glossary" extra.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.landingpage.ArticleData
import com.belvarel.soco.ui.home.activity.GlossaryDetailActivity
import com.belvarel.soco.view.TextViewBrandon

class GlossaryPageAdapter(
    private val ctx: Context,
    private val articledataList: ArrayList<ArticleData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.glossary_layout, parent, false)

        return ViewHolder(view)
    }

    /**
     * The row count follows the list size, so an empty list gives zero rows and onBindViewHolder
     * is never called.
     */
    override fun getItemCount(): Int {  return articledataList.size }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // Views are recycled, so the image, both texts and the click listener must be reset first;
        // otherwise a row skipped by the checks below would keep the picture, text and tap target
        // of an article bound to it earlier.
        holder.imgBanner.setImageResource(R.drawable.ic_default_product_2)
        holder.contentText.text = ""
        holder.articleText.text = ""
        holder.imgBanner.setOnClickListener(null)
        if (articledataList.isNotEmpty()){
            // A null attachments list counts as size 0, so an article without attachments stays a
            // blank row showing the default image.
            if((articledataList[position].attachments?.size ?: 0)>0){

                // Only articles with both content and title are shown and made clickable
                if (!articledataList[position].content.isNullOrEmpty() && !articledataList[position].title.isNullOrEmpty()){
                    // A row with an attachment but no URL shows the default image.
                    articledataList[position].attachments?.get(0)?.url?.let {
                        ImageUtils.showImageWithCustomPlaceHolder(ctx, holder.imgBanner,
                            it,R.drawable.ic_default_product_2
                        )
                    }
                    if(articledataList[position].content != null){
                        // Html.fromHtml turns the article's HTML markup into styled text, so tags
                        // in content are rendered rather than shown literally.
                        holder.contentText.text= Html.fromHtml(articledataList[position].content)
                    }
                    if(articledataList[position].title != null){
                        holder.articleText.text=articledataList[position].title
                    }

                    holder.imgBanner!!.setOnClickListener {

                        // Only attachments, content, slug, tags and title are copied into the
                        // Glossary; any other ArticleData field does not reach the detail screen.
                        val glossary = Glossary()
                        if (articledataList.isNotEmpty()) {
                            glossary.attachments = articledataList[position].attachments
                            glossary.content = articledataList[position].content
                            glossary.slug = articledataList[position].slug
                            glossary.tags = articledataList[position].tags
                            glossary.title = articledataList[position].title
                            val intent= Intent(ctx, GlossaryDetailActivity::class.java)
                            // putExtra accepts the Glossary only because it is Parcelable or
                            // Serializable, so that type must stay one of these.
                            intent.putExtra("glossary",glossary)
                            ctx.startActivity(intent)
                        }

                    }
                }
            }
        }
    }

    /**
     * Caches the card's image and two text views, so each bind reuses them instead of searching
     * the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        val articleText:TextViewBrandon=itemView.findViewById(R.id.articleText)
        val contentText:TextViewBrandon=itemView.findViewById(R.id.contentText)
    }
}
