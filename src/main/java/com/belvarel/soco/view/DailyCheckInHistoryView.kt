/*
 * Shows one row of the daily check-in history as a FrameLayout filled from an
 * AprilRamadhanHistoryPojo. Every constructor calls init, which stores the context, inflates the
 * row layout into this view and wraps it in a ViewHolder that sets up the WebView once. setData
 * then picks a voucher or a non-voucher layout, using the row position and the voucher total to
 * set header visibility, spacing and the dotted separator. The copy button passes the earned
 * reward to copytext, which puts it on the clipboard and shows a snackbar.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.DailyCheckInHistoryActivity
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.greatmission.AprilRamadhanHistoryPojo
import com.belvarel.soco.utils.StringUtils

class DailyCheckInHistoryView : FrameLayout {
    /**
     * Set in init before anything else runs, so reading it earlier throws an
     * uninitialized-property error.
     */
    lateinit var ctx: Context
    /**
     * Both clipboard fields are reassigned on every copy and keep no state between copies.
     */
    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }


    /**
     * Looks up every child view once. Each cast needs the inflated layout to hold that id with
     * that exact type, or building the holder throws.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val historytextWebView = view.findViewById<View>(R.id.historytextWebView) as WebView
        val spImage = view.findViewById<View>(R.id.spImage) as AppCompatImageView
        val voucherTv = view.findViewById<View>(R.id.voucherTv) as TextView
        val voucherDescriptionTv = view.findViewById<View>(R.id.voucherDescriptionTv) as TextView
        val voucherDate = view.findViewById<View>(R.id.voucherDate) as TextView
        val voucherCode = view.findViewById<View>(R.id.voucherCode) as TextView
        val voucherCodemsg = view.findViewById<View>(R.id.voucherCodemsg) as TextView
        val copyText = view.findViewById<View>(R.id.copyText) as TextView
        val voucherViewCardView = view.findViewById<View>(R.id.voucherViewCardView) as CardView
        val dottedView = view.findViewById<View>(R.id.dottedView) as AppCompatImageView
        val linearLayout = view.findViewById<View>(R.id.linear_layout) as LinearLayout

        /**
         * Runs once per holder, before setData loads any description. JavaScript and file access
         * are switched on, and the transparent background lets the row's own background show
         * through.
         */
        init {
            historytextWebView.getSettings().setDefaultFontSize(14);
            historytextWebView.getSettings().setJavaScriptEnabled(true)
            historytextWebView.getSettings().getAllowContentAccess()
            historytextWebView.getSettings().setAllowFileAccess(true)
            historytextWebView.setHapticFeedbackEnabled(true)
            historytextWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
            historytextWebView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Assigned in init and wraps this view itself, so its lookups search the layout inflated into
     * this FrameLayout.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Does nothing for null or empty text. The snackbar is anchored to relativeLL inside the
     * activity, so ctx must be a DailyCheckInHistoryActivity or the cast throws.
     */
    fun copytext(earnedReward: String?) {

        if (earnedReward !=null&& earnedReward.length !=0){
            myClipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            myClip = ClipData.newPlainText("text", earnedReward)
            myClipboard!!.setPrimaryClip(myClip!!)
            SnackBarUtils.onFailedwhiteText((ctx as DailyCheckInHistoryActivity).findViewById<View>(R.id.relativeLL), ctx.getString(R.string.great_mission_code_copy))
        }
    }

    /**
     * Order matters: the layout must be inflated into this view before ViewHolder searches it for
     * children. The row fills the parent's width and wraps its content's height.
     */
    fun init(context: Context) {
        this.ctx = context
        inflate(context, R.layout.daily_checking_history_content, this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(dailyCheckinHistoryPojo: AprilRamadhanHistoryPojo?, position: Int, total_earned_voucher: Int?) {
        // A null pojo returns at once and leaves every view as it was.
        dailyCheckinHistoryPojo ?: return

        if (dailyCheckinHistoryPojo.description != null) {
            // When description is null, the WebView keeps whatever it showed before.
            StringUtils.descriptionInWebviewWithImage1(viewHolder.historytextWebView, dailyCheckinHistoryPojo.description!!)
        }
        // Returning true consumes the long press, so no text selection or context menu opens over
        // the description.
        viewHolder.historytextWebView.setOnLongClickListener { true }
        viewHolder.historytextWebView.setLongClickable(false)


        // Only the exact string "voucher" takes this branch. Null or any other value falls to the
        // else branch.
        if (dailyCheckinHistoryPojo.reward_type == "voucher") {


            viewHolder.spImage.setImageResource(R.drawable.ic_icon_voucher_big_1)
            viewHolder.voucherViewCardView.setVisibility(View.VISIBLE)
            viewHolder.voucherTv.setText(dailyCheckinHistoryPojo.voucherInfo?.header?:"")
            viewHolder.voucherDescriptionTv.setText(dailyCheckinHistoryPojo.voucherInfo?.body?:"")
            // A missing to_date sends an empty string to the date formatter.
            viewHolder.voucherDate.setText("Berlaku hingga " + Utils.getIndoDateFromTimeStamp(dailyCheckinHistoryPojo.voucherInfo?.to_date?:""))

            // used_voucher is nullable, so only true shows the used message. Null and false both
            // show the copy button.
            if (dailyCheckinHistoryPojo.used_voucher == true) {
                viewHolder.voucherCodemsg.setVisibility(View.VISIBLE)
                viewHolder.copyText.setVisibility(View.GONE)
            } else {
                viewHolder.voucherCodemsg.setVisibility(View.GONE)
                viewHolder.copyText.setVisibility(View.VISIBLE)
            }

            //show the image and text view only for first coloum
            if (position == 0) {
                // The icon becomes INVISIBLE rather than GONE on later rows, so it still takes
                // space and the cards stay aligned. The first row gets 20dp top padding and a 12dp
                // card margin; later rows get 0 padding and a 2dp margin.
                viewHolder.spImage.visibility = View.VISIBLE
                viewHolder.historytextWebView.visibility = View.VISIBLE
                viewHolder.linearLayout.setPadding(0, Utils.dp2px(20f), 0, 0);
                // The cast needs the card's parent to be a ConstraintLayout.
                var params = viewHolder.voucherViewCardView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = Utils.dp2px(12f)
                viewHolder.voucherViewCardView.layoutParams = params
            } else {
                viewHolder.spImage.visibility = View.INVISIBLE
                viewHolder.historytextWebView.visibility = View.GONE
                viewHolder.linearLayout.setPadding(0, 0, 0, 0);
                var params = viewHolder.voucherViewCardView.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = Utils.dp2px(2f)
                viewHolder.voucherViewCardView.layoutParams = params
            }


            //show the dotted line only below the last voucher
            if (total_earned_voucher != null && position == total_earned_voucher - 1) {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,Utils.dp2px(20f),0,0)
                viewHolder.dottedView.layoutParams = params
                viewHolder.dottedView.visibility = View.VISIBLE
            } else {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,0,0,0)
                viewHolder.dottedView.layoutParams = params
                viewHolder.dottedView.visibility = View.GONE
            }
        } else {
            // Non-voucher rows always show the icon, the description and the dotted line, whatever
            // their position.
            viewHolder.spImage.setImageResource(R.drawable.ic_sp_img_big)
            viewHolder.voucherViewCardView.setVisibility(View.GONE)
            viewHolder.spImage.visibility = View.VISIBLE
            viewHolder.historytextWebView.visibility = View.VISIBLE
            viewHolder.dottedView.visibility = View.VISIBLE
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,  LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0,Utils.dp2px(20f),0,0)
            viewHolder.dottedView.layoutParams = params
            viewHolder.linearLayout.setPadding(0, Utils.dp2px(20f), 0, 0);
        }

        // Set in both branches, even when the voucher card is hidden.
        viewHolder.voucherCode.setText(dailyCheckinHistoryPojo.earned_reward)

        // The listener holds this pojo and is replaced on each setData call, so it always copies
        // the latest reward.
        viewHolder.copyText.setOnClickListener { view -> copytext(dailyCheckinHistoryPojo.earned_reward) }
    }


}
