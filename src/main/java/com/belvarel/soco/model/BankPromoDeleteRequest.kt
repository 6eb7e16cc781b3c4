/*
 * Passes an id and an optional applied bank voucher through Android Parcels. writeToParcel and
 * createFromParcel must agree on the order of fields.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class BankPromoDeleteRequest(var _id:String?=null,var bank_promotion_voucher_applied:BankPromoVoucherApplied?=null):Parcelable{
    companion object CREATOR : Parcelable.Creator<BankPromoDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): BankPromoDeleteRequest{
            // Reads the id first, then the presence flag. A flag of 0 gives a null voucher, and
            // any other value makes the voucher's fields get read next.
            return BankPromoDeleteRequest(
                parcel.readString(),
                if (parcel.readInt()==0) null else BankPromoVoucherApplied.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<BankPromoDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int){
        parcel.writeString(_id)
        if (bank_promotion_voucher_applied==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The voucher writes its own fields right after the flag 1, which is where
            // createFromParcel expects them.
            bank_promotion_voucher_applied!!.writeToParcel(parcel,flags)
        }
    }
}
