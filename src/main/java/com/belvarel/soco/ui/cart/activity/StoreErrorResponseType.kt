/*
 * A Gson TypeToken that keeps the GuestStoreErrorResponse type available at runtime for parsing.
 */
package com.belvarel.soco.ui.cart.activity

import com.google.gson.reflect.TypeToken
import com.belvarel.soco.ui.shopasguest.GuestStoreErrorResponse

class StoreErrorResponseType : TypeToken<GuestStoreErrorResponse>()
