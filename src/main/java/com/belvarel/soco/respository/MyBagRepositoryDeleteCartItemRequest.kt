/*
 * Suspends while the cart request layer deletes one cart item identified by product and
 * combination. It forwards the nullable egift and special-price arguments as given and returns the
 * raw Retrofit response.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.cart.Cart
import com.belvarel.soco.model.pojo.OnlyData
import com.belvarel.soco.model.product.Egift
import retrofit2.Response

//// ============================ Delete Cart Item ================================
suspend fun deleteCartItemRequest(idProduct: Int, combinationId: String , egift: Egift?, isSpecialPrice:Boolean?, specialPriceVoucherId:String?): Response<OnlyData<Cart>> {
    return CartRequest.deleteCart(idProduct,combinationId,egift,isSpecialPrice,specialPriceVoucherId)
}
