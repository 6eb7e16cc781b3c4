/*
 * Maps a user entry to and from JSON with Gson, binding each Expose-marked property to the key
 * named in its SerializedName.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * _id and id are read from separate keys. isSelected lacks Expose, so a Gson built to require
 * Expose skips it, and it starts true.
 */
data class UserFollowData(

    @Expose @SerializedName("_id")
    var _id: String? = null,

    @Expose @SerializedName("user_name")
    var username: String? = null,

    @Expose @SerializedName("email")
    var email: String? = null,

    @Expose @SerializedName("name")
    var name: String? = null,

    @Expose @SerializedName("phone_no")
    var phone_no: String? = null,

    @Expose @SerializedName("image")
    var image: String? = null,

    @Expose @SerializedName("id")
    var id: String? = null,
    var isSelected: Boolean = true
)
