/*
 * Pairs a nullable list of banner entries with a nullable title.
 */
package com.belvarel.soco.model.landingpage

import java.util.ArrayList

data class MainBanner2(
    val data: ArrayList<MainBannerList2>?,
    val title: MainBanner2Title?
)
