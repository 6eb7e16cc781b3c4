/*
 * Shows the payment-failure screen. onCreate fills two HTML-formatted messages and wires the
 * buttons, and onResume shows any error passed in the "MESSAGE" extra. Both the continue button
 * and the close or back action end in goToSoco, which starts SocoActivity as a fresh task with
 * "fromBag" set and closes this screen.
 */
package com.belvarel.soco.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.eventbus.BottomMenuClicked
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.view.TextViewBrandon
import org.greenrobot.eventbus.EventBus

/**
* This controller is responsible for showing PaymentFailed UI.
*/
class PaymentFailedScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_failed_screen)
        initViews()
        BaseApplication.screenTracker("Payment Failed")
    }

    /**
     * The extra is read again on every resume, so the error appears again each time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val bundle = intent.extras
        val errorMsg = bundle?.getString("MESSAGE")

        if (!errorMsg.isNullOrEmpty()) {
            // A message that contains the marker is shown in the inline banner with the marker
            // removed, and the banner is hidden after 5000 ms. For example,
            // "INSUFFICIENT_POINTSNot enough points" displays as "Not enough points". Any other
            // message appears as a short toast.
            if (errorMsg.contains("INSUFFICIENT_POINTS")) {
                val sanitisedMsg = errorMsg.replace("INSUFFICIENT_POINTS" , "")
                findViewById<View>(R.id.include_error_dialog).visibility =
                    View.VISIBLE
                findViewById<View>(R.id.include_error_dialog).findViewById<TextViewBrandon>(R.id.error_text_message).text =  sanitisedMsg
                // Posting through a main-looper Handler makes the hide run on the UI thread after
                // the delay.
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<View>(R.id.include_error_dialog).visibility =
                        View.GONE
                }, 5000)
            } else {
                Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }
    private fun initViews() {

        findViewById<TextView>(R.id.msg_1).text =
            HtmlCompat.fromHtml(getString(R.string.payment_failure_msg1), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val stripHtmlTags = getString(R.string.payment_faulure_msg2)
        // The string is parsed as legacy-mode HTML and wrapped as a SpannableString before it is
        // set as the text.
        val spannedDescription = SpannableString(HtmlCompat.fromHtml(stripHtmlTags, HtmlCompat.FROM_HTML_MODE_LEGACY))

        findViewById<TextView>(R.id.msg_2).text = spannedDescription

        findViewById<TextView>(R.id.continue_shopping).setOnClickListener {
            goToSoco()
        }
        findViewById<ImageView>(R.id.img_close_like).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Posts an event carrying the shop menu id to any EventBus subscribers before the screen
        // closes.
        EventBus.getDefault().post(BottomMenuClicked(R.id.action_shop))
        super.onBackPressed()
        goToSoco()
    }

    private fun goToSoco() {
        val intent = Intent(this, SocoActivity::class.java)
        intent.putExtra("fromBag", true)
        // NEW_TASK together with CLEAR_TASK clears the current task, so SocoActivity becomes its
        // root and back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
