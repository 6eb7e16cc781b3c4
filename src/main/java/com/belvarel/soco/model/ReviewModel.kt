/*
 * Carries one review between Android components as a Parcel, with its ratings, its author, its
 * images, its likes and its linked product. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them, and each nullable non-string value is preceded by an int
 * presence flag. Equality and hashing depend only on newsfeed_id, compared without regard to case,
 * so two reviews with the same id count as equal whatever their other fields hold.
 */
package com.belvarel.soco.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcel constructor passes only the parameters up to total_likes positionally, so the later
 * properties start at these defaults and are then overwritten in its body.
 */
data class ReviewModel(
    var has_liked: Boolean? = false,
    var star_packaging: String? = null,
    var star_durability: String? = null,
    var created_at: String? = null,
    var star_scent: String? = null,
    var details: String? = null,
    var star_value_for_money: String? = null,
    var is_verified_purchase: String? = null,
    var updated_at: String? = null,
    var duration_of_used: String? = null,
    var owner: OwnerModel? = null,
    var user: OwnerModel? = null,
    var newsfeed_id: String? = null,
    var images: ArrayList<ReviewImages>? = ArrayList(),
    var isNumberClick: Boolean = false,
    var star_texture: String? = null,
    var is_repurchase: String? = null,
    var total_likes: Int? = null,
    var likes: ArrayList<UserPojo> = ArrayList(),
    var star_pigmentation: String? = "0",
    var star_eficiency: String? = "0",
    var star_effectiveness: String? = "0",
    var name: String? = "",
    var typeReport: String? = null,
    var product: ProductReviewPojo? = null,
    var star_long_wear: String? = null,
    var isFullText: Boolean = false,
    var flag: String? = null,
    var source: String? = null,
    var transalted: String? = "",
    var isTranslated: Boolean = false,
    var is_editable: Boolean = false,
    var isArrowRating: Boolean = false,
    var is_recommended: String? = "",
    var _id: String? = null,
    var average_rating: Double? = 0.0
) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of copy, toString and the parcel, and it
     * is null again after a parcel round trip.
     */
    var message: String? = null

    // Nullable values are stored with a leading presence flag (0 = null, 1 = present).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OwnerModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OwnerModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Images are written as a count followed by each image's flat data with no class name,
            // so reading must go through ReviewImages.CREATOR; two images arrive as 1, 2, image,
            // image.
            val imageSize = parcel.readInt()
            val imageList = ArrayList<ReviewImages>(imageSize)
            for (i in 0 until imageSize) {
                imageList.add(ReviewImages.CREATOR.createFromParcel(parcel))
            }
            imageList
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
        // Likes have no presence flag because the list is never null; an empty list is written as
        // a single 0.
        val likeSize = parcel.readInt()
        for (i in 0 until likeSize) {
            // Each like was written with writeParcelable, which stores the class name, so
            // readParcelable with a class loader is needed here rather than a creator.
            likes.add(parcel.readParcelable(ReviewModel::class.java.classLoader))
        }
        star_pigmentation =  parcel.readString()
        star_eficiency  = parcel.readString()
        star_effectiveness = parcel.readString()
        name = parcel.readString()
        typeReport = parcel.readString()
        // The write side calls productPojo.writeToParcel directly, so the Parcelize-generated
        // creator reads the same flat layout with no class name.
        product = if (parcel.readInt() == 0) null else parcelableCreator<ProductReviewPojo>().createFromParcel(parcel)
        star_long_wear  = parcel.readString()
        isFullText = parcel.readInt() != 0
        flag = parcel.readString()
        source = parcel.readString()
        transalted = parcel.readString()
        isTranslated = parcel.readInt() != 0
        is_editable = parcel.readInt() != 0
        isArrowRating = parcel.readInt() != 0
        is_recommended = parcel.readString()
        _id = parcel.readString()
        // The flag is read first and the double only when the flag is 1, which mirrors the null
        // check in writeToParcel.
        average_rating = if (parcel.readInt() == 0) null else parcel.readDouble()

    }

    /**
     * Any field added or moved here must sit at the same position in the Parcel constructor,
     * because one misplaced value shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val hasLiked = has_liked
        if (hasLiked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes two ints: true writes 1,1, false writes 1,0 and null writes only
            // 0.
            parcel.writeInt(if (hasLiked) 1 else 0)
        }
        parcel.writeString(star_packaging)
        parcel.writeString(star_durability)
        parcel.writeString(created_at)
        parcel.writeString(star_scent)
        parcel.writeString(details)
        parcel.writeString(star_value_for_money)
        parcel.writeString(is_verified_purchase)
        parcel.writeString(updated_at)
        parcel.writeString(duration_of_used)
        val ownerModel = owner
        if (ownerModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ownerModel.writeToParcel(parcel, flags)
        }
        val userModel = user
        if (userModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userModel.writeToParcel(parcel, flags)
        }
        parcel.writeString(newsfeed_id)
        val reviewImages = images
        if (reviewImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewImages.size)
            for (image in reviewImages) {
                image.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isNumberClick) 1 else 0)
        parcel.writeString(star_texture)
        parcel.writeString(is_repurchase)
        val totalLikes = total_likes
        if (totalLikes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalLikes)
        }

        // No presence flag is written here, matching the plain readInt count in the constructor
        // body.
        parcel.writeInt(likes.size)
        likes.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeString(star_pigmentation)
        parcel.writeString(star_eficiency)
        parcel.writeString(star_effectiveness)
        parcel.writeString(name)
        parcel.writeString(typeReport)
        val productPojo = product
        if (productPojo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productPojo.writeToParcel(parcel, flags)
        }
        parcel.writeString(star_long_wear)
        parcel.writeInt(if (isFullText) 1 else 0)
        parcel.writeString(flag)
        parcel.writeString(source)
        parcel.writeString(transalted)
        parcel.writeInt(if (isTranslated) 1 else 0)
        parcel.writeInt(if (is_editable) 1 else 0)
        parcel.writeInt(if (isArrowRating) 1 else 0)
        parcel.writeString(is_recommended)
        parcel.writeString(_id)
        val averageRating = average_rating
        if (averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(averageRating)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin's nullable String.equals with ignoreCase treats two null ids as equal, and it treats
     * "AbC" and "abc" as equal, so any two reviews without an id compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val review = other as? ReviewModel ?: return false
        return this.newsfeed_id.equals(review.newsfeed_id, true)
    }

    override fun hashCode(): Int {
        // Each char goes to upper case and then to lower case, so "ABC" and "abc" both become the
        // list a,b,c and hash the same, which keeps this consistent with equals; a null id hashes
        // to 0.
        return newsfeed_id?.map { it.uppercaseChar().lowercaseChar() }?.hashCode() ?: 0
    }

    /**
     * Naming the companion CREATOR exposes it as a static CREATOR field, which is where Parcel
     * looks for the creator when unparceling this class.
     */
    companion object CREATOR : Parcelable.Creator<ReviewModel> {
        override fun createFromParcel(parcel: Parcel): ReviewModel {
            return ReviewModel(parcel)
        }

        /**
         * The platform fills this array of nulls itself when it reads a parcelled array of
         * reviews.
         */
        override fun newArray(size: Int): Array<ReviewModel?> {
            return arrayOfNulls(size)
        }
    }

}
