/*
 * Holds an id and attribute that Gson maps by their exposed serialized names.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductAttributeSocoPojo {
    @Expose
    @SerializedName("id")
    var id: Int? = 0

    @Expose
    @SerializedName("attribute")
    var attribute: AttributePojo? =null

    override fun toString(): String {
        // Renders, for example, [Red]. The !! throws when attribute is null.
        return "[${attribute!!.attributeName}]"
    }
}
