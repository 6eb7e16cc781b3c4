// Stand-in for Google Places' PlacesClient (a maps service, not rebuilt here): searches find no places and place look-ups fail.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PlacesClient internal constructor() {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.forResult(FindAutocompletePredictionsResponse(emptyList()))

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> =
        Tasks.forException(IllegalStateException("Places is not available: no place ${request.placeId}"))

    companion object {
        internal fun create(): PlacesClient = PlacesClient()
    }
}
