/*
 * Captures OnlyData<PaymentResponseNew> as a runtime type, so that Gson can build that generic
 * wrapper from JSON.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.payment.orderresponse.PaymentResponseNew
import com.belvarel.soco.model.pojo.OnlyData

internal class PaymentResponseNewTypeToken : TypeToken<OnlyData<PaymentResponseNew>>()
