/*
 * Gson model of a banner's detail, with nested extra info and an activity object. Every property
 * defaults to null, so a JSON key that is missing leaves its property null.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyInfo

data class BannerDetailPojo(

  @Expose
  @SerializedName("title")
  var title: String? = null,

  @Expose
  @SerializedName("id")
  var bannerId: String? = null,

  @Expose
  @SerializedName("image_mobile")
  var imageMobile: String? = null,

  @Expose
  @SerializedName("url")
  var urlBrand: String? = null,

  @Expose
  @SerializedName("more_info")
  var more_info : ExclusiveDailyInfo? = null,

  @Expose
  @SerializedName("activity")
  var activityPojo: PromoActivityPojo? = null,

  @Expose
  @SerializedName("screen_type")
  var screenType:String? = null,

  @Expose
  @SerializedName("location")
  var location:String? = null

)
