/*
 * Holds a tag's two numeric ids and its name for Gson and Parcelable use; both ids default to 0
 * rather than null.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagPojo(
        @SerializedName("my_sql_id")
        @Expose
        var mySqlId: Int? = 0,
        @SerializedName("term_id")
        @Expose
        var termID: Int? = 0,
        @SerializedName("name")
        @Expose
        var name: String? = null
): Parcelable {

    /**
     * Shows only the name wherever a tag is turned into text, such as string templates or list
     * adapters.
     */
    override fun toString(): String {
        // Gives an empty text when name is null.
        return name ?: ""
    }
}
