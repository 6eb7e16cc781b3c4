/*
 * Login request body with an access token, screen location and campaign fields. The acquisition
 * source defaults to facebook.
 */
package com.belvarel.soco.model

data class FacebookLoginRequest(
    val access_token: String? = null,
    val acquisition_source: String? = "facebook",
    val screen_location: String? = null,
    var utm_source: String? = null,
    var utm_medium: String? = null,
    var utm_campaign: String? = null
)
