/*
 * Request body that carries a single cart identifier as cart_id.
 */
package com.belvarel.soco.model

data class ReOrderPostRequest(
    val cart_id: String
)
