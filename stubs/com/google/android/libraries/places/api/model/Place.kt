// Stand-in for Google Places' Place (a maps service, not rebuilt here): the place fields the app reads.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val latLng: LatLng? = null
) {
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}
