/*
 * Fills a ViewPager with one page per pick-up-store order. addData swaps in a new list and resets
 * the measured-page marker, so every page is rebuilt. instantiateItem inflates a page, hides all
 * optional rows, and then shows rows, labels and status dot tints based on soco_state and country
 * checks. Click handlers turn the whole order into JSON with Gson and pass it to the QR code,
 * GoSend, order detail or refund screens. setPrimaryItem asks a HeightWrappingViewPager to measure
 * the current page, and mCurrentPosition limits that to once per change of page.
 */
package com.belvarel.soco.myorder

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.orderDetail.OrderDetailActivity

/**
 * The refund button casts this context to AppCompatActivity, so that tap needs an activity
 * context; the other handlers only pass it on.
 */
class MyOrderPickUpStoreAdapter(context: Context) : PagerAdapter() {
    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * addData stores the given list object itself, and getCount and instantiateItem read from it
     * directly.
     */
    private var data: ArrayList<BankTransferResponse> = arrayListOf()
    private val ctx: Context = context
    /**
     * -1 means no page has been measured yet; no real position equals it, so the first
     * setPrimaryItem call always measures.
     */
    private var mCurrentPosition = -1

    /**
     * Resetting the marker makes the next primary page measure again even at the same position,
     * because every page is rebuilt after the change.
     */
    fun addData(data: ArrayList<BankTransferResponse>) {
        this.data = data
        mCurrentPosition = -1
        notifyDataSetChanged()
    }

