/*
 * Serializes the JSON body to text and sends it with the store id.
 */
package com.belvarel.soco.ui.address.apirepository

import com.belvarel.soco.api.request.CartRequest
import org.json.JSONObject

suspend fun getCartDetail(jsonObj: JSONObject, pickupStoreId:String) = CartRequest.getCart(jsonObj.toString(),pickupStoreId)
