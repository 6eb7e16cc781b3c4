/*
 * Models one feed comment: its counts, author, likes, mentions and nested replies, read from JSON
 * through the Gson annotations and passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always change together. Nullable numbers, booleans and lists
 * are written with a leading presence int: 0 means null, and 1 means the value follows. Replies
 * are nested comments and go through the same pair of methods recursively.
 */
package com.belvarel.soco.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojo

/**
 * As a data class, equals and hashCode compare every constructor property, including the
 * view-state flags isExpanded and isReadExpand.
 */
data class CommentPojo(
    @Expose
    @SerializedName("_id")
    var id: String? = null,

    @Expose
    @SerializedName("newsfeed_id")
    var newsfeedID: String? = null,

    @Expose
    @SerializedName("parent_id")
    var parentId: Int? = 0,

    var parrentCommentId: String? = null,

    @Expose
    @SerializedName("object_id")
    var object_id: String? = null,

    @Expose
    @SerializedName("total_comments")
    var totalComments: Int? = 0,

    @Expose
    @SerializedName("total_likes")
    var totalLikes: Int? = 0,

    @Expose
    @SerializedName("total_replies")
    var totalReplies: Int? = 0,

    @Expose
    @SerializedName("object_type")
    var objectType: String? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null,

    @Expose
    @SerializedName("user")
    var user: UserPojo? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @Expose
    @SerializedName("has_liked")
    var hasLiked: Boolean? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("likes")
    var likes: List<UserPojo>? = ArrayList(),

    @Expose
    @SerializedName("replies")
    var child: ArrayList<CommentPojo>? = ArrayList(),

    @Expose
    @SerializedName("is_updated")
    var isUpdated: Boolean? = null,

    @Expose
    @SerializedName("mentions")
    var mentions: ArrayList<MentionPojo>? = ArrayList(),

    @Expose
    @SerializedName("isExpanded")
    var isExpanded: Boolean=false,

    @Expose
    @SerializedName("isReply")
    var isReply: Boolean? = null,

    var isReadExpand: Boolean=false
) : Parcelable {

    // Each nullable Int becomes one int for null or two ints otherwise. For example, parentId = 5
    // writes 1 then 5. The default parentId of 0 is not null, so it writes 1 then 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(newsfeedID)
        if (parentId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(parentId!!) }
        parcel.writeString(parrentCommentId)
        parcel.writeString(object_id)
        if (totalComments == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalComments!!) }
        if (totalLikes == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalLikes!!) }
        if (totalReplies == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(totalReplies!!) }
        parcel.writeString(objectType)
        parcel.writeString(content)
        // writeParcelable records the object's class before its contents, so readParcelable at the
        // matching step can rebuild it.
        parcel.writeParcelable(user, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Booleans are stored as ints after the presence flag, so false writes 1 then 0, and null
        // writes a single 0.
        if (hasLiked == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (hasLiked!!) 1 else 0) }
        parcel.writeString(message)
        // Two liking users write 1, then 2, then two parcelables. An empty list writes 1 then 0,
        // which reads back as an empty list rather than null.
        if (likes == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(likes!!.size); likes!!.forEach { parcel.writeParcelable(it, flags) } }
        // Replies are written by calling writeToParcel directly, with no class header, so the
        // reader must call createFromParcel itself, as it does when rebuilding child.
        if (child == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(child!!.size); child!!.forEach { it.writeToParcel(parcel, flags) } }
        if (isUpdated == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isUpdated!!) 1 else 0) }
        if (mentions == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(mentions!!.size); mentions!!.forEach { parcel.writeParcelable(it, flags) } }
        // No presence flag is written here, so the reader consumes exactly one int for this field.
        parcel.writeInt(if (isExpanded) 1 else 0) // Boolean (non-nullable)
        if (isReply == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isReply!!) 1 else 0) }
        parcel.writeInt(if (isReadExpand) 1 else 0) // Boolean (non-nullable)
    }


    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static field named CREATOR, and naming the companion object CREATOR
    // makes Kotlin emit that field.
    companion object CREATOR : Parcelable.Creator<CommentPojo> {
        /**
         * Covers the casts from lists of nullable elements to lists of non-null elements when
         * likes and mentions are rebuilt.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CommentPojo {
            val id = parcel.readString()
            val newsfeedID = parcel.readString()
            // The flag is read first, and the value is read only when the flag is nonzero, which
            // mirrors the write side.
            val parentId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val parrentCommentId = parcel.readString()
            val object_id = parcel.readString()
            val totalComments: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalLikes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalReplies: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val objectType = parcel.readString()
            val content = parcel.readString()
            // The CommentPojo class loader is passed so the class name stored in the parcel can be
            // resolved.
            val user: UserPojo? = parcel.readParcelable(CommentPojo::class.java.classLoader)
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val hasLiked: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val message = parcel.readString()
            // Each list is preceded by a presence flag, then its size
            val likes: List<UserPojo>? = if (parcel.readInt() == 0) null else {
                // The size follows the presence flag and also sets the list's starting capacity.
                val likesSize = parcel.readInt()
                // The cast is unchecked because generics are erased, so elements are not checked
                // when the cast runs.
                ArrayList<UserPojo?>(likesSize).apply { repeat(likesSize) { add(parcel.readParcelable(CommentPojo::class.java.classLoader)) } } as List<UserPojo>
            }
            val child: ArrayList<CommentPojo>? = if (parcel.readInt() == 0) null else {
                val childSize = parcel.readInt()
                // Each nested reply consumes its whole encoding, including its own replies, before
                // the next one is read.
                ArrayList<CommentPojo>(childSize).apply { repeat(childSize) { add(createFromParcel(parcel)) } }
            }
            val isUpdated: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val mentions: ArrayList<MentionPojo>? = if (parcel.readInt() == 0) null else {
                val mentionsSize = parcel.readInt()
                ArrayList<MentionPojo?>(mentionsSize).apply { repeat(mentionsSize) { add(parcel.readParcelable(CommentPojo::class.java.classLoader)) } } as ArrayList<MentionPojo>
            }
            val isExpanded = parcel.readInt() != 0
            val isReply: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isReadExpand = parcel.readInt() != 0
            // Arguments are positional and must follow the constructor's declaration order.
            return CommentPojo(id, newsfeedID, parentId, parrentCommentId, object_id, totalComments, totalLikes, totalReplies, objectType, content, user, createdAt, updatedAt, hasLiked, message, likes, child, isUpdated, mentions, isExpanded, isReply, isReadExpand)
        }

        /**
         * Supports creating typed arrays of this Parcelable, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<CommentPojo?> {
            return arrayOfNulls(size)
        }
    }

}
