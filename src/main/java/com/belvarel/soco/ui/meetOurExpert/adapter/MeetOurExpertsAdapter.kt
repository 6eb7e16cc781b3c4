/*
 * Lists expert users as rows showing a nickname, an expert role and a round avatar, built on
 * LoadMoreAdapter, which receives the RecyclerView, the list and the optional load-more listener.
 * It supplies the Custom create and bind hooks that the base adapter defines, and getItemCount.
 * Tapping a row's layout sends that row's user to OnExpertUserListener.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.ExpertViewBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import java.util.ArrayList

class MeetOurExpertsAdapter(
    val context: Context,
    recyclerView: RecyclerView,
    dataSet: ArrayList<UserPojoNew>?,
    val listener: LoadMoreAdapter.LoadMoreAdapterListener?,
    var clickListener: OnExpertUserListener
) : LoadMoreAdapter<UserPojoNew>(recyclerView, dataSet, listener) {

    /**
     * Binding is skipped entirely when the inherited list is null or empty.
     */
    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        if (!dataSet.isNullOrEmpty()) {
            val myHolder = holder as MeetOurExpertsView
            myHolder.setData(dataSet?.get(position))
            myHolder.binding.expertLayout.setOnClickListener {
                // The user is looked up when the tap happens, not at bind time. A null entry
                // produces no callback.
                dataSet?.get(position)?.let { user -> clickListener.expertUserClick(user) }
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): MeetOurExpertsView {
        val binding = ExpertViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MeetOurExpertsView(binding)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return dataSet?.size ?: 0
    }


    interface OnExpertUserListener {
        fun expertUserClick(userPojoNew: UserPojoNew)
    }

    inner class MeetOurExpertsView(val binding: ExpertViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: UserPojoNew?) {
            if (data?.nickname.isNullOrEmpty().not()) {
                // The nickname is passed through Utils.getFirstCharacterInCap. The title is
                // cleared otherwise, so a recycled row never shows another user's name.
                binding.itemTitle.text = Utils.getFirstCharacterInCap(data?.nickname ?: "")
            } else {
                binding.itemTitle.text = ""
            }
            // A missing role uses INVISIBLE rather than GONE, so the row keeps the space the role
            // text would take.
            if (data?.expertRole.isNullOrEmpty().not()) {
                binding.expertRole.visibility = View.VISIBLE
                binding.expertRole.text = Utils.findByExpertLevel(data?.expertRole ?: "")
            } else {
                binding.expertRole.visibility = View.INVISIBLE
            }
            // Both branches call the same loader, so every bind reloads the avatar. A user without
            // an image gets an empty path.
            if (data?.image.isNullOrEmpty().not()) {
                ImageUtils.showImageRoundWithProfileAvatar(
                    context,
                    binding.avatar,
                    data?.image ?: ""
                )
            } else {
                ImageUtils.showImageRoundWithProfileAvatar(
                    context,
                    binding.avatar,
                    ""
                )
            }
        }
    }

}
