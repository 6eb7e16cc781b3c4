/*
 * Shows a two-stage phone-number dialog and sends the user on to an OTP verification screen.
 * openMobileNumberAlertDailog must run first, because it stores the context and screen name that
 * the other methods read, builds the dialog in confirmation mode and wires every button. Declining
 * the shown number switches the same dialog into an entry mode. There, ValidationType checks the
 * typed number on every edit, the submit button checks it again and then passes it to
 * checkPhoneApi. Confirming a known number, or getting a positive server reply, ends in
 * openIntent, which picks the verification activity from the dialing code.
 */
package com.belvarel.soco.smsverification

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.belvarel.soco.R
import com.belvarel.soco.api.ServerInterface
import com.belvarel.soco.api.request.UserRequest
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.ApiError
import com.belvarel.soco.model.PhoneNumberModel
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.ui.cart.activity.MyBagActivity

/**
 * Holds per-dialog state in fields, so each call to openMobileNumberAlertDailog overwrites the
 * context and screen name used by later callbacks and by openIntent.
 */
class VerificationAlertDialogView {

    private var isClickUberNomo: Boolean = false
    /**
     * Set on each open and forwarded as the "screenname" extra to whichever verification activity
     * is started.
     */
    private lateinit var screenName: String

    /**
     * Lateinit, so calling openIntent before openMobileNumberAlertDailog throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var ctx: Context

    /**
     * Builds and shows the dialog in confirmation mode, with the known number displayed and the
     * yes and no buttons visible. The send and cancel buttons and the input row only become usable
     * after switching modes, and the dialog can always be dismissed by tapping outside it.
     */
    fun openMobileNumberAlertDailog(ctx: Context, phoneNumber: String, tag: String, isClickUberNomoha: Boolean, countryCode: String? = null, isSMSVerify: Boolean = false) {
        this.ctx = ctx
        this.screenName = tag
        this.isClickUberNomo = isClickUberNomoha

        val builder = AlertDialog.Builder(ctx, R.style.MyCustomTheme)
        val promptView = LayoutInflater.from(ctx).inflate(R.layout.mobile_phone_alert_dailog, null)
        val pesanProdukTextview = promptView.findViewById<TextView>(R.id.productNotText)
        val productNot = promptView.findViewById<TextView>(R.id.productNot)
        val btn_cancel = promptView.findViewById<TextView>(R.id.tidak_textview)
        val ok = promptView.findViewById<TextView>(R.id.benar_textview)
        val btnKirimOtp = promptView.findViewById<TextView>(R.id.krim_textview)
        val btnBatalOtp = promptView.findViewById<TextView>(R.id.batal_textview)
        val mobileNumber_textView = promptView.findViewById<TextView>(R.id.mobile_number_text)
        val c_phone_number = promptView.findViewById<AppCompatEditText>(R.id.edt_phone)
        val inputLayoutMobile = promptView.findViewById<TextInputLayout>(R.id.inputLayoutMobile)
        val phone_number_error = promptView.findViewById<TextView>(R.id.phone_number_error)
        val preLoaderPhone = promptView.findViewById<ProgressBar>(R.id.pre_loader_phone)
        val ccp = promptView.findViewById<CountryCodePicker>(R.id.ccp)
        val phone_number_view = promptView.findViewById<View>(R.id.phoneNumberView)
        val parent_mobile_ll = promptView.findViewById<LinearLayout>(R.id.parent_mobile_ll)


        pesanProdukTextview.text = ctx.resources.getString(R.string.is_your_cellphone_number_text)
        productNot.text = ctx.resources.getString(R.string.konfirmasi_nomor_handphone)

        // A var captured by the click lambdas, so they read whatever value the country listener
        // last wrote, not the value at build time.
        var phone_code = countryCode ?: BaseApplication.getPrefHelper().countryCode

        // An empty phoneNumber leaves the display blank. The ok handler treats that case as
        // "switch to entry mode" instead of navigating.
        if (phoneNumber.isNotEmpty()) {
            mobileNumber_textView.text = Utils.getNumberFormatAfterFourDigit(phone_code ?: "", phoneNumber)
        }else{
            mobileNumber_textView.text = ""
        }

        builder.setView(promptView)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        // Must come before show(), since window features cannot be requested once the dialog is
        // displayed.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A non-empty countryCode must parse as an integer for toInt. Without one, the picker is
        // set to 84 only when the stored preference marks the country as VN, otherwise it keeps
        // its own default.
        if(countryCode != null && countryCode.isNotEmpty()){
            ccp.setCountryForPhoneCode(countryCode.toInt())
        }else{
            if(BaseApplication.getPrefHelper().isCountryVN){
                ccp.setCountryForPhoneCode(84)
            }
        }

        // The picker is not clickable, so the listener below only catches selection changes made
        // after it is registered.
        ccp.isClickable = false
        ccp.setOnCountryChangeListener { selectedCountry ->
            phone_code = "+" + selectedCountry.phoneCode
        }

        // The same edit text is passed both as the view whose id selects the rule and as the field
        // that is read.
        c_phone_number.addTextChangedListener(ValidationType(c_phone_number, inputLayoutMobile, c_phone_number, phone_number_view, phone_number_error))

        // Turns the dialog into entry mode in place: it swaps the texts, hides the confirm pair
        // and the number display, and shows the input row with the send and cancel pair.
        btn_cancel.setOnClickListener {
            pesanProdukTextview.text = ctx.resources.getString(R.string.verifying_cellphone_number_text)
            productNot.text = ctx.resources.getString(R.string.masukan_nomor_handphone)
            btnKirimOtp.visibility = View.VISIBLE
            btnBatalOtp.visibility = View.VISIBLE
            ok.visibility = View.GONE
            btn_cancel.visibility = View.GONE
            mobileNumber_textView.visibility = View.GONE
            parent_mobile_ll.visibility = View.VISIBLE

            // Prefills the field with the known number without its country code and puts the
            // cursor at the end.
            if (phoneNumber.isNotEmpty()) {
                c_phone_number.setText(Utils.removeCountryCodeFromString(phoneNumber))
                c_phone_number.setSelection(c_phone_number.text!!.length)
            }
        }

        btnKirimOtp.setOnClickListener(View.OnClickListener {
            if (NetworkUtils.isNetworkConnected(ctx)) {

                // Hides the keyboard and resets the error state before validating, so an old error
                // does not stay visible after a passing check.
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(btnKirimOtp.windowToken, 0)
                inputLayoutMobile.isHintEnabled = false
                phone_number_error.visibility = View.INVISIBLE
                phone_number_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorWhiteTwo))
                c_phone_number.error = null

                // An empty field stops here with the "required" message, and no request is made.
                if (TextUtils.isEmpty(c_phone_number.text.toString())) {
                    phone_number_error.visibility = View.VISIBLE
                    phone_number_error.text = ctx.resources.getString(R.string.message_required_form_en)
                    phone_number_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                    c_phone_number.requestFocus()
                    return@OnClickListener
                }

                // When this check returns true, the digit prompt is shown and no request is made.
                // This matches the live watcher, which shows its length errors on the same true
                // result.
                if (Utils.isPhoneValidNumberNew(c_phone_number.text.toString())) {
                    phone_number_error.visibility = View.VISIBLE
                    phone_number_error.text = ctx.resources.getString(R.string.prompt_cellphone_digit_en)
                    phone_number_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                    c_phone_number.requestFocus()
                    return@OnClickListener
                }

                // Sends the trimmed local number; the dialing code is added separately inside
                // checkPhoneApi.
                checkPhoneApi(phone_code, c_phone_number.text.toString().trim { it <= ' ' },
                        alertDialog, phone_number_error, phone_number_view, preLoaderPhone)

            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        })

