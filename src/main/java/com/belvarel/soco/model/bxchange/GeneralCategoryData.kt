package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

/**
 * General settings of the beauty exchange: the page background and the menu of product types
 * and categories. Any key may be absent, leaving that field null.
 */
data class GeneralCategoryData(
    @SerializedName("background")
    var background: Background? = null,
    @SerializedName("menu")
    var menu: CategoryMenu? = null
)

/**
 * The beauty exchange menu: the product types (each with its own background) and the categories.
 */
data class CategoryMenu(
    @SerializedName("products")
    var products: List<Products>? = null,
    @SerializedName("categories")
    var categories: List<Categories>? = null
)
