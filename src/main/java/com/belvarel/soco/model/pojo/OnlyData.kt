/*
 * Generic wrapper for a JSON response whose payload sits under the data key, with success, message
 * and errorCode beside it. @JvmField exposes those three to Java as plain fields, with no getters
 * or setters.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class OnlyData<T>(@Expose
             @SerializedName("data")
             var data: T? = null,

             @Expose
             @SerializedName("success")
             @JvmField
             var success: Boolean? = false,
                  @Expose
                  @SerializedName("message")
                  @JvmField
                  var message: String? = null,
                  @Expose
                  @SerializedName("errorCode")
                  @JvmField
                  var errorCode:String? = null
)
