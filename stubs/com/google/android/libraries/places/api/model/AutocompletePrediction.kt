// Stand-in for Google Places' AutocompletePrediction (a maps service, not rebuilt here): one suggested place and its texts.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String
) {
    fun getPrimaryText(matchStyle: CharacterStyle?): SpannableString = SpannableString(primaryText)

    fun getSecondaryText(matchStyle: CharacterStyle?): SpannableString = SpannableString(secondaryText)

    fun getFullText(matchStyle: CharacterStyle?): SpannableString =
        SpannableString(if (secondaryText.isEmpty()) primaryText else "$primaryText, $secondaryText")
}
