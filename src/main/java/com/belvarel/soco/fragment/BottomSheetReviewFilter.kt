/*
 * Shows a bottom sheet of filter groups built at runtime from a FilterData list, each group being
 * an optional title above a wrapping row of selectable tag views. The list travels through show(),
 * the fragment arguments and onAttach, and then onCreateDialog inflates the layout and has
 * initViews build one group per entry. Taps edit each group's tempSelectedFilters, which are
 * seeded from selectedFilters when the views are built. Apply copies that working set into
 * selectedFilters, Reset restores the defaults, and both report to the listener and dismiss. The
 * isUserInteracted flag decides whether Reset and Apply are enabled.
 */
package com.belvarel.soco.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.FilterData

class BottomSheetReviewFilter : BottomSheetDialogFragment(), View.OnClickListener {

    private val TAG = "BottomSheetFilter"

    /**
     * Pixel value of the size_1dp dimension, and every size below is a multiple of it; for
     * example, if it resolves to 2.5px, then 12 * dp gives 30px after toInt truncation. Without a
     * context it is 0, which collapses all those sizes to 0.
     */
    private val dp by lazy { context?.resources?.getDimension(R.dimen.size_1dp) ?: 0f }
    /**
     * Falls back to the platform bold typeface when there is no context or the font lookup yields
     * null.
     */
    private val brandonBold by lazy {
        context?.let {
            ResourcesCompat.getFont(it, R.font.brandon_bold_xml)
        } ?: Typeface.DEFAULT_BOLD
    }

    private val latoRegular by lazy {
        context?.let {
            ResourcesCompat.getFont(it, R.font.lato_regular)
        } ?: Typeface.DEFAULT
    }

    /**
     * Set only in onAttach, and only when the arguments hold the list; otherwise initViews fails
     * when it first reads this property.
     */
    private lateinit var filterList: ArrayList<FilterData>

    private var filterListener: FilterListener? = null

    /**
     * Maps each tag view to its group's holder so the shared click listener can find the group;
     * many keys share one holder, which is why Reset calls distinct().
     */
    private val mapFilter = HashMap<View, FilterViewHolder>()

    private lateinit var layoutFilter: LinearLayout
    private lateinit var resetFilter: TextView
    private lateinit var applyFilter: TextView

    companion object {
        /**
         * Stores the list under "filter_list", the key onAttach reads back. The context must be an
         * AppCompatActivity or the cast throws. The fragment is returned so the caller can attach
         * a listener with setListener.
         */
        fun show(
            context: Context,
            filterList: ArrayList<FilterData>
        ): BottomSheetReviewFilter {
            val fragment = BottomSheetReviewFilter()
            Bundle().apply {
                putParcelableArrayList("filter_list", filterList)
                fragment.arguments = this
            }
            fragment.show(
                (context as AppCompatActivity).supportFragmentManager,
                "BOTTOM_SHEET_COMMON_FILTER"
            )
            return fragment
        }
    }

    /**
     * One per group; tags keeps every tag view of the group so a single-selection group can clear
     * its siblings.
     */
    class FilterViewHolder(val data: FilterData) {
        var title: TextView? = null
        var tags = ArrayList<View>()
    }

    /**
     * Becomes true on any tap, or at build time when a preselected filter is not a default; it is
     * cleared only by Reset. Deselecting every tag still leaves it true.
     */
    private var isUserInteracted = false

    private fun checkIfUserSelectsExtraFilter() = isUserInteracted

    private var mBehavior: BottomSheetBehavior<*>? = null

