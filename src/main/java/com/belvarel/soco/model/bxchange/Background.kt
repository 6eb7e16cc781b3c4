/*
 * Maps the JSON "banner_url" and "color" strings, which stay null when absent.
 */
package com.belvarel.soco.model.bxchange

import com.google.gson.annotations.SerializedName

data class Background(
    @SerializedName("banner_url")
    var bannerUrl: String? = null,
    @SerializedName("color")
    var color: String? = null,
)
