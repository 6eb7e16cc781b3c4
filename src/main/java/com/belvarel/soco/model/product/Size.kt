/*
 * A Gson-mapped, Parcelable size option with the same mutable stock, click and pre-order state as
 * Shade. The one difference is that value comes last, both in the constructor and in the parcel
 * layout. writeToParcel and the Parcel constructor are a matched pair, and CREATOR routes parcels
 * to that constructor. Equality matches on id or on case-insensitive name, and the hash is
 * constant to stay consistent with that.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Size(
   @Expose
   @SerializedName("id")
   var id: String?,
   var combinationId: String?,
   var stock: Long? = 0L,
   @Expose
   @SerializedName("name")
   var name: String?,
   var isClicked: Boolean = false,
   var isPreOrder: Boolean? = false,
   var delivery_date: String? = "",
   var isAllCombPreOrder: Boolean = false,
   var isOutOfStock: Boolean? = false,
   @Expose
   @SerializedName("value")
   var value: String? = ""

) : Parcelable {

   // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString()
   ) {
   }

   override fun equals(other: Any?): Boolean {
      return if (this === other) true else {
         // Sizes with null ids on both sides are always equal, as are sizes with null names on
         // both sides. Example: id "S1" named "m" equals id "S2" named "M", because the name test
         // ignores case. Because of that, a third size can make two unequal sizes look linked.
         if (Size::class.java != other?.javaClass) false else (id == (other as Size).id) || name.equals(other.name, ignoreCase = true)
      }
   }

   override fun hashCode(): Int {
      // Equality matches on id or on name, so no field-based hash is consistent with it; all sizes hash to 0.
      return 0
   }

   /**
    * Every property is listed by hand in constructor order, so a new property must be added here
    * to appear in logs.
    */
   override fun toString(): String {
      return "Size(id=$id, combinationId=$combinationId, stock=$stock, name=$name, isClicked=$isClicked, isPreOrder=$isPreOrder, delivery_date=$delivery_date, isAllCombPreOrder=$isAllCombPreOrder, isOutOfStock=$isOutOfStock, value=$value)"
   }

   /**
    * The write order must stay id, combinationId, stock, name, isClicked, isPreOrder,
    * delivery_date, isAllCombPreOrder, isOutOfStock, value, which mirrors the Parcel constructor.
    * Example: isPreOrder = false writes 1 and then 0.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(combinationId)
      val stock = this.stock
      if (stock == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeLong(stock)
      }
      parcel.writeString(name)
      parcel.writeInt(if (isClicked) 1 else 0)
      val isPreOrder = this.isPreOrder
      if (isPreOrder == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(if (isPreOrder) 1 else 0)
      }
      parcel.writeString(delivery_date)
      parcel.writeInt(if (isAllCombPreOrder) 1 else 0)
      val isOutOfStock = this.isOutOfStock
      if (isOutOfStock == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         parcel.writeInt(if (isOutOfStock) 1 else 0)
      }
      // value is written last, after all the flags, so it must also be read last.
      parcel.writeString(value)
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * Named CREATOR so the Android framework can find it when unparcelling a Size.
    */
   companion object CREATOR : Parcelable.Creator<Size> {
      override fun createFromParcel(parcel: Parcel): Size {
         return Size(parcel)
      }

      override fun newArray(size: Int): Array<Size?> {
         return arrayOfNulls(size)
      }
   }
}
