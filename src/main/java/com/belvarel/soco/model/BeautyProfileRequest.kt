/*
 * Pairs a nullable source string with a nullable list of NewBeautyProfilePojo entries.
 */
package com.belvarel.soco.model

import java.util.ArrayList

data class BeautyProfileRequest(var beauty_profile_created_from: String? = null, var beauty: ArrayList<NewBeautyProfilePojo>? = null){

}
