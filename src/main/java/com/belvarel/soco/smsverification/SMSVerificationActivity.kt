/*
 * Verifies a phone number or email address with a one-time code and then sends the user on to the
 * screen that fits the caller. onCreate reads the intent extras into fields, registers an SMS
 * Retriever receiver for SMS verification, builds the texts and links, and asks the server to send
 * a code. The forgot-password flow uses its own endpoint; every other flow uses the send-OTP
 * endpoint. Each request returns LiveData observed with this activity as lifecycle owner, and its
 * handler either starts a 30-second resend countdown or shows the resend links with an error. The
 * code is submitted when the button is tapped or when the receiver reads it, and the verify
 * handler routes on screenName and isEdit by writing preferences, posting EventBus events and
 * starting activities.
 */
package com.belvarel.soco.smsverification

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.BaseTransientBottomBar
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.belvarel.soco.R
import com.belvarel.soco.activity.CompleteProfileActivity
import com.belvarel.soco.activity.QuickRegistrationActivity
import com.belvarel.soco.activity.ResetPasswordActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.ActivitySmsVerificationBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ForgotPasswordModel
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.otpmodel.SendSmsModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.otpview.OTPListener
import com.belvarel.soco.view.otpview.OtpTextView

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Implements the click listener only for the verify button, and the OTP receive listener so that a
 * code read from an incoming SMS is submitted through the same path as a typed one.
 */
class SMSVerificationActivity : AppCompatActivity(), View.OnClickListener, SMSReceiver.OTPReceiveListener {
    private lateinit var binding: ActivitySmsVerificationBinding
    /**
     * Holds SMS_VERIFICATION_TYPE or EMAIL_VERIFICATION_TYPE. If the extra is missing it stays
     * empty, so neither branch in initViews runs and no title or icon is set.
     */
    private var verificationType: String = ""
    /**
     * Holds the phone number without its country code, or the email address. Only the
     * forgot-password request puts the stored preference country code in front of it; the
     * countryCode field is not used for that.
     */
    private var verificationEmailNumberText: String = ""
    private var countryCode: String = ""
    /**
     * Identifies the caller. It is compared with fixed strings, MyBagActivity's simple name and
     * UnverifiedUserView.TAG to choose the request endpoint, which text is visible and where to go
     * after a successful verification.
     */
    private var screenName = ""
    /**
     * Filled from the forgot-password response and also written to prefHelper's userId, which
     * verifyOtp and the reset-password screen read later.
     */
    private var userIdIntent = ""
    /**
     * When true, a successful verification only records the verified flag, posts an event and
     * finishes. When false, the registration and caller-specific routing in handleVerifyOtpResult
     * runs.
     */
    private var isEdit: Boolean = false
    /**
     * MODE_SMS or MODE_WHATSAPP. It chooses the title, icon and "sent" message, and it is passed
     * to every send and verify request.
     */
    private var modeType: String = ""
    /**
     * The prefix and the bold target (formatted number or email address) that
     * mobileNumberSpannableFormateWithText joins into the headline.
     */
    private var text = ""
    private var text1 = ""

    /**
     * The user id from the intent. It goes with the send and verify requests and on to
     * VerificationActivity, and it is separate from prefHelper's userId.
     */
    private var userId: String = ""
    private var registrationHashKey: String = ""
    /**
     * Only passed on to CompleteProfileActivity after a registration verification.
     */
    private var backToPreviousScreen = false

    /**
     * Non-null from startSMSListener until the first code arrives. Setting it to null in
     * onOTPReceived keeps onDestroy from unregistering the receiver a second time.
     */
    private var smsReceiver: SMSReceiver? = null

    /**
     * A non-cancelable progress dialog shown while a code is being requested. Code verification
     * uses the inline progress bar from showLoading instead.
     */
    private var dialog: Dialog? = null

    private var alertDialog: AlertDialog? = null

    /**
     * The only resend countdown. countDownStart cancels it before making a new one, and onDestroy
     * cancels it.
     */
    private var cTimer: CountDownTimer? = null

    private var viewModel: VerificationCodeViewModel? = null

    /**
     * Extra keys and values shared with the screens that start this one and the screens it starts.
     */
    companion object {
        const val EMAIL_VERIFICATION_TYPE = "email"
        const val SMS_VERIFICATION_TYPE = "sms"
        const val VERIFICATION_TYPE = "type"
        const val FROM_SCREEN = "screenname"
        const val VERIFICATION_NUMBER_EMAIL = "number_email"
        const val MODE_SMS = "mode_sms"
        const val MODE_WHATSAPP = "mode_whatsapp"
        const val MODE_TYPE = "mode_type"
        const val USER_ID = "user_id"
        const val SMS_VERIFY = "isSMSVerify"
        const val IS_TYPE = "istype"
        const val REGISTRAION_HASH = "registration_hash"
        const val COUNTRY_CODE = "country_code"
    }

