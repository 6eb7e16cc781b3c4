/*
 * Shows banner images from NewsFeedFlotingModel items, and the constructor's type decides whether
 * rows react to taps. onCreateViewHolder inflates a view binding for each row. onBindViewHolder
 * first calls setData to show or hide the image. Then, for type 148, it sends taps to the
 * OnBenefitClickListener; any other type dims the image and marks the row not clickable.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.databinding.VoucherBannerViewBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.ui.benefit.listeners.OnBenefitClickListener

class VoucherBannerAdapter(
    private val mContext: Context,
    private val type: Int,
    private val dataSet: ArrayList<NewsFeedFlotingModel>,
    private val benefitClickListener: OnBenefitClickListener
) : RecyclerView.Adapter<VoucherBannerAdapter.VoucherBannerViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: VoucherBannerViewHolder, position: Int) {
        holder.setData(dataSet[position])
        // type is fixed for the whole adapter, so every row takes the same branch; the listener is
        // set on every bind and replaces any earlier one on a recycled view.
        if (type == 148) {
            holder.itemView.setOnClickListener { v: View? ->
                benefitClickListener.onClickedVoucher(dataSet[position])
                // This runs only after a tap; setOnClickListener has already made the view
                // clickable.
                holder.itemView.isClickable = true
            }
        } else {
            holder.hideVisibility(dataSet[position])
            // No listener is attached in this branch, and turning clickable off keeps the row from
            // taking taps.
            holder.itemView.isClickable = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherBannerViewHolder {
        val binding = VoucherBannerViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VoucherBannerViewHolder(binding)
    }

    inner class VoucherBannerViewHolder(private val binding: VoucherBannerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Called after setData. An image that setData made visible is dimmed to 0.6 alpha; with no
         * image it stays GONE, as setData left it.
         */
        fun hideVisibility(data: NewsFeedFlotingModel) {
            if (data.image.isNullOrEmpty().not()) {
                binding.imgBanner.alpha = 0.6f
            } else {
                binding.imgBanner.visibility = View.GONE
            }
        }

        fun setData(data: NewsFeedFlotingModel) {
            // Visibility is set in both cases because a recycled holder may still carry an earlier
            // row's state.
            if (data.image.isNullOrEmpty().not()) {
                binding.imgBanner.visibility = View.VISIBLE
                ImageUtils.showImage(binding.imgBanner, data.image)
            } else {
                binding.imgBanner.visibility = View.GONE
            }
        }
    }
}
