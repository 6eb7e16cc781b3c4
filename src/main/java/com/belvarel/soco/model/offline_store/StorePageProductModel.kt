/*
 * Describes one product collection on a store page by its id, title, type and product list, which
 * Gson reads from JSON and Android passes as a Parcelable.
 */
package com.belvarel.soco.model.offline_store

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.product.Product
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so the object can be built with no arguments or from JSON that
 * lacks any key.
 */
@Parcelize
data class StorePageProductModel(
    //storepage model for product collection
    @SerializedName("_id")
    val id:String?=null,
    @SerializedName("title")
    val title:String?=null,
    @SerializedName("type")
    val type:String?=null,
    @SerializedName("products")
    val products:List<Product>?=null
):Parcelable
