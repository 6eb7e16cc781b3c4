/*
 * Maps a product JSON object to Kotlin fields through Gson, and SerializedName binds each field to
 * its snake_case key. The class has a no-arg constructor, so Gson runs the initializers, and keys
 * missing from the response leave the defaults shown, such as empty lists and zero ids.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.banner.Image
import com.belvarel.soco.model.pojo.ProductImagesPojo
import com.belvarel.soco.model.product.Combinations

class ProductSocoPojo() {
    @SerializedName("id")
    @Expose
    var productID: Int?=0

    @SerializedName("name")
    @Expose
    var productName: String? = null

    @SerializedName("category")
    @Expose
    var categoryProductSocoPojos: CategoryProductSocoPojo? = null

    @SerializedName("combination")
    @Expose
    var  combination: Combinations? = null

    @SerializedName("products_attributes")
    @Expose
    var productAttribute: List<ProductAttributeSocoPojo>? = ArrayList()

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("images")
    @Expose
    var images: ArrayList<Image> = ArrayList()

    @SerializedName("product_images")
    @Expose
    var productImagesPojos: List<ProductImagesPojo>? = ArrayList()


    @SerializedName("image_cover")
    @Expose
    var imageCover: String? = null


    /**
     * Defaults to a fresh instance, so callers can read it without a null check when the key is
     * absent, though an explicit JSON null still overwrites it.
     */
    @SerializedName("manufacture")
    @Expose
    var manufacturerPojo: ManufacturerPojo = ManufacturerPojo()

    @SerializedName("attributes")
    @Expose
    var attributePojos: List<AttributePojo>?= ArrayList()
    @SerializedName("classification")
    @Expose
    var classification: String? = null

    @SerializedName("combinations")
    @Expose
    var combinations: List<Combinations?>? = ArrayList()

    @SerializedName("counter_review_rating")
    @Expose
    var counterReviewRating: Float = 0F

}
