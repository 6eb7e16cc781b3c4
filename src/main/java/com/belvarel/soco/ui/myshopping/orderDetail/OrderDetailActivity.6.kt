package com.belvarel.soco.ui.myshopping.orderDetail

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView

import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ReOrderPostRequest
import com.belvarel.soco.model.eventbus.MyOrderEvent
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.myorder.BottomSheetFreebiesPopUp
import com.belvarel.soco.myorder.BottomSheetPackageReceivedPopUp
import com.belvarel.soco.myorder.PickUpByGoSendActivity
import com.belvarel.soco.myorder.ShowQRCodeActivity
import com.belvarel.soco.ui.beautyexchange.view.QuickViewBeautyExchange
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.ui.payment.fragment.HowToPayGoPayOvoDialog
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import nh.c_2
import java.util.HashMap

class OrderDetailActivity : AppCompatActivity() {

    private var loading: ShowLoadingCustom? = null
    private var progressDialog: Dialog? = null
    private lateinit var viewModel: MyShoppingViewModel
    /**
     * This is internal rather than private so FreebiesListener and PackageReceivedListener can
     * read it.
     */
    internal var orderDetail: BankTransferResponse? = null
    private var productId: String = ""
    private var referenceCode: String? = null

    companion object {
        private const val ORDER_DATA_KEY = "ORDER_DATA"

        fun start(ctx: Context, orderDetail: String) {
            ctx.startActivity(
                Intent(ctx, OrderDetailActivity::class.java).apply {
                    // The caller passes the order as a string under ORDER_DATA.
                    putExtra(ORDER_DATA_KEY, orderDetail)
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun packagePopUpDialog(earnedPoint: Int) {
        val inflater = LayoutInflater.from(this@OrderDetailActivity)
        val dialogView: View = inflater.inflate(R.layout.dialog_package_pop_up, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            this@OrderDetailActivity,
            R.style.TransparentCustomDialog
        )
        // The dialog cannot be cancelled, so the close icon is the only way out, and it also
        // finishes this screen.
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog: Dialog = builder.create()
        val imgClose: ImageView = dialogView.findViewById<AppCompatImageView>(R.id.image_close)
        val spannableTextDescription = dialogView.findViewById<TextView>(R.id.spannableTextView)
        spannableTextDescription.visibility = View.VISIBLE
        spannableTextDescription.text =
            Utils.getFormattedEarnedPoints(
                this,
                orderDetail?.order_source,
                earnedPoint
            )
        // MyOrderEvent is handed to c_2 as soon as the popup is built, before the user closes it.
        c_2.c().l(MyOrderEvent())
        imgClose.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    @Deprecated("not in use")
    private fun packageReceivedDialog(orderDetail: BankTransferResponse) {
        val inflater = LayoutInflater.from(this@OrderDetailActivity)
        val dialogView: View = inflater.inflate(R.layout.dialog_package_pesanan, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@OrderDetailActivity)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog = builder.create()
        val imgClose = dialogView.findViewById<AppCompatImageView>(R.id.imgClose)
        val btnOk = dialogView.findViewById<ButtonBrandonNew>(R.id.btnOk)
        val text_mail = dialogView.findViewById<TextViewBrandon>(R.id.text_mail)


        val contact_us = getString(R.string.jika_kamu)
        val Click_here = getString(R.string.contact_text_1)
        // contact_text_1 must appear inside jika_kamu. Otherwise indexOf gives -1 and setSpan
        // rejects the range.
        val Click_here_Start = contact_us.indexOf(Click_here)
        val Click_here_End = Click_here_Start + Click_here.length
        val font = Utils.getFont(this@OrderDetailActivity, R.font.lato_bold)
        val spannable = SpannableStringBuilder(contact_us)
        val foregroundColorProductNameSpanTxt = ForegroundColorSpan(
            ContextCompat.getColor(
                this@OrderDetailActivity,
                R.color.purpleBrown
            )
        )
        spannable.setSpan(
            foregroundColorProductNameSpanTxt,
            Click_here_Start,
            Click_here_End,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold font is optional. Without it, only the colour span marks the link text.
        if (font != null)
            spannable.setSpan(
                CustomTypefaceSpan("", font),
                Click_here_Start,
                Click_here_End,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        text_mail.text = spannable
        text_mail.movementMethod = LinkMovementMethod.getInstance()

        imgClose.setOnClickListener {
            dialog.dismiss()
        }
        btnOk.setOnClickListener {
            dialog.dismiss()
            hitConfirmAPiOfPackage(orderDetail)
        }
        dialog.show()
    }

    private fun reOrder(cartId: String?) {
        // A null cartId does nothing, and no loading indicator is shown.
        cartId?.let {
            loading?.showWithNonCancelable()
            viewModel.reOrder(ReOrderPostRequest(cartId))
                .observe(this) {
                    when (it?.status) {
                        ResponseStatus.SUCCESS -> startActivity(
                            Intent(
                                this,
                                MyBagActivity::class.java
                            )
                        )
                        else -> Utils.showToast(this, it.message)
                    }
                    // The loading indicator is hidden on every emission, whether it succeeded or
                    // failed.
                    loading?.hide()
                }
        }
    }

    private fun redCarpetProductApi(redCarpetId: String?, productId: Int? = 0) {
        progressDialog?.show()
        // A null id is sent as the text "null", since toString() on a null value gives that.
        // productId defaults to 0, which is sent as "0".
        viewModel.getRedCarpetProduct(redCarpetId.toString(), productId.toString())
            .observe(this) { res: Resource<Product> ->
                progressDialog?.hide()
                if (res.data == null) {
                    return@observe
                }
                if (res.data.is_rule_expired) {
                    showPopUpMessage(resources.getString(R.string.bx_product_not_available), false, false)
                } else {
                    // If the SOCO_POINTS preference was never stored, 0 is passed on.
                    val readIntFromPreferences = BaseApplication
                        .getPrefHelper().readIntFromPreferences("SOCO_POINTS", 0)
                    QuickViewBeautyExchange.newInstance(
                        res.data,
                        readIntFromPreferences.toString()
                    )
                        .show(supportFragmentManager, "OrderDetailActivity")
                }
            }
    }

    private fun refundInitiateForReadyToPickup() {
        // The three refund states share one TextView. Each one resets its own colour, icon and
        // typeface so nothing carries over from an earlier state.
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility = View.VISIBLE
        findViewById<TextView>(R.id.text_refund).typeface = Utils.getFont(this, R.font.lato_regular)
        findViewById<TextView>(R.id.text_refund).setTextColor(ContextCompat.getColor(this, R.color.blackShopBy))
        // This clears the icon that refundProceed or refundRequested may have set.
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_instore_text)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    }

    private fun refundProceed() {
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_succeed)
        findViewById<TextView>(R.id.text_refund).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.return_green
            )
        )
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_tick_circle_green,
            0,
            0,
            0
        )
        findViewById<TextView>(R.id.text_refund).typeface =
            Utils.getFont(this, R.font.lato_bold_xml)
    }

    private fun refundRequested() {
        findViewById<FrameLayout>(R.id.frame_button_refund).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.text_refund).text = resources?.getString(R.string.refund_requested)
        findViewById<TextView>(R.id.text_refund).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_refund_request
            )
        )
        findViewById<TextView>(R.id.text_refund).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_refund_request,
            0,
            0,
            0
        )
        findViewById<TextView>(R.id.text_refund).typeface =
            Utils.getFont(this, R.font.lato_bold_xml)
    }

    private fun onPackageButtonClicked(view: View) {
        // This acts only while the button label equals confirm_package_received. Any other label
        // makes the click do nothing.
        if (findViewById<TextView>(R.id.packageButtonText).text == resources?.getString(R.string.confirm_package_received)) {
            orderDetail?.let {
                // The freebies match ignores case.
                if (it.order_source.equals(
                        resources.getString(R.string.freebies_order_small),
                        true
                    )
                )
                    BottomSheetFreebiesPopUp
                        .show(this, orderDetail?.id_freebies)
                        .setListener(FreebiesListener(this))
                else
                    BottomSheetPackageReceivedPopUp
                        .show(this)
                        .setListener(PackageReceivedListener(this))
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        handleClickOfConfirmButton()
    }

    private fun onTrackOrderClicked(view: View) {
        trackOrder(false)
    }

    private fun onViewDetailTrackClicked(view: View) {
        trackOrder(true)
    }

    private fun onCopyReferenceClicked(view: View) {
        copyToClipBoard(orderDetail?.reference_code, true)
    }

    private fun onHowToPayClicked(view: View) {
        handleClickOfHowToPay()
    }

    private fun onQrCodeClicked(view: View) {
        ShowQRCodeActivity.show(this, Gson().toJson(orderDetail))
    }

    private fun onPickUpClicked(view: View) {
        PickUpByGoSendActivity.show(this, Gson().toJson(orderDetail))
    }

    private fun onQrCodeOnlyClicked(view: View) {
        ShowQRCodeActivity.show(this, Gson().toJson(orderDetail))
    }

    private fun retryOrder(orderDetail: BankTransferResponse?) {
        HowToPayGoPayOvoDialog.show(this, 1, Gson().toJson(orderDetail))
    }

    private fun selfPickDetailsApi() {
        val map: HashMap<String, String> = HashMap()
        if (!referenceCode.isNullOrEmpty()) {
            // If both referenceCode and productId are set, the product id filter overwrites the
            // reference code one, because both use the "filter" key. If neither is set, the map
            // goes out empty. Example: referenceCode "ABC" with an empty productId sends
            // {"reference_code":"ABC"}.
            map["filter"] = "{\"reference_code\":\"${referenceCode}\"}"
        }
        if (productId.isNotEmpty()) {
            map["filter"] = "{\"_id\":\"${productId}\"}"
        }

        // The content stays hidden until a non-empty success result arrives, so an empty or failed
        // result leaves only the error view visible.
        findViewById<NestedScrollView>(R.id.nestedScroll_orderDetails).visibility = View.GONE
        val mErrorView: ErrorView = findViewById(R.id.error_view_order_details)
        mErrorView.showLoading()
        viewModel.getPickUpStoreDataFilter(map).observe(this) { resource: Resource<List<BankTransferResponse>> ->
            if (resource != null && resource.status == ResponseStatus.SUCCESS) {
                if (resource.data != null && resource.data.isNotEmpty()) {
                    findViewById<NestedScrollView>(R.id.nestedScroll_orderDetails).visibility =
                        View.VISIBLE
                    mErrorView.hideLoading()
                    // Only the first matching order is used; any further results are ignored.
                    orderDetail = resource.data[0]
                    initViews()
                } else {
                    mErrorView.showEmptyView()
                }
            } else {
                mErrorView.errorMessage = resource.message
            }
        }
    }
}

class FreebiesListener(private val activity: OrderDetailActivity) :
    BottomSheetFreebiesPopUp.Listener {
    override fun onOkClicked(dialog: BottomSheetFreebiesPopUp) {
        // yes i'm receive this order
        dialog.dismiss()
        // dialog.dismiss() runs before the confirm call. orderDetail is expected to be set here,
        // since this listener is only attached from inside orderDetail?.let.
        activity.hitConfirmAPiOfPackage(activity.orderDetail!!)
    }
}

class PackageReceivedListener(private val activity: OrderDetailActivity) : BottomSheetPackageReceivedPopUp.Listener {

    override fun onOkClicked(dialog: BottomSheetPackageReceivedPopUp) {
        // yes i'm receive this order
        dialog.dismiss()
        activity.hitConfirmAPiOfPackage(activity.orderDetail!!)
    }
}
