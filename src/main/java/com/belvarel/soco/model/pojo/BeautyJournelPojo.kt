/*
 * Holds one journal post record as an immutable data class, covering identifiers, content, owner,
 * category, display flags, scheduling, counters and timestamps, with nested types for attachments,
 * highlight, meta and inline posts.
 */
package com.belvarel.soco.model.pojo

/**
 * Every property is nullable except highlight, so an instance needs a Highlight. Properties typed
 * Any? have no declared shape, and the timestamps are plain strings, not parsed dates.
 */
data class BeautyJournelPojo(
    val __v: Int?,
    val _id: String?,
    val attachments: List<Attachment?>?,
    val category: Category?,
    val content: String?,
    val created_at: String?,
    val edit_inprogress_by: Any?,
    val highlight: Highlight,
    val inline_posts: List<InlinePost?>?,
    val inline_posts_settings: InlinePostsSettings?,
    val is_active: Boolean?,
    val is_deleted: Boolean?,
    val is_display_lulla: Boolean?,
    val is_display_sociolla: Boolean?,
    val is_featured: Boolean?,
    val is_scheduling: Boolean?,
    val lulla_cover_image: Any?,
    val lulla_mobile_cover_image: Any?,
    val meta: Meta?,
    val my_sql_id: Int?,
    val newsfeed_id: String?,
    val owner: Owner?,
    val pid_quiz: PidQuiz?,
    val post_type: String?,
    val published_at: String?,
    val related_posts: List<Any?>?,
    val scheduled_date: Any?,
    val script: String?,
    val slug: String?,
    val sociolla_cover_image: String?,
    val sociolla_mobile_cover_image: String?,
    val status: String?,
    val subcategory: Subcategory?,
    val summary: String?,
    val tags: List<Any?>?,
    val title: String?,
    val total_comments: Int?,
    val total_likes: Int?,
    val total_reshares: Int?,
    val total_views: Int?,
    val updated_at: String?,
    val visibility_to: String?
)
