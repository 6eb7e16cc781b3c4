package com.belvarel.soco.model.bxchange

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Where a beauty-exchange category leads: page_type and value_type, each possibly absent.
 */
@Parcelize
data class MoreInfo(
    @SerializedName("page_type")
    var page_type: String? = null,
    @SerializedName("value_type")
    var value_type: String? = null
) : Parcelable
