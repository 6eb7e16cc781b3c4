/*
 * Three nullable flags for inline posts; callers must handle null.
 */
package com.belvarel.soco.model.pojo

data class InlinePostsSettings(
    val is_image_view: Boolean?,
    val is_inline_on: Boolean?,
    val is_suggest_on_category: Boolean?
)
