/*
 * Lists parent categories, each row showing a name and a rounded logo with a fallback icon, with
 * the selected row given a white background. Tapping a row moves the single selection to it,
 * reports the category to the OnClickInterfaceObject, then refreshes every row so the old and new
 * rows are recolored.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.presenter.OnClickInterfaceObject

class ParentCategoryAdapter(
    private val ctx: Context,
    private val categoryList: ArrayList<Children>,
    private val onClickInterfaceObject: OnClickInterfaceObject<Children>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = categoryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.parent_category_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder as ViewHolder

        val category = categoryList[position]

        category.let {
            // The !! throws NullPointerException for a category without a name.
            holder.txtCategory.text = category.name!!
            // R.drawable.ic_category is used as the placeholder when the logo is not available.
            ImageUtils.showImageRoundWithPlaceholder(
                ctx,
                holder.imgCategory,
                it.logo,
                R.drawable.ic_category
            )

            // Only the selected row is white; every other row gets the fixed color below.
            if (it.isSelected) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#fdf7f7"))
            }
        }


        holder.itemView.setOnClickListener { view ->
            val selected: Children? = categoryList.firstOrNull { it.isSelected }
            selected?.isSelected = false
            category.isSelected = true

            // Notify the listener that data was clicked
            onClickInterfaceObject.dataClicked(category)
            // A full refresh is needed because both the previously selected row and the tapped row
            // change color.
            notifyDataSetChanged()
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val txtCategory = itemView.findViewById<View>(R.id.txt_category) as AppCompatTextView
        val imgCategory = itemView.findViewById<View>(R.id.img_parent) as AppCompatImageView
    }
}
