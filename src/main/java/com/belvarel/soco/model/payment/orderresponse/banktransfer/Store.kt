/*
 * Describes a store with its cashier journal and station identifiers, in a form that can be
 * parcelled.
 */
package com.belvarel.soco.model.payment.orderresponse.banktransfer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Store(
    @SerializedName("ba_code")
    var baCode: String,
    @SerializedName("cashier_journal_id")
    var cashierJournalId: String,
    @SerializedName("cashier_station_id")
    var cashierStationId: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String
) : Parcelable
