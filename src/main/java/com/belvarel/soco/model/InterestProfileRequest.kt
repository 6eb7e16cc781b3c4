/*
 * Request body carrying a beauty_profile_created_from string and a nullable list of interest
 * items.
 */
package com.belvarel.soco.model

data class InterestProfileRequest (
    var beauty_profile_created_from : String? = null,
    var interest : ArrayList<NewBeautyProfilePojo>? = null
)
