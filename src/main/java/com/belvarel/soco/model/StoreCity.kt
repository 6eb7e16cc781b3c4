/*
 * Holds a city name and id as nullable strings, with no behaviour.
 */
package com.belvarel.soco.model

data class StoreCity(
        val name: String?,
        val id: String?
)
