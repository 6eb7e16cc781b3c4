/*
 * Three nullable flags for inline posts: image view, inline display and category suggestions.
 */
package com.belvarel.soco.model.landingpage

data class InlinePostsSettings(
    val is_image_view: Boolean?,
    val is_inline_on: Boolean?,
    val is_suggest_on_category: Boolean?
)
