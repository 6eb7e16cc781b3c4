/*
 * Renders one loyalty-tier page header: the user's points, expiry date, progress toward the next
 * clique, an earning hint, the clique's benefits and per-rule follow counts. setData is the entry
 * point. It first runs isOpen, which sets currentUserStage and fullProgress from the user's
 * current stage name. It then fills the views for the page's stage (fragmentType), finding cliques
 * by name through getNameFromType. The helpers setProgress, setEarningDetails and
 * setCliqueAndProgressCircle read pageStage, fullProgress, currentUserStage and
 * isDiamondCliqueEnabled, so these fields must be set before those helpers run.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.adapter.CliqueBenefitsAdapter
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.RewardPoints.Progress
import com.belvarel.soco.model.rewardsclique.RewardsAndUserPojo
import com.belvarel.soco.model.rewardsclique.RewardsClique
import com.belvarel.soco.ui.get_member.activity.GetMemberHomeActivity
import com.belvarel.soco.ui.pointsandrewards.activity.HowToEarnActivity
import com.belvarel.soco.ui.pointsandrewards.activity.MembershipLevelActivity
import com.belvarel.soco.ui.pointsandrewards.activity.PointsAndRewards
import com.belvarel.soco.ui.pointsandrewards.adapter.FollowCountAdapter

import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import android.view.LayoutInflater
import com.belvarel.soco.databinding.PointsAndRewardsHeaderBinding

/**
 * Every constructor calls init, so the binding exists before setData can touch any view.
 */
class PointsAndRewardsHeader : FrameLayout {

    private lateinit var binding: PointsAndRewardsHeaderBinding
    /**
     * Stage number of this page in the 1 to 6 scheme below, copied from fragmentType in setData;
     * while it is still -1, setProgress uses the Soco Member drawable.
     */
    private var pageStage = -1

    private lateinit var ctx: Context

    /**
     * True when this page's stage is below the user's current stage and the user is not Diamond,
     * so the page is drawn as a completed level.
     */
    private var fullProgress = false

    private var benefits = ArrayList<String>()

    /**
     * Set from the Diamond clique's status; while false, Royal (stage 5) is treated as the top
     * level by every branch that checks it.
     */
    private var isDiamondCliqueEnabled: Boolean? = false

    /**
     * User's current stage position from getStagePosition; -1 when the stage name is unknown.
     */
    private var currentUserStage: Int = -1

