/*
 * Holds one expert review of a product, as parsed by Gson from a JSON record, and lets it cross
 * Android process or component boundaries as a Parcelable. writeToParcel flattens the fields into
 * a fixed sequence, and the nested Creator rebuilds the object by reading that same sequence back
 * and passing the values positionally to the constructor. The three parts, the constructor
 * parameter order, the write order and the read order, must stay in lockstep: adding, removing or
 * reordering a field in one without the others shifts every later read. Equality and hashing
 * depend on the review's id alone.
 */
package com.belvarel.soco.model.review

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewImages
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.pojo.ReviewProductsAttributePojo
import java.util.Objects

/**
 * Each property maps to a JSON key through SerializedName and is exposed to Gson. Numeric fields
 * default to 0 and list fields default to empty lists, but all of these are nullable and may still
 * arrive as null from JSON. The boolean flags are non-null and default to false.
 */
data class ExpertReviewModel(
    @Expose
    @SerializedName("_id")
    var id: String? = null,
    @Expose
    @SerializedName("brand_id")
    var brand_id: String? = null,
    @Expose
    @SerializedName("average_rating")
    var average_rating: Double? = 0.0,
    @Expose
    @SerializedName("counter_star")
    var counter_star: Double? = 0.0,
    @Expose
    @SerializedName("my_sql_id")
    var my_sql_id: Int? = 0,
    @Expose
    @SerializedName("star_effectiveness")
    var star_effectiveness: Int? = 0,
    @Expose
    @SerializedName("star_packaging")
    var star_packaging: Int? = 0,
    @Expose
    @SerializedName("star_texture")
    var star_texture: Int? = 0,
    @Expose
    @SerializedName("star_value_for_money")
    var star_value_for_money: Int? = 0,
    @Expose
    @SerializedName("images")
    var reviewImages: List<ReviewImages>? = java.util.ArrayList<ReviewImages>(),
    @Expose
    @SerializedName("owner")
    var owner: OwnerPojo? = null,
    @Expose
    @SerializedName("review_products_attributes")
    var reviewProductsAttributes: List<ReviewProductsAttributePojo>? =
        java.util.ArrayList<ReviewProductsAttributePojo>(),
    @Expose
    @SerializedName("likes")
    var newsfeedLike: ArrayList<NewNewsFeedLikePojo>? = ArrayList<NewNewsFeedLikePojo>(),
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("newsfeed_id")
    val newsfeed_id: String? = null,
    @Expose
    @SerializedName("updated_at")
    val updated_at: String? = null,
    @Expose
    @SerializedName("object_type")
    val object_type: String? = null,
    @Expose
    @SerializedName("product_id")
    val product_id: String? = null,
    @Expose
    @SerializedName("created_at")
    val created_at: String? = null,
    @Expose
    @SerializedName("deleted_at")
    val deleted_at: String? = null,
    @Expose
    @SerializedName("detail")
    val detail: String? = null,
    @Expose
    @SerializedName("details")
    val details: String? = null,
    @Expose
    @SerializedName("duration_of_used")
    val duration_of_used: String? = null,
    @Expose
    @SerializedName("edited_at")
    val edited_at: String? = null,
    @Expose
    @SerializedName("is_recommended")
    val is_recommended: String? = null,
    @Expose
    @SerializedName("has_bookmarked")
    val has_bookmarked: Boolean = false,
    @Expose
    @SerializedName("has_liked")
    val has_liked: Boolean = false,
    @Expose
    @SerializedName("has_reported")
    val has_reported: Boolean = false,
    @Expose
    @SerializedName("is_editable")
    val is_editable: Boolean = false,
    @Expose
    @SerializedName("is_pinned")
    val is_pinned: Boolean = false,
    @Expose
    @SerializedName("is_published")
    val is_published: Boolean = false,
    @Expose
    @SerializedName("is_spam")
    val is_spam: Boolean = false,
    @Expose
    @SerializedName("is_verified_purchase")
    val is_verified_purchase: Boolean = false,
    @Expose @SerializedName("source") val source: String? = null,
) : Parcelable {
    // Two reviews count as equal when their ids match, whatever their other fields hold. This
    // replaces the data class's field-by-field equality. Two instances whose id is null also
    // compare equal.
    override fun equals(other: Any?): Boolean {
        return if (other !is ExpertReviewModel) {
            false
        } else {
            id == other.id
        }
    }

    // Hashing only the id keeps hashCode consistent with equals, so sets and maps treat reviews
    // with the same id as one entry.
    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    // Returning 0 means the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Nullable values and lists are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings go in without a presence flag because Parcel.writeString records null itself and
        // readString returns it.
        writeString(id)
        writeString(brand_id)
        // The property is copied into a local val because a mutable var property cannot be
        // smart-cast to non-null after the null check. For example, an average_rating of 4.5 is
        // written as 1 followed by 4.5, while null is written as just 0.
        val averageRating = average_rating
        if (averageRating == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(averageRating)
        }
        val counterStar = counter_star
        if (counterStar == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(counterStar)
        }
        val mySqlId = my_sql_id
        if (mySqlId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(mySqlId)
        }
        val starEffectiveness = star_effectiveness
        if (starEffectiveness == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starEffectiveness)
        }
        val starPackaging = star_packaging
        if (starPackaging == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starPackaging)
        }
        val starTexture = star_texture
        if (starTexture == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starTexture)
        }
        val starValueForMoney = star_value_for_money
        if (starValueForMoney == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(starValueForMoney)
        }
        // Lists are written as a presence flag, then the element count, then each element's own
        // parcel form. For example, two images produce 1, 2, image one, image two, and an empty
        // list produces 1, 0.
        val images = reviewImages
        if (images == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(images.size)
            for (image in images) {
                image.writeToParcel(this, flags)
            }
        }
        // The owner is written without any type marker, so the reader must use OwnerPojo.CREATOR
        // directly to consume exactly these bytes.
        val ownerPojo = owner
        if (ownerPojo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ownerPojo.writeToParcel(this, flags)
        }
        val attributes = reviewProductsAttributes
        if (attributes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(attributes.size)
            for (attribute in attributes) {
                attribute.writeToParcel(this, flags)
            }
        }
        val likes = newsfeedLike
        if (likes == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(likes.size)
            for (like in likes) {
                like.writeToParcel(this, flags)
            }
        }
        // These twelve strings must stay in this order, because the Creator reads them
        // positionally into the name through is_recommended parameters.
        writeString(name)
        writeString(newsfeed_id)
        writeString(updated_at)
        writeString(object_type)
        writeString(product_id)
        writeString(created_at)
        writeString(deleted_at)
        writeString(detail)
        writeString(details)
        writeString(duration_of_used)
        writeString(edited_at)
        writeString(is_recommended)
        // Each boolean becomes an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        writeInt((if (has_bookmarked) 1 else 0))
        writeInt((if (has_liked) 1 else 0))
        writeInt((if (has_reported) 1 else 0))
        writeInt((if (is_editable) 1 else 0))
        writeInt((if (is_pinned) 1 else 0))
        writeInt((if (is_published) 1 else 0))
        writeInt((if (is_spam) 1 else 0))
        writeInt((if (is_verified_purchase) 1 else 0))
        // The source string comes last, matching the last constructor parameter and the last read
        // in the Creator.
        writeString(source)

    }

    // Rebuilds a review by reading values in exactly the order writeToParcel wrote them. Each read
    // is a constructor argument, evaluated left to right, so argument position equals read
    // position. For each flagged value, the flag is read first and decides whether a payload
    // follows. When the flag is 0 nothing more is read, and the parameter becomes null rather than
    // its default.
    class Creator : Parcelable.Creator<ExpertReviewModel> {
        override fun createFromParcel(source: Parcel): ExpertReviewModel = ExpertReviewModel(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readDouble(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else {
                // The count is read only after a flag of 1. It sizes the ArrayList and drives
                // exactly that many element reads; a count of 0 yields an empty list.
                val size = source.readInt()
                val list = ArrayList<ReviewImages>(size)
                repeat(size) { list.add(ReviewImages.CREATOR.createFromParcel(source)) }
                list
            },
            if (source.readInt() == 0) null else OwnerPojo.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<ReviewProductsAttributePojo>(size)
                // parcelableCreator looks up the CREATOR of the reified Parcelable type at
                // runtime, in place of a direct CREATOR reference.
                repeat(size) { list.add(parcelableCreator<ReviewProductsAttributePojo>().createFromParcel(source)) }
                list
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<NewNewsFeedLikePojo>(size)
                repeat(size) { list.add(NewNewsFeedLikePojo.CREATOR.createFromParcel(source)) }
                list
            },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            source.readString()
        )

        /**
         * Supplies a null-filled array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ExpertReviewModel?> = arrayOfNulls(size)
    }

    // Android finds a Parcelable's creator through a static field named CREATOR. @JvmField exposes
    // this companion property as that field instead of behind a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertReviewModel> = Creator()
    }
}
