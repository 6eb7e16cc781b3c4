/*
 * Shows a bottom sheet with a tree of categories. Tapping a parent row expands or collapses it in
 * place, and tapping a leaf row reports that category to a listener and closes the sheet. show()
 * stores the list and the selected category in companion fields before the fragment exists.
 * onCreateDialog then inflates the layout, and initViews builds an Adapter from those fields.
 * Expansion state lives in each category's isExpanded flag, so it stays on the shared model
 * objects.
 */
package com.belvarel.soco.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.CategorySocoBrand

class BottomSheetProductCategory: BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Captured in onCreateDialog once the content view has a parent; onStart uses it to open the
     * sheet fully.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set through setListener; if it is never set, tapping a leaf still dismisses the sheet but
     * reports nothing.
     */
    private var clickListener: ClickListener? = null
    private lateinit var recyclerView: RecyclerView

    private fun initViews(view: View) {
        (view.findViewById<View>(R.id.close) as ImageView).setOnClickListener{dialog?.dismiss()}
        recyclerView = view.findViewById(R.id.recyclerView)

        // Without an attached context no adapter is set and the list shows no rows.
        context?.let {
            val adapter = Adapter(it)
            recyclerView.adapter = adapter
            // Call order matters here: list() fills both lists, but notifyAdapter() rebuilds the
            // visible list from mainlist so that children of already-expanded items appear.
            adapter.list(list)
            adapter.select(selectedCategory)
            adapter.notifyAdapter()
        }

    }

    interface ClickListener {
        fun onClickCategory(category: CategorySocoBrand)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("CategoryFilterBottomSheet")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.layout_product_category, null)
        initViews(view)
        dialog.setContentView(view)
        // Must follow setContentView, because the inflated view has no parent until the dialog
        // places it in its sheet container.
        mBehavior = BottomSheetBehavior.from((view.parent as View))
        return dialog
    }

    inner class Adapter(val context: Context) : RecyclerView.Adapter<Holder>() {
        private var select: CategorySocoBrand? = null
        /**
         * mainlist holds only the top-level items; list is the flattened sequence of visible rows
         * that positions index into.
         */
        private var mainlist = ArrayList<CategorySocoBrand>()
        private var list = ArrayList<CategorySocoBrand>()
        /**
         * Indent added per hierarchy level, in pixels.
         */
        private var padding: Float = context.resources.getDimension(R.dimen.size_28dp)

        override fun getItemCount(): Int {
            return list.size
        }

        fun list(list:  ArrayList<CategorySocoBrand>) {
            mainlist.addAll(list)
            this.list.addAll(list)
        }

        fun notifyAdapter() {
            setExpandedList()
            notifyDataSetChanged()
        }

        /**
         * For mainlist [A (expanded, children B and C), D], list becomes [A at level 0, B at 1, C
         * at 1, D at 0].
         */
        private fun setExpandedList() {
            this.list.clear()
            mainlist.forEach { item ->
                this.list.add(item)
                checkExpandedChildren(item, 0)
            }
        }

        // Appends the children of expanded items right after them, recursively, and records each item's depth.
        private fun checkExpandedChildren(item: CategorySocoBrand, hierarchyLevel: Int) {
            // The level is written onto the model object on every rebuild, and onBindViewHolder
            // reads it for indent and background.
            item.hierarchyLevel = hierarchyLevel
            if (item.isExpanded) {
                if (!item.children.isNullOrEmpty()) {
                    item.children!!.forEach { itemChild ->
                        list.add(itemChild)
                        checkExpandedChildren(itemChild, hierarchyLevel + 1)
                    }
                }
            }
        }

        /**
         * The match in onBindViewHolder uses the model's equals, so the selected row is found even
         * if it is a different object equal to an item.
         */
        fun select(select: CategorySocoBrand?) {
            this.select = select
        }

        override fun onBindViewHolder(viewHolder: Holder, position: Int) {
            val category = list[position]
            viewHolder.text?.text = category.name?: ""
            viewHolder.textBold?.text = category.name?: ""
            if (select == category) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.mask_rate_pink_white))
                viewHolder.text?.visibility = View.GONE
                viewHolder.textBold?.visibility = View.VISIBLE
            } else {
                // Both branches set a colour because holders are recycled; a reused row would
                // otherwise keep the previous row's background.
                if (category.hierarchyLevel > 0) {
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_category))
                } else {
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
                viewHolder.text?.visibility = View.VISIBLE
                viewHolder.textBold?.visibility = View.GONE
            }
            if (category.hierarchyLevel > 0) {
                // With padding worth 28dp in pixels, a level-2 row gets 56dp of left padding,
                // truncated to whole pixels.
                viewHolder.text?.setPadding((padding * category.hierarchyLevel).toInt(),0,0,0)
                viewHolder.textBold?.setPadding((padding * category.hierarchyLevel).toInt(),0,0,0)
            } else {
                viewHolder.text?.setPadding(0,0,0,0)
                viewHolder.textBold?.setPadding(0,0,0,0)
            }
            // The arrow only shows on rows that have children, which are also the rows that toggle
            // when tapped.
            if (category.children.isNullOrEmpty()) {
                viewHolder.arrow?.visibility = View.GONE
            } else {
                viewHolder.arrow?.visibility = View.VISIBLE
            }

            if(category.isExpanded) {
                viewHolder.arrow?.setImageResource(R.drawable.ic_arrow_up_charcoal)
            } else {
                viewHolder.arrow?.setImageResource(R.drawable.ic_arrow_down_charcoal)
            }

            viewHolder.itemView.setOnClickListener{
                if (category.children.isNullOrEmpty()) {
                    clickListener?.onClickCategory(category)
                    dialog?.dismiss()
                } else {
                    // Flipping the flag on the shared model and rebuilding the whole list shows or
                    // hides the entire subtree; collapsing a parent hides expanded grandchildren
                    // too, but their flags stay set.
                    category.isExpanded = !category.isExpanded
                    setExpandedList()
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(context).inflate(R.layout.view_bottom_sheet_product_category, viewGroup, false)
            return Holder(view)
        }
    }

    class Holder(view: View): RecyclerView.ViewHolder(view) {
        val root = view.findViewById<View>(R.id.root)
        val text = view.findViewById<TextView>(R.id.text)
        val textBold = view.findViewById<TextView>(R.id.textBold)
        val arrow = view.findViewById<ImageView>(R.id.arrow)
        val tick = view.findViewById<ImageView>(R.id.tick)
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setListener(listener: ClickListener) {
        this.clickListener = listener
    }

    override fun onClick(v: View?) {

    }

    companion object {
        /**
         * Companion fields are shared by every instance; initViews reads whatever values the
         * latest show() call stored.
         */
        var list = ArrayList<CategorySocoBrand>()
        var selectedCategory: CategorySocoBrand? = null
        fun show(context: Context, list: ArrayList<CategorySocoBrand>, selectedCategory: CategorySocoBrand? = null): BottomSheetProductCategory {
            this.list = list
            this.selectedCategory = selectedCategory
            val fragment = BottomSheetProductCategory()
            // The context must be an AppCompatActivity, or the cast throws ClassCastException.
            fragment.show((context as AppCompatActivity).supportFragmentManager, "PRODUCT_CATEGORY")
            return fragment
        }
    }
}
