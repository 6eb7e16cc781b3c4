/*
 * Named TypeToken subclass that captures OnlyData<OvoResponse>, so Gson can parse that generic
 * type.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData

class EditPaymentMethodsErrorType : TypeToken<OnlyData<OvoResponse>>()
