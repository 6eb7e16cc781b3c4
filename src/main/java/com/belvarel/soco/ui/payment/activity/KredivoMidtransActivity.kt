/*
 * Shows the Kredivo payment information screen and confirms the chosen option without collecting
 * any input. start puts the PaymentOption into the Intent. onCreate inflates the layout and sets
 * the toolbar title and back action, then initViews fills the info dropdown. Tapping the confirm
 * button posts the option unchanged as a PaymentClickEvent on the default EventBus and finishes;
 * the back icon finishes without posting.
 */
package com.belvarel.soco.ui.payment.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.belvarel.soco.R
import com.belvarel.soco.model.payment.PaymentOption
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.ui.payment.fragment.PaymentListFragment
import com.belvarel.soco.ui.payment.viewmodel.PaymentViewModel
import com.belvarel.soco.view.ToolbarContent
import com.belvarel.soco.view.paymentdropdown.PaymentDropDownView

import org.greenrobot.eventbus.EventBus

class KredivoMidtransActivity : AppCompatActivity() {

    private val viewModel: PaymentViewModel by viewModels()

    /**
     * Read lazily on the confirm tap; it is null when the extra is absent or is not a
     * PaymentOption, and that null is then posted as is.
     */
    private val paymentOption by lazy {
        intent?.let {
            // The typed getParcelableExtra overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(PAYMENT_OPTION, PaymentOption::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(PAYMENT_OPTION) as? PaymentOption
            }
        }
    }

    companion object {
        private const val PAYMENT_OPTION = "PAYMENT_OPTION"

        /**
         * With a null ctx nothing is started.
         */
        fun start(ctx: Context?, payOption: PaymentOption) {
            if (ctx == null) return
            val intent = Intent(ctx, KredivoMidtransActivity::class.java).apply {
                putExtra(PAYMENT_OPTION, payOption)
            }
            ctx?.startActivity(intent)
        }
    }

    private fun initViews() {
        findViewById<PaymentDropDownView>(R.id.paymentDropDown).setTitleFont(R.font.lato_bold_xml)
        findViewById<PaymentDropDownView>(R.id.paymentDropDown).setLineVisibility(View.GONE)
        findViewById<PaymentDropDownView>(R.id.paymentDropDown).setData(R.array.kredivipay_title, "kredivipay_info", 0)
        // The option is posted exactly as it came from the Intent. No field is edited here, unlike
        // the e-wallet screen, which adds a phone number first.
        findViewById<TextView>(R.id.btnConfirmOrder).setOnClickListener {
            EventBus.getDefault().post(PaymentListFragment.PaymentClickEvent(paymentOption))
            finish()
        }
    }

    private fun setToolBar() {
        findViewById<ToolbarContent>(R.id.toolbar).setIconLeft(R.drawable.ic_icon_bar_back)
        findViewById<ToolbarContent>(R.id.toolbar).setTitle(getString(R.string.kredivo_pay))
        // Back only closes the screen; no PaymentClickEvent is sent on this path.
        findViewById<ToolbarContent>(R.id.toolbar).setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kredivo_midrans)
        setToolBar()
        initViews()
    }
}
