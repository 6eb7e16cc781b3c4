package com.belvarel.soco.ui.myshopping.orderDetail

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.payment.orderresponse.banktransfer.DeliveryAddress
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product
import com.belvarel.soco.utils.AddToBagUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class OrderDetailActivity : AppCompatActivity() {

    var orderDetail : BankTransferResponse? = null
    private var productId = ""
    private var isNotification = false
    private var isSelfPickUp = false
    private var referenceCode: String? = null


    @SuppressLint("SetTextI18n")
    private fun fillPackDetails(packDetails: List<Product>, linearLayoutForPack: LinearLayout?) {
        if(linearLayoutForPack != null) {
            // An empty list adds no views at all.
            if (packDetails.isEmpty()) return
            var index = 0
            val addToBagUtil = AddToBagUtil(this)

          val fontHelveticaMedium = Utils.getFont(this@OrderDetailActivity,R.font.lato_bold_xml)

           for (packDetail in packDetails) {
               val pack = TextView(this)
               val paramsPackLabel = LinearLayout.LayoutParams(
                   ViewGroup.LayoutParams.WRAP_CONTENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT
               )
               paramsPackLabel.setMargins(0, 5, 0, 0)
               pack.setTextColor(ContextCompat.getColor(this,R.color.black))
               pack.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
               pack.typeface = fontHelveticaMedium
               pack.layoutParams = paramsPackLabel

               pack.text = packDetail.name
               pack.id = index
               linearLayoutForPack.addView(pack)

               // With no attributes the line shows only the quantity, printed as is, even when it
               // is null.
               if (packDetail.combination?.attributes == null) {
                   val shades = TextView(this)
                   shades.typeface = fontHelveticaMedium
                   // Pack names take ids 0 to size-1 and shade lines take size to 2*size-1, so the
                   // two never clash. With 3 products, names get 0,1,2 and shades get 3,4,5.
                   shades.id = index + packDetails.size
                   shades.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
                   shades.text = "(Qty: " + packDetail.quantity + ")"
                   linearLayoutForPack.addView(shades)

               } else if (packDetail.combination?.attributes?.non_specify == null) {
                   // Products with a non-specified shade get no shade line
                   val shades = TextView(this)
                   shades.typeface = fontHelveticaMedium
                   shades.id = index + packDetails.size
                   shades.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
                   if(packDetail.combination?.attributes != null) {
                       // Here a null quantity is shown as 1.
                       shades.text = addToBagUtil.getCombinationName(packDetail.combination?.attributes) + " (Qty: " + (packDetail.quantity
                           ?: 1) + ")"
                   }
                   linearLayoutForPack.addView(shades)

               }

               index++
           }

       }
    }

    private fun formatValidAt(createdAt: String?): String {
        var formattedDateTime = ""
        try {
            if(createdAt != null) {
                // The 'Z' is a quoted literal, so the string's zone is never read; the UTC zone
                // set next makes the input count as UTC.
                val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                sourceFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = sourceFormat.parse(createdAt)
                // The parse above already used UTC, so switching zones here only affects the
                // format-and-parse round trip below.
                sourceFormat.timeZone = TimeZone.getDefault();
                if(date != null) {
                    val preConvertedDate = sourceFormat.parse(sourceFormat.format(date))

                    if(preConvertedDate != null) {
                        if (!BaseApplication.prefHelper.isCountryVN) {
                            // Both branches print in GMT+07:00 whatever the device zone is.
                            val target = SimpleDateFormat("dd-MM-yyyy, HH:mm", Locale.ROOT)
                            target.timeZone = TimeZone.getTimeZone("GMT+07:00")
                            // Splitting "dd-MM-yyyy, HH:mm" on "-" gives three parts: day, month
                            // number, and "yyyy, HH:mm". The middle part goes to
                            // Utils.getMonthStrVoucher and the rest is kept as is.
                            val date1 = target.format(preConvertedDate).split("-").toTypedArray()
                            formattedDateTime =
                                date1[0] + " " + Utils.getMonthStrVoucher(date1[1]) + " " + date1[2]
                        } else {

                            val target = SimpleDateFormat("dd/MM/yyyy, HH:mm", Locale.ROOT)
                            target.timeZone = TimeZone.getTimeZone("GMT+07:00")
                            formattedDateTime = target.format(preConvertedDate)
                        }


                    }
                }
            }

        } catch (ex: ParseException) {
            // An unparsable date yields an empty string
        }
        // Null input, a null parse result or a ParseException all give an empty string. Other
        // exceptions still propagate.
        return formattedDateTime
    }


    private fun getAddress(out: DeliveryAddress?) : String {
        var address = ""

        if(out == null) {
            return  ""
        }

        if (!TextUtils.isEmpty(out.street1)) {
            address = out.street1 ?: ""
        }
        if (!TextUtils.isEmpty(out.district?.name))
            address += ", " + out.district?.name
        if (!TextUtils.isEmpty(out.city?.name))
            address += ", " + out.city?.name
        if (!TextUtils.isEmpty(out.province?.name))
            address += ", " + out.province?.name
        if (!TextUtils.isEmpty(out.postal_code))
            address += ", " + out.postal_code

        return address
    }

    private fun getDataFromIntent() {
        if (intent.hasExtra("id")) {
            productId = intent.getStringExtra("id") ?: ""
        }

        if(intent.hasExtra("ORDER_DATA")) {
            // Malformed JSON makes Gson throw, and nothing here catches it.
            orderDetail = Gson().fromJson(
                intent.getStringExtra("ORDER_DATA"),
                BankTransferResponse::class.java
            )

            // An explicit "id" extra wins. The order's _id only fills in when that extra is
            // missing or empty, so "id" must be read before this.
            if(productId.isEmpty()) {
                productId = orderDetail?._id ?: ""
            }
        }

        if (intent.hasExtra("isNotification")) {
            isNotification = intent.getBooleanExtra("isNotification", false)
        }

        if (intent.hasExtra("self_pick_up")) {
            isSelfPickUp = intent.getBooleanExtra("self_pick_up", false)
        }

        if (intent.hasExtra("reference_code")) {
            // A null extra keeps the earlier value of referenceCode.
            if (intent.getStringExtra("reference_code") != null) {
                referenceCode = intent.getStringExtra("reference_code")
            }
        }

    }

    private fun getDateText(msg: String, date: String): SpannableStringBuilder {
        var head: String? = null
        // Only the text before the first ':' is kept and the colon is dropped. "Due:" splits into
        // ["Due", ""], so head is "Due".
        head = if (msg.split(":").size > 1) {
            msg.split(":")[0]
        } else {
            msg
        }
        val sb = StringBuilder()
        sb.append(head)
        sb.append(date)
        val str = SpannableStringBuilder(sb)
        // The bold span covers just the date. With head "Due" and a 6-character date, bold runs
        // from 3 to 9.
        val start: Int = head.length
        val end = start + date.length
        // EXCLUSIVE_INCLUSIVE means text added later at the end also turns bold.
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return str
    }

    private fun getTrackingStatus(
        orderHistoryPojo: BankTransferResponse,
        status: String
    ) {

        // For these order kinds every tracking view keeps its layout state. The source match
        // ignores case, "Egift" must match exactly, and "Offline Store" may appear anywhere in the
        // type.
        if (orderDetail?.is_omnichannel == true || orderHistoryPojo.order_source.equals(
                resources?.getString(
                    R.string.freebies_order_small
                ), true
            ) || orderHistoryPojo.order_type.equals("Egift") || orderHistoryPojo.order_type?.contains(
                "Offline Store"
            ) == true
        ) {
            return
        }

        // Both courier rows need at least one carrier and a non-empty code. Grab deliveries use
        // the separate grab row and its own reference view.
        if (!orderDetail?.shipping?.carrier.isNullOrEmpty() && orderDetail?.shipping?.code?.isNotEmpty() == true) {
            if(orderHistoryPojo.shipping?.delivery_type !="instant_grab" && orderHistoryPojo.shipping?.delivery_type !="express_grab") {

            findViewById<RelativeLayout>(R.id.courier_view_grab).visibility = View.GONE
            findViewById<ImageView>(R.id.dashed_view_track).visibility = View.GONE
            findViewById<TextView>(R.id.courierReferenceNumber).visibility = View.VISIBLE
                findViewById<TextView>(R.id.no_resi_lable).visibility = View.VISIBLE
                findViewById<View>(R.id.view_separation).visibility = View.VISIBLE

            // Only the first carrier's name is shown.
            findViewById<TextView>(R.id.courierName).text = orderDetail?.shipping?.carrier?.getOrNull(0)?.name
            findViewById<RelativeLayout>(R.id.courier_view).visibility = View.VISIBLE
            orderDetail?.shipping?.code?.let {
                findViewById<TextView>(R.id.courierReferenceNumber).text = it
            }
                // The click copies whatever text the view shows at click time.
                findViewById<TextView>(R.id.courierReferenceNumber).setOnClickListener {
                      Utils.copytoClipBoard(findViewById<TextView>(R.id.courierReferenceNumber).text.toString(),
                        this@OrderDetailActivity)
                }
        } else if (orderHistoryPojo.shipping?.delivery_type == "instant_grab"  || orderHistoryPojo.shipping?.delivery_type == "express_grab") {

                findViewById<RelativeLayout>(R.id.courier_view).visibility = View.VISIBLE
                findViewById<TextView>(R.id.courierReferenceNumber).visibility = View.GONE
                findViewById<TextView>(R.id.no_resi_lable).visibility = View.GONE
                findViewById<View>(R.id.view_separation).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.courier_view_grab).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.dashed_view_track).visibility = View.VISIBLE
                findViewById<TextView>(R.id.courierName).text = orderDetail?.shipping?.carrier?.getOrNull(0)?.name
                orderDetail?.shipping?.code?.let {
                    findViewById<TextView>(R.id.courierReferenceNumberGrab).text = it
                }

                findViewById<TextView>(R.id.courierReferenceNumberGrab).setOnClickListener {
                    Utils.copytoClipBoard(findViewById<TextView>(R.id.courierReferenceNumberGrab).text.toString(),
                        this@OrderDetailActivity)
                }
            }

        }
        if (orderHistoryPojo.shipping?.can_track_order == true) {
            findViewById<RelativeLayout>(R.id.view_detail_layout).visibility = View.VISIBLE
            // The else branch depends on this check: there status is non-null and non-empty, which
            // the !! further down relies on.
            if (orderHistoryPojo.last_status_order_track?.status == null || orderHistoryPojo.last_status_order_track?.status!!.isEmpty()) {
                findViewById<ImageView>(R.id.iv_delivery)
                    .visibility = View.GONE
                findViewById<TextView>(R.id.tracked_order_txt)
                    .visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv_delivery)
                    .visibility = View.VISIBLE
                findViewById<TextView>(R.id.tracked_order_txt)
                    .visibility = View.VISIBLE
                // A courier name, when present, replaces the raw status text.
                if (!orderDetail?.shipping?.carrier?.getOrNull(0)?.courier?.name.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tracked_order_txt).text =
                        getString(R.string.driver_text) + orderDetail?.shipping?.carrier?.getOrNull(0)?.courier?.name
                } else {

                    findViewById<TextView>(R.id.tracked_order_txt).text =
                        orderHistoryPojo.last_status_order_track?.status!!
                }

                // With no date, tv_tracking_dates keeps its current visibility.
                if (orderHistoryPojo.last_status_order_track?.date != null) {
                    findViewById<TextView>(R.id.tv_tracking_dates).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_tracking_dates).text =
                        resources.getString(R.string.order_track_date ,
                            Utils.getDateFromTimeStampForOrdersWithDot(orderDetail?.last_status_order_track?.date))
                }


                if(orderHistoryPojo.shipping?.delivery_type == "instant_grab" || orderHistoryPojo.shipping?.delivery_type =="express_grab") {

                    findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.express_delivery)
                } else {
                    findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.ic_delivery_small)
                }
            }
            // Only "Shipped", in any case, swaps view-detail for track-order.
            if (status.equals("Shipped", ignoreCase = true)) {
                findViewById<TextView>(R.id.tv_view_detail).visibility = View.GONE
                findViewById<TextView>(R.id.tv_track_order).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_view_detail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_track_order).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tracked_order_txt).text = this.resources.getString(R.string.waiting_for_confirmation)
            findViewById<RelativeLayout>(R.id.view_detail_layout).visibility = View.GONE
            if(orderHistoryPojo.shipping?.delivery_type == "instant_grab" || orderHistoryPojo.shipping?.delivery_type =="express_grab") {

                findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.express_delivery)
            } else {
                findViewById<ImageView>(R.id.iv_delivery).setImageResource(R.drawable.ic_delivery_small)
            }
        }
        // This runs after every tracking branch, so a "Delivered" order always ends with the track
        // layout hidden. The early return above skips it.
        if (status.equals(
                "Delivered",
                ignoreCase = true
            )
        ) {
            findViewById<ConstraintLayout>(R.id.order_track_layout).visibility = View.GONE
        } else {

            findViewById<ConstraintLayout>(R.id.order_track_layout).visibility = View.VISIBLE
        }
    }

}
