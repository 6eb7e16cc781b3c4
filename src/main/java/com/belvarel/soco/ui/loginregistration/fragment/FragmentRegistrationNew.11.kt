package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils

/**
 * Registration form fragment. Each field's watcher clears that field's error and then flags the
 * earliest empty field ahead of it.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {
    private lateinit var binding: FragmentRegisterNewBinding

    /**
     * When this is null or has no handler, the username check is neither cancelled nor scheduled.
     */
    private var typingDelayUsername: TypingDelay? = null
    private var mKeywordUsername: String = ""
    private var lastTextEdit: Long = 0L
    private var isValidPhone: Boolean = false
    private var checkUsername: Boolean = false
    private var checkEmail: Boolean = false
    private lateinit var ctx: Context

    // Clears and re-checks the registration form errors as the user types in a field.
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancel the pending delayed username check while the user keeps typing
            if (view.id == R.id.username) {
                // onTextChanged runs before afterTextChanged on every keystroke, so this removes
                // the run posted by the previous keystroke before a new one is posted below. Only
                // the last post survives, and the username check fires once, getDelay() after
                // typing stops.
                if (typingDelayUsername != null && typingDelayUsername!!.getTypingHandler() != null) {
                    typingDelayUsername!!.getTypingHandler()!!.removeCallbacks(typingDelayUsername!!)
                }
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            when (view.id) {
                R.id.edt_phone -> {
                    // Turning off the error here clears any stale message before this field is
                    // checked again.
                    binding.inputLayoutMobile.isErrorEnabled = false
                    if (editable != null) {
                        // Each phone edit resets isValidPhone. Nothing in this watcher sets it
                        // back to true.
                        isValidPhone = false
                        if (TextUtils.isEmpty(editable.toString())) {
                            // When the phone field is cleared and all four earlier fields are
                            // empty, every one of them is flagged. Otherwise only the first empty
                            // field in the order first name, last name, username, email is
                            // flagged.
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
                            if (!Utils.isPhoneValidNumberNew(localePhone)) {
                                binding.inputLayoutMobile.isErrorEnabled = false
                            } else {
                                binding.inputLayoutMobile.isErrorEnabled = false
                                // The length limits apply only once Utils.isPhoneValidNumberNew
                                // accepts the number. For example, "123" (3 chars) gets
                                // prompt_cellphone_digit_en and a 15-character entry gets
                                // phone_number_max_length_en.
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
                        // Each non-empty edit resets checkEmail before emailCheck runs on the new
                        // text.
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
                        // Clearing the email hides the flowlayoutEmail row.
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
                    if (editable != null) {
                        // Editing the last name flags an empty first name, which keeps the fields
                        // filled in order.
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
                    if (editable != null) {
                        // When all five other fields are empty, four errors are shown and the
                        // phone error is not. Otherwise one error is shown for the first empty
                        // field, in the order first name, last name, username, email, phone.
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
                        // Returns early when the text equals recentUserName, so setting the same
                        // value again does not reset checkUsername or reschedule the check.
                        if (recentUserName == editable.toString()) {
                            return
                        }
                        // Any real change invalidates the earlier username result until the
                        // delayed check runs again.
                        checkUsername = false
                        // recentUserName is overwritten with a fixed marker, so a later edit back
                        // to the earlier value is not skipped by the comparison above, unless that
                        // marker itself is typed.
                        recentUserName = "***"
                        if (editable.isNotEmpty()) {
                            mKeywordUsername = editable.toString()
                            // Records when the username was last edited, for use outside this
                            // watcher.
                            lastTextEdit = System.currentTimeMillis()
                            if (!Utils.isUsernameValid(binding.username.text.toString())) {
                                // A username that fails Utils.isUsernameValid gets the length
                                // message when it is outside 4..16 characters. For example, "abc"
                                // (3) or a 17-character name gets message_max_username_1, and any
                                // other rejected name gets message_special_username. Suggestions
                                // in flowlayoutUsername are cleared in both cases.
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
                        // Clearing the username hides the preloader, because no check is pending
                        // for empty text.
                        binding.preLoader.visibility = View.GONE
                        return
                    }
                }
            }
        }

    }
}
