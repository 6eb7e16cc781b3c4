/*
 * Maps a JSON record that links an emoticon and a UserPojo to a newsfeed id, with its own "_id",
 * string timestamps, the "__v" field and a has_liked flag.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.UserPojo

/**
 * Every parameter has a default, so keys missing from the JSON keep null, except has_liked, which
 * stays false.
 */
data class HelpfullPojo(@SerializedName("emoticon") @Expose
                        var emoticon: String? = null,
                        @SerializedName("_id") @Expose
                        var id: String? = null,
                        @SerializedName("user") @Expose
                        var user: UserPojo? = null,
                        @SerializedName("newsfeed_id") @Expose
                        var newsfeedId: String? = null,
                        @SerializedName("created_at") @Expose
                        var createdAt: String? = null,
                        @SerializedName("updated_at") @Expose
                        var updatedAt: String? = null,
                        @SerializedName("__v") @Expose
                        var v: Int? = null,
                        @SerializedName("has_liked") @Expose
                        var has_liked: Boolean? = false)
