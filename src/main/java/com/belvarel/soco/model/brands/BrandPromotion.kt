/*
 * Carries one brand promotion that Gson reads from JSON: separate mobile and desktop banner
 * strings, start and end dates left as unparsed strings, and one activity flag per storefront.
 */
package com.belvarel.soco.model.brands

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so a promotion can travel in a Bundle or Intent; every
 * property is mutable and nullable, so absent keys stay null.
 */
@Parcelize
data class BrandPromotion (

    @SerializedName("desktop_banner")
    var desktopBanner: String?,

    @SerializedName("end_date")
    var endDate: String?,

    @SerializedName("_id")
    var id: String?,

    @SerializedName("is_active_in_lulla")
    var isActiveInLulla: Boolean?,

    @SerializedName("is_active_in_sociolla")
    var isActiveInSociolla: Boolean?,

    @SerializedName("is_active_in_sociolla_vn")
    var isActiveInSociollaVn: Boolean?,

    @SerializedName("mobile_banner")
    var mobileBanner: String?,

    @SerializedName("start_date")
    var startDate: String?
) : Parcelable
