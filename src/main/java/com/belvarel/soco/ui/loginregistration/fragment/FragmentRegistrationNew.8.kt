package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.CheckBoxBrandon
import o0.g_2

/**
 * Fields are filled in one by one and the register button is enabled only after the field checks
 * pass and the required terms boxes are ticked.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    lateinit var binding: FragmentRegisterNewBinding
    private lateinit var viewModel: RegistrationViewModel
    private var callbackManager: g_2? = null
    /**
     * Used as the registration gender unless changed elsewhere.
     */
    private var gender = "Female"
    var ctx: Context? = null
    private var isFbRegistration = false
    var recentUserName: String = ""
        private set

    private fun userNameCondition() {
        binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
        // Only one message is set per call. Empty takes priority over format errors, and a valid
        // name sets no error here.
        if (isEmpty(binding.username)) {
            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
        }
        else if (!Utils.isUsernameValid(binding.username.text.toString())) {
            // A name shorter than 4 or longer than 16 characters gets the length message. Any
            // other invalid name gets the special-character message.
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
     * Same rules as validateFields, but the caller picks which terms checkbox counts.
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

    private fun updateData() {
        // Password is sent even on Facebook registration, where it may be empty.
        val userData = RegisterUserData(
            binding.firstName.getText().toString(), binding.lastName.getText().toString(),
            binding.username.getText().toString(), binding.email.getText().toString(),
            binding.edtPhone.getText().toString(), binding.password.getText().toString(),
            gender)
        val profileLiveData: LiveData<Resource<Boolean>> =
            viewModel.saveProfile(userData)
        // Every emission hides the loader. Any status other than SUCCESS is shown as an error.
        profileLiveData.observe(viewLifecycleOwner) { resource ->
            showLoading(false)
            if (resource.status === ResponseStatus.SUCCESS) {
                signUpDone()
            } else {
                showError(resource.message)
            }
        }
    }

    private fun userMe() {
        val profileLiveData = viewModel.userMe
        profileLiveData.observe(viewLifecycleOwner) { resource ->
            val prefHelper = BaseApplication.prefHelper
            // The merge path leaves hiding the loader and finishing sign-up to mergeNonLogin.
            if (prefHelper.isNonLoginMergeApi){
                mergeNonLogin(resource.data?.newid, resource.data?.email)
            }else{
                showLoading(false)
                // The user is marked logged in and the guest is cleared before signUpDone runs.
                prefHelper.saveToPreference("IsLoggedIn", true)
                prefHelper.logoutGuestUser()
                signUpDone()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results arriving before callbackManager is set are dropped.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Handles a change of checkTc2 among the three terms boxes. The button is enabled only
         * when checkTc2 is ticked, the fields are valid, and checkTc1 and checkTc3 are also
         * ticked.
         */
        private fun termAndConditionPolicyForVnLambda7(
            fragment: FragmentRegistrationNew, button: CompoundButton, isChecked: Boolean,
        ) {
            // Every field check runs first, so its error shows on each toggle even when the button
            // stays disabled.
            fragment.firstNameCondition()
            fragment.lastNameCondition()
            fragment.userNameCondition()
            fragment.emailCondition()
            fragment.mobilePhoneCondition()
            // Facebook sign-up has no password, so that field is not checked.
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
                    // The changed checkbox is what gets passed here as the button.
                    fragment.disableRegisterButton(button)
                }
            } else {
                fragment.disableRegisterButton(button)
            }
        }

        /**
         * Same as the checkTc2 handler, but for checkTc3, which then needs checkTc1 and checkTc2
         * to be ticked.
         */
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
}
