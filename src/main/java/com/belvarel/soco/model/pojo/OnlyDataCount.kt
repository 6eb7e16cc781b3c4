/*
 * Generic wrapper for a JSON response carrying a payload under data plus success, message, count
 * and errorCode. The last four are @JvmField, so Java sees them as plain fields. success starts as
 * false, and count and errorCode start as null until parsing fills them.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class OnlyDataCount<T>(@SerializedName("data")
                  @Expose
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
                  @SerializedName("count")
                  @JvmField
                  var count: Int? = null,
                  @Expose
                  @SerializedName("errorCode")
                  @JvmField
                  var errorCode:String? = null)
