package com.belvarel.soco.activity

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.TypingDelay
import com.belvarel.soco.ui.loginregistration.fragment.RegistrationViewModel
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.TextViewBrandon

// Activity for quick registration: the registration fields, the username suggestion list
// and the login and username checks.
class QuickRegistrationActivity : AppCompatActivity(),
        View.OnFocusChangeListener,
        View.OnClickListener {

    private var lastTextEdit: Long = 0
    private var isvisible = false

    private lateinit var viewModel: RegistrationViewModel

    private var registrationHash = ""
    private var mKeywordUsername = ""
    private var phoneCode: String? = null
    private var checkUsername = false
    private var isValidPhone = false

    private var typingDelayUsername: TypingDelay? = null
    private var checkEmail = false

    private lateinit var binding: QuickRegistrationPageBinding
    private var screenName: String = ""
    private var gender : String =  "Female"
    private var countryCode = ""

    private fun addSuggestionUserName(data: List<String>?) {
        // Null or empty data adds nothing and leaves the list's visibility as it was.
        data?.forEach { s ->
            binding.flowlayoutUsername.visibility = View.VISIBLE
            val inflatableView = getInflatableView()
                    .apply {
                        val textView = findViewById<TextViewBrandon>(R.id.item_tag)
                        val tvContainer = findViewById<FrameLayout>(R.id.container_tag)
                        textView.text = s
                        // Each suggestion gets its own inflated view, which is added before its
                        // click listener is set.
                        binding.flowlayoutUsername.addView(this)
                        // Picking a suggestion fills the username field and hides the list
                        tvContainer.setOnClickListener {
                            binding.username.setText(textView.text.toString())
                            // The cursor is moved to the end of the chosen username so that typing
                            // continues after it.
                            binding.username.setSelection(binding.username.text.toString().length)
                            binding.flowlayoutUsername.visibility = View.GONE
                        }
                    }

        }
    }

    private fun authenticateLogin() {
        val mEmail = binding.email.text.toString().trim()
        val mPassword = binding.password.text.toString()
        viewModel.authenticateLogin(mEmail, mPassword)
                .observe(this, { t ->
                    if (t?.data?.data?.user?.clients?.sociolla?.token.isNullOrEmpty()) return@observe
                    BaseApplication.prefHelper.apply {

                        saveToPreference(
                                "fname",
                                t.data?.data?.user?.firstname
                        )
                        saveToPreference(
                                "lname",
                                t.data?.data?.user?.lastname
                        )

                        saveToPreference(
                                "token_soco",
                                t.data?.data?.token.let {
                                    // A missing or empty token is stored as an empty string, never
                                    // as a bare "Bearer ". For example, the token "abc" is stored
                                    // as "Bearer abc".
                                    if (it.isNullOrEmpty()) ""
                                    else "Bearer $it"
                                }
                        )

                        saveToPreference("username", t.data?.data?.user?.username)
                        saveToPreference("userid", t.data?.data?.user?.id)
                        saveToPreference("my_sql_id", t.data?.data?.user?.my_sql_id)
                        saveToPreference("email", t.data?.data?.user?.email)
                        saveToPreference("Phone", t.data?.data?.user?.phone_no)
                        saveToPreference("is_new_otp_user", t.data?.data?.user?.is_new_otp_user)
                        saveToPreference("is_verified_phone", t.data?.data?.user?.is_verified_phone)
                        saveToPreference("is_verified_email", t.data?.data?.user?.is_verified_email)
                        saveToPreference("is_account_reattempt", t.data?.data?.user?.account_locked)
                    }
                    // The `!!` cannot throw here, because the early return above already required
                    // user to be non-null.
                    onRegisterSuccess(t.data?.data?.user!!)
                })
    }

    private fun checkUserNameAPi(userNameText: String) {
        viewModel.checkUserNameSuggestion(userNameText)
                .observe(this, {
                    binding.apply {
                        if (it?.status == ResponseStatus.SUCCESS) {
                            preLoader.visibility = View.GONE
                            // Earlier suggestions are cleared first, so repeated checks replace
                            // the list instead of adding to it.
                            flowlayoutUsername.removeAllViews()
                            val data = it.data?.data
                            // Suggestions are returned only when the username is already taken
                            if (!data.isNullOrEmpty()) {
                                inputLayoutUsername.error = getString(R.string.username_error)
                                inputLayoutUsername.isErrorEnabled = true
                                inputLayoutFirstName.setHintTextAppearance(R.style.TextInputLayout_Error)
                                addSuggestionUserName(data)
                            } else {
                                binding.inputLayoutUsername.error = null
                                binding.inputLayoutUsername.isErrorEnabled = false
                                binding.usernameError.visibility = View.VISIBLE
                                // checkUsername only becomes true when the server returns no
                                // suggestions. A failed request leaves it unchanged.
                                checkUsername = true
                            }
                        } else {
                            // The loader is hidden on failure as well, so it never stays visible
                            // after a response.
                            preLoader.visibility = View.GONE
                            showError(it.message)
                        }
                    }
                })
    }

    companion object {
        const val TAG = "QuickRegistration"
        const val PAGE_SOURCE = "Complete Registration Page"
        const val QUICK_REGISTER = "quick-regist (phone)"
        const val QUICK_REGISTER_POS = "Quick Register from POS"
    }
}
