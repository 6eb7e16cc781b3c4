/*
 * Models a partner with its logo and redeemable point options, parsed by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must change together. Nested RedeemValues records go
 * through their own CREATOR and flagged format. The mutable selectedPoints and isSelected fields
 * are parceled along with the parsed data.
 */
package com.belvarel.soco.model.partner

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Partner(
    @SerializedName("_id")
    @Expose
    val id: String? = null,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("logo")
    @Expose
    val logo: String? = null,
    @SerializedName("redeem_values")
    @Expose
    val redeemValues: List<RedeemValues>? = null,
    var selectedPoints: RedeemValues? = null,
    var isSelected: Boolean? = null,
) : Parcelable {
    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size written before the items presizes the list; for example, size 3 reads three
            // RedeemValues records back to back from the same parcel.
            val size = parcel.readInt()
            val list = ArrayList<RedeemValues>(size)
            for (i in 0 until size) {
                list.add(RedeemValues.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else RedeemValues.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * The three strings go first because writeString accepts null directly. The list, the
     * selection and the boolean each get a 0/1 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        if (redeemValues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redeemValues.size)
            for (values in redeemValues) {
                values.writeToParcel(parcel, flags)
            }
        }
        // The value is copied to a local because a mutable var cannot be smart-cast to non-null.
        // The same applies to isSelected below.
        val selectedPoints = this.selectedPoints
        if (selectedPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedPoints.writeToParcel(parcel, flags)
        }
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, and read back as a
            // non-zero test.
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable framework
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
