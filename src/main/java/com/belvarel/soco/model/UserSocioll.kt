/*
 * Holds an optional link record for each of five social services, which Gson fills from the JSON
 * keys blog, youtube, instagram, twitter and facebook, and which Android components pass around as
 * a Parcelable. writeToParcel writes the five slots in a fixed order. Each slot is an int flag: 0
 * for null, or 1 followed by the nested UserSociollDetail's own fields. The private Parcel
 * constructor reads the same flags back in the same order, and the platform calls CREATOR to
 * rebuild the object.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class UserSocioll(
        @SerializedName("blog")
        @Expose
        var blog: UserSociollDetail? = null,
        @SerializedName("youtube")
        @Expose
        var youtube: UserSociollDetail? = null,
        @SerializedName("instagram")
        @Expose
        var instagram: UserSociollDetail? = null,
        @SerializedName("twitter")
        @Expose
        var twitter: UserSociollDetail? = null,
        @SerializedName("facebook")
        @Expose
        var facebook: UserSociollDetail? = null) : Parcelable {
    /**
     * Argument order must match writeToParcel exactly, because each readInt consumes one presence
     * flag; swapping two arguments would give one service's URL to another.
     */
    private constructor(`in`: Parcel) : this(
            if (`in`.readInt() == 0) null else UserSociollDetail.CREATOR.createFromParcel(`in`),
            if (`in`.readInt() == 0) null else UserSociollDetail.CREATOR.createFromParcel(`in`),
            if (`in`.readInt() == 0) null else UserSociollDetail.CREATOR.createFromParcel(`in`),
            if (`in`.readInt() == 0) null else UserSociollDetail.CREATOR.createFromParcel(`in`),
            if (`in`.readInt() == 0) null else UserSociollDetail.CREATOR.createFromParcel(`in`)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, with only youtube set the parcel receives 0, then 1 and youtube's url
        // string, then 0, 0 and 0.
        if (blog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            blog?.writeToParcel(dest, flags)
        }
        if (youtube == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            youtube?.writeToParcel(dest, flags)
        }
        if (instagram == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            instagram?.writeToParcel(dest, flags)
        }
        if (twitter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            twitter?.writeToParcel(dest, flags)
        }
        if (facebook == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            facebook?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UserSocioll> = object : Parcelable.Creator<UserSocioll> {
            override fun createFromParcel(`in`: Parcel): UserSocioll {
                return UserSocioll(`in`)
            }

            override fun newArray(size: Int): Array<UserSocioll?> {
                return arrayOfNulls(size)
            }
        }
    }
}
