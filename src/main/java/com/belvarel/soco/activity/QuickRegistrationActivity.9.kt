package com.belvarel.soco.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils

/**
 * Activity for the quick registration form. It also serves as its own click and focus listener,
 * and keeps the per-field validation state below.
 */
class QuickRegistrationActivity : AppCompatActivity(), View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var binding: QuickRegistrationPageBinding
    /**
     * These flags are reset to false whenever the matching field's text changes, so a result from
     * older text never carries over.
     */
    private var checkEmail: Boolean = false
    private var checkUsername: Boolean = false
    private var isValidPhone = false

    private var mKeywordUsername: String =""
    //Typing Timer username
    private var typingDelayUsername: TypingDelay? = null
    /**
     * Time of the last accepted username edit, in milliseconds since the epoch.
     */
    private var lastTextEdit: Long = 0

    // Text watcher that checks the registration form fields and shows their validation messages.
    inner class ValidationType(val view: View) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            //Handler Runnable username type
            if(view.id == 2131367591) {
                if (typingDelayUsername != null) {
                    // onTextChanged runs before afterTextChanged, so the pending run is always
                    // cancelled before a new one may be posted. Text that fails validation is
                    // therefore left with nothing scheduled.
                    typingDelayUsername?.typingHandler?.removeCallbacks(typingDelayUsername!!)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {

            when (view.id) {
                // first name field
                2131363480 -> {

                    binding.inputLayoutFirstName.isErrorEnabled = false

                }
                // last name field
                2131364407 -> {
                    binding.inputLayoutLastName.isErrorEnabled = false
                    if (editable == null) {
                        return
                    }
                    // Editing the last name flags an empty first name, so fields are checked in
                    // form order.
                    if (isEmpty(binding.firstName)) {
                        binding.inputLayoutFirstName.error = getString(R.string.message_required_first_name_1)
                    }
                }
                R.id.email -> {
                    binding.inputLayoutEmail.isErrorEnabled = false // its hide error message
                    // An empty email hides the suggestion layout and skips every other check.
                    if (editable == null || editable.isEmpty()) {
                        binding.flowlayoutEmail.visibility=View.GONE
                        return
                    }
                    // The earlier email result belongs to the old text, so it is cleared before
                    // emailCheck runs again.
                    checkEmail = false
                    if (editable.isNotEmpty()) {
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
                2131363225 -> {
                    binding.inputLayoutMobile.isErrorEnabled = false
                    if (editable == null) {

                        // A null editable is treated as missing input and gets the required-phone
                        // error.
                        binding.inputLayoutMobile.error = getString(R.string.message_required_phone_1)
                        return
                    }
                    isValidPhone = false
                    if (TextUtils.isEmpty(editable.toString())) {
                        // If all four other fields are empty, all four errors show at once.
                        // Otherwise only the first missing one shows, in the order first name,
                        // last name, username, email.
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
                        // Validity uses the trimmed text, but the length limits use the untrimmed
                        // length. For example, "123" passes to the limits and gets the digit
                        // prompt, 4 to 14 characters get no error, and 15 or more get the
                        // max-length error.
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
                        // If all five other fields are empty, errors show on last name, first
                        // name, username and email together.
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
                    // Only the first missing field is flagged, in the order first, last, username,
                    // email, phone. Any missing field returns here, so the reset below runs only
                    // when all five are filled.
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
                        // Clearing the password unchecks the terms box and disables the register
                        // button, so they must be set again.
                        editable.length.equals(0) -> {
                            binding.checkTc.isChecked = false
                            binding.buttonRegister.isEnabled = false
                        }
                    }

                }
                // username field
                2131367591 -> {

                    // Old username messages are cleared on every edit, before the new text is
                    // judged.
                    binding.inputLayoutUsername.isErrorEnabled = false
                    binding.usernameError.visibility=View.GONE
                    // An empty username hides the loader, disables register and unchecks terms. It
                    // also returns before checkUsername is reset.
                    if (editable == null || editable.isEmpty()) {
                        binding.preLoader.visibility = View.GONE
                        binding.buttonRegister.isEnabled = false
                        binding.checkTc.isChecked = false
                        return
                    }
                    checkUsername = false

                    if (editable.isNotEmpty()) {
                        mKeywordUsername = editable.toString()
                        lastTextEdit = System.currentTimeMillis()

                        // Text that Utils rejects never schedules the delayed check. A length
                        // outside 4..16 gets the length message, so "abc" (3) gets it. Other
                        // rejected text gets the special-character message. Both clear the
                        // suggestion layout.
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

                       // The check is reposted only for valid text, so it runs once after typing
                       // pauses for the delay.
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
