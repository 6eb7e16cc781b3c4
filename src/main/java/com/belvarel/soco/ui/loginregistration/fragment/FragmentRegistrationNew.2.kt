package com.belvarel.soco.ui.loginregistration.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.belvarel.soco.R
import com.belvarel.soco.databinding.FragmentRegisterNewBinding
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.view.TextViewBrandon

class FragmentRegistrationNew : Fragment(), View.OnFocusChangeListener, View.OnClickListener {



    private lateinit var ctx: Context
    private var accessToken: AccessToken? = null

    private var backToPreviousScreen: Boolean = false

    private var checkEmail = false
    private var referralCode: String? = null
    private var screenLocation: String? = ""

    private var gender = "Female"

    private lateinit var binding: FragmentRegisterNewBinding

    @SuppressLint("SetTextI18n")
    private fun emailCheck(emailId: String) {
        // Requires at least one character before the first '@', so "@gmail.com" is rejected here.
        if (emailId.indexOf(char = '@', startIndex = 0, ignoreCase = false) >= 1) {
            if (emailId.contains("@")) {
                val uName = emailId.split("@")[0]
                // Only the text between the first and second '@' becomes the host. For "ann@gm",
                // uName is "ann" and host is "@gm", which matches "@gmail.com" only. For "ann@",
                // host is "@" and all four suggestions match.
                val host = "@" + emailId.split("@")[1]

                binding.flowlayoutEmail.visibility = View.VISIBLE
                binding.flowlayoutEmail.removeAllViews()
                val anyArray = ArrayList<String>()
                anyArray.add("@gmail.com")
                anyArray.add("@yahoo.com")
                anyArray.add("@ymail.com")
                anyArray.add("@icloud.com")
                var isEnable = false
                for (i in 0 until anyArray.size) {
                    if (anyArray[i].contains(host)) {
                        // Inflates a fresh view each time because a view can be added to only one
                        // parent.
                        val itemView = inflatableView
                        val name: TextViewBrandon = itemView.findViewById(R.id.item_tag)
                        val layout: FrameLayout = itemView.findViewById(R.id.container_tag)
                        name.text = anyArray[i]
                        binding.flowlayoutEmail.addView(itemView)
                        isEnable = true
                        // Completes the email with the tapped domain suggestion
                        layout.setOnClickListener {
                            // Replaces everything after the '@' with the tapped suggestion, then
                            // checks the completed address right away.
                            binding.email.setText(uName + "" + name.text.toString())
                            binding.email.setSelection(
                                binding.email.text?.length ?: 0
                            )
                            hitCheckEmailApi()
                        }
                    }
                }
                // The error is shown only when no suggestion matched and the address is invalid.
                // Otherwise the suggestions stay visible.
                if (!isEnable && !Utils.isEmailValid(emailId)) {
                    binding.flowlayoutEmail.visibility = View.GONE
                    binding.flowlayoutEmail.removeAllViews()
                    binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
                }

            } else {
                binding.flowlayoutEmail.visibility = View.GONE
                binding.flowlayoutEmail.removeAllViews()
                binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
            }
        } else {
            binding.flowlayoutEmail.visibility = View.GONE
            binding.flowlayoutEmail.removeAllViews()
            binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
        }
    }

    /**
     * Returns a newly inflated view on every read. It has no parent, so it can be added to the
     * flow layout.
     */
    private val inflatableView: View
        @SuppressLint("InflateParams")
        get() = layoutInflater.inflate(R.layout.normal_text, null)

    private fun firstNameCondition() {
        //First Name
        binding.inputLayoutFirstName.setHintTextAppearance(R.style.error_appearance_after)
        // If the name passes both checks, no branch runs and the error is left as it is.
        when {
            isEmpty(binding.firstName) -> binding.inputLayoutFirstName.error =
                getString(R.string.message_required_first_name_1)
            !Utils.isFirstLastNameValid(binding.firstName.text.toString()) -> when {
                binding.firstName.text.isNullOrEmpty() -> binding.inputLayoutFirstName.error =
                    getString(R.string.minimum_firstname_length_en)
                // Names over 32 characters get the length message. Any other failure is reported
                // as a special-character error.
                binding.firstName.text!!.length > 32 -> binding.inputLayoutFirstName.error =
                    getString(R.string.maximum_firstname_length_1)
                else -> binding.inputLayoutFirstName.error =
                    getString(R.string.message_special_firstname_1)
            }
        }
    }

