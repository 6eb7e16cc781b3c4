/*
 * Pairs a tag with a Product, and isMyOrderNewActivity is false when it is omitted.
 */
package com.belvarel.soco.soco.event

import com.belvarel.soco.model.payment.orderresponse.banktransfer.Product

class PreviewProductEvent(val tag: String, val product: Product, val isMyOrderNewActivity:Boolean=false)
