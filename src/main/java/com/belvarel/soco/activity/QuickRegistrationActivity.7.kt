package com.belvarel.soco.activity

import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils

/**
 * Quick sign-up screen. It handles the password show/hide toggle and the register button.
 * Validation stops at the first failing field, sets that field's error and moves focus to it.
 */
class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener,
    View.OnClickListener {

    private lateinit var binding: QuickRegistrationPageBinding
    /**
     * True while the password is shown as plain text. Only a click on passwordVisible changes it.
     */
    private var isvisible = false
    /**
     * When true, the email API call is skipped and a malformed email is accepted.
     */
    private var checkEmail = false
    /**
     * When true, the mobile number API call before registration is skipped.
     */
    private var isValidPhone = false

    /**
     * Dispatch is by view id. A null view matches no branch, so nothing happens.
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
                    // This keeps the cursor at the end after the input type changes, the same as
                    // in the hide branch.
                    binding.password.setSelection(binding.password.length())
                    binding.passwordVisible.setImageResource(R.drawable.ic_password_show)
                }
            }
            R.id.buttonRegister -> {
                // All validation runs only while connected. When offline only the connection error
                // is shown, and errors from the last attempt stay on the fields.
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
                    // This branch needs first name, last name, username, email and password all
                    // empty. The mobile field is not tested here, but its layout is marked as
                    // well.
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

                        // Checks run in a fixed order: first name, last name, username, email,
                        // phone, password. Only the first failure gets an error and focus.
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

                            // The email API is called only for a well-formed email and only while
                            // checkEmail is false. It is called before the email format checks
                            // below.
                            if (!checkEmail) {
                                if (Utils.isEmailValid(binding.email.text.toString())) hitCheckEmailApi()
                            }
                            // An empty email skips every email check and goes on to the phone
                            // check.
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

                            // The phone is required and reuses the same "required" string as the
                            // all-empty case.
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
                            if (!Utils.isPasswordValid(binding.password.text.toString())) {
                                when {
                                    // A length under 6 picks the minimum message and one over 60
                                    // picks the maximum. For example, 5 characters shows the
                                    // minimum text.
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

                            // The mobile number API runs only while isValidPhone is false and the
                            // trimmed number fails isPhoneValidNumberNew. onQuickRegistration
                            // below runs after it in either case.
                            if (!isValidPhone && (!Utils.isPhoneValidNumberNew(
                                    binding.edtPhone.text.toString().trim()
                                ))
                            ) {
                                hitMobileNumberApi(true)
                            }

                            // This is reached only after every check above has passed. The email
                            // may still be empty.
                            onQuickRegistration()
                        }
                    }
                } else {
                    showError(getString(R.string.connection_error))
                }
            }
        }
    }
}
