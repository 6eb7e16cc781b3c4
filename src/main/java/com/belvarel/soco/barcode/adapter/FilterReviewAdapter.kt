/*
 * Drives a RecyclerView of review filter options, each row drawn by one of five holder kinds:
 * plain text, text with an image or colour swatch, star rating, expandable group, and checkbox
 * child. The constructor seeds selection from the incoming FilterData according to filterType, and
 * marks the first item selected when nothing else is. One selectedIds map is passed to every
 * ExpandHolder, its nested ExpandChildAdapter and every ChildHolder, so all checkbox states read
 * and write the same map. A click updates the FilterData flags and the map, asks RecyclerView to
 * rebind the affected rows, then calls the caller's listeners; getSelectedItem reads the map back.
 */
package com.belvarel.soco.barcode.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.FilterData
import com.belvarel.soco.model.FilterData.ExpandChildFilter
import com.belvarel.soco.model.FilterData.ExpandFilter
import com.belvarel.soco.model.FilterData.StarReviewFilter
import com.belvarel.soco.model.FilterData.TextImageReviewFilter
import com.belvarel.soco.model.FilterData.TextReviewFilter
import com.belvarel.soco.utils.RecyclerExpandCollapseAnimation
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The data list is changed in place: isSelected and isExpand flags are written both at
 * construction and on clicks. Position 0 is the default choice, which is cleared whenever a child
 * option is picked.
 */
