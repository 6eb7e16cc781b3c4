// Stand-in for com.github.joielechong:countrycodepicker (not served): one country with its ISO code, dialling code and name.
package com.rilixtech.widget.countrycodepicker

data class Country(val iso: String, val phoneCode: String, val name: String)
