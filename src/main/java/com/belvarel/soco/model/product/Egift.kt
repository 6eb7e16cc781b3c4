/*
 * Describes an e-gift, with its delivery date, message, recipient and sender details, confirmation
 * flag and design settings, which Gson maps from snake_case JSON keys and Android can pass as a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them. The
 * nullable Booleans use a presence int followed by a 0/1 int.
 */
package com.belvarel.soco.model.product

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Lint's Parcelable creator check is silenced here; the companion object named CREATOR takes that
 * role.
 */
@SuppressLint("ParcelCreator")
data class Egift(
    @SerializedName("delivery_date")
    var deliveryDate: String?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("recipient_email")
    var recipientEmail: String?,

    @SerializedName("sender_name")
    var senderName: String?,

    @SerializedName("recipient_name")
    var receiverName: String?,

    @SerializedName("is_confirm")
    var isConfirm: Boolean?,

    @SerializedName("design_url")
    var designUrl : String? = "",

    @SerializedName("design_url_wa")
    var designUrlWA : String? = "",

    @SerializedName("recipient_phone_no")
    var recipientPhoneNo : String? = null,

    @SerializedName("is_custom")
    var isCustom : Boolean? = false

) : Parcelable {
    /**
     * Empty strings and false fill the first six fields; the rest keep their defaults, so
     * designUrl and designUrlWA are empty, recipientPhoneNo is null and isCustom is false.
     */
    constructor() : this("", "", "", "", "", false)

    /**
     * A Boolean comes back as null when the first int is 0, and otherwise from the second int, so
     * 1 then 0 gives false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliveryDate)
        parcel.writeString(message)
        parcel.writeString(recipientEmail)
        parcel.writeString(senderName)
        parcel.writeString(receiverName)
        // presence flag, then the value when present
        if (isConfirm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConfirm==true) 1 else 0)
        }
        parcel.writeString(designUrl)
        parcel.writeString(designUrlWA)
        parcel.writeString(recipientPhoneNo)
        if (isCustom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustom==true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Egift> {
        override fun createFromParcel(parcel: Parcel): Egift {
            return Egift(parcel)
        }

        override fun newArray(size: Int): Array<Egift?> {
            return arrayOfNulls(size)
        }
    }
}
