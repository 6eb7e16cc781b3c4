/*
 * Sends a pickup store id with a JSON payload to the cart call and returns the raw Retrofit
 * response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import org.json.JSONObject
import retrofit2.Response

internal class GetCartWithStoreIdRequest(private val pickupStoreId:String,private val jsonObj: JSONObject) {

    suspend operator fun invoke(): Response<OnlyDataMeta<Cart>> {
        // The JSON is serialized only at call time, so later edits to it are included.
        return CartRequest.getCartWithStoreId(pickupStoreId,jsonObj.toString())
    }
}
