/*
 * Loads the "april_campaign" mission from GreatMissionViewModel and shows one of two views: a
 * countdown "not ready" view, or the game-play view once is_play_time is true. Logged-in users see
 * a step-by-step coach-mark overlay on top of whichever view is chosen, and only while the
 * matching preference flag says it hasn't been seen. Two CountDownTimer fields count down to
 * start_date, one for the main view and one for the overlay, and switch the screen to game play
 * when they end. EventBus events reload the data, jump to the shop tab or refresh the points. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, where both timers are
 * also cancelled.
 */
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

import com.belvarel.soco.databinding.AprilRamadhanActivityBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AprilRamadhanActivity : AppCompatActivity() {
    private lateinit var binding: AprilRamadhanActivityBinding
    private lateinit var viewModel: GreatMissionViewModel
    /**
     * Timer for the main not-ready view's countdown; it is cancelled and replaced each time
     * setTimerNotReadyState runs without the coach flag.
     */
    private var countDown: CountDownTimer? = null
    /**
     * Timer for the countdown digits inside the not-ready coach-mark overlay; it is kept apart
     * from countDown so the two can run side by side.
     */
    private var coachCountDown: CountDownTimer? = null

    companion object {
        /**
         * Starts the screen with a bare intent that carries no "Back" extra, so onBackPressed only
         * finishes it.
         */
        fun start(ctx: Context) {
            Intent(ctx, AprilRamadhanActivity::class.java).also {
                ctx.startActivity(it)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AprilRamadhanActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering here pairs with the unregister in onDestroy; without the unregister the bus
        // would keep delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        viewModel = ViewModelProvider(this).get(GreatMissionViewModel::class.java)
        setToolbar()
        initViews()
        // The toolbar and retry listener are set up before the first load, because the load result
        // writes the toolbar title and uses the error view.
        getAprilMissionData()
    }


    private fun initViews() {
        // On retry the error view shows loading and the request runs again; getAprilMissionData
        // also calls showLoading, so the loading state is set twice.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getAprilMissionData()
            }
        })
    }

    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        // Routes bus events by their status string; any status not listed here is ignored.
        when (messageEvent.statustr) {
            // Closing a mission dialog reloads the whole mission, so view choice, timers and
            // points are rebuilt from fresh data.
            MessageEvent.APRIL_RAMADHAN_CLOSE_BUTTON -> getAprilMissionData()
            MessageEvent.APRIL_RAMADHAN_SHOP_NOW_BUTTON -> {
                // Posts a tab-selection event for "SHOP" and then closes this screen.
                EventBus.getDefault().post(SelectHomeTab("SHOP"))
                finish()
            }
            MessageEvent.APRIL_RAMADHAN_UPDATE_POINTS -> {
                // Unchecked cast: the event's data must be an AprilRamadhanHistoryPojo, or this
                // throws a ClassCastException.
                val data = messageEvent.data as AprilRamadhanHistoryPojo
                binding.vouhcerPointView.setPointData(data.mission_id, data.total_earned_soco_points, data.total_earned_voucher)
            }
        }
    }

    /**
     * Any status other than ERROR with no data, including a null resource, shows the empty-data
     * message; ERROR shows the server message through checkForError.
     */
    fun getAprilMissionData() {
        binding.errorView.showLoading()
        // Each call adds another observer bound to this activity's lifecycle, on whatever LiveData
        // the view model returns for this filter.
        viewModel.getGreatMissionDataWithFilter("april_campaign").observe(this@AprilRamadhanActivity, Observer { resourceDailyMission: Resource<GreatMissionData?>? ->
            if (resourceDailyMission != null && checkForError(resourceDailyMission.status, resourceDailyMission.message) && resourceDailyMission.data != null) {
                // show updated data
                binding.errorView.hideLoading()
                // is_play_time picks the view: true goes straight to game play; false shows the
                // countdown, which switches to game play itself when it reaches zero.
                if (resourceDailyMission.data!!.is_play_time) {
                    aprilRamadhanGamePlayView(resourceDailyMission.data!!)
                } else {
                    aprilRamadhanNotReadyView(resourceDailyMission.data!!)
                }

                binding.toolbar.setTitle(resourceDailyMission.data!!.title)

                // The points bar is shown only to logged-in users; logged-out users have it
                // removed from the layout.
                if (BaseApplication.prefHelper.isLoggedIn) {
                    binding.vouhcerPointView.visibility = View.VISIBLE
                    binding.vouhcerPointView.setPointData(resourceDailyMission.data!!)
                } else {
                    binding.vouhcerPointView.visibility = View.GONE
                }
            } else if (resourceDailyMission?.status != ResponseStatus.ERROR) {
                binding.errorView.setErrorMessage(resources.getString(R.string.data_empty))
            }
        })
    }

    private fun setToolbar() {
        binding.toolbar.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        binding.toolbar.viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // Opens the promotion menu in a 210 dp wide popup below the three-dots icon; the popup is
        // focusable, but touches outside it are not treated as outside touches.
        binding.toolbar.viewHolder.icMenuThreeDots.setOnClickListener {
            val timeline = PromotionMenuTimeline(this@AprilRamadhanActivity)
            timeline.setData("AprilRamadhan")
            val window = PopupWindow(timeline, Utils.dp2px(210F), LinearLayout.LayoutParams.WRAP_CONTENT, true)
            timeline.setPopup(window)
            window.animationStyle = android.R.style.Animation_Dialog
            window.setBackgroundDrawable(ContextCompat.getDrawable(this@AprilRamadhanActivity, R.drawable.transparent))
            window.isOutsideTouchable = false
            window.showAsDropDown(it)
        }
    }

    /**
     * Returns false and shows the error text only for ERROR; any other status, including null,
     * counts as no error.
     */
    private fun checkForError(status: ResponseStatus?, error: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            binding.errorView!!.setErrorMessage(error)
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        // Cancelling both timers stops their onTick and onFinish callbacks from touching views
        // after the activity is gone.
        countDown?.cancel()
        coachCountDown?.cancel()
    }

    /**
     * Converts start_date into the milliseconds left until the start and starts the main or coach
     * timer; a blank date, a parse failure or a start already past starts no timer and leaves the
     * digits unchanged.
     */
    private fun setTimerNotReadyState(greatMissionData: GreatMissionData, isCoachMark: Boolean = false) {
        // The 'Z' is quoted, so it is matched as a literal and not read as a zone; the explicit
        // UTC zone on the next line is what makes the time UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
        try {
            if (!greatMissionData.start_date.isNullOrEmpty()) {
                val mDate = sdf.parse(greatMissionData.start_date.toString())
                // A null parse result becomes -1, which gives a negative duration, so no timer
                // starts.
                val timeInMilliseconds = mDate?.time ?: -1
                // Example: a start one hour and 2 minutes 5 seconds from now gives 3,725,000 ms,
                // which is passed to the timer.
                val gameStartDuration = timeInMilliseconds - System.currentTimeMillis()
                // At exactly 0 a timer is still created, and it finishes almost at once into the
                // game-play view.
                if (gameStartDuration >= 0) {
                    if (isCoachMark) {
                        // The old timer of the same kind is cancelled first, so a reload never
                        // leaves two timers of that kind running.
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
        // Ticks every 1000 ms and writes the remaining time into the overlay's own digit fields.
        coachCountDown = object : CountDownTimer(millisUntilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                setTimerText(millisUntilFinished, isCoachMark)
            }

            override fun onFinish() {
                // When the start time arrives, the before-start tour is closed and the screen
                // moves to game play, which may show the play tour.
                skipTourBeforeStartView()
                aprilRamadhanGamePlayView(greatMissionData)
                Log.e("onFinish:", "onFinish")
            }
        }.start()
    }

    private fun startCountDownOfTimer(millisUntilFinished: Long, greatMissionData: GreatMissionData) {
        // Ticks every 1000 ms into the main not-ready view's digits. When the not-ready tour is
        // shown this timer runs alongside the coach timer, and both call aprilRamadhanGamePlayView
        // when they finish.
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

    /**
     * Called from the load result and from both timers' onFinish, so it must be safe to run after
     * the not-ready view is already on screen.
     */
    fun aprilRamadhanGamePlayView(greatMissionData: GreatMissionData) {
        if (BaseApplication.prefHelper.isLoggedIn) {
            // When the play-tour preference is set, the overlay covers the content. INVISIBLE
            // keeps the scroll view's layout space while it is hidden.
            if (BaseApplication.prefHelper.isCoachMarkAprilMissionPlay) {
                binding.nestedScrollView.visibility = View.INVISIBLE
                binding.coachMarkAprilRamadhanPlay.root.visibility = View.VISIBLE
                setCoachMarkPlay(greatMissionData)
                // Both first-time keys are saved as false, so after one tour neither tour is shown
                // again.
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMissionPlay", false)
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMission", false)

            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.coachMarkAprilRamadhanPlay.root.visibility = View.GONE
            }
        }
        // These visibility swaps and the data binding run for logged-out users too; only the
        // coach-mark handling depends on login.
        binding.aprilRamadhanGamePlayView.visibility = View.VISIBLE
        binding.aprilRamadhanNotReadyView.visibility = View.GONE
        binding.aprilRamadhanGamePlayView.setDataGamePlayView(greatMissionData)
    }

    /**
     * Builds a three-step play tour. Step 0 is TourPlayView; its "next" shows step 1 with the
     * overlay's own points bar; step 1's "next" shows step 2 and scrolls down; step 2's "next"
     * ends the tour.
     */
    private fun setCoachMarkPlay(data: GreatMissionData) {
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView.root.visibility = View.VISIBLE
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayViewLl.visibility = View.VISIBLE
        binding.toolbarViewgradient.visibility = View.VISIBLE
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView.playTourskipTv.setOnClickListener {
            // Skipping removes the overlay and restores the scroll content, hides the toolbar
            // gradient and shows the real points bar.
            binding.coachMarkAprilRamadhanPlay.root.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.toolbarViewgradient.visibility = View.GONE
            binding.vouhcerPointView.visibility = View.VISIBLE
        }
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView.playTournextTv.setOnClickListener {
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView.root.visibility = View.GONE
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayViewLl.visibility = View.GONE
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView1.root.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhanPlay.coachvouhcerPointView.visibility = View.VISIBLE
            // The real points bar is hidden while the overlay's copy of it is being explained, so
            // only one of them shows.
            binding.vouhcerPointView.visibility = View.GONE
        }
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView1.playTournextTv.setOnClickListener {
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView1.root.visibility = View.GONE
            binding.coachMarkAprilRamadhanPlay.coachvouhcerPointView.visibility = View.GONE
            binding.vouhcerPointView.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView2.root.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView2Ll.visibility = View.VISIBLE
            // The scroll is posted so it runs after the newly visible step has been laid out;
            // scrolling right away could stop short of the new content's bottom.
            binding.coachMarkAprilRamadhanPlay.coachNestedScrollviewPlay.post { binding.coachMarkAprilRamadhanPlay.coachNestedScrollviewPlay.fullScroll(View.FOCUS_DOWN) }
        }
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView1.playTourskipTv.setOnClickListener {
            binding.coachMarkAprilRamadhanPlay.root.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.toolbarViewgradient.visibility = View.GONE
            binding.vouhcerPointView.visibility = View.VISIBLE
        }
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView2.playTournextTv.setOnClickListener {
            binding.coachMarkAprilRamadhanPlay.root.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE
            binding.toolbarViewgradient.visibility = View.GONE
            binding.vouhcerPointView.visibility = View.VISIBLE
        }
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanTourPlayView2TncView.setOnClickListener(View.OnClickListener {
            // The terms bottom sheet opens only when terms_condition is neither null nor empty.
            val description: String? = data!!.terms_condition
            if (!description.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(this, data!!.terms_condition)
            }
        })
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanGamePlayView.viewHolder.titileImageView.let {
            ImageUtils.showImageWithCustomPlaceHolder(
                this, it, data!!.banner
                    ?: "", R.drawable.ic_ramadhan_title_img
            )
        }
        // The copy of the game-play view inside the overlay never shows its login/registration
        // block, since the tour only runs for logged-in users.
        binding.coachMarkAprilRamadhanPlay.aprilRamadhanGamePlayView.viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.GONE
        binding.coachMarkAprilRamadhanPlay.coachvouhcerPointView.setPointData(data!!)
    }

    private fun aprilRamadhanNotReadyView(data: GreatMissionData) {
        if (BaseApplication.prefHelper.isLoggedIn) {
            // Mirrors the play-tour check: it shows the before-start overlay once and saves both
            // first-time keys as false.
            if (BaseApplication.prefHelper.isCoachMarkAprilMission) {
                binding.nestedScrollView.visibility = View.INVISIBLE
                binding.coachMarkAprilRamadhan.root.visibility = View.VISIBLE
                setCoachMarkNotReady(data)
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMission", false)
                BaseApplication.prefHelper.saveToPreference("firstTimeaprilMissionPlay", false)
            } else {
                binding.nestedScrollView.visibility = View.VISIBLE
                binding.coachMarkAprilRamadhan.root.visibility = View.GONE
            }
        }
        binding.aprilRamadhanNotReadyView.visibility = View.VISIBLE
        binding.aprilRamadhanGamePlayView.visibility = View.GONE
        binding.aprilRamadhanNotReadyView.setDataBeforeLoginNotReady(data)
        // Called after the overlay is set up, so when the tour is shown the coach timer and the
        // main timer both run.
        setTimerNotReadyState(data)
    }

    /**
     * Sets up the three-step before-start tour. Each step hides or shows parts of the overlay's
     * copy of the not-ready view so that one feature is highlighted at a time. "skip" on any step,
     * and "next" on the last, call skipTourBeforeStartView.
     */
    private fun setCoachMarkNotReady(data: GreatMissionData) {
        binding.toolbarViewgradient.visibility = View.VISIBLE
        // Step 0 hides the timer and banner in the copy and leaves the reminder button, its note
        // and the terms link in view.
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.timeViewLL.visibility = View.INVISIBLE
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg.visibility = View.INVISIBLE
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.VISIBLE
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.tncView.visibility = View.VISIBLE
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.aprilRamadhanLoginRegistrationView.visibility = View.GONE
        ImageUtils.setImageByDrawable(this, binding.coachMarkAprilRamadhan.coachbannerImg, R.drawable.orang_ngaduk)
        binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.titileImageView.let {
            ImageUtils.showImageWithCustomPlaceHolder(
                this, it, data!!.banner
                    ?: "", R.drawable.ic_ramadhan_title_img
            )
        }
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView.skipTv.setOnClickListener {
            skipTourBeforeStartView()
        }

        // Starts the coach timer so the overlay's digits count down while the tour is open.
        setTimerNotReadyState(data,true)
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView.nextTv.setOnClickListener {
            binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView.root.visibility = View.GONE
            // Step 1 hides the overlay's timer background and reminder button, shows the overlay's
            // own points bar filled from data, and brings back the copy's timer and banner.
            binding.coachMarkAprilRamadhan.coachTimerBgLL.visibility = View.GONE
            binding.coachMarkAprilRamadhan.coachingatkanButton.visibility = View.GONE
            binding.coachMarkAprilRamadhan.coachvouhcerPointViewBeforeStartView.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhan.coachvouhcerPointViewBeforeStartView.setPointData(data!!)
            binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView1.root.visibility = View.VISIBLE
            binding.vouhcerPointView.visibility = View.GONE
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.timeViewLL.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg.visibility = View.VISIBLE
            ImageUtils.setImageByDrawable(this, binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.bannerImg, R.drawable.orang_ngaduk)
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.tncView.visibility = View.VISIBLE
        }
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView1.playTourskipTv1.setOnClickListener {
            skipTourBeforeStartView()
        }
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView1.playTournextTv1.setOnClickListener {
            binding.vouhcerPointView.visibility = View.VISIBLE
            binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView1.root.visibility = View.GONE
            binding.coachMarkAprilRamadhan.coachvouhcerPointViewBeforeStartView.visibility = View.GONE
            binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView2Ll.visibility = View.VISIBLE
            // Step 2 returns the real points bar and sets the reminder button and note to
            // INVISIBLE, keeping their space so the layout doesn't jump before the scroll to the
            // bottom.
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.ingatkanButton.visibility = View.INVISIBLE
            binding.coachMarkAprilRamadhan.aprilRamadhanNotReadyView.viewHolder.kamiAkanMengirimkanTV.visibility = View.INVISIBLE
            binding.coachMarkAprilRamadhan.coachNestedScrollviewBeforStart.post { binding.coachMarkAprilRamadhan.coachNestedScrollviewBeforStart.fullScroll(View.FOCUS_DOWN) }
        }
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView2.playTournextTv3.setOnClickListener {
            skipTourBeforeStartView()
        }
        binding.coachMarkAprilRamadhan.aprilRamadhanTourBeforeStartView2TncView.setOnClickListener(View.OnClickListener {
            // As in the play tour, the terms sheet opens only when terms_condition has text.
            val description: String? = data!!.terms_condition
            if (!description.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(this, data!!.terms_condition)
            }
        })
    }

    /**
     * Splits the remaining milliseconds into zero-padded hour, minute and second strings and
     * writes them to the overlay or to the main view, depending on isCoachMark.
     */
    internal fun setTimerText(millisUntilFinished: Long, isCoachMark: Boolean = false) {
        val diffSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val diffHours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        // Example: 3,725,000 ms gives 3725 s, 62 min and 1 h, so seconds = 3725 − 3720 = 5 and
        // minutes = 62 − 60 = 2, shown as "01", "02", "05".
        val seconds = diffSeconds - TimeUnit.MINUTES.toSeconds(diffMinutes)

        val minutes = +diffMinutes - TimeUnit.HOURS.toMinutes(diffHours)
        // Hours are not wrapped at 24: 90,000,000 ms shows "25". Past 99 hours, %02d prints three
        // digits.
        val hours = diffHours
        //format the String
        val hrStr = String.format("%02d", +hours)
        val minStr = String.format("%02d", +minutes)
        val secStr = String.format("%02d", +seconds)
        Log.e("Timer:", hrStr + "..." + minStr + "..." + secStr)
        if (isCoachMark){
            binding.coachMarkAprilRamadhan.coachnotReadyhrTxt.setText(hrStr)
            binding.coachMarkAprilRamadhan.coachnotReadyMintTxt.setText(minStr)
            binding.coachMarkAprilRamadhan.coachnotReadySecondTxt.setText(secStr)
        }else{
            binding.aprilRamadhanNotReadyView.viewHolder.notReadyhrTxt.setText(hrStr)
            binding.aprilRamadhanNotReadyView.viewHolder.notReadyMintTxt.setText(minStr)
            binding.aprilRamadhanNotReadyView.viewHolder.notReadySecondTxt.setText(secStr)
        }
    }

    /**
     * Ends the before-start tour only: it hides that overlay, restores the scroll content and the
     * real points bar, and hides the toolbar gradient.
     */
    private fun skipTourBeforeStartView() {
        binding.coachMarkAprilRamadhan.root.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.toolbarViewgradient.visibility = View.GONE
        binding.vouhcerPointView.visibility = View.VISIBLE
    }

    override fun onBackPressed() {
        // super.onBackPressed runs first. When the launching intent has a "Back" extra,
        // SocoActivity is then started in a new task with continue_shopping set to true.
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
        // Refreshes the notification icon on both mission views each time the screen comes back to
        // the foreground.
        binding.aprilRamadhanNotReadyView?.setNotificationIcon()
        binding.aprilRamadhanGamePlayView?.setNotificationIcon()
    }

    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        // After login the data is reloaded, so the points bar, coach-mark checks and views are
        // rebuilt for the logged-in state.
        getAprilMissionData()
    }
}
