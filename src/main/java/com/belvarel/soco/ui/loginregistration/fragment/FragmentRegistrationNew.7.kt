package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.smsverification.SMSVerificationActivity

class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {

    lateinit var binding: FragmentRegisterNewBinding
    lateinit var ctx: Context
    private var isFbRegistration = false

    private fun spannable() {
        val storage = ctx.getString(R.string.txt_download)
        val linkPrivacyPolicy: Uri
        val linkTermsCondition: Uri
        // The country flag picks which host serves both policy pages. Both links always come from
        // the same host.
        if (BaseApplication.prefHelper.isCountryVN) {
            linkPrivacyPolicy = Uri.parse("https://vn.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://vn.beautystore.example/page/termsandconditions")
        } else {
            linkPrivacyPolicy = Uri.parse("https://www.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://www.beautystore.example/page/termsandconditions")
        }

        val spannablePrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The chooser uses the download string as its title and lets the user pick the app
                // that opens the link.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spannableTermsCondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkTermsCondition), storage))
            }
        }

        val builder = SpannableStringBuilder()
        builder.append(ctx.getString(R.string.registration_text_1))

        // The start offset is taken before appending, so the colour and click spans cover the
        // leading space and the appended text. For example, if text 1 is 20 characters and text 2
        // is 14, the span runs from 20 to 35.
        var from = builder.length
        builder.append(" " + ctx.getString(R.string.registration_text_2_en))
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends, such as text 3 below, from growing the
        // coloured and clickable range.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorDarkPink)), from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(spannablePrivacyPolicy, from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(" " + ctx.getString(R.string.registration_text_3_en))

        from = builder.length
        builder.append(" " + ctx.getString(R.string.registration_text_4_en))
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.colorDarkPink)), from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(spannableTermsCondition, from, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.append(" " + ctx.getString(R.string.registration_text_5))

        // The button starts disabled until the checkbox listener enables it.
        actionButtonCreate(false)

        binding.textCheckbox.visibility = View.VISIBLE
        binding.textCheckbox.text = builder
        binding.checkTc.visibility = View.VISIBLE

        binding.checkTc.setOnCheckedChangeListener { _, checked ->

            firstNameCondition()
            lastNameCondition()
            userNameCondition()
            emailCondition()
            mobilePhoneCondition()
            if (!isFbRegistration) passwordCondition()

            // Checking the box alone is not enough. The fields must also validate, and any other
            // case falls through to the disabled grey style.
            if (checked && validateFields()) {
                binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
                binding.buttonRegister.setTextColor(
                    ContextCompat.getColor(ctx, R.color.grey_2)
                )
                binding.buttonRegister.isEnabled = true

                if (!binding.inputLayoutFirstName.isErrorEnabled && !binding.inputLayoutLastName.isErrorEnabled &&
                    !binding.inputLayoutUsername.isErrorEnabled && !binding.inputLayoutEmail.isErrorEnabled &&
                    !binding.inputLayoutMobile.isErrorEnabled && !binding.inputLayoutPassword.isErrorEnabled
                ) {
                    // the error states are read but do not change the button
                }
            } else {
                binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
                binding.buttonRegister.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                binding.buttonRegister.isEnabled = false
            }
        }
        // ClickableSpan only receives taps when the TextView uses a link movement method. Without
        // this line the policy links render but do nothing.
        binding.textCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun startVerificationScreen(phoneNumberIntent: String, phoneCode: String) {
        // An empty number launches nothing, so the verification screen never opens without a
        // target.
        if (phoneNumberIntent.isNotEmpty()) {
            val intent: Intent = Intent(ctx, SMSVerificationActivity::class.java)
            // The receiving activity can only use these extras if it reads them under exactly
            // these key names.
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumberIntent)
            intent.putExtra("screenname", "Registration")
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("mode_type", "mode_whatsapp")
            startActivity(intent)
        }
    }

    private fun termAndConditionPolicyForVn() {
        val storage = ctx.getString(R.string.txt_download)
        val linkPrivacyPolicy: Uri
        val linkTermsCondition: Uri
        if (BaseApplication.prefHelper.isCountryVN) {
            linkPrivacyPolicy = Uri.parse("https://vn.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://vn.beautystore.example/page/termsandconditions")
        } else {
            linkPrivacyPolicy = Uri.parse("https://www.beautystore.example/page/privacypolicy")
            linkTermsCondition = Uri.parse("https://www.beautystore.example/page/termsandconditions")
        }

        val spanPrivacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spanPrivacy2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkPrivacyPolicy), storage))
            }
        }
        val spanTermsandcondition = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, linkTermsCondition), storage))
            }
        }

        actionButtonCreate(false)

        binding.textPolicy.visibility = View.VISIBLE
        binding.policyVn.visibility = View.VISIBLE
        binding.textCheckbox1.text = getRegistrationText1(spanTermsandcondition, spanPrivacy2)
        // The same privacy span object is attached to both the second and the third text.
        binding.textCheckbox2.text = getRegistrationText2(spanPrivacy)
        binding.textCheckbox3.text = getRegistrationText3(spanPrivacy)


        binding.checkTc1.setOnCheckedChangeListener { v, checked ->
            firstNameCondition()
            lastNameCondition()
            userNameCondition()
            emailCondition()
            mobilePhoneCondition()
            if (!isFbRegistration) passwordCondition()

            // The button is enabled only when all three boxes are checked and the fields pass
            // validation. If this box and the fields are fine but box 2 or 3 is unchecked, the
            // method returns without touching the button, so it keeps its previous state.
            if ((checked) && validateFieldsVn(binding.checkTc1)) {
                if (binding.checkTc2.isChecked && binding.checkTc3.isChecked) enableRegisterButton()
                if (!binding.inputLayoutFirstName.isErrorEnabled && !binding.inputLayoutLastName.isErrorEnabled &&
                    !binding.inputLayoutUsername.isErrorEnabled && !binding.inputLayoutEmail.isErrorEnabled &&
                    !binding.inputLayoutMobile.isErrorEnabled && !binding.inputLayoutPassword.isErrorEnabled
                ) {
                    // the error states are read but do not change the button
                }
                return@setOnCheckedChangeListener
            }
            disableRegisterButton(v)
        }

        binding.checkTc2.setOnCheckedChangeListener { v, checked ->
            termAndConditionPolicyForVnCheckedTc2(this, v, checked)
        }

        binding.checkTc3.setOnCheckedChangeListener { v, checked ->
            termAndConditionPolicyForVnCheckedTc3(this, v, checked)
        }

        binding.textCheckbox1.movementMethod = LinkMovementMethod.getInstance()
        binding.textCheckbox2.movementMethod = LinkMovementMethod.getInstance()
        binding.textCheckbox3.movementMethod = LinkMovementMethod.getInstance()

    }

}
