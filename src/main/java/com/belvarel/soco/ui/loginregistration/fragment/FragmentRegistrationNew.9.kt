package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils

/**
 * Sign-up form that checks its fields on register and toggles password visibility.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener,
    View.OnClickListener {

    internal lateinit var binding: FragmentRegisterNewBinding
    internal lateinit var ctx: Context
    private var accessToken: AccessToken? = null
    /**
     * True while the password is shown as plain text.
     */
    private var isVisible: Boolean = false
    private var isFbRegistration: Boolean = false
    /**
     * Set true here only on the Facebook path. Registration proceeds only when this and
     * isValidPhone are both true.
     */
    private var checkEmail = false
    private var isValidPhone = false

    // Validates the registration form and starts the matching sign-up action.
    override fun onClick(v: View) {

        when (v.id) {

            R.id.buttonRegister -> {

                // Returns before errors are cleared, so messages from an earlier attempt stay
                // visible while offline.
                if (!NetworkUtils.isNetworkConnected(ctx)) {
                    showError(ctx.getString(R.string.connection_error))
                    return
                }
                BaseApplication.eventTracker("SignUp", "Sign Up")

                // Clears every field error so only the messages from this attempt are shown.
                binding.inputLayoutFirstName.error = null
                binding.inputLayoutLastName.error = null
                binding.inputLayoutUsername.error = null
                binding.inputLayoutEmail.error = null
                binding.inputLayoutPassword.error = null
                binding.inputLayoutMobile.error = null
                // ctx must be an AppCompatActivity, or this cast throws.
                KeyboardUtils.hideSoftInput(ctx as AppCompatActivity)
                // Only when all six fields are empty is every field flagged at once. Otherwise the
                // checks below stop at the first failing field, focus it and return, so one error
                // shows at a time.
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
                if (binding.firstName.text.toString().isEmpty()) {
                    binding.inputLayoutFirstName.error =
                        getString(R.string.message_required_emails_1)
                    binding.firstName.requestFocus()
                    return
                }
                // A name longer than 32 characters (e.g. 33) gets the maximum-length message. Any
                // other rejection gets the special-character message.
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
                    // A rejected username whose length is within 4..16 gets the special-character
                    // message. Any other length, e.g. 3 or 17, gets the maximum-length message.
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
                // The availability check starts only for a well-formed, not-yet-checked email. It
                // does not stop the validation that follows.
                if (!checkEmail) {
                    if (Utils.isEmailValid(binding.email.text.toString())) {
                        hitCheckEmailApi()
                    }
                }
                // Facebook registration skips the email format and password checks.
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
                // A true result from isPhoneValidNumberNew always ends the click here. Lengths
                // under 4 or over 14 also get a message. Processing continues only when it returns
                // false.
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
                        // Under 6 or over 60 characters gets a length message. Any other rejection
                        // only focuses the field.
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
                // On the Facebook path a non-empty email is accepted without the availability
                // check.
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
                // The mobile number is sent for checking only while it is not yet marked valid.
                if (!isValidPhone) {
                    if (!Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                        hitMobileNumberApi(true)
                    }

                }
                // With both checks passed, a button reading "submit" updates the profile or
                // registers the Facebook user. Any other button text runs onRegistration.
                if (checkEmail && isValidPhone) {
                    if (binding.buttonRegister.text.toString() == getString(R.string.submit)) {
                        // Without an access token, a Facebook registration falls back to
                        // updateData.
                        if (isFbRegistration && accessToken != null) {
                            registerFbUser()
                        } else
                            updateData()
                    } else
                        onRegistration()
                }


            }
            R.id.loginButtonLL -> {
                // Forwards the click from the wrapping layout to the login button.
                binding.loginButton.performClick()

            }
            R.id.passwordVisible -> {
                if (isVisible) {
                    isVisible = false
                    // Changing inputType moves the cursor, so the selection is reset to the end of
                    // the text.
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
}
