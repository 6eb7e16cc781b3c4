/*
 * Shows a horizontal row of sort tags in a RecyclerView and reports the sort the user picks to a
 * listener. One of the set... methods rebuilds the tag list for a given screen, highlights the
 * label held in sortName, and copies the result into mListTag, which is the list the adapter
 * reads. AdapterSortTag handles taps. A name or price tag flips its direction on repeated taps;
 * A_Z and Rendah_Tinggi track that direction and arrow icons show it. setSelection clears the
 * previously highlighted tag. The click then passes either a sort key such as "price:asc" or, in
 * search mode, the tag label to OnTagSortSelectedListener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils

/**
 * The three constructors all end in init, so the layout, the RecyclerView and the adapter are
 * ready before any setter runs. mAdapter is therefore non-null once construction finishes, which
 * is why the setters can use !! on it.
 */
class TagFilterSortContent : FrameLayout {

    /**
     * This is the same list instance that AdapterSortTag keeps as mDataSet. The setters change it
     * only through clear and addAll, never by assigning a new list, so the adapter always sees the
     * current tags.
     */
    private val mListTag: MutableList<TagFilterSortContentPojo> = ArrayList()
    /**
     * Created once in init and never replaced. Both the setters and the click handling go through
     * this one instance.
     */
    private var mAdapter: AdapterSortTag? = null
    /**
     * Stays null until setTagSortSelectListener is called. Every branch of the tag click handler
     * dereferences it with !!, so the listener has to be set before the user can tap a tag.
     */
    private var mActionListener: OnTagSortSelectedListener? = null
    private lateinit var viewHolder: ViewHolder
    /**
     * Label to preselect. In this class only setSortingBrandFromDeeplinkNotification writes it, so
     * while it stays "" the setters highlight no tag, except setFilterSortSearch, which highlights
     * relevance.
     */
    private var sortName: String = ""
    /**
     * Scratch list where each setter builds the new tags before copying them into mListTag. It is
     * cleared at the start of every setter, so tags never pile up across calls.
     */
    private var alFilter = java.util.ArrayList<TagFilterSortContentPojo>()

    // 0 = not sorted by name, 1 = A-Z, 2 = Z-A
    internal var A_Z: Int = 0

    // 0 = not sorted by price, 1 = low to high, 2 = high to low
    internal var Rendah_Tinggi: Int = 0

    /**
     * Receives one string per tap. In normal mode it is a sort key such as "product_name:asc" or
     * "most_reviewed". In search mode it is the tag label itself, or "A-Z" / "Z-A".
     */
    interface OnTagSortSelectedListener {
        fun onTagSortSelected(idCategoryTag: String?)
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

    /**
     * Inflates view_tag_filter_sort_content into this FrameLayout and then looks up
     * list_tag_filter inside it. The inflate has to come first, because the ViewHolder's
     * findViewById would find nothing otherwise.
     */
    private fun init(context: Context) {
            inflate(context, R.layout.view_tag_filter_sort_content, this)
            viewHolder = ViewHolder(this)

            // The horizontal orientation lays the tags out as a single scrollable row.
            // onBindViewHolder only sets left and right margins, which suits that layout.
            viewHolder.mListViewTag.layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }

            // At this point mListTag is still empty, so the row shows no tags until one of the
            // set... methods fills it.
            mAdapter = AdapterSortTag(mListTag)
            viewHolder.mListViewTag.adapter = mAdapter
        }

