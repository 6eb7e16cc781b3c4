/*
 * Shows a benefits walkthrough panel made of a badge image, one list of reward benefits, a level
 * message and two voucher lists. init inflates the view binding into this frame and picks the
 * badge image by country. setData looks up the reward models for the user's current stage and for
 * the target level, then fills either the current-benefit list or the next-benefit list.
 * setVoucherData fills the voucher lists independently. The benefit adapters receive this view as
 * their listener, while the voucher adapters get the caller's listener.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.belvarel.soco.R
import com.belvarel.soco.adapter.VoucherBannerAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.ui.benefit.adapter.BenefitAdapter
import com.belvarel.soco.ui.benefit.listeners.OnBenefitClickListener
import com.belvarel.soco.ui.benefit.model.BenefitsItem
import com.belvarel.soco.ui.benefit.model.RewardDataModel

import android.view.LayoutInflater
import com.belvarel.soco.databinding.LayoutCoachmarkBeautyStarBenefitsBinding

class PNRBenefitTourView : FrameLayout, OnBenefitClickListener {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private lateinit var binding: LayoutCoachmarkBeautyStarBenefitsBinding
    private fun init(context: Context) {
        init(context, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With attachToParent set to true, the inflated layout becomes this frame's child, and
        // binding is ready before any setter runs.
        binding = LayoutCoachmarkBeautyStarBenefitsBinding.inflate(LayoutInflater.from(context), this, true)
        if (BaseApplication.prefHelper.isCountryVN){
            binding.beautyStarBenefitTag.setImageResource(R.drawable.ic_beauty_star_benefit_vn)
        }else{
            binding.beautyStarBenefitTag.setImageResource(R.drawable.ic_beauty_star_benefit)
        }
    }

    // Builds "prefix levelName reward". Both spans start at prefix.length + 1, after the separating space.
    // With a 7-character prefix and "Gold", the colour and the typeface both span 8..12.
    private fun getLevelStr(ctx: Context, levelName: String): SpannableString {
        val prefix = ctx.getString(R.string.rise_level_txt)
        var msg: String = prefix + " " + levelName + " " + ctx.getString(R.string.attarctive_reward_txt)
        val textStyle = Utils.getFont(ctx, R.font.lato_bold_xml)
        val spannableMsg = SpannableString(msg)
        spannableMsg.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.track_order_txt)), prefix.length + 1, prefix.length + 1 + levelName.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (textStyle!=null)
            spannableMsg.setSpan(CustomTypefaceSpan("", textStyle), prefix.length + 1, prefix.length + 1 + levelName.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableMsg
    }

    // Falls back to an empty model when no reward has the given level name
    private fun getReward(levelName: String?, rewards: List<RewardDataModel>): RewardDataModel {

        // Returns the first reward whose name equals levelName. A null levelName matches a reward
        // whose name is also null.
        var reward = RewardDataModel()
        rewards.forEach {
            if (it.name == levelName) {
                reward = it
                return reward
            }
        }

        return reward
    }

    /**
     * userCurrentLevel.stage selects the current rewards, and levelName selects the next rewards
     * and the message text. A user at stage "SOCO Star" sees the next-benefit list and the
     * message. Any other stage sees the current-benefit list with the message hidden. If the
     * selected list is empty, all visibilities stay as they were.
     */
    fun setData(levelName: String, rewards: List<RewardDataModel>, userCurrentLevel: Current) {
        val currentData = getReward(userCurrentLevel.stage, rewards)
        val nextData = getReward(levelName, rewards)

        if (currentData.benefits.isNotEmpty() && userCurrentLevel.stage != "SOCO Star") {
            binding.currentBenefitList.visibility = View.VISIBLE
            binding.nextBenefitList.visibility = View.GONE
            binding.tvMsg.visibility = View.GONE
            // Drop the third benefit from the shown list
            if (currentData.benefits.size > 2) {
                // Works on a copy, so for benefits [A, B, C, D] the shown list is [A, B, D].
                val currList: MutableList<BenefitsItem> = ArrayList()
                currList.addAll(currentData.benefits!!)
                currList.removeAt(2)
                // currentData is the object stored in rewards, so this replaces benefits on the
                // caller's model too.
                currentData.benefits = currList
            }
            val adaptor = BenefitAdapter(binding.currentBenefitList.context, currentData, userCurrentLevel, this)
            binding.currentBenefitList.layoutManager = LinearLayoutManager(binding.currentBenefitList.context)
            binding.currentBenefitList.adapter = adaptor

        } else if (nextData.benefits.isNotEmpty() && userCurrentLevel.stage == "SOCO Star") {
            binding.tvMsg.visibility = View.VISIBLE
            binding.currentBenefitList.visibility = View.GONE
            binding.nextBenefitList.visibility = View.VISIBLE
            // Same trimming as above: lists longer than two lose the item at index 2. nextData is
            // also the caller's own model, so it is changed in place.
            if (nextData.benefits.size > 2) {
                val currList: MutableList<BenefitsItem> = ArrayList()
                currList.addAll(nextData.benefits!!)
                currList.removeAt(2)
                nextData.benefits = currList
            }
            val nextAdaptor = BenefitAdapter(binding.nextBenefitList.context, nextData, userCurrentLevel, this)
            binding.nextBenefitList.layoutManager = LinearLayoutManager(binding.nextBenefitList.context)
            binding.nextBenefitList.adapter = nextAdaptor
        }
        // Runs after either branch, and also when neither applies, so tvMsg always holds the
        // latest level text.
        binding.tvMsg.text = getLevelStr(context, levelName)
    }

    override fun onClickedVoucher(newsFeedFloatingModel: NewsFeedFlotingModel) {

    }

    override fun onClicked(slug: String) {

    }

    /**
     * Each voucher list is shown only when its data is non-empty and is hidden otherwise, so a
     * later call with an empty list hides a list shown earlier. Each call installs a fresh
     * LinearLayoutManager and adapter. Taps go to the listener passed here, not to this view.
     */
    fun setVoucherData(currentBenefitData: ArrayList<NewsFeedFlotingModel>, nextBenefitData: ArrayList<NewsFeedFlotingModel>, onBenefitClickListener: OnBenefitClickListener) {
        if (currentBenefitData.isNotEmpty()) {
            binding.currentVoucherList.visibility = View.VISIBLE
            val adapterCurrent = VoucherBannerAdapter(binding.currentVoucherList.context, 148, currentBenefitData, onBenefitClickListener)
            binding.currentVoucherList.layoutManager = LinearLayoutManager(binding.currentVoucherList.context)
            binding.currentVoucherList.adapter = adapterCurrent
        } else
            binding.currentVoucherList.visibility = View.GONE
        if (nextBenefitData.isNotEmpty()) {
            binding.nextVoucherList.visibility = View.VISIBLE
            val adapterNext = VoucherBannerAdapter(binding.nextVoucherList.context, 149, nextBenefitData, onBenefitClickListener)
            binding.nextVoucherList.layoutManager = LinearLayoutManager(binding.nextVoucherList.context)
            binding.nextVoucherList.adapter = adapterNext
        } else
            binding.nextVoucherList.visibility = View.GONE
    }
}
