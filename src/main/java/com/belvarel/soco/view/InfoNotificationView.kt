/*
 * Renders one info-type notification row by inflating its layout into itself and wrapping itself
 * in a RecyclerView.ViewHolder that only serves to look up the child views. setData fills the row
 * from a NotificationPojo and tints it by seen state. It also wires the row and the optional
 * action button to post a SEEN_NOTIFICATION MessageEvent on EventBus and then open a screen chosen
 * by the verb. The read-all header, shown through visibleReadAllView, asks for confirmation in
 * DialogMarkReadNotif before posting its own SEEN_NOTIFICATION event. Every method reads ctx and
 * viewHolder, which init sets from each constructor.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.PointsRewardsMainActivity
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.beautyexchange.activity.BeautyExchangeLandingActivity
import com.belvarel.soco.ui.userprofile.activity.SocoUserProfileActivity

import org.greenrobot.eventbus.EventBus

class InfoNotificationView : FrameLayout {
    /**
     * Set in init and used for colour lookups, the confirmation dialog and starting activities.
     */
    lateinit var ctx : Context
    lateinit var viewHolder : ViewHolder
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defAttr : Int) : super(context, attr,defAttr) {
        init(context)
    }

    private fun handleReadAllClick(){
        // setOnClickListener replaces the previous listener, so calling this on every bind still
        // leaves a single listener on the clear text.
        viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).setOnClickListener {
            val dialogMarkReadNotif= DialogMarkReadNotif(ctx)
            dialogMarkReadNotif.showDialogConfirmation()
            // Only a true result from the dialog posts the event, and it carries just the "info"
            // tag, unlike the per-row events in setData, which add the notification id and
            // position.
            dialogMarkReadNotif.setOnClick(object :OnClickInterfaceObject<Boolean>{
                override fun dataClicked(data: Boolean) {
                    if(data) EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, "info"))
                }

            })
        }
    }

    /**
     * Any verb not listed, including null, falls through without starting an activity;
     * "earn-points-congrats" and "manual_commission" both open PointsRewardsMainActivity with no
     * extras.
     */
    private fun notificationHandleRedirection(verb:String?){
        when(verb){
            "reminder-complete-bp" -> {
                val intent = Intent(ctx, SocoUserProfileActivity::class.java)
                // reminder-complete-bp is the only case that passes extras, naming the fragment
                // and the source screen for SocoUserProfileActivity.
                intent.putExtra("BeautyFragment","BeautyFragment")
                intent.putExtra("screen_Name","Notification_info")
                ctx.startActivity(intent)
            }
            "earn-points-congrats" -> {
                ctx.startActivity(Intent(ctx, PointsRewardsMainActivity::class.java))
            }
            "manual_commission" ->{
                ctx.startActivity(Intent(ctx, PointsRewardsMainActivity::class.java))
            }
            "red_carpet" ->{

                val intent = Intent(ctx, BeautyExchangeLandingActivity::class.java)
                ctx.startActivity(intent)
            }

        }
    }

    /**
     * The last row hides its divider with GONE so no line trails the list; other rows show it in
     * grey or white.
     */
    fun changeDividerColour(isGrey: Boolean,isLastItem:Boolean) {
        viewHolder.viewDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        if (isGrey) viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx,R.color.grey_2))
        else  viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx,R.color.white))
    }


    fun init(context: Context) {
        this.ctx = context
        // Inflation must come before the ViewHolder is built, because its fields look up children
        // of this view when constructed.
        inflate(context, R.layout.item_info_notification, this)
        // Rows fill the parent's width and size to their content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(notificationPojo: NotificationPojo?) {
        // With a null pojo the headline becomes null and the description empty, while the time
        // keeps whatever it showed before.
        viewHolder.textNotificationHeadline.text = notificationPojo?.titleText
        // The raw content is trimmed before parsing and the parsed text is trimmed again, dropping
        // whitespace that legacy-mode block separators leave at the ends.
        if(notificationPojo?.content != null)viewHolder.textDescription.text = HtmlCompat.fromHtml(notificationPojo.content!!.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
        else viewHolder.textDescription.text = ""
        notificationPojo?.createdAt?.let {
            // When getTimeIfBelow24hours returns null the row falls back to the date formatter;
            // otherwise it shows that helper's own text.
            if (Utils.getTimeIfBelow24hours(it) == null) viewHolder.textTime.text = Utils.getDateFromTimeStampForNotification(notificationPojo?.createdAt)
            else viewHolder.textTime.text = Utils.getTimeIfBelow24hours(it)
        }
        handleReadAllClick()
        // Only seen == true gives a white background; false or null leaves the pink tint that
        // marks the row as unread.
        if(notificationPojo?.seen==true){
            viewHolder.infoLayout.setBackgroundColor(ContextCompat.getColor(ctx,R.color.white))
        }else{
            viewHolder.infoLayout.setBackgroundColor(ContextCompat.getColor(ctx,R.color.color_light_pink_tint))
        }
        // The adapter binds every row through one shared view, so the listeners keep the holder
        // bound here rather than reading viewHolder, which a later bind replaces.
        val holder = viewHolder
        viewHolder.infoLayout.setOnClickListener {
            // The seen event is posted only for seen == false, so a row with null seen still
            // redirects but posts nothing.
            if(notificationPojo?.seen==false)EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, notificationPojo?.idNotification,"info",holder.adapterPosition))
            if(notificationPojo?.verb!=null && notificationPojo?.verb!!.isNotEmpty()){
                notificationHandleRedirection(notificationPojo?.verb)
            }
        }

        // Only red_carpet shows the action button; other verbs use INVISIBLE rather than GONE, so
        // the button keeps its space in the layout.
        if (notificationPojo?.verb == "red_carpet")
        {
            viewHolder.actionButton.visibility = View.VISIBLE
            viewHolder.actionButton.text = ctx.getString(R.string.explore_now)
            viewHolder.actionButton.setOnClickListener {
                // Matches the row click, but redirects without the empty-verb check, since the
                // verb here is already red_carpet.
                if(notificationPojo?.seen==false)EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, notificationPojo?.idNotification,"info",holder.adapterPosition))
                notificationHandleRedirection(notificationPojo?.verb)
            }
        }else
        {
            viewHolder.actionButton.visibility = View.INVISIBLE
        }

    }

    /**
     * Only enable == false changes state: it disables the header and hides its clear text, while
     * true leaves both as they were.
     */
    fun visibleReadAllView(visibility: Int, enable: Boolean) {
        viewHolder.includeNotifView.visibility = visibility
        if (!enable){
            viewHolder.includeNotifView.isEnabled = false
            viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).visibility = View.GONE
        }
    }


    /**
     * Holds the row's child views, found once from the inflated layout when init builds it around
     * this view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textNotificationHeadline: TextView = view.findViewById(R.id.text_head_notif)
        val textTime: TextView = view.findViewById(R.id.text_time)
        val textDescription: TextView = view.findViewById(R.id.text_notification_description)
        val infoLayout : ConstraintLayout = view.findViewById(R.id.infoLayout)
        val includeNotifView: View = view.findViewById(R.id.include_read_notif)
        val viewDivider: View = view.findViewById(R.id.view_line)
        val actionButton: Button = view.findViewById(R.id.button_action)

    }

}
