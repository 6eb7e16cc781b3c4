/*
 * Shows a phone-number entry screen for an e-wallet payment option and hands that option back with
 * the typed number. start packs the PaymentOption and an account type string into the Intent.
 * onCreate inflates the layout and wires the toolbar back button, then initViews picks the Atome
 * or OVO look from the account type and attaches number validation. The confirm button copies the
 * number into the option, posts it as a PaymentClickEvent on the default EventBus and closes the
 * screen, so the choice leaves this screen only through that event.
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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView

import org.greenrobot.eventbus.EventBus

class EWalletActivity : AppCompatActivity() {


    /**
     * Read from the Intent the first time it is used, which in this class is the confirm tap; it
     * is null when the extra is missing or is not a PaymentOption.
     */
    private val paymentOption by lazy{
        intent?.let {
            // The typed getParcelableExtra overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(PAYMENT_OPTION, PaymentOption::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(PAYMENT_OPTION) as? PaymentOption
            }
        }
    }
    /**
     * Chooses the layout variant in initViews; it is null when the Intent carries no such extra.
     */
    private val accountType by lazy {
        intent?.getStringExtra(ACCOUNT_TYPE)
    }

    companion object {

        private const val ACCOUNT_TYPE = "accountType"
        private const val PAYMENT_OPTION = "PAYMENT_OPTION"


        fun start(ctx: Context?, payOption: PaymentOption, accountType: String) {
            val intent = Intent(ctx, EWalletActivity::class.java).apply {
                putExtra(ACCOUNT_TYPE, accountType)
                putExtra(PAYMENT_OPTION, payOption)
            }
            ctx?.startActivity(intent)
        }
    }

    private fun initViews() {

        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setLineVisibility(View.GONE)
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setTitleFont(R.font.lato_bold_xml)

        // Only the exact strings "atomePayment" and "ovoPayment" pick a variant. Any other value,
        // or null, keeps the layout's own title, logo and hint, and no screen is tracked.
        if (accountType == "atomePayment") {
            setAtomeLayout()
        } else if (accountType == "ovoPayment") {
            setOvoLayout()
            BaseApplication.screenTracker("SociollaPaymentOvo")
        }
        val id = findViewById<AppCompatEditText>(R.id.numberEt)
        id.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(arg0: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A number of 1 to 9 characters shows the error and disables confirm. An empty
                // field, or one of 10 or more characters, hides the error and enables confirm. For
                // example, "0812345" (7 characters) blocks confirm, while an empty field lets it
                // through.
                if (s.length < 10 && s.isNotEmpty()) {
                    findViewById<TextView>(R.id.numberError).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.confirmBtn).isEnabled = false
                    findViewById<TextView>(R.id.confirmBtn).isClickable = false
                } else {
                    findViewById<TextView>(R.id.numberError).visibility = View.GONE
                    findViewById<TextView>(R.id.confirmBtn).isEnabled = true
                    findViewById<TextView>(R.id.confirmBtn).isClickable = true
                }
            }
        })

        findViewById<TextView>(R.id.confirmBtn).setOnClickListener{
            // The typed text is written onto the option object before it is posted. If
            // paymentOption is null, the assignment is skipped and the event carries null.
            paymentOption?.phone_no = findViewById<AppCompatEditText>(R.id.numberEt).text.toString()
            EventBus.getDefault().post(PaymentListFragment.PaymentClickEvent(paymentOption))
          finish()
        }

    }

    private fun setAtomeLayout(){
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.atome_pay))
        // Each variant sets the OVO instruction's visibility explicitly: it is hidden here and
        // shown in setOvoLayout.
        findViewById<TextView>(R.id.ovo_instruction_tv).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.logo).background = ContextCompat.getDrawable(this@EWalletActivity,
            R.drawable.atome_payment
        )
        findViewById<AppCompatEditText>(R.id.numberEt).hint = resources.getString(R.string.atome_pay_enter_phone_hint)
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.atomepay_title, "atomepay_info", 0)
    }

    private fun setOvoLayout(){
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.ovo))
        findViewById<TextView>(R.id.ovo_instruction_tv).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.logo).background = ContextCompat.getDrawable(this@EWalletActivity,
            R.drawable.ic_ovo_logo_1
        )
        findViewById<AppCompatEditText>(R.id.numberEt).hint = resources.getString(R.string.enter_ovo_number)
        findViewById<PaymentDropDownView>(R.id.payment_drop_down).setData(R.array.ovo_title, "ovo", 0)
    }

    private fun setToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String>{
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_e_wallet)

        setToolbar()
        initViews()
    }


}
