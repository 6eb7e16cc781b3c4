/*
 * A RecyclerView adapter that shows one news feed in several modes, choosing both the row layout
 * and the backing list from the filter string. Two lists hold the rows: newsFeedSemuaData backs
 * the "semua" and "Video" modes, and dataSet backs every other mode. The notify methods find an
 * item by id or by equality, replace it in place, and then refresh either the row or, through the
 * last bound holder, one of that holder's nested adapters. Changing the filter with setFilterPost
 * triggers no refresh, so callers reload or reset the data after it.
 */
package com.belvarel.soco.ui.newsfeed.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.AdapterArticleItemBinding
import com.belvarel.soco.databinding.NewsfeedSemuaLayoutBinding
import com.belvarel.soco.databinding.NewsfeedVideoLayoutBinding
import com.belvarel.soco.model.newsFeed.NewsfeedSemua
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.soco.view.CreteCollectionView
import com.belvarel.soco.ui.collections.adapter.CollectionCollageView
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.BaseNewsFeedView
import com.belvarel.soco.view.NewsFeedArticleView
import com.belvarel.soco.view.NewsFeedSemuaView
import com.belvarel.soco.view.NewsFeedVideoView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.ReviewNewsFeedView
import com.belvarel.soco.view.tooltip.ToolTipLayout

