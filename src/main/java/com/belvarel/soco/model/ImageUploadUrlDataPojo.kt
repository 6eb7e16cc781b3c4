/*
 * Holds a signed URL, a key and a URL, each nullable and null by default.
 */
package com.belvarel.soco.model

data class ImageUploadUrlDataPojo(
    var signedUrl: String? = null,
    var key :String? = null,
    var url: String? = null)
