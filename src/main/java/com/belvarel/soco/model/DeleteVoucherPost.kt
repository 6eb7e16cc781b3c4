package com.belvarel.soco.model

/**
 * Body of the request that deletes the user's expired vouchers of one type.
 */
data class DeleteVoucherPost(
    val type: String
)
