package com.belvarel.soco.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.QuickRegistrationPageBinding
import com.belvarel.soco.helper.SnackBarUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject

class QuickRegistrationActivity : AppCompatActivity(), View.OnClickListener, View.OnFocusChangeListener {

    private lateinit var binding: QuickRegistrationPageBinding

    private var phoneCode: String? = null

    private var screenName: String = ""
    private var countryCode: String = ""

    /**
     * On the bottom-sheet path the picker row is only made visible for VN; otherwise its
     * visibility stays as inflated. The other path copies the stored country code into phoneCode.
     */
    private fun setCountryCode() {
        if (screenName == "BottomSheetRegisterPhoneNumber") {
            if (BaseApplication.prefHelper.isCountryVN) {
                binding.ccpll.visibility = View.VISIBLE
                binding.countryImage.setImageResource(R.drawable.vn_flag)
            } else {
                binding.countryImage.setImageResource(R.drawable.id_flag)
            }
            binding.countryCodeTv.text = countryCode
        } else {
            if (BaseApplication.prefHelper.isCountryVN) {
                binding.ccpll.visibility = View.GONE
            } else {
                binding.ccpll.visibility = View.VISIBLE
            }
                phoneCode = BaseApplication.prefHelper.countryCode
        }
    }

    private fun setUpToolbar() {
        binding.toolbarContent.setIconLeft(R.drawable.ic_arrow_back)
        binding.toolbarContent.isViewLine(false)
        binding.toolbarContent.isToolbarLine(false)
        if (screenName == "BottomSheetRegisterPhoneNumber") {
        binding.toolbarContent.setTitle(resources.getString(R.string.complete_your_profile))
        } else {
            binding.toolbarContent.setTitle(resources.getString(R.string.update_data))
        }
        // The back icon closes the screen with no result set.
        binding.toolbarContent.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                finish()
            }
        })
    }

    /**
     * The argument is message text, not a resource id. It is matched against known messages to put
     * the error on one field; anything unmatched goes to a snackbar.
     */
    private fun showError(messageResId: String) {
        if (messageResId.equals(getString(R.string.user_message), ignoreCase = true)) {
            binding.inputLayoutUsername.error = getString(R.string.username_not_found_1)
            binding.inputLayoutUsername.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else if (messageResId.equals(getString(R.string.user_message2), ignoreCase = true)) {
            binding.inputLayoutEmail.error = getString(R.string.incorrect_passowrd_1)
            binding.inputLayoutEmail.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else if (messageResId.equals(getString(R.string.invalid_phone_no), ignoreCase = false)) {
            binding.inputLayoutMobile.error = getString(R.string.error_invalid_phone)
            binding.inputLayoutMobile.setHintTextAppearance(R.style.TextInputLayout_Error)
        } else {
            SnackBarUtils.onFailed(binding.containerRegister, messageResId)
        }
    }

    /**
     * The register button and the progress bar are never shown together.
     */
    private fun showLoading(loading: Boolean) {
        binding.buttonRegister.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Builds the consent text under the checkbox; two ranges in it get the accent colour and open
     * the privacy policy or the terms page.
     */
    private fun spannable() {
        val color = resources.getString(R.string.txt_download)
        val privacyPolicy: Uri
        val tnc: Uri
        // The country flag picks which host both pages open on.
        if (BaseApplication.prefHelper.isCountryVN) {
            privacyPolicy = Uri.parse("https://vn.beauty-store.example/page/privacypolicy")
            tnc = Uri.parse("https://vn.beauty-store.example/page/termsandconditions")
        } else {
            privacyPolicy = Uri.parse("https://www.beauty-store.example/page/privacypolicy")
            tnc = Uri.parse("https://www.beauty-store.example/page/termsandconditions")
        }
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, privacyPolicy))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Color.parseColor throws IllegalArgumentException unless the txt_download string
                // is a colour such as "#RRGGBB".
                ds.color = Color.parseColor(color)
            }
        }
        val termsAndCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, tnc))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }

        val spannable = SpannableStringBuilder()
        spannable.append(getString(R.string.registration_text_1))

        // The start is taken before appending, so each span also covers the leading space. If
        // registration_text_1 has 10 chars and the appended part 8, the span is 10..18.
        var txt_end = spannable.length
        spannable.append(" " + getString(R.string.registration_text_2_en))
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.flamingo_color)),
            txt_end,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same range carries both the colour and the click handler. EXCLUSIVE_EXCLUSIVE keeps
        // the span from growing over text appended later.
        spannable.setSpan(
            privacy,
            txt_end,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        spannable.append(" " + resources.getString(R.string.registration_text_3_en))

        txt_end = spannable.length
        spannable.append(" " + resources.getString(R.string.registration_text_4_en))
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.flamingo_color)),
            txt_end,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            termsAndCondition,
            txt_end,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.append(" " + resources.getString(R.string.registration_text_5))
        binding.textCheckbox.visibility = View.VISIBLE

        binding.textCheckbox.text = spannable
        binding.checkTc.visibility = View.VISIBLE


        // Unchecking always disables registration; checking hands the decision to
        // enableSubmitButton().
        binding.checkTc.setOnCheckedChangeListener { view, isChecked ->
            if (!isChecked) {
                binding.buttonRegister.isEnabled = false
            } else {
                binding.buttonRegister.isEnabled = enableSubmitButton()
            }
        }
        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        binding.textCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun userNameCondition() {
        // The hint style is reset first so the error styling applies before any message is set.
        binding.inputLayoutUsername.setHintTextAppearance(R.style.error_appearance_after)
        if (isEmpty(binding.username)) {
            binding.inputLayoutUsername.error = getString(R.string.message_required_user_name_1)
        } else if (!Utils.isUsernameValid(binding.username.text.toString())) {
            // A length outside 4..16 gets its own message; otherwise the characters are at fault
            if (binding.username.text != null && (binding.username.text!!.length < 4 || binding.username.text!!.length > 16)) {
                binding.inputLayoutUsername.error = getString(R.string.message_max_username_1)
                binding.usernameError.visibility = View.GONE
            } else {
                binding.usernameError.visibility = View.GONE
                binding.inputLayoutUsername.error = getString(R.string.message_special_username)
            }
        }
    }

}
