/*
 * Gson model bundling a user object, a token string and store_id; each stays null when its JSON
 * key is missing.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterPojo(

    @SerializedName("user")
    @Expose
    var user: UserDataPojo?=null,
    @SerializedName("token")
    @Expose
    var token: String?=null,
    @SerializedName("store_id")
    @Expose
    var storeID: String?=null)
