/*
 * Wraps ReviewStats under the JSON key review_stats for Gson serialization.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewStatsPojo(
    @Expose
    @SerializedName("review_stats")
    var review_stats: ReviewStats? = null
)
