/*
 * Identifies a resharing user by id, user_name and name, each defaulting to null.
 */
package com.belvarel.soco.model.pojo

data class ReshareUserPojo(

    var id: String? = null,
    var user_name: String? = null,
    var name: String? = null

)
