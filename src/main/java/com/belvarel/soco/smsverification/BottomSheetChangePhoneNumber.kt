/*
 * Lets the user re-enter a phone number in a bottom sheet, checks it as they type and again on
 * submit, asks the server whether the number can be used, and then opens a verification screen.
 * onCreate copies the argument bundle into fields. initViews wires the country picker, the text
 * watcher and the send button. checkPhoneApi makes the server call, and on success openIntent
 * chooses the next activity from the dial code. The sheet registers on EventBus for its whole
 * lifetime so a verification event can close the host activity.
 */
package com.belvarel.soco.smsverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.databinding.BottonsheetChangePhoneNumberBinding
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A dialog fragment whose state comes only from its arguments bundle, which the companion show
 * method fills.
 */
class BottomSheetChangePhoneNumber : BottomSheetDialogFragment()  {

        /**
         * Set in onAttach. Every toast, colour lookup and intent below relies on it, so the views
         * must not be wired before attach.
         */
        lateinit var ctx: Context

        /**
         * Assigned in onCreateView. Any use before that throws
         * UninitializedPropertyAccessException because the property is lateinit.
         */
        lateinit var binding: BottonsheetChangePhoneNumberBinding

        private var myView: View? = null
        /**
         * Filled in onStart from the dialog's sheet container. It stays null if that container is
         * not found.
         */
        private var mBehavior: BottomSheetBehavior<*>? = null

        private var smsVerify = false

        /**
         * These fields default to empty strings and are overwritten only when the matching
         * argument key exists.
         */
        private var phoneNumberIntent = ""
        private var screenNameIntent = ""

        private var from = ""
        private var countryCode = ""

        private var isEdit = false

        private var modeType = ""
        private var userId = ""
        private var registrationHashKey = ""