class NewsFeedFragmentAdapter(
    private var helpfulClickListener: RecentReviewItems.HelpfulClickListener?,
    private val tooltipContainerEx: ToolTipLayout,
    private val inflatedLL: LinearLayout? =null,
    private var bookmarked: RecentReviewItems.BookmarkClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on every onBindViewHolder call, so it holds whichever row was bound last. Nested-adapter
     * refreshes go to that row only if it has the matching holder type; otherwise the safe cast
     * yields null and they are skipped.
     */
    private var holder: RecyclerView.ViewHolder?=null

    /**
     * Matched exactly and case-sensitively against "semua", "Artikel", "Video", "Review" and
     * "Collection"; any other value gets the NEWSFEED view type.
     */
    private var filterPostSend = "semua"
    val newsFeedSemuaData: MutableList<NewsfeedSemua> = mutableListOf()
    val dataSet: MutableList<NewsFeedPojo> = mutableListOf()

    companion object {
        const val NEWSFEED = 0
        const val ARTICLE = 1
        const val VIDEO = 2
        const val REVIEW = 3
        const val COLLECTION = 4
        const val CREATE_COLLECTION = 5
    }

    /**
     * Attaches three listeners to a review row. Each one flips a flag on the review and redraws
     * the row at the position captured when the row was bound.
     */
    private fun setClickListeners(newsFeed: NewsFeedPojo, position: Int, baseNewsFeedView: BaseNewsFeedView) {
        baseNewsFeedView.linearSeeMore.setOnClickListener {
            // See-more only acts when the review has details. The review text then shows the
            // translation if isTranslated is set and the original details if it is not.
            if (!newsFeed.review?.details.isNullOrEmpty()) {
                newsFeed.review?.isFullText = !newsFeed.review?.isFullText!!
                if (newsFeed.review?.isTranslated == true) {
                    baseNewsFeedView.review.text = newsFeed?.review?.transalted
                } else {
                    baseNewsFeedView.review.text = newsFeed?.review?.details
                }
                notifyItemChanged(position)
            }
        }
        // A translated review reverts to its details at once. Otherwise the details are sent for
        // translation from "auto" into language code "vi", and the row updates only in onSuccess.
        // A failure leaves the text and flags as they were.
        baseNewsFeedView.txtTranslate.setOnClickListener {
            if (newsFeed.review?.isTranslated == true) {
                baseNewsFeedView.review.text = newsFeed?.review?.details
                newsFeed?.review?.isTranslated = false
                notifyItemChanged(position)
            } else {
                if (!newsFeed?.review?.details.isNullOrEmpty()) {
                    TranslateAPI("auto", "vi", newsFeed?.review?.details)
                        .setTranslateListener(object : TranslateAPI.TranslateListener {
                            override fun onSuccess(translatedText: String) {
                                baseNewsFeedView.review.text = translatedText
                                newsFeed.review?.transalted = translatedText
                                newsFeed.review?.isTranslated = true
                                notifyItemChanged(position)
                            }

                            override fun onFailure(ErrorText: String) {

                            }

                        })
                }
            }

        }
        baseNewsFeedView.ratingsViewLL.setOnClickListener {
            newsFeed.review?.isArrowRating = !newsFeed.review?.isArrowRating!!
            notifyItemChanged(position)
        }
    }

    /**
     * In "Collection" mode position 0 becomes the create-collection card and every later row is a
     * collage. For example, a dataSet of 4 items gives types 5, 4, 4, 4, and dataSet[0] itself is
     * never drawn as a collage.
     */
    override fun getItemViewType(position: Int): Int {
        return when (filterPostSend) {
            "semua" -> {
                NEWSFEED
            }
            "Artikel" -> {
                ARTICLE
            }
            "Video" -> {
                VIDEO
            }
            "Review" -> {
                REVIEW
            }
            "Collection" -> {
                if (position == 0)
                    CREATE_COLLECTION
                else
                    COLLECTION
            }
            else -> {
                NEWSFEED
            }
        }
    }


    /**
     * "semua" and "Video" count sections of newsFeedSemuaData; all other filters count dataSet.
     * This has to agree with the list that onBindViewHolder indexes for the same filter.
     */
    override fun getItemCount(): Int {
        return when (filterPostSend) {
            "semua" -> {
                newsFeedSemuaData.size
            }

            "Video" -> {
                newsFeedSemuaData.size
            }

            else -> {
                dataSet.size
            }
        }



    }

    override fun getItemId(position: Int): Long {
        return dataSet[0]?.id.hashCode().toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDelItem(messageEvent: NewsFeedPojo) {
        if (!dataSet.isEmpty()) {
            val indexOf = dataSet.indexOf(messageEvent)
            if (indexOf != -1 && dataSet[indexOf] != null) {
                dataSet.removeAt(indexOf)
                notifyDataSetChanged()
            }else{
                if(messageEvent.id==null){
                    dataSet.removeAt(0)
                    notifyItemRemoved(0)
                }

            }
        }
    }

    /**
     * Replaces an item only when indexOf finds an equal item already in dataSet. Otherwise the
     * call does nothing.
     */
    fun notifyEditItem(messageEvent: NewsFeedPojo) {
        if (!dataSet.isEmpty()) {
            val indexOf = dataSet.indexOf(messageEvent)
            if (indexOf != -1 && dataSet[indexOf] != null) {
                dataSet[indexOf] = messageEvent
                notifyItemChanged(indexOf)
            }
        }
    }

    /**
     * dataSet is searched first, and the first id match there returns early, so the articles of
     * the first semua section are checked only when dataSet has no match.
     */
    fun notifyLikeUnLikeArticle(newsFeed: NewsFeedPojo) {
        dataSet.forEachIndexed { index, obj ->
            if (obj?.id == newsFeed.id) {
                dataSet[index] = newsFeed
                notifyItemChanged(index)
                return
            }
        }
        newsFeedSemuaData.getOrNull(0)?.article?.forEachIndexed { index, obj ->
            if (obj.id==newsFeed.id){
                newsFeedSemuaData.getOrNull(0)?.article!![index] =newsFeed
                (holder as? NewsFeedSemuaView)?.notifyArticleAdapter(index)

                return
            }

        }

    }

    /**
     * Scans every section. In each one the short list is checked before the long list.
     * return@leave exits only the run block, so the forEachIndexed loop goes on to the next
     * section.
     */
    fun notifyLikeUnlikeVideo(newsFeed: NewsFeedPojo) {
        newsFeedSemuaData.forEachIndexed { i, it ->
            // A match in the short list skips the long list of the same item
            run leave@ {
                it?.short?.forEachIndexed { index, obj ->
                    if (obj.id == newsFeed.id) {
                        newsFeedSemuaData.getOrNull(i)?.short!![index] = newsFeed
                        (holder as? NewsFeedVideoView)?.notifyReelsAdapter(index)

                        return@leave
                    }
                }
                it?.long?.forEachIndexed { index, obj ->
                    if (obj.id == newsFeed.id) {
                        newsFeedSemuaData.getOrNull(i)?.long!![index] = newsFeed
                        (holder as? NewsFeedVideoView)?.notifyAdapter(index)
                        // Only a match in the long list redraws the whole section row. A match in
                        // the short list refreshes just the nested reels adapter.
                        notifyItemChanged(i)
                        return@leave
                    }
                }
            }

        }
        // This loop has no early return, so every entry with a matching id in the first section's
        // video list is replaced.
        newsFeedSemuaData.getOrNull(0)?.video?.forEachIndexed { index, obj ->
            if (obj.id == newsFeed.id) {
                newsFeedSemuaData.getOrNull(0)?.video!![index] = newsFeed
                (holder as? NewsFeedSemuaView)?.notifyVideoAdapter(index)

            }
        }

    }


    /**
     * Only the first section's collection list is searched. The first id match is replaced, and
     * the collection adapter of the last bound holder is refreshed.
     */
    fun notifySemuaCollection(newsFeed: NewsFeedPojo) {
        newsFeedSemuaData.getOrNull(0)?.collection?.forEachIndexed { index, obj ->
            if (obj.id == newsFeed.id) {
                newsFeedSemuaData.getOrNull(0)?.collection!![index] = newsFeed
                (holder as? NewsFeedSemuaView)?.notifyCollectionAdapter()
                return
            }
        }
    }

    /**
     * The row type comes from getItemViewType, so the branch taken depends on the current filter
     * as well as the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        this.holder=holder
        when (getItemViewType(position)) {
            NEWSFEED -> {
                val newsFeedSemua = newsFeedSemuaData[position]
                newsFeedSemua?.let {
                    (holder as NewsFeedSemuaView).bind(newsFeedSemua)
                }
            }
            VIDEO -> {
                (holder as NewsFeedVideoView).bind(newsFeedSemuaData[position], position)
            }
            ARTICLE -> {
                val newsFeedSemua = dataSet[position]
                newsFeedSemua?.let {
                    (holder as NewsFeedArticleView).bind(it) {
                        notifyItemChanged(position)
                    }
                }
            }

            // The listeners are attached after setData, so on the three views that
            // setClickListeners uses, these listeners replace any set earlier on the same views.
            REVIEW -> {
                (holder as ReviewNewsFeedView).setData(dataSet[position]!!, bookmarked, position, helpfulClickListener) {
                    notifyItemChanged(position)
                }
                setClickListeners(dataSet[position]!!, position, holder)
            }
            // getOrNull skips binding when the position falls past the end of dataSet.
            COLLECTION -> {
                val collection = dataSet.getOrNull(position)
                collection?.let {
                    (holder as CollectionCollageView).setData(it)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Each view type from the companion object maps to one holder class. Any other value falls
     * back to a RecentReviewItems row built from the review layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ARTICLE -> {
                val alterBinding =
                    AdapterArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsFeedArticleView(alterBinding)
            }

            VIDEO -> {
                val itemBinding =
                    NewsfeedVideoLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsFeedVideoView(
                    itemBinding
                )
            }

            COLLECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_collection_collage, parent, false)
                CollectionCollageView(
                    view
                )
            }

            CREATE_COLLECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.create_collection_view, parent, false)
                CreteCollectionView(
                    view
                )
            }
            NEWSFEED -> {
                val itemBinding =
                    NewsfeedSemuaLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NewsFeedSemuaView(
                    itemBinding

                )
            }
            REVIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recent_review_items, parent, false)
                ReviewNewsFeedView(
                    view,
                    "ReviewTab",
                    tooltipContainerEx,
                    inflatedLL
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recent_review_items, parent, false)
                RecentReviewItems(
                    view,
                    "ReviewTab",
                    tooltipContainerEx,
                    inflatedLL
                )
            }
        }
    }

    /**
     * Clears both lists, so the adapter is empty whatever the current filter.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun resetAdapter() {
        dataSet.clear()
        newsFeedSemuaData.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces. For example, with 10 rows present, adding 5 inserts the range
     * starting at 10 with count 5.
     */
    fun setDataSet(value: List<NewsFeedPojo>) {
        val size = value.size
        dataSet.addAll(value)
        notifyItemRangeInserted(dataSet.size - size, size)
    }

    fun setFilterPost(filterPostSend: String) {
        this.filterPostSend = filterPostSend
    }

    /**
     * In "Video" mode the whole list is redrawn. In every other mode only the appended range is
     * announced, computed the same way as in setDataSet.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNewsFeedSemuaData(value: List<NewsfeedSemua>) {
        val size = value.size
        newsFeedSemuaData.addAll(value)
        if (filterPostSend == "Video")
            notifyDataSetChanged()
        else
            notifyItemRangeInserted(newsFeedSemuaData.size - size, size)

    }

    /**
     * Does nothing for a null id. Otherwise the first item whose review has this reviewId is
     * marked not editable and its row is redrawn.
     */
    fun updateCantEdit(reviewId: String?) {
        reviewId?.let { id ->
            val indexedValue = dataSet.find { fs -> fs?.review?.reviewId == id }
            indexedValue?.run {
                review?.isEditable = false
                notifyItemChanged(dataSet.indexOf(indexedValue))
            }
        }
    }


}
