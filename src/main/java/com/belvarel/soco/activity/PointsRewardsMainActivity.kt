/*
 * Shows the signed-in user's points-and-rewards page: the level header with progress bars, a hint
 * on what is still needed to rise or keep the level, recent point history, points close to expiry,
 * level benefits, vouchers and a regional banner. onCreate starts the loads, and getUserProfile is
 * also rerun by two EventBus events. The user-data observer drives the rest: setData fills the
 * header and progress, checkEvaluationDatePass may fetch the level evaluation, and formMessage
 * then overwrites the hint. A first-run coach-mark chain walks through four views; isStopSCroll,
 * isCoachMarkGoing and isCoachBenefit coordinate it with the scroll listener.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.adapter.PointHistoryAdapterNew
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.DialogUtils
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.NewsFeedFlotingModel
import com.belvarel.soco.model.RewardPoints.Rule
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.eventbus.RecentlyReviwed
import com.belvarel.soco.model.pointhistory.PointHistory
import com.belvarel.soco.model.userpojonew.Current
import com.belvarel.soco.model.userpojonew.Next
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import com.belvarel.soco.ui.benefit.fragments.BenefitDetailBottomSheet
import com.belvarel.soco.ui.benefit.fragments.VoucherDetailBottomSheet
import com.belvarel.soco.ui.benefit.listeners.OnBenefitClickListener
import com.belvarel.soco.ui.benefit.listeners.OnLevelDialogCancelListener
import com.belvarel.soco.ui.benefit.model.RewardDataModel
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CustomScrollingViewBehavior
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.SocoUserViewModel

import java.util.Calendar
import java.util.Date

import com.belvarel.soco.databinding.ActivityPointRewardsBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Main Point and rewards page which houses the use profile and its data with
 * progress bars along with current vouchers screen
 */
