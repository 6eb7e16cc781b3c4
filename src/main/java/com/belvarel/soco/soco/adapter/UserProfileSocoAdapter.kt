/*
 * Feeds a RecyclerView of profile news-feed items from a list of NewsFeedPojo held by
 * LoadMoreAdapter, choosing a holder for each item from its pojoviewType and objectType.
 * getItemViewType maps each item to a view type id, onCreateViewHolderCustom inflates the matching
 * layout and holder, and onBindViewHolderCustom fills it and wires see-more, translate and rating
 * toggles. Those toggles flip flags on the item's review and then call notifyItemChanged, so the
 * row is bound again from the changed data. Every holder the adapter creates shares the listener,
 * tooltip and share fields from the longer constructors, along with the expert-review flag. Public
 * notify and update methods let outside code edit, remove or lock items in the shared list and
 * refresh the view.
 */
package com.belvarel.soco.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.ui.collections.adapter.CollectionCollageView
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.ArticleNewsFeedView
import com.belvarel.soco.view.BaseNewsFeedView
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.ReviewNewsFeedView
import com.belvarel.soco.view.VideoNewsFeedView
import com.belvarel.soco.view.tooltip.ToolTipLayout

class UserProfileSocoAdapter:LoadMoreAdapter<NewsFeedPojo> {
    /**
     * Set only by the two longer constructors. Because it is lateinit, creating or binding a
     * news-feed holder on an adapter built with the four-argument constructor throws, so that form
     * only fits lists whose items map to EMPTY_VIEW or COLLECTION.
     */
    private lateinit var bookmarked: RecentReviewItems.BookmarkClickListener
    var type: Int
    private lateinit var helpfulClickListener: RecentReviewItems.HelpfulClickListener
    private lateinit var tooltipContainerEx: ToolTipLayout
    /**
     * Read only when holders are created, so setExpertReview must be called before the list first
     * lays out. Holders that already exist keep the bottom colour they were given.
     */
    private var isExpertReview = false
    /**
     * Stays null unless the eight-argument constructor is used, and is passed as it stands to
     * every news-feed holder.
     */
    private var shareLayout: LinearLayout? = null
    fun setExpertReview(b: Boolean) {
        isExpertReview = b
    }

    /**
     * Base form: hands the list and load-more listener to LoadMoreAdapter and stores only type,
     * leaving the lateinit fields unset.
     */
    constructor(type: Int, recyclerView: RecyclerView, dataSet: ArrayList<NewsFeedPojo>, listener: LoadMoreAdapterListener?) : super(recyclerView, dataSet, listener) {
        this.type = type
    }

    constructor(type: Int, recyclerView: RecyclerView, dataSet: ArrayList<NewsFeedPojo>, listener: LoadMoreAdapterListener, bookmarked: RecentReviewItems.BookmarkClickListener, helpfulClickListener: RecentReviewItems.HelpfulClickListener, tooltipContainerEx: ToolTipLayout) : this(type, recyclerView, dataSet, listener) {
        this.bookmarked=bookmarked
        this.helpfulClickListener=helpfulClickListener
        this.tooltipContainerEx=tooltipContainerEx
    }

    /**
     * Same as the previous constructor, with the share layout added.
     */
    constructor(type: Int,
                recyclerView: RecyclerView,
                dataSet: ArrayList<NewsFeedPojo>,
                listener: LoadMoreAdapterListener,
                bookmarked: RecentReviewItems.BookmarkClickListener,
                helpfulClickListener: RecentReviewItems.HelpfulClickListener,
                tooltipContainerEx: ToolTipLayout,
                shareLayout: LinearLayout) : this(type, recyclerView, dataSet, listener) {
        this.bookmarked=bookmarked
        this.helpfulClickListener=helpfulClickListener
        this.tooltipContainerEx=tooltipContainerEx
        this.shareLayout=shareLayout
    }


    /**
     * Finds the item by list equality, so the event object must equal the stored one under
     * NewsFeedPojo's equals. An empty list or an absent item does nothing.
     */
    fun notifyEditItem(messageEvent: NewsFeedPojo) {
        if (getDataSet()!=null&&!getDataSet()!!.isEmpty()){
            val position=getDataSet()!!.indexOf(messageEvent)
            if (position!=-1&& getDataSet()!![position]!= null){
                notifyItemChanged(position)
            }
        }
    }

