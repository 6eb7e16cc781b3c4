/*
 * Holds a review submission: a product id, detail text, nine separate star ratings, recommendation
 * and repurchase answers as strings, tags, images and attribute ids. Every field defaults to null,
 * so callers can set only the ones they have.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.pojo.ReviewImagesPojo

data class PostReviewPojo (
        var product_id: Int? = null,
        var detail: String? = null,
        var star_durability: Int? = null,
        var star_effectiveness: Int? = null,
        var star_eficiency: Int? = null,
        var star_long_wear: Int? = null,
        var star_packaging: Int? = null,
        var star_pigmentation: Int? = null,
        var star_scent: Int? = null,
        var star_texture: Int? = null,
        var star_value_for_money: Int? = null,
        var is_recommended: String? = null,
        var is_repurchase: String? = null,
        var tags: List<String>? = null,
        var images: List<ReviewImagesPojo>? = null,
        var products_attributes_id: List<String>? = null
) {
}
