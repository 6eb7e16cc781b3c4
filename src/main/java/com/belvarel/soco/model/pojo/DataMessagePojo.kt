/*
 * Wraps a response: data of type T, meta of type M, a success flag that defaults to false, and a
 * message, each mapped from its JSON key.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DataMessagePojo<T, M>(
        @SerializedName("data") @Expose
        var data: T? = null,
        @SerializedName("meta") @Expose
        var meta: M? = null,
        @SerializedName("success") @Expose
        var success: Boolean? = false,
        @SerializedName("message") @Expose
        var message: String? = null)
