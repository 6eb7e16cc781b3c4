/*
 * Models a saved card that can travel in an Android Parcel through a hand-written format.
 * writeToParcel and the Parcel constructor walk the fields in the same order. Strings are written
 * directly, while each other field is prefixed by a 1/0 presence int. Equality and hashing use
 * only _id.
 */
package com.belvarel.soco.model.payment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CreditCard(
    val _id: String? = null,
    val expired_date: String? = null,
    val is_expired: Boolean? = null,
    val masked_card: String? = null,
    val saved_token_id: String? = null,
    val user: User? = null,
    var image: Int? = null,
    var from: Int? = null,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcelableCreator<User>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(expired_date)
        parcel.writeInt(if (is_expired != null) 1 else 0)
        if (is_expired != null) {
            parcel.writeInt(if (is_expired) 1 else 0)
        }
        parcel.writeString(masked_card)
        parcel.writeString(saved_token_id)
        if (user != null) {
            parcel.writeInt(1)
            user?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (image != null) {
            parcel.writeInt(1)
            parcel.writeInt(image!!)
        } else {
            parcel.writeInt(0)
        }

        if (from != null) {
            parcel.writeInt(1)
            parcel.writeInt(from!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditCard> {
        override fun createFromParcel(parcel: Parcel): CreditCard {
            return CreditCard(parcel)
        }

        override fun newArray(size: Int): Array<CreditCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Cards are equal when their _id values match, including when both are null, whatever the
     * other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CreditCard) {
            return  other._id == this._id
        }
        return false
    }

    /**
     * Consistent with equals: a null _id hashes to 0.
     */
    override fun hashCode(): Int {
        return _id.hashCode()
    }
}
