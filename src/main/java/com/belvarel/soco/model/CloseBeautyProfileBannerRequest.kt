/*
 * Holds one nullable string, bp_reminder_banner_closed_at, as its only field.
 */
package com.belvarel.soco.model

data class CloseBeautyProfileBannerRequest  (
    var bp_reminder_banner_closed_at : String?
)
