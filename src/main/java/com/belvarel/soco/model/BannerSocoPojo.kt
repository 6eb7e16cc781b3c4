/*
 * Gson model for one banner. The JSON keys "_id", "image" and "url" fill bannerId, imageUrl and
 * urlBanner.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyInfo

/**
 * Unlike the other properties, more_info is read-only in Kotlin. It is set through the constructor
 * or by Gson's reflection.
 */
data class BannerSocoPojo(

  @Expose
  @SerializedName("url")
  var urlBanner:String? = null,

  @Expose
  @SerializedName("image")
  var imageUrl: String? = null,

  @Expose
  @SerializedName("_id")
  var bannerId: String? = null,

  @Expose
  @SerializedName("status")
  var status: String? = null,

  @Expose
  @SerializedName("more_info")
  val more_info : ExclusiveDailyInfo? = null,

  @Expose
  @SerializedName("location")
  var location : String? = null,

  @Expose
  @SerializedName("screen_type")
  var screenType : String? = null
  )
