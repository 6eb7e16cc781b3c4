/*
 * Shows a list of banner images, one row per NewsFeedFlotingModel, with no click handling or
 * selection state. Each bound row passes its item's image path to ImageUtils.showImage.
 */
package com.belvarel.soco.ui.meetOurExpert.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.ExpertBannerViewBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewsFeedFlotingModel
import java.util.ArrayList

class ExpertsReviewBannerAdapter(private val dataSet: ArrayList<NewsFeedFlotingModel>) :
    RecyclerView.Adapter<ExpertsReviewBannerAdapter.ExpertBannerViewHolder>() {

    override fun onBindViewHolder(holder: ExpertBannerViewHolder, position: Int) {
        holder.setData(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpertBannerViewHolder {
        val binding = ExpertBannerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpertBannerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }


    inner class ExpertBannerViewHolder(private val binding: ExpertBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A missing image is passed on as an empty string rather than skipping the load.
         */
        fun setData(data: NewsFeedFlotingModel) {
            ImageUtils.showImage(
                binding.imgBanner,
                data.image ?: ""
            )
        }
    }
}
