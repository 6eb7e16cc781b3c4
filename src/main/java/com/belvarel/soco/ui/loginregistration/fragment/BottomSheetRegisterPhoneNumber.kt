/*
 * Bottom-sheet dialog that collects a phone number with a country code, checks it as the user
 * types and again on confirm, then asks ForgotPasswordViewModel.checkPhoneAPI about it and acts on
 * the flags in the reply. onAttach stores the context. onViewCreated runs initViews, which creates
 * the view model, loads the country code, attaches the text watcher and wires the buttons; onStart
 * then expands the sheet. Pressing confirm runs checkPhoneNumberCondition, then
 * forgotPasswordFromMobileNumberApi, whose observer either shows an error, opens one of two
 * verification activities, or posts MyProfileCreated on EventBus and dismisses. phoneCode is
 * shared state, set from preferences or the country picker and sent with every request and intent.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.FragmentBottonRegsiterNumberBinding
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.CountyCodePojo
import com.belvarel.soco.smsverification.SMSVerificationActivity
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.ForgotPasswordViewModel

import org.greenrobot.eventbus.EventBus

class BottomSheetRegisterPhoneNumber : BottomSheetDialogFragment() {
    /**
     * Assigned in onAttach; any earlier read throws UninitializedPropertyAccessException, and
     * several methods cast it to AppCompatActivity.
     */
    private lateinit var ctx: Context
    /**
     * Looked up once in onStart and reused on later starts of the same instance.
     */
    private var mBehavior: BottomSheetBehavior<*>? = null
    lateinit var binding: FragmentBottonRegsiterNumberBinding
    /**
     * Null until setCountryCode runs; the picker can set it to an empty string, which still passes
     * the null check before the request.
     */
    var phoneCode: String? = null
    private lateinit var viewModel: ForgotPasswordViewModel


    companion object {
        const val TAG = "BottomSheetRegisterPhoneNumber"

        /**
         * The context must be an AppCompatActivity or the cast throws; the sheet is added under
         * the tag "RegisterPhoneNumber", not TAG.
         */
        fun show(ctx: Context) {
            val bottomSheetForgotPhoneNumber = BottomSheetRegisterPhoneNumber()
            bottomSheetForgotPhoneNumber.show((ctx as AppCompatActivity).supportFragmentManager, "RegisterPhoneNumber")
        }
    }

    /**
     * Connectivity is checked first, so when offline only a toast appears and the field's error
     * state is left unchanged.
     */
    private fun checkPhoneNumberCondition() {
        if (NetworkUtils.isNetworkConnected(ctx)) {
            KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
            // Reads the same EditText as binding.edtPhone, looked up through requireView().
            if (TextUtils.isEmpty(java.lang.String.valueOf(requireView().findViewById<AppCompatEditText>(R.id.edtPhone).text))) {
                binding.inputLayoutMobile.error = getString(R.string.message_required_emails_1)
                binding.edtPhone.requestFocus()
            } else if (Utils.isPhoneValidNumberNew(java.lang.String.valueOf(requireView().findViewById<AppCompatEditText>(R.id.edtPhone).text))) {
                binding.inputLayoutMobile.error = getString(R.string.prompt_cellphone_digit_en)
                binding.edtPhone.requestFocus()
            } else {
                binding.inputLayoutMobile.error = null
                KeyboardUtils.hideSoftInput(ctx as AppCompatActivity?)
                // When phoneCode is null the tap ends here with no request and no message.
                if (phoneCode != null) {
                    forgotPasswordFromMobileNumberApi(phoneCode!!, binding.edtPhone.text.toString().trim())
                }
            }
        } else {
            Toast.makeText(ctx, ctx.resources.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * phoneNumberWithCode receives the trimmed field text only, and the code travels separately as
     * countryCode. Each call gets new LiveData and adds a new observer, so repeated taps each add
     * one.
     */
    private fun forgotPasswordFromMobileNumberApi(countryCode: String, phoneNumberWithCode: String) {
        binding.preLoaderPhone.visibility = View.VISIBLE
        val data = viewModel.checkPhoneAPI(phoneNumberWithCode, true, countryCode)
        // Observed with the fragment's own lifecycle rather than its view lifecycle.
        data.observe(this){
                   binding.preLoaderPhone.visibility = View.GONE
            // Branches are tested in order and the first matching flag combination wins; for
            // example, is_registered_offline=true with is_verified_phone=false opens a
            // verification screen.
            if (it != null && it.status == ResponseStatus.SUCCESS) {
                    // Not registered offline and no profile created is reported as an unregistered
                    // number.
                    if ((it?.data?.data != null && it.data?.data?.is_registered_offline == false) && (it.data?.data != null && it.data?.data?.is_profile_created == false)) {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = ctx.getString(R.string.phone_number_not_registered)
                    } else if (it.data?.data != null && it.data?.data?.is_registered_offline == true && it.data?.data?.is_verified_phone == false) {
                        // For exactly these two codes VerificationActivity opens with istype=true;
                        // any other code goes to SMSVerificationActivity through
                        // startVerificationScreen.
                        if (phoneCode.equals("+62", ignoreCase = false) || phoneCode.equals("+84", ignoreCase = false)) {
                            val intent = Intent(BaseApplication.getContext(), VerificationActivity::class.java)
                            intent.putExtra("mobilenumber", binding.edtPhone.text.toString().trim())
                            intent.putExtra("screenname", TAG)
                            intent.putExtra("country_code", phoneCode)
                            intent.putExtra("istype", true)
                            intent.putExtra("user_id", it.data?.data?.user_id)
                            intent.putExtra("registration_hash", it.data?.data?.registration_hash)
                            startActivity(intent)
                        } else {
                            startVerificationScreen(binding.edtPhone.text.toString().trim(),TAG,it.data?.data?.user_id,it.data?.data?.registration_hash)
                        }

                    } else if (it.data?.data != null && it.data?.data?.is_registered_offline == true && it.data?.data?.is_verified_phone == true && it.data?.data?.is_profile_created == true) {
                        EventBus.getDefault().post(MyProfileCreated())
                        dismiss()
                    } else if (it.data?.data != null && it.data?.data?.is_registered_offline == true && it.data?.data?.is_verified_phone == true && it.data?.data?.is_profile_completed == false) {
                        if (phoneCode.equals("+62", ignoreCase = false) || phoneCode.equals("+84", ignoreCase = false)) {
                            val intent = Intent(BaseApplication.getContext(), VerificationActivity::class.java)
                            intent.putExtra("mobilenumber", binding.edtPhone.text.toString().trim())
                            intent.putExtra("screenname", TAG)
                            intent.putExtra("country_code", phoneCode)
                            intent.putExtra("istype", true)
                            intent.putExtra("user_id", it.data?.data?.user_id)
                            intent.putExtra("registration_hash", it.data?.data?.registration_hash)
                            startActivity(intent)
                        } else {
                            startVerificationScreen(binding.edtPhone.text.toString().trim(),TAG,it.data?.data?.user_id,it.data?.data?.registration_hash)
                        }
                    } else if (it.data?.data != null && it.data?.data?.is_registered_offline == false && it.data?.data?.is_verified_phone == false && it.data?.data?.is_profile_created ==true){
                        EventBus.getDefault().post(MyProfileCreated())
                        dismiss()
                    }else {
                        binding.inputLayoutMobile.isErrorEnabled = true
                        binding.inputLayoutMobile.error = ctx.getString(R.string.phone_number_not_registered)
                    }
                } else if (it != null && it.status == ResponseStatus.ERROR) {
                    binding.preLoaderPhone.visibility = View.GONE
                    // The server message chooses the outcome: ALREADY_TAKEN acts like an existing
                    // profile, INVALID_PHONE_NUMBER reuses the unregistered text, and any other
                    // message is shown raw in a toast.
                    when (it.message) {
                        "ALREADY_TAKEN" -> {
                            EventBus.getDefault().post(MyProfileCreated())
                            dismiss()
                        }
                        "INVALID_PHONE_NUMBER" -> {
                            binding.inputLayoutMobile.isErrorEnabled = true
                            binding.inputLayoutMobile.error = ctx.getString(R.string.phone_number_not_registered)

                        }
                        else -> {
                            Utils.showToast(BaseApplication.getContext(), it.message)
                        }
                    }
                }
            // Runs for every emission whatever its status, so the loader is also hidden for
            // statuses other than SUCCESS and ERROR.
            binding.preLoaderPhone.visibility = View.GONE
        }
    }

    private fun initViews() {
        // Scoped to this fragment, so the view model does not outlive the sheet.
        viewModel = ViewModelProvider(this@BottomSheetRegisterPhoneNumber).get(ForgotPasswordViewModel::class.java)
        setCountryCode()
        // The watcher gets the same EditText and uses only its id to pick its rules.
        binding.edtPhone.addTextChangedListener(ValidationType(requireView().findViewById<AppCompatEditText>(R.id.edtPhone)))
        binding.buttonConfirm.setOnClickListener { checkPhoneNumberCondition() }
        binding.imgCross.setOnClickListener { dismiss() }
    }

    private fun setCountryCode() {
        // The starting code comes from preferences, and the picker can replace it later.
        phoneCode = BaseApplication.getPrefHelper().countryCodeOnLocale
        requireView().findViewById<TextView>(R.id.country_code_tv).text = phoneCode
        // When isCountryVN is true the picker is disabled: the dropdown arrow is hidden, no click
        // listener is set, and the flag is fixed.
        if (BaseApplication.getPrefHelper().isCountryVN) {
            binding.imageDropdown.visibility = View.INVISIBLE
            binding.countryImage.setImageResource(R.drawable.vn_flag)
        } else {
            binding.imageDropdown.visibility = View.VISIBLE
            binding.countryImage.setImageResource(R.drawable.id_flag)
            binding.ccpll.setOnClickListener {
                val countryPickerBottomSheet = CountryPickerBottomSheet.newInstance()
                countryPickerBottomSheet.setCountryCodeListener(object : CountryPickerBottomSheet.OnCountryClicked {
                    override fun onCountryCodeClicked(countryCode: CountyCodePojo) {
                        // A null phone_code becomes an empty string; the flag is loaded only while
                        // the fragment still has a context.
                        phoneCode = countryCode.phone_code ?: ""
                        binding.countryCodeTv.text = phoneCode
                        context?.let { ctx -> ImageUtils.setImageByUrl(ctx, binding.countryImage, countryCode.flag) }
                    }
                })
                countryPickerBottomSheet.show(parentFragmentManager, "CountryPickerBottomSheet")
            }
        }

    }

    /**
     * Inner so it can reach binding, ctx and requireView of the enclosing fragment.
     */
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        /**
         * An empty field disables confirm; a validator hit then checks length, where fewer than 4
         * characters (e.g. "123", length 3) shows the digit prompt and more than 14 shows the
         * max-length message, both disabling confirm.
         */
        override fun afterTextChanged(p0: Editable?) {
            when (view.id) {
                R.id.edtPhone -> if (TextUtils.isEmpty(java.lang.String.valueOf(p0))) {
                    binding.inputLayoutMobile.isErrorEnabled = true
                    binding.inputLayoutMobile.error = ctx.getString(R.string.message_required_emails_1)
                    binding.buttonConfirm.isEnabled = false
                } else if (Utils.isPhoneValidNumberNew(java.lang.String.valueOf(requireView().findViewById<AppCompatEditText>(R.id.edtPhone).text).trim())) {
                    binding.inputLayoutMobile.isErrorEnabled = true
                    if (binding.edtPhone.text != null && binding.edtPhone.text!!.length < 4) {
                        binding.inputLayoutMobile.error = ctx.getString(R.string.prompt_cellphone_digit_en)
                        binding.buttonConfirm.isEnabled = false
                        return
                    } else if (requireView().findViewById<AppCompatEditText>(R.id.edtPhone).text != null && requireView().findViewById<AppCompatEditText>(R.id.edtPhone).text!!.length > 14) {
                        binding.inputLayoutMobile.error = ctx.getString(R.string.phone_number_max_length_en)
                        binding.buttonConfirm.isEnabled = false
                        return
                    }
                    // A length from 4 to 14 inclusive clears the error and enables confirm even
                    // after a validator hit.
                    binding.inputLayoutMobile.isErrorEnabled = false
                    binding.buttonConfirm.isEnabled = true
                } else {
                    binding.buttonConfirm.isEnabled = true
                    binding.inputLayoutMobile.isErrorEnabled = false
                }
            }
        }

    }

       /**
        * Nothing is launched for an empty number; callers pass nullable ids, so null may be stored
        * in the extras instead of the empty defaults.
        */
       private fun startVerificationScreen(phoneNumberIntent: String, screen_Name: String ,userId: String? = "" , hashKey: String? = "") {
        if (phoneNumberIntent.isNotEmpty()) {
            val intent = Intent(ctx, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumberIntent)
            intent.putExtra("screenname", screen_Name)
            intent.putExtra("country_code", phoneCode)
            // The mode is always mode_whatsapp, while type is always "sms".
            intent.putExtra("mode_type", "mode_whatsapp")
            intent.putExtra("user_id", userId)
            intent.putExtra("registration_hash", hashKey)
            startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching, because the dialog supplies the container.
        binding = FragmentBottonRegsiterNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The parent of the root view is the sheet container; forcing STATE_EXPANDED on each start
        // opens it fully instead of at peek height.
        if (mBehavior == null) mBehavior = BottomSheetBehavior.from(requireView().parent as View)
        if (mBehavior != null) mBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Only calls super; binding is not cleared, so it keeps referencing the old views after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
