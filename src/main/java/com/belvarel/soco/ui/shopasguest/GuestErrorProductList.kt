/*
 * Pairs a nullable product id with a nullable combination id and implements Serializable.
 */
package com.belvarel.soco.ui.shopasguest

import java.io.Serializable

data class GuestErrorProductList(
    val product_id: Int?,
    val combination_id: String?

) : Serializable {
}
