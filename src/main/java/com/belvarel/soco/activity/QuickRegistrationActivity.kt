/*
 * Runs a quick-registration form. It reads a screen name, a country code and a registration hash
 * from the launching intent; when a hash is present it fetches that user, stores the returned
 * profile and token in preferences, and prefills and locks the fields the server already filled.
 * Editable fields get a ValidationType watcher and this activity as focus listener; these show
 * per-field errors, suggest mail domains and, after a typing pause, ask the view model whether the
 * username is taken. The flags checkEmail, checkUsername and isValidPhone record server checks and
 * are cleared when their field changes. The register button re-validates the fields in order and
 * calls quickRegisterUserNew; on success it saves the token, logs in with the typed email and
 * password, and leaves by the path that the screen name "BottomSheetRegisterPhoneNumber" selects,
 * which also picks the layout, toolbar title and consent checkbox.
 */
package com.belvarel.soco.activity

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import android.annotation.SuppressLint
import com.belvarel.soco.helper.Utils
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.OnOkay
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.AccountPojo
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import com.belvarel.soco.presenter.OnClickInterfaceObject
import android.text.InputType
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import android.os.Bundle
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import android.text.Editable

// Activity for quick registration: the registration fields, the username suggestion list
// and the login and username checks.
class QuickRegistrationActivity : AppCompatActivity(),
        View.OnFocusChangeListener,
        View.OnClickListener {

    /**
     * Wall-clock time in milliseconds of the latest non-empty username edit, set in
     * ValidationType.afterTextChanged; nothing in this class reads it back.
     */
    private var lastTextEdit: Long = 0
    /**
     * Tracks whether the password is shown as plain text; onClick flips it together with the input
     * type and the eye icon, so the two stay in step.
     */
    private var isvisible = false

    private lateinit var viewModel: RegistrationViewModel

    /**
     * Registration hash from the "registration_hash" extra. A non-empty value triggers
     * registrationHashApi in initView, and onQuickRegistration and registrationHashApi both
     * dereference it with !!, so it must be non-null when they run.
     */
    private var registrationHash: String? = ""
    /**
     * Latest non-empty username text, kept by the username watcher so the delayed OnOkay callback
     * in initView can judge its trimmed length after typing stops.
     */
    private var mKeywordUsername = ""
    /**
     * Dialling prefix chosen in setCountryCode. hitMobileNumberApi makes its request only when
     * this is non-null, and onQuickRegistration puts it in front of the typed number and also
     * sends it on its own.
     */
    private var phoneCode: String? = null
    /**
     * True once a username check returned no suggestions. It blocks the automatic first+last name
     * suggestion in onFocusChange, and is cleared by every non-empty username edit and by
     * onRegisterSuccess.
     */
    private var checkUsername = false
    /**
     * True once the server accepted the phone number or the hash lookup supplied one. While true,
     * mobilePhoneCondition and the register button skip the phone API call; every edit of the
     * phone field resets it.
     */
    private var isValidPhone = false

    /**
     * Delay runnable for the username check: the watcher removes it from its handler on every text
     * change and posts it again after a valid edit, so only the last edit of a burst lets the
     * check run.
     */
    private var typingDelayUsername: TypingDelay? = null
    /**
     * True once the email is known to be usable: the server said it is not taken, or the hash
     * lookup prefilled it. While true, emailCondition and the register button neither call the
     * email API again nor raise the invalid-format error.
     */
    private var checkEmail = false

    private lateinit var binding: QuickRegistrationPageBinding
    /**
     * Caller's screen name from the intent; the value "BottomSheetRegisterPhoneNumber" switches
     * layout, toolbar title, country code source, consent checkbox and exit path throughout the
     * class.
     */
    private var screenName: String = ""
    /**
     * Gender sent with the registration. It starts as "Female" and is only changed by the two
     * radio button click listeners in initView.
     */
    private var gender : String =  "Female"
    /**
     * Country code passed by the caller. On the bottom-sheet path setCountryCode shows it and
     * copies it into phoneCode.
     */
    private var countryCode = ""

    /**
     * Adds one tappable chip per suggested username to flowlayoutUsername. A null list adds
     * nothing and leaves the layout's visibility unchanged; a non-empty list makes the layout
     * visible. The caller clears the old chips first.
     */
    private fun addSuggestionUserName(data: List<String>?) {
        data?.forEach { s ->
            binding.flowlayoutUsername.visibility = View.VISIBLE
            // Each suggestion needs its own inflated chip, because a view can belong to only one
            // parent.
            val inflatableView = getInflatableView()
                    .apply {
                        val textView = findViewById<TextViewBrandon>(R.id.item_tag)
                        val tvContainer = findViewById<FrameLayout>(R.id.container_tag)
                        textView.text = s
                        // The chip is added inside apply, so its text and click listener are set
                        // on the same instance that goes into the layout.
                        binding.flowlayoutUsername.addView(this)
                        // Picking a suggestion fills the username field and hides the list
                        tvContainer.setOnClickListener {
                            binding.username.setText(textView.text.toString())
                            // Puts the cursor after the chosen name so the user can keep typing at
                            // the end. The setText above also fires the username watcher, which
                            // starts a new delayed check for the chosen name.
                            binding.username.setSelection(binding.username.text.toString().length)
                            binding.flowlayoutUsername.visibility = View.GONE
                        }
                    }

        }
    }

    /**
     * Logs in with the typed email and password after a successful registration. Responses without
     * a non-empty token are ignored. On a token it stores the user's profile and flags in
     * preferences, then hands over to onRegisterSuccess.
     */
    private fun authenticateLogin() {
        val mEmail = binding.email.text.toString().trim()
        val mPassword = binding.password.text.toString()
        viewModel.authenticateLogin(mEmail, mPassword)
                .observe(this, { t ->
                    if (t?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) return@observe
                    // All session values go through the shared prefHelper, so other screens read
                    // the user's names, ids, contact data and verification flags from these keys.
                    BaseApplication.prefHelper.apply {

                        saveToPreference(
                                "fname",
                                t.data?.data?.user?.firstname
                        )
                        saveToPreference(
                                "lname",
                                t.data?.data?.user?.lastname
                        )

                        // The stored token carries its scheme: a token "abc" is saved as "Bearer
                        // abc", while a null or empty token is saved as an empty string, not as
                        // "Bearer ".
                        saveToPreference(
                                "token_soco",
                                t.data?.data?.token.let {
                                    if (it.isNullOrEmpty()) ""
                                    else "Bearer $it"
                                }
                        )

                        saveToPreference("username", t.data?.data?.user?.username)
                        saveToPreference("userid", t.data?.data?.user?.id)
                        saveToPreference("my_sql_id", t.data?.data?.user?.my_sql_id)
                        saveToPreference("email", t.data?.data?.user?.email)
                        saveToPreference("Phone", t.data?.data?.user?.phone_no)
                        saveToPreference("is_new_otp_user", t.data?.data?.user?.is_new_otp_user)
                        saveToPreference("is_verified_phone", t.data?.data?.user?.is_verified_phone)
                        saveToPreference("is_verified_email", t.data?.data?.user?.is_verified_email)
                        saveToPreference("is_account_reattempt", t.data?.data?.user?.account_locked)
                    }
                    // The guard above read the token through user, so getting here means user was
                    // non-null and the !! cannot fail.
                    onRegisterSuccess(t.data?.data?.user!!)
                })
    }

    /**
     * Asks the view model about a username and updates the field from the reply. A non-empty
     * suggestion list means the name is taken: the field shows an error and the suggestions become
     * chips. An empty list marks the name as available by setting checkUsername. A failure goes to
     * showError.
     */
    private fun checkUserNameAPi(userNameText: String) {
        viewModel.checkUserNameSuggestion(userNameText)
                .observe(this, {
                    binding.apply {
                        if (it?.status == ResponseStatus.SUCCESS) {
                            preLoader.visibility = View.GONE
                            // Old chips are removed before new ones are added, so repeated checks
                            // do not pile up suggestions.
                            flowlayoutUsername.removeAllViews()
                            val data = it.data?.data
                            // Suggestions are returned only when the username is already taken
                            if (!data.isNullOrEmpty()) {
                                inputLayoutUsername.error = getString(R.string.username_error)
                                inputLayoutUsername.isErrorEnabled = true
                                inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
                                addSuggestionUserName(data)
                            } else {
                                // An empty or missing suggestion list counts as available: the
                                // error is cleared, the usernameError view is shown and
                                // checkUsername stops the automatic name suggestion in
                                // onFocusChange.
                                binding.inputLayoutUsername.error = null
                                binding.inputLayoutUsername.isErrorEnabled = false
                                binding.usernameError.visibility = View.VISIBLE
                                checkUsername = true
                            }
                        } else {
                            preLoader.visibility = View.GONE
                            // Any non-success status hides the spinner and passes the message to
                            // showError, which may map it to a field error or a snackbar.
                            showError(it.message)
                        }
                    }
                })
    }

    /**
     * Labels for logs and analytics. The same "quick-regist (phone)", "Quick Register from POS"
     * and "Complete Registration Page" texts appear as literals in onQuickRegistration and
     * onRegisterSuccess.
     */
    companion object {
        const val TAG = "QuickRegistration"
        const val PAGE_SOURCE = "Complete Registration Page"
        const val QUICK_REGISTER = "quick-regist (phone)"
        const val QUICK_REGISTER_POS = "Quick Register from POS"
    }

    /**
     * Asks the server whether the typed email is already registered, showing the email spinner
     * while it waits. A reply whose data is true means taken and sets an error. Any other
     * successful reply sets checkEmail and clears the error and the domain chips. A failure clears
     * the error state and goes to showError.
     */
    private fun hitCheckEmailApi() {
        binding.preLoaderEmail.visibility = View.VISIBLE
        viewModel.checkEmailAPI(
            binding.email.text.toString()
        ).observe(this) { response ->
            if (response?.status == ResponseStatus.SUCCESS) {
                binding.preLoaderEmail.visibility = View.GONE
                val emailResponse = response.data
                // Only an explicit true counts as taken; false or a missing body falls to the
                // branch that accepts the email.
                if (emailResponse?.data == true) {
                    binding.inputLayoutEmail.isErrorEnabled = true
                    binding.inputLayoutEmail.error = getString(R.string.email_already_exit)
                } else {
                    checkEmail = true
                    binding.inputLayoutEmail.isErrorEnabled = false
                    binding.flowlayoutEmail.visibility = View.GONE
                    binding.flowlayoutEmail.removeAllViews()
                }
            } else {
                binding.inputLayoutEmail.isErrorEnabled = false
                binding.preLoaderEmail.visibility = View.GONE
                showError(response.message)
            }
        }
    }

    /**
     * Focus-time email check. An empty field gets the required message. An invalid address gets
     * the format message unless checkEmail is already set. A valid, not yet checked address starts
     * the server check.
     */
    private fun emailCondition() {
        binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
        when {
            isEmpty(binding.email) -> {
                binding.inputLayoutEmail.error =
                    getString(R.string.message_required_emails_1)
            }
            !Utils.isEmailValid(binding.email.text.toString()) && !checkEmail -> {
                binding.inputLayoutEmail.error =
                    getString(R.string.message_invalid_email_1)
            }
        }
        // This check runs after the when block, so a valid address reaches the server even when no
        // error was shown above.
        if (!checkEmail && Utils.isEmailValid(binding.email.text.toString())) {
            hitCheckEmailApi()
        }
    }

    /**
     * Focus-time first name check: an empty or whitespace-only field gets the required message. A
     * name that Utils.isFirstLastNameValid rejects gets the too-long message above 32 characters
     * and the special-character message otherwise.
     */
    private fun firstNameCondition() {
        binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)
        when {
            isEmpty(binding.firstName) -> {
                binding.inputLayoutFirstName.error =
                    getString(R.string.message_required_first_name_1)
            }
            !Utils.isFirstLastNameValid(binding.firstName.text.toString()) -> {
                when {
                    (binding.firstName.text == null || binding.firstName.text.toString().length == 0) -> {
                        binding.inputLayoutFirstName.error =
                            getString(R.string.minimum_firstname_length_en)
                    }
                    // Example: a 33-character name fails validation and gets the maximum-length
                    // message, while a 10-character name with a digit that Utils rejects falls
                    // through to the special-character message.
                    binding.firstName.text.toString().length > 32 -> {
                        binding.inputLayoutFirstName.error =
                            getString(R.string.maximum_firstname_length_1)
                    }
                    else -> binding.inputLayoutFirstName.error =
                        getString(R.string.message_special_firstname_1)
                }
            }
        }
    }

    /**
     * Offers mail domain chips while the email is typed. indexOf("@") < 1 covers both a missing
     * "@" and an "@" as the first character, and both get the invalid-email error with the chips
     * hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun emailCheck(emailId: String) {
        if (emailId.indexOf("@", 0) < 1) {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.inputLayoutEmail.error =
                getString(R.string.message_invalid_email_1)
        } else {
            if (emailId.contains("@")) {
                // The local part is everything before the first "@". For "ana@gm", finalEmail is
                // "ana" and domainEmail is "@gm".
                val email = emailId.split("@").toTypedArray()
                val finalEmail = email[0]
                val delimited = "@"
                val domainEmail =
                    delimited + emailId.split(delimited).toTypedArray()[1]
                binding.flowlayoutEmail.visibility = View.VISIBLE

                // Chips from the previous keystroke are cleared before the matching domains are
                // added again.
                binding.flowlayoutEmail.removeAllViews()
                // Suggest known mail domains that match what was typed after "@"
                val list: MutableList<String> = ArrayList()
                list.add("@gmail.com")
                list.add("@yahoo.com")
                list.add("@ymail.com")
                list.add("@icloud.com")
                // Becomes true once at least one listed domain contains what was typed after "@".
                // Example: "@gm" matches only "@gmail.com", while "@" alone matches all four.
                var emailEmpty = false
                for (i in list.indices) {
                    if (list[i].contains(domainEmail)) {
                        emailEmpty = true
                        val view = getInflatableView()
                        val text = view.findViewById<TextViewBrandon>(R.id.item_tag)
                        val container = view.findViewById<FrameLayout>(R.id.container_tag)
                        text.text = list[i]
                        binding.flowlayoutEmail.addView(view)
                        container.setOnClickListener {
                            binding.email.setText(finalEmail + text.text)
                            binding.email.setSelection(binding.email.text?.length ?: 0)
                            // Picking a domain finishes the address, so the server check starts at
                            // once instead of waiting for focus or the register button.
                            hitCheckEmailApi()
                        }
                    }
                }
                // With no matching domain and an address Utils.isEmailValid rejects, the empty
                // chip row is hidden and the format error shown. A valid address with an unlisted
                // domain keeps the row visible but empty and shows no error.
                if (!emailEmpty && !Utils.isEmailValid(emailId)) {
                    binding.flowlayoutEmail.visibility = View.GONE
                    binding.flowlayoutEmail.removeAllViews()
                    binding.inputLayoutEmail.error =
                        getString(R.string.message_invalid_email_1)
                }
            } else {
                binding.flowlayoutEmail.visibility = View.GONE
                binding.flowlayoutEmail.removeAllViews()
                binding.inputLayoutEmail.error =
                    getString(R.string.message_invalid_email_1)
            }
        }
    }

    /**
     * Decides whether the register button may be enabled when the consent checkbox is ticked. It
     * returns false for an empty or Utils-rejected username, for an empty password, and for a
     * Utils-rejected password whose length is below 6 or above 60; otherwise it returns true.
     * Names, email and phone are not looked at here.
     */
    private fun enableSubmitButton(): Boolean {
        if (binding.username.text.toString().isEmpty()) {
            return false
        } else if (!Utils.isUsernameValid(binding.username.text.toString())) {
            return false
        }
        if (binding.password.text.toString().isEmpty()) {
            return false
        } else if (!Utils.isPasswordValid(
                binding.password.text.toString()
            ) && binding.password.text != null &&
            (binding.password.text!!.length < 6 || binding.password.text!!.length > 60)
        ) {
            return false
        }
        return true
    }

    /**
     * Copies the optional "screen_name" and "country_code" extras; a missing or null extra leaves
     * the empty default. This must run before setUpToolbar and initView, because both branch on
     * screenName and setCountryCode reads countryCode.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("screen_name")) {
            screenName = intent.getStringExtra("screen_name") ?: ""
        }

        if (intent.hasExtra("country_code")) {
            countryCode = intent.getStringExtra("country_code") ?: ""
        }

    }

    @SuppressLint("InflateParams")
    private fun getInflatableView(): View {
        return layoutInflater.inflate(R.layout.normal_text, null)
    }

    /**
     * Asks the server whether the typed phone number, trimmed and with phoneCode, can be used. On
     * success with success == true it sets isValidPhone and clears the error. The error messages
     * "ALREADY_TAKEN" and "INVALID_PHONE_NUMBER" become field errors; any other message goes to
     * showError. Other statuses change nothing.
     */
    private fun hitMobileNumberApi(isClick: Boolean) {
        binding.preLoaderPhone.visibility = View.VISIBLE
        // Without a phoneCode no request is built, so data stays null and no observer is attached.
        val data = phoneCode?.let {
            viewModel.checkPhoneAPI(
                binding.edtPhone.text
                    .toString().trim(), true, it)
        }
        data?.observe(this, Observer { res ->
            when (res?.status) {
                ResponseStatus.SUCCESS -> {
                    binding.preLoaderPhone.visibility = View.GONE
                    // A successful reply without success == true hides the spinner but leaves
                    // isValidPhone false, so a later focus change or register tap asks again.
                    if (res.data?.success == true) {
                        isValidPhone = true
                        binding.inputLayoutMobile.isErrorEnabled = false
                    }
                }
                ResponseStatus.ERROR -> {
                    binding.preLoaderPhone.visibility = View.GONE
                    val msg = res.message
                    // These exact, case-sensitive server codes become messages on the mobile
                    // field.
                    if (msg == "ALREADY_TAKEN") {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = getString(R.string.phone_number_already_exit)
                    } else if (msg=="INVALID_PHONE_NUMBER"){
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = getString(R.string.invalid_phone_number_en)
                    } else {
                        // Unknown errors are shown by showError and the field error is cleared, so
                        // the message does not also stay under the phone input.
                        showError(msg)
                        binding.inputLayoutMobile.isErrorEnabled = false
                    }
                }
                else -> {}
            }

        })
    }

    /**
     * Sets up the screen after the intent has been read. It loads the hash user when there is a
     * hash, wires the buttons and the username delay, sets the country code, logo and bottom-sheet
     * sections, and tracks the gender choice.
     */
    private fun initView() {
        // A missing extra or missing extras give null, and the getString default gives an empty
        // string. Only a non-empty value starts the lookup.
        registrationHash = this.intent?.extras?.getString("registration_hash", "")
        if (!registrationHash.isNullOrEmpty()) {
            registrationHashApi()
        }

        binding.buttonRegister.setOnClickListener(this)
        binding.passwordVisible.setOnClickListener(this)
        // The delay object must exist before any username watcher runs, because the watcher posts
        // and removes this instance.
        typingDelayUsername = TypingDelay()
        setCountryCode()
        typingDelayUsername?.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                // Check the username only once it is longer than three characters
                val notEmpty = mKeywordUsername.trim().length
                if (notEmpty > 3) {
                    binding.usernameError.visibility = View.GONE
                    binding.preLoader.visibility = View.VISIBLE
                    checkUserNameAPi(binding.username.text.toString())
                } else {
                    binding.flowlayoutUsername.removeAllViews()
                    binding.preLoader.visibility = View.GONE
                }
            }

        })
        // Retry from the error view repeats the hash lookup, which again hides the form until it
        // succeeds.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                registrationHashApi()
            }
        })

        if (BaseApplication.prefHelper.isCountryVN){
            binding.socoLogo.background = ContextCompat.getDrawable(this,R.drawable.ic_sociolla_img)
        }else{
            binding.socoLogo.background = ContextCompat.getDrawable(this,R.drawable.ic_logo_soco)
        }
        // The bottom-sheet caller gets the points, message, gender and policy sections, loses the
        // logo and plain message, and builds the consent text. The form itself is shown only after
        // registrationHashApi succeeds.
        if (screenName == "BottomSheetRegisterPhoneNumber"){
            binding.scrollViewQuick.visibility = View.VISIBLE
            binding.pointLayout.visibility = View.VISIBLE
            binding.messageLayout.visibility = View.VISIBLE
            binding.genderLayout.visibility = View.VISIBLE
            binding.policyLayout.visibility = View.VISIBLE
            binding.jenisLabel.visibility = View.GONE
            binding.socoLogo.visibility = View.GONE
            binding.msg.visibility = View.GONE
            // Only this path creates the consent checkbox listener, so the button enabling through
            // enableSubmitButton happens only for the bottom-sheet caller.
            spannable()
        }else{
            binding.pointLayout.visibility = View.GONE
            binding.messageLayout.visibility = View.GONE
            binding.genderLayout.visibility = View.GONE
            binding.policyLayout.visibility = View.GONE
            binding.socoLogo.visibility = View.VISIBLE
            binding.jenisLabel.visibility = View.VISIBLE
            binding.msg.visibility = View.VISIBLE
        }

        // Each listener changes gender only when its own button is the checked one in genderGroup
        // when the click arrives.
        binding.genderMs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.gender_ms){
                gender = "Female"
            }
        }
        binding.genderMrs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.gender_mrs){
                gender = "Male"
            }
        }
    }

    /**
     * True when the field's text is empty after trimming, so "   " counts as empty. A null field
     * gives the text "null" from toString, which counts as non-empty.
     */
    private fun isEmpty(etText: AppCompatEditText?): Boolean {
        return !(etText?.text.toString().trim().isNotEmpty())
    }

    /**
     * Focus-time last name check in the same shape as firstNameCondition: empty gets the required
     * message; text Utils.isLastnameValid rejects gets the too-long message above 32 characters
     * and the special-character message otherwise.
     */
    private fun lastNameCondition() {
        binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
        if (isEmpty(binding.lastName)) {
            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
        } else if (!Utils.isLastnameValid(
                binding.lastName.text.toString())){
            if (binding.lastName.text.isNullOrEmpty()){
                binding.inputLayoutLastName.error = getString(R.string.minimum_lastname_length_en)
            } else if (binding.lastName.length() > 32) {
                binding.inputLayoutLastName.error =
                    getString(R.string.maximum_lastname_length_1)
            }
            else
                binding.inputLayoutLastName.error = getString(R.string.message_special_lastname_1)
        }
    }

    /**
     * Focus-time phone check. An empty field gets the required message. When
     * Utils.isPhoneValidNumberNew returns true, fewer than 4 or more than 14 characters get length
     * messages; otherwise the error is cleared. Then, while isValidPhone is false and that Utils
     * check returns false, the server check runs.
     */
    private fun mobilePhoneCondition() {
        binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
        if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
            binding.inputLayoutMobile.error = getString(R.string.message_required_email_1)
        } else {
            if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                // Example: "123" (3 characters) gets the digit-count prompt, and a 15-character
                // entry gets the maximum-length message; lengths 4 to 14 add no message here.
                if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! < 4){
                    binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                } else if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! > 14) {
                    binding.inputLayoutMobile.error = getString(R.string.phone_number_max_length_en)
                }
            } else {
                binding.inputLayoutMobile.isErrorEnabled = false
            }
        }
        if (!isValidPhone){
            if (!Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim()))
                hitMobileNumberApi(false)
        }
    }

    /**
     * Sends the registration after onClick's checks. It shows the progress view, records an
     * analytics attribute event, then posts all form values with the hash, phone code, gender and
     * screen name. The observer handles success by starting the login and handles errors by
     * mapping known codes to messages.
     */
    private fun onQuickRegistration() {
        showLoading(true)
        // The full number is prefix plus trimmed input, for example "+62" and "812345" give
        // "+62812345".
        val mobilePhone = phoneCode + binding.edtPhone.text.toString().trim()

        // When the "registration_url_click" flag is set, the stored UTM values go with the
        // registration attributes; otherwise the plain registration attributes are sent.
        if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false)) {
            val utmSource = BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
            val utmMedium = BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")
            // All three UTM values must be non-empty; if any one is missing, this branch sends no
            // registration attributes at all.
            if (!utmSource.isNullOrEmpty() && !utmMedium.isNullOrEmpty() && !utmCampaign.isNullOrEmpty()) {
                MixPanelEvent.SetUserAttributes.sendUserUtmRegistrationData(
                    "quick-regist (phone)", "Quick Register from POS",
                    utmSource, utmMedium, utmCampaign
                )
            }
        } else {
            MixPanelEvent.SetUserAttributes.sendUserRegistrationData("quick-regist (phone)", "Quick Register from POS")
        }

        // registrationHash!! requires the hash extra; initView sets it and only a null value would
        // throw here.
        val answerObserve = viewModel.quickRegisterUserNew(
            registrationHash!!,
            binding.firstName.text.toString(),
            binding.lastName.text.toString(),
            binding.username.text.toString(),
            binding.password.text.toString(),
            mobilePhone,
            binding.email.text.toString(),
            phoneCode,
            gender,
            screenName
        )

        answerObserve.observe(this, androidx.lifecycle.Observer {
            if (it?.status == ResponseStatus.SUCCESS && it.data?.success == true) {
                BaseApplication.eventTracker("SignUp", "Success")
                // The token is stored before authenticateLogin runs, in the same "Bearer
                // "-prefixed form, with an empty string for a missing token.
                BaseApplication.prefHelper.saveToPreference("token_soco", it.data.data?.token.let { token -> if (token.isNullOrEmpty()) "" else "Bearer $token" })
                val userPojo: UserDataPojo? = it.data.data?.user
                EventTracker.SetUserAttributes.setUniqueId(BaseApplication.instance, userPojo?.id)
                MixPanelEvent.SetUserAttributes.apply {
                    sendUserSuccessRegistrationData(userPojo?.id, it.data.data?.storeID, userPojo?.email)
                    sendFailedRegistrationData(false)
                }
                EventTracker.SetUserAttributes.setIdentity(userPojo?.clients?.sociolla?.userId)
                // A small account summary from the typed fields is stored as JSON under
                // "pref_json"; only the email is trimmed.
                val accountPojo = AccountPojo()
                accountPojo.firstname = binding.firstName.text.toString()
                accountPojo.lastname = binding.lastName.text.toString()
                accountPojo.username = binding.username.text.toString()
                accountPojo.email = binding.email.text.toString().trim()
                BaseApplication.prefHelper.saveToPreference("pref_json", Gson().toJson(accountPojo))
                // The login reads the email and password fields, so they must still hold the
                // submitted values at this point.
                authenticateLogin()
                showLoading(false)
                // Leaving the observer here skips the showLoading(false) at the end, which was
                // already called just above.
                return@Observer
            } else if (it?.status == ResponseStatus.ERROR){
                // USERNAME_EXISTS and EMAIL_EXISTS are matched ignoring case; "username already
                // taken" and "INVALID PHONE NUMBER" must match exactly. Any other message goes to
                // showError as it is.
                if (it.message.equals("USERNAME_EXISTS", true) ||
                    it.message?.equals("username already taken") == true){
                    showError(getString(R.string.name_already_exixts))
                } else if (it.message.equals("EMAIL_EXISTS", true)){
                    showError(getString(R.string.email_already_exist_en))
                } else if (it.message == "INVALID PHONE NUMBER"){
                    showError(getString(R.string.error_invalid_phone))
                } else {
                    showError(it.message)
                }
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
            }
            // Any status other than a success with success == true ends here, so the progress view
            // goes away and the button returns.
            showLoading(false)
        })
    }

    /**
     * Finishes a successful login: it sends the new-user and user attributes, clears the
     * checkEmail and checkUsername flags, and leaves the screen. The bottom-sheet caller sees the
     * message view for 2000 ms before openHomeIntent; other callers see a success snackbar and
     * exit when it is dismissed.
     */
    private fun onRegisterSuccess(user: UserDataPojo){
        EventTracker.SetUserAttributes.setNewRegisteredUser(user, "", "", "quick-regist (phone)", "Complete Registration Page")
        EventTracker.SetUserAttributes.setUserAttributes(user, "")
        checkEmail = false
        checkUsername = false

        if (screenName == "BottomSheetRegisterPhoneNumber") {
            binding.includeMsgDisplay.root.visibility = View.VISIBLE
            // The delayed step runs on the main looper, because it changes views and finishes the
            // activity.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.includeMsgDisplay.root.visibility = View.GONE
                openHomeIntent()
            }, 2000)
        } else {
            SnackBarUtils.onSuccessFailureColor(binding.containerRegister, getString(R.string.success_registration), R.color.colorSuccess, object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The exit runs from onDismissed, so the screen closes only after the snackbar
                    // has gone, whatever the reason for the dismissal.
                    BaseApplication.prefHelper.handleUserNotLoggedIn(this@QuickRegistrationActivity, "quick_register")
                    finish()
                }
            }, 1000)
        }
    }

    /**
     * Hands over to prefHelper.handleUserNotLoggedIn with the "quick_register" source, then closes
     * this screen.
     */
    private fun openHomeIntent(){
        BaseApplication.prefHelper.handleUserNotLoggedIn(this, "quick_register")
        finish()
    }

    /**
     * Loads the user behind registrationHash while the form is hidden behind the error view's
     * loader. A reply with a non-empty token shows the form, stores the basic profile and token,
     * and prefills fields. Each field the server filled is locked and gets a check icon; each
     * empty one gets a ValidationType watcher and this activity as focus listener. Anything else
     * hides the form and shows the error message with a retry.
     */
    private fun registrationHashApi() {
        binding.errorView.showLoading()
        binding.scrollViewQuick.visibility = View.GONE
        viewModel.registrationHashLogin(registrationHash!!).observe(this) {
            if (!it?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) {
                binding.errorView.hideLoading()
                binding.scrollViewQuick.visibility = View.VISIBLE
                BaseApplication.prefHelper.apply {
                    saveToPreference("fname", it?.data?.data?.user?.firstname)
                    saveToPreference("lname", it?.data?.data?.user?.lastname)
                    saveToPreference("token_soco", "${if (it?.data?.data?.token.isNullOrEmpty()) "" else "Bearer ${it?.data?.data?.token}"}")
                    // Here the stored "username" comes from user.name, while authenticateLogin
                    // later overwrites it with user.username.
                    saveToPreference("username", it?.data?.data?.user?.name)
                    saveToPreference("userid", it?.data?.data?.user?.id)
                    saveToPreference("my_sql_id", it?.data?.data?.user?.my_sql_id)
                    saveToPreference("email", it?.data?.data?.user?.email)
                }

                //firstname
                if (!it?.data?.data?.user?.firstname.isNullOrEmpty()) {
                    binding.firstName.setText(it?.data?.data?.user?.firstname)
                    binding.firstName.isEnabled = false
                    binding.firstNameCheckIcon.visibility = View.VISIBLE
                } else {
                    // Watchers and focus handling are attached only to fields left editable, so
                    // locked fields are never validated as the user types.
                    binding.firstName.addTextChangedListener(ValidationType(binding.firstName))
                    binding.firstName.onFocusChangeListener = this
                }

                //lastname
                if (!it?.data?.data?.user?.lastname.isNullOrEmpty()) {
                    binding.lastName.setText(it?.data?.data?.user?.lastname)
                    binding.lastName.isEnabled = false
                    binding.lastNameCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.lastName.addTextChangedListener(ValidationType(binding.lastName))
                    binding.lastName.onFocusChangeListener = this
                }

                //username
                if(!it?.data?.data?.user?.name.isNullOrEmpty()) {
                    // Spaces are removed from the suggested name: "Ana Putri" becomes "AnaPutri".
                    // The text is set before the watcher below is attached, so this prefill does
                    // not start a username check.
                    binding.username.setText(it?.data?.data?.user?.name?.replace(" ", "")?.trim())
                }
                // The username stays editable in every case, so its watcher and focus listener are
                // always attached.
                binding.username.addTextChangedListener(ValidationType(binding.username))
                binding.username.onFocusChangeListener = this

                //emails
                if (!it?.data?.data?.user?.email.isNullOrEmpty()) {
                    binding.email.setText(it?.data?.data?.user?.email)
                    binding.email.isEnabled = false
                    binding.emailCheckIcon.visibility = View.VISIBLE
                    // A prefilled email counts as already checked, so later steps do not send it
                    // to the email API.
                    checkEmail = true
                } else {
                    binding.email.addTextChangedListener(ValidationType(binding.email))
                    binding.email.onFocusChangeListener = this
                }

                //phone number
                if (!it?.data?.data?.user?.phone_no.isNullOrEmpty()) {
                    // A prefilled phone counts as valid, so the phone API is skipped for it.
                    isValidPhone = true
                    binding.edtPhone.setText(it?.data?.data?.user?.phone_no)
                    binding.edtPhone.isEnabled = false
                    binding.phoneCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.edtPhone.addTextChangedListener(ValidationType(binding.edtPhone))
                    binding.edtPhone.onFocusChangeListener = this
                }

                //password
                if (!it?.data?.data?.user?.password.isNullOrEmpty()) {
                    binding.password.setText(it?.data?.data?.user?.password)
                    binding.password.isEnabled = false
                    binding.passwordCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.password.addTextChangedListener(ValidationType(binding.password))
                    binding.password.onFocusChangeListener = this
                }
                if (screenName == "BottomSheetRegisterPhoneNumber") {
                    // The points count is shown only when present; a missing count leaves the
                    // layout's text as it is.
                    val totalRP = it?.data?.data?.user?.points?.count?.toString() ?: ""
                    if (totalRP.isNotEmpty()) {
                        binding.totalReferralPoints.text = "$totalRP"
                    }
                    binding.firstNameCheckIcon.visibility = View.GONE
                    binding.lastNameCheckIcon.visibility = View.GONE
                    binding.emailCheckIcon.visibility = View.GONE
                    binding.phoneCheckIcon.visibility = View.GONE
                    binding.passwordCheckIcon.visibility = View.GONE
                    val hiTxt = getString(R.string.label_hi)
                    val userName = it?.data?.data?.user?.firstname
                    val almostThere = getString(R.string.almost_there)
                    // Both greetings use the same parts in a different order: "<hi>
                    // <name><almostThere>" for the country that isCountryID reports, and "<name>
                    // <hi><almostThere>" otherwise.
                    val msgLabelID = "${hiTxt} ${userName}${almostThere}"
                    val msgLabelEn = "${userName} ${hiTxt}${almostThere}"
                    if (BaseApplication.prefHelper.isCountryID()) {
                        binding.msgLabel.text = msgLabelID
                    } else {
                        binding.msgLabel.text = msgLabelEn
                    }
                    binding.msgLabel.visibility = View.VISIBLE

                    //show the prefilled fields in grey
                    binding.firstName.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    binding.lastName.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    binding.edtPhone.setTextColor(ContextCompat.getColor(this, R.color.grey_head))
                    binding.edtPhone.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    // The email is greyed only when it has text, which on this path means the
                    // server prefilled it.
                    if (binding.email.text.toString().isNotEmpty()) {
                        binding.email.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    }
                } else {
                    // On the other path every check icon is shown after the lookup, including
                    // those of fields the server left empty.
                    binding.firstNameCheckIcon.visibility = View.VISIBLE
                    binding.lastNameCheckIcon.visibility = View.VISIBLE
                    binding.emailCheckIcon.visibility = View.VISIBLE
                    binding.phoneCheckIcon.visibility = View.VISIBLE
                    binding.passwordCheckIcon.visibility = View.VISIBLE
                    binding.msgLabel.visibility = View.GONE
                }
            } else {
                binding.errorView.hideLoading()
                binding.scrollViewQuick.visibility = View.GONE
                // The error view keeps the retry listener from initView, so the user can run this
                // lookup again.
                binding.errorView.setErrorMessage(it?.message)
            }
        }
    }

    /**
     * On the bottom-sheet path the picker row is only made visible for VN; otherwise its
     * visibility stays as inflated, and phoneCode takes the passed country code. The other path
     * copies the stored country code into phoneCode.
     */
    private fun setCountryCode() {
        if (screenName == "BottomSheetRegisterPhoneNumber") {
            if (BaseApplication.prefHelper.isCountryVN) {
                binding.ccpll.visibility = View.VISIBLE
                binding.countryImage.setImageResource(R.drawable.vn_flag)
            } else {
                binding.countryImage.setImageResource(R.drawable.id_flag)
            }
            // The label shows the caller's code text as it was passed, with no formatting.
            binding.countryCodeTv.text = countryCode
            phoneCode = countryCode
        } else {
            if (BaseApplication.prefHelper.isCountryVN) {
                binding.ccpll.visibility = View.GONE
            } else {
                binding.ccpll.visibility = View.VISIBLE
            }
                phoneCode = BaseApplication.prefHelper.countryCode
        }
    }

    /**
     * Sets the back arrow, hides the toolbar lines and picks the title by screenName, so it needs
     * getDataFromIntent to have run first. The left click only finishes the activity.
     */
    private fun setUpToolbar() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.isViewLine(false)
        binding.toolbarContent.isToolbarLine(false)
        if (screenName == "BottomSheetRegisterPhoneNumber") {
        binding.toolbarContent.setTitle(resources.getString(R.string.complete_your_profile))
        } else {
            binding.toolbarContent.setTitle(resources.getString(R.string.update_data))
        }
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * Takes a message text, not a resource id, and compares it with three localized resource
     * strings: the first two ignoring case, the third exactly. Matches set errors on the username,
     * email or mobile field; any other text, including null, goes to a failure snackbar.
     */
    private fun showError(messageResId: String?) {
        if (messageResId.equals(getString(R.string.user_message), ignoreCase = true)) {
            binding.inputLayoutUsername.error = getString(R.string.username_not_found_1)
            binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else if (messageResId.equals(getString(R.string.user_message2), ignoreCase = true)) {
            binding.inputLayoutEmail.error = getString(R.string.incorrect_passowrd_1)
            binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else if (messageResId.equals(getString(R.string.invalid_phone_no), ignoreCase = false)) {
            binding.inputLayoutMobile.error = getString(R.string.error_invalid_phone)
            binding.inputLayoutMobile.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else {
            SnackBarUtils.onFailed(binding.containerRegister, messageResId)
        }
    }

    /**
     * The button and the progress view take turns, so the user cannot tap register again while a
     * request is running.
     */
    private fun showLoading(loading: Boolean) {
        binding.buttonRegister.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Builds the consent sentence shown next to checkTc: five text pieces, of which the second and
     * fourth are coloured clickable spans that open the privacy policy and the terms pages. It
     * also ties the button's enabled state to the checkbox.
     */
    private fun spannable() {
        // getString on a colour resource returns its hex text, which Color.parseColor in
        // updateDrawState turns back into a colour int.
        val color = resources.getString(R.color.flamingo_color)
        val privacyPolicy: Uri
        val tnc: Uri
        if (BaseApplication.prefHelper.isCountryVN) {
            privacyPolicy = Uri.parse("https://vn.beauty-store.example/page/privacypolicy")
            tnc = Uri.parse("https://vn.beauty-store.example/page/termsandconditions")
        } else {
            privacyPolicy = Uri.parse("https://www.beauty-store.example/page/privacypolicy")
            tnc = Uri.parse("https://www.beauty-store.example/page/termsandconditions")
        }
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, privacyPolicy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link spans drop the default underline and take the resource colour, so the
                // links look like coloured text only.
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }
        val termsAndCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, tnc))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }

        val spannable = SpannableStringBuilder()
        spannable.append(getString(R.string.registration_text_1))

        // txt_end marks where a linked part starts. Example: if the first piece is 20 characters
        // and the second is 9, the appended part is 10 long with its space, so both spans cover 20
        // to 30, space included.
        var txt_end = spannable.length
        spannable.append(" " + getString(R.string.registration_text_2_en))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended after it, so the
        // next plain piece stays unstyled and cannot be clicked.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.flamingo_color)),
            txt_end,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            privacy,
            txt_end,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannable.append(" " + resources.getString(R.string.registration_text_3_en))

        // The start is taken again right before the fourth piece, so the terms span does not cover
        // the third piece.
        txt_end = spannable.length
        spannable.append(" " + resources.getString(R.string.registration_text_4_en))
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.flamingo_color)),
            txt_end,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            termsAndCondition,
            txt_end,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.append(" " + resources.getString(R.string.registration_text_5))
        binding.textCheckbox.visibility = View.VISIBLE

        binding.textCheckbox.text = spannable
        binding.checkTc.visibility = View.VISIBLE


        // Unticking always disables register. Ticking enables it only when enableSubmitButton
        // accepts the username and password.
        binding.checkTc.setOnCheckedChangeListener { view, isChecked ->
            if (!isChecked) {
                binding.buttonRegister.isEnabled = false
            } else {
                binding.buttonRegister.isEnabled = enableSubmitButton()
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would not open.
        binding.textCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Focus-time username check. Empty gets the required message. When Utils.isUsernameValid
     * rejects the text, a length outside 4..16 gets the length message, for example "abc" (3) or a
     * 17-character name, and anything else gets the special-character message. Both cases hide
     * usernameError.
     */
    private fun userNameCondition() {
        binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
        if (isEmpty(binding.username)) {
            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
        } else if (!Utils.isUsernameValid(binding.username.text.toString())) {
            // A length outside 4..16 gets its own message; otherwise the characters are at fault
            if (binding.username.text != null && (binding.username.text!!.length < 4 || binding.username.text!!.length > 16)) {
                binding.inputLayoutUsername.error = getString(R.string.message_max_username_1)
                binding.usernameError.visibility = View.GONE
            } else {
                binding.usernameError.visibility = View.GONE
                binding.inputLayoutUsername.error = getString(R.string.message_special_username)
            }
        }
    }

    /**
     * Handles the password eye toggle and the register button, the two views wired to this
     * listener in initView.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.passwordVisible -> {
                // for hide/show password switcher
                if (isvisible) {
                    isvisible = false
                    // if password is visible then hide it
                    binding.password.inputType =
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                    // move the cursor to the correct position.
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_hide)
                } else {
                    isvisible = true
                    // if password is not visible then show it.
                    binding.password.inputType = InputType.TYPE_CLASS_TEXT
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_show)
                }
            }
            // Registration starts only with a network connection; offline, showError shows the
            // connection message. The checks stop at the first failing field, set its error, focus
            // it and return without registering.
            R.id.buttonRegister -> {
                if (NetworkUtils.isNetworkConnected(this)) {
                    BaseApplication.eventTracker("SignUp", "Sign Up")
                    //To Clear Error
                    binding.inputLayoutFirstName.error = null
                    binding.inputLayoutLastName.error = null
                    binding.inputLayoutUsername.error = null
                    binding.inputLayoutEmail.error = null
                    binding.inputLayoutPassword.error = null
                    binding.inputLayoutMobile.error=null
                    KeyboardUtils.hideSoftInput(this)
                    // When names, username, email and password are all empty, every field
                    // including mobile gets the same required message at once, whatever the phone
                    // holds, and nothing else is checked.
                    if (binding.firstName.text.toString()
                            .isEmpty() && binding.lastName.text.toString()
                            .isEmpty() && binding.username.text.toString()
                            .isEmpty() && binding.email.text.toString()
                            .isEmpty() && binding.password.text.toString()
                            .isEmpty()
                    ) {
                        binding.inputLayoutFirstName.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutLastName.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutUsername.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutPassword.error = getString(R.string.message_required_emails_1)
                        binding.inputLayoutMobile.error= getString(R.string.message_required_emails_1)

                        binding.inputLayoutFirstName.setHintTextAppearance(R.style.TextInputLayout_Error);
                        binding.inputLayoutLastName.setHintTextAppearance(R.style.TextInputLayout_Error);
                        binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error);
                        binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error);
                        binding.inputLayoutPassword.setHintTextAppearance(R.style.TextInputLayout_Error);
                        binding.inputLayoutMobile.setHintTextAppearance(R.style.TextInputLayout_Error);
                    } else {

                        // The fields are checked in screen order, first name, last name, then
                        // username. The first failure sets its message, takes focus and ends the
                        // chain; the later checks run only when all three pass.
                        if (binding.firstName.text.toString()
                                .isEmpty()
                        ) {
                            binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                            binding.firstName.requestFocus()

                        } else if (!Utils.isFirstLastNameValid(binding.firstName.text.toString())) {

                            if (binding.firstName.text.isNullOrEmpty()) {
                                binding.inputLayoutFirstName.error =
                                    getString(R.string.minimum_firstname_length_en)
                            } else if (binding.firstName.text!!.length > 32) {
                                binding.inputLayoutFirstName.error =
                                    getString(R.string.maximum_firstname_length_1)
                            } else {
                                binding.inputLayoutFirstName.error =
                                    getString(R.string.message_special_firstname_1)
                            }
                            binding.firstName.requestFocus()
                        } else if (binding.lastName.text.toString()
                                .isEmpty() ) {
                            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                            binding.lastName.requestFocus()

                        } else if (!Utils.isLastnameValid(binding.lastName.text.toString())) {

                            if (binding.lastName.text.isNullOrEmpty()) {
                                binding.inputLayoutLastName.error =
                                    getString(R.string.minimum_lastname_length_en)
                            } else if (binding.lastName.text!!.length > 32) {
                                binding.inputLayoutLastName.error =
                                    getString(R.string.maximum_lastname_length_1)
                            } else {
                                binding.inputLayoutLastName.error =
                                    getString(R.string.message_special_lastname_1)
                            }
                            binding.lastName.requestFocus()
                        } else if (binding.username.text.toString()
                                .isEmpty()
                        ) {
                            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                            binding.username.requestFocus()
                        } else if (!Utils.isUsernameValid(binding.username.text.toString())) {

                            if (binding.username.text == null) {
                                binding.inputLayoutUsername.error = getString(R.string.message_special_username)

                            } else if (binding.username.text!!.length <4 || binding.username.text!!.length >16  ) {
                                binding.inputLayoutUsername.error=getString(R.string.message_max_username_1)
                            } else {
                                binding.inputLayoutUsername.error = getString(R.string.message_special_username)
                            }
                            binding.username.requestFocus()
                        } else {

                            // The email check is asynchronous: it only starts the request, and
                            // this method goes on without waiting for the reply.
                            if (!checkEmail) {
                                if (Utils.isEmailValid(binding.email.text.toString())) hitCheckEmailApi()
                            }
                            if (binding.email.text.toString().isNotEmpty()) {
                                if (binding.email.text.toString().isEmpty()) {
                                    binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                                    binding.email.requestFocus()
                                    return
                                } else if (!Utils.isEmailValid(binding.email.text.toString()) && !checkEmail) {
                                    binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                                    binding.email.requestFocus()
                                    return
                                }
                            }

                            // The phone number is required here, even though it is not part of the
                            // all-empty case above.
                            if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                                binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
                                binding.edtPhone.requestFocus()
                                return
                            }
                            if (!Utils.isPhoneValid(binding.edtPhone.text.toString())) {
                                binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                                binding.edtPhone.requestFocus()
                                return
                            }

                            if (binding.password.text.toString().isEmpty()) {
                                binding.inputLayoutPassword.error = getString(R.string.message_required_blank_field)
                                binding.password.requestFocus()
                                return
                            }
                            // Lengths below 6 or above 60 get their own messages. A password of
                            // valid length that Utils still rejects gets no message but still
                            // takes focus and stops registration.
                            if (!Utils.isPasswordValid(binding.password.text.toString())) {
                                when {
                                    binding.password.text != null && binding.password.text!!.length < 6 -> {
                                        binding.inputLayoutPassword.error = getString(R.string.message_min_password)
                                    }
                                    binding.password.text != null && binding.password.text!!.length > 60 -> {
                                        binding.inputLayoutPassword.error = getString(R.string.message_max_password)
                                    }
                                }

                                binding.password.requestFocus()
                                return
                            }

                            // The phone check may start a request here, but registration below
                            // goes ahead without its result.
                            if (!isValidPhone && (!Utils.isPhoneValidNumberNew(
                                    binding.edtPhone.text.toString().trim()
                                ))
                            ) {
                                hitMobileNumberApi(true)
                            }

                            onQuickRegistration()
                        }
                    }
                } else {
                    showError(getString(R.string.connection_error))
                }
            }
        }
    }

    /* * Activity lifecycle method */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be inflated before setContentView, and the view model must exist before
        // initView, which may start registrationHashApi at once.
        super.onCreate(savedInstanceState)
        binding = QuickRegistrationPageBinding.inflate(layoutInflater)

        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // The intent is read before the toolbar and view setup, because both read screenName and
        // countryCode.
        getDataFromIntent()
        setUpToolbar()
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each field re-validates the fields above it when it gains or loses focus
        when (v?.id) {
            // Focus on the first name only resets its hint style; there are no fields above it to
            // check.
            R.id.firstName -> binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)

            R.id.lastName -> {
                binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
            }

            R.id.username -> {
                binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()

                // Suggest a username built from first and last name
                if (hasFocus && !checkUsername && binding.firstName.length() > 0
                    && binding.lastName.length() > 0
                    && Utils.isFirstLastNameValid(binding.lastName.text.toString())
                    && Utils.isFirstLastNameValid(binding.firstName.text.toString())
                ) {
                    // The combined name is checked and put in the field only on gaining focus,
                    // while no username is confirmed and both names are non-empty and accepted by
                    // Utils. Example: "Ana" and "Putri" give "AnaPutri".
                    binding.usernameError.visibility = View.GONE
                    checkUserNameAPi("${binding.firstName.text}${binding.lastName.text}")
                    // This setText also fires the username watcher, which clears checkUsername and
                    // schedules a second, delayed check of the same name.
                    binding.username.setText("${binding.firstName.text}${binding.lastName.text}")
                }
            }

            R.id.email -> {
                binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
            }

            R.id.mobileNumber -> {
                binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
                // Checks run from the top of the form down, so errors show in screen order as the
                // user moves forward.
                emailCondition()
            }

            R.id.password -> {
                binding.inputLayoutPassword.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
                emailCondition()
                // The password field checks all five fields above it, including the phone, which
                // may start the phone API call.
                mobilePhoneCondition()
            }
        }
    }

    // Text watcher that checks the registration form fields and shows their validation messages.
    inner class ValidationType(val view: View) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        /**
         * Every username keystroke removes the pending delay runnable, so a check only goes out
         * after afterTextChanged posts it again and the delay passes with no further typing.
         */
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            //Handler Runnable username type
            if(view.id == binding.username.id) {
                if (typingDelayUsername != null) {
                    typingDelayUsername?.typingHandler?.removeCallbacks(typingDelayUsername!!)
                }
            }
        }

        /**
         * Picks the rules by the watched view's id. Most branches clear their field's error and
         * then flag the first empty field above it, so the user is led to fill the form in order.
         */
        override fun afterTextChanged(editable: Editable?) {

            when (view.id) {
                // first name field
                binding.firstName.id -> {

                    binding.inputLayoutFirstName.isErrorEnabled = false

                }
                // last name field
                binding.lastName.id -> {
                    binding.inputLayoutLastName.isErrorEnabled = false
                    if (editable == null) {
                        return
                    }
                    // Typing a last name while the first name is empty or blank flags the first
                    // name.
                    if (isEmpty(binding.firstName)) {
                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                    }
                }
                R.id.email -> {
                    binding.inputLayoutEmail.isErrorEnabled = false // its hide error message
                    // Clearing the email only hides the domain chips; no error is set here.
                    if (editable == null || editable.isEmpty()) {
                        binding.flowlayoutEmail.visibility=View.GONE
                        return
                    }
                    // Any edit of the email cancels an earlier server approval, so the new address
                    // must be checked again.
                    checkEmail = false
                    if (editable.isNotEmpty()) {
                        // Non-empty text always goes to the domain suggestions and returns, so
                        // none of the later checks in this branch run while typing.
                        emailCheck(editable.toString())
                        return
                    } else if (isEmpty(binding.lastName)) {
                        if (isEmpty(binding.firstName)) {
                            if (isEmpty(binding.username)) {

                                binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                                binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                                binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                                return
                            }

                        }
                    }
                    if (isEmpty(binding.firstName)) {

                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                        return
                    } else if (isEmpty(binding.lastName)) {

                        binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                        return
                    } else if (isEmpty(binding.username)) {

                        binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                    }
                }
                // phone field
                binding.edtPhone.id -> {
                    binding.inputLayoutMobile.isErrorEnabled = false
                    if (editable == null) {

                        binding.inputLayoutMobile.error = getString(R.string.message_required_phone_1)
                        return
                    }
                    // Any change cancels an earlier server approval of the number, so the phone
                    // API is asked again later.
                    isValidPhone = false
                    // An empty phone flags all four fields above when they are all empty;
                    // otherwise it flags the first empty one of first name, last name, username
                    // and email.
                    if (TextUtils.isEmpty(editable.toString())) {
                        if (isEmpty(binding.lastName)) {
                            if (isEmpty(binding.firstName)) {
                                if (isEmpty(binding.username)) {
                                    if (isEmpty(binding.email)) {
                                        binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                                        binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                                        binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                                        return
                                    }

                                }

                            }
                        }
                        if (isEmpty(binding.firstName)) {

                            binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                            return
                        } else if (isEmpty(binding.lastName)) {

                            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                            return
                        } else if (isEmpty(binding.username)) {
                            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                            return
                        } else if (isEmpty(binding.email)) {
                            binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                            return
                        }
                    } else {
                        // Length messages apply only while Utils.isPhoneValidNumberNew returns
                        // true. Example: "123" (3) gets the digit prompt; 15 characters get the
                        // maximum-length message.
                        if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                            binding.inputLayoutMobile.isErrorEnabled = false


                            if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! < 4) {

                                binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                                return
                            }
                            if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! > 14) {
                                binding.inputLayoutMobile.error = getString(R.string.phone_number_max_length_en)
                            }
                        } else {
                            binding.inputLayoutMobile.isErrorEnabled = false
                        }
                    }

                }
                R.id.password -> {

                    binding.inputLayoutPassword.isErrorEnabled = false

                    if (editable == null) {
                        return
                    }
                    when {
                        // Only when last name, first name, username, email and phone are all empty
                        // does one password edit flag the four fields above at once.
                        isEmpty(binding.lastName) -> {
                            when {
                                isEmpty(binding.firstName) -> {
                                    when {
                                        isEmpty(binding.username) -> {
                                            when {
                                                isEmpty(binding.email) -> {
                                                    when {
                                                        isEmpty(binding.edtPhone) -> {
                                                            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                                                            binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                                                            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                                                            binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // Otherwise only the first empty field above the password is flagged, and this
                    // check stops there.
                    if (isEmpty(binding.firstName)) {
                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                        return
                    } else if (isEmpty(binding.lastName)) {
                        binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                        return
                    } else if (isEmpty(binding.username)) {
                        binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
                        return
                    } else if (isEmpty(binding.email)) {

                        binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                        return
                    } else if (isEmpty(binding.edtPhone)) {
                        binding.inputLayoutMobile.error = getString(R.string.message_required_phone_1)
                        return
                    }

                    when {
                        // Clearing the password, with every field above filled, unticks the
                        // consent box and disables register. An empty password cannot stay
                        // submittable.
                        editable.length.equals(0) -> {
                            binding.checkTc.isChecked = false
                            binding.buttonRegister.isEnabled = false
                        }
                    }

                }
                // username field
                binding.username.id -> {

                    // Editing the username clears its error and the usernameError view until the
                    // delayed check answers again.
                    binding.inputLayoutUsername.isErrorEnabled = false
                    binding.usernameError.visibility=View.GONE
                    // An empty username turns the spinner off, disables register and unticks
                    // consent, so it must be filled and ticked again.
                    if (editable == null || editable.isEmpty()) {
                        binding.preLoader.visibility = View.GONE
                        binding.buttonRegister.isEnabled = false
                        binding.checkTc.isChecked = false
                        return
                    }
                    // A changed name is no longer confirmed as available, which also allows the
                    // automatic suggestion in onFocusChange again.
                    checkUsername = false

                    if (editable.isNotEmpty()) {
                        mKeywordUsername = editable.toString()
                        lastTextEdit = System.currentTimeMillis()

                        // Names that Utils.isUsernameValid rejects never reach the server: they
                        // get the length or character message, their old chips are cleared, and no
                        // delayed check is posted.
                        if(!Utils.isUsernameValid(binding.username.text.toString())){
                            if(binding.username.text != null && (binding.username.text!!.length < 4 || binding.username.text!!.length > 16)){

                                binding.inputLayoutUsername.error = getString(R.string.message_max_username_1)
                                binding.usernameError.visibility=View.GONE
                                binding.flowlayoutUsername.removeAllViews()
                                return

                            }
                            binding.usernameError.visibility=View.GONE
                            binding.inputLayoutUsername.error = getString(R.string.message_special_username)
                            binding.flowlayoutUsername.removeAllViews()
                            return
                        }

                       // The runnable is posted again after its delay; onTextChanged removed any
                       // earlier copy, so only the newest name is checked.
                       if (typingDelayUsername != null) {
                            typingDelayUsername?.typingHandler?.postDelayed(
                                typingDelayUsername!!,
                                typingDelayUsername!!.delay
                            )
                        }
                        return

                    } else if (isEmpty(binding.lastName)) {
                        if (isEmpty(binding.firstName)) {
                            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                            binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                            return
                        }

                    }
                    if (isEmpty(binding.firstName)) {
                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                        return
                    } else if (isEmpty(binding.lastName)) {
                        binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
                    }


                }
            }
        }
    }
}
