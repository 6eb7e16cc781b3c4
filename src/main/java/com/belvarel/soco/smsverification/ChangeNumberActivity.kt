/*
 * Lets the user confirm or change a phone number, checks it with the server and then opens the
 * matching verification screen. onCreate reads the intent extras into fields, builds the toolbar
 * and wires the views. The ValidationType watcher gives live feedback as the number is typed, and
 * the send button repeats the checks before calling checkPhoneApi. A successful check hands the
 * number and code to openIntent, which picks VerificationActivity or SMSVerificationActivity and
 * forwards the stored screen name, user id and hash. The activity stays registered on the default
 * EventBus for its whole lifetime and closes itself when a verification-finished event arrives.
 */
package com.belvarel.soco.smsverification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.cart.activity.MyBagActivity
import com.belvarel.soco.view.TextInputLayoutBrandon
import com.belvarel.soco.view.TextViewBrandon
import com.belvarel.soco.view.ToolbarContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.HashMap

class ChangeNumberActivity : AppCompatActivity() {
    private var isEdit: Boolean = false
    private var smsVerify: Boolean = false
    /**
     * Number passed in under "mobilenumber". When it is non-empty, initViews shows it in the input
     * with its country code stripped.
     */
    private var phoneNumberIntent: String = ""
    /**
     * Screen name from the intent. It is sent to analytics, forwarded to the next screen, and
     * compared with MyBagActivity's simple name to decide whether to add a "from" extra.
     */
    private var screenNameIntent: String = ""
    private var from: String = ""
    /**
     * Country code exactly as the intent gave it. initViews parses it with toInt for the picker
     * and uses it as the starting phoneCode, so it must be numeric whenever it is present.
     */
    private var countryCode: String = ""
    /**
     * The mode_type and user_id extras are forwarded unchanged to the next verification screen.
     */
    private var modeType: String = ""
    private var userId: String = ""
    /**
     * Sent as the "registration_hash" extra on both routes out of openIntent.
     */
    private var registrationHashKey: String = ""

