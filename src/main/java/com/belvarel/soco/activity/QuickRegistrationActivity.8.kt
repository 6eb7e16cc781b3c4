package com.belvarel.soco.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel

class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener,
    View.OnClickListener {
    private lateinit var binding: QuickRegistrationPageBinding

    private var checkUsername: Boolean = false
    private lateinit var viewModel: RegistrationViewModel

    companion object

    /* * Activity lifecycle method */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView and before any method below reads its
        // views.
        binding = QuickRegistrationPageBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Scoped to this activity, so the view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        getDataFromIntent()
        setUpToolbar()
        initView()
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Each field re-validates the fields above it when it gains or loses focus
        when (v?.id) {
            // First name is the top field, so there is nothing above it to re-validate.
            R.id.firstName -> binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)

            R.id.lastName -> {
                // The hint style is applied whether the field gains or loses focus.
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
                    // Hides any earlier username error so it does not sit next to the new
                    // suggestion.
                    binding.usernameError.visibility = View.GONE
                    // The availability check runs on the same concatenated text that is then
                    // placed in the field.
                    checkUserNameAPi("${binding.firstName.text}${binding.lastName.text}")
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
                emailCondition()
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

    inner class ValidationType(private val view: View) : TextWatcher
}