        ok.setOnClickListener {
            // The dialog is closed first, unless there is no known number and the entry-mode
            // layout is needed. When isSMSVerify is true, that is all this click does.
            if (isSMSVerify || phoneNumber.isNotEmpty()) alertDialog.dismiss()
            if(!isSMSVerify){
                if (NetworkUtils.isNetworkConnected(ctx)) {
                    if (phoneNumber.isNotEmpty()) {
                        openIntent(phoneNumber, phone_code)
                        alertDialog.dismiss()
                    } else {
                        // With no known number, a network-connected confirm reuses the decline
                        // handler to enter entry mode, and the dialog stays open.
                        btn_cancel.performClick()
                    }
                } else {
                    Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
                }
            }


        }

        // Cancel in entry mode only closes the dialog, with no request or navigation.
        btnBatalOtp.setOnClickListener { alertDialog.dismiss() }

        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Opens SMSVerificationActivity with type "sms" and mode_type "mode_whatsapp". An empty number
     * starts nothing.
     */
    private fun startVerificationScreen(phoneNumberIntent: String, screenName: String, countryCode: String) {
        if (phoneNumberIntent.isNotEmpty()) {
            val intent = Intent(ctx, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumberIntent)
            intent.putExtra("country_code", countryCode)
            intent.putExtra("screenname", screenName)
            intent.putExtra("mode_type", "mode_whatsapp")
            ctx.startActivity(intent)
        }
    }

