/*
 * Pairs an optional title with an optional list of banner entries.
 */
package com.belvarel.soco.model.landingpage

data class MainBanner(
    val data: List<MainBannerList1>?,
    val title: MainBannerTitle?
)
