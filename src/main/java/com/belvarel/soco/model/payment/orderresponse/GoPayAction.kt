/*
 * Holds one e-wallet payment action and carries it between components as a Parcel.
 */
package com.belvarel.soco.model.payment.orderresponse

import android.os.Parcel
import android.os.Parcelable

/**
 * One action of an e-wallet payment (for example "deeplink-redirect"): the HTTP method and the
 * url to open.
 */
data class GoPayAction(
    val name: String?,
    val method: String?,
    var url: String?
) : Parcelable {

    /**
     * The order is name, method, url. createFromParcel reads three strings by position in that
     * order, so adding a field means changing both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(method)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoPayAction> = object : Parcelable.Creator<GoPayAction> {
            override fun createFromParcel(parcel: Parcel): GoPayAction =
                GoPayAction(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<GoPayAction?> = arrayOfNulls(size)
        }
    }
}
