/*
 * Gson envelope with one "data" value, a private "meta" status block and "categories"; callers
 * read status through the get/is functions or the matching properties.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.api.StatusCode

class OnlyDataMeta<T>(
    @field:Expose @field:SerializedName("data") var data: T? = null,
    @field:Expose @field:SerializedName("meta") private var meta: CodeMessagePojo? = null,
    @field:Expose @field:SerializedName("categories") val categories: List<CategoriesPojo> = ArrayList()

) {
    /**
     * Each accessor asserts meta with !!, so it throws NullPointerException when the response had
     * no "meta" object.
     */
    fun getCode() = meta!!.code

    fun getMessage() = meta!!.message

    fun isSuccessful() = meta!!.code == StatusCode.SUCCESS

    /**
     * Property forms of the three getters above, with the same behaviour.
     */
    val code: Int
        @JvmName("codeProperty") get() = meta!!.code

    val message: String?
        @JvmName("messageProperty") get() = meta!!.message

    val isSuccessful: Boolean
        @JvmName("isSuccessfulProperty") get() = meta!!.code == StatusCode.SUCCESS
}
