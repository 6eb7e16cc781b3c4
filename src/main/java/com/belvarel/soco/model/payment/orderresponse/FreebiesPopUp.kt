package com.belvarel.soco.model.payment.orderresponse

/**
 * The freebies pop-up of an order: its title and banner image url.
 */
data class FreebiesPopUp(
    val title: String?,
    val banner: String
)
