package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AccountPojo
import com.belvarel.soco.model.CodeMessagePojo
import com.belvarel.soco.model.RegisterPojo
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.model.pojo.DataMessagePojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus

class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {
    private var gender = "Female"
    var phoneCode: String? = null
    private var referralCode: String? = null
    private var screenLocation = ""
    private var checkEmail = false
    private var checkUsername = false
    private var backToPreviousScreen = false
    private lateinit var viewModel: RegistrationViewModel
    lateinit var binding: FragmentRegisterNewBinding
    lateinit var ctx: Context

    companion object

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
                    if (isAdded) {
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

                    val account = AccountPojo()
                    account.firstname = binding.firstName.text.toString()
                    account.lastname = binding.lastName.text.toString()
                    account.username = binding.username.text.toString()
                    account.email = binding.email.text.toString().trim()
                    account.password = binding.password.text.toString()
                    account.gender = gender
                    applicationScope.prefHelper.setCountryCode(phoneCode ?: "")
                    applicationScope.prefHelper.saveToPreference(
                        "pref_json", Gson().toJson(account))

                    authenticateLogin()

                    showLoading(false)

                    return@observe
                }

            }
            if (it?.status == ResponseStatus.ERROR) {
                when {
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
                }
            }

            showLoading(false)
        }
    }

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
}
