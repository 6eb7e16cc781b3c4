/*
 * Holds a post record for a video, with text fields, a video URL, a YouTube id, a like count and
 * lists of tags and categories, all filled by Gson from JSON. equals and hashCode are overridden
 * so that identity rests only on iD and _id. The class implements Parcelable by hand.
 * writeToParcel emits every field in constructor order, and CREATOR.createFromParcel consumes them
 * in exactly that order. A nullable Int or list is preceded by a presence marker, while strings
 * rely on Parcel's own null handling.
 */
package com.belvarel.soco.model.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoPojo(
    @Expose
    @SerializedName("ID")
    var iD: Int? = null,

    @Expose
    @SerializedName("_id")
    var _id: String? = null,

    @Expose
    @SerializedName("newsfeed_id")
    var newsfeedId: String? = null,

    @Expose
    @SerializedName("post_date")
    var postDate: String? = null,

    @Expose
    @SerializedName("post_content")
    var postContent: String? = null,

    @Expose
    @SerializedName("post_excerpt")
    var postExcerpt: String? = null,

    @Expose
    @SerializedName("post_title")
    var postTitle: String? = null,

    @Expose
    @SerializedName("post_name")
    var postName: String? = null,

    @Expose
    @SerializedName("main_category")
    var mainCategory: String? = null,

    @Expose
    @SerializedName("tags")
    var tags: MutableList<TagPojo>? = mutableListOf(),

    @Expose
    @SerializedName("category")
    var category: MutableList<CategoryPojo>? = mutableListOf(),

    @Expose
    @SerializedName("guid")
    var videoUrl: String? = null,

    @Expose
    @SerializedName("youtube_id")
    var youtubeId: String? = null,

    @Expose
    @SerializedName("like_count")
    var likeCount: Int? = null
): Parcelable {

    /**
     * This replaces the data class equality, so title, content, tags and likeCount are ignored.
     * Two posts with iD 5 and _id "a" are equal even if their titles differ, and this holds in
     * sets and maps too.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as VideoPojo

        if (iD != other.iD) return false
        if (_id != other._id) return false

        return true
    }

    /**
     * This is kept consistent with equals by hashing only iD and _id. For example, iD 2 with a
     * null _id gives 31 * 2 + 0 = 62, and both fields null give 0.
     */
    override fun hashCode(): Int {
        var result = iD ?: 0
        result = 31 * result + (_id?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        val iD = this.iD
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        // Parcel.writeString accepts null, so string fields need no presence marker.
        parcel.writeString(_id)
        parcel.writeString(newsfeedId)
        parcel.writeString(postDate)
        parcel.writeString(postContent)
        parcel.writeString(postExcerpt)
        parcel.writeString(postTitle)
        parcel.writeString(postName)
        parcel.writeString(mainCategory)
        // The list layout is a marker, then a size, then each element. An empty list writes 1 and
        // 0, so it is read back as an empty list, not null.
        val tags = this.tags
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                // Each element writes its own fields inline, so the reader must consume exactly
                // what this writes, or every later field shifts.
                tag.writeToParcel(parcel, flags)
            }
        }
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category.size)
            for (item in category) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(videoUrl)
        parcel.writeString(youtubeId)
        val likeCount = this.likeCount
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoPojo> {
        /**
         * Kotlin evaluates constructor arguments left to right, so these reads run in the same
         * sequence as the writes in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): VideoPojo {
            return VideoPojo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // For two tags, the parcel holds 1, 2, then the two tags' fields; size also
                    // presizes the ArrayList.
                    val size = parcel.readInt()
                    val list = ArrayList<TagPojo>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<TagPojo>().createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<CategoryPojo>(size)
                    for (i in 0 until size) {
                        // Categories are rebuilt through CategoryPojo's own CREATOR, whereas tags
                        // go through parcelableCreator, and each must read what its writeToParcel
                        // wrote.
                        list.add(CategoryPojo.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoPojo?> {
            return arrayOfNulls(size)
        }
    }
}
