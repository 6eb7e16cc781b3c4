/*
 * Shows review posts from the news feed as RecentReviewItems rows, using the dataSet held by
 * LoadMoreAdapter. Each bind fills a row and sets click handlers for expanding the text,
 * translating it and switching the rating view. Each handler flips a flag on the post's review and
 * calls notifyItemChanged, so the next bind redraws the row from that flag. notifyDeleteItem and
 * updateCantEdit let other code remove a post, or mark its review as not editable, by id.
 */
package com.belvarel.soco.ui.recentlyreviewed.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout

class RecentlyReviewedAdapter(val type:Int,
                              recyclerView: RecyclerView,
                              dataSet: ArrayList<NewsFeedPojo>?,
                              listener: LoadMoreAdapter.LoadMoreAdapterListener?,
                              private var bookmarked: RecentReviewItems.BookmarkClickListener?,
                              private var   helpfulClickListener: RecentReviewItems.HelpfulClickListener?,
                              private var  from: String="",
                              private val tooltipContainerEx: ToolTipLayout,
                              private val shareLayout: LinearLayout? = null)
                         :
    LoadMoreAdapter<NewsFeedPojo>(recyclerView, dataSet, listener) {
    override fun onBindViewHolderCustom(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // When dataSet is null the row is left as inflated, with no data and no click handlers.
        if (dataSet!=null){

            (holder as RecentReviewItems). setData(
                dataSet[position]!!,
                bookmarked, position, helpfulClickListener, false) { notifyItemChanged(position) }
            // The See more handler is only attached when the review has details text.
            if (!dataSet[position]!!.review?.details.isNullOrEmpty()) {
                holder.linearSeeMore.setOnClickListener {
                    // The position is read again at click time, because the bound position can be
                    // stale after items are added or removed; NO_POSITION means the holder is no
                    // longer in the list.
                    val position = holder.adapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    dataSet[position]!!.review?.let {
                        it.isFullText = !it.isFullText } // toggle between short and full review text
                    // The translated text is kept when present, so expanding or collapsing does
                    // not switch the row back to the original language.
                    if (dataSet[position]!!.review?.isTranslated == true) {
                        holder.review.text =
                            dataSet[position]!!.review?.transalted
                    } else {
                        holder.review.text =
                            dataSet[position]!!.review?.details
                    }
                    notifyItemChanged(position)
                }
            }
            holder.txtTranslate.setOnClickListener {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // A tap on an already translated review goes back to the original details and
                // clears the flag.
                if (dataSet[position]!!.review?.isTranslated == true) {
                    holder.review.text = dataSet[position]!!.review?.details
                    dataSet[position]!!.review?.isTranslated = false
                    notifyItemChanged(position)


                } else if (!dataSet[position]!!.review?.details.isNullOrEmpty()) {

                    val translateAPI = TranslateAPI(
                        "auto",  /* detect the source language automatically */
                        "vi",  /* target language of the translation */ dataSet[position]!!.review?.details
                    )
                    translateAPI.setTranslateListener(object : TranslateAPI.TranslateListener {
                        // The result is cached in the transalted field so that later binds and the
                        // See more handler can show it without a new request.
                        override fun onSuccess(translatedText: String) {
                            holder.review.text = translatedText
                            dataSet[position]!!.review?.transalted = translatedText
                            dataSet[position]!!.review?.isTranslated = true
                            notifyItemChanged(position)
                        }

                        // On failure the text and flags stay unchanged, so the row keeps the
                        // original text.
                        override fun onFailure(ErrorText: String) {}
                    })
                }
            }
            holder.ratingsViewLL.setOnClickListener {
                val position = holder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // isArrowRating is only flipped here; the rebind caused by notifyItemChanged is
                // what changes the rating view.
                dataSet[position]!!.review?.let { it.isArrowRating= !it.isArrowRating }
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recent_review_items, parent, false)
        // Every holder gets the same from value, tooltip container and optional share layout from
        // this adapter.
        val b= RecentReviewItems(view,from,tooltipContainerEx, shareLayout)
        b.setBottomViewColorWhite(false)
        return b
    }
    fun notifyDeleteItem(id:String){
        if(!dataSet.isNullOrEmpty() ){
            // lookup key: a post carrying only the id to be removed
            val pojo= NewsFeedPojo(id)
            // indexOf relies on NewsFeedPojo's equals, so the match depends on how it compares
            // against a post holding only an id.
            val index= dataSet.indexOf(pojo)
            if(index!=-1 && dataSet[index]!=null){
                // The removal is notified at the index found before the item was removed.
                removeItem(dataSet[index] as NewsFeedPojo)
                notifyItemRemoved(index)
            }

        }
    }

    fun updateCantEdit(reviewId: String?) {
        if (reviewId == null) return
        val data = dataSet ?: return
        // Only the first post whose review has this reviewId is changed; when nothing matches,
        // nothing happens.
        val post = data.firstOrNull { it?.review?.reviewId == reviewId }
        if (post != null) {
            post.review?.isEditable = false
            notifyItemChanged(data.indexOf(post))
        }
    }
}
