/*
 * Carries a voucher's text fields, all nullable Strings.
 */
package com.belvarel.soco.model.landingpage.campaign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherCampaign(
        val header: String?,
        val description: String?,
        val tnc: String?,
        val minimum_purchase: String?,
        val promo_period: String?,
        val voucher_code: String?
):Parcelable
