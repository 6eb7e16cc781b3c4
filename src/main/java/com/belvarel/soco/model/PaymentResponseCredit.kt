/*
 * Wraps a PaymentResponse with an id, a creation time and optional error details.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.payment.orderresponse.ovo.InnerError

data class PaymentResponseCredit(
	val _id: String,
	val created_at: String,
	val innerError: InnerError?,
	val errorCode: String?,
	val payment_response: PaymentResponse
)
