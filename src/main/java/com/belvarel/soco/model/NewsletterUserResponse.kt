/*
 * Holds four nullable newsletter opt-in flags that Gson maps to same-named JSON keys; a missing
 * key leaves its flag at the null default.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsletterUserResponse (
    @SerializedName("email_promo")
    @Expose
    var email_promo: Boolean? = null,
    @SerializedName("email_lifestyle")
    @Expose
    var email_lifestyle: Boolean? = null,
    @SerializedName("email_beauty")
    @Expose
    var email_beauty: Boolean? = null,
    @SerializedName("email_event")
    @Expose
    var email_event: Boolean? = null
)
