/*
 * A Gson-mapped, Parcelable shade option of a product. Only id, value and name carry @Expose and
 * serialized keys; the other properties are plain mutable state with defaults. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, and CREATOR sends incoming
 * parcels to that constructor. Equality matches on id or on case-insensitive name, which is why
 * the hash is fixed.
 */
package com.belvarel.soco.model.product

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Shade(
   @Expose
   @SerializedName("id")
   val id: String?,
   var combinationId: String?,
   @Expose
   @SerializedName(value = "value")
   val value: String?,
   var stock: Long? = 0L,
   @Expose
   @SerializedName("name")
   val name: String?,

   var isClicked: Boolean = false,
   var isPreOrder: Boolean? = false,
   var delivery_date: String? = "",
   var isAllCombPreOrder: Boolean = false,
   var isOutOfStock: Boolean? = false

) : Parcelable {

   // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
   constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      if (parcel.readInt() == 0) null else parcel.readLong(),
      parcel.readString(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readString(),
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0
   ) {
   }

   override fun equals(other: Any?): Boolean {
      return if (this === other) true else {
         // Two shades whose ids are both null are equal whatever their names, because null == null
         // is true, and two null names also match. Example: ids "7" and "8" with names "Rose" and
         // "ROSE" are equal through the name test.
         if (Shade::class.java != other?.javaClass) false else (id == (other as Shade).id) || name.equals(other.name, ignoreCase = true)
      }
   }

   override fun hashCode(): Int {
      // equals matches on id or on name, so any two shades can be linked through a third; only a
      // constant hash is consistent with it.
      return 0
   }

   /**
    * Every property is listed by hand, so a newly added constructor property must also be added
    * here to show up in logs.
    */
   override fun toString(): String {
      return "Shade(id=$id, combinationId=$combinationId, value=$value, stock=$stock, name=$name, isClicked=$isClicked, isPreOrder=$isPreOrder, delivery_date=$delivery_date, isAllCombPreOrder=$isAllCombPreOrder, isOutOfStock=$isOutOfStock)"
   }

   /**
    * Fields go out in exactly the order the Parcel constructor reads them, so a field changed on
    * only one side shifts every later read. Example: stock = null writes a single 0, while stock =
    * 12 writes 1 and then 12L.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeString(combinationId)
      parcel.writeString(value)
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
   }

   override fun describeContents(): Int {
      return 0
   }

   /**
    * The framework looks this object up as the static CREATOR field when unparcelling a Shade;
    * newArray returns an all-null array for the framework to fill.
    */
   companion object CREATOR : Parcelable.Creator<Shade> {
      override fun createFromParcel(parcel: Parcel): Shade {
         return Shade(parcel)
      }

      override fun newArray(size: Int): Array<Shade?> {
         return arrayOfNulls(size)
      }
   }

}
