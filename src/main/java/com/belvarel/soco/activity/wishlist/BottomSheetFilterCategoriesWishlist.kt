/*
 * A bottom sheet lists categories passed in its arguments and lets the user toggle them, then
 * reports Apply or Reset through FilterWishlistCallback with a DepartmentFilterPojo. show() packs
 * the category list and the earlier filter state into the arguments. onCreateDialog inflates the
 * layout, and initView reads those arguments, syncs each category's isSelected flag from the pojo,
 * builds the adapter with a toggle handler and wires the buttons. selectedItem holds toggles made
 * in this session, while departmentFilterPojo holds the filter state reported to the callback.
 */
package com.belvarel.soco.activity.wishlist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.model.DepartmentFilterPojo
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.view.WrapContentLinearLayoutManager

class BottomSheetFilterCategoriesWishlist : BottomSheetDialogFragment() {
    /**
     * This stays null until setCallbackListener runs, and every use is null-safe, so button taps
     * before then reach no listener.
     */
    private var filterWishlistCallback: FilterWishlistCallback? = null
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var closeImg: ImageView
    private lateinit var btnApply: Button
    private lateinit var btnReset: Button
    /**
     * The same list instance is handed to the adapter and is changed in place by the toggle
     * handler and by Reset.
     */
    private var selectedItem = arrayListOf<Children>()
    private var categoryList = arrayListOf<Children>()
    private lateinit var ctx: Context
    private var filterCategoriesWishlistAdapter: FilterCategoriesWishlistAdapter? = null
    /**
     * initView replaces this with the parcelled copy from the arguments whenever the
     * "FILTER_POJOs" key is present.
     */
    private var departmentFilterPojo = DepartmentFilterPojo()

