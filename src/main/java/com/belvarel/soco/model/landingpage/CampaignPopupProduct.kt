/*
 * Pairs a product id with its Product for a campaign pop-up, parcelled by hand.
 */
package com.belvarel.soco.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.belvarel.soco.model.product.Product

/**
 * A product shown in a campaign pop-up: its id and the product itself.
 */
data class CampaignPopupProduct(
    val id: String? = null,
    val data: Product? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The Product is nested as its own Parcelable. createFromParcel reads it back with
        // Product's class loader, and a null data round-trips as null.
        dest.writeParcelable(data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CampaignPopupProduct> {
        override fun createFromParcel(parcel: Parcel): CampaignPopupProduct = CampaignPopupProduct(
            parcel.readString(),
            parcel.readParcelable(Product::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<CampaignPopupProduct?> = arrayOfNulls(size)
    }
}