    /**
     * The page key is the inflated root view, which this cast assumes is a LinearLayout;
     * destroyItem and setPrimaryItem make the same assumption.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as LinearLayout
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate all
     * pages, so new data in addData always shows.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getCount() = data.size

    /**
     * Inflates without attaching, fills the page for data[index], and adds it to the container
     * just before returning it as the page key.
     */
    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, index: Int): Any {
        val view = layoutInflater.inflate(R.layout.my_order_pick_up_store_content, container, false)
        val productImage: AppCompatImageView = view.findViewById(R.id.productImage)
        val productName: TextView = view.findViewById(R.id.productName)
        val statusText: TextView = view.findViewById(R.id.statusPaymentOrderHistory)
        val totalProductWithDateTv = view.findViewById<TextView>(R.id.totalProductWithDateTv)
        val dateAndTimeLL = view.findViewById<LinearLayout>(R.id.dateAndTimeLL)
        val productReceivedLL = view.findViewById<LinearLayout>(R.id.productReceivedLL)
        val showQrCodeRl = view.findViewById<LinearLayout>(R.id.showQrCodeRl)
        val pickupStoreTv = view.findViewById<TextView>(R.id.pickupStoreTv)
        val dateTimeText = view.findViewById<TextView>(R.id.dateTimeText)
        val selfPickupBtn = view.findViewById<FrameLayout>(R.id.self_pickup_btn)
        val selfPickupBtnVn = view.findViewById<TextView>(R.id.self_pickup_btn_vn)
        val selfPickupLayVn = view.findViewById<RelativeLayout>(R.id.self_pickup_lay_vn)
        val selfPickupLay = view.findViewById<LinearLayout>(R.id.self_pickup_lay)
        val gosendPickupBtn = view.findViewById<FrameLayout>(R.id.gosend_pickup_btn)
        val productReceivedTextview = view.findViewById<TextView>(R.id.productReceivedTextview)
        val qrCodeDateTv = view.findViewById<TextView>(R.id.qrCodeDateTv)
        val storePickCardView = view.findViewById<CardView>(R.id.storePickCardView)
        val refundViewRl = view.findViewById<RelativeLayout>(R.id.refundViewRl)
        val refundButtonBtn = view.findViewById<TextView>(R.id.refundButtonBtn)
        val refundMessageTv = view.findViewById<TextView>(R.id.refundMessageTv)
        val eventTagPickUp = view.findViewById<AppCompatImageView>(R.id.eventTagPickUp)
        // The index comes from the pager and stays below getCount; the nullable type is why the
        // code below reads fields with safe calls.
        val model: BankTransferResponse? = data[index]
        // All optional rows start hidden, and at most one status branch below turns its own rows
        // back on.
        dateAndTimeLL.visibility = View.GONE
        productReceivedLL.visibility = View.GONE
        showQrCodeRl.visibility = View.GONE
        refundViewRl.visibility = View.GONE
        // In Vietnam the alternate pickup layout replaces the default one; otherwise the layout's
        // own visibility stands.
        if(BaseApplication.prefHelper.isCountryVN()){
            selfPickupLay.visibility = View.GONE
            selfPickupLayVn.visibility = View.VISIBLE
        }

        // If there is no reference code, the product name keeps whatever text the layout gives it.
        if (!model?.reference_code.isNullOrEmpty())
            productName.text = model?.reference_code
        // One bullet drawable is fetched per page, and each status branch tints it and sets it as
        // the status label's left icon.
        val drawable: Drawable? = ContextCompat.getDrawable(ctx, R.drawable.pink_bullets)
        if (model?.soco_state != null) {
            statusText.visibility = View.VISIBLE
            // The state is trimmed and then compared ignoring case, so " shipped " matches
            // "Shipped"; any state not listed hides the label.
            val state = model.soco_state.trim()
            when {
                // A waiting-payment order shows its self_pick_up_message in the date row; in
                // Vietnam the label comes from a string resource instead of the raw state.
                state.equals("Waiting Payment", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.wtpayment_title)
                    } else {
                        statusText.text = state
                    }
                    val pinkFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.lightlink), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = pinkFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    if (!model.self_pick_up_message.isNullOrEmpty()) {
                        dateAndTimeLL.visibility = View.VISIBLE
                        dateTimeText.text = model.self_pick_up_message
                    } else {
                        dateAndTimeLL.visibility = View.GONE
                    }
                }
                // Payment verification shows only the tinted label, with no message row.
                state.equals("Payment verification", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.payment_verification)
                    } else {
                        statusText.text = state
                    }
                    val greyFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.pinkShadeColor), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = greyFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                // Payment accepted, Order in progress and Shipped all put self_pick_up_message
                // into the product-received row.
                state.equals("Payment accepted", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.paymentaccepted_title)
                    } else {
                        statusText.text = state
                    }
                    if (!model.self_pick_up_message.isNullOrEmpty()) {
                        productReceivedLL.visibility = View.VISIBLE
                        productReceivedTextview.text = model.self_pick_up_message
                    } else {
                        productReceivedLL.visibility = View.GONE
                    }
                    val greyFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.pinkShadeColor), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = greyFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                state.equals("Order in progress", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.order_progress_title)
                    } else {
                        statusText.text = state
                    }
                    if (!model.self_pick_up_message.isNullOrEmpty()) {
                        productReceivedLL.visibility = View.VISIBLE
                        productReceivedTextview.text = model.self_pick_up_message
                    } else {
                        productReceivedLL.visibility = View.GONE
                    }
                    val pinkFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.pinkShadeColor), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = pinkFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                state.equals("Shipped", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.shipped)
                    } else {
                        statusText.text = state
                    }
                    if (!model.self_pick_up_message.isNullOrEmpty()) {
                        productReceivedLL.visibility = View.VISIBLE
                        productReceivedTextview.text = model.self_pick_up_message
                    } else {
                        productReceivedLL.visibility = View.GONE
                    }
                    val pinkFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.pinkShadeColor), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = pinkFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                // Ready to Pickup shows the QR code row, and getDateText formats the message; with
                // no message the date text is INVISIBLE, so it keeps its space.
                state.equals("Ready to Pickup", true) -> {
                    if (BaseApplication.prefHelper.isCountryVN()) {
                        statusText.text = ctx.getString(R.string.ready_to_pickup)
                    } else {
                        statusText.text = state
                    }
                    showQrCodeRl.visibility = View.VISIBLE
                    if (!model.self_pick_up_message.isNullOrEmpty()) {
                        qrCodeDateTv.visibility = View.VISIBLE
                        qrCodeDateTv.text = getDateText(model.self_pick_up_message)
                    } else {
                        qrCodeDateTv.visibility = View.INVISIBLE
                    }
                    val pinkFilter = PorterDuffColorFilter(ContextCompat.getColor(ctx, R.color.pig_pink), PorterDuff.Mode.SRC_ATOP)
                    if (drawable != null) {
                        drawable.colorFilter = pinkFilter
                    }
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    // The refund view needs all three checks: country ID, is_partial_refund
                    // exactly true (null fails), and a status exactly "initiated", which is
                    // case-sensitive unlike the state checks.
                    if (BaseApplication.prefHelper.isCountryID() && model.is_partial_refund == true
                            && model.refund_request_status == "initiated") {
                        refundViewRl.visibility = View.VISIBLE
                        // The string resource is parsed as HTML in legacy mode, so markup in it
                        // shows as styled text.
                        refundMessageTv.text = ctx.resources?.getString(R.string.refund_instore_text)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                        // This replaces the pickup date text and shows the row even when there is
                        // no pickup message.
                        qrCodeDateTv.visibility = View.VISIBLE
                        qrCodeDateTv.text = ctx.resources?.getString(R.string.readyTo_pickup_refund_text)
                    } else {
                        refundViewRl.visibility = View.GONE
                    }
                }
                else -> {
                    statusText.visibility = View.GONE
                }
            }
        } else {
            statusText.visibility = View.GONE
        }
        // The order date text is built only when created_at is present; otherwise the layout text
        // stays.
        if (!model?.created_at.isNullOrEmpty()) {
            val date = Utils.getDateFromTimeStampForOrdersWithoutTime(model?.created_at)
            totalProductWithDateTv.text = Utils.getBoughtProductDate(ctx, model, date)
        }
        // Only the first image of the first product is loaded, and each level is checked so an
        // empty list or a null url leaves the placeholder.
        if (!model?.products.isNullOrEmpty()) {
            if (!model?.products?.get(0)?.images.isNullOrEmpty()) {
                if (model?.products?.get(0)?.images?.get(0)?.url != null) {
                    ImageUtils.setImageByUrl(ctx, productImage, model?.products?.get(0)?.images?.get(0)?.url)
                }
            }
        }
        // Nothing is written unless the store object and a non-empty store name exist.
        if (model?.shipping?.pick_up_store != null) {
            val storeName = model?.shipping?.pick_up_store?.name
            if (!storeName.isNullOrEmpty()) {
                val textPartOne = ctx.resources.getString(R.string.pickup_at_sociolla_kota_kasablanka)
                val text = textPartOne + " " + storeName
                val latoBold = Utils.getFont(ctx, R.font.lato_bold_xml)
                val commentText = SpannableString(text)
                if (latoBold != null) {
                    // The bold span runs from the end of the prefix to the end, so it covers the
                    // joining space and the name; for a 9-character prefix and name "X", the text
                    // is 11 long and characters 9 to 11 are bold.
                    commentText.setSpan(CustomTypefaceSpan("", latoBold), textPartOne.length, text.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                pickupStoreTv.text = commentText
            }
        }
        // Both QR code buttons send the whole order as JSON, and only one of their layouts is
        // visible, chosen by the country check above.
        selfPickupBtn.setOnClickListener {
            val gson = Gson()
            val js = gson.toJson(model)
            ShowQRCodeActivity.show(ctx, js)
        }
        selfPickupBtnVn.setOnClickListener {
            val gson = Gson()
            val js = gson.toJson(model)
            ShowQRCodeActivity.show(ctx, js)
        }
        gosendPickupBtn.setOnClickListener {
            val gson = Gson()
            val js = gson.toJson(model)
            PickUpByGoSendActivity.show(ctx, js)
        }
        // Unlike the buttons, the card opens order detail only when the model is non-null.
        storePickCardView.setOnClickListener {
            if (model != null) {
                val gson = Gson()
                val js = gson.toJson(model)
                OrderDetailActivity.start(ctx, js)
            }
        }

        // The refund page address is built from the order's _id, and opening it depends on the
        // context cast noted on the constructor.
        refundButtonBtn.setOnClickListener {
            val url ="https://www.shop.example/shopping/refund/" + model?._id
            InAppBrowserActivity.startResult(ctx as AppCompatActivity, url, "Beauty Shop", 8212)
        }
        // The event tag is shown only for an exact order_source match, and it is hidden otherwise
        // so the page state is fully set.
        if (model?.order_source == "event_microsite") {
            eventTagPickUp.visibility = View.VISIBLE
        } else {
            eventTagPickUp.visibility = View.GONE
        }
        // The same view is added and returned, which keeps isViewFromObject and destroyItem
        // matching it by identity.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the page by its key; this assumes the key is the LinearLayout root from
        // instantiateItem.
        container.removeView(obj as LinearLayout)
    }

    /**
     * Measures only when the primary page changes and the pager wraps its height; with any other
     * container the marker is never updated.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        if (position != mCurrentPosition) {
            if (container is HeightWrappingViewPager) {
                val fragment = obj as LinearLayout
                mCurrentPosition = position
                container.measureCurrentView(fragment)
            }
        }
    }

    // Joins the text before and after the first ':' and bolds the part that followed it.
    private fun getDateText(str: String): SpannableStringBuilder {
        // Splitting on the first ':' only keeps later colons. "Pick up: 10:30"
        // gives "Pick up 10:30", with " 10:30" bold.
        val separated = str.split(":", limit = 2)
        val part1: String
        val part2: String
        // With no colon, the whole string is part1 and part2 is empty, so the bold span is
        // zero-length at the end; "Ready" gives part1 "Ready" and nothing bold.
        if (separated.size > 1) {
            part1 = separated[0]
            part2 = separated[1]
        } else {
            part1 = str
            part2 = ""
        }
        // The colon itself is dropped, and the spacing after it is kept as the start of part2.
        val text = part1 + part2
        val obj = SpannableStringBuilder(text)
        // The span runs from the end of part1 to the end of the text; INCLUSIVE_INCLUSIVE would
        // also bold text later inserted at either edge.
        obj.setSpan(StyleSpan(Typeface.BOLD), part1.length, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return obj
    }
}
