/*
 * Holds a brand's extra storefront content as Gson decodes it from JSON: banners, several product
 * lists, FAQ entries, featured videos and per-storefront activity flags. Each JSON key comes from
 * @SerializedName, so a Kotlin name can differ from its key, as with brandBanner, which is read
 * from "main_banner".
 */
package com.belvarel.soco.model.brands

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Product

/**
 * Every property is nullable, so callers must handle null lists and flags. The arrayListOf() and
 * false defaults apply only when Kotlin code calls this constructor. Gson builds the object
 * without running it, because there is no no-argument constructor, so a missing key stays null.
 */
data class ExtraBrand(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("banners")
    val banners: ArrayList<String>?,
    @SerializedName("brand_id")
    val brand_id: String?,
    @SerializedName("top_selling_products")
    val top_selling_products: ArrayList<Product>? = arrayListOf(),
    @SerializedName("new_arrival_products")
    val new_arrival_products: ArrayList<Product>? = arrayListOf(),
    @SerializedName("editors_pick_products")
    val editors_pick_products: ArrayList<Product>? = arrayListOf(),
    @SerializedName("shop_by_collection_banner")
    val shop_by_collection_banner: ArrayList<BrandBanner>? = arrayListOf(),
    @SerializedName("key_ingredients_banner")
    val key_ingredients_banner: ArrayList<BrandBanner>? = arrayListOf(),
    @SerializedName("faq")
    val faq: ArrayList<Faq>? = arrayListOf(),
    @SerializedName("most_popular_products")
    val most_popular_products: ArrayList<Product>?,
    @SerializedName("brand_highlights")
    val brand_highlights: ArrayList<String>?,
    @SerializedName("__v")
    val __v: Int?,
    @SerializedName("twin_banner")
    val twin_banner: ArrayList<BrandBanner>?,
    @SerializedName("is_active_in_lulla")
    val is_active_in_lulla: Boolean?,
    @SerializedName("is_active_in_sociolla")
    val is_active_in_sociolla: Boolean?,
    @SerializedName("featured_video")
    val featured_video: ArrayList<FeaturedVideo>?,
    @SerializedName("main_banner")
    val brandBanner: ArrayList<BrandBanner>?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("is_active_in_sociolla_vn")
    val is_active_in_sociolla_vn: Boolean? = false
)
