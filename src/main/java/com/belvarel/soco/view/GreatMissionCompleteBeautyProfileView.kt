/*
 * Card for the sub-mission that asks the user to complete their beauty profile. init inflates the
 * layout and caches its child views in a ViewHolder, and marginTop and setData both work through
 * that holder. setData fills the title and the WebView description, shows the complete or
 * incomplete icon, and hides the button once the sub-mission is complete. Tapping the button sends
 * a logged-out user to the login handling; otherwise it opens the user profile screen with the
 * beauty extra when online, or shows a connection-error toast. Tapping the card opens the terms
 * sheet.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.greatmission.SubMission
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity
import com.belvarel.soco.utils.StringUtils

class GreatMissionCompleteBeautyProfileView : FrameLayout {
    
    /**
     * Kept so the click listeners and drawable lookups can reach the context after init returns.
     */
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context, attr, defStyleAttr
    ) {
        init(context)
    }

    /**
     * All three constructors run this, so ctx and viewHolder are set before any other method can
     * use them. The layout is inflated into this FrameLayout, so the holder finds the children
     * under this.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.greate_mission_complete_beauty_profile_view, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * The card gets a new params object, which replaces its earlier one, including the size and
     * margins from XML. The result is full width, wrap height and only this top margin.
     */
    fun marginTop(value: Int) {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, value,0,0)
        viewHolder.cardViewLL.layoutParams = params
    }

    fun setData(completeProfileSubMission: SubMission) {
        viewHolder.completeProfileText.text= completeProfileSubMission.name
        viewHolder.completeNowButton.setOnClickListener {
               // The login check runs before the network check, so a logged-out user who is
               // offline gets the login handling, not the toast.
               if (!BaseApplication.prefHelper.isLoggedIn()) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(ctx,true,"march_mission")
                    return@setOnClickListener
               }
               if (NetworkUtils.isNetworkConnected(ctx)) {
                   val intent = Intent(ctx, SocoUserProfileActivity::class.java)
                   intent.putExtra("BeautyFragment", "BeautyFragment")
                   ctx.startActivity(intent)
           } else {
             Utils.showToast(ctx, ctx.resources?.getString(R.string.connection_error))
           }
        }

        // When description is null, the WebView keeps whatever it last loaded.
        if(completeProfileSubMission.description !=null){
            StringUtils.descriptionInWebviewWithImage(viewHolder.completeProfilePointsText,completeProfileSubMission.description!!)
        }

        // Swallow long clicks so the description WebView offers no text selection
        viewHolder.completeProfilePointsText.setOnLongClickListener { true }
        viewHolder.completeProfilePointsText.isLongClickable = false

        // is_complete must be non-null here, because the !! throws otherwise.
        if(completeProfileSubMission.is_complete!!) {
            viewHolder.completeNowButton.visibility = View.GONE
            viewHolder.completeProfileIcon.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_icon_complete_bp_active))
        }else{
            viewHolder.completeNowButton.visibility = View.VISIBLE
            viewHolder.completeProfileIcon.setImageDrawable(ContextCompat.getDrawable(ctx,R.drawable.ic_icon_complete_bp_nonactive))
        }

        // A card tap does nothing when tnc is null or empty.
        viewHolder.cardViewLL.setOnClickListener {
            if(!completeProfileSubMission.tnc.isNullOrEmpty()) {
                GreatMissionTermsAndConditionBottomSheet.show(ctx, completeProfileSubMission.tnc)
            }
        }
        }
    /**
     * Finds each child once by id, and each view's type must match the type declared here.
     */
    class ViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        val completeProfilePointsText: WebView = view.findViewById(R.id.completeProfilePointsText)
        val completeProfileText: TextView = view.findViewById(R.id.completeProfileText)
        val completeNowButton: AppCompatButton = view.findViewById(R.id.completeNowButton)
        val completeProfileIcon: AppCompatImageView = view.findViewById(R.id.completeProfileIcon)
        val cardViewLL: CardView = view.findViewById(R.id.cardViewLL)
    }
}
