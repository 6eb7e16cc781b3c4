/*
 * A FrameLayout that inflates pnr_benefit_view and fills it with benefit lists and voucher lists
 * for the user's current stage and next level. Every constructor ends in init(context, attrs),
 * which inflates the layout and wires the see-all button, so the child views exist before setData
 * or setVoucherData look them up by id. setData finds the RewardDataModel entries for both levels
 * by name, binds them to BenefitAdapter lists and sets the styled next-level message.
 * setVoucherData binds the two voucher lists separately, and each method passes its click listener
 * on to the adapters it creates.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.VoucherBannerAdapter
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.ui.benefit.adapter.BenefitAdapter
import com.belvarel.soco.ui.benefit.listeners.OnBenefitClickListener
import com.belvarel.soco.ui.benefit.model.RewardDataModel

class PnRBenefitView : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Builds "part1 levelName part3" with single spaces. The span offsets depend on that layout:
     * with part1 of length 5 and levelName "Gold", the colour span covers 6..10, which is exactly
     * "Gold", and the bold span covers 5..11, which takes in the space on each side.
     */
    private fun getLevelStr(ctx: Context, levelName: String): SpannableString {
        val part1 = ctx.getString(R.string.rise_level_txt)
        val part3 = ctx.getString(R.string.attarctive_reward_txt)
        val finalStr = "$part1 $levelName $part3"
        val myfont = Utils.getFont(ctx, R.font.lato_bold_xml)
        val spannableStr = SpannableString(finalStr)
        spannableStr.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.track_order_txt)), part1.length + 1, part1.length + 1 + levelName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        if (myfont != null) {
            // The font may fail to load, and the span is applied only when it is non-null, so in
            // that case the level name keeps its colour but not the bold typeface.
            spannableStr.setSpan(CustomTypefaceSpan("", myfont), part1.length, part1.length + levelName.length + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableStr

    }

    /**
     * Returns the first entry whose name equals levelName. When nothing matches, it returns a
     * fresh default RewardDataModel instead of null, so callers can test its benefits list
     * directly.
     */
    private fun getReward(levelName: String, list: List<RewardDataModel>): RewardDataModel {
        for (item in list) {
            if (item.name == levelName) {
                return item
            }
        }
        return RewardDataModel()
    }

    private fun init(context: Context) {
        init(context, null)
    }

    /**
     * The current-stage list is skipped for the stage "SOCO Star", and the next-level list and
     * message are skipped for "Diva Star". Neither branch sets GONE, so a list made visible by an
     * earlier call stays visible, with its old adapter, when a later call skips that branch.
     */
    fun setData(nextLevel: String, it: List<RewardDataModel>, current: Current, benefitClickListener: OnBenefitClickListener) {
        val currentReward = getReward(current.stage, it)
        val nextReward = getReward(nextLevel, it)
        if (currentReward.benefits.isNotEmpty() && current.stage != "SOCO Star") {
            findViewById<RecyclerView>(R.id.currentBenefitList).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.currentBenefitList).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.currentBenefitList).adapter = BenefitAdapter(context, currentReward, current, benefitClickListener)
        }
        if (nextReward.benefits.isNotEmpty() && current.stage != "Diva Star") {
            findViewById<TextViewBrandon>(R.id.tvMsg).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.nextBenefitList).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.nextBenefitList).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.nextBenefitList).adapter = BenefitAdapter(context, nextReward, current, benefitClickListener)
        }

        // The text is set on every call, even when the branch above was skipped. tvMsg's
        // visibility then stays as the layout or an earlier call left it.
        findViewById<TextViewBrandon>(R.id.tvMsg).text = getLevelStr(context, nextLevel)
    }

    /**
     * Each list is handled on its own, and an empty list is set to GONE. Unlike setData, repeated
     * calls can therefore hide a list as well as show it. Each adapter gets its own integer
     * argument along with the list and listener.
     */
    fun setVoucherData(currentList: java.util.ArrayList<NewsFeedFlotingModel>,
                       nextList: java.util.ArrayList<NewsFeedFlotingModel>, benefitClickListener: OnBenefitClickListener
    ) {
        if (currentList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.currentVoucherList).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.currentVoucherList).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.currentVoucherList).adapter = VoucherBannerAdapter(context, 148, currentList, benefitClickListener)
        } else {
            findViewById<RecyclerView>(R.id.currentVoucherList).visibility = GONE
        }
        if (nextList.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.nextVoucherList).visibility = VISIBLE
            findViewById<RecyclerView>(R.id.nextVoucherList).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.nextVoucherList).adapter = VoucherBannerAdapter(context, 149, nextList, benefitClickListener)
        } else {
            findViewById<RecyclerView>(R.id.nextVoucherList).visibility = GONE
        }
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // Passing this as the root attaches the inflated views as children, so the findViewById
        // calls on this view in the other methods can find them. The attributeSet is not read.
        inflate(context, R.layout.pnr_benefit_view, this)
        findViewById<TextViewBrandon>(R.id.btnSeeAllBenefit).setOnClickListener {
            Utils.redirectAboutPNR(context)
        }
    }
}
