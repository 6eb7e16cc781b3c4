/*
 * Lists departments in a RecyclerView, each row showing an icon picked by keywords in the
 * department's name and the name as its title. Each click records a "Commerce" event. It opens the
 * department detail screen only when the adapter was created with comingFrom "ReviewTab" and the
 * row's id, mySocoSqlId and name are all non-null. A null list shows zero rows.
 */
package com.belvarel.soco.ui.shop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.DepartmentPojo
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity

import java.util.ArrayList
import java.util.Locale

/**
 * comingFrom controls navigation: any value other than "ReviewTab" makes rows log clicks without
 * opening anything.
 */
class DeptItemAdapter(private val ctx: Context, private val alDeptItem: ArrayList<DepartmentPojo>?, private val comingFrom: String) :
    RecyclerView.Adapter<DeptItemAdapter.DeptViewHolder>() {


    inner class DeptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun getItemCount(): Int {
        // With a null list the count is 0, so onBindViewHolder is never called with a position
        // into it.
        return alDeptItem?.size ?: 0
    }

    override fun onBindViewHolder(vh: DeptViewHolder, position: Int) {
        val pojo = alDeptItem?.get(position)

        // The listener is replaced on every bind and captures the pojo bound at that position, so
        // a recycled row never opens the previous department.
        vh.itemView.findViewById<ConstraintLayout>(R.id.clDeptItem).setOnClickListener {
            // The event is recorded before the navigation check, so it fires even when nothing
            // opens, possibly with a null name.
            BaseApplication.eventTracker("Commerce", pojo?.name)
            if (pojo?.id != null && pojo.mySocoSqlId != null && pojo.name != null && comingFrom == "ReviewTab") {
                ShopByDepartmentDetailActivity.start(ctx, comingFrom, pojo.id!!, pojo.mySocoSqlId!!, pojo.name!!, 3)
            }
        }

        // Checks run in order, case-insensitively, and the first match wins. For example, "Men's
        // Skincare" lowercases to "men's skincare" and matches "skin" before "men" is tried.
        // "Women" would match "men". If nothing matches, no image is set here, so the ImageView
        // keeps whatever it last showed.
        if (pojo?.name?.lowercase(Locale.ROOT)?.contains("make") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_makeup)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("skin") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_skincare)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("hair") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_haircare)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("nails") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_nails)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("bath") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_bathbody)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("accessories") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_accesories)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("fragrance") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_fragrance)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("men") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_men)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("gift") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_gift_set)
        } else if (pojo?.name?.lowercase(Locale.ROOT)?.contains("sanitary") == true) {
            vh.itemView.findViewById<ImageView>(R.id.iv_item).setImageResource(R.drawable.ic_sanitary)
        }
        // The title is set whether or not an icon matched; a null name leaves the TextView empty.
        vh.itemView.findViewById<TextView>(R.id.tv_title).text = pojo?.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeptViewHolder {
        // The row is inflated against the parent to get its layout params but is not attached to
        // it, because RecyclerView attaches rows itself.
        val view = LayoutInflater.from(ctx).inflate(R.layout.dept_item_row, parent, false)
        return DeptViewHolder(view)
    }
}
