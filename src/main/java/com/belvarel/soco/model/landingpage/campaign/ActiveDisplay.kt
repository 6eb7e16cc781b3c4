/*
 * Groups six nullable Boolean flags under fixed keys; any of them may be null.
 */
package com.belvarel.soco.model.landingpage.campaign

data class ActiveDisplay(
        val android: Boolean?,
        val android_vn: Boolean?,
        val sociolla: Boolean?,
        val sociolla_vn: Boolean?,
        val carasun: Boolean?,
        val cosrx: Boolean?
)
