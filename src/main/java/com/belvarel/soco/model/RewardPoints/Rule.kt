/*
 * Models a reward rule that Gson reads from JSON, with each exposed property mapped to the
 * snake_case key in its annotation, and carries the rule through an Android Parcel.
 */
package com.belvarel.soco.model.RewardPoints

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rule(

    @Expose
    @SerializedName("name")
    var name: String?,

    @Expose
    @SerializedName("name_slug")
    var nameSlug: String?,

    @Expose
    @SerializedName("action_id")
    var actionId: String?,

    @Expose
    @SerializedName("gt_point")
    var gtPoint: Long

) : Parcelable {

    /**
     * Writes three nullable strings and then the point value; createFromParcel reads them back by
     * position in this same order, so reordering either side shifts every field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nameSlug)
        parcel.writeString(actionId)
        parcel.writeLong(gtPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rule> {
        override fun createFromParcel(parcel: Parcel): Rule {
            return Rule(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Rule?> {
            return arrayOfNulls(size)
        }
    } }
