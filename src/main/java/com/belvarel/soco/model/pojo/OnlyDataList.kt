/*
 * Wraps a JSON response whose data key holds a list of T, together with an optional DailyTitlePojo
 * title and a success flag that defaults to false.
 */
package com.belvarel.soco.model.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.DailyTitlePojo
import kotlin.jvm.JvmField

data class OnlyDataList<T>(
    @SerializedName("data")
    @Expose
    @JvmField
    var data: List<T>? = null,

    @SerializedName("title")
    @Expose
    var title: DailyTitlePojo? = null,


    @SerializedName("success")
    @Expose
    var success: Boolean = false

)
