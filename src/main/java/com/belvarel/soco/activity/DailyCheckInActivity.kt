/*
 * Shows a daily check-in mission screen. It loads one mission through GreatMissionViewModel, fills
 * a horizontal calendar of day cards, and lets a logged-in user check in for the day, while a
 * logged-out user is pointed to login or registration. Loading starts in onCreate through
 * getMissionData. Its result drives setDataDailyCheckIn, which rebuilds the calendar and then
 * calls hitCheckInApi to lay the server's per-day state over it. Up to three adapters share the
 * list dailyCheckInCalenderPogo: the main calendar and two coach-mark calendars. That list is only
 * changed in place, so one notify reaches every copy. On the first visit a four-step coach-mark
 * overlay runs, and each check-in result opens one of two dialogs whose HTML bodies are drawn in
 * WebViews.
 */
package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.helper.Utils.dp2px
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.greatmission.DailyCheckInCalenderPojo
import com.belvarel.soco.model.greatmission.DailyCheckInPojo
import com.belvarel.soco.model.greatmission.GreatMissionData
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.promotion.PromotionMenuTimeline
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.ui.shop.adapter.GenericSocoShopAdapter
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.utils.StringUtils
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.GreatMissionTermsAndConditionBottomSheet
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.WrapContentLinearLayoutManager
import com.belvarel.soco.viewmodel.GreatMissionViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DailyCheckInActivity : AppCompatActivity() {

    /**
     * Calendar entries, one per mission day in day order. Every calendar adapter is given this
     * same list instance, so it is cleared and refilled rather than reassigned. Assigning a new
     * list would leave the adapters showing the old one.
     */
    private var dailyCheckInCalenderPogo: ArrayList<DailyCheckInCalenderPojo> = ArrayList()
    /**
     * Adapter for the calendar on the main screen. It is created in setAdapter during onCreate and
     * never replaced.
     */
    private var dailyCheckInCalenderAdapter: GenericSocoShopAdapter<DailyCheckInCalenderPojo>? = null
    /**
     * Adapter for the calendar in the coach-mark copy of the main layout. Like the next field, it
     * stays null unless coachMark has run. hitCheckInApi and setDataDailyCheckIn notify the
     * overlay adapters only when both are set.
     */
    private var dailyCheckInCalenderAdapterCoach: GenericSocoShopAdapter<DailyCheckInCalenderPojo>? = null
    /**
     * Feeds the RecyclerView inside the coach-mark instruction area
     * (dailyCheckinCoachmarkDialogViewRv), as opposed to the one in the copied main layout.
     */
    private var dailyCheckInCalenderAdapterCoachView: GenericSocoShopAdapter<DailyCheckInCalenderPojo>? = null
    /**
     * Assigned in onCreate before any loading method runs. Every data request in this class goes
     * through it and returns LiveData, which is observed with this activity as lifecycle owner.
     */
    private lateinit var viewModel: GreatMissionViewModel


    /**
     * Handles the toolbar back icon. When the launching intent carries a "Back" extra,
     * SocoActivity is started with continue_shopping set to true and FLAG_ACTIVITY_NEW_TASK, and
     * then this screen finishes. Otherwise the screen only finishes.
     */
    private  fun OnBackButtonClick() {
        run {
            if (intent.hasExtra("Back")) {
                val i = Intent(this@DailyCheckInActivity, SocoActivity::class.java)
                i.putExtra("continue_shopping", true)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(i)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Builds the big-rewards description with two substrings colored black and, when the bold font
     * loads, set in that font. Both substrings must occur inside the full string, because indexOf
     * gives -1 for a missing one and setSpan rejects a negative start. The same text object is set
     * on the main layout and on the coach-mark copy.
     */
    private fun bigRewardDescriptionTv(){
        val rewardsDesc = resources.getString(R.string.check_in_text_rewards)
        val x1Value = resources.getString(R.string.check_in_text_rewards_1)
        val x2Value = resources.getString(R.string.check_in_text_rewards_2)

        // Only the first occurrence is styled; if the substring appears more than once, later
        // copies stay plain.
        val start1 = rewardsDesc.indexOf(x1Value)
        val end1 = start1 + x1Value.length

        val start2 = rewardsDesc.indexOf(x2Value)
        val end2 = start2 + x2Value.length

        // Utils.getFont may give null. In that case only the color spans are applied, and the
        // styled words keep the view's own typeface.
        val face = Utils.getFont(this@DailyCheckInActivity, R.font.brandon_text_bold)
        val titleValue = SpannableStringBuilder(rewardsDesc)

        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (face !=null) {
            titleValue.setSpan(CustomTypefaceSpan("", face), start1, end1, 34)
            titleValue.setSpan(CustomTypefaceSpan("", face), start2, end2, 34)
        }
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.big_rewards_desc_tv).text = titleValue
        // The coach-mark copy is reached through safe calls, so this line does nothing if any view
        // on that path is not found.
        findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<TextView>(R.id.big_rewards_desc_tv)?.text = titleValue
    }
    /**
     * For an ERROR status, returns false and shows the message on the error view. Any other status
     * returns true, including responses that carry no data, so callers still have to check the
     * payload themselves.
     */
    private fun checkForError(status: ResponseStatus, message: String?): Boolean {
        return if (status == ResponseStatus.ERROR) {
            val errorView = findViewById<ErrorView>(R.id.error_View)
            errorView.setErrorMessage(message)
            false
        } else {
            true
        }
    }
    /**
     * Shows the non-cancellable dialog used when the response flags the last check-in. It holds an
     * HTML reward description, a text with history and points links, a close button, and a button
     * that opens PointsRewardsMainActivity. Back presses and outside touches are both turned off,
     * so only those controls close it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun checkInBigRewardsView(data: DailyCheckInPojo) {
        val builder = AlertDialog.Builder(this@DailyCheckInActivity, R.style.MyCustomTheme)
        val dailyCheckInDialogPopupSpVoucher = LayoutInflater.from(this@DailyCheckInActivity).inflate(R.layout.dailycheckin_dialog_popup_voucher, null)
        val descriptionTv = dailyCheckInDialogPopupSpVoucher.findViewById<WebView>(R.id.descriptionTv)
        val voucherPointText = dailyCheckInDialogPopupSpVoucher.findViewById<TextView>(R.id.voucherPointText)
        val gotIt = dailyCheckInDialogPopupSpVoucher.findViewById<TextViewBrandon>(R.id.textClose)
        val checkMyVoucher = dailyCheckInDialogPopupSpVoucher.findViewById<TextViewBrandon>(R.id.checkMyVoucher)
        builder.setView(dailyCheckInDialogPopupSpVoucher)
        val alertDialog = builder.create()
        // The title feature is requested before show(), since the dialog installs its content when
        // first shown and window features cannot be requested after that.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
        // The WebView is set up and filled only for a non-null, non-empty description; otherwise
        // it stays blank inside the dialog.
        data.bigreward_description?.takeIf { it.isNotEmpty() }?.let {
            val webSettings = descriptionTv.settings
            // checkInPopUp uses the same settings and HTML wrapper, so both dialogs render their
            // descriptions alike; change them together.
            webSettings.defaultFontSize = 14
            webSettings.javaScriptEnabled = true
            webSettings.allowContentAccess
            webSettings.allowFileAccess = true
            descriptionTv.isHapticFeedbackEnabled = true
            descriptionTv.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            descriptionTv.setBackgroundColor(Color.TRANSPARENT)
            descriptionTv.loadDataWithBaseURL(null, "<style>img, iframe,video{height: auto;display: inline;max-width: 100%;border: 0;-ms-interpolation-mode: bicubic;vertical-align: middle;position: relative;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/brandon_text_regular.otf\")}body {font-family: 'Font', brandon_text_regular;color:#000000;margin:0px;padding:0px;width:100%; height: 100%;text-align:center;text-decoration: none}</style><head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>" + StringUtils.contentText(it).trim(), "text/html", "utf-8", "")
        }
        // Returning true consumes long presses, so the WebView opens no selection or context menu.
        // isLongClickable is also cleared on the next line.
        descriptionTv.setOnLongClickListener { true }
        descriptionTv.isLongClickable = false
        // The dialog is passed in so the links inside that text can dismiss it before they
        // navigate.
        setFontVoucherTextView(voucherPointText, data, alertDialog)
        gotIt.setOnClickListener { alertDialog.dismiss() }
        checkMyVoucher.setOnClickListener {
            this@DailyCheckInActivity.startActivity(Intent(this@DailyCheckInActivity, PointsRewardsMainActivity::class.java))
            alertDialog.dismiss()
        }
    }
    /**
     * Shows the regular post-check-in dialog with an HTML description, an image chosen by
     * start_again, and a close button. Unlike the big-rewards dialog, the WebView is filled
     * whenever description is non-null, even when it is empty.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun checkInPopUp(data: DailyCheckInPojo) {
        val builder = AlertDialog.Builder(this@DailyCheckInActivity, R.style.MyCustomTheme)
        val dailyCheckInDialogPopupSpVoucher = LayoutInflater.from(this@DailyCheckInActivity).inflate(R.layout.daily_checkin_dialog_popup_sp_voucher, null)
        val historytextWebView = dailyCheckInDialogPopupSpVoucher.findViewById<WebView>(R.id.historytextWebView)
        val gotIt = dailyCheckInDialogPopupSpVoucher.findViewById<TextViewBrandon>(R.id.text_close)
        val popImage = dailyCheckInDialogPopupSpVoucher.findViewById<AppCompatImageView>(R.id.popImage)
        builder.setView(dailyCheckInDialogPopupSpVoucher)
        val alertDialog = builder.create()
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()

        data.description?.let {
            val webSettings = historytextWebView.settings
            webSettings.defaultFontSize = 14
            webSettings.javaScriptEnabled = true
            webSettings.allowContentAccess
            webSettings.allowFileAccess = true
            historytextWebView.isHapticFeedbackEnabled = true
            historytextWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            historytextWebView.setBackgroundColor(Color.TRANSPARENT)
            historytextWebView.loadDataWithBaseURL(null, "<style>img, iframe,video{height: auto;display: inline;max-width: 100%;border: 0;-ms-interpolation-mode: bicubic;vertical-align: middle;position: relative;}@font-face {font-family: 'Font'; src:url(\"file:///android_res/font/brandon_text_regular.otf\")}body {font-family: 'Font', brandon_text_regular;color:#000000;margin:0px;padding:0px;width:100%; height: 100%;text-align:center;text-decoration: none}</style><head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>" + StringUtils.contentText(it).trim(), "text/html", "utf-8", "")
        }
        historytextWebView.setOnLongClickListener { true }
        historytextWebView.isLongClickable = false
        // start_again is nullable: only an explicit true picks the missed-a-day image, while false
        // and null both show the reward image.
        if(data.start_again==true){
            popImage.setImageResource(R.drawable.ic_icon_missed_a_day)
        }else{
            popImage.setImageResource(R.drawable.ic_icon_reward_sp)
        }
        gotIt.setOnClickListener { alertDialog.dismiss() }
    }
    /**
     * Runs the check-in for the given mission and does nothing when mission_id is null or empty.
     * While the request runs, the button label is hidden and a spinner is shown. Both the success
     * and the failure branch restore the label.
     */
    private fun clickOnCheckInNow(greatMissionData: GreatMissionData){
            val id = greatMissionData.mission_id

        if (!id.isNullOrEmpty()) {
            // INVISIBLE keeps the label's space, so the card keeps its size while the spinner
            // shows.
            findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).visibility = View.INVISIBLE
            findViewById<View>(R.id.daily_checkin_activity_view).findViewById<ProgressBar>(R.id.daily_checkIn_progress_bar).visibility = View.VISIBLE
            // The LiveData is observed with this activity as owner, so results arrive on the main
            // thread only while the screen is at least started.
            viewModel.userMeCheckIn(id)
                .observe(this) { listResource: Resource<DailyCheckInPojo> ->
                    if (listResource.status == ResponseStatus.SUCCESS) {
                        // On success, switches the button to its checked-in look: a grey card with
                        // a black checked_in label. The click handler in setDataDailyCheckIn acts
                        // only on the login_to_play and check_in_now labels, so this label change
                        // is what stops further taps from checking in again.
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<ProgressBar>(R.id.daily_checkIn_progress_bar).visibility = View.INVISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).visibility = View.VISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(
                            R.string.checked_in)
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).setTextColor(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black))
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@DailyCheckInActivity,
                                R.color.grey_bg_1
                            )
                        )
                        // Without a payload the button still shows checked in, but the totals, the
                        // dialog and the calendar refresh are skipped.
                        if (listResource.data != null) {
                            val data: DailyCheckInPojo = listResource.data
                                // Writes the new totals back into greatMissionData. That same
                                // object is captured by the history-link listener in
                                // setDataDailyCheckIn, so a later tap on that link passes the
                                // updated totals.
                                greatMissionData.total_earned_soco_points = data.total_earned_soco_points!!
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.sp_rewards_tv).text = greatMissionData.total_earned_soco_points.toString()
                                greatMissionData.total_earned_voucher = data.total_voucher_count!!

                            // last_checkin picks the dialog: an explicit true opens the
                            // big-rewards dialog, and false or null opens the regular one.
                            if(data.last_checkin==true){
                                checkInBigRewardsView(data)
                            }else{
                                checkInPopUp(data)
                            }
                            // Re-fetches the per-day state so the calendar shows today as
                            // received. This runs right after the dialog opens and does not wait
                            // for it to close.
                            hitCheckInApi(greatMissionData.mission_id)
                        }

                    } else {
                        // Any status other than SUCCESS lands here. The server message goes to a
                        // snackbar and the check_in_now label comes back, so the user can tap
                        // again.
                        SnackBarUtils.onFailedwhiteText(
                            findViewById<RelativeLayout>(R.id.relativeLL),
                            listResource.message
                        )
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<ProgressBar>(R.id.daily_checkIn_progress_bar).visibility = View.INVISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).visibility = View.VISIBLE
                    }
                }
        }
    }
    /**
     * Fills and drives the coach-mark overlay, which repeats the main layout inside
     * coachDailyCheckinActivityView and places four instruction panels over it. It copies today's
     * date, the points total and the check-in state into the copy, then shows panel 1. It wires
     * the next and skip buttons into a fixed sequence from panel 1 to panel 4, and gives both
     * overlay calendars their own adapters over the shared day list. getMissionData calls it only
     * for a logged-in user while isCoachMarkMayDailyCheckIn() is true.
     */
    @SuppressLint("SetTextI18n")
    private fun coachMark(greatMissionData: GreatMissionData){
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.daily_checkIn_date_tv).text = Utils.getDateCurrentWithMonthName()
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.sp_rewards_tv).text = greatMissionData.total_earned_soco_points.toString()
            if (!greatMissionData.sub_missions.isNullOrEmpty()) {
                // Only the first sub-mission's today_checkin decides the state; any other
                // sub-missions are ignored. The overlay's own card and the copied main card get
                // the same label and color.
                if (greatMissionData.sub_missions!![0].today_checkin) {
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<TextView>(R.id.coachloginCheckInNowTv).text = getString(
                        R.string.checked_in)
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<TextView>(R.id.coachloginCheckInNowTv).setTextColor(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black))
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@DailyCheckInActivity,
                            R.color.grey_bg_1
                        )
                    )
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(
                        R.string.checked_in)
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.login_check_in_now_tv).setTextColor(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black))
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@DailyCheckInActivity,
                            R.color.grey_bg_1
                        )
                    )
                } else {
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<TextView>(R.id.coachloginCheckInNowTv).text = getString(R.string.check_in_now)
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).setCardBackgroundColor(ContextCompat.getColor(
                            this@DailyCheckInActivity,
                            R.color.black))
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(R.string.check_in_now)
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(ContextCompat.getColor(this@DailyCheckInActivity,R.color.black))
                }
            } else {
                // With no sub-missions the overlay shows the not-yet-checked-in state, matching
                // what getMissionData does for the main screen.
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<TextView>(R.id.coachloginCheckInNowTv).text = getString(R.string.check_in_now)
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).setCardBackgroundColor(ContextCompat.getColor(this@DailyCheckInActivity,R.color.black))
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(
                    R.string.check_in_now)
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(ContextCompat.getColor(this@DailyCheckInActivity,R.color.black))
            }
            // In the copy the points box shows and the earned-points row hides. This is the
            // reverse of the logged-in main screen, where the points row is visible.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<AppCompatImageView>(R.id.daily_checkin_sp_box).visibility = View.VISIBLE
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<RelativeLayout>(R.id.sp_rewards_rl).visibility = View.GONE
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView1).visibility = View.VISIBLE
            // Step 1 starts with the overlay's own check-in card visible and the copied card
            // hidden, so only one check-in button is seen at a time.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).visibility = View.VISIBLE
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).visibility = View.INVISIBLE
            dailyCheckDialogViewOneTv()
            // Each "next" button hides the current coach mark step and reveals the following one.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView1).findViewById<TextView>(R.id.skipTv).setOnClickListener { skipCoachMark() }
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView1).findViewById<TextView>(R.id.nextTv).setOnClickListener {
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView2).visibility = View.VISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView1).visibility = View.GONE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).visibility = View.VISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).visibility = View.INVISIBLE
            }

            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView2).findViewById<TextView>(R.id.skipTv).setOnClickListener { skipCoachMark() }
            // Step 2 to step 3: the copied card takes over from the overlay card, and the lower
            // frame with the third panel becomes visible.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView2).findViewById<TextView>(R.id.nextTv).setOnClickListener {
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.coachloginCheckInNowCardView).visibility = View.GONE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.coachDailyCheckinActivityView).findViewById<CardView>(R.id.login_check_in_now_cardview).visibility = View.VISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView2).visibility = View.GONE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView3).visibility = View.VISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<FrameLayout>(R.id.dailyCheckinCoachmarkDialogViewFm).visibility = View.VISIBLE
                // The scroll is posted so it runs after the views just made visible have been laid
                // out. An immediate fullScroll would use the old content height and could stop
                // short of the new bottom.
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<NestedScrollView>(R.id.coach_nestedScrollview_daily_check_in).post {
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<NestedScrollView>(R.id.coach_nestedScrollview_daily_check_in).fullScroll(View.FOCUS_DOWN)
                }
            }

            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView3).findViewById<TextView>(R.id.skipTv).setOnClickListener { skipCoachMark() }
            // Step 3 to step 4: the frame becomes INVISIBLE rather than GONE, so it keeps its
            // space and the content below does not move up.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView3).findViewById<TextView>(R.id.nextTv).setOnClickListener {
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView3).visibility = View.GONE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<FrameLayout>(R.id.dailyCheckinCoachmarkDialogViewFm).visibility = View.INVISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView4).visibility = View.VISIBLE
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.dailyCheckinCoachmarkDialogView4TncCardView).visibility = View.VISIBLE
                // The terms card in step 4 opens the same bottom sheet as the main screen's terms
                // card, and does nothing when terms_condition is null or empty. The listener is
                // set each time this step is entered, replacing the earlier one.
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<CardView>(R.id.dailyCheckinCoachmarkDialogView4TncCardView).setOnClickListener {
                    if(!greatMissionData.terms_condition.isNullOrEmpty()){
                        greatMissionData.terms_condition?.let { it1 ->
                            GreatMissionTermsAndConditionBottomSheet.show(
                                this@DailyCheckInActivity,
                                it1
                            )
                        }
                    }
                }
                findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<NestedScrollView>(R.id.coach_nestedScrollview_daily_check_in).post {
                    findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<NestedScrollView>(R.id.coach_nestedScrollview_daily_check_in).fullScroll(View.FOCUS_DOWN)
                }

             }
            // Step 4 has no following panel, so its next button ends the walkthrough the same way
            // skip does.
            findViewById<View>(R.id.coach_mark_daily_checkin).findViewById<View>(R.id.dailyCheckinCoachmarkDialogView4).findViewById<TextView>(R.id.nextTv).setOnClickListener { skipCoachMark() }

            // A new adapter over the same list instance as the main calendar. Rebuilding or
            // updating that list in setDataDailyCheckIn or hitCheckInApi therefore changes this
            // calendar too once it is notified. The constant second argument is passed unchanged
            // to all three adapters.
            dailyCheckInCalenderAdapterCoach = GenericSocoShopAdapter(
                dailyCheckInCalenderPogo, 139
            )
            // Uses the same horizontal layout manager, 12dp item margin and 4dp side padding as
            // setAdapter, so the copy lines up with the main calendar.
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.layoutManager = WrapContentLinearLayoutManager(this@DailyCheckInActivity, LinearLayoutManager.HORIZONTAL, false)
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.adapter = dailyCheckInCalenderAdapterCoach
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.addItemDecoration(
                RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp))
            )
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<ViewGroup>(R.id.daily_checkin_calender_rv)?.setPadding(
                dp2px(4f),
                0,
                dp2px(4f),
                0
            )
            // The second overlay calendar, in the instruction area, is also backed by the shared
            // list.
            dailyCheckInCalenderAdapterCoachView = GenericSocoShopAdapter(
                dailyCheckInCalenderPogo, 139
            )
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<RecyclerView>(R.id.dailyCheckinCoachmarkDialogViewRv)?.layoutManager = WrapContentLinearLayoutManager(this@DailyCheckInActivity, LinearLayoutManager.HORIZONTAL, false)
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<RecyclerView>(R.id.dailyCheckinCoachmarkDialogViewRv)?.adapter = dailyCheckInCalenderAdapterCoachView
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<RecyclerView>(R.id.dailyCheckinCoachmarkDialogViewRv)?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
            findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<ViewGroup>(R.id.dailyCheckinCoachmarkDialogViewRv)?.setPadding(dp2px(4f), 0, dp2px(4f), 0)
    }

    /**
     * Styles the step 1 instruction: the first occurrence of the check-in word inside klik_tv is
     * colored black and, when the bold font is available, set in it. As with the other span
     * builders, that word must occur in the string or setSpan fails on the -1 start.
     */
    private fun dailyCheckDialogViewOneTv(){
        val rewardsDesc = resources.getString(R.string.klik_tv)
        val daily = resources.getString(R.string.Check_in)

        val start = rewardsDesc.indexOf(daily)
        val end = start + daily.length

        val face = Utils.getFont(this@DailyCheckInActivity, R.font.brandon_text_bold)
        val titleValue = SpannableStringBuilder(rewardsDesc)

        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (face !=null) {
            titleValue.setSpan(CustomTypefaceSpan("", face), start, end, 34)
        }
        findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.dailyCheckinCoachmarkDialogView1)?.findViewById<TextView>(R.id.howToPlayTv1)?.text = titleValue
    }

    /**
     * Loads the mission with the fixed filter "may_campaign" and sets up the whole screen from it.
     * The error view shows its spinner first. An ERROR response shows the server message through
     * checkForError, and any other response without data shows data_empty. This runs from
     * onCreate, from the error view's retry and after each PostLoginEvent, so it must work again
     * over an already filled screen.
     */
    private fun getMissionData() {
        val errorView = findViewById<ErrorView>(R.id.error_View)
        errorView.showLoading()
        viewModel.getGreatMissionDataWithFilter("may_campaign").observe(this) { dataList: Resource<GreatMissionData>? ->
            if (dataList != null && checkForError(dataList.status, dataList.message) && dataList.data != null) {
                    // checkForError is reached only for a non-null resource, and even a true
                    // result still needs data present before the screen is filled.
                    val greatMissionData = dataList.data!!
                    findViewById<ErrorView>(R.id.error_View).hideLoading()
                    // The mission's own title replaces the fixed title set in setToolbar.
                    findViewById<ToolbarContent>(R.id.toolbar).setTitle(greatMissionData.title)
                    // Logged in: hide the login prompt, show the date and the points row, and
                    // label the button from today's check-in state. Logged out: the reverse, with
                    // the button labelled login_to_play.
                    if (BaseApplication.prefHelper.isLoggedIn()) {
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<LinearLayout>(R.id.login_register_ll).visibility = View.GONE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.daily_checkIn_date_tv).visibility = View.VISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<AppCompatImageView>(R.id.daily_checkin_sp_box).visibility = View.GONE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<RelativeLayout>(R.id.sp_rewards_rl).visibility = View.VISIBLE
                        // A null or empty sub_missions list is treated as not yet checked in
                        // today.
                        if (!greatMissionData.sub_missions.isNullOrEmpty()) {
                            if (greatMissionData.sub_missions!![0].today_checkin) {
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(
                                    R.string.checked_in)
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).setTextColor(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black))
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(ContextCompat.getColor(
                                        this@DailyCheckInActivity,
                                        R.color.grey_bg_1))
                            } else {
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(R.string.check_in_now)
                                findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(ContextCompat.getColor(this@DailyCheckInActivity,R.color.black))
                            }
                        } else {
                            findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(R.string.check_in_now)
                            findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.login_check_in_now_cardview).setCardBackgroundColor(ContextCompat.getColor(this@DailyCheckInActivity,R.color.black))
                        }
                        val prefHelper = BaseApplication.prefHelper
                        // When the preference helper reports the coach mark as due, the main
                        // content is hidden as INVISIBLE, keeping its layout behind the overlay,
                        // and the overlay is filled. Afterwards false is saved under
                        // "maydailycheckin".
                        if (prefHelper.isCoachMarkMayDailyCheckIn()) {
                            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.INVISIBLE
                            findViewById<View>(R.id.coach_mark_daily_checkin).visibility = View.VISIBLE
                            coachMark(greatMissionData)
                            prefHelper.saveToPreference("maydailycheckin", false)
                        } else {
                            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
                            findViewById<View>(R.id.coach_mark_daily_checkin).visibility = View.GONE
                        }
                    } else {
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<LinearLayout>(R.id.login_register_ll).visibility = View.VISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.daily_checkIn_date_tv).visibility = View.GONE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<AppCompatImageView>(R.id.daily_checkin_sp_box).visibility = View.VISIBLE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<RelativeLayout>(R.id.sp_rewards_rl).visibility = View.GONE
                        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text = getString(R.string.login_to_play)
                        // Turns the login and register words of the prompt into links.
                        setFontWithTextLoginRegistrationView()
                    }
                    // Runs for both logged-in and logged-out users, so the calendar, rule texts
                    // and terms link appear either way.
                    setDataDailyCheckIn(greatMissionData)
            } else if (dataList == null || dataList.status != ResponseStatus.ERROR) {
                // Reached for a null resource or a non-error response without data. ERROR
                // responses are excluded because checkForError has already shown their message,
                // and it must not be overwritten.
                findViewById<ErrorView>(R.id.error_View).setErrorMessage(
                    resources.getString(
                        R.string.data_empty
                    )
                )
            }
        }
    }
    /**
     * Fetches the per-day check-in state and copies it onto the calendar by position, so response
     * entry i updates day i's received flag and points. It skips the request for a null or empty
     * id and ignores any result that is not SUCCESS with a non-empty list. It then notifies the
     * main adapter, plus the overlay adapters when both exist. The calendar must already hold at
     * least as many days as the response has entries.
     */
    @SuppressLint("SetTextI18n")
    private fun hitCheckInApi(id: String?){
        if (!id.isNullOrEmpty()) {
            viewModel.checkInsApi(id).observe(this) { dataList ->
                if (dataList != null && (dataList.status == ResponseStatus.SUCCESS)) {
                    if (dataList.data != null && !dataList.data.isEmpty()) {
                        // Copy the server's per-day check-in state onto the calendar entries.
                        for (i in dataList.data.indices) {
                            // Example: for a seven-day list and a response of [received, received,
                            // not received], days 1 and 2 become done and day 3 stays open. Days 4
                            // to 7 keep the defaults built in setDataDailyCheckIn.
                            dailyCheckInCalenderPogo[i].isDailycheckinDone = dataList.data[i].is_received
                            dailyCheckInCalenderPogo[i].points = dataList.data[i].points
                        }
                        if (dailyCheckInCalenderPogo.isNotEmpty()) {
                            dailyCheckInCalenderAdapter?.notifyDataSetChanged()
                            // The overlay adapters exist only after coachMark has run, and this
                            // check keeps them from being notified before then.
                            if (dailyCheckInCalenderAdapterCoach != null && dailyCheckInCalenderAdapterCoachView != null) {
                                dailyCheckInCalenderAdapterCoach?.notifyDataSetChanged()
                                dailyCheckInCalenderAdapterCoachView?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hooks the error view's retry button to getMissionData, which reloads the whole screen.
     */
    private fun initViews() {
        val errorView = findViewById<ErrorView>(R.id.error_View)
        errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                getMissionData()
            }
        })
    }
    /**
     * Styles the points rule text: the first occurrence of the soco string is colored black and,
     * when the bold font is available, set in it. That string must occur in
     * daily_check_in_text_soco_points. The result goes to the main layout and, if found, the
     * coach-mark copy.
     */
    private fun rewardDescriptionTv(){
        val rewardsDesc = resources.getString(R.string.daily_check_in_text_soco_points)
        val x5Value     = resources.getString(R.string.soco)

        val start1 = rewardsDesc.indexOf(x5Value)
        val end1 = start1 + x5Value.length


        val face = Utils.getFont(this@DailyCheckInActivity, R.font.brandon_text_bold)
        val titleValue = SpannableStringBuilder(rewardsDesc)

        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (face !=null) {
            titleValue.setSpan(CustomTypefaceSpan("", face), start1, end1, 34)
        }
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.rewards_desc_tv).text = titleValue
        findViewById<View>(R.id.coach_mark_daily_checkin)?.findViewById<View>(R.id.coachDailyCheckinActivityView)?.findViewById<TextView>(R.id.rewards_desc_tv)?.text = titleValue
    }

    /**
     * Attaches the main calendar adapter to the shared list. It runs in onCreate right after
     * getMissionData, but LiveData observers are only called once the activity is started. So this
     * adapter is already in place when setDataDailyCheckIn fills the list and notifies it.
     */
    private fun setAdapter() {
         dailyCheckInCalenderAdapter = GenericSocoShopAdapter(
                dailyCheckInCalenderPogo, 139
            )
            findViewById<View>(R.id.daily_checkin_activity_view)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.layoutManager = WrapContentLinearLayoutManager(this@DailyCheckInActivity, LinearLayoutManager.HORIZONTAL, false)
            findViewById<View>(R.id.daily_checkin_activity_view)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.adapter = dailyCheckInCalenderAdapter
            // Adds 12dp spacing between day cards and 4dp padding at both ends of the row.
            findViewById<View>(R.id.daily_checkin_activity_view)?.findViewById<RecyclerView>(R.id.daily_checkin_calender_rv)?.addItemDecoration(RecyclerViewMargin(resources.getDimensionPixelSize(R.dimen.size_12dp)))
            findViewById<View>(R.id.daily_checkin_activity_view)?.findViewById<ViewGroup>(R.id.daily_checkin_calender_rv)?.setPadding(dp2px(4f), 0, dp2px(4f), 0)
    }
    /**
     * Fills the mission-dependent parts of the screen: rule texts, terms link, points total, date,
     * history link and check-in button. It then rebuilds the calendar and asks hitCheckInApi for
     * the per-day state. The calendar is built first because the server result is applied to it by
     * position.
     */
    @SuppressLint("SetTextI18n")
    private fun setDataDailyCheckIn(greatMissionData: GreatMissionData) {
        rewardDescriptionTv()
        bigRewardDescriptionTv()
        // The terms card opens the bottom sheet only for non-empty terms; otherwise a tap does
        // nothing.
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.tncCardView).setOnClickListener {
            if(!greatMissionData.terms_condition.isNullOrEmpty()){
                greatMissionData.terms_condition?.let { it1 ->
                    GreatMissionTermsAndConditionBottomSheet.show(
                        this@DailyCheckInActivity,
                        it1
                    )
                }
            }
        }


        // Shows total_earned_soco_points as a plain number; clickOnCheckInNow updates the same
        // label after a check-in.
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.sp_rewards_tv).text = greatMissionData.total_earned_soco_points.toString()
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.daily_checkIn_date_tv).text = Utils.getDateCurrentWithMonthName()
        // The history screen receives the mission id and totals read from greatMissionData at tap
        // time, not at the time this listener is set.
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.lihat_semua_text).setOnClickListener {
            DailyCheckInHistoryActivity.start(this@DailyCheckInActivity, greatMissionData.mission_id,greatMissionData.total_earned_soco_points, greatMissionData.total_earned_voucher)
        }

        // The action depends on the current label: login_to_play starts the login flow with
        // "may_mission", and check_in_now runs the check-in. Any other label, such as checked_in,
        // does nothing. getMissionData and clickOnCheckInNow set those labels, so changing any of
        // these strings changes what a tap does.
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<CardView>(R.id.login_check_in_now_cardview).setOnClickListener {
            if (findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text == getString(R.string.login_to_play)) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this@DailyCheckInActivity, true, "may_mission")
            } else if (findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_check_in_now_tv).text == getString(R.string.check_in_now)) {
                clickOnCheckInNow(greatMissionData)
            }

        }
        // Cleared in place so that every adapter holding this list sees the rebuild. With
        // total_days of 0 the list stays empty and no adapter is notified.
        dailyCheckInCalenderPogo.clear()
        // Day i is worth base points plus i times the per-day increment, or i + 1 without a reward definition.
        for (i in 0 until greatMissionData.total_days) {
            val dailyCheckInCalenderPojo = DailyCheckInCalenderPojo()
                if (!greatMissionData.sub_missions.isNullOrEmpty()) {
                    if (greatMissionData.sub_missions!![0].reward_per_action != null) {
                        // Example: base_soco_points 10 and soco_points 5 give 10, 15 and 20 points
                        // for the first three days.
                        dailyCheckInCalenderPojo.points = i * greatMissionData.sub_missions!![0].reward_per_action!!.soco_points!!+greatMissionData.sub_missions!![0].reward_per_action!!.base_soco_points!!
                    }else{
                        // The fallback numbers the days by points, giving 1, 2, 3 and so on.
                        dailyCheckInCalenderPojo.points = i + 1
                    }
                }else{
                    dailyCheckInCalenderPojo.points = i + 1
                }
                // The label is "Hari ke-" followed by the one-based day number, so index 0 reads
                // "Hari ke-1".
                dailyCheckInCalenderPojo.socoMessage = "Hari ke-${i + 1}"
                // Every day starts as not done, and hitCheckInApi then applies the real state.
                dailyCheckInCalenderPojo.isDailycheckinDone = false
            dailyCheckInCalenderPogo.add(dailyCheckInCalenderPojo)
        }
         if (dailyCheckInCalenderPogo.isNotEmpty()) {
                dailyCheckInCalenderAdapter?.notifyDataSetChanged()
                // The overlay adapters are notified only when coachMark has created both.
                if (dailyCheckInCalenderAdapterCoach != null && dailyCheckInCalenderAdapterCoachView != null) {
                    dailyCheckInCalenderAdapterCoach?.notifyDataSetChanged()
                    dailyCheckInCalenderAdapterCoachView?.notifyDataSetChanged()
                }
            }
        // Called last so the server's per-day flags and points overwrite the defaults just built.
        hitCheckInApi(greatMissionData.mission_id)

    }
    /**
     * Turns two words of voucher_points_text_1 into dark red links in the reward dialog. The
     * history word opens DailyCheckInHistoryActivity with the mission id and totals from the
     * check-in response. The points-rewards word opens PointsRewardsMainActivity. Each link first
     * dismisses the dialog if it is still showing.
     */
    private fun setFontVoucherTextView(voucherPointText: TextView, data: DailyCheckInPojo, alertDialog: AlertDialog) {
        val historyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (alertDialog.isShowing)
                    alertDialog.dismiss()
                DailyCheckInHistoryActivity.start(
                    this@DailyCheckInActivity,
                    data.mission_id,
                    data.total_earned_soco_points,
                    data.total_voucher_count
                )
            }

            // Draws the link underlined and in dark red instead of the TextView's default link
            // color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@DailyCheckInActivity, R.color.dark_red)
            }
        }
        val pointsAndRewardsClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (alertDialog.isShowing)
                    alertDialog.dismiss()
                val intent = Intent(this@DailyCheckInActivity, PointsRewardsMainActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@DailyCheckInActivity, R.color.dark_red)
            }
        }
        val voucherPonit = resources.getString(R.string.voucher_points_text_1)
        val x2Value = resources.getString(R.string.history)
        val x3Vlaue = resources.getString(R.string.points_rewards_small)

        val start2 = voucherPonit.indexOf(x2Value)
        val end2 = start2 + x2Value.length
        val start3 = voucherPonit.indexOf(x3Vlaue)
        val end3 = start3 + x3Vlaue.length

        val face = Utils.getFont(this@DailyCheckInActivity, R.font.brandon_text_bold)
        val titleValue = SpannableStringBuilder(voucherPonit)

        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.dark_red)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.dark_red)), start3, end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (face !=null) {
            titleValue.setSpan(CustomTypefaceSpan("", face), start2, end2, 34)
            titleValue.setSpan(CustomTypefaceSpan("", face), start3, end3, 34)
        }
        // The clickable spans go over the same ranges as the color and font spans. Once
        // LinkMovementMethod is set below, taps inside these ranges reach the span's onClick.
        titleValue.setSpan(historyClick, start2, end2, 33)
        titleValue.setSpan(pointsAndRewardsClick, start3, end3, 33)

        voucherPointText.text = titleValue
        // Without this movement method, ClickableSpan taps are not delivered and the text acts as
        // plain text.
        voucherPointText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Builds the logged-out prompt with two black, non-underlined links. Login calls
     * handleUserNotLoggedIn with "may_mission", the same call the check-in button makes for
     * login_to_play. Register opens LoginRegistrationContainerActivity with isRegister set to
     * true. Both words must occur in login_registration_text.
     */
    private fun setFontWithTextLoginRegistrationView() {
        val loginSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(this@DailyCheckInActivity, true, "may_mission")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)
            }
        }
        val registerSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(this@DailyCheckInActivity, LoginRegistrationContainerActivity::class.java)
                intent.putExtra("isRegister", true)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)
            }
        }
        val string = resources.getString(R.string.login_registration_text)
        val loginConstant = resources.getString(R.string.login_1)
        val registerConstant = resources.getString(R.string.register_1)

        val loginStart = string.indexOf(loginConstant)
        val loginEnd = loginStart + loginConstant.length

        val registerStart = string.indexOf(registerConstant)
        val registerEnd = registerStart + registerConstant.length

        val face = Utils.getFont(this@DailyCheckInActivity, R.font.brandon_text_bold)
        val titleValue = SpannableStringBuilder(string)

        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), loginStart, loginEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleValue.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@DailyCheckInActivity, R.color.black)), registerStart, registerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (face !=null) {
            titleValue.setSpan(CustomTypefaceSpan("", face), loginStart, loginEnd, 34)
            titleValue.setSpan(CustomTypefaceSpan("", face), registerStart, registerEnd, 34)
        }
        titleValue.setSpan(loginSpan, loginStart, loginEnd, 33)
        titleValue.setSpan(registerSpan, registerStart, registerEnd, 33)
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_register_tv).text = titleValue
        findViewById<View>(R.id.daily_checkin_activity_view).findViewById<TextView>(R.id.login_register_tv).movementMethod = LinkMovementMethod.getInstance()
    }
    /**
     * Sets the back icon, the fixed title and the three-dots menu. This title shows until
     * getMissionData replaces it with the mission's own title.
     */
    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.daily_checkin_title))
        findViewById<ToolbarContent>(R.id.toolbar).isToolbarLine(false)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                OnBackButtonClick()
            }
        })
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.visibility = View.VISIBLE
        // Each tap builds a new PromotionMenuTimeline inside a 210dp wide focusable popup anchored
        // below the dots icon. The view is given that popup through setPopup.
        findViewById<ToolbarContent>(R.id.toolbar).viewHolder.icMenuThreeDots.setOnClickListener { t: View ->
                val promoTimeline = PromotionMenuTimeline(this)
                promoTimeline.setData("DailyCheckIn")
                val popupWindow = PopupWindow(promoTimeline, dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
                promoTimeline.setPopup(popupWindow)
                popupWindow.animationStyle = android.R.style.Animation_Dialog
                popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this@DailyCheckInActivity, R.drawable.transparent))
                popupWindow.isOutsideTouchable = false
                popupWindow.showAsDropDown(t)
            }

        }
        /**
         * Ends the walkthrough from any step by showing the main content again and removing the
         * overlay from the layout. It leaves the preference alone, since that was written when the
         * overlay was shown.
         */
        private fun skipCoachMark() {
            findViewById<NestedScrollView>(R.id.nestedScrollView).visibility = View.VISIBLE
            findViewById<View>(R.id.coach_mark_daily_checkin).visibility = View.GONE
        }

        /**
         * Order matters here: the layout must be set before any findViewById, and the view model
         * must exist before getMissionData uses it. EventBus registration here is paired with
         * unregistering in onDestroy.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.daily_checkin_activity)
            viewModel = ViewModelProvider(this).get(GreatMissionViewModel::class.java)
            // Registered so that postLoginEvent can reload the screen after a login elsewhere in
            // the app.
            EventBus.getDefault().register(this)
            setToolbar()
            initViews()
            getMissionData()
            setAdapter()
            Utils.getVersionPopUp(this, "great_mission_landing_page")
            BaseApplication.screenTracker("Daily Checkin")
        }

        /**
         * Delivered by EventBus after a login. Reloading switches the screen from the logged-out
         * prompt to the check-in state. With no thread mode given, it runs on the posting thread,
         * and the UI work then happens through the LiveData observer.
         */
        @Subscribe
        fun postLoginEvent(event: PostLoginEvent) {
            getMissionData()
        }

        override fun onDestroy() {
            // Unregisters before super.onDestroy, so EventBus keeps no reference to the destroyed
            // activity.
            EventBus.getDefault().unregister(this)
            super.onDestroy()
        }

        companion object {
            /**
             * Opens the screen without the "Back" extra, so the toolbar back icon simply finishes
             * it.
             */
            fun start(ctx: Context) {
                val intent = Intent(ctx, DailyCheckInActivity::class.java)
                ctx.startActivity(intent)
            }
        }
    }
