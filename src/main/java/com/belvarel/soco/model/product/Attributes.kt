/*
 * Holds a product's option groups, read from the JSON keys named in each annotation and Parcelable
 * so it can pass between Android components.
 */
package com.belvarel.soco.model.product

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * variant and non_specify share the Shade type, and any group may be null.
 */
@Parcelize
data class Attributes(
    @SerializedName("size")
    @Expose
    val size: Size?,
    @SerializedName("shade")
    @Expose
    val shade: Shade?,
    @SerializedName("variant")
    @Expose
    val variant: Shade?,
    @SerializedName("non_specify")
    @Expose
    val non_specify: Shade?
) : Parcelable
