package com.belvarel.soco.model.payment.orderpostrequests

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.shipping.SendAsGift

/**
 * The shipping choice of a cart: the address id, the shipping type (for example "regular" or
 * "express") and the gift details, if the order is sent as a gift.
 */
data class ShippingType(
    var address_id: String?,
    var shipping_type: String?,
    var send_as_gift: SendAsGift?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address_id)
        parcel.writeString(shipping_type)
        parcel.writeParcelable(send_as_gift, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingType> = object : Parcelable.Creator<ShippingType> {
            override fun createFromParcel(parcel: Parcel): ShippingType = ShippingType(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(SendAsGift::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<ShippingType?> = arrayOfNulls(size)
        }
    }
}
