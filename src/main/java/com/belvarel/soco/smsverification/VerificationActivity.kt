/*
 * Screen where the user picks how to receive a verification code: WhatsApp, normal SMS or email.
 * It also offers a way to skip verification. onCreate reads the launch extras and the stored
 * "registration_verification" flag, then asks VerificationCodeViewModel for feature toggles.
 * checkOtpServices shows the matching cards, and setTextLevel runs last so its masking and hiding
 * win. A card click opens SMSVerificationActivity when the registration flag is set, and
 * VerificationConfirmActivity otherwise. The activity stays subscribed to EventBus from onCreate
 * to onDestroy, so other screens can close it or swap its phone number.
 */
package com.belvarel.soco.smsverification

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivityVerificationBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.ResponseStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VerificationActivity : AppCompatActivity() {
    /**
     * Launch values copied in getDataFromIntent. An empty string means the extra was absent, and
     * later checks such as setTextLevel treat empty that way.
     */
    private var phoneNumberIntent = ""
    private var emailIntent = ""
    private var screenNameIntent = ""
    private var countryCode = ""
    private var userId = ""
    private var registrationHashKey = ""
    private var isEdit = false
    /**
     * Toggle flags set from the feature-toggle response. An entry missing from the response leaves
     * its flag at its last value, which starts as false.
     */
    private var isWhatsApp = false
    private var isOtpSms = false
    private var isOtpEmail = false
    private var backToPreviousScreen = false
    private var from = ""

    private lateinit var binding: ActivityVerificationBinding
    private lateinit var viewModel: VerificationCodeViewModel

    /**
     * Opens the code-entry screen for a phone channel, with mode "mode_whatsapp" or "mode_sms".
     * Offline it shows a toast. Online with an empty phone number it does nothing at all.
     */
    private fun callIntent(mode: String) {
        if (NetworkUtils.isNetworkConnected(this)) {
            if (phoneNumberIntent.isNotEmpty()) {
                val intent = Intent(this, SMSVerificationActivity::class.java)
                intent.apply {
                    putExtra("type", "sms")
                    putExtra("number_email", phoneNumberIntent)
                    putExtra("screenname", screenNameIntent)
                    putExtra("country_code", countryCode)
                    putExtra("user_id", userId)
                    putExtra("mode_type", mode)
                    putExtra("registration_hash", registrationHashKey)
                    putExtra("isEdit", isEdit)
                }
                startActivity(intent)
            }
        } else {
            Utils.showToast(this, getString(R.string.connection_error))
        }
    }

    /**
     * Used when the registration flag is off. Unlike callIntent it skips the network check and
     * sends the number under "mobilenumber" instead of "number_email".
     */
    private fun callVerificationConfirm(mode: String) {
        val intent = Intent(this, VerificationConfirmActivity::class.java)
        intent.apply {
            putExtra("mobilenumber", phoneNumberIntent)
            putExtra("screenname", screenNameIntent)
            putExtra("mode_type", mode)
            putExtra("country_code", countryCode)
            putExtra("user_id", userId)
            putExtra("registration_hash", registrationHashKey)
        }
        startActivity(intent)
    }

    /**
     * Changes the view only on the "Registration" screen; other screens keep the layout defaults.
     * When email is enabled, message becomes the hint above the email link.
     */
    private fun checkEmailEnabled(isEMailEnabled: Boolean, message: String) {
        if (screenNameIntent == "Registration") {
            binding.reattamptSpannableText.text =
                getString(R.string.otp_services_text_registration)
            binding.smsVerificationName.text = getString(R.string.sms_verification_title)
            if (!isEMailEnabled) {
                binding.whatsappAndSmsText.visibility = View.GONE
                binding.emailVerificationText.visibility = View.GONE
            } else {
                binding.whatsappAndSmsText.visibility = View.VISIBLE
                binding.emailVerificationText.visibility = View.VISIBLE
                binding.whatsappAndSmsText.text = message
            }
        }
    }

    /**
     * Shows loading, then observes the toggle request. On SUCCESS with data it hides loading and
     * calls checkOtpServices again after each entry, so the last call reflects every toggle. For
     * example, [otp_sms=true, otp_whatsapp=false] ends with only the SMS card shown. An empty list
     * makes no call, so the card visibility stays as it was. A null isToggleOn throws through the
     * !! operator. On ERROR, the message goes to the error view, whose retry repeats this request.
     */
    private fun checkOtpServiceStatusApi() {
        showLoading()
        viewModel.checkFeatureToggleServices().observe(this) { resource ->
            if (resource?.status == ResponseStatus.SUCCESS && resource.data != null) {
                hideLoading()
                resource.data?.forEach { otpService ->

                    when (otpService.feature_name) {
                        "otp_sms" -> {
                            isOtpSms = otpService.isToggleOn!!
                        }
                        "otp_whatsapp" -> {
                            isWhatsApp = otpService.isToggleOn!!
                        }
                        "otp_email" -> {
                            isOtpEmail = otpService.isToggleOn!!
                        }
                    }

                    this.checkOtpServices(isOtpSms, isOtpEmail, isWhatsApp)
                }
            } else if (resource?.status == ResponseStatus.ERROR) {
                showError(resource.message)
            }
        }
    }

    /**
     * Branches are checked top to bottom, so SMS plus WhatsApp wins over either alone. For
     * example, sms=true and whatsapp=false takes the second branch: the WhatsApp card is hidden
     * and whatsapp_and_sms_test is used as the hint. The else branch runs when neither phone
     * channel is on; it shows the warning and picks texts by screen.
     */
    private fun checkOtpServices(
        isSMSEnable : Boolean,
        isEMailEnabled : Boolean,
        isWhatsAppEnabled : Boolean
    ) {
        when  {
            isSMSEnable && isWhatsAppEnabled -> {
                binding.warningLl.visibility = View.GONE
                binding.whatsappCardview.visibility = View.VISIBLE
                binding.normalSmsCardview.visibility = View.VISIBLE

                checkEmailEnabled(isEMailEnabled, getString(R.string.whatsapp_and_sms_test_1))
            }
            isSMSEnable -> {
                binding.warningLl.visibility = View.GONE
                binding.whatsappCardview.visibility = View.GONE
                binding.normalSmsCardview.visibility = View.VISIBLE

                checkEmailEnabled(isEMailEnabled, getString(R.string.whatsapp_and_sms_test))
            }
            isWhatsAppEnabled -> {
                binding.warningLl.visibility = View.GONE
                binding.whatsappCardview.visibility = View.VISIBLE
                binding.normalSmsCardview.visibility = View.GONE

                checkEmailEnabled(isEMailEnabled, getString(R.string.whatsapp_and_sms_test_2))
            }
            else -> {
                binding.warningLl.visibility = View.VISIBLE
                binding.whatsappCardview.visibility = View.GONE
                binding.normalSmsCardview.visibility = View.GONE

                // Screen name is tested before "from", so a forgot-password or registration flow
                // keeps its texts even when launched from the bag.
                when {
                    screenNameIntent == "FragmentForgotPassword" -> {
                        binding.reattamptSpannableText.text = getString(R.string.otp_services_text_lupa)
                        binding.smsVerificationName.text = getString(R.string.sms_verification_title_2)
                    }
                    screenNameIntent == "Registration" -> {
                        binding.reattamptSpannableText.text = getString(R.string.otp_services_text_registration)
                        binding.smsVerificationName.text = getString(R.string.sms_verification_title)
                        if (!isEMailEnabled) {
                            binding.whatsappAndSmsText.visibility = View.GONE
                            binding.emailVerificationText.visibility = View.GONE
                        } else {
                            // With no phone channel, registration offers only the email link and
                            // hides the hint above it.
                            binding.whatsappAndSmsText.visibility = View.GONE
                            binding.emailVerificationText.visibility = View.VISIBLE
                        }
                    }
                    from == MyBagActivity::class.java.simpleName -> {
                        binding.reattamptSpannableText.text = getString(R.string.otp_services_text_shopping_bg)
                        binding.smsVerificationName.text = getString(R.string.sms_verification_title)
                        if (isEMailEnabled) {
                            binding.whatsappAndSmsText.visibility = View.VISIBLE
                            binding.emailVerificationText.visibility = View.VISIBLE
                            binding.whatsappAndSmsText.text = getString(R.string.whatsapp_and_sms_test_1)
                        } else {
                            binding.whatsappAndSmsText.visibility = View.GONE
                            binding.emailVerificationText.visibility = View.GONE
                        }
                    }
                    else -> {
                        binding.reattamptSpannableText.text = getString(R.string.otp_services_text_1)
                        binding.smsVerificationName.text = getString(R.string.sms_verification_title)
                    }
                }
            }
        }
        // Runs after every branch, so the hiding done in setTextLevel overrides any visibility set
        // above.
        setTextLevel()
    }

    /**
     * Each extra replaces its default only when present. The method touches binding, so it must
     * run after inflation in onCreate.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("BACK_TO_PREVIOUS_SCREEN"))
            backToPreviousScreen = intent.getBooleanExtra("BACK_TO_PREVIOUS_SCREEN", false)
        if (intent.hasExtra("mobilenumber"))
            phoneNumberIntent = intent.getStringExtra("mobilenumber").orEmpty()
        if (intent.hasExtra("email"))
            emailIntent = intent.getStringExtra("email").orEmpty()
        if (intent.hasExtra("screenname")) {
            screenNameIntent = intent.getStringExtra("screenname").orEmpty()
            MixPanelEvent.SetUserAttributes.sendVerificationScreenData(screenNameIntent)
        }
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false)
        }
        if (intent.hasExtra("country_code")) {
            countryCode = intent.getStringExtra("country_code").orEmpty()
        }
        if (intent.hasExtra("user_id")) {
            userId = intent.getStringExtra("user_id").orEmpty()
        }
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from").orEmpty()
        }

        // When the stored flag is set, the screen name becomes "Registration" and the phone and
        // email come from preferences, replacing any extras. The phone has its country code
        // removed first.
        val isFromRegisterDialog =
            BaseApplication.prefHelper.readFromPreferencesBoolean("registration_verification", false)
        if (isFromRegisterDialog) {
            binding.smsVerificationName.visibility = View.VISIBLE
            screenNameIntent = "Registration"
            phoneNumberIntent =
                Utils.removeCountryCodeFromString(BaseApplication.prefHelper.readFromPreferences("Phone", "").orEmpty())
            emailIntent = BaseApplication.prefHelper.readFromPreferences("email", "").orEmpty()
        }

        // The bag flow in the VN country setting hides the title regardless of the registration
        // flag.
        if (from == MyBagActivity::class.java.simpleName &&
            BaseApplication.prefHelper.isCountryVN) {
            binding.smsVerificationName.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        binding.errorView.hideLoading()
    }

    private fun initViews() {
        binding.whatsappCardview.setOnClickListener {
            // The preference is read at click time, not once at startup, so a change made by
            // another screen takes effect here.
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_verification", false)) {
                callIntent("mode_whatsapp")
            } else {
                callVerificationConfirm("mode_whatsapp")
            }
        }

        binding.normalSmsCardview.setOnClickListener {
            if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_verification", false)) {
                callIntent("mode_sms")
            } else {
                callVerificationConfirm("mode_sms")
            }
        }

        // The email path forwards BACK_TO_PREVIOUS_SCREEN, which the phone paths do not pass on.
        binding.emailVerificationText.setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                val intent = Intent(this, SMSVerificationActivity::class.java)
                intent.apply {
                    putExtra("type", "email")
                    putExtra("number_email", emailIntent)
                    putExtra("screenname", screenNameIntent)
                    putExtra("country_code", countryCode)
                    putExtra("user_id", userId)
                    putExtra("registration_hash", registrationHashKey)
                    putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
                }
                startActivity(intent)
            } else {
                Utils.showToast(this, getString(R.string.connection_error))
            }
        }

        // Skipping marks onboarding done and verification skipped, and clears the registration
        // flag. The task is cleared so CompleteProfileActivity becomes the new root and back
        // cannot return here.
        binding.skipOverText.setOnClickListener {
            BaseApplication.prefHelper.saveToPreference("pref_onboard", "1")
            BaseApplication.prefHelper.saveToPreference("registration_verification", false)
            BaseApplication.prefHelper.saveToPreference("skipvarification", true)
            MixPanelEvent.SetUserAttributes.sendSkipVerificationData(true)
            val intent = Intent(this, CompleteProfileActivity::class.java)
            intent.putExtra("screen_Name", screenNameIntent)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        // Retry repeats the toggle request through the same observer path.
        binding.errorView.setListener(object :
            ErrorCallBack {
            override fun onRetryClick() {
                showLoading()
                this@VerificationActivity.checkOtpServiceStatusApi()
            }

        })
    }

    /**
     * The system back and the toolbar arrow both go through onBack, so both take the same exit.
     */
    override fun onBackPressed() {
        onBack()
    }

    /**
     * In the registration flow, this asks the listening screen to remove its registration fragment
     * before this one closes.
     */
    private fun onBack() {
        if (screenNameIntent == "Registration") {
            EventBus.getDefault()
                .post(MessageEvent(MessageEvent.REMOVE_REGISTRATION_FRAGMENT, true))
        }
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun setTextLevel() {
        if (phoneNumberIntent.isNotEmpty()) {
            binding.whatsAppTextview.text =
                getString(R.string.whats_app_test) + " ****-****-*" + Utils.getLastThreeDigitOfNumber(
                    phoneNumberIntent
                )
            binding.smsTextview.text =
                getString(R.string.normal_sms_test) + " ****-****-*" + Utils.getLastThreeDigitOfNumber(
                    phoneNumberIntent
                )
        }
        if (emailIntent.isEmpty()) {
            binding.skipOverText.visibility = View.GONE
            binding.whatsappAndSmsText.visibility = View.GONE
            binding.emailVerificationText.visibility = View.GONE
        }
        if (screenNameIntent.isEmpty())
            binding.skipOverText.visibility = View.GONE
        if (screenNameIntent == UnverifiedUserView.TAG) {
            binding.skipOverText.visibility = View.GONE
            binding.whatsappAndSmsText.visibility = View.GONE
            binding.emailVerificationText.visibility = View.GONE
        }
    }

    private fun setUpToolbar() {
        binding.toolbarLoginRegistration.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarLoginRegistration.isViewLine(true)
        binding.toolbarLoginRegistration.isToolbarLine(false)
        binding.toolbarLoginRegistration.setTitle(getString(R.string.verification_test_en))
        binding.toolbarLoginRegistration.setOnClickLeft(object :
            OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBack()
            }
        })
    }

    private fun showError(message: String?) {
        binding.errorView.setErrorMessage(message)
    }

    private fun showLoading() {
        binding.errorView.showLoading()
    }

    /**
     * Order matters: binding must exist before getDataFromIntent and the listeners, and the retry
     * listener must be set before the first request can fail.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[VerificationCodeViewModel::class.java]
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolbar()
        initViews()
        checkOtpServiceStatusApi()
        BaseApplication.screenTracker("Verification Screen")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        when (event.status) {
            MessageEvent.MOBILE_VERIFIED -> finish()
            MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD -> finish()
            MessageEvent.CHANGE_PHONE_NUMBER_FROM_VERIFICATION_SCREEN -> {
                phoneNumberIntent = event.mobileNumber.toString()
                screenNameIntent = event.screenName.toString()
                setTextLevel()
            }
        }
    }
}
