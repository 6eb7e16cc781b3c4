/*
 * Groups an article submission's title, content, excerpt, status, categories, tags, community
 * content and image as nullable strings defaulting to null.
 */
package com.belvarel.soco.model

data class AddArticlePojo(

	var article_title: String? =null,

	var article_content: String? =null,

	var article_excerpt: String? =null,

	var article_status: String? =null,

	var article_categories: String? =null,
	var article_tags: String? =null,
	var community_content: String? =null,
	var article_image: String? =null
)