    private fun addSelectedDataInPojo(selectedItem: ArrayList<Children>, isSelected: Boolean) {
        departmentFilterPojo.selectCategoryList = selectedItem
        departmentFilterPojo.isSelectCategoryList = isSelected
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {
        closeImg.setOnClickListener { dismiss() }
        // Apply always marks the selection as active, even when selectedItem is empty. The sheet
        // stays open unless the callback dismisses the fragment it receives.
        btnApply.setOnClickListener {
            addSelectedDataInPojo(selectedItem, true)
            filterWishlistCallback?.onClickButtonListener(this, departmentFilterPojo, TYPE_APPLY)
        }
        // The callback hears about Reset only if a filter was applied earlier. In every case,
        // setSelectedCategoryList then recomputes the flags from the pojo, and the session toggles
        // are cleared. The order is harmless because setSelectedCategoryList reads only the pojo.
        btnReset.setOnClickListener {
            if (departmentFilterPojo.isSelectCategoryList) {
                addSelectedDataInPojo(arrayListOf(), false)
                filterWishlistCallback?.onClickButtonListener(
                    this,
                    departmentFilterPojo,
                    TYPE_RESET
                )
            }
            setSelectedCategoryList()
            selectedItem.clear()
            filterCategoriesWishlistAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Passing true enables both buttons and paints Reset black. Passing false disables both and
     * uses the bg_status colour.
     */
    private fun filterButtonDisableEnable(isDisable: Boolean) {
        if (!isDisable) {
            btnReset.setTextColor(ContextCompat.getColor(ctx, R.color.bg_status))
        } else {
            btnReset.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        }
        btnApply.isEnabled = isDisable
        btnReset.isEnabled = isDisable
    }


    private fun initView(view: View) {
        closeImg = view.findViewById(R.id.btmFilterImgClose)
        btnApply = view.findViewById(R.id.btmFilterBtnApply)
        btnReset = view.findViewById(R.id.btmFilterResetFilter)
        val recyclerView: RecyclerView = view.findViewById(R.id.btmFilterRecyclerSingle)

        // show() always puts both keys. A fragment built another way falls back to an empty list
        // and a default pojo.
        if (arguments != null) {
            if (requireArguments().containsKey("data")) {
                arguments?.getParcelableArrayList<Children>("data")?.let { categoryList.addAll(it) }
            }
            if (requireArguments().containsKey("FILTER_POJOs")) {
                departmentFilterPojo = requireArguments().getParcelable("FILTER_POJOs")!!
            }
        }

        // This must run after the arguments are read. Initially the buttons are enabled only when
        // an earlier filter is active.
        setSelectedCategoryList()
        // With no categories no adapter is set and the list stays empty, but the buttons are still
        // wired.
        if (categoryList.isNotEmpty()) {
            filterCategoriesWishlistAdapter = FilterCategoriesWishlistAdapter(
                context, categoryList,
                { pos ->
                    val selectListItem = categoryList[pos]
                    // Each tap toggles membership using Children equality. For example, tapping A
                    // gives [A] and enables the buttons. Tapping A again empties the list and
                    // disables them, unless an earlier filter keeps them on.
                    if (selectedItem.contains(selectListItem)) selectedItem.remove(
                        selectListItem
                    ) else selectedItem.add(selectListItem)
                    if (selectedItem.size > 0 || departmentFilterPojo.isSelectCategoryList) filterButtonDisableEnable(
                        true
                    ) else filterButtonDisableEnable(false)
                    filterCategoriesWishlistAdapter?.notifyItemChanged(pos)
                }, selectedItem,
            )
            recyclerView.layoutManager =
                WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = filterCategoriesWishlistAdapter
        }
        clickListener()
    }

    /**
     * This reconciles isSelected with the pojo's stored selection by equality. Categories with a
     * null or empty id keep their current flag.
     */
    private fun setSelectedCategoryList() {
        if (departmentFilterPojo.isSelectCategoryList) filterButtonDisableEnable(true) else filterButtonDisableEnable(
            false
        )
        if (departmentFilterPojo.selectCategoryList?.isNotEmpty() == true) {
            for (entity in categoryList) {
                if (!entity.id.isNullOrEmpty()) {
                    entity.isSelected = departmentFilterPojo.selectCategoryList?.contains(entity) == true
                }
            }
        } else {
            for (entity in categoryList) {
                if (!entity.id.isNullOrEmpty()) {
                    entity.isSelected = false
                }
            }
        }
    }

    /**
     * ctx is needed by filterButtonDisableEnable. onAttach precedes onCreateDialog, so ctx is set
     * before initView runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View =
            View.inflate(context, R.layout.bottom_sheet_filter_categories_wishlist, null)
        initView(view)
        dialog.setContentView(view)
        // This must follow setContentView, because the inflated view has no parent until it is
        // placed in the sheet container.
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet is forced to fully expanded on every start instead of opening at its peek
        // height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * show() returns the instance before its dialog is built, so the caller can attach the
     * listener right after show() and still receive later clicks.
     */
    fun setCallbackListener(filterWishlistCallback: FilterWishlistCallback) {
        this.filterWishlistCallback = filterWishlistCallback
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * buttonType is TYPE_APPLY or TYPE_RESET.
     */
    interface FilterWishlistCallback {
        fun onClickButtonListener(
            dialog: BottomSheetDialogFragment?,
            departmentFilterPojo: DepartmentFilterPojo?,
            buttonType: Int
        )
    }

    companion object {
        const val TYPE_APPLY = 1
        const val TYPE_RESET = 2

        fun show(
            activity: AppCompatActivity,
            categoryList: ArrayList<Children>,
            departmentFilterPojo: DepartmentFilterPojo,
        ): BottomSheetFilterCategoriesWishlist {
            val bottomSheetFilterCategoriesWishlist = BottomSheetFilterCategoriesWishlist()
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", categoryList)
            bundle.putParcelable("FILTER_POJOs", departmentFilterPojo)
            bottomSheetFilterCategoriesWishlist.arguments = bundle
            // Because the sheet is not cancelable, back presses and outside taps do not close it.
            // Only the close icon or a callback calling dismiss does.
            bottomSheetFilterCategoriesWishlist.isCancelable = false
            bottomSheetFilterCategoriesWishlist.show(activity.supportFragmentManager, "")
            return bottomSheetFilterCategoriesWishlist
        }
    }
}
