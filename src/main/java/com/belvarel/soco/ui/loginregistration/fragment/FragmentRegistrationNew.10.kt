package com.belvarel.soco.ui.loginregistration.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.Utils

// Registration form: validates the fields on focus change and sets up the sign-up screen.
class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    companion object

    private lateinit var binding: FragmentRegisterNewBinding

    private lateinit var viewModel: RegistrationViewModel

    private var checkUsername: Boolean = false
    private var recentUserName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterNewBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
         // Focus events that arrive after onPause are ignored, so leaving the screen never runs
         // validation or restyles hints.
         if(!isActive){
             return
         }
         // Each branch validates every field that comes before it in the form, so moving to a
         // later field re-checks the earlier ones.
         when (v?.id) {
            R.id.firstName -> {
                // The hint style changes on both gaining and losing focus, since hasFocus is not
                // checked here.
                binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)
            }

            R.id.lastName -> {
                binding.inputLayoutLastName.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
            }

            R.id.username -> {
                binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                // Suggest a user name built from first and last name
                if (hasFocus && !checkUsername) {
                    // A suggestion is made only on gaining focus, while checkUsername is false and
                    // both names are non-empty and valid.
                    if (binding.firstName.length() > 0 && binding.lastName.length() > 0 &&
                        (Utils.isFirstLastNameValid(binding.lastName.text.toString())) &&
                        (Utils.isFirstLastNameValid(binding.firstName.text.toString()))
                    ) {
                        binding.usernameError.visibility = View.GONE
                        // Each name is trimmed and joined with no separator, e.g. " Ann" and "Lee
                        // " give "AnnLee".
                        val userNameText =
                            binding.firstName.text.toString().trim() + binding.lastName.text.toString()
                                .trim()
                        // The availability check runs on the suggested name before it is shown,
                        // and recentUserName records what was suggested.
                        checkUserNameAPi(userNameText)
                        recentUserName = userNameText
                        binding.username.setText(userNameText)
                    }
                }
            }

            R.id.email -> {
                binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
            }

            R.id.mobile_layout -> {
                binding.inputLayoutMobile.setHintTextAppearance(R.style.error_appearance_after)
                firstNameCondition()
                lastNameCondition()
                userNameCondition()
                emailCondition()
                mobilePhoneCondition()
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

    /**
     * This starts true, is cleared in onPause and is set again in onResume and onViewCreated.
     */
    private var isActive : Boolean = true
    override fun onPause() {
        super.onPause()
          isActive = false
    }
    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isActive = true
        getDataFromIntent()
        initView()
        BaseApplication.Companion.screenTracker("SignUp")
    }



    inner class ValidationType(private val view: View) :
        TextWatcher

    fun setRecentUserName(recentUserName: String) {
        this.recentUserName = recentUserName
    }

}
