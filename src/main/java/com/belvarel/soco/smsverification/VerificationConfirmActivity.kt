/*
 * Shows the phone number a user is about to verify and lets them either confirm it, which opens
 * the SMS verification screen with the chosen delivery mode, or change it through a bottom sheet
 * or a separate screen. onCreate first copies the launching intent's extras into the fields, then
 * builds the toolbar and the click handlers that read those fields. The activity stays registered
 * on the default EventBus for its whole life and closes itself when a later step reports that the
 * number was verified or that the forgot-password flow ended.
 */
package com.belvarel.soco.smsverification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VerificationConfirmActivity : AppCompatActivity() {

    /**
     * Values copied from the launching intent by getDataFromIntent; each keeps its default (false
     * or an empty string) when the extra is absent or null.
     */
    private var isEdit = false
    private var phoneNumberIntent = ""
    private var emailIntent = ""
    private var screenNameIntent = ""
    private var from = ""
    private var countryCode = ""
    private var modeType = ""
    private var userId = ""
    private var registrationHashKey = ""

    /**
     * Forwards the stored intent data to SMSVerificationActivity with the given mode. With no
     * network it only shows a toast, and with an empty phone number it does nothing and shows no
     * message. This screen is not finished here; it closes later through onMessageEvent.
     */
    private fun callIntent(mode: String) {
        if (NetworkUtils.isNetworkConnected(this)) {
            if (phoneNumberIntent.isNotEmpty()) {
                val intent = Intent(this, SMSVerificationActivity::class.java)
                intent.putExtra("type", "sms")
                intent.putExtra("number_email", phoneNumberIntent)
                intent.putExtra("screenname", screenNameIntent)
                intent.putExtra("country_code", countryCode)
                intent.putExtra("user_id", userId)
                intent.putExtra("mode_type", mode)
                intent.putExtra("registration_hash", registrationHashKey)
                intent.putExtra("isEdit", isEdit)
                startActivity(intent)
            }
        } else {
            Utils.showToast(this, getString(R.string.connection_error))
        }
    }

    /**
     * Each extra is read only when present, and a null string becomes an empty string, so later
     * isNotEmpty checks never meet null. Reading the screen name also sends it to the analytics
     * user attributes.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from") ?: ""
        }
        if (intent.hasExtra("mobilenumber")) {
            phoneNumberIntent = intent.getStringExtra("mobilenumber") ?: ""
        }
        if (intent.hasExtra("email")) {
            emailIntent = intent.getStringExtra("email") ?: ""
        }
        if (intent.hasExtra("screenname")) {
            screenNameIntent = intent.getStringExtra("screenname").orEmpty()
            MixPanelEvent.SetUserAttributes.sendVerificationScreenData(screenNameIntent)
        }
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false)
        }
        if (intent.hasExtra("country_code")) {
            countryCode = intent.getStringExtra("country_code") ?: ""
        }
        if (intent.hasExtra("mode_type")) {
            modeType = intent.getStringExtra("mode_type") ?: ""
        }
        if (intent.hasExtra("user_id")) {
            userId = intent.getStringExtra("user_id") ?: ""
        }
        if (intent.hasExtra("registration_hash")) {
            registrationHashKey = intent.getStringExtra("registration_hash") ?: ""
        }
    }

    private fun initViews() {
        if (!phoneNumberIntent.isNullOrEmpty()) {
            findViewById<TextViewBrandon>(R.id.phone_number_text).text=Utils.getNumberFormatAfterFourDigit(countryCode,phoneNumberIntent)
        }
        // Only the two known mode values start verification; an empty or any other mode makes this
        // button do nothing.
        findViewById<TextViewBrandon>(R.id.yes_confirmation_btn).setOnClickListener {
            if (modeType.isNotEmpty()) {
                if (modeType == "mode_sms") {
                    callIntent("mode_sms")
                } else if (modeType == "mode_whatsapp") {
                    callIntent("mode_whatsapp")
                }
            }
        }
        // Needs a network connection and a non-empty number. A user who came from
        // BottomSheetRegisterPhoneNumber changes the number in a bottom sheet over this screen;
        // from anywhere else ChangeNumberActivity is started.
        findViewById<TextViewBrandon>(R.id.change_number_btn).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                if (phoneNumberIntent.isNotEmpty()) {
                    if (screenNameIntent == "BottomSheetRegisterPhoneNumber") {
                        BottomSheetChangePhoneNumber.show(this, "sms", phoneNumberIntent, screenNameIntent, countryCode, false, modeType, userId)
                    } else {
                        val intent = Intent(this, ChangeNumberActivity::class.java)
                        intent.putExtra("type", "sms")
                        intent.putExtra("mobilenumber", phoneNumberIntent)
                        intent.putExtra("screenname", screenNameIntent);
                        // The country code sent here comes from the stored preferences, not from
                        // the countryCode field that the other calls in this class pass on.
                        intent.putExtra("country_code", BaseApplication.prefHelper.countryCode);
                        intent.putExtra("isSMSVerify", false)
                        intent.putExtra("mode_type", modeType)
                        intent.putExtra("user_id", userId)
                        intent.putExtra("isEdit", isEdit)
                        startActivity(intent)
                    }
                }
            } else {
                Utils.showToast(this, getString(R.string.connection_error));
            }
        }
    }

    private fun onBack() {
        finish();
    }

    private fun setUpToolbar() {
        findViewById<ToolbarContent>(R.id.toolbar_login_registration).let {
            it.setIconLeft(R.drawable.ic_arrow_back)
            it.isViewLine(true)
            it.isToolbarLine(false)
            it.setTitle(getString(R.string.verification_test_en))
            it.setOnClickLeft(object : OnClickInterfaceObject<String> {
                override fun dataClicked(data: String) {
                    onBack()
                }
            })
        }
    }

    override fun onBackPressed() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_confirm)
        // Registered here and unregistered in onDestroy, so finish events still arrive while the
        // verification screen is in front of this one.
        EventBus.getDefault().register(this)
        // Must run before initViews, because the phone number label is filled from these fields at
        // that point.
        getDataFromIntent()
        setUpToolbar()
        initViews()
        BaseApplication.screenTracker("VerifyAccount")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finishing on these two statuses removes the confirmation screen from the back stack once
     * verification succeeds or the forgot-password flow completes; every other status is ignored.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        when (event.status) {
            MessageEvent.MOBILE_VERIFIED,MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD -> {
                finish()
            }
        }
    }
}