    private lateinit var cliqueBenefitsAdapter: CliqueBenefitsAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Inflates the layout and attaches it to this FrameLayout; every binding access in this
        // class depends on this step.
        binding = PointsAndRewardsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Does nothing on null data; each call re-binds the click listeners, replacing the ones set by
     * earlier calls.
     */
    internal fun setData(data: RewardsAndUserPojo?) {
        if (data == null) return

        binding.howToEarn.setOnClickListener {
            val intent = Intent(ctx, HowToEarnActivity::class.java)
            ctx.startActivity(intent)
        }
        binding.redeem.setOnClickListener {
            // The scroll view is posted on the EventBus only when the hosting context is the
            // PointsAndRewards activity; in any other context the tap does nothing.
            if (ctx is PointsAndRewards) EventBus.getDefault().post((ctx as PointsAndRewards).getScrollView())
        }
        binding.infoLogo.setOnClickListener {
            val intent = Intent(ctx, MembershipLevelActivity::class.java)
            // Hands the full clique list to the level screen; data.rewardsClique must be non-null
            // when the logo is tapped.
            intent.putParcelableArrayListExtra("DATA_POJO", ArrayList(data.rewardsClique!!))
            ctx.startActivity(intent)
        }
        findViewById<View>(R.id.constraint_banner_refer).setOnClickListener {
            GetMemberHomeActivity.start(ctx)
        }

        if (isOpen(data)) {

            binding.lockScreen.visibility = View.GONE

            // pageStage must be assigned here, before the clique lookups and the drawing helpers
            // that read it.
            pageStage = data.fragmentType!!

            val currentRewardsClique = getCliqueData(data.rewardsClique!!, pageStage)
            val nextRewardsClique = getCliqueData(data.rewardsClique!!, pageStage + 1)
            // getNameFromType(6) falls through to "Diamond Clique"; if that clique is missing, the
            // Diamond flag becomes false.
            val diamondRewardsClique = getCliqueData(data.rewardsClique!!, 6)
            isDiamondCliqueEnabled = diamondRewardsClique?.status ?: false

            val userPojo = data.userPojoFull

            val points = userPojo!!.points

            // Count and expiry are each written only when present; otherwise the views keep their
            // previous text.
            if (points?.count != null) {
                setPoints(points.count.toString())
            }
            if (points?.expiringAt != null) {
                setExpiry(points.expiringAt!!)
            }

            // These defaults are used when the next or current level is missing, giving a hint
            // with 0 points, 0 spending and an empty stage name.
            var stage = ""
            var rewardsPoints = 0
            var remainingSpending: Long = 0
            val next = userPojo.level?.next

            if (next != null && userPojo.level?.current != null) {
                // Clamped at zero; for example, pointsNeeded 500 and totalPointsEarned 620 give
                // -120, which becomes 0.
                rewardsPoints = userPojo.level?.next!!.pointsNeeded - userPojo.level?.current!!.totalPointsEarned
                if (rewardsPoints < 0)
                    rewardsPoints = 0

                // The difference is computed before widening to Long, then clamped at zero like
                // the points.
                remainingSpending = (userPojo.level?.next!!.shoppingNeeded - userPojo.level?.current!!.totalShopping).toLong()
                if (remainingSpending < 0)
                    remainingSpending = 0

                if (next.stage != null)
                    stage = next.stage!!

                // A Royal page without a Diamond clique has no next level, so the fraction text is
                // hidden.
                if (isDiamondCliqueEnabled == false && pageStage == 5) {
                    binding.progressText.visibility = View.INVISIBLE
                }
                else {
                    if (fullProgress) {
                        // A completed page shows the next clique's user-points threshold as both
                        // parts, for example "300/300", or "0/0" when no such rule exists.
                        val nextRequiredPoints = getNextCliqueRequiredPoints(nextRewardsClique)
                        setProgressText(nextRequiredPoints, nextRequiredPoints)
                    }
                    else {
                        // The raw values are not clamped here, so earning 620 of 500 shows
                        // "620/500".
                        setProgressText(userPojo.level?.current?.totalPointsEarned,
                            userPojo.level?.next?.pointsNeeded)
                    }
                }

                if (isDiamondCliqueEnabled == false && pageStage == 5) {
                    setProgress(100, 100)
                }
                else {
                    // The bar is drawn only when this page's clique was found with a name, and it
                    // is full on completed pages.
                    if (fullProgress && currentRewardsClique != null && currentRewardsClique.name != null) {
                        setProgress(100, 100)
                    }
                    else if (currentRewardsClique?.name != null)
                        // Both values must be non-null here; ProgressBar clamps a progress larger
                        // than max, so 620 of 500 shows as full.
                        setProgress(userPojo.level?.current?.totalPointsEarned!!,
                            userPojo.level?.next?.pointsNeeded!!)
                }
            }

            // Runs even when the next or current level is missing, using the defaults above.
            setEarningDetails(
                rewardsPoints.toString(),
                remainingSpending.toString(),
                stage
            )

            if (currentRewardsClique != null) {
                if (!currentRewardsClique.benefits.isNullOrEmpty()) {
                    binding.line1.visibility = View.VISIBLE
                    binding.benefitsText.visibility = View.VISIBLE
                    // The list and adapter are rebuilt on every call, so benefits from an earlier
                    // setData are not kept.
                    benefits = ArrayList()
                    for (i in currentRewardsClique.benefits!!) {
                        benefits.add(i.description!!)
                    }
                    cliqueBenefitsAdapter = CliqueBenefitsAdapter()
                    binding.cliqueBenefits.adapter = cliqueBenefitsAdapter
                    // Adding the margin decoration only once keeps the spacing from stacking when
                    // setData runs repeatedly.
                    if (binding.cliqueBenefits.itemDecorationCount == 0) {
                        binding.cliqueBenefits.addItemDecoration(
                            RecyclerViewMargin(ctx.resources.getDimensionPixelSize(R.dimen.size_12dp))
                        )
                    }
                    cliqueBenefitsAdapter.addAll(benefits)
                } else {
                    binding.line1.visibility = View.GONE
                    binding.benefitsText.visibility = View.GONE
                }

                if (currentRewardsClique.name != null) {
                    setCliqueAndProgressCircle()
                }
            }

            // A Royal page without a Diamond clique hides the follow counts and ends setData
            // early.
            if (isDiamondCliqueEnabled == false && pageStage == 5) {
                binding.followCountRecycler.visibility = View.GONE
                return
            }
            // Completed pages list the next clique's rules; other pages use the user's progress
            // list only when it is non-empty, otherwise the adapter is left as it was.
            if (fullProgress) {
                setFollowTextForFullProgress(nextRewardsClique)
            } else if (!fullProgress && data.userRewards != null && data.userRewards!!.data != null && data.userRewards!!.data!!.progress != null && data.userRewards!!.data!!.progress!!.size > 0)
                setFollowText(data.userRewards!!.data!!.progress!!)
        } else {
            // The page is above the user's stage, or the stage is unknown: only the lock overlay
            // is shown and nothing else is updated.
            binding.lockScreen.visibility = View.VISIBLE
        }
    }

