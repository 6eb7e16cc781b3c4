/*
 * Forwards an extra-bag toggle request to CartRequest and returns its result.
 */
package com.belvarel.soco.respository

import com.belvarel.soco.api.request.CartRequest
import com.belvarel.soco.model.cart.pinkbox.PinkBoxPostRequest

suspend fun toggleExtraBagRequest(request:PinkBoxPostRequest)= CartRequest.toggleExtraBag(request)
