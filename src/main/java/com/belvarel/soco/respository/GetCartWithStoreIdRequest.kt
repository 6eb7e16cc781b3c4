package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.OnlyDataMeta
import com.belvarel.soco.model.cart.Cart
import org.json.JSONObject
import rh.r_2

/**
 * The store id travels apart from the JSON body, which is read only when invoked.
 */
internal class GetCartWithStoreIdRequest(private val pickupStoreId:String,private val jsonObj: JSONObject) {

    suspend operator fun invoke(): r_2<OnlyDataMeta<Cart>> {
        return CartRequest.getCartWithStoreId(pickupStoreId,jsonObj.toString())
    }
}
