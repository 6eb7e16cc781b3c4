/*
 * Shows a mission campaign screen by loading mission data from GreatMissionViewModel with the
 * "march_campaign" filter, then filling the toolbar title, date, reward views and a RecyclerView
 * of sub-missions. Once that data arrives, a second request fetches the user's completed count and
 * points for the loaded mission. subMissionData is shared with the adapter and refreshed in place,
 * and missionId (set by the load) is used by both the points request and the daily check-in. The
 * activity stays on the default EventBus between onCreate and onDestroy, and login or matching
 * message events reload the data. When the preference check passes for a logged-in user, a
 * four-step coach-mark overlay replaces the main scroll view until it is skipped or finished.
 */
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
import com.belvarel.soco.databinding.GreateMissionActivity1Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GreatMissionActivity : AppCompatActivity() {
    private lateinit var binding: GreateMissionActivity1Binding
    private lateinit var viewModel: GreatMissionViewModel
    private lateinit var greatMissionAdapter: GreatMissionAdapter
    /**
     * The same list instance is handed to the adapter in initViews, so refreshes must clear and
     * refill it in place rather than reassign it, or the adapter would keep showing the old list.
     */
    private var subMissionData = ArrayList<SubMission>()
    /**
     * Stays empty until the first successful load, and triggerDailyCheckInEvent does nothing while
     * it is empty.
     */
    private var missionId = ""

    /**
     * Posted PostLoginEvent reaches this method only because onCreate registers the activity; it
     * reloads so the login-dependent views and the coach-mark check are re-evaluated.
     */
    @Subscribe
    fun postLoginEvent(event: PostLoginEvent) {
        getGreatMissionData()
    }

    companion object {
        /**
         * Launches the screen without extras, so onBackPressed takes the plain finish path.
         */
        fun start(ctx: Context) {
            val starter = Intent(ctx, GreatMissionActivity::class.java)
            ctx.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GreateMissionActivity1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration must happen before events can be delivered to the two @Subscribe methods,
        // and is undone in onDestroy.
        EventBus.getDefault().register(this)
        viewModel = ViewModelProvider(this)[GreatMissionViewModel::class.java]
        // initViews must run before getGreatMissionData, because the load callback calls
        // notifyDataSetChanged on the lateinit adapter that initViews creates.
        setToolbar()
        initViews()
        getGreatMissionData()
        BaseApplication.screenTracker("GreatMission")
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
        // One timeline view is built per activity and reused for every popup. Each click creates a
        // new PopupWindow around it, and setPopup hands the view that window.
        val timeline = PromotionMenuTimeline(this)
        timeline.setData("GreatMission")
        // The popup is 210dp wide converted to pixels, wraps its height, and is focusable (fourth
        // constructor argument). A transparent background drawable is set and outside touches are
        // not passed to it.
        binding.toolbar.viewHolder.icMenuThreeDots.setOnClickListener(View.OnClickListener { v: View? ->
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
        // Starts white; the load callback later switches the status bar and toolbar to
        // great_mission_bg.
        setStatusColor(R.color.white)
        binding.toolbar.setBackGroundColor(R.color.white)
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                binding.errorView.showLoading()
                getGreatMissionData()
            }
        })
        // Scrolling down turns the bars white and only reaching the very top restores the mission
        // colour, so scrolling up part way leaves them white. Example: scrolling from 300 to 0
        // logs "Scroll UP" and then, because scrollY is 0, applies great_mission_bg.
        binding.nestedScrollView.setOnScrollChangeListener({ _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                Log.e("ScrollView", "Scroll DOWN");
                setStatusColor(R.color.white)
                binding.toolbar.setBackGroundColor(R.color.white)
            }
            if (scrollY < oldScrollY) {
                Log.e("ScrollView", "Scroll UP");
            }

            if (scrollY == 0) {
                Log.e("ScrollView", "TOP SCROLL");
                binding.toolbar.setBackGroundColor(R.color.great_mission_bg)
                setStatusColor(R.color.great_mission_bg)
            }

        })
        greatMissionAdapter = GreatMissionAdapter(subMissionData, this@GreatMissionActivity)
        binding.greatMissionRV.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.greatMissionRV.adapter = greatMissionAdapter

        // The button lives inside an included layout, hence the two-level lookup. Logged-out users
        // are sent to the login handling with the "march_mission" source and the return stops the
        // rewards screen from opening.
        findViewById<View>(R.id.greatMissionFindYourVoucher)
            .findViewById<AppCompatButton>(R.id.find_voucher_button)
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
        // Loading is shown on every call, including retries and event-driven reloads; only the
        // success branch hides it.
        binding.errorView.showLoading()
        viewModel.getGreatMissionDataWithFilter("march_campaign")
            .observe(this) {
                // checkForError already displays the message for ERROR responses, so the else
                // branch only shows the empty text when status is not ERROR. For example, a null
                // response or a response with null data falls through to the empty text.
                if (it != null && checkForError(it.status, it.message) && it.data != null) {
                    binding.errorView.hideLoading()
                    // The coach-mark check applies only to logged-in users; for logged-out users
                    // the main scroll view's visibility is left untouched.
                    if (BaseApplication.prefHelper.isLoggedIn()) {
                        if (BaseApplication.prefHelper.isCoachMarkGreatMission()) {
                            // INVISIBLE keeps the content laid out underneath the overlay while
                            // the tour is showing, and the saved flag prevents the tour from
                            // starting on later loads.
                            binding.nestedScrollView.visibility = View.INVISIBLE
                            setCoachMark(it.data!!)
                            BaseApplication.prefHelper.saveToPreference(
                                "firstTimegreateMission",
                                false
                            )
                        } else {
                            binding.nestedScrollView.visibility = View.VISIBLE
                        }
                    }
                    setStatusColor(R.color.great_mission_bg)
                    binding.toolbar.setBackGroundColor(R.color.great_mission_bg)
                    // The list is cleared before it is refilled. The !! on mission_id and
                    // sub_missions throws NullPointerException if the response lacks either field.
                    subMissionData.clear()
                    setMissionData(it.data!!)
                    missionId = it.data!!.mission_id!!
                    subMissionData.addAll(it.data!!.sub_missions!!)
                    greatMissionAdapter.notifyDataSetChanged()
                    // Points are requested only after missionId is known, and the sub-mission
                    // count is passed in as the denominator of the completed-missions text.
                    getPointsData(missionId, it.data?.sub_missions?.size)
                } else if (it?.status != ResponseStatus.ERROR) {
                    binding.errorView.setErrorMessage(resources.getString(R.string.data_empty))
                }
            }
    }


    /**
     * Fills the header area. The coach-mark header is filled here too, so it holds data even when
     * the overlay is never shown.
     */
    private fun setMissionData(greatMissionData: GreatMissionData) {
        binding.toolbar.setTitle(greatMissionData.title)
        binding.missionDate.text = Utils.getDateFromTimeStampWithFullMonthName(
            greatMissionData.start_date,
            greatMissionData.end_date
        )
        bigRewardsAwaitView(greatMissionData)
        // The login/registration prompt is shown only to logged-out users, and this is
        // re-evaluated on every reload, including after PostLoginEvent.
        if (BaseApplication.prefHelper.isLoggedIn()) {
            binding.greatMissionLoginRegistrationView.visibility = View.GONE
        } else {
            binding.greatMissionLoginRegistrationView.visibility = View.VISIBLE
        }
        binding.coachMarkGreatMission.greateMissionheaderView.setData(greatMissionData)
    }

    /**
     * Exactly one of the two reward views is visible, and only the visible one receives the data:
     * the voucher view when is_complete is true, the awaiting view otherwise.
     */
    private fun bigRewardsAwaitView(greatMissionData: GreatMissionData) {
        if (greatMissionData.is_complete) {
            binding.bigRewardAwaitView.visibility = View.GONE
            binding.bigRewardsAwaitVoucherView.visibility = View.VISIBLE
            binding.bigRewardsAwaitVoucherView.setData(greatMissionData)
        } else {
            binding.bigRewardAwaitView.visibility = View.VISIBLE
            binding.bigRewardAwaitView.setData(greatMissionData)
            binding.bigRewardsAwaitVoucherView.visibility = View.GONE
        }
    }

    /**
     * Only a SUCCESS response with data changes the texts; otherwise the previous values stay.
     * Example: completed_mission 3 with 5 sub-missions shows "3/5", and a null size shows
     * "3/null". The points text is prefixed with a space.
     */
    @SuppressLint("SetTextI18n")
    private fun getPointsData(missionId: String, subMissionSize: Int?) {
        viewModel.getGreatMissionPointsData(missionId)
            .observe(this) {
                if (it != null && it.status == ResponseStatus.SUCCESS && it.data != null) {
                    binding.missionCompletedTv.text =
                        it.data!!.completed_mission.toString() + "/" + subMissionSize
                    binding.socoPointsEarnedTv.text =
                        " " + it.data!!.total_soco_points_earned.toString()
                }
            }
    }

    /**
     * Returns false only for ERROR, after putting the message on the error view; a null status
     * counts as no error.
     */
    private fun checkForError(status: ResponseStatus?, message: String?): Boolean {
        if (status == ResponseStatus.ERROR) {
            binding.errorView.setErrorMessage(message)
            return false
        }
        return true
    }

    /**
     * Resolves the colour resource id to a colour value before applying it to the window's status
     * bar.
     */
    private fun setStatusColor(color: Int) {
        val window: Window? = this.window
        window?.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Puts the overlay into step 1 and wires every tour button. The steps highlight one element at
     * a time by setting its elevation to 1 and the others to 0, and by swapping which of
     * greatMissionTourView1 to greatMissionTourView4 is visible.
     */
    private fun setCoachMark(greatMissionData: GreatMissionData) {
        binding.coachMarkGreatMission.root.findViewById<TextView>(R.id.coach_mark_mission_date).text =
            Utils.getDateFromTimeStampWithFullMonthName(
                greatMissionData.start_date,
                greatMissionData.end_date
            )

        // Only sub-missions typed "daily-checkin" qualify, and only the first match is shown in
        // the overlay copy.
        val listDailyCheckin =
            greatMissionData.sub_missions?.filter { it.mission_type == "daily-checkin" }
        if (!listDailyCheckin.isNullOrEmpty()) {
            binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>(R.id.coach_great_mission_daily_check_in_view).visibility =
                View.VISIBLE
            binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>(R.id.coach_great_mission_daily_check_in_view).setData(
                listDailyCheckin.get(0),
                this
            )
            // The check-in button stays disabled during the tour; skipCoachMarkView enables it
            // again.
            binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>(R.id.coach_great_mission_daily_check_in_view).buttonClickable(false)
        } else {
            binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>(R.id.coach_great_mission_daily_check_in_view).visibility = View.GONE
        }

        binding.coachMarkGreatMission.root.findViewById<GreateMissionheaderView>(R.id.greateMissionheaderView).setData(greatMissionData)

        // The gradient views are shown together with the overlay and hidden together with it in
        // skipCoachMarkView.
        binding.coachMarkGreatMission.root.visibility = View.VISIBLE
        binding.socopointsViewgradient.visibility = View.VISIBLE
        binding.toolbarViewgradient.visibility = View.VISIBLE

        binding.coachMarkGreatMission.root.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation = 1F
        binding.coachMarkGreatMission.root.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
            View.GONE
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1).visibility =
            View.VISIBLE
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2).visibility =
            View.GONE
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView3).visibility =
            View.GONE
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView4).visibility =
            View.GONE

        // Repeats the earlier visibility choice for the check-in view and gives the same result.
        binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).visibility =
            if (listDailyCheckin.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).viewHolder.cardViewLL.visibility =
            View.VISIBLE
        binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).elevation =
            1F


        binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.mission_date_card_view).visibility =
            View.VISIBLE
        binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
        binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).visibility = View.GONE

        // post defers fullScroll until after the pending layout pass, so the scroll range reflects
        // the newly shown views. FOCUS_DOWN scrolls to the bottom, where step 1 points.
        binding.coachMarkGreatMission.coachNestedScrollview.post {
            binding.coachMarkGreatMission.coachNestedScrollview.fullScroll(View.FOCUS_DOWN)
        }

        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }
        // Step 1 to step 2: reveals the big-reward view and fills it with the mission data, lowers
        // the other cards, and scrolls back to the bottom.
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {

                binding.coachMarkGreatMission.root.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    0F
                binding.coachMarkGreatMission.root.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE
                binding.coachMarkGreatMission.root.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView)
                    .setData(greatMissionData)

                binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2).visibility =
                    View.VISIBLE


                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.mission_date_card_view).elevation =
                    0F
                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.GONE
                binding.coachMarkGreatMission.coachNestedScrollview.post {
                    binding.coachMarkGreatMission.coachNestedScrollview.fullScroll(View.FOCUS_DOWN)
                }
            }

        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }
        // Step 2 to step 3: raises the big-reward container to elevation 1, hides the T&C card and
        // scrolls to the top.
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {
                binding.coachMarkGreatMission.root.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    1F
                binding.coachMarkGreatMission.root.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE

                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView3).visibility =
                    View.VISIBLE


                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.mission_date_card_view).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).elevation = 0F
                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.GONE

                binding.coachMarkGreatMission.coachNestedScrollview.post {
                    binding.coachMarkGreatMission.coachNestedScrollview.fullScroll(View.FOCUS_UP)
                }
            }


        // Step 3 to step 4: the T&C card becomes the only raised, visible highlight, and the view
        // scrolls to the top.
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView3)
            .findViewById<TextView>(R.id.nextTv).setOnClickListener {
                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.mission_date_card_view).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>((R.id.coach_great_mission_daily_check_in_view)).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView1).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView2).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView3).visibility =
                    View.GONE
                binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView4).visibility =
                    View.VISIBLE


                binding.coachMarkGreatMission.root.findViewById<LinearLayout>(R.id.bigAwaitViewLL).elevation =
                    0F

                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).elevation = 1F
                binding.coachMarkGreatMission.root.findViewById<CardView>(R.id.cardViewTnc).visibility =
                    View.VISIBLE

                binding.coachMarkGreatMission.root.findViewById<BigRewardsAwaitView>(R.id.bigRewardAwaitView).visibility =
                    View.VISIBLE

                binding.coachMarkGreatMission.coachNestedScrollview.post {
                    binding.coachMarkGreatMission.coachNestedScrollview.fullScroll(View.FOCUS_UP)
                }
            }

        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView3)
            .findViewById<TextView>(R.id.skipTv).setOnClickListener {
                skipCoachMarkView()
            }

        // Finishing step 4 ends the tour the same way as skipping does.
        binding.coachMarkGreatMission.root.findViewById<View>(R.id.greatMissionTourView4)
            .findViewById<TextView>(R.id.startMissionTv).setOnClickListener {
                skipCoachMarkView()
            }

    }

    /**
     * Hides the overlay and gradients, shows the real content, and animates its scrollY to 0 over
     * 800 ms through the view's scrollY property.
     */
    private fun skipCoachMarkView() {
        binding.coachMarkGreatMission.root.visibility = View.GONE
        binding.socopointsViewgradient.visibility = View.GONE
        binding.toolbarViewgradient.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        ObjectAnimator.ofInt(binding.nestedScrollView, "scrollY", 0).setDuration(800).start()
        binding.coachMarkGreatMission.root.findViewById<GreatMissionDailyCheckInView>(R.id.coach_great_mission_daily_check_in_view).buttonClickable(true)
    }

    /**
     * Meant to be called from outside with the check-in view's progress bar and button. It is
     * ignored until a load has set missionId.
     */
    fun triggerDailyCheckInEvent(
        progressbarStatus: ProgressBar,
        checkInButton: AppCompatButton
    ) {
        if (missionId.isNotEmpty()) {
            // The button is hidden but keeps its space while the request runs, so the layout does
            // not jump; both outcomes restore it.
            checkInButton.visibility = View.INVISIBLE
            progressbarStatus.visibility = View.VISIBLE
            viewModel.userMeCheckIn(missionId).observe(this) {
                if (it.status == ResponseStatus.SUCCESS) {
                    progressbarStatus.visibility = View.INVISIBLE
                    checkInButton.visibility = View.VISIBLE
                    SnackBarUtils.onFailedwhiteText(
                        binding.relativeLL,
                        resources.getString(R.string.check_in_toast)
                    )
                    // A full reload follows a successful check-in, which also re-requests the
                    // points through getPointsData.
                    getGreatMissionData()
                } else {
                    // On failure the server message is shown in the same snackbar style as the
                    // success text.
                    SnackBarUtils.onFailedwhiteText(binding.relativeLL, it.message)
                    progressbarStatus.visibility = View.INVISIBLE
                    checkInButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reloads when the event's statustr equals ADD_REVIEW or when updateBeauty is true; any other
     * MessageEvent is ignored.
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
        // If the launching intent carries the "Back" extra, SocoActivity is opened with
        // continue_shopping set, using FLAG_ACTIVITY_NEW_TASK. The activity finishes on both
        // paths.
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
        // Unregistering here matches the registration in onCreate, so EventBus keeps no reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
