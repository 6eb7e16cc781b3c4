package com.belvarel.soco.ui.loginregistration.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.model.LoginPojo
import com.belvarel.soco.model.PhoneNumberData
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus

/**
 * Registration form that handles both plain sign-up and completing a Facebook sign-up. The
 * register button is enabled only after the name, email, phone and terms checks all pass.
 */
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {


    private var accessToken: AccessToken? = null
    private var isFbRegistration: Boolean = false

    lateinit var binding: FragmentRegisterNewBinding

    lateinit var ctx: Context

    private lateinit var viewModel: RegistrationViewModel

    private var checkEmail: Boolean = false

    private var isValidPhone: Boolean = false

    var phoneCode: String? = null

    /**
     * Routes the result of a login attempt. An error or a missing body shows the server message
     * and hides the spinner.
     */
    private fun handleLoginResponse(loginResource: Resource<LoginPojo>?, loginRequest: AccessToken?) {

        if (loginResource != null && loginResource.status == ResponseStatus.SUCCESS && loginResource.data != null) {
            val user = loginResource.data.user
            // A pending Facebook user stays on this screen to finish the form. Any other signed-in
            // user goes on to userMe().
            if (user?.isFbRegisteredPending() == true) {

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
                // early for them. The flag is set here instead so checkValidation can still enable
                // the button.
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
                    if (java.lang.String.valueOf(email).length > 0) {
                        binding.email.setClickable(false)
                        binding.email.setFocusable(false)
                        binding.email.setEnabled(false)
                        binding.email.setText(email)
                        binding.flowlayoutEmail.visibility = View.GONE
                    }
                    var gender: String? = response?.jsonObject?.getString("gender")
                    if (gender.equals("male")) {
                        binding.genderMrs.isChecked = true
                    } else {
                        binding.genderMs.isChecked = true
                    }


                }
                val parameters = Bundle()
                // The Graph API returns only the fields named here, so the callback can read only
                // these keys.
                parameters.putString("fields", "id,email,first_name,last_name,gender,picture")
                request.setParameters(parameters)
                request.executeAsync()
                // The spinner is hidden without waiting for the profile request, which finishes
                // later on its own callback.
                showLoading(false)
            } else {
                userMe()
            }
        } else {
            showLoading(false)
            showError(loginResource?.message)
        }

    }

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

    private fun hitMobileNumberApi(isClick: Boolean) {
        binding.preLoaderPhone.visibility = View.VISIBLE
        // With no phone code selected, no request is sent.
        if (phoneCode != null) {
            val data = viewModel.checkPhoneAPI(binding.edtPhone.text.toString().trim(), true, phoneCode!!)
            data.observe(viewLifecycleOwner, { t ->
                if (t?.status == ResponseStatus.SUCCESS) {
                    binding.preLoaderPhone.visibility = View.GONE

                    t?.let {
                        t?.data?.let { phoneNumberModel ->
                            if (phoneNumberModel.success == true) {
                                phoneNumberModel.data?.let { registeredData ->
                                    if (registeredData.is_registered_offline() == true) {
                                        setInputMobileErrorInCaseOfSociollaStore(registeredData)
                                    } else {
                                        binding.inputLayoutMobile.setErrorEnabled(false)
                                    }
                                } ?: binding.inputLayoutMobile.setErrorEnabled(false)

                                // Set only after the server accepts the number. Failure branches
                                // leave it unchanged, and checkValidation reads it.
                                isValidPhone = true
                                // Only a button press goes on to register. A focus-change check
                                // stops after validating.
                                if (isClick) {
                                    // The button reads "submit" only after handleLoginResponse
                                    // switched the form to finishing a pending Facebook sign-up.
                                    // Any other label means a fresh registration.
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
                    // The server reports these failures as fixed message codes, so the codes are
                    // compared as exact strings.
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
    private fun checkConditionForVn() {
    }

    private fun onRegistration() {
        // An unchecked terms box ends registration here without a message. The message is shown by
        // checkValidation.
        if(!binding.termsCondition.isChecked){
            return
        }
        // Both checks below run asynchronously. Only a successful phone check, run with isClick
        // true, continues to registerFbUser, updateData or onRegistration.
        if (accessToken != null) {

            binding.email.text.trim().toString()
            binding.inputLayoutFname.setErrorEnabled(false)
            binding.inputLayoutLname.setErrorEnabled(false)
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.flowlayoutMobile.visibility = View.GONE
            binding.flowlayoutMobile.removeAllViews()
            hitCheckEmailApi()
            hitMobileNumberApi(true)

        } else {
            register()
        }
    }

    private fun checkKeyboardShowingOrNot() {

        binding.flowlayoutMobile.visibility = View.GONE
        binding.flowlayoutMobile.removeAllViews()
        binding.flowlayoutEmail.visibility = View.GONE
        binding.flowlayoutEmail.removeAllViews()
        checkValidation()
    }


    @SuppressLint("ResourceType")
    private fun checkValidation() {

        // The terms message is shown or hidden on every validation pass, whatever the other fields
        // hold.
        if(!binding.termsCondition.isChecked){
            binding.termsCondErrorMsg.visibility=View.VISIBLE
        }else{
            binding.termsCondErrorMsg.visibility=View.GONE
        }
        var f_isValid = false
        var l_isValid = false

        // A passing check clears the first-name error. A failing check leaves any existing error
        // in place.
        var e = CheckValidation.validation(ctx, binding, 1)
        if (e) {
            binding.inputLayoutFname.error = null
            f_isValid = true
        }


        e = CheckValidation.validation(ctx, binding, 2)
        if (e) {
            binding.inputLayoutLname.error = null
            l_isValid = true
        }

        // All five conditions must hold. checkEmail and isValidPhone are set only by server
        // responses, so typing alone never enables the button.
        if (f_isValid && l_isValid && checkEmail && isValidPhone && binding.termsCondition.isChecked) {
            binding.buttonRegister.isEnabled = true
            binding.buttonRegister.setTextColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.dark_white
                )
            )
        } else {
            binding.buttonRegister.isEnabled = false
            binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.black))
        }
    }

    private fun setInputMobileErrorInCaseOfSociollaStore(registeredData: PhoneNumberData) {
    }
}
