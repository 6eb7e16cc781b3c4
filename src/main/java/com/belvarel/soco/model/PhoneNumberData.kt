/*
 * Holds registration and profile flags plus a user id and a hash. Every field is nullable,
 * defaults to false or null, and is marked @Expose for Gson.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose

data class PhoneNumberData(
    @Expose var is_registered_offline: Boolean? = false,
    @Expose var is_verified_phone: Boolean? = false,
    @Expose var is_profile_created: Boolean? = false,
    @Expose var is_profile_completed: Boolean? = false,
    @Expose var is_beauty_profile_completed: Boolean? = false,
    @Expose var user_id: String? = null,
    @Expose var registration_hash: String? = null
)
