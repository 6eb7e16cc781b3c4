/*
 * Describes a reward level with nullable, Gson-mapped fields and writes it to an Android Parcel
 * and reads it back. writeToParcel and createFromParcel must handle the fourteen fields in the
 * same order, because a Parcel is read by position with no field names. Strings go through
 * writeString directly, while each nullable Boolean and Int is preceded by a presence int.
 */
package com.belvarel.soco.ui.benefit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrLevel(

    @field:SerializedName("next")
    val next: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("prev")
    val prev: String? = null,

    @field:SerializedName("reward_type_id")
    val rewardTypeId: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("is_event")
    val isEvent: String? = null,

    @field:SerializedName("is_deleted")
    val isDeleted: Boolean? = null,

    @field:SerializedName("updated_at")
    val updatedAt: String? = null,

    @field:SerializedName("reward_name")
    val rewardName: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("rank")
    val rank: Int? = null,

    @field:SerializedName("_id")
    val id: String? = null,

    @field:SerializedName("slug")
    val slug: String? = null,

    @field:SerializedName("status")
    val status: Boolean? = null
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel. Inserting or reordering a write
     * without changing the reader the same way shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(next)
        parcel.writeString(image)
        parcel.writeString(prev)
        parcel.writeString(rewardTypeId)
        parcel.writeString(createdAt)
        parcel.writeString(isEvent)
        // The flag is written even when the value is null, so a null isDeleted takes one int and
        // true takes two: 1 then 1.
        parcel.writeInt(isDeleted.let { if (it == null) 0 else 1 })
        isDeleted?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(updatedAt)
        parcel.writeString(rewardName)
        parcel.writeString(name)
        // Example: rank 3 writes 1 then 3. A null rank writes only 0, and the reader then skips
        // the second readInt.
        parcel.writeInt(rank.let { if (it == null) 0 else 1 })
        rank?.let { parcel.writeInt(it) }
        parcel.writeString(id)
        parcel.writeString(slug)
        parcel.writeInt(status.let { if (it == null) 0 else 1 })
        status?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrLevel> {
        override fun createFromParcel(parcel: Parcel): CurrLevel {
            // Nullable values are stored as a presence flag followed by the value
            return CurrLevel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Used for Parcelable arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CurrLevel?> {
            return arrayOfNulls(size)
        }
    }
}
