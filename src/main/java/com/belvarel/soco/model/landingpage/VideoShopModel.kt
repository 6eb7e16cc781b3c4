/*
 * Holds one post record: its text, dates, flags, counters, owner, tags and attached or related
 * content, in a single class whose properties all have defaults so it can be built from partial
 * data.
 */
package com.belvarel.soco.model.landingpage

/**
 * Calling VideoShopModel() with no arguments is valid, since every property has a default. The
 * four Boolean flags default to false rather than null, but null can still be passed explicitly.
 * related_posts and scheduled_date are typed Any, so readers must check types before using them.
 * As a data class, equals, hashCode and copy use all properties.
 */
data class VideoShopModel(
    val __v: Int? = null,
    val _id: String? = null,
    val attachments: List<Attachment>? = null,
    val category: Category? = null,
    val content: String? = null,
    val created_at: String? = null,
    val edit_inprogress_by: EditInprogressBy? = null,
    val end_date: String? = null,
    val id: String? = null,
    val inline_posts: List<InlinePost>? = null,
    val inline_posts_settings: InlinePostsSettings? = null,
    val is_active: Boolean? = false,
    val is_deleted: Boolean? = false,
    val is_featured: Boolean? = false,
    val is_scheduling: Boolean? = false,
    val meta: Meta? = null,
    val my_sql_id: Int? = null,
    val newsfeed_id: String? = null,
    val owner: Owner? = null,
    val pid_quiz: PidQuiz? = null,
    val post_type: String? = null,
    val published_at: String? = null,
    val related_posts: List<Any>? = null,
    val revision_id: String? = null,
    val scheduled_date: Any? = null,
    val script: String? = null,
    val slug: String? = null,
    val start_date: String? = null,
    val status: String? = null,
    val summary: String? = null,
    val tags: List<Tag>? = null,
    val title: String? = null,
    val total_comments: Int? = null,
    val total_likes: Int? = null,
    val total_reshares: Int? = null,
    val total_views: Int? = null,
    val updated_at: String? = null,
    val url: String? = null,
    val visibility_to: String? = null,
    val image: String? = null,
)
