/*
 * Carries an order result with its id, code, status, message, two nested OVO responses and an
 * optional payment method, and flattens it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order because the parcel stores no
 * field names. CREATOR is the static field Android reads to rebuild instances.
 */
package com.belvarel.soco.model.payment.orderresponse.ovo

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.payment.orderresponse.banktransfer.PaymentMethod

data class InnerError(
    val id_order: String?,
    val response: OvoResponse?,
    val payment_response: OvoResponse?,
    val order_code: String?,
    val status: String?,
    val message: String?,
    val is_removed_preorder_product: Boolean? = false,
    val payment_method: PaymentMethod? = null
): Parcelable {

    // Nullable values are preceded by a 0/1 presence marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id_order)
        // Each nested OvoResponse is written inline after its marker, so the reader passes that
        // same parcel position to OvoResponse.CREATOR.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        if (payment_response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment_response.writeToParcel(parcel, flags)
        }
        parcel.writeString(order_code)
        parcel.writeString(status)
        parcel.writeString(message)
        // When present, the Boolean takes two ints: true writes 1,1, false writes 1,0, and null
        // writes a single 0.
        if (is_removed_preorder_product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_removed_preorder_product) 1 else 0)
        }
        if (payment_method == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment_method.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InnerError> {
        override fun createFromParcel(parcel: Parcel): InnerError {
            // Each marker read consumes one int before the optional value, so one skipped or extra
            // read would shift every later field.
            return InnerError(
                parcel.readString(),
                if (parcel.readInt() == 0) null else OvoResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OvoResponse.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) PaymentMethod.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<InnerError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InnerError> = Creator()
    }
}
