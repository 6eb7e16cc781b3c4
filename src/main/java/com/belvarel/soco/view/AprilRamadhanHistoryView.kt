/*
 * Displays one reward-history entry: an HTML description in a WebView, plus either a voucher card
 * with a copyable code or a plain reward image, depending on the reward type. Every constructor
 * runs init, which stores the context, inflates the layout into this frame and binds the child
 * views through the nested holder. setData then fills those views from one pojo, and the copy
 * controls route to copytext, which puts the earned reward on the clipboard and shows a snackbar
 * inside the hosting activity.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.AprilRamadhanHistoryActivity
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.utils.StringUtils

class AprilRamadhanHistoryView : FrameLayout {
    /**
     * Assigned by init in every constructor, so it is ready before setData runs.
     */
    lateinit var viewHolder: ViewHolder
    lateinit var ctx : Context

    /**
     * These two are set only when copytext has a non-empty reward, and keep the last copied clip
     * afterwards.
     */
    private lateinit var myClipboard: ClipboardManager
    private lateinit var myClip: ClipData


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
     * Null or empty input does nothing; otherwise the text goes on the clipboard as a plain-text
     * clip labelled "text" before the confirmation snackbar appears.
     */
    fun copytext(earnedReward: String?) {
        if (!earnedReward.isNullOrEmpty()){
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClip = ClipData.newPlainText("text", earnedReward)
            myClipboard.setPrimaryClip(myClip)
            // The snackbar anchor is looked up through the activity, so this view's context must
            // be an AprilRamadhanHistoryActivity whose layout holds relativeLL.
            val view: View = (ctx as AprilRamadhanHistoryActivity).findViewById(R.id.relativeLL)
            SnackBarUtils.onFailedwhiteText(
                view,
                ctx.getString(R.string.great_mission_code_copy)
            )
        }
    }

    /**
     * The order matters: inflation must attach the children to this frame before ViewHolder looks
     * them up by id.
     */
    fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.april_ramadhan_history_content, this)
        // Full width, height wrapping the inflated content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(aprilRamadhanHistoryPojo: AprilRamadhanHistoryPojo?) {
        if (aprilRamadhanHistoryPojo==null){
            return
        }
        // With no description the WebView is cleared.
        val description = aprilRamadhanHistoryPojo.description
        if (description != null) { StringUtils.descriptionInWebviewWithImage1(
            viewHolder.historytextWebView,
            description
        )
        } else {
            viewHolder.historytextWebView.loadUrl("about:blank")
        }
        // Swallow long presses so the description cannot be selected
        viewHolder.historytextWebView.setOnLongClickListener { true }
        viewHolder.historytextWebView.isLongClickable = false

        // Only the exact string "voucher" selects the voucher layout; any other value, including
        // null, shows the plain image and hides the card.
        if(aprilRamadhanHistoryPojo.reward_type=="voucher"){
            viewHolder.spImage.setImageResource(R.drawable.ic_icon_voucher_big)
            viewHolder.voucherViewCardView.visibility = View.VISIBLE
            viewHolder.voucherTv.text = aprilRamadhanHistoryPojo.voucherInfo?.header ?: ""
            viewHolder.voucherDescriptionTv.text = aprilRamadhanHistoryPojo.voucherInfo?.body ?: ""
            // A missing voucherInfo or to_date passes an empty string to the date formatter.
            viewHolder.voucherDate.text = "Berlaku hingga ${Utils.getIndoDateFromTimeStamp(aprilRamadhanHistoryPojo.voucherInfo?.to_date ?: "")}"

            // used_voucher is nullable, so only true hides the copy controls and shows the
            // message; false or null shows the controls.
            if (aprilRamadhanHistoryPojo.used_voucher == true){
                viewHolder.voucherCodemsg.visibility = View.VISIBLE
                viewHolder.copyImageAmount.visibility = View.GONE
                viewHolder.copyText.visibility = View.GONE
            }
            else{
                viewHolder.voucherCodemsg.visibility = View.GONE
                viewHolder.copyImageAmount.visibility = View.VISIBLE
                viewHolder.copyText.visibility = View.VISIBLE
            }
        }
        else{
            viewHolder.spImage.setImageResource(R.drawable.ic_sp_img_big)
            viewHolder.voucherViewCardView.visibility = View.GONE
        }
        // Set in both branches, from the same value the copy controls put on the clipboard.
        viewHolder.voucherCode.text = aprilRamadhanHistoryPojo.earned_reward


        // Each setData call replaces these listeners, so a click always copies the most recently
        // bound reward.
        viewHolder.copyImageAmount.setOnClickListener{
            copytext(aprilRamadhanHistoryPojo.earned_reward)
        }
        viewHolder.copyText.setOnClickListener{
            copytext(aprilRamadhanHistoryPojo.earned_reward)
        }

    }

    /**
     * Holds the child view lookups for this frame; its init configures the WebView once, when the
     * holder is built.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val historytextWebView = view.findViewById<WebView>(R.id.historytextWebView)
        val spImage = view.findViewById<AppCompatImageView>(R.id.spImage)
        val voucherTv = view.findViewById<TextView>(R.id.voucherTv)
        val voucherDescriptionTv = view.findViewById<TextView>(R.id.voucherDescriptionTv)
        val voucherDate = view.findViewById<TextView>(R.id.voucherDate)
        val voucherCode = view.findViewById<TextView>(R.id.voucherCode)
        val voucherCodemsg = view.findViewById<TextView>(R.id.voucherCodemsg)
        val copyImageAmount = view.findViewById<AppCompatImageView>(R.id.copyImageAmount)
        val copyText = view.findViewById<TextView>(R.id.copyText)
        val voucherViewCardView = view.findViewById<CardView>(R.id.voucherViewCardView)
        init {
            val webSettings = historytextWebView.settings
            webSettings.defaultFontSize = 12
            historytextWebView.settings.javaScriptEnabled = true
            historytextWebView.settings.allowContentAccess
            historytextWebView.settings.allowFileAccess = true
            historytextWebView.isHapticFeedbackEnabled = true
            historytextWebView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            // Colour 0 is fully transparent, so the frame's background shows behind the
            // description.
            historytextWebView.setBackgroundColor(0)
        }
    }
}