    /**
     * Builds four tags in this order: review1, rating, terbaru, then the name tag. For example,
     * with sortName "" none of them is highlighted and the name tag reads "A-Z". With sortName
     * equal to the rating label, only rating is highlighted.
     */
    fun setFilterSortBrandDetail() {
        alFilter.clear()
        val tagFilterSortContentPojo_Trending =
            if (sortName.equals(context.getString(R.string.review1), true)) TagFilterSortContentPojo(
                context.getString(R.string.review1),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.review1), false)
        alFilter.add(tagFilterSortContentPojo_Trending)
        val tagFilterSortContentPojo_Rating =
            if (sortName.equals(context.getString(R.string.rating), true)) TagFilterSortContentPojo(
                context.getString(R.string.rating),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.rating), false)
        alFilter.add(tagFilterSortContentPojo_Rating)
        val tagFilterSortContentPojo_New =
            if (sortName.equals(context.getString(R.string.terbaru), true)) TagFilterSortContentPojo(
                context.getString(R.string.terbaru),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terbaru), false)
        alFilter.add(tagFilterSortContentPojo_New)
        // A fresh object is assigned on every call. The click handler and setSelection rename this
        // exact instance, so it must be the same object that is placed in the list below.
        tagFilterSortContentPojo_AToZ = TagFilterSortContentPojo()
        // With an empty sortName, A_Z keeps whatever value it already had; only the label is reset
        // to "A-Z". For example, sortName "Z-A" gives label "Z-A" and A_Z 2; sortName "A-Z" gives
        // 1; any other non-empty label gives "A-Z" and 0.
        if (!sortName.equals("", true)) {
            if (sortName.equals("Z-A", true)) {
                tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                A_Z = 2
            } else {
                tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                A_Z = if (sortName.equals("A-Z", true)) 1 else 0
            }
        } else {
            tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
        }
        // The name tag is always built unselected here. Whether it is highlighted is decided by
        // the loop below, which compares sortName against its label.
        tagFilterSortContentPojo_AToZ.isSelected = false
        alFilter.add(tagFilterSortContentPojo_AToZ)

        // Marks the first tag whose label matches sortName, ignoring case. The fixed tags already
        // set their own flag above, so this loop is what highlights the directional name tag. For
        // example, sortName "Z-A" reaches the fourth tag and selects it.
        if (sortName.isNotEmpty()) {
            for (i in alFilter.indices) {
                if (sortName.equals(alFilter[i].categoryName, true)) {
                    alFilter[i].isSelected = true
                    break
                }
            }
        }
        // The adapter reads mListTag directly, so this copy followed by the notify is what
        // actually refreshes the row on screen.
        mListTag.clear()
        mListTag.addAll(alFilter)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds five tags: terlaris and review1 first, then the price and name tags. isOrder decides
     * the order of the rest: true gives price, terbaru, A-Z; false gives terbaru, A-Z, price.
     * Preselection works the same way as in setFilterSortBrandDetail. Rendah_Tinggi is set only
     * when sortName is non-empty: 2 for the high-to-low label, 1 for the low-to-high label, and 0
     * for anything else.
     */
    fun setFilterSortData(isOrder: Boolean) {
        alFilter.clear()
        val tagFilterSortContentPojo_Trending =
            if (sortName.equals(context.getString(R.string.terlaris), true)) TagFilterSortContentPojo(
                context.getString(R.string.terlaris),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terlaris), false)
        alFilter.add(tagFilterSortContentPojo_Trending)
        val tagFilterSortContentPojo_Rating =
            if (sortName.equals(context.getString(R.string.review1), true)) TagFilterSortContentPojo(
                context.getString(R.string.review1),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.review1), false)
        alFilter.add(tagFilterSortContentPojo_Rating)
        if (isOrder) {
            // The price tag's object is shared with the click handler, so it is a new instance on
            // every call and is the same object that goes into alFilter.
            tagFilterSortContentPojo_Harga = TagFilterSortContentPojo()
            // If sortName is the harga_tinggi_rendah label, the tag shows that label and
            // Rendah_Tinggi becomes 2. Any other non-empty sortName shows harga_rendah_tinggi. An
            // empty sortName leaves Rendah_Tinggi unchanged.
            if (!sortName.equals("", true)) {
                if (sortName.equals(
                            context.getString(R.string.harga_tinggi_rendah),
                            true
                    )
                ) {
                    tagFilterSortContentPojo_Harga.categoryName =
                            context.getString(R.string.harga_tinggi_rendah)
                    Rendah_Tinggi = 2
                } else {
                    tagFilterSortContentPojo_Harga.categoryName =
                            context.getString(R.string.harga_rendah_tinggi)
                    Rendah_Tinggi = if (sortName.equals(context.getString(R.string.harga_rendah_tinggi), true)) 1 else 0
                }
            } else {
                tagFilterSortContentPojo_Harga.categoryName =
                        context.getString(R.string.harga_rendah_tinggi)
            }
            tagFilterSortContentPojo_Harga.isSelected = false
            alFilter.add(tagFilterSortContentPojo_Harga)
            val tagFilterSortContentPojo_New =
                if (sortName.equals(context.getString(R.string.terbaru), true)) TagFilterSortContentPojo(
                    context.getString(R.string.terbaru),
                    true
                ) else TagFilterSortContentPojo(context.getString(R.string.terbaru), false)
            alFilter.add(tagFilterSortContentPojo_New)
            tagFilterSortContentPojo_AToZ = TagFilterSortContentPojo()
            if (!sortName.equals("", true)) {
                if (sortName.equals("Z-A", true)) {
                    tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                    A_Z = 2
                } else {
                    tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                    A_Z = if (sortName.equals("A-Z", true)) 1 else 0
                }
            } else {
                tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
            }
            tagFilterSortContentPojo_AToZ.isSelected = false
            alFilter.add(tagFilterSortContentPojo_AToZ)
        } else {
            // This branch produces the same tags as the isOrder branch, but appends terbaru and
            // the name tag before the price tag.
            val tagFilterSortContentPojo_New =
                if (sortName.equals(context.getString(R.string.terbaru), true)) TagFilterSortContentPojo(
                    context.getString(R.string.terbaru),
                    true
                ) else TagFilterSortContentPojo(context.getString(R.string.terbaru), false)
            alFilter.add(tagFilterSortContentPojo_New)
            tagFilterSortContentPojo_AToZ = TagFilterSortContentPojo()
            if (!sortName.equals("", true)) {
                if (sortName.equals("Z-A", true)) {
                    tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                    A_Z = 2
                } else {
                    tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                    A_Z = if (sortName.equals("A-Z", true)) 1 else 0
                }
            } else {
                tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
            }
            tagFilterSortContentPojo_AToZ.isSelected = false
            alFilter.add(tagFilterSortContentPojo_AToZ)
            tagFilterSortContentPojo_Harga = TagFilterSortContentPojo()
            if (!sortName.equals("", true)) {
                if (sortName.equals(
                            context.getString(R.string.harga_tinggi_rendah),
                            true
                    )
                ) {
                    tagFilterSortContentPojo_Harga.categoryName =
                            context.getString(R.string.harga_tinggi_rendah)
                    Rendah_Tinggi = 2
                } else {
                    tagFilterSortContentPojo_Harga.categoryName =
                            context.getString(R.string.harga_rendah_tinggi)
                    Rendah_Tinggi = if (sortName.equals(context.getString(R.string.harga_rendah_tinggi), true)) 1 else 0
                }
            } else {
                tagFilterSortContentPojo_Harga.categoryName =
                        context.getString(R.string.harga_rendah_tinggi)
            }
            tagFilterSortContentPojo_Harga.isSelected = false
            alFilter.add(tagFilterSortContentPojo_Harga)
        }
        // Only the price or name tag can still be unselected while matching sortName at this
        // point, so in practice this loop highlights one of those two.
        if (sortName.isNotEmpty()) {
            for (i in alFilter.indices) {
                if (sortName.equals(alFilter[i].categoryName, true)) {
                    alFilter[i].isSelected = true
                    break
                }
            }
        }
        mListTag.clear()
        mListTag.addAll(alFilter)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds five tags: terlaris, review1, rating, terbaru and the name tag. There is no price
     * tag, so tagFilterSortContentPojo_Harga is not assigned here. Taps can never reach it,
     * because no price label is in the list.
     */
    fun setFilterSortDataMask() {
        alFilter.clear()
        val tagFilterSortContentPojo_Trending =
            if (sortName.equals(context.getString(R.string.terlaris), true)) TagFilterSortContentPojo(
                context.getString(R.string.terlaris),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terlaris), false)
        alFilter.add(tagFilterSortContentPojo_Trending)
        val tagFilterSortContentPojo_Rating =
            if (sortName.equals(context.getString(R.string.review1), true)) TagFilterSortContentPojo(
                context.getString(R.string.review1),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.review1), false)
        alFilter.add(tagFilterSortContentPojo_Rating)
        val tagFilterSortContentPojo_Rated =
            if (sortName.equals(context.getString(R.string.rating), true)) TagFilterSortContentPojo(
                context.getString(R.string.rating),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.rating), false)
        alFilter.add(tagFilterSortContentPojo_Rated)
        val tagFilterSortContentPojo_New =
            if (sortName.equals(context.getString(R.string.terbaru), true)) TagFilterSortContentPojo(
                context.getString(R.string.terbaru),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terbaru), false)
        alFilter.add(tagFilterSortContentPojo_New)
        // This is a new shared name-tag object; see setFilterSortBrandDetail for how sortName maps
        // to its label and to A_Z.
        tagFilterSortContentPojo_AToZ =
            TagFilterSortContentPojo()
        if (!sortName.equals("", true)) {
            if (sortName.equals("Z-A", true)) {
                tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                A_Z = 2
            } else {
                tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                A_Z = if (sortName.equals("A-Z", true)) 1 else 0
            }
        } else {
            tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
        }
        tagFilterSortContentPojo_AToZ.isSelected = false
        alFilter.add(tagFilterSortContentPojo_AToZ)

        if (sortName.isNotEmpty()) {
            for (i in alFilter.indices) {
                if (sortName.equals(alFilter[i].categoryName, true)) {
                    alFilter[i].isSelected = true
                    break
                }
            }
        }
        mListTag.clear()
        mListTag.addAll(alFilter)
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Builds six tags: relevan, terlaris, review1, price, terbaru and the name tag. It also
     * switches the adapter into search mode, which changes the text colours and makes taps report
     * labels instead of sort keys.
     */
    fun setFilterSortSearch() {
        alFilter.clear()
        // Relevance is the search's default order, so it is highlighted while no other label is
        // stored.
        val tagFilterSortContentPojo_Relevan =
            if (sortName.isEmpty() || sortName.equals(context.getString(R.string.relevan), true)) TagFilterSortContentPojo(
                context.getString(R.string.relevan),
                true
            ) else TagFilterSortContentPojo(
                    context.getString(R.string.relevan),
                    false
            )
        alFilter.add(tagFilterSortContentPojo_Relevan)
        val tagFilterSortContentPojo_Trending =
            if (sortName.equals(context.getString(R.string.terlaris), true)) TagFilterSortContentPojo(
                context.getString(R.string.terlaris),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terlaris), false)
        alFilter.add(tagFilterSortContentPojo_Trending)
        val tagFilterSortContentPojo_Rating =
            if (sortName.equals(context.getString(R.string.review1), true)) TagFilterSortContentPojo(
                context.getString(R.string.review1),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.review1), false)
        alFilter.add(tagFilterSortContentPojo_Rating)
        // The price tag follows the same sortName rules as in setFilterSortData. For example, the
        // harga_tinggi_rendah label gives Rendah_Tinggi 2 and a highlighted high-to-low tag.
        tagFilterSortContentPojo_Harga = TagFilterSortContentPojo()
        if (!sortName.equals("", true)) {
            if (sortName.equals(context.getString(R.string.harga_tinggi_rendah), true)) {
                tagFilterSortContentPojo_Harga.categoryName =
                        context.getString(R.string.harga_tinggi_rendah)
                Rendah_Tinggi = 2
            } else {
                tagFilterSortContentPojo_Harga.categoryName =
                        context.getString(R.string.harga_rendah_tinggi)
                Rendah_Tinggi = if (sortName.equals(context.getString(R.string.harga_rendah_tinggi), true)) 1 else 0
            }
        } else {
            tagFilterSortContentPojo_Harga.categoryName =
                    context.getString(R.string.harga_rendah_tinggi)
        }
        tagFilterSortContentPojo_Harga.isSelected = false
        alFilter.add(tagFilterSortContentPojo_Harga)
        val tagFilterSortContentPojo_New =
            if (sortName.equals(context.getString(R.string.terbaru), true)) TagFilterSortContentPojo(
                context.getString(R.string.terbaru),
                true
            ) else TagFilterSortContentPojo(context.getString(R.string.terbaru), false)
        alFilter.add(tagFilterSortContentPojo_New)
        tagFilterSortContentPojo_AToZ =
            TagFilterSortContentPojo()
        if (!sortName.equals("", true)) {
            if (sortName.equals("Z-A", true)) {
                tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                A_Z = 2
            } else {
                tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                A_Z = if (sortName.equals("A-Z", true)) 1 else 0
            }
        } else {
            tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
        }
        tagFilterSortContentPojo_AToZ.isSelected = false
        alFilter.add(tagFilterSortContentPojo_AToZ)
        if (sortName.isNotEmpty()) {
            for (i in alFilter.indices) {
                if (sortName.equals(alFilter[i].categoryName, true)) {
                    alFilter[i].isSelected = true
                    break
                }
            }
        }
        mListTag.clear()
        mListTag.addAll(alFilter)
        // Only this method sets the flag, and nothing in this class sets it back to false. Any
        // setter called later on the same view therefore keeps search colours and label callbacks.
        mAdapter?.setComingFromSearch(true)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Holds only the tag RecyclerView. It extends RecyclerView.ViewHolder just to carry the
     * inflated root view.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var mListViewTag: RecyclerView = view.findViewById<View>(R.id.list_tag_filter) as RecyclerView
    }

    /**
     * Renders the tags from the shared mListTag and handles all taps. It reads and writes the
     * outer view's A_Z, Rendah_Tinggi and shared tag objects, so it has to be an inner class.
     */
    inner class AdapterSortTag constructor(
        private val mDataSet: MutableList<TagFilterSortContentPojo>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Chooses the text colour set in onBindViewHolder and whether a tap sends a label or a
         * sort key.
         */
        private var isSearch: Boolean = false
        /**
         * Holds the label, the tappable container and two arrow images. drop_up_image marks
         * ascending and drop_down_mage marks descending.
         */
        inner class TagSortHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
                internal var mTextTag: TextView = view.findViewById(R.id.item_tag)
                internal var mView: FrameLayout = view.findViewById(R.id.container_tag)
                internal var drop_up_image: ImageView = view.findViewById(R.id.drop_up_image)
                internal var drop_down_mage: ImageView = view.findViewById(R.id.drop_down_mage)
            }

        /**
         * Moves the highlight to the item at position. selected is the new state the caller wants
         * for that item. The loop stops at the first highlighted item. If that item has a
         * different label, it is unhighlighted, and a Z-A or high-to-low label is reset to its
         * ascending wording with its direction counter set to 0. If it has the same label, the
         * tapped tag was already highlighted, so nothing changes and no rebind happens.
         */
        private fun setSelection(selected: Boolean, position: Int, viewHolder: TagSortHolder) {
            var is_harga_inside_check_TinggiRendah = false
            for (i in mDataSet.indices) {
                if (mDataSet[i].isSelected) {
                    // Compares labels rather than objects. Because the click handler has already
                    // renamed the tapped tag, a repeat tap on a highlighted name or price tag
                    // still matches here.
                    is_harga_inside_check_TinggiRendah =
                        mDataSet[i].categoryName == mDataSet[position].categoryName

                    if (!is_harga_inside_check_TinggiRendah) {
                        // The caller passes selected as true for an unhighlighted tag, so this
                        // sets the old tag's flag to false.
                        mDataSet[i].isSelected = !selected
                        // Putting the shared object back at index i and renaming it to the
                        // ascending label means the next tap on that tag starts from A_Z 0 again.
                        if (mDataSet[i].categoryName.equals("Z-A", true)) {
                            tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                            mDataSet[i] = tagFilterSortContentPojo_AToZ
                            viewHolder.mTextTag.text = mDataSet[i].categoryName
                            visibleDropUpAndDownBlackImage(viewHolder)
                            A_Z = 0
                        } else if (mDataSet[i].categoryName.equals(
                                        context.getString(R.string.harga_tinggi_rendah),
                                        true
                                )
                        ) {
                            tagFilterSortContentPojo_Harga.categoryName =
                                    context.getString(R.string.harga_rendah_tinggi)
                            mDataSet[i] = tagFilterSortContentPojo_Harga
                            viewHolder.mTextTag.text = mDataSet[i].categoryName
                            visibleDropUpAndDownBlackImage(viewHolder)
                            Rendah_Tinggi = 0
                        }
                    }
                    // Only the first highlighted item is examined. The setters and this method
                    // highlight one tag at a time, so there is no second one to clear.
                    break
                }
            }
            // The final notifyDataSetChanged rebinds every row from mDataSet, so backgrounds,
            // labels and arrows follow the updated isSelected flags.
            if (!is_harga_inside_check_TinggiRendah) {
                mDataSet[position].isSelected = selected
                notifyDataSetChanged()
            }
        }

        /**
         * Runs during init, while mListTag is still empty, so this log shows an empty list.
         */
        init {
            Utils.log("Hdk size tag : $mDataSet")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tag_sort_filer, parent, false)
            return TagSortHolder(itemView)
        }

        /**
         * Styles one tag from its item. Margins give the row a 16dp outer inset and 8dp gaps. A
         * highlighted tag gets a pink background and white text. Directional tags also get arrows.
         * The click listener is attached again on every bind.
         */
        public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as TagSortHolder
            viewHolder.mTextTag.text = mDataSet[position].categoryName
            val layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // If there is only one tag, the position-0 branch wins, so it gets the 16dp left
            // margin but no right margin.
            if (position == 0) {
                layoutParams.setMargins(Utils.dp2px(16f), 0, 0, 0)
            } else if (position == mDataSet.size - 1) {
                layoutParams.setMargins(Utils.dp2px(8f), 0, Utils.dp2px(16f), 0)
            } else {
                layoutParams.setMargins(Utils.dp2px(8f), 0, 0, 0)
            }
            viewHolder.mView.layoutParams = layoutParams
            viewHolder.mView.background = ContextCompat.getDrawable(
                context,
                if (mDataSet[position].isSelected) R.drawable.background_pink
                else R.drawable.background_round_filter_white_grey
            )
            // Only the four direction labels show arrows. When highlighted, one white arrow shows
            // the current direction. When not highlighted, both black arrows show that the tag can
            // be toggled. Every other tag hides both arrows with GONE.
            if (mDataSet[position].categoryName.equals("A-Z", true) || mDataSet[position].categoryName.equals("Z-A", true) || mDataSet[position].categoryName.equals(
                            context.getString(R.string.harga_rendah_tinggi),
                            true
                    )
                || mDataSet[position].categoryName.equals(
                            context.getString(R.string.harga_tinggi_rendah),
                            true
                    )
            ) {
                if (mDataSet[position].isSelected) {
                    if (mDataSet[position].categoryName.equals("A-Z", true) || mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_rendah_tinggi),
                                    true
                            )
                    ) {
                        visibleDropUpWhiteImage(viewHolder)
                    } else if (mDataSet[position].categoryName.equals(
                                    "Z-A",
                                    true
                            ) || mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_tinggi_rendah),
                                    true
                            )
                    ) {
                        visibleDropDownWhiteImage(viewHolder)
                    }
                } else {
                    visibleDropUpAndDownBlackImage(viewHolder)
                }
            } else {
                // GONE removes the arrow space entirely, so plain tags are narrower than
                // directional ones.
                hideDropUpImage(viewHolder)
                hideDropDownImage(viewHolder)
            }
            // The two branches differ only in the colour of unselected text.
            if (isSearch) {
                viewHolder.mTextTag.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (mDataSet[position].isSelected) R.color.white else R.color.colorWarmGray
                    )
                )
            } else {
                viewHolder.mTextTag.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (mDataSet[position].isSelected) R.color.white else R.color.colorBrownishGray
                    )
                )
            }
            // The listener captures the position from bind time. The list changes only by in-place
            // replacement or wholesale refill, each followed by notifyDataSetChanged, so that
            // position stays valid until the row is rebound.
            viewHolder.mView.setOnClickListener {
                // Toggle the sort direction of the name or price tag that was tapped
                if (mDataSet[position].categoryName.equals("A-Z", true) || mDataSet[position].categoryName.equals("Z-A", true)) {
                    // Choosing name sorting clears the price direction, so only one directional
                    // tag is active at a time.
                    Rendah_Tinggi = 0
                    // A_Z cycles as 0→1→2→1. The first tap sorts A-Z, and later taps flip between
                    // Z-A and A-Z. The tag stays highlighted throughout, because setSelection sees
                    // the same label and leaves it alone.
                    if (mDataSet[position].categoryName.equals("A-Z", true) && A_Z == 0) {
                        A_Z = 1
                        visibleDropUpWhiteImage(viewHolder)
                        tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                        mDataSet[position] = tagFilterSortContentPojo_AToZ
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    } else if (mDataSet[position].categoryName.equals("A-Z", true) && A_Z == 1) {
                        A_Z = 2
                        visibleDropDownWhiteImage(viewHolder)
                        tagFilterSortContentPojo_AToZ.categoryName = "Z-A"
                        mDataSet[position] = tagFilterSortContentPojo_AToZ
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    } else if (mDataSet[position].categoryName.equals("Z-A", true) && A_Z == 2) {
                        A_Z = 1
                        visibleDropUpWhiteImage(viewHolder)
                        tagFilterSortContentPojo_AToZ.categoryName = "A-Z"
                        mDataSet[position] = tagFilterSortContentPojo_AToZ
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    }
                } else if (mDataSet[position].categoryName.equals(
                                context.getString(R.string.harga_rendah_tinggi),
                                true
                        ) || mDataSet[position].categoryName.equals(
                                context.getString(R.string.harga_tinggi_rendah),
                                true
                        )
                ) {
                    // Mirrors the name branch for price: Rendah_Tinggi cycles 0→1→2→1 and the
                    // label alternates between harga_rendah_tinggi and harga_tinggi_rendah.
                    A_Z = 0
                    if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_rendah_tinggi),
                                    true
                            ) && Rendah_Tinggi == 0
                    ) {
                        Rendah_Tinggi = 1
                        visibleDropUpWhiteImage(viewHolder)
                        tagFilterSortContentPojo_Harga.categoryName =
                                context.getString(R.string.harga_rendah_tinggi)
                        mDataSet[position] = tagFilterSortContentPojo_Harga
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_rendah_tinggi),
                                    true
                            ) && Rendah_Tinggi == 1
                    ) {
                        Rendah_Tinggi = 2
                        visibleDropDownWhiteImage(viewHolder)
                        tagFilterSortContentPojo_Harga.categoryName =
                                context.getString(R.string.harga_tinggi_rendah)
                        mDataSet[position] = tagFilterSortContentPojo_Harga
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_tinggi_rendah),
                                    true
                            ) && Rendah_Tinggi == 2
                    ) {
                        Rendah_Tinggi = 1
                        visibleDropUpWhiteImage(viewHolder)
                        tagFilterSortContentPojo_Harga.categoryName =
                                context.getString(R.string.harga_rendah_tinggi)
                        mDataSet[position] = tagFilterSortContentPojo_Harga
                        viewHolder.mTextTag.text = mDataSet[position].categoryName
                    }
                } else {
                    // Tapping any non-directional tag resets both direction counters, so the next
                    // name or price tap starts again from ascending.
                    A_Z = 0
                    Rendah_Tinggi = 0
                }
                Log.e("Android...", "mDataList:$mDataSet")
                // Passes the opposite of the tag's current flag. An unhighlighted tag becomes
                // highlighted, and the previous highlight is cleared.
                setSelection(!mDataSet[position].isSelected, position, viewHolder)
                Log.e("Android...", "mDataList category name:" + mDataSet[position].categoryName)
                // In search mode the callback receives the label of the tapped tag. Labels not
                // listed here, such as rating or sale, send nothing.
                if (isSearch) {
                    if (mDataSet[position].categoryName.equals("A-Z", true)) {
                        mActionListener!!.onTagSortSelected("A-Z")
                    } else if (mDataSet[position].categoryName.equals("Z-A", true)) {
                        mActionListener!!.onTagSortSelected("Z-A")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_rendah_tinggi),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                                context.getString(R.string.harga_rendah_tinggi)
                        )
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_tinggi_rendah),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                                context.getString(R.string.harga_tinggi_rendah)
                        )
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.terlaris),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                                context.getString(R.string.terlaris)
                        )
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.review1),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                                context.getString(R.string.review1)
                        )
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.terbaru),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                                context.getString(R.string.terbaru)
                        )
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.relevan),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected(
                            context.getString(R.string.relevan)
                        )
                    }
                } else {
                    // Maps the tapped label to a sort key: "A-Z" gives "product_name:asc",
                    // harga_tinggi_rendah gives "price:desc", terlaris gives "most_purchased", and
                    // so on. The relevan label has no branch here, so tapping it outside search
                    // mode sends nothing.
                    if (mDataSet[position].categoryName.equals("A-Z", true)) {
                        mActionListener!!.onTagSortSelected("product_name:asc")
                    } else if (mDataSet[position].categoryName.equals("Z-A", true)) {
                        mActionListener!!.onTagSortSelected("product_name:desc")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_rendah_tinggi),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("price:asc")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.harga_tinggi_rendah),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("price:desc")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.terlaris),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("most_purchased")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.review1),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("most_reviewed")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.terbaru),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("newest_item")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.sale),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("sale")
                    } else if (mDataSet[position].categoryName.equals(
                                    context.getString(R.string.rating),
                                    true
                            )
                    ) {
                        mActionListener!!.onTagSortSelected("Rating")
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return mDataSet.size
        }

        /**
         * Only setFilterSortSearch calls this, and it always passes true.
         */
        fun setComingFromSearch(isSearch: Boolean){
            this.isSearch = isSearch
        }
    }

    /**
     * Turns a numeric code from a deeplink or notification into a sort key, which it returns, and
     * stores the matching label in sortName for the next setter to highlight. For example, "6"
     * returns "price:asc" and stores harga_rendah_tinggi. A code outside "1"–"7" returns "" and
     * leaves sortName unchanged. The label only takes effect on screen when one of the set...
     * methods runs afterwards.
     */
    fun setSortingBrandFromDeeplinkNotification(sortName: String): String {
        var collection = ""
        when {
            sortName.equals("4", ignoreCase = true) -> {
                collection = "product_name:asc"
                this.sortName = "A-Z"
            }
            sortName.equals("5", ignoreCase = true) -> {
                collection = "product_name:desc"
                this.sortName = "Z-A"
            }
            sortName.equals("6", ignoreCase = true) -> {
                collection = "price:asc"
                this.sortName = context.getString(R.string.harga_rendah_tinggi)
            }
            sortName.equals("7", ignoreCase = true) -> {
                collection = "price:desc"
                this.sortName = context.getString(R.string.harga_tinggi_rendah)
            }
            sortName.equals("1", ignoreCase = true) -> {
                collection = "most_purchased"
                this.sortName = context.getString(R.string.terlaris)
            }
            sortName.equals("2", ignoreCase = true) -> {
                collection = "most_reviewed"
                this.sortName = context.getString(R.string.review1)
            }
            sortName.equals("3", ignoreCase = true) -> {
                collection = "newest_item"
                this.sortName = context.getString(R.string.terbaru)
            }
        }
        // An empty result means the code was not recognised.
        return collection
    }

    /**
     * These two are the single name-tag and price-tag objects the setters put into the list. The
     * click handler and setSelection rename them in place and write them back into the list. Each
     * setter replaces them with new objects, and tags built later in the same setter refer to the
     * new ones.
     */
    internal lateinit var tagFilterSortContentPojo_AToZ: TagFilterSortContentPojo
    internal lateinit var tagFilterSortContentPojo_Harga: TagFilterSortContentPojo

    /**
     * Must be called before the user taps a tag, because the click handler uses the listener with
     * !!.
     */
    fun setTagSortSelectListener(listener: OnTagSortSelectedListener) {
        mActionListener = listener
    }

    /**
     * A single tag's label and highlight state. It is an inner class, so it can only be created
     * through an instance of this view. toString gives the form seen in the adapter's log lines.
     */
    inner class TagFilterSortContentPojo constructor() {
        constructor(categoryName: String, isSelected: Boolean) : this() {
            this.categoryName = categoryName
            this.isSelected = isSelected
        }

        /**
         * These are Gson expose annotations. Nothing in this class serialises the object.
         */
        @Expose
        var categoryName  = ""

        @Expose
        var isSelected = false
        override fun toString(): String {
            return "TagFilterSortContentPojo{" +
                    "categoryName='" + categoryName + '\'' +
                    ", isSelected=" + isSelected +
                    '}'
        }
    }

    /**
     * Shows only the white down arrow. The up arrow is made INVISIBLE rather than GONE, so the tag
     * keeps the same width.
     */
    fun visibleDropDownWhiteImage(viewHolder: AdapterSortTag.TagSortHolder){
        // Setting resource 0 clears the current image before the white arrow is set.
        viewHolder.drop_down_mage.setImageResource(0)
        viewHolder.drop_down_mage.visibility = View.VISIBLE
        viewHolder.drop_up_image.visibility = View.INVISIBLE
        viewHolder.drop_down_mage.setImageResource(R.drawable.ic_arrow_drop_down_white_24dp)
    }
    /**
     * Both black arrows mark a directional tag that is not highlighted. Each image is cleared
     * first and then set, just like in the white variants.
     */
    fun visibleDropUpAndDownBlackImage(viewHolder: AdapterSortTag.TagSortHolder){
        viewHolder.drop_up_image.visibility = View.VISIBLE
        viewHolder.drop_down_mage.visibility = View.VISIBLE
        viewHolder.drop_up_image.setImageResource(0)
        viewHolder.drop_down_mage.setImageResource(0)
        viewHolder.drop_up_image.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp)
        viewHolder.drop_down_mage.setImageResource(R.drawable.ic_arrow_drop_down_black_self_24dp)
    }

    /**
     * Shows only the white up arrow for ascending order. The down arrow keeps its space, the same
     * as in visibleDropDownWhiteImage.
     */
    fun visibleDropUpWhiteImage(viewHolder: AdapterSortTag.TagSortHolder){
        viewHolder.drop_up_image.setImageResource(0)
        viewHolder.drop_up_image.visibility = View.VISIBLE
        viewHolder.drop_down_mage.visibility = View.INVISIBLE
        viewHolder.drop_up_image.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp)
    }
    /**
     * Unlike the INVISIBLE used by the arrow helpers, GONE frees the arrow's space; these two are
     * used for tags that have no direction.
     */
    fun hideDropDownImage(viewHolder: AdapterSortTag.TagSortHolder) {
        viewHolder.drop_down_mage.visibility = View.GONE
    }
    fun hideDropUpImage(viewHolder: AdapterSortTag.TagSortHolder) {
        viewHolder.drop_up_image.visibility = View.GONE
    }
}
