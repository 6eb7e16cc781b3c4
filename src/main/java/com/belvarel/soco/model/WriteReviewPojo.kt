/*
 * Holds one product review as a mutable set of fields: the text, yes/no style answers stored as
 * strings, images, nine separate star ratings, and nested product, user and review objects. Every
 * field defaults to null, so an instance can start empty and be filled one field at a time.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.pojo.WriteReviewImagesPojo
import com.belvarel.soco.model.product.Product
import kotlinx.parcelize.Parcelize

/**
 * Generates the Parcelable code, so every nested type here (Product, UserPojo, ReviewPojo,
 * WriteReviewImagesPojo) must also be parcelable.
 */
@Parcelize
data class WriteReviewPojo(
    var product_id: Int? = null,
    var details: String? = null,
    var is_recommended: String? = null,
    var is_repurchase: String? = null,
    var images: List<WriteReviewImagesPojo>? = null,
    var product: Product? = null,
    var duration_of_used: String? = null,
    var user: UserPojo? = null,
    var star_durability: Int? = null,
    var star_effectiveness: Int? = null,
    var star_eficiency: Int? = null,
    var star_long_wear: Int? = null,
    var star_packaging: Int? = null,
    var star_pigmentation: Int? = null,
    var star_scent: Int? = null,
    var star_texture: Int? = null,
    var star_value_for_money: Int? = null,
    var review: ReviewPojo? = null,
    var _id: String? = null
) : Parcelable
