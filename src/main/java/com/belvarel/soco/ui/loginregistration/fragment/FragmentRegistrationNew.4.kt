package com.belvarel.soco.ui.loginregistration.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.login.LoginBehavior
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.FacebookLoginRequest
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.utils.ResponseStatus
import o0.CallbackManager

/**
 * Handles focus and click events for the form fields and buttons assigned in initView.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    companion object

    lateinit var binding: FragmentRegisterNewBinding
    private lateinit var callbackManager: CallbackManager
    private var isFbRegistration = false
    private var typingDelayUsername: TypingDelay? = null
    private lateinit var viewModel: RegistrationViewModel
    private var gender = "Female"
    private var screenLocation: String? = ""

    private fun initView() {
        // The callback manager must exist before setFbRegisterCallback runs, which is called
        // further down.
        callbackManager = CallbackManager.Factory.create()
        binding.loginButton.setPermissions(listOf("email", "public_profile"))
        binding.loginButton.loginBehavior = LoginBehavior.WEB_ONLY
        setFbRegisterCallback()
        // Country ID gets the spannable terms text; every other country gets the VN terms and
        // policy text.
        if (BaseApplication.prefHelper.isCountryID()) {
            spannable()
        } else {
            termAndConditionPolicyForVn()
        }
        // The delay helper must be created before setTypingDelayCallback attaches to it.
        typingDelayUsername = TypingDelay()
        binding.buttonRegister.setOnClickListener(this)
        binding.passwordVisible.setOnClickListener(this)
        binding.loginButtonLL.setOnClickListener(this)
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

    private fun isEmpty(etText: AppCompatEditText?): Boolean {
        // Input that is only whitespace counts as empty. A null field yields the text "null", so
        // it counts as non-empty.
        return etText?.text.toString().trim().isEmpty()
    }

    private fun lastNameCondition() {
        binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
        // When the name is valid, the function returns before assigning, so the error already
        // shown is left unchanged.
        binding.inputLayoutLastName.error = when {
            isEmpty(binding.lastName) -> getString(R.string.message_required_last_name_1)
            !Utils.isLastnameValid(binding.lastName.text.toString()) -> when {
                binding.lastName.text.isNullOrEmpty() -> getString(R.string.minimum_lastname_length_en)
                // The 32-character limit counts the untrimmed text, so surrounding spaces count
                // toward it.
                binding.lastName.text!!.length > 32 -> getString(R.string.maximum_lastname_length_1)
                else -> getString(R.string.message_special_lastname_1)
            }
            else -> return
        }
    }

    private fun loginWithFacebook(loginRequest: AccessToken?) {
        showLoading(true)
        when {
            // "url_click" is checked first, so when both click flags are set, the plain utm_ keys
            // are sent, not the registration_ ones.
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
                    // Set before the response handler runs so the handler treats this as a
                    // Facebook registration.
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
                // With no click flag set, no utm values are sent.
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

    private fun mergeNonLogin(userId: String?, userEmail: String?) {
        // If the id or email is missing, nothing runs: loading stays shown and signup is not
        // finished.
        if (!userId.isNullOrEmpty() && !userEmail.isNullOrEmpty()) {
            viewModel.mergeNonLogin(Utils.getUserTokenForNonLogin(), userId, userEmail).observe(viewLifecycleOwner) {
                if (it?.status == ResponseStatus.SUCCESS) {
                    // The merge flag is cleared only on success. On failure it stays set, but the
                    // user is still marked logged in.
                    BaseApplication.prefHelper.saveToPreference("is_non_login_merge", false)
                } else showError(it.message)
                showLoading(false)
                // Marks the user as logged in, clears the guest session, then finishes signup.
                // This runs whether or not the merge succeeded.
                BaseApplication.prefHelper.saveToPreference("IsLoggedIn", true)
                BaseApplication.prefHelper.logoutGuestUser()
                signUpDone()
            }
        }
    }

    private fun mergeNonLoginWithUser(user: UserDataPojo) {
        // Skipped entirely when the id or email is missing, so onRegisterSuccess is never reached
        // in that case.
        if (!user.id.isNullOrEmpty() && !user.email.isNullOrEmpty()) {
            viewModel.mergeNonLogin(Utils.getUserTokenForNonLogin(), user.id!!, user.email!!)
                .observe(viewLifecycleOwner) {
                    if (it?.status == ResponseStatus.SUCCESS) {
                        BaseApplication.prefHelper.saveToPreference("is_non_login_merge", false)
                    } else {
                        showError(it.message)
                    }
                    // Registration completes with the chosen gender even when the merge fails.
                    onRegisterSuccess(user, gender)
                }
        }
    }
}
