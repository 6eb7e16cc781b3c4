/*
 * Parcelable holder for one item inside a pack; every field is nullable and defaults to null.
 */
package com.belvarel.soco.model.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartPackProduct(
    var _id: String? = null,
    var combination_id: String? = null,
    var product_id: Int? = null,
    var quantity: Int? = null,
    var detail: Detail? = null
) : Parcelable
