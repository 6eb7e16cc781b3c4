/*
 * Card for the daily check-in sub-mission. It shows the name, an achieved count beside "/goal", a
 * step image for progress, and a check-in button whose tap goes to GreatMissionActivity. init
 * inflates the layout and caches its children in a ViewHolder, and marginTop, buttonClickable and
 * setData all act through it. setData sets state in order: today's check-in decides the button's
 * enabled state and look, the progress image may hide the button and counter at six, and
 * is_complete then sets their visibility again. Tapping the card opens the terms sheet when tnc
 * has text.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.GreatMissionActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.utils.StringUtils

class GreatMissionDailyCheckInView : FrameLayout {

    lateinit var viewHolder: ViewHolder
    /**
     * Kept for the click listeners and resource lookups after init returns.
     */
    lateinit var ctx: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * All three constructors run this, so ctx and viewHolder exist before marginTop,
     * buttonClickable or setData is called.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.greate_mission_daily_checkin_view, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        viewHolder = ViewHolder(this)

    }

    /**
     * The card gets new params that replace its XML size and margins with full width, wrap height
     * and this top margin.
     */
    fun marginTop(value: Int) {
        val params =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.setMargins(0, value, 0, 0)
        viewHolder.cardViewLL.layoutParams = params
    }

    /**
     * This changes only isClickable, not the enabled state or look. Android's setOnClickListener
     * turns clickable back on, so a setData call made after this undoes a false.
     */
    fun buttonClickable(isClickable: Boolean) {
        viewHolder.checkInButton.isClickable = isClickable
    }

    /**
     * The activity gets this card's progress bar and button, so it can work on them while the
     * check-in runs.
     */
    @SuppressLint("SetTextI18n")
    fun setData(dailycheckInSubMission: SubMission, activity: GreatMissionActivity) {

        viewHolder.cardViewLL.visibility=View.VISIBLE
        viewHolder.dailyCheckinText.text = dailycheckInSubMission.name

        viewHolder.checkInButton.setOnClickListener {
            // The login check comes first, so a logged-out user who is offline gets the login
            // handling rather than the connection toast.
            if (!BaseApplication.prefHelper.isLoggedIn()) {
                BaseApplication.prefHelper.handleUserNotLoggedIn(ctx,true,"march_mission")
                return@setOnClickListener
            }
            if (NetworkUtils.isNetworkConnected(ctx)) {
                activity.triggerDailyCheckInEvent(viewHolder.dailyCheckInprogressBar, viewHolder.checkInButton)
            } else {
                Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
            }
        }
        // The two fields read together, so achieved 3 with goal 7 shows "3" and "/7 ". A null
        // value prints as "null" through Kotlin string conversion.
        viewHolder.totalCount.text = "/"+dailycheckInSubMission.goal+" "
        viewHolder.achievedCount.text = dailycheckInSubMission.achieved.toString()

        // When the user has already checked in today, the button is disabled, turns grey and reads
        // "checked in". Otherwise it is enabled, red and reads "check in".
        if(dailycheckInSubMission.today_checkin) {
            viewHolder.checkInButton.isEnabled = false
            viewHolder.checkInButton.background = ContextCompat.getDrawable(context,R.drawable.fill_grey_radius_4)
            viewHolder.checkInButton.text = ctx.resources.getString(R.string.checked_in)
        }else{
            viewHolder.checkInButton.isEnabled = true
            viewHolder.checkInButton.background = ContextCompat.getDrawable(context,R.drawable.fill_red_radius_4)
            viewHolder.checkInButton.text = ctx.resources.getString(R.string.check_in)
        }

        // This must run before the is_complete branch, which sets the button and counter
        // visibility again afterwards.
        setProgressBarOfDailyCheckin(dailycheckInSubMission.achieved)

        // is_complete must be non-null, because the !! throws otherwise. When it is false, this
        // branch makes the button and counter visible again, even with achieved 6.
        if(dailycheckInSubMission.is_complete!!) {
            viewHolder.checkInButton.visibility = View.GONE
            viewHolder.dailyCheckincountLL.visibility = View.GONE
            viewHolder.dailyCheckinIcon.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_icon_check_in_active))
        }else{
            viewHolder.checkInButton.visibility = View.VISIBLE
            viewHolder.dailyCheckincountLL.visibility = View.VISIBLE
            viewHolder.dailyCheckinIcon.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_icon_check_in_nonactive))
        }

        // itemView is this whole card, so a tap anywhere except the button, which has its own
        // listener, reaches here. Nothing happens when tnc is null or empty.
        viewHolder.itemView.setOnClickListener {
            if(!dailycheckInSubMission.tnc.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(ctx, dailycheckInSubMission.tnc)
            }
        }
        // When description is null, the WebView keeps its earlier content.
        if(dailycheckInSubMission.description!=null){
            StringUtils.descriptionInWebviewWithImage(viewHolder.dailyCheckinPointsText,dailycheckInSubMission.description!!)
        }

        // Swallow long clicks so the description WebView offers no text selection
        viewHolder.dailyCheckinPointsText.setOnLongClickListener { true }
        viewHolder.dailyCheckinPointsText.isLongClickable = false

        }

    /**
     * Maps achieved values 0 to 6 to matching step images, so 3 gives status_3. Null or any other
     * value shows the same image as 0. At 6 it also hides the button and counter, but setData may
     * show them again afterwards.
     */
    private fun setProgressBarOfDailyCheckin(achieved: Int?) {
               when(achieved) {
                   0 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status)
                   1 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_1)
                   2 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_2)
                   3 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_3)
                   4 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_4)
                   5 -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_5)
                   6 ->  {
                       viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status_6)
                       viewHolder.checkInButton.visibility = View.GONE
                       viewHolder.dailyCheckincountLL.visibility = View.GONE
                   }
                   else -> viewHolder.progressbarStatus.setImageResource(R.drawable.ic_great_mission_progress_bar_status)
               }

    }

    /**
     * Looks up each child once by id. The ProgressBar is passed on to the activity during
     * check-in.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dailyCheckinPointsText: WebView = view.findViewById(R.id.dailyCheckinPointsText)
        val cardViewLL: CardView = view.findViewById(R.id.cardViewLL)
        val dailyCheckinText: TextView = view.findViewById(R.id.dailyCheckinText)
        val dailyCheckinIcon: AppCompatImageView = view.findViewById(R.id.dailyCheckinIcon)
        val checkInButton: AppCompatButton = view.findViewById(R.id.checkInButton)
        val achievedCount: TextView = view.findViewById(R.id.achievedCount)
        val totalCount: TextView = view.findViewById(R.id.totalCount)
        val progressbarStatus: AppCompatImageView = view.findViewById(R.id.progressbarStatus)
        val dailyCheckInprogressBar: ProgressBar = view.findViewById(R.id.dailyCheckInprogressBar)
        val dailyCheckincountLL: LinearLayout = view.findViewById(R.id.dailyCheckincountLL)
      }
}
