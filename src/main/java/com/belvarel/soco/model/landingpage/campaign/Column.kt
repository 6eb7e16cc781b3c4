/*
 * Holds nullable Int values for desktop and mobile; either may be absent.
 */
package com.belvarel.soco.model.landingpage.campaign

data class Column(
        val desktop: Int?,
        val mobile: Int?
)
