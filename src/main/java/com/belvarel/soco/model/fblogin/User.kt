/*
 * Holds one user's account record as an immutable value with profile text, status flags, counters
 * and three nested objects.
 */
package com.belvarel.soco.model.fblogin

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor field; String
 * fields may be null, while Boolean, Int, Clients, Level and Points fields always hold a value.
 */
data class User(
    val _id: String?,
    val account_locked: Boolean,
    val clients: Clients,
    val created_at: String?,
    val email: String?,
    val first_name: String?,
    val gender: String?,
    val id: String?,
    val image: String?,
    val is_admin: Boolean,
    val is_email_notification: Boolean,
    val is_fb_registered_pending: Boolean,
    val is_new_otp_user: Boolean,
    val is_sbn: Boolean,
    val is_verified_email: Boolean,
    val is_verified_phone: Boolean,
    val last_name: String?,
    val level: Level,
    val locale: String?,
    val my_sql_id: Int,
    val name: String?,
    val password: String?,
    val password_failure_count: Int,
    val phone_no: String?,
    val points: Points,
    val role: String?,
    val total_october_campaign_tokens: Int,
    val user_level: String?,
    val user_name: String?
)
