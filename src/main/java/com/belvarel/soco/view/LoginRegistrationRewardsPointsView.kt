/*
 * Shows either a login/registration prompt or the signed-in user's reward points and level, chosen
 * by the login state in BaseApplication.prefHelper. The layout is inflated once in init and its
 * views are looked up a single time through ViewHolder, so both entry points depend on init having
 * run. setLoginRegistrationView and setPoint each hand off to the other when the login state does
 * not match their own branch. Each one only calls the other on the opposite state, so the hand-off
 * happens at most once per call.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity

class LoginRegistrationRewardsPointsView : FrameLayout {
    private lateinit var ctx: Context
    /**
     * Used only to hold the looked-up views; kept internal so code in the same module can reach
     * them.
     */
    internal lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Must come before the ViewHolder is built, because its fields look up views in its
        // constructor.
        inflate(context, R.layout.login_registration_rewards_points_content, this)
        viewHolder = ViewHolder(this)
    }

    internal fun setLoginRegistrationView() {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            // Vietnam gets a separate prompt layout; whichever prompt is not used, and the points
            // card, are hidden.
            if (BaseApplication.prefHelper.isCountryVN()) {
                viewHolder.mLoginRegistrationViewVN.visibility = View.VISIBLE
                viewHolder.mLoginRegistrationView.visibility = View.GONE
            } else {
                viewHolder.mLoginRegistrationView.visibility = View.VISIBLE
                viewHolder.mLoginRegistrationViewVN.visibility = View.GONE
            }

            viewHolder.mRewardsPointView.visibility = View.GONE
            // One Intent is shared by all four buttons, and each click rewrites "isRegister"
            // before starting it. Login buttons therefore send false and register buttons true,
            // always with "screen_location" set to "review_tab".
            val intent = Intent(context, LoginRegistrationContainerActivity::class.java)
            intent.putExtra("screen_location", "review_tab")

            // setOnClickListener replaces any earlier listener, so repeated calls do not stack
            // handlers.
            viewHolder.mLoginTv.setOnClickListener {
                intent.putExtra("isRegister", false)
                context.startActivity(intent)
            }

            viewHolder.mLoginTvVN.setOnClickListener {
                intent.putExtra("isRegister", false)
                context.startActivity(intent)
            }
            viewHolder.mRegisterTv.setOnClickListener {
                intent.putExtra("isRegister", true)
                context.startActivity(intent)
            }

            viewHolder.mRegisterTvVN.setOnClickListener {
                intent.putExtra("isRegister", true)
                context.startActivity(intent)
            }
        } else {
            setPoint()
        }
    }

    fun setPoint() {
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            setLoginRegistrationView()
        } else {
            viewHolder.mRewardsPointView.visibility = View.VISIBLE
            viewHolder.mLoginRegistrationView.visibility = View.GONE
            viewHolder.mLoginRegistrationViewVN.visibility = View.GONE

            // A missing "SOCO_POINTS" entry reads as 0 and shows "0".
            viewHolder.mSpPointText.text = BaseApplication.prefHelper.readIntFromPreferences(
                "SOCO_POINTS", 0
            ).toString()
            // An absent level is passed as an empty string to both Utils helpers.
            val userLevel = BaseApplication.prefHelper.readFromPreferences("user_level", "")
            Utils.setUserLevelText(userLevel, viewHolder.imageStarText)
            Utils.setUserLevelIcon(userLevel, viewHolder.mStarImg)

            // Compared case-insensitively with the member label, and a match hides the star. If
            // resources is null, the comparison is against null and is false, so the star stays.
            if (userLevel.equals(ctx.resources?.getString(R.string.label_soco_member), ignoreCase = true)) {
                viewHolder.mStarImg.visibility = View.GONE
            }
        }
    }

    /**
     * Fields are non-null, so a layout lacking any of these ids fails when the holder is
     * constructed.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mSpPointText: TextView = view.findViewById(R.id.sp_point_text)
        val imageStarText: ImageView = view.findViewById(R.id.image_soco_str)
        val mRewardsPointView: CardView = view.findViewById(R.id.rewards_point_view)
        val mLoginTv: TextView = view.findViewById(R.id.login_tv)
        val mLoginTvVN: TextView = view.findViewById(R.id.login_tv_VN)
        val mLoginRegistrationView: LinearLayout =
            view.findViewById(R.id.login_registartion_view)
        val mLoginRegistrationViewVN: LinearLayout =
            view.findViewById(R.id.login_registartion_view_VN)
        val mRegisterTv: TextView = view.findViewById(R.id.register_tv)
        val mRegisterTvVN: TextView = view.findViewById(R.id.register_tv_VN)
        val mStarImg: AppCompatImageView = view.findViewById(R.id.star_img)
    }

}
