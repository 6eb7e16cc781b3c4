package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.CustomTypefaceSpan
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.PhoneNumberData
import com.belvarel.soco.model.PostLoginEvent
import com.belvarel.soco.model.RegisterUserData
import com.belvarel.soco.moengage.EventTracker
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnOkay
import com.belvarel.soco.soco.SocoActivity
import com.belvarel.soco.utils.ResponseStatus

import org.greenrobot.eventbus.EventBus

/**
 * Fragment for registering a new user, including registration via Facebook.
 */
class FragmentRegistrationNew : Fragment(), View.OnClickListener,
    View.OnFocusChangeListener {
    lateinit var ctx: Context
    lateinit var binding: FragmentRegisterNewBinding
    private lateinit var viewModel: RegistrationViewModel
    var phoneCode: String? = null
    private var isFbRegistration = false
    private var gender: String = "Female"
    private var callbackManager: CallbackManager? = null
    private var accessToken: AccessToken? = null
    private var typingDelayUsername: TypingDelay? = null
    private var mKeywordUsername: String = ""
    private var backToPreviousScreen = false
    private var screenLocation: String = ""

    companion object

    private fun registerFbUser() {
        // phoneCode has to be set by setCountryCode first. A null code would be concatenated as
        // the text "null".
        val phoneNumber: String = phoneCode + binding.edtPhone.text.toString().trim()
        // An empty screenLocation uses the constructor without a location argument.
        val registerData: RegisterUserData = if (screenLocation.isEmpty()) {
            RegisterUserData(
                binding.firstName.text.toString(), binding.lastName.text.toString(),
                binding.username.text.toString(), binding.email.text.toString(),
                phoneNumber, "", gender
            )
        } else {
            RegisterUserData(
                binding.firstName.text.toString(), binding.lastName.text.toString(),
                binding.username.text.toString(), binding.email.text.toString(),
                phoneNumber, "", gender, screenLocation
            )
        }
        registerData.setPhone_code(phoneCode)
        registerData.set_fb_registered_pending(false)
        // The register button stays hidden until a failure restores it, which blocks a second
        // submit. On success it stays hidden while userMe runs.
        showLoading(true)
        val urlClickStatus = BaseApplication.prefHelper.readFromPreferencesBoolean(
            "registration_url_click",
            false
        )
        // In the clicked-link case, UTM attributes are sent only when all three values are
        // non-empty. Otherwise nothing is sent for this step.
        if (urlClickStatus) {
            val utmSource = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_source",
                ""
            )
            val utmMedium = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_medium",
                ""
            )
            val utmCampaign = BaseApplication.prefHelper.readFromPreferences(
                "registration_utm_campaign", ""
            )
            if (!utmSource.isNullOrEmpty() && !utmMedium.isNullOrEmpty() && !utmCampaign.isNullOrEmpty()) {

                MixPanelEvent.SetUserAttributes.sendUserUtmRegistrationData(
                    "email",
                    screenLocation,
                    utmSource,
                    utmMedium,
                    utmCampaign
                )
            }
        } else {
            MixPanelEvent.SetUserAttributes.sendUserRegistrationData(
                "facebook",
                screenLocation
            )
        }
        // Observing with viewLifecycleOwner stops the callback once the view is destroyed.
        viewModel.registerUser(registerData).observe(viewLifecycleOwner, { resource ->
            if (resource.status == ResponseStatus.SUCCESS) {
                userMe()
                MixPanelEvent.SetUserAttributes.sendUserSuccessRegistrationData(
                    resource.data?.user?.id,
                    resource.data?.user?.email
                )
                resource.data?.user?.let {
                    EventTracker.SetUserAttributes.setNewRegisteredUser(
                        it,
                        gender, "", "facebook_register", "Registration Page"
                    )
                }
                // false is reported on success and true on failure.
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(false)
            } else {
                showLoading(false)
                showError(resource.message)
                MixPanelEvent.SetUserAttributes.sendFailedRegistrationData(true)
            }
        })
    }

    private fun setCountryCode() {
        phoneCode =
            BaseApplication.prefHelper.countryCode
        // Only VN changes the shown code and flag. The picker opens only when isCountryID is set,
        // and other countries ignore the tap.
        val countryCheck = BaseApplication.prefHelper.isCountryVN
        if (countryCheck) {
            binding.countryCodeTv.text = phoneCode
            binding.countryImage.setImageResource(R.drawable.ic_vn_flag)
        }
        binding.ccpll.setOnClickListener {
            if (BaseApplication.prefHelper.isCountryID) {
                val countryCodeBottomSheet = CountryPickerBottomSheet.newInstance()
                countryCodeBottomSheet.setCountryCodeListener(CountryCodeListener(this))
                countryCodeBottomSheet.show(parentFragmentManager, "CountryPickerBottomSheet")
            }
        }
    }

    private fun setFbRegisterCallback() {
        binding.loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {
            override fun onCancel() {
                Toast.makeText(ctx, "Login Cancelled", Toast.LENGTH_LONG).show()
            }
            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
                SnackBarUtils.onFailed(binding.loginButton, getString(R.string.failed_try_later))
            }
            override fun onSuccess(loginResult: LoginResult?) {
                binding.orLayout.visibility = View.GONE
                binding.loginButton.visibility = View.GONE
                binding.loginButtonLL.visibility = View.GONE
                isFbRegistration = true
                accessToken = loginResult?.accessToken
                // The Facebook session is cleared right away, but the token object is already kept
                // in accessToken and passed on below.
                LoginManager.getInstance().logOut()
                loginWithFacebook(loginResult?.accessToken)
            }
        })
    }

    private fun setInputMobileErrorInCaseOfSociollaStore(phoneNumber: PhoneNumberData) {
        binding.inputLayoutMobile.isErrorEnabled = true
        checkConditionForVn()
        val message: String = resources.getString(R.string.phone_number_not_already_registered)
        val stringForChange: String =
            resources.getString(R.string.activate_your_phone_number)
        val start: Int = message.indexOf(stringForChange)
        val end: Int = start + stringForChange.length
        val font = Utils.getFont(ctx, R.font.lato_bold_xml)
        val ss1 = SpannableStringBuilder(message)
        val activateYourAccountClickable =
            ActivateYourAccount(phoneNumber, this)
        // The message must contain the activate phrase. If indexOf finds nothing, start is -1 and
        // setSpan rejects it. For example, with a 40-character message whose 12-character phrase
        // begins at 28, start is 28 and end is 40.
        ss1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    ctx,
                    R.color.green_color
                )
            ), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        )
        // This red span is added after the green one over the same range, so the phrase shows red
        // and only text before start stays green.
        ss1.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.red_button)),
            start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss1.setSpan(activateYourAccountClickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        font?.let {
            ss1.setSpan(CustomTypefaceSpan("", it), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        binding.inputLayoutMobile.error = ss1
        // The error TextView is reached through the TextInputLayout's child layout. If that layout
        // differs, a cast fails here, the error still shows, and the link is simply not clickable.
        try {
            // Make the link inside the error text clickable
            val error: TextView =
                (((binding.inputLayoutMobile.getChildAt(1) as LinearLayout).getChildAt(0) as FrameLayout).getChildAt(
                    0
                )) as TextView
            error.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTypingDelayCallback() {
        typingDelayUsername?.setCallback(object : OnOkay<Boolean> {
            override fun okay(isOkay: Boolean) {
                // A check runs only for more than 3 trimmed characters, so "abc " is skipped. The
                // untrimmed field text is what gets sent.
                if (mKeywordUsername.trim().length > 3) {
                    binding.usernameError.visibility = View.GONE
                    binding.preLoader.visibility = View.VISIBLE
                    checkUserNameAPi(binding.username.text.toString())
                } else {
                    binding.flowlayoutUsername.removeAllViews()
                    binding.preLoader.visibility = View.GONE
                }
            }
        })
    }

    private fun showError(messageResId: String?) {
        // The match ignores case, and a null message matches neither string. In that case it falls
        // through to the snackbar.
        val checkUserMessage1: Boolean = messageResId.equals(getString(R.string.user_message), true)
        if (checkUserMessage1) {
            binding.inputLayoutUsername.error = getString(R.string.username_not_found_1)
            binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else {
            val checkUserMessage2: Boolean =
                messageResId.equals(getString(R.string.user_message2), true)
            if (checkUserMessage2) {
                binding.inputLayoutEmail.error = getString(R.string.incorrect_passowrd_1)
                binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
            } else {
                SnackBarUtils.onFailed(binding.containerRegister, messageResId)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        // The button and the progress indicator are always shown one at a time.
        binding.buttonRegister.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.progressLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun signUpDone() {
        // The host activity finishes on both paths. With backToPreviousScreen set, the waiting
        // screen is told through the event bus instead of opening SocoActivity.
        if (backToPreviousScreen) {
            EventBus.getDefault().post(PostLoginEvent())
        } else {
            val intent = Intent(ctx, SocoActivity::class.java)
            intent.putExtra("is_from_login", true)
            // Clearing the task makes SocoActivity the root, so back does not return to
            // registration.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        (ctx as AppCompatActivity).finish()
    }
}