    /**
     * The order matters. The binding and the view model must exist before anything uses them, and
     * getDataFromIntent must fill the fields before the UI and the request read them. The SMS
     * listener is registered before the code is requested so that a fast reply is not missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmsVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(VerificationCodeViewModel::class.java)
        getDataFromIntent()
        setUpToolbar()
        if (verificationType.equals(SMS_VERIFICATION_TYPE)) {
            startSMSListener()
        }
        initViews()
        callApi()
    }

    /**
     * Chooses the request endpoint. For forgot password the number is prefixed with the stored
     * country code, so "+62" and "812" are sent as "+62812". The resend link calls this again.
     */
    private fun callApi() {
        if (screenName == "FragmentForgotPassword") {
            hitForgotPasswordApi(BaseApplication.prefHelper.countryCode + verificationEmailNumberText, modeType)
        } else {
            hitSendSmsApi(modeType, verificationEmailNumberText, verificationType)
        }
    }

    /**
     * Reads each extra only if it is present, so a missing key keeps the field's default of an
     * empty string or false, and a null string extra also becomes empty. "BACK_TO_PREVIOUS_SCREEN"
     * and "isEdit" are literal keys that are not in the companion object.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("BACK_TO_PREVIOUS_SCREEN")) {
            backToPreviousScreen = intent.getBooleanExtra("BACK_TO_PREVIOUS_SCREEN", false)
        }
        if (intent.hasExtra(VERIFICATION_TYPE)) {
            verificationType = intent.getStringExtra(VERIFICATION_TYPE) ?: ""
        }

        if (intent.hasExtra(VERIFICATION_NUMBER_EMAIL)) {
            verificationEmailNumberText = intent.getStringExtra(VERIFICATION_NUMBER_EMAIL) ?: ""
        }

        if (intent.hasExtra(COUNTRY_CODE)) {
            countryCode = intent.getStringExtra(COUNTRY_CODE) ?: ""
        }

        if (intent.hasExtra(FROM_SCREEN)) {
            screenName = intent.getStringExtra(FROM_SCREEN) ?: ""
        }
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false)
        }

        if (intent.hasExtra(MODE_TYPE)) {
            modeType = intent.getStringExtra(MODE_TYPE) ?: ""
        }


        if (intent.hasExtra(USER_ID)) {
            userId = intent.getStringExtra(USER_ID) ?: ""
        }
    }


    /**
     * Creates the blocking progress dialog, then fills the title, icon, headline and countdown row
     * from verificationType and modeType. After that it chooses which help links appear and
     * attaches the OTP listener. This must run after getDataFromIntent, because every branch reads
     * those fields.
     */
    private fun initViews() {
        dialog = Dialog(this@SMSVerificationActivity)
        dialog?.setContentView(R.layout.progress_dialog)
        var b: ProgressBar? = null
        b = dialog?.findViewById(R.id.progress_bar)
        b?.visibility = View.VISIBLE
        dialog?.setCancelable(false)
        binding.buttonVerification.setOnClickListener(this)

        if (verificationType.equals(SMS_VERIFICATION_TYPE)) {
            if (modeType.isNotEmpty()) {
                if (modeType == MODE_SMS) {
                    binding.toolbarLoginRegistration.setTitle(getString(R.string.verification_by_sms))
                    text = getString(R.string.send_sms_code)
                    findViewById<AppCompatImageView>(R.id.sms_img).setImageResource(R.drawable.smartphone)
                    BaseApplication.screenTracker("Verification-SMS")
                } else if (modeType == MODE_WHATSAPP) {
                    binding.toolbarLoginRegistration.setTitle(getString(R.string.verification_by_whatsapp))
                    text = getString(R.string.send_whatsapp_code)
                    binding.smsImg.setImageResource(R.drawable.whatsapp_img)
                    BaseApplication.screenTracker("Verification-WhatsApp")
                }
            }

            // For SMS the headline target is the number as formatted by
            // Utils.getNumberFormatAfterFourDigit; for email it is the plain address.
            text1 = Utils.getNumberFormatAfterFourDigit(countryCode, verificationEmailNumberText)
            binding.invalidNumberSpannble.visibility = View.VISIBLE
            binding.waitTextView.text = getResources().getString(R.string.wait) + " "
            // The label starts at 30 seconds to match the 30000 ms countDownTimer, so it does not
            // jump when the first tick arrives.
            binding.timeTextView.text = 30.toString() + " " + getResources().getString(R.string.seconds) + " "
            binding.resendingTextView.text = getResources().getString(R.string.before_resending)
            binding.verificationTimeLl.visibility = View.VISIBLE
        } else if (verificationType.equals(EMAIL_VERIFICATION_TYPE)) {
            binding.toolbarLoginRegistration.setTitle(getString(R.string.verification_by_mail))
            text = getString(R.string.send_email_code)
            text1 = verificationEmailNumberText
            binding.invalidNumberSpannble.visibility = View.GONE
            binding.smsImg.setImageResource(R.drawable.email_img)
            BaseApplication.screenTracker("Verification-Email")
            // The email headline is shown only in the forgot-password flow. The SMS branch leaves
            // this view's visibility as it is.
            if (screenName == "FragmentForgotPassword") {
                binding.smsVerificationEmailText.visibility = View.VISIBLE
            } else {
                binding.smsVerificationEmailText.visibility = View.GONE
            }
            binding.verificationTimeLl.visibility = View.GONE
        }
        mobileNumberSpannableFormateWithText()

        // In edit mode email gets only the resend link. SMS always gets the change-number link and
        // the resend or change-method links, although notReceiveCodeSpannable can still reduce
        // those to resend only, depending on countryCode.
        if (isEdit) {
            if (verificationType.equals(SMS_VERIFICATION_TYPE)) {
                invalidCellNumberChangeVerificationMethodSpannable()
                notReceiveCodeSpannable(false)
            } else if (verificationType.equals(EMAIL_VERIFICATION_TYPE)) {
                notReceiveCodeSpannable(true)
            }
        } else {
            invalidCellNumberChangeVerificationMethodSpannable()
            notReceiveCodeSpannable(false)
        }
        otpListener()
    }

