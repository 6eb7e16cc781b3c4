/*
 * Carries a mentioned user's id, user name, name and image through an Android Parcel. The
 * secondary constructor reads the four strings in the same order writeToParcel writes them, and
 * CREATOR delegates to it.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable

data class MentionPojo(var id: String? = null, var user_name: String? = null, var name: String? = null, var image: String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Replaces the data class default, so the printed prefix is ClassPojo rather than MentionPojo.
     */
    override fun toString(): String {
        return "ClassPojo [id = $id, user_name = $user_name, name = $name, image = $image]"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_name)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MentionPojo> {
        override fun createFromParcel(parcel: Parcel): MentionPojo {
            return MentionPojo(parcel)
        }

        override fun newArray(size: Int): Array<MentionPojo?> {
            return arrayOfNulls(size)
        }
    }
}
