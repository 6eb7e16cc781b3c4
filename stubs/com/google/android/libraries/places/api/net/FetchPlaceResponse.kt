// Stand-in for Google Places' FetchPlaceResponse (a maps service, not rebuilt here): the fetched place.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.Place

class FetchPlaceResponse(val place: Place)
