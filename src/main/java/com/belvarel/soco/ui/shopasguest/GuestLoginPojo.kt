/*
 * Pairs a nullable id with a nullable is_guest_checkout flag.
 */
package com.belvarel.soco.ui.shopasguest

data class GuestLoginPojo(
    val id: String?,
    val is_guest_checkout: Boolean?
)
