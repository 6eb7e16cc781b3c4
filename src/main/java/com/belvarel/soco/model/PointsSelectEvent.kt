/*
 * Parcels a RedeemValues choice, a selected state and a partner id in the fixed order points,
 * selected, partnerId. Each nullable non-string field gets an int presence flag first, so null
 * survives the round trip.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

import com.belvarel.soco.model.partner.RedeemValues

class PointsSelectEvent(var points : RedeemValues? , var selected :Boolean? , var partnerId:String?): Parcelable {

    // Nullable fields are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A local copy lets Kotlin smart-cast the var property after the null check.
        val points = this.points
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            points.writeToParcel(parcel, flags)
        }
        val selected = this.selected
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present true is written as the ints 1,1, and a present false as 1,0.
            parcel.writeInt(if (selected) 1 else 0)
        }
        parcel.writeString(partnerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsSelectEvent> {
        override fun createFromParcel(parcel: Parcel): PointsSelectEvent {
            return PointsSelectEvent(
                if (parcel.readInt() == 0) null else RedeemValues.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PointsSelectEvent?> {
            return arrayOfNulls(size)
        }
    }


}
