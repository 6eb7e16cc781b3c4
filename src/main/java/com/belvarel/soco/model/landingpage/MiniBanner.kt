/*
 * Groups an optional list of MiniBannerList entries with an optional MiniBannerTitle, and either
 * may be null.
 */
package com.belvarel.soco.model.landingpage

data class MiniBanner(
    val data: List<MiniBannerList>?,
    val title: MiniBannerTitle?
)
