/*
 * Gson mapping of a user's beauty and interest selections, two nullable lists of the same tag item
 * type.
 */
package com.belvarel.soco.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewBeautyProfileUserPojo (

    @field:SerializedName("beauty")
    @Expose
    var beauty : ArrayList<NewBeautyProfilePojo>? = null,

    @field:SerializedName("interest")
    @Expose
    var interest : ArrayList<NewBeautyProfilePojo>? = null
)