class FilterReviewAdapter(
    val data: List<FilterData>,
    val filterType: Int,
    private val onSingleClickListener: ((data: FilterData?, filterType: Int) -> Unit)? = null,
    private val onExpandChildClickListener: ((data: FilterData?, filterType: Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on first use and handed to each ExpandHolder.
     */
    private val expandCollapseAnimation by lazy { RecyclerExpandCollapseAnimation() }
    /**
     * A single pool is set on every group's child RecyclerView, so ChildHolder views can be reused
     * across groups.
     */
    private val recyclerPool by lazy { RecyclerView.RecycledViewPool() }
    /**
     * Keyed by a child's value, or by selectedValue for hair filters; the default first item is
     * stored under the empty-string key. mutableMapOf keeps insertion order, so getSelectedItem
     * lists entries in the order they were picked.
     */
    private val selectedIds = mutableMapOf<String, FilterData>()

    init {


        // Every branch reads data[0], so a non-empty list is required for TYPE_HAIR and other
        // types; for TYPE_SKIN the reset below is guarded by isNotEmpty.
        when (filterType) {
            FilterData.TYPE_SKIN -> { // expandable filter groups
                // Each group records its selected children that have a non-null value and is
                // expanded only if it has at least one. For example, a group with three children,
                // one selected, starts expanded with that one child in the map.
                val expandFilters = data.filterIsInstance<FilterData.ExpandFilter>()
                expandFilters.forEach { exp ->
                    var totalSelect = 0
                    exp.child.forEach {
                        val id = it.value
                        if (it.isSelected && id != null) {
                            selectedIds[id] = it
                            totalSelect++
                        }
                    }
                    exp.isExpand = totalSelect > 0
                }

                // With no child selected, the first item becomes the default and the second row,
                // if it is a group, opens. The default is flagged but not added to selectedIds
                // here.
                if (selectedIds.isEmpty() && data.isNotEmpty()) { // reset default select
                    data[0].isSelected = true
                    if (data.size > 1 && data[1] is FilterData.ExpandFilter) {
                        (data[1] as FilterData.ExpandFilter).isExpand = true
                    }
                }
            }
            // Items whose selectedValue is null keep their flag but are not entered in the map.
            FilterData.TYPE_HAIR -> { // checkbox filters
                val selected = data.filter { it.isSelected }
                if (selected.isEmpty()) {
                    data[0].isSelected = true
                } else {
                    selected.forEach { fd ->
                        fd.selectedValue?.let { selectedIds[it] = fd }
                    }
                }
            }
            else -> {
                // For other filter types only the flags are checked, so selectedIds stays empty
                // and getSelectedItem returns no items for them.
                var select: FilterData? = null
                for (item in data) {
                    if (item.isSelected) {
                        select = item
                        break
                    }
                }
                if (select == null) {
                    data[0].isSelected = true
                }
            }
        }
    }

    /**
     * Empties the whole map, including the default's entry, and unticks every child of every
     * group; top-level item flags are left alone, and callers then request a rebind.
     */
    private fun clearSelectedChild() {
        selectedIds.clear()
        data
            .filterIsInstance<FilterData.ExpandFilter>()
            .flatMap { it.child }
            .map {
                it.isSelected = false
                it
            }
    }

    override fun getItemCount() = data.size

    /**
     * Any FilterData subclass outside these five throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is FilterData.TextReviewFilter -> TEXT_VIEW
            is FilterData.TextImageReviewFilter -> TEXT_IMAGE_VIEW
            is FilterData.StarReviewFilter -> STAR_VIEW
            is FilterData.ExpandFilter -> EXPAND_VIEW
            is FilterData.ExpandChildFilter -> CHECKED_VIEW
            else -> throw RuntimeException("Invalid data model")
        }
    }

    /**
     * Pairs the selected FilterData objects with filterType so the receiver knows which set they
     * came from.
     */
    fun getSelectedItem(): Pair<List<FilterData>, Int> {
        return Pair(selectedIds.map { it.value }, filterType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextHolder -> {
                holder.bindView(data[position] as TextReviewFilter) {
                    when (filterType) {
                        FilterData.TYPE_HAIR -> {
                            // For hair filters only the first item resets the selection; taps on
                            // other text items fall through to the listener without changing flags
                            // or the map.
                            if (position == 0) {
                                clearSelectedChild()
                                data[position].isSelected = true
                                // Every row is rebound so check marks and child checkboxes reflect
                                // the cleared state.
                                notifyItemRangeChanged(0, data.size)
                                // Added after clearSelectedChild, because that call empties the
                                // map.
                                selectedIds[""] = data[position]
                            }
                        }
                        // For skin filters any text item becomes selected and all ticked children
                        // are cleared.
                        FilterData.TYPE_SKIN -> {
                            data[position].isSelected = true
                            clearSelectedChild()
                            notifyItemRangeChanged(0, data.size)
                            selectedIds[""] = data[position]
                        }
                    }
                    onSingleClickListener?.invoke(data[position], filterType)
                }
            }
            is TextImageHolder -> {
                holder.bindView(data[position] as TextImageReviewFilter) {
                    onSingleClickListener?.invoke(data[position], filterType)
                }
            }
            is StarHolder -> {
                holder.bindView(data[position] as StarReviewFilter) {
                    onSingleClickListener?.invoke(data[position], filterType)
                }
            }
            is ExpandHolder -> {
                holder.bindView(
                    data = data[position] as ExpandFilter,
                    onParentClick = { notifyItemChanged(position) },
                    onChildClick = { childFilterData, pos ->
                        if (data[0].isSelected) {
                            data[0].isSelected = false
                            selectedIds.remove("")
                            notifyItemChanged(0)
                        }
                        onExpandChildClickListener?.invoke(childFilterData, filterType)
                    }
                )
            }
            is ChildHolder -> {
                // A child row at the top level toggles its own membership. Tapping a child whose
                // value is not in the map adds it; tapping it again removes it.
                holder.bindView(data[position] as ExpandChildFilter, selectedIds) {
                    if (data[0].isSelected) {
                        data[0].isSelected = false
                        notifyItemChanged(0)
                    }
                    if (selectedIds.containsKey(it.value)) {
                        selectedIds.remove(it.value)
                    } else {
                        selectedIds[it.value ?: ""] = it
                    }
                    // Picking any child drops the default entry. A child whose value is null is
                    // stored under the empty key and removed again here, so it never stays
                    // recorded.
                    selectedIds.remove("")
                    notifyItemChanged(position)
                    onSingleClickListener?.invoke(it, filterType)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEXT_VIEW -> {
                TextHolder.creteHolder(parent)
            }
            TEXT_IMAGE_VIEW -> {
                TextImageHolder.createHolder(parent)
            }
            STAR_VIEW -> {
                StarHolder.createHolder(parent)
            }
            EXPAND_VIEW -> {
                // The shared map is passed so the group's child adapter and holders work on the
                // same selection.
                ExpandHolder.createHolder(
                    parent = parent,
                    collapseAnimation = expandCollapseAnimation,
                    pool = recyclerPool,
                    selectedIds
                )
            }
            CHECKED_VIEW -> {
                ChildHolder.createHolder(parent)
            }
            else -> throw RuntimeException("Invalid view type")
        }
    }

    class TextHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(
            data: TextReviewFilter,
            onItemClicked: (data: TextReviewFilter) -> Unit
        ) {
            view.findViewById<TextView>(R.id.itemFilterText).text = data.displayText
            // Selected rows show the check mark and bold text; unselected rows get a NORMAL
            // typeface built from the current one, undoing bold left on a recycled view.
            if (data.isSelected) {
                view.findViewById<ImageView>(R.id.itemFilterTxtImgCheck).visibility = VISIBLE
                view.findViewById<TextView>(R.id.itemFilterText).apply {
                    setTypeface(this.typeface, Typeface.BOLD)
                }
            } else {
                view.findViewById<ImageView>(R.id.itemFilterTxtImgCheck).visibility = GONE
                view.findViewById<TextView>(R.id.itemFilterText).apply {
                    setTypeface(Typeface.create(this.typeface, Typeface.NORMAL))
                }
            }
            // The listener is set again on each bind so it captures the item now shown.
            view.setOnClickListener { onItemClicked(data) }
        }

        companion object {
            fun creteHolder(parent: ViewGroup): TextHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_filter_review_text, parent, false)
                return TextHolder(view)
            }
        }
    }

    class TextImageHolder constructor(val view: View) : RecyclerView.ViewHolder(view) {

        fun bindView(
            data: TextImageReviewFilter,
            onItemClicked: (data: TextImageReviewFilter) -> Unit
        ) {
            view.findViewById<TextView>(R.id.itemFilterImgTxText).text = data.displayText
            view.findViewById<ImageView>(R.id.itemFilterImgCheck).visibility =
                if (data.isSelected) VISIBLE else GONE

            // Reset to visible first because a recycled view may have been hidden by an earlier
            // empty imageUrl.
            view.findViewById<AppCompatImageView>(R.id.itemFilterImgTx).visibility = VISIBLE
            // An empty imageUrl hides the image view; the check mark keeps the selection state.
            if (data.imageUrl.isEmpty()) {
                view.findViewById<AppCompatImageView>(R.id.itemFilterImgTx).visibility = GONE
            } else if (data.imageUrl.startsWith("#")) {
                view.findViewById<AppCompatImageView>(R.id.itemFilterImgTx)
                    .setBackgroundColor(Color.parseColor(data.imageUrl))
            } else {
                // Any other value is loaded as an image with a rounded placeholder.
                ImageUtils.showImageRoundWithRoundPlaceholder(
                    view.context,
                    view.findViewById(R.id.itemFilterImgTx),
                    data.imageUrl,
                    R.drawable.shade_placeholder_small
                )
            }
            view.setOnClickListener { onItemClicked(data) }
        }

        companion object {
            fun createHolder(parent: ViewGroup): TextImageHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_filter_review_image_text, parent, false)
                return TextImageHolder(view)
            }
        }

    }

    class StarHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(
            data: StarReviewFilter,
            onItemClicked: (data: StarReviewFilter) -> Unit
        ) {
            // The integer rating is shown by setting the bar to its float value.
            view.findViewById<MaterialRatingBar>(R.id.itemFilterRatingBar).rating =
                data.ratingValue.toFloat()
            if (data.isSelected) {
                view.findViewById<ImageView>(R.id.itemFilterStarImgCheck).visibility = VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.itemFilterStarImgCheck).visibility = GONE
            }
            view.setOnClickListener { onItemClicked(data) }
        }

        companion object {
            fun createHolder(parent: ViewGroup): StarHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_filter_review_star, parent, false)
                return StarHolder(view)
            }
        }
    }


    class ExpandHolder(
        val view: View,
        private val collapseAnimation: RecyclerExpandCollapseAnimation,
        private val recyclerPool: RecyclerView.RecycledViewPool,
        private val selectedIds: MutableMap<String, FilterData>
    ) : RecyclerView.ViewHolder(view) {
        fun bindView(
            data: ExpandFilter,
            onParentClick: (data: ExpandFilter) -> Unit,
            onChildClick: (childFilterData: ExpandChildFilter, position: Int) -> Unit,
        ) {
            view.findViewById<TextView>(R.id.itemFilterTvParent).text = data.displayText
            // The arrow and the visibility of the child list both follow isExpand; a parent click
            // flips the flag and the adapter rebinds this row.
            if (data.isExpand) {
                view.findViewById<ImageView>(R.id.itemFilterImgParent)
                    .setImageDrawable(
                        ContextCompat
                            .getDrawable(view.context, R.drawable.ic_arrow_up_rvw)
                    )
                view.findViewById<RecyclerView>(R.id.itemFilterRvChild).visibility = VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.itemFilterImgParent)
                    .setImageDrawable(
                        ContextCompat
                            .getDrawable(view.context, R.drawable.ic_arrow_down_rvw)
                    )
                view.findViewById<RecyclerView>(R.id.itemFilterRvChild).visibility = GONE
            }
            // A new layout manager and a new ExpandChildAdapter are set on every bind, so the
            // child list always shows the current group's children.
            view.findViewById<RecyclerView>(R.id.itemFilterRvChild)
                .apply {
                    layoutManager = WrapContentLinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
                    adapter = ExpandChildAdapter(data.child, selectedIds) {
                        // Inside this apply block absoluteAdapterPosition resolves to this
                        // ExpandHolder, giving the group's position in the outer list, not the
                        // child's.
                        onChildClick(it, absoluteAdapterPosition)
                    }
                    setRecycledViewPool(recyclerPool)
                }
            // The flag is flipped before the callback, so the rebind it triggers sees the new
            // state.
            itemView.setOnClickListener {
                data.isExpand = !data.isExpand
                onParentClick(data)
            }
        }

        companion object {
            fun createHolder(
                parent: ViewGroup,
                collapseAnimation: RecyclerExpandCollapseAnimation,
                pool: RecyclerView.RecycledViewPool,
                selectedIds: MutableMap<String, FilterData>
            ): ExpandHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_filter_review_expand_parent, parent, false)
                return ExpandHolder(view, collapseAnimation, pool, selectedIds)
            }
        }
    }

    /**
     * Lists one group's children and toggles each child's presence in the shared map on tap; a
     * child with a null value is stored under the empty key.
     */
    class ExpandChildAdapter(
        private val datas: List<ExpandChildFilter>,
        private val selectedIds: MutableMap<String, FilterData>,
        private val onChildClick: (ExpandChildFilter) -> Unit
    ) : RecyclerView.Adapter<ChildHolder>() {
        override fun getItemCount(): Int = datas.size
        override fun onBindViewHolder(holder: ChildHolder, position: Int) {
            holder.bindView(datas[position], selectedIds) {
                // The rebind runs on a later layout pass, so the checkbox reads the map after the
                // toggle below.
                notifyItemChanged(position)
                if (selectedIds.containsKey(datas[position].value))
                    selectedIds.remove(datas[position].value)
                else
                    selectedIds[datas[position].value ?: ""] = datas[position]
                onChildClick(datas[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
            return ChildHolder.createHolder(parent)
        }
    }

    /**
     * The tick comes from membership in selectedIds, not from data.isSelected, so it matches
     * whatever the adapters last recorded.
     */
    class ChildHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(
            data: ExpandChildFilter,
            selectedIds: Map<String, FilterData>,
            onChildClick: (data: ExpandChildFilter) -> Unit,
        ) {
            view.findViewById<CheckBox>(R.id.itemFilterChildCheckbox)
                .apply {
                    text = data.displayText
                }
                .isChecked = selectedIds.containsKey(data.value)
            // Taps are taken by the overlay view rather than the CheckBox, so the box changes only
            // through a rebind.
            view.findViewById<View>(R.id.itemFilterClickView).setOnClickListener {
                onChildClick(data)
            }
        }

        companion object {
            fun createHolder(parent: ViewGroup): ChildHolder {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_filter_review_expand_child, parent, false)
                return ChildHolder(view)
            }
        }
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder; each must be distinct.
     */
    companion object {
        private const val TEXT_VIEW = 1
        private const val TEXT_IMAGE_VIEW = 2
        private const val STAR_VIEW = 3
        private const val EXPAND_VIEW = 4
        private const val CHECKED_VIEW = 5
    }

}
