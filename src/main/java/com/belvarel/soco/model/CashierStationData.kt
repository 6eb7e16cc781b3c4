/*
 * Holds a nullable string _id, a nullable Int id defaulting to zero, and a required-to-pass
 * nullable name.
 */
package com.belvarel.soco.model

data class CashierStationData(
    val _id: String?,
    val id: Int? = 0,
    val name: String?
)
