/*
 * Wraps the resharing user as an optional ReshareUserPojo, null by default.
 */
package com.belvarel.soco.model.pojo

data class ReshareSocoPojo(

    var user: ReshareUserPojo? = null

)
