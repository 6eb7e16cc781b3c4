/*
 * Lists the child categories under one parent category by name. On tap it passes both the fixed
 * parent and the tapped child to the CategoryClickListener.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.listener.CategoryClickListener
import com.belvarel.soco.model.category.Children

class GrandChildCategoryAdapter(
    private val parentCategory: Children,
    private val categoryList: ArrayList<Children>,
    private val childClick: CategoryClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtCategory = itemView.findViewById<AppCompatTextView>(R.id.txt_grand_child)!!
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).apply {
            val data = categoryList[position]
            // A null name throws here, so every entry must carry a name.
            txtCategory.text = data.name!!
            // A new listener is set on each bind, replacing the one from the holder's previous
            // item and capturing this bind's entry.
            holder.itemView.setOnClickListener {
                childClick.onChildCategoryClick(parentCategory,data)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.grand_child_category_item, parent, false)
        return ViewHolder(v)
    }
}
