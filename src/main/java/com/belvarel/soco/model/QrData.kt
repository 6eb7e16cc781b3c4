/*
 * Carries a QR code record with its token, user, checkout flag, timestamps and the details of its
 * store; any field may be null.
 */
package com.belvarel.soco.model

data class QrData(
    val is_checkout: Boolean?,
    val _id: String?,
    val qr_code: String?,
    val token: String?,
    val user_id: String?,
    val storeId: Int?,
    val created_at: String?,
    val updated_at: String?,
    val storeMongoId: String?,
    val storeName: String?,
    val storeAddress: String?,
    val storeCity: StoreCity?,
    val storeAlias: String?,
    val storeInfo: StoreInformation?
)
