/*
 * Holds one applied voucher, filled from JSON by Gson through the SerializedName keys, and makes
 * it Parcelable. writeToParcel writes the eight fields in declaration order, and the Parcel
 * constructor reads them back in that same order. Adding, removing or reordering a field therefore
 * means changing both together. CREATOR hands each Parcel to that constructor.
 */
package com.belvarel.soco.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppliedVoucherPojo(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("to_date")
    val to_date: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("total_discount_amount")
    val total_discount_amount: Int?,
    @SerializedName("type_of_voucher")
    val type_of_voucher: String?,
    @SerializedName("voucher_type")
    val voucher_type: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a null amount, otherwise the amount follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(to_date)
        parcel.writeString(type)
        // An amount of 5000 is written as 1 then 5000, while null is written as a single 0, which
        // keeps a null amount apart from a real zero amount.
        if (total_discount_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_discount_amount)
        }
        parcel.writeString(type_of_voucher)
        parcel.writeString(voucher_type)
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppliedVoucherPojo> {
        override fun createFromParcel(parcel: Parcel): AppliedVoucherPojo {
            return AppliedVoucherPojo(parcel)
        }

        override fun newArray(size: Int): Array<AppliedVoucherPojo?> {
            return arrayOfNulls(size)
        }
    }
}
