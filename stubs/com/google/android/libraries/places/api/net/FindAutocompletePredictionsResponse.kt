// Stand-in for Google Places' FindAutocompletePredictionsResponse (a maps service, not rebuilt here): the suggested places.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)