    /**
     * Routes by exact dialing-code match. "+62" or "+84" open VerificationActivity, and any other
     * code, including one without the leading plus, goes to startVerificationScreen.
     */
    fun openIntent(mobileNumber: String, phoneCode: String) {


        if(phoneCode == "+62" || phoneCode == "+84"){
            val intent = Intent(ctx, VerificationActivity::class.java)
            intent.putExtra("mobilenumber", mobileNumber)
            intent.putExtra("screenname", screenName)
            intent.putExtra("country_code", phoneCode)
            // Only when the dialog was opened from MyBagActivity is a "from" extra added, holding
            // that class's simple name.
            if(ctx is MyBagActivity){
                intent.putExtra("from", MyBagActivity::class.java.simpleName)
            }
            ctx.startActivity(intent)
        }else{
            startVerificationScreen(mobileNumber, screenName, phoneCode)
        }
    }

    /**
     * Shows the loader until one of the three callbacks hides it. The dialog stays open on every
     * path except a successful check.
     */
    private fun checkPhoneApi(phoneCode: String, phoneno: String, alertDialog: AlertDialog,
                              phone_number_error: TextView, phone_number_view: View, preLoaderPhone: ProgressBar) {
        preLoaderPhone.visibility = View.VISIBLE
        val fullPhoneNo = phoneCode + phoneno
        val map = HashMap<String, String>()
        // The filter is built by plain concatenation. For example, "+62" and "8123" give
        // {"phone_no":"+628123"}.
        map.put("filter", "{\"phone_no\":\"" + fullPhoneNo + "\"}")
        BaseApplication.doServerCall({ UserRequest.checkPhone(map) }, object : ServerInterface<PhoneNumberModel> {
            override fun onSuccess(data: PhoneNumberModel) {
                preLoaderPhone.visibility = View.GONE
                // A false success hides the loader and does nothing else, so the user stays in
                // entry mode with no message.
                if (data.success!!) {
                    // Passes the local number and the code separately, as openIntent expects.
                    openIntent(phoneno, phoneCode)
                    alertDialog.dismiss()
                }
            }

            override fun onCustomError(e: ApiError) {
                preLoaderPhone.visibility = View.GONE

                // A non-empty error body is parsed as OnlyData<PhoneNumberModel>. Malformed JSON
                // shows the general error and stops.
                if (e.body != null && e.body.isNotEmpty()) {
                    val listType = object : TypeToken<OnlyData<PhoneNumberModel>>() {

                    }.type
                    val data = try {
                        Gson().fromJson<OnlyData<PhoneNumberModel>>(e.body, listType)
                    } catch (ex: JsonParseException) {
                        Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                        return
                    }
                    // ALREADY_TAKEN and INVALID_PHONE_NUMBER are shown inline under the field. Any
                    // other code falls through to a toast.
                    val message = data.errorCode
                    if (message == "ALREADY_TAKEN") {
                        phone_number_error.visibility = View.VISIBLE
                        phone_number_error.text = ctx.resources.getString(R.string.phone_number_already_exit_en)
                        phone_number_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                    } else if (message == "INVALID_PHONE_NUMBER") {
                        phone_number_error.visibility = View.VISIBLE
                        phone_number_error.text = ctx.resources.getString(R.string.invalid_phone_number_en)
                        phone_number_view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                    } else {
                        // Uses the server's message when it is non-empty, otherwise the general
                        // error string.
                        if (data.message!!.isNotEmpty()) {
                            Utils.showToast(ctx, data.message)
                        } else {
                            Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                        }

                    }
                } else {
                    // With no body, the ApiError's own message is toasted, falling back to the
                    // general error when it is empty.
                    if (e.message!!.isNotEmpty()) {
                        Utils.showToast(ctx, e.message)
                    } else {
                        Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
                    }
                }
            }

            // Transport or other thrown failures always show the general error, and the dialog
            // stays open for a retry.
            override fun onError(e: Throwable) {
                preLoaderPhone.visibility = View.GONE
                Utils.showToast(ctx, ctx.resources.getString(R.string.error_general))
            }
        })

    }
    /**
     * A TextWatcher that revalidates the phone field after each edit, writing its result to the
     * shared error label and the underline view.
     */
    inner class ValidationType(val view: View,  private val inputLayoutMobile: TextInputLayout, private var edtPhone: AppCompatEditText,
                               private var phoneNumberView: View, private var phoneNumberError: TextView) : TextWatcher {


        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int,
                                       i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        /**
         * Only afterTextChanged does any work, so each edit is judged on the whole resulting text.
         */
        override fun afterTextChanged(editable: Editable?) {

            // Only the edt_phone id has a rule. A watcher attached to any other view does nothing.
            when (view.id) {
                R.id.edt_phone -> {
                    val message = editable.toString()
                    if (TextUtils.isEmpty(message)) {
                        inputLayoutMobile.isHintEnabled = false
                        phoneNumberError.visibility = View.VISIBLE
                        phoneNumberError.text = ctx.resources.getString(R.string.message_required_form_en)
                        phoneNumberView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                    } else {
                        // The check uses the trimmed text, but the length bounds below count the
                        // raw text, including spaces.
                        if (Utils.isPhoneValidNumberNew(edtPhone.text.toString().trim { it <= ' ' })) {
                            inputLayoutMobile.isHintEnabled = false
                            // When the check returns true, a length under 4 (e.g. "812") shows the
                            // digit prompt and over 14 (e.g. 15 characters) shows the max-length
                            // message. Lengths from 4 to 14 leave the label as it was.
                            if (edtPhone.text!!.length < 4) {
                                phoneNumberError.visibility = View.VISIBLE
                                phoneNumberError.text = ctx.resources.getString(R.string.prompt_cellphone_digit_en)
                                phoneNumberView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                            } else if (edtPhone.text!!.length > 14) {
                                phoneNumberError.visibility = View.VISIBLE
                                phoneNumberError.text = ctx.resources.getString(R.string.phone_number_max_length_en)
                                phoneNumberView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.appcompact_error_color))
                            }
                        } else {
                            // When the check returns false, the error is cleared and the underline
                            // is reset to the normal color.
                            inputLayoutMobile.isHintEnabled = false
                            phoneNumberError.visibility = View.INVISIBLE
                            phoneNumberView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.colorWhiteTwo))
                        }
                    }
                }
            }
        }
    }
}
