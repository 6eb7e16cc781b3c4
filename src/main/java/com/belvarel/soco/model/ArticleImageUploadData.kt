/*
 * Holds the id and url of an uploaded article image, both nullable.
 */
package com.belvarel.soco.model

data class ArticleImageUploadData(
    var id: String? = null,
    var url: String? = null
) {
}
