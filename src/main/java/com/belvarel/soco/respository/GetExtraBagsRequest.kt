/*
 * Passes a string map of parameters to the extra bags call and returns the unprocessed Retrofit
 * response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.cart.pinkbox.ExtraBags
import com.belvarel.soco.model.pojo.OnlyDataList
import retrofit2.Response
import java.util.HashMap

internal class GetExtraBagsRequest( private val map: HashMap<String, String>) {

    suspend operator fun invoke(): Response<OnlyDataList<ExtraBags>> {
        // The map is held by reference, so changes before invocation are sent.
        return CartRequest.getExtraBags(map)
    }
}
