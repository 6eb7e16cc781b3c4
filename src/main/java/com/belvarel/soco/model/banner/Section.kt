/*
 * Holds one section of a response that Gson fills through the SerializedName keys, grouping
 * nullable lists of strings, banners and products. Gson cannot call the Kotlin constructor here
 * because not every parameter has a default, so the defaults only apply when code builds a Section
 * itself, and a missing key leaves even sub_type null.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Product
import java.util.ArrayList

data class Section(
        @SerializedName("is_automated")
        val is_automated :Boolean?,
        @SerializedName("type")
        val type :String?,
        @SerializedName("title")
        val title :String?="",
        @SerializedName("sub_type")
        val sub_type :String="",
        @SerializedName("banner")
        val banner :  ArrayList<Banner>?= ArrayList(),
        @SerializedName("faq")
        val faq : List<String>?,
        @SerializedName("brands")
        val brands : List<String>?,
        @SerializedName("categories")
        val categories : List<String>?,
        @SerializedName("tags")
       val tags : List<String>?,
        @SerializedName("video_manual")
       val video_manual : List<String>?,
        @SerializedName("product")
        val product :  ArrayList<Product>?,
        @SerializedName("article")
        val article :  List<String>?,
        @SerializedName("video")
        val video :  List<String>?,
        @SerializedName("glossary")
        val glossary :  List<String>?
)
