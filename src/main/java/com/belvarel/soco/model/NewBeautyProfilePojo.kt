/*
 * Describes one selectable profile tag, mapped from JSON by Gson, which may hold nested subtags of
 * the same type. It is a Parcelable: writeToParcel and the Parcel constructor share one field
 * order, encoding each nullable Boolean or list as a presence int followed by its value, and
 * subtags recursively. Equality and hashing use only id, so list and set lookups match items by id
 * regardless of selection or name.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class NewBeautyProfilePojo(

        @field:SerializedName("_id")
        @Expose
        @JvmField
        var id: String? = null,

        @field:SerializedName("type")
        @Expose
        @JvmField
        var type: String? = null,

        @field:SerializedName("is_new")
        @Expose
        @JvmField
        var is_new: Boolean? = null,

        @field:SerializedName("code")
        @Expose
        var code: String? = null,

        @field:SerializedName("name")
        @Expose
        @JvmField
        var name: String? = null,

        @field:SerializedName("image")
        @Expose
        @JvmField
        var image: String? = null,

        @field:SerializedName("isSelected")
        @Expose
        var isSelected: Boolean = false,

        @field:SerializedName("subtags")
        @Expose
        @JvmField
        var subtags: ArrayList<NewBeautyProfilePojo>? = ArrayList()
        ) : Parcelable{

    /**
     * Must read in the same order writeToParcel writes. For is_new, true is stored as 1,1, false
     * as 1,0 and null as a lone 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if(it == 0) null else parcel.readInt()!=0 },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()!=0,
            parcel.readInt().let { if(it == 0) null else ArrayList<NewBeautyProfilePojo>().apply { repeat(parcel.readInt()){ add(NewBeautyProfilePojo.createFromParcel(parcel)) } } }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        if(is_new == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if(is_new!!) 1 else 0)
        }
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeInt(if(isSelected) 1 else 0)
        if(subtags == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(subtags!!.size)
            // Children are written inline with the same flags, so the reader finds them in list
            // order right after the count.
            subtags!!.forEach { it.writeToParcel(parcel, flags)}
        }
    }

    /** A copy whose subtags are a list of its own, so trimming the copy's subtags leaves this item's as they are. */
    fun copyWithOwnSubtags() = NewBeautyProfilePojo(id, type, is_new, code, name, image, isSelected, subtags?.let { ArrayList(it) })

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id is compared: two items with the same id but different isSelected or subtags are
     * equal, and two items with null ids are equal too.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj?.javaClass != NewBeautyProfilePojo::class.java)
            return false
        val other = obj as NewBeautyProfilePojo?
        if (id != other!!.id)
            return false
        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<NewBeautyProfilePojo> {
        override fun createFromParcel(parcel: Parcel): NewBeautyProfilePojo {
            return NewBeautyProfilePojo(parcel)
        }

        override fun newArray(size: Int): Array<NewBeautyProfilePojo?> {
            return arrayOfNulls(size)
        }
    }
}
