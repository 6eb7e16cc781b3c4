/*
 * Runs a password-recovery screen where the user identifies themselves by phone number or by
 * email. Text watchers check the input as it is typed and turn the send button on or off, and the
 * two tab labels switch between the phone and email input groups. The visibility of the phone
 * group is the only record of which mode is active, and the send handler reads it to choose a
 * path. The email path asks the view model to send a reset and then closes the activity, while the
 * phone path either opens an unverified-number dialog or starts a verification activity. An
 * EventBus subscription lets that verification flow close the host activity later.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentForgotPasswordBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.smsverification.SMSVerificationActivity
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.viewmodel.ForgotPasswordViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own click and focus listener, so onClick dispatches on view id for the send button
 * and both tab labels.
 */
class FragmentForgotPassword : Fragment(), View.OnFocusChangeListener, View.OnClickListener {
    private lateinit var viewModel: ForgotPasswordViewModel
    /**
     * Set in onAttach and later cast to AppCompatActivity for finishing and hiding the keyboard,
     * so the host must be an AppCompatActivity.
     */
    private lateinit var ctx: Context
    /**
     * Written by the text watchers and the suggestion chips (true after a chip is picked or a
     * phone fails the format check, false on other edits), but not read by any code in this file.
     */
    private var checkEmail = false
    /**
     * Cached after first creation so repeated unverified-phone results show the same dialog
     * instead of stacking new ones.
     */
    private var alertDialog: AlertDialog? = null
    internal lateinit var binding: FragmentForgotPasswordBinding
    /**
     * Dial code sent to the phone API and passed to verification screens; starts from the saved
     * locale code and changes only through the country picker.
     */
    internal var phoneCode: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        // The isRegistered guard matters because onCreateView can run again for the same instance
        // while it sits on the back stack, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // rather than the activity.
        viewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        BaseApplication.screenTracker("Forgot Password")
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Posted once verification started from this screen finishes, so the recovery activity
        // closes and the user does not return to it.
        if (event.status == MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD) {
            (ctx as AppCompatActivity).finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreateView and done only at destroy, so the
        // subscription survives view recreation on the back stack.
        EventBus.getDefault().unregister(this)
    }

    private fun initViews() {
        binding.buttonKirim.setOnClickListener(this)
        binding.mobileTextview.setOnClickListener(this)
        binding.emailTextview.setOnClickListener(this)
        // Both fields share one watcher class, which branches on the view id it was built with.
        binding.edtPhone.addTextChangedListener(ValidationType(binding.edtPhone))
        binding.email.addTextChangedListener(ValidationType(binding.email))
        binding.email.onFocusChangeListener = this
        setCountryCodePickerListener()
    }

    private fun setCountryCodePickerListener() {
        // The saved locale code becomes the default, so an untouched picker still yields a usable
        // phoneCode for the phone API.
        phoneCode = BaseApplication.prefHelper.countryCodeOnLocale
        binding.countryCodeTv.text = phoneCode
        // For the VN locale the dropdown arrow is hidden and no click listener is attached, so the
        // code stays fixed at the saved value.
        if (BaseApplication.prefHelper.isCountryVN) {
            binding.imageDropdown.visibility = View.GONE
            binding.countryImage.setImageResource(R.drawable.ic_vn_flag)
        } else {
            binding.countryImage.setImageResource(R.drawable.ic_ind_flag)
            countryCodeClickListener()
        }
    }

    private fun countryCodeClickListener() {
        binding.ccpll.setOnClickListener {
            val countryCodeDialogFragment = CountryPickerBottomSheet.newInstance()
            countryCodeDialogFragment.setCountryCodeListener(object : CountryPickerBottomSheet.OnCountryClicked {
                override fun onCountryCodeClicked(countryCode: CountyCodePojo) {
                    // A null phone_code becomes an empty string, which passes the null check in
                    // onClick and is sent to the API as an empty dial code.
                    phoneCode = countryCode.phone_code ?: ""
                    binding.countryCodeTv.text = phoneCode
                    context?.let { ImageUtils.setImageByUrl(it, binding.countryImage, countryCode.flag) }
                }
            })
            countryCodeDialogFragment.show(parentFragmentManager, "CountryPickerBottomSheet")
        }
    }

