/*
 * Pairs a token with a device string, and both start as null.
 */
package com.belvarel.soco.model

data class FcmTokenModel(
    var token: String? = null,
    var device: String? = null
)
