/*
 * Shows users in a grid with a tick that toggles each user's isSelected flag on tap. Alongside the
 * list it keeps a set of selected adapter positions, and after every tap it hands that set and the
 * whole list to ISelectCallback. Binding also adds the positions of items already marked selected
 * to the set.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserFollowData

class FollowFriendsAdapter(
    val context: Context,
    private val dataSet: ArrayList<UserFollowData>,
    private val iSelectCallback: ISelectCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds adapter positions, not user ids; because it is a set, rebinding a selected row adds
     * nothing new, e.g. binding position 3 again leaves {3}.
     */
    private var selectedIds = HashSet<Int>()


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).textFullName.text = dataSet[position].name
        holder.textUsername.text = "@" + dataSet[position].username
        if (dataSet[position].isSelected) {
            holder.imageTick.setImageResource(R.drawable.ic_tick_follow)
            selectedIds.add(holder.absoluteAdapterPosition)
        } else {
            holder.imageTick.setImageResource(R.drawable.ic_follow_grid)
        }

        // The listener reads dataSet at the position captured when the row was bound, while the
        // set is updated with the holder's position at tap time.
        holder.itemView.setOnClickListener {
            if (dataSet[position].isSelected) {
                dataSet[position].isSelected = false
                selectedIds.remove( holder.absoluteAdapterPosition)
                holder.imageTick.setImageResource(R.drawable.ic_follow_grid)

            } else {
                selectedIds.add(holder.absoluteAdapterPosition)
                dataSet[position].isSelected = true
                holder.imageTick.setImageResource(R.drawable.ic_tick_follow)
            }
            // Passes the adapter's own set and list rather than copies, so the receiver also sees
            // any later changes to them.
            iSelectCallback.selectedIds(selectedIds,dataSet)
        }

        ImageUtils.showImageRoundWithPlaceholder(
            context,
            holder.imageUser,
            dataSet[position].image,
            R.drawable.avatar_profile_round
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_follow_grid, parent, false)
        return ViewHolder(v)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textFullName: TextView = itemView.findViewById(R.id.text_full_name)
        var textUsername: TextView = itemView.findViewById(R.id.text_username)
        var imageTick: ImageView = itemView.findViewById(R.id.image_tick)
        var imageUser: AppCompatImageView = itemView.findViewById(R.id.image_user)
    }

    interface ISelectCallback {
        fun selectedIds(selectedList: HashSet<Int>,dataSet: ArrayList<UserFollowData>)
    }

    /**
     * Returns the backing list itself, including any isSelected flags that taps have toggled.
     */
    fun getList(): ArrayList<UserFollowData> {
        return dataSet
    }
}
