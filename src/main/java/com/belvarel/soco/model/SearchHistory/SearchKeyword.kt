/*
 * Represents a search keyword whose equality and hash depend only on its id, so copies with
 * different keyword text compare equal.
 */
package com.belvarel.soco.model.SearchHistory

import com.google.gson.annotations.SerializedName

data class SearchKeyword(@SerializedName("keyword")
                         val keyword: String?,
                         @SerializedName("_id")
                         val id: String?) {
    constructor(id: String) : this("", id)

    override fun equals(other: Any?) = when (other) {
        is SearchKeyword -> id == other.id
        else -> false
    }

    override fun hashCode(): Int = id.hashCode()

}
