/*
 * Holds one attribute that Gson fills from attribute_name, attribute_texture and name, while
 * isClicked, position and stock carry no Gson annotations. The class is passed around as
 * java.io.Serializable.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.jvm.JvmField

data class AttributePojo(
    @Expose
    @SerializedName("attribute_name")
    @JvmField var attributeName: String? = null,

    @Expose
    @SerializedName("attribute_texture")
    var attributeTexture: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    var isClicked: Boolean = false,

    var position: Int? = 0 ,
    var stock: String? = null,

) : Serializable
