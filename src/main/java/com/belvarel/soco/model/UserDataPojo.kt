/*
 * Holds a user record that Gson maps to and from JSON. Each property binds to the snake_case key
 * named in its SerializedName, and the nested objects map to ClientTokenPojo and Points. Only
 * Expose-marked fields take part when Gson is built to require Expose.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.userpojonew.Points

/**
 * The email and phone verification flags and account_locked are val without defaults, so every
 * constructor call must pass them. Every other property defaults to null, except is_new_otp_user
 * (false) and isFbRegisteredPending (true).
 */
data class UserDataPojo(

    @Expose @SerializedName("_id")
    var id: String? = null,

    @Expose @SerializedName("user_name")
    var username: String? = null,

    @Expose @SerializedName("email")
    var email: String? = null,

    @Expose @SerializedName("first_name")
    var firstname: String? = null,

    @Expose @SerializedName("password")
    var password: String? = null,

    @Expose @SerializedName("last_name")
    var lastname: String? = null,

    @Expose @SerializedName("name")
    var name: String? = null,

    @Expose @SerializedName("phone_no")
    var phone_no: String? = null,

    @Expose @SerializedName("is_new_otp_user")
    var is_new_otp_user: Boolean? = false,

    @Expose @SerializedName("my_sql_id")
    var my_sql_id: Long? = null,

    @Expose @SerializedName("clients")
    var clients: ClientTokenPojo? = null,

    @Expose @SerializedName("is_verified_email")
    val is_verified_email: Boolean?,

    @Expose @SerializedName("account_locked")
    val account_locked: Boolean?,

    @Expose @SerializedName("is_verified_phone")
    val is_verified_phone: Boolean?,

    @Expose @SerializedName("is_fb_registered_pending")
    var isFbRegisteredPending: Boolean? = true,

    @Expose
    @SerializedName("points")
    @JvmField var points: Points? = null
)
