/*
 * Holds one banner record whose JSON keys are mapped by Gson through SerializedName, and converts
 * it to and from an Android Parcel so it can be passed between components.
 */
package com.belvarel.soco.model.category

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerForSociolla(
    @SerializedName("created_at")
    var createdAt: String?,
    @SerializedName("desktop_banner")
    var desktopBanner: String?,
    @SerializedName("_id")
    var id: String?,
    @SerializedName("mobile_banner")
    var mobileBanner: String?,
    @SerializedName("updated_at")
    var updatedAt: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them (createdAt,
     * desktopBanner, id, mobileBanner, updatedAt); changing the order on one side only would shift
     * every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(desktopBanner)
        parcel.writeString(id)
        parcel.writeString(mobileBanner)
        parcel.writeString(updatedAt)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework, and Children's parcel constructor, can rebuild instances
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<BannerForSociolla> {
        override fun createFromParcel(parcel: Parcel): BannerForSociolla {
            return BannerForSociolla(parcel)
        }

        override fun newArray(size: Int): Array<BannerForSociolla?> {
            return arrayOfNulls(size)
        }
    }
}
