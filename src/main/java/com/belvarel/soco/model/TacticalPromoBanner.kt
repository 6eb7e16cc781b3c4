/*
 * Pairs two nullable ExclusiveDailyPojo lists; both must be passed explicitly, though either may
 * be null.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo

data class TacticalPromoBanner(
        val tactical_promo_banner:List<ExclusiveDailyPojo>?,
        val tactical_timing_bar_banner:List<ExclusiveDailyPojo>?

)
