/*
 * Fills the nested badge grid, where each cell shows a badge name, an image loaded from its URL,
 * and a lock icon when the badge is not unlocked. Tapping a cell opens BadgesDetailsBottomSheet
 * for that badge, but only when the adapter was given a null userName.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.fragment.BadgesDetailsBottomSheet
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.BadgesItemList

class MyBadgescIndexAdapter(private val ctx: Context, private val dataSet: ArrayList<BadgesItemList>, private val userName: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val view = holder as ViewHolder
        val item = dataSet[i]
        view.item_title.text = item.name

        // visible/gone locked Icon  in  brands index by default locked for all except which items unlocked is true
        if (item.unlocked!!) {
            view.locked.visibility = View.GONE
        } else {
            ImageUtils.showImageRoundFromResource(BaseApplication.instance.applicationContext, view.locked, R.drawable.icon_lock)
            view.locked.visibility = View.VISIBLE
        }
        // image for each card item brands index

        ImageUtils().showingOriginalImageFromURL(BaseApplication.instance, view.item_image, dataSet[i].image)
        // A new listener is set on every bind and captures this row's item; when userName is
        // non-null, the click does nothing.
        view.itemView.setOnClickListener {
            if (userName==null) {
                BadgesDetailsBottomSheet.show(ctx, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.badges_item_index, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var item_title: TextView
        var item_image: AppCompatImageView
        var locked: AppCompatImageView

        init {
            item_image = v.findViewById(R.id.item_image)
            item_title = v.findViewById(R.id.item_title)
            locked = v.findViewById(R.id.locked)
        }
    }
}
