/*
 * Captures the full generic type OnlyData<OvoResponse> so that Gson can deserialize into it
 * despite type erasure.
 */
package com.belvarel.soco.ui.payment.apirepository

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.model.payment.orderresponse.ovo.OvoResponse
import com.belvarel.soco.model.pojo.OnlyData

internal class OvoResponseTypeToken : TypeToken <OnlyData<OvoResponse>>()
