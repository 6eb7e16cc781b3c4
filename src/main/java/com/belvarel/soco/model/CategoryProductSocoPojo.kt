/*
 * Maps nine boolean "is_star_" flags from JSON into a plain data class through Gson, one property
 * per key, with no Parcelable support. Every flag defaults to false, so a key missing from the
 * JSON leaves its property false.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryProductSocoPojo(

    @SerializedName("is_star_durability")
    @Expose
    var is_star_durability:Boolean=false,
    @SerializedName("is_star_effectiveness")
    @Expose
    var is_star_effectiveness:Boolean=false,
    @SerializedName("is_star_eficiency")
    @Expose
    var is_star_eficiency:Boolean=false,
    @SerializedName("is_star_long_wear")
    @Expose
    var is_star_long_wear:Boolean=false,
    @SerializedName("is_star_packaging")
    @Expose
    var is_star_packaging:Boolean=false,
    @SerializedName("is_star_pigmentation")
    @Expose
    var is_star_pigmentation:Boolean=false,

    @SerializedName("is_star_scent")
    @Expose
    var is_star_scent:Boolean=false,

    @SerializedName("is_star_texture")
    @Expose
    var is_star_texture:Boolean=false,

    @SerializedName("is_star_value_for_money")
    @Expose
    var is_star_value_for_money:Boolean=false

)
