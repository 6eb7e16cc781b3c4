/*
 * Outermost layer of the nesting products_attributes, then attribute, then id and name; as a plain
 * class it gets no generated equals or copy.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ReviewProductsAttributePojo(
        @SerializedName("products_attributes")
        @Expose
        var productsAttributes: ReviewProductsAttr? = null

): Parcelable
