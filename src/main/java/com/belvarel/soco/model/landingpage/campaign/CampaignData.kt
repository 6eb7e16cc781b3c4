/*
 * Describes one campaign with two ActiveDisplay flag sets and its Section lists.
 */
package com.belvarel.soco.model.landingpage.campaign

import com.belvarel.soco.model.landingpage.Section

/**
 * Only sections is non-null; childs keeps its String keys in insertion order.
 */
data class CampaignData(
        val _id: String?,
        val is_active: ActiveDisplay?,
        val is_display: ActiveDisplay?,
        val name: String?,
        val slug: String?,
        val sections: ArrayList<Section>,
        val childs: LinkedHashMap<String, ArrayList<Section>>?
)
