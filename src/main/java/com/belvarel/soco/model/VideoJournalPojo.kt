/*
 * Models one video journal post as Gson decodes it from JSON keys such as ID, post_title and
 * video_url, and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * ten fields in constructor order. The id and every nullable object or list get an int flag of 0
 * or 1 first, and lists also get their size. The private Parcel constructor consumes the same
 * sequence, and the platform calls CREATOR to rebuild the object. Unlike the sibling models it is
 * a plain class, so it has no generated equals or copy.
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
import kotlin.jvm.JvmField

class VideoJournalPojo(

        @SerializedName("ID")
        @Expose
        var videoID: Int? = 0,
        @SerializedName("post_date")
        @Expose
        var postDate: String? = null,
        @SerializedName("post_content")
        @Expose
        var postContent: String? = null,
        @SerializedName("post_title")
        @Expose
        var postTitle: String? = null,
        @SerializedName("post_status")
        @Expose
        var postStatus: String? = null,
        @SerializedName("author_detail")
        @Expose
        var authorDetail: AuthorDetailPojo? = null,
        @SerializedName("main_category")
        @Expose
        var mainCategory: String? = null,
        @SerializedName("tags")
        @Expose
        var tags: List<TagPojo>? = null,
        @SerializedName("category")
        @Expose
        var categories: List<CategoryPojo>? = null,
        @SerializedName("video_url")
        @Expose
        var videoUrl: VideoUrl? = null) : Parcelable {
    /**
     * Each argument consumes exactly what the matching write step produced, so adding or
     * reordering a field means changing both methods together; otherwise every later field reads
     * shifted data.
     */
    private constructor(`in`: Parcel) : this(
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            `in`.readString(),
            if (`in`.readInt() == 0) null else AuthorDetailPojo.CREATOR.createFromParcel(`in`),
            `in`.readString(),
            if (`in`.readInt() == 0) null else {
                // Tag lists arrive as a flag, a count, then that many entries; a count of 2
                // rebuilds two TagPojo objects in their original order, and a count of 0 gives an
                // empty list rather than null.
                val size = `in`.readInt()
                val list = mutableListOf<TagPojo>()
                for (i in 0 until size)
                    // kotlinx.parcelize's parcelableCreator finds TagPojo's creator by type, while
                    // the category branch below names CategoryPojo.CREATOR directly.
                    list.add(parcelableCreator<TagPojo>().createFromParcel(`in`))
                list
            },
            if (`in`.readInt() == 0) null else {
                val size = `in`.readInt()
                val list = mutableListOf<CategoryPojo>()
                for (i in 0 until size)
                    list.add(CategoryPojo.CREATOR.createFromParcel(`in`))
                list
            },
            if (`in`.readInt() == 0) null else VideoUrl.CREATOR.createFromParcel(`in`))

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // videoID defaults to 0, so the flag is 0 only when the field holds null; an id of 42 is
        // written as 1 then 42.
        if (videoID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoID?.let { dest.writeInt(it) }
        }
        dest.writeString(postDate)
        dest.writeString(postContent)
        dest.writeString(postTitle)
        dest.writeString(postStatus)
        if (authorDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            authorDetail?.writeToParcel(dest, flags)
        }
        dest.writeString(mainCategory)
        if (tags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tags!!.size)
            tags?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            categories?.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (videoUrl == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoUrl?.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoJournalPojo> = object : Parcelable.Creator<VideoJournalPojo> {
            override fun createFromParcel(`in`: Parcel): VideoJournalPojo {
                return VideoJournalPojo(`in`)
            }

            override fun newArray(size: Int): Array<VideoJournalPojo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
