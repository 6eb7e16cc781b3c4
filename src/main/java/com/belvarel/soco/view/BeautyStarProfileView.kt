/*
 * A FrameLayout that shows a user's points count, level artwork and a swipeable pager of styled
 * alert messages. init inflates the binding, creates the empty alert list and attaches an adapter
 * and page indicator. getData, updateCurrentLevelup and updateExpirePoints then insert into or
 * replace entries in that shared list and swap in a new adapter so the pager shows the change.
 * Where each alert lands depends on call order and on whether the first entry contains the
 * segera_tukarkan text.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.VerticalImageSpan
import com.belvarel.soco.model.UserPojoNew
import android.view.LayoutInflater
import com.belvarel.soco.databinding.ViewProfileBeautyStarBinding

class BeautyStarProfileView: FrameLayout {
    constructor(context: Context):super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet):super(context, attrs) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int) :super(context, attrs, defStyleAttr){
        init(context)
    }
    private lateinit var mcontext: Context
    private var layOutInflater: LayoutInflater? = null
    private lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var binding: ViewProfileBeautyStarBinding
    /**
     * Becomes true once updateCurrentLevelup has been called.
     */
    var isShownEvaluation = false
    /**
     * Set only by setLevel, and only to true; getData reads it to pick the wording and to decide
     * whether to add an alert.
     */
    var isDivaStar = false
    private fun init(context: Context) {
        mcontext = context
        // The locale is applied only at runtime, so the layout editor preview skips it.
        if (!isInEditMode) {
            Utils.setLocale(context)
        }

        // Passing this with attachToRoot true adds the inflated layout as this frame's child.
        binding = ViewProfileBeautyStarBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layOutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The list must exist before the adapter is created, because getCount reads it directly.
        alertMessages = arrayListOf()

        viewPagerAdapter = ViewPagerAdapter()

        binding.viewpagerAlerts.adapter = viewPagerAdapter
        binding.viewpagerPagerIndicator.setViewPager(binding.viewpagerAlerts)

        // Tapping the points area opens PointsRewardsMainActivity with the context this view was
        // created with.
        binding.viewClickPoint.setOnClickListener {
            val intent = Intent(mcontext, PointsRewardsMainActivity::class.java)
            mcontext.startActivity(intent)
        }


    }

    /**
     * Maps exact level strings to the title and logo drawables; null or any other string leaves
     * the current images unchanged.
     */
    private fun setLevel(levelUser: String?) {
        if(levelUser==null){
            return
        }

        when(levelUser){
            "SOCO Star" -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_socostar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_soco_level_down)
            }
            "Rising Star" -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_rising_star_text)
                binding.imageLogo.setImageResource(R.drawable.ic_rising_star_small)
            }
            "Diva Star" -> {
                isDivaStar = true
                binding.imageSocoStr.setImageResource(R.drawable.ic_divastar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_group_diva_star)
            }
            "Super Star" -> {
                binding.imageSocoStr.setImageResource(R.drawable.ic_superstar_text)
                binding.imageLogo.setImageResource(R.drawable.ic_group_super_star)
            }
        }

    }

    /**
     * Builds the level-progress alert from the user's shopping and milestone data.
     * setBeautyLevelPoints runs first because setLevel may set isDivaStar, which the wording below
     * depends on.
     */
    fun getData(userPojoNew: UserPojoNew) {
        Utils.setLocale(context)
        setBeautyLevelPoints(userPojoNew)

        val cShopping = userPojoNew.level?.current?.totalShopping?:0
        val nShopping = userPojoNew.level?.next?.shoppingNeeded?:0
        // Float division before scaling: 150000 spent of 300000 needed gives 0.5 * 100 = 50, so
        // neither isSpentAll nor isEmptyAmount holds and 150000 remains.
        val percentage = (cShopping.toFloat() / nShopping * 100).toInt()
        val isSpentAll = percentage >= 100
        // The profile counts as incomplete when milestone is null or empty, or lacks the
        // "completed_beauty_profile" entry.
        val isBeautyProfileIncomplete = userPojoNew.milestone.isNullOrEmpty() || !userPojoNew.milestone!!.contains("completed_beauty_profile")
        val isEmptyAmount = percentage <= 0

        val textLeftSpend = Utils.showPrice ((nShopping - cShopping).toString())


            //try to edit beauty profile, other wise congrutulation on reaching

            val countVerifiedReview = userPojoNew.level?.current?.totalVerifiedReviews?:0
            // Zero verified reviews means the trusted review prompt is still needed.
            val isNotTrustedReview = countVerifiedReview <= 0

            val nLevel = userPojoNew.level?.next?.stage

            // The alert starts with a shopping prompt plus the remaining amount in bold
            // (yuk_belanja when nothing is spent yet, belanja otherwise), or starts empty once the
            // target is reached. The branches below append to this same builder.
            val textAlert = if(!isSpentAll){
                val notSpending = if (isEmptyAmount) resources.getString(R.string.yuk_belanja) else resources.getString(R.string.belanja)
                val s1 = SpannableStringBuilder(notSpending)
                val textLeftSpendBold = SpannableString(textLeftSpend)
                textLeftSpendBold.setSpan(StyleSpan(Typeface.BOLD), 0, textLeftSpend.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                s1.append(textLeftSpendBold)
                s1
            }else{
                SpannableStringBuilder()
            }

        when{
            // The next-level name is appended to the template before splitting, so a template
            // shaped "A BP B TR C" becomes A, bold beauty profile, B, bold trusted review, then C
            // plus the level name.
            isBeautyProfileIncomplete && isNotTrustedReview ->{
                val builderIsi = SpannableStringBuilder()
                // "BP" and "TR" in the text mark where the bold beauty profile and trusted review texts go
                val textBeautyReview = (if(isSpentAll) resources.getString(R.string.isi_beauty_profile_review_spent_all)+(nLevel ?: "") else resources.getString(R.string.isi_beauty_profile_trusted_review)+(nLevel ?: "")).split("BP")
                val textFirst = builderIsi.append(SpannableString(textBeautyReview[0]))
                textFirst.append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                val textSecond = textFirst.append(SpannableString(textBeautyReview[1].split("TR")[0]))
                textSecond.append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                textSecond.append(SpannableString(textBeautyReview[1].split("TR")[1]))

                textAlert.append(builderIsi)
            }

            // Profile done but no verified review: Diva Star users get text about keeping their
            // level, others get text about rising to the next stage.
            isNotTrustedReview && !isBeautyProfileIncomplete ->{
                val tryText = resources.getString(if(isSpentAll) R.string.tulis else R.string.dan_tulis)
                if(isDivaStar){
                    val textFirst = textAlert.append(tryText)
                    val textSecond = textFirst.append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                    textSecond.append(resources.getString(R.string.untuk_mempertahankan_diva))

                }else{
                    val textFirst = textAlert.append(tryText)
                    val textSecond = textFirst.append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                    textSecond.append(resources.getString(R.string.untuk_naikkan_levelmu))
                    textSecond.append(nLevel ?: "")
                }

            }

            // Reviews present but profile incomplete: asks the user to fill in the beauty profile
            // to level up.
            !isNotTrustedReview && isBeautyProfileIncomplete ->{
                val textFirst = textAlert.append(resources.getString(R.string.isi_append))
                val textSecond = textFirst.append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                val textThird = textSecond.append(resources.getString(R.string.untuk_naikkan_levelmu_bp))
                textThird.append(nLevel ?: "")
            }

            // Both tasks done: Diva Star users get either the congratulation or the
            // keep-your-level text. Other users get the next-level prompt only while spending
            // remains, otherwise an empty string.
            !isBeautyProfileIncomplete && !isNotTrustedReview ->{
                textAlert.append(if(isDivaStar){
                    if(isSpentAll) resources.getString(R.string.congratulation_diva_star) else resources.getString(R.string.untuk_untuk_memper_diva)
                }else{
                    if(!isSpentAll) resources.getString(R.string.untuk_naikkan_levelmu_bp)+(nLevel ?: "") else ""
                })
            }

        }
        // With nothing to say, stop here so that no alert holding only the info icon is added.
        if(textAlert.toString().isEmpty()){
            return
        }

        val clickableSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                Utils.redirectAboutPNR(this@BeautyStarProfileView.context)
            }
            }
            // The image and click spans cover index 1 to the end, so the leading space separates
            // the icon from the text. Tapping the icon calls Utils.redirectAboutPNR.
            val textIconDetail = SpannableString("    ")
            textIconDetail.setSpan(VerticalImageSpan(context, R.drawable.ic_info_shape), 1, textIconDetail.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            textIconDetail.setSpan(clickableSpan, 1, textIconDetail.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            textAlert.append(textIconDetail)

        // The alert is added only when total shopping exceeds 100000 and the user is not Diva
        // Star. If the first entry contains the segera_tukarkan text, the new alert is inserted
        // ahead of it; otherwise it replaces the first entry.
        if(cShopping > 100000 && !isDivaStar){
            if(alertMessages.isNotEmpty()){
                if (alertMessages[0].contains(resources.getString(R.string.segera_tukarkan))){
                    alertMessages.add(0,textAlert)
                }else{
                    alertMessages[0] = textAlert
                }
            }else{
                alertMessages.add(textAlert)
            }
            // A fresh adapter makes the pager query the count again and rebuild every page from
            // the updated list.
            viewPagerAdapter = ViewPagerAdapter()
            binding.viewpagerAlerts.adapter = viewPagerAdapter
            binding.viewpagerPagerIndicator.setViewPager(binding.viewpagerAlerts)
            visibleViewPager()
        }

    }

    /**
     * The alert list shared by every update method and read live by the adapter; the order of
     * entries is the order of the pages.
     */
    private lateinit var alertMessages: ArrayList<SpannableStringBuilder>

    /**
     * Shows the points count, or 0 when points or count is null, then updates the level artwork.
     */
    fun setBeautyLevelPoints(userPojoNew: UserPojoNew) {
        binding.textSocoPoints.text = (userPojoNew.points?.count ?: 0).toString()
        setLevel(userPojoNew.userLevelNew)

    }

    /**
     * Uses the same slot rule as getData: the given text goes in front of a first entry that
     * contains segera_tukarkan, otherwise it replaces the first entry, or it becomes the only
     * entry when the list is empty.
     */
    fun updateCurrentLevelup(spannableStringBuilder: SpannableStringBuilder) {
        isShownEvaluation = true


        if(alertMessages.isNotEmpty()){
            val text = resources.getString(R.string.segera_tukarkan)
            if (alertMessages[0].contains(text)){
                alertMessages.add(0,spannableStringBuilder)
            }else{
                alertMessages.set(0,spannableStringBuilder)
            }
        }else{
            alertMessages.add(spannableStringBuilder)
        }

        viewPagerAdapter = ViewPagerAdapter()
        binding.viewpagerAlerts.adapter = viewPagerAdapter
        binding.viewpagerPagerIndicator.setViewPager(binding.viewpagerAlerts)
        visibleViewPager()

    }
    /**
     * Runs only when both strings are non-empty. A first entry containing segera_tukarkan is
     * replaced. Otherwise [A] becomes [A, expiry] and [A, B] becomes [A, expiry], with B replaced.
     */
    fun updateExpirePoints(nearExpirePoint: String?, expireAt: String?) {

        if (!nearExpirePoint.isNullOrEmpty() && !expireAt.isNullOrEmpty()) {
            val stringExpire = Utils.generateDynamicStr(context, nearExpirePoint, expireAt)
            val textExpire = SpannableStringBuilder(stringExpire)

            if(alertMessages.isNotEmpty()){
                if (alertMessages[0].contains(resources.getString(R.string.segera_tukarkan))){
                    alertMessages.set(0, textExpire)
                }else{
                    if(alertMessages.size>1){
                        alertMessages[1] = textExpire
                    }else{
                        alertMessages.add(textExpire)
                    }

                }
            }else{
                alertMessages.add(textExpire)
            }

            viewPagerAdapter = ViewPagerAdapter()
            binding.viewpagerAlerts.adapter = viewPagerAdapter
            binding.viewpagerPagerIndicator.setViewPager(binding.viewpagerAlerts)
            visibleViewPager()
        }

    }

        /**
         * Reveals the divider and the pager; the dot indicator appears only when there are at
         * least two alerts to swipe between.
         */
        fun visibleViewPager() {
            binding.viewLineHorizontal.visibility = View.VISIBLE
            binding.viewpagerAlerts.visibility = View.VISIBLE
            binding.viewpagerPagerIndicator.visibility = if(alertMessages.size>1) View.VISIBLE else View.GONE
        }
    /**
     * Each page is a freshly inflated text layout filled from alertMessages at that position.
     */
    inner class ViewPagerAdapter (): PagerAdapter() {
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            val view = `object` as View
            (container as ViewPager).removeView(view)


        }

        override fun getCount(): Int {
            return alertMessages.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val view: View? = layOutInflater?.inflate(R.layout.layout_beauty_profile_text, container, false)

            val alertText = view?.findViewById<TextView>(R.id.text_alert_message)
            // The SPANNABLE buffer keeps the bold and image spans, and LinkMovementMethod is
            // needed for the ClickableSpan on the info icon to receive taps.
            alertText?.setText(alertMessages[position], TextView.BufferType.SPANNABLE)
            alertText?.movementMethod =
                LinkMovementMethod.getInstance()

            container.addView(view)
            return view!!
        }


    }


}
