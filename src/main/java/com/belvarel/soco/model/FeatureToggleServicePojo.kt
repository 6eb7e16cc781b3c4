/*
 * Gson maps the feature_name and isToggleOn keys onto a feature name and its nullable on/off flag.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeatureToggleServicePojo(
    @SerializedName("feature_name")
    @Expose
    val feature_name: String? = null,
    @SerializedName("isToggleOn")
    @Expose
    val isToggleOn: Boolean? = false
)