    /**
     * Sets currentUserStage and fullProgress as side effects. For example, a Glam user (4) viewing
     * page 3 gets fullProgress true and an open page, while page 5 is locked. A Diamond user (6)
     * opens pages 1 to 6 and never gets fullProgress. A null stage returns false and leaves both
     * fields unchanged.
     */
    private fun isOpen(data: RewardsAndUserPojo): Boolean {
        if (data.userPojoFull!!.level?.current?.stage != null) {
            // Lowercasing with Locale.ROOT keeps the name match independent of the device locale.
            val levelCurrentStage = data.userPojoFull?.level?.current?.stage?.lowercase(Locale.ROOT)!!
            currentUserStage = getStagePosition(levelCurrentStage)

            fullProgress = if (currentUserStage != 6)
                data.fragmentType!! < currentUserStage
            else
                false
            return data.fragmentType!! <= currentUserStage
        }
        return false
    }

    // Clique stages: 1 Soco Member, 2 First, 3 Fab, 4 Glam, 5 Royal, 6 Diamond, -1 unknown
    private fun getStagePosition(stage: String): Int {
        return when (stage) {
            "soco member" -> 1
            "first clique" -> 2
            "fab clique" -> 3
            "glam clique" -> 4
            "royal clique" -> 5
            "diamond clique" -> 6
            else -> -1
        }
    }

    /**
     * Matches names case-insensitively and returns the first match, or null when no clique
     * matches.
     */
    private fun getCliqueData(cliques: List<RewardsClique>, fragmentType: Int): RewardsClique? {
        cliques.forEach {
            if (it.name.equals(getNameFromType(fragmentType), true))
                return it
        }
        return null
    }

    /**
     * Returns the first user_points rule's non-null gt_count; a null clique, null rules or no
     * matching rule give 0.
     */
    private fun getNextCliqueRequiredPoints(nextRewardsClique: RewardsClique?): Int {
        nextRewardsClique?.rules?.forEach { rule ->
            if (rule.name_slug.equals(ctx.resources.getString(R.string.user_points), true)) {
                rule.gt_count?.let { count ->
                    return count
                }
            }
        }
        return 0
    }

