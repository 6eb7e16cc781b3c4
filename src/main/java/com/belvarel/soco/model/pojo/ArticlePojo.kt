/*
 * Holds one article record that Gson fills from JSON keys and that Android passes between
 * components as a Parcelable. writeToParcel lays the fields down in a fixed sequence, and
 * CREATOR.createFromParcel reads them back in exactly that sequence, so any added, removed or
 * reordered field must change in both places. Tags and categories are nested Parcelables, written
 * inline through their own writeToParcel.
 */
package com.belvarel.soco.model.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so the class can be built with no arguments. tags and category are
 * nullable even though they default to empty lists, so the parcel code handles null separately
 * from empty.
 */
data class ArticlePojo(

    @SerializedName("ID")
    @Expose
    var iD: String? = null,
    @SerializedName("_id")
    @Expose
    var _id:String? = null,
    @SerializedName("post_date")
    @Expose
    var postDate: String? = null,
    @SerializedName("post_content")
    @Expose
    var postContent: String? = null,
    @SerializedName("post_excerpt")
    @Expose
    var postExcerpt: String? = null,
    @SerializedName("post_title")
    @Expose
    var postTitle: String? = null,
    @SerializedName("post_name")
    @Expose
    var postName: String? = null,
    @SerializedName("slug")
    @Expose
    var slug: String? = null,
    @SerializedName("image_s3")
    @Expose
    var image: String? = null,
    @SerializedName("main_category")
    @Expose
    var mainCategory: String? = null,
    @SerializedName("tags")
    @Expose
    var tags: MutableList<TagPojo>? = java.util.ArrayList(),
    @SerializedName("category")
    @Expose
    var category: MutableList<CategoryPojo>? = java.util.ArrayList(),
    @SerializedName("guid")
    @Expose
    var articleUrl: String? = null,
    @SerializedName("like_count")
    @Expose
    var likeCount:Int? = null,
    @SerializedName("comment_count")
    @Expose
    var commentCount:Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iD)
        parcel.writeString(_id)
        parcel.writeString(postDate)
        parcel.writeString(postContent)
        parcel.writeString(postExcerpt)
        parcel.writeString(postTitle)
        parcel.writeString(postName)
        parcel.writeString(slug)
        parcel.writeString(image)
        parcel.writeString(mainCategory)
        // For two tags this writes 1, 2 and then both tags' fields. A null list writes only 0. An
        // empty list writes 1 then 0, so null and empty stay distinct after a round trip.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags!!.size)
            for (i in tags!!.indices) {
                // Each tag's fields go straight into this parcel, so the tag creator used on read
                // must consume exactly what this writes.
                tags!![i].writeToParcel(parcel, flags)
            }
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category!!.size)
            for (i in category!!.indices) {
                category!![i].writeToParcel(parcel, flags)
            }
        }
        // articleUrl comes after the two lists in the parcel even though it is a plain string, and
        // the reader follows the same position.
        parcel.writeString(articleUrl)
        // For example, a likeCount of 5 is written as 1 then 5, and null is written as a single 0.
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeCount!!)
        }

        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentCount!!)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances, so the companion object must
     * keep this name.
     */
    companion object CREATOR : Parcelable.Creator<ArticlePojo> {
        // Nullable lists and integers are preceded by a presence flag, as written by writeToParcel
        override fun createFromParcel(parcel: Parcel): ArticlePojo {
            val iD = parcel.readString()
            // This local holds the value for the _id property.
            val id = parcel.readString()
            val postDate = parcel.readString()
            val postContent = parcel.readString()
            val postExcerpt = parcel.readString()
            val postTitle = parcel.readString()
            val postName = parcel.readString()
            val slug = parcel.readString()
            val image = parcel.readString()
            val mainCategory = parcel.readString()
            val tags: java.util.ArrayList<TagPojo>?
            if (parcel.readInt() == 0) {
                tags = null
            } else {
                val size = parcel.readInt()
                tags = java.util.ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator resolves TagPojo's creator, and categories below call
                    // CategoryPojo.CREATOR directly. Either way, each creator must read back
                    // exactly what its writeToParcel wrote.
                    tags.add(parcelableCreator<TagPojo>().createFromParcel(parcel))
                }
            }
            val category: java.util.ArrayList<CategoryPojo>?
            if (parcel.readInt() == 0) {
                category = null
            } else {
                val size = parcel.readInt()
                category = java.util.ArrayList(size)
                for (i in 0 until size) {
                    category.add(CategoryPojo.CREATOR.createFromParcel(parcel))
                }
            }
            val articleUrl = parcel.readString()
            // The flag is read first, and the value is read only when the flag is nonzero.
            val likeCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val commentCount: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            // The arguments are positional, so their order must follow the constructor
            // declaration.
            return ArticlePojo(
                iD, id, postDate, postContent, postExcerpt, postTitle, postName, slug, image,
                mainCategory, tags, category, articleUrl, likeCount, commentCount
            )
        }

        override fun newArray(size: Int): Array<ArticlePojo?> {
            return arrayOfNulls(size)
        }
    }
}
