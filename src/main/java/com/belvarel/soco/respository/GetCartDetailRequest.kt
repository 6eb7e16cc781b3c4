/*
 * Runs the cart detail call with a JSON payload and returns the raw Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import org.json.JSONObject
import retrofit2.Response

internal class GetCartDetailRequest( private val jsonObj: JSONObject) {

    suspend operator fun invoke(): Response<OnlyDataMeta<Cart>> {
        // The object is turned into a string only here, so edits made to it after construction are
        // sent.
        return CartRequest.getCart(jsonObj.toString())
    }
}
