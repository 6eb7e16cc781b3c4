/*
 * Presents one review filter group as a list in a bottom sheet and reports the user's choice
 * through FilterReviewCallback. show() puts the title, filter type, option list and map of values
 * chosen so far into the arguments. onCreateDialog inflates the layout, and initView reads those
 * arguments back, marks each option whose selectedValue was chosen before, and builds
 * FilterReviewAdapter. Single-select types report straight from the adapter's click lambda and
 * hide Apply. Multi-select types keep Apply visible, switch it on or off as the selection changes,
 * and report the adapter's whole selection when Apply is pressed.
 */
package com.belvarel.soco.barcode.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.barcode.adapter.FilterReviewAdapter
import com.belvarel.soco.model.FilterData
import com.belvarel.soco.model.FilterData.ExpandChildFilter
import com.belvarel.soco.model.FilterData.ExpandFilter
import com.belvarel.soco.view.WrapContentLinearLayoutManager

class BottomSheetFilterReview : BottomSheetDialogFragment() {
    /**
     * Behavior of the sheet container, looked up after setContentView so that onStart can force
     * the fully expanded state.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var closeImg: ImageView
    private lateinit var btnApply: Button
    private lateinit var adapter: FilterReviewAdapter
    /**
     * Derived in initView from filterType; it picks between the single and multi callback and
     * decides whether Apply is shown.
     */
    private var isMultipleSelected: Boolean = false

    /**
     * Stays -1 when no arguments are present, and -1 matches neither multi-select type.
     */
    private var filterType: Int = -1

    /**
     * Set through setCallbackListener; while it is null, clicks and Apply report to no one.
     */
    private var filterReviewCallback: FilterReviewCallback? = null

