/*
 * Image upload result: success defaults to false, and data, possibly null, must be passed.
 */
package com.belvarel.soco.model

data class ArticleImageUploadResponse(
    var success: Boolean = false,
    var data: ArticleImageUploadData?
) {
}
