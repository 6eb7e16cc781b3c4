/*
 * Mutable, nullable holder for one place suggestion's id, names, addresses and click flag.
 */
package com.belvarel.soco.grab.model

data class PlaceAutocompleteModel(
    var placeId: String?,
    var placeName: String?,
    var placeAddress: String?,
    var clickPlaceItem: Boolean?,
    var fullAddress: String?
)