class PointsRewardsMainActivity : AppCompatActivity(), OnLevelDialogCancelListener,
    OnBenefitClickListener {
    /**
     * Inflated in onCreate before initViews runs; every view access in this class goes through it,
     * so no method may run before onCreate sets it.
     */
    private lateinit var binding: ActivityPointRewardsBinding

    /**
     * Starts true and is set false by setBeautyStatus or formMessage once the user's milestone
     * list contains "completed_beauty_profile". Nothing in this class sets it back to true. It
     * chooses the hint text and decides whether the beauty-profile card opens
     * CompleteProfileActivity.
     */
    private var isIncompletBeautyProfile = true

    /**
     * Formatted re-evaluation date. formMessage puts it in place of "ED" and dereferences it with
     * !!, which works because checkEvaluationDatePass assigns it before it calls
     * getPointsEvaluation.
     */
    private var evaluationDate: String? = null

    /**
     * These three strings are only read when "see all" is tapped and are passed to
     * SocoPointsTabActivity as extras, so they hold the last loaded values at tap time.
     */
    private var totalPoints = "0"
    private var nearExpirePoints = "0"
    private var pointsExpireAt: String = ""
    private lateinit var pointHistoryAdapter: PointHistoryAdapterNew
    private var currentLevelName: String? = null
    private var nextLevelName: String? = null
    /**
     * Percent of the next level's spending target already reached, computed in setBeautyStatus.
     * The switchTo* methods copy it into the level progress bars, so setLevel must run after
     * setBeautyStatus, as it does in setData.
     */
    private var currentProgressAmount: Int = 0
    /**
     * Taken from the user data. It decides whether the trusted-review card opens
     * ShareYourExpActivity or sends the user back to shopping.
     */
    private var isAlreadyOrder = false
    private lateinit var viewModel: SocoUserViewModel
    /**
     * True only while the benefits coach mark is showing. While it is true, switchVisibility
     * leaves the top and icon shadows alone.
     */
    private var isCoachBenefit = false
    /**
     * Returned by the scroll container's touch listener. True consumes every touch so the user
     * cannot scroll while the first coach mark is up.
     */
    private var isStopSCroll = false
    /**
     * Set when the coach-mark chain starts and cleared by clearAllCoachMark. switchVisibility
     * swaps shadow overlays only while it is true.
     */
    private var isCoachMarkGoing = false
    /**
     * Latest user data. It is set in the getUserData observer before setData runs, because
     * updateToolbarBeautyPoints, formMessage and setBenefitData read this field rather than a
     * parameter.
     */
    private var userPojoGlobal: UserPojoNew? = null
    /**
     * Cached reward list so the user-data observer can feed it to setBenefitData again once
     * userPojoGlobal is known.
     */
    private var rewardList: List<RewardDataModel> = ArrayList()
    /**
     * Current and next level objects, refreshed from userPojoGlobal in setBenefitData. Bottom
     * sheets read current's stage when they open.
     */
    private var current: Current? = null
    private var next: Next? = null
    /**
     * Set by checkLevel from the level name. Nothing here resets them, so they only go from false
     * to true during the activity's life.
     */
    private var isDivaStar = false
    private var isSocoStar = false
    /**
     * Parses the re-evaluation timestamp and formats evaluationDate for display, using a different
     * Utils formatter when the country is VN. It calls getPointsEvaluation only when today falls
     * within the month before that date, ends included. An unparsable value leaves everything
     * unchanged.
     */
    private fun checkEvaluationDatePass(reEvaluateDate: String?) {
        val dateObject = Utils.getDateObjectFromTimeStamp(reEvaluateDate)
        dateObject?.let {
            val c = Calendar.getInstance()
            c.time = it
            // Calendar.add clamps the day of the month, so a re-evaluation on 31 March gives a
            // window starting on the last day of February.
            c.add(Calendar.MONTH, -1)

            val dateBefore = c.time
            val simpleDate = Date()
            // For example, a re-evaluation on 15 May gives a window from 15 April to 15 May, so
            // today 1 May is inside and the evaluation is fetched.
            val isBetween = (simpleDate <= it) && (simpleDate >= dateBefore)
            evaluationDate = if (BaseApplication.getPrefHelper().isCountryVN()) {
                Utils.getDateWithFormat(reEvaluateDate)
            } else {
                Utils.getSimpleDateWithMonth(it.toGMTString())
            }
            if (isBetween) {
                getPointsEvaluation()
            }
        }
    }

    /**
     * Returns false only when the status is ERROR and a message exists, after showing that message
     * as a toast. Any other status, including null or an ERROR without a message, returns true so
     * the caller goes on.
     */
    private fun checkForError(status: ResponseStatus?, errorMessage: String?): Boolean {
        when (status) {
            ResponseStatus.ERROR -> {
                errorMessage?.let {
                    Utils.showToast(this, it)
                    return false
                }
            }
            else -> {
            }
        }
        return true
    }

    /**
     * Compares the level name with the companion constants and sets at most one flag. Other names
     * leave both flags as they were.
     */
    private fun checkLevel(level: String?) {
        if (level == SOCOSTAR) {
            isSocoStar = true
        } else if (level == DIVASTAR) {
            isDivaStar = true
        }
    }

    /**
     * Works out what is still missing for the target level from its rule list. Entry 0's gtPoint
     * is the spending threshold and entry 2's gtPoint is the verified-review threshold. Both
     * results are passed on to formMessage.
     */
    private fun checkReview(createData: ArrayList<Rule>?, current: Current?) {
        var remainingPoint = 0L
        var verifiedReview = 0L
        if (!createData.isNullOrEmpty() && current != null) {
            remainingPoint = createData[0].gtPoint
            // For example, a threshold of 500000 with 200000 spent leaves 300000; spending of
            // 600000 gives 0. When spending is zero or negative and not below the threshold, the
            // threshold itself is kept, so 0 and 0 give 0.
            remainingPoint =
                if (current.totalShopping < remainingPoint) remainingPoint - current.totalShopping
                else if (current.totalShopping > 0 && current.totalShopping >= remainingPoint) 0
                else remainingPoint

            // Lists with two or fewer rules have no review entry, so no reviews are needed. With a
            // threshold of 3 and 1 verified review, 2 are still needed.
            verifiedReview = if (createData.size > 2) {
                val reviewObj = createData[2]
                val reviewPoint = reviewObj.gtPoint

                if (current.totalVerifiedReviews < reviewPoint) reviewPoint - current.totalVerifiedReviews
                else if (current.totalVerifiedReviews > 0 && current.totalVerifiedReviews >= reviewPoint) 0
                else reviewPoint
            } else 0
        }
        // An empty rule list or a missing current level sends zeros for both counts, and spending
        // falls back to 0 when current is null.
        formMessage(remainingPoint, verifiedReview, current?.totalShopping ?: 0)
    }

    /**
     * Shows the "about" popup next to the question-mark icon while the stored counter is below 2,
     * and saves the counter plus one under "check_count_point_about_popup". The close button hides
     * the popup and undoes the icon's padding and ripple background.
     */
    private fun checkToolbarAboutPopupCoachmark() {
        val executeCount = BaseApplication.getPrefHelper().getCoachMarkPointsAndRewardsToolbarAbout()
        if (executeCount < 2) {
            val checkCount = executeCount + 1
            BaseApplication.getPrefHelper().saveToPreference(
                "check_count_point_about_popup",
                checkCount
            )
            binding.relativePopup.visibility = View.VISIBLE
            binding.ivAboutPnr.setPadding(10, 10, 10, 10)
            binding.ivAboutPnr.background =
                ContextCompat.getDrawable(this, R.drawable.ic_question_mark_ripple)
            binding.linearClose.setOnClickListener {
                binding.relativePopup.visibility = View.GONE
                binding.ivAboutPnr.setPadding(0, 0, 0, 0)
                binding.ivAboutPnr.background = null
            }
        }
    }

    /**
     * Common end of every coach-mark path, whether skipped or completed. It resets the scroll and
     * coach flags, hides the shared shadow overlays, and then moves on to the about-popup check.
     */
    private fun clearAllCoachMark() {
        isCoachMarkGoing = false
        isStopSCroll = false
        binding.viewShadow.visibility = View.GONE
        binding.viewShadowTop.visibility = View.GONE
        binding.viewShadowIcon.visibility = View.GONE
        binding.includePointHistory.root.findViewById<View>(R.id.view_shadow_point).visibility =
            View.GONE
        checkToolbarAboutPopupCoachmark()
    }

    /**
     * Shows the action cards for the flags given. For SOCO Star both cards become visible;
     * otherwise the profile card is hidden and the review card's visibility is not changed. A true
     * flag shows the arrow, sets the "done" mark image and enables the card. A false flag greys
     * the card text and disables the card.
     */
    private fun disableCards(isREview: Boolean, isProfile: Boolean) {
        if (isSocoStar) {
            binding.cardTrustedReview.visibility = View.VISIBLE
            binding.cardBeautyProfile.visibility = View.VISIBLE
        } else {
            binding.cardBeautyProfile.visibility = View.GONE
        }
        binding.imgArrowProfile.visibility = if (isProfile) View.VISIBLE else View.GONE

        binding.imgArrowReview.visibility = if (isREview) View.VISIBLE else View.GONE

        if (isProfile) binding.imageBeautyMark.setImageResource(R.drawable.ic_beauty_profile_complete_mark) else binding.textBeautyCard.setTextColor(
            ContextCompat.getColor(this, R.color.color_disable_dark)
        )
        if (isREview) binding.imageReviewMark.setImageResource(R.drawable.ic_upload_trusted_review_mark) else binding.textTrustedReviewCard.setTextColor(
            ContextCompat.getColor(this, R.color.color_disable_dark)
        )
        binding.cardTrustedReview.isEnabled = isREview
        binding.cardBeautyProfile.isEnabled = isProfile
    }

    /**
     * Runs for the near-expiry points request. On success it adds up the points of every entry,
     * skipping null ones, and shows the expiration card with that total and the first entry's
     * expiry date. An empty list or any other status leaves the card as it is.
     */
    private fun expirePointsResult(response: Resource<List<PointHistory>>?) {
        when (response?.status) {
            ResponseStatus.SUCCESS -> {
                response?.data?.let { pointList ->
                    var expirePoints = 0
                    // For example, entries of 50, null and 30 give "80".
                    pointList.forEach {
                        if (it.points != null) expirePoints += it.points.toInt()
                    }
                    if (pointList.isNotEmpty()) {
                        nearExpirePoints = expirePoints.toString()
                        pointsExpireAt = pointList[0].expiresAt.toString()
                        if (nearExpirePoints.isNotEmpty() && pointsExpireAt.isNotEmpty()) {
                            findViewById<CardView>(R.id.frame_message_expiration).setVisibility(View.VISIBLE)
                            showExpirationMessage(nearExpirePoints, pointsExpireAt)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Builds the hint shown under the level from what is still needed: remaining spend, reviews
     * still needed, and total spending so far. The text pieces are Indonesian string resources
     * chained with bold spans. It replaces the text that setBeautyStatus wrote earlier.
     */
    private fun formMessage(remaining: Long, need: Long, save: Long) {
        val price = Utils.showPrice(remaining.toString())
        // Here true means reviews are still needed. setBeautyStatus uses a variable with the same
        // name but a different test.
        val closeToAllReviews = need != 0L
        val milestone = userPojoGlobal?.milestone
        if (!milestone.isNullOrEmpty()) {
            if (milestone.contains("completed_beauty_profile")) isIncompletBeautyProfile = false
        }
        val spannableBuilder: SpannableStringBuilder
        var isNeedNotDefine = false
        // Only a non-zero remaining amount starts the hint with the spend request and a bold
        // price. Otherwise isNeedNotDefine tells the branches below to leave out the leading
        // separator.
        if (remaining != 0L) {
            val str = resources.getString(R.string.belanja)
            spannableBuilder = SpannableStringBuilder(str)
            val strBold = SpannableString(price)
            strBold.setSpan(StyleSpan(Typeface.BOLD), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableBuilder.append(strBold)
        } else {
            isNeedNotDefine = true
            spannableBuilder = SpannableStringBuilder()
        }

        // Above the spending threshold the message points to the next level, otherwise to keeping the current one
        val levelPrefix: String
        val levelName: String?
        if (save > 100000L && !isDivaStar) {
            levelPrefix = resources.getString(R.string.menjadi_append)
            levelName = nextLevelName
        } else {
            levelName = currentLevelName
            levelPrefix = resources.getString(R.string.mempertahankan_level_up)
        }

        // The four branches cover every pairing of profile-incomplete and reviews-needed. Each
        // appends the matching requests, swaps "ED" in R.string.sebelum_date_untuk for
        // evaluationDate, adds the level prefix and name, and sets the cards to match. This branch
        // asks for both the profile and a trusted review.
        if (isIncompletBeautyProfile && closeToAllReviews) {
            spannableBuilder.append(if (isNeedNotDefine) "" else ", ").append(
                resources.getString(
                    R.string.isi_append
                )
            )
                .append(
                    Utils.makeStringBold(
                        resources.getString(
                            R.string.beauty_profile_append
                        )
                    )
                )
                .append(resources.getString(R.string.dan_tulis))
                .append(
                    Utils.makeStringBold(
                        resources.getString(
                            R.string.trusted_review_one
                        )
                    )
                )
                .append(
                    resources.getString(R.string.sebelum_date_untuk).replace(
                        "ED",
                        evaluationDate!!
                    )
                )
                .append(levelPrefix).append(levelName)

            disableCards(true, isProfile = true)
        } else if (closeToAllReviews && !isIncompletBeautyProfile) {
            spannableBuilder.append(if (isNeedNotDefine) resources.getString(R.string.tulis) else resources.getString(R.string.dan_tulis))
                .append(Utils.makeStringBold(resources.getString(R.string.trusted_review_one)))
                .append(
                    resources.getString(R.string.sebelum_date_untuk).replace(
                        "ED",
                        evaluationDate!!
                    )
                )
                .append(levelPrefix).append(levelName)

            disableCards(true, isProfile = false)
        } else if (!closeToAllReviews && isIncompletBeautyProfile) {
            spannableBuilder.append(resources.getString(R.string.isi_append))
                .append(Utils.makeStringBold(resources.getString(R.string.beauty_profile_append)))
                .append(
                    resources.getString(R.string.sebelum_date_untuk).replace(
                        "ED",
                        evaluationDate!!
                    )
                )
                .append(levelPrefix).append(levelName)

            disableCards(false, isProfile = true)
        } else if (!isIncompletBeautyProfile && !closeToAllReviews) {
            val str = if (isNeedNotDefine) resources.getString(R.string.congratulation_diva_star)
            else resources.getString(R.string.sebelum_date_untuk).replace(
                "ED",
                evaluationDate!!
            )
            spannableBuilder.append(str).append(levelPrefix).append(levelName)

            disableCards(false, isProfile = false)
        }
        // Set as SPANNABLE so the bold spans added above are kept in the TextView.
        binding.textDesc1.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * For Indonesia only, requests up to 10 banners for one location, newest first, with a fixed
     * field list. The benefit view's exchange card shows the first image of the first banner and
     * opens BeautyExchangeLandingActivity when tapped.
     */
    private fun getBannerBeautyXchange() {

        if (BaseApplication.getPrefHelper().isCountryID()) {
            val options = HashMap<String, String>()
            options["limit"] = "10"
            options["skip"] = "0"
            options["sort"] = "-created_at"
            options["filter"] = "{\"location\":\"my_soco_functional_banner\"}"
            options["fields"] =
                "images.url,title,location,position,is_active,is_active_for_lulla_apps,is_active_in_lulla,is_active_in_carasun,is_active_in_cosrx,is_active_in_cosrx,start_date,end_date,is_active_in_event_microsite&rand=184"
            val result = viewModel.getEntryBanner(options)
            result.observe(this) { resource ->
                if (resource.data.isNullOrEmpty() || resource.data?.getOrNull(0)?.images.isNullOrEmpty()) {
                    // The card is hidden when no banner arrives or the first banner has no images.
                    binding.pnrBenefitView.findViewById<CardView>(R.id.cardBxchnge)
                        .visibility = View.GONE
                } else {
                    binding.pnrBenefitView.findViewById<CardView>(R.id.cardBxchnge)
                        .visibility = View.VISIBLE
                    binding.pnrBenefitView.findViewById<CardView>(R.id.cardBxchnge)
                        .setOnClickListener {
                            startActivity(
                                Intent(
                                    this,
                                    BeautyExchangeLandingActivity::class.java
                                )
                            )
                        }
                    ImageUtils.setImageByUrl(
                        this,
                        binding.pnrBenefitView.findViewById<AppCompatImageView>(R.id.imageBanner),
                        resource.data!![0].images?.getOrNull(0)?.url
                    )
                }
            }
        }
    }

    /**
     * Shows the loader and opens the benefit detail sheet for the given slug, passing the user's
     * current stage so the sheet knows the user's level.
     */
    private fun getBenefitVoucherDetail(slug: String) {
        showLoading(true)
        viewModel.getBenefitVoucherDetail(slug).observe(this) {
            // The loader is hidden one second after any result, including null, when no sheet
            // opens.
            Handler(Looper.getMainLooper()).postDelayed(
                { showLoading(false) },
                1000
            )
            if (it != null) {
                val bottomSheet = BenefitDetailBottomSheet.newInstance(it)
                bottomSheet.setCurrentLevel(current?.stage)
                bottomSheet.show(
                    supportFragmentManager,
                    "Bottom voucher sheet Dialog Fragment"
                )
            }
        }
    }

    /**
     * Reads only the first level-change record and shows the dialog when Utils.isInLevel accepts
     * it. This activity is the dialog's cancel listener, so cancelling reaches onLevelCancel.
     */
    private fun getLevelChangeDetail() {
        viewModel.getLevelChangeInfo().observe(this) {
            if (!it.isNullOrEmpty()) {
                val temp = it[0]
                if (Utils.isInLevel(temp)) {
                    DialogUtils.showDialog(this, temp, this)
                }
            }
        }
    }
    /**
     * Starts the two point loads in parallel: history from offset "0" for the preview list, and
     * the near-expiry total for the warning card.
     */
    private fun getPointsData() {
        viewModel.getPointHistoryCustom("0").observe(this) {
            handlePointHistoryResult(it)
        }
        viewModel.getNearExpireActivePoints().observe(this) {
            expirePointsResult(it)
        }
    }
    /**
     * Reads the current and next level names for formMessage, then chooses the rules to check
     * against. Diva Star checks its current level's rules, since it is the top level here. SOCO
     * Star skips the check, so its hint stays as setBeautyStatus wrote it. Every other level
     * checks the next level's rules.
     */
    private fun getPointsEvaluation() {
        viewModel.getPointsEValuation().observe(this) {
            val createData = it.data?.data
            nextLevelName = createData?.nextLevel?.name
            currentLevelName = createData?.currentLevel?.name

            when (userPojoGlobal?.userLevelNew) {
                DIVASTAR -> checkReview(
                    createData?.currentLevel?.rules,
                    userPojoGlobal?.level?.current
                )
                SOCOSTAR -> {
                }
                else -> checkReview(
                    createData?.nextLevel?.rules,
                    userPojoGlobal?.level?.current
                )
            }
        }
    }
    /**
     * Reloads the rewards list, the level-change dialog and the user data. It runs from onCreate
     * and again on each refresh event, and shows the loader until user data arrives.
     */
    private fun getUserProfile() {
        showLoading(true)
        // Rewards may arrive before user data. Then setBenefitData finds no userPojoGlobal and
        // shows nothing, so the list is cached for the user-data observer to replay.
        viewModel.getRewardsData().observe(this) {
            if (!it.isNullOrEmpty()) {
                rewardList = it
                setBenefitData(it)
            }
        }
        getLevelChangeDetail()

        // The user data is stored as JSON under "USER_ME_DATA" before any view uses it.
        viewModel.getUserData().observe(this) {
            if (it != null) {
                BaseApplication.getPrefHelper().saveToPreference(
                    "USER_ME_DATA", Gson().toJson(it)
                )
                isAlreadyOrder = it.isAlreadyOrder
                startCoachmark()
                // Must be set before setData, because updateToolbarBeautyPoints reads this field
                // instead of its argument.
                userPojoGlobal = it
                setData(it)
                // Runs after setData so that isDivaStar, isSocoStar and the profile flag are
                // already set when formMessage uses them.
                checkEvaluationDatePass(it.level?.reEvaluateAt)

                // Replays the cached rewards now that current and next can be derived from the
                // user data.
                setBenefitData(rewardList)
                showLoading(false)
            }
        }
    }

    /**
     * Runs only when the network is connected. Each result is handed to a VoucherBannerDataHandler
     * together with this activity, the current level and the next level.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getVoucherBannerData(current: Current?, stageStr: Next?) {
        if (NetworkUtils.isNetworkConnected(this)) {
            viewModel.getVoucherBannerData()
                .observe(this) { vouchers ->
                    VoucherBannerDataHandler(current, this, stageStr).invoke(vouchers)
                }
        }
    }

    /**
     * Shows at most three history entries as a preview. An empty list hides "see all" and shows
     * the empty view. An error with a message shows only the toast.
     */
    private fun handlePointHistoryResult(it: Resource<List<PointHistory>>) {
        if (checkForError(it.status, it.message)) {
            if (it.data!!.isNotEmpty()) {
                val partDataList = ArrayList<PointHistory>()
                // Copies only indexes 0 to 2; the loop keeps going over the rest without adding
                // them.
                for (i in 0 until (it.data!!.size)) {
                    if (partDataList.size < 3) partDataList.add(
                        it.data!![i]
                    )
                }
                setDataAdapter(partDataList)
            } else {
                binding.includePointHistory.textBtnSeeAllPoints.visibility = View.GONE
                binding.includePointHistory.constraintEmptyView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Makes the header follow scrolling and lets the coach marks stop manual scrolling.
     */
    private fun handleViewOnScroll() {
        // Returning true consumes the touch, so the user cannot drag the container while
        // isStopSCroll is set.
        binding.scrollContainer.setOnTouchListener { _: View?, _: MotionEvent? -> isStopSCroll }
        binding.scrollContainer.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY >= binding.imageStarPic.y) {
                if (binding.constraintPointTab.visibility != View.VISIBLE) {
                    binding.linearTop.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                    setStatusColor(R.color.white)
                    switchVisibility(true)
                }
            } else {
                if (binding.constraintPointTab.visibility != View.GONE) {
                    setStatusColorToolbar(userPojoGlobal)
                    binding.linearTop.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    switchVisibility(false)
                }
            }
        }
    }

    /**
     * Posted so the scroll runs after layout, when view.top has its final value.
     */
    private fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        scrollViewParent.post { scrollViewParent.smoothScrollTo(0, view.top) }
    }
    /**
     * Writes the first version of the hint and fills currentProgressAmount. The progress is
     * spending divided by the next level's shoppingNeeded. If shoppingNeeded is 0, float division
     * gives Infinity or NaN, and toInt turns these into Int.MAX_VALUE or 0.
     */
    private fun setBeautyStatus(userPojoNew: UserPojoNew?) {
        userPojoNew?.let {
            val totalShoppingCurrent = it.level?.current?.totalShopping ?: 0L
            val shoppingNeeded: Int = it.level?.next?.shoppingNeeded ?: 0
            // For example, 150000 spent out of 300000 needed gives 50.0, so currentProgressAmount
            // is 50 and isAll stays false.
            val currentProgressBar = totalShoppingCurrent.toFloat() / shoppingNeeded * 100

            currentProgressAmount = currentProgressBar.toInt()
            var isAll = false
            if (currentProgressAmount >= 100) {
                isAll = true
            }
            val milestone = it.milestone
            if (!milestone.isNullOrEmpty()) {
                if (milestone.contains("completed_beauty_profile")) isIncompletBeautyProfile = false
            }
            // A progress of zero or less picks the R.string.yuk_belanja opening instead of
            // R.string.belanja.
            val isNeedNotDefine = currentProgressAmount <= 0
            val remaining = shoppingNeeded - totalShoppingCurrent
            val price = Utils.showPrice(remaining.toString())
            val verification: Int = it.level?.current?.totalVerifiedReviews ?: 0
            // Unlike in formMessage, here this means the user has no verified review yet.
            val closeToAllReviews = verification <= 0
            val save = it.level?.next?.stage

            val spannableBuilder = if (isAll.not()) {
                val str =
                    if (isNeedNotDefine) resources.getString(
                        R.string.yuk_belanja
                    )
                    else resources.getString(R.string.belanja)
                val stringBuilder = SpannableStringBuilder(str)
                val strBold = SpannableString(price)
                strBold.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    price.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                stringBuilder.append(strBold)
            } else {
                SpannableStringBuilder()
            }
            // Branches on profile state and on whether a review exists, appending save, the next
            // stage name. When the target is reached (isAll), the spend sentence is left out, and
            // a different resource is used for the combined request.
            if (isIncompletBeautyProfile && closeToAllReviews) {
                val spannableAll = SpannableStringBuilder()

                val desc = if (isAll)
                    "${resources.getString(R.string.isi_beauty_profile_review_spent_all)}$save"
                else
                    "${resources.getString(R.string.isi_beauty_profile_trusted_review)}$save"
                // The resource must contain BP and then TR. For "A BP B TR C", the text A, bold
                // profile, B, bold review and C are appended; without both markers the index
                // lookups throw.
                val descArr: List<String> = desc.split("BP")
                val trSplit = descArr[1].split("TR")
                spannableAll.append(SpannableString(descArr[0])).append(
                    Utils.makeStringBold(
                        resources.getString(
                            R.string.beauty_profile_append
                        )
                    )
                )
                    .append(SpannableString(trSplit[0]))
                    .append(
                        Utils.makeStringBold(
                            resources.getString(
                                R.string.trusted_review_one
                            )
                        )
                    )
                    .append(SpannableString(trSplit[1]))
                disableCards(true, isProfile = true)
                spannableBuilder.append(spannableAll)
            } else if (closeToAllReviews && !isIncompletBeautyProfile) {
                val str = if (isAll) resources.getString(R.string.tulis)
                else resources.getString(R.string.dan_tulis)
                if (isDivaStar) {
                    spannableBuilder.append(str)
                        .append(
                            Utils.makeStringBold(
                                resources.getString(
                                    R.string.trusted_review_one
                                )
                            )
                        )
                        .append(resources.getString(R.string.untuk_mempertahankan_diva))
                } else {
                    spannableBuilder.append(str)
                        .append(
                            Utils.makeStringBold(
                                resources.getString(
                                    R.string.trusted_review_one
                                )
                            )
                        )
                        .append(resources.getString(R.string.untuk_naikkan_levelmu))
                        .append(save)
                }
                disableCards(true, isProfile = false)
            } else if (closeToAllReviews.not() && isIncompletBeautyProfile) {
                spannableBuilder.append(resources.getString(R.string.isi_append))
                    .append(
                        Utils.makeStringBold(
                            resources.getString(
                                R.string.beauty_profile_append
                            )
                        )
                    )
                    .append(resources.getString(R.string.untuk_naikkan_levelmu_bp))
                    .append(save)
                disableCards(false, isProfile = true)
            } else if (!isIncompletBeautyProfile && closeToAllReviews.not()) {
                // Both cards are disabled here before disableCards runs. For a non-Diva user who
                // reached the target, str is empty.
                binding.cardBeautyProfile.isEnabled = false
                binding.cardTrustedReview.isEnabled = false
                val str = if (isDivaStar) {
                    if (isAll) resources.getString(R.string.congratulation_diva_star)
                    else resources.getString(R.string.untuk_untuk_memper_diva)
                } else {
                    if (isAll.not()) resources.getString(R.string.untuk_naikkan_levelmu_bp) + save
                    else ""
                }
                disableCards(false, isProfile = false)
                spannableBuilder.append(str)
            }
            // An empty hint hides the text view instead of showing a blank line.
            val message = spannableBuilder.toString()
            if (message.isNotEmpty()) {
                binding.textDesc1.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
            } else {
                binding.textDesc1.visibility = View.GONE
            }
        }
    }
    /**
     * Derives current and next from the user data and starts the voucher banner load on each call
     * where user data exists. The benefit view and its coach-mark copy are filled only when
     * rewards, current and next are all present.
     */
    private fun setBenefitData(it: List<RewardDataModel>) {
        userPojoGlobal?.let { userPojo ->
            current = userPojo.level?.current
            next = userPojo.level?.next
            getVoucherBannerData(current, next)
        }
        if (it.isNotEmpty() && next != null && current != null) {
            binding.pnrBenefitView.visibility = View.VISIBLE
            next?.stage?.let { it1 -> binding.pnrBenefitView.setData(it1, it, current!!, this) }

            //PNR Coach mark next Benefit Coach mark
            next?.stage?.let { it1 ->
                binding.beautyStarBenefitsCoachmark.setData(
                    it1, it, current!!
                )
            }
        }
    }

    /**
     * A new adapter is built on each load, so results from earlier loads are not kept.
     */
    private fun setDataAdapter(data: List<PointHistory>) {
        pointHistoryAdapter = PointHistoryAdapterNew()
        binding.includePointHistory.recyclerPoints.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.includePointHistory.recyclerPoints.adapter = pointHistoryAdapter
        pointHistoryAdapter.addAll(data)
    }

    /**
     * Applies the header look for the user's level. Names that match no constant leave the header
     * as it is.
     */
    private fun setLevel(level: String?) {
        when (level) {
            SOCOSTAR -> switchToSOCOStar()
            RISINGSTAR -> switchToRisingStar()
            DIVASTAR -> switchToDivaStar()
            SUPERSTAR -> switchToSuperStar()
            else -> {

            }
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and converts it through ContextCompat.
     */
    private fun setStatusColor(color: Int) {
        window?.statusBarColor = ContextCompat.getColor(this, color)
    }
    /**
     * Utils.getToolbarBg must return a colour resource id, since it goes through setStatusColor.
     */
    private fun setStatusColorToolbar(userPojoNew: UserPojoNew?) {
        setStatusColor(Utils.getToolbarBg(userPojoNew?.userLevelNew))
    }
    /**
     * Shows the same count that initViews later passes to the points tab screen.
     */
    private fun setTotalSocoPoints(userPojoNew: UserPojoNew) {
        totalPoints = userPojoNew.points?.count.toString()
        binding.textSocoPoints.text = totalPoints
    }
    /**
     * Third coach-mark step. isCoachBenefit pauses the shadow swapping in switchVisibility, and
     * the static CustomScrollingViewBehavior.canScroll flag blocks that behaviour's scrolling
     * while the step is shown.
     */
    private fun showBeautyStarBenefitsCoachMark() {
        isCoachBenefit = true
        binding.viewShadowTop.visibility = View.GONE
        binding.includePointHistory.root.findViewById<View>(R.id.view_shadow_point).visibility =
            View.GONE
        // Static and shared by every user of CustomScrollingViewBehavior. Only the "next" button
        // below sets it back to true.
        CustomScrollingViewBehavior.canScroll = false
        binding.beautyStarBenefitsCoachmark.visibility = View.VISIBLE
        binding.viewShadow.visibility = View.GONE
        binding.scrollContainer.post {
            binding.scrollContainer.smoothScrollTo(
                0, binding.viewCenter.bottom
            )
        }
        binding.beautyStarBenefitsCoachmark.findViewById<TextViewBrandon>(R.id.btn_benefits_skip)
            .setOnClickListener {
                clearAllCoachMark()
                binding.beautyStarBenefitsCoachmark.visibility = View.GONE
            }
        binding.beautyStarBenefitsCoachmark.findViewById<TextViewBrandon>(R.id.btn_benefits_next)
            .setOnClickListener {
                binding.beautyStarBenefitsCoachmark.visibility = View.GONE
                CustomScrollingViewBehavior.canScroll = true
                showSocoPointsHistoryCoachMark()
            }
    }
    /**
     * Second coach-mark step: scrolls to the SOCO Star view and raises the beauty-level card above
     * the shadow. Skip ends the chain; next lowers the card and opens the benefits step.
     */
    private fun showCoachMarkBeautyLevels() {
        scrollToView(
            binding.scrollContainer,
            binding.viewSocoStar
        )
        binding.cardBeautyLevels.cardElevation = resources.getDimension(R.dimen.size_15dp)
        binding.relativeCardBeautyLevel.visibility = View.VISIBLE
        binding.viewShadow.visibility = View.VISIBLE
        binding.includePointHistory.root.findViewById<View>(R.id.view_shadow_point).visibility =
            View.VISIBLE
        binding.beautyStarJourneyCL.setPadding(0, 0, 10, 10)
        binding.relativeCardBeautyLevel.findViewById<TextViewBrandon>(R.id.btn_skip).setOnClickListener {
            clearAllCoachMark()
            binding.cardBeautyLevels.cardElevation = resources.getDimension(R.dimen.size_0dp)
            binding.relativeCardBeautyLevel.visibility = View.GONE
            binding.viewShadow.visibility = View.GONE
        }
        binding.relativeCardBeautyLevel.findViewById<TextViewBrandon>(R.id.btn_next)
            .setOnClickListener {
                binding.cardBeautyLevels.cardElevation = resources.getDimension(R.dimen.size_0dp)
                binding.relativeCardBeautyLevel.visibility = View.GONE
                showBeautyStarBenefitsCoachMark()
            }
    }
    /**
     * LinkMovementMethod lets any clickable spans in the message built by Utils.generateDynamicStr
     * respond to taps.
     */
    private fun showExpirationMessage(nearExpirePoint: String, expireAt: String) {
        val message = Utils.generateDynamicStr(this, nearExpirePoint, expireAt)
        binding.textExpirationMessage.setText(message)
        binding.textExpirationMessage?.movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Last coach-mark step: scrolls to the point history and raises its card. Its only button ends
     * the chain through clearAllCoachMark and lowers the card.
     */
    private fun showSocoPointsHistoryCoachMark() {
        isCoachBenefit = false
        binding.viewShadowTop.visibility = View.VISIBLE
        binding.viewShadowIcon.visibility = View.GONE
        binding.viewShadow.visibility = View.VISIBLE
        scrollToView(
            binding.scrollContainer,
            binding.includePointHistory.root
        )
        binding.includePointHistory.root.findViewById<View>(R.id.view_shadow_point).visibility =
            View.VISIBLE
        binding.includePointHistory.root.findViewById<CardView>(R.id.card_soco_points).cardElevation =
            resources.getDimension(R.dimen.size_25dp)
        binding.includePointHistory.root.findViewById<RelativeLayout>(R.id.relative_card_soco_point).visibility =
            View.VISIBLE
        binding.includePointHistory.root.findViewById<RelativeLayout>(R.id.relative_card_soco_point)
            .findViewById<TextViewBrandon>(R.id.btn_next).setOnClickListener {
            clearAllCoachMark()
            binding.includePointHistory.root.findViewById<CardView>(R.id.card_soco_points).cardElevation =
                resources.getDimension(R.dimen.size_0dp)
            binding.includePointHistory.root.findViewById<RelativeLayout>(R.id.relative_card_soco_point).visibility =
                View.GONE
            binding.viewShadow.visibility = View.GONE
        }
    }
    /**
     * First coach-mark step: locks scrolling, raises the points card, shows the reward coach mark
     * and dims the status bar. Skip ends the chain; done moves to the beauty-level step.
     */
    private fun startCoachMarkTop() {
        isStopSCroll = true

        binding.viewShadowIcon.visibility = View.VISIBLE
        binding.socoStarPointsCL.cardElevation = resources.getDimension(R.dimen.size_15dp)
        binding.coachmarkReward.root.visibility = View.VISIBLE
        binding.viewShadow.visibility = View.VISIBLE
        setStatusColor(R.color.transparentMark)
        isCoachMarkGoing = true
        binding.includePointHistory.root.findViewById<View>(R.id.view_shadow_point).visibility =
            View.VISIBLE
        binding.coachmarkReward.root.findViewById<TextViewBrandon>(R.id.button_skip)
            .setOnClickListener {
                clearAllCoachMark()
                binding.socoStarPointsCL.cardElevation = resources.getDimension(R.dimen.size_0dp)
                binding.coachmarkReward.root.visibility = View.GONE
                binding.viewShadow.visibility = View.GONE
            }
        binding.coachmarkReward.root.findViewById<TextViewBrandon>(R.id.button_done)
            .setOnClickListener {
                binding.socoStarPointsCL.cardElevation = resources.getDimension(R.dimen.size_0dp)
                binding.coachmarkReward.root.visibility = View.GONE
                showCoachMarkBeautyLevels()
            }
    }
    /**
     * Called on every user-data arrival. It starts the coach-mark chain until the preference says
     * it is done, saving true under "check_points_and_reward_main" right away. Otherwise it goes
     * straight to the about-popup check.
     */
    private fun startCoachmark() {
        if (BaseApplication.getPrefHelper().isCoachMarkPointsAndRewardsDone().not()) {
            startCoachMarkTop()
            BaseApplication.getPrefHelper().saveToPreference(
                "check_points_and_reward_main", true
            )
        } else {
            checkToolbarAboutPopupCoachmark()
        }
    }
    /**
     * Top level shown here: the three lower progress bars are full and the Diva Star label is
     * highlighted, so currentProgressAmount is not used.
     */
    private fun switchToDivaStar() {
        binding.imageBgBeauty.setImageResource(R.drawable.ic_group_bg_profile_diva_star)
        binding.imageStarPic.setImageResource(R.drawable.ic_diva_star_img)
        binding.imageSocoStr.setImageResource(R.drawable.ic_diva_star_title_big)
        binding.includeImageLevels.imageRisingStarHighlight.setImageResource(R.drawable.ic_rising_star_32)
        binding.includeImageLevels.imageSocoStarHighlight.setImageResource(R.drawable.ic_soco_level_down)
        binding.includeImageLevels.imageSuperStarHighlight.setImageResource(R.drawable.ic_group_super_star_down)
        binding.includeImageLevels.imageDivaStarHighlight.setImageResource(R.drawable.ic_group_diva_star)
        binding.includeImageLevels.progressSocoStar.progress = 100
        binding.includeImageLevels.progressRisingStar.progress = 100
        binding.includeImageLevels.progressSuperStar.progress = 100
        binding.includeImageLevels.textSocoStar.setTextColor(ContextCompat.getColor(this, R.color.grey_opacity))
        binding.includeImageLevels.textDivaStar.setTextColor(ContextCompat.getColor(this, R.color.track_order_txt))
    }

    /**
     * Fills the SOCO Star bar and uses currentProgressAmount for the Rising Star bar.
     */
    private fun switchToRisingStar() {
        binding.imageBgBeauty.setImageResource(R.drawable.ic_bg_profile_rising_star)
        binding.imageStarPic.setImageResource(R.drawable.ic_rising_star_img)
        binding.imageSocoStr.setImageResource(R.drawable.ic_rising_star_title_big)
        binding.includeImageLevels.imageRisingStarHighlight.setImageResource(R.drawable.ic_group_rising_star)
        binding.includeImageLevels.imageSocoStarHighlight.setImageResource(R.drawable.ic_soco_level_down)
        binding.includeImageLevels.progressSocoStar.progress = 100
        binding.includeImageLevels.progressRisingStar.progress = currentProgressAmount
        binding.includeImageLevels.textRisingStar.setTextColor(ContextCompat.getColor(this, R.color.track_order_txt))
        binding.includeImageLevels.textSocoStar.setTextColor(ContextCompat.getColor(this, R.color.grey_opacity))
    }
    /**
     * Only the first progress bar changes; the rest of the header is left as the layout sets it.
     */
    private fun switchToSOCOStar() {
        binding.includeImageLevels.progressSocoStar.progress = currentProgressAmount
    }
    /**
     * Fills the two lower bars and shows the Super Star bar at currentProgressAmount.
     */
    private fun switchToSuperStar() {
        binding.imageBgBeauty.setImageResource(R.drawable.ic_group_bg_super_star)
        binding.imageStarPic.setImageResource(R.drawable.ic_super_star_img)
        binding.imageSocoStr.setImageResource(R.drawable.ic_super_star_title_big)
        binding.includeImageLevels.imageRisingStarHighlight.setImageResource(R.drawable.ic_rising_star_32)
        binding.includeImageLevels.imageSocoStarHighlight.setImageResource(R.drawable.ic_soco_level_down)
        binding.includeImageLevels.imageSuperStarHighlight.setImageResource(R.drawable.ic_group_super_star)
        binding.includeImageLevels.progressSocoStar.progress = 100
        binding.includeImageLevels.progressRisingStar.progress = 100
        binding.includeImageLevels.progressSuperStar.progress = currentProgressAmount
        binding.includeImageLevels.textSocoStar.setTextColor(ContextCompat.getColor(this, R.color.grey_opacity))
        binding.includeImageLevels.textSuperStar.setTextColor(ContextCompat.getColor(this, R.color.track_order_txt))
    }
    /**
     * Shows or hides the tab row. During coach-mark steps other than benefits, it also moves the
     * highlight shadow between the top bar and the icon so it follows what is on screen.
     */
    private fun switchVisibility(isVisible: Boolean) {
        binding.constraintPointTab.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isCoachBenefit.not() && isCoachMarkGoing) {
            binding.viewShadowTop.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.viewShadowIcon.visibility = if (isVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Reads userPojoGlobal, so it shows stale or empty values if called before the user-data
     * observer has set it.
     */
    private fun updateToolbarBeautyPoints() {
        Utils.setUserLevelIcon(userPojoGlobal?.userLevelNew, binding.imageBeautyLevel)
        Utils.setUserLevelText(userPojoGlobal?.userLevelNew, binding.imageTextTitle)
        binding.textSocoPointsToolbar.text = userPojoGlobal?.points?.count.toString()
    }
    /**
     * The header parts stay hidden until the first user data has been applied.
     */
    private fun visibleAllViews() {
        binding.imageStarPic.visibility = View.VISIBLE
        binding.imageSocoStr.visibility = View.VISIBLE
        binding.linearSocoPoints.visibility = View.VISIBLE
        binding.textDesc1.visibility = View.VISIBLE
        binding.includeImageLevels.root.visibility = View.VISIBLE
    }


    /**
     * Wires the clicks and the scroll behaviour, and picks the journey and benefit images for VN
     * or other countries. Runs once from onCreate after binding is set.
     */
    fun initViews() {
        binding.imageBack?.setOnClickListener { finish() }
        handleViewOnScroll()
        if (BaseApplication.getPrefHelper().isCountryVN()) {
            binding.imageBeautyStarJournal.setImageResource(R.drawable.ic_group_beauty_star_journey_vn)
            binding.pnrBenefitView.findViewById<ImageView>(R.id.imageBeautyStarBenefit).setImageResource(R.drawable.ic_beauty_star_benefit_vn)
        } else {
            binding.imageBeautyStarJournal.setImageResource(R.drawable.ic_group_beauty_star_journey)
            binding.pnrBenefitView.findViewById<ImageView>(R.id.imageBeautyStarBenefit).setImageResource(R.drawable.ic_beauty_star_benefit)
        }
        // Passes the totals and expiry info loaded so far, opening the points tab screen at page
        // 0.
        binding.includePointHistory.textBtnSeeAllPoints.setOnClickListener {
            val intent = Intent(this, SocoPointsTabActivity::class.java)
            intent.putExtra("data", totalPoints)
            intent.putExtra("currentPage", 0)
            intent.putExtra("pointsExpireAt", pointsExpireAt)
            intent.putExtra("nearExpirePoint", nearExpirePoints)
            startActivity(intent)
        }
        binding.includePointHistory.textSeeDetails.setOnClickListener {
            Utils.redirectAboutPNR(this)
        }
        // Opens profile completion only while the profile is still incomplete.
        binding.cardBeautyProfile?.setOnClickListener {
            if (isIncompletBeautyProfile) startActivity(Intent(this, CompleteProfileActivity::class.java))
        }
        // Users with an order go to ShareYourExpActivity with IS_FROM_POINT_REWARDS set. Others
        // get a fresh SocoActivity task asked to continue shopping, and this screen closes.
        binding.cardTrustedReview?.setOnClickListener {
            if (isAlreadyOrder) {
                val intent = Intent(this, ShareYourExpActivity::class.java)
                intent.putExtra(IS_FROM_POINT_REWARDS, true)
                startActivity(intent)
            } else {
                val intent = Intent(BaseApplication.getContext(), SocoActivity::class.java)
                intent.putExtra("continue_shopping", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            }
        }
        binding.ivAboutPnr.setOnClickListener { Utils.redirectAboutPNR(this) }
    }

    /**
     * An incoming "Back" extra replaces the back stack with a SocoActivity that continues
     * shopping.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.hasExtra("Back")){
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }else{
            finish()
        }
    }

    /**
     * Birthday benefits are ignored outside the user's birth month. Taps while the main loader is
     * visible are dropped, so one load runs at a time.
     */
    override fun onClicked(slug: String) {
        if (slug.contains("Birthday") && Utils.isUserBirthMonth().not()) return
        if (binding.progressBarMain.visibility != View.VISIBLE) {
            getBenefitVoucherDetail(slug)
        }
    }
    /**
     * Opens the voucher sheet directly from the tapped model with the user's current stage,
     * without a network call.
     */
    override fun onClickedVoucher(newsFeedFloatingModel: NewsFeedFlotingModel) {
        val bottomSheet = VoucherDetailBottomSheet.newInstance(newsFeedFloatingModel)
        bottomSheet.setCurrentLevel(current?.stage)
        bottomSheet.show(supportFragmentManager, "Bottom voucher sheet Dialog Fragment")
    }
    /**
     * Order matters: binding must exist before initViews, and viewModel before the loads that
     * follow it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointRewardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregister in onDestroy, so events reach this screen only while it exists.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[SocoUserViewModel::class.java]
        initViews()
        getUserProfile()
        getPointsData()
        getBannerBeautyXchange()
        BaseApplication.screenTracker("Points & Rewards")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reports the dismissed level popup for the given reward id; the result is not used.
     */
    override fun onLevelCancel(rewardId: String) {
        viewModel.popUpShown(rewardId).observe(this) {
        }
    }

    /**
     * Delivered on the main thread. Only the UPDATE_SOCO_POINT status reloads the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.statustr == MessageEvent.UPDATE_SOCO_POINT) {
            getUserProfile()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * No thread mode is set, so EventBus calls this on the posting thread. getUserProfile touches
     * views and calls observe, so the event has to be posted from the main thread.
     */
    @Subscribe
    fun onUpdateReviwed(event: RecentlyReviwed) {
        Log.e("data", "updated now")
        getUserProfile()
    }

    /**
     * Expects userPojoGlobal to already hold the same object. checkLevel must come before
     * setBeautyStatus, which reads isDivaStar, and setBeautyStatus must come before setLevel,
     * which reads currentProgressAmount.
     */
    fun setData(userPojoNew: UserPojoNew) {
        updateToolbarBeautyPoints()
        setStatusColorToolbar(userPojoNew)
        setTotalSocoPoints(userPojoNew)
        checkLevel(userPojoNew.userLevelNew)
        setBeautyStatus(userPojoNew)
        setLevel(userPojoNew.userLevelNew)
        visibleAllViews()
    }
    /**
     * Hides the expiration card; nothing in this class calls it.
     */
    fun setExpireMessage() {
        binding.frameMessageExpiration.visibility = View.GONE
    }
    /**
     * Its visibility also serves as the busy flag that onClicked checks.
     */
    fun showLoading(isVisible: Boolean) {
        binding.progressBarMain.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * Level names are compared exactly with userLevelNew, so any other spelling matches no branch.
     */
    companion object {
        const val DIVASTAR = "Diva Star"
        const val SOCOSTAR = "SOCO Star"
        const val RISINGSTAR = "Rising Star"
        const val SUPERSTAR = "Super Star"
        const val IS_FROM_POINT_REWARDS = "is from point rewards"
    }
}
