/*
 * Parcelable name and phone number for sending an order as a gift, with the Parcel code generated
 * by @Parcelize.
 */
package com.belvarel.soco.model.shipping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendAsGift(
    val name:String?,
   var phone_no: String?
):Parcelable
