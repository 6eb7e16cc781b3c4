/*
 * Collects or confirms the user's own bank account for a bank transfer payment, then hands the
 * payment option back to the payment list. onCreate reads the PaymentOption and Cart extras and
 * asks the view model for saved account details for the matched bank. The response observer copies
 * any saved details onto the option's bank_transfer_list and fills the BankTransferFlow. It then
 * shows either a read-only summary or an editable form. The form's text watchers write into that
 * same bank_transfer_list object, and the confirm button attaches the flow to the option and posts
 * it over EventBus.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.payment.BankSavedCardRequest
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.model.payment.UserBankAccount
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferFlow
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.view.ErrorView
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class BankTransferActivity : AppCompatActivity() {

    private val viewModel: PaymentViewModel by viewModels()
    /**
     * On API 33 and above the typed overload is used; on older versions a wrong extra type yields
     * null through the safe cast instead of throwing.
     */
    private val cart by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(CART, Cart::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(CART) as? Cart
        }
    }

    private val paymentOption by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(PAYMENT_OPTION, PaymentOption::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(PAYMENT_OPTION) as? PaymentOption
        }
    }
    /**
     * Filled by setUserBankAccountDetails, changed by the form's watchers through its shared
     * bankTransfer reference, and attached to the option on confirm.
     */
    private val flow = BankTransferFlow()
    /**
     * Set only from a saved account response, and it must be set before setUserBankAccountDetails
     * copies it into the flow.
     */
    private var idBankAccount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bank_transfer)
        BaseApplication.screenTracker("Payment: Bank Transfer")

        if (paymentOption == null) {
            finish()
        }

        setToolBar()
        getSavedBankDetails()

        // The option carries the flow into PaymentClickEvent, so the listener receives the bank
        // details and totals gathered here.
        findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
            paymentOption?.setBankTransferFlow(flow)

            EventBus.getDefault().post(PaymentListFragment.PaymentClickEvent(paymentOption))
            finish()
        }
    }

    /**
     * Matches case-insensitively in a fixed order, so a name like "Bank bca Syariah" gives "BANK
     * BCA". A name matching none of the three, or a missing name, gives null.
     */
    private fun getBankTransferType(): String? {
        return paymentOption?.bank_transfer_list?.bank?.name?.let {
            if (it.contains("bca", true)) {
                "BANK BCA"
            } else if (it.contains("bni", true)) {
                "BANK BNI"
            } else if (it.contains("bri", true)) {
                "BANK BRI"
            } else {
                null
            }
        }
    }

    private fun getSavedBankDetails() {
        // With no recognised bank type, no request is made and the screen goes straight to the
        // empty editable form.
        getBankTransferType()?.let {
            setLoading(true)
            // The observer is registered before the request so the result reaches it.
            viewModel.bankResponseLiveData.observe(this) { response ->
                setLoading(false)
                if (response?.success == true) {
                    setDataDataOnPaymentOption((response.data?.user_bank_account))
                }
                // Runs on failure too; a null response or account counts as missing and leads to
                // the editable form.
                setUserBankAccountDetails(isUserAccountNull((response?.data?.user_bank_account)))
            }
            viewModel.getSavedBankDetails(BankSavedCardRequest(it))
        } ?: setUserBankAccountDetails(true)
    }

    /**
     * Returns true if the option has no bank_transfer_list or if any of the four account fields is
     * null or empty. A saved account lacking its _id is treated as absent.
     */
    private fun isUserAccountNull(user_bank_account: UserBankAccount?): Boolean {
        return user_bank_account == null || paymentOption?.bank_transfer_list == null ||
            user_bank_account.name.isNullOrEmpty() || user_bank_account.bank_name.isNullOrEmpty() ||
            user_bank_account.account_number.isNullOrEmpty() || user_bank_account._id.isNullOrEmpty()
    }

    /**
     * Only non-null fields overwrite the option's values, so existing ones survive partial data.
     */
    private fun setDataDataOnPaymentOption(user_bank_account: UserBankAccount?) {
        if (user_bank_account == null) return
        user_bank_account.name?.let { paymentOption?.bank_transfer_list?.user_bank_account_name = it }
        user_bank_account.bank_name?.let { paymentOption?.bank_transfer_list?.user_bank_name = it }
        user_bank_account.account_number?.let { paymentOption?.bank_transfer_list?.user_bank_account_number = it }
        idBankAccount = user_bank_account._id
    }

    private fun setEditableLayout() {
        enableSubmitIfReady()
        findViewById<ConstraintLayout>(R.id.bank_editable_layout).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.saved_details_layout).isVisible = false

        // Locale.ROOT keeps the uppercase result the same regardless of device language.
        findViewById<AppCompatEditText>(R.id.bank_name).setText(flow.paymentName?.uppercase(Locale.ROOT))
        findViewById<EditText>(R.id.account_owner).setText(
            flow.bankTransfer?.user_bank_account_name ?: ""
        )
        findViewById<EditText>(R.id.account_number).setText(
            flow.bankTransfer?.user_bank_account_number ?: ""
        )

        // The watchers are added after the setText calls above, so prefilling does not write back
        // into the flow.
        findViewById<EditText>(R.id.account_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Writes straight into the option's bank_transfer_list, because flow.bankTransfer
                // refers to that same object.
                flow.bankTransfer?.user_bank_account_number = "$s"
            }

            override fun afterTextChanged(s: Editable?) {
                enableSubmitIfReady()
            }
        })

        findViewById<EditText>(R.id.account_owner).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                flow.bankTransfer?.user_bank_account_name = "$s"
            }

            override fun afterTextChanged(s: Editable?) {
                enableSubmitIfReady()
            }
        })
    }

    /**
     * Enables confirm when bank name and owner are non-empty and the account number is at least 8
     * characters or exactly "000". For example, "1234567" (7 chars) leaves it disabled, while
     * "12345678" enables it.
     */
    private fun enableSubmitIfReady() {
        val isEnabled =
            (
                findViewById<AppCompatEditText>(R.id.bank_name).text.toString().isNotEmpty() &&
                    findViewById<EditText>(R.id.account_number).text.toString().length >= 8 &&
                    findViewById<EditText>(R.id.account_owner).text.toString().isNotEmpty()
                ) ||
            (

                findViewById<AppCompatEditText>(R.id.bank_name).text.toString().isNotEmpty() &&
                    findViewById<EditText>(R.id.account_number).text.toString() == "000" &&
                    findViewById<EditText>(R.id.account_owner).text.toString().isNotEmpty()

                )
        findViewById<TextView>(R.id.confirm_btn).isEnabled = isEnabled
    }

    /**
     * Hiding confirm while loading prevents submitting before the saved details arrive.
     */
    private fun setLoading(show: Boolean) {
        if (show) {
            findViewById<ErrorView>(R.id.error_view).showLoading()
            findViewById<TextView>(R.id.confirm_btn).visibility = View.GONE
        } else {
            findViewById<ErrorView>(R.id.error_view).hideLoading()
            findViewById<TextView>(R.id.confirm_btn).visibility = View.VISIBLE
        }
    }

    /**
     * Shows the saved account read-only; bank_name is still set so the hidden form field holds the
     * saved bank name.
     */
    private fun setNonEditableLayout() {
        findViewById<ConstraintLayout>(R.id.bank_editable_layout).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.saved_details_layout).isVisible = true

        findViewById<TextView>(R.id.saved_account_number).text =
            flow.bankTransfer?.user_bank_account_number
        findViewById<TextView>(R.id.saved_holder_name).text = flow.bankTransfer?.user_bank_account_name
        findViewById<AppCompatEditText>(R.id.bank_name).setText(flow.bankTransfer?.user_bank_name)

        // Switches to the form, prefilled from flow.bankTransfer.
        findViewById<TextView>(R.id.edit_tv).setOnClickListener {
            setEditableLayout()
        }
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.paymentBank))

        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).
            setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    finish()
                }
            })
    }

    /**
     * Without a bank_transfer_list it returns before filling the flow or choosing a layout.
     */
    private fun setUserBankAccountDetails(isUserBankAccountNull: Boolean) {

        if (paymentOption?.bank_transfer_list == null) return
        flow.bankTransfer = paymentOption?.bank_transfer_list
        // The ineligible branch runs only for an explicit false; otherwise, including null, the
        // total comes from the cart's price after shipping.
        if (paymentOption?.is_eligible() == false) {
            flow.totalAmount = paymentOption?.total_paid
            flow.is_remove_voucher = paymentOption?.is_remove_voucher
            flow.remove_voucher_id = paymentOption?.remove_voucher_id
        } else {
            flow.totalAmount = cart?.total_price_after_shipping
        }
        // Counts paid and free products, for example 3 + 1 gives 4; a missing cart or list counts
        // as 0.
        flow.totalItems =
            (cart?.products?.size ?: 0) + (cart?.free_products?.size ?: 0)
        flow.paymentName = paymentOption?.bank_transfer_list?.bank?.name
        flow.paymentCode = paymentOption?.code
        flow.paymentId = paymentOption?._id
        flow.cart = cart
        // Stays null when no saved account was found.
        flow.id_bank_account = idBankAccount

        if (isUserBankAccountNull.not()) {
            setNonEditableLayout()
            return
        }
        setEditableLayout()
    }

    companion object {
        private const val CART = "CART"
        private const val PAYMENT_OPTION = "PAYMENT_OPTION"

        /**
         * Stores the extras under the keys the lazy properties read. A null context starts
         * nothing.
         */
        fun start(ctx: Context?, data: PaymentOption, cart_: Cart?) {
            val intent = Intent(ctx, BankTransferActivity::class.java)
            intent.putExtra(PAYMENT_OPTION, data)
            intent.putExtra(CART, cart_)

            ctx?.startActivity(intent)
        }
    }
}
