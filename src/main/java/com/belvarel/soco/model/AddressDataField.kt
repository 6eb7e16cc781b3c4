/*
 * Holds a nullable list of Addres entries in its address field.
 */
package com.belvarel.soco.model

data class AddressDataField (
    var address: List<Addres>?
)