    private fun enableRegisterButton() {
        binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
        binding.buttonRegister.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.grey_2
            )
        )
        binding.buttonRegister.isEnabled = true
    }

    private fun disableRegisterButton(v: CompoundButton) {
        binding.buttonRegister.setBackgroundResource(R.drawable.rectangle_box_4_grey)
        binding.buttonRegister.setTextColor(
            ContextCompat.getColor(
                ctx,
                R.color.white
            )
        )
        binding.buttonRegister.isEnabled = false
    }

    private fun emailCondition() {
        binding.inputLayoutEmail.setHintTextAppearance(R.style.error_appearance_after)
        when {
            isEmpty(binding.email) -> binding.inputLayoutEmail.error = getString(R.string.message_required_emails_1)
            !Utils.isEmailValid(binding.email.text.toString()) -> binding.inputLayoutEmail.error = getString(R.string.message_invalid_email_1)
        }

        // The server check runs only while checkEmail is false and the format is valid.
        if (!checkEmail) {
            when {
                Utils.isEmailValid(binding.email.text.toString()) -> {
                    hitCheckEmailApi()
                }
            }
        }
    }

    private fun genderClickListener() {
        // Each listener sets gender only if its button is the checked one in the group. The
        // default "Female" matches gender_ms.
        binding.genderMs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.gender_ms) {
                gender = "Female"
            }
        }
        binding.genderMrs.setOnClickListener {
            if (binding.genderGroup.checkedRadioButtonId == R.id.gender_mrs) {
                gender = "Male"
            }
        }
    }

    private fun getDataFromIntent() {
        // Facebook login starts only when a non-null token was passed. The token is stored even if
        // it is null.
        if (arguments?.containsKey("access_token") == true) {
            val loginRequest = arguments?.getParcelable("access_token")
                    as AccessToken?

            accessToken = loginRequest
            if (loginRequest != null) {
                loginWithFacebook(loginRequest)
            }
        }

        // With no arguments, this is false and both strings below become null, replacing the ""
        // default.
        backToPreviousScreen =
            arguments?.getBoolean("BACK_TO_PREVIOUS_SCREEN") ?: false

        referralCode = arguments?.getString("referral_code", "")

        screenLocation = arguments?.getString("screen_location", "")
    }

    /**
     * Builds the terms text with two clickable ranges: the terms link, which uses span, and the
     * policy link, which uses span1.
     */
    private fun getRegistrationText1(span: ClickableSpan, span1: ClickableSpan): SpannableStringBuilder {
        val strTAndCR = getString(R.string.tnc_registration_text1_vn)
        val strFTAndCR = getString(R.string.registration_text_2_vn2)
        val strFPolicyR = getString(R.string.privacy_registration_text_vn)


        val ssTAndCR = SpannableStringBuilder(strTAndCR)
        // Each range needs its own span instances. Setting the same span object again on a
        // Spannable moves it rather than copying it.
        val fcsTAndCR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )
        val fcsFPolicyR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )


        // Both link strings must occur inside the full text. indexOf returns -1 otherwise, and
        // setSpan rejects a negative start.
        val startTAndC = strTAndCR.indexOf(strFTAndCR)
        val endTAndC = startTAndC + strFTAndCR.length


        val startFPolicy = strTAndCR.indexOf(strFPolicyR)
        val endFPolicy = startFPolicy + strFPolicyR.length


        // Color, bold and click handling cover exactly the same range. EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the link.
        ssTAndCR.setSpan(fcsTAndCR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(span, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        ssTAndCR.setSpan(fcsFPolicyR, startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(StyleSpan(Typeface.BOLD), startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssTAndCR.setSpan(span1, startFPolicy, endFPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssTAndCR
    }


    /**
     * Same layout as getRegistrationText1, with a single link.
     */
    private fun getRegistrationText2(span: ClickableSpan): SpannableStringBuilder {
        val strVoucherR = getString(R.string.tnc_registration_text2_vn)
        val strFOverviewR = getString(R.string.privacy_registration_text1_vn)

        val ssR = SpannableStringBuilder(strVoucherR)
        val fcsVoucherR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )
        val startTAndC = strVoucherR.indexOf(strFOverviewR)
        val endTAndC = startTAndC + strFOverviewR.length

        ssR.setSpan(fcsVoucherR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssR.setSpan(
            span, startTAndC, endTAndC,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssR
    }

    /**
     * Identical to getRegistrationText2 except for the full text. The link text must also occur in
     * this string.
     */
    private fun getRegistrationText3(span: ClickableSpan): SpannableStringBuilder {
        val strVoucherR = getString(R.string.tnc_registration_text3_vn)
        val strFOverviewR = getString(R.string.privacy_registration_text1_vn)

        val ssVoucherR = SpannableStringBuilder(strVoucherR)
        val fcsVoucherR = ForegroundColorSpan(
            ContextCompat.getColor(ctx, R.color.bg_pd_filled)
        )

        val startTAndC = strVoucherR.indexOf(strFOverviewR)
        val endTAndC = startTAndC + strFOverviewR.length

        ssVoucherR.setSpan(fcsVoucherR, startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssVoucherR.setSpan(StyleSpan(Typeface.BOLD), startTAndC, endTAndC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssVoucherR.setSpan(
            span, startTAndC, endTAndC,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssVoucherR
    }



}
