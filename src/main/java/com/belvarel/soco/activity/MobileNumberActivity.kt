/*
 * Lets the user enter a new mobile number under a fixed country code, check it against the backend
 * and move on to a verification screen. onCreate reads the launch extras, loads the stored country
 * code into the picker and attaches the text watcher and click listener. The watcher shows inline
 * errors and enables or greys out the button as the user types. A click reruns the checks, then
 * calls checkMobileNumberApi, whose observer opens the next screen or shows the server's error.
 * The activity stays on the EventBus until onDestroy and finishes itself when a MOBILE_VERIFIED
 * event arrives.
 */
package com.belvarel.soco.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.presenter.OnClickInterfaceObject
import com.belvarel.soco.smsverification.SMSVerificationActivity
import com.belvarel.soco.smsverification.VerificationActivity
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.viewmodel.MobileNumberViewModel
import com.belvarel.soco.databinding.ActivityMobileNumberBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MobileNumberActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMobileNumberBinding

    private var phoneNumberIntent: String = ""
    private var screenNameIntent: String = ""
    /**
     * Country code from the preferences, set in setCountryCodePickerListener; while it is null,
     * checkMobileNumberApi does nothing, and it picks the screen opened after a successful check.
     */
    private var phoneCode: String? = null
    var viewModel: MobileNumberViewModel? = null
    private var isEdit = false

    /**
     * Watches the field passed in and acts only when its id is R.id.edt_phone, so one class could
     * serve other fields.
     */
    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(e: Editable?) {
            // Each edit lands in exactly one of three branches, and each branch sets the hint and
            // the button state again.
            when (view.id) {
                R.id.edt_phone -> {
                    if(TextUtils.isEmpty(e.toString())){
                        binding.inputLayoutMobile.isHintEnabled = false
                        binding.phoneNumberError.visibility = View.INVISIBLE
                        binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo))
                        changeVerificationButtonBackGround(false)
                    }
                    else if(Utils.isPhoneValidNumberNew(binding.edtPhone.text.toString().trim())){
                        binding.inputLayoutMobile.isHintEnabled = false
                        changeVerificationButtonBackGround(false)

                        if( binding.edtPhone.text!!.length < 4 ){
                            binding.phoneNumberError.visibility = View.VISIBLE
                            binding.phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit_en)
                            binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                        }
                        else if(binding.edtPhone.text!!.length > 14){
                            binding.phoneNumberError.visibility = View.VISIBLE
                            binding.phoneNumberError.text = resources.getString(R.string.phone_number_max_length_en)
                            binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                        }
                    }else{
                        binding.inputLayoutMobile.isHintEnabled = false
                        binding.phoneNumberError.visibility = View.INVISIBLE
                        binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo))
                        changeVerificationButtonBackGround(true)
                    }

                }
            }
        }
    }

    /**
     * Sets the button's look and clickability together. true gives pink and clickable, false gives
     * grey and not clickable.
     */
    private fun changeVerificationButtonBackGround(isChangeBackGround:Boolean){
        if(isChangeBackGround){
            binding.btnGanti.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
            binding.btnGanti.isClickable = true
        }else{
            binding.btnGanti.setBackgroundResource(R.drawable.rectangle_box_4_grey)
            binding.btnGanti.isClickable = false
        }

    }

    /**
     * The spinner replaces the button while the request is out. The observer swaps them back on
     * every emission, before it checks the result.
     */
    private fun checkMobileNumberApi() {
        if (phoneCode == null) return
        binding.progressLoading.visibility = View.VISIBLE
        binding.btnGanti.visibility = View.GONE
        phoneCode?.let {
            // Each call attaches a new observer to the LiveData returned here, tied to this
            // activity's lifecycle.
            viewModel!!.checkPhoneAPI(binding.edtPhone.text.toString().trim(), false,
                it
            )
                .observe(this){res->
                    binding.progressLoading.visibility = View.GONE
                    binding.btnGanti.visibility = View.VISIBLE
                    if (res != null){
                        if (res?.status == ResponseStatus.SUCCESS) {
                            // For +62 and +84 the number goes to VerificationActivity with isEdit
                            // forced to true. Any other code goes to the SMS flow in
                            // startVerificationScreen. In both cases this activity stays open
                            // until the MOBILE_VERIFIED event finishes it.
                            if (phoneCode.equals("+62") || phoneCode.equals("+84")) {
                                val intent =
                                    Intent(BaseApplication.context, VerificationActivity::class.java)
                                intent.putExtra("mobilenumber", binding.edtPhone.text.toString().trim())
                                intent.putExtra("screenname", "EditProfileActivity")
                                intent.putExtra("country_code", phoneCode)
                                intent.putExtra("isEdit", true)
                                startActivity(intent)
                            } else {
                                startVerificationScreen(
                                    binding.edtPhone.text.toString().trim(),
                                    "EditProfileActivity"
                                )
                            }
                        } else if (res?.status == ResponseStatus.ERROR) {
                            binding.progressLoading.visibility = View.GONE
                            binding.btnGanti.visibility = View.VISIBLE
                            // The server message picks the error. ALREADY_TAKEN and
                            // INVALID_PHONE_NUMBER show red text under the field, and any other
                            // message, including null, is shown as a toast.
                            if (res?.message.equals("ALREADY_TAKEN")) {
                                binding.phoneNumberError.setText(
                                    resources.getString(R.string.phone_number_already_exit)
                                )
                                binding.phoneNumberError.visibility = View.VISIBLE
                                binding.phoneNumberView.setBackgroundColor(
                                    ContextCompat.getColor(
                                        BaseApplication.context!!,
                                        R.color.appcompact_error_color
                                    )
                                );
                            } else if (res?.message.equals("INVALID_PHONE_NUMBER")) {
                                binding.phoneNumberError.setText(
                                    resources.getString(R.string.invalid_phone_number_en)
                                )
                                binding.phoneNumberError.visibility = View.VISIBLE
                                binding.phoneNumberView.setBackgroundColor(
                                    ContextCompat.getColor(
                                        BaseApplication.context!!,
                                        R.color.appcompact_error_color
                                    )
                                );
                            } else {
                                Utils.showToast(BaseApplication.context, res?.message)
                            }
                        }
                    }
                }
        }

    }

    /**
     * Registers the button handler. Clicks only reach it while
     * changeVerificationButtonBackGround(true) has left the button clickable.
     */
    private fun clickListner() {
        binding.btnGanti.setOnClickListener {
            var imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard first so the error line and spinner are not covered.
            imm.hideSoftInputFromWindow(binding.btnGanti.windowToken, 0)
            // Clears any earlier error state before validating, so only the result of this click
            // is shown.
            binding.inputLayoutMobile.isHintEnabled = false
            binding.phoneNumberError.visibility = View.INVISIBLE
            binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo));
            binding.edtPhone.error = null
            if (TextUtils.isEmpty(binding.edtPhone.text.toString())) {
                binding.phoneNumberError.visibility = View.VISIBLE
                binding.phoneNumberError.text = resources.getString(R.string.message_required_emails_1)
                binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                binding.edtPhone.requestFocus()
                return@setOnClickListener
            } else if (Utils.isPhoneValidNumberNew(
                    binding.edtPhone.text.toString()
                )
            ) {
                binding.phoneNumberError.visibility = View.VISIBLE
                binding.phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit_en)
                binding.phoneNumberView.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                binding.edtPhone.requestFocus()
                return@setOnClickListener
            }
            // Reached only for non-empty text that isPhoneValidNumberNew rejected. The call still
            // returns early if phoneCode is null.
            checkMobileNumberApi()
        }
    }

    private fun setCountryCodePickerListener() {
        phoneCode = BaseApplication.prefHelper.countryCode
        // The picker is display-only, so the country always comes from the stored preference.
        binding.ccp.setClickable(false) //disable country picker
        if (!phoneCode.isNullOrEmpty()) {
            // Runs only when the stored code is non-empty. It is parsed as an Int, so text that
            // does not parse makes toInt throw.
            binding.ccp.setCountryForPhoneCode(phoneCode!!.toInt())
        }
    }

    private fun startVerificationScreen(phoneNumber: String, screenName: String) {
        // An empty number opens nothing. The extras tell SMSVerificationActivity to use the SMS
        // type and the whatsapp mode, and they carry the number, the calling screen name and
        // phoneCode.
        if (phoneNumber.length > 0) {
            val intent = Intent(this, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumber)
            intent.putExtra("screenname", screenName)
            intent.putExtra("country_code", phoneCode)
            intent.putExtra("mode_type", "mode_whatsapp")
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes first, so a MOBILE_VERIFIED event can finish this screen at any point
        // until onDestroy unregisters it.
        EventBus.getDefault().register(this)
        binding = ActivityMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(MobileNumberViewModel::class.java)
        // A missing extra keeps the field default. A thrown exception is only printed and setup
        // continues, so the screen still opens.
        try {
            var intent = this.intent
            if (intent != null) {
                if (intent.hasExtra("mobilenumber")) {
                    phoneNumberIntent = intent.getStringExtra("mobilenumber")!!
                }
                if (intent.hasExtra("screenname")) {
                    screenNameIntent = intent.getStringExtra("screenname")!!
                }
                if (intent.hasExtra("isEdit")) {
                    isEdit = intent.getBooleanExtra("isEdit",false)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        binding.toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        binding.toolbar.isViewLine(true)
        binding.toolbar.isToolbarLine(false)
        binding.toolbar.setTitle(resources.getString(R.string.ganti_nomor_handphone))
        binding.toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        // Must run before a click can happen, because checkMobileNumberApi needs phoneCode.
        setCountryCodePickerListener()
        binding.inputLayoutMobile.isHintEnabled = false
        binding.edtPhone.addTextChangedListener(ValidationType(binding.edtPhone))
        clickListner()
        // The button starts grey and not clickable, so the user must type before submitting.
        changeVerificationButtonBackGround(false)

        BaseApplication.screenTracker("Edit Profile - Verify Number")

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Runs on the main thread because it calls finish. Events with any other status are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.status == MessageEvent.MOBILE_VERIFIED) {
            finish()
        }
    }
}
