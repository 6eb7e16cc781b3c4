/*
 * Builds a header frame with a help-center line whose key phrase is a tappable link, and a profile
 * banner. Every constructor runs init, which inflates the layout into this frame and caches the
 * child views in viewHolder. bind shows the help-center line and bindView hides it. Both then hide
 * the banner when the stored user data records a completed beauty profile, and wire the banner's
 * taps. hideView later collapses either the help-center line or the whole header.
 */
package com.belvarel.soco.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

class OrderHistoryHeader:FrameLayout {
    /**
     * Assigned in init, which every constructor calls, so it exists before bind, bindView or
     * hideView run.
     */
    lateinit var viewHolder: ViewHolder
    private lateinit var ctx: Context
    constructor(context: Context) : super(context){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }
    /**
     * Shows the help-center line and turns the help_center string inside help_center_text into a
     * pink, semi-bold link that calls Utils.openHelpCenter. For text "Visit Help Center now" and
     * word "Help Center", strStart is 6 and strEnd 17, so only those 11 characters get spans. The
     * word must occur in the text, since indexOf returns -1 otherwise.
     */
    private fun helpCenterSpannable() {
        viewHolder.helpCenterLL.visibility=View.VISIBLE
        val newClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openHelpCenter(ctx)
            }

            // Drops the default link underline and paints the link pink, matching the
            // ForegroundColorSpan set below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(ctx, R.color.gamificationPink)
            }
        }
        val helpCenterString=resources.getString(R.string.help_center_text)
        val helpCenterWord=resources.getString(R.string.help_center)
        var strStart = helpCenterString.indexOf(helpCenterWord)
        var strEnd = strStart + helpCenterWord.length
        val textTypeFace = Utils.getFont(ctx, R.font.lato_semibold)
        helpCenterString.apply {
            val msg = SpannableStringBuilder(this)
            msg.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.gamificationPink)), strStart, strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // When Utils.getFont returns null, no typeface span is added and the link keeps the
            // TextView's font.
            textTypeFace?.let {
                msg.setSpan(CustomTypefaceSpan("", textTypeFace), strStart, strEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            msg.setSpan(newClickableSpan, strStart, strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewHolder.helpCentreTV.text = msg
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            viewHolder.helpCentreTV.movementMethod = LinkMovementMethod.getInstance()
        }
    }
    private fun init(context: Context){
        ctx=context
        inflate(context, R.layout.order_history_header, this)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }
    fun bind(activity: Activity){
        helpCenterSpannable()
        userVerification()
        setCompleteProfile(activity)
    }
    fun bindView(activity: Activity){
        viewHolder.helpCenterLL.visibility=View.GONE
        userVerification()
        setCompleteProfile(activity)
    }
    /**
     * Hides the help-center line only while the profile banner is visible. Otherwise it hides the
     * passed header, since then neither section would have anything to show.
     */
    fun hideView(viewHide: OrderHistoryHeader) {
        if (viewHolder.completeProfile.isVisible){
            viewHolder.helpCenterLL.visibility=View.GONE
        }else
            viewHide.visibility=View.GONE
    }
    fun setCompleteProfileVisibilityGone(){
        viewHolder.completeProfile.visibility=View.GONE
    }

    /**
     * When prefHelper.isCountryVN is set, the banner image is replaced with another drawable.
     * Tapping the image opens SocoUserProfileActivity with request code 200, so the result returns
     * to the passed activity's onActivityResult. Tapping the cross only hides the banner in this
     * view.
     */
    private fun setCompleteProfile(activity: Activity){
        if (BaseApplication.prefHelper.isCountryVN){
            viewHolder.completeProfile.findViewById<AppCompatImageView>(R.id.imageMyOrder).setImageResource(R.drawable.complete_profile_vn)
        }
        viewHolder.completeProfile.findViewById<AppCompatImageView>(R.id.imageMyOrder).setOnClickListener{
            val intent= Intent(ctx, SocoUserProfileActivity::class.java)
            intent.putExtra("BeautyFragment", "BeautyFragment")
            intent.putExtra("screen_Name", "soco_android_my_order")
            activity.startActivityForResult(intent, 200)
        }
        viewHolder.completeProfile.findViewById<AppCompatImageView>(R.id.crossImgOrder).setOnClickListener{
            viewHolder.completeProfile.visibility= View.GONE
        }
    }
    private fun userVerification(){
        // A null or empty cached value returns early, so the banner keeps whatever visibility it
        // already has.
        val userMeData = BaseApplication.prefHelper.readFromPreferences("USER_ME_DATA", "")
        if(userMeData.isNullOrEmpty())
            return
        Gson().fromJson(userMeData, UserPojoNew::class.java)?.apply {
            // The banner is hidden only when milestone contains "completed_beauty_profile". A null
            // parse result or null milestone leaves it unchanged.
            if (!milestone.isNullOrEmpty() && milestone?.contains("completed_beauty_profile") == true)
                setCompleteProfileVisibilityGone()
        }
    }

    class ViewHolder(val view: View):RecyclerView.ViewHolder(view){
        val helpCentreTV: TextView = view.findViewById(R.id.help_center_tv)
        val crossImgHelpCenter: AppCompatImageView = view.findViewById(R.id.crossImgHelpCenter)
        val completeProfile: ConstraintLayout = view.findViewById(R.id.complete_profile)
        val helpCenterLL: LinearLayout = view.findViewById(R.id.helpCenterLL)
    }



}
