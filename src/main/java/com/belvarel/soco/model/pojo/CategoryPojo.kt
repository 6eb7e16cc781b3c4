/*
 * Carries a category's id, slug and name, which Gson maps from JSON keys of the same names, and
 * lets it pass between Android components as a Parcelable through writeToParcel and Creator.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryPojo(@SerializedName("id") @Expose
                   var id: String? = null,
                   @SerializedName("slug") @Expose
                   var slug: String? = null,
                   @SerializedName("name") @Expose
                   var name: String? = null) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(slug)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<CategoryPojo> {
        override fun createFromParcel(parcel: Parcel): CategoryPojo {
            // The three reads are positional and must match the write order id, slug, name, or the
            // values land in the wrong fields.
            return CategoryPojo(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CategoryPojo?> {
                    return arrayOfNulls(size)
                }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryPojo> = Creator()
    }
}
