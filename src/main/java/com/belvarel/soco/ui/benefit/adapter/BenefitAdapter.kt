/*
 * Shows the benefits of one reward as RecyclerView rows, one row per entry of reward.benefits,
 * each inflated from itemview_benefits. Every row shares the same screen name (reward.name) and
 * level name (current.stage). ViewHolder.bindData passes these to BenefitHelper, which sets the
 * lock text, overlay, background and gift image, and then fills in the item's own title and
 * description. Tapping a row passes the item's slug to the OnBenefitClickListener, but only when
 * the slug is non-empty.
 */
package com.belvarel.soco.ui.benefit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.ui.benefit.databinding_adapter.BenefitHelper
import com.belvarel.soco.ui.benefit.listeners.OnBenefitClickListener
import com.belvarel.soco.ui.benefit.model.BenefitsItem
import com.belvarel.soco.ui.benefit.model.RewardDataModel
import com.belvarel.soco.view.TextViewBrandon

class BenefitAdapter(
    private val mContext: Context,
    private val reward: RewardDataModel,
    private val current: Current,
    private val benefitClickListener: OnBenefitClickListener,
) : RecyclerView.Adapter<BenefitAdapter.ViewHolder>() {

    /**
     * Taken from reward.benefits when the adapter is built; getItemCount and every bind index into
     * this same reference.
     */
    private val list: List<BenefitsItem> = reward.benefits

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(list[position], mContext)
        // The listener is replaced on every bind because holders are reused for other positions.
        // The lambda reads the item at the position given to this bind, and a row whose slug is
        // empty ignores taps.
        holder.itemView.setOnClickListener {
            if (list[position].slug.isNotEmpty()) {
                benefitClickListener.onClicked(list[position].slug)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.itemview_benefits, parent, false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so that bindData can read the adapter's reward and current when it decides
     * each row's state.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var tvTermText: TextViewBrandon = itemView.findViewById(R.id.tv_term_text)
        private var tvDescBenefit: TextViewBrandon = itemView.findViewById(R.id.tv_desc_benefit)
        private var tvTitleBenefit: TextViewBrandon = itemView.findViewById(R.id.tv_title_benefit)
        private var frameBg: FrameLayout = itemView.findViewById(R.id.frame_bg)
        private var ivOverlayBenefit: ImageView = itemView.findViewById(R.id.iv_overlay_benefit)
        private var ivGiftsBenefit: ImageView = itemView.findViewById(R.id.iv_gifts_benefit)

        fun getFrameBg(): FrameLayout {
            return frameBg
        }

        fun setFrameBg(frameBg: FrameLayout) {
            this.frameBg = frameBg
        }

        fun getIvGiftsBenefit(): ImageView {
            return ivGiftsBenefit
        }

        fun setIvGiftsBenefit(ivGiftsBenefit: ImageView) {
            this.ivGiftsBenefit = ivGiftsBenefit
        }

        fun getIvOverlayBenefit(): ImageView {
            return ivOverlayBenefit
        }

        fun setIvOverlayBenefit(ivOverlayBenefit: ImageView) {
            this.ivOverlayBenefit = ivOverlayBenefit
        }

        fun getTvDescBenefit(): TextViewBrandon {
            return tvDescBenefit
        }

        fun setTvDescBenefit(tvDescBenefit: TextViewBrandon) {
            this.tvDescBenefit = tvDescBenefit
        }

        fun getTvTermText(): TextViewBrandon {
            return tvTermText
        }

        fun setTvTermText(tvTermText: TextViewBrandon) {
            this.tvTermText = tvTermText
        }

        fun getTvTitleBenefit(): TextViewBrandon {
            return tvTitleBenefit
        }

        fun setTvTitleBenefit(tvTitleBenefit: TextViewBrandon) {
            this.tvTitleBenefit = tvTitleBenefit
        }

        fun bindData(
            benefitsItem: BenefitsItem,
            mContext: Context,
        ) {
            // The screen and level are the same for every row; only the title, description and
            // image below vary per item.
            val currentScreen = reward.name
            val currentLevelName = current.stage
            val titleBenefit = benefitsItem.title
            val descriptionBenefit = benefitsItem.description

            // Each helper writes to a different view, so their order does not change the result.
            // The unlock text is always set, but for a screen name the helpers have no branch for,
            // the overlay and gift image keep whatever state they had before.
            BenefitHelper.setUnlockText(tvTermText, currentLevelName, currentScreen)
            BenefitHelper.setVisibilityOverLay(ivOverlayBenefit, currentLevelName, currentScreen)
            BenefitHelper.setBackGroundLayout(frameBg, currentScreen)
            BenefitHelper.setResGift(ivGiftsBenefit, currentLevelName, currentScreen, benefitsItem.image)

            tvTitleBenefit.text = titleBenefit
            // Exact, case-sensitive match: only a title equal to this string hides the
            // description. The else branch must set VISIBLE again because a recycled holder may
            // still be GONE from an earlier row.
            if (titleBenefit == "Special Birthday Gift dari SOCO") {
                tvDescBenefit.visibility = View.GONE
            } else {
                tvDescBenefit.text = descriptionBenefit
                tvDescBenefit.visibility = View.VISIBLE
            }
        }
    }
}
