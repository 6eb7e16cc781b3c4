/*
 * Renders one order notification row: headline, HTML description, date, product image, a read or
 * unread background, and one action button whose label is chosen from the order's soco_state and
 * refund fields. Every constructor calls init, which inflates the layout and builds the
 * ViewHolder, so setData must run only after that. The button label chosen during setData is saved
 * and later decides what a click does: open tracking, confirm receipt through a dialog or freebies
 * sheet and then request the order status and show a points popup, open a review screen, or open
 * the refund page. Clicks on an unseen row post SEEN_NOTIFICATION on EventBus, and the read-all
 * link posts it after the user confirms.
 */
package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belvarel.soco.R
import com.belvarel.soco.activity.ShareYourExpActivity
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.model.payment.orderresponse.banktransfer.StateHistory
import com.belvarel.soco.model.pojo.NotificationPojo
import com.belvarel.soco.myorder.BottomSheetFreebiesPopUp
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.ui.myshopping.apirepository.MyShoppingApiRepository
import com.belvarel.soco.ui.myshopping.fragments.TrackingBottomSheet
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus

class PesananNotificationView : FrameLayout {
    /**
     * Set first thing in init, because every other method reads it for strings, colours, inflation
     * and starting activities.
     */
    lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder
    /**
     * Shared repository singleton that hitConfirmAPiOfPackage uses for the order-status request.
     */
    private val shoppingRepo = MyShoppingApiRepository.instanceMyShoppingApiRepository
    var activity:Activity?=null

    constructor (context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        init(context)
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        init(context)
    }

