package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon
import o0.g_2

class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    private var accessToken: AccessToken? = null
    private var backToPreviousScreen = false
    private var callbackManager: g_2? = null
    lateinit var binding: FragmentRegisterNewBinding
    lateinit var ctx: Context

    private lateinit var viewModel: RegistrationViewModel

    /**
     * This is the default passed on to onRegisterSuccess unless it is changed before registering.
     */
    private var gender = "Female"
    lateinit var phoneCode: String
    private var checkUsername=false
    private var checkEmail=false
    private var screenLocation: String = ""
    private var referralCode: String? = null

    private var mKeywordUsername = ""

    private var isFbRegistration = false
    private var isValidPhone = false
    private var isVisible = false
    private var lastTextEdit: Long = 0
    private var typingDelayUsername: TypingDelay? = null
    var isActive =true

    /**
     * Style, enabled and clickable change together, so the grey button never reacts to taps.
     */
    private fun actionButtonCreate(isActive: Boolean) {
        if (isActive) {
            binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
            binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.grey_2))
            binding.buttonRegister.isEnabled = true
            binding.buttonRegister.isClickable = true
        } else {
            binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
            binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            binding.buttonRegister.isEnabled = false
            binding.buttonRegister.isClickable = false
        }
    }

    private fun authenticateLogin() {
        // Nothing happens unless the nested client token is non-empty; a null response, a failure
        // or a missing token leaves the stored session and the screen unchanged.
        viewModel.authenticateLogin(
            binding.email.text.toString().trim(), binding.password.text.toString(),
            screenLocation
        ).observe(viewLifecycleOwner) { response ->

            if (!response?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) {
                BaseApplication.prefHelper.saveToPreference("fname", response.data?.data?.user?.firstname)
                BaseApplication.prefHelper.saveToPreference("lname", response.data?.data?.user?.lastname)
                // The session token is stored in Bearer form, e.g. "abc" becomes "Bearer abc"; an
                // empty string is stored when no token came back.
                val tokenSoco = if (!response.data?.data?.token.isNullOrEmpty())
                    "Bearer ${response.data?.data?.token}"
                else ""
                BaseApplication.prefHelper.saveToPreference("token_soco", tokenSoco)
                BaseApplication.prefHelper.saveToPreference("username", response?.data?.data?.user?.username)
                BaseApplication.prefHelper.saveToPreference("userid", response?.data?.data?.user?.id)
                BaseApplication.prefHelper.saveToPreference("my_sql_id", response?.data?.data?.user?.my_sql_id)
                BaseApplication.prefHelper.saveToPreference("email", response?.data?.data?.user?.email)
                BaseApplication.prefHelper.saveToPreference("Phone", response?.data?.data?.user?.phone_no)
                BaseApplication.prefHelper.saveToPreference(
                    "is_new_otp_user", response?.data?.data?.user?.is_new_otp_user
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_phone", response?.data?.data?.user?.is_verified_phone
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_verified_email", response?.data?.data?.user?.is_verified_email
                )
                BaseApplication.prefHelper.saveToPreference(
                    "is_account_reattempt", response?.data?.data?.user?.account_locked
                )

                // The user is non-null here, because the token check above could only pass through
                // a non-null user.
                if (BaseApplication.prefHelper.isNonLoginMergeApi()){
                    mergeNonLoginWithUser(response.data?.data!!.user!!)
                } else{
                    onRegisterSuccess(response.data?.data!!.user!!, gender)
                }
            }
        }
    }

    /**
     * Vietnam shows three consent checkboxes and other countries one, so only the set for the
     * current country is reset.
     */
    private fun checkConditionForVn() {
        val isCountryVN = BaseApplication.prefHelper.isCountryVN()

        if (isCountryVN) {
            binding.checkTc1.isChecked = false
            binding.checkTc2.isChecked = false
            binding.checkTc3.isChecked = false
        } else binding.checkTc.isChecked = false

    }

    private fun checkUserNameAPi(userNameText: String) {
        viewModel.checkUserNameSuggestion(userNameText).observe(viewLifecycleOwner) { response ->

            when (response?.status) {
                ResponseStatus.SUCCESS -> {
                    binding.preLoader.visibility = View.GONE
                    // Old suggestions are cleared first so that repeated checks don't stack chips.
                    binding.flowlayoutUsername.removeAllViews()
                    // A non-empty suggestion list means the name is taken. An empty list means it
                    // is free and marks the username as checked.
                    if (!(response.data?.data.isNullOrEmpty())) {
                        binding.inputLayoutUsername.error = getString(R.string.username_error)
                        binding.inputLayoutUsername.isErrorEnabled = true
                        binding.inputLayoutFirstName.setHintTextAppearance(R.style.TextInputLayout_Error)
                        addSuggestionUserName(response.data?.data)

                    } else {
                        binding.inputLayoutUsername.error = null
                        binding.inputLayoutUsername.isErrorEnabled = false
                        binding.usernameError.visibility=View.VISIBLE
                        checkUsername = true
                    }
                }

                else -> {
                    binding.preLoader.visibility = View.GONE
                    showError(response.message)
                }
            }
        }
    }

    private var recentUserName = ""

    private fun addSuggestionUserName(data: List<String>?) {
        if (data != null) {
            for (s in data){
                // The suggestion row is shown only when there is at least one suggestion.
                binding.flowlayoutUsername.visibility=View.VISIBLE
                val suggestionUsernameView = inflatableView
                val itemTag = suggestionUsernameView.findViewById<TextViewBrandon>(R.id.item_tag)
                val containerTag = suggestionUsernameView.findViewById<FrameLayout>(R.id.container_tag)
                itemTag.text = s
                binding.flowlayoutUsername.addView(suggestionUsernameView)
                containerTag.setOnClickListener {
                    // Picking a suggestion fills the field, puts the cursor at the end and hides
                    // the suggestions.
                    binding.username.setText(itemTag.text.toString())
                    binding.username.setSelection(binding.username.text.toString().length)
                    binding.flowlayoutUsername.visibility=View.GONE
                }
            }
        }
    }

    companion object {
        const val TAG = "Registration"
        const val REGISTER_PAGE = "Registration Page"
        const val EMAIL = "email"
        const val FACEBOOK = "facebook"
        const val FACEBOOK_REGISTER = "facebook_register"
    }


}
