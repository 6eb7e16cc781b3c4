/*
 * Carries a campaign popup's active flag, popup data, add-to-bag flag and product list, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes the four fields in a
 * fixed order. CREATOR.createFromParcel reads them back in that same order, so the two methods
 * must be changed together. Nested data and products are parcelled by CampaignPopupData and
 * CampaignPopupProduct's own code.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable

data class SingleCampaignPopup(
  val is_active:Boolean?=null,
  val data: CampaignPopupData?=null,
  val is_add_to_bag:Boolean?=null,
  val products:List<CampaignPopupProduct>?=null
  ):Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable field is preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(dest: Parcel, flags: Int) {
      if (is_active == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // A Boolean is stored as the int 1 or 0, and reading treats any nonzero value as true.
        dest.writeInt(if (is_active) 1 else 0)
      }
      if (data == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
      }
      if (is_add_to_bag == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(if (is_add_to_bag) 1 else 0)
      }
      if (products == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        // The size goes before the items so the reader knows how many products follow. An empty
        // list writes 1 then 0.
        dest.writeInt(products.size)
        products.forEach {
          it.writeToParcel(dest, flags)
        }
      }
    }

    companion object CREATOR : Parcelable.Creator<SingleCampaignPopup> {
      override fun createFromParcel(parcel: Parcel): SingleCampaignPopup {
        val is_active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val data =
          if (parcel.readInt() == 0) null else CampaignPopupData.CREATOR.createFromParcel(parcel)
        val is_add_to_bag = if (parcel.readInt() == 0) null else parcel.readInt()!= 0
        val products = if (parcel.readInt() == 0) null else arrayListOf<CampaignPopupProduct>().apply {
          // For example, a flag of 1 followed by a count of 2 reads exactly two products from the
          // parcel.
          val productCount = parcel.readInt()
          repeat(productCount){
            add(CampaignPopupProduct.CREATOR.createFromParcel(parcel))
          }
        }

        return SingleCampaignPopup(is_active,data,is_add_to_bag,products)
      }

      override fun newArray(size: Int): Array<SingleCampaignPopup?> = arrayOfNulls(size)
    }
}
