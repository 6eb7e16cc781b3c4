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
import kotlinx.android.synthetic.main.activity_mobile_number.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MobileNumberActivity : AppCompatActivity() {

    private var phoneNumberIntent: String = ""
    private var screenNameIntent: String = ""
    private var phoneCode: String? = null
    var viewModel: MobileNumberViewModel? = null
    private var isEdit = false

    inner class ValidationType(val view: View) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(e: Editable?) {
            when (view.id) {
                R.id.edt_phone -> {
                    // Empty input clears the error state and keeps the button disabled.
                    if(TextUtils.isEmpty(e.toString())){
                        input_layout_mobile.isHintEnabled = false
                        phoneNumberError.visibility = View.INVISIBLE
                        phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo))
                        changeVerificationButtonBackGround(false)
                    }
                    else if(Utils.isPhoneValidNumberNew(edt_phone.text.toString().trim())){
                        input_layout_mobile.isHintEnabled = false
                        changeVerificationButtonBackGround(false)

                        // The length rules use the untrimmed text. Fewer than 4 characters or more
                        // than 14 shows a message, and the button stays disabled either way.
                        if( edt_phone.text!!.length < 4 ){
                            phoneNumberError.visibility = View.VISIBLE
                            phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit_en)
                            phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                        }
                        else if(edt_phone.text!!.length > 14){
                            phoneNumberError.visibility = View.VISIBLE
                            phoneNumberError.text = resources.getString(R.string.phone_number_max_length_en)
                            phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                        }
                    }else{
                        input_layout_mobile.isHintEnabled = false
                        phoneNumberError.visibility = View.INVISIBLE
                        phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo))
                        changeVerificationButtonBackGround(true)
                    }

                }
            }
        }
    }

    private fun changeVerificationButtonBackGround(isChangeBackGround:Boolean){
        if(isChangeBackGround){
            btn_ganti.setBackgroundResource(R.drawable.rectangle_box_4_dark_pink)
            btn_ganti.isClickable = true
        }else{
            btn_ganti.setBackgroundResource(R.drawable.rectangle_box_4_grey)
            btn_ganti.isClickable = false
        }

    }

    private fun checkMobileNumberApi() {
        // The button is hidden while the check runs, so it can't be tapped again until the result
        // arrives.
        progress_loading.visibility = View.VISIBLE
        btn_ganti.visibility = View.GONE
        // When no country code was loaded from preferences, no request is made.
        phoneCode?.let {
            viewModel!!.checkPhoneAPI(edt_phone.text.toString().trim(), false,
                it
            )
                .observe(this){res->
                    progress_loading.visibility = View.GONE
                    btn_ganti.visibility = View.VISIBLE
                    if (res != null){
                        if (res?.status == ResponseStatus.SUCCESS) {
                            // Only the +62 and +84 codes go to VerificationActivity with isEdit
                            // set; every other code goes to the SMS/WhatsApp verification screen
                            // instead.
                            if (phoneCode.equals("+62") || phoneCode.equals("+84")) {
                                val intent =
                                    Intent(BaseApplication.context, VerificationActivity::class.java)
                                intent.putExtra("mobilenumber", edt_phone.text.toString().trim())
                                intent.putExtra("screenname", "EditProfileActivity")
                                intent.putExtra("country_code", phoneCode)
                                intent.putExtra("isEdit", true)
                                startActivity(intent)
                            } else {
                                startVerificationScreen(
                                    edt_phone.text.toString().trim(),
                                    "EditProfileActivity"
                                )
                            }
                        } else if (res?.status == ResponseStatus.ERROR) {
                            progress_loading.visibility = View.GONE
                            btn_ganti.visibility = View.VISIBLE
                            // The server error codes ALREADY_TAKEN and INVALID_PHONE_NUMBER are
                            // shown under the field. Any other message is shown as a toast.
                            if (res?.message.equals("ALREADY_TAKEN")) {
                                phoneNumberError.setText(
                                    resources.getString(R.string.phone_number_already_exit)
                                )
                                phoneNumberError.visibility = View.VISIBLE
                                phone_number_view.setBackgroundColor(
                                    ContextCompat.getColor(
                                        BaseApplication.context!!,
                                        R.color.appcompact_error_color
                                    )
                                );
                            } else if (res?.message.equals("INVALID_PHONE_NUMBER")) {
                                phoneNumberError.setText(
                                    resources.getString(R.string.invalid_phone_number_en)
                                )
                                phoneNumberError.visibility = View.VISIBLE
                                phone_number_view.setBackgroundColor(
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

    private fun clickListner() {
        btn_ganti.setOnClickListener {
            var imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(btn_ganti.windowToken, 0)
            // Clear any error left by an earlier attempt or server response before validating
            // again.
            input_layout_mobile.isHintEnabled = false
            phoneNumberError.visibility = View.INVISIBLE
            phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.colorWhiteTwo));
            edt_phone.error = null
            if (TextUtils.isEmpty(edt_phone.text.toString())) {
                phoneNumberError.visibility = View.VISIBLE
                phoneNumberError.text = resources.getString(R.string.message_required_emails_1)
                phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                edt_phone.requestFocus()
                return@setOnClickListener
            } else if (Utils.isPhoneValidNumberNew(
                    edt_phone.text.toString()
                )
            ) {
                phoneNumberError.visibility = View.VISIBLE
                phoneNumberError.text = resources.getString(R.string.prompt_cellphone_digit_en)
                phone_number_view.setBackgroundColor(ContextCompat.getColor(BaseApplication.context!!, R.color.appcompact_error_color))
                edt_phone.requestFocus()
                return@setOnClickListener
            }
            checkMobileNumberApi()
        }
    }

    private fun setCountryCodePickerListener() {
        phoneCode = BaseApplication.prefHelper.countryCode
        ccp.setClickable(false) //disable country picker
        if (!phoneCode.isNullOrEmpty()) {
            // toInt parses the stored code as Int, so "+62" becomes 62; a non-numeric code throws
            // NumberFormatException here.
            ccp.setCountryForPhoneCode(phoneCode!!.toInt())
        }
    }

    private fun startVerificationScreen(phoneNumber: String, screenName: String) {
        // With an empty number, no verification screen is started.
        if (phoneNumber.length > 0) {
            val intent = Intent(this, SMSVerificationActivity::class.java)
            intent.putExtra("type", "sms")
            intent.putExtra("number_email", phoneNumber)
            intent.putExtra("screenname", screenName)
            intent.putExtra("country_code", phoneCode)
            // The country code is taken from the phoneCode field, not passed in as a parameter.
            intent.putExtra("mode_type", "mode_whatsapp")
            startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // lifetime, even while a verification screen is on top.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_mobile_number)
        viewModel = ViewModelProvider(this).get(MobileNumberViewModel::class.java)
        // A failure while reading extras is only logged. The screen then continues with an empty
        // number, an empty screen name and isEdit false.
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
        toolbar.setIconLeft(R.drawable.ic_icon_bar_back)
        toolbar.isViewLine(true)
        toolbar.isToolbarLine(false)
        toolbar.setTitle(resources.getString(R.string.ganti_nomor_handphone))
        toolbar.setOnClickLeft(object : OnClickInterfaceObject<String> {
            override fun dataClicked(data: String) {
                onBackPressed()
            }
        })
        setCountryCodePickerListener()
        input_layout_mobile.isHintEnabled = false
        edt_phone.addTextChangedListener(ValidationType(edt_phone))
        clickListner()
        // This must run after clickListner(), because setOnClickListener makes the button
        // clickable again and this call turns it back off.
        changeVerificationButtonBackGround(false)

        BaseApplication.screenTracker("Edit Profile - Verify Number")

    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Once a later verification screen reports MOBILE_VERIFIED, this screen closes itself so
        // the user does not return to it.
        if (event.status == MessageEvent.MOBILE_VERIFIED) {
            finish()
        }
    }
}
