/*
 * Request payload that holds a single nullable points value.
 */
package com.belvarel.soco.model.cart

data class SPPostRequest(
        val points: Int?
)
