/*
 * Holds a named set of banner sections read by Gson.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryBanner {

    @Expose
    @SerializedName("name")
    var name: String? = null

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("sections")
    val sections: ArrayList<Section> = ArrayList()
}
