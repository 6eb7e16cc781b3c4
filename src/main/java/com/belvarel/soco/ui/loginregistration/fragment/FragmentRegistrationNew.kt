/*
 * Runs a sign-up form that registers a user either by email and password or by completing a
 * Facebook profile, and checks fields as the user types, changes focus or ticks a terms box.
 * Server checks for username, email and phone leave their results in the checkUsername, checkEmail
 * and isValidPhone flags, which onClick reads before it submits. Email sign-up runs
 * onRegistration, authenticateLogin, an optional guest merge and onRegisterSuccess. Facebook
 * sign-up runs loginWithFacebook, handleLoginResponse, then registerFbUser or updateData, and
 * finishes through userMe or signUpDone. onAttach must set ctx and onCreateView the binding and
 * viewModel before onViewCreated reads arguments and calls initView.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.CompoundButton
import com.belvarel.soco.helper.Utils
import android.os.Bundle
import com.facebook.GraphRequest
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.PhoneNumberData
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.utils.Resource
import androidx.appcompat.widget.AppCompatEditText
import com.facebook.login.LoginBehavior
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.UserDataPojo
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.model.AccountPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.RegisterPojo
import com.belvarel.soco.model.pojo.DataMessagePojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.smsverification.VerificationActivity
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.soco.SocoActivity
import org.greenrobot.eventbus.EventBus
import android.net.Uri
import com.belvarel.soco.smsverification.SMSVerificationActivity
import com.belvarel.soco.view.CheckBoxBrandon
import android.text.InputType
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import android.text.Editable

/**
 * The fragment is its own focus and click listener. One onFocusChange serves six input fields and
 * one onClick serves the register button, the Facebook row and the password toggle, so both
 * methods branch on the view id. The private fields below carry state between asynchronous
 * callbacks, so the order in which responses arrive can change what a later click does.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Set from the "access_token" argument or from the Facebook callback. In submit mode,
     * registerFbUser is chosen over updateData only while this is non-null.
     */
    private var accessToken: AccessToken? = null
    /**
     * Read from arguments. When true, signUpDone posts a PostLoginEvent instead of starting
     * SocoActivity, and onRegisterSuccess forwards the flag to VerificationActivity.
     */
    private var backToPreviousScreen = false
    /**
     * Created in initView before setFbRegisterCallback, which dereferences it with !!.
     * onActivityResult forwards every result to it so the Facebook login button can deliver its
     * outcome.
     */
    private var callbackManager: CallbackManager? = null
    lateinit var binding: FragmentRegisterNewBinding
    /**
     * Assigned in onAttach. It is cast to LoginRegistrationContainerActivity and to
     * AppCompatActivity in several places, so the host activity must be of those types.
     */
    lateinit var ctx: Context

    private lateinit var viewModel: RegistrationViewModel

    /**
     * Sent with every registration request and analytics call. It changes only when the user taps
     * a gender radio button.
     */
    private var gender = "Female"
    /**
     * Assigned in setCountryCode during initView. Any read before that throws
     * UninitializedPropertyAccessException. It is prefixed to the phone number for registration
     * and picks the verification screen after success.
     */
    lateinit var phoneCode: String
    /**
     * Becomes true when the username API returns no suggestions. While it is true, focusing the
     * username field does not auto-fill a name. Any new username text and onRegisterSuccess set it
     * back to false.
     */
    private var checkUsername=false
    /**
     * Becomes true when the email API reports the address as free, or in the Facebook path. Each
     * non-empty email edit clears it. onClick submits only when both this and isValidPhone are
     * true.
     */
    private var checkEmail=false
    /**
     * Comes from the "screen_location" argument and defaults to "". An empty value makes the
     * Facebook login request carry null in its place, and registerFbUser then uses the constructor
     * without it.
     */
    private var screenLocation: String = ""
    private var referralCode: String? = null

    /**
     * Holds the latest username text for the delayed check. The callback in setTypingDelayCallback
     * tests its trimmed length, not the field itself.
     */
    private var mKeywordUsername = ""

    /**
     * Set as soon as the Facebook login LiveData emits or the SDK callback succeeds. While it is
     * true, password checks are skipped and hitCheckEmailApi returns at once.
     */
    private var isFbRegistration = false
    /**
     * Cleared by every phone edit in ValidationType and set only by a successful
     * hitMobileNumberApi response, so each edited number needs a new server check before onClick
     * will submit.
     */
    private var isValidPhone = false
    /**
     * Tracks whether the password is shown as plain text. The passwordVisible click flips it
     * together with the input type and icon.
     */
    private var isVisible = false
    private var lastTextEdit: Long = 0
    /**
     * Debounce helper for the username check. It is created in initView before
     * setTypingDelayCallback registers on it. ValidationType posts and cancels it on its own
     * handler.
     */
    private var typingDelayUsername: TypingDelay? = null
    /**
     * While false, from onPause until onResume, onFocusChange does nothing, so focus changes while
     * paused do not run validations or API calls.
     */
    var isActive =true

    /**
     * Sets background, text colour, enabled and clickable together. Both terms setups call it with
     * false, so the register button starts disabled until a checkbox listener enables it.
     */
    private fun actionButtonCreate(isActive: Boolean) {
        if (isActive) {
            binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
            binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.grey_2))
            binding.buttonRegister.isEnabled = true
            binding.buttonRegister.isClickable = true
        } else {
            binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
            binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            binding.buttonRegister.isEnabled = false
            binding.buttonRegister.isClickable = false
        }
    }

    /**
     * Logs in with the just-registered email and password and turns the response into stored
     * session data. Nothing happens unless the response carries a non-empty nested client token,
     * and in that case onRegistration has already hidden the loader.
     */
    private fun authenticateLogin() {
        viewModel.authenticateLogin(
            binding.email.text.toString().trim(), binding.password.text.toString(),
            screenLocation
        ).observe(viewLifecycleOwner) { response ->

            if (!response?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) {
                BaseApplication.prefHelper.saveToPreference("fname", response.data?.data?.user?.firstname)
                BaseApplication.prefHelper.saveToPreference("lname", response.data?.data?.user?.lastname)
                // The stored token gets a "Bearer " prefix only when present. A token "abc" is
                // saved as "Bearer abc", while a missing or empty token is saved as "".
                val tokenSoco = if (!response.data?.data?.token.isNullOrEmpty())
                    "Bearer ${response.data?.data?.token}"
                else ""
                BaseApplication.prefHelper.saveToPreference("token_soco", tokenSoco)
                BaseApplication.prefHelper.saveToPreference("username", response?.data?.data?.user?.username)
                BaseApplication.prefHelper.saveToPreference("userid", response?.data?.data?.user?.id)
                BaseApplication.prefHelper.saveToPreference("my_sql_id", response?.data?.data?.user?.my_sql_id)
                BaseApplication.prefHelper.saveToPreference("email", response?.data?.data?.user?.email)
                BaseApplication.prefHelper.saveToPreference("Phone", response?.data?.data?.user?.phone_no)
                BaseApplication.prefHelper.saveToPreference(
                    "is_new_otp_user", response?.data?.data?.user?.is_new_otp_user
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_phone", response?.data?.data?.user?.is_verified_phone
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_email", response?.data?.data?.user?.is_verified_email
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_account_reattempt", response?.data?.data?.user?.account_locked
                )

                // Both branches lead to onRegisterSuccess. The merge path gets there only after
                // mergeNonLoginWithUser's request answers, and only if the user has a non-empty id
                // and email.
                if (BaseApplication.prefHelper.isNonLoginMergeApi()){
                    mergeNonLoginWithUser(response.data?.data!!.user!!)
                } else{
                    onRegisterSuccess(response.data?.data!!.user!!, gender)
                }
            }
        }
    }

    /**
     * Unchecking a box fires its OnCheckedChangeListener, which reruns all field checks and
     * disables the register button. After a phone error the user must tick the terms again.
     * Indonesian and Vietnamese layouts use different boxes, so the country decides which ones are
     * reset.
     */
    private fun checkConditionForVn() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()

        if (isCountryVN) {
            binding.checkTc1.isChecked = false
            binding.checkTc2.isChecked = false
            binding.checkTc3.isChecked = false
        } else binding.checkTc.isChecked = false

    }

    /**
     * Asks the server about a username. A non-empty result list means the name is taken: an error
     * is shown and the list is turned into tappable suggestions. An empty list marks the name as
     * checked, sets checkUsername and shows the usernameError view. Any status other than SUCCESS
     * hides the loader and shows the message.
     */
    private fun checkUserNameAPi(userNameText: String) {
        viewModel.checkUserNameSuggestion(userNameText).observe(viewLifecycleOwner) { response ->

            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    binding.preLoader.visibility = View.GONE
                    // Old suggestion chips are removed on every successful answer, so a name that
                    // becomes free leaves no stale chips behind.
                    binding.flowlayoutUsername.removeAllViews()
                    if (!(response.data?.data.isNullOrEmpty())) {
                        binding.inputLayoutUsername.error = getString(R.string.username_error)
                        binding.inputLayoutUsername.isErrorEnabled = true
                        binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
                        addSuggestionUserName(response.data?.data)

                    } else {
                        binding.inputLayoutUsername.error = null
                        binding.inputLayoutUsername.isErrorEnabled = false
                        binding.usernameError.visibility=View.VISIBLE
                        checkUsername = true
                    }
                }

                else -> {
                    binding.preLoader.visibility = View.GONE
                    showError(response.message)
                }
            }
        }
    }

    /**
     * Holds the text that onFocusChange last auto-filled. ValidationType skips the username edit
     * whose text equals it, so auto-filling does not start a second check. After one skip it is
     * replaced with a marker.
     */
    private var recentUserName = ""

    /**
     * Adds one chip per suggested name, each from a newly inflated view. A null list adds nothing.
     */
    private fun addSuggestionUserName(data: List<String>?) {
        if (data != null) {
            for (s in data){
                binding.flowlayoutUsername.visibility=View.VISIBLE
                val suggestionUsernameView = inflatableView
                val itemTag = suggestionUsernameView.findViewById<TextViewBrandon>(R.id.item_tag)
                val containerTag = suggestionUsernameView.findViewById<FrameLayout>(R.id.container_tag)
                itemTag.text = s
                binding.flowlayoutUsername.addView(suggestionUsernameView)
                // Tapping a chip puts its text into the username field and moves the cursor to the
                // end. setText runs the username watcher, which clears checkUsername and schedules
                // a new check for the chosen name.
                containerTag.setOnClickListener {
                    binding.username.setText(itemTag.text.toString())
                    binding.username.setSelection(binding.username.text.toString().length)
                    binding.flowlayoutUsername.visibility=View.GONE
                }
            }
        }
    }

    companion object {
        const val TAG = "Registration"
        const val REGISTER_PAGE = "Registration Page"
        const val EMAIL = "email"
        const val FACEBOOK = "facebook"
        const val FACEBOOK_REGISTER = "facebook_register"

        /**
         * Body of checkTc2's listener, and the next function plays the same role for checkTc3. All
         * field checks run first. The button is enabled only when this box is ticked,
         * validateFieldsVn passes and both other boxes are ticked. If the fields fail or the box
         * is unticked, the button is disabled. If the fields pass but another box is unticked, the
         * button keeps its current state.
         */
        private fun termAndConditionPolicyForVnLambda7(
            fragment: FragmentRegistrationNew, button: CompoundButton, isChecked: Boolean,
        ) {
            fragment.firstNameCondition()
            fragment.lastNameCondition()
            fragment.userNameCondition()
            fragment.emailCondition()
            fragment.mobilePhoneCondition()
            // Facebook sign-ups have no password field in view, so its check is skipped for them.
            if (!fragment.isFbRegistration) {
                fragment.passwordCondition()
            }
            if (isChecked) {
                if (fragment.validateFieldsVn(fragment.binding.checkTc2)) {
                    if (fragment.binding.checkTc1.isChecked && fragment.binding.checkTc3.isChecked) {
                        fragment.enableRegisterButton()
                    }
                    if (!(fragment.binding.inputLayoutFirstName.isErrorEnabled ||
                                fragment.binding.inputLayoutLastName.isErrorEnabled ||
                                fragment.binding.inputLayoutUsername.isErrorEnabled ||
                                fragment.binding.inputLayoutEmail.isErrorEnabled ||
                                fragment.binding.inputLayoutMobile.isErrorEnabled ||
                                fragment.binding.inputLayoutPassword.isErrorEnabled)
                    ) {
                        // Error states are only read here; the button is left as it is.
                    }
                } else {
                    fragment.disableRegisterButton(button)
                }
            } else {
                fragment.disableRegisterButton(button)
            }
        }

        private fun termAndConditionPolicyForVnLambda8(
            fragment: FragmentRegistrationNew, button: CompoundButton, isChecked: Boolean,
        ) {
            fragment.firstNameCondition()
            fragment.lastNameCondition()
            fragment.userNameCondition()
            fragment.emailCondition()
            fragment.mobilePhoneCondition()
            if (!fragment.isFbRegistration) {
                fragment.passwordCondition()
            }
            if (isChecked) {
                if (fragment.validateFieldsVn(fragment.binding.checkTc3)) {
                    if (fragment.binding.checkTc1.isChecked && fragment.binding.checkTc2.isChecked) {
                        fragment.enableRegisterButton()
                    }
                    if (!(fragment.binding.inputLayoutFirstName.isErrorEnabled ||
                                fragment.binding.inputLayoutLastName.isErrorEnabled ||
                                fragment.binding.inputLayoutUsername.isErrorEnabled ||
                                fragment.binding.inputLayoutEmail.isErrorEnabled ||
                                fragment.binding.inputLayoutMobile.isErrorEnabled ||
                                fragment.binding.inputLayoutPassword.isErrorEnabled)
                    ) {
                        // Error states are only read here; the button is left as it is.
                    }
                } else {
                    fragment.disableRegisterButton(button)
                }
            } else {
                fragment.disableRegisterButton(button)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun emailCheck(emailId: String) {
        if (emailId.indexOf(char = '@', startIndex = 0, ignoreCase = false) >= 1) {
            if (emailId.contains("@")) {
                val uName = emailId.split("@")[0]
                val host = "@" + emailId.split("@")[1]

                binding.flowlayoutEmail.visibility = View.VISIBLE
                binding.flowlayoutEmail.removeAllViews()
                // Fixed order of completion chips. A chip appears only when the typed host is a
                // substring of its domain.
                val anyArray = ArrayList<String>()
                anyArray.add("@gmail.com")
                anyArray.add("@yahoo.com")
                anyArray.add("@ymail.com")
                anyArray.add("@icloud.com")
                var isEnable = false
                for (i in 0 until anyArray.size) {
                    if (anyArray[i].contains(host)) {
                        val itemView = inflatableView
                        val name: TextViewBrandon = itemView.findViewById(R.id.item_tag)
                        val layout: FrameLayout = itemView.findViewById(R.id.container_tag)
                        name.text = anyArray[i]
                        binding.flowlayoutEmail.addView(itemView)
                        isEnable = true
                        // Completes the email with the tapped domain suggestion
                        layout.setOnClickListener {
                            binding.email.setText(uName + "" + name.text.toString())
                            binding.email.setSelection(
                                binding.email.text?.length ?: 0
                            )
                            hitCheckEmailApi()
                        }
                    }
                }
                // An invalid-address error is shown only when no chip matched and
                // Utils.isEmailValid rejects the text. While chips are offered, a partial address
                // shows no error.
                if (!isEnable && !Utils.isEmailValid(emailId)) {
                    binding.flowlayoutEmail.visibility = View.GONE
                    binding.flowlayoutEmail.removeAllViews()
                    binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                }

            } else {
                binding.flowlayoutEmail.visibility = View.GONE
                binding.flowlayoutEmail.removeAllViews()
                binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
            }
        } else {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
        }
    }

    /**
     * A getter, so every read inflates a fresh view. Each chip needs its own view because a view
     * can have only one parent. The null root means the XML root's layout params are applied only
     * when the view is added.
     */
    private val inflatableView: View
        @SuppressLint("InflateParams")
        get() = layoutInflater.inflate(R.layout.normal_text, null)

    /**
     * Only sets an error and never clears one. Clearing is done by the text watcher and by
     * onClick. isEmpty trims, so a name of only spaces counts as missing. An invalid name longer
     * than 32 characters gets the length message, and shorter invalid names get the
     * special-character message.
     */
    private fun firstNameCondition() {
        //First Name
        binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)
        when {
            isEmpty(binding.firstName) -> binding.inputLayoutFirstName.error =
                getString(R.string.message_required_first_name_1)
            !Utils.isFirstLastNameValid(binding.firstName.text.toString()) -> when {
                binding.firstName.text.isNullOrEmpty() -> binding.inputLayoutFirstName.error =
                    getString(R.string.minimum_firstname_length_en)
                binding.firstName.text!!.length > 32 -> binding.inputLayoutFirstName.error =
                    getString(R.string.maximum_firstname_length_1)
                else -> binding.inputLayoutFirstName.error =
                    getString(R.string.message_special_firstname_1)
            }
        }
    }

    /**
     * Sets look and enabled state but leaves isClickable as it is, unlike actionButtonCreate.
     */
    private fun enableRegisterButton() {
        binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
        binding.buttonRegister.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.grey_2
            )
        )
        binding.buttonRegister.isEnabled = true
    }

    /**
     * The CompoundButton argument is not used. Only the register button changes.
     */
    private fun disableRegisterButton(v: CompoundButton) {
        binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
        binding.buttonRegister.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.buttonRegister.isEnabled = false
    }

    /**
     * Besides setting errors, it starts the email API check for any address Utils.isEmailValid
     * accepts while checkEmail is false. Each focus move to phone or password can therefore send a
     * new request until the server has accepted the address once.
     */
    private fun emailCondition() {
        binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
        when {
            isEmpty(binding.email) -> binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
            !Utils.isEmailValid(binding.email.text.toString()) -> binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
        }

        if (!checkEmail) {
            when {
                Utils.isEmailValid(binding.email.text.toString()) -> {
                    hitCheckEmailApi()
                }
            }
        }
    }

    private fun genderClickListener() {
        // Each listener sets gender only if its button is the checked one in the group. The
        // default "Female" matches genderMs.
        binding.genderMs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.genderMs) {
                gender = "Female"
            }
        }
        binding.genderMrs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.genderMrs) {
                gender = "Male"
            }
        }
    }

    /**
     * Reads the fragment arguments. An "access_token" argument starts the Facebook login at once,
     * before initView attaches listeners. Missing keys give false, "" and "" for the other three
     * values, but referralCode is null when the fragment has no arguments at all.
     */
    private fun getDataFromIntent() {
        if (arguments?.containsKey("access_token") == true) {
            val loginRequest = arguments?.getParcelable("access_token")
                    as AccessToken?

            accessToken = loginRequest
            if (loginRequest != null) {
                loginWithFacebook(loginRequest)
            }
        }

        backToPreviousScreen =
            arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false

        referralCode = arguments?.getString("referral_code", "")

        screenLocation = arguments?.getString("screen_location", "") ?: ""
    }

    /**
     * Builds the first Vietnamese terms line. The terms phrase and the privacy phrase are found
     * inside the full sentence, and each gets a colour, bold and its clickable span. Both phrases
     * must occur in the sentence resource: indexOf gives -1 otherwise, and setSpan then throws.
     * With "Read Terms and Privacy", "Terms" at index 5 gets span 5 to 10.
     */
    private fun getRegistrationText1(span: ClickableSpan, span1: ClickableSpan): SpannableStringBuilder {
        val strTAndCR = getString(R.string.tnc_registration_text1_vn)
        val strFTAndCR = getString(R.string.registration_text_2_vn2)
        val strFPolicyR = getString(R.string.privacy_registration_text_vn)


        val ssTAndCR = SpannableStringBuilder(strTAndCR)
        val fcsTAndCR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )
        val fcsFPolicyR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )


        // End offsets are start plus phrase length, as setSpan uses an exclusive end.
        val startTAndC = strTAndCR.indexOf(strFTAndCR)
        val endTAndC = startTAndC + strFTAndCR.length


        val startFPolicy = strTAndCR.indexOf(strFPolicyR)
        val endFPolicy = startFPolicy + strFPolicyR.length


        ssTAndCR.setSpan(fcsTAndCR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(span, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssTAndCR.setSpan(fcsFPolicyR, startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(StyleSpan(Typeface.BOLD), startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(span1, startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssTAndCR
    }

    /**
     * Same pattern as the first terms line, with a single phrase linked to the privacy page. The
     * phrase must occur in the sentence resource or setSpan throws.
     */
    private fun getRegistrationText2(span: ClickableSpan): SpannableStringBuilder {
        val strVoucherR = getString(R.string.tnc_registration_text2_vn)
        val strFOverviewR = getString(R.string.privacy_registration_text1_vn)

        val ssR = SpannableStringBuilder(strVoucherR)
        val fcsVoucherR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )
        val startTAndC = strVoucherR.indexOf(strFOverviewR)
        val endTAndC = startTAndC + strFOverviewR.length

        ssR.setSpan(fcsVoucherR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssR.setSpan(
            span, startTAndC, endTAndC,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssR
    }

    /**
     * Identical in structure to getRegistrationText2, with the third sentence resource and the
     * same phrase and span.
     */
    private fun getRegistrationText3(span: ClickableSpan): SpannableStringBuilder {
        val strVoucherR = getString(R.string.tnc_registration_text3_vn)
        val strFOverviewR = getString(R.string.privacy_registration_text1_vn)

        val ssVoucherR = SpannableStringBuilder(strVoucherR)
        val fcsVoucherR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )

        val startTAndC = strVoucherR.indexOf(strFOverviewR)
        val endTAndC = startTAndC + strFOverviewR.length

        ssVoucherR.setSpan(fcsVoucherR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssVoucherR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssVoucherR.setSpan(
            span, startTAndC, endTAndC,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssVoucherR
    }

    /**
     * Observer for every Facebook login emission. On success with data, a user whose Facebook
     * registration is pending switches the form into completion mode and is prefilled from the
     * Facebook profile. Any other successful user is treated as registered and goes to userMe. Any
     * other status hides the loader and shows the message.
     */
    private fun handleLoginResponse(loginResource: Resource<LoginPojo>?, loginRequest: AccessToken?) {

        if (loginResource != null && loginResource.status == ResponseStatus.SUCCESS && loginResource.data != null) {
            val user = loginResource.data.user
            if (user?.isFbRegisteredPending == true) {

                // The "submit" label is the mode switch: onClick and hitMobileNumberApi compare
                // the button text with it to send the form to registerFbUser or updateData instead
                // of onRegistration.
                binding.buttonRegister.setText(getString(R.string.submit));
                binding.updateMessage.setVisibility(View.VISIBLE)
                binding.password.setFocusable(false)
                binding.framePassword.setVisibility(View.GONE)
                binding.socoLogo.setVisibility(View.GONE)
                binding.orLayout.setVisibility(View.GONE)
                binding.loginButton.setVisibility(View.GONE)
                binding.loginButtonLL.setVisibility(View.GONE)
                binding.msg.setVisibility(View.GONE)



                // Facebook sign-ups never call the email API, because hitCheckEmailApi returns
                // early for them. The flag is set here instead so the register button checks can
                // still pass.
                if (isFbRegistration) {
                    checkEmail = true
                }

                (ctx as LoginRegistrationContainerActivity).getActivityReadyForFBLogin()

                // Prefill the form from the Facebook profile
                val request = GraphRequest.newMeRequest(loginRequest) { jsonObject, response ->

                    var f_name: String? = response?.jsonObject?.getString("first_name")

                    binding.firstName.setText(f_name)
                    var l_name: String? = response?.jsonObject?.getString("last_name")
                    binding.lastName.setText(l_name)
                    var email: String? = response?.jsonObject?.getString("email")
                    // Once the email is filled in, the field is disabled and not focusable, and
                    // the domain chips are hidden, so the address cannot be edited.
                    if (java.lang.String.valueOf(email).length > 0) {
                        binding.email.setClickable(false)
                        binding.email.setFocusable(false)
                        binding.email.setEnabled(false)
                        binding.email.setText(email)
                        binding.flowlayoutEmail.visibility = View.GONE
                    }
                    var gender: String? = response?.jsonObject?.getString("gender")
                    // Only the exact string "male" checks genderMrs, and any other value checks
                    // genderMs. Setting isChecked from code does not call the click listeners from
                    // genderClickListener, so the gender field that is sent stays as it was until
                    // the user taps a button.
                    if (gender.equals("male")) {
                        binding.genderMrs.isChecked = true
                    } else {
                        binding.genderMs.isChecked = true
                    }


                }
                val parameters = Bundle()
                // Sets the fields the Graph request asks for. The callback reads first_name,
                // last_name, email and gender from them.
                parameters.putString("fields", "id,email,first_name,last_name,gender,picture")
                request.parameters = parameters
                request.executeAsync()
                showLoading(false)
            } else {
                userMe()
            }
        } else {
            showLoading(false)
            showError(loginResource?.message)
        }

    }

    /**
     * Skipped for Facebook sign-ups. A new LiveData and observer are made per call, so quick
     * repeated calls can each update the field. A true data flag is shown as "already registered"
     * and leaves checkEmail false. Anything else sets checkEmail and clears the chips. A
     * non-success status puts its message both on the field and in a snackbar.
     */
    private fun hitCheckEmailApi() {

        if (isFbRegistration) return
        binding.preLoaderEmail.visibility = View.VISIBLE

        val data = viewModel.checkEmailAPI(binding.email.text.toString())
        data.observe(viewLifecycleOwner, { t ->
            if (t?.status == ResponseStatus.SUCCESS) {
                binding.preLoaderEmail.visibility = View.GONE

                val emailData = t.data
                if (emailData != null && emailData.data) {
                    binding.inputLayoutEmail.setErrorEnabled(true)
                    binding.inputLayoutEmail.setError(getString(R.string.email_already_exit))
                } else {
                    checkEmail = true
                    binding.inputLayoutEmail.setErrorEnabled(false)
                    binding.flowlayoutEmail.visibility = View.GONE
                    binding.flowlayoutEmail.removeAllViews()

                }


            } else {
                binding.inputLayoutEmail.setErrorEnabled(true)
                binding.preLoaderEmail.visibility = View.GONE
                binding.inputLayoutEmail.setError(t.message)
                showError(t.message)
            }
        })
    }

    /**
     * Checks the phone with the server. isClick is true only from onClick, and on success the same
     * call then submits the form. mobilePhoneCondition passes false, which only validates. The
     * number goes without its code, and phoneCode is passed separately.
     */
    private fun hitMobileNumberApi(isClick: Boolean) {
        binding.preLoaderPhone.visibility = View.VISIBLE
        if (phoneCode != null) {
            val data = viewModel.checkPhoneAPI(binding.edtPhone.text.toString().trim(), true, phoneCode!!)
            data.observe(viewLifecycleOwner, { t ->
                if (t?.status == ResponseStatus.SUCCESS) {
                    binding.preLoaderPhone.visibility = View.GONE

                    t?.let {
                        t?.data?.let { phoneNumberModel ->
                            if (phoneNumberModel.success == true) {
                                phoneNumberModel.data?.let { registeredData ->
                                    if (registeredData.is_registered_offline == true) {
                                        setInputMobileErrorInCaseOfSociollaStore(registeredData)
                                    } else {
                                        binding.inputLayoutMobile.setErrorEnabled(false)
                                    }
                                } ?: binding.inputLayoutMobile.setErrorEnabled(false)

                                // Set only after the server accepts the number. Failure branches
                                // leave it unchanged, and onClick reads it.
                                isValidPhone = true
                                if (isClick) {
                                    // The same choice onClick makes: submit mode goes to the
                                    // Facebook or profile-update path, otherwise to email
                                    // registration.
                                    if (binding.buttonRegister.text.toString().equals(getString(R.string.submit))) {
                                        if (isFbRegistration && accessToken != null) {
                                            registerFbUser()
                                        } else {
                                            updateData()
                                        }
                                    } else {

                                        onRegistration()
                                    }

                                }

                            }
                        }
                    }
                } else if (t?.status == ResponseStatus.ERROR) {
                    binding.preLoaderPhone.visibility = View.GONE
                    // These two server codes become field errors and untick the terms boxes. Any
                    // other error text goes to showError and clears the phone field error.
                    if (t.message == "ALREADY_TAKEN") {
                        binding.inputLayoutMobile.setErrorEnabled(true)
                        binding.inputLayoutMobile.setError(getString(R.string.phone_number_already_exit_en))
                        checkConditionForVn()
                    } else if (t.message == "INVALID_PHONE_NUMBER") {
                        binding.inputLayoutMobile.setErrorEnabled(true)
                        binding.inputLayoutMobile.setError(getString(R.string.invalid_phone_number_en))
                        checkConditionForVn()
                    } else {
                        showError(t.message)
                        binding.inputLayoutMobile.setErrorEnabled(false)
                    }

                }
            })
        }


    }

    /**
     * Must run after getDataFromIntent and after the binding exists. callbackManager is created
     * before setFbRegisterCallback dereferences it, and typingDelayUsername before
     * setTypingDelayCallback registers on it. Indonesia gets the single checkbox, every other
     * country the three Vietnamese boxes. setCountryCode assigns phoneCode here.
     */
    private fun initView() {
        callbackManager = CallbackManager.Factory.create()
        binding.loginButton.permissions = listOf("email", "public_profile")
        // The login button is limited to the email and public_profile permissions and uses web
        // login only.
        binding.loginButton.loginBehavior = LoginBehavior.WEB_ONLY
        setFbRegisterCallback()
        if (BaseApplication.prefHelper.isCountryID()) {
            spannable()
        } else {
            termAndConditionPolicyForVn()
        }
        typingDelayUsername = TypingDelay()
        binding.buttonRegister.setOnClickListener(this)
        binding.passwordVisible.setOnClickListener(this)
        binding.loginButtonLL.setOnClickListener(this)
        // Each field gets its own watcher holding its view. The watcher branches on that view's
        // id.
        binding.firstName.addTextChangedListener(ValidationType(binding.firstName))
        binding.lastName.addTextChangedListener(ValidationType(binding.lastName))
        binding.username.addTextChangedListener(ValidationType(binding.username))
        binding.email.addTextChangedListener(ValidationType(binding.email))
        binding.password.addTextChangedListener(ValidationType(binding.password))
        binding.edtPhone.addTextChangedListener(ValidationType(binding.edtPhone))
        binding.firstName.onFocusChangeListener = this
        binding.lastName.onFocusChangeListener = this
        binding.username.onFocusChangeListener = this
        binding.email.onFocusChangeListener = this
        binding.password.onFocusChangeListener = this
        binding.edtPhone.onFocusChangeListener = this
        setCountryCode()
        setTypingDelayCallback()
        genderClickListener()
    }

    /**
     * Trims before testing, so "   " counts as empty.
     */
    private fun isEmpty(etText: AppCompatEditText?): Boolean {
        return etText?.text.toString().trim().isEmpty()
    }

    /**
     * Computes the error as one when expression. The else branch returns before the assignment, so
     * a valid last name leaves whatever error was already shown. Invalid names longer than 32
     * characters get the length message.
     */
    private fun lastNameCondition() {
        binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
        binding.inputLayoutLastName.error = when {
            isEmpty(binding.lastName) -> getString(R.string.message_required_last_name_1)
            !Utils.isLastnameValid(binding.lastName.text.toString()) -> when {
                binding.lastName.text.isNullOrEmpty() -> getString(R.string.minimum_lastname_length_en)
                binding.lastName.text!!.length > 32 -> getString(R.string.maximum_lastname_length_1)
                else -> getString(R.string.message_special_lastname_1)
            }
            else -> return
        }
    }

    /**
     * Sends the Facebook token to the backend. Campaign values come from the "url_click" keys if
     * that flag is set, else from the "registration_" keys if that flag is set, else all three are
     * null. "url_click" is tested first and wins when both are set. An empty screenLocation is
     * sent as null.
     */
    private fun loginWithFacebook(loginRequest: AccessToken?) {
        showLoading(true)
        when {
            BaseApplication.prefHelper.readFromPreferencesBoolean("url_click", false) -> {
                viewModel.loginWithFacebook(
                    if (screenLocation?.isEmpty()!!) FacebookLoginRequest(
                        loginRequest?.token, null, null,
                        BaseApplication.prefHelper.readFromPreferences("utm_source", ""),
                        BaseApplication.prefHelper.readFromPreferences("utm_medium", ""),
                        BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
                    ) else FacebookLoginRequest(
                        loginRequest?.token, null, screenLocation,
                        BaseApplication.prefHelper.readFromPreferences("utm_source", ""),
                        BaseApplication.prefHelper.readFromPreferences("utm_medium", ""),
                        BaseApplication.prefHelper.readFromPreferences("utm_campaign", "")
                    )
                ).observe(viewLifecycleOwner) {
                    // Set on every emission before handling, so even a failed login leaves the
                    // fragment in Facebook mode.
                    isFbRegistration = true
                    handleLoginResponse(it, loginRequest)
                }
            }
            BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false) -> {
                viewModel.loginWithFacebook(
                    if (screenLocation?.isEmpty()!!) FacebookLoginRequest(
                        loginRequest?.token, null, null,
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_source",
                            ""
                        ),
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_medium",
                            ""
                        ),
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_campaign",
                            ""
                        )
                    ) else FacebookLoginRequest(
                        loginRequest?.token, null, screenLocation,
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_source",
                            ""
                        ),
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_medium",
                            ""
                        ),
                        BaseApplication.prefHelper.readFromPreferences(
                            "registration_utm_campaign",
                            ""
                        )
                    )
                ).observe(viewLifecycleOwner) {
                    isFbRegistration = true
                    handleLoginResponse(it, loginRequest)
                }
            }
            else -> {
                viewModel.loginWithFacebook(
                    if (screenLocation?.isEmpty()!!) FacebookLoginRequest(
                        loginRequest?.token, null, null, null,
                        null, null
                    ) else FacebookLoginRequest(
                        loginRequest?.token, null, screenLocation, null, null, null
                    )
                ).observe(viewLifecycleOwner) {
                    isFbRegistration = true
                    handleLoginResponse(it, loginRequest)
                }
            }
        }
    }

    /**
     * Merges guest data into the account after userMe. Both id and email must be non-empty,
     * otherwise no request is made and sign-up does not finish here. Whatever the merge result,
     * the user is marked logged in, the guest session is ended and signUpDone runs. The merge flag
     * is cleared only on success.
     */
    private fun mergeNonLogin(userId: String?, userEmail: String?) {
        if (!userId.isNullOrEmpty() && !userEmail.isNullOrEmpty()) {
            viewModel.mergeNonLogin(Utils.getUserTokenForNonLogin(), userId, userEmail).observe(viewLifecycleOwner) {
                if (it?.status == ResponseStatus.SUCCESS) {
                    BaseApplication.prefHelper.saveToPreference("is_non_login_merge", false)
                } else showError(it.message)
                showLoading(false)
                BaseApplication.prefHelper.saveToPreference("IsLoggedIn", true)
                BaseApplication.prefHelper.logoutGuestUser()
                signUpDone()
            }
        }
    }

    /**
     * Same merge as mergeNonLogin for the email path, but it always continues to
     * onRegisterSuccess, so a failed merge only shows an error and leaves the flag set.
     */
    private fun mergeNonLoginWithUser(user: UserDataPojo) {
        if (!user.id.isNullOrEmpty() && !user.email.isNullOrEmpty()) {
            viewModel.mergeNonLogin(Utils.getUserTokenForNonLogin(), user.id!!, user.email!!)
                .observe(viewLifecycleOwner) {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        BaseApplication.prefHelper.saveToPreference("is_non_login_merge", false)
                    } else {
                        showError(it.message)
                    }
                    onRegisterSuccess(user, gender)
                }
        }
    }

    // MoEngage -------------------------------------------------------------->
    private fun onRegisterSuccess(user: UserDataPojo, gender: String) {
        EventTracker.SetUserAttributes.setNewRegisteredUser(
            user,
            gender,
            "",
            "email",
            "Registration Page"
        )

        EventTracker.SetUserAttributes.setUserAttributes(user, gender)

        checkEmail = false
        checkUsername = false

        SnackBarUtils.onSuccessFailureColor(binding.containerRegister,
            getString(R.string.success_registration),
            R.color.colorSuccess,
            object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // The dismiss callback can run after the fragment is gone.
                    // Fragment.startActivity throws on a detached fragment, so navigation happens
                    // only while it is still added.
                    if (isAdded) {
                        // Country codes "+62" and "+84" go to VerificationActivity with phone,
                        // email and back-navigation extras. Any other code goes to the SMS screen
                        // via startVerificationScreen.
                        if ((phoneCode.equals("+62", false)) || (phoneCode.equals(
                                "+84",
                                false
                            ))
                        ) {
                            val intent = Intent(ctx, VerificationActivity::class.java)
                            intent.putExtra(
                                "mobilenumber",
                                binding.edtPhone.text.toString().trim()
                            )
                            intent.putExtra("email", binding.email.text?.toString()?.trim())
                            intent.putExtra("screenname", "Registration")
                            intent.putExtra("country_code", phoneCode)
                            intent.putExtra("BACK_TO_PREVIOUS_SCREEN", backToPreviousScreen)
                            startActivity(intent)
                        } else {
                            startVerificationScreen(
                                binding.edtPhone.text.toString().trim(),
                                phoneCode ?: ""
                            )
                        }
                    }
                }
            }, 1000
        )
    }

    // --------------------------------------------------------------------->

    private fun onRegistration() {
        showLoading(true)
        val applicationScope = BaseApplication
        if (applicationScope.prefHelper.readFromPreferencesBoolean(
                "registration_url_click",
                false
            )
        ) {
            val mUtmSource: String? =
                applicationScope.prefHelper.readFromPreferences("registration_utm_source", "")
            val mUtmMedium: String? =
                applicationScope.prefHelper.readFromPreferences("registration_utm_medium", "")
            val mUtmCampaign: String? =
                applicationScope.prefHelper.readFromPreferences("registration_utm_campaign", "")
            if (!mUtmSource.isNullOrEmpty() && !mUtmMedium.isNullOrEmpty() && !mUtmCampaign.isNullOrEmpty()) {
                MixPanelEvent.SetUserAttributes.sendUserUtmRegistrationData(
                    "email", screenLocation,
                    mUtmSource, mUtmMedium, mUtmCampaign
                )
            }
        } else {
            MixPanelEvent.SetUserAttributes.sendUserRegistrationData("email", screenLocation)
        }
        // The stored code is joined to the trimmed input, so "+62" and "81234567" become
        // "+6281234567".
        val phoneNumber = phoneCode + binding.edtPhone.text.toString().trim()
        val firstName = binding.firstName.text.toString()
        val lastName = binding.lastName.text.toString()
        val username = binding.username.text.toString()
        val email = binding.email.text.toString().trim()
        val password = binding.password.text.toString()

        val registerCall: LiveData<Resource<DataMessagePojo<RegisterPojo, CodeMessagePojo>>> =
            viewModel.registerUser(
                firstName,
                lastName,
                username,
                email,
                password,
                gender,
                phoneNumber,
                referralCode,
                screenLocation,
                phoneCode
            )
        registerCall.observe(viewLifecycleOwner){
            // A SUCCESS status whose body success flag is not true is shown as a failed
            // registration, then the loader is hidden.
            if(it?.status == ResponseStatus.SUCCESS){
                val userResponse = it.data

                if (userResponse != null && userResponse.success == true) {
                    applicationScope.eventTracker("SignUp", "Success")

                    applicationScope.prefHelper.saveToPreference(
                        "",
                        userResponse.data?.token.toString()
                    )
                    EventTracker.SetUserAttributes.setUniqueId(
                        applicationScope.instance,
                        userResponse.data?.user?.id
                    )
                    MixPanelEvent.SetUserAttributes.sendUserSuccessRegistrationData(
                        userResponse.data?.user?.id, userResponse.data?.user?.email)
                    MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(false)
                    EventTracker.SetUserAttributes.setIdentity(
                        userResponse.data?.user?.clients?.sociolla?.userId
                    )

                    // A copy of the profile from the form fields is stored as JSON under
                    // "pref_json" before the login call.
                    val account = AccountPojo()
                    account.firstname = binding.firstName.text.toString()
                    account.lastname = binding.lastName.text.toString()
                    account.username = binding.username.text.toString()
                    account.email = binding.email.text.toString().trim()
                    account.gender = gender
                    applicationScope.prefHelper.setCountryCode(phoneCode ?: "")
                    applicationScope.prefHelper.saveToPreference(
                        "pref_json", Gson().toJson(account))

                    authenticateLogin()

                    showLoading(false)

                    // Returning here skips both the error mapping and the final showLoading, which
                    // is already hidden.
                    return@observe
                }
                showError(getString(R.string.register_failed))
            }
            if (it?.status == ResponseStatus.ERROR) {
                when {
                    // Known server codes are compared ignoring case and mapped to local messages,
                    // each with a failed-registration event. Other messages are shown as they
                    // came.
                    it.message.equals("USERNAME_EXISTS", true) -> {
                        showError(getString(R.string.name_already_exixts))
                        MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                    }
                    it.message.equals("EMAIL_EXISTS", true) -> {
                        showError(getString(R.string.email_already_exist_en))
                        MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                    }
                    it.message.equals("INVALID PHONE NUMBER", true) -> {
                        showError(getString(R.string.error_invalid_phone))
                        MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                    }
                    it.message.equals("Register failed", true) -> {
                        showError(getString(R.string.register_failed))
                        MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                    }
                    else -> showError(it.message)
                }
            }

            showLoading(false)
        }
    }

    /**
     * Public so the companion listeners can call it. Empty input shows the required message. When
     * Utils.isPhoneValidNumberNew returns true, the raw text length is checked: under 4 or over 14
     * characters shows a length error. When it returns false, the error is cleared and the server
     * check runs with isClick false.
     */
    fun mobilePhoneCondition() {
        binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
        when {
            TextUtils.isEmpty(
                binding.edtPhone.text
                    .toString()
            ) -> binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
            Utils.isPhoneValidNumberNew(
                binding.edtPhone.text
                    .toString().trim()
            ) -> when {
                binding.edtPhone.text != null && binding.edtPhone.text!!.length < 4 -> binding.inputLayoutMobile.error =
                    getString(R.string.prompt_cellphone_digit_en)
                binding.edtPhone.text != null && binding.edtPhone.text!!.length > 14 -> binding.inputLayoutMobile.error =
                    getString(R.string.phone_number_max_length_en)
            }
            else -> binding.inputLayoutMobile.isErrorEnabled = false
        }
        if (!Utils.isPhoneValidNumberNew(
                binding.edtPhone.text
                    .toString().trim()
            )
        ) {
            hitMobileNumberApi(false)
        }
    }

    /**
     * Empty shows the required message and moves focus to the password field. When
     * Utils.isPasswordValid rejects it, under 6 characters or over 60 get their messages. A
     * rejected password of 6 to 60 characters keeps its earlier error.
     */
    private fun passwordCondition() {
        binding.inputLayoutPassword.setHintTextAppearance(R.style.error_appearance_after)
        when {
            binding.password.text.toString().isEmpty() -> {
                binding.inputLayoutPassword.error =
                    getString(R.string.message_required_blank_field)
                binding.password.requestFocus()
            }
            !Utils.isPasswordValid(
                binding.password.text
                    .toString()
            ) -> when {
                binding.password.text != null && binding.password.text!!.length < 6 -> binding.inputLayoutPassword.error =
                    getString(R.string.message_min_password)
                binding.password.text != null && binding.password.text!!.length > 60 -> binding.inputLayoutPassword.error =
                    getString(R.string.message_max_password)
            }
        }
    }

    /**
     * Completes a pending Facebook sign-up. The request carries an empty password, the full
     * number, phone_code and a cleared pending flag. screenLocation is added only when non-empty.
     * On success the profile is fetched through userMe and analytics recorded. On failure the
     * loader is hidden and the message shown.
     */
    private fun registerFbUser() {
        val phoneNumber: String = phoneCode + binding.edtPhone.text.toString().trim()
        val registerData: RegisterUserData = if (screenLocation.isEmpty()) {
            RegisterUserData(
                binding.firstName.text.toString(), binding.lastName.text.toString(),
                binding.username.text.toString(), binding.email.text.toString(),
                phoneNumber, "", gender
            )
        } else {
            RegisterUserData(
                binding.firstName.text.toString(), binding.lastName.text.toString(),
                binding.username.text.toString(), binding.email.text.toString(),
                phoneNumber, "", gender, screenLocation
            )
        }
        registerData.phone_code = phoneCode
        registerData.is_fb_registered_pending = false
        showLoading(true)
        val urlClickStatus = BaseApplication.prefHelper.readFromPreferencesBoolean(
            "registration_url_click",
            false
        )
        // Same campaign rule as onRegistration: the campaign event needs all three values
        // non-empty. The plain event is labelled "facebook".
        if (urlClickStatus) {
            val utmSource = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_source",
                ""
            )
            val utmMedium = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_medium",
                ""
            )
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_campaign", ""
            )
            if (!utmSource.isNullOrEmpty() && !utmMedium.isNullOrEmpty() && !utmCampaign.isNullOrEmpty()) {

                MixPanelEvent.SetUserAttributes.sendUserUtmRegistrationData(
                    "email",
                    screenLocation,
                    utmSource,
                    utmMedium,
                    utmCampaign
                )
            }
        } else {
            MixPanelEvent.SetUserAttributes.sendUserRegistrationData(
                "facebook",
                screenLocation
            )
        }
        viewModel.registerUser(registerData).observe(viewLifecycleOwner, { resource ->
            if (resource.status == ResponseStatus.SUCCESS) {
                userMe()
                MixPanelEvent.SetUserAttributes.sendUserSuccessRegistrationData(
                    resource.data?.user?.id,
                    resource.data?.user?.email
                )
                resource.data?.user?.let {
                    EventTracker.SetUserAttributes.setNewRegisteredUser(
                        it,
                        gender, "", "facebook_register", "Registration Page"
                    )
                }
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(false)
            } else {
                showLoading(false)
                showError(resource.message)
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
            }
        })
    }

    /**
     * Takes the stored country code. For Vietnam the code label and flag are set here. The picker
     * opens only for Indonesia, with a FragmentRegistrationNewCountryClicked made from this
     * fragment as its listener.
     */
    private fun setCountryCode() {
        phoneCode =
            BaseApplication.prefHelper.countryCode
        val countryCheck = BaseApplication.prefHelper.isCountryVN
        if (countryCheck) {
            binding.countryCodeTv.text = phoneCode
            binding.countryImage.setImageResource(R.drawable.ic_vn_flag)
        }
        binding.ccpll.setOnClickListener {
            if (BaseApplication.prefHelper.isCountryID) {
                val countryCodeBottomSheet = CountryPickerBottomSheet.newInstance()
                countryCodeBottomSheet.setCountryCodeListener(FragmentRegistrationNewCountryClicked(this))
                countryCodeBottomSheet.show(parentFragmentManager, "CountryPickerBottomSheet")
            }
        }
    }

    /**
     * Facebook SDK callbacks. Cancel shows a toast and errors show a snackbar. Success hides the
     * Facebook controls, switches to Facebook mode, keeps the token and logs out of the SDK
     * session before sending the token to the backend, so the SDK keeps no session of its own.
     */
    private fun setFbRegisterCallback() {
        binding.loginButton.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                Toast.makeText(ctx, "Login Cancelled", Toast.LENGTH_LONG).show()
            }
            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
                SnackBarUtils.onFailed(binding.loginButton, getString(R.string.failed_try_later))
            }
            override fun onSuccess(loginResult: LoginResult) {
                binding.orLayout.visibility = View.GONE
                binding.loginButton.visibility = View.GONE
                binding.loginButtonLL.visibility = View.GONE
                isFbRegistration = true
                accessToken = loginResult?.accessToken
                LoginManager.getInstance().logOut()
                loginWithFacebook(loginResult?.accessToken)
            }
        })
    }

    /**
     * Shows a phone error with an inline link for a number registered offline. The sentence is
     * green up to the end of the link phrase, and the phrase is red, clickable and bold. The red
     * span is added after the green one, so it shows on the phrase. The phrase must occur in the
     * message, otherwise setSpan throws. The terms boxes are unticked too.
     */
    private fun setInputMobileErrorInCaseOfSociollaStore(phoneNumber: PhoneNumberData) {
        binding.inputLayoutMobile.isErrorEnabled = true
        checkConditionForVn()
        val message: String = resources.getString(R.string.phone_number_not_already_registered)
        val stringForChange: String =
            resources.getString(R.string.activate_your_phone_number)
        val start: Int = message.indexOf(stringForChange)
        val end: Int = start + stringForChange.length
        val font = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ss1 = SpannableStringBuilder(message)
        val activateYourAccountClickable =
            FragmentRegistrationNewActivateAccountSpan(phoneNumber, this)
        ss1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    ctx,
                    R.color.green_color
                )
            ), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        ss1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.red_button)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss1.setSpan(activateYourAccountClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        font?.let {
            // SPAN_EXCLUSIVE_INCLUSIVE lets the font span grow over text typed at its end. The
            // other spans use exclusive ends.
            ss1.setSpan(CustomTypefaceSpan("", it), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.inputLayoutMobile.error = ss1
        // Reaches the error TextView through TextInputLayout's child structure so
        // LinkMovementMethod can make the link respond to taps. If the structure differs, a cast
        // throws and is caught, and the text still shows but the link does not respond.
        try {
            // Make the link inside the error text clickable
            val error: TextView =
                (((binding.inputLayoutMobile.getChildAt(1) as LinearLayout).getChildAt(0) as FrameLayout).getChildAt(
                    0
                )) as TextView
            error.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs when the typing delay fires. Names whose trimmed text is longer than 3 characters go to
     * the server, so "abcd" is checked and "abc" only clears chips. The request sends the field's
     * current text, not mKeywordUsername.
     */
    private fun setTypingDelayCallback() {
        typingDelayUsername?.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                if (mKeywordUsername.trim().length > 3) {
                    binding.usernameError.visibility = View.GONE
                    binding.preLoader.visibility = View.VISIBLE
                    checkUserNameAPi(binding.username.text.toString())
                } else {
                    binding.flowlayoutUsername.removeAllViews()
                    binding.preLoader.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Takes a message string despite the parameter name. Two known server messages, compared
     * ignoring case, become errors on the username and email fields. Anything else, null included,
     * goes to a failure snackbar.
     */
    private fun showError(messageResId: String?) {
        val checkUserMessage1: Boolean = messageResId.equals(getString(R.string.user_message), true)
        if (checkUserMessage1) {
            binding.inputLayoutUsername.error = getString(R.string.username_not_found_1)
            binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else {
            val checkUserMessage2: Boolean =
                messageResId.equals(getString(R.string.user_message2), true)
            if (checkUserMessage2) {
                binding.inputLayoutEmail.error = getString(R.string.incorrect_passowrd_1)
                binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
            } else {
                SnackBarUtils.onFailed(binding.containerRegister, messageResId)
            }
        }
    }

    /**
     * The register button and the progress indicator take turns being visible, so the button
     * cannot be tapped while a request is running.
     */
    private fun showLoading(isLoading: Boolean) {
        binding.buttonRegister.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Last step of every successful path. With backToPreviousScreen an EventBus event is posted.
     * Otherwise SocoActivity starts as a new task that clears the back stack. The host activity is
     * finished either way.
     */
    private fun signUpDone() {
        if (backToPreviousScreen) {
            EventBus.getDefault().post(PostLoginEvent())
        } else {
            val intent = Intent(ctx, SocoActivity::class.java)
            intent.putExtra("is_from_login", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        (ctx as AppCompatActivity).finish()
    }

    /**
     * Indonesian terms setup with one checkbox. Two ClickableSpans open the privacy and terms
     * pages through a chooser, with links picked by isCountryVN. The button starts disabled and
     * changes only when the checkbox is toggled.
     */
    private fun spannable() {
        val storage = ctx.getString(R.string.txt_download)
        val linkPrivacyPolicy: Uri
        val linkTermsCondition: Uri
        if (BaseApplication.prefHelper.isCountryVN) {
            linkPrivacyPolicy = Uri.parse("https://vn.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://vn.beautystore.example/page/termsandconditions")
        } else {
            linkPrivacyPolicy = Uri.parse("https://www.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://www.beautystore.example/page/termsandconditions")
        }

        val spannablePrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spannableTermsCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkTermsCondition), storage))
            }
        }

        val builder = SpannableStringBuilder()
        builder.append(ctx.getString(R.string.registration_text_1))

        // from is taken before each append, so a span covers the leading space plus the phrase. If
        // the first text is 7 characters long, appending " Privacy" gives a span from 7 to 15.
        var from = builder.length
        builder.append(" " + ctx.getString(R.string.registration_text_2_en))
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorDarkPink)), from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(spannablePrivacyPolicy, from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(" " + ctx.getString(R.string.registration_text_3_en))

        from = builder.length
        builder.append(" " + ctx.getString(R.string.registration_text_4_en))
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorDarkPink)), from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(spannableTermsCondition, from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(" " + ctx.getString(R.string.registration_text_5))

        actionButtonCreate(false)

        binding.textCheckbox.visibility = View.VISIBLE
        binding.textCheckbox.text = builder
        binding.checkTc.visibility = View.VISIBLE

        // Each toggle reruns every field check, showing errors on all fields. Ticking enables the
        // button only when validateFields passes. Unticking, or any empty field, disables it.
        binding.checkTc.setOnCheckedChangeListener { _, checked ->

            firstNameCondition()
            lastNameCondition()
            userNameCondition()
            emailCondition()
            mobilePhoneCondition()
            if (!isFbRegistration) passwordCondition()

            if (checked && validateFields()) {
                binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
                binding.buttonRegister.setTextColor(
                    ContextCompat.getColor(ctx, R.color.grey_2)
                )
                binding.buttonRegister.isEnabled = true

                if (!binding.inputLayoutFirstName.isErrorEnabled && !binding.inputLayoutLastName.isErrorEnabled &&
                    !binding.inputLayoutUsername.isErrorEnabled && !binding.inputLayoutEmail.isErrorEnabled &&
                    !binding.inputLayoutMobile.isErrorEnabled && !binding.inputLayoutPassword.isErrorEnabled
                ) {
                    // the error states are read but do not change the button
                }
            } else {
                binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
                binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                binding.buttonRegister.isEnabled = false
            }
        }
        // Without LinkMovementMethod, ClickableSpans inside a TextView do not react to taps.
        binding.textCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Opens the SMS verification screen with fixed "sms" and "mode_whatsapp" extras. An empty
     * number opens nothing.
     */
    private fun startVerificationScreen(phoneNumberIntent: String, phoneCode: String) {
        if (phoneNumberIntent.isNotEmpty()) {
            val intent: Intent = Intent(ctx, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumberIntent)
            intent.putExtra("screenname", "Registration")
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("mode_type", "mode_whatsapp")
            startActivity(intent)
        }
    }

    /**
     * Three-checkbox terms setup used for every country except Indonesia. Each box has its own
     * linked sentence, and the register button is enabled only when the ticked box passes
     * validateFieldsVn and the other two are ticked too.
     */
    private fun termAndConditionPolicyForVn() {
        val storage = ctx.getString(R.string.txt_download)
        val linkPrivacyPolicy: Uri
        val linkTermsCondition: Uri
        if (BaseApplication.prefHelper.isCountryVN) {
            linkPrivacyPolicy = Uri.parse("https://vn.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://vn.beautystore.example/page/termsandconditions")
        } else {
            linkPrivacyPolicy = Uri.parse("https://www.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://www.beautystore.example/page/termsandconditions")
        }

        val spanPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spanPrivacy2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spanTermsandcondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkTermsCondition), storage))
            }
        }

        actionButtonCreate(false)

        binding.textPolicy.visibility = View.VISIBLE
        binding.policyVn.visibility = View.VISIBLE
        binding.textCheckbox1.text = getRegistrationText1(spanTermsandcondition, spanPrivacy2)
        binding.textCheckbox2.text = getRegistrationText2(spanPrivacy)
        binding.textCheckbox3.text = getRegistrationText3(spanPrivacy)


        // Same rule as the companion listeners for boxes 2 and 3: all checks run, ticking with
        // valid fields enables only if the other two boxes are ticked, and a failed case disables.
        binding.checkTc1.setOnCheckedChangeListener { v, checked ->
            firstNameCondition()
            lastNameCondition()
            userNameCondition()
            emailCondition()
            mobilePhoneCondition()
            if (!isFbRegistration) passwordCondition()

            if ((checked) && validateFieldsVn(binding.checkTc1)) {
                if (binding.checkTc2.isChecked && binding.checkTc3.isChecked) enableRegisterButton()
                if (!binding.inputLayoutFirstName.isErrorEnabled && !binding.inputLayoutLastName.isErrorEnabled &&
                    !binding.inputLayoutUsername.isErrorEnabled && !binding.inputLayoutEmail.isErrorEnabled &&
                    !binding.inputLayoutMobile.isErrorEnabled && !binding.inputLayoutPassword.isErrorEnabled
                ) {
                    // the error states are read but do not change the button
                }
                return@setOnCheckedChangeListener
            }
            disableRegisterButton(v)
        }

        binding.checkTc2.setOnCheckedChangeListener { v, checked ->
            termAndConditionPolicyForVnLambda7(this, v, checked)
        }

        binding.checkTc3.setOnCheckedChangeListener { v, checked ->
            termAndConditionPolicyForVnLambda8(this, v, checked)
        }

        // Each of the three sentences needs its own LinkMovementMethod for its links to respond.
        binding.textCheckbox1.movementMethod = LinkMovementMethod.getInstance()
        binding.textCheckbox2.movementMethod = LinkMovementMethod.getInstance()
        binding.textCheckbox3.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Only sets errors, and hides usernameError when it does. A rejected name shorter than 4 or
     * longer than 16 characters gets the length message, and one of 4 to 16 the special-character
     * message. A valid name leaves the field as it is.
     */
    private fun userNameCondition() {
        binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
        if (isEmpty(binding.username)) {
            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
        }
        else if (!Utils.isUsernameValid(binding.username.text.toString())) {
            if (binding.username.text != null &&
                (binding.username.text!!.length < 4 ||
                binding.username.text!!.length > 16)) {
                binding.inputLayoutUsername.error = getString(R.string.message_max_username_1)
                binding.usernameError.visibility = View.GONE
            } else {
                binding.usernameError.visibility = View.GONE
                binding.inputLayoutUsername.error = getString(R.string.message_special_username)
            }
        }
    }

    // True when every required field is filled and the terms box is checked.
    private fun validateFields(): Boolean {
        val valid = isEmpty(binding.firstName).not() &&
                isEmpty(binding.lastName).not() &&
                isEmpty(binding.username).not() &&
                isEmpty(binding.email).not() &&
                isEmpty(binding.edtPhone).not() &&
                (isFbRegistration || isEmpty(binding.password).not()) &&
                binding.checkTc.isChecked
        return valid
    }

    /**
     * Only the box passed in is tested. Callers check the other two boxes themselves.
     */
    private fun validateFieldsVn(checkBox: CheckBoxBrandon): Boolean {
        val valid = isEmpty(binding.firstName).not() &&
                isEmpty(binding.lastName).not() &&
                isEmpty(binding.username).not() &&
                isEmpty(binding.email).not() &&
                isEmpty(binding.edtPhone).not() &&
                (isFbRegistration || isEmpty(binding.password).not()) &&
                checkBox.isChecked
        return valid
    }

    /**
     * Used in submit mode when there is no Facebook token. Unlike the other paths, the phone
     * number is sent without phoneCode, and the password field is included. Success ends sign-up
     * directly, without userMe.
     */
    private fun updateData() {
        val userData = RegisterUserData(
            binding.firstName.getText().toString(), binding.lastName.getText().toString(),
            binding.username.getText().toString(), binding.email.getText().toString(),
            binding.edtPhone.getText().toString(), binding.password.getText().toString(),
            gender)
        val profileLiveData: LiveData<Resource<Boolean?>> =
            viewModel.saveProfile(userData)
        profileLiveData.observe(viewLifecycleOwner) { resource ->
            showLoading(false)
            if (resource.status === ResponseStatus.SUCCESS) {
                signUpDone()
            } else {
                showError(resource.message)
            }
        }
    }

    /**
     * Fetches the signed-in profile after a Facebook login or registration. With the merge flag
     * set, guest data is merged and mergeNonLogin finishes sign-up. Otherwise the user is marked
     * logged in, the guest session ends and signUpDone runs.
     */
    private fun userMe() {
        val profileLiveData = viewModel.getUserMe()
        profileLiveData.observe(viewLifecycleOwner) { resource ->
            val prefHelper = BaseApplication.prefHelper
            if (prefHelper.isNonLoginMergeApi){
                mergeNonLogin(resource.data?.newid, resource.data?.email)
            }else{
                showLoading(false)
                prefHelper.saveToPreference("IsLoggedIn", true)
                prefHelper.logoutGuestUser()
                signUpDone()
            }
        }
    }

    /**
     * ctx is set here, so every method that uses it must run after attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    /**
     * The Facebook login result arrives through the activity result, and CallbackManager
     * dispatches it to the callback set in setFbRegisterCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    // Validates the registration form and starts the matching sign-up action.
    override fun onClick(v: View) {

        when (v.id) {

            R.id.buttonRegister -> {

                // With no network, the click stops before analytics or validation.
                if (!NetworkUtils.isNetworkConnected(ctx)) {
                    showError(ctx.getString(R.string.connection_error))
                    return
                }
                BaseApplication.eventTracker("SignUp", "Sign Up")

                // All errors are cleared first so that only the first failing field below shows an
                // error.
                binding.inputLayoutFirstName.error = null
                binding.inputLayoutLastName.error = null
                binding.inputLayoutUsername.error = null
                binding.inputLayoutEmail.error = null
                binding.inputLayoutPassword.error = null
                binding.inputLayoutMobile.error = null
                KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                // When all six fields are empty, all are flagged at once and the click stops. The
                // password is part of this check even in Facebook mode.
                if (binding.firstName.text.toString().isEmpty() && binding.lastName.text.toString().isEmpty() && binding.username.text.toString()
                        .isEmpty() && binding.email.text.toString()
                        .isEmpty() && binding.edtPhone.text.toString().isEmpty() && binding.password.text.toString().isEmpty()
                ) {
                    binding.inputLayoutFirstName.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutLastName.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutUsername.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutPassword.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
                    binding.inputLayoutFirstName.setHintTextAppearance(R.style.TextInputLayout_Error)
                    binding.inputLayoutLastName.setHintTextAppearance(R.style.TextInputLayout_Error)
                    binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
                    binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
                    binding.inputLayoutPassword.setHintTextAppearance(R.style.TextInputLayout_Error)
                    binding.inputLayoutMobile.setHintTextAppearance(R.style.TextInputLayout_Error)
                    return
                }
                // From here the fields are checked one at a time in form order. The first failure
                // sets its error, focuses that field and ends the click.
                if (binding.firstName.text.toString().isEmpty()) {
                    binding.inputLayoutFirstName.error =
                        getString(R.string.message_required_emails_1)
                    binding.firstName.requestFocus()
                    return
                }
                if (!Utils.isFirstLastNameValid(binding.firstName.text.toString())) {
                    if (binding.firstName.text.isNullOrEmpty()) {
                        binding.inputLayoutFirstName.error =
                            getString(R.string.minimum_firstname_length)
                    } else if (binding.firstName.text!!.length > 32) {
                        binding.inputLayoutFirstName.error =
                            getString(R.string.maximum_firstname_length_1)
                    } else {
                        binding.inputLayoutFirstName.error =
                            getString(R.string.message_special_firstname_1)
                    }
                    binding.firstName.requestFocus()

                    return

                }

                if (binding.lastName.text.toString().isEmpty()) {
                    binding.inputLayoutLastName.error = getString(R.string.message_required_emails_1)
                    binding.lastName.requestFocus()
                    return

                }
                if (!Utils.isLastnameValid(binding.lastName.text.toString())) {
                    if (binding.lastName.text.isNullOrEmpty()) {
                        binding.inputLayoutLastName.error =
                            getString(R.string.minimum_lastname_length)
                    } else if (binding.lastName.text!!.length > 32) {
                        binding.inputLayoutLastName.error =
                            getString(R.string.maximum_lastname_length_1)
                    } else {
                        binding.inputLayoutLastName.error =
                            getString(R.string.message_special_lastname_1)
                    }
                    binding.lastName.requestFocus()
                    return

                }
                if (binding.username.text.toString().isEmpty()) {
                    binding.inputLayoutUsername.error =
                        getString(R.string.message_required_user_name_1)
                    binding.username.requestFocus()
                    return
                }
                if (!Utils.isUsernameValid(binding.username.text.toString())) {
                    // Length 4 to 16 means the characters are at fault, any other length means the
                    // length is.
                    if (binding.username.text == null || binding.username.text!!.length in 4..16) {
                        binding.inputLayoutUsername.error =
                            getString(R.string.message_special_username)
                    } else {
                        binding.inputLayoutUsername.error =
                            getString(R.string.message_max_username_1)
                    }
                    binding.username.requestFocus()
                    return

                }
                // This email check runs asynchronously and the click does not wait for it, so a
                // first tap can stop at the final flag check and need a second tap once checkEmail
                // is set.
                if (!checkEmail) {
                    if (Utils.isEmailValid(binding.email.text.toString())) {
                        hitCheckEmailApi()
                    }
                }
                if (!isFbRegistration) {
                    if (binding.email.text.toString().isEmpty()) {
                        binding.inputLayoutEmail.error =
                            getString(R.string.message_required_emails_1)
                        binding.email.requestFocus()
                        return
                    }
                    if (!Utils.isEmailValid(binding.email.text.toString())) {
                        binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                        binding.email.requestFocus()
                        return
                    }
                }
                if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                    binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
                    binding.edtPhone.requestFocus()
                    return
                }
                // When Utils.isPhoneValidNumberNew returns true, the click always stops here, with
                // a length error only when the text is under 4 or over 14 characters.
                if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {

                    if (binding.edtPhone.text != null && binding.edtPhone.text!!.length < 4) {
                        binding.inputLayoutMobile.error =
                            getString(R.string.prompt_cellphone_digit_en)
                        binding.edtPhone.requestFocus()
                        return
                    }
                    if (binding.edtPhone.text != null && binding.edtPhone.text!!.length > 14) {
                        binding.inputLayoutMobile.error =
                            getString(R.string.phone_number_max_length_en)
                        binding.edtPhone.requestFocus()
                    }
                    return
                }
                if (!isFbRegistration) {

                    if (binding.password.text.toString().isEmpty()) {
                        binding.inputLayoutPassword.error =
                            getString(R.string.message_required_blank_field)
                        binding.password.requestFocus()
                        return
                    }
                    if (!Utils.isPasswordValid(binding.password.text.toString())) {
                        if (binding.password.text != null && binding.password.text!!.length < 6) {
                            binding.inputLayoutPassword.error =
                                getString(R.string.message_min_password)
                        } else if (binding.password.text != null && binding.password.text!!.length > 60) {
                            binding.inputLayoutPassword.error =
                                getString(R.string.message_max_password)
                        }
                        binding.password.requestFocus()
                        return
                    }
                }
                // Facebook mode needs only a non-empty email and counts it as checked without a
                // server call.
                if (isFbRegistration) {
                    if (binding.email.text.toString().isEmpty()) {
                        binding.inputLayoutEmail.error =
                            getString(R.string.message_required_emails_1)
                        binding.email.requestFocus()
                        return
                    } else {
                        checkEmail = true
                    }

                }
                // With isClick true, a successful phone check submits the form from the response,
                // so this tap may finish sign-up asynchronously.
                if (!isValidPhone) {
                    if (!Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                        hitMobileNumberApi(true)
                    }

                }
                // Direct submit when both server checks have already passed. The button label
                // picks the same path as in hitMobileNumberApi.
                if (checkEmail && isValidPhone) {
                    if (binding.buttonRegister.text.toString() == getString(R.string.submit)) {
                        if (isFbRegistration && accessToken != null) {
                            registerFbUser()
                        } else
                            updateData()
                    } else
                        onRegistration()
                }


            }
            R.id.loginButtonLL -> {
                // The visible row forwards its tap to the Facebook login button.
                binding.loginButton.performClick()

            }
            R.id.passwordVisible -> {
                // Toggles between masked and plain text and keeps the cursor at the end after the
                // input type changes.
                if (isVisible) {
                    isVisible = false
                    binding.password.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_hide)
                } else {
                    isVisible = true
                    binding.password.inputType = InputType.TYPE_CLASS_TEXT
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_show)
                }

            }
            else -> {
                // Any other clicked view shows the connection error message.
                showError(ctx.getString(R.string.connection_error))
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterNewBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the view.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
         if(!isActive){
             return
         }
         when (v?.id) {
            R.id.firstName -> {
                binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)
            }

            R.id.lastName -> {
                binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
            }

            R.id.username -> {
                binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                // Suggest a user name built from first and last name
                if (hasFocus && !checkUsername) {
                    // A suggestion is made only on gaining focus, while checkUsername is false, the
                    // username field is empty and both names are non-empty and valid.
                    if (binding.username.length() == 0 &&
                        binding.firstName.length() > 0 && binding.lastName.length() > 0 &&
                        (Utils.isFirstLastNameValid(binding.lastName.text.toString())) &&
                        (Utils.isFirstLastNameValid(binding.firstName.text.toString()))
                    ) {
                        binding.usernameError.visibility = View.GONE
                        // Joins the trimmed names, so "Ana" and "Lee" give "AnaLee".
                        // recentUserName is set before setText because setText runs the watcher at
                        // once, and the match makes the watcher skip this edit.
                        val userNameText =
                            binding.firstName.text.toString().trim() + binding.lastName.text.toString()
                                .trim()
                        checkUserNameAPi(userNameText)
                        recentUserName = userNameText
                        binding.username.setText(userNameText)
                    }
                }
            }

            R.id.email -> {
                binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
            }

            R.id.edtPhone -> {
                binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
                emailCondition()
                mobilePhoneCondition()
            }

            R.id.password -> {
                binding.inputLayoutPassword.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
                emailCondition()
                mobilePhoneCondition()
            }

        }
    }

    override fun onPause() {
        super.onPause()
          // Stops onFocusChange from validating while the fragment is paused.
          isActive = false
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here as well as in onResume, because arguments are read and listeners attached
        // before the first onResume.
        isActive = true
        getDataFromIntent()
        initView()
        BaseApplication.Companion.screenTracker("SignUp")
    }

    /**
     * A caller that sets the next username text here makes the watcher skip that one edit.
     */
    fun setRecentUserName(recentUserName: String) {
        this.recentUserName = recentUserName
    }

    // Clears and re-checks the registration form errors as the user types in a field.
    inner class ValidationType(val view: View) : TextWatcher {
        /**
         * Required by TextWatcher. No work is done before a change.
         */
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Together with the postDelayed in afterTextChanged, this gives the debounce: each
         * keystroke cancels the pending check and posts a new one, so typing "abcd" quickly leaves
         * one check for "abcd".
         */
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancel the pending delayed username check while the user keeps typing
            if (view.id == R.id.username) {
                if (typingDelayUsername != null && typingDelayUsername!!.getTypingHandler() != null) {
                    typingDelayUsername!!.getTypingHandler()!!.removeCallbacks(typingDelayUsername!!)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // Branches on R.id.edt_phone, R.id.email, R.id.first_name, R.id.last_name,
            // R.id.password and R.id.username. A field whose id matches none of these gets no
            // handling here.
            when (view.id) {
                R.id.edt_phone -> {
                    binding.inputLayoutMobile.isErrorEnabled = false
                    if (editable != null) {
                        // Any phone edit invalidates an earlier server check, so onClick must
                        // check the number again.
                        isValidPhone = false
                        if (TextUtils.isEmpty(editable.toString())) {
                            // An emptied phone field marks the missing fields above it: all four
                            // when all are empty, otherwise only the first missing one in form
                            // order.
                            if (isEmpty(binding.lastName) && isEmpty(binding.firstName) && isEmpty(binding.username) && isEmpty(
                                    binding.email
                                )
                            ) {
                                binding.inputLayoutLastName.error =
                                    getString(R.string.message_required_last_name_1)
                                binding.inputLayoutFirstName.error =
                                    getString(R.string.message_required_first_name_1)
                                binding.inputLayoutUsername.error =
                                    getString(R.string.message_required_user_name_1)
                                binding.inputLayoutEmail.error =
                                    getString(R.string.message_required_emails_1)
                                return
                            }
                            if (isEmpty(binding.firstName)) {
                                binding.inputLayoutFirstName.error =
                                    getString(R.string.message_required_first_name_1)
                                return
                            } else if (isEmpty(binding.lastName)) {
                                binding.inputLayoutLastName.error =
                                    getString(R.string.message_required_last_name_1)
                                return
                            } else if (isEmpty(binding.username)) {
                                binding.inputLayoutUsername.error =
                                    getString(R.string.message_required_user_name_1)
                                return
                            } else if (isEmpty(binding.email)) {
                                binding.inputLayoutEmail.error =
                                    getString(R.string.message_required_emails_1)
                                return
                            }
                        } else {
                            val localePhone = binding.edtPhone.text.toString().trim()
                            // The field error is cleared either way. Only when
                            // Utils.isPhoneValidNumberNew returns true is a length error then set,
                            // for under 4 or over 14 characters.
                            if (!Utils.isPhoneValidNumberNew(localePhone)) {
                                binding.inputLayoutMobile.isErrorEnabled = false
                            } else {
                                binding.inputLayoutMobile.isErrorEnabled = false
                                if (binding.edtPhone.text != null && binding.edtPhone.text!!.length < 4) {
                                    binding.inputLayoutMobile.error =
                                        getString(R.string.prompt_cellphone_digit_en)

                                } else if (binding.edtPhone.text != null && binding.edtPhone.text!!.length > 14) {
                                    binding.inputLayoutMobile.error =
                                        getString(R.string.phone_number_max_length_en)
                                }
                            }
                        }
                        return
                    }
                }
                R.id.email -> {
                    binding.inputLayoutEmail.isErrorEnabled = false
                    if (editable != null && editable.isNotEmpty()) {
                        // Any non-empty edit voids an earlier email check, and emailCheck then
                        // updates the domain chips.
                        checkEmail = false
                        if (editable.isNotEmpty()) {
                            emailCheck(editable.toString())
                            return
                        } else if (isEmpty(binding.lastName) && isEmpty(binding.firstName) && isEmpty(
                                binding.username
                            )
                        ) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            binding.inputLayoutUsername.error =
                                getString(R.string.message_required_user_name_1)
                            return
                        } else if (isEmpty(binding.firstName)) {
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            return
                        } else if (isEmpty(binding.lastName)) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            return
                        } else if (isEmpty(binding.username)) {
                            binding.inputLayoutUsername.error =
                                getString(R.string.message_required_user_name_1)
                            return
                        } else {
                            return
                        }
                    } else {
                        // An emptied email field hides the chips without showing an error.
                        binding.flowlayoutEmail.visibility = View.GONE
                        return
                    }
                }
                R.id.first_name -> {
                    binding.inputLayoutFirstName.isErrorEnabled = false
                    return
                }
                R.id.last_name -> {
                    binding.inputLayoutLastName.isErrorEnabled = false
                    // Editing the last name flags an empty first name.
                    if (editable != null) {
                        if (isEmpty(binding.firstName)) {
                            binding.inputLayoutFirstName.error =
                                ctx.getString(R.string.message_required_first_name_1)
                            return
                        }
                        return
                    }
                    return
                }
                R.id.password -> {

                    binding.inputLayoutPassword.isErrorEnabled = false
                    // Typing a password flags the first missing field above it. The phone field,
                    // which is checked last, uses its own required message.
                    if (editable != null) {
                        if (isEmpty(binding.lastName) && isEmpty(binding.firstName) && isEmpty(
                                binding.username
                            ) && isEmpty(
                                binding.email
                            ) && isEmpty(binding.edtPhone)
                        ) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            binding.inputLayoutUsername.error =
                                getString(R.string.message_required_user_name_1)
                            binding.inputLayoutEmail.error =
                                getString(R.string.message_required_emails_1)
                            return
                        }
                        if (isEmpty(binding.firstName)) {
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            return
                        } else if (isEmpty(binding.lastName)) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            return
                        } else if (isEmpty(binding.username)) {
                            binding.inputLayoutUsername.error =
                                getString(R.string.message_required_user_name_1)
                            return
                        } else if (isEmpty(binding.email)) {
                            binding.inputLayoutEmail.error =
                                getString(R.string.message_required_emails_1)
                            return
                        }
                        if (isEmpty(binding.edtPhone)) {
                            binding.inputLayoutMobile.error =
                                getString(R.string.message_required_phone_1)
                            return
                        }
                        return
                    }
                    return
                }
                R.id.username -> {
                    binding.inputLayoutUsername.isErrorEnabled = false
                    binding.usernameError.visibility = View.GONE
                    if (editable != null && editable.isNotEmpty()) {
                        // Skips the one edit that wrote the auto-filled suggestion, then swaps
                        // recentUserName for a marker. After auto-filling "AnaLee", editing to
                        // "AnaLe" and back to "AnaLee" is checked again.
                        if (recentUserName == editable.toString()) {
                            return
                        }
                        checkUsername = false
                        recentUserName = "***"
                        if (editable.isNotEmpty()) {
                            mKeywordUsername = editable.toString()
                            lastTextEdit = System.currentTimeMillis()
                            // A name rejected by Utils.isUsernameValid gets its error at once,
                            // loses its chips and is not sent to the server.
                            if (!Utils.isUsernameValid(binding.username.text.toString())) {
                                if (binding.username.text != null
                                    && (binding.username.text!!.length < 4 || binding.username.text!!.length > 16)
                                ) {
                                    binding.inputLayoutUsername.error =
                                        getString(R.string.message_max_username_1)
                                    binding.usernameError.visibility = View.GONE
                                    binding.flowlayoutUsername.removeAllViews()
                                    return
                                }
                                binding.usernameError.visibility = View.GONE
                                binding.inputLayoutUsername.error =
                                    getString(R.string.message_special_username)
                                binding.flowlayoutUsername.removeAllViews()
                                return
                            } else if (typingDelayUsername != null && typingDelayUsername!!.getTypingHandler() != null) {
                                // Schedule the username check once typing pauses
                                typingDelayUsername!!.getTypingHandler()!!.postDelayed(
                                    typingDelayUsername!!,
                                    typingDelayUsername!!.getDelay()
                                )
                                return
                            } else {
                                return
                            }
                        }
                        if (isEmpty(binding.lastName) && isEmpty(binding.firstName)) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            return
                        }
                        if (isEmpty(binding.firstName)) {
                            binding.inputLayoutFirstName.error =
                                getString(R.string.message_required_first_name_1)
                            return
                        } else if (isEmpty(binding.lastName)) {
                            binding.inputLayoutLastName.error =
                                getString(R.string.message_required_last_name_1)
                            return
                        }
                    } else {
                        // An emptied username field hides the loader and shows no error.
                        binding.preLoader.visibility = View.GONE
                        return
                    }
                }
            }
        }

    }
}
