/*
 * Shows a bank-transfer order summary and collects the payer's own bank details for confirmation.
 * setData stores the BankTransferFlow, fills the read-only fields and prefills the bank name,
 * account number and holder fields. setDataEditableLayout then attaches watchers that write each
 * edit back into that same flow's bankTransfer and rerun enableSubmitIfReady. The confirm button
 * is enabled only while all three fields pass its checks and an image url is present, and edits
 * reach mFlow only after setData has run.
 */
package com.belvarel.soco.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.belvarel.soco.R
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.payment.orderresponse.banktransfer.BankTransferFlow

class CustomPaymentConfirmation : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private lateinit var ctx: Context
    private lateinit var loading: ShowLoadingCustom
    private var mFlow: BankTransferFlow? = null

    /**
     * Gives the view match-parent width and wrap-content height.
     */
    private fun init(context: Context) {
        ctx = context
        loading = ShowLoadingCustom(ctx)
        inflate(context, R.layout.custom_payment_confirm, this)
        val p: FrameLayout.LayoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = p
    }

    /**
     * Because && binds tighter than ||, the number check reads as (length at least 8) or ("000"
     * with a bank name). For example, with bank "X", the number "1234567" fails and "12345678"
     * passes, and either one still needs a holder name and a non-empty imageUrl.
     */
    fun enableSubmitIfReady(imageUrl: String?) {
        // Account number needs 8+ digits unless it is the special "000" value
        val isReady =
            (findViewById<AppCompatEditText>(R.id.bankName).text.toString().isNotEmpty() && (
                    findViewById<AppCompatEditText>(R.id.bankNumber).text.toString().length >= 8
                            && findViewById<AppCompatEditText>(R.id.bankNumber).text.toString()
                        .isNotEmpty() || (findViewById<AppCompatEditText>(R.id.bankName).text.toString()
                        .isNotEmpty() && findViewById<AppCompatEditText>(R.id.bankNumber).text.toString() == "000")) && findViewById<AppCompatEditText>(
                R.id.holderName
            ).text.toString().isNotEmpty() && !imageUrl.isNullOrEmpty())
        findViewById<TextView>(R.id.confirm).isEnabled = isReady
    }

    internal fun setData(flow: BankTransferFlow?, isShowUniqueCode: Boolean) {
        // A null flow returns before anything is stored, so mFlow and every field keep their
        // previous state.
        flow ?: return
        mFlow = flow
        // A null key listener stops the field from accepting typed input.
        findViewById<TextView>(R.id.paymentMethod).keyListener = null
        findViewById<TextView>(R.id.paymentMethod).text =
            ctx.getString(R.string.paymentBankName, flow.paymentName?.uppercase())
        findViewById<TextView>(R.id.referenceNumber).text = flow.reference
        // Null parts count as 0. With the unique code shown, a total of 150000 and a code of 123
        // display as the price of 150123.
        val mAmount =
            if (isShowUniqueCode) (flow.totalAmount ?: 0) + (flow.uniqueCode ?: 0)
            else flow.totalAmount ?: 0
        findViewById<TextView>(R.id.totalPrice).text = Utils.showPrice(mAmount.toString())
        findViewById<TextView>(R.id.orderDate).text =
            Utils.getDateFromTimeStamp(flow.orderCreatedDate)
        val bankName = flow.paymentName
        // The logo is chosen by a case-insensitive substring test in the order bca, bni, bri, so
        // the first match wins and an unmatched name keeps the current image. The raw name then
        // replaces the formatted payment-method text set above.
        if (bankName != null) {
            if (bankName.contains("bca", true)) {
                findViewById<ImageView>(R.id.bankImage).setImageResource(R.drawable.bca)
            } else if (bankName.contains("bni", true)) {
                findViewById<ImageView>(R.id.bankImage).setImageResource(R.drawable.bni)
            } else if (bankName.contains("bri", true)) {
                findViewById<ImageView>(R.id.bankImage).setImageResource(R.drawable.bri)
            }
            findViewById<TextView>(R.id.paymentMethod).text = bankName
        }

        // Only non-null saved values are written, so a null field keeps whatever text it had. If
        // watchers are already attached, each setText also fires them.
        flow.bankTransfer?.let {
            if (it.user_bank_name != null) findViewById<AppCompatEditText>(R.id.bankName).setText(it.user_bank_name)
            if (it.user_bank_account_number != null) findViewById<AppCompatEditText>(R.id.bankNumber).setText(
                it.user_bank_account_number
            )
            if (it.user_bank_account_name != null) findViewById<AppCompatEditText>(R.id.holderName).setText(
                it.user_bank_account_name
            )
        }

        findViewById<TextView>(R.id.totalItems).text =
            ctx.getString(R.string.x_items, flow.totalItems)
    }

    /**
     * Each call attaches another watcher to each field. Every readiness check asks imageUrl for the
     * picture's current url.
     */
    fun setDataEditableLayout(imageUrl: () -> String?) {
        findViewById<AppCompatEditText>(R.id.bankName).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(bank_name: Editable?) {
                enableSubmitIfReady(imageUrl())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirrors each keystroke into the shared flow, and does nothing while mFlow or its
                // bankTransfer is null.
                mFlow?.bankTransfer?.user_bank_name = s.toString()
            }
        })

        findViewById<AppCompatEditText>(R.id.bankNumber).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(bankNumbers: Editable?) {
                enableSubmitIfReady(imageUrl())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mFlow?.bankTransfer?.user_bank_account_number = s.toString()
            }

        })

        findViewById<AppCompatEditText>(R.id.holderName).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(name: Editable?) {
                enableSubmitIfReady(imageUrl())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mFlow?.bankTransfer?.user_bank_account_name = s.toString()
            }
        })
    }
}
