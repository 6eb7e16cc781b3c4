/*
 * Holds one exchange voucher as read from JSON, with each property bound to its JSON key through
 * Gson's SerializedName. It can be passed between Android components as a Parcelable. Plain fields
 * default to null, and lists and nested objects default to empty instances. Equality and hashing
 * look only at the id, so all other fields are ignored when vouchers are compared or stored in
 * sets and maps.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.partner.Partner
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Parcelize generates the parcel code from the constructor properties, so every nested type here,
 * such as Rules, Partner and SocoPoints, must itself be Parcelable.
 */
@Parcelize
data class BXVoucherModel(

    @SerializedName("_id")
    var id: String? = null,

    @SerializedName("rules")
    var rules: Rules? = Rules(),

    @SerializedName("tagging")
    var tagging: ArrayList<String> = arrayListOf(),

    @SerializedName("is_active")
    var isActive: Boolean? = null,

    @SerializedName("is_deleted")
    var isDeleted: Boolean? = null,

    @SerializedName("is_display_soco_xchange")
    var isDisplaySocoXchange: Boolean? = null,

    @SerializedName("created_from")
    var createdFrom: String? = null,

    @SerializedName("categories")
    var categories: ArrayList<Categories> = arrayListOf(),

    @SerializedName("partner")
    var partner: Partner? = Partner(),

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("banner")
    var banner: String? = null,

    @SerializedName("terms_condition")
    var termsCondition: String? = null,

    @SerializedName("quota_per_user")
    var quotaPerUser: Int? = null,

    @SerializedName("applies_to")
    var appliesTo: String? = null,

    @SerializedName("start_date")
    var startDate: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null,

    @SerializedName("logo")
    var logo: String? = null,

    @SerializedName("soco_points")
    var socoPoints: SocoPoints? = SocoPoints(),

    @SerializedName("total_quota")
    var totalQuota: Int? = null,

    @SerializedName("available_quota")
    var availableQuota: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("__v")
    var _v: Int? = null,

    @SerializedName("tagline")
    var tagline: String? = null,

    @SerializedName("updated_by")
    var updatedBy: UpdatedBy? = UpdatedBy(),

    @SerializedName("is_redeem")
    var isRedeem: Boolean? = null,

    @SerializedName("partnership_program_id")
    var partnershipProgramId: String? = null,

    @SerializedName("is_expired")
    var isExpired: Boolean? = null,

    @SerializedName("voucher_code")
    var voucherCode: String? = null,

    @SerializedName("is_used")
    var isUsed: Boolean? = null

) : Parcelable {
    // Vouchers are equal only when both have the same non-null id
    override fun equals(other: Any?): Boolean {
        // This replaces the data class's generated equality. With a null id the result is false
        // even when a voucher is compared with itself, so a list lookup such as indexOf will not
        // match it.
        return if (other is BXVoucherModel && this.id!=null) {
            this.id == other.id
        } else {
            false
        }
    }

    // Consistent with equals: two vouchers with id "a" but different titles are equal and get the
    // same hash, so a HashSet keeps only one of them. A null id hashes to 0.
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