    /**
     * Toggles one tag. Example: in a single-selection group where "A" is selected, tapping "B"
     * clears the temp list and all the group's tags, then adds and selects "B", giving [B].
     * Tapping an already selected tag removes it, even in a single-selection group, which can
     * leave none selected.
     */
    private val tagClickListener = View.OnClickListener {
        val tag: String = it.tag as String
        // Every view given this listener is registered in mapFilter by createLayout, so the lookup
        // is expected to succeed.
        val holder = mapFilter[it]!!
        val data = holder.data
        if (it.isSelected) {
            data.tempSelectedFilters.remove(tag)
            it.isSelected = false
        } else {
            if (!data.multipleSelectionAllowed) {
                data.tempSelectedFilters.clear()
                holder.tags.forEach { tagView ->
                    tagView.isSelected = false
                }
            }
            // Keeps the working list free of duplicates.
            if (!data.tempSelectedFilters.contains(tag)) {
                data.tempSelectedFilters.add(tag)
            }
            it.isSelected = true
        }
        isUserInteracted = true
        enableAction()
    }


    /**
     * Runs before onCreateDialog, so filterList is ready by the time initViews reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        arguments?.apply {
            getParcelableArrayList<FilterData>("filter_list")?.let {
                filterList = it
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun createLayout(data: FilterData) {
        // Builds nothing when the fragment is detached.
        val context = context ?: return

        val holder = FilterViewHolder(data)

        val layoutHolder = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        if (data.title.isNotEmpty()) {
            holder.title = TextView(context).apply {
                setPadding(0, (16 * dp).toInt(), 0, (12 * dp).toInt())
                setTextColor(ContextCompat.getColor(context, R.color.black))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                text = data.title
                letterSpacing = 0.18f
                typeface = brandonBold
                layoutHolder.addView(this)
            }
        }

        val layoutFilterHolder = FlexboxLayout(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        // Each filter string becomes a horizontal container holding optional stars and a label,
        // and the container's selector background reflects its selected state.
        for (filter in data.filters) {
            LinearLayout(context).apply tagLayout@{
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = (8 * dp).toInt()
                    marginStart = 0
                    topMargin = 0
                    bottomMargin = (8 * dp).toInt()
                    gravity = Gravity.CENTER
                }
                // The vertical padding of 8 is in raw pixels and is not scaled by dp.
                setPadding(
                    (12 * dp).toInt(),
                    8,
                    (12 * dp).toInt(),
                    8
                )
                setBackgroundResource(R.drawable.filter_tag_selector_bg)
                gravity = Gravity.CENTER
                minimumWidth = (64 * dp).toInt()

                // In type 2 groups the filter text is also read as a rating. For example, "4.5"
                // parses to 4.5, is truncated to 4 stars, and is followed by the "4.5" label.
                if (data.type == 2) {
                    var rating = 0f
                    try {
                        rating = filter.toFloat()
                    } catch (e: Exception) {
                        // rating stays 0 when the value is not a number
                    }
                    val ratingInt = rating.toInt()

                    // For ratings below 1, including text that fails to parse, the range is empty
                    // and no star is drawn, but the spacer below is still added.
                    for (i in 1..ratingInt) {
                        View(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                (16 * dp).toInt(),
                                (16 * dp).toInt()
                            )
                            setBackgroundResource(R.drawable.filter_tag_star_selector)
                            this@tagLayout.addView(this)
                        }
                    }

                    // A 4dp gap between the stars and the label.
                    View(context).apply {
                        layoutParams = LinearLayout.LayoutParams((4 * dp).toInt(), (4 * dp).toInt())
                        this@tagLayout.addView(this)
                    }
                }

                TextView(context).apply {
                    setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.filter_tag_text_color_selector
                        )
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    text = filter
                    typeface = latoRegular
                    this@tagLayout.addView(this)
                }.also {
                    layoutFilterHolder.addView(this)
                    setOnClickListener(tagClickListener)
                    tag = filter
                    holder.tags.add(this)
                    mapFilter[this] = holder
                    // Reflects the committed selection; a selected filter that is not a default
                    // counts as user interaction so the buttons start enabled.
                    if (data.selectedFilters.contains(filter)) {
                        isSelected = true
                        if (!data.defaultSelectedFilters.contains(filter)) {
                            isUserInteracted = true
                        }
                    }
                }
            }
        }

        layoutHolder.addView(layoutFilterHolder)
        layoutFilter.addView(layoutHolder)
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    private fun initViews(view: View) {
        layoutFilter = view.findViewById(R.id.layoutFilter)
        resetFilter = view.findViewById(R.id.reset_filter)
        applyFilter = view.findViewById(R.id.apply_filter)

        view.findViewById<View>(R.id.close).setOnClickListener(this)
        resetFilter.setOnClickListener(this)
        applyFilter.setOnClickListener(this)
        // Clears entries left over from a previously built view tree before registering new ones.
        mapFilter.clear()
        // Seeds the working copy from the committed selection, so closing with the close button
        // leaves selectedFilters untouched.
        filterList.forEach { data ->
            data.tempSelectedFilters.clear()
            data.tempSelectedFilters.addAll(data.selectedFilters)
        }

        filterList.forEach { createLayout(it) }

        // Must run after the groups are built, because createLayout may set isUserInteracted.
        enableAction()

    }

    /**
     * Styles and enables both buttons together from the interaction flag. It relies on initViews
     * having assigned resetFilter and applyFilter.
     */
    private fun enableAction() {
        val context = context ?: return
        if (checkIfUserSelectsExtraFilter()) {
            resetFilter.apply {
                setBackgroundResource(R.drawable.border_black_radius_4)
                setTextColor(ContextCompat.getColor(context, R.color.black))
                isEnabled = true
            }
            applyFilter.apply {
                setBackgroundResource(R.drawable.rounded_button)
                setTextColor(ContextCompat.getColor(context, R.color.off_white))
                isEnabled = true
            }
        } else {
            resetFilter.apply {
                setBackgroundResource(R.drawable.border_black_radius_4_disabled)
                setTextColor(ContextCompat.getColor(context, R.color.grey_3))
                isEnabled = false
            }
            applyFilter.apply {
                setBackgroundResource(R.drawable.rounded_button_disabled)
                setTextColor(ContextCompat.getColor(context, R.color.white))
                isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.layout_bottom_sheet_filter, null)

        initViews(contentView)

        dialog.setContentView(contentView)
        // The content view only has a parent after setContentView, so this lookup must follow it.
        val parent = contentView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully each time the fragment starts instead of at its peek height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun setListener(listener: FilterListener) {
        filterListener = listener
    }

    interface FilterListener {
        fun onFilterApply(filterList: ArrayList<FilterData>, isFilterApplied : Boolean)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Dismisses without committing the working selection.
            R.id.close -> {
                dismiss()
            }
            // Clears the selected state of every tag view, then rewrites each group's
            // selectedFilters to its defaults and reselects the views whose tag string is a
            // default. The temp lists are not touched here.
            R.id.reset_filter -> {
                mapFilter.values.distinct().forEach { holder ->
                    holder.tags.forEach { view ->
                        view.isSelected = false
                    }
                }
                filterList.forEach { data ->
                    data.selectedFilters.clear()
                    if (data.defaultSelectedFilters.isNotEmpty()) {
                        data.selectedFilters.addAll(data.defaultSelectedFilters)

                        mapFilter.keys.toList()
                            .filter { data.defaultSelectedFilters.contains(it.tag as String) }
                            .forEach { it.isSelected = true }
                    }
                }
                // After this reset the listener always receives false as isFilterApplied.
                isUserInteracted = false
                enableAction()
                filterListener?.onFilterApply(filterList, checkIfUserSelectsExtraFilter())
                dismiss()
            }
            R.id.apply_filter -> {
                // Commits the working copies. Because these are the same objects passed in, the
                // caller sees the change through its own list too.
                filterList.forEach { data ->
                    data.selectedFilters.clear()
                    data.selectedFilters.addAll(data.tempSelectedFilters)
                }
                filterListener?.onFilterApply(filterList, checkIfUserSelectsExtraFilter())
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
