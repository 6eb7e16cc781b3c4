/*
 * Shows a bottom sheet with payment instructions for an order paid by bank transfer or by a bank
 * virtual account. The companion show() passes a payment code plus either an order serialized as
 * JSON or a reference code, and onCreate reads these arguments into fields. onCreateDialog either
 * fetches the order by reference through MyShoppingViewModel and calls proceed when it arrives, or
 * calls proceed straight away with the parsed order. proceed fills the views through initViews
 * and, for virtual-account codes, requests the payment code and writes it into the account number
 * view. The loading overlay created in initViews is shared by these steps and is hidden when data
 * arrives, on close, and on destroy.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView
import java.util.HashMap
import java.util.Locale

class HowToPayBankTransferDialog : BottomSheetDialogFragment() {
    /**
     * Set in onAttach, which runs before onCreateDialog, so initViews and the clipboard helpers
     * can read it without a null check.
     */
    private lateinit var ctx: Context
    /**
     * Taken from the sheet's container in onCreateDialog and used in onStart, so the sheet opens
     * fully expanded instead of half-way.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var myView: View
    /**
     * Payment method code from the arguments, or empty when absent. An empty code matches no
     * branch in initViews, so only the fields shared by all methods are filled.
     */
    private var code = ""

    /**
     * Stays null until initViews creates it, so every use goes through a nullable call.
     */
    private var loading: ShowLoadingCustom? = null
    /**
     * Filled either from the ORDER_DATA JSON in onCreate or from the first order returned by
     * hitOrderDetailsApi. While it is null, every lookup in initViews is skipped or falls back to
     * a string resource.
     */
    private var orderDetail: BankTransferResponse? = null
    /**
     * Non-null only when the REFERENCE_CODE key was passed, and that alone makes onCreateDialog
     * fetch the order. A key present with a null value becomes "", so a fetch still runs.
     */
    private var reference: String? = null
    /**
     * Created in onCreateDialog and scoped to this fragment, so both LiveData requests share one
     * instance.
     */
    private lateinit var viewModel: MyShoppingViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is already set when onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        BaseApplication.screenTracker("HowToPay")
        val arguments = arguments
        if (arguments != null) {
            if (arguments.containsKey(REFERENCE_CODE)) {
                reference = arguments.getString(REFERENCE_CODE) ?: ""
            }
            if (arguments.containsKey(ORDER_DATA)) {
                val json = arguments.getString(ORDER_DATA)
                val gson = Gson()
                // Without this key, orderDetail stays null unless a later fetch fills it.
                orderDetail = gson.fromJson(json, BankTransferResponse::class.java)
            }
            if (arguments.containsKey(CODE))
                code = arguments.getString(CODE) ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because the bottom sheet superclass builds a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.how_to_bank_transfer_dialog, null)
        viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)
        bottomSheetDialog.setContentView(myView)
        // In the fetch path proceed is not called here but from the observer in hitOrderDetailsApi
        // once the order arrives. Until then the error view shows its loading state.
        if (reference != null) {
            myView.findViewById<ErrorView>(R.id.errorViewDialog).showLoading()
            hitOrderDetailsApi(myView)
        } else {
            proceed(myView)
        }
        // This must follow setContentView: the content view only has a parent, the sheet container
        // that carries the behavior, after it has been attached.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)
        return bottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the overlay if the fragment is destroyed while a payment request is still pending.
        loading?.hide()
    }

    override fun onStart() {
        super.onStart()
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun copyToClipBoard(view: View) {
        try {
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the account number view shows at that moment. For Mandiri that is
            // the bill key. Empty text copies nothing and shows no snackbar.
            val text = view.findViewById<TextViewBrandon>(R.id.accountNumber).text.toString()
            if (text.isNotEmpty()) {
                val clip = ClipData.newPlainText("text", text)
                clipboard.setPrimaryClip(clip)
                SnackBarUtils.onCopied(view.findViewById<ConstraintLayout>(R.id.mainLayout), ctx.resources.getString(R.string.nomor_rekening))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copyToClipBoardAmount(view: View) {
        try {
            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            orderDetail?.total_paid?.let {
                // The formatted price string is copied, not the raw number. Nothing happens when
                // total_paid is null.
                val clip = ClipData.newPlainText("text", Utils.showPrice(it.toString()))
                clipboard.setPrimaryClip(clip)
                SnackBarUtils.onCopied(view.findViewById<ConstraintLayout>(R.id.mainLayout), ctx.resources.getString(R.string.jumlah_yang))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the order id in a RetryOvoPostRequest to paymentCallback. The observer, bound to this
     * fragment's lifecycle, shows or hides the account number and its copy button depending on
     * whether a payment code came back.
     */
    private fun getPaymentData(viewDialog: View, orderId: String?) {
        val req = RetryOvoPostRequest(orderId, null)
        val data = viewModel.paymentCallback(req)
        data.observe(this, Observer {
            val paymentCode = it?.data?.paymentCode
            if (paymentCode != null) {
                val response = it.data
                viewDialog.findViewById<TextViewBrandon>(R.id.accountNumber).text = response?.paymentCode
                viewDialog.findViewById<TextViewBrandon>(R.id.accountNumber).visibility = View.VISIBLE
                viewDialog.findViewById<TextViewBrandon>(R.id.copyText).visibility = View.VISIBLE
                //In Case if mandiri virtual bank account we have to show bill key
                if (code == MANDIRI_VIRTUAL_ACCOUNT) {
                    // For Mandiri the bill key replaces the payment code just written. A missing
                    // key leaves the view empty, so copying then does nothing.
                    val key = it.data?.response?.bill_key ?: ""
                    viewDialog.findViewById<TextViewBrandon>(R.id.accountNumber).text = key
                }
            } else {
                // No payment code, or a null response, hides both the number and the copy action.
                viewDialog.findViewById<TextViewBrandon>(R.id.accountNumber).visibility = View.GONE
                viewDialog.findViewById<TextViewBrandon>(R.id.copyText).visibility = View.GONE
            }
            // Runs in both branches, so the overlay shown in proceed is always dismissed once a
            // response arrives.
            loading?.hide()
        })
    }

    private fun hideTitleVisibility(viewDialog: View) {
        viewDialog.findViewById<PaymentDropDownView>(R.id.paymentDropDown)?.setTitleVisibility(View.GONE)
    }

    private fun hitOrderDetailsApi(viewDialog: View) {
        val param = HashMap<String, String>()
        // The filter is built as JSON text, for example a reference ABC123 gives
        // {"reference_code":"ABC123"}.
        param["filter"] = "{\"reference_code\":\"$reference\"}"
        val data = viewModel.getAllOrder(param)
        data.observe(this, Observer {
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                if (!it.data.isNullOrEmpty()) {
                    // Only the first matching order is used, even if the list holds more.
                    orderDetail = it.data[0]
                    proceed(viewDialog)
                    viewDialog.findViewById<ErrorView>(R.id.errorViewDialog).hideLoading()
                    return@Observer
                }
            }
            // Reached on a null result, a non-success status or an empty list. The success path
            // returns early above and never gets here.
            viewDialog.findViewById<ErrorView>(R.id.errorViewDialog).setErrorMessage()
        })
    }

    private fun initViews(myView: View) {
        val bankLogoImage = myView.findViewById<AppCompatImageView>(R.id.bankImages)
        val imgCancel: ImageView = myView.findViewById(R.id.crossImg)
        val paymentDeadline = myView.findViewById<TextViewBrandon>(R.id.paymentLastDate)
        val orderNumber = myView.findViewById<TextViewBrandon>(R.id.orderNumberTextView)
        val titleBankNumberText = myView.findViewById<TextViewBrandon>(R.id.accountNumber)
        val copyText = myView.findViewById<TextViewBrandon>(R.id.copyText)
        val transferAccount = myView.findViewById<TextViewBrandon>(R.id.transferAccount)
        val copyAmountText = myView.findViewById<TextViewBrandon>(R.id.copyAmountText)
        val transferTextview = myView.findViewById<TextViewBrandon>(R.id.transferTextview)
        val totalPaymentNo = myView.findViewById<TextViewBrandon>(R.id.totalPaymentNo)
        val paymentDetails = myView.findViewById<LinearLayout>(R.id.paymentDetailsLayout)
        val dropDownView = myView.findViewById<PaymentDropDownView>(R.id.paymentDropDown)
        val accountNumberTitle = myView.findViewById<TextViewBrandon>(R.id.accountNumberTitle)
        val view = myView.findViewById<View>(R.id.viewDivider)
        loading = ShowLoadingCustom(ctx)
        // Each virtual-account branch hides the transfer-only views, takes the title from the
        // payment method name or falls back to a string resource, loads that bank's instruction
        // array into the dropdown and sets the logo. BANK_TRANSFER instead shows the account
        // holder, amount and copy views and hides the instruction dropdown.
        when (code) {
            BCA_VIRTUAL_ACCOUNT -> {
                setUiForVirtualBankAccount(myView)
                val titleStr = orderDetail?.payment_method?.name
                        ?: ctx.resources.getString(R.string.bca_virtual_number)
                accountNumberTitle.text = titleStr
                dropDownView.setData(R.array.bca_virtual_account, BCA_VIRTUAL_ACCOUNT)
                paymentDetails.visibility = View.VISIBLE
                bankLogoImage.setImageResource(R.drawable.bank_bca)
            }
            BRI_VIRTUAL_ACCOUNT -> {
                setUiForVirtualBankAccount(myView)
                val titleStr = orderDetail?.payment_method?.name
                        ?: ctx.resources.getString(R.string.bca_virtual_number)
                accountNumberTitle.text = titleStr
                dropDownView.setData(R.array.bri_virtual_account, BRI_VIRTUAL_ACCOUNT)
                paymentDetails.visibility = View.VISIBLE
                bankLogoImage.setImageResource(R.drawable.bri_virtual_image)
            }
            MANDIRI_VIRTUAL_ACCOUNT -> {
                setUiForVirtualBankAccount(myView)
                val titleStr = orderDetail?.payment_method?.name
                        ?: ctx.resources.getString(R.string.midtrans_virtual_number)
                accountNumberTitle.text = titleStr
                dropDownView.setData(R.array.mandiri_virtual_account, MANDIRI_VIRTUAL_ACCOUNT)
                paymentDetails.visibility = View.VISIBLE
                bankLogoImage.setImageResource(R.drawable.bank_mandiri)
            }
            PERMATA_VIRTUAL_ACCOUNT -> {
                setUiForVirtualBankAccount(myView)
                val titleStr = orderDetail?.payment_method?.name
                        ?: ctx.resources.getString(R.string.bca_virtual_number)
                accountNumberTitle.text = titleStr
                // Permata and BNI hide the dropdown's title and pass an extra argument to setData,
                // unlike BCA, BRI and Mandiri.
                hideTitleVisibility(myView)
                dropDownView.setData(R.array.permata_virtual_account, PERMATA_VIRTUAL_ACCOUNT, 0)
                paymentDetails.visibility = View.VISIBLE
                bankLogoImage.setImageResource(R.drawable.permata_bank)
            }
            BNI_VIRTUAL_ACCOUNT -> {
                setUiForVirtualBankAccount(myView)
                val titleStr = orderDetail?.payment_method?.name
                        ?: ctx.resources.getString(R.string.bca_virtual_number)
                accountNumberTitle.text = titleStr
                hideTitleVisibility(myView)
                dropDownView.setData(R.array.bni_virtual_account, BNI_VIRTUAL_ACCOUNT, 0)
                paymentDetails.visibility = View.VISIBLE
                bankLogoImage.setImageResource(R.drawable.bank_bni)
                // Only the BNI branch hides the divider.
                view.visibility = View.GONE
            }
            BANK_TRANSFER -> {
                transferAccount.visibility = View.VISIBLE
                copyAmountText.visibility = View.VISIBLE
                totalPaymentNo.visibility = View.VISIBLE
                paymentDetails.visibility = View.GONE
                // Matching is a case-insensitive substring test in the order BCA, BNI, BRI,
                // Mandiri, and the first hit wins: a bank name of "Bank BRI" selects bank_bri. A
                // null or unmatched name leaves the layout's default image.
                val bankTransferCode = orderDetail?.payment_method?.sociolla?.bank_name
                if (bankTransferCode != null) {
                    when {
                        bankTransferCode.contains(BCA, true) -> {
                            bankLogoImage.setImageResource(R.drawable.bank_bca)
                        }
                        bankTransferCode.contains(BNI, true) -> {
                            bankLogoImage.setImageResource(R.drawable.bank_bni)
                        }
                        bankTransferCode.contains(BRI, true) -> {
                            bankLogoImage.setImageResource(R.drawable.bank_bri)
                        }
                        bankTransferCode.contains(MANDIRI, true) -> {
                            bankLogoImage.setImageResource(R.drawable.bank_mandiri)
                        }
                    }
                }
            }
        }
        if (!orderDetail?.state_histories.isNullOrEmpty()) {
            // The deadline comes from the created_at of the first state history entry, formatted
            // by Utils.formatValidAt and upper-cased with Locale.ROOT so the result does not
            // depend on the device locale.
            val date = orderDetail?.state_histories?.getOrNull(0)?.created_at
            val lastPaymentDate = Utils.formatValidAt(date, true).uppercase(Locale.ROOT)
            paymentDeadline.text = getString(R.string.payment_till_indomart, lastPaymentDate)
        }

        orderDetail?.payment_method?.sociolla?.account_number?.let {
            // Dashes are removed, so "123-456-789" shows as "123456789", and that is also the text
            // the copy action puts on the clipboard.
            titleBankNumberText.text = it.replace("-", "")
        }

        orderDetail?.payment_method?.sociolla?.account_name?.let {
            transferAccount.text = "a.n $it"
        }

        // This runs after the when block, so for virtual accounts it replaces the price text that
        // setUiForVirtualBankAccount wrote into the same view.
        if (orderDetail?.total_paid != null) {
            val pair = Utils.showPrice(orderDetail?.total_paid.toString())
            transferTextview.text = Utils.getFormattedColorPrice(ctx, pair)
        }

        orderDetail?.reference_code?.let {
            orderNumber.text = it
        }

        copyText.setOnClickListener {
            copyToClipBoard(myView)
        }

        copyAmountText.setOnClickListener {
            copyToClipBoardAmount(myView)
        }

        // Closes the sheet and also hides the overlay in case a payment request is still pending.
        imgCancel.setOnClickListener {
            dialog?.dismiss()
            loading?.hide()
        }
    }

    /**
     * initViews has to run first because it creates the loading overlay that the next step shows.
     * ShopeePay also triggers the payment request, although initViews has no branch for it.
     */
    private fun proceed(viewDialog: View) {
        initViews(viewDialog)
        if (code == BCA_VIRTUAL_ACCOUNT || code == PERMATA_VIRTUAL_ACCOUNT ||
                code == BRI_VIRTUAL_ACCOUNT || code == BNI_VIRTUAL_ACCOUNT ||
                code == MANDIRI_VIRTUAL_ACCOUNT || code == "ShopeePay") {
            loading?.showWithNonCancelable()
            getPaymentData(viewDialog, orderDetail?._id)
        }
    }

    /**
     * Writes the total in bold dark pink into transferTextview and hides the total, amount-copy
     * and account-holder views, which only the plain bank transfer layout uses.
     */
    private fun setUiForVirtualBankAccount(viewDialog: View) {
        orderDetail?.total_paid?.let {
            viewDialog.findViewById<TextViewBrandon>(R.id.transferTextview).text = Utils.showPrice(it.toString())
            viewDialog.findViewById<TextViewBrandon>(R.id.transferTextview).setTextColor(ContextCompat.getColor(ctx, R.color.dark_pink2))
            viewDialog.findViewById<TextViewBrandon>(R.id.transferTextview).typeface = Utils.getFont(ctx, R.font.lato_bold_xml)
        }
        //hidden
        viewDialog.findViewById<TextViewBrandon>(R.id.totalPaymentTitle).visibility = View.GONE
        viewDialog.findViewById<TextViewBrandon>(R.id.orderTotalValue).visibility = View.GONE
        viewDialog.findViewById<TextViewBrandon>(R.id.copyAmountText).visibility = View.GONE
        viewDialog.findViewById<TextViewBrandon>(R.id.transferAccount).visibility = View.GONE
        viewDialog.findViewById<TextViewBrandon>(R.id.copyAmountText).visibility = View.GONE
        viewDialog.findViewById<TextViewBrandon>(R.id.totalPaymentNo).visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val CODE = "CODE"
        private const val BANK_TRANSFER = "bank_transfer"
        private const val BCA = "bca"
        private const val MANDIRI = "mandiri"
        private const val BNI = "bni"
        private const val BRI = "bri"
        private const val BCA_VIRTUAL_ACCOUNT = "bca_virtual_account"
        private const val BNI_VIRTUAL_ACCOUNT = "bni_virtual_account"
        private const val BRI_VIRTUAL_ACCOUNT = "bri_virtual_account"
        private const val MANDIRI_VIRTUAL_ACCOUNT = "mandiri_virtual_account"
        private const val PERMATA_VIRTUAL_ACCOUNT = "permata_virtual_account"
        private const val ORDER_DATA = "ORDER_DATA"
        private const val REFERENCE_CODE = "REFERENCE_CODE"

        /**
         * hitApi decides how the string is read: true stores it as a reference to fetch, false as
         * order JSON for Gson. ctx must be an AppCompatActivity, since the cast throws
         * ClassCastException for any other context.
         */
        fun show(ctx: Context, code: String, orderDetailOrReference: String, hitApi: Boolean = false) {
            val howToPayDialogFragment = HowToPayBankTransferDialog()
            val bundle = Bundle()
            bundle.putString(CODE, code)
            if (hitApi) {
                bundle.putString(REFERENCE_CODE, orderDetailOrReference)
            } else {
                bundle.putString(ORDER_DATA, orderDetailOrReference)
            }
            howToPayDialogFragment.arguments = bundle
            howToPayDialogFragment.show((ctx as AppCompatActivity).supportFragmentManager, "BOTTOM_SHEET_HOW_TO_PAY")
        }
    }

}
