/*
 * Bundles reward-point state for Gson parsing and Parcel transport: next and current points, a
 * progress list, and the current and next level. writeToParcel walks the five fields in
 * declaration order and prefixes each with a 0/1 presence flag. Nested objects are handed to their
 * own writeToParcel. createFromParcel reads the flags in the same order and passes nested data to
 * each type's CREATOR. Nested writers add data of varying length, so this reader stays aligned
 * only if each nested type reads back exactly what it wrote.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(

    @Expose
    @SerializedName("next_point")
    var nextPoint: Int? = null,
    @Expose
    @SerializedName("current_point")
    var currentPoint: Int? = null,
    @Expose
    @SerializedName("progress")
    var progress: List<Progress>? = null,
    @Expose
    @SerializedName("current_level")
    var currentLevel: CurrentLevel? = null,
    @Expose
    @SerializedName("next_level")
    var nextLevel: NextLevel? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val nextPoint = nextPoint
        if (nextPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextPoint)
        }
        val currentPoint = currentPoint
        if (currentPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentPoint)
        }
        // A null list writes only the 0 flag. A present list writes 1, its size, then each item,
        // so an empty list writes 1 then 0 and reads back as an empty list rather than null.
        val progress = progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress.size)
            for (item in progress) {
                item.writeToParcel(parcel, flags)
            }
        }
        val currentLevel = currentLevel
        if (currentLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentLevel.writeToParcel(parcel, flags)
        }
        val nextLevel = nextLevel
        if (nextLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nextLevel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            // Parcel reads are positional: each if-expression reads the flag first and reads the
            // value only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): Data {
                val nextPoint = if (parcel.readInt() == 0) null else parcel.readInt()
                val currentPoint = if (parcel.readInt() == 0) null else parcel.readInt()
                // This is declared as ArrayList, not as the field's List type, so items can be
                // added before it is passed to the constructor.
                val progress: ArrayList<Progress>?
                if (parcel.readInt() == 0) {
                    progress = null
                } else {
                    val size = parcel.readInt()
                    progress = ArrayList(size)
                    repeat(size) {
                        progress.add(Progress.CREATOR.createFromParcel(parcel))
                    }
                }
                // CurrentLevel.CREATOR consumes the level's three strings, its rule count and its
                // rules, and must leave the parcel at nextLevel's flag.
                val currentLevel =
                    if (parcel.readInt() == 0) null else CurrentLevel.CREATOR.createFromParcel(parcel)
                val nextLevel =
                    if (parcel.readInt() == 0) null else NextLevel.CREATOR.createFromParcel(parcel)
                return Data(nextPoint, currentPoint, progress, currentLevel, nextLevel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
