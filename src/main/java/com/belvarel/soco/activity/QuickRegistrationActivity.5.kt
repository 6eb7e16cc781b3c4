package com.belvarel.soco.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel

class QuickRegistrationActivity : AppCompatActivity(), View.OnFocusChangeListener, View.OnClickListener {

    companion object

    private lateinit var binding: QuickRegistrationPageBinding
    private var checkEmail = false
    private var isValidPhone = false
    private lateinit var viewModel: RegistrationViewModel
    private var registrationHash: String? = ""
    private var screenName = ""

    private fun registrationHashApi() {
        binding.errorView.showLoading()
        binding.scrollViewQuick.visibility = View.GONE
        viewModel.registrationHashLogin(registrationHash!!).observe(this) {
            if (!it?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) {
                binding.errorView.hideLoading()
                binding.scrollViewQuick.visibility = View.VISIBLE
                BaseApplication.prefHelper.apply {
                    saveToPreference("fname", it?.data?.data?.user?.firstname)
                    saveToPreference("lname", it?.data?.data?.user?.lastname)
                    saveToPreference("token_soco", "${if (it?.data?.data?.token.isNullOrEmpty()) "" else "Bearer ${it?.data?.data?.token}"}")
                    saveToPreference("username", it?.data?.data?.user?.name)
                    saveToPreference("userid", it?.data?.data?.user?.id)
                    saveToPreference("my_sql_id", it?.data?.data?.user?.my_sql_id)
                    saveToPreference("email", it?.data?.data?.user?.email)
                }

                //firstname
                if (!it?.data?.data?.user?.firstname.isNullOrEmpty()) {
                    binding.firstName.setText(it?.data?.data?.user?.firstname)
                    binding.firstName.isEnabled = false
                    binding.firstNameCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.firstName.addTextChangedListener(ValidationType(binding.firstName))
                    binding.firstName.onFocusChangeListener = this
                }

                //lastname
                if (!it?.data?.data?.user?.lastname.isNullOrEmpty()) {
                    binding.lastName.setText(it?.data?.data?.user?.lastname)
                    binding.lastName.isEnabled = false
                    binding.lastNameCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.lastName.addTextChangedListener(ValidationType(binding.lastName))
                    binding.lastName.onFocusChangeListener = this
                }

                //username
                if(!it?.data?.data?.user?.name.isNullOrEmpty()) {
                    binding.username.setText(it?.data?.data?.user?.name?.replace(" ", "")?.trim())
                }
                binding.username.addTextChangedListener(ValidationType(binding.username))
                binding.username.onFocusChangeListener = this

                //emails
                if (!it?.data?.data?.user?.email.isNullOrEmpty()) {
                    binding.email.setText(it?.data?.data?.user?.email)
                    binding.email.isEnabled = false
                    binding.emailCheckIcon.visibility = View.VISIBLE
                    checkEmail = true
                } else {
                    binding.email.addTextChangedListener(ValidationType(binding.email))
                    binding.email.onFocusChangeListener = this
                }

                //phone number
                if (!it?.data?.data?.user?.phone_no.isNullOrEmpty()) {
                    isValidPhone = true
                    binding.edtPhone.setText(it?.data?.data?.user?.phone_no)
                    binding.edtPhone.isEnabled = false
                    binding.phoneCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.edtPhone.addTextChangedListener(ValidationType(binding.edtPhone))
                    binding.edtPhone.onFocusChangeListener = this
                }

                //password
                if (!it?.data?.data?.user?.password.isNullOrEmpty()) {
                    binding.password.setText(it?.data?.data?.user?.password)
                    binding.password.isEnabled = false
                    binding.passwordCheckIcon.visibility = View.VISIBLE
                } else {
                    binding.password.addTextChangedListener(ValidationType(binding.password))
                    binding.password.onFocusChangeListener = this
                }
                if (screenName == "BottomSheetRegisterPhoneNumber") {
                    val totalRP = it?.data?.data?.user?.points?.count.toString()
                    if (totalRP.isNotEmpty()) {
                        binding.totalReferralPoints.text = "$totalRP"
                    }
                    binding.firstNameCheckIcon.visibility = View.GONE
                    binding.lastNameCheckIcon.visibility = View.GONE
                    binding.emailCheckIcon.visibility = View.GONE
                    binding.phoneCheckIcon.visibility = View.GONE
                    binding.passwordCheckIcon.visibility = View.GONE
                    val hiTxt = getString(R.string.label_hi)
                    val userName = it?.data?.data?.user?.firstname
                    val almostThere = getString(R.string.almost_there)
                    val msgLabelID = "${hiTxt} ${userName}${almostThere}"
                    val msgLabelEn = "${userName} ${hiTxt}${almostThere}"
                    if (BaseApplication.prefHelper.isCountryID()) {
                        binding.msgLabel.text = msgLabelID
                    } else {
                        binding.msgLabel.text = msgLabelEn
                    }
                    binding.msgLabel.visibility = View.VISIBLE

                    //show the prefilled fields in grey
                    binding.firstName.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    binding.lastName.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    binding.edtPhone.setTextColor(ContextCompat.getColor(this, R.color.grey_head))
                    binding.edtPhone.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    if (binding.email.text.toString().isNotEmpty()) {
                        binding.email.setTextColor(ContextCompat.getColor(this, R.color.grey_3))
                    }
                } else {
                    binding.firstNameCheckIcon.visibility = View.VISIBLE
                    binding.lastNameCheckIcon.visibility = View.VISIBLE
                    binding.emailCheckIcon.visibility = View.VISIBLE
                    binding.phoneCheckIcon.visibility = View.VISIBLE
                    binding.passwordCheckIcon.visibility = View.VISIBLE
                    binding.msgLabel.visibility = View.GONE
                }
            } else {
                binding.errorView.hideLoading()
                binding.scrollViewQuick.visibility = View.GONE
                binding.errorView.setErrorMessage(it?.message)
            }
        }
    }
}