    /**
     * The close icon goes through onBackPressed, so it behaves the same as the system back action.
     */
    private fun setUpToolbar() {
        binding.toolbarLoginRegistration.setIconLeft(R.drawable.close_img)
        binding.toolbarLoginRegistration.isViewLine(false)
        binding.toolbarLoginRegistration.isToolbarLine(false)
        binding.toolbarLoginRegistration.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
    }

    /**
     * Builds "<text> <text1> " with both parts in black, the prefix in the regular font and the
     * target in the bold font. Each start index is taken before its append. With a 12-character
     * text the prefix span covers 0 to 13 (the space included), and the bold span starts at 13. If
     * a font fails to load, its span is skipped and only the colour applies.
     */
    private fun mobileNumberSpannableFormateWithText() {
        val spannableStringBuilder = SpannableStringBuilder()
        val myTypeface = Utils.getFont(this, R.font.lato_regular_xml)
        val myTypefaceBold = Utils.getFont(this, R.font.lato_bold_xml)
        var start = spannableStringBuilder.length
        spannableStringBuilder.append("$text ")

        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            ), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (myTypeface != null) {
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan("", myTypeface),
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        start = spannableStringBuilder.length
        spannableStringBuilder.append("$text1")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            ), start, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (myTypefaceBold != null) {
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan("", myTypefaceBold),
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        spannableStringBuilder.append(" ")
        binding.smsVerificationEmailText.text = spannableStringBuilder
    }

