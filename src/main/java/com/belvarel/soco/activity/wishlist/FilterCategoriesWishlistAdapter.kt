/*
 * Lists category names in a RecyclerView and marks the selected ones with a check and a darker
 * text colour. At construction, categories flagged as selected are copied into the selection list.
 * Each bind compares the row's item against that list. A tap only passes the row position to the
 * callback, so the caller must change the selection list and rebind for the check to move.
 */
package com.belvarel.soco.activity.wishlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.category.Children

class FilterCategoriesWishlistAdapter(
    private val ctx: Context?,
    private val categoryList: ArrayList<Children>?,
    private val onMultipleSelection: ((position: Int) -> Unit)? = null,
    private val selectedItem: ArrayList<Children>? = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When the caller passes a selection list, the flagged items are appended to that same list.
     * An item already in the list is added a second time.
     */
    init {
        // Pre-select the categories already flagged as selected
        if (!categoryList.isNullOrEmpty()) {
            categoryList.forEach {
                if (it.isSelected)
                    selectedItem?.add(it)
            }
        }
    }

    override fun getItemCount(): Int {
        // categoryList must be non-null here, or the non-null assertion throws.
        return categoryList!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewholder = (holder as CategoriesViewHolder)
        val textImage = viewholder.itemFilterImgText
        val filterText = categoryList?.get(position)?.name ?: ""
        textImage.text = filterText

        // Membership uses Children's equals. With a null selection list the comparison is false,
        // so the row shows as unselected.
        val isCategoriesSelected = selectedItem?.contains(categoryList?.get(position)) == true
        if (isCategoriesSelected) {
            viewholder.itemFilterImgCheck.visibility = View.VISIBLE
            textImage.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getContext()!!,
                    R.color.black
                )
            )
        } else {
            textImage.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getContext()!!,
                    R.color.black_color_2
                )
            )
            viewholder.itemFilterImgCheck.visibility = View.GONE
        }

        // The divider is hidden only on the last row; for example, with 3 items row 2 hides it
        // while rows 0 and 1 show it.
        viewholder.view1.visibility =
            if ((categoryList?.size?.minus(1) ?: 0) == position) View.GONE else View.VISIBLE

        viewholder.view.setOnClickListener {
            // The adapter leaves selectedItem unchanged, so the check only moves when the caller
            // updates the list and rebinds.
            onMultipleSelection?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_filter_categories_wishlist_adapter,
            parent,
            false
        )
        return CategoriesViewHolder(v)
    }

    inner class CategoriesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val itemFilterImgText: TextView = view.findViewById(R.id.itemFilterImgText)
        val itemFilterImgCheck: ImageView = view.findViewById(R.id.itemFilterImgCheck)
        val view1: View = view.findViewById(R.id.view1)
    }

}
