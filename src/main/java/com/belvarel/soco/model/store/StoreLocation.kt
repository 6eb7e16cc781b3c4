/*
 * Holds one store location and moves it through a Parcel. writeToParcel and the Parcel constructor
 * share one fixed field order, and nullable values that are not Strings carry a 0/1 presence int
 * first. Its order differs from AvailableStoreListResponse, with distance before image and
 * information near the end, so the two formats cannot read each other's Parcels.
 */
package com.belvarel.soco.model.store

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.StoreInformation

/**
 * Any change to this parameter list needs matching edits in the Parcel constructor and
 * writeToParcel, because values are matched by position.
 */
data class StoreLocation(
    var _id: String?,
    var name: String?,
    val address: String?,
    val alias: String?,
    val latitude: String?,
    val longitude: String?,
    val distance: Double?,
    val image: String?,
    val information: StoreInformation?,
    val is_active: Boolean?
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoreInformation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * For example, distance 1.2, information null and is_active true write 1, 1.2, then image,
     * then 0, then 1, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(alias)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(image)
        // The nested information is written inline, so the fields after it are read correctly only
        // if StoreInformation reads back exactly what it wrote.
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            information.writeToParcel(parcel, flags)
        }
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this companion as the static CREATOR field, and it builds each instance
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<StoreLocation> {
        override fun createFromParcel(parcel: Parcel): StoreLocation {
            return StoreLocation(parcel)
        }

        override fun newArray(size: Int): Array<StoreLocation?> {
            return arrayOfNulls(size)
        }
    }

}
