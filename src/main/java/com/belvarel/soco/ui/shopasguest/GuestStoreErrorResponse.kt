/*
 * Serializable wrapper that pairs a success flag and error code with optional error details.
 */
package com.belvarel.soco.ui.shopasguest

import java.io.Serializable

data class GuestStoreErrorResponse(
        val success:Boolean?,
        val errorCode:String?,
        val data:GuestStoreErrorData?
):Serializable
