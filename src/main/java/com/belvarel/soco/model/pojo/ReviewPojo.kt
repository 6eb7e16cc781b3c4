/*
 * Carries one product review as Gson parses it from JSON and as it is passed through an Android
 * Parcel. The annotated properties of the primary constructor name their JSON keys. A few
 * unannotated properties hold screen state such as translation text, full-text expansion and
 * report details. writeToParcel flattens every property in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together. Nullable numbers, booleans, lists and the user travel behind a leading 0/1
 * presence marker, while strings and the product carry their own null encoding.
 */
package com.belvarel.soco.model.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.ReviewImages
import com.belvarel.soco.model.product.Product

class ReviewPojo (@Expose
                   @SerializedName("_id")
                   var reviewId: String?=null,
                   @Expose
                   @SerializedName("id")
                   var id: Int? = null,
                   @Expose
                   @SerializedName("detail")
                   var detail: String? = null,
                   @Expose
                   @SerializedName("details")
                   var details: String? = null,
                   var transalted: String? = "",
                   var isTranslated: Boolean=false,
                   @Expose
                   @SerializedName("newsfeed_id")
                   var newsfeed_id: String? = null,
                   @Expose
                   @SerializedName("duration_of_used")
                   var duration_of_used: String? = null,
                   @Expose
                   @SerializedName("is_verified_purchase")
                   var isVerifiedPurchase: Boolean? = null,
                   @Expose
                   @SerializedName("is_editable")
                   var isEditable: Boolean? = null,
                   @Expose
                   @SerializedName("star_durability")
                   var starDurability: Int? = 0,
                   @Expose
                   @SerializedName("star_effectiveness")
                   var starEffectiveness: Int? = 0,
                   @Expose
                   @SerializedName("star_eficiency")
                   var starEficiency: Int? = 0,
                   @Expose
                   @SerializedName("star_long_wear")
                   var starLongWear: Int? = 0,
                   @Expose
                   @SerializedName("star_packaging")
                   var starPackaging: Int? = 0,
                   @Expose
                   @SerializedName("star_pigmentation")
                   var starPigmentation: Int? = 0,
                   @Expose
                   @SerializedName("star_scent")
                   var starScent: Int? = 0,
                   @Expose
                   @SerializedName("star_texture")
                   var starTexture: Int? = 0,
                   @Expose
                   @SerializedName("star_value_for_money")
                   var starValueForMoney: Int? = 0,
                   @Expose
                   @SerializedName("is_repurchase")
                   var isRepurchase: String? = null,
                   @Expose
                   @SerializedName("is_recommended")
                   var isRecommended: String? = null,
                   @Expose
                   @SerializedName("created_at")
                   var createdAt: String? = null,
                   @Expose
                   @SerializedName("updated_at")
                   var updatedAt: String? = null,
                   @Expose
                   @SerializedName("product")
                   var product: Product? = null,
                   @Expose
                   @SerializedName("review_products_attributes")
                   var reviewProductsAttributes: List<ReviewProductsAttributePojo>? = ArrayList(),
                   @Expose
                   @SerializedName("review_images")
                   var reviewImagesPojos: List<ReviewImagesPojo>? = ArrayList(),
                   @Expose
                   @SerializedName("images")
                    var reviewImages: List<ReviewImages>? = ArrayList(),

                   @Expose
                   @SerializedName("user")
                   var user: OwnerPojo? = null,
                   @Expose
                   @SerializedName("source")
                   var source: String? = null,
                   @Expose
                   @SerializedName("name")
                   var name: String? = "",
                   var isArrowRating: Boolean = false,
                   @Expose
                   var isFullText: Boolean=false,
                   var message:String?=null,
                   var flag:String?=null,
                   var isReport:Boolean?=false,
                   var typeReport:String?=null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ReviewPojo::class.java.classLoader),
        if (parcel.readInt() == 0) null else {
            // The presence marker was 1, so the next int is the element count, and exactly that
            // many elements are read, each consuming its own bytes. A list written as 1 then 0
            // comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<ReviewProductsAttributePojo>(size)
            for (i in 0 until size)
                // Elements are built by the parcelize-generated creator for
                // ReviewProductsAttributePojo, so that creator must consume exactly what the
                // element's writeToParcel produced, or every later field in this review shifts.
                list.add(parcelableCreator<ReviewProductsAttributePojo>().createFromParcel(parcel))
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ReviewImagesPojo>(size)
            for (i in 0 until size)
                // Same count-then-elements layout as above, read through ReviewImagesPojo's own
                // CREATOR, so its read and write must match each other byte for byte.
                list.add(ReviewImagesPojo.CREATOR.createFromParcel(parcel))
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ReviewImages>(size)
            for (i in 0 until size)
                list.add(ReviewImages.CREATOR.createFromParcel(parcel))
            list
        },
        if (parcel.readInt() == 0) null else OwnerPojo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    // Writes properties in exactly the order the Parcel constructor reads them. Reordering, adding
    // or dropping a write without the matching read makes every following read return the wrong
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewId)
        // Example: id = 5 writes 1 then 5, and the reader sees 1 and so reads 5. id = null writes
        // only 0, and the reader returns null without taking a second int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }

        parcel.writeString(detail)
        parcel.writeString(details)
        parcel.writeString(transalted)
        // isTranslated is non-null, so it goes out as a single 0/1 int with no presence marker,
        // unlike isVerifiedPurchase below.
        parcel.writeInt(if (isTranslated) 1 else 0)
        parcel.writeString(newsfeed_id)
        parcel.writeString(duration_of_used)
        if (isVerifiedPurchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A false value writes 1 then 0. The reader sees the first int is not 0, so the value
            // is non-null, and turns the second int into false, keeping null and false apart.
            parcel.writeInt(if (isVerifiedPurchase!!) 1 else 0)
        }

        if (isEditable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEditable!!) 1 else 0)
        }

        // The star ratings default to 0 but stay nullable, so each one still carries the presence
        // marker, and 0 and null come back as distinct values.
        if (starDurability == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starDurability!!)
        }

        if (starEffectiveness == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starEffectiveness!!)
        }

        if (starEficiency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starEficiency!!)
        }
        if (starLongWear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starLongWear!!)
        }

        if (starPackaging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starPackaging!!)
        }

        if (starPigmentation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starPigmentation!!)
        }

        if (starScent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starScent!!)
        }
        if (starTexture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starTexture!!)
        }
        if (starValueForMoney == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(starValueForMoney!!)
        }
        parcel.writeString(isRepurchase)
        parcel.writeString(isRecommended)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // writeParcelable records the object's class name ahead of its data, so readParcelable
        // with this class's loader can locate the matching creator. A null product is encoded by
        // writeParcelable itself, so no separate marker is written here.
        parcel.writeParcelable(product, flags)

        // Each list writes 1, then its size, then each element's own data. For a two-item list
        // that is 1, 2, item one, item two. A null list writes only 0.
        if (reviewProductsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewProductsAttributes!!.size)
            for (v in reviewProductsAttributes!!)
                v.writeToParcel(parcel, flags)
        }

        if (reviewImagesPojos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewImagesPojos!!.size)
            for (v in reviewImagesPojos!!)
                v.writeToParcel(parcel,flags)
        }

        if (reviewImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewImages!!.size)
            for (v in reviewImages!!)
                v.writeToParcel(parcel,flags)
        }

        // The user is written through OwnerPojo's writeToParcel directly, without the class name
        // that writeParcelable adds. The reader must therefore call OwnerPojo.CREATOR after the
        // marker rather than readParcelable.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(source)
        parcel.writeString(name)
        // isArrowRating and isFullText are non-null and go out as plain 0/1 ints without markers.
        parcel.writeInt(if (isArrowRating) 1 else 0)
        parcel.writeInt(if (isFullText) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(flag)
        // isReport is nullable despite its false default, so it gets the presence marker like the
        // other nullable booleans.
        if (isReport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReport!!) 1 else 0)
        }
        parcel.writeString(typeReport)


    }

    // Returns 0 because none of the written values carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so Android's Parcelable machinery can find it as a static field.
    // createFromParcel delegates to the Parcel constructor, and newArray returns a null-filled
    // array of the requested size for typed array reads.
    companion object CREATOR : Parcelable.Creator<ReviewPojo> {
        override fun createFromParcel(parcel: Parcel): ReviewPojo {
            return ReviewPojo(parcel)
        }

        override fun newArray(size: Int): Array<ReviewPojo?> {
            return arrayOfNulls(size)
        }
    }
}
