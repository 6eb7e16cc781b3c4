/*
 * Gson target for a shop search suggestion response, whose "data" object carries matched products,
 * brands, banners, tags and categories plus exact-match flags and counts for products and brands.
 */
package com.belvarel.soco.model.suggestion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.shop_global_search.BannerItem
import com.belvarel.soco.model.shop_global_search.CategoryItem
import com.belvarel.soco.model.shop_global_search.TagItem

class ProductsSuggestion {
    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {
        @SerializedName("exact_product")
        @Expose
        var exact_product: Boolean = false

        @SerializedName("exact_brand")
        @Expose
        var exact_brand: Boolean = false

        @SerializedName("exact_tag")
        @Expose
        var exact_tag: Boolean = false

        @SerializedName("brand_count")
        @Expose
        var brandCount: Int = 0

        /**
         * The product count and the product list are read from the "add-review" keys, not from a
         * "product" key.
         */
        @SerializedName("add-review_count")
        @Expose
        var productCount: Int = 0

        /**
         * Unlike the nullable lists in the other suggestion types, every list here starts empty,
         * so a missing key leaves an empty list rather than null.
         */
        @SerializedName("add-review")
        @Expose
        var products: List<Product> = ArrayList()

        @SerializedName("brand")
        @Expose
        var brands: List<Brands> = ArrayList()

        @SerializedName("banner")
        @Expose
        val banner: List<BannerItem> = ArrayList()

        @SerializedName("tag")
        @Expose
        val tag: List<TagItem> = ArrayList()

        @SerializedName("category")
        @Expose
        val category: List<CategoryItem> = ArrayList()
    }
}
