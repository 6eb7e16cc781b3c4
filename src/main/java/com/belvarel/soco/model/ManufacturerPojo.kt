/*
 * Holds one manufacturer (brand) record that Gson fills from JSON through the @SerializedName keys
 * and that Android passes between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each nullable Boolean, Int or list is written as
 * a presence flag (0 or 1) followed by its value, and the reader consumes the same sequence in
 * constructor-argument order. region, isCheck, isOriginCheck and isClicked carry no @Expose, so a
 * Gson built to require @Expose leaves them out, yet they still travel in the parcel. Equality is
 * keyed on _id or mySociollaSqlId rather than on the data-class fields.
 */
package com.belvarel.soco.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.brands.BrandPromotion
import com.belvarel.soco.model.brands.RelatedArticle

/**
 * The Booleans default to false and the counts to 0, but createFromParcel can still produce null
 * for any of them when it reads a presence flag of 0. The data-class copy, toString and componentN
 * still use every constructor property, even though equals and hashCode are replaced below.
 */
data class ManufacturerPojo(
    @Expose
    @SerializedName("_id")
    var _id: String? = null,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("country")
    var country: String? = null,

    @Expose
    @SerializedName("country_tag_id")
    var countryTagId: String? = null,

    @Expose
    @SerializedName("flag")
    var flag: String? = null,

    @Expose
    @SerializedName("available_for_sociolla")
    var availableForSociolla: Boolean? = false,

    @Expose
    @SerializedName("is_active_in_sociolla")
    var isActiveInSociolla: Boolean? = false,

    @Expose
    @SerializedName("internal_brand")
    var isInternal: Boolean? = false,

    @Expose
    @SerializedName("is_active_in_review")
    var isActiveInReview: Boolean? = false,

    @Expose
    @SerializedName("description")
    var description: String? = null,

    @Expose
    @SerializedName("short_description")
    var shortDescription: String? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("video")
    var video: List<VideoPojo>? = null,

    @Expose
    @SerializedName("image")
    var image: String? = null,

    @Expose
    @SerializedName("logo")
    var logo: String? = null,

    @Expose
    @SerializedName("total_products")
    var totalProduct: Int? = 0,

    @Expose
    @SerializedName("my_sociolla_sql_id")
    var mySociollaSqlId: Int? = 0,

    @Expose
    @SerializedName("my_soco_sql_id")
    var mySocoSqlId: Int? = 0,

    @Expose
    @SerializedName("mobile_banner")
    var mobileBanner: String? = "",

    @Expose
    @SerializedName("slug")
    var slug: String? = "",

    @Expose
    @SerializedName("promotion")
    var promotion: ArrayList<BrandPromotion>? = arrayListOf(),

    var region: String? = "",

    @Expose
    @SerializedName("related_articles")
    var relatedArticles: ArrayList<RelatedArticle>? = arrayListOf(),

    var isCheck: Boolean = false,

    var isOriginCheck: Boolean = false,

    @Expose
    @SerializedName("country_mobile_banner")
    var countryMobileBanner: String? = null,

    @Transient
    var countryLetter: String? = null,

    var isClicked: Boolean = false
) : Parcelable {

    // Passes _id plus fourteen nulls, then 0, 0 and null for totalProduct, mySociollaSqlId and
    // mySocoSqlId. The four Boolean flags therefore become null rather than false, while the
    // fields after mySocoSqlId keep their declared defaults.
    constructor(_id: String) : this(
        _id, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        0, 0, null
    )

    // Equal by non-empty _id, otherwise by a positive Sociolla SQL id
    override fun equals(other: Any?): Boolean {
        var equal = false
        // For example, two records with _id "a" and "b" that both have mySociollaSqlId 5 compare
        // equal, because the fallback runs whenever the _id test fails. Two records with empty _id
        // and null SQL ids are not equal.
        if (other is ManufacturerPojo) {
            // The mySociollaSqlId branch runs only when the _id test fails, and a null value there
            // counts as 0, so it never matches.
            equal = if (_id != null && other._id != null &&
                _id != "" && other._id != "" &&
                _id == other._id
            ) true
            else
                if (((mySociollaSqlId ?: 0) > 0 && (other.mySociollaSqlId ?: 0) > 0) &&
                    mySociollaSqlId == other.mySociollaSqlId
                ) true
                else false
        }
        return equal
    }

    // equals may match on either key alone, so neither key can feed the hash; all records share
    // one hash value.
    override fun hashCode(): Int {
        val result = 0
        return result
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the order createFromParcel reads in; inserting, removing or
    // reordering one field shifts every later read and corrupts the rest of the object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(_id)
            writeString(name)
            writeString(country)
            writeString(countryTagId)
            writeString(flag)
            // A null Boolean writes a single 0. A non-null one writes 1 and then its value, so
            // false becomes 1,0 and true becomes 1,1.
            if(availableForSociolla == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if(availableForSociolla == true) 1 else 0)
            }

            if(isActiveInSociolla == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if(isActiveInSociolla == true) 1 else 0)
            }

            if(isInternal == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if(isInternal == true) 1 else 0)
            }

            if(isActiveInReview == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(if(isActiveInReview == true) 1 else 0)
            }
            writeString(description)
            writeString(shortDescription)
            writeString(content)
            // A list writes its presence flag, then its size, then each element through that
            // element's own writeToParcel. An empty list writes 1,0 and reads back as an empty
            // list, which stays distinct from null (a single 0).
            if(video == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(video!!.size)
                video!!.forEach { video ->
                    video.writeToParcel(parcel, flags)
                }
            }
            writeString(image)
            writeString(logo)
            // A nullable Int follows the same flag scheme: 42 writes 1,42, while null writes only
            // 0.
            if(totalProduct == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(totalProduct!!)
            }

            if(mySociollaSqlId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(mySociollaSqlId!!)
            }

            if(mySocoSqlId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(mySocoSqlId!!)
            }
            writeString(mobileBanner)
            writeString(slug)
            if(promotion == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(promotion!!.size)
                promotion!!.forEach { promo ->
                    promo.writeToParcel(parcel, flags)
                }
            }
            writeString(region)
            if(relatedArticles == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(relatedArticles!!.size)
                relatedArticles!!.forEach {article ->
                    article.writeToParcel(parcel, flags)
                }
            }
            // Non-null Booleans are written as a bare 0 or 1 with no presence flag and read back
            // with readInt() != 0.
            writeInt(if(isCheck) 1 else 0)
            writeInt(if(isOriginCheck) 1 else 0)
            writeString(countryMobileBanner)
            // countryLetter is @Transient, so Gson ignores it by default, but it is still written
            // to the parcel and restored on read.
            writeString(countryLetter)
            writeInt(if(isClicked) 1 else 0)
        }
    }

    // Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
    // Android's Parcelable machinery looks for the factory.
    companion object CREATOR : Parcelable.Creator<ManufacturerPojo> {
        override fun createFromParcel(parcel: Parcel): ManufacturerPojo {
            // Arguments are evaluated left to right, so the reads consume the parcel in the order
            // writeToParcel produced it. In each `if (readInt() == 0) null else readInt()` form,
            // the value is read only when the flag is 1, matching the writer. BrandPromotion
            // elements are built through parcelableCreator, while VideoPojo and RelatedArticle
            // elements use their CREATOR fields directly.
            return ManufacturerPojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else mutableListOf<VideoPojo>().apply { val size = parcel.readInt(); repeat(size){ this.add(VideoPojo.CREATOR.createFromParcel(parcel)) } } as ArrayList<VideoPojo>?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else mutableListOf<BrandPromotion>().apply { val size = parcel.readInt(); repeat(size){ this.add(parcelableCreator<BrandPromotion>().createFromParcel(parcel)) } } as ArrayList<BrandPromotion>?,
                parcel.readString(),
                if(parcel.readInt() == 0) null else mutableListOf<RelatedArticle>().apply { val size = parcel.readInt(); repeat(size){ this.add(RelatedArticle.CREATOR.createFromParcel(parcel)) } } as ArrayList<RelatedArticle>?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Supplies a null-filled array of the requested size for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<ManufacturerPojo?> {
            return arrayOfNulls(size)
        }
    }
}