    /**
     * The isedit parameter is copied into a local so it can be overridden. Any countryCode other
     * than "+62" or "+84" forces resend-only: "+1" with false gives only the resend link, while
     * "+62" with false also adds the change-method link.
     */
    private fun notReceiveCodeSpannable(isedit: Boolean) {
        var isedit = isedit
        // Only +62 and +84 numbers may change the verification method
        if (!countryCode.equals("+62") && !countryCode.equals("+84")) {
            isedit = true
        }

        val cs: ClickableSpan = object : ClickableSpan() {
            // Resend puts the screen back into its countdown layout, clears the typed code and the
            // error, and requests a new code. Both branches make the same request that callApi
            // would choose.
            override fun onClick(view: View) {
                if (NetworkUtils.isNetworkConnected(this@SMSVerificationActivity)) {
                    binding.notReceiveCodeSpannbleLL.visibility = View.GONE
                    binding.verificationTimeLl.visibility = View.VISIBLE
                    // The label is reset to 30 before the response arrives. countDownStart runs
                    // only on success; on an error the handlers hide this row again and show the
                    // links.
                    binding.timeTextView.text = 30.toString() + " " + getResources().getString(R.string.seconds) + " "
                    binding.otpView.setOTP("")
                    binding.otpErrorTextview.visibility = View.GONE
                    if (screenName == "FragmentForgotPassword") {
                        hitForgotPasswordApi(BaseApplication.prefHelper.countryCode + verificationEmailNumberText, modeType)
                    } else {
                        callApi()
                    }
                } else {
                    Utils.showToast(this@SMSVerificationActivity, getString(R.string.connection_error))
                }
            }

            // Removes the default link underline and uses dark pink so the link matches the colour
            // span under it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SMSVerificationActivity, R.color.colorDarkPink)
            }
        }
        val cs1: ClickableSpan = object : ClickableSpan() {
            // Opens VerificationActivity to choose another method. This activity is not finished,
            // so it stays on the back stack.
            override fun onClick(view: View) {
                val intent = Intent(this@SMSVerificationActivity, VerificationActivity::class.java)
                intent.putExtra("mobilenumber", verificationEmailNumberText)
                intent.putExtra(FROM_SCREEN, screenName)
                intent.putExtra(COUNTRY_CODE, countryCode)
                intent.putExtra(USER_ID, userId)
                intent.putExtra("from", SMSVerificationActivity::class.java.simpleName)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SMSVerificationActivity, R.color.colorDarkPink)
            }
        }

        if (!isedit) {
            val ss = SpannableStringBuilder()
            ss.append("")
            val start = ss.length
            ss.append(getString(R.string.resend_text))
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink)),
                start,
                ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The colour span and the click span cover the same range. The LinkMovementMethod set
            // below is what routes taps to the ClickableSpan.
            ss.setSpan(cs, start, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.append(" " + getString(R.string.or_text) + " ")
            val start1 = ss.length
            ss.append(getString(R.string.change_verification_method_text))

            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink)),
                start1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            ss.setSpan(cs1, start1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.notReceiveCodeSpannble.text = ss
            binding.notReceiveCodeSpannble.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val ss = SpannableStringBuilder()
            ss.append("")
            val start = ss.length
            ss.append(getString(R.string.resend_text))
            ss.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink)),
                start,
                ss.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(cs, start, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.notReceiveCodeSpannble.text = ss
            binding.notReceiveCodeSpannble.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Appends a change-number link after the invalid-number text. The link range starts at the
     * joining space. The transparent highlight colour stops the tapped text from flashing.
     */
    private fun invalidCellNumberChangeVerificationMethodSpannable() {
        val cs1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                if (NetworkUtils.isNetworkConnected(this@SMSVerificationActivity)) {
                    // VerificationConfirmActivity receives the mode but, unlike
                    // VerificationActivity, no user id. It opens only when a network is available.
                    val intent = Intent(this@SMSVerificationActivity, VerificationConfirmActivity::class.java)
                    intent.putExtra("mobilenumber", verificationEmailNumberText)
                    intent.putExtra(FROM_SCREEN, screenName)
                    intent.putExtra(MODE_TYPE, modeType)
                    intent.putExtra(COUNTRY_CODE, countryCode)
                    startActivity(intent)
                } else {
                    Utils.showToast(this@SMSVerificationActivity, getString(R.string.connection_error))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(this@SMSVerificationActivity, R.color.colorDarkPink)
            }
        }

        val ss = SpannableStringBuilder()
        ss.append(getString(R.string.invalid_phone_number_text))
        val start1 = ss.length
        ss.append(" ")
        ss.append(getString(R.string.changenumber_text))
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorDarkPink)),
            start1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(cs1, start1, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.invalidNumberSpannble.text = ss
        binding.invalidNumberSpannble.highlightColor = Color.TRANSPARENT
        binding.invalidNumberSpannble.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Any edit to the code greys out the verify button, makes it unclickable and hides the error.
     * A complete code turns the button pink and clickable again. onClick still checks that the
     * code is not empty.
     */
    private fun otpListener() {
        binding.otpView.requestFocusOTP()
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                changeVerificationButtonBackGround(false)
                binding.buttonVerification.isClickable = false
                binding.otpErrorTextview.visibility = View.GONE
            }

            override fun onOTPComplete(otp: String) {
                changeVerificationButtonBackGround(true)
                binding.buttonVerification.isClickable = true
            }
        })
    }

    /**
     * Changes only the background. Callers set clickability separately.
     */
    private fun changeVerificationButtonBackGround(isChangeBackGround: Boolean) {
        if (isChangeBackGround) {
            binding.buttonVerification.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
        } else {
            binding.buttonVerification.setBackgroundResource(R.drawable.rectangle_box_4_grey)
        }
    }


    /**
     * Shows the blocking dialog and observes with this activity as owner, so results arrive only
     * while it is started and the observer is removed on destroy. Each call creates a new LiveData
     * and a new observer.
     */
    private fun hitForgotPasswordApi(text: String, mode: String) {
        dialog?.show()

        viewModel?.onForgetPasswordNew(text, true, mode)?.observe(this, Observer { resource ->
            handleForgotPwd(mode, resource)
        })
    }

    /**
     * On success it unwraps OnlyData into ForgotPasswordModel, shows the sent message for the
     * mode, saves the returned user id and starts the countdown. A success with null data shows
     * nothing and starts no timer. An error shows the resend links and maps the message to a
     * snackbar, a dialog or inline text. The dialog is dismissed for every status that reaches
     * this method.
     */
    private fun handleForgotPwd(mode: String, resource: Resource<*>?) {
        if (resource?.status == ResponseStatus.SUCCESS) {
            val data = (resource.data as OnlyData<*>?)?.data as ForgotPasswordModel?
            if (data != null) {
                if (mode == MODE_SMS) {
                    SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getResources().getString(R.string.sms_sent), R.color.colorSuccess)
                } else if (mode == MODE_WHATSAPP) {
                    SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getResources().getString(R.string.whatsapp_sent), R.color.colorSuccess)
                }
                val forgotPasswordModel = resource.data.data as ForgotPasswordModel?
                userIdIntent = forgotPasswordModel?.user_id ?: ""
                // verifyOtp sends prefHelper's userId, and the reset-password screen receives it,
                // so it must be stored before the user submits the code.
                BaseApplication.prefHelper.setUserId(userIdIntent)
                countDownStart()
            }
        } else if (resource?.status == ResponseStatus.ERROR) {
            binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
            binding.verificationTimeLl.visibility = View.GONE
            binding.notReceiveCodeText.visibility = View.GONE
            // A null or empty message falls back to the generic error text.
            if (resource.message == null || resource.message?.length == 0) {
                SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getString(R.string.error_general), R.color.colorSuccess)
            } else {
                // Known server codes are matched exactly. For unknown text that contains "maximum
                // OTP Request", the limit error is shown inline and the resend row is hidden so no
                // further request can start from this screen. Any other text is shown as it is.
                when (resource.message) {
                    "INVALID_PHONE_NUMBER" -> {
                        SnackBarUtils.onSuccessFailureColor(
                            binding.contaierLogin,
                            getResources().getString(R.string.invalid_phone_number_en),
                            R.color.colorSuccess
                        )
                    }
                    "UNVERIFIED_PHONE" -> phoneNumberAlertDialog()
                    "USER_NOT_FOUND" -> SnackBarUtils.onSuccessFailureColor(
                        binding.contaierLogin,
                        getResources().getString(R.string.usernot_found_1),
                        R.color.colorSuccess
                    )
                    "ACTIVE_OTP_ALREADY_SENT" -> SnackBarUtils.onSuccessFailureColor(
                        binding.contaierLogin,
                        getResources().getString(R.string.active_otp_already_sent),
                        R.color.colorSuccess
                    )
                    "Internal Error" -> SnackBarUtils.onSuccessFailureColor(
                        binding.contaierLogin,
                        getResources().getString(R.string.internal_error),
                        R.color.colorSuccess
                    )
                    else -> if (resource.message.orEmpty().contains("maximum OTP Request")) {
                        binding.otpErrorTextview.text = resources.getString(R.string.reach_max_5time)
                        binding.otpErrorTextview.visibility = View.VISIBLE
                        binding.notReceiveCodeSpannbleLL.visibility = View.GONE
                        SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, resource.message, R.color.colorSuccess)
                    } else {
                        SnackBarUtils.onSuccessFailureColor(
                            binding.contaierLogin,
                            resource.message,
                            R.color.colorSuccess
                        )
                    }
                }
            }
        }
        if (dialog != null && dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }

    /**
     * Sends the mode, target value and type together with countryCode, userId and screenName from
     * the fields. The observer passes the verificationType argument on to the handler.
     */
    private fun hitSendSmsApi(mode: String, valuemobile: String, verificationType: String) {
        dialog?.show()
        viewModel?.sendOtpSms(
            mode,
            valuemobile,
            verificationType,
            countryCode,
            userId,
            screenName
        )?.observe(this, Observer { resource ->
            handleOtpSms(verificationType, mode, resource)
        })
    }

    /**
     * On a successful SMS or WhatsApp send it shows the sent message and starts the countdown. A
     * successful email send skips the countdown and shows the resend links at once. A success with
     * null data only dismisses the dialog.
     */
    private fun handleOtpSms(verificationType: String, mode: String, resource: Resource<*>?) {

        if (resource?.status == ResponseStatus.SUCCESS && resource.data != null) {
            if (verificationType == SMS_VERIFICATION_TYPE) {
                if (mode == MODE_SMS) {
                    SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getResources().getString(R.string.sms_sent), R.color.colorSuccess)
                } else if (mode == MODE_WHATSAPP) {
                    SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getResources().getString(R.string.whatsapp_sent), R.color.colorSuccess)
                }
                countDownStart()
            } else if (verificationType == EMAIL_VERIFICATION_TYPE) {
                binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
                binding.verificationTimeLl.visibility = View.GONE
                SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getResources().getString(R.string.email_sent), R.color.colorSuccess)
            }
        } else if (resource?.status == ResponseStatus.ERROR) {
            // The three lines after showError overwrite its visibility choices. For "OTP_MAXIMUM",
            // for example, the resend row ends up visible and the "not received" text hidden.
            showError(resource.message)
            binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
            binding.verificationTimeLl.visibility = View.GONE
            binding.notReceiveCodeText.visibility = View.GONE
        }
        if (dialog != null && dialog?.isShowing!!) {
            dialog?.dismiss()
        }
    }

    /**
     * Inflates and builds the dialog only once and then reuses it. The views are cast to
     * TextViewBrandon, and because the dialog is not cancelable, only the OK text closes it.
     */
    private fun phoneNumberAlertDialog() {
        if (alertDialog == null) {
            val emailDailogView = layoutInflater.inflate(R.layout.email_alert_dailog, null)
            val builder = AlertDialog.Builder(this, R.style.MyCustomTheme)
            val cancelText: TextView = emailDailogView.findViewById(R.id.scanText) as TextViewBrandon
            val textMessage: TextView = emailDailogView.findViewById(R.id.productNotText) as TextViewBrandon
            val textMessage1: TextView = emailDailogView.findViewById(R.id.productNot) as TextViewBrandon
            cancelText.text = getString(R.string.ok)
            textMessage.text = getString(R.string.unverfied_text)
            textMessage1.text = getString(R.string.kendala_verifikasi)
            builder.setView(emailDailogView)
            builder.setCancelable(false)
            alertDialog = builder.create()
            alertDialog?.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            cancelText.setOnClickListener { view: View? -> alertDialog?.dismiss() }
        }
        alertDialog?.show()
    }

    /**
     * Registers the receiver for SMS_RETRIEVED_ACTION before starting the retriever, so the
     * broadcast has somewhere to go. Failures are logged and exceptions are swallowed, which
     * leaves manual entry working.
     */
    private fun startSMSListener() {
        try {
            smsReceiver = SMSReceiver()
            smsReceiver?.setOTPListener(this)
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsReceiver, intentFilter)
            val client: SmsRetrieverClient = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { o: Void? ->
                /* Successfully started retriever, expect broadcast intent */
            }
            task.addOnFailureListener { e: Exception -> Log.e("SMSVerificationActivity", "Failed to start sms retriever: " + e.message) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the verify button is handled. Without a network it shows a toast. With an empty code it
     * does nothing. Otherwise it hides the keyboard, swaps in the progress bar and submits the
     * code.
     */
    override fun onClick(view: View) {
        when (view.id) {
            binding.buttonVerification.id -> {
                if (NetworkUtils.isNetworkConnected(this)) {
                    KeyboardUtils.hideSoftInput(this)
                    if (binding.otpView.otp.toString().isNotEmpty()) {
                        showLoading(true)
                        verifyOtp()
                    }
                } else {
                    Utils.showToast(this, this.getString(R.string.connection_error))
                }
            }
        }
    }

    /**
     * Sends the mode, code, caller, target, type, stored user id, country code and intent user id.
     * The code is read through findViewById instead of the binding.
     */
    private fun verifyOtp() {
        viewModel?.verifyOtp(
            modeType,
            findViewById<OtpTextView>(R.id.otpView).otp.toString(),
            screenName,
            verificationEmailNumberText,
            verificationType,
            BaseApplication.prefHelper.userId ?: "",
            countryCode,
            userId
        )?.observe(this, Observer { resource -> handleVerifyOtpResponse(resource) })
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so nothing shifts while the progress bar
     * is shown.
     */
    private fun showLoading(loading: Boolean) {
        binding.buttonVerification.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.progressLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Hides the progress bar for every result. On success it records analytics. A caller from the
     * bag screen gets the phone-verified flag and event and closes at once. Other callers see a
     * 1000 ms success snackbar, and the routing runs only when it is dismissed. On an error it
     * maps the message and marks the code view as wrong.
     */
    private fun handleVerifyOtpResponse(resource: Resource<*>?) {
        showLoading(false)
        if (resource?.status == ResponseStatus.SUCCESS && resource.data != null) {
            MixPanelEvent.SetUserAttributes.sendSuccessVerificationData(verificationType)
            if (screenName == MyBagActivity::class.java.simpleName) {
                BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true)
                EventBus.getDefault().post(MessageEvent(MessageEvent.MOBILE_VERIFIED, true))
                finish()
                return
            }

            SnackBarUtils.onSuccessFailureColor(
                binding.contaierLogin, getString(R.string.verification_success), R.color.colorSuccess,
                object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // A null anywhere in the data, inner data or user chain gives null, which
                        // only matters for the registration hash.
                        handleVerifyOtpResult((resource.data as SendSmsModel?)?.data?.user)
                    }
                }, 1000
            )
        } else if (resource?.status == ResponseStatus.ERROR) {
            showError(resource.message)
            binding.otpView.showError()
        }
    }

    /**
     * With isEdit true it records the verified flag for the type, posts the matching event and
     * finishes. Otherwise it clears "skipvarification" and routes on screenName. Registration goes
     * to the profile screen for "+62" or "+84" and to goActionSkip for any other code. Every other
     * caller finishes here, even if it started no next screen.
     */
    internal fun handleVerifyOtpResult(userInfo: UserPojoNew?) {
        if (!isEdit) {
            BaseApplication.prefHelper.saveToPreference("skipvarification", false)
            if (screenName == "Registration") {
                if (verificationType == SMS_VERIFICATION_TYPE) {
                    BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true)
                } else if (verificationType == EMAIL_VERIFICATION_TYPE) {
                    BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_email", true)
                }

                BaseApplication.prefHelper.saveToPreference("registration_verification", false)
                if (countryCode.equals("+62") || countryCode.equals("+84")) {
                    BaseApplication.prefHelper.saveToPreference("pref_onboard", "1")
                    val intent = Intent(this@SMSVerificationActivity, CompleteProfileActivity::class.java)
                    intent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
                    intent.putExtra("screen_Name", screenName)
                    // The flags clear the task, so the new screen becomes the root and back cannot
                    // return to verification.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    // goActionSkip does not finish this activity itself; only a successful skip
                    // clears the task through its intent flags.
                    goActionSkip()
                }
            } else {
                if (screenName == UnverifiedUserView.TAG) {
                    BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true)
                    EventBus.getDefault().post(MessageEvent(MessageEvent.MOBILE_VERIFIED, true))
                } else if (screenName == "FragmentForgotPassword") {
                    if (verificationType == SMS_VERIFICATION_TYPE) {
                        EventBus.getDefault().post(MessageEvent(MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD, true))
                        val intent = Intent(this@SMSVerificationActivity, ResetPasswordActivity::class.java)
                        intent.putExtra("userid", BaseApplication.prefHelper.userId)
                        // The reset screen receives the code that was just verified, read from the
                        // view, together with the user id stored by handleForgotPwd.
                        intent.putExtra("code", binding.otpView.otp.toString())
                        intent.putExtra(IS_TYPE, true)
                        startActivity(intent)
                        finish()
                    }
                } else if (screenName == "BottomSheetRegisterPhoneNumber") {
                    if (verificationType == SMS_VERIFICATION_TYPE) {
                        val intent = Intent(this@SMSVerificationActivity, QuickRegistrationActivity::class.java)
                        intent.putExtra("screen_name", screenName)
                        intent.putExtra(REGISTRAION_HASH, userInfo?.registrationHash ?: "")
                        intent.putExtra(COUNTRY_CODE, countryCode)
                        intent.putExtra("isRegister", true)
                        startActivity(intent)
                        finish()
                    }
                }
                // Runs for every non-registration caller, including email forgot-password and
                // email bottom-sheet cases that start no new screen, and after the branches above
                // that have already called finish.
                finish()
            }
        } else {
            if (verificationType == SMS_VERIFICATION_TYPE) {
                BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_phone", true)
                BaseApplication.prefHelper.saveToPreference("Phone", verificationEmailNumberText)
                EventBus.getDefault().post(MessageEvent(MessageEvent.MOBILE_VERIFIED, true))
            } else if (verificationType == EMAIL_VERIFICATION_TYPE) {
                BaseApplication.prefHelper.saveToPreferenceBoolean("is_verified_email", true)
                EventBus.getDefault().post(MessageEvent(MessageEvent.EMAIL_VERIFIED, true))
            }
            finish()
        }
    }

    /**
     * Takes the server's message string. Empty or null gives the generic error. Known codes change
     * the inline error, the countdown row and the resend row. Unknown text is shown in a snackbar
     * as it is.
     */
    private fun showError(messageResId: String?) {
        if (messageResId == null || messageResId.isEmpty()) {
            SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, getString(R.string.error_general), R.color.colorSuccess)
        } else {
            when (messageResId) {
                "NO_ACTIVE_OTP_REQUEST" -> {
                    binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
                    binding.verificationTimeLl.visibility = View.GONE
                    binding.notReceiveCodeText.visibility = View.GONE
                    binding.otpErrorTextview.text = resources.getString(R.string.token_expired_verification_code)
                    binding.otpErrorTextview.visibility = View.VISIBLE
                }
                "ACTIVE_OTP_ALREADY_SENT" -> {
                    SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, resources.getString(R.string.active_otp_already_sent), R.color.colorSuccess)
                    binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
                    binding.verificationTimeLl.visibility = View.GONE
                    binding.notReceiveCodeText.visibility = View.GONE
                }
                "ALREADY_TAKEN" -> SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, resources.getString(R.string.phone_number_already_exit_en), R.color.colorSuccess)
                "INVALID_PHONE_NUMBER" -> SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, resources.getString(R.string.invalid_phone_number_en), R.color.colorSuccess)

                "OTP_MAXIMUM" -> {
                    binding.verificationTimeLl.visibility = View.GONE
                    if (verificationType == EMAIL_VERIFICATION_TYPE) {
                        binding.notReceiveCodeText.visibility = View.VISIBLE
                    } else {
                        binding.notReceiveCodeText.visibility = View.GONE
                    }
                    binding.notReceiveCodeSpannbleLL.visibility = View.GONE
                    binding.otpErrorTextview.text = resources.getString(R.string.reach_max_5time)
                    binding.otpErrorTextview.visibility = View.VISIBLE
                }
                "INCORRECT_OTP", "INVALID_DATA" -> {
                    binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
                    binding.verificationTimeLl.visibility = View.GONE
                    binding.notReceiveCodeText.visibility = View.GONE
                    binding.otpErrorTextview.text = resources.getString(R.string.invalid_verification_code)
                    binding.otpErrorTextview.visibility = View.VISIBLE
                }
                "Internal Error" -> SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, resources.getString(R.string.internal_error), R.color.colorSuccess)
                else -> SnackBarUtils.onSuccessFailureColor(binding.contaierLogin, messageResId, R.color.colorSuccess)

            }
        }
    }

    /**
     * Cancels any running timer first so that only one updates the label. It then counts down 30
     * seconds with one tick per second and shows the resend links when it finishes.
     */
    private fun countDownStart() {
        cancelTimer()
        cTimer = object : CountDownTimer(30000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Shows the seconds within the current minute as two digits. 25400 ms gives 25
                // seconds minus 0 minutes, so the label reads "25"; 9000 ms reads "09".
                val hms = String.format(
                    "%02d",
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                    )
                )
                binding.timeTextView.text = "$hms ${getResources().getString(R.string.seconds)}${" "}"
            }

            override fun onFinish() {
                binding.notReceiveCodeSpannbleLL.visibility = View.VISIBLE
                binding.verificationTimeLl.visibility = View.GONE
            }
        }.start()
    }

    private fun cancelTimer() {
        cTimer?.cancel()
    }

    /**
     * Fills the code view, enables the button and clicks it, which sends the code through onClick
     * to verifyOtp. The receiver is then unregistered and set to null, so a later SMS is ignored
     * and onDestroy skips it.
     */
    override fun onOTPReceived(otp: String) {
        binding.otpView.setOTP(otp.toString())
        changeVerificationButtonBackGround(true)
        binding.buttonVerification.isClickable = true
        binding.buttonVerification.performClick()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
            smsReceiver = null
        }
    }

    /**
     * Timeouts and receive errors are ignored; the user can still type the code.
     */
    override fun onOTPTimeOut() {

    }

    override fun onOTPReceivedError(error: String) {

    }

    /**
     * Unregisters the receiver if it is still registered, and cancels the timer so that no tick
     * touches the views after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver)
        }
        cancelTimer()
    }

    /**
     * The close icon also comes here through setUpToolbar.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Without a network it shows a toast, and the user stays on this screen. On success it saves
     * the onboarding preferences, records the skip event and starts the main screen as a new task.
     * Any other status does nothing.
     */
    private fun goActionSkip() {
        if (!NetworkUtils.isNetworkConnected(this@SMSVerificationActivity)) {
            Toast.makeText(
                this@SMSVerificationActivity,
                resources.getString(R.string.connection_error),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel?.onSkip()
            ?.observe(this, Observer { resource ->
                if (resource?.status == ResponseStatus.SUCCESS) {
                    BaseApplication.prefHelper.saveToPreference("pref_onboard", "0")
                    BaseApplication.prefHelper.saveToPreference("on_board", true)
                    BaseApplication.prefHelper.saveToPreference("isProfileFlowCompleted", false)
                    MixPanelEvent.SetUserAttributes.sendSkipCompleteProfileData(true)
                    val intent = Intent(this@SMSVerificationActivity, SocoActivity::class.java)
                    intent.putExtra("is_from_login", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            })

    }
}
