/*
 * Shows a list of product filter chips, where every row uses the one layout chosen by the view
 * type given at construction. onCreateViewHolder inflates that layout, and onBindViewHolder hands
 * each FilterAttribute to the matching holder, which draws its label or shade and its selected
 * look. All holders read and write one shared SparseArray keyed by adapter position, which stores
 * the combination id of each chosen row. Each tap toggles that row's entry and then passes the
 * whole map to the FilterClickListener, if one was set through setFilterClickListener.
 */
package com.belvarel.soco.soco.adapter

import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import java.security.InvalidParameterException

/**
 * filterViewType should be one of the VIEW_TYPE_ constants, or onCreateViewHolder throws; data
 * supplies one row per element.
 */
class FilterAdapter(
        private val filterViewType: Int,
        private val data: List<FilterAttribute>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Maps adapter position to combination id for chosen rows. A deselected row is stored as null
     * rather than removed, so every check compares get(position) with null.
     */
    private val selectedCombinationMap = SparseArray<String>()
    /**
     * Stays null until setFilterClickListener is called; until then, taps still change the
     * selection but nothing is told.
     */
    private var filterClickListener: FilterClickListener? = null

    /**
     * Returns the same type for every position, so RecyclerView only ever asks onCreateViewHolder
     * for one kind of holder.
     */
    override fun getItemViewType(position: Int): Int {
        return filterViewType
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Each cast matches the holder that onCreateViewHolder built for the same type. Size, variant,
     * size-variant and non-specify all share SizeFilterViewHolder, which picks its own label.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (filterViewType) {
            VIEW_TYPE_SIZE ->
                (holder as SizeFilterViewHolder).bind(data[position], position)
            VIEW_TYPE_VARIANT ->
                (holder as SizeFilterViewHolder).bind(data[position], position)
            VIEW_TYPE_SHADE ->
                (holder as ShadeFilterViewHolder).bind(data[position], position)
            VIEW_TYPE_SHADE_SIZE ->
                (holder as ShadeSizeViewHolder).bind(data[position], position)
            VIEW_TYPE_SIZE_VARIANT ->
                (holder as SizeFilterViewHolder).bind(data[position], position)
            VIEW_TYPE_NON_SPECIFY ->
                (holder as SizeFilterViewHolder).bind(data[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        // Inflating with attachToRoot false leaves attaching to RecyclerView. A type outside the
        // six constants ends in InvalidParameterException.
        when (viewType) {
            VIEW_TYPE_SIZE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_size,
                        parent,
                        false
                )
                vh = SizeFilterViewHolder(view)
            }
            VIEW_TYPE_VARIANT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_size,
                        parent,
                        false
                )
                vh = SizeFilterViewHolder(view)
            }
            VIEW_TYPE_SHADE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_shade,
                        parent,
                        false
                )
                vh = ShadeFilterViewHolder(view)
            }
            VIEW_TYPE_SHADE_SIZE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_shade_size,
                        parent,
                        false
                )
                vh = ShadeSizeViewHolder(view)
            }
            VIEW_TYPE_SIZE_VARIANT -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_size,
                        parent,
                        false
                )
                vh = SizeFilterViewHolder(view)
            }
            VIEW_TYPE_NON_SPECIFY -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.filter_size,
                        parent,
                        false
                )
                vh = SizeFilterViewHolder(view)
            }
            else ->
                throw InvalidParameterException("ViewTypeNotFound")
        }

        return vh
    }

    /**
     * Distinct ids for the row kinds; callers pass one of these as filterViewType.
     */
    companion object {
        const val VIEW_TYPE_SIZE = 100
        const val VIEW_TYPE_VARIANT = 200
        const val VIEW_TYPE_SHADE = 300
        const val VIEW_TYPE_SHADE_SIZE = 400
        const val VIEW_TYPE_SIZE_VARIANT = 500
        const val VIEW_TYPE_NON_SPECIFY = 600
    }

    /**
     * Text chip used for the size, variant, size-variant and non-specify filters. The FrameLayout
     * is both the tap target and the carrier of the selected background.
     */
    inner class SizeFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val filterSizeTV = view.findViewById<TextView>(R.id.filter_size_tv)
        private val filterSizeFL = view.findViewById<FrameLayout>(R.id.filter_size_fl)

        fun bind(filterAttribute: FilterAttribute, position: Int) {
            when (filterViewType) {
                VIEW_TYPE_SIZE ->
                    filterSizeTV.text = filterAttribute.size
                VIEW_TYPE_VARIANT ->
                    filterSizeTV.text = filterAttribute.variantName
                VIEW_TYPE_SIZE_VARIANT -> {
                    // For size "50ml" and variant "Rose", the label reads "50ml - Rose".
                    val sizeVariantName = "${filterAttribute.size} - ${filterAttribute.variantName}"
                    filterSizeTV.text = sizeVariantName
                }
                VIEW_TYPE_NON_SPECIFY ->
                    filterSizeTV.text = filterAttribute.nonSpecifyName

            }

            // Restores the look from the shared map on every bind, because a recycled view still
            // shows the previous row's colours.
            if (selectedCombinationMap.get(position) != null) selectSize() else unselectSize()

            // The listener captures position and filterAttribute from this bind. Rebinding
            // replaces it, so a recycled view stops toggling its old row.
            filterSizeFL.setOnClickListener {
                if (selectedCombinationMap.get(position) != null) {
                    unselectSize()
                    // Putting null keeps the key, but get then returns null, which every check
                    // reads as unselected.
                    selectedCombinationMap.put(position, null)
                } else {
                    selectSize()
                    selectedCombinationMap.put(position, filterAttribute.combinationId)
                }
                // Passes the adapter's own map, so the listener sees every row chosen so far, not
                // only this tap.
                filterClickListener?.onFilterClick(selectedCombinationMap)
            }
        }

        /**
         * Default look: a white rounded background with warm grey text.
         */
        private fun unselectSize() {
            filterSizeFL.background = ContextCompat.getDrawable(
                    view.context, R.drawable.background_round_filter_white
            )
            filterSizeTV.setTextColor(
                    ContextCompat.getColor(view.context, R.color.warm_grey)
            )
        }

        /**
         * Chosen look: a pink background with white text.
         */
        private fun selectSize() {
            filterSizeFL.background = ContextCompat.getDrawable(
                    view.context, R.drawable.background_pink
            )
            filterSizeTV.setTextColor(
                    ContextCompat.getColor(view.context, R.color.white)
            )
        }
    }

    /**
     * Shade swatch: the image shows a colour or a picture, and the stroke of the surrounding card
     * marks the selection.
     */
    inner class ShadeFilterViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val shadeIV = view.findViewById<AppCompatImageView>(R.id.shade_iv)
        private val shadeStrokeCV = view.findViewById<MaterialCardView>(R.id.shade_stroke_cv)

        fun bind(filterAttribute: FilterAttribute, position: Int) {

            // The elvis operator binds before the comparison, so this is true only when shadeValue
            // is non-null and non-empty.
            if (filterAttribute.shadeValue?.length ?: 0 > 0) {

                // A leading '#' marks a colour string such as "#FF0000", painted as the
                // background. Any other value goes to ImageUtils to load into the view with a
                // round placeholder.
                if (filterAttribute.shadeValue?.get(0) == '#') {
                    shadeIV.setBackgroundColor(Color.parseColor(filterAttribute.shadeValue))
                } else {
                    ImageUtils.showImageRoundWithRoundPlaceholder(
                            view.context,
                            shadeIV, filterAttribute.shadeValue,
                            R.drawable.shade_placeholder_small
                    )
                }

                // Only rows that have a shade value are tappable, and the tap target is the image,
                // not the card.
                shadeIV.setOnClickListener {

                    if (selectedCombinationMap.get(position) != null) {
                        unSelectShade()
                        selectedCombinationMap.put(position, null)
                    } else {
                        selectShade()
                        selectedCombinationMap.put(position, filterAttribute.combinationId)
                    }
                    filterClickListener?.onFilterClick(selectedCombinationMap)
                }
            } else {
                // Clears the listener, image and background left by an earlier row on this
                // recycled view, so an empty shade shows nothing and ignores taps.
                shadeIV.setOnClickListener(null)
                shadeIV.setImageDrawable(null)
                shadeIV.setBackgroundColor(Color.TRANSPARENT)
            }

            // Runs after both branches, so even an empty, untappable row shows the selected stroke
            // if its position is marked in the map.
            if (selectedCombinationMap.get(position) != null) selectShade() else unSelectShade()
        }

        /**
         * A transparent stroke and background hide the selection frame.
         */
        private fun unSelectShade() {
            shadeStrokeCV.strokeColor = ContextCompat.getColor(
                    view.context, R.color.transparent
            )
            shadeStrokeCV.setCardBackgroundColor(
                    ContextCompat.getColor(view.context, R.color.transparent)
            )
        }

        /**
         * A rose pink stroke around a white card marks the row as chosen.
         */
        private fun selectShade() {
            shadeStrokeCV.strokeColor = ContextCompat.getColor(
                    view.context, R.color.colorRosePink
            )
            shadeStrokeCV.setCardBackgroundColor(
                    ContextCompat.getColor(view.context, R.color.white)
            )
        }
    }

    /**
     * Combined row: size text next to a shade swatch, with the whole LinearLayout as the tap
     * target and the selection shown by its background, as on the size chips.
     */
    inner class ShadeSizeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val shadeSizeTV = view.findViewById<TextView>(R.id.filter_shade_size_tv)
        private val shadeSizeFL = view.findViewById<LinearLayout>(R.id.filter_shade_size_fl)
        private val shadeIV = view.findViewById<AppCompatImageView>(R.id.shade_iv)

        fun bind(filterAttribute: FilterAttribute, position: Int) {

            shadeSizeTV.text = filterAttribute.size


            if (filterAttribute.shadeValue?.length ?: 0 > 0) {

                if (filterAttribute.shadeValue?.get(0) == '#') {
                    shadeIV.setBackgroundColor(Color.parseColor(filterAttribute.shadeValue))
                } else {
                    ImageUtils.showImageRoundWithRoundPlaceholder(
                            view.context,
                            shadeIV, filterAttribute.shadeValue,
                            R.drawable.shade_placeholder_small
                    )
                }
            } else {
                // Clears the swatch from any earlier row. Unlike ShadeFilterViewHolder, the row
                // stays tappable without a shade, because the listener sits on the layout.
                shadeIV.setImageDrawable(null)
                shadeIV.setBackgroundColor(Color.TRANSPARENT)
            }

            // As in SizeFilterViewHolder, the look comes from the shared map, so a recycled row
            // shows its own state.
            if (selectedCombinationMap.get(position) != null) selectShadeSize() else unselectShadeSize()

            // Same toggle as the size chips: a second tap stores null, and then the full map goes
            // to the listener.
            shadeSizeFL.setOnClickListener {
                if (selectedCombinationMap.get(position) != null) {
                    unselectShadeSize()
                    selectedCombinationMap.put(position, null)
                } else {
                    selectShadeSize()
                    selectedCombinationMap.put(position, filterAttribute.combinationId)
                }
                filterClickListener?.onFilterClick(selectedCombinationMap)
            }

        }

        private fun unselectShadeSize() {
            shadeSizeFL.background = ContextCompat.getDrawable(
                    view.context, R.drawable.background_round_filter_white
            )
            shadeSizeTV.setTextColor(
                    ContextCompat.getColor(view.context, R.color.warm_grey)
            )
        }

        private fun selectShadeSize() {
            shadeSizeFL.background = ContextCompat.getDrawable(
                    view.context, R.drawable.background_pink
            )
            shadeSizeTV.setTextColor(
                    ContextCompat.getColor(view.context, R.color.white)

            )
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one receives the map.
     */
    fun setFilterClickListener(mFilterClickListener: FilterClickListener) {
        filterClickListener = mFilterClickListener
    }

    /**
     * Called after every toggle with the adapter's own map, which is keyed by adapter position; a
     * null value means that position was deselected.
     */
    interface FilterClickListener {
        fun onFilterClick(mSelectedCombinationMap: SparseArray<String>)
    }
}
