/*
 * Defines a news-feed entry that Gson fills from JSON and that can be passed between Android
 * components through a Parcel. Most fields map to JSON keys through @SerializedName. The ones with
 * no annotation hold screen state set on the device, such as a view type, an origin tag or a
 * nested horoscope entry. writeToParcel and CREATOR.createFromParcel must handle the same fields
 * in the same order, because the parcel holds only values and no field names. equals and hashCode
 * look only at id, so sets and list diffing treat two entries with the same id as one item.
 */
package com.belvarel.soco.model.pojo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.collection.CollectionData
import com.belvarel.soco.model.glossary.Attachment
import java.util.Objects

data class NewsFeedPojo(
    @Expose
    @SerializedName("_id")
    var id: String? = null,
    @Expose
    @SerializedName("newsfeed_id")
    var newsfeedId: String? = null,
    @Expose
    @SerializedName("title")
    var title: String? = null,
    @Expose
    @SerializedName("category")
    var category: CategoryPojo? = null,
    @Expose
    @SerializedName("owner_id")
    var ownerId: String? = null,
    @Expose
    @SerializedName("verb")
    var verb: String? = null,
    @Expose
    @SerializedName("object_id")
    var objectId: String? = null,
    @Expose
    @SerializedName("object_type")
    var objectType: String? = null,
    @Expose
    @SerializedName("entity_type")
    var entityType: String? = null,
    @Expose
    @SerializedName("total_comments")
    var commentCount: Int? = 0,
    @Expose
    @SerializedName("total_likes")
    var likeCount: Int? = 0,
    @Expose
    @SerializedName("total_reshares")
    var shareCount: Int? = 0,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("post_type")
    var post_type: String? = null,
    @Expose
    @SerializedName("review")
    var review: ReviewPojo? = null,
    @Expose
    @SerializedName("video")
    var video: VideoPojo? = null,
    @Expose
    @SerializedName("article")
    var article: ArticlePojo? = null,
    @Expose
    @SerializedName("horoscope")
    var horoscope: HoroscopePojo? = null,
    @Expose
    @SerializedName("likes")
    var newsfeedLike: ArrayList<NewNewsFeedLikePojo>? = ArrayList(),
    @Expose
    @SerializedName("actor")
    var actor: ActorPojo? = null,
    @Expose
    @SerializedName("owner")
    var owner: OwnerPojo? = null,
    @Expose
    @SerializedName("trending")
    var trending: Any? = null,
    @Expose
    @SerializedName("is_like")
    var isLike: IsLikePojo? = null,
    @Expose
    @SerializedName("has_liked")
    var hasLiked: Boolean? = null,
    @Expose
    @SerializedName("has_bookmarked")
    var hasBookmarked: Boolean? = null,
    @Expose
    @SerializedName("has_reshared")
    var hasReshared: Boolean? = null,
    @Expose
    @SerializedName("has_commented")
    var hasCommented: Boolean? = null,
    @Expose
    @SerializedName("is_bookmark")
    var isBookmark: Any? = null,
    @Expose
    @SerializedName("is_reshare")
    var isReshare: IsLikePojo? = null,
    @Expose
    @SerializedName("attachments")
    val attachments: List<Attachment>? = null,
    @Expose
    @SerializedName("newsfeed_bookmark")
    var newsFeedBookmark: ArrayList<UserPojo>? = ArrayList(),



    var flag : String? =null,
    @Expose
    @SerializedName("is_report")
    var isReport: Boolean? = false,
    @Expose
    @SerializedName("visibility_to")
    var visibility_to: String? =  null,
    var typeReport : String? = null,
    var pojoviewType: Int? = 0,
    var from: String? = "",
    var horoscopeData: NewsFeedPojo? = null,
    var horoscopeFlag: Boolean? = false,
    var message: String? =null,
    @Expose
    @SerializedName("acquisition_source")
    val acquisitionSource: String? = null,
    @Expose
    @SerializedName("source")
    val source: String? = null,
    val total_views: Int? = null,
    val total_reports: Int? = null,
    val is_expert_review: Boolean? = null,
    var collection: CollectionData? = null,
): Parcelable {


    // Identity is the server id alone, so two entries whose ids match are equal even if their
    // counts or like flags differ. Two entries whose ids are both null are also equal.
    override fun equals(other: Any?): Boolean {
        if (other !is NewsFeedPojo){
            return false
        }
        return other.id == this.id
    }

    // Hashes only id, which keeps it consistent with equals. Changing id while the object sits in
    // a HashSet or HashMap leaves it in the wrong bucket.
    override fun hashCode(): Int {
        return Objects.hash(this.id)
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // when it rebuilds a Parcelable.
    companion object CREATOR : Parcelable.Creator<NewsFeedPojo> {
        /**
         * The suppression covers the cast of the bookmark list from ArrayList<UserPojo?> to
         * ArrayList<UserPojo>. Null elements read from the parcel survive that cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NewsFeedPojo {
            // Arguments are positional and follow the primary constructor's parameter order. Each
            // one also reads exactly the bytes its matching write produced. For nullable
            // non-string fields, an int marker comes first: 0 means null, anything else means a
            // value follows. For example, likeCount = 5 is stored as 1 then 5, and hasLiked =
            // false is stored as 1 then 0, which reads back as false. Lists store the marker, then
            // the size, then each element. horoscopeData is rebuilt by calling createFromParcel
            // again, so a chain of nested entries is read depth-first.
            return NewsFeedPojo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CategoryPojo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ReviewPojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VideoPojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArticlePojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HoroscopePojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<NewNewsFeedLikePojo>().apply { repeat(parcel.readInt()) { add(NewNewsFeedLikePojo.CREATOR.createFromParcel(parcel)) } },
                if (parcel.readInt() == 0) null else ActorPojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OwnerPojo.CREATOR.createFromParcel(parcel),
                parcel.readValue(NewsFeedPojo::class.java.classLoader),
                if (parcel.readInt() == 0) null else IsLikePojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readValue(NewsFeedPojo::class.java.classLoader),
                if (parcel.readInt() == 0) null else IsLikePojo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ArrayList<Attachment>().apply { repeat(parcel.readInt()) { add(Attachment.CREATOR.createFromParcel(parcel)) } },
                // Elements are added as read, null entries included
                if (parcel.readInt() == 0) null else ArrayList<UserPojo?>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(NewsFeedPojo::class.java.classLoader)) } } as ArrayList<UserPojo>,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else NewsFeedPojo.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcelableCreator<CollectionData>().createFromParcel(parcel)
            )
        }

        /**
         * Used by the framework to size arrays of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<NewsFeedPojo?> {
            return arrayOfNulls(size)
        }
    }

    // Returns 0, meaning no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in constructor order, the order createFromParcel expects. Moving, adding or
    // removing one write without the matching read shifts every later value and corrupts the whole
    // object. Strings go straight to writeString, which handles null by itself, so they take no
    // marker.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.newsfeedId)
        parcel.writeString(this.title)
        // The presence marker is written before apply runs its block, so the marker always comes
        // before the category's own data.
        parcel.writeInt(if (category == null) 0 else 1).apply {
            category?.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.ownerId)
        parcel.writeString(this.verb)
        parcel.writeString(this.objectId)
        parcel.writeString(this.objectType)
        parcel.writeString(this.entityType)
        // Null and a value of zero are told apart: null writes only the marker 0, while 0 writes 1
        // then 0.
        parcel.writeInt(if (commentCount == null) 0 else 1).apply { if (commentCount != null) parcel.writeInt(commentCount!!) }
        parcel.writeInt(if (likeCount == null) 0 else 1).apply { if (likeCount != null) parcel.writeInt(likeCount!!) }
        parcel.writeInt(if (shareCount == null) 0 else 1).apply { if (shareCount != null) parcel.writeInt(shareCount!!) }
        parcel.writeString(this.createdAt)
        parcel.writeString(this.post_type)
        parcel.writeInt(if (review == null) 0 else 1).apply {
            review?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (video == null) 0 else 1).apply {
            video?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (article == null) 0 else 1).apply {
            article?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (horoscope == null) 0 else 1).apply {
            horoscope?.writeToParcel(parcel, flags)
        }
        // Writes the size before the elements so the reader knows how many times to call
        // NewNewsFeedLikePojo's creator. An empty list writes 1 then 0 and reads back as an empty
        // list, not null.
        parcel.writeInt(if (newsfeedLike == null) 0 else 1).apply { if (newsfeedLike != null) {
            parcel.writeInt(newsfeedLike!!.size)
            newsfeedLike!!.forEach { it.writeToParcel(parcel, flags) }
        } }
        parcel.writeInt(if (actor == null) 0 else 1).apply {
            actor?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (owner == null) 0 else 1).apply {
            owner?.writeToParcel(parcel, flags)
        }
        // trending is typed Any, so it goes through writeValue, which stores its own type tag. A
        // value of a type Parcel cannot write makes writeValue throw.
        parcel.writeValue(this.trending)
        parcel.writeInt(if (isLike == null) 0 else 1).apply {
            isLike?.writeToParcel(parcel, flags)
        }
        // Booleans take two ints when present: marker 1, then 1 for true or 0 for false.
        parcel.writeInt(if (hasLiked == null) 0 else 1).apply { if (hasLiked != null) parcel.writeInt(if (hasLiked == true) 1 else 0) }
        parcel.writeInt(if (hasBookmarked == null) 0 else 1).apply { if (hasBookmarked != null) parcel.writeInt(if (hasBookmarked == true) 1 else 0) }
        parcel.writeInt(if (hasReshared == null) 0 else 1).apply { if (hasReshared != null) parcel.writeInt(if (hasReshared == true) 1 else 0) }
        parcel.writeInt(if (hasCommented == null) 0 else 1).apply { if (hasCommented != null) parcel.writeInt(if (hasCommented == true) 1 else 0) }
        parcel.writeValue(this.isBookmark)
        parcel.writeInt(if (isReshare == null) 0 else 1).apply {
            isReshare?.writeToParcel(parcel, flags)
        }
        // attachments is a read-only List. It is written element by element and read back as an
        // ArrayList.
        parcel.writeInt(if (attachments == null) 0 else 1).apply { if (attachments != null) {
            parcel.writeInt(attachments.size)
            attachments.forEach { it.writeToParcel(parcel, flags) }
        } }
        // Unlike the other lists, elements go through writeParcelable, which stores each element's
        // class name and allows null entries. That is why the reader uses readParcelable with a
        // class loader.
        parcel.writeInt(if (newsFeedBookmark == null) 0 else 1).apply { if (newsFeedBookmark != null) {
            parcel.writeInt(newsFeedBookmark!!.size)
            newsFeedBookmark!!.forEach { parcel.writeParcelable(it, flags) }
        } }
        parcel.writeString(this.flag)
        parcel.writeInt(if (isReport == null) 0 else 1).apply { if (isReport != null) parcel.writeInt(if (isReport == true) 1 else 0) }
        parcel.writeString(this.visibility_to)
        parcel.writeString(this.typeReport)
        parcel.writeInt(if (pojoviewType == null) 0 else 1).apply { if (pojoviewType != null) parcel.writeInt(pojoviewType!!) }
        parcel.writeString(this.from)
        // Writes a whole nested entry inline by calling writeToParcel on it, so its fields appear
        // here before horoscopeFlag.
        parcel.writeInt(if (horoscopeData == null) 0 else 1).apply {
            horoscopeData?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (horoscopeFlag == null) 0 else 1).apply { if (horoscopeFlag != null) parcel.writeInt(if (horoscopeFlag == true) 1 else 0) }
        parcel.writeString(this.message)
        parcel.writeString(this.acquisitionSource)
        parcel.writeString(this.source)
        // Same marker-then-value layout as the other Int? fields, written through let instead of a
        // null check.
        parcel.writeInt(if (this.total_views == null) 0 else 1).apply {
            total_views?.let { parcel.writeInt(it) }
        }
        parcel.writeInt(if (this.total_reports == null) 0 else 1).apply {
            total_reports?.let { parcel.writeInt(it) }
        }
        // Writes 1 for true and 0 for false after the marker, matching the readInt() != 0 test on
        // the read side.
        parcel.writeInt(if (this.is_expert_review == null) 0 else 1).apply {
            is_expert_review?.let { parcel.writeInt(if (it) 1 else 0) }
        }
        // The CollectionData payload is written only when collection is not null; the reader
        // fetches its creator through parcelableCreator.
        parcel.writeInt(if (collection == null) 0 else 1).apply {
            collection?.let {
                collection.also {
                    it!!.writeToParcel(parcel, flags)
                }
            }
        }
    }

    // Lists every constructor field, so the output can be long. A nested horoscopeData is printed
    // in full through its own toString.
    override fun toString(): String {
        return "NewsFeedPojo(id=$id, newsfeedId=$newsfeedId, title=$title, category=$category, ownerId=$ownerId, verb=$verb, objectId=$objectId, objectType=$objectType, entityType=$entityType, commentCount=$commentCount, likeCount=$likeCount, shareCount=$shareCount, createdAt=$createdAt, post_type=$post_type, review=$review, video=$video, article=$article, horoscope=$horoscope, newsfeedLike=$newsfeedLike, actor=$actor, owner=$owner, trending=$trending, isLike=$isLike, hasLiked=$hasLiked, hasBookmarked=$hasBookmarked, hasReshared=$hasReshared, hasCommented=$hasCommented, isBookmark=$isBookmark, isReshare=$isReshare, attachments=$attachments, newsFeedBookmark=$newsFeedBookmark, flag=$flag, isReport=$isReport, visibility_to=$visibility_to, typeReport=$typeReport, pojoviewType=$pojoviewType, from=$from, horoscopeData=$horoscopeData, horoscopeFlag=$horoscopeFlag, message=$message, acquisitionSource=$acquisitionSource, source=$source, total_views=$total_views, total_reports=$total_reports, is_expert_review=$is_expert_review, collection=$collection)"
    }


}
