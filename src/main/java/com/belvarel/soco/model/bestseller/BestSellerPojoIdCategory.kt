/*
 * Parcelable pair of category id and name, both nullable, mapped from JSON by Gson.
 */
package com.belvarel.soco.model.bestseller

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BestSellerPojoIdCategory(
    @SerializedName("_id")
    @Expose
    var id: String?,


    @SerializedName("name")
    @Expose
    var name: String?
)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The read side passes two readString calls to the constructor in argument order, so this
        // write order of id then name must stay matched.
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BestSellerPojoIdCategory> {
        override fun createFromParcel(parcel: Parcel): BestSellerPojoIdCategory {
            return BestSellerPojoIdCategory(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BestSellerPojoIdCategory?> {
            return arrayOfNulls(size)
        }
    }
}