    /**
     * The drawable is swapped first, and max is set before progress so the new progress is not
     * clamped against the old max.
     */
    private fun setProgress(progress: Int, total: Int) {
        binding.progressView.progressDrawable = ContextCompat.getDrawable(
            ctx,
            when (pageStage) {
                2 -> {
                    R.drawable.progress_first_clique
                }
                3 -> {
                    R.drawable.progress_fab_clique
                }
                4 -> {
                    R.drawable.progress_glam_clique
                }
                5 -> {
                    R.drawable.progress_royal_clique
                }
                6 -> {
                    R.drawable.progress_diamond_clique
                }
                else -> {
                    R.drawable.progress_soco_member
                }
            })
        binding.progressView.max = total
        binding.progressView.progress = progress
    }

    /**
     * Any value outside 1 to 5, including 6 and -1, maps to "Diamond Clique".
     */
    private fun getNameFromType(fragmentType: Int): String {
        return when (fragmentType) {
            1 -> {
                "Soco Member"
            }
            2 -> {
                "First Clique"
            }
            3 -> {
                "Fab Clique"
            }
            4 -> {
                "Glam Clique"
            }
            5 -> {
                "Royal Clique"
            }
            else -> {
                "Diamond Clique"
            }
        }
    }

    private fun setCliqueAndProgressCircle() {
        // A value of -1 marks a resource that the chosen stage does not set.
        var drawableClique = -1
        var drawableCliqueImage = -1
        var drawableProgressCircle = -1

        when (pageStage) {
            2 -> {
                drawableClique = R.drawable.ic_first_clique_logo
                binding.progressCircle.visibility = View.VISIBLE
                drawableCliqueImage = R.drawable.ic_first_clique_image
                // Each stage's circle shows the next clique's circle, so First shows Fab's.
                drawableProgressCircle = R.drawable.ic_fab_clique_circle
            }
            3 -> {
                drawableClique = R.drawable.ic_fab_clique_logo
                binding.progressCircle.visibility = View.VISIBLE
                drawableCliqueImage = R.drawable.ic_fab_clique_image
                drawableProgressCircle = R.drawable.ic_glam_clique_circle
            }
            4 -> {
                drawableClique = R.drawable.ic_glam_clique_logo
                binding.progressCircle.visibility = View.VISIBLE
                drawableCliqueImage = R.drawable.ic_glam_clique_image
                drawableProgressCircle = R.drawable.ic_royal_clique_circle
            }
            5 -> {
                drawableClique = R.drawable.ic_royal_clique_logo
                binding.progressCircle.visibility = View.VISIBLE
                drawableCliqueImage = R.drawable.ic_royal_clique_image
                drawableProgressCircle = R.drawable.ic_diamond_clique_circle
            }
            6 -> {
                drawableClique = R.drawable.ic_diamond_clique_logo
                drawableCliqueImage = R.drawable.ic_diamond_clique_image
                // Diamond has no next level, so its circle is hidden and no circle drawable is
                // chosen.
                binding.progressCircle.visibility = View.GONE
            }
            1 -> {
                drawableClique = R.drawable.ic_soco_member_logo
                binding.progressCircle.visibility = View.VISIBLE
                // Soco Member sets no clique image, so the image view is hidden below.
                drawableProgressCircle = R.drawable.ic_first_clique_circle
            }
        }
        binding.clique.setImageResource(drawableClique)
        // Without a Diamond clique, Royal is the top level and keeps its circle
        if (!(isDiamondCliqueEnabled == false && pageStage == 5) && drawableProgressCircle != -1) {
            binding.progressCircle.setImageResource(drawableProgressCircle)
        }
        if (drawableCliqueImage != -1) {
            binding.cliqueImage.visibility = View.VISIBLE
            binding.cliqueImage.setImageResource(drawableCliqueImage)
        } else {
            binding.cliqueImage.visibility = View.GONE
        }
    }

    private fun setPoints(point: String) {
        binding.points.text = point
    }

