package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.SelectHomeTab
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.GreatMissionTermsAndConditionBottomSheet
import com.belvarel.soco.viewmodel.GreatMissionViewModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.april_ramadhan_activity.*
import kotlinx.android.synthetic.main.april_ramadhan_activity.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AprilRamadhanActivity : AppCompatActivity() {
    private lateinit var viewModel: GreatMissionViewModel
    private var countDown: CountDownTimer? = null
    private var coachCountDown: CountDownTimer? = null

    companion object {
        /**
         * Adds no "Back" extra, so going back from a screen opened this way only closes it.
         */
        fun start(ctx: Context) {
            Intent(ctx, AprilRamadhanActivity::class.java).also {
                ctx.startActivity(it)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.april_ramadhan_activity)
        // Registered for the whole created lifetime, so events also arrive while the activity is
        // paused or stopped; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProvider(this).get(GreatMissionViewModel::class.java)
        setToolbar()
        initViews()
        getAprilMissionData()
    }


    private fun initViews() {
        error_view.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                error_view.showLoading()
                getAprilMissionData()
            }
        })
    }

    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        when (messageEvent.statustr) {
            MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON -> getAprilMissionData()
            MessageEvent.APRIL_RAMADHAN_SHOP_NOW_BUTTON -> {
                // The home tab is selected before finishing so the screen underneath is already on
                // the shop tab.
                EventBus.getDefault().post(SelectHomeTab("SHOP"))
                finish()
            }
            MessageEvent.APRIL_RAMADHAN_UPDATE_POINTS -> {
                // The payload must be an AprilRamadhanHistoryPojo; any other type throws
                // ClassCastException here.
                val data = messageEvent.data as AprilRamadhanHistoryPojo
                vouhcerPointView.setPointData(data.mission_id, data.total_earned_soco_points, data.total_earned_voucher)
            }
        }
    }

    /**
     * Re-run on retry, on the close-button event and after login. Each call observes a new
     * LiveData tied to this activity's lifecycle.
     */
    fun getAprilMissionData() {
        error_view.showLoading()
        viewModel.getGreatMissionDataWithFilter("april_campaign").observe(this@AprilRamadhanActivity, Observer { resourceDailyMission: Resource<GreatMissionData?>? ->
            if (resourceDailyMission != null && checkForError(resourceDailyMission.status, resourceDailyMission.message) && resourceDailyMission.data != null) {
                // show updated data
                error_view.hideLoading()
                // is_play_time alone picks the view; a start date already in the past with
                // is_play_time false still shows the not-ready view.
                if (resourceDailyMission.data!!.is_play_time) {
                    aprilRamadhanGamePlayView(resourceDailyMission.data!!)
                } else {
                    aprilRamadhanNotReadyView(resourceDailyMission.data!!)
                }

                toolbar.setTitle(resourceDailyMission.data!!.title)

                // Logged-out users get no point view, and the coach-mark branches below are
                // skipped entirely.
                if (BaseApplication.prefHelper.isLoggedIn) {
                    vouhcerPointView.visibility = View.VISIBLE
                    vouhcerPointView.setPointData(resourceDailyMission.data!!)
                } else {
                    vouhcerPointView.visibility = View.GONE
                }
            } else {
                error_view.setErrorMessage(resources.getString(R.string.data_empty))
            }
        })
    }

    private fun setToolbar() {
        toolbar.setIconLeft(R.drawable.ic_arrow_back)
        toolbar.isToolbarLine(false)
        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        toolbar.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        toolbar.viewHolder.icMenuThreeDots.setOnClickListener {
            val timeline = PromotionMenuTimeline(this@AprilRamadhanActivity)
            timeline.setData("AprilRamadhan")
            // Width is fixed at 210 dp. The window is focusable, and outside touches are not
            // passed on.
            val window = PopupWindow(timeline, Utils.dp2px(210F), LinearLayout.LayoutParams.WRAP_CONTENT, true)
            timeline.setPopup(window)
            window.animationStyle = android.R.style.Animation_Dialog
            window.setBackgroundDrawable(ContextCompat.getDrawable(this@AprilRamadhanActivity, R.drawable.transparent))
            window.isOutsideTouchable = false
            window.showAsDropDown(it)
        }
    }

    /**
     * Only ERROR counts as failure; a null or any other status is treated as success, and the
     * caller still requires non-null data.
     */
    private fun checkForError(status: ResponseStatus?, error: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            error_view!!.setErrorMessage(error)
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed.
        countDown?.cancel()
        coachCountDown?.cancel()
    }

    private fun setTimerNotReadyState(greatMissionData: GreatMissionData, isCoachMark: Boolean = false) {
        // The trailing 'Z' is matched as a literal, so the zone is set to UTC by hand; a start
        // date with any other offset or without milliseconds throws ParseException and is only
        // logged.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        try {
            if (!greatMissionData.start_date.isNullOrEmpty()) {
                val mDate = sdf.parse(greatMissionData.start_date.toString())
                val timeInMilliseconds = mDate?.time ?: -1
                // A start date already passed, or an unparsable one (time taken as -1), starts no
                // timer, so the view stays in the not-ready state with whatever the timer texts
                // held before.
                val gameStartDuration = timeInMilliseconds - System.currentTimeMillis()
                if (gameStartDuration >= 0) {
                    // The coach-mark timer and the page timer are kept in separate fields because
                    // both run at once while the not-ready tour is shown. Each is cancelled before
                    // being replaced, so a reload never leaves two timers writing the same texts.
                    if (isCoachMark) {
                        coachCountDown?.cancel()
                        coachStartCountDownOfTimer(gameStartDuration, greatMissionData, isCoachMark)
                    } else {
                        countDown?.cancel()
                        startCountDownOfTimer(gameStartDuration, greatMissionData)
                    }

                }
            }
        } catch (e: java.text.ParseException) {
            e.printStackTrace()
        }
    }

    private fun coachStartCountDownOfTimer(millisUntilFinished: Long, greatMissionData: GreatMissionData, isCoachMark: Boolean) {
        coachCountDown = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished, isCoachMark)
            }

            // When the start time arrives, both this timer and the page timer may call
            // aprilRamadhanGamePlayView with the same data.
            override fun onFinish() {
                aprilRamadhanGamePlayView(greatMissionData)
                Log.e("onFinish:", "onFinish")
            }
        }.start()
    }

    private fun startCountDownOfTimer(millisUntilFinished: Long, greatMissionData: GreatMissionData) {
        countDown = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished)
            }

            override fun onFinish() {
                aprilRamadhanGamePlayView(greatMissionData)
                Log.e("onFinish:", "onFinish")
            }
        }.start()
    }

    fun aprilRamadhanGamePlayView(greatMissionData: GreatMissionData) {
        if (BaseApplication.prefHelper.isLoggedIn) {
            if (BaseApplication.prefHelper.isCoachMarkAprilMissionPlay) {
                // INVISIBLE rather than GONE keeps the page laid out underneath the coach-mark
                // overlay.
                nestedScrollView.visibility = View.INVISIBLE
                coach_mark_april_ramadhan_play.visibility = View.VISIBLE
                setCoachMarkPlay(greatMissionData)
                // Both first-time keys are cleared here, not just the one for this state, so the
                // tour is not shown again when the mission switches state.
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMissionPlay", false)
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMission", false)

            } else {
                nestedScrollView.visibility = View.VISIBLE
                coach_mark_april_ramadhan_play.visibility = View.GONE
            }
        }
        aprilRamadhanGamePlayView.visibility = View.VISIBLE
        aprilRamadhanNotReadyView.visibility = View.GONE
        aprilRamadhanGamePlayView.setDataGamePlayView(greatMissionData)
    }

    private fun setCoachMarkPlay(data: GreatMissionData) {
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view.visibility = View.VISIBLE
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_ll.visibility = View.VISIBLE
        toolbarViewgradient.visibility = View.VISIBLE
        // Skip on any step and next on the last step all restore the same state: overlay gone,
        // page and point view shown, toolbar gradient hidden.
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view.playTourskipTv.setOnClickListener {
            coach_mark_april_ramadhan_play.visibility = View.GONE
            nestedScrollView.visibility = View.VISIBLE
            toolbarViewgradient.visibility = View.GONE
            vouhcerPointView.visibility = View.VISIBLE
        }
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view.playTournextTv.setOnClickListener {
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view.visibility = View.GONE
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_ll.visibility = View.GONE
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_1.visibility = View.VISIBLE
            coach_mark_april_ramadhan_play.coachvouhcerPointView.visibility = View.VISIBLE
            vouhcerPointView.visibility = View.GONE
        }
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_1.playTournextTv.setOnClickListener {
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_1.visibility = View.GONE
            coach_mark_april_ramadhan_play.coachvouhcerPointView.visibility = View.GONE
            vouhcerPointView.visibility = View.VISIBLE
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_2.visibility = View.VISIBLE
            coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_2_ll.visibility = View.VISIBLE
            // Posted so the scroll runs after the views just made visible have been laid out;
            // scrolling at once would stop short of them.
            coach_mark_april_ramadhan_play.coachNestedScrollviewPlay.post { coach_mark_april_ramadhan_play.coachNestedScrollviewPlay.fullScroll(View.FOCUS_DOWN) }
        }
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_1.playTourskipTv.setOnClickListener {
            coach_mark_april_ramadhan_play.visibility = View.GONE
            nestedScrollView.visibility = View.VISIBLE
            toolbarViewgradient.visibility = View.GONE
            vouhcerPointView.visibility = View.VISIBLE
        }
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_2.playTournextTv.setOnClickListener {
            coach_mark_april_ramadhan_play.visibility = View.GONE
            nestedScrollView.visibility = View.VISIBLE
            toolbarViewgradient.visibility = View.GONE
            vouhcerPointView.visibility = View.VISIBLE
        }
        coach_mark_april_ramadhan_play.april_ramadhan_tour_play_view_2_tncView.setOnClickListener(View.OnClickListener {
            // The bottom sheet opens only when there is non-empty terms text.
            val description: String? = data!!.terms_condition
            if (!description.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(this, data!!.terms_condition)
            }
        })
        // A null banner is passed as an empty URL, so the placeholder drawable is shown.
        coach_mark_april_ramadhan_play.aprilRamadhanGamePlayView.viewHolder.titileImageView.let {
            ImageUtils.showImageWithCustomPlaceHolder(
                this, it, data!!.banner
                    ?: "", R.drawable.ic_ramadhan_title_img
            )
        }
        coach_mark_april_ramadhan_play.aprilRamadhanGamePlayView.viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.GONE
        coach_mark_april_ramadhan_play.coachvouhcerPointView.setPointData(data!!)
    }

    private fun aprilRamadhanNotReadyView(data: GreatMissionData) {
        if (BaseApplication.prefHelper.isLoggedIn) {
            if (BaseApplication.prefHelper.isCoachMarkAprilMission) {
                nestedScrollView.visibility = View.INVISIBLE
                coach_mark_april_ramadhan.visibility = View.VISIBLE
                setCoachMarkNotReady(data)
                // Clears both keys, the same as the play-state tour does.
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMission", false)
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMissionPlay", false)
            } else {
                nestedScrollView.visibility = View.VISIBLE
                coach_mark_april_ramadhan.visibility = View.GONE
            }
        }
        aprilRamadhanNotReadyView.visibility = View.VISIBLE
        aprilRamadhanGamePlayView.visibility = View.GONE
        aprilRamadhanNotReadyView.setDataBeforeLoginNotReady(data)
        // Runs after setCoachMarkNotReady, which has already started the coach timer, so when the
        // tour is shown both countdowns are live.
        setTimerNotReadyState(data)
    }

    private fun setCoachMarkNotReady(data: GreatMissionData) {
        toolbarViewgradient.visibility = View.VISIBLE
        // Hidden during the first tour step and shown again by nextTv below.
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.timeViewLL.visibility = View.INVISIBLE
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg.visibility = View.INVISIBLE
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.VISIBLE
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.tncView.visibility = View.VISIBLE
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.GONE
        ImageUtils.setImageByDrawable(this, coach_mark_april_ramadhan.coachbanner_img, R.drawable.orang_ngaduk)
        coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.titileImageView.let {
            ImageUtils.showImageWithCustomPlaceHolder(
                this, it, data!!.banner
                    ?: "", R.drawable.ic_ramadhan_title_img
            )
        }
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view.skipTv.setOnClickListener {
            skipTourBeforeStartView()
        }

        // Fills the coach-mark copy of the countdown, not the page view's texts.
        setTimerNotReadyState(data,true)
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view.nextTv.setOnClickListener {
            coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view.visibility = View.GONE
            coach_mark_april_ramadhan.coachTimerBgLL.visibility = View.GONE
            coach_mark_april_ramadhan.coachingatkanButton.visibility = View.GONE
            coach_mark_april_ramadhan.coachvouhcerPointViewBeforeStartView.visibility = View.VISIBLE
            coach_mark_april_ramadhan.coachvouhcerPointViewBeforeStartView.setPointData(data!!)
            coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_1.visibility = View.VISIBLE
            vouhcerPointView.visibility = View.GONE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.timeViewLL.visibility = View.VISIBLE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg.visibility = View.VISIBLE
            ImageUtils.setImageByDrawable(this, coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg, R.drawable.orang_ngaduk)
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.VISIBLE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.tncView.visibility = View.VISIBLE
        }
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_1.playTourskipTv1.setOnClickListener {
            skipTourBeforeStartView()
        }
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_1.playTournextTv1.setOnClickListener {
            vouhcerPointView.visibility = View.VISIBLE
            coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_1.visibility = View.GONE
            coach_mark_april_ramadhan.coachvouhcerPointViewBeforeStartView.visibility = View.GONE
            coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_2_ll.visibility = View.VISIBLE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.INVISIBLE
            coach_mark_april_ramadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.INVISIBLE
            // Posted for the same reason: the newly shown step must be laid out before scrolling
            // to the bottom.
            coach_mark_april_ramadhan.coachNestedScrollviewBeforStart.post { coach_mark_april_ramadhan.coachNestedScrollviewBeforStart.fullScroll(View.FOCUS_DOWN) }
        }
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_2.playTournextTv3.setOnClickListener {
            skipTourBeforeStartView()
        }
        coach_mark_april_ramadhan.april_ramadhan_tour_before_start_view_2_tncView.setOnClickListener(View.OnClickListener {
            val description: String? = data!!.terms_condition
            if (!description.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(this, data!!.terms_condition)
            }
        })
    }

    internal fun setTimerText(millisUntilFinished: Long, isCoachMark: Boolean = false) {
        // Hours are not wrapped into days: for 3,725,000 ms, diffSeconds is 3725, diffMinutes 62
        // and diffHours 1, giving "01", "02", "05". For 30 hours left, "30" is shown, and 100
        // hours or more shows three digits.
        val diffSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val diffHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val seconds = diffSeconds - TimeUnit.MINUTES.toSeconds(diffMinutes)

        val minutes = +diffMinutes - TimeUnit.HOURS.toMinutes(diffHours)
        val hours = diffHours
        //format the String
        val hrStr = String.format("%02d", +hours)
        val minStr = String.format("%02d", +minutes)
        val secStr = String.format("%02d", +seconds)
        Log.e("Timer:", hrStr + "..." + minStr + "..." + secStr)
        if (isCoachMark){
            coach_mark_april_ramadhan.coachnotReadyhrTxt.setText(hrStr)
            coach_mark_april_ramadhan.coachnotReadyMintTxt.setText(minStr)
            coach_mark_april_ramadhan.coachnotReadySecondTxt.setText(secStr)
        }else{
            aprilRamadhanNotReadyView.viewHolder.notReadyhrTxt.setText(hrStr)
            aprilRamadhanNotReadyView.viewHolder.notReadyMintTxt.setText(minStr)
            aprilRamadhanNotReadyView.viewHolder.notReadySecondTxt.setText(secStr)
        }
    }

    private fun skipTourBeforeStartView() {
        coach_mark_april_ramadhan.visibility = View.GONE
        nestedScrollView.visibility = View.VISIBLE
        toolbarViewgradient.visibility = View.GONE
        vouhcerPointView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // super.onBackPressed already finishes; with the "Back" extra, the shop screen is started
        // in addition, with continue_shopping set.
        super.onBackPressed()
        if (intent.hasExtra("Back")) {
            val intent = Intent(this, SocoActivity::class.java)
            intent.putExtra("continue_shopping", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the icons follow changes made on other screens.
        aprilRamadhanNotReadyView?.setNotificationIcon()
        aprilRamadhanGamePlayView?.setNotificationIcon()
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        getAprilMissionData()
    }
}
