/*
 * Groups a video post's title, URL, content, excerpt, status, tags, categories and community
 * content as nullable strings defaulting to null.
 */
package com.belvarel.soco.model

data class AddVideoContent(
	var community_content: String? =null,
	var tags: String? =null,
	var video_tags: String? =null,
	var video_categories: String? =null,
	var video_content: String? =null,
	var video_excerpt: String? =null,
	var video_status: String? =null,
	var video_title: String? =null,
	var video_url: String? =null
)
