/*
 * Shows a list of expert users as tappable filter entries, each with a nickname label and a round
 * avatar, and highlights the one the user tapped. onCreateViewHolder inflates a row and
 * onBindViewHolder fills it through setData, then attaches a click handler. That handler clears
 * the previously stored item's isClicked flag, marks the tapped item, redraws every row and hands
 * the tapped user to OnFilterListener. The selection lives in the isClicked flags of the
 * caller-supplied dataSet plus storePosition, so the caller's list and this adapter share that
 * state.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.databinding.ExpertFilterViewBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPojoNew
import java.util.ArrayList

class ExpertUserFilterAdapter(
    val context: Context,
    var listener: OnFilterListener,
    val dataSet: ArrayList<UserPojoNew>
) : RecyclerView.Adapter<ExpertUserFilterAdapter.ExpertsUserFilterView>() {

    /**
     * Receives the tapped user after the highlight flags have been updated and the redraw has been
     * requested.
     */
    interface OnFilterListener {
        fun onFilterClick(userPojoNew: UserPojoNew)
    }

    /**
     * Index of the last tapped row. It starts at 0, so the first tap clears item 0's flag before
     * marking the new row.
     */
    private var storePosition = 0


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ExpertsUserFilterView, @SuppressLint("RecyclerView") position: Int) {
        if (dataSet.isNotEmpty()) {
            holder.setData(dataSet[position])
            holder.binding.filterExpert.setOnClickListener {
                // Example: with row 2 selected, tapping row 5 clears row 2, stores 5 and flips row
                // 5 to true. Tapping row 5 again sets it false here and then flips it back to
                // true, so a re-tap keeps it selected.
                dataSet[storePosition].isClicked = false
                storePosition = position
                dataSet[position].isClicked = !dataSet[position].isClicked
                // A full refresh is used because two rows, the old one and the new one, change
                // appearance.
                notifyDataSetChanged()
                listener.onFilterClick(dataSet[position])
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertsUserFilterView {
        val binding = ExpertFilterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpertsUserFilterView(binding)
    }

    inner class ExpertsUserFilterView(val binding: ExpertFilterViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: UserPojoNew?) {
            // Selected rows get the pink background and white text. A null item or an unselected
            // one gets the white-grey background and grey text.
            if (data!=null && data.isClicked){
                binding.filterExpert.background = ContextCompat.getDrawable(context, R.drawable.background_round_filter_pink_profile)
                binding.expertRole.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            else{
                binding.filterExpert.background = ContextCompat.getDrawable(context,R.drawable.background_round_filter_white_grey)
                binding.expertRole.setTextColor(ContextCompat.getColor(context, R.color.greyColor))
            }
            // An empty or missing nickname hides the label instead of showing blank text.
            if (data?.nickname?.isNotEmpty() == true) {
                binding.expertRole.visibility = View.VISIBLE
                binding.expertRole.text = data.nickname ?: ""
            } else {
                binding.expertRole.visibility = View.GONE
            }
            // The image view is hidden when there is no image path, so no load is attempted.
            if (data?.image.isNullOrEmpty()) {
                binding.filterImage.visibility = View.GONE
            } else {
                binding.filterImage.visibility =View.VISIBLE
                ImageUtils.showImageRoundWithProfileAvatar(
                    context,
                    binding.filterImage,
                    data?.image ?: ""
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