    private fun setExpiry(expiry: String) {
        // Offset 15 is the length of "Berlaku sampai ", so only the date is bold.
        val s = "Berlaku sampai " + Utils.getIndoDateFromTimeStamp(expiry)
        val typeFaceBold = Utils.getFont(ctx, R.font.lato_bold_xml)
        val spannable = SpannableString(s)
        typeFaceBold?.let {
            spannable.setSpan(
                CustomTypefaceSpan("", it), 15, s.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.expiringText.text = spannable
    }

    private fun setEarningDetails(pointsToBeEarned: String, amountToBeSpend: String, stage: String) {
        // Royal without a Diamond clique, and a Diamond user on the Diamond page, both get the
        // top-level message.
        if (isDiamondCliqueEnabled == false && pageStage == 5) {
            binding.earningDetails.visibility = View.VISIBLE
            binding.earningDetails.text = "Selamat kamu telah mencapai level tertinggi!"
        }
        else {
            if (currentUserStage == 6 && pageStage == 6) {
                binding.earningDetails.visibility = View.VISIBLE
                binding.earningDetails.text = "Selamat kamu telah mencapai level tertinggi!"
            }
            else if (fullProgress)
                // Completed pages hide the hint entirely.
                binding.earningDetails.visibility = View.GONE
            else {
                binding.earningDetails.visibility = View.VISIBLE
                val toSpend: String = Utils.showPrice(amountToBeSpend)
                val s =
                    "Kumpulkan $pointsToBeEarned " + "  lagi dan berbelanja minimum " + toSpend + " untuk naik ke " + stage
                val typeFaceBold = Utils.getFont(ctx, R.font.lato_bold_xml)
                val imageSpan = ImageSpan(ctx, R.drawable.ic_sp_small, DynamicDrawableSpan.ALIGN_BASELINE)
                val spannable = SpannableString(s)
                typeFaceBold?.let {
                    spannable.setSpan(
                        CustomTypefaceSpan("", it), 10,
                        10 + pointsToBeEarned.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannable.setSpan(
                        CustomTypefaceSpan("", it), 41 + pointsToBeEarned.length,
                        41 + toSpend.length + pointsToBeEarned.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    spannable.setSpan(
                        CustomTypefaceSpan("", it), 56 + pointsToBeEarned.length + toSpend.length,
                        s.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                // The icon replaces the middle of the three spaces after the number, so the text
                // reads as number, icon, "lagi".
                spannable.setSpan(
                    imageSpan, 11 + pointsToBeEarned.length,
                    12 + pointsToBeEarned.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                binding.earningDetails.text = spannable
            }
        }
    }

    private fun setProgressText(progressValue: Int?, totalValue: Int?) {
        // A null value prints as "null", for example "null/500".
        val progress = "$progressValue/$totalValue"
        binding.progressText.text = progress
    }

    private fun setFollowText(progressList: List<Progress>) {
        val keyValueProductItemList = ArrayList<KeyValue>()
        for (value in progressList) {
            val name = if (value.name != null) value.name else ""
            val score = "" + value.current + " / " + value.goal
            // A null name becomes empty; the met flag is current >= goal, so 3 of 5 gives "3 / 5"
            // and false.
            keyValueProductItemList.add(KeyValue(name!!, score, value.current >= value.goal))
        }
        binding.followCountRecycler.adapter = FollowCountAdapter(ArrayList(keyValueProductItemList))
    }

    private fun setFollowTextForFullProgress(nextRewardsClique: RewardsClique?) {
        nextRewardsClique?.rules?.let {
            val keyValueProductItemList = ArrayList<KeyValue>()
            for (value in it) {
                // The points and shopping rules are skipped; each remaining rule is shown as met
                // with its threshold on both sides, for example "2 / 2".
                if (value.name_slug.equals(ctx.resources.getString(R.string.user_points), true)) continue
                if (value.name_slug.equals(ctx.resources.getString(R.string.shopping_amount), true)) continue
                val name = if (value.name != null) value.name else ""
                val score = "" + value.gt_count + " / " + value.gt_count
                keyValueProductItemList.add(KeyValue(name!!, score, true))
            }
            // When the next clique or its rules are null, the adapter is left unchanged.
            binding.followCountRecycler.adapter = FollowCountAdapter(ArrayList(keyValueProductItemList))
        }
    }
}
