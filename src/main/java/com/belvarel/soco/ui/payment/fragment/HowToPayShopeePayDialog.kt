/*
 * Shows a bottom sheet that walks the user through paying an order with ShopeePay and then hands
 * off to the ShopeePay app. The companion show() stores the order JSON and a screen type in the
 * arguments. onCreate parses them, and onCreateDialog inflates the layout and calls initViews,
 * which styles the instructions and wires the buttons. Pressing submit, or opening as
 * RETRY_SCREEN, calls createOrder, which retries the order through the view model and launches the
 * returned deep link. When ShopeePay returns, onActivityResult asks the server for the payment
 * status and opens the thank-you screen on success, while onPause/onResume recreate the host
 * activity if the install state changed.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.utils.UiKitConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView

class HowToPayShopeePayDialog : BottomSheetDialogFragment() {
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View
    private lateinit var viewModel: MyShoppingViewModel
    private lateinit var ctx: Context
    private var orderDetail: BankTransferResponse? = null
    /**
     * Payment method code taken from the parsed order; if it stays empty, initViews closes the
     * host activity instead of building the sheet.
     */
    private var code: String = ""
    private var loading: ShowLoadingCustom? = null
    private var isShopeePayInstalled = false

    /**
     * Set only from a successful retry response; openDeepLink treats null as an error and shows a
     * generic toast.
     */
    private var deepLinkUri : String? = null
    /**
     * Null until the first onPause, so the first onResume after opening never triggers a recreate.
     */
    private var isAppInstalledWhenPaused: Boolean? = null

    /**
     * -1 means the SCREEN_TYPE argument was absent, which initViews treats as invalid input.
     */
    private var screenType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            if (it.containsKey(SCREEN_TYPE)) screenType = it.getInt(SCREEN_TYPE, -1)
            // The ORDER_DATA string must be JSON of a BankTransferResponse; an absent key leaves
            // orderDetail null.
            if (it.containsKey(ORDER_DATA)) orderDetail = Gson().fromJson(
                it.getString(ORDER_DATA),
                BankTransferResponse::class.java
            )
            orderDetail?.payment_method?.code?.let { code = it }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.how_to_pay_ovo_gopay_dialog, null)
        // Scoped to this fragment, so retryOrder and paymentCallback both go through the same view
        // model instance.
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        dialog.setContentView(myView)
        // initViews may finish the activity on bad arguments, but the dialog is still built and
        // returned here.
        initViews(myView)
        // After setContentView the inflated view sits inside the bottom sheet container, and that
        // parent is the view carrying the BottomSheetBehavior.
        val parent = myView.parent as View
        mBehavior = BottomSheetBehavior.from<View>(parent)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        checkIsAppInstalled()
        // Recreate when the ShopeePay install state changed while paused
        isAppInstalledWhenPaused?.let {
            if (it != isShopeePayInstalled) {
                // Rebuilding the activity makes the sheet reflect the new install state, e.g. the
                // user installed ShopeePay from the store and came back.
                activity?.recreate()
            }
        }
    }

    override fun onPause() {
        // Snapshot taken before leaving, so onResume can compare it with a fresh check.
        isAppInstalledWhenPaused = isShopeePayInstalled
        super.onPause()
    }

    private fun checkIsAppInstalled() {
        // The flag is compared with true, so a null result also selects the Indonesian package.
        if (BaseApplication.prefHelper.isCountryVN() == true) {
            isShopeePayInstalled = Utils.isAppInstalled(ctx, SHOPEE_PAY_PACKAGE_VN)
        } else {
            isShopeePayInstalled = Utils.isAppInstalled(ctx, SHOPEE_PAY_PACKAGE)
        }
    }

    private fun initViews(view: View) {
        if (orderDetail == null || code.isEmpty() || screenType == -1) {
            activity?.finish()
            return
        }
        // Relies on ctx, which onAttach sets before onCreateDialog runs.
        checkIsAppInstalled()
        val closeIcon = view.findViewById<ImageView>(R.id.close_icon)
        val submitButton = view.findViewById<ButtonBrandonNew>(R.id.submit_button)
        loading = ShowLoadingCustom(ctx)
        setShoppeeUi(view)
        submitButton.setOnClickListener {
            loading?.showWithNonCancelable()
            createOrder()
        }
        closeIcon.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        const val ORDER_DATA = "ORDER_DATA"
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val SHOPEE_PAY_PACKAGE = "com.shopee.id"
        private const val SHOPEE_PAY_DEBUG_PACKAGE = "com.shopee.id.int"
        private const val SHOPEE_PAY_PACKAGE_VN = "com.shopee.vn"
        private const val SHOPEE_PAY_DEBUG_PACKAGE_VN = "com.beeasy.toppay.internal"
        const val RETRY_SCREEN = 1



        /**
         * ctx must be an AppCompatActivity, or the cast below throws; orderDetail is the order
         * serialized as JSON.
         */
        fun show(ctx: Context, type: Int , orderDetail: String) {
            val dialog = HowToPayShopeePayDialog()
            val args = Bundle().apply {
                putString(ORDER_DATA, orderDetail)
                putInt(SCREEN_TYPE, type)
            }
            dialog.arguments = args
            dialog.show((ctx as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_HOW_TO_PAY_SHOPEE")
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open on each start so the whole instruction set is visible
        // without dragging.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    private fun setShoppeeUi(view: View) {
        view.findViewById<AppCompatImageView>(R.id.bankImages).setImageResource(R.drawable.shopeepay_logo_horizontal)

        val shoppeePayText = resources.getString(R.string.shoppee_payment_text)
        val detikText = resources.getString(R.string.detik_text)
        val shoppeText = resources.getString(R.string.shoppe_information)
        val klikText = resources.getString(R.string.klik_link_berikut)
        // The highlighted phrase must occur in the sentence; if indexOf returns -1, setSpan
        // throws. For example, a phrase found at 10 with length 5 is styled over 10 to 15.
        val textOneStartIndex = shoppeePayText.indexOf(detikText)
        val textOneEndIndex = textOneStartIndex + detikText.length
        val textTwoStartIndex = shoppeText.indexOf(klikText)
        val textTwoEndIndex = textTwoStartIndex + klikText.length
        val customTypeface = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ssb = SpannableStringBuilder(shoppeePayText)
        val text2SSB = SpannableStringBuilder(shoppeText)
        val customLblColor = ContextCompat.getColor(ctx, R.color.colorWarmGray)
        val customLblGreenColor = ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        ssb.setSpan(ForegroundColorSpan(customLblColor), textOneStartIndex, textOneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text2SSB.setSpan(
            ForegroundColorSpan(customLblGreenColor),
            textTwoStartIndex,
            textTwoEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // getFont can yield null; then only the color spans are applied and the text keeps its
        // default font.
        if (customTypeface != null) {
            ssb.setSpan(
                CustomTypefaceSpan("", customTypeface),
                textOneStartIndex,
                textOneEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            text2SSB.setSpan(
                CustomTypefaceSpan("", customTypeface),
                textTwoStartIndex,
                textTwoEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        view.findViewById<TextViewBrandon>(R.id.confirmPaymentText)?.text = ssb
        // LinkMovementMethod lets any clickable spans already in the string react to taps.
        view.findViewById<TextViewBrandon>(R.id.confirmPaymentText)?.movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<TextViewBrandon>(R.id.information)?.text = text2SSB
        view.findViewById<TextViewBrandon>(R.id.information)?.movementMethod = LinkMovementMethod.getInstance()
        hideTitleVisibility()
        val paymentDropDown = view.findViewById<PaymentDropDownView>(R.id.paymentDropDown)
        paymentDropDown.setTitleFont(R.font.lato_bold_xml)
        paymentDropDown.setLineVisibility(View.GONE)
        if (BaseApplication.prefHelper.isCountryVN() == true) paymentDropDown.setData(R.array.shopeepay_title_vn, "shopeepay_vn_info", 0)
        else paymentDropDown.setData(R.array.shopeepay_title, "shopeepay_info", 0)
        // The retry variant hides the instructions, shows the failed-status layout and starts the
        // order at once without waiting for the submit tap.
        if (screenType == RETRY_SCREEN) {
            view.findViewById<TextViewBrandon>(R.id.confirmPaymentText).visibility = View.GONE
            view.findViewById<TextViewBrandon>(R.id.information).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.failedSatusLayout).visibility = View.VISIBLE
            loading?.showWithNonCancelable()
            createOrder()
        }
    }

    private fun hideTitleVisibility() {
        myView.findViewById<PaymentDropDownView>(R.id.paymentDropDown).setTitleVisibility(View.GONE)
    }

    private fun createOrder() {
        loading?.showWithNonCancelable()
        // No request is made when the order has no id.
        orderDetail?._id?.let {
            viewModel.retryOrder(it).apply {
                // Each call attaches another observer, tied to this fragment's lifecycle, to the
                // LiveData that retryOrder returns.
                observe(this@HowToPayShopeePayDialog) {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        // Uses the install state from the most recent check, so a change since
                        // opening is respected.
                        if (isShopeePayInstalled == true) {
                            this@HowToPayShopeePayDialog.deepLinkUri = it.data?.deeplink
                            openDeepLink()
                        } else {
                            // On a successful retry the order exists, but without the app nothing
                            // is launched; only this toast is shown.
                            Utils.showToast(ctx, ctx.resources.getString(R.string.shopee_app_not_installed))
                        }
                    } else Utils.showToast(ctx, it.message)
                    // The loader is hidden after every response, successful or not.
                    loading?.hide()
                }
            }
        }
    }


    private fun openDeepLink() {
        if (deepLinkUri == null) {
            Toast.makeText(ctx, getString(R.string.error_general), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(ctx, getString(R.string.redirecting_to_shopeepay), Toast.LENGTH_SHORT).show()
            val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri))
            // The request code lets onActivityResult recognize the return from ShopeePay.
            startActivityForResult(deepLinkIntent, UiKitConstants.INTENT_CODE_SHOPEE_PAY)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; the payment state is always fetched from the server after
        // ShopeePay returns, whatever the user did there.
        if (requestCode == UiKitConstants.INTENT_CODE_SHOPEE_PAY) {
            viewModel.paymentCallback(RetryOvoPostRequest(orderDetail?._id, null)).apply {
                observe(this@HowToPayShopeePayDialog, {
                    // Only a response status of exactly "success" opens the thank-you screen; any
                    // other result leaves the sheet as it is.
                    if (it?.data?.status == "success") {
                        PaymentsThankYouScreen.start(
                            ctx,
                            data = null,
                            reference = orderDetail?.reference_code,
                            dateValue = orderDetail?.created_at,
                            orderid = orderDetail?._id,
                            payment = orderDetail?.payment_method?.name,
                            total_amount = (orderDetail?.total_paid ?: 0).toString(),
                            unique_code = 0,
                            is_pickup_selected = orderDetail?.is_omnichannel,
                            store_name = orderDetail?.shipping?.pick_up_store?.name
                        )
                    }
                })
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
