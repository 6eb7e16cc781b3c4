/*
 * Shows a list of badges, each as an image loaded from its URL with a name label under it. The
 * screen type is fixed when the adapter is built. It decides, when each view is created, whether
 * the name label is shown. Binding always sets the name text, even when the label is hidden.
 */
package com.belvarel.soco.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.BadgesItemList
import com.belvarel.soco.view.TextViewBrandon

class BadgesAdapter(private val dataSet: ArrayList<BadgesItemList>, private val screenType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var badgesItemData: AppCompatImageView = itemView.findViewById(R.id.badgesItem)
        var badgeNameTV: TextView = itemView.findViewById(R.id.badge_name_tv)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder. The
        // image is loaded with the application instance as context, not the item view's context.
        ImageUtils().showingOriginalImageFromURL(BaseApplication.getInstance(), (holder as ViewHolder).badgesItemData, dataSet[position].image)
        holder.badgeNameTV.text = dataSet[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.badges_layout_item, parent, false)
        // Only the exact value "user_profile" shows the name and zeroes the padding of main_ll.
        // Any other value, empty included, hides the label and keeps the layout's own padding.
        // This runs at creation, not at binding, so recycled views keep this setup; that is
        // consistent only because screenType never changes.
        if (screenType == "user_profile") {
            view.findViewById<TextViewBrandon>(R.id.badge_name_tv).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.main_ll).setPadding(0, 0, 0, 0)
        } else {
            view.findViewById<TextViewBrandon>(R.id.badge_name_tv).visibility = View.GONE
        }
        return ViewHolder(view)
    }

}
