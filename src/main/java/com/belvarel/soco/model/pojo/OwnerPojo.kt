/*
 * Holds a user profile that Gson fills from JSON keys such as user_name and _id, and that Android
 * passes between components as a Parcel. writeToParcel and CREATOR.createFromParcel are a matched
 * pair that write and read every field in one fixed sequence. Adding, removing or reordering a
 * field in one without the other shifts every later value. Nested SkinTypes entries are handled by
 * their own pair of methods, called inline from the owner's.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so both Gson and createFromParcel can build an instance; hairTypes
 * reuses the SkinTypes type.
 */
data class OwnerPojo(
    @SerializedName("user_name")
    @Expose
    var username: String? = null,
    @SerializedName("name")
    @Expose
    var fullName: String? = null,

    @SerializedName("firstname")
    @Expose
    var firstname: String? = null,

    @SerializedName("lastname")
    @Expose
    var lastname: String? = null,

    @SerializedName("image")
    @Expose
    var image: String? = null,

    @SerializedName("skin_types")
    @Expose
    var skinTypes: List<SkinTypes>? = null,

    @SerializedName("hair_types")
    @Expose
    var hairTypes: List<SkinTypes>? = null,

    @SerializedName("user_level")
    @Expose
    var userLevel: String? = null,
    @SerializedName("expert_role")
    @Expose
    var expert_role: String? = null,
    @SerializedName("is_expert_reviewer")
    @Expose
    var is_expert_reviewer: Boolean = false,

    @SerializedName("is_deleted")
    @Expose
    var is_deleted: Boolean = false,

    @SerializedName("age_range")
    @Expose
    var age_range: String? = null,
    @SerializedName("_id")
    @Expose
    var id: String? = null,


    ) : Parcelable {
    /**
     * A name and image pair used in both type lists; it writes no length or presence marker
     * itself, so the enclosing writer records how many entries follow.
     */
    data class SkinTypes(

        @SerializedName("name")
        @Expose
        var name: String? = null,
        @SerializedName("image")
        @Expose
        var image: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes name then image, the order createFromParcel reads them back; a null string
         * round-trips as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(image)
        }

        companion object CREATOR : Parcelable.Creator<SkinTypes> {
            override fun createFromParcel(parcel: Parcel): SkinTypes {
                // Kotlin evaluates arguments left to right, so the first readString becomes name
                // and the second image.
                return SkinTypes(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SkinTypes?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(fullName)
        parcel.writeString(firstname)
        parcel.writeString(lastname)
        parcel.writeString(image)
        // Each list is written as a presence flag, then a size, then its entries: null writes only
        // 0, an empty list writes 1 and 0, and two entries write 1, 2 and four strings.
        if (skinTypes == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(skinTypes!!.size)
            for (s in skinTypes!!){
                // Entries are written inline rather than with writeParcelable, so no class name
                // precedes them and the reader calls SkinTypes.createFromParcel directly.
                s.writeToParcel(parcel, flags)
            }
        }
        if (hairTypes == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(hairTypes!!.size)
            for (s in hairTypes!!){
                s.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(userLevel)
        parcel.writeString(expert_role)
        // Booleans travel as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (is_expert_reviewer) 1 else 0)
        parcel.writeInt(if (is_deleted) 1 else 0)
        parcel.writeString(age_range)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerPojo> {
        override fun createFromParcel(parcel: Parcel): OwnerPojo {
            return OwnerPojo(
                username = parcel.readString(),
                fullName = parcel.readString(),
                firstname = parcel.readString(),
                lastname = parcel.readString(),
                image = parcel.readString(),
                skinTypes = if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag, mirroring the writer; a 0 flag
                    // consumes nothing more, so the next read is the hairTypes flag.
                    val size = parcel.readInt()
                    val list = ArrayList<SkinTypes>(size)
                    for (i in 0 until size) {
                        list.add(SkinTypes.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                hairTypes = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<SkinTypes>(size)
                    for (i in 0 until size) {
                        list.add(SkinTypes.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                userLevel = parcel.readString(),
                expert_role = parcel.readString(),
                is_expert_reviewer = parcel.readInt() != 0,
                is_deleted = parcel.readInt() != 0,
                age_range = parcel.readString(),
                id = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OwnerPojo?> {
            return arrayOfNulls(size)
        }
    }
}
