/*
 * Feeds a RecyclerView with one kind of journal content (article, video, review or polling, chosen
 * by the type code at construction) under a fixed header row. Adapter position 0 is always the
 * header, position p for p ≥ 1 maps to data[p - 1], and an empty list shows a single placeholder
 * row instead. Each row kind is drawn by a view helper that owns a ViewHolder: onCreateViewHolder
 * builds a new helper and returns its holder, and onBindViewHolder points the helper at the holder
 * being bound before pushing data into it. The header's count label lives in itemCountLive,
 * written by addAll and read by the header view.
 */
package com.belvarel.soco.ui.myjournal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.ArticlePojo
import com.belvarel.soco.model.PollingPojo
import com.belvarel.soco.model.VideoJournalPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.ReviewMyJournalContent
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.view.ArticleContentNew
import com.belvarel.soco.view.JournalHeaderView
import com.belvarel.soco.view.PollingContentClass
import com.belvarel.soco.view.TextTagsView
import com.belvarel.soco.view.VideoContent

class MyJournalAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type code for every data row, one of polling, review, video or article from the
     * companion; with any other value addAll writes no label and data rows bind nothing.
     */
    private var type: Int = 1

    constructor(type: Int, listener: OnArticleActionListener) : super() {
        this.type = type
        this.listener = listener
    }

    /**
     * The review header reads recentData, which only this three-argument constructor sets.
     */
    constructor(
        type: Int,
        listener: OnArticleActionListener,
        recentData: MutableLiveData<Resource<ArrayList<Product>>>
    ) : this(type, listener) {
        this.recentData = recentData
    }

    private lateinit var listener: OnArticleActionListener
    /**
     * Items of the list, each an ArticlePojo, VideoJournalPojo, ReviewPojo or PollingPojo matching
     * type and cast on bind, plus at most one null loader entry.
     */
    private val data = ArrayList<Any?>()

    /**
     * Totals set by the total*Count methods; each setter stores its value and forces a full
     * rebind.
     */
    private var totalArticle = 0
    private var totalVideo = 0
    private var totalReview = 0
    private var totalPolling = 0

    private lateinit var recentData: MutableLiveData<Resource<ArrayList<Product>>>

    /**
     * Replaces the whole list, rebinds every row and writes the header label from the new size,
     * e.g. three items with type article give "ARTICLE (3)"; a loader entry from before is dropped
     * by the clear.
     */
    internal fun addAll(data: List<Any?>) {
        this.data.clear(); this.data.addAll(data); notifyDataSetChanged()
        when (type) {
            polling -> itemCountLive.value = "POLLING (${this.data.size})"
            review -> itemCountLive.value = "REVIEW (${this.data.size})"
            video -> itemCountLive.value = "VIDEO (${this.data.size})"
            article -> itemCountLive.value = "ARTICLE (${this.data.size})"
        }
    }

    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v)

    // A null entry in data stands for the load-more row
    internal fun addItemLoader() {
        /**
         * The contains check keeps at most one loader row, so repeated calls while a page is
         * loading add nothing.
         */
        if (!data.contains(null)) {
            data.add(null)
            // After the add the loader is the last data entry, one adapter position further on
            // because of the header: with 4 items it becomes data[4] at adapter position 5, which
            // equals the new data.size.
            notifyItemInserted(data.size)
        }
    }

    internal fun stopItemLoader() {
        // Finds the loader's data index, and the +1 below shifts it past the header to its adapter
        // position; -1 means no loader row, so nothing is removed or notified.
        val index = data.indexOf(null)
        if (index != -1) {
            data.remove(null)
            notifyItemRemoved(index + 1)
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the header and, with no data, a second for the placeholder: an empty
        // list counts 2 rows, five items count 6.
        return if (data.size == 0) data.size + 2 else data.size + 1
    }

    /**
     * Order matters: the header check comes first so position 0 never indexes data, and the empty
     * check comes before data[position - 1], which has nothing to index on an empty list.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> header
            data.size == 0 -> empty
            data[position - 1] == null -> loader
            else -> type
        }
    }

    fun notifyRecetlyBoughtItem(event: WishListEvent) {
        journalHeaderView.notifyRecetlyBoughtItem(event)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, _position: Int) {
        // Shifts past the header so position indexes data; it is -1 for the header and 0 for the
        // placeholder, and neither branch reads data.
        val position = _position - 1
        if (holder is JournalHeaderView.ViewHolder) {
            // The stored header helper is the one made by the latest onCreateViewHolder call, so
            // it is pointed at the holder being bound before any data is set.
            journalHeaderView.viewHolder = holder
            // Until addAll writes a count label, a plain title is kept as the label; a rebind of
            // the header keeps the count label.
            journalHeaderView.setItemCount(itemCountLive)
            when (type) {
                polling -> {
                    journalHeaderView.hideVisibilityStartView(View.GONE)
                    journalHeaderView.setHeaderData(
                        R.drawable.ic_journal_polling,
                        BaseApplication.instance.getString(R.string.create_polling_title),
                        BaseApplication.instance.getString(R.string.share_your_timeline),
                        BaseApplication.instance.getString(R.string.create_polling_title)
                    )
                    itemCountLive.value = itemCountLive.value
                        ?: BaseApplication.instance.getString(R.string.polling_title)
                }
                review -> {
                    journalHeaderView.hideVisibilityStartView(View.VISIBLE)
                    journalHeaderView.setHeaderData(
                        R.drawable.ic_write_review,
                        BaseApplication.instance.getString(R.string.be_a_reviwer),
                        BaseApplication.instance.getString(R.string.exp_beauty_prodcut),
                        BaseApplication.instance.getString(R.string.write_review_title)
                    )
                    itemCountLive.value = itemCountLive.value
                        ?: BaseApplication.instance.getString(R.string.review_title)
                    // The recently bought products strip is only set up when recentData already
                    // holds a non-empty list; a null Resource or null list skips it.
                    if (recentData.value?.data?.isNotEmpty() == true)
                        journalHeaderView.setMiddleRecycler(recentData)
                }
                video -> {
                    journalHeaderView.hideVisibilityStartView(View.GONE)
                    journalHeaderView.setHeaderData(
                        R.drawable.ic_journal_video,
                        BaseApplication.instance.getString(R.string.upload_your_stories),
                        BaseApplication.instance.getString(R.string.tutorials_to_life),
                        BaseApplication.instance.getString(R.string.add_video_title)
                    )
                    itemCountLive.value = itemCountLive.value
                        ?: BaseApplication.instance.getString(R.string.video_title)

                }
                article -> {
                    journalHeaderView.hideVisibilityStartView(View.GONE)
                    journalHeaderView.setHeaderData(
                        R.drawable.ic_journal_article,
                        BaseApplication.instance.getString(R.string.be_a_content_creator),
                        BaseApplication.instance.getString(R.string.tell_your_story),
                        BaseApplication.instance.getString(R.string.start_writing_title)
                    )
                    itemCountLive.value = itemCountLive.value
                        ?: BaseApplication.instance.getString(R.string.article_title)
                }
            }

            journalHeaderView.setListener(listener)
        } else if (holder is ProgressViewHolder) {
        } else if (data.size == 0) {
            // Reached only when data is empty and the holder is neither header nor loader, i.e.
            // the placeholder that the else branch of onCreateViewHolder builds.
            emptyContent.viewHolder = holder as TextTagsView.ViewHolder
            when (type) {
                polling -> emptyContent.setMiddleText(
                    BaseApplication.instance.getString(R.string.no_polling_yet)
                )
                review -> {
                    emptyContent.setMiddleText(
                        BaseApplication.instance.getString(R.string.no_review_yet)
                    )
                }
                video -> emptyContent.setMiddleText(
                    BaseApplication.instance.getString(R.string.no_videos_yet)
                )
                article -> emptyContent.setMiddleText(
                    BaseApplication.instance.getString(R.string.share_your_opinion)
                )
            }
        } else {
            // Remaining rows are data rows; both the holder cast and the item cast follow type, so
            // the list must hold the pojo class matching that type.
            when (type) {
                article -> {
                    // Pointing the helper at this holder first makes setData fill this row's views
                    // rather than those of the holder created last.
                    articleContent.viewHolder = holder as ArticleContentNew.ViewHolder
                    articleContent.setData(data[position] as ArticlePojo)
                }
                video -> {
                    videoContent.viewHolder = holder as VideoContent.ViewHolder
                    videoContent.setData(data[position] as VideoJournalPojo)
                }
                review -> {
                    reviewContent.viewHolder = holder as ReviewMyJournalContent.ViewHolder
                    reviewContent.setData(data[position] as ReviewPojo)
                }
                polling -> {
                    pollingContent.viewHolder = holder as PollingContentClass.ViewHolder
                    pollingContent.setData(data[position] as PollingPojo)
                }
            }
        }
    }

    companion object {
        /**
         * View type codes; header and loader stay private, while the content codes are public so
         * callers can pass them as the constructor's type. All seven must differ because
         * getItemViewType returns them side by side.
         */
        private const val header = 98764
        private const val loader = 98765
        const val empty = 98759
        const val polling = 98760
        const val review = 98761
        const val video = 98762
        const val article = 98763
    }

    private lateinit var emptyContent: TextTagsView
    private lateinit var pollingContent: PollingContentClass
    private lateinit var reviewContent: ReviewMyJournalContent
    private lateinit var videoContent: VideoContent
    private lateinit var articleContent: ArticleContentNew
    private lateinit var journalHeaderView: JournalHeaderView

    /**
     * Each call replaces the stored helper for that row kind, so the fields hold the most recently
     * created helper and onBindViewHolder resets its viewHolder before use.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            polling -> {
                pollingContent = PollingContentClass(parent.context)
                pollingContent.viewHolder
            }
            review -> {
                reviewContent = ReviewMyJournalContent(parent.context)
                reviewContent.viewHolder
            }
            video -> {
                videoContent = VideoContent(parent.context)
                videoContent.viewHolder
            }
            article -> {
                articleContent = ArticleContentNew(parent.context)
                articleContent.viewHolder
            }
            header -> {
                journalHeaderView = JournalHeaderView(parent.context)
                journalHeaderView.viewHolder
            }
            // The loader row is a plain inflated layout with no helper, and onBindViewHolder
            // leaves it untouched.
            loader -> ProgressViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.load_more_recycler, parent, false)
            )
            else -> {
                // Any other view type, in practice empty, gets the placeholder helper.
                emptyContent = TextTagsView(parent.context)
                emptyContent.viewHolder
            }
        }
    }

    fun totalArticleCount(totalArticle: Int) {
        this.totalArticle = totalArticle
        notifyDataSetChanged()
    }

    fun totalPollingCount(totalPolling: Int) {
        this.totalPolling = totalPolling
        notifyDataSetChanged()
    }

    fun totalReviewCount(totalReview: Int) {
        this.totalReview = totalReview
        notifyDataSetChanged()
    }

    fun totalVideoCount(totalVideo: Int) {
        this.totalVideo = totalVideo
        notifyDataSetChanged()
    }

    /**
     * Header label shared by addAll, which writes the counted label, and the header view, which
     * receives this LiveData on bind; it stays null until one of them writes it.
     */
    private val itemCountLive = MutableLiveData<String>()

    /**
     * Actions raised from the header; the adapter only hands the instance to JournalHeaderView.
     */
    interface OnArticleActionListener {
        fun openEditor()
        fun openFilter(type: Int)
        fun onFilterSearch(keyword: String)
        fun crossButton(keyword: String, flag: Int)
    }
}