    /**
     * TextWatcher that acts only when the watched view is edt_phone. On each change it sets the
     * error label, the colour of phoneNumberView and whether sendButton is enabled. Text that
     * Utils.isPhoneValidNumberWithDiffLength returns true for is then length-checked. Text it
     * returns false for clears the error and enables sending.
     */
    inner class ValidationType(
        val view: View,
        private val inputLayoutMobile: TextInputLayout,
        private var edtPhone: AppCompatEditText,
        private var phoneNumberView: View,
        private var phoneNumberError: TextView
    ) : TextWatcher {

        /**
         * Only afterTextChanged does any work; the other two callbacks exist because TextWatcher
         * requires them.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            when (view.id) {
                R.id.edt_phone -> {
                    // Empty input disables sending and restores the neutral colour. The
                    // required-field text is set, but the label stays GONE.
                    if (TextUtils.isEmpty(s.toString())) {
                        phoneNumberError.visibility = View.GONE
                        phoneNumberError.text =
                            resources.getString(R.string.message_required_form_en)
                        findViewById<TextViewBrandon>(R.id.sendButton).isEnabled = false
                        phoneNumberView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@ChangeNumberActivity,
                                R.color.colorWhiteTwo
                            )
                        )
                    } else if (Utils.isPhoneValidNumberWithDiffLength(edtPhone.text.toString().trim())) {
                        // Example: 8 characters shows the digit prompt in error colour and leaves
                        // sending enabled. 15 characters shows the max-length message and leaves
                        // the button state as it was. 9 to 14 characters changes nothing here.
                        if (edtPhone.text!!.length < 9) {
                            phoneNumberError.visibility = View.VISIBLE
                            findViewById<TextViewBrandon>(R.id.sendButton).isEnabled = true
                            phoneNumberError.text =
                                resources.getString(R.string.prompt_cellphone_digit)
                            phoneNumberView.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@ChangeNumberActivity,
                                    R.color.appcompact_error_color
                                )
                            )
                        } else if (edtPhone.text!!.length > 14) {
                            phoneNumberError.visibility = View.VISIBLE
                            phoneNumberError.text =
                                resources.getString(R.string.phone_number_max_length)
                            phoneNumberView.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@ChangeNumberActivity,
                                    R.color.appcompact_error_color
                                )
                            )
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the label's space, so the layout does
                        // not jump as errors appear and clear.
                        phoneNumberError.visibility = View.INVISIBLE
                        findViewById<TextViewBrandon>(R.id.sendButton).isEnabled = true
                        phoneNumberView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@ChangeNumberActivity,
                                R.color.colorWhiteTwo
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the number can be used. Phone and code travel as one JSON string
     * under the "filter" map entry, e.g. {"phone_no":"81234567","phone_code":"+62"}. The spinner
     * stays visible until a callback arrives. Only a success with a non-null success field moves
     * on to openIntent. Known error codes are shown inline, and other failures become toasts.
     */
    private fun checkPhoneApi(
        phoneCode: String,
        phone: String,
        phoneNumberError: TextView,
        phoneNumberView: View, preLoaderPhone: ProgressBar
    ) {
        preLoaderPhone.visibility = View.VISIBLE
        val hashMap = HashMap<String, String>()
        val obj = JSONObject()
            .put("phone_no", phone)
            .put("phone_code", phoneCode)
            .toString()
        hashMap["filter"] = obj
        BaseApplication.doServerCall({
            UserRequest.checkPhone(
                hashMap
            )
        }, object : ServerInterface<PhoneNumberModel> {
            override fun onSuccess(data: PhoneNumberModel) {
                preLoaderPhone.visibility = View.GONE
                // A response without success hides the spinner and does nothing else, so the user
                // stays on this screen.
                if (data.success != null) {
                    openIntent(phone, phoneCode)
                }
            }

            // Failures reported through onError only get the general error toast.
            override fun onError(e: Throwable) {
                preLoaderPhone.visibility = View.GONE
                Utils.showToast(
                    this@ChangeNumberActivity,
                    this@ChangeNumberActivity.resources.getString(R.string.error_general)
                )
            }

            override fun onCustomError(e: ApiError) {
                preLoaderPhone.visibility = View.GONE
                // The error body is read as OnlyData<PhoneNumberModel> to get errorCode and
                // message. The checks run in this order: unparseable body, ALREADY_TAKEN,
                // INVALID_PHONE_NUMBER, server message, then the general text.
                if (!e.body.isNullOrEmpty()) {
                    val result = object : TypeToken<OnlyData<PhoneNumberModel>>() {}.type

                    // A body that is not valid JSON falls back to the general error toast.
                    val errorResponse = try {
                        Gson().fromJson<OnlyData<PhoneNumberModel>>(e.body, result)
                    } catch (ex: JsonParseException) {
                        null
                    }
                    if (errorResponse == null) {
                        Utils.showToast(
                            this@ChangeNumberActivity, resources.getString(R.string.error_general)
                        )
                    } else if (errorResponse.errorCode == "ALREADY_TAKEN") {
                        // A taken number is shown under the field in error colour rather than as a
                        // toast, so the user can edit it in place.
                        phoneNumberError.visibility = View.VISIBLE
                        phoneNumberError.text =
                            resources.getString(R.string.phone_number_already_exit_en)
                        phoneNumberView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@ChangeNumberActivity,
                                R.color.appcompact_error_color
                            )
                        )
                    } else if (errorResponse.errorCode == "INVALID_PHONE_NUMBER") {
                        phoneNumberError.visibility = View.VISIBLE
                        phoneNumberError.text = resources.getString(R.string.invalid_phone_number_en)
                        phoneNumberView.setBackgroundColor(
                            ContextCompat.getColor(
                                this@ChangeNumberActivity,
                                R.color.appcompact_error_color
                            )
                        )
                    } else if (!errorResponse.message.isNullOrEmpty()) {
                        Utils.showToast(
                            this@ChangeNumberActivity,
                            errorResponse.message
                        )
                    } else {
                        Utils.showToast(
                            this@ChangeNumberActivity, resources.getString(R.string.error_general)
                        )
                    }
                } else if (e.message.isNotEmpty()) {
                    Utils.showToast(this@ChangeNumberActivity, e.message)
                } else {
                    Utils.showToast(
                        this@ChangeNumberActivity, resources.getString(R.string.error_general)
                    )
                }
            }
        })
    }

    /**
     * Copies each known extra into its field only when present, so absent extras keep their
     * defaults of "" or false; a present but null string also becomes "". This must run after
     * setContentView, because it also toggles enterNumberText.
     */
    private fun getDataFromIntent() {
        if (intent.hasExtra("from")) {
            this.from = intent.getStringExtra("from") ?: ""
        }
        if (intent.hasExtra("mobilenumber")) {
            this.phoneNumberIntent = intent.getStringExtra("mobilenumber") ?: ""
        }
        if (intent.hasExtra("screenname")) {
            this.screenNameIntent = intent.getStringExtra("screenname") ?: ""
            // The analytics call fires only when a screen name was passed.
            MixPanelEvent.SetUserAttributes.sendVerificationScreenData(screenNameIntent)
        }
        if (intent.hasExtra("isEdit")) {
            this.isEdit = intent.getBooleanExtra("isEdit", false)
        }
        if (intent.hasExtra("country_code")) {
            this.countryCode = intent.getStringExtra("country_code") ?: ""
        }
        if (intent.hasExtra("mode_type")) {
            this.modeType = intent.getStringExtra("mode_type") ?: ""
        }
        if (intent.hasExtra("isSMSVerify")) {
            this.smsVerify = intent.getBooleanExtra("isSMSVerify", false)
        }
        if (intent.hasExtra("user_id")) {
            this.userId = intent.getStringExtra("user_id") ?: ""
        }
        // The hint text is visible only when prefHelper.isCountryVN() is true; otherwise INVISIBLE
        // keeps its space in the layout.
        if (BaseApplication.prefHelper.isCountryVN()) {
            findViewById<TextViewBrandon>(R.id.enterNumberText).visibility = View.VISIBLE
        } else {
            findViewById<TextViewBrandon>(R.id.enterNumberText).visibility = View.INVISIBLE
        }
    }

    /**
     * Fills the phone field, sets the country picker, attaches the watcher and wires the send
     * button. phoneCode is a local var captured by both the picker listener and the click lambda,
     * so a click reads whatever value was last assigned.
     */
    private fun initViews() {
        // Because countryCode is a non-null String, phoneCode starts as countryCode itself, which
        // is empty if the extra was absent.
        var phoneCode = this.countryCode ?: BaseApplication.prefHelper.countryCode
        if (phoneNumberIntent.isNotEmpty()) {
            findViewById<AppCompatEditText>(R.id.edt_phone).setText(
                Utils.removeCountryCodeFromString(
                    phoneNumberIntent
                )
            )
            // Moves the cursor to the end of the prefilled number.
            findViewById<AppCompatEditText>(R.id.edt_phone).setSelection(findViewById<AppCompatEditText>(R.id.edt_phone).text!!.length)
        }
        val ccp = findViewById<CountryCodePicker>(R.id.ccp)
        if (countryCode.isNotEmpty()) {
            // toInt throws NumberFormatException for a non-numeric code; both "+62" and "62" give
            // 62.
            val countryCodeNumber: Int = countryCode.toInt()
            ccp.setCountryForPhoneCode(countryCodeNumber)
        } else {
            // With no code passed and isCountryVN true, the picker and phoneCode default to 84. In
            // any other case phoneCode stays empty.
            if (BaseApplication.prefHelper.isCountryVN()) {
                ccp.setCountryForPhoneCode(84)
                phoneCode = "+84"
            }
        }
        // The picker is made non-clickable. The listener below still rewrites phoneCode as
        // "+<code>" if the selected country changes.
        ccp.isClickable = false
        ccp.setOnCountryChangeListener {
            phoneCode = "+${it.phoneCode}"
        }
        // The watcher receives edt_phone twice: as the view whose id it switches on, and as the
        // field whose text it reads.
        findViewById<AppCompatEditText>(R.id.edt_phone).addTextChangedListener(
            ValidationType(
                findViewById(
                    R.id.edt_phone
                ),
                findViewById<TextInputLayoutBrandon>(R.id.input_layout_mobile),
                findViewById(R.id.edt_phone),
                findViewById(R.id.phoneNumberView),
                findViewById(R.id.phoneNumberError)
            )
        )
        // When offline, the click only shows a connection toast. When online, it hides the
        // keyboard and clears the previous error state, then validates before any server call.
        findViewById<TextViewBrandon>(R.id.sendButton).setOnClickListener {
            if (NetworkUtils.isNetworkConnected(this)) {
                val imm: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<TextViewBrandon>(R.id.sendButton).windowToken, 0)
                findViewById<TextViewBrandon>(R.id.phoneNumberError).visibility =
                    View.INVISIBLE
                findViewById<View>(R.id.phoneNumberView).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWhiteTwo
                    )
                )
                findViewById<AppCompatEditText>(R.id.edt_phone).error = null
                // An empty field gets the required message in error colour and has focus returned
                // to it; no request is sent.
                if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.edt_phone).text.toString())) {
                    findViewById<TextViewBrandon>(R.id.phoneNumberError).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.phoneNumberError).text =
                        resources.getString(R.string.message_required_form_en)
                    findViewById<View>(R.id.phoneNumberView).setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.appcompact_error_color
                        )
                    )
                    findViewById<AppCompatEditText>(R.id.edt_phone).requestFocus()
                } else if (Utils.isPhoneValidNumberWithDiffLength(
                        findViewById<AppCompatEditText>(
                            R.id.edt_phone
                        ).text.toString()
                    )
                ) {
                    // When Utils.isPhoneValidNumberWithDiffLength returns true for the untrimmed
                    // text, sending is blocked with the digit prompt.
                    findViewById<TextViewBrandon>(R.id.phoneNumberError).visibility = View.VISIBLE
                    findViewById<TextViewBrandon>(R.id.phoneNumberError).text =
                        resources.getString(R.string.prompt_cellphone_digit_no)
                    findViewById<View>(R.id.phoneNumberView).setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.appcompact_error_color
                        )
                    )
                    findViewById<AppCompatEditText>(R.id.edt_phone).requestFocus()
                } else {
                    // Only this branch reaches the server. The number is trimmed, and phoneCode is
                    // whatever the intent, the VN default or the picker last set.
                    checkPhoneApi(phoneCode,
                        findViewById<AppCompatEditText>(R.id.edt_phone).text.toString()
                            .trim(),
                        findViewById(R.id.phoneNumberError),
                        findViewById(R.id.phoneNumberView),
                        findViewById(R.id.pre_loader_phone))
                }
            } else {
                Utils.showToast(this,
                    getString(R.string.connection_error))
            }
        }
    }

    private fun onBack() {
        finish()
    }

    /**
     * Back press only finishes, the same as the toolbar arrow. super is not called, so onBack
     * alone decides what back does.
     */
    override fun onBackPressed() {
        onBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. The layout must exist before getDataFromIntent touches
        // enterNumberText, and getDataFromIntent must fill countryCode and phoneNumberIntent
        // before initViews reads them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_mumber)
        // The subscriber is registered here and unregistered in onDestroy, so it stays live while
        // a later verification screen is on top and that screen's events can close this one.
        EventBus.getDefault().register(this)
        getDataFromIntent()
        setUpToolbar()
        initViews()
        BaseApplication.screenTracker("Verification Screen")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun setUpToolbar() {
        val toolBarView: ToolbarContent = findViewById(R.id.toolbar_login_registration)
        toolBarView.setIconLeft(R.drawable.ic_arrow_back)
        toolBarView.isViewLine(true)
        toolBarView.isToolbarLine(false)
        val title = getString(R.string.verification_test_en)
        toolBarView.setTitle(title)
        // The toolbar's left icon routes to onBack, so it behaves like the system back press.
        toolBarView.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBack()
            }
        })

    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Either of these statuses closes this screen; any other status is ignored.
        when (event.status) {
            MessageEvent.MOBILE_VERIFIED -> {
                finish()
            }
            MessageEvent.FINISH_VERIFICATION_FROM_FORGOT_PASSWORD -> {
                finish()
            }
        }
    }

    private fun startVerificationScreen(
        mobileNumber: String,
        screenName: String,
        phoneCode: String
    ) {
        // Does nothing for an empty number. Otherwise it sends the number as "number_email" with
        // "type" set to "sms", plus the code, screen name, mode, user id and hash, to
        // SMSVerificationActivity.
        if (mobileNumber.isNotEmpty()) {
            val intent = Intent(this, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", mobileNumber)
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("screenname", screenName)
            intent.putExtra("mode_type", modeType)
            intent.putExtra("user_id", userId)
            intent.putExtra("registration_hash", registrationHashKey)
            startActivity(intent)
        }
    }

    // +62 and +84 numbers use VerificationActivity; all others go to the SMS verification screen.
    fun openIntent(mobileNumber: String, phoneCode: String) {
        // The comparison is exact text. A code stored without the plus, such as "62" from the
        // intent, goes to the SMS screen, while "+84" goes to VerificationActivity.
        if ((phoneCode == "+62" || phoneCode == "+84")) {
            val intent = Intent(this, VerificationActivity::class.java)
            intent.putExtra("mobilenumber", mobileNumber)
            intent.putExtra("screenname", screenNameIntent)
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("user_id", userId)
            intent.putExtra("registration_hash", registrationHashKey)
            // "from" is forwarded only when the screen name equals MyBagActivity's simple name.
            if (screenNameIntent == MyBagActivity::class.java.simpleName) {
                intent.putExtra("from", MyBagActivity::class.java.simpleName)
            }
            startActivity(intent)
        } else {
            // mode_type is forwarded only on this route.
            startVerificationScreen(mobileNumber, screenNameIntent, phoneCode)
        }
    }
}
