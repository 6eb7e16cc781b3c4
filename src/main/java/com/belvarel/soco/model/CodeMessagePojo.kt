/*
 * Gson fills code and message from JSON; @JvmField exposes them as plain fields, and code defaults
 * to 0.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class CodeMessagePojo {

    @SerializedName("code")
    @Expose
    @JvmField
    var code: Int = 0

    @SerializedName("message")
    @Expose
    @JvmField
    var message: String? = null

}
