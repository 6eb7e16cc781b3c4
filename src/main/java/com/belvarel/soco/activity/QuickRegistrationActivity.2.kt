package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon

class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener, View.OnClickListener {

    private lateinit var viewModel: RegistrationViewModel
    private var screenName: String = ""
    private var countryCode: String = ""
    private var checkEmail = false
    private lateinit var binding: QuickRegistrationPageBinding

    private fun hitCheckEmailApi() {
        binding.preLoaderEmail.visibility = View.VISIBLE
        viewModel.checkEmailAPI(
            binding.email.text.toString()
        ).observe(this) { response ->
            if (response?.status == ResponseStatus.SUCCESS) {
                binding.preLoaderEmail.visibility = View.GONE
                val emailResponse = response.data
                // A true payload means the address is already registered.
                if (emailResponse?.data == true) {
                    binding.inputLayoutEmail.isErrorEnabled = true
                    binding.inputLayoutEmail.error = getString(R.string.email_already_exit)
                } else {
                    // Once the address is confirmed free, emailCondition skips the format error
                    // and the repeat API call.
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
        // The availability call is made only for a well-formed address that has not yet been
        // confirmed free.
        if (!checkEmail && Utils.isEmailValid(binding.email.text.toString())) {
            hitCheckEmailApi()
        }
    }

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
                    // Names over 32 characters get the length message. Any other rejected name
                    // gets the special-character message.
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

    @SuppressLint("SetTextI18n")
    private fun emailCheck(emailId: String) {
        // A negative index means there is no "@", and 0 means nothing comes before it. Both cases
        // count as invalid.
        if (emailId.indexOf("@", 0) < 1) {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.inputLayoutEmail.error =
                getString(R.string.message_invalid_email_1)
        } else {
            if (emailId.contains("@")) {
                // For "ann@gm" the local part is "ann" and domainEmail is "@gm". Only the text
                // between the first and second "@" is used.
                val email = emailId.split("@").toTypedArray()
                val finalEmail = email[0]
                val delimited = "@"
                val domainEmail =
                    delimited + emailId.split(delimited).toTypedArray()[1]
                binding.flowlayoutEmail.visibility = View.VISIBLE

                binding.flowlayoutEmail.removeAllViews()
                // Suggest known mail domains that match what was typed after "@"
                val list: MutableList<String> = ArrayList()
                list.add("@gmail.com")
                list.add("@yahoo.com")
                list.add("@ymail.com")
                list.add("@icloud.com")
                var emailEmpty = false
                for (i in list.indices) {
                    // This is a substring match, so "@mail" suggests both "@gmail.com" and
                    // "@ymail.com", and a bare "@" suggests all four domains.
                    if (list[i].contains(domainEmail)) {
                        emailEmpty = true
                        val view = getInflatableView()
                        val text = view.findViewById<TextViewBrandon>(R.id.item_tag)
                        val container = view.findViewById<FrameLayout>(R.id.container_tag)
                        text.text = list[i]
                        binding.flowlayoutEmail.addView(view)
                        container.setOnClickListener {
                            // The tapped domain replaces whatever was typed after "@", and the
                            // cursor moves to the end. The availability check then runs without
                            // waiting for focus to change.
                            binding.email.setText(finalEmail + text.text)
                            binding.email.setSelection(binding.email.text?.length ?: 0)
                            hitCheckEmailApi()
                        }
                    }
                }
                // Suggestions stay visible and no error is set while any domain still matches,
                // even if the address is not yet valid.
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
     * Returns true only for a non-empty, valid username and a non-empty password. A password that
     * fails isPasswordValid still passes if its length is between 6 and 60.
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
     * An extra that is missing or null leaves the field as an empty string.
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
        // The view is inflated without a parent, so its root layout params are ignored until it is
        // added to flowlayoutEmail.
        return layoutInflater.inflate(R.layout.normal_text, null)
    }
}