    /**
     * EMPTY_VIEW gets a bare View with no layout, and COLLECTION inflates the collage layout.
     * Every other type shares recent_review_items and differs only in the holder class that wraps
     * it.
     */
    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==EMPTY_VIEW){
            EmptyHolder(View(parent.context))
        }else if(viewType==COLLECTION){
            val view = LayoutInflater.from(parent.context).inflate(com.belvarel.soco.R.layout.adapter_collection_collage, parent, false)
            return CollectionCollageView(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(com.belvarel.soco.R.layout.recent_review_items, parent, false)
            when(viewType){
                ARTICLE -> {
                    val newsFeedView = ArticleNewsFeedView(view,"profile", tooltipContainerEx,shareLayout)
                    newsFeedView.setBottomViewColorWhite(isExpertReview)
                    newsFeedView
                }
                VIDEO -> {
                    val newsFeedView = VideoNewsFeedView(view,"profile", tooltipContainerEx,shareLayout)
                    newsFeedView.setBottomViewColorWhite(isExpertReview)
                    newsFeedView
                }

                REVIEW -> {
                    val newsFeedView = ReviewNewsFeedView(view,"profile", tooltipContainerEx,shareLayout)
                    newsFeedView.setBottomViewColorWhite(isExpertReview)
                    newsFeedView
                }

                else -> {
                    // Reached for any view type other than 0, 3, 4, 5 and 6.
                    val recentReviewItems= RecentReviewItems(view, "profile", tooltipContainerEx,shareLayout)
                    if (isExpertReview) recentReviewItems.setBottomViewColorWhite(true) else recentReviewItems.setBottomViewColorWhite(
                        false
                    )
                    return recentReviewItems
                }
            }
        }
    }

    override fun onBindViewHolderCustom(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(getDataSet() == null)return
        // ARTICLE, VIDEO and REVIEW bind the same way through their own holder class and share
        // setClickListeners through BaseNewsFeedView. The callback passed to setData rebinds the
        // row.
        when (holder.itemViewType) {
            ARTICLE-> {
                getDataSet()!![position]?.apply {
                    (holder as ArticleNewsFeedView).setData(this,bookmarked,position,helpfulClickListener){
                        notifyItemChanged(position)
                    }
                }
                setClickListeners(position, holder as ArticleNewsFeedView)
            }

            VIDEO ->{
                getDataSet()!![position]?.apply {
                    (holder as VideoNewsFeedView).setData(this,bookmarked,position,helpfulClickListener){
                        notifyItemChanged(position)
                    }
                }
                setClickListeners(position, holder as VideoNewsFeedView)
            }

            REVIEW ->{
                getDataSet()!![position]?.apply {
                    (holder as ReviewNewsFeedView).setData(this,bookmarked,position,helpfulClickListener){
                        notifyItemChanged(position)
                    }
                }
                setClickListeners(position, holder as ReviewNewsFeedView)
            }

            // getOrNull returns null for a position past the end, so the collage is then left
            // unbound, while the other branches index directly.
            COLLECTION ->{
                getDataSet()!!.getOrNull(position)?.apply {
                    (holder as CollectionCollageView).setData(this)
                }
            }

            else -> {
                // EMPTY_VIEW rows also land in this branch; the safe casts turn it into a no-op
                // for EmptyHolder. When the cast yields null, the setData arguments, including the
                // lateinit listeners, are not evaluated.
                getDataSet()!![position]?.apply {
                    (holder as? RecentReviewItems)?.setData(this,bookmarked,position,helpfulClickListener,false){
                        notifyItemChanged(position)
                    }
                }
                // See-more is wired only when the review has non-empty details. The listener
                // checks again because it reads the list at click time, not at bind time.
                if (getDataSet()!![position]?.review?.details != null && !getDataSet()!![position]?.review?.details.isNullOrEmpty()) {
                    (holder as? RecentReviewItems)?.linearSeeMore?.setOnClickListener {
                        if (getDataSet()!![position]?.review?.details != null && !getDataSet()!![position]?.review?.details.isNullOrEmpty()) {
                            // Flips the full-text flag and shows the translated text if a
                            // translation is active, or the raw details otherwise. It then rebinds
                            // the row from the updated item.
                            getDataSet()!![position]?.review?.isFullText = !(getDataSet()!![position]?.review?.isFullText!!)
                            if(getDataSet()!![position]?.review?.isTranslated == true){
                                holder.review?.setText(getDataSet()!![position]?.review?.transalted)
                            }else{
                                holder.review?.setText(getDataSet()!![position]?.review?.details)
                            }

                            notifyItemChanged(position)
                        }
                    }
                }
                (holder as? RecentReviewItems)?.txtTranslate?.setOnClickListener {
                    // Works as a toggle: with a translation showing, it reverts to the original
                    // details; otherwise it requests a translation of the details.
                    if(getDataSet()!![position]?.review?.isTranslated == true){
                        holder.review?.setText(getDataSet()!![position]?.review?.details)
                        getDataSet()!![position]?.review?.isTranslated = false
                        notifyItemChanged(position)
                    }else{
                        if (getDataSet()!![position]?.review?.details != null && !getDataSet()!![position]?.review?.details.isNullOrEmpty()) {
                            var otherLang = "auto"
                            val source = "vi"
                            val target = getDataSet()!![position]?.review?.details
                            // TranslateAPI is given "auto", "vi" and the review details. On
                            // success the text is cached in transalted and isTranslated is set, so
                            // later binds and the see-more toggle show it. Failure leaves the item
                            // unchanged.
                            TranslateAPI(otherLang, source, target).setTranslateListener(object : TranslateAPI.TranslateListener {

                                override fun onFailure(errorText: String) {

                                }

                                override fun onSuccess(translatedText: String) {

                                    holder.review?.setText(translatedText)
                                    getDataSet()!![position]?.review?.transalted = translatedText
                                    getDataSet()!![position]?.review?.isTranslated = true
                                    notifyItemChanged(position)
                                }

                            })
                        }

                    }

                }
                (holder as? RecentReviewItems)?.ratingsViewLL?.setOnClickListener{
                    // Flips isArrowRating on this item's review and rebinds the row.
                    getDataSet()!![position]?.review?.isArrowRating = !(getDataSet()!![position]?.review?.isArrowRating!!)
                    notifyItemChanged(position)
                }
            }
        }
        }

    /**
     * Holder with no bound data, used for EMPTY_VIEW rows.
     */
    class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Types 1 and 2 pick a news-feed holder by objectType; for example, pojoviewType 2 with
     * objectType "add-review" gives REVIEW (6), and an unknown objectType gives EMPTY_VIEW.
     * pojoviewType 3 gives COLLECTION, and anything else, including a null item, gives EMPTY_VIEW.
     */
    override fun getItemViewType(position: Int): Int {
        return if(getDataSet()!=null && getDataSet()!!.size>0&&(getDataSet()!![position]?.pojoviewType==2||getDataSet()!![position]?.pojoviewType==1)){
            when (getDataSet()!!.getOrNull(position)?.objectType){
                FILTER_VIDEO_NEWSFEED -> VIDEO

                FILTER_ARTIKEL_NEWSFEED -> ARTICLE

                FILTER_REVIEW_NEWSFEED -> REVIEW

                else -> EMPTY_VIEW
            }
        }else if(getDataSet()!=null&&getDataSet()!![position]?.pojoviewType==3){
            COLLECTION
        }else EMPTY_VIEW
    }

    /**
     * Counts every entry, null ones included, so EMPTY_VIEW rows still take up a position.
     */
    override fun getItemCount(): Int {
        return getDataSet()?.size!!
    }

    /**
     * Listeners capture position at bind time and read the list when clicked, so each bind
     * replaces them for the holder's current position. See-more is attached only when details are
     * non-empty.
     */
    private fun setClickListeners(position: Int, baseNewsFeedView: BaseNewsFeedView) {
        if (getDataSet()!=null && !getDataSet()!!.isEmpty() && getDataSet()!![position]?.review?.details != null && !getDataSet()!![position]?.review?.details.isNullOrEmpty()) {
            baseNewsFeedView.linearSeeMore.setOnClickListener(View.OnClickListener {
                if (getDataSet()!![position]!!.review?.details != null && !getDataSet()!![position]!!.review?.details.isNullOrEmpty()) {
                    getDataSet()!![position]!!.review?.isFullText = !(getDataSet()!![position]!!.review?.isFullText!!)
                    if(getDataSet()!![position]!!.review?.isTranslated == true){
                        baseNewsFeedView.review?.setText(getDataSet()!![position]!!.review?.transalted)
                    }else{
                        baseNewsFeedView.review?.setText(getDataSet()!![position]!!.review?.details)
                    }

                    notifyItemChanged(position)
                }
            })
        }
        // Same toggle as on RecentReviewItems. The early return keeps a single tap from both
        // reverting and requesting a new translation.
        baseNewsFeedView.txtTranslate.setOnClickListener(View.OnClickListener {
            if (getDataSet()!=null && !getDataSet()!!.isEmpty() &&getDataSet()!![position]!!.review?.isTranslated ==true){
                baseNewsFeedView.review?.setText(getDataSet()!![position]!!.review?.details)
                getDataSet()!![position]!!.review?.isTranslated = false
                notifyItemChanged(position)
                return@OnClickListener
            }
            if (getDataSet()!![position]!!.review?.details != null && !getDataSet()!![position]!!.review?.details.isNullOrEmpty()) {
                val otherLang = "auto"
                val source = "vi"
                val target = getDataSet()!![position]!!.review?.details
                // On success the translation is cached on the review and the row rebound;
                // onFailure leaves text and flags as they were.
                TranslateAPI(otherLang, source, target).setTranslateListener(object : TranslateAPI.TranslateListener {
                    override fun onSuccess(translatedText: String) {
                        baseNewsFeedView.review?.setText(translatedText)
                        getDataSet()!![position]!!.review?.transalted=translatedText
                        getDataSet()!![position]!!.review?.isTranslated=true
                        notifyItemChanged(position)
                    }

                    override fun onFailure(errorText: String) {
                    }
                })
            }
        })
        // Flips the rating-arrow flag for this item and rebinds the row.
        baseNewsFeedView.ratingsViewLL.setOnClickListener(View.OnClickListener {
            getDataSet()!![position]!!.review?.isArrowRating = !(getDataSet()!![position]!!.review?.isArrowRating!!)
            notifyItemChanged(position)
        })
    }

    /**
     * Builds a probe NewsFeedPojo from the id and relies on its equality to find the stored item.
     * Removal goes through the base removeItem, and the whole list is then redrawn.
     */
    fun notifyDeleteItem(id: String) {
        if (getDataSet()==null||getDataSet()!!.isEmpty())return
        val newsFeedPojo=NewsFeedPojo(id)
        val indexOf = getDataSet()!!.indexOf(newsFeedPojo)
        if (indexOf !=-1&&getDataSet()!![indexOf]!=null) {
            removeItem(getDataSet()!![indexOf] as NewsFeedPojo)
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike notifyDeleteItem, this removes by index straight from the list instead of through
     * removeItem, then redraws everything.
     */
    fun notifyDelItem(messageEvent: NewsFeedPojo) {
        if (getDataSet()==null||getDataSet()!!.isEmpty())return
            val indexOf = getDataSet()!!.indexOf(messageEvent)
            if (indexOf !=-1&&getDataSet()!![indexOf]!=null) {
                getDataSet()!!.removeAt(indexOf)
                notifyDataSetChanged()
        }
    }

    /**
     * A null id is ignored. Only the first review with a matching reviewId is marked non-editable
     * and its row rebound; no match does nothing.
     */
    fun updateCantEdit(reviewId:String?){
        if (reviewId== null ){
            return
        }
        val find = getDataSet()?.find { it?.review?.reviewId == reviewId }
        find?.let {
            find.review?.isEditable = false
            notifyItemChanged(getDataSet()!!.indexOf(find))
        }
    }


    /**
     * The Int constants are view type ids returned by getItemViewType and switched on when
     * creating and binding. The String constants are objectType values matched against each item.
     */
    companion object{
        const val ALL_FILTER=1
        const val FILTER_VIDEO_NEWSFEED = "video"
        const val FILTER_ARTIKEL_NEWSFEED ="article"
        const val FILTER_REVIEW_NEWSFEED ="add-review"
        const val VIDEO = 5
        const val ARTICLE = 4
        const val EMPTY_VIEW = 0
        const val COLLECTION = 3
        const val MY_REVIEW=2
        const val REVIEW=6
    }
}
