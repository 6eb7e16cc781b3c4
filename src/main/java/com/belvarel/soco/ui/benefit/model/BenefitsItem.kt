/*
 * Holds one benefit entry whose fields map to JSON keys through Gson's SerializedName. Every field
 * defaults to an empty string, and only description is mutable.
 */
package com.belvarel.soco.ui.benefit.model

import com.google.gson.annotations.SerializedName

data class BenefitsItem(

    @field:SerializedName("image")
    val image: String = "",

    @field:SerializedName("description")
    var description: String = "",

    @field:SerializedName("_id")
    val id: String = "",

    @field:SerializedName("title")
    val title: String = "",

    @field:SerializedName("url")
    val url: String = "",

    @field:SerializedName("slug")
    val slug: String = ""
)
