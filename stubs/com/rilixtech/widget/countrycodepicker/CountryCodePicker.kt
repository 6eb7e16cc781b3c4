// Stand-in for com.github.joielechong:countrycodepicker (not served): shows the picked country's dialling code; a tap opens the country list, and the picked country goes to the listener.
package com.rilixtech.widget.countrycodepicker

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class CountryCodePicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountryChangeListener {
        fun onCountrySelected(selectedCountry: Country)
    }

    private var listener: OnCountryChangeListener? = null

    var selectedCountry: Country = COUNTRIES.first { it.iso == "ID" }
        private set

    init {
        gravity = Gravity.CENTER_VERTICAL
        show()
        setOnClickListener {
            AlertDialog.Builder(context)
                .setItems(COUNTRIES.map { "${it.name} (+${it.phoneCode})" }.toTypedArray()) { _, which -> select(COUNTRIES[which]) }
                .show()
        }
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener?) {
        this.listener = listener
    }

    fun setCountryForPhoneCode(phoneCode: Int) {
        COUNTRIES.firstOrNull { it.phoneCode == phoneCode.toString() }?.let { select(it) }
    }

    private fun select(country: Country) {
        selectedCountry = country
        show()
        listener?.onCountrySelected(country)
    }

    private fun show() {
        text = "+${selectedCountry.phoneCode}"
    }

    companion object {
        /**
         * Only these 23 countries can be shown or picked, while the library lists all countries;
         * setCountryForPhoneCode with any other code leaves the selection unchanged.
         */
        private val COUNTRIES = listOf(
            Country("AU", "61", "Australia"), Country("BN", "673", "Brunei"),
            Country("KH", "855", "Cambodia"), Country("CN", "86", "China"),
            Country("HK", "852", "Hong Kong"), Country("IN", "91", "India"),
            Country("ID", "62", "Indonesia"), Country("JP", "81", "Japan"),
            Country("KR", "82", "South Korea"), Country("LA", "856", "Laos"),
            Country("MY", "60", "Malaysia"), Country("MM", "95", "Myanmar"),
            Country("NZ", "64", "New Zealand"), Country("PH", "63", "Philippines"),
            Country("SA", "966", "Saudi Arabia"), Country("SG", "65", "Singapore"),
            Country("TW", "886", "Taiwan"), Country("TH", "66", "Thailand"),
            Country("TL", "670", "Timor-Leste"), Country("AE", "971", "United Arab Emirates"),
            Country("GB", "44", "United Kingdom"), Country("US", "1", "United States"),
            Country("VN", "84", "Vietnam")
        )
    }
}
