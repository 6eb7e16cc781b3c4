/*
 * Describes a product collection with its owner, cover, visibility, like and view counts, string
 * timestamps and an optional list of products.
 */
package com.belvarel.soco.model.collection

import android.os.Parcelable
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.model.product.Product
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, so Cover, UserPojoNew and Product
 * must be parcelable too; user and type are the only non-null properties, and type defaults to 0.
 */
@Parcelize
data class CollectionData(

        val _id: String?,
        var total_products: Int?,
        val is_featured: Boolean?,
        val is_deleted: Boolean?,
        var visibility_to: String?,
        var title: String?,
        var description: String?,
        var cover: Cover?,
        val user: UserPojoNew,
        val acquisition_source: String?,
        val created_at: String?,
        val updated_at: String?,
        val newsfeed_id: String?,
        val total_likes: Int?,
        val total_views: Int?,
        var products: ArrayList<Product>?,
        var type:Int = 0


): Parcelable