    interface FilterReviewCallback {
        fun onSingleSelectListener(dialog: BottomSheetDialogFragment, filterData: FilterData, filterType: Int)
        fun onMultiSelectListener(
            dialog: BottomSheetDialogFragment,
            filterDatas: List<FilterData>,
            filterType: Int
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL, R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        val view = View.inflate(context, R.layout.bottom_sheet_filter_review, null)
        initView(view)
        dialog.setContentView(view)

        // The content view has the sheet container as parent only after setContentView, so this
        // lookup must follow it; BottomSheetBehavior.from throws if that parent carries no
        // bottom-sheet behavior.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }


    private fun initView(view: View) {
        filterType = arguments?.getInt(EXTRA_TYPE) ?: -1
        // filter types 4 and 5 allow selecting several values
        isMultipleSelected = (filterType == FilterData.TYPE_SKIN || filterType == FilterData.TYPE_HAIR)
        closeImg = view.findViewById(R.id.btmFilterImgClose)
        btnApply = view.findViewById(R.id.btmFilterBtnApply)
        val tvTitle = view.findViewById<TextView>(R.id.btmFilterTvTitle)
        val recyclerView = view.findViewById<RecyclerView>(R.id.btmFilterRecyclerSingle)

        tvTitle.text = arguments?.getString(EXTRA_TITLE)
        val filterData = arguments?.getParcelableArrayList<FilterData>(EXTRA_MODEL) ?: listOf<FilterData>()
        // Keyed by filter type, and each value lists the option values chosen for that type; the
        // cast expects the map to come back with Int keys.
        val selectedValue = (arguments?.getSerializable(EXTRA_VALUES) ?: hashMapOf<Int, List<String>>())
                as MutableMap<Int, List<String>>
        // Null when nothing has been chosen yet for this type.
        val selectedValues = selectedValue[filterType]

        if (isMultipleSelected) {
            // A first entry of "" counts as no earlier choice, the same as null.
            if (selectedValues != null && selectedValues.first() != "") {
                if (filterType == FilterData.TYPE_SKIN) {
                    // Only the ExpandFilter groups are touched for the skin type: each group
                    // starts collapsed, and each child is marked by whether its value was chosen
                    // before. For example, chosen ["a"] and children with values "a" and "b" give
                    // true and false.
                    val items = filterData.filterIsInstance<ExpandFilter>()
                    items.map { it ->
                        it.isExpand = false
                        it.child.map {
                            it.isSelected = selectedValues.any { item ->
                                item == it.selectedValue
                            }
                        }
                    }
                } else {
                    filterData.map {
                        it.isSelected = selectedValues.any { item ->
                            item == it.selectedValue
                        }
                    }
                }
            } else {
                // With no earlier choice, skin groups only collapse, and for the other multi type
                // every ExpandChildFilter entry is unselected.
                if (filterType == FilterData.TYPE_SKIN) {
                    val items = filterData.filterIsInstance<ExpandFilter>()
                    items.map {
                        it.isExpand = false
                    }
                } else {
                    val items = filterData.filterIsInstance<ExpandChildFilter>()
                    items.map {
                        it.isSelected = false
                    }
                }
                // In this branch selectedValues is null or starts with "", so the expression is
                // false and Apply starts disabled.
                btnApply.isEnabled = selectedValues != null && selectedValues.isNotEmpty() && selectedValues.first() != ""
            }
        } else {
            if (selectedValues != null) {
                // Single-select types mark only options whose value was chosen before; with no
                // entry for this type, the options keep their incoming flags.
                filterData.map {
                    it.isSelected = selectedValues.any { item ->
                        item == it.selectedValue
                    }
                }
            }
        }

        // The first lambda handles item clicks and the second handles selection changes; both read
        // adapter, which this statement assigns before either can run.
        adapter = FilterReviewAdapter(filterData, filterType, { item, filterType ->
            if (!isMultipleSelected) {
                filterReviewCallback?.onSingleSelectListener(this, item!!, filterType)
            } else {
                when (filterType) {
                    4, 5 -> {
                        // Types 4 and 5 keep Apply off while the adapter's selection is empty.
                        val enable = if (adapter.getSelectedItem().first.isEmpty()) {
                            false
                        } else {
                            // When something is selected, Apply is on if the first selected item
                            // has a non-empty value, or if the sheet opened with a real earlier
                            // choice for this type.
                            val data = adapter.getSelectedItem().first[0]
                            !data.selectedValue.isNullOrEmpty() || (selectedValues.isNullOrEmpty() || selectedValues.first() == "")
                                    .not()
                        }
                        btnApply.isEnabled = enable
                    }
                }
            }
        }, { _, _ ->
            val enable = if (isMultipleSelected) {
                // Every selection change recomputes Apply: in multi mode any selected item enables
                // it; in single mode it is set true even though the button is hidden.
                adapter.getSelectedItem().first.isNotEmpty()
            } else {
                true
            }
            btnApply.isEnabled = enable
        })
        recyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter

        if (isMultipleSelected) {
            btnApply.visibility = View.VISIBLE
        } else {
            btnApply.visibility = View.GONE
        }
        initListener()
    }

    private fun initListener() {
        closeImg.setOnClickListener {
            dismiss()
        }
        btnApply.setOnClickListener {
            // getSelectedItem pairs the chosen items (first) with the filter type (second); the
            // sheet is not dismissed here, so the callback receives the dialog to close it.
            val type = adapter.getSelectedItem().second
            val data = adapter.getSelectedItem().first
            filterReviewCallback?.onMultiSelectListener(this, data, type)
        }
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setCallbackListener(filterReviewCallback: FilterReviewCallback) {
        this.filterReviewCallback = filterReviewCallback
    }

    companion object {
        private const val EXTRA_TYPE = "extra.type"
        private const val EXTRA_MODEL = "extra.model"
        private const val EXTRA_VALUES = "extra.ids"
        private const val EXTRA_TITLE = "extra.title"
        /**
         * The sheet is made non-cancelable, so only the close icon or the callback's owner can
         * dismiss it; it is shown with an empty tag.
         */
        fun show(
            activity: AppCompatActivity,
            title: String,
            filterType: Int,
            filterModel: List<FilterData>,
            selectedValue: HashMap<Int, List<String>>?
        ): BottomSheetFilterReview {
            val bottomSheet = BottomSheetFilterReview()

            val args = Bundle()
            args.putInt(EXTRA_TYPE, filterType)
            args.putString(EXTRA_TITLE, title)
            args.putParcelableArrayList(EXTRA_MODEL, ArrayList(filterModel))
            args.putSerializable(EXTRA_VALUES, selectedValue)
            bottomSheet.arguments = args
            bottomSheet.isCancelable = false
            bottomSheet.show(activity.supportFragmentManager, "")
            return bottomSheet
        }
    }
}