    // Suggests common email domains while typing and validates the address
    @SuppressLint("InflateParams")
    private fun emailCheck(emailId: String) {
        // Requires at least one character before the first '@'; for example "@x" gives index 0 and
        // "abc" gives -1, and both are rejected at once.
        val index = emailId.indexOf('@')
        if (index < 1) {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.buttonKirim.isEnabled = false
            binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
            return
        }
        var validEmail = false
        if (emailId.contains("@")) {
            // split keeps only the text between the first and second '@', so "a@b@c" filters on
            // "@b" and the third part is dropped.
            val getNextString = emailId.split("@")[0]
            val emailTypeFilter = "@${emailId.split("@")[1]}"
            binding.flowlayoutEmail.visibility = View.VISIBLE
            binding.flowlayoutEmail.removeAllViews()
            val emailSaranList = ArrayList<String>()
            emailSaranList.add("@gmail.com")
            emailSaranList.add("@yahoo.com")
            emailSaranList.add("@ymail.com")
            emailSaranList.add("@icloud.com")
            // A suggestion is shown when its domain contains the typed filter: "abc@gm" gives
            // "@gm", which matches only "@gmail.com", while "abc@" gives "@", which matches all
            // four.
            for (data in emailSaranList) {
                if (data.contains(emailTypeFilter)) {
                    // Each match inflates its own chip, and the flow layout is cleared just
                    // before, so chips never build up across keystrokes.
                    val linearLayout = layoutInflater.inflate(R.layout.normal_text, null)
                    val button = linearLayout.findViewById<TextViewBrandon>(R.id.item_tag)
                    val frameLayout = linearLayout.findViewById<FrameLayout>(R.id.container_tag)
                    button.text = data
                    // A match turns the button on here, but the final check below overrides this
                    // with the real email validation result.
                    binding.buttonKirim.isEnabled = true
                    binding.flowlayoutEmail.addView(linearLayout)
                    frameLayout.setOnClickListener {
                        // Rebuilds the address from the local part plus the chosen domain,
                        // replacing anything typed after '@'; setText then fires the watcher
                        // again, which runs emailCheck on the completed address.
                        val getString = getNextString + button.text
                        binding.email.setText(getString)
                        binding.email.setSelection(binding.email.text?.length ?: 0)
                        checkEmail = true
                        // Hidden after setText so the chips built by that nested watcher call are
                        // removed as well.
                        binding.flowlayoutEmail.visibility = View.GONE
                        binding.flowlayoutEmail.removeAllViews()
                    }
                    validEmail = true
                }
            }
            // With no match and an invalid address the field shows an error; otherwise the button
            // depends only on Utils.isEmailValid, so "abc@gm" shows a chip yet keeps the button
            // off.
            if (!validEmail && !Utils.isEmailValid(emailId)) {
                binding.flowlayoutEmail.visibility = View.GONE
                binding.flowlayoutEmail.removeAllViews()
                binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                binding.buttonKirim.isEnabled = false
            } else {
                binding.buttonKirim.isEnabled = Utils.isEmailValid(emailId)
            }
        } else {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
            binding.buttonKirim.isEnabled = false
        }
    }

