package com.belvarel.soco.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.GreatMissionAdapter
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.UtilsEventBus
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.BigRewardsAwaitView
import com.belvarel.soco.view.GreatMissionDailyCheckInView
import com.belvarel.soco.view.GreateMissionheaderView
import com.belvarel.soco.viewmodel.GreatMissionViewModel
import kotlinx.android.synthetic.main.greate_mission_activity_1.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GreatMissionActivity : AppCompatActivity() {
    private lateinit var viewModel: GreatMissionViewModel
    private lateinit var greatMissionAdapter: GreatMissionAdapter
    private var subMissionData = ArrayList<SubMission>()
    private var missionId = ""

    /**
     * Reloads after a login so the login-dependent views and the coach mark are re-evaluated.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        getGreatMissionData()
    }

    companion object {
        fun start(ctx: Context) {
            // Started without extras, so back from here simply finishes.
            val starter = Intent(ctx, GreatMissionActivity::class.java)
            ctx.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.greate_mission_activity_1)
        // Registered before the first load so events posted during it are not missed. This is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Scoped to this activity, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProvider(this)[GreatMissionViewModel::class.java]
        setToolbar()
        initViews()
        getGreatMissionData()
        BaseApplication.screenTracker("GreatMission")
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
        val timeline = PromotionMenuTimeline(this)
        timeline.setData("GreatMission")
        // A new popup is built on each tap around the same timeline view. It is focusable, so it
        // takes touches and the back key. The transparent background drawable is set explicitly.
        toolbar.viewHolder.icMenuThreeDots.setOnClickListener(View.OnClickListener { v: View? ->
            val window = PopupWindow(
                timeline,
                Utils.dp2px(210F),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            timeline.setPopup(window)
            window.animationStyle = android.R.style.Animation_Dialog
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.transparent))
            window.isOutsideTouchable = false
            window.showAsDropDown(v)
        })
    }

    private fun initViews() {
        setStatusColor(R.color.white)
        toolbar.setBackGroundColor(R.color.white)
        error_view.listener = object : ErrorCallBack {
            override fun onRetryClick() {
                // Retry shows the loading state again and repeats the full load.
                error_view.showLoading()
                getGreatMissionData()
            }
        }
        // Any downward scroll turns the toolbar and status bar white. Only reaching exactly
        // scrollY 0 restores the mission background, so scrolling up short of the top leaves them
        // white.
        nestedScrollView.setOnScrollChangeListener({ _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                Log.e("ScrollView", "Scroll DOWN");
                setStatusColor(R.color.white)
                toolbar.setBackGroundColor(R.color.white)
            }
            if (scrollY < oldScrollY) {
                Log.e("ScrollView", "Scroll UP");
            }

            if (scrollY == 0) {
                Log.e("ScrollView", "TOP SCROLL");
                toolbar.setBackGroundColor(R.color.great_mission_bg)
                setStatusColor(R.color.great_mission_bg)
            }

        })
        greatMissionAdapter = GreatMissionAdapter(subMissionData, this@GreatMissionActivity)
        greatMissionRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        greatMissionRV.adapter = greatMissionAdapter

        // Finding vouchers needs a login. A logged-out user is sent to the login handling with
        // "march_mission" as the source, and the rewards screen is not opened.
        findViewById<View>(R.id.great_mission_find_your_voucher)
            .findViewById<AppCompatButton>(R.id.findVoucherButton)
            .setOnClickListener {
                if (!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(
                        this,
                        true,
                        "march_mission"
                    )
                    return@setOnClickListener
                }
                startActivity(Intent(this, PointsRewardsMainActivity::class.java))
            }

    }

    private fun getGreatMissionData() {
        // Every reload, including ones from events and check-ins, starts by showing the loading
        // state.
        error_view.showLoading()
        viewModel.getGreatMissionDataWithFilter("march_campaign")
            .observe(this) {
                // Only an ERROR status counts as a failure here; any other status with non-null
                // data is shown. A null response or null data falls through to the empty-data
                // message.
                if (it != null && checkForError(it.status, it.message) && it.data != null) {
                    error_view.hideLoading()
                    if (BaseApplication.prefHelper.isLoggedIn()) {
                        // The coach-mark tour runs only for a logged-in user while this preference
                        // holds. Saving false under "firstTimegreateMission" right after keeps it
                        // to a single showing.
                        if (BaseApplication.prefHelper.isCoachMarkGreatMission()) {
                            // The main content stays INVISIBLE under the tour until
                            // skipCoachMarkView makes it visible again.
                            nestedScrollView.visibility = View.INVISIBLE
                            setCoachMark(it.data!!)
                            BaseApplication.prefHelper.saveToPreference(
                                "firstTimegreateMission",
                                false
                            )
                        } else {
                            nestedScrollView.visibility = View.VISIBLE
                        }
                    }
                    setStatusColor(R.color.great_mission_bg)
                    toolbar.setBackGroundColor(R.color.great_mission_bg)
                    // The adapter was given this same list instance in initViews, so it is cleared
                    // and refilled in place rather than replaced. Reassigning the field would
                    // leave the adapter on the old list.
                    subMissionData.clear()
                    setMissionData(it.data!!)
                    // The !! here and on sub_missions throw if the server omits either field, so
                    // both must be present whenever data is.
                    missionId = it.data!!.mission_id!!
                    subMissionData.addAll(it.data!!.sub_missions!!)
                    greatMissionAdapter.notifyDataSetChanged()
                    // The sub-mission count becomes the denominator of the completed counter; 3
                    // completed of 5 sub-missions shows "3/5".
                    getPointsData(missionId, it.data?.sub_missions?.size)
                } else {
                    error_view.setErrorMessage(resources.getString(R.string.data_empty))
                }
            }
    }


    private fun setMissionData(greatMissionData: GreatMissionData) {
        toolbar.setTitle(greatMissionData.title)
        missionDate.text = Utils.getDateFromTimeStampWithFullMonthName(
            greatMissionData.start_date,
            greatMissionData.end_date
        )
        bigRewardsAwaitView(greatMissionData)
        // The login/registration prompt is shown only to logged-out users.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            greatMissionLoginRegistrationView.visibility = View.GONE
        } else {
            greatMissionLoginRegistrationView.visibility = View.VISIBLE
        }
        greateMissionheaderView.setData(greatMissionData)
    }

    private fun bigRewardsAwaitView(greatMissionData: GreatMissionData) {
        // Exactly one of the two rewards views is visible: the voucher view once the mission is
        // complete, the await view before.
        if (greatMissionData.is_complete) {
            bigRewardAwaitView.visibility = View.GONE
            bigRewardsAwaitVoucherView.visibility = View.VISIBLE
            bigRewardsAwaitVoucherView.setData(greatMissionData)
        } else {
            bigRewardAwaitView.visibility = View.VISIBLE
            bigRewardAwaitView.setData(greatMissionData)
            bigRewardsAwaitVoucherView.visibility = View.GONE
        }
    }

    /**
     * The counter text is built by concatenation rather than from a string resource.
     */
    @SuppressLint("SetTextI18n")
    private fun getPointsData(missionId: String, subMissionSize: Int?) {
        viewModel.getGreatMissionPointsData(missionId)
            .observe(this) {
                // Only a SUCCESS response with data updates the counters; anything else leaves the
                // previous text.
                if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                    missionCompletedTv.text =
                        it.data!!.completed_mission.toString() + "/" + subMissionSize
                    // The leading space separates the points value from the text before it.
                    socoPointsEarnedTv.text =
                        " " + it.data!!.total_soco_points_earned.toString()
                }
            }
    }

    /**
     * Shows the server message in the error view and reports false only for ERROR status.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            error_view.setErrorMessage(message)
            return false
        }
        return true
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through ContextCompat.
     */
    private fun setStatusColor(color: Int) {
        val window: Window? = this.window
        window?.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Builds the four-step tour overlay from the loaded mission. Each step shows one tour view,
     * hides the others, and sets elevation 1 on the cards it highlights and 0 on the rest.
     */
    private fun setCoachMark(greatMissionData: GreatMissionData) {
        coach_mark_great_mission.findViewById<TextView>(R.id.coachMarkMissionDate).text =
            Utils.getDateFromTimeStampWithFullMonthName(
                greatMissionData.start_date,
                greatMissionData.end_date
            )

        val listDailyCheckin =
            greatMissionData.sub_missions?.filter { it.mission_type == "daily-checkin" }
        // The daily check-in card appears in the tour only if a sub-mission has type
        // "daily-checkin". The first match is used, and its button is disabled until the tour
        // ends.
        if (!listDailyCheckin.isNullOrEmpty()) {
            coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>(R.id.coachGreatMissionDailyCheckInView).visibility =
                View.VISIBLE
            coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>(R.id.coachGreatMissionDailyCheckInView).setData(
                listDailyCheckin.get(0),
                this
            )
            coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>(R.id.coachGreatMissionDailyCheckInView).buttonClickable(false)
        } else {
            coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>(R.id.coachGreatMissionDailyCheckInView).visibility = View.GONE
        }

        coach_mark_great_mission.findViewById<GreateMissionheaderView>(R.id.greateMissionheaderView).setData(greatMissionData)

        coach_mark_great_mission.visibility = View.VISIBLE
        socopointsViewgradient.visibility = View.VISIBLE
        toolbarViewgradient.visibility = View.VISIBLE

        coach_mark_great_mission.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation = 1F
        coach_mark_great_mission.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
            View.GONE
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1).visibility =
            View.VISIBLE
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2).visibility =
            View.GONE
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_3).visibility =
            View.GONE
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_4).visibility =
            View.GONE

        coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).visibility =
            View.VISIBLE
        coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).viewHolder.cardViewLL.visibility =
            View.VISIBLE
        coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).elevation =
            1F


        coach_mark_great_mission.findViewById<CardView>(R.id.missionDateCardView).visibility =
            View.VISIBLE
        coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
        coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).visibility = View.GONE

        // Posted so fullScroll runs after the overlay has been laid out; step 1 starts at the
        // bottom.
        coachNestedScrollview.post {
            coachNestedScrollview.fullScroll(View.FOCUS_DOWN)
        }

        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {

                coach_mark_great_mission.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    0F
                coach_mark_great_mission.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE
                coach_mark_great_mission.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView)
                    .setData(greatMissionData)

                coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).elevation =
                    0F

                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2).visibility =
                    View.VISIBLE


                coach_mark_great_mission.findViewById<CardView>(R.id.missionDateCardView).elevation =
                    0F
                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.GONE
                coachNestedScrollview.post {
                    coachNestedScrollview.fullScroll(View.FOCUS_DOWN)
                }
            }

        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {
                coach_mark_great_mission.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    1F
                coach_mark_great_mission.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE

                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_3).visibility =
                    View.VISIBLE


                coach_mark_great_mission.findViewById<CardView>(R.id.missionDateCardView).elevation =
                    0F

                coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).elevation =
                    0F

                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.GONE

                // Steps 3 and 4 scroll the overlay back to the top.
                coachNestedScrollview.post {
                    coachNestedScrollview.fullScroll(View.FOCUS_UP)
                }
            }


        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_3)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {
                coach_mark_great_mission.findViewById<CardView>(R.id.missionDateCardView).elevation =
                    0F

                coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>((R.id.coachGreatMissionDailyCheckInView)).elevation =
                    0F

                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_1).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_2).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_3).visibility =
                    View.GONE
                coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_4).visibility =
                    View.VISIBLE


                coach_mark_great_mission.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    0F

                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).elevation = 1F
                coach_mark_great_mission.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.VISIBLE

                coach_mark_great_mission.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE

                coachNestedScrollview.post {
                    coachNestedScrollview.fullScroll(View.FOCUS_UP)
                }
            }

        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_3)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }

        // The last step's start button ends the tour the same way skip does.
        coach_mark_great_mission.findViewById<View>(R.id.great_mission_tour_view_4)
            .findViewById<TextView>(R.id.startMissionTv).setOnClickListener {
                skipCoachMarkView()
            }

    }

    /**
     * Ends the tour from any step. It restores the main content, scrolls it to the top over 800 ms
     * and re-enables the check-in button disabled in setCoachMark.
     */
    private fun skipCoachMarkView() {
        coach_mark_great_mission.visibility = View.GONE
        socopointsViewgradient.visibility = View.GONE
        toolbarViewgradient.visibility = View.GONE
        nestedScrollView.visibility = View.VISIBLE
        ObjectAnimator.ofInt(nestedScrollView, "scrollY", 0).setDuration(800).start()
        coach_mark_great_mission.findViewById<GreatMissionDailyCheckInView>(R.id.coachGreatMissionDailyCheckInView).buttonClickable(true)
    }

    /**
     * Does nothing until a successful load has set missionId. The button is hidden and the
     * progress bar shown while the request runs, and both are restored on success and on failure.
     */
    fun triggerDailyCheckInEvent(
        progressbarStatus: ProgressBar,
        checkInButton: AppCompatButton
    ) {
        if (missionId.isNotEmpty()) {
            checkInButton.visibility = View.INVISIBLE
            progressbarStatus.visibility = View.VISIBLE
            viewModel.userMeCheckIn(missionId).observe(this) {
                if (it.status == ResponseStatus.SUCCESS) {
                    progressbarStatus.visibility = View.INVISIBLE
                    checkInButton.visibility = View.VISIBLE
                    SnackBarUtils.onFailedwhiteText(
                        relativeLL,
                        resources.getString(R.string.check_in_toast)
                    )
                    // A successful check-in reloads the mission so the counters and list reflect
                    // it.
                    getGreatMissionData()
                } else {
                    SnackBarUtils.onFailedwhiteText(relativeLL, it.message)
                    progressbarStatus.visibility = View.INVISIBLE
                    checkInButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A new review or a beauty-profile update can change mission progress, so either one reloads
     * the data.
     */
    @Subscribe
    fun actionSubscribe(messageEvent: MessageEvent) {
        if (UtilsEventBus.ADD_REVIEW == messageEvent.statustr) {
            getGreatMissionData()
        } else if (messageEvent.updateBeauty) {
            getGreatMissionData()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The "Back" extra makes back open SocoActivity in continue-shopping mode. Without it,
        // back just closes this screen.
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

    override fun onDestroy() {
        // Unregistered before super so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
