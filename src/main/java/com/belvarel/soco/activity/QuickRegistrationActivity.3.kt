package com.belvarel.soco.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.listener.ErrorCallBack
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus

class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener,
    View.OnClickListener{

    private lateinit var binding: QuickRegistrationPageBinding
    private lateinit var viewModel: RegistrationViewModel
    private var registrationHash: String ? = ""
    private var mKeywordUsername: String = ""
    private var typingDelayUsername: TypingDelay? = null
    private var gender: String = "Female"
    private var phoneCode : String ? = null

    private var isValidPhone = false

    private var screenName : String = ""

    /**
     * Shows the loader first, but the check only runs when phoneCode is set; if it is null nothing
     * is called or observed.
     */
    private fun hitMobileNumberApi(isClick: Boolean) {
        binding.preLoaderPhone.visibility = View.VISIBLE
        val data = phoneCode?.let {
            viewModel.checkPhoneAPI(
                binding.edtPhone.text
                    .toString().trim(), true, it)
        }
        data?.observe(this, Observer { res ->
            when (res?.status) {
                ResponseStatus.SUCCESS -> {
                    binding.preLoaderPhone.visibility = View.GONE
                    // isValidPhone is only ever set to true here; an error response leaves it at
                    // its earlier value.
                    if (res.data?.success == true) {
                        isValidPhone = true
                        binding.inputLayoutMobile.isErrorEnabled = false
                    }
                }
                ResponseStatus.ERROR -> {
                    binding.preLoaderPhone.visibility = View.GONE
                    val msg = res.message
                    // Error messages are matched as exact codes; any other message goes to
                    // showError and the field error is cleared.
                    if (msg == "ALREADY_TAKEN") {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = getString(R.string.phone_number_already_exit)
                    } else if (msg=="INVALID_PHONE_NUMBER"){
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = getString(R.string.invalid_phone_number_en)
                    } else {
                        showError(msg)
                        binding.inputLayoutMobile.isErrorEnabled = false
                    }
                }
            }

        })
    }

    private fun initView() {
        // Missing extras give null or "", and the hash lookup then runs only for a non-empty
        // value.
        registrationHash = this.intent?.extras?.getString("registration_hash", "")
        if (!registrationHash.isNullOrEmpty()) {
            registrationHashApi()
        }

        binding.buttonRegister.setOnClickListener(this)
        binding.passwordVisible.setOnClickListener(this)
        typingDelayUsername = TypingDelay()
        setCountryCode()
        typingDelayUsername?.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                // Check the username only once it is longer than three characters
                val notEmpty = mKeywordUsername.trim().length
                if (notEmpty > 3) {
                    binding.usernameError.visibility = View.GONE
                    binding.preLoader.visibility = View.VISIBLE
                    checkUserNameAPi(binding.username.text.toString())
                } else {
                    binding.flowlayoutUsername.removeAllViews()
                    binding.preLoader.visibility = View.GONE
                }
            }

        })
        // Retrying repeats the same hash lookup started in initView.
        binding.errorView.setListener(object : ErrorCallBack {
            override fun onRetryClick() {
                registrationHashApi()
            }
        })

        if (BaseApplication.prefHelper.isCountryVN){
            binding.socoLogo.background = ContextCompat.getDrawable(this,R.drawable.ic_sociolla_img)
        }else{
            binding.socoLogo.background = ContextCompat.getDrawable(this,R.drawable.ic_logo_soco)
        }
        // screenName must be set before initView runs; with its default "" the plain layout is
        // shown.
        if (screenName == "BottomSheetRegisterPhoneNumber"){
            binding.scrollViewQuick.visibility = View.VISIBLE
            binding.pointLayout.visibility = View.VISIBLE
            binding.messageLayout.visibility = View.VISIBLE
            binding.genderLayout.visibility = View.VISIBLE
            binding.policyLayout.visibility = View.VISIBLE
            binding.jenisLabel.visibility = View.GONE
            binding.socoLogo.visibility = View.GONE
            binding.msg.visibility = View.GONE
            spannable()
        }else{
            binding.pointLayout.visibility = View.GONE
            binding.messageLayout.visibility = View.GONE
            binding.genderLayout.visibility = View.GONE
            binding.policyLayout.visibility = View.GONE
            binding.socoLogo.visibility = View.VISIBLE
            binding.jenisLabel.visibility = View.VISIBLE
            binding.msg.visibility = View.VISIBLE
        }

        // gender changes only when the clicked button is the checked one; the default "Female"
        // matches genderMs.
        binding.genderMs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.genderMs){
                gender = "Female"
            }
        }
        binding.genderMrs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.genderMrs){
                gender = "Male"
            }
        }
    }

    private fun isEmpty(etText: AppCompatEditText?): Boolean {
        // Whitespace-only text counts as empty.
        return !(etText?.text.toString().trim().isNotEmpty())
    }

    private fun lastNameCondition() {
        binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
        // Emptiness is checked first so a blank field gets the "required" message rather than a
        // format message.
        if (isEmpty(binding.lastName)) {
            binding.inputLayoutLastName.error = getString(R.string.message_required_last_name_1)
        } else if (!Utils.isLastnameValid(
                binding.lastName.text.toString())){
            if (binding.lastName.text.isNullOrEmpty()){
                binding.inputLayoutLastName.error = getString(R.string.minimum_lastname_length_en)
            } else if (binding.lastName.length() > 32) {
                binding.inputLayoutLastName.error =
                    getString(R.string.maximum_lastname_length_1)
            }
            else
                binding.inputLayoutLastName.error = getString(R.string.message_special_lastname_1)
        }
    }

}
