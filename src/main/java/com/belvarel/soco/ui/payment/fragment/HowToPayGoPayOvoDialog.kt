/*
 * Shows a bottom sheet with payment steps for a GoPay or OVO order and, on the retry screen, sends
 * the payment again. The companion show() puts the order JSON and a screen type into the
 * arguments. onCreate parses them, and onCreateDialog inflates the layout and hands it to
 * initViews, which sets the view by screen type and payment code. Retries go through
 * callRetryOrder, then retryOrder, then the view model's LiveData. A GoPay success opens the
 * returned deep link, and onActivityResult later checks the payment callback before moving to the
 * thank-you screen; an OVO success goes there at once.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.utils.UiKitConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.activity.PaymentsThankYouScreen
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ButtonBrandonNew
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.databinding.HowToPayOvoGopayDialogBinding

class HowToPayGoPayOvoDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog and read in onStart to expand the sheet; it stays null if the dialog
     * was never created.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var viewModel: MyShoppingViewModel

    /**
     * -1 means no SCREEN_TYPE argument; initViews finishes the host activity while it is still -1.
     */
    private var screenType: Int = -1

    private var orderDetail: BankTransferResponse? = null
    /**
     * Stays empty unless onCreate finds a non-null payment_method.code; an empty code makes
     * initViews finish the host activity.
     */
    private var code = ""
    private var loading: ShowLoadingCustom? = null
    private lateinit var ctx: Context
    private lateinit var myView: View

    /**
     * Null until the first onPause, so the first onResume skips the comparison; after that it
     * holds the install state seen when the fragment was last paused.
     */
    private var isGojekInstalledWhenPaused : Boolean ? = null
    /**
     * Refreshed on every onResume and read by retryOrder to decide whether a GoPay deep link can
     * be opened.
     */
    private var isGojekInstalled: Boolean = false

    override fun onResume() {
        super.onResume()
        // Takes a fresh reading each time the fragment resumes, so changes made outside the app
        // are picked up.
        val isInstalledWhenResumed = Utils.isAppInstalled(ctx, GOJEK_PACKAGE_NAME)
        this.isGojekInstalled = isInstalledWhenResumed
        if (isGojekInstalledWhenPaused != null) {
            // If Gojek was installed or removed while the user was away (for example false when
            // paused, true when resumed), the whole host activity is recreated.
            if (isGojekInstalledWhenPaused != isInstalledWhenResumed) {
                activity?.recreate()
            }
        }
    }

    override fun onPause() {
        // The snapshot is taken before super.onPause so onResume can compare it with the next
        // reading.
        isGojekInstalledWhenPaused = isGojekInstalled
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for loaders, toasts, fonts and colours; every later method relies on it being set
        // here first.
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, or the bottom-sheet
        // theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        arguments?.let {
            if(it.containsKey(SCREEN_TYPE)){
                screenType = it.getInt(SCREEN_TYPE,-1)
            }
            if(it.containsKey(ORDER_DATA)){
                // ORDER_DATA holds a JSON string that Gson maps onto BankTransferResponse.
                orderDetail = Gson().fromJson(it.getString(ORDER_DATA), BankTransferResponse::class.java)
            }
            orderDetail?.payment_method?.code?.let {
                code = it
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.how_to_pay_ovo_gopay_dialog, null)
        dialog.setContentView(myView)
        // initViews may finish the activity and return early, but the dialog is still returned
        // below.
        initViews(myView)
        // The parent exists only after setContentView; it is the sheet container that
        // BottomSheetBehavior.from looks up.
        val parent = myView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        return dialog
    }

    private fun initViews(view: View) {
        // All three values come from the arguments; without any one of them the sheet cannot be
        // filled in, so the host activity is closed.
        if (orderDetail == null || code.isEmpty() || screenType == -1){
            activity?.finish()
            return
        }

        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        val binding = HowToPayOvoGopayDialogBinding.bind(view)
        val confirmPaymentText = binding.confirmPaymentText
        val information = binding.information
        val logo = binding.bankImages
        val closeIcon = binding.crossImg
        val paymentDropDown = binding.paymentDropDown
        val retryBtn = binding.retryBtn
        val retryLayout = binding.failedSatusLayout

        loading = ShowLoadingCustom(ctx)

        // How-to-pay with GoPay hides the retry layout and button. With any other code it shows
        // the confirmation and information texts. The retry screen hides those texts and starts a
        // retry at once behind a loader the user cannot cancel.
        if(screenType == HOW_TO_PAY_SCREEN){
            if(code == GO_PAY){
                retryLayout.visibility = View.GONE
                retryBtn.visibility = View.GONE
            }else{
                confirmPaymentText.visibility = View.VISIBLE
                information.visibility = View.VISIBLE
            }
        }else if(screenType == RETRY_SCREEN){
            confirmPaymentText.visibility = View.GONE
            information.visibility = View.GONE
            retryLayout.visibility = View.VISIBLE
            loading?.showWithNonCancelable()
            callRetryOrder(view, orderDetail?._id, code)
        }

        // Every code other than GO_PAY takes the OVO branch for logo, styled texts and dropdown
        // entries.
        if(code == GO_PAY){
            logo.setImageResource(R.drawable.gopay_vertical)
            setFontForGoPay(view)
            hideTitleVisibility(view)
            paymentDropDown.setData(R.array.go_pay_title, "go_pay", 0)
        }else{
            logo.setImageResource(R.drawable.ovo_logo_1)
            setFontForOvo(view)
            hideTitleVisibility(view)
            paymentDropDown.setData(R.array.ovo_title, OVO, 0)
        }

        // Repeats the same request as the retry screen; the loader is hidden again in retryOrder's
        // observer.
        retryBtn.setOnClickListener {
            loading?.showWithNonCancelable()
            callRetryOrder(view, orderDetail?._id, code)
        }

        closeIcon.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun callRetryOrder(view: View, orderId: String?, paymentCode:String){
        // Only OVO passes a payment type; every other code sends null through the default
        // argument.
        if(paymentCode == OVO){
            retryOrder(view, orderId, OVO)
        }else{
            retryOrder(view, orderId)
        }
    }

    /**
     * Binds the view again on each call rather than reusing the binding from initViews.
     */
    private fun hideTitleVisibility(view: View) {
        HowToPayOvoGopayDialogBinding.bind(view).paymentDropDown.setTitleVisibility(View.GONE)
    }

    private fun openDeepLink(deepLinkUrl: String?) {
        // A success response with no deep link ends in a general error toast instead of a launch.
        if (deepLinkUrl == null) {
            Toast.makeText(ctx, getString(R.string.error_general), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(ctx, getString(R.string.redirecting_to_gopay), Toast.LENGTH_SHORT).show()
            val deeplinkIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))
            // The request code is how onActivityResult recognises the return from the GoPay flow.
            startActivityForResult(deeplinkIntent, UiKitConstants.INTENT_CODE_GOPAY)
        }
    }

    private fun retryOrder(view: View, orderId: String?, typePayment: String? = null) {
        // A null order id sends no request, and no observer is registered.
        if (orderId != null) {
            val data = viewModel.retryOrder(orderId, typePayment)
            // Each call adds an observer with the fragment as lifecycle owner to the LiveData that
            // retryOrder returns.
            data.observe(this, Observer{
                if(it?.status == ResponseStatus.SUCCESS){
                    // GoPay success opens the deep link only if Gojek was installed at the last
                    // resume. OVO moves on only when the response body's own status is "success";
                    // otherwise just the loader goes away.
                    if(code == GO_PAY){
                        if (isGojekInstalled) {
                            openDeepLink(it.data?.deeplink)
                        } else {
                            Utils.showToast(ctx, "Gopay app not installed")
                        }
                    }else if(code == OVO){
                        if(it.data?.status == "success"){
                            goToPaymentThankYouScreen()
                        }
                    }
                }else{
                    // On failure the explanatory texts are hidden, the retry button is shown and
                    // the server message is toasted.
                    view.findViewById<TextViewBrandon>(R.id.confirmPaymentText).visibility = View.GONE
                    view.findViewById<TextViewBrandon>(R.id.information).visibility = View.GONE
                    view.findViewById<ButtonBrandonNew>(R.id.retryBtn).visibility = View.VISIBLE
                    Utils.showToast(ctx, it.message)
                }
                // Runs for every emission, success or failure, so the loader shown before the call
                // is always dismissed.
                loading?.hide()
            })
        }
    }

    override fun onStart() {
        super.onStart()
        // Expands the sheet fully each time it starts so the whole text is visible without
        // dragging.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Finds detik_text inside the GoPay payment text and klik_link_berikut inside the GoPay
     * information text, then colours and bolds each match. The end of each span is its start plus
     * the phrase length, so a phrase at index 12 with 5 characters covers 12 to 17. Each phrase
     * has to be found in its text.
     */
    private fun setFontForGoPay(view: View) {
        val confirmPaymentText =
            resources.getString(R.string.gopay_payment_text)
        val clickHereText =
            resources.getString(R.string.detik_text)
        val information =
            resources.getString(R.string.gopay_information)
        val clickLinkText =
            resources.getString(R.string.klik_link_berikut)
        val indexOfClickHereText =
            confirmPaymentText.indexOf(clickHereText)
        val indexOfClickLinkHere =
            information.indexOf(clickLinkText)
        val len = indexOfClickHereText + clickHereText.length
        val lenLink = indexOfClickLinkHere + clickLinkText.length
        val typeFace: Typeface? =
            Utils.getFont(ctx, R.font.lato_bold_xml)
        val sb = SpannableStringBuilder(confirmPaymentText)
        val sb2 = SpannableStringBuilder(information)
        val fcsGrey = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )
        sb.setSpan(
            fcsGrey,
            indexOfClickHereText,
            len,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val fcsBlue = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.bg_pd_filled
            )
        )
        sb2.setSpan(
            fcsBlue,
            indexOfClickLinkHere,
            lenLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colour is always applied, but bold only when the Lato Bold font loads.
        if (typeFace != null) {
            sb.setSpan(
                CustomTypefaceSpan("", typeFace),
                indexOfClickHereText,
                len,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            sb2.setSpan(
                CustomTypefaceSpan("", typeFace),
                indexOfClickLinkHere,
                lenLink,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        // LinkMovementMethod lets both text views pass touches to any clickable spans in their
        // text.
        HowToPayOvoGopayDialogBinding.bind(view).confirmPaymentText.text = sb
        HowToPayOvoGopayDialogBinding.bind(view).confirmPaymentText.movementMethod = LinkMovementMethod.getInstance()
        HowToPayOvoGopayDialogBinding.bind(view).information.text = sb2
        HowToPayOvoGopayDialogBinding.bind(view).information.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Same steps as setFontForGoPay, but on the OVO payment and information strings.
     */
    private fun setFontForOvo(view: View) {
        val confirmPaymentText =
            resources.getString(R.string.ovo_payment_text)
        val clickHereText =
            resources.getString(R.string.detik_text)
        val information =
            resources.getString(R.string.ovo_information)
        val clickLinkText =
            resources.getString(R.string.klik_link_berikut)
        val indexOfClickHereText =
            confirmPaymentText.indexOf(clickHereText)
        val indexOfClickLinkHere =
            information.indexOf(clickLinkText)
        val len = indexOfClickHereText + clickHereText.length
        val lenLink = indexOfClickLinkHere + clickLinkText.length
        val typeFace: Typeface? =
            Utils.getFont(ctx, R.font.lato_bold_xml)
        val sb = SpannableStringBuilder(confirmPaymentText)
        val sb2 = SpannableStringBuilder(information)
        val fcsGrey = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.colorWarmGray
            )
        )
        sb.setSpan(
            fcsGrey,
            indexOfClickHereText,
            len,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val fcsBlue = ForegroundColorSpan(
            ContextCompat.getColor(
                ctx,
                R.color.bg_pd_filled
            )
        )
        sb2.setSpan(
            fcsBlue,
            indexOfClickLinkHere,
            lenLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (typeFace != null) {
            sb.setSpan(
                CustomTypefaceSpan("", typeFace),
                indexOfClickHereText,
                len,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            sb2.setSpan(
                CustomTypefaceSpan("", typeFace),
                indexOfClickLinkHere,
                lenLink,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        HowToPayOvoGopayDialogBinding.bind(view).confirmPaymentText.text = sb
        HowToPayOvoGopayDialogBinding.bind(view).confirmPaymentText.movementMethod = LinkMovementMethod.getInstance()
        HowToPayOvoGopayDialogBinding.bind(view).information.text = sb2
        HowToPayOvoGopayDialogBinding.bind(view).information.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the GoPay return and ignores resultCode. It asks the payment callback about
        // this order id and moves on only when the response status is "success".
        if (requestCode == UiKitConstants.INTENT_CODE_GOPAY) {
            val response = viewModel.paymentCallback(RetryOvoPostRequest(orderDetail?._id, null))
            response.observe(this@HowToPayGoPayOvoDialog, Observer {
                if (it?.data?.status == "success")
                    goToPaymentThankYouScreen()
            })
        }
    }

    private fun goToPaymentThankYouScreen() {
        // Passes order fields to the thank-you screen; a missing total_paid becomes 0 before it is
        // turned into a string.
        PaymentsThankYouScreen.start(
            this@HowToPayGoPayOvoDialog.ctx,
            null,
            orderDetail?.reference_code,
            orderDetail?.created_at,
            orderDetail?._id,
            orderDetail?.payment_method?.name,
            (orderDetail?.total_paid ?: 0).toString(),
            0,
            orderDetail?.is_omnichannel,
            orderDetail?.shipping?.pick_up_store?.name
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * The package that Utils.isAppInstalled checks for in onResume.
         */
        private const val GOJEK_PACKAGE_NAME = "com.gojek.app"
        private const val ORDER_DATA = "ORDER_DATA"
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        /**
         * Compared with payment_method.code from the order JSON; any other value is handled as OVO
         * in initViews.
         */
        private const val GO_PAY = "gopay"
        private const val OVO = "ovo"
        /**
         * Values for SCREEN_TYPE; a caller passing anything else gets neither layout branch, only
         * the shared logo and text setup.
         */
        const val RETRY_SCREEN = 1
        const val HOW_TO_PAY_SCREEN = 2

        /**
         * ctx must be an AppCompatActivity, since the cast supplies the fragment manager, and
         * orderDetail must be JSON matching BankTransferResponse.
         */
        fun show(ctx: Context, type: Int, orderDetail: String) {
            val customBottomSheegtFragment = HowToPayGoPayOvoDialog()
            customBottomSheegtFragment.arguments = Bundle().apply {
                putString(ORDER_DATA, orderDetail)
                putInt(SCREEN_TYPE, type)
            }
            customBottomSheegtFragment.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                "BOTTOM_SHEET_HOW_TO_GoPayOvo"
            )
        }

    }
}
