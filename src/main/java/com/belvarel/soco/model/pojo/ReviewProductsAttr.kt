/*
 * Wraps one attribute detail under the JSON key "attribute", and the field stays null when that
 * key is absent.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewProductsAttr(
    @SerializedName("attribute")
    @Expose
    var attributePojo: ReviewProductAttributeDetailPojo? = null
) : Parcelable
