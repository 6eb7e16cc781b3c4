/*
 * Holds one store entry and lets it pass between Android components as a Parcel. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order. CREATOR calls that constructor to rebuild the object. Each nullable value that is not a
 * String is preceded by a presence int, so a null value reads back as null.
 */
package com.belvarel.soco.model.store

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.StoreInformation

/**
 * The Parcel holds only values in sequence, with no field names, so adding or reordering a field
 * here needs the same change in both the Parcel constructor and writeToParcel.
 */
data class AvailableStoreListResponse(
    var _id: String?,
    var name: String?,
    var cityId: String?,
    val latitude: String?,
    val longitude: String?,
    val address: String?,
    val alias: String?,
    val information: StoreInformation?,
    val distance: Double?,
    val image: String?,
    val is_active: Boolean?,
    val is_low_stock: Boolean?,
    val out_of_stock: Boolean?,
    val in_store_pickup: Boolean?,

    ) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StoreInformation.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Each Boolean takes two ints, presence then value: is_active = false writes 1 then 0, while
     * null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(cityId)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(address)
        parcel.writeString(alias)
        if (information == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline, so it must write exactly what
            // StoreInformation.CREATOR reads, or every later field here is read at the wrong
            // position.
            information.writeToParcel(parcel, flags)
        }
        // A distance of 2.5 writes 1 then 2.5; a null distance writes a lone 0 and no double.
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(image)
        if (is_active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_active) 1 else 0)
        }
        if (is_low_stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_low_stock) 1 else 0)
        }
        if (out_of_stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (out_of_stock) 1 else 0)
        }
        if (in_store_pickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (in_store_pickup) 1 else 0)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static creator field that Android looks up
     * when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<AvailableStoreListResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableStoreListResponse {
            return AvailableStoreListResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, matching the nullable
         * element type.
         */
        override fun newArray(size: Int): Array<AvailableStoreListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
