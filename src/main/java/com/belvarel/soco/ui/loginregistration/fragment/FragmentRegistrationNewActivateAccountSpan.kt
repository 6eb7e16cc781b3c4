/*
 * Handles taps on the activate-your-account link in the registration text, and draws that link in
 * red without an underline. On a tap it logs the click and reads two flags from the
 * PhoneNumberData it was built with. When one of two flag combinations holds, it hides the soft
 * keyboard and asks the hosting LoginRegistrationContainerActivity to open its login page, with
 * different arguments for each case.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belvarel.soco.R
import com.belvarel.soco.helper.KeyboardUtils
import com.belvarel.soco.model.PhoneNumberData
import com.belvarel.soco.ui.loginregistration.activity.LoginRegistrationContainerActivity

class FragmentRegistrationNewActivateAccountSpan(private val phoneNumberData: PhoneNumberData,private val frn:FragmentRegistrationNew):ClickableSpan(){

    override fun onClick(p0: View) {
        Log.e("Android","click-> activateYourAccount")
        // A null flag fails the == true test. When neither branch matches, the tap only writes the
        // log line.
        if(phoneNumberData.is_registered_offline == true && phoneNumberData.is_profile_created == true){
            KeyboardUtils.hideSoftInput(frn.ctx!! as AppCompatActivity)
            if (frn.activity is LoginRegistrationContainerActivity) {
                (frn.activity as? LoginRegistrationContainerActivity)?.openFragmentLoginPage(true)
            }
        }else if(phoneNumberData.is_registered_offline == true && phoneNumberData.is_profile_completed == false){
            KeyboardUtils.hideSoftInput(frn.ctx!! as AppCompatActivity)
            if (frn.activity is LoginRegistrationContainerActivity) {
                (frn.activity as? LoginRegistrationContainerActivity)?.openFragmentLoginPage(false,true)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color =
            ContextCompat.getColor(frn.ctx!!, R.color.red_button)
    }
}
