/*
 * Holds desktop and mobile media strings; only mobile can be reassigned after construction.
 */
package com.belvarel.soco.model.banner

import com.google.gson.annotations.SerializedName

data class BannerMedia(
        @SerializedName("desktop") val desktop: String = "",
        @SerializedName("mobile") var mobile: String = ""
)
