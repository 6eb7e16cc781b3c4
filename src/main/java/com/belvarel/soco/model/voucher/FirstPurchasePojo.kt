/*
 * Groups an id and code with optional nested DiscountInfo and VoucherInfoNew objects for passing
 * through a Parcel. Each nested object is written inline after a presence flag by calling its own
 * writeToParcel. The Parcel constructor checks that flag before handing the same parcel to the
 * matching CREATOR, so the nested layouts must stay in step with this one.
 */
package com.belvarel.soco.model.voucher

import android.os.Parcel
import android.os.Parcelable

data class FirstPurchasePojo(
    val _id: String?,
    val code: String?,
    val discount_info: DiscountInfo?,
    val voucher_info: VoucherInfoNew?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DiscountInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VoucherInfoNew.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(code)
        if (discount_info != null) {
            parcel.writeInt(1)
            // The nested fields go straight into this parcel, so their ints sit between this flag
            // and the voucher_info flag.
            discount_info.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (voucher_info != null) {
            parcel.writeInt(1)
            voucher_info.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstPurchasePojo> {
        override fun createFromParcel(parcel: Parcel): FirstPurchasePojo {
            return FirstPurchasePojo(parcel)
        }

        override fun newArray(size: Int): Array<FirstPurchasePojo?> {
            return arrayOfNulls(size)
        }
    }


}
