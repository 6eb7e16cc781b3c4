/*
 * Renders one beauty journal card with title, category, author and cover image, and opens the
 * matching news feed detail screen on tap. Construction inflates the layout into this view and
 * wraps the view in a ViewHolder, so each child is looked up once. setData fills the children from
 * a BeautyJournelPojo and relies on that construction step having run.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.soco.activity.NewsFeedDetailActivity

class BeautyGridItemView : FrameLayout {

    private var query = ""

    internal lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context

    /**
     * Wraps this FrameLayout itself, not a RecyclerView row, to keep references to its inflated
     * children.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val beauty_layout: LinearLayout = itemView.findViewById(R.id.beauty_layout)
        val descriptionTextView: TextViewBrandon = itemView.findViewById(R.id.description)
        val category: TextViewBrandon = itemView.findViewById(R.id.category)
        val articleImage: ImageView = itemView.findViewById(R.id.image)
        val nameTextView: TextViewBrandon = itemView.findViewById(R.id.name)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(ctx: Context) {
        this.ctx = ctx
        inflate(ctx, R.layout.beauty_grid_item_view, this)
        viewHolder = ViewHolder(this)
    }

    private fun setCategory(category: String) {
        viewHolder.category.text = category
    }

    private fun setImage(url: String) {
        ImageUtils.setImageByUrlAndCache(ctx, viewHolder.articleImage, url)
    }

    private fun setOwnerName(name: String) {
        viewHolder.nameTextView.text = name
    }

    /**
     * Null fields are skipped rather than cleared, so text and images from an earlier call stay in
     * place.
     */
    internal fun setData(item: BeautyJournelPojo) {
        item.title?.let {
            setDescription(it)
        }
        item.category?.let {
            // A category that is present must have a non-null name, because a null name throws
            // here.
            setCategory(it.name!!)
        }
        item.owner?.let {
            setOwnerName(it.name)
        }
        // An empty cover URL is treated like a missing one, and no image load starts.
        item.sociolla_cover_image?.takeIf { it.isNotEmpty() }?.let {
            setImage(it)
        }
        viewHolder.beauty_layout.setOnClickListener {
            // The detail activity receives the post id, the post type and a show_action flag.
            ctx.startActivity(Intent(ctx, NewsFeedDetailActivity::class.java).apply {
                putExtra("show_action", true)
                putExtra("newsfeed_id", item.newsfeed_id)
                putExtra("type_post", item.post_type)
            })
        }
    }

    internal fun setDescription(description: String) {
        viewHolder.descriptionTextView.text = description
    }

    internal fun setQuery(query: String) {
        this.query = query
    }
}
