/*
 * Records one user's like on a newsfeed item, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in the order writeToParcel
 * writes them, with hasLiked stored as a presence int then its value. Equality depends only on the
 * liking user's name, so collections treat likes by the same user as one.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewNewsFeedLikePojo(
    @field:SerializedName("_id")
    @Expose
    var _id : String? = null,

    @field:SerializedName("newsfeed_id")
    @Expose
    var newsfeed_id : String? = null,


    @field:SerializedName("user")
    @Expose
    var user : UserPojo? = null,

    @field:SerializedName("has_liked")
    @Expose
    var hasLiked: Boolean? = null

) : Parcelable {

    /**
     * user is rebuilt through readParcelable with this class's loader, so UserPojo must itself be
     * Parcelable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(NewNewsFeedLikePojo::class.java.classLoader),
        parcel.readInt().let { if(it!=0) parcel.readInt()!=0 else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(newsfeed_id)
        parcel.writeParcelable(user, flags)
        if(hasLiked == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(hasLiked!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Likes are considered equal when they come from the same user name (case-insensitive)
    override fun equals(obj: Any?): Boolean {
        // A non-like argument, or a missing user on either side, gives false.
        val other = obj as? NewNewsFeedLikePojo ?: return false
        return ((other.user ?: return false).usernameNew).equals((user ?: return false).usernameNew, ignoreCase = true)
    }

    /**
     * Derived from usernameNew, the field that equals compares, ignoring case as UserPojo does.
     */
    override fun hashCode(): Int {
        // Delegates to UserPojo's hashCode; a like without a user hashes to 0.
        return user?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NewNewsFeedLikePojo(_id=$_id, newsfeed_id=$newsfeed_id, user=$user, hasLiked=$hasLiked)"
    }

    companion object CREATOR : Parcelable.Creator<NewNewsFeedLikePojo> {
        override fun createFromParcel(parcel: Parcel): NewNewsFeedLikePojo {
            return NewNewsFeedLikePojo(parcel)
        }

        override fun newArray(size: Int): Array<NewNewsFeedLikePojo?> {
            return arrayOfNulls(size)
        }
    }
}
