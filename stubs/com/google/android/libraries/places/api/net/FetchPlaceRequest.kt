// Stand-in for Google Places' FetchPlaceRequest (a maps service, not rebuilt here): which place and which of its fields to fetch.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>): FetchPlaceRequest =
            FetchPlaceRequest(placeId, placeFields)
    }
}
