/*
 * Shows a mission screen's "not ready" state inside a FrameLayout, filled from a GreatMissionData
 * by setDataBeforeLoginNotReady. That method shows the login/registration subview only to
 * logged-out users and loads a fixed banner drawable plus a remote title image. It also wires a
 * terms card that opens a bottom sheet, and a reminder button that sends the user to system
 * notification settings while notifications are off. Every constructor runs init first, because
 * ctx and viewHolder are lateinit and the binding methods read both. setNotificationIcon is
 * public, so it can be called again to redraw the button icon for the current notification state.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.greatmission.GreatMissionData

class AprilRamadhanNotReadyView : FrameLayout {
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) :
            super(context, attr, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        ctx = context
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // lookups in ViewHolder must run after this line.
        inflate(context, R.layout.april_ramadhan_not_ready_view, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setDataBeforeLoginNotReady(greatMissionData: GreatMissionData) {

        // The login subview is bound through setData only when visible; for a logged-in user it is
        // hidden and left unbound.
        if (!BaseApplication.prefHelper.isLoggedIn()) {
            viewHolder.aprilRamadhanLoginRegistrationView.visibility = VISIBLE
            viewHolder.aprilRamadhanLoginRegistrationView.setData()
        } else {
            viewHolder.aprilRamadhanLoginRegistrationView.visibility = GONE
        }

        ImageUtils.setImageByDrawable(context, viewHolder.bannerImg, R.drawable.orang_ngaduk)
        // A null banner URL becomes an empty string, so the title image falls back to the ramadhan
        // title placeholder drawable.
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            viewHolder.titileImageView,
            greatMissionData.banner ?: "",
            R.drawable.ic_ramadhan_title_img
        )

        viewHolder.tncView.setOnClickListener {
            // The sheet opens only when the terms text is non-null and non-empty; otherwise the
            // tap does nothing.
            greatMissionData.terms_condition?.let { it1 ->
                if (it1.isNotEmpty()) {
                    GreatMissionTermsAndConditionBottomSheet.show(ctx, greatMissionData.terms_condition)
                }
            }
        }

        // Sets the icon once at bind time; the click handler below does not refresh it.
        setNotificationIcon()
        viewHolder.ingatkanButton.setOnClickListener {
            // When notifications are already enabled the button has no action.
            if (!Utils.checkNotificationEnable(ctx)) {
                val intent = Intent()
                when {
                    // The settings screen is chosen by API level: from O the official per-app
                    // notification action and package extra are used. From LOLLIPOP up to O the
                    // same action string is sent with "app_package" and "app_uid" extras. Below
                    // that the general app-details page is opened through a "package:" URI.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", context.packageName)
                        intent.putExtra("app_uid", context.applicationInfo.uid)
                    }
                    else -> {
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.data = Uri.parse("package:" + context.packageName)
                    }
                }
                context.startActivity(intent)
            }
        }
    }


    /**
     * Only the left compound drawable is set; passing 0 for top, right and bottom clears any
     * drawable there.
     */
    fun setNotificationIcon() {
        if (Utils.checkNotificationEnable(ctx)) {
            viewHolder.ingatkanButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_icon_check_alt_2, 0, 0, 0)
        } else {
            viewHolder.ingatkanButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notif, 0, 0, 0)
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the findViewById lookups done once in init.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val aprilRamadhanLoginRegistrationView: AprilRamadhanLoginRegistrationView =
            view.findViewById(R.id.aprilRamadhanLoginRegistrationView)
        val bannerImg: AppCompatImageView = view.findViewById(R.id.banner_img)
        var tncView: CardView = view.findViewById(R.id.tncView)
        var ingatkanButton: AppCompatButton = view.findViewById(R.id.ingatkanButton)
        var titileImageView: AppCompatImageView = view.findViewById(R.id.titileImageView)
        var notReadyhrTxt: TextView = view.findViewById(R.id.notReadyhrTxt)
        var notReadyMintTxt: TextView = view.findViewById(R.id.notReadyMintTxt)
        var notReadySecondTxt: TextView = view.findViewById(R.id.notReadySecondTxt)
        var kamiAkanMengirimkanTV: TextView = view.findViewById(R.id.kamiAkanMengirimkanTV)
        var timeViewLL: CardView = view.findViewById(R.id.timeViewLL)
    }
}
