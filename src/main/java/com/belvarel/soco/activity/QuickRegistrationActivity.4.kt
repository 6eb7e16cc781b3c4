package com.belvarel.soco.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.AccountPojo
import com.belvarel.soco.model.UserDataPojo
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus

class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener, View.OnClickListener{

    private var checkEmail = false
    private var checkUsername = false

    private lateinit var binding : QuickRegistrationPageBinding
    private lateinit var viewModel: RegistrationViewModel
    private var registrationHash: String? = ""
    private var phoneCode: String ? = null
    private var screenName: String? = ""
    private var gender: String? = "Female"
    private var isValidPhone = false

    companion object

    private fun mobilePhoneCondition() {
        binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
        if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
            binding.inputLayoutMobile.error = getString(R.string.message_required_email_1)
        } else {
            if (Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())) {
                if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! < 4){
                    binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                } else if (binding.edtPhone.text != null && binding.edtPhone.text?.length!! > 14) {
                    binding.inputLayoutMobile.error = getString(R.string.phone_number_max_length_en)
                }
            } else {
                binding.inputLayoutMobile.isErrorEnabled = false
            }
        }
        if (!isValidPhone){
            if (!Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim()))
                hitMobileNumberApi(false)
        }
    }

    private fun onQuickRegistration() {
        showLoading(true)
        val mobilePhone = phoneCode + binding.edtPhone.text.toString().trim()

        if (BaseApplication.prefHelper.readFromPreferencesBoolean("registration_url_click", false)) {
            val utmSource = BaseApplication.prefHelper.readFromPreferences("registration_utm_source", "")
            val utmMedium = BaseApplication.prefHelper.readFromPreferences("registration_utm_medium", "")
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences("registration_utm_campaign", "")
            if (!utmSource.isNullOrEmpty() && !utmMedium.isNullOrEmpty() && !utmCampaign.isNullOrEmpty()) {
                MixPanelEvent.SetUserAttributes.sendUserUtmRegistrationData(
                    "quick-regist (phone)", "Quick Register from POS",
                    utmSource, utmMedium, utmCampaign
                )
            }
        } else {
            MixPanelEvent.SetUserAttributes.sendUserRegistrationData("quick-regist (phone)", "Quick Register from POS")
        }

        val answerObserve = viewModel.quickRegisterUserNew(
            registrationHash!!,
            binding.firstName.text.toString(),
            binding.lastName.text.toString(),
            binding.username.text.toString(),
            binding.password.text.toString(),
            mobilePhone,
            binding.email.text.toString(),
            phoneCode,
            gender,
            screenName
        )

        answerObserve.observe(this, androidx.lifecycle.Observer {
            if (it?.status == ResponseStatus.SUCCESS && it.data?.success == true) {
                BaseApplication.eventTracker("SignUp", "Success")
                BaseApplication.prefHelper.saveToPreference("", it.data.data?.token.toString())
                val userPojo: UserDataPojo? = it.data.data?.user
                EventTracker.SetUserAttributes.setUniqueId(BaseApplication.instance, userPojo?.id)
                MixPanelEvent.SetUserAttributes.apply {
                    sendUserSuccessRegistrationData(userPojo?.id, it.data.data?.storeID, userPojo?.email)
                    sendFailedRegistrationData(false)
                }
                EventTracker.SetUserAttributes.setIdentity(userPojo?.clients?.sociolla?.userId)
                val accountPojo = AccountPojo()
                accountPojo.firstname = binding.firstName.text.toString()
                accountPojo.lastname = binding.lastName.text.toString()
                accountPojo.username = binding.username.text.toString()
                accountPojo.email = binding.email.text.toString().trim()
                accountPojo.password = binding.password.text.toString()
                BaseApplication.prefHelper.saveToPreference("pref_json", Gson().toJson(accountPojo))
                authenticateLogin()
                showLoading(false)
                return@Observer
            } else if (it?.status == ResponseStatus.ERROR){
                if (it.message.equals("USERNAME_EXISTS", true) ||
                    it.message?.equals("username already taken") == true){
                    showError(getString(R.string.name_already_exixts))
                    MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                } else if (it.message.equals("EMAIL_EXISTS", true)){
                    showError(getString(R.string.email_already_exist_en))
                    MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
                } else if (it.message == "INVALID PHONE NUMBER"){
                    showError(getString(R.string.error_invalid_phone))
                }
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
            }
            showLoading(false)
        })
    }

    private fun onRegisterSuccess(user: UserDataPojo?){
        EventTracker.SetUserAttributes.setNewRegisteredUser(user, "", "", "quick-regist (phone)", "Complete Registration Page")
        EventTracker.SetUserAttributes.setUserAttributes(user, "")
        checkEmail = false
        checkUsername = false

        if (screenName == "BottomSheetRegisterPhoneNumber") {
            binding.includeMsgDisplay.root.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.includeMsgDisplay.root.visibility = View.GONE
                openHomeIntent()
            }, 2000)
        } else {
            SnackBarUtils.onSuccessFailureColor(binding.containerRegister, getString(R.string.success_registration), R.color.colorSuccess, object : BaseTransientBottomBar.BaseCallback<Snackbar?>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    BaseApplication.prefHelper.handleUserNotLoggedIn(this@QuickRegistrationActivity, "quick_register")
                    finish()
                }
            }, 1000)
        }
    }

    private fun openHomeIntent(){
        BaseApplication.prefHelper.handleUserNotLoggedIn(this, "quick_register")
        finish()
    }
}
