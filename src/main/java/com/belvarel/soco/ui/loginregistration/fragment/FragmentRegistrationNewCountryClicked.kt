/*
 * Applies a country picked in the country picker: it stores the country's phone code on the
 * fragment, shows the code and flag, then re-runs mobilePhoneCondition.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.CountyCodePojo

class FragmentRegistrationNewCountryClicked(private val frn:FragmentRegistrationNew):CountryPickerBottomSheet.OnCountryClicked{
    override fun onCountryCodeClicked(countryCode: CountyCodePojo) {
        // A missing phone code is stored as an empty string.
        frn.phoneCode = countryCode.phone_code?:""
        frn.binding!!.countryCodeTv.setText(frn.phoneCode)

        frn.context?.let { ctx ->
            ImageUtils.setImageByUrl(ctx, frn.binding!!.countryImage,countryCode.flag)
        }
        frn.mobilePhoneCondition()
    }
}
