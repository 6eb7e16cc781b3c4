package com.belvarel.soco.model.promocategory

import com.belvarel.soco.model.landingpage.MobileAppsLink

/**
 * Where a promo banner leads: page_type names the screen, value_type holds its id (or value), code
 * a promo code. mobile_apps_link carries the same target for the app; name and description are
 * the banner's texts. All fields may be null.
 */
data class PromoMoreInfo(
    val page_type: String? = null,
    val value_type: String? = null,
    val page_tab: String? = null,
    val code: String? = null,
    val mobile_apps_link: MobileAppsLink? = null,
    val name: String? = null,
    val description: String? = null
)
