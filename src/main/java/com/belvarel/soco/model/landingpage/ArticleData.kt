/*
 * Holds one article record as an immutable value, with nested types such as CategoryX, MetaX and
 * OwnerX for grouped parts and Attachment and Tag lists from the glossary package; data-class
 * equality, copy and toString cover every listed property.
 */
package com.belvarel.soco.model.landingpage

import com.belvarel.soco.model.glossary.Attachment
import com.belvarel.soco.model.glossary.Tag

/**
 * Every property except my_sql_id defaults to null, so a caller must supply my_sql_id and may omit
 * the rest; fields typed Any or List<Any> carry values with no fixed type, so readers must check
 * types before use.
 */
data class ArticleData(
    val __v: Int? =null,
    val _id: String? =null,
    val attachments: List<Attachment>? = null,
    val category: CategoryX? =null,
    val content: String? =null,
    val created_at: String? =null,
    val edit_inprogress_by: Any? = null,
    val end_date: String? =null,
    val id: String? =null,
    val inline_posts: List<Any>? = null,
    val inline_posts_settings: InlinePostsSettingsX? =null,
    val is_active: Boolean? =null,
    val is_deleted: Boolean? =null,
    val is_featured: Boolean? =null,
    val is_scheduling: Boolean? =null,
    val meta: MetaX? =null,
    val my_sql_id: Int,
    val newsfeed_id: String? =null,
    val owner: OwnerX? =null,
    val pid_quiz: PidQuizX? =null,
    val post_type: String? =null,
    val published_at: String? =null,
    val related_posts: List<Any>? = null,
    val revision_id: String? =null,
    val scheduled_date: Any? = null,
    val script: String? =null,
    val slug: String? =null,
    val start_date: String? =null,
    val status: String? =null,
    val subcategory: Subcategory? =null,
    val summary: String? =null,
    val tags: List<Tag>? = null,
    val title: String? =null,
    val total_comment_in_10_days: Int? =null,
    val total_comments: Int? =null,
    val total_likes: Int? =null,
    val total_reshares: Int? =null,
    val total_views: Int? =null,
    val updated_at: String? =null,
    val url: String? =null,
    val visibility_to: String? =null,
    val image :String? =null
)