    /**
     * Only the last history entry counts, since the loop acts only when i is the final index. For
     * example, [Shipped→Delivered, Delivered→Waiting for Refund Details] gives true, while the
     * same transition followed by any later entry gives false. A null or empty list gives false.
     */
    private fun checkRefundStateForDelivered(partialRefundStatusHistory: List<StateHistory>?): Boolean {
        if (partialRefundStatusHistory.isNullOrEmpty().not()){
            for (i in partialRefundStatusHistory!!.indices) {
                if (i == partialRefundStatusHistory.size-1){
                    if (partialRefundStatusHistory[i].from_status?.name == "Delivered") {
                        if (partialRefundStatusHistory[i].to_status?.name == "Waiting for Refund Details") {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    private fun checkSocoState(strSocoState: String?): Boolean {
        // True when the state is not one of the five listed names, so "Shipped" gives true and
        // "Cancelled" gives false. A null state also gives true, because the list holds no null.
        return listOf("Expired","Delivered","Cancelled","Refunded","refund").contains(strSocoState)==false
    }

    /**
     * Runs on every bind and replaces the earlier listener on the clear link. The event is posted
     * only when the dialog reports true.
     */
    private fun handleReadAllClick() {
        viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).setOnClickListener {
            val notif = DialogMarkReadNotif(ctx)
            notif.showDialogConfirmation()
            notif.setOnClick(object : OnClickInterfaceObject<Boolean> {
                override fun dataClicked(data: Boolean) {
                    if (data) {
                        EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION,"pesanan"))
                    }
                }})
        }
    }

    private fun handleWriteReviewButton(notificationPojo: NotificationPojo) {
        // Finds the first product that still has is_reviewed false. A null entry or a null flag
        // does not match.
        val isReviewed = notificationPojo.objectTypePojo?.products?.firstOrNull {
            it?.is_reviewed == false
        }
        val hasTrue = notificationPojo.objectTypePojo?.products?.let { it.isNotEmpty() and (it.any { it?.classification=="sellable_products"}) }
        val hasBundle = notificationPojo.objectTypePojo?.products?.let { it.isNotEmpty() and (it.any { it?.classification=="bundle_physical"})}

        // && binds tighter than ||, so any bundle_physical product shows the button by itself.
        // Otherwise the order needs an unreviewed product and at least one sellable_products item.
        if(isReviewed?.is_reviewed != null && isReviewed.is_reviewed == false && hasTrue==true || hasBundle == true){
            viewHolder.buttonAction.text = ctx.getString(R.string.write_review)
            viewHolder.buttonAction.visibility = View.VISIBLE
        } else viewHolder.buttonAction.visibility = View.GONE
    }

    /**
     * ctx must be an AppCompatActivity, because it is cast to serve as the LiveData lifecycle
     * owner. A null orderId sends no request, and the popup appears only on SUCCESS when
     * earned_point is not null.
     */
    fun hitConfirmAPiOfPackage(orderId: String?,orderSource:String?="") {
        orderId?.let {
            shoppingRepo.orderStatus(orderId).observe(ctx as AppCompatActivity, Observer {
                if (it?.status == ResponseStatus.SUCCESS) {
                    it.data?.also { response ->
                        response.earned_point?.let { earnedPoint ->
                            packagePopUpDialog(earnedPoint,orderSource)
                        }
                    }

                }
            })
        }

    }

    private fun openRefundSection(orderId: String?) {
        // The same AppCompatActivity cast applies here. The order id is placed in the refund page
        // path opened by the in-app browser.
        InAppBrowserActivity.startResult(ctx as AppCompatActivity, "https://www.shop.example/shopping/refund/$orderId", "Example Shop", 8212)
    }

    private fun openWriteReview(data: List<Product?>?) {
        // More than one product opens the general share screen. One product goes to the review
        // screen with that product's name and ids, and a missing my_sociolla_sql_id is sent as
        // "0".
        if (data?.size != null && data.size > 1) {
            ctx.startActivity(Intent(ctx, ShareYourExpActivity::class.java))
        } else {
            val intent = Intent(ctx, WriteReviewContainerActivity::class.java)
            intent.putExtra("product_name", data?.get(0)?.name)
            intent.putExtra("SOCIOLLA_ID", (data?.get(0)?.my_sociolla_sql_id?:0).toString())
            intent.putExtra("id_product", data?.get(0)?.id.toString())
            intent.putExtra("isOrderDetail", true)
            ctx.startActivity(intent)
        }
    }
    @SuppressLint("SetTextI18n")
    private fun packagePopUpDialog(earnedPoint: Int, orderSource:String?=""){
        val inflater = LayoutInflater.from(ctx)
        val alertDialogViewConfirmPrice = inflater.inflate(R.layout.dialog_package_pop_up, null)
        val alertDialogBuilder = AlertDialog.Builder(ctx, R.style.TransparentCustomDialog)
        // The dialog cannot be cancelled, so the close icon is the only way the user can dismiss
        // it.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(alertDialogViewConfirmPrice)
        val alertDialog = alertDialogBuilder.create()

        val imgClose = alertDialogViewConfirmPrice.findViewById<AppCompatImageView>(R.id.image_close)
        val spannableTextView = alertDialogViewConfirmPrice.findViewById<TextView>(R.id.spannableTextView)
        spannableTextView.text = Utils.getFormattedEarnedPoints(ctx,orderSource,earnedPoint)

        // MyOrderEvent is posted two seconds after the popup is built, whether or not the user has
        // closed it by then.
        Handler(Looper.getMainLooper()).postDelayed({
            EventBus.getDefault().post(MyOrderEvent())
        }, 2000)
        imgClose.setOnClickListener { alertDialog.dismiss() }
        alertDialog.show()
    }


    private fun packageReceivedDialog(orderId: String?,orderSource:String?=""){
        val inflater = LayoutInflater.from(ctx)
        val alertDialogViewConfirmPrice = inflater.inflate(R.layout.dialog_package_pesanan, null)
        val alertDialogBuilder = AlertDialog.Builder(ctx)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setView(alertDialogViewConfirmPrice)
        val alertDialog = alertDialogBuilder.create()

        val imgClose = alertDialogViewConfirmPrice.findViewById<AppCompatImageView>(R.id.img_cross)
        val btnConfirm = alertDialogViewConfirmPrice.findViewById<ButtonBrandonNew>(R.id.button_confirm)
        val textHaventReceived = alertDialogViewConfirmPrice.findViewById<TextViewBrandon>(R.id.text_mail)
        val contact_us_str = ctx.getString(R.string.jika_kamu)
        val contact_us_textview = ctx.getString(R.string.contact_text_1)
        // The jika_kamu string must contain contact_text_1, because the spans use this index. For
        // example, a match at index 10 of an 8-character substring gives colour and bold spans
        // over characters 10 to 18.
        val indexOf_st_contact = contact_us_str.indexOf(contact_us_textview)
        val last_index_contact = indexOf_st_contact + contact_us_textview.length
        val dateFontBold = Utils.getFont(ctx, R.font.lato_bold)
        val spannableStr_contact_us = SpannableStringBuilder(contact_us_str)
        spannableStr_contact_us.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.purpleBrown)), indexOf_st_contact, last_index_contact, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The bold span is added only when the font resolves, so the colour span still applies if
        // getFont returns null.
        dateFontBold?.let { spannableStr_contact_us.setSpan(CustomTypefaceSpan("", it), indexOf_st_contact, last_index_contact, Spannable.SPAN_EXCLUSIVE_INCLUSIVE) }
        textHaventReceived.text = spannableStr_contact_us
        textHaventReceived.movementMethod = LinkMovementMethod.getInstance()

        imgClose.setOnClickListener { alertDialog.dismiss() }
        // The dialog is dismissed before the request starts, so the points popup from
        // hitConfirmAPiOfPackage does not stack on top of it.
        btnConfirm.setOnClickListener {
            alertDialog.dismiss()
            hitConfirmAPiOfPackage(orderId,orderSource)
        }
        alertDialog.show()
    }

    /**
     * The divider is hidden on the last item. Otherwise it gets a grey or white background.
     */
    fun changeDividerColour(isGrey: Boolean, isLastItem: Boolean) {
        viewHolder.viewDivider.visibility = if (isLastItem) View.GONE else View.VISIBLE
        if (isGrey) {
            viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.grey_2))
        }
        else {
            viewHolder.viewDivider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        }
    }

    fun init(context: Context) {
        ctx = context
        // The layout is inflated straight into this FrameLayout, so the ViewHolder built after it
        // can find the child views by id.
        inflate(context, R.layout.item_order_notification, this)
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        layoutParams = params
        viewHolder = ViewHolder(this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(notificationPojo: NotificationPojo?) {
        viewHolder.textNotificationHeadline.text = notificationPojo?.titleText
        // A notification without content clears the description, so a reused view does not keep
        // text from an earlier bind.
        notificationPojo?.content?.let {
            viewHolder.textNotificationDescription.text = HtmlCompat.fromHtml(it.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY, HtmlImageGetter(ctx.resources, Glide.with(ctx), viewHolder.textNotificationDescription), null)
        } ?: let { viewHolder.textNotificationDescription.text = "" }
        notificationPojo?.createdAt?.let {
            // Recent notifications show the value returned by getTimeIfBelow24hours. When it
            // returns null, a formatted date built from the timestamp is shown instead.
            if (Utils.getTimeIfBelow24hours(it) == null) {
                viewHolder.textDate.text = Utils.getDateFromTimeStampForNotification(notificationPojo.createdAt)
            } else {
                viewHolder.textDate.text = Utils.getTimeIfBelow24hours(it)
            }
        }
        // A seen value of null or false gets the pink unseen background.
        if (notificationPojo?.seen == true) {
            viewHolder.constraintItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.white))
        } else {
            viewHolder.constraintItem.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_light_pink_tint))
        }
        ImageUtils.setImageByUrl(ctx, viewHolder.imageNotification, notificationPojo?.objectTypePojo?.product_image)

        handleReadAllClick()

        // The button is hidden first, so a reused view never keeps a button from an earlier bind
        // unless a branch below shows it again.
        viewHolder.buttonAction.visibility = View.GONE

        // Pick the action button's text and visibility from the order state
        notificationPojo?.objectTypePojo?.soco_state.let {
            // The plain .let, without ?., passes a nullable state, so null and empty states both
            // hide the button here.
            if (it.isNullOrEmpty()) {
                viewHolder.buttonAction.visibility = View.GONE
            } else {
                when {
                    // If an order can both be tracked and confirmed, this branch fails because it
                    // needs can_package_received_order to be false. The next branch then shows
                    // Confirm.
                    it == "Shipped" && (notificationPojo?.objectTypePojo?.can_track_order == true && notificationPojo.objectTypePojo?.can_package_received_order == false) -> {
                        viewHolder.buttonAction.text = ctx.getString(R.string.track_order)
                        viewHolder.buttonAction.visibility = View.VISIBLE
                    }

                    it == "Shipped" && notificationPojo?.objectTypePojo?.can_package_received_order == true -> {
                        viewHolder.buttonAction.text = ctx.getString(R.string.confirm)
                        viewHolder.buttonAction.visibility = View.VISIBLE
                    }

                    it == "Delivered" -> {
                        if (notificationPojo?.objectTypePojo?.soco_state != "Delivered") {
                            handleWriteReviewButton(notificationPojo!!)
                        } else {
                            // A delivered order with a partial refund shows Refund only when its
                            // last history step is Delivered→Waiting for Refund Details and
                            // refund_request_status is "initiated". Every other partial-refund
                            // case hides the button. Orders without a partial refund fall through
                            // to the review check.
                            if (notificationPojo?.objectTypePojo?.is_partial_refund == true) {
                                if (checkRefundStateForDelivered(notificationPojo.objectTypePojo?.partial_refund_status_histories))
                                {
                                    if (notificationPojo?.objectTypePojo?.refund_request_status.equals("initiated")) {
                                        viewHolder.buttonAction.text = ctx.getString(R.string.refund)
                                        viewHolder.buttonAction.visibility = View.VISIBLE
                                    } else {
                                        viewHolder.buttonAction.visibility = View.GONE
                                    }
                                } else {
                                    viewHolder.buttonAction.visibility = View.GONE
                                }
                            }
                            else {
                                handleWriteReviewButton(notificationPojo!!)
                            }
                        }
                    }

                    it == "Refunded" -> {
                        // The refund label is set while the button stays hidden, so the saved
                        // label reads as refund but cannot be clicked.
                        viewHolder.buttonAction.text = ctx.getString(R.string.refund)
                        viewHolder.buttonAction.visibility = View.GONE
                    }

                    it == "refund" && notificationPojo?.objectTypePojo?.refund_request_status.equals("initiated") -> {
                        viewHolder.buttonAction.text = ctx.getString(R.string.refund)
                        viewHolder.buttonAction.visibility = View.VISIBLE
                    }

                    (it == "Order in progress" || it == "Payment accepted") -> {
                        // These states show Refund only for a partial refund with
                        // refund_request_status "initiated".
                        if (notificationPojo?.objectTypePojo?.is_partial_refund == true) {
                            if (notificationPojo.objectTypePojo?.refund_request_status.equals("initiated")) {
                                viewHolder.buttonAction.text = ctx.getString(R.string.refund)
                                viewHolder.buttonAction.visibility = View.VISIBLE
                            }else{
                                viewHolder.buttonAction.visibility = View.GONE
                            }
                        }else{
                            viewHolder.buttonAction.visibility = View.GONE
                        }
                    }

                    else -> viewHolder.buttonAction.visibility = View.GONE
                }
            }
        }


        // The label is saved once per bind, and the button listener dispatches on it. The four
        // action strings must therefore differ from each other.
        val textAction = viewHolder.buttonAction.text.toString()

        viewHolder.constraintItem.setOnClickListener {
            notificationPojo?.let {
                if (it.seen == false) {
                    // The row click passes only the id, as the button click below does.
                    EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, it.idNotification, "pesanan"))
                }
            }

            // An omnichannel order that is not in a final state opens the detail screen by id with
            // self_pick_up set, for example one in "Shipped". Other orders, including omnichannel
            // ones in "Delivered", open by reference_no.
            if (notificationPojo?.objectTypePojo?.is_omnichannel == true && checkSocoState(notificationPojo?.objectTypePojo?.soco_state)) {
                val intent = Intent(ctx, OrderDetailActivity::class.java)
                intent.putExtra("id", notificationPojo?.objectTypePojo?.id)
                intent.putExtra("self_pick_up", true)
                ctx.startActivity(intent)
            } else {
                val intent = Intent(ctx, OrderDetailActivity::class.java)
                intent.putExtra("reference_code", notificationPojo?.objectTypePojo?.reference_no)
                ctx.startActivity( intent)
            }
        }

        viewHolder.buttonAction.setOnClickListener {
            notificationPojo?.let {
                if (it.seen == false) {
                    EventBus.getDefault().post(MessageEvent(MessageEvent.SEEN_NOTIFICATION, it.idNotification, "pesanan"))
                }
            }
            when {
                textAction == ctx.getString(R.string.track_order) -> notificationPojo?.objectTypePojo?.id?.let { TrackingBottomSheet.show(ctx, it, TrackingBottomSheet.TYPE_NORMAL) }
                textAction == ctx.getString(R.string.confirm) -> {
                     // The order source is compared with freebies_order_small ignoring case. A
                     // freebies order confirms through the bottom sheet, and any other order
                     // confirms through packageReceivedDialog. Both paths end in
                     // hitConfirmAPiOfPackage.
                     if(notificationPojo?.objectTypePojo?.orderSource.equals(ctx.resources?.getString(R.string.freebies_order_small),true)){
                          BottomSheetFreebiesPopUp.show(ctx,notificationPojo?.objectTypePojo?.id_freebies)
                          .setListener(object : BottomSheetFreebiesPopUp.ClickListener {
                                override fun onSelect(dialog: BottomSheetFreebiesPopUp) {
                                    dialog.dismiss()
                                    hitConfirmAPiOfPackage(notificationPojo?.objectTypePojo?.id,notificationPojo?.objectTypePojo?.orderSource)
                                }
                            })
                    }else{
                        packageReceivedDialog(notificationPojo?.objectTypePojo?.id,notificationPojo?.objectTypePojo?.orderSource)
                    }
                }
                textAction == ctx.getString(R.string.write_review) -> openWriteReview(notificationPojo?.objectTypePojo?.products)
                textAction == ctx.getString(R.string.refund) -> openRefundSection(notificationPojo?.objectTypePojo?.id)
            }
        }
    }

    /**
     * Passing true leaves the enabled state and the clear link's visibility as they were. Only
     * false disables the view and hides the link.
     */
    fun visibleReadAllView(visibility: Int, enable: Boolean) {
        viewHolder.includeNotifView.visibility = visibility
        if (!enable) {
            viewHolder.includeNotifView.isEnabled = false
            viewHolder.includeNotifView.findViewById<TextView>(R.id.text_clear_notif).visibility = View.GONE
        }
    }

    /**
     * Wraps this FrameLayout only to find its child views once. These views are then reused on
     * every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textNotificationHeadline: TextView = view.findViewById(R.id.text_notification_headline)
        val textNotificationDescription: TextView = view.findViewById(R.id.text_description)
        val imageNotification: ImageView = view.findViewById(R.id.image_product)
        val textDate: TextView = view.findViewById(R.id.text_date)
        val constraintItem: ConstraintLayout = view.findViewById(R.id.constraint_item)
        val buttonAction: Button = view.findViewById(R.id.button_action)
        val includeNotifView: View = view.findViewById(R.id.include_read_notif)
        val viewDivider: View = view.findViewById(R.id.view_line)
    }

}
