package com.belvarel.soco.model.payment.orderpostrequests

/**
 * Body of a payment callback or retry: the order id and, for OVO, the phone number to charge.
 */
data class RetryOvoPostRequest(
    var id_order: String?,
    var phone_no: String? = null
)
