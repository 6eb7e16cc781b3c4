/*
 * Wraps one image address, mapped from JSON key url to urlImage, and Parcelable via Parcelize.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductImagesPojo(

    @SerializedName("url") @Expose var urlImage: String? = null

) : Parcelable
