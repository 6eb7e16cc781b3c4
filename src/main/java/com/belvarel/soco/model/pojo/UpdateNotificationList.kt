/*
 * Four Boolean flags, each false unless the caller sets it.
 */
package com.belvarel.soco.model.pojo

data class UpdateNotificationList (
    var enable_pesanan : Boolean = false,
    var enable_promo: Boolean = false,
    var enable_event: Boolean = false,
    var enable_info: Boolean = false
)
