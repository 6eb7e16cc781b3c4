/*
 * A Product subclass that adds no data of its own. Its parcel form is a single int that is
 * written, then read back and discarded.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable

class LoadingProduct : Product() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<LoadingProduct> {
        override fun createFromParcel(parcel: Parcel): LoadingProduct {
            // Consumes the int written by writeToParcel so the parcel stays aligned for whatever
            // follows.
            parcel.readInt()
            return LoadingProduct()
        }

        override fun newArray(size: Int): Array<LoadingProduct?> {
            return arrayOfNulls(size)
        }
    }
}