    /**
     * Attached to both input fields; afterTextChanged switches on the id of the view passed in, so
     * an id not listed here would be ignored.
     */
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            when (view.id) {
                R.id.email -> {
                    // Clears any earlier email error on each keystroke, so emailCheck and onClick
                    // must set the error again for it to show.
                    binding.inputLayoutEmail.isErrorEnabled = false
                    if (s == null || s.isEmpty()) {
                        binding.flowlayoutEmail.visibility = View.GONE
                        binding.buttonKirim.isEnabled = false
                        return
                    }
                    checkEmail = false
                    if (s.isNotEmpty()) {
                        emailCheck(s.toString())
                    }
                }

                R.id.edt_phone -> {
                    // An empty field reads as "" through toString, even for a null Editable, so
                    // that case is caught here.
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = ctx.getString(R.string.message_required_emails_1)
                        checkEmail = false
                        binding.buttonKirim.isEnabled = false
                    } else if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        checkEmail = false
                        // For text that passes Utils.isPhoneValidNumberNew, the length must be 4
                        // to 14 characters: "123" shows the digit prompt, a 15-character entry
                        // shows the maximum-length message, and "0812" turns the button on.
                        if (binding.edtPhone.text != null && binding.edtPhone.text!!.length < 4) {
                            binding.inputLayoutMobile.error = ctx.getString(R.string.prompt_cellphone_digit_en)
                            binding.buttonKirim.isEnabled = false
                        } else if (binding.edtPhone.text != null && binding.edtPhone.text!!.length > 14) {
                            binding.inputLayoutMobile.error = ctx.getString(R.string.phone_number_max_length_en)
                            binding.buttonKirim.isEnabled = false
                        } else {
                            binding.inputLayoutMobile.isErrorEnabled = false
                            binding.buttonKirim.isEnabled = true
                        }
                    } else {
                        // Text that fails Utils.isPhoneValidNumberNew still turns the button on
                        // and clears the error, leaving the final check to onClick.
                        checkEmail = true
                        binding.buttonKirim.isEnabled = true
                        binding.inputLayoutMobile.isErrorEnabled = false
                    }
                }
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.buttonKirim -> {
                // The connection is checked first, so offline taps only show a toast and never
                // reach validation or the API.
                val isInternetAvailable = NetworkUtils.isNetworkConnected(ctx)
                if (isInternetAvailable) {
                    BaseApplication.eventTracker(getString(R.string.reset_passwd_screen), getString(R.string.reset_button))
                    KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                    // The visible input group decides which fields are checked and which API is
                    // called.
                    if (binding.parentMobileLl.visibility == View.VISIBLE) {
                        binding.edtPhone.error = null
                        if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                            binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
                            binding.edtPhone.requestFocus()
                            return
                        } else if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString())) {
                            binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                            binding.edtPhone.requestFocus()
                            return
                        }
                    } else {
                        binding.inputLayoutEmail.error = null
                        if (binding.email.text.toString().isEmpty()) {
                            binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                            binding.email.requestFocus()
                            binding.flowlayoutEmail.visibility = View.GONE
                            binding.flowlayoutEmail.removeAllViews()
                            return
                        } else if (!Utils.isEmailValid(binding.email.text)) {
                            KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                            binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                            binding.inputLayoutEmail.requestFocus()
                            binding.flowlayoutEmail.visibility = View.GONE
                            binding.flowlayoutEmail.removeAllViews()
                            return
                        }
                    }
                    KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                    if (binding.parentMobileLl.visibility == View.VISIBLE) {
                        // A null phoneCode skips the request with no message; the empty string
                        // from the picker is not null and still goes through.
                        if (phoneCode != null) {
                            forgotPasswordFromMobileNumberApi(phoneCode.toString(), binding.edtPhone.text.toString().trim())
                        }

                    } else {
                        forgotPasswordFromEmailApi(binding.email.text.toString().trim())
                    }
                } else {
                    Toast.makeText(ctx, ctx.resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                }
            }

            R.id.mobileTextview -> {
                visibleMobileTextView()
            }

            R.id.emailTextview -> {
                visibleEmailTextView()
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun visibleEmailTextView() {
        // Email mode and phone mode below set the same six properties in opposite states, and the
        // visibility set here is what onClick reads later.
        binding.mobileTextview.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
        binding.emailTextview.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        binding.parentMobileLl.visibility = View.GONE
        binding.emailLl.visibility = View.VISIBLE
        binding.mobileTextview.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.ic_telp_deactive), null, null, null)
        binding.emailTextview.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.ic_email_active), null, null, null)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun visibleMobileTextView() {
        binding.mobileTextview.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        binding.emailTextview.setTextColor(ContextCompat.getColor(ctx, R.color.warm_grey))
        binding.parentMobileLl.visibility = View.VISIBLE
        binding.emailLl.visibility = View.GONE
        binding.mobileTextview.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.ic_telp_active), null, null, null)
        binding.emailTextview.setCompoundDrawablesWithIntrinsicBounds(ctx.getDrawable(R.drawable.ic_email_deactive), null, null, null)
    }

    private fun forgotPasswordFromEmailApi(email: String) {
        // Hides the send button behind the progress view until the observer calls stopLoading.
        showLoading()
        val data1 = viewModel.onForgetPasswordNew(email, false, "")
        // Observed with the fragment as lifecycle owner, so updates that arrive after destroy are
        // dropped.
        data1.observe(this) { resource ->
            when (resource?.status) {
                ResponseStatus.SUCCESS -> {
                    // Only a success with a non-null inner data object counts as sent; a success
                    // without it falls through to stopLoading and shows nothing.
                    if (resource.data?.data != null) {
                        SnackBarUtils.onSuccessFailureColor(
                            binding.contaierForgotPassword,
                            resources.getString(R.string.email_sent),
                            R.color.colorSuccess
                        )
                        val handler = Handler(Looper.getMainLooper())
                        // The 3000 ms delay leaves the success snackbar on screen before the
                        // activity closes.
                        handler.postDelayed(
                            {
                                (ctx as AppCompatActivity).finish()
                            }, 3000
                        )
                        stopLoading()
                        // Returns early because stopLoading has already run inside this branch.
                        return@observe
                    }
                }

                ResponseStatus.ERROR -> {
                    showError(resource.message!!)
                }

                else -> {}
            }
            stopLoading()
        }
    }

    private fun forgotPasswordFromMobileNumberApi(countryCode: String, mobileNumber: String) {
        // Same effect as showLoading, written inline.
        binding.buttonKirim.isVisible = false
        binding.progressLoading.isVisible = true
        val data1 = viewModel.checkPhoneAPI("$mobileNumber", false, countryCode)
        data1.observe(this) { resource ->
            when (resource?.status) {
                ResponseStatus.SUCCESS -> {
                    // A success result from the phone check leads to the unverified-number dialog,
                    // whose button moves the user to email mode.
                    phoneNumberAlertDialog()
                }

                ResponseStatus.ERROR -> {
                    // "ALREADY_TAKEN" is the result that continues to verification; the dial code
                    // is saved first so the next screen can read it from preferences.
                    if (resource.message == "ALREADY_TAKEN") {
                        BaseApplication.prefHelper.setCountryCode(phoneCode ?: "")
                        // The +62 and +84 codes go to VerificationActivity with istype set, and
                        // every other code goes to SMSVerificationActivity in WhatsApp mode.
                        if (phoneCode.equals("+62") || phoneCode.equals("+84")) {
                            val intent = Intent(context, VerificationActivity::class.java)
                            intent.putExtra("mobilenumber", binding.edtPhone.text.toString().trim())
                            intent.putExtra("screenname", FragmentForgotPassword::class.java.simpleName)
                            intent.putExtra("country_code", phoneCode)
                            intent.putExtra("istype", true)
                            startActivity(intent)
                        } else {
                            startVerificationScreen(binding.edtPhone.text.toString().trim())
                        }
                    } else {
                        if (resource.message == "INVALID_PHONE_NUMBER") {
                            // Any other error text that is not this known code is shown as a toast
                            // exactly as received.
                            SnackBarUtils.onSuccessFailureColor(
                                binding.contaierForgotPassword,
                                resources.getString(R.string.invalid_phone_number_en),
                                R.color.colorSuccess
                            )
                        } else {
                            Utils.showToast(context, resource.message)
                        }
                    }
                }

                else -> {}
            }
            stopLoading()
        }
    }

    private fun showLoading() {
        binding.buttonKirim.isVisible = false
        binding.progressLoading.isVisible = true
    }

    private fun stopLoading() {
        binding.buttonKirim.isVisible = true
        binding.progressLoading.isVisible = false
    }

    /**
     * Maps known server error strings to localized messages; for example "USER_NOT_FOUND" becomes
     * usernot_found_1, "UNVERIFIED_PHONE" opens the dialog, and unknown text is shown as is.
     */
    private fun showError(messageResId: String?) {
        if (messageResId.isNullOrEmpty()) {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                resources.getString(R.string.error_general),
                R.color.colorSuccess
            )
        } else if (messageResId == "USER_NOT_FOUND") {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                resources.getString(R.string.usernot_found_1),
                R.color.colorSuccess
            )
        } else if (messageResId == "INVALID_PHONE_NUMBER") {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                resources.getString(R.string.invalid_phone_number_en),
                R.color.colorSuccess
            )
        } else if (messageResId == "UNVERIFIED_PHONE") {
            phoneNumberAlertDialog()
        } else if (messageResId == "Internal Error") {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                "Internal Error",
                R.color.colorSuccess
            )
        } else if (messageResId == "ACTIVE_OTP_ALREADY_SENT") {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                resources.getString(R.string.active_otp_already_sent),
                R.color.colorSuccess
            )
        } else {
            SnackBarUtils.onSuccessFailureColor(
                binding.contaierForgotPassword,
                messageResId,
                R.color.colorSuccess
            )
        }
        // Shows the button again so the user can retry after any error.
        binding.buttonKirim.isVisible = true
    }

    private fun startVerificationScreen(phoneNumberIntent: String) {
        // An empty number starts nothing, so the user stays on this screen with no message.
        if (phoneNumberIntent.isNotEmpty()) {
            val intent = Intent(ctx, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumberIntent)
            intent.putExtra("screenname", FragmentForgotPassword::class.java.simpleName)
            intent.putExtra("country_code", phoneCode)
            // Together with "type" set to "sms", these extras tell the verification screen how to
            // send the code.
            intent.putExtra("mode_type", "mode_whatsapp")
            startActivity(intent)
        }
    }

    companion object {
        const val TAG = "FragmentForgotPassword"
    }

    private fun phoneNumberAlertDialog() {
        if (alertDialog == null) {
            // Built only once; later calls skip this block and just show the cached dialog again.
            val builder: AlertDialog.Builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
            val view = layoutInflater.inflate(R.layout.email_alert_dailog, null)
            val scan_text = view.findViewById<TextViewBrandon>(R.id.scanText)
            val productNotText = view.findViewById<TextViewBrandon>(R.id.productNotText)
            val productNot = view.findViewById<TextViewBrandon>(R.id.productNot)
            scan_text.text = ctx.getString(R.string.ok)
            productNotText.text = ctx.getString(R.string.unverfied_text)
            productNot.text = ctx.getString(R.string.kendala_verifikasi)
            builder.setView(view)
            // The dialog cannot be cancelled, so the OK text is the only way to close it.
            builder.setCancelable(false)
            alertDialog = builder.create()
            alertDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            scan_text.setOnClickListener {
                // Closing the dialog also switches the screen to email mode, since phone recovery
                // cannot continue for that number.
                visibleEmailTextView()
                alertDialog?.dismiss()
            }
        }
        alertDialog?.show()
    }
}
