/*
 * Gson target for a user search suggestion response: "data" holds matched users, their count and
 * an exact-match flag.
 */
package com.belvarel.soco.model.suggestion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojoNew

class UsersSuggestion {

    @SerializedName("data")
    @Expose
    var data: Data? = null

    class Data {

        @SerializedName("exact_user")
        @Expose
        var exactUser: Boolean = false

        @SerializedName("user_count")
        @Expose
        var userCount: Int = 0

        /**
         * Null, not empty, when the key is missing.
         */
        @SerializedName("user")
        @Expose
        var user: List<UserPojoNew>? = null
    }

}
