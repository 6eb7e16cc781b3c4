/*
 * Holds a nullable icon flag, a name and a mutable url.
 */
package com.belvarel.soco.model

data class CompaignData(
        val is_display_icon_android: Boolean?,
        val name: String?,
        var url: String?
)