        override fun onAttach(context: Context) {
            super.onAttach(context)
            ctx = context
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Paired with the unregister in onDestroy, so events are delivered across view
            // re-creation until the fragment itself is destroyed.
            EventBus.getDefault().register(this)
            setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
            // Each key is read only when present, so a missing key leaves the field at its
            // default. For example, without "country_code" the field stays "" and initViews falls
            // back to the country preference.
            if (arguments != null) {
                if (arguments?.containsKey("from") == true) {
                    from = arguments?.getString("from") ?: ""
                }

                if (arguments?.containsKey("mobilenumber") == true) {
                    phoneNumberIntent = arguments?.getString("mobilenumber") ?: ""
                }

                if (arguments?.containsKey("screenname") == true) {
                    screenNameIntent = arguments?.getString("screenname") ?: ""
                    // The analytics call fires as soon as the key is present, even if its value is
                    // empty.
                    MixPanelEvent.SetUserAttributes.sendVerificationScreenData(screenNameIntent)
                }

                if (arguments?.containsKey("isEdit") == true) {
                    isEdit = arguments?.getBoolean("isEdit") ?: false
                }

                if (arguments?.containsKey("country_code") == true) {
                    countryCode = arguments?.getString("country_code") ?: ""
                }

                if (arguments?.containsKey("mode_type") == true) {
                    modeType = arguments?.getString("mode_type") ?: ""
                }
                if (arguments?.containsKey("isSMSVerify") == true) {
                    smsVerify = arguments?.getBoolean("isSMSVerify") ?: false
                }

                if (arguments?.containsKey("user_id") == true) {
                    userId = arguments?.getString("user_id") ?: ""
                }

                if (arguments?.containsKey("registration_hash") == true) {
                    registrationHashKey = arguments?.getString("registration_hash") ?: ""
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // attachToParent is false because the dialog attaches the returned root itself.
            binding = BottonsheetChangePhoneNumberBinding.inflate(
                inflater, container, false
            )
            return binding.root
        }

        override fun onDestroy() {
            super.onDestroy()
            EventBus.getDefault().unregister(this)
        }

        /**
         * Uses EventBus's default posting thread mode. finish() closes the hosting activity, not
         * just this sheet, when either verification-complete status arrives.
         */
        @Subscribe
        fun onMessageEvent(event: MessageEvent) {
            if (event.status == MessageEvent.MOBILE_VERIFIED || event.status == MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD) {
                activity?.finish()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            initViews()

            BaseApplication.screenTracker("EditPhoneNumber")
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }


        private fun initViews() {
            // A local var that the lambdas below capture, so the send handler always reads the
            // latest value. It starts as the raw argument and is reassigned only in the VN
            // fallback or by the country listener.
            var phoneCode = countryCode

            if (phoneNumberIntent.isNotEmpty()) {
                // The stored number may carry a dial code, so it is stripped before display.
                // Moving the selection to the end puts the cursor after the last digit.
                binding.edtPhone.setText(Utils.removeCountryCodeFromString(phoneNumberIntent))
                binding.edtPhone.setSelection(binding.edtPhone.text!!.length)
            }

            if (countryCode.isNotEmpty()) {
                // Integer.parseInt accepts a leading plus sign, so "+62" parses to 62. A
                // non-numeric code throws NumberFormatException here.
                val intCountryCode = Integer.parseInt(countryCode)
                binding.ccp.setCountryForPhoneCode(intCountryCode)
            } else {
                // With no country code and no VN preference, phoneCode stays empty and openIntent
                // will take the SMS verification path.
                if (BaseApplication.prefHelper.isCountryVN) {
                    binding.ccp.setCountryForPhoneCode(84)
                    phoneCode = "+84"
                }
            }

            // The picker cannot be opened by tapping, so the dial code is effectively fixed to
            // what initViews set.
            binding.ccp.isClickable = false

            binding.ccp.setOnCountryChangeListener {
                phoneCode = "+" + it.phoneCode
            }

            // The same edit text is passed twice: once as the view whose id selects the validation
            // branch, and once as the field whose text is measured.
            binding.edtPhone.addTextChangedListener(
                ValidationType(
                    binding.edtPhone,
                    binding.inputLayoutMobile,
                    binding.edtPhone,
                    binding.phoneNumberView,
                    binding.phoneNumberError
                )
            )

            // Errors are checked again here because the watcher only reacts to edits and leaves
            // the send button enabled for short numbers.
            binding.sendButton.setOnClickListener {
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the keyboard so the inline error and loader are visible.
                    imm.hideSoftInputFromWindow(binding.sendButton.windowToken, 0)
                    // Clears the previous error state first, so only the outcome of this click is
                    // shown.
                    binding.phoneNumberError.visibility = View.INVISIBLE
                    binding.phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.colorWhiteTwo)))
                    binding.edtPhone.error = null
                    if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                        binding.phoneNumberError.visibility = View.VISIBLE
                        binding.phoneNumberError.text = resources.getString(R.string.message_required_form_en)
                        binding.phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                        binding.edtPhone.requestFocus()
                    } else if (Utils.isPhoneValidNumberWithDiffLength(binding.edtPhone.text.toString())) {
                        binding.phoneNumberError.visibility = View.VISIBLE
                        binding.phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit_no)
                        binding.phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                        binding.edtPhone.requestFocus()
                    } else {
                        //Call API for phone check
                        checkPhoneApi(phoneCode, binding.edtPhone.text.toString().trim(), binding.phoneNumberError, binding.phoneNumberView, binding.preLoaderPhone)
                    }
                } else {
                    // When offline, no request is made and the field state is left unchanged.
                    Utils.showToast(ctx, getString(R.string.connection_error))
                }
            }

            binding.imgCross.setOnClickListener {
                dismiss()
            }
        }


        /**
         * Builds the filter as a JSON string by concatenation. For example, phone "81234567" with
         * "+62" gives {"phone_no":"81234567","is_new_response":true,"phone_code":"+62"}. The
         * loader is hidden in every callback.
         */
        private fun checkPhoneApi(phoneCode: String, phone: String, phoneNumberError: TextView, phoneNumberView: View, preLoaderPhone: ProgressBar){
            preLoaderPhone.visibility = View.VISIBLE
            val map = HashMap<String, String>()
            map["filter"] = "{\"phone_no\":\"" + phone + "\",\"is_new_response\":true,\"phone_code\":\""+phoneCode+"\"}"
            BaseApplication.doServerCall({ UserRequest.checkPhone(map) }, object :
                ServerInterface<PhoneNumberModel> {
                override fun onSuccess(phoneNumberModel: PhoneNumberModel) {
                    preLoaderPhone.visibility = View.GONE
                    // Navigation happens only when success is non-null and the fragment is still
                    // attached. Otherwise the sheet stays as it is with no message.
                    if (phoneNumberModel.success != null && isAdded) {
                        openIntent(phone,phoneCode)
                    }
                }

                override fun onCustomError(apiError: ApiError) {
                    preLoaderPhone.visibility = View.GONE
                    // After detach, resources and ctx-based UI updates are no longer valid, so the
                    // callback stops after hiding the loader.
                    if (!isAdded) return
                    if (!apiError.body.isNullOrEmpty()) {
                        // The anonymous TypeToken subclass keeps the generic
                        // OnlyData<PhoneNumberModel> type, so Gson can build the nested model
                        // instead of a raw map.
                        val responseType = object : TypeToken<OnlyData<PhoneNumberModel>>() {}.type
                        // A body that is not valid JSON becomes null and falls through to the
                        // generic error toast.
                        val errorResponse = try {
                            Gson().fromJson<OnlyData<PhoneNumberModel>>(
                                apiError.body,
                                responseType
                            )
                        } catch (ex: JsonParseException) {
                            null
                        }
                        when {
                            errorResponse == null -> Utils.showToast(ctx, resources.getString(R.string.error_general))
                            // The two known error codes are shown inline under the field. Any
                            // other code shows the server message as a toast, or a generic text if
                            // that message is empty.
                            errorResponse.errorCode == "ALREADY_TAKEN" -> {
                                binding.phoneNumberError.visibility = View.VISIBLE
                                binding.phoneNumberError.text = resources.getString(R.string.phone_number_already_exit_en)
                                phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                            }
                            errorResponse.errorCode == "INVALID_PHONE_NUMBER" -> {
                                binding.phoneNumberError.visibility = View.VISIBLE
                                binding.phoneNumberError.text = resources.getString(R.string.invalid_phone_number_en)
                                phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                            }
                            !errorResponse.message.isNullOrEmpty() -> {
                                Utils.showToast(ctx, errorResponse.message)
                            }
                            else -> Utils.showToast(ctx, resources.getString(R.string.error_general))
                        }
                    } else if (apiError.message.isNotEmpty()) {
                        Utils.showToast(ctx, apiError.message)
                    } else {
                        Utils.showToast(ctx, resources.getString(R.string.error_general))
                    }
                }

                override fun onError(e: Throwable) {
                    preLoaderPhone.visibility = View.GONE
                    if (!isAdded) return
                    Utils.showToast(ctx, resources.getString(R.string.error_general))
                }
            })
        }

        /**
         * An inner class so it can reach the fragment's binding, resources and ctx directly.
         */
        inner class ValidationType(val view: View, private val input_layout_mobile: TextInputLayout, private var edtPhone: AppCompatEditText, private var phoneNumberView: View, private var phoneNumberError: TextView) : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only reacts when the watched view is the phone field. Any other id leaves the UI
                // untouched.
                when (view.id) {
                    R.id.edt_phone -> {
                        when {
                            TextUtils.isEmpty(editable.toString()) -> {
                                binding.phoneNumberError.visibility = View.VISIBLE
                                binding.phoneNumberError.text = resources.getString(R.string.message_required_form_en)
                                // Only an empty field disables sending. No other branch turns the
                                // button off.
                                binding.sendButton.isEnabled = false
                                phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                            }
                            // When this check returns true, the message depends on length. With 7
                            // characters, 7 < 9 shows the digit prompt and keeps sending enabled.
                            // With 15 characters, the max-length text appears and the button keeps
                            // its previous state. Lengths 9 to 14 change nothing.
                            Utils.isPhoneValidNumberWithDiffLength(edtPhone.text.toString().trim()) -> {
                                when {
                                    edtPhone.text!!.length < 9 -> {
                                        binding.phoneNumberError.visibility = View.VISIBLE
                                        binding.sendButton.isEnabled = true
                                        binding.phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit)
                                        phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                                    }
                                    edtPhone.text!!.length > 14 -> {
                                        binding.phoneNumberError.visibility = View.VISIBLE
                                        binding.phoneNumberError.text = resources.getString(R.string.phone_number_max_length)
                                        phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.appcompact_error_color)))
                                    }
                                }
                            }
                            else -> {
                                // A passing number hides the error, re-enables sending and
                                // restores the neutral underline colour.
                                binding.phoneNumberError.visibility = View.INVISIBLE
                                binding.sendButton.isEnabled = true
                                phoneNumberView.setBackgroundColor((ContextCompat.getColor(ctx, R.color.colorWhiteTwo)))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Codes "+62" and "+84" go to VerificationActivity. Any other code, including an empty one,
     * goes through startVerificationScreen. For example, "+1" opens SMSVerificationActivity.
     */
    fun openIntent(mobileNumber: String, phoneCode: String) {
        if (phoneCode == "+62" || phoneCode == "+84") {
            val intent = Intent(ctx, VerificationActivity::class.java)
            intent.putExtra("mobilenumber", mobileNumber)
            intent.putExtra("screenname", screenNameIntent)
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("user_id", userId)
            intent.putExtra("registration_hash", registrationHashKey)
            // "from" is forwarded only when the sheet was opened from the bag screen, which tells
            // the next screen where the flow started.
            if (screenNameIntent == MyBagActivity::class.java.simpleName) {
                intent.putExtra("from", MyBagActivity::class.java.simpleName)
            }
            startActivity(intent)
        } else {
            startVerificationScreen(mobileNumber, screenNameIntent, phoneCode)
        }
    }

        /**
         * Does nothing when the number is empty. The parameter shadows the field of the same name,
         * so the number passed in is the one sent, tagged with type "sms".
         */
        private fun startVerificationScreen(phoneNumberIntent: String, screenName: String, phoneCode: String) {
            if (phoneNumberIntent.isNotEmpty()) {
                val intent = Intent(ctx, SMSVerificationActivity::class.java)
                intent.putExtra("type", "sms")
                intent.putExtra("number_email", phoneNumberIntent)
                intent.putExtra("country_code", phoneCode)
                intent.putExtra("screenname", screenName)
                intent.putExtra("mode_type", modeType)
                intent.putExtra("user_id", userId)
                intent.putExtra("registration_hash", registrationHashKey)
                startActivity(intent)
            }
        }

        /**
         * Runs after the dialog exists, so the sheet container can be found. Forcing
         * STATE_EXPANDED shows the whole sheet instead of the peek height.
         */
        override fun onStart() {
            super.onStart()
            dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
                mBehavior = BottomSheetBehavior.from(it)
            }
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        companion object {

            /**
             * Fragment tag used when the sheet is added to the fragment manager.
             */
            private const val BOTTOM_SHEET_CHANGE = "BottomChangePhoenNumber"

            /**
             * ctx must be an AppCompatActivity, or the cast throws ClassCastException. The bundle
             * omits "from", "isEdit" and "registration_hash", so sheets opened this way keep those
             * fields at their defaults and forward an empty registration hash.
             */
            fun show(
                ctx: Context,
                smsVerificationType: String,
                phoneNumberIntent: String,
                screenNameIntent: String,
                countryCode: String,
                value: Boolean, modeType: String, userId : String
            ) {
                val number = BottomSheetChangePhoneNumber()
                val args = Bundle()
                args.putString("type", smsVerificationType)
                args.putString("mobilenumber", phoneNumberIntent)
                args.putString("screenname", screenNameIntent)
                args.putString("country_code", countryCode)
                args.putBoolean("isSMSVerify", value)
                args.putString("mode_type",modeType)
                args.putString("user_id",userId)
                number.arguments = args
                number.show((ctx as AppCompatActivity).supportFragmentManager, BOTTOM_SHEET_CHANGE)
            }
        }
    }
