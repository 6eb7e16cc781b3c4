/*
 * Shows a self-pickup order's details: a QR code and text for its reference code, the pickup date,
 * the store name, an optional queue number and two expandable pickup guides. The order arrives as
 * a JSON string in the launching intent, built by the companion's show method. onCreate parses it
 * into orderDetail first, because every later setup step reads that field. The activity also
 * listens on the default EventBus while it exists. When an omnichannel notification arrives, it
 * opens PickUpStoreSuccess and closes itself.
 */
package com.belvarel.soco.myorder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import androidmads.library.qrgenearator.QRGEncoder

import com.google.gson.Gson
import com.google.zxing.WriterException
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.view.NotificationEvent
import com.belvarel.soco.view.ToolbarContent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ShowQRCodeActivity : AppCompatActivity() {
    /**
     * Set in onCreate after EventBus registration; the event handler passes it to
     * PickUpStoreSuccess.show.
     */
    private lateinit var ctx: Context
    /**
     * Stays null if the intent carries no ORDER_DETAIL extra; each reader then falls back to an
     * empty string or skips its step.
     */
    private var orderDetail: BankTransferResponse? = null
    /**
     * Expanded state of the first guide; each click on its title flips this flag and the matching
     * views.
     */
    private var isPickUpGuideOpen1: Boolean = false
    /**
     * Expanded state of the second guide, toggled the same way as isPickUpGuideOpen1.
     */
    private var isPickUpGuideOpen2: Boolean = false

    /**
     * Colours and sets the font on the contact_text_1 substring inside contact_text, then shows
     * the result in contact_help_tv. The span range comes from indexOf, so contact_text_1 must
     * appear inside contact_text for the range to be valid.
     */
    private fun setContactSpannable() {
        val fullContent = getString(R.string.contact_text)
        val appContent = getString(R.string.contact_text_1)
        val appIndexContent = fullContent.indexOf(appContent)
        val appIndexEndContent = appIndexContent + appContent.length
        val fontRegular = Utils.getFont(this, R.font.lato_regular)
        val sp = SpannableStringBuilder(fullContent)
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.gamificationPink
                )
            ), appIndexContent,
            appIndexEndContent, 33
        )
        // Utils.getFont may return null; the text then keeps only the colour span.
        fontRegular?.let { it1 ->
            sp.setSpan(
                CustomTypefaceSpan("", it1), appIndexContent,
                appIndexEndContent, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        findViewById<TextView>(R.id.contact_help_tv).setText(sp)
        // LinkMovementMethod lets any clickable spans in the text react to taps.
        findViewById<TextView>(R.id.contact_help_tv).movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * The extra must be JSON shaped like BankTransferResponse, as produced by the caller of show.
     */
    private fun setDataFromIntent() {
        if (intent.hasExtra(ORDER_DETAIL)) {
            orderDetail = Gson().fromJson(intent.getStringExtra(ORDER_DETAIL), BankTransferResponse::class.java)
        }
    }

    /**
     * Appends a space and the formatted pickup date to the ambil_pesanan text and makes only that
     * appended part bold. For example, a 10-character label and an 11-character " dd-MM-yyyy"
     * suffix give a bold span from 10 to 21.
     */
    private fun setDateSpannable() {
        val fullContent = getString(R.string.ambil_pesanan)
        val appContent =
            " ${Utils.getDateFromTimeStampCustom(
                orderDetail?.shipping?.pickup_date ?: "",
                "dd-MM-yyyy", 14
            )}"
        // indexOf returns the first match in the joined string. It lands at fullContent.length
        // unless the same text already occurs earlier in the label.
        val appIndexContent = fullContent.plus(appContent).indexOf(appContent)
        val appIndexEndContent = appIndexContent + appContent.length
        val fontBold = Utils.getFont(this, R.font.lato_bold)
        val sp = SpannableStringBuilder(fullContent.plus(appContent))

        // Without a bold font the date is shown unstyled.
        fontBold?.let { it1 ->
            sp.setSpan(
                CustomTypefaceSpan("", it1), appIndexContent,
                appIndexEndContent, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        findViewById<TextView>(R.id.dateTv).setText(sp)
        findViewById<TextView>(R.id.dateTv).movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Wires the two guide titles as expand/collapse toggles that flip the arrow icon on each
     * click.
     */
    private fun setGuidePickUp() {
        findViewById<TextView>(R.id.guidePickTitle).setOnClickListener {
            if (!isPickUpGuideOpen1) {
                findViewById<LinearLayout>(R.id.guidePickLL1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePickLL2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePickLL3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePickLL4).visibility = View.VISIBLE
                // The contact help text is shown and hidden together with the first guide's rows.
                findViewById<TextView>(R.id.contact_help_tv).visibility = View.VISIBLE
                isPickUpGuideOpen1 = true
                findViewById<TextView>(R.id.guidePickTitle).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_components_icons_arrow_down_grey,
                    0
                );
            } else {
                findViewById<LinearLayout>(R.id.guidePickLL1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePickLL2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePickLL3).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePickLL4).visibility = View.GONE
                isPickUpGuideOpen1 = false
                findViewById<TextView>(R.id.contact_help_tv).visibility = View.GONE

                findViewById<TextView>(R.id.guidePickTitle).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_components_icons_arrow_down__1_,
                    0
                );

            }
        }

        findViewById<TextView>(R.id.guidePick2Title).setOnClickListener {
            if (!isPickUpGuideOpen2) {
                findViewById<LinearLayout>(R.id.guidePick2LL1).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePick2LL2).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePick2LL3).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePick2LL4).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePick2LL5).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.guidePick2LL6).visibility = View.VISIBLE
                // Rows 7 to 9 are touched only when isCountryVN is false, in both branches. When
                // it is true they keep their layout visibility.
                if (!BaseApplication.prefHelper.isCountryVN) {
                    findViewById<LinearLayout>(R.id.guidePick2LL7).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.guidePick2LL8).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.guidePick2LL9).visibility = View.VISIBLE
                }
                isPickUpGuideOpen2 = true
                findViewById<TextView>(R.id.guidePick2Title).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_components_icons_arrow_down_grey,
                    0
                );
                // Tracked on every expansion of the second guide, not on collapse.
                BaseApplication.screenTracker("GetCartShippingMethodInfo")
            } else {
                findViewById<LinearLayout>(R.id.guidePick2LL1).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePick2LL2).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePick2LL3).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePick2LL4).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePick2LL5).visibility = View.GONE
                findViewById<LinearLayout>(R.id.guidePick2LL6).visibility = View.GONE
                if (!BaseApplication.prefHelper.isCountryVN) {
                    findViewById<LinearLayout>(R.id.guidePick2LL7).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.guidePick2LL8).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.guidePick2LL9).visibility = View.GONE
                }
                isPickUpGuideOpen2 = false

                findViewById<TextView>(R.id.guidePick2Title).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_components_icons_arrow_down__1_,
                    0
                );
            }
        }
    }

    /**
     * Called only when reference_code is non-empty, so the image keeps its layout default
     * otherwise. The same string goes into both the code text and the QR content.
     */
    private fun setQRCodeGenerate() {
        findViewById<TextView>(R.id.codeTv).text = orderDetail?.reference_code ?: ""
        val qrcodeToGenerate: String = orderDetail?.reference_code ?: ""
        // Encodes the text as a square bitmap, with 400 passed as the dimension argument.
        val qrgEncoder =
            QRGEncoder(qrcodeToGenerate, null, "TEXT_TYPE", 400)
        try {
            val bitmap: Bitmap = qrgEncoder.encodeAsBitmap()
            findViewById<AppCompatImageView>(R.id.qrCodeImageview).setImageBitmap(bitmap) // the bitmap is the QR code image
        } catch (e: WriterException) {
            // On an encoding failure the stack trace is printed and the image view is left
            // unchanged.
            e.printStackTrace()
        }
    }

    /**
     * Builds the ready message from the pickup store name and shows the queue badge when a queue
     * number exists.
     */
    private fun setStoreName() {
        var pickStoreName = (orderDetail?.shipping?.pick_up_store?.name.orEmpty())
        // drop the brand prefix from the store name
        if(pickStoreName.startsWith("Examplemart")){
            // replaceFirst removes only the leading prefix, and trimStart drops the spaces after
            // it. For example, the prefix followed by "  North" becomes "North", giving
            // "<order_ready_status> North!".
            pickStoreName = pickStoreName.replaceFirst("Examplemart","").trimStart().toString()
        }
        findViewById<TextView>(R.id.storeNameTv).text =
            "${resources.getString(R.string.order_ready_status)} ${pickStoreName}!"

        // With no queue number the badge layout keeps its layout visibility. Otherwise it is made
        // visible showing, for example, "#7".
        orderDetail?.queue_number?.let {
            val queueNumber = it.toInt()
            findViewById<RelativeLayout>(R.id.queueNumberLayoutQR).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textQueueNumberQR).text = "#$queueNumber"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The toolbar's left icon runs the same path as the system back action.
     */
    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.self_pickup1))
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_arrow_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById call in the setup steps.
        setContentView(R.layout.show_qr_code_activity)
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        ctx = this@ShowQRCodeActivity
        // Must run before the steps below, since they all read orderDetail.
        setDataFromIntent()
        setToolBar()
        setDateSpannable()
        setGuidePickUp()
        if (orderDetail?.reference_code?.isNotEmpty() == true) {
            setQRCodeGenerate()
        }
        setContactSpannable()
        setStoreName()
        // Sends the pickup action with the parsed order, or with null if no extra was given.
        MixPanelEvent.SetUserAttributes.sendPickUpOrderActionData(
            "self_pickup",
            orderDetail
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every NotificationEvent posted while the activity is registered. Events without
     * isOmnichannel set are ignored.
     */
    @Subscribe
    fun onNotificationOmniChannelSuccess(event: NotificationEvent) {
        if (event.isOmnichannel) {
            PickUpStoreSuccess.show(ctx)
            finish()
        }
    }

    companion object {
        private const val ORDER_DETAIL = "ORDER_DETAIL"
        /**
         * orderDetail is expected to be the JSON text of a BankTransferResponse; setDataFromIntent
         * parses it with Gson.
         */
        fun show(ctx: Context, orderDetail: String) {
            val intent = Intent(ctx, ShowQRCodeActivity::class.java)
            intent.putExtra(ORDER_DETAIL, orderDetail)
            ctx.startActivity(intent)
        }
    }
}
