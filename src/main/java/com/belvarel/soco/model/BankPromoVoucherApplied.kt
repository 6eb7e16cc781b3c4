/*
 * Holds one applied bank promotion. It is written to a Parcel as an Int followed by five nullable
 * strings, and rebuilt by reading them back in the same sequence.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

class BankPromoVoucherApplied(
    var amount:Int=0,
    var bank_name:String?=null,
    var bank_promotion_id:String?=null,
    var bank_promo_name:String?=null,
    var bank_type:String?=null,
    var id:String?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel layout. If it is changed here or in createFromParcel but not
     * in both, string values land in the wrong properties with no error, since all five are
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeString(bank_name)
        parcel.writeString(bank_promotion_id)
        parcel.writeString(bank_promo_name)
        parcel.writeString(bank_type)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<BankPromoVoucherApplied> {
        override fun createFromParcel(parcel: Parcel): BankPromoVoucherApplied {
            return BankPromoVoucherApplied(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BankPromoVoucherApplied?> {
            return arrayOfNulls(size)
        }
    }

}
