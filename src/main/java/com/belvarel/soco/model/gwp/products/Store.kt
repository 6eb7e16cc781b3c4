/*
 * Holds one store's stock and selling flags; every field is nullable, so readers must handle
 * absent values.
 */
package com.belvarel.soco.model.gwp.products

data class Store(
    val sociolla_my_sql_id: Int?,
    val pos_my_sql_id: Int?,
    val stock: Int?,
    val is_sellable: Boolean?,
    val is_active: Boolean?,
    val type: String?,
    val alias: String?,
    val id: String?,
    val safety_stock: Int?
)
