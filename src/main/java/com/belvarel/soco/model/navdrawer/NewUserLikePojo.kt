/*
 * Holds an image string and a user name that Gson reads from JSON and Android passes between
 * components as a Parcelable.
 */
package com.belvarel.soco.model.navdrawer

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields have Expose, so Gson still includes them when it is set to skip fields without that
 * annotation.
 */
@Parcelize
data class NewUserLikePojo(
    @Expose
    @SerializedName("image")
    var image: String? = null,
    @Expose
    @SerializedName("user_name")
    var userName: String? = null
): Parcelable
