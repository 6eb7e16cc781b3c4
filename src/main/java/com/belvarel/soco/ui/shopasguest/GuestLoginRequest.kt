/*
 * Holds one nullable phone number field, guest_phone_no.
 */
package com.belvarel.soco.ui.shopasguest

data class GuestLoginRequest(var guest_phone_no: String?)
