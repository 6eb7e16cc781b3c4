/*
 * Holds one store record with nested information and a cashier-station list. Most fields are
 * read-only and nullable.
 */
package com.belvarel.soco.model

/**
 * Only is_available_in_store is mutable and non-null, and it starts false unless a caller passes a
 * value.
 */
data class StoreData(
    val site_plan_map_url: String?,
    val information: StoreInformation?=null,
    val date: String?,
    val alias: String?,
    val name: String?,
    val address: String?,
    val image: String?,
    val _id: String?,
    val is_active: Boolean? = false,
    val is_store_open: Boolean? = false,
    val __v: Int? = 0,
    val id: Int? = 0,
    val created_at: String?,
    val cashier_station: List<CashierStationData>?=null,
    var is_available_in_store:Boolean=false,
    val updated_at: String?
    )
