/*
 * Carries three optional point values from JSON and moves them through an Android Parcel. Each
 * field is written as a presence flag and then its value, and createFromParcel reads them back in
 * the same order: original, discount, selling.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocoPoints (

  @SerializedName("original_soco_points"  )  var originalSocoPoints  : Int? = null,
  @SerializedName("discount_soco_points"  )  var discountSocoPoints  : Int? = null,
  @SerializedName("selling_soco_points"  )   var sellingSocoPoints   : Int? = null

) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    originalSocoPoints.let {
      if (it == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        // The !! cannot throw because the null case took the other branch. For example, a value of
        // 40 is written as the ints 1 and 40.
        parcel.writeInt(originalSocoPoints!!)
      }
    }
    discountSocoPoints.let {
      if (it == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        parcel.writeInt(discountSocoPoints!!)
      }
    }
    // A null field is written as a single 0, so the stream holds between three and six ints.
    sellingSocoPoints.let {
      if (it == null) parcel.writeInt(0)
      else {
        parcel.writeInt(1)
        parcel.writeInt(sellingSocoPoints!!)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SocoPoints> {
    override fun createFromParcel(parcel: Parcel): SocoPoints {
      // Each value is preceded by a 0/1 marker telling whether it is null
      return SocoPoints(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt())
    }

    override fun newArray(size: Int): Array<SocoPoints?> {
      return arrayOfNulls(size)
    }
  }
}
