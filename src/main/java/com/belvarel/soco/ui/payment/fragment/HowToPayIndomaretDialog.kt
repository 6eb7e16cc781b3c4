/*
 * Shows an Indomaret payment-instructions bottom sheet for one order passed in as a JSON string.
 * The companion show stores that string in the arguments, onCreate parses it into a
 * BankTransferResponse, and onCreateDialog inflates the layout, creates the view model and fills
 * the views from the order. initViews then asks the view model for a payment code and shows it as
 * text and as a CODE_39 barcode, or hides those views when none comes back. onAttach must run
 * before onCreateDialog, because the loading view is built from the stored context.
 */
package com.belvarel.soco.ui.payment.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderpostrequests.RetryOvoPostRequest
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferResponse
import com.belvarel.soco.ui.myshopping.viewmodel.MyShoppingViewModel
import com.belvarel.soco.view.ShowLoadingCustom
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView
import java.util.Locale

class HowToPayIndomaretDialog : BottomSheetDialogFragment() {

    private lateinit var myView: View
    private var mBehavior: BottomSheetBehavior<*>? = null
    private lateinit var ctx: Context
    private lateinit var viewModel: MyShoppingViewModel
    private var orderDetail: BankTransferResponse? = null
    var loading: ShowLoadingCustom? = null

    /**
     * The observer is tied to this fragment's lifecycle. A paymentCode that is null at any level
     * hides the code label, the number and the barcode image, while a non-null one shows all
     * three. The loading view is hidden in both cases.
     */
    private fun getPaymentData(orderId: String?, view: View) {
        this.viewModel.paymentCallback(RetryOvoPostRequest(orderId, null)).observe(this) {
            val payment = it?.data?.paymentCode
            if (payment != null) {
                view.findViewById<TextViewBrandon>(R.id.kode)?.visibility = View.VISIBLE
                view.findViewById<TextViewBrandon>(R.id.accountNumber)?.visibility = View.VISIBLE
                view.findViewById<AppCompatImageView>(R.id.barCodeImage)?.visibility = View.VISIBLE

                // The barcode is drawn at the pixel sizes of the two dimension resources, so its
                // size follows screen density.
                val bitmap = Utils.encodeAsBitmap(
                    payment,
                    BarcodeFormat.CODE_39,
                    this.resources.getDimensionPixelSize(R.dimen.size_312dp),
                    this.resources.getDimensionPixelSize(R.dimen.size_32dp)
                )
                view.findViewById<AppCompatImageView>(R.id.barCodeImage)?.setImageBitmap(bitmap)
                view.findViewById<TextViewBrandon>(R.id.accountNumber)?.text = payment
            }else{
                view.findViewById<TextViewBrandon>(R.id.kode)?.visibility = View.GONE
                view.findViewById<TextViewBrandon>(R.id.accountNumber)?.visibility = View.GONE
                view.findViewById<AppCompatImageView>(R.id.barCodeImage)?.visibility = View.GONE
            }
            loading?.hide()
        }
    }

    private fun hideTitleVisibility(view: View) {
        view.findViewById<PaymentDropDownView>(R.id.paymentDropDown)
            ?.setTitleVisibility(View.GONE)
    }

    private fun initViews(view: View) {
        // These casts throw if the layout lacks one of these ids or uses another view type for it.
        val logoPay = view.findViewById<View>(R.id.bankImages) as AppCompatImageView
        val icClose = view.findViewById<View>(R.id.crossImg) as ImageView
        val paymentDropDown = view.findViewById<View>(R.id.paymentDropDown) as PaymentDropDownView
        val accountNumber = view.findViewById<View>(R.id.accountNumber) as TextViewBrandon
        val paymentLastDate = view.findViewById<View>(R.id.paymentLastDate) as TextViewBrandon
        loading = ShowLoadingCustom(ctx)

        logoPay.setImageResource(R.drawable.indomaret)
        // Dashes are stripped, so "1234-5678" shows as "12345678". Without an account number, the
        // layout's own text stays.
        if (orderDetail?.payment_method?.sociolla?.account_number != null) {
            accountNumber.text = orderDetail?.payment_method?.sociolla?.account_number?.replace("-","")
        }

        // Only the first state history entry is used. Its created_at is formatted and then
        // upper-cased with Locale.ROOT, so the result does not depend on the device language.
        if (!orderDetail?.state_histories.isNullOrEmpty()) {
            val validAtRaw = orderDetail?.state_histories?.getOrNull(0)?.created_at
            val validAt = Utils.formatValidAt(validAtRaw,true)
            val finalValidAt = validAt.uppercase(Locale.ROOT)
            paymentLastDate.text = this.getString(R.string.payment_till_indomart, finalValidAt)
        }

        hideTitleVisibility(view)

        paymentDropDown.setData(R.array.indomaret_info_title,"indomaret_info", 0)
        icClose.setOnClickListener { dialog?.dismiss() }

        // This call comes last, after the fixed fields are filled, so a fetched code overwrites
        // the account number text set above.
        getPaymentData(orderDetail?._id,view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)

        // If the arguments or this key are missing, orderDetail stays null, and the check below
        // then closes the whole host activity rather than just this sheet.
        if (arguments != null && arguments!!.containsKey(ORDER_DATA)) {
            orderDetail = Gson().fromJson(
                arguments?.getString(ORDER_DATA),
                BankTransferResponse::class.java
            )
        }
        if (orderDetail == null) activity?.finish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        myView = View.inflate(context, R.layout.how_to_pay_indomart_dialog, null)
        // The view model is created before initViews because getPaymentData uses it.
        this.viewModel = ViewModelProvider(this).get(MyShoppingViewModel::class.java)

        dialog.setContentView(myView)
        initViews(myView)

        // The behavior is taken from the container that setContentView placed myView in. myView
        // has no parent before that call.
        mBehavior = BottomSheetBehavior.from(myView.parent as View)

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The sheet is expanded on every start so it opens at full height instead of its peek
        // height.
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ORDER_DATA = "ORDER_DATA"

        fun show(
            ctx: Context,
            orderDetail: String
        ) {
            // ctx must be an AppCompatActivity, or the cast below throws. The tag names this sheet
            // in the fragment manager.
            val fragment = HowToPayIndomaretDialog().apply {
                arguments = Bundle().apply {
                    putString(ORDER_DATA, orderDetail)
                }
            }
            fragment.show(
                (ctx as AppCompatActivity).supportFragmentManager,
                "BOTTOM_SHEET_HOW_TO_PAY_INDOMART"
            )
        }
    }
}
