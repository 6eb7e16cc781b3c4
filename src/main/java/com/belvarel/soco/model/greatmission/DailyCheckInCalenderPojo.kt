/*
 * Nullable holder for one day's check-in points, message and done flag.
 */
package com.belvarel.soco.model.greatmission

data class DailyCheckInCalenderPojo(
    var points: Int? = 0,
    var socoMessage: String? = "",
    var isDailycheckinDone: Boolean? = false
)
