/*
 * Holds a user's first and last name, with an optional user id.
 */
package com.belvarel.soco.model

data class UserProfileNamePojo(
    var firstName: String?,
    var lastname: String?,
    var userId: String? = null
)
