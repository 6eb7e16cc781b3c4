/*
 * Holds the background and text colours for one polling option, both as nullable strings and as
 * nullable ints, and writes all four values to a Parcel. Nothing is named by one or two letters
 * here, and no other type in this file uses it.
 */
package com.belvarel.soco.model

import android.os.Parcel
import android.os.Parcelable

data class RequestPollingOptionStyle(
    var color_background: String?=null,
    var color_text: String?=null,
    var local_color_text: Int? = 0,
    var local_color_background: Int? = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written in field order: two strings, then the flagged text int, then the flagged
     * background int. Any reader must take them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(color_background)
        writeString(color_text )

        // Each nullable int is written as a presence flag, followed by the value only when
        // present. For example, 5 writes 1 then 5, while null writes only 0.
        if(local_color_text==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(local_color_text!!)
        }

        if(local_color_background==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(local_color_background!!)
        }


    }

    companion object CREATOR : Parcelable.Creator<RequestPollingOptionStyle> {
        override fun createFromParcel(parcel: Parcel): RequestPollingOptionStyle {
            return com.belvarel.soco.model.RequestPollingOptionStyle()
        }

        override fun newArray(size: Int): Array<RequestPollingOptionStyle?> {
            return arrayOfNulls(size)
        }
    }
}

private fun Parcel.RequestPollingOptionStyle(): RequestPollingOptionStyle {
    return RequestPollingOptionStyle(
        readString(),
        readString(),
        if (readInt() == 0) null else readInt(),
        if (readInt() == 0) null else readInt()
    )
}
