/*
 * Gson envelope for a paged list, holding "data" items, "meta" of type M and a "pagination"
 * object, each null until parsed.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnlyDataListMeta<T, M>(
    @JvmField @field:Expose @field:SerializedName("data") var data: List<T>? = null,
    @JvmField @field:Expose @field:SerializedName("meta") var meta: M? = null,
    @field:Expose @field:SerializedName("pagination") var paginationPojo: PaginationPojo? = null
)
