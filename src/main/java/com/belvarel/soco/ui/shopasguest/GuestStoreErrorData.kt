/*
 * Serializable error payload carrying a status code, error code, name and nested error entries.
 */
package com.belvarel.soco.ui.shopasguest

import java.io.Serializable

data class GuestStoreErrorData(
        val statusCode:Int?,
        val errorCode:String?,
        val name:String?,
        val innerError:List<GuestErrorProductList>?
):Serializable
