/*
 * Parcelable data class holding one address, with nested city, district, province and country
 * objects and default, checked and grab flags. Equality and hashing use only _id, so the other
 * fields, including id, never affect them.
 */
package com.belvarel.soco.model

import android.os.Parcelable
import com.belvarel.soco.model.payment.orderresponse.banktransfer.City
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Country
import com.belvarel.soco.model.payment.orderresponse.banktransfer.Province
import kotlinx.parcelize.Parcelize

@Parcelize
data class Addres(
    var id: String?="",
    var _id: String?="",
    var city: City?=null,
    var contact_person: String?=null,
    var district: DistrictPojo?=null,
    var is_default: Boolean?=null,
    var name: String?=null,
    var phone: String?=null,
    var postal_code: String?=null,
    var province: Province?=null,
    var street1: String?=null,
    var street2: String?="",
    var ischecked: Boolean?=false,
    var status: String?=null,
    var country: Country?=null,
    var lat_long: String?=null,
    var is_grab: Boolean =false
) : Parcelable {

    // Addresses are the same when their _id values match, ignoring case.
    override fun equals(other: Any?): Boolean = other is Addres && _id.equals(other._id, true)
    override fun hashCode(): Int {
        // Lowercasing keeps this in line with the case-insensitive equals, so "AB1" and "ab1" hash
        // alike; a null _id hashes to 0, since two null ids compare equal.
        return _id?.lowercase()?.hashCode() ?: 0
    }
}
