/*
 * Holds one partnership-program record that Gson fills from JSON through the SerializedName keys,
 * and lets Android pass it between components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step. Each field is written and read in the same order. Nullable Ints,
 * Booleans and nested objects carry a leading 0/1 presence flag, while Strings rely on the
 * Parcel's own null handling. The CREATOR companion rebuilds instances from that stream, so adding
 * or reordering a property means changing both sides together.
 */
package com.belvarel.soco.model.bxchange

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.partner.Partner
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so an instance can be built from any subset of fields. rules,
 * partner, socoPoints and updatedBy start as new empty objects rather than null, and both lists
 * start empty.
 */
data class PartnerShipProgramData(
    @SerializedName("_id")
    var Id: String? = null,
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
    @SerializedName("remaining_points")
    var remainingPoints: Int? = null,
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

    @SerializedName("skip")
    var skip: Int? = null

) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Rules.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList() as ArrayList<String>,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<Categories>(size).apply {
                // Reads exactly size elements with the parcelize-generated creator for Categories.
                // There is no per-element presence flag, which matches the loop in writeToParcel,
                // and a size of 0 yields an empty list.
                repeat(size) { add(parcelableCreator<Categories>().createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else Partner.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SocoPoints.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UpdatedBy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Writes fields in constructor order. For a nullable Boolean, null writes a single 0, false
    // writes 1 then 0, and true writes 1 then 1. The reader checks the first int and only then
    // reads the value, so both sides consume the same number of ints.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null itself, so String fields need no presence flag.
        parcel.writeString(Id)
        // The nested Rules data is written inline after the flag 1, and Rules.CREATOR must consume
        // exactly what its writeToParcel produces here.
        rules.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeStringList(tagging)
        isActive.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        isDeleted.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        isDisplaySocoXchange.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        parcel.writeString(createdFrom)
        // The size prefix tells the reader how many Categories follow; for example, two categories
        // write 2 and then each element's data back to back.
        parcel.writeInt(categories.size)
        for (category in categories) {
            category.writeToParcel(parcel, flags)
        }
        partner.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        parcel.writeString(title)
        parcel.writeString(banner)
        parcel.writeString(termsCondition)
        // For a nullable Int, null writes 0; otherwise 1 is followed by the value. A stored 0 is
        // written as 1, 0 and so stays distinct from null.
        quotaPerUser.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        remainingPoints.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(appliesTo)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(logo)
        socoPoints.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        totalQuota.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        availableQuota.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // _v sits between updatedAt and tagline both here and in the constructor. Moving it on
        // only one side would shift every later read.
        _v.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
        parcel.writeString(tagline)
        updatedBy.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags) } }
        isRedeem.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } }
        // skip is the last value in the stream and must stay last in the constructor as well.
        skip.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) } }
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so it is exposed as the static CREATOR field that Parcel lookups expect;
    // createFromParcel delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<PartnerShipProgramData> {
        override fun createFromParcel(parcel: Parcel): PartnerShipProgramData {
            return PartnerShipProgramData(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<PartnerShipProgramData?> {
            return arrayOfNulls(size)
        }
    }

}
