/*
 * Holds one article that Gson fills from JSON keys such as post_title, author_detail and category,
 * and passes it between Android components through a hand-written Parcelable implementation.
 * writeToParcel and Creator.createFromParcel share one fixed field order. Strings go through
 * writeString and readString, which carry null themselves. The nullable ID, author detail, tag
 * list and category list are each preceded by an int flag, 1 when present and 0 when null, and the
 * two lists also by their size. Any field added, removed or reordered must change in both methods
 * together, or every later read is misaligned.
 */
package com.belvarel.soco.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.pojo.AuthorDetailPojo
import com.belvarel.soco.model.pojo.CategoryPojo
import com.belvarel.soco.model.pojo.TagPojo

data class ArticlePojo(

    @Expose
    @SerializedName("ID")
    var articleID: Int? = 0,

    @Expose
    @SerializedName("post_content")
    var postContent: String? = null,

    @Expose
    @SerializedName("post_title")
    var postTitle: String? = null,

    @Expose
    @SerializedName("post_excerpt")
    var postExcerpt: String? = null,

    @Expose
    @SerializedName("post_status")
    var postStatus: String? = null,

    @Expose
    @SerializedName("post_modified_gmt")
    var postModifiedGmt: String? = null,

    @Expose
    @SerializedName("author_detail")
    var authorDetail: AuthorDetailPojo? = null,

    @Expose
    @SerializedName("image_s3")
    var imageS3: String? = null,

    @Expose
    @SerializedName("main_category")
    var mainCategory: String? = null,

    @Expose
    @SerializedName("tags")
    var tags: List<TagPojo>? = null,

    @Expose
    @SerializedName("newsfeed_id")
    var newsfeed_id: String? = null,

    @Expose
    @SerializedName("object_type")
    var objectType: String? = null,

    @Expose
    @SerializedName("category")
    var categories: List<CategoryPojo>? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: articleID 42 writes 1 then 42, while a null ID writes only 0, which
     * createFromParcel turns back into null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            articleID?.toInt()?.let {
                writeInt(1)
                writeInt(articleID!!)
            } ?: writeInt(0)
            writeString(postContent)
            writeString(postTitle)
            writeString(postExcerpt)
            writeString(postStatus)
            writeString(postModifiedGmt)
            // The author detail writes its own fields inline in this same parcel, so its layout
            // sits between postModifiedGmt and imageS3.
            authorDetail?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            writeString(imageS3)
            writeString(mainCategory)
            // A non-null empty list writes 1 then 0 and is read back as an empty list, not as
            // null.
            tags?.let {
                writeInt(1)
                writeInt(it.size)
                for (tag in tags!!) {
                    tag.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
            writeString(newsfeed_id)
            writeString(objectType)
            categories?.let {
                writeInt(1)
                writeInt(it.size)
                for (category in categories!!) {
                    category.writeToParcel(this, flags)
                }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ArticlePojo> {
        override fun createFromParcel(parcel: Parcel): ArticlePojo {
            // Starts from the default instance and overwrites each field in exactly the order
            // writeToParcel wrote them.
            return ArticlePojo().apply {
                articleID = if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                }

                postContent = parcel.readString()
                postTitle = parcel.readString()
                postExcerpt = parcel.readString()
                postStatus = parcel.readString()
                postModifiedGmt = parcel.readString()
                authorDetail =
                    if (parcel.readInt() == 0) null else AuthorDetailPojo.CREATOR.createFromParcel(
                        parcel
                    )
                imageS3 = parcel.readString()
                mainCategory = parcel.readString()
                tags = if(parcel.readInt()==0) null else{
                    val size = parcel.readInt()
                    // size is both the initial capacity and the number of tags read back, one per
                    // loop pass.
                    ArrayList<TagPojo>(size).apply {
                        repeat(size){
                            add(parcelableCreator<TagPojo>().createFromParcel(parcel))
                        }
                    }
                }
                newsfeed_id = parcel.readString()
                objectType = parcel.readString()

                categories = if(parcel.readInt() == 0) null else{
                    val size = parcel.readInt()
                    ArrayList<CategoryPojo>(size).apply {
                        repeat(size){
                            add(CategoryPojo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            }
        }

        override fun newArray(size: Int): Array<ArticlePojo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticlePojo> = Creator()
    }

}
