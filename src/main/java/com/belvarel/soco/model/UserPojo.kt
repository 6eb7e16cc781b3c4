/*
 * Models a user profile deserialized by Gson, whose identity for equals and hashCode is
 * usernameNew compared without regard to case, so sets and maps treat differently cased names as
 * one user. Parceling writes the sixteen fields in constructor-parameter order, and the parcel
 * constructor reads them back in that same order. The nullable totalPost and newUserLikePojo carry
 * a 0/1 presence flag before their value, and is_expert_reviewer travels as an int. The class is
 * open, so subclasses inherit this parcel layout and equality.
 */
package com.belvarel.soco.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.navdrawer.NewUserLikePojo
import kotlin.jvm.JvmField

open class UserPojo(
    @SerializedName("id")
    @Expose
    var id: String? = null,
    @SerializedName("_id")
    @Expose
    var newid: String? = null,
    @SerializedName("user_name")
    @Expose
    @JvmField
    var usernameNew: String? = null,
    @SerializedName("user_level")
    @Expose
    @JvmField
    var userLevel: String? = null,
    @SerializedName("username")
    @Expose
    var username: String? = null,
    @SerializedName("name")
    @Expose
    var firstname: String? = null,
    @SerializedName("lastname")
    @Expose
    var lastname: String? = null,
    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("has_relation")
    @Expose
    var hasRelation: String? = "",

    @SerializedName("total_post")
    @Expose
    var totalPost: Int? = 0,
    @SerializedName("total_add_newsfeed")
    @Expose
    var totalAddNewsfeed: String? = null,
    @SerializedName("user")
    @Expose
    var newUserLikePojo: NewUserLikePojo? = null,
    @SerializedName("user_level_vn")
    @Expose
    @JvmField
    var userLevelVn: String? = null,
   @SerializedName("is_expert_reviewer")
   @Expose
   var is_expert_reviewer:Boolean = false,
   @SerializedName("expert_role")
   var expertRole:String? = null,
    @SerializedName("gender")
    @Expose
    var gender: String? = null,
) : Parcelable {
    /**
     * Users are equal when usernameNew matches ignoring case, and two null names count as equal.
     * Anything that is not a UserPojo, including null, is not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserPojo) return false
        return other.usernameNew.equals(
            usernameNew,
            true
        )


    }

    override fun hashCode(): Int {
        // Each char is upper-cased and then lower-cased before hashing, so names that equals
        // treats as equal hash alike. For example, "Ab" and "aB" both fold to 'a','b': 31*0+97 =
        // 97, then 31*97+98 = 3105. A null name hashes to 0.
        return usernameNew?.fold(0) { h, c -> 31 * h + c.uppercaseChar().lowercaseChar().code } ?: 0
    }

    /**
     * Reads in writeToParcel's order. The totalPost and newUserLikePojo slots read a flag first
     * and read the value only when that flag is nonzero. NewUserLikePojo is rebuilt through the
     * parcelize parcelableCreator lookup, and any nonzero int becomes true for is_expert_reviewer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcelableCreator<NewUserLikePojo>().createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(newid)
        parcel.writeString(usernameNew)
        parcel.writeString(userLevel)
        parcel.writeString(username)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(image)
        parcel.writeString(hasRelation)
        // nullable values: presence flag, then the value
        val post = totalPost
        // A null totalPost writes only the 0 flag, and the reader then skips the int read, which
        // keeps the later fields aligned.
        if (post == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(post)
        }
        parcel.writeString(totalAddNewsfeed)
        val likePojo = newUserLikePojo
        if (likePojo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, so its layout must match what its
            // creator reads at this point.
            likePojo.writeToParcel(parcel, flags)
        }
        parcel.writeString(userLevelVn)
        // Stored as 1 or 0 because the constructor turns any nonzero int into true.
        parcel.writeInt(if (is_expert_reviewer) 1 else 0)
        parcel.writeString(expertRole)
        parcel.writeString(gender)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPojo> {
        override fun createFromParcel(parcel: Parcel): UserPojo {
            return UserPojo(parcel)
        }

        override fun newArray(size: Int): Array<UserPojo?> {
            return arrayOfNulls(size)
        }
    }
}
