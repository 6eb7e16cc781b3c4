/*
 * Describes one feed item as Gson reads it from JSON: counters, the viewer's like, bookmark,
 * reshare and comment flags, the acting and owning users, and nested review, video, article or
 * vote payloads. Each nested payload is nullable, so a key absent from the JSON leaves it null.
 * Each serialized name maps a snake_case key onto a camelCase property.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.pojo.ActorPojo
import com.belvarel.soco.model.pojo.ArticlePojo
import com.belvarel.soco.model.pojo.OwnerPojo
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.model.pojo.VideoPojo
import com.belvarel.soco.model.pojo.VotePojo

data class PollingPojo (
    @field:Expose
    @SerializedName("_id")
    var id: String? = null,
    @field:Expose
    @SerializedName("owner_id")
    var ownerId: String? = null,
    @field:Expose
    @SerializedName("object_type")
    var objectType: String? = null,
    @field:Expose
    @SerializedName("total_comments")
    var commentCount: Int? = 0,
    @field:Expose
    @SerializedName("total_likes")
    var likeCount: Int? = 0,
    @field:Expose
    @SerializedName("total_reshares")
    var shareCount: Int? = 0,
    @field:Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @field:Expose
    @SerializedName("review")
    var review: ReviewPojo? = null,
    @field:Expose
    @SerializedName("video")
    var video: VideoPojo? = null,
    @field:Expose
    @SerializedName("article")
    var article: ArticlePojo? = null,
    @field:Expose
    @SerializedName("vote")
    var vote: VotePojo? = null,
    @field:Expose
    @SerializedName("likes")
    var newsfeedLike : ArrayList<UserPojo>? = arrayListOf(),
    @field:Expose
    @SerializedName("actor")
    var actor: ActorPojo? = null,
    @field:Expose
    @SerializedName("owner")
    var owner: OwnerPojo? = null,
    @field:Expose
    @SerializedName("has_liked")
    var hasLiked: Boolean? = null,
    @field:Expose
    @SerializedName("has_bookmarked")
    var hasBookmarked: Boolean? = null,
    @field:Expose
    @SerializedName("has_reshared")
    var hasReshared: Boolean? = null,
    @field:Expose
    @SerializedName("has_commented")
    var hasCommented: Boolean? = null,
    @field:Expose
    @SerializedName("is_bookmark")
    var isBookmark: Any? = null,
    @field:Expose
    @SerializedName("newsfeed_bookmark")
    var newsFeedBookmark : ArrayList<UserPojo>? = arrayListOf(),
    @field:Expose
    @SerializedName("is_report")
    var isReport: Boolean? = false,

    var flag : String? = null,
    var typeReport : String? = null,
)
