/*
 * Shows one kind of related content per adapter instance, chosen by the constructor's type, which
 * is reported as the view type for every position. onCreateViewHolder builds one of four custom
 * views and keeps it in a field. onBindViewHolder points that same view object at whichever holder
 * is being bound, then casts the list element to the type that view expects. addAll swaps in the
 * whole list and redraws.
 */
package com.belvarel.soco.ui.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonPrimitive
import com.belvarel.soco.R
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.view.GridItemView
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.TextPill
import com.belvarel.soco.view.VideoThumbnailView

class GenericGlossaryDetailAdapter(private val context: Context, private val type: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently created wrapper, so a single wrapper drives every holder of its kind
     * during binding.
     */
    private var productContent: ProductGridView? = null
    private var videoThumbnailView: VideoThumbnailView? = null
    private var gridItemView: GridItemView? = null
    private var textPill: TextPill? = null

    /**
     * Starts as an empty list, so getItemCount returns 0 before addAll is called.
     */
    private var dataPojo: List<*>? = ArrayList<Any?>()

    /**
     * Values to pass as type. Any other value takes the text-pill branch in onCreateViewHolder.
     */
    companion object {
        const val RELATED_PRODUCTS = 1
        const val RELATED_VIDEOS = 2
        const val RELATED_ARTICLES = 3
        const val RELATED_TAGS = 4

    }

    fun addAll(dataPojo: List<*>) {
        this.dataPojo = dataPojo
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataPojo!!.size

    override fun getItemViewType(position: Int): Int = type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductGridView.ViewHolder) {
            productContent?.viewHolder = holder
            productContent?.setBehaviour(ProductGridView.TAG_SOCIOLLA_BEHAVIOR)
            (dataPojo!![position] as Product).viewType = 501
            productContent?.setData(dataPojo!![position] as Product)
        } else if (holder is VideoThumbnailView.ViewHolder) {
            videoThumbnailView?.viewHolder = holder
            videoThumbnailView?.showVideoTime(false)
            videoThumbnailView?.setData(dataPojo!![position] as NewsFeedPojo)
            videoThumbnailView?.setViewForRecyclerContent()
        } else if (holder is GridItemView.ViewHolder) {
            gridItemView?.viewHolder = holder
            gridItemView?.setData(dataPojo!![position] as NewsFeedPojo)
        }
        else if (holder is TextPill.ViewHolder) {
            textPill?.viewHolder = holder
            textPill?.setPillColor(R.drawable.background_light_grey_radius_15dp)
            textPill?.setPillTextColor(ContextCompat.getColor(context, R.color.colorWarmGray))
            // Tag elements must be JsonPrimitive, and their string value becomes the pill text.
            textPill?.setPillText((dataPojo!![position] as JsonPrimitive).asString)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RELATED_PRODUCTS) {
            productContent = ProductGridView(parent.context)
            // Binding later replaces this behaviour with TAG_SOCIOLLA_BEHAVIOR before setting the
            // data.
            productContent!!.setBehaviour(ProductGridView.TAG_REVIEW_BTN_AND_REVIEW_BEHAVIOR)
            val holder = productContent?.viewHolder
            return holder!!
        } else if (viewType == RELATED_VIDEOS) {
            videoThumbnailView = VideoThumbnailView(context)
            val holder = videoThumbnailView?.viewHolder
            return holder!!
        } else if (viewType == RELATED_ARTICLES) {
            gridItemView = GridItemView(context)
            val holder = gridItemView?.viewHolder
            return holder!!
        }
        else {
            // Reached for RELATED_TAGS and for any unlisted type.
            textPill = TextPill(context, true)
            val holder = textPill?.viewHolder
            return holder!!
        }
    }
}
