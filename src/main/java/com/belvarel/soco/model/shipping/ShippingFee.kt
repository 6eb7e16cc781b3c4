/*
 * Parcelable set of shipping fees, with one nullable RegularShipping for each delivery option;
 * @Parcelize generates the Parcel code, so RegularShipping must be a type it can write.
 */
package com.belvarel.soco.model.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingFee(
    val express: RegularShipping?,
    val regular: RegularShipping?,
    val express_on_delivery: RegularShipping?,
    val sameday: RegularShipping?,
    val instant_grab: RegularShipping?,
    val express_grab: RegularShipping?
):Parcelable
