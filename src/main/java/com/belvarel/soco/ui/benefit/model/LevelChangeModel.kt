/*
 * Carries the result of a level change: the current level, a level-up flag and a reward id, all
 * nullable. It is written to and read from a Parcel in a fixed field order.
 */
package com.belvarel.soco.ui.benefit.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LevelChangeModel(

    @field:SerializedName("curr_level")
    val currLevel: CurrLevel? = null,

    @field:SerializedName("is_level_up")
    val isLevelUp: Boolean? = null,

    @field:SerializedName("reward_id")
    val rewardId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currLevel.let { if (it == null) 0 else 1 })
        // CurrLevel's fields are written inline into this same Parcel rather than as a separate
        // parcelable. createFromParcel therefore reads them back at this exact position through
        // CurrLevel.CREATOR, so CurrLevel's write order must stay in step with this class.
        currLevel?.let { it.writeToParcel(parcel, flags) }
        parcel.writeInt(isLevelUp.let { if (it == null) 0 else 1 })
        isLevelUp?.let { parcel.writeInt(if (it) 1 else 0) }
        // rewardId needs no presence flag because writeString accepts null.
        parcel.writeString(rewardId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelChangeModel> {
        override fun createFromParcel(parcel: Parcel): LevelChangeModel {
            // Nullable values are stored as a presence flag followed by the value
            return LevelChangeModel(
                if (parcel.readInt() == 0) null else CurrLevel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LevelChangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
