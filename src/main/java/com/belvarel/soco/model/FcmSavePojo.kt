/*
 * Holds one nullable success value, typed as a string rather than a boolean.
 */
package com.belvarel.soco.model

data class FcmSavePojo(
    var success: String? = null
)
