/*
 * Value holder for one photo with its URLs, description, timestamp and optional ReviewUserData.
 */
package com.belvarel.soco.model

data class UserPhotoData(
    var id: String? = null,
    var created_at: String? = null,
    var review: ReviewUserData? = null,
    var image_url: String? = null,
    var url: String? = null,
    var description: String? = null
)
