/*
 * Wraps one nullable UserData in the mutable field user.
 */
package com.belvarel.soco.model

class ReviewUserData {
    var user: UserData? = null
}
