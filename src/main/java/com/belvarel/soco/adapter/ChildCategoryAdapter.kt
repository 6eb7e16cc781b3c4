/*
 * Shows each child category as a header row with an optional nested list of its grandchildren.
 * Header taps pass that child to onParentCategoryClick. Call setParentDetail before binding any
 * row that has grandchildren, because the nested adapter needs that parent.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.listener.CategoryClickListener
import com.belvarel.soco.model.category.Children

class ChildCategoryAdapter(
    private val ctx: Context, private val categoryList: ArrayList<Children>,
    private val childClickInterfaceObject: CategoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Binding a child with grandchildren while this is still null throws a NullPointerException at
     * the !! below.
     */
    private var parentCategory: Children?=null
    override fun getItemCount()=categoryList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SectionViewHolder.
        val childViewHolder = holder as SectionViewHolder

        val model = categoryList[position]
        childViewHolder.textHeader.text=model.name
        childViewHolder.textHeader.setOnClickListener {
            childClickInterfaceObject.onParentCategoryClick(model)
        }
        // Recycled rows need this explicit GONE, because an earlier binding may have shown the
        // list.
        if(model.children.isNullOrEmpty()){
            childViewHolder.rvGrandChild.visibility=View.GONE
        }else {
            // A new adapter is built on every bind.
            val itemListDataAdapter =
                GrandChildCategoryAdapter(parentCategory!!, model.children!!, childClickInterfaceObject)
            childViewHolder.rvGrandChild.visibility=View.VISIBLE
            childViewHolder.rvGrandChild.adapter = itemListDataAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.child_category_item,parent,false)
        return SectionViewHolder(view)
    }
    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textHeader = itemView.findViewById<AppCompatTextView>(R.id.txt_header)
        val rvGrandChild = itemView.findViewById<RecyclerView>(R.id.rvGrandChild)

    }
    fun setParentDetail(data: Children) {
        parentCategory=data
    }
}
