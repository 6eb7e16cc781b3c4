/*
 * Pairs an action verb with the optional id of the object it targets.
 */
package com.belvarel.soco.model.banner

data class BannerActionRequest(val verb: String,
                               val object_id:String?
)
