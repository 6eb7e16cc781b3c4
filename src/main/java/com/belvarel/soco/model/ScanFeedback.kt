/*
 * Read-only record of one feature's scan feedback, with guest flag and timestamps.
 */
package com.belvarel.soco.model

data class ScanFeedback(
    val __v: Int?,
    val _id: String?,
    val created_at: String?,
    val feature_name: String?,
    val is_guest: Boolean?,
    val updated_at: String?
)
