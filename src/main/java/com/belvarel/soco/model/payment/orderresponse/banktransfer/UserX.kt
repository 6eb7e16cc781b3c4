/*
 * Nullable holder for a user's email, id, name and user_name.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

data class UserX(
    val email: String?,
    val id: String?,
    val name: String?,
    val user_name: String?
)
