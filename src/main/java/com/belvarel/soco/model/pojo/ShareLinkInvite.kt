/*
 * Tells whether a share link invitation is on and gives its link text, read from the JSON keys
 * shown.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShareLinkInvite(
    @SerializedName("is_share_link_invitation")
    @Expose
    val isShareLinkInvitation: Boolean,
    @SerializedName("link_invitation")
    @Expose
    val linkInvitation: String
)
